/*
 * Builds the data for a page table listing individual hits for one monitored item, plus the header
 * text, column layout and links that switch between four views: slowest 25, all by slowest, most
 * recent 25 and all by most recent. getHitRows reads the page properties and fills in defaults for
 * missing optional ones. It then either returns a session-cached result or runs a stored procedure
 * whose cursor rows become the table, caching any non-empty result under a key built from those
 * properties. doSort rebuilds the same key to re-sort the cached rows, then hands off to doLoad,
 * which validates parameters and picks the help topic. Column order depends on sortOrder, and
 * getColumnTitles and getColumnInfo must list columns in the same order.
 */
package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.FormattedNumberComparator;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class implements DataObjects to support the User Hits table page.
 * 
 */
public class UrlHitsDataObject
{

  /**
   * Calculate the header text for the top of the table.
   *
   * @param context The rendering context object.
   * @param nsIRI The namespace for the table in tag source.
   * @param nameStr The name of the table.
   * @return DataObject containing the results.
   */
  public static DataObject getHitsHeader(RenderingContext context,
                                         String           nsIRI,
                                         String           nameStr)
  {
    // The sort order is decoded but rowCount is read raw. Each of the four known
    // sortOrder/rowCount pairs picks its own view label, and any other pair, or a missing
    // property, falls back to the slowest-25 label. For example, recentFirst with AllRows yields
    // MOST_RECENT_ALL_HITS_TEXT.
    Page                     page = BajaRenderingContext.getPage(context);
    DictionaryData           data = new DictionaryData();

    String sortOrderStr = PageUtil.getDecodedProperty(page, "sortOrder");
    String rowCountStr = page.getProperty("rowCount");
    String additionalHeaderText = null;

    if ((sortOrderStr != null) && (rowCountStr != null))
    {
      if (sortOrderStr.equals("slowFirst") && rowCountStr.equals("25"))
      {
        additionalHeaderText = UserMntrUtil.getStr(context, CLASS_NAME, "SLOWEST_25_HIST_TEXT");
      }
      else if (sortOrderStr.equals("slowFirst") && rowCountStr.equals("AllRows"))
      {
        additionalHeaderText = UserMntrUtil.getStr(context, CLASS_NAME, "ALL_HIST_BY_SLOWEST_TEXT");
      }
      else if (sortOrderStr.equals("recentFirst") && rowCountStr.equals("25"))
      {
        additionalHeaderText = UserMntrUtil.getStr(context, CLASS_NAME, "MOST_RECENT_25_HITS_TEXT");
      }
      else if (sortOrderStr.equals("recentFirst") && rowCountStr.equals("AllRows"))
      {
        additionalHeaderText = UserMntrUtil.getStr(context, CLASS_NAME, "MOST_RECENT_ALL_HITS_TEXT");
      }
      else
      {
        additionalHeaderText = UserMntrUtil.getStr(context, CLASS_NAME, "SLOWEST_25_HIST_TEXT");
      }
    }
    else
    {
      additionalHeaderText = UserMntrUtil.getStr(context, CLASS_NAME, "SLOWEST_25_HIST_TEXT");
    }

    // The display name comes from dispName and falls back to the decoded queryName when no
    // dispName is set.
    String displayNameStr = PageUtil.getDecodedProperty(page, "dispName");
    if (displayNameStr == null)
    {
      displayNameStr = PageUtil.getDecodedProperty(page, "queryName");
    }

    // The single "text" key holds "<name>: <view label>" followed by the one-day suffix.
    data.put("text", displayNameStr + ": " + additionalHeaderText +
             UserMntrUtil.getStr(context, CLASS_NAME, "ONE_DAY_VIEW_TEXT"));
    return(data);
  }



  /**
   * Returns a result set of table rows of user hits.
   *
   * @param context The rendering context object.
   * @param nsIRI The namespace for the table in tag source.
   * @param nameStr The name of the table.
   * @return DataObject containing the results.
   */
  public static DataObject getHitRows(RenderingContext context,
                                      String           nsIRI,
                                      String           nameStr)
  {
    // target, type, queryName and sortOrder are required, and the method returns null if any is
    // missing. pageType, metric and objType fall back to byDay, latency and byUrl.
    BajaContext                  bajaContext = BajaRenderingContext.getBajaContext(context);
    Page                         page = BajaRenderingContext.getPage(context);
    String                       tgt = PageUtil.getDecodedProperty(page, "target");
    ServletContext               svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    Locale                       locale = NLSUtil.getClientLocale(bajaContext.getServletRequest());
    
    if (tgt == null)
      return null;

    String tgttype = PageUtil.getDecodedProperty(page, "type");
    // The Forms flag later selects the first column title and the help topic, and sets
    // showDBColumn, which tells the template whether to show the database time column.
    boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(),
                                      tgt,
                                      tgttype);
    if (tgttype == null)
      return null;
      
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
      pageType = "byDay";

    String metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
      metricName = "latency";

    String queryName = PageUtil.getDecodedProperty(page, "queryName");
    if (queryName == null)
      return null;

    String sortOrderStr = PageUtil.getDecodedProperty(page, "sortOrder");
    if (sortOrderStr == null)
      return null;

    String objType = PageUtil.getDecodedProperty(page, "objType");
    if (objType == null)
      objType = "byUrl";

    // Get the desired number of table rows previously saved in the page
    int resultCount = UserMntrUtil.getDisplayRowCount(page);
    
    // Only the exact value "noUseCache" skips the cache read. The freshly built result is still
    // written back to the cache afterwards, so the stored entry is refreshed.
    String noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");

    // Generate the table cache name
    String cacheName =
        UserMntrUtil.getCleanFilename(page.getName() + tgt + tgttype + pageType + queryName +
                                      objType + sortOrderStr + Integer.toString(resultCount));

    // Get the cached result object
    CacheManager cm =
      (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache key joins page name, target, type, pageType, queryName, objType, sortOrder and row
    // count, and leaves out metric. doSort rebuilds this exact key, so any change to its parts
    // must be made in both methods.
    HttpSession session = bajaContext.getServletRequest().getSession();
    if (!(noUseCache != null && noUseCache.equals("noUseCache")))
    {
      // A cached hit is returned whole, including any column data and sort order left on it by
      // doSort.
      DictionaryData cachedResult = (DictionaryData)cm.getCachedObject(session, cacheName);
      if (cachedResult != null)
        return(cachedResult);
    }

    // Prepare result object, build table
    GenDataObjectList list      = null;
    boolean           isSortable = true;
    int               iResultRows = 0;
    
    // The block size from the page decides later whether paging keys are added to the result.
    list = new GenDataObjectList(isSortable, UserMntrUtil.getBlockSize(page));
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    OracleCallableStatement  pstmt = null;
    ResultSet        rs = null;
    Connection       conn = null;

    try
    {
      // The procedure takes seven IN strings in the bind order below and returns an eighth OUT ref
      // cursor, so the binds must follow its parameter order. After registering the cursor, iBind
      // is 9, so iBind-1 reads position 8.
      conn = connSrv.getConnection(bajaContext.getServletRequest());
      String query = "begin emd_mntr_user.getHitDetails(?,?,?,?,?,?,?,?); end; ";
      pstmt = (OracleCallableStatement)conn.prepareCall(query);
      pstmt.clearParameters();
      int iBind = 1;
      pstmt.setString(iBind++, tgt);    //   IN  
      pstmt.setString(iBind++, tgttype);   //   IN  
      pstmt.setString(iBind++, pageType);   //   IN  
      pstmt.setString(iBind++, metricName); //   IN  
      pstmt.setString(iBind++, objType); //   IN
      pstmt.setString(iBind++, sortOrderStr);  //   IN
      pstmt.setString(iBind++, queryName); //   IN  
      
      // Cursor output parameter
      pstmt.registerOutParameter(iBind++, OracleTypes.CURSOR);
 
      // The call is timed only for the log. For example, 1534 ms divided by 1000 as a float is
      // logged as 1.534 seconds.
      Date dateStart = new Date(System.currentTimeMillis()); 
        
      m_log.info("==================================");
      m_log.info("PL/SQL statment getHitDetails:  " + query); 
      pstmt.execute();

      Date dateEnd = new Date(System.currentTimeMillis()); 
      
      float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime())/1000;
      m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
      m_log.info("==================================");
            
      rs = pstmt.getCursor(iBind-1);     // 8th item is 'cursor' output param.

      // Keys map to cursor columns by position: key j is read from column j+1. The order of
      // rawUrlQueryKeys must therefore match the select list of the cursor.
      String[] dataname = ResponseTimeDataObject.rawUrlQueryKeys;
     
      while (rs.next())
      {
        // The counter is bumped before the check, so at most resultCount+1 rows are fetched and
        // resultCount are kept. With 25, the 26th fetch makes the counter 26, which breaks the
        // loop and leaves 25 items.
        iResultRows++;
        if (iResultRows > resultCount)
        {
          break; // end while loop
        }

        Hashtable     hashRow = null;
        DictionaryData dataRow = null;
        hashRow = new Hashtable(dataname.length);
        for (int j = 0; j < dataname.length; j++)
        {

          Object obj = null;
          // The timestamp becomes a date string formatted for the client. The three timing columns
          // become FormattedNumber values in the client locale, which FormattedNumberComparator
          // sorts on. All other columns stay strings.
          if (dataname[j].equals("hitsCollectionTimestamp"))
          {          
            obj = NLSUtil.getFormattedDate(svltCtx,bajaContext.getServletRequest(),
                                           rs.getTimestamp(j+1));
          }
          else if (dataname[j].equals("elapsedTime") || dataname[j].equals("serverTime") || 
                   dataname[j].equals("databaseTime"))
          {
            obj = new FormattedNumber(locale, rs.getDouble(j+1), 
                                      null, 2);
          }
          else
          {
            obj = rs.getString(j+1);
          }
         
          // Empty values are stored as "" because Hashtable.put throws on a null value, which
          // would abort the whole fetch.
          if (obj == null)
            obj = "";
          hashRow.put(dataname[j], obj);
        }

        // Add the os and browser key entries to be used for sorting
        String tempStr = (String)hashRow.get("osName");
        if (hashRow.get("osVersion") != null)
        {  
          tempStr += " " + (String)hashRow.get("osVersion");  
        }
        hashRow.put("osKey", tempStr);

        tempStr = (String)hashRow.get("browserName");
        if (hashRow.get("browserVersion") != null)
        {  
          tempStr += " " + (String)hashRow.get("browserVersion");  
        }
        hashRow.put("browserKey", tempStr);

        // Each row is wrapped as a DictionaryData so the table template can look up its cells by
        // key.
        dataRow = new DictionaryData(hashRow);
        list.addItem(dataRow);
      }
    }
    catch (SQLException exp)
    {
      // Errors are logged and not rethrown. The table is still built from whatever rows were added
      // before the failure, possibly none, in which case the alternate no-results text applies.
      m_log.error("SQLException message: " + exp.getMessage(),exp);
    }
    catch (Throwable exp)
    {
      m_log.error("Exception message: " + exp.getMessage(),exp);
    } finally
    {
      // Connection, statement and cursor are closed whether the fetch succeeded or failed.
      JDBCUtil.close(conn, pstmt, rs);
    }

    // The rows sit under "row", which is where doSort reads them back from the cache.
    DictionaryData data = new DictionaryData("row", list);
    data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
    // put column headers and data into Dictionary
    getColumnTitles(bajaContext, objType, sortOrderStr, isFormType, data);

    String slowestHitsForText = null;
    // Any sort order other than slowFirst gets the most-recent title prefix.
    if (sortOrderStr.equals("slowFirst"))
    {
      slowestHitsForText = UserMntrUtil.getStr(context, CLASS_NAME, "SLOWEST_HITS_FOR_TEXT");
    }
    else
    {
      slowestHitsForText = UserMntrUtil.getStr(context, CLASS_NAME, "MOST_RECENT_HITS_FOR_TEXT");
    }
    data.put("tableTitle", slowestHitsForText + queryName);
    data.put("sortOrder", sortOrderStr);

    data.put("queryNameKey", queryName);

    // This adds the four view-switching links and the showHitDetails flag.
    setPageDestKeys(bajaContext, page, data, sortOrderStr);

    // Only non-empty results are cached, so an empty result is re-queried on the next render.
    // Paging keys are added when the rows exceed one block. For example, 60 rows with block size
    // 25 give blockSize 25, minValue 1, maxValue 60, value 1, and the cache key as the scroller
    // name.
    if (list.getMax() > 0)
    {
      if (list.getMax() > list.getBlockSize())
      {
        data.put("blockSize", Integer.toString(list.getBlockSize()));
        data.put("minValue", "1");
        data.put("maxValue", Integer.toString(list.getMax()));
        data.put("value", "1");
        data.put("name", cacheName);
      }
      
      cm.setCachedObject(session, cacheName, data, UserMntrUtil.getCacheTimeoutMS(svltCtx));
    }
    String anchor = "";
    // When paging applies, the table destination carries the table_top anchor so following a page
    // link returns the browser to the table.
    if (list.getMax() > list.getBlockSize())
    {
      anchor = "#table_top";
      data.put("anchor", "table_top");
    }  
    data.put("tableDestination",
        BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)) +
                                   anchor);
    if (isFormType)
      data.put("showDBColumn", "true");
    else
      data.put("showDBColumn", "false");

    // The message is shown only when AllRows was asked for and the row cap was reached exactly, so
    // more hits may exist than were listed. The message key depends on sortOrder and receives the
    // cap as its argument.
    String rowCountStr = page.getProperty("rowCount");
    boolean showLargeResultSet = ((resultCount == list.getMax()) && 
                 "AllRows".equals(rowCountStr)) ?
        true : false;
    m_log.info("resultCount: " + resultCount + " list max: " + list.getMax());
    data.put("showLargeResultSetMsg", String.valueOf(showLargeResultSet));
    if (showLargeResultSet)
    {
      HttpServletRequest request =
        BajaRenderingContext.getBajaContext(context).getServletRequest();
      String msgkey = (sortOrderStr.equals("slowFirst")) ? "USER_HITS_MAX_ROWS_MSG" : "ANALYZE_SAMPLE_MAX_ROWS_MSG";
      String desc = WebappStr.getMessage(request, msgkey, 
                                        new String[] { Integer.toString(resultCount) });
      data.put("largeResultSetMsg", desc);
    }

    // The row list gets the same sort descriptors as the titles so that its column data lines up
    // with them. This column data replaces the title data stored under "column".
    ColumnInfo[] colInfo = getColumnInfo(bajaContext, objType, sortOrderStr, isFormType);
    list.setColumnInfo(colInfo);
    list.setSortState( 1, false);  // default sort on the second column
    data.put("column", list.getColumnData());

    return(data);
  }





  /**
   * Fills the links to monitoring/userUrlHits for the four views and marks the link for the
   * current view as disabled. The row count here is mapped as AllRows to 1000, "25" to 25 and
   * anything else to 5, and it is used only to match the current view. For example, rowCount 25
   * with slowFirst disables slow25 and enables the other three.
   */
  public static void setPageDestKeys(BajaContext bajaContext, Page page, DictionaryData data,
                               String sortOrderStr)
  {
    String tgt = PageUtil.getDecodedProperty(page, "target");
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    String ctxType = PageUtil.getDecodedProperty(page, "ctxType");
    
    if (pageType == null)
      pageType = "byDay";

    String metricName = PageUtil.getDecodedProperty(page, "metric");
    if (metricName == null)
      metricName = "latency";
    
    int resultCount = 5;

    String rowCountStr = page.getProperty("rowCount");
    if (rowCountStr != null)
    {
      if (rowCountStr.equals("AllRows"))
      {
        resultCount = 1000;  // a page size large enough to contain all the user hits results
      }
      else if (rowCountStr.equals("25"))
        resultCount = 25;   
    }
    // byWeek and byMonth page types have no hit details, so hide the hits table view
    if (pageType.equals("byWeek") || pageType.equals("byMonth"))
      data.put("showHitDetails", "false");
    
    // A single destPage is mutated between calls to getDestination. Each link therefore depends on
    // rowCount and sortOrder being set just before its own getDestination call, and reordering
    // these steps would give links the wrong view.
    Page destPage = new Page
    (BajaUtil.getServletContextPath(bajaContext, "monitoring/userUrlHits"));
    String objType = PageUtil.getDecodedProperty(page, "objType");
    if (objType == null)
      objType = "byUrl";
    destPage.setProperty("objType", objType);

    // Only set the destination parameters for URL, IP, region and domain objects
    // of the byDay page type
    if ((objType.equals("byUrl") ||
         objType.equals("byIp") ||
         objType.equals("byReg") ||
         objType.equals("byDom")) && pageType.equals("byDay"))
    {
      // The links copy the current selection, and noUseCache makes the linked page query afresh
      // instead of reusing a cached view.
      destPage.setProperty("queryName",PageUtil.getDecodedProperty(page,"queryName"));
      destPage.setProperty("dispName",PageUtil.getDecodedProperty(page,"dispName"));
      destPage.setProperty("metric",metricName);
      destPage.setProperty("target",tgt);
      destPage.setProperty("type",tgttype);
      destPage.setProperty("pageType",pageType);
      destPage.setProperty("ctxType",ctxType);
      destPage.setProperty("statType",
                           PageUtil.getDecodedProperty(page,"statType"));
      destPage.setProperty("noUseCache","noUseCache");
      destPage.setProperty("rowCount","25"); 
      destPage.setProperty("sortOrder","slowFirst");
      data.put("slow25Text",UserMntrUtil.getStr(bajaContext,CLASS_NAME,"SLOWEST_25_HIST_TEXT"));
      data.put("slow25Dest",PageUtil.getDestination(destPage));
      data.put("slow25Disable","true");
      // A link stays disabled only when both its row count and its sort order match the current
      // view.
      if ((resultCount != 25) || (!sortOrderStr.equals("slowFirst")))   
	data.put("slow25Disable","false");
      destPage.setProperty("rowCount","AllRows"); 
      data.put("slowAllText",UserMntrUtil.getStr(bajaContext,CLASS_NAME,"ALL_HIST_BY_SLOWEST_TEXT"));
      data.put("slowAllDest",PageUtil.getDestination(destPage));
      data.put("slowAllDisable","true");
      if ((resultCount != 1000) || (!sortOrderStr.equals("slowFirst")))
	data.put("slowAllDisable","false");
      destPage.setProperty("rowCount","25"); 
      destPage.setProperty("sortOrder","recentFirst"); 
      data.put("recent25Text",UserMntrUtil.getStr(bajaContext,CLASS_NAME,"MOST_RECENT_25_HITS_TEXT"));
      data.put("recent25Dest",PageUtil.getDestination(destPage));
      data.put("recent25Disable","true");
      if ((resultCount != 25) || (!sortOrderStr.equals("recentFirst")))
	data.put("recent25Disable","false");
      destPage.setProperty("rowCount","AllRows"); 
      data.put("recentAllText",UserMntrUtil.getStr(bajaContext,CLASS_NAME,"MOST_RECENT_ALL_HITS_TEXT"));
      data.put("recentAllDest",PageUtil.getDestination(destPage));
      data.put("recentAllDisable","true");
      if ((resultCount != 1000) || (!sortOrderStr.equals("recentFirst")))
	data.put("recentAllDisable","false");
      
      data.put("showHitDetails", "true");
    } // if ((objType.equals("byUrl") ... )
  }
  
  
  
  
  /**
   * A helper method to assign the column header (i.e. title) names
   * @param objType The type of user object being displayed
   * @see #getHitRows
   * @param isFormType Boolean whether EM context is a forms type or not
   */
  private static void getColumnTitles(BajaContext context, String objType, String sortOrderStr,
                                      boolean isFormType, DictionaryData data)
  {
    // First, create the data structure columnTitles
    GenDataObjectList columnTitleList = new GenDataObjectList(false);
    // Titles and formats are parallel lists. The format added first pairs with the name column
    // added next, and each later column adds one title and one format, so both lists end with
    // seven entries in the same order.
    GenDataObjectList columnFormatList = new GenDataObjectList(false);
    DictionaryData colData = null;

    colData = new DictionaryData();
    colData.put("columnDataFormat", "textFormat");
    columnFormatList.addItem(colData);
    // Now, add the various columns in the order needed by the page template
    colData = new DictionaryData();
    
    // The first title is the visitor column for byUrl. For other object types, Forms targets get
    // FORM_URL_COL and the rest get NAME_COL.
    if (objType.equals("byUrl"))
    {
      colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"VISITOR_COL"));
    }
    else
    {
      if (isFormType)
        colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"FORM_URL_COL"));
      else
        colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"NAME_COL"));
    } 
    columnTitleList.addItem(colData);

    // For any sort order other than slowFirst, time accessed is the second column. For slowFirst
    // it comes after the three timing columns, matching getColumnInfo.
    if (!sortOrderStr.equals("slowFirst"))
    {
      colData = new DictionaryData();
      colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"TIME_ACCESSED_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      columnFormatList.addItem(colData);
    }

    colData = new DictionaryData();
    colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"RESPONSE_TIME_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    columnFormatList.addItem(colData);

    colData = new DictionaryData();
    colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"SERVER_RESP_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    columnFormatList.addItem(colData);

    // The database time column is always listed, while getHitRows reports separately whether it is
    // shown.
    colData = new DictionaryData();
    colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"DATABASE_RESP_TEXT"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "numberFormat");
    columnFormatList.addItem(colData);
    
    if (sortOrderStr.equals("slowFirst"))
    {
      colData = new DictionaryData();
      colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"TIME_ACCESSED_COL"));
      columnTitleList.addItem(colData);
      colData = new DictionaryData();
      colData.put("columnDataFormat", "textFormat");
      columnFormatList.addItem(colData);
    }

    colData = new DictionaryData();
    colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"OS_COL"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "textFormat");
    columnFormatList.addItem(colData);

    colData = new DictionaryData();
    colData.put("columnName",UserMntrUtil.getStr(context,CLASS_NAME,"BROWSER_COL"));
    columnTitleList.addItem(colData);
    colData = new DictionaryData();
    colData.put("columnDataFormat", "textFormat");
    columnFormatList.addItem(colData);

    // The title list gets its sort descriptors from getColumnInfo, and the format list is stored
    // as the list itself.
    ColumnInfo[] colInfo = getColumnInfo(context, objType, sortOrderStr, isFormType);

    columnTitleList.setColumnInfo(colInfo);
    data.put("column", columnTitleList.getColumnData());
    data.put("columnFormats", columnFormatList);
  }

  /**
   * Builds seven sort descriptors in display order. Each descriptor pairs a title with a
   * comparator on a row key, and the seven assignments in either branch exactly fill the array.
   * The third argument is true for the text columns and false for the timing and timestamp
   * columns, and doSort reads it back as the default order when an event carries no sort state.
   */
  private static ColumnInfo[] getColumnInfo(BajaContext bajaContext, String objType,
                                            String sortOrderStr, boolean isFormType)
  {
    int colIdx = 0;
    ColumnInfo[] columnInfo = null;

    // Now, build the ColumnInfo[] using the titles in the same order as added above
    columnInfo = new ColumnInfo[7];
    if (objType.equals("byUrl"))
    {
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"VISITOR_COL"),
            new NamedStringComparator("displayNameKey"), true);
    }
    else
    {  // "Name"
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"NAME_COL"), 
            new NamedStringComparator("displayNameKey"), true);
    } 

    // slowFirst order is name, response, server, database, time accessed, OS and browser, at
    // indexes 0 to 6. Any other sort order moves time accessed to index 1 and shifts the three
    // timing columns to 2, 3 and 4.
    if (sortOrderStr.equals("slowFirst"))
    {
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"RESPONSE_TIME_TEXT"),
            new FormattedNumberComparator("elapsedTime"), false);    
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"SERVER_RESP_TEXT"),
            new FormattedNumberComparator("serverTime"), false);    
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"DATABASE_RESP_TEXT"),
            new FormattedNumberComparator("databaseTime"), false);    
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"TIME_ACCESSED_COL"), 
            new TimestampComparator("hitsCollectionTimestamp", NLSUtil.getClientLocale(bajaContext.getServletRequest())),
            false);
    }
    else // sortOrder is recentFirst
    {
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"TIME_ACCESSED_COL"), 
            new TimestampComparator("hitsCollectionTimestamp", NLSUtil.getClientLocale(bajaContext.getServletRequest())),
            false);
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"RESPONSE_TIME_TEXT"),
            new FormattedNumberComparator("elapsedTime"), false);    
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"SERVER_RESP_TEXT"),
            new FormattedNumberComparator("serverTime"), false);    
      columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"DATABASE_RESP_TEXT"),
            new FormattedNumberComparator("databaseTime"), false);    
    }

    columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"OS_COL"),
          new NamedStringComparator("osKey"), true);
    columnInfo[colIdx++] = new ColumnInfo(UserMntrUtil.getStr(bajaContext,CLASS_NAME,"BROWSER_COL"),
          new NamedStringComparator("browserKey"), true);
    
    return (columnInfo);
  }

  
  /**
   * Stub method to determine and display the result table's second scroller for selecting a
   *  hour in the day.
   * @param context The rendering context object.
   * @param nsIRI The namespace for the table in tag source.
   * @param nameStr The name of the table.
   * @return DataObject containing the results.
   */
  public static DataObject getRenderChoice(RenderingContext context,
                                           String           nsIRI,
                                           String           nameStr)
  {
    // Always answers "false", so the hour-of-day scroller is not rendered.
    DictionaryData           data = new DictionaryData();
      data.put("renderTimeChoice","false");
    return(data);
  }

  
  
  /**
   * Method that initializes the UI page.
   * @param bajaContext the baja context
   * @param page The Page object
   * @param event The PageEvent object
   * @return EventResult 
   */
  public static EventResult doLoad(BajaContext bajaContext,
                                   Page        page,
                                   PageEvent   event) throws Throwable
  {
    // target, type and queryName must be present. If any is missing, an error page with the
    // collected messages is returned instead of this page.
    EventResult result = null;

    // get parameters
    String[] params =
    {
      "target", "type", "queryName"
    };

    // check parameters
    MessageData msgData = new MessageData();
    boolean err = PageUtil.checkParams(page, params, msgData);

    if (err == true)
    {
      // error display error messages
      Page errPage = new Page("error");
      UIEventResult errRes = new UIEventResult(errPage);
      errRes.setDataProvider(msgData.toDataProvider());
      result = (EventResult)errRes;
    }
    else
    {
      //decode page properties
      PageUtil.decodePageProperties(page);
      
      String tgttype = PageUtil.getDecodedProperty(page, "type");
      String tgt = PageUtil.getDecodedProperty(page, "target");
      boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(),
                                        tgt,
                                        tgttype);
      // Forms targets get the page name plus "Forms" as their help topic, and all others get the
      // plain page name.
      if (isFormType)
        WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), page.getName() + "Forms");
      else
        WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), page.getName());
      
      // show page
      result = (EventResult)(new EventResult(page));
    }

    return result;
  }
  
  
  /**
   * Method that sorts the table data within the cache.
   * @param baja The BajaContext object
   * @param page The Page object
   * @param event The PageEvent object
   * @return EventResult 
   */
  public static EventResult doSort(BajaContext baja,
                                   Page        page,
                                   PageEvent   event) throws Throwable
  {
    // Re-sorts the rows cached by getHitRows. It applies the same required properties and defaults
    // so that the cache key comes out identical.
    String tgt = PageUtil.getDecodedProperty(page, "target");
    if (tgt == null)
      return null;

    String tgttype = PageUtil.getDecodedProperty(page, "type");
    boolean isFormType = FormsappUtil.isFormsEUM(baja.getServletRequest(),
                                      tgt,
                                      tgttype);
    if (tgttype == null)
      return null;
      
    String pageType = PageUtil.getDecodedProperty(page, "pageType");
    if (pageType == null)
      pageType = "byDay";

    String queryName = PageUtil.getDecodedProperty(page, "queryName");
    if (queryName == null)
      return null;

    String sortOrderStr = PageUtil.getDecodedProperty(page, "sortOrder");
    if (sortOrderStr == null)
      return null;

    String objType = PageUtil.getDecodedProperty(page, "objType");
    if (objType == null)
      objType = "byUrl";

    // Get the desired number of table rows previously saved in the page
    int resultCount = UserMntrUtil.getDisplayRowCount(page);

    // Generate the table cache name
    String cacheName =
        UserMntrUtil.getCleanFilename(page.getName() + tgt + tgttype + pageType + queryName +
                                      objType + sortOrderStr + Integer.toString(resultCount));

    // Get the cached result object
    CacheManager cm =
      (CacheManager)ServiceUtil.getService(baja, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = baja.getServletRequest().getSession();
    // When nothing is cached under the key, this yields null. The dereference inside the try then
    // throws, the exception is logged, and the page still reloads without sorting.
    DictionaryData cachedResult = (DictionaryData)cm.getCachedObject(session, cacheName);

    try
     {
     // Extract the table data which is a GenDataObjectList
       GenDataObjectList tableData =
        (GenDataObjectList)cachedResult.selectValue(null, "row");

       ColumnInfo[] colInfo = getColumnInfo(baja, objType, sortOrderStr, isFormType);
       tableData.setColumnInfo(colInfo);

       String sortValue = event.getParameter("value");
       String sortState = event.getParameter("state");
       // A "descending" state gives true, and any other state gives false. A missing or
       // non-numeric "value" parameter makes parseInt throw into the same catch.
       boolean order = (sortState != null) ? sortState.equals("descending") : false;
     // sortValue is the index of the displayed column
       int sortIdx = 0;
       sortIdx = Integer.parseInt(sortValue);
       
       // Without the DB time column, shift displayed indexes past it
       if (!isFormType)
       {
         if (sortOrderStr.equals("slowFirst"))
         {
           if (sortIdx >= SLOW_FIRST_DBTIME_COL_IDX)
             sortIdx = sortIdx + 1;
         }
         else if (sortIdx >= RECENT_FIRST_DBTIME_COL_IDX)
           sortIdx = sortIdx + 1;
       }
       
       // Without a sort state, the order comes from the descriptor's third argument.
       if (sortState == null)
       {
         order = colInfo[sortIdx].ascending;
       }

       // Sorts the object taken from the cache and refreshes its "column" entry so the header
       // shows the new sort.
       tableData.sort(sortIdx, order);
       cachedResult.put("column",tableData.getColumnData());
     }
     catch(Throwable ex)
     {
       m_log.error("Exception message: " + ex.getMessage(),ex);
     }
     // Clearing noUseCache makes the following render read the cache instead of re-querying, which
     // would lose this sort.
     page.setProperty("pageType",pageType);
     page.setProperty("noUseCache",null);
     return(doLoad(baja, page, event));
  }
  
  /**
   * Null operation for use as an action handler in scenarios in which
   *   the page symbol and callback can be the same
   */
  public static EventResult doNull(BajaContext bajaContext,
                                   Page        page,
                                   PageEvent   event) throws Throwable
  {
    // Chooses the same help topic as doLoad, but skips the parameter check and property decoding.
    String tgttype = PageUtil.getDecodedProperty(page, "type");
    String tgt = PageUtil.getDecodedProperty(page, "target");
    boolean isFormType = FormsappUtil.isFormsEUM(bajaContext.getServletRequest(),
                                      tgt,
                                      tgttype);

    if (isFormType)
      WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), page.getName() + "Forms");
    else
    WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), page.getName());
    return (EventResult)(new EventResult(page));
  }

  /**
   * Handler for Dashboard button that refreshes the table.
   */
  public static EventResult doRefreshToOption(BajaContext bajaContext,
                                              Page        page,
                                              PageEvent   event) throws Throwable
  {
    // Setting noUseCache makes the next getHitRows skip the cache read and re-run the query.
    page.setProperty("noUseCache","noUseCache");
    return doLoad(bajaContext,page,event);
  }
  
  private static final Category m_log =
      Category.getInstance("eml.mntr.user.UrlHitsDataObject");
  /**
   * The message bundle class name passed to every getStr lookup in this class.
   */
  private static final String CLASS_NAME = UserMntrMsg.class.getName();
  /**
   * With slowFirst, the database column sits at descriptor index 3, which doSort uses to shift
   * displayed indexes.
   */
  private static final int SLOW_FIRST_DBTIME_COL_IDX = 3;   // SORT index of the "DB Time" column
  /**
   * With recentFirst, the database column sits at index 4, because time accessed comes before the
   * timing columns.
   */
  private static final int RECENT_FIRST_DBTIME_COL_IDX = 4;   // SORT index of the "DB Time" column
  private static final int DEFAULT_SORT_COL_IDX = 1;   // default SORT column index
}
