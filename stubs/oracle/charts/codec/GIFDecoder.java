// Stand-in for the vendor charting library's GIFDecoder: reads a GIF image, handed on to javax.imageio.
package oracle.charts.codec;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class GIFDecoder {

    public static BufferedImage decodeGIFStream(InputStream in) throws IOException {
        return ImageIO.read(in);
    }
}
