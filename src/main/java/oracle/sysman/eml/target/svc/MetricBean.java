/*
 * Plain holder pairing a target GUID and a metric GUID, both raw database values, with a metric
 * name.
 */
package oracle.sysman.eml.target.svc;

import oracle.sql.RAW;

class MetricBean
{

  private RAW m_target_guid;

  private RAW m_metric_guid;

  /**
   * The name starts as an empty string, while both GUIDs start as null.
   */
  private String m_metric_name = "";

  public void setTargetGuid(RAW targetGuid)
  {
    m_target_guid = targetGuid;
  }

  public RAW getTargetGuid()
  {
    return m_target_guid;
  }

  public void setMetricGuid(RAW metricGuid)
  {
    m_metric_guid = metricGuid;
  }

  public RAW getMetricGuid()
  {
    return m_metric_guid;
  }

  public void setMetricName(String metricName)
  {
    m_metric_name = metricName;
  }

  public String getMetricName()
  {
    return m_metric_name;
  }

}
