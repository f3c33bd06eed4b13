package oracle.sysman.eml.mntr.vltn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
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
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.event.AlertData;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.SeverityCodeComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members. The doX event handlers take a BajaContext, Page and PageEvent and
 * return the page to show, and the getX data providers take a RenderingContext and return a
 * DataObject. State passes between them through page properties, request attributes and the
 * session cache, never through fields.
 */
public class StatusReportDataObject
{
  /**
   * Shared log4j category for the class. Each debug call is wrapped in isDebugEnabled, so its
   * message string is built only when debug logging is on.
   */
  private static final Category m_log     = Category
  .getInstance(StatusReportDataObject.class);

  // Page types
  private static final String OPENALERT_PAGE_TYPE     = "OpenAlerts";
  
  // Data keys for the status report page
  private static final String SHOW_ALERTS_COLUMN_PROPERTY = "showAlertsColumn";
  /**
   * Row key for the start of a history severity. It holds a java.sql.Timestamp, which the
   * start-time comparator in sortData and the start column in setupDisplayData both read.
   */
  private static final String START_TIMESTAMP_DATE_KEY = "startTimeStampDate";
  /**
   * Row key used only for sorting by end time. It always holds a Timestamp: the real end when the
   * severity has closed, or a time well past now when it is still open. The end that is shown
   * comes from the separate endTimeStamp key.
   */
  private static final String END_TIMESTAMP_DATE_KEY   = "endTimeStampDate";
  /**
   * Row key used only for sorting by duration. It holds the minutes value as text, or the text -1
   * when the query returned no duration, so every history row carries a value for the duration
   * comparator.
   */
  public static final String  SEVERITY_DURATION_SORT_KEY = "severityDurationSort";
  /**
   * Name of the member target type column. sortData compares the sort column's name against it to
   * decide whether setupSortingColumn must first write localized type names into every row under
   * this same key.
   */
  private static final String TYPE_COLUMN = "typeName";
  /**
   * Name of the message column. When the sort column has this name, setupSortingColumn first fills
   * every row's comment value with the full localized message.
   */
  private static final String MESSAGE_COLUMN = "message";

  
  /**
   * Event set for monitoring status report pages
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    // Checks that the page carries the properties its kind of report needs. If they are present,
    // the page renders; if not, the error page is shown with the validation messages.
    // doRefreshToOption also ends by calling this method, so the switched view is checked the same
    // way.
    EventResult result = null;

    // required property values for (violations)/(event cycle) page
    String[] params = null;

    // A metric column or key value means the report is scoped to a metric, so metric becomes
    // required; both are read only to choose the required set. For example, statusCurrent with
    // keyValue=x requires target, type and metric, while statusHistory with neither requires
    // target, type and pageType.
    String mCol = page.getProperty("metricColumn");
    String kValue = page.getProperty("keyValue");

    if (page.getName().equals("monitoring/statusCurrent"))
    {
      if (kValue == null && mCol == null)
      {
        params = new String[] { "target", "type" };
      }
      else
      {
        params = new String[] { "target", "type", "metric" };
      }
    }
    else if (page.getName().equals("monitoring/statusHistory"))
    {
      if (kValue == null && mCol == null)
      {
        params = new String[] { "target", "type", "pageType" };
      }
      else
      {
        params = new String[] { "target", "type", "metric", "pageType" };
      }
    }

    MessageData msgData = new MessageData();

    // check properties
    boolean error = PageUtil.checkParams(page, params, msgData);
    // checkParams signals a failure by returning true and filling msgData. The messages reach the
    // error page through its data provider, and the requested page is not shown.
    if (error)
    {
      if (m_log.isDebugEnabled())
      {
        m_log
        .debug("Error occured in (violations)/(event cycle details) page property validation ");
      }
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // set result
      result = new EventResult(page);
    }
    return result;
  }

  /**
   * Stores the pager's chosen row number, or the word all, in the request as tableNavValue.
   * setupDisplayData reads it while rendering this same request to pick the visible rows. A blank
   * or missing value leaves the attribute unset, so the stored page position is reused.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    String value = event.getParameter("value");
    if (value != null && value.trim().length() > 0)
    {
      request.setAttribute("tableNavValue", value);
    }
    return new EventResult(page);
  }

  /**
   * Prepares a column sort. It clears the cached list's sorted flag and moves its page start back
   * to the first row, then passes the requested column and current state to sortData through the
   * request attributes value and state.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    // Reset the sorted state.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
    CacheManager.class.getName());
    // Uses the same cache-name helper as getStatusReportData, so it finds the AlertData that was
    // rendered for these page properties. If nothing is cached, nothing is reset; the next render
    // queries fresh data anyway.
    String cacheName = getCachedSeverityDataName(context, page);
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session,
    cacheName);
    if (cacheData != null)
    {
      AlertData alertData = (AlertData) cacheData.selectValue(null, "alertData");
      if (alertData != null)
      {
        // Clearing _sorted makes sortData apply the requested order on the next render instead of
        // returning early. Setting the start to 0 returns paging to the first row, because once
        // the order changes the old offset points at different rows.
        alertData._sorted = false;
        alertData._actualData.setStart(0);
      }
    }
    // Set the sorting values into request.
    request.setAttribute("value", sortValue);
    // Both values are read back by sortData during the render of this same request. state may be
    // null, in which case sortData uses the list's one-argument sort instead of passing a
    // direction.
    request.setAttribute("state", sortState);
    return new EventResult(page);
  }
  
  /**
   * Discards the cached report for this page's properties, so the next getStatusReportData call
   * misses the cache and runs the database query again. The page itself is returned unchanged.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpSession session = context.getServletRequest().getSession();
    
    // Get the cached data. Throw out data by removing object from cache.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
    String cacheName = getCachedSeverityDataName(context, page);
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      // The entry is reset only when one exists; the fetched object is used only for this presence
      // check.
      cacheMgr.resetCachedObject(session, cacheName);
    }
    
    return new EventResult(page);
  }
  
  /**
   * Switches the report between the current view and a history range chosen from the
   * refresh-option list. It rewrites pageType in the page properties and ends in doLoad, so the
   * new page is checked like a normal load.
   */
  public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();

    // These properties are changed here and then handed to the new page, so everything else the
    // old page carried, such as target, type and metric, goes along to the new view.
    Dictionary properties = page.getProperties();

    String refOption = event.getParameter("refOptionChoice");
    // Choosing Open Alerts, or none, drops pageType and routes to the current page. Any other
    // choice becomes the pageType of the history page.
    if (refOption == null || OPENALERT_PAGE_TYPE.equalsIgnoreCase(refOption))
    {
      String pgType = (String) properties.get("pageType");
      if (pgType != null)
      {
        properties.remove("pageType");
      }
    }
    else
    {
      properties.put("pageType", refOption);
    }

    Page newPage = null;
    // Same test as above, from the other side. byDay, byWeek or byMonth leads to statusHistory
    // with that pageType. A value such as foo also lands on statusHistory, where
    // getStatusReportData then treats the unknown pageType as current. The page name passes
    // through Em2goUtil.getPageName for this request before the page is built.
    if (!OPENALERT_PAGE_TYPE.equalsIgnoreCase(refOption) && refOption != null)
    {
      // show status history page
      newPage = new Page(Em2goUtil.getPageName(request, "monitoring/statusHistory"), properties);
    }
    else
    {
      // show current status page
      newPage = new Page(Em2goUtil.getPageName(request, "monitoring/statusCurrent"), properties);
    }

    // The original event is passed on unchanged; doLoad does not read it.
    return doLoad(context, newPage, event);
  }

  /**
   * Builds the refOption list for the refresh-option choice. It has four entries: Open Alerts,
   * then last day, last week and last month. Each entry has a localized name, the value that
   * doRefreshToOption accepts as refOptionChoice, and a selected flag given as the text true or
   * false.
   */
  public static DataObject getRefreshOptionList(RenderingContext context, String namespaceURI,
      String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("StatusReportDataObject.getRefreshOptionList(): IN");
    }

    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    final Page page = BajaRenderingContext.getPage(context);

    // The selected entry follows pageType. doRefreshToOption removes pageType when Open Alerts is
    // chosen, and a page without pageType gets no entry marked as selected.
    String pageType = (String) page.getProperty("pageType");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("pageType: " + pageType);
    }

    HttpServletRequest request = bajaContext.getServletRequest();
    
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    DictionaryData data = new DictionaryData();

    GenDataObjectList choiceList = new GenDataObjectList(false);

    DictionaryData choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("OPEN_ALERTS"));
    choiceData.put("value", OPENALERT_PAGE_TYPE);

    if (OPENALERT_PAGE_TYPE.equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    // Entries are added in display order: Open Alerts first, then day, week and month.
    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("LAST_DAY"));
    choiceData.put("value", "byDay");

    if ("byDay".equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");

    if ("byWeek".equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    choiceData = new DictionaryData();

    choiceData.put("name", rb.getString("LAST_MONTH"));
    choiceData.put("value", "byMonth");
    if ("byMonth".equals(pageType))
    {
      choiceData.put("selected", "true");
    }
    else
    {
      choiceData.put("selected", "false");
    }

    choiceList.addItem(choiceData);

    data.put("refOption", choiceList);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("StatusReportDataObject.getRefreshOptionList(): OUT");
    }

    return data;
  }

  /**
   * Supplies the refresh link and icon. The link is this page with all its current properties plus
   * an event parameter set to refresh. The icon path is built from the web application's context
   * path; with a context path of /em it becomes /em/images/refresh.gif.
   */
  public static DataObject getRefreshButtonData(RenderingContext context,
      String namespaceURI, String name)
  {
    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    final Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    // A one-entry map that holds only the event parameter. PageUtil.getDestination combines it
    // with the page properties, and the page name is first turned into a servlet context path by
    // BajaUtil.
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "refresh");
    
    data.put("refreshUrl", PageUtil.getDestination(
        BajaUtil.getServletContextPath(bajaContext, page.getName()),
        page.getProperties(), eventParams));
    
    // Refresh icon relative to the web application context path
    data.put("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());

    return data;
  }
  
  /**
   * Main provider for the report table. It works out the page type and header, gets the AlertData
   * from the session cache or from getActualData, sorts it, builds the visible page and fetches
   * the target's time zone for the generated-at timestamp. It then fills the paging, row-limit and
   * styling values and stores the data back in the cache. If the query or the time zone lookup
   * fails, it returns early with node set to errNode and the exception text in errMsg.
   */
  public static DataObject getStatusReportData(RenderingContext context,
      String namespaceURI, String name)
  {
    final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    final Page page = BajaRenderingContext.getPage(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    final HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    // Navigation context of the page. setupDisplayData copies it into the property maps it uses to
    // build target and metric-detail links.
    Map map = ContextUtil.getContext(page);
    // Loads the common resource bundle without keeping the result; only the monitoring bundle is
    // used below.
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    Locale locale = NLSUtil.getClientLocale(request);
    // target properties
    String target = (String) page.getProperty("target");
    String type = (String) page.getProperty("type");
    String mName = (String) page.getProperty("metric");
    String mCol = (String) page.getProperty("metricColumn");
    String kValue = (String) page.getProperty("keyValue");
    String pageType = (String) page.getProperty("pageType");
    String memberStatus = (String)page.getProperty("memberStatus");
    String recursive = (String)page.getProperty("recursive");
    String alertType = (String)page.getProperty("alertType");
    String memberTargetType = (String)page.getProperty("mbrTgtType");
    String curStatus = (String)page.getProperty("curStatus");

    // set page type
    if (pageType == null || (!pageType.equals("byDay") && !pageType.equals("byWeek") && !pageType.equals("byMonth")))
    {
      // Any pageType other than the three history ranges is treated as the current view, including
      // null and OpenAlerts. This normalized value then chooses the header, the query family and
      // the row layout everywhere below.
      pageType = "current";
    }

    DictionaryData data = new DictionaryData();
    String header = null;

    if( pageType.equals("current") )
    {
      header = rb.getString("STATUS_REPORT");
    }
    else
    {
      header = rb.getString("STATUS_HISTORY");
    }
    
    // Only warning and critical narrow the report: they hide the alerts column and extend the
    // header. For example, history with critical gives the STATUS_HISTORY text, then " - ", then
    // the CRITICAL_ALERTS text. Any other alertType keeps the column shown, and
    // getQueryForStatusView also leaves the severity filter unchanged for it.
    if ( alertType != null && ( alertType.equals("warning") || alertType.equals("critical") ))
    {
      data.put(SHOW_ALERTS_COLUMN_PROPERTY, "false");
      if( alertType.equals("warning") )
      {
        header += " - " + rb.getString("WARNING_ALERTS");
      }
      else
      {
        header += " - " + rb.getString("CRITICAL_ALERTS");
      }
    }
    else
    {
      data.put(SHOW_ALERTS_COLUMN_PROPERTY, "true");
    }
    
    boolean bMemberStatus = false;
    // Member status takes priority over the metric column label: with memberStatus=true the header
    // gets no column label even if metric and metricColumn are set. Only the exact text true turns
    // member status on.
    if( memberStatus != null && memberStatus.equals("true") )
    {
      bMemberStatus = true;
    }
    else if( mName != null && mName.trim().length() > 0 &&
             mCol != null && mCol.trim().length() > 0 )
    {
      // A specific metric column is given: show its label in the header
      MetricColumnMetadata col = MetricDetailUtil.getMetricColumnMetadata(
          (ServletContext) bajaContext.getService(ServletContext.class, null),
          request, target, type, mName, mCol);
      // The metadata lookup needs both the metric name and the column name. The column label is
      // localized through the target type and appended after " : ".
      String colLabel = col.getLabel();
      String colLabelNLSId = col.getLabelNLSId();
      colLabel = TargetMetricUtil.getLocalizedLabel(request, type, colLabel, colLabelNLSId);
      
      header += " : " + colLabel;
    }
    
    // Recursive for members is default unless explicitly set to false
    boolean bRecursive = true;
    // Only the exact text false turns recursion off. Any other value, or none, keeps the recursive
    // member queries, which follow the flat association table instead of the direct membership
    // table.
    if( recursive != null && recursive.equals("false") )
    {
      bRecursive = false;
    }
    
    Boolean showMemberTargetType = Boolean.FALSE;
    Boolean showUpStatusTip = Boolean.FALSE;
    // When a member target type filter is given, its localized label is exposed as mbrTgtType, or
    // the raw type when no label is found, and showMemberTargetType is set. The raw value, not the
    // label, still goes into the query.
    if( memberTargetType != null )
    {
      showMemberTargetType = Boolean.TRUE;
      String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberTargetType);
      if( localizedType == null )
      {
        localizedType = memberTargetType;
      }
      data.put("mbrTgtType", localizedType);
    }
    data.put("showMemberTargetType", showMemberTargetType);
    // curStatus has to be numeric text here, because it is parsed with Integer.parseInt. The tip
    // flag is set only when it parses to 1. The same raw text is later placed in the status filter
    // of the recursive member query.
    if( curStatus != null && Integer.parseInt(curStatus) == 1 )
    {
      showUpStatusTip = Boolean.TRUE;
    }
    data.put("showUpStatusTip", showUpStatusTip);
    
    // The same header text is used as the section header, as the title request attribute and,
    // after formatting by MntrUtil, as the page title.
    data.put("statusHeader", header);
    
    // Set the title in the request object
    request.setAttribute("title", header);
    // Set the title in the data object;
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
    
    // Check if the data is found in cache.
    AlertData alertData = null;
    boolean dataRefresh = false;
    Exception ex = null;
    // The cache name comes from getCachedSeverityDataName, the same helper doSort and doRefresh
    // use, so all three agree on which entry belongs to these page properties.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, CacheManager.class.getName());
    String cacheName = getCachedSeverityDataName(bajaContext, page);
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
    // A cache hit reuses the rows fetched earlier, together with their sort order and page start.
    // dataRefresh stays false, so sortData acts on any pending sort request instead of only
    // recording the default order.
    if (cacheData != null)
    {
      // Cache was found go retrieve the data.
      alertData = (AlertData) cacheData.selectValue(null, "alertData");
    }
    else
    {
      // Cache was not found retrieve actual data and put in cache
      try
      {
        // dataRefresh marks freshly queried rows. For these, sortData only records the default
        // sort state and relies on the query's order by, which already returns the newest rows
        // first.
        dataRefresh = true;
        alertData = getActualData(servletContext, request, target, type, mName, mCol, kValue, pageType, alertType, bMemberStatus, bRecursive, memberTargetType, curStatus);
        cacheData = new DictionaryData();
        // The new cache entry is built now but is stored only at the end, after the page has been
        // assembled without error.
        cacheData.put("alertData", alertData);
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        ex = e;
      }
    }
    // If the query fails, the method returns before sorting and without caching anything, so the
    // next request queries again. errNode selects the error branch of the page, and errMsg carries
    // the exception text.
    if (ex != null)
    {
      data.put("node", "errNode");
      data.put("errMsg", ex.toString());
      return data;
    }
    
    // Set the root node for the DO based on whether subtypes are displayed or not.
    if( bMemberStatus )
    {
      data.put("node", "okMembersNode");
    }
    else
    {
      data.put("node", "okNode");
    }

    // sort data
    sortData(request, page, alertData, pageType, bMemberStatus, dataRefresh);

    // set up data to display
    setupDisplayData(servletContext, request, map, alertData, pageType, bMemberStatus);
    
    // Sorting has to happen before setupDisplayData, which copies a page of rows out of the sorted
    // actual list along with its sort state. The time zone is fetched only to format the
    // generated-at timestamp below.
    String target_tzrgn = null;
    try
    {
      target_tzrgn = getTargetTimezone(servletContext, request, target, type);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
    }
    // A time zone failure also leads to errNode. In that case setCachedObject at the end is not
    // reached.
    if (ex != null)
    {
      data.put("node", "errNode");
      data.put("errMsg", ex.toString());
      return data;
    }

    // actualList holds every fetched row and the paging start. list holds only the rows built for
    // the visible page, and its column data drives the table headers.
    GenDataObjectList actualList = alertData._actualData;
    GenDataObjectList list = alertData._displayData;

    data.put("row", list);
    data.put("column", list.getColumnData());
    // support paging from the server side
    String anchor = "";
    // Paging values are provided only when there are more rows than one block holds. For example,
    // 60 rows with a stored start of 25 give minValue 1, maxValue 60 and value 26, which is the
    // 1-based first visible row. The anchor brings the browser back to the table top.
    if (actualList.getMax() > list.getBlockSize())
    {
      data.put("blockSize", list.getBlockSize()+"");
      data.put("minValue", "1");
      data.put("maxValue", actualList.getMax()+"");
      data.put("value", (actualList.getStart()+1)+"");
      anchor = "#table_top";
       data.put("anchor", "table_top");
    }
    // Table links lead back to this page with its current properties, plus the #table_top anchor
    // when paging is in use.
    data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + anchor);
    // The generated-at time is formatted in the client locale and the target's time zone region.
    // The region is null when mgmt_targets has no row for the target.
    data.put("timestamp", NLSUtil.getFormattedDateWithTZ(locale, new Date(), target_tzrgn));

    // Set the style for bold weight.
    data.put("boldStyle", SeverityChartDataObject.getBoldStyle());
    
    // Exceeded max rows?
    if (alertData._exceededMaxNumRows)
    {
      // Set when getActualData stopped at the configured row cap; the message text comes from
      // SearchUtil.
      data.put("exceededMaxNumRows", Boolean.TRUE);
      String errKey = SearchUtil.getMaxRowsExceededMsg(servletContext, request,
      null, false);
      data.put("exceededMaxRowsErrMsg", errKey);
    }
    
    // Update the cache for sorting and paging (kept for 5 minutes).
    cacheMgr.setCachedObject(session, cacheName, cacheData, 300000L);
    
    return data;
  }
  
  /**
   * Get the status report data for caching.
   * @param servletContext
   * @param request
   * @param target
   * @param type
   * @param mName
   * @param mCol
   * @param kValue
   * @param pageType
   * @param alertType
   * @param bMemberStatus
   * @param bRecursive
   * @param memberTargetType
   * @param curStatus
   * @return the alert data
   * @throws Exception
   */
  private static AlertData getActualData(ServletContext servletContext, HttpServletRequest request,
      String target, String type, String mName, String mCol, String kValue, String pageType, 
      String alertType,  boolean bMemberStatus, boolean bRecursive, String memberTargetType,
      String curStatus) throws Exception
  {
    // Runs the report query and copies each result row into a DictionaryData, under the key names
    // that sortData and setupDisplayData read back. The connection, statement and result set are
    // closed in finally whether the query succeeds or fails, and any exception is rethrown only
    // after that cleanup.
    AlertData alertData = new AlertData();
    GenDataObjectList list = new GenDataObjectList(false);
    // Row cap from SearchUtil. count goes up once for each fetched row and is compared with the
    // cap after the loop to set the exceeded flag.
    int maxRows = SearchUtil.getMaxNumRows(servletContext);
    int count = 0;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
    ConnectionService.class.getName());
    Connection conn = null;
    PreparedStatement stmt = null;
    Exception ex = null;

    ResultSet result = null;

    try
    {
      conn = connSrv.getConnection(request);

      // The query text is generated for exactly these arguments, so its ? markers appear in the
      // order they are bound below: target, type, then the metric name, the column and a single
      // key value when these are present.
      String query = getQueryForStatusView(
          pageType,	kValue, mName, mCol, alertType, bMemberStatus, bRecursive, memberTargetType, 
          curStatus);
      stmt = conn.prepareStatement(query);

      // idx walks the ? markers from 1. Each optional value moves it on only when that value is
      // bound, which keeps the later values lined up with their markers.
      int idx = 1;
      stmt.setString(idx, target);
      idx++;
      stmt.setString(idx, type);
      idx++;

      if (mName != null)
      {
        stmt.setString(idx, mName);
        idx++;
      }

      if (mCol != null)
      {
        stmt.setString(idx, mCol);
        idx++;
      }

      if (kValue != null)
      {
        // global key
        StringTokenizer st = new StringTokenizer(kValue, ";");
        // Several semicolon-separated key values are written into the SQL as an IN list by
        // getQueryForStatusView, so they are not bound. Only a single value, such as disk1, is
        // bound to the = ? marker. A value like ; has zero tokens and is bound exactly as given.
        if (st.countTokens() <= 1)
        {                
          // only one global key value
          stmt.setString(idx, kValue);
          idx++;
        }
      }

      // Rows come back already ordered newest first by the query's order by clause.
      result = stmt.executeQuery();

      // The only caller passes a pageType that is already normalized to current or a history
      // range, so one of these two column layouts always applies.
      if (pageType.equals("current"))
      {
        // Column positions are found by name once, before the loop. The label and guid lookups
        // keep no index, but findColumn still throws if the query lacks those columns.
        int mnIndex = result.findColumn("metric_name");
        result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        result.findColumn("column_label");
        int cstIndex = result.findColumn("collection_timestamp");
        int scIndex = result.findColumn("severity_code");
        int kIndex = result.findColumn("key_value");
        result.findColumn("severity_guid");
        int aIndex = result.findColumn("message");
        int aNLSIdIndex = result.findColumn("message_nlsid");
        int aParamsIndex = result.findColumn("message_params");
        int memberTargetIndex = 0;
        int memberTypeIndex = 0;
        int memberTypeDisplayIndex = 0;
        // Member columns exist only in the member queries. Without member status these indexes
        // stay 0 and are never read.
        if( bMemberStatus )
        {
          memberTargetIndex = result.findColumn("target_name");
          memberTypeIndex = result.findColumn("target_type");
          memberTypeDisplayIndex = result.findColumn("type_display_name");
        }

        // The row cap is checked before a row is built. With maxRows 500 and 600 rows, the 501st
        // row raises count to 501 and stops the loop, so 500 rows are kept and count ends above
        // the cap.
        while (result.next())
        {
          // exceeded max rows?
          if (++count > maxRows)
          {
            break;
          }

          DictionaryData oneRow = new DictionaryData();

          // Single-target rows carry the page's own target and type, with the raw type also used
          // as the display name, so later code can treat both layouts the same way.
          String memberTarget = target;
          String memberType = type;
          String memberTypeDisplay = type;
          if( bMemberStatus )
          {
            memberTarget = result.getString(memberTargetIndex);
            memberType = result.getString(memberTypeIndex);
            memberTypeDisplay = result.getString(memberTypeDisplayIndex);      
          }
          String metricName = result.getString(mnIndex);
          String metricCol = result.getString(mcIndex);
          String keyValue = result.getString(kIndex);

          java.sql.Timestamp timeStampDate = result.getTimestamp(cstIndex);

          int severityCode = result.getInt(scIndex);

          String statusMessage = result.getString(aIndex);
          String statusMessageNLSId = result.getString(aNLSIdIndex);
          String statusMessageParams = result.getString(aParamsIndex);

          oneRow.put("targetName", memberTarget);
          oneRow.put("targetType", memberType);
          oneRow.put("typeDisplayName", memberTypeDisplay);
          oneRow.put("metricName", metricName);
          oneRow.put("metricColumn", metricCol);

          // Nullable columns are left out of the row instead of being stored as null values.
          if (keyValue != null)
          {
            oneRow.put("keyValue", keyValue);
          }

          if (timeStampDate != null)
          {

            oneRow.put("timestamp", timeStampDate);
          }

          // getInt returns 0 for an SQL NULL, so a severity code is always stored. It is boxed
          // because DictionaryData holds objects, and setupDisplayData unboxes it again.
          oneRow.put("severityCode", new Integer(severityCode));

          if (statusMessage != null)
          {
            oneRow.put("message", statusMessage);
          }

          if (statusMessageNLSId != null)
          {
            oneRow.put("messageNLSId", statusMessageNLSId);
          }

          if (statusMessageParams != null)
          {
            oneRow.put("messageParams", statusMessageParams);
          }

          list.addItem(oneRow);
        } // while
      }
      else
      {
        // History rows add the start, end and duration columns that the history queries compute.
        int mnIndex = result.findColumn("metric_name");
        result.findColumn("metric_label");
        int mcIndex = result.findColumn("metric_column");
        result.findColumn("column_label");
        // start_timestamp_date is the collection timestamp. end_timestamp_date and
        // sev_duration_min are computed in SQL from severity_duration, and both are null while
        // that duration is null.
        int stdIndex = result.findColumn("start_timestamp_date");
        int etdIndex = result.findColumn("end_timestamp_date");
        int sdIndex = result.findColumn("sev_duration_min");
        int scIndex = result.findColumn("severity_code");
        int kIndex = result.findColumn("key_value");
        result.findColumn("severity_guid");
        int aIndex = result.findColumn("message");
        int aNLSIdIndex = result.findColumn("message_nlsid");
        int aParamsIndex = result.findColumn("message_params");
        int memberTargetIndex = 0;
        int memberTypeIndex = 0;
        int memberTypeDisplayIndex = 0;
        if( bMemberStatus )
        {
          memberTargetIndex = result.findColumn("target_name");
          memberTypeIndex = result.findColumn("target_type");
          memberTypeDisplayIndex = result.findColumn("type_display_name");
        }

        while (result.next())
        {

          // exceeded max rows?
          if (++count > maxRows)
          {
            break;
          }

          DictionaryData oneRow = new DictionaryData();

          // target information
          String memberTarget = target;
          String memberType = type;
          String memberTypeDisplay = type;
          if( bMemberStatus )
          {
            memberTarget = result.getString(memberTargetIndex);
            memberType = result.getString(memberTypeIndex);
            memberTypeDisplay = result.getString(memberTypeDisplayIndex);      
          }
          // metric information
          String metricName = result.getString(mnIndex);
          String metricCol = result.getString(mcIndex);
          String keyValue = result.getString(kIndex);

          // start timestamp and end timestamp; the end timestamp is null
          // while the severity is still open
          Timestamp startTS = result.getTimestamp(stdIndex);
          Timestamp endTS = result.getTimestamp(etdIndex);

          // severity duration, note severity duration is null for ongoing
          // (severity_duration is NULL) metrics
          String sevDuration = result.getString(sdIndex);

          // severity code
          int severityCode = result.getInt(scIndex);

          // message
          String statusMessage = result.getString(aIndex);
          String statusMessageNLSId = result.getString(aNLSIdIndex);
          String statusMessageParams = result.getString(aParamsIndex);

          // set target information
          oneRow.put("targetName", memberTarget);
          oneRow.put("targetType", memberType);
          oneRow.put("typeDisplayName", memberTypeDisplay);

          // set metric information
          oneRow.put("metricName", metricName);
          oneRow.put("metricColumn", metricCol);

          if (keyValue != null)
          {
            oneRow.put("keyValue", keyValue);
          }
          // start timestamp
          if (startTS != null)
          {
            oneRow.put(START_TIMESTAMP_DATE_KEY, startTS);
          }

          // end timestamp (milliseconds)
          // set the current time stamp + 10% of the current time
          // so that ongoing metrics can be sorted by end if they started
          // within the time range
          if (endTS != null)
          {
            oneRow.put("endTimeStamp", endTS);
          }
          else
          {
            // Worked example: with the current time at 1,000,000,000,000 ms, the value is
            // 1,100,000,000,000 ms, which lies well after any end that has already happened.
            // Multiplying before dividing keeps the long arithmetic exact, and the product stays
            // far below Long.MAX_VALUE.
            endTS = new Timestamp(11 * System.currentTimeMillis() / 10);
          }
          // The sort key always gets a value, while endTimeStamp above is set only for closed
          // severities. This lets setupDisplayData show no end time for open ones.
          oneRow.put(END_TIMESTAMP_DATE_KEY, endTS);

          // severity duration (minutes)
          // set to -1 if severity_duration (sevDuration) is null
          if (sevDuration != null && sevDuration.trim().length() > 0)
          {
            oneRow.put("severityDuration", sevDuration);
          }
          else
          {
            // -1 stands for a missing duration in the sort key only. severityDuration stays unset,
            // so the display falls back to the currently-open text.
            sevDuration = "-1";
          }
          oneRow.put(SEVERITY_DURATION_SORT_KEY, sevDuration);

          // severity code
          oneRow.put("severityCode", new Integer(severityCode));

          // alerts message(s)
          if (statusMessage != null)
          {
            oneRow.put("message", statusMessage);
          }

          if (statusMessageNLSId != null)
          {
            oneRow.put("messageNLSId", statusMessageNLSId);
          }

          if (statusMessageParams != null)
          {
            oneRow.put("messageParams", statusMessageParams);
          }

          list.addItem(oneRow);
        } // while
      } // if everything else

      // set the values in alert data for caching.
      alertData._actualData = list;
    }
    catch (Exception e)
    {
      // The exception is kept so the finally block can close everything before it is rethrown
      // below.
      ex = e;
    }
    finally
    {
      // close db connection
      JDBCUtil.close(conn, stmt, result);
    }

    if (ex != null)
    {
      throw ex;
    }
    
    // Reached only after success. In the cap example above, count 501 against maxRows 500 sets the
    // flag, while exactly 500 rows leaves it false.
    alertData._exceededMaxNumRows = (count > maxRows);
    
    return alertData;
  }

  /**
   * Installs column definitions on the actual list so the table can be sorted, then decides
   * whether to sort. Fresh data only records the default state. A cached list that is already
   * sorted is left alone. Otherwise the request's value and state attributes choose the column and
   * direction, and without them the list falls back to newest first.
   */
  private static void sortData(HttpServletRequest request, Page page, AlertData alertData,
      String pageType, boolean bMemberStatus, boolean dataRefresh)
  {
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // Sorting happens in place on the cached list, so the order carries into later requests until
    // doSort clears _sorted.
    GenDataObjectList list = alertData._actualData;
    String alertType = (String) page.getProperty("alertType");

    if (pageType.equals("current"))
    {
      // set up column information, although not necessary with static data
      // format, doing so will enable sorting
      int colHeaderCount = bMemberStatus ? 5 : 3;
      // Column indexes in the current layout: without members, 0 severity, 1 open since, 2
      // message; with members, 0 severity, 1 target, 2 type, 3 open since, 4 message. This is why
      // the defaults below use column 1 or 3.
      ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
      int curHeaderCount = 0;
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("SEVERITY"), new SeverityCodeComparator(), false);
      curHeaderCount++;
      if( bMemberStatus )
      {
        columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("TARGET"), new TargetNameComparator(), true);
        curHeaderCount++;
        columnInfoArray[curHeaderCount] = new ColumnInfo(TYPE_COLUMN, rb.getString("TYPE"), new TargetTypeComparator(), true);
        curHeaderCount++;
      }
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("OPEN_SINCE"), new TimestampComparator("timestamp"), false);
      curHeaderCount++;
      columnInfoArray[curHeaderCount] = new ColumnInfo(MESSAGE_COLUMN, rb.getString("MESSAGE"), new NamedStringComparator("comment"), false);
      list.setColumnInfo(columnInfoArray);
      // Freshly queried rows arrive newest first, so only the sort state is recorded for the table
      // header and no sort is run. _sorted then stops later renders from sorting again until
      // doSort clears it.
      if (dataRefresh)
      {
        if (bMemberStatus)
        {
          list.setSortState(3, false);
        }
        else
        {
          list.setSortState(1, false);
        }
        alertData._sorted = true;
        return;
      }
      // A cached list that is still sorted keeps its order, for example when only the page changes
      // through doGoto.
      if (alertData._sorted)
      {
        return;
      }

      // get custom sorting
      String sortValue = (String) request.getAttribute("value");
      // Set by doSort in this same request; on other requests both are null and the default order
      // applies.
      String sortState = (String) request.getAttribute("state");

      // custom sorting is defined
      if (sortValue != null)
      {        
        // get column index
        int columnIndex = getSortColumn(sortValue, page);

        // get sort state
        boolean ascending = !getSortState(sortState);

        // with an alert type given, columns are shifted by +1
        if (alertType != null)
        {
          // For example, with an alertType set, a sortValue of 2 becomes column 3.
          columnIndex++;
        }

        // get the sort column name
        String columnName = list.getColumnName(columnIndex);

        // set the custom column display depending on what type of column
        // we are sorting by
        if( (columnName != null) &&   
            (columnName.equals(TYPE_COLUMN) ||
             columnName.equals(MESSAGE_COLUMN)) )
        {
          // Sorting by type or message first writes localized type names (under typeName) or full
          // messages (under comment) into every row, because the fetched rows do not carry them
          // yet.
          setupSortingColumn(request, list, columnName);
        }
        
        // A non-blank state gives an explicit direction from getSortState, negated above: state
        // ascending sorts descending, and any other text sorts ascending. With no state, the
        // list's one-argument sort picks the direction.
        if (sortState != null && sortState.trim().length() > 0)
        {        
          //sorting per column for dictionary data
          list.sort(columnIndex, ascending);
        }
        else
        {
          list.sort(columnIndex);
        }
      }
      else if (bMemberStatus)
      {
        // Without a requested column, the list falls back to newest first, the same order the
        // query returns.
        list.sort(3, false); // sort member status reports by open-since time (descending)
      }
      else
      {
        list.sort(1, false); // sort other reports by open-since time (descending)
      }
      // Marking the list as sorted lets repeated renders of the cached list skip sorting.
      alertData._sorted = true;
    }
    else
    // sort history data
    {
      // Column indexes in the history layout: without members, 0 severity, 1 start, 2 end, 3
      // duration, 4 message. With members, target and type take indexes 1 and 2 and push start to
      // 3, which the defaults below rely on.
      int colHeaderCount = bMemberStatus ? 7 : 5;
      int curHeaderCount = 0;
      ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
      // set up column information, although not necessary with static data
      // format, doing so will enable sorting
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("SEVERITY"), new SeverityCodeComparator(), false);
      curHeaderCount++;
      if( bMemberStatus )
      {
        columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("TARGET"), new TargetNameComparator(), true);
        curHeaderCount++;
        columnInfoArray[curHeaderCount] = new ColumnInfo(TYPE_COLUMN, rb.getString("TYPE"), new TargetTypeComparator(), true);
        curHeaderCount++;
      }
      // Start and end compare the Timestamp values under their row keys, and duration compares the
      // sort-only key. Open severities are therefore compared by their far-future end and their -1
      // duration.
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("START_TIME"),
      		new TimestampComparator(START_TIMESTAMP_DATE_KEY), false);
      curHeaderCount++;
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("END_TIME"), 
    		new TimestampComparator(END_TIMESTAMP_DATE_KEY), false);
      curHeaderCount++;
      columnInfoArray[curHeaderCount] = new ColumnInfo(rb.getString("SEVERITY_DURATION_MI"), 
    		new NamedNumericComparator(SEVERITY_DURATION_SORT_KEY), false);
      curHeaderCount++;
      columnInfoArray[curHeaderCount] = new ColumnInfo(MESSAGE_COLUMN, rb.getString("MESSAGE"), new NamedStringComparator("comment"), false);
      list.setColumnInfo(columnInfoArray);
      // The fresh-data rule is the same as in the current view: the query already ordered rows by
      // start time descending, so only the state is recorded.
      if (dataRefresh)
      {
        if (bMemberStatus)
        {
          list.setSortState(3, false);
        }
        else
        {
          list.setSortState(1, false);
        }
        alertData._sorted = true;
        return;
      }
      if (alertData._sorted)
      {
        return;
      }
      // get custom sorting
      String sortValue = (String) request.getAttribute("value");
      String sortState = (String) request.getAttribute("state");

      // custom sorting is defined
      if (sortValue != null)
      {
        // get column index
        int columnIndex = getSortColumn(sortValue, page);

        // get sort state
        boolean ascending = !getSortState(sortState);

        // with an alert type given, columns are shifted by +1
        if (alertType != null)
        {
          // Same alertType shift as in the current view.
          columnIndex++;
        }

        // get the sort column name
        String columnName = list.getColumnName(columnIndex);
        
        // set the custom column display depending on what type of column
        // we are sorting by
        if( (columnName != null) &&   
            (columnName.equals(TYPE_COLUMN) ||
             columnName.equals(MESSAGE_COLUMN)) )
        {
          // update the data to be displayed
          setupSortingColumn(request, list, columnName);
        }

        if (sortState != null && sortState.trim().length() > 0)
        {        
          list.sort(columnIndex, ascending);
        }
        else
        {
          list.sort(columnIndex);
        }
      }
      else if (bMemberStatus)
      {
        // sort by start date (descending)
        list.sort(3, false);
      }
      else
      {
        // sort by start date (descending)
        list.sort(1, false);
      }
      alertData._sorted = true;
    }
  }
  
  /**
   * Adds a value used for sorting to every fetched row, not only to the visible page, so a sort
   * over the whole list has complete data. For the type column it stores the localized type name
   * under typeName. For the message column it stores the full localized message under comment,
   * which the message comparator set in sortData reads.
   */
  private static void setupSortingColumn(HttpServletRequest request, GenDataObjectList actualDataList, String columnName)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // Rows with no message text get this localized fallback text, so they still have a comment
    // value to compare.
    String messageNotDefined = mntrRB.getString("MESSAGE_NOT_DEFINED");

    if( columnName.equals(TYPE_COLUMN) )
    {
      // Cache the display names of the target types for sorting
      HashMap typeDisplayNames = new HashMap();

      // Iterate through the actual data target types and set the display name
      for (int i = 0; i < actualDataList.getMax(); i++)
      {
        DictionaryData row = (DictionaryData) actualDataList.getActualItem(i);
        
        // Get the localized type name (using the cache to prevent duplicates)
        String memberType = (String) row.selectValue(null, "targetType");
        // typeDisplayNames remembers the name found for each type, so the localized label is
        // looked up once per distinct type; for example, 100 rows of two types cost two lookups.
        String memberTypeDisplay = (String) typeDisplayNames.get(memberType);
        if( memberTypeDisplay == null )
        {
          // Get non-localized type name and localized type name
          memberTypeDisplay = (String) row.selectValue(null, "typeDisplayName");
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
          memberTypeDisplay = (localizedType != null ? localizedType : memberTypeDisplay);
          
          // Save localized type
          typeDisplayNames.put(memberType, memberTypeDisplay);
        }
        
        // Overwrites typeName in the fetched row. setupDisplayData builds its own typeName
        // separately for the display rows.
        row.put(TYPE_COLUMN, memberTypeDisplay);
      }
    }
    else if( columnName.equals(MESSAGE_COLUMN) )
    {
      // Iterate through the actual data messages and set the localized message
      for (int i = 0; i < actualDataList.getMax(); i++)
      {
        DictionaryData row = (DictionaryData) actualDataList.getActualItem(i);

        // Get the localized message
        String memberType = (String) row.selectValue(null, "targetType");
        String statusMessage = (String) row.selectValue(null, "message");
        String statusMessageNLSId  = (String) row.selectValue(null, "messageNLSId");
        String statusMessageParams = (String) row.selectValue(null, "messageParams");

        // Unlike the displayed text, this message is not cut at 90 characters, so rows are sorted
        // by their full text.
        String message = messageNotDefined;
        if( statusMessage != null && statusMessage.trim().length() > 0 )
        {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, memberType,
          statusMessage, statusMessageNLSId, statusMessageParams);
        }
        
        row.put("comment", message);
      }
    }
  }
  
  /**
   * Builds the display list for the visible page. It creates a new GenDataObjectList that takes
   * the column info and sort state of the actual list and holds up to 25 converted rows, or all
   * rows, from the chosen offset. The rows get formatted times, severity icons, shortened
   * localized messages and links to target home pages and metric detail pages.
   */
  private static void setupDisplayData(ServletContext servletContext, HttpServletRequest request,
      Map map, AlertData alertData, String pageType, boolean bMemberStatus)
  {
    Locale locale = NLSUtil.getClientLocale(request);    

    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String messageNotDefined = mntrRB.getString("MESSAGE_NOT_DEFINED");    
    
    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator metricDetailsURLG = null;

    GenDataObjectList actualDataList = alertData._actualData;
    // A new display list is made on every render and stored on the AlertData, which is where
    // getStatusReportData picks it up afterwards.
    GenDataObjectList displayList = new GenDataObjectList(true);
    alertData._displayData = displayList;

    ColumnInfo[] colInfo = actualDataList.getColumnInfo();
    if (colInfo != null)
    {
      displayList.setColumnInfo(colInfo);
    }
    // Copying the sort state lets the table header show which column and direction the actual list
    // was sorted by.
    displayList.setSortState(actualDataList.getSortedColumnIndex(), actualDataList
        .isSortedColumnAscending());

    // start of the data loop
    String value = null;

    value = (String) request.getAttribute("tableNavValue");

    int start = 0;
    boolean showAll = false;

    // Choosing the start row: with no tableNavValue, the stored offset is reused as a 1-based row;
    // all shows every row; a number is taken as the 1-based first row. For example, a stored start
    // of 25 gives 26, which is the same page as before.
    if (value == null)
    {
      start = actualDataList.getStart() + 1;

    }
    else if (value.equals("all"))
    {
      showAll = true;
    }
    else
    {
      try
      {
        start = Integer.parseInt(value) ;
      }
      catch (NumberFormatException e)
      {
        // Text that is not a number falls back to the first page.
        start = 0;
      }
    }
    int listMaxSize = actualDataList.getMax();
    int counterStart = 0;
    // The page size is fixed at 25 rows. The default window is indexes 0 to 24, or fewer when the
    // list is shorter.
    int counterEnd = listMaxSize > 25 ? 25 : listMaxSize;
    if (start > 0)
    {
      // A start beyond the list, such as 70 of 60 rows, returns to the first page. Otherwise the
      // 1-based start becomes a 0-based offset, which is also stored, so the next render without
      // tableNavValue stays on that page.
      if (start > listMaxSize)
      { // move to the first
        counterStart = 0;
        actualDataList.setStart(0);
      }
      else
      {
        counterStart = start - 1;
        actualDataList.setStart(start - 1);

      }
      // The end is 25 rows after the start but capped at the list size; for example, a start of 51
      // with 60 rows shows indexes 50 to 59.
      if (listMaxSize > (counterStart + 25))
      {
        counterEnd = (counterStart + 25);
      }
      else
      {
        counterEnd = listMaxSize;
      }
    }
    else
    {
      // Only the value all gets here with showAll set. A tableNavValue of 0 also lands here; it
      // keeps the default first window and leaves the stored offset unchanged.
      if (showAll)
      {
        displayList.setShowAll(true);
        counterEnd = listMaxSize;
      }
    }

    String message;

    String messageUrl;

    // propMap and msgMap both start from the page's navigation context. propMap is reused for
    // every target link, with target and type overwritten for each row.
    HashMap propMap = new HashMap();
    HashMap msgMap = new HashMap();
    ContextUtil.setContext(propMap, map);
    ContextUtil.setContext(msgMap, map);

    if (pageType.equals("current"))
    {
      for (int i = counterStart; i < counterEnd; i++)
      {
        // getActualItem indexes the whole fetched list, so i is an absolute row position, not a
        // position within the page.
        DictionaryData row = (DictionaryData) actualDataList.getActualItem(i);

        DictionaryData oneRow = new DictionaryData();

        // target information
        String memberTarget = (String) row.selectValue(null, "targetName");
        String memberType = (String) row.selectValue(null, "targetType");
        String memberTypeDisplay = (String) row.selectValue(null, "typeDisplayName");

        // metric information
        String metricName = (String) row.selectValue(null, "metricName");
        String metricCol = (String) row.selectValue(null, "metricColumn");
        String keyValue = (String) row.selectValue(null, "keyValue");

        Timestamp timeStampDate = (Timestamp) row.selectValue(null, "timestamp");
        // getActualData stores a severity code in every row, so this unboxing always finds a
        // value.
        int severityCode = ((Integer) row.selectValue(null, "severityCode")).intValue();

        String statusMessage = (String) row.selectValue(null, "message");
        String statusMessageNLSId  = (String) row.selectValue(null, "messageNLSId");
        String statusMessageParams = (String) row.selectValue(null, "messageParams");

        // The target name, localized type and target home link are produced only for member
        // reports; single-target rows carry none of them.
        if( bMemberStatus )
        {
          // Non-localized target name
          oneRow.put("targetName", memberTarget);
          
          // setup the target type
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
          memberTypeDisplay = (localizedType != null ? localizedType : memberTypeDisplay);
          oneRow.put("typeName", memberTypeDisplay);
          // Target link
          propMap.put("target", memberTarget);
          propMap.put("type", memberType);
          // The home page link is added only when IntegrationManager returns one for the member's
          // type.
          String memberTargetDest = IntegrationManager.getTargetHomepageURL(servletContext, 
              (HttpServletRequest) request, memberType, propMap);
          if( memberTargetDest != null )
          {
            oneRow.put("targetDest", memberTargetDest);
          }
        }
        
        // setup the collection timestamp
        if (timeStampDate != null)
        {
          // The open-since time is formatted in the client locale; a row without a collection
          // timestamp shows no time.
          oneRow.put("collectionTSString", NLSUtil.getFormattedDate(locale, timeStampDate));
        }
        
        // set up the alert status
        oneRow.put("severity", MetricUtil.getSeverityIconDest(request, severityCode));

        // set up the message
        message = messageNotDefined;
        // Blank or missing message text shows the not-defined text. Otherwise the message is
        // localized with its NLS id and parameters for the member's type.
        if( statusMessage != null && statusMessage.trim().length() > 0 )
        {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, memberType,
          statusMessage, statusMessageNLSId, statusMessageParams);
          // Displayed text is capped at 90 characters plus an ellipsis: a 120-character message
          // shows its first 90 characters followed by ..., 93 characters in all.
          if (message.length() > 90)
          {
            message = message.substring(0, 90) + "...";
          }
        }
        oneRow.put("comment", message);

        // setup link for the actual text to the metric details page
        msgMap.clear();
        // msgMap is cleared for each row, so a keyValue from an earlier row never reaches this
        // row's link.
        msgMap.put("target", memberTarget);
        msgMap.put("type", memberType);
        msgMap.put("metric", metricName);
        msgMap.put("metricColumn", metricCol);
        if (keyValue != null)
        {
          msgMap.put("keyValue", keyValue);
        }        
        // hardcode to show same timerange
        msgMap.put("pageType", "byDay"); 
        
        // Every metric detail link asks for the one-day view, whatever range the report shows. The
        // URL generator is requested for each row with that row's map.
        metricDetailsURLG = im.getPageURLGenerator(servletContext, request, "METRIC_DETAILS", msgMap);
        messageUrl = metricDetailsURLG.getURL(servletContext, request, msgMap);
        
        // A null URL leaves the message without a link.
        if (messageUrl != null)
        {
          oneRow.put("commentDest", messageUrl);
        }

        // add one row
        displayList.addItem(oneRow);
      } // for loop

    }
    else
    {      
      // History rows go through the same steps as current rows, with start time, end time and
      // duration instead of the open-since time.
      for (int i = counterStart; i < counterEnd; i++)
      {
        DictionaryData row = (DictionaryData) actualDataList.getActualItem(i);

        DictionaryData oneRow = new DictionaryData();

        // target information
        String memberTarget = (String) row.selectValue(null, "targetName");
        String memberType = (String) row.selectValue(null, "targetType");
        String memberTypeDisplay = (String) row.selectValue(null, "typeDisplayName");

        // metric information
        String metricName = (String) row.selectValue(null, "metricName");
        String metricCol = (String) row.selectValue(null, "metricColumn");
        String keyValue = (String) row.selectValue(null, "keyValue");

        Timestamp startTS = (Timestamp) row.selectValue(null, START_TIMESTAMP_DATE_KEY);
        // endTimeStamp is present only for closed severities, unlike the sort-only end key, so
        // open severities show no end time.
        Timestamp endTS = (Timestamp) row.selectValue(null, "endTimeStamp");
        String sevDuration = (String) row.selectValue(null, "severityDuration");
        int severityCode = ((Integer) row.selectValue(null, "severityCode")).intValue();

        String statusMessage = (String) row.selectValue(null, "message");
        String statusMessageNLSId  = (String) row.selectValue(null, "messageNLSId");
        String statusMessageParams = (String) row.selectValue(null, "messageParams");

        if( bMemberStatus )
        {
          // Non-localized target name
          oneRow.put("targetName", memberTarget);
          
          // setup the target type
          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
          memberTypeDisplay = (localizedType != null ? localizedType : memberTypeDisplay);
          oneRow.put("typeName", memberTypeDisplay);
          // Target link
          propMap.put("target", memberTarget);
          propMap.put("type", memberType);
          String memberTargetDest = IntegrationManager.getTargetHomepageURL(servletContext, 
              (HttpServletRequest) request, memberType, propMap);
          if( memberTargetDest != null )
          {
            oneRow.put("targetDest", memberTargetDest);
          }
        }

        // setup the start time
        if (startTS != null)
        {
          oneRow.put("startTimeStamp", NLSUtil.getFormattedDate(locale, startTS));
        }
        
        // setup the end time
        if( endTS != null )
        {          
          oneRow.put("endTimeStamp", NLSUtil.getFormattedDate(locale, endTS));
        }
        
        // setup the severity duration
        if( sevDuration != null )
        {
          // Open severities have no severityDuration and show the localized currently-open text
          // instead of a number of minutes.
          oneRow.put("severityDuration", sevDuration);
        }
        else
        {
          oneRow.put("severityDuration", mntrRB.getString("CURRENTLY_OPEN"));
        }
        
        // set up the alert status
        oneRow.put("severity", MetricUtil.getSeverityIconDest(request, severityCode));

        // set up the message
        message = messageNotDefined;
        if( statusMessage != null && statusMessage.trim().length() > 0 )
        {
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, memberType,
          statusMessage, statusMessageNLSId, statusMessageParams);
          if (message.length() > 90)
          {
            message = message.substring(0, 90) + "...";
          }
        }
        oneRow.put("comment", message);

        // setup link for the actual text to the metric details page
        msgMap.clear();
        msgMap.put("target", memberTarget);
        msgMap.put("type", memberType);
        msgMap.put("metric", metricName);
        msgMap.put("metricColumn", metricCol);
        if (keyValue != null)
        {
          msgMap.put("keyValue", keyValue);
        }
        // hardcode to show same timerange
        msgMap.put("pageType", "byDay"); 
        
        metricDetailsURLG = im.getPageURLGenerator(servletContext, request, "METRIC_DETAILS", msgMap);
        messageUrl = metricDetailsURLG.getURL(servletContext, request, msgMap);
        
        if (messageUrl != null)
        {
          oneRow.put("commentDest", messageUrl);
        }

        // add one row
        displayList.addItem(oneRow);
      } // for loop
    }
    // end of the data loop
  }

  /**
   * Builds the session cache name from the page. Target and type are always included, and every
   * other report property is included only when it is present and not blank, so pages that differ
   * in any of these keep separate cached reports. CacheUtil.getCachedObjectName receives the list
   * of property names.
   */
  protected static String getCachedSeverityDataName(BajaContext bajaContext, Page page)
  {
    // A return URL that points back to the status pages themselves is
    // left out of the cache name
    String statusCurrentPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/statusCurrent");
    String statusHistoryPageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/statusHistory");
 
    // Names are added in a fixed order, so the same set of properties always produces the same
    // list.
    Vector cacheNameParam = new Vector();

    String metName = page.getProperty("metric");
    String metCol = page.getProperty("metricColumn");

    // key, startTimeStamp and endTimeStamp only affect the cache name here; the report builders in
    // this class do not read them.
    String key = page.getProperty("key");
    String kValue = page.getProperty("keyValue");

    String stTimeStamp = page.getProperty("startTimeStamp");
    String spTimeStamp = page.getProperty("endTimeStamp");

    String pgType = page.getProperty("pageType");
    String retUrl = page.getProperty("returnUrl");

    String memberStatus = page.getProperty("memberStatus");
    String recursive = page.getProperty("recursive");
    String alertType = page.getProperty("alertType");
    String memberTargetType = page.getProperty("mbrTgtType");
    String curStatus = page.getProperty("curStatus");

    cacheNameParam.addElement("target");
    cacheNameParam.addElement("type");

    if (metName != null && metName.trim().length() > 0)
    {
      cacheNameParam.addElement("metric");
    }

    if (metCol != null && metCol.trim().length() > 0)
    {
      cacheNameParam.addElement("metricColumn");
    }

    if (key != null && key.trim().length() > 0)
    {
      cacheNameParam.addElement("key");
    }

    if (kValue != null && kValue.trim().length() > 0)
    {
      cacheNameParam.addElement("keyValue");
    }

    if (stTimeStamp != null && stTimeStamp.trim().length() > 0)
    {
      cacheNameParam.addElement("startTimeStamp");
    }

    if (spTimeStamp != null && spTimeStamp.trim().length() > 0)
    {
      cacheNameParam.addElement("endTimeStamp");
    }

    if (pgType != null && pgType.trim().length() > 0)
    {
      cacheNameParam.addElement("pageType");
    }

    // A returnUrl equal to the full servlet path of either status page is left out. Moving between
    // the two status pages therefore does not split their cache entries, while any other non-blank
    // returnUrl is included.
    if (retUrl != null && retUrl.trim().length() > 0 &&
        !(retUrl.equals(statusCurrentPageName) || retUrl.equals(statusHistoryPageName) ))
    {
      cacheNameParam.addElement("returnUrl");
    }

    if (memberStatus != null && memberStatus.trim().length() > 0)
    {
      cacheNameParam.addElement("memberStatus");
    }

    if (recursive != null && recursive.trim().length() > 0)
    {
      cacheNameParam.addElement("recursive");
    }

    if (alertType != null && alertType.trim().length() > 0)
    {
      cacheNameParam.addElement("alertType");
    }

    if (memberTargetType != null && memberTargetType.trim().length() > 0)
    {
      cacheNameParam.addElement("mbrTgtType");
    }

    if (curStatus != null && curStatus.trim().length() > 0)
    {
      cacheNameParam.addElement("curStatus");
    }

    return CacheUtil.getCachedObjectName(page, cacheNameParam);
  }
  
  /**
   * Get the query for the status report.
   * The result is a MessageFormat pattern, so literal quotes are doubled.
   * 
   * @param pageType
   * @param kValue
   * @param mName
   * @param mCol
   * @param alertType
   * @param bMemberStatus
   * @param bRecursive
   * @param memberTargetType
   * @param curStatus
   * @return the query
   */
  protected static String getQueryForStatusView(String pageType, String kValue, String mName,
      String mCol, String alertType, boolean bMemberStatus, boolean bRecursive, String memberTargetType, 
      String curStatus)
  {
    // Picks one of thirty SQL templates by view (current or history), member status, recursion,
    // and which of metric, column and key value are given. It then fills the template's
    // MessageFormat fields with the severity filter, the history range in days, and the key clause
    // or the member type and status filters.
    String query = "";

    // Severity filter text placed after s.severity_code: the current view takes codes 20 and 25,
    // and the history view also takes 15.
    String alertTypeClause = " IN (20, 25 ) ";
    if (!pageType.equals("current"))
    {
      alertTypeClause = " IN (15, 20, 25 ) ";
    }
    
    // warning narrows the filter to code 20 and critical to 25; any other alertType keeps the list
    // chosen above.
    if ( alertType != null )
    {
      if( alertType.equals("warning") )
      {
        alertTypeClause = " = 20";
      }
      else if( alertType.equals("critical") )
      {
        alertTypeClause = " = 25";
      }
    }

    // Alerts only for specific member target types
    String memberTargetTypeClause = null;

    String currentStatusClause = null;
    
    if (memberTargetType != null)
    {
      // Quoted as an SQL string literal with inner quotes doubled, so o'x becomes 'o''x'. When no
      // type is given the clause stays null, and MessageFormat writes a null argument as the text
      // null, so NVL(null, t.target_type) matches every type.
      memberTargetTypeClause = "'" + memberTargetType.replace("'", "''") + "'";
    }
    
    // Alerts only for specific current target status
    if (curStatus != null)
    {
      // Inserted as is into the NVL status test of the recursive member query. A null value also
      // becomes the text null there, which matches every status.
      currentStatusClause = curStatus;
    }
    
    // key value
    boolean hasKeyValue = false;
    String keyClause = "";

    // Key clause: one token gives = ? and getActualData binds the value; several tokens give an IN
    // list of quoted literals.
    if (kValue != null)
    {
      hasKeyValue = true;
      StringTokenizer st = new StringTokenizer(kValue, ";");
      if (st.countTokens() <= 1)
      {
        // only one global key value
        keyClause = " = ? ";
      }
      else
      { // multiple delimited key values
        StringBuffer sb = new StringBuffer();
        sb.append(" IN ( ");
        int i = 0;
        while (st.hasMoreTokens())
        {
          if (i > 0)
          {
            sb.append(",");
          }
          // Tokens are quoted with inner quotes doubled; disk1;disk2 produces IN ( 'disk1'
          // ,'disk2' ). The clause is passed to MessageFormat as an argument, so its quotes are
          // inserted as they are and are not read as pattern quoting.
          sb.append("'" + st.nextToken().replace("'", "''") + "' ");
          i++;
        }
        sb.append(")");
        keyClause = sb.toString();
      }
    }

    // Current-view templates read mgmt_current_severity and order by collection time, newest
    // first.
    if (pageType.equals("current"))
    {
      if( bMemberStatus )
      {
        // Recursive member queries take every target linked to the composite in
        // mgmt_flat_target_assoc with is_membership = 1, including the composite itself through
        // the OR on source_target_guid. Metrics must match each target's type_meta_ver and its
        // category properties, or have ' ' in them.
        if( bRecursive )
        {
          // bracket down the target type
          if (mName == null)
          {
            // Only this template filters by member target type ({0}) and current availability
            // status ({1}) and excludes rows with severity_type 1. Its severity filter is {2},
            // which matches the three-argument format call below.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "          FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "         WHERE ct.target_name=? AND " +
            "               ct.target_type=? AND " +
            "               t.target_type = NVL({0}, t.target_type) AND " +
            "               m.is_membership = 1 AND "+
            "  			      m.source_target_guid = ct.target_guid AND " +
            "               (m.assoc_target_guid = t.target_guid or" +
            "                m.source_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met ," +
            " mgmt_current_availability avail" +
            " where tgt.target_guid = s.target_guid and" +
            "        met.metric_guid = s.metric_guid and" +
            "        tgt.target_guid = avail.target_guid and" +
            "        avail.current_status = " +
            "          NVL({1}, avail.current_status) and" +
            "        s.severity_code {2}" +
            "    AND NOT s.severity_type = 1" +
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
          // bracket down the metric
          else if (mCol == null && kValue == null)
          {
            // Metric-only variant: adds met.metric_name = ? as the third bound value; the severity
            // filter is {0}.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +                  
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+
            "		     		      m.source_target_guid = ct.target_guid AND " +
            "                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " +
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
          else if (mCol == null && kValue != null)
          { // bracket down the metric using keyValue(s)
            // Metric plus key value(s): the key clause fills {1}, either as = ? bound after the
            // metric name or as an inline IN list.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+
            "                  m.source_target_guid = ct.target_guid AND " +
            "                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            " and        s.key_value {1} " + 
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";          
          }
          else if (mCol != null && kValue == null)
          { // bracket down the metric and the column
            // Metric and column variant: the metric name and column are bound third and fourth.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+
            "  			      m.source_target_guid = ct.target_guid AND " +
            "                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            "  and        met.metric_column = ? " +
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
          else
          { // bracket down the metric, the column, and keyValue(s)
            // Metric, column and key value(s): up to three bound values follow target and type,
            // and the key clause sits at {1}.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+
            "                  m.source_target_guid = ct.target_guid AND " +
            "                 (m.assoc_target_guid = t.target_guid or" +
            "                  m.source_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            "  and        met.metric_column = ? " + 
            "  and        s.key_value {1} " + 
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
        }
        else
        { // !bRecursive
          // Non-recursive member queries take only the direct members listed in
          // mgmt_target_memberships for the composite's name and type, plus the composite itself
          // through the OR on composite_target_guid.
          if (mName == null)
          {
            // no metric name
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_targets t, mgmt_target_memberships m" +
            "           WHERE m.composite_target_name = ? and" +
            "                 m.composite_target_type = ? and" +
            "                 (m.member_target_guid = t.target_guid or" +
            "                  m.composite_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid" +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";            
          }
          else if (mCol == null && kValue == null)
          {
            // metric name => bracket down the metric single
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_targets t, mgmt_target_memberships m" +
            "           WHERE m.composite_target_name = ? and" +
            "                 m.composite_target_type = ? and" +
            "                 (m.member_target_guid = t.target_guid or" +
            "                  m.composite_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
          else if (mCol == null && kValue != null)
          {
            // metric name and key value(s)
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_targets t, mgmt_target_memberships m" +
            "           WHERE m.composite_target_name = ? and" +
            "                 m.composite_target_type = ? and" +
            "                 (m.member_target_guid = t.target_guid or" +
            "                  m.composite_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            " and        s.key_value {1} " + 
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"+
            " order by collection_timestamp desc";          
          }
          else if (mCol != null && kValue == null)
          { 
            // metric name => bracket down the metric first and then the column
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_targets t, mgmt_target_memberships m" +
            "           WHERE m.composite_target_name = ? and" +
            "                 m.composite_target_type = ? and" +
            "                 (m.member_target_guid = t.target_guid or" +
            "                  m.composite_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            "  and        met.metric_column = ? " +
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
          else
          {
            //bracket down the metric
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        s.collection_timestamp, s.severity_code, s.key_value," +
            "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
            "       met.metric_label, met.column_label" +            
            "   from ( SELECT DISTINCT t.target_name, t.target_type," +
            "                 t.type_display_name, t.target_guid," +
            "                 t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                 t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_targets t, mgmt_target_memberships m" +
            "           WHERE m.composite_target_name = ? and" +
            "                 m.composite_target_type = ? and" +
            "                 (m.member_target_guid = t.target_guid or" +
            "                  m.composite_target_guid = t.target_guid) ) tgt," +
            "        mgmt_current_severity s, mgmt_metrics met " +
            " where tgt.target_guid = s.target_guid and" +
            "        s.severity_code {0} and" +
            "        met.metric_guid = s.metric_guid and" +
            "        met.metric_name = ? " + 
            "  and        met.metric_column = ? " + 
            "  and        s.key_value {1} " + 
            "   AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by collection_timestamp desc";
          }
        } // recursive check
      }
      else
      { // !bMemberStatus
        // Single-target queries join the target directly by name and type and use select distinct.
        // They return no target columns, which is why getActualData reads member columns only for
        // member reports.
        if (mName == null)
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        s.collection_timestamp, s.severity_code, s.key_value," +
          "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
          "       met.metric_label, met.column_label" +            
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? and" +
          "        tgt.target_guid = s.target_guid and" +
          "        s.severity_code {0} and" +
          "        met.metric_guid = s.metric_guid" +
          "    AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by collection_timestamp desc";
        }
        else if (mCol == null && kValue == null)
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        s.collection_timestamp, s.severity_code, s.key_value," +
          "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
          "       met.metric_label, met.column_label" +            
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? and" +
          "        tgt.target_guid = s.target_guid and" +
          "        s.severity_code {0} and" +
          "        met.metric_guid = s.metric_guid and" +
          "        met.metric_name = ? " + 
          "   AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by collection_timestamp desc";
        }
        else if (mCol == null && kValue != null)
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        s.collection_timestamp, s.severity_code, s.key_value," +
          "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
          "       met.metric_label, met.column_label" +            
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? and" +
          "        tgt.target_guid = s.target_guid and" +
          "        s.severity_code {0} and" +
          "        met.metric_guid = s.metric_guid and" +
          "        met.metric_name = ? " + 
          " and        s.key_value {1} " + 
          "   AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by collection_timestamp desc";          
        }
        else if (mCol != null && kValue == null)
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        s.collection_timestamp, s.severity_code, s.key_value," +
          "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
          "       met.metric_label, met.column_label" +            
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? and" +
          "        tgt.target_guid = s.target_guid and" +
          "        s.severity_code {0} and" +
          "        met.metric_guid = s.metric_guid and" +
          "        met.metric_name = ? " +
          "  and        met.metric_column = ? " +
          "   AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by collection_timestamp desc";
        }
        else
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        s.collection_timestamp, s.severity_code, s.key_value," +
          "        s.severity_guid, s.message, s.message_nlsid, s.message_params," +
          "       met.metric_label, met.column_label" +            
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? and" +
          "        tgt.target_guid = s.target_guid and" +
          "        s.severity_code {0} and" +
          "        met.metric_guid = s.metric_guid and" +
          "        met.metric_name = ? " + 
          "  and        met.metric_column = ? " +
          "  and        s.key_value {1} " + 
          "   AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by collection_timestamp desc";
        }
      } // bMemberStatus check
      
      // Filling the fields: with a key value, the templates take the severity filter and the key
      // clause; the recursive member template without a metric takes type, status and severity
      // filter; all other templates take only the severity filter. MessageFormat also turns each
      // doubled quote in the templates into one, so '' '' becomes ' '.
      if( hasKeyValue )
      {
        query = MessageFormat.format(query, alertTypeClause, keyClause);
      }
      else if( bMemberStatus && bRecursive && mName == null )
      {
        query = MessageFormat.format(query, memberTargetTypeClause, currentStatusClause, alertTypeClause);
      }      
      else
      {
        query = MessageFormat.format(query, alertTypeClause);
      }
    }
    else
    { 
      // History range in days, used in sysdate - N: byDay gives 1, byWeek 7, and any other value
      // gives 31. From getActualData that other value can only be byMonth.
      String pageIntVal = "1";
      if (pageType.equals("byDay"))
      {
        pageIntVal = "1";
      }
      else if (pageType.equals("byWeek"))
      {
        pageIntVal = "7";
      }
      else // this is for byMonth
      {
        pageIntVal = "31";
      }
      if( bMemberStatus )
      {
        if( bRecursive )
        {
          if (mName == null)
          {
            // History templates read mgmt_severity and keep a row when it started in the last N
            // days, ended within that window, or started earlier and is still open (null
            // duration). severity_duration is treated as hours: start plus duration/24 days gives
            // the end, and duration*60 rounded to 2 places gives minutes. For example, 1.5 gives
            // 90 minutes and an end 90 minutes after the start.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 t.target_type = NVL({0}, t.target_type) AND " +
            "                 m.is_membership = 1 AND "+ 
            "			      m.source_target_guid = ct.target_guid AND " +
            "               (m.assoc_target_guid = t.target_guid " +
            "             or m.source_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {1}" +
            "    and ((s.collection_timestamp between (sysdate - {2}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {2}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {2}) and s.severity_duration is null))" +
            "    AND NOT s.severity_type = 1" +
            "   and met.metric_guid = s.metric_guid" +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
          else if (mCol == null && kValue == null)
          {
            // The variants below mirror the current-view ones, with the severity filter at {0},
            // the day count at {1} and, where present, the key clause at {2}.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+ 
            "			      m.source_target_guid = ct.target_guid AND " +
            "               (m.assoc_target_guid = t.target_guid " +
            "             or m.source_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
          else if (mCol == null && kValue != null)
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+ 
            "			      m.source_target_guid = ct.target_guid AND " +
            "               (m.assoc_target_guid = t.target_guid " +
            "             or m.source_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " +
            "    and s.key_value {2} "+
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";          
          }
          else if (mCol != null && kValue == null)
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+ 
            "  			      m.source_target_guid = ct.target_guid AND " +
            "                (m.assoc_target_guid = t.target_guid " +
            "             or  m.source_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " + 
            "    and met.metric_column = ? "+
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
          else
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
            "           WHERE ct.target_name=? AND " +
            "                 ct.target_type=? AND " +
            "                 m.is_membership = 1 AND "+ 
            "  			      m.source_target_guid = ct.target_guid AND " +
            "                (m.assoc_target_guid = t.target_guid " +
            "             or  m.source_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " + 
            "    and met.metric_column = ? "+
            "    and s.key_value {2} " +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
        } // bRecursive
        else
        {
          // !bRecursive
          if (mName == null)
          {
            // Non-recursive history queries for members use mgmt_target_memberships, like their
            // current-view counterparts.
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "           from mgmt_targets t, mgmt_target_memberships m" +
            "          where m.composite_target_name= ?" +
            "            and m.composite_target_type= ?" +
            "            and (m.member_target_guid = t.target_guid " +
            "             or m.composite_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
          else if (mCol == null && kValue == null)
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "           from mgmt_targets t, mgmt_target_memberships m" +
            "          where m.composite_target_name= ?" +
            "            and m.composite_target_type= ?" +
            "            and (m.member_target_guid = t.target_guid " +
            "             or m.composite_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " + 
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
          else if (mCol == null && kValue != null)
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "           from mgmt_targets t, mgmt_target_memberships m" +
            "          where m.composite_target_name= ?" +
            "            and m.composite_target_type= ?" +
            "            and (m.member_target_guid = t.target_guid " +
            "             or m.composite_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " + 
            "    and s.key_value {2} " + 
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";          
          }
          else if (mCol != null && kValue == null)
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "           from mgmt_targets t, mgmt_target_memberships m" +
            "          where m.composite_target_name= ?" +
            "            and m.composite_target_type= ?" +
            "            and (m.member_target_guid = t.target_guid " +
            "             or m.composite_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " + 
            "    and met.metric_column = ? " +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";          
          }
          else
          {
            query = "" +
            "  select tgt.target_name, tgt.target_type, tgt.type_display_name," +
            "        met.metric_name, met.metric_column," +
            "        round(s.severity_duration*60, 2) AS sev_duration_min," +
            "       s.collection_timestamp AS start_timestamp_date," +
            "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
            "        s.severity_code, s.key_value, s.severity_guid," +
            "        s.message, s.message_nlsid, s.message_params," +
            "        met.metric_label, met.column_label" +
        
            "   from (select distinct t.target_guid, t.target_name," +
            "                t.target_type, t.type_display_name," +
            "                t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
            "                t.category_prop_3, t.category_prop_4, t.category_prop_5" +
            "           from mgmt_targets t, mgmt_target_memberships m" +
            "          where m.composite_target_name= ?" +
            "            and m.composite_target_type= ?" +
            "            and (m.member_target_guid = t.target_guid " +
            "             or m.composite_target_guid = t.target_guid)) tgt," +
            "        mgmt_metrics met, mgmt_severity s" +
            "  where tgt.target_guid = s.target_guid" +
            "    and s.severity_code {0}" +
            "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)" +
            "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
            "    and met.metric_guid = s.metric_guid" +
            "    and met.metric_name = ? " + 
            "    and met.metric_column = ? " + 
            "    and s.key_value {2} " +
            "    AND met.usage_type = 0" +
            "   AND met.type_meta_ver = tgt.type_meta_ver" +
            "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
            "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
            "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
            "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
            "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
            " order by start_timestamp_date desc";
          }
        } // recursive check
      }
      else
      {
        // !bMemberStatus       
        if (mName == null)
        {
          // Single-target history queries select distinct rows for the named target only.
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        round(s.severity_duration*60, 2) AS sev_duration_min," +
          "       s.collection_timestamp AS start_timestamp_date," +
          "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
          "        s.severity_code, s.key_value, s.severity_guid," +
          "        s.message, s.message_nlsid, s.message_params," +
          "        met.metric_label, met.column_label" +
        
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? " +
          "    and tgt.target_guid = s.target_guid" +
          "    and s.severity_code {0}" +
          "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
          "    and met.metric_guid = s.metric_guid" +
          "    AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by start_timestamp_date desc";
        }
        else if (mCol == null && kValue == null)
        {
          // we must have a metric name at this point
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        round(s.severity_duration*60, 2) AS sev_duration_min," +
          "       s.collection_timestamp AS start_timestamp_date," +
          "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
          "        s.severity_code, s.key_value, s.severity_guid," +
          "        s.message, s.message_nlsid, s.message_params," +
          "        met.metric_label, met.column_label" +
        
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? " +
          "    and tgt.target_guid = s.target_guid" +
          "    and s.severity_code {0}" +
          "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
          "    and met.metric_guid = s.metric_guid" +
          "    and met.metric_name = ? " +
          "    AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by start_timestamp_date desc";
        }
        else if (mCol == null && kValue != null)
        {
          // we must have a metric name at this point
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        round(s.severity_duration*60, 2) AS sev_duration_min," +
          "       s.collection_timestamp AS start_timestamp_date," +
          "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
          "        s.severity_code, s.key_value, s.severity_guid," +
          "        s.message, s.message_nlsid, s.message_params," +
          "        met.metric_label, met.column_label" +
        
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? " +
          "    and tgt.target_guid = s.target_guid" +
          "    and s.severity_code {0}" +
          "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
          "    and met.metric_guid = s.metric_guid" +
          "    and met.metric_name = ? " + 
          "    and s.key_value {2} "+ 
          "    AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by start_timestamp_date desc";          
        }
        else if (mCol != null && kValue == null)
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        round(s.severity_duration*60, 2) AS sev_duration_min," +
          "       s.collection_timestamp AS start_timestamp_date," +
          "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
          "        s.severity_code, s.key_value, s.severity_guid," +
          "        s.message, s.message_nlsid, s.message_params," +
          "        met.metric_label, met.column_label" +
        
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? " +
          "    and tgt.target_guid = s.target_guid" +
          "    and s.severity_code {0}" +
          "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
          "    and met.metric_guid = s.metric_guid" +
          "    and met.metric_name = ? " +
          "    and met.metric_column = ? " +
          "    AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by start_timestamp_date desc";          
        }
        else
        {
          query = "" +
          "  select distinct met.metric_name, met.metric_column," +
          "        round(s.severity_duration*60, 2) AS sev_duration_min," +
          "       s.collection_timestamp AS start_timestamp_date," +
          "        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date," +
          "        s.severity_code, s.key_value, s.severity_guid," +
          "        s.message, s.message_nlsid, s.message_params," +
          "        met.metric_label, met.column_label" +
        
          "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s" +
          "  where tgt.target_name= ? and tgt.target_type= ? " +
          "    and tgt.target_guid = s.target_guid" +
          "    and s.severity_code {0}" +
          "    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)" +
          "    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))" +
          "    and met.metric_guid = s.metric_guid" +
          "    and met.metric_name = ? " + 
          "    and met.metric_column = ? " +
          "    and s.key_value {2} " + 
          "    AND met.usage_type = 0" +
          "   AND met.type_meta_ver = tgt.type_meta_ver" +
          "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
          "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
          "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
          "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
          "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
          " order by start_timestamp_date desc";
        }
      } // member status check

      // The argument order follows the history templates: severity filter, days, key clause. The
      // recursive member template without a metric takes member type, severity filter and days.
      // For example, byWeek with alertType critical and no key yields s.severity_code  = 25 and
      // sysdate - 7.
      if( hasKeyValue )
      {
        query = MessageFormat.format(query, alertTypeClause, pageIntVal, keyClause);
      }
      else if( bMemberStatus && bRecursive && mName == null)
      {
        query = MessageFormat.format(query, memberTargetTypeClause, alertTypeClause, pageIntVal);
      }
      else
      {
        query = MessageFormat.format(query, alertTypeClause, pageIntVal);
      }
    }

    // The full SQL is logged only at debug level.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("getQueryForStatusView query=\n" + query);
    }
    return query;
  }
    
  /**
   * Looks up the target's timezone_region in mgmt_targets by name and type, on a connection from
   * the ConnectionService. Connection, statement and result are closed in finally, and any failure
   * is rethrown after that cleanup. If several rows match, the last one read wins; if none match,
   * the result is null.
   */
  private static String getTargetTimezone(ServletContext servletContext, 
      HttpServletRequest request, String target, String type) throws Exception
  {
		
    final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
    ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;
  
    ResultSet result = null;
    String target_tzrgn = null;
  
    try 
    {
      conn =  (OracleConnection) connSrv.getConnection(request);
      
      String query =
          " SELECT timezone_region" +
          "    FROM mgmt_targets" +
          "   WHERE target_name = ?" +
          "    AND target_type = ?";
      
      // A callable statement is prepared for this plain SELECT, and its parameters are bound by
      // position: name first, then type.
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      
      stmt.setString(1, target);
      stmt.setString(2, type);
      result = stmt.executeQuery();
  
      // Each matching row overwrites the previous value, so the value returned comes from the last
      // row read.
      while(result.next())
      {
        target_tzrgn = result.getString("timezone_region");
      }
      
    } 
    catch(Exception e) 
    {
      ex = e;
    } 
    finally 
    {
      // close db connection
      JDBCUtil.close(conn, stmt, result);
    }
  
    if (ex != null) 
    {
	  	throw ex;
    }

	  return target_tzrgn;
  }

  /**
   * Turns the column number from the sort request into an index, defaulting to the time column: 3
   * for member reports, 1 otherwise. For example, sortValue 4 gives 4, and sortValue abc on a
   * member report gives 3.
   */
  private static int getSortColumn(String sortValue, Page page)
  {
    int columnIndex = 0;
    
    // check if multiple member status is selected or not
    String memberStatus = (String) page.getProperty("memberStatus");
    boolean bMemberStatus = false;
    if (memberStatus != null && memberStatus.equals("true"))
    {
      bMemberStatus = true;
    }

    // default sort column depends on whether member columns are shown
    if( bMemberStatus )
    {
      columnIndex = 3;
    }
    else
    {
      columnIndex = 1;
    }

    // try to get sort column
    try
    {
      // If parsing fails, the exception is swallowed and the default index stays.
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException e)
    {
      // ignore
    }

    return columnIndex;
  }

  /**
   * Returns true only for the exact text ascending; null or any other text gives false. sortData
   * negates the result, so a state of ascending produces a descending sort.
   */
  private static boolean getSortState(String sortState)
  {
    boolean ascending = false;
    if (sortState == null)
    {
      return false;
    }
    if ("ascending".equals(sortState))
    {
      ascending = true;
    }
    return ascending;
  }
}
