/*
 * Holds one process-wide flag, guarded by the class lock, that tells compare views whether to show
 * character differences, and notifies registered listeners when it changes. The setter copies the
 * listener list under the lock and calls the listeners after releasing it, so a listener may read
 * the flag or change the list.
 */
package oracle.javatools.compare;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by all compare views.
 */
public final class CompareHints {
  /** Key of the hint that shows character differences inside changed lines. */
  public static final String SHOW_CHAR_DIFFERENCES = "show-char-differences";

  private static boolean _showCharDifferences = true;
  private static final List<CompareHintListener> _listeners = new ArrayList<CompareHintListener>();

  private CompareHints() {
  }

  public static synchronized boolean isShowCharDifferences() {
    return _showCharDifferences;
  }

  public static void setShowCharDifferences(boolean show) {
    CompareHintListener[] listeners;
    synchronized (CompareHints.class) {
      // Setting the current value returns without notifying anyone.
      if (_showCharDifferences == show)
        return;
      _showCharDifferences = show;
      listeners = _listeners.toArray(new CompareHintListener[0]);
    }
    for (CompareHintListener l : listeners)
      l.CompareHintUpdated(SHOW_CHAR_DIFFERENCES);
  }

  public static synchronized void addListener(CompareHintListener l) {
    _listeners.add(l);
  }

  public static synchronized void removeListener(CompareHintListener l) {
    _listeners.remove(l);
  }
}
