package oracle.javatools.editor.language;

import java.awt.Color;
import java.awt.Font;

/**
 * A named text style: colors and font style. A style made on top of a parent takes the parent's
 * values where it sets none.
 */
public class BaseStyle {
  private final String _name;
  private final String _displayName;
  private final BaseStyle _parent;
  private final Color _foreground;
  private final Color _background;
  private final int _fontStyle;

  BaseStyle(String name, String displayName, BaseStyle parent, Color foreground, Color background,
            int fontStyle) {
    _name = name;
    _displayName = displayName;
    _parent = parent;
    _foreground = foreground;
    _background = background;
    _fontStyle = fontStyle;
  }

  public String getName() {
    return _name;
  }

  public String getDisplayName() {
    return _displayName;
  }

  public Color getForegroundColor() {
    return _foreground != null || _parent == null ? _foreground : _parent.getForegroundColor();
  }

  public Color getBackgroundColor() {
    return _background != null || _parent == null ? _background : _parent.getBackgroundColor();
  }

  public int getFontStyle() {
    return _fontStyle >= 0 || _parent == null ? Math.max(_fontStyle, Font.PLAIN) : _parent.getFontStyle();
  }
}
