package oracle.sysman.eml.ip.render.elem.system;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.sys.SystemDashboardMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Renders the system dashboard: holds its state, the dashboard preferences,
// messages, help links and the legend and customize links.
public class SysDashRenderBean 
{

  private static final Category m_log = Category.getInstance(SysDashRenderBean.class);

  private TableBean                             table              = null;
  private TableBean                             rollupTable        = null;

  protected String                              m_consoleServletPath  = null;
  private HashMap                               m_map                 = null;
  private HashMap                               m_decision_maker_map  = null;
  public boolean                                m_isCacheLoss         = false;
  private String                                 m_eventName           = null;

  private String                                 beanID                = null;
  private String                                 reportTitle           = null;

  private String                                 m_userName            = null;
  private String                                 m_timeStamp           = null; 
  private String                                 m_subString           = null;
  private String                                 m_target_type         = null;
  private String                                 m_chosen_view         = null;
  private String                                 m_chosen_status       = null;

  private String                                 m_returnURL           = null;
  private String                                 m_WarningDest         = null;
  private String                                 m_DownDest            = null;
  private String                                 m_CriticalDest        = null;
  private String                                 m_targetHomePage      = null;

  private int                                    criticalct            = 0;     // number of criticals
  private int                                    warningct             = 0;     // number of warnings
  private int                                    downct                = 0;     // number of down targets
  public  int                                    imp_clmn_cnt          = 1;

  private ResourceBundle                         sdkRB                 = null;
  private ResourceBundle                         sdrb                  = null;
  private ResourceBundle                         mntrRB                = null;

  private IPTarget                               m_selectedTarget      = null;
  private String                                 m_selectedTargetName = null;
  private String                                 m_displayTargetType = null;
  private String                                 m_selectedViewType = null;
  private String                                 m_selectedFreq = null;
  public DataObject                                m_availableAlertTableData = null;
  public DataObject                                m_availableTargetRollupTableData = null;
  public DataObject                                m_availableTableData = null;
  public DataObject                                m_availableTargetTableData = null;
  public DataObjectList                            m_fullViewColumntargetHeaderData = null;
  private GenDataObjectList                     m_availTargetTableData = null;
  private GenDataObjectList                     m_targetColumnFormatsData = null;
  private GenDataObjectList                     m_alertColumnFormatsData  = null;
  private GenDataObjectList                     m_targetColumnFormatsRollupData = null;
  private GenDataObjectList                     m_availTableData = null;
  private GenDataObjectList                     m_availRollupTableData = null; 
  public ArrayList                             m_packList = new ArrayList();

  public ArrayList                            m_packList2 = new ArrayList();

  public static final String                    TARGET_CACHE          = "tCR";
  public static final String                    ALERT_CACHE           = "aCR";
  public static final String                    ROLLUP_CACHE          = "tRCR";

  public static final String                    TARGET_TAB_NAME       = "TargetTable";
  public static final String                    COLUMN_INDEX          = "columnIndex";
  public static final String                    COLUMN_STATE          = "columnState";
  public static final String                    ROLLUP_TAB_VALUE      = "RollupTableValue";
  public static final String                    ALERT_TAB_VALUE      = "AlertTableValue";
  public static final String                    TARGET_TAB_VALUE      = "TargetTableValue";
  public static final String                    TARGET_COLUMN_KEY      = "tablecolumnkeyTarget";
  public static final String                    ALERT_COLUMN_KEY      = "tablecolumnkeyAlert";
  public static final String                    ROLLUP_COLUMN_KEY      = "tablecolumnkeyRollup";
 
  public static final String                    REPORT_ID             = "reportID";

  public static final String                    FULL_VIEW             = "Full";

  public static final String                    TARGET_DWN = "targetsDown";
  public static final String                    COMPOSITE             = "composite";
  public static final String                    GENERIC_SYSTEM        = "generic_system";
  public static final String                    REDUNDANCY_GROUP      = "generic_redundancy_group";
  public static final String                    SDASH_VIEW            = "SDASH_VIEW";
  public static final String                    SDASH_FREQ            = "SDASH_FREQ";
  public static final String                    SDASH_ALERT           = "SDASH_ALERT";

  public static final String                    HEADER_DOWN = "OraEmDashboardGroupHeaderDown";
  public static final String                    HEADER_CRITICAL = "OraEmDashboardGroupHeaderCritical";
  public static final String                    HEADER_WARNING = "OraEmDashboardGroupHeaderWarning";
  public static final String                    HEADER_NORMAL = "OraEmDashboardGroupHeaderNormal";
  public static final String                    HEADER_DOWN_LINE = "OraEmDashboardGroupHeaderDownLine";
  public static final String                    HEADER_CRITICAL_LINE = "OraEmDashboardGroupHeaderCriticalLine";
  public static final String                    HEADER_WARNING_LINE = "OraEmDashboardGroupHeaderWarningLine";
  public static final String                    HEADER_NORMAL_LINE = "OraEmDashboardGroupHeaderNormalLine";

  public static final String                    COMPLIANCE_SCORE = "ComplianceScore";
  public static final String                    POLICY_VIOL           = ": policyviolation: ";
  public static final String                    POLICY_COMPL         = ": policycompliance: ";
  public static final int                       SHOW_COMMENT_LENGTH = 80;
  public String                      overallHeader = null;
  public String                      alertTableName = null;
  public String                      rollupTableName = null;

  private HashMap                    m_typeLabels = new HashMap();

  private Map                        m_prop = null;
  private Map                        m_map1 = null;
  private String                     m_property = null;
  private String                     m_targetTypeReqd = null;
  private String                     m_targetString = null;
  private String                     m_ctxType = null;
  private String                     m_sDashCaller = null;
  private String                     m_sDashView = null;
  private String                     m_sDashTargetType = null;
  private String                     m_sDashTargetStatus = null;
  private String                     m_alertsTableReqd = "On";
  public boolean                     m_showAlertsTable = true;
  private String                     m_overallHeader = null;

   
  final String                       METRIC_CLEAR = "Clear";
  final String                       METRIC_CRITICAL = "Critical";
  final String                       METRIC_NOTAPPL = "Not Applicable";
  final String                       METRIC_UNKNOWN = "Unknown";
  final String                       METRIC_STATUS_UNKNOWN = "Status Unknown";
  final String                       METRIC_WARNING = "Warning";
  final String                       METRIC_THRESHOLD_NS = "Metric Threshold Not Set";  
  final String                       METRIC_COLL_ERROR = "Metric Collection Error";

  public boolean                     showAlertInfo = false;

  public String                      rowsExceededMsg = "";


  public boolean m_showError = false;
  private String m_errorMessage = null;
  private String m_errorMessageTitle = null;
  private String m_messageType = "info";

  private String m_helpLink = null;
  private String critKey = "criticalCountName";
  private String warnKey = "warningCountName";
  private String policyWarnKey = "policyWarningCountName";
  private String policyCritKey = "policyCriticalCountName";
  private String policyInformKey = "policyInformationCountName";
  private String policyCompliKey = "policyComplianceScore";
  
  public static final String ORACLE_IAS                = "oracle_ias";
  public static final String WEBLOGIC_DOMAIN           = "weblogic_domain";
  public static final String WEBSPHERE_CELL            = "websphere_cell";
  public static final String ORACLE_IAS_FARM           = "oracle_ias_farm";
  public static final String ORACLE_IAS_CLUSTER        = "oracle_ias_cluster";
  public static final String ORACLE_IAS_JMX_CLUSTER    = "oracle_ias_jmx_cluster";
  private static final String delimit                   = "<Group ##*#@@##$@@$#***$$##@##@#@#@##$#$##****#@#@@#@#@#@@***** Details>";
  public static final String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
  public static final String ALERTS = "ALERTS";
  public static final String STATUS = "STATUS";
  public static final String TYPE = "TYPE";
  public static final String LINE_OF_BUSINESS           = "Line of Business";
  public static final String DEPLOYMENT_TYPE           = "Deployment Type";
  public static final String CONTACT  = "Contact"; 
  public static final String COMMENT  = "Comment";
  public static final String LOCATION  = "Location";
  
  /**
   * Builds the dashboard from the page properties "target", "type" and "ctxType". Stored
   * preferences are loaded first, then a "sDashView" request parameter overrides only the view.
   * When target or type is missing, no timestamp, header, help link or alerts-table setting is
   * computed and a warning message is set instead.
   */
  public SysDashRenderBean(PageInfo pageInfo) 
  {
      HttpServletRequest req = pageInfo.getServletRequest();
      HttpServletResponse res = pageInfo.getServletResponse();
      ServletContext sc = pageInfo.getServletContext();
      m_prop = pageInfo.getProperties();
      req.getSession();
      m_map1 = ContextUtil.getContext(m_prop);
      
      m_consoleServletPath = EMServletUtil.getConsoleServletPath(sc) + "/";
      m_userName =  LoginUtil.getUserName(req); 
      m_property = (String) m_prop.get("target");
      m_targetTypeReqd = (String) m_prop.get("type");
      m_ctxType = (String) m_prop.get("ctxType");
      m_sDashCaller="EM";
      m_sDashTargetType = (String) m_prop.get("sDashTargetTypes");
      m_sDashTargetStatus = (String) m_prop.get("sDashTargetStatus");
      m_displayTargetType = m_targetTypeReqd;

      // Both fields are still null at this point in the constructor, so the stored preferences are
      // always read here. The database values replace the "On" default of m_alertsTableReqd,
      // possibly with null.
      if (m_sDashView == null && m_selectedFreq == null){
      	HashMap hm_freq_view = getDBValues(sc, m_property, m_targetTypeReqd, req);
      	m_sDashView = (String)hm_freq_view.get(SDASH_VIEW);
      	m_selectedFreq = (String)hm_freq_view.get(SDASH_FREQ);
      	m_alertsTableReqd = (String)hm_freq_view.get(SDASH_ALERT);
      }  
      if (req.getParameter("sDashView") != null){
      	m_sDashView = (String)req.getParameter("sDashView");
      }
      HashMap propMap = new HashMap();
      propMap.put("type",m_targetTypeReqd);
      propMap.put("target",m_property);
      propMap.put("ctxType",m_ctxType);
      // The return URL points back to this dashboard with the same type, target and context.
      // getCustomize passes it on as "returnUrl".
      m_returnURL = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/"
                    + "target/system/systemDashboard", propMap, null,true);

      mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
      sdkRB  = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
      sdrb  = NLSUtil.getBundle(SystemDashboardMsg.class.getName(), req);

      // setTimeStamp and setTargetHeader run only when both target name and type are known.
      // setTargetHomePage also needs a logged-in user name.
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
         ResourceBundle m_rb = NLSUtil.getBundle(IPMsg.class.getName(),req);
	 String error = m_rb.getString("WARN_MISSING_PARAMETERS");
	 setErrorWithString (req, error, "warning");
     }
  
  }

  /**
   * Lighter constructor for callers that supply targets later through setParameters. It leaves the
   * return URL, help link and preferences unset, and it takes the servlet path from the request
   * rather than the console path.
   */
  public SysDashRenderBean(HttpServletRequest req, String targetType) {
      ServletContext sc = req.getSession().getServletContext();
      req.getSession();

      mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
      sdkRB  = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
      sdrb  = NLSUtil.getBundle(SystemDashboardMsg.class.getName(), req);
      m_userName =  LoginUtil.getUserName(req);
      m_sDashCaller = null;
      m_map = new HashMap();
      m_map.put("ctxType", req.getParameter("ctxType"));
      m_consoleServletPath = (EMServletUtil.getServletPath(sc, req)) + "/";
  }

  /**
   * Uses the first target only; further entries are ignored. With null or empty targets, it does
   * nothing unless m_property was already set by the page constructor.
   */
  public void setParameters(IPTarget targets[], HashMap m_targetType, HttpServletRequest req, String targetType) {

      if (targets != null && targets.length > 0) {
	  m_selectedTarget = targets[0];
	  m_property = targets[0].getName();
          m_targetTypeReqd = targets[0].getType();
	  m_displayTargetType = m_targetTypeReqd;
      }
      if(m_property != null) {
	  HttpSession hs = req.getSession();
	  ServletContext sc = hs.getServletContext();

	  beanID = req.getParameter(REPORT_ID); 
	  reportTitle = req.getParameter("title");        
          setTimeStamp(req);
	  setTargetHeader(req);

          String reqInvolved = req.getParameter("instanceInvolved");
          // Dashboard filters from the request apply only when "instanceInvolved" names this
          // target type, so several dashboards on one page do not take each other's filters. An
          // empty target-type filter is treated as no filter.
          if (reqInvolved != null && reqInvolved.equals(targetType)){
		m_sDashTargetType = req.getParameter("sDashTargetTypes");

		if (m_sDashTargetType != null && m_sDashTargetType.equals(""))
			m_sDashTargetType = null;

          	m_sDashTargetStatus = req.getParameter("sDashTargetStatus");
	  	m_selectedViewType = req.getParameter("sDashView");

          }

	  if ( m_selectedViewType != null){
		m_sDashView = m_selectedViewType;
	  }

          // Either branch queries the preferences again for the alerts-table flag. Only when
          // neither a view nor a frequency is set yet are the stored view and frequency taken as
          // well.
          if (m_sDashView == null && m_selectedFreq == null){
              HashMap hm_freq_view = getDBValues(sc, m_property, m_targetTypeReqd, req);
              m_sDashView = (String)hm_freq_view.get(SDASH_VIEW);
              m_selectedFreq = (String)hm_freq_view.get(SDASH_FREQ);
	      m_alertsTableReqd = (String)hm_freq_view.get(SDASH_ALERT);
          } else {
		HashMap hm_freq_view = getDBValues(sc, m_property, m_targetTypeReqd, req);
		m_alertsTableReqd = (String)hm_freq_view.get(SDASH_ALERT);
	  }

          if (m_userName != null) {
            setTargetHomePage(req,sc);
	  }

	  setShowAlertsTable();

        }
  }

  /**
   * Only "On" or "Off" change the flag; null or any other value keeps its current state, true by
   * default.
   */
  public void setShowAlertsTable(){
    	if ( "On" == m_alertsTableReqd || "On".equals (m_alertsTableReqd)){
		m_showAlertsTable = true;
	}
	else if( "Off" == m_alertsTableReqd || "Off".equals (m_alertsTableReqd)){
		m_showAlertsTable = false;
	}
  }

  public boolean getShowAlertsTable(){
	return m_showAlertsTable;
  }

  public void setHelpLink(HttpServletRequest request, HttpServletResponse response, String helpID) {
	m_helpLink = Help.selectHelpTopicsValue(request, response, helpID);
  }

  public String getHelpLink(){
	return m_helpLink;
  }

  /**
   * Returns the refresh interval in seconds. A missing or zero value falls back to "180" and is
   * written back into the field.
   */
  public String getrefFreq() { 
	if ( m_selectedFreq==null || m_selectedFreq.equals("0") ){ 
		m_selectedFreq = "180";
	}

	return m_selectedFreq; 
  }

  /**
   * Calls the stored procedure em_system_dashboard.get_dashboard_preferences with target name and
   * type as inputs. Parameters 3 to 5 are VARCHAR outputs (JDBC type 12) for view, refresh time
   * and alerts-table flag. The returned map always has all three keys; values stay null when the
   * call fails or returns null. SQL errors are only logged at debug level.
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

      try {
        sql_root = "begin em_system_dashboard.get_dashboard_preferences(?,?,?,?,?); end;";
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(sql_root);
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);
        stmt.registerOutParameter(3, 12);
        stmt.registerOutParameter(4, 12); 
        stmt.registerOutParameter(5, 12); 
        stmt.execute();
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
	    	int temp = Integer.parseInt(tTime);
		temp = temp * 60;
		tTime=Integer.toString(temp);
	} catch(Exception e){
	 if(m_log.isDebugEnabled()){
	     m_log.debug("Error in received number from table" + e);
	 }      
      	}

      } catch (SQLException e) {

          if(m_log.isDebugEnabled()) {
            m_log.debug("groups: error obtaining property values for groups " + e.getMessage() + e);
        }

      }finally {
          // The connection and statement are closed whether or not the call succeeded.
          JDBCUtil.close(conn, stmt);
      }

      HashMap sDashMap = new HashMap();
      sDashMap.put(SDASH_VIEW,tView);
      sDashMap.put(SDASH_FREQ,tTime);
      sDashMap.put(SDASH_ALERT,tAlertTableReqd);

      return sDashMap;

  }
  
  protected void setShowError(boolean flag)
  {
     m_showError = flag;
  } 

   /**
    * Returns a Boolean rather than a boolean, which property-style consumers of this bean can read
    * directly.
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
   * Always the negation of getShowError: content is hidden whenever an error is shown.
   */
  public Boolean getShowContent()
  {
    if(m_showError) 
        return Boolean.valueOf(false);
     else
        return Boolean.valueOf(true);
  }

  /**
   * Wraps err in the ERR_RENDERING_ELEMENT_MESSAGE pattern as argument {0}, sets the ERR_OCCUR
   * title and turns error display on. messageType is passed through unchanged, for example
   * "warning".
   */
  public void setErrorWithString (HttpServletRequest req, String err, String messageType)
  {
	ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(),req);
     	setShowError(true);
	String errMsg = MessageFormat.format(rb.getString("ERR_RENDERING_ELEMENT_MESSAGE"), new Object[]{err});
    	setErrorMessage(errMsg);
    	setErrorMessageTitle(rb.getString("ERR_OCCUR"));
	setMessageType(messageType);
  }

  public void setEvent(String eventName){
      m_eventName = eventName;
  }

  /**
   * Packs the selected target and the three table data lists under fixed keys. setDataFromStore
   * reads back exactly these keys, so both methods must change together.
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
   * Anything other than a HashMap is ignored and leaves the current state as is. Missing keys set
   * the matching field to null.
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
   * Returns a javascript: snippet that opens the icon legend in a 750x550 popup window. The
   * trailing "return false;" stops the link from also navigating.
   */
  public String getLegendLink() {
      String LegendURL = m_consoleServletPath + "target/system/iconLegend";

      String returnLegendURL = "javascript:window.open(\"" + LegendURL + "\"" + "," + "\"" + "Legend" + "\"" + "," + "\"" + "width=750," + 
					                 "height=550,location=0,statusbar=no,menubar=no,scrollbars=yes" + "," +
						         "resizable=yes," + "left = 62,top = 34\"" + ");return false;";

      return returnLegendURL;
  }

  /**
   * Application-server style target types use the ias customize page; every other type uses the
   * generic group dashboard admin page. m_consoleServletPath already ends in "/", so the ias
   * branch produces a double slash.
   */
  public String getCustomize() {
      HashMap propMap = new HashMap();
      String destPage = "";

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
 
      propMap.put("type",m_targetTypeReqd);
      propMap.put("target",m_property);
      propMap.put("returnUrl",m_returnURL);

      return URLUtil.getURL(destPage, propMap);
  }

  public void setCacheLoss(boolean c) {
      m_isCacheLoss = c;
  }
  
  private void setCritical(int criticals) {
      criticalct = criticals;
  }
  private void setWarning(int warnings) {
      warningct = warnings;
  }
  private void setDown(int downs) {
      downct = downs;
  }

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
   * The status is sent as "ctxType", and the page is asked to fire a "refresh" event.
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
   * Builds the ALERT_DETAILS page URL for current alerts of a parent target, always in the
   * "Groups" context. The member target type and alert type are added only when they are not null.
   * An aggregate_decision of 1 also requests member status.
   */
  public static String getAlertDestination(HttpServletRequest request, String parentTarget, String parTargetType, String childTgtType, String alertType, int aggregate_decision) {
      ServletContext sc = request.getSession().getServletContext();
      IntegrationManager.getInstance(sc);
      HashMap propMap = new HashMap();
      propMap.put("target", parentTarget);
      propMap.put("type", parTargetType);
      propMap.put("curStatus","1");

      if( childTgtType != null) {
         propMap.put("mbrTgtType", childTgtType);
      }
      if (aggregate_decision == 1) {
         propMap.put("memberStatus", "true");
      }

      propMap.put("ctxType","Groups");
      propMap.put("timePeriod","current");

      if(alertType != null){
          propMap.put("alertType", alertType);
      }

      return IntegrationManager.getPageURL(sc, request, "ALERT_DETAILS", propMap);

  }

}
