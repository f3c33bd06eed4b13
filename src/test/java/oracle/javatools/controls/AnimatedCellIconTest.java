package oracle.javatools.controls;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The icon repaints each area it was painted in, also when a paint on another thread comes
 * while a repaint (from the image's update thread) is going through the areas.
 */
public class AnimatedCellIconTest {
  private final BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
  private final Graphics g = image.createGraphics();

  @Test
  public void paintDuringRepaintIsKeptForTheNextRepaint() throws Exception {
    final AnimatedCellIcon icon = new AnimatedCellIcon(new ImageIcon(image));
    final List<Integer> repainted = new ArrayList<Integer>();
    final Thread[] paint = new Thread[1];
    Component view = new Component() {
      public void repaint(int x, int y, int width, int height) {
        repainted.add(x);
        if (x == 0) {
          // The cell at x 10 is painted on another thread while the repaint runs.
          paint[0] = new Thread(() -> icon.paintIcon(this, g, 10, 0));
          paint[0].start();
          try {
            paint[0].join(500);
          } catch (InterruptedException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    };
    icon.paintIcon(view, g, 0, 0);
    icon.repaint();
    paint[0].join();
    icon.repaint();
    assertEquals(List.of(0, 10), repainted);
  }
}
