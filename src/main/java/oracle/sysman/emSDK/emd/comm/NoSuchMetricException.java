package oracle.sysman.emSDK.emd.comm;

/**
 * The target type or the target has no such metric (or no such condition).
 */
public class NoSuchMetricException extends AgentException
{
  public NoSuchMetricException(String msg)
  {
    super(msg);
  }

  public NoSuchMetricException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
