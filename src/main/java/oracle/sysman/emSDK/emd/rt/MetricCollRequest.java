package oracle.sysman.emSDK.emd.rt;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * One metric asked of a collector thread, with its context, and the result the thread filled
 * in.
 */
public class MetricCollRequest
{
  private String m_metricId;
  private Object m_context;
  private MetricResult m_result;

  public MetricCollRequest(String metricId, Object context)
  {
    m_metricId = metricId;
    m_context = context;
  }

  public String getMetricId()
  {
    return m_metricId;
  }

  public Object getContext()
  {
    return m_context;
  }

  public MetricResult getResult()
  {
    return m_result;
  }

  public void setResult(MetricResult result)
  {
    m_result = result;
  }
}
