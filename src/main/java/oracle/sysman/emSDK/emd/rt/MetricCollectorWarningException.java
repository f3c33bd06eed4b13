package oracle.sysman.emSDK.emd.rt;

/**
 * A collection problem that leaves the collected data usable: the target stays connected.
 */
public class MetricCollectorWarningException extends Exception
{
  public MetricCollectorWarningException(String msg)
  {
    super(msg);
  }
}
