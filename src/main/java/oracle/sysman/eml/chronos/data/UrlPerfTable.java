package oracle.sysman.eml.chronos.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is a data source used by the chronos Web App Summary page.
 */
public class UrlPerfTable extends MetricBaseObject
{
  
  // Logger
  private static final Category m_log = Category.getInstance("console.csm.target");
  
  //Table column indicies
  private static final int NAME_INDX    = 0;
  /**
   * Column positions in urlTbl; they must match the order of urlTblColNames in initUrlTbl.
   */
  private static final int AVERAGE_INDX = 1;
  private static final int HITS_INDX    = 2;
  
  // Monitoring DB package
  private static final  String GETWEBAPPENDUSERPERFDATA    =  "BEGIN "+   "  EMD_MNTR_WEBSITE.GETWEBAPPENDUSERPERFDATA(?, ?, ?, ?, ?, ?, ?, ?, ?);"+
                                 "END;";
  
  // Chart Columns
  public static final int CHART_URL_IDX  = 0;
  /**
   * Slot positions inside each chart row array, which holds CHART_NUM_COL entries.
   */
  public static final int CHART_RESP_IDX = 1;

  //Constant string
  private static final String  userMntrMsgClsName  = UserMntrMsg.class.getName();
  private static final String  websiteClassName = WebsiteResourceBundle.class.getName();
  private static final String barChartHeight  = new String("15");
  //Model data
  TableUIDataSourceImpl urlTbl = null;
  private SimpleChartDataSource urlChartDataSource;
  private EmChartImageMapDataSource urlChartImageMapItems;

  /**
   * One type per table column, in the same order as the *_INDX constants.
   */
  private static final int[] urlTblColTypes =
    {108, 1, 1};
  
  //Max number of rows in table
  private static final int maxRowCount = 5;

  /**
   * Cache lifetime in milliseconds: 10 * 60 * 1000 = 600000, which is ten minutes.
   */
  private static final long DEFAULT_URLPERF_CACHE_TIMEOUT = 10 * 60 * 1000;
  
  public static final int CHART_NUM_COL = 2;

  /**
   * Get Web Application Summary page data source.
   *
   * @return The model data used by the web app summary page
   */
  public static final UrlPerfTable getUrlPerfTable( PageInfo pageInfo )
  throws ServletException
  {
    // Try to get the cached object.
    String cacheKey = CacheHelper.getCachedObjectKey( pageInfo, UrlPerfTable.class );

    // Two requests can both miss the cache at the same time; each then builds and stores its own
    // copy.
    UrlPerfTable data =
      (UrlPerfTable) CacheHelper.getCachedObject( pageInfo.getServletContext(), cacheKey );
		    
			    
    if ( data == null )
    {
      // Create a new object
      data = new UrlPerfTable();

      // Prepare the data for the new object
      data.prepareData( pageInfo );

      // Save the cached object
      CacheHelper.setCachedObject( pageInfo.getServletContext(), cacheKey, data,
                                   DEFAULT_URLPERF_CACHE_TIMEOUT );
    }
    return data;

  }
  
  /**
   * Force a timeout of the cached data
   *
   * @param bajaCtx
   * @param target
   * @param targetType
   */
  public static final void invalidateUrlPerfTable( BajaContext bajaCtx, String target, 
                                                       String targetType )
  {
    // Use the application context and the cache key to clean the cached data.
    ServletContext svltCtx =
      (ServletContext) bajaCtx.getService( ServletContext.class, null );

    // This key must be built the same way as the one from the PageInfo overload, or the wrong
    // entry gets cleaned.
    String cacheKey =
      CacheHelper.getCachedObjectKey( target, targetType, UrlPerfTable.class );

    CacheHelper.cleanCachedData( svltCtx, cacheKey );
  }
  
  /**
   * Force a timeout of the cached data
   *
   * @param pageInfo
   */
  public static final void invalidateUrlPerfTable( PageInfo pageInfo )
  {
    // Use the application context and the cache key to clean the cached data.
    String cacheKey =
      CacheHelper.getCachedObjectKey( pageInfo, UrlPerfTable.class );

    CacheHelper.cleanCachedData( pageInfo.getServletContext(), cacheKey );
  }
  
  /*
   * Constructor
   */
  private UrlPerfTable()
  {
  }
  
  /**
   * Method to get localized string
   *
   * @param key Key in the resource bundle
   * @return The localized string
   */
  private String getString(String key)
  {
   return getString(userMntrMsgClsName,key);
  }

  
  public SimpleChartDataSource getUrlChartDataSource()
  {
    return urlChartDataSource;
  }
  
  public EmChartImageMapDataSource getUrlChartImageMapItems()
  {
    return urlChartImageMapItems;
  }
  public TableUIDataSourceImpl getUrlTbl()
  {
    return urlTbl;
  }

  public String getUrlTableHeader()
  {
      return getString(websiteClassName, "SLOWEST_URLS");
  } 


  /**
   * Method initializes web site url table
   */
  private void initUrlTbl()
  {
    // Running this again leaves the existing table and its rows as they are.
    if (urlTbl != null)
      return;

    String[] urlTblColNames = {getString("NAME_COL"), getString("AVERAGE_RESPONSE_TEXT"), getString("HITS_COL")};
    urlTbl  = new TableUIDataSourceImpl(urlTblColTypes);
    
    urlTbl.setColumnNames(urlTblColNames);
  }

  /**
   * Prepare the data for the page.
   *
   * @param pageInfo Holds page runtime parameters
   */
  private void prepareData( PageInfo pageInfo )
  throws ServletException
  {

    //Set pageinfo
    ControllerUtil.initialize(this, pageInfo);

    // Extract parameters from the page info
    pageInfo.getServletRequest();
    // Neither return value is used here.
    pageInfo.getServletContext();
    Map properties = pageInfo.getProperties();

    // Get the target and target type
    String tgt = (String) properties.get("target");
    String type = (String) properties.get("type");
    
    // Initialize call variables
    OracleCallableStatement stmt = null;
    int firstOutParam = -1;
    int lastParam = -1;
    int errCode=0;
    String errMsg = null;
  
    /* Output Params */
    ResultSet urlPerfDataCur = null;
    int minHitsFilter = 0;
    OracleConnection conn = null;
    try
    { 
      conn = ControllerUtil.getConnection(pageInfo);
      stmt = 
          (OracleCallableStatement)conn.prepareCall(GETWEBAPPENDUSERPERFDATA);
      // Binds are numbered from 1: five inputs, then output 6 as a cursor, 7 and 8 as integers,
      // and 9 as the error message.
      int iBind = 1;
      stmt.clearParameters();
      stmt.setString(iBind++, tgt);
      stmt.setString(iBind++, type);
      stmt.setString(iBind++, "byDay");
      stmt.setString(iBind++, "latency");
      stmt.setString(iBind++, "byUrl");
      firstOutParam = iBind;
      stmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
      stmt.registerOutParameter(iBind++, Types.INTEGER);
      stmt.registerOutParameter(iBind++, Types.INTEGER);
      stmt.registerOutParameter(iBind, Types.VARCHAR);
      
      // Execute the stored procedure.
      Date dateStart = new java.util.Date(System.currentTimeMillis());
      if (m_log.isInfoEnabled()) {
          m_log.info( "==================================" );
          m_log.info( "PL/SQL statment :  " + GETWEBAPPENDUSERPERFDATA );
      }
      stmt.execute();
      // print out the time used by the procedure
      Date dateEnd = new java.util.Date(System.currentTimeMillis());
      float iElapsed = (float) (dateEnd.getTime()-dateStart.getTime()) / 1000F;
      if (m_log.isInfoEnabled()) {
          m_log.info( "   Elapsed Time:  " + iElapsed + " seconds" );
          m_log.info( "==================================" );
      }  
    
      // Get the error information.
      lastParam = iBind;
      // Reads backwards from the last slot: 9 gives the message, 8 gives the code, and slot 7 is
      // left unread.
      errMsg     = (stmt.getString(iBind--));
      errCode    = stmt.getInt(iBind--);
    
      // Reset the index;
      iBind=firstOutParam;
      if (m_log.isDebugEnabled()) {
          m_log.debug("Error Code " + errCode);
          m_log.debug("Error Message " + errMsg);  
      }
      // We have an error, throw an exception.
      if ( errCode != 0 )
      {
          // This exception is thrown inside the try, so the catch below receives it and wraps it a
          // second time.
          throw ControllerUtil.getPrepareDataException(pageInfo, errCode, errMsg);
      }
      // Get Cursors
      urlPerfDataCur = (ResultSet)stmt.getCursor(iBind++);
      // Get url number filter 
      minHitsFilter = stmt.getBigDecimal(iBind++).intValue();
     
      //Populate table
      populateUrlTbl(urlPerfDataCur,minHitsFilter);
    }
    catch(Exception ex)
    {
        m_log.error( "Failed executing SQL.", ex );
        throw ControllerUtil.getPrepareDataException(pageInfo, ex);
    }
    finally
    {  
	     // Clean up.
      JDBCUtil.close(    urlPerfDataCur);
      // Closed in reverse order of opening: the cursor first, then the statement, then the
      // connection.
      JDBCUtil.close(    stmt);   
      JDBCUtil.close(conn);
    }
  }
  
  /**
   * Fills at most maxRowCount (5) table rows. Only rows whose hit count in column 4 is at least
   * minHitsFilter are kept, and input rows that fail the filter do not use up a slot. A
   * non-numeric hit count throws NumberFormatException. Result columns used: 1 display name, 2
   * query name, 3 visit URL, 4 hits, 5 average response.
   */
  public void populateUrlTbl(ResultSet result, int minHitsFilter) throws SQLException{
      
      // Cleared first so a failure before the finally block does not leave the chart data source
      // from an earlier call in place.
      this.urlChartDataSource = null;
      // Create an array to hold chart data
      Vector chartRows = new Vector();
      Vector chartImageMapItems = new Vector(); 
      
      try{
     
          //Init the table
          initUrlTbl();
          
          //Build the detail page link parameters
          String path    =  getBasePath()+"monitoring/userPerfDetail";
          Hashtable params = new Hashtable();
          ArrayList childArray = new ArrayList();
          
          float maxAvgResp = 0;
          
          params.put("target",       getTargetName());
          params.put("type",         getTargetType());
          params.put("metric",       "latency");
          params.put("pageType",     "byDay");
          params.put("objType",      "byUrl");
          params.put("statType",     "showPerf");
          // rowNum is both the index of the next table row and the count of rows kept so far.
          int rowNum =0;
          String urlDisplayName  = null;
          String urlAvgResponse  = null;
          String urlDestination  = null;
          String urlServAvgResponse  = null;
          int numHits = 0;
          //Loop over input rows
          while(result.next() && rowNum < maxRowCount){
              // Only display URLs that have at least the specified minimum number of hits.
              numHits = Integer.parseInt(result.getString(4));
              // Rows that fail the filter add nothing to the table or the chart, so table rows and
              // chart entries stay aligned.
              if (numHits >= minHitsFilter)
              {
                  //Add rows
                  urlTbl.addRows(1);
                  
                  //Set link
                  params.put("queryName",      result.getString(2));
                  // params is shared across iterations, so each kept row overwrites queryName and
                  // dispName before the destination is built.
                  params.put("dispName",       result.getString(1));
                  urlDisplayName  = result.getString(1);
                  urlDestination  = PageUtil.getDestination(path, params, null);
                  urlTbl.setDataAt(rowNum, NAME_INDX, getUrlCell(this.getContextPath(), urlDisplayName, result.getString(3), urlDestination));
                  
                  
                  Object[] chartRow = new Object[CHART_NUM_COL];
                  chartRow[0] = " ";
                 
                  //Avg Response  
                  urlAvgResponse = result.getString(5);
                  urlTbl.setDataAt(rowNum, AVERAGE_INDX,urlAvgResponse);
                  // Column 6 is read but not used in the table or chart.
                  urlServAvgResponse = result.getString(6);
                  chartImageMapItems.addElement(
                          new EmChartImageMapItem((String) (urlDisplayName + ":" + urlAvgResponse),
                                urlDestination));

                  // Prepare chart row and imagemap item
                  chartRow[CHART_RESP_IDX] = urlAvgResponse;
                  chartRows.addElement(chartRow);
                  
                  //Number of hits
                  urlTbl.setDataAt(rowNum, HITS_INDX,result.getString(4));

                  
                 //Increment rowNum
                  rowNum++;
              } // END IF
          }
          
      } // END TRY
      finally {
        // Generate data for the chart.
        try {
          // Runs even if reading the result set throws, so the chart shows whatever rows were
          // gathered. Any exception raised while building the chart is dropped.
          int nrows = chartRows.size();

          // Flip cols from left to right.
          Vector rows = new Vector();

          if (nrows > 0) {
              EmChartImageMapItem[][] dataItems = new EmChartImageMapItem[nrows][1];
              EmChartImageMapItem[] axisItems = new EmChartImageMapItem[nrows];
              // The imageMapItems are handled by index. However, they need to correspond
              // to the order in which they are rendered on the chart. Emchart
              // renders the chart data based on reverse indexing.
              int n = nrows-1;
              // Example: with 3 rows, i = 0, 1, 2 reads source indexes 2, 1, 0. This reversal
              // keeps the chart data and the image map items in the same order.
              for (int i = 0; i < nrows; i++, n--)
              {
                  rows.addElement(chartRows.elementAt(n));

                  dataItems[i][0] = (EmChartImageMapItem) chartImageMapItems.elementAt(n);
                  axisItems[i]    = (EmChartImageMapItem) chartImageMapItems.elementAt(n);
              }

              urlChartImageMapItems = new EmChartImageMapDataSource(dataItems);
              urlChartImageMapItems.setAxisItems(axisItems);
          }

          // Always built, even when there are no rows. With no rows, the image map source is left
          // as it was from before.
          this.urlChartDataSource = new SimpleChartDataSource(rows);
      }
      catch (Exception ex)
      {
          // do nothing.
      }
      }
      
    }
    
    /**
     * Builds the name cell: an icon link that opens visitUrlDestination in a new window, then a
     * 1-pixel spacer, then the name linking to detailsDestination.
     */
    protected static final UINode getUrlCell( String contextPath,
                                              String urlDisplayName,
                                              String visitUrlDestination,
                                              String detailsDestination )
    {
        // layout holding the visit link and the details link
        FlowLayoutBean lb = new FlowLayoutBean();

        LinkBean imgLink = new LinkBean();

	// open this linked page in a new browser window
        imgLink.setTargetFrame("_blank");

        imgLink.setDestination( visitUrlDestination);
        ImageBean img = new ImageBean();
        img.setSource( contextPath+"/images/gotopage.gif" );

        imgLink.addIndexedChild( img );
        lb.addIndexedChild( imgLink );

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(1);
        lb.addIndexedChild(spacer);

        // details link
        LinkBean nameLink = new LinkBean();

        nameLink.setText( urlDisplayName );
        nameLink.setDestination( detailsDestination );

        lb.addIndexedChild( nameLink );

        return lb;
    }

  

} // end UrlPerfTable.java
