package oracle.sysman.emSDK.emd.comm;

/**
 * The agent's clock differs too much from this host's for a time-bound request.
 */
public class AgentClockSkewException extends CommException
{
  public AgentClockSkewException(String msg)
  {
    super(msg);
  }

  public AgentClockSkewException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
