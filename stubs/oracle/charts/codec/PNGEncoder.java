// Stand-in for the vendor charting library's PNGEncoder: writes an image as PNG, handed on to
// javax.imageio.
package oracle.charts.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class PNGEncoder {
    private final OutputStream out;

    public PNGEncoder(OutputStream out) {
        this.out = out;
    }

    public void encode(RenderedImage image) throws IOException {
        if (!ImageIO.write(image, "png", out))
            throw new IOException("No PNG writer for this image");
        out.flush();
    }
}
