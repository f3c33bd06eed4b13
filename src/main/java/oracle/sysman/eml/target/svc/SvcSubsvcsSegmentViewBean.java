/*
 * Builds the data for a hierarchical grid of a service's subservices, where each row shows a
 * subservice's type, availability, performance and usage alert counts, policy violation counts and
 * the status of its system target, along with drill-down links. getTreeData returns the tree
 * cached for the page unless a node parameter is present. Otherwise getHGridData finds the clicked
 * node, runs the get_subservices_list database procedure for it once, attaches each returned row
 * as a child node and caches the root again. On the first request the root is built from the
 * target and type request parameters. Column headers and cell styles come from the small helpers
 * at the end.
 */
package oracle.sysman.eml.target.svc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance serves one request: the constructor captures the request, its servlet context and
 * three resource bundles, which the other methods read.
 */
public class SvcSubsvcsSegmentViewBean
{
  /**
   * Receives the SQL errors raised by the subservice query in getHGridData.
   */
  private static final Category m_log = Category.getInstance(SvcSubsvcsSegmentViewBean.class);
  
  private GenDataObjectList m_alertsColumnFormatsData = null;
  private DictionaryData m_alertsTableData = null;

  protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;

  /**
   * Always ends with a slash, because the constructor appends one to the console servlet path.
   */
  protected String m_consoleServletPath = null;
  private String m_contextPath = null;

  private ResourceBundle m_mntrBundle = null;
  private ResourceBundle m_sdkMsg = null;
  private ResourceBundle m_aggSvcMsg = null;

  private ArrayList m_alertTypesList = null;

  private String m_destination = null;



  private static String USAGE_CATEGORY = "Usage";
  private static String RESPONSE_CATEGORY = "Response";

  /**
   * Page-cache key for the root DictionaryData of the tree; getTreeData and getHGridData read it,
   * and getHGridData writes it after a query that finishes without an SQLException.
   */
  protected static String SUBSVCS_NODE_CACHE = "SUBSVCS_NODE_CACHE";
  public static String CACHE_NAME = "SUBSVCS_SEG_CACHE";


 

  public SvcSubsvcsSegmentViewBean(PageSegmentContext psc)
  {
    m_request = psc.getHttpServletRequest();
    m_context = m_request.getSession().getServletContext();
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);    
    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
    // The trailing slash lets a page path be appended directly.
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
  }
  
  public DataObject getTreeData()
  {
    // The tree lives in the page cache between requests; null here means nothing is cached yet,
    // and getHGridData then builds a new root from the request parameters.
    DictionaryData rootNode = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context, SUBSVCS_NODE_CACHE);
    String node = (String) m_request.getParameter("node");
    
    //no node requested: reuse the cached tree
    if ((rootNode != null) && (node == null))
    {
      return rootNode;
    }
    //requery all the children node subsvc data for the node
    //cache any new node with its children data
    return getHGridData();
  }
  
  
  /**
   * Returns the whole root tree, expanding either the root (first load) or the clicked node by
   * querying its subservices, unless that node already holds children.
   */
  protected DataObject getHGridData()
  {
    DictionaryData rootNode = (DictionaryData) AggSvcUtil.getCachedPageObject(m_request, m_context, SUBSVCS_NODE_CACHE);
    DictionaryData parentNode = null;
 
    // On a node click these two parameters are replaced by the clicked node's own name and type.
    String targetName = (String) m_request.getParameter("target");
    String targetType = (String) m_request.getParameter("type");
    
    String node = (String) m_request.getParameter("node");
    
    String rootTarget = null;
    String rootType = null;
    
    IntegrationManager im = IntegrationManager.getInstance( m_context );
    boolean hasExpanded = false;

    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    
    //handle node click    
    if ((rootNode != null) && (node != null) && (!"0".equals(node)) && (!"".equals(node)))
    {
      GenDataObjectList childList = (GenDataObjectList)rootNode.selectValue(null,"nodes");
      // Reached only with a cached tree and a node value other than null, "0" or ""; the value
      // must be numeric text, or the Integer constructor throws NumberFormatException.
      Integer nodeIndex = new Integer(node);

      // The index is resolved through the grid proxy in findParentNode, and hasExpanded then
      // decides whether the database needs to be queried at all.
      parentNode = findParentNode(rootNode, nodeIndex.intValue());
      hasExpanded = hasExpanded(parentNode);
      // The clicked node's name and type become the query input, while the root's name and type
      // are kept so that a row naming the root can reuse the root node.
      targetName = (String)parentNode.selectValue(null,"text");
      targetType = (String)parentNode.selectValue(null,"type");
      rootTarget = (String)rootNode.selectValue(null,"text");
      rootType = (String)rootNode.selectValue(null,"type");
          
    }
    else
    {
      //initial request
      if ((targetName != null) && (targetType != null))
      {
        //starting target node
        rootNode = createNode(targetName, targetType, "expanded", true);
      }
      // Without both target and type, rootNode keeps the cached tree, or null, and serves as the
      // parent.
      parentNode = rootNode;
      // On first load the root and the queried target are the same pair, so the row naming the
      // target itself fills the root's cells.
      rootTarget = targetName;
      rootType = targetType;
    }
    
    //query only when the node has not been expanded yet
    if (!hasExpanded)
    {
      //query to get services info  
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());

      OracleConnection conn = null;
      OracleCallableStatement stmt = null; 
      ResultSet result = null;    
      
      String query = null;

      try 
      { 
        // The procedure takes the target name and type as inputs and returns a ref cursor through
        // the third parameter.
        query = "begin em_aggsvc_ui.get_subservices_list(?,?,?); end;"; 
        
        conn = (OracleConnection) connSrv.getConnection(m_request);
        stmt = (OracleCallableStatement) conn.prepareCall(query);
        stmt.clearParameters();
        stmt.setString(1,targetName);
        stmt.setString(2,targetType);

        stmt.registerOutParameter(3,  OracleTypes.CURSOR);
        stmt.execute();                  

        // The cursor registered as parameter 3 is the result set walked below.
        result = ((OracleCallableStatement) stmt).getCursor(3);
 
        // Column positions are looked up once by name before the loop, so each row is read by
        // index.
        int targetNameIdx = result.findColumn("target_name");
        int targetTypeIdx = result.findColumn("target_type");
        int displayNameIdx = result.findColumn("display_name");
        int typeDisplayNameIdx = result.findColumn("type_display_name");
               
        int currentStatusIdx = result.findColumn("cur_status");
        int isAggSvcIdx = result.findColumn("is_aggregate_service");
        int perf_warningIdx = result.findColumn("perf_warning_count");
        int perf_criticalIdx = result.findColumn("perf_critical_count");
        int usage_warningIdx = result.findColumn("usage_warning_count");
        int usage_criticalIdx = result.findColumn("usage_critical_count");
        int policyInformationIdx = result.findColumn("policy_information_count");
        int policyWarningIdx = result.findColumn("policy_warning_count");
        int policyCriticalIdx = result.findColumn("policy_critical_count");
        int systemTargetNameIdx = result.findColumn("system_target_name");
        int systemTargetTypeIdx = result.findColumn("system_target_type");
        int systemKeyWarningIdx = result.findColumn("sys_warning_count");
        int systemKeyCriticalIdx = result.findColumn("sys_critical_count");
        int systemKeyUpIdx = result.findColumn("sys_up_count");
        int systemKeyDownIdx = result.findColumn("sys_down_count");


        int hasMemberStatusIdx = -1;

        String compTargetName = null;
        String compTargetType = null;
        String compTargetDisplay = null;

        // Declared outside the loop and overwritten on every row.
        int perfWarning = 0;
        int perfCritical = 0;
        int usageWarning = 0;
        int usageCritical = 0;
        int policyInformation = 0;
        int policyWarning = 0;
        int policyCritical = 0;
        int currentStatus = 0;
        int hasMemberStatus = 0;
        int systemWarning = 0;
        int systemCritical = 0;
        int systemUp = -1;
        int systemDown = 0; 

        String systemWarningStr = null;
        String systemCriticalStr = null;
        String systemNoData = null; 
        String systemDownStr = null; 
        String systemUpStr = null; 
        String systemUpImageStr = null;
        String systemDownImageStr = null;

        String currentStatusStr = null;
        String isAggregateService = null;        

        // One iteration per subservice row returned by the cursor.
        while (result != null && result.next())
        {

          compTargetName = result.getString(targetNameIdx);
          compTargetType = result.getString(targetTypeIdx);


          // The localized type label is preferred; when the lookup yields null, the cursor's
          // type_display_name is used instead.
          compTargetDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, compTargetType);
          compTargetDisplay = (compTargetDisplay != null)?compTargetDisplay:result.getString(typeDisplayNameIdx);
                
          currentStatusStr = result.getString(currentStatusIdx);
          isAggregateService = result.getString(isAggSvcIdx);

          //get aggr status
          perfWarning = result.getInt(perf_warningIdx);
          // ResultSet.getInt yields 0 for SQL NULL, so a missing count shows as 0.
          perfCritical = result.getInt(perf_criticalIdx);
          usageWarning = result.getInt(usage_warningIdx);
          usageCritical = result.getInt(usage_criticalIdx);
          policyInformation = result.getInt(policyInformationIdx);
          policyWarning = result.getInt(policyWarningIdx);          
          policyCritical = result.getInt(policyCriticalIdx);

          String systemTargetName = result.getString(systemTargetNameIdx);
          String systemTargetType = result.getString(systemTargetTypeIdx);
          // Turning a null name into "" lets the single emptiness check below cover both cases.
          if (systemTargetName == null)
            systemTargetName = "";
          systemUp = result.getInt(result.findColumn("sys_up_count"));
          systemDown = result.getInt(systemKeyDownIdx);
          systemWarning = result.getInt(systemKeyWarningIdx);
          systemCritical = result.getInt(systemKeyCriticalIdx);

          boolean noSystem = false;
          // With no system, the name, the up text and noData show the not-available string, the
          // warning, critical and down texts are blank, and both icons are null, so the image keys
          // further down are skipped.
          if (systemTargetName == null || systemTargetName.length() == 0)
          {
            noSystem = true;
            systemTargetName = m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING");
            systemWarningStr = "";
            systemCriticalStr = "";
            systemNoData = m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING"); 
            systemDownStr = ""; 
            systemUpStr = m_mntrBundle.getString("DATA_NOT_AVAILABLE_STRING");
            systemUpImageStr = null;
            systemDownImageStr = null;
          }
          else
          {
            // Counts become plain strings, for example 3 warnings gives "3".
            systemWarningStr = systemWarning + "" ;
            systemCriticalStr = systemCritical + "" ;
            systemUpStr = systemUp + "";
            systemDownStr = systemDown + "";
            systemNoData = "";
            
            //1 = up icon, 0 = down icon
             systemUpImageStr = EMServletUtil.getContextPath(m_context)
                                                 + MetricUtil.getAvailShortIconSource(1);
             // Both icon paths are prefixed with the application's context path and are set for
             // each row that has a system, whatever its counts.
             systemDownImageStr = EMServletUtil.getContextPath(m_context)
                                                 + MetricUtil.getAvailShortIconSource(0);
          }

          //create node

          DictionaryData compNode = null;
          // A value of "1" marks an aggregate service, which gets "collapsed" so it can be
          // expanded later; any other row gets "no", a leaf.
          if ((isAggregateService != null) && ("1".equals(isAggregateService)))
          {
            compNode = createNode(compTargetName, compTargetType, "collapsed", false);
          }
          else
          {
            compNode = createNode(compTargetName, compTargetType, "no", false);
          }

          // A row for the root target reuses the root node itself, so the root's own status cells
          // are filled instead of a discarded new node.
          if (compTargetName.equals(rootTarget) && compTargetType.equals(rootType))
          {
            compNode = rootNode;
          }

          HashMap availURLMap = new HashMap();
          availURLMap.put("target", compTargetName);
          availURLMap.put("type", compTargetType);  
          availURLMap.put("timePeriod", "byDay");  
          // Each row gets a link to its availability page with a by-day time period.
          URLGenerator availPageURLG = im.getPageURLGenerator(m_context, m_request, "AVAILABILITY", availURLMap);
          String availDest = availPageURLG.getURL(m_context, m_request, availURLMap); 

          compNode.put("targetType", compTargetDisplay);
          // cur_status arrives as text and must be numeric for the Integer constructor.
          currentStatus = new Integer(currentStatusStr).intValue();
          compNode.put("currentStatusCode", currentStatus+"");
          compNode.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(m_request, currentStatus));
          compNode.put("currentStatusShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));
          compNode.put("availDest", availDest);
          compNode.put("perfWarningCountNameKey", perfWarning+"");
          // The count is passed as the single format argument of the localized short description.
          compNode.put("perfWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), perfWarning+""));
          compNode.put("perfCriticalCountNameKey", perfCritical+"");
          compNode.put("perfCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), perfCritical+""));     

 

          // Aggregate services link their alert counts to the service home page, anchored at the
          // alerts table with the matching alerts choice. Other types link to their own test alerts
          // page.
          if (TargetUtil.isAggregateService(m_request, compTargetType))
          {
            // The link opens the aggregate service home page with the Performance alerts choice
            // and jumps to the alertsTable anchor.
            HashMap serviceMap = new HashMap();
            serviceMap.put("target",compTargetName);
            serviceMap.put("type",compTargetType);
            serviceMap.put("alertsChoice","Performance");
            serviceMap.put("event", "alertsSegForm_alertsChoice");

            // Counts read with getInt cannot be null, so these checks pass for zero too; a link is
            // set unless a count is negative.
            if (perfWarning >= 0)
              compNode.put("perfWarningDestKey", (IntegrationManager.getPageURL(m_context, m_request, "AGG_SERVICE_HOME_PAGE", serviceMap)) + "#" + "alertsTable");
            if (perfCritical >= 0)
              compNode.put("perfCriticalDestKey", (IntegrationManager.getPageURL(m_context, m_request, "AGG_SERVICE_HOME_PAGE", serviceMap)) + "#" + "alertsTable");
          }
          else
          {
        
            HashMap serviceMap = new HashMap();
            serviceMap.put("target",compTargetName);
            serviceMap.put("type",compTargetType);
            serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");  
            serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Performance");  
            //25 = critical severity
            serviceMap.put("severityType", String.valueOf(25));

            // The map is shared, so the critical link must be built before severityType is
            // overwritten for the warning link; all other entries are common to both links.
            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, serviceMap);

            //20 = warning severity
            serviceMap.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, serviceMap);

            if (perfWarning >= 0)
              compNode.put("perfWarningDestKey", alertsLinkWarning);
            if (perfCritical >= 0)
              compNode.put("perfCriticalDestKey", alertsLinkCritical);
          }

          compNode.put("usageWarningCountNameKey", usageWarning+"");
          compNode.put("usageWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), usageWarning+""));
          compNode.put("usageCriticalCountNameKey", usageCritical+"");
          compNode.put("usageCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), usageCritical+""));   

          if (TargetUtil.isAggregateService(m_request, compTargetType))
          {

            // Same pattern as the performance links, with Usage as the alerts choice.
            HashMap serviceMap = new HashMap();
            serviceMap.put("target",compTargetName);
            serviceMap.put("type",compTargetType);
            serviceMap.put("alertsChoice","Usage");
            serviceMap.put("event", "alertsSegForm_alertsChoice");

            if (usageWarning >= 0)
              compNode.put("usageWarningDestKey", (IntegrationManager.getPageURL(m_context, m_request, "AGG_SERVICE_HOME_PAGE", serviceMap)) + "#" + "alertsTable");
            if (usageCritical >= 0)
              compNode.put("usageCriticalDestKey", (IntegrationManager.getPageURL(m_context, m_request, "AGG_SERVICE_HOME_PAGE", serviceMap)) + "#" + "alertsTable");  
          }
          else
          {
        
            HashMap serviceMap = new HashMap();
            serviceMap.put("target",compTargetName);
            serviceMap.put("type",compTargetType);
            serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");  
            serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Usage");  
            // Same severities as above, 25 critical and then 20 warning, built in that order on
            // the shared map.
            serviceMap.put("severityType", String.valueOf(25));

            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, serviceMap);

            serviceMap.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, serviceMap);

            if (usageWarning >= 0)
              compNode.put("usageWarningDestKey", alertsLinkWarning);
            if (usageCritical >= 0)
              compNode.put("usageCriticalDestKey", alertsLinkCritical);
          }





          // Policy counts show information, warning and critical violations, each with a localized
          // short description.
          compNode.put("policyInformationCountName", policyInformation+"");
          compNode.put("policyInformationShortDesc", MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"), policyInformation+""));
          compNode.put("policyWarningCountName", policyWarning+"");
          compNode.put("policyWarningShortDesc", MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"), policyWarning+""));



          compNode.put("policyCriticalCountName", policyCritical+"");
          compNode.put("policyCriticalShortDesc", MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"), policyCritical+""));  



          // One map serves all three policy links; severityType is overwritten before each link,
          // so every URL is built right after its own put, and each gets the doSearch event
          // appended as an extra parameter.
          HashMap urlMap = new HashMap();
          urlMap.put("target",compTargetName); 
          urlMap.put("type",compTargetType); 
          if(policyInformation >= 0)
          {
            urlMap.put("severityType", "information"); 
            compNode.put("policyInformationDest", (IntegrationManager.getPageURL(m_context, m_request, "POLICY_VIOLATIONS", urlMap)) + "&event=" + "doSearch");
          }
          if (policyWarning >= 0)
          { 
            urlMap.put("severityType", "warning"); 
            compNode.put("policyWarningDest", (IntegrationManager.getPageURL(m_context, m_request, "POLICY_VIOLATIONS", urlMap)) + "&event=" + "doSearch"); 
          } 
          if (policyCritical >= 0)
          { 
            urlMap.put("severityType", "critical"); 
            compNode.put("policyCriticalDest", (IntegrationManager.getPageURL(m_context, m_request, "POLICY_VIOLATIONS", urlMap)) + "&event=" + "doSearch");
          }



          // Holds the system's name, or the not-available string when there is no system.
          compNode.put("systemNameKey", systemTargetName);
          if (!noSystem)
          {
            // A home page link for the system is added only when a system target exists.
            HashMap systemMap = new HashMap();
            systemMap.put("target", systemTargetName);
            systemMap.put("type", systemTargetType);   
            String systemDest = IntegrationManager.getTargetHomepageURL(m_context, m_request, systemTargetType, systemMap);     
            compNode.put("systemDest", systemDest);    
          }

          compNode.put("systemWarningNameKey", systemWarningStr);
          // When there is no system the warning and critical strings are blank, so the message is
          // formatted with an empty argument.
          compNode.put("systemWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), systemWarningStr+""));
          compNode.put("systemCriticalNameKey", systemCriticalStr);
          compNode.put("systemCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), systemCriticalStr+""));
          compNode.put("systemUpNameKey", systemUpStr);
          compNode.put("systemDownNameKey", systemDownStr);

          // The same three styles are put on every row.
          compNode.put("warningStyle", getWarningStyle());
          compNode.put("criticalStyle", getCriticalStyle());
          compNode.put("policyInformationStyle", getInformationStyle());


          // The up and down drill links open this availability page, filtered by the system target
          // and the subservice in propsMap.
          String destPage = "monitoring/availCurrent";  

          HashMap propsMap = new HashMap(5); 
          propsMap.put("target", systemTargetName); 
          propsMap.put("type", systemTargetType); 
          propsMap.put("svcTarget", compTargetName);
          propsMap.put("svcType", compTargetType); 

          // The refresh event is passed separately from the page properties to the UIX URL
          // builder.
          HashMap eventMap = new HashMap(1); 
          eventMap.put("event", "refresh"); 

          compNode.put("systemUpNameKey", systemUpStr);
          compNode.put("systemDownNameKey", systemDownStr);

          // A down link is made only when the down count is positive and a system exists, filtered
          // with curStatus 0.
          if (systemDown > 0 && !noSystem)
          {
            propsMap.put("curStatus", "0");
            // The URL is the context path, the servlet path, a slash and the UIX page URL.
            String systemDest = m_request.getContextPath() + m_request.getServletPath() + "/" +  URLUtil.getUixURL(m_request, null, m_context, destPage, propsMap, eventMap);
            compNode.put("systemDownDestKey", systemDest);
          }
          if (systemUp >0 && !noSystem)
          {
            // propsMap is shared, but the down URL was already built, so overwriting curStatus
            // with 1 does not affect it.
            propsMap.put("curStatus", "1");
            String systemDest = m_request.getContextPath() + m_request.getServletPath() + "/" +  URLUtil.getUixURL(m_request, null, m_context, destPage, propsMap, eventMap);
            compNode.put("systemUpDestKey", systemDest);
          }

          // The image keys are set only when the icons were built, which happens when a system
          // exists.
          if (systemDownImageStr != null)
          {
            compNode.put("systemDownImageKey", systemDownImageStr);
            compNode.put("systemDownShortDesc", srb.getString("DOWN"));
          }

          if (systemUpImageStr != null)
          {
            compNode.put("systemUpImageKey", systemUpImageStr);
            compNode.put("systemUpShortDesc", srb.getString("UP"));
          }

          // Empty text when a system exists, otherwise the not-available string.
          compNode.put("noData", systemNoData);


          // The queried node's own row is not added as its own child. For example, when svcA is
          // queried and rows svcA, svcB and svcC come back, svcA's data fills the root and svcB
          // and svcC become its children.
          if (!(targetName.equals(compTargetName) && targetType.equals(compTargetType)))  
          {  
            addChildToParent(parentNode, compNode);  
          }  
        }//while

        //cache the new rootNode  
        AggSvcUtil.setCachedPageObject(m_request, m_context, SUBSVCS_NODE_CACHE, rootNode);  

      }
      catch (SQLException e)
      {  
        // The cache write sits inside the try, so after an SQL error the error is logged, nothing
        // is cached, and whatever tree was built so far is returned.
        m_log.error(e.getMessage(), e);
      } 
      finally 
      {
        // Runs on success and on failure alike: the result set is closed first, then the statement
        // and connection.
        JDBCUtil.close(result);
        JDBCUtil.close(conn,stmt);
      }
    }

    // Always the whole tree from the root, even when only one branch was expanded.
    return rootNode; 
  }
  
 
  /**
   * Builds a tree node holding the target's name under "text" and its type, plus an empty child
   * list; expandKey, when not null, is stored as "expandable" ("expanded", "collapsed" or "no" in
   * the shown calls).
   */
  private DictionaryData createNode(String targetName, String targetType, String expandKey, boolean isRootNode)
  {
    DictionaryData data = new DictionaryData();
    data.put("text", targetName);
    data.put("type", targetType);
    HashMap serviceMap = new HashMap();
    serviceMap.put("target",targetName);
    serviceMap.put("type",targetType);
    String dest = IntegrationManager.getTargetHomepageURL(m_context, m_request, targetType, serviceMap);
    // The root node gets no home page link; every other node links to its target's home page.
    if (!isRootNode)
    {
      data.put("targetDest", dest);
    }
    
    if (expandKey != null)
      data.put("expandable", expandKey);
    // An empty child list marks the node as not yet expanded for hasExpanded.
    data.put("nodes",new GenDataObjectList(false));
    data.put("expandAll", Boolean.FALSE);
    return data;
  }
  
  private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
  {
    // Appends the child to the parent's "nodes" list; nodes built by createNode always carry such
    // a list.
    GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null,"nodes");
    if (childList == null)
      childList = new GenDataObjectList(false);
    
    childList.addItem(childNode);
  }
  
  /**
   * True when the child list is missing or already holds items; only an empty list returns false
   * and triggers a query. A node whose query returned no children stays empty, so clicking it
   * queries again.
   */
  private boolean hasExpanded(DictionaryData node)
  {
    GenDataObjectList childList = (GenDataObjectList)node.selectValue(null,"nodes");
    return ((childList == null) || (childList.getLength() > 0));
  }
   
  /**
   * Maps the grid's clicked index to a node of the cached tree through the
   * ClientStateHGridDataProxy stored in the request attribute "proxy"; returns null when no proxy
   * is present.
   */
  private DictionaryData findParentNode(DictionaryData rootNode, int nodeIdx)
  {
    ClientStateHGridDataProxy proxy = (ClientStateHGridDataProxy) m_request.getAttribute("proxy");
    if (proxy != null)
      return (DictionaryData)proxy.getTreeNode(null, rootNode, nodeIdx);
    
    return null;
  }
  
  /**
   * Returns five localized column headers in this order: type, availability, performance alerts,
   * usage alerts and policy violations.
   */
  public DataObjectList getSubservicesColumnHeaderData()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData column = new DictionaryData();
    column.put("text", m_mntrBundle.getString("TYPE"));
    list.addItem(column);
    
    column = new DictionaryData();
    column.put("text", m_mntrBundle.getString("AVAIL"));
    list.addItem(column);
    
    column = new DictionaryData();
    column.put("text", m_mntrBundle.getString("PERF_ALERTS"));
    list.addItem(column);

    column = new DictionaryData();
    column.put("text", m_mntrBundle.getString("USAGE_ALERTS"));
    list.addItem(column);

    column = new DictionaryData();
    column.put("text", m_mntrBundle.getString("POLICY_VIOLATIONS"));
    list.addItem(column);


    return list;
  } 

  

  /**
   * Static delegates to TargetData, so callers can get the styles without an instance;
   * getHGridData puts them on every row.
   */
  public static CSSStyle getInformationStyle()
  {
    return TargetData.getInformationStyle();
  }

  public static CSSStyle getWarningStyle()
  {
    return TargetData.getWarningStyle();
  }

  public static CSSStyle getCriticalStyle()
  {
    return TargetData.getCriticalStyle();
  }


  
  
}
