// Stand-in for the JDK's Windows look and feel, which JDK builds for other systems lack: the basic
// look and feel under the Windows name. It reports itself unsupported off Windows, as the real one does.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

public class WindowsLookAndFeel extends BasicLookAndFeel {
  public String getName() {
    return "Windows";
  }

  public String getID() {
    return "Windows";
  }

  public String getDescription() {
    return "The Microsoft Windows Look and Feel";
  }

  public boolean isNativeLookAndFeel() {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  public boolean isSupportedLookAndFeel() {
    return isNativeLookAndFeel();
  }
}
