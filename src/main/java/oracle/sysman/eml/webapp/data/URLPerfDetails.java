/*
 * Base for the per-URL performance breakdown views. The static getPerfDetails picks a subclass
 * from a type string, and getPageHeader picks that subclass's header, so both ladders must map the
 * same strings to the same class. Subclasses fill the shared items array once in getComponentData
 * and use getDrilldown to build links that keep the current url query parameter.
 */
package oracle.sysman.eml.webapp.data;

import java.util.HashMap;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;

public abstract class URLPerfDetails
{
  protected PageInfo pageInfo;
  protected WebappJ2eeUrl url;
  protected WebappTimeContext timeContext;
  
  /**
   * Cache for the rows built by getComponentData. It is null until the first call and is then
   * returned as is.
   */
  protected URLPerfItemDetail[] items;
  
  protected URLPerfDetails(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    this.pageInfo = pageInfo;
    this.url = url;
    this.timeContext = timeContext;
  }
  
  /**
   * Builds a link to the given page that carries the current url parameter
   * @param pageId
   * @param parmName
   * @param parmValue
   * @return the page link
   */
  protected String getDrilldown(String pageId, String parmName, String parmValue) 
  {
    HashMap params = new HashMap();
    // Copies the url query parameter from the current request, so the target page stays on the
    // same URL. A null parmName adds only that parameter.
    params.put("url", pageInfo.getQueryParams().get("url"));
    if(parmName != null) params.put(parmName, parmValue);
    
    String drilldown = HomeUtil.getPageLink(pageId, pageInfo, params);
    return drilldown;
  }
  
  /**
   * Return the detailBy type for the various drill-downs for a given component
   * @return an array of valid drill-down types
   */
  protected abstract String[] getDrilldownChoices();
  
  public abstract URLPerfItemDetail[] getComponentData();
  
  protected static URLPerfDetails getPerfDetails(String type, PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    // Any type not listed, including null, falls through to the all-tier view, because equals on a
    // string literal returns false for null.
    if("j2ee_tier".equals(type))
    {
      return new J2EETierURLPerfDetails(pageInfo, url, timeContext);
    }
    else if("db_tier".equals(type))
    {
      return new DbTierURLPerfDetails(pageInfo, url, timeContext);
    }
    else if("combined".equals(type))
    {
      return new CombinedTierURLPerfDetails(pageInfo, url, timeContext);
    }
    else if("requestperf_tiers".equals(type))
    {
      return new RequestPerfTierURLPerfDetails(pageInfo, url, timeContext);
    }
    else
    {
      return new AllTierURLPerfDetails(pageInfo, url, timeContext);
    }
  }
  
  /**
   * Uses the same type strings as getPerfDetails, so a new view type needs a branch in both.
   */
  protected static String getPageHeader(String type, PageInfo pageInfo)
  {
    if("j2ee_tier".equals(type))
    {
      return J2EETierURLPerfDetails.getPageHeader(pageInfo);
    }
    else if("db_tier".equals(type))
    {
      return DbTierURLPerfDetails.getPageHeader(pageInfo);
    }
    else if("combined".equals(type))
    {
      return CombinedTierURLPerfDetails.getPageHeader(pageInfo);
    }
    else if("requestperf_tiers".equals(type))
    {
      return RequestPerfTierURLPerfDetails.getPageHeader(pageInfo);
    }
    else
    {
      return AllTierURLPerfDetails.getPageHeader(pageInfo);
    }
  }
}
