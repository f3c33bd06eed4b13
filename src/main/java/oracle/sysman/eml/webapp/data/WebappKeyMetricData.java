/*
 * Holds one sampled value of a key metric for a component, with a severity only when the metric
 * has a threshold, and the time the object was created.
 */
package oracle.sysman.eml.webapp.data;

import java.util.Date;

import oracle.sysman.eml.webapp.WebappConstants;

public class WebappKeyMetricData implements WebappConstants {
  private WebappKeyMetric metric;
  private WebappGenericComponent component;
  private double value;
  private Integer severity;
  private Date loaded;

  public WebappKeyMetricData(WebappGenericComponent comp, WebappKeyMetric met, double val, boolean hasThr, int sev) {
    component = comp;
    metric = met;
    value = val;
    // A null severity marks a metric without a threshold, as opposed to any particular level.
    if (hasThr) {
      severity = new Integer(sev);
    } else {
      severity = null;
    }
    loaded = new Date ();
  }

  public String getTargetMetricId() {
    return getTargetMetricId(component, metric);
  }

  /**
   * A component id "c1" and metric id "m:col" give "c1.m:col".
   */
  public static String getTargetMetricId(WebappGenericComponent comp, WebappKeyMetric met) {
    return comp.getComponentId() + "." + met.getMetricId();
  }
  
  public WebappGenericComponent getComponent () {
    return component;
  }

  public WebappKeyMetric getMetric () {
    return metric;
  }

  public double getValue() {
    return value;
  }

  public Integer getSeverity () {
    return severity;
  }

  public Date getLoaded () {
    return loaded;
  }

  /**
   * Returns true no matter how old the load time is.
   */
  public boolean isCurrent () {
    return true;
  }
  
}
