package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

/**
 * A group of correlate metrics under one header on the correlation page.
 * The label is the message of the category id; the type (COMMON, SUMMARY)
 * is what the page's category choice filters on.
 */
class WebappCorrelateMetricCategory
{
  private String id;
  private Object[] labelArgs;
  private String type;
  private ArrayList metrics = new ArrayList();

  public WebappCorrelateMetricCategory(String id, String type)
  {
    this(id, null, type);
  }

  public WebappCorrelateMetricCategory(String id, Object[] labelArgs, String type)
  {
    this.id = id;
    this.labelArgs = labelArgs;
    this.type = type;
  }

  public String getType()
  {
    return type;
  }

  public String getLabel(PageInfo pageInfo)
  {
    return (labelArgs == null) ? WebappStr.getMessage(pageInfo, id)
                               : WebappStr.getMessage(pageInfo, id, labelArgs);
  }

  public void addMetric(WebappCorrelateMetric metric)
  {
    metrics.add(metric);
  }

  public ArrayList getCorrelateMetrics(PageInfo pageInfo)
  {
    return metrics;
  }
}
