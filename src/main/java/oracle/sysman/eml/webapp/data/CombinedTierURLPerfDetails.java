/*
 * Produces a five-row breakdown of a URL's average middle-tier time: servlet, JSP, EJB, JDBC and
 * dispatch, where dispatch takes the url's "other" time. The servlet, JSP and EJB rows also carry
 * an average invocation count. Each of the first four rows links to the list page grouped by its
 * component when its time is above zero. The rows are held in the inherited items array, so they
 * are built once per instance.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

class CombinedTierURLPerfDetails extends URLPerfDetails
{

  protected CombinedTierURLPerfDetails(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    super(pageInfo, url, timeContext);
  }

  protected static String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "URL_MIDDLETIER_HDR");
  }
  
  protected String[] getDrilldownChoices() 
  {
    return WebappJ2eeUrlComponent.COMPONENT_TYPES;
  }

  
  /**
   * The cache check comes first, so repeated calls reuse the same item objects rather than
   * rebuilding them and reading the url again.
   */
  public URLPerfItemDetail[] getComponentData()
  {
    if(items != null)
    {
      return items;
    }
    
    // validValue drives every setValue call. With a null url each row shows the not-applicable
    // text with a numeric value of 0.0, and the averages stay at their 0.0 defaults.
    boolean validValue = true;
    double avgServletTime = 0.0, avgJSPTime = 0.0, avgEJBTime = 0.0,
           avgJDBCTime = 0.0, avgOtherTime = 0.0;
    if(url == null)
    {
      validValue = false;
    }
    else
    {
      avgServletTime = url.getAvgServletTime();
      avgJSPTime = url.getAvgJSPTime();
      avgEJBTime = url.getAvgEJBTime();
      avgJDBCTime = url.getAvgJDBCTime();
      avgOtherTime = url.getAvgOtherTime();
    }
    
    items = new URLPerfItemDetail[5];
    int n = 0;
    items[n] = new URLPerfItemDetail("servlet");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_SERVLET"));
    items[n].setValue(pageInfo, avgServletTime, validValue);
    items[n].setCountLabel(WebappStr.getMessage(pageInfo, "AVG_SERVLET_INVOCATIONS"));
    // Counts ignore validValue, so a null url still produces a formatted 0.0 count rather than the
    // not-applicable text.
    items[n].setCount(pageInfo, (url == null ? 0.0 : url.getAvgServletCount()));
    // Example: a url whose servlet time is 0.0 gets a formatted zero value but no link.
    if(url != null && avgServletTime > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfList", "detailBy", "servlet"));
    }
    
    ++n;
    items[n] = new URLPerfItemDetail("jsp");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_JSP"));
    items[n].setValue(pageInfo, avgJSPTime, validValue);
    items[n].setCountLabel(WebappStr.getMessage(pageInfo, "AVG_JSP_INVOCATIONS"));
    items[n].setCount(pageInfo, (url == null ? 0.0 : url.getAvgJSPCount()));
    if(url != null && avgJSPTime > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfList", "detailBy", "jsp"));
    }
    
    ++n;
    items[n] = new URLPerfItemDetail("ejb");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_EJB"));
    items[n].setValue(pageInfo, avgEJBTime, validValue);
    items[n].setCountLabel(WebappStr.getMessage(pageInfo, "AVG_EJB_INVOCATIONS"));
    items[n].setCount(pageInfo, (url == null ? 0.0 : url.getAvgEJBCount()));
    if(url != null && avgEJBTime > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfList", "detailBy", "ejb"));
    }
    
    ++n;
    items[n] = new URLPerfItemDetail("jdbc");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_JDBC"));
    items[n].setValue(pageInfo, avgJDBCTime, validValue);
    if(url != null && avgJDBCTime > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfList", "detailBy", "jdbc"));
    }
    
    ++n;
    // The dispatch row gets a label and a value only, with no count and no drilldown.
    items[n] = new URLPerfItemDetail("dispatch");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_DISPATCH_TIME"));
    items[n].setValue(pageInfo, avgOtherTime, validValue);
    
    return items;
  }
  
}
