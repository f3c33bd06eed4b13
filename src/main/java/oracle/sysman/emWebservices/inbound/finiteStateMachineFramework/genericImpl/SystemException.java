package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl;

/**
 * An internal failure of the state machine that processes inbound events.
 */
public class SystemException extends Exception
{
  public SystemException(String message)
  {
    super(message);
  }

  public SystemException(Throwable cause)
  {
    super(cause);
  }
}
