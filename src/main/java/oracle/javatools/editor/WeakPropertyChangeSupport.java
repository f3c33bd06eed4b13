/*
 * Fans property changes out to listeners that are held through weak references. Adding a listener
 * wraps it in a reference. Removing a listener and firing a change both walk the list and drop
 * references whose listener has been collected. So stale entries go away as a side effect, not on
 * a schedule.
 */
package oracle.javatools.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Property change support that holds its listeners weakly, so a listener that is no longer used
 * elsewhere is dropped.
 */
public class WeakPropertyChangeSupport {
  private final Object _source;
  private final List<WeakReference<PropertyChangeListener>> _listeners =
    new ArrayList<WeakReference<PropertyChangeListener>>();

  public WeakPropertyChangeSupport(Object source) {
    _source = source;
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    _listeners.add(new WeakReference<PropertyChangeListener>(l));
  }

  public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
    for (Iterator<WeakReference<PropertyChangeListener>> i = _listeners.iterator(); i.hasNext(); ) {
      PropertyChangeListener listener = i.next().get();
      // Removes every entry for l, so a listener added twice goes in one call, and prunes
      // collected entries on the way.
      if (listener == null || listener == l)
        i.remove();
    }
  }

  public void firePropertyChange(String name, Object oldValue, Object newValue) {
    // Equal non-null values fire nothing; a null old value always fires.
    if (oldValue != null && oldValue.equals(newValue))
      return;
    // Live listeners are copied under the lock and called outside it. A listener may then add or
    // remove listeners during its callback without a ConcurrentModificationException and without
    // holding this monitor.
    List<PropertyChangeListener> live = new ArrayList<PropertyChangeListener>();
    synchronized (this) {
      for (Iterator<WeakReference<PropertyChangeListener>> i = _listeners.iterator(); i.hasNext(); ) {
        PropertyChangeListener listener = i.next().get();
        if (listener == null)
          i.remove();
        else
          live.add(listener);
      }
    }
    PropertyChangeEvent event = new PropertyChangeEvent(_source, name, oldValue, newValue);
    for (PropertyChangeListener listener : live)
      listener.propertyChange(event);
  }
}
