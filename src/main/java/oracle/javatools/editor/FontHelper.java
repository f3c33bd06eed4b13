package oracle.javatools.editor;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

/**
 * The editor font in its plain, bold, italic and bold-italic forms, with their metrics.
 */
public class FontHelper {
  private final Font[] _fonts = new Font[4];

  public FontHelper(String family, int size) {
    setBaseFont(family, size);
  }

  public synchronized void setBaseFont(String family, int size) {
    Font base = new Font(family, Font.PLAIN, size);
    for (int style = 0; style < 4; style++)
      _fonts[style] = base.deriveFont(style);
  }

  public synchronized Font getBaseFont() {
    return _fonts[Font.PLAIN];
  }

  /** @return the font for a Font style (PLAIN, BOLD, ITALIC or both) */
  public synchronized Font getFont(int style) {
    return _fonts[style & 3];
  }

  public FontMetrics getFontMetrics(int style, Component component) {
    return component.getFontMetrics(getFont(style));
  }

  public FontMetrics getFontMetrics(Font font, Component component) {
    return component.getFontMetrics(font);
  }
}
