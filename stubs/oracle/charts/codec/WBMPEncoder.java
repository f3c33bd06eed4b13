// Stand-in for the vendor charting library's WBMPEncoder: writes an image as WBMP, handed on to
// javax.imageio.
package oracle.charts.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class WBMPEncoder {
    private final OutputStream out;

    public WBMPEncoder(OutputStream out) {
        this.out = out;
    }

    public void encode(RenderedImage image) throws IOException {
        if (!ImageIO.write(image, "wbmp", out))
            throw new IOException("No WBMP writer for this image");
        out.flush();
    }
}
