/*
 * Builds response-time chart data for a single URL, broken down by component, with a hits column
 * as the metric value. Per-URL details come from a WebappURLPerfDetailsData object already stored
 * on the request, or are computed from the tier parameter. Each component that has a column index
 * becomes a chart column. The history rows come from the WebappJ2eeUrl object;
 * getDefaultSelectionTime and getSummaryData scan those rows using column indexes from
 * WebappJ2eeUrl.getCompColIdx.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

import org.apache.log4j.Category;

public class WebappURLPerfDetailsChartData extends WebappCorrelateChartData implements WebappConstants 
{

  private static final Category s_log = Category.getInstance(WebappURLPerfDetailsChartData.class);

  /**
   * Kept for getLoadTime, which asks the webapp when URL data was loaded.
   */
  private Webapp webapp;


  //-----------------------------------------------------------------------

  public WebappURLPerfDetailsChartData(PageInfo pageInfo, 
                                       Webapp app, 
                                       WebappTimeContext timeContext,
                                       WebappJ2eeUrl urlObject,
                                       WebappCorrelateChartDataProvider provider,
                                       String tsDest,
                                       boolean showTs)
    throws IOException,
           ServletException 
    {

    super(provider, pageInfo, app, showTs);
    this.webapp = app;
    
    HashMap queryParams = (HashMap) pageInfo.getQueryParams();
    String url = (String) queryParams.get("url");

    // Reuses details that an earlier step of the same request stored under "urlPerfDetailsData";
    // otherwise they are built for the tier query parameter.
    WebappURLPerfDetailsData perfDetailData = (WebappURLPerfDetailsData) pageInfo.getServletRequest().getAttribute("urlPerfDetailsData");
    URLPerfDetails perfDetails = null;
    
    if (perfDetailData != null) {
      perfDetails = perfDetailData.getPerfDetails();
    } else {
      perfDetails = URLPerfDetails.getPerfDetails((String) queryParams.get("tier"), pageInfo, urlObject, timeContext);   
    }

    setCorrelateChartTitle(WebappStr.getMessage(pageInfo, "URL_RESPONSE_CHART_TITLE",
    new Object[] {URLUtil.encode(url)}));

    setShowKeyInLegend("false");
    setLegendVisible("false");

    // Column 0 holds timestamps and column 1 the key; neither is shown.
    setTimeSeriesColumn(0,
                        "NOT DISPLAYED");
    
    setKeyColumn(1, "URL - NOT DISPLAYED");
                 
    URLPerfItemDetail[] items = perfDetails.getComponentData();
    int chartedCount = 0;
    // Components whose column index is negative are skipped and are not counted in chartedCount.
    for (int i=0; i<items.length; i++) {
      int colIdx = WebappJ2eeUrl.getCompColIdx(items[i].getId());
      if (colIdx >= 0) {
        addColumn(Integer.toString(colIdx), items[i].getLabel());
        chartedCount++;
      }
    }

    // Set MetricValue column.
    addColumn(Integer.toString(WebappJ2eeUrl.getCompColIdx("hits")), 
              WebappStr.getMessage(pageInfo, "HITS"),
              true);

    // With two or more component columns charted, the fill is cumulative; with one or none, it is
    // absolute.
    if (chartedCount > 1) {
      setFill("cumulative");
    }
    else {
      setFill("absolute");
    }

    setXAxisMin(timeContext.getStartDate());
    setXAxisMax(timeContext.getEndDate());

    setSelectedTime(timeContext.getSelectedTime());
    setTimeSelectorDestination(tsDest);

    // The history rows are loaded after the columns are defined, so the rows fill those columns.
    initHistoryChartData(pageInfo, urlObject, timeContext);

    String tier = (String) queryParams.get("tier");
    // The palette depends on the tier parameter: the J2EE tier, the database tier and any other
    // tier each get their own palette, while an absent tier or "$ALL$" shares one.
    if (tier != null && !"$ALL$".equals(tier)) {
      if ("j2ee_tier".equals(tier)) {
        setCustomColorPalette(23);
      } else if ("db_tier".equals(tier)) {
        setCustomColorPalette(24);
      } else {
        //default
        setCustomColorPalette(65535);
      }
    } else {
        setCustomColorPalette(28);
    }

    setExternalLegend("south", "horizontal");

  }
  /**
   * Loads the URL's history rows into the chart. A null URL yields an empty row list. Any
   * exception is logged and rethrown as a ServletException carrying only its message.
   */
  private void initHistoryChartData(PageInfo pageInfo, WebappJ2eeUrl url, 
                                    WebappTimeContext timeContext) throws ServletException {
    ArrayList chartData = null;
    try {
      if ( url != null ) {
        chartData = url.getPerformanceHistory(pageInfo, timeContext);
      }
      else {
        chartData = new ArrayList();
      }
      
      setCorrelateChartData(chartData);
      
    } catch (Exception e) {
      s_log.error("Exception in initHistoryChartDataSource", e);
      throw new ServletException(e.getMessage());
    }
  }

  //-----------------------------------------------------------------------

   public java.util.Date getDefaultSelectionTime(PageInfo pageInfo)
   {
     // Returns the timestamp of the row with the largest combined time. Ties keep the earlier row;
     // for combined values 2.0, 5.0, 5.0, the second row's time is returned. Because the
     // comparison starts from 0.0, the result is null when there are no rows or every value is
     // zero or less.
     ArrayList dataRows = getRawChartData();
     java.util.Date maxTimestamp = null;

     if(dataRows != null)
     {
       int timeIdx = getTimeSeriesColumnIdx();
       double maxTime = 0.0;
       Iterator dataIter = dataRows.iterator();

       while(dataIter.hasNext())
       {
           Object row[] = (Object[])  dataIter.next();
           // The combined column is cast to Double, so each row must hold a Double there.
           double urlTime = ((Double) row[WebappJ2eeUrl.getCompColIdx("combined")]).doubleValue();
           if(urlTime > maxTime)
           {
               maxTime = urlTime;
               maxTimestamp = (java.util.Date) row[timeIdx];
           }
       }

     }

     return maxTimestamp;

   }

  public ArrayList getSummaryData(PageInfo pageInfo, java.util.Date atTime)
   {
     // Finds the first row whose timestamp equals atTime and returns label/value pairs for it:
     // average time, hits, then servlet, JSP, EJB and JDBC times. When no row matches, the list is
     // empty.
     ArrayList dataRows = getRawChartData();
     ArrayList summary = new ArrayList();

     if(dataRows != null)
     {
       int timeIdx = getTimeSeriesColumnIdx();
       Iterator dataIter = dataRows.iterator();

       while(dataIter.hasNext())
       {
           Object row[] = (Object[])  dataIter.next();
           if(atTime.equals((java.util.Date) row[timeIdx]))
           {
             double urlTime = ((Double) row[WebappJ2eeUrl.getCompColIdx("combined")]).doubleValue();
             summary.add(new String[] { WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME"), WebappUtil.formatNumber(pageInfo, urlTime)});
             summary.add(new String[] { WebappStr.getMessage(pageInfo, "HITS"), WebappUtil.formatNumber(pageInfo, ((Double) row[WebappJ2eeUrl.getCompColIdx("hits")]).doubleValue())});
             // A blank pair separates the totals from the per-component averages.
             summary.add(new String[] { " ", " "});
             summary.add(new String[] { WebappStr.getMessage(pageInfo, "AVG_SERVLET"), WebappUtil.formatNumber(pageInfo, ((Double) row[WebappJ2eeUrl.getCompColIdx("servlet")]).doubleValue())});
             summary.add(new String[] { WebappStr.getMessage(pageInfo, "AVG_JSP"), WebappUtil.formatNumber(pageInfo, ((Double) row[WebappJ2eeUrl.getCompColIdx("jsp")]).doubleValue())});
             summary.add(new String[] { WebappStr.getMessage(pageInfo, "AVG_EJB"), WebappUtil.formatNumber(pageInfo, ((Double) row[WebappJ2eeUrl.getCompColIdx("ejb")]).doubleValue())});
             summary.add(new String[] { WebappStr.getMessage(pageInfo, "AVG_JDBC"), WebappUtil.formatNumber(pageInfo, ((Double) row[WebappJ2eeUrl.getCompColIdx("jdbc")]).doubleValue())});
             return summary;
           }
       }
     }
     return summary;
   }

  public String getSummaryDataTitle(PageInfo pageInfo)
   {
     return WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME");
   }

  public java.util.Date getLoadTime(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException 
  {     
    // The time context argument is not used; the load time comes only from the webapp.
    return this.webapp.getUrlLoadedTime(pageInfo);
  }

  //-----------------------------------------------------------------------

}
