package oracle.javatools.columnlayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Empty space of a fixed size in a column layout.
 */
class LayoutGap extends LayoutLeaf {
  LayoutGap(Dimension size) {
    this(size.width, size.height);
  }

  LayoutGap(int width, int height) {
    super(Box.createRigidArea(new Dimension(width, height)), null, 1, false, false, GridBagConstraints.CENTER,
          GridBagConstraints.NONE);
  }
}
