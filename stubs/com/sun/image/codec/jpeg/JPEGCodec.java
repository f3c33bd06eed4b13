// Stand-in for the JDK's removed com.sun.image.codec.jpeg.JPEGCodec: makes JPEG encoders that hand
// on to javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new ImageIOEncoder(out);
    }
}
