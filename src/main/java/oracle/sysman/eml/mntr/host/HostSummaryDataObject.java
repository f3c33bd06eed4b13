/*
 * Builds the UI data for a host's performance pages (summary, CPU, memory, disk I/O) and for the
 * program resource utilization table, and handles those pages' load, refresh, sort and paging
 * events. getHostSummary reads thresholds, severities, the agent URL and the platform from the
 * repository through a stored procedure, and in a real-time view it also takes live readings from
 * the agent. It then calls createSummaryChart once per chart; that method fills a time series from
 * the repository or a session cache and appends the live reading. getHostProgramResourceUtil
 * builds a sortable, paged program table from the agent's ProgramResourceUtilization metric and
 * charts the top three programs through createSummaryChartForPrograms and plotGraph. doSort,
 * doGoto and doSummaryRefreshForPrograms coordinate with it only through session cache entries:
 * the cached page dictionary, a cache flag, the sort value and state, and the navigation values.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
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
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.host.mgmt.HostConfigResourceBundle;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class populates summary data for the Host Performance pages
 * and Filesystem and Diskgroup pages of the Host Overview.
 */
public class HostSummaryDataObject implements Constants
{
  /**
   * Logger for this class. Debug output is guarded by isDebugEnabled, and several catch blocks
   * write their error only when debug logging is on, so those failures are silent at other levels.
   */
  private static final Category m_log = Category.getInstance(HostSummaryDataObject.class);

  /**
   * Compared with the platform string returned in the stored procedure's eighth out parameter;
   * only an exact match switches the page to the Windows column ids below.
   */
  private static final String  NT_PLATFORM = "Windows";

  /**
   * Windows column ids that replace cpuLoad, cpuIOWait and pgScanRate when the host is Windows.
   * getHostSummary, createSummaryChart and getSummaryMetricColumnClause each make this swap on the
   * same isNT test, so all three must change together.
   */
  private static final String  NT_CPU_LOAD_COL_ID = "cpuQLen";
  private static final String  NT_CPU_IOWAIT_COL_ID = "cpuIntr";
  private static final String  NT_PAGE_SCAN_RATE_COL_ID = "pgTrnsfrRate";
  /**
   * Load metric column ids as they appear both in the agent's column headers and in
   * mgmt_metrics.metric_column. The same id therefore matches a live value by name and filters the
   * repository query.
   */
  private static final String  CPU_UTIL_COL_ID = "cpuUtil";
  private static final String  TOT_IO_COL_ID = "totIO";
  private static final String  CPU_LOAD_COL_ID = "cpuLoad";
  private static final String  CPU_IOWAIT_COL_ID = "cpuIOWait";
  private static final String  MEM_UTIL_COL_ID = "memUsedPct";
  private static final String  SWAP_UTIL_COL_ID = "swapUtil";
  private static final String  NUM_USERS_COL_ID = "noOfUsers";
  private static final String  NUM_PROCS_COL_ID = "noOfProcs";
  private static final String  PAGE_SCAN_RATE_COL_ID = "pgScanRate";
  private static final String  LONGEST_SERV_COL_ID = "longestServ";
  /**
   * Load is both the agent query for the summary readings and the metric prefix of every threshold
   * and severity lookup key; ProgramResourceUtilization drives the program table and its charts.
   */
  private static final String  LOAD_METRIC_ID = "Load";
  private static final String  PROGRAM_RESOURCE_UTIL_METRIC_ID = "ProgramResourceUtilization";

  /**
   * Column ids of the ProgramResourceUtilization metric. Agent rows are read by these names, and
   * the repository chart rows are routed into series by them, compared without regard to case.
   */
  private static final String  TOT_CPU_UTIL_COL_ID = "prog_total_cpu_util";
  private static final String  MAX_CPU_UTIL_COL_ID = "prog_max_cpu_util";
  private static final String  TOT_CPU_TIME_COL_ID = "prog_total_cpu_time";
  private static final String  MAX_RESIDENT_MEMORY_COL_ID = "prog_max_rss";
  private static final String  MAX_PROCESS_COUNT_COL_ID = "prog_max_process_count";
  private static final String  MAX_CPU_TIME_COL_ID = "prog_max_cpu_time";
  private static final String  PROGRAM_NAME_COL_ID = "prog_name";
  private static final String  OWNER_COL_ID = "owner";
  /**
   * Keys into the page DictionaryData and into the session cache. The table, sort, navigation,
   * sizing and flag keys are the only state shared between getHostProgramResourceUtil and the
   * doSort, doGoto and doSummaryRefreshForPrograms handlers.
   */
  private static final String  THRESHOLD_URL = "thresholdURL";
  private static final String TABLE_LIST = "program_tablelist";
  private static final String TABLE_NAV_VALUE = "program_tableValue";  
  private static final String COLUMN_HEADER_LIST = "columnHeaderList";
  private static final String NAV_CURRENT_VALUE = "currentValue";
  private static final String BLOCK_SIZE = "blockSizeValue";
  private static final String SORT_STATE="sortState";
  private static final String SORT_VALUE="sortValue";
  private static final String NAVIGATE="navigate";
  private static final String SIZING="sizing";
  /**
   * When CACHE_FLAG holds "yes" and TABLE_LIST holds a dictionary, getHostProgramResourceUtil
   * returns that cached dictionary unchanged. doSort and doGoto set the flag to "yes", and
   * doSummaryRefreshForPrograms sets it to "no".
   */
  private static final String CACHE_FLAG="cacheFlag";
  private static final String IS_PROGRESUTILPAGE_SUPPORTED="is_progResUtilPage_supported";
  private static final String PROGRESUTIL_NOT_SUPPORTED_MSG="progResUtilPage_notSupported_msg";
  /**
   * Page name of the program resource view. It picks the help topic in doLoad and maps to
   * overviewOption "4".
   */
  private static final String HOST_PROGRAM_RESOURCE_PAGE = "monitoring/hostProgramResourceUtil";  

  
  /**
   * Columns whose metric guids getMetricsGuidsAsString joins, in this order, into the chart
   * query's IN list. createSummaryChartForPrograms then routes each returned row into the series
   * for its column.
   */
  private static String [] metricColumnsForGraph =  new String[] {TOT_CPU_UTIL_COL_ID,MAX_CPU_UTIL_COL_ID,TOT_CPU_TIME_COL_ID,MAX_RESIDENT_MEMORY_COL_ID};
  private static String [] metricColumnsForTable =  new String[] {TOT_CPU_UTIL_COL_ID,MAX_CPU_UTIL_COL_ID,MAX_CPU_TIME_COL_ID,MAX_PROCESS_COUNT_COL_ID,MAX_RESIDENT_MEMORY_COL_ID};


   private static final int TARGET_GUID = 3;
   private static final int METRIC_COLUMN = 1;
   private static final int METRIC_GUID = 2;
   private static final int KEY_VALUE = 1;
   private static final int GRAPH_METRIC_COLUMN = 2;
   private static final int TIMESTAMP = 3;
   private static final int VALUE_OR_AVG_VALUE = 4;

   private static final int THRESHOLD_TARGET_GUID = 1;
   private static final int TYPE_DISPLAY_NAME = 2;
   private static final int LAST_LOAD_TIME = 3;
   private static final int EMD_URL = 4;
   private static final int TYPE_META_VER = 5;
   private static final int CATEGORY_PROP_1 = 6;
   private static final int _CATEGORY_PROP_1 = 7;
   private static final int CATEGORY_PROP_2 = 8;
   private static final int CATEGORY_PROP_3 = 9;
   private static final int CATEGORY_PROP_4 = 10;
   private static final int CATEGORY_PROP_5 = 11;

   private static final int METRIC_NAME = 1;
   private static final int WARNING_THRESHOLD = 3;
   private static final int CRITICAL_THRESHOLD = 4;

   /**
    * Prefixes joined to a column name in each program table row: source_ plus the column holds the
    * severity icon path, and link_ plus the column holds the detail URL, for example
    * link_prog_max_rss.
    */
   private static final String IMG_SOURCE = "source_";
   private static final String LINK = "link_";

   // key of the real time collection time column
   private static final String REAL_TIMESTAMP_KEY = "realTimeCollection";

  /**
   * Joins a metric name and a column name into the threshold and severity lookup keys. For
   * example, CPU_UTIL_MET_ID becomes "Load|cpuUtil", the same form getHostSummary builds from each
   * cursor row.
   */
  private final static String SEP= "|";
  private static final String  NT_CPU_LOAD_MET_ID =
      LOAD_METRIC_ID + SEP + NT_CPU_LOAD_COL_ID;
  private static final String  NT_CPU_IOWAIT_MET_ID =
      LOAD_METRIC_ID + SEP + NT_CPU_IOWAIT_COL_ID;
  private static final String  NT_PAGE_SCAN_RATE_MET_ID =
      LOAD_METRIC_ID + SEP + NT_PAGE_SCAN_RATE_COL_ID;

  private static final String  CPU_UTIL_MET_ID =
      LOAD_METRIC_ID + SEP + CPU_UTIL_COL_ID;
  private static final String  TOT_IO_MET_ID =
      LOAD_METRIC_ID + SEP + TOT_IO_COL_ID;
  private static final String  CPU_LOAD_MET_ID =
      LOAD_METRIC_ID + SEP + CPU_LOAD_COL_ID;
  private static final String  CPU_IOWAIT_MET_ID =
      LOAD_METRIC_ID + SEP + CPU_IOWAIT_COL_ID;
  private static final String  MEM_UTIL_MET_ID =
      LOAD_METRIC_ID + SEP + MEM_UTIL_COL_ID;
  private static final String  SWAP_UTIL_MET_ID =
      LOAD_METRIC_ID + SEP + SWAP_UTIL_COL_ID;
  private static final String  PAGE_SCAN_RATE_MET_ID =
      LOAD_METRIC_ID + SEP + PAGE_SCAN_RATE_COL_ID;
  private static final String  LONGEST_SERV_MET_ID =
      LOAD_METRIC_ID + SEP + LONGEST_SERV_COL_ID;

  /**
   * This page's onLoad event handler.
   * Checks the page parameters and sets the help topic.
   *
   * @param context  The BajaContext
   * @param page     The page
   * @param event    The load event
   *
   * @return The EventResult
   */
  public static EventResult doLoad(BajaContext context,
          Page page, PageEvent event)
  {
      if (m_log.isDebugEnabled())
          m_log.debug("HostOverviewDataObject.doLoad: IN");
      EventResult result = null;
      // Both target and type must be present as page properties. When PageUtil.checkParams returns
      // true, the request goes to the error page with the collected message instead of rendering
      // this page.
      String[] params = {"target", "type"};
      MessageData msgData = new MessageData();
      boolean error = PageUtil.checkParams(page, params, msgData);
      if (error) {
          Page errorPage = new Page("error");
          UIEventResult errResult = new UIEventResult(errorPage);
          errResult.setDataProvider(msgData.toDataProvider());
          result = errResult;
      } else {
          //set default help topic
          if ("monitoring/hostSummary".equals(page.getName()))
              Help.setHelpTopic(context,"host_performance_page");
          else if ("monitoring/hostDiskIOOverview".equals(page.getName()))
              Help.setHelpTopic(context,"host_common_cs_disk_details_page");
          else if ("monitoring/hostFilesystemOverview".equals(page.getName()))
              Help.setHelpTopic(context,"host_common_cs_file_system_page");
          else if ("monitoring/hostCPUOverview".equals(page.getName()))
              Help.setHelpTopic(context,"host_common_cs_cpu_details_page");
          else if ("monitoring/hostMemoryOverview".equals(page.getName()))
              Help.setHelpTopic(context,"host_common_cs_memory_details_page");
          else if (HOST_PROGRAM_RESOURCE_PAGE.equals(page.getName()))
              Help.setHelpTopic(context,"host_common_cs_pgm_resource_util");
          // The help topic has already been chosen by exact page name; a page name outside that
          // chain gets no setHelpTopic call. The same page object is returned for rendering.
          result = new EventResult(page);
      }
      if (m_log.isDebugEnabled())
        m_log.debug("HostOverviewDataObject.doLoad: OUT");
  
      return result;
  }

  public static EventResult doSummaryRefresh(BajaContext context, 
            Page page, PageEvent event)
  {
      // sumryChoice picks the target page and its overviewOption, 0 to 4 for summary, CPU, memory,
      // disk I/O and programs. The new Page copies the current page's properties, so target and
      // type carry over.
      String sumryChoice = event.getParameter("sumryChoice");
      Page newPage = null;
      if (sumryChoice != null && sumryChoice.equals("sumryOverviewOpt")) {
          newPage = new Page("monitoring/hostSummary", page.getProperties());
          newPage.setProperty("overviewOption", "0");
      }
      if (sumryChoice != null && sumryChoice.equals("cpuOverviewOpt")) {
          newPage = new Page("monitoring/hostCPUOverview", page.getProperties());
          newPage.setProperty("overviewOption", "1");
      }else if (sumryChoice != null && sumryChoice.equals("memoryOverviewOpt")) {
          newPage = new Page("monitoring/hostMemoryOverview", page.getProperties());
          newPage.setProperty("overviewOption", "2");
      }else if (sumryChoice != null && sumryChoice.equals("diskIOOverviewOpt")) {
          newPage = new Page("monitoring/hostDiskIOOverview", page.getProperties());
          newPage.setProperty("overviewOption", "3");
      }else if (sumryChoice != null && sumryChoice.equals("programResourceOpt")) {
          newPage = new Page(HOST_PROGRAM_RESOURCE_PAGE, page.getProperties());
          newPage.setProperty("overviewOption", "4");
      }
      // "auto" and "manual" both stay on the real-time view ("current") and differ only in the
      // refreshMode stored in page state. Any other choice, such as byDay, becomes both pageType
      // and refreshMode, and no choice means manual real time.
      String refChoice = event.getParameter("refChoice");
      String refMode = "manual";
      if (refChoice != null && refChoice.equals("auto")) {
          refMode = "auto";
          newPage.setProperty("pageType", "current");
      }else if (refChoice != null && refChoice.equals("manual")) {
          refMode = "manual";
          newPage.setProperty("pageType", "current");
      }else if (refChoice != null) {
          newPage.setProperty("pageType", refChoice);
          refMode = refChoice;
      }else {
          refMode = "manual";
          newPage.setProperty("pageType", "current");
      }

      // The mode goes into the new page's mutable state, where getSummaryRefreshData and
      // getHostProgramResourceUtil read it. doLoad then validates target and type and picks the
      // help topic for the new page.
      MutableState state = (MutableState)PageUtil.getPageState(context, newPage, true);
      state.putValue("refreshMode", refMode);
      
      return doLoad(context,newPage,event);
  }
  
  
  public static EventResult handleTopProcsOrder(BajaContext context,
          Page page, PageEvent event)
  {
      // orderChoice becomes showBy, which getHostSummary reads when choosing the top-process
      // table: "Mem" selects memory and any other value selects CPU. A missing choice keeps the
      // current property.
      String orderChoice = event.getParameter("orderChoice");
      if (orderChoice != null){
          page.setProperty("showBy", orderChoice);
      }
      return doLoad(context,page,event);
  }

  private static void getSummaryRefreshData(BajaContext bajaContext, Page page,
          DictionaryData data, String pageType)
  {
      // Maps the view onto the refresh selector index. current with manual or unset mode gives 0
      // and refreshRate -1; current with auto gives 1, rate 30 and the refresh tag; byDay gives 2,
      // byWeek 3 and byMonth 4. Any other pageType keeps 0 with no refreshRate.
      String selection = "0";
      data.put("showRefreshTag", "false");
      if ("current".equals(pageType)) {
          MutableState state = (MutableState)PageUtil.getPageState(bajaContext, page, true);
          String mode = (String)state.getValue("refreshMode");
          String rate = "-1";
          // On a first visit no mode is stored yet. Saving manual here keeps later reads of
          // refreshMode consistent with the selection shown.
          if (mode == null) {
              state.putValue("refreshMode", "manual");
              selection = "0";
          }else if (mode.equals("auto")) {
              rate = "30";
              selection = "1";
              data.put("showRefreshTag", "true");
          }
          data.put("refreshRate", rate);
      }else if ("byDay".equals(pageType)) {
          selection = "2";
      }else if ("byWeek".equals(pageType)) {
          selection = "3";
      }else if ("byMonth".equals(pageType)) {
          selection = "4";
      }
      data.put("refreshSelection", selection);
  }
  
  /**
   * Returns a map containing the fields and values for this page.
   *
   * @param context   the RenderingContext
   * @param namespaceURI the un-used URI
   * @param name      the un-used name
   *
   * @return a DataObject containing all the UI data
   */
  public static DataObject getHostSummary(RenderingContext context,
                                          String namespaceURI, String name)
  {
      if (m_log.isDebugEnabled()) m_log.debug("HostSummaryDataObject.getHostSummary: IN");
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext =
         (ServletContext)bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      // Retrieve #context from pageContext
      Map map = ContextUtil.getContext(page);

      DictionaryData data = new DictionaryData();

      // Get data to use for the query
      String targetName = page.getProperty("target");
      String typeName = page.getProperty("type");
      String timePeriod = page.getProperty("pageType");

      // Setup Resource Bundles
      ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      // An empty time zone region in the user settings falls back to the server's default zone, so
      // every timestamp below is still formatted with a zone.
      String targetTimeZone = UserMntrUtil.getTZRegion(context);
      if (targetTimeZone.equals(""))
          targetTimeZone = TimeZone.getDefault().getID();
      Locale clientLocale = NLSUtil.getClientLocale(request);

      // Miscellaneous
      String showBy = page.getProperty("showBy");
      // showBy defaults to CPU and only matters in real time, where "Mem" shows the memory table
      // and any other value shows the CPU table. In historical views both flags stay false, so no
      // Processes query is sent and no top-process table is built.
      if (showBy == null)
        showBy = "CPU";

      EMDClient rc = null;
      String pageName = null;
      GenDataObjectList memTopProcList = new GenDataObjectList(false);
      GenDataObjectList cpuTopProcList = new GenDataObjectList(false);

      Vector cpuList = new Vector();
      Vector memList = new Vector();

      Exception ex = null;
      String errMsg = "";
      Date lastLoadTime = null;
      String emd = null;
      String typeDisplayName = typeName;

      // Thresholds and severities
      Hashtable severities = new Hashtable();
      Hashtable wThresholds = new Hashtable();
      Hashtable cThresholds = new Hashtable();

      // At most ten top processes per table. This drops to the agent's row count when fewer rows
      // come back.
      int procSize = 10;
      String osPlatform = null;

      // Constants
      boolean realTime = "current".equals(timePeriod);
      boolean showByCPU = false;
      boolean showByMem = false;
      if (realTime) {
        showByMem = "Mem".equals(showBy);
        showByCPU = !showByMem;
      }

      // The view and refresh selectors post refToOpt and refToOptRefresh. The generated script
      // puts focus back on that control; for refToOpt it is
      // document.forms[0].sumryChoice.focus();.
      String eventName = request.getParameter("event");
      if ("refToOpt".equals(eventName)) {
          data.put("focusJavaScript", MessageFormat.format("document.forms[0].{0}.focus();",
             new String[] {"sumryChoice"}));
      }else if ("refToOptRefresh".equals(eventName)) {
          data.put("focusJavaScript", MessageFormat.format("document.forms[0].{0}.focus();",
             new String[] {"refChoice"}));
      }

      data.put("showBy", showBy);

      // Real time in single-node mode reads the local agent and skips the repository, so
      // thresholds and severities stay empty and no severity icons appear. osPlatform stays null,
      // which means the non-Windows column ids are used.
      boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
      if (realTime && isSingleNodeMode) {
          rc = EMDClient.createLocalEMDClient(servletContext);
          pageName = "host/summary";
      }else {
          ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
          OracleConnection conn = null;
          OracleCallableStatement stmt = null;
          ResultSet sevResult = null;
          ResultSet thrResult = null;
          // The procedure takes the target name and type and returns, in this order, the type
          // display name, last load time, agent URL, a threshold cursor, a severity cursor and the
          // platform. They are read back below by the same indexes.
          String sql = "begin emd_mntr_host.getHostSummaryInfo(?,?,?,?,?,?,?,?); end;";
          if (m_log.isDebugEnabled()) m_log.debug(">>> sql = " + sql);
          try {
              conn = (OracleConnection)connSrv.getConnection(request);
              stmt = (OracleCallableStatement)conn.prepareCall(sql);
              stmt.clearParameters();
              stmt.setString(1, targetName);
              stmt.setString(2, typeName);
              stmt.registerOutParameter(3, Types.VARCHAR);    //type_disp_name
              stmt.registerOutParameter(4, Types.DATE);    //last load time
              stmt.registerOutParameter(5, Types.VARCHAR);    //emd url
              stmt.registerOutParameter(6, OracleTypes.CURSOR);    //threshold usage
              stmt.registerOutParameter(7, OracleTypes.CURSOR);    //severities
              stmt.registerOutParameter(8, Types.VARCHAR);    //platform
              boolean ignore = stmt.execute();
              if (m_log.isDebugEnabled()) m_log.debug("ignore: " + ignore);
              typeDisplayName = stmt.getString(3);
              lastLoadTime = stmt.getTimestamp(4);
              emd = stmt.getString(5);

              // Each threshold row holds metric, column, warning and critical, stored under
              // metric|column. A row Load, cpuUtil, 80, 95 puts 80 under Load|cpuUtil in
              // wThresholds and 95 in cThresholds. A null threshold adds no entry, and that
              // absence later decides whether a severity legend is shown.
              thrResult = stmt.getCursor(6);
              while (thrResult != null && thrResult.next()) {
                  String metricN = thrResult.getString(1);
                  String mcN = thrResult.getString(2);
                  String wThr = thrResult.getString(3);
                  
                  if (wThr != null)
                      wThresholds.put(metricN + SEP + mcN, wThr);
                  String cThr = thrResult.getString(4);
                  if (cThr != null)
                      cThresholds.put(metricN + SEP + mcN, cThr);

                  if (m_log.isDebugEnabled())
                      m_log.debug("-" + mcN + "-" + wThr + "-" + cThr + "-");
              }

              // Severity codes are keyed the same way, as metric|column. Rows with a null code are
              // skipped, and a lookup that misses later defaults to code 15.
              sevResult = stmt.getCursor(7);
              while (sevResult != null && sevResult.next()) {
                  String metricN = sevResult.getString(1);
                  String mcN = sevResult.getString(2);
                  String sevStr = sevResult.getString(3);
                  if (sevStr != null)
                      severities.put(metricN + SEP + mcN, sevStr);
              }

              osPlatform = stmt.getString(8);
              // The agent URL from the procedure selects the remote client. It is created for
              // historical views too, but queried only while realTime holds.
              rc = EMDClient.createRemoteEMDClient(emd);
              if (m_log.isDebugEnabled()) {
                  m_log.debug("Using EMD: " + emd);
              }
          }catch (Exception e) {
              m_log.error(e.getMessage(),e);
              ex = e;
              errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
                        new String[] {targetName, ex.toString()});
          }finally {
              JDBCUtil.close(sevResult);
              JDBCUtil.close(thrResult);
              JDBCUtil.close(conn, stmt);
          }
          pageName = "monitoring/hostSummary";
      }

      // Variables for retrieved EMD data
      double cpuIOWaitVal = -1.0;
      double cpuLoadVal = -1.0;
      double cpuUtilVal = -1.0;
      double memUsedPctVal = -1.0;
      double swapUtilVal = -1.0;
      double pgScanRateVal = -1.0;
      double longestServVal = -1.0;
      double totIOVal = -1.0;
      int noOfProcsVal = -1;
      int noOfUsersVal = -1;

      // Note: the metric keys below correspond to the
      // threshold and severity "look up key" values
      String cpuLoadMetricKey = CPU_LOAD_MET_ID;
      String cpuIOWaitMetricKey = CPU_IOWAIT_MET_ID;
      String pgScanRateMetricKey = PAGE_SCAN_RATE_MET_ID;
      String cpuLoadColumnKey = CPU_LOAD_COL_ID;
      String cpuIOWaitColumnKey = CPU_IOWAIT_COL_ID;
      String pgScanRateColumnKey = PAGE_SCAN_RATE_COL_ID;

      boolean isNT = false;

      // Platform specific metric keys
      if (NT_PLATFORM.equals(osPlatform)) {
        data.put("ntHost", "true");
        isNT = true;
        request.setAttribute("isNT","true");

        cpuLoadMetricKey = NT_CPU_LOAD_MET_ID;
        cpuIOWaitMetricKey = NT_CPU_IOWAIT_MET_ID;
        pgScanRateMetricKey = NT_PAGE_SCAN_RATE_MET_ID;
        cpuLoadColumnKey = NT_CPU_LOAD_COL_ID;
        cpuIOWaitColumnKey = NT_CPU_IOWAIT_COL_ID;
        pgScanRateColumnKey = NT_PAGE_SCAN_RATE_COL_ID;
      }else {
          request.setAttribute("isNT","false");
          data.put("ntHost", "false");
      }

      // Agent readings are taken only in real time and only when the repository step succeeded. In
      // single-node real time ex is still null at this point, so the readings are always taken
      // there.
      if (realTime && ex == null)
      {
          if (m_log.isDebugEnabled())
              m_log.debug("Begin EMD Access..");
          Date collectingDate = null;

          // Query order fixes result order: result 0 is Load and, when a top-process table is
          // wanted, result 1 is Processes.
          Vector queries = new Vector();
          queries.addElement(new MetricQuery(typeName, targetName, LOAD_METRIC_ID));
          if (showByCPU || showByMem)
              queries.addElement(new MetricQuery(typeName, targetName, "Processes"));
    
          // Defaults are "0" for the Load readings and "-1" for the process and user counts. If
          // the agent returns no Load row, the readings show as 0 while the counts stay hidden.
          String cpuUtil = "0";
          String cpuIOWait = "0";
          String cpuLoad = "0";
          String memUsedPct = "0";
          String swapUtil = "0";
          String pgScanRate = "0";
          String longestServ = "0";
          String totIO = "0";
          String noOfProcs = "-1";
          String noOfUsers = "-1";

          MetricResultSet rsEMD = null;
          try {
            rsEMD = rc.getMetrics(queries, false);   // get data from EMD
          }catch (Exception e) {
              m_log.error(e.getMessage(), e);
              ex = e;
              errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"),
                       new String[] {targetName});
              if (!isSingleNodeMode)
                  errMsg += mntrBundle.getString("ERR_SWITCH_24H_VIEW");
              data.put("error", "true");
              data.put("errMsg", errMsg);
              timePeriod = "byDay";
              realTime = false;
          }
          if (ex == null)
          {
              try {
                  // Get the Load results from EMD - always real time
                  MetricResult loadRes =
                      rsEMD.getResult(0);   // Load
                  // The agent's compute date replaces the repository's last load time. The
                  // displayed timestamp and every overlay point then use the time of this reading.
                  lastLoadTime = loadRes.getComputeDate();

                  TypeHeader th = loadRes.getTypeHdr();
                  Vector colH = th.getColTypes();
    
                  int colSize = (colH != null ? colH.size() : 0);
    
                  int cpuUtilCol = -1;
                  int cpuIOWaitCol = -1;
                  int cpuLoadCol = -1;
                  int memUsedPctCol = -1;
                  int swapUtilCol = -1;
                  int pgScanRateCol = -1;
                  int longestServCol = -1;
                  int totIOCol = -1;
                  int noOfProcsCol = -1;
                  int noOfUsersCol = -1;
    
                  // Column positions are found by name instead of being assumed. A column missing
                  // from the header leaves its index at -1.
                  for (int i = 0; i < colSize; i++)
                  {
                      ColType ctype = (ColType) colH.elementAt(i);
                      String colName = ctype.getName();
                      if (m_log.isDebugEnabled())
                          m_log.debug("Col name : " + colName);
                      if (CPU_UTIL_COL_ID.equals(colName))
                          cpuUtilCol = i;
                      else if (cpuIOWaitColumnKey.equals(colName))
                          cpuIOWaitCol = i;
                      else if (cpuLoadColumnKey.equals(colName))
                          cpuLoadCol = i;
                      else if (MEM_UTIL_COL_ID.equals(colName))
                          memUsedPctCol = i;
                      else if (SWAP_UTIL_COL_ID.equals(colName))
                          swapUtilCol = i;
                      else if (LONGEST_SERV_COL_ID.equals(colName))
                          longestServCol = i;
                      else if (pgScanRateColumnKey.equals(colName))
                          pgScanRateCol = i;
                      else if (TOT_IO_COL_ID.equals(colName))
                          totIOCol = i;
                      else if (NUM_PROCS_COL_ID.equals(colName))
                          noOfProcsCol = i;
                      else if (NUM_USERS_COL_ID.equals(colName))
                          noOfUsersCol = i;
                  }
    
                  Vector rows = loadRes.getValueRows();
    
                  int size = rows.size();
                  // Each row overwrites the values taken from the previous one, so with several
                  // rows the last row wins. A null cell falls back to the defaults above.
                  for (int i = 0; i < size; i++) {
                      ValueRow row = (ValueRow) rows.elementAt(i);
                      cpuUtil = row.getValue(cpuUtilCol);
                      if (cpuUtil == null)
                          cpuUtil = "0";
                      cpuIOWait = row.getValue(cpuIOWaitCol);
                      if (cpuIOWait == null)
                          cpuIOWait = "0";
                      cpuLoad = row.getValue(cpuLoadCol);
                      if (cpuLoad == null)
                          cpuLoad = "0";
                      memUsedPct = row.getValue(memUsedPctCol);
                      if (memUsedPct == null)
                          memUsedPct = "0";
                      swapUtil = row.getValue(swapUtilCol);
                      if (swapUtil == null)
                          swapUtil = "0";
                      pgScanRate = row.getValue(pgScanRateCol);
                      if (pgScanRate == null)
                          pgScanRate = "0";
                      longestServ = row.getValue(longestServCol);
                      if (longestServ == null)
                          longestServ = "0";
                      totIO = row.getValue(totIOCol);
                      if (totIO == null)
                          totIO = "0";
                      noOfProcs = row.getValue(noOfProcsCol);
                      if (noOfProcs == null)
                          noOfProcs = "-1";
                      noOfUsers = row.getValue(noOfUsersCol);
                      if (noOfUsers == null)
                          noOfUsers = "-1";
                  }
    
                  // If any one of the ten strings fails to parse, the catch resets all ten
                  // readings to -1, so none of them is shown or overlaid.
                  try {
                      cpuIOWaitVal = Double.parseDouble(cpuIOWait);
                      cpuUtilVal = Double.parseDouble(cpuUtil);
                      cpuLoadVal = Double.parseDouble(cpuLoad);
                      memUsedPctVal = Double.parseDouble(memUsedPct);
                      swapUtilVal = Double.parseDouble(swapUtil);
                      longestServVal = Double.parseDouble(longestServ);
                      pgScanRateVal = Double.parseDouble(pgScanRate);
                      totIOVal = Double.parseDouble(totIO);                
                      noOfProcsVal = Integer.parseInt(noOfProcs);
                      noOfUsersVal = Integer.parseInt(noOfUsers);
                  }catch (NumberFormatException e) {
                      cpuIOWaitVal = -1.0;
                      cpuUtilVal = -1.0;
                      cpuLoadVal = -1.0;
                      memUsedPctVal = -1.0;
                      swapUtilVal = -1.0;
                      pgScanRateVal = -1.0;
                      longestServVal = -1.0;
                      totIOVal = -1.0;                
                      noOfProcsVal = -1;
                      noOfUsersVal = -1;
                  }
      
                  // Get the Top procs results from EMD
                  if (showByCPU || showByMem) {
                    MetricResult topProcRes = rsEMD.getResult(1);   // Processes
                    th = topProcRes.getTypeHdr();
                    colH = th.getColTypes();
      
                    colSize = (colH != null ? colH.size() : 0);
    
                    int keyCol = -1;
                    int cpuCol = -1;
                    int memCol = -1;
                    int sizeCol = -1;
                    int resCol = -1;
                    int timeCol = -1;
      
                    for (int i = 0; i < colSize; i++)
                    {
                        ColType ctype = (ColType) colH.elementAt(i);
                        String colName = ctype.getName();
                        if (m_log.isDebugEnabled())
                            m_log.debug("Col name : " + colName);
                        if ("pid".equals(colName))
                            keyCol = i;
                        else if ("pcpu".equals(colName))
                            cpuCol = i;
                        else if ("pmem".equals(colName))
                            memCol = i;
                        else if ("pvmsize".equals(colName))
                            sizeCol = i;
                        else if ("pressize".equals(colName))
                            resCol = i;
                        else if ("tottime".equals(colName))
                            timeCol = i;
                    }

                    // Windows process rows have no tottime column, so that column is required only
                    // on other platforms. A missing required column throws, and the surrounding
                    // catch turns that into the day-view fallback.
                    if(NT_PLATFORM.equals(osPlatform)){
                        if ((keyCol == -1) || (memCol == -1) ||
                                (cpuCol == -1) || (sizeCol == -1) || (resCol == -1 )) {
                            throw new RuntimeException("Required Columns not found in " +
                                                       "metric result.");
                        }
                    }else{
                        if ((keyCol == -1) || (memCol == -1) ||
                                (cpuCol == -1) || (sizeCol == -1) || (resCol == -1 ) ||
                                (timeCol == -1)) {
                            throw new RuntimeException("Required Columns not found in " +
                                                       "metric result.");
                        }
                    }
                    rows = topProcRes.getValueRows();
    
                    // Get the top 10 in each category
                    if (rows.size() < 10)
                        procSize = rows.size();
                    DictionaryData cpuRow = null;
                    DictionaryData memRow = null;
                    boolean addRow;
                    String keyV;
                    String value;
    
                    int topRowCount = rows.size();
                    // A row is kept only when its pid is non-blank and every other column holds a
                    // non-blank value. A kept row is copied into a CPU and a memory dictionary,
                    // and the one for the table being shown is passed to HostUtil.sortInsert keyed
                    // on pcpu or pmem.
                    for (int i = 0; i < topRowCount; i++) {
                        ValueRow row = (ValueRow) rows.elementAt(i);
                        keyV = row.getValue(keyCol);
                        if ((row != null) && (keyV != null) && !(keyV.trim().equals(""))) {
                            addRow = true;
                            cpuRow = new DictionaryData();
                            memRow = new DictionaryData();
                            cpuRow.put("pid", keyV);
                            memRow.put("pid", keyV);
    
                            for (int j = 0; j < colSize; j++) {
                                if (j != keyCol) {
                                    value = row.getValue(j);
                                    if ((value == null) ||
                                        (value.trim().equals(""))) {
                                        addRow = false;
                                        break;
                                    }else {
                                        ColType ctype = (ColType) colH.elementAt(j);
                                        String colName = ctype.getName();
        
                                        memRow.put(colName, value);
                                        cpuRow.put(colName, value);
                                    }
                                }
                            }
                            if (addRow) {
                                if (showByCPU)
                                    HostUtil.sortInsert(cpuList, cpuRow, "pcpu");
                                if (showByMem)
                                    HostUtil.sortInsert(memList, memRow, "pmem");
                            }
                        }
                    }
                  }
              }catch (Exception e) {
                  m_log.error(e.getMessage(),e);
                  ex = e;
                  errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
                           new String[] {targetName, ex.toString()});
                  if (!isSingleNodeMode)
                      errMsg += mntrBundle.getString("ERR_SWITCH_24H_VIEW");
                  data.put("error", "true");
                  data.put("errMsg", errMsg);
                  timePeriod = "byDay";
                  realTime = false;
              }
          }
     }

      //----------------------------------------------------------
      // CPU Util Plot
      //----------------------------------------------------------
      HashMap params = new HashMap(9);
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);

      String cpuUtilChartType;
      // The CPU details page charts utilization alone. Other pages use hostSummaryCpuUtil, which
      // in a historical view on a non-Windows host also plots IO wait, because
      // getSummaryMetricColumnClause selects both columns.
      if (page.getName().equals("monitoring/hostCPUOverview"))
        cpuUtilChartType = "hostSummaryCpuUtilOnly";
      else
        cpuUtilChartType = "hostSummaryCpuUtil";

      params.put("selChoice", cpuUtilChartType);
      if (realTime) {
        params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
        // The overlay value is formatted without the client locale, unlike the display value
        // below, because createSummaryChart parses it back with Double.parseDouble.
        params.put("cpuUtil", HostUtil.normalizeNumStr(cpuUtilVal));
      }

      String warning = (String)wThresholds.get(CPU_UTIL_MET_ID);
      if (warning != null)
        params.put("warning", warning);

      String critical = (String)cThresholds.get(CPU_UTIL_MET_ID);
      if (critical != null)
        params.put("critical", critical);

      data.put("cpuUtil", HostUtil.normalizeNumStr(cpuUtilVal, NLSUtil.getClientLocale(request)));
      data.put("cpuUtilUrl", HostUtil.getMetricDetailUrl(servletContext, request,
          targetName, typeName, LOAD_METRIC_ID, CPU_UTIL_COL_ID, null, "byDay"));

      createSummaryChart(context, servletContext, request, data, params, isNT);
      
      //CPU IO Wait Plot ----------------------------------------------------------
      warning = (String)wThresholds.get(cpuIOWaitMetricKey);
      if (warning != null)
        params.put("warning", warning);
      
      critical = (String)cThresholds.get(cpuIOWaitMetricKey);
      if (critical != null)
        params.put("critical", critical);

      if (cpuIOWaitVal != -1.0)
      {
         data.put("cpuIOWait", HostUtil.normalizeNumStr(cpuIOWaitVal, NLSUtil.getClientLocale(request)));
         data.put("cpuIOWaitUrl", HostUtil.getMetricDetailUrl(servletContext, request,
              targetName, typeName, LOAD_METRIC_ID, cpuIOWaitColumnKey, null, "byDay"));
        // Put legend url data
        if ((warning != null) || (critical != null))
        {
          // The severity code defaults to 15 when no severity row exists or the value isn't an
          // integer. MetricUtil turns the code into an icon path and a label for the legend.
          String sev = (String) severities.get(cpuIOWaitMetricKey);
          int severityC = 15;
          if (sev != null)
          {
            try
            {
              severityC = Integer.parseInt(sev);
            }catch (Exception e)
            {
              severityC = 15;
            }
          }

          data.put("cpuIOWaitSev", MetricUtil.getSeverityIconDest(request,
                  severityC));
          data.put("cpuIOWaitSevDesc",
                   MetricUtil.getSeverityLabel(request, severityC));
        }
      }
      //--------------------------------

      //CPU Details Page
      if (page.getName().equals("monitoring/hostCPUOverview")) {
          // The CPU details page gets its own IO wait chart from a fresh params map, so no entries
          // from the utilization chart carry over. In real time the value is cpuIOWaitVal joined
          // to an empty string, for example "-1.0" when nothing was read, and the overlay then
          // skips it.
          params = new HashMap(9);
          params.put("type", typeName);
          params.put("target", targetName);
          params.put("pageType", timePeriod);
          params.put("selChoice", "hostSummaryCpuIOWait");
          if (realTime) {
            params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
            params.put("cpuIOWait", cpuIOWaitVal + "");
          }

          warning = (String)wThresholds.get(cpuIOWaitMetricKey);
          if (warning != null)
            params.put("warning", warning);

          critical = (String)cThresholds.get(cpuIOWaitMetricKey);
          if (critical != null)
            params.put("critical", critical);

          data.put("cpuIOWaitUrl", HostUtil.getMetricDetailUrl(servletContext, request,
              targetName, typeName, LOAD_METRIC_ID, cpuIOWaitColumnKey, null, "byDay"));
          createSummaryChart(context, servletContext, request, data, params, isNT);
      }

      // Every historical view draws the load chart. In real time only the CPU details page draws
      // it, with the current load overlaid.
      if (!realTime) {
          params = new HashMap(9);
          params.put("type", typeName);
          params.put("target", targetName);
          params.put("pageType", timePeriod);
          params.put("selChoice", "hostSummaryCpuLoad");
          warning = (String)wThresholds.get(cpuLoadMetricKey);
          if (warning != null)
            params.put("warning", warning);
           critical = (String)cThresholds.get(cpuLoadMetricKey);
          if (critical != null)
            params.put("critical", critical);

          createSummaryChart(context, servletContext, request, data, params, isNT);
      }
      else if (page.getName().equals("monitoring/hostCPUOverview")) {
          params = new HashMap(9);
          params.put("type", typeName);
          params.put("target", targetName);
          params.put("pageType", timePeriod);
          params.put("selChoice", "hostSummaryCpuLoad");
          params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
          params.put("cpuLoad", HostUtil.normalizeNumStr(cpuLoadVal));
          warning = (String)wThresholds.get(cpuLoadMetricKey);
          if (warning != null)
            params.put("warning", warning);
          critical = (String)cThresholds.get(cpuLoadMetricKey);
          if (critical != null)
            params.put("critical", critical);

          createSummaryChart(context, servletContext, request, data, params, isNT);
      }

      // The load detail link is always set, using the platform's load column, even when no load
      // value was read.
      data.put("avgLoadUrl",
        HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                      cpuLoadColumnKey, null, "byDay"));

      if (cpuLoadVal != -1.0)
      {
        data.put("cpuLoad", HostUtil.normalizeNumStr(cpuLoadVal, NLSUtil.getClientLocale(request)));

        // Put legend url data
        if ((wThresholds.get(cpuLoadMetricKey) != null) || (cThresholds.get(cpuLoadMetricKey) != null)) {
          String sev = (String) severities.get(cpuLoadMetricKey);
          int severityC = 15;
          if (sev != null)
          {
            try
            {
              severityC = Integer.parseInt(sev);
            }catch (Exception e)
            {
              severityC = 15;
            }
          }

          data.put("avgLoadSev", MetricUtil.getSeverityIconDest(request,
                  severityC));
          data.put("avgLoadSevDesc",
                   MetricUtil.getSeverityLabel(request, severityC));
        }
      }
      //--------------------------------

      boolean hasMemUsedPctThreshold = false;

      // Memory Utilization Plot
      params = new HashMap(9);
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);
      params.put("selChoice", "hostSummaryMemUtilOnly");
      if (realTime) {
        params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
        params.put("memUsedPct", HostUtil.normalizeNumStr(memUsedPctVal));
      }
      warning = (String)wThresholds.get(MEM_UTIL_MET_ID);
      if (warning != null) {
            params.put("warning", warning);
        hasMemUsedPctThreshold = true;
      }
      critical = (String)cThresholds.get(MEM_UTIL_MET_ID);
      if (critical != null) {
            params.put("critical", critical);
        hasMemUsedPctThreshold = true;
      }

      data.put("memUtilUrl",
        HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                      MEM_UTIL_COL_ID, null, "byDay"));

      createSummaryChart(context, servletContext, request, data, params, isNT);

      // Add historical chart in the summary page
      if (page.getName().equals("monitoring/hostSummary")) {
          params = new HashMap(9);
          warning = (String)wThresholds.get(MEM_UTIL_MET_ID);
          if (warning != null) {
                params.put("warning", warning);
            hasMemUsedPctThreshold = true;
          }
          critical = (String)cThresholds.get(MEM_UTIL_MET_ID);
          if (critical != null) {
                params.put("critical", critical);
            hasMemUsedPctThreshold = true;
          }

          if (!realTime) {
              params.put("type", typeName);
              params.put("target", targetName);
              params.put("pageType", timePeriod);
              params.put("selChoice", "hostSummaryMemUtil");
              createSummaryChart(context, servletContext, request, data, params, isNT);
          }
          data.put("memUtilUrl",
            HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                  MEM_UTIL_COL_ID, null, "byDay"));
      }

      // The memory details page adds a swap chart, with the current swap value overlaid in real
      // time.
      if (page.getName().equals("monitoring/hostMemoryOverview")) {
              params = new HashMap(9);
          params.put("type", typeName);
          params.put("target", targetName);
          params.put("pageType", timePeriod);
          params.put("selChoice", "hostSummarySwapUtil");
          if (realTime) {
                params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
                params.put("swapUtil", HostUtil.normalizeNumStr(swapUtilVal));
          }
          warning = (String)wThresholds.get(SWAP_UTIL_MET_ID);
          if (warning != null)
            params.put("warning", warning);
          critical = (String)cThresholds.get(SWAP_UTIL_MET_ID);
          if (critical != null)
            params.put("critical", critical);
          data.put("swapUtilUrl",
            HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                          SWAP_UTIL_COL_ID, null, "byDay"));

          createSummaryChart(context, servletContext, request, data, params, isNT);
      }

      if (memUsedPctVal != -1.0)
      {
        data.put("memUtil", HostUtil.normalizeNumStr(memUsedPctVal, NLSUtil.getClientLocale(request)));

        // Put legend url data
        if (hasMemUsedPctThreshold) {
            String sev = (String) severities.get(MEM_UTIL_MET_ID);

          int severityC = 15;
          if (sev != null)
          {
            try
            {
              severityC = Integer.parseInt(sev);
            }catch (Exception e)
            {
              severityC = 15;
            }
          }

          data.put("memUtilSev", MetricUtil.getSeverityIconDest(request,
                  severityC));
          data.put("memUtilSevDesc",
                   MetricUtil.getSeverityLabel(request, severityC));
        }
      }
      
      //--------------------------------

      //Swap Utilization
      if (swapUtilVal != -1.0)
      {
          data.put("swapUtil", HostUtil.normalizeNumStr(swapUtilVal, NLSUtil.getClientLocale(request)));

          data.put("swapUtilUrl",
            HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                          SWAP_UTIL_COL_ID, null, "byDay"));

          // Put legend url data
          warning = (String)wThresholds.get(SWAP_UTIL_MET_ID);
          critical = (String)cThresholds.get(SWAP_UTIL_MET_ID);
         
          if ((warning != null) || (critical != null)) {
            String sev = (String) severities.get(SWAP_UTIL_MET_ID);
            int severityC = 15;
            if (sev != null)
            {
              try
              {
                severityC = Integer.parseInt(sev);
              }catch (Exception e)
              {
                severityC = 15;
              }
            }

            data.put("swapUtilSev", MetricUtil.getSeverityIconDest(request,
                  severityC));
            data.put("swapUtilSevDesc",
                   MetricUtil.getSeverityLabel(request, severityC));
          }
      }
      
      // Memory Scan Rate Plot -----------------------------
      params = new HashMap(9);
      // The page scan chart is drawn on every page and period, and its value is stored in data
      // even when it is -1.
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);
      params.put("selChoice", "hostSummaryPgScanRate");
      if (realTime) {
            params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
        params.put("pgScanRate", HostUtil.normalizeNumStr(pgScanRateVal));
      }
      warning = (String)wThresholds.get(pgScanRateMetricKey);
      if (warning != null)
        params.put("warning", warning);
      
      critical = (String)cThresholds.get(pgScanRateMetricKey);
      if (critical != null)
        params.put("critical", critical);
      data.put("pgScanRate",
               HostUtil.normalizeNumStr(pgScanRateVal, NLSUtil.getClientLocale(request)));
      data.put("pgScanRateUrl",
        HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                      pgScanRateColumnKey, null, "byDay"));

      createSummaryChart(context, servletContext, request, data, params, isNT);

      boolean hasLongestServThreshold = false;

      // Avg IO Response Time plot ----------------------------------------------
      params = new HashMap(9);
      // Thresholds are looked up first so that hasLongestServThreshold can decide the severity
      // legend even when no chart is drawn below.
      warning = (String)wThresholds.get(LONGEST_SERV_MET_ID);
      if (warning != null) {
            params.put("warning", warning);
        hasLongestServThreshold = true;
      }

      critical = (String)cThresholds.get(LONGEST_SERV_MET_ID);
      if (critical != null) {
            params.put("critical", critical);
        hasLongestServThreshold = true;
      }

      // Every historical view draws the response time chart; in real time only the disk I/O page
      // draws it.
      if (!realTime || page.getName().equals("monitoring/hostDiskIOOverview")) {
            params.put("type", typeName);
            params.put("target", targetName);
            params.put("pageType", timePeriod);
            params.put("selChoice", "hostSummaryLongestServ");
        if (realTime) {
                params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
                params.put("longestServ", HostUtil.normalizeNumStr(longestServVal));
        }

        createSummaryChart(context, servletContext, request, data, params, isNT);
      }

      data.put("longestServUrl",
        HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                      LONGEST_SERV_COL_ID, null, "byDay"));

      if (longestServVal != -1.0)
      {
        data.put("longestServ", HostUtil.normalizeNumStr(longestServVal, NLSUtil.getClientLocale(request)));

        // Put legend url data
        if (hasLongestServThreshold) {
            String sev = (String) severities.get(LONGEST_SERV_MET_ID);

          int severityC = 15;
          if (sev != null)
          {
            try
            {
              severityC = Integer.parseInt(sev);
            }catch (Exception e)
            {
              severityC = 15;
            }
          }

          data.put("longestServSev", MetricUtil.getSeverityIconDest(request,
                  severityC));
          data.put("longestServSevDesc",
                   MetricUtil.getSeverityLabel(request, severityC));
        }
      }

      // Total I/O per sec Plot ------------------------------
      params = new HashMap(9);
      // Every page gets the total I/O chart; its display value is stored only in real time.
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);
          params.put("selChoice", "hostSummaryTotIO");
      if (realTime) {
        params.put("timestamp", NLSUtil.getFormattedDateWithTZ(clientLocale, lastLoadTime, targetTimeZone));
        params.put("totIO", HostUtil.normalizeNumStr(totIOVal));
        data.put("totIO", HostUtil.normalizeNumStr(totIOVal, NLSUtil.getClientLocale(request)));
      }

      warning = (String)wThresholds.get(TOT_IO_MET_ID);
      if (warning != null)
        params.put("warning", warning);
      critical = (String)cThresholds.get(TOT_IO_MET_ID);
      if (critical != null)
        params.put("critical", critical);

      data.put("totIOUrl",
        HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                      TOT_IO_COL_ID, null, "byDay"));
      createSummaryChart(context, servletContext, request, data, params, isNT);

      // now only show these metric when realtime
      if (realTime)
      {
        // The process and user counts come only from the agent, so they appear only in real time
        // and only when the Load row supplied them.
        if (noOfProcsVal != -1)
        {
            data.put("noOfProcs", HostUtil.normalizeNumStr(noOfProcsVal, NLSUtil.getClientLocale(request)));

            data.put("noOfProcsUrl",
              HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                            NUM_PROCS_COL_ID, null, "byDay"));
        }

        if (noOfUsersVal != -1)
        {
            data.put("noOfUsers", HostUtil.normalizeNumStr(noOfUsersVal, NLSUtil.getClientLocale(request)));

            data.put("noOfUsersUrl",
              HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                            NUM_USERS_COL_ID, null, "byDay"));
        }
      }
      // The filesystem, diskgroup and OFS pages use the HOST_OVERVIEW pattern, which takes the
      // target and the section name; every other page uses HOST_SUMMARY with the target alone.
      if (!(page.getName().equals("monitoring/hostFilesystemOverview")||
              page.getName().equals("monitoring/hostDiskgroupsOverview")||
              page.getName().equals("monitoring/hostOfsOverview"))) {
          data.put("header", MessageFormat.format(mntrBundle.getString("HOST_SUMMARY"),
                                  new String[] {targetName}));
          data.put("title", MntrUtil.getFormattedPageTitle(request, MessageFormat.format(mntrBundle.getString("HOST_SUMMARY"),
                                  new String[] {targetName})));
      }else {
        String header = "";
        ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
        if (page.getName().equals("monitoring/hostFilesystemOverview"))
            header = hostBundle.getString("FILE_SYSTEM");
        else if (page.getName().equals("monitoring/hostDiskgroupsOverview"))
            header = hostBundle.getString("DISKGROUPS");
        else if (page.getName().equals("monitoring/hostOfsOverview"))
            header = hostBundle.getString("OFS");
            
        data.put("header", MessageFormat.format(mntrBundle.getString("HOST_OVERVIEW"),
                                new String[] {targetName, header}));
        data.put("title",MntrUtil.getFormattedPageTitle(request, MessageFormat.format(mntrBundle.getString("HOST_OVERVIEW"),
                                new String[] {targetName, header})));
      }
    
    data.put("realtime", realTime+"");
    // With no last load time, for example after a failed repository call, the time is hidden.
    // Otherwise it is formatted for the client locale in the target's zone.
    if (lastLoadTime == null) {
            data.put("showtime", "false");
    }else {
            data.put("showtime", "true");
            String m_collectionTimestamp = NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(request),lastLoadTime, targetTimeZone);
            data.put("timestamp", m_collectionTimestamp);
    }
    
    // Uses timePeriod after any reset to byDay, so after an agent failure the selector shows the
    // day view.
    getSummaryRefreshData(bajaContext, page, data, timePeriod);

    // ex is null only when the repository and agent steps both succeeded. Otherwise the view shows
    // errNode with errMsg, and none of the tables or metric links below are set.
    if (ex == null)
    {
      // Get the Top procs results
      data.put("node", "okNode");
      data.put("showByCPU", showByCPU+"");
      if (!showByCPU) {
        ArrayMap mdMap = new ArrayMap(8 + map.size());
        ContextUtil.setContext(mdMap, map);
            mdMap.put("type", typeName);
            mdMap.put("target", targetName);
            mdMap.put("pageType", timePeriod);
            mdMap.put("showBy", "CPU");
      }
      data.put("showByMem", showByMem+"");
      if (!showByMem) {
        ArrayMap mdMap = new ArrayMap(8 + map.size());
        ContextUtil.setContext(mdMap, map);
            mdMap.put("type", typeName);
            mdMap.put("target", targetName);
            mdMap.put("pageType", timePeriod);
            mdMap.put("showBy", "Mem");
      }
    
      // Only the first procSize entries of each list are formatted for the client locale and
      // shown. colList names the formatted columns: tottime only on non-Windows hosts, plus pcpu
      // or pmem for the table being shown.
      if (realTime) {
            String value = "";
            Locale locale = NLSUtil.getClientLocale(request);
            Vector colList = new Vector();
            colList.addElement("pvmsize");
            colList.addElement("pressize");
            if (!isNT)
                 colList.addElement("tottime");
        
            if (showByCPU) {
                  colList.addElement("pcpu");
                  // procSize is at most the number of rows, not the number of entries in cpuList.
                  // If fewer rows passed the completeness check, the loop stops at the end of the list.
                  for (int i = 0; i < procSize && i < cpuList.size(); i++) {
                        DictionaryData row = (DictionaryData) cpuList.elementAt(i);
                        HostUtil.normalizeNumStr(row, colList, locale);
                        cpuTopProcList.addItem(row);
                  }
                  data.put("rowCPU", cpuTopProcList);
            }

            if (showByMem) {
                  colList.addElement("pmem");
                  for (int i = 0; i < procSize && i < memList.size(); i++) {
                        DictionaryData row = (DictionaryData) memList.elementAt(i);
                        HostUtil.normalizeNumStr(row, colList, locale);
                        memTopProcList.addItem(row);
                  }
                  data.put("rowMEM", memTopProcList);
            }
        }
     
        // Each link copies the page context map, adds target, type and a metric name, and points
        // to metrics/metricData under the current servlet path.
        HashMap metricProp = new HashMap(map);
        metricProp.put("target", targetName);
        metricProp.put("type", typeName);
        metricProp.put("metric", "PagingActivity");
        String dest = URLUtil.getURL(request.getServletPath() + "/" + "metrics/metricData", metricProp);
        data.put("pagingActivityDest", dest);
    
        metricProp = new HashMap(map);
        metricProp.put("target", targetName);
        metricProp.put("type", typeName);
        metricProp.put("metric", "Users");
        dest = URLUtil.getURL(request.getServletPath() + "/" + "metrics/metricData", metricProp);
        data.put("logonUserDest", dest);
    
    
        metricProp = new HashMap(map);
        metricProp.put("target", targetName);
        metricProp.put("type", typeName);
        metricProp.put("metric", "DiskActivity");
        dest = URLUtil.getURL(request.getServletPath() + "/" + "metrics/metricData", metricProp);
        data.put("diskActivityDest", dest);
    
    
        metricProp = new HashMap(map);
        metricProp.put("target", targetName);
        metricProp.put("type", typeName);
        metricProp.put("metric", "CPUUsage");
        dest = URLUtil.getURL(request.getServletPath() + "/" + "metrics/metricData", metricProp);
        data.put("cpuUsageDest", dest);

      }else {
          data.put("node", "errNode");
          data.put("error", "true");
          data.put("errMsg", errMsg);
      }

      // overviewOption selects the view selector entry for the page being rendered, using the same
      // 0 to 4 numbering that doSummaryRefresh sets.
      data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");
      if (page.getName().equals("monitoring/hostSummary"))
          data.put("overviewOption", "0");
      else if (page.getName().equals("monitoring/hostCPUOverview"))
          data.put("overviewOption", "1");
      else if (page.getName().equals("monitoring/hostMemoryOverview"))
          data.put("overviewOption", "2");
      else if (page.getName().equals("monitoring/hostDiskIOOverview"))
          data.put("overviewOption", "3");
      else if (page.getName().equals(HOST_PROGRAM_RESOURCE_PAGE))
          data.put("overviewOption", "4");

      if (m_log.isDebugEnabled())
         m_log.debug("HostSummaryDataObject.getHostSummary: OUT");
      return data;
  }

   private static void createSummaryChart(RenderingContext context, ServletContext servletContext,
                          HttpServletRequest request,
                          DictionaryData data, Map prop, boolean isNT)
  {
    HttpSession session = request.getSession();
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.
                            getService(servletContext,
                            "oracle.sysman.emSDK.svc.cache.CacheManager");
  

    // Platform specific metric keys
    String cpuLoadColumnKey = CPU_LOAD_COL_ID;
    // The same Windows column swap as in getHostSummary. The overlay points and legend links must
    // carry the column ids that the repository query selects.
    String cpuIOWaitColumnKey = CPU_IOWAIT_COL_ID;
    String pgScanRateColumnKey = PAGE_SCAN_RATE_COL_ID;

    if(isNT){
        cpuLoadColumnKey = NT_CPU_LOAD_COL_ID;
        cpuIOWaitColumnKey = NT_CPU_IOWAIT_COL_ID;
        pgScanRateColumnKey = NT_PAGE_SCAN_RATE_COL_ID;
    }
    
    // Get data to use for the query
    String targetName = (String) prop.get("target");
    String targetType = (String) prop.get("type");
    String timePeriod = (String) prop.get("pageType");
    String chartType = (String) prop.get("selChoice");
    // The reading time arrives as formatted text and is parsed back here. Historical params carry
    // no timestamp, and the current time is then the fallback argument.
    Date timeStamp = NLSUtil.parseDate(servletContext, request,
            (String) prop.get("timestamp"),
            new Date());
    String warningStr = (String)prop.get("warning");
    String criticalStr = (String)prop.get("critical");

    boolean realTime = "current".equals(timePeriod);

    // Compute Constants
    double warning = -1;
    // A missing or non-numeric threshold becomes -1, and -1 keeps the threshold keys out of data,
    // so a threshold whose value is -1 is also left out.
    try
    {
      warning = Double.parseDouble(warningStr);
    }catch (Exception e)
    {
      warning = -1;
    }

    double critical = -1;
    try
    {
      critical = Double.parseDouble(criticalStr);
    }catch (Exception e)
    {
      critical = -1;
    }

    if (m_log.isDebugEnabled()) {
        m_log.debug("Warning threshold: " + warning);
        m_log.debug("Critical threshold: " + critical);
    }

    // Example key:
    // monitoring/hostSummary$targetName=h1$targetType=host$timePeriod=current$chartType=hostSummaryTotIO.
    // Each target, period and chart type therefore gets its own session entry.
    String cacheName = "monitoring/hostSummary" + "$targetName=" + targetName + "$targetType=" +targetType+"$timePeriod=" + timePeriod+
                       "$chartType=" + chartType;
    if (m_log.isDebugEnabled()) m_log.debug("cacheName: " + cacheName);
    // A non-empty cached series is reused without a repository query. Only real-time series are
    // ever stored (see below), so historical views always query.
    Vector series = (Vector)cacheMgr.getCachedObject(session, cacheName);
    if (series == null || series.size() == 0) {
        series = new Vector();
    
    // Need to get the chart data from the repository
    if (!isSingleNodeMode) {
       ConnectionService connSrv =
          (ConnectionService) ServiceUtil.
              getService(servletContext, ConnectionService.class.getName());

      String sql = getSummaryQuery(timePeriod, chartType, isNT);
      if (m_log.isDebugEnabled())
        m_log.debug(">>> sql = " + sql);

      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      try {
          conn = connSrv.getConnection(request);
          stmt = conn.prepareStatement(sql);

          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          result = stmt.executeQuery();
          // Parse results as a vector of (colId,timstamp,value)
          while (result.next()) {
              Object tsE[] = new Object[3];
              tsE[0] = result.getString(1);
              tsE[1] = result.getTimestamp(2);
              tsE[2] = result.getString(3);
              series.addElement(tsE);
          }
      } catch (SQLException e) {
          if (m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
      }catch (Exception e) {
          if (m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
      }finally {
          JDBCUtil.close(conn, stmt, result);
      }
    }
    }

    // We still need to overlay last reading for realtime
    if (realTime) {
        Object tsE[] = new Object[3];
        if ("hostSummaryCpuUtil".equals(chartType) ||
				"hostSummaryCpuUtilOnly".equals(chartType)) {
            double cpuUtil = Double.parseDouble((String)prop.get("cpuUtil"));
            if (cpuUtil != -1)
            {
              tsE[0] = CPU_UTIL_COL_ID;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = cpuUtil+"";
              series.addElement(tsE);
            }
        }else if ("hostSummaryCpuLoad".equals(chartType)) {
            double cpuLoad = Double.parseDouble((String)prop.get("cpuLoad"));
            if (cpuLoad != -1)
            {
              tsE[0] = cpuLoadColumnKey;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = cpuLoad+"";
              series.addElement(tsE);
            }
        }else if ("hostSummaryCpuIOWait".equals(chartType)) {

            double cpuIOWait = Double.parseDouble((String)prop.get("cpuIOWait"));
            if (cpuIOWait != -1)
            {
              tsE[0] = cpuIOWaitColumnKey;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = cpuIOWait+"";
              series.addElement(tsE);
            }
        }else if ("hostSummaryPgScanRate".equals(chartType)) {
            double pgScanRate = Double.parseDouble((String)prop.get("pgScanRate"));
            if (pgScanRate != -1)
            {
              tsE[0] = pgScanRateColumnKey;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = pgScanRate+"";
              series.addElement(tsE);
            }
        }else if ("hostSummaryMemUtilOnly".equals(chartType)) {
            double memUtil = Double.parseDouble((String)prop.get("memUsedPct"));
            if (memUtil != -1)
            {
              tsE[0] = MEM_UTIL_COL_ID;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = memUtil+"";
              series.addElement(tsE);
            }
        }else if ("hostSummarySwapUtil".equals(chartType)) {
            double swapUtil = Double.parseDouble((String)prop.get("swapUtil"));
            if (swapUtil != -1)
            {
              tsE[0] = SWAP_UTIL_COL_ID;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = swapUtil+"";
              series.addElement(tsE);
            }
        }else if ("hostSummaryLongestServ".equals(chartType)) {
            double longestServ = Double.parseDouble((String)prop.get("longestServ"));
            if (longestServ != -1)
            {
              tsE[0] = LONGEST_SERV_COL_ID;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = longestServ+"";
              series.addElement(tsE);
            }
        }else if ("hostSummaryTotIO".equals(chartType)) {
            double totIO = Double.parseDouble((String)prop.get("totIO"));
            if (totIO != -1)
            {
              tsE[0] = TOT_IO_COL_ID;
              tsE[1] = new Timestamp(timeStamp.getTime());
              tsE[2] = totIO+"";

              series.addElement(tsE);
            }
        }
    }

    // copyInto places each Object[3] entry of the series into the rows of the array, which becomes
    // the chart's data source.
    int noOfElements = series.size();
    Object values[][] = new Object[noOfElements][3];
    series.copyInto(values);
    // Real-time series are cached, with the reading just appended, under a lifetime argument of
    // 1800000. A later real-time render that finds this entry skips the repository and appends its
    // own reading.
    if (realTime)
        cacheMgr.setCachedObject(session, cacheName, series, 1800000L);
    
    SimpleChartDataSource dataSource = new SimpleChartDataSource(values);
    data.put(chartType+"chartDataSource", dataSource);

    // Need to calculate granularity for chart
    if (realTime)
        data.put(chartType+"timeGranularity", "SECOND");
    else if ("byDay".equals(timePeriod))
          data.put(chartType+"timeGranularity", "MINUTE");
    else
        data.put(chartType+"timeGranularity", "HOUR");


    data.put(chartType+"width", "300");
    data.put(chartType+"height", "150");

    // create image map source
    EmChartImageMapDataSource imageMapDataSource =
                     new EmChartImageMapDataSource();

    // set legend items on imageMapDataSource object
    EmChartImageMapItem legendItems[] = null;

    // Each legend entry names a plotted column and links to that column's day-view detail page.
    // For hostSummaryCpuUtil in a non-Windows historical view there are two entries, IO wait and
    // then utilization, matching the two columns getSummaryMetricColumnClause selects.
    if ("hostSummaryCpuUtil".equals(chartType) ||
        "hostSummaryCpuUtilOnly".equals(chartType)){
        if ("hostSummaryCpuUtilOnly".equals(chartType) || realTime)
           {
              legendItems = new EmChartImageMapItem[1];
              legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_UTILIZATION"),
                                                       HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, CPU_UTIL_COL_ID,
                                                                                null,"byDay"));
           }
           else{
                  if(isNT){
                        legendItems = new EmChartImageMapItem[1];
                        legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_UTILIZATION"),
                                                       HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, CPU_UTIL_COL_ID,
                                                                                null,"byDay"));
                  }
                  else{
                      legendItems = new EmChartImageMapItem[2];
                      legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_IO_WAIT"),
                                                       HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, cpuIOWaitColumnKey,
                                                                                null,"byDay"));
                      legendItems[1] = new EmChartImageMapItem(hostBundle.getString("CPU_UTILIZATION"),
                                                       HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, CPU_UTIL_COL_ID,
                                                                                null,"byDay"));                  
                  }
           }
        }else if ("hostSummaryCpuIOWait".equals(chartType)){
            legendItems = new EmChartImageMapItem[1];
            legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_IO_WAIT"),
                                                     HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                 targetName, targetType,
                                                                                 LOAD_METRIC_ID, cpuIOWaitColumnKey,
                                                                                 null,"byDay"));
        }else if ("hostSummaryCpuLoad".equals(chartType)){
            legendItems = new EmChartImageMapItem[1];
            legendItems[0] = new EmChartImageMapItem(hostBundle.getString("CPU_LOAD"),
                                                     HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                 targetName, targetType,
                                                                                 LOAD_METRIC_ID, cpuLoadColumnKey,
                                                                                 null,"byDay"));
        }else if ("hostSummaryMemUtil".equals(chartType)){
           legendItems = new EmChartImageMapItem[2];
           legendItems[0] = new EmChartImageMapItem(hostBundle.getString("MEM_UTIL"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, MEM_UTIL_COL_ID,
                                                                                null,"byDay"));
           legendItems[1] = new EmChartImageMapItem(hostBundle.getString("SWAP_UTIL"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, SWAP_UTIL_COL_ID,
                                                                                null,"byDay"));
        }else if ("hostSummaryMemUtilOnly".equals(chartType)){
           legendItems = new EmChartImageMapItem[1];
           legendItems[0] = new EmChartImageMapItem(hostBundle.getString("MEM_UTIL"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, MEM_UTIL_COL_ID,
                                                                                null,"byDay"));

        }else if ("hostSummarySwapUtil".equals(chartType)){
           legendItems = new EmChartImageMapItem[1];
           legendItems[0] = new EmChartImageMapItem(hostBundle.getString("SWAP_UTIL"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, SWAP_UTIL_COL_ID,
                                                                                null,"byDay"));

        }else if ("hostSummaryPgScanRate".equals(chartType)){
           legendItems = new EmChartImageMapItem[1];
           legendItems[0] = new EmChartImageMapItem(hostBundle.getString("MEM_SCAN_RATE"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, pgScanRateColumnKey,
                                                                                null,"byDay"));
        }else if ("hostSummaryLongestServ".equals(chartType)){
           legendItems = new EmChartImageMapItem[1];
           legendItems[0] = new EmChartImageMapItem(hostBundle.getString("AVG_IO"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, LONGEST_SERV_COL_ID,
                                                                                null,"byDay"));

        }else if ("hostSummaryTotIO".equals(chartType)){
           legendItems = new EmChartImageMapItem[1];
           legendItems[0] = new EmChartImageMapItem(hostBundle.getString("TOTAL_IO"),
                                                    HostUtil.getMetricDetailUrl(servletContext, request,
                                                                                targetName, targetType,
                                                                                LOAD_METRIC_ID, TOT_IO_COL_ID,
                                                                                null,"byDay"));

        }

    // set legendItems to imageMapDataSource
    imageMapDataSource.setLegendItems(legendItems);

    data.put(chartType+"imapDataSource", imageMapDataSource);
    // The thresholds are stored as their original text, so the chart shows them exactly as the
    // repository returned them.
    if (warning != -1)
      data.put(chartType+"warningThreshold",
               warningStr);
    if (critical != -1)
      data.put(chartType+"criticalThreshold",
               criticalStr);
  }


  private static String getSummaryQuery(String timePeriod, String chartType, boolean isNT)
  {
      // Example: byWeek reads mgmt_metrics_1hour with rollup_timestamp and value_average over the
      // last 7 days, while current reads mgmt_metrics_raw with collection_timestamp and value over
      // the last 1/24 day.
      String table = getSummaryTableName(timePeriod);
      String tsCol = getSummaryTimestampColumnName(timePeriod);
      String valueCol = getSummaryValueColumnName(timePeriod);
      String timeDiff = getSummaryTimeDifference(timePeriod);
      String mcClause = getSummaryMetricColumnClause(timePeriod, chartType, isNT);

      StringBuffer sb = new StringBuffer();

     // The optimizer hint asks for the joins in FROM order, using nested loops into the data table
     // through an index.
     sb.append("select /*+ ORDERED INDEX(data) USE_NL(data) */ ");
      sb.append("met.metric_column, " + tsCol + ", " + valueCol+"\n");
      sb.append("from mgmt_targets tgt, mgmt_metrics met," + table + " data\n");
      sb.append("where tgt.target_name=? and tgt.target_type=? and\n");
      sb.append("met.target_type = tgt.target_type and\n");
      sb.append("met.metric_name = 'Load' and\n");
      sb.append(mcClause + " and\n");
      sb.append("met.type_meta_ver = tgt.type_meta_ver AND\n");
      // A blank category property in mgmt_metrics matches any target, so metric rows defined for
      // all categories join as well as those for the target's own categories.
      sb.append("(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND\n");
      sb.append("(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND\n");
      sb.append("(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND\n");
      sb.append("(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND\n");
      sb.append("(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') AND\n");
      sb.append("data.target_guid = tgt.target_guid and\n");
      sb.append("data.metric_guid = met.metric_guid and\n");
      // The period's day count is subtracted from the current time in the target's zone region.
      // Because the count is spliced in as SQL text, "1/24" is evaluated by the database as one
      // twenty-fourth of a day.
      sb.append(tsCol + " >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-" + timeDiff + " ");

      sb.append("order by " + tsCol);

      return sb.toString();
  }

  private static String getSummaryTableName(String timePeriod)
  {
      // byDay and current both read the raw table; only the week and month views use rolled-up
      // data.
      if ("byWeek".equals(timePeriod))
          return "mgmt_metrics_1hour";
      else if ("byMonth".equals(timePeriod))
          return "mgmt_metrics_1day";
      else  // by day and current are the same
          return "mgmt_metrics_raw";
  }

  private static String getSummaryValueColumnName(String timePeriod)
  {
      // Rolled-up tables hold averages, so the week and month views plot value_average, while the
      // raw table supplies value.
      if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
          return "data.value_average";
      else  // by day and current are the same
          return "data.value";
  }

  private static String getSummaryTimestampColumnName(String timePeriod)
  {
      if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
          return "data.rollup_timestamp";
      else  // by day and current are the same
          return "data.collection_timestamp";
  }

  private static String getSummaryTimeDifference(String timePeriod)
  {
      // Day counts as SQL text. Any period other than byWeek, byMonth or byDay, including a null
      // one, gets the one-hour window.
      if ("byWeek".equals(timePeriod))
          return "7";
      if ("byMonth".equals(timePeriod))
          return "31";
      if ("byDay".equals(timePeriod))
          return "1";
      // current
      return "1/24";
  }
  private static boolean isMetricNameExists(ServletContext servletContext,
             HttpServletRequest request, String targetName, String targetType, String metricName)
  {
      String sql = null;
      // Counts the metric columns of the named metric that apply to the target's type, meta
      // version and categories. A positive count means the target type defines that metric.
      sql = "select count(met.metric_column) metric_column_count FROM " +
             "mgmt_metrics met, " +
             "mgmt_targets tgt " +
             "WHERE " +
             "met.metric_name= ? AND " +
             "target_name=? AND tgt.target_type=?  AND "+
             " met.target_type = tgt.target_type AND "+
             "met.type_meta_ver = tgt.type_meta_ver AND "+
             "(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND "+
             "(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND "+
             "(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND "+
             "(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND "+
             "(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "
             ;

      if (m_log.isDebugEnabled())
           m_log.debug(">>> sql1 = " + sql);
      ConnectionService connSrv =
          (ConnectionService) ServiceUtil.
              getService(servletContext, ConnectionService.class.getName());
    
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      int numRows = 0;
      try {
          conn = connSrv.getConnection(request);
          stmt = conn.prepareStatement(sql);
          stmt.setString(1, metricName);
          stmt.setString(2, targetName);
          stmt.setString(3, targetType);

          result = stmt.executeQuery();
    
          while (result.next())
          {
              numRows =  result.getInt(1);
          }
      } catch (SQLException e) {
          if(m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
      }catch (Exception e) {
          if(m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
      }finally {
              JDBCUtil.close(stmt, result);
      }
      // A failed query leaves numRows at 0, so errors read as "metric not present".
      return (numRows > 0);
  }

  private static String getSummaryMetricColumnClause(String timePeriod, String chartType, boolean isNT)
  {
	
      // Platform specific metric keys
      String cpuLoadColumnKey = CPU_LOAD_COL_ID;
      String cpuIOWaitColumnKey = CPU_IOWAIT_COL_ID;
      String pgScanRateColumnKey = PAGE_SCAN_RATE_COL_ID;

      if(isNT){
        cpuLoadColumnKey = NT_CPU_LOAD_COL_ID;
        cpuIOWaitColumnKey = NT_CPU_IOWAIT_COL_ID;
        pgScanRateColumnKey = NT_PAGE_SCAN_RATE_COL_ID;
      }
      

      // hostSummaryCpuUtil selects utilization alone in real time and on Windows. Otherwise it
      // selects utilization and IO wait, for example met.metric_column IN ('cpuUtil',
      // 'cpuIOWait').
      if ("hostSummaryCpuUtil".equals(chartType)) {
            if ("current".equals(timePeriod))
                 return "met.metric_column = '" + CPU_UTIL_COL_ID + "'";
              else{
                    if(isNT){
                        return "met.metric_column = '" + CPU_UTIL_COL_ID + "'";
                    }
                    else{
                        return "met.metric_column IN ('" + CPU_UTIL_COL_ID + "', '" + cpuIOWaitColumnKey + "')";
                    }
            }
      }else if ("hostSummaryCpuUtilOnly".equals(chartType)) {
          return "met.metric_column = '" + CPU_UTIL_COL_ID + "'";
      }else if ("hostSummaryCpuIOWait".equals(chartType)) {
          return "met.metric_column = '" + cpuIOWaitColumnKey + "'";
      }else if ("hostSummaryCpuLoad".equals(chartType)) {
          return "met.metric_column = '" + cpuLoadColumnKey + "'";
      }else if ("hostSummaryMemUtil".equals(chartType)) {
          return "met.metric_column IN ('" + MEM_UTIL_COL_ID +
                 "', '" + SWAP_UTIL_COL_ID + "')";
      }else if ("hostSummaryPgScanRate".equals(chartType)) {
          return "met.metric_column = '" + pgScanRateColumnKey + "'";
      }else if ("hostSummaryMemUtilOnly".equals(chartType)) {
          return "met.metric_column = '" + MEM_UTIL_COL_ID + "'";
      }else if ("hostSummarySwapUtil".equals(chartType)) {
          return "met.metric_column = '" + SWAP_UTIL_COL_ID + "'";
      }else if ("hostSummaryLongestServ".equals(chartType)) {
          return "met.metric_column = '" + LONGEST_SERV_COL_ID + "'";
      }else if ("hostSummaryTotIO".equals(chartType)) {
          return "met.metric_column = '" + TOT_IO_COL_ID + "'";
      }else {
          // An unknown chart type gets a clause matching a single-space column name.
          return "met.metric_column = ' '";
      }
  }

  /**
   * Get the last_load_time from the mgmt_targets table by querying with the target type and target name
   */
  public static Date getLastLoadTime(ServletContext servletContext,
          HttpServletRequest request, String targetName, String targetType)
  {
      // If several rows match, the last one wins. No row or a query error returns null, and errors
      // are logged only at debug level.
      Date last_load_time_out = null;

      ConnectionService connSrv =
          (ConnectionService) ServiceUtil.
              getService(servletContext, ConnectionService.class.getName());
      String sql1 = "SELECT last_load_time FROM mgmt_targets WHERE target_name =? AND target_type =?";
      if (m_log.isDebugEnabled())
           m_log.debug(">>> sql1 = " + sql1);

      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;

      try {
          conn = connSrv.getConnection(request);
          stmt = conn.prepareStatement(sql1);
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          result = stmt.executeQuery();

          while (result.next())
          {
              last_load_time_out = result.getTimestamp(1);
          }
      } catch (SQLException e) {
          if (m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
          return last_load_time_out;
      }catch (Exception e) {
          if (m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
          return last_load_time_out;
      }finally {
          JDBCUtil.close(stmt, result);
      }

      return last_load_time_out;
  }

  public static String getEMD(ServletContext servletContext,
          HttpServletRequest request,
          String targetName,
          String targetType)
  {
      // Same pattern as getLastLoadTime: the last matching row wins, and no row or an error gives
      // null. getRealTimeTableData then passes that value to EMDClient.createRemoteEMDClient.
      String emdURL = null;

      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());
      String sql1 = "SELECT emd_url FROM mgmt_targets WHERE target_name =? AND target_type =?";

      if (m_log.isDebugEnabled()) m_log.debug(">>> sql1 = " + sql1);

      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;

      try {
          conn = connSrv.getConnection(request);
          stmt = conn.prepareStatement(sql1);
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          result = stmt.executeQuery();

          while (result.next())
          {
              emdURL = result.getString(1);
          }
      } catch (SQLException e) {
          if (m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
          return emdURL;
      }catch (Exception e) {
          if (m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
          return emdURL;
      }finally {
          JDBCUtil.close(stmt, result);
      }

      return emdURL;
  }
  private static String getValue1(String arg, boolean comma)
  {
      // Joins a value with no quotes, adding a trailing comma unless it is the last one. For
      // example, "hextoraw('G1')" with comma true gives "hextoraw('G1'),".
      if (comma)
          return "" + arg + ",";
      else
          return "" + arg + "";
  }
  private static String getValue (String arg, boolean comma)
  {
      // Like getValue1, but wraps the value in single quotes, so "K1" with comma true gives
      // "'K1',".
      if (comma)
          return "'" + arg + "',";
      else
          return "'" + arg + "'";
  }

  private static String getSummaryQueryForPrograms(String timePeriod,
                                                   String key_value_in,
                                                   String metric_guid_in)
  {
      // The two bind variables are the target guid as hex text and the window in days. The key
      // value and metric guid lists are spliced into the SQL, so callers must pass them already
      // joined and quoted.
      String table = getSummaryTableName(timePeriod);
      String tsCol = getSummaryTimestampColumnNameForPrograms(timePeriod);
      String valueCol = getSummaryValueColumnNameForPrograms(timePeriod);

      StringBuffer sb = new StringBuffer();

      sb.append("SELECT  cdata.key_value, met.metric_column, " + tsCol + ", " + valueCol+"\n");
      sb.append(" FROM " + table + " cdata, mgmt_targets tgt, mgmt_metrics met\n");
      sb.append(" WHERE cdata.target_guid=hextoraw(?) AND\n");
      sb.append(" cdata.target_guid = tgt.target_guid AND\n");
      sb.append(" cdata.metric_guid=met.metric_guid AND\n");
      sb.append(" cdata.metric_guid in ("+metric_guid_in+") AND\n");
      sb.append(" cdata.key_value in ("+key_value_in+") AND \n");
      sb.append(tsCol + " >= mgmt_global.SYSDATE_TZRGN(tgt.timezone_region)-?\n");
      // Grouping by every selected column collapses identical rows, leaving one point per key,
      // column, time and value.
      sb.append(" GROUP BY cdata.key_value, met.metric_column, " + tsCol + ", " + valueCol+"\n");
      sb.append(" ORDER BY " + tsCol + " ASC\n");
      return sb.toString();
  }
  private static String getSummaryValueColumnNameForPrograms(String timePeriod)
  {
      if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
          return "cdata.value_average";
      else  // by day and current are the same
          return "cdata.value";
  }
  private static String getSummaryTimestampColumnNameForPrograms(String timePeriod)
  {
      if ("byWeek".equals(timePeriod) || "byMonth".equals(timePeriod))
          return "cdata.rollup_timestamp";
      else  // by day and current are the same
          return "cdata.collection_timestamp";
  }
  private static String getSummaryMetricColumnClauseForPrograms(String timePeriod, String chartType, boolean isNT)
  {
      // Returns the same three-column IN clause whatever the arguments.
      return "met.metric_column IN ('prog_total_cpu_util', 'prog_max_cpu_util', 'prog_total_cpu_time')";
  }
  /**
   * Returns the query for the metric guids and the target guid of the target
   */
  public static String getGuidsQuery(ServletContext servletContext,
          HttpServletRequest request,
          String targetName,
          String targetType)
  {
      // Returns only the SQL text; the caller binds target name and type. Each row pairs a
      // ProgramResourceUtilization column with its metric guid and the target guid, across seven
      // program columns.
      String sql="SELECT met.metric_column metric_column, "+
                 "met.metric_guid metric_guid, tgt.target_guid target_guid "+
                 "FROM "+
                 "mgmt_metrics met, "+
                 "mgmt_targets tgt "+
                 "WHERE "+
                 "tgt.target_name=? AND tgt.target_type=? AND "+
                 "met.target_type = tgt.target_type AND "+
                 "met.type_meta_ver = tgt.type_meta_ver AND "+
                 "(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND "+
                 "(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND "+
                 "(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND "+
                 "(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND "+
                 "(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') AND "+
                 "met.metric_column in ('prog_total_cpu_util','prog_max_cpu_util','prog_total_cpu_time','prog_max_cpu_time','prog_max_process_count','prog_max_rss','prog_min_process_count') AND "+
                 "met.metric_name = 'ProgramResourceUtilization' "
                 ;
      return sql;
  }
  public static String getMetricsGuidsAsString(HashMap metricColmunAndGuids, String[] metricColumns)
  {
      StringBuffer sb = new StringBuffer();
      String programName=null;
      String metricGuid=null;
      String metricColumn = null;
      // Looks up the guid of each requested column and wraps it for the IN list. With columns a
      // and b mapped to G1 and G2, the result is hextoraw('G1'),hextoraw('G2'); a column with no
      // guid produces hextoraw('null'). A null array gives an empty string.
      if(metricColumns!=null)
      {
          for(int metricCounter=0;metricCounter<metricColumns.length;metricCounter++)
          {
              metricGuid = (String)metricColmunAndGuids.get(metricColumns[metricCounter]);
              String guid=null;

              guid="hextoraw('"+metricGuid+"')";

              if (metricCounter == (metricColumns.length-1))
                  sb.append(getValue1(guid, false));
              else
                  sb.append(getValue1(guid, true));
          }
      }
      return sb.toString();
  }
  public static HashMap getThresholdValues(String targetName,
                                   String typeName, String key_value_in, ServletContext servletContext, HttpServletRequest request,
                                   DictionaryData data)
  {
      String threshold=null;
      String key_value = null;
      String metric_column=null;
      // Current severity rows for the five table columns, limited to the given composite key
      // values and this target. The key value list is spliced in as SQL text.
      String metric_columns_in = "'prog_total_cpu_util','prog_max_cpu_util','prog_max_cpu_time','prog_max_rss','prog_max_process_count'";
      String severity_code=null;
      StringBuffer sb = new StringBuffer();
      sb.append("select errs.key_value,m.metric_column, errs.severity_code\n");
      sb.append("from mgmt_current_severity errs, mgmt_metrics m, mgmt_targets t\n");
      sb.append("where errs.key_value in(" + key_value_in + ") \n");
      sb.append("and   m.metric_name = 'ProgramResourceUtilization'\n");
      sb.append("and   m.metric_column in(" + metric_columns_in + ") \n");
      sb.append("and    t.target_name = ? \n");
      sb.append("AND t.target_type =? \n");
      sb.append("AND m.target_type = t.target_type\n");
      sb.append("AND m.type_meta_ver = t.type_meta_ver\n");
      sb.append("AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')\n");
      sb.append("AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')\n");
      sb.append("AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')\n");
      sb.append("AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')\n");
      sb.append("AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')\n");
      sb.append("AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid\n");
      sb.append("AND errs.severity_code != 10\n");

      String sql = sb.toString();
      ConnectionService connSrv =
          (ConnectionService) ServiceUtil.
              getService(servletContext, ConnectionService.class.getName());
      if (m_log.isDebugEnabled())
        m_log.debug(">>> sql = " + sql);
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      HashMap maps = new HashMap();
      try {
            conn = connSrv.getConnection(request);
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, typeName);

            result = stmt.executeQuery();
            // Groups the result by key value into a dictionary from metric column to severity
            // code. For example, rows (K1, prog_max_rss, 20) and (K1, prog_max_cpu_util, 25) yield
            // one entry for K1 with both columns.
            while (result.next()) {
                    key_value = result.getString(1);
                    metric_column = result.getString(2);
                    severity_code = result.getString(3);
                    DictionaryData dictionaryData =
                       (DictionaryData)maps.get(key_value);
                    if(dictionaryData==null)
                    {
                        dictionaryData = new DictionaryData();
                        dictionaryData.put(metric_column, severity_code);
                        maps.put(key_value, dictionaryData);
                    }else
                    {
                        dictionaryData.put(metric_column, severity_code);
                    }
            }

      } catch (Exception e) {
          if (m_log.isDebugEnabled())
              m_log.error(e.getMessage(), e);
          ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
          String errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
                        targetName, e.toString());
              data.put("error", "true");
              data.put("errMsg", errMsg);
          return maps;
      } finally {
          JDBCUtil.close(stmt, result);
      }
      return maps;
  }
  public static GenDataObjectList getRealTimeTableData(GenDataObjectList cpuTopProcList,
    Date lastLoadTime,
    RenderingContext context,
    ServletContext servletContext,
    BajaContext bajaContext,
    HttpServletRequest request, String targetName,
    String typeName, String timePeriod, String viewChoice,
    DictionaryData data, boolean realTime, 
    CompositeKeyUtil compositeKeyUtil)
  {
  try{
          // The agent URL comes from mgmt_targets rather than from the page, so this works in any
          // mode for which the repository is reachable.
          String emdUrl = getEMD(servletContext, request, targetName, typeName);
          EMDClient rc = null;
          rc = EMDClient.createRemoteEMDClient(emdUrl);
          if (m_log.isDebugEnabled()) {
            m_log.debug("Using EMD: " + emdUrl);
          }
          if (m_log.isDebugEnabled())
              m_log.debug("Begin EMD Access..");
          Date collectingDate = null;
    
          Vector queries = new Vector();
          queries.addElement(new MetricQuery(typeName, targetName, PROGRAM_RESOURCE_UTIL_METRIC_ID));
          Locale locale = NLSUtil.getClientLocale(request);
          MetricResultSet rsEMD = null;

          rsEMD = rc.getMetrics(queries, false);   // get data from EMD
          MetricResult loadRes = rsEMD.getResult(0);
          // This assignment changes only the parameter, not the caller's variable. In real time
          // the agent's compute date replaces the repository time for the "timestamp" entry, which
          // is formatted in the server's default zone.
          lastLoadTime = getLastLoadTime(servletContext, request, targetName, typeName);
          if(realTime)
              lastLoadTime = loadRes.getComputeDate();

          collectingDate = loadRes.getComputeDate();
          data.put(REAL_TIMESTAMP_KEY, NLSUtil.getFormattedDate(bajaContext, collectingDate));//collectionTimeStamp
          String m_collectionTimestamp = NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(request),lastLoadTime, TimeZone.getDefault().getID());
          data.put("timestamp", m_collectionTimestamp);//LastUploadTimeStamp

          TypeHeader th = loadRes.getTypeHdr();
          Vector colH = th.getColTypes();

          int colSize = (colH != null ? colH.size() : 0);

          Vector valueRows = loadRes.getValueRows();
          int size = valueRows.size();
          // First pass: every row's program and owner pair is registered in compositeKeyUtil,
          // which must happen before its key list is requested for the severity query and later
          // for the top-three charts.
          for (int i = 0; i < size; i++)
          {
              ValueRow row = (ValueRow) valueRows.elementAt(i);

              String prog_name = row.getValue(PROGRAM_NAME_COL_ID);
              String owner_name = row.getValue(OWNER_COL_ID);
              String keyPartValues[] = new String[2];
              keyPartValues[0] = prog_name;
              keyPartValues[1] = owner_name;
              String keyValue = MetricUtil.getCompositeKeyGuid(keyPartValues);
              compositeKeyUtil.addKeyValue(keyValue, prog_name, owner_name,
                                           row.getValue(TOT_CPU_UTIL_COL_ID),
                                           row.getValue(MAX_PROCESS_COUNT_COL_ID));
          }

          if (m_log.isDebugEnabled()){
              m_log.debug("CompositeKeyUtil vector items are "+compositeKeyUtil.toString());
          }

          String key_value_in = compositeKeyUtil.getKeyValuesAsString(false);
          HashMap thresholdValues = null;
          thresholdValues = getThresholdValues(targetName, typeName, key_value_in, servletContext, request,data);
          int rowCount = valueRows.size();
          // Second pass: one dictionary per agent row, holding each column's display value, a
          // severity icon and flag, and a detail link for that row's composite key.
          for (int i = 0; i < rowCount; i++) {
              DictionaryData data3 = new DictionaryData();      // store data for each row

              ValueRow row = (ValueRow) valueRows.elementAt(i);
              String prog_name = row.getValue(PROGRAM_NAME_COL_ID);
              String owner_name = row.getValue(OWNER_COL_ID);
                       
              String keyPartValues[] = new String[2];
              keyPartValues[0] = prog_name;
              keyPartValues[1] = owner_name;
              String keyValue = MetricUtil.getCompositeKeyGuid(keyPartValues);
              for (int j = 0; j < colSize; j++) {
                  ColType ctype = (ColType) colH.elementAt(j);
                  String colName = ctype.getName();
                  String value = row.getValue(colName);
                  if (value == null)
                      value = "0";
                  // A "%" cell is shown as All. getRealTimeValue relies on this when it matches
                  // chart keys against table rows.
                  if("%".equals(value))
                   value ="All";
                  String thresholdValue = null;
                  DictionaryData dat = null;
                  dat = (DictionaryData)thresholdValues.get(keyValue);
                  if(dat!=null){
                   thresholdValue = (String)dat.selectValue(context, colName);
                  }
                  else{
                      thresholdValue = "";
                  }

                  String icon = null;
                  if(thresholdValue==null){
                       thresholdValue = "";
                  }
                  // Codes 25, 20 and 15 pick the critical, warning and ok icons. Any other code,
                  // or none, gives no icon and show_ plus column set to false.
                  if(thresholdValue.equals("25"))
                        icon = request.getContextPath() + "/images/criticalind_status.gif";
                  else if(thresholdValue.equals("20"))
                      icon = request.getContextPath() + "/images/warningind_status.gif";
                  else if(thresholdValue.equals("15"))
                      icon = request.getContextPath() + "/images/okind_status.gif";
                  else
                      icon = "";
                  // put value as a name-value pairs
                  try{
                      // Every column except program name and owner is parsed and re-formatted for
                      // the client locale. A non-numeric value is logged and kept as it came.
                      if(!(((colName.trim().equals(PROGRAM_NAME_COL_ID))||
                               (colName.trim().equals(OWNER_COL_ID))))){
                              value = HostUtil.normalizeNumStr(Double.parseDouble(value),locale);
                      }
                  }catch (NumberFormatException e) {
                          m_log.error(e.getMessage(), e);
                  }
                  data3.put(colName, value);
                  if(thresholdValue.equals("25")||thresholdValue.equals("20")||thresholdValue.equals("15")){
                      data3.put(IMG_SOURCE+colName, icon);
                       // put flag for displaying the icon as a boolean
                      data3.put("show_"+colName,"true");
                   }else{
                      data3.put("show_"+colName,"false");
                   }      
                  // Each cell links to the detail page of its column for this row's composite key,
                  // in the page's own period.
                  String metricDetailURL =HostUtil.getMetricDetailUrl(servletContext, request, targetName,
                                        typeName, PROGRAM_RESOURCE_UTIL_METRIC_ID, colName, keyValue, timePeriod);
                  data3.put(LINK+colName, metricDetailURL);
              }
              cpuTopProcList.addItem(data3);
          }

      } catch (Exception ex) {
          m_log.error(ex.getMessage(), ex);
          ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
          String errMsg = MessageFormat.format(mntrBundle.getString("ERR_OBTAIN_EMD_DATA"),
                 new String[] {targetName, ex.toString()});

              data.put("error", "true");
              data.put("errMsg", errMsg);
      }
      return cpuTopProcList;
  }
  /**
   * This method populates table data for the Host Program Resource Utilization
   * pages
   *
   * @param context      the RenderingContext
   * @param namespaceURI the un-used URI
   * @param name         the un-used name
   *
   * @return a DataObject containing all the UI data
   */  
  public static DataObject getHostProgramResourceUtil(RenderingContext context,
            String namespaceURI, String name)
  {
      if(m_log.isDebugEnabled()) m_log.debug("HostSummaryDataObject.getHostProgramResourceUtil: IN");
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

       // Maps the stored refresh mode onto the view choice passed to the chart code: manual
       // becomes refreshManual, auto becomes refresh30secs, and a period name such as byDay passes
       // through unchanged.
       MutableState state = (MutableState)PageUtil.getPageState(bajaContext, page, true);
       String refMode = (String)state.getValue("refreshMode");
       String viewChoice = null;
       if (refMode == null)
              refMode = "manual";
       viewChoice = refMode;

       if (refMode.equals("manual"))
             viewChoice = "refreshManual";
       if (refMode.equals("auto"))
             viewChoice = "refresh30secs";
  
      // Retrieve #context from pageContext
      Map map = ContextUtil.getContext(page);
      DictionaryData data = new DictionaryData();
    
      // Get data to use for the query
      String targetName = page.getProperty("target");
      String typeName = page.getProperty("type");
      String timePeriod = page.getProperty("pageType");
      // no period given: the page's own view, real time (its refresh mode, manual at first), which each
      // measure's link to its details carries
      if (timePeriod == null)
          timePeriod = "current";
      String message = page.getProperty("messageFlag");

      // Setup Resource Bundles
      ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
      
      CacheManager cacheMgr=
      (CacheManager) ServiceUtil.
      getService(servletContext, 
      "oracle.sysman.emSDK.svc.cache.CacheManager");

       // Set focus for onLoad event
       String eventName = request.getParameter("event");
       if("refToOpt".equals(eventName))
               data.put("focusJavaScript", MessageFormat.format("document.forms[0].{0}.focus();",
                          new String[] {"sumryChoice"}));
       else if("refToOptRefresh".equals(eventName))
               data.put("focusJavaScript", MessageFormat.format("document.forms[0].{0}.focus();",
                          new String[] {"refChoice"}));
     
      HttpSession session = request.getSession();
      // The threshold link copies the page context map and adds target and type.
      HashMap metricProp = new HashMap(map);
      metricProp.put("target", targetName);
      metricProp.put("type", typeName);
     
      String dest = URLUtil.getURL(request.getServletPath() +
               "/" + "metrics/target/metricThresholds", metricProp);
      data.put(THRESHOLD_URL, dest);

      // When a sort or paging event has set the flag to "yes" and a dictionary is cached, it is
      // returned as is, with no agent or repository query. The focus script and threshold URL just
      // set belong to the discarded new dictionary.
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,TABLE_LIST);
      
      String cacheFlag = (String)cacheMgr.getCachedObject(session, CACHE_FLAG);
      if("yes".equals(cacheFlag))
      {
         if(cacheData!=null)
         {
             return cacheData;
         }
      }
      
      // Sort column and state left by doSort. Column 3 is the default when none is cached, and a
      // cached value must be an integer.
      String cache_sortValue = (String)cacheMgr.getCachedObject(session,SORT_VALUE);
      String cache_sortState = (String)cacheMgr.getCachedObject(session,SORT_STATE);
      int columnNo = 3;
      if(cache_sortValue!=null)
      {
           columnNo=(Integer.parseInt(cache_sortValue));
      }
      String columnSortState = cache_sortState;
      
      // A rebuild clears the last navigation and size, so the next doGoto is not taken for a
      // repeat of the previous one.
      cacheMgr.removeCachedObject(session,NAVIGATE);
      cacheMgr.removeCachedObject(session,SIZING);
    
      // Setup Resource Bundles
      ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      ResourceBundle hconfBundle = NLSUtil.getBundle(HostConfigResourceBundle.class.getName(), request);
  
      // Miscellaneous
      String showBy = page.getProperty("showBy");

      String pageName = null;
      GenDataObjectList cpuTopProcList = new GenDataObjectList(true, 10);

      Exception ex = null;
      String errMsg = "";
      Date lastLoadTime = null;
      String emd = null;
      String typeDisplayName = typeName;

      boolean realTime = "current".equals(timePeriod);
      boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

      // Threshold and severities
      String monitoredProgram = null;
      String monitoredOwner   = null;
      String totalCpuCriticalLimit = null;
      String totalCpuWarningLimit  = null;
      String maxCpuCriticalLimit   = null;
      String maxCpuWarningLimit    = null;
      String totalCpuAccumulatedCriticalLimit =null;
      String totalCpuAccumulatedWarningLimit = null;
      String[] severitiesThreshholds = null;
      String[] names = null;
     
      CompositeKeyUtil compositeKeyUtil = new CompositeKeyUtil();
      HashMap metricColmunAndGuids = new HashMap();
      String target_guid_in=null;
     
      ConnectionService connSrv =
          (ConnectionService) ServiceUtil.
              getService(servletContext, ConnectionService.class.getName());
      Connection conn = null;
      PreparedStatement stmt = null;
      ResultSet result = null;
      String metaVer="";
      String sql = " SELECT type_meta_ver, last_load_time, category_prop_1 "+
               " FROM "+
                " mgmt_targets "+ 
              "  where target_name=? and target_type=?  "  ;
      if(m_log.isDebugEnabled()) m_log.debug(">>> sql = " + sql);
      try {
              conn = connSrv.getConnection(request);
              stmt = conn.prepareStatement(sql);
              stmt.setString(1, targetName);
              stmt.setString(2, typeName);                

              result = stmt.executeQuery();
              while (result.next()) {
                   // If several rows match, the last one wins. With no row, metaVer stays "" and
                   // the page is then reported as not supported.
                   metaVer = result.getString(1);
                   lastLoadTime = result.getTimestamp(2);                 
              }

      } catch (SQLException e) {
              if(m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
      }catch (Exception e) {
              if(m_log.isDebugEnabled()) m_log.error(e.getMessage(),e);
      }finally {
            JDBCUtil.close(conn, stmt, result);
      }

      boolean pruMetricExists = isMetricNameExists(servletContext,request, targetName, typeName,
                                                    PROGRAM_RESOURCE_UTIL_METRIC_ID);
      // The null and empty checks come first, so parseFloat is reached only with a value. On the
      // program view, a meta version of "2.0" reports not supported, and "3.0" without the
      // ProgramResourceUtilization metric reports not available. Other views are always marked
      // supported.
      if(("4".equals(page.getProperty("overviewOption"))) &&
                     (metaVer == null || metaVer.length() == 0 || Float.parseFloat(metaVer)<3.0f)){
           // type metadata older than 3.0
           errMsg = hconfBundle.getString("PROGRESUTIL_NOTSUPPORTED");
           data.put(IS_PROGRESUTILPAGE_SUPPORTED,"false");
           data.put(PROGRESUTIL_NOT_SUPPORTED_MSG, errMsg);
      }
      else if (("4".equals(page.getProperty("overviewOption"))) &&
                      (Float.parseFloat(metaVer)>=3.0f)&& !pruMetricExists){
              errMsg = hconfBundle.getString("PROGRESUTIL_NOTAVAILABLE");
              // metric "ProgramResourceUtilization" does not exist
              data.put(IS_PROGRESUTILPAGE_SUPPORTED,"false");
              data.put(PROGRESUTIL_NOT_SUPPORTED_MSG, errMsg);
      }
      else
      {
               data.put(IS_PROGRESUTILPAGE_SUPPORTED,"true");
      }

      result = null;
      // Maps each program column to its metric guid; the target guid comes from the last row, and
      // every row carries the same target. A failure writes the error into data, and building the
      // table still continues.
      String guidsSql = getGuidsQuery(servletContext, request, targetName, typeName);
      if (m_log.isDebugEnabled())
          m_log.debug(">>> sql_1 = " + guidsSql);
      try {
              conn = connSrv.getConnection(request);
              stmt = conn.prepareStatement(guidsSql);
              stmt.setString(1, targetName);
              stmt.setString(2, typeName);                

              result = stmt.executeQuery();
              while (result.next()) {
                   target_guid_in = result.getString(3);
                   metricColmunAndGuids.put(result.getString(1), result.getString(2));
              }
          }catch (Exception e) {
              if (m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
                 errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
                       targetName, e.toString());
                 data.put("error", "true");
                 data.put("errMsg", errMsg);
          }
          finally {
               JDBCUtil.close(stmt, result);
          }

      try {
          GenDataObjectList hostCPUOverviewTableList = new GenDataObjectList();
          //lay out the table
          String[] columnNames = new String[]{
                 hostBundle.getString("PROGRAM_NAME"),
                 hostBundle.getString("PROGRAM_OWNER"),
                 hostBundle.getString("PROCESS_COUNT"),
                 hostBundle.getString("TOTAL_CPU_UTILIZATION"),
                 hostBundle.getString("TOTAL_CPU_TIME_ACCUMULATED"),
                 hostBundle.getString("MAX_CPU_UTILIZATION"),
                 hostBundle.getString("MAX_CPU_TIME_ACCUMULATED"),
                 hostBundle.getString("MAX_RESIDENT_MEMORY")
                       };
          // The name and owner columns are not sortable. The other six compare numerically on the
          // named column, and index 3 holds total CPU utilization.
          ColumnInfo [] columnInfo = new ColumnInfo[8];
          columnInfo[0] = new ColumnInfo(columnNames[0],null, false);
          columnInfo[1] = new ColumnInfo(columnNames[1],null, false);
          columnInfo[2] = new ColumnInfo(columnNames[2],new NamedNumericComparator("prog_max_process_count"),true);
          columnInfo[3] = new ColumnInfo(columnNames[3],new NamedNumericComparator("prog_total_cpu_util"),true);
          columnInfo[4] = new ColumnInfo(columnNames[4],new NamedNumericComparator("prog_total_cpu_time"),true);
          columnInfo[5] = new ColumnInfo(columnNames[5],new NamedNumericComparator("prog_max_cpu_util"),true);
          columnInfo[6] = new ColumnInfo(columnNames[6],new NamedNumericComparator("prog_max_cpu_time"),true);
          columnInfo[7] = new ColumnInfo(columnNames[7],new NamedNumericComparator("prog_max_rss"),true);

          // The column layout must be set before the rows are added and sorted.
          cpuTopProcList.setColumnInfo(columnInfo);
          // get the live and top data and organize it
          cpuTopProcList = getRealTimeTableData(cpuTopProcList,
                                    lastLoadTime,
                                    context,
                                    servletContext,
                                    bajaContext,
                                    request,
                                    targetName,
                                    typeName,
                                    timePeriod,
                                    viewChoice,
                                    data,
                                    realTime,
                                    compositeKeyUtil);
          data.put("rowCPU", cpuTopProcList);
          // With no cached sort, the table is sorted on column 3 with false, the same call doSort
          // makes for "ascending". A cached "ascending" gives false as well, and any other cached
          // state gives true.
          if(columnNo ==3 && columnSortState ==null)
              cpuTopProcList.sort(3,false);
          else
          {
              boolean sortFlag = false;
              if("ascending".equals(columnSortState))
              {
                 sortFlag= false;
              }else{
                 sortFlag = true;
              }
              cpuTopProcList.sort(columnNo,sortFlag);
          }
          
          data.put("size",cpuTopProcList.getMax()+"");
          
          // A cached navigation value starts the table at that row number minus one and switches
          // to piecemeal display. Without one, currentValue is 0.
          String tableValue = (String)cacheMgr.getCachedObject(session,TABLE_NAV_VALUE);
          
          int c=0;
          
          if(tableValue!=null)
          {
                 c = Integer.parseInt(tableValue);
                 cpuTopProcList.setStart(c-1);
                 cpuTopProcList.setPieceMeal(true);
          }

          data.put(NAV_CURRENT_VALUE, c+"");
          
          data.put(BLOCK_SIZE,cpuTopProcList.getBlockSize()+"");
     
          data.put("columnHeaderList",cpuTopProcList.getColumnData());
      }
      catch (Exception e) {
          if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
      }finally {
          JDBCUtil.close(stmt, result);
      }

     
      // get the key values of the top 3 programs for the charts
      boolean bTop3 = true;
      // Keys of the top three programs for the charts. rowCPU has to be in data before the chart
      // code runs, because getRealTimeValue reads real-time values from it.
      String key_value_in = compositeKeyUtil.getKeyValuesAsString(bTop3);       
      String metric_guid_in =  getMetricsGuidsAsString(metricColmunAndGuids,metricColumnsForGraph);
      HashMap params = new HashMap(9);
      params.put("type", typeName);
      params.put("target", targetName);
      params.put("pageType", timePeriod);
      data.put("cpuUtilUrl",
          HostUtil.getMetricDetailUrl(servletContext, request, targetName, typeName, LOAD_METRIC_ID,
                                      CPU_UTIL_COL_ID, null, timePeriod));
      // Always false here, although the chart code ignores it for programs.
      boolean isNT = false;
        // create charts
      createSummaryChartForPrograms(context, servletContext, request, data, params,
                                        isNT, key_value_in, metric_guid_in,target_guid_in,compositeKeyUtil,
                                        viewChoice);
      
      // for the rest of the performance pages or filesystem/diskgroup pages
      // the header and page title on the page is a combination of the targetname and specific page title.
      if (!(page.getName().equals("monitoring/hostFilesystemOverview")||
        page.getName().equals("monitoring/hostDiskgroupsOverview"))) {
        // The filesystem and diskgroup pages use the HOST_OVERVIEW pattern with the section name,
        // and every other page uses HOST_SUMMARY.
        data.put("header", MessageFormat.format(mntrBundle.getString("HOST_SUMMARY"),
                                  new String[] {targetName}));
        data.put("title", MntrUtil.getFormattedPageTitle(request, MessageFormat.format(mntrBundle.getString("HOST_SUMMARY"),
                                  new String[] {targetName})));
      }
      else {
        String header = "";
       
        if (page.getName().equals("monitoring/hostFilesystemOverview"))
            header = hostBundle.getString("FILE_SYSTEM");
        else if (page.getName().equals("monitoring/hostDiskgroupsOverview"))
            header = hostBundle.getString("DISKGROUPS");
            
        data.put("header", MessageFormat.format(mntrBundle.getString("HOST_OVERVIEW"),
                                new String[] {targetName, header}));
        data.put("title",MntrUtil.getFormattedPageTitle(request, MessageFormat.format(mntrBundle.getString("HOST_OVERVIEW"),
                                new String[] {targetName, header})));
      }

      // When mgmt_targets gave a last load time, that value overwrites the "timestamp"
      // getRealTimeTableData set, now formatted through the page context.
      data.put("realtime", realTime+"");
      if (lastLoadTime == null) {
            data.put("showtime", "false");
        }else {
            data.put("showtime", "true");
            data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
       }

       getSummaryRefreshData(bajaContext, page, data, timePeriod);

       data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

       if (page.getName().equals("monitoring/hostSummary"))
             data.put("overviewOption", "0");
       else if (page.getName().equals("monitoring/hostCPUOverview"))
             data.put("overviewOption", "1");
       else if (page.getName().equals("monitoring/hostMemoryOverview"))
             data.put("overviewOption", "2");
       else if (page.getName().equals("monitoring/hostDiskIOOverview"))
             data.put("overviewOption", "3");
       else if (page.getName().equals(HOST_PROGRAM_RESOURCE_PAGE))
             data.put("overviewOption", "4");
      
       if(m_log.isDebugEnabled()) m_log.debug("HostSummaryDataObject.getHostProgramResourceUtil: OUT");
       // The finished dictionary is cached for doSort and doGoto. In auto mode it is stored with
       // no lifetime argument; otherwise it is stored with 240000.
       if(refMode.equals("auto"))
       {
            cacheMgr.setCachedObject(session,TABLE_LIST,data);
       }else{
            cacheMgr.setCachedObject(session,TABLE_LIST,data,240000L);
       }
       return data;
   }

   /**
   * Converts the time difference of the summary query into days.
   *
   * @param timeDiff String
   * @return double
   */
  private static double getTimeDiff(String timeDiff)
  {
    // Converts the SQL day-count text into the number bound as the program query's window: "1",
    // "7" and "31" map to themselves, and anything else, including "1/24", maps to
    // 0.041666666666666664, one hour as a fraction of a day.
    if ("1".equals(timeDiff))
      return 1.0;
    if ("7".equals(timeDiff))
      return 7.0;
    if ("31".equals(timeDiff))
      return 31.0;
     return 0.041666666666666664;

  }


  private static void createSummaryChartForPrograms(RenderingContext context, ServletContext servletContext,
                          HttpServletRequest request,
                          DictionaryData data, Map prop, boolean isNT,String key_value_in,
                          String metric_guid_in, String target_guid_in,
                          CompositeKeyUtil compositeKeyUtil,
                          String viewChoice)
  {
    if(m_log.isDebugEnabled()) m_log.debug("Inside createSummaryChartForPrograms() ");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpSession session = request.getSession();
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.
                            getService(servletContext,
                            "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Get data to use for the query
    String targetName = (String) prop.get("target");
    String targetType = (String) prop.get("type");
    String timePeriod = (String) prop.get("pageType");
    String chartType = (String) prop.get("selChoice");
    // The params built by getHostProgramResourceUtil carry neither timestamp nor selChoice, so the
    // timestamp falls back to the current time argument.
    Date timeStamp = NLSUtil.parseDate(servletContext, request,
            (String) prop.get("timestamp"),
            new Date());
    boolean realTime = "current".equals(timePeriod);

    // Init data lists sorted by timestamp
    ArrayList v_total_cpu_util = new ArrayList();
    ArrayList v_max_cpu_util = new ArrayList();
    ArrayList v_total_cpu_time_accumulated = new ArrayList();
    ArrayList v_max_rss = new ArrayList();    
    ConnectionService connSrv = (ConnectionService) ServiceUtil.
                                      getService(servletContext, ConnectionService.class.getName());
    boolean isGraph = true;
    if (m_log.isDebugEnabled())
        m_log.debug(" key_value_in createSummaryChartForPrograms ="+key_value_in);
    // Need to get the chart data from the repository
    boolean bTop3 = true;
    // The program query filters on the top three keys in the form getKeyValuesAsStringForPrograms
    // returns, while key_value_in drives the legends and the real-time points.
    String key_value_in_program=compositeKeyUtil.getKeyValuesAsStringForPrograms(bTop3);
    String sql = getSummaryQueryForPrograms(timePeriod, key_value_in_program, metric_guid_in);
    if (m_log.isDebugEnabled()) m_log.debug(">>> sql createSummaryChartForPrograms= " + sql);
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    try {
           conn = connSrv.getConnection(request);
           stmt = conn.prepareStatement(sql);
           String timeDiff = getSummaryTimeDifference(timePeriod);
           double num = getTimeDiff(timeDiff);
           // The first bind is the target guid from the guids query. The second is the window in
           // days, for example 7.0 for byWeek.
           stmt.setString(1, target_guid_in);
           stmt.setDouble(2, num);
           result = stmt.executeQuery();
           //parse results as a vector of (colId, timestamp, value)
           int i = 0;
           String key_part1_value = null;
           String key_part2_value = null;
           String metricColumn = null;
         
           // Rows are sorted by metric column, compared without regard to case, into four series.
           // Each point is labelled with the key's display text, as returned by
           // getKeyPartsAsString, together with the timestamp and value.
           while (result.next()) {
                 Object tsE[] = new Object[3];
                 metricColumn = result.getString(2);
                 if(metricColumn.equalsIgnoreCase(TOT_CPU_UTIL_COL_ID))
                 {
                    tsE[0] = compositeKeyUtil.getKeyPartsAsString(result.getString(1));
                    tsE[1] = result.getTimestamp(3);
                    tsE[2] = result.getString(4);
                    v_total_cpu_util.add(tsE);
                 }else if(metricColumn.equalsIgnoreCase(MAX_CPU_UTIL_COL_ID))
                 {
                    tsE[0] = compositeKeyUtil.getKeyPartsAsString(result.getString(1));
                    tsE[1] = result.getTimestamp(3);
                    tsE[2] = result.getString(4);
                    v_max_cpu_util.add(tsE);
                 }else if (metricColumn.equalsIgnoreCase(TOT_CPU_TIME_COL_ID))
                 {
                    tsE[0] = compositeKeyUtil.getKeyPartsAsString(result.getString(1));
                    tsE[1] = result.getTimestamp(3);
                    tsE[2] = result.getString(4);
                    v_total_cpu_time_accumulated.add(tsE);
                 }else if (metricColumn.equalsIgnoreCase(MAX_RESIDENT_MEMORY_COL_ID))
                 {
                    tsE[0] = compositeKeyUtil.getKeyPartsAsString(result.getString(1));
                    tsE[1] = result.getTimestamp(3);
                    tsE[2] = result.getString(4);
                    v_max_rss.add(tsE);
                }
            }
            // Each comma-separated token loses its first and last character, so a list such as
            // 'K1','K2' yields K1 and K2.
            StringTokenizer st = new StringTokenizer(key_value_in,",");
            Vector topProgramsKeyValues = new Vector();
            while(st.hasMoreTokens())
            {
                  String token = st.nextToken();
                  token = token.substring(1,token.length()-1);
                  topProgramsKeyValues.add(token);
            }
            // In real time, each top program gets one point at the current time on the total CPU,
            // max CPU and resident memory series. The value is the table cell text that
            // getRealTimeTableData stored after locale formatting, so "%" is first mapped to All
            // to match those cells.
            if (realTime) { // test for realtime
                String keyValue = null;
                String keyParts[] =  null;
                String programName = null;
                String ownerName = null;
                for(i=0;i<topProgramsKeyValues.size();i++)
                {
                    Object tsE[] = new Object[3];
                    keyParts = compositeKeyUtil.getKeyParts((String)topProgramsKeyValues.get(i));
                    programName = keyParts[0];
                    ownerName = keyParts[1];
                    if("%".equals(programName))
                      programName = "All";
                   if("%".equals(ownerName))
                      ownerName = "All";
                    tsE[0] = compositeKeyUtil.getKeyPartsAsString((String)topProgramsKeyValues.get(i));
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = getRealTimeValue(data, context, programName, ownerName, TOT_CPU_UTIL_COL_ID);
                    v_total_cpu_util.add(tsE);
                }
                for(i=0;i<topProgramsKeyValues.size();i++)
                {
                    Object tsE[] = new Object[3];
                    keyParts = compositeKeyUtil.getKeyParts((String)topProgramsKeyValues.get(i));
                    programName = keyParts[0];
                    ownerName = keyParts[1];
                    if("%".equals(programName))
                      programName = "All";
                   if("%".equals(ownerName))
                      ownerName = "All";

                    tsE[0] = compositeKeyUtil.getKeyPartsAsString((String)topProgramsKeyValues.get(i));
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = getRealTimeValue(data, context, programName, ownerName, MAX_CPU_UTIL_COL_ID);
                    v_max_cpu_util.add(tsE);
                }
                for(i=0;i<topProgramsKeyValues.size();i++)
                {
                    Object tsE[] = new Object[3];
                    keyParts = compositeKeyUtil.getKeyParts((String)topProgramsKeyValues.get(i));
                    programName = keyParts[0];
                    ownerName = keyParts[1];
                    if("%".equals(programName))
                      programName = "All";
                   if("%".equals(ownerName))
                      ownerName = "All";

                    tsE[0] = compositeKeyUtil.getKeyPartsAsString((String)topProgramsKeyValues.get(i));
                    tsE[1] = new Timestamp(timeStamp.getTime());
                    tsE[2] = getRealTimeValue(data, context, programName, ownerName, MAX_RESIDENT_MEMORY_COL_ID);
                    v_max_rss.add(tsE);
                }
            }
            if(m_log.isDebugEnabled()){
                m_log.debug("Monitor Programs Page total_cpu_util Graph Data: \n");
                for(i=0;i<v_total_cpu_util.size();i++)
                    m_log.debug("Row:"+i+"Program Name(Owner)="+ ((Object[])v_total_cpu_util.get(i))[0]+"timestamp="+((Object[])v_total_cpu_util.get(i))[1]+"total_cpu_util="+((Object[])v_total_cpu_util.get(i))[2]+"\n");
                m_log.debug("Monitor Programs Page max_cpu_util Graph Data: \n");
                for(i=0;i<v_max_cpu_util.size();i++)
                    m_log.debug("Row:"+i+"Program Name(Owner)="+ ((Object[])v_max_cpu_util.get(i))[0]+"timestamp="+((Object[])v_max_cpu_util.get(i))[1]+"max_cpu_util="+((Object[])v_max_cpu_util.get(i))[2]+"\n");
                  m_log.debug("Monitor Programs Page max_rss Graph Data: \n");
                for(i=0;i<v_max_rss.size();i++)
                    m_log.debug("Row:"+i+"Program Name(Owner)="+ ((Object[])v_max_rss.get(i))[0]+"timestamp="+((Object[])v_max_rss.get(i))[1]+"max_rss="+((Object[])v_max_rss.get(i))[2]+"\n");
            }
             // toArray fills the pre-sized arrays, since the sizes match each list, so every chart
             // receives exactly the points collected.
             int noOfElements_total_cpu_util = v_total_cpu_util.size();
             Object totalCpuUtilData[][] = new Object[noOfElements_total_cpu_util][3];
             v_total_cpu_util.toArray(totalCpuUtilData);

             int noOfElements_max_cpu_util = v_max_cpu_util.size();
             Object maxCpuUtilData[][] = new Object[noOfElements_max_cpu_util][3];
             v_max_cpu_util.toArray(maxCpuUtilData);

             int noOfElements_total_time_accumulated = v_total_cpu_time_accumulated.size();
             Object totalCpuTimeData[][] = new Object[noOfElements_total_time_accumulated][3];
             v_total_cpu_time_accumulated.toArray(totalCpuTimeData);

             int noOfElements_max_rss = v_max_rss.size();
             Object maxRssData[][] = new Object[noOfElements_max_rss][3];
             v_max_rss.toArray(maxRssData);
             
            // plot graph
            Vector thresholds = null;
            String severitiesThreshold[] = null;
            String totalCpuCriticalLimit = null;
            String totalCpuWarningLimit  = null;
            String maxCpuCriticalLimit   = null;
            String maxCpuWarningLimit    = null;
            String totalCpuAccumulatedCriticalLimit =null;
            String totalCpuAccumulatedWarningLimit = null;
            Date lastLoadTime = null;

            // The limits passed here are null, so plotGraph sets no threshold keys for these three
            // charts.
            plotGraph(data, totalCpuUtilData,"totalCpuUtil", timePeriod,totalCpuWarningLimit,totalCpuCriticalLimit,compositeKeyUtil,context,viewChoice,topProgramsKeyValues);
            plotGraph(data, maxCpuUtilData,"maxCpuUtil", timePeriod,maxCpuWarningLimit,maxCpuCriticalLimit,compositeKeyUtil,context,viewChoice,topProgramsKeyValues);
            plotGraph(data, maxRssData,"maxResMem", timePeriod,totalCpuAccumulatedWarningLimit,totalCpuAccumulatedCriticalLimit,compositeKeyUtil,context,viewChoice,topProgramsKeyValues);

    } catch (Exception e) {
          if(m_log.isDebugEnabled()) m_log.error(e.getMessage(), e);
          ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
          String errMsg = MessageFormat.format(mntrBundle.getString("ERR_GET_DATA"),
                       new String[] {targetName, e.toString()});
          data.put("error", "true");
          data.put("errMsg", errMsg);
        return;
    }
    finally {
           JDBCUtil.close(stmt, result);
  }
  }


  public static String getRealTimeValue(DictionaryData data, RenderingContext context, String programName, String ownerName, String columnName)
   {
         String columnValue = null;
         // Finds the program table row whose name and owner display values both match, and returns
         // that row's cell for the column. No match gives null, and a missing table gives "0".
         GenDataObjectList cpuTopProcList = (GenDataObjectList)data.selectValue(context, "rowCPU");
         if(cpuTopProcList!=null)
         {
              for(int i=0; i<cpuTopProcList.getMax();i++)
              {
                  DictionaryData d = (DictionaryData)cpuTopProcList.getActualItem(i);
                  String program = (String)d.selectValue(context, PROGRAM_NAME_COL_ID);
                  String owner = (String)d.selectValue(context, OWNER_COL_ID);
                  if(programName.equals(program) && ownerName.equals(owner))
                  {
                      columnValue = (String)d.selectValue(context, columnName);
                      break;
                  }
              }
             return columnValue;
         }else{
             return "0";
         }
   }
  public static void plotGraph(DictionaryData data, Object[][] twoDim, String chartType, String timePeriod,
                        String warningStr, String criticalStr, CompositeKeyUtil compositeKeyUtil,RenderingContext m_renderingContext,
                        String viewChoice,Vector topProgramsKeyValues)
  {
      BajaContext bajaContext   = BajaRenderingContext.getBajaContext(m_renderingContext);
      ServletContext servletContext = (ServletContext)
                                       bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(m_renderingContext);
      String targetName = page.getProperty("target");
      String typeName = page.getProperty("type");
      
      // Create chart data source
      SimpleChartDataSource dataSource = new SimpleChartDataSource(twoDim);
      // The chart keys use the chart type as a prefix, for example totalCpuUtilchartDataSource,
      // and the granularity follows the same period rule as createSummaryChart.
      data.put(chartType+"chartDataSource", dataSource);

      boolean realTime = "current".equals(timePeriod);
      if (realTime)
          data.put(chartType+"timeGranularity", "SECOND");
      else if ("byDay".equals(timePeriod))
          data.put(chartType+"timeGranularity", "MINUTE");
      else
        data.put(chartType+"timeGranularity", "HOUR");

      data.put(chartType+"width", "300");
      data.put(chartType+"height", "150");

      // Thresholds that are missing or non-numeric parse to -1 and are then left out of data.
      double warning = -1;
    try
    {
      warning = Double.parseDouble(warningStr);
    }catch (Exception e)
    {
      warning = -1;
    }

    double critical = -1;
    try
    {
      critical = Double.parseDouble(criticalStr);
    }catch (Exception e)
    {
      critical = -1;
    }

    if (m_log.isDebugEnabled()) {
        m_log.debug("Warning threshold for : "+chartType+ " :  " + warning);
        m_log.debug("Critical threshold for : "+chartType+ " : " + critical);
    }

        if (warning != -1)
      data.put(chartType+"warningThreshold",
               warningStr);
        if (critical != -1)
      data.put(chartType+"criticalThreshold",
               criticalStr);
        
        EmChartImageMapDataSource imageMapDataSource = new EmChartImageMapDataSource();
        EmChartImageMapItem legendItems[] = null;
        // One legend entry per top program. Each links to that program's detail page for the
        // column this chart shows, and a chart type not listed leaves its entries null.
        legendItems = new EmChartImageMapItem[topProgramsKeyValues.size()];
        for(int i=0;i<topProgramsKeyValues.size();i++)
        {
            String keyValue = (String)topProgramsKeyValues.get(i);
            String program = compositeKeyUtil.getKeyPartsAsString(keyValue);
            if(m_log.isDebugEnabled()){
               m_log.debug("Preparing Legends For Monitored Programs page. Count of top programs is "+topProgramsKeyValues.size()+". In loop to prepare legend for "+program);
            }
                  
            String url1_prog_total_cpu_util =
              HostUtil.getMetricDetailUrl(servletContext, request,
                            targetName, typeName, PROGRAM_RESOURCE_UTIL_METRIC_ID, TOT_CPU_UTIL_COL_ID, keyValue,
                            timePeriod);
            String url1_prog_max_cpu_util =
              HostUtil.getMetricDetailUrl(servletContext, request,
                            targetName, typeName, PROGRAM_RESOURCE_UTIL_METRIC_ID, MAX_CPU_UTIL_COL_ID, keyValue,
                            timePeriod);
            String url1_prog_max_rss =
              HostUtil.getMetricDetailUrl(servletContext, request,
                            targetName, typeName, PROGRAM_RESOURCE_UTIL_METRIC_ID, MAX_RESIDENT_MEMORY_COL_ID, keyValue,
                            timePeriod);
            if ("totalCpuUtil".equals(chartType)) {
                    legendItems[i] = new EmChartImageMapItem(program, url1_prog_total_cpu_util);
            }
            if ("maxCpuUtil".equals(chartType)) {
                    legendItems[i] = new EmChartImageMapItem(program, url1_prog_max_cpu_util);
            }
            if ("maxResMem".equals(chartType)) {
                    legendItems[i] = new EmChartImageMapItem(program, url1_prog_max_rss);
            }
        }
        imageMapDataSource.setLegendItems(legendItems);
        data.put(chartType+"imapDataSource", imageMapDataSource);
  }

    public static EventResult doSort(BajaContext context,
                                     Page page, PageEvent event)
  {
      MutableState state=(MutableState)PageUtil.getPageState(context,page,true);
	String refMode = (String)state.getValue("refreshMode");
        String sortValue=event.getParameter("value");
        String sortState=event.getParameter("state");
        String timePeriod = page.getProperty("pageType");
        ServletContext servletContext   =(ServletContext) context.getService(ServletContext.class, null);
        HttpServletRequest request = context.getServletRequest();
        CacheManager cacheMgr=
        (CacheManager) ServiceUtil.
        getService(servletContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = request.getSession();
        // A missing sort state counts as ascending.
        if(sortState==null)
        {
                sortState="ascending";
        }

        String cache_sortValue=(String)cacheMgr.getCachedObject(session,SORT_VALUE);
        String cache_sortState=(String)cacheMgr.getCachedObject(session,SORT_STATE);
                if(cache_sortValue==null)
                {
                        cache_sortValue="";
                }
                if(cache_sortState==null)
                {
                        cache_sortState="";
                }
        // The flag is set to "yes" first, so that getHostProgramResourceUtil serves the cached
        // table. A request with the same sort value and state as the last one instead drops the
        // cached table and sets the flag to "no", and the next render rebuilds it under that
        // stored sort.
        cacheMgr.setCachedObject(session,CACHE_FLAG,"yes");
        if(cache_sortValue.equals(sortValue)&&sortState.equals(cache_sortState))
        {
           
            cacheMgr.removeCachedObject(session,TABLE_LIST);
            cacheMgr.setCachedObject(session,CACHE_FLAG,"no");
        }

        // For a different sort, the cached list is sorted by the column number, defaulting to 1.
        // "ascending" gives sort(column, false) and any other state gives true. The header list
        // and navigation entries in the cached dictionary are updated, and the new value and state
        // are stored.
        DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,TABLE_LIST);
        GenDataObjectList list = null;
        String navValue = null; 
    
        if(cacheData!=null)
        {
          navValue =(String)cacheData.selectValue(null,TABLE_NAV_VALUE);
          list = (GenDataObjectList)cacheData.selectValue(null,"rowCPU");
        }
        if(list!=null)
        {
                if(sortValue==null)
                {
                        sortValue="1";
                }
                int column = Integer.parseInt(sortValue);
                if(navValue==null)
                {
                        navValue="1";
                }
                boolean order ="ascending".equals(sortState);
                
                list.sort(column,!order);
               
                cacheData.put(COLUMN_HEADER_LIST,list.getColumnData());
                
                cacheData.put(NAV_CURRENT_VALUE,navValue);
    
                cacheMgr.setCachedObject(session,SORT_VALUE,sortValue);
                cacheMgr.setCachedObject(session,SORT_STATE,sortState);
        } 
        return new EventResult(page);
  }

   public static EventResult doGoto(BajaContext context,
                                     Page page, PageEvent event)
  {
      MutableState state=(MutableState)PageUtil.getPageState(context,page,true);
	String refMode = (String)state.getValue("refreshMode");

        String navValue=event.getParameter("value");
        String timePeriod = page.getProperty("pageType");
        ServletContext servletContext   =(ServletContext) context.getService(ServletContext.class, null);
        HttpServletRequest request = context.getServletRequest();
        
        CacheManager cacheMgr=
        (CacheManager) ServiceUtil.
        getService(servletContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = request.getSession();
        // A missing value means row 1.
        if(navValue==null)
        {
                navValue="1";
        }
        String cache_navValue=(String)cacheMgr.getCachedObject(session,NAVIGATE);
        String cache_size=(String)cacheMgr.getCachedObject(session,SIZING);

        String size=event.getParameter("size");
        // As in doSort, the flag is set to "yes", but a repeat of the last navigation value and
        // size drops the cached table and sets the flag to "no", forcing a rebuild.
        cacheMgr.setCachedObject(session,CACHE_FLAG,"yes");
        if(navValue.equals(cache_navValue)&&size.equals(cache_size))
        {
            
            cacheMgr.removeCachedObject(session,TABLE_LIST);
            cacheMgr.setCachedObject(session,CACHE_FLAG,"no");
            
        }
        DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,TABLE_LIST);
        if(cacheData!=null)
        {   
        GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"rowCPU");
                if(list!=null)
                {
                        if(navValue==null)
                        {
                                navValue="1";
                        }
                       // Example: a value of "11" starts the cached list at index 10 in piecemeal
                       // mode. The value and size are stored so that an identical next request is
                       // recognised as a repeat.
                       int nav = Integer.parseInt(navValue);
                        list.setStart(nav-1);
                        list.setPieceMeal(true);

                        cacheData.put(COLUMN_HEADER_LIST,list.getColumnData());

                        cacheData.put(NAV_CURRENT_VALUE,nav+"");

                        cacheData.put(TABLE_NAV_VALUE,navValue);

                        cacheMgr.setCachedObject(session,NAVIGATE,navValue);
                        cacheMgr.setCachedObject(session,SIZING,size);
                }
       }

       return new EventResult(page);

  }


  /**
   * Handles the view and refresh choices of the Program Resource Utilization page.
   *
   * @param context  The BajaContext
   * @param page     The page
   * @param event    The load event
   *
   * @return The EventResult (either the page or an error message)
   */
    public static EventResult doSummaryRefreshForPrograms(BajaContext context,
              Page page, PageEvent event)
  {
      String timePeriod = page.getProperty("pageType");
      ServletContext servletContext   =(ServletContext) context.getService(ServletContext.class, null);
      HttpServletRequest request = context.getServletRequest();
      
      CacheManager cacheMgr=
      (CacheManager) ServiceUtil.
      getService(servletContext,
      "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = request.getSession();
      
      // Setting the flag to "no" makes the next render rebuild the table instead of returning the
      // cached one.
      cacheMgr.setCachedObject(session,CACHE_FLAG,"no");
      
      String cache_sortValue=(String)cacheMgr.getCachedObject(session,SORT_VALUE);
      String  cache_sortState=(String)cacheMgr.getCachedObject(session,SORT_STATE);
      
      
      String sumryChoice = event.getParameter("sumryChoice");
      Page newPage = null;
      if (sumryChoice != null && sumryChoice.equals("sumryOverviewOpt")) {
          newPage = new Page("monitoring/hostSummary", page.getProperties());
          newPage.setProperty("overviewOption", "0");
      }
      if (sumryChoice != null && sumryChoice.equals("cpuOverviewOpt")) {
          newPage = new Page("monitoring/hostCPUOverview", page.getProperties());
          newPage.setProperty("overviewOption", "1");
      }else if (sumryChoice != null && sumryChoice.equals("memoryOverviewOpt")) {
          newPage = new Page("monitoring/hostMemoryOverview", page.getProperties());
          newPage.setProperty("overviewOption", "2");
      }else if (sumryChoice != null && sumryChoice.equals("diskIOOverviewOpt")) {
          newPage = new Page("monitoring/hostDiskIOOverview", page.getProperties());
          newPage.setProperty("overviewOption", "3");
      }else if (sumryChoice != null && sumryChoice.equals("programResourceOpt")) {
            newPage = new Page(HOST_PROGRAM_RESOURCE_PAGE, page.getProperties());
            newPage.setProperty("overviewOption", "4");
      }

      String refChoice = event.getParameter("refChoice");
      String refMode = "manual";
      // Switching to auto also drops the cached table. The other choices follow doSummaryRefresh,
      // and each one stores refreshMode before doLoad.
      if (refChoice != null && refChoice.equals("auto")) {
          refMode = "auto";
          newPage.setProperty("pageType", "current");
           cacheMgr.removeCachedObject(session,TABLE_LIST);
      }else if (refChoice != null && refChoice.equals("manual")) {
          refMode = "manual";
          newPage.setProperty("pageType", "current");

      }else if (refChoice != null) {
          newPage.setProperty("pageType", refChoice);
          refMode = refChoice;
      }else {
          refMode = "manual";
          newPage.setProperty("pageType", "current");
      }

      MutableState state = (MutableState)PageUtil.getPageState(context, newPage, true);
      state.putValue("refreshMode", refMode);
      return doLoad(context,newPage,event);
}

}
