package oracle.sysman.emSDK.chart;

/**
 * The image map of a chart: the items of its data points (by series and point), of its legend
 * entries and of its axis labels, each with a description and a destination. Legend items the
 * chart derived itself from its data, rather than ones it was given, are marked as derived so
 * that the next rendering derives them again.
 */
public class EmChartImageMapDataSource
{
  private EmChartImageMapItem[][] m_dataItems;
  private EmChartImageMapItem[] m_legendItems;
  private EmChartImageMapItem[] m_axisItems;
  private boolean m_legendItemsDerived = false;

  public EmChartImageMapDataSource()
  {
  }

  public EmChartImageMapDataSource(EmChartImageMapItem[][] dataItems)
  {
    m_dataItems = dataItems;
  }

  public EmChartImageMapItem[][] getDataItems()
  {
    return m_dataItems;
  }

  public void setDataItems(EmChartImageMapItem[][] dataItems)
  {
    m_dataItems = dataItems;
  }

  public EmChartImageMapItem[] getLegendItems()
  {
    return m_legendItems;
  }

  public void setLegendItems(EmChartImageMapItem[] legendItems)
  {
    m_legendItems = legendItems;
    m_legendItemsDerived = false;
  }

  /**
   * Sets legend items derived by the chart from its data.
   */
  public void setLegendItemsDerived(EmChartImageMapItem[] legendItems)
  {
    m_legendItems = legendItems;
    m_legendItemsDerived = true;
  }

  public boolean isLegendItemsDerived()
  {
    return m_legendItemsDerived;
  }

  public EmChartImageMapItem[] getAxisItems()
  {
    return m_axisItems;
  }

  public void setAxisItems(EmChartImageMapItem[] axisItems)
  {
    m_axisItems = axisItems;
  }
}
