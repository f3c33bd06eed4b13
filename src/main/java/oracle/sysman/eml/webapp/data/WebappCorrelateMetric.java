package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;

/**
 * A metric that can be charted on the correlation page. The page enables
 * metrics by the check boxes named by their ids and asks the enabled ones
 * for their chart data. Metric objects are kept in the cached metric
 * factory, so their enabled and split states last between requests.
 */
abstract class WebappCorrelateMetric implements WebappConstants
{
  /** The metric is charted. */
  protected boolean enabled = true;

  /** Each series is drawn in a sub chart of its own. */
  protected boolean split = false;

  /** The chart offers the link that splits or combines its lines. */
  protected Boolean showSplitCombine = Boolean.FALSE;

  private String splitCombineLabel;

  public abstract String getId();

  public abstract String getLabel(PageInfo pageInfo);

  public abstract String getDescription(PageInfo pageInfo);

  public abstract WebappCorrelateMetricData prepareData(PageInfo pageInfo,
                                                        WebappTimeContext timeContext,
                                                        String tsDest)
    throws WebappDataAccessException;

  /**
   * An external metric has no chart of its own on the page (it only drives
   * another part of it), so no data is prepared for it.
   */
  public boolean isExternal()
  {
    return false;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public String getSplitCombineLabel()
  {
    return splitCombineLabel;
  }

  public Boolean getShowSplitCombine()
  {
    return showSplitCombine;
  }

  /**
   * Switches between split and combined lines when the request carries the
   * SPLITCOMBINE value under this metric's id (the link of
   * WebappCorrelateMetricData.getOnClickMethod), then sets the link label
   * that offers the other way.
   */
  protected void prepareSplitLabel(PageInfo pageInfo)
  {
    if (SPLIT_COMBINE_METRIC.equals(pageInfo.getServletRequest().getParameter(getId())))
    {
      split = !split;
    }
    splitCombineLabel = WebappStr.getMessage(pageInfo, split ? "COMBINE_LINES" : "SPLIT_LINES");
  }
}
