/*
 * Describes a highlight's look: colors, font style and underline, with a fixed priority. Setters
 * are package-private, so changes come through HighlightRegistry and its listeners hear of them.
 * The getUse methods report an attribute only when the style is enabled and that attribute is set.
 */
package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.awt.Font;

/**
 * How a highlight looks: colors, font style and underline, with a priority that decides which
 * highlight wins where several overlap.
 */
public class HighlightStyle {
  private final String _name;
  private final String _displayName;
  private final int _priority;
  private boolean _enabled = true;
  private Color _foreground;
  private Color _background;
  /**
   * -1 means no font style. getFontStyle then reports Font.PLAIN, and getUseFontStyle is false.
   */
  private int _fontStyle = -1;
  private Color _underlineColor;
  private UnderlinePainter _underlinePainter;

  HighlightStyle(String name, String displayName, int priority, Color foreground, Color background) {
    _name = name;
    _displayName = displayName;
    _priority = priority;
    _foreground = foreground;
    _background = background;
  }

  public String getName() {
    return _name;
  }

  public String getDisplayName() {
    return _displayName;
  }

  public int getPriority() {
    return _priority;
  }

  public boolean getEnabled() {
    return _enabled;
  }

  void setEnabled(boolean enabled) {
    _enabled = enabled;
  }

  public Color getForegroundColor() {
    return _foreground;
  }

  public Color getBackgroundColor() {
    return _background;
  }

  public int getFontStyle() {
    return Math.max(_fontStyle, Font.PLAIN);
  }

  void setFontStyle(int fontStyle) {
    _fontStyle = fontStyle;
  }

  public Color getUnderlineColor() {
    return _underlineColor;
  }

  public UnderlinePainter getUnderlinePainter() {
    return _underlinePainter;
  }

  void setUnderline(Color color, UnderlinePainter painter) {
    _underlineColor = color;
    _underlinePainter = painter;
  }

  /**
   * Every getUse method is false while the style is disabled, though its colors and settings stay
   * readable.
   */
  public boolean getUseForegroundColor() {
    return _enabled && _foreground != null;
  }

  public boolean getUseBackgroundColor() {
    return _enabled && _background != null;
  }

  public boolean getUseFontStyle() {
    return _enabled && _fontStyle >= 0;
  }

  public boolean getUseUnderline() {
    // An underline needs both a color and a painter.
    return _enabled && _underlineColor != null && _underlinePainter != null;
  }
}
