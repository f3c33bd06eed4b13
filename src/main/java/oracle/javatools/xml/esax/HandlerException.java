package oracle.javatools.xml.esax;

/**
 * Thrown by an element handler to stop the parse.
 */
public class HandlerException extends Exception {
  public HandlerException(String message) {
    super(message);
  }

  public HandlerException(String message, Throwable cause) {
    super(message, cause);
  }
}
