package oracle.sysman.emSDK.emd.comm;

/**
 * The agent's version does not offer the requested operation.
 */
public class UnsupportedAPIException extends AgentException
{
  public UnsupportedAPIException(String msg)
  {
    super(msg);
  }

  public UnsupportedAPIException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
