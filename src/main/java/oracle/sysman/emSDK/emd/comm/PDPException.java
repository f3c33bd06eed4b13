package oracle.sysman.emSDK.emd.comm;

/**
 * A privilege delegation (run-as) setting is invalid.
 */
public class PDPException extends AgentException
{
  public PDPException(String msg)
  {
    super(msg);
  }

  public PDPException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
