package oracle.sysman.emSDK.chart;

/**
 * The time bands of a time selector chart, as the time band generator method returned them.
 */
public class EmChartTimebandDataSource
{
  private EmChartTimebandItem[] m_dataItems;

  public EmChartTimebandDataSource(EmChartTimebandItem[] dataItems)
  {
    m_dataItems = dataItems;
  }

  public EmChartTimebandItem[] getDataItems()
  {
    return m_dataItems;
  }
}
