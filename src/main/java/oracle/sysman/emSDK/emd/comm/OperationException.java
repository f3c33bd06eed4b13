package oracle.sysman.emSDK.emd.comm;

/**
 * The agent refused or failed an operation on its targets, collections or blackouts.
 */
public class OperationException extends AgentException
{
  public OperationException(String msg)
  {
    super(msg);
  }

  public OperationException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
