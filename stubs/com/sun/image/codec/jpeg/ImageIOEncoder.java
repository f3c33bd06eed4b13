// Part of the stand-in for the JDK's removed com.sun.image.codec.jpeg: the encoder, handing on to
// the javax.imageio JPEG writer.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

class ImageIOEncoder implements JPEGImageEncoder {
    private final OutputStream out;
    private float quality = 0.75f;

    ImageIOEncoder(OutputStream out) {
        this.out = out;
    }

    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
        return new JPEGEncodeParam() {
            public void setQuality(float q, boolean forceBaseline) {
                // forceBaseline is ignored here, unlike the JDK's codec, which then limits the
                // quantization tables to baseline values.
                quality = q;
            }
        };
    }

    public void setJPEGEncodeParam(JPEGEncodeParam param) {
        // the parameter object sets the quality on this encoder directly
    }

    public void encode(BufferedImage image) throws IOException {
        ImageWriter w = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam p = w.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(quality);
        ImageOutputStream ios = ImageIO.createImageOutputStream(out);
        try {
            w.setOutput(ios);
            BufferedImage rgb = image;
            if (image.getColorModel().hasAlpha()) {
                rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                rgb.getGraphics().drawImage(image, 0, 0, null);
            }
            w.write(null, new IIOImage(rgb, null, null), p);
        } finally {
            ios.flush();
            w.dispose();
        }
    }
}
