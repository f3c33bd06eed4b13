package oracle.sysman.emSDK.chart;

/**
 * The annotations of a chart, as the annotation generator method returned them.
 */
public class EmChartAnnotationDataSource
{
  private EmChartAnnotationItem[] m_dataItems;

  public EmChartAnnotationDataSource(EmChartAnnotationItem[] dataItems)
  {
    m_dataItems = dataItems;
  }

  public EmChartAnnotationItem[] getDataItems()
  {
    return m_dataItems;
  }
}
