/*
 * Serves the events table: page-event handlers for load, goto, refresh, sort and clear, plus data
 * providers that fetch one tab of target availability or metric alert rows from the repository.
 * Each session keeps one cache entry per tab, and a render shows a block of up to 25 rows.
 * getAlerts drives rendering: on a cache miss it calls getActualData, which takes a SQL text from
 * getAlertsTabQuery, fills in the clause from getSeverityCodeClause and reads the rows into an
 * AlertData; then setupColumns, sortData and setupDisplayData run in that order. The handlers only
 * change page properties or the cached AlertData (its sort flag and selection flags) and then
 * reload, so the next getAlerts call picks up the change. _getCacheName builds the cache key from
 * the page name and tab, and clearCache removes that entry to force a new query.
 */
package oracle.sysman.eml.event.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.event.AlertData;
import oracle.sysman.eml.event.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class will provide the data for Events page. It implements the logic
 * for view, refresh and sort events. It loads matching data from the repository
 * and sorts it as required.
 */
public class EventDataEm2go
 extends Object
 implements Constants, oracle.sysman.eml.pref.Constants
{
  /**
   * Shared logger; each debug call is guarded by isDebugEnabled, so the message strings are only
   * built when debug output is on.
   */
  private static final Category m_log = Category.getInstance(EventDataEm2go.class);

  /**
   * Page property key for the pager value: doGoto writes it from the request and setupDisplayData
   * reads it as either a 1-based start row or "all".
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  /**
   * Key of the type column in both the cached and the display rows; setupColumns registers it as
   * column 1, and sortData checks it by name to decide whether localized sort text must be written
   * first.
   */
  private static final String TYPE_COLUMN = "typeName";
  /**
   * Name of column 3, whose comparator reads the "msg" value; only setupDisplayDataForSort and
   * setupDisplayData write that value, never getActualData.
   */
  private static final String MESSAGE_COLUMN = "message";

  /**
   * Method that gets called when we enter the Page. Sets up the help topic
   * and returns a result for the same page.
   *
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("page: " + page.getName());

    EventResult result = null;

    //first process help for this page
    setupHelp(context, page);

    // The result keeps the current page, so every handler here that ends in doLoad shows the
    // events page again instead of navigating away.
    result = new EventResult(page);

    return result;
  }

  /**
   * Process a goto event coming from navigation.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    //save the value of the page navigation widget
    //so it can be used to reset the internal pointer
    String value = event.getParameter("value");
    // A missing value leaves the earlier navigation position in place, and setupDisplayData then
    // reuses the stored property.
    if (value != null)
    {
      page.setProperty(TABLE_NAVIGATION_VALUE, value);
    }

    //check to see if we need to apply any selections to the current
    //block of events
    String showSelection = event.getParameter("showSelection");
    // Only the literal "true", after trimming, applies selections. setSelections must run before
    // the reload, so that the checkboxes of the block just shown reach the cached rows before the
    // new block replaces the saved block bounds.
    if (showSelection != null && showSelection.trim().equals("true"))
    {
      setSelections(context, page);
    }

    // Goto runs no query of its own: the cached rows are reused and only the shown block changes.
    return doLoad(context, page, event);
  }

  /**
   * Data provider for the refresh control. It builds a link back to this page that carries the
   * page's properties plus an event parameter of "refresh", and it points the icon at
   * images/refresh.gif under the web application's context path.
   */
  public static DataObject getRefreshButtonData(
    RenderingContext rcontext,
    String        namespaceUri,
    String        localName)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rcontext);
    Page page = BajaRenderingContext.getPage(rcontext);
    DictionaryData result = new DictionaryData();
    // The page name is resolved against the servlet context path before PageUtil appends the page
    // properties and the event parameter.
    String pageName = BajaUtil.getServletContextPath(context, page.getName());
    Dictionary pageProp = page.getProperties();
    ArrayMap eventParams = new ArrayMap(1);
    HttpServletRequest request = (HttpServletRequest)context.getServletRequest();
    eventParams.put("event", "refresh");
    String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
    result.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);
    // The icon path is built from the request's context path; for example, a context of /em gives
    // /em/images/refresh.gif.
    result.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
    return result;
  }

  /**
   * process a refresh event.
   *
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;

    // Search text and type arrive with the refresh request. They are stored trimmed as the page
    // properties "search" and "type", which getAlerts reads as its filter. A blank type is stored
    // too, and getActualData treats a blank type as no type filter.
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

    // Removing the cached data is what makes the new filter take effect; otherwise getAlerts would
    // find the old AlertData and skip the query.
    clearCache(context, page);
    result = doLoad(context, page, event);

    return result;
  }

  /**
   * process a sort event. Get the sort column and state from the
   * property value send along with the request from table header.
   * Call to internal doLoad to render the data for new sort order.
   *
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    //get the cache manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    // This is the same key getAlerts uses, so it reaches the cached data of the current tab.
    String cacheName = _getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    //get our data from cache
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      // Clearing _sorted forces getAlerts to call sortData with the new column and state;
      // otherwise the cached list keeps its previous order, because sortData returns early for
      // sorted data.
      AlertData alertData = (AlertData)cacheData.selectValue(null,"alertData");
      if (alertData != null)
      {
        alertData._sorted = false;
      }
    }
    // The column index and direction are stored as the page properties "value" and "state";
    // sortData reads them back through _getSortColumn and _getAscending.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    // An absent state is stored as null, which sortData treats as a request for the list's
    // single-argument sort.
    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);

    return doLoad(context, page, event);
  } // doSort

  /**
   * Collect the severity guids of the currently selected events, either from
   * the cached data or from the submitted events table, store them in the
   * cache and redirect to the clear confirmation page.
   */
  public static EventResult clearAlert(BajaContext context, Page page, PageEvent event)
  {
    // Gathers the severity GUIDs of the selected rows and caches them under a key built from the
    // return URL. It then clears the tab's data cache and redirects to the clear confirmation
    // page. With nothing selected it stays on the current page.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest)context.getServletRequest();

    // Collects the severity GUID strings of the selected rows; this Vector is the object cached
    // for the confirmation page.
    Vector rows = new Vector();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();
    String cacheName = _getCacheName(page);

    page.getProperty("ctxType");
    page.getProperty("type");

    // Applying the request's checkbox state to the cached block first means the loop below also
    // sees selections made on the block being shown, not only those saved by earlier goto
    // requests.
    String showSelection = event.getParameter("showSelection");
    if (showSelection != null && showSelection.trim().equals("true"))
    {
      setSelections(context, page);
    }

    // With cached data, the selection is read from the msSelected flags on every cached row, so
    // rows selected on other blocks are included. Only rows whose flag is exactly "true" count.
    DataObject cacheData = (DataObject)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      AlertData alertData = (AlertData)cacheData.selectValue(null,"alertData");
      GenDataObjectList list = (GenDataObjectList)alertData._actualData;
      if (list != null)
      {
        // getMax is the row count of the full fetched list, and getActualItem indexes those
        // underlying rows, not the displayed block.
        for (int i = 0; i < list.getMax(); i++)
        {
          DictionaryData oneRow = (DictionaryData)list.getActualItem(i);
          String selected = (String)oneRow.selectValue(null, "msSelected");
          if (selected != null && selected.equals("true"))
          {
            // severityGuid is set only on rows that getActualData grouped for the privilege check.
            String severityGuid = (String)oneRow.selectValue(null, "severityGuid");
            rows.add(severityGuid);
          }
        }
      }
    }
    else
    {
      // Without cached data, the selection comes from the submitted eventTable form. Each selected
      // index i names the request parameter eventTable:severityGuid:i; for example, selected index
      // 2 reads eventTable:severityGuid:2.
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      if (indices != null)
      {
        for (int i = 0; i < indices.length; i++)
        {
          String severityGuid = event.getParameter("eventTable:severityGuid:"+indices[i]);
          rows.add(severityGuid);
        }
      }
    }

    // With nothing selected there is no confirmation step, and the same page is returned.
    if (rows.size() == 0)
      return new EventResult(page);

    //handle returning to appropriate URL from Confirmation page
    String returnUrl = URLUtil.getUixURL(context, page);

    // The confirmation page is built with this page's properties, including ctxType, so the tab
    // context travels with it.
    Page newPage = new Page("monitoring/alertClearConfirm", page.getProperties());
    // The return URL is also part of the cache key written below, so the confirmation page can
    // find the GUID list from its own page name and this URL. A lifetime of Long.MAX_VALUE keeps
    // the entry from timing out, unlike the five-minute data cache.
    newPage.setProperty("returnUrl", returnUrl);
    //needed for our links in Confirmation page
    newPage.setProperty("pageName", page.getName());

    //store the selected events for the Confirmation page
    cacheMgr.setCachedObject(session, "monitoring/alertClearConfirm" + returnUrl, rows, Long.MAX_VALUE);
    //since event alerts are changing here we need to re-pull data
    //and clear the cache.
    clearCache(context, page);

    // Because this is a redirect rather than a direct render, the browser ends up on the
    // confirmation page's own URL.
    return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
  }//clearAlert

  /**
   * Main data provider for the events table. It reads ctxType, type and search from the page
   * properties, then reuses the tab's cached AlertData or queries a new one. It fills the result
   * with the title and header text, an error or ok node, the rows and column data, the pager
   * values and the table destination. After a successful render the cache entry is stored again;
   * after a query error nothing is stored.
   */
  public static DataObject  getAlerts(RenderingContext rcontext,
                            String        namespaceUri,
                            String        localName)
  {
    DictionaryData result = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rcontext);
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest)context.getServletRequest();
    Page page = BajaRenderingContext.getPage(rcontext);
    ContextUtil.getContext(page);
    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    //filter settings are read from the page properties
    String ctxType = (String)page.getProperty("ctxType");
    String targetType = (String)page.getProperty("type");
    String searchName = (String)page.getProperty("search");
    String anchor = null;

    // A missing tab selects targetsDown, the same default that getAlertsTabQuery and setupHelp
    // apply.
    if (ctxType == null)
      ctxType = "targetsDown";

    if (m_log.isDebugEnabled())
    {
      m_log.debug("ctxType: " + ctxType);
      m_log.debug("targetType: " + targetType);
      m_log.debug("searchName: " + searchName);
    }

    // The target type choice is shown on every tab, whether or not a type filter is active.
    result.put("showTargetTypesChoice", Boolean.TRUE);

    //see if we already have the data for this page in cache
    AlertData alertData = null;
    Exception exception = null;

    boolean dataRefresh = false;
    CacheManager cacheManager = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = _getCacheName(page);
    HttpSession session = request.getSession();
    DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session, cacheName);
    // On a cache hit, the stored filter values fill in any missing page property. After a goto or
    // sort, which do not resend the search fields, the search box therefore still shows the filter
    // the data was queried with.
    if (cacheData != null)
    {
      alertData = (AlertData)cacheData.selectValue(null,"alertData");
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
      // The query runs only on a cache miss. SearchUtil first turns the raw search text into the
      // pattern that is bound to the LIKE placeholder.
      String searchString = SearchUtil.getDBSearchPattern(searchName);

      try
      {
        // dataRefresh tells sortData that the rows are already in the query's order, so no sort is
        // done on this pass.
        dataRefresh = true;
        alertData = getActualData(context, ctxType, targetType, searchString);
        if( cacheData == null)
          cacheData = new DictionaryData();
        cacheData.put("alertData", alertData);
      }
      catch (SQLException e)
      {
        // On failure the exception is kept, and the method returns the error node below before any
        // cache write, so the next render queries again.
        exception = e;
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("Error getting event data with ctxType: " + ctxType + " targetType: " + targetType + " searchName: " + searchName);
          m_log.error(e.getMessage(), e);
        }
      }
    }

    // Titles and header text are set before the error check, so the error view still shows which
    // tab failed.
    String pageHeader = getTableName(request, ctxType);
    result.put("tableName", pageHeader);
    result.put("title", MntrUtil.getFormattedPageTitle(request, pageHeader));

    String pageHeaderMsg = getAlertTabPageHeaderMsg(request, ctxType);
    result.put("headerMsg", pageHeaderMsg);

    // The search field always gets a value; an empty string stands in when no filter exists.
    if (searchName != null)
      result.put("search", searchName);
    else
      result.put("search", "");

    if (exception != null)
    {
      result.put("node", "errNode");
      // The error view shows the exception's toString text and returns without rows, pager values
      // or a table destination.
      result.put("errMsg", exception.toString());
      return result;
    }

    result.put("node", "okNode");

    // Column info is set again on every render because its headers are localized for the current
    // request. sortData looks column names up through it, and setupDisplayData copies it to the
    // display list.
    setupColumns(request, alertData);
    // Data from the cache that is already sorted keeps its order; a new load or a doSort request
    // leaves _sorted false, so sortData runs.
    if (!alertData._sorted)
    {
      sortData( context, page, alertData, dataRefresh);
    }
    // The display block is rebuilt on every render from the pager value and the cached rows.
    setupDisplayData(context, page, alertData, ctxType);

    // The filter is saved in the cache entry so that later renders without these page properties
    // can restore it, as in the cache-hit branch above.
    if (searchName != null)
    {
      result.put("search", searchName);
      cacheData.put("search", searchName);
    }
    if (targetType != null)
    {
      result.put("selectedTargetType", targetType);
      cacheData.put("searchType", targetType);
    }
    // getActualData sets this flag when the query returned more rows than the configured maximum;
    // the list then holds only the first maxRows rows.
    if(alertData._exceededMaxNumRows)
    {
      result.put("exceededMaxNumRows", Boolean.TRUE);
      result.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));
    }

    // Both flags are rendered as the strings "true" or "false".
    result.put("showTargetTypeColumn", alertData._showTargetTypeColumn+"");
    result.put("showSelection", alertData._showSelection+"");

    // _displayData holds only the current block. _actualData holds every fetched row and carries
    // the start row that setupDisplayData recorded.
    GenDataObjectList list = (GenDataObjectList)alertData._displayData;
    GenDataObjectList actualList = (GenDataObjectList)alertData._actualData;

    anchor = "";
    // The pager uses blocks of 25, the same block size that setupDisplayData fills.
    int blockSize = 25;
    list.setBlockSize(blockSize);

    if (list != null)
    {
      result.put("row", list);
      result.put("column", list.getColumnData());
      // The pager appears only when there are more rows than one block. For example, 40 rows with
      // a block of 25 give minValue 1, maxValue 40, and value start+1, which is 26 while the
      // second block is shown.
      if (actualList.getMax() > list.getBlockSize())
      {
        result.put("blockSize", ""+list.getBlockSize());
        result.put("minValue", "1");
        result.put("maxValue", ""+actualList.getMax());
        // getStart is 0-based, as set by setupDisplayData, so one is added for the pager's 1-based
        // value.
        result.put("value", ""+(actualList.getStart()+1));
        // The anchor is appended to the table destination so that pager navigation returns to the
        // top of the table.
        anchor = "#table_top";
        result.put("anchor", "table_top");
      }
    }
    // Create the table destination, this is the link to get the correct
    // behavior on the -refresh- of the table.  By specifying a page destination
    // on a table widget, it will trigger a navigation rather than a 'local refresh'.
    result.put("tableDestination",
         BajaUtil.getServletContextPath(context, PageUtil.getDestination(page))+anchor);
    //keep the data cached for five minutes
    cacheManager.setCachedObject(session, cacheName, cacheData, 300000L);
    return result;
  }

  /**
   * Retrieve the matching Alerts raw data.
   *
   */
  private static AlertData getActualData(BajaContext bajaContext, String ctxType, String targetType, String searchName)
   throws SQLException
  {
    // Runs the tab's query and turns each result row into a DictionaryData in a new list, stopping
    // after maxRows rows. For alert tabs it then asks the repository which of the grouped targets
    // the current user may operate on, and enables multi-select for their rows. SQLException
    // propagates to getAlerts, and the finally block closes the cursors, statements and connection
    // whether or not the query succeeded.
    AlertData alertData = new AlertData();
    alertData._ctxType = ctxType;

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    //targetType will change query a bit
    boolean showTargetType = targetType == null || targetType.trim().length() == 0;
    // A blank or missing type means all types, so the type column stays visible. A given type
    // filters the query, and the column is hidden because every row would show the same value. The
    // search flag likewise treats a blank pattern as no search.
    if (!showTargetType)
    {
      //do not show column with single value
      alertData._showTargetTypeColumn = false;
    }

    //searchName will change query a bit
    boolean isSearch = !(searchName == null || searchName.trim().length() == 0);

    // Upper limit on the rows read, taken from the servlet context through SearchUtil.
    int maxRows = SearchUtil.getMaxNumRows(servletContext);

    int numRecords=0;

    //get the connection service
    ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Connection conn = null;
    PreparedStatement statement = null;
    ResultSet result = null;

    ResultSet guidCur = null;
    // The list is created before the query runs, but it is attached to the AlertData only after
    // every row and the privilege check have succeeded.
    GenDataObjectList list = new GenDataObjectList(false);

    OracleCallableStatement stmt = null;

    try
    {

      //get a new connection.
      conn = connectionService.getConnection(request);

      //build our query based on selected event type
      String sql = getAlertsTabQuery(ctxType, targetType, isSearch);
      // {0} in the SQL is replaced by the severity clause. For example, the warning tab turns
      // "cs.severity_code {0}" into "cs.severity_code  = 20".
      String severityCodeClause = getSeverityCodeClause(ctxType);
      // The unreachable and blackedOut tabs read availability columns instead of metric severity
      // columns; this flag picks which set of column names is looked up below.
      boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
      sql = MessageFormat.format(sql, severityCodeClause);

      if(m_log.isDebugEnabled())
      {
        m_log.debug("SQL >>>> " + sql);
      }

      statement = conn.prepareStatement(sql);

      // Bind positions follow the placeholder order in getAlertsTabQuery: type first, then the
      // name pattern. With only a search, the pattern goes to position 1.
      int currentIndex = 1;

      //set targetType if provided
      if (!showTargetType)
      {
        // This binds only when the chosen SQL text contains the type placeholder, which is the
        // case exactly when the type is not blank.
        statement.setString(currentIndex, targetType);
        currentIndex++;
      }
      //set search if provided
      if (isSearch)
      {
        statement.setString(currentIndex, searchName);
      }

      //execute to get cursor
      result = statement.executeQuery();

      String metricName="";
      String metricColumn="";
      String keyValue="";
      String severityGuid="";
      String message="";
      String messageNLSId=null;
      String messageParams=null;
      // Both indexes stay 0 unless the tab is an alert tab; a statefullIndex above 0 later turns
      // on the privilege grouping.
      int tgtGuidIndex=0;
      int statefullIndex=0;
      HashMap tgtGuids = new HashMap();

      //hold proper column index here
      int targetIndex;
      int typeIndex;
      int typeDNameIndex;
      int currentStatusIndex;
      int timeStampDateIndex;

      int metricIndex;
      int columnIndex;
      int keyIndex;
      int sevCodeIndex;
      int sguidIndex;
      int msgIndex;
      int msgNLSIdIndex;
      int msgParamsIndex;

      // Columns are resolved by name once per query, so each SQL text in getAlertsTabQuery must
      // return every name looked up on its branch; findColumn throws SQLException for a missing
      // one.
      if (alertDataFromAvailTable)
      {
        targetIndex = result.findColumn("target_name");
        typeIndex= result.findColumn("target_type");
        typeDNameIndex= result.findColumn("type_display_name");
        currentStatusIndex=result.findColumn("current_status");
        timeStampDateIndex=result.findColumn("collection_timestamp");

        //These will not be used for getting Availability info
        metricIndex = 0;
        columnIndex = 0;
        keyIndex = 0;
        sevCodeIndex = 0;
        sguidIndex = 0;
        msgIndex = 0;
        msgNLSIdIndex = 0;
        msgParamsIndex = 0;
      }
      else
      {
        targetIndex = result.findColumn("target_name");
        typeIndex= result.findColumn("target_type");
        typeDNameIndex= result.findColumn("type_display_name");

        metricIndex = result.findColumn("metric_name");
        columnIndex = result.findColumn("metric_column");
        keyIndex = result.findColumn("key_value");
        sevCodeIndex = result.findColumn("severity_code");
        sguidIndex = result.findColumn("severity_guid");
        msgIndex = result.findColumn("message");
        msgNLSIdIndex = result.findColumn("message_nlsid");
        msgParamsIndex = result.findColumn("message_params");
        timeStampDateIndex = result.findColumn("collection_timestamp");

        // Only the alert-tab queries select target_guid and statefull, so these lookups are
        // limited to those three tabs.
        if (ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts"))
        {
          tgtGuidIndex = result.findColumn("target_guid");
          statefullIndex = result.findColumn("statefull");
        }

        //Not used for Alerts tab
        currentStatusIndex=0;
      }

      String targetName = null;
      String targetIntType = null;
      String targetTypeDName = null;
      while (result.next())
      {
        // numRecords is incremented before the test. With maxRows 3, the fourth row makes it 4,
        // stops the loop without adding that row, and later sets _exceededMaxNumRows.
        if (++numRecords > maxRows)
          break;

        // Each row is a separate DictionaryData; these row objects are what later steps update in
        // place (sort text, selection flags).
        DictionaryData oneRow = new DictionaryData();

        targetName = result.getString(targetIndex);
        targetIntType = result.getString(typeIndex);
        targetTypeDName = result.getString(typeDNameIndex);

        oneRow.put("targetType", targetIntType);
        oneRow.put("targetName", targetName);
        oneRow.put("typeDisplayName", targetTypeDName);
        // typeName starts as the repository display name; setupDisplayDataForSort replaces it with
        // the localized label when a type sort is requested.
        oneRow.put(TYPE_COLUMN, targetTypeDName);

        if (alertDataFromAvailTable)
        {
          // getInt returns 0 for a NULL status, and getTargetStatusMessage maps any code it does
          // not list to MESSAGE_NOT_DEFINED.
          int currentStatus = result.getInt(currentStatusIndex);
          oneRow.put("currentStatus", new Integer(currentStatus));
        }
        else
        {
          metricName = result.getString(metricIndex);
          metricColumn = result.getString(columnIndex);
          keyValue = result.getString(keyIndex);
          // A null key value or severity GUID becomes an empty string, so later map lookups and
          // link parameters get a value.
          if (keyValue == null)
            keyValue = "";
          severityGuid = result.getString(sguidIndex);
          if (severityGuid == null)
            severityGuid = "";
          // The message text, NLS id and parameters are kept separately so that TargetMetricUtil
          // can build the localized text later for the requesting user's locale.
          message = result.getString(msgIndex);
          messageNLSId = result.getString(msgNLSIdIndex);
          messageParams = result.getString(msgParamsIndex);
          int sevCode = result.getInt(sevCodeIndex);

          // getInt yields 0 for SQL NULL, so such rows are stored with code 15 instead.
          if (sevCode == 0) //null sev code
            sevCode = 15;

          oneRow.put("metricName", metricName);
          oneRow.put("metricColumn", metricColumn);
          oneRow.put("keyValue", keyValue);
          //the unlocalized message; the displayed text is built later
          oneRow.put("message", message);
          if (messageNLSId != null)
            oneRow.put("messageNLSId", messageNLSId);
          if (messageParams != null)
            oneRow.put("messageParams", messageParams);
          oneRow.put("sevCode", new Integer(sevCode));
          // Only alert tabs set statefullIndex. Rows with statefull 0 and code 20 or 25 are the
          // multi-select candidates, and they are also the only rows that get a severityGuid.
          if(statefullIndex > 0)
          {
            int statefull = result.getInt(statefullIndex);
            if ( statefull == 0 && (sevCode == 20 || sevCode == 25))
            {
              //group the rows by target guid so the privilege check
              //below can enable their selection
              String tgtGuid =  (String)result.getString(tgtGuidIndex);
              // Rows are grouped under their target GUID, so that one privilege answer per target
              // can be applied to all of that target's rows.
              Vector rows = (Vector)tgtGuids.get(tgtGuid);
              if (rows == null)
              {
                rows = new Vector();
                tgtGuids.put(tgtGuid, rows);
              }
              rows.add(oneRow);
              oneRow.put("severityGuid", severityGuid);
            }
          }
        }

        // The availability and targetsDown queries alias start_collection_timestamp as
        // collection_timestamp, so one index works for every column set.
        Timestamp timeStampDate = result.getTimestamp(timeStampDateIndex);
        oneRow.put("timeStampDate", timeStampDate);
        list.addItem(oneRow);
      }

      //see if we have anything to make DISABLED/ENABLED for multi-select
      if (!tgtGuids.isEmpty())
      {
        //build a RAW returnArray
        Set keySet = tgtGuids.keySet();
        // Each distinct target GUID string becomes one RAW element of the array passed to
        // mgmt_user.has_priv.
        RAW[] keys = new RAW[keySet.size()];
        Iterator it = keySet.iterator();
        int i = 0;
        while(it.hasNext())
        {
          keys[i] = new RAW(StringUtil.asciiStringToByteArray((String)it.next()));
          i++;
        }

        // The descriptor binds the Java array to the repository's MGMT_USER_GUID_ARRAY collection
        // type on this same connection, which must still be open.
        ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
        ARRAY guidArray = new ARRAY(guidDesc, conn, keys);

        String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?); end; ";
        // The call's first parameter is the returned cursor and the second is the GUID array; each
        // cursor row is read as one target GUID string.
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();
        //cursor out parameter
        stmt.registerOutParameter(1, -10);
        stmt.setArray(2, guidArray);
        // Both the privilege call and the row query run on the same connection, before the finally
        // block releases it.
        stmt.execute();
        guidCur = stmt.getCursor(1);
        int count = 0;
        // Each returned GUID removes its group from the map, so a GUID that repeats finds nothing
        // the second time. Rows whose target is never returned keep no flag at all.
        while (guidCur != null && guidCur.next())
        {
          String guid = guidCur.getString(1);
          Vector rows = (Vector)tgtGuids.remove(guid);
          if( rows != null)
          {
            for( int j = 0; j < rows.size(); j++)
            {
              DictionaryData oneRow = (DictionaryData)rows.elementAt(j);
              // The flag is written into the cached row object, so it reaches setupDisplayData's
              // msDisabled on every later render.
              oneRow.put("multiSelectDisabled", "false");
            }
          }
          count++;
        }

        // Any returned GUID turns on the selection column for the whole table; with none returned,
        // the column stays off.
        if (count > 0)
          alertData._showSelection = true;
      }

      //we are good return our big object
      alertData._actualData = list;

    }
    finally
    {
      // The closes run in the finally block, so a failure in the query, the privilege call or the
      // row reading still releases the cursor, both statements and the connection.
      JDBCUtil.close(guidCur);
      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(conn, statement, result);
    }

    // This line is reached only when no exception was thrown; numRecords is maxRows + 1 exactly
    // when the loop stopped early.
    alertData._exceededMaxNumRows = numRecords > maxRows;

    return alertData;
  }//getActualData

  /**
   * Defines the four sortable columns in order: target (0), type (1), timestamp (2) and message
   * (3). Index 2 is what sortData uses for newest-first order, and the message column sorts on the
   * "msg" value rather than the raw message. The timestamp header depends on the tab; for example,
   * targetsDown gets DOWN_SINCE.
   */
  private static void setupColumns(HttpServletRequest request, AlertData alertData)
  {
    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String ctxType = alertData._ctxType;
    ColumnInfo[] columnInfo = new ColumnInfo[4];
    columnInfo[0] = new ColumnInfo(  msgs.getString("TARGET"),
                                     new TargetNameComparator(),
                                     true);
    columnInfo[1] = new ColumnInfo(TYPE_COLUMN,
                                     msgs.getString("TYPE"),
                                     new TargetTypeComparator(),
                                     true);
    String timestampColumnHeader = getTimestampColumnHeader(request, ctxType);
    columnInfo[2] = new ColumnInfo( timestampColumnHeader,
                                    new TimestampComparator("timeStampDate"),
                                    false);
    columnInfo[3] = new ColumnInfo(MESSAGE_COLUMN,
                                    msgs.getString("MESSAGE"),
                                    new NamedStringComparator(
                                    "msg"),
                                    true);

    alertData._actualData.setColumnInfo(columnInfo);
  }

  /**
   * Orders the full cached list according to the sort page properties. A fresh load only records a
   * descending timestamp sort state, because the SQL already orders by collection_timestamp DESC,
   * and it returns without setting _sorted. The next render from the cache therefore sorts again,
   * using the page properties or the timestamp. Sorting by type or message first writes the
   * localized values that the comparators read.
   */
  private static void sortData(BajaContext bajaContext, Page page, AlertData alertData, boolean dataRefresh)
  {
    GenDataObjectList list = (GenDataObjectList)alertData._actualData;
    String ctxType = alertData._ctxType;

    //we just loaded this data
    if (dataRefresh)
    {
      // This only records the state for the table header; the rows are not reordered.
      list.setSortState(2, false);
      return;
    }

    // Have we already sorted this data already?
    if (alertData._sorted)
    {
      return;
    }

    //get the column and direction
    String sortValue = (String)page.getProperty("value");
    String sortState = (String)page.getProperty("state");

    // Without a stored column, the list is sorted by timestamp with the newest first, the same
    // order the query produced.
    if (sortValue != null)
    {
      int columnIndex = _getSortColumn(sortValue);
      String colName = list.getColumnName(columnIndex);
      // The type and message columns compare localized text that the raw rows lack, so that text
      // must be written into every row before sorting.
      if (colName != null && (TYPE_COLUMN.equals(colName) || MESSAGE_COLUMN.equals(colName)) )
      {
        setupDisplayDataForSort(bajaContext, page, list, ctxType, colName);
      }

      // The list sort receives the inverse of _getAscending: a state of "ascending" passes false,
      // and any other non-empty state passes true. An empty or missing state uses the list's
      // single-argument sort.
      boolean ascending = !_getAscending(sortState);
      if (sortState == null || "".equals(sortState.trim()))
      {
        list.sort(columnIndex);
      }
      else
      {
        list.sort(columnIndex, ascending);
      }
    }
    else
    {
      //sort by timestamp with latest one first
      list.sort(2, false);
    }

    //flag this has been sorted
    alertData._sorted = true;
  }//sortData

  /**
   * Writes into every row of the full list the value that the type or message comparator compares.
   * For a type sort that is the localized type label under typeName; for a message sort it is the
   * final display message under msg, built as setupDisplayData builds it so the sort order matches
   * what is shown. Any other column name returns without changes.
   */
  private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList, String ctxType, String columnName)
  {
    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);

    boolean isAlertsTab =
      //this is metric alerts tab but is not the availability tab
      (ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts")) ;


    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String notDefined=msgs.getString("MESSAGE_NOT_DEFINED");

    // Holds the label per target type, so each type is localized once per call even when many rows
    // share it.
    HashMap labels = new HashMap();
    int counterStart=0;
    int counterEnd=actualDataList.getMax();

    String targetName = null;
    String targetType = null;
    String typeDisplayName = null;

    String message = "";
    String messageNLSId = null;
    String messageParams = null;

    Integer currentStatusObj = null;

    //check if we must sort by type or message
    boolean sortByType = false;
    boolean sortByMessage = false;
    if (TYPE_COLUMN.equals(columnName))
      sortByType = true;
    else if (MESSAGE_COLUMN.equals(columnName))
      sortByMessage = true;
    else
      return;

    DictionaryData dataRow = null;

    //fill in the values the sort column compares on for every row
    for (int k= counterStart; k < counterEnd; k++)
    {
      // The loop covers every fetched row, not only the current block, because sorting reorders
      // the whole list.
      dataRow = (DictionaryData)actualDataList.getActualItem(k);

      if (sortByType)
      {
        targetType = (String)dataRow.selectValue(null, "targetType");
        typeDisplayName = (String)labels.get(targetType);
        if (typeDisplayName == null)
        {
          // The repository display name is used when TargetMetricUtil has no localized label for
          // the type.
          typeDisplayName = (String)dataRow.selectValue(null, "typeDisplayName");
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
          typeDisplayName = (localizedType != null ? localizedType : typeDisplayName);
          labels.put(targetType, typeDisplayName);
        }
        dataRow.put(TYPE_COLUMN, typeDisplayName);
      }
      else
      {
        //Either Availability table or Alert table
        if (alertDataFromAvailTable)
        {
          targetName=(String)dataRow.selectValue(null,"targetName");
          int currentStatus = 0;
          currentStatusObj=(Integer)dataRow.selectValue(null,"currentStatus");
          if (currentStatusObj != null)
            currentStatus = currentStatusObj.intValue();
          message = getTargetStatusMessage(request, targetName, currentStatus);
        }
        else
        {
          targetType = (String)dataRow.selectValue(null, "targetType");

          messageNLSId = (String)dataRow.selectValue(null, "messageNLSId");
          messageParams = (String)dataRow.selectValue(null, "messageParams");
          message = (String)dataRow.selectValue(null, "message");

          // The stored message, NLS id and parameters are combined into the localized text;
          // availability rows instead get a fixed status message from the branch above.
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);
          // Alert-tab messages longer than 90 characters are cut to 90 plus "...". For example, a
          // 120-character message becomes 93 characters, matching what setupDisplayData shows.
          if (message != null && (message.length() > 90) && isAlertsTab)
          {
            message = message.substring(0, 90) + "...";
          }
        }
        // An empty or missing message, including the single space that getTargetStatusMessage
        // returns for a null target name, becomes the MESSAGE_NOT_DEFINED text.
        if (message == null || message.trim().length() == 0)
          message = notDefined;

        dataRow.put("msg", message);
      }
    }
  }//setupDisplayDataForSort

  /**
   * Builds _displayData, a new list that holds display rows for only the current block of the
   * sorted full list and has the same column info and sort state. Each display row carries the
   * localized type and message, a link to the target home page, a link to the availability or
   * metric details page, the formatted timestamp and the selection flags. The block bounds are
   * saved in AlertData so that setSelections can map submitted checkbox indices back to full-list
   * rows.
   */
  private static void setupDisplayData(BajaContext bajaContext, Page page, AlertData alertData, String ctxType)
  {
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();

    // With no fetched list, the method returns before touching _displayData.
    if (alertData._actualData == null)
      return;

    //availability rows get a status message instead of a severity message
    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);
    //See if the current page is showing Availability data
    boolean isAvailAlertTab = getIsAvailTab(ctxType);
    //this is metric alerts tab but is not the availability tab
    boolean isAlertsTab = ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts") ;


    // The rows come from the full list, which sortData has already reordered, so blocks follow the
    // current sort.
    GenDataObjectList actualDataList = (GenDataObjectList)alertData._actualData;

    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String notDefined=msgs.getString("MESSAGE_NOT_DEFINED");

    // The URL generators are fetched once per call and reused for every row.
    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator metricDetailsURLG = im.getPageURLGenerator("METRIC_DETAILS");
    URLGenerator targetAvailHomeURLG = im.getPageURLGenerator("AVAILABILITY");
    URLGenerator targetHomeURLG = null;
    // msgEventMap is cleared for each row. targetHomeMap is not, but each row overwrites both of
    // its keys.
    HashMap msgEventMap = new HashMap();
    HashMap targetHomeMap = new HashMap();

    GenDataObjectList displayList = new GenDataObjectList(true);
    //carry over the column names and info
    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if (columnInfo != null)
    {
      displayList.setColumnInfo(columnInfo);
    }

    //carry over the sort state
    displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList.isSortedColumnAscending());
    // The new list is installed before it is filled, so getAlerts reads this list even when the
    // block ends up empty.
    alertData._displayData = displayList;

    // The navigation value is either a 1-based start row or 'all'.
    String value = (String)page.getProperty(TABLE_NAVIGATION_VALUE);
    // start stays 0 (first block) unless the value parses to a positive number.
    int start = 0;
    boolean showAll = false;
    if (value != null && value.equals("all"))
    {
      showAll = true;
    }
    else
    {
      // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
      // a missing value also means the first block.
      try
      {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException ex)
      {      // it can't be parsed so just leave it at default;
        start = 0;
      }
    }
    int listMaxSize = actualDataList.getMax();
    //prepare to show the data for proper current page
    int counterStart=0;
    // The default block is the first 25 rows, or all rows if there are fewer.
    int counterEnd=(listMaxSize > 25) ? 25 : listMaxSize;

    //see if we need to go to some specific page
    if(start > 0)
    {
      // Worked example with 60 rows: value 26 gives counterStart 25 and counterEnd 50; value 51
      // gives 50 and 60; value 70 is past the end and falls back to rows 0 to 25.
      if (start > listMaxSize)
      {
        //outside of bounds
        counterStart = 0;
        // setStart on the full list is what getAlerts reads back for the pager's current value.
        actualDataList.setStart(0);
      }
      else
      {
        counterStart = start-1;
        actualDataList.setStart(start-1);
      }

      // The end is clamped to the list size, so a short last block ends at the last row.
      if(listMaxSize >= counterStart+25)
      {
        counterEnd = counterStart+25;
      }
      else
      {
        counterEnd = listMaxSize;
      }
    }
    else if(showAll)
    {
      // Show all lists every row from 0 in one block, while the pager range still comes from the
      // full list.
      displayList.setShowAll(true);
      counterEnd=listMaxSize;
    }

    //save off our current start & end rows so we know the row we are working
    //with in relation to current view of table.
    alertData._currentStart = counterStart;
    // setSelections reads these bounds on the next request, so they must describe the block that
    // was actually rendered.
    alertData._currentEnd = counterEnd;

    DictionaryData oneRow = null;
    DictionaryData dataRow = null;

    String targetName = null;
    String targetType = null;
    String typeDisplayName = null;
    String metricName = null;
    String metricColumn = null;
    String keyValue = "";
    String severityGuid = "";

    String message = "";
    String messageNLSId = null;
    String messageParams = null;

    Integer currentStatusObj = null;
    Integer sevCodeObj = null;
    Timestamp timeStampDate = null;
    String multiSelectDisabled = null;
    String rowSelected = null;

    // Display rows are new objects, so the cached rows keep their raw fields; only the display
    // list gets links and formatted text.
    for (int k= counterStart; k < counterEnd; k++)
    {
      dataRow = (DictionaryData)actualDataList.getActualItem(k);

      targetName=(String)dataRow.selectValue(null,"targetName");
      targetType=(String)dataRow.selectValue(null,"targetType");
      typeDisplayName=(String)dataRow.selectValue(null,"typeDisplayName");

      int currentStatus = 0;
      currentStatusObj=(Integer)dataRow.selectValue(null,"currentStatus");
      if (currentStatusObj != null)
        currentStatus = currentStatusObj.intValue();

      int sevCode = 0;
      sevCodeObj=(Integer)dataRow.selectValue(null,"sevCode");
      if (sevCodeObj != null)
        sevCode = sevCodeObj.intValue();

      metricName=(String)dataRow.selectValue(null,"metricName");
      metricColumn=(String)dataRow.selectValue(null,"metricColumn");
      keyValue=(String)dataRow.selectValue(null,"keyValue");
      message=(String)dataRow.selectValue(null,"message");
      messageNLSId=(String)dataRow.selectValue(null,"messageNLSId");
      messageParams=(String)dataRow.selectValue(null,"messageParams");
      timeStampDate=(Timestamp)dataRow.selectValue(null,"timeStampDate");
      multiSelectDisabled=(String)dataRow.selectValue(null, "multiSelectDisabled");
      severityGuid=(String)dataRow.selectValue(null, "severityGuid");
      // The selection state lives on the cached row, where setSelections and clearAlert read and
      // write it.
      rowSelected= (String) dataRow.selectValue(null, "msSelected");
      //rows without a stored selection are unselected
      if (rowSelected == null)
        rowSelected = "false";

      oneRow = new DictionaryData();
      oneRow.put("targetName", targetName);//key to go to target home page
      oneRow.put("targetType", targetType);//lookup key for other stuff

      // Localization happens here for each displayed row, independent of any labels written for
      // sorting.
      String localizedType=TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
      typeDisplayName=(localizedType != null ? localizedType : typeDisplayName);
      oneRow.put(TYPE_COLUMN, typeDisplayName);

      targetHomeMap.put("target", targetName);
      targetHomeMap.put("type", targetType);

      // A target home link is added only for types that Em2goUtil reports as supported; other rows
      // have no targetDestination.
      if (Em2goUtil.isTargetTypeSitemapSupported(targetType))
        oneRow.put("targetDestination",IntegrationManager.getTargetHomepageURL(servletContext,request,targetType,targetHomeMap));

      if (alertDataFromAvailTable)
      {
        message = getTargetStatusMessage(request, targetName, currentStatus);
      }
      else //use message;
      {
        // The same localization and 90-character cut as in setupDisplayDataForSort, so the
        // displayed text equals the sorted text.
        message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams);
        if(message != null && (message.length() > 90) && isAlertsTab)
            message = message.substring(0, 90) + "...";
      }

      // A blank result, such as the single space for a null target name, is replaced by
      // MESSAGE_NOT_DEFINED.
      if (message == null || (message.trim().length() == 0))
        message = notDefined;

      oneRow.put("msg", message);

      if(severityGuid != null)
        oneRow.put("severityGuid", severityGuid);
      // The map is cleared for each row so that metric keys from an earlier row never leak into an
      // availability link.
      msgEventMap.clear();
      msgEventMap.put("target", targetName);
      msgEventMap.put("type", targetType);
      msgEventMap.put("pageType","byDay");
      String destPage=null;
      // targetsDown counts as an availability tab for its link but not for its message. Its rows
      // come from the severity subquery, so they use severity messages while linking to the
      // availability page.
      if(isAvailAlertTab)
      {
        String destPage_ = targetAvailHomeURLG.getURL(servletContext,request,msgEventMap);
        destPage = Em2goUtil.getEm2goPathForLink(destPage_);
      }
      else
      {
        // Metric links identify the alert by metric, metric column and key value, which are passed
        // with the target and type to the METRIC_DETAILS generator.
        msgEventMap.put("metric", metricName);
        msgEventMap.put("metricColumn",metricColumn);
        if(keyValue!=null)
          msgEventMap.put("keyValue",keyValue);
        String destPage_ = metricDetailsURLG.getURL(servletContext,request,msgEventMap);
        destPage = Em2goUtil.getEm2goPathForLink(destPage_);
      }
      oneRow.put("msgDstn", destPage);
      // The raw Timestamp stays under the key that the timestamp comparator reads, next to the
      // formatted text.
      oneRow.put("timeStamp", NLSUtil.getFormattedDate(bajaContext, timeStampDate));
      oneRow.put("timeStampDate", timeStampDate);
      oneRow.put("msSelected", rowSelected);
      // msDisabled is written only for rows that the privilege check enabled, with the value
      // "false".
      if (multiSelectDisabled != null)
      {
        oneRow.put("msDisabled", multiSelectDisabled);
      }
      displayList.addItem(oneRow);
    }
  }//setupDisplayData

  /**
   * Same method used in clearAlert to clear current cached values for
   * events page and the cached target type list. This is done so that with
   * following post these tables get refreshed with latest data from db.
   */
  private static void clearCache(BajaContext context, Page page)
  {
    // Both entries are reset rather than overwritten, so the next getAlerts call finds no entry
    // and queries again.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = _getCacheName(page);

    // This clears the same session and key that getAlerts reads, because the key comes from the
    // same page and ctxType.
    HttpSession session = context.getServletRequest().getSession();
    //clear our data
    cacheMgr.resetCachedObject(session, cacheName);
    //clear the cached target type list
    cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
  }

  /**
   * Build the query for the given event type. The target type and search
   * name add bind parameters, in that order. The severity code clause is
   * filled in later through MessageFormat, so single quotes are doubled.
   */
  private static String getAlertsTabQuery(String ctxType, String targetType, boolean isSearch)
  {
    // Returns one of sixteen SQL texts: four variants each for targetsDown, for unreachable and
    // blackedOut, for the three alert tabs, and for a fallback branch. A variant is chosen by
    // whether a search and a type filter are present. A blank type counts as absent, matching
    // getActualData's bind logic, so the placeholders and the binds agree. Every text orders by
    // collection_timestamp DESC.
    String sql ="";
    //targetType will change query a bit
    boolean targetTypeAvailable = targetType != null && targetType.trim().length() > 0;

    //default tab is targets down
    if (ctxType == null)
    {
      ctxType = "targetsDown";
    }

    // Null is treated as targetsDown; any other unrecognized value reaches the final branch, whose
    // texts are the same as the targetsDown ones.
    if (ctxType.equals("targetsDown"))
    {
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          // Availability rows with current_status = 0 are joined to non-group targets and, through
          // the (+) outer-join marker, to the Response/Status severities whose code matches {0}.
          // The category_prop tests accept a metric whose property is blank or equal to the
          // target's. The placeholders are the type, then the name pattern compared with the
          // upper-cased target name.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp , " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "         where met.target_type   > '' '' " +
 "           and cs.violation_guid = severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and tgt.target_type = ? " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
        else
        {
          // The same query without the type filter; the only placeholder is the name pattern.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp , " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0 ) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged,0 ) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "        where met.target_type   > '' '' " +
 "           and cs.violation_guid = severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          // Type filter only, with a single placeholder for the type.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp , " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "         where met.target_type   > '' '' " +
 "           and cs.violation_guid= severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and tgt.target_type = ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
        else
        {
          // No filters and no placeholders; only {0} is filled in.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp, " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0) AS acknowledged " +
 "  from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "         where met.target_type   > '' '' " +
 "           and cs.violation_guid = severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
      }

    }
    else if(ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      // For these tabs {0} filters avail.current_status rather than a severity code; for example,
      // blackedOut gives current_status = 5. The violation join is outer, so targets without a
      // matching violation still appear, and NVL gives them acknowledged 0.
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        avail.current_status, " +
 "        avail.start_collection_timestamp collection_timestamp, " +
 "        avail.severity_guid, " +
 "        tgt.target_guid , " +
 "        NVL(viol.acknowledged, 0) AS acknowledged " +
 "  from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "        mgmt_violations viol " +
 " where avail.current_status {0} " +
 "    and viol.violation_guid(+) = avail.severity_guid " +
 "    and tgt.target_type = ? " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and avail.target_guid = tgt.target_guid " +
 "    and viol.target_guid(+) = avail.target_guid " +
 "  order by collection_timestamp DESC";

        }
        else
        {
          // Search without a type filter; the name pattern is the only placeholder.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        avail.current_status, " +
 "        avail.start_collection_timestamp collection_timestamp, " +
 "        avail.severity_guid, " +
 "        tgt.target_guid , " +
 "        NVL(viol.acknowledged, 0 ) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "        mgmt_violations viol " +
 " where avail.current_status {0} " +
 "    and upper(tgt.target_name) like ? " +
 "    and viol.violation_guid(+) = avail.severity_guid " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and viol.target_guid(+) = avail.target_guid " +
 "  order by collection_timestamp DESC";

        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          // Type filter without a search; the type is the only placeholder.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        avail.current_status, " +
 "        avail.start_collection_timestamp collection_timestamp, " +
 "        avail.severity_guid, " +
 "        tgt.target_guid , " +
 "        NVL(viol.acknowledged, 0) AS acknowledged " +
 "  from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "        mgmt_violations viol " +
 " where avail.current_status {0} " +
 "    and viol.violation_guid(+) = avail.severity_guid " +
 "    and tgt.target_type = ? " +
 "    and tgt.is_group = 0 " +
 "    and avail.target_guid = tgt.target_guid " +
 "    and viol.target_guid(+) = avail.target_guid " +
 "  order by collection_timestamp DESC";

        }
        else
        {
          // Neither filter is present, so the statement has no placeholders.
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        avail.current_status, " +
 "        avail.start_collection_timestamp collection_timestamp, " +
 "        avail.severity_guid, " +
 "        tgt.target_guid, " +
 "        NVL(viol.acknowledged, 0) AS acknowledged " +
 "  from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "        mgmt_violations viol " +
 " where avail.current_status {0} " +
 "    and viol.violation_guid(+) = avail.severity_guid " +
 "    and tgt.is_group = 0 " +
 "    and avail.target_guid = tgt.target_guid " +
 "    and viol.target_guid(+) = avail.target_guid " +
 "  order by collection_timestamp DESC";

        }
      }
    }
    else if (ctxType.equals("critical") || ctxType.equals("warning") ||  ctxType.equals("allAlerts"))
    {
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          // Current severities are joined to their violation, their metric and a non-group target,
          // and the Response/Status metric that the targetsDown tab shows is excluded. Only
          // metrics with usage_type 0 are listed. These texts add target_guid and statefull, which
          // getActualData needs for the privilege check.
          sql=
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.target_guid, " +
 "        tgt.timezone_region, " +
 "        met.metric_name, " +
 "        met.metric_column, " +
 "        met.statefull, " +
 "        cs.key_value, " +
 "        cs.severity_code, " +
 "        cs.severity_guid, " +
 "        cs.message, " +
 "        cs.message_nlsid, " +
 "        cs.message_params, " +
 "        cs.collection_timestamp , " +
 "        NVL(cv.acknowledged, 0) AS acknowledged " +
 "   from mgmt_metrics met, " +
 "        mgmt_targets tgt, " +
 "        mgmt_current_severity cs, " +
 "        mgmt_violations cv " +
 "  where cs.severity_code {0} " +
 "  and cs.severity_guid = cv.violation_guid " +
 "    and not (met.metric_name = ''Response'' " +
 "        and met.metric_column = ''Status'' ) " +
 "    and tgt.target_type = ? " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = cs.target_guid " +
 "    and met.metric_guid = cs.metric_guid " +
 "    AND met.usage_type = 0 " +
 "   AND met.target_type = tgt.target_type " +
 "   AND met.type_meta_ver = tgt.type_meta_ver " +
 "   AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1) " +
 "   AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2) " +
 "   AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3) " +
 "   AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4) " +
 "   AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
        else
        {
          // Search without a type filter; the name pattern is the only placeholder.
          sql=
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.target_guid, " +
 "        tgt.timezone_region, " +
 "        met.metric_name, " +
 "        met.metric_column, " +
 "        met.statefull, " +
 "        cs.key_value, " +
 "        cs.severity_code, " +
 "        cs.severity_guid, " +
 "        cs.message, " +
 "        cs.message_nlsid, " +
 "        cs.message_params, " +
 "        cs.collection_timestamp, " +
 "        NVL(cv.acknowledged, 0 ) AS acknowledged " +
 "   from mgmt_metrics met, " +
 "        mgmt_targets tgt, " +
 "        mgmt_current_severity cs, " +
 "        mgmt_violations cv " +
 "  where cs.severity_code {0} " +
 "    and cs.severity_guid = cv.violation_guid " +
 "    and not (met.metric_name = ''Response'' " +
 "        and met.metric_column = ''Status'' ) " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = cs.target_guid " +
 "    and met.metric_guid = cs.metric_guid " +
 "    AND met.usage_type = 0 " +
 "   AND met.target_type = tgt.target_type " +
 "   AND met.type_meta_ver = tgt.type_meta_ver " +
 "   AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1) " +
 "   AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2) " +
 "   AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3) " +
 "   AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4) " +
 "   AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          // Type filter without a search; the type is the only placeholder.
          sql=
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.target_guid, " +
 "        tgt.timezone_region, " +
 "        met.metric_name, " +
 "        met.metric_column, " +
 "        met.statefull, " +
 "        cs.key_value, " +
 "        cs.severity_code, " +
 "        cs.severity_guid, " +
 "        cs.message, " +
 "        cs.message_nlsid, " +
 "        cs.message_params, " +
 "        cs.collection_timestamp, " +
 "        NVL(cv.acknowledged, 0) AS acknowledged  " +
 "   from mgmt_metrics met, " +
 "        mgmt_targets tgt, " +
 "        mgmt_current_severity cs, " +
 "        mgmt_violations cv " +
 "  where cs.severity_code {0} " +
 "    and cs.severity_guid = cv.violation_guid " +
 "    and not (met.metric_name = ''Response'' " +
 "        and met.metric_column = ''Status'' ) " +
 "    and tgt.target_type = ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = cs.target_guid " +
 "    and met.metric_guid = cs.metric_guid " +
 "    AND met.usage_type = 0 " +
 "   AND met.type_meta_ver = tgt.type_meta_ver " +
 "   AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1) " +
 "   AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2) " +
 "   AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3) " +
 "   AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4) " +
 "   AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
        else
        {
          // Neither filter is present, so the statement has no placeholders.
          sql=
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.target_guid, " +
 "        tgt.timezone_region, " +
 "        met.metric_name, " +
 "        met.metric_column, " +
 "        met.statefull, " +
 "        cs.key_value, " +
 "        cs.severity_code, " +
 "        cs.severity_guid, " +
 "        cs.message, " +
 "        cs.message_nlsid, " +
 "        cs.message_params, " +
 "        cs.collection_timestamp, " +
 "        NVL(cv.acknowledged, 0 ) AS acknowledged " +
 "   from mgmt_metrics met, " +
 "        mgmt_targets tgt, " +
 "        mgmt_current_severity cs, " +
 "        mgmt_violations cv " +
 "  where cs.severity_code {0} " +
 "    and cs.severity_guid = cv.violation_guid " +
 "    and not (met.metric_name = ''Response'' " +
 "        and met.metric_column = ''Status'' ) " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = cs.target_guid " +
 "    and met.metric_guid = cs.metric_guid " +
 "    AND met.usage_type = 0 " +
 "   AND met.target_type = tgt.target_type " +
 "   AND met.type_meta_ver = tgt.type_meta_ver " +
 "   AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1) " +
 "   AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2) " +
 "   AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3) " +
 "   AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4) " +
 "   AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
      }
    }
    else //Targets Down
    {
      // Fallback branch for unrecognized tabs; its texts are the targetsDown queries, and
      // getSeverityCodeClause likewise falls back to " = 25".
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp , " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "         where met.target_type   > '' '' " +
 "           and cs.violation_guid = severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and tgt.target_type = ? " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
        else
        {
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp , " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0 ) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged,0 ) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "        where met.target_type   > '' '' " +
 "           and cs.violation_guid = severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and upper(tgt.target_name) like ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp , " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0) AS acknowledged " +
 "   from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "         where met.target_type   > '' '' " +
 "           and cs.violation_guid= severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and tgt.target_type = ? " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
        else
        {
          sql =
 " select tgt.target_name, " +
 "        tgt.target_type, " +
 "        tgt.type_display_name, " +
 "        tgt.timezone_region, " +
 "        sev.metric_name, " +
 "        sev.metric_column, " +
 "        sev.key_value,  " +
 "        sev.severity_code, " +
 "        sev.severity_guid, " +
 "        sev.message, " +
 "        sev.message_nlsid, " +
 "        sev.message_params, " +
 "        avail.start_collection_timestamp collection_timestamp, " +
 "        tgt.target_guid, " +
 "        NVL(sev.acknowledged, 0) AS acknowledged " +
 "  from mgmt_current_availability avail, " +
 "        mgmt_targets tgt, " +
 "       (select  /*+ ORDERED INDEX(met) */ " +
 "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged, " +
 "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 " +
 "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs " +
 "         where met.target_type   > '' '' " +
 "           and cs.violation_guid = severity.severity_guid " +
 "           and met.metric_name = ''Response'' " +
 "          and met.metric_column = ''Status'' " +
 "          and severity.metric_guid   = met.metric_guid " +
 "           and severity.severity_code {0} ) sev " +
 "  where avail.current_status = 0 " +
 "    and tgt.is_group = 0 " +
 "    and tgt.target_guid = avail.target_guid " +
 "    and tgt.target_guid = sev.target_guid (+) " +
 "    AND sev.type_meta_ver = tgt.type_meta_ver " +
 "   AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1) " +
 "   AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2) " +
 "   AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3) " +
 "   AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4) " +
 "   AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5) " +
 " order by collection_timestamp DESC";

        }
      }
    }
    return sql;
  }

  /**
   * Returns the comparison text substituted for {0}. It follows severity_code in the targetsDown
   * and alert queries and current_status in the unreachable and blackedOut queries. An unknown tab
   * gets " = 25", the same as targetsDown and critical.
   */
  private static String getSeverityCodeClause(String ctxType)
  {
    StringBuffer severityCodeClause = new StringBuffer();

    if (ctxType.equals("targetsDown"))
    {
      severityCodeClause.append(" = 25");
    }
    else if(ctxType.equals("unreachable"))
    {
      severityCodeClause.append(" IN (2, 3, 4, 6 ) ");
    }
    else if(ctxType.equals("blackedOut"))
    {
      severityCodeClause.append(" = 5");
    }
    else if(ctxType.equals("critical"))
    {
      severityCodeClause.append(" = 25");
    }
    else if(ctxType.equals("warning"))
    {
      severityCodeClause.append(" = 20");
    }
    else if(ctxType.equals("allAlerts"))
    {
      severityCodeClause.append(" IN (20, 25 ) ");
    }
    else
    {
      severityCodeClause.append(" = 25");
    }
    // The text begins with a space, so it can follow the column name directly; for example,
    // allAlerts yields "severity_code IN (20, 25 ) ".
    return severityCodeClause.toString();
  }

  /**
   * True only for unreachable and blackedOut, whose queries return current_status instead of
   * metric and severity columns. getActualData, setupDisplayData and setupDisplayDataForSort all
   * use it to decide which row fields exist.
   */
  private static boolean getIsAlertDataFromAvailTable(String ctxType)
  {
    boolean alertDataFromAvailTable = false;
    if(ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      alertDataFromAvailTable = true;
    }
    return alertDataFromAvailTable;
  }

  /**
   * Also true for targetsDown; setupDisplayData uses it only to choose the availability page link
   * over the metric details link.
   */
  private static boolean getIsAvailTab(String ctxType)
  {
    boolean availTab = false;
    if(ctxType.equals("targetsDown") || ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      availTab = true;
    }
    return availTab;
  }

  /**
   * Localized header for column 2; a null request or tab gives an empty header. Every tab other
   * than targetsDown and blackedOut uses OPEN_SINCE.
   */
  private static String getTimestampColumnHeader(HttpServletRequest request, String ctxType)
  {
    if (request == null || ctxType == null)
      return "";

    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if (ctxType.equals("targetsDown"))
      return msgs.getString("DOWN_SINCE");
    else if(ctxType.equals("unreachable"))
      return msgs.getString("OPEN_SINCE");
    else if(ctxType.equals("blackedOut"))
      return msgs.getString("BLACKED_OUT_SINCE");
    else if(ctxType.equals("critical"))
      return msgs.getString("OPEN_SINCE");
    else if(ctxType.equals("warning"))
      return msgs.getString("OPEN_SINCE");
    else if(ctxType.equals("allAlerts"))
      return msgs.getString("OPEN_SINCE");
    else
      return msgs.getString("OPEN_SINCE");
  }

  /**
   * Tab title used for the table name and, through MntrUtil, for the page title; an unknown tab
   * gets the targetsDown title.
   */
  private static String getTableName(HttpServletRequest request, String ctxType)
  {
    if (request == null || ctxType == null)
      return "";

    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if (ctxType.equals("targetsDown"))
      return msgs.getString("TARGETS_DOWN");
    else if(ctxType.equals("unreachable"))
      return msgs.getString("UNKNOWN_AVAILABILITY");
    else if(ctxType.equals("blackedOut"))
      return msgs.getString("BLACKED_OUT");
    else if(ctxType.equals("critical"))
      return msgs.getString("CRITICAL_ALERTS");
    else if(ctxType.equals("warning"))
      return msgs.getString("WARNING_ALERTS");
    else if(ctxType.equals("allAlerts"))
      return msgs.getString("ALL_ALERTS");
    else
      return msgs.getString("TARGETS_DOWN");
  }//getTableName

  /**
   * Tab explanation shown as headerMsg; an unknown tab falls back to the targetsDown text.
   */
  private static String getAlertTabPageHeaderMsg(HttpServletRequest request, String ctxType)
  {
    if (request == null || ctxType == null)
      return "";

    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if (ctxType.equals("targetsDown"))
      return msgs.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("unreachable"))
      return msgs.getString("UNREACHABLE_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("blackedOut"))
      return msgs.getString("BLACKEDOUT_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("critical"))
      return msgs.getString("CRITICAL_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("warning"))
      return msgs.getString("WARNING_ALERT_TAB_HEADER_MSG");
    else if(ctxType.equals("allAlerts"))
      return msgs.getString("ALL_ALERTS_ALERT_TAB_HEADER_MSG");
    else
      return msgs.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");

  }//getAlertTabPageHeaderMsg


  /**
   * Method will return an error message given the availability status of target.
   *
   */
  private static String getTargetStatusMessage(HttpServletRequest request, String targetName, int currentStatus)
  {
    // Returns a single space rather than an empty string; callers trim it and substitute
    // MESSAGE_NOT_DEFINED.
    if (request == null || targetName == null)
    {
      return " ";
    }
    ResourceBundle msgs = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String msg = "";
    // Maps the status codes 2, 3, 4, 5 and 6 to their bundle messages. Anything else, including
    // the 0 read for a NULL status, gives MESSAGE_NOT_DEFINED.
    if (currentStatus == 5)
      msg = msgs.getString("BLACKEDOUT_MSG");
    else if (currentStatus == 4)
      msg = msgs.getString("UNREACHABLE_MSG");
    else if (currentStatus == 6)
      msg = msgs.getString("STATUS_PENDING_MSG");
    else if (currentStatus == 2)
      msg = msgs.getString("ERROR_MSG");
    else if (currentStatus == 3)
      msg = msgs.getString("AGENT_DOWN_MSG");
    else
      msg = msgs.getString("MESSAGE_NOT_DEFINED");

    return msg;
  }//getTargetStatusMessage

  /**
   * Cache name cannot be same for events page since there are
   * multiple tabs. So if <code>Page</code> has <code>ctxType</code>
   * property then this is appended to the page name so each tab
   * has its own cache entry.
   *
   */
  private static String _getCacheName(Page page)
  {
    // For example, page events with ctxType critical gives events|critical; with no ctxType the
    // key is just the page name.
    String name = page.getName();
    String ctxType = (String)page.getProperty("ctxType");
    if (ctxType != null)
      name = name + "|" + ctxType;
    return name;
  }//_getCacheName

  /**
   * Utility method that will return the column index from Events table
   * that the user wants to sort on.
   *
   */
  private static int _getSortColumn(String sortValue)
  {
    // Returns -1 for a missing or non-numeric value; Integer.parseInt(null) also throws
    // NumberFormatException, so null ends in the empty catch.
    int columnIndex = -1;
    try
    {
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException exception)
    {
    }
    return columnIndex;
  }// _getSortColumn

  /**
   * Utility method that will return the sort order for Events table that
   * was passed with the event request.
   * The values are ascending and descending.
   *
   */
  private static boolean _getAscending(String sortState)
  {
    boolean ascending = false;
    // The match is exact and case-sensitive, so "Ascending" or null gives false.
    if ("ascending".equals(sortState))
    {
      ascending = true;
    }
    return ascending;
  }// _getAscending

  /**
   * Get the helpID for the page being displayed and set this as
   * part of our BaJa context.
   */
  private static void setupHelp(BajaContext context, Page page)
  {
    // Pages other than events get an empty help id, as do the allAlerts tab and any unknown tab;
    // setHelpTopic is called in every case.
    String helpID = "";
    String curPageName = page.getName();
    if (m_log.isDebugEnabled())
      m_log.debug("setting help for page: " + curPageName);

    // Only the page named events picks a topic by tab; a missing tab counts as targetsDown, as in
    // getAlerts.
    if (curPageName.equals("events"))
    {
      String ctxType = (String)page.getProperty("ctxType");

      if (ctxType == null)
      {
        ctxType = "targetsDown";
      }
      if (ctxType.equals("targetsDown"))
      {
        helpID = "alert_cs_targets_down_page";
      }
      else if(ctxType.equals("unreachable"))
      {
        helpID = "alert_cs_unknown_availability_page";
      }
      else if(ctxType.equals("blackedOut"))
      {
        helpID = "alert_cs_blacked_out_page";
      }
      else if(ctxType.equals("critical"))
      {
        helpID = "alert_cs_critical_alerts_page";
      }
      else if(ctxType.equals("warning"))
      {
        helpID = "alert_cs_warning_alerts_page";
      }
    }
    Help.setHelpTopic(context, helpID);
 }//setupHelp

  /**
   * use when attempting to refresh current page of events, acknowledge, etc...
   * applies events selected to the cached data list.
   */
  private static void setSelections(BajaContext context, Page page)
  {
    // Copies the checkbox state of the block last rendered into the msSelected flags of the cached
    // rows. The block bounds come from AlertData, where setupDisplayData stored them when that
    // block was drawn, so this must run before the next render replaces them. Without cached data
    // nothing changes.
    HttpServletRequest request = (HttpServletRequest)context.getServletRequest();


    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = _getCacheName(page);

    HttpSession session = request.getSession();

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      AlertData alertData = (AlertData)cacheData.selectValue( null,"alertData");
      GenDataObjectList list = (GenDataObjectList)alertData._actualData;
      //get our current start and end values;
      int currentStart = alertData._currentStart;
      int currentEnd = alertData._currentEnd;
      //process selections
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");
      int[] indices = SelectionUtils.getSelectedIndices(dataSet);
      // When no index array comes back, every stored flag is left unchanged; an empty array clears
      // the block and sets nothing.
      if (indices != null)
      {
        //clear ALL selections that we processed so multi-selects are reset.
        for (int i = currentStart; i < currentEnd; i++)
        {
          // Only the rows of the shown block are reset, so selections made on other blocks
          // survive.
          DictionaryData oneRow = (DictionaryData)list.getActualItem(i);
          oneRow.put("msSelected", "false");
        }

        //now set the proper selection on the items that were processed.
        //the cached rows are updated in place.
        for (int i = 0; i < indices.length; i++)
        {
          // Submitted indices are relative to the block: for a block starting at row 25, index 3
          // flags full-list row 28.
          DictionaryData oneRow = (DictionaryData)list.getActualItem(currentStart+indices[i]);
          oneRow.put("msSelected", "true");
        }
      }
    }
  }//setSelections



} // EventDataEm2go
