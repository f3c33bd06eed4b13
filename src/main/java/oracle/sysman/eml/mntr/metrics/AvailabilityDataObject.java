/*
 * Builds the availability page and handles its events, from page load through sorting, paging,
 * changes of period or view, alert acknowledgement and comments. Most of the page comes from
 * getAvailOverviewData, which makes one repository procedure call and turns its out values and
 * four cursors into the page model: summary minutes, pie chart, a timeline bar of state images
 * scaled to 480 pixels, tick marks, a severity or outage table, acknowledgement state and related
 * links. Page properties (target, type, pageType, viewType, value, state, source) carry state
 * between requests. Two session cache entries also do: "availSevCacheName", which doSort and
 * doGoto update, and "acknowledgeSevCacheName", which getAvailOverviewData fills and
 * acknowledgeAlert consumes. Handlers that switch period or acknowledge rebuild the page and pass
 * it back through doLoad.
 */
package oracle.sysman.eml.mntr.metrics;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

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
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.EmlConstants;
import oracle.sysman.emSDK.intg.IntegrationManager;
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
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.rca.RCADetailsDataObject;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class AvailabilityDataObject
{
  /**
   * The keys from AVAIL_PCT_KEY through TOTAL_ERROR_KEY name entries in the DictionaryData built
   * by getAvailOverviewData. The time keys hold whole minutes as strings, and the same keys carry
   * those values into createPieChart's parameter map.
   */
  static final String AVAIL_PCT_KEY             = "availPct";
  static final String UPTIME_KEY                = "uptime";
  static final String UNSCH_DOWNTIME_KEY        = "unSchDownTime";
  static final String SCH_DOWNTIME_KEY          = "schDownTime";
  static final String TOTAL_UNMONTIME_KEY       = "totUnmonTime";
  static final String TOTAL_UNKNOWNTIME_KEY     = "totUnknownTime";
  static final String TOTAL_DOWNTIME_KEY        = "totDownTime";
  static final String TOTAL_UNREACHTIME_KEY     = "totUnreachTime";
  static final String TOTAL_ERROR_KEY           = "totErrorTime";
  
  static final String TARGET_TYPE_KEY="targetType";
  /**
   * Target type strings that createPieChart compares to choose the slice layout.
   * getAvailOverviewData compares the literals "host" and "oracle_emd" directly instead.
   */
  static final String HOST_TARGET_TYPE="host";  
  static final String AGENT_TARGET_TYPE="oracle_emd";
  
  /**
   * getAvailOverviewData sets each SHOW_* key to "true" or "false" from the target type, so the
   * page can hide a time category. Host hides down time, host and agent hide error time, and agent
   * hides unmonitored time.
   */
  static final String SHOW_UP_TIME_KEY="showUpTime";
  static final String SHOW_DOWN_TIME_KEY="showDownTime";
  static final String SHOW_ERROR_TIME_KEY="showErrorTime";
  static final String SHOW_BLACKOUT_TIME_KEY="showBlackoutTime";
  static final String SHOW_UNKNOWN_TIME_KEY="showUnknownTime";
  static final String SHOW_UNMONITORED_TIME_KEY="showUnmonitoredTime";
  static final String SHOW_UNREACHABLE_TIME_KEY="showUnreachableTime";
  
  private static final String PAGE_TITLE_KEY = "title";
  
  private static final String DOWN_TYPE_KEY = "downType";
  private static final String SCHED_ROW_KEY = "schedRow";
  private static final String UNSCHED_ROW_KEY = "unSchedRow";
  private static final String TIMES_DOWN_KEY = "downTimes";
  private static final String SCH_DOWNTIME_DEST_KEY = "schDownTimeDest";
  private static final String UNSCH_DOWNTIME_DEST_KEY = "unSchDownTimeDest";
  private static final String AVG_REPAIR_TIME_KEY = "avgRepairTime";
  private static final String LONGEST_DOWNTIME_KEY = "longestDownTime";
  private static final String STATUS_HEADER_TEXT_KEY = "statusHeader";

  private static final String WAS_SCHEDULED_KEY = "wasScheduled";
  private static final String OUTAGE_START_TIME_KEY = "outageStartTime";
  private static final String OUTAGE_END_TIME_KEY = "outageEndTime";
  private static final String OUTAGE_START_TIME_DATE_KEY = "outageStartTimeDate";
  private static final String OUTAGE_END_TIME_DATE_KEY = "outageEndTimeDate";
  private static final String OUTAGE_DURATION_KEY = "outageDuration";
  private static final String OUTAGE_TYPE_KEY = "outageType";
  private static final String DOWN_DURATION_KEY = "downDuration";

  private static final String HAS_DATA = "hasData";
  
  private static final String NO_DATA = "noData";
  private static final String SCHD_DOWN_DATA = "schDownData";
  private static final String UNSCHD_DOWN_DATA = "unSchDownData";
  private static final String RCA_EVENT_SOURCE = "rcaTable";
  private static final String RCA_DEP_EVENT_SOURCE = "rcaDepTable";
  
  private static final String SCHED_NODE_KEY = "schedNode";
  private static final String UNSCHED_NODE_KEY = "unSchedNode";
  
  private static final String SCHED_ERR_MSG_KEY = "schedErrMsg";
  private static final String UNSCHED_ERR_MSG_KEY = "unSchedErrMsg";

  private static final String SCHED_TABLE_KEY = "schedTable";
  private static final String UNSCHED_TABLE_KEY = "unSchedTable";
  private static final String SCHED_NO_TABLE_MSG = "schedNoTableMsg";
  private static final String UNSCHED_NO_TABLE_MSG = "unSchedNoTableMsg";
  private static final String HISTORY_TABLE_LABEL = "historyTableLabel";
  private static final String AVAIL_PCT_MSG = "availPctMsg";
  private static final String SHOW_TGT_NOT_MON_MSG = "showTgtNotMonMsg";
  private static final String SHOW_TGT_AVAIL_UNDET_MSG = "showTgtAvailUndetMsg";
  private static final String SHOW_TGT_STATES_NOT_APPEAR_MSG = "showTgtStatesNotAppearMsg";
  
  private static final String TGT_NOT_MON_MSG = "tgtNotMonMsg";
  private static final String TGT_AVAIL_UNDET_MSG = "tgtAvailUndetMsg";
  private static final String TGT_STATES_NOT_APPEAR_MSG = "tgtStatesNotAppearMsg";

  private static final String SHOW_GRAPH_DATA = "showGraphData";
  
  private static final String TYPE_RADIO_BUTTON = "typeRadioButton";
  private static final String VIEW_TYPE = "viewType";
  private static final String VIEW_OUTAGE_DETAILS_TYPE = "outageDetails";
  private static final String VIEW_AVAIL_STATUS_TYPE = "availStatus";
  private static final String BUTTON_LABEL = "buttonLabel";
  
  /**
   * Integers sent as the sixth procedure argument. getAvailOverviewData passes 0 for the
   * downtime-history view and 2 for the full-history view.
   */
  private static final int VIEW_OUTAGE_DETAILS_CHOICE = 0;
  private static final int VIEW_AVAIL_STATUS_CHOICE = 1;
  private static final int VIEW_AVAIL_RBK_STATUS_CHOICE = 2;

  /**
   * Block size of the paged severity and outage tables. A table gets pager keys only when it has
   * more rows than this.
   */
  private static final int AVAIL_PAGE_TABLE_LENGTH = 10;  

  /**
   * Total pixel width of the timeline and tick-mark bars. Every segment width is a share of it,
   * and the last segment takes what is left, so each bar adds up to exactly 480.
   */
  private static int IMAGE_WIDTH = 480;
  private static String IMAGE_HEIGHT = "15";

  private static String IMAGE_DOWN = "images/bar_down.gif";
  private static String IMAGE_UP = "images/bar_up.gif";
  private static String IMAGE_ERROR="images/bar_metric_error.gif";

  private static String IMAGE_UNMONITORED = "images/bar_agent_down.gif";
  private static String IMAGE_BLACKOUT = "images/bar_blackout.gif";
  private static String IMAGE_UNKNOWN = "images/bar_unknown.gif";

  private static String IMAGE_GREY = "images/bar_grey.gif";
  private static String IMAGE_BLACK = "images/bar_blackout.gif";
  private static String IMAGE_EMPTY="images/blank.gif";

  /**
   * Seconds in one day. Multiplied by daySpan it gives totalSecs, the divisor used to scale state
   * intervals to pixels.
   */
  private static long SECS_A_DAY =  86400;  //24*60*60
  /**
   * HOURS_A_DAY is the tick count for a one-day bar. DAYS_A_WEEK and DAYS_A_MONTH are compared
   * with daySpan to choose seven or thirty-one ticks and their gap widths.
   */
  private static int HOURS_A_DAY =  24;
  private static int DAYS_A_WEEK =  7;
  private static int DAYS_A_MONTH =  31;

  // status used for stretches of the timeline without availability data
  private static int EMPTY_STATUS = -1;
  // availability percentage value meaning "not applicable"
  private static int AVAIL_PCT_NOT_APPLICABLE = -1;
  
  /**
   * Class-wide log4j category. Most diagnostics sit behind isDebugEnabled, so their strings are
   * built only when debug logging is on.
   */
  private static final Category m_log = Category.getInstance(AvailabilityDataObject.class);

  /**
   * Entry point for initiating the availability flow
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    EventResult result = null;
    // These properties must all be present. If checkParams reports any missing, an "error" page
    // carries the messages instead of the requested page. getAvailOverviewData later calls
    // pageType.equals with no null check of its own.
    String[] params = {"target", "type", "pageType"};
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Decoding happens before the EventResult is built, so data providers read target, type and
      // pageType as plain values. The help topic is set only when the page name is exactly
      // monitoring/availOverview.
      PageUtil.decodePageProperties(page);
      result = new EventResult(page);
      if ("monitoring/availOverview".equals(page.getName())) {
        Help.setHelpTopic(context, "oemtop_cs_availability_page");
      }
    }

    return result;
  }
  
  /**
   * Handles events for each column that has been registered and selected for sorting
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled()) m_log.debug("AvailabilityDataObject.doSort");
    // Stores the clicked column (value) and direction (state) as page properties.
    // getAvailOverviewData reads them back as sortValue and sortState and applies them to
    // whichever table the view shows.
    PageUtil.decodePageProperties(page);
    String eventSource = event.getParameter("source");
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    page.setProperty("source", eventSource);
    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "availSevCacheName";
    HttpSession session= context.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    // The cache entry is updated only if it already exists. Keys are prefixed with the event
    // source, so source T writes Tvalue and Tstate. A null sortState is not stored, which keeps
    // any earlier direction.
    if ( cacheData != null )
    {
      cacheData.put(eventSource+"value", sortValue);
      if (sortState != null) { cacheData.put(eventSource+"state", sortState); }
    }
    return new EventResult(page);
  }
  
  /**
   * Handles events for each table that has been registered
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if(m_log.isDebugEnabled())m_log.debug("AvailabilityDataObject.doGoto");
    EventResult result = null;
    PageUtil.decodePageProperties(page);
    // A missing or non-numeric value falls back to 0, and that skips the list repositioning below.
    // The raw startValue is still stored under "Nav"+source+"value".
    int start = 0;
    String startValue = event.getParameter("value");
    try 
    { 
      start = Integer.parseInt(startValue); 
    }
    catch (Exception e) 
    { 
      start = 0; 
    }
    
    String eventSource = event.getParameter("source");
    page.setProperty("source", eventSource);
    // The parsed start is written back as Navvalue, so an unparseable value shows up here as "0".
    page.setProperty("Navvalue", ""+start);
    try
    {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      String cacheName = "availSevCacheName";
      if(m_log.isDebugEnabled())m_log.debug("cacheName: "+cacheName);
      HttpSession session= context.getServletRequest().getSession();
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      if(cacheData != null)
      {
        cacheData.put("Nav"+eventSource+"value", startValue);
        // The list cached under "row" is repositioned only for a positive 1-based start. Value 11
        // calls setStart(10), and the cache then reports 11 again as getStart()+1. Any exception
        // in this cache work is swallowed, so the page is returned either way.
        GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row"); 
        if(list != null && start > 0)
        {
          if(m_log.isDebugEnabled())
          {	
            m_log.debug("list.getBlockSize(): "+list.getBlockSize());
            m_log.debug("list.getMax(): "+list.getMax());
            m_log.debug("list.getStart(): "+list.getStart());
          }
          list.setStart(start-1);
          cacheData.put("blockSize", ""+list.getBlockSize());
          cacheData.put("minValue", "1");
          cacheData.put("maxValue", ""+list.getMax());
          cacheData.put("value", ""+(list.getStart()+1));
        }
      }
    }
    catch (Exception e)
    { 
    }
    result = new EventResult(page);
    
    return result;
  }
  

  /**
   * Handle switching of Availability Page as per the user selection
   */
  public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    HttpServletRequest request = context.getServletRequest();
    Dictionary properties = page.getProperties();
    // set value from drop down in both page and properties
    String refOption = event.getParameter("refOptionChoice");
    // The choice, if any, is written to both the dictionary and the page, because the new page is built
    // from this dictionary.
    if (refOption != null)
    {
      properties.put("pageType", refOption);
      page.setProperty("pageType", refOption);
    }
    else
      properties.remove("pageType");
    
    // RCA details react to the same refresh event before the page is rebuilt. The new page takes
    // getAvailPage's name and the updated property dictionary, then goes through doLoad, so the
    // parameter check runs again.
    RCADetailsDataObject.handleRcaAvailabilityRefreshEvent(context, page, event);
    
    Page newPage = new Page(getAvailPage(request), properties);
    return doLoad(context, newPage, event);
  }

  /**
   * Acknowledge current alert
   */
  public static EventResult acknowledgeAlert(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    // The severity guid does not come from the request. It is read from the session entry that
    // getAvailOverviewData filled when it offered the acknowledge button, so nothing is
    // acknowledged unless that entry is present.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    Dictionary properties = page.getProperties();
    String targetType = page.getProperty("type");
    String targetName = page.getProperty("target");
    String user = LoginUtil.getUserName(request);

    RAW sevGuid = null;
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "acknowledgeSevCacheName";
    DictionaryData acknowledgeCacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    if ( acknowledgeCacheData != null )
    {
      sevGuid = (RAW)acknowledgeCacheData.selectValue(null, "severityGuid");
    }

    if(sevGuid != null)
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      
      try
      {
        conn = (OracleConnection)connSrv.getConnection(request);
        
        // The named binds are filled in order: target name, type, guid and user as inputs, then
        // the acknowledged and privilege flags as numeric out parameters.
        String query = "begin em_metric_ui.acknowledge_avail_alert ( " +
        " p_target_name => ? ,"  +
        " p_target_type => ? ,"  +
        " p_violation_guid => ? ,"  +
        " p_user => ? ,"  +
        " p_acknowledged => ? ," +
        " p_has_priv => ?"  +
        ");" +
        "  end;";
        
        if(m_log.isDebugEnabled())m_log.debug("query="+query);
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        
        int acknowledged = 0;
        int hasPriv = 0;
        
        stmt.clearParameters();
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setRAW(3, sevGuid);
        stmt.setString(4, user);
        stmt.registerOutParameter(5, Types.NUMERIC);
        stmt.registerOutParameter(6, Types.NUMERIC);
        
        // The commit is explicit. On any exception the transaction is rolled back and the error is
        // swallowed, so the user lands back on the availability page either way.
        stmt.execute();
        conn.commit();
      }
      catch (Exception e)
      {
        if(m_log.isDebugEnabled())m_log.error(e.getMessage(), e);
        try
        {
        	if (conn != null) conn.rollback();
        }
        catch(SQLException rollE)
        {
        	// nothing to do here
        }
      }
      finally
      {
        // The statement and connection are released whether or not the call succeeded.
        JDBCUtil.close(conn,stmt);
      }
    }
    // The cached guid is cleared even when none was found, so a later submit cannot reuse it. The
    // page is then rebuilt through doLoad, as in doRefreshToOption.
    cacheMgr.resetCachedObject(session, cacheName);
    Page newPage = new Page(getAvailPage(request), properties);
    return doLoad(context, newPage, event);
  }


  /**
   * refresh page option list
   */
  public static DataObject getRefreshOptionList(RenderingContext context, String namespaceURI, String name)
  {
    // Builds three entries in fixed order: byDay, byWeek and byMonth. Each has a localized name
    // and a "selected" flag that is "true" only when it equals the current pageType, so an unknown
    // or null pageType leaves none selected. The list goes under "refOption".
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String pageType = page.getProperty("pageType");
    DictionaryData data = new DictionaryData();
    GenDataObjectList choiceList = new GenDataObjectList(false);
    // add 'latest 24 hours' option
    DictionaryData choiceData = new DictionaryData();
    choiceData.put("name", mntrRB.getString("LAST_DAY"));
    choiceData.put("value", "byDay");
    if("byDay".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    // add 'latest week' option
    choiceData = new DictionaryData();
    choiceData.put("name", mntrRB.getString("LAST_WEEK"));
    choiceData.put("value", "byWeek");
    if("byWeek".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    // add 'latest month' option
    choiceData = new DictionaryData();
    choiceData.put("name", mntrRB.getString("LAST_MONTH"));
    choiceData.put("value", "byMonth");
    if("byMonth".equals(pageType))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    data.put("refOption", choiceList);
    return data;
  }
  
  /**
   * Get view list(history/status) option list
   */
  public static DataObject getViewOptionList(RenderingContext context, String namespaceURI, String name)
  {
    // The view choices use the same "refOption" key as the period list. A missing viewType counts
    // as the downtime-history view, the same default getAvailOverviewData applies, so the selected
    // entry matches the data shown.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String viewChoice = page.getProperty(VIEW_TYPE);
    if(viewChoice == null)
      viewChoice = VIEW_OUTAGE_DETAILS_TYPE;
    DictionaryData data = new DictionaryData();
    GenDataObjectList choiceList = new GenDataObjectList(false);
    // add 'full history' option
    DictionaryData choiceData = new DictionaryData();
    choiceData.put("name", mntrRB.getString("ALL_HISTORY"));
    choiceData.put("value", VIEW_AVAIL_STATUS_TYPE);
    if(viewChoice.equals(VIEW_AVAIL_STATUS_TYPE))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    // add 'downtime history' option
    choiceData = new DictionaryData();
    choiceData.put("name", mntrRB.getString("DOWNTIME_HISTORY"));
    choiceData.put("value", VIEW_OUTAGE_DETAILS_TYPE);
    if(viewChoice.equals(VIEW_OUTAGE_DETAILS_TYPE))
      choiceData.put("selected", "true");
    else
      choiceData.put("selected", "false");
    choiceList.addItem(choiceData);
    data.put("refOption", choiceList);
    return data;
  }

  /**
   * Populate header data of Availability Page
   */
  public static DataObject getAvailHeaderData(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    String target = page.getProperty("target");
    DictionaryData data = new DictionaryData();
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // set header
    String header = MessageFormat.format(bundle.getString("AVAILABILITY_STATUS_HISTORY_HEADER"), target);
    String titleMsg = MntrUtil.getFormattedPageTitle(request, header);
    data.put("title", titleMsg);
    data.put("header", header);
    return data;
  }


  /**
   * Populate the data for the progress bars representing current status and targets
   */
  public static DataObject getAvailOverviewData(RenderingContext context, String namespaceURI, String name)
  {
    // Makes one repository call and turns its out values and cursors into the whole page model. If
    // the database work throws, the method returns early with errMsg and exceptionOccurred added
    // to what was already set. The timeline bar, tick marks, table sorting and related links are
    // then skipped.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    String contextPath = EMServletUtil.getContextPath(servletContext) + "/";
    String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext)+"/";
    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String pageType = page.getProperty("pageType");
    String viewType = page.getProperty("viewType");
    // event and value come from the raw request, not from page properties, and they drive paging
    // of the table shown. A missing value becomes "" and a non-numeric one parses to 0.
    String event = request.getParameter("event");
    String value = request.getParameter("value");
    page.getProperty("source");
    if ( event == null ) { event = ""; }
    if ( value == null ) { value = ""; }
    int valueIntVal = 0;
    // sortValue and sortState are the page properties that doSort sets. sortValue is read as a
    // column index into whichever table the view shows.
    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    
    try
    {
      valueIntVal = Integer.parseInt(value);
    }
    catch(Exception e)
    {
      valueIntVal = 0;
    }
    
    DictionaryData data = new DictionaryData();
    ResourceBundle cBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Timestamp startTimeStamp = null;
    Timestamp endTimeStamp = null;
    Timestamp currentStatusSinceTime = null;
    Timestamp startMarkerTime = null;
    Timestamp endMarkerTime = null;
    Timestamp endTimeStampOfLastAvailState = null;
    String startTime = "";
    String endTime = "";
    Vector availStateVector = new Vector();
    AvailState availState = null;
    String path = request.getContextPath() + "/";
    
    DictionaryData oneRow = null;
    // binding time part
    GenDataObjectList availStateList = new GenDataObjectList(false);
    // binding availability status part
    GenDataObjectList tgtList = new GenDataObjectList(false);
    // binding times part
    GenDataObjectList markList = new GenDataObjectList(false);
    //grid for severities
    GenDataObjectList sevList = new GenDataObjectList(true, AVAIL_PAGE_TABLE_LENGTH);
    //grid for downtime
    GenDataObjectList outageList = new GenDataObjectList(true, AVAIL_PAGE_TABLE_LENGTH);
    String imageName = null;

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName = "availSevCacheName";
    HttpSession session= bajaContext.getServletRequest().getSession();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    int numOutages = 0;

    int viewTypeIntVal = 0;

    int currentStatusIntVal = 6;
    String currentStatus = "";
    String currentStatusSinceText = "";

    String unavailStr = bundle.getString("NOT_AVAILABLE");
    String notApplicableStr = cBundle.getString("NOT_APPLICABLE");

    Object[] args = null;

    // Holds the status of the last timeline row read. When the cursor is empty, the
    // undetermined-state test uses the procedure's current status instead, so this start value
    // only reaches the debug log.
    int savedStatusValue = 1;
    
    int availPctIntVal = 0;
    double availPctDoubleVal = 0.0;
    int hasAgentViewPriv = 1;
    int availFormula = 0;
    
    int numSevs = 0;
    // Uses the default locale's NumberFormat, capped at two fraction digits. For example, 99.456
    // formats as 99.46.
    NumberFormat pctFormat = NumberFormat.getInstance();
    pctFormat.setMaximumFractionDigits(2);

    // Each minimum is one sixteenth of its span: 90 of 1440 minutes a day, 630 of 10080 a week,
    // 2790 of 44640 a month. That is 30 of the bar's 480 pixels. The hours string is substituted
    // into the short-states notice.
    int minDuration = 90;  // 1.5 hours is minimum time to show
    String minDurationStr = "1.5";
    int daySpan = 1;
    
    // Any pageType other than byWeek or byMonth, including an unrecognized one, gives a one-day
    // span.
    if ( pageType.equals("byWeek") )
    {
      daySpan = 7;
    }
    else if ( pageType.equals("byMonth"))
    {
      daySpan = 31;
    }
    
    if ( daySpan == 7 )
    {
      minDuration = 10*60+30; // 10.5 hours is minimum time to show
      minDurationStr = "10.5";
    }
    else if ( daySpan == 31 )
    {
      minDuration = 46*60+30; // 46.5 hours is minimum time to show
      minDurationStr = "46.5";
    }
    // The full window in seconds: 86400 for a day, 604800 for a week or 2678400 for a month.
    long totalSecs = daySpan*SECS_A_DAY;
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("event: "+event);
      m_log.debug("value: "+value);
      m_log.debug("viewType: "+viewType);
    }

    // A missing viewType means downtime history. Each branch picks the table caption by period and
    // the integer sent to the procedure.
    if(viewType == null)
      viewType = VIEW_OUTAGE_DETAILS_TYPE;
    if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
    {
      data.put(VIEW_TYPE, VIEW_OUTAGE_DETAILS_TYPE);
      viewTypeIntVal = VIEW_OUTAGE_DETAILS_CHOICE;
      // set show history table label
      String tableHeader = bundle.getString("DOWNTIME_HISTORY_FOR_LAST_DAY");
      if(pageType != null && pageType.equals("byWeek"))
        tableHeader = bundle.getString("DOWNTIME_HISTORY_FOR_LAST_WEEK");
      else if(pageType != null && pageType.equals("byMonth"))
        tableHeader = bundle.getString("DOWNTIME_HISTORY_FOR_LAST_MONTH");
      data.put(HISTORY_TABLE_LABEL, tableHeader);
    }
    else
    {
      data.put(VIEW_TYPE, VIEW_AVAIL_STATUS_TYPE);
      viewTypeIntVal = VIEW_AVAIL_RBK_STATUS_CHOICE;
      // set show history table label
      String tableHeader = bundle.getString("AVAILABILITY_HISTORY_FOR_LAST_DAY");
      if(pageType != null && pageType.equals("byWeek"))
        tableHeader = bundle.getString("AVAILABILITY_HISTORY_FOR_LAST_WEEK");
      else if(pageType != null && pageType.equals("byMonth"))
        tableHeader = bundle.getString("AVAILABILITY_HISTORY_FOR_LAST_MONTH");
      data.put(HISTORY_TABLE_LABEL, tableHeader);
    }    
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OracleCallableStatement ackStmt = null;
    OracleCallableStatement rcaStmt = null;
    
    ResultSet result = null;
    ResultSet availStatesResult = null;
    ResultSet availSevStatesResult = null;
    ResultSet availOutageResult = null;
    
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Exception ex = null;
    
    String upPct = null;
    String downPct = null;
    String errorPct = null;
    String unmonitoredPct = null;
    String unreachablePct = null;
    String blackoutPct = null;
    String unknownPct = null;
    String avlPctn="";
    
    // The RCA availability data is merged in first, so any later put with the same key replaces
    // the RCA value.
    DictionaryData rcaData = (DictionaryData)RCADetailsDataObject.getRcaAvailability(context, namespaceURI, name);
    populateRcaData(context, data, rcaData);
    boolean hasRcaData = true;
    
    try
    {
      // The procedure takes 19 binds. Inputs are target, type, two null dates, day span and view
      // choice. Scalar outputs are privilege, percentage, formula, current status and five dates.
      // The last four are cursors for the summary row, timeline states, severities and outages.
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      String query = "begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); " +
      "end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      if(m_log.isDebugEnabled())
        m_log.debug("Binding target_name = "+target+" type = "+type+" daySpan = "+daySpan);

      stmt.setString(1, target);
      stmt.setString(2, type);
      stmt.setDate(3, null);
      stmt.setDate(4, null);
      stmt.setInt(5, daySpan);
      stmt.setInt(6, viewTypeIntVal);
      
      stmt.registerOutParameter(7, Types.NUMERIC);
      stmt.registerOutParameter(8, Types.NUMERIC);
      stmt.registerOutParameter(9, Types.NUMERIC);
      stmt.registerOutParameter(10, Types.INTEGER);
      stmt.registerOutParameter(11, Types.DATE);
      stmt.registerOutParameter(12, Types.DATE);
      stmt.registerOutParameter(13, Types.DATE);
      stmt.registerOutParameter(14, Types.DATE);
      stmt.registerOutParameter(15, Types.DATE);
      
      stmt.registerOutParameter(16, OracleTypes.CURSOR);
      stmt.registerOutParameter(17, OracleTypes.CURSOR);
      stmt.registerOutParameter(18, OracleTypes.CURSOR);
      stmt.registerOutParameter(19, OracleTypes.CURSOR);
      
      stmt.execute();
      // With hasAgentViewPriv 1, severities raised on another target can be truncated with a link
      // and counted as annotated. With 0, the comment box is disabled when the first row is such a
      // severity, and a tip is shown.
      hasAgentViewPriv = stmt.getInt(7);
      availPctDoubleVal = stmt.getDouble(8);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("availPctDoubleVal = "+availPctDoubleVal);
      }
      // A value of -1 shows the localized not-applicable text. Otherwise the hundredths are
      // tested: 99.5 gives (int)9950 % 100 = 50 and is formatted as 99.5. Both 100.0 and 99.004
      // give 0 and show only the integer part, 100 or 99.
      if(availPctDoubleVal == AVAIL_PCT_NOT_APPLICABLE)
      {
    	avlPctn = notApplicableStr;
      }
      else
      {
    	availPctIntVal = (int)(availPctDoubleVal*100)%100;
        if(availPctIntVal == 0)
          avlPctn = (int)availPctDoubleVal+"";
        else
          avlPctn = pctFormat.format(availPctDoubleVal);
      }
      data.put(AVAIL_PCT_KEY, avlPctn);
      // Formula code 1 selects the FORMULA1 message variants and any other value the plain ones.
      // In the plain case oracle_emrep shares the agent message.
      availFormula = stmt.getInt(9);
      if(availFormula == 1)
      {
        if(type.equals("oracle_emd"))
          data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_AGENT_FORMULA"));
        else if(type.equals("host"))
          data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_HOST_FORMULA1"));
        else
          data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_FORMULA1"));
      }
      else
      {
        if(type.equals("oracle_emd") || type.equals("oracle_emrep"))
          data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_AGENT_FORMULA"));
        else if(type.equals("host"))
          data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_HOST_FORMULA"));
        else
          data.put(AVAIL_PCT_MSG, bundle.getString("TARGETS_AVAIL_FORMULA"));   
      }
      // The current status is mapped to a label and to the matching "since" caption. A null
      // since-time or blank formatted text falls back to the not-available string.
      currentStatusIntVal = stmt.getInt(10);
      // convert current status integer value to corresponding label
      currentStatus = MetricUtil.getAvailabilityLabel(request, currentStatusIntVal);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("currentStatusIntVal = "+currentStatusIntVal);
        m_log.debug("currentStatus = "+currentStatus);
      }
      data.put("curStatus", currentStatus);
      currentStatusSinceTime = stmt.getTimestamp(11);
      
      // convert current status since time value to corresponding string
      if(currentStatusSinceTime != null)
      {
        currentStatusSinceText = NLSUtil.getFormattedDate(bajaContext, currentStatusSinceTime);
      }
      
      if(currentStatusSinceText != null && !(currentStatusSinceText.trim().equals("")))
      {
        data.put("sinceTime", currentStatusSinceText);
      }
      else
      {
        data.put("sinceTime", unavailStr);
      }
      data.put("sinceText", MntrUtil.getAvailableSinceLabel(request, currentStatusIntVal));

      // The window start and end bound the timeline. Gaps before the first state and after the
      // last are measured against them, and both feed the start and end captions.
      startTimeStamp = stmt.getTimestamp(12);
      endTimeStamp = stmt.getTimestamp(13);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("startTimeStamp from repository: "+startTimeStamp.toString());
        m_log.debug("endTimeStamp from repository: "+endTimeStamp.toString());
      }

      startTime = NLSUtil.getFormattedDate(bajaContext, startTimeStamp);
      endTime = NLSUtil.getFormattedDate(bajaContext, endTimeStamp);

      if(m_log.isDebugEnabled())
      {
        m_log.debug("startTime: "+startTime);
        m_log.debug("endTime: "+endTime);
      }
      
      startMarkerTime = stmt.getTimestamp(14);
      endMarkerTime = stmt.getTimestamp(15);
      
      // Only the first summary row is read. An empty cursor leaves the summary keys, the
      // visibility flags and the graph flag unset.
      result = stmt.getCursor(16);
      if(result != null)
      {
        if(result.next())
        {
          String upTime = result.getString(result.findColumn("up_time"));
          String downTime = result.getString(result.findColumn("total_downtime"));
          String errorTime = result.getString(result.findColumn("total_error_time"));
          String unmonitoredTime = result.getString(result.findColumn("total_unmonitored_time"));
          String unreachableTime = result.getString(result.findColumn("total_unreachable_time"));
          String blackoutTime = result.getString(result.findColumn("total_blackout_time"));
          String unknownTime = result.getString(result.findColumn("total_unknown_time"));
          String timesDown = result.getString(result.findColumn("times_down"));
          String avgRepairTime = result.getString(result.findColumn("avg_repair_time"));
          String longestDownTime = result.getString(result.findColumn("longest_downtime"));
          Timestamp lastLoadTime = result.getTimestamp("last_load_time");
          String timezoneRgn = result.getString("timezone_region");

          if(m_log.isDebugEnabled())
          {
            m_log.debug("upTime = "+upTime);
            m_log.debug("downTime = "+downTime);
            m_log.debug("errorTime = "+errorTime);
            m_log.debug("unmonitoredTime = "+unmonitoredTime);
            m_log.debug("unreachableTime = "+unreachableTime);
            m_log.debug("blackoutTime = "+blackoutTime);
            m_log.debug("unknownTime = "+unknownTime);
            m_log.debug("timesDown = "+timesDown);
            m_log.debug("avgRepairTime = "+avgRepairTime);
            m_log.debug("longestDownTime = "+longestDownTime);
            m_log.debug("lastLoadTime = "+lastLoadTime);
            m_log.debug("timezoneRgn = "+timezoneRgn);
          }
          
          // initialize if no value is returned from repository
          if(upTime == null) upTime = "0";
          if(downTime == null) downTime = "0";
          if(errorTime == null) errorTime = "0";
          if(unmonitoredTime == null) unmonitoredTime="0";
          if(unreachableTime == null) unreachableTime="0";
          if(blackoutTime == null) blackoutTime="0";
          if(unknownTime == null) unknownTime="0";
          if(timesDown == null) timesDown = "0";
          if(avgRepairTime == null) avgRepairTime = "0";
          if(longestDownTime == null) longestDownTime = "0";
          
          // Parsing stops at the first bad string. Values parsed before it keep their result, the
          // rest stay 0, and the page still renders with those zeros.
          int iTimesDown = 0;

          double upTimeVal=0;  // up time
          double downTimeVal=0;  // down time
          double errorTimeVal=0;
          double unmonitoredTimeVal=0;
          double unreachableTimeVal=0;
          double blackoutTimeVal=0;
          double unknownTimeVal=0;
          double avgRepairTimeVal=0;
          double longestDownTimeVal=0;
          double totalUnScheduledDownTimeVal=0;

          int upTimeInMin=  0;
          int downTimeInMin = 0;
          int errorTimeInMin = 0;
          int unmonitoredTimeInMin = 0;
          int unreachableTimeInMin = 0;
          int blackoutTimeInMin = 0;
          int unknownTimeInMin = 0;
          int avgRepairTimeInMin = 0;
          int longestDownTimeInMin = 0;
          int totalUnscheduledDownTimeInMin = 0;

          try
          {
            iTimesDown=Integer.parseInt(timesDown);

            upTimeVal=Double.valueOf(upTime).doubleValue();
            downTimeVal=Double.valueOf(downTime).doubleValue();
            errorTimeVal=Double.valueOf(errorTime).doubleValue();
            unmonitoredTimeVal=Double.valueOf(unmonitoredTime).doubleValue();
            unreachableTimeVal=Double.valueOf(unreachableTime).doubleValue();
            blackoutTimeVal=Double.valueOf(blackoutTime).doubleValue();
            unknownTimeVal=Double.valueOf(unknownTime).doubleValue();
            avgRepairTimeVal=Double.valueOf(avgRepairTime).doubleValue();
            longestDownTimeVal = Double.valueOf(longestDownTime).doubleValue();
            // Unscheduled downtime sums down, error, unmonitored, unreachable and unknown days.
            // Blackout time is kept apart as scheduled downtime.
            totalUnScheduledDownTimeVal=downTimeVal+errorTimeVal+unmonitoredTimeVal+unreachableTimeVal+unknownTimeVal;

            // values from the repository are in days; 1440 minutes a day
            int totalCvrg =(int)((upTimeVal+totalUnScheduledDownTimeVal)*1440.0);
            avgRepairTimeInMin=1440.0*avgRepairTimeVal<totalCvrg?(int)Math.round(1440.0*avgRepairTimeVal):totalCvrg;
            longestDownTimeInMin=1440.0*longestDownTimeVal<totalCvrg?(int)Math.round(1440.0*longestDownTimeVal):totalCvrg;
                        
            upTimeInMin=(int)Math.round(1440.0*upTimeVal);
            downTimeInMin=(int)Math.round(1440.0*downTimeVal);
            errorTimeInMin=(int)Math.round(1440.0*errorTimeVal);
            unmonitoredTimeInMin=(int)Math.round(1440.0*unmonitoredTimeVal);
            unreachableTimeInMin=(int)Math.round(1440.0*unreachableTimeVal);
            blackoutTimeInMin=(int)Math.round(1440.0*blackoutTimeVal);
            unknownTimeInMin=(int)Math.round(1440.0*unknownTimeVal);
            // Average repair and longest downtime are capped at total coverage: up plus
            // unscheduled time in minutes, truncated. With 0.5 up days and 0.25 unscheduled days,
            // coverage is 1080, so a longest downtime of 0.8 days (1152 minutes) is reported as
            // 1080.
            avgRepairTimeInMin=Math.min((int)Math.round(1440.0*avgRepairTimeVal),totalCvrg);
            longestDownTimeInMin=Math.min((int)Math.round(1440.0*longestDownTimeVal),totalCvrg);
            // The unscheduled total is rounded from the summed days, so it can differ by a minute
            // from the sum of the separately rounded parts.
            totalUnscheduledDownTimeInMin=(int)Math.round(1440.0*totalUnScheduledDownTimeVal);
            
          }
          catch(NumberFormatException e)
          {
            m_log.error("EML: AvailabilityDataObject - NumberFormatException occured.");
            m_log.error(e.getMessage(), e);
          }
          
          data.put("showtime", "true");
          
          //get the time when page refreshed
          TimeZone zone = null;
          // The refresh timestamp is the current time, shown in the target's timezone region when
          // the summary row supplies one and in the server's default zone otherwise.
          Locale locale = NLSUtil.getClientLocale(request);
          if ((timezoneRgn != null) && (timezoneRgn.length() >= 1))
            zone = TimeZone.getTimeZone(timezoneRgn);
          else
            zone = TimeZone.getDefault();
          
          Calendar cal = Calendar.getInstance(zone);
          Date pageRefreshedTime = cal.getTime();
          String timestamp = NLSUtil.getFormattedDateWithTZ(locale, pageRefreshedTime, timezoneRgn);
          data.put("timestamp", timestamp);

          data.put(UPTIME_KEY, upTimeInMin+"");
          data.put(SHOW_UP_TIME_KEY, "true");
          
          data.put(TOTAL_DOWNTIME_KEY, downTimeInMin+"");
          // Down time is hidden for host targets, and the host pie layout also has no down slice.
          if (type.equals("host"))
          {
            data.put(SHOW_DOWN_TIME_KEY, "false");
          }
          else
          {
            data.put(SHOW_DOWN_TIME_KEY, "true");
          }
          data.put(TOTAL_ERROR_KEY, errorTimeInMin+"");
          // Host and agent targets hide error time, and neither of their pie layouts has an error
          // slice.
          if (type.equals("host") || type.equals("oracle_emd"))
          {
            data.put(SHOW_ERROR_TIME_KEY, "false");
          }
          else
          {
            data.put(SHOW_ERROR_TIME_KEY, "true");
          }
          data.put(TOTAL_UNMONTIME_KEY,  unmonitoredTimeInMin+"");
          // Agent targets hide unmonitored time, matching the three-slice agent pie.
          if (type.equals("oracle_emd"))
          {
            data.put(SHOW_UNMONITORED_TIME_KEY, "false");
          }
          else
          {
            data.put(SHOW_UNMONITORED_TIME_KEY, "true");
          }
          
          data.put(TOTAL_UNREACHTIME_KEY, unreachableTimeInMin+"");
          data.put(SHOW_UNREACHABLE_TIME_KEY, "true");
          
          data.put(SCH_DOWNTIME_KEY,  blackoutTimeInMin+"");
          data.put(SHOW_BLACKOUT_TIME_KEY,  "true");
          
          data.put(TOTAL_UNKNOWNTIME_KEY, unknownTimeInMin+"");
          data.put(SHOW_UNKNOWN_TIME_KEY, "true");
          
          data.put(UNSCH_DOWNTIME_KEY,  totalUnscheduledDownTimeInMin+"");
          data.put(TIMES_DOWN_KEY, timesDown);
          data.put(AVG_REPAIR_TIME_KEY, avgRepairTimeInMin+"");
          data.put(LONGEST_DOWNTIME_KEY, longestDownTimeInMin+"");
          // The graph is shown when up, down, blackout, unmonitored and error minutes sum above
          // zero. Unreachable and unknown minutes are not part of this test, so a window with only
          // unknown time shows no chart.
          int totTime = upTimeInMin+downTimeInMin+blackoutTimeInMin+unmonitoredTimeInMin+errorTimeInMin;
          if(totTime > 0 )
          {
            if(m_log.isDebugEnabled())
            {
              m_log.debug("will show the graph data");
            }
            data.put(SHOW_GRAPH_DATA, "true");
            getAvailOverviewPieData(upTimeInMin+"", downTimeInMin+"", blackoutTimeInMin+"", 
                                    unmonitoredTimeInMin+"", errorTimeInMin+"", unknownTimeInMin+"", type, data, bajaContext);
          }
          else
          {
            if(m_log.isDebugEnabled())
            {
              m_log.debug("will not show the graph data");
            }
            data.put(SHOW_GRAPH_DATA, "false");
          }
        }
      }
      
      // Each timeline row becomes an AvailState of status and duration. The short-states notice is
      // raised at most once, on the first row whose duration is no more than minDuration.
      availStatesResult = stmt.getCursor(17);
      boolean firstAvailStateProcessed = false;
      boolean minDurationProcessed = false;
      data.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "false");
      
      if(m_log.isDebugEnabled())
        m_log.debug("getting the avail states data");
      while (availStatesResult != null && availStatesResult.next()) 
      {
        int status = availStatesResult.getInt(availStatesResult.findColumn("current_status"));
        savedStatusValue = status;
        double interval = availStatesResult.getDouble(availStatesResult.findColumn("duration"));
        Timestamp availStateStartTime = availStatesResult.getTimestamp(availStatesResult.findColumn("start_timestamp"));

        if(interval <= minDuration && !minDurationProcessed)
        {
          minDurationProcessed = true;
          String msg = bundle.getString("TARGET_STATES_NOT_APPEAR_MSG");
          data.put(SHOW_TGT_STATES_NOT_APPEAR_MSG, "true");
          data.put(TGT_STATES_NOT_APPEAR_MSG, MessageFormat.format(msg, minDurationStr));
        }
        // A null end means the row has no end yet, so it is treated as ending at the window end.
        // When that row is the last one, the trailing-gap test after the loop adds nothing.
        endTimeStampOfLastAvailState = availStatesResult.getTimestamp(availStatesResult.findColumn("end_timestamp"));
        if(endTimeStampOfLastAvailState == null)
        {
          endTimeStampOfLastAvailState = endTimeStamp;
        }

        if(!firstAvailStateProcessed)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("processing the first avail state record");
          // When the first row starts after the window start, an empty leading segment is added.
          // The not-monitored notice then quotes both times, while a first row starting at or
          // before the window start sets the notice flag to false.
          if(availStateStartTime.after(startTimeStamp)) 
          {
            // The gap is in whole seconds, because the millisecond difference is divided by 1000
            // in long arithmetic before widening. 90500 ms becomes 90.0.
            double emptyDuration = (availStateStartTime.getTime()-startTimeStamp.getTime())/1000;
            int emptyStatus = EMPTY_STATUS;
            if(m_log.isDebugEnabled())
            {
              m_log.debug("availStateStartTime.getTime(): "+availStateStartTime.getTime()/1000);
              m_log.debug("startTimeStamp.getTime(): "+startTimeStamp.getTime()/1000);
              m_log.debug("emptyDuration: "+emptyDuration);
            }
            availState = new AvailState(emptyStatus, emptyDuration);
            availStateVector.addElement(availState);
            args = new Object[] {NLSUtil.getFormattedDate(bajaContext, startTimeStamp), NLSUtil.getFormattedDate(bajaContext, availStateStartTime)};
            String msg = MessageFormat.format(bundle.getString("TARGET_NOT_MONITORED_MSG"), args);
            data.put(SHOW_TGT_NOT_MON_MSG, "true");
            data.put(TGT_NOT_MON_MSG, msg);
          }
          else
          {
            data.put(SHOW_TGT_NOT_MON_MSG, "false");
          }
          firstAvailStateProcessed = true;
        }
        availState = new AvailState(status, interval);
        availStateVector.addElement(availState);
      }
      if(m_log.isDebugEnabled())
        m_log.debug("firstAvailStateProcessed: "+firstAvailStateProcessed);
      // With no rows, the whole window becomes one empty segment. The undetermined notice then
      // depends on the procedure's current status being 4 or 6, quoting the window start.
      if(!firstAvailStateProcessed)
      {
        if(m_log.isDebugEnabled())
          m_log.debug("no records for the timeline data");
        double emptyDuration = (endTimeStamp.getTime()-startTimeStamp.getTime())/1000;
        int emptyStatus = EMPTY_STATUS;
        if(m_log.isDebugEnabled())
        {
          m_log.debug("startTimeStamp.getTime(): "+startTimeStamp.getTime()/1000);
          m_log.debug("endTimeStamp.getTime(): "+endTimeStamp.getTime()/1000);
          m_log.debug("emptyDuration: "+emptyDuration);
        }
        availState = new AvailState(emptyStatus, emptyDuration);
        availStateVector.addElement(availState);
        if(currentStatusIntVal == 4 ||
           currentStatusIntVal == 6)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("last avail state is: "+savedStatusValue+" Therefore, adding the message for target avail not determined");
          args = new Object[] {NLSUtil.getFormattedDate(bajaContext, startTimeStamp)};
          String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);
          data.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
          data.put(TGT_AVAIL_UNDET_MSG, msg);
        }
        else
        {
          if(m_log.isDebugEnabled())
            m_log.debug("last avail state is: "+savedStatusValue+" Therefore, not adding the message for target avail not determined");
          data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
        }
      }
      else
      {
        if(m_log.isDebugEnabled())
          m_log.debug("atleast one record for the timeline data");
        // A trailing gap is added when the last row ends before the window end. The undetermined
        // notice then uses that last row's status, again 4 or 6, and quotes its end time.
        if(endTimeStampOfLastAvailState.before(endTimeStamp))
        {
          double emptyDuration = (endTimeStamp.getTime()-endTimeStampOfLastAvailState.getTime())/1000;
          int emptyStatus = EMPTY_STATUS;
          if(m_log.isDebugEnabled())
          {
            m_log.debug("endTimeStampOfLastAvailState.getTime(): "+endTimeStampOfLastAvailState.getTime()/1000);
            m_log.debug("endTimeStamp.getTime(): "+endTimeStamp.getTime()/1000);
            m_log.debug("emptyDuration: "+emptyDuration);
          }
          availState = new AvailState(emptyStatus, emptyDuration);
          availStateVector.addElement(availState);
          if(savedStatusValue == 4 ||
             savedStatusValue == 6)
          {
            if(m_log.isDebugEnabled())
              m_log.debug("last avail state is: "+savedStatusValue+" Therefore, adding the message for target avail not determined");
            args = new Object[] {NLSUtil.getFormattedDate(bajaContext, endTimeStampOfLastAvailState)};
            String msg = MessageFormat.format(bundle.getString("TARGET_AVAIL_UNDETERMINED_MSG"), args);
            data.put(SHOW_TGT_AVAIL_UNDET_MSG, "true");
            data.put(TGT_AVAIL_UNDET_MSG, msg);
          }
          else
          {
            if(m_log.isDebugEnabled())
              m_log.debug("last avail state is: "+savedStatusValue+" Therefore, not adding the message for target avail not determined");
            data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
          }
        }
        else
        {
          data.put(SHOW_TGT_AVAIL_UNDET_MSG, "false");
        }
      }
      
      if(viewType.equals(VIEW_AVAIL_STATUS_TYPE))
      {
        // Column indexes are found once by name before iterating. Each row raises numSevs, which
        // later decides between "rows" and "noRows".
        availSevStatesResult = stmt.getCursor(18);
              
        int severityGuidIdx = availSevStatesResult.findColumn("severity_guid");
        int severityCodeIdx = availSevStatesResult.findColumn("severity_code");
        int timeStampIdx = availSevStatesResult.findColumn("collection_timestamp_date");
        int userNameIdx = availSevStatesResult.findColumn("user_name");
        int messageIdx = availSevStatesResult.findColumn("message");
        int messageNLSIdIdx = availSevStatesResult.findColumn("message_nlsid");
        int messageParamsIdx = availSevStatesResult.findColumn("message_params");
        int countIdx = availSevStatesResult.findColumn("annotation_count");
        int targetNameIdx = availSevStatesResult.findColumn("target_name");
        int targetTypeIdx = availSevStatesResult.findColumn("target_type");
        
        int isRbk = availSevStatesResult.findColumn("is_rbk");
      
        String firstSevGuid = null;
        boolean firstIsAgent = false;
        int numAgentSevs = 0;
        int detailsCount = 0;
        while ( availSevStatesResult != null && availSevStatesResult.next() )
        {
          numSevs++;
          oneRow = new DictionaryData();
              
          availSevStatesResult.getString(isRbk);
          
          String severityGuid = availSevStatesResult.getString(severityGuidIdx);
          int severityCode = availSevStatesResult.getInt(severityCodeIdx);
          Timestamp timeStampDate = availSevStatesResult.getTimestamp(timeStampIdx);
          String userName = availSevStatesResult.getString(userNameIdx);
          String message = availSevStatesResult.getString(messageIdx);
          String messageNLSId = availSevStatesResult.getString(messageNLSIdIdx);
          String messageParams = availSevStatesResult.getString(messageParamsIdx);
          int count = availSevStatesResult.getInt(countIdx);
          String tgtName = availSevStatesResult.getString(targetNameIdx);
          String tgtType = availSevStatesResult.getString(targetTypeIdx);
          
          boolean isAgent = false;
          // A row whose trimmed target name or type differs from the page's target counts as
          // raised on another target. Such rows need hasAgentViewPriv before they are truncated or
          // linked for annotations.
          if ( !tgtName.trim().equals(target) || !tgtType.trim().equals(type))
          {
            isAgent = true;
            numAgentSevs++;
          }
          
          // The first row returned supplies the guid for the comment box and decides whether that
          // box may be disabled.
          if ( numSevs == 1 )
          {
            firstSevGuid = severityGuid;
            firstIsAgent = isAgent;
          }
              
          // The message is localized from its NLS id and parameters before the length check, so
          // truncation applies to the localized text.
          String timeStamp  = NLSUtil.getFormattedDate(bajaContext, timeStampDate);
          //try to get the localized message from message catalog if nlsid, params exist
          message = TargetMetricUtil.getLocalizedSeverityMessage(request, type, message, messageNLSId, messageParams);
          if(timeStamp == null ) timeStamp = "";

          if(userName == null ) userName = "";

          // Messages longer than 90 characters are cut to 90 plus "...", so a 120-character
          // message shows 93 characters and the row gets a link to the full text. Rows from
          // another target without privilege keep the full text.
          boolean truncateMessage = false;
          if(message == null ) 
          {
            message = "";
          }
          else
          {
            // only truncate for the target's own severities or with agent view privilege
            if ( (message.length() > 90) && 
            		(!isAgent || hasAgentViewPriv == 1) )
            {
              truncateMessage = true;
              message = message.substring(0,90)+"...";
            }
          }
          
          oneRow.put("severityCode", severityCode+"");
          String severityImage = MetricUtil.getSeverityIconDest(request, severityCode);
          if(severityImage != null)
          {
            oneRow.put("severity", severityImage);
            oneRow.put("severityDesc", MetricUtil.getSeverityLabel(request, severityCode));
          }
          oneRow.put("timestamp", timeStamp);
          oneRow.put("timeStampDate", timeStampDate);
          oneRow.put("userName", userName);
          oneRow.put("message", message);
          
          // hasRcaData is true throughout, so a details destination is built for every row.
          // showDetailsIcon then adds the icon only for rows with annotations and the message link
          // only for truncated rows.
          if ( (count > 0 && (!isAgent || hasAgentViewPriv == 1)) ||
        		  truncateMessage || hasRcaData )
          {
            // The alert-details page inherits all current properties, then gets the row's own
            // target, type and guid plus this page's name.
            Page newPage = new Page("monitoring/alertDetails", page.getProperties());
            newPage.setProperty("target", tgtName);
            newPage.setProperty("type", tgtType);
            newPage.setProperty("severityGuid", severityGuid);
            newPage.setProperty("pageName", page.getName());

            String dest = consoleServletPath + URLUtil.getUixURL(bajaContext, newPage);              
            showDetailsIcon(oneRow, dest, contextPath, 
                            count > 0, truncateMessage);
            // detailsCount counts annotated rows, and it alone decides whether the shared details
            // note is shown.
            if ( count > 0 )
            {
              detailsCount++;
            }
          }
          
          sevList.addItem(oneRow);
        }
        
        // add comment field if possible to acknowledge
        if ( firstSevGuid != null )
        {
          // The comment box is disabled only when the first row comes from another target and the
          // user lacks agent-view privilege.
          data.put("showCommentInput", "true");
          data.put("severityGuid", firstSevGuid);
          if ( firstIsAgent )
          {
            if ( hasAgentViewPriv == 0 )
            {
              data.put("disableCommentInput", "true");
            }
          }
        }

        // show the common details message only if some row has details
        if ( detailsCount > 0 )
        {
          data.put("showDetails", "true");
        }

        // show agent tip?
        if ( hasAgentViewPriv == 0 && numAgentSevs > 0 )
        {
          data.put("showAlertTableAgentTip", "true");
        }
      }
      // Only rows that reach addItem increase numOutages. Rows skipped by continue do not count
      // toward the "rows" or "noRows" decision or the pager.
      if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
      {
        availOutageResult = stmt.getCursor(19);
        while(availOutageResult != null && availOutageResult.next())
        {
          oneRow = new DictionaryData();
          Timestamp startTimeStampDate = availOutageResult.getTimestamp(availOutageResult.findColumn("start_timestamp_date"));
          Timestamp endTimeStampDate = availOutageResult.getTimestamp(availOutageResult.findColumn("end_timestamp_date"));
          String startTS = NLSUtil.getFormattedDate(bajaContext, startTimeStampDate);
          String endTS = NLSUtil.getFormattedDate(bajaContext, endTimeStampDate);
          int isOpenIdx = availOutageResult.findColumn("is_open");
          int duration = availOutageResult.getInt(availOutageResult.findColumn("duration"));
          int outageType = availOutageResult.getInt(availOutageResult.findColumn("outage_type"));
          String outageTypeLabel = MetricUtil.getAvailabilityLabel(request, outageType);
          if(startTS == null ) startTS = "";
          if(endTS == null ) endTS = "";
          oneRow.put(OUTAGE_START_TIME_KEY, startTS);
          oneRow.put(OUTAGE_END_TIME_KEY, endTS);
          oneRow.put(OUTAGE_START_TIME_DATE_KEY, startTimeStampDate);
          oneRow.put(OUTAGE_END_TIME_DATE_KEY, endTimeStampDate);
          String is_open = availOutageResult.getString(isOpenIdx);
          if(m_log.isDebugEnabled())
            m_log.debug("is_open: "+is_open);
          // is_open is compared with TRUE ignoring case, and null counts as closed. An open outage
          // with a status other than 4 or 6 shows the localized currently-open text as its end.
          if(is_open != null && is_open.equalsIgnoreCase("TRUE"))
          {
            // open outages of status 4 or 6 are ignored
            if(!(outageType == 4 || outageType == 6))
            {
              oneRow.put(OUTAGE_END_TIME_KEY, bundle.getString("CURRENTLY_OPEN"));
            }
            else
            {
              if(m_log.isDebugEnabled())
                m_log.debug("this record is open and of status: "+outageType+", so skipping ...");
              continue; // don't add this record
            }
          }
          // A negative duration shows the error label. A zero duration is dropped when the
          // formatted start and end strings match, and is otherwise shown as 1.
          if(duration < 0 )
            oneRow.put(OUTAGE_DURATION_KEY, cBundle.getString("ERROR"));
          else if(duration == 0)
          {
            // check whether both are same
            if(startTS.equals(endTS))
            {
              if(m_log.isDebugEnabled())
                m_log.debug("duration is 0 and starttime and endtime are equal, so skipping ...");
              continue; // don't add this record
            }
            else
            {
              oneRow.put(OUTAGE_DURATION_KEY, "1");
            }
          }
          else
            oneRow.put(OUTAGE_DURATION_KEY, duration+"");
          oneRow.put(OUTAGE_TYPE_KEY, outageTypeLabel);
          outageList.addItem(oneRow);
          numOutages++;
        }
        // the comment goes on the latest outage: the alert that began it, the newest of the
        // period's alerts that is not a clear (while it lasts, its current alert, read below)
        availSevStatesResult = stmt.getCursor(18);
        // The break keeps the first non-clear row. If every row is a clear, severityGuid stays
        // unset unless the acknowledgement lookup below supplies one. Reusing availSevStatesResult
        // lets the finally block close this second fetch.
        while (availSevStatesResult != null && availSevStatesResult.next())
        {
          if (availSevStatesResult.getInt("severity_code") != EmlConstants.SEV_CLEAR)
          {
            data.put("severityGuid", availSevStatesResult.getString("severity_guid"));
            break;
          }
        }
      }
      
      // acknowledge details are fetched only for current status 0, 2 or 4
      boolean showAcknowledgeDetails = false;
      if (currentStatusIntVal == 2 ||
          currentStatusIntVal == 0 ||
          currentStatusIntVal == 4)
      { 
        showAcknowledgeDetails = true;
        // Nine named binds: target, type and user as inputs; the severity guid as a binary output
        // read back as RAW; the acknowledged, not-applicable and privilege flags as numbers; then
        // the acknowledger's name and time.
        String acknowledgeQuery = "begin em_metric_ui.get_acknowledge_details ( " +
        " p_target_name => ? ,"  +
        " p_target_type => ? ,"  +
        " p_user => ? ,"  +
        " p_severity_guid => ? ,"  +
        " p_acknowledged => ? ," +
        " p_not_applicable => ? ,"  +
        " p_has_priv => ? ,"  +
        " p_ack_by => ? ," +
        " p_ack_when => ?"  +
        ");" +
        "  end;";
        
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        
        if(m_log.isDebugEnabled())m_log.debug("acknowledgeQuery="+acknowledgeQuery);
        ackStmt = (OracleCallableStatement)conn.prepareCall(acknowledgeQuery);
        
        RAW sevGuid = null;
        
        String user = LoginUtil.getUserName(request);
        
        int acknowledged = 0;
        int notApplicable = 1;
        int hasPriv = 0;
        String acknowledgedBy = null;
        Timestamp acknowledgedWhen = null;
        
        ackStmt.clearParameters();
        ackStmt.setString(1, target);
        ackStmt.setString(2, type);
        ackStmt.setString(3, user);
        ackStmt.registerOutParameter(4, Types.BINARY);
        ackStmt.registerOutParameter(5, Types.NUMERIC);
        ackStmt.registerOutParameter(6, Types.NUMERIC);
        ackStmt.registerOutParameter(7, Types.NUMERIC);
        ackStmt.registerOutParameter(8, Types.VARCHAR);
        ackStmt.registerOutParameter(9, Types.DATE);
        
        ackStmt.execute();
        sevGuid = ackStmt.getRAW(4);
        acknowledged = ackStmt.getInt(5);
        notApplicable = ackStmt.getInt(6);
        hasPriv = ackStmt.getInt(7);
        acknowledgedBy = ackStmt.getString(8);
        acknowledgedWhen = ackStmt.getTimestamp(9);
        // the Downtime History view's comment, while an outage lasts, is for its current alert
        if (viewType.equals(VIEW_OUTAGE_DETAILS_TYPE) && sevGuid != null)
          data.put("severityGuid", sevGuid.stringValue());
        
        // The acknowledge button appears only with privilege, an unacknowledged state and a guid.
        // The guid is then cached in the session with a 600000 timeout argument, replacing any
        // earlier entry, for acknowledgeAlert to read.
        if ( hasPriv == 1 && acknowledged == 0 && sevGuid != null )
        {
          data.put("showAcknowledge", Boolean.TRUE);
          
          String ackCacheName = "acknowledgeSevCacheName";
          DictionaryData acknowledgeCacheData = (DictionaryData)cacheMgr.getCachedObject(session,ackCacheName);
          if (acknowledgeCacheData == null )
          {
            acknowledgeCacheData = new DictionaryData();
          }
          acknowledgeCacheData.put("severityGuid",sevGuid);
          cacheMgr.setCachedObject(session,ackCacheName,acknowledgeCacheData,600000L);
        }
        else
        {
          data.put("showAcknowledge", Boolean.FALSE);
        }
        
        // An acknowledged value of 1 shows Yes and the acknowledger when known. Both 0 and any
        // other value show No with the not-available text.
        if ( acknowledged == 0 )
        {
          data.put("acknowledged",mntrRB.getString("NO_BUTTON"));
          data.put("acknowledgedBy",mntrRB.getString("DATA_NOT_AVAILABLE_STRING"));
        }
        else if ( acknowledged == 1 )
        {
          if ( acknowledgedBy != null )
          {
            data.put("acknowledgedBy",acknowledgedBy);
          }
          data.put("acknowledged", mntrRB.getString("YES_BUTTON")); 
        }
        else 
        {
          data.put("acknowledged",mntrRB.getString("NO_BUTTON"));
          data.put("acknowledgedBy",mntrRB.getString("DATA_NOT_AVAILABLE_STRING"));
        }
      }
      // Set on every path that completes the try block: false when the current status is not 0, 2
      // or 4.
      data.put("showAcknowledgeDetails", new Boolean(showAcknowledgeDetails));
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      ex = e;
      String errMsg = "";
      // Two repository error codes map to dedicated messages, each quoting the target. Any other
      // error, SQL or not, gets a message quoting both the target and the exception text.
      if(e instanceof SQLException)
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        if(m_log.isDebugEnabled())
        {
          m_log.debug("sqlCode: "+sqlCode);
          m_log.debug("exception occurred ...");
        }
        if(sqlCode == 20206)
          errMsg = MessageFormat.format(bundle.getString("ERR_TARGET_DOES_NOT_EXIST"), target); 
        else if(sqlCode == 20216)
          errMsg = MessageFormat.format(bundle.getString("ERR_AVAIL_METRIC_DOES_NOT_EXIST"), target); 
        else 
          errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.toString());
      }
      else 
      {
        errMsg = MessageFormat.format(bundle.getString("ERR_GET_DATA_FROM_REPOS"), target, e.toString());
      }
      data.put("errMsg", errMsg);
      data.put("exceptionOccurred", "true");
      // The finally block still runs before this early return, closing the cursors, statements and
      // connection.
      return data;
    }
    finally
    {
      // Each cursor is closed on its own before the statements and connection.
      JDBCUtil.close(availStatesResult);
      JDBCUtil.close(availSevStatesResult);
      JDBCUtil.close(availOutageResult);
      JDBCUtil.close(ackStmt);

      // Close Connection and Statement
      JDBCUtil.close(conn, stmt, result);
      JDBCUtil.close(conn, rcaStmt);
    }
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("exception did not occur ...");
    }
    data.put("exceptionOccurred", "false");

    if ( viewType.equals(VIEW_AVAIL_STATUS_TYPE) )
    {
      if ( numSevs == 0 )
      {
        if ( m_log.isDebugEnabled() )
        {
          m_log.debug("there are no severities");
        }
        data.put("availSevs", "noRows");
      }
      else
      {
        if ( m_log.isDebugEnabled() )
        {
          m_log.debug("there are severities");
        }
        data.put("availSevs", "rows");
        data.put("availSevsList", sevList);
        // The severity table has five sortable columns. Column 1, the timestamp, is the default
        // sort state. A stored sortValue that is non-numeric or past the last index falls back to
        // column 1.
        ColumnInfo[] columnInfoArray = new ColumnInfo[5];
    
        columnInfoArray[0] = new ColumnInfo(bundle.getString("SEVERITY"),
                                         new SeverityComparator(), true);
        columnInfoArray[1] = new ColumnInfo(bundle.getString("TIMESTAMP"),
                                         new TimestampComparator("timeStampDate"), false);
        columnInfoArray[2] = new ColumnInfo(bundle.getString("USERNAME"),
                                         new NamedStringComparator("userName"), true);
        columnInfoArray[3] = new ColumnInfo(bundle.getString("MESSAGE"),
                                         new NamedStringComparator("message"), true);
        columnInfoArray[4] = new ColumnInfo(bundle.getString("DETAILS"),
                                            new NamedStringComparator("image"), true);
      
        sevList.setColumnInfo(columnInfoArray);
        
        sevList.setSortState(1, false);
        
        if(sortValue != null){
            int columnIndex = 1;
            try{
                columnIndex = Integer.parseInt(sortValue);
            }catch(NumberFormatException e){
                columnIndex = 1;
            }
            if(columnIndex > columnInfoArray.length-1){
              columnIndex = 1;
            }   
          // "ascending" sets the flag passed to sort to false. Any other non-blank state passes
          // true, and a blank or null state uses the one-argument sort.
          if( sortState != null && !sortState.trim().equals(""))    
          {
            boolean ascending = false;
            if(sortState.equals("ascending")){
                ascending = true;
            }
            sevList.sort(columnIndex,!ascending);
          }
          else
          {
            sevList.sort(columnIndex);
          }
        }
        data.put("column", sevList.getColumnData());

        String anchor = "";
        if(m_log.isDebugEnabled())m_log.debug(new StringBuilder().append("sevList.getMax(): ").append(sevList.getMax()).append(", ").append("sevList.getBlockSize(): ").append(sevList.getBlockSize()).append(", ").append("event: ").append(event).append(", ").append("value: ").append(value).append(", ").append("valueIntVal: ").append(valueIntVal).toString());
        // Pager keys appear only beyond ten rows. A goto whose value is at most the row count sets
        // the start, so value 11 on 25 rows calls setStart(10). Otherwise the current start plus
        // one is shown, and the anchor sends the table destination to the table top.
        if ( sevList.getMax() > sevList.getBlockSize() )
        {
          data.put("blockSize", sevList.getBlockSize()+"");
          data.put("minValue", "1");
          data.put("maxValue", sevList.getMax()+"");
          if(event != null && event.equals("goto") && value != null && value.trim().length() > 0
             && valueIntVal <= sevList.getMax())
          {
            if(m_log.isDebugEnabled()) m_log.debug("setting the start value of severity table to: "+value);
            data.put("value", value);
            if(valueIntVal > 0)
            {
              sevList.setStart(valueIntVal-1);
            }
          }
          else
          {
            data.put("value", sevList.getStart()+1+"");
          }
          anchor = "#table_top";
          data.put("anchor", "table_top"); 
        }
        else
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
          }
        }
      
        // Rebuilds the current page URL from its name and properties. "#table_top" is appended
        // only when the table is paged.
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,PageUtil.getDestination(page.getName(),page.getProperties(),null))+anchor);
      }
    }

    if(viewType.equals(VIEW_OUTAGE_DETAILS_TYPE))
    {
      if(numOutages == 0)
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("there are no outages");
        }
        data.put("hasOutageData", "noRows");
      }
      else
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("there are outages");
        }
        data.put("hasOutageData", "rows");
        data.put("outageList", outageList);
        // The outage table has four columns and defaults to column 0, the start time, with the
        // same fallback rules but falling back to 0. Duration uses a value comparator because it
        // holds numbers or the error label.
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];
    
        columnInfoArray[0] = new ColumnInfo(bundle.getString("START_TIME"),
                                         new TimestampComparator(OUTAGE_START_TIME_DATE_KEY), false);
        columnInfoArray[1] = new ColumnInfo(bundle.getString("END_TIME"),
                                         new TimestampComparator(OUTAGE_END_TIME_DATE_KEY), false);
        columnInfoArray[2] = new ColumnInfo(bundle.getString("DURATION"),
                                         
                                         new NamedValueComparator(OUTAGE_DURATION_KEY), true);
        columnInfoArray[3] = new ColumnInfo(bundle.getString("OUTAGE_TYPE"),
                                            new NamedStringComparator(OUTAGE_TYPE_KEY), true);
      
        outageList.setColumnInfo(columnInfoArray);
        
        outageList.setSortState(0, false);

        if(sortValue != null)
        {
        	
            int columnIndex = 0;
        	try{
        	columnIndex = Integer.parseInt(sortValue);
        	}catch(NumberFormatException e){
        		columnIndex = 0;
        	}
        	if(columnIndex > columnInfoArray.length-1){
        		columnIndex = 0;
        	}
        	if( sortState != null && !sortState.trim().equals(""))    
        	{
        		boolean ascending = false;
        		if(sortState.equals("ascending")){
        			ascending = true;
        		}
        		outageList.sort(columnIndex,!ascending);
        	
        	}
        	else
        	{
        	outageList.sort(columnIndex);
        	}
        }
        data.put("column", outageList.getColumnData());
       
        String anchor = "";
        // Paging follows the severity table's rules: pager keys beyond ten rows, and a goto value
        // of at most the row count moves the start to value minus one.
        if ( outageList.getMax() > outageList.getBlockSize() )
        {
          data.put("blockSize", outageList.getBlockSize()+"");
          data.put("minValue", "1");
          data.put("maxValue", outageList.getMax()+"");
          if(event != null && event.equals("goto") && value != null && value.trim().length() > 0
             && valueIntVal <= outageList.getMax())
          {
            if(m_log.isDebugEnabled()) m_log.debug("setting the start value of outage table to: "+value);
            data.put("value", value);
            if(valueIntVal > 0)
            {
              outageList.setStart(valueIntVal-1);
            }
          }
          else
          {
            data.put("value", outageList.getStart()+1+"");
          }
          anchor = "#table_top";
          data.put("anchor", "table_top"); 
        }
        else
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("OBJECT CACHE: in getDetails(), condition unsatified, not set cache");
          }
        }
      
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,PageUtil.getDestination(page.getName(),page.getProperties(),null))+anchor);
      }
    }
    int sumWidth = 0;
    // Each AvailState becomes one image whose width is its share of totalSecs times 480, rounded
    // half-even by rint. Three states of 30000, 30000 and 26400 seconds in one day give 167, 167
    // and then 480-334 = 146 pixels for the last.
    for(int j=0; j<availStateVector.size(); j++)
    {
      // set up to calculate width for each image
      availState = (AvailState)availStateVector.elementAt(j);
      int status = availState.getStatus();
      // The empty status uses the blank image, 1 the up image, 0 down, 5 blackout, 2 error and 3
      // the unmonitored image. Every other status, such as 4 or 6, gets the unknown image.
      if (status == EMPTY_STATUS) 
      {
        imageName = IMAGE_EMPTY;
      }
      else if (status == 1) 
      {
        imageName = IMAGE_UP;
      } 
      else if (status == 0) 
      {
        imageName = IMAGE_DOWN;
      }
      else if (status == 5)
      {
        imageName = IMAGE_BLACKOUT; 
      }
      else if(status == 2)
      {
        imageName = IMAGE_ERROR;
      }
      else if(status == 3)
      {
        imageName = IMAGE_UNMONITORED;
      }
      else
      {
        // any other status
        imageName = IMAGE_UNKNOWN;
      }
         
         
      int width;
      if (j != availStateVector.size()-1) 
      {
        width = (int)Math.rint(availState.getInterval()/totalSecs*IMAGE_WIDTH);
        sumWidth += width;
      } 
      else 
      {
        // adjust width to extend to the 480th pixel
        width = IMAGE_WIDTH-sumWidth;
      }
      if(m_log.isDebugEnabled())
      {
        m_log.debug(new StringBuilder().append("state ").append(j).append(" : ").append("status(): ").append(availState.getStatus()).append(", ").append("interval(): ").append(availState.getInterval()).append(", ").append("sumWidth: ").append(sumWidth).append(", ").append("width: ").append(width).append(", ").append("totalSecs: ").append(totalSecs).append(", ").append("IMAGE_WIDTH: ").append(IMAGE_WIDTH).toString());
      }
      // A segment whose width rounds to zero, or whose remaining width is zero or less, is not
      // added to the bar.
      if (width > 0) 
      {
        oneRow = new DictionaryData();
        oneRow.put("imageSource", path+imageName);
        oneRow.put("imageWidth", width+"");
        oneRow.put("imageHeight", IMAGE_HEIGHT);
        availStateList.addItem(oneRow);
      }
    }

    oneRow = new DictionaryData();
    oneRow.put("imageRow", availStateList);
    // The percentage beside the bar gets a "%" suffix unless it is the not-applicable text.
    if ( avlPctn.equals(notApplicableStr) )
    {
      oneRow.put("availPct", notApplicableStr);
    }
    else
    {
      oneRow.put("availPct", avlPctn+"%");
    }
    tgtList.addItem(oneRow);

    // mark the time for each beginning of day
    int width1=19;
    int width2=19;
    int segments = HOURS_A_DAY;
    if ( daySpan == DAYS_A_WEEK )
    {
      segments = daySpan;
      // For a week, gaps alternate 67 and 68 starting with 67. Seven ticks and the first six gaps
      // total 412, so the last gap is 67.
      width1=67;
      width2=68;
    }
    else if ( daySpan == DAYS_A_MONTH )
    {
      segments = daySpan;
      // For a month, gaps alternate 14 and 15. Thirty-one ticks and thirty gaps total 466, so the
      // last gap is 480-466-1 = 13.
      width1=14;
      width2=15;
    }
    availStateList = new GenDataObjectList(false);

    sumWidth = 0;
    int totalSegments = 2*segments+1;

    for (int j=0; j<totalSegments;j++) 
    {
      int width;
      if (j%2 == 0) 
      {
        imageName = IMAGE_BLACK;
        width = 1;
      } 
      else 
      {
        imageName = IMAGE_GREY;
        if (((j+1)/2)%2 == 1) 
        {
          width = width1;
        } 
        else
        {
          width = width2;
        }
      }
      if (j != totalSegments-2) 
      {
        sumWidth += width;
      } 
      else 
      {
        width = IMAGE_WIDTH-sumWidth-1;
      }
      if (width > 0) 
      {
        oneRow = new DictionaryData();
        oneRow.put("imageSource", path+imageName);
        oneRow.put("imageWidth", width+"");
        oneRow.put("imageHeight", "5");
        availStateList.addItem(oneRow);
      }
    }
    oneRow = new DictionaryData();
    oneRow.put("displayName", "");
    oneRow.put("imageRow", availStateList);
    markList.addItem(oneRow);

    // The start and end captions show only when both formatted times are non-blank. This replaces
    // the "showtime" value set from the summary row.
    if ((endTime == null) || (endTime.trim().length() == 0) || (startTime == null) || (startTime.trim().length() == 0))
    {
      data.put("showtime", "false");
    }
    else
    {
      data.put("showtime", "true");
      data.put("startTimeStamp", startTime);
      data.put("endTimeStamp", endTime);
    }
    data.put("row", tgtList);
    data.put("markRow", markList);

    // The related-links context copies the page's navigation context and adds target, type and the
    // period under both timePeriod and pageType.
    HashMap prop = new HashMap(4+map.size());
    ContextUtil.setContext(prop, map);
    prop.put("target", target);
    prop.put("type", type);
    prop.put("timePeriod", pageType);
    prop.put("pageType", pageType);
    Link[] links = IntegrationManager.getRelatedLinks(servletContext, request, "AVAILABILITY", prop);
    int size = (links == null)?0:links.length;
    final int totalItem = 3;
    if ( size > 0 )
    {
      IntegrationManager.sortRelatedLinks(servletContext, request, links);
      GenDataObjectList list = new GenDataObjectList(false);
      oneRow = null;
      for(int i=0; i<size; i++)
      {
        // Links are packed three per row under text0-2 and destination0-2. A row is added to the
        // list when it is created and filled by later iterations, so 5 links give two rows, the
        // second holding only text0 and text1. A null destination omits its key.
        int j = i%totalItem;
        if(j == 0)
          oneRow = new DictionaryData();
        
        oneRow.put("text"+j, links[i].getText());
        String destination = links[i].getDestination();
        if (destination != null)
        {
          oneRow.put("destination"+j, destination);
        }   
        if(j == 0)
          list.addItem(oneRow);
      }
      data.put("relatedLinks", list);
      data.put("showRelatedLinks", "true");
    }
    else
    {
      data.put("showRelatedLinks", "false");
    }

    return data;
  }
  
  private static void showDetailsIcon(DictionaryData oneRow, String dest, 
                                      String contextPath,  boolean showIcon,
                                      boolean truncateMessage)
  {
    // The icon and an empty "image" value, which the Details column comparator sorts on, are set
    // only when showIcon is true. messageDest is set only for truncated messages, and with both
    // false the row is left as it was.
    if ( showIcon )
    {
      oneRow.put("imageSource", contextPath+"images/eyeglasses.gif");
      oneRow.put("image", "");
      oneRow.put("detailDest", dest);
      oneRow.put("showIcon", "true");
    }    
    if ( truncateMessage )
    {
      oneRow.put("messageDest", dest);
    }
  }
  
  /**
   * Stores the chosen view, defaulting to downtime history, and drops the stored sort column and
   * direction. The two tables read the same "value" and "state" properties as different column
   * indexes, so a sort from one view is not carried into the other. The page is returned directly,
   * without doLoad.
   */
  public static EventResult updateViewChoice(BajaContext context, Page page, PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    String viewChoice = event.getParameter("viewChoice");
    if(viewChoice == null)
      viewChoice = VIEW_OUTAGE_DETAILS_TYPE;
    if(m_log.isDebugEnabled())  m_log.debug("viewChoice: "+viewChoice);
    Dictionary properties = page.getProperties();
    properties.put(VIEW_TYPE, viewChoice);
    String pgProp = (String)properties.get("state");
    if(pgProp != null)
    {
      properties.remove("state");
    }
    pgProp = (String)properties.get("value");
    if(pgProp != null)
    {
      properties.remove("value");
    }
    Page newPage = new Page(getAvailPage(request), properties);
    return new EventResult(newPage);
  }


  /**
   * Save a comment for the severity with the specified severity guid
   */
  public static EventResult updateComment(BajaContext context, Page page, PageEvent event)
  {
	ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    String comment = event.getParameter("commentInput");
    String severityGuid = event.getParameter("severityGuid");

    // Blank comments and comments over 4000 characters after trimming only set a request attribute
    // that the page can show. The length test uses the trimmed text, while the comment passed to
    // saveComment is the one received.
    if ( comment == null || comment.trim().length() == 0 )
    {
      request.setAttribute("showEmptyCommentError", Boolean.TRUE );
    }
    else
    {
      if ( comment.trim().length() > 4000 )
      {
        request.setAttribute("showLongCommentError", Boolean.TRUE );
      }
      else
      {
    	boolean successful =  MetricDetailDataObject.saveComment(servletContext, request, severityGuid, comment);
        // After a successful save, the cached alert-details object for that guid is discarded from
        // the session, and a success attribute is set. The same page is returned in every case.
        if (successful)
        {
        	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        	String cacheName = "monitoring/alertDetails"+severityGuid;
        	cacheMgr.resetCachedObject(session,cacheName);
        	request.setAttribute("showSaveCommentSuccessful", Boolean.TRUE);
        }
      }
    }
    return new EventResult(page);
  }

  
  /**
   * Reassigns only the local parameter, so the caller's value is unchanged.
   */
  private static void setToValueIfNull(String key, String value)
  {
    if(key == null)
      key = value;
  }


  /**
   * Collects the time values and target type and builds the pie chart data.
   */
  private static void getAvailOverviewPieData(String uptime,
                                              String totDownTime,
                                              String schDownTime,
                                              String totUnmonTime,
                                              String totErrorTime,
                                              String totUnknownTime,
                                              String targetType,
                                              DictionaryData data,
                                              BajaContext bajaContext)
  {
    // The arguments reach the map unchanged. The caller in this file builds each one by
    // concatenating a number with "", so none is null. The "node" key is set to "okNode" before
    // the map is handed to createPieChart.
    HashMap params = new HashMap();
    setToValueIfNull(uptime, "");
    setToValueIfNull(totDownTime,"");
    setToValueIfNull(schDownTime,"");
    setToValueIfNull(totUnmonTime,"");
    setToValueIfNull(totErrorTime,"");
    setToValueIfNull(totUnknownTime,"");
    params.put(UPTIME_KEY, uptime);
    params.put(TOTAL_DOWNTIME_KEY, totDownTime);
    params.put(SCH_DOWNTIME_KEY, schDownTime);
    params.put(TOTAL_UNMONTIME_KEY, totUnmonTime);
    params.put(TOTAL_ERROR_KEY, totErrorTime);
    params.put(TOTAL_UNKNOWNTIME_KEY, totUnknownTime);
    params.put(TARGET_TYPE_KEY, targetType);
    data.put("node", "okNode");
    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    createPieChart(svltCtx, bajaContext.getServletRequest(),data,params);
  }
  
  private static void createPieChart(ServletContext servletContext, HttpServletRequest request, DictionaryData data, Map prop)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    String uptime = (String)prop.get(UPTIME_KEY);
    String totDownTime = (String)prop.get(TOTAL_DOWNTIME_KEY);
    String schDownTime = (String)prop.get(SCH_DOWNTIME_KEY);
    String totUnmonTime = (String)prop.get(TOTAL_UNMONTIME_KEY);
    String totErrorTime = (String)prop.get(TOTAL_ERROR_KEY);
    String totUnknownTime = (String)prop.get(TOTAL_UNKNOWNTIME_KEY);
    String targetType = (String)prop.get(TARGET_TYPE_KEY);
    
    try
    {
      // Slices and colors are added in matching order, one label and minute-string row per slice.
      // Host gets four slices with no down or error, agent three, and any other type six. A null
      // value becomes "0", and a failure is logged and leaves chartDataSource and pieSliceColors
      // unset.
      Object[][] pieData = (Object[][]) null;
      ArrayList pieSliceColors = new ArrayList();
      if(targetType.equals(HOST_TARGET_TYPE))
      {
        pieData = new Object[4][2];
        pieData[0][0] = (Object)mntrRB.getString("UP_TIME");
        pieData[0][1] = (Object)(uptime != null ? uptime : "0");
        pieData[1][0] = (Object)mntrRB.getString("BLACKOUT_TIME");
        pieData[1][1] = (Object)(schDownTime != null ? schDownTime : "0");
        pieData[2][0] = (Object)mntrRB.getString("UNMONITORED_TIME");
        pieData[2][1] = (Object)(totUnmonTime != null ? totUnmonTime : "0");
        pieData[3][0] = (Object)mntrRB.getString("UNKNOWN_TIME");
        pieData[3][1] = (Object)(totUnknownTime != null ? totUnknownTime : "0");
        
        pieSliceColors.add(new Color(0,204,0));     // green
        pieSliceColors.add(new Color(103,103,103)); // dark grey
        pieSliceColors.add(new Color(153,255, 255));// cyan
        pieSliceColors.add(new Color(255,255,0));   // yellow
      }
      else if(targetType.equals(AGENT_TARGET_TYPE))
      {
        pieData = new Object[3][2];
        pieData[0][0] = (Object)mntrRB.getString("UP_TIME");
        pieData[0][1] = (Object)(uptime != null ? uptime : "0");
        pieData[1][0] = (Object)mntrRB.getString("DOWN_TIME");
        pieData[1][1] = (Object)(totDownTime != null ? totDownTime : "0");
        pieData[2][0] = (Object)mntrRB.getString("UNKNOWN_TIME");
        pieData[2][1] = (Object)(totUnknownTime != null ? totUnknownTime : "0");
        
        pieSliceColors.add(new Color(0,204,0));   // green
        pieSliceColors.add(new Color(255,51,0));  // red
        pieSliceColors.add(new Color(255,255,0)); // yellow
      }
      else
      {
        pieData = new Object[6][2];
        pieData[0][0] = (Object)mntrRB.getString("UP_TIME");
        pieData[0][1] = (Object)(uptime != null ? uptime : "0");
        pieData[1][0] = (Object)mntrRB.getString("DOWN_TIME");
        pieData[1][1] = (Object)(totDownTime != null ? totDownTime : "0");
        pieData[2][0] = (Object)mntrRB.getString("BLACKOUT_TIME");
        pieData[2][1] = (Object)(schDownTime != null ? schDownTime : "0");
        pieData[3][0] = (Object)mntrRB.getString("UNMONITORED_TIME");
        pieData[3][1] = (Object)(totUnmonTime != null ? totUnmonTime : "0");
        pieData[4][0] = (Object)mntrRB.getString("ERROR_TIME");
        pieData[4][1] = (Object)(totErrorTime != null ? totErrorTime : "0");
        pieData[5][0] =(Object)(mntrRB.getString("UNKNOWN_TIME"));
        pieData[5][1] = (Object)(totUnknownTime != null ? totUnknownTime : "0");
      
        pieSliceColors.add(new Color(0,204,0));     // green
        pieSliceColors.add(new Color(255,51,0));    // red
        pieSliceColors.add(new Color(103,103,103)); // dark grey
        pieSliceColors.add(new Color(153,255, 255));// cyan
        pieSliceColors.add(new Color(0,102,153));   // blue
        pieSliceColors.add(new Color(255,255,0));   // yellow
      }
      SimpleChartDataSource dataSource = new SimpleChartDataSource(pieData);
      data.put("chartDataSource", dataSource);
      data.put("pieSliceColors", pieSliceColors);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }
  }
  
  private static String getAvailPage(HttpServletRequest request)
  {
    // Every page rebuild in this class takes its name from here, passing the default overview page
    // name to Em2goUtil.
    return Em2goUtil.getPageName(request, "monitoring/availOverview");
  }

  

  private static void populateRcaData(RenderingContext context, DictionaryData data, DictionaryData rcaData)
  {
    // Copies every key of the RCA data into the page model. A failure on one key is swallowed and
    // the loop continues, so only that entry is lost. rcaData must be non-null because keys is
    // called on it.
    Enumeration keys = rcaData.keys(context);
    while (keys.hasMoreElements())
    {
      try
      {
        String key = (String)keys.nextElement();
        Object val = rcaData.selectValue(null, key);
        data.put(key, val);
      }
      catch (Throwable th)
      {
        // do nothing
      }
    }
  }

}
