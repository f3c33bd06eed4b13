package oracle.spatial.sdovis3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Settings of the viewer.
 */
public class Vis3DConfig {

  /** Shown on a textured feature until its own texture has been fetched: plain light grey. */
  public static final BufferedImage DEFAULT_TEXTURE = createDefaultTexture();

  private static BufferedImage createDefaultTexture() {
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.LIGHT_GRAY);
    g.fillRect(0, 0, 16, 16);
    g.dispose();
    return image;
  }
}
