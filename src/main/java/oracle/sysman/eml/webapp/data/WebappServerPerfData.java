package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;

import org.apache.log4j.Category;

/**
 * Java bean holding data retrieved from/posted for a particular upperhalf metric table query.
 */
public class WebappServerPerfData implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappServerPerfData.class);
    
  private String target;
  private String type;
  private String ctxType;
    
  private String viewOC4JPerfLink;

  private WebappEndUserJ2eeUrlTable urlTable; 

  //========================================================
  private static final int DEFAULT_MIN_HITS = 0; 
    
  /** 
   *  Constructor
   *  @param pageInfo pageInfo
   *  @param webapp WEB APP
   *  @param timeContext time context for the displayed time period
   *  @param refresh whether the URL table data should be refreshed
   *  @exception ServletException if an error occurs retrieving results
   *  @exception IOException if an error occurs retrieving results
  */
  public WebappServerPerfData(PageInfo pageInfo, Webapp webapp, 
    WebappTimeContext timeContext, boolean refresh ) 
    throws ServletException, IOException
  {        
    Map pageProperties = pageInfo.getProperties();
    target = (String) pageProperties.get("target");
    type   = (String) pageProperties.get("type");    
    ctxType = (String) pageProperties.get("ctxType");

    //========================================================
    //  Retrieve parameters
    Map properties = pageInfo.getQueryParams();    

    // Time Info per Metric Tab (Defaults to $ALL$)
    String timeBy = (String)properties.get("detailBy");
    if (timeBy == null) 
      timeBy = "$ALL$";

    // Min Hits Info per Metric Tab (Defaults to $ALL$)
    String minHitsBy = (String)properties.get("minHitsBy");
    if (minHitsBy == null) 
      minHitsBy = "$ALL$";

    // A posted min hits value replaces the stored one and the posted property is removed
    int minHits = 0;
    String MINHITS = "minHits";
    String POST_MINHITS = "minHitsPost";
      
    String minHitsProp = (String)properties.get(POST_MINHITS);
    // A posted value is written back into the query parameter map under "minHits" so later reads
    // see it, and the posted key is dropped so it is applied once.
    if (minHitsProp != null) 
    {
      // new value posted: store it under the regular key
      properties.put(MINHITS, minHitsProp);
      properties.remove(POST_MINHITS);
      
    }
    //  Otherwise, work with the original one...
    else
    {
      minHitsProp = (String)properties.get(MINHITS);	  
    }
    
    // Min Hits Info
    if (minHitsProp != null) 
    {
      try
      {
        // A value such as "abc" is not numeric and falls back to DEFAULT_MIN_HITS, which is 0, the
        // same as no value.
        minHits = Integer.parseInt(minHitsProp);
      }
      catch (NumberFormatException nfe)
      {
        minHits = DEFAULT_MIN_HITS;
      }
    }

    //  Per Metric Tab      
    urlTable = new WebappEndUserJ2eeUrlTable(pageInfo, webapp, timeBy, timeContext, 
      minHitsBy, minHits, false, refresh);
      
    //========================================================
		  
  }

  public String getTarget()
  {
    return target;
  }

  public String getType()
  {
    return type;
  }
    
  public String getCtxType()
  {
    return ctxType;
  }    
    
  public String getViewOC4JPerfLink() 
  {
    return viewOC4JPerfLink;
  }

  public WebappEndUserJ2eeUrlTable getUrlTable() 
  {
    return urlTable;
  }
 
}
