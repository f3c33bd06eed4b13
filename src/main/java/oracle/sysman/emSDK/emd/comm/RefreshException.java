package oracle.sysman.emSDK.emd.comm;

/**
 * The agent could not reload its targets or subsystems.
 */
public class RefreshException extends AgentException
{
  public RefreshException(String msg)
  {
    super(msg);
  }

  public RefreshException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
