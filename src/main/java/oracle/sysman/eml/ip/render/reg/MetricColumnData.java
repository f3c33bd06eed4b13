/*
 * Carries one metric column's reading for display: names and labels, GUID, current value,
 * thresholds, message, key value, status code, duration, timezone delta and timestamp. Most string
 * fields start as empty strings rather than null. getKey joins metric name, column name and key
 * value into one string, and isThresholdSet reports whether either threshold has text.
 */
package oracle.sysman.eml.ip.render.reg;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * @class MetricColumnData
 */
@SuppressWarnings("serial")
public class MetricColumnData implements Serializable
{

  public MetricColumnData()
  {
    // Delegates with a null name, so getName returns null rather than the field's initial "".
    this( null );
  }

  public MetricColumnData( String name )
  {
    setName( name );
    // Overrides the int field default of 0, so a new instance reports status 15 until setCurStatus
    // is called.
    setCurStatus( 15 );
  }

  public void setName( String mn )
  {
    m_metricColumn = mn;
  }

  public String getName()
  {
    return m_metricColumn;
  }

  public void setDisplayName( String mn )
  {
    m_metricColumnLabel = mn;
  }

  public String getDisplayName()
  {
    return m_metricColumnLabel;
  }

  public void setGuid( String mn )
  {
    m_metricGuid = mn;
  }

  public String getGuid()
  {
    return m_metricGuid;
  }

  public String getKey()
  {
    // Joins the parts with no separator, and a null part appears as the text "null". For example,
    // metric "Load", column "cpu" and key "" give "Loadcpu".
    return getMetricName() + getName() + getMetricKeyValue();
  }
  public boolean isThresholdSet()
   {
	  // True when at least one threshold has non-whitespace text. Warning " " with critical null
	  // gives false, while warning "80" gives true; with the "" defaults the result is false.
	  if(getWarningThreshold() == null && getCriticalThreshold() == null)
	   return false;
	  else if ((getWarningThreshold() == null || getWarningThreshold().trim().equals(""))
	      && (getCriticalThreshold() == null || getCriticalThreshold().trim().equals("")))
	   return false;
	  
	  return true;
   }

  // metric value
  public void setCurValue( String cv )
  {
    m_currentValue = cv;
  }

  public void setCurValue( int cv )
  {
    // Stored as a decimal string, so 42 becomes "42".
    m_currentValue = String.valueOf( cv );
  }

  public String getCurValue()
  {
    return m_currentValue;
  }

  public void setMetricDisplayName( String ml )
  {
    m_metricLabel = ml;
  }

  public String getMetricDisplayName()
  {
    return m_metricLabel;
  }

  public void setMetricName( String mn )
  {
    m_metricName = mn;
  }

  public String getMetricName()
  {
    return m_metricName;
  }


  public void setShortName( String mn )
  {
    m_shortName = mn;
  }

  public String getShortName()
  {
    return m_shortName;
  }

  public void setIsForSummary( String mn )
  {
    m_isForSummary = mn;
  }

  public String getIsForSummary()
  {
    return m_isForSummary;
  }

  public void setCriticalThreshold( String ct )
  {
    m_critThresh = ct;
  }

  public String getCriticalThreshold()
  {
    return m_critThresh;
  }

  public void setWarningThreshold( String wt )
  {
    m_warnThresh = wt;
  }

  public String getWarningThreshold()
  {
    return m_warnThresh;
  }

  public void setMessage( String m )
  {
    m_message = m;
  }

  public String getMessage()
  {
    return m_message;
  }

  public void setMetricKeyValue( String k )
  {
    m_metricKeyValue = k;
  }

  public String getMetricKeyValue()
  {
    return m_metricKeyValue;
  }

  public void setCurStatus( int i )
  {
    m_severityCode = i;
  }

  public int getCurStatus()
  {
    return m_severityCode;
  }

  public void setDuration( String s )
  {
    m_duration = s;
  }

  public String getDuration()
  {
    return m_duration;
  }

  public void setTimezoneDelta( String s )
  {
    m_timezoneDelta = s;
  }

  public String getTimezoneDelta()
  {
    return m_timezoneDelta;
  }

  public void setTimestamp( Date d )
  {
    m_timestamp = d;
  }

  public Date getTimestamp()
  {
    return m_timestamp;
  }

  // -------------------- Private Data Members for the Metric Column State ---------------

  private String m_metricColumn      = "";
  private String m_metricColumnLabel = "";
  private String m_metricGuid        = "";

  /**
   * Has no initializer; the constructors set it to 15.
   */
  private int m_severityCode       ;

  private String m_metricLabel     = "";
  private String m_metricName      = "";
  private String m_currentValue    = "";
  private String m_shortName       = "";
  private String m_isForSummary    = "";
  private String m_critThresh      = "";
  private String m_warnThresh      = "";
  private String m_message         = "";
  private String m_metricKeyValue  = "";
  private String m_duration        = "";
  private Date   m_timestamp       = null;
  private String m_timezoneDelta   = "";
}
