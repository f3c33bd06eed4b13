/*
 * Builds one URL's average request time split by tier into two rows, J2EE tier and database tier,
 * and keeps them in the inherited items array. A J2EE row with positive time links to the details
 * page filtered to that tier. A database row with positive time links to the list page grouped by
 * JDBC.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

class AllTierURLPerfDetails extends URLPerfDetails
{

  protected AllTierURLPerfDetails(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    super(pageInfo, url, timeContext);
  }

  protected static String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "REQUEST_PERF_IN_TIERS_HDR");
  }
  
  protected String[] getDrilldownChoices() 
  {
    return WebappJ2eeUrlComponent.TIER_TYPES;
  }

  
  /**
   * The first call builds the rows and later calls return the same array. A null url gives each
   * row the not-applicable text and no drilldown, because its times stay at 0.0.
   */
  public URLPerfItemDetail[] getComponentData()
  {
    if(items != null)
    {
      return items;
    }
    
    items = new URLPerfItemDetail[2];
    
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
    
    return items;
  }
  
}
