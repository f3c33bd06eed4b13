/*
 * Runs the search page for CSA collections: it reads the event parameter, builds or restores a
 * SearchBean, and turns its form filters into one SQL query. handleSearch feeds that query to
 * three beans: the collection results table, the rule count table and the summary charts.
 * addFilters caps the row count, adds EXISTS subqueries for custom properties and rules in
 * advanced mode, and can keep only the latest collection per host. The three beans live in the
 * HTTP session under a class-name prefix plus the search bean ID, so sort, goto, hide/show and
 * delete requests reuse them across requests. handleEvent leaves the bean ID in request attributes
 * (doLoad_searchBeanID, prefill_SearchBeanID, expired_searchBeanID) that prepareData reads back to
 * pick the beans, the tab and the tab URLs.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.Operator;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.sql.SearchUsingSqlBean;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.table.RootController;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * SearchCSAController -- handles searching for CSA collections
 */
public class SearchCSAController
  extends RootController
{
  /**
   * Request attribute under which setPageForward stores a PageForward and getPageForward reads it
   * back; the value lasts only for the current request.
   */
  private static final String PAGE_FORWARD_ATTR = "fwdRqd";
  /**
   * Session key prefix for the results table bean; the search bean ID is appended, so each search
   * keeps its own table bean in the session.
   */
  private static final String SEARCH_CSA_BEAN =
    "oracle.sysman.eml.ecm.csa.SearchCSAJspBean";
  /**
   * Session key prefix for the rule count table bean, suffixed with the search bean ID in the same
   * way.
   */
  private static final String SEARCH_CSA_RULES_BEAN =
    "oracle.sysman.eml.ecm.csa.SearchCSARulesBean";
  /**
   * Session key prefix for the summary chart bean, suffixed with the search bean ID in the same
   * way.
   */
  private static final String SEARCH_CSA_SUMMARY_BEAN =
      "oracle.sysman.eml.ecm.csa.SearchCSASummaryBean";
  /**
   * Session key prefix for the selected row indices passed to the delete confirmation page;
   * handleDelete appends the search bean ID.
   */
  public static final String DELETE_EVENT_LIST_KEY =
  "eml_ecm_csa_delete_collection_list";
  /**
   * Session key prefix for the table bean those selected indices refer to, stored next to them
   * under the same bean ID.
   */
  public static final String DELETE_EVENT_BEAN_KEY =
  "eml_ecm_csa_delete_collection_bean";
  /**
   * prepareData sets this JSP as the page file name, and getBean compares the pageName parameter
   * against it.
   */
  protected static String SEARCH_CSA_JSP_PAGE =
    "/ecm/csa/searchCSACollections.jsp";
  public static final String DOLOAD_EVENT = "doLoad";
  public static final String PREFILL_EVENT = "prefill";
  /**
   * Refreshed from SearchUtil.getMaxNumRows at the start of every handleEvent call; it stays null
   * until the first call, and getMaxRows returns it as is.
   */
  private Integer m_maxRows = null;

  
  /**
   * Constructor
   */
  public SearchCSAController()
  {
    // m_search supplies the search type and version to every SearchBean.getInstance call in this
    // controller and is also passed to getFromSession.
    m_search = new SearchCSASearch(this);
  }

  /**
   * validate the authorization and format of all query parameters
   */
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Returns the superclass result unchanged; no checks are added here.
    PageForward pageFwd = super.validate(pageInfo);
    return pageFwd;
  }
  
  /**
   * Handle the search for CSA collections; the search criteria
   *  are in the given SearchBean object.
   * @param pageInfo - current web page info
   * @return pageName - file name of the current page
   */
  protected String handleSearch(PageInfo pageInfo, SearchBean sb)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(context,
        ConnectionService.class.getName());

    // Holds form validation errors first; later steps replace it with the error table each one
    // returns.
    Hashtable errors = new Hashtable();
    String pageName = pageInfo.getFileName();
    // Fresh beans are made for every search and, once filled, replace whatever the session held
    // for this search bean ID.
    SearchCSAJspBean sJspBean = new SearchCSAJspBean(request);
    SearchCSARulesBean rBean = new SearchCSARulesBean(request);
    SearchCSASummaryBean sBean = new SearchCSASummaryBean();
    
    if (sb != null)
    {
      // get filter info from form
      sb.updateForm(request, errors);
      // When the form has errors, no SQL is built and no beans are stored; the errors still reach
      // the request at the end of the method.
      if (!errors.isEmpty())
      {
        EcmUtil.addErrorsToRequest(request, errors);
      }
      else
      {        
        // transform the filter values from the form into a database query
        sb.buildSqlStatement();
        String sqlString = sb.getSqlStatement();
        String searchBeanID = sb.getId();
        // The value from getSqlStatement is replaced by the addFilters result, which already
        // contains the base query inside a row-count cap.
        sqlString = addFilters(sb, pageInfo);
        sJspBean.setSqlStatement(sqlString);
        // The rule count query takes the filtered collection query as a subquery, so rule counts
        // cover only the collections that match.
        String rulesSql = getRulesSqlStmt(sqlString);
        rBean.setSqlStatement(rulesSql);
        sBean.setSqlStatement(sqlString);
        
        // allow derived classes to add statements to the search bean
        // using the information on the form
        errors = sb.handleEvent(pageInfo);
        // query the database and populate the results table with the results
        if (errors == null || errors.isEmpty())
          errors = sJspBean.populateTable(connSrv, pageInfo, searchBeanID);
        if (errors == null || errors.isEmpty()){
          sBean.setRows(sJspBean);
          errors = sBean.populateCharts(pageInfo, searchBeanID);
        }
        if(errors == null || errors.isEmpty())
          errors = rBean.populateTable(connSrv, pageInfo, searchBeanID);
        // All three beans are stored even when a step failed, so the page shows whatever was
        // filled before the failure.
        setSearchCSAJspBean(request, sJspBean, searchBeanID);
        setSearchCSARulesBean(request, rBean, searchBeanID);
        setSearchCSASummaryBean(request, sBean, searchBeanID);
      }
    }
    // forward errors to the update method in the JSP so they can be displayed to user
    if (errors != null && !errors.isEmpty())
      request.setAttribute("errors", errors);
    return pageName;
  }
  
  /**
   * Builds the filtered SQL the same way handleSearch does but runs nothing; it returns a forward,
   * built by SnapshotUrls, to a page that takes the query text and the descriptor's resource
   * bundle name.
   */
  private PageForward handleSqlSearch(PageInfo pageInfo, SearchBean sb){
      
      
      
      HttpServletRequest request = pageInfo.getServletRequest();
      Hashtable errors = new Hashtable();
      SearchDescriptor sd = sb.getDescriptor();
      PageForward pageFwd = null;
      ResourceBundle csaRB = NLSUtil.getBundle(CSAResourceBundle.class.getName(), 
              request);
    
      if (sb != null) {            
        // transform the filter values from the form into a database query
        sb.buildSqlStatement();
        String sqlString = sb.getSqlStatement();
        // As in handleSearch, the addFilters result replaces the unfiltered statement.
        sqlString = addFilters(sb, pageInfo);
        SearchUsingSqlBean propertyBean = new SearchUsingSqlBean();
        propertyBean.setQueryText(sqlString);
        propertyBean.setBundleName(sd.getResourceBundleName());
        // construct the URL to display the results and return it
        pageFwd = SnapshotUrls.getPageForward(pageInfo, propertyBean);
        return pageFwd;
        
      }else{        
        errors.put("titleText", 
                csaRB.getString("SESSION_EXPIRED_HEADER"));
        errors.put("mainText",
                csaRB.getString("SESSION_EXPIRED"));
        request.setAttribute("errors",errors);
        return null;        
      }          
  }

  /**
   * getPageForward -- retrieve the PageForward object (if any)
   * @param request -- the current HTTP request
   * @return PageForward -- the PageForward object if there was a redirect
   */
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Yields null when setPageForward was not called earlier in the same request.
    PageForward pageFwd = (PageForward) (request.getAttribute(PAGE_FORWARD_ATTR));
    return pageFwd;
  }

  /**
   * setPageForward -- save the PageForward object for redirects in
   * the HTTP request
   * @param request -- the current HTTP request
   * @param pageFwd -- the PageForward object to set
   */
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
  } 

  /**
   * handleSort - the user has selected a column to sort in the JSP; figure out
   * the current sort order of the results table for the selected column and then
   * reverse it and sort.
   * @param searchBeanID - ID of current search
   * @return null
   * @throws IOException
   */
  protected String handleSort(PageInfo pageInfo, String searchBeanID)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // source picks the table: clientList is the collection results bean and compList is the rule
    // count bean. Any other non-null value changes nothing, and a missing source falls back to the
    // superclass onSort.
    String source = request.getParameter("source");
      if(source != null){
          if(source.equals("clientList")){ 
            SearchCSAJspBean showSearchCSAJspBean = getSearchCSAJspBean(pageInfo, searchBeanID);
            String value = request.getParameter("value");
          if (value != null )
          {
            // value is the column index; a non-numeric value throws NumberFormatException.
            int columnIndex = Integer.parseInt(value);
            // get the current sort order for this column (may be null)
            String state = showSearchCSAJspBean.getColumnSortingStatusString(columnIndex);
            // reverse the sorting order
            showSearchCSAJspBean.sort(columnIndex,
              (state == null) || !state.equals("ascending"));
          }
          // Writes the bean back to the session and onto the request so the JSP renders the sorted
          // rows.
          setSearchCSAJspBean(request, showSearchCSAJspBean, searchBeanID);
          }
          else if(source.equals("compList")){ 
            SearchCSARulesBean showSearchCSARulesBean = getSearchCSARulesBean(pageInfo, searchBeanID);
            String value = request.getParameter("value");
          if (value != null )
          {
            int columnIndex = Integer.parseInt(value);
            // get the current sort order for this column (may be null)
            String state = showSearchCSARulesBean.getColumnSortingStatusString(columnIndex);
            // reverse the sorting order
            showSearchCSARulesBean.sort(columnIndex,
              (state == null) || !state.equals("ascending"));
          }
          setSearchCSARulesBean(request, showSearchCSARulesBean, searchBeanID);
          }
      }
      else
          super.onSort(pageInfo);
    // Always returns null, whichever branch ran.
    return null;
  }

    /**
     * Maps a table source name to its session bean for this search ID; names other than clientList
     * and compList give null.
     */
    protected Object getSourceObject(PageInfo pageInfo, String source, String searchBeanID) {
        if(source.equals("clientList"))
            return getSearchCSAJspBean(pageInfo, searchBeanID);
        else if(source.equals("compList"))
            return getSearchCSARulesBean(pageInfo, searchBeanID);
        return null;
    }
    
  /**
   * handleGoto - the user has requested that the results table be scrolled. To do this,
   * determine which of the table beans to use (collections or compliance rules), which
   * part of the table to display, and scroll the table.
   * @param searchBeanID - ID to identify the search
   * @return null
   * @throws IOException
   */
  protected String handleGoto(PageInfo pageInfo, String searchBeanID)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");
    String value = request.getParameter("value");
    String source = request.getParameter("source");
    // Defaults apply when value is missing or empty: start at row 1 and no show-all. "all" sets
    // show-all and keeps row 1; a number such as "26" sets start index 26; any other text throws
    // NumberFormatException.
    int rowIndex = 1;
    boolean showAll = false;
    if (value != null && !value.equals(""))
    {
      if (value.equals("all"))
        showAll = true;
      else
        rowIndex = Integer.parseInt(value);
    }

      // Without a source parameter, neither table changes.
      if(source != null){
          if(source.equals("clientList")){
    SearchCSAJspBean showSearchCSAJspBean =
    getSearchCSAJspBean(pageInfo, searchBeanID);
            // Start index and show-all are always set together, so a numeric value also turns off
            // an earlier show-all.
            showSearchCSAJspBean.setStartIndex(rowIndex);
            showSearchCSAJspBean.setShowAll(showAll);
            
            setSearchCSAJspBean(request, showSearchCSAJspBean, searchBeanID);  
          }
          else if(source.equals("compList")){
        SearchCSARulesBean showSearchCSARulesBean =
    getSearchCSARulesBean(pageInfo, searchBeanID);
            showSearchCSARulesBean.setStartIndex(rowIndex);
            showSearchCSARulesBean.setShowAll(showAll);
        
            setSearchCSARulesBean(request, showSearchCSARulesBean, searchBeanID);  
          }
      }
    return null;
  }

  /**
   * Get or create the table bean used by the JSP to display the results.
   * @param request - current HTTP request
   * @return si_bean - SearchCSAJspBean from servlet session
   */
  protected SearchCSAJspBean getSearchCSAJspBean(PageInfo pageInfo,
    String searchBeanID)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SearchCSAJspBean bean = null;
    // getSession(true) creates a session if the request has none, so the lookup always has a
    // session.
    HttpSession session = request.getSession(true);
  
    String sessionObj = SEARCH_CSA_BEAN + searchBeanID;
    bean =
      (SearchCSAJspBean)session.getAttribute(sessionObj);
    // Created on first use and stored at once, so later calls with the same search bean ID share
    // one bean.
    if (bean == null)
    {
      bean =
        new SearchCSAJspBean(request);
      session.setAttribute(sessionObj, bean);
    }
    // The bean outlives a single request, so it gets the current page info every time it is
    // fetched.
    bean.setPageInfo(pageInfo);
    return bean;
  }
  
  /**
  * Get or create the summary bean used by the JSP to display the charts.
  * @param request - current HTTP request
  * @return si_bean - SearchCSASummaryBean from servlet session
  */
  protected SearchCSASummaryBean getSearchCSASummaryBean(PageInfo pageInfo,
    String searchBeanID)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SearchCSASummaryBean bean = null;
    HttpSession session = request.getSession(true);
  
    String sessionObj = SEARCH_CSA_SUMMARY_BEAN + searchBeanID;
    bean =
      (SearchCSASummaryBean)session.getAttribute(sessionObj);
    // Lazily created and stored like the table beans, but its constructor takes no request.
    if (bean == null)
    {
      bean =
          new SearchCSASummaryBean();
      session.setAttribute(sessionObj, bean);
    }
    bean.setPageInfo(pageInfo);
    return bean;
  }
  
  /**
   * Get or create the table bean used by the JSP to display the results.
   * @param request - current HTTP request
   * @return si_bean - SearchCSARulesBean from servlet session
   */
  protected SearchCSARulesBean getSearchCSARulesBean(PageInfo pageInfo,
    String searchBeanID)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SearchCSARulesBean bean = null;
    HttpSession session = request.getSession(true);
  
    String sessionObj = SEARCH_CSA_RULES_BEAN + searchBeanID;
    bean =
      (SearchCSARulesBean)session.getAttribute(sessionObj);
    // Lazily created and stored like the results table bean.
    if (bean == null)
    {
      bean =
          new SearchCSARulesBean(request);
      session.setAttribute(sessionObj, bean);
    }
    bean.setPageInfo(pageInfo);
    return bean;
  }
  
  /**
   * Set the table bean used by the JSP to display the results.
   * @param request - current HTTP request
   * @param bean - used by the JSP to display results
   */
  protected void setSearchCSAJspBean(HttpServletRequest request,
    SearchCSAJspBean bean, String searchBeanID)
  {
    // The bean is written both to the session, for later requests, and to the request attribute
    // the JSP reads.
    HttpSession session = request.getSession(true);
    String sessionObj = SEARCH_CSA_BEAN + searchBeanID;
    session.setAttribute(sessionObj, bean);
    request.setAttribute("searchCSAJspBean", bean);
  }
  
  /**
   * Set the table bean used by the JSP to display the results.
   * @param request - current HTTP request
   * @param bean - used by the JSP to display results
   */
  protected void setSearchCSARulesBean(HttpServletRequest request,
    SearchCSARulesBean bean, String searchBeanID)
  {
    // Same two writes as setSearchCSAJspBean, under the rules key and the searchCSARulesBean
    // attribute.
    HttpSession session = request.getSession(true);
    String sessionObj = SEARCH_CSA_RULES_BEAN + searchBeanID;
    session.setAttribute(sessionObj, bean);
    request.setAttribute("searchCSARulesBean", bean);
  }
  
  /**
  * Set the summary bean used by the JSP to display the charts.
  * @param request - current HTTP request
  * @param bean - used by the JSP to display results
  */
 protected void setSearchCSASummaryBean(HttpServletRequest request,
    SearchCSASummaryBean bean, String searchBeanID)
 {
   // Same two writes, under the summary key and the searchCSASummaryBean attribute.
   HttpSession session = request.getSession(true);
   String sessionObj = SEARCH_CSA_SUMMARY_BEAN + searchBeanID;
   session.setAttribute(sessionObj, bean);
   request.setAttribute("searchCSASummaryBean", bean);
 } 

  /**
   * Get the bean for the current search.
   * @param pageInfo - current web page
   * @return the SearchCSAJspBean, or null if the page is not the search page
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    // Only requests whose pageName is exactly the search JSP path get a bean, fetched under the
    // prefix-only key with no bean ID appended.
    if (pageName != null && pageName.equals(SEARCH_CSA_JSP_PAGE))
      return getSearchCSAJspBean(pageInfo,"");
    return null;
  }

  /**
   * Handle an event from the JSP.
   * @param pageInfo - current web page
   * @return instance of PageForward if another page needs to be called,
   * otherwise the result of the base class event handling.
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest(); 
    // The event parameter drives all dispatch below; a null event is handled in the last branch by
    // restoring the bean named by the searchBeanID parameter.
    String event = request.getParameter("event");
    ResourceBundle rb =
      NLSUtil.getBundle(CSAResourceBundle.class.getName(),
      pageInfo.getServletRequest());
        ServletContext context = pageInfo.getServletContext();
        // The cap is read again on each event, so getMaxRows reflects the setting at the time of
        // the last event.
        m_maxRows = new Integer(SearchUtil.getMaxNumRows(context));

      if(event !=null){
           // doLoad and deleteExpired both start a new search bean, run the search, save the bean,
           // and leave its ID in doLoad_searchBeanID for prepareData.
           if(event.equals(DOLOAD_EVENT) || event.equals("deleteExpired")){ 
               SearchBean sb = null;
                                
               sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), 
                 m_search.getSearchVersion(), m_search);
                            
               handleSearch(pageInfo, sb);
               sb.saveToSession(pageInfo);
               pageInfo.getServletRequest().setAttribute("doLoad_searchBeanID",sb.getId());
                  // For deleteExpired, the session-expired messages are added only when the search
                  // left no errors, so real search errors take precedence.
                  if(event.equals("deleteExpired")){
                  
                      Hashtable errors = (Hashtable)pageInfo.getServletRequest().getAttribute("errors");  
                      if(errors == null || errors.isEmpty()){
                          if(errors == null){
                              errors = new Hashtable();
                          }
                          errors.put("titleText", 
                                  rb.getString("SESSION_EXPIRED_HEADER"));
                          errors.put("mainText",
                                  rb.getString("SESSION_EXPIRED"));
                          pageInfo.getServletRequest().setAttribute("errors", errors);
                      }
                 }                 
               
           }else if(event.equals(PREFILL_EVENT)){                              
               // Exactly one prefill source is used, in this order: target (needs both name and
               // type), then collection tag, then collector; with none of them a plain new search
               // bean is used.
               SearchBean sb = null;               
               String targetName = request.getParameter("targetParam");
               String targetType = request.getParameter("targetTypeParam");
               String collectionTag = request.getParameter("collectionTag");
               String collector = request.getParameter("collector");
               if(targetName != null && targetType != null){
                sb = setTarget(pageInfo, targetName, targetType);
                   
               }else if(collectionTag != null){
                sb = setTag(pageInfo, collectionTag);
               }else if(collector != null){
                sb = setCollector(pageInfo, collector);
               }else{
                sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), 
                 m_search.getSearchVersion(), m_search);
               }
               
                handleSearch(pageInfo, sb);
                sb.saveToSession(pageInfo);
                pageInfo.getServletRequest().setAttribute("doLoad_searchBeanID",
                        sb.getId());
      }
           // handle all other events
      else{
        // Every other event needs the search bean saved in the session; when it is missing, the
        // else branch below treats the session as expired.
        SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
        if (null != sb)
        {            
          // store the search fields on the form to the search bean
          Hashtable updateErrors = new Hashtable();
          // Form values are copied into the bean first; if they have errors, no event below is
          // handled.
          sb.updateForm(pageInfo, updateErrors);
          String beanID = sb.getId();
          if (!updateErrors.isEmpty())
            pageInfo.getServletRequest().setAttribute("errors", updateErrors);
          // events from the search form 
          else          
          {            
            // The bean handles the event itself first; any errors it returns stop the dispatch.
            Hashtable eventErrors = sb.handleEvent(pageInfo);
            if (null != eventErrors && !eventErrors.isEmpty())
              pageInfo.getServletRequest().setAttribute("errors", eventErrors);
            // search results page
            else if ("SCPES".equals(event) || event.equals("refresh"))
              handleSearch(pageInfo, sb);                
            else if (sb.getSqlStatement()!=null && (event.equals("SCPESI") || event.equals("SCPEA")))
              handleSearch(pageInfo, sb);
            else if (event.equals("goto"))
              handleGoto(pageInfo, beanID);
            else if (event.equals("sort"))
              handleSort(pageInfo, beanID);
            else if(event.equals("deleteConfirm"))
                    return handleDelete(pageInfo, beanID);
            else if (event.equals("hide")||
                       event.equals("show"))
            {
              // hide and show run no query; they republish the three session beans on the request
              // so the JSP renders them as they were.
              setSearchCSAJspBean(pageInfo.getServletRequest(), getSearchCSAJspBean(pageInfo, beanID),beanID);
              setSearchCSARulesBean(pageInfo.getServletRequest(), getSearchCSARulesBean(pageInfo, beanID),beanID);
              setSearchCSASummaryBean(pageInfo.getServletRequest(), getSearchCSASummaryBean(pageInfo, beanID),beanID);
            }
           else if(event.equals("sqlSearch")){
                PageForward pageFwd = handleSqlSearch(pageInfo, sb);                        
                return pageFwd;
           }
            
          }
        }else{
            // Expired-session path: a new bean is filled from the form, searched and saved, its ID
            // goes to expired_searchBeanID, and the expiry notice is shown as a warning rather
            // than an error.
            sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), 
                 m_search.getSearchVersion(), m_search);              
              Hashtable errors = new Hashtable();                    
              // store the search fields on the form to the search bean
              sb.updateForm(request, errors);
              
              handleSearch(pageInfo, sb);
              sb.saveToSession(pageInfo);
              pageInfo.getServletRequest().setAttribute("expired_searchBeanID",
                       sb.getId());

              Hashtable warnings = new Hashtable();
              warnings.put("titleText", 
                      rb.getString("SESSION_EXPIRED_HEADER"));
              warnings.put("mainText",
                      rb.getString("SESSION_EXPIRED"));
              request.setAttribute("warnings",warnings);              

              if(errors != null && !errors.isEmpty()){                    
                   pageInfo.getServletRequest().setAttribute("errors",errors);                    
              }
        }
      }
      }else{    
          
        // With no event, the bean is looked up by the searchBeanID parameter. If it is found
        // nothing more happens here, and prepareData later loads it by that same parameter.
        SearchBean sb = SearchBean.getFromSession(request,m_search,request.getParameter("searchBeanID"));            
         if(sb == null){            
              sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), 
                 m_search.getSearchVersion(), m_search);              
              Hashtable errors = new Hashtable();                    
              // store the search fields on the form to the search bean
              sb.updateForm(request, errors);
              
              handleSearch(pageInfo, sb);
              sb.saveToSession(pageInfo);
              pageInfo.getServletRequest().setAttribute("expired_searchBeanID",
                       sb.getId());

              Hashtable warnings = new Hashtable();
              warnings.put("titleText", 
                       rb.getString("SESSION_EXPIRED_HEADER"));
              warnings.put("mainText",
                       rb.getString("SESSION_EXPIRED"));
              request.setAttribute("warnings",warnings);              

              if(errors != null && !errors.isEmpty()){                    
                   pageInfo.getServletRequest().setAttribute("errors",errors);                    
              }  
          }
      }

     // Every path that did not return early ends in the superclass event handling.
     return super.handleEvent(pageInfo);
  }
                 

 
    /**
     * Builds a new search bean that filters LBL_APPLICATIONID on the given tag with operator
     * SCPSIE and LBL_SHOWLATEST set to N. It then builds the SQL and records the bean ID in
     * prefill_SearchBeanID for prepareData.
     */
    private SearchBean setTag(PageInfo pageInfo, String tag){
        HttpServletRequest request = pageInfo.getServletRequest();
        SearchBean sb = SearchBean.getInstance(pageInfo, m_search.
            getSearchType(), m_search.getSearchVersion(), m_search);
        SearchDescriptor sd = sb.getDescriptor();
        Filter tagFilter = sd.getFilter("LBL_APPLICATIONID");
        tagFilter.setValue(sb, tag);

        HashMap formFilters = sb.getFormFilterInstances();
        ArrayList formFilterInfos =
            (ArrayList)formFilters.get("LBL_APPLICATIONID");
        // Expects at least one form filter instance under LBL_APPLICATIONID; get(0) throws on an
        // empty list.
        FormFilterInfo info = (FormFilterInfo)formFilterInfos.get(0);
        // The operator is set on the form filter instance, which addFilters later uses through its
        // selected operator index.
        info.setSelectedOperator("SCPSIE");
        sd.getFilter("LBL_SHOWLATEST").setValue(sb, "N");
        sb.buildSqlStatement();
        request.setAttribute("prefill_SearchBeanID", sb.getId());     
        
        return sb;
    }


    /**
     * Same prefill as setTag but on LBL_CSACOLLECTOR, also with operator SCPSIE and show-latest N.
     */
    private SearchBean setCollector(PageInfo pageInfo, String collector){
        HttpServletRequest request = pageInfo.getServletRequest();
        SearchBean sb = SearchBean.getInstance(pageInfo, m_search.
            getSearchType(), m_search.getSearchVersion(), m_search);
        SearchDescriptor sd = sb.getDescriptor();
        sd.getFilter("LBL_CSACOLLECTOR").setValue(sb, collector);
        HashMap formFilters = sb.getFormFilterInstances();
        ArrayList formFilterInfos =
            (ArrayList)formFilters.get("LBL_CSACOLLECTOR");
        FormFilterInfo info = (FormFilterInfo)formFilterInfos.get(0);
        info.setSelectedOperator("SCPSIE");            
        sd.getFilter("LBL_SHOWLATEST").setValue(sb, "N");
        // Advanced mode makes addFilters add the custom property and rule subqueries for this
        // bean.
        sb.setSimpleMode(false);
        sb.buildSqlStatement();
        request.setAttribute("prefill_SearchBeanID", sb.getId());            
        
        return sb;
        
    }


    /**
     * Looks up the application IDs mapped to the named target and filters LBL_APPLICATIONID on
     * them in simple mode, with top operator SCPSC and show-latest Y. The bean is built and
     * returned even when the lookup fails.
     */
    private SearchBean setTarget(PageInfo pageInfo, String targetName, String targetType){
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ResourceBundle rb = 
        NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
        ConnectionService connSrv = 
        (ConnectionService)ServiceUtil.getService(context, 
                                                  ConnectionService.class.getName());
        SearchBean sb = SearchBean.getInstance(pageInfo, m_search.
            getSearchType(), m_search.getSearchVersion(), m_search);
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet set = null; 
        Vector appIDs = new Vector();
        try {
           conn = connSrv.getConnection(request);
           // UNIQUE removes duplicate appid values, and both target fields are bound as parameters
           // rather than joined into the text.
           String sql = "SELECT UNIQUE a.appid FROM mgmt_targets t, " + 
                        "mgmt_ecm_csa_appid_target_map a " + 
                        "WHERE t.target_name = ? AND t.target_type = ? " + 
                        "AND t.target_guid = a.target_guid";
           stmt = (PreparedStatement)conn.prepareStatement(sql);
           stmt.setString(1, targetName);
           stmt.setString(2, targetType);
           set = stmt.executeQuery();
           while(set!=null && set.next()){
            String appID = set.getString(set.findColumn("appid"));
            appIDs.addElement(appID);
           }
           sb.setSimpleMode(true);
           String appIDString = "";
           // IDs are joined with " OR "; rows A, B and C give "A OR B OR C", and a single row
           // gives just its ID.
           for(int i=0; i<appIDs.size(); i++){
                String appID = (String)appIDs.elementAt(i);
                
                if(i>0){
                    appIDString += (" OR " + appID);
                }else{
                    appIDString += appID;
                }
           }
           sb.getDescriptor().getFilter("LBL_APPLICATIONID").setValue(sb, appIDString);
           sb.getDescriptor().getFilter("LBL_APPLICATIONID").setTopOperator("SCPSC");
           sb.getDescriptor().getFilter("LBL_SHOWLATEST").setValue(sb, "Y");
           
           
           
        }
        catch (SQLException e) {
           Hashtable setErrors = new Hashtable();
           setErrors.put("titleText",
            rb.getString("SQL_ERROR"));
           setErrors.put("mainText", e.getMessage());
           request.setAttribute("errors",setErrors);
        }
        finally {
           // Runs on success and on failure, closing the connection, statement and result set.
           JDBCUtil.close(conn, stmt, set);
        }
         sb.buildSqlStatement();
         request.setAttribute("prefill_SearchBeanID", sb.getId());
         
        return sb; 
    }

    /**
     * Reads the rows selected in the clientList table; with none selected it shows a warning and
     * returns null, so the page stays. Otherwise it stores the selection and the table bean in the
     * session and forwards to the delete confirmation page with type=collection and the bean ID.
     */
    public PageForward handleDelete(PageInfo pageInfo, String beanID) {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        SearchCSAJspBean tableBean = 
        getSearchCSAJspBean(pageInfo, beanID);
        ServletRequestDataSet selectDS = new ServletRequestDataSet(request, 
                                                                   "clientList");
        int[] selections = SelectionUtils.getSelectedIndices(selectDS);

        if (selections == null || selections.length == 0) {
            Hashtable warnings = new Hashtable();
            ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.
                                                  class.getName(), request);
            warnings.put("titleText",
                         rb.getString("NO_ITEMS_TITLE"));
            warnings.put("mainText",
                         rb.getString("NO_ITEMS_MSG"));
            request.setAttribute("warnings",warnings);
            return null;
        }

        String consolePath =
        EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        // The indices refer to rows of the table bean stored next to them, so both share the same
        // bean ID suffix and the confirmation page can match them.
        session.setAttribute(DELETE_EVENT_LIST_KEY + beanID, selections);
        session.setAttribute(DELETE_EVENT_BEAN_KEY + beanID, tableBean);
        
        return new PageForward(consolePath + 
                               "/ecm" + "/csa" + 
                               "/deleteConfirm?type=collection&" +
                               "searchBeanID" + "=" + beanID, 
                               true);
    }


    /**
   * Prepare the data for display in the JSP.
   * @param pageInfo - current web page
   * @return the result of the base class data preparation
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();

    ConnectionService connSrv = 
    (ConnectionService)ServiceUtil.getService(context, 
                                              ConnectionService.class.getName());
    String consolePath =
    EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    // The search JSP is always the page rendered, whichever event ran.
    pageInfo.setFileName(SEARCH_CSA_JSP_PAGE);

    // Where the bean ID comes from depends on the event: doLoad uses doLoad_searchBeanID, prefill
    // uses prefill_SearchBeanID, and anything else uses expired_searchBeanID and then falls back
    // to the searchBeanID parameter.
    String beanID = "";
    String event = request.getParameter("event");
    if(event != null && event.equals(DOLOAD_EVENT)){        
        beanID =  (String)request.getAttribute("doLoad_searchBeanID");
    }else if(event != null && event.equals(PREFILL_EVENT)){
        beanID = (String)request.getAttribute("prefill_SearchBeanID");  
    }else{
      beanID = (String)request.getAttribute("expired_searchBeanID");
      if(beanID == null || beanID.equals(""))
          beanID = request.getParameter("searchBeanID");
    }
    SearchBean sb = null;
    // With no ID a new bean is made; otherwise the overload that takes the ID is used.
    if(beanID == null){
        sb = SearchBean.getInstance(pageInfo, m_search.
        getSearchType(), m_search.getSearchVersion(), m_search);    
    }else{    
        sb = SearchBean.getInstance(pageInfo, m_search.
        getSearchType(), m_search.getSearchVersion(), m_search,
        false, true, beanID);
    }
    // The ID is read back from the bean, so the session beans and tab URLs below all use the
    // bean's actual ID.
    beanID = sb.getId();
    SearchCSAJspBean searchCSAJspBean = getSearchCSAJspBean(pageInfo,beanID); 
    // The collection count is passed to the JSP as a string.
    request.setAttribute("numCollections", ""+searchCSAJspBean.getNumCollections());   
    SearchCSARulesBean searchCSARulesBean = getSearchCSARulesBean(pageInfo, beanID);
    SearchCSASummaryBean searchCSASummaryBean = getSearchCSASummaryBean(pageInfo, beanID);   
    // page picks the tab: summary builds the pie charts, comp builds the compliance chart and
    // publishes the rules bean, and any other or missing value publishes the results table.
    String page = request.getParameter("page");
    if(page != null && !page.equals("") ){
        if(page.equals("summary")){
            request.setAttribute("tabChoice", "summary");
            searchCSASummaryBean.setPieChartBeans(pageInfo);                
        }else if(page.equals("comp")){
            request.setAttribute("tabChoice", "comp");
            searchCSASummaryBean.setComplianceChartBean(pageInfo); 
            setSearchCSARulesBean(request, searchCSARulesBean, beanID);
        }else{
            request.setAttribute("tabChoice", "results");
            setSearchCSAJspBean(request, searchCSAJspBean, beanID);
        }
        
    }else{
        request.setAttribute("tabChoice", "results");
      setSearchCSAJspBean(request,searchCSAJspBean,beanID);
    }
     // advancedMode is the inverse of the bean's simple mode.
     if(sb.inSimpleMode())
        request.setAttribute("advancedMode", Boolean.FALSE);
       
     else
        request.setAttribute("advancedMode", Boolean.TRUE);

      
       // The three tab URLs share the path and bean ID and differ only in the page parameter,
       // which filterPageProperties carries across page flows.
       String resultsDest = consolePath + "/ecm" + "/csa" +
      "/searchCSACollections" +"?page=results&" + "searchBeanID" + "=" + 
      beanID;
      String summaryDest = consolePath + "/ecm" + "/csa" +
                 "/searchCSACollections" +"?page=summary&" + "searchBeanID" + "=" + 
                 beanID;
      String complianceDest = consolePath + "/ecm" + "/csa" +
                        "/searchCSACollections" +"?page=comp&" + "searchBeanID" + "=" + 
                        beanID;      
      request.setAttribute("resultsDest", resultsDest);
      request.setAttribute("summaryDest", summaryDest);
      request.setAttribute("complianceDest", complianceDest);

      // The SQL search link uses the same filtered query that addFilters builds for the search
      // itself.
      String searchDestURL =
      SnapshotUrls.getSearchUsingSqlUrl(
              pageInfo, 
              "oracle.sysman.eml.ecm.csa.CSAResourceBundle",
              addFilters(sb,pageInfo));
      request.setAttribute("sqlSearchURL",searchDestURL);

     // A failure to set either help topic is only traced, so the page still renders.
     try
     {
      Help.setHelpTopic(request,
        "invclient_configurations_page");
     }
     catch (Exception h)
     {
      Trace.displayException(h);
     }
      try
      {
        OnlineHelp.setJSPHelpTopic(pageInfo);
      }
      catch (
              HelpNoTopicFoundException h)
      { 
      Trace.displayException(h);
      }
    return super.prepareData(pageInfo);
  }
  
 
 /**
     * Overrides filterPageProperties.
     * The page flow passes attributes to the child page that need to be
     * preserved across page flows
     * @param path ActionForward path
     * @param candidates propertries as hash table
     * @return properties which should be passed to the child page.
     */
    public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
    {
      // Starts from the properties the superclass keeps for this path.
      Map newProps = super.filterPageProperties(path, candidates);
       
      // The page value is added when present so the chosen tab survives the page flow.
      String page = (String)candidates.get("page");
      if(page != null ){
       newProps.put("page", page);
      }    
       return newProps;
    }
    
    /**
     * Builds the final query text from the bean's base SQL. It caps the rows, and in advanced mode
     * adds a custom-property EXISTS clause when any of category, name or value gives SQL, plus a
     * rule EXISTS clause when rule name or compliance gives SQL. Finally it may keep only the
     * latest collection per host.
     */
    private String addFilters(SearchBean sb, PageInfo pageInfo){
        ServletContext context = pageInfo.getServletContext();
        int maxRows = SearchUtil.getMaxNumRows(context);
        SearchDescriptor sd = sb.getDescriptor();
        String propNameSqlPiece=null;
        String propValSqlPiece=null;
        String categorySqlPiece=null;
        String ruleNameSqlPiece=null;
        String ruleCompSqlPiece=null;
        HashMap formFilters = sb.getFormFilterInstances();
        Operator opr = null;
        String currSql = sb.getSqlStatement();
        // With maxRows 500 this yields "SELECT * FROM( base) WHERE (rownum <= 500)"; because a
        // WHERE is already present, every later condition is appended with " AND ".
        currSql = "SELECT * FROM( " + currSql + ") WHERE (rownum <= " + maxRows + ")";
        
        if(!sb.inSimpleMode()){
          //get sql stmt for custom property box
          ArrayList categoryFFIs = (ArrayList)formFilters
                                .get("LBL_CATEGORY");
          FormFilterInfo categoryFFI =
                           (FormFilterInfo)categoryFFIs.get(0);
          sd.getFilter("LBL_CATEGORY"); 
          // The filter's operator is taken from its operator set by the selected index, and that
          // operator turns the filter value into a SQL piece.
          opr = categoryFFI.getFilter()
                           .getOperatorSet().getOperators()[categoryFFI
                           .getSelectedOperatorIndex()];
          categorySqlPiece = opr.getSql(categoryFFI, sb);
          
          ArrayList propNameFFIs = (ArrayList)formFilters
                                .get("LBL_PROPERTY");
          FormFilterInfo propNameFFI =
                           (FormFilterInfo)propNameFFIs.get(0);
          opr = propNameFFI.getFilter()
                           .getOperatorSet().getOperators()[propNameFFI
                           .getSelectedOperatorIndex()];
          propNameSqlPiece = opr.getSql(propNameFFI, sb);
          
          ArrayList propValFFIs = (ArrayList)formFilters
                                .get("LBL_VALUE");
          FormFilterInfo propValFFI =
                           (FormFilterInfo)propValFFIs.get(0);
          opr = propValFFI.getFilter()
                           .getOperatorSet().getOperators()[propValFFI
                           .getSelectedOperatorIndex()];
          // A NumberFormatException from the value operator puts an error naming the value on the
          // request. propValSqlPiece stays null, so the value condition is left out and the query
          // is still returned.
          try{
            propValSqlPiece = opr.getSql(propValFFI, sb);
          }catch(NumberFormatException e){
              Hashtable errors = new Hashtable();
              String value = propValFFI.getFilter().getValue(sb);
              ResourceBundle rb= NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                              pageInfo.getServletRequest());
              errors.put("titleText", 
                MessageFormat.format(rb.getString("NUMBER_FORMAT_EXCEPTION"), 
                        rb.getString("LBL_VALUE")));
              errors.put("mainText", value);
              pageInfo.getServletRequest().setAttribute("errors", errors);
              
          }
          
        if(propNameSqlPiece != null || propValSqlPiece != null || categorySqlPiece != null){
            currSql += " AND ";
            currSql += "(EXISTS (SELECT * FROM MGMT$CSA_HOST_CUSTOM prop WHERE ";
            // LBL_SNAPSHOTID refers to the outer query's column, tying each property row to the
            // collection row being tested.
            currSql += "prop.snapshot_id = LBL_SNAPSHOTID ";
            boolean addAnd = false;
           
            // Each piece is appended as "AND (...)" after the snapshot condition, with its form
            // label rewritten to the matching prop column.
            if(propNameSqlPiece != null){
                currSql += ("AND (" + fixSqlPiece(propNameSqlPiece, 
                "LBL_PROPERTY", "prop.name") + ")");
            }
            if(propValSqlPiece != null){
                currSql += ("AND (" + fixSqlPiece(propValSqlPiece, 
                "LBL_VALUE", "prop.value") + ")");
            }
            if(categorySqlPiece != null){
                currSql += ("AND (" + fixSqlPiece(categorySqlPiece, 
                 "LBL_CATEGORY", "prop.type") + ")");
            }
            currSql += "))";  
            }
        
        //get sql stmt for rule detail box
        ArrayList ruleNameFFIs = (ArrayList)formFilters
                              .get("LBL_RULETEXT");
        FormFilterInfo ruleNameFFI =
                         (FormFilterInfo)ruleNameFFIs.get(0);
        opr = ruleNameFFI.getFilter()
                         .getOperatorSet().getOperators()[ruleNameFFI
                         .getSelectedOperatorIndex()];
        ruleNameSqlPiece = opr.getSql(ruleNameFFI, sb);
        
        ArrayList ruleCompFFIs = (ArrayList)formFilters
                            .get("LBL_COMPLIANCE");
        FormFilterInfo ruleCompFFI =
                        (FormFilterInfo)ruleCompFFIs.get(0);
        opr = ruleCompFFI.getFilter()
                        .getOperatorSet().getOperators()[ruleCompFFI
                        .getSelectedOperatorIndex()];
        ruleCompSqlPiece = opr.getSql(ruleCompFFI, sb);
          
        if(ruleCompSqlPiece!=null || ruleNameSqlPiece != null ){             
            currSql += " AND ";
            currSql += "(EXISTS (SELECT * FROM MGMT$CSA_HOST_RULES r WHERE ";
            currSql += "r.snapshot_id = LBL_SNAPSHOTID ";           
            if(ruleNameSqlPiece != null){
                currSql += ("AND (" + fixSqlPiece(ruleNameSqlPiece, 
                "LBL_RULETEXT", "r.name") + ")");
            }
            if(ruleCompSqlPiece != null){
                currSql += ("AND (" + fixSqlPiece(ruleCompSqlPiece, 
                 "LBL_COMPLIANCE", "r.status") + ")");
            }
            currSql += "))";         
        }  
                  
                  
        }//end if(!sb.inSimpleMode())
        
         //check if show latest is specified                                          
         
         ArrayList checkLatestFFIs = (ArrayList)formFilters
                               .get("LBL_SHOWLATEST");
         FormFilterInfo checkLatestFFI =
                          (FormFilterInfo)checkLatestFFIs.get(0);
         // Show-latest is applied in simple and advanced mode alike.
         String checkVal = checkLatestFFI.getValue();
         // With Y, the capped query becomes a WITH subquery, and only rows holding the latest
         // LBL_COLLECTDATE among rows sharing host name, OS user, boot serial number, domain and
         // the three keys are kept. The row cap is applied before this selection.
         if(checkVal != null && checkVal.equals("Y")){
            String newSql = "";
            // NVL maps null keys to a space, so two rows that both lack a key still count as the
            // same group.
            newSql = ("with origQuery as (" + currSql + ") " +
                      "select t.* from (origQuery)t WHERE " + 
                      "t.LBL_COLLECTDATE = (SELECT max(t2.LBL_COLLECTDATE) " +
                      "FROM origQuery t2 " +
                      "WHERE t2.LBL_HOSTNAME = t.LBL_HOSTNAME and " + 
                      "t2.LBL_OSUSERNAME = t.LBL_OSUSERNAME " + 
                      "AND t2.LBL_BOOTSERIALNUM = t.LBL_BOOTSERIALNUM " + 
                      "AND t2.LBL_DOMAIN = t.LBL_DOMAIN " +
                      "AND NVL(t2.LBL_KEY1, ' ') = NVL(t.LBL_KEY1, ' ') " + 
                      "AND NVL(t2.LBL_KEY2, ' ') = NVL(t.LBL_KEY2, ' ') " +
                      "AND NVL(t2.LBL_KEY3, ' ') = NVL(t.LBL_key3, ' '))");
            
            currSql = newSql;
         }
                  
        
        return currSql;
    }
    
    /**
     * Replaces every occurrence of the label; replaceAll reads the label as a regular expression,
     * which matches literally for these letter-and-underscore labels.
     */
    private String fixSqlPiece(String piece, String label, String newLabel){   
        return piece.replaceAll(label, newLabel);
    }       

 /**
  * This method creates an sql statement which returns the number of
  * collections per rule name and rule status
  */
    private static String getRulesSqlStmt(String sqlStmt) {
        //count the rules of the matching collections, grouped by name and status
        String stmt = "SELECT r.name as rule, r.status, count(*) as count FROM mgmt_ecm_csa_rules r, (" + 
            sqlStmt + ") c " +   
            "WHERE c.LBL_SNAPSHOTID = r.ecm_snapshot_id " +
            "GROUP BY r.name, r.status";
        
        return stmt;
    }
 
 private static String m_innerQuery_callBack_customproperty = "";
 private static String m_innerQuery_callBack_rule = "";
 /**
  * Created in the constructor with this controller, and used for every search bean lookup and
  * creation.
  */
 SearchCSASearch m_search;
     @Override
     public String getPageHeader(PageInfo info) {
         

         // The page title is read from the CSA resource bundle for the request's locale.
         HttpServletRequest request = info.getServletRequest();
         ResourceBundle rb = NLSUtil.getBundle("oracle.sysman.eml.ecm.csa.CSAResourceBundle", 
                                               request);
         return rb.getString("TITLE_CSACONFIG");
     }

     /**
      * Returns the row cap read by the most recent handleEvent call, or null before any call.
      */
     public Integer getMaxRows() {
         return m_maxRows;
     }
}
