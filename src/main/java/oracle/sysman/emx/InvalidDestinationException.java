/*
 * Unchecked exception built from a message, from nothing, or with a StatusError cause.
 */
package oracle.sysman.emx;

public class InvalidDestinationException extends RuntimeException
{
  public InvalidDestinationException(String msg)
  {
    super(msg);
  }

  public InvalidDestinationException() {
  }

  public InvalidDestinationException(StatusError e) {
    super(e);
  }
}
