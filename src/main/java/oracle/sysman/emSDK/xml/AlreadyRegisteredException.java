package oracle.sysman.emSDK.xml;

/**
 * Thrown when a handler is registered with a MultiHandler for a tag that already has one.
 */
public class AlreadyRegisteredException extends Exception
{
  public AlreadyRegisteredException(String msg)
  {
    super(msg);
  }
}
