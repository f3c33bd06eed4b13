/*
 * Holds highlight styles by name, in creation order, and is the only place their settings change.
 * Creating, re-fonting or enabling a style fires the highlight-changed property with the style's
 * name. Listeners can then repaint.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.editor.EditorProperties;

/**
 * The highlight styles by name. Creating a style that exists returns the existing one.
 */
public class HighlightRegistry {
  private final Map<String, HighlightStyle> _styles = new LinkedHashMap<String, HighlightStyle>();
  private final PropertyChangeSupport _changeSupport = new PropertyChangeSupport(this);

  public synchronized HighlightStyle lookupStyle(String name) {
    return _styles.get(name);
  }

  public HighlightStyle createStyle(String name, String displayName, int priority, Color foreground,
                                    Color background) {
    return createStyle(name, displayName, true, priority, foreground, background);
  }

  public HighlightStyle createStyle(String name, String displayName, boolean enabled, int priority,
                                    Color foreground, Color background) {
    HighlightStyle style;
    // The lookup and the insert share one lock, so two threads creating the same name get one
    // style. The event is fired after the lock is released.
    synchronized (this) {
      style = _styles.get(name);
      // An existing style comes back unchanged: the display name, enabled flag, priority and
      // colors passed in are ignored, and no event fires.
      if (style != null)
        return style;
      style = new HighlightStyle(name, displayName, priority, foreground, background);
      style.setEnabled(enabled);
      _styles.put(name, style);
    }
    fireChange(name);
    return style;
  }

  /**
   * Creates a style that only underlines, with a line under the text.
   */
  public HighlightStyle createUnderlineStyle(String name, String displayName, int priority, Color color) {
    HighlightStyle style = createStyle(name, displayName, true, priority, null, null);
    // An underline already set on an existing style is kept; otherwise the existing style gains
    // this one.
    if (style.getUnderlinePainter() == null)
      style.setUnderline(color, new SimpleLinePainter(1, 1));
    return style;
  }

  public void modifyStyleFont(String name, int fontStyle) {
    HighlightStyle style = lookupStyle(name);
    if (style != null) {
      // The style object is changed in place, so everyone holding it sees the change; an unknown
      // name is ignored without an event.
      style.setFontStyle(fontStyle);
      fireChange(name);
    }
  }

  public void modifyStyleEnabled(String name, boolean enabled) {
    HighlightStyle style = lookupStyle(name);
    if (style != null) {
      style.setEnabled(enabled);
      fireChange(name);
    }
  }

  private void fireChange(String name) {
    // A null old value means PropertyChangeSupport fires on every call, even for the same name
    // twice.
    _changeSupport.firePropertyChange(EditorProperties.PROPERTY_HIGHLIGHT_CHANGED, null, name);
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    _changeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    _changeSupport.removePropertyChangeListener(l);
  }
}
