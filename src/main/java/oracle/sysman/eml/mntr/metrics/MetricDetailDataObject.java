/*
 * Serves the metric detail pages: it answers their events and builds the data they render for one
 * target, metric, column and optional key over a chosen period. Event handlers store table sort
 * and paging state in a per-session cache whose key comes from getCacheName, save or clear alert
 * data through database procedures, and then reload or redirect to a page. getDetailData reads
 * that cache and the page properties, and pulls labels, statistics, value history, alert history
 * and the current alert from a DetailBaseDB databean. For numeric columns it then calls
 * createTimeSeriesChart, which fills chart rows from a DetailTSBaseDB databean. Custom periods
 * depend on the session attributes startTimestampLong and endTimestampLong, and on the time zone
 * region that getDetailData stores in the session.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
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
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.page.mtrx.DetailBaseDB;
import oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.rca.RCADetailsDataObject;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Every member is static and the class keeps no instance state. State that must last beyond one
 * call is held in the per-session cache from CacheManager, in session attributes or in request
 * attributes, all reached through the context or request passed to each method.
 */
public class MetricDetailDataObject implements Constants
{
  /**
   * Table id used as a prefix for cache keys: doSort stores the string value table's sort column
   * and direction under this id plus "value" and "state", and getDetailData reads them back under
   * the same names.
   */
  public static final String STRING_METRIC_VALUE_HISTORY_TABLE = "string_metric_value_history_table";
  /**
   * Table id prefix for the alert history table's cached sort column and sort direction, and for
   * its navigation start, which is stored under this id plus TABLE_NAV_VALUE.
   */
  public static final String Alert_HISTORY_TABLE = "metric_severity_history_table";
  /**
   * Compared with the metric type string in setRefreshChoices; when the metric type equals "5",
   * the four real-time refresh choices are left out of the view menu.
   */
  private static final String REPOSITORY_TABLE = "5";
  /**
   * Suffix that doGoto appends to the event source when caching a table's navigation value, so the
   * alert table's start is stored under its table id plus "tablenavvalue".
   */
  private static final String TABLE_NAV_VALUE = "tablenavvalue";
  static final int COMPARE_LIMIT = 5;
  /**
   * Milliseconds in one day, 24 * 60 * 60 * 1000 = 86,400,000; createTimeSeriesChart multiplies
   * the raw retention window in days by it before comparing it with the custom period's length.
   */
  static final long ONE_DAY = 86400000;
  /**
   * Month, day, four-digit year and an hour of day from 0 to 23, with no minutes. The custom
   * period's start and end are formatted with it before being handed to the databeans, so the
   * range they receive is cut to whole hours.
   */
  private static final String DATE_FORMAT = "MM-dd-yyyy H";
  private static final Category m_log = Category.getInstance(MetricDetailDataObject.class);

  /**
   * Records which table column was clicked and in which direction, then reloads. The source
   * parameter is the table id, so the string value table and the alert history table keep separate
   * keys in one cached DictionaryData, and getDetailData applies them when it builds those tables.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("inside MetricDetailData.doSort");

    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    String eventSource = event.getParameter("source");
    String sortValue = event.getParameter("value");

    String sortState = event.getParameter("state");
    
    // A missing state is stored as an empty string, which makes getDetailData sort the chosen
    // column with the list's own default direction rather than an explicit ascending or descending
    // one.
    if(sortState == null) {
      sortState = "";
    }

    // The same sort event is also handed to the RCA details handler before this class records it.
    RCADetailsDataObject.handleRcaMetricsSortEvent(context, page, event);
    
    
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    // A null page name gives the default "monitoring/metricDetail" prefix, the same key
    // getDetailData and createTimeSeriesChart use, so all views of one target, metric, column and
    // key share this sort state.
    String cacheName = getCacheName(page, null);

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    // First sort on this metric: an empty cache object is registered with a ten-minute lifetime,
    // and the two entries below are then put on that same object.
    if(cacheData == null) {
      cacheData = new DictionaryData();
      cacheMgr.setCachedObject(session, cacheName, cacheData, 10*60*1000); //10 mins
    }
    cacheData.put(eventSource + "value", sortValue);
    cacheData.put(eventSource + "state", sortState);

    // Reloading through doLoad checks the required page properties again and resets the help
    // topic.
    return doLoad(context,page,event);
  }

  /**
   * Load function for page. Checks the required parameters and sets the help topic.
   */
  public static EventResult doLoad(BajaContext context,Page page,PageEvent event){
    // The event is not read, which is why clearSevrity can call this with a null event. On success
    // the same page object is returned after its type, metric and metricColumn properties have
    // been replaced by their encoded forms, so later data methods read the encoded values.
    if (m_log.isDebugEnabled()) m_log.debug("inside MetricDetailDataObject:doLoad");

    EventResult result       = null;
    String[]    params       = new String[]{"target","type","metric","metricColumn","pageType"};
    MessageData msgData      = new MessageData();
    // checkParams reports true when any of the five listed properties is missing, and fills
    // msgData with the messages shown on the error page.
    boolean     error        = PageUtil.checkParams(page,params,msgData);
    String      targetType   = null;
    String      metricName   = null;
    String      metricColumn = null;
    if(error){

      // One of more parameters are missing.
      // Pop up an error message page.
      Page          errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result=errResult;
    }else{

      // Get the parameters and convert them
      targetType   = page.getProperty("type");
      metricName   = page.getProperty("metric");
      metricColumn = page.getProperty("metricColumn");
      // Each value passes through getEncodedComment and is written back to the page; target,
      // keyValue, pageType and ctxType are left as they are here and are handled in getDetailData.
      targetType   = MetricDetailUtil.getEncodedComment(targetType);
      metricName   = MetricDetailUtil.getEncodedComment(metricName);
      metricColumn = MetricDetailUtil.getEncodedComment(metricColumn);
      page.setProperty("type",targetType);
      page.setProperty("metric",metricName);
      page.setProperty("metricColumn",metricColumn);
      
      // Set the help topic
      String helpID = targetType + "_" + metricName + "_" + metricColumn;
      // The help id joins type, metric and column with underscores, turns spaces into underscores
      // and lowercases the result: type "host", metric "Load" and column "CPU Util" give
      // "host_load_cpu_util".
      helpID = helpID.replace(' ','_').toLowerCase();
      Help.setHelpTopic (context,helpID); 
      
      result=new EventResult(page);
    }

    return result;
  }

  /**
   * Handles a choice in the view menu. byCustom redirects to the custom period page; the four
   * real-time refresh choices go to the current-value page, guarded by an expiry count; every
   * other choice, such as byDay or by1hr, goes to the historical detail page. A viewChoice
   * parameter is required, since it is compared with equals before any null check.
   */
  public static EventResult goToPage(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    Page newPage = null;
    String newPageName = null;

    String viewChoice = event.getParameter("viewChoice");

    String cacheName = getCacheName(page, null);

    HttpServletRequest request = context.getServletRequest();

    Map map = ContextUtil.getContext(page);
    // Sized for the copied context entries plus eleven more. The context is copied first so that
    // the explicit puts below replace any context entry that has the same key.
    ArrayMap properties = new ArrayMap(11 + map.size());
    HashMap pageProperties = new HashMap(6);

    ContextUtil.setContext(properties, map);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String contextType = page.getProperty("ctxType");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    String compareTargets = page.getProperty("compareTargets");
    String compareKeys = page.getProperty("compareKeys");

    // From here on keyValue is never null, so it is always passed to the next page, as an empty
    // string when the metric has no key.
    if(keyValue == null) {
      keyValue = "";
    }

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = context.getServletRequest().getSession();

    // The chosen view replaces the page's own pageType, so the destination page opens in the new
    // view.
    properties.put("pageType", viewChoice);

    if(m_log.isDebugEnabled()) {
      m_log.debug("inside MetricDetailDataObject:goToPage");
      m_log.debug("----GO TO PAGE, page type is " + viewChoice);
    }

    if (targetName != null) {
      properties.put("target", targetName);
    }
    if (contextType != null) {
      properties.put("ctxType", contextType);
    }
    if (targetType != null) {
      properties.put("type", targetType);
    }
     if (metricName != null) {
      properties.put("metric", metricName);
    }
     if (metricColumn != null) {
      properties.put("metricColumn", metricColumn);
    }
     if (keyValue != null) {
      properties.put("keyValue", keyValue);
    }
     if (compareTargets != null) {
      properties.put("compareTargets", compareTargets);
    }
     if (compareKeys != null) {
      properties.put("compareKeys", compareKeys);
    }

    // URLUtil.getURL needs the HashMap form for the custom period redirect. properties always
    // holds pageType and keyValue, so the empty case, which returns null, does not arise here.
    pageProperties = getMapfromArrayMap(properties);

    if(m_log.isDebugEnabled()) {
      m_log.debug("----GO TO PAGE,pageProperties "+pageProperties);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug(">>>>>>>>>>>>>>>>VIEW CHOICE = "+viewChoice);
      m_log.debug(">>>>>>>>>>>>>>>>PAGE NAME = "+page.getName());
    }

    // Only the real-time refresh choices and byCustom enter this branch; every other choice goes
    // to the historical detail page below.
    if(viewChoice.equals("refreshManual") || viewChoice.equals("refresh30secs") || viewChoice.equals("refresh1min") ||
       viewChoice.equals("refresh5mins") || viewChoice.equals("byCustom")) {

      if(viewChoice.equals("byCustom")) {

        String pageName = getCustomPeriodPage(request);
        pageProperties.put("pageType", viewChoice);
        // The redirect URL points at the custom period page under the current context and servlet
        // path and carries all page properties, so that page can lead back to the same metric.
        String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + pageName, pageProperties, null, true);

        if(m_log.isDebugEnabled()) {
          m_log.debug("Custom Page Name = "+pageName);
          m_log.debug("Custom Page dest = "+dest);
        }

        Page customPeriodPage = RedirectUtils.getRedirectPage(dest);
        EventResult eventResult = new EventResult(customPeriodPage);
        return eventResult;
      }

      // The expiry record is keyed by the current-value page name, which keeps it apart from the
      // default-named cache that holds sort state.
      cacheName = getCacheName(page, getMetricDetailCurrentPage(request));

      // Cached as an array of three: an Integer expiry count, a Long start time in milliseconds
      // and a Vector of series. When nothing is cached, the page opens with no expiry check.
      Object[] cacheData = (Object[])cacheMgr.getCachedObject(session, cacheName);

      if(cacheData != null) {
        int expCount = ((Integer)cacheData[0]).intValue();
        long startTimeLg = ((Long)cacheData[1]).longValue();
        Vector series = (Vector)cacheData[2];

        long currentTime = System.currentTimeMillis();

        // Once more than two hours (7,200,000 ms) have passed since the stored start, one expiry
        // is counted and the window restarts, with the series vector emptied so the new window
        // starts with no points.
        if(currentTime - startTimeLg > 2*3600*1000) { //2 hours in millisecs
          expCount += 1;

          if(m_log.isDebugEnabled()) {
            m_log.debug(">>>>>>>>>>>> expCount = "+expCount);
          }

          // On the third expiry the record is dropped and the user is sent to the confirm page
          // instead; for example, a stored count of 2 that passes another two-hour window becomes
          // 3 here.
          if(expCount == 3) {

            cacheMgr.resetCachedObject(session, cacheName);
            newPage = new Page(getMetricDetailConfirmPage(request), properties);
            return new EventResult(newPage);
          }

          //store expCount, reset start time and series vector
          cacheData[0] = new Integer(expCount);
          cacheData[1] = new Long(currentTime);
          cacheData[2] = new Vector();

          // The updated array is stored again with a ten-minute lifetime.
          cacheMgr.setCachedObject(session, cacheName, cacheData, 10*60*1000); //10 mins
        }
      }

      newPage = new Page(getMetricDetailCurrentPage(request), properties);
    }
    else {

      newPage = new Page(getMetricDetailPage(request), properties);
    }

    // Both non-redirect branches end in doLoad, which checks the required properties on the new
    // page.
    return doLoad(context, newPage, event);
  }



  private static String getAgentVer(ServletContext context, HttpServletRequest request, String targetName, String targetType)
  {
     // Looks up the Version property of the agent target, the one of type oracle_emd that has the
     // same emd_url as the given target. Returns the first row's value, or null when there is no
     // row or any step fails; failures are logged, not thrown.
     String          agentVer = null;
     OracleConnection     conn = null;
     PreparedStatement    stmt = null;
     ResultSet          result = null;

     try {
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        // The connection comes from the ConnectionService for this request. It is closed in the
        // finally block along with the statement and result set, on success and on failure alike,
        // including the early return from the catch block.
        conn = (OracleConnection)(connSrv.getConnection(request));
        stmt = (PreparedStatement)conn.prepareStatement(
               "SELECT p.property_value" +
               "   FROM mgmt_targets t1, mgmt_targets t2, mgmt_target_properties p" +
               "     WHERE t1.target_name= ? and t1.target_type=?" +
               " and p.target_guid = t2.target_guid" +
               "       and p.property_name = 'Version'" +
               " and t2.emd_url = t1.emd_url" +
               " and t2.target_type = 'oracle_emd'"
           );
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);

        result = stmt.executeQuery();

        // Only the first matching row is read.
        if (result.next()) {
          agentVer = result.getString(1);
        }
     }
     catch (Exception e){
       m_log.error(e.getMessage(), e);
       agentVer = null;
       return agentVer;
     }
     finally {
       JDBCUtil.close(stmt,result);
       JDBCUtil.close(conn);
     }
     return agentVer;
  }


  /**
   * Controller for refresh check-box, and performance view choice.
   */

  public static DataObject getViewChoices(RenderingContext context, String namespaceURI, String name) {

     // Builds the view menu as a "refOption" list of rows, each with a name, a value and a
     // selected flag that is "true" when the value equals the page's pageType. The order is:
     // current (not for composite targets), last hour (only when qualified), day, week, month,
     // then custom (not in the em2go application).
     BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
     ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class,null);
     HttpServletRequest request = bajaContext.getServletRequest();

     Page page = BajaRenderingContext.getPage(context);

     String pageType = page.getProperty("pageType");

     DictionaryData data = new DictionaryData();
     GenDataObjectList choiceList = new GenDataObjectList(false);
     DictionaryData choiceData = null;

     String targetType = page.getProperty("type");
     String targetName = page.getProperty("target");

     ResourceBundle sdkBundle=NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

     if(m_log.isDebugEnabled()) {
       m_log.debug("inside getViewChoices");
     }

     // A null type passes this test too; only the exact type "composite" loses the real-time
     // entry.
     if(!"composite".equals(targetType)) {
       choiceData = new DictionaryData();
       choiceData.put("name",sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
       choiceData.put("value","current");

       if("current".equals(pageType))
         choiceData.put("selected","true");
       else
         choiceData.put("selected","false");

       choiceList.addItem(choiceData);
     }

     if(m_log.isDebugEnabled()) {
       m_log.debug("getViewChoices called from: "+page.getName());
     }

     // The hour choice is only considered on pages whose name contains "monitoring/metricDetail",
     // which also covers "monitoring/metricDetailCurrent".
     if(page.getName().indexOf("monitoring/metricDetail") >= 0 || page.getName().indexOf("monitoring/metricDetailCurrent") >= 0) {

        String metricName = page.getProperty("metric");
        String metricColumn = page.getProperty("metricColumn");

        // The metric must first qualify for the "AWR" source through DatabeanBase.qualify with the
        // request, target, metric and mode; only then is the agent version looked up.
        if(DatabeanBase.qualify("AWR", servletContext, request, targetType,
                                targetName, metricName, metricColumn, 2, 
                                DatabeanBase.getMode(servletContext), true)) {

          try {
            String agentVer = getAgentVer(servletContext, request, targetName, targetType);

            if(m_log.isDebugEnabled()) m_log.debug("agent version is: "+agentVer);

            //Hour
            //requires agent version 10.2 or greater
            if(agentVer != null && VersionUtil.compareVersions(agentVer,"10.2") >= 0) {
              choiceData = new DictionaryData();
              choiceData.put("name",sdkBundle.getString("LAST_HOUR"));
              choiceData.put("value","by1hr");

              if("by1hr".equals(pageType))
                choiceData.put("selected","true");
              else
                choiceData.put("selected","false");

              choiceList.addItem(choiceData);

            }
          }
          catch (Exception e){
            // A failure while checking the version is logged and only costs the hour choice; the
            // rest of the menu is still built.
            if(m_log.isEnabledFor(Priority.ERROR)) m_log.error(e.getMessage(), e);
          }
        }
     }

     //Day
     choiceData = new DictionaryData();
     choiceData.put("name",sdkBundle.getString("LAST_DAY"));
     choiceData.put("value","byDay");

     if("byDay".equals(pageType))
       choiceData.put("selected","true");
     else
       choiceData.put("selected","false");

     choiceList.addItem(choiceData);

     //Week
     choiceData = new DictionaryData();
     choiceData.put("name",sdkBundle.getString("LAST_WEEK"));
     choiceData.put("value","byWeek");

     if("byWeek".equals(pageType))
       choiceData.put("selected","true");
     else
       choiceData.put("selected","false");

     choiceList.addItem(choiceData);

     //Month
     choiceData = new DictionaryData();
     choiceData.put("name",sdkBundle.getString("LAST_MONTH"));
     choiceData.put("value","byMonth");

     if("byMonth".equals(pageType))
       choiceData.put("selected","true");
     else
       choiceData.put("selected","false");

     choiceList.addItem(choiceData);

     //Custom Range
     if(!EMServletUtil.isEm2goApp(request)) {
       choiceData = new DictionaryData();
       choiceData.put("name",sdkBundle.getString("CUSTOM_VIEW"));
       choiceData.put("value","byCustom");

       if("byCustom".equals(pageType))
         choiceData.put("selected","true");
       else
         choiceData.put("selected","false");

       choiceList.addItem(choiceData);
     }

     // choiceData here is the month or the custom row, whichever was built last, so it is never
     // null.
     if(m_log.isDebugEnabled()) {
       m_log.debug("choiceData: " + choiceData.toString());
       m_log.debug("choiceList: " + choiceList.toString());
     }

     data.put("refOption",choiceList);

     return data;
  }

  static void setRefreshChoices(Page page, DictionaryData data, String metricType, HttpServletRequest request, RenderingContext context) {

    // Fills "refOption" in the caller's data with the menu for the historical detail page: four
    // real-time refresh choices, then hour, day, week, month and custom, as in getViewChoices.
    // Unlike there, the hour choice is not limited by page name. targetType and metricType must be
    // non-null, since both are compared with equals.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class,null);

    String targetType = page.getProperty("type");
    String targetName = page.getProperty("target");
    String pageType = page.getProperty("pageType");
    GenDataObjectList choiceList = new GenDataObjectList(false);

    ResourceBundle sdkBundle=NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    DictionaryData choiceData = null;

    if(m_log.isDebugEnabled()) {
      m_log.debug("inside setRefreshChoices");
      m_log.debug("pageType: "+pageType);
    }

    // metricType from getDetailData may be empty, "NUMBER", "STRING" or a numeric type id taken
    // from the metric rows; only "5" removes the real-time choices, as does the exact target type
    // "composite".
    if(!targetType.equals("composite") && !metricType.equals(REPOSITORY_TABLE)) {

      //refresh manual
      choiceData = new DictionaryData();
      choiceData.put("name",sdkBundle.getString("VIEWDATA_REALTIME_MANUAL"));
      choiceData.put("value","refreshManual");

      if("refreshManual".equals(pageType))
        choiceData.put("selected","true");
      else
        choiceData.put("selected","false");

      choiceList.addItem(choiceData);

      //refresh30s
      choiceData = new DictionaryData();
      choiceData.put("name",sdkBundle.getString("VIEWDATA_REALTIME_30SEC"));
      choiceData.put("value","refresh30secs");

      if("refresh30secs".equals(pageType))
        choiceData.put("selected","true");
      else
        choiceData.put("selected","false");

      choiceList.addItem(choiceData);

      //refresh 1 mins
      choiceData = new DictionaryData();
      choiceData.put("name",sdkBundle.getString("VIEWDATA_REALTIME_1MIN"));
      choiceData.put("value","refresh1min");

      if("refresh1min".equals(pageType))
        choiceData.put("selected","true");
      else
        choiceData.put("selected","false");

      choiceList.addItem(choiceData);

      //refresh 5 mins
      choiceData = new DictionaryData();
      choiceData.put("name",sdkBundle.getString("VIEWDATA_REALTIME_5MIN"));
      choiceData.put("value","refresh5mins");

      if("refresh5mins".equals(pageType))
        choiceData.put("selected","true");
      else
        choiceData.put("selected","false");

      choiceList.addItem(choiceData);
    }

    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");

    // The hour choice follows the same rule as in getViewChoices: the metric must qualify for
    // "AWR" and the agent version must be "10.2" or later. A failure only leaves out the hour
    // choice.
    if(DatabeanBase.qualify("AWR", servletContext, request, targetType,
            targetName, metricName, metricColumn, 2, 
            DatabeanBase.getMode(servletContext), true)) {

      try {
        String agentVer = getAgentVer(servletContext, request, targetName, targetType);

        if(m_log.isDebugEnabled()) m_log.debug("agent version is: "+agentVer);

        if(agentVer != null && VersionUtil.compareVersions(agentVer,"10.2") >= 0) {
          choiceData = new DictionaryData();
          choiceData.put("name",sdkBundle.getString("LAST_HOUR"));
          choiceData.put("value","by1hr");

          if("by1hr".equals(pageType))
            choiceData.put("selected","true");
          else
            choiceData.put("selected","false");

          choiceList.addItem(choiceData);
        }
      }
      catch (Exception e){
        if(m_log.isEnabledFor(Priority.ERROR)) m_log.error(e.getMessage(), e);
      }
    }

    //Day
    choiceData = new DictionaryData();
    choiceData.put("name",sdkBundle.getString("LAST_DAY"));
    choiceData.put("value","byDay");

    if("byDay".equals(pageType))
      choiceData.put("selected","true");
    else
      choiceData.put("selected","false");

    choiceList.addItem(choiceData);

    //Week
    choiceData = new DictionaryData();
    choiceData.put("name",sdkBundle.getString("LAST_WEEK"));
    choiceData.put("value","byWeek");

    if("byWeek".equals(pageType))
      choiceData.put("selected","true");
    else
      choiceData.put("selected","false");

    choiceList.addItem(choiceData);

    //Month
    choiceData = new DictionaryData();
    choiceData.put("name",sdkBundle.getString("LAST_MONTH"));
    choiceData.put("value","byMonth");

    if("byMonth".equals(pageType))
      choiceData.put("selected","true");
    else
      choiceData.put("selected","false");

    choiceList.addItem(choiceData);

    //CUstom Range
    if(!EMServletUtil.isEm2goApp(request)) {
      choiceData = new DictionaryData();
      choiceData.put("name",sdkBundle.getString("CUSTOM_VIEW"));
      choiceData.put("value","byCustom");

      if("byCustom".equals(pageType))
        choiceData.put("selected","true");
      else
        choiceData.put("selected","false");

      choiceList.addItem(choiceData);
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("choiceData: " + choiceData.toString());
      m_log.debug("choiceList: " + choiceList.toString());
    }

    data.put("refOption", choiceList);
  }


  public static DataObject getDetailData(RenderingContext context, String namespaceURI, String name){

    // Builds everything the metric detail page renders in one request. It normalises the page
    // properties, takes labels from column metadata and runs a DetailBaseDB databean for the
    // period, then reads target info, metric rows, point data, alert history and the current
    // alert, in that order. Numeric columns get the latest value, thresholds, statistics, a chart
    // and compare links; string columns get a value history table. The alert table is sorted and
    // paged from the state doSort and doGoto cached. Exceptions after populate become an error
    // node and are not thrown.
    if(m_log.isDebugEnabled()) {
      m_log.debug("starting getDetailData request....");
    }

    Timestamp startTimestamp = null;
    Timestamp endTimestamp = null;
    String startDateTime = null;
    String endDateTime = null;


    BajaContext     bajaContext         = BajaRenderingContext.getBajaContext(context);
    ServletContext  servletContext      = (ServletContext)bajaContext.getService(ServletContext.class,null);
    HttpServletRequest request              = bajaContext.getServletRequest();
    HttpSession session                     = request.getSession();
    Page            page                = BajaRenderingContext.getPage(context);
    Map             map                 = ContextUtil.getContext(page);
    String          contextPath         = EMServletUtil.getContextPath(servletContext) + "/";
    String          consoleServletPath  = EMServletUtil.getConsoleServletPath(servletContext) + "/";
    String          pageName            = page.getName();

    ResourceBundle  i18n                = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle  mntrRB              = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    ResourceBundle sdkBundle            = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle templRB              = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

    String          targetName          = page.getProperty("target");
    String          targetType          = page.getProperty("type");
    String          metricName          = page.getProperty("metric");
    String          metricColumn        = page.getProperty("metricColumn");
    String          keyValue            = page.getProperty("keyValue");
    String          pageType            = page.getProperty("pageType");
    String          contextType         = page.getProperty("ctxType");

    // All seven properties are encoded and written back to the page, so URLs built later from the
    // page's properties carry the encoded values.
    targetName          = MetricDetailUtil.getEncodedComment(targetName);
    targetType          = MetricDetailUtil.getEncodedComment(targetType);
    metricName          = MetricDetailUtil.getEncodedComment(metricName);
    metricColumn        = MetricDetailUtil.getEncodedComment(metricColumn);
    keyValue            = MetricDetailUtil.getEncodedComment(keyValue);
    pageType	        = MetricDetailUtil.getEncodedComment(pageType);
    contextType	      = MetricDetailUtil.getEncodedComment(contextType);

    page.setProperty("target",targetName);
    page.setProperty("type",targetType);
    page.setProperty("metric",metricName);
    page.setProperty("metricColumn",metricColumn);
    page.setProperty("keyValue",keyValue);
    page.setProperty("pageType",pageType);
    page.setProperty("ctxType",contextType);

    String          compareTargets      = page.getProperty("compareTargets");
    String          compareKeys         = page.getProperty("compareKeys");

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    // Cross page cache
    String cacheName = getCacheName(page, null);
    // Null until a sort or goto event has stored table state for this target, metric, column and
    // key. It is read for sorting and paging, and is created near the end if it is missing.
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    String          keyLabelListPageDisplay = "";
    String          keyProperty             = "";
    String          conditionProperty       = "";

    String          metricLabel             = "";
    String          metricLabelNLSId        = null;
    String          metricColumnLabel       = "";
    String          metricColumnLabelNLSId  = null;
    String          keyColumnLabel          = "";
    String          keyColumnLabelNLSId     = null;

    String          metricType              = "";
    String          metricColumnType        = "";

    int numKeys = 0;
    // Five slots for key columns, indexed by keyOrder - 1 below, so key orders must lie between 1
    // and 5.
    String[] keyColumns = new String[5];
    String[] keyColumnLabels = new String[5];
    String[] keyColumnLabelsNLSId = new String[5];
    String[] keyValues = new String[5];
    String keyValueStr = "";

    String keyColumn = "";

    String errorMessage = null;

    DictionaryData data = new DictionaryData();

    // The hour view is refused for metrics that do not qualify for "AWR"; the returned data then
    // holds only the no-data flag and message, and nothing is queried.
    if(pageType.equals("by1hr") &&
        !DatabeanBase.qualify("AWR", servletContext, request, targetType,
                                targetName, metricName, metricColumn, 2, 
                                DatabeanBase.getMode(servletContext), true)) {
      errorMessage = mntrRB.getString("NO_DATA_1_HOUR");
      data.put("dataAvailable", "false");
      data.put("metricDetailError", errorMessage);

      if(m_log.isDebugEnabled()) {
        m_log.debug("Invalid URL: 1 hour option not allowed for this metric!");
      }
      return data;
    }


    // A custom period needs the start time stored in the session. Without it the view falls back
    // to byDay, and the page property is changed to match.
    if (pageType != null && pageType.equals("byCustom")) {
      String startTimestampStr = (String)session.getAttribute("startTimestampLong");
      if (startTimestampStr==null) {
        // When user transitions from RT view, co-pilot page, conditions page to CUstom Period page
        // the start and end time are not set. So set it to one day default.
        pageType = "byDay";
        page.setProperty("pageType",pageType);
      }
    }

    // Any other page type, for example null or a real-time value such as refresh30secs, is
    // replaced by byDay.
    if(pageType == null || (!pageType.equals("by1hr") && !pageType.equals("byDay") &&
                            !pageType.equals("byWeek") && !pageType.equals("byMonth") &&
                            !pageType.equals("byCustom")))
    {
      pageType = "byDay"; // default
      page.setProperty("pageType",pageType);
    }

    // A blank key value means the metric is shown without a key, and keyValue becomes the empty
    // string for all later uses.
    boolean hasKey = true;
    if(keyValue == null || keyValue.trim().length() == 0) {
      hasKey = false;
      keyValue = "";
    }

    if(contextType == null || contextType.trim().length() == 0) {
      contextType = "";
    }

    if(m_log.isDebugEnabled()) {
      m_log.debug("page name: "+page.getName());
      m_log.debug("targetName: "+targetName);
      m_log.debug("targetType: "+targetType);
      m_log.debug("metricName: "+metricName);
      m_log.debug("metricColumn: "+metricColumn);
      m_log.debug("keyValue: "+keyValue);
      m_log.debug("pageType: "+pageType);
      m_log.debug("contextType: "+contextType);
      m_log.debug(">>>>>>>>>>>>>>>>>>>>compareTargets: "+compareTargets);
      m_log.debug(">>>>>>>>>>>>>>>>>>>>compareKeys: "+compareKeys);
      m_log.debug("hasKey: "+hasKey);
    }

    // Compare modes are on only when the property is exactly "true"; any other value, or null,
    // turns them off.
    boolean hasCompareTargets = true;
    if(!"true".equals(compareTargets)) {
      hasCompareTargets = false;
    }

    boolean hasCompareKeys = true;
    if(!"true".equals(compareKeys)) {
      hasCompareKeys = false;
    }
    // Set the help topic
    String helpID = targetType + "_" + metricName + "_" + metricColumn;
    helpID = helpID.replace(' ','_').toLowerCase();
    Help.setHelpTopic (bajaContext, helpID);

    GenDataObjectList  stringMetricList        = new GenDataObjectList(false);
    GenDataObjectList  list = new GenDataObjectList(true, 10); // scroll behavior is to be ON for table

    data.put("pageType", pageType);
    data.put("hasKey", hasKey+"");
    data.put("hasCompareTargets", hasCompareTargets+"");
    data.put("hasCompareKeys", hasCompareKeys+"");

    String statisticsHeader = mntrRB.getString("STATISTICS");
    String alertHistoryHeader = mntrRB.getString("ALERT_HISTORY");
    // The period label starts as the last day, and the hour, week and month views replace it. A
    // custom period clears it later, once the date range text has been built.
    String periodText = mntrRB.getString("LAST_DAY");
    data.put("viewCustom", "false");

    if(pageType != null && pageType.equals("by1hr")) {
      periodText = mntrRB.getString("LAST_HOUR");
    }

    if(pageType != null && pageType.equals("byWeek")) {
      periodText = mntrRB.getString("LAST_WEEK");
    }
    else if(pageType != null && pageType.equals("byMonth")) {
      periodText = mntrRB.getString("LAST_MONTH");
    }
    else if(pageType != null && pageType.equals("byCustom")) {
      data.put("viewCustom", "true");
    }

    data.put("statisticsHeader", statisticsHeader);
    data.put("alertHistoryHeader", alertHistoryHeader);

    // Prefixed with a colon and a space so it can be appended directly to the header: a header
    // "Reads" becomes "Reads: " followed by the period label.
    periodText = ": " + periodText;

    int metricTypeInt = -1;
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(servletContext,
                request, targetName, targetType, metricName, metricColumn);
    // Metadata supplies the first values for labels and type, and the metric rows read after
    // populate may replace them. Missing metadata is only logged.
    if (metadata != null) {
      numKeys           = metadata.getNumKeys();
      metricTypeInt     = metadata.getType();
      metricLabel       = metadata.getMetricLabel();
      metricLabelNLSId  = metadata.getMetricLabelNLSId();
      metricColumnLabel = metadata.getLabel();
      metricColumnLabelNLSId = metadata.getLabelNLSId();

      // Type ids 0 and 1 become "NUMBER" and "STRING"; other ids leave metricType empty. This
      // value only feeds setRefreshChoices, while the branch taken below depends on
      // metricColumnType from the metric rows.
      if (metricTypeInt == 0) {
        metricType = "NUMBER";
      }
      else if (metricTypeInt == 1) {
        metricType = "STRING";
      }
      // Key labels are localised and joined with "/", and a trailing space is added: two keys
      // labelled Disk and Host give "Disk/Host ". With no keys the result is a single space.
      StringBuffer keyLabelComb = new StringBuffer();
      for (int i=1; i<=numKeys; i++) {
        MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
        if (keyMetadata != null) {
          if (i>1) {
            keyLabelComb.append("/");
          }
          String NLSId = keyMetadata.getLabelNLSId();
          String keyLabel = TargetMetricUtil.getLocalizedLabel(request,
              targetType, keyMetadata.getLabel(), NLSId);
          keyLabelComb.append(keyLabel);
        }
      }
      keyLabelComb.append(" ");
      keyColumnLabel = keyLabelComb.toString();
    }
    else {
      if (m_log.isEnabledFor(Priority.ERROR)) {
        m_log.error("Unable to obtain metric column metadata");
      }
    }
    boolean hasLatestValue  = true;
    boolean hasAverage      = true;
    boolean hasLoWatermark  = true;
    boolean hasHiWatermark  = true;
    boolean hasWarning      = true;
    boolean hasCritical     = true;

    String metricLatestValue = "";
    String warning = "";
    String critical = "";
    String average = "";
    String keyLabel	        = "";
    Timestamp collectionTime = null;
    String  numberOfOccurences = null;
    int caAssociatedOn = 4; // default to None

    String fullCompareUrl = "";
    String fullCompareKeysUrl = "";

    int   hasPriv         = 0;
    int   stateful        = 1;
    // Stays 15 unless the current alert data has a row whose code is neither 10 nor 15.
    int   currentSevCode  = 15;
    boolean hasCurrentSeverity = false;
    String actionMessage  = "";
    String advisoryID     = "";

    Exception exception = null;

    boolean transactionDone = false;

    // For numeric columns at most one statistics row is read, so it ends at 0 or 1; for string
    // columns it counts every value row. Zero later means there is no data.
    int     infoCounter     = 0;  // counts the data points retrieved

    int     mode            = DatabeanBase.getMode(servletContext);

    if (m_log.isDebugEnabled()) {
      m_log.debug("MODE TYPE IS : " + mode);
    }

    DetailBaseDB          databean  = null;
    // construct may return null, in which case the data built so far is returned and nothing is
    // queried; otherwise the databean is closed in the finally block below.
    databean = (DetailBaseDB)DetailBaseDB.construct(servletContext, request, targetName, targetType,
                        metricName, metricColumn, MntrUtil.pageTypeToTimePeriod(pageType), mode);

    if(databean == null)
    {
      return data;
    }


    String startDateStr = null;
    String endDateStr = null;

    String firstSevGuid = null;

    // For a custom period both session attributes must hold numeric strings. Long.parseLong throws
    // NumberFormatException on a missing one, and that exception is not caught here.
    if (pageType != null && pageType.equals("byCustom")) {
      long startTimestampLong = Long.parseLong((String)session.getAttribute("startTimestampLong"));
      long endTimestampLong = Long.parseLong((String)session.getAttribute("endTimestampLong"));
      String timezoneRegion = (String)session.getAttribute("targetTimezoneRegion");

      TimeZone zone = getTimeZone(timezoneRegion);


      Date startDate = new Date(startTimestampLong);
      Date endDate = new Date(endTimestampLong);
      Locale locale = NLSUtil.getClientLocale(request);


      // These strings, in DATE_FORMAT, are the range bounds given to the databean; the localised
      // texts with time zone are only for display.
      startDateStr = getFormattedDate(request, startDate, DATE_FORMAT, zone);
      endDateStr = getFormattedDate(request, endDate, DATE_FORMAT, zone);


      //add current TZ
      startDateTime = MetricDetailUtil.getFormattedTimestampWithTZ(locale, startDate, timezoneRegion, 0);
      endDateTime = MetricDetailUtil.getFormattedTimestampWithTZ(locale, endDate, timezoneRegion, 0);

      // The custom range text replaces the period label and is shown as the page timestamp, so the
      // non-custom timestamp further down is skipped for this view.
      periodText = "";
      String timePeriodText = MessageFormat.format(mntrRB.getString("RANGE_AVAILABLE_MSG"), startDateTime, endDateTime);
      data.put("timestamp", timePeriodText);
    }


    // init must come after construct and before populate. The period comes from
    // pageTypeToTimePeriod, while pageType itself is passed as well.
    databean.init(servletContext, request, targetName, targetType, metricName, metricColumn, keyValue,
                  MntrUtil.pageTypeToTimePeriod(pageType), pageType, mode, startDateStr, endDateStr);

    try {
      databean.populate();

      hasPriv = databean.hasPrivilege();

      /* TargetInfo */
      DetailBaseDB.TargetInfo  targetInfo = databean.getTargetData();
      long targetLoadTimeLg = 0;
      long lastDataCollectedTimeLg = 0;
      String timezoneRegion = null;

      Timestamp lastUploadTime = null;

      // If several rows come back, the last row's values are kept. Each row also stores its time
      // zone region in the session, where the custom period code reads it on a later request.
      while (targetInfo != null && targetInfo.next())
      {
       targetLoadTimeLg = targetInfo.getTargetLoadTime();
       lastDataCollectedTimeLg = targetInfo.getLastDataCollectedTime();
       timezoneRegion = targetInfo.getTimezoneRegion();
       session.setAttribute("targetTimezoneRegion", timezoneRegion);
      }
      if (m_log.isDebugEnabled()) {
        m_log.debug("TargetInfo : targetLoadTimeLg " + targetLoadTimeLg);
        m_log.debug("TargetInfo : lastDataCollectedTimeLg " + lastDataCollectedTimeLg);
        m_log.debug("TargetInfo : timezoneRegion " + timezoneRegion);
      }


      /* MetricInfo */
      DetailBaseDB.MetricInfo  metricInfo = databean.getMetricData();
      // Get the metric name and data type
      while (metricInfo != null && metricInfo.next())
      {
        // A row with an empty column name carries the metric's type id; the row for the requested
        // column gives its label, type and stateful flag; every other row is a key column, placed
        // by its keyOrder.
        metricLabel = metricInfo.getMetricLabel();
        String columnLabel = metricInfo.getColumnLabel();
        String metColumn = metricInfo.getMetricColumn();
        keyColumn = metricInfo.getKeyColumn();
        int keyOrder = metricInfo.getKeyOrder();
        numKeys = metricInfo.getNumKeys();
        int metType = metricInfo.getMetricTypeID();
        String metTypeStr = metricInfo.getMetricType();
        metricLabelNLSId = metricInfo.getMetricLabelNLSid();
        String columnLabelNLSId = metricInfo.getColumnLabelNLSid();

        if (metColumn==null || metColumn.trim().length()==0) {
          metricType = metType+"";
        }
        else if (metColumn.equals(metricColumn)) {
          metricColumnLabel = columnLabel;
          metricColumnLabelNLSId = columnLabelNLSId;
          metricColumnType = metTypeStr;
          stateful = metricInfo.getStateful();
        }
        else {
          // With a single key, its value is the page's keyValue. With several keys, the whole
          // keyValues array is replaced by the databean's composite key.
          if (numKeys==1) {
            if (keyOrder==1) {
              keyColumns[0] = metColumn;
              keyColumnLabels[0] = columnLabel;
              keyColumnLabelsNLSId[0] = columnLabelNLSId;
              keyValues[0] = keyValue;
            }
          }
          else if (numKeys>1 && keyOrder>0) {    // ignore non-positive key orders
            keyColumns[keyOrder-1] = metColumn;
            keyColumnLabels[keyOrder-1] = columnLabel;
            keyColumnLabelsNLSId[keyOrder-1] = columnLabelNLSId;
            keyValues = databean.getCompKey();
          }
        }
      }
      // Builds one row per key with its localised label and value, and keyValueStr joins the
      // values with ";": values a and b give "a;b", and a missing second value gives "a;".
      if (numKeys > 0) {
        GenDataObjectList keyList = new GenDataObjectList(false);

        for(int i=0; i<numKeys; i++) {
          DictionaryData oneRow = new DictionaryData();
          keyColumnLabels[i] = TargetMetricUtil.getLocalizedLabel(request,
              targetType, keyColumnLabels[i], keyColumnLabelsNLSId[i]);
          if(keyColumnLabels[i] != null)
            oneRow.put("keyColumnLabel", keyColumnLabels[i]);
          if(keyValues != null && keyValues[i] != null)
            oneRow.put("keyValue", keyValues[i]);

          keyList.addItem(oneRow);

          if(i != 0)
            keyValueStr += ";";
          if(keyValues != null && keyValues[i] != null)
            keyValueStr += keyValues[i];
        }
        data.put("keyRow",keyList);
    }
      // Set the page and table labels
    metricColumnLabel = TargetMetricUtil.getLocalizedLabel(request,
        targetType, metricColumnLabel, metricColumnLabelNLSId);
    // The header should have a trailing ':' only if there are labels following it
    // (such as time-period, etc.)
    String header = metricColumnLabel;

    // The header starts as the localised column label. With one key it adds the key labels and the
    // key value: "Reads", "Disk " and "sda" give "Reads: Disk  sda". With several keys the
    // METRIC_INDEX text stands in place of the values.
    if(hasKey) {
      if (numKeys==1) {
        header = header +  ": " + keyColumnLabel + " " + keyValue;
      }
      else if (numKeys>1) {
        // Instead of displaying a list or combination of indices, display
        //   a string (more NLS-friendly?),
        //   e.g., Physical Reads : Instance Index or
        //         Physical Reads: Filesystem Index
        String miString = mntrRB.getString("METRIC_INDEX");
        header = header + ": " + keyColumnLabel + " " + miString;
      }
    }
    // text holds the full header with the period, and title gets the same text shortened by
    // getFormattedPageTitle.
    data.put("text", header+periodText);
    // set the title to something short to be used in the title text of the page,
    // as full table title breaks the format of the page
    data.put("title", MntrUtil.getFormattedPageTitle(request, header+periodText));

      // Request data from databean
      if (metricColumnType==null || metricColumnType.trim().length()<=0)
      {
			// No metric row matched the requested column, so the page gets only the unavailable
			// message; the finally block still closes the databean.
			data.put("metricType","null");
			data.put("metricDetailError", mntrRB.getString("METRIC_UNAVAILABLE"));
			return data;
      }
      else
      {
			data.put("metricType",metricColumnType);
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>>>METRIC TYPE IS : " + metricColumnType);
      }

      // Get the value, num occurance and action message for the severities
      DetailBaseDB.PointData          pd          = databean.getPointData();
      // Numeric path: latest value and time, thresholds, occurrence count, corrective action
      // setting, one statistics row, then the chart and the compare links.
      if (metricColumnType.equals("NUMBER"))
      {
        metricLatestValue = databean.getLatestValue();
        collectionTime = databean.getLatestTime();

        if (m_log.isDebugEnabled())
        {
          m_log.debug("----------->LATEST VALUE = "+metricLatestValue);
          m_log.debug("----------->TIME STAMP = "+collectionTime);
        }

        // An empty latest value shows the no-data text. Otherwise it is parsed as a double for the
        // watermark checks, and a non-numeric value throws into the catch below, which produces
        // the error node.
        if (metricLatestValue==null || metricLatestValue.trim().length()==0) {
          hasLatestValue = false;
        }

        double metricLatestValueDouble = 0.0;

        if(hasLatestValue) {
          data.put("latestValue", metricLatestValue);
          metricLatestValueDouble = Double.parseDouble(metricLatestValue);
        }
        else
          data.put("latestValue", mntrRB.getString("NO_DATA_STR"));
        warning = databean.getWarningThresholdValue();
        critical = databean.getCriticalThresholdValue();

        if (m_log.isDebugEnabled())
        {
          m_log.debug(">>>>>>WARNING = "+warning);
          m_log.debug(">>>>>>CRITICAL = "+critical);
        }

        // A null, blank or "???" threshold is shown as not defined, and its has flag is cleared.
        if(warning != null && (warning.trim().length()>0) && !warning.equals("???"))
          data.put("warning", warning);
        else {
          hasWarning = false;
          data.put("warning", mntrRB.getString("NOT_DEFINED"));
        }
        data.put("hasWarningThreshold", hasWarning+"");

        if(critical != null && (critical.trim().length()>0) && !critical.equals("???"))
          data.put("critical", critical);
        else {
          hasCritical = false;
          data.put("critical", mntrRB.getString("NOT_DEFINED"));
        }
        data.put("hasCriticalThreshold", hasCritical+"");

        numberOfOccurences = databean.getNumberOfThresholdOccurences();
        if(numberOfOccurences != null && (numberOfOccurences.trim().length()>0))
          data.put("occurences",numberOfOccurences);
        else
          data.put("occurences",mntrRB.getString("NO_DATA_STR"));

        caAssociatedOn = databean.getAssociatedCAOnThresholds();
        switch(caAssociatedOn) {
            case 1:
              data.put("correctiveActions", templRB.getString("CRITICAL_ONLY"));
              break;
            case 2:
              data.put("correctiveActions", templRB.getString("WARNING_ONLY"));
              break;
            case 3:
              data.put("correctiveActions", templRB.getString("WARNING_AND_CRITICAL"));
              break;
            case 4:
              data.put("correctiveActions", mntrRB.getString("THR_NONE"));
              break;
            default:
              data.put("correctiveActions", mntrRB.getString("NO_DATA_STR"));
        }


      // Only the first statistics row is read, because infoCounter stops the loop at 1.
      while (pd != null && pd.nextNumeric() && infoCounter < 1)
      {
        infoCounter++;
        double hiWatermarkDouble = 0.0;
        double loWatermarkDouble = 0.0;
        average = pd.getAvgValue();
        String loWatermark = pd.getMinValue();
        String hiWatermark = pd.getMaxValue();



        if (m_log.isDebugEnabled())
        {
          m_log.debug("********CRITICAL: " + critical);
          m_log.debug("********LOW WATERMARK: " + loWatermark);
          m_log.debug("********HIGH WATERMARK: " + hiWatermark);
        }


        if(average != null && (average.trim().length()>0))
          data.put("average", average);
        else {
          hasAverage = false;
          data.put("average", mntrRB.getString("NO_DATA_STR"));
        }

        // The high mark shown is the larger of the stored maximum and the latest value: a maximum
        // of 80 with a latest value of 95 shows 95. A non-numeric maximum throws into the catch
        // below.
        if(hiWatermark != null && (hiWatermark.trim().length()>0))
        {
          hiWatermarkDouble = Double.parseDouble(hiWatermark);
          if (hasLatestValue && (metricLatestValueDouble > hiWatermarkDouble))
          {
            data.put("hiWatermark", metricLatestValue);
          }
          else
          {
            data.put("hiWatermark", hiWatermark);
          }
        }
        else
        {
          hasHiWatermark = false;
          data.put("hiWatermark", mntrRB.getString("NO_DATA_STR"));
        }

        // The low mark mirrors this: a latest value below the stored minimum is shown in its
        // place.
        if(loWatermark != null && (loWatermark.trim().length()>0)) {
          loWatermarkDouble = Double.parseDouble(loWatermark);
          if (hasLatestValue && (metricLatestValueDouble < loWatermarkDouble))
          {
            data.put("loWatermark", metricLatestValue);
          }
          else
          {
            data.put("loWatermark", loWatermark);
          }
        }
        else
        {
          hasLoWatermark = false;
          data.put("loWatermark", mntrRB.getString("NO_DATA_STR"));
        }

      }//while (pd != null && pd.nextNumeric() && infoCounter < 1)

      // Chart parameters. Nulls become empty strings because createTimeSeriesChart reads these as
      // strings and tests their length.
      HashMap imageParams = new HashMap(); // map with values needed to construct the chart
      if(pageType == null)
        pageType = "";
      if(targetName == null)
        targetName = "";
      if(targetType == null)
        targetType = "";
      if(metricLatestValue == null)
        metricLatestValue = "";
      if(metricColumnLabel == null)
        metricColumnLabel = "";
      if(metricName != null)
        imageParams.put("metric", metricName);
      else
        imageParams.put("metric", "");
      if(metricColumn != null)
        imageParams.put("metricColumn", metricColumn);
      else
        imageParams.put("metricColumn", "");
      if(keyValue != null)
        imageParams.put("keyValue", keyValue);
      else
        imageParams.put("keyValue", "");
      if(warning != null)
        imageParams.put("warning", warning);
      else
        imageParams.put("warning", "");
      if(critical != null)
        imageParams.put("critical", critical);
      else
        imageParams.put("critical", "");
      // collectionTime is passed as Timestamp.toString(), which createTimeSeriesChart turns back
      // with Timestamp.valueOf; it also becomes the upload time shown on the page.
      if(collectionTime != null) {
        lastUploadTime = collectionTime;
        imageParams.put("collectionTime", collectionTime.toString());
      }
      else
        imageParams.put("collectionTime", "");

      imageParams.put("target", targetName);
      imageParams.put("type", targetType);
      imageParams.put("pageType", pageType);
      imageParams.put("ctxType", contextType);
      imageParams.put("metricLatestValue", metricLatestValue);
      imageParams.put("keyValueStr", keyValueStr);
      if(compareTargets != null)
        imageParams.put("compareTargets", compareTargets);
      if(compareKeys != null)
        imageParams.put("compareKeys", compareKeys);

      //image size
      imageParams.put("width", "560");
      imageParams.put("height", "200");


        data.put("metricDetailChart", "metricDetailTimeSeries");
	//Used by createTimeSeriesChart() to get start + end times
	//for Custom Period
	imageParams.put("targetTimezoneRegion", timezoneRegion);
        // Any exception from the chart, including a failed databean populate, propagates to the
        // catch below and turns the whole page into the error node.
        createTimeSeriesChart(servletContext, request, data, imageParams);


      // The compare targets URL carries the page context plus the current view; the compare flags
      // are passed only when they are "true".
      String compareUrl = BajaUtil.getServletContextPath(bajaContext, "monitoring/targetListForMetricDetails");
      ArrayMap params = new ArrayMap(15+map.size());
      ContextUtil.setContext(params, map);

      params.put("pageType", pageType);
      params.put("target", targetName);
      params.put("type", targetType);
      params.put("metric", metricName);
      params.put("metricColumn", metricColumn);
      params.put("ctxType", contextType);
      params.put("keyValue", keyValue);


      // An empty event parameter table, shared by both compare URLs.
      Hashtable eventParams = new Hashtable(6);

      if("true".equals(compareTargets))
        params.put("compareTargets", compareTargets);

      if("true".equals(compareKeys))
        params.put("compareKeys", compareKeys);

      fullCompareUrl = PageUtil.getDestination(compareUrl, params, eventParams);
      data.put("compareTargetsUrl", fullCompareUrl);

      if (hasKey) {

        if(m_log.isDebugEnabled())
          m_log.debug("+++++++++++++++Start Compare Key");

        String compareKeysUrl = BajaUtil.getServletContextPath(bajaContext, "monitoring/keyListForMetricDetails");
        ArrayMap paramsKey = new ArrayMap(15+map.size());
        ContextUtil.setContext(paramsKey, map);
        paramsKey.put("pageType", pageType);
        paramsKey.put("target", targetName);
        paramsKey.put("type", targetType);
        paramsKey.put("metric", metricName);
        paramsKey.put("metricColumn", metricColumn);
        paramsKey.put("keyValue", keyValue);
        paramsKey.put("ctxType", contextType);

        if("true".equals(compareTargets))
          paramsKey.put("compareTargets", compareTargets);

        if("true".equals(compareKeys))
          paramsKey.put("compareKeys", compareKeys);

        fullCompareKeysUrl = PageUtil.getDestination(compareKeysUrl, paramsKey, eventParams);
        data.put("compareKeysUrl", fullCompareKeysUrl);
      }//if (hasKey)

      } //if (metricColumnType.equals("NUMBER"))
      else if (metricColumnType.equals("STRING"))
      {
        String stringValue = "";
        Timestamp collectionTimeStamp = null;

        // Every string row becomes a table row. The upload time ends as the timestamp of the last
        // row read that has one, and infoCounter counts the rows.
        while (pd != null && pd.nextString())
        {
          stringValue = pd.getStringValue();
          collectionTimeStamp = pd.getStringTimestamp();

          if(collectionTimeStamp != null)
            lastUploadTime = collectionTimeStamp;

          if (stringValue == null)
            stringValue = "";

          DictionaryData oneRow = new DictionaryData();
          // The raw Timestamp is kept under timeStampDate for TimestampComparator, beside the
          // formatted text that is displayed.
          oneRow.put("timeStampDate", collectionTimeStamp);
          oneRow.put("collectionTSString", NLSUtil.getFormattedDate(bajaContext, collectionTimeStamp));
          oneRow.put("stringValue", stringValue);
          infoCounter++;

          stringMetricList.addItem(oneRow);
        }//while (pd != null && pd.nextString())
      } //else if (metricColumnType.equals("STRING"))

      // Request violation data from databean
      DetailBaseDB.AlertData            metricSeverities   = databean.getAlertData();

      int sevCount = 0;
      int detailsCount = 0;
      // Each alert history row becomes a table row. The guid of the first row is kept for the
      // comment input and the acknowledge link.
      while(metricSeverities != null && metricSeverities.next()) {

        Timestamp timeStamp   = metricSeverities.getTimestampValue();
        String    message      = metricSeverities.getMessage();
        String    messageNLSId = metricSeverities.getMessageNLSid();
        String    messageParams = metricSeverities.getMessageParams();
        String lastComment = metricSeverities.getLastComment();

        // Empty comments become the empty string; others are encoded with getEncodedComment before
        // display.
        if(lastComment == null || lastComment.trim().length() == 0)
          lastComment = "";
        else if(lastComment != null || lastComment.trim().length() > 0) {
          lastComment = MetricDetailUtil.getEncodedComment(lastComment);
        }

        DictionaryData violationData = new DictionaryData();

        String  severityGuid = metricSeverities.getSeverityGuid();
        if (sevCount==0) { // used for annotation
          firstSevGuid = severityGuid;
        }
        int     severityCode = metricSeverities.getSeverityCode();
        String severityImage = MetricUtil.getSeverityIconDest(request, severityCode);

        String  userName     = metricSeverities.getUserName();

        if(userName == null) {
          userName = "";
        }

        // The message is localised from its NLS id and parameters before the length check, so the
        // cut applies to the localised text.
        message = TargetMetricUtil.getLocalizedSeverityMessage(request,
              targetType, message, messageNLSId, messageParams);

        // Messages over 90 characters are cut to their first 90, with "..." appended for 93
        // characters in all, and they get a link to the full alert details.
        boolean truncateMessage = false;
        if(message == null) {
          message = "";
        }
        else if(message.length() > 90) {
          truncateMessage = true;
          message = message.substring(0,90)+"...";
        }

        // The severity code is stored as text; the icon and its description are added only when an
        // icon destination exists for the code.
        violationData.put("severityCode", severityCode+"");
        if (severityImage!=null)
        {
          violationData.put("severity", severityImage);
          violationData.put("severityDesc",
                MetricUtil.getSeverityLabel(request, severityCode));
        }
        violationData.put("timeStampDate", timeStamp);
        violationData.put("timestamp", NLSUtil.getFormattedDate(bajaContext, timeStamp));
        violationData.put("userName", userName);
        violationData.put("message", message);
        violationData.put("lastComment", lastComment);

        int count = metricSeverities.getAnnotCount();
        // The alert details URL carries the current view and page name so that page can lead back
        // here. It is built only when there are annotations to show or the message was cut.
        if (count > 0 || truncateMessage)
        {
          // annotations exist or the message was truncated:
          // set the gif and URL for "Details" here;
          // set the URL for "message" here too.
          HashMap prop = new HashMap(8);
          prop.put("target", targetName);
          prop.put("type", targetType);
          prop.put("metric", metricName);
          prop.put("metricColumn",metricColumn);
          prop.put("pageType", pageType);
          prop.put("ctxType", contextType);
          if(keyValue != null && keyValue.trim().length() > 0)
            prop.put("keyValue", keyValue);
          prop.put("pageName", page.getName());
          prop.put("severityGuid", severityGuid);
          String dest = consoleServletPath + URLUtil.getUixURL(bajaContext, "monitoring/alertDetails", prop, null);

          if(m_log.isDebugEnabled()) {
            m_log.debug("prop for alertDetails page: "+prop);
            m_log.debug("dest for alertDetails page: "+dest);
          }

          // Annotated rows show the details icon and count towards detailsCount, which later turns
          // on the Details display.
          if (count > 0)
          {
            violationData.put("imageSource", contextPath+"images/eyeglasses.gif");
            violationData.put("image","");
            violationData.put("detailDest", dest);
            violationData.put("showIcon","true");
            detailsCount++;
          }
          if (truncateMessage) {
                violationData.put("messageDest", dest);
          }
        } //if (count > 0 || truncateMessage)

        sevCount++;
        list.addItem(violationData);
      }// while(metricSeverities.next())

      // The comment input is shown only when at least one alert row exists, and a comment is
      // attached to the first row's alert.
      if (firstSevGuid != null) { // false if severities is empty
        data.put("showCommentInput","true");
        data.put("severityGuid", firstSevGuid);
      }
      if (detailsCount > 0) {
        data.put("showDetails", "true");
      }

      // Request current severity from the database bean
      DetailBaseDB.CurrentAlertData currentSeverity = databean.getCurrentAlertData();

      // Rows with codes 10 and 15 never set the current severity. The action message and advisory
      // id are overwritten by every row, so they come from the last row read.
      while(currentSeverity != null && currentSeverity.next()) {
        int severityCode       = currentSeverity.getSeverityCode();
        actionMessage   = currentSeverity.getActionMessage();
        String actionNlsid = currentSeverity.getActionNLSid();
        String actionMessageParams = currentSeverity.getActionMessageParams();
        advisoryID      = currentSeverity.getAdvisoryID();

        if (severityCode != 10 &&
            severityCode != 15) {
          currentSevCode = severityCode;
          hasCurrentSeverity = true;

          actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(request,
              targetType, actionMessage, actionNlsid, actionMessageParams);
        }
      }

      // Outside the custom view, the timestamp is the last point's collection time when one was
      // read, otherwise the target's last data collection time, shown with the target's time zone
      // region.
      if (pageType != null && !pageType.equals("byCustom")) {

         Date lastDataCollectedDate = new Date(lastDataCollectedTimeLg);

	 Locale locale = NLSUtil.getClientLocale(request);
         if (lastUploadTime != null) {
           data.put("timestamp", MetricDetailUtil.getFormattedTimestampWithTZ(locale, lastUploadTime, timezoneRegion, 0));
         } else {
           data.put("timestamp", MetricDetailUtil.getFormattedTimestampWithTZ(locale, lastDataCollectedDate, timezoneRegion, 0));
         }

      }//if !customPage

      data.put("showtime","true");
      // The menu is built only on this successful path, so the error node gets no refOption.
      setRefreshChoices(page, data, metricType, request, context);

      } //try
      catch(Exception e)
      {
        if(m_log.isEnabledFor(Priority.ERROR))
          m_log.error(e.getMessage(), e);
        // Kept so the error branch below can show its message; the databean is closed either way.
        exception = e;
      }
      finally
      {
        databean.close();
      }

      // Error path: the data shows the error message, and node is set to errNode. The header is
      // rebuilt, falling back to the raw column and key names where labels are empty, because
      // labels may not have been read before the failure.
      if(exception != null)
      {
          if(m_log.isDebugEnabled()) {
            m_log.debug("Exception occurred for getMetricDetails : "+exception.toString());
          }
          String errMsg = MessageFormat.format(mntrRB.getString("ERR_GET_DATA"),
                            targetName, exception.getMessage());
 	    data.put("node", "errNode");

          data.put("errMsg", errMsg);

          data.put("metricType", "null");
          data.put("metricDetailError", errMsg);

        String header = metricColumnLabel.trim().length() == 0?metricColumn:metricColumnLabel;
        if(hasKey) {
          if (numKeys==1) {
            header = header + ": " + (keyColumnLabel.trim().length() == 0?keyColumn:keyColumnLabel)+" "+keyValue;
          }
          else if (numKeys>1) {
            // Instead of displaying a list or combination of indices, display
            //   a string (more NLS-friendly?),
            //   e.g., Physical Reads : Instance Index or
            //         Physical Reads: Filesystem Index
            String miString = mntrRB.getString("METRIC_INDEX");
            header = header + ": " + (keyColumnLabel.trim().length() == 0?keyColumn:keyColumnLabel) + " " + miString;
          }
        }
        data.put("text", header+periodText);
        // set the title to something short to be used in the title text of the page,
        // as full table title breaks the format of the page
        data.put("title", MntrUtil.getFormattedPageTitle(request, header+periodText));

      }
      else
      {
          // The no-data message is chosen by period and is used only if the checks below find no
          // data.
          data.put("node", "okNode");

          if(pageType.equals("by1hr")) {
            errorMessage = mntrRB.getString("NO_DATA_1_HOUR");
          }
          else if(pageType.equals("byDay")) {
            errorMessage = mntrRB.getString("NO_DATA_24_HOUR");
          }
          else if(pageType.equals("byWeek")) {
            errorMessage = mntrRB.getString("NO_DATA_7_DAYS");
          }
          else if(pageType.equals("byMonth")) {
            errorMessage = mntrRB.getString("NO_DATA_31_DAYS");
          }
          else if(pageType.equals("byCustom")) {
            errorMessage = mntrRB.getString("NO_DATA_CUSTOM_DAYS");
          }
          else {
            errorMessage = "Unknown page type";
          }

          // metricColumnType is non-empty here, since an empty type returned before this point.
          if (metricColumnType.equals("NUMBER")) {
            data.put("dataAvailable", "true");

            // With no statistics row, a present latest value stands in for the average, high and
            // low; with neither, the page shows the period's no-data message.
            if(infoCounter == 0) {
              if(hasLatestValue) {

                if(m_log.isDebugEnabled())
                  m_log.debug("\n\n\n\n\n\n>>>>> Latest value not NULL");

                data.put("average", metricLatestValue);
                data.put("hiWatermark", metricLatestValue);
                data.put("loWatermark", metricLatestValue);
              }
              else {
                if(m_log.isDebugEnabled())
                  m_log.debug("\n\n\n\n\n\n>>>>> Latest value NULL");

                data.put("dataAvailable", "false");
                data.put("metricDetailError", errorMessage);
              }
            }
            else if(!hasLatestValue  && !hasAverage && !hasLoWatermark && !hasHiWatermark && !hasWarning && !hasCritical) {
              // A statistics row was read but every value and threshold was missing, which also
              // counts as no data.
              data.put("dataAvailable", "false");
              data.put("metricDetailError", errorMessage);
            }
          }
          else if (metricColumnType.equals("STRING")) {

            if(infoCounter == 0) {

                //no data points
                data.put("dataAvailable", "false");
                data.put("metricDetailError", errorMessage);
            }
            else {

              data.put("dataAvailable", "true");

              // The string table has two columns, collection time and value, sortable by timestamp
              // and by text.
              ColumnInfo[] columnInfoArray = new ColumnInfo[2];


              columnInfoArray[0] = new ColumnInfo(mntrRB.getString("COLLECTION_TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
              columnInfoArray[1] = new ColumnInfo(mntrRB.getString("VALUE"), new NamedStringComparator("stringValue"), true);
              stringMetricList.setColumnInfo(columnInfoArray);

              String sortValue   = null;
              String sortState = null;

              // The sort state comes from the keys that doSort stored under this table's id.
              if(cacheData != null)
              {
                  sortValue = (String)cacheData.selectValue(context, STRING_METRIC_VALUE_HISTORY_TABLE+"value");

                  sortState = (String)cacheData.selectValue(context, STRING_METRIC_VALUE_HISTORY_TABLE+"state");
              }

              if(sortValue != null)
              {
                  // A sort value that is not a number falls back to column 0, the collection time.
                  int columnIndex = 0;
                  try{ columnIndex = Integer.parseInt(sortValue); }
                  catch(NumberFormatException e){ columnIndex = 0; }

                  if(sortState != null && sortState.trim().length()>0)
                  {
                      boolean ascending = false;
                      if(sortState.equals("ascending"))
                          ascending = true;
                      // The second argument is the negation of ascending, so the cached state
                      // "ascending" passes false and any other non-blank state passes true. With
                      // no cached sort, the table is sorted on column 0 with false, the same flag
                      // as the ascending case.
                      stringMetricList.sort(columnIndex, !ascending);
                  }
                  else
                      stringMetricList.sort(columnIndex);
              }
              else
                  stringMetricList.sort(0,false);
               data.put("stringMetricColumn", stringMetricList.getColumnData());
               data.put("stringMetricRow", stringMetricList);
            }
          }


          if(m_log.isDebugEnabled())
            m_log.debug("OBJECT CACHE: in getDetails(), list max = "+list.getMax()+
                            ", blocksize = "+list.getBlockSize()+", start = "+list.getStart());

          String sortValue   = null;
          String sortState = null;
          String startValue  = null;

          if(cacheData != null)
          {
            sortValue = (String)cacheData.selectValue(context, Alert_HISTORY_TABLE+"value");

            sortState = (String)cacheData.selectValue(context, Alert_HISTORY_TABLE+"state");

            startValue  = (String)cacheData.selectValue(context, Alert_HISTORY_TABLE+TABLE_NAV_VALUE);
          }

          int start=0;
          boolean showAll = false;
          // The navigation value comes from doGoto. "all" shows every row; otherwise it is a
          // 1-based start row, and a missing or non-numeric value parses to 0 and leaves the list
          // at its own start.
          if (startValue != null && startValue.equals("all")) {
            showAll = true;
          }
          else
          {
            try{ start = Integer.parseInt(startValue); }
            catch(NumberFormatException ex){ start = 0; }
          }

          // The list start is 0-based, so a cached value of 11 starts at row index 10.
          if (start > 0) {
            list.setStart(start-1);
            list.setPieceMeal(true);
          }
          else if (showAll) {
            list.setShowAll(true);
          }

          // Scroll control bounds: minimum 1, maximum the row count, and a value equal to the
          // 1-based start.
          data.put("blockSize", ""+list.getBlockSize());
          data.put("minValue", "1");
          data.put("maxValue", ""+list.getMax());
          data.put("value", ""+(list.getStart()+1));
          // pass the page name for which the scroll block increments/decrements are to be generated.

          data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)));

          // Six sortable columns. Index 1, the timestamp, is the default sort column.
          ColumnInfo[] columnInfoArray = new ColumnInfo[6];
          columnInfoArray[0] = new ColumnInfo(mntrRB.getString("SEVERITY"), new SeverityComparator(), true);
          columnInfoArray[1] = new ColumnInfo(mntrRB.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
          columnInfoArray[2] = new ColumnInfo(mntrRB.getString("MESSAGE"), new NamedStringComparator("message"), true);
          columnInfoArray[3] = new ColumnInfo(mntrRB.getString("LAST_COMMENT"), new NamedStringComparator("lastComment"), true);
          columnInfoArray[4] = new ColumnInfo(mntrRB.getString("DETAILS"), new NamedStringComparator("image"), true);
          columnInfoArray[5] = new ColumnInfo(mntrRB.getString("USERNAME"), new NamedStringComparator("userName"), true);
          list.setColumnInfo(columnInfoArray);

          if(sortValue != null)
          {
            // A non-numeric cached column falls back to the timestamp column. With no cached sort,
            // the list is sorted by timestamp with false, the same flag the ascending state
            // passes.
            int columnIndex = 1;  // timestamp column
            try{ columnIndex = Integer.parseInt(sortValue); }
            catch(NumberFormatException e){ columnIndex = 1; }  // timestamp column

            if(sortState != null && sortState.trim().length()>0)
            {
              boolean ascending = false;
              if(sortState.equals("ascending"))
                ascending = true;
              list.sort(columnIndex, !ascending);
            }
            else
              list.sort(columnIndex);
          }
          else
             list.sort(1,false); // sort by timestamp by default


          data.put("column", list.getColumnData());
          data.put("row", list);

          // The cache object is registered even when no event has stored any state yet, with a
          // ten-minute lifetime, so the sort and goto handlers find it.
          if(cacheData == null)
          {
              cacheData = new DictionaryData();
              cacheMgr.setCachedObject(session, cacheName, cacheData, 10*60*1000); //10 mins
          }

          if(m_log.isDebugEnabled())
            m_log.debug("End database access for violation data ...\n");

          // Properties shared by the related-links lookup and, below, by the advisory URL lookup,
          // which adds advisoryID to the same map.
          HashMap prop = new HashMap(8+map.size());
          ContextUtil.setContext(prop, map);
          prop.put("target", targetName);
          prop.put("type", targetType);
          prop.put("metric", metricName);
          prop.put("metricColumn", metricColumn);
          prop.put("timePeriod", pageType);
          prop.put("pageType", pageType);
          prop.put("ctxType", contextType);
          if(keyValue != null && keyValue.trim().length() > 0)
            prop.put("keyValue", keyValue);

      // Get related links from an augmentation, if any
          Link[] links = IntegrationManager.getRelatedLinks (servletContext, request, "METRIC_DETAILS", prop);
          // Links from integrations come first. The compare and acknowledge links are appended,
          // and the whole array is then sorted by IntegrationManager before display.
          ArrayList linksArrayList = new ArrayList();

          if(links != null) {
            linksArrayList.addAll(Arrays.asList(links));
          }

      // add the compare targets / keys links here as this is the data method for these links
          if(metricColumnType.equals("NUMBER"))
          {
            // Compare links are added only for numeric columns, using the URLs built earlier on
            // the numeric path; the compare targets text comes from the bundle key
            // COMPARE_TARGETS.
            Link link = new Link();
            link.setLocale(NLSUtil.getClientLocale(request));
            link.setName("Compare Targets");
            link.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
            link.setProperty("textKey", "COMPARE_TARGETS");

    	      // For all NUMERIC metrics -- add the destination after filling out
     	     // the parameters
            link.setDestination(fullCompareUrl);
            linksArrayList.add(link);

            if(hasKey)
            {

              link = new Link();

              // Set the key label if any
    	        String temp = keyColumnLabel.trim().length() == 0?keyColumn:keyColumnLabel;

              if(m_log.isDebugEnabled())
                m_log.debug("RELATED LINKS keyLabel = "+temp);

              // The key label, or the raw key column name when the label is blank, is put into the
              // COMPARE_OBJECTS message.
              keyLabel = MessageFormat.format(mntrRB.getString("COMPARE_OBJECTS"), temp );

              if(m_log.isDebugEnabled())
                m_log.debug("RELATED LINKS compareObjectsLabel = "+keyLabel);

              link.setName("Compare Objects");
              link.setText(keyLabel);
              link.setDestination(fullCompareKeysUrl);
              linksArrayList.add(link);
            }
          }

          if(m_log.isDebugEnabled()) m_log.debug("RELATED LINKS Acnkowledge if hasPriv="+hasPriv+"  hasCurrentSeverity="+hasCurrentSeverity);

      // Acknowledge current alert, if any


          if(hasPriv==1 && hasCurrentSeverity)
          {
            // The acknowledge link needs both the privilege flag 1 and a current alert. It returns
            // to this page and refers to the first alert row's guid.
            Link link = new Link();
            link.setLocale(NLSUtil.getClientLocale(request));
            link.setName("Acknowledge");
            link.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
            link.setProperty("textKey", "ACKNOWLEDGE");

          String returnUrl = URLUtil.getUixURL(bajaContext, page);

          HashMap pageProps = new HashMap();
          pageProps.put("returnUrl", returnUrl);
          pageProps.put("target", targetName);
          pageProps.put("type", targetType);
          pageProps.put("severityGuid", firstSevGuid);

          // Code 20 passes "warning" and code 25 passes "critical" as ctxType; any other current
          // code passes null.
          String severityStr = null;
          if(currentSevCode == 20)
            severityStr = "warning";
          else if(currentSevCode == 25)
            severityStr = "critical";

          pageProps.put("ctxType", severityStr);

          String acknowledgeUrl =  URLUtil.getURL(EMServletUtil.getConsoleServletPath(servletContext)+"/"+"monitoring/alertAcknowledgeConfirm", pageProps);

          link.setDestination(acknowledgeUrl);
          linksArrayList.add(link);
          }

      // Create and send the links to the data object
          int size = linksArrayList.size();
          // Links are laid out three per row, under text0 to text2 and destination0 to
          // destination2: five links give two rows, the second holding only text0 and text1. A row
          // is added to the list when it is created and is then filled by the next iterations.
          if(size > 0)
          {
              Link[] relatedLinks = new Link[size];
              linksArrayList.toArray(relatedLinks);
              IntegrationManager.sortRelatedLinks(servletContext, request, relatedLinks);

              GenDataObjectList linksList = new GenDataObjectList(false);
              DictionaryData oneRow = null;

              for(int i=0; i<size; i++)
              {
                int j = i%3;
                if(j == 0)
                  oneRow = new DictionaryData();
                  oneRow.put("text"+j, relatedLinks[i].getText());
                  String destination = relatedLinks[i].getDestination();
                  if(destination != null)
                  oneRow.put("destination"+j, destination);

                  if(j == 0)
                  linksList.addItem(oneRow);
              }
              data.put("relatedLinks", linksList);

              data.put("showRelatedLinks", "true");
          }
          else
          {
              data.put("showRelatedLinks", "false");
          }

          if(hasCurrentSeverity)
          {
    	      // Data for stateless alerts
              if(stateful == 0 && hasPriv==1)
              {
                  // stateful comes from the requested column's metric row and stays 1 when no row
                  // set it; clearing also needs the privilege flag 1.
                  data.put("showClearAlert", "true");
              }

              boolean hasActionMessage = false;

              if(actionMessage != null && actionMessage.trim().length() > 0)
              {
                hasActionMessage = true;
                data.put("showActionMessage", "true");
                data.put("actionMessage", actionMessage);
              }

              boolean hasAdvisory = false;


              // An advisory link appears only when the integration returns a page URL for the id.
              // Its label is ADDITIONAL_ADVICE when an action message is shown, otherwise ADVICE.
              if(advisoryID != null)
              {
                prop.put("advisoryID", advisoryID);
                String dest = IntegrationManager.getPageURL(servletContext, request, "ADVISORY", prop);
                if(dest != null)
                {
                  hasAdvisory = true;

                  data.put("showAdvisory", "true");
                  data.put("advisory", dest);
                  if(hasActionMessage)
                    data.put("advisoryLabel", mntrRB.getString("ADDITIONAL_ADVICE"));
                  else
                    data.put("advisoryLabel", mntrRB.getString("ADVICE"));
                }
              }//advisoryID != null

              // The recommendation area, with the current severity icon and label, shows when
              // there is an action message or an advisory.
              if(hasActionMessage || hasAdvisory)
              {
                data.put("showRecommendation", "true");
                data.put("currentSeverity", MetricUtil.getSeverityIconDest(request, currentSevCode));
                data.put("severityLabel", MetricUtil.getSeverityLabel(request, currentSevCode));
              }
          }//hasCurrentSeverity
      }//else of exception != null

    return data;
  }

  /**
   * Handler for clear severity button in case of alert; in case of no alert code the button will not be displayed
   */
  public static EventResult clearSevrity(BajaContext context,Page page,PageEvent event){

    // Clears the current alert for the page's target, metric, column and key through
    // emd_mntr.clear_metric_severity, with a null sixth argument and the localised manual-clear
    // text as the message. A failure is logged and rolled back, and the page reloads either way,
    // so no error reaches the user.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class,null);
    HttpServletRequest request = context.getServletRequest();

    String targetName  = page.getProperty("target");
    String targetType  = page.getProperty("type");
    String metricName  = page.getProperty("metric");
    String metricColumn= page.getProperty("metricColumn");
    String keyValue    = page.getProperty("keyValue");

    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String message = mntrRB.getString("ALERT_MANUALLY_CLEARED");

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
    OracleConnection     conn = null;
    OracleCallableStatement stmt = null;

    try
    {
        conn = (OracleConnection)(connSrv.getConnection(request));
        String query = "begin emd_mntr.clear_metric_severity(?,?,?,?,?,?,?); end;";
        stmt = (OracleCallableStatement)conn.prepareCall(query);

        stmt.clearParameters();
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        stmt.setString(3,metricName);
        stmt.setString(4,metricColumn);
        stmt.setString(5,keyValue);
        stmt.setString(6,null);
        stmt.setString(7,message);

        stmt.execute();
        // Committed explicitly on success. On failure a rollback is tried, and any error from the
        // rollback itself is ignored.
        conn.commit();
    }
    catch (Exception e)
    {
      if(m_log.isEnabledFor(Priority.ERROR))
        m_log.error(e.getMessage(), e);
      try{
        if (conn != null) conn.rollback();
      }
      catch(SQLException rollE) {
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }

    // doLoad does not read the event, so passing null is accepted.
    return doLoad(context, page, null);
  }//clearSevrity

  /**
   * Saves the entered comment as an annotation of the given severity and
   * redirects back to the page; empty or too long comments are reported as errors.
   */
  public static EventResult updateComment(BajaContext context,Page page,PageEvent event) {

    // Validates the comment and saves it. On success it drops the alert details cache entry for
    // that alert and records a success flag before redirecting to the same page. Validation and
    // save errors are set as request attributes, and the page is reloaded in the same request,
    // where getAddCommentData reads them.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class,null);
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    if(m_log.isDebugEnabled()) {
      m_log.debug("inside MetricDetailDataObject:updateComments");
    }

    String comment = event.getParameter("commentInput");
    String severityGuid = event.getParameter("severityGuid");

    // A null or all-blank comment is rejected before any database call.
    if(comment == null || comment.trim().length() == 0) {
      request.setAttribute("showEmptyCommentError", Boolean.TRUE);
      return doLoad(context, page, event);
    }

    // The 4000-character limit is checked on the trimmed text, before encoding; exactly 4000
    // characters is accepted.
    if(comment.trim().length() > 4000) {
      request.setAttribute("showLongCommentError", Boolean.TRUE);
      return doLoad(context, page, event);
    }

    // Encoding happens after the length checks, and the encoded text is what gets stored.
    comment = MetricDetailUtil.getEncodedComment(comment);

    boolean successful = saveComment(servletContext, request, severityGuid, comment);
    if (successful) {

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,"oracle.sysman.emSDK.svc.cache.CacheManager");

      // Drops the cache entry named after the alert details page plus this guid, so nothing cached
      // under that name outlives the new comment.
      String cacheName = "monitoring/alertDetails" +severityGuid;
      cacheMgr.resetCachedObject(session, cacheName);

      // Save to cache that insert comment is successful, so that the
      // redirected page can show the success message.
      cacheName = getCacheName(page, page.getName()) + "showSaveCommentSuccessful";
      HashMap prop = new HashMap();
      prop.put("showSaveCommentSuccessful","true");
      cacheMgr.setCachedObject(session, cacheName, prop);
    }
    else {
      return doLoad(context, page, event);
    }

    String targetName   = page.getProperty("target");
    String targetType   = page.getProperty("type");
    String metricName   = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue     = page.getProperty("keyValue");
    String pageType     = page.getProperty("pageType");
    String contextType  = page.getProperty("ctxType");

    // The redirect rebuilds the page URL from target, type, metric, column, key value, view and
    // context type, so the browser issues a fresh request for the page, which then reads the
    // cached success flag.
    String newPageName = BajaUtil.getServletContextPath(context, page.getName());
    Map map = ContextUtil.getContext(page);
    ArrayMap params = new ArrayMap(15+map.size());
    Hashtable       eventParams = new Hashtable(6);
    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("keyValue", keyValue);
    params.put("pageType", pageType);
    params.put("ctxType", contextType);
    if(keyValue != null && keyValue.trim().length() > 0)
      params.put("keyValue", keyValue);
      params.put("pageType", pageType);

    String    newUrl   = PageUtil.getDestination(newPageName, params, eventParams);

    return new EventResult(RedirectUtils.getRedirectPage(newUrl));
  }

  public static boolean saveComment(ServletContext servletContext, HttpServletRequest request, String severityGuid, String comment) {

    // Adds the comment as an annotation to the alert whose guid is given as a hex string, through
    // emd_schema.add_severity_annotation_ttzr, with the user from mgmt_user.get_current_em_user
    // upper-cased in SQL. Returns true after the commit. On any failure it logs, sets the
    // showSaveCommentError request attribute, tries a rollback and returns false.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
    OracleConnection     conn = null;
    OracleCallableStatement stmt = null;
    boolean successful = true;

    try
    {
      conn = (OracleConnection)(connSrv.getConnection(request));
      String query = "begin emd_schema.add_severity_annotation_ttzr(HEXTORAW(?),?,UPPER(mgmt_user.get_current_em_user() ),NULL); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      stmt.setString(1,severityGuid);
      stmt.setString(2,comment);

      stmt.execute();
      conn.commit();
    }
    catch (Exception e)
    {
      if(m_log.isEnabledFor(Priority.ERROR)) {
        m_log.error(e.getMessage(), e);

        m_log.error("Error saving data into the repository: " + e.getMessage());
      }
      request.setAttribute("showSaveCommentError", Boolean.TRUE);
      successful = false;
      try {
        if (conn != null) conn.rollback();
      }
      catch(SQLException rollE) {
        successful = false;
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }
    return successful;
  }

  public static DataObject getAddCommentData(RenderingContext context, String namespaceURI, String name){

    // Supplies the add-comment area's error and success state. Errors come from request attributes
    // set by updateComment or saveComment in the same request; success comes either from a request
    // attribute or from the flag that updateComment cached before its redirect.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class,null);
    HttpServletRequest request  = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page            page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();

    Boolean emptyCommentErr = (Boolean)request.getAttribute("showEmptyCommentError");
    Boolean longCommentErr = (Boolean)request.getAttribute("showLongCommentError");
    Boolean saveCommentErr = (Boolean)request.getAttribute("showSaveCommentError");
    Boolean saveCommentSuc = (Boolean)request.getAttribute("showSaveCommentSuccessful");



    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = getCacheName(page, page.getName()) + "showSaveCommentSuccessful";
    HashMap prop = (HashMap)cacheMgr.getCachedObject(session, cacheName);

    // Any of the three error flags makes getAddCommentErrorData fill the error entries, where each
    // flag is looked up again by its attribute name.
    if ( emptyCommentErr != null && emptyCommentErr.booleanValue()
         || longCommentErr != null && longCommentErr.booleanValue()
         || saveCommentErr != null && saveCommentErr.booleanValue()) {

      getAddCommentErrorData(request,data);
    }

    if (saveCommentSuc != null && saveCommentSuc.booleanValue()) {
      data.put("showSaveCommentSuccessful","true");
    }
    else if (prop != null) {
      // The cached success flag is removed once it has been read, so the message shows only on the
      // first render after the redirect.
      data.put("showSaveCommentSuccessful","true");
      cacheMgr.resetCachedObject(session, cacheName);
    }
    return data;
  }

  private static void getAddCommentErrorData(HttpServletRequest request, DictionaryData data) {
    // The three ErrorData entries line up by index with the three attribute names: empty comment,
    // comment too long and save failure. ErrorUtil.getErrorData writes the result under errorData
    // and errorOccurred.
    ResourceBundle mntrRB=NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String[] errorPropertyKeyArray = {"showEmptyCommentError","showLongCommentError","showSaveCommentError"};
    ErrorData[] errorDataObj = new ErrorData[3];
    errorDataObj[0] = new ErrorData(false, mntrRB.getString("ENTER_NEW_COMMENT"), mntrRB.getString("COMMENT_IS_EMPTY"), "addCommentAnchor","addcomment", "addCommentInlineMsg", mntrRB.getString("ENTER_NONEMPTY_COMMENT"), "addCommentMsgType");
    errorDataObj[1] = new ErrorData(false, mntrRB.getString("ENTER_NEW_COMMENT"), mntrRB.getString("COMMENT_TOO_LONG"), "addCommentAnchor","addcomment", "addCommentInlineMsg", mntrRB.getString("ENTER_VALID_COMMENT"), "addCommentMsgType");
    errorDataObj[2] = new ErrorData(false, mntrRB.getString("ENTER_NEW_COMMENT"), mntrRB.getString("SAVE_COMMENT_ERROR"), "addCommentAnchor","addcomment", "addCommentInlineMsg", mntrRB.getString("TRY_AGAIN"), "addCommentMsgType");
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, "errorData", "errorOccurred");
  }

  static String getCacheName(Page page, String usePageName) {
    // Reads the five identifying properties from the page; a null usePageName gives the default
    // prefix.
    String targetName   = page.getProperty("target");
    String targetType   = page.getProperty("type");
    String metricName   = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue     = page.getProperty("keyValue");

    return getCacheName(usePageName, targetName, targetType, metricName, metricColumn, keyValue);
  }

  static String getCacheName(String usePageName, String targetName, String targetType,
                                String metricName, String metricColumn, String keyValue) {
    // Builds the session cache key from a page name and the metric's identity. With no page name,
    // target db1, type t, metric m, column c and a blank key, the key is
    // "monitoring/metricDetail$target=db1$type=t$metric=m$metricColumn=c"; a non-blank key adds
    // "$keyValue=" and the key. Null parts appear as the text "null".
    StringBuffer cacheName = new StringBuffer();
    if (usePageName !=null && usePageName.length()>0) {
      cacheName.append(usePageName);
    }
    else {
      cacheName.append("monitoring/metricDetail");//default
    }
    cacheName.append("$target="+targetName);
    cacheName.append("$type="+targetType);
    cacheName.append("$metric="+metricName);
    cacheName.append("$metricColumn="+metricColumn);
    if(keyValue != null && keyValue.trim().length() > 0) {
      cacheName.append("$keyValue="+keyValue);
    }

    return cacheName.toString();
  }

  static String trimSelection(String selection, String sep, int count) {

    // Keeps the first count tokens of selection and joins them with sep: "a;b;c;d" with ";" and 2
    // gives "a;b". A null selection or a count of zero or less is returned unchanged, and an empty
    // sep means ";". Empty tokens are skipped, so "a;;b" gives "a;b". Each character of sep acts
    // as a delimiter, but the whole sep is used to join.
    if (selection==null || count<=0) {return selection;}

    if (sep==null || sep.length()==0) {sep=";"; /* default */}
    StringTokenizer st = new StringTokenizer(selection,sep);
    StringBuffer newSel = new StringBuffer();
    int i=0;
    while(i<count && st.hasMoreTokens()) {
      String token = st.nextToken();
      if (i>0) {
        newSel.append(sep);
      }
      newSel.append(token);
      i++;
    }
    return newSel.toString();
  }

    /**
     * Stores the table navigation value of the goto event and reloads the page.
     */

    public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    {

      // Stores the requested start row, or "all", under the table id plus TABLE_NAV_VALUE in the
      // default-named cache that getDetailData reads for paging. Unlike doSort it returns the page
      // without calling doLoad, so the properties are not checked again.
      HttpServletRequest request = context.getServletRequest();
      HttpSession session = request.getSession();

      String eventSource = event.getParameter("source");
      String startValue = event.getParameter("value");

      // The RCA details handler receives the same goto event first.
      RCADetailsDataObject.handleRcaMetricsGotoEvent(context, page, event);

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
      String cacheName = getCacheName(page, null);
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      if(cacheData == null)
      {
            cacheData = new DictionaryData();
            cacheMgr.setCachedObject(session, cacheName, cacheData, 10*60*1000); //10 mins
      }
      cacheData.put(eventSource + TABLE_NAV_VALUE, startValue);

      return new EventResult(page);
    }


  private static void createTimeSeriesChart(ServletContext servletContext, HttpServletRequest request,
    DictionaryData data, Map prop) throws Exception
  {

    // Fills the chart part of data from a DetailTSBaseDB databean: the row data source, labels,
    // granularity, axis range, thresholds and titles. Inputs come from prop as built by
    // getDetailData, and compared targets and keys come from the default-named cache. A populate
    // failure closes the databean and is rethrown to the caller.
    m_log.debug("createTimeSeriesChart started....");

    Timestamp startTimestamp = null;
    Timestamp endTimestamp = null;
    boolean showAvgOnly     = false;

    HttpSession session = request.getSession();

    ResourceBundle  mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String targetName = (String)prop.get("target");
	String targetType = (String)prop.get("type");
	String metricName = (String)prop.get("metric");
    String metricColumn  = (String)prop.get("metricColumn");
	String keyValue   = (String)prop.get("keyValue");
	String pageType   = (String)prop.get("pageType");
	String warning    = (String)prop.get("warning");
	String critical   = (String)prop.get("critical");
	String compareTargets      = (String)prop.get("compareTargets");
	String compareKeys         = (String)prop.get("compareKeys");
	String metricLatestValue = (String)prop.get("metricLatestValue");
	String collectionTime = (String)prop.get("collectionTime");
    String  keyValueStr = (String)prop.get("keyValueStr");
	String width    = (String)prop.get("width");
	String height   = (String)prop.get("height");

    int mode = DatabeanBase.getMode(servletContext);

    boolean hasKey = false;
    boolean hasCompareKeys = false;

	// The default-named cache is the same one getDetailData reads; the compare lists are looked up
	// in it under "compareTargets" and "compareKeys".
	String cacheName = getCacheName(null, targetName, targetType, metricName, metricColumn, keyValue);

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext,"oracle.sysman.emSDK.svc.cache.CacheManager");
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    Vector targetsList  = new Vector();
    Vector keyValuesList= new Vector();

	// The page's target is always first, so numTargets counts it: one compared target gives 2.
	targetsList.addElement(targetName);

	// The compare list is read only when the flag is "true" and a cache object exists; otherwise
	// only the page target is charted.
	if(compareTargets != null && compareTargets.equals("true") && cacheData != null)
	{
	  String tgts = (String)cacheData.selectValue(null, "compareTargets");

	  if(tgts != null)
      {
	    // Both ";" and "," separate entries, so "db2;db3,db4" adds three targets; blank entries
	    // are skipped.
	    StringTokenizer tokenizer = new StringTokenizer(tgts, ";,");

	    while(tokenizer != null && tokenizer.hasMoreTokens())
	    {
	      String target = tokenizer.nextToken();
	      if(target != null && target.trim().length() > 0)
	        targetsList.addElement(target);
	    }
	  }
	}

  // The page key comes first, so keyValuesList.elementAt(0) is the key used for the
  // newest-timestamp check in populateChartDataVector.
  if(keyValue != null && keyValue.trim().length() > 0)
     keyValuesList.addElement(keyValue);

	if (compareKeys != null && compareKeys.equals("true") && cacheData != null)
	{
	  String keys = (String)cacheData.selectValue(null, "compareKeys");

	  if(keys != null)
	  {
	      StringTokenizer tokenizer = new StringTokenizer(keys, ";,");

	      while(tokenizer != null && tokenizer.hasMoreTokens())
	      {
	        String key = tokenizer.nextToken();
	        if(key != null && key.trim().length() > 0)
	          keyValuesList.addElement(key);
	  }
	  }
	}

	int numTargets = targetsList.size();
	int numKeyValues = keyValuesList.size();

	// One key means the metric is keyed; two or more mean keys are being compared.
	if(numKeyValues > 0)
	  hasKey = true;

	if(numKeyValues > 1)
	  hasCompareKeys = true;

	String[] targets    = null;
	String[] keyValues  = null;

	// Target and key arrays are passed only when there is more than one entry. Otherwise they stay
	// null and the databean works from the single target and key.
	if(numTargets > 1)
	{
	  targets = new String[numTargets];

	  for(int i=0; i<numTargets; i++)
		targets[i] = (String)targetsList.elementAt(i);
	}

	if(numKeyValues > 1)
	{
	  keyValues = new String[numKeyValues];

	  for(int i=0; i<numKeyValues; i++)
		keyValues[i] = (String)keyValuesList.elementAt(i);
	}

	//can append latest value to the current hour data point
        boolean canAddLatestValue = false;
	Timestamp timestamp = null;

	// The latest value can be added as an extra point only in the hour, week and month views, with
	// one target and no compared keys. collectionTime must be in Timestamp.toString() form for
	// Timestamp.valueOf.
	if(metricLatestValue != null && metricLatestValue.trim().length() > 0 &&
	   collectionTime != null && collectionTime.trim().length() > 0 &&
	   !pageType.equals("byDay") && !pageType.equals("byCustom")) {

	   if(numTargets <= 1 && !hasCompareKeys) {
	     canAddLatestValue = true;
             timestamp = Timestamp.valueOf(collectionTime);
	     if(m_log.isDebugEnabled()) {
               m_log.debug(">>>>>>> CAN ADD LATEST VALUE");
	     }
	   } else {
	     canAddLatestValue = false;
	   }
	}

	Vector dataVector = new Vector();
        Object[] array = null;
        long raw_window_ms = 0;
        long period = 0;
	long startTimestampLong = 0;
        long endTimestampLong = 0;
        String startDateStr = null;
        String endDateStr = null;
        // For a custom period, showAvgOnly is set when the range starts within the raw retention
        // window: with 7 days of retention and a start 3 days ago, 259,200,000 ms is within
        // 604,800,000 ms, so only average points are charted.
        if (pageType != null && pageType.equals("byCustom")) {
	  startTimestampLong = Long.parseLong((String)session.getAttribute("startTimestampLong"));
     endTimestampLong = Long.parseLong((String)session.getAttribute("endTimestampLong"));
        String timezoneRegion = (String)prop.get("targetTimezoneRegion");
     TimeZone zone = getTimeZone(timezoneRegion);
	  Date startDate = new Date(startTimestampLong);
     Date endDate = new Date(endTimestampLong);
     Locale locale = NLSUtil.getClientLocale(request);
     startDateStr = getFormattedDate(request, startDate, DATE_FORMAT, zone);
     endDateStr = getFormattedDate(request, endDate, DATE_FORMAT, zone);
       java.util.Date sysdate = new java.util.Date();
       long sysdateTimestampLong = sysdate.getTime();
       int raw_window_days = MntrUtil.getRawRetentionWindow(request, servletContext);
       period = sysdateTimestampLong-startTimestampLong;
       raw_window_ms = ((long)raw_window_days)*MetricDetailDataObject.ONE_DAY;
       if (period<=raw_window_ms) { showAvgOnly = true; }
    }

    DetailTSBaseDB     databean = (DetailTSBaseDB)DetailTSBaseDB.construct(servletContext, request,
	                      targetName, targetType, metricName, metricColumn, MntrUtil.pageTypeToTimePeriod(pageType), mode);
	if(databean == null)
		return;

	databean.init(servletContext, request, targetName, targetType, metricName, metricColumn,
	              keyValue,	MntrUtil.pageTypeToTimePeriod(pageType),
                      targets, keyValues, mode, startDateStr, endDateStr);

    // A failed populate closes the databean before the exception is rethrown. On success the
    // databean is closed once the rows have been read.
    try
	{
	  databean.populate();
    }
	catch(Exception e)
	{
      databean.close();
	  throw e;
	}
    Timestamp maxTimestamp = null;

    DetailTSBaseDB.PointData   pd = databean.getPointData();

    // Returns the newest timestamp seen for the page's own target and key, or null when there is
    // none.
    maxTimestamp = populateChartDataVector(dataVector, pd, targetName, hasKey, keyValuesList,
                pageType, numTargets, hasCompareKeys, showAvgOnly);

    databean.close();

    /* workaround for showing Min-Max-Avg Chart - just add one more point */
	  if (canAddLatestValue) {  //add a point for a latest current value
             // The extra point is added when nothing was charted for the page's target and key, or
             // when the latest value is more than an hour (3,600,000 ms) newer. It is a
             // five-column row with the latest value as average, minimum and maximum.
             if (maxTimestamp==null || timestamp.getTime()-maxTimestamp.getTime()>(60*60*1000)) { //more than an hour
	       if(m_log.isDebugEnabled()) {
	         m_log.debug(">>>>>>> Add one more point for min-max-avg chart");
	       }
	       array = new Object[5];
	       array[0] = targetName;

	       array[1] = timestamp;
	       array[2] = metricLatestValue;

	       array[3] = metricLatestValue;
	       array[4] = metricLatestValue;

	       dataVector.addElement(array);
	     }
	   }

    if(m_log.isDebugEnabled())
	{
	  m_log.debug("TIMESTAMP :"+collectionTime);
	  m_log.debug("LATEST VALUE :"+metricLatestValue);
      m_log.debug("number of results:"+dataVector.size());
	}
        // The size includes any extra point and decides the legend and whether series symbols are
        // shown.
        int dataVectorSize = dataVector.size();
	//connect queryString to timeseries chart
	try
	{
      // A failure building the data source is logged and the chart is left without one; the labels
      // below are still set.
      SimpleChartDataSource dataSource = new SimpleChartDataSource(dataVector);
      data.put("chartDataSource", dataSource);
	}
	catch(Exception e)
	{
	  m_log.error(e.getMessage(), e);
	}

	//legend label

	if(!pageType.equals("byDay") && numTargets <= 1 && !hasCompareKeys && !showAvgOnly)
	{
      // The min-max-average chart uses the same condition as the five-column rows in
      // populateChartDataVector. With one row or none, mmaRendered is not set and the single label
      // names the min-max-average line.
      if(m_log.isDebugEnabled())
	    m_log.debug("Chart type is TIME SERIES MIN MAX");

      if (dataVectorSize>1) {
        data.put("mmaRendered", "true");
        data.put("avgColumnLabel", mntrRB.getString("AVG_LINE"));
        data.put("mmaColumnLabel", mntrRB.getString("MIN_MAX_AVG_LINE"));
      }
      else {
        data.put("avgColumnLabel", mntrRB.getString("MIN_MAX_AVG_LINE"));
      }
	}
	else
	{
      if(m_log.isDebugEnabled())
	    m_log.debug("Chart type is TIME SERIES AVG");

      // The average line is labelled only outside the day and average-only views; in those views
      // the label is empty.
      if(!pageType.equals("byDay") && !showAvgOnly) {
	  data.put("avgColumnLabel", mntrRB.getString("AVG_LINE"));
      } else {
	  data.put("avgColumnLabel", "");
      }
	}

    //time granularity label
    if(!pageType.equals("byDay") && !showAvgOnly) {
      // Hourly granularity goes with the aggregated rows of the non-day views; every other view
      // gets SECOND.
      data.put("timeGranularity", "HOUR"); // intentional
      }
    else {
         data.put("timeGranularity", "SECOND");   // to mean: granularity not available (for custom page)
       }

    //image size
    data.put("width", width);
    data.put("height", height);

    // Metadata is fetched again here only for the unit id; the two percent unit ids fix the axis
    // from 0 to 100.
    MetricColumnMetadata mcmd = MetricDetailUtil.getMetricColumnMetadata(servletContext, request, targetName,
                targetType, metricName, metricColumn);
    String unitNLSId = null;
    if (mcmd != null) {
      unitNLSId = mcmd.getUnitNLSId();
    }

    // put graph max = 100, min = 0 if metric in percentage scale
    if (unitNLSId != null && (unitNLSId.equals("em__sys__standard_percent") ||
        unitNLSId.equals("em__sys__generic_percent"))) {
        data.put("axisMax", "100");
        data.put("axisMin", "0");
    }

	// Threshold lines are drawn only when nothing is being compared, and only for values
	// Double.valueOf can parse, so a threshold such as "???" is skipped.
	if((compareTargets == null || !compareTargets.equals("true")) &&
       (compareKeys == null || !compareKeys.equals("true")))
	{
	    if(warning != null && warning.trim().length() > 0) {
	      try {
              Double.valueOf(warning).doubleValue(); // only if warning threshold is numerical
              data.put("warningThreshold", warning);
              } catch (NumberFormatException e) {
                //ignore it
              }
	    }


	   if(critical != null && critical.trim().length() > 0) {
	        try {
                    Double.valueOf(critical).doubleValue(); // only if critical threshold is numerical
                    data.put("criticalThreshold", critical);
                    } catch (NumberFormatException e) {
                      //ignore it
                    }
      }
	}

	// If only one point is displayed show symbols.
	if(dataVectorSize == 1) {
      data.put("seriesSymbolsAutomatic", "true");
	}

	String chartTitleStr = null;
	String chartDescStr = null;

	// Compared targets put every target into the title, e.g. the COMPARE_TARGETS text followed by
	// "[db1, db2]" from Vector.toString. Compared keys put the key list into COMPARE_OBJECTS for
	// the title but a blank into the description. Otherwise TIMESERIES is used for both.
	if(compareTargets != null && compareTargets.equals("true") && cacheData != null)
	{
	  chartTitleStr = mntrRB.getString("COMPARE_TARGETS") + " " + targetsList.toString();
	  chartDescStr  =   chartTitleStr;
	}
	else if(compareKeys != null && compareKeys.equals("true") && cacheData != null)
	{
	  chartTitleStr = MessageFormat.format(mntrRB.getString("COMPARE_OBJECTS"), " "+keyValuesList.toString() );
	  chartDescStr = MessageFormat.format(mntrRB.getString("COMPARE_OBJECTS"), " ");
	}
	else
	{
	  chartTitleStr = mntrRB.getString("TIMESERIES");
	  chartDescStr  =   chartTitleStr;
	}

    data.put("chartTitle", chartTitleStr);

    data.put("chartDesc", chartDescStr);
  }

  /**
   * Calls populateChartDataVector without the showAvgOnly flag.
   */
  public static Timestamp populateChartDataVector(Vector dataVector,
          DetailTSBaseDB.PointData       pd, String targetName, boolean hasKey,
          Vector keyValuesList, String pageType, int numTargets, boolean hasCompareKeys) {
    // Same as the full form, with showAvgOnly false and useMultiKeyValues 0.
    return populateChartDataVector(dataVector,pd,targetName,hasKey,keyValuesList,pageType,numTargets,hasCompareKeys,false);
  }

  /**
   * Passes 0 for useMultiKeyValues, so multi-key series are named by target only.
   */
  public static Timestamp populateChartDataVector(Vector dataVector,
          DetailTSBaseDB.PointData pd, String targetName, boolean hasKey,
          Vector keyValuesList, String pageType, int numTargets, boolean hasCompareKeys, boolean showAvgOnly) {
    return populateChartDataVector(dataVector,pd,targetName,hasKey,keyValuesList,pageType,numTargets,hasCompareKeys,showAvgOnly,0);
  }

  /**
   * When useMultiKeyValues is 1 and the metric has more than one key, the series
   * name is the key value followed by the target name in parentheses.
   */
  public static Timestamp populateChartDataVector(Vector dataVector,
          DetailTSBaseDB.PointData pd, String targetName, boolean hasKey,
          Vector keyValuesList, String pageType, int numTargets, boolean hasCompareKeys,
          boolean showAvgOnly, int useMultiKeyValues) {

    // Reads every row of pd, which must not be null, and appends one Object[] per row to
    // dataVector. Outside the day and average-only views, with one target and no compared keys,
    // rows are [series, timestamp, average, minimum, maximum]; otherwise they are [series,
    // timestamp, value].
    int numKeys = 0;
    Object[] array = null;
    Timestamp maxTimestamp = null;
    while(pd.next()) {
      String tgtName = pd.getTargetName();
      String keyVal = pd.getKey();
      Timestamp ts = pd.getTimestamp();
      String value = pd.getValue();

      // In this branch the series name is the page's targetName, not the row's target. When
      // useMultiKeyValues is 1 and the row has a key, the key comes first: key k on db1 gives
      // "k(db1)".
      if (!pageType.equals("byDay") && numTargets<=1 && !hasCompareKeys && !showAvgOnly) {
        array = new Object[5];
        numKeys = pd.getNumKeys();
        if (numKeys>1 && !hasCompareKeys) { // metric index
        	  if (useMultiKeyValues==1 && keyVal!=null && keyVal.trim().length()>0) {
                                    array[0] = keyVal+"("+targetName+")";
        		        }
                                else {
                                  array[0] = targetName;
                                }
           }
        else {
          array[0] = targetName;
        }
        array[1] = ts;
        array[2] = value;
        array[3] = pd.getMinValue();
        array[4] = pd.getMaxValue();
        if (m_log.isDebugEnabled()) {
          m_log.debug("Adding avg,min,max point to chart: [" + array[0] + "," + array[1] + "," + array[2] + "," + array[3] + "," + array[4] + "]");
         }
        dataVector.addElement(array);
		} //if byDay
      else {
            array = new Object[3];
	    numKeys = pd.getNumKeys();
            // Three-column rows are named by the row's target; for a metric index with
            // useMultiKeyValues 1, by key and target; and by the composite key when keys are
            // compared.
            if (numKeys<=1 && !hasCompareKeys) {  //no metric index, no composite key
              array[0] = tgtName;
            }
            else if (!hasCompareKeys) { // metric index
        	  if (useMultiKeyValues==1 && keyVal!=null && keyVal.trim().length()>0) {
                                    array[0] = keyVal+"("+tgtName+")";
        		        }
                                else {
                                  array[0] = tgtName;
                                }
            }
            else { // wide key
              // Composite key parts are joined with ";", and a null part takes the row key: parts
              // x and null with key k give "x;k".
              StringBuffer label = new StringBuffer();
              String[] compKeys = pd.getCompKey();
              for (int i=0; i<numKeys; i++) {
                if (i!=0) {
                  label.append(";");
                }
                if (compKeys[i]!=null) {
                  label.append(compKeys[i]);
                }
                else {
                  label.append(keyVal);
                }
              }
              array[0] = label.toString();
            }
            array[1] = ts;
            array[2] = value;
                        if (m_log.isDebugEnabled()) {
                          m_log.debug("Adding avg point to chart: [" + array[0] + "," + array[1] + "," + array[2] + "]");
                         }
            dataVector.addElement(array);
          }
	// find the latest timestamp
          if (tgtName.equals(targetName) && (!hasKey || (hasKey &&
	    keyVal.equals((String)keyValuesList.elementAt(0))))) {
            // Only rows for the page's target, and when keyed only rows for the first key in
            // keyValuesList, count toward the newest timestamp that createTimeSeriesChart compares
            // the latest value with.
            if (maxTimestamp==null || ts.after(maxTimestamp)) {
              maxTimestamp = ts;
            }
	  }
    } // while
    return maxTimestamp;
  }

  
  /**
   * Each of these four helpers hands a base page name to Em2goUtil.getPageName with the request
   * and returns the page name that goToPage opens or redirects to.
   */
  private static String getMetricDetailCurrentPage(HttpServletRequest request) {
    return Em2goUtil.getPageName(request, "monitoring/metricDetailCurrent");
  }
  
  private static String getMetricDetailConfirmPage(HttpServletRequest request) {
    return Em2goUtil.getPageName(request, "monitoring/metricDetailConfirm");
  }
  
  private static String getMetricDetailPage(HttpServletRequest request) {
    return Em2goUtil.getPageName(request, "monitoring/metricDetail");
  }
  
  private static String getCustomPeriodPage(HttpServletRequest request) {
    return Em2goUtil.getPageName(request, "monitoring/customPeriod");
  }


  /**
   *  Convert the Arraymap list into Hashmap
   */
  protected static HashMap getMapfromArrayMap(ArrayMap arrayMapProp) {

  // if the arrayMapProp list is empty then return null since there is nothing to convert
  if (arrayMapProp.isEmpty()){
  	return null;
     }

  // initialize the hashmap with the actual size of the arraymap list
  int additionalParam = 7;
  // Sized for the entries plus seven spare slots. Every key and value is cast to String, so a
  // non-string entry throws ClassCastException.
  HashMap hashMapProp = new HashMap(arrayMapProp.size()+additionalParam);

 // Iterate through the arraymap list and convert each element to hashmap
 for (Enumeration theEnum = arrayMapProp.keys() ; theEnum.hasMoreElements() ;) {
  	String key = (String) theEnum.nextElement();
	String value = (String)arrayMapProp.get(key);
	hashMapProp.put(key, value);

  };

  return hashMapProp;

  }

  protected static TimeZone getTimeZone(String timezoneRegion) {
    TimeZone zone = null;

    // A null or blank region gives the JVM's default zone; otherwise TimeZone.getTimeZone is used,
    // which returns GMT for an id it does not recognise.
    if(timezoneRegion == null || timezoneRegion.trim().length() == 0){
      zone = TimeZone.getDefault();
    }else{
      zone = TimeZone.getTimeZone(timezoneRegion);
    }

    return zone;
  }


  /**
   * Format a date object with a SimpleDateFormat formatter using the given
   * pattern and the client/user locale.
   *
   * @param request the <code>HttpServletRequest</code> containing the client's information.
   * @param dateObj the <code>Date</code> object to be formatted.
   * @return a date string representing the Date object <code>dateObj</code>.
   */
  protected final static String getFormattedDate(HttpServletRequest request, Date dateObj, String pattern, TimeZone zone) {
    // A null date or pattern yields null rather than an exception.
    if (dateObj==null || pattern == null) {
      return null;
    }

    if (zone==null) { // if null, use default timezone
      zone = TimeZone.getDefault();
    }

    try {
      Locale              locale   = NLSUtil.getClientLocale(request);
      // A new SimpleDateFormat is built on every call, since that class is not safe to share
      // across threads; the client locale decides month names and digits.
      SimpleDateFormat    formatter = new SimpleDateFormat(pattern, locale);
      return formatter.format(dateObj);
    } catch (Exception e) {
      if (m_log.isDebugEnabled()) {
        // Formatting failures return null; the warning is written only when debug logging is on.
        m_log.warn("NLSUtil: Error attempting to format date using pattern ("+pattern+") : "+dateObj, e);
      }
      return null;
    }
  }
}
