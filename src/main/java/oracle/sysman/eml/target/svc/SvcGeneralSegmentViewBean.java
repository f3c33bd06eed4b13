/*
 * Builds the data behind a service's general page segment and exposes each value through a getter
 * for the view. The values are status, availability, the blackout link, performance, usage and
 * business severity icons, policy violation counts, pending changes, service levels and client
 * counts. getGeneralData calls the em_aggsvc_ui.get_service_general_info procedure for the
 * request's target and type parameters, hands the returned cursor to populateData, then closes the
 * JDBC objects. populateData copies each cursor row into the bean's fields and builds link URLs
 * through IntegrationManager and helper utilities. After the rows, it fills the pending-change,
 * service-level and client fields from separate lookups. The bean is bound to one request, whose
 * locale picks the message bundles and whose parameters name the target.
 */
package oracle.sysman.eml.target.svc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.admin.rep.blackout.BlackoutUtil;
import oracle.sysman.eml.ecm.csa.CSAUtils;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.PendingChangesData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.rca.RcaServicesImpactedSegmentHandler;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SvcGeneralSegmentViewBean
{
  private static final Category m_log = Category.getInstance(oracle.sysman.eml.target.svc.SvcGeneralSegmentViewBean.class);

  private DictionaryData m_generalData = null;
  /**
   * Set to true only after both the procedure call and populateData finish without an
   * SQLException; getGeneralData checks it so a successful load is not run again.
   */
  private boolean m_generalDataLoaded = false;
  private String m_type = null;
  private String m_name = null;

  private ResourceBundle m_aggSvcMsg   = null;
  private ResourceBundle m_sdkMsg      = null;
  private HttpServletRequest m_request = null;
  private ServletContext m_context     = null;

  private String m_availPctDest = null;
  private String m_availPctStyle = null;
  
  private String  m_currentStatus = null;
  /**
   * Raw code from the cur_status column, kept beside the localized label in m_currentStatus;
   * populateData treats 1 as up, 0 as down and 5 as blacked out.
   */
  private int m_currentStatusNum  = 0;
  
  private String m_statusSince = null;
  private String m_trafficIconSource = null;
  private String m_sinceText = null;
  private String m_availDelay = null;
  private String m_availPct = null;
  private String m_perfIcon = null;
  private String m_usageIcon = null;
  private String m_businessIcon = null;

  private String m_perfIconDest = null;
  private String m_usageIconDest = null;
  private String m_businessIconDest = null;

  private String m_polWarning = null;
  private String m_polCritical = null;
  /**
   * Set by populateData when either policy count is above zero; getShowPolCount also requires the
   * target to be up before reporting true.
   */
  private boolean m_showPolCount = false;
  private String m_polWarningDest = null;
  private String m_polCriticalDest = null;

  private String m_actualSL = null;
  private String m_actualSLDest = null;
  private String m_expectedSL = null;

  private boolean m_isTargetUp = false;
  private boolean m_isTargetDown = false;
  
  private boolean m_isStopBlackout = false;
  private boolean m_isCreateBlackout = false;
  
  private boolean m_showBusinessIcon = false;

  private String m_blackoutsLinkDest = null;

  private boolean m_showPendingChanges = false;
  private int m_pendingChangesNum = 0;
  private String m_pendingChangesDest = null;

  public static String CACHE_NAME = "GEN_SEG_CACHE";

  // used for related CSA links on General Segment
  private int m_numClients = 0;
  /**
   * Search link to the clients page for this target, filled by populateData from CSAUtils together
   * with m_numClients.
   */
  private String m_clientDest = null;
  /**
   * Starts false and becomes true only when populateData finds at least one client.
   */
  private boolean m_renderCSALinks = false;

  /**
   * Resolves both message bundles once for the request's locale; m_sdkMsg later supplies the text
   * shown for a negative availability. The servlet context is taken from the request's session,
   * which getSession() creates if none exists.
   */
  public SvcGeneralSegmentViewBean(HttpServletRequest request)
  {
    m_request      = request;
    m_context      = request.getSession().getServletContext();
    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
    m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
  }
  
  public void setCurrentStatus(String currentStatus)
  {
    m_currentStatus = currentStatus;
  }
  public String getCurrentStatus()
  {
    return m_currentStatus;
  }

  public void setCurrentStatusNum(int currentStatus)
  {
    m_currentStatusNum = currentStatus;
  }
  public int getCurrentStatusNum()
  {
    return m_currentStatusNum;
  }
  
  public void setTrafficIconSource(String trafficIconSource)
  {
    m_trafficIconSource = trafficIconSource;
  }
  public String getTrafficIconSource()
  {
    return m_trafficIconSource;
  }
  
  public void setStatusSince(String statusSince)
  {
    m_statusSince = statusSince;
  }
  public String getStatusSince()
  {
    return m_statusSince;
  }
  
  public void setSinceText(String sinceText)
  {
    m_sinceText = sinceText;
  }
  public String getSinceText()
  {
    return m_sinceText;
  }
  
  public void setAvailPct(String availPct)
  {
    m_availPct = availPct;
  }
  public String getAvailPct()
  {
    return m_availPct;
  }

  public void setAvailPctStyle(String availPctStyle)
  {
    m_availPctStyle = availPctStyle;
  }
  public String getAvailPctStyle()
  {
    return m_availPctStyle;
  }

  public void setAvailPctDestination(String dest)
  {
    m_availPctDest = dest;
  }
  public String getAvailPctDestination()
  {
    return m_availPctDest;
  }
  
  public void setPerfIcon(String perfIcon)
  {
    m_perfIcon = perfIcon;
  }
  public String getPerfIcon()
  {
    return m_perfIcon;
  }
  public String getAvailDelay()
  {
    return m_availDelay;
  }
  public void setAvailDelay(String availDelay)
  {
    m_availDelay = availDelay;
  }

  public void setPerfIconDest(String perfIconDest)
  {
    m_perfIconDest = perfIconDest;
  }
  public String getPerfIconDest()
  {
    return m_perfIconDest;
  }
  
  public void setUsageIcon(String usageIcon)
  {
    m_usageIcon = usageIcon;
  }
  public String getUsageIcon()
  {
    return m_usageIcon;
  }

  public void setUsageIconDest(String usageIconDest)
  {
    m_usageIconDest = usageIconDest;
  }
  public String getUsageIconDest()
  {
    return m_usageIconDest;
  }
  
  public void setBusinessIcon(String businessIcon)
  {
    m_businessIcon = businessIcon;
  }
  public String getBusinessIcon()
  {
    return m_businessIcon;
  }

  public void setBusinessIconDest(String businessIconDest)
  {
    m_businessIconDest = businessIconDest;
  }
  public String getBusinessIconDest()
  {
    return m_businessIconDest;
  }
  
  public void setPolWarning(String polWarning)
  {
    m_polWarning = polWarning;
  }
  public String getPolWarning()
  {
    return m_polWarning;
  }

  public void setPolWarningDest(String polWarningDest)
  {
    m_polWarningDest = polWarningDest;
  }
  public String getPolWarningDest()
  {
    return m_polWarningDest;
  }

  /**
   * Example: a row with status 1 and two warnings gives true; the same counts with status 0 give
   * false, because setIsTargetUp follows the status code.
   */
  public boolean getShowPolCount()
  {
    return (getIsTargetUp() && m_showPolCount);
  }
  public void setShowPolCount(boolean showCount)
  {
    m_showPolCount = showCount;
  }

  public void setPolCriticalDest(String polCriticalDest)
  {
    m_polCriticalDest = polCriticalDest;
  }
  public String getPolCriticalDest()
  {
    return m_polCriticalDest;
  }
  
  public void setPolCritical(String polCritical)
  {
    m_polCritical = polCritical;
  }
  public String getPolCritical()
  {
    return m_polCritical;
  }
  
  public void setActualSL(String actualSL)
  {
    m_actualSL = actualSL;
  }
  public String getActualSL()
  {
    return m_actualSL;
  }
  
  public void setActualSLDest(String actualSLDest)
  {
    m_actualSLDest = actualSLDest;
  }
  public String getActualSLDest()
  {
    return m_actualSLDest;
  }
  
  public void setExpectedSL(String expectedSL)
  {
    m_expectedSL = expectedSL;
  }
  public String getExpectedSL()
  {
    return m_expectedSL;
  }

  public void setIsTargetUp(boolean isTargetUp)
  {
    m_isTargetUp = isTargetUp;
  }
  public boolean getIsTargetUp()
  {
    return m_isTargetUp;
  }
  
  public void setIsTargetDown(boolean isTargetDown)
  {
    m_isTargetDown = isTargetDown;
  }
  public boolean getIsTargetDown()
  {
    return m_isTargetDown;
  }

  public void setIsStopBlackout(boolean isStopBlackout)
  {
    m_isStopBlackout = isStopBlackout;
  }
  /**
   * Boxed so the view can bind it as an object; both populateData branches set stop and create
   * together, so after a row is read exactly one of them is true.
   */
  public Boolean getIsStopBlackout()
  {
    return (new Boolean(m_isStopBlackout));
  }
  
  public void setIsCreateBlackout(boolean isCreateBlackout)
  {
    m_isCreateBlackout = isCreateBlackout;
  }
  public Boolean getIsCreateBlackout()
  {
    return (new Boolean(m_isCreateBlackout));
  }

  public void setShowBusinessIcon(boolean showBusinessIcon)
  {
    m_showBusinessIcon = showBusinessIcon;
  }
  public boolean getShowBusinessIcon()
  {
    return m_showBusinessIcon;
  }
  
  public void setBlackoutsLinkDest(String blackoutsLinkDest)
  {
    m_blackoutsLinkDest = blackoutsLinkDest;
  }
  public String getBlackoutsLinkDest()
  {
    return m_blackoutsLinkDest;
  }
  
  /**
   * Resolves the icon for the fixed severity code 25 through the same MetricUtil call that
   * populateData uses for the per-category icons.
   */
  public String getCritImage()
  {
    return MetricUtil.getSeverityIconDest(m_request, 25);
  }
  
  public String getWarnImage()
  {
    return MetricUtil.getSeverityIconDest(m_request, 20);
  }
  
  public Boolean getRenderCSALinks()
  {
    return (new Boolean(m_renderCSALinks));
  }

  public int getNumClients()
  {
    return m_numClients;
  }

  public String getClientDest()
  {
    return (m_clientDest);
  }
  
  public void setShowPendingChanges(boolean showPendingChanges)
  {
    m_showPendingChanges = showPendingChanges;
  }
  public Boolean getShowPendingChanges()
  {
    return (new Boolean(m_showPendingChanges));
  }

  public void setPendingChangesNum(int pendingChangesNum)
  {
    m_pendingChangesNum = pendingChangesNum;
  }
  public int getPendingChangesNum()
  {
    return m_pendingChangesNum;
  }

  public void setPendingChangesDest(String pendingChangesDest)
  {
    m_pendingChangesDest = pendingChangesDest;
  }
  public String getPendingChangesDest()
  {
    return m_pendingChangesDest;
  }
  
  /**
   * returns service General bean
   *
   * @return the bean
   */
  public DictionaryData getGeneralData()
  {
    // Computed once per bean; if the query failed, m_generalDataLoaded stays false, so every call retries
    // the query.
    if (m_generalData == null && !m_generalDataLoaded)
    {
      // get objects needed for data population queries
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
      OracleCallableStatement stmt = null;
      Connection conn = null;
      Exception ex = null;
      ResultSet result = null;
      String query = null;
      // Name and type come from request parameters; populateData reads the same parameters again,
      // so the query and the links refer to the same target.
      String targetName = m_request.getParameter("target");
      String targetType = m_request.getParameter("type");

      // retrieve services general information
      try
      {
        query = "begin em_aggsvc_ui.get_service_general_info(?,?,?); end;";
        // Cast to OracleConnection because populateData takes one for the pending-changes lookup.
        conn = (OracleConnection)connSrv.getConnection(m_request);

        stmt = (OracleCallableStatement) conn.prepareCall(query);

        stmt.clearParameters();
        // Parameters 1 and 2 bind name and type; parameter 3 is registered as an Oracle ref
        // cursor, which getCursor(3) returns as a ResultSet after execute.
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);

        stmt.execute();
        result = (ResultSet) stmt.getCursor(3);

        // populateData must read the cursor here, while the statement is still open, before the
        // finally block closes it.
        populateData(result, m_request, (OracleConnection) conn);
        m_generalDataLoaded = true;
      }
      catch (SQLException e)
      {
        ex = e;
        m_log.error(e.getMessage(), e);
      }
      finally
      {
        // The cursor is closed first, then statement and connection, whether or not the call
        // threw.
        JDBCUtil.close(result);
        JDBCUtil.close(conn, stmt);
      }

      // Runs even when the query failed, so the impacted-services list is still placed in the
      // request for the view.
      m_request.setAttribute("svcsImpacted", RcaServicesImpactedSegmentHandler.getServicesImpacted(m_request, targetName, targetType));
    }

    return m_generalData;
  }
  
  /**
   * Populates Aggregate Service General Bean 
   * 
   * @param result - ResultSet result of the service general info query
   * @param request - the HttpServletRequest
   * @param conn - the repository connection
   */
  public void populateData(ResultSet result, HttpServletRequest request, OracleConnection conn) throws SQLException
  {
    ServletContext context        = request.getSession().getServletContext();
    
    String targetName             = request.getParameter("target");
    String targetType             = request.getParameter("type");
    String ctxType                = request.getParameter("ctxType");

    int currentStatus             = 0;
    Timestamp sinceTime           = null;
    String currentStatusStr       = null;
    String trafficIconSource      = null;
    String sinceText              = null;
    String perfSeverityStr        = null;
    String usageSeverityStr       = null;
    String businessSeverityStr    = null;
    // Both maps are built once before the loop and differ only in severityType, warning or
    // critical; they feed the two policy violation links below.
    HashMap policyWarningURLMap   = getPolicyURLMap(targetName, targetType, "warning");
    HashMap policyCriticalURLMap  = getPolicyURLMap(targetName, targetType, "critical");

    double availPct               = (double) 0.0;
    int perfSeverity              = 0;
    int usageSeverity             = 0;
    int businessSeverity          = 0;
    int polWarning                = 0;
    int polCritical               = 0;

    // get the column index for each attribute
    int currentStatusIdx          = result.findColumn("cur_status");
    int sinceTimeIdx              = result.findColumn("since_timestamp");
    int availPctIdx               = result.findColumn("avail_pct");
    int availDelayIdx             = result.findColumn("avail_delay");
    int perfSeverityIdx           = result.findColumn("perf_sev_code");
    int usageSeverityIdx          = result.findColumn("usage_sev_code");
    int businessSeverityIdx       = result.findColumn("business_sev_code");
    int polWarningIdx             = result.findColumn("pol_warning_count");
    int polCriticalIdx            = result.findColumn("pol_critical_count");

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    //Retrieve and set general data for Aggregate Service
    while (result != null && result.next()) 
    {
      // get current status value
      currentStatus = result.getInt(currentStatusIdx);
      // Each row overwrites every field set in this loop, so with several rows the last one wins;
      // an empty cursor leaves those fields at their initial values.
      currentStatusStr = MetricUtil.getAvailabilityLabel(request, currentStatus);
      trafficIconSource = EMServletUtil.getContextPath(context) + MetricUtil.getAvailTrafficIconSource(currentStatus);
      // Example: cur_status 1 makes the target up and not down, 0 makes it down and not up, any
      // other code leaves both false.
      setIsTargetUp(1 == currentStatus);
      setIsTargetDown(0 == currentStatus);
      // Boolean.TRUE.equals is false when the hasBusiness attribute is absent, so the business
      // icon shows only for an up target whose request carries hasBusiness as Boolean.TRUE.
      setShowBusinessIcon(getIsTargetUp() && (Boolean.TRUE.equals(request.getAttribute("hasBusiness"))));

      // The since label depends only on the status code; the formatted since timestamp set further
      // down supplies the date.
      String sText = MntrUtil.getAvailableSinceLabel(request, currentStatus);
      
      setSinceText(sText);
      setAvailDelay(NLSUtil.getFormattedDate(context, request, result.getTimestamp(availDelayIdx)));
      
      //update stop/create blackout hrefs
      HashMap blackoutURLMap = new HashMap();
      // One IntegrationManager from the servlet context builds the blackout and availability links
      // for this row.
      IntegrationManager im  = IntegrationManager.getInstance(context);
      URLGenerator blackoutURLG = null;
      String blackoutDest       = null;
      // Status 5 selects a stop-blackout link; every other status gets a create-blackout link, and
      // the two flags are set to match.
      if (5 == currentStatus)
      {
        // the service is blacked out
        setIsStopBlackout(true);
        setIsCreateBlackout(false);
        
        HashMap blackoutDetailsMap = BlackoutUtil.getBlackoutForTarget(targetName, targetType, request, context);
        
        if (blackoutDetailsMap == null)
        {
          // no single blackout available - link to the active blackouts search
          
          blackoutURLMap.put("selTargetType", targetType );
          blackoutURLMap.put("searchCriteria", (String) targetName);
          blackoutURLMap.put("selView", "active");
          blackoutURLMap.put("showIncludedTargets", "true"); //show Systems membership
          // With no single blackout found, the link goes to the active-blackouts search filtered
          // by this target's type and name, including system membership.
          blackoutURLG = im.getPageURLGenerator(context, request, "STOP_BLACKOUT", blackoutURLMap);
          blackoutDest = blackoutURLG.getURL(context, request, blackoutURLMap);
          setBlackoutsLinkDest(blackoutDest);
        }
        else 
        {
          // found existing blackout - implement 'Stop' blackout link
          blackoutDetailsMap.put("action", "stop");
          // The return URL is the path info plus the query string, so the user lands back on this
          // same page after stopping (the page's own path info, which the forward to its view keeps).
          Object forwarded = request.getAttribute("javax.servlet.forward.path_info");
          String returnUrl = forwarded != null ? (String) forwarded : request.getPathInfo();
          String queryString = request.getQueryString();
          if ( queryString != null)
            returnUrl += "?" + queryString;
          blackoutDetailsMap.put("returnUrl", returnUrl);
          // The details map returned by BlackoutUtil, with action and returnUrl added, becomes the
          // parameter set for the single stop link.
          blackoutURLG = im.getPageURLGenerator(context, request, "STOP_SINGLE_BLACKOUT", blackoutDetailsMap);
          blackoutDest = blackoutURLG.getURL(context, request, blackoutDetailsMap);
          setBlackoutsLinkDest(blackoutDest);
          
          // clean up session objects
          BlackoutUtil.clearSessionProperties(request.getSession(false));
          
        }
      } 
      else 
      {
        // target is not blacked out - implement 'Create' blackout link
        setIsStopBlackout(false);
        setIsCreateBlackout(true);
        
        // The create link carries the target name and type plus a return URL built the same way as
        // in the stop branch.
        blackoutURLMap.put("type", targetType );
        blackoutURLMap.put("target", (String) targetName);

        Object forwarded = request.getAttribute("javax.servlet.forward.path_info");
        // Example: path info /svc/home with query target=a&type=b gives the return URL
        // /svc/home?target=a&type=b; without a query string only the path is used.
        String returnUrl = forwarded != null ? (String) forwarded : request.getPathInfo();
        String queryString = request.getQueryString();
        if ( queryString != null)
          returnUrl += "?" + queryString;
        blackoutURLMap.put("returnUrl", returnUrl);
        
        blackoutURLG = im.getPageURLGenerator(context, request, "CREATE_BLACKOUT", blackoutURLMap);
        blackoutDest = blackoutURLG.getURL(context, request, blackoutURLMap);
        setBlackoutsLinkDest(blackoutDest);
      }

      setCurrentStatus(currentStatusStr);
      setCurrentStatusNum(currentStatus);
      setTrafficIconSource(trafficIconSource);
      // get the since epoch timestamp value, or null
      sinceTime = (Timestamp) result.getTimestamp(sinceTimeIdx);
      // A null since timestamp leaves sinceText as it was, which is null on the first row, so
      // status since stays null.
      if (sinceTime != null)
      {
        sinceText = NLSUtil.getFormattedDate(context, request, sinceTime);
      }
      setStatusSince(sinceText);
      // get the avail_pct
      availPct = result.getDouble(availPctIdx);
      // A negative percentage is shown as the localized UNAVAILABLE text in the OraDataText style;
      // zero or more is formatted for the client's locale and leaves the style untouched.
      if (availPct < 0)
      {
        setAvailPct(m_sdkMsg.getString("UNAVAILABLE"));
        setAvailPctStyle("OraDataText");
      }
      else
      {
        String availPctFormatted = WebappUtil.formatNumber(NLSUtil.getClientLocale(request), availPct, 1, false);
        setAvailPct(availPctFormatted);
      }

      // <a href=. . .> Availability page url
      HashMap availURLMap = new HashMap();
      // The availability link always asks for the byDay period and passes ctxType through as read
      // from the request.
      availURLMap.put("target", targetName);
      availURLMap.put("type", targetType);
      availURLMap.put("timePeriod", "byDay");
      availURLMap.put("ctxType", ctxType);
      URLGenerator availPageURLG = im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
      String availDest = availPageURLG.getURL(context, request, availURLMap);
      setAvailPctDestination(availDest);
      
      // Performance, Usage, Business (PUB) severity
      perfSeverity = result.getInt(perfSeverityIdx);
      // Each category code is turned into an icon path; the same codes are reused in the
      // non-aggregate alert links below.
      perfSeverityStr = MetricUtil.getSeverityIconDest(request, perfSeverity); 
      usageSeverity = result.getInt(usageSeverityIdx);
      usageSeverityStr = MetricUtil.getSeverityIconDest(request, usageSeverity); 
      businessSeverity = result.getInt(businessSeverityIdx);
      businessSeverityStr = MetricUtil.getSeverityIconDest(request, businessSeverity); 
      
      setPerfIcon(perfSeverityStr);
      setUsageIcon(usageSeverityStr);
      setBusinessIcon(businessSeverityStr);
      
      // <a href=> Severity page urls
      if (TargetUtil.isAggregateService(request, targetType)) 
      {
        setPerfIconDest(AggSvcUtil.getAlertDestination(request, targetName, targetType, "Performance"));
        setUsageIconDest(AggSvcUtil.getAlertDestination(request, targetName, targetType, "Usage"));
        setBusinessIconDest(AggSvcUtil.getAlertDestination(request, targetName, targetType, "Business"));
      } 
      else 
      {
        // The map is reused: each getLink call runs before the next put replaces the choice-box
        // category and severityType, so each link carries only its own category and code.
        HashMap serviceMap = new HashMap();
        serviceMap.put("target", targetName);
        serviceMap.put("type", targetType);
        serviceMap.put("ctxType", ctxType);
        serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
        serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Performance");
        serviceMap.put("severityType", String.valueOf(perfSeverity));
        setPerfIconDest(GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap));
        
        serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Usage");
        serviceMap.put("severityType", String.valueOf(usageSeverity));
        setUsageIconDest(GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap));

        serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Business");
        serviceMap.put("severityType", String.valueOf(businessSeverity));
        setBusinessIconDest(GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap));
      }

      // policy severity count
      polWarning = result.getInt(polWarningIdx);
      // Counts are stored as strings; a link and the show flag are set only for a count above
      // zero. For example, 3 warnings and 0 critical give a warning link ending in &event=doSearch
      // and no critical link.
      polCritical = result.getInt(polCriticalIdx);
      setPolWarning(polWarning+"");
      setPolCritical(polCritical+"");
      String polDest = null;
      if (polWarning > 0) 
      {
        polDest = IntegrationManager.getPageURL(context, request, "POLICY_VIOLATIONS", policyWarningURLMap) + "&event=" + "doSearch" ;
        setPolWarningDest(polDest);
        setShowPolCount(Boolean.TRUE);
      }
      if (polCritical > 0) 
      {
        polDest = IntegrationManager.getPageURL(context, request, "POLICY_VIOLATIONS", policyCriticalURLMap) + "&event=" + "doSearch" ;
        setPolCriticalDest(polDest);
        setShowPolCount(Boolean.TRUE);
      }
    }

    // Find the number of Pending Changes for the Business Context for this target
    // and set the viewBean variables accordingly 
    PendingChangesData pendingChangesData = new PendingChangesData();
    try
    {
      // Runs once after the loop, on the connection getGeneralData passed in; any exception is
      // logged and leaves the pending-change fields at their defaults.
      int pendingChangesNum  = pendingChangesData.getBcnPendingChangesNum(conn, targetName, targetType);
      if (pendingChangesNum > 0)
      {
        setShowPendingChanges(true);
        setPendingChangesNum(pendingChangesNum);
        HashMap pendingURLMap = new HashMap();

        // set URL parameters
        pendingURLMap.put("target", targetName);
        pendingURLMap.put("type", targetType);
        // ctxType is added only when present, although the generator below lists it among its
        // property names.
        if (ctxType != null)
        {
          pendingURLMap.put("ctxType", ctxType);
        }
        
        String[] propertyNames = { "target", "type", "ctxType" };
        // The pending-changes link is built for the gensvcPendingChanges page from the three
        // property names and the map above.
        URLGenerator pendingURLG = URLGenerator.create("gensvc/test/gensvcPendingChanges",
                                                       "REQUEST_PARAMETER", 
                                                       propertyNames);
        String pendingChangesDest = pendingURLG.getURL(context, request, pendingURLMap);
        setPendingChangesDest(pendingChangesDest);
      }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
    }

    Vector slData = null;

    // calculate Expected SL
    try {
      // A failed lookup is logged and leaves slData null, so the service-level fields keep their
      // current values.
      slData = SLDBHelper.getServiceLevelData(request, targetName, targetType);
    }
    catch (Exception e) {
      m_log.error(e.getMessage(), e);
    }

    // Positions 0, 1 and 2 hold the expected level, the actual level and the actual-level link; a
    // null entry leaves that field unchanged.
    if (slData != null) {
      if (slData.get(0) != null)
         setExpectedSL((String)slData.get(0));
      if (slData.get(1) != null)
        setActualSL((String)slData.get(1));
      if (slData.get(2) != null)
        setActualSLDest((String)slData.get(2));
    }

    // get clients using this segment (will use clients table to get data)
    m_numClients = CSAUtils.getClientsForTarget(request, targetName, targetType);
    // get servlet destination of link to Clients Page
    m_clientDest = CSAUtils.getClientsSearchLinkForTarget(request, targetName, targetType);
    // The client count and link are stored either way; the CSA links render only when at least one
    // client was found.
    if (m_numClients > 0)
      m_renderCSALinks = true;
  }

  /**
   * creates hashmap with parameters for constructing policy page
   * 
   * @param targetName
   * @param targetType
   * @param severityLevel
   * @return hashMap
   */
  private HashMap getPolicyURLMap(String targetName, String targetType,
      String severityLevel)
  {
    // Uses the same target and type keys as the other link maps, plus severityType set to the
    // given level name.
    HashMap urlMap = new HashMap();
    urlMap.put("target", targetName);
    urlMap.put("type", targetType);
    urlMap.put("severityType", severityLevel);
    return urlMap;
  }
}
