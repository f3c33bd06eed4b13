package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.search.CancelableSqlRequest;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.table.RootController;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ComplianceResultsController  extends RootController {

  private static Category logger = Category.getInstance(ComplianceResultsController.class.getName());

  private static final String  PAGE_FORWARD_ATTR = "fwdRqd";

  private static final String  COMPLIANCERESULTSLIST = "ComplianceResultsList";

  private ComplianceResultsSearch m_search = new ComplianceResultsSearch();

  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    return ComplianceJspUtil.setComplianceNavPath();
  }

  @Override
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
    return super.validate(pageInfo);
  }

  private void updateSearch(PageInfo         pageInfo,
                            ComplianceResultsJspBean crJspBean,
	                          SearchBean       sb)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                       ConnectionService.class.getName());
    Hashtable  errors = new Hashtable() ;
    errors = crJspBean.populateTable(connSrv, pageInfo) ;
    PolicyJspUtil.setInlineMessage(errors, request) ;
    crJspBean.setSearchBean(sb);
    setComplianceResultsJspBean(request, crJspBean);
  }

  /**
   * Handle Search Event
   * @param pageInfo
   * @return next page to be forwarded
   * @throws IOException
   * @throws ServletException
   */
  protected String handleSearch(PageInfo         pageInfo,
                                ComplianceResultsJspBean crJspBean,
                                SearchBean       sb)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                       ConnectionService.class.getName());
    Hashtable  errors = new Hashtable() ;
    String     pageName = pageInfo.getFileName();

    // default type of msgbox is errors
    String msgType = "error";

    if (null != sb)
    {
      // The search bean validates its own event first; the table is only refilled when that
      // produced no errors.
      errors = sb.handleEvent(pageInfo);

      if (null == errors || errors.isEmpty())
      {
        crJspBean.removeAllRows();
        errors = crJspBean.populateTable(connSrv, pageInfo) ;
        msgType = "error";
        // Initialize the sort order
        crJspBean.initSortBy(request);
        setComplianceResultsJspBean(request, crJspBean);
      }
    }

    // This catches errors from either the search bean or populateTable, and empties the table so
    // stale rows are not shown beside an error.
    if (errors != null && !errors.isEmpty() )
    {
      crJspBean.removeAllRows();

      // show the error messages
      PolicyJspUtil.setMessageBox(errors, request, msgType);
    }

    // The search bean is attached even when it is null or the search failed, so the bean always
    // reflects the latest request.
    crJspBean.setSearchBean(sb);

    return(pageName);
  }

  @Override
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The forward travels as a request attribute, so it lasts only for the current request and is
    // null unless setPageForward ran earlier in it.
    PageForward pageFwd = (PageForward)request.getAttribute(PAGE_FORWARD_ATTR);

    return pageFwd;
  }

  @Override
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
  }

  /**
   * This will be called when a user click on column header to sort
   * @param pageInfo
   * @return next page
   * @throws ServletException
   * @throws IOException
   */
  protected String handleSort(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");

    if (source != null && source.equals(COMPLIANCERESULTSLIST))
    {
      ComplianceResultsJspBean showComplianceResultsJspBean
                                  = getComplianceResultsJspBean(pageInfo);

      String value =  request.getParameter("value");

      if (value != null && !value.equals(""))
      {
        // An unparsable column value falls back to column 0.
        int columnIndex = ComplianceJspUtil.handleParseInt(value, 0);

        // the current sorting state might be null: unless the column is
        // already ascending, sort it ascending
        String state = showComplianceResultsJspBean.getColumnSortingStatusString(columnIndex);

        // A missing or non-ascending state sorts ascending; only an already ascending column flips
        // to descending, so repeated clicks toggle the order.
        boolean isAsc = !(state != null && state.equals("ascending"));

        // Sort
        showComplianceResultsJspBean.sort(columnIndex, isAsc);

        // Remember the sort column
        rememberSortColumn(request, columnIndex, isAsc);
      }

      setComplianceResultsJspBean(request,  showComplianceResultsJspBean);
    }
    else
    {
      // Sort events from any other table are passed to the parent controller.
      super.onSort(pageInfo);
    }

    return null;
  }


  /**
   * Create session variables to remember the sort column.
   * @param request
   * @param colIdx
   * @param isAsc
   */
  private void rememberSortColumn(HttpServletRequest request, int colIdx, boolean isAsc)
  {
    // The index and direction are stored as strings in the session so later requests can restore
    // the same sort.
    request.getSession().setAttribute("assocSortIdx" , Integer.toString(colIdx));
    request.getSession().setAttribute("assocSortAsc" , Boolean.toString(isAsc));

  }

  /**
   * This will be called when goto page event is fired
   * @param pageInfo
   * @return next page to be forwarded
   * @throws ServletException
   * @throws IOException
   */
  protected String handleGoto(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String value =  request.getParameter("value");
    String source = request.getParameter("source");

    if (source != null && source.equals(COMPLIANCERESULTSLIST))
    {
      // Paging defaults to the first row; "all" turns on show-all and leaves the start index at 1,
      // and an unparsable value falls back to 1.
      int rowIndex = 1;
      boolean showAll = false;

      if (value != null && !value.equals(""))
      {
        if (value.equals("all"))
          showAll = true;
        else
          rowIndex =  ComplianceJspUtil.handleParseInt(value, rowIndex);
      }

      ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);
      crJspBean.setStartIndex(rowIndex);
      crJspBean.setShowAll(showAll);

      setComplianceResultsJspBean(request,  crJspBean);
    }
    return null;
  }

  protected ComplianceResultsJspBean getComplianceResultsJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession   session = request.getSession(true);
    String        sessionObj = "complianceResultsJspBean";

    ComplianceResultsJspBean crJspBean = (ComplianceResultsJspBean)session.getAttribute(sessionObj);

    if (crJspBean == null)
    {
    	// The bean is created lazily once per session and reused; setPageInfo below runs on every
    	// call so the cached bean always refers to the current request.
    	crJspBean = new ComplianceResultsJspBean(request);

      session.setAttribute(sessionObj, crJspBean);
    }

    crJspBean.setPageInfo(pageInfo);

    return crJspBean;
  }

  protected void setComplianceResultsJspBean(HttpServletRequest request,
                                        ComplianceResultsJspBean crJspBean)
  {
    HttpSession session = request.getSession(true);

    session.setAttribute("complianceResultsJspBean", crJspBean);
    // The bean is stored in both the session, so it survives across requests, and the request, so
    // the page rendered now sees it.
    request.setAttribute("complianceResultsJspBean", crJspBean);
  }

  protected void resetComplianceResultsJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession   session = request.getSession(true);

    // Clearing the session attribute makes the next getComplianceResultsJspBean call build a fresh
    // bean, which drops rows, sort state and paging.
    session.setAttribute("complianceResultsJspBean", null);
  }

  @Override
  protected Object getBean(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String compliance_results_pagename = "/ecm/compliance/complianceResults";
    // A bean is supplied only for the compliance results page; any other page name gets null.
    if (pageName != null && pageName.equals(compliance_results_pagename)) {

      return getComplianceResultsJspBean(pageInfo);
    } // if

    return null;

  } // getBean()

 /**
   * handle action events
   * @param pageInfo
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  @Override
  protected PageForward handleEvent(PageInfo   pageInfo)
    throws ServletException, IOException
  {
    String event = pageInfo.getServletRequest().getParameter("event");
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable updateErrors = new Hashtable();
    if (event != null)
    {
      // this will be called whenever user click on GO button
      if ("doSearch".equals(event))
      {
        // Reset the compliance results jsp bean
    	  resetComplianceResultsJspBean(pageInfo);

        SearchBean sb = setPrefill(pageInfo);

        sb.updateForm(pageInfo, updateErrors);

        // display error message
        if (!updateErrors.isEmpty())
        {
          PolicyJspUtil.setErrorMessage(updateErrors, request);
        }
        else
        {
        	handleSearch(pageInfo, getComplianceResultsJspBean(pageInfo), sb);
        }
      }
      else if ("doCancel".equals(event))
      {
          resetSearchBean(pageInfo);
      }
      else if (event.equals("goto"))
      {
        handleGoto(pageInfo);
      }
      else if (event.equals("sort"))
      {
        handleSort(pageInfo);
      }
      else if (event.equals("doViewResultDetails"))
      {
        String redirURL = handleDisplayDetails(pageInfo) ;
        if (redirURL != null)
        {
          setPageForward(pageInfo, new PageForward(redirURL, true));
        }
      }
      else if (event.equals("doDelete"))
      {
        onDeleteEvalResults(pageInfo) ;
      }
    }

    PageForward pageFwd = getPageForward(pageInfo);

    // A forward stored on the request by an event handler (such as the result-details redirect)
    // takes precedence; otherwise the parent's default handling decides the next page.
    return (pageFwd == null ? super.handleEvent(pageInfo) : pageFwd);
  }

  private String handleDisplayDetails(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    String instr = EMServletUtil.getConsoleServletPath(request.getSession().getServletContext());
    ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);
    String forwardDest = null ;
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
    String selRow = (String) request.getParameter(COMPLIANCERESULTSLIST+":selected") ;
    if (selRow == null)
      return null;
    // Integer.decode throws NumberFormatException when the selected-row parameter is not
    // numeric; with no row selected no details page is opened.
    int relRow = Integer.decode(selRow);
    // The selected row index is relative to the page being shown, while the bean's data is
    // absolute; with a start index of 26 and a selected row of 3, the row read is 3 + 26 - 1 = 28.
    // This assumes both indexes are 1-based.
    int actRow = relRow + crJspBean.getStartIndex() - 1 ;
    String standard = (String)crJspBean.getDataAt(actRow, 0) ;
    String standardGuid = (String)crJspBean.getDataAt(actRow, 9) ;
    String type = (String)crJspBean.getDataAt(actRow, 10) ;
    // Column 3 is read as an Integer and unboxed; a null score here throws a NullPointerException
    // before the violations link is built.
    Integer score = (Integer)crJspBean.getDataAt(actRow, 3) ;
    String complianceViewViolationsURL = ComplianceJspUtil.getViewViolations(request, standardGuid, score.intValue()) ;
     return complianceViewViolationsURL;
  }

  private Hashtable setNoPrivsMessage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
  	Hashtable warning = new Hashtable();
  	String title = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                                               "TITLE_NOEDITPRIVS", null);
    String msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                                             "MSG_NOEDITPRIVS", null);
    warning.put("titleText", title);
    warning.put("mainText", msg);
    return warning;
  }

  /**
   * Method to reset the search bean.
   * Used when the user clicks cancel to return to the search results page.
   * @param pageInfo
   * @return the search bean, or null if none is found
   */
  private SearchBean resetSearchBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable updateErrors = new Hashtable();
    SearchBean sb = null;

    // get the compliance results bean
    ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);
    if (crJspBean != null)
    {
      sb = crJspBean.getSearchBean();
      // The bean's own search bean is preferred; the session copy is a fallback. When neither
      // exists the request keeps no prefill ID and null is returned.
      if (sb == null)
        sb = SearchBean.getFromSession(pageInfo, m_search);
      if (sb != null)
      {
        sb.setRequest(request);
        sb.setPageInfo(pageInfo);
        sb.updateForm(request, updateErrors);
        // tell the prefill box to use our search bean
        request.setAttribute("prefill_SearchBeanID", sb.getId());
      }
    }

    // update the compliance results bean
    setComplianceResultsJspBean(request, crJspBean);

    // return the search criteria
    return sb;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {

    pageInfo.setFileName("/ecm/compliance/complianceResults");

    // Set online help
    OnlineHelp.setComplianceHelpTopic(pageInfo);

    // Make sure the jsp bean and the search bean exist, reusing the
    // prefilled search bean if one was set on the request.
    ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);

    String prefill_sbID = (String)pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID");
    SearchBean sb = null;
    // A search bean ID left on the request by setPrefill or resetSearchBean is reused so the form
    // shows those criteria; otherwise a bean of the default search type is used.
    if (prefill_sbID != null)
      sb = SearchBean.getInstance(pageInfo, false, prefill_sbID);
    else
      sb = SearchBean.getInstance(pageInfo,m_search.getSearchType(), m_search.getSearchVersion(), m_search);

    return super.prepareData(pageInfo);
  }

  /**
   * Sets the search parameters and acts like a doSearch event.
   * @param pageInfo
   */
  private SearchBean setPrefill(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ServletContext     context = pageInfo.getServletContext();
    // get the connection service
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                              ConnectionService.class.getName());
    Hashtable  errors = new Hashtable();

    // Make a copy of the search bean
    SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(),
                                           m_search.getSearchVersion(), m_search);

    String type = request.getParameter("type");

    String target = request.getParameter("target");

    // Any type parameter, even blank, switches the form out of simple mode, but only a non-blank
    // value is set as the target type filter.
    if (null != type)
    {
      // search bean should not be in simple mode
      sb.setSimpleMode(false);
    }

    // If the target type is specified, add it to the search criteria.

    if (type != null && type.trim().length() > 0)
      sb.getDescriptor().getFilter("LBL_TARGETTYPE").setValue(sb,type);

    // Recreate it from the filter values
    sb = SearchBean.getInstance(pageInfo, true, sb.getId());

    // get the compliance results bean
    ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);

    // Set the JSP bean's SQL statement
    crJspBean.setSqlStatement(sb.getSqlStatement());

    // update the compliance results bean
    setComplianceResultsJspBean(request, crJspBean);

    // tell the prefill box to use our search bean
    pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID", sb.getId());

    return sb;
  }

  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);
    return (String)crJspBean.getPageHeader();
  }

  private void processQueryResults(PageInfo pageInfo, String event, SearchBean sb,
                                   ResultSet resultSet, String callerOutput)
    throws ServletException
  {
    int           rowCount = 0;
    String        output = callerOutput;
    String        value = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable     errors = new Hashtable() ;
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(),
                                          NLSUtil.getClientLocale(request));
    ComplianceResultsJspBean crJspBean = getComplianceResultsJspBean(pageInfo);

    try
    {
      if (null != callerOutput)
      {
        // The caller passes "canceled" when the user stopped the query; that is reported as
        // information, while any other text is treated as an error message.
        if (callerOutput.equals("canceled"))
        {
          // Canceled by user
          errors.put("type", "info");
          errors.put("mainText", (String)rb.getString("MSG_SEARCH_ASSOC_CANCELED"));
        }
        else
        {
          // Exception message that has been caught and sent to us
          errors.put("titleText", (String)rb.getString("TITLE_PROGRESS_ERROR"));
          errors.put("mainText", callerOutput);
        }
        // Something bad happened: clear the table and mark it unpopulated
        crJspBean.removeAllRows();
        crJspBean.setPopulated(false);
      }
      else if (null != resultSet)
      {
        // Fill in the JSP bean and model with the results
        crJspBean.setDisplayResultSet(pageInfo, resultSet);

        // Remove this from the request so it won't be applied to the search
        // page when returning by a "cancel"
        request.removeAttribute("prefill_SearchBeanID");
        crJspBean.setSearchBean(sb);
      }
    }
    catch (SQLException e)
    {
      ComplianceJspUtil.logException(e, logger);

      errors.put("titleText", (String)rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);

      errors.put("titleText", (String)rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
    }

    // Save the jsp bean
    setComplianceResultsJspBean(request, crJspBean);

    // Display the errors, if any
    PolicyJspUtil.setInlineMessage(errors, request);
  }


  private PageForward startAsynchQuery(HttpServletRequest request,
                                       SearchBean sb)
    throws ServletException
  {
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));

    Connection connection = null;
    PreparedStatement stmt = null;
    try
    {
      // Use service to get the connection
      ConnectionService connSrv
       = (ConnectionService)ServiceUtil.getService(request.getSession(true).getServletContext(),
                                                   ConnectionService.class.getName());

      // Now run the query against this private conn.
      connection = connSrv.getPrivateConnection(request);

      // Prepare a statement for this SQL
      stmt = connection.prepareStatement(sb.getSqlStatement());

      Locale locale = ComplianceJspUtil.getLocale(request);
      String country = ComplianceJspUtil.getCountry(request);
      // The SQL built by the search bean takes six positional parameters, alternating language and
      // country three times; changing the statement's placeholder count or order requires changing
      // these bindings to match.
      stmt.setString(1, locale.getLanguage());
      stmt.setString(2, country);
      stmt.setString(3, locale.getLanguage());
      stmt.setString(4, country);
      stmt.setString(5, locale.getLanguage());
      stmt.setString(6, country);

      // CancelableSqlRequest supports simple methods of execute() and
      // cancel().  It lets us just use the notion of "an object to execute".
      Object processingObject = new CancelableSqlRequest(connection,stmt);

      // Use a Process Bean to do the asynchrounous processing work
      ProcessBean pb = new ProcessBean();

      // Specify the object-to-execute
      pb.setProcessingObject(processingObject);

      pb.setClientUpdatedStatus(true);

      // Show the cancel button on the progress page
      pb.setShowCancelButton(true);

      // Stop on the first error
      pb.setContinueOnError(false);

      // Method invoked on the processing object
      pb.setMethodName("execute");

      // Method invoked on the processing object when canceled
      pb.setCancelMethodName("cancel");

      // Execution can be generically described through UI text
      pb.addStep(null, (String)rb.getString("PROGRESS_EXECUTINGSQL"));
      pb.setPageHeader((String)rb.getString("PAGE_TITLE_ASSOC"));

      // Just a generic, generalized message so the client knows something happening
      pb.setPrimaryMessage((String)rb.getString("PROGRESS_INPROGRESS"));
      pb.setSecondaryMessage((String)rb.getString("PROGRESS_PLEASEWAIT"));

      // Build a return URL back to the page which initiated this,
      // without any "ipMsgID" query parameters.
      String qsNoId = request.getQueryString();
      if (qsNoId != null)
      {
        String qsNoIdPrev = null;
        // Removing one ipMsgID occurrence at a time, the loop repeats until the query string stops
        // changing, so every copy is stripped, not only the first.
        do
        {
          qsNoIdPrev = qsNoId;
          qsNoId = PolicyJspUtil.removeQueryParam( qsNoId, "ipMsgID" );
        }
        while( !qsNoId.equals( qsNoIdPrev ) );
      }

      // Pass the SearchBean ID to signal that this new search needs
      // some prefilling.
      String sbId = "?SCPNIN=" + sb.getId();
      // The search bean ID is placed first as "?SCPNIN=..." so that any remaining original query
      // string can be appended after an "&".
      qsNoId  = (qsNoId != null)? "&"+qsNoId : "";
      pb.setReturnURL(request.getRequestURL() + sbId + qsNoId);

      // Place ourself back on the static "subtab".
      pb.setSelectedGlobalTabOrButton("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
      pb.setSelectedGlobalHeader(SubtabPref.getPolicyTabLabel(request, "Policies"));

      // The processing bean is ready.  Now use the ProgressPageUtils to
      // redirect to the progress page.
      pb.storeData(request);

      PageForward pageForward
        = ProgressPageUtils.getPageForwardForProgressPage(request, pb);

      return pageForward;
    }
    catch (Throwable t)
    {
      // Every failure, including errors and runtime exceptions, is rethrown as a ServletException.
      JDBCUtil.close(connection, stmt, (ResultSet) null);
      throw new ServletException(t);
    }
  }
  private void onDeleteEvalResults(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The delete first reruns the search with the current criteria, then deletes and refills the
    // table again so the rows shown reflect the deletion.
    resetComplianceResultsJspBean(pageInfo);
    SearchBean sb = setPrefill(pageInfo);
    Hashtable updateErrors = new Hashtable();
    sb.updateForm(pageInfo, updateErrors);
    // display error message
    if (!updateErrors.isEmpty())
    {
      PolicyJspUtil.setErrorMessage(updateErrors, request);
    }
    else
    {
      handleSearch(pageInfo, getComplianceResultsJspBean(pageInfo), sb);
    }

    ComplianceResultsJspBean  crJspBean = getComplianceResultsJspBean(pageInfo);
    // getComplianceResultsJspBean always creates a bean when none exists, so this early return is
    // never taken.
    if (crJspBean == null)
    {
      return;
    }
    ServletContext     context = pageInfo.getServletContext();
    // get the connection service
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                              ConnectionService.class.getName());
    String cs_guid =
      (String) request.getParameter("csid") ;
    Hashtable errors =
      crJspBean.deleteEvalResults(request, connSrv, cs_guid) ;
    // The table is refilled before the messages are set, so it is current whether or not the
    // delete reported errors.
    crJspBean.populateTable(connSrv, pageInfo) ;

    if (errors != null && !errors.isEmpty())
    {
      PolicyJspUtil.setErrorMessage(errors, request);
    }
    else
    {
      // notify the user whether the delete was fully successful
      boolean bAllDeleted = crJspBean.evalResultsDeleted(request, connSrv, cs_guid) ;
      String mainTxtMsgID =
        bAllDeleted == true ?
      "MSG_EVAL_RESULTS_DELETED" : "MSG_EVAL_RESULTS_PARTIAL_DELETED" ;
      // The standard name is read from the session and fills the full-delete message; the partial
      // message takes no arguments.
      String stdName = (String) request.getSession(true).getAttribute("stdName") ;
      String titleText =
        EcmUIUtil.getResourceString(request,
          ComplianceMsg.class.getName(), "HDR_CONFIRMATION", null) ;
      String mainText = null ;
      if (bAllDeleted)
        mainText =
          EcmUIUtil.getResourceString(request,
            ComplianceMsg.class.getName(), "MSG_EVAL_RESULTS_DELETED",
            new String[]{stdName});
      else mainText =
        EcmUIUtil.getResourceString(request,
          ComplianceMsg.class.getName(), "MSG_EVAL_RESULTS_PARTIAL_DELETED", null);

      PolicyJspUtil.setMessageBox(titleText, mainText, request,
         "confirmation") ;
    }
  }
}
