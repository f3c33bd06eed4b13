/*
 * Builds the data model for a table of current metric collection errors, with optional target,
 * type and name-search filters. The event handlers doLoad, doGoto, doRefresh and doSort only
 * record navigation, search and sort state as page properties or flags; getMetricErrors, called at
 * render time, reads that state. On a session cache miss, getMetricErrors queries the repository
 * through getActualData and wraps the rows in an ErrorData. It then runs setupColumns, sortData
 * and setupDisplayData to turn the full row list into a localized block of at most 25 rows. After
 * every render without an SQL error, the cache entry is stored again for five minutes, so
 * doRefresh's cache reset and doSort's cleared _sorted flag are what force a re-query or a
 * re-sort.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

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
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.metrics.ErrorData;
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

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * MetricErrorData that will implement recurring queries for the
 * Metric Collection Error page on em2go platform
 */
public class MetricErrorDataObjectEm2go
{
    // local class wide constants
    private static final int MESSAGE_TRUNC_LENGTH = 25;

    // Instantiate a log4j category
    private static final Category m_log = Category.getInstance(MetricErrorDataObjectEm2go.class);

    /**
     * Key of the page property holding the table navigation position: either "all" or a 1-based
     * start row. doGoto writes it and setupDisplayData reads it; anything else is treated as row
     * 1.
     */
    private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

    /**
     * Row keys whose values setupDisplayDataForSort replaces with localized labels before a sort.
     * They also name the Type and Metric columns in setupColumns, and sortData compares column
     * names against them.
     */
    private static final String TYPE_COLUMN = "typeName";
    private static final String METRIC_COLUMN = "metricName";

    /**
     * This method is called when the page is loaded or reloaded
     */
    public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event)
    {
        EventResult eventResult = null;
        // No data is loaded here; getMetricErrors builds the table when the page renders and reads
        // the properties the other handlers stored before delegating to this method.
        setupHelp(bajaContext, page);
        eventResult = new EventResult(page);
        return eventResult;
    }

    /**
     * This method is called when the page is reloaded for the purpose of displaying
     * a different block of data.
     */
    public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent event)
    {
        // event map parameters
        String value = event.getParameter("value");

        // A missing value leaves the previous navigation property in place, so the table stays on
        // the same block.
        if(value != null)
        {
            page.setProperty(TABLE_NAVIGATION_VALUE, value);
        }        

        // The cache is not touched, so only the display block changes; the cached rows and their
        // sort order are reused.
        return doLoad(bajaContext, page, event);
    }

    /**
     * Model for the refresh control: an icon path under the request's context path, and a
     * destination back to this same page with event=refresh that dispatches to doRefresh.
     */
    public static DataObject getRefreshButtonData(RenderingContext context, String srcID, String task)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        DictionaryData model = new DictionaryData();

        String pageName = page.getName();
        // The page name is turned into a servlet context path so the destination resolves as a URL
        // rather than a bare page name.
        pageName = BajaUtil.getServletContextPath(bajaContext, pageName);

        Dictionary properties = page.getProperties();
        ArrayMap queryParams = new ArrayMap(1);
        queryParams.put("event", "refresh");
        // The page's current properties are passed along with the event parameter, so state such
        // as target, type, search and sort settings can be carried into the refresh request.
        String destination = PageUtil.getDestination(pageName, properties, queryParams);

        model.put("refreshIcon",request.getContextPath() + "/" + "images/refresh.gif");
        model.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);

        return model;
    }
    
    /**
     * Stores the trimmed search text and target type as page properties, then drops the cached
     * result so the next render queries the repository with the new filters.
     */
    public static EventResult doRefresh(BajaContext bajaContext, Page page, PageEvent event)
    {
        // event map parameters
        String search = event.getParameter("searchName");
        String type = event.getParameter("searchType");
        
        // A null parameter keeps the earlier property value, so a refresh without a search field
        // still filters by the previous search.
        if (search != null)
        {
            search = search.trim();
            page.setProperty("search",search);
        }
        if (type != null)
        {
          type = type.trim();
          // Because _getCacheName includes "type" when a target is also set, changing the type
          // here also changes the cache key used from now on.
          page.setProperty("type",type);
        }
        
        // The cache is cleared after the properties are updated, so the key removed is the one
        // computed from the new target and type.
        clearCache(bajaContext, page);
        return doLoad(bajaContext, page, event);
    }

    /**
     * Re-sorting needs no new query: the cached ErrorData is marked unsorted, and the chosen
     * column and direction are stored for sortData to read during the next render.
     */
    public static EventResult doSort(BajaContext bajaContext, Page page, PageEvent event)
    {
        // look up the cached data
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext,
                    CacheManager.class.getName());
        String key = _getCacheName(page);
        HttpSession session = bajaContext.getServletRequest().getSession();
        DictionaryData model = (DictionaryData)cacheManager.getCachedObject(session,key);

        // throw away the old "sorted" boolean, so sorting occurs again.
        if (model != null){
        	// This is the same ErrorData instance that getMetricErrors will fetch from the cache,
        	// so clearing its flag here takes effect directly.
        	ErrorData errorData = (ErrorData) model.selectValue(null,
        																		"errorData");
                if( errorData != null ) errorData._sorted = false;
        }

        String columnSortValue = event.getParameter("value");
        String columnSortState = event.getParameter("state");
        // The "value" property holds the sort column index as text; it is separate from the
        // tableNavValue property used for paging.
        page.setProperty("value",columnSortValue);
        page.setProperty("state",columnSortState);

        return doLoad(bajaContext, page, event);
    }

    /**
     * Removes this page's cached error data and the session's cached target type list used by the
     * search control, so both are rebuilt on the next request.
     */
    private static void clearCache(BajaContext bajaContext, Page page)
    {
      CacheManager cacheManager =
        (CacheManager) ServiceUtil.getService(bajaContext,
         CacheManager.class.getName());
      String key = _getCacheName(page);
      HttpSession session = bajaContext.getServletRequest().getSession();
      // The key is computed from the current page properties, so callers must update "target" and
      // "type" before calling this method.
      cacheManager.resetCachedObject(session, key);
      // Clear the New Search Target Type list cache in the session
      cacheManager.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
    }

    /**
     * For example, page "monitoring/metricErrors" with target "h1" and type "host" gives
     * "monitoring/metricErrors$target=h1$type=host". If either value is missing or blank, the key
     * is just the page name, and all such views share one cache entry.
     */
    private static String _getCacheName(Page page)
    {
        // cache key should be unique for passing target 
        String key = page.getName();
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        if(type != null && type.trim().length() > 0 &&
           target != null && target.trim().length() > 0)
        {
          key = key + "$target=" + target;
          key = key + "$type=" + type;
        }
        return key;
    }

    /**
     * Render-time source of the whole table model. It takes ErrorData from the session cache or
     * queries it, then fills the model with the title, the search text, the selected type, the
     * column flags, the 25-row display block and the paging bounds. On an SQLException, it returns
     * only node "errNode" and the error text. Otherwise it sets node "okNode" and caches the data
     * again. The page must already carry any target, type, memberStatus, search and sort
     * properties set by the event handlers.
     */
    public static DataObject getMetricErrors(RenderingContext context, String srcID, String task)
    {
        DictionaryData model = new DictionaryData();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        ServletContext  servletContext  = (ServletContext) bajaContext.getService(ServletContext.class, null);

        Page page = BajaRenderingContext.getPage(context);

        // The target type choice is always offered, whether or not a target is fixed by the page
        // properties.
        model.put("showTargetTypesChoice", Boolean.TRUE);

        NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // the next block is to support a search box to search for target name
        // that may contain text
        String search = page.getProperty("search");

        // now determine if the member status is there
        String statusStr = page.getProperty("memberStatus");
        boolean memberStatus = false;
        // Only a case-insensitive "true" enables member mode; null or any other text queries the
        // target alone.
        if ("true".equalsIgnoreCase(statusStr))
        {
          memberStatus = true;
        }

        // determine if the target is supposed to be passed or not - in which case we
        // may have to query for all the targets in the repository along with the type
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        ErrorData errorData = null;
        Exception ex = null;

        boolean dataRefresh = false;

        CacheManager cacheManager =  (CacheManager) ServiceUtil.getService(bajaContext,
                    CacheManager.class.getName());
        String key = _getCacheName(page);
        HttpSession session = bajaContext.getServletRequest().getSession();
        DictionaryData cache = (DictionaryData)cacheManager.getCachedObject(session,key);
        // On a cache hit, search and type come from the cache only when the page has none, so
        // values just stored by doRefresh take precedence.
        if(cache != null)  // get from dataobject cache
        {
            errorData = (ErrorData)cache.selectValue(null,"errorData");
            if (search == null)
            {
              search = (String) cache.selectValue(null, "search");
            }
            if (type == null)
            {
              type = (String) cache.selectValue(null, "searchType");
            }
        }
        else // query the repository
        {
            // The search text is converted by SearchUtil into a database pattern; getActualData
            // then wraps that pattern in % signs for a LIKE match.
            String actionStr = SearchUtil.getDBSearchPattern(search);
            
            try
            {
            	// dataRefresh tells sortData that these rows came straight from the query, which
            	// is already ordered newest first, so only the default sort state is recorded.
            	dataRefresh = true;
            	errorData = getActualData(bajaContext, target,type, memberStatus, actionStr);
                if(cache == null){
                  cache = new DictionaryData();
                }
                // The new ErrorData is placed in a fresh cache entry here, but the entry is only
                // stored in the session at the end of the method, after the display data is built.
                cache.put("errorData",errorData);
            }
            catch (SQLException se)
            {
                 // The failure is kept and handled after the title and search are set, so the
                 // error page still shows a proper heading; nothing is cached.
                 ex = se;
                 if(m_log.isEnabledFor(Priority.ERROR))
                 m_log.error("Exception occurred for getMetricErrors : " + ex.toString() , ex);
            }
        }

        model.put("tableName", getTableName(request, page));
        // Both the table name and the page title depend only on whether the "target" property is
        // null.
        model.put("pageTitle", getPageTitle(request, page));

        // The model always holds a search string, with an empty string standing in when there is
        // none, so the search field renders either way.
        if (search != null)
        {
          model.put("search", search);
        }
        else
        {
          model.put("search", "");
        }

        if(ex != null) // exception of sql
        {
            // Returning here skips setCachedObject, so the next render tries the query again
            // instead of reusing a failed result.
            model.put("node", "errNode");
            model.put("errMsg", ex.toString());
            return model;
        }
        model.put("node", "okNode");

        // set up the column info of the actual data
        setupColumns(request, errorData);

        // handle sorting of data for back button and doSort action event
        if(!errorData._sorted)
        {
            // A fresh query sorts with dataRefresh true. A cached result sorts again only after
            // doSort has cleared _sorted, because sortData sets the flag when it sorts from the
            // page properties.
            sortData(bajaContext, page, errorData, dataRefresh);
        }

        // now prepare the display data and the navigation controls
        setupDisplayData(bajaContext, page, errorData);

        // keep the search and the selected type in the model and the cache
        if(search != null){
          // cache is non-null here: it was either found in the session or created after a
          // successful query, because the error path has already returned.
          model.put("search", search);
          cache.put("search",search);
        }

       // The type shown as selected in the type choice is either the page property or the value
       // saved in the cache.
       if(type != null){
          model.put("selectedTargetType", type);
          cache.put("searchType", type);
        }

        // getActualData sets this when the query returned more rows than the configured maximum;
        // the table then holds only the first maxRows rows.
        if( errorData._exceededMaxNumRows)
        {
          model.put("exceededMaxNumRows", Boolean.TRUE);
          model.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
        }


        // The booleans are stored as the strings "true" or "false" for the page to test.
        model.put("showTargetTypeColumn", errorData._showTargetTypeColumn+ "");
        model.put("showTargetNameColumn", errorData._showTargetNameColumn+ "");
        model.put("showErrorTypeColumn", errorData._showErrorTypeColumn+ "");
        
        GenDataObjectList displayData = errorData._displayData;
        GenDataObjectList actualData  = errorData._actualData;
        String blockSize = "";
        // The block size of 25 matches the 25-row chunk that setupDisplayData copies into
        // displayData.
        displayData.setBlockSize(25);
        if(displayData != null){
          model.put("row", displayData);
          model.put("column", displayData.getColumnData());
          // Paging controls appear only when there are more rows than one block. For example, with
          // 60 rows starting at index 25, the model gets blockSize "25", minValue "1", maxValue
          // "60" and value "26".
          if(actualData.getMax() > displayData.getBlockSize()){
            blockSize = displayData.getBlockSize() + "";
            model.put("blockSize", blockSize);
            model.put("minValue", "1");
            model.put("maxValue", actualData.getMax() + "");
            model.put("value", (actualData.getStart()+1) + "");
          }
        }

        // put this data back in cache
        cacheManager.setCachedObject(session, key, cache,5*60*1000);

        return model;
    }

    /**
     * Runs one of six queries chosen by the presence of a target, a type, a name search and member
     * mode. It copies at most maxRows result rows into a new ErrorData and sets its column
     * visibility flags and overflow flag. The connection, statement and result set are closed even
     * when the query throws; any SQLException reaches the caller.
     */
    private static ErrorData getActualData(BajaContext bajaContext, String target, String type,
                                           boolean memberStatus,
                                           String search) throws SQLException
    {
      ErrorData errorData = new ErrorData();
      HttpServletRequest request = bajaContext.getServletRequest();
      ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
      
      // If the target is not passed, the errors of all targets are queried,
      // optionally filtered by type and by a search on the target name.
      // If the target is passed and memberStatus is "true", the errors of the
      // target and of all its member targets are queried; otherwise only the
      // errors of the passed target are queried.

      boolean targetAvailable    = false;
      // A blank target counts as absent, so a query for all targets is run; hiding the name column
      // only applies when a single target is shown without its members.
      if(target != null && target.trim().length() > 0){
        targetAvailable =  true;
        if(!memberStatus){
          errorData._showTargetNameColumn = false; // dont show target name
        }
      }
      boolean typeAvailable      = false;
      // Type is only used on its own in the no-target queries; with a target, it is bound as the
      // target's type instead.
      if(type != null && type.trim().length() > 0){
        typeAvailable = true;
        if(!memberStatus){
          errorData._showTargetTypeColumn = false;
        }
      }


      // search on the target name
      boolean searchName = true;

      if(search != null)
      {
        search = search.trim();
      }
      // Whitespace-only search text is treated as no search, so it does not produce a LIKE "%%"
      // filter.
      if(search == null || search.trim().length() == 0)
      {
        searchName = false;
      }

      // maxRows caps how many rows are kept in memory, not how many the database returns.
      int maxRows = SearchUtil.getMaxNumRows(servletContext);
      int size = 0;

      // Now get the connection and query the target, type, metric and error
      // data depending on the target, type, search and memberStatus passed
      ConnectionService connSvc = (ConnectionService)ServiceUtil.getService(
              bajaContext, ConnectionService.class.getName());
      Connection jdbcConn = null;
      PreparedStatement stmt  = null;
      ResultSet rs = null;
      Exception ex = null;
      
      // The rows collected here become errorData._actualData only if the whole loop completes.
      GenDataObjectList  actualData = new GenDataObjectList(true);

      String target_name = null;
      String target_type = null; // type that is passed to the query
      String typeDisplayName = null;
      try
      {
        jdbcConn = connSvc.getConnection(bajaContext.getServletRequest());

        // Default query, used when no target, type or search is given. It has no bind variables.
        // Metric rows are matched to the target's type_meta_ver, a metric category_prop value of '
        // ' acts as a wildcard against the target's matching property, only rows with a non-null
        // error message and usage_type 0 are kept, and results are ordered newest first.
        String queryStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, tgt.timezone_region, met.metric_name, met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err,mgmt_metrics met,mgmt_targets tgt WHERE err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC";
        
        // Without a target, the filters are type only, name search only, or both; with neither,
        // the default query above stays in place.
        if(!targetAvailable)
        {
          if(typeAvailable && searchName)
          {
            // Binds the type at position 1 and the upper-cased search pattern at position 2; the
            // binding block below must keep this order.
            queryStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, tgt.timezone_region, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err,mgmt_metrics met,mgmt_targets tgt WHERE tgt.target_type = ? AND upper(tgt.target_name) like ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC";
          }
          else if(!typeAvailable && searchName)
          {
            queryStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, tgt.timezone_region, met.metric_name, met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err,mgmt_metrics met,mgmt_targets tgt WHERE upper(tgt.target_name) like ?  AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC";
          }
          else if(typeAvailable && !searchName)
          {
            queryStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, tgt.timezone_region, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err,mgmt_metrics met,mgmt_targets tgt WHERE tgt.target_type = ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC";
          }
        }
        else
        {
          if(memberStatus)
          {
            // Member mode. The inner query takes the target named by the first bind and typed by
            // the second, follows every mgmt_flat_target_assoc row with is_membership = 1 that has
            // it as source, and keeps both the source and the associated targets. DISTINCT removes
            // the duplicates that come from several association rows naming the same source.
            queryStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name,      tgt.timezone_region, met.metric_name, met.metric_label,      met.metric_label_nlsid, err.coll_name, err.collection_timestamp,      err.metric_error_message, err.metric_error_type  FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid,               t.type_display_name, t.timezone_region,               t.type_meta_ver, t.category_prop_1, t.category_prop_2,               t.category_prop_3, t.category_prop_4, t.category_prop_5          FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct         WHERE ct.target_name=? AND               ct.target_type=? AND               m.is_membership = 1 AND                m.source_target_guid = ct.target_guid AND               (t.target_guid = m.assoc_target_guid OR                t.target_guid = m.source_target_guid )       ) tgt, mgmt_current_metric_errors err, mgmt_metrics met  WHERE err.target_guid=tgt.target_guid AND        err.metric_guid=met.metric_guid AND        err.metric_error_message IS NOT NULL    AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC";
          }
          else
          {
            // Single-target query, bound with target name then target type, the same order as the
            // member query, so one binding branch serves both.
            queryStr = "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, tgt.timezone_region, met.metric_name,met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err,mgmt_metrics met,mgmt_targets tgt WHERE tgt.target_name = ? AND tgt.target_type = ? AND err.target_guid=tgt.target_guid AND err.metric_guid=met.metric_guid AND err.metric_error_message IS NOT NULL  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)ORDER BY err.collection_timestamp DESC";
          }
        }

        stmt = jdbcConn.prepareStatement(queryStr);
        // Bind positions must match the ? placeholders of the query chosen above; the default
        // query takes none, so no branch here sets anything for it.
        if(!targetAvailable)
        {
          if(typeAvailable && searchName)
          {
            stmt.setString(1, type);
            // For example, the pattern "ab" becomes "%AB%", which is compared with
            // upper(target_name), giving a case-insensitive match on any part of the name.
            String value = "%" + search + "%";
            stmt.setString(2, value.toUpperCase());
          }
          else if(!typeAvailable && searchName)
          {
            String value = "%" + search + "%";
            stmt.setString(1, value.toUpperCase());
          }
          else if(typeAvailable && !searchName)
          {
            stmt.setString(1, type);
          }
        }
        else
        {
          stmt.setString(1, target);
          stmt.setString(2, type);
        }
        rs = stmt.executeQuery();
        
        // Column positions are looked up once by name, so the loop does not depend on the order of
        // the SELECT list, which varies between the queries.
        int iCol_target_name = rs.findColumn("target_name");
        int iCol_target_type = rs.findColumn("target_type");
        int iCol_type_disp_name = rs.findColumn("type_display_name");
        int iCol_metric_name = rs.findColumn("metric_name");
        int iCol_metric_label = rs.findColumn("metric_label");
        int iCol_metric_label_nlsid = rs.findColumn("metric_label_nlsid");
        int iCol_collection_name = rs.findColumn("coll_name");
        int iCol_collection_ts = rs.findColumn("collection_timestamp");
        int iCol_em_collection_error = rs.findColumn("metric_error_message");
        int iCol_error_type = rs.findColumn("metric_error_type");

        // size grows only when a row exists. With maxRows 2 and three rows, the third next()
        // succeeds and size reaches 3, so the loop stops with the overflow flag set; with exactly
        // two rows, size stays 2.
        while (rs.next() && (++size <= maxRows))
        {
          DictionaryData row = new DictionaryData();
  
          target_name = rs.getString(iCol_target_name);
          target_type = rs.getString(iCol_target_type);
          typeDisplayName = rs.getString(iCol_type_disp_name);
          String metric_name = rs.getString(iCol_metric_name);
          String metric_label = rs.getString(iCol_metric_label);
          String metric_label_nlsid = rs.getString(iCol_metric_label_nlsid);
          String coll_name = rs.getString(iCol_collection_name);
          // A null collection name becomes a single space, so the later trim().length() checks get
          // an empty string instead of failing on null, and no collection suffix is added to the
          // label.
          if(coll_name == null) coll_name = " ";
          Timestamp tsColl = rs.getTimestamp(iCol_collection_ts);
          String emError = rs.getString(iCol_em_collection_error);
          String emErrorDisplay = emError;
          
          // A null message is stored as "" in "message" while "messageDisplay" stays null. For
          // example, a 40-character message is displayed as its first 25 characters followed by
          // "...". The length test uses the trimmed text, but the cut is made on the untrimmed
          // text.
          if (emError == null)
          {
            emError = "";
          }
          else if (emError.trim().length() > MESSAGE_TRUNC_LENGTH)
          {
            emErrorDisplay = emError.substring(0,MESSAGE_TRUNC_LENGTH) + "...";
          }
          else if (emError.trim().length() > 0)
          {
            emErrorDisplay = emError;
          }
          int errorType = rs.getInt(iCol_error_type);
  
          // Keys starting with "a" keep the raw query values for later lookups; "typeName" and
          // "metricName" are the sortable column values, which setupDisplayDataForSort may
          // overwrite with localized labels.
          row.put("targetName", target_name);
          row.put("atargetType", target_type);
          row.put("atypeDisplayName", typeDisplayName);
          row.put("typeName", typeDisplayName); //Column label, accessed by table column display behavior
          row.put("ametricLabel", metric_label);
          row.put("metricName", metric_label); //Column label, accessed by table column display behavior
          row.put("ametricName", metric_name);
          if(metric_label_nlsid != null) 
          {
        	  row.put("ametricLabelNLSId", metric_label_nlsid);
          }
          row.put("acollName", coll_name);
          row.put("timeStampDate", tsColl);
          row.put("message", emError);
          row.put("messageDisplay", emErrorDisplay);
          // The error type is kept twice: as a string for the errorType column comparator, and as
          // an Integer that setupDisplayData reads back.
          row.put("errorType", errorType + "");
          row.put("aerrorType", new Integer(errorType));

          // show the error type column once any error is not a collection failure
          if(errorType != 0)
          {
            errorData._showErrorTypeColumn = true;
          }

          actualData.addItem(row);
        }

        // If the query or loop throws, this assignment is skipped and the exception reaches
        // getMetricErrors.
        errorData._actualData = actualData;
      }
      finally
      {
        // Closing in finally releases the connection, statement and result set on both the success
        // and the exception path.
        JDBCUtil.close(jdbcConn, stmt, rs);
      }

      // The overflow flag is computed after cleanup, from the same counter used in the loop
      // condition.
      errorData._exceededMaxNumRows = size > maxRows;

      return errorData;
    }

    // 
    // Support putting column names using 
    // the actual data.
    // 
    private static void setupColumns(HttpServletRequest request, ErrorData errorData)
    {
        // Column order fixes the indexes used for sorting: 0 target, 1 type, 2 metric, 3
        // collection timestamp, 4 error type, 5 message. This is why sortData uses 3 as the
        // timestamp default.
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        ColumnInfo[] columns = new ColumnInfo[] {
          new ColumnInfo(rb.getString("TARGET"), new NamedStringComparator("targetName"), true),
          new ColumnInfo(TYPE_COLUMN, rb.getString("TYPE"), new NamedStringComparator(TYPE_COLUMN), true),
          new ColumnInfo(METRIC_COLUMN, rb.getString("METRIC"), new NamedStringComparator(METRIC_COLUMN), true),
          new ColumnInfo(rb.getString("COLLECTION_TIMESTAMP"), new TimestampComparator(), false),
          new ColumnInfo(rb.getString("ERROR_TYPE"), new NamedStringComparator("errorType"), true),
          new ColumnInfo(rb.getString("MESSAGE"), new NamedStringComparator("messageDisplay"), true)};

        errorData._actualData.setColumnInfo(columns);
    }

    // sort data
    private static void sortData(BajaContext bajaContext,
                                 Page page,
                                 ErrorData errorData,
                                 boolean dataRefresh)
    {
        // Sorts the full row list, not just the visible block, and records whether it did so in
        // errorData._sorted.
        GenDataObjectList actualData = errorData._actualData;
        // Fresh rows already arrive newest first from the query, so only the sort state on column
        // 3 is recorded. _sorted is left unchanged here, so a later render from the cache with
        // _sorted false sorts by the stored page properties.
        if (dataRefresh) {
            // Default sort state on the collection timestamp column
            actualData.setSortState(3, false);
            return;
        }
        if( errorData._sorted) return; // added to support page back etc.

        String columnSortValue = page.getProperty("value");
        String columnSortState = page.getProperty("state");

        if( columnSortValue != null)
        {
            // A non-numeric or missing column value gives -1 from _getSortColumn.
            int columnIndex = _getSortColumn(columnSortValue);
            String columnName = actualData.getColumnName(columnIndex);
            // Type and Metric values are swapped for their localized labels first, so the sort
            // order matches the text the user sees.
            if (columnName != null && (TYPE_COLUMN.equals(columnName) || METRIC_COLUMN.equals(columnName))) {
                setupDisplayDataForSort(bajaContext, page, actualData, columnName);
            }
            
            // Only the state "ascending" makes tdesc true. The state "ascending" passes false to
            // the two-argument sort, and any other non-blank state passes true.
            boolean tdesc = _getAscending(columnSortState);
            boolean descending = !tdesc;
            // store the sorted list into actualData list
            if(columnSortState != null && !"".equals(columnSortState.trim()))
            {
                actualData.sort(columnIndex,descending);
            }
            else
            {
                // A blank or missing state falls back to the single-argument sort of that column.
                actualData.sort(columnIndex);
            }
        }
        else
        {
            // With no column chosen, the list is sorted on the collection timestamp column with
            // false as the direction argument, the same pair that a fresh query records as its
            // sort state.
            actualData.sort(3, false); // default sort is on the collection timestamp column
        }
        // Setting the flag lets renders from the cache, such as after back navigation, skip
        // re-sorting until doSort clears it again.
        errorData._sorted = true; // don't sort again
    }

    /**
     * Replaces the values of the Type or Metric sort column with the localized
     * display values, so that the sort is based on the display value and not
     * on some type of category ID.
     */
    private static void setupDisplayDataForSort(BajaContext bajaContext,
                                                Page page,
                                                GenDataObjectList actualData,
                                                String columnName)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        // Caches labels per target type, or per type|metric|collection key, so each distinct label
        // is localized only once per call.
        HashMap hashMap = new HashMap();

        int start = 0;
        int maxValue = actualData.getMax();
        
        String targetType = null;
        String typeDisplayName = null;
        String metricName = null;
        String metricLabel = null;
        String metricLabelNLSId = null;
        String collName = null;

        boolean typeColumn = false;
        boolean metricColumn = false;
        
        if (TYPE_COLUMN.equals(columnName))
        {
            typeColumn = true;
        }
        else if (METRIC_COLUMN.equals(columnName))
        {
            metricColumn = true;
        }
        else
        {
            return;
        }
        
        DictionaryData actualRow = null;
        String key;

        // All rows from 0 to getMax are rewritten, not only the visible block, because the sort
        // that follows covers the whole list.
        for (int i=start; i < maxValue; i++)
        {
            actualRow = (DictionaryData)actualData.getActualItem(i);

            targetType = (String)actualRow.selectValue(null, "atargetType");
            
            if (typeColumn)
            {
                typeDisplayName = (String)hashMap.get(targetType);

                if (typeDisplayName == null)
                {
                    typeDisplayName = (String)actualRow.selectValue(null, "atypeDisplayName");

                    String localizedTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
                    // The localized type label wins; the query's type_display_name is used when no
                    // localization exists.
                    typeDisplayName = (localizedTypeDisplayName != null ? localizedTypeDisplayName: typeDisplayName );
                    hashMap.put(targetType, typeDisplayName);
                }
                
                actualRow.put("typeName", typeDisplayName);
            }
            else
            {
                metricName = (String)actualRow.selectValue(null, "ametricName");
                collName = (String)actualRow.selectValue(null, "acollName");

                // For example, target type "host", metric "Load" and collection " " give the key
                // "host|Load| ".
                key = targetType + "|" +  metricName + "|" + collName;
                metricLabel = (String)hashMap.get(key);

                if (metricLabel == null)
                {
                    metricLabel = (String)actualRow.selectValue(null, "ametricLabel");
                    metricLabelNLSId = (String)actualRow.selectValue(null, "ametricLabelNLSId");

                    metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSId);
                    if (metricLabel == null) {
                        metricLabel = metricName;
                    }

                    // For these four metric names with a non-blank collection name, the collection
                    // name is appended. For example, label "X" with collection "c1" becomes "X:
                    // c1", so rows of the same metric with different collections sort and display
                    // separately.
                    if ((metricName.equals("UDM") || metricName.equals("SQLUDM") ||
                         metricName.equals("SQLUDMNUM") || metricName.equals("SQLUDMSTR")) &&
                        (collName.trim().length() > 0))
                    {
                        metricLabel = metricLabel +": "+collName;
                    }
                    hashMap.put(key, metricLabel);
                }

                actualRow.put("metricName", metricLabel); //Column label, accessed by table column display behavior
            }
        }
    }
    
    // setup this into TABLE JSP friendly actual rows
    private static void setupDisplayData(BajaContext bajaContext, Page page, ErrorData errorData)
    {
    	  // Copies the requested block of _actualData into a new _displayData list of display
    	  // rows. Each display row gets localized type and metric labels, a formatted timestamp, a
    	  // target link when supported, a message detail link for long messages, and a text label
    	  // for the error type.
    	  ServletContext  servletContext  = (ServletContext) bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();


        // use the actual data and display a chunk of the data from the actual
        // data
        if( errorData._actualData == null) return;
        
        String inPageContext = null;

        String pageName = page.getName();

        // The detail links carry source=targetsTab only when this table is shown on that page.
        if(pageName.equals("target/targetMetricErrors")){
          inPageContext = "targetsTab"; // valid in the target context
        }

        // navigation context of the page
        Map context = ContextUtil.getContext(page);

        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ArrayMap  queryParams = new ArrayMap(1);
        queryParams.put("event", "doLoad");

        GenDataObjectList actualData  = errorData._actualData;
        GenDataObjectList displayData = new GenDataObjectList(true);

        // Pass the column info to displayData
        ColumnInfo[] ci = actualData.getColumnInfo();
        if(ci != null)
        {
          displayData.setColumnInfo(ci); // take the same columninfo
        }

        // keep the sort state of the actual data
        displayData.setSortState(actualData.getSortedColumnIndex(), actualData.isSortedColumnAscending());
        // The list is attached before it is filled, and getMetricErrors reads it from errorData
        // after this method returns.
        errorData._displayData = displayData;

        String oriVal;
        boolean printAll = false;
        int startPoint = 0;

        // now find out the oriVal of TABLE_NAVIGATION_VALUE
        oriVal = page.getProperty(TABLE_NAVIGATION_VALUE);
        // "all" shows every row. Otherwise the value is parsed as a 1-based start row; null or
        // non-numeric text makes parseInt throw, which gives 0.
        if (oriVal != null && oriVal.equals("all"))
        {
             printAll = true;
        }
        else
        {
          try
          {
            startPoint = Integer.parseInt(oriVal);
          }
          catch (NumberFormatException nfe)
          {
              // Number format Exception
            startPoint = 0;
          }
        }

        int maxValue = actualData.getMax();
        int start = 0;

        int size = 25;
        // size is the smaller of 25 and the row count, so a short list is shown whole.
        if (maxValue <= 25)
        {
            size = maxValue;
        }

        int prev = size;

        // With 60 rows: start 26 gives rows 25 to 49; start 51 gives rows 50 to 59; start 80 is
        // beyond the end, so the table falls back to rows 0 to 24.
        if (startPoint > 0)
        {
            if (startPoint > maxValue)
            {
                start = 0;
                actualData.setStart(0);
            }
            else
            {
                start = startPoint - 1;
                actualData.setStart(startPoint - 1);
            }

            if (maxValue >= start + 25)
            {
                prev = start + 25;
            }
            else
            {
                prev = maxValue;
            }
        }
        else
        {
            // With no start row, the first block is shown, or every row when "all" was requested.
            if (printAll)
            {
                displayData.setShowAll(printAll);
                prev = maxValue;
            }
        }

        DictionaryData actualRow = null;
        DictionaryData row = null;
        String target_name = null;
        String target_type = null;
        String typeDisplayName = null;
        String metric_name = null;
        String metric_label = null;
        String metric_label_nlsid = null;
        String coll_name = null;
        String emErrorString = "";
        String emErrorStringDisplay = "";
        Integer errorTypeInteger = null;
        Timestamp tsColl = null;

        // Base path of the message detail page; query parameters are added per row below.
        String destIStr = BajaUtil.getServletContextPath(bajaContext,
                Em2goUtil.getEm2goPathForLink("monitoring/metricErrorMessage"));
        String targetDest;
        
        for (int i = start; i < prev; i++)
        {
            actualRow = (DictionaryData)actualData.getActualItem(i);

            target_name = (String)actualRow.selectValue(null, "targetName");
            target_type = (String)actualRow.selectValue(null, "atargetType");
            typeDisplayName = (String)actualRow.selectValue(null, "atypeDisplayName");
            int errorType = 0;
            errorTypeInteger = (Integer) actualRow.selectValue(null, "aerrorType");
            if ( errorTypeInteger != null ) {
                errorType = (errorTypeInteger).intValue();
            }
            metric_name = (String)actualRow.selectValue(null, "ametricName");
            metric_label = (String)actualRow.selectValue(null, "ametricLabel");
            metric_label_nlsid = (String)actualRow.selectValue(null, "ametricLabelNLSId");
            coll_name = (String)actualRow.selectValue(null, "acollName");
            emErrorString = (String)actualRow.selectValue(null, "message");
            emErrorStringDisplay = (String)actualRow.selectValue(null, "messageDisplay");
            tsColl = (Timestamp)actualRow.selectValue(null, "timeStampDate");

            row = new DictionaryData();
            row.put("targetName", target_name);
            // Each visible row is localized again, so its type label does not depend on whether a
            // Type sort rewrote "typeName" earlier.
            String localizedTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, target_type);
            typeDisplayName = (localizedTypeDisplayName != null ? localizedTypeDisplayName: typeDisplayName );
            row.put("typeName", typeDisplayName); //Column label, accessed by table column display behavior

            // only show the sitemap if the target type is supported.
            if (Em2goUtil.isTargetTypeSitemapSupported(target_type)) {
               targetDest = TargetUtil.getTargetDest(servletContext, request, page, target_name, target_type, context);         
        	  row.put("targetDest", targetDest);
            }

            metric_label = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(), target_type, metric_label, metric_label_nlsid);

            if (metric_label == null) {
                metric_label = metric_name;
            }

            if ((metric_name.equals("UDM") || metric_name.equals("SQLUDM") ||
                 metric_name.equals("SQLUDMNUM") || metric_name.equals("SQLUDMSTR")) &&
                (coll_name.trim().length() > 0 ) ) {
              metric_label = metric_label +": "+coll_name;
            }
            row.put("metricName", metric_label); //Column label, accessed by table column display behavior
        	  row.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext, tsColl));
        	  row.put("timeStampDate", tsColl);
            // A detail link is added exactly when the display text was truncated, using the same
            // trimmed-length test as getActualData; "message" is never null, so trim() is safe
            // here.
            if (emErrorString.trim().length() > MESSAGE_TRUNC_LENGTH)
            {
              ArrayMap  messagePageQueryParams = new ArrayMap(1);
              messagePageQueryParams.put("target", target_name);
              messagePageQueryParams.put("type", target_type);
              messagePageQueryParams.put("metric", metric_name);
              messagePageQueryParams.put("collName", coll_name);
              if(inPageContext!=null)
              {
            	  messagePageQueryParams.put("source", inPageContext);
              }
              
              String messagePageUrl = PageUtil.getDestination(destIStr, messagePageQueryParams, null);
              row.put("messageDest", messagePageUrl);
            }
            row.put("message", emErrorString);
            row.put("messageDisplay", emErrorStringDisplay);

            // Error type 0 gets the collection failure label; every other value gets the
            // collection problem label.
            if (errorType == 0)
            {
              row.put("errorType", rb.getString("COLLECTION_FAILURE"));
            }
            else
            {
              row.put("errorType", rb.getString("COLLECTION_PROBLEM"));
            }

            displayData.addItem(row);
        } // for i
    }

    /**
     * Only a null target gives the all-errors name. An empty target property gives the per-target
     * name, even though _getCacheName and getActualData treat a blank target as absent.
     */
    private static String getTableName(HttpServletRequest request, Page page)
    {
        ResourceBundle rb;

        ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        String target = page.getProperty("target");

        if (target == null)
        {
            rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            return rb.getString("ALL_METRIC_ERRORS");
        }
        else
        {
            return srb.getString("METRIC_COLLECTION_ERRORS");
        }
    }

    /**
     * Chooses the same text as getTableName, then passes it to MntrUtil for title formatting.
     */
    private static String getPageTitle(HttpServletRequest request, Page page)
    {
        ResourceBundle rb;

        String target = page.getProperty("target");

        if (target == null)
        {
        	rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        	return MntrUtil.getFormattedPageTitle(request, rb.getString("ALL_METRIC_ERRORS"));
        }
        else
        {
          ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
          return MntrUtil.getFormattedPageTitle(request, srb.getString("METRIC_COLLECTION_ERRORS"));
        }
    }

    /**
     * For example, "3" gives 3, while "abc" or null gives -1, because parseInt throws
     * NumberFormatException for both.
     */
    private static int _getSortColumn(String value)
    {
        int col = -1;

        try {
           col=Integer.parseInt(value);
        } catch(NumberFormatException e) {};
      return col;
    }

    /**
     * Only the exact, case-sensitive string "ascending" gives true; null or "Ascending" gives
     * false.
     */
    private static boolean _getAscending(String value)
    {
        boolean tascending = false;

        if("ascending".equals(value))
          tascending = true;

        return tascending;
    }

//-----------------------------------------------
    // setup Help
    //-------------------------
    private static void setupHelp(BajaContext bajaContext, Page page)
    {
        // Pages other than monitoring/metricErrors get an empty help topic.
        String contextID = "";
        String pageName = page.getName();

        if (pageName.equals("monitoring/metricErrors"))
        {
            contextID = "alert_cs_all_metric_errors_page";
        }

        //now set the context
        Help.setHelpTopic(bajaContext, contextID);
    }
//-----end setup Help-----------------------

}
