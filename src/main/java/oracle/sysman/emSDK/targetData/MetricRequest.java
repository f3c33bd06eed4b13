package oracle.sysman.emSDK.targetData;

import java.util.HashMap;

/**
 * The part of a target request about one metric: the columns asked for, keyed by column name,
 * and time properties of its own.
 */
public class MetricRequest
{
  public MetricRequest( String metricName )
  {
    m_metricName = metricName;
  }

  public String getMetricName() { return( m_metricName ); }

  /**
   * Add a column; a second request for the same column name replaces the first.
   */
  public void addColumnRequest( MetricColumnRequest cr )
  {
    if ( m_columns == null )
      m_columns = new HashMap();
    m_columns.put( cr.getColumnName(), cr );
  }

  /**
   * The column requests keyed by column name, or null when none was added.
   */
  public HashMap getColumnRequests() { return( m_columns ); }

  /**
   * Time properties for this metric only, or null to use the target's or the request's.
   */
  public TimeProperties getTimeProperties() { return( m_timeProps ); }
  public void setTimeProperties( TimeProperties tp ) { m_timeProps = tp; }

  private String m_metricName;
  private HashMap m_columns = null;
  private TimeProperties m_timeProps = null;
}
