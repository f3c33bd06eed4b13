package oracle.sysman.emSDK.emd.comm;

/**
 * The agent could not collect the metric.
 */
public class MetricGetException extends AgentException
{
  public MetricGetException(String msg)
  {
    super(msg);
  }

  public MetricGetException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
  }
}
