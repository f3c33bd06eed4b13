/*
 * Builds the data and the UIX table components for a system dashboard: a member-target table, a
 * rollup by member type and an alerts table, plus page headers, counts and links. A constructor
 * records the target, the caller mode and the dashboard preferences. In the reports path,
 * setParameters must run after the request constructor and before any data method.
 * getTargetObjectData, getTargetRollupObjectData and getAlertObjectData each call a repository
 * procedure and turn the returned arrays or cursor into row lists. Each then re-applies the sort
 * and paging state kept in the session cache, fills links for the rows on view, caches the rows
 * and builds a TableBean. The alert counts that getAlertObjectData stores drive the header
 * colours, header text and destination links, so it must run before those getters.
 */
package oracle.sysman.eml.ip.render.elem.system;

import java.io.Serializable;
import java.sql.ResultSet;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.targetData.TargetKey;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityGroupComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.rsc.target.EMSysMsg;
import oracle.sysman.eml.rsc.target.sys.SystemDashboardMsg;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Renders the system dashboard: holds its state, the dashboard preferences,
// messages, help links and the legend and customize links.

/**
 * Builds the UIX table for the system dashboard. m_sDashCaller picks the mode. "EM" gives a fixed
 * table ID, partial page rendering, and metric columns read from the session cache. null gives an
 * ID suffixed with the instance name, no partial rendering, and metric columns from m_packList.
 * Any other value gets only the target link column.
 *
 * @composed 1 - 1 TableBean
 */
public class SysDashRenderBean 
{

  /**
   * Every debug message below is guarded by isDebugEnabled, so string building costs nothing when
   * debug logging is off.
   */
  private static final Category m_log = Category.getInstance(SysDashRenderBean.class);

  /**
   * Target table built by getTargetObjectData via getUINode and handed out by getTargetTable.
   */
  private TableBean                             table              = null;
  /**
   * Rollup table built by getTargetRollupObjectData via getRollupUINode.
   */
  private TableBean                             rollupTable        = null;

  /**
   * Both constructors end this with "/", so the URLs built later append relative page paths such
   * as "target/system/systemDashboard" straight onto it.
   */
  protected String                              m_consoleServletPath  = null;
  /**
   * Context properties passed to TargetUtil.getTargetDest and ContextUtil.setContext when links
   * are built; only the request constructor fills it, holding just the request's ctxType.
   */
  private HashMap                               m_map                 = null;
  /**
   * Maps "decision_maker" plus a column index to the kind of cell for that column.
   * getTargetObjectData rebuilds it for every target row that has a metric array, so the last such
   * row decides the content; getUINode reads it in reports mode and the session cache copy in EM
   * mode.
   */
  private HashMap                               m_decision_maker_map  = null;
  public boolean                                m_isCacheLoss         = false;
  /**
   * Only an event named "Refresh" (any case) makes the three data methods re-apply the sort
   * column, sort state and page start kept in the session cache; any other value gives the default
   * sort.
   */
  private String                                 m_eventName           = null;

  /**
   * Report identifier from the request; in reports mode it is part of every session cache key, so
   * two report elements with different IDs never share sort state or rows.
   */
  private String                                 beanID                = null;
  /**
   * Title read from the request in setParameters and passed back into every reports drill-down
   * URL.
   */
  private String                                 reportTitle           = null;

  private String                                 m_userName            = null;
  private String                                 m_timeStamp           = null; 
  /**
   * Suffix for the member-type filter, set by setTargetHeaderAddition; null when no member type is
   * selected.
   */
  private String                                 m_subString           = null;
  private String                                 m_target_type         = null;
  private String                                 m_chosen_view         = null;
  private String                                 m_chosen_status       = null;

  /**
   * URL of the dashboard page itself, built in the page constructor; getCustomize passes it as
   * returnUrl so the customize page can come back here.
   */
  private String                                 m_returnURL           = null;
  /**
   * The three destinations are null whenever the matching count is zero, so no link is shown for
   * an empty category.
   */
  private String                                 m_WarningDest         = null;
  private String                                 m_DownDest            = null;
  private String                                 m_CriticalDest        = null;
  /**
   * Home page URL of the dashboard target, set only when a user is logged in.
   */
  private String                                 m_targetHomePage      = null;

  /**
   * These three counts are written only by getAlertObjectData, from the procedure's out
   * parameters; the header colour, page and browser headers and the three destination links all
   * read them.
   */
  private int                                    criticalct            = 0;     // number of criticals
  private int                                    warningct             = 0;     // number of warnings
  private int                                    downct                = 0;     // number of down targets
  public  int                                    imp_clmn_cnt          = 1;

  /**
   * The three bundles are loaded by both constructors for the request's locale; every localized
   * label, header and tooltip in this class comes from one of them.
   */
  private ResourceBundle                         sdkRB                 = null;
  private ResourceBundle                         sdrb                  = null;
  private ResourceBundle                         mntrRB                = null;

  /**
   * First target passed to setParameters; kept with the rows by getDataToStore.
   */
  private IPTarget                               m_selectedTarget      = null;
  private String                                 m_selectedTargetName = null;
  private String                                 m_displayTargetType = null;
  private String                                 m_selectedViewType = null;
  /**
   * Refresh interval in seconds, as a string; getDBValues turns the stored minutes into seconds,
   * and getrefFreq falls back to "180".
   */
  private String                                 m_selectedFreq = null;
  /**
   * Wraps the alert row list under the key "tableDataKey"; the getters below read the list back
   * out of it for paging values and headers.
   */
  public DataObject                                m_availableAlertTableData = null;
  /**
   * This will have the data required for the sys and mntr table
   */
  public DataObject                                m_availableTargetRollupTableData = null;
  /**
   * Wraps the target row list under "tableDataKey"; getMaxValue, getValue and
   * getColumnTargetHeaderData all read through it, so setTargetTableData must be called before
   * getUINode.
   */
  public DataObject                                m_availableTableData = null;
  public DataObject                                m_availableTargetTableData = null;
  public DataObjectList                            m_fullViewColumntargetHeaderData = null;
  /**
   * Rows of the target table, rebuilt by each getTargetObjectData call with a block size of 10.
   */
  private GenDataObjectList                     m_availTargetTableData = null;
  /**
   * This will have the format (presentation) information for the rows
   */
  private GenDataObjectList                     m_targetColumnFormatsData = null;
  /**
   * Alert column formats are built once on first request and reused for the life of the bean.
   */
  private GenDataObjectList                     m_alertColumnFormatsData  = null;
  /**
   * Rollup column formats are likewise built once on first request and reused.
   */
  private GenDataObjectList                     m_targetColumnFormatsRollupData = null;
  /**
   * These two lists travel only through getDataToStore and setDataFromStore.
   */
  private GenDataObjectList                     m_availTableData = null;
  private GenDataObjectList                     m_availRollupTableData = null; 
  /**
   * The list of metrics we're displaying
   *
   * In the reports mode, entry i is the data binding key for column i. It must line up index for
   * index with the "decision_maker" entries in m_decision_maker_map.
   */
  public ArrayList                             m_packList = new ArrayList();

  /**
   * Header labels for the target table. Entry 0 is always the target-name label, so the label for
   * metric i sits at index i + 1 and the list is one longer than m_packList.
   */
  public ArrayList                            m_packList2 = new ArrayList();

  /**
   * Prefixes of the row cache names in reports mode, where the key also holds the report ID,
   * instance name, target type and member-type filter.
   */
  public static final String                    TARGET_CACHE          = "tCR";
  public static final String                    ALERT_CACHE           = "aCR";
  public static final String                    ROLLUP_CACHE          = "tRCR";

  /**
   * Table ID of the target table; in reports mode the instance name is appended so several tables
   * on one page get distinct IDs.
   */
  public static final String                    TARGET_TAB_NAME       = "TargetTable";
  public static final String                    COLUMN_INDEX          = "columnIndex";
  /**
   * Keys inside the per-table sort-state map in the session cache: column index, sort state and
   * the page value of each table.
   */
  public static final String                    COLUMN_STATE          = "columnState";
  public static final String                    ROLLUP_TAB_VALUE      = "RollupTableValue";
  public static final String                    ALERT_TAB_VALUE      = "AlertTableValue";
  public static final String                    TARGET_TAB_VALUE      = "TargetTableValue";
  /**
   * Prefixes of the session cache keys that hold each table's sort and paging state.
   */
  public static final String                    TARGET_COLUMN_KEY      = "tablecolumnkeyTarget";
  public static final String                    ALERT_COLUMN_KEY      = "tablecolumnkeyAlert";
  public static final String                    ROLLUP_COLUMN_KEY      = "tablecolumnkeyRollup";
 
  /**
   * Name of the request parameter and URL property that carries the report ID.
   */
  public static final String                    REPORT_ID             = "reportID";

  /**
   * View used when no view preference exists; every reports drill-down forces this view too.
   */
  public static final String                    FULL_VIEW             = "Full";

  public static final String                    TARGET_DWN = "targetsDown";
  public static final String                    COMPOSITE             = "composite";
  public static final String                    GENERIC_SYSTEM        = "generic_system";
  public static final String                    REDUNDANCY_GROUP      = "generic_redundancy_group";
  /**
   * Keys of the map returned by getDBValues.
   */
  public static final String                    SDASH_VIEW            = "SDASH_VIEW";
  public static final String                    SDASH_FREQ            = "SDASH_FREQ";
  public static final String                    SDASH_ALERT           = "SDASH_ALERT";

  /**
   * CSS classes chosen by the header background getters, with down ranking above critical and
   * critical above warning.
   */
  public static final String                    HEADER_DOWN = "OraEmDashboardGroupHeaderDown";
  public static final String                    HEADER_CRITICAL = "OraEmDashboardGroupHeaderCritical";
  public static final String                    HEADER_WARNING = "OraEmDashboardGroupHeaderWarning";
  public static final String                    HEADER_NORMAL = "OraEmDashboardGroupHeaderNormal";
  public static final String                    HEADER_DOWN_LINE = "OraEmDashboardGroupHeaderDownLine";
  public static final String                    HEADER_CRITICAL_LINE = "OraEmDashboardGroupHeaderCriticalLine";
  public static final String                    HEADER_WARNING_LINE = "OraEmDashboardGroupHeaderWarningLine";
  public static final String                    HEADER_NORMAL_LINE = "OraEmDashboardGroupHeaderNormalLine";

  public static final String                    COMPLIANCE_SCORE = "ComplianceScore";
  /**
   * Exact labels the procedure puts in metric field 0 to mark policy columns; they are matched
   * with equals, so the leading and trailing spaces matter.
   */
  public static final String                    POLICY_VIOL           = ": policyviolation: ";
  public static final String                    POLICY_COMPL         = ": policycompliance: ";
  public static final int                       SHOW_COMMENT_LENGTH = 80;
  /**
   * Text of the page header: set by setOverallPageHeader in EM mode and by setBrowserHeader in
   * reports mode.
   */
  public String                      overallHeader = null;
  public String                      alertTableName = null;
  public String                      rollupTableName = null;

  /**
   * Per-bean cache of localized type labels, filled by getToolTip so each type is looked up once.
   */
  private HashMap                    m_typeLabels = new HashMap();

  /**
   * Page properties from PageInfo; the target, type, ctxType and filter values are read from them.
   */
  private Map                        m_prop = null;
  private Map                        m_map1 = null;
  /**
   * Name of the dashboard target; the procedures receive it as the group name.
   */
  private String                     m_property = null;
  /**
   * Type of the dashboard target, passed to every procedure and URL beside the name.
   */
  private String                     m_targetTypeReqd = null;
  private String                     m_targetString = null;
  /**
   * Navigation context; setTargetHomePage adds it to the home page URL only when the type is a
   * known group or system type.
   */
  private String                     m_ctxType = null;
  /**
   * "EM" for the console page (page constructor) and null for the reports path (request
   * constructor). Table IDs, cache keys, partial rendering, header building and drill-down URLs
   * all branch on it.
   */
  private String                     m_sDashCaller = null;
  /**
   * Selected dashboard view; getSelectedView turns null into FULL_VIEW.
   */
  private String                     m_sDashView = null;
  /**
   * Optional member-type filter passed to the procedures and shown in the header suffix;
   * setParameters turns an empty value into null.
   */
  private String                     m_sDashTargetType = null;
  /**
   * Optional member-status filter, passed to the target and alert procedures and into drill-down
   * URLs.
   */
  private String                     m_sDashTargetStatus = null;
  /**
   * Alerts-table preference, "On" or "Off". It is passed to get_alert_info and mapped to
   * m_showAlertsTable by setShowAlertsTable.
   */
  private String                     m_alertsTableReqd = "On";
  /**
   * Stays true unless the preference is exactly "Off"; a null or unknown preference leaves the
   * earlier value.
   */
  public boolean                     m_showAlertsTable = true;
  private String                     m_overallHeader = null;

   
  /**
   * Status labels as they come from the repository; the converters and icon mapping below compare
   * against the same literals.
   */
  final String                       METRIC_CLEAR = "Clear";
  final String                       METRIC_CRITICAL = "Critical";
  final String                       METRIC_NOTAPPL = "Not Applicable";
  final String                       METRIC_UNKNOWN = "Unknown";
  final String                       METRIC_STATUS_UNKNOWN = "Status Unknown";
  final String                       METRIC_WARNING = "Warning";
  final String                       METRIC_THRESHOLD_NS = "Metric Threshold Not Set";  
  final String                       METRIC_COLL_ERROR = "Metric Collection Error";

  /**
   * Goes true when the alert total passes the limit and is never reset by this class.
   */
  public boolean                     showAlertInfo = false;

  /**
   * Message shown with showAlertInfo, taken from SearchUtil.
   */
  public String                      rowsExceededMsg = "";


  /**
   * Public flag read through getShowError; getShowContent always returns its opposite.
   */
  public boolean m_showError = false;
  private String m_errorMessage = null;
  private String m_errorMessageTitle = null;
  /**
   * Message level handed to the page; setErrorWithString sets "warning" or "error".
   */
  private String m_messageType = "info";

  /**
   * Help topic value set by the page constructor through Help.selectHelpTopicsValue.
   */
  private String m_helpLink = null;
  /**
   * Row keys written in getTargetObjectData and getTargetRollupObjectData and bound as cell text
   * in getUINode and getRollupUINode; a rename must change both sides.
   */
  private String critKey = "criticalCountName";
  private String warnKey = "warningCountName";
  private String policyWarnKey = "policyWarningCountName";
  private String policyCritKey = "policyCriticalCountName";
  private String policyInformKey = "policyInformationCountName";
  private String policyCompliKey = "policyComplianceScore";
  
  /**
   * Target types that getCustomize sends to the ias customize page; every other type goes to the
   * group admin page.
   */
  public static final String ORACLE_IAS                = "oracle_ias";
  public static final String WEBLOGIC_DOMAIN           = "weblogic_domain";
  public static final String WEBSPHERE_CELL            = "websphere_cell";
  public static final String ORACLE_IAS_FARM           = "oracle_ias_farm";
  public static final String ORACLE_IAS_CLUSTER        = "oracle_ias_cluster";
  public static final String ORACLE_IAS_JMX_CLUSTER    = "oracle_ias_jmx_cluster";
  /**
   * Separator between target name and type in the nameTypeKeyMap keys. getTargetObjectData spells
   * the same text inline, so a change must be made in both places.
   */
  private static final String delimit                   = "<Group ##*#@@##$@@$#***$$##@##@#@#@##$#$##****#@#@@#@#@#@@***** Details>";
  /**
   * Placeholder header names that populateTargetColumnHeaderData replaces with localized labels.
   */
  public static final String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
  public static final String ALERTS = "ALERTS";
  public static final String STATUS = "STATUS";
  public static final String TYPE = "TYPE";
  /**
   * Property labels matched against the column tooltip to choose a localized property header.
   */
  public static final String LINE_OF_BUSINESS           = "Line of Business";
  public static final String DEPLOYMENT_TYPE           = "Deployment Type";
  public static final String CONTACT  = "Contact"; 
  public static final String COMMENT  = "Comment";
  public static final String LOCATION  = "Location";
  
  /**
   * Console-page mode: sets the caller to "EM", reads the target, type, context and filters from
   * the page properties, loads preferences, then builds header, home page, help link and alerts
   * flag. Without both target name and type it only records a warning, and getShowContent then
   * returns false.
   */
  public SysDashRenderBean(PageInfo pageInfo) 
  {
      HttpServletRequest req = pageInfo.getServletRequest();
      HttpServletResponse res = pageInfo.getServletResponse();
      ServletContext sc = pageInfo.getServletContext();
      m_prop = pageInfo.getProperties();
      // Called for its effect of creating the session if none exists yet.
      req.getSession();
      m_map1 = ContextUtil.getContext(m_prop);
      
      m_consoleServletPath = EMServletUtil.getConsoleServletPath(sc) + "/";
      m_userName =  LoginUtil.getUserName(req); 
      m_property = (String) m_prop.get("target");
      m_targetTypeReqd = (String) m_prop.get("type");
      m_ctxType = (String) m_prop.get("ctxType");
      // Fixes the console mode for all later branching on m_sDashCaller.
      m_sDashCaller="EM";
      m_sDashTargetType = (String) m_prop.get("sDashTargetTypes");
      m_sDashTargetStatus = (String) m_prop.get("sDashTargetStatus");
      m_displayTargetType = m_targetTypeReqd;

      // Both fields are still null at this point, so this constructor always reads the stored
      // view, refresh frequency and alerts flag from the repository.
      if (m_sDashView == null && m_selectedFreq == null){
      	HashMap hm_freq_view = getDBValues(sc, m_property, m_targetTypeReqd, req);
      	m_sDashView = (String)hm_freq_view.get(SDASH_VIEW);
      	m_selectedFreq = (String)hm_freq_view.get(SDASH_FREQ);
      	m_alertsTableReqd = (String)hm_freq_view.get(SDASH_ALERT);
      }  
      // A view in the request overrides the stored one; for example a stored "Full" with
      // sDashView=X in the request yields X.
      if (req.getParameter("sDashView") != null){
      	m_sDashView = (String)req.getParameter("sDashView");
      }
      // Holds only type, target and ctxType, so the return URL comes back to this same dashboard
      // without any filters.
      HashMap propMap = new HashMap();
      propMap.put("type",m_targetTypeReqd);
      propMap.put("target",m_property);
      propMap.put("ctxType",m_ctxType);
      m_returnURL = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/"
                    + "target/system/systemDashboard", propMap, null,true);

      // The bundles must be loaded before setTargetHeader and the error path, both of which read
      // them.
      mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
      sdkRB  = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
      sdrb  = NLSUtil.getBundle(SystemDashboardMsg.class.getName(), req);

      // Time stamp and header need both values; the home page is built only for a logged-in user.
      if (m_property != null && m_targetTypeReqd != null) {
	  setTimeStamp(req);
	  setTargetHeader(req);
          if (m_userName != null) {
            setTargetHomePage(req,sc);
	  }
	  setHelpLink(req, res, "info_pub_gc_cs_system_dashboard");
	  setShowAlertsTable();
     }
     else {
         // Missing parameters become a warning-level message, wrapped by setErrorWithString in the
         // generic rendering-error template.
         ResourceBundle m_rb = NLSUtil.getBundle(IPMsg.class.getName(),req);
	 String error = m_rb.getString("WARN_MISSING_PARAMETERS");
	 setErrorWithString (req, error, "warning");
     }
  
  }

  /**
   * Reports mode: the caller stays null, so tables get instance-specific IDs and cache keys and
   * drill-downs go to reports/render. No target is known yet; setParameters must be called before
   * any data method.
   */
  public SysDashRenderBean(HttpServletRequest req, String targetType) {
      ServletContext sc = req.getSession().getServletContext();
      req.getSession();

      mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
      sdkRB  = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
      sdrb  = NLSUtil.getBundle(SystemDashboardMsg.class.getName(), req);
      m_userName =  LoginUtil.getUserName(req);
      // A null caller selects the reports branches throughout the class.
      m_sDashCaller = null;
      // The context map is built from the request's ctxType so target links keep the caller's
      // context.
      m_map = new HashMap();
      m_map.put("ctxType", req.getParameter("ctxType"));
      // Uses getServletPath rather than the console path, with the same trailing "/".
      m_consoleServletPath = (EMServletUtil.getServletPath(sc, req)) + "/";
  }

  /**
   * Takes the dashboard target from the first element of targets and ignores the rest. Request
   * filters are used only when the request names this element's type as instanceInvolved;
   * otherwise the fields keep their earlier values.
   */
  public void setParameters(IPTarget targets[], HashMap m_targetType, HttpServletRequest req, String targetType) {

      // A null or empty array leaves name and type unchanged, so a target set earlier is kept.
      if (targets != null && targets.length > 0) {
	  m_selectedTarget = targets[0];
	  m_property = targets[0].getName();
          m_targetTypeReqd = targets[0].getType();
	  m_displayTargetType = m_targetTypeReqd;
      }
      // Without a target name nothing else is set and the data methods would run with null
      // parameters.
      if(m_property != null) {
	  HttpSession hs = req.getSession();
	  ServletContext sc = hs.getServletContext();

	  // Report ID and title are read every time and reused in cache keys and drill-down URLs.
	  beanID = req.getParameter(REPORT_ID); 
	  reportTitle = req.getParameter("title");        
          setTimeStamp(req);
	  setTargetHeader(req);

          // The drill-down URLs set instanceInvolved, so only the element that produced the
          // clicked link takes the member-type, status and view filters.
          String reqInvolved = req.getParameter("instanceInvolved");
          if (reqInvolved != null && reqInvolved.equals(targetType)){
		m_sDashTargetType = req.getParameter("sDashTargetTypes");

		// An empty filter becomes null, which the header, URL and procedure code all treat as "no
		// filter".
		if (m_sDashTargetType != null && m_sDashTargetType.equals(""))
			m_sDashTargetType = null;

          	m_sDashTargetStatus = req.getParameter("sDashTargetStatus");
	  	m_selectedViewType = req.getParameter("sDashView");

          }

	  // A view chosen in the request wins over any stored preference.
	  if ( m_selectedViewType != null){
		m_sDashView = m_selectedViewType;
	  }

          // With no chosen view and no frequency all three stored values are loaded. Otherwise
          // only the alerts flag is read, so a request's view survives: with sDashView=Full only
          // SDASH_ALERT is taken from the repository.
          if (m_sDashView == null && m_selectedFreq == null){
              HashMap hm_freq_view = getDBValues(sc, m_property, m_targetTypeReqd, req);
              m_sDashView = (String)hm_freq_view.get(SDASH_VIEW);
              m_selectedFreq = (String)hm_freq_view.get(SDASH_FREQ);
	      m_alertsTableReqd = (String)hm_freq_view.get(SDASH_ALERT);
          } else {
		// The repository is queried again just to refresh the alerts flag.
		HashMap hm_freq_view = getDBValues(sc, m_property, m_targetTypeReqd, req);
		m_alertsTableReqd = (String)hm_freq_view.get(SDASH_ALERT);
	  }

          // Home page links need a logged-in user.
          if (m_userName != null) {
            setTargetHomePage(req,sc);
	  }

	  // Must follow the preference read so the alerts flag reflects it.
	  setShowAlertsTable();

        }
  }

  /**
   * Maps the preference onto the boolean: "On" gives true, "Off" gives false, and anything else,
   * including null, keeps the current value.
   */
  public void setShowAlertsTable(){
    	if ( "On" == m_alertsTableReqd || "On".equals (m_alertsTableReqd)){
		m_showAlertsTable = true;
	}
	else if( "Off" == m_alertsTableReqd || "Off".equals (m_alertsTableReqd)){
		m_showAlertsTable = false;
	}
  }

  /**
   * Read by the page to decide whether the alerts region is rendered.
   */
  public boolean getShowAlertsTable(){
	return m_showAlertsTable;
  }

  /**
   * Resolves the topic ID into the value the help link needs.
   */
  public void setHelpLink(HttpServletRequest request, HttpServletResponse response, String helpID) {
	m_helpLink = Help.selectHelpTopicsValue(request, response, helpID);
  }

  public String getHelpLink(){
	return m_helpLink;
  }

  /**
   * Returns the refresh interval in seconds and stores the default "180" when none is set or it is
   * "0". A stored 5 minutes reaches here as "300" and is returned as is.
   */
  public String getrefFreq() { 
	if ( m_selectedFreq==null || m_selectedFreq.equals("0") ){ 
		m_selectedFreq = "180";
	}

	return m_selectedFreq; 
  }

  /**
   * Reads the stored view, refresh minutes and alerts flag for the target through a stored
   * procedure call. The returned map always has the three keys; a value stays null when the
   * procedure returns null or the call fails, and a failure is logged only at debug level.
   */
  public HashMap getDBValues(ServletContext sc, String targetName, String targetType,HttpServletRequest request){
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(sc, ConnectionService.class.getName());
      OracleCallableStatement stmt = null;
      OracleConnection conn = null;
      String sql_root;
      Exception ex = null; 
      String tView = null;
      String tTime = null;
      String tAlertTableReqd = null;

      // The connection comes from the request-scoped connection service and is closed in finally
      // whatever happens.
      try {
        sql_root = "begin em_system_dashboard.get_dashboard_preferences(?,?,?,?,?); end;";
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(sql_root);
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        // Parameters 3 to 5 are outputs and are read back with getString.
        stmt.registerOutParameter(3, 12);
        stmt.registerOutParameter(4, 12); 
        stmt.registerOutParameter(5, 12); 
        stmt.execute();
        // Only non-null outputs replace the null defaults.
        if(stmt.getString(3) != null){
            tView = stmt.getString(3);
        }
        if(stmt.getString(4) != null) {
            tTime= stmt.getString(4);
        }
        if(stmt.getString(5) != null) {
            tAlertTableReqd= stmt.getString(5);
        }
      	// the stored refresh frequency is in minutes; convert it to seconds
      	try{
	    	// A null or non-numeric time throws here; the catch leaves tTime as it was, so a null
	    	// stays null and "abc" is passed on unchanged. For "3" the result is "180".
	    	int temp = Integer.parseInt(tTime);
		temp = temp * 60;
		tTime=Integer.toString(temp);
	} catch(Exception e){
	 if(m_log.isDebugEnabled()){
	     m_log.debug("Error in received number from table" + e);
	 }      
      	}

      } catch (SQLException e) {

          // A database error is not surfaced to the user; the caller just gets a map of nulls.
          if(m_log.isDebugEnabled()) {
            m_log.debug("groups: error obtaining property values for groups " + e.getMessage() + e);
        }

      }finally {
          // Closes the statement and connection whether or not the call succeeded.
          JDBCUtil.close(conn, stmt);
      }

      // The map is built outside the try so callers always get one, even after an exception.
      HashMap sDashMap = new HashMap();
      sDashMap.put(SDASH_VIEW,tView);
      sDashMap.put(SDASH_FREQ,tTime);
      sDashMap.put(SDASH_ALERT,tAlertTableReqd);

      return sDashMap;

  }
  
  /**
   * Protected so that only this class, subclasses and the package can switch error display on.
   */
  protected void setShowError(boolean flag)
  {
     m_showError = flag;
  } 

   /**
    * Returns a Boolean object rather than a primitive, for page data binding.
    */
   public Boolean getShowError()
   {
     if(m_showError) 
        return Boolean.valueOf(true);
     else
        return Boolean.valueOf(false);
    
   }
 
  public String getErrorMessage()
  {
     return m_errorMessage;
  }
  
  public void setErrorMessage(String message)
  {
      m_errorMessage = message;
  }

  public String getErrorMessageTitle()
  {
     return m_errorMessageTitle;
  }

  public String getMessageType()
  {
	return m_messageType;
  }
  public void setMessageType(String messageType)
  {
	m_messageType = messageType;
  }

  public void setErrorMessageTitle(String messageTitle)
  {
      m_errorMessageTitle = messageTitle;
  }
  
  /**
   * The inverse of getShowError: content is shown only when no error was recorded.
   */
  public Boolean getShowContent()
  {
    if(m_showError) 
        return Boolean.valueOf(false);
     else
        return Boolean.valueOf(true);
  }

  /**
   * Wraps err in the ERR_RENDERING_ELEMENT_MESSAGE template, sets the ERR_OCCUR title and the
   * level, and turns error display on. The bundle is loaded again for the request's locale.
   */
  public void setErrorWithString (HttpServletRequest req, String err, String messageType)
  {
	ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(),req);
     	setShowError(true);
	// MessageFormat puts err in the template's first placeholder.
	String errMsg = MessageFormat.format(rb.getString("ERR_RENDERING_ELEMENT_MESSAGE"), new Object[]{err});
    	setErrorMessage(errMsg);
    	setErrorMessageTitle(rb.getString("ERR_OCCUR"));
	setMessageType(messageType);
  }

  /**
   * Must be set before the data methods run, since they check for "Refresh" when deciding whether
   * to apply the cached sort state.
   */
  public void setEvent(String eventName){
      m_eventName = eventName;
  }

  /**
   * Packs the target and the three lists into a HashMap, which is Serializable; setDataFromStore
   * reads the same four keys back, so they must stay in step.
   */
  public Serializable getDataToStore() {
      HashMap m = new HashMap();

      m.put("TARGET", m_selectedTarget);
      m.put("DATA", m_availTableData);
      m.put("DATA_ROLLUP", m_availRollupTableData);
      m.put("DATA_FULL", m_availTargetTableData);
 
      return m;
  }

  /**
   * Anything that is not a HashMap is ignored and leaves the fields unchanged.
   */
  public void setDataFromStore(Object dataToStore) {
      if (dataToStore instanceof HashMap) {
	  HashMap m = (HashMap) dataToStore;
	  m_selectedTarget = (IPTarget) m.get("TARGET");
	  m_availTableData = (GenDataObjectList) m.get("DATA");
	  m_availRollupTableData = (GenDataObjectList) m.get("DATA_ROLLUP");
	  m_availTargetTableData = (GenDataObjectList) m.get("DATA_FULL");
      }
  }

  /**
   * Returns JavaScript for an onclick handler that opens the icon legend in a 750x550 window named
   * "Legend". The trailing "return false;" stops the link's own navigation.
   */
  public String getLegendLink() {
      String LegendURL = m_consoleServletPath + "target/system/iconLegend";

      // Quotes are escaped so the URL, window name and feature list each become string arguments
      // to window.open.
      String returnLegendURL = "javascript:window.open(\"" + LegendURL + "\"" + "," + "\"" + "Legend" + "\"" + "," + "\"" + "width=750," + 
					                 "height=550,location=0,statusbar=no,menubar=no,scrollbars=yes" + "," +
						         "resizable=yes," + "left = 62,top = 34\"" + ");return false;";

      return returnLegendURL;
  }

  /**
   * Builds the customize link for this target with a returnUrl back to the dashboard. In reports
   * mode m_returnURL was never set, so returnUrl carries a null.
   */
  public String getCustomize() {
      HashMap propMap = new HashMap();
      String destPage = "";

      // Application-server family types share the ias customize page; every other type uses the
      // group dashboard admin page.
      if ( ORACLE_IAS.equals(m_targetTypeReqd) ||
           WEBLOGIC_DOMAIN.equals(m_targetTypeReqd) ||
           WEBSPHERE_CELL.equals(m_targetTypeReqd) ||
           ORACLE_IAS_FARM.equals(m_targetTypeReqd) ||
           ORACLE_IAS_CLUSTER.equals(m_targetTypeReqd) ||
           ORACLE_IAS_JMX_CLUSTER.equals(m_targetTypeReqd) ) {
          destPage = m_consoleServletPath + "/" + "ias/customize/dashboard";
      }
      else {
          destPage = m_consoleServletPath + "target/groups/admin/dashboard";
      }
 
      // The customize page receives the target and the page to return to.
      propMap.put("type",m_targetTypeReqd);
      propMap.put("target",m_property);
      propMap.put("returnUrl",m_returnURL);

      return URLUtil.getURL(destPage, propMap);
  }

  /**
   * Only records the flag.
   */
  public void setCacheLoss(boolean c) {
      m_isCacheLoss = c;
  }
  
  /**
   * The count setters are private: only getAlertObjectData fills the counts, from the procedure's
   * out parameters.
   */
  private void setCritical(int criticals) {
      criticalct = criticals;
  }
  private void setWarning(int warnings) {
      warningct = warnings;
  }
  private void setDown(int downs) {
      downct = downs;
  }

  /**
   * Getters for the three alert counts, all zero until getAlertObjectData has run.
   */
  public int getCritical() {
      return criticalct;
  }
  public int getWarning() {
      return warningct;
  }
  public int getDown() {
      return downct;
  }

  /**
   * Builds a destination that searches for the target name, passing the status as ctxType and
   * attaching a "refresh" event.
   */
  private static String getDestination(String destPage, String targetName, String targetType, String status) {
      ArrayMap eventParams = new ArrayMap(1);
      ArrayMap propMap = new ArrayMap(3);
      propMap.put("search",targetName);
      propMap.put("type",targetType);
      propMap.put("ctxType",status);
      eventParams.put("event","refresh");
      return PageUtil.getDestination(destPage, propMap, eventParams);
  }

  /**
   * Builds the alert details page URL for a group. curStatus=1 and timePeriod=current limit it to
   * current alerts, childTgtType restricts it to one member type, and aggregate_decision 1 adds
   * memberStatus=true. A null alertType means no severity filter.
   */
  public static String getAlertDestination(HttpServletRequest request, String parentTarget, String parTargetType, String childTgtType, String alertType, int aggregate_decision) {
      ServletContext sc = request.getSession().getServletContext();
      IntegrationManager.getInstance(sc);
      HashMap propMap = new HashMap();
      propMap.put("target", parentTarget);
      propMap.put("type", parTargetType);
      propMap.put("curStatus","1");

      // A null member type leaves the page unfiltered by type.
      if( childTgtType != null) {
         propMap.put("mbrTgtType", childTgtType);
      }
      // Only aggregate targets ask for member status.
      if (aggregate_decision == 1) {
         propMap.put("memberStatus", "true");
      }

      // The ctxType is always "Groups", whatever the caller's context.
      propMap.put("ctxType","Groups");
      propMap.put("timePeriod","current");

      if(alertType != null){
          propMap.put("alertType", alertType);
      }

      return IntegrationManager.getPageURL(sc, request, "ALERT_DETAILS", propMap);

  }

  /**
   * Builds the current availability page URL showing down members. contextType is the empty string
   * here, so ctxType is always sent empty; any aggregate_decision other than 1 adds
   * recursive=targetonly.
   */
  protected static final String getDownStatusLink(HttpServletRequest request, HttpServletResponse response,
    String name, String type, String childTargetType, int aggregate_decision)
  {
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    String contextType = "";
    // The page path is resolved by URLUtil.getUixURL and prefixed with the context and servlet
    // path.
    String destPage = "monitoring/availCurrent";
    HashMap propsMap = new HashMap(5);
    propsMap.put("curStatus", "0");
    propsMap.put("target", name);
    propsMap.put("type", type);
    if (contextType != null)
      propsMap.put("ctxType", contextType);
    // Non-aggregate targets limit the list to the target itself.
    if (aggregate_decision != 1)
      propsMap.put("recursive", "targetonly");
    if (childTargetType != null)
      propsMap.put("mbrTgtType", childTargetType);
    // Result has the form context path, servlet path, "/", then the UIX URL.
    return (new StringBuilder()).append(request.getContextPath()).append(request.getServletPath()).append("/")
      .append(URLUtil.getUixURL(request, response, context, destPage, propsMap, null)).toString();
  }

  /**
   * Returns JavaScript for an onclick that opens the policy violations search in a 900x800 window.
   * Aggregate targets are searched by groupName, others by target and type; status selects the
   * severity.
   */
  private String getPolicyViolDestination(String destPage, String targetName, String targetType, String status,
    int aggregate)
  {
    HashMap propMap = new HashMap();
    // Aggregate value 1 searches the whole group by name; any other value searches a single target
    // by name and type.
    if (aggregate == 1)
    {
      propMap.put("groupName", targetName);
    } else
    {
      propMap.put("target", targetName);
      propMap.put("type", targetType);
    }
    propMap.put("severityType", status);
    propMap.put("event", "doSearch");
    // The second window.open argument is an empty window name.
    String policyViolURL = (new StringBuilder())
      .append("javascript:window.open(\"")
      .append(URLUtil.getURL(destPage, propMap))
      .append("\"")
      .append(",")
      .append("\"")
      .append("")
      .append("\"")
      .append(",\"width=900,")
      .append("height=800,status=yes,menubar=yes,scrollbars=yes,toolbar=yes,")
      .append("location=yes,resizable=yes,fullscreen=yes,")
      .append("left = 62,top = 34\"")
      .append(");return false;")
      .toString();
    return policyViolURL;
  }

  /**
   * Inline styles for the alert and policy counts: orange for warning, red for critical, blue for
   * information, all in 11px sans-serif.
   */
  private static CSSStyle getWarningStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff9900");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  private static CSSStyle getCriticalStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#ff0000");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  private static CSSStyle getTempWarningStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#f7f7f7");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  /**
   * Public and static, unlike the other style helpers.
   */
  public static CSSStyle getInformationStyle()
  {
    CSSStyle style = new CSSStyle();
    style.setProperty("color", "#6699cc");
    style.setProperty("font-name", "Tahoma,Helvetica,sans-serif");
    style.setProperty("font-size", "11px");
    return style;
  }

  /**
   * Requires criticalct from getAlertObjectData; a zero count clears the link. The member-type
   * filter narrows the alert details page, and aggregate 1 asks for member status.
   */
  public void setCriticalDest(HttpServletRequest request)
  {
    // The same zero rule as the warning and down links below.
    if (criticalct == 0)
      m_CriticalDest = null;
    else
      m_CriticalDest = getAlertDestination(request, m_property, m_targetTypeReqd, m_sDashTargetType, "critical",
        1);
  }

  public String getCriticalDest()
  {
    return m_CriticalDest;
  }

  /**
   * Warning link on the same pattern, using warningct.
   */
  public void setWarningDest(HttpServletRequest request)
  {
    if (warningct == 0)
      m_WarningDest = null;
    else
      m_WarningDest = getAlertDestination(request, m_property, m_targetTypeReqd, m_sDashTargetType, "warning", 1);
  }

  public String getWarningDest()
  {
    return m_WarningDest;
  }

  /**
   * Down link, built by getDownStatusLink, with the member-type filter and aggregate 1.
   */
  public void setDownDest(HttpServletRequest request, HttpServletResponse response)
  {
    if (downct == 0)
      m_DownDest = null;
    else
      m_DownDest = getDownStatusLink(request, response, m_property, m_targetTypeReqd, m_sDashTargetType, 1);
  }

  public String getDownDest()
  {
    return m_DownDest;
  }

  /**
   * Picks the header class by precedence: down, then critical, then warning, else normal. With
   * down 0, critical 2 and warning 5 the result is HEADER_CRITICAL.
   */
  public String getTargetHeaderBackground()
  {
    if (downct != 0)
      return HEADER_DOWN;
    if (criticalct != 0)
      return HEADER_CRITICAL;
    if (warningct != 0)
      return HEADER_WARNING;
    else
      return HEADER_NORMAL;
  }

  /**
   * The same precedence for the line class under the header.
   */
  public String getTargetHeaderBackgroundLine()
  {
    if (downct != 0)
      return HEADER_DOWN_LINE;
    if (criticalct != 0)
      return HEADER_CRITICAL_LINE;
    if (warningct != 0)
      return HEADER_WARNING_LINE;
    else
      return HEADER_NORMAL_LINE;
  }

  public String getTargetHeader()
  {
    return m_targetString;
  }

  /**
   * Builds "type label: name", for example "<label for the type>: Prod" for a target named Prod;
   * the label comes from getToolTip and falls back to the raw type.
   */
  public String setTargetHeader(HttpServletRequest request)
  {
    String primaryString = null;
    // m_targetTypeReqd and m_property must already be set; both callers run after they are.
    primaryString = (new StringBuilder()).append(convertTargetType(m_targetTypeReqd, request)).append(": ")
      .append(m_property).toString();

    m_targetString = primaryString;
    return m_targetString;
  }

  public String getTargetHeaderAddition()
  {
    return m_subString;
  }

  /**
   * Builds the header suffix only when a member-type filter is set; otherwise the suffix becomes
   * null. The TARGET_HEADER_ADDITION pattern takes the localized member type and the SDK "6"
   * label.
   */
  public String setTargetHeaderAddition(HttpServletRequest request)
  {
    m_subString = null;
    // Both null and empty filters count as "no filter".
    if (m_sDashTargetType != null && m_sDashTargetType.length() > 0)
    {
      m_subString = MessageFormat.format(sdrb.getString("TARGET_HEADER_ADDITION"), new Object[] {
        convertTargetType(m_sDashTargetType, request), sdkRB.getString("6") });
    }
    return m_subString;
  }

  /**
   * Builds the target home page URL. ctxType is added only when the target type is one of the
   * group types (context "Groups") or system types (context "Systems"); any other context adds
   * none.
   */
  public void setTargetHomePage(HttpServletRequest request, ServletContext context)
  {
    HashMap propMap = new HashMap();

    // The lookup loop stops at the first matching type; a null type list skips it.
    if ("Groups".equals(m_ctxType))
    {
      Object grptargetTypes[] = GroupUtil.getGroupTypes(request);
      for (int i = 0; grptargetTypes != null && i < grptargetTypes.length; i++)
        if (m_targetTypeReqd.equals((String) grptargetTypes[i]))
        {
          propMap.put("ctxType", "Groups");
          break;
        }
    } else if ("Systems".equals(m_ctxType))
    {
      Object systemTypes[] = GroupUtil.getSystemTypes(request);
      for (int i = 0; systemTypes != null && i < systemTypes.length; i++)
        if (m_targetTypeReqd.equals((String) systemTypes[i]))
        {
          propMap.put("ctxType", "Systems");
          break;
        }
    }
    // Type and target are always set; the type also selects the home page through
    // IntegrationManager.
    propMap.put("type", m_targetTypeReqd);
    propMap.put("target", m_property);
    m_targetHomePage = IntegrationManager.getTargetHomepageURL(context, request, m_targetTypeReqd, propMap);
  }

  public String getTargetHomePage()
  {
    return m_targetHomePage;
  }

  /**
   * Lazily turns a missing view into FULL_VIEW and keeps it, so every later call returns the same
   * value.
   */
  public String getSelectedView()
  {
    if (m_sDashView == null)
      m_sDashView = FULL_VIEW;
    if (m_log.isDebugEnabled())
      m_log.debug((new StringBuilder()).append("The dashboard view status : ").append(m_sDashView).toString());
    return m_sDashView;
  }

  /**
   * status must be non-null, since the comparisons call equals on it.
   */
  private String convertMetricStatus(String status)
  {
    // Known states are localized; any other value (such as a metric's
    // display name) is returned unchanged
    String returnStatus = "";
    if (status.equals("Unknown"))
      returnStatus = sdkRB.getString("UNKNOWN");
    else if (status.equals("Not Applicable"))
      returnStatus = sdkRB.getString("NOT_APPLICABLE");
    else if (status.equals("Critical"))
      returnStatus = sdkRB.getString("SEV_CRITICAL");
    else if (status.equals("Warning"))
      returnStatus = sdkRB.getString("SEV_WARNING");
    else if (status.equals("Clear"))
      returnStatus = sdkRB.getString("SEV_CLEAR");
    else if (status.equals("Metric Collection Error"))
      returnStatus = sdkRB.getString("METRIC_COLLECTION_ERRORS");
    else if (status.equals("Metric Threshold Not Set"))
      returnStatus = sdrb.getString("METRIC_THRESHOLD_NOT_SET");
    else
      returnStatus = status;

    return returnStatus;
  }

  /**
   * Maps the status codes 0 to 6 and 100 to localized labels; any other code gives the empty
   * string. The same codes are decoded by the rollup and full-target switches below.
   */
  private String convertTargetStatus(int status)
  {
    String returnStatus = "";
    switch (status)
    {
    case 0:
      returnStatus = sdkRB.getString("AVAIL_DOWN");
      break;

    case 1:
      returnStatus = sdkRB.getString("AVAIL_UP");
      break;

    case 2:
      returnStatus = sdkRB.getString("AVAIL_ERROR");
      break;

    case 3:
      returnStatus = sdkRB.getString("AVAIL_AGENT_DOWN");
      break;

    case 4:
      returnStatus = sdrb.getString("TARGET_UNREACHABLE");
      break;

    case 5:
      returnStatus = sdkRB.getString("AVAIL_BLACKOUT");
      break;

    case 6:
      returnStatus = sdkRB.getString("AVAIL_COMBINED_UNKNOWN");
      break;

    case 100:
      returnStatus = sdkRB.getString("UNKNOWN");
      break;
    }
    return returnStatus;
  }

  /**
   * Delegates to getToolTip, so the header, rollup and target rows share the same label cache.
   */
  private String convertTargetType(String targetType, HttpServletRequest request)
  {
    return getToolTip(targetType, request);
  }

  /**
   * Returns the localized label for a type, using m_typeLabels first. A missing or empty label
   * falls back to the raw type name, and that fallback is cached too, so later calls skip
   * TargetMetricUtil.
   */
  private String getToolTip(String targetType, HttpServletRequest request)
  {
    String localizedDisplayType = (String) m_typeLabels.get(targetType);
    // An empty cached label is treated like a missing one and looked up again.
    if (localizedDisplayType == null || "".equals(localizedDisplayType))
    {
      localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      localizedDisplayType = localizedDisplayType == null ? targetType : localizedDisplayType;
      m_typeLabels.put(targetType, localizedDisplayType);
    }
    return localizedDisplayType;
  }

  /**
   * Time stamp captured when the header was set.
   */
  public String getTimestamp()
  {
    return m_timeStamp;
  }

  /**
   * Formats the current time in the client's locale with the server's default time-zone ID, and
   * keeps the text for getTimestamp.
   */
  private String setTimeStamp(HttpServletRequest request)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    String timezone = TimeZone.getDefault().getID();
    String strDateTime = NLSUtil.getFormattedDateWithTZ(locale, new Date(), timezone);
    m_timeStamp = strDateTime;
    return strDateTime;
  }

  /**
   * Builds the all-metrics page URL for one target; setupDisplayTargetsTable uses it with the
   * "expandAll" event.
   */
  private String getMetricDestination(String target, String ctxType, String event, String targetType)
  {
    HashMap propMap = new HashMap();
    propMap.put("type", targetType);
    propMap.put("target", target);
    propMap.put("ctxType", ctxType);
    propMap.put("event", event);
    String url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("metrics/allMetrics")
      .toString(), propMap);

    return url;
  }

  /**
   * Drill-down URL for the rollup rows. In EM mode it returns to the dashboard and adds the type
   * and status filters only when they are non-null. In reports mode it regenerates the report with
   * view Full and instanceInvolved set, so only that element takes the filters. Any other caller
   * gets null.
   */
  private String getDashboardDestTargetType_Status(String sDashCaller, String type, String target,
    String ctxType, String sDashView, String status, String targetType, String instanceName)
  {
    String url = null;
    // The EM branch keeps the caller's view; the reports branch always forces FULL_VIEW.
    if (sDashCaller != null && sDashCaller.equals("EM"))
    {
      HashMap propMap = new HashMap();
      propMap.put("sDashCaller", sDashCaller);
      propMap.put("type", type);
      propMap.put("target", target);
      propMap.put("ctxType", ctxType);
      propMap.put("sDashView", sDashView);
      if (targetType != null)
        propMap.put("sDashTargetTypes", targetType);
      if (status != null)
        propMap.put("sDashTargetStatus", status);
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("target/system/systemDashboard")
        .toString(), propMap);
    } else if (sDashCaller == null)
    {
      // Reports properties always include both filters, even when null.
      HashMap pageProps = new HashMap();
      pageProps.put(REPORT_ID, beanID);
      pageProps.put("type", type);
      pageProps.put("title", reportTitle);
      pageProps.put("sDashTargetTypes", targetType);
      pageProps.put("target", target);
      pageProps.put("sDashTargetStatus", status);
      pageProps.put("sDashView", FULL_VIEW);
      pageProps.put("instanceInvolved", instanceName);
      pageProps.put("action", "generate");
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("reports/render")
        .toString(), pageProps, null);
    }
    return url;
  }

  /**
   * Like the eight-argument overload, but the reports URL identifies the target differently: with
   * a logged-in user by type and name, otherwise by keyNo and fromGroupName, the keys cached in
   * nameTypeMap by getTargetObjectData.
   */
  private String getDashboardDestTargetType_Status(String sDashCaller, String type, String target,
    String ctxType, String sDashView, String status, String targetType, String instanceName, String keyNo,
    String fromGroupName)
  {
    String url = null;
    if (sDashCaller != null && sDashCaller.equals("EM"))
    {
      HashMap propMap = new HashMap();
      propMap.put("sDashCaller", sDashCaller);
      propMap.put("type", type);
      propMap.put("target", target);
      propMap.put("ctxType", ctxType);
      propMap.put("sDashView", sDashView);
      if (targetType != null)
        propMap.put("sDashTargetTypes", targetType);
      if (status != null)
        propMap.put("sDashTargetStatus", status);
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("target/system/systemDashboard")
        .toString(), propMap);
    } else if (sDashCaller == null)
    {
      // Whether a user name is present decides between name and type or the cached key.
      boolean hasUserName = m_userName != null;
      HashMap pageProps = new HashMap();
      pageProps.put(REPORT_ID, beanID);
      if (hasUserName)
      {
        pageProps.put("type", type);
        pageProps.put("target", target);
      } else
      {
        pageProps.put("keyNo", keyNo);
        pageProps.put("fromGroupName", fromGroupName);
      }
      pageProps.put("title", reportTitle);
      pageProps.put("sDashTargetTypes", targetType);
      pageProps.put("sDashTargetStatus", status);
      pageProps.put("sDashView", FULL_VIEW);
      pageProps.put("instanceInvolved", instanceName);
      pageProps.put("action", "generate");
      url = URLUtil.getURL((new StringBuilder()).append(m_consoleServletPath).append("reports/render")
        .toString(), pageProps, null);
    }
    return url;
  }

  /**
   * Builds the page header text. In EM mode it is the count markers, the target name and the
   * filter suffix; in every mode the result is that text plus " - " and the dashboard title.
   * Outside EM mode the overallHeader from setBrowserHeader is reused.
   */
  public String setOverallPageHeader(HttpServletRequest request)
  {
    String criHeader, warnHeader, downHeader, subWarnHeader, subCriHeader, subDownHeader;
    String l_subString = "";
    String subHeader = sdrb.getString("SYSTEM_MONITORING_DASHBOARD");

    // Only EM mode rebuilds overallHeader here; reports mode relies on setBrowserHeader having run
    // inside getAlertObjectData.
    if (m_sDashCaller != null && m_sDashCaller.equals("EM"))
    {

      String groupName = m_property;
      // Markers: "#" for down, "X" for critical and "!" for warning, each followed by its count
      // and a space and left out when the count is zero.
      warnHeader = "!";
      criHeader = "X";
      downHeader = "#";
      subWarnHeader = "";
      subCriHeader = "";
      subDownHeader = "";

      // With down 1, critical 3, warning 0 and name Prod, the parts are "#1 ", "X3 " and "",
      // giving "#1 X3 Prod".
      if (criticalct != 0)
        subCriHeader = criHeader + "" + criticalct + " ";
      else
        subCriHeader = "";

      if (warningct != 0)
        subWarnHeader = warnHeader + "" + warningct + " ";
      else
        subWarnHeader = "";

      if (downct != 0)
        subDownHeader = downHeader + "" + downct + " ";
      else
        subDownHeader = "";

      // The member-type suffix comes after the name.
      if (m_sDashTargetType != null && m_sDashTargetType.length() > 0)
      {
        l_subString = MessageFormat.format(sdrb.getString("TARGET_HEADER_ADDITION"), new Object[] {
          convertTargetType(m_sDashTargetType, request), sdkRB.getString("6") });
      }
      // Order is always down, critical, warning, then the name.
      overallHeader = subDownHeader + subCriHeader + subWarnHeader + groupName + l_subString;
    }

    // The dashboard title is added after " - ".
    m_overallHeader = overallHeader + " - " + subHeader;

    return m_overallHeader;
  }

  public String getHeader()
  {
    return m_overallHeader;
  }

  /**
   * Reports mode: sums the counts of every report element sharing this beanID in the session and
   * joins their names, so the browser header covers all of them. The first element seeds the
   * entry; each later one adds its counts and appends ", name".
   */
  public void setBrowserHeader(HttpServletRequest request)
  {
    HttpSession session = request.getSession();
    ServletContext context = request.getSession().getServletContext();
    int subCriHeader = 0;
    int subWarnHeader = 0;
    int subDownHeader = 0;
    String subgroupName = null;
    String warnHeader = "";
    String criHeader = "";
    String downHeader = "";
    String l_subString = "";

    if (m_sDashTargetType != null && m_sDashTargetType.length() > 0)
    {
      l_subString = MessageFormat.format(sdrb.getString("TARGET_HEADER_ADDITION"), new Object[] {
        convertTargetType(m_sDashTargetType, request), sdkRB.getString("6") });
    }

    // The cache key is "headingInfo" plus beanID, shared by every element of the same report.
    CacheManager cacheManager = (CacheManager) ServiceUtil
      .getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheData = null;

    // Entries are looked up per session, so separate users never mix totals.
    cacheData = (HashMap) cacheManager.getCachedObject(session, (new StringBuilder()).append("headingInfo")
      .append(beanID).toString());
    // A cached entry means an earlier element already stored its part.
    if (cacheData != null)
    {

      HashMap headingInfoMap = (HashMap) cacheData.get("headingInfo");
      // Counts are kept as strings and parsed back; a missing count counts as zero.
      if (((String) headingInfoMap.get("subCriHeader")) != null)
        subCriHeader = Integer.parseInt((String) headingInfoMap.get("subCriHeader"));
      if (((String) headingInfoMap.get("subWarnHeader")) != null)
        subWarnHeader = Integer.parseInt((String) headingInfoMap.get("subWarnHeader"));
      if (((String) headingInfoMap.get("subDownHeader")) != null)
        subDownHeader = Integer.parseInt((String) headingInfoMap.get("subDownHeader"));
      subgroupName = (String) headingInfoMap.get("subgroupName");
      // With a cached critical 2 for element A and criticalct 1 for element B, the stored total
      // becomes 3 and the name "A, B".
      subCriHeader += criticalct;
      subWarnHeader += warningct;
      subDownHeader += downct;
      // Each element appends its name and filter suffix after a comma.
      subgroupName = (new StringBuilder()).append(subgroupName).append(", ").append(m_property).append(l_subString)
        .toString();
      HashMap tempMap = new HashMap();
      tempMap.put("subCriHeader", Integer.toString(subCriHeader));
      tempMap.put("subWarnHeader", Integer.toString(subWarnHeader));
      tempMap.put("subDownHeader", Integer.toString(subDownHeader));
      tempMap.put("subgroupName", subgroupName);
      cacheData.put("headingInfo", tempMap);
      // 0x7fffffffffffffffL is the same value as Long.MAX_VALUE used in the other cache writes.
      cacheManager.setCachedObject(session, (new StringBuilder()).append("headingInfo").append(beanID).toString(),
        cacheData, 0x7fffffffffffffffL);

    } else
    {
      // First element: its own counts and name seed the entry.
      subCriHeader = criticalct;
      subWarnHeader = warningct;
      subDownHeader = downct;
      subgroupName = (new StringBuilder()).append(m_property).append(l_subString).toString();

      cacheData = new HashMap();
      HashMap tempMap = new HashMap();
      tempMap.put("subCriHeader", Integer.toString(subCriHeader));
      tempMap.put("subWarnHeader", Integer.toString(subWarnHeader));
      tempMap.put("subDownHeader", Integer.toString(subDownHeader));
      tempMap.put("subgroupName", subgroupName);
      cacheData.put("headingInfo", tempMap);
      cacheManager.setCachedObject(session, (new StringBuilder()).append("headingInfo").append(beanID).toString(),
        cacheData, 0x7fffffffffffffffL);
    }
    // Markers use the summed counts, in the same form as setOverallPageHeader but without the
    // dashboard title.
    if (subCriHeader != 0)
      criHeader = "X" + subCriHeader + " ";
    if (subWarnHeader != 0)
      warnHeader = "!" + subWarnHeader + " ";
    if (subDownHeader != 0)
      downHeader = "#" + subDownHeader + " ";
    // Order is down, critical, warning, then the joined names.
    overallHeader = downHeader + criHeader + warnHeader + subgroupName;
  }

  /**
   * Utility method for obtaining the path to the metric icon for the system
   * dashboard.
   * 
   * @param request
   *          http servlet request object
   * @param state
   *          metric state the icon stands for
   * @return the icon path prefixed with the request's context path
   */
  private String getSystemDashboardMetricIconDest(HttpServletRequest request, String state)
  {
    StringBuffer sb = new StringBuffer();
    sb.append(request.getContextPath());
    sb.append(getSystemDashboardMetricIconSource(state));
    return sb.toString();
  }

  /**
   * Maps a metric state to an image path under "/images". Threshold-not-set shares the clear image
   * and collection error shares the unknown image. Any other state leaves imageName null, which
   * StringBuffer appends as "null", giving "/null".
   */
  private String getSystemDashboardMetricIconSource(String state)
  {
    String imageName = null;

    // States are compared against the same literals the repository returns.
    if ("Clear".equals(state))
    {
      imageName = "images/sysdash_clear.gif";
    } else if ("Critical".equals(state))
    {
      imageName = "images/sysdash_critical.gif";
    } else if ("Not Applicable".equals(state))
    {
      imageName = "images/sysdash_notappl.gif";
    } else if ("Unknown".equals(state))
    {
      imageName = "images/sysdash_unknown.gif";
    } else if ("Warning".equals(state))
    {
      imageName = "images/sysdash_warning.gif";
    } else if ("Metric Threshold Not Set".equals(state))
    {
      // No separate images exist for these two states.
      imageName = "images/sysdash_clear.gif";
    } else if ("Metric Collection Error".equals(state))
    {
      imageName = "images/sysdash_unknown.gif";
    }

    // The leading "/" joins the path to the context path that getSystemDashboardMetricIconDest
    // puts in front.
    StringBuffer sb = new StringBuffer();
    sb.append("/");
    sb.append(imageName);
    return sb.toString();
  }

  /**
   * Navigation values are 1-based; getValue and the other value getters return start + 1.
   */
  public long getMinValue()
  {
    return 1L;
  }

  /**
   * Alert table data, set inside getAlertObjectData or from outside through the setter.
   */
  public DataObject getAlertTableData()
  {
    return m_availableAlertTableData;
  }

  public void setAlertTableData(DataObject dataObject)
  {
    m_availableAlertTableData = dataObject;
  }

  /**
   * Localized title of the alerts region.
   */
  public String getAlertHeader()
  {
    return sdkRB.getString("ALERTS");
  }

  /**
   * Five column formats in the order of populateAlertColumnHeaderData: severity icon, target,
   * date, message and comment. The first three never wrap; message and comment may.
   */
  public DataObjectList getAlertColumnFormats()
  {
    if (m_alertColumnFormatsData == null)
    {
      m_alertColumnFormatsData = new GenDataObjectList(false);

      DictionaryData column = new DictionaryData();

      column.put("columnDataFormat", "iconButtonFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "dateFormat");
      column.put("cellNoWrapFormat", Boolean.TRUE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.FALSE);
      m_alertColumnFormatsData.addItem(column);

      column = new DictionaryData();

      column.put("columnDataFormat", "textFormat");
      column.put("cellNoWrapFormat", Boolean.FALSE);
      m_alertColumnFormatsData.addItem(column);
    }

    return m_alertColumnFormatsData;
  }

  /**
   * Returns 1 before any data so the navigation bar has a valid range.
   */
  public long getMaxAlertValue()
  {
    if (m_availableAlertTableData == null)
      return 1L;
    // The list is read back out of the wrapper under "tableDataKey".
    GenDataObjectList list = (GenDataObjectList) m_availableAlertTableData.selectValue(null, "tableDataKey");

    return list.getMax();
  }
  
    
    
    
    /**
     * Returns 0 before any data, otherwise the 1-based index of the first row on view.
     */
    public long getValueAlert() {
    	
 
    	if(m_availableAlertTableData == null)
    		return 0;
    	
    	GenDataObjectList list = (GenDataObjectList)m_availableAlertTableData.selectValue(null, "tableDataKey");
     
    	// A start of 10 becomes 11.
    	return (long)list.getStart() + 1;      
    }

    /**
     * Sets the five alert columns. Each comparator names the row key it sorts on ("severity",
     * "date1", "message", "comment"), so those keys must match what getAlertObjectData writes.
     * Column 2, the date, is the default sort column.
     */
    private void populateAlertColumnHeaderData(GenDataObjectList tableData) 
    {		
    	if(tableData == null)
    		return;

    	ColumnInfo[] columnInfoArray = null;
    	columnInfoArray = new ColumnInfo[5];		
    	// The third argument true is passed for every column.
    	columnInfoArray[0]= new ColumnInfo(sdkRB.getString("SEVERITY"), new NamedStringComparator("severity"), true);
    	columnInfoArray[1]= new ColumnInfo(sdkRB.getString("5"), new TargetNameComparator(), true);
    	columnInfoArray[2] = new ColumnInfo(sdkRB.getString("DATE"), new TimestampComparator("date1"), true);
    	columnInfoArray[3] = new ColumnInfo(sdkRB.getString("MESSAGE"), new NamedStringComparator("message"), true);
    	columnInfoArray[4] = new ColumnInfo(sdrb.getString("LATEST_COMMENT"), new NamedStringComparator("comment"), true);
            
    	tableData.setColumnInfo(columnInfoArray);
    }

    /**
     * Before any data, a fresh empty list is made just to carry the header information.
     */
    public DataObjectList getColumnHeaderDataAlert() { 	
    	GenDataObjectList tableData = null;
    	// With data, the headers come from the list that was actually filled.
    	if(m_availableAlertTableData !=null)
    		tableData = (GenDataObjectList)m_availableAlertTableData.selectValue(null, "tableDataKey");
    	else
    	{
    		tableData = new GenDataObjectList(false);
    		populateAlertColumnHeaderData(tableData);
    	}
    	return tableData.getColumnData();
    }

    /**
     * Can only turn the flag on; false is ignored.
     */
    public void setShowAlertInfo(boolean showAlert) {
    	if(showAlert)
    		showAlertInfo = true;
    	}

    /**
     * Read by the page together with getRowsExceededMsg.
     */
    public boolean getShowAlertInfo() {
    	return showAlertInfo;
       }

    /**
     * Plain setter used when the alert total is too large.
     */
    public void setRowsExceededMsg(String rowsMsg) {
    	rowsExceededMsg = rowsMsg;
      }

    public String getRowsExceededMsg() {
    	return rowsExceededMsg;
    }

    /**
     * Calls get_alert_info, stores its critical, warning and down counts and, when the alerts
     * table is on, turns each cursor row into a table row with a severity icon. It then builds the
     * header links, the reports browser header and the sorted, paged list, fills links for the
     * visible slice and caches the rows. instanceName keeps the cache keys and table name apart in
     * reports mode.
     */
    public void getAlertObjectData(HttpServletRequest request, HttpServletResponse response, String instanceName)
   {
		HttpSession session=request.getSession();
		ServletContext context = request.getSession().getServletContext();
	    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

        OracleConnection conn = null; 
        OracleCallableStatement stmt = null;
        ResultSet rsViewObject = null;
        String cacheNameAlert = "";
        String severity = "";	
        String severity_type = "";	
        String severity_guid = "";	
        String targetName = "";
        String targetType = "";

        String date = "";
        String message = "";
        String messageNLSId = "";
        String messageParams = "";
        String comment = "";
        String groupName = m_property;
        String messageDest = null;
        String metricName = "";
        String metricColumn = "";
        String keyValue = "";
        String status="";
        // Localized severity labels used as the short description next to each icon.
        String criticalState = sdkRB.getString("CRITICAL");
        String warnState = sdkRB.getString("WARNING");
        String downState = sdkRB.getString("DOWN");
        URLGenerator alertPageURLG = null;
        IntegrationManager.getInstance(context);

        // The new map is created and discarded at once.
        new HashMap();
        HashMap cacheDataAlert = null;
        int criticals = 0;
        int warnings = 0;
        int downs = 0;
        
        // "-100" marks a row not classified as down, critical or warning; setUpAlertObjectData
        // builds no message link for such rows.
        String severityCode = "-100";
     
        // Alert rows go ten to a block.
        GenDataObjectList tableData =  new GenDataObjectList(true, 10);         

        try 
        {
        	// Headers are set before the query, so the table still has its columns when the call
        	// fails.
        	populateAlertColumnHeaderData(tableData);    
            // Inputs are group name, type, alerts flag, member-type filter and status filter;
            // outputs are a cursor and the critical, warning and down counts.
            String sql = "begin em_system_dashboard.get_alert_info(?,?,?,?,?,?,?,?,?); end;"; 
            
            // The connection, statement and cursor are all closed in finally.
            conn = (OracleConnection)connSrv.getConnection(request);

            stmt = (OracleCallableStatement)conn.prepareCall(sql);	  
            stmt.setString(1, groupName);
            stmt.setString(2, m_targetTypeReqd);
            stmt.setString(3, m_alertsTableReqd);
            stmt.setString(4, m_sDashTargetType);
            stmt.setString(5, m_sDashTargetStatus);
            // The cursor is read with getCursor and the three NUMBER outputs with getInt.
            stmt.registerOutParameter(6,OracleTypes.CURSOR);
            stmt.registerOutParameter(7,OracleTypes.NUMBER);
            stmt.registerOutParameter(8,OracleTypes.NUMBER);
            stmt.registerOutParameter(9,OracleTypes.NUMBER);
            stmt.execute();

            // Counts are read even when the alerts table is off, so headers and links still show
            // them.
            rsViewObject = (ResultSet)stmt.getCursor(6);
            criticals = stmt.getInt(7);
            warnings = stmt.getInt(8);
            downs = stmt.getInt(9);
            // Column positions are found by name below, so the procedure may return the cursor
            // columns in any order.
            int severity_description = 0;
            int severity_type_int    = 0;
            int severity_guid_int    = 0;
            int TARGET_NAME = 0;
            int alrt_timestmp = 0;
            int alert_message = 0;
            int alert_messageNLSId = 0;
            int alert_messageParams = 0;
            int alert_comment = 0;
            int TARGET_TYPE = 0;
            int METRIC_NAME = 0;
            int METRIC_COLUMN = 0;
	    int KEY_VALUE = 0;
            int TARGET_STATUS = 0;
            boolean showMessage = false;
            
 
            // Icon paths are built once from the context path and reused for every row.
            String contextPath = request.getContextPath();
            String downImagePath = contextPath + "/" + "images/a3sysdash_down.gif";
	    String criticalImagePath = contextPath + "/" + "images/a2sysdash_critical.gif";
            String warningImagePath = contextPath + "/" + "images/a1sysdash_warning.gif";

            // With the alerts table off the cursor is never read and the list stays empty.
            if(m_showAlertsTable)
            {

                // A null cursor skips the lookups and the loop condition ends at once.
                if(rsViewObject !=null)
                {  
                    // Every name must exist in the cursor; a missing one throws SQLException and
                    // goes to the catch below.
                    severity_description = rsViewObject.findColumn("severity_description");
                    severity_type_int = rsViewObject.findColumn("severity_type");
                    TARGET_NAME  = (rsViewObject.findColumn("TARGET_NAME"));
                    alrt_timestmp= rsViewObject.findColumn("alrt_timestmp");
                    alert_message   = rsViewObject.findColumn("alert_message");
                    alert_messageNLSId = rsViewObject.findColumn("message_nlsid");
                    alert_messageParams = rsViewObject.findColumn("message_params");
                    alert_comment = rsViewObject.findColumn("alert_comment");
                    TARGET_TYPE  = (rsViewObject.findColumn("TARGET_TYPE"));
                    METRIC_NAME  = (rsViewObject.findColumn("METRIC_NAME"));
                    METRIC_COLUMN  = (rsViewObject.findColumn("METRIC_COLUMN"));
		    KEY_VALUE  = (rsViewObject.findColumn("KEY_VALUE"));
                    TARGET_STATUS = rsViewObject.findColumn("TARGET_STATUS");
                    severity_guid_int = rsViewObject.findColumn("severity_guid");

                }

                // One table row per cursor row, added whatever its severity.
                while (rsViewObject!=null && rsViewObject.next()) 
                { 	
                    DictionaryData rowData = new DictionaryData(); 
                    severity = rsViewObject.getString(severity_description);
            	    severity_type = rsViewObject.getString(severity_type_int);
                    severity_guid = rsViewObject.getString(severity_guid_int);

                    // The code is reset for every row so a classification never carries over from
                    // the one before.
                    severityCode = "-100";
		    targetName = rsViewObject.getString(TARGET_NAME);
		    Timestamp timestamp = rsViewObject.getTimestamp(alrt_timestmp);
                    message = rsViewObject.getString(alert_message);
                    messageNLSId = rsViewObject.getString(alert_messageNLSId);
                    messageParams = rsViewObject.getString(alert_messageParams);
                    comment = rsViewObject.getString(alert_comment);	  
                    targetType = rsViewObject.getString(TARGET_TYPE);
                    metricName = rsViewObject.getString(METRIC_NAME);
                    // Row keys read later by setUpAlertObjectData to build message and comment
                    // links.
                    putData(rowData,"metricName",metricName);
                    // Every row starts with the critical icon; the branches below replace it for
                    // down, critical and warning rows.
                    putData(rowData, "severity", criticalImagePath);
                    metricColumn = rsViewObject.getString(METRIC_COLUMN); 
                    putData(rowData,"metricColumn",metricColumn);
                    keyValue = rsViewObject.getString(KEY_VALUE); 
                    putData(rowData,"keyValue",keyValue);
                    // Status "0" here separates a down target from the other critical cases.
                    status = rsViewObject.getString(TARGET_STATUS);  

	    	    putData(rowData,"targetName",targetName);

                    putData(rowData,"severityGuid", severity_guid);
		    putData(rowData, "targetType", targetType);
		    putData(rowData, "date1", timestamp); 
                    // Rows enter only when critical, or when warning and the target status is not
                    // "0"; a warning on a target with status "0" is left unclassified.
                    if(  "Critical".equals(severity) || ("Warning".equals(severity) && !status.equals("0"))   )
                    {
	
                    // Critical with status "0" and severity type "1" is shown as down (code "0");
                    // critical with any other status is shown as critical (code "25"); critical
                    // with status "0" and another type keeps code "-100" and the critical icon.
                    if( "Critical".equals(severity) )
                    {
                      // status must be non-null here, since equals is called on it.
                      if (status.equals("0") )
                      {

                        // Only severity type "1" marks the down case.
                        if( severity_type.equals("1") )
                        {
		          severityCode = "0";
		          putData(rowData, "severity", downImagePath); 
		  	  putData(rowData, "srtDesc", downState); 
                          showMessage = true;
                        }

                      }
		 
                      else
                      {
                        // Code "25" is the critical code; the warning branch uses "20".
                        severityCode = "25";   
		        putData(rowData, "severity", criticalImagePath); 
		 	putData(rowData, "srtDesc", criticalState); 
            showMessage = true;
                      }

		    }

    	            // Warnings count only when the target status is not "0".
    	            if( "Warning".equals(severity) && !status.equals("0") )
		    {
		      severityCode = "20";
		      putData(rowData, "severity", warningImagePath); 
		      putData(rowData, "srtDesc", warnState); 
		       showMessage = true;
                    }

		    // Stored as a string because setUpAlertObjectData compares it with "-100" and "0".
		    putData(rowData, "severityCode", severityCode);
                     
                    // showMessage is declared outside the loop, so once a row sets it the later
                    // rows also get message and comment.
                    if(showMessage)
                    {		    
		       // Builds the localized text from the message, its NLS ID and parameters; an empty
		       // result is replaced by MESSAGE_NOT_DEFINED.
		       message = TargetMetricUtil.getLocalizedSeverityMessage(request, targetType, message, messageNLSId, messageParams); 
	    	       if(message == null || message.trim().length() ==0)
		         message = mntrRB.getString("MESSAGE_NOT_DEFINED"); 
		         putData(rowData,"message", message); 
                         // A non-empty comment is encoded by MetricDetailUtil; a missing one
                         // becomes a single space so the cell renders.
                         if(comment != null && comment.length() > 0) 
		         {  
	  	            comment = MetricDetailUtil.getEncodedComment(comment); 
	  	            putData(rowData,"comment", comment); 
                               } 
		         else 
               		         putData(rowData,"comment", " ");
                    }
                    }

	        // Every cursor row is added, classified or not.
	        tableData.addItem(rowData); 	

  		 
	    	}//while rs
            }//if(m_showAlertsTable
         } 
            catch ( SQLException e){ 
           // SQL errors are logged and shown as an error message. After an error the method still
           // goes on with zero counts and an empty table.
           m_log.error(e.getMessage(), e); 
           // The SQL error text appears in the page message and the method goes on.
           setErrorWithString(request, e.getMessage(), "error");
        } finally{
            // Closes the cursor along with the statement and connection.
            JDBCUtil.close(conn, stmt, rsViewObject);
        } 

	 // set the number of critical, warning and down alerts
	 setCritical(criticals);
	 // Counts are stored after the finally, so a failed call stores zeros.
	 setWarning(warnings);
	 setDown(downs);

	 // display a message to the user if they are being shown more than the first 2000 alerts.
         if ((criticals + warnings + downs) > 2000)
	 {
	   // The three counts are summed, so 1500 critical plus 600 warning, 2100 in all, triggers the
	   // message.
	   setShowAlertInfo(true);
           setRowsExceededMsg(SearchUtil.getMaxRowsExceededMsg(context, request, null, false));
	 }

	 // Header links need a logged-in user; without one the three destinations keep their previous
	 // values.
	 if(m_userName != null) 	 
	 {
		setCriticalDest(request);
		setWarningDest(request);
		setDownDest(request, response);
          }
	  
               	// EM mode builds its header later through setOverallPageHeader; reports mode adds
               	// this element's counts to the shared browser header here.
               	if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
                	{
 
                        if(m_log.isDebugEnabled()) 	
                        m_log.debug("Call from EM");
                	}
                	else
                	{ 
                        // Must run after the counts are set, since it adds them to the cached
                        // totals.
                        setBrowserHeader(request);
                        }  

                 // With the alerts table off no list, cache entry or table name is produced.
                 if(m_showAlertsTable)  
                 { 
	         	// Sort state is kept per group in EM mode and per report ID plus instance in
	         	// reports mode.
	         	CacheManager cacheManager1 =  (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
         
			HashMap cacheData = null;
		         if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 		
                   	 cacheData = (HashMap)cacheManager1.getCachedObject(session, ALERT_COLUMN_KEY +groupName);
                 	else
       			 cacheData = (HashMap)cacheManager1.getCachedObject(session, ALERT_COLUMN_KEY +beanID+instanceName);

                 	// Column 2 is the date column, used when no sort column is cached.
                 	int intcolumnIndex = 2; 
	            	String m_sortState = null; 
		   int value = 0;
		   boolean showAll = false;
		   String AlertTableValue = "0";
		   int counterStart = 0;
                 	// The stored column, state and page value are read, then the map that was
                 	// fetched is emptied.
                 	if(cacheData != null) 
                       {
                        	Integer objintcolumnIndex = (Integer)cacheData.get(COLUMN_INDEX); 
                                AlertTableValue = (String) cacheData.get(ALERT_TAB_VALUE);  
				// "all" turns on show-all; otherwise the value is a 1-based start row, and a parse
				// failure leaves it at 0.
				if(AlertTableValue != null && AlertTableValue.equals("all"))
				{
				    showAll = true;
				 }
				else
				try{
				    value = Integer.parseInt(AlertTableValue);
				}
				catch(NumberFormatException e)
				{
				if(m_log.isDebugEnabled()) 			
					m_log.debug("This is exception Alert "+e);

				}
                        	// A cached column index replaces the default 2.
                        	m_sortState = (String)cacheData.get(COLUMN_STATE);
                    if(objintcolumnIndex != null)     
                       intcolumnIndex = objintcolumnIndex; 
                    // The map is emptied only after all three values are read.
                    cacheData.clear(); 
                 	}	

              	  	// Only a refresh re-applies the cached column and state. A state of
              	  	// "ascending" passes false to sort, any other stored state passes true, and no
              	  	// state passes false.
              	  	if(m_eventName != null && m_eventName.equalsIgnoreCase("Refresh"))
                   	{  
				boolean ascending = false; 
 
                // A null state sorts the cached column with false.
                if(m_sortState != null)
                {
		    if(m_sortState.equals("ascending"))
		   	ascending = true;
		  	tableData.sort(intcolumnIndex, !ascending);           	
                }
		else
			tableData.sort(intcolumnIndex, ascending);
		 
				// A positive value moves the start: value 11 gives start 10, the second block of
				// ten, and turns on piece-meal display.
				if(value > 0)
				{
					counterStart = value -1;	    			    
	    				tableData.setStart(counterStart);
					tableData.setPieceMeal(true);                   
				}
				else if(showAll)
				{
					tableData.setShowAll(true);
				}
                          
                    	// The state is written back under the same key so the next refresh finds
                    	// it.
                    	cacheManager1 =  (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
		if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 
                    cacheData = (HashMap)cacheManager1.getCachedObject(session,ALERT_COLUMN_KEY +groupName);
		else
		cacheData = (HashMap)cacheManager1.getCachedObject(session,ALERT_COLUMN_KEY +beanID+instanceName);

                    // A missing entry is replaced by a new map before the write.
                    if(cacheData == null) {cacheData = new HashMap();}      
                    Integer objintcolumnIndex = new Integer(intcolumnIndex);
                    cacheData.put(COLUMN_INDEX,objintcolumnIndex); 
                    cacheData.put(COLUMN_STATE,m_sortState);
			cacheData.put(ALERT_TAB_VALUE,AlertTableValue);
		if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 
                   cacheManager1.setCachedObject(session,ALERT_COLUMN_KEY +groupName, cacheData,Long.MAX_VALUE); 
		else
			cacheManager1.setCachedObject(session,ALERT_COLUMN_KEY +beanID+instanceName, cacheData,Long.MAX_VALUE);
                	}else 
                       tableData.sort(2, false);   

	     	// Without a refresh the list is sorted on column 2, the date, with false. The list is
	     	// then wrapped under "tableDataKey", where every alert getter looks for it.
	     	m_availableAlertTableData = new DictionaryData("tableDataKey", tableData);  

			CacheManager cacheManager =  (CacheManager)ServiceUtil.getService(context,CacheManager.class.getName());
		// The row cache name is "alertCache" plus the group in EM mode, and in reports mode the
		// prefix plus report ID, instance, type and member-type filter; any other caller uses the
		// empty key.
		if(m_sDashCaller != null && m_sDashCaller.equals("EM")) 
		 	cacheNameAlert = "alertCache"+groupName;
		else if(m_sDashCaller == null)
			cacheNameAlert = ALERT_CACHE + beanID + instanceName + m_targetTypeReqd + m_sDashTargetType;
		
                	// An existing entry is reused so other values stored in it survive.
                	cacheDataAlert = (HashMap)cacheManager.getCachedObject(session,cacheNameAlert); 
                	 if(cacheDataAlert == null) {cacheDataAlert = new HashMap();} 

	     		// Works out the end of the visible slice. With 25 rows and a block of 10, start 10
	     		// ends at 20, start 20 ends at 25, and show-all ends at 25.
	     		int listMaxSize =  tableData.getMax(); int counterEnd= 0;
			counterEnd = (listMaxSize > (tableData.getBlockSize()) ? tableData.getBlockSize() : listMaxSize);
		         if(listMaxSize >= (counterStart +  tableData.getBlockSize()))
			    counterEnd = (counterStart +   tableData.getBlockSize());
				else counterEnd = listMaxSize;
		         // Show-all extends the slice to the last row.
		         if(showAll)
				counterEnd = 	listMaxSize;
	      		// Links and formatted dates are built only for rows from counterStart up to
	      		// counterEnd.
	      		setUpAlertObjectData(request,tableData,counterStart,counterEnd);  
		 
	      		// The whole list is cached under "row", including rows whose links were not built.
	      		cacheDataAlert.put("row",tableData); 
                   cacheManager.setCachedObject(session,cacheNameAlert, cacheDataAlert, Long.MAX_VALUE);
	    		// The table name carries the instance name so several alert tables on one page
	    		// stay distinct.
	    		setAlertTableName(instanceName);
            	}// Alerts Table
            // Logged only when debug logging is on.
            if(m_log.isDebugEnabled()) 	    	     
                m_log.debug("SysDashRenderBean.getAlertObjectData: OUT");    	     	     	     
   }

    
 
    /**
     * Rollup data, set by getTargetRollupObjectData through setRollupTableData.
     */
    public DataObject getTargetRollupTableData() {
		return m_availableTargetRollupTableData;
	 }

    public void setTargetRollupTableData(DataObject dataObject)
    {
		m_availableTargetRollupTableData = dataObject;
    }

    /**
     * Three column formats in the order of populateTargetRollupColumnHeaderData: text for the
     * type, numbers for status and alerts.
     */
    public DataObjectList getTargetColumnFormatsRollup()
    {
    	String columnFormatKey = "columnDataFormat";
    	if(m_targetColumnFormatsRollupData == null){
    		m_targetColumnFormatsRollupData = new GenDataObjectList(false);

    		//Target Type 
    		DictionaryData column = new DictionaryData();
    		column.put(columnFormatKey, "textFormat");

    		m_targetColumnFormatsRollupData.addItem(column);		

    		//status
    		column = new DictionaryData();
    		column.put(columnFormatKey, "numberFormat");

    		m_targetColumnFormatsRollupData.addItem(column);

		//Alerts
    		column = new DictionaryData();
    		column.put(columnFormatKey, "numberFormat");
    		m_targetColumnFormatsRollupData.addItem(column);
    	}

    	return m_targetColumnFormatsRollupData;
    }
    
    /**
     * Returns 1 before any data, otherwise the row count of the rollup list.
     */
    public long getMaxTargetRollupValue() {
		if(m_availableTargetRollupTableData == null){
			return 1;
		}
		GenDataObjectList list = (GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");
			return list.getMax();		          
		}
		
   /**
    * Returns 0 before any data, otherwise the 1-based first visible row.
    */
   public long getValueTargetRollup() {
    	 
   	if(m_availableTargetRollupTableData == null)
   		return 0;

   	GenDataObjectList list = (GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");
   	return (long)list.getStart() + 1;      
   }
 
   /**
    * Sets the rollup columns: type, status and alerts. Column 2 (alerts) is the default sort
    * column in getTargetRollupObjectData.
    */
   private void populateTargetRollupColumnHeaderData(GenDataObjectList tableData) 
   {		
	if(tableData == null)
		return;
                
	// Row keys the status comparator reads, in the order it receives them; the rollup rows must
	// use these names.
	String[] keys = { "a1downCntRollup", "a2unKnwnCntRollup", "a3targetUnreachCntRollup", "a4stErrorCntRollup", "a5blkCntRollup", "a6naCntRollup", "a8agntDwnCntRollup",  "a7upCntRollup" };
	ColumnInfo[] columnInfoArray = null;
	columnInfoArray = new ColumnInfo[3];
	columnInfoArray[0]= new ColumnInfo(sdkRB.getString("TARGET_TYPE"), new TargetTypeComparator(), true);
   	columnInfoArray[1]= new ColumnInfo(sdkRB.getString("STATUS"), new AvailabilityGroupComparator(keys), true);	
	// Alerts sort on the critical and warning count keys written into each row.
	columnInfoArray[2] = new ColumnInfo(sdkRB.getString("ALERTS"), new AlertComparator(critKey, warnKey), true);
		
	tableData.setColumnInfo(columnInfoArray);
		
	}
   
   
   /**
    * Before any data, a fresh empty list carries the header information.
    */
   public DataObjectList getColumnHeaderDataTargetRollup() { 	
	   	GenDataObjectList tableData = null;
	   	if(m_availableTargetRollupTableData !=null)
	   		tableData = (GenDataObjectList)m_availableTargetRollupTableData.selectValue(null, "tableDataKey");
	   	else
	   	{
	   		tableData = new GenDataObjectList(false);
	   		populateTargetRollupColumnHeaderData(tableData);
	   	}
	   	return tableData.getColumnData();
   } 

  /**
   * Calls get_target_info_rollup for the group and type and makes one row per member type. A row
   * holds the type label and its dashboard link, the count for each availability state, the
   * critical and warning totals, and render flags and links for each non-zero count. The rows are
   * then sorted, paged, cached and turned into a TableBean.
   */
  public void getTargetRollupObjectData(HttpServletRequest request, HttpServletResponse response,
                                      String instanceName)
  {
    // Headers are set up front so the table keeps its columns when the call fails.
    GenDataObjectList tableData = new GenDataObjectList(true, 10);
    populateTargetRollupColumnHeaderData( tableData );
    //Get a connection to the repository from the connection service
    ServletContext context = request.getSession().getServletContext();
    HttpSession session = request.getSession();
    ConnectionService connSrv = (ConnectionService)
    ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;

    OracleCallableStatement stmt = null;

    ResultSet rsViewObject = null;
    String cacheNameTargetRollup = "";
    // The instance is fetched and the result discarded.
    IntegrationManager.getInstance(context);
    URLGenerator availPageURLG = null;

    ArrayList list = null;
    ARRAY rollupArray = null;
    Object elements[] = null;
    STRUCT struct; 
    HashMap cacheDataTargetRollup = null;

    String targetTypeName = "";

    String groupName = m_property; 
    String statusType = "";
    String alertType = "";
    int alertCnt = 0;
    int cntStatus =  0;
    int typeStatus = 0;

    // alert string for types
    String strUnknownRollup = "";
    String strClearRollup  = "";
    int strWarningRollup = 0;
    String strNotapplRollup = "";
    int strCriticalRollup = 0;
    String strThrsnotsetRollup = "";
    String strCollerrorRollup = "";
    int strTargetDown = 0;
    int strStatusUnknown = 0;

    //status types
    String strUpCntRollup = "";
    String strDownCntRollup = "";
    String strNaCntRollup = "";
    String strStErrorCntRollup = "";
    String strAgDonwCntRollup = "";
    String strTarUnrchCntRollup = "";
    String strBlkCntRollup = "";
    String strUnKnwnCntRollup = "";

    // Per-row render flags; getRollupUINode shows a count and its icon only when the matching flag
    // is true.
    boolean rollup_composite_up = false;
    boolean rollup_composite_down = false;
    boolean rollup_composite_na = false;
    boolean rollup_composite_err = false;
    boolean rollup_composite_agntDwn = false;
    boolean rollup_composite_tarun = false;
    boolean rollup_composite_blk = false;
    boolean rollup_composite_unknw = false;
  
    try
    {
      // Inputs are group name and type; the single output is an array of per-type structures.
      String sql= "begin em_system_dashboard.get_target_info_rollup(?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall
      ("begin em_system_dashboard.get_target_info_rollup(?,?,?); end;");
      stmt.setString(1, groupName);
      stmt.setString(2, m_targetTypeReqd);
      // The output is typed as the EM_TARGETTYPE_ARRAY collection.
      stmt.registerOutParameter(3, OracleTypes.ARRAY, "EM_TARGETTYPE_ARRAY");
      stmt.execute();
      // Each element's field 0 is the type name, field 1 an array of (status code, count) and
      // field 2 an array of (alert label, count).
      rollupArray = stmt.getARRAY(3); 

      // reads the status and alert arrays of the first element
      elements = (Object[])rollupArray.getArray();
      STRUCT struct1 = (STRUCT) elements[0];
      Object fields1[] = struct1.getAttributes();
      Object statusarray1[] = null;
      Object alertarray1[] = null;
      // Status and alert arrays may each be null for an element.
      if(fields1[1] != null)
      {
        statusarray1 = ((Object[])(((ARRAY)fields1[1]).getArray()));
      }
      if(fields1[2] != null)
      {
        alertarray1 = ((Object[])(((ARRAY)fields1[2]).getArray()));
      }
      Object alertarray[] = null;
      Object statusarray[] = null;

      // The array is read again for the main loop.
      if (rollupArray != null)
      {
        elements = (Object [])rollupArray.getArray();
        int elementsLength = elements.length;
        if(elementsLength != 0)
        {
          for (int i = 0; i < elementsLength; i++)
          {
            // Each element becomes one row.
            DictionaryData rowData = new DictionaryData();

            struct = (STRUCT) elements[i];
            Object fields[] = struct.getAttributes();

            // The raw type name drives the links; the localized label is only for display.
            targetTypeName = (String)fields[0];

            // targettype column 
            putData(rowData, "targettypedestination",
                  getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, null, FULL_VIEW, null, targetTypeName, instanceName));

            // The displayed label comes from the shared type-label cache.
            putData(rowData, "typeName", convertTargetType(targetTypeName , request));

            // Every status count starts at "0" for each row so values never carry over from the
            // previous type.
            strUpCntRollup = "0";
            strDownCntRollup = "0";
            strNaCntRollup ="0";
            strStErrorCntRollup ="0";
            strAgDonwCntRollup ="0";
            strTarUnrchCntRollup ="0";
            strBlkCntRollup ="0";
            strUnKnwnCntRollup ="0";

            // Status keys are written only when the element has a status array.
            if(fields[1] != null)
            {
              statusarray = ((Object[])(((ARRAY)fields[1]).getArray()));

              // reset all the status flags
              rollup_composite_up =  false;
              rollup_composite_down =  false;
              rollup_composite_na =  false;
              rollup_composite_err =  false;
              rollup_composite_agntDwn = false;
              rollup_composite_tarun =false;
              rollup_composite_blk =  false;
              rollup_composite_unknw = false;

              // Agent-down, unreachable and unknown counts are added into one unknown total below.
              int agDownCntRollup = 0;
              int targetUnreachCntRollup = 0;
              int unKnwCntRollup = 0;

              int statusarrayLength = statusarray.length;

              for (int j = 0; j < statusarrayLength; j++)
              {
                struct =(STRUCT) statusarray[j];
                Object statusfields[] = struct.getAttributes();
                statusType = (String)statusfields[0];
                // Counts arrive as BigDecimal and codes as strings; a code that is not an integer
                // throws and ends the whole table build.
                cntStatus = ((BigDecimal)statusfields[1]).intValue();
                typeStatus = new Integer(statusType).intValue();

                // Codes match convertTargetStatus: 0 down, 1 up, 2 error, 3 agent down, 4
                // unreachable, 5 blackout, 6 unknown, 100 not applicable.
                switch (typeStatus) {
                  case 0:
                    strDownCntRollup = cntStatus + "";
                    break;
                  case 1:
                    strUpCntRollup = cntStatus + "";
                    break;
                  case 2:
                    strStErrorCntRollup = cntStatus + "";
                    break;
                  case 3:
                    strAgDonwCntRollup = cntStatus + "";
                    break;
                  case 4:
                    strTarUnrchCntRollup = cntStatus + "";
                    break;
                  case 5:
                    strBlkCntRollup = cntStatus + "";
                    break;
                  case 6:
                    strUnKnwnCntRollup = cntStatus + "";
                    break;
                  case 100:
                    strNaCntRollup = cntStatus +"";
                    break;    
                }//switch

                // These checks and the writes below run on every pass of the loop, so the last
                // pass leaves the final values: unknown 2, agent down 1 and unreachable 0 give
                // "3".
                if((new Integer(strTarUnrchCntRollup).intValue()) > 0)
                {
                  targetUnreachCntRollup = new Integer(strTarUnrchCntRollup).intValue();
                }

                if((new Integer(strAgDonwCntRollup).intValue()) > 0)
                {
                  agDownCntRollup = new Integer(strAgDonwCntRollup).intValue();
                }

                if((new Integer(strUnKnwnCntRollup).intValue()) > 0)
                {
                  unKnwCntRollup = new Integer(strUnKnwnCntRollup).intValue();
                }

                // agent down and target unreachable are counted as unknown
                String strUnKnwnTotalRollup = String.valueOf(unKnwCntRollup+agDownCntRollup+targetUnreachCntRollup);

                // Each count is stored, and only a non-zero one gets a drill-down filtered by its
                // status code: up "1", down "0", not applicable "100", error "2", blackout "5",
                // unknown "6".
                putData(rowData, "a7upCntRollup", strUpCntRollup);
                // The drill-down uses m_ctxType and the member type of this row.
                if((new Integer(strUpCntRollup).intValue()) > 0)
                {
                  rollup_composite_up = true;
                  putData(rowData, "upstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, FULL_VIEW, "1", targetTypeName, instanceName));
                } 

                // Down count and link, with status filter "0".
                putData(rowData, "a1downCntRollup", strDownCntRollup);
                if((new Integer(strDownCntRollup).intValue()) > 0)
                {
                  rollup_composite_down = true;
                  putData(rowData, "downstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, FULL_VIEW, "0", targetTypeName, instanceName));
                }

                putData(rowData, "a6naCntRollup", strNaCntRollup);
                if((new Integer(strNaCntRollup).intValue()) > 0)
                {
                  rollup_composite_na = true;
                  putData(rowData, "nastatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, FULL_VIEW, "100", targetTypeName, instanceName));
                }

                putData(rowData, "a4stErrorCntRollup", strStErrorCntRollup);
                if((new Integer(strStErrorCntRollup).intValue()) > 0)
                {
                  rollup_composite_err = true;
                  putData(rowData, "stErrorstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, FULL_VIEW, "2", targetTypeName, instanceName));
                }

                putData(rowData, "a5blkCntRollup", strBlkCntRollup);
                if((new Integer(strBlkCntRollup).intValue()) > 0) 
                { 
                  rollup_composite_blk = true;
                  putData(rowData, "blkstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, FULL_VIEW, "5", targetTypeName, instanceName));
                }

                // The combined unknown total is shown; its link filters on status "6" alone.
                putData(rowData, "a2unKnwnCntRollup", strUnKnwnTotalRollup); 
                if((new Integer(strUnKnwnTotalRollup).intValue()) > 0)
                {
                  rollup_composite_unknw = true;
                  putData(rowData, "unKnwnstatusdestination2",
                        getDashboardDestTargetType_Status( m_sDashCaller, m_targetTypeReqd, m_property, m_ctxType, FULL_VIEW, "6", targetTypeName, instanceName));
                }

                // Boolean objects are stored because the UIX rendered attribute is bound to them.
                putData(rowData,  "rollup_composite_up", new Boolean(rollup_composite_up) );
                putData(rowData,  "rollup_composite_down", new Boolean(rollup_composite_down) );
                putData(rowData,  "rollup_composite_na", new Boolean(rollup_composite_na) );
                putData(rowData,  "rollup_composite_err",new Boolean(rollup_composite_err));
                putData(rowData,  "rollup_composite_blk",new Boolean(rollup_composite_blk));
                putData(rowData,  "rollup_composite_unknw",new Boolean(rollup_composite_unknw));
              }
            }  // status check closed

            // code for alert Array
            if(fields[2] != null)
            { 
              // Only the critical and warning sums reach the row; the other alert labels are read
              // but not shown.
              alertarray = ((Object[])(((ARRAY)fields[2]).getArray()));

              // The sums are reset per row and add up every matching entry.
              strWarningRollup = 0;
              strCriticalRollup = 0;
              strTargetDown = 0;
              strStatusUnknown = 0;

              int alertarrayLength = alertarray.length;
              for (int j = 0; j < alertarrayLength; j++)
              {
                struct =(STRUCT) alertarray[j];
                Object alertsfields[] = struct.getAttributes();
                alertType = (String)alertsfields[0];
                alertCnt = ((BigDecimal)alertsfields[1]).intValue();

                // Labels are compared against the same literals the icon and status maps use.
                if("Clear".equals(alertType))
                {
                  strClearRollup = alertCnt +"";
                }
                else if("Metric Collection Error".equals(alertType))
                {
                  strCollerrorRollup  = alertCnt + "";
                }
                else if("Critical".equals(alertType))
                {
                  strCriticalRollup +=  alertCnt;
                } 
                else if("Not Applicable".equals(alertType))
                {
                  strNotapplRollup =  alertCnt + "";
                }  
                else if("Metric Threshold Not Set".equals(alertType))
                {
                  strThrsnotsetRollup  = alertCnt + "";
                }
                else if("Unknown".equals(alertType))
                {
                  strUnknownRollup = alertCnt + "";
                } 
                else if("Warning".equals(alertType))
                {
                  strWarningRollup+= alertCnt;
                }
                else if("Status Unknown".equals(alertType))
                {
                  strStatusUnknown+= alertCnt;
                }
                else if("Target Down".equals(alertType))
                {
                  strTargetDown+= alertCnt;
                } 
              }

              // Counts go into the row as strings under critKey and warnKey, which getRollupUINode
              // binds.
              String warnValue = Integer.toString(strWarningRollup);
              String critValue = Integer.toString(strCriticalRollup);

              putData(rowData, critKey , critValue);
              putData(rowData, warnKey , warnValue);

              //critical and warning agreegate link
              if ( strCriticalRollup != 0 )
              {
                // Alert links are built only for a logged-in user and are restricted to this
                // member type.
                if (m_userName != null)
                {
                  putData(rowData, "criticalstatusdestination",
                       getAlertDestination( request, m_property, m_targetTypeReqd, targetTypeName, "critical", 1));
                }
              }

              if (strWarningRollup != 0)
              {
                if (m_userName != null)
                {
                  putData(rowData, "warningstatusdestination",
                       getAlertDestination( request, m_property, m_targetTypeReqd, targetTypeName, "warning", 1));
                }
              }
            }
            else
            {
              // Without an alert array the counts show "0" and the destinations are a single
              // space.
              putData(rowData, critKey , "0");
              putData(rowData, warnKey , "0");

              putData(rowData, "criticalstatusdestination", " ");
              putData(rowData, "warningstatusdestination", " ");
            }

            tableData.addItem(rowData);
          }
        }
        else
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("null scenario");
          }
        }
      }
    }
    catch ( Exception e )
    {
      // The exception is logged at error level, but only when debug logging is on, and no message
      // reaches the page.
      if(m_log.isDebugEnabled())
      {
        m_log.error( e.getMessage(), e );
      }
    }
    finally
    {
      // Locally-created resources are cleaned up here.
      JDBCUtil.close(conn, stmt,  rsViewObject);
    }//finally

    // Sort and paging state follow the same pattern as the alerts table, keyed by
    // ROLLUP_COLUMN_KEY.
    CacheManager cacheManager2 = (CacheManager)
    ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");


    HashMap cacheData2 = null;
    // EM mode keys by group name, reports mode by report ID and instance.
    if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
      cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ROLLUP_COLUMN_KEY+groupName);
    else
      cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ROLLUP_COLUMN_KEY+beanID+instanceName);

    // Column 2 is the alerts column, used when nothing is cached.
    int intcolumnIndex = 2;
    Integer i;
    String m_sortState = null;
    int value = 0;
    boolean showAll = false;
    String RollupTableValue = "0";
    // The cached column, state and page value are read and the fetched map is emptied.
    if (cacheData2 != null)
    {
      i = (Integer)cacheData2.get(COLUMN_INDEX);
      RollupTableValue = (String)cacheData2.get(ROLLUP_TAB_VALUE);
      // "all" turns on show-all; otherwise a parse failure leaves value at 0.
      if(RollupTableValue != null && RollupTableValue.equals("all"))
      {
        showAll = true;
      }
      else
      {
        try
        {
          value = Integer.parseInt(RollupTableValue);
        }
        catch(Exception e)
        {
          if(m_log.isDebugEnabled())
          {
            m_log.debug("This is exception Rollup"+e);
          }
        }
      }
      // The state must be read before the clear below.
      m_sortState = (String)cacheData2.get(COLUMN_STATE);
      if (i != null)
      {
        intcolumnIndex = i.intValue();
      }
      // The map is emptied once all values are read.
      cacheData2.clear();
    }

    // Only a refresh re-applies the stored order: "ascending" passes false, another state passes
    // true, no state passes false.
    if(m_eventName != null &&
     m_eventName.equalsIgnoreCase("Refresh"))
    {

      // The default direction flag before the stored state is applied.
      boolean ascending = false;
      if(m_sortState != null)
      {
        if(m_sortState.equals("ascending"))
        {
          ascending = true;
        }
        tableData.sort(intcolumnIndex,!ascending);
      }
      else
      {
        tableData.sort(intcolumnIndex,ascending);
      }
      // Value 11 gives start 10 and piece-meal display.
      if(value > 0)
      {
        tableData.setStart(value-1);
        tableData.setPieceMeal(true);
      }
      else if(showAll)
      {
        tableData.setShowAll(true);
      }
      cacheManager2 = (CacheManager)
      ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      // The entry is fetched again to write the state back.
      if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
        cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ROLLUP_COLUMN_KEY+groupName);
      else
        cacheData2 = (HashMap)cacheManager2.getCachedObject(session, ROLLUP_COLUMN_KEY+beanID+instanceName);

      if (cacheData2 == null)
      {
        cacheData2 = new HashMap();
      }
      i = new Integer(intcolumnIndex);
      // Column index, state and page value are stored under the same three keys they were read
      // from.
      cacheData2.put(COLUMN_INDEX, i);
      cacheData2.put(COLUMN_STATE, m_sortState);
      cacheData2.put(ROLLUP_TAB_VALUE,RollupTableValue);
      // In EM mode the updated state is put back into the cache under the group key.
      if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
        cacheManager2.setCachedObject(session,ROLLUP_COLUMN_KEY+groupName, cacheData2, Long.MAX_VALUE);
      else
        cacheData2 = (HashMap)cacheManager2.getCachedObject(session,
        ROLLUP_COLUMN_KEY+beanID+instanceName );
    }
    else
      tableData.sort(2, false);
    // Without a refresh the list is sorted on column 2 with false before being wrapped under
    // "tableDataKey".
    m_availableTargetRollupTableData = (DataObject) new DictionaryData("tableDataKey", tableData);

    //Check for an existing value under this key in the cache.
    CacheManager cacheManager = (CacheManager)
    ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Row cache name: "targetRollupCache" plus the group in EM mode, or the rollup prefix plus
    // report ID, instance, type and filter in reports mode.
    if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
    {
      cacheNameTargetRollup = "targetRollupCache"+groupName;
    }
    else
    {
      if (m_sDashCaller == null)
        cacheNameTargetRollup = ROLLUP_CACHE+beanID+instanceName+m_targetTypeReqd+m_sDashTargetType;
    }
    // An existing entry is reused, and the rows are stored in it under "row".
    cacheDataTargetRollup = (HashMap)cacheManager.getCachedObject(session, cacheNameTargetRollup);
    if (cacheDataTargetRollup == null)
    {
      cacheDataTargetRollup = new HashMap ();
    }
    // The full list is cached; the rollup table builds no per-slice links.
    cacheDataTargetRollup.put("row", tableData);
    cacheManager.setCachedObject(session, cacheNameTargetRollup, cacheDataTargetRollup, Long.MAX_VALUE);

    //Create TableBean
    setRollupTableData(m_availableTargetRollupTableData);
    // setRollupTableData must come first, because getRollupUINode reads that data for its
    // navigation values.
    setRollupTable((TableBean)getRollupUINode (request, tableData, instanceName) );
    if (m_log.isDebugEnabled())
    {
      m_log.debug("SysDashRenderBean.getRollupObjectData: OUT");
    }
  }



/**
  Get the table
*/
  public TableBean getTargetTable()
  {
    return table;
  }

  /**
  Set the table
*/
  public void setTargetTable(TableBean table)
  {
    this.table = table;
  }

/**
  Get the table
*/
  public TableBean getRollupTable()
  {
    return rollupTable;
  }

  /**
  Set the table
*/
  public void setRollupTable(TableBean table)
  {
    this.rollupTable = table;
  }



  /**
  Get the TableBean's table data
*/
  public DataObject getTableData()
  {
    return ( m_availableTableData );
  }

  /**
  Set the TableBean's table data
*/
  public void setTargetTableData(DataObject dataObject)
  {
    m_availableTableData = dataObject;
  }

  /**
  Set the rollup TableBean's table data
*/
  public void setRollupTableData(DataObject dataObject)
  {

    m_availableTargetRollupTableData = dataObject;
  }


  /**
  Get the maximum number of rows
*/
  public long getMaxValue()
  {
    // Returns 1 before any data so the navigation bar has a valid range.
    if( m_availableTableData == null )
    {
      return 1;
    }
    else
    {
      GenDataObjectList availableData = (GenDataObjectList)
      m_availableTableData.selectValue(null, "tableDataKey");
      return availableData.getMax();
    }
  }

  /**
  Get the next row to go to.
*/
  public long getValue()
  {
    // Returns 0 before any data, otherwise the 1-based first visible row.
    if( m_availableTableData == null )
    {
      return 0;
    }
    else
    {
      GenDataObjectList availableData = (GenDataObjectList)
      m_availableTableData.selectValue(null, "tableDataKey");
      return availableData.getStart()+1;
    }
  }

  /**
    This method is used to set the format for the columns of the 
target rollup table
    @param request 
 */
  public void setColumnFormats(HttpServletRequest request)

  {
    // Column 0 is the target name and may wrap; one format follows for each metric column.
    GenDataObjectList targetColumnFormatsData = new GenDataObjectList(false);
    ArrayList metricList = null;
    ArrayList headerList = null;
    DictionaryData column = new DictionaryData();

        //The target column may wrap text
        column.put( "columnDataFormat", "textFormat" );
        column.put( "cellNoWrapFormat",  Boolean.FALSE );        
        targetColumnFormatsData.addItem( column );

    // In EM mode the lists come from the session cache entry that getTargetObjectData writes just
    // before it calls getUINode. That entry must exist with METRIC_LIST and HEADER_LIST, or
    // metricList stays null.
    if (m_sDashCaller!=null && m_sDashCaller.equals("EM"))
    {
      ServletContext context = request.getSession().getServletContext();

      HttpSession session = request.getSession();

      CacheManager cacheManager = (CacheManager)
      ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
      //Check for an existing value under this key in the cache.
      String cacheNameTarget = "targetCache"+m_property;
      // The cache name is "targetCache" plus the target name, the same name getTargetObjectData
      // writes in EM mode.
      HashMap cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);
      if (cacheDataTarget == null)
      {
        cacheDataTarget = new HashMap ();
      }
      else
      {
        metricList  = (ArrayList)cacheDataTarget.get("METRIC_LIST");
        headerList  = (ArrayList)cacheDataTarget.get("HEADER_LIST");
      }
    }
    else if (m_sDashCaller==null)
    {
      // Reports mode uses the lists filled by the latest getTargetObjectData call.
      metricList = m_packList;
      headerList = m_packList2;
    }

    // One format per metric key.
    int arrayListSize = metricList.size();
    for (int i = 0; i < arrayListSize; i++)
    {
      String type = (String)metricList.get(i);
      // Labels sit one place further on than keys, because header entry 0 is the target-name
      // label.
      String toolTip = (String)headerList.get(i+1);
      column = new DictionaryData();

      // Policy, compliance, status and alerts columns are numeric, the type column is text, and
      // any other column holds an icon.
      if(mntrRB.getString("POLICY_VIOLATIONS").equals(toolTip) ||
        mntrRB.getString("POLICY_COMPLIANCE_SCORE").equals(toolTip))
        column.put( "columnDataFormat", "numberFormat" );
      else if(sdkRB.getString("TARGET_TYPE").equals(toolTip))
        column.put( "columnDataFormat","textFormat" );
      else if(sdkRB.getString("STATUS").equals(toolTip))
        column.put( "columnDataFormat","numberFormat" );
      else if(sdrb.getString("ALERTS_TIP").equals(toolTip))
        column.put( "columnDataFormat","numberFormat" );
      else
        column.put( "columnDataFormat","iconButtonFormat" );

      // No metric column wraps.
      column.put( "cellNoWrapFormat",  Boolean.TRUE );        
      targetColumnFormatsData.addItem(column);
    }
    // Replaces the formats used by getColumnFormats.
    m_targetColumnFormatsData = targetColumnFormatsData;

  }

/**
    This method gives the formats of the columns in the TableBean
    @return DataObjectList The column format data
 */
  public DataObjectList getColumnFormats()
  {

    // Formats from the latest setColumnFormats call; getUINode calls it right before reading them.
    return m_targetColumnFormatsData;
  }
  
  public String getDashTargetTypes()
  {
    // Active member-type filter, or null.
    return m_sDashTargetType;
  }

  public String getAlertTableName()
  {
    return alertTableName;
  }

  public void setAlertTableName(String instanceName)
  {
    // The instance name keeps table names unique in reports mode.
    alertTableName = "AlertTable"+instanceName;
  }

  public String getRollupTableName()
  {
    return rollupTableName;
  }

  public void setRollupTableName(String instanceName)
  {
    // The same pattern for the rollup table.
    rollupTableName = "TargetRollupTable"+instanceName;
  }

	/**
	 * Builds the target TableBean: a target link column, then one child per metric column chosen
	 * by its decision_maker kind. EM mode reads the metric keys and kinds from the session cache,
	 * reports mode from m_packList and m_decision_maker_map. Children are added in column order,
	 * so they must stay lined up with the header and format lists.
	 */
	public UINode getUINode(HttpServletRequest request, GenDataObjectList list, String instanceName) {

		ServletContext context = request.getSession().getServletContext();

		HttpSession session = request.getSession();

		// Get the formatters
		setColumnFormats(request);

		// setColumnFormats has just refreshed the formats that
		// setColumnFormats(getColumnFormats()) applies below.
		TableBean table = null;
		// EM mode uses a fixed ID; reports mode appends the instance name so tables stay distinct.
		if (m_sDashCaller != null && m_sDashCaller.equals("EM")) {
			table = new TableBean(TARGET_TAB_NAME, list);
			table.setID(TARGET_TAB_NAME);
		} else {
			table = new TableBean(TARGET_TAB_NAME + instanceName, list);
			table.setID(TARGET_TAB_NAME + instanceName);
		}

		// Ten rows per page, with 1-based navigation values taken from m_availableTableData, which
		// setTargetTableData must already have set.
		table.setBlockSize(10);
		table.setMinValue(1);
		table.setMaxValue(getMaxValue());
		table.setValue(getValue());
		// Offers the show-all choice on the navigation bar.
		table.setShowAll("yes");

		if (m_sDashCaller != null && m_sDashCaller.equals("EM")) {
			if (SysDashRenderBean.m_log.isDebugEnabled()) {
				SysDashRenderBean.m_log.debug("Partial page rendering turned on in normal case");
			}

			// Only EM mode redraws the table by itself; reports mode renders the whole page.
			table.setPartialRenderMode("self");

		} else if (m_sDashCaller == null) {
			if (SysDashRenderBean.m_log.isDebugEnabled()) {
				SysDashRenderBean.m_log.debug("Partial page rendering turned off in reports framework");
			}
		}

		// Shown when the list is empty.
		table.setAlternateText(mntrRB.getString("SEARCH_NAME_NOT_FOUND"));
		table.setSummary(sdrb.getString("TARGETS_TABLE_DESC"));
		table.setFormSubmitted(true);
		// Headers come from the list wrapped in m_availableTableData.
		table.setColumnHeaderData(getColumnTargetHeaderData());
		table.setColumnFormats(getColumnFormats());

		// Header cells take their text, sortable flag and short description from the header data.
		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding("text");
		header.setSortableBinding("sortable");
		header.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(UIConstants.SHORT_DESC_ATTR.getAttributeName()));
		header.setStyleClass("OraEmDashboardTargetColumnHeader");

		table.setColumnHeaderStamp(header);

		// The target link binds to keys that setupDisplayTargetsTable and getTargetObjectData
		// write: targetFull (the possibly shortened name), tarDesc, destination and sClass.
		LinkBean targetLink = new LinkBean();
		targetLink.setTextBinding("targetFull");
		targetLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("tarDesc"));
		targetLink.setDestinationBinding("destination");
		targetLink.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, new DataBoundValue("sClass"));
		targetLink.setRendered(true);

		// The target column is always the first child.
		table.addIndexedChild(targetLink);

		// EM mode reads the metric keys and kinds from the session cache.
		if (m_sDashCaller != null && m_sDashCaller.equals("EM")) {

			CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,
					"oracle.sysman.emSDK.svc.cache.CacheManager");

			// The same cache name that getTargetObjectData writes in EM mode.
			String cacheNameTarget = "targetCache" + m_property;
			HashMap cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);

			ArrayList metricList = null;
			HashMap hmap = null;
			if (cacheDataTarget == null) {
				cacheDataTarget = new HashMap();
			} else {
				metricList = (ArrayList)cacheDataTarget.get("METRIC_LIST");
				hmap = (HashMap)cacheDataTarget.get("DECISION_MAKER");
			}

			// No cached metric list means no metric columns to add
			int metricListSize = metricList == null ? 0 : metricList.size();

			// Only the cached keys are read; hmap is read per column.
			for (int i = 0; i < metricListSize; i++) {
				// A kind not matched below adds no child for that column.
				String decision_maker = (String)hmap.get("decision_maker" + i);

				// Image cells take their source from the metric key, whose row value is the icon
				// path; the tooltip and link come from metricStatusTip and metricStatusDest with
				// the column index appended.
				if ("image".equals(decision_maker)) {
					ImageBean image = new ImageBean();
					image.setSourceBinding(metricList.get(i));
					image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("metricStatusDest" + i));
					table.addIndexedChild(image);
				} else if ("text".equals(decision_maker)) {
					// Text cells show the metric value stored under the metric key.
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(metricList.get(i));
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
				
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setRendered(true);

					table.addIndexedChild(styledText);
				} else if ("Policy Violations".equals(decision_maker)) {
					// Policy cells show critical, warning and information counts as links whose
					// onclick opens the popup script that createURLforPolicyVoilation stores; a
					// zero count has no script.
					DataScopeBean dataScope = new DataScopeBean();

					LinkBean linkBean = new LinkBean();
					linkBean.setTextBinding(policyCritKey);
					// Fixed localized tooltips; only the onclick is bound per row.
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("CRITICAL_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strCritCountdestination"));
					linkBean.setInlineStyle(getCriticalStyle());

					dataScope.addIndexedChild(linkBean);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyWarnKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("WARNING_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strWarnCountdestination"));
					linkBean.setInlineStyle(getWarningStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyInformKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("INFORM_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strInfoCountdestination"));
					linkBean.setInlineStyle(getInformationStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Compliance Score (%)".equals(decision_maker)) {
					// Shows the compliance score, or "-" for aggregate targets.
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(policyCompliKey);
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, mntrRB.getString("POLICY_COMPLIANCE_SCORE"));

					table.addIndexedChild(styledText);
				} else if ("Target Type".equals(decision_maker)) {
					// Shows the localized type label that setupDisplayTargetsTable stores.
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("targetType");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("targetType"));

					table.addIndexedChild(styledText);
				} else if ("Target Status".equals(decision_maker)) {
					// One cell showing each availability state in the order down, unknown, error,
					// blackout, not applicable, up. For each state, flags ending in 2 gate the
					// count and spacer, and flags ending in 1 gate the icon. Single targets never
					// set the "2" flags, so they show only icons.
					DataScopeBean dataScope = new DataScopeBean();

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					// The down count, shown only when full_composite_down2 is true.
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("a1downCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("DOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(spacer);

					// The icon and count share one destination.
					ImageBean image = new ImageBean();
					image.setSource("/em/images/sysdash_down.gif");
					image.setShortDesc(sdkRB.getString("DOWN"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a2unKnwnCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_unknown.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a4stErrorCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("METRIC_COLLECTION_ERRORS"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/metricError.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_ERROR"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a5blkCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_BLACKOUT"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_blackout.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_BLACKOUT"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a6naCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					// The not-applicable icon has no destination, unlike the other states.
					image.setSource("/em/images/unknown.gif");
					image.setShortDesc(sdkRB.getString("UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a8upCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_UP"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_up.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_UP"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Target Alerts".equals(decision_maker)) {
					// Critical and warning counts in red and orange, each linking to its alert
					// destination when one was stored.
					DataScopeBean dataScope = new DataScopeBean();

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(critKey);
					styledText.setInlineStyle(getCriticalStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("CRITICAL"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("criticalstatusdestination"));

					dataScope.addIndexedChild(styledText);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding(warnKey);
					styledText.setInlineStyle(getWarningStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("WARNING"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("warningstatusdestination"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				}
			}
		} else if (m_sDashCaller == null) {
			// Reports mode builds the same kinds of cells from the in-memory lists; a change to
			// one branch must be copied to the other.
			int packListSize = m_packList.size();
			for (int i = 0; i < packListSize; i++) {

				// The key for each column comes from m_packList and its kind from
				// m_decision_maker_map, which getTargetObjectData rebuilds for every row.
				String decision_maker = (String)m_decision_maker_map.get("decision_maker" + i);
				if ("text".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(m_packList.get(i));
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setRendered(true);

					table.addIndexedChild(styledText);
				} else if ("image".equals(decision_maker)) {
					ImageBean image = new ImageBean();
					image.setSourceBinding(m_packList.get(i));
					image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("metricStatusTip" + i));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("metricStatusDest" + i));

					table.addIndexedChild(image);
				} else if ("Policy Violations".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					LinkBean linkBean = new LinkBean();
					linkBean.setTextBinding(policyCritKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("CRITICAL_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strCritCountdestination"));
					linkBean.setInlineStyle(getCriticalStyle());

					dataScope.addIndexedChild(linkBean);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyWarnKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("WARNING_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strWarnCountdestination"));
					linkBean.setInlineStyle(getWarningStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					linkBean = new LinkBean();
					linkBean.setTextBinding(policyInformKey);
					linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdrb.getString("INFORM_VIOLATIONS"));
					linkBean.setAttributeValue(UIConstants.ON_CLICK_ATTR, new DataBoundValue("strInfoCountdestination"));
					linkBean.setInlineStyle(getInformationStyle());

					dataScope.addIndexedChild(linkBean);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Compliance Score (%)".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(policyCompliKey);
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, mntrRB.getString("POLICY_COMPLIANCE_SCORE"));

					table.addIndexedChild(styledText);
				} else if ("Target Type".equals(decision_maker)) {
					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("targetType");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("targetType"));

					table.addIndexedChild(styledText);
				} else if ("Target Status".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding("a1downCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("DOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(spacer);

					ImageBean image = new ImageBean();
					image.setSource("/em/images/sysdash_down.gif");
					image.setShortDesc(sdkRB.getString("DOWN"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination1"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_down1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a2unKnwnCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_unknown.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_unknw1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a4stErrorCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("METRIC_COLLECTION_ERRORS"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/metricError.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_ERROR"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_err1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a5blkCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_BLACKOUT"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_blackout.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_BLACKOUT"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_blk1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a6naCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("UNKNOWN"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na2"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/unknown.gif");
					image.setShortDesc(sdkRB.getString("UNKNOWN"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_na1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(10);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding("a8upCntFull");
					styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_UP"));
					styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up2"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(1);
					spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));

					dataScope.addIndexedChild(spacer);

					image = new ImageBean();
					image.setSource("/em/images/sysdash_up.gif");
					image.setShortDesc(sdkRB.getString("AVAIL_UP"));
					image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("full_composite_up1"));
					image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination1"));

					dataScope.addIndexedChild(image);

					spacer = new SpacerBean();
					spacer.setWidth(1);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				} else if ("Target Alerts".equals(decision_maker)) {
					DataScopeBean dataScope = new DataScopeBean();

					StyledTextBean styledText = new StyledTextBean();
					styledText.setTextBinding(critKey);
					styledText.setInlineStyle(getCriticalStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("CRITICAL"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("criticalstatusdestination"));

					dataScope.addIndexedChild(styledText);

					SpacerBean spacer = new SpacerBean();
					spacer.setWidth(8);

					dataScope.addIndexedChild(spacer);

					styledText = new StyledTextBean();
					styledText.setTextBinding(warnKey);
					styledText.setInlineStyle(getWarningStyle());
					styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("WARNING"));
					styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("warningstatusdestination"));

					dataScope.addIndexedChild(styledText);

					spacer = new SpacerBean();
					spacer.setWidth(2);

					dataScope.addIndexedChild(spacer);

					table.addIndexedChild(dataScope);
				}
			}
		}

		// The table fills the width of its region.
		table.setWidth("100%");

		return table;
	}

    /**
     * Returns the Column header data
     *
     * @return the column header data
     */
    public DataObjectList getColumnTargetHeaderData() {
        // Refreshes the stored header data from the current list; with no list the previous value,
        // possibly null, is returned.
        GenDataObjectList tableData = null;
        // The list is read back out of the wrapper under "tableDataKey".
        if (m_availableTableData != null) {
            tableData = (GenDataObjectList) m_availableTableData.selectValue(null, "tableDataKey");
            m_fullViewColumntargetHeaderData = tableData.getColumnData();
        }
        return m_fullViewColumntargetHeaderData;
    }

    /**
     * Makes the column header array: column 0 is the target name, then one per entry of headers.
     * headers holds the row keys (m_packList) and metrics the labels (m_packList2), so label i + 1
     * belongs to key i. For keys [k0, k1] and labels [name, status, "Host:CPU"], column 1 sorts by
     * availability and column 2 by the string under "k1" with tooltip "Host:CPU".
     */
    private void populateTargetColumnHeaderData(GenDataObjectList tableData,
                                                HttpServletRequest request, ArrayList headers,
                                                ArrayList metrics) {
        // Property column labels come from the system message bundle.
        ResourceBundle emSysMsg = NLSUtil.getBundle(EMSysMsg.class.getName(), request);
        if (tableData == null)
            return;
        // With null headers only the target-name column is created.
        int columnCnt = 1;
        ArrayList headerList = null;
        ArrayList metricList = null;
        int packListSize = 0;

        headerList = headers;
        metricList = metrics;
        // The array holds one more slot than there are headers, for the target column.
        if (headerList != null) {
            columnCnt = headerList.size();
            packListSize = headerList.size();
        }
        ColumnInfo[] columnInfoArray = null;
        // The availability comparator receives these keys in this order.
        columnInfoArray = new ColumnInfo[columnCnt + 1];
        String[] keys =
        { "a1downCntFull", "a2unKnwnCntFull", "a3targetUnreachCntFull", "a4stErrorCntFull",
          "a5blkCntFull", "a6naCntFull", "a7agDownCntFull", "a8upCntFull" };
        // column 0 is always the target name
        columnInfoArray[0] =
                new ColumnInfo(sdkRB.getString("5"), new TargetNameComparator(),
                               sdkRB.getString("6"), true);
        // A label matching none of the known kinds gets a string comparator on its own key, with
        // the label as tooltip.
        for (int i = 0; i < packListSize; i++) {

            // The key doubles as the header text unless it is one of the placeholders replaced
            // below.
            String type = (String) headerList.get(i);
            String toolTip = (String) metricList.get(i + 1);

            // Policy violation columns sort with the policy comparator; the POLICY_VIOLATIONS
            // placeholder becomes the localized header.
            if (mntrRB.getString("POLICY_VIOLATIONS").equals(toolTip)) {
                if (type.equals("POLICY_VIOLATIONS"))
                    type = mntrRB.getString("POLICY_VIOLATIONS");
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new PolicyViolationComparator(),
                                       mntrRB.getString("POLICY_VIOLATIONS"), true);
            } else if (mntrRB.getString("POLICY_COMPLIANCE_SCORE").equals(toolTip)) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator("strCompliCount"),
                                       mntrRB.getString("POLICY_COMPLIANCE_SCORE"), true);
            } else if (sdkRB.getString("TARGET_TYPE").equals(toolTip)) {
                // Placeholder header names are turned into localized labels.
                if (type.equals("TYPE"))
                    type = mntrRB.getString("TYPE");
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator("targetType"), toolTip, true);
            } else if (sdkRB.getString("STATUS").equals(toolTip)) {
                if (type.equals("STATUS"))
                    type = mntrRB.getString("STATUS");
                // The status column sorts by the availability count keys.
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new AvailabilityGroupComparator(keys), toolTip, true);
            } else if (sdrb.getString("ALERTS_TIP").equals(toolTip)) {
                if (type.equals("ALERTS"))
                    type = mntrRB.getString("ALERTS");
                // The alerts column uses AlertComparator with no key arguments.
                columnInfoArray[i + 1] = new ColumnInfo(type, new AlertComparator(), toolTip, true);
            } else if (toolTip.equals(LINE_OF_BUSINESS)) {
                // Property columns use fixed labels from the system bundle as tooltip.
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_LINE_OF_BUS"), true);
            } else if (toolTip.equals(DEPLOYMENT_TYPE)) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_DEPLOY_TYPE"), true);
            } else if (toolTip.equals(CONTACT)) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_CONTACT"), true);
            } else if (toolTip.equals(COMMENT)) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_COMMENT"), true);
            } else if (toolTip.equals(LOCATION)) {
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type),
                                       emSysMsg.getString("EM__SYS__GTP_LOCATION"), true);
            } else
                columnInfoArray[i + 1] =
                        new ColumnInfo(type, new NamedStringComparator(type), toolTip, true);


        }


        // The header data is attached to the list, which later serves getColumnData.
        tableData.setColumnInfo(columnInfoArray);
    }

  /**
   * Fields of each EM_TARGET_ARRAY element, by index: 0 guid, 1 name, 2 type, 3 aggregate flag, 4
   * status counts, 5 metric cells, 6 alert severities, 7 policy counts. Any exception in the
   * database phase is logged and reported as an error message; the table is still sorted, cached
   * and rendered with whatever rows were added before the failure.
   */
  public void getTargetObjectData(HttpServletRequest request, HttpServletResponse response, String instanceName)
  {
    // Builds the target table from get_target_info_full. The first element sets the column keys
    // and labels. Every element becomes a row with policy counts, alert sums, availability counts
    // and flags, and metric cells. The list is then sorted and paged from the cached state, links
    // are built for the visible slice, and rows and column lists are cached before the TableBean
    // is built.
    HttpSession session = request.getSession();
    ServletContext context = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String cacheNameTarget = "";
    HashMap cacheDataTarget = null;
    String targetGuid = null;
    String targetName = null;
    String targetType = null;
    // A value of 1 marks a group-like target whose row aggregates its members.
    int aggregate_decision=0;
    String currentStatus = "";
    String groupName = m_property;
    String m_decision = "";
    String metricStatus = "";
    String metricStatusIcon = "";
    String metricName = "";
    String metricColumn = "";
    String metricValue = "";
    String metricStatusDest = "";
    String metricStatusTip = "";
    String statusType = "";
    String statusCount = "";
    String strUpCntFull = "0";
    String strDownCntFull = "0";
    String strNaCntFull = "0";
    String strStErrorCntFull = "0";
    String strAgDonwCntFull = "0";
    String strTarUnrchCntFull = "0";
    String strBlkCntFull = "0";
    String strUnKnwnCntFull = "0";
    
    String strUnknownFull = "";
    int strStatusUnknownFull=0;
    int strClearFull = 0;
    int strWarningFull=0;
    String strNotapplFull = "";
    int strCriticalFull=0;
    String strThrsnotsetFull = "";
    String strCollerrorFull = "";
    String metricStatus3 = "";
    // Per-row working values; each row resets the ones it uses before reading its arrays.
    int targetDown = 0;
    String strInfoCount = "0";
    String strWarnCount = "0";
    String strCritCount = "0";
    String strCompliCount = " ";
    String compliCountToolTip = " ";
    int aint=0;
   
    
    int upCntFull = 0; 
    int downCntFull = 0;
    int stErrorCntFull = 0;
    int agDownCntFull = 0;
    int targetUnreachCntFull = 0;
    int blkCntFull = 0;
    int unKnwCntFull = 0;
    int naCntFull = 0;
    int cntStatus=0;
    
    int typeStatus = 0;
    boolean full_dwn = false;
    boolean full_dwn_number = false;
    boolean full_composite = false;
    boolean full_blackout = false;
    boolean full_colour = false;
    boolean all_clear = false;
    boolean all_statusUnknown = false;
    boolean full_composite_up1 = false;
    boolean full_composite_down1 = false;
    boolean full_composite_na1 = false;
    boolean full_composite_err1 = false;
    boolean full_composite_blk1 = false;
    boolean full_composite_unknw1 = false;

    boolean full_composite_up2 = false;
    boolean full_composite_down2 = false;
    boolean full_composite_na2 = false;
    boolean full_composite_err2 = false;
    boolean full_composite_blk2 = false;
    boolean full_composite_unknw2 = false;

    // Set for rows with policy data but not read later in this method.
    boolean policyViolInfo = false;
    boolean policyViolCrit = false;
    boolean policyViolWarn = false;
    boolean policyViolCompl = false;
    Vector vctStatus = null;
    Vector vctPolicyViol = null;
    TreeMap hsmStatus = null;
    TreeMap hsmPolicyViol = null;
    
   
    IntegrationManager.getInstance(context);
    URLGenerator availPageURLG = null;
    URLGenerator alertPageURLG1 = null;
    ARRAY fullArray =  null;
    Object[] elements = null;
    boolean alertColumnAvailable = false;
    int alertColumnNumber = 0;

    int listMaxSize = 0;
    TargetKey targetKey = null;

          
    // Used for the name/type cache and the sort state cache.
    CacheManager cacheManager1 = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
   
    try            
    {
        // Populate target table info
        m_availTargetTableData = new GenDataObjectList(true, 10);                      
        /*************************** FROM DB ******************************************/
       
        String sql = " begin em_system_dashboard.get_target_info_full(?,?,?,?,?); end;" ;
        // Closed in finally.
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(sql);


        // Inputs are group name, type, member-type filter and status filter.
        stmt.setString(1, groupName);
        stmt.setString(2, m_targetTypeReqd);
        stmt.setString(3, m_sDashTargetType);
        stmt.setString(4, m_sDashTargetStatus);


        // A single output of the EM_TARGET_ARRAY collection type.
        stmt.registerOutParameter(5, OracleTypes.ARRAY, "EM_TARGET_ARRAY");

        stmt.execute();
             
        // A null array is only logged at debug level and gives an empty table.
        fullArray = stmt.getARRAY(5);
    
        // Every row and column description comes from this one array.
        if(fullArray != null) {
          elements = (Object[]) fullArray.getArray();
          // Both lists are cleared so a second call does not append columns twice.
          m_packList.clear(); 
          m_packList2.clear();
          int elementsLength = elements.length;
          // An empty array still produces the target-name column in the else branch below.
          if (elementsLength != 0) {
            // Capturing the first array element of first table array to loop
            // through only once to populate metrics name
            STRUCT struct1 = (STRUCT)elements[0];
            // Only element 0 defines the columns; later elements are expected to carry their
            // metrics in the same order.
            Object[] fields1 = struct1.getAttributes();
            // Label entry 0 is the target-name label, which shifts each metric label one place.
            m_packList2.add(sdkRB.getString("6"));

            // Without a metric array in element 0 the table has just the name column.
            if (fields1[5] != null)
            {
              Object[] metricarray1 = (Object[])((ARRAY)fields1[5]).getArray();
              int metricarray1Length = metricarray1.length;

              // Each metric adds one key and one label, keeping the label list one longer than the
              // key list.
              for (int j = 0; j < metricarray1Length; j++)
              {
                STRUCT metric1 = (STRUCT)metricarray1[j];
                Object[] metricfields1 = metric1.getAttributes();
                // Field 1 is the row key that holds this metric's cell value.
                m_packList.add((String)metricfields1[1]);

                // Field 0 has the form "type: display: nls" and must contain a colon.
                String metricNameTargetType = (String)metricfields1[0];

                // For "host: CPU Util: cpu_nls" the type is "host", the display name "CPU Util"
                // and the NLS key "cpu_nls". The special labels begin with a colon, so their type
                // is empty.
                metricNameTargetType = metricNameTargetType.substring (0, metricNameTargetType.indexOf (":"));


                // The display name lies between the first colon plus two characters and the last
                // colon; the NLS key follows the last colon and its space.
                String metricDisplayName = (String)metricfields1[0];
                int lastIndexOfColon = metricDisplayName.lastIndexOf(":");
                String metricDisplayNameNLS = metricDisplayName.substring(lastIndexOfColon+2, metricDisplayName.length());
                metricDisplayName = metricDisplayName.substring(metricDisplayName.indexOf (":") +2, lastIndexOfColon);
                // Fixed labels for the special columns are matched first, so they never reach the
                // metric-label branch.
                if(((String)metricfields1[0]).equals(POLICY_VIOL))
                {

                    m_packList2.add(mntrRB.getString("POLICY_VIOLATIONS"));

                }else if(((String)metricfields1[0]).equals(POLICY_COMPL)){

                    m_packList2.add(mntrRB.getString("POLICY_COMPLIANCE_SCORE"));

                }else if(((String)metricfields1[0]).equals(": typeName: ")){

                    m_packList2.add(sdkRB.getString("TARGET_TYPE"));

                }else if(((String)metricfields1[0]).equals(": status: ")){

                    m_packList2.add(sdkRB.getString("STATUS"));
                }else if(((String)metricfields1[0]).equals(": alerts: ")){

                    // Records the column of the alerts column, one past j because column 0 is the
                    // name, for the default sort.
                    m_packList2.add(sdrb.getString("ALERTS_TIP"));
                    alertColumnAvailable = true;
                    alertColumnNumber = j+1;


                }else if((metricNameTargetType != null) && !(metricNameTargetType.trim().equals(""))){
              
                    // The label becomes "localized type:localized metric".
                    metricDisplayName =  TargetMetricUtil.getLocalizedLabel((HttpServletRequest)request,metricNameTargetType,metricDisplayName,metricDisplayNameNLS);

                    StringBuffer sb1 = new StringBuffer();
                    sb1.append(getToolTip(metricNameTargetType,request));
                    sb1.append(":");
                    sb1.append(metricDisplayName);
                    m_packList2.add(sb1.toString());

                }else{

                    // With no type part the raw display name is used.
                    m_packList2.add(metricDisplayName);
                }
              }
            }
        
            // The header suffix and column headers are set before any row is added.
            setTargetHeaderAddition(request);
            populateTargetColumnHeaderData(m_availTargetTableData, request, m_packList, m_packList2);

            // Localized labels are loaded once and reused for every row.
            String NOT_APPLICABLE = sdkRB.getString("NOT_APPLICABLE");
            String LAST_KNOWN_VALUE = sdrb.getString("LAST_KNOWN_VALUE");
            String AVAIL_BLACKOUT = sdkRB.getString("AVAIL_BLACKOUT");
            String UNKNOWN =  sdkRB.getString("UNKNOWN");
            sdkRB.getString("STATUS");
            String POLICY_COMPLIANCE_SCORE = mntrRB.getString("POLICY_COMPLIANCE_SCORE");
          
            
            // keeping a count of keys
            int keyNo = 1;
                        
            // Keys count up from 1 and only aggregate rows use them, so aggregate rows get 1, 2, 3
            // in order.
            HashMap nameTypeKeyMap = new HashMap();
            HashMap keyTargetKeyMap = new HashMap();
          
            // One row per element.
            for(int i = 0; i < elementsLength; i++)
            {
           
              DictionaryData tgtMap = new DictionaryData();

              STRUCT struct = (STRUCT)elements[i];
              Object[] fields = struct.getAttributes();
              // Fields 0 to 3 are guid, name, type and aggregate flag.
              targetGuid = (String)fields[0];
              targetName = (String)fields[1];
              targetType = (String)fields[2];
              // The flag arrives as BigDecimal.
              aggregate_decision = ((BigDecimal)fields[3]).intValue();
              tgtMap.put("targetName", targetName);
              tgtMap.put("typeName", targetType);
              tgtMap.put("aggregate_decision", String.valueOf(aggregate_decision));


              // Aggregate rows are keyed so the reports drill-down can identify them by number
              // when no user name is available.
              if(aggregate_decision == 1) 
              {

                // The key joins name, the separator text and type, and maps to the row's number.
                nameTypeKeyMap.put( targetName+"<Group ##*#@@##$@@$#***$$##@##@#@#@##$#$##"+
                    "****#@#@@#@#@#@@***** Details>"+targetType, String.valueOf(keyNo));
                targetKey = new TargetKey(targetName,targetType);
                keyTargetKeyMap.put(String.valueOf(keyNo),targetKey);

                tgtMap.put("fromGroupName", groupName); 
                tgtMap.put("keyNo", Integer.toString(keyNo));
                
                   
                // The counter moves on only after an aggregate row.
                ++keyNo;
              }
              else
              {
  
                // keeping switch to disable hypertexts for "Details" by default put the "NotApplicable" string
                tgtMap.put("keyNo", "NotApplicable");
              }

              // Policy counts default to "0" for each row with a policy array, and the compliance
              // score defaults to a space.
              if (fields[7] != null) {
                tgtMap.put("fields7",fields[7]);
                 Object[] metricarray7 = (Object[])((ARRAY)fields[7]).getArray();
                 // These reset per row, but only when the row has a policy array.
                 strInfoCount = "0";
                 strWarnCount = "0";
                 strCritCount = "0";
                 strCompliCount = " ";
    

                   policyViolInfo = true;
                   policyViolWarn = true;
                   policyViolCrit = true;
                   policyViolCompl = true;
    
                  int metricarray7Length = metricarray7.length;    
                  // Entries with a null count are skipped.
                  for (int k = 0; k < metricarray7Length; k++)
                  {
                    STRUCT metric7 = (STRUCT)metricarray7[k];
                    Object[] metricfields7 = metric7.getAttributes();

                    // Labels are "Information", "Warning", "Critical" and "ComplianceScore"; any
                    // other label is ignored.
                    if(metricfields7[1] != null) {

                      String policyViolCase = (String)metricfields7[0];
                      int policyViolValue = ((BigDecimal)metricfields7[1]).intValue();

                      // Each count is stored as a string for the cell text.
                      if ("Information".equals(policyViolCase))  {

                        strInfoCount = String.valueOf(policyViolValue) ;

                      }else if ("Warning".equals(policyViolCase))  {

                        strWarnCount = String.valueOf(policyViolValue) ;

                      }else if ("Critical".equals(policyViolCase)) {

                        strCritCount = String.valueOf(policyViolValue) ;

                      }else if ("ComplianceScore".equals(policyViolCase)) {

                        // The compliance score takes the POLICY_COMPLIANCE_SCORE tooltip.
                        strCompliCount = String.valueOf(policyViolValue) ;                      
                        compliCountToolTip = POLICY_COMPLIANCE_SCORE;
                      }

                      // For aggregate rows the score is replaced by "-" with a not-applicable
                      // tooltip after every counted entry.
                      if(aggregate_decision == 1){
                                   
                        strCompliCount = "-";                           
                        compliCountToolTip = NOT_APPLICABLE;
                      }
                    }
                  }
                // Written under the same keys that getUINode binds and createURLforPolicyVoilation
                // reads.
                tgtMap.put(policyInformKey, strInfoCount);
                tgtMap.put(policyWarnKey, strWarnCount);                
                tgtMap.put(policyCritKey, strCritCount);
                tgtMap.put(policyCompliKey, strCompliCount);               
                // Tooltip for the compliance cell, stored under the cell's kind name.
                tgtMap.put("Compliance Score (%)", compliCountToolTip);
              }


              // Alert sums and the down colour flag are reset for every row.
              strUnknownFull = "0";
              strStatusUnknownFull=0;
              strClearFull = 0;
              strWarningFull=0;
              strNotapplFull = "0";
              strCriticalFull=0;
              strThrsnotsetFull = "0";
              strCollerrorFull = "0";
              targetDown = 0;
              // full_colour goes true only when a down count is found below.
              full_colour = false;
                  
              // Each alert entry holds label, count, severity code, severity type, current status
              // and guid, all read by position.
              if (fields[6] != null) {
                tgtMap.put("fields6",fields[6]);
                 Object[] metricarray2 = (Object[])((ARRAY)fields[6]).getArray();
                 int metricarray2Length = metricarray2.length;
                 for(int j = 0; j < metricarray2Length; j++)
                 {

                  STRUCT metric2 = (STRUCT)metricarray2[j];
                  Object[] metricfields2 = metric2.getAttributes();
                  // Counts and codes are parsed from their string form; a non-integer throws and
                  // ends the whole build through the outer catch.
                  int aint2 = Integer.parseInt(metricfields2[1].toString());
                  String metricStatus1 = (String)metricfields2[0];
                  String metricStatus2 = (metricfields2[1].toString());
                  int lseverityCode = Integer.parseInt(metricfields2[2].toString());
                  int lseverityType = Integer.parseInt(metricfields2[3].toString());
                  int lcurrentStatus = Integer.parseInt(metricfields2[4].toString());
                  String tgtguid = (String)metricfields2[5];

                  // A current status other than 0 or 1 counts as Status Unknown whatever the
                  // severity.
                  if((lcurrentStatus != 1) && (lcurrentStatus != 0)) {
                    metricStatus1 = "Status Unknown";
                  }
                  else if(lseverityCode != 0){        
                    // Status 0 with code 25 and type 1 is Target Down; otherwise code 25 is
                    // Critical and code 20 is Warning when status is not 0. Any other combination
                    // keeps the label from the repository.
                    if((lcurrentStatus == 0) && (lseverityCode == 25) && (lseverityType == 1)) {
                      metricStatus1 = "Target Down";
                    }
                    else if((lcurrentStatus != 0) && (lseverityCode == 25)) {
                      metricStatus1 = "Critical";
                    }
                    else if((lcurrentStatus != 0) && (lseverityCode == 20)) {
                      metricStatus1 = "Warning";
                    }
                  }else {
                    // Code 0 is Clear, and its count is forced to 0 before it is added.
                    metricStatus1 = "Clear";
                    aint2 = 0;
                  }

                  // Only Critical and Warning sums reach the row; the rest are kept in locals.
                  if ("Clear".equals(metricStatus1)) {
                    strClearFull += aint2;
                  }
                  else if ("Metric Collection Error".equals(metricStatus1))
                  {
                    // These labels keep the last count as a string instead of a sum.
                    strCollerrorFull = metricStatus2;
                  }
                  else if ("Critical".equals(metricStatus1))
                  {
                    strCriticalFull += aint2;
                  }
                  else if ("Not Applicable".equals(metricStatus1))
                  {
                    strNotapplFull = metricStatus2;
                  }
                  else if ("Metric Threshold Not Set".equals(metricStatus1))
                  {
                    strThrsnotsetFull = metricStatus2;
                  }
                  else if ("Unknown".equals(metricStatus1))
                  {
                    strUnknownFull = metricStatus2;
                  }
                  else if ("Warning".equals(metricStatus1))
                  {
                    strWarningFull += aint2;
                  }
                  else if ("Status Unknown".equals(metricStatus1))
                  {
                    strStatusUnknownFull += aint2;
                  }
                  else if ("Target Down".equals(metricStatus1))
                  {
                    targetDown += aint2;
                  }
                }
              }
                    
              // Both sums are written even with no alert array, so the cells show "0".
              String warnValue = Integer.toString(strWarningFull);
              String criticalValue = Integer.toString(strCriticalFull);
                    
              tgtMap.put(warnKey, warnValue);
              tgtMap.put(critKey, criticalValue);

              // Status data sets the availability counts, the render flags, the link class and the
              // full_blackout flag that the metric cells use.
              if (fields[4] != null)
              {
                tgtMap.put("fields4",fields[4]);
                Object[] statusarray = (Object[])((ARRAY)fields[4]).getArray();

                // Aggregate rows add up every status code; single targets read only the first
                // entry.
                if(aggregate_decision == 1)
                {

                  // Counts and flags are reset for every aggregate row.
                  strUpCntFull = "0";
                  strDownCntFull = "0";
                  strNaCntFull = "0";
                  strStErrorCntFull = "0";
                  strAgDonwCntFull = "0";
                  strTarUnrchCntFull = "0";
                  strBlkCntFull = "0";
                  strUnKnwnCntFull = "0";

                  agDownCntFull = 0;
                  targetUnreachCntFull = 0;
                  unKnwCntFull = 0;
                  full_blackout = false;
                  full_composite_up1 = false;
                  full_composite_down1 = false;
                  full_composite_na1 = false;
                  full_composite_err1 = false;
                  full_composite_blk1 = false;
                  full_composite_unknw1 = false;
                  full_composite_up2 = false;
                  full_composite_down2 = false;
                  full_composite_na2 = false;
                  full_composite_err2 = false;
                  full_composite_blk2 = false;
                  full_composite_unknw2 = false;

                  int statusarrayLength = statusarray.length;
                  // Codes use the same scheme as convertTargetStatus.
                  for(int j = 0; j < statusarrayLength; j++)
                  {

                    STRUCT status = (STRUCT)statusarray[j];
                    Object[] statusfields = status.getAttributes();
                    statusType = (String)statusfields[0];
                    // A code string that is not an integer throws here.
                    typeStatus = (new Integer(statusType)).intValue();
                    cntStatus = ((BigDecimal)statusfields[1]).intValue();
                    // Set for aggregate rows but not read afterwards.
                    full_composite = true;

                    switch(typeStatus){
                    case 0:  strDownCntFull = String.valueOf(cntStatus);
                      break;
                    case 1:  strUpCntFull = String.valueOf(cntStatus);
                      break;
                    case 2: strStErrorCntFull = String.valueOf(cntStatus);
                      break;
                    case 3: strAgDonwCntFull = String.valueOf(cntStatus);
                      break;
                    case 4: strTarUnrchCntFull = String.valueOf(cntStatus);
                      break;
                    case 5: strBlkCntFull = String.valueOf(cntStatus);
                      break;
                    case 6: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;
                    case 100: strNaCntFull = String.valueOf(cntStatus);
                      break;
                    default: break;
                    }
                    
                  }

                  // Agent-down and unreachable counts are kept apart only until the sum below.
                  if (((new Integer(strAgDonwCntFull)).intValue()) > 0) {
                    agDownCntFull = (new Integer(strAgDonwCntFull)).intValue();
                  }

                  if (((new Integer(strTarUnrchCntFull)).intValue()) > 0) {
                    targetUnreachCntFull = (new Integer(strTarUnrchCntFull)).intValue();
                  }

                  if((new Integer(strUnKnwnCntFull)).intValue() > 0) {
                    unKnwCntFull = (new Integer(strUnKnwnCntFull)).intValue();
                  }

                  // Unknown 1, agent down 2 and unreachable 0 give a2unKnwnCntFull "3".
                  unKnwCntFull += agDownCntFull + targetUnreachCntFull;
                  strUnKnwnCntFull = String.valueOf(unKnwCntFull);

                  // Both the count and the icon flags go true for every non-zero state.
                  if((new Integer(strUpCntFull)).intValue() > 0) {
                    full_composite_up1 = true;
                    full_composite_up2 = true;
                  }

                  // A down member also marks the row colour.
                  if((new Integer(strDownCntFull)).intValue() > 0){
                    full_composite_down1 = true;
                    full_composite_down2 = true;
                    full_colour = true;
                  }

                  if((new Integer(strNaCntFull)).intValue() > 0){
                    full_composite_na1 = true;
                    full_composite_na2 = true;
                  }

                  if((new Integer(strStErrorCntFull)).intValue() > 0){
                    full_composite_err1 = true;
                    full_composite_err2 = true;
                  }

                  if((new Integer(strBlkCntFull)).intValue() > 0){
                    full_composite_blk1 = true;
                    full_composite_blk2 = true;
                  }


                  if(unKnwCntFull > 0) {

                    full_composite_unknw1 = true;
                    full_composite_unknw2 = true;
                  }
        
                  // An empty status array shows the not-applicable icon and count.
                  if(statusarray.length == 0){

                    full_composite_na1 = true;
                    full_composite_na2 = true;
                  }

                  // Stored as Boolean objects for the rendered bindings.
                  tgtMap.put("full_composite_unknw1", new Boolean(full_composite_unknw1));
                  tgtMap.put("full_composite_down1", new Boolean(full_composite_down1));
                  tgtMap.put("full_composite_na1", new Boolean(full_composite_na1));
                  tgtMap.put("full_composite_err1", new Boolean(full_composite_err1));
                  tgtMap.put("full_composite_blk1", new Boolean(full_composite_blk1));
                  tgtMap.put("full_composite_up1", new Boolean(full_composite_up1));
                  tgtMap.put("a2unKnwnCntFull", strUnKnwnCntFull);
                  tgtMap.put("a1downCntFull", strDownCntFull);
                  tgtMap.put("a8upCntFull", strUpCntFull);
                  tgtMap.put("a4stErrorCntFull", strStErrorCntFull);
                  tgtMap.put("a5blkCntFull", strBlkCntFull);
                  tgtMap.put("a6naCntFull", strNaCntFull);
                  tgtMap.put("full_composite_up2", new Boolean(full_composite_up2));
                  tgtMap.put("full_composite_down2", new Boolean(full_composite_down2));
                  tgtMap.put("full_composite_na2", new Boolean(full_composite_na2));
                  tgtMap.put("full_composite_err2", new Boolean(full_composite_err2));
                  tgtMap.put("full_composite_blk2", new Boolean(full_composite_blk2));
                  tgtMap.put("full_composite_unknw2", new Boolean(full_composite_unknw2));
                }
                  else {

                    // Single target: the counts and both flag sets are reset.
                    strUpCntFull = "0"; 
                    strDownCntFull = "0";
                    strNaCntFull = "0"; 
                    strStErrorCntFull = "0";       
                    strBlkCntFull = "0";
                    strUnKnwnCntFull = "0";
                    full_blackout = false;
                    full_composite_up1 = false;
                    full_composite_down1 = false;
                    full_composite_na1 = false;
                    full_composite_err1 = false;
                    full_composite_blk1 = false;
                    full_composite_unknw1 = false;                  
                    full_composite_up2 = false;
                    full_composite_down2 = false;
                    full_composite_na2 = false;
                    full_composite_err2 = false;
                    full_composite_blk2 = false;
                    full_composite_unknw2 = false;                  
                    // Only the first status entry is used, so the array must hold at least one.
                    STRUCT status = (STRUCT)statusarray[0];
                    Object[] statusfields = status.getAttributes();
                    statusType = (String)statusfields[0];
                    typeStatus = (new Integer(statusType)).intValue();
                    cntStatus = ((BigDecimal)statusfields[1]).intValue();
                    full_composite = false;

                    // Codes 3, 4 and 6 all show as unknown for a single target.
                    switch(typeStatus) {
                    case 0:  strDownCntFull = String.valueOf(cntStatus);
                    break;
                    case 1:  strUpCntFull = String.valueOf(cntStatus);
                      break;
                    case 2: strStErrorCntFull = String.valueOf(cntStatus);
                      break;
                    // Agent down, unreachable and unknown share one count.
                    case 3: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;
                    case 4: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;
                    case 5: strBlkCntFull = String.valueOf(cntStatus);
                      break;
                    case 6: strUnKnwnCntFull = String.valueOf(cntStatus);
                      break;

                    case 100: strNaCntFull = String.valueOf(cntStatus);
                      break;
                    default: break;
                    }
            
                    
                    
                    // Only the icon flags (suffix 1) are set, so single targets show icons without
                    // counts.
                    if((new Integer(strUpCntFull)).intValue() > 0) {
                      full_composite_up1 = true;
                    }

                    if((new Integer(strDownCntFull)).intValue() > 0){
                          
                      full_composite_down1 = true;
                      full_colour = true;
                    }

                    if((new Integer(strNaCntFull)).intValue() > 0){
            
                      full_composite_na1 = true;
                    }

                    if((new Integer(strStErrorCntFull)).intValue() > 0){
                      full_composite_err1 = true;
                    }

                    if((new Integer(strBlkCntFull)).intValue() > 0){
                      full_composite_blk1 = true;
                    }

                    if((new Integer(strUnKnwnCntFull)).intValue() > 0){
                      full_composite_unknw1 = true;
                    }

                    // The "2" flags are all false here.
                    tgtMap.put("full_composite_unknw1", new Boolean(full_composite_unknw1));
                    tgtMap.put("full_composite_down1", new Boolean(full_composite_down1));
                    tgtMap.put("full_composite_na1", new Boolean(full_composite_na1));
                    tgtMap.put("full_composite_err1", new Boolean(full_composite_err1));
                    tgtMap.put("full_composite_blk1", new Boolean(full_composite_blk1));
                    tgtMap.put("full_composite_up1", new Boolean(full_composite_up1));
                    tgtMap.put("a2unKnwnCntFull", strUnKnwnCntFull);
                    tgtMap.put("a1downCntFull", strDownCntFull);
                    tgtMap.put("a8upCntFull", strUpCntFull);
                    tgtMap.put("a4stErrorCntFull", strStErrorCntFull);
                    tgtMap.put("a5blkCntFull", strBlkCntFull);
                    tgtMap.put("a6naCntFull", strNaCntFull);
                    tgtMap.put("full_composite_up2", new Boolean(full_composite_up2));
                    tgtMap.put("full_composite_down2", new Boolean(full_composite_down2));
                    tgtMap.put("full_composite_na2", new Boolean(full_composite_na2));
                    tgtMap.put("full_composite_err2", new Boolean(full_composite_err2));
                    tgtMap.put("full_composite_blk2", new Boolean(full_composite_blk2));
                    tgtMap.put("full_composite_unknw2", new Boolean(full_composite_unknw2));

              
                    // Blackout or unknown makes the metric cells below show the unknown icon
                    // instead of their real state.
                    if((full_composite_blk1) || (full_composite_unknw1)) {
                      full_blackout = true;
                    }
                  }
                  
                  // A row with a down count gets the down-target class for its link; others get
                  // the normal link class.
                  if(aggregate_decision == 1) {

                    // Both kinds of row open their links in the same window.
                    tgtMap.put("decision", "_self");            

                    // A down count anywhere in the row colours its link.
                    if(full_colour == true)    {
                      tgtMap.put("sClass", "OraEmDashboardOnlyForDownTargets");
                    }else{
                      tgtMap.put("sClass", "OraEmDashboardNonCompactTableLink");
                    }

                    full_dwn = true;
                  }                  
                  else    {

                    // The single target's status code is kept for the tooltip that
                    // setupDisplayTargetsTable builds.
                    tgtMap.put("typeStatus", String.valueOf(typeStatus));
                    tgtMap.put("decision", "_self");
                        
                    if(full_colour == true) {
                      tgtMap.put("sClass", "OraEmDashboardOnlyForDownTargets");
                    }else{
                      tgtMap.put("sClass", "OraEmDashboardNonCompactTableLink");
                    }
                        
                    full_dwn = false;
                  }
                }
                    
     
                // Metric cells are filled only when the row has status data, since this block sits
                // inside that branch.
                if(fields[5] != null) {
                  tgtMap.put("fields5", fields[5]);
                  Object[] metricarray = (Object[])((ARRAY)fields[5]).getArray();
                  int met_unknownFull=0,met_clearFull=0,met_warningFull=0,met_notapplFull=0,
                  met_criticalFull=0,met_thrsnotsetFull=0,met_collerrorFull=0;
                  // The kind map is rebuilt for every row, so the last row with metrics sets the
                  // kinds getUINode uses.
                  m_decision_maker_map = new HashMap();
                  int metricarraylength = metricarray.length;

                  // Stored as a string so setupDisplayTargetsTable knows how many metric links to
                  // build.
                  tgtMap.put("metricarraylength", String.valueOf(metricarraylength));

                  // j is the column index that the kind map and the tooltip and link keys share.
                  for(int j = 0; j < metricarraylength; j++)
                  {

                    STRUCT metric = (STRUCT)metricarray[j];
                    Object[] metricfields = metric.getAttributes();                    
                    // Special columns are matched on their fixed field-0 labels.
                    if(((String)metricfields[0]).equals(POLICY_VIOL)) {
                      m_decision_maker_map.put("decision_maker"+j , "Policy Violations");
                    }else if(((String)metricfields[0]).equals(POLICY_COMPL)) {

                      m_decision_maker_map.put("decision_maker"+j , "Compliance Score (%)");
                    }else if(((String)metricfields[0]).equals(": typeName: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Target Type");
                    }else if(((String)metricfields[0]).equals(": status: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Target Status");
                    }else if(((String)metricfields[0]).equals(": alerts: ")) {

                      m_decision_maker_map.put("decision_maker"+j , "Target Alerts");

                    }else if((String)metricfields[6] != null) {
                      // A text value in field 6 makes the cell text; field 6 is also kept to tell
                      // setupDisplayTargetsTable not to build a metric link.
                      tgtMap.put("metricfields6_"+j , metricfields[6]);
                      m_decision_maker_map.put("decision_maker"+j , "text");
                      metricValue = (String)metricfields[6];

                      // A value of "-" keeps its text but gets the not-applicable tooltip.
                      if(metricValue.trim().equals("-"))
                      {
                        tgtMap.put("metricStatusTip"+j ,NOT_APPLICABLE); 
                        tgtMap.put((String)metricfields[1], metricValue);
                      }
                      else {

                        tgtMap.put("metricStatusTip"+j , metricValue);
                        tgtMap.put((String)metricfields[1], metricValue);
                      }
                    }
                    else {

                      // Without text the cell shows a status icon.
                      m_decision_maker_map.put("decision_maker"+j , "image");                    
                                           
                      
                      // A last-known value adds " - <label>: 42.5" to the tooltip; without one
                      // nothing is added.
                      if(metricfields[5] != null) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(" - ");
                        sb.append(LAST_KNOWN_VALUE);
                        sb.append(": ");
                        sb.append(((BigDecimal)metricfields[5]).floatValue());
                        metricValue = sb.toString();
                      }
                      else {

                        metricValue = "";
                      }
                      
                      // Field 4 holds the metric state, which picks the icon through the icon
                      // mapping.
                      metricStatus = (String)metricfields[4];
                      // The icon path starts with the request's context path.
                      metricStatusIcon = getSystemDashboardMetricIconDest(request,metricStatus);        
                      metricName = (String)metricfields[3];
                      metricColumn = (String)metricfields[2];                          

                      // Kept for the metric details link.
                      tgtMap.put("metricName"+j, metricName);
                      tgtMap.put("metricColumn"+j, metricColumn);

                      // States other than not applicable and unknown get a link marker; those two
                      // states get no link.
                      if((!(((String)metricfields[4]).equals("Not Applicable"))) && (!(((String)metricfields[4]).equals("Unknown")))) {

                        // "Dummy1" plus j asks for the all-metrics link; it stays that way for
                        // aggregate rows and for single targets in blackout or unknown.
                        tgtMap.put("metricfields4_"+j, "Dummy1"+j);         

                        // Only single targets depend on full_blackout.
                        if(aggregate_decision != 1) {                        
                          // In blackout or unknown status the real metric state is hidden behind
                          // the unknown icon.
                          if(full_blackout) {                                
                            // The tooltip shows blackout if blackout is set, otherwise unknown,
                            // with no value.
                            metricStatusIcon = getSystemDashboardMetricIconDest(request, "Unknown");

                            if(full_composite_blk1) {
                              metricStatus = AVAIL_BLACKOUT;
                            }else if(full_composite_unknw1) {
                              metricStatus = UNKNOWN;
                            }
                            metricStatusDest = null;
                            metricValue = "";                             
                          }else{
                            // A normal single target switches to "Dummy2" plus j, which asks for
                            // the metric details link.
                            tgtMap.put("metricfields4_"+j, "Dummy2"+j);                                                   
                          }
                        }                  
                      }
                      else {
                        // Not applicable and unknown states show no value.
                        metricStatusDest = null;
                        metricValue = "";
                      }
                    
                      // The icon path is stored under the metric key that the image source binds
                      // to.
                      tgtMap.put((String)metricfields[1], metricStatusIcon);
                      // Tooltip is the localized state plus any last-known value suffix.
                      tgtMap.put("metricStatusTip"+j, convertMetricStatus(metricStatus) + metricValue);
                    }
                  }
                }                  
                // Each row is added whether or not it has status data.
                m_availTargetTableData.addItem(tgtMap);
              }

                  // Cached with the report ID, instance and group so the reports drill-down can
                  // turn a keyNo back into a name and type.
                  HashMap nameTypeMap = new HashMap();
                  nameTypeMap.put("nameTypeKeyMap", nameTypeKeyMap);
                  nameTypeMap.put("keyTargetKeyMap", keyTargetKeyMap);

                  HashMap nameTypeMapCacheData = new HashMap();
                  nameTypeMapCacheData.put("nameTypeMap",nameTypeMap);

                  // Written in both modes.
                  cacheManager1.setCachedObject(session,("nameTypeMap"+beanID + instanceName+ groupName), nameTypeMapCacheData,Long.MAX_VALUE);
                  
               } else {                       
                  // An empty array still gives a name-only table with its header suffix.
                  m_packList2.add(sdkRB.getString("6"));                    
                  setTargetHeaderAddition(request);
                  populateTargetColumnHeaderData(m_availTargetTableData, request, m_packList, m_packList2);
              }                      
          }else {                  
               // Logged only at debug level.
               if(m_log.isDebugEnabled()){        
                 m_log.debug("This is an error, FULL ARRAY is null in Dashboard");                 
               }
          }

      }catch(Exception e) {
        // Any failure is logged and shown as a page error; the rows added so far are still sorted,
        // cached and rendered below.
        m_log.error(e.getMessage(), e);
        setErrorWithString(request, e.getMessage(), "error");
      }
      finally{  
        // Closes statement and connection.
        JDBCUtil.close(conn, stmt);
      }

      // Sort state follows the same pattern as the other tables, keyed by TARGET_COLUMN_KEY.
      HashMap cacheData = null;
      if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
      {
        cacheData = (HashMap)cacheManager1.getCachedObject(session,TARGET_COLUMN_KEY+groupName);
      }
      else
      {
        cacheData = (HashMap)cacheManager1.getCachedObject(session,TARGET_COLUMN_KEY+beanID + instanceName);
      }             

      // The start of the visible slice, changed only by a cached page value on refresh.
      int counterStart = 0;
     
      // Column 2 when nothing is cached.
      int intcolumnIndex = 2;
      String m_sortState = null;
      int value = 0;
      boolean showAll = false;
      String TargetTableValue = "0";

      // The cached column, state and page value are read and the fetched map is then emptied.
      if(cacheData != null)
      {
    
        Integer objintcolumnIndex = (Integer)cacheData.get(COLUMN_INDEX);
        TargetTableValue = (String)cacheData.get(TARGET_TAB_VALUE);

        // "all" turns on show-all; a parse failure leaves value at 0.
        if ((TargetTableValue !=null) && (TargetTableValue.equals("all")))
        {
          showAll = true;
        }
        else
        {
          try {
           value = Integer.parseInt(TargetTableValue);
          }catch(Exception e)
          {
            if(m_log.isDebugEnabled())
              m_log.debug("Exception in TargetTableValue "+e);
          }
        }
        

        // State must be read before the clear.
        m_sortState = (String)cacheData.get(COLUMN_STATE);

        if(objintcolumnIndex != null) {
          intcolumnIndex = objintcolumnIndex.intValue();
        }

        // Emptied once all values are read.
        cacheData.clear();
      }
    
      // On refresh the stored order is re-applied: "ascending" passes false, another state passes
      // true, no state passes false.
      if ((m_eventName != null) && (m_eventName.equalsIgnoreCase("Refresh"))) {
        boolean ascending = false;
        if(m_sortState != null)
        {

          if (m_sortState.equals("ascending"))
            ascending = true;
          m_availTargetTableData.sort(intcolumnIndex, !ascending);
        }
        else    {

          m_availTargetTableData.sort(intcolumnIndex, ascending);
        }

        // Value 11 gives start 10 and piece-meal display.
        if(value > 0)
        {                  
          counterStart = value -1;
          m_availTargetTableData.setStart (counterStart);
          m_availTargetTableData.setPieceMeal(true);
        }
        else if(showAll)
        {
          m_availTargetTableData.setShowAll(true);
        }

        // Fetched again to write the state back.
        cacheManager1 = (CacheManager)ServiceUtil.getService(context,
                                                             "oracle.sysman.emSDK.svc.cache.CacheManager");
        if((m_sDashCaller != null) && (m_sDashCaller.equals("EM"))){
              
          cacheData = (HashMap)cacheManager1.getCachedObject(session,
                                                             TARGET_COLUMN_KEY +
                                                             groupName);
        }else {
              
          cacheData = (HashMap)cacheManager1.getCachedObject(session,
                                                             TARGET_COLUMN_KEY + 
                                                             beanID + instanceName);
        }

        if(cacheData == null)
        {
        
          cacheData = new HashMap();
        
        }
        // Index, state and page value are stored under the keys they came from.
        Integer objintcolumnIndex = new Integer (intcolumnIndex);
        cacheData.put(COLUMN_INDEX, objintcolumnIndex);
        cacheData.put(COLUMN_STATE, m_sortState);
        cacheData.put(TARGET_TAB_VALUE, TargetTableValue);
        
        // In EM mode the state is put back under the group key.
        if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
        {

          cacheManager1.setCachedObject(session,TARGET_COLUMN_KEY+groupName, cacheData,Long.MAX_VALUE);            
        }else {

          cacheData = (HashMap)cacheManager1.getCachedObject(session,TARGET_COLUMN_KEY+beanID + instanceName);
        }
      }
      else
      {
        // Default order sorts the alerts column if there is one, otherwise column 0, the target
        // name.
        if(alertColumnAvailable) {            
         
         // With alerts as the third metric (j = 2), this sorts column 3.
         m_availTargetTableData.sort(alertColumnNumber, false);
         
        }else {
         
         // Without an alerts column the name column is sorted.
         m_availTargetTableData.sort(0, false);
          
        }
      }

        
      // Wrapped under "tableDataKey", which the navigation and header getters read.
      m_availableTableData = new  DictionaryData("tableDataKey",m_availTargetTableData);
      CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,
                                                                          "oracle.sysman.emSDK.svc.cache.CacheManager");


      // Row cache name: "targetCache" plus the group in EM mode, or the target prefix plus report
      // ID, instance, type and filter in reports mode.
      if((m_sDashCaller != null) && (m_sDashCaller.equals("EM")))
      {          
        cacheNameTarget = "targetCache"+groupName;
      }
      else if(m_sDashCaller == null)
      {          
        cacheNameTarget = TARGET_CACHE+beanID + instanceName +m_targetTypeReqd +m_sDashTargetType;
      }


        
      // An existing entry is reused.
      cacheDataTarget = (HashMap)cacheManager.getCachedObject(session, cacheNameTarget);
        

      if(cacheDataTarget == null) {      
        cacheDataTarget = new HashMap();      
      }
     
      // Slice end as for alerts: 25 rows, block 10 and start 10 end at 20; start 20 ends at 25;
      // show-all ends at 25.
      listMaxSize = m_availTargetTableData.getMax();

      // The ternary value is then replaced by the if and else below.
      int counterEnd = listMaxSize > m_availTargetTableData.getBlockSize() ? m_availTargetTableData.getBlockSize() : listMaxSize;

        if(listMaxSize >= counterStart+m_availTargetTableData.getBlockSize())
        {
          counterEnd = counterStart+m_availTargetTableData.getBlockSize();
        }
        else
        {
          counterEnd = listMaxSize;
        }

        // Show-all takes every row.
        if(showAll)
        {
          counterEnd = listMaxSize;
        }
      
      // Labels, tooltips and links are built only for rows from counterStart up to counterEnd.
      setupDisplayTargetsTable(request,response,m_availTargetTableData, counterStart, counterEnd, instanceName);
         
      // Rows and the three column descriptions are cached together. setColumnFormats and getUINode
      // read them back in EM mode, so this write must come before the getUINode call.
      cacheDataTarget.put("row", m_availTargetTableData);
      cacheDataTarget.put("METRIC_LIST", m_packList);
      cacheDataTarget.put("HEADER_LIST", m_packList2);
      cacheDataTarget.put("DECISION_MAKER", m_decision_maker_map);
        
      // Must come before getUINode, which reads METRIC_LIST and DECISION_MAKER from this entry.
      cacheManager.setCachedObject(session, cacheNameTarget, cacheDataTarget, Long.MAX_VALUE);

      // Sets the data that getMaxValue, getValue and the header getter read during getUINode.
      setTargetTableData(m_availableTableData);
      setTargetTable((TableBean) getUINode(request, m_availTargetTableData, instanceName));
    }

/**
   * Inserts data into the data container.
   *@param data the collection used to populate the table.
   *@param key  the object key value.
   *@param value the object value .
   *
   */
  private void putData(DictionaryData data, String key, Object value)
  {

    // Nothing is stored for a null container or key.
    if ((data == null) || (key == null))
      return;

    // A null value is stored as "" so bound cells render empty instead of failing on a missing
    // key.
    if (value == null)
      data.put(key, "");
    else
      data.put(key, value);

  }

  /**
   * Sets up the data container of all alerts tables.
   *@param request the HTTP servlet request
   *@param tabledata the collection used to populate the table.
   *@param start  the start index of the table
   *@param end the end index of the table
   *
   */
  public void setUpAlertObjectData(HttpServletRequest request,
                                   GenDataObjectList tabledata,
                                   int start,
                                   int end)
  {
    // Fills the alert rows from start up to end: a formatted date for every row, plus, for a
    // logged-in user, target, message and comment links. Rows outside the range are left as they
    // are.
    if(m_log.isDebugEnabled())
     m_log.debug("SysDashRenderBean.setUpAlertObjectData" + start + " - " + end);

    // Start time for the debug timing message.
    long t1 = System.currentTimeMillis();

    ServletContext context = request.getSession().getServletContext();
    // Makes sure a session exists.
    request.getSession(true);

    // A null list leaves every row untouched.
    if (tabledata == null)
      return ;

    DictionaryData dataRow = null;
    // The user name is read again from the request, replacing the one from construction.
    m_userName = LoginUtil.getUserName(request);

    URLGenerator alertPageURLG = null;
    IntegrationManager im = IntegrationManager.getInstance(context);
    boolean hasUserName = (m_userName != null);

    String date = null;

    // end must not exceed the list size; the caller caps it at the row count.
    for (int k = start; k < end; k++)
    {
      // getActualItem reads by position in the underlying list.
      dataRow = (DictionaryData)tabledata.getActualItem(k);

      String targetName = (String)dataRow.selectValue(null, "targetName");
      String targetType = (String)dataRow.selectValue(null, "targetType");

      String severityCode = (String)dataRow.selectValue(null,"severityCode");
      Timestamp timestamp = (Timestamp)dataRow.selectValue(null,"date1");
      String metricName = (String)dataRow.selectValue(null,"metricName");
      String metricColumn = (String)dataRow.selectValue(null,"metricColumn");
      String keyValue = (String)dataRow.selectValue(null, "keyValue");
      String severityGuid = (String)dataRow.selectValue(null,"severityGuid");

      // Dates are formatted in the request's locale.
      date = NLSUtil.getFormattedDate(request.getLocale(),timestamp);

      putData(dataRow, "date", date);

      // Without a user name no links are built, only the date.
      if(hasUserName)
      {
          // The target link carries the context in m_map, which only the request constructor
          // fills.
          putData(dataRow,"targetdestination1", TargetUtil.getTargetDest(context, request, null, targetName, targetType, m_map));

          /*
           * Alert Message column in alert tables
           */
         HashMap alertURLMap = new HashMap();
         alertURLMap.put("target", targetName);
         alertURLMap.put("type", targetType);
         alertURLMap.put("timePeriod", "byDay");
         alertURLMap.put("pageType", "byDay");
         // Rows marked "-100" get no message link.
         if(!"-100".equals(severityCode))
         {
           // Code "0", the down case, links to availability with no metric; any other code links
           // to that metric's details.
           if(!"0".equals(severityCode))
           {
             alertURLMap.put("metric", metricName);
             alertURLMap.put("metricColumn", metricColumn);
             if(keyValue != null && keyValue.trim().length() > 0)
             {
               alertURLMap.put("keyValue", keyValue);
             }
           }
           // The page is chosen by the same test: down rows go to the AVAILABILITY page, the
           // others to METRIC_DETAILS.
           if(!"0".equals(severityCode))
            alertPageURLG = im.getPageURLGenerator(context, request, "METRIC_DETAILS", alertURLMap);
          else
            alertPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", alertURLMap);

          // The generator builds the URL from the same properties.
          String messageDest = alertPageURLG.getURL(context, request, alertURLMap);
          putData(dataRow,"messagedestination", messageDest);
        }
          /*
           * Comment column in alert tables
           */
          // handle ArrayMap properties
          ArrayMap props = new ArrayMap();
          // The comment link goes to the alert details page for this metric, key and severity.
          props.put("target", targetName);
          props.put("type", targetType);
          props.put("pageType", "byDay");
          // A blank key value is left out.
          if(keyValue != null && keyValue.trim().length() > 0)
          {
             props.put("keyValue", keyValue);
          }
          props.put("metric",metricName);
          props.put("metricColumn",metricColumn);
          // The page name is passed as a property of the destination.
          props.put("pageName","monitoring/metricDetail");
          // The severity GUID picks out the alert whose comment is shown.
          props.put("severityGuid",severityGuid);
          // The console servlet path comes from the context rather than m_consoleServletPath.
          String sPath = EMServletUtil.getConsoleServletPath(context);
          String commentDest = PageUtil.getDestination(sPath + "/" + "monitoring/alertDetails", props, null);
          putData(dataRow,"commentdestination", commentDest);

        }
    }

    // End time for the debug timing message.
    long t2 = System.currentTimeMillis();
    if(m_log.isDebugEnabled())
     m_log.debug("SysDashRenderBean.setUpAlertObjectData - Time Taken " + (t2-t1));
   }

 /**
   * Sets up the summary table.
   *@param request the HTTP servlet request
   *@param tabledata the collection used to populate the table.
   *@param start  the start index of the table
   *@param end the end index of the table
   *
   */

  public void setupDisplayTargetsTable(HttpServletRequest request,HttpServletResponse response,
                  GenDataObjectList tabledata,
                  int start,
                  int end,
                  String instanceName)
  {
    // For each target row from start up to end, fills the display name, tooltip, type label,
    // status links, availability link, row destination, alert links and metric links. Which values
    // are filled depends on the stored arrays and on a logged-in user.
    if(m_log.isDebugEnabled())
     m_log.debug("SysDashRenderBean.setupDisplayTargetsTable" + start + " - " + end);

    long t1 = System.currentTimeMillis();
    ServletContext context = request.getSession().getServletContext();

    // Makes sure a session exists.
    request.getSession(true);

    if (tabledata == null)
      return ;

    DictionaryData dataRow = null;

    // Refreshed from the request, so the link decisions follow the current user.
    m_userName = LoginUtil.getUserName(request);

    URLGenerator availPageURLG = null;
    URLGenerator alertPageURLG1 = null;

    IntegrationManager im = IntegrationManager.getInstance(context);
    boolean hasUserName = (m_userName != null);

    String date = null;
    // Localized "Status" label for single-target tooltips.
    String STATUS = sdkRB.getString("STATUS");
    String tempTargetType= null;

    // end is capped at the row count by the caller.
    for (int k = start; k < end; k++)
    {
      // Read by position in the underlying list.
      dataRow = (DictionaryData)tabledata.getActualItem(k);

      String targetName = (String)dataRow.selectValue(null, "targetName");
      String targetType = (String)dataRow.selectValue(null, "typeName");
      String fromGroupName = (String)dataRow.selectValue(null, "fromGroupName");
      String keyNo = (String)dataRow.selectValue(null, "keyNo");

      // The aggregate flag and the fields4 to fields7 markers were stored by getTargetObjectData;
      // a missing marker skips that part.
      String strAggregateDecision =(String)dataRow.selectValue(null, "aggregate_decision");
      // These hold the raw arrays and serve here only as presence markers.
      Object  fields4 = dataRow.selectValue(null, "fields4");
      Object fields5 =  dataRow.selectValue(null, "fields5");
      Object  fields6 = dataRow.selectValue(null, "fields6");
      Object  fields7 = dataRow.selectValue(null, "fields7");


      HashMap alertURLMap = new HashMap();
      int aggregateDecision = 0;


      try
      {
        // A missing or bad flag counts as a single target.
        aggregateDecision = new Integer(strAggregateDecision).intValue();
      }
      catch(Exception e)
      {
        aggregateDecision = 0;
      }

     // Policy links need a user and a policy array.
     if(hasUserName && fields7 != null)
     {
        createURLforPolicyVoilation(dataRow,targetName,targetType,aggregateDecision,request,context);
     }


      // Names longer than 35 characters are cut to 34 plus "...": a 40-character name shows as 37
      // characters.
      if( targetName.length() > 35)
      {
        StringBuffer sb = new StringBuffer();
        sb.append(targetName.substring(0, 34));
        sb.append("...");
        dataRow.put("targetFull",sb.toString());
      }
      else
       dataRow.put("targetFull",targetName);


      // Type, tooltip, status and destination are set only for rows with status data.
      if(fields4 != null)
      {
        // Localized type label, cached per bean.
        tempTargetType = getToolTip(targetType, request);

		//
        //Resource icon column in dashboard
    	//

        if(aggregateDecision == 1)
        {
          // Aggregate tooltip: "type label:name".
          StringBuffer sb1 = new StringBuffer();
          sb1.append(tempTargetType);
          sb1.append(":");
          sb1.append(targetName);
          dataRow.put("tarDesc",sb1.toString());

        }
        else
        {
          // typeStatus exists for every single target with status data, so the parse below
          // succeeds.
          String typeStatus = (String)dataRow.selectValue(null, "typeStatus");
          StringBuffer sb1 = new StringBuffer();
          sb1.append(tempTargetType);
          sb1.append(":");
          sb1.append(targetName);
          sb1.append("-");
          sb1.append(STATUS);
          sb1.append(":");
          // The tooltip ends with the localized status, for example "type:name-Status:Up".
          sb1.append(convertTargetStatus(new Integer(typeStatus).intValue()));
          dataRow.put("tarDesc",sb1.toString());
        }

        // The type cell binds to this localized label.
        dataRow.put("targetType", tempTargetType);



        //
        // Number Of Status from each resources in dashboard
        //

        if((aggregateDecision != 1) && (hasUserName))
        {
          // Single targets link each non-zero status to their availability page.
          createURLforStatus(dataRow,targetName,targetType,aggregateDecision,request,context);
        }
        else if((aggregateDecision == 1) && (hasUserName))
        {
          // Aggregate targets link each non-zero status to the group status history page.
          createURLforAggregateStatus(dataRow,targetName,targetType,request,context);
        }

        // Availability link for the row, stored under statusdestination.
        if (hasUserName)
        {
          HashMap availURLMap = new HashMap();
          availURLMap.put("target", targetName);
          availURLMap.put("type", targetType);
          availURLMap.put("timePeriod", "byDay");
          // The URL covers the current day.
          availPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
          availPageURLG.getURL(context, request, availURLMap);
          dataRow.put("statusdestination",availPageURLG.getURL(context, request, availURLMap));
        }



        // Aggregate rows drill down into their own dashboard; single targets link to their home
        // page, and only for a logged-in user.
        if(aggregateDecision == 1)
        {
          // In reports mode without a user the drill-down passes keyNo and fromGroupName instead
          // of the name.
          dataRow.put("destination", getDashboardDestTargetType_Status(m_sDashCaller,targetType,targetName,m_ctxType,FULL_VIEW,null,null,instanceName,keyNo,fromGroupName));
        }
        else if (hasUserName)
        {
            // Uses the context held in m_map.
            dataRow.put("destination", TargetUtil.getTargetDest(context, request, null, targetName, targetType, m_map));
        }

      }

      //
      //Number of Alerts for dashboard tables
      //

      if(fields6 !=null )
      {
          // Alert links are built only when the row has an alert array.
          createURLforAlerts(dataRow,targetName,targetType,aggregateDecision,hasUserName,request,response,context);
      }


      //
      // Metric status links
      //

      if(fields5 !=null )
      {
        // The number of metric cells stored by getTargetObjectData.
        String strMetricarraylength =(String)dataRow.selectValue(null, "metricarraylength");

        // A missing or bad count becomes -1, which skips the loop.
        int metricarraylength = -1;

        try
        {
          metricarraylength = new Integer(strMetricarraylength).intValue();
        }
        catch(Exception e)
        {
          metricarraylength = -1;
        }


        // Shared base properties for the metric details links.
        alertURLMap.put("target", targetName);
        alertURLMap.put("type", targetType);
        alertURLMap.put("timePeriod", "byDay");
        alertURLMap.put("pageType", "byDay");


        // i matches the column index used in the kind map and tooltip keys.
        for(int i=0;i<metricarraylength;i++)
        {
          // Text metrics carry field 6 and never get a link.
          String metricfields6 = (String)dataRow.selectValue(null, "metricfields6_"+i);
          String metricfield4 = (String)dataRow.selectValue(null, "metricfields4_"+i);

          // Only icon cells are linked, and only when a link marker was stored.
          if(metricfields6 == null)
          {
            // "Dummy1" plus i links to the all-metrics page with everything expanded.
            if(("Dummy1"+i).equals(metricfield4) && (hasUserName))
            {
              // The context type is always "Groups".
              dataRow.put("metricStatusDest"+i,getMetricDestination(targetName,"Groups","expandAll",targetType));
            }

            else if(("Dummy2"+i).equals(metricfield4) && (hasUserName))
            {
              // "Dummy2" plus i links to this metric's details.
              String metricName = (String)dataRow.selectValue(null, "metricName"+i);
              String metricColumn = (String)dataRow.selectValue(null, "metricColumn"+i);

              alertURLMap.put("metric", metricName);
              alertURLMap.put("metricColumn", metricColumn);
              // The caller's context is copied into the URL properties.
              ContextUtil.setContext(alertURLMap,m_map);

              // The same property map collects the metric of each column in turn.
              alertPageURLG1 = im.getPageURLGenerator(context, request, "METRIC_DETAILS", alertURLMap);



              // The generated URL is prefixed with "../../../..", a relative path four levels up.
              String metricStatusDest = "../../../.."+alertPageURLG1.getURL(context, request, alertURLMap);
              dataRow.put("metricStatusDest"+i,metricStatusDest);
            }
          }
        }
      }
    }

    // End time for the debug timing message.
    long t2 = System.currentTimeMillis();
    if(m_log.isDebugEnabled())
      m_log.debug("SysDashRenderBean.setupDisplayTargetsTable - Time Taken " + (t2-t1));

  }
  /**
  * Create destination links for policy column.
  *@param dataRow The dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param aggregateDecision aggregation indicator
  *@param request HTTP servlet request
  *@param context the servlet context
  *
  */
 private void createURLforPolicyVoilation(DictionaryData dataRow,
                     String targetName,
                     String targetType,
                     int aggregateDecision,
                     HttpServletRequest request,
                     ServletContext context
         )

 {

   // The counts were stored as strings whenever the row had a policy array, which is the only case
   // in which this runs; none is null.
   String strInfoCount =(String)dataRow.selectValue(null, policyInformKey);
   String strWarnCount = (String)dataRow.selectValue(null, policyWarnKey);
   String strCritCount = (String)dataRow.selectValue(null, policyCritKey);
   String strCompliCount = (String)dataRow.selectValue(null, policyCompliKey);

   String strInfoCountdestination = null;
   String strWarnCountdestination = null;
   String strCritCountdestination = null;

   // Each non-zero count gets its own popup script, filtered by severity; a "0" count keeps no
   // script.
   if(!(strInfoCount.equals("0")))
   {
     // The search page comes from the console path with the severity "information".
     strInfoCountdestination = getPolicyViolDestination(m_consoleServletPath + "ecm/policy/policyViolations",targetName,targetType,"information",aggregateDecision);
     dataRow.put("strInfoCountdestination",strInfoCountdestination);
   }
   if(!(strWarnCount.equals("0")))
   {
    strWarnCountdestination = getPolicyViolDestination(m_consoleServletPath + "ecm/policy/policyViolations",targetName,targetType,"warning",aggregateDecision);
    dataRow.put("strWarnCountdestination",strWarnCountdestination);
   }
   if(!(strCritCount.equals("0")))
   {
    strCritCountdestination = getPolicyViolDestination(m_consoleServletPath + "ecm/policy/policyViolations",targetName,targetType,"critical",aggregateDecision);
   	dataRow.put("strCritCountdestination",strCritCountdestination);
   }
 }

 /**
  * Create destination links for the Number of Alerts columns.
  *@param dataRow The dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param aggregateDecision aggregation indicator
  *@param hasUserName check for user valid
  *@param request HTTP servlet request
  *@param response HTTP servlet response
  *@param context the servlet context
  *
  */
 private void createURLforAlerts(DictionaryData dataRow,
                     String targetName,
                     String targetType,
                     int aggregateDecision,
                     boolean hasUserName,
                     HttpServletRequest request,
                     HttpServletResponse response,
                     ServletContext context
         )
 {

   // The instance is fetched and the result discarded.
   IntegrationManager.getInstance(context);
   int critical;
   int warn;
   // Counts stored as strings under critKey and warnKey.
   String strCriticalFull = (String)dataRow.selectValue(null,critKey);
   String strWarningFull = (String)dataRow.selectValue(null,warnKey);

   // A parse failure is swallowed and that link is not built.
   try
   {
     // A zero count gets no link.
     warn = new Integer(strWarningFull).intValue();
     if(warn != 0 )
     {
       // No member-type filter is passed; aggregate rows also ask for member status.
       String warningstatusdestination = getAlertDestination(request,targetName,targetType,null,"warning",aggregateDecision);
       if(hasUserName)
       {
         dataRow.put("warningstatusdestination",warningstatusdestination);
       }

     }
   }
   catch(Exception e)
   {
   }


   // The critical link follows the same pattern.
   try
   {
     critical = new Integer(strCriticalFull).intValue();

     if(critical != 0 )
     {
       String criticalstatusdestination = getAlertDestination(request,targetName,targetType,null,"critical",aggregateDecision);

       if(hasUserName)
       {
         dataRow.put("criticalstatusdestination",criticalstatusdestination);
       }
     }
   }
   catch(Exception e)
   {
   }
 }

 /**
  * Create destination links for the aggregate status columns.
  *@param dataRow the Dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param request HTTP servlet request
  *@param context the servlet context
  *
  */
 private void createURLforAggregateStatus(DictionaryData dataRow,
                      String targetName,
                      String targetType,
                      HttpServletRequest request,
                      ServletContext context
           )
 {
   // The instance is fetched and the result discarded.
   IntegrationManager.getInstance(context);

   // Only system or group types get status links; any other type is left without them.
   if (oracle.sysman.emSDK.util.tgt.TargetUtil.isSystem(request, targetType) ||
       oracle.sysman.emSDK.util.tgt.TargetUtil.isGroup(request, targetType))
   {
     // system, groups
     Map props = new HashMap(2);
     // Target and type identify the group.
     props.put("target", targetName);
     props.put("type", targetType);
     // The request's ctxType is passed on when present.
     String ctxType = request.getParameter("ctxType");
     if (ctxType != null) {
       props.put("ctxType", ctxType);
     }

     String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
     // Every non-zero status of the row points to this one status history page.
     String statusHistoryDest = request.getContextPath() + request.getServletPath() + "/" + URLUtil.getURL("target/groups/view/statusHistory", props);

     // Each count is checked for null and zero before its link is set.
     String strUpCntFull = (String)dataRow.selectValue(null,"a8upCntFull");

     // Up count link.
     if(strUpCntFull != null &&  (new Integer(strUpCntFull).intValue()) > 0)
     {
       dataRow.put("upstatusdestination1",statusHistoryDest);
     }

     String strDownCntFull = (String)dataRow.selectValue(null,"a1downCntFull");

     if(strDownCntFull != null && (new Integer(strDownCntFull).intValue()) > 0)
     {
       dataRow.put("downstatusdestination1",statusHistoryDest);
     }


     String strNaCntFull = (String)dataRow.selectValue(null,"a6naCntFull");

     if(strNaCntFull != null && (new Integer(strNaCntFull).intValue()) > 0)
     {
       dataRow.put("nastatusdestination1",statusHistoryDest);
     }

     String strStErrorCntFull = (String)dataRow.selectValue(null,"a4stErrorCntFull");
     if(strStErrorCntFull != null && (new Integer(strStErrorCntFull).intValue()) > 0)
     {
       dataRow.put("stErrorstatusdestination1",statusHistoryDest);
     }

     String strBlkCntFull = (String)dataRow.selectValue(null,"a5blkCntFull");
     if(strBlkCntFull != null && (new Integer(strBlkCntFull).intValue()) > 0)
     {
       dataRow.put("blkstatusdestination1",statusHistoryDest);
     }


     String strUnKnwnCntFull = (String)dataRow.selectValue(null,"a2unKnwnCntFull");
     if(strUnKnwnCntFull != null && (new Integer(strUnKnwnCntFull).intValue()) > 0)
     {
       dataRow.put("unKnwnstatusdestination1",statusHistoryDest);
     }

   }
 }

 /**
  * Create destination links for status columns
  *@param dataRow the Dictionary object
  *@param targetName Entity Name
  *@param targetType Entity Type
  *@param aggregateDecision aggregation indicator
  *@param request HTTP servlet request
  *@param context the servlet context
  *
  */
 private void createURLforStatus(DictionaryData dataRow,
                 String targetName,
                 String targetType,
                 int aggregateDecision,
                 HttpServletRequest request,
                 ServletContext context
         )
 {
   // Every non-zero status of a single target links to the same availability page for the day.
   IntegrationManager im = IntegrationManager.getInstance(context);
   URLGenerator availPageURLG = null;



   // Properties for the AVAILABILITY page generator.
   HashMap availURLMap = new HashMap();
   availURLMap.put("target", targetName);
   availURLMap.put("type", targetType);
   availURLMap.put("timePeriod", "byDay");
   availPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
   // Built once and reused for every status.
   String availDest = availPageURLG.getURL(context, request, availURLMap);


   // Each count is checked for null and zero before its link is set.
   String strUpCntFull = (String)dataRow.selectValue(null,"a8upCntFull");

   if(strUpCntFull != null &&  (new Integer(strUpCntFull).intValue()) > 0)
   {
     dataRow.put("upstatusdestination1",availDest);
   }

   String strDownCntFull = (String)dataRow.selectValue(null,"a1downCntFull");

   if(strDownCntFull != null && (new Integer(strDownCntFull).intValue()) > 0)
   {
     dataRow.put("downstatusdestination1",availDest);
   }


   String strNaCntFull = (String)dataRow.selectValue(null,"a6naCntFull");

   if(strNaCntFull != null && (new Integer(strNaCntFull).intValue()) > 0)
   {
     dataRow.put("nastatusdestination1",availDest);
   }

   String strStErrorCntFull = (String)dataRow.selectValue(null,"a4stErrorCntFull");
   if(strStErrorCntFull != null && (new Integer(strStErrorCntFull).intValue()) > 0)
   {
     dataRow.put("stErrorstatusdestination1",availDest);
   }

   String strBlkCntFull = (String)dataRow.selectValue(null,"a5blkCntFull");
   if(strBlkCntFull != null && (new Integer(strBlkCntFull).intValue()) > 0)
   {
     dataRow.put("blkstatusdestination1",availDest);
   }


   String strUnKnwnCntFull = (String)dataRow.selectValue(null,"a2unKnwnCntFull");
   if(strUnKnwnCntFull != null && (new Integer(strUnKnwnCntFull).intValue()) > 0)
   {
     dataRow.put("unKnwnstatusdestination1",availDest);
   }

 }

    /**
     * Builds the rollup TableBean: the type label with its drill-down link, a status cell and an
     * alerts cell. Paging reads m_availableTargetRollupTableData, so setRollupTableData must be
     * called first.
     */
    public UINode getRollupUINode(HttpServletRequest request, GenDataObjectList list, String instanceName)
    {
        // Called only for their effect of creating the session if none exists.
        request.getSession().getServletContext();
        request.getSession();
        TableBean rollupTable;
        // EM mode uses a fixed ID; reports mode appends the instance name.
        if (m_sDashCaller != null && m_sDashCaller.equals("EM"))
        {
            rollupTable = new TableBean("TargetRollupTable", list);
            rollupTable.setID("TargetRollupTable");
        }
        else
        {
            String targetname = instanceName;
            rollupTable = new TableBean("TargetRollupTable"+targetname, list);//UNIQIFY
            rollupTable.setID("TargetRollupTable"+targetname);
        }

        // Ten rows per page with 1-based navigation values.
        rollupTable.setBlockSize(10);
        rollupTable.setMinValue(1);
        // The range and start come from the rollup data set just before.
        rollupTable.setMaxValue(getMaxTargetRollupValue());
        rollupTable.setValue(getValueTargetRollup());
        rollupTable.setShowAll("yes");
        if (m_sDashCaller != null && m_sDashCaller.equals("EM"))
        {
            if (m_log.isDebugEnabled())
            {
            m_log.debug("Partial page rendering turned on in normal case");
            }
            // Only EM mode turns on partial rendering.
            rollupTable.setPartialRenderMode("self");
        }
        else if (m_sDashCaller == null)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Partial page rendering turned off in reports framework");
            }
        }

        rollupTable.setAlternateText(mntrRB.getString("SEARCH_NAME_NOT_FOUND"));
        // Summary text for the rollup table.
        rollupTable.setSummary(sdrb.getString("ROLLUP_TABLE_DESC"));
        rollupTable.setFormSubmitted(true);
        // Header data and formats must list three columns to match the three children added below.
        rollupTable.setColumnHeaderData(getColumnHeaderDataTargetRollup());
        rollupTable.setColumnFormats(getTargetColumnFormatsRollup());

        // Header cells take their text and sortable flag from the header data.
        SortableHeaderBean header = new SortableHeaderBean();
        header.setTextBinding("text");
        header.setSortableBinding("sortable");
        header.setStyleClass("OraEmDashboardTargetColumnHeader");
        rollupTable.setColumnHeaderStamp(header);

        // First column: the localized type label with a link to its filtered dashboard.
        StyledTextBean targetLink = new StyledTextBean();
        targetLink.setTextBinding("typeName");
        targetLink.setStyleClass("OraEmDashboardNonCompactTableLink");
        targetLink.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("typeName"));
        targetLink.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("targettypedestination"));

        rollupTable.addIndexedChild(targetLink);

        // Second column: for each state, a count, a spacer and an icon, all three shown only when
        // the rollup_composite flag for that state is true.
        DataScopeBean dataScope = new DataScopeBean();
        StyledTextBean styledText = new StyledTextBean();
        // Down count, linked to downstatusdestination2.
        styledText.setTextBinding("a1downCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("DOWN"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination2"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_down"));
        dataScope.addIndexedChild(styledText);


        // Spacers share their state's flag, so hidden states leave no gap.
        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_down"));
        dataScope.addIndexedChild(spacer);

        // The icon uses the same destination as the count.
        ImageBean image = new ImageBean();
        image.setSource("/em/images/sysdash_down.gif");
        image.setShortDesc(sdkRB.getString("DOWN"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("downstatusdestination2"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_down"));
        dataScope.addIndexedChild(image);

        //unknown
        spacer = new SpacerBean();
        // Unknown shows the combined total of unknown, agent down and unreachable.
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a2unKnwnCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination2"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/sysdash_unknown.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_COMBINED_UNKNOWN"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_unknw"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("unKnwnstatusdestination2"));
        dataScope.addIndexedChild(image);

        //error
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a4stErrorCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("METRIC_COLLECTION_ERRORS"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination2"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        dataScope.addIndexedChild(spacer);

        // Error icon, linked like its count.
        image = new ImageBean();
        image.setSource("/em/images/metricError.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_ERROR"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_err"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("stErrorstatusdestination2"));
        dataScope.addIndexedChild(image);

        //blackout
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        dataScope.addIndexedChild(spacer);

        styledText = new StyledTextBean();
        styledText.setTextBinding("a5blkCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_BLACKOUT"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination2"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/sysdash_blackout.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_BLACKOUT"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_blk"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("blkstatusdestination2"));
        dataScope.addIndexedChild(image);

        //NA/Unknown
        spacer = new SpacerBean();
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(spacer);

        // The not-applicable count and icon have no destination.
        styledText = new StyledTextBean();
        styledText.setTextBinding("a6naCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("UNKNOWN"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(2);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(spacer);

        // The not-applicable icon has no destination either.
        image = new ImageBean();
        image.setSource("/em/images/unknown.gif");
        image.setShortDesc(sdkRB.getString("UNKNOWN"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_na"));
        dataScope.addIndexedChild(image);

        //extra space and UP column
        spacer = new SpacerBean();
        // Up comes last in the cell.
        spacer.setWidth(8);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        dataScope.addIndexedChild(spacer);

        // Up count, linked to upstatusdestination2.
        styledText = new StyledTextBean();
        styledText.setTextBinding("a7upCntRollup");
        styledText.setStyleClass("OraEmDashboardNonCompactTableLink");
        styledText.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("AVAIL_UP"));
        styledText.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        styledText.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination2"));
        dataScope.addIndexedChild(styledText);

        spacer = new SpacerBean();
        spacer.setWidth(1);
        spacer.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSource("/em/images/sysdash_up.gif");
        image.setShortDesc(sdkRB.getString("AVAIL_UP"));
        image.setAttributeValue(UIConstants.RENDERED_ATTR, new DataBoundValue("rollup_composite_up"));
        image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("upstatusdestination2"));
        dataScope.addIndexedChild(image);

        // The whole status cell is the second indexed child.
        rollupTable.addIndexedChild(dataScope);

        // Third column: critical and warning totals styled through CSS classes rather than inline
        // styles.
        DataScopeBean dataScope1 = new DataScopeBean();
        StyledTextBean styledText1 = new StyledTextBean();
        // Bound to critKey, which getTargetRollupObjectData fills for every row.
        styledText1.setTextBinding(critKey);
        styledText1.setStyleClass("OraEmDashboardOnlyForCriticalAlerts");
        styledText1.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("CRITICAL"));
        styledText1.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("criticalstatusdestination"));
        dataScope1.addIndexedChild(styledText1);

        // A fixed 15-pixel gap separates the two totals.
        SpacerBean spacer1 = new SpacerBean();
        spacer1.setWidth(15);
        dataScope1.addIndexedChild(spacer1);

        styledText1 = new StyledTextBean();
        styledText1.setTextBinding(warnKey);
        styledText1.setStyleClass("OraEmDashboardOnlyForWarningAlerts");
        styledText1.setAttributeValue(UIConstants.SHORT_DESC_ATTR, sdkRB.getString("WARNING"));
        styledText1.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("warningstatusdestination"));
        dataScope1.addIndexedChild(styledText1);
        // The alerts cell is the third and last column.
        rollupTable.addIndexedChild(dataScope1);

        // The table fills the width of its region.
        rollupTable.setWidth("100%");
        return rollupTable;
    }

}
