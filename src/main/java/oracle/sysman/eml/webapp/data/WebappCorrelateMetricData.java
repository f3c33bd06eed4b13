package oracle.sysman.eml.webapp.data;

import oracle.cabo.ui.UINode;

import org.apache.log4j.Category;

/**************************************************************************
 * 
 * Data associated with an individual correlate metric: the metric itself
 * and the WebappCorrelateChartData holding the chart data to show.
 * 
 **************************************************************************/

public class WebappCorrelateMetricData
{
  private static final Category s_log = Category.getInstance(WebappCorrelateMetricData.class);

  protected WebappCorrelateMetricData()
  {
  }

  public WebappCorrelateMetric getMetric()
  {
    return metric;
  }

  public void setMetric(WebappCorrelateMetric met)
  {
    metric = met;
  }

  public WebappCorrelateChartData getChartData()
  {
    return chartData;
  }

  public void setChartData(WebappCorrelateChartData d)
  {
    chartData = d;
  }

  /**
   * Key built from the class name and the metric id.
   */
  public String getDataKey()
  {
    // Example: a subclass named X with metric id "cpu" gives "X:cpu". The metric must be set first
    // or this throws a NullPointerException.
    return getClass().getName() + ":" + getMetric().getId();
  }

  /**
   * Binding of the data key in the servlet request scope.
   */
  public String getDataBinding()
  {
    // The suffix puts the key in the servlet request scope.
    return getDataKey() + "@servletRequest";
  }

  /**
   * Delegates to the chart data, which must be set before this is called.
   */
  public String getTitle()
  {
    return getChartData().getTitle();
  }

  public UINode getChartNode()
  {
    return getChartData().getChartNode();
  }

  public String getId()
  {
    return getMetric().getId();
  }

  public String getSplitCombineLabel()
  {
    return getMetric().getSplitCombineLabel();
  }

  public Boolean getShowSplitCombine()
  {
    return getMetric().getShowSplitCombine();
  }

  public String getOnClickMethod()
  {
    // The metric id is used as an unquoted object key, so it must be a valid script identifier;
    // the value is the literal SPLITCOMBINE.
    return "submitForm('metricDisplayForm', false, {" + getMetric().getId() + ":'"
        + "SPLITCOMBINE" + "'})";
  }

  private WebappCorrelateMetric metric;
  private WebappCorrelateChartData chartData;
}
