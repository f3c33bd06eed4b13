package oracle.javatools.ui.themes;

import java.awt.Graphics;

/**
 * Paints the background of an area.
 */
public interface Painter {
  public void paint(Graphics g, int x, int y, int width, int height);
}
