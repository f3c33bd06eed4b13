/*
 * Breaks a URL's average J2EE-tier time into four rows: servlet, JSP, EJB and dispatch, the last
 * fed by the url's "other" time. It matches the combined middle-tier view without the JDBC row. It
 * is the page the tier views reach through their "tier=j2ee_tier" drilldown. The servlet, JSP and
 * EJB rows carry average invocation counts and link to the list page grouped by their component
 * when their time is positive.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

class J2EETierURLPerfDetails extends URLPerfDetails
{

  protected J2EETierURLPerfDetails(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    super(pageInfo, url, timeContext);
  }

  protected static String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "REQUEST_PERF_IN_J2EE_HDR");
  }
  
  protected String[] getDrilldownChoices() 
  {
    return WebappJ2eeUrlComponent.J2EE_COMP_TYPES;
  }
  
  /**
   * Returns the cached rows after the first call. The slot order filled here (servlet, JSP, EJB,
   * dispatch) is the order callers see.
   */
  public URLPerfItemDetail[] getComponentData()
  {
    if(items != null)
    {
      return items;
    }
    
    items = new URLPerfItemDetail[4];
    
    boolean validValue = true;
    double avgServletTime = 0.0, avgJSPTime = 0.0, avgEJBTime = 0.0,
           avgOtherTime = 0.0;
    // A null url marks every value not applicable. Counts are still formatted from 0.0, because
    // setCount takes no validity flag.
    if(url == null)
    {
      validValue = false;
    }
    else
    {
      avgServletTime = url.getAvgServletTime();
      avgJSPTime = url.getAvgJSPTime();
      avgEJBTime = url.getAvgEJBTime();
      avgOtherTime = url.getAvgOtherTime();
    }
    
    int n = 0;
    items[n] = new URLPerfItemDetail("servlet");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_SERVLET"));
    items[n].setValue(pageInfo, avgServletTime, validValue);
    items[n].setCountLabel(WebappStr.getMessage(pageInfo, "AVG_SERVLET_INVOCATIONS"));
    items[n].setCount(pageInfo, (url == null ? 0.0 : url.getAvgServletCount()));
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
    // Dispatch gets only a label and a value, so its count, count label and drilldown stay null.
    items[n] = new URLPerfItemDetail("dispatch");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_DISPATCH_TIME"));
    items[n].setValue(pageInfo, avgOtherTime, validValue);
    
    return items;
  }
  
}
