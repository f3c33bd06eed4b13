package oracle.javatools.util;

/**
 * Thrown when the work of a closure failed; the cause is the failure.
 */
public class ClosureException extends Exception {
  public ClosureException(Throwable cause) {
    super(cause);
  }
}
