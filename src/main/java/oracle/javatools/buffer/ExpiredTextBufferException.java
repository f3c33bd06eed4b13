package oracle.javatools.buffer;

/**
 * Thrown when a text buffer is used after its owner let it go.
 */
public class ExpiredTextBufferException extends RuntimeException {
  public ExpiredTextBufferException(String message) {
    super(message);
  }
}
