/*
 * Builds the data for a page that lists current metric collection errors and handles that page's
 * load, goto, refresh and sort events. At render time getMetricErrors either reuses an ErrorData
 * object cached in the HTTP session under a name from _getCacheName, or runs getActualData to
 * query the error, metric and target tables. It then attaches column definitions, sorts when
 * needed and cuts one page of rows into a display list. The event handlers only write page
 * properties (search, type, sort value and state, table navigation) and reset cache entries or the
 * sorted flag, which the next render reads. The full result set stays in _actualData and the rows
 * currently shown live in _displayData.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Loads the current metric collection errors and prepares them for display.
 *
 */
public class MetricErrorDataObject
{
   //error messages longer than this are shown truncated
   private final static int MESSAGE_TRUNC_LENGTH = 25;
   /**
    * Logger used at error level when the error query fails, and at debug level for the SQL text
    * and the target time zone flag.
    */
   private final static org.apache.log4j.Category m_log =
      org.apache.log4j.Category.getInstance(MetricErrorDataObject.class);
   /**
    * Page property key for the table navigation choice: the text "all" or a 1-based start row.
    * doGoto writes it and setupDisplayData reads it.
    */
   private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
   /**
    * Serves both as a row dictionary key holding the type label that is shown and sorted on, and
    * as the column name that sortData recognises when it must relocalize labels before sorting.
    */
   private static final String TYPE_COLUMN = "typeName";
   /**
    * Same double role as TYPE_COLUMN, but for the metric label; rows for the user-defined metric
    * names also carry the collection name in this value.
    */
   private static final String METRIC_COLUMN = "metricName";

   /**
    * Only sets the help topic and returns a result that renders the same page again. The table
    * itself is produced later, at render time, by getMetricErrors, so every other handler here
    * ends by calling this method.
    */
   public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
   {
      EventResult result = null;
      setupHelp(context,page);

      result = new EventResult(page);
      return result;
   }

   /**
    * Paging handler. A null value leaves the earlier navigation property in place, and when none
    * was ever set, setupDisplayData falls back to the list's own start and show-all state. The
    * cache is not touched, so moving between pages reuses the cached rows without a new query.
    */
   public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
   {
      String value = event.getParameter("value");

      if (value != null)
      {
         page.setProperty(TABLE_NAVIGATION_VALUE, value);
      }

      return doLoad(context,page,event);
   }

   /**
    * Builds the refresh link: the current page path plus all current page properties plus
    * event=refresh. Because the properties are carried along, a refresh keeps the selected target,
    * type, search and sort settings, and doRefresh receives the event.
    */
   public static DataObject getRefreshButtonData(RenderingContext context, String namespaceURI, String name)
   {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      String pageName = BajaUtil.getServletContextPath(bajaContext,page.getName());
      Dictionary pageProp = page.getProperties();
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "refresh");
      String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
      // The icon path is prefixed with the request context path so the image resolves under
      // whatever path the application is deployed at.
      data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
      data.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);
      return data;
   }

   /**
    * Trims the search name and type, stores them as page properties, then clears the cache.
    * getMetricErrors runs the query only when no cached entry exists, so clearing the cache is
    * what makes new search terms take effect. A missing parameter leaves the earlier property
    * unchanged.
    */
   public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
   {
      String searchName = event.getParameter("searchName");
      String searchType = event.getParameter("searchType");
      if (searchName != null)
      {
        searchName = searchName.trim();
        page.setProperty("search", searchName);
      }
      if (searchType != null)
      {
        searchType = searchType.trim();
        page.setProperty("type", searchType);
      }

      clearCache(context, page);

      return doLoad(context, page, event);
   }

   /**
    * Does not refetch rows. It only clears the _sorted flag on the cached ErrorData, which makes
    * the next getMetricErrors call sort the cached rows again, and records the column (value) and
    * direction (state) that sortData reads. With no cached entry, only the properties are stored.
    */
   public static EventResult doSort(BajaContext context, Page page, PageEvent event)
   {
      
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
      String cacheName = _getCacheName(page);
      HttpSession session = context.getServletRequest().getSession();
      
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      if (cacheData!=null)
      {
         ErrorData errorData = (ErrorData)cacheData.selectValue(null, "errorData");
         if (errorData!=null)
         {
            errorData._sorted = false;
         }
      }
      String sortValue = event.getParameter("value");
      String sortState = event.getParameter("state");
      
      page.setProperty("value",sortValue);
      page.setProperty("state",sortState);
      
      return doLoad(context,page,event);
   }
   
   /**
    * Resets this page's cached result and also the session cache entry named
    * em.searchnode.targetTypeList.cache, so both are rebuilt on the next render. Both use the same
    * session object that getMetricErrors reads from.
    */
   private static void clearCache(BajaContext context, Page page)
   {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
      String cacheName = _getCacheName(page);
      HttpSession session = context.getServletRequest().getSession();
      
      cacheMgr.resetCachedObject(session, cacheName);
      cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
   }
   
   
   /**
    * Data provider for the page. It reads the search, target, type and member-status properties,
    * loads rows from the cache or the database, and fills the returned dictionary with titles, a
    * timestamp, column visibility flags, the rows of the current page and navigation values. A
    * node key of errNode or okNode tells the page which branch to show. The cache dictionary is
    * written back on every render.
    */
   public static DataObject getMetricErrors(RenderingContext context, String namespaceURI, String name)
   {
      DictionaryData data = new DictionaryData();
      
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
      Page page = BajaRenderingContext.getPage(context);
      Locale locale = NLSUtil.getClientLocale(request);
      
      data.put("showTargetTypesChoice", Boolean.TRUE);

      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      
      String searchName = page.getProperty("search");
      String memberStatusStr = page.getProperty("memberStatus");
      // Only the text "true" in any case turns member mode on; a missing property or any other
      // value leaves it off.
      boolean memberStatus = false;
      if ("true".equalsIgnoreCase(memberStatusStr))
      {
        memberStatus = true;
      }
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
    
      ErrorData errorData = null;
      
      Exception exception = null;
      boolean dataRefresh = false;
      
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(bajaContext, CacheManager.class.getName());
      String cacheName = _getCacheName(page);
      HttpSession session = bajaContext.getServletRequest().getSession();
      DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
      // Cache hit: the earlier ErrorData is reused without a query. When the page has no search or
      // type property, the values stored by an earlier render are used instead, so the last search
      // stays visible.
      if (cacheData!=null)
      {
         errorData = (ErrorData)cacheData.selectValue(null, "errorData");
         if (searchName == null)
         {
           searchName = (String)cacheData.selectValue(null, "search");
         }
         if (targetType == null)
         {
           targetType = (String)cacheData.selectValue(null, "searchType");
         }
      }
      else
      {
        // Cache miss: the search name is turned into a database pattern first. dataRefresh is set
        // so that sortData only records the default timestamp order, which the SQL has already
        // applied.
        String searchString = SearchUtil.getDBSearchPattern(searchName);
        
        try
        {
           dataRefresh = true;
           errorData = getActualData(bajaContext, targetName, targetType,
                                      memberStatus, searchString);
           if (cacheData ==null)
              cacheData = new DictionaryData();
              
           cacheData.put("errorData", errorData);
        }
        catch(SQLException e)
        {
           // A failed query is kept and logged. The page then shows the exception text under
           // errNode instead of the table, and no column, sort or display setup runs.
           exception = e;
           if (m_log.isEnabledFor(org.apache.log4j.Priority.ERROR))
           {
              m_log.error("Exception occurred for getMetricErrors : "+exception.toString(), exception);
           }
        }
      }
      
      data.put("tableName", getTableName(request, page));
      data.put("pageTitle", getPageTitle(request, page));
      if (searchName != null)
      {
        data.put("search", searchName);
      }
      else
      {
        data.put("search", "");
      }

      // The "as of" timestamp is formatted in the server's default time zone, not the target's.
      data.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale, new Date(), TimeZone.getDefault().getID()));
      
      if(exception != null)
      {
         data.put("node","errNode");
         data.put("errMsg",exception.toString());
         return data;
      }
      else
      {
         data.put("node","okNode");
         // Column definitions must be attached to _actualData before sorting and before
         // setupDisplayData. Sorting by column name and copying the column info to the display
         // list both depend on them.
         setupColumns(request, errorData);
         
        // The flag is false after a fresh query and after doSort. A plain paging render therefore
        // skips sorting and keeps the current row order.
        if (!errorData._sorted)
        {
         //sorts the actual data using the sort properties of the page
         sortData(bajaContext,page,errorData, dataRefresh);
        }
        // Runs on every successful render, so the shown page always reflects the current
        // navigation and sort state.
        setupDisplayData(bajaContext,page,errorData);
        
        if (searchName != null)
        {
          data.put("search", searchName);
          // Search and type are also written to the cache dictionary, so a later render without
          // these page properties can fall back to them in the cache-hit branch.
          cacheData.put("search", searchName);
        }
        if (targetType != null)
        {
          data.put("selectedTargetType", targetType);
          cacheData.put("searchType", targetType);
        }
        // Set by getActualData when the query returned more rows than the configured maximum. The
        // page then shows the message from SearchUtil.
        if (errorData._exceededMaxNumRows)
        {
            data.put("exceededMaxNumRows", Boolean.TRUE);
            data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext,
                                              request, null));
        }
        
        // Each boolean is stored as the text "true" or "false".
        data.put("showTargetTypeColumn", errorData._showTargetTypeColumn + "");
        data.put("showTargetNameColumn", errorData._showTargetNameColumn + "");
        data.put("showErrorTypeColumn", errorData._showErrorTypeColumn + "");
        
        GenDataObjectList list = errorData._displayData;
        GenDataObjectList actualList = errorData._actualData;
   
        String anchor = "";
        if(list != null)
        {
           data.put("row", list);
           data.put("column", list.getColumnData());
   
           //look to see if we need to provide a start, minValue, and a max value
           if(actualList.getMax() > list.getBlockSize())
           {
              data.put("blockSize", "" + list.getBlockSize());
              data.put("minValue", "1");
              data.put("maxValue", "" + actualList.getMax() );
              data.put("value", "" + (actualList.getStart() + 1));
           }
        }
      }  
        //must reset this for next time....
      cacheManager.setCachedObject(session, cacheName, cacheData, 5 * 60 * 1000);
      return data;
   }
   
   /**
    * Runs exactly one query, chosen from the target name, type, member flag and search text. Each
    * row is turned into a dictionary in a new list, and the flags that decide which columns to
    * show are set along the way. The connection, statement and result set are closed in the
    * finally block even when a SQLException is thrown; that exception propagates to
    * getMetricErrors.
    */
   private static ErrorData getActualData(BajaContext bajaContext, String targetName,
                             String targetType, boolean memberStatus,
                             String searchName)
   throws SQLException
   {
       ErrorData errorData = new ErrorData();
       
      bajaContext.getServletRequest();
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

      boolean targetNameAvailable = false;
      // A name made only of spaces counts as absent. A single named target (not member mode) hides
      // the target name column, because every row would repeat the same name.
      if(targetName != null && targetName.trim().length() > 0)
      {
        targetNameAvailable = true;
        if(!memberStatus)
        {
          // We have a single target (Not a Composite/Group Target)
          // So we don't need the target name column
          errorData._showTargetNameColumn = false;
        }
      }

      boolean targetTypeAvailable = false;
      // A given type hides the type column only outside member mode; in member mode the members
      // can be of other types.
      if(targetType != null && targetType.trim().length() > 0)
      {
        targetTypeAvailable = true;
        // Since the search is for a specific target type,
        // we will not need it's column
        if(!memberStatus)
        {
          // We have a single target (Not a Composite/Group Target)
          // So we don't need the TType column
          errorData._showTargetTypeColumn = false;
        }
      }

      // Trim the search parameters
      if(searchName != null)
      {
        // After trimming, a null or blank search means no name filter, which selects the branches
        // below that bind no search pattern.
        searchName = searchName.trim();
      }
      boolean isSearch = true;
      if(searchName == null || searchName.trim().length() == 0)
      {
        isSearch = false;
      }
      
      // Upper bound on rows read from the result set; extra rows are not loaded but are detected
      // by the loop below.
      int maxRows = SearchUtil.getMaxNumRows(servletContext);
      int numRecords = 0;

      ConnectionService connectionService = 
         (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

      Connection connection = null;
      PreparedStatement statement = null;
      ResultSet result = null;
      Exception exception = null;

      GenDataObjectList list = new GenDataObjectList(true);
      list.useSpecifiedHeaderValue();

      //dictionary containing data for one row
      DictionaryData oneRow;

      String mTargetName = null;
      String mTargetType = null;
      String mTargetTypeDisplayName = null;
      String mTargetTimezoneRgn = null; // from mgmt_targets.TIMEZONE_REGION
      // Default zone ID of this server, compared with each target's time zone region to decide
      // whether zone names must be shown.
      String omsTimezoneRgn = TimeZone.getDefault().getID();
      
      try
      {
         connection = connectionService.getConnection(bajaContext.getServletRequest());

         // Default query, used when no target name, no type and no search are given: all current
         // errors with a non-null message. Metrics are joined to targets on the type meta version
         // and on five category properties, where a metric category value of a single space
         // matches any target value. Results come newest collection first.
         String sql =  "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
                       "tgt.timezone_region, " +"met.metric_name, met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
                       "err.metric_error_message, err.metric_error_type " +
                       "FROM mgmt_current_metric_errors err," +
                       "mgmt_metrics met,mgmt_targets tgt " +
                       "WHERE err.target_guid=tgt.target_guid " + 
                       "AND err.metric_guid=met.metric_guid " +
                       "AND err.metric_error_message IS NOT NULL " + 
                       " AND met.usage_type = 0 " +
                       " AND met.type_meta_ver = tgt.type_meta_ver " +
                       " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
                       " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
                       " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
                       " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
                       " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
                       "ORDER BY err.collection_timestamp DESC";

        // The branch chosen here fixes the number and order of ? placeholders. The binding block
        // after prepareStatement must follow the same conditions, or parameters would land in the
        // wrong positions.
        if (!targetNameAvailable)
        {
          if(targetTypeAvailable && isSearch)
          {
            // Type plus name search: two placeholders, the exact target type and then an uppercase
            // LIKE pattern on the target name.
            sql =  "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
                  "tgt.timezone_region, " +"met.metric_name,met.metric_label, met.metric_label_nlsid, " +
                  "err.coll_name, err.collection_timestamp, " +
                  "err.metric_error_message, err.metric_error_type " +
                  "FROM mgmt_current_metric_errors err," +
                  "mgmt_metrics met,mgmt_targets tgt " +
                  "WHERE tgt.target_type = ? " +
                  "AND upper(tgt.target_name) like ? " +
                  "AND err.target_guid=tgt.target_guid " + 
                  "AND err.metric_guid=met.metric_guid " +
                  "AND err.metric_error_message IS NOT NULL " + 
                  " AND met.usage_type = 0 " +
                  " AND met.type_meta_ver = tgt.type_meta_ver " +
                  " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
                  " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
                  " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
                  " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
                  " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
                  "ORDER BY err.collection_timestamp DESC";
          }
          else if(!targetTypeAvailable && isSearch)
          {
            // Name search across all types: one placeholder, the uppercase LIKE pattern.
            sql =  "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
                  "tgt.timezone_region, " +"met.metric_name, met.metric_label, met.metric_label_nlsid, " +
                  "err.coll_name, err.collection_timestamp, " +
                  "err.metric_error_message, err.metric_error_type " +
                  "FROM mgmt_current_metric_errors err," +
                  "mgmt_metrics met,mgmt_targets tgt " +
                  "WHERE upper(tgt.target_name) like ? " +
                  " AND err.target_guid=tgt.target_guid " + 
                  "AND err.metric_guid=met.metric_guid " +
                  "AND err.metric_error_message IS NOT NULL " + 
                  " AND met.usage_type = 0 " +
                  " AND met.type_meta_ver = tgt.type_meta_ver " +
                  " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
                  " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
                  " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
                  " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
                  " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
                  "ORDER BY err.collection_timestamp DESC";
          }
          else if(targetTypeAvailable && !isSearch)
          {
            // All targets of one type: one placeholder, the target type.
            sql =  "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
                  "tgt.timezone_region, " +"met.metric_name,met.metric_label, met.metric_label_nlsid, " +
                  "err.coll_name, err.collection_timestamp, " +
                  "err.metric_error_message, err.metric_error_type " +
                  "FROM mgmt_current_metric_errors err," +
                  "mgmt_metrics met,mgmt_targets tgt " +
                  "WHERE tgt.target_type = ? " +
                  "AND err.target_guid=tgt.target_guid " + 
                  "AND err.metric_guid=met.metric_guid " +
                  "AND err.metric_error_message IS NOT NULL " + 
                  " AND met.usage_type = 0 " +
                  " AND met.type_meta_ver = tgt.type_meta_ver " +
                  " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
                  " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
                  " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
                  " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
                  " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
                  "ORDER BY err.collection_timestamp DESC";
          }
        }
        else
        {
          if(memberStatus)
          {
           // Member mode: the inline view starts from the named composite target ct and follows
           // mgmt_flat_target_assoc rows with is_membership = 1 that have ct as source. It keeps
           // both the member targets and the composite itself, since t may match either the
           // associated or the source guid. DISTINCT removes the repeats that appear when the
           // composite matches several association rows.
           sql =  "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
                  "     tgt.timezone_region, met.metric_name, met.metric_label, "+
                  "     met.metric_label_nlsid, err.coll_name, err.collection_timestamp, "+
                  "     err.metric_error_message, err.metric_error_type " +
                  " FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid, "+ 
                  "              t.type_display_name, t.timezone_region, "+ 
                  "              t.type_meta_ver, t.category_prop_1, t.category_prop_2, "+ 
                  "              t.category_prop_3, t.category_prop_4, t.category_prop_5 "+ 
                  "         FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct "+ 
                  "        WHERE ct.target_name=? AND "+
                  "              ct.target_type=? AND "+
                  "              m.is_membership = 1 AND "+
                  "               m.source_target_guid = ct.target_guid AND "+ 
                  "              (t.target_guid = m.assoc_target_guid OR "+
                  "               t.target_guid = m.source_target_guid ) "+
                  "      ) tgt, mgmt_current_metric_errors err, mgmt_metrics met "+
                  " WHERE err.target_guid=tgt.target_guid AND "+ 
                  "       err.metric_guid=met.metric_guid AND "+ 
                  "       err.metric_error_message IS NOT NULL "+ 
                  "   AND met.usage_type = 0"+  
                  "   AND met.type_meta_ver = tgt.type_meta_ver" + 
                  "   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)" + 
                  "   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)" + 
                  "   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)" + 
                  "   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)" + 
                  "   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
                  "ORDER BY err.collection_timestamp DESC";
          }
          else
          {
            // Single named target: two placeholders, the exact name and then the type.
            sql =  "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
                  "tgt.timezone_region, " +"met.metric_name,met.metric_label, met.metric_label_nlsid, " +
                  "err.coll_name, err.collection_timestamp, " +
                  "err.metric_error_message, err.metric_error_type " +
                  "FROM mgmt_current_metric_errors err," +
                  "mgmt_metrics met,mgmt_targets tgt " +
                  "WHERE tgt.target_name = ? " +
                  "AND tgt.target_type = ? " +
                  "AND err.target_guid=tgt.target_guid " + 
                  "AND err.metric_guid=met.metric_guid " +
                  "AND err.metric_error_message IS NOT NULL " + 
                  " AND met.usage_type = 0 " +
                  " AND met.type_meta_ver = tgt.type_meta_ver " +
                  " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
                  " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
                  " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
                  " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
                  " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
                  "ORDER BY err.collection_timestamp DESC";
          }
        }

        if (m_log.isDebugEnabled())
          m_log.debug("Sql: " + sql);

        // Placeholder count per branch: type with search 2, search only 1, type only 1, named
        // target 2, default query 0.
        statement = connection.prepareStatement(sql);
        if (!targetNameAvailable)
        {
          if (targetTypeAvailable && isSearch)
          {
            statement.setString(1, targetType);
            // The pattern is wrapped in % on both sides and uppercased to match
            // upper(target_name), giving a case-insensitive contains match. For example, db
            // becomes %DB%.
            String search = "%"+searchName+"%";
            statement.setString(2, search.toUpperCase());
          }
          else if(!targetTypeAvailable && isSearch)
          {
             String search = "%"+searchName+"%";
             statement.setString(1, search.toUpperCase());
          }
          else if(targetTypeAvailable && !isSearch)
          {
            statement.setString(1, targetType);
          }
        }  
        else
        {
          statement.setString(1, targetName);
          statement.setString(2, targetType);
        }

        result = statement.executeQuery();

         // next() is tested first, so the counter rises only when a row exists. With maxRows 500
         // and 501 rows, reading row 501 makes the counter 501, the loop stops without adding that
         // row, and the flag is set later. With exactly 500 rows, next() returns false and the
         // counter stays at 500.
         while(result.next() && (++numRecords<=maxRows))
         {
            oneRow = new DictionaryData();

            mTargetName = result.getString("target_name");
            mTargetType = result.getString("target_type");
            mTargetTypeDisplayName = result.getString("type_display_name");
            // A blank display name falls back to the internal target type, so the type column is
            // never empty for a row.
            if (mTargetTypeDisplayName == null || mTargetTypeDisplayName.trim().length() ==0) {
	      mTargetTypeDisplayName = mTargetType;
 	    }
            mTargetTimezoneRgn = result.getString("timezone_region");     
            // Once one target's region differs from the server zone ID, the flag stays true and
            // the comparison is skipped for the remaining rows.
            if(errorData._showTargetTimeZone == false)
            {
              if(!(mTargetTimezoneRgn.equals(omsTimezoneRgn)))
              {
                // we have to show the targettimezone
                errorData._showTargetTimeZone = true;
              }
            }
            
            String metricName = result.getString("metric_name");
            String metricLabel = result.getString("metric_label");
            String metricLabelNLSId = result.getString("metric_label_nlsid");
            String collName = result.getString("coll_name");
            // A null collection name becomes a single space. The later trim().length() > 0 checks
            // then treat it as no collection, and key strings never contain "null".
            if(collName == null)
              collName = " ";
            Timestamp timeStampDate = result.getTimestamp("collection_timestamp");
            String errorMessage = result.getString("metric_error_message");
            // The length test uses the trimmed message, but the cut uses the untrimmed text. A
            // 30-character message is shown as its first 25 characters followed by "...", while a
            // message of exactly 25 characters is shown whole.
            String errorMessageDisplay = errorMessage;
            if(errorMessage == null)
              errorMessage = "";
            else if(errorMessage.trim().length() > MESSAGE_TRUNC_LENGTH)
              errorMessageDisplay = errorMessage.substring(0,MESSAGE_TRUNC_LENGTH) + "...";
            else if(errorMessage.trim().length() > 0)
              errorMessageDisplay = errorMessage;
            int errorType = result.getInt("metric_error_type");

            // Keys starting with "a" keep the raw database values that setupDisplayData and
            // setupDisplayDataForSort read back later. TYPE_COLUMN and METRIC_COLUMN start with
            // the unlocalized labels and may be replaced with localized text before sorting.
            oneRow.put("targetName", mTargetName);
            oneRow.put("atargetType", mTargetType);
            oneRow.put("atypeDisplayName", mTargetTypeDisplayName);
            oneRow.put("timeZone", mTargetTimezoneRgn);
            oneRow.put(TYPE_COLUMN, mTargetTypeDisplayName);

            oneRow.put("ametricLabel", metricLabel);
            oneRow.put(METRIC_COLUMN, metricLabel);
            oneRow.put("ametricName", metricName);
            if (metricLabelNLSId != null)
              oneRow.put("ametricLabelNLSId", metricLabelNLSId);
            oneRow.put("acollName", collName);

            oneRow.put("timeStampDate", timeStampDate);

            oneRow.put("message", errorMessage);
            oneRow.put("messageDisplay", errorMessageDisplay);
            // The error type is stored twice: as text for the NamedStringComparator on
            // "errorType", and as an Integer that setupDisplayData uses to choose the localized
            // label.
            oneRow.put("errorType", errorType+"");
            oneRow.put("aerrorType", new Integer(errorType));
            // The error type column is shown only if at least one row has a nonzero type.
            if (errorType != 0)
            {
              errorData._showErrorTypeColumn = true;
            }

            //put oneRow into list
            list.addItem(oneRow);
         }
         if (m_log.isDebugEnabled())
            m_log.debug("errorData._showTargetTimeZone  : "
                                     + errorData._showTargetTimeZone);
         // The list is attached only after the loop finishes. If the query throws, this ErrorData
         // object is never returned.
         errorData._actualData = list;
      }
      finally
      {
         JDBCUtil.close(connection, statement, result);
      }
      
      // True only when the loop stopped because the counter passed maxRows; see the worked counts
      // at the loop.
      errorData._exceededMaxNumRows = numRecords>maxRows;
      return errorData;
   } //end getActualData

   /*
    * This method sets up the column headers and their comparators
    */
   private static void setupColumns(HttpServletRequest request, ErrorData errorData)
   {
      // The order of this array matters: sortData refers to the timestamp column by index 3. Each
      // comparator reads the named row dictionary key, so the sortable values are the TYPE_COLUMN,
      // METRIC_COLUMN and messageDisplay entries, not the raw "a" keys.
      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      ColumnInfo[] columnInfoArray = new ColumnInfo[6];

      columnInfoArray[0] = new ColumnInfo("TARGET", rb.getString("TARGET"), new NamedStringComparator("targetName"),true);
      columnInfoArray[1] = new ColumnInfo(TYPE_COLUMN, rb.getString("TYPE"), new NamedStringComparator(TYPE_COLUMN),true);
      columnInfoArray[2] = new ColumnInfo(METRIC_COLUMN,  rb.getString("METRIC"), new NamedStringComparator(METRIC_COLUMN),true);
      columnInfoArray[3] = new ColumnInfo("COLLECTION_TIMESTAMP", rb.getString("COLLECTION_TIMESTAMP"), new TimestampComparator(), false);
      columnInfoArray[4] = new ColumnInfo("ERROR_TYPE", rb.getString("ERROR_TYPE"), new NamedStringComparator("errorType"),true);
      columnInfoArray[5] = new ColumnInfo("MESSAGE",  rb.getString("MESSAGE"), new NamedStringComparator("messageDisplay"),true);

      errorData._actualData.setColumnInfo(columnInfoArray);
   }

   /**
    * Three cases. After a fresh query it only records the state "column 3, descending" to match
    * the SQL ORDER BY and returns without marking the data sorted. A data object already sorted is
    * left alone. Otherwise it sorts by the page's value and state properties, or by timestamp
    * descending when no column was chosen, and sets _sorted.
    */
   private static void sortData(BajaContext bajaContext, Page page, ErrorData errorData, boolean dataRefresh)
   {
      GenDataObjectList list = errorData._actualData;

      if (dataRefresh)
      {
         list.setSortState(3, false);
         return;
      }
      
      if (errorData._sorted)
      {
         return;
      }
      
      // These properties are written by doSort.
      String sortValue = (String)page.getProperty("value");
      String sortState = (String)page.getProperty("state");      
      
      if (sortValue != null) {
        String colName = sortValue;
        // Type and metric rows hold unlocalized labels after the query, so they are replaced with
        // localized labels first. The sort order then matches the text the user sees.
        if (TYPE_COLUMN.equals(colName) || METRIC_COLUMN.equals(colName))
        {
           setupDisplayDataForSort(bajaContext, page,list, colName);
        }
                            
        // The direction passed is the opposite of the state string: the state "ascending" gives a
        // descending sort, and any other text gives an ascending sort.
        boolean ascending = !(_getAscending(sortState));
                    
        // With a null or blank state, the one-argument sort is used and the list picks the
        // direction itself.
        if (sortState != null && !"".equals(sortState.trim()))
        {
           list.sort(sortValue, ascending);
        }
        else
        {
           list.sort(sortValue);
        }
      } else {
        //default sort the collection timestamp
        list.sort(3, false);        
      }
      errorData._sorted = true;
   }

   /**
    * Only the exact, case-sensitive text "ascending" yields true; null, "descending" or anything
    * else yields false.
    */
   private static boolean _getAscending(String sortState)
   {
      boolean ascending = false;
      if ("ascending".equals(sortState))
        ascending=true;

      return ascending;
   }

   //when sorting on type or metric, must give them values that display translated information
   private static void setupDisplayDataForSort(BajaContext bajaContext,
               Page page, GenDataObjectList actualDataList,
               String columnName)
   {
      // Rewrites the TYPE_COLUMN or METRIC_COLUMN entry of every row in the full list, not just
      // the shown page, so the sort that follows compares localized text. Any other column name
      // returns without changes.
      HttpServletRequest request = bajaContext.getServletRequest();

      // Caches labels for the current call only: keyed by target type when sorting by type, or by
      // "type|metric|collection" when sorting by metric. Each distinct key is localized once,
      // however many rows share it.
      HashMap labels = new HashMap();

      int counterStart = 0;
      int counterEnd = actualDataList.getMax();

      String targetType = null;
      String typeDisplayName = null;
      String metricName = null;
      String metricLabel = null;
      String metricLabelNLSId = null;
      String collName = null;
      boolean sortByType = false;
      boolean sortByMetric = false;

      if(TYPE_COLUMN.equals(columnName))
          sortByType = true;
      else if(METRIC_COLUMN.equals(columnName))
          sortByMetric = true;
      else
          return; //we can only sort by type or metric

      //dictionary containing data for one row
      DictionaryData dataRow = null;

      for(int k = counterStart; k < counterEnd; k++)
      {
         dataRow = (DictionaryData)actualDataList.getActualItem(k);
         targetType = (String)dataRow.selectValue(null, "atargetType");
         if (sortByType)
         {
            typeDisplayName = (String)labels.get(targetType);
            if (typeDisplayName == null)
            {
               typeDisplayName = (String)dataRow.selectValue(null, "atypeDisplayName");
               // translate the type name if available in resource bundle
                    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                    typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
                    labels.put(targetType, typeDisplayName);
            }
            dataRow.put(TYPE_COLUMN, typeDisplayName);
         }
         else //sort by Metric
         {
            metricName = (String)dataRow.selectValue(null,"ametricName");
            collName = (String)dataRow.selectValue(null,"acollName");
            // For example, a target type host, a metric Load and a blank collection (stored as a
            // single space) give the key "host|Load| ".
            String key = targetType+"|"+metricName+"|"+collName;

            metricLabel = (String)labels.get(key);
            if (metricLabel == null)
            {
               metricLabel = (String)dataRow.selectValue(null,"ametricLabel");
               metricLabelNLSId = (String)dataRow.selectValue(null, "ametricLabelNLSId");
               metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel,
                                                    metricLabelNLSId);
               // When no localized label is found, the internal metric name is used, so the sort
               // key is never null.
               if (metricLabel == null)
                 metricLabel = metricName;
               // For these four metric names a non-blank collection name is appended, so a label X
               // with collection c1 becomes "X: c1". This keeps separate collections of the same
               // metric apart, matching the text that setupDisplayData builds.
               if ((metricName.equals("UDM") || metricName.equals("SQLUDM") ||
                   metricName.equals("SQLUDMSTR") ||
                   metricName.equals("SQLUDMNUM"))
                   && collName.trim().length()>0)
               {
                  metricLabel = metricLabel+": "+collName;
               }
               labels.put(key, metricLabel);
            }
            dataRow.put(METRIC_COLUMN, metricLabel);
         }
      }
   }

   /**
    * Builds the display list for one page of rows from _actualData. The start row comes from the
    * navigation property or, when that is absent, from the list's saved start or show-all state.
    * The page is 25 rows, or all rows in show-all mode. Each shown row gets localized type and
    * metric labels, a target link, a formatted timestamp, a message link for truncated messages
    * and a localized error type label.
    */
   private static void setupDisplayData(BajaContext bajaContext, Page page,
                                ErrorData errorData)
   {
      ServletContext servletContext = (ServletContext)
                            bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest() ;
      Locale locale = NLSUtil.getClientLocale(request);

      // Nothing is built when no rows were loaded; _displayData then keeps its earlier value.
      if (errorData._actualData == null) return;
      String source = null;
      // Only this page name adds a source parameter to the message links below.
      if (page.getName().equals("target/targetMetricErrors")) {
          source = "targetsTab";
      }

      String targetName = null;
      String targetType = null;
      String typeDisplayName = null;
      String targetTimezoneRgn = null;
      String metricName = null;
      String metricLabel = null;
      String metricLabelNLSId = null;
      String collName = null;

      String errorMessage = "";
      String errorMessageDisplay = "";
      Integer errorTypeObj = null;
      Timestamp timeStampDate= null;

      // Navigation context of the page, passed to each target link so the link can carry it along.
      Map map = ContextUtil.getContext(page);

      ResourceBundle rb = NLSUtil.getBundle(
                        MntrResourceBundle.class.getName(), request);

      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");

      GenDataObjectList actualDataList = errorData._actualData;
      GenDataObjectList displayList = new GenDataObjectList(true);

      displayList.useSpecifiedHeaderValue();

      ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
      if (columnInfo!=null)
      {
        displayList.setColumnInfo(columnInfo);
      }

      // The display list copies the full list's sorted column index and direction.
      displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());

      errorData._displayData = displayList;

      //get the start parameter from the page
      String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
      int start = 0;
      boolean showAll = false;

      //case of first display, when we want to show all, set this flag to true
      // otherwise set the start row number.
      if( value != null )
      {
         // "all" turns on show-all. Non-numeric text, like "0", leaves start at 0, which shows the
         // first 25 rows without show-all.
         if( value.equals( "all" ) )
         {
            showAll = true;
         }
         else
         {
            //check for NumberFormatException
            try
            {
               start = Integer.parseInt( value );
            }
            catch(NumberFormatException ex)
            {
               start = 0;
            }
         }
      }
      else
      {
         // With no navigation property, the list's own state from an earlier render is reused.
         // getStart() is 0-based, so the +1 makes start at least 1 and the paging branch below
         // runs.
         boolean curShowAll = actualDataList.getShowAll();
         if (curShowAll)
         {
            showAll = true;
         }
         else
         {
           start = actualDataList.getStart()+1;
         }
      }

      int listMaxSize = actualDataList.getMax();
      int counterStart = 0;
      // Default page: the first 25 rows, or all rows when there are fewer than 25.
      int counterEnd = (listMaxSize > 25) ? 25 : listMaxSize;

      // For example, start 26 with 40 rows gives counterStart 25 and counterEnd 40; with 60 rows
      // it gives counterEnd 50. The chosen 0-based start is saved on the full list for later
      // renders.
      if(start > 0)
      {
        displayList.setShowAll(false);
        actualDataList.setShowAll(false);

        // A start past the end, such as 60 with 40 rows, goes back to row 0 and shows rows 0 to
        // 24.
        if( start > listMaxSize )
        {
            //start is past the end, go back to the first row
            counterStart = 0;
            actualDataList.setStart(0);
        }
        else
        {
            counterStart = start - 1;
            actualDataList.setStart(start - 1);
        }

        if( listMaxSize >= counterStart + 25 )
        {
            counterEnd = counterStart + 25;
        }
        else
        {
            counterEnd = listMaxSize;
        }
      }
      else
      {
          //if all, simply copy everything and we are done.
          if(showAll)
          {
             // Show-all is recorded on both lists so the next render without a navigation property
             // still shows every row.
             displayList.setShowAll(true);
             actualDataList.setShowAll(true);
             counterEnd = listMaxSize;
          }
      }

      //dictionary containing data for one row
      DictionaryData oneRow = null;
      DictionaryData dataRow = null;

      // Context path of the message detail page, the target of links from truncated messages.
      String pageName = BajaUtil.getServletContextPath(bajaContext,
                                                       getMetricErrorMessagePage(request));
      
      // Only rows in [counterStart, counterEnd) become display rows, so the display list never
      // holds more than one page unless show-all is on.
      for(int k = counterStart; k < counterEnd; k++)
      {
         dataRow = (DictionaryData)actualDataList.getActualItem(k);
         targetName = (String)dataRow.selectValue(null, "targetName");
         targetType = (String)dataRow.selectValue(null, "atargetType");
         typeDisplayName = (String)dataRow.selectValue(null, "atypeDisplayName");
         targetTimezoneRgn = (String)dataRow.selectValue(null, "timeZone");
         int errorType = 0;
         errorTypeObj = (Integer)dataRow.selectValue(null, "aerrorType");
         if(errorTypeObj != null)
           errorType = errorTypeObj.intValue();

         // get the localized metric label
         metricName = (String)dataRow.selectValue(null,"ametricName");
         metricLabel = (String)dataRow.selectValue(null,"ametricLabel");
         metricLabelNLSId = (String)dataRow.selectValue(null,"ametricLabelNLSId");
         collName = (String)dataRow.selectValue(null,"acollName");

         errorMessage = (String)dataRow.selectValue(null,"message");
         errorMessageDisplay = (String)dataRow.selectValue(null,"messageDisplay");
         timeStampDate = (Timestamp)dataRow.selectValue(null,"timeStampDate");

         //put data for one row into a dictionary
         oneRow = new DictionaryData();

         oneRow.put("targetName", targetName);

         // The type label is localized again for the display row, even if sorting had already
         // written one, falling back to the stored display name.
         String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
         typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
         oneRow.put(TYPE_COLUMN, typeDisplayName);

         /* In the Em2go app, only targets whose type supports the
            sitemap get a link. */
         if (EMServletUtil.isEm2goApp(request))
         {
            // Under EMServletUtil.isEm2goApp, a target link is added only when Em2goUtil supports
            // the target type; otherwise every row gets a link.
            if (Em2goUtil.isTargetTypeSitemapSupported(targetType)) {
                oneRow.put("targetDest", 
                            TargetUtil.getTargetDest(servletContext, 
                                                     request, page, 
                                                     targetName, targetType, map));
            }
         } else {
            oneRow.put("targetDest", 
                        TargetUtil.getTargetDest(servletContext, 
                                                 request, page,
                                                 targetName, targetType, map));
         }

         // Same labelling rule as setupDisplayDataForSort: localized label, else the metric name,
         // plus the collection suffix for the four named metrics.
         metricLabel = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(),
                                                          targetType, metricLabel,
                                                          metricLabelNLSId);
         if (metricLabel == null)
           metricLabel = metricName;

         //to differentiate collections, include the collection name in metric label
         if ((metricName.equals("UDM") || metricName.equals("SQLUDM") ||
             metricName.equals("SQLUDMSTR")  ||
             metricName.equals("SQLUDMNUM"))
             && collName.trim().length()>0)
         {
            metricLabel = metricLabel+": "+collName;
         }
         oneRow.put(METRIC_COLUMN, metricLabel);

         // Check if we have to show origin timezone for this request
         if(errorData._showTargetTimeZone)
         {
           // When any row in the whole result has a region different from the server zone, every
           // shown row gets its own target's zone name appended. Otherwise the plain NLSUtil date
           // format is used.
           oneRow.put("collectionTSString", getConvertedTimestampWithTZ(locale,
                                                timeStampDate, targetTimezoneRgn));          
         }
         else
         {
           oneRow.put("collectionTSString", 
                          NLSUtil.getFormattedDate(bajaContext, timeStampDate));
         }
         oneRow.put("timeStampDate", timeStampDate);

         //decide if we should show link to error message page
         if(errorMessage.trim().length()>MESSAGE_TRUNC_LENGTH)
         {
            // Only messages longer than 25 trimmed characters, which are the truncated ones, get a
            // link. The parameters name the target, type, metric and collection so the message
            // page can find the full text.
            ArrayMap messageEventMap = new ArrayMap(1);
            messageEventMap.put("target", targetName);
            messageEventMap.put("type", targetType);
            messageEventMap.put("metric", metricName);
            messageEventMap.put("collName", collName);
            if (source != null) {
               messageEventMap.put("source", source);
            }

            String messagePageUrl = PageUtil.getDestination(pageName, messageEventMap, null);
            oneRow.put("messageDest", messagePageUrl);
         }

         oneRow.put("message", errorMessage);
         oneRow.put("messageDisplay", errorMessageDisplay);

         // Type 0 is labelled COLLECTION_FAILURE and every other value COLLECTION_PROBLEM.
         if(errorType == 0)
           oneRow.put("errorType", rb.getString("COLLECTION_FAILURE"));
         else
           oneRow.put("errorType", rb.getString("COLLECTION_PROBLEM"));

         //put oneRow into list
         displayList.addItem(oneRow);
      }
   }

   /**
    * Without a target property the table is titled from the monitoring bundle as all metric
    * errors; with one, it uses the SDK bundle's collection-errors text. Only a null target counts
    * as absent here.
    */
   private static String getTableName(HttpServletRequest request,Page page)
   {
      ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      String targetName = page.getProperty("target");

      if(targetName == null)
      {
         ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
         return mrb.getString("ALL_METRIC_ERRORS");
      }
      else return srb.getString("METRIC_COLLECTION_ERRORS");
   }

   /**
    * Chooses the same two texts as getTableName, then passes them through MntrUtil for page-title
    * formatting.
    */
   private static String getPageTitle(HttpServletRequest request,Page page)
   {
      String targetName = page.getProperty("target");

      if(targetName == null)
      {
         ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                                request);
         return MntrUtil.getFormattedPageTitle(request, mrb.getString("ALL_METRIC_ERRORS"));
      }
      else
      {
         ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
         return MntrUtil.getFormattedPageTitle(request, srb.getString("METRIC_COLLECTION_ERRORS"));
      }
   }

   /**
    * Cache entries are per page, and per target when both a non-blank target name and type are
    * set. For example, page p with target t1 and type host gives "p$target=t1$type=host", so
    * different targets never share cached rows.
    */
   private static String _getCacheName(Page page)
   {
      
      String cacheName = page.getName();
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      if (targetType!=null && targetType.trim().length()>0 &&
          targetName!=null && targetName.trim().length()>0)
      {
        cacheName += "$target="+targetName;
        cacheName += "$type="+targetType;
      }
      
      return cacheName;
   }
   
   /**
    * Only the page named target/targetMetricErrors gets a help topic ID; every other page sets an
    * empty ID.
    */
   private static void setupHelp(BajaContext context, Page page)
   {
      String helpID = "";

      //check for the basic page depending on the page
      String curPageName = page.getName();

      if(curPageName.equals("target/targetMetricErrors"))
      {
         helpID= "alert_cs_all_metric_errors_page";
      }

       Help.setHelpTopic(context, helpID);
   }

   // This functions returns converted date string for Metric Errors
   static String getConvertedTimestampWithTZ(Locale locale, 
                                             Date date, String tzRgn)
   {
     // A null date returns null, so the timestamp cell is null.
     if(date == null)
        return null;

     TimeZone zone = null;
     // A null or empty region falls back to the server's default zone. TimeZone.getTimeZone
     // returns GMT for an ID it does not recognise.
     if((tzRgn != null) && (tzRgn.length() >=1))
     {
       zone = TimeZone.getTimeZone(tzRgn);
     }
     else
     {
       // Use OMS timezone
       zone = TimeZone.getDefault();
     }

     // The date text comes from NLSUtil with the locale alone. The zone chosen above is used only
     // to pick the name suffix.
     String dateStr = NLSUtil.getFormattedDate(locale, date);
     // get localized zone String.
     String zoneStr= zone.getDisplayName(zone.inDaylightTime(date),
                                                 TimeZone.SHORT, locale);
     StringBuffer sb = new StringBuffer();
     sb.append(dateStr); sb.append(" ");
     sb.append(zoneStr);
     return sb.toString();
   }
   
   /**
    * Em2goUtil maps the monitoring message page name for the current request. setupDisplayData
    * turns the result into a context path for the message links.
    */
   private static String getMetricErrorMessagePage(HttpServletRequest request) 
   {
      return Em2goUtil.getPageName(request, "monitoring/metricErrorMessage");
   }
}
