/*
 * Holds the name, guid, label and label NLS id of one agent-side metric attached to a Policy.
 * Policy stores these by name and clones each one when it is cloned.
 */
package oracle.sysman.eml.metrics.target;

public class PolicyAgentSideMetric implements Cloneable
{
  /**
   * Internal agent-side metric name
   */
  private String  m_agentSideMetricName = null;
  /**
   * Internal agent-side metric guid
   */
  private String  m_agentSideMetricGuid = null;
  /**
   * Internal agent-side metric label
   */
  private String  m_agentSideMetricLabel = null;
  /**
   * Internal agent-side metric label nlsid
   */
  private String  m_agentSideMetricLabelNLSID = null;

  /**
   * Constructor
   */
  public PolicyAgentSideMetric(String agentSideMetricName,
                      String agentSideMetricGuid,
                      String agentSideMetricLabel,
                      String agentSideMetricLabelNLSID)
  {
      m_agentSideMetricName = agentSideMetricName;
      m_agentSideMetricGuid = agentSideMetricGuid;
      m_agentSideMetricLabel = agentSideMetricLabel;
      m_agentSideMetricLabelNLSID = agentSideMetricLabelNLSID;
  }

  public String getAgentSideMetricName()
  {
      return m_agentSideMetricName;
  }

  public String getAgentSideMetricGuid()
  {
      return m_agentSideMetricGuid;
  }

  public String getAgentSideMetricLabel()
  {
      return m_agentSideMetricLabel;
  }

  public String getAgentSideMetricLabelNLSID()
  {
      return m_agentSideMetricLabelNLSID;
  }

  /**
   * Clone method
   */
  public Object clone()
  {
    PolicyAgentSideMetric PolicyAgentSideMetric = null;
    try
    {
      PolicyAgentSideMetric =(PolicyAgentSideMetric)super.clone();
    }
    catch(CloneNotSupportedException e)
    {
      //ignore
    }
    return PolicyAgentSideMetric;
  }
}
