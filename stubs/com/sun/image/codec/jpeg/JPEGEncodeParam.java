// Stand-in for the JDK's removed com.sun.image.codec.jpeg.JPEGEncodeParam: the quality to encode at.
package com.sun.image.codec.jpeg;

public interface JPEGEncodeParam {

    /** quality from 0 (smallest) to 1 (best); forceBaseline asks for baseline tables. */
    void setQuality(float quality, boolean forceBaseline);
}
