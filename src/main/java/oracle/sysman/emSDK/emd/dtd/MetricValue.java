package oracle.sysman.emSDK.emd.dtd;

/**
 * One value of a metric result row.
 */
public class MetricValue
{
  private String m_contents;

  MetricValue(String contents)
  {
    m_contents = contents;
  }

  public String getContents()
  {
    return m_contents;
  }

  void setContents(String contents)
  {
    m_contents = contents;
  }
}
