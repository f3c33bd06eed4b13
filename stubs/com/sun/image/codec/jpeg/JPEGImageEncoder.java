// Stand-in for the JDK's removed com.sun.image.codec.jpeg.JPEGImageEncoder: writes an image as JPEG.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

    JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image);

    void setJPEGEncodeParam(JPEGEncodeParam param);

    void encode(BufferedImage image) throws IOException;
}
