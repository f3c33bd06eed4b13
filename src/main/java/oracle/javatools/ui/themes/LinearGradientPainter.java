package oracle.javatools.ui.themes;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Fills an area with a gradient from one color to another.
 */
public class LinearGradientPainter implements Painter {
  /** The gradient runs left to right. */
  public static final int HORIZONTAL = 0;
  /** The gradient runs top to bottom. */
  public static final int VERTICAL = 1;

  private final Color _start;
  private final Color _end;
  private final int _direction;

  public LinearGradientPainter(Color start, Color end, int direction) {
    _start = start;
    _end = end;
    _direction = direction;
  }

  public void paint(Graphics g, int x, int y, int width, int height) {
    Graphics2D g2 = (Graphics2D)g.create();
    GradientPaint paint = _direction == VERTICAL ?
      new GradientPaint(x, y, _start, x, y + height, _end) : new GradientPaint(x, y, _start, x + width, y, _end);
    g2.setPaint(paint);
    g2.fillRect(x, y, width, height);
    g2.dispose();
  }
}
