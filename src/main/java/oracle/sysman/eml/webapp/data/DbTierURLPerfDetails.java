/*
 * Gives the database view of a URL's request time as a single JDBC row, built once and cached in
 * the inherited items array.
 */
package oracle.sysman.eml.webapp.data;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappStr;

class DbTierURLPerfDetails extends URLPerfDetails
{

  protected DbTierURLPerfDetails(PageInfo pageInfo, WebappJ2eeUrl url, WebappTimeContext timeContext)
  {
    super(pageInfo, url, timeContext);
  }

  protected static String getPageHeader(PageInfo pageInfo)
  {
    return WebappStr.getMessage(pageInfo, "REQUEST_PERF_IN_DB_HDR");
  }
  
  protected String[] getDrilldownChoices() 
  {
    return WebappJ2eeUrlComponent.DB_COMP_TYPES;
  }
  
  public URLPerfItemDetail[] getComponentData()
  {
    if(items != null)
    {
      return items;
    }
    
    boolean validValue = true;
    double avgJDBCTime = 0.0;
    if(url == null)
    {
      validValue = false;
    }
    else
    {
      avgJDBCTime = url.getAvgJDBCTime();
    }
    
    items = new URLPerfItemDetail[1];
    int n = 0;
    items[n] = new URLPerfItemDetail("jdbc");
    items[n].setLabel(WebappStr.getMessage(pageInfo, "AVG_JDBC"));
    items[n].setValue(pageInfo, avgJDBCTime, validValue);
    // The row links to the list page grouped by JDBC only for a non-null url with positive JDBC
    // time. A null url leaves the time at 0.0, and the value shows the not-applicable text.
    if(url != null && avgJDBCTime > 0.0)
    {
      items[n].setDrilldown(getDrilldown("webapp/webappURLPerfList", "detailBy", "jdbc"));
    }
    
    return items;
  }
  
}
