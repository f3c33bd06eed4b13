package oracle.sysman.eml.home;

import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.jobs.hpage.JobStatusBean;
import oracle.sysman.eml.mntr.target.targetSearch.TgtSrchBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * This home page bean is for the Console Home Page. Like all Console bean,
 * it is responsible for the content and logic of the home page, but does not
 * directly generate HTML.
 */
public class ConsoleHome {
    /**
     * The servlet context from the PageInfo object passed to the constructor.
     */
    protected ServletContext m_context = null;

    /**
     * The request object from the PageInfo passed to the constructor.
     */
    protected HttpServletRequest m_request = null;

    /**
     * The properties map which contains context and other request
     * properties.
     */
    private Map m_properties = null;

    /**
     * The context map which contains context mapping properties.
     */
    private Map m_map = null;

    /**
     * The context path, for use in generating destinations and image
     * references at presentation time.
     */
    private String m_contextPath = null;

    /**
     * The Console servlet path followed by a forward slash, for use in
     * generating destinations at presentation time.
     */
    protected String m_consoleServletPath = null;

    /**
     * The node of the page, which selects the children which include actual
     * content.
     */
    protected String m_nodeValue = null;

    /**
     * The error string, summarizing why the data could not be used. If empty,
     * the data is OK.
     */
    protected String m_errMsg = null;

    /**
     * Target type selected by the user.
     */
    protected String m_targetType = null;

    /**
     * List of all target types that the user can monitor.
     */
    protected GenDataObjectList m_targetTypeList = null;

    /**
     * Target search bean to search for system or other targets.
     */
    protected TgtSrchBean m_tgtSrch = null;

    /**
     * Count of targets for each of the four availability slots.
     * Data returned may not have all availabilities.
     */
    protected int[] m_avail = null;

    /**
     * The destinations for the availability statuses displayed on the page.
     */
    protected String[] m_availDest = null;

    /**
     * Name of the target type that is currently being monitored.
     */
    protected String m_typeDisplayName = null;

    /**
     * Overall number of monitored targets.
     */
    protected int m_totalMonitoredTargets = 0;
    
    /**
     * Overall number of group targets.
     */
    private int m_numGroupTargets = 0;
    
   /**
    * Data for the pie chart.
    */
   private SimpleChartDataSource m_pieChartData = null;
   
   /**
    * Data for the chart image map.
    */
   private EmChartImageMapItem[][] m_pieChartImageMap = null;
   
   /**
    * Colors for each slice of pie chart.
    */
   private ArrayList m_pieChartColors = null;

   /**
    * The number of critical events.
    */
   protected int m_critical = 0;
   
   /**
    * The number of warning events.
    */
   protected int m_warning = 0;

   /**
    * The number of metric errors.
    */
   protected int m_metricError = 0;

   /**
    * The destination for the number of critical events displayed on the page.
    */
   protected String m_criticalDest = null;
   
   /**
    * The destination for the number of warning events displayed on the page.
    */
   protected String m_warningDest = null;
   
   /**
    * The destination for the number of metric errors displayed on the page.
    */
   protected String m_metricErrorDest = null;
   
   /**
    * The number of critical policy violations.
    */
   protected int m_policyCritical = 0;
   
   /**
    * The number of warning policy violations.
    */
   protected int m_policyWarning = 0;

   /**
    * The number of informational policy violations.
    */
   protected int m_policyInformational = 0;
   
   /**
    * Tooltip for the critical policy violation count; null when no violation row was read.
    */
   protected String m_policyCriticalShortDesc = null;

   /**
    * Tooltip for the warning policy violation count; null when no violation row was read.
    */
   protected String m_policyWarningShortDesc = null;

   /**
    * Tooltip for the informational policy violation count; null when no violation row was read.
    */
   protected String m_policyInfoShortDesc = null;
   
   /**
    * The destination for the number of critical policy violations displayed on the page.
    */
   protected String m_policyCriticalDest = null;
   
   /**
    * The destination for the number of warning policy violations displayed on the page.
    */
   protected String m_policyWarningDest = null;

   /**
    * The destination for the number of informational policy violations displayed on the page.
    */
   protected String m_policyInformationalDest = null;

   /**
    * The number of broken metric threshold collection actions.
    */
   protected int m_mtThresholdsBrokenCA = 0;

   /**
    * The number of broken policy collection actions.
    */
   protected int m_policyBrokenCA = 0;

   /**
    * Tooltip for the broken policy collection action count, set only when that count is positive.
    */
   protected String m_policyBrokenCAShortDest = null;
   
   /**
    * The destination for the number of broken metric threshold collection actions displayed on the page.
    */
   protected String m_mtThresholdsBrokenCADest = null;

   /**
    * The destination for the number of broken policy collection actions displayed on the page.
    */
   protected String m_policyBrokenCADest = null;
   
   /**
    * Null when no row was read or in large repository mode; otherwise TRUE only for a positive
    * count.
    */
   protected Boolean m_showMtThresholdsBrokenCA = null;
   protected Boolean m_showPolicyBrokenCA = null;

   /**
    * The job status table.
    */
   protected JobStatusBean m_jobStatusBean = null; 

   /**
    * Whether an inline message should be displayed
    */
   protected java.lang.Boolean m_showInlineMessage = null;
   
   /**
    * Inline message type
    */
   protected java.lang.String m_inlineMessageType = null;

   /**
    * Inline message to be displayed
    */
   protected java.lang.String m_inlineMessage = null;

   /**
    * The total number of monitored targets
    */
   protected int m_monitored = 0;
   
   /**
    * The total number of unconfigured targets
    */
   protected int m_unconfigured = 0;
   
   /**
    * The SDK resources message bundle.
    */
   private ResourceBundle m_sdkRB = null;
   
   /**
    * The monitoring resources message bundle.
    */
   protected ResourceBundle m_mntrRB = null;
   
   /**
    * The host resources message bundle.
    */
   private ResourceBundle m_hostRB = null;
   
   /**
    * The preferences resource bundle.
    */
   protected ResourceBundle m_prefRB = null;
   
   /**
    * The ECM resources message bundle
    */
   private ResourceBundle m_ecmRB = null;
   
   /**
    * The Track resources message bundle
    */
   private ResourceBundle m_trackRB = null;

   /**
    * Bold style
    */
   private CSSStyle m_boldStyle = null;
   
   /**
    * The name of the Target Selector form.
    */
   private static final String FORM_NAME = "refForm";                                            

  /**
   * If the large repository flag is set or not
   */
  boolean m_largeRepository = false;

  private static final org.apache.log4j.Category m_log = 
    org.apache.log4j.Category.getInstance(ConsoleHome.class);

  // Constructor

  /**
   * The Constructor
   * 
   * @param pageInfo PageInfo instance
   */
  public ConsoleHome(PageInfo pageInfo)
  {
    // The public constructor always uses full, non-large repository mode.
    this(pageInfo, false);
  }

  /**
   * The Constructor
   * 
   * @param pageInfo PageInfo instance
   * @param largeRepository If the repository is large
   */
  protected ConsoleHome(PageInfo pageInfo, boolean largeRepository)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_properties = pageInfo.getProperties();
    m_map = ContextUtil.getContext(m_properties);
    // Both paths end with "/" so later code can append relative paths directly.
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    
    m_largeRepository = largeRepository;

    // Four availability slots, shared by m_avail, m_availDest, the pie chart data, the image map
    // and the colors. Slot 0 holds status 0 and slot 1 sums statuses 2, 3, 4 and 6. Slot 2 holds
    // status 5 and slot 3 holds status 1. Slots with no rows stay 0.
    m_avail = new int[4];
    // Only slots 0 to 2 ever get a destination, so slot 3 stays null and its pie slice is never a
    // link.
    m_availDest = new String[4];
    for (int i=0; i < 4; i++)
      m_avail[i] = 0;

    m_boldStyle = new CSSStyle();
    m_boldStyle.setProperty("font-weight", "bold");

    m_sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_hostRB = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request);
    m_prefRB = NLSUtil.getBundle(PrefMsg.class.getName(), m_request);
    m_ecmRB = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request);
    m_trackRB = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);
              
    // In large repository mode, no severity images are set and only an info status icon is
    // provided.
    if (!m_largeRepository) {
      // Severity codes: 25 critical, 20 warning, 18 informational, 325 metric error
      m_request.setAttribute("criticalImage", m_contextPath + "images/criticalind_status.gif");
      m_request.setAttribute("criticalImageDesc", MetricUtil.getSeverityLabel(m_request, 25));
      m_request.setAttribute("warningImage", m_contextPath + "images/warningind_status.gif");
      m_request.setAttribute("warningImageDesc", MetricUtil.getSeverityLabel(m_request, 20));
      m_request.setAttribute("policyCriticalImage", m_contextPath + "images/criticalind_status.gif");
      m_request.setAttribute("policyCriticalImageDesc", MetricUtil.getSeverityLabel(m_request, 25));
      m_request.setAttribute("policyWarningImage", m_contextPath + "images/warningind_status.gif");
      m_request.setAttribute("policyWarningImageDesc", MetricUtil.getSeverityLabel(m_request, 20));
      m_request.setAttribute("policyInfoImage", m_contextPath + "images/infoseverityind_status.gif");
      m_request.setAttribute("policyInfoImageDesc", MetricUtil.getSeverityLabel(m_request, 18));

      m_request.setAttribute("metricErrorImage", m_contextPath + "images/metricError.gif");
      m_request.setAttribute("metricErrorImageDesc", MetricUtil.getSeverityLabel(m_request, 325));
    }
    else {
      m_request.setAttribute("infoStatus", m_contextPath + "images/infoicon_status.gif");
    }
    
    m_request.setAttribute("helpImage", m_contextPath + "images/infoicon_active.gif");

    // Data is gathered last, after the bundles and m_avail exist, because the query code uses
    // both.
    initConsoleHomeData(pageInfo);
  }

// Methods

  /**
   * Get the header of the home page.
   *
   * @return the home page header
   */
  public String getHeader()
  {
    return m_mntrRB.getString("CONSOLE_HOMEPAGE_HEADER");
  }

  /**
   * Get the node for the home page.
   *
   * @return the node for the home page
   */
  public String getNodeValue()
  {
    return(m_nodeValue);
  }

  /**
   * Get the error message for the home page (may be empty).
   *
   * @return the error message for the home page
   */
  public String getErrorMessage()
  {
    return(m_errMsg);
  }

  /**
   * Gather the data for the home page.
   *
   * @param pageInfo PageInfo instance
   */
  protected void initConsoleHomeData(PageInfo pageInfo)
  {
    HttpSession session = m_request.getSession();
    HttpServletRequest request = pageInfo.getServletRequest();

    // Reuse the target type cached for the home page and discard any
    // previously cached target search.
    CacheManager cacheMgr = (CacheManager)
      ServiceUtil.getService(m_context, CacheManager.class.getName());
  
    // The session cache entry "home" carries the selected target type and any earlier target
    // search. The earlier search is destroyed, because a new one is prepared at the end of this
    // method.
    HashMap cacheData = (HashMap)
      cacheMgr.getCachedObject(session, "home");
    if (cacheData != null)
    {
      m_targetType = (String)cacheData.get("targetType");
      m_tgtSrch = (TgtSrchBean)cacheData.get("tgtSrch");
      if (m_tgtSrch != null)
      {
        m_tgtSrch.destroy(pageInfo);
        m_tgtSrch = null;
      }
    }

    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet targetTypesCur = null;
    ResultSet availCur = null;
    ResultSet severityCur = null;
    ResultSet metricErrorCur = null;
    ResultSet policyViolationCur = null;
    ResultSet mtThresholdsBrokenCACur = null;
    ResultSet policyBrokenCACur = null;
    ResultSet numTargetsCur = null;

    try
    {
      conn = (OracleConnection) connSrv.getConnection(m_request);
      
      if (m_largeRepository) {
        // The simplified call binds only parameters 1 to 4. Cursors 5 to 10 must not be registered
        // or read in this mode, and every other large-repository check in this method follows from
        // this.
        stmt = (OracleCallableStatement)
        conn.prepareCall("begin emd_mntr.get_console_homepage_info_simp(?,?,?,?); end;");
      }
      else {
        // The full call binds 10 parameters. These are 1 target type in, 2 the numeric total, and
        // 3 to 10 cursors in the order they are read below.
        stmt = (OracleCallableStatement)
        conn.prepareCall("begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?,?,?,?); end;");
      }
      stmt.clearParameters();

      // The target type may still be null here when no "home" cache entry exists.
      stmt.setString(1, m_targetType);
      stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      if (!m_largeRepository) {
        stmt.registerOutParameter(5, OracleTypes.CURSOR);
        stmt.registerOutParameter(6, OracleTypes.CURSOR);
        stmt.registerOutParameter(7, OracleTypes.CURSOR);
        stmt.registerOutParameter(8, OracleTypes.CURSOR);
        stmt.registerOutParameter(9, OracleTypes.CURSOR);
        stmt.registerOutParameter(10, OracleTypes.CURSOR);
      }
      stmt.execute();

      m_totalMonitoredTargets = stmt.getInt(2);

      // Build the list of target types for the selector.
      m_targetTypeList = new GenDataObjectList(false);

      // The first element is for 'All target types'
      DictionaryData oneRow = new DictionaryData();
      // The "All Targets" entry has an empty value and is added before the sorted types, so it
      // always stays first.
      oneRow.put("text", m_prefRB.getString("All Targets"));
      oneRow.put("value", "");
      m_targetTypeList.addItem(oneRow);

      targetTypesCur = (ResultSet)stmt.getCursor(3);

      // Loop through target types
      Vector targetTypeVec = new Vector();
      int targetTypeIdx = targetTypesCur.findColumn("target_type");
      int typeDisplayNameIdx = targetTypesCur.findColumn("type_display_name");
      int isGroupIdx = targetTypesCur.findColumn("is_group");
      while (targetTypesCur != null && targetTypesCur.next())
      {
        String targetType = targetTypesCur.getString(targetTypeIdx);
        String typeDisplayName = targetTypesCur.getString(typeDisplayNameIdx);
        int isGroup = targetTypesCur.getInt(isGroupIdx);
        String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);
        // Display name precedence: the localized label first, then the cursor's name, then the raw
        // target type when the name is null or blank.
        if (localizedDisplayName != null)
          typeDisplayName = localizedDisplayName;
        else if (typeDisplayName == null || typeDisplayName.trim().length() == 0)
          typeDisplayName = targetType;

        // Store the display name for the selected target type
        if ((m_targetType != null) && m_targetType.equals(targetType))
          m_typeDisplayName = typeDisplayName;
          
        // Only non-group target types are rendered.
        oneRow = new DictionaryData();
        oneRow.put("text", typeDisplayName);
        oneRow.put("value", targetType);
        // Group target types stay in the list, and still set m_typeDisplayName when selected, but
        // are flagged as not rendered.
        oneRow.put("rendered", (isGroup == 0) ? Boolean.TRUE : Boolean.FALSE);

        targetTypeVec.addElement(oneRow);
      }

      // Sort by target type.
      Locale locale = NLSUtil.getClientLocale(m_request);
      Collator collator = Collator.getInstance(locale);

      // Items are sorted by the collation key of their display text in the client locale. The keys
      // and items are passed as parallel arrays, so the indexes must stay aligned.
      CollationKey[] keys = new CollationKey[targetTypeVec.size()];
      DictionaryData[] targetTypeArray = new DictionaryData[targetTypeVec.size()];
      targetTypeVec.toArray(targetTypeArray);

      for (int i=0; i < targetTypeArray.length; i++)
      {
        String text = (String)targetTypeArray[i].selectValue(null, "text");
        keys[i] = collator.getCollationKey(text);
      }

      SortVector.quickSortItemsByCollKey(keys, targetTypeArray);

      // Sorted items are appended after the "All Targets" row.
      for (int i=0; i < targetTypeArray.length; i++)
        m_targetTypeList.addItem(targetTypeArray[i]);

      // Loop through target availability for monitored targets,
      // grouping the status codes into the four availability slots.
      availCur = (ResultSet)stmt.getCursor(4);
      int currentStatusIdx = availCur.findColumn("current_status");
      int countIdx = availCur.findColumn("count");
      while (availCur != null && availCur.next())
      {
        int currentStatus = availCur.getInt(currentStatusIdx);
        int count = availCur.getInt(countIdx);
        // Statuses 2, 3, 4 and 6 are added together into one slot. Statuses 0, 1 and 5 each take a
        // single row's count, and any other status code is ignored.
        if (currentStatus == 0)
          m_avail[0] = count;
        else if(currentStatus == 1)
          m_avail[3] = count;
        else if(currentStatus == 2||
          currentStatus == 3||
          currentStatus == 4||
          currentStatus == 6)
          m_avail[1] = m_avail[1] + count;
        else if(currentStatus == 5)
          m_avail[2] = count;
      }

      // Get destinations for the availability statuses applying the current 
      // context.
      ArrayMap prop = new ArrayMap(2);
      if (m_targetType != null && m_targetType.trim().length() > 0)
        prop.put("type", m_targetType);
      ArrayMap queryParams = new ArrayMap(1);
      queryParams.put("event", "refresh");
      if (!m_largeRepository) {
        m_metricErrorDest = PageUtil.getDestination(
            m_consoleServletPath + "monitoring/metricErrors", prop, queryParams);
      }
      prop.put("ctxType", "targetsDown");
      m_availDest[0] = PageUtil.getDestination(
        m_consoleServletPath + "events", prop, queryParams);
      prop.put("ctxType", "unreachable");
      m_availDest[1] = PageUtil.getDestination(
        m_consoleServletPath + "events", prop, queryParams);
      prop.put("ctxType", "blackedOut");
      m_availDest[2] = PageUtil.getDestination(
        m_consoleServletPath + "events", prop, queryParams);

      // Set up data for the pie chart
      Object[][] availData =
        new Object[4][2];
      for (int i=0; i < 4; i++)
      {
        availData[i][0] = m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]);
        // Counts are passed to the chart as strings.
        availData[i][1] = m_avail[i]+"";
      }
      m_pieChartData = new SimpleChartDataSource(availData);

      m_pieChartImageMap = new EmChartImageMapItem[1][4];
      for (int i=0; i < 4; i++) {
        // A slice links only when it has a destination and a nonzero count. For example, zero
        // targets down leaves slot 0 without a link even though its destination exists.
        if ((m_availDest[i] != null) && (m_avail[i] != 0)) {
          m_pieChartImageMap[0][i] =
            new EmChartImageMapItem(m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]), m_availDest[i]);
        }
        else {
          m_pieChartImageMap[0][i] =
            new EmChartImageMapItem(m_sdkRB.getString(ConsoleHomeConstants.AVAIL_MSG_IDS[i]), null);
        }
      }

      m_pieChartColors = new ArrayList();
      for (int i=0; i < 4; i++) {
        m_pieChartColors.add(ConsoleHomeConstants.AVAIL_COLORS[i]);
      }



      if (!m_largeRepository) {
        // Loop through the severity counts
        severityCur = (ResultSet)stmt.getCursor(5);
        int severityCodeIdx = severityCur.findColumn("severity_code");
        countIdx = severityCur.findColumn("count");
        while (severityCur != null && severityCur.next())
        {
          int severityCode = severityCur.getInt(severityCodeIdx);
          int count = severityCur.getInt(countIdx);
          if (severityCode == 20)
            m_warning = count;
          else if (severityCode == 25)
            m_critical = count;
        }
  
        // Get destinations for warning and critical
        prop.put("ctxType", "warning");
        // Warning and critical destinations carry no query parameters, unlike the availability
        // ones.
        m_warningDest = PageUtil.getDestination(
          m_consoleServletPath + "events", prop, null);
        prop.put("ctxType", "critical");
        m_criticalDest = PageUtil.getDestination(
          m_consoleServletPath + "events", prop, null);
  
        // Loop through the metric error counts
        metricErrorCur = (ResultSet)stmt.getCursor(6);
        countIdx = metricErrorCur.findColumn("count");
        // Each row overwrites the count, so only the last row's value is kept.
        while (metricErrorCur != null && metricErrorCur.next())
        {
          m_metricError = metricErrorCur.getInt(countIdx);
        } 
        
        // Read the policy violation counts
        policyViolationCur = (ResultSet)stmt.getCursor(7);
        int informationalCountIdx = policyViolationCur.findColumn("informational_count");
        int warningCountIdx = policyViolationCur.findColumn("warning_count");
        int criticalCountIdx = policyViolationCur.findColumn("critical_count");
        // Only the first row is read. When the cursor is empty, the counts stay 0 and the three
        // tooltips stay null.
        if (policyViolationCur != null && policyViolationCur.next())
        {
          m_policyInformational = policyViolationCur.getInt(informationalCountIdx);
          m_policyWarning = policyViolationCur.getInt(warningCountIdx);
          m_policyCritical = policyViolationCur.getInt(criticalCountIdx);
          m_policyCriticalShortDesc = getToolTip(request, m_policyCritical+"",
                  "SHORTDESC_CRITICAL_VIOL_COUNT");
          m_policyWarningShortDesc = getToolTip(request, m_policyWarning+"",
          "SHORTDESC_WARNING_VIOL_COUNT");
          m_policyInfoShortDesc = getToolTip(request, m_policyInformational+"",
          "SHORTDESC_INFO_VIOL_COUNT");
        }
  
        // Get destinations for policy violations
        HashMap urlMap = new HashMap();
        urlMap.put("severityType", "information");
        if (m_targetType != null)
          urlMap.put("type", m_targetType);
        // The "event=doSearch" parameter is appended by plain string concatenation after the URL
        // returned for the page.
        m_policyInformationalDest = 
          IntegrationManager.getPageURL(m_context, m_request,
            "POLICY_VIOLATIONS", urlMap) + "&" + "event" +
            "=" + "doSearch";
        urlMap = new HashMap();
        urlMap.put("severityType", "warning");
        if (m_targetType != null)
          urlMap.put("type", m_targetType);
        m_policyWarningDest = 
          IntegrationManager.getPageURL(m_context, m_request,
            "POLICY_VIOLATIONS", urlMap) + "&" + "event" +
            "=" + "doSearch";
        urlMap = new HashMap();
        urlMap.put("severityType", "critical");
        if (m_targetType != null)
          urlMap.put("type", m_targetType);
        m_policyCriticalDest = 
          IntegrationManager.getPageURL(m_context, m_request,
            "POLICY_VIOLATIONS", urlMap) + "&" + "event" +
            "=" + "doSearch";
  
        // Process the target statuses (Monitored vs Unconfigured)
        numTargetsCur = (ResultSet)stmt.getCursor(8);
        
        int brokenIdx = numTargetsCur.findColumn("broken_reason");
        countIdx = numTargetsCur.findColumn("count");
        while (numTargetsCur != null && numTargetsCur.next())
        {
          int broken = numTargetsCur.getInt(brokenIdx);
          int count = numTargetsCur.getInt(countIdx);
          // A broken_reason of 0 counts as monitored. Every other value overwrites m_unconfigured,
          // so only the last non-zero row's count remains.
          if (broken == 0)
          {
            m_monitored = count;   
          }
          else
          {
            m_unconfigured = count;
          }
        }
        
        // Set up the status table
        m_jobStatusBean = new JobStatusBean();
        // The job status bean is created only in full mode, so getJobStatusBean returns null for a
        // large repository.
        m_jobStatusBean.initialize(m_context, m_request, null, m_targetType);
        m_jobStatusBean.setTypeDisplayName(m_typeDisplayName);
  
        // Check for broken metric threshold and policy collection actions
        mtThresholdsBrokenCACur = (ResultSet)stmt.getCursor(9);
        countIdx = mtThresholdsBrokenCACur.findColumn("count");
        // When this cursor returns no row, m_showMtThresholdsBrokenCA stays null rather than
        // FALSE.
        if (mtThresholdsBrokenCACur != null && mtThresholdsBrokenCACur.next())
        {
          m_mtThresholdsBrokenCA = mtThresholdsBrokenCACur.getInt(countIdx);
          if (m_mtThresholdsBrokenCA > 0)
          {
            m_showMtThresholdsBrokenCA = Boolean.TRUE;
            Map props = new HashMap();
            // Policy type 1 selects metric thresholds on the fix page, and 2 selects policies.
            props.put("filterPolicyType", new Integer(1).toString());
            props.put("filterTgtType", m_targetType);
            m_mtThresholdsBrokenCADest = URLUtil.getURL(m_request.getContextPath()+m_request.getServletPath()+"/"
              +"jobs/fixCA", props);
          }
          else
          {
            m_showMtThresholdsBrokenCA = Boolean.FALSE;
          }
        }
        policyBrokenCACur = (ResultSet)stmt.getCursor(10);
        countIdx = policyBrokenCACur.findColumn("count");
        // As above, an empty cursor leaves m_showPolicyBrokenCA null. The tooltip is built only
        // when the count is positive.
        if (policyBrokenCACur != null && policyBrokenCACur.next())
        {
          m_policyBrokenCA = policyBrokenCACur.getInt(countIdx);
          if (m_policyBrokenCA > 0)
          {
            m_showPolicyBrokenCA = Boolean.TRUE;
            Map props = new HashMap();
            props.put("filterPolicyType", new Integer(2).toString());
            props.put("filterTgtType", m_targetType);
            m_policyBrokenCADest = URLUtil.getURL(m_request.getContextPath()+m_request.getServletPath()+"/"
              +"jobs/fixCA", props);
            m_policyBrokenCAShortDest = getToolTip(request, m_policyBrokenCA+"",
              "SHORTDESC_BROKEN_CA_COUNT");
          }
          else
          {
            m_showPolicyBrokenCA = Boolean.FALSE;
          }
        }

      }
      // Display error message if target name not found.
      Boolean targetNotFound = (Boolean)m_request.getAttribute("targetNotFoundError");
      // A request attribute set elsewhere in the same request turns on an error inline message.
      if(targetNotFound != null && targetNotFound.booleanValue())
      {
         m_showInlineMessage = Boolean.TRUE;
         m_inlineMessageType = "error";
         String inlineMessage = m_mntrRB.getString("SEARCH_NAME_NOT_FOUND");
         m_inlineMessage = inlineMessage;
      }

      // "okNode" is reached only when every query and cursor read succeeded.
      m_nodeValue = "okNode";
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      // On any SQL failure the page switches to "errNode" and shows the driver message inside
      // ERR_RETRIEVING. Fields set before the failure keep their values.
      m_nodeValue = "errNode";
      m_errMsg = MessageFormat.format(m_mntrRB.getString("ERR_RETRIEVING"),
        new Object[] {e.getMessage()});
    }
    finally
    {
      JDBCUtil.close(targetTypesCur);
      JDBCUtil.close(availCur);
      // These cursors were only obtained in full mode.
      if (!m_largeRepository) {
        JDBCUtil.close(severityCur);
        JDBCUtil.close(metricErrorCur);
        JDBCUtil.close(policyViolationCur);
        JDBCUtil.close(mtThresholdsBrokenCACur);
        JDBCUtil.close(policyBrokenCACur);
        JDBCUtil.close(numTargetsCur);
      }
      // The connection and statement are closed after all cursors.
      JDBCUtil.close(conn, stmt);
    }

    // Set up for the Target Picker.
    m_tgtSrch = TgtSrchBean.prepareData(pageInfo, false);
    m_tgtSrch.setFormName(FORM_NAME);
  }
  
  /**
   * Get the Target Picker form name.
   *
   * @return the Target Picker form name
   */
  public String getFormName()
  {
    return(FORM_NAME);
  }

  /**
   * Get the timestamp.
   * 
   * @return Timestamp string
   */
  public String getTimestamp()
  {
    Locale locale = NLSUtil.getClientLocale(m_request);

    // The date uses the client locale but the server's default time zone.
    return NLSUtil.getFormattedDateWithTZ(locale, new Date(),
                    TimeZone.getDefault().getID());
  }

  /**
   * Get the target type selected by the user for home page summary. 
   *
   * @return target type selected by the user for home page summary
   */
  public String getSelectedTargetType()
  {
    return(m_targetType);
  }

  /**
   * Get the list of all target types so that the user may limit the home page
   * summary to a specific target type. This will be a list of all target types
   * that the user can monitor.
   *
   * @return list of all target types that the user can monitor
   */
  public DataObjectList getTargetTypes()
  {
    return(m_targetTypeList);
  }

  /**
   * Get the overall number of monitored targets, formatted for the
   * target type selected.
   * 
   * @return The overall number of monitored targets
   */
  public String getTotalMonitoredTargetsString()
  {
    if (m_typeDisplayName != null)
      return(MessageFormat.format(m_mntrRB.getString("TOTAL_MONITORED_TARGETS"),
                                  new Object[] {m_typeDisplayName}));

    return m_mntrRB.getString("MONITORED_TARGETS");
  }

  /**
   * Get the overall number of monitored targets for the target type selected.
   * 
   * @return The overall number of monitored targets
   */
  public int getTotalMonitoredTargets()
  {
    return m_totalMonitoredTargets;
  }

  /**
   * Get the destination for the total number of monitored targets.
   * If number of targets is 0, return null.
   * If a target type has been selected, return null.
   *
   * @return destination URL
   */
  public String getTotalMonitoredTargetsDest()
  {
    // No link when there are no targets or when the summary is limited to one target type.
    if (m_totalMonitoredTargets == 0)
      return(null);

    if (m_targetType != null && m_targetType.trim().length() > 0)
      return(null);
    
    ArrayMap properties = new ArrayMap(2);
    properties.put("ctxType", "All Targets");  
    ArrayMap queryParams = new ArrayMap(1);
    queryParams.put("event", "refresh");    
    return(PageUtil.getDestination(
      m_consoleServletPath + "targets", properties, queryParams));
  }
  
   /**
   * Get the overall number of Group targets.
   * 
   * @return The overall number of Group targets
   */
  public int getNumGroupTargets() 
  {
    return m_numGroupTargets;
  }
  
   /**
   * Get the destination for the total number of Group targets.
   * If number of targets is 0, return null.
   *
   * @return destination URL
   */
  public String getNumGroupTargetsDest() 
  {
    if (m_numGroupTargets == 0)
    {
      return null;
    }
    
    //get all folder names 
    DictionaryData data = (DictionaryData)SubtabPref.getFolders(m_context, m_request);
    // The Groups link is taken from the displayed folder whose internal name is "Groups". It is
    // null when no such folder is displayed.
    GenDataObjectList folderList = (GenDataObjectList) data.selectValue(null, "allDisplayed");
    
    if (folderList == null || folderList.getMax() == 0)
      return null;   
    
    //now look for the dest for Groups folder
    
    int len = folderList.getMax();     
    for (int i=0; i< len; i++)
    {
      DictionaryData firstRow = (DictionaryData) folderList.getItem(i);
      String intFolderName  = (String) firstRow.selectValue(null,"internalFolderName");
      if ("Groups".equals(intFolderName)) 
      {
        String url = (String) firstRow.selectValue(null,"destination");      
        return url;
      }             
    }    
    
    return null;   
  }
  
  /**
   * Should we display number of Group targets or not?
   * If number of targets is 0, dont display it.
   *
   * @return true/false
   */
  public boolean getShowNumGroupTargets()
  {
    if (m_numGroupTargets > 0)
      return true;
    else
      return false;
  }  
  
  public String getAvailabilityString()
  {
    if (m_typeDisplayName != null)
    {
      return(MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_STATUS"),
        new Object[] {m_typeDisplayName}));
    }
    else
    {
      return(MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_STATUS"),
        new Object[] {m_prefRB.getString("All Targets")}));
    }
  }
  
  public String getAlertsString()
  {
    if (m_typeDisplayName != null)
    {
      return(MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_ALERTS"),
        new Object[] {m_typeDisplayName}));
    }
    else
    {
      return(MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_ALERTS"),
        new Object[] {m_prefRB.getString("All Targets")}));
    }
  }

  public int getCritical()
  {
    return(m_critical);
  }
  
  public int getWarning()
  {
    return(m_warning);
  }
  
  public int getMetricError()
  {
    return (m_metricError);
  }
  
  public String getCriticalDest()
  {
    // The destination getters return null for a zero count, so a zero is shown without a link.
    if (m_critical == 0)
      return(null);

    return(m_criticalDest);
  }
  
  public String getWarningDest()
  {
    if (m_warning == 0)
      return(null);

    return(m_warningDest);
  }

  public String getMetricErrorDest()
  {
    if (m_metricError == 0)
      return(null);

    return(m_metricErrorDest);
  }
  
  public String getPolicyString()
  {
    if (m_typeDisplayName != null)
    {
      return(MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_POLICY_VIOLATIONS"),
        new Object[] {m_typeDisplayName}));
    }
    else
    {
      return(MessageFormat.format(m_mntrRB.getString("TARGET_TYPE_POLICY_VIOLATIONS"),
        new Object[] {m_prefRB.getString("All Targets")}));
    }
  }

  public int getPolicyCritical()
  {
    return (m_policyCritical);
  }

  public int getPolicyWarning()
  {
    return (m_policyWarning);
  }

  public Boolean getShowMtThresholdsBrokenCA()
  {
    return(m_showMtThresholdsBrokenCA);
  }

  public Boolean getShowPolicyBrokenCA()
  {
    return(m_showPolicyBrokenCA);
  }

  public int getMtThresholdsBrokenCA()
  {
    return(m_mtThresholdsBrokenCA);
  }

  public int getPolicyBrokenCA()
  {
    return(m_policyBrokenCA);
  }
  
  public String getPolicyBrokenCAShortDesc()
  {
    return(m_policyBrokenCAShortDest);
  }

  public int getPolicyInfo()
  {
    return m_policyInformational;
  }

  public String getPolicyInfoShortDesc()
  {
    return m_policyInfoShortDesc;
  }

  public String getPolicyCriticalDest()
  {
    return( (m_policyCritical == 0) ? null : m_policyCriticalDest);
  }

  public String getPolicyCriticalShortDesc()
  {
    return (m_policyCriticalShortDesc);
  }

  public String getPolicyWarningDest()
  {
    return ((m_policyWarning == 0) ? null : m_policyWarningDest);
  }

  public String getPolicyWarningShortDesc() 
  {
    return (m_policyWarningShortDesc);
  }

  public String getMtThresholdsBrokenCADest()
  {
    return(m_mtThresholdsBrokenCA == 0 ? null : m_mtThresholdsBrokenCADest);
  }

  public String getPolicyBrokenCADest()
  {
    return(m_policyBrokenCA == 0 ? null : m_policyBrokenCADest);
  }

  public String getPolicyInfoDest()
  {
    return (m_policyInformational == 0 ? null : m_policyInformationalDest);
  }

  public ChartDataSource getPieChartData()
  {
    return(m_pieChartData);
  }

  public EmChartImageMapItem[][] getPieChartImageMap()
  {
    return(m_pieChartImageMap);
  }

  public ArrayList getPieChartColors()
  {
    return(m_pieChartColors);
  }

  public Color getPieChartBackgroundColor()
  {
    return(ConsoleHomeConstants.BACKGROUND_COLOR);
  }

  /**
   * Whether to show the inline message
   */
  public java.lang.Boolean getShowInlineMessage()
  {
    return m_showInlineMessage;
  }

  /**
   * The type of inline message
   */
  public java.lang.String getInlineMessageType()
  {
    return m_inlineMessageType;
  }

  /**
   * The resource string for the inline message to display
   */
   public java.lang.String getInlineMessage()
  {
    return this.m_inlineMessage;
  }

  /**
   * Retrieve the help topic value from the configured help provider
   */
  public String selectHelpTopicsValue(RenderingContext context, String helpTopic)
  {
    Configuration config = (Configuration) m_context.getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = (OracleHelpProvider) config.getProperty(Configuration.HELP_PROVIDER);
    // Returns null when no help provider is configured.
    return provider != null ? (String) provider.selectHelpTopicsValue(context, helpTopic) : null;
  }

  /**
   * Get the destination for the Release Notes link. 
   *
   * @return destination URL
   */
  public String getReleaseNotesDest()
  {
    return(PageUtil.getDestination(
      m_consoleServletPath + "home/releaseNotes", null, null));
  }

  public String getMissingConfigLink()
  {
    return(PageUtil.getDestination(
      m_consoleServletPath + "ecm/track/missingConfig", null, null));
  }

  protected int[] getAvailCounts()
  {
    return(m_avail);
  }

  protected String[] getAvailDest()
  {
    return(m_availDest);
  }

  /**
   * Utility method that gets the tooltip corresponding to the bundle message.
   * @param request The servlet request.
   * @param count The count to insert into the message.
   * @param msgId The message id.
   * @return The tooltip.
   */
  private String getToolTip(HttpServletRequest request, String count,
                                           String msgId)
  {
    String[] args = new String[] {count};
    return EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                                       msgId, args);
  }
  
  /**
   * JobStatus information bean
   */
  public JobStatusBean getJobStatusBean()
  {
    return(m_jobStatusBean);
  }

  // True unless the repository is large.
  public boolean getFullMode()
  {
    // Full mode is the negation of the large repository flag.
    return(!m_largeRepository);
  }

  public boolean getLargeRepos()
  {
    return(m_largeRepository);
  }
}
