// Stand-in for the vendor charting library's GIFEncoder: writes an image as GIF, handed on to
// javax.imageio.
package oracle.charts.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class GIFEncoder {
    private final OutputStream out;

    public GIFEncoder(OutputStream out) {
        this.out = out;
    }

    public void encode(RenderedImage image) throws IOException {
        if (!ImageIO.write(image, "gif", out))
            throw new IOException("No GIF writer for this image");
        out.flush();
    }
}
