package oracle.sysman.emSDK.emd.comm;

/**
 * The agent's clock differs too much from this host's for a time-bound request. Not a
 * CommException: callers retry the request later instead of treating it as a failure.
 */
public class AgentClockSkewException extends AgentException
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
