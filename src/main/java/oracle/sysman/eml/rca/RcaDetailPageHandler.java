/*
 * Builds the root cause analysis detail page for one service alert and keeps its data in a session
 * cache for two hours. prepareData either reuses the cached map or calls a repository procedure:
 * mgmt_rca.get_rca_details for stored analyses, or mgmt_rca.get_sev_summary plus a cached
 * RootCauseAnalysis object for interactive runs. It then fills the map with the alert summary,
 * analysis summary, causes table, impacts table and a trace tree. handleEvent changes that same
 * cached map for sort, goto and refresh requests, and it stores a tree grid proxy as a request
 * attribute. prepareData and prepareTraceDetails leave that proxy in place when they find it.
 * Failures inside the table and summary builders become page messages rather than exceptions, so
 * the page still renders with whatever data was gathered.
 */
package oracle.sysman.eml.rca;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emdrep.rca.Event;
import oracle.sysman.emdrep.rca.RcaException;
import oracle.sysman.emdrep.rca.RcaStep;
import oracle.sysman.emdrep.rca.RcaTrace;
import oracle.sysman.emdrep.rca.RootCauseAnalysis;
import oracle.sysman.eml.chronos.util.TargetUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RcaDetailPageHandler extends PageHandler
  implements RcaConstants
{
  /**
   * Shared log4j category; most error detail is logged only when debug is enabled.
   */
  private static final Category m_log = Category.getInstance(RcaDetailPageHandler.class);

  /**
   * Query parameter name whose presence makes prepareData treat the request as interactive. The
   * same text ends every interactive cache key built by getIntCacheName.
   */
  public static final String INTERACTIVE_RCA_RESULTS = "intRcaKey";

  /**
   * Starts from the superclass result and then copies the five RCA parameters. A key is copied
   * only when its value is non-empty, so an empty parameter never overwrites a value the
   * superclass already placed in newProps.
   */
  public Map filterPageProperties(String path, Map properties)
    throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, properties);

    String value = (String)properties.get("target");
    if ((value != null) && (value.length() > 0)) {
      newProps.put("target", value);
    }
    value = (String)properties.get("type");
    if ((value != null) && (value.length() > 0)) {
      newProps.put("type", value);
    }
    value = (String)properties.get("severityGuid");
    if ((value != null) && (value.length() > 0)) {
      newProps.put("severityGuid", value);
    }
    value = (String)properties.get("updateId");
    if ((value != null) && (value.length() > 0)) {
      newProps.put("updateId", value);
    }
    value = (String)properties.get("prev");
    if ((value != null) && (value.length() > 0)) {
      newProps.put("prev", value);
    }
    return newProps;
  }

  /**
   * Selects the rcaDetails view and help topic, then applies the request's event to the cached
   * page data before delegating to the superclass. Always returns null, which means no forward.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();

    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(pageInfo);
    // The cache key depends on request parameters, so an event only reaches the map built for the
    // same target, type, updateId, severityGuid and rootOnly.
    HashMap pageData = (HashMap)cacheMgr.getCachedObject(session, cacheName);

    String event = request.getParameter("event");

    pageInfo.setFileName("rca/rcaDetails");

    GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

    // Events are ignored when nothing is cached yet, because sort and goto work on the cached
    // "causesRows" list and would have nothing to act on.
    if ((pageData != null) && (event != null)) {
      if ("sort".equals(event)) {
        handleSort(pageData, request);
      } else if ("goto".equals(event)) {
        handleGoTo(pageData, request);
      } else if ("Refresh".equals(event)) {
        // Dropping the cached map makes the next prepareData call see null and query the
        // repository again.
        cacheMgr.resetCachedObject(session, cacheName);
      } else {
        // Any other event, including an unknown one, is treated as a tree grid action; unknown
        // names end up with a default proxy.
        handleGridEvents(request, event);
      }
    }

    super.handleEvent(pageInfo);

    return null;
  }

  /**
   * Turns a tree grid event into a ClientStateHGridDataProxy holding the client state, root and
   * node. It publishes the proxy as the "proxy" request attribute, which prepareData and
   * prepareTraceDetails check before creating their own.
   */
  private void handleGridEvents(HttpServletRequest request, String event)
  {
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");

    // Some requests name the root as "_root" instead of "root"; this falls back to it.
    if (root == null) {
      root = request.getParameter("_root");
    }

    ClientStateHGridDataProxy proxy = null;
    if ("expand".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, node);
    } else if ("focus".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root);
    } else if ("expandAll".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    } else if ("collapseAll".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    } else {
      // Reached for a null event as well, which is how prepareTraceDetails asks for a plain proxy.
      proxy = new ClientStateHGridDataProxy();
    }

    // Breadcrumbs are switched off on every proxy this page builds, including the default ones in
    // prepareData.
    proxy.setBreadCrumbsEnabled(false);

    request.setAttribute("proxy", proxy);
  }

  /**
   * Re-sorts the cached causes list in place and rewinds paging to the first row, so the table
   * shows the new order from the top. Assumes pageData holds "causesRows", which initCausesTable
   * sets.
   */
  public static void handleSort(HashMap pageData, HttpServletRequest request)
  {
    String sortValue = request.getParameter("value");
    String sortState = request.getParameter("state");

    GenDataObjectList list = (GenDataObjectList)pageData.get("causesRows");
    boolean order = false;
    int sortColumn = 0;

    // Missing parameters mean column 0 ascending.
    if (sortValue == null) {
      sortValue = "0";
    }

    if (sortState == null) {
      sortState = "ascending";
    }
    // A non-numeric column value, for example "abc", also falls back to column 0 rather than
    // failing the request.
    try
    {
      sortColumn = Integer.parseInt(sortValue); } catch (RuntimeException rte) {
      sortColumn = 0;
    }

    // Only the exact text "ascending" counts as ascending; any other state value gives false.
    order = (sortState != null) && (sortState.equals("ascending"));

    // The flag passed is the negation of order: state "ascending" calls sort(column, false), and
    // "descending" calls sort(column, true).
    list.sort(sortColumn, !order);
    list.setStart(0);

    pageData.put("causesCurrentValue", new Integer(1));
    pageData.put("causesColumnSortable", list.getColumnData());
  }

  /**
   * Moves the causes list to the block named by the "value" parameter through RcaUtil.navigate. It
   * then resets the displayed current value to 1 and refreshes the sortable column data.
   */
  public static void handleGoTo(HashMap pageData, HttpServletRequest request)
  {
    String navValue = request.getParameter("value");
    GenDataObjectList list = (GenDataObjectList)pageData.get("causesRows");

    // Like handleSort, this expects "causesRows" to be present in the cached map.
    RcaUtil.navigate(list, navValue);

    pageData.put("causesCurrentValue", new Integer(1));
    pageData.put("causesColumnSortable", list.getColumnData());
  }

  /**
   * Decides whether to reuse the cached map or rebuild it from the repository, then publishes it
   * as the "pageData" request attribute. A specific update that is already cached is reused as is.
   * The latest view (updateId -1) is queried on every request but is rebuilt only when the
   * repository reports a newer update than the one last shown.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest  request    = pageInfo.getServletRequest();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    // Interactive mode is keyed on the query parameter, not the request parameter, and it never
    // reads the cached detail map.
    boolean isInteractive = pageInfo.getQueryParams().get("intRcaKey") != null;
    HashMap pageData = null;

    String cacheName = getCacheName(pageInfo);
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    // A missing or non-numeric updateId makes Integer.parseInt throw, leaving -1, which means the
    // latest update.
    String updateId  = request.getParameter("updateId");
    int     iUpdateId = -1;
    try {
      iUpdateId=Integer.parseInt(updateId);
    } catch ( RuntimeException rte) {
      ;
    }

    // Interactive pages start with pageData null, so they always take the rebuild branch below.
    if (!isInteractive)
    {
      pageData = (HashMap)cacheMgr.getCachedObject(session, cacheName);
    }

    // For the latest view, the update already on screen comes from the cache. Example: updateId
    // absent and cached lastShownId 3 gives lastShownId 3; updateId "2" gives 2 whatever is
    // cached.
    int lastShownId = iUpdateId;
    if ((pageData != null) && (iUpdateId == -1) && (pageData.get("lastShownId") != null)) {
      lastShownId = ((Integer)pageData.get("lastShownId")).intValue();
    }

    // Computed before any query so both the fresh and the reused map carry this request's
    // destination.
    String url = buildDestination(pageInfo);

    // Rebuild when nothing is cached or when the latest update is asked for. A cached specific
    // update skips all database work.
    if ((pageData == null) || (iUpdateId == -1)) {
      String contextPath = EMServletUtil.getContextPath(context) + "/";

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = null;

      ResultSet alertsSummaryResults = null;
      ResultSet rcaAnalysisSummaryResults = null;
      ResultSet rcaCauseResults = null;
      ResultSet rcaImpactResults = null;

      HashMap newPageData = new HashMap();

      newPageData.put("showPageError", Boolean.FALSE);
      newPageData.put("destination", url);

      String serviceName = null;
      String serviceType = null;
      String serviceGuid = null;
      String severityGuid = null;
      int rootCauseOnly = -1;
      boolean hasPriv = false;

      try
      {
        // The connection and statement opened here are released in the finally block below.
        connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        conn =   (OracleConnection)connSrv.getConnection(request);

        serviceName = request.getParameter("target");
        serviceType = request.getParameter("type");
        // The service GUID is derived from "type;name" the same way getNavigatorPath does.
        serviceGuid = GUIDGen.generateGUID(serviceType + ";" + serviceName);
        severityGuid = request.getParameter("severityGuid");
        String rootOnlyProp = request.getParameter("rootOnly");
        // rootOnly defaults to 1: absent or "1" gives 1, and any other value, such as "0", gives
        // 0.
        rootCauseOnly = (rootOnlyProp == null) || ("1".equals(rootOnlyProp)) ? 1 : 0;
        String query;

        // Interactive path: parameter 4 is a numeric privilege flag, and parameters 5 and 6 are
        // cursors (OracleTypes.CURSOR is -10) for the alert summary and impacts.
        if (isInteractive) {
          newPageData.put("showHistData", Boolean.FALSE);
          query = "begin mgmt_rca.get_sev_summary(?,?,?,?,?,?); end;";
          stmt = (OracleCallableStatement)conn.prepareCall(query);
          stmt.setString(1, serviceGuid);
          stmt.setString(2, severityGuid);
          stmt.setInt(3, rootCauseOnly);
          stmt.registerOutParameter(4, 2);
          stmt.registerOutParameter(5,-10);
          stmt.registerOutParameter(6,-10);
          stmt.execute();

          // A zero flag means no view privilege. Nothing is loaded, hasPriv stays false and the
          // permission error is set below.
          if (stmt.getInt(4) != 0) {
            hasPriv = true;
            newPageData.put("pageTimestamp", RcaUtil.getTimestampInTargetTZ(request, serviceName, serviceType));

            // The alert summary cursor is read only when the cached interactive analysis was
            // usable. The impacts cursor is read in either case.
            if (prepareInteractiveResults(pageInfo, newPageData)) {
              alertsSummaryResults = (ResultSet)stmt.getCursor(5);
              populateAlertSummary(pageInfo, newPageData, alertsSummaryResults);
            }
            rcaImpactResults = (ResultSet)stmt.getCursor(6);
            createImpactsTable(serviceName, serviceType, pageInfo, newPageData, rcaImpactResults);
          }
          // -1 here means no stored update, so the interactive map is never confused with a stored
          // update number.
          newPageData.put("lastShownId", new Integer(-1));
          pageData = newPageData;
        } else {
          newPageData.put("showHistData", Boolean.TRUE);

          // Inputs are the service GUID, severity GUID, requested update, last shown update and
          // root-only flag. Outputs are a privilege flag (6), the latest update number (7), four
          // cursors (8 to 11: alert summary, analysis summary, causes, impacts) and the analysis
          // trace as a CLOB (12, java.sql.Types.CLOB is 2005).
          query = "begin mgmt_rca.get_rca_details(?,?,?,?,?,?,?,?,?,?,?,?); end;";

          stmt = (OracleCallableStatement)conn.prepareCall(query);
          stmt.setString(1, serviceGuid);
          stmt.setString(2, severityGuid);
          stmt.setInt(3, iUpdateId);
          stmt.setInt(4, lastShownId);
          stmt.setInt(5, rootCauseOnly);
          stmt.registerOutParameter(6, 2);
          stmt.registerOutParameter(7, 2);
          stmt.registerOutParameter(8, -10);
          stmt.registerOutParameter(9, -10);
          stmt.registerOutParameter(10, -10);
          stmt.registerOutParameter(11, -10);
          stmt.registerOutParameter(12, 2005);

          stmt.execute();

          // A non-zero privilege flag means the details may be shown, even when the cached data is
          // kept below.
          if (stmt.getInt(6) != 0) {
            newPageData.put("pageTimestamp",
                            RcaUtil.getTimestampInTargetTZ(request, serviceName, serviceType));
            int lastUpdate = stmt.getInt(7);
            // Rebuild when there is no cache, or when the latest view is asked for and the
            // repository's latest update differs from the shown one. Example: cached lastShownId 3
            // and lastUpdate 3 keeps the cached map and discards newPageData; lastUpdate 4
            // rebuilds it.
            if ((pageData == null) || ((iUpdateId == -1) && (lastUpdate != lastShownId)))
            {
              alertsSummaryResults = (ResultSet)stmt.getCursor(8);
              populateAlertSummary(pageInfo, newPageData, alertsSummaryResults);
              rcaAnalysisSummaryResults = (ResultSet)stmt.getCursor(9);
              populateAnalysisSummary(pageInfo, newPageData, iUpdateId, rcaAnalysisSummaryResults);

              rcaCauseResults = (ResultSet)stmt.getCursor(10);
              createCausesTable(serviceName, serviceType, pageInfo, newPageData, rcaCauseResults);

              rcaImpactResults = (ResultSet)stmt.getCursor(11);
              createImpactsTable(serviceName, serviceType, pageInfo, newPageData, rcaImpactResults);

              makeAnalysisDetail(pageInfo, newPageData, stmt.getClob(12));
              // The order matters: populateAnalysisSummary stores analysisTimestamp and
              // analysisTimezone, and makeAnalysisDetail then uses them for the metric links in
              // the trace tree. lastShownId is then set from the procedure's output.
              pageData = newPageData;
              pageData.put("lastShownId", new Integer(lastUpdate));
            }
            hasPriv = true;
          }
        }

        // Covers both modes, because only a non-zero privilege flag sets hasPriv.
        if (!hasPriv)
          setPageError(request, rcaRB.getString("NO_VIEW_PERMISSIONS_MSG"));
      }
      catch (Throwable e) {
        // Every Throwable becomes a page error; SQL failures also log the inputs that were sent to
        // the procedure.
        if (e instanceof SQLException) {
        m_log.error("*** SQLException in RcaDetailPageHandler.prepareData ***");
          m_log.error("Service: " + serviceName + ", " + serviceType + ", " + serviceGuid);
          m_log.error("Severit: " + severityGuid);

          m_log.error("Flags  : " + iUpdateId + ", " + lastShownId + ", " + rootCauseOnly);
        }

        // Keeps a previously cached map if one exists, otherwise shows whatever part of
        // newPageData was already filled.
        if (pageData == null) {
          pageData = newPageData;
        }
        setPageError(request, e);
      }
      finally {
        // Cursors are closed before the statement and connection they came from.
        JDBCUtil.close(alertsSummaryResults);
        JDBCUtil.close(rcaAnalysisSummaryResults);
        JDBCUtil.close(rcaCauseResults);
        JDBCUtil.close(rcaImpactResults);
        JDBCUtil.close(conn, stmt);
      }
      // without view privilege no data was loaded; still show the page with its error
      if (pageData == null) {
        pageData = newPageData;
      }
      // Cached for 7200000 ms, which is two hours. The map is stored again even when it was
      // reused, so each latest-view request restarts that period.
      cacheMgr.setCachedObject(session, cacheName, pageData, 7200000L);
    }

    // Refreshed on every request so a reused map links back to the current URL.
    pageData.put("destination", url);

    // A default grid proxy is created only when a trace tree exists and no grid event already
    // supplied one.
    if ((request.getAttribute("proxy") == null) &&
        (pageData.get("analysisDetail") != null))
    {
      ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
      request.setAttribute("proxy", proxy);
      proxy.setBreadCrumbsEnabled(false);
    }

    request.setAttribute("pageData", pageData);
    return super.prepareData(pageInfo);
  }

  /**
   * Shows the exception text inside the UNEXPECTED_RCA_ERROR message. The stack trace is written
   * at error level but only when debug logging is on.
   */
  private void setPageError(HttpServletRequest request, Throwable e) {
    String[] args = { e.toString() };

    RcaUtil.setErrorMsg(request, RcaUtil.getMessage(request, "UNEXPECTED_RCA_ERROR"), args, "error");

    if (m_log.isDebugEnabled())
      m_log.error(e.getMessage(), e);
  }

  /**
   * Same as the Throwable variant but with a ready-made message string.
   */
  private void setPageError(HttpServletRequest request, String err) {
    RcaUtil.setErrorMsg(request, RcaUtil.getMessage(request, "UNEXPECTED_RCA_ERROR"), new String[] { err }, "error");

    if (m_log.isDebugEnabled())
      m_log.error(err);
  }

  /**
   * Fills the summary, causes and trace data from a RootCauseAnalysis object held in the session
   * cache. Returns false after setting a page error when the cached entry is an error text or
   * carries an execution exception; the caller then skips the alert summary. A missing entry
   * throws instead, and prepareData's catch turns that into a page error.
   */
  private boolean prepareInteractiveResults(PageInfo pageInfo, HashMap pageData)
    throws Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    HttpSession session = request.getSession();
    ServletContext context = pageInfo.getServletContext();
    String contextPath = EMServletUtil.getContextPath(context) + "/";

    String serviceName = request.getParameter("target");
    String serviceType = request.getParameter("type");

    // The entry is looked up by target and type through getIntCacheName and may be either an
    // analysis object or an error string.
    Object rcaResults = getInteractiveResults(pageInfo);

    // MISSING_CACHED_RCA is filled with the service name, for example after the entry has expired.
    if (rcaResults == null) {
      throw new Exception(RcaUtil.getMessage(pageInfo, "MISSING_CACHED_RCA", new String[] { serviceName }));
    }

    // A String entry is an error message stored in place of an analysis and is shown as the page
    // error.
    if ((rcaResults instanceof String)) {
      setPageError(request, (String)rcaResults);
      return false;
    }

    RootCauseAnalysis rca = (RootCauseAnalysis)rcaResults;
    if (rca.getExecutionException() != null) {
      setPageError(request, rca.getExecutionException());
      return false;
    }

    pageData.put("confidence", RcaUtil.getConfidenceStr(pageInfo, rca.getConfidencePossible(), rca.getConfidenceActual()));
    pageData.put("noOfExceptions", Integer.toString(rca.getTrace().getExceptionCount()));
    pageData.put("exceptionsSource", contextPath + MetricUtil.getSeverityIconSource(325));
    pageData.put("causesFound", Integer.toString(rca.getCauseCount()));
    pageData.put("causesSource", contextPath + MetricUtil.getSeverityIconSource(25));
    pageData.put("okIconSource", contextPath + "images/ok.gif");

    // The analysis start time is shifted from the repository time zone delta to the service's
    // delta before it is formatted. The raw Date is kept too, because addNodeData builds metric
    // links from it.
    Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request, serviceName, serviceType);
    Date updTime = RcaUtil.getAdjTime(rca.getStartTime(), RcaUtil.getRepositoryTimezoneDelta(request), svcTzDelta);
    pageData.put("analysisTime", NLSUtil.getFormattedDate(context, request, updTime));
    pageData.put("analysisTimestamp", updTime);
    pageData.put("analysisTimezone", RcaUtil.getTargetTimezone(request, serviceName, serviceType));

    // The causes come from the object's root causes rather than a cursor. The trace is then turned
    // into the same tree the stored path builds from the CLOB.
    prepareCausesTable(pageInfo, pageData, rca);

    prepareTraceDetails(pageInfo, pageData, rca.getTrace());

    return true;
  }

  /**
   * Reads the interactive analysis for the request's target and type; returns null when nothing is
   * cached under that key.
   */
  protected Object getInteractiveResults(PageInfo pageInfo)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());
    Object rca = cacheMgr.getCachedObject(pageInfo.getServletRequest().getSession(), getIntCacheName(pageInfo.getServletRequest()));
    return rca;
  }

  /**
   * Stores an interactive analysis, or an error string, under the target and type key for two
   * hours and returns that key. A null value is not stored and yields null.
   */
  protected static String setInteractiveResults(ServletContext context, HttpSession session, String svcName, String svcType, Object rca)
  {
    if (rca == null) {
      return null;
    }
    String key = getIntCacheName(svcName, svcType);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    cacheMgr.setCachedObject(session, key, rca, 7200000L);
    return key;
  }

  /**
   * Derives the interactive cache key from the request's "target" and "type" parameters.
   */
  protected static String getIntCacheName(HttpServletRequest request) {
    String serviceName = request.getParameter("target");
    String serviceType = request.getParameter("type");
    return getIntCacheName(serviceName, serviceType);
  }

  /**
   * Example: service "s" of type "t" gives "s.t.intRcaKey". A null part appears as the text
   * "null".
   */
  protected static String getIntCacheName(String serviceName, String serviceType) {
    return serviceName + "." + serviceType + "." + "intRcaKey";
  }

  /**
   * Builds the session cache key for the detail map from five request parameters, so each
   * combination has its own entry.
   */
  private String getCacheName(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String serviceName = request.getParameter("target");
    String serviceType = request.getParameter("type");
    String updateId = request.getParameter("updateId");
    String rootOnly = request.getParameter("rootOnly");
    // Only updateId is normalised. Example: target "s", type "t", no updateId, severityGuid "g"
    // and no rootOnly give "rca/rcaDetailsst-1gnull". An absent rootOnly and rootOnly "1"
    // therefore use different keys, although both query with a root-only flag of 1.
    if (updateId == null) {
      updateId = "-1";
    }
    String severityGuid = request.getParameter("severityGuid");
    return "rca/rcaDetails" + serviceName + serviceType + updateId + severityGuid + rootOnly;
  }

  /**
   * Shared final step for both ways of filling the causes list: it sets column formats, the
   * initial sort, paging in blocks of 10, and the keys the table and the sort and goto handlers
   * read.
   */
  private void initCausesTable(PageInfo pageInfo, HashMap pageData, GenDataObjectList causesList)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    GenDataObjectList formatList = new GenDataObjectList(false);

    // Four columns of 25% each, 100% in total.
    addColumnFormat(formatList, "textFormat", "25%");
    addColumnFormat(formatList, "textFormat", "25%");
    addColumnFormat(formatList, "textFormat", "25%");
    addColumnFormat(formatList, "textFormat", "25%");

    pageData.put("causesFormats", formatList);

    // Marks column 1 as the sort state but sorts the rows by column 0.
    causesList.setSortState(1, true);
    causesList.sort(0, false);

    causesList.setStart(0);
    // The paging values follow the list: the current value is start plus one, so 1 after
    // setStart(0), and the maximum is the list size reported by getMax.
    causesList.setBlockSize(10);
    pageData.put("causesBlockSize", new Integer(causesList.getBlockSize()));
    pageData.put("causesCurrentValue", new Integer(causesList.getStart() + 1));
    pageData.put("causesMinValue", new Integer(1));
    pageData.put("causesMaxValue", new Integer(causesList.getMax()));

    pageData.put("causesColumnSortable", causesList.getColumnData());
    pageData.put("causesRows", causesList);
  }

  /**
   * Builds the interactive causes table with one row per root cause from the analysis object, with
   * the same row keys and paging as the stored path.
   */
  private void prepareCausesTable(PageInfo pageInfo, HashMap pageData, RootCauseAnalysis rca)
  {
    ServletContext servletContext = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

    String serviceName = request.getParameter("target");
    String serviceType = request.getParameter("type");
    Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request, serviceName, serviceType);

    // Column info is built for the service, while each row's time is shifted into the service's
    // time zone.
    GenDataObjectList list = new GenDataObjectList(true, 10);
    list.setColumnInfo(RCADetailsDataObject.getCauseTableColumnInfo(servletContext, request, serviceName, serviceType));

    ArrayList causes = rca.getRootCauses();
    Iterator ci = causes.iterator();
    while (ci.hasNext()) {
      // Each cause's event time is moved from its own target's time zone delta to the service's
      // delta.
      Event cause = (Event)ci.next();
      DictionaryData dataRow = new DictionaryData();
      String targetName = cause.getTarget().getName();
      String targetType = cause.getTarget().getType();

      Integer tgtTzDelta = RcaUtil.getTargetTimezoneDelta(request, targetName, targetType);
      Date causeTime = RcaUtil.getAdjTime(cause.getEventTime(), tgtTzDelta, svcTzDelta);
      String causeTimeStr = null;
      if (causeTime != null) {
        causeTimeStr = NLSUtil.getFormattedDate(servletContext, request, causeTime);
      }
      // Covers both a null adjusted time and a date that could not be formatted; the row then
      // shows the localized unknown label.
      if (causeTimeStr == null) {
        causeTimeStr = rcaRB.getString("RCA_STATUS_UNKNOWN");
      }

      dataRow.put("timestamp", causeTimeStr);
      dataRow.put("timestampdate", causeTime);
      String targetTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      // When no localized label exists the cause target's own type is shown in its place.
      targetTypeDisplayName = targetTypeDisplayName != null ? targetTypeDisplayName : targetType;
      String targetPageDest = TargetUtil.getTargetDest(servletContext, request, targetName, targetType, new HashMap());
      dataRow.put("targetName", targetName);
      dataRow.put("destination", targetPageDest);
      dataRow.put("targetType", targetTypeDisplayName);
      String msg = RcaUtil.getLocalizedMessage(request, targetType, cause.getEventMessageNlsId(), cause.getEventMessageParams(), cause.getEventMessage());
      dataRow.put("message", msg);

      list.addItem(dataRow);
    }

    initCausesTable(pageInfo, pageData, list);
  }

  /**
   * Seven column formats for the impacts table; the widths add up to 100% (15+10+10+10+5+45+5).
   */
  protected static GenDataObjectList getImpactTableColFormat()
  {
    GenDataObjectList formatList = new GenDataObjectList(false);
    addColumnFormat(formatList, "textFormat", "15%");
    addColumnFormat(formatList, "textFormat", "10%");
    addColumnFormat(formatList, "textFormat", "10%");
    addColumnFormat(formatList, "textFormat", "10%");
    addColumnFormat(formatList, "numberFormat", "5%");
    addColumnFormat(formatList, "textFormat", "45%");
    addColumnFormat(formatList, "iconButtonFormat", "5%");
    return formatList;
  }

  /**
   * Fills the impacts table from its cursor and closes that cursor whatever happens. A failure
   * shows a warning instead of failing the page, and any impact keys not yet set stay absent.
   */
  private void createImpactsTable(String targetName, String targetType, PageInfo pageInfo, HashMap pageData, ResultSet rcaImpactResults)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    GenDataObjectList impactList = new GenDataObjectList(true, 10);

    try
    {
      // Rows are prepared with the "byDay" period for the service named by targetName and
      // targetType.
      RCADetailsDataObject.prepareImpactTableData(pageInfo.getProperties(), rcaImpactResults, impactList, targetName, targetType, context, request, "byDay");

      pageData.put("impactsFormats", getImpactTableColFormat());

      // Both the sort state and the actual sort use column 0.
      impactList.setSortState(0, true);
      impactList.sort(0, false);

      impactList.setStart(0);
      impactList.setBlockSize(10);
      pageData.put("impactsBlockSize", new Integer(impactList.getBlockSize()));
      pageData.put("impactsCurrentValue", new Integer(impactList.getStart() + 1));
      pageData.put("impactsMinValue", new Integer(1));
      pageData.put("impactsMaxValue", new Integer(impactList.getMax()));
      pageData.put("impactsColumnSortable", impactList.getColumnData());
      pageData.put("impactsRows", impactList);
    } catch (Throwable t) {
      // SQL errors get the specific NO_IMPACTS warning; anything else gets the generic one.
      if (t instanceof SQLException) {
        RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("NO_IMPACTS"), "warning");
      }
      else {
        RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), "warning");
      }
    }
    finally {
      JDBCUtil.close(rcaImpactResults);
    }
  }

  /**
   * Stored-analysis counterpart of prepareCausesTable: it reads rows from the causes cursor, then
   * uses the same table setup, shows a warning on failure and always closes the cursor.
   */
  private void createCausesTable(String serviceName, String serviceType, PageInfo pageInfo, HashMap pageData, ResultSet rcaCauseResults)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    GenDataObjectList causesList = new GenDataObjectList(true, 10);
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    try
    {
      RCADetailsDataObject.prepareCauseTableData(pageInfo.getProperties(), rcaCauseResults, causesList, serviceName, serviceType, context, request, "byDay");

      initCausesTable(pageInfo, pageData, causesList);
    } catch (Throwable t) {
      if (t instanceof SQLException) {
        RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("NO_CAUSES"), "warning");
      }
      else {
        RcaUtil.logAndSetErrorMsg(request, t, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), "warning");
      }
    }
    finally {
      JDBCUtil.close(rcaCauseResults);
    }
  }

  /**
   * Copies the first row of the alert summary cursor into the page map: metric, severity label and
   * icon, time, user and message. No row, or a failure, sets an error message instead, and the
   * cursor is closed in all cases.
   */
  private void populateAlertSummary(PageInfo                pageInfo,
                                    HashMap                   pageData,
                                    ResultSet                 alertSummary)
  {
    HttpServletRequest  request    = pageInfo.getServletRequest();
    ResourceBundle      rcaRB      = NLSUtil.getBundle(RCAResourceBundle.class.getName(),
                                                       request);
    ServletContext      context    = pageInfo.getServletContext();

    String serviceType = request.getParameter("type");

    try {
      // Only the first row is read; any further rows are ignored.
      if (alertSummary.next()) {
        pageData.put("metric", alertSummary.getString("metric"));
        int state = alertSummary.getInt("severity");
        pageData.put("alertSeverityDesc", MetricUtil.getSeverityLabel(request, state));

        pageData.put("alertSeveritySrc",
                     EMServletUtil.getContextPath(context) + "/" +
                     MetricUtil.getSeverityIconSource(state));

        pageData.put("alertTimestamp",
                     NLSUtil.getFormattedDate(context, request,
                                                       alertSummary.getTimestamp("timestamp")));

        pageData.put("userName", alertSummary.getString("user"));

        String messageId = alertSummary.getString("message_nlsid");
        // With a message NLS id, the stored text and parameters are localized for the service
        // type, and a null stored message is passed as "". Without an id, the raw message is used
        // as stored.
        if (messageId != null)
        {
          String message = alertSummary.getString("message");
          if (message == null) {
            message = "";
          }
          pageData.put("alertMessage",
                       TargetMetricUtil.getLocalizedSeverityMessage(request,
                                                                    serviceType,
                                                                    message,
                                                                    messageId,
                                                                    alertSummary.getString("message_params")));
        }
        else {
          pageData.put("alertMessage", alertSummary.getString("message"));
        }
      } else {
        // The same bundle text is used both as the message and as its only argument.
        RcaUtil.setErrorMsg(request, rcaRB.getString("NO_ALERT_ANALYSIS_MSG"),
                            new String[] { rcaRB.getString("NO_ALERT_ANALYSIS_MSG") }, "error");
      }
    } catch (Throwable e) {
      if ((e instanceof SQLException))
        RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("NO_ALERT_ANALYSIS_MSG"), "error");
      else
        RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), "error");
    }
    finally
    {
      JDBCUtil.close(alertSummary);
    }
  }

  /**
   * Copies the analysis summary row into the page map: the update number shown, confidence,
   * exception and cause counts with their icons, analysis and latest update times in the service's
   * time zone, and a link to the history page. The cursor is closed in all cases.
   */
  private void populateAnalysisSummary(PageInfo                pageInfo,
                                       HashMap                   pageData,
                                       int                       updateNumber,
                                       ResultSet                 analysisSummary)
  {
    HttpServletRequest  request    = pageInfo.getServletRequest();
    ResourceBundle      rcaRB      = NLSUtil.getBundle(RCAResourceBundle.class.getName(),
                                                       request);
    ServletContext      context    = pageInfo.getServletContext();
    String              contextPath= EMServletUtil.getContextPath(context) + "/";

    String serviceName = request.getParameter("target");
    String serviceType = request.getParameter("type");

    Integer svcTzDelta = RcaUtil.getTargetTimezoneDelta(request, serviceName, serviceType);

    try {
      if (analysisSummary.next()) {
        // Update numbers in the repository start at 0, so one is added wherever they are
        // displayed.
        int lastUpdate = analysisSummary.getInt("totalUpdate");
        // Example: viewing the latest (-1) with totalUpdate 4 shows "5"; viewing update 2 shows
        // "3".
        String updateNumberStr = updateNumber != -1 ? String.valueOf(updateNumber + 1) : String.valueOf(lastUpdate + 1);
        pageData.put("updateNumber", updateNumberStr);

        pageData.put("confidence",
                     RcaUtil.getConfidenceStr(pageInfo,
                                              analysisSummary.getInt("confidencePossible"),
                                              analysisSummary.getInt("confidenceActual")));

        pageData.put("noOfExceptions",
                     analysisSummary.getString("exceptions"));

        pageData.put("exceptionsSource",
                     contextPath + MetricUtil.getSeverityIconSource(325));

        pageData.put("causesFound",
                     analysisSummary.getString("causesFound"));

        pageData.put("causesSource",
                     contextPath + MetricUtil.getSeverityIconSource(25));

        pageData.put("okIconSource",
                       contextPath + "images/ok.gif");

        // Kept as a Date as well as text, because addNodeData builds metric detail links from it.
        Date anTime = RcaUtil.getAdjTime(analysisSummary.getTimestamp("analysisTime"),
                                         RcaUtil.getRepositoryTimezoneDelta(request),
                                         svcTzDelta);
        pageData.put("analysisTime", NLSUtil.getFormattedDate(context, request, anTime));
        pageData.put("analysisTimestamp", anTime);
        pageData.put("analysisTimezone", RcaUtil.getTargetTimezone(request, serviceName, serviceType));


        // The same time zone shift is applied to the most recent update time.
        anTime = RcaUtil.getAdjTime(analysisSummary.getTimestamp("mostRecentUpdate"),
                                    RcaUtil.getRepositoryTimezoneDelta(request),
                                    svcTzDelta);

        pageData.put("lastAnalysis", NLSUtil.getFormattedDate(context, request, anTime));

        pageData.put("totalUpdate", String.valueOf(lastUpdate + 1));

        String dest = RcaHistoryPageHandler.buildDestination(pageInfo);
        pageData.put("totalUpdateDest", dest);

        // An analysis error is reported on the page, but the summary values set above are still
        // displayed.
        String analysisError = analysisSummary.getString("errorText");
        if (analysisError != null) {
          setPageError(request, analysisError);
        }
        // prepareData overwrites this after a stored rebuild with the latest update number
        // returned by the procedure.
        pageData.put("lastShownId", new Integer(lastUpdate));
      } else {
        RcaUtil.setErrorMsg(request, "Data Error", new String[] { rcaRB.getString("NO_RCA_ANALYSIS_MSG") }, "error");
      }
    }
    catch (Throwable e)
    {
      if ((e instanceof SQLException))
        RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("NO_RCA_ANALYSIS_MSG"), "error");
      else
        RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), "error");
    }
    finally
    {
      JDBCUtil.close(analysisSummary);
    }
  }

  /**
   * Adds one column header cell, holding its text, to a header list.
   */
  private void addColumnHeader(GenDataObjectList list, String header)
  {
    DictionaryData column = new DictionaryData();
    column.put("text", header);
    list.addItem(column);
  }

  /**
   * Adds one column description giving its data format and its width as a percentage string.
   */
  private static void addColumnFormat(GenDataObjectList list, String format, String width)
  {
    DictionaryData column = new DictionaryData();
    column.put("columnDataFormat", format);
    column.put("width", width);
    list.addItem(column);
  }

  /**
   * Builds the trace table's six headers and six matching column formats. Each list is in column
   * order: status, target name, target type, metric, message, details.
   */
  private void prepareAnalysisHeaderData(HashMap                 pageData,
                                         ResourceBundle rcaRB)
  {
    GenDataObjectList headerList = new GenDataObjectList(false);
    addColumnHeader(headerList, rcaRB.getString("STATUS"));
    addColumnHeader(headerList, rcaRB.getString("TARGET_NAME"));
    addColumnHeader(headerList, rcaRB.getString("TARGET_TYPE"));
    addColumnHeader(headerList, rcaRB.getString("METRIC"));
    addColumnHeader(headerList, rcaRB.getString("MESSAGE"));
    addColumnHeader(headerList, rcaRB.getString("DETAILS"));
    pageData.put("analysisHeaderData", headerList);

    // The icon columns, the first and the last, match the status image and the details icon that
    // addNodeData sets.
    GenDataObjectList formatList = new GenDataObjectList(false);
    addColumnFormat(formatList, "iconButtonFormat", "5%");
    addColumnFormat(formatList, "textFormat", "10%");
    addColumnFormat(formatList, "textFormat", "10%");
    addColumnFormat(formatList, "textFormat", "15%");
    addColumnFormat(formatList, "textFormat", "30%");
    addColumnFormat(formatList, "iconButtonFormat", "5%");
    pageData.put("analysisFormatData", formatList);


  }

  /**
   * Builds the trace tree for a stored analysis from the CLOB output. An unreadable or missing
   * trace sets a "Data Error" message and leaves analysisDetail unset.
   */
  private void makeAnalysisDetail(PageInfo pageInfo, HashMap pageData, Clob analysisDetail)
  {
    HttpServletRequest  request    = pageInfo.getServletRequest();
    ResourceBundle      rcaRB      = NLSUtil.getBundle(RCAResourceBundle.class.getName(),
                                                       request);

    try {
      prepareAnalysisHeaderData(pageData, rcaRB);


      // readClob returns null for a null CLOB and for one that cannot be parsed, so both cases
      // lead to the NO_ANALYSIS_DETAIL_FOUND message.
      RcaTrace rcaTrace = readClob(analysisDetail);
      if (rcaTrace != null)
        prepareTraceDetails(pageInfo, pageData, rcaTrace);
      else
        RcaUtil.setErrorMsg(request, "Data Error", new String[] { rcaRB.getString("NO_ANALYSIS_DETAIL_FOUND") }, "error");
    }
    catch (Throwable e)
    {
      if ((e instanceof SQLException))
        RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("NO_RCA_ANALYSIS_MSG"), "error");
      else
        RcaUtil.logAndSetErrorMsg(request, e, m_log, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), "error");
    }
  }

  /**
   * Converts a trace into the tree stored under "analysisDetail", using the first stack entry as
   * the single root. An empty or null stack leaves the tree and the default proxy unset.
   */
  private void prepareTraceDetails(PageInfo pageInfo, HashMap pageData, RcaTrace rcaTrace)
  {
    ResourceBundle      rcaRB      = NLSUtil.getBundle(RCAResourceBundle.class.getName(),
                                                       pageInfo.getServletRequest());

    prepareAnalysisHeaderData(pageData, rcaRB);

    // Only element 0 becomes the root; its children come from that step's own stack, not from
    // later elements of this list.
    ArrayList steps = rcaTrace.getStack();
    DictionaryData root = new DictionaryData();

    if ((steps != null) && (steps.size() > 0)) {
      RcaStep rootStep = (RcaStep)steps.get(0);
      boolean hasStack = rootStep.getStack() != null;
      // A root without a stack is added as a leaf, and no recursion happens.
      addNodeData(root, rootStep, pageInfo, hasStack, pageData);
      if (hasStack) {
        makeTraceTree(root, rootStep, pageInfo, pageData);
      }

      pageData.put("analysisDetail", root);

      // Installs a default grid proxy for the freshly built tree unless a grid event already set one.
      if (pageInfo.getServletRequest().getAttribute("proxy") == null) {
        handleGridEvents(pageInfo.getServletRequest(), null);
      }
    }
  }

  /**
   * Walks a step's stack depth first, appending one child node per inner step to the parent's
   * "nodes" list. It recurses into every inner step that has its own stack.
   */
  private void makeTraceTree(DictionaryData parent, RcaStep rcaStep, PageInfo pageInfo, HashMap pageData)
  {
    Iterator stack = rcaStep.getStack().iterator();
    while (stack.hasNext()) {
      DictionaryData child = new DictionaryData();
      RcaStep innerStep = (RcaStep)stack.next();
      boolean nextLevel = innerStep.getStack() != null;

      addNodeData(child, innerStep, pageInfo, nextLevel, pageData);

      // The "nodes" list is created on the first child, so a parent without children never gets an
      // empty list.
      GenDataObjectList childList = (GenDataObjectList)parent.selectValue(null, "nodes");
      if (childList == null) {
        childList = new GenDataObjectList(false);
        parent.put("nodes", childList);
      }
      childList.addItem(child);
      // The recursion depth follows the nesting of the trace, one level per nested stack.
      if (nextLevel)
        makeTraceTree(child, innerStep, pageInfo, pageData);
    }
  }

  /**
   * Fills one tree node with the step label, status image, target and metric names with links, the
   * details link for service targets, and a message. Both the links and the messages are
   * localized.
   */
  private void addNodeData(DictionaryData data, RcaStep rcaStep, PageInfo pageInfo, boolean expand, HashMap pageData)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    // The step type is used as a resource key. A label containing "{0}" gets the step's context
    // string filled in through MessageFormat.
    String step = rcaRB.getString(rcaStep.getType());
    String targetName = rcaStep.getTargetName();

    // Metric links other than availability use analysisTimestamp and analysisTimezone from
    // pageData. Those must be set before the tree is built, which both callers ensure.
    if (step != null) {
      if (step.indexOf("{0}") == -1) {
        data.put("step", step);
      } else {
        String[] args = { rcaStep.getContextString(request) };
        data.put("step", MessageFormat.format(step, args));
      }
    }

    String img = rcaStep.getStatusImage(request);
    if (img != null) {
      data.put("status", img);
    }

    ServletContext servletContext = pageInfo.getServletContext();
    String targetType = rcaStep.getTargetType();

    String targetTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
    targetTypeDisplayName = targetTypeDisplayName != null ? targetTypeDisplayName : targetType;

    String targetPageDest = HomeUtil.getHomePageLink(pageInfo, targetName, targetType);

    String metric = rcaStep.getMetricName();
    if (metric != null) {
      String metricDest = null;
      // A Response/Status metric links to the target's availability page for the "byDay" period
      // instead of a metric detail page.
      if (("Response".equals(rcaStep.getMetricName())) && ("Status".equals(rcaStep.getMetricColumn())))
      {
        metricDest = RcaUtil.getAvailDest(request, targetName, targetType, "byDay");
      }
      else
      {
        Date anTime = (Date)pageData.get("analysisTimestamp");
        TimeZone anTz = (TimeZone)pageData.get("analysisTimezone");
        metricDest = RcaUtil.getMetricDetailsDest(request, anTime, anTz,
                                                  targetName, targetType,
                                                  metric, rcaStep.getMetricColumn(),
                                                  rcaStep.getKeyValue());
      }

      data.put("metric", TargetMetricUtil.getLocalizedLabel(request, targetType, metric, rcaStep.getMetricNlsId()));
      data.put("metricDestination", str(metricDest));
    } else {
      data.put("metric", "");
    }
    data.put("targetName", str(targetName));
    data.put("targetDestination", str(targetPageDest));
    data.put("targetType", str(targetTypeDisplayName));

    String detailsIcon = "";
    String detailsDest = "";

    // The details icon and link are set only when the step has a severity GUID and its target is
    // flagged as a service. That link opens this same page for the dependent service.
    String sevGuid = rcaStep.getSeverityGuid();
    if (sevGuid != null) {
      detailsIcon = request.getContextPath() + "/" + "images/eyeglasses.gif";

      if ((rcaStep.getTargetIsService() != null) && (rcaStep.getTargetIsService().equals("true"))) {
        // A missing dependent update id becomes -1, which opens the dependent service's latest
        // analysis.
        String updId = rcaStep.getDepSvcUpdateId();
        if (updId == null) {
          updId = "-1";
        }
        HashMap prop = new HashMap();
        String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext) + "/";
        prop.put("target", targetName);
        prop.put("type", targetType);
        prop.put("severityGuid", sevGuid);
        prop.put("updateId", updId);

        // The link targets this same page (rca/rcaDetails) for the dependent service and severity.
        detailsDest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "rca/rcaDetails", prop, null);
        data.put("detailsIcon", detailsIcon);
        data.put("detailsDest", detailsDest);
      }
    }
    Iterator ex;
    ArrayList exceptions = rcaStep.getExceptions();
    // With exceptions, the message combines the step's status message with an exception's
    // localized text through the ANALYSIS_MESSAGE pattern. Without them, it is just the status
    // message.
    if ((exceptions != null) && (exceptions.size() > 0)) {
      ex = rcaStep.getExceptions().iterator();
      while (ex.hasNext()) {
        RcaException e = (RcaException)ex.next();
        String[] args = { str(rcaStep.getLocalizedStatusMessage(request)), e.getLocalizedMessage(request) };
        String message = MessageFormat.format(rcaRB.getString("ANALYSIS_MESSAGE"), args);
        data.put("message", message);
      }
    } else {
      data.put("message", str(rcaStep.getLocalizedStatusMessage(request)));
    }

    // Nodes with children start expanded. Leaves get "nodes" set to "no" instead of a child list.
    if (expand)
      data.put("expandable", "expanded");
    else
      data.put("nodes", "no");
  }

  /**
   * Turns null into "" so the view never receives a null value.
   */
  private String str(String data)
  {
    return data == null ? "" : data;
  }

  /**
   * Parses a trace document from the CLOB's character stream. It returns null for a null CLOB and
   * for any exception during reading or parsing.
   */
  private static RcaTrace readClob(Clob clob)
  {
    StringBuffer strOut = new StringBuffer();
    RcaTrace rcaTrace = null;

    try {
      if (clob != null) {
        Reader in = clob.getCharacterStream();

        rcaTrace = RcaTrace.parseTraceDocument(in);
      }
    }
    catch (Exception e) {
      // The failure is printed rather than logged, and the null result tells makeAnalysisDetail to
      // show its missing-detail message.
      e.printStackTrace();
      rcaTrace = null;
    }

    return rcaTrace;
  }

  /**
   * Builds the breadcrumb path: targets, the context type, the service entry added by RcaUtil,
   * then the RCA entries. A request with "prev" gets three RCA entries (latest details, history,
   * previous update); any other request gets one.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("inside getNavigatorPath method of RcaDetailPageHandler");
      m_log.debug("Page Info =" + pageInfo.toString());
    }

    Link[] links = new Link[3];

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Map prop = pageInfo.getProperties();

    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
    String serviceName = request.getParameter("target");
    String serviceType = request.getParameter("type");
    String serviceGuid = GUIDGen.generateGUID(serviceType + ";" + serviceName);
    String severityGuid = request.getParameter("severityGuid");
    String updateId = request.getParameter("updateId");
    String prev = request.getParameter("prev");

    // Without a "ctxType" property, the middle breadcrumb uses "All Targets".
    String ctxType = (String)prop.get("ctxType");
    if (ctxType == null) {
      ctxType = "All Targets";
    }

    links[0] = new SelectionLink("targets");
    links[1] = new SelectionLink(ctxType);
    links[2] = new Link();
    links[2].setName(pageInfo.getFileName());
    Vector vect = new Vector();
    vect.addElement(links[0]);
    vect.addElement(links[1]);

    // links[2] and the vector are handed to RcaUtil.addServiceLink, which adds the service entry.
    RcaUtil.addServiceLink(prop, context, request, links[2], vect);

    Link tempLink = null;
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

    // "prev" is set by buildDestination(pageInfo, id) links from the history page.
    if (prev != null)
    {
      prop = new HashMap();
      prop.put("target", serviceName);
      prop.put("type", serviceType);
      prop.put("severityGuid", severityGuid);
      // updateId -1 makes this breadcrumb open the latest analysis rather than the previous update
      // being viewed.
      prop.put("updateId", "-1");

      String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "rca/rcaDetails", prop, null);
      tempLink = new Link();
      tempLink.setName("rca/rcaDetails");
      tempLink.setText(rcaRB.getString("RCA_DETAIL_HEADER"));
      tempLink.setDestination(dest);

      vect.addElement(tempLink);
      dest = RcaHistoryPageHandler.buildDestination(pageInfo);
      tempLink = new Link();
      tempLink.setName("rca/rcaHistory");
      tempLink.setText(rcaRB.getString("RCA_HISTORY_HEADER"));
      tempLink.setDestination(dest);

      vect.addElement(tempLink);

      // The last entry has no destination because it stands for the page being shown.
      tempLink = new Link();
      tempLink.setName(pageInfo.getFileName());
      tempLink.setText(rcaRB.getString("PREVIOUS_UPDATE_HEADER"));

      vect.addElement(tempLink);
    } else {
      tempLink = new Link();
      tempLink.setName(pageInfo.getFileName());
      tempLink.setText(rcaRB.getString("RCA_DETAIL_HEADER"));

      vect.addElement(tempLink);
    }

    // The vector's size decides the path length, because addServiceLink may add its own entries.
    Link[] path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }

  /**
   * Picks the previous-update header when "prev" is present and the details header otherwise. It
   * also stores the header as the "pageHeader" request attribute.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String fileName = pageInfo.getPath();
    ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    String updateId = request.getParameter("updateId");
    String prev = request.getParameter("prev");
    String hdr = null;

    if (prev != null) {
      hdr = rcaRB.getString("PREVIOUS_UPDATE_HEADER");
    } else {
      hdr = rcaRB.getString("RCA_DETAIL_HEADER");
    }

    request.setAttribute("pageHeader", hdr);

    return hdr;
  }

  /**
   * Link back to this page with the request's own severityGuid and updateId.
   */
  public static String buildDestination(PageInfo pageInfo)
  {
    return buildDestination(pageInfo, null);
  }

  /**
   * Builds a URL to rca/rcaDetails from the page properties plus severityGuid and updateId. A
   * non-null id links to that update and adds prev=true, which getPageHeader and getNavigatorPath
   * use to mark a previous update.
   */
  public static String buildDestination(PageInfo pageInfo, String id)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Map prop = pageInfo.getProperties();

    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
    String param = request.getParameter("severityGuid");

    // These values are written into the map returned by pageInfo.getProperties(), so target and
    // type kept by filterPageProperties also end up in the URL.
    prop.put("severityGuid", param);

    // Without an id, the request's updateId is passed through, so a null there puts a null value
    // under "updateId".
    if (id == null) {
      param = request.getParameter("updateId");
      prop.put("updateId", param);
    } else {
      prop.put("updateId", id);
      prop.put("prev", "true");
    }

    // The path is built from the request's context and servlet paths, so the link stays under the
    // same servlet mapping.
    String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + "rca/rcaDetails", prop, null);

    return dest;
  }
}
