/*
 * Serves drill-down pages for slices of client-system charts and rule-status charts. It takes a
 * base search query saved in the session, appends a filter chosen by the chart, slice and rule
 * request parameters, fills a SearchCSAJspBean result table, and caches that bean per search ID.
 * prepareData handles ordinary page loads by building a fresh bean through getChartBean.
 * handleEvent handles only "sort" and "goto", working on the cached bean and rebuilding it only
 * when the cache entry is gone. getChartBean also sets a localized "header" request attribute,
 * which getPageHeader returns.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.table.RootController;

public class CSAChartDrilldownController extends RootController

{

  /**
   * Inactive time passed with every setCachedObject call in this class; 300 * 1000 evaluates to
   * 300000.
   */
  private static final int s_DEFAULT_INACTIVE_TIME = 300 * 1000;

  protected static final String SEARCH_TYPE        = "eml.ecm.csa.searchCSA";

  protected static final String SEARCH_VERSION     = "1.0";

  private StackLayoutBean       m_uiStack          = null;

  /**
   * Resource key for the drilled chart's attribute, set by getChartBean from the chart parameter
   * and formatted into the page header as the attribute label.
   */
  private String                m_filterLabelID    = "";

  /**
   * Display text for the chosen slice. It is a localized range or status label for ram and comp,
   * or the raw slice text for cpu, os and browser.
   */
  private String                m_filterVal        = "";

  /**
   * Resource key for the status label in a rule drill-down header. It is reset to OP_NA each time
   * a rule is given, then replaced when the slice matches a known status.
   */
  private String                m_statResourceID   = "";

  private UINode                m_extraFilterRow   = null;

  /**
   * Prefix joined with the searchBeanID parameter to form the session cache key, so each search ID
   * gets its own cached bean; for example, ID "7" gives "cache_key7".
   */
  private static final String   CACHE_KEY          = "cache_key";

  private static final String   CACHE_KEY_UI       = "cache_key_ui";
  

  /**
   * Copies the drill parameters into request attributes, then, unless the event is sort or goto,
   * builds and caches a fresh bean or records a session-expired error. It ends by delegating to
   * RootController.prepareData.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
      IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String consolePath = EMServletUtil.getConsoleServletPath(context);

    // Passing true creates a session if none exists, so the cache and session lookups below always
    // have a session to use.
    HttpSession session = request.getSession(true);
    String event = request.getParameter( "event" );
    ResourceBundle csaRB = NLSUtil.getBundle( CSAResourceBundle.class.getName(), pageInfo.getServletRequest() );
    String beanExpMessage = csaRB.getString("SESSION_EXPIRED");
     
    String chart = request.getParameter("chart");
    String slice = request.getParameter("slice");
    String other = request.getParameter("other");
    String rule = request.getParameter("rule");
    String searchBeanID = request.getParameter("searchBeanID");
    String page = request.getParameter("page");
    
    // Breadcrumb link back to the search collections page, carrying the search ID and page number.
    // For example, ID 7 and page 2 give consolePath +
    // "/ecm/csa/searchCSACollections?searchBeanID=7&page=2".
    request.setAttribute("breadDest", consolePath + "/ecm/csa/searchCSACollections?" + "searchBeanID" + "=" + searchBeanID + "&page=" + page);
 
    // Echoed as request attributes so the drill state is available to the page that renders this
    // request.
    request.setAttribute("chart", chart);
    request.setAttribute("slice", slice);
    request.setAttribute("rule", rule);
    request.setAttribute("searchBeanID", searchBeanID);
    request.setAttribute("other", other);
    request.setAttribute("page", page);
    
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService( context, CacheManager.class.getName() );
    
    // Sort and goto are left to handleEvent, which reuses the cached bean. Any other event,
    // including none at all, rebuilds the bean from the session query.
    if (event == null || (!event.equals( "sort" ) && !event.equals( "goto" )))
    {
      
      // A null result means the session query that getChartBean needs is missing, which is
      // reported to the user as an expired session.
      SearchCSAJspBean bean = getChartBean(pageInfo);
      if (bean != null)
      {
        request.setAttribute("CSAChartDrillBean", bean);
        // getChartBean caches only on its query-building paths. This store also covers beans
        // returned without a query, such as when both chart and rule are absent.
        cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME );

      } else
      {
        // Error map with titleText and mainText entries, exposed to the page as the errors request
        // attribute.
        Hashtable errors = new Hashtable();
        ResourceBundle  rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(),
            pageInfo.getServletRequest() );
        errors.put("titleText", rb.getString("SESSION_EXPIRED_HEADER"));
        errors.put("mainText", beanExpMessage);
        request.setAttribute("errors", errors);
      }
      
      // The two help calls sit in separate try blocks, so a failure in the first only gets traced
      // and does not skip the second or stop the page.
      try
      {
        Help.setHelpTopic(request, "invclient_configurations_page");
      } catch (Exception e)
      {
        Trace.displayException(e);
      }
      try
      {
        OnlineHelp.setJSPHelpTopic(pageInfo);
      } catch (HelpNoTopicFoundException exp)
      {
        Trace.displayException(exp);

      }
    }  

    return super.prepareData( pageInfo );

  }

  /**
   * Applies sort and goto events to the cached bean and re-caches it; every other event passes
   * straight to RootController.handleEvent. If the cache entry has expired it rebuilds through
   * getChartBean, and if that also fails it sets the session-expired errors before delegating.
   */
  protected PageForward handleEvent( PageInfo pageInfo ) throws ServletException, IOException
  {

     ServletContext context = pageInfo.getServletContext();
     HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession();
     Hashtable errors = new Hashtable();
     CacheManager cacheMgr = ( CacheManager ) ServiceUtil.getService( context,
           CacheManager.class.getName() );

     String event = request.getParameter( "event" );
     String chart = request.getParameter("chart");
     String slice = request.getParameter("slice");
     String other = request.getParameter("other");
     String rule = request.getParameter("rule");
     String searchBeanID = request.getParameter("searchBeanID");
  
     if (event != null && (event.equals( "sort" ) || (event.equals( "goto" ) )))
     {
       
       SearchCSAJspBean bean = null;
       // Uses the same key that prepareData and getChartBean store under, so a bean built on page
       // load is found here.
       bean =  (SearchCSAJspBean ) cacheMgr.getCachedObject( session,
             CACHE_KEY + searchBeanID );
                  
       if (bean == null)
         bean = getChartBean(pageInfo);       
       
       if (bean == null)
       {
         ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
         errors.put("titleText", rb.getString("SESSION_EXPIRED_HEADER"));
         errors.put("mainText", rb.getString("SESSION_EXPIRED"));
         request.setAttribute("errors", errors);
         return super.handleEvent( pageInfo );
       }

       if( event.equals( "sort" ) )
       {
    
         // The value is a column index. Integer.parseInt throws NumberFormatException on
         // non-numeric text, and nothing here catches it.
         String value = request.getParameter( "value" );
         if (value != null)
         {
           int columnIndex = Integer.parseInt(value);
           String state = bean.getColumnSortingStatusString(columnIndex);
           // Toggles the direction flag. A column whose status is "ascending" gets sort(index,
           // false); any other status, including null, gets sort(index, true).
           boolean sortDir = false;
           if (state == null || !state.equals("ascending"))
             sortDir = true;
         
           bean.sort(columnIndex, sortDir);
         }
       }
       
       if (event.equals( "goto" ) )
       {
         // RootController.onGoto runs before the bean's paging fields are changed.
         super.onGoto(pageInfo);
         String value = request.getParameter( "value" );
         boolean showAll = false;
         // A missing or empty value starts at row 1 with paging. "all" sets showAll and leaves
         // rowIndex at 1. "21" starts at row 21. Any other non-numeric text throws
         // NumberFormatException.
         int rowIndex = 1;
         if ((value != null) && (!"".equals(value)))
         {
           if (value.equals("all"))
             showAll = true;
           else
             rowIndex = Integer.parseInt(value);
         }        
         bean.setStartIndex(rowIndex);
         bean.setShowAll(showAll);
       }
       
       request.setAttribute("CSAChartDrillBean", bean);
       // Re-cached after the change so the next sort or goto sees the new order and start row.
       // This also renews the inactive time.
       cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME );
     }
     return super.handleEvent( pageInfo );
   }
    
  
  /**
   * Builds a new bean and, when the parameters select a drill-down, sets its SQL from a session
   * query plus a filter, populates it and caches it. It returns null only when the needed session
   * query is absent. Otherwise it returns the bean even if population reported errors, which are
   * then set as the errors attribute.
   */
  private SearchCSAJspBean getChartBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession(true);
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( context,
        ConnectionService.class.getName());
    Hashtable errors = new Hashtable();
    ResourceBundle csaRB = NLSUtil.getBundle( CSAResourceBundle.class.getName(), pageInfo.getServletRequest() );
     
    String header = "";
    String condition = "";
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService( context, CacheManager.class.getName() );
     
    String chart = request.getParameter("chart");
    String slice = request.getParameter("slice");
    String other = request.getParameter("other");
    String rule = request.getParameter("rule");
    String searchBeanID = request.getParameter("searchBeanID");
    SearchCSAJspBean bean = new SearchCSAJspBean(request);
    bean.useViewConnection(false);
  
    // The chart branch wins over the rule branch, so a rule parameter is ignored whenever chart is
    // present.
    if (chart != null)
    {
      // m_filterLabelID is assigned only for these five chart names.
      if (chart.equals("ram"))
        m_filterLabelID = "LBL_TOTALMEMORY";
      else if (chart.equals("browser"))
        m_filterLabelID = "LBL_BROWSER";
      else if (chart.equals("os"))
        m_filterLabelID = "LBL_OPERATINGSYSTEM";
      else if (chart.equals("cpu"))
        m_filterLabelID = "LBL_CPU";
      else if (chart.equals("comp"))
        m_filterLabelID = "LBL_OVERALLCOMPLIANCE";
       
      // An "other" slice uses a per-chart session query as it stands, with no extra filter. For
      // example, chart "os" with ID "7" reads key "eml_ecm_csa_search_drillosother7". Any old
      // cache entry is removed before the new bean is populated.
      if (other != null && other.equals("true"))
      {
        cacheMgr.removeCachedObject( session, CACHE_KEY + searchBeanID );
        String sessionKey = "eml_ecm_csa_search_drill" + chart + "other" + searchBeanID;
        String query = (String)session.getAttribute(sessionKey);
        String newString = query;
        if (query == null)
          return null;

        bean.setSqlStatement(query);
        errors = bean.populateTable(connSrv, pageInfo, searchBeanID);
        if (errors != null && (!errors.isEmpty()) )
          request.setAttribute("errors", errors); 
        cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME  );
        condition = csaRB.getString("RESULTS_DETAILS_OTHER");
        // RESULTS_DETAILS_OTHER takes one argument, the attribute label, and the result is nested
        // as the argument of RESULTS_DETAILS.
        condition = MessageFormat.format(condition, csaRB.getString(m_filterLabelID));
        header = MessageFormat.format(csaRB.getString("RESULTS_DETAILS"), condition);
        request.setAttribute("header", header); 
      }
      else if (slice != null)
      {
        if (chart.equals("ram"))
        {
          // The base query for slice filters is shared by all charts of one search, for example
          // "eml_ecm_csa_search_drillbase7" for ID 7.
          String sessionKey = "eml_ecm_csa_search_drillbase" + searchBeanID;
          String query = (String)session.getAttribute(sessionKey);
          if (query == null)
            return null;
           
          // A non-numeric slice is swallowed and leaves range at 0, so it selects the lowest
          // memory bucket.
          int range = 0;
          try
          {
            range = Integer.parseInt(slice);
          }
          catch (Exception e)
          {}
                                 
          // Each filter is appended after AND, so the session query must already end in a
          // condition that AND can extend.
          query = query + " AND ";
           
          // Buckets are 512 wide and half-open. For example, slice 2 selects 1024 <= value < 1536.
          // Slice 5, any larger number and any negative number all fall to the final bucket, 2560
          // and up.
          if (range == 0)
          {
            query = query + "(LBL_TOTALMEMORY < 512)";
            m_filterVal = csaRB.getString("RAM_RANGE_0");
          }
          else if (range == 1)
          {
            query = query + "((LBL_TOTALMEMORY >= 512) AND (LBL_TOTALMEMORY < 1024))";
            m_filterVal = csaRB.getString("RAM_RANGE_1");
          }
          else if (range == 2)
          {
           query = query + "((LBL_TOTALMEMORY >= 1024) AND (LBL_TOTALMEMORY < 1536))";
           m_filterVal = csaRB.getString("RAM_RANGE_2");
          }
          else if (range == 3)
          {
           query = query + "((LBL_TOTALMEMORY >= 1536) AND (LBL_TOTALMEMORY < 2048))";
           m_filterVal = csaRB.getString("RAM_RANGE_3");
          }
          else if (range == 4)
          {
            query = query + "((LBL_TOTALMEMORY >= 2048) AND (LBL_TOTALMEMORY < 2560))";
            m_filterVal = csaRB.getString("RAM_RANGE_4");
          }
          else
          {
            query = query + "(LBL_TOTALMEMORY >= 2560)";
            m_filterVal = csaRB.getString("RAM_RANGE_5");
          }
           
          // The old entry is dropped before population, and the new bean is stored afterwards
          // whether or not populateTable returned errors.
          cacheMgr.removeCachedObject( session, CACHE_KEY + searchBeanID );
          bean.setSqlStatement(query);
          errors = bean.populateTable(connSrv, pageInfo, searchBeanID);
          if (errors != null && (!errors.isEmpty()) )
            request.setAttribute("errors", errors); 
          cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME );
          condition = csaRB.getString("RESULTS_DETAILS_IS");
          // RESULTS_DETAILS_IS takes the attribute label and the slice value.
          condition = MessageFormat.format(condition, csaRB.getString(m_filterLabelID), m_filterVal);
          header = MessageFormat.format(csaRB.getString("RESULTS_DETAILS"), condition);
          request.setAttribute("header", header); 
           
        }
        else if (chart.equals("comp"))
        {
          String sessionKey = "eml_ecm_csa_search_drillbase" + searchBeanID;
          String query = (String)session.getAttribute(sessionKey);
          if (query == null)
            return null;
           
          // A non-numeric slice is swallowed and stays 0, which maps to the PASSED code.
          int comp = 0;
          try
          {
            comp = Integer.parseInt(slice);
          }
          catch (Exception e)
          {}
                                 
          query = query + " AND ";
           
          // map the slice index to its compliance status code
          if (comp == 0)
          {
            comp = 15;
            m_filterVal = csaRB.getString("PASSED");
          }
          else if (comp == 1)
          {
            comp = 18;
            m_filterVal = csaRB.getString("INFO");
          }
          else if (comp == 2)
          {
            comp = 20;
            m_filterVal = csaRB.getString("WARNING");
          }
          else if (comp == 3)
          {
            comp = 25;
            m_filterVal = csaRB.getString("CRITICAL");
          }
          // A slice outside 0 to 3 keeps its own number, so slice 7 appends
          // "(LBL_OVERALLCOMPLIANCE = 7)". Only an int is concatenated, so only digits enter the
          // SQL here.
          query = query + "(LBL_OVERALLCOMPLIANCE = " + comp + ")";
          cacheMgr.removeCachedObject( session, CACHE_KEY + searchBeanID );
          bean.setSqlStatement(query);
          errors = bean.populateTable(connSrv, pageInfo, searchBeanID);
          if (errors != null && (!errors.isEmpty()) )
            request.setAttribute("errors", errors); 
          cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME );
          condition = csaRB.getString("RESULTS_DETAILS_IS");
          condition = MessageFormat.format(condition, csaRB.getString(m_filterLabelID), m_filterVal);
          header = MessageFormat.format(csaRB.getString("RESULTS_DETAILS"), condition);
          request.setAttribute("header", header); 
           
        }
        else
        {
          // The column compared against the slice text is chosen from this fixed list, and only
          // the slice value itself is supplied through the bind variable.
          String label = "";
          if (chart.equals("cpu"))
            label = "LBL_CPU";
          else if (chart.equals("os"))
            label = "LBL_OPERATINGSYSTEM";
          else if (chart.equals("browser"))
            label = "LBL_BROWSER";
          
          m_filterVal = slice;
          String sessionKey = "eml_ecm_csa_search_drillbase" + searchBeanID;
          String query = (String)session.getAttribute(sessionKey);
          if (query == null)
            return null;
           
          query = query + " AND ";
          //Using prepared statements so do not need to do length check
          Object[]bindVars = new Object[1];
          query = query + "(" + label + " = ? )";
          bindVars[0] = slice;
          cacheMgr.removeCachedObject( session, CACHE_KEY + searchBeanID );
          bean.setSqlStatement(query);
          bean.setSqlStatementBindVars(bindVars);
          errors = bean.populateTable(connSrv, pageInfo, searchBeanID);
          if (errors != null && (!errors.isEmpty()) )
            request.setAttribute("errors", errors); 
          cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME );
          condition = csaRB.getString("RESULTS_DETAILS_IS");
          condition = MessageFormat.format(condition, csaRB.getString(m_filterLabelID), m_filterVal);
          header = MessageFormat.format(csaRB.getString("RESULTS_DETAILS"), condition);
          request.setAttribute("header", header); 
        }
      }
    }
    else if (rule != null)
    {
      // Slice text other than the five known values leaves OP_NA and statCode -2 in place.
      m_statResourceID = "OP_NA";
      if ( slice != null)
      {
        String sessionKey = "eml_ecm_csa_search_drillbase" + searchBeanID;
        String query = (String)session.getAttribute(sessionKey);
        int statCode = -2;
        if (slice.equals("passed"))
        {
          statCode = 15;
          m_statResourceID = "OP_PASSED";
        }
        else if (slice.equals("info"))
        {
          statCode = 18;
          m_statResourceID = "OP_INFO";
        }
        else if (slice.equals("warning"))
        {
          statCode = 20;
          m_statResourceID = "OP_WARNING";
        }
        else if (slice.equals("critical"))
        {
          statCode = 25;
          m_statResourceID = "OP_CRITICAL";
        }
        else if (slice.equals("total"))
        {
          m_statResourceID = "TOTAL";
        }
        // The missing-query check runs after the status mapping, so m_statResourceID may already
        // be updated when null is returned.
        if (query == null)
          return null;
           
        query = query + " AND ";
        // The EXISTS subquery keeps the rows whose snapshot has a rule with the given name, joined
        // on LBL_SNAPSHOTID. The rule name is passed as the only bind variable.
        query = query + "(EXISTS (SELECT * FROM MGMT_ECM_CSA_RULES r WHERE ";
        query = query + "r.ecm_snapshot_id = LBL_SNAPSHOTID ";
        //Using prepared statements so do not need to do length check
        Object[]bindVars = new Object[1];
        query = query + "AND r.name = ? ";
        bindVars[0] = rule;
        // "total" drops the status test and matches any status. "warning" appends " AND r.status =
        // 20", and an unrecognized slice appends " AND r.status = -2".
        if (!slice.equals("total"))
          query = query + " AND r.status = " + statCode;
        query = query + "))";
             
        cacheMgr.removeCachedObject( session, CACHE_KEY + searchBeanID );
        bean.setSqlStatement(query);
        bean.setSqlStatementBindVars(bindVars);
        errors = bean.populateTable(connSrv, pageInfo, searchBeanID);
        if (errors != null && (!errors.isEmpty()) )
          request.setAttribute("errors", errors); 
        cacheMgr.setCachedObject( session, CACHE_KEY + searchBeanID, bean, s_DEFAULT_INACTIVE_TIME );
        
        condition = csaRB.getString("RESULTS_DETAILS_RULE");
        // RESULTS_DETAILS_RULE takes the rule name and the localized status label.
        condition = MessageFormat.format(condition, rule, csaRB.getString(m_statResourceID));
        header = MessageFormat.format(csaRB.getString("RESULTS_DETAILS"), condition);
        request.setAttribute("header", header); 
      }
    }
    // Also reached when no branch sets SQL: with neither chart nor rule, with chart but neither
    // other nor slice, or with rule but no slice. None of these set a header or cache the bean
    // here.
    return bean;
  }

  /**
   * Returns null; the bean this controller builds reaches the page through the CSAChartDrillBean
   * request attribute.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return null;
  }

  /**
   * Returns the header attribute set by getChartBean earlier in the same request. That attribute
   * stays null when getChartBean did not run, for example on a sort served from the cache, unless
   * other code sets it.
   */
  public String getPageHeader(PageInfo pageInfo)
  {      
    HttpServletRequest request = pageInfo.getServletRequest();
    String header = (String)request.getAttribute("header");
    return header;
  }
}
