// Stand-in for the UI toolkit's WindowUtils: keeps the list of the application's open windows.
package oracle.bali.ewt.util;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public final class WindowUtils {
  private static final List<Window> _windows = new ArrayList<Window>();

  private WindowUtils() {
  }

  public static synchronized void registerWindow(Window window) {
    if (!_windows.contains(window))
      _windows.add(window);
  }

  public static synchronized void unregisterWindow(Window window) {
    _windows.remove(window);
  }
}
