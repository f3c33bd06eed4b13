package oracle.javatools.util;

import java.awt.Frame;
import java.awt.Graphics;

/**
 * Swing helpers: the application's windows and text drawing.
 */
public final class SwingUtils {
  private SwingUtils() {
  }

  /**
   * @return the frame that is active, else the first one showing, or null
   */
  public static Frame getMainWindow() {
    Frame showing = null;
    for (Frame frame : Frame.getFrames()) {
      if (frame.isActive())
        return frame;
      if (showing == null && frame.isShowing())
        showing = frame;
    }
    return showing;
  }

  /**
   * @return the window that owns windows shown while the application starts, or null before
   * the main window is up
   */
  public static Frame getStartupWindow() {
    return getMainWindow();
  }

  public static void drawString(Graphics g, String text, int x, int y) {
    g.drawString(text, x, y);
  }
}
