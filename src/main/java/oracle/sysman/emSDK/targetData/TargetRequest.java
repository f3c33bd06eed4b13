package oracle.sysman.emSDK.targetData;

import java.util.HashMap;

/**
 * The part of a data request about one target: the metrics asked for (keyed by metric name),
 * the alerts asked for, the availability states to select, and time properties of its own.
 */
public class TargetRequest
{
  public TargetRequest( TargetKey tk )
  {
    m_tKey = tk;
  }

  public TargetKey getTargetKey() { return( m_tKey ); }

  /**
   * Add a metric; a second request for the same metric name replaces the first.
   */
  public void addMetricRequest( MetricRequest mr )
  {
    if ( m_metrics == null )
      m_metrics = new HashMap();
    m_metrics.put( mr.getMetricName(), mr );
  }

  /**
   * The metric requests keyed by metric name, or null when none was added.
   */
  public HashMap getMetricRequests() { return( m_metrics ); }

  public AlertRequest getAlertRequest() { return( m_alertReq ); }
  public void setAlertRequest( AlertRequest ar ) { m_alertReq = ar; }

  /**
   * The availability status codes to select; null or empty selects every status.
   */
  public int[] getStatusIDs() { return( m_statusIDs ); }
  public void setStatusIDs( int ids[] ) { m_statusIDs = ids; }

  /**
   * Time properties for this target only, or null to use the request's.
   */
  public TimeProperties getTimeProperties() { return( m_timeProps ); }
  public void setTimeProperties( TimeProperties tp ) { m_timeProps = tp; }

  private TargetKey m_tKey;
  private HashMap m_metrics = null;
  private AlertRequest m_alertReq = null;
  private int m_statusIDs[] = null;
  private TimeProperties m_timeProps = null;
}
