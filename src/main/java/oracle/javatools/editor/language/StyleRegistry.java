/*
 * Holds named BaseStyle objects in registration order and tells property-change listeners when a
 * style is added. createStyle is get-or-create: the first registration under a name wins, and
 * later calls with other colors return the existing style unchanged. A parent is resolved by name
 * at creation, so it must be registered first; an unknown parent name gives a style with no
 * parent.
 */
package oracle.javatools.editor.language;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.editor.EditorProperties;

/**
 * The text styles the editor paints syntax with, by name.
 */
public class StyleRegistry {
  private final Map<String, BaseStyle> _styles = new LinkedHashMap<String, BaseStyle>();
  private final PropertyChangeSupport _changeSupport = new PropertyChangeSupport(this);

  public synchronized BaseStyle lookupStyle(String name) {
    return _styles.get(name);
  }

  public synchronized Iterator<BaseStyle> getStyleIterator() {
    // Iterates over a copy, so a caller can walk the styles while other threads register new ones.
    return new LinkedHashMap<String, BaseStyle>(_styles).values().iterator();
  }

  public BaseStyle createStyle(String name, String displayName, String parentName) {
    // A font style of -1 and null colors mean unset, leaving BaseStyle to take those values from
    // the parent.
    return createStyle(name, displayName, parentName, null, -1, null);
  }

  public BaseStyle createStyle(String name, String displayName, String parentName, Color foreground) {
    return createStyle(name, displayName, parentName, foreground, -1, null);
  }

  public BaseStyle createStyle(String name, String displayName, String parentName, Color foreground,
                               int fontStyle) {
    return createStyle(name, displayName, parentName, foreground, fontStyle, null);
  }

  /**
   * Creates a style, or returns the one already registered under the name.
   */
  public BaseStyle createStyle(String name, String displayName, String parentName, Color foreground,
                               int fontStyle, Color background) {
    BaseStyle style;
    // Lookup and insert share one lock, so two threads creating the same name get the same object.
    synchronized (this) {
      style = _styles.get(name);
      if (style != null)
        return style;
      style = new BaseStyle(name, displayName, parentName != null ? _styles.get(parentName) : null, foreground,
                            background, fontStyle);
      _styles.put(name, style);
    }
    // Fired outside the lock and only for a newly added style, with its name as the new value;
    // listeners may call back into the registry.
    _changeSupport.firePropertyChange(EditorProperties.PROPERTY_STYLE_CHANGED, null, name);
    return style;
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    _changeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    _changeSupport.removePropertyChangeListener(l);
  }
}
