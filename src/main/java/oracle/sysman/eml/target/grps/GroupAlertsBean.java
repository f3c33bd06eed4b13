/*
 * Carries the alert counts and link destinations for one group's alerts segment;
 * GroupAlertsHandler fills it from the database and then reads it back to build table rows. Each
 * count has a plain value and a 24-suffixed value. The totals are stored separately rather than
 * derived, so whoever sets the warning and critical counts must also set the totals. Unset counts
 * read as 0 and unset destinations as null.
 */
package oracle.sysman.eml.target.grps;

import org.apache.log4j.Category;

public class GroupAlertsBean
{
  private static final Category m_log = Category.getInstance(GroupAlertsBean.class);

  /**
   * The handler stores the totCount column here, and the count column in m_warningCount24, for
   * rows with severity code 20.
   */
  private int    m_warningCount;
  private int    m_warningCount24;
  private String m_warningDest;
  private int    m_criticalCount;
  private int    m_criticalCount24;
  private String m_criticalDest;
  /**
   * The handler sets this to critical plus warning, e.g. 3 critical and 2 warning give 5; nothing
   * in this class keeps it in step with the other two.
   */
  private int    m_totalAlerts;
  private int    m_totalAlerts24;
  private String m_totalAlertsDest;
  /**
   * Left at 0 by the handler unless the database reports a positive count.
   */
  private int    m_metricErrorCount;
  private String m_metricErrorDest;
  private String m_alertHistoryDest;

  public GroupAlertsBean()
  {
  }

  public void setWarningCount(int m_warningCount)
  {
    this.m_warningCount = m_warningCount;
  }

  public int getWarningCount()
  {
    return m_warningCount;
  }

  public void setWarningDest(String m_warningDest)
  {
    this.m_warningDest = m_warningDest;
  }

  public String getWarningDest()
  {
    return m_warningDest;
  }

  public void setCriticalCount(int m_criticalCount)
  {
    this.m_criticalCount = m_criticalCount;
  }

  public int getCriticalCount()
  {
    return m_criticalCount;
  }

  public void setCriticalDest(String m_criticalDest)
  {
    this.m_criticalDest = m_criticalDest;
  }

  public String getCriticalDest()
  {
    return m_criticalDest;
  }

  public void setTotalAlerts(int m_totalAlerts)
  {
    this.m_totalAlerts = m_totalAlerts;
  }

  public int getTotalAlerts()
  {
    return m_totalAlerts;
  }


  public void setTotalAlerts24(int m_totalAlerts24)
  {
    this.m_totalAlerts24 = m_totalAlerts24;
  }

  public int getTotalAlerts24()
  {
    return m_totalAlerts24;
  }

  public void setMetricErrorCount(int m_metricErrorCount)
  {
    this.m_metricErrorCount = m_metricErrorCount;
  }

  public int getMetricErrorCount()
  {
    return m_metricErrorCount;
  }

  public void setMetricErrorDest(String m_metricErrorDest)
  {
    this.m_metricErrorDest = m_metricErrorDest;
  }

  public String getMetricErrorDest()
  {
    return m_metricErrorDest;
  }

  public void setWarningCount24(int m_warningCount24)
  {
    this.m_warningCount24 = m_warningCount24;
  }

  public int getWarningCount24()
  {
    return m_warningCount24;
  }

  public void setCriticalCount24(int m_criticalCount24)
  {
    this.m_criticalCount24 = m_criticalCount24;
  }

  public int getCriticalCount24()
  {
    return m_criticalCount24;
  }

  public void setTotalAlertsDest(String m_totalAlertsDest)
  {
    this.m_totalAlertsDest = m_totalAlertsDest;
  }

  public String getTotalAlertsDest()
  {
    return m_totalAlertsDest;
  }
  public void setAlertHistoryDest(String m_alertHistoryDest)
  {
    this.m_alertHistoryDest = m_alertHistoryDest;
  }

  public String getAlertHistoryDest()
  {
    return m_alertHistoryDest;
  }
}
