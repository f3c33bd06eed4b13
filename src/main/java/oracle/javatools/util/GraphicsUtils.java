/*
 * Places windows from their own screen's bounds and insets.
 */
package oracle.javatools.util;

import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Screen helpers.
 */
public final class GraphicsUtils {
  private GraphicsUtils() {
  }

  /**
   * Centers the window on the usable part of its screen.
   */
  public static void centerWindowOnScreen(Window window) {
    GraphicsConfiguration config = window.getGraphicsConfiguration();
    Rectangle screen = config.getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(config);
    // The usable area is the screen bounds less the insets; e.g. a 1920 by 1080 screen at 0,0 with
    // a 40 pixel bottom inset and an 800 by 600 window gives 560, 220.
    int width = screen.width - insets.left - insets.right;
    int height = screen.height - insets.top - insets.bottom;
    window.setLocation(screen.x + insets.left + (width - window.getWidth()) / 2,
                       screen.y + insets.top + (height - window.getHeight()) / 2);
  }
}
