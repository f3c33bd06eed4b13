package oracle.sysman.eml.target.svc.create;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <b><u>Description</u>: </b><br>
 * <p>
 * This class has the methods to load the tabs for use in the Create Aggregate 
 *   Service wizard.
 *
*/
public class AggSvcCreateViewBean
{

    /**
     *   The logger.
     */
  private static final Category  m_log  = Category.getInstance(AggSvcCreateViewBean.class);

    /**
     *   The ServletContext.
     */
  private ServletContext         m_context               = null;

    /**
     *   The HttpServletRequest.
     */
  private HttpServletRequest     m_request               = null;

    /**
     *   The ContextPath.
     */
  private String                 m_contextPath           = null;

  // Path to the EMConsole servlet
  private String                 m_consoleServletPath    = null;

    /**
     *   The page name.
     */
  private String                 m_fileName              = null;

    /**
     *   The Page Header is actually the page heading.
     */
  private String                 m_pageHeader            = null;

    /**
     *   Bundle for aggregate service strings.
     */
  private ResourceBundle         m_aggSvcMsg             = null;

    /**
     *   Bundle for non-target strings.
     */
  private ResourceBundle         m_mntrBundle            = null;

    /**
     *   The page properties.
     */
  private Map                    m_prop                  = null;

    /**
     *   A handle to the current tab.
     */
  private int                    m_currentTab            = 0;

    /**
     *   The collection of tabs.
     */
  private GenDataObjectList      m_subTabs               = null;

    /**
     *   The target type.
     */
  private String                 m_type                  = null;
  

    /**
     *   Constructs an AggSvcCreateViewBean.
     *   This initializes both the context and the request properties.
     *   Also, loads the resource bundles.
     */
  public AggSvcCreateViewBean(PageInfo pageInfo)
  {
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();

    // Both paths end with "/" so callers can append a relative page name directly.
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

    m_fileName = pageInfo.getFileName();
    m_prop     = pageInfo.getProperties();

    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
    m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    
    // Can be null when the request has no "type" parameter; getSubTabs then falls back to
    // "aggregate_service" for the metric lookup.
    String type = m_request.getParameter("type");
    m_type = type;

  }

  /**
   * 
   * This method adds the tabs for the wizard.
   * The related pages are included in them.
   * The Subservices tab is always added; depending on the target type and its
   *  subservices, the Performance, Usage, and Business tabs are added too.
   * 
   * @return DataObjectList
   */
  public DataObjectList getSubTabs()
  {
    // Tabs are built once per bean; later calls return the cached list even if request parameters
    // change.
    if (m_subTabs == null)
    {
      ConnectionService connSrv  = (ConnectionService)ServiceUtil.
                                                            getService(m_context,
                                                                       ConnectionService.class.getName());
      OracleConnection         conn = null;
      OracleCallableStatement  stmt = null;

      String targetName = m_request.getParameter("target");
      String targetType = m_request.getParameter("type");

      // Let's start out true unless we have definitive evidence to the contrary
      boolean showPerfTab = true;
      boolean showUsageTab = true;
      boolean showBusinessTab = false;

      try
      {
        // Determine if performance, usage, and business tabs need to be shown.
        // We do this by checking if the target type has perf/usage metrics.
        String query = "begin em_aggsvc_ui.get_subservices_list(?,?,?); end;";
        conn = (OracleConnection) connSrv.getConnection(m_request);

        stmt = (OracleCallableStatement)
        conn.prepareCall("begin em_aggsvc_ui.has_PERF_USAGE_BY_TYPE(?, NULL,?,?); end;");

        // Fall back to the request parameter, then to the default type.
        if( m_type == null || m_type.length() < 1 )
            m_type = m_request.getParameter( "type" );
        
        if( m_type == null || m_type.length() < 1 )
            m_type = "aggregate_service";
        
        stmt.clearParameters();
        stmt.setString(1, m_type );
        // Both OUT parameters must be registered with the database collection type name, or
        // getARRAY cannot map them.
        stmt.registerOutParameter(2, OracleTypes.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
        stmt.registerOutParameter(3, OracleTypes.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
        stmt.execute();
        ARRAY perfList  = stmt.getARRAY(2);
        ARRAY usageList = stmt.getARRAY(3);

        // A null collection and an empty one both mean the type has no performance metrics, so the
        // tab is hidden.
        if(perfList == null)
        {
          showPerfTab = false;
        }
        else
        {
          Object[] perfArray  = (Object[])perfList.getArray();

          if(perfArray.length == 0)
          {
            showPerfTab = false;
          }
          
          if (m_log.isDebugEnabled())
          {
            m_log.debug("perf Array length : " + perfArray.length);
          }
        }

        // Same rule as performance: null or zero-length usage list hides the Usage tab.
        if(usageList == null)
        {
          showUsageTab = false;
        }
        else
        {
          Object[] usageArray = (Object[])usageList.getArray();

          if(usageArray.length == 0)
          {
            showUsageTab = false;
          }
          
          if (m_log.isDebugEnabled())
          {
            m_log.debug("usage Array length : " + usageArray.length);
          }
        }

        // Runs only if the perf/usage call succeeded; any earlier SQLException skips it and leaves
        // the business tab hidden.
        showBusinessTab = AggSvcUtil.getHasServiceWithBusiness(m_request, m_context, targetName, targetType);
      }
      catch (SQLException se)
      {
        m_log.error(se.getMessage(), se);
      }
      finally
      {
        // Closes both the statement and the connection on success and failure alike.
        JDBCUtil.close(conn, stmt);
      }

      // Tab order here fixes the indexes that setCurrentTab records: Subservices is always index
      // 0, and later tabs shift down when a preceding one is hidden.
      m_subTabs = new GenDataObjectList(false);

      // Tab 1: Subservices
      DictionaryData tab = new DictionaryData();
      tab.put("text", m_aggSvcMsg.getString("SUBSERVICES"));
      tab.put("page", "target/svc/create/aggSvcCreateSubSvc");
      // Each onClick submits the wizard form with an event naming the target tab and returns false
      // to suppress the default link navigation.
      tab.put("onClick", "submitForm('aggSvcCreateForm',1,{event:'onTabSubservices'}, false); return false;");
      
      m_subTabs.addItem(tab);

      // Tab 2: Performance
      // This tab shown if the type has performance metrics.
      if (showPerfTab)
      {
        tab = new DictionaryData();
        tab.put("text", m_aggSvcMsg.getString("PERFORMANCE"));
        tab.put("page", "target/svc/create/aggSvcCreatePerf");
        tab.put("onClick", "submitForm('aggSvcCreateForm',1,{event:'onTabPerformance'}, false); return false;");
        
        m_subTabs.addItem(tab);
      }

      // Tab 3: Usage
      // This tab shown if the type has usage metrics.
      if (showUsageTab)
      {
        tab = new DictionaryData();
        tab.put("text", m_aggSvcMsg.getString("USAGE"));
        tab.put("page", "target/svc/create/aggSvcCreateUsage");
        tab.put("onClick", "submitForm('aggSvcCreateForm',1,{event:'onTabUsage'}, false); return false;");
        
        m_subTabs.addItem(tab);
      }

      // Tab 4: Business
      // This tab shown if one of the subservices has business metrics.
      if (showBusinessTab)
      {
        tab = new DictionaryData();
        tab.put("text", m_aggSvcMsg.getString("BUSINESS"));
        tab.put("page", "target/svc/create/aggSvcCreateBusiness");
        tab.put("onClick", "submitForm('aggSvcCreateForm',1,{event:'onTabBusiness'}, false); return false;");
        
        m_subTabs.addItem(tab);
      }
    }

    return m_subTabs;
  }

  public int getCurrentTab()
  {
    return m_currentTab;
  }

  /**
   * Matches by substring of the "page" value, so the first tab whose path contains pageName wins;
   * sets -1 when none matches. Every item must have a non-null "page".
   */
  public void setCurrentTab(GenDataObjectList subTabs, String pageName)
  {
    for (int i = 0; i < subTabs.getLength(); i++)
    {
      DataObject map = subTabs.getItem(i);
      String dest = (String) map.selectValue(null, "page");
      if (dest.indexOf(pageName) >= 0)
      {
        m_currentTab = i;
        return;
      }
    }

    m_currentTab = -1;
  }

  public String getPageHeader()
  {
    return m_pageHeader;
  }

  public  void  setPageHeader(HttpServletRequest request, String pageName)
  {
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    if(type != null && type.length() > 0)
    {
      // A non-empty type that is not an aggregate service type records an error under the "errors"
      // request attribute and leaves the page header unchanged.
      boolean isValidType = AggSvcUtil.validateTargetType(request, m_context, type, "is_aggregate_service");
      ArrayList errorList = new ArrayList();
      if(!isValidType)
      {
        ErrorData error = new ErrorData(false,
                                        m_mntrBundle.getString("TARGET_TYPE"),
                                        m_aggSvcMsg.getString("TARGET_TYPE_INVALID"),
                                        "",
                                        "",
                                        "",
                                        "",
                                        "error");
        errorList.add(error);
        m_request.setAttribute("errors", AggSvcUtil.getErrorData(errorList));
        return;
      }
    }
    else
    {
      // A missing or empty type is treated as the default aggregate service type without
      // validation.
      type = "aggregate_service";
    }

    String dispType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, type);
    // No "target" parameter means create mode; with a target the header uses the edit message,
    // which takes the target name as a second argument.
    if (target == null)
    {
      // Falls back to the raw type name when no localized label exists.
      m_pageHeader = MessageFormat.format(m_aggSvcMsg.getString("CREATE_AGG_SVC_WITH_TYPE"),
                                          (dispType != null) ? dispType : type);
    }
    else
    {
      m_pageHeader = MessageFormat.format(m_aggSvcMsg.getString("EDIT_AGG_SVC_WITH_TYPE"),
                                          (dispType != null) ? dispType : type, target);
    }
  }

  /**
   * Chooses the node by whether a "cacheError" attribute is present on the request, not by its
   * contents.
   */
  public String getNodeValue()
  {
    DictionaryData errMsg = (DictionaryData)m_request.getAttribute("cacheError");
    if(errMsg == null)
      return "okNode";
    else
      return "errNode";
  }
 
  
} // End of class
