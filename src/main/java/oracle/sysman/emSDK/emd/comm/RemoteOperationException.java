package oracle.sysman.emSDK.emd.comm;

/**
 * A command, file transfer or other remote operation on the agent's host failed.
 */
public class RemoteOperationException extends AgentException
{
  public RemoteOperationException(String msg)
  {
    super(msg);
  }

  public RemoteOperationException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
