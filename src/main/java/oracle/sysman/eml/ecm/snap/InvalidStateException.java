package oracle.sysman.eml.ecm.snap;

/**
 * An object was used in a state that does not allow the operation.
 */
public class InvalidStateException extends Exception
{
  public InvalidStateException(String message)
  {
    super(message);
  }
}
