// Stand-in for the UI toolkit's MenuUtils: shows a popup menu at a point, moved to stay on the screen.
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public final class MenuUtils {
  private MenuUtils() {
  }

  public static void showPopupMenu(JPopupMenu menu, Component invoker, int x, int y) {
    Dimension size = menu.getPreferredSize();
    Point onScreen = new Point(x, y);
    SwingUtilities.convertPointToScreen(onScreen, invoker);
    GraphicsConfiguration config = invoker.getGraphicsConfiguration();
    if (config != null) {
      Rectangle screen = config.getBounds();
      if (onScreen.x + size.width > screen.x + screen.width)
        x -= onScreen.x + size.width - (screen.x + screen.width);
      if (onScreen.y + size.height > screen.y + screen.height)
        y -= onScreen.y + size.height - (screen.y + screen.height);
    }
    menu.show(invoker, x, y);
  }
}
