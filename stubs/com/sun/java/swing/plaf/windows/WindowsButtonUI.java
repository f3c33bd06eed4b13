// Stand-in for the JDK's Windows button delegate, which JDK builds for other systems lack: the basic
// button delegate with the dashed focus rectangle's gap fields.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicButtonUI;

public class WindowsButtonUI extends BasicButtonUI {
  protected int dashedRectGapX;
  protected int dashedRectGapY;
  protected int dashedRectGapWidth;
  protected int dashedRectGapHeight;
}
