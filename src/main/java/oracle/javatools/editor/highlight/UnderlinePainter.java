package oracle.javatools.editor.highlight;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Paints the underline of a highlight.
 */
public interface UnderlinePainter {
  public void paintUnderline(Graphics g, Color lineColor, int xPos, int width, int yTop, int yBaseline,
                             int descent);

  /** @return 0 for a strike-through line, 1 for a line under the baseline, 2 for a line at the bottom */
  public int getUnderlineType();
}
