/*
 * Unchecked exception built from a message, nothing, or a StatusError cause.
 */
package oracle.sysman.emx;

public class InvalidMPEntryException extends RuntimeException
{
  public InvalidMPEntryException(String msg)
  {
    super(msg);
  }

  public InvalidMPEntryException() {
  }

  public InvalidMPEntryException(StatusError e) {
    super(e);
  }
}
