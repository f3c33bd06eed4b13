/*
 * Lays out a URL's request time across the web server, the J2EE tier and the database tier, plus a
 * last row for time with no breakdown, and caches the four rows in the inherited items array. The
 * J2EE row drills into the details page for that tier and the database row into the JDBC list,
 * each only when its time is positive. The web server row has no drilldown.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

class RequestPerfTierURLPerfDetails extends URLPerfDetails
{

  protected RequestPerfTierURLPerfDetails(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    super(pageInfo, url, timeContext);
  }

  protected static String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "REQUEST_PERF_IN_J2EE_DB_WS");
  }
  
  protected String[] getDrilldownChoices() 
  {
    return WebappJ2eeUrlComponent.REQUESTPERF_TIER_TYPES;
  }

  
  public URLPerfItemDetail[] getComponentData()
  {
    if(items != null)
    {
      return items;
    }
    
    items = new URLPerfItemDetail[4];
    
    boolean validValue = true;
    double avgJ2ee = 0.0, avgDB = 0.0, avgWebServer = 0.0;
    if(url == null)
    {
      validValue = false;
    }
    else
    {
      avgJ2ee = url.getAvgJ2eeTierTime();
      avgDB = url.getAvgDbTierTime();
      avgWebServer = url.getNoncacheTime();
    }
    
    int n = 0;
    items[n] = new URLPerfItemDetail("webserver_component");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "WEBSERVER_TIME_MS"));
    // Example: 0 cache hits and 0 non-cache hits give the not-applicable text even though the url
    // exists. With 3 and 2 hits the row shows the formatted non-cache time. A null url skips this
    // branch and is marked invalid through validValue.
    if(url != null && url.getCacheHits() + url.getNoncacheHits() == 0)
    {
      // If we never saw this URL, we don't have web server data (and hence we
      // return "N/A" rather than a bogus 0.00ms).
      items[n].setValue(pageInfo, avgWebServer, false);
    }
    else
    {    
        items[n].setValue(pageInfo, avgWebServer, validValue);
    }
    
    ++n;
    items[n] = new URLPerfItemDetail("j2ee_tier");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "J2EE_TIME_MS"));
    items[n].setValue(pageInfo, avgJ2ee, validValue);
    if(url != null && avgJ2ee > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfDetails", "tier", "j2ee_tier"));
    }
    
    ++n;
    items[n] = new URLPerfItemDetail("db_tier");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "DB_TIME_MS"));
    items[n].setValue(pageInfo, avgDB, validValue);
    if(url != null && avgDB > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfList", "detailBy", "jdbc"));
    }
    
    ++n;
    items[n] = new URLPerfItemDetail("no_breakdown");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "TOTAL_TIME_NO_BREAKDOWN"));
    // This row shows a formatted 0.0 when the url is present and the not-applicable text
    // otherwise.
    items[n].setValue(pageInfo, 0.0, validValue);
    
    return items;
  }
  
}
