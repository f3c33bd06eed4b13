package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.RootController;

import org.apache.log4j.Category;

/**
 * This is the ComplianceEvaluationErrorsController class.  This is the 
 * Controller associated with the Compliance Evaluation Errors page of Enterprise Manager.
 * 
 */
public class ComplianceEvaluationErrorsController extends RootController
{
  // Reference to Category for logging purposes
  private static Category logger =
    Category.getInstance(ComplianceEvaluationErrorsController.class.getName());
  
  /** The Page Forward attribute name for storing the object in request */
  private static final String PAGE_FORWARD_ATTR = "fwdRqd";

  /** The name of the bean object in the session. */ 
  private static final String COMPLIANCE_EVALUATIONERRORS_BEAN = "complianceEvaluationErrorsJspBean"; 

  /** The source name used by the table elements to specify what table initiated an
   *  event.
   */   
  private static final String COMPLIANCEEVALUATIONERRORSLIST = "ComplianceEvaluationErrorsList";
  
  /**
   * Built once per controller instance and only read afterwards; it supplies the search type,
   * version and descriptor passed to SearchBean.getInstance in prepareData and setPrefill.
   */
  private ComplianceEvaluationErrorsSearch m_search;

  /**
   * The constructor for this class.
   */
  public ComplianceEvaluationErrorsController()
  {
    // The search helper is created after the RootController constructor has run, so nothing the
    // superclass does while constructing can reach m_search.
    super();
    
    // need to instantiate one so we can get some static stuff from it.
    m_search = new ComplianceEvaluationErrorsSearch(); 
  }
  
  /**
   * Establish the page within the context of the Compliance Page.
   * 
   * @param pageInfo The pageInfo object for the current request. 
   * 
   * @return An array of links that links to this page in the Compliance 
   *         path.
   *         
   * @see ComplianceJspUtil
   */   
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The navigation path is the shared compliance path; pageInfo is not consulted, so every
    // request to this page gets the same links.
    return ComplianceJspUtil.setComplianceNavPath();
  }

  /**
   * Adds nothing to the superclass check; the override only marks where page-specific validation
   * would go.
   */
  protected PageForward validate(PageInfo pageInfo) 
    throws IOException, ServletException
  {
    return super.validate(pageInfo);
  }

  /**
   * @param pageInfo The pageInfo object for the current request.
   * @see ComplianceJspUtil
   */  
  private void updateSearch(PageInfo pageInfo, 
                            ComplianceEvaluationErrorsJspBean ceJspBean,
                            SearchBean sb)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    ServletContext context = pageInfo.getServletContext();

    // The connection service is looked up from the servlet context on every call and is passed to
    // populateTable, which opens and closes its own connection.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                                     context, ConnectionService.class.getName()
                                     );
    // This empty table is replaced by the result of populateTable, so it never reaches
    // setInlineMessage itself.
    Hashtable errors = new Hashtable();
    
    // populate table with matching records based on succesfully updated form.
    errors = ceJspBean.populateTable(connSrv, pageInfo);
    // Errors go out as an inline message, unlike handleSearch which shows them in a message box.
    PolicyJspUtil.setInlineMessage(errors, request);
    
    // update the existing SearchBean object
    ceJspBean.setSearchBean(sb);
    
    // update the request object with the new info.
    setComplianceEvaluationErrorsJspBean(request, ceJspBean);
  }

  
  /**
   * Executes the search.
   * 
   * @param pageInfo The pageInfo object for the current request.
   * @param ceBean  The ComplianceEvaluationErrorsJspBean used to hold the data for this page
   * @param sb  The SearchBean which specifies the search criteria
   *
   * @see ComplianceJspUtil
   */    
  private String handleSearch(PageInfo pageInfo, 
                              ComplianceEvaluationErrorsJspBean ceBean,
                              SearchBean sb)
    throws IOException, ServletException
  {
    // Fetch request and servletcontext into local variables for ease of use
    HttpServletRequest request = pageInfo.getServletRequest();
    // Request and context are read again on every call rather than cached, because a PageInfo
    // belongs to a single request.
    ServletContext context = pageInfo.getServletContext();

    ConnectionService connSrv = 
      (ConnectionService)ServiceUtil.getService(context, 
                                                ConnectionService.class.getName());

    // Stays empty when sb is null, so the error branch below is skipped and only
    // setSearchBean(null) runs.
    Hashtable errors = new Hashtable();

    // Always returned unchanged; no branch in this method chooses another page.
    String pageName = pageInfo.getFileName(); // default case
    // Stays "error" on every path; it is only handed to setMessageBox.
    String msgType = "error";

    if (null != sb)
    {
      // A null or empty result from the SearchBean means the form was accepted and the query may
      // run.
      errors = sb.handleEvent(pageInfo);
      if ( (null == errors) || (errors.isEmpty()) )
      {
        // remove all rows and reset the table
        ceBean.removeAllRows();
        
        // populate table with matching records based on succesfully updated form.
        errors = ceBean.populateTable(connSrv, pageInfo);
        
        // set the msgType to error in case populateTable signaled an error
        msgType = "error";
        
        // Sorting happens after populateTable, so the newest rows come first even though the query
        // sets no order.
        ceBean.initSortBy(request);
        
        // update request with new info
        setComplianceEvaluationErrorsJspBean(request, ceBean);
      }
    }

    // Did we have any errors ?
    if ( (errors != null) && (!errors.isEmpty()))
    {
      // drop any partial results
      ceBean.removeAllRows();

      // print error messages
      PolicyJspUtil.setMessageBox(errors, request, msgType);
    }

    // update SearchBean object in bean
    ceBean.setSearchBean(sb);

    // handleEvent ignores this value and decides the forward from the request attribute instead.
    return pageName;
  }


  /** 
   * Get the PageForward object from the ServletRequest.  If there is no PageForward,
   * return null. 
   * 
   * @param pageInfo The pageInfo object for the current request.
   * 
   * @see ComplianceJspUtil
   */ 
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Null when nothing in this request stored a forward; handleEvent then falls back to the
    // superclass.
    PageForward pageFwd = (PageForward)request.getAttribute(PAGE_FORWARD_ATTR);
    return pageFwd;
  }
  
  
  /**
   * Sets the Page forward in the ServletRequest
   * 
   * @param pageInfo The pageInfo object for the current request.
   * @param pageFwd The PageFwd object to be set in the ServletRequest
   * 
   * @see ComplianceJspUtil
   */    
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Stored per request, not per session, so a forward never carries over to a later request.
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
  }


  /**
   * The code called when the "sort" event is received
   * 
   * @param pageInfo The pageInfo object for the current request.
   *  
   * @see ComplianceJspUtil
   */     
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Several tables on the page may send sort events; only the one named in "source" is handled
    // here.
    String source = request.getParameter("source");
    
    if ((source != null) && (source.equals(COMPLIANCEEVALUATIONERRORSLIST)))
    {
      // The bean is fetched only for this table's own events, so sorts for other tables leave the
      // session bean untouched.
      ComplianceEvaluationErrorsJspBean ceBean = getComplianceEvaluationErrorsJspBean(pageInfo);
      String value = request.getParameter("value");
      if ( value != null && !value.equals(""))
      {
        // A value that does not parse falls back to column 0.
        int columnIndex = ComplianceJspUtil.handleParseInt(value, 0);
        
        // Any state other than "ascending", null included, gives an ascending sort, so each click
        // toggles; for example "ascending" becomes descending.
        String state = ceBean.getColumnSortingStatusString(columnIndex);
        
        // Did not use else pattern in case the state is null (not sure if this can occur)
        
        if (state == null || !state.equals("ascending"))
        {
          // sort ascending
          ceBean.sort(columnIndex, true);
        }
        else
        {
          // sort descending
          ceBean.sort(columnIndex, false);
        }
        // remember current sorting column+order for other page-visits
        // currently, nothing about modality of visit need to be known
        rememberSortColumn(request,columnIndex, (state==null || !state.equals("ascending")) );
      }
      
      // Store this delta in the bean that we put in the session
      setComplianceEvaluationErrorsJspBean(request, ceBean);
      
    }
    else
    {
      // Just call the base function
      super.onSort(pageInfo);
    }
    // This will cause an immediate display of the page without checking for
    //   constraints ("Required" etc.)
    return null;
  }
  
  /**
   * Write the sorting-column info persistently into the session
   * @param request is the Request-object whose session receives the information
   * @param colIdx is the ID (0..(num-of-columns-1)) of the sorted column
   * @param isAsc defines if the sorting order was ascending
   */
  private void rememberSortColumn(HttpServletRequest request,int colIdx,boolean isAsc)
  {
    // currently, nothing about modality of visit need to be known
    request.getSession().setAttribute("assocSortIdx",Integer.toString(colIdx));
    // Both values are saved as strings, for example index 4 and ascending become "4" and "true".
    // The session keys are shared, so any page reading "assocSortIdx" sees this page's last sort.
    request.getSession().setAttribute("assocSortAsc",Boolean.toString(isAsc));
  }


  /**
   * Code called when the "goto" event is received
   * 
   * @param pageInfo The pageInfo object for the current request.
   *  
   * @see ComplianceJspUtil
   */   
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Only the source and value parameters matter here; the return value of the pageName lookup is
    // discarded.
    HttpServletRequest request = pageInfo.getServletRequest();
    
    request.getParameter("pageName");
    String value = request.getParameter("value");
    String source = request.getParameter("source");
  
    // Goto events from other sources are ignored with no fallback, unlike handleSort, which hands
    // them to super.onSort.
    if ((source != null) && (source.equals(COMPLIANCEEVALUATIONERRORSLIST)))
    {
      // If no value was supplied, goto start
      int rowIndex = 1;
      
      // this is modified if "all" is passed
      boolean showAll = false;
      
      // A missing or empty value keeps rowIndex at 1, which jumps to the first row.
      if ( value != null && !value.equals(""))
      {
        // check to see if we got "all" sent as the value
        if ( value.equals("all") )
        {
          // When "all" is sent, the start index stays 1 and showAll lifts the block limit.
          showAll = true;
        }
        else
        {
          // Input that does not parse leaves the row index at 1.
          rowIndex = ComplianceJspUtil.handleParseInt(value, rowIndex);
        }
      }
      // Start index and showAll are always set together, so a numeric goto clears an earlier
      // "all".
      ComplianceEvaluationErrorsJspBean ceeJspBean = getComplianceEvaluationErrorsJspBean(pageInfo);
      ceeJspBean.setStartIndex(rowIndex);
      ceeJspBean.setShowAll(showAll);
      // Saved again so the request attribute the JSP reads holds the same bean as the session.
      setComplianceEvaluationErrorsJspBean(request, ceeJspBean);
    }
    return null;
  }


  /**
   * This method returns the ComplianceEvaluationErrorsJspBean from the current session.
   * If this bean does not exist, it creates the bean and then returns it.
   * 
   * @param pageInfo The pageInfo object for the current request.
   * @return the ComplianceEvaluationErrorsJspBean stored in the session
   * 
   * @see ComplianceJspUtil
   */ 
  protected ComplianceEvaluationErrorsJspBean getComplianceEvaluationErrorsJspBean(PageInfo pageInfo)
  {
    // Get request and session
    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession(true) creates a session if needed, so this method never returns null.
    HttpSession session = request.getSession(true);
   
    // get the bean from the session
    String sessionObj = COMPLIANCE_EVALUATIONERRORS_BEAN;
    // The session key is fixed, so there is one bean per session, shared by every tab or window in
    // that session.
    ComplianceEvaluationErrorsJspBean ceBean = 
      (ComplianceEvaluationErrorsJspBean)session.getAttribute(sessionObj);
    
    // does it exist ?
    if (ceBean == null)
    {
      // create a new one and store in bean in the session
      ceBean = new ComplianceEvaluationErrorsJspBean(request);
      // Only a new bean is stored here; an existing bean is left in the session as it is.
      session.setAttribute(sessionObj, ceBean);
    }
    // set pageInfo
    ceBean.setPageInfo(pageInfo);
    
    // The bean returned holds this request's PageInfo, so it must not be kept beyond the request.
    return ceBean;
  }

  
  /**
   * This method will add the ComplianceEvaluationErrorsJspBean to the session so it is persisted 
   * for use across AJAX calls.  Any changes to the bean will need to be copied back into the session
   * object for persistence.
   * 
   * @param request The current request.
   * @param bean The ComplianceEvaluationErrorsJspBean which will be stored in the session.
   * 
   * @see ComplianceJspUtil
   */ 
  protected void setComplianceEvaluationErrorsJspBean(HttpServletRequest request, 
                                                      ComplianceEvaluationErrorsJspBean bean)
  {
    // Get session
    
    HttpSession session = request.getSession(true);
    
    // place Bean in the session, so that when the user leaves and comes back
    // Compliance "remembers" the data.
    String sessionObj = COMPLIANCE_EVALUATIONERRORS_BEAN;
    // Stored again even if the same object is already there, so the session sees the change on
    // containers that replicate only on setAttribute.
    session.setAttribute(sessionObj, bean);
    
    // place Bean in request as "complianceEvaluationErrorsJspBean" for
    // references to DataSet objects in Jsps.  
    request.setAttribute(COMPLIANCE_EVALUATIONERRORS_BEAN, bean);
  }
  
  /**
   * This method will remove the bean from the session.
   * It is used before a new search for example.
   * @param pageInfo The PageInfo object for the page.
   */
  protected void resetComplianceEvaluationErrorsJspBean(PageInfo pageInfo)
  {
    // get request and session
    HttpServletRequest request = pageInfo.getServletRequest();
    // The attribute is cleared instead of the session being invalidated, so other session data
    // such as the sort keys survives.
    HttpSession session = request.getSession(true);
    
    // set it to null so that it will be recreated at the next getComplianceEvaluationErrorsJspBean call
    session.setAttribute(COMPLIANCE_EVALUATIONERRORS_BEAN, null);
  }
  
  /**
   * Get the DataSet object associated with this controller.
   * @param pageInfo The pageInfo object for the current request.
   */    
  protected Object getBean(PageInfo pageInfo) 
  {
    // Callers can only tell that this page is active by the "pageName" parameter; any other value
    // gives null.
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    if ( pageName != null && 
         pageName.equals("/ecm/compliance/complianceErrors"))
    {
      // This may create the bean as a side effect when the session has none yet.
      return getComplianceEvaluationErrorsJspBean(pageInfo);
    }
    else
    {
      return null;
    }
  }
  

  /**
   * The method to handle events for this page.  This method includes the handling of events
   * for the table elements and the search mechanism included on the page.
   * @param pageInfo The pageInfo object for the current request.
   */  
  protected PageForward handleEvent(PageInfo pageInfo) 
    throws ServletException, IOException
  {
    // The event name comes from a request parameter; when it is missing, no local handler runs and
    // only the forward logic applies.
    String event = pageInfo.getServletRequest().getParameter("event");
    HttpServletRequest request = pageInfo.getServletRequest();
    // Filled by updateForm; an empty table after that call means the search form was valid.
    Hashtable updateErrors = new Hashtable();
    
    if (event != null)
    {
      // Equals is called on the literal, which is null-safe, though event is already checked for
      // null above.
      if ("doSearch".equals(event))
      {
        // First, clear the bean from the session, because there will only be one.
        resetComplianceEvaluationErrorsJspBean(pageInfo);

        // We set the Prefill so that data we control goes into the search panel.
        SearchBean sb = setPrefill(pageInfo);
        
        // The form is checked before the query runs; any field errors stop handleSearch from being
        // called.
        sb.updateForm(pageInfo, updateErrors);
        
        if (!updateErrors.isEmpty())
        {
          // error case
          PolicyJspUtil.setErrorMessage(updateErrors, request);
        }
        else
        {
          // success
          handleSearch(pageInfo, getComplianceEvaluationErrorsJspBean(pageInfo), sb);
        }
      }
      else if ("doCancel".equals(event))
      {
        // We call this because there has been no update of the search fields through 
        // the Search Panel.
        resetSearchBean(pageInfo);
      }
      else if (event.equals("goto"))
      {
        // The returned page name is always null and is not used; the result comes only from the
        // PageForward attribute.
        handleGoto(pageInfo);
      }
      else if (event.equals("sort"))
      {
        // As with goto, only the bean changes here; the response is left to the forward logic
        // below.
        handleSort(pageInfo);
      }
    }

    // We would like to honor the forwards already set, when we initialize
    // the Contolloer, and when the sort and page-breaks are handled.
    PageForward pageFwd = getPageForward(pageInfo);

    // Let the superclass take care of convenience-forwards.
    return (pageFwd==null ? super.handleEvent(pageInfo) : pageFwd);
  }
  
  /**
   * This method will pull the SearchBean object from the ComplianceEvaluationErrorsJspBean
   */
  private SearchBean resetSearchBean(PageInfo pageInfo)
  {
    // The request is taken up front because resetSearchBean attaches it to the saved SearchBean.
    HttpServletRequest request = pageInfo.getServletRequest();
    // Errors from updateForm are collected here but never shown, because the saved values are
    // assumed already valid.
    Hashtable updateErrors = new Hashtable();
    
    // Stays null when no search has been run in this session yet.
    SearchBean sb = null;
    // Never null, as the getter creates a bean when needed, so the check below always passes.
    ComplianceEvaluationErrorsJspBean ceBean = getComplianceEvaluationErrorsJspBean(pageInfo);

    // Defensive check; the getter always returns a bean.
    if (ceBean != null)
    {
      // The SearchBean is kept on the session bean so Cancel can restore the last search form.
      sb = ceBean.getSearchBean();
      if (sb != null)
      {
        // Fills the Search Form with the saved values.
        sb.setRequest(request);
        // The saved SearchBean is rebound to the current request and PageInfo before updateForm
        // reads from them.
        sb.setPageInfo(pageInfo);
        sb.updateForm(request, updateErrors);
        // prepareData reads this attribute and reuses the same SearchBean instead of making a new
        // one.
        request.setAttribute("prefill_SearchBeanID", sb.getId());
      }
    }
    // Stored again even when no SearchBean was found, which keeps the request attribute the JSP
    // reads in place.
    setComplianceEvaluationErrorsJspBean(request, ceBean);
   
    // The result may be null; handleEvent does not use it.
    return sb;
  }
  
  /**
   * Runs when the page is shown: it fixes the JSP path, the help topic, and makes sure a
   * SearchBean exists before the superclass renders.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // This path must match the pageName that getBean checks, or getBean returns null for this
    // page.
    pageInfo.setFileName("/ecm/compliance/complianceErrors");

    // This sets up the onlineHelp linkage so this page will show its own help topic.
    OnlineHelp.setComplianceHelpTopic(pageInfo);

    // Called for its side effect only, so a bean exists in the session before rendering.
    getComplianceEvaluationErrorsJspBean(pageInfo);

    // fetch out the string
    String prefill_sbID = (String) pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID");

    // The local is never read; getInstance is called so the search panel has a bean with the right
    // id.
    SearchBean sb = null;
    // A prefill id set earlier in this request by setPrefill or resetSearchBean means the existing
    // search is reused.
    if (prefill_sbID != null)
    {
      // This only gets called if this is a return to the page from an
      // a sort or similar event.
      sb = SearchBean.getInstance(pageInfo, false, prefill_sbID);
    }
    else
    {
      // With no prefill, a SearchBean is built from the search helper's type and version.
      sb = SearchBean.getInstance(pageInfo,
                                  m_search.getSearchType(),
                                  m_search.getSearchVersion(),
                                  m_search);
    }
    // The forward from the superclass is returned unchanged.
    return super.prepareData(pageInfo);
  }

  
  /**
   * This method will set the parameters in the SearchBean object added to the session based on the
   * name/value pairs passed in as request parameters.
   */  
  private SearchBean setPrefill(PageInfo pageInfo)
  {
    // Errors and connSrv below are created but this method does not use them.
    HttpServletRequest request = pageInfo.getServletRequest();
    // The context is used only to fetch the connection service.
    ServletContext context = pageInfo.getServletContext();
    // The connection service is fetched here but this method never uses it.
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(context,
                                                ConnectionService.class.getName());

    // This error table is never filled or returned.
    Hashtable errors = new Hashtable();
    
    // Gets a SearchBean for this search type, then fills it from URL parameters so links can open
    // the page already filtered.
    SearchBean sb = SearchBean.getInstance(pageInfo,
                                           m_search.getSearchType(),
                                           m_search.getSearchVersion(),
                                           m_search);
    
    // Grab the request parameters and update the search.
    String type = request.getParameter("type");
    // Blank or whitespace-only parameters are skipped by the trim checks, so they never clear a
    // filter.
    String target = request.getParameter("target");
    // Each prefill parameter maps to its own filter label.
    String groupName = request.getParameter("groupName");
    
    // add in the prefill data from the request
    if (type != null && type.trim().length() > 0)
    {
      // Target type only needs a value; unlike the name filters it gets no form filter info.
      sb.getDescriptor().getFilter("LBL_TARGETTYPE").setValue(sb, type);
    }
    
    if (target != null && target.trim().length() > 0)
    {
      // Form filter info is set before the value so the field is tagged as pre-filled when the
      // value goes in.
      sb.setFormFilterInfo("LBL_TARGETNAME", 0, "SCPSIE", "pre-filled-targetname");
      // Target name is written after its form info, in the same order as the group name below.
      sb.getDescriptor().getFilter("LBL_TARGETNAME").setValue(sb, target);
    }
    
    if (groupName != null && groupName.trim().length() > 0)
    {
      // Same pattern as target name, with a group-specific tag.
      sb.setFormFilterInfo("LBL_GROUPNAME", 0, "SCPSIE", "pre-filled-groupname");
      // Filters are set only for parameters that were supplied.
      sb.getDescriptor().getFilter("LBL_GROUPNAME").setValue(sb, groupName);
    }
    
    // this should build the sql with the fields set above.
    sb = SearchBean.getInstance(pageInfo, true, sb.getId());
    
    // set the table sql from the sb filled with sql     
    ComplianceEvaluationErrorsJspBean ceJspBean = getComplianceEvaluationErrorsJspBean(pageInfo);
    // Stores the raw SQL; getSqlStatement returns it with a text prefix, so it must not be fed
    // back into setSqlStatement.
    ceJspBean.setSqlStatement(sb.getSqlStatement()) ;
    
    // set the ceJspBean with the newly filled sql statement
    setComplianceEvaluationErrorsJspBean(request, ceJspBean);
        
    // Later steps in the same request find the SearchBean by this id instead of rebuilding it.
    pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID", sb.getId());
    
    return sb;
  }
  
  /**
   * This method will return the page header which will be displayed at the top of the page.
   * string will be used for pdf, csv, and print.
   * @param pageInfo The pageInfo object for the current request.
   */   
  protected String  getPageHeader(PageInfo pageInfo)
  {
    // May create a new session bean if none exists yet.
    ComplianceEvaluationErrorsJspBean cJspBean =   
      getComplianceEvaluationErrorsJspBean(pageInfo); 
    // The header is the localized page title, shared by PDF, CSV and print output.
    return cJspBean.getPageHeader();
  }
}
