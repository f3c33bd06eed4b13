// Stand-in for the vendor charting library's Quantizer: reduces a true-colour image to 256 colours
// (an indexed image, as GIF needs), with the JDK's colour conversion.
package oracle.charts.codec;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;

public class Quantizer {

    public static BufferedImage rgb24to8(RenderedImage image) {
        return rgb24to8(image, null);
    }

    /** background fills the areas the image leaves transparent (none: they stay as drawn). */
    public static BufferedImage rgb24to8(RenderedImage image, Color background) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_BYTE_INDEXED);
        Graphics2D g = out.createGraphics();
        if (background != null) {
            g.setColor(background);
            g.fillRect(0, 0, out.getWidth(), out.getHeight());
        }
        g.drawRenderedImage(image, null);
        g.dispose();
        return out;
    }
}
