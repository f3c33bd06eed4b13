package oracle.sysman.emSDK.targetData;

import java.util.ArrayList;

/**
 * The alerts asked for about one target: the "alert_request" element, whose type is general
 * alerts (0) or metric errors (1) and whose "severity" children limit the severities.
 */
public class AlertRequest
{
  public static final Integer GENERAL_ALERTS = Integer.valueOf( 0 );
  public static final Integer METRIC_ERRORS = Integer.valueOf( 1 );

  /**
   * @param type GENERAL_ALERTS or METRIC_ERRORS
   */
  public AlertRequest( Integer type )
  {
    m_type = type;
  }

  public Integer getType() { return( m_type ); }

  /**
   * Limit the alerts to this severity (0, 5, 10, 15, 20 or 25); none added means every one.
   */
  public void addSeverity( int sev )
  {
    if ( m_severities == null )
      m_severities = new ArrayList();
    m_severities.add( Integer.valueOf( sev ) );
  }

  /**
   * The severities as <code>Integer</code>s, or null when none was added.
   */
  public ArrayList getSeverities() { return( m_severities ); }

  private Integer m_type;
  private ArrayList m_severities = null;
}
