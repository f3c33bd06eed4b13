package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;

import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;

/**
 * The history of one key metric over the components of a type, charted on
 * the component performance page: rows of {component name, timestamp,
 * value} in time order, key column 0, time column 1, value column 2.
 */
public class WebappKeyMetricChartData
{
  private WebappKeyMetric metric;
  private ArrayList data = new ArrayList();
  private ChartDataSource chartDataSource;

  public WebappKeyMetricChartData(WebappKeyMetric metric)
  {
    this.metric = metric;
  }

  public WebappKeyMetric getMetric()
  {
    return metric;
  }

  /**
   * The rows, filled by the caller before setupChartDataSource.
   */
  public ArrayList getData()
  {
    return data;
  }

  public void setupChartDataSource() throws Exception
  {
    chartDataSource = new SimpleChartDataSource(data);
  }

  public ChartDataSource getChartDataSource()
  {
    return chartDataSource;
  }
}
