/*
 * Serves the alert tables of a monitoring console. Static event handlers react to page events
 * (load, goto, refresh, sort, clear, acknowledge), and getAlerts builds the data object the table
 * renders. getAlerts runs one of several SQL queries chosen by the page's ctxType, turns the rows
 * into an AlertData of row dictionaries, sorts it and cuts out a 25-row display window, then
 * caches the result in the HTTP session under a key made from the page name and context. The
 * handlers mostly change page properties or that cached state and then re-enter doLoad; refresh
 * and the alert actions call clearCache so that the next render queries again. Checkbox selections
 * are carried across table pages through msSelected flags stored on the cached rows.
 */
package oracle.sysman.eml.event;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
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
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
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
 * Event handlers and data providers for the alerts pages.
 */
public class EventData implements Constants, oracle.sysman.eml.pref.Constants
{

  /**
   * Shared logger for the class. Debug output is guarded by isDebugEnabled, so the concatenated
   * strings are only built when debug logging is on.
   */
  private static final Category m_log = Category.getInstance(EventData.class);

  /**
   * Page property key that doGoto writes and setupDisplayData reads to choose the visible rows. It
   * holds either "all" or a 1-based start row such as "26".
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  //table column attributes
  private static final String TYPE_COLUMN = "typeName";
  /**
   * Name of the message column in the table. clearAlert also uses it as the page property that
   * carries the extra info text to the clear confirmation page.
   */
  private static final String MESSAGE_COLUMN = "message";

  /**
   * Default handler that the other handlers end by calling. It sets the help topic for the page
   * through setupHelp and returns a result that renders the same page again. The event argument is
   * not read here.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("page: " + page.getName());
    }

    EventResult result = null;

    // The help topic depends on both the page name and its ctxType property, so it is chosen again
    // on every load.
    setupHelp(context, page);


    result = new EventResult(page);

    return result;
  }

  /**
   * Handles table navigation. The "value" parameter, such as "26" or "all", is stored under
   * TABLE_NAVIGATION_VALUE so that setupDisplayData picks the matching window on the next render.
   * A missing parameter keeps the previous setting.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    String value = event.getParameter("value");

    if (value != null)
      page.setProperty(TABLE_NAVIGATION_VALUE, value);

    String showSelection = event.getParameter("showSelection");

    // Selections are copied into the cached rows before the window moves. After the move, the
    // submitted checkbox indices would no longer line up with the rows on screen. The trim lets a
    // padded " true " count as true.
    if (showSelection != null && showSelection.trim().equals("true"))
    {
      // Keep track of the selection when another table page is shown.
      setSelections(context, page);
    }

    return doLoad(context, page, event);
  }

  /**
   * Returns the destination and the icon of the refresh button.
   */
  public static DataObject getRefreshButtonData
          (RenderingContext ctx, final String namespaceURI, String eventName)
  {

    // Builds the data for the refresh button. The destination is the current page with its current
    // properties plus the GET parameter event=refresh, and the icon is a context-relative image
    // URL.
    BajaContext context = BajaRenderingContext.getBajaContext(ctx);
    Page page = BajaRenderingContext.getPage(ctx);

    DictionaryData dataObj = new DictionaryData();

    String pageName = BajaUtil.getServletContextPath(context, page.getName());
    
    Dictionary pageProp = page.getProperties();

    ArrayMap getParams = new ArrayMap(1);

    HttpServletRequest request = context.getServletRequest();

    // This is the only GET parameter, which is why the ArrayMap was created with room for exactly
    // one entry.
    getParams.put("event", "refresh");

    String destination = PageUtil.getDestination(pageName, pageProp, getParams);

    dataObj.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);

    // The icon path is prefixed with the request's context path. For example, a context path of
    // "/em" gives "/em/images/refresh.gif".
    String iconUrl = new StringBuilder().
            append(request.getContextPath()).
            append("/").
            append("images/refresh.gif").toString();

    dataObj.put("refreshIcon", iconUrl);

    return dataObj;
  }

  /**
   * Applies new search criteria. The trimmed searchName and searchType become the "search" and
   * "type" page properties that getAlerts reads, and a missing parameter leaves the old property
   * in place.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = null;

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

    // If the cache were not dropped here, getAlerts would reuse the cached AlertData and ignore
    // the new criteria until the cache entry expired.
    clearCache(context, page);

    return doLoad(context, page, event);
  }

  /**
   * Records a column sort request. The cached AlertData, if there is one, is marked unsorted so
   * that getAlerts calls sortData again. The column name and sort state are stored as the "value"
   * and "state" page properties, which sortData reads.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = _getCacheName(page);

    HttpSession session = context.getServletRequest().getSession();

    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      AlertData alertData = (AlertData) cacheData.selectValue(null, "alertData");

      if (alertData != null)
      {
        // Only the flag changes and the rows stay cached, so the new sort works on the data
        // already fetched without running the query again.
        alertData._sorted = false;
      }
    }

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);

    return doLoad(context, page, event);
  }

  /**
   * Starts clearing the selected alerts. When a cache entry exists, selected rows come from the
   * msSelected flags of the cached rows; otherwise they come from the checkbox indices posted with
   * eventTable. Only rows whose statefull value is 0 can be cleared. Their severity GUIDs are
   * collected, and the outcome decides between an error on the same page and a redirect to the
   * clear confirmation page.
   */
  public static EventResult clearAlert(BajaContext context, Page page, PageEvent event)
  {
    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();

    Vector rows = new Vector();

    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();

    String cacheName = _getCacheName(page);
    page.getProperty("ctxType");
    page.getProperty("type");

    boolean isStatefullSelected = false;
    int alertsSelected = 0;
    String rowSelected = null;
    String alertsErrorMsg = null;

    ResourceBundle bundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Keep track of which checkboxes are selected.
    String showSelection = event.getParameter("showSelection");

    // The flags are updated from the current request first, so checkboxes ticked on the table page
    // being submitted are counted along with those from other pages.
    if (showSelection != null && showSelection.trim().equals("true"))
    {
      setSelections(context, page);
    }

    // The key comes from _getCacheName, the same key getAlerts used when it stored the entry. A
    // different page name or ctxType finds nothing and falls to the request-based branch.
    DataObject cacheData = (DataObject) cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      AlertData alertData = (AlertData) cacheData.selectValue(null, "alertData");

      GenDataObjectList list = alertData._actualData;

      if (list != null)
      {
        // This walks every cached row, not only the visible window, so selections made on other
        // table pages are included in the count.
        for (int i = 0; i < list.getMax(); i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(i);

          rowSelected = (String) oneRow.selectValue(null, "msSelected");

          if (rowSelected != null && rowSelected.equals("true"))
          {
            alertsSelected++;

            Integer stateLess = (Integer) oneRow.selectValue(null, "statefull");

            // A null statefull value, as on allAlerts rows that getActualData did not tag, falls
            // to the else branch and counts as a statefull alert.
            if (stateLess != null && stateLess.intValue() == 0)
            {
              String severityGuid = (String) oneRow.selectValue(null, "severityGuid");
              rows.add(severityGuid);
            }
            // There is at least one statefull alert.
            else
            {
              if (!isStatefullSelected)
              {
                isStatefullSelected = true;
              }
            }
          }
        }
      }
    }
    else
    {
      // With no cached data, the method falls back to the request. There the table posts per-row
      // fields named "eventTable:<column>:<index>", addressed by the selected indices.
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");

      int[] indices = SelectionUtils.getSelectedIndices(dataSet);

      if (indices != null)
      {
        for (int i = 0; i < indices.length; i++)
        {
          alertsSelected++;

          String stateLess = event.getParameter("eventTable:statefull:" + indices[i]);

          // Request values are strings, so only the text "0" marks a clearable row. Any other
          // value, or a missing field, counts as statefull.
          if (stateLess != null && stateLess.equals("0"))
          {
            String severityGuid = event.getParameter("eventTable:severityGuid:" + indices[i]);
            rows.add(severityGuid);
          }
          // There is at least one statefull alert.
          else
          {
            if (!isStatefullSelected)
            {
              isStatefullSelected = true;
            }
          }
        }
      }
    }

    // There are four outcomes: nothing selected, only statefull rows, only clearable rows, or a
    // mix. For example, three selected rows of which one has statefull 0 give rows.size() 1 with
    // isStatefullSelected true, which takes the mixed branch and reports the count "1".
    if (alertsSelected == 0)
    {
      // These request attributes are read back by getAlerts while this same request renders the
      // page, which shows the error above the table.
      request.setAttribute("showAlertsError", "true");

      alertsErrorMsg = bundle.getString("NO_ALERT_SELECTED_ERR");

      request.setAttribute("showAlertsErrorMsg", alertsErrorMsg);

      return new EventResult(page);
    }
    else if (rows.size() == 0 && isStatefullSelected)
    {
      // Display error message
      request.setAttribute("showAlertsError", "true");

      alertsErrorMsg = bundle.getString("CANNOT_CLEAR_ALERT_ERR");

      request.setAttribute("showAlertsErrorMsg", alertsErrorMsg);

      return new EventResult(page);
    }
    else if (rows.size() > 0 && !isStatefullSelected)
    {
      // The confirmation page receives the current page properties plus returnUrl and pageName.
      // The GUID list is cached in the session under "monitoring/alertClearConfirm" followed by
      // returnUrl, with Long.MAX_VALUE as its expiry argument, so it can be looked up with that
      // same key.
      String returnUrl = URLUtil.getUixURL(context, page);

      Page newPage = new Page("monitoring/alertClearConfirm", page.getProperties());

      // Set the return url of the confirmation page.
      newPage.setProperty("returnUrl", returnUrl);

      // Set the page name of the confirmation page.
      newPage.setProperty("pageName", page.getName());

      cacheMgr.setCachedObject(session,
                               "monitoring/alertClearConfirm" + returnUrl,
                               rows,
                               Long.MAX_VALUE);

      // The table cache is dropped so that returning from the confirmation page shows freshly
      // queried rows.
      clearCache(context, page);

      return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if (rows.size() > 0 && isStatefullSelected)
    {
      String returnUrl = URLUtil.getUixURL(context, page);

      Page newPage = new Page("monitoring/alertClearConfirm", page.getProperties());

      // Set the return url of the confirmation page.
      newPage.setProperty("returnUrl", returnUrl);

      // Set the page name of the confirmation page.
      newPage.setProperty("pageName", page.getName());

      // The count is passed for both placeholders of ALERT_CLEAR_DESC3. For example, two clearable
      // rows supply "2" for {0} and for {1}, and the text is shown on the confirmation page.
      String stateLessAlerts = rows.size() + "";
      String addInfoMessage = MessageFormat.format
              (bundle.getString("ALERT_CLEAR_DESC3"), stateLessAlerts, stateLessAlerts);

      newPage.setProperty(MESSAGE_COLUMN, addInfoMessage);

      cacheMgr.setCachedObject(session,
                               "monitoring/alertClearConfirm" + returnUrl,
                               rows,
                               Long.MAX_VALUE);
      clearCache(context, page);

      return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }

    return new EventResult(page);
  }

  /**
   * Acknowledges the selected alerts. The selection is read the same way as in clearAlert. GUIDs
   * are kept only for selected rows whose acknowledged value is 0 and that carry a severityGuid,
   * and they are then sent in one PL/SQL call together with the current user's name.
   */
  public static EventResult acknowledgeAlert(BajaContext context, Page page, PageEvent event)
  {
    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();

    Vector rows = new Vector();

    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();

    String cacheName = _getCacheName(page);
    page.getProperty("ctxType");
    page.getProperty("type");

    int alertsSelected = 0;
    String rowSelected = null;

    ResourceBundle bundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // Keep track of which checkboxes are selected.
    String showSelection = event.getParameter("showSelection");

    if (showSelection != null && showSelection.trim().equals("true"))
    {
      setSelections(context, page);
    }

    DataObject cacheData = (DataObject) cacheMgr.getCachedObject(session, cacheName);
    if (cacheData != null)
    {
      AlertData alertData = (AlertData) cacheData.selectValue(null, "alertData");

      GenDataObjectList list = alertData._actualData;

      if (list != null)
      {
        for (int i = 0; i < list.getMax(); i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(i);

          rowSelected = (String) oneRow.selectValue(null, "msSelected");

          if (rowSelected != null && rowSelected.equals("true"))
          {
            alertsSelected++;

            Integer acknowledged = (Integer) oneRow.selectValue(null, "acknowledged");

            if (acknowledged != null && acknowledged.intValue() == 0)
            {
              String severityGuid = (String) oneRow.selectValue(null, "severityGuid");

              if (severityGuid != null)
              {
                rows.add(severityGuid);
              }
            }
          }
        }
      }
    }
    else
    {
      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");

      int[] indices = SelectionUtils.getSelectedIndices(dataSet);

      if (indices != null)
      {
        for (int i = 0; i < indices.length; i++)
        {
          alertsSelected++;

          String acknowledged = event.getParameter("eventTable:acknowledged:" + indices[i]);

          if (acknowledged != null && acknowledged.equals("0"))
          {
            String severityGuid = event.getParameter("eventTable:severityGuid:" + indices[i]);

            if (severityGuid != null)
            {
              rows.add(severityGuid);
            }
          }
        }
      }
    }

    // With nothing selected, the page shows an error. If every selected row is already
    // acknowledged, nothing is sent: the cache is dropped and the page renders again without a
    // message.
    if (alertsSelected == 0)
    {
      request.setAttribute("showAlertsError", "true");
      String alertsErrorMsg = bundle.getString("NO_ALERT_SELECTED_ERR");
      request.setAttribute("showAlertsErrorMsg", alertsErrorMsg);
      return new EventResult(page);
    }
    else if (rows.size() == 0)
    {
      clearCache(context, page);
      return new EventResult(page);
    }
    else if (rows.size() > 0)
    {
      // Now acknowledge all alerts selected.

      ConnectionService connSrv = (ConnectionService) ServiceUtil
              .getService(servletContext, ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      String currentUser = LoginUtil.getUserName(request);

      try
      {
        conn = (OracleConnection) connSrv.getConnection(request);

        // An anonymous PL/SQL block with two positional binds, the GUID array first and the user
        // name second.
        String sql = "begin " +
                "em_metric_ui.acknowledge_alerts ( " +
                " p_violation_guid_array => ? , " +
                "p_user => ?" +
                ");" +
                "  end;";

        stmt = (OracleCallableStatement) conn.prepareCall(sql);

        // Each GUID string is turned into bytes by StringUtil.asciiStringToByteArray and wrapped
        // as a RAW. The RAWs are then packed into an Oracle ARRAY of the database collection type
        // MGMT_USER_GUID_ARRAY for the first bind.
        RAW[] sevGuids = new RAW[rows.size()];
        for (int i = 0; i < rows.size(); i++)
        {
          sevGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String) rows.elementAt(i)));
        }

        ArrayDescriptor sevDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
        ARRAY sevArray = new ARRAY(sevDesc, conn, sevGuids);

        stmt.clearParameters();

        stmt.setARRAY(1, sevArray);
        stmt.setString(2, currentUser);

        stmt.execute();
        // The commit is explicit here; on any exception the catch block rolls back instead.
        conn.commit();
      }
      catch (Exception e)
      {
        // The exception text is put into the request attributes that getAlerts shows above the
        // table. A failure during rollback is swallowed, so the original error is the one
        // reported.
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error(e.getMessage(), e);
        }
        request.setAttribute("showAlertsError", "true");
        request.setAttribute("showAlertsErrorMsg", e.toString());
        try
        {
          if (conn != null)
          {
            conn.rollback();
          }
        }
        catch (SQLException rollE)
        {
        }
      }
      finally
      {
        // The connection and the statement are closed on both the success and the failure path.
        JDBCUtil.close(conn, stmt);
      }

      // Cached rows still hold the old acknowledged values, so the cache is dropped to make the
      // next render show the new state.
      clearCache(context, page);

      return new EventResult(page);
    }

    return new EventResult(page);
  }

  /**
   * Data provider for the alert table. It reads ctxType (default "targetsDown"), target type and
   * search text from page properties, falling back to values remembered in the cache, and then
   * either reuses the cached AlertData or fetches new data with getActualData. It fills in header,
   * title, timestamp, paging, flag and error attributes, and writes the cache entry back after
   * every successful render.
   */
  public static DataObject getAlerts(RenderingContext ctx, final String namespaceURI, String name)
  {
    DictionaryData dataObj = new DictionaryData();

    BajaContext context = BajaRenderingContext.getBajaContext(ctx);

    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

    HttpServletRequest request = context.getServletRequest();

    Page page = BajaRenderingContext.getPage(ctx);

    ContextUtil.getContext(page);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Locale locale = NLSUtil.getClientLocale(request);

    String ctxType = (String) page.getProperty("ctxType");
    String targetType = (String) page.getProperty("type");
    String searchName = (String) page.getProperty("search");

    if (ctxType == null)
    {
      ctxType = "targetsDown";
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("ctxType: " + ctxType);
      m_log.debug("targetType: " + targetType);
      m_log.debug("searchName: " + searchName);
    }

    dataObj.put("showTargetTypesChoice", Boolean.TRUE);

    AlertData alertData = null;
    Exception exception = null;
    // dataRefresh marks freshly queried data. sortData then only records the timestamp sort state,
    // because the query already returns rows in that order.
    boolean dataRefresh = false;

    CacheManager cacheManager = (CacheManager)
            ServiceUtil.getService(
                    context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = _getCacheName(page);

    HttpSession session = request.getSession();

    DictionaryData cacheData = (DictionaryData) cacheManager.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      alertData = (AlertData) cacheData.selectValue(null, "alertData");

      // Cached criteria fill a gap only when the page property is missing, so a value just set by
      // doRefresh takes precedence.
      if (searchName == null)
      {
        searchName = (String) cacheData.selectValue(null, "search");
      }

      if (targetType == null)
      {
        targetType = (String) cacheData.selectValue(null, "searchType");
      }
    }
    else
    {
      // The search text is converted by SearchUtil.getDBSearchPattern for the LIKE clause.
      // getActualData treats a null or blank pattern as no search and binds no name parameter.
      String searchString = SearchUtil.getDBSearchPattern(searchName);
      try
      {
        dataRefresh = true;

        alertData = getActualData(context,
                                  ctxType,
                                  targetType,
                                  searchString);
        if (cacheData == null)
        {
          cacheData = new DictionaryData();
        }
        cacheData.put("alertData", alertData);
      }
      catch (SQLException e)
      {
        // On a query failure the exception is kept. The method then shows errNode with the
        // exception text and returns before caching, so the next render tries the query again.
        exception = e;
        if (m_log.isEnabledFor(Priority.ERROR))
        {
          m_log.error("Error getting event data with ctxType: " +
                  ctxType + " targetType: " +
                  targetType + " searchName: " +
                  searchName);
          m_log.error(e.getMessage(), e);
        }
      }
    }

    dataObj.put("showLinks", "false");

    // Only the blacked-out context shows related links. The single Blackouts link is prefilled
    // with the current target type and search text.
    if (ctxType.equals("blackedOut"))
    {
      dataObj.put("showLinks", "true");
      dataObj.put("relatedLinks", createRelatedLinks(context, targetType, searchName));
    }

    String pageHeader = getTableName(request, ctxType);

    dataObj.put("tableName", pageHeader);
    dataObj.put("title", MntrUtil.getFormattedPageTitle(request, pageHeader));

    String pageHeaderMsg = getAlertTabPageHeaderMsg(request, ctxType);

    dataObj.put("headerMsg", pageHeaderMsg);

    if (searchName != null)
    {
      dataObj.put("search", searchName);
    }
    else
    {
      dataObj.put("search", "");
    }

    // The render time is formatted in the server's default time zone for the client's locale.
    dataObj.put("timeStamp",
                NLSUtil.getFormattedDateWithTZ(locale,
                                               new Date(),
                                               TimeZone.getDefault().getID()));

    if (exception != null)
    {
      dataObj.put("node", "errNode");

      dataObj.put("errMsg", exception.toString());

      return dataObj;
    }
    else
    {
      dataObj.put("node", "okNode");
    }

    // Columns are rebuilt on every render, so header labels follow the current request's locale
    // even when the AlertData comes from the cache.
    setupColumns(request, alertData);

    // Fresh data always passes through sortData. Cached data only does so after doSort has reset
    // _sorted.
    if (!alertData._sorted)
    {
      sortData(context, page, alertData, dataRefresh);
    }

    setupDisplayData(context, page, alertData, ctxType);

    if (searchName != null)
    {
      dataObj.put("search", searchName);

      // The criteria are remembered in the cache entry so that later renders without page
      // properties reuse them.
      cacheData.put("search", searchName);
    }

    if (targetType != null)
    {
      dataObj.put("selectedTargetType", targetType);

      cacheData.put("searchType", targetType);
    }

    if (alertData._exceededMaxNumRows)
    {
      dataObj.put("exceededMaxNumRows", Boolean.TRUE);

      dataObj.put("exceededMaxRowsErrMsg",
                  SearchUtil.getMaxRowsExceededMsg(servletContext,
                                                   request,
                                                   null));
    }

    // Flags are turned into "true" or "false" strings by string concatenation.
    dataObj.put("showTargetTypeColumn", alertData._showTargetTypeColumn + "");

    dataObj.put("showSelection", alertData._showSelection + "");

    dataObj.put("showAcknowledgedColumn", alertData._showAcknowledgedColumn + "");

    dataObj.put("showClear", alertData._showClear + "");

    // Errors set earlier in this same request by clearAlert or acknowledgeAlert are passed on to
    // the page.
    String showError = (String) request.getAttribute("showAlertsError");
    String errorMessage = (String) request.getAttribute("showAlertsErrorMsg");

    if (showError != null && showError.equals("true"))
    {
      dataObj.put("showAlertsError", Boolean.TRUE);

      dataObj.put("showAlertsErrorMsg", errorMessage);
    }

    GenDataObjectList list = alertData._displayData;
    GenDataObjectList actualList = alertData._actualData;

    String anchor = "";

    if (list != null)
    {
      dataObj.put("row", list);

      dataObj.put("column", list.getColumnData());

      // Paging controls appear only when there are more rows than one block. For example, with 60
      // rows, block size 25 and a stored start of 25, value becomes "26", maxValue "60", and the
      // form target gets "#table_top".
      if (actualList.getMax() > list.getBlockSize())
      {
        dataObj.put("blockSize", "" + list.getBlockSize());
        dataObj.put("minValue", "1");
        dataObj.put("maxValue", "" + actualList.getMax());
        dataObj.put("value", "" + (actualList.getStart() + 1));

        anchor = "#table_top";

        dataObj.put("anchor", "table_top");
      }
    }

    // The table form posts back to the current page. The anchor is appended only when paging
    // controls are shown.
    dataObj.put("tableDestination",
                BajaUtil.getServletContextPath(context, PageUtil.getDestination(page))
                + anchor);

    // The entry is rewritten on every successful render with expiry argument 300000, whether the
    // data was reused or newly built.
    cacheManager.setCachedObject(session,
                                 cacheName,
                                 cacheData,
                                 300000L);

    return dataObj;
  }

  /**
   * Builds the related-links rows for the blacked-out table. It creates one Blackouts link to the
   * blackouts admin page, with the current type and search text as the "type" and "target"
   * properties (empty strings when null). The links are then sorted and laid out three per row.
   */
  static private GenDataObjectList createRelatedLinks(
          final BajaContext context,
          final String targetType,
          final String targetTarget)

  {
    final ServletContext servletContext =
            (ServletContext) context.getService(ServletContext.class, null);
    final HttpServletRequest request = context.getServletRequest();
    final Locale locale = NLSUtil.getClientLocale(request);
    final GenDataObjectList list = new GenDataObjectList(false);
    Link[] relatedLinks = null;

    Link link = new Link();
    link.setLocale(locale);

    DictionaryData oneRow = null;

    String actualTargetType = targetType;
    String actualTargetTarget = targetTarget;

    if (targetType == null)
    {
      actualTargetType = "";
    }

    if (targetTarget == null)
    {
      actualTargetTarget = "";
    }

    Map properties = new HashMap();

    properties.put("type", actualTargetType);
    properties.put("target", actualTargetTarget);

    final String destination = URLUtil.getUixURL(context,
                                                 "admin/rep/blackout/blackoutsMain",
                                                 properties,
                                                 null);

    link.setName("Blackouts");
    // The link text is resolved from the named bundle class and key rather than from the fixed
    // name.
    link.setProperty("bundleClass", "oracle.sysman.eml.admin.rep.AdminResourceBundle");
    link.setProperty("textKey", "BLACKOUT_TITLE");
    link.setDestination(destination);

    relatedLinks = new Link[1];

    relatedLinks[0] = link;

    // Sorting happens before the layout loop, so the columns of each row follow the sorted order.
    IntegrationManager.sortRelatedLinks(servletContext, request, relatedLinks);

    for (int i = 0; i < relatedLinks.length; i++)
    {
      // j is the column within a row. Links 0, 1 and 2 fill text0 to text2 of the first row, and
      // link 3 starts a new row. A row is added to the list as soon as it is created; later puts
      // still reach it because oneRow keeps the same object.
      final int j = i % 3;

      if (j == 0)
      {
        oneRow = new DictionaryData();
      }

      oneRow.put("text" + j, relatedLinks[i].getText());

      final String destination1 = relatedLinks[i].getDestination();

      if (destination1 != null)
      {
        oneRow.put("destination" + j, destination1);
      }

      if (j == 0)
      {
        list.addItem(oneRow);
      }
    }

    return list;
  }

  /**
   * Runs the query for ctxType and turns each result row into a DictionaryData with a fixed set of
   * keys, stopping after the configured maximum. Rows that may become selectable are grouped by
   * target GUID and checked in one has_priv call, and rows whose GUID comes back get
   * multiSelectDisabled "false". It also sets the AlertData flags for the type column,
   * acknowledged column, selection, clear button, target time zone and row overflow. SQLException
   * goes to the caller.
   */
  private static AlertData getActualData(BajaContext context,
                                         String ctxType,
                                         String targetType,
                                         String searchName)
          throws SQLException
  {
    AlertData alertData = new AlertData();
    alertData._ctxType = ctxType;

    HttpServletRequest request = context.getServletRequest();

    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    boolean targetTypeAvailable = false;

    // With a type filter every row has the same type, so the type column is hidden.
    if (targetType != null && targetType.trim().length() > 0)
    {
      targetTypeAvailable = true;

      alertData._showTargetTypeColumn = false; // do not need to show target type.
    }

    boolean isSearch = true;

    if (searchName == null || searchName.trim().length() == 0)
    {
      isSearch = false;
    }

    boolean showAcknowledged = false;

    // These contexts show an acknowledged column. allAlerts, blackedOut and any other value do
    // not, which also decides which branch below handles selection.
    if (ctxType.equals("targetsDown") || ctxType.equals("critical") ||
            ctxType.equals("warning") || ctxType.equals("unreachable"))
    {
      alertData._showAcknowledgedColumn = true;
      showAcknowledged = true;
    }

    int maxRows = SearchUtil.getMaxNumRows(servletContext);

    int numRecords = 0;

    ConnectionService connectionService = (ConnectionService)
            ServiceUtil.getService(context, ConnectionService.class.getName());

    Connection conn = null;
    PreparedStatement statement = null;
    ResultSet result = null;
    ResultSet guidCur = null;
    GenDataObjectList list = new GenDataObjectList(false);

    list.useSpecifiedHeaderValue();

    OracleCallableStatement stmt = null;
    
    try
    {
      conn = connectionService.getConnection(request);

      String sql = getAlertsTabQuery(ctxType, targetType, isSearch);

      // Determine where we get alert data.
      String severityCodeClause = getSeverityCodeClause(ctxType);

      boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);

      // MessageFormat replaces {0} with the severity clause and turns each doubled quote '' into
      // one quote, which is why every literal in the queries is doubled. For example,
      // "severity_code {0}" with ctxType "warning" becomes "severity_code  = 20".
      sql = MessageFormat.format(sql, severityCodeClause);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("SQL >>>> " + sql);
      }

      statement = conn.prepareStatement(sql);

      // In every query the target type placeholder comes before the name pattern placeholder, so
      // the binds follow that order: index 1 for the type when present, then the next index for
      // the pattern.
      int currentIndex = 1;

      if (targetTypeAvailable)
      {
        statement.setString(currentIndex, targetType);
        currentIndex++;
      }

      if (isSearch)
      {
        statement.setString(currentIndex, searchName);
      }

      result = statement.executeQuery();

      String targetName = "";
      String targetType2 = "";
      String metricName = "";
      String metricColumn = "";
      String keyValue = "";
      String severityGuid = "";
      String message = "";
      String messageNLSId = null;
      String messageParams = null;

      int tgtGuidIndex = 0;
      int statefullIndex = 0;
      int acknowledgedIndex = 0;

      // Maps each target GUID to the row dictionaries of that target that may become selectable.
      // It is filled in the loop and consumed by the privilege check after it.
      HashMap tgtGuids = new HashMap();

      // Columns are looked up by name only for contexts whose query returns them; an index left at
      // 0 means the column is absent and the reads below skip it. critical and warning get
      // target_guid, statefull and acknowledged; allAlerts gets the first two; targetsDown and
      // unreachable get target_guid and acknowledged; blackedOut gets none.
      if (!alertDataFromAvailTable)
      {
        if ((ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts")))
        {
          tgtGuidIndex = result.findColumn("target_guid");
          statefullIndex = result.findColumn("statefull");

          if (ctxType.equals("critical") || ctxType.equals("warning"))
          {
            acknowledgedIndex = result.findColumn("acknowledged");
          }
        }
        else if (ctxType.equals("targetsDown"))
        {
          tgtGuidIndex = result.findColumn("target_guid");
          acknowledgedIndex = result.findColumn("acknowledged");
        }
      }
      else if (ctxType.equals("unreachable"))
      {
        tgtGuidIndex = result.findColumn("target_guid");
        acknowledgedIndex = result.findColumn("acknowledged");
      }

      String typeName = null;

      String targetTimezoneRgn = null;

      int acknowledged = 0;
      int statefull = 0;

      // The server's default zone ID, used to detect targets that live in another zone.
      String omsTimezoneRgn = TimeZone.getDefault().getID();

      // The counter is raised only after next() succeeds, so one row past the limit is read. For
      // example, with maxRows 100 and 150 matching rows the loop stops with numRecords 101, and
      // _exceededMaxNumRows becomes true. With exactly 100 rows numRecords stays 100 and the flag
      // stays false.
      while (result.next() && ++numRecords <= maxRows)
      {
        DictionaryData oneRow = new DictionaryData();

        targetName = result.getString("target_name");
        targetType2 = result.getString("target_type");
        typeName = result.getString("type_display_name");
        targetTimezoneRgn = result.getString("timezone_region");

        // The acknowledged variable is only read when that column exists, and it keeps its value
        // for the selection checks further down in this row.
        if (showAcknowledged)
        {
          if (acknowledgedIndex > 0)
          {
            acknowledged = result.getInt(acknowledgedIndex);
            oneRow.put("acknowledged", new Integer(acknowledged));
          }
        }

        // Once one target's zone differs from the server default, the flag stays set, and
        // setupDisplayData then shows every row with its own zone name.
        if (!alertData._showTargetTimeZone)
        {
          if (targetTimezoneRgn != null && !targetTimezoneRgn.equals(omsTimezoneRgn))
          {
            alertData._showTargetTimeZone = true;
          }
        }

        // When no display name is stored, the internal type name is used instead.
        if (typeName == null || typeName.trim().length() == 0)
        {
          typeName = targetType2;
        }

        oneRow.put("targetType", targetType2);

        oneRow.put("targetName", targetName);

        oneRow.put("typeDisplayName", typeName);

        oneRow.put(TYPE_COLUMN, typeName);

        oneRow.put("timeZone", targetTimezoneRgn);

        // Availability rows (unreachable, blackedOut) carry a status code instead of metric and
        // message data. Their messages are built later by getTargetStatusMessage from that code.
        if (alertDataFromAvailTable)
        {
          int currentStatus = result.getInt("current_status");

          oneRow.put("currentStatus", new Integer(currentStatus));

          if (ctxType.equals("unreachable"))
          {
            severityGuid = result.getString("severity_guid");

            if (severityGuid == null)
            {
              severityGuid = "";
            }

            if (tgtGuidIndex > 0)
            {
              String tgtGuid = result.getString(tgtGuidIndex);

              Vector rows = (Vector) tgtGuids.get(tgtGuid);

              if (rows == null)
              {
                rows = new Vector();
                tgtGuids.put(tgtGuid, rows);
              }

              rows.add(oneRow);
            }

            oneRow.put("severityGuid", severityGuid);
            
            // An unreachable row is pre-enabled only when it is unacknowledged, has a severity
            // GUID, and has status 4 or 2, which getTargetStatusMessage labels unreachable and
            // error.
            if (acknowledged == 0 && severityGuid.trim().length() > 0 &&
                    (currentStatus == 4 || currentStatus == 2))
            {
              oneRow.put("preSelectDisabled", "false");
            }
          }
        }
        else
        {
          metricName = result.getString("metric_name");
          metricColumn = result.getString("metric_column");
          keyValue = result.getString("key_value");

          // A null key value is stored as an empty string, so URL maps built later see "" rather
          // than null.
          if (keyValue == null)
          {
            keyValue = "";
          }

          severityGuid = result.getString("severity_guid");

          if (severityGuid == null)
          {
            severityGuid = "";
          }

          message = result.getString("message");

          if (message == null)
          {
            // A missing message is replaced by localized placeholder text.
            message = bundle.getString("NO_MESSAGE_AVAILABLE");
          }

          messageNLSId = result.getString("message_nlsid");
          messageParams = result.getString("message_params");

          int sevCode = result.getInt("severity_code");

          // A severity code of 0 is stored as 15.
          if (sevCode == 0)
          {
            sevCode = 15;
          }

          oneRow.put("metricName", metricName);

          oneRow.put("metricColumn", metricColumn);

          oneRow.put("keyValue", keyValue);

          oneRow.put("message", message);

          if (messageNLSId != null)
          {
            oneRow.put("messageNLSId", messageNLSId);

          }

          if (messageParams != null)
          {
            oneRow.put("messageParams", messageParams);

          }

          oneRow.put("sevCode", new Integer(sevCode));

          // This is the allAlerts path, which has no acknowledged column. Only rows whose metric
          // statefull is 0 and whose severity code is 20 or 25 are grouped for the privilege
          // check, and only those rows receive severityGuid and statefull. Other rows have neither
          // key, which clearAlert treats as statefull.
          if (!showAcknowledged)
          {
            if (statefullIndex > 0)
            {
              statefull = result.getInt(statefullIndex);

              if (statefull == 0 && (sevCode == 20 ||
                      sevCode == 25))
              {
                String tgtGuid = result.getString(tgtGuidIndex);

                Vector rows = (Vector) tgtGuids.get(tgtGuid);

                if (rows == null)
                {
                  rows = new Vector();
                  tgtGuids.put(tgtGuid, rows);
                }

                rows.add(oneRow);

                oneRow.put("severityGuid", severityGuid);
                oneRow.put("statefull", new Integer(statefull));
              }
            }
          }
          else
          {
            // Contexts with an acknowledged column group every row that has a target GUID.
            // preSelectDisabled "false" marks the rows that can be selected: for targetsDown an
            // unacknowledged row with a GUID, and for critical and warning an unacknowledged row
            // or an acknowledged one whose statefull is 0.
            if (statefullIndex > 0)
            {
              statefull = result.getInt(statefullIndex);
              oneRow.put("statefull", new Integer(statefull));
            }

            if (tgtGuidIndex > 0)
            {
              String tgtGuid = result.getString(tgtGuidIndex);

              Vector rows = (Vector) tgtGuids.get(tgtGuid);

              if (rows == null)
              {
                rows = new Vector();
                tgtGuids.put(tgtGuid, rows);
              }

              rows.add(oneRow);
            }
            oneRow.put("severityGuid", severityGuid);
      
            if (ctxType.equals("targetsDown") &&
                    acknowledged == 0 && severityGuid.trim().length() > 0)
            {
              oneRow.put("preSelectDisabled", "false");
            }


            if (ctxType.equals("critical") || ctxType.equals("warning"))
            {
              if (acknowledged == 0)
              {
                oneRow.put("preSelectDisabled", "false");
              }
              else if (acknowledged == 1 && statefull == 0)
              {
                oneRow.put("preSelectDisabled", "false");
              }
            }
          }
        }

        // Every query returns a column named collection_timestamp, directly or through an alias,
        // so this read works for all contexts.
        Timestamp timeStampDate = result.getTimestamp("collection_timestamp");

        oneRow.put("timeStampDate", timeStampDate);

        list.addItem(oneRow);
      }

      // When no row was grouped, the privilege call is skipped entirely, leaving the selection
      // column and clear button hidden.
      if (!tgtGuids.isEmpty())
      {
        Set keySet = tgtGuids.keySet();

        // The key array follows HashMap iteration order. Results are matched back by GUID, so that
        // order has no effect.
        RAW[] keys = new RAW[keySet.size()];

        Iterator it = keySet.iterator();

        for (int i = 0; it.hasNext(); i++)
        {
          keys[i] = new RAW(

                  StringUtil.asciiStringToByteArray((String) it.next()));
        }

        ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor(
                "MGMT_USER_GUID_ARRAY", conn);

        ARRAY guidArray = new ARRAY(guidDesc, conn, keys);

        // An anonymous block that returns a REF CURSOR in out bind 1 from mgmt_user.has_priv,
        // given the current EM user, OPERATOR_TARGET and the GUID array in bind 2.
        String callStr = "begin ? := mgmt_user." +
                "has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?)" +
                "; end; ";

        stmt = (OracleCallableStatement) conn.prepareCall(callStr);


        stmt.clearParameters();

        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.setArray(2, guidArray);
        stmt.execute();
        guidCur = (ResultSet) stmt.getCursor(1);

        int count = 0;

        // Each returned GUID is removed from the map, so a GUID that appears twice in the cursor
        // enables its rows only once.
        while (guidCur != null && guidCur.next())
        {
          String guid = guidCur.getString(1);

          Vector rows = (Vector) tgtGuids.remove(guid);

          if (rows != null)
          {
            for (int j = 0; j < rows.size(); j++)
            {
              DictionaryData oneRow = (DictionaryData) rows.elementAt(j);

              // Without an acknowledged column every row of the target is enabled. With one, only
              // rows already marked preSelectDisabled "false" are enabled, and each of those is
              // counted.
              if (!showAcknowledged)
              {
                oneRow.put("multiSelectDisabled", "false");
              }
              else
              {
                String preSelectDisabled = (String) oneRow.selectValue(null, "preSelectDisabled");

               if (preSelectDisabled != null && preSelectDisabled.equals("false"))
               {
                oneRow.put("multiSelectDisabled", "false");
                count++;
               }
              }
            }
          }
          // In contexts without an acknowledged column, count rises once per returned GUID, even
          // for a GUID that was not in the map.
          if (!showAcknowledged)
          {
            count++;
          }
        }

        // Any enabled row turns on the selection column. The clear button is added only outside
        // targetsDown and unreachable.
        if (count > 0)
        {
          alertData._showSelection = true;

          // for targetsDown and unreachable alerts, we only need to show 'Acknowledge'.
          if (!ctxType.equals("targetsDown") && !ctxType.equals("unreachable"))
          {
            alertData._showClear = true;
          }
        }
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("alertData._showTargetTimeZone  : " + alertData._showTargetTimeZone);
      }

      alertData._actualData = list;


    }
    finally
    {
      JDBCUtil.close(guidCur);
      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(conn, statement, result);
    }

    // This line is reached only when no SQLException was thrown, and it uses the final loop
    // counter.
    alertData._exceededMaxNumRows = (numRecords > maxRows);

    return alertData;
  }

  /**
   * Builds the column descriptors in a fixed order that other methods rely on: index 2 is always
   * the timestamp column, which sortData uses for its default descending sort. The message column
   * compares on "msg" and the type column is keyed by typeName; setupDisplayDataForSort fills
   * those values before sorting on them. The acknowledged column is added as a fifth entry only
   * when shown.
   */
  private static void setupColumns(HttpServletRequest request, AlertData alertData)
  {
    ResourceBundle bundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String ctxType = alertData._ctxType;

    ColumnInfo[] columnInfoArray = null;

    boolean showAcknowledgedColumn = alertData._showAcknowledgedColumn;

    if (showAcknowledgedColumn)
    {
      columnInfoArray = new ColumnInfo[5];
    }
    else
    {
      columnInfoArray = new ColumnInfo[4];
    }

    columnInfoArray[0] = new ColumnInfo("TARGET",
                                        bundle.getString("TARGET"),
                                        new TargetNameComparator(),
                                        true);

    columnInfoArray[1] = new ColumnInfo(TYPE_COLUMN,
                                        bundle.getString("TYPE"),
                                        new TargetTypeComparator(),
                                        true);

    // The timestamp header text depends on the context, for example DOWN_SINCE for targetsDown.
    String timestampColumnHeader = getTimestampColumnHeader(request, ctxType);

    columnInfoArray[2] = new ColumnInfo("COLLECTION_TIMESTAMP",
                                        timestampColumnHeader,
                                        new TimestampComparator("timeStampDate"),
                                        false);

    columnInfoArray[3] = new ColumnInfo(MESSAGE_COLUMN,
                                        bundle.getString("MESSAGE"),
                                        new NamedStringComparator("msg"),
                                        true);

    if (showAcknowledgedColumn)
    {
      columnInfoArray[4] = new ColumnInfo("ACKNOWLEDGED",
                                          bundle.getString("ACKNOWLEDGED"),
                                          new NamedStringComparator("acknowledged"),
                                          true);
    }

    alertData._actualData.setColumnInfo(columnInfoArray);
  }

  /**
   * Sorts the actual rows according to the page properties. Freshly queried rows already arrive in
   * descending collection_timestamp order, so only the sort state for column 2 is recorded and
   * _sorted stays false. Cached data is sorted by the requested column, or by the timestamp
   * descending when none was given, and is then marked sorted.
   */
  private static void sortData(BajaContext context,
                               Page page,
                               AlertData alertData,
                               boolean dataRefresh)
  {
    GenDataObjectList list = alertData._actualData;

    String ctxType = alertData._ctxType;

    if (dataRefresh)
    {
      // column 2 is the timestamp column
      list.setSortState(2, false);

      return;
    }
    else if (alertData._sorted)
    {
      return;
    }

    String sortValue = (String) page.getProperty("value");
    String sortState = (String) page.getProperty("state");

    if (sortValue != null)
    {
      String colName = sortValue;

      // These two columns sort on computed values, so those values must be written on every row
      // before the sort runs.
      if (TYPE_COLUMN.equals(colName)
              || MESSAGE_COLUMN.equals(colName))
      {
        setupDisplayDataForSort(context, page, list, ctxType, colName);
      }

      // The flag passed is the opposite of _getAscending: a state of "ascending" passes false, and
      // any other non-blank state passes true. A blank or missing state uses the list's
      // one-argument sort.
      boolean ascending = !_getAscending(sortState);

      if (sortState == null || "".equals(sortState.trim()))
      {
        list.sort(sortValue);
      }
      else
      {
        list.sort(sortValue, ascending);
      }
    }
    else
    {
      list.sort(2, false);
    }

    alertData._sorted = true;
  }

  /**
   * Fills sort keys on every row of the actual list, not only the visible window. For the type
   * column it writes the localized type label, resolving each distinct target type once through
   * the labels map. For the message column it writes "msg" exactly as setupDisplayData would show
   * it, including truncation and the not-defined fallback. Any other column name returns at once.
   */
  private static void setupDisplayDataForSort(BajaContext context,
                                              Page page,
                                              GenDataObjectList actualDataList,
                                              String ctxType,
                                              String columnName)
  {
    HttpServletRequest request = context.getServletRequest();

    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);

    boolean isAlertsTab = (ctxType.equals("critical")
            || ctxType.equals("warning")
            || ctxType.equals("allAlerts"));

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String notDefined = bundle.getString("MESSAGE_NOT_DEFINED");

    HashMap labels = new HashMap();

    int counterStart = 0;
    int counterEnd = actualDataList.getMax();

    String targetName = null;
    String targetType = null;
    String typeDisplayName = null;

    String message = "";
    String messageNLSId = null;
    String messageParams = null;

    Integer currentStatusObj = null;

    boolean sortByType = false;
    boolean sortByMessage = false;

    if (TYPE_COLUMN.equals(columnName))
    {
      sortByType = true;
    }
    else if (MESSAGE_COLUMN.equals(columnName))
    {
      sortByMessage = true;
    }
    else
    {
      return;
    }

    DictionaryData dataRow = null;

    for (int k = counterStart; k < counterEnd; k++)
    {

      dataRow =
              (DictionaryData) actualDataList.getActualItem(k);

      if (sortByType)
      {
        targetType = (String) dataRow.selectValue(null, "targetType");

        typeDisplayName = (String) labels.get(targetType);

        if (typeDisplayName == null) // type display name not set yet.
        {
          typeDisplayName = (String) dataRow.selectValue(null, "typeDisplayName");

          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

          // The localized label is preferred; the stored display name is used only when no
          // localized label exists.
          typeDisplayName = (localizedType != null ? localizedType : typeDisplayName);

          labels.put(targetType, typeDisplayName);
        }

        dataRow.put(TYPE_COLUMN, typeDisplayName);
      }
      else
      {
        if (alertDataFromAvailTable)
        {
          targetName = (String) dataRow.selectValue(null, "targetName");

          int currentStatus = 0;
          currentStatusObj = (Integer) dataRow.selectValue(null, "currentStatus");
          if (currentStatusObj != null)
          {
            currentStatus = currentStatusObj.intValue();
          }

          message = getTargetStatusMessage(request, targetName, currentStatus);
        }
        else
        {
          targetType = (String) dataRow.selectValue(null, "targetType");
          messageNLSId = (String) dataRow.selectValue(null, "messageNLSId");
          messageParams = (String) dataRow.selectValue(null, "messageParams");
          message = (String) dataRow.selectValue(null, "message");

          message = TargetMetricUtil.getLocalizedSeverityMessage
                  (request, targetType, message, messageNLSId, messageParams);

          // On the alerts tabs, messages longer than 90 characters are cut. For example, a
          // 120-character message becomes its first 90 characters plus "...", 93 in all.
          if (message != null && message.length() > 90 &&
                  isAlertsTab)
          {
            message = message.substring(0, 90) + "...";
          }
        }

        if (message == null || message.trim().length() == 0)
        {
          message = notDefined;
        }

        dataRow.put("msg", message);
      }
    }
  }

  /**
   * Builds the display list for the current table page from the actual rows. It resolves the
   * window from the navigation property or the previous state, then creates one new row dictionary
   * per visible row. Each row gets a localized type, a target home link, a message and its link,
   * acknowledgement icon data, a formatted timestamp and selection flags, and the window bounds
   * are kept for setSelections.
   */
  private static void setupDisplayData(BajaContext context,
                                       Page page,
                                       AlertData alertData,
                                       String ctxType)
  {
    ServletContext servletContext =
            (ServletContext) context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();

    Locale locale = NLSUtil.getClientLocale(request);

    if (alertData._actualData == null)
    {
      return;
    }

    boolean alertDataFromAvailTable = getIsAlertDataFromAvailTable(ctxType);

    boolean isAvailAlertTab = getIsAvailTab(ctxType);

    boolean isAlertsTab = (ctxType.equals("critical")
            || ctxType.equals("warning")
            || ctxType.equals("allAlerts"));

    boolean showAcknowledged = alertData._showAcknowledgedColumn;

    GenDataObjectList actualDataList = alertData._actualData;

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String notDefined = bundle.getString("MESSAGE_NOT_DEFINED");

    IntegrationManager im = IntegrationManager.getInstance(servletContext);

    URLGenerator metricDetailsURLG = null;
    URLGenerator targetAvailHomeURLG = null;

    HashMap msgEventMap = new HashMap();

    HashMap targetHomeMap = new HashMap();

    GenDataObjectList displayList = new GenDataObjectList(true);

    displayList.useSpecifiedHeaderValue();

    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();

    if (columnInfo != null)
    {
      displayList.setColumnInfo(columnInfo);
    }

    // The display list copies the column info and sort state, so the table header marks the column
    // the data was sorted by.
    displayList.setSortState(actualDataList.getSortedColumnIndex(),
                            actualDataList.isSortedColumnAscending());

    alertData._displayData = displayList;

    String value = (String) page.getProperty(TABLE_NAVIGATION_VALUE);

    int start = 0;
    boolean showAll = false;

    if (value != null)
    {
      if (value.equals("all"))
      {
        showAll = true;
      }
      else
      {
        try
        {
          // "26" gives start 26. Text that does not parse, such as "abc", gives 0, which shows the
          // first 25 rows without changing the stored start.
          start = Integer.parseInt(value);
        }
        catch (NumberFormatException ex)
        {
          start = 0;
        }
      }
    }
    else
    {
      boolean curShowAll = actualDataList.getShowAll();

      if (curShowAll)
      {
        showAll = true;
      }
      else
      {
        // Without a navigation property the previous window is kept, converting the stored 0-based
        // start to the 1-based form used here.
        start = actualDataList.getStart() + 1;
      }
    }

    int listMaxSize = actualDataList.getMax();

    int counterStart = 0;
    // The default window is the first 25 rows, or fewer when the list is shorter.
    int counterEnd = (listMaxSize > 25) ? 25 : listMaxSize;

    if (start > 0)
    {
      displayList.setShowAll(false);
      actualDataList.setShowAll(false);

      // A start beyond the end falls back to the first page. For example, with 60 rows, start 51
      // shows rows 50 to 59, and start 100 shows rows 0 to 24.
      if (start > listMaxSize)
      {
        counterStart = 0;
        actualDataList.setStart(0);
      }
      else
      {
        counterStart = start - 1;
        actualDataList.setStart(start - 1);
      }

      if (listMaxSize >= (counterStart + 25))
      {
        counterEnd = counterStart + 25;
      }
      else
      {
        counterEnd = listMaxSize;
      }
    }
    else if (showAll)
    {
      displayList.setShowAll(true);
      actualDataList.setShowAll(true);
      counterEnd = listMaxSize;
    }

    // The bounds are stored so that setSelections can map submitted checkbox indices back to rows
    // of the actual list.
    alertData._currentStart = counterStart;
    alertData._currentEnd = counterEnd;

    DictionaryData oneRow = null;
    DictionaryData dataRow = null;

    String targetName = null;
    String targetType = null;
    String typeDisplayName = null;

    String targetTimezoneRgn = null;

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
    Integer acknowledged = null;
    Integer stateFullAlert = null;

    for (int k = counterStart; k < counterEnd; k++)
    {

      dataRow =
              (DictionaryData) actualDataList.getActualItem(k);

      targetName =
              (String) dataRow.selectValue(null, "targetName");

      targetType =
              (String) dataRow.selectValue(null, "targetType");

      typeDisplayName =
              (String) dataRow.selectValue(null, "typeDisplayName");

      targetTimezoneRgn =
              (String) dataRow.selectValue(null, "timeZone");

      int currentStatus = 0;
      currentStatusObj =
              (Integer) dataRow.selectValue(null, "currentStatus");
      if (currentStatusObj != null)
      {
        currentStatus = currentStatusObj.intValue();
      }

      int sevCode = 0;
      sevCodeObj =
              (Integer) dataRow.selectValue(null, "sevCode");
      if (sevCodeObj != null)
      {
        sevCode = sevCodeObj.intValue();
      }

      metricName =
              (String) dataRow.selectValue(null, "metricName");

      metricColumn =
              (String) dataRow.selectValue(null, "metricColumn");

      keyValue =
              (String) dataRow.selectValue(null, "keyValue");

      message =
              (String) dataRow.selectValue(null, "message");

      messageNLSId =
              (String) dataRow.selectValue(null, "messageNLSId");
      messageParams =
              (String) dataRow.selectValue(null, "messageParams");

      timeStampDate =
              (Timestamp) dataRow.selectValue(null, "timeStampDate");

      multiSelectDisabled =
              (String) dataRow.selectValue(null, "multiSelectDisabled");

      severityGuid =
              (String) dataRow.selectValue(null, "severityGuid");

      acknowledged =
              (Integer) dataRow.selectValue(null, "acknowledged");

      stateFullAlert =
              (Integer) dataRow.selectValue(null, "statefull");

      rowSelected =
              (String) dataRow.selectValue(null, "msSelected");

      // Rows never ticked are shown as unselected.
      if (rowSelected == null)
      {
        rowSelected = "false";
      }

      oneRow = new DictionaryData();

      oneRow.put("targetName", targetName);

      oneRow.put("targetType", targetType);

      String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

      typeDisplayName = (localizedType != null ? localizedType : typeDisplayName);

      oneRow.put(TYPE_COLUMN, typeDisplayName);

      // Both maps are reused for every row. These two keys are overwritten each time, so nothing
      // from the previous row remains.
      targetHomeMap.put("target", targetName);
      targetHomeMap.put("type", targetType);

      // In the em2go application, only target types with sitemap support get a home link. Other
      // rows there have no targetDestination.
      if (EMServletUtil.isEm2goApp(request))
      {
        if (Em2goUtil.isTargetTypeSitemapSupported(targetType))
        {
          oneRow.put("targetDestination",
                     IntegrationManager.
                             getTargetHomepageURL(servletContext,
                                                  request,
                                                  targetType,
                                                  targetHomeMap));
        }
      }
      else
      {
        oneRow.put("targetDestination",
                   IntegrationManager.
                           getTargetHomepageURL(servletContext,
                                                request,
                                                targetType,
                                                targetHomeMap));
      }

      if (alertDataFromAvailTable)
      {
        // For availability contexts the message is localized text chosen by the status code
        // instead of the stored severity message.
        message = getTargetStatusMessage(request, targetName, currentStatus);
      }
      else
      {
        message = TargetMetricUtil.getLocalizedSeverityMessage
                (request, targetType, message, messageNLSId, messageParams);

        if (message != null && message.length() > 90
                && isAlertsTab)
        {
          message = message.substring(0, 90) + "...";
        }
      }

      // This catches null, an empty string and the single space that getTargetStatusMessage
      // returns for a null target name.
      if (message == null || message.trim().length() == 0)
      {
        message = notDefined;
      }

      oneRow.put("msg", message);

      if (severityGuid != null)
      {
        oneRow.put("severityGuid", severityGuid);
      }

      if (showAcknowledged)
      {
        oneRow.put("acknowledged", acknowledged);

        // The acknowledged icon is shown only when the value is exactly 1.
        if (acknowledged != null && acknowledged.intValue() == 1)
        {
          oneRow.put("acknowledgedImg", MetricUtil.
                  getSeverityIconDest(request, 15));

          oneRow.put("acknowledgedImgShortDesc", bundle.getString("ACKNOWLEDGED"));

          oneRow.put("acknowledgedShowImg", Boolean.TRUE);
        }
        else
        {
          oneRow.put("acknowledgedShowImg", Boolean.FALSE);
        }
      }

      if (stateFullAlert != null)
      {
        oneRow.put("statefull", stateFullAlert);
      }

      // The map is cleared because the metric keys and keyValue of the previous row would
      // otherwise leak into this row's link.
      msgEventMap.clear();

      msgEventMap.put("target", targetName);
      msgEventMap.put("type", targetType);

      msgEventMap.put("pageType", "byDay");

      String dPage = null;
      String destPage;
      // Availability tabs link the message to the AVAILABILITY page; the others link to
      // METRIC_DETAILS with metric, column and key value. The URL passes through
      // Em2goUtil.getPageName, and a null result leaves the row without msgDstn.
      if (isAvailAlertTab)
      {
        targetAvailHomeURLG = im.getPageURLGenerator(servletContext,
                                                     request,
                                                     "AVAILABILITY",
                                                     msgEventMap);

        dPage = targetAvailHomeURLG.getURL(servletContext, request, msgEventMap);

        destPage = Em2goUtil.getPageName(request, dPage);
      }
      else
      {
        msgEventMap.put("metric", metricName);
        msgEventMap.put("metricColumn", metricColumn);

        if (keyValue != null)
        {
          msgEventMap.put("keyValue", keyValue);
        }

        metricDetailsURLG = im.getPageURLGenerator(servletContext,
                                                   request,
                                                   "METRIC_DETAILS",
                                                   msgEventMap);

        dPage = metricDetailsURLG.getURL(servletContext, request, msgEventMap);

        destPage = Em2goUtil.getPageName(request, dPage);
      }
      if (destPage != null)
      {
        oneRow.put("msgDstn", destPage);
      }

      // When any target lives in a zone other than the server's, every timestamp is shown in its
      // target's zone with the zone's short name.
      if (alertData._showTargetTimeZone)
      {
        oneRow.put("timeStamp",
                   getConvertedTimestampWithTZ(locale, timeStampDate, targetTimezoneRgn));
      }
      else
      {
        oneRow.put("timeStamp",
                   NLSUtil.getFormattedDate(context, timeStampDate));
      }

      // The raw Timestamp is kept next to the formatted text because the timestamp column compares
      // on "timeStampDate".
      oneRow.put("timeStampDate", timeStampDate);

      oneRow.put("msSelected", rowSelected);

      if (multiSelectDisabled != null)
      {
        oneRow.put("msDisabled", multiSelectDisabled);
      }

      displayList.addItem(oneRow);
    } // end for
  }

  /**
   * Drops the cached alert data for this page and context, plus the shared target type list cache,
   * so the next render of either queries again.
   */
  static private void clearCache(BajaContext context, Page page)
  {
    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = _getCacheName(page);

    HttpSession session = context.getServletRequest().getSession();

    cacheMgr.resetCachedObject(session, cacheName);

    cacheMgr.resetCachedObject(session, "em.searchnode.targetTypeList.cache");
  }

  /**
   * Chooses the query text from the context, the search flag and the type flag. There are three
   * query families, each with four variants that differ only in the type and name filters and so
   * in the number of binds. {0} receives the clause from getSeverityCodeClause, and literal quotes
   * are doubled for MessageFormat. Every variant orders by collection_timestamp descending, which
   * sortData relies on.
   */
  private static String
  getAlertsTabQuery(String ctxType, String targetType, boolean isSearch)
  {

    String sql = "";

    boolean targetTypeAvailable = false;

    if (targetType != null && targetType.trim().length() > 0)
    {
      targetTypeAvailable = true;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("getAlertsTabQuery: ctxType: " +
              ctxType + "targetType:" +
              targetType + "isSearch: " +
              isSearch);
    }

    if (ctxType == null)
    {
      ctxType = "targetsDown";
    }

    // The targetsDown family selects targets whose current availability status is 0, outer-joined
    // to their Response/Status severities with the chosen severity code.
    if (ctxType.equals("targetsDown"))
    {
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp ,         tgt.target_guid,         NVL(sev.acknowledged, 0) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs          where met.target_type   > '' ''            and cs.violation_guid = severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and tgt.target_type = ?     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp ,         tgt.target_guid,         NVL(sev.acknowledged, 0 ) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged,0 ) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs         where met.target_type   > '' ''            and cs.violation_guid = severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp ,         tgt.target_guid,         NVL(sev.acknowledged, 0) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs          where met.target_type   > '' ''            and cs.violation_guid= severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and tgt.target_type = ?     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp,         tgt.target_guid,         NVL(sev.acknowledged, 0) AS acknowledged   from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs          where met.target_type   > '' ''            and cs.violation_guid = severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
      }
    }
    else if (ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      // The unreachable and blackedOut family reads the availability table directly. Here {0}
      // filters avail.current_status, and mgmt_violations is outer-joined for the acknowledged
      // value.
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         avail.current_status,         avail.start_collection_timestamp collection_timestamp,         avail.severity_guid,         tgt.target_guid ,         NVL(viol.acknowledged, 0) AS acknowledged   from mgmt_current_availability avail,         mgmt_targets tgt,         mgmt_violations viol  where avail.current_status {0}     and viol.violation_guid(+) = avail.severity_guid     and tgt.target_type = ?     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and avail.target_guid = tgt.target_guid     and viol.target_guid(+) = avail.target_guid   order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         avail.current_status,         avail.start_collection_timestamp collection_timestamp,         avail.severity_guid,         tgt.target_guid ,         NVL(viol.acknowledged, 0 ) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,         mgmt_violations viol  where avail.current_status {0}     and upper(tgt.target_name) like ?     and viol.violation_guid(+) = avail.severity_guid     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and viol.target_guid(+) = avail.target_guid   order by collection_timestamp DESC";
        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         avail.current_status,         avail.start_collection_timestamp collection_timestamp,         avail.severity_guid,         tgt.target_guid ,         NVL(viol.acknowledged, 0) AS acknowledged   from mgmt_current_availability avail,         mgmt_targets tgt,         mgmt_violations viol  where avail.current_status {0}     and viol.violation_guid(+) = avail.severity_guid     and tgt.target_type = ?     and tgt.is_group = 0     and avail.target_guid = tgt.target_guid     and viol.target_guid(+) = avail.target_guid   order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         avail.current_status,         avail.start_collection_timestamp collection_timestamp,         avail.severity_guid,         tgt.target_guid,         NVL(viol.acknowledged, 0) AS acknowledged   from mgmt_current_availability avail,         mgmt_targets tgt,         mgmt_violations viol  where avail.current_status {0}     and viol.violation_guid(+) = avail.severity_guid     and tgt.is_group = 0     and avail.target_guid = tgt.target_guid     and viol.target_guid(+) = avail.target_guid   order by collection_timestamp DESC";
        }
      }
    }
    else if (ctxType.equals("critical") || ctxType.equals("warning") || ctxType.equals("allAlerts"))
    {
      // The metric alert family excludes the Response/Status metric and adds met.statefull, which
      // getActualData uses for clearing and selection.
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.target_guid,         tgt.timezone_region,         met.metric_name,         met.metric_column,         met.statefull,         cs.key_value,         cs.severity_code,         cs.severity_guid,         cs.message,         cs.message_nlsid,         cs.message_params,         cs.collection_timestamp ,         NVL(cv.acknowledged, 0) AS acknowledged    from mgmt_metrics met,         mgmt_targets tgt,         mgmt_current_severity cs,         mgmt_violations cv   where cs.severity_code {0}   and cs.severity_guid = cv.violation_guid     and not (met.metric_name = ''Response''         and met.metric_column = ''Status'' )     and tgt.target_type = ?     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and tgt.target_guid = cs.target_guid     and met.metric_guid = cs.metric_guid     AND met.usage_type = 0    AND met.target_type = tgt.target_type    AND met.type_meta_ver = tgt.type_meta_ver    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.target_guid,         tgt.timezone_region,         met.metric_name,         met.metric_column,         met.statefull,         cs.key_value,         cs.severity_code,         cs.severity_guid,         cs.message,         cs.message_nlsid,         cs.message_params,         cs.collection_timestamp,         NVL(cv.acknowledged, 0 ) AS acknowledged    from mgmt_metrics met,         mgmt_targets tgt,         mgmt_current_severity cs,         mgmt_violations cv   where cs.severity_code {0}     and cs.severity_guid = cv.violation_guid     and not (met.metric_name = ''Response''         and met.metric_column = ''Status'' )     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and tgt.target_guid = cs.target_guid     and met.metric_guid = cs.metric_guid     AND met.usage_type = 0    AND met.target_type = tgt.target_type    AND met.type_meta_ver = tgt.type_meta_ver    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.target_guid,         tgt.timezone_region,         met.metric_name,         met.metric_column,         met.statefull,         cs.key_value,         cs.severity_code,         cs.severity_guid,         cs.message,         cs.message_nlsid,         cs.message_params,         cs.collection_timestamp,         NVL(cv.acknowledged, 0) AS acknowledged     from mgmt_metrics met,         mgmt_targets tgt,         mgmt_current_severity cs,         mgmt_violations cv   where cs.severity_code {0}     and cs.severity_guid = cv.violation_guid     and not (met.metric_name = ''Response''         and met.metric_column = ''Status'' )     and tgt.target_type = ?     and tgt.is_group = 0     and tgt.target_guid = cs.target_guid     and met.metric_guid = cs.metric_guid     AND met.usage_type = 0    AND met.type_meta_ver = tgt.type_meta_ver    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.target_guid,         tgt.timezone_region,         met.metric_name,         met.metric_column,         met.statefull,         cs.key_value,         cs.severity_code,         cs.severity_guid,         cs.message,         cs.message_nlsid,         cs.message_params,         cs.collection_timestamp,         NVL(cv.acknowledged, 0 ) AS acknowledged    from mgmt_metrics met,         mgmt_targets tgt,         mgmt_current_severity cs,         mgmt_violations cv   where cs.severity_code {0}     and cs.severity_guid = cv.violation_guid     and not (met.metric_name = ''Response''         and met.metric_column = ''Status'' )     and tgt.is_group = 0     and tgt.target_guid = cs.target_guid     and met.metric_guid = cs.metric_guid     AND met.usage_type = 0    AND met.target_type = tgt.target_type    AND met.type_meta_ver = tgt.type_meta_ver    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
      }
    }
    else // init value.
    {
      // Any other context value uses the same Response/Status queries as targetsDown.
      if (isSearch)
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp ,         tgt.target_guid,         NVL(sev.acknowledged, 0) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs          where met.target_type   > '' ''            and cs.violation_guid = severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and tgt.target_type = ?     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp ,         tgt.target_guid,         NVL(sev.acknowledged, 0 ) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged,0 ) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs         where met.target_type   > '' ''            and cs.violation_guid = severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and upper(tgt.target_name) like ?     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
      }
      else
      {
        if (targetTypeAvailable)
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp ,         tgt.target_guid,         NVL(sev.acknowledged, 0) AS acknowledged    from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs          where met.target_type   > '' ''            and cs.violation_guid= severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and tgt.target_type = ?     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
        else
        {
          sql = " select tgt.target_name,         tgt.target_type,         tgt.type_display_name,         tgt.timezone_region,         sev.metric_name,         sev.metric_column,         sev.key_value,          sev.severity_code,         sev.severity_guid,         sev.message,         sev.message_nlsid,         sev.message_params,         avail.start_collection_timestamp collection_timestamp,         tgt.target_guid,         NVL(sev.acknowledged, 0) AS acknowledged   from mgmt_current_availability avail,         mgmt_targets tgt,        (select  /*+ ORDERED INDEX(met) */                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged,                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5          from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs          where met.target_type   > '' ''            and cs.violation_guid = severity.severity_guid            and met.metric_name = ''Response''           and met.metric_column = ''Status''           and severity.metric_guid   = met.metric_guid            and severity.severity_code {0} ) sev   where avail.current_status = 0     and tgt.is_group = 0     and tgt.target_guid = avail.target_guid     and tgt.target_guid = sev.target_guid (+)     AND sev.type_meta_ver = tgt.type_meta_ver    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)  order by collection_timestamp DESC";
        }
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Event sql: " + sql);
    }

    return sql;
  }

  /**
   * Returns the SQL fragment, with its leading operator, that follows the filtered column. Metric
   * contexts test a severity code (critical 25, warning 20, allAlerts both). unreachable tests
   * statuses 2, 3, 4 and 6, which getTargetStatusMessage labels error, agent down, unreachable and
   * pending; blackedOut tests 5. Unknown values use " = 25".
   */
  private static String getSeverityCodeClause(String ctxType)
  {
    StringBuffer severityCodeClause = new StringBuffer();

    if (ctxType.equals("targetsDown"))
    {
      severityCodeClause.append(" = 25");
    }
    else if (ctxType.equals("unreachable"))
    {
      severityCodeClause.append(" IN (2, 3, 4, 6 ) ");
    }
    else if (ctxType.equals("blackedOut"))
    {
      severityCodeClause.append(" = 5");
    }
    else if (ctxType.equals("critical"))
    {
      severityCodeClause.append(" = 25");
    }
    else if (ctxType.equals("warning"))
    {
      severityCodeClause.append(" = 20");
    }
    else if (ctxType.equals("allAlerts"))
    {
      severityCodeClause.append(" IN (20, 25 ) ");
    }
    else // initial value
    {
      severityCodeClause.append(" = 25");
    }

    return severityCodeClause.toString();
  }

  /**
   * True for contexts whose rows come from the availability table rather than from severities. It
   * decides the column lookups, the row keys and the source of each message.
   */
  private static boolean getIsAlertDataFromAvailTable(String ctxType)
  {
    boolean alertDataFromAvailTable = false;

    if (ctxType.equals("unreachable") || ctxType.equals("blackedOut"))
    {
      alertDataFromAvailTable = true;
    }

    return alertDataFromAvailTable;
  }

  /**
   * Availability tabs link the message to the availability page. targetsDown is included even
   * though its rows carry metric fields.
   */
  private static boolean getIsAvailTab(String ctxType)
  {
    boolean availTab = false;

    if (ctxType.equals("targetsDown")
            || ctxType.equals("unreachable")
            || ctxType.equals("blackedOut"))
    {
      availTab = true;
    }

    return availTab;
  }

  /**
   * Returns the header of the timestamp column; a null request or context gives "". Only
   * targetsDown and blackedOut have their own labels, and every other value gets OPEN_SINCE.
   */
  private static String getTimestampColumnHeader(HttpServletRequest request, String ctxType)
  {

    if (request == null || ctxType == null)
    {
      return "";
    }

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if (ctxType.equals("targetsDown"))
    {
      return bundle.getString("DOWN_SINCE");
    }
    else if (ctxType.equals("unreachable"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else if (ctxType.equals("blackedOut"))
    {
      return bundle.getString("BLACKED_OUT_SINCE");
    }
    else if (ctxType.equals("critical"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else if (ctxType.equals("warning"))
    {
      return bundle.getString("OPEN_SINCE");
    }
    else if (ctxType.equals("allAlerts"))
    {
      return bundle.getString("OPEN_SINCE");
    }

    // init value.
    return bundle.getString("OPEN_SINCE");
  }

  /**
   * Returns the table title for the context. A null request or context gives "", and an unknown
   * context falls back to TARGETS_DOWN.
   */
  private static String getTableName(HttpServletRequest request, String ctxType)
  {

    if (request == null || ctxType == null)
    {
      return "";
    }

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if (ctxType.equals("targetsDown"))
    {
      return bundle.getString("TARGETS_DOWN");
    }
    else if (ctxType.equals("unreachable"))
    {
      return bundle.getString("UNKNOWN_AVAILABILITY");
    }
    else if (ctxType.equals("blackedOut"))
    {
      return bundle.getString("BLACKED_OUT");
    }
    else if (ctxType.equals("critical"))
    {
      return bundle.getString("CRITICAL_ALERTS");
    }
    else if (ctxType.equals("warning"))
    {
      return bundle.getString("WARNING_ALERTS");
    }
    else if (ctxType.equals("allAlerts"))
    {
      return bundle.getString("ALL_ALERTS");
    }

    // init value.
    return bundle.getString("TARGETS_DOWN");
  }

  /**
   * Returns the explanatory header text for the context, with the same null and unknown-value
   * fallbacks as getTableName.
   */
  private static String getAlertTabPageHeaderMsg(HttpServletRequest request, String ctxType)
  {

    if (request == null || ctxType == null)
    {
      return "";
    }

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    if (ctxType.equals("targetsDown"))
    {
      return bundle.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
    }
    else if (ctxType.equals("unreachable"))
    {
      return bundle.getString("UNREACHABLE_ALERT_TAB_HEADER_MSG");
    }
    else if (ctxType.equals("blackedOut"))
    {
      return bundle.getString("BLACKEDOUT_ALERT_TAB_HEADER_MSG");
    }
    else if (ctxType.equals("critical"))
    {
      return bundle.getString("CRITICAL_ALERT_TAB_HEADER_MSG");
    }
    else if (ctxType.equals("warning"))
    {
      return bundle.getString("WARNING_ALERT_TAB_HEADER_MSG");
    }
    else if (ctxType.equals("allAlerts"))
    {
      return bundle.getString("ALL_ALERTS_ALERT_TAB_HEADER_MSG");
    }

    // init value.
    return bundle.getString("TARGETS_DOWN_ALERT_TAB_HEADER_MSG");
  }

  /**
   * Maps an availability status code to localized text. A null request or target name returns a
   * single space, which the callers' blank check turns into MESSAGE_NOT_DEFINED. Status 0 or any
   * unlisted code also gets MESSAGE_NOT_DEFINED.
   */
  private static String
  getTargetStatusMessage(HttpServletRequest request, String targetName, int currentStatus)
  {
    if (request == null || targetName == null)
    {
      return " ";
    }

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String msg = "";

    if (currentStatus == 5) // blackedout
    {
      msg = bundle.getString("BLACKEDOUT_MSG");
    }
    else if (currentStatus == 4) // unreachable
    {
      msg = bundle.getString("UNREACHABLE_MSG");
    }
    else if (currentStatus == 6) // pending
    {
      msg = bundle.getString("STATUS_PENDING_MSG");
    }
    else if (currentStatus == 2) // error
    {
      msg = bundle.getString("ERROR_MSG");
    }
    else if (currentStatus == 3) // agent_down
    {
      msg = bundle.getString("AGENT_DOWN_MSG");
    }
    else // init.
    {
      msg = bundle.getString("MESSAGE_NOT_DEFINED");
    }

    return msg;
  }

  /**
   * Builds the session cache key. For example, page "events" with ctxType "critical" gives
   * "events|critical", so each context of the same page caches separately. Without ctxType the key
   * is just the page name.
   */
  private static String _getCacheName(Page page)
  {
    String name = page.getName();

    String ctxType = (String) page.getProperty("ctxType");

    if (ctxType != null)
    {
      name += "|" + ctxType;
    }

    return name;
  }

  /**
   * Only the exact text "ascending" gives true; null or any other value gives false.
   */
  private static boolean _getAscending(String sortState)
  {
    boolean ascending = false;

    if ("ascending".equals(sortState))
    {
      ascending = true;
    }

    return ascending;
  }

  /**
   * Sets a help topic only for the page "events". There allAlerts gets an empty topic ID, as does
   * every other page name.
   */
  private static void setupHelp(BajaContext context, Page page)
  {
    String helpID = "";

    String curPageName = page.getName();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("setting help for page: " + curPageName);
    }

    if (curPageName.equals("events"))
    {
      String ctxType = (String) page.getProperty("ctxType");

      if (ctxType == null)
      {
        ctxType = "targetsDown";
      }

      if (ctxType.equals("targetsDown"))
      {
        helpID = "alert_cs_targets_down_page";
      }
      else if (ctxType.equals("unreachable"))
      {
        helpID = "alert_cs_unknown_availability_page";
      }
      else if (ctxType.equals("blackedOut"))
      {
        helpID = "alert_cs_blacked_out_page";
      }
      else if (ctxType.equals("critical"))
      {
        helpID = "alert_cs_critical_alerts_page";
      }
      else if (ctxType.equals("warning"))
      {
        helpID = "alert_cs_warning_alerts_page";
      }
    }

    Help.setHelpTopic(context, helpID);
  }

  /**
   * Copies the checkbox state of the visible window into the cached rows. Every row from
   * _currentStart up to _currentEnd is reset to "false", and then the submitted indices, which
   * count from the window start, are set to "true". For example, with the window starting at 25,
   * index 3 marks row 28. Nothing changes when there is no cache entry or getSelectedIndices
   * returns null.
   */
  private static void setSelections(BajaContext context, Page page)
  {
    HttpServletRequest request = context.getServletRequest();

    CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = _getCacheName(page);

    HttpSession session = request.getSession();

    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

    if (cacheData != null)
    {
      AlertData alertData = (AlertData) cacheData.selectValue(null, "alertData");

      GenDataObjectList list = alertData._actualData;
      int currentStart = alertData._currentStart;
      int currentEnd = alertData._currentEnd;

      ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "eventTable");

      int[] indices = SelectionUtils.getSelectedIndices(dataSet);

      if (indices != null)
      {
        for (int i = currentStart; i < currentEnd; i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(i);

          oneRow.put("msSelected", "false");
        }

        for (int i = 0; i < indices.length; i++)
        {
          DictionaryData oneRow = (DictionaryData) list.getActualItem(currentStart + indices[i]);

          oneRow.put("msSelected", "true");
        }
      }
    }
  }

  /**
   * Formats a date followed by the short zone name for the target's region. A null date gives
   * null, and a null or empty region uses the server's default zone. inDaylightTime chooses the
   * daylight or standard name for that date, and TimeZone.getTimeZone returns GMT for an ID it
   * does not recognize.
   */
  static String getConvertedTimestampWithTZ(Locale locale, Date date, String tzRgn)
  {
    if (date == null)
    {
      return null;
    }

    TimeZone zone = null;
    if (tzRgn == null || tzRgn.length() < 1)
    {
      zone = TimeZone.getDefault();
    }
    else
    {
      zone = TimeZone.getTimeZone(tzRgn);
    }

    String dateStr = NLSUtil.getFormattedDate(locale, date);
    String zoneStr = zone.getDisplayName(zone.inDaylightTime(date), TimeZone.SHORT, locale);

    StringBuffer sb = new StringBuffer();

    sb.append(dateStr);
    sb.append(" ");
    sb.append(zoneStr);

    return sb.toString();
  }
}
