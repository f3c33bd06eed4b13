/*
 * Builds the data objects behind the agent configuration pages: the agent home page (status,
 * resource figures, open alerts), the upload status region, the list of targets the agent
 * monitors, the unconfigured targets list and the metric error tables. Each builder stores its
 * result in the per-session CacheManager under a fixed key or a page-derived key, and returns the
 * cached copy on a later request while the client language (and the target or agent URL, where
 * checked) still matches. getEmdGeneralData reads the repository and then calls setEMDClient.
 * getEmdUploadData and getEmdSupportedTypes read that agent client back through getEMDClient, so
 * in a session the home page has to be built before either of them returns agent data. doSort
 * re-sorts a cached list in place for a table sort event and sends the sort properties back on a
 * new Page, so the builders can apply the same order when they rebuild.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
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
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.TargetType;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.Platform;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisories;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * A collection of methods used to populate data model objects for targets
 * configuration.
 * 
 */
public class EmdConfigTargetsData
{

  /**
   * Shared log category for every method here; most debug output is wrapped in isDebugEnabled
   * checks so the message strings are not concatenated when debug logging is off.
   */
  private static final Category m_log = Category.getInstance(EmdConfigTargetsData.class);

  private static String[] platformArray = null;
  private static Properties platformTable = null;

  private static TargetInstance[] m_tgtList = null;

  /**
   * Sentinel that getEmdGeneralData puts into each numeric agent figure before reading the
   * repository. A figure still equal to -1 at display time is shown as the bundle's "UNAVAIL"
   * text, so a real column value of -1 also displays as unavailable.
   */
  private static int           NUM_UNAVAILABLE            = -1;

  /**
   * Appended to the agent's Oracle home to form the displayed upload directory; for a home of
   * "/u01/agent" the page shows "/u01/agent/sysman/emd/upload".
   */
  private static String        uploadDir                  = "/sysman/emd/upload";
  /**
   * Keys under which getEmdGeneralData publishes the OMS host:port and the yes/no secure-upload
   * label in the home page data.
   */
  private static final String  OMS_URL_KEY                 = "omsUrl";
  private static final String  SECURE_UPLOAD_KEY           = "secureUpload";
  /**
   * Property names looked up in the Properties that EMDClient.getUploadManagerStatus returns in
   * getEmdUploadData.
   */
  private static String        NUM_FILES_TO_UPLOAD        = "NUM_FILES_TO_UPLOAD";
  private static String        LAST_SUC_UPLOAD            = "LAST_SUC_UPLOAD";
  private static String        LAST_UPLOAD_MESSAGE        = "LAST_UPLOAD_MESSAGE";
  private static String        SIZE_FILES_TO_UPLOAD       = "SIZE_FILES_TO_UPLOAD";
  /**
   * Marker string the agent status uses for a missing value. It is treated as absent for
   * timestamps (getFormattedTimeString returns null) and also for the pending file count and size
   * in getEmdUploadData.
   */
  private static String        UNKNOWN_TIMESTAMP          = "Unknown";
 
  /**
   * Gets the EMDClient stored in the session cache by setEMDClient.
   * 
   * @param context
   *          the BajaContext.
   * @return the cached <code>EMDClient</code>, or null if none has been set.
   */
  protected static EMDClient getEMDClient(BajaContext context)
  {
    // A null entry means setEMDClient has not run in this session or the entry was reset, and the
    // caller receives null.
    DictionaryData emdConnCache = getConfigCache(context, "emdurl_cache");
    if (emdConnCache == null) return null; 
    // Reads the "emdClt" key that setEMDClient writes; a null context is passed because the value
    // is a plain dictionary key.
    return (EMDClient) emdConnCache.selectValue(null, "emdClt");
  }

  /**
   * Creates an EMDClient for the given EM Daemon (EMD) URL and stores it,
   * together with the URL and host name, in the session cache. The existing
   * agent connection and configuration caches are reset.
   * 
   * @param emdUrl
   *          a String the provides a URL for which calls to a management agent
   *          may be routed.
   */
  protected static void setEMDClient(BajaContext context, String emdUrl, String emdHost)
  {
    // The client is built from the URL alone; setEMDClient can be called with an empty URL when
    // the repository returned none.
    EMDClient emdClt = EMDClient.createRemoteEMDClient(emdUrl);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    HttpSession session = context.getServletRequest().getSession();

    // Both the agent entry and the generic "config_cache" are reset before the new entry is
    // stored, so data built for a previously selected agent is dropped when the agent changes.
    cacheMgr.resetCachedObject(session, "emdurl_cache");
    cacheMgr.resetCachedObject(session, "config_cache");

    // The three keys are read back elsewhere: "emdUrl" by getEmdTargetsList and getMetricErrors,
    // "emdClt" by getEMDClient, and "hostName" by getEmdGeneralData. getEmdGeneralData passes the
    // agent's target name as emdHost, so that key holds the target name it compares against.
    DictionaryData emdConnCache = new DictionaryData();
    emdConnCache.put("emdUrl", emdUrl);
    emdConnCache.put("emdClt", emdClt);
    emdConnCache.put("hostName", emdHost);

    // A Long.MAX_VALUE lifetime keeps the entry for as long as the session, until the next
    // setEMDClient resets it.
    cacheMgr.setCachedObject(session, "emdurl_cache", emdConnCache, Long.MAX_VALUE);
  }

  /**
   * Builds the data for the agent home page, returning the cached copy
   * while it is still valid.
   */
  public static DataObject getEmdGeneralData(RenderingContext context, String namespaceURI,
      String name)
  {
    // The same CacheManager holds this page's data under the page name and the agent entry under
    // "emdurl_cache"; both are consulted before any repository work.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
        .getService(ServletContext.class, null);
    
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(context);
    // The agent target name comes from the page's "target" property; it drives both the cache
    // check and every repository query below.
    String targetName = (String) page.getProperty("target");
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(
        session, page.getName());

    if (m_log.isDebugEnabled()) m_log.debug("pagename=" + page.getName());

    DictionaryData emdUrlCache = getConfigCache(bajaContext, "emdurl_cache");
    // Only the language part of the client locale is stored and compared, so a change of country
    // alone does not invalidate cached page data.
    String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
    String cacheDataLocale = null;
    // numForm renders two fixed fraction digits (12.5 gives "12.50") and numFormInt none (12.4
    // gives "12"); both follow the JVM default locale rather than the client locale.
    NumberFormat numForm = NumberFormat.getInstance();
    numForm.setMinimumFractionDigits(2);
    numForm.setMaximumFractionDigits(2);
    NumberFormat numFormInt = NumberFormat.getInstance();
    numFormInt.setMinimumFractionDigits(0);
    numFormInt.setMaximumFractionDigits(0);
    String targetInCache = null;
    
    // One-shot update outcome messages left in the session by an earlier action; they are read and
    // removed here, before the cache check, so they appear on exactly one rendering whether the
    // cached or a fresh object is returned.
    String updateResult = (String)session.getAttribute("updateResult");
    String updateFailMsg = (String)session.getAttribute("updateFailedMessage");
    String updateSucMsg = (String)session.getAttribute("updateSucceededMessage");
    if (m_log.isDebugEnabled())
      m_log.debug("updateFailMsg="+updateFailMsg+" updateSucMsg="+updateSucMsg );
    
    session.removeAttribute("updateResult");
    session.removeAttribute("updateFailedMessage");
    session.removeAttribute("updateSucceededMessage");
    
    // The name stored by the last setEMDClient call; cached page data is reused only when it
    // matches the current target.
    if (emdUrlCache != null)
    {
      targetInCache = (String) emdUrlCache.selectValue(null, "hostName");
    }

    if (cacheData != null)
    {
      cacheDataLocale = (String) cacheData.selectValue(null, "locale");

      // A cached object built for another language is discarded and the page is rebuilt with the
      // current bundles.
      if ((thisLocale != null && cacheDataLocale != null && !thisLocale
          .equals(cacheDataLocale)))
      {
        if (m_log.isDebugEnabled()) m_log
            .debug("clearing cache data - language has changed from " + cacheDataLocale
                + " to " + thisLocale);
        cacheData = null;
      }
      else if (targetInCache != null && targetName.equals(targetInCache))
      {
        if (m_log.isDebugEnabled()) m_log.debug("Returning cached data");
        
        // The cached object is mutated with this request's update outcome. When there is none,
        // "updateResult" is overwritten with an empty string so a result from an earlier request
        // does not show again.
        if(updateResult != null && updateResult.length() > 0) {
          cacheData.put("updateResult", updateResult);
          if(updateSucMsg != null && updateSucMsg.length() > 0)
            cacheData.put("updateSucceededMessage", updateSucMsg);
          else if (updateFailMsg != null && updateFailMsg.length() > 0)
            cacheData.put("updateFailedMessage", updateFailMsg);
        } else {
          cacheData.put("updateResult", "");
         
        }
        return cacheData;
      }
    }

    if (m_log.isDebugEnabled()) m_log.debug("Cache language = " + cacheDataLocale
        + " current language = " + thisLocale);

    // Kept as the string "true"/"false" because it is published unchanged into the page data; it
    // flips to "true" when the agent status row is not 1.
    String agentDown = "false";
    String cPath = request.getContextPath();
    // Image URLs are rooted at the servlet context path, e.g. a context path of "/em" gives
    // "/em/images/okind_active.gif".
    String criticalImage = cPath + "/" + "images/criticalind_active.gif";
    String criticalImageNoClick = cPath + "/" + "images/criticalind_status.gif";
    String warningImage = cPath + "/" + "images/warningind_active.gif";
    String warningImageNoClick = cPath + "/" +"images/warning.gif";
    String okImage = cPath + "/" + "images/okind_active.gif";
    String okImageNoClick = cPath + "/" + "images/okind_status.gif";
    String unreachableImage = cPath + "/" + "images/unreachable.gif";

    // Each resource figure starts with the OK images; the severity switches below replace them
    // with critical, warning or unreachable images, or null them, and a null image key is simply
    // not added to the page data.
    String cpuImageClick = okImage;
    String cpuImageNoClick = okImageNoClick;
    String memImageClick = okImage;
    String memImageNoClick = okImageNoClick;
    String filesImageClick = okImage;
    String filesImageNoClick = okImageNoClick;
    String threadsImageClick = okImage;
    String threadsImageNoClick = okImageNoClick;
    String restartImageClick = okImage;
    String restartImageNoClick = okImageNoClick;

    // Agent status from the emd_status column; 1 is treated as up. It stays 0 when the cursor
    // returns no row.
    int status = 0;

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
        request);
    ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class
        .getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class
        .getName(), request);
    Timestamp lastUploadTime = null;
    String version = null;
    String emdUrl = null;
    String omsUrl = null;
    String oracleHome = null;
    String userName = null;
    String hostName = null;
    String msName = null;
    String lastConfigChange = null;
    // Every figure starts as NUM_UNAVAILABLE so a missing row or a down agent shows unavailable
    // text instead of a number; cpu is a double and is compared against -1.0.
    double cpu = NUM_UNAVAILABLE;
    int availPct = NUM_UNAVAILABLE;
    int mem = NUM_UNAVAILABLE;
    int fileOpen = NUM_UNAVAILABLE;
    int numThread = NUM_UNAVAILABLE;
    int upload_kb = NUM_UNAVAILABLE;
    int restart_count = NUM_UNAVAILABLE;
    // Stays 0 unless the repository returns a positive host count, in which case the host name and
    // host links are shown.
    int host_count = 0;
    boolean windows = false;

    DictionaryData rowData = null;
    // Holds the alert rows; paging values are published below only when getMax exceeds
    // getBlockSize.
    GenDataObjectList list = new GenDataObjectList(true, 10);
    Exception ex = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    OraclePreparedStatement pstmt = null;
    ResultSet result = null;
    ResultSet presult = null;

    // Event parameters appended to every alert link so the metric detail page loads on arrival.
    ArrayMap event = new ArrayMap(1);
    event.put("event", "doLoad");

    // Target of the alert links: the metric detail page under the console servlet path.
    String pageName = EMServletUtil.getConsoleServletPath(svltCtx) + "/" + "monitoring/metricDetail";
    
    ConnectionService connSrv = (ConnectionService) ServiceUtil
        .getService(bajaContext, ConnectionService.class.getName());

    // Fresh result object; "page" starts as "okPage" and is switched to "errPage" if any exception
    // is caught below.
    DictionaryData data = new DictionaryData();
    data.put("locale", thisLocale);
    data.put("page", "okPage");
    
    // The same one-shot update messages go into the fresh object as into the cached one above, so
    // both paths show them the same way.
    if(updateResult != null && updateResult.length() > 0) {
      data.put("updateResult", updateResult);
      if(updateSucMsg != null && updateSucMsg.length() > 0)
        data.put("updateSucceededMessage", updateSucMsg);
      else if (updateFailMsg != null && updateFailMsg.length() > 0)
        data.put("updateFailedMessage", updateFailMsg);
    } 
    
    try
    {
      String query = "";
      // A single repository connection serves the agent-info call, the alert query and the patch
      // advisory check; it is closed in the finally block.
      conn = (OracleConnection) connSrv.getConnection(bajaContext
          .getServletRequest());

      // PL/SQL function that returns a ref cursor of agent information for one agent target;
      // parameter 1 is the cursor out parameter and parameter 2 the target name.
      query = "begin ? := mgmt_admin_data.get_agent_info(?); end; ";

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      // Alert query for the agent target: current severities joined to their metric metadata and
      // to the current non-null metric values with the same key value. A metric's category
      // property of a single space matches any target category; rows come back highest severity
      // code first.
      pstmt = (OraclePreparedStatement) conn.prepareStatement(
      "SELECT       a.column_label, " +
              "      b.severity_code, " +
              "      b.collection_timestamp, " +
              "      d.value, " +
              "      d.key_value, " +
              "      d.timestamp, " +
              "      a.metric_name, " +
              "      a.metric_column, " +
              "      a.key_column, a.column_label_nlsid " +
              " FROM mgmt_metrics a, " +
              "      mgmt_current_severity b, " +
              "      mgmt_targets c, " +
              "      (SELECT metric_guid metric_guid, " +
              "              target_guid target_guid, " +
              "              collection_timestamp timestamp, " +
              "              value value, " +
              "              key_value key_value " +
              "         FROM mgmt_current_metrics " +
              "          WHERE value IS NOT NULL) d " +
              " WHERE b.severity_code NOT IN (10, 15) " +
              "   AND c.target_name = ? " +
              "   AND c.target_type = ? " +
              "   AND c.target_guid = b.target_guid " +
              "   AND a.metric_guid = b.metric_guid " +
              "   AND c.target_guid = d.target_guid " +
              "   AND b.metric_guid = d.metric_guid " +
              "   AND b.key_value = d.key_value " +
              "   AND a.type_meta_ver = c.type_meta_ver " +
              "   AND (a.category_prop_1 = ' ' OR a.category_prop_1 = c.category_prop_1) " +
              "   AND (a.category_prop_2 = ' ' OR a.category_prop_2 = c.category_prop_2) " +
              "   AND (a.category_prop_3 = ' ' OR a.category_prop_3 = c.category_prop_3) " +
              "   AND (a.category_prop_4 = ' ' OR a.category_prop_4 = c.category_prop_4) " +
              "   AND (a.category_prop_5 = ' ' OR a.category_prop_5 = c.category_prop_5) " +
              " ORDER BY b.severity_code DESC ");
      
      if (m_log.isDebugEnabled()) m_log.debug("Calling pl/sql: " + query);
      if (m_log.isDebugEnabled()) m_log.debug("targetName: " + targetName);
      // Parameters are cleared before binding; the prepared query binds the target name and the
      // fixed type "oracle_emd".
      stmt.clearParameters();
      pstmt.clearParameters();


      stmt.setString(2, targetName);
      stmt.registerOutParameter(1, OracleTypes.CURSOR);

      pstmt.setString(1, targetName);
      pstmt.setString(2, "oracle_emd");
      stmt.execute();

      // The ref cursor registered as out parameter 1; it is null-checked in the loop because the
      // function may return none.
      result = (ResultSet) stmt.getCursor(1);

      // The loop reads every row; if several come back, the last row's values are the ones
      // published.
      while (result != null && result.next())
      {
        status = result.getInt(result.findColumn("emd_status"));
        
        version = result.getString(result.findColumn("emd_version"));
        emdUrl = result.getString(result.findColumn("emd_url"));

        omsUrl = result.getString(result.findColumn("oms_url"));

        msName = result.getString(result.findColumn("ms_name"));
        oracleHome = result.getString(result.findColumn("oracle_home"));
       
        userName = result.getString(result.findColumn("user_name"));
        hostName = result.getString(result.findColumn("host_name"));
        host_count = result.getInt(result.findColumn("host_count"));
        lastUploadTime = result.getTimestamp(result.findColumn("last_load_time"));
        lastConfigChange = "Unavailable";
        availPct = result.getInt(result.findColumn("availPct"));

        // For a down agent, every figure is reset to NUM_UNAVAILABLE and every image nulled, and
        // continue skips the resource columns, so only the identity fields of that row are used.
        if (status != 1)
        {
          agentDown = "true";
          cpu = NUM_UNAVAILABLE;
          mem = NUM_UNAVAILABLE;
          fileOpen = NUM_UNAVAILABLE;
          numThread = NUM_UNAVAILABLE;
          upload_kb = NUM_UNAVAILABLE;
          restart_count = NUM_UNAVAILABLE;
          cpuImageClick = null;
          cpuImageNoClick = null;
          memImageClick = null;
          memImageNoClick = null;
          filesImageClick = null;
          filesImageNoClick = null;
          threadsImageClick = null;
          threadsImageNoClick = null;
          restartImageClick = null;
          restartImageNoClick = null;
          
          continue;
        }

        // CPU figure and its severity. Only the critical threshold is used: a negative severity
        // keeps the OK images unless the critical threshold is also negative, in which case no
        // image is shown; e.g. severity -1 with threshold 80 keeps the OK image.
        cpu = result.getDouble(result.findColumn("total_cpu"));
        @SuppressWarnings("unused") double cpuwarn = result
            .getDouble(result.findColumn("cpu_warning_threshold"));
        double cpucrit = result.getDouble(result
            .findColumn("cpu_critical_threshold"));
        int cpusev = result.getInt(result.findColumn("cpu_severity"));
        if (cpusev < 0)
        {
          if (cpucrit < 0)
          {
            cpuImageClick = null;
            cpuImageNoClick = null;
          }
        }
        else
        {
          // Severity 25 selects the critical images, 20 the warning images, 125 the unreachable
          // image for both variants, and any other non-negative value shows no image.
          switch (cpusev)
          {
          case 25:
            cpuImageClick = criticalImage;
            cpuImageNoClick = criticalImageNoClick;
            break;
          case 20:
            cpuImageClick = warningImage;
            cpuImageNoClick = warningImageNoClick;
            break;
          case 125:
            cpuImageClick = unreachableImage;
            cpuImageNoClick = unreachableImage;
            break;
          default:
            cpuImageClick = null;
            cpuImageNoClick = null;
          }
        }

        // Memory figure, using the same threshold and severity rules as CPU.
        mem = result.getInt(result.findColumn("total_mem"));
        @SuppressWarnings("unused") int memwarn = result.getInt(result
            .findColumn("mem_warning_threshold"));
        int memcrit = result.getInt(result
            .findColumn("mem_critical_threshold"));
        int memsev = result.getInt(result.findColumn("mem_severity"));
        if (memsev < 0)
        {
          if (memcrit < 0)
          {
            memImageClick = null;
            memImageNoClick = null;
          }
        }
        else
        {
          switch (memsev)
          {
          case 25:
            memImageClick = criticalImage;
            memImageNoClick = criticalImageNoClick;
            break;
          case 20:
            memImageClick = warningImage;
            memImageNoClick = warningImageNoClick;
            break;
          case 125:
            memImageClick = unreachableImage;
            memImageNoClick = unreachableImage;
            break;
          default:
            memImageClick = null;
            memImageNoClick = null;
          }
        }

        // The severity and thresholds are initialised to 0 because they may be replaced by the
        // file-handle columns below; with both at 0 the switch falls to its default and shows no
        // image.
        int fileswarn = 0;
        int filescrit = 0;
        int filessev = 0;
        // Read only for the debug log line below; the Windows choice is made from the data, not
        // from this value.
        int platform = Platform.getCurPlatform();
        m_log.debug("platform=" + platform);

        fileOpen = result.getInt(result.findColumn("file_open"));
        fileswarn = result.getInt(result.findColumn("files_warning_threshold"));
        filescrit = result.getInt(result.findColumn("files_critical_threshold"));
        filessev = result.getInt(result.findColumn("files_severity"));

        // no regular file count: fall back to the file handle metrics
        if (fileOpen < 0)
        {
          // The file-handle columns replace the regular-file columns only when fh_open is
          // non-negative, and that case sets the windows flag that later picks the "FILE_HANDLES"
          // label and the handle metric link.
          fileOpen = result.getInt(result.findColumn("fh_open"));
          if (fileOpen >= 0)
          {
            fileswarn = result.getInt(result
                .findColumn("fh_warning_threshold"));
            filescrit = result.getInt(result
                .findColumn("fh_critical_threshold"));
            filessev = result.getInt(result.findColumn("fh_severity"));
            windows = true;
          }
        }

        // Files severity mapped to images with the same rules as CPU, whichever source supplied
        // it.
        if (filessev < 0)
        {
          if (filescrit < 0)
          {
            filesImageClick = null;
            filesImageNoClick = null;
          }
        }
        else
        {
          switch (filessev)
          {
          case 25:
            filesImageClick = criticalImage;
            filesImageNoClick = criticalImageNoClick;
            break;
          case 20:
            filesImageClick = warningImage;
            filesImageNoClick = warningImageNoClick;
            break;
          case 125:
            filesImageClick = unreachableImage;
            filesImageNoClick = unreachableImage;
            break;
          default:
            filesImageClick = null;
            filesImageNoClick = null;
          }
        }

        // Thread count, with the same threshold and severity rules as CPU.
        numThread = result.getInt(result.findColumn("num_thread"));
        @SuppressWarnings("unused") int threadswarn = result.getInt(result
            .findColumn("threads_warning_threshold"));
        int threadscrit = result.getInt(result
            .findColumn("threads_critical_threshold"));
        int threadssev = result.getInt(result.findColumn("threads_severity"));
        if (threadssev < 0)
        {
          if (threadscrit < 0)
          {
            threadsImageClick = null;
            threadsImageNoClick = null;
          }
        }
        else
        {
          switch (threadssev)
          {
          case 25:
            threadsImageClick = criticalImage;
            threadsImageNoClick = criticalImageNoClick;
            break;
          case 20:
            threadsImageClick = warningImage;
            threadsImageNoClick = warningImageNoClick;
            break;
          case 125:
            threadsImageClick = unreachableImage;
            threadsImageNoClick = unreachableImage;
            break;
          default:
            threadsImageClick = null;
            threadsImageNoClick = null;
          }
        }

        // Upload size; later shown in megabytes above 999.
        upload_kb = result.getInt(result.findColumn("upload_kb"));

        // Restart count and its severity; the warning threshold here is read only for the debug
        // line.
        restart_count = result.getInt(result.findColumn("restart_count"));
        int restartwarn = result.getInt(result
            .findColumn("restart_warn_threshold"));
        int restartcrit = result.getInt(result
            .findColumn("restart_crit_threshold"));
        int restartsev = result.getInt(result.findColumn("restart_sev"));
        if (m_log.isDebugEnabled())
          m_log.debug("restart_count=" + restart_count
              + " restartwarn=" + restartwarn + " restartcrit=" + restartcrit
              + " restartsev=" + restartsev);

        // Restart severity mapped to images with the same rules as CPU.
        if (restartsev < 0)
        {
          if (restartcrit < 0)
          {
            restartImageClick = null;
            restartImageNoClick = null;
          }
        }
        else
        {
          switch (restartsev)
          {
          case 25:
            restartImageClick = criticalImage;
            restartImageNoClick = criticalImageNoClick;
            break;
          case 20:
            restartImageClick = warningImage;
            restartImageNoClick = warningImageNoClick;
            break;
          case 125:
            restartImageClick = unreachableImage;
            restartImageNoClick = unreachableImage;
            break;
          default:
            restartImageClick = null;
            restartImageNoClick = null;
          }
        }
        if (m_log.isDebugEnabled())
          m_log
              .debug("version : "
                  + version
                  + "\n"
                  + "oracleHome : "
                  + oracleHome
                  + "\n"
                  + "emd url : "
                  + emdUrl
                  + "\n"
                  + "oms url : "
                  + omsUrl
                  + "\n"
                  + "hostName : "
                  + hostName
                  + "\n"
                  + "cpu : "
                  + cpu
                  + "\n"
                  + "mem : "
                  + mem
                  + "\n"
                  + "regular files open : "
                  + fileOpen
                  + "\n"
                  + "number thread: "
                  + numThread
                  + "\n"
                  + "upload kb: "
                  + upload_kb
                  );
        if (m_log.isDebugEnabled())
          m_log.debug("mem click image " + memImageClick + " cpu click image " + cpuImageClick);
        if (m_log.isDebugEnabled())
          m_log.debug("mem noclick image " + memImageNoClick +
              " cpu noclick image "+ cpuImageNoClick);
        if (m_log.isDebugEnabled())
          m_log.debug("files click image " + filesImageClick + " threads click image "+
            threadsImageClick);
        if (m_log.isDebugEnabled())
          m_log.debug("files noclick image " + filesImageNoClick +
              " threadss noclick image "+ threadsImageNoClick);
      }
      // The alert query runs after the agent-info cursor has been fully read, on the same
      // connection.
      presult = pstmt.executeQuery();

      while (presult != null && presult.next())
      {
        // One alert table row; the keys written here match the NamedStringComparator fields used
        // for the table columns.
        ArrayMap oneRow = new ArrayMap(7, 7);

        String metricLabel = presult.getString(1);
        int sev = presult.getInt(2);
        String severityString = "";
        String severityStringDesc = "";

        // Only severities 25 (critical image) and 20 (warning image) become table rows; every
        // other severity returned by the query is skipped.
        if (sev == 25)
        {
          severityString = criticalImage;
          severityStringDesc = MetricUtil.getSeverityLabel(request, sev);
        }
        else if (sev == 20)
        {
          severityString = warningImage;
          severityStringDesc = MetricUtil.getSeverityLabel(request, sev);
        }
        else
        {
          continue;
        }

        // Columns are read by position, in the SELECT order; column 3 (the severity collection
        // time) is formatted for the client as the trigger time.
        Timestamp triggerTimestampTimestamp = presult.getTimestamp(3);
        String triggerTimeStamp = NLSUtil.getFormattedDate(svltCtx, request,
            new Date(triggerTimestampTimestamp.getTime()));

        //  Extract message in a string.
        String messageValue = presult.getString(4);

        // Columns 5 to 10: key value, value collection time, metric name, metric column, key
        // column name and the label's NLS id.
        String keyValue = presult.getString(5);
        Timestamp collectionTimestampTimestamp = presult.getTimestamp(6);
        String collectionTimeStamp = NLSUtil.getFormattedDate(svltCtx, request,
            new Date(collectionTimestampTimestamp.getTime()));
        String metricName = presult.getString(7);
        String metricColumn = presult.getString(8);
        String keyName = presult.getString(9);
        String metricLabelNLSId = presult.getString(10);

        // create the alert link
        if (m_log.isDebugEnabled())
          m_log.debug("Adding alert for " + metricName + " " + metricColumn);

        // Parameters for the metric detail link: metric, column, target and type, a by-day period
        // and "hasInfo"; the key name and value are added only for keyed metrics.
        ArrayMap map = new ArrayMap(11);
        map.put("metricColumn", metricColumn);
        map.put("metric", metricName);
        map.put("type", "oracle_emd");
        map.put("target", targetName);
        map
            .put("pageType", "byDay");
        map.put("hasInfo", "true");
        
        if(keyValue != null && keyValue.trim().length() > 0)
        {
          map.put("key", keyName);
          map.put("keyValue", keyValue);
        }
        // The doLoad event is attached so the detail page loads its data on arrival.
        String destination = PageUtil.getDestination(pageName, map, event);
       
        // A row without a destination is still added, just without a link.
        if (destination != null) oneRow.put("alertdestination", destination);
        if (m_log.isInfoEnabled()) m_log.info("Alert destination = " + destination);
        
        // The stored label is localized through its NLS id; for keyed metrics the bundle's "FOR"
        // text and the key value are appended to it.
        metricLabel = TargetMetricUtil.getLocalizedLabel(request, "oracle_emd", metricLabel, metricLabelNLSId);
        if(keyValue != null && keyValue.trim().length() > 0)
          metricLabel = metricLabel + rb.getString("FOR") + keyValue;
        
        oneRow.put("metricName", metricLabel);

        oneRow.put("severityImage", severityString);
        oneRow.put("severityImageShortDesc", severityStringDesc);
        oneRow.put("trigger_timestamp", triggerTimeStamp);
        oneRow.put("alertmessage", messageValue);
        oneRow.put("collection_timestamp", collectionTimeStamp);
        rowData = new DictionaryData(oneRow);

        list.addItem(rowData);
      }

      // Paging values are published only when there are more rows than one block; alertvalue is
      // 1-based, so 23 rows with block size 10 and start 0 give alertmin "1", alertmax "23" and
      // alertvalue "1".
      if (list.getLength() < 1)
      {
        if (m_log.isDebugEnabled()) m_log.debug("empty alert table");
      }
      else
      {
        if (list.getMax() > list.getBlockSize())
        {
          data.put("alertblockSize", new Integer(list.getBlockSize()).toString());
          data.put("alertmin", "1");
          data.put("alertmax", new Integer(list.getMax()).toString());
          data.put("alertvalue", new Integer(list.getStart() + 1).toString());
         
        }
      }
      // Five sortable columns; the triggered and last-checked columns both sort with a
      // TimestampComparator, the others with string comparators on the named row keys.
      ColumnInfo[] columnArray = new ColumnInfo[5];
      NamedStringComparator alertC1 = new NamedStringComparator("metricName");
      NamedStringComparator alertC2 = new NamedStringComparator("severityImage");
      NamedStringComparator alertC3 = new NamedStringComparator("alertmessage");
      TimestampComparator alertC4 = new TimestampComparator();
      columnArray[0] = new ColumnInfo(rb.getString("ALERT_METRIC_NAME"),
          alertC1, true);
      columnArray[1] = new ColumnInfo(rb.getString("ALERT_SEVERITY"),
          alertC2, true);
      columnArray[2] = new ColumnInfo(rb.getString("ALERT_TRIGGERED"),
          alertC4, true);
        columnArray[3] = new ColumnInfo(rb.getString("ALERT_MESSAGE"),
        alertC3, true);
      columnArray[4] = new ColumnInfo(rb.getString("ALERT_LAST_CHECKED"),
          alertC4, true);
      
      // Column info has to be set before sorting because sort uses the column's comparator; the
      // initial order is column 1, the severityImage key.
      list.setColumnInfo(columnArray);
      list.sort(1, true);
      // The list and its header data are published under the "alert" keys that doSort looks up
      // when the table source is "alertsTable". Right after this, setEMDClient resets the agent
      // caches and records the URL read above, or an empty URL when none was returned.
      data.put("alerttableData", list);
      data.put("alerttableHeaderData", list.getColumnData());

      if (m_log.isInfoEnabled()) m_log.info("Setting cached object alerttableData");

      // set the emd client object
      setEMDClient(bajaContext, (emdUrl != null) ? emdUrl : "", targetName);

      // Localized text used for every figure that has no value.
      String unavail = bundle.getString("UNAVAIL");
      @SuppressWarnings("unused") String status_str = null;
      int current_status = 0;

      // The last status read from the cursor, 0 when no row came back; it selects the traffic icon
      // and the availability label.
      current_status = status;
      URL omsURL = null;
      URL url = null;
      try
      {
        // A malformed URL is logged and leaves its URL object null, which makes the OMS entry show
        // unavailable and the upload show as not secure.
        if (omsUrl != null) omsURL = URLUtil.getURL(omsUrl);
        if (emdUrl != null) url = URLUtil.getURL(emdUrl);
      }
      catch (MalformedURLException e)
      {
        m_log.error(e, e);
      }

      if (omsURL != null)
      {
        // Only host and port are shown for the OMS, not the scheme or path.
        String oms = omsURL.getHost() + ":" + omsURL.getPort();
        data.put(OMS_URL_KEY, oms);
      }
      else data.put(OMS_URL_KEY, unavail);

      data.put("agentDown", agentDown);

      // upload is secure only when both the OMS and the agent use https
      if (omsURL != null && url != null && omsURL.getProtocol().equals("https")
          && url.getProtocol().equals("https")) data.put(SECURE_UPLOAD_KEY,
          srb.getString("YES"));
      else data.put(SECURE_UPLOAD_KEY, srb.getString("NO"));

      // Header and browser title both carry the agent target name; the title also carries the
      // logged-in user name.
      data.put("emdHeader", MessageFormat.format(bundle.getString("HOME_HEAD"),
          targetName));
      String title =  MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"),
          LoginUtil.getUserName(context), targetName);
      data.put("title", title);

      // The traffic icon and the availability label are both derived from the same status value.
      data.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, current_status));
      data.put("emdStatus", MetricUtil.getAvailabilityLabel(request, current_status));

      if (version != null) data.put("emdVer", version);
      else data.put("emdVer", unavail);

      // The upload directory is the Oracle home plus uploadDir, or unavailable when there is no
      // home.
      if (oracleHome != null && uploadDir != null) data.put("uploadDir",
          oracleHome + uploadDir);
      else data.put("uploadDir", unavail);

      if (oracleHome != null && oracleHome.trim().length() > 0)
        data.put("oracleHome", oracleHome);
      else data.put("oracleHome", unavail);

      if (userName != null && userName.trim().length() > 0) data.put(
          "userName", userName);
      else data.put("userName", unavail);

      // The host name is shown only when it is non-blank and host_count is positive; the host home
      // link, the Oracle home page link and the patch advisory check all hang off this branch.
      if (hostName != null && hostName.trim().length() > 0 && host_count > 0)
      {
        data.put("hostName", hostName);
        if (host_count < 1)
        {
          data.put("hostExists", Boolean.FALSE);
        }
        else
        {
          data.put("hostExists", Boolean.TRUE);
          HashMap<String, String> props = new HashMap<String,String>();
          props.put("target", hostName);
          props.put("type", "host");
          String hostHomePage = IntegrationManager.getTargetHomepageURL(svltCtx, request, "host", props);
          data.put("hostNameDest", hostHomePage);
          
          if (oracleHome != null && oracleHome.trim().length() > 0)
            {
              // The Oracle home page link needs the host target plus the home location; it is
              // built only when a home is known.
              props = new HashMap<String,String>();
              props.put("target", hostName);
              props.put("type", "host");
              props.put("location", oracleHome);
              String oracleHomePage = IntegrationManager.getPageURL(svltCtx, request, "ORACLE_HOME", props);
              data.put("oracleHomeDest", oracleHomePage);
              
              // Checked on the still-open repository connection; a positive result adds the
              // warning image and the localized advisory text.
              boolean hasAdvisory = PatchAdvisories.hasCriticalPatchAdvisory(conn, hostName, oracleHome);
              if (hasAdvisory)
              {
                data.put("patchadvwarning", warningImageNoClick);
                data.put("warningdesc",hostBundle.getString("PATCHADV_WARNING"));
              }
            }
          
         
        }
      }
      else
      {
        data.put("hostName", unavail);
        data.put("hostExists", Boolean.FALSE);
      }

      // The last repository load time is formatted for the client's locale, or unavailable when
      // the column was null.
      if (lastUploadTime != null)
      {
        String tTimeStamp = NLSUtil.getFormattedDate(svltCtx, request, new Date(
            lastUploadTime.getTime()));
        data.put("lastLoadTime", tTimeStamp);
      }
      else data.put("lastLoadTime", unavail);

      // The last configuration change is published as the unavailable text in every case that
      // reaches this point.
      data.put("lastConfigChange", unavail);

      // The CPU figure keeps two decimals; its images and detail link are added only when a value
      // was read.
      if (cpu == NUM_UNAVAILABLE) data.put("lastKnownCpu", unavail);
      else
      {
        data.put("lastKnownCpu", numForm.format(cpu));
        if (cpuImageClick != null) data.put("lastKnownCpuimageclick",
            cpuImageClick);

        if (cpuImageNoClick != null) data.put("lastKnownCpuimagenoClick",
            cpuImageNoClick);

        data.put("lastKnownCpuDest", MntrUtil.getMetricDetailDest(request,
            svltCtx, null, targetName, "oracle_emd", "ProcessInfo", "HostInfocpu", null, null));

      }

      // Availability percent is reported independently of the memory figure. When availPct is
      // unavailable, this writes the unavailable marker under "availPct".
      if(availPct == NUM_UNAVAILABLE)
      	data.put("availPct", unavail);
      else
      {
        // add the target name and target type to the properties map
        HashMap<String, String> propsMap = new HashMap<String, String>(3);
        // Properties for the availability page link: the agent target, its type and a by-day
        // period.
        propsMap.put("target", targetName);
        propsMap.put("type", "oracle_emd");
        propsMap.put("timePeriod", "byDay");
        
        // add the avail % to the display data
        data.put("availPct", ""+numForm.format(availPct));
       
        // get the avail page destination
        data.put("availDest", IntegrationManager.getPageURL(svltCtx, request,"AVAILABILITY", propsMap));
        data.put("showAvailPercent", Boolean.TRUE);
      }
      
      if (mem == NUM_UNAVAILABLE) data.put("lastKnownMem", unavail);
      else
      {
        // Memory is divided by 1000 and shown without decimals: 52340 is shown as "52".
        data.put("lastKnownMem", numFormInt.format(mem / 1000.f));
        if (memImageClick != null) data.put("lastKnownMemimageclick",
            memImageClick);

        if (memImageNoClick != null) data.put("lastKnownMemimagenoClick",
            memImageNoClick);

        data.put("lastKnownMemDest", MntrUtil.getMetricDetailDest(request,
            svltCtx, null, targetName, "oracle_emd", "ProcessInfo", "HostInfovsz", null, null));

      }

      // With no file count, the label falls back to "NUM_FILES_OPEN"; otherwise the windows flag
      // chooses between the file-handle and regular-file label and metric link.
      if (fileOpen == NUM_UNAVAILABLE)
      {
        data.put("regFile", unavail);
        data.put("FilesMessage", rb.getString("NUM_FILES_OPEN"));
      }
      else
      {
        if (windows)
        {
          data.put("FilesMessage", rb.getString("FILE_HANDLES"));
          data.put("regFileDest", MntrUtil.getMetricDetailDest(request,
              svltCtx, null, targetName, "oracle_emd", "ProcessInfo", "HostInforegh", null, null));
         
        }
        else
        {
          data.put("FilesMessage", rb.getString("NUM_FILES_OPEN"));
          data.put("regFileDest", MntrUtil.getMetricDetailDest(request,
              svltCtx, null, targetName, "oracle_emd", "ProcessInfo", "HostInforegf", null, null));
        }
        data.put("regFile", numFormInt.format(fileOpen));
        if (filesImageClick != null) data.put("regFileimageclick",
            filesImageClick);

        if (filesImageNoClick != null) data.put("regFileimagenoClick",
            filesImageNoClick);

      }

      // Thread count shown as an integer, with its images and a detail link when a value was read.
      if (numThread == NUM_UNAVAILABLE) data.put("numThread", unavail);
      else
      {
        data.put("numThread", "" + numFormInt.format(numThread));
        if (threadsImageClick != null) data.put("numThreadimageclick",
            threadsImageClick);

        if (threadsImageNoClick != null) data.put("numThreadimagenoClick",
            threadsImageNoClick);
        data.put("numThreadDest", MntrUtil.getMetricDetailDest(request,
            svltCtx, null, targetName, "oracle_emd", "ProcessInfo", "HostInfonumt", null, null));
      }

      // Sizes above 999 are divided by 1000 and labelled with the "MB" text: 2500 shows "2.50";
      // 999 stays "999.00" with the "KB" text.
      if (upload_kb == NUM_UNAVAILABLE)
      {
        data.put("upload_kb", unavail);
        data.put("upload_kb_message", MessageFormat.format(rb
            .getString("UPLOAD_KB"), rb.getString("KB")));
      }
      else
      {

        if (upload_kb > 999)
        {
          // convert to megabytes
          data.put("upload_kb", "" + numForm.format(upload_kb / 1000.f));
          data.put("upload_kb_message", MessageFormat.format(rb
              .getString("UPLOAD_KB"), rb.getString("MB")));
        }
        else
        {
          data.put("upload_kb", "" + numForm.format(upload_kb));
          data.put("upload_kb_message", MessageFormat.format(rb
              .getString("UPLOAD_KB"), rb.getString("KB")));
        }
      }

      if (m_log.isDebugEnabled())
          m_log.debug("restart_count=" + restart_count + " msName=" + msName);
     

      // The restart count links to the "restart_count" metric of the repository target named by
      // msName, keyed by this agent's name, and only when msName is non-empty.
      if (restart_count == NUM_UNAVAILABLE) data.put("restartCount", unavail);
      else
      {
        data.put("restartCount", "" + numFormInt.format(restart_count));
        if (restartImageClick != null) data.put("restartCountimageclick",
            restartImageClick);

        if (restartImageNoClick != null) data.put("restartCountimagenoClick",
            restartImageNoClick);
        if(msName != null && msName.length() > 0)
          data.put("restartCountDest", MntrUtil.getMetricDetailDest(
                request, svltCtx, null, msName, "oracle_emrep", "Agent_Status",
                "restart_count", targetName, null));
        
        
      }

      // Reuses getMetricErrors, including its own cache, to learn how many metric errors this
      // agent has; the count shown is the list's getMax.
      DictionaryData metricErr = (DictionaryData) getMetricErrors(context, namespaceURI, name);
      GenDataObjectList errData = (GenDataObjectList)metricErr.selectValue(context, "row");
      if(errData != null && errData.getLength() > 0) {
        ArrayMap map = new ArrayMap(3);
        String errpageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/emdMetricErrors");
        map.put("target", targetName);
        String errPage = PageUtil.getDestination(errpageName, map, null);
        data.put("hasMetricErrors", "true");
        data.put("metricErrors", new Integer(errData.getMax()).toString());
        data.put("metricErrorsDest", errPage);
        data.put("metricErrorImage", cPath + "/" + "images/metricError.gif");
        if (m_log.isDebugEnabled())
          m_log.debug("errpage=" + errPage + " count=" + new Integer(errData.getMax()).toString());
      } else if (m_log.isDebugEnabled())
          m_log.debug("errData is empty");
        
    }
    catch (SQLException e)
    {
      // Repository failures and any other failure (for example from the link builders) are both
      // kept in ex so that an error page is produced below rather than an exception thrown.
      m_log
          .error("unable to get single agent homepage information from the repository");
      m_log.error(e, e);
      ex = e;
    }
    catch (Exception e)
    {
        m_log.error("unable to parse agent url");
        m_log.error(e, e);
        ex = e;
    }
    finally
    {
      // Both statement groups are closed whether or not the try block finished; the connection is
      // closed with the first group.
      JDBCUtil.close(conn, stmt, result);
      JDBCUtil.close(pstmt, presult);
    }

    // The error page needs its own header and title because the try block may have stopped before
    // setting them; the exception text is published as "errMsg".
    if (ex != null)
    {
      data.put("page", "errPage");
      data.put("errMsg", ex.toString());
      String agent = targetName;
      data.put("emdHeader", MessageFormat.format(bundle.getString("HOME_HEAD"),agent));
      String title =  MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"),
          LoginUtil.getUserName(context), agent);
      data.put("title", title);

    }
    
    // The patch wizard link is added on both the success and the error path, searching with this
    // agent target first.
    HashMap<String, String> propsMap = new HashMap<String, String>(3);
    propsMap.put("target", targetName);
    propsMap.put("type", "oracle_emd");
    propsMap.put("init", "targetFirst");
    String patchPage = IntegrationManager.getPageURL(svltCtx, request,
        "PATCH_WIZARD", propsMap) + "?event=" + "doSearch#RESULTS";
    data.put("patchDest", patchPage);

    // The result, error pages included, is cached under the page name with no expiry, so it is
    // returned on later requests while the language and the target in the agent entry match.
    cacheMgr.setCachedObject(session, page.getName(), data, Long.MAX_VALUE);

    return data;
  }

  /**
   * Parses an agent timestamp string with DateTimeParser and formats it in the JVM default
   * locale's medium date and time style. Null or "Unknown" gives null; a parse failure is logged
   * and also gives null.
   */
  public static String getFormattedTimeString(String timestamp)
  {
    if (timestamp == null || timestamp.equals(UNKNOWN_TIMESTAMP)) return null;

    String time = null;

    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.MEDIUM);

    try
    {
      time = df.format(DateTimeParser.parseDateTime(timestamp));
    }
    catch (ParseException e)
    {
      m_log.error(e, e);
    }

    return time;
  }

  /**
   * Same parsing as the one-argument form, but the date is formatted for the client through
   * NLSUtil.getFormattedDate; null, "Unknown" and unparsable input give null.
   */
  public static String getFormattedTimeString(String timestamp,
      ServletContext context, HttpServletRequest request)
  {
    if (timestamp == null || timestamp.equals(UNKNOWN_TIMESTAMP)) return null;

    String time = null;

    try
    {
      time = NLSUtil.getFormattedDate(context, request, DateTimeParser
          .parseDateTime(timestamp));
    }
    catch (ParseException e)
    {
      m_log.error(e, e);
    }

    return time;
  }

  /**
   * Asks the agent, through the client stored by setEMDClient, for its upload manager status and
   * turns it into display strings and the upload-error link. The result is cached as
   * "uploadCache", which getUploadErrorMessage reads.
   */
  @SuppressWarnings("unused")
  public static DataObject getEmdUploadData(RenderingContext context,
      String namespaceURI, String name)
  {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
        .getService(ServletContext.class, null);
    Page page = BajaRenderingContext.getPage(context);
    // Path of the upload error page, resolved against the servlet context.
    String uploadErrPage = BajaUtil.getServletContextPath(bajaContext,  "admin/rep/emdConfig/uploadError" );
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
        request);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    DictionaryData data = new DictionaryData();
    EMDClient emdClt = getEMDClient(bajaContext);
    Exception ex = null;
    String unavail = bundle.getString("UNAVAIL");
    long agentTime = 0;
    NumberFormat numForm = NumberFormat.getInstance();
    NumberFormat numFormInt = NumberFormat.getInstance();
    numForm.setMinimumFractionDigits(2);
    numForm.setMaximumFractionDigits(2);
    numFormInt.setMinimumFractionDigits(0);
    numFormInt.setMaximumFractionDigits(0);

    // Request attributes set by the upload action: the message type and the last load time it
    // already showed.
    String lastUploadState = (String) request.getAttribute("uploadMsgType");
    String lastUploadTime = (String) request.getAttribute("lastLoadTime");
    if (m_log.isDebugEnabled()) m_log.debug("lastUploadTime=" + lastUploadTime);
    // With no agent client, the upload button is disabled and the values show unavailable; the
    // previous load time is kept only when the last upload message was not an error. This early
    // return skips the cache write.
    if (emdClt == null)
    {
      m_log.error("Agent connection cache is null");
      data.put("uploadBtnDisabled", "true");
      data.put("uploadFilePend", unavail);
      data.put("uploadAttempted", unavail);
      if (lastUploadState != null && !lastUploadState.equals("error") && lastUploadTime != null)
      {          
        m_log.error("Agent connection just went down");
        data.put("lastLoadTime", lastUploadTime);
      }
      else
      {
        data.put("lastLoadTime", unavail);
      }
      return data;
    }

    try
    {
      // Round-trip time to the agent in milliseconds, published as an integer string.
      long beginTime = System.currentTimeMillis();
      Properties props = emdClt.getUploadManagerStatus();
      agentTime = System.currentTimeMillis() - beginTime;
      if (m_log.isDebugEnabled()) m_log.debug("Time to contact agent=" + agentTime);
      data.put("agentTime", numFormInt.format(agentTime));
      Enumeration propsEnum = props.propertyNames();
      // A missing or "Unknown" pending file count is replaced by the unavailable text before the
      // message is chosen.
      String numFileUpload = props.getProperty(NUM_FILES_TO_UPLOAD);
      if(numFileUpload == null || numFileUpload.equals(UNKNOWN_TIMESTAMP))
        numFileUpload = unavail;
      String lastAttemptedUpload = props.getProperty("LAST_ATTEMPTED_UPLOAD");
      String lastSucUpload = props.getProperty(LAST_SUC_UPLOAD);
      String lastUploadMsg = props.getProperty(LAST_UPLOAD_MESSAGE);
      String sizePendUpload = props.getProperty(SIZE_FILES_TO_UPLOAD);
      // The pending size is parsed with the two-decimal format in the JVM default locale. A
      // non-zero value up to 999 keeps two decimals ("12.5" gives "12.50"); zero or anything above
      // 999 is shown without decimals. An unparsable value is logged and kept as received.
      if(sizePendUpload != null && !sizePendUpload.equals(UNKNOWN_TIMESTAMP)) {
        try {
          double pending = numForm.parse(sizePendUpload).doubleValue();
          if(pending != 0 && !(pending > 999))
            sizePendUpload = numForm.format(pending);
          else
            sizePendUpload = numFormInt.format(pending);
        } catch (ParseException e) {
          m_log.warn("Invalid pending count " + sizePendUpload);
        }        
      } 
      else
        sizePendUpload = unavail;
      
      // When there is no success time, or it equals the attempted time, the last attempt is taken
      // to have succeeded and its time becomes the message; otherwise the failure text, a
      // confirmation image and a link to the upload error page are shown.
      if(lastSucUpload == null || lastSucUpload.equals(lastAttemptedUpload))
      {
        data.put("showUploadAttempted", "false");
        if (lastAttemptedUpload != null &&  !lastAttemptedUpload.equals(UNKNOWN_TIMESTAMP))
          data.put("uploadMsg", EmdConfigTargetsData.getFormattedTimeString(lastAttemptedUpload,svltCtx,request));
        else
          data.put("uploadMsg", rb.getString("UNKNOWN"));
      }
      else
      {        
        String returnUrl = null;
        Object args[] = { EmdConfigTargetsData.getFormattedTimeString(lastAttemptedUpload,svltCtx,request)};
        data.put("uploadAttempted", MessageFormat.format(bundle.getString("UPLOAD_ERR_LINK"), args));
        data.put("image", BajaUtil.getContextPath(bajaContext, "images/confirmation.gif"));
        data.put("uploadMsg", lastUploadMsg);

        // The error page receives the URL of the current page as "returnUrl" so it can link back.
        returnUrl = (String)oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(bajaContext, page);

        HashMap properties = new HashMap();
        properties.put("returnUrl", returnUrl);
        String destination = (String)oracle.sysman.emSDK.util.jdk.URLUtil.getURL(
          request.getContextPath() + request.getServletPath() + "/" + "admin/rep/emdConfig/uploadError", properties, null, false);
        data.put("uploadAttemptedUrl", destination);        
        data.put("showUploadAttempted", "true");
      }

      String uploadMsg = null;
      // A count of exactly "1" selects the message that takes only the size; any other count,
      // including the unavailable text, uses the message with size and count.
      if(numFileUpload.equals("1"))
        uploadMsg = MessageFormat.format(rb.getString("UPLOAD_COMBO_MSG_3"), sizePendUpload);
      else
        uploadMsg = MessageFormat.format(rb.getString("UPLOAD_COMBO_MSG_2"), sizePendUpload, numFileUpload);
      data.put("uploadFilePend", sizePendUpload);
      data.put("upload_combo_msg", uploadMsg);
      data.put("uploadFilePend", sizePendUpload != null && !sizePendUpload.equals(UNKNOWN_TIMESTAMP) ? sizePendUpload : unavail);
      data.put("lastLoadTime", lastSucUpload != null && !lastSucUpload.equals(UNKNOWN_TIMESTAMP) ? EmdConfigTargetsData.
          getFormattedTimeString(lastSucUpload, svltCtx, request) : unavail);
    }
    catch (CommException e)
    {
      ex = e;
      m_log.error(e.getMessage());
      data.put("uploadBtnDisabled", "true");
      data.put("lastLoadTime", unavail);
      data.put("uploadFilePend", unavail);
      data.put("uploadAttempted", unavail);
      data.put("agentTime", unavail);
    } 
    
    // Cached with no expiry so the upload error page can show the message from this same status
    // read.
    cacheMgr.setCachedObject(session, "uploadCache", data, Long.MAX_VALUE);

    return data;
  }

  /**
   * Copies the ping error message and its type from request attributes only when the "pingError"
   * attribute is exactly "true"; otherwise the returned object is empty.
   */
  public static DataObject getPingErrMessage(RenderingContext context,
      String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    String pingErr = (String)request.getAttribute("pingError");
    String pingErrMsg = (String)request.getAttribute("pingErrMsg");
    String pingErrMsgType = (String)request.getAttribute("pingErrMsgType");
    
    if(pingErr != null && pingErr.equals("true")) {
      data.put("pingErrMsg", pingErrMsg);
      data.put("pingErrMsgType", pingErrMsgType);      
    }
    return data;
  }
   
  
  /**
   * Copies the upload message and its type from request attributes only when "uploadClicked" is
   * exactly "true"; otherwise the returned object is empty.
   */
  public static DataObject getUploadMessage(RenderingContext context,
      String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    String upload = (String)request.getAttribute("uploadClicked");
    String msg = (String) request.getAttribute("uploadMsg");
    String msgType = (String) request.getAttribute("uploadMsgType");
    if(upload != null && upload.equals("true")) {
      data.put("uploadClicked", "true");
      data.put("uploadMsg", msg);
      data.put("uploadMsgType", msgType);      
    }
    return data;
  }
  
  /**
   * Shows the upload message saved by getEmdUploadData and the return URL passed as a request
   * attribute; the return URL is published even when it is null.
   */
  public static DataObject getUploadErrorMessage(RenderingContext context,
      String namespaceURI, String name) {

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(
        session, "uploadCache");
    DictionaryData data = new DictionaryData();
    // This expects getEmdUploadData to have filled "uploadCache" in this session. With no
    // cache entry, no upload message is shown.
    String errMsg = cacheData != null ? (String)cacheData.selectValue(context, "uploadMsg") : null;
    if(errMsg != null)
      data.put("uploadMsg", errMsg);
    String returnUrl = (String) request.getAttribute("returnUrl");
    data.put("returnUrl", returnUrl);
    return data;
  }
  
  /**
   * Builds a link back to the current page carrying every page property plus event=refresh,
   * together with the refresh icon path.
   */
  public static DataObject getRefreshButtonData(RenderingContext context,
      String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    Page page = BajaRenderingContext.getPage(context);
    String pageName = BajaUtil.getServletContextPath(bajaContext,
        page.getName());

    HashMap properties = new HashMap(3);
    // Every property value is cast to String, so the page properties are expected to hold string
    // values.
    Enumeration p = page.getProperties().keys();

    if (p != null)
    {
      while (p.hasMoreElements())
      {
        String key = (String) p.nextElement();
        String val = (String) page.getProperty(key);
        properties.put(key, val);
      }
    }

    HashMap eventParams = new HashMap(1);
    eventParams.put("event", "refresh");
    String destination = (String) oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(
        bajaContext, pageName, properties, eventParams);

    data.put("refreshIcon", request.getContextPath() + "/"
        + "images/refresh.gif");
    data.put("refreshUrl", destination);
    return data;
  }
  
 
  /**
   * Lists the targets monitored by the agent recorded in "emdurl_cache" together with the target
   * types that can be added, and caches the result as "tgtList_cache" keyed by language and agent
   * URL.
   */
  public static DataObject getEmdTargetsList(RenderingContext context, String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
        .getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(context);
    ArrayMap dataMap = new ArrayMap(5, 5);
    GenDataObjectList list = new GenDataObjectList(true, 10);
    boolean hasPriv = false;
    Exception ex = null;
    String cPath = request.getContextPath();
    String eyeglassesImage = cPath + "/" + "images/eyeglasses.gif";
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());

    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(
        session, "tgtList_cache");
    DictionaryData emdUrlCache = getConfigCache(bajaContext, "emdurl_cache");
    String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
    String cacheDataLocale = null;

    if (cacheData != null)
    {
      cacheDataLocale = (String) cacheData.selectValue(null, "locale");
    }

    // A cache built in another language is dropped before the agent URL check.
    if (thisLocale != null && cacheDataLocale != null && !thisLocale
        .equals(cacheDataLocale))
    {
      if (m_log.isDebugEnabled()) m_log
          .debug("clearing cache data - language has changed from " + cacheDataLocale
              + " to " + thisLocale);
      cacheData = null;
    }

    ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
        request);
    @SuppressWarnings("unused") String targetName = (String) page.getProperty("target");
    // Without an agent entry the agent URL stays the empty string, which is also what the cache
    // comparison and the query then use.
    String agentUrl = "";

    if (emdUrlCache != null)
    {
      agentUrl = (String) emdUrlCache.selectValue(null, "emdUrl");
    }

    if (cacheData != null)
    {
      String agentUrlInCache = (String) cacheData.selectValue(null, "emdUrl");

      // The cached list is reused only when it was built for the same agent URL.
      if (agentUrl.equals(agentUrlInCache)) return cacheData;
    }

    // Default display markers; the catch blocks below switch them to the "noTable", hidden-add or
    // error variants.
    dataMap.put("locale", thisLocale);
    dataMap.put("emdUrl", agentUrl);
    dataMap.put("table", "okTable");
    dataMap.put("node", "okNode");
    dataMap.put("showAdd", "yes");
    dataMap.put("eyeglassesImage", eyeglassesImage);
    ArrayMap oneRow = new ArrayMap(5, 5);
    DictionaryData rowData = null;

    try
    {
      /* Get all of the monitored targets for a given agent */
      getAllTargets(context, agentUrl, null, list);
      // The addable types come from the agent itself, so an agent communication failure here is
      // also handled by the CommException branch.
      GenDataObjectList choiceList = new GenDataObjectList(false);
      HashMap intTypesMap = new HashMap();
      choiceList = getEmdSupportedTypes(bajaContext, intTypesMap);
      dataMap.put("typeList", choiceList); 
      dataMap.put("types", intTypesMap);
    }
    catch (CommException e)
    {
      m_log.error("CommException: Unable to get list of targets from emd-getEmdTargetsList()");
      m_log.error(e.getMessage(), e);
     
      // On an agent failure, a list already holding more than two rows is replaced by the
      // agent-down message; a shorter list keeps its rows but hides the add control.
      if (list.getMax() > 2)
      {
        dataMap.put("table", "noTable");
        dataMap.put("noTableMsg", MessageFormat.format(bundle.getString("AGT_DOWN_ERR"),
            new String[] { e.getMessage() }));
      }
      else dataMap.put("showAdd", "no");
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error("SQLException: Unable to get list of targets from repository - getEmdTargetsList()");
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e)
    {
      ex = e;
      m_log.error("Unable to parse url in cache - getEmdTargetsList()");
    }
    // In the DB standalone and embedded DB console modes the add control is shown even after an
    // agent failure.
    if ((EMServletUtil.isDBStandaloneMode(svltCtx) || EMServletUtil.isEmbeddedDBConsoleMode(svltCtx)))
    {
      dataMap.put("showAdd", "yes");
    }
    // Only repository and other failures turn the node into an error; an agent failure keeps
    // whatever rows were read.
    if (ex != null)
    {
      dataMap.put("node", "errNode");
      dataMap.put("errMsg", ex.toString());
    }
    else
    {
      dataMap.put("row", list);

      // Paging values are published only when there are more rows than one block; the table value
      // is 1-based.
      if (list.getMax() > list.getBlockSize())
      {
        dataMap.put("blockSize", "" + list.getBlockSize());
        dataMap.put("minValue", "1");
        dataMap.put("maxValue", "" + list.getMax());
        dataMap.put("tableValue", "" + (list.getStart() + 1));
      }
    }

    // Column info and the sort order from the page properties are applied before caching, so the
    // cached list is already in display order.
    DictionaryData data = new DictionaryData(dataMap);
    addSortData(bajaContext, page, data, list);

    // Cached with no expiry, error results included, until the language or agent URL changes.
    cacheMgr
        .setCachedObject(session, "tgtList_cache", data, Long.MAX_VALUE);
    return data;
  }

  /**
   * Builds the header data for the metric errors page: the title, a header naming the target, and
   * "okPage". The result is cached under the page name; the cached copy is read only for its
   * language and is not returned.
   */
  public static DataObject getMetricErrorData(RenderingContext context,
      String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("entry name=" + name);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        CacheManager.class.getName());
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
        .getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(context);
    String targetName = (String) page.getProperty("target");
    String pageName = page.getName();
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(
        session, pageName);
    String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
    String cacheDataLocale = null;
    
    if (cacheData != null)
    {
      cacheDataLocale = (String) cacheData.selectValue(null, "locale");
    }
    if (thisLocale != null && cacheDataLocale != null &&
        !thisLocale.equals(cacheDataLocale))
    {
      if (m_log.isDebugEnabled())
        m_log.debug("clearing cache data - language has changed from " + cacheDataLocale
              + " to " + thisLocale);
      cacheData = null;
    }
    
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    DictionaryData data = new DictionaryData();

    data.put("locale", thisLocale);
    data.put("title", rb.getString("METRIC_ERRORS"));
    data.put("emdHeader", MessageFormat.format(rb.getString("METRIC_ERRORS_1"), targetName));
    data.put("page", "okPage");
    cacheMgr.setCachedObject(session, pageName, data, Long.MAX_VALUE);
    return data;
  }
  
  
  /**
   * Reads every target whose emd_url equals agentUrl from the repository and appends one row per
   * target to list, skipping the agent's own oracle_emd target. Each row gets a localized type
   * name, an unconfigured flag, a modify link from the type's config handler and a target home
   * link.
   */
  public static void getAllTargets(RenderingContext context, String agentUrl,
      Hashtable tgtTable, GenDataObjectList list) throws SQLException,
      CommException
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
        .getService(ServletContext.class, null);
    Page page = BajaRenderingContext.getPage(context);
    ArrayMap oneRow = null;
    DictionaryData rowData = null;
    HttpServletRequest request = bajaContext.getServletRequest();
    Map map = ContextUtil.getContext(page);
    ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
        (HttpServletRequest) request);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    String localizedType = null;
    // Per-call memo of localized type labels; a null lookup is not stored, so it is tried again on
    // the next row of that type.
    HashMap nlsTarget = new HashMap();
    
    ConnectionService connSrv = (ConnectionService) ServiceUtil
        .getService(bajaContext, ConnectionService.class.getName());

    try
    {
      String query = "";

      conn = (OracleConnection) connSrv.getConnection(bajaContext
          .getServletRequest());

      // Plain SELECT sent through prepareCall; the single bind variable is the agent URL.
      query = " select target_name, " + "target_type, "
          + "target_name as display_name, "
          + "type_display_name, target_guid, emd_url, broken_str, broken_reason "
          + "from mgmt_targets where emd_url= ?";

      stmt = (OracleCallableStatement) conn.prepareCall(query);

      if (m_log.isDebugEnabled()) m_log.debug("Calling pl/sql: " + query);

      stmt.clearParameters();

      stmt.setString(1, agentUrl);

      result = stmt.executeQuery();
     
      while (result.next())
      {
        String intName = result.getString(result.findColumn("target_name"));
        String intType = result.getString(result.findColumn("target_type"));
        String tgtName = result.getString(result.findColumn("display_name"));
        String tgtType = result
            .getString(result.findColumn("type_display_name"));
        int brokenReason = result.getInt(result.findColumn("broken_reason"));

        // The agent itself is excluded from its own target list.
        if(intType.equals("oracle_emd")) continue;
        oneRow = new ArrayMap(5, 5);
       
        if (!nlsTarget.containsKey(intType))
        {
          localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)bajaContext.getServletRequest(), intType);
          if(localizedType != null) {
            nlsTarget.put(intType, localizedType);
          }
        }
        else localizedType=(String)nlsTarget.get(intType);
        
        // The localized label wins; the repository's type display name is used when no localized
        // label exists.
        tgtType = localizedType != null ? localizedType : tgtType;

        oneRow.put("targetName", tgtName);
        oneRow.put("targetType", tgtType);
        oneRow.put("intType", intType);
        oneRow.put("intName", intName);

        // broken reason 1: target is unconfigured
        if (brokenReason == 1)
        {
          oneRow.put("unconfigured", "error");
          oneRow.put("unconfiguredMessage", bundle.getString("UNCONF"));
        }
        else oneRow.put("unconfigured", "none");

        // URL of the current page, passed to the modify page so it can return here.
        String returnUrl = (String)oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(bajaContext, page);

        HashMap properties = new HashMap();
        properties.put("target", intName);
        properties.put("type", intType);
        properties.put("returnUrl", returnUrl);

        // The modify link comes from the config handler registered for the target's internal type.
        ConfigHandlerManager chm = ConfigHandlerManager
            .getInstance(svltCtx);

        TargetConfigHandler handler = chm.getConfigHandler(intType);

        String modifyURL = handler.getModifyURL(svltCtx,
            bajaContext.getServletRequest(), properties);

        oneRow.put("targetDest", modifyURL);

        String targetDest = TargetUtil.getTargetDest(svltCtx, request,
            page, intName, intType, map);

        oneRow.put("targetHomeDest", targetDest);
        if (m_log.isDebugEnabled()) m_log.debug("targetDest=" + targetDest);

        rowData = new DictionaryData(oneRow);
        list.addItem(rowData);
      }
    }
    catch (SQLException e)
    {
      m_log.error("SQLException: Unable to get list of targets from repository");
      m_log.error(e.getMessage(), e);

      // SQL errors are logged here and passed on to the caller.
      throw e;
    }
    finally
    {
      // The connection, statement and cursor are closed on both success and failure.
      JDBCUtil.close(conn, stmt, result);
    }
  }

  /**
   * Builds the metric error table for the agent in "emdurl_cache", caching it under the page name
   * plus "_agtsMetricErrTable". The cache is dropped when the language or the page's target
   * differs, and an error row carries a shortened message with a link to the full one.
   */
  public static DataObject getMetricErrors(RenderingContext context,
      String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Entry name=" + name);
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    ArrayMap dataMap = new ArrayMap(5, 5);
    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);
    String target = (String) page.getProperty("target");

    CacheManager cacheManager = (CacheManager) ServiceUtil
        .getService(bajaContext, CacheManager.class.getName());
    String cache = page.getName() + "_" + "agtsMetricErrTable";
    request.getSession();

    DictionaryData cacheData = getConfigCache(bajaContext, cache);

    DictionaryData emdUrlCache = getConfigCache(bajaContext, "emdurl_cache");

    String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
    String cacheDataLocale = null;
    String cacheTarget = null;
    if (cacheData != null)
    {
      cacheDataLocale = (String) cacheData.selectValue(null, "locale");
      cacheTarget = (String) cacheData.selectValue(null, "target");
    }
    else
    {
      // With no cached data, empty strings are compared against, so the checks below treat a
      // non-null language or target as a mismatch.
      cacheDataLocale = "";
      cacheTarget = "";
    }

    if (m_log.isDebugEnabled())
      m_log.debug("cached language=" + cacheDataLocale + " langualge=" + thisLocale +
          " cached target=" + cacheTarget + " target=" + target);
    
    // A change of language or of target discards the cached table.
    if((thisLocale != null && !thisLocale.equals(cacheDataLocale)) || (target != null && !target.equals(cacheTarget)))
    {
      if (m_log.isDebugEnabled()) m_log.debug("clearing cache data");
      cacheData = null;
    }

    String targetInCache = null;
    if (cacheData != null)
    {
        if (m_log.isDebugEnabled()) m_log
            .debug("Returning cache page=" + page + " EMD_METRIC_ERROR_PAGE=" + "admin/rep/emdConfig/emdMetricErrors");
        GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
        // On a cache hit the block size is reset to 25 on the full metric errors page and to 10
        // elsewhere, so a cached list shows the right number of rows wherever it is displayed.
        if(list != null && list.getMax() > 0) {
          if(page.getName().equals("admin/rep/emdConfig/emdMetricErrors")) {
            list.setBlockSize(25);
            cacheData.put("blockSize", new Integer(25).toString());
          } else {
            list.setBlockSize(10);
            cacheData.put("blockSize", new Integer(10).toString());
          }
          cacheData.put("row", list);
        }
        return cacheData;
    }

    dataMap.put("locale", thisLocale);
    dataMap.put("target", target);

    // Without an agent entry there is no URL to query, so an error node with a fixed English
    // message is returned and nothing is cached.
    if (emdUrlCache == null)
    {
      dataMap.put("node", "errNode");
      if (m_log.isDebugEnabled())
        m_log.debug("This agent no longer exists in the Enterprise Manager.");
      dataMap.put("errMsg",
          "This agent no longer exists in the Enterprise Manager.");
      DictionaryData data = new DictionaryData(dataMap);
      return data;
    }

    ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class
        .getName(), request);
    ConnectionService connectionService = (ConnectionService) ServiceUtil
        .getService(bajaContext, ConnectionService.class.getName());

    Connection connection = null;
    ResultSet result = null;
    Exception exception = null;
    GenDataObjectList list = new GenDataObjectList(true,10);
    String targetName = null;
    String targetType = null;
    String targetTypeDisplayName = null;
    @SuppressWarnings("unused") String emdUrlStr = null;
    String agentUrl = (String) emdUrlCache.selectValue(null, "emdUrl");
    String localizedType = null;
    HashMap nlsTarget = new HashMap();
    HashMap nlsMetric = new HashMap();
    OracleCallableStatement statement = null;

    try
    {
      connection = connectionService.getConnection(bajaContext.getServletRequest());
      // Procedure that fills out parameter 2 with a cursor of metric errors for the agent URL
      // bound as parameter 1.
      String sql = "begin emd_mntr.get_metric_errors(?,?); end; ";
      statement = (OracleCallableStatement) connection.prepareCall(sql);

      statement.clearParameters();
      statement.setString(1, agentUrl);
      statement.registerOutParameter(2, -10);
      statement.execute();

      result = statement.getCursor(2);
      
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "doLoad");      
      
      // One row per metric error: target name and home link, localized type, localized metric
      // label, collection time and message.
      while (result != null && result.next())
      {
        
        ArrayMap oneRow = new ArrayMap(7,7);
        targetName = result.getString("target_name");
        oneRow.put("targetName", targetName);
        
        targetType = result.getString("target_type");
        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName, targetType, map));
        
        targetTypeDisplayName = result.getString("type_display_name");
        // Type labels are memoised per call as in getAllTargets; a failed lookup falls back to the
        // repository display name.
        if (!nlsTarget.containsKey(targetType))
        {
          localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel((HttpServletRequest)bajaContext.getServletRequest(), targetType);
          if(localizedType != null) {
            nlsTarget.put(targetType, localizedType);
          }
        }
        else localizedType=(String)nlsTarget.get(targetType);
        targetTypeDisplayName = localizedType != null ? localizedType : targetTypeDisplayName;
        oneRow.put("typeName", targetTypeDisplayName);
        
        String metricName = result.getString("metric_name");
        String metricLabel = result.getString("metric_label");
        String columnName = result.getString("coll_name");
        String metricLabelNLSId = result.getString("metric_label_nlsid");
        // The localized metric label is cached by target type and metric.
        String metricKey = targetType + "/" + metricName;
        // For example a key of "typeA/metricB"; a null localized label is not stored, and the row
        // then falls back to the raw metric name.
        if (!nlsMetric.containsKey(metricKey))
        {
          metricLabel = TargetMetricUtil.getLocalizedLabel((HttpServletRequest)bajaContext.getServletRequest(), targetType, metricLabel, metricLabelNLSId);
          if(metricLabel != null) {
            nlsMetric.put(metricKey, metricLabel);
          }
        }
        else metricLabel = (String)nlsMetric.get(metricKey);
        if(metricLabel == null)
          metricLabel = metricName;
        oneRow.put("metricName", metricLabel);
        
        String timeStamp = result.getString("collection_timestamp_string");
        if(timeStamp == null)
          timeStamp = "";
        // The Timestamp is kept for the timestamp comparator used in sorting, while the formatted
        // string is for display; a null timestamp shows as an empty string.
        Timestamp timeStampDate = result.getTimestamp("collection_timestamp");
        oneRow.put("timeStampDate", timeStampDate);
        
        String timeStampString = "";
        if(timeStampDate != null) {
          Date tdate = new Date(timeStampDate.getTime());
          timeStampString = NLSUtil.getFormattedDate(servletContext, request, tdate);        
        }
        oneRow.put("collectionTSString", timeStampString);
        
        // The display text defaults to the bundle's "ERROR_MESSAGE" text and is replaced by the
        // message itself when its trimmed length is between 1 and 30.
        String errorMessageDisplay = mntrRB.getString("ERROR_MESSAGE");
        String errorMessage = result.getString("metric_error_message");
        if(errorMessage == null) {
          errorMessage = "";
        } else {
          // long messages are shortened and linked to the full message page
          if(errorMessage.trim().length() > 30) {
            errorMessageDisplay = errorMessage.substring(0, 30) + "...";
            
            ArrayMap messageEventMap = new ArrayMap(1);
            String pName = BajaUtil.getServletContextPath(bajaContext, "monitoring/metricErrorMessage");
            messageEventMap.put("target", targetName);
            messageEventMap.put("type", targetType);
            messageEventMap.put("metric", metricName);
            messageEventMap.put("collName", columnName);
            String messagePageUrl = PageUtil.getDestination(pName, messageEventMap, null);
            oneRow.put("messageDest", messagePageUrl);
          } else if(errorMessage.trim().length() > 0){
            errorMessageDisplay = errorMessage;
          }
        }
        oneRow.put("message", errorMessage);
         oneRow.put("messageDisplay", errorMessageDisplay);
        
        DictionaryData rowData = new DictionaryData(oneRow);
        list.addItem(rowData);
      }

    }
    catch (SQLException e)
    {
      // The repository error is kept and reported as an error node below; rows read before it stay
      // in the list.
      exception = e;
    }
    finally
    {
      JDBCUtil.close(connection, statement, result);
    }

    // Five sortable columns: target, type, metric, collection time and message, each bound to the
    // row key of the same meaning.
    ColumnInfo[] columnInfoArray = new ColumnInfo[5];
    NamedStringComparator m_urlComparator = new NamedStringComparator("emdUrl");
    NamedStringComparator m_targetComparator = new NamedStringComparator("targetName");
    NamedStringComparator m_typeComparator = new NamedStringComparator("typeName");
    NamedStringComparator m_metricComparator = new NamedStringComparator("metricName");
    NamedStringComparator m_messageComparator = new NamedStringComparator("message");
    TimestampComparator m_timestampComparator = new TimestampComparator();
    
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    columnInfoArray[0] = new ColumnInfo(rb.getString("TARGET_NAME"),
        m_targetComparator, true);
    columnInfoArray[1] = new ColumnInfo(rb.getString("TARGET_TYPE"),
        m_typeComparator, true);
    columnInfoArray[2] = new ColumnInfo(mntrRB.getString("METRIC"), m_metricComparator, true);
    columnInfoArray[3] = new ColumnInfo(mntrRB.getString("COLLECTION_TIMESTAMP"), m_timestampComparator, true);
    columnInfoArray[4] = new ColumnInfo(mntrRB.getString("MESSAGE"), m_messageComparator, true);

    list.setColumnInfo(columnInfoArray);

    // Sort properties come from the Page that doSort returns; they are applied only when the
    // event's source was this table, otherwise the list is sorted by target name.
    String sortValue = (String) page.getProperty("value");
    String sortState = (String) page.getProperty("state");
    String tableName = (String) page.getProperty("source");

    if (sortValue != null && tableName.equals("agtsMetricErrTable"))
    {
      int columnIndex = getSortColumn(sortValue);
      // getSortState returns true only for "ascending", so the flag passed to sort here is false
      // for "ascending" and true for any other non-empty state.
      boolean ascending = !getSortState(sortState);
      
      if (sortState != null && !"".equals(sortState.trim()))
      {
        list.sort(columnIndex, ascending);
      }
      else
      {
        list.sort(columnIndex);
      }
    }
    else
    {
      list.sort(0, true);
    }

    dataMap.put("column", list.getColumnData());
    if (exception != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Exception occurred for getMetricErrors : " + exception.toString());
      dataMap.put("node", "errNode");
      dataMap.put("errMsg", exception.toString());
    }
    else
    {
      dataMap.put("node", "okNode");
     
      // The table is paged and written to the session cache only when it holds more than one
      // block; a shorter table is rebuilt on each request.
      if (list.getMax() > list.getBlockSize())
      {
        if(page.getName().equals("admin/rep/emdConfig/emdMetricErrors")) {
          list.setBlockSize(25);
          dataMap.put("blockSize", new Integer(25).toString());
        } else {
          list.setBlockSize(10);
          dataMap.put("blockSize", new Integer(10).toString());
        }
  
        dataMap.put("minValue", "1");
        dataMap.put("maxValue", "" + list.getMax());
        dataMap.put("value", "" + (list.getStart() + 1));
         
        CacheManager cacheMgr = (CacheManager) ServiceUtil
            .getService(bajaContext, CacheManager.class.getName());
        HttpSession session = bajaContext.getServletRequest().getSession();
        cacheMgr.setCachedObject(session, cache, new DictionaryData(dataMap));
      }
      else
        if (m_log.isDebugEnabled())
          m_log.debug("OBJECT CACHE: in getAlerts(), condition unsatisfied, not set cache");      
      
      dataMap.put("row", list);
    }

    DictionaryData data = new DictionaryData(dataMap);

    String anchor = "";

    // For paged tables the returned URL carries the "#table_top" anchor so navigating between
    // blocks returns to the top of the table.
    if (list.getMax() > list.getBlockSize())
    {
      anchor = "#table_top";
      data.put("anchor", "table_top");
    }
    // The table destination is the current page's UIX URL resolved against the servlet context,
    // plus the anchor when paged.
    data.put(
        "tableDestination", 
        BajaUtil.getServletContextPath(bajaContext, oracle.sysman.emSDK.util.jdk.URLUtil.getUixURL(
            bajaContext, page))
            + anchor);
    return data;
  }

  /**
   * Compares TargetType objects by display name, ignoring case.
   */

  private static class NameComparator implements Comparator, Serializable
  {
    
    /**
     * Orders TargetType objects by display name ignoring case, so the add-target choices appear
     * alphabetically by display name.
     */
    public int compare(Object o1, Object o2)
    {
       String name1 = ((TargetType) o1).getDisplayName();

       String name2 = ((TargetType) o2).getDisplayName();

      return String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
    }
  }

  /**
   * Asks the agent, through the client stored by setEMDClient, for the types it has metadata for
   * and returns one choice row per type that may be added; it also fills intTypesMap with internal
   * type names mapped to display names.
   */
  @SuppressWarnings("unchecked")
  private static GenDataObjectList getEmdSupportedTypes(BajaContext bajaContext, HashMap intTypesMap) throws CommException
  {
    GenDataObjectList list = new GenDataObjectList(false);
    ArrayMap oneRow = null;
    ServletContext svltCtx = (ServletContext) bajaContext
    .getService(ServletContext.class, null);
    ConfigHandlerManager chm = ConfigHandlerManager
    .getInstance(svltCtx);
    TargetConfigHandler handler;
    String tgtType = null;
    String typeDisplayName = null;
    String intType = null;
    String localizedType = null;
    HashMap nlsTarget = new HashMap();
    EMDClient emdClt = getEMDClient(bajaContext);
    Vector tgtTypes = null;

    // Needs the agent client from the session cache; the call can fail with a CommException that
    // getEmdTargetsList handles.
    tgtTypes=emdClt.getMetadataTypes();
    Object[] tTypes = tgtTypes.toArray();
    
    // Sorted by display name before filtering, so the choice list keeps that order.
    Arrays.sort(tTypes, new NameComparator());

    for (int i = 0; tTypes != null && i < tTypes.length; i++)
    {
      oneRow = new ArrayMap(1, 1);
      TargetType t = (TargetType) tTypes[i];
      intType = t.getTypeName();
      handler = chm.getConfigHandler(intType);

      // Types whose config handler disables adding, and the host type, are left out of the
      // choices.
      if (handler.disableAdd() || "host".equals(intType)) continue;

      // in DB console modes only oracle_cell targets can be added
      if (EMServletUtil.isDBStandaloneMode(svltCtx) || EMServletUtil.isEmbeddedDBConsoleMode(svltCtx))
      {
        if (!intType.equals("oracle_cell")) continue;
      }
      
      oneRow.put("tgtVals", intType);

      // Oracle Database is selected by default
      if (intType.equals("oracle_database"))
        oneRow.put("tgtSel", "true");

      // Localized type labels are memoised as in getAllTargets, falling back to the agent's
      // display name.
      if (!nlsTarget.containsKey(intType))
      {
        localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), intType);
        if(localizedType != null) {
          nlsTarget.put(intType, localizedType);
        }
      }
      else localizedType=(String)nlsTarget.get(intType);

      typeDisplayName = t.getDisplayName();

      typeDisplayName = localizedType != null ? localizedType : typeDisplayName;
      oneRow.put("tgtTypes", typeDisplayName);
      /* Adding target data to the list */
      list.addItem(new DictionaryData(oneRow));
      intTypesMap.put(intType, typeDisplayName);
    }
    
    return list;
  }

  /**
   * Lists unconfigured targets for the page's context type through
   * TargetConfigDataObject.getAllUnconfigTargets. The list is cached under the page name plus
   * "_emdTable", keyed by language, and a cache hit wraps the cached rows in a fresh result with
   * paging and column data.
   */
  public static DataObject getEmdUnconfigTargetsList(RenderingContext context,
      String namespaceURI, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext svltCtx = (ServletContext) bajaContext
    .getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    Page page = BajaRenderingContext.getPage(context);
    ArrayMap dataMap = new ArrayMap(5, 5);
    GenDataObjectList list = new GenDataObjectList(true);
    boolean hasPriv = false;
    String agentHost = null;
    ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(),
        request);
    ResourceBundle commonBundle = NLSUtil.getBundle(CommonResourceBundle.class
        .getName(), request);
    Exception ex = null;
    String message = bundle.getString("UNCONFIG_TGT");
    dataMap.put("headerText", message);
     
    // The cache key includes the page name so that doSort can find this table under the same name.
    DictionaryData cacheData = getConfigCache(bajaContext, page.getName() + "_" + "emdTable");
    String ctxType = (String) page.getProperty("ctxType");
    String thisLocale = NLSUtil.getClientLocale(request).getLanguage();
    String cacheDataLocale = null;

    if (cacheData != null)
    {
      cacheDataLocale = (String) cacheData.selectValue(null, "locale");
    }

    if (thisLocale != null && cacheDataLocale != null && !thisLocale
        .equals(cacheDataLocale))
    {
      if (m_log.isDebugEnabled()) m_log
          .debug("clearing cache data - language has changed from " + cacheDataLocale
              + " to " + thisLocale);
      cacheData = null;
    }
 
    // A cache hit rebuilds the display markers and paging values around the cached rows instead of
    // returning the cached object itself.
    if (cacheData != null)
    {
      list = (GenDataObjectList) cacheData.selectValue(null, "row");

      if (list != null)
      {
        dataMap.put("table", "okTable");
        dataMap.put("node", "okNode");
        dataMap.put("row", list);
         
        if (list.getMax() > list.getBlockSize())
        {
          dataMap.put("blockSize", "" + list.getBlockSize());
          dataMap.put("minValue", "1");
          dataMap.put("maxValue", "" + list.getMax());
          dataMap.put("value", "" + (list.getStart() + 1));
        }
        dataMap.put("column", list.getColumnData());
        return new DictionaryData(dataMap);
      }
    }

    dataMap.put("locale", thisLocale);
    dataMap.put("table", "okTable");
    dataMap.put("node", "okNode");
    ArrayMap oneRow = new ArrayMap(5, 5);
    DictionaryData rowData = null;

    try
    {
      // Fills list in place; agent and repository failures become an error node.
      TargetConfigDataObject.getAllUnconfigTargets(context, list, ctxType);
    }
    catch (CommException e)
    {
      ex = e;
      m_log.error("CommException: Unable to get list of targets from emd-getEmdTargetsList()");
      m_log.error(e.getMessage(), e);
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error("NoShucTargetException: Unable to get list of targets from repository - getEmdTargetsList()");
      m_log.error(e.getMessage(), e);
    }

    if (ex != null)
    {
      dataMap.put("node", "errNode");
      dataMap.put("errMsg", ex.toString());
    }
    else
    {
      dataMap.put("row", list);

      // Paging values are published only when there are more rows than one block; the value is
      // 1-based.
      if (list.getMax() > list.getBlockSize())
      {
        dataMap.put("blockSize", "" + list.getBlockSize());
        dataMap.put("minValue", "1");
        dataMap.put("maxValue", "" + list.getMax());
        dataMap.put("value", "" + (list.getStart() + 1));
      }
    }

    dataMap.put("title", MessageFormat.format(commonBundle.getString("TITLE_WITH_USER"),
        LoginUtil.getUserName(context), message)); 

    DictionaryData data = new DictionaryData(dataMap);
    // Column info and the sort order from the page properties are applied before the result is
    // cached.
    addSortDataForUnconfigTgts(bajaContext, page, data, list);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
        bajaContext, CacheManager.class.getName());
    // Cached with no expiry under the same key that was checked at the start, error results
    // included.
    cacheMgr.setCachedObject(session, page.getName() + "_" + "emdTable", data, Long.MAX_VALUE);

    return data;
  }

  /**
   * Gets a cached DictionaryData from the session cache.
   * 
   * @param bajaContext the request context
   * @param cacheName the name of the cache, or null for the default
   *        configuration cache
   * @return the cached DictionaryData, or null if there is none.
   */
  public static DictionaryData getConfigCache(BajaContext bajaContext, String cacheName)
  {
 
    // A null name selects the generic "config_cache" entry that setEMDClient resets.
    if (cacheName == null) cacheName = "config_cache";
    
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, 
        CacheManager.class.getName());
    HttpSession session = bajaContext.getServletRequest().getSession();

    return (DictionaryData) cacheMgr.getCachedObject(session, cacheName);
  }

  /**
   * Sorts the cached table data of a page by the column and direction given
   * in the sort event, and returns to the page.
   * 
   * @param page the page whose table is being sorted.
   * @param event the PageEvent which encapsulates the request parameters that
   *          indicate which column of data is to be used in the sort and which
   *          sort direction is being indicated (ascending/descending).
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    // Handles a table sort event: re-sorts the cached list of the table named by the event's
    // "source" in place and returns a new Page of the same name carrying the sort properties.
    DictionaryData cacheData = null;

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,CacheManager.class.getName());

    String sortValue = (String) event.getParameter("value");
    String sortState = (String) event.getParameter("state");
    String tableName = (String) event.getParameter("source");
    
    String cacheName = null;
    // Maps the page and table to the cache key the builders use: "tgtList_cache" for the monitored
    // targets table, the page name plus "_emdTable" for unconfigured targets, the page name for
    // the home page alerts, and the page name plus the table name otherwise (e.g. the metric error
    // table).
    if (page.getName().equals("admin/rep/emdConfig/emdTargetsMain") && tableName.equals("emdTable"))
    {
      cacheName = "tgtList_cache";
    }
    else if (page.getName().equals("admin/rep/emdConfig/targetUnconfig"))
    {
      cacheName = page.getName() + "_" + "emdTable";
    }
    else if (tableName.equals("alertsTable"))
    {
      cacheName = page.getName();
    }
    else
    {
      cacheName = page.getName() + "_" + tableName;
    }

    HttpSession session = context.getServletRequest().getSession();
    
    // The alerts table lives inside the home page data cached under the page name, so it is read
    // directly from the CacheManager.
    if (tableName.equals("alertsTable"))
    {
      cacheData = (DictionaryData) cacheMgr.getCachedObject(session, page.getName());
    }
    else
    {
      cacheData = getConfigCache(context, cacheName);
    }
    
    Page newPage = new Page(page.getName());
    
    if (m_log.isDebugEnabled())
      m_log.debug("Calling doSort: ---------------\n" + "pageName = " + newPage + "\n"
          + "cacheName = " + cacheName + "\n" + "cacheData = " + cacheData + "\n"
          + "sortState = " + sortState + "\n" + "sortValue = " + sortValue + "\n"
          + "tableName = " + tableName + "\n"); 
    
    if (cacheData != null)
    {
      int columnIndex = getSortColumn(sortValue);
      boolean ascending = !getSortState(sortState);
      GenDataObjectList list = null;
      
      // Alert rows are stored under "alerttableData"; every other table stores its rows under
      // "row".
      if(tableName.equals("alertsTable"))
      {
        list = (GenDataObjectList) cacheData.selectValue(null, "alerttableData");
        if (m_log.isDebugEnabled())
        {
          if (list == null)
          {
            m_log.debug("List is null");
          }
          else
          {
            m_log.debug("List size = " + list.getLength());
          }
        }
      }
      else
      {
        list = (GenDataObjectList) cacheData.selectValue(null, "row");
      }

      // With a sort state the direction flag is passed; without one the single-argument sort is
      // used.
      if (sortState != null && !"".equals(sortState.trim()))
      {
        list.sort(columnIndex, ascending);
      }
      else list.sort(columnIndex);

      // Sorting returns the table to its first block.
      list.setStart(0);

      // The 1-based paging value and the column header data are refreshed under the key names each
      // table uses.
      if(tableName.equals("alertsTable"))
      {
        cacheData.put("alerttableData", list);
        
        if (list.getMax() > list.getBlockSize())
        {
          cacheData.put("alertvalue", new Integer(list.getStart() + 1).toString());
        }
        
        cacheData.put("alerttableHeaderData", list.getColumnData());
      }
      else
      {
        cacheData.put("row", list);
        
        if (list.getMax() > list.getBlockSize())
        {
          cacheData.put("value", "" + (list.getStart() + 1));
        }
        
        cacheData.put("column", list.getColumnData());
      }
    }
    else
    {
      if (m_log.isDebugEnabled())
        m_log.debug("cacheData is null");
    }
    
    // Sort properties, target and type are carried on the new page so that a builder that rebuilds
    // after a cache miss can reapply the same sort.
    newPage.setProperty("value", sortValue);
    newPage.setProperty("state", sortState);
    newPage.setProperty("source", tableName);
    newPage.setProperty("target", page.getProperty("target"));
    newPage.setProperty("type", page.getProperty("type"));

    EventResult result = new EventResult(newPage);
    return result;
  }

  /**
   * Gets the column index (used for GenDataObjectList) from a value string
   * passed by the Baja framework from the 'onclick' dialog event.
   * 
   * @param sortValue a String value that will vary depending upon the type of
   *          column data on which a sort was clicked. In some cases, the number
   *          actually gets counted by component parameters, in other types, it
   *          is hardcoded.
   * @return an integer value equivalent to the equivalent column number of the
   *         GenDataObject in question (based upon a zero base count offset);
   *         if the sortValue String value is uninterpretable, it drops to a
   *         default column index of 0.
   */
  private static int getSortColumn(String sortValue)
  {
    // Non-numeric or null input falls back to column 0: "3" gives 3 and "abc" gives 0.
    int columnIndex = 0;

    try
    {
      columnIndex = (Integer.parseInt(sortValue));
    }
    catch (NumberFormatException e)
    {
      columnIndex = 0;
    }

    return columnIndex;
  }

  /**
   * Builds a boolean value that indicates whether or not the sort state desired
   * by the user through a click on the column header is ascending or not.
   * 
   * @param sortState a String value that will indicate whether sort should be
   *          done in ascending order or not ('ascending' for ascending)
   * @return a boolean value that indicates whether or not a sort should be done
   *         in ascending order or not. Returns false when sent a null
   *         sortState.
   */
  private static boolean getSortState(String sortState)
  {
    boolean ascending = false;

    if (sortState == null) return false;
    // The comparison is exact and case-sensitive, so "Ascending" returns false.
    if ("ascending".equals(sortState)) ascending = true;

    return ascending;
  }

  /**
   * Gives the monitored targets list its two sortable columns (name, type), applies the sort from
   * the page's "value" and "state" properties or sorts by name, and publishes the column header
   * data; it returns without changes if the page, data or list is null.
   */
  private static void addSortData(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list)
  {
    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);

    if (page == null || data == null || list == null) return;

    String nameLabel = rb.getString("NAME");
    String typeLabel = rb.getString("TGTTYPE");

    NamedStringComparator nameComparator = new NamedStringComparator(
        "targetName");
    NamedStringComparator nameComparator1 = new NamedStringComparator(
        "targetType");

    ColumnInfo[] columnInfoArray = new ColumnInfo[2];
    columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
    columnInfoArray[1] = new ColumnInfo(typeLabel, nameComparator1, true);

    list.setColumnInfo(columnInfoArray);

    String sortValue = (String) page.getProperty("value");
    String sortState = (String) page.getProperty("state");
    
    // Same direction handling as doSort: getSortState's result is inverted and the single-argument
    // sort is used when the state is blank.
    if(sortValue != null) {
      int columnIndex = getSortColumn(sortValue);
      boolean ascending = !getSortState(sortState);
      
      if (sortState != null && !"".equals(sortState.trim())) {
        list.sort(columnIndex, ascending);
      } else {
        list.sort(columnIndex);
      }
    } else {
      list.sort(0, true);
    }

    data.put("column", list.getColumnData());
  }

  /**
   * Same as addSortData, but for the unconfigured targets table with five columns: name, type,
   * agent host, message and last configuration time.
   */
  private static void addSortDataForUnconfigTgts(BajaContext bajaContext, Page page, DictionaryData data, GenDataObjectList list)
  {
    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);

    if (page == null || data == null || list == null) return;

    String nameLabel = rb.getString("NAME");
    String typeLabel = rb.getString("TGTTYPE");
    String agentLabel =rb.getString("AGT");
    String msgLabel = rb.getString("MSG");
    String lastConfigTimeLabel = rb.getString("LST_CONF_TIME");

    NamedStringComparator nameComparator = new NamedStringComparator("targetName");
    NamedStringComparator nameComparator1 = new NamedStringComparator("targetType");
    NamedStringComparator nameComparator2 = new NamedStringComparator("hostName");
    NamedStringComparator nameComparator3 = new NamedStringComparator("errMsg");
    NamedStringComparator nameComparator4 = new NamedStringComparator("lastConfigTime");

    ColumnInfo[] columnInfoArray = new ColumnInfo[5];
    columnInfoArray[0] = new ColumnInfo(nameLabel, nameComparator, true);
    columnInfoArray[1] = new ColumnInfo(typeLabel, nameComparator1, true);
    columnInfoArray[2] = new ColumnInfo(agentLabel, nameComparator2, true);
    columnInfoArray[3] = new ColumnInfo(msgLabel, nameComparator3, true);
    columnInfoArray[4] = new ColumnInfo(lastConfigTimeLabel, nameComparator4, true);
    
    list.setColumnInfo(columnInfoArray);

    String sortValue = (String) page.getProperty("value");
    String sortState = (String) page.getProperty("state");

    if(sortValue != null) {
      int columnIndex = getSortColumn(sortValue);
      boolean ascending = !getSortState(sortState);
      
      if (sortState != null && !"".equals(sortState.trim())) {
        list.sort(columnIndex, ascending);
      } else {
        list.sort(columnIndex);
      }
    } else {
      list.sort(0, true);
    }

    data.put("column", list.getColumnData());
  }

  /**
   * Has privileges to install agents.
   * 
   * @return True if the logged in user has CREATE_TARGET rights, else false
   */
  public static boolean hasInstallAgentPriv(RenderingContext context)
  {
    // Installing agents requires the same repository privilege as creating targets.
    return hasCreateTargetPriv(context);
  }

  /**
   * Has privileges to add new target to Grid. The privilege is checked
   * in the repository.
   * 
   * @return True if the user is logged in has CREATE_TARGET rights, else false.
   */
  public static boolean hasCreateTargetPriv(RenderingContext context)
  {
    // The privilege is checked for the logged-in user name on the request's repository connection.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    String userName = LoginUtil.getUserName(context);
    
    int retValue = 0;

    long startTime = 0;
    @SuppressWarnings("unused") long endTime = 0;

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil
        .getService(bajaContext, ConnectionService.class.getName());

    try
    {
      String query = "";

      conn = (OracleConnection) connSrv.getConnection(bajaContext
          .getServletRequest());

      startTime = System.currentTimeMillis();

      // PL/SQL function returning an integer for the user and the "CREATE_TARGET" privilege; only
      // a return of 1 grants it.
      query = "begin ? := mgmt_user.has_priv(?,?); end; ";

      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();

      stmt.registerOutParameter(1, Types.INTEGER);
      stmt.setString(2, userName);
      stmt.setString(3, "CREATE_TARGET");

      stmt.execute();

      retValue = stmt.getInt(1);

      endTime = System.currentTimeMillis();

    }
    catch (Exception e)
    {
      // Any failure, including connection errors, is logged, and retValue stays 0, so the method
      // returns false.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }

    if (retValue == 1) return true;

    return false;
  }

  
}
