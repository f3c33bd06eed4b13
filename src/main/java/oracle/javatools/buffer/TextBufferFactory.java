/*
 * Each factory method returns a new ArrayTextBuffer, and the private constructor blocks instances.
 */
package oracle.javatools.buffer;

/**
 * Creates text buffers.
 */
public final class TextBufferFactory {
  private TextBufferFactory() {
  }

  public static TextBuffer createTextBuffer() {
    return new ArrayTextBuffer();
  }

  public static TextBuffer createArrayTextBuffer() {
    return new ArrayTextBuffer();
  }
}
