package oracle.sysman.emSDK.emd.comm;

/**
 * The agent does not monitor the named target.
 */
public class NoSuchTargetException extends AgentException
{
  public NoSuchTargetException(String msg)
  {
    super(msg);
  }

  public NoSuchTargetException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
