package oracle.sysman.emSDK.targetData;

/**
 * Answers a <code>DataRequest</code> with the targets it asks for, filled with the requested
 * metric values, alerts or target information.
 */
public interface DataRequester
{
  public Target[] getMetricValues( DataRequest request ) throws DataRequestException;

  public Target[] getAlerts( DataRequest request ) throws DataRequestException;

  public Target[] getTargets( DataRequest request ) throws DataRequestException;
}
