package oracle.sysman.eml.ecm.cloneHome;

/**
 * The clone wizard's state is not in the session (e.g. the session expired).
 */
public class InvalidHandleException extends Exception
{
  public InvalidHandleException(String message)
  {
    super(message);
  }
}
