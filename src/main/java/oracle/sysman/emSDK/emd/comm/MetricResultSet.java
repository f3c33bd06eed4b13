package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * The results of several metric queries, in the order of the queries.
 */
public class MetricResultSet
{
  private final Vector m_results;

  MetricResultSet(Vector results)
  {
    m_results = results;
  }

  public MetricResult getResult(int i)
  {
    return (MetricResult)m_results.elementAt(i);
  }
}
