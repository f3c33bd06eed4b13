package oracle.sysman.eml.webapp.data;

import java.util.Date;
import java.util.HashMap;

/**
 * The current values of the key metrics of a web application's components,
 * looked up by component and metric.
 */
public class WebappKeyMetricList
{
  private Webapp webapp;
  private Date time;
  private String timeGran;
  private HashMap data = new HashMap();

  public WebappKeyMetricList(Webapp webapp, Date time, String timeGran)
  {
    this.webapp = webapp;
    this.time = time;
    this.timeGran = timeGran;
  }

  public void addData(WebappKeyMetricData metricData)
  {
    data.put(metricData.getTargetMetricId(), metricData);
  }

  /**
   * The value of the metric for the component, or null when none was read.
   */
  public WebappKeyMetricData getDataForTargetMetric(WebappGenericComponent target, WebappKeyMetric metric)
  {
    return (WebappKeyMetricData) data.get(WebappKeyMetricData.getTargetMetricId(target, metric));
  }
}
