/*
 * Runs the policy violations search page, keeping one PolicyViolationsJspBean per HTTP session
 * under a private key, with handleEvent routing each request by its event, duplicate-request and
 * inter-page message parameters. A doSearch event resets that bean, builds a SearchBean from the
 * request parameters in setPrefill and fills the table at once through updateSearch. The
 * policyViewRule and SCPES events instead build SQL and send it to a progress page through
 * startAsynchQuery. When the progress page returns a ProcessBean message, its CancelableSqlRequest
 * status and result set go to processQueryResults. The request attribute "prefill_SearchBeanID"
 * carries a SearchBean id from setPrefill or resetSearchBean to prepareData, which reuses that
 * bean instead of picking one by search type.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.search.CancelableSqlRequest;
import oracle.sysman.eml.ecm.util.table.RootController;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The only controller field, m_search, is shared by every request this instance serves; per-user
 * results and paging live in the session bean.
 */
public class PolicyViolationsController extends RootController 
{
  /***
    *
    * private key used for saving/storing/retrieving PolicyViolationsJspBean, in http request's session
    */
  private final static String POLICY_VIOLATIONS_BEAN =  "oracle.sysman.eml.ecm.policy.PolicyViolationsJspBean";
  /**
   * Request-scoped attribute name, so a forward stored by setPageForward lasts only for the
   * current request.
   */
  private static final String PAGE_FORWARD_ATTR ="fwdRqd";
  /***
    *
    * Controller Variables
    *
    */
  private PolicyViolationsSearch m_search = new PolicyViolationsSearch();
  /**
   * Value of the "source" parameter that marks sort and goto requests as aimed at this page's
   * table; sorts from other sources go to the parent's onSort, and gotos from other sources are
   * ignored.
   */
  static private final String POLICYVIOLATIONSLIST = "policyViolationsList";

  /**
   * Default constructor.
   */
  public PolicyViolationsController()
  {
  }
  /**
   * Returns the navigation path
   * @param pageInfo  the page information.
   * @return the navigation path.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] links = new Link[2];
    // Reopens the page with a doSearch event; setPrefill copies viol_timeperiod=7 into the
    // LBL_RECENTVIOLATION filter.
    links[0] = new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
    links[1] = new SelectionLink("Policies");
    return links;
  }
  
  protected PageForward validate(PageInfo pageInfo)
  		throws IOException, ServletException {
  	return super.validate(pageInfo);
}    
  /**
   * Fills the table synchronously: populateTable runs the query over the connection service and
   * returns any messages, which are shown inline before the search bean is attached and the bean
   * is stored back in session and request.
   */
  private void updateSearch(PageInfo pageInfo,
      PolicyViolationsJspBean pvJspBean, SearchBean sb) throws IOException,
      ServletException {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        context, ConnectionService.class.getName());
    Hashtable errors = new Hashtable();

    errors = pvJspBean.populateTable(connSrv, pageInfo);

    // if no violations found, show message
    PolicyJspUtil.setInlineMessage(errors, request);
    pvJspBean.setSearchBean(sb);
    setPolicyViolationsJspBean(request, pvJspBean);
  }

  /**
   * Checks the two numeric filters before starting the asynchronous query, and returns null when a
   * check fails, so handleEvent falls through to the parent's handling.
   */
  private PageForward handleSearch(PageInfo pageInfo,
      PolicyViolationsJspBean pvJspBean, SearchBean sb) throws IOException, ServletException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    PageForward progressPage = null;
    
    // Get the resource bundle
    ResourceBundle rb = ResourceBundle.getBundle(
        PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));

    // Start the progress pages as the last step
    
    
    String value = null;
    String label = null;
    try {
      // The label is set just before each check so the error names the filter that failed; a
      // non-numeric LBL_NONCOMPLIANTSINCE value leaves label holding the LBL_NONCOMPLIANTFOR text.
      label = rb.getString("LBL_MOSTRECENTWITHIN");
      value = PolicyJspUtil.getNumericFilterValue(sb, "LBL_RECENTVIOLATION");
      label = rb.getString("LBL_NONCOMPLIANTFOR");
      value = PolicyJspUtil.getNumericFilterValue(sb, "LBL_NONCOMPLIANTSINCE");
      // Bean and search bean are saved before the query starts, so processQueryResults and the
      // return trip from the progress page find them in the session.
      pvJspBean.setSearchBean(sb);
      setPolicyViolationsJspBean(request, pvJspBean);
      sb.saveToSession(pageInfo);

      // A failure here is thrown as ServletException and is not caught by the
      // NumberFormatException handler below.
      progressPage = startAsynchQuery(request, sb);
        
    } 
    catch (NumberFormatException e) 
    {
      // The quoted label becomes argument 0 of the ERRMSG_INVALID_NUMBER pattern.
      Object[] args = { "\"" + label + "\"" };
      String msg = rb.getString("ERRMSG_INVALID_NUMBER");
      errors.put("mainText", MessageFormat.format(msg, args));
    }

    PolicyJspUtil.setInlineMessage(errors, request);
    return progressPage;
  }
  
  protected PageForward getPageForward(PageInfo pageInfo)
  {
	  HttpServletRequest request = pageInfo.getServletRequest();
	  // Null when setPageForward was not called during this request.
	  PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
	  return pageFwd;
  }
  
  protected void setPageForward(PageInfo pageInfo,PageForward pageFwd){
	  HttpServletRequest request = pageInfo.getServletRequest();
	  request.setAttribute(PAGE_FORWARD_ATTR,pageFwd);
  }
  
  /**
   * A "value" parameter is read as a column index; a non-numeric value throws
   * NumberFormatException. The second argument to sort is true when the column's status is null or
   * anything but "ascending", and false when it is "ascending". Always returns null.
   */
  protected String handleSort(PageInfo pageInfo)
	throws ServletException, IOException
  {
    /*
     * get attrs
     */
    HttpServletRequest request = pageInfo.getServletRequest();

    String source = request.getParameter("source");
    if (source != null && source.equals(POLICYVIOLATIONSLIST)) {
      PolicyViolationsJspBean pvJspBean = getPolicyViolationsJspBean(pageInfo);
      String value = request.getParameter("value");
      int columnIndex;
      if (value != null) {
        // get the sorting.
        columnIndex = Integer.parseInt(value);
        // For example, a column whose status is "ascending" is sorted again with false, and an
        // unsorted column with true.
        String state = pvJspBean.getColumnSortingStatusString(columnIndex);
        pvJspBean.sort(columnIndex, state == null
            || !state.equals("ascending"));
      }
      // Stored again even when no value was given, so the request attribute used by the page is
      // set.
      setPolicyViolationsJspBean(request, pvJspBean);
    } else {
      // fall to parent
      super.onSort(pageInfo);
    }
    return null;
  }

  protected String handleGoto(PageInfo pageInfo)
	throws ServletException, IOException
  {
    /*
     * get attrs
     */
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    String value = request.getParameter("value");
    String source = request.getParameter("source");
    if (source != null) {
      if (source.equals(POLICYVIOLATIONSLIST)) {
        // Without a value, or with an empty one, paging restarts at row 1 with showAll off; "all"
        // turns showAll on and keeps row 1; any other value must parse as an int.
        int rowIndex = 1;
        boolean showAll = false;
        if (value != null && !value.equals("")) {
          if (value.equals("all"))
            showAll = true;
          else
            rowIndex = Integer.parseInt(value);
        }

        // reset the paging information.
        PolicyViolationsJspBean pvJspBean = getPolicyViolationsJspBean(pageInfo);

        pvJspBean.setStartIndex(rowIndex);
        pvJspBean.setShowAll(showAll);
        setPolicyViolationsJspBean(request, pvJspBean);
      }
    }

    return null;
  }

  /**
    * get the policy violationsJspBean object
    * for the controller
    */
  protected PolicyViolationsJspBean getPolicyViolationsJspBean(
      PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Creates the session if needed. The bean is built lazily on first use, and pageInfo is set on
    // every call so the bean always refers to the current request.
    HttpSession session = request.getSession(true);
    String sessionObj = POLICY_VIOLATIONS_BEAN;
    PolicyViolationsJspBean pvJspBean = (PolicyViolationsJspBean) (session.getAttribute(sessionObj));

    if (pvJspBean == null) {
      pvJspBean = new PolicyViolationsJspBean(request);
      session.setAttribute(sessionObj, pvJspBean);
    }
    pvJspBean.setPageInfo(pageInfo);
    return pvJspBean;
  }

  /**
    * set the policy violations JspBean to session
    */
  protected void setPolicyViolationsJspBean(HttpServletRequest request, PolicyViolationsJspBean pvJspBean) 
  {
    HttpSession session = request.getSession(true);
    // The session copy survives between requests; the request attribute "policyViolationsJspBean"
    // exposes the same object to the page rendered for this request.
    session.setAttribute(POLICY_VIOLATIONS_BEAN, pvJspBean);
    request.setAttribute("policyViolationsJspBean", pvJspBean);
  }

  /**
    * reset the policy violationsJspBean object
    * for the controller
    */
  protected void resetPolicyViolationsJspBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // Setting a session attribute to null removes it under the servlet API, so the next
    // getPolicyViolationsJspBean call builds a new bean.
    session.setAttribute(POLICY_VIOLATIONS_BEAN, null);
  }

  /**
    * get a bean for the controller
    *
    */
  protected Object getBean(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    // Only the exact page name "/ecm/policy/policyViolations" yields a bean, creating one in the
    // session if absent; any other page, or no page name, gives null.
    if(pageName!=null && pageName.equals("/ecm/policy/policyViolations"))
    {
      return getPolicyViolationsJspBean(pageInfo);
    }
    else return null;
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException 
  {
    // get event
    String event = pageInfo.getServletRequest().getParameter("event");
    // Presence of "dupProgParam" selects the duplicate-request branch below; "cancel" is its only
    // specially handled value.
    String dupRequestEvent = pageInfo.getServletRequest().getParameter("dupProgParam");
    // request/servletcontext
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable updateErrors = new Hashtable();
    PageForward progressPage = null;

    // get resource bundle
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
    // You could get to Policy UI in following ways:
    // a. first time comming from main EM page 
    // b. coming back from sub pages(e.g. adding targets to group, page showprogress subpages)
    String packMsg = request.getParameter("showPackMsg");
    if (packMsg != null) {
        // A "showPackMsg" parameter overrides whatever event was sent, so the request takes the
        // progressSuccess path later on.
        event = "progressSuccess";
    }
    Object body = null;
    // peekMessage leaves the message in place; only the branches below that call consumeMessage
    // remove it.
    InterPageMessage ipm = MessageManager.peekMessage(request);
    if (ipm != null)
        body = ipm.getBody();
    // The condition reduces to: the event is doSearch and the message body, if any, is not a
    // ProcessBean. A doSearch that carries a ProcessBean falls to the later branches.
    if (((body != null && !(body instanceof ProcessBean)) || body == null) && event != null && "doSearch".equals(event))  
    {
        // Clearing the session bean first means the getPolicyViolationsJspBean call below returns
        // a new, empty bean for the fresh search.
        resetPolicyViolationsJspBean(pageInfo);
        // preset the query with default search parameters and variables
        SearchBean sb = setPrefill(pageInfo);
        sb.updateForm(pageInfo, updateErrors);
        if (!updateErrors.isEmpty()) 
        {
          PolicyJspUtil.setErrorMessage(updateErrors, request);
        }  
        else 
        {
          // show an info message passed along with the request
          if (ipm != null && body instanceof Hashtable) 
          {
            // Clear the message out so it doesn't stick around
            ipm = MessageManager.consumeMessage(request);
            Hashtable infoMsg = (Hashtable) body;
            PolicyJspUtil.setMessageBox(infoMsg, request, "info");
          }
          updateSearch(pageInfo, getPolicyViolationsJspBean(pageInfo), sb);
        }
    }
    else if (dupRequestEvent != null)
    {
    	// On a duplicate request the session bean is reused and no query is run.
    	PolicyViolationsJspBean  pvJspBean = getPolicyViolationsJspBean(pageInfo);
    	
        if(dupRequestEvent.equals("cancel")) 
        {
            // Cancel was clicked so clear out page back to beginning
            Hashtable info = new Hashtable();
            info.put("type", "info");
            info.put("mainText", rb.getString("MSG_SEARCH_CANCELED"));
            // Cancel empties the table and marks it unpopulated, so the page shows the cancel
            // message with no rows.
            pvJspBean.removeAllRows();
            pvJspBean.setPopulated(false);
            PolicyJspUtil.setInlineMessage(info, request);
        }
    	else
    	{
            SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
            if (sb != null)
            {
              PolicyJspUtil.preserveSimpleAdvancedTargetName(sb,event);
              pvJspBean.setSearchBean(sb);
            }
    	}
    	setPolicyViolationsJspBean(request, pvJspBean);
    }
    else if ( null != ipm )
    {
        // Only a ProcessBean body is handled in this branch; a message with any other body is left
        // unconsumed.
        SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
      /*
       * first try to search for any InterPageMessage
       * the expectation is the only sort of interpagemessage this page has
       * deals with ProcessBean
       */
      if ( body instanceof ProcessBean )
      {
        // Clear the message out so it doesn't stick around
        ipm = MessageManager.consumeMessage(request);
        ProcessBean pb = (ProcessBean) body;
        CancelableSqlRequest csr = (CancelableSqlRequest) pb.getProcessingObject();
        ResultSet resultSet = csr.getResultSet();

        // Status -2 marks a request already handled (set in the finally block below), so a
        // repeated message is skipped. Otherwise 0 passes null (use the result set), 1 passes
        // "canceled", -1 passes the request's status string, and any other status passes
        // "unknown"; for example status 1 leads processQueryResults to show the cancel info
        // message.
        if ( -2 != csr.getStatus() )
        {
          try 
          {
              processQueryResults(pageInfo, event, sb, resultSet,
                     (0 == csr.getStatus()) 
                      ? null
                      : (1 == csr.getStatus()
                           ? "canceled"
                           : ((-1 == csr.getStatus())
                                ? csr.getStatusString()
                                : "unknown"
                             )
                        )
             );
          } 
          catch (SQLException e) 
          {
            // SQL failures get a title and the driver's message; other exceptions below show only
            // their message. Both are logged.
            updateErrors.put("titleText", rb.getString("SQL_ERROR"));
            updateErrors.put("mainText", e.getMessage());
            PolicyJspUtil.setErrorMessage(updateErrors, request);
            logException(e);            
          }
          catch (Exception e) 
          {
            updateErrors.put("mainText", e.getMessage());
            PolicyJspUtil.setErrorMessage(updateErrors, request);
            logException(e);            
          } 
          finally
          {
            // Connection, statement and result set are closed here whatever the outcome, because
            // they were opened in startAsynchQuery and kept open across the progress page round
            // trip; the request's cleanup drops them, so the session's end finds nothing to close.
            csr.cleanup();
            csr.setStatus(-2);
          }
        }
      }
    }
    else if ("SCPEFC".equals(event)) 
    {
        // Rebuilds the form from the search bean kept in the session bean and sets the prefill id
        // for prepareData.
        resetSearchBean(pageInfo);
    }
    else 
    {
        
        // This branch needs a search bean already in the session; without one the request goes
        // straight to the parent's handling. Form errors stop processing before the search bean's
        // own event handling runs.
        SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
        if (sb != null) 
        {
          // update search bean first
          sb.updateForm(pageInfo, updateErrors);
          if (!updateErrors.isEmpty()) 
          {
            PolicyJspUtil.setErrorMessage(updateErrors, request);
          }  
          else 
          {
            // proccessing request
            Hashtable eventErrors = sb.handleEvent(pageInfo);
            if ( null != eventErrors && !eventErrors.isEmpty())
            {
              PolicyJspUtil.setErrorMessage(eventErrors, request);
            }
            else if (event != null) 
            {
              PolicyJspUtil.preserveSimpleAdvancedTargetName(sb,event);
              if ("policyViewRule".equals(event) || "SCPES".equals(event)) 
              {
                // A new bean is used here, not the session one, so results from an earlier search
                // are not carried into the new one.
                PolicyViolationsJspBean pvJspBean = new PolicyViolationsJspBean(request);
                Filter querySwitcherFilter = sb.getDescriptor().getFilter(
                    "LBL_IGNOREEXEMPT");
                FormFilterInfo ffi = querySwitcherFilter.getFormFilterInfo(sb,
                    0);
                // Only "Y" or "N" sets the ignore-exemptions flag; any other filter value leaves
                // the bean's default.
                if ("Y".equals(ffi.getValue()))
                  pvJspBean.setIgnoreExemptionsChecked(true);
                else if ("N".equals(ffi.getValue()))
                  pvJspBean.setIgnoreExemptionsChecked(false);

                // The SQL must be built before it is copied to the bean and before
                // startAsynchQuery prepares it.
                sb.buildSqlStatement();
                pvJspBean.setSqlStatement(sb.getSqlStatement());
                progressPage = handleSearch(pageInfo, pvJspBean, sb);
                // Dropping the prefill id makes prepareData pick the search bean by type and
                // version rather than by id.
                request.removeAttribute("prefill_SearchBeanID");
              } 
              else if (sb.getSqlStatement() != null && 
                       (event.equals("SCPESI") || 
                        event.equals("SCPEA") || 
                        event.equals("hide") || 
                        event.equals("show") || 
                        "progressSuccess".equals(event))) 
              {
                // Add this check to recover pv jspbean status for incomplete query 
                PolicyJspUtil.preserveSimpleAdvancedTargetName(sb,event);
                PolicyViolationsJspBean pvJspBean = getPolicyViolationsJspBean(pageInfo);
                pvJspBean.setSearchBean(sb);
                setPolicyViolationsJspBean(request, pvJspBean);
              } 
              else if (event.equals("goto")) 
              {
                handleGoto(pageInfo);
              } 
              else if (event.equals("sort")) 
              {
                handleSort(pageInfo);
              }
            } // if no event or event not null
          } // not update errors
        } // if no session sb
    }
    // A progress page forward takes priority; otherwise the parent decides where to go.
    if( null == progressPage )
    {
      return super.handleEvent(pageInfo);
    }
    else
    {
      return progressPage;
    }
  }

  /**
   * A non-null callerOutput empties the table and shows either the cancel info or a progress error
   * whose text is callerOutput; otherwise a non-null result set is loaded into the bean. In all
   * cases the bean is stored back in session and request.
   */
  private void processQueryResults(
    PageInfo pageInfo,
    String event, 
    SearchBean sb, 
    ResultSet resultSet,
    String callerOutput 
  ) throws IOException, ServletException, SQLException
  {
      int rowCount = 0;
      String output = callerOutput;
      String value = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      Hashtable errors = new Hashtable();
      ResourceBundle rb = ResourceBundle.getBundle(
          PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));

      PolicyViolationsJspBean pvJspBean  = getPolicyViolationsJspBean(pageInfo);
      
      
      if ( null != callerOutput )
      {
          if(callerOutput.equals("canceled")) 
          {
            errors.put("type", "info");
            errors.put("mainText", rb.getString("MSG_SEARCH_CANCELED"));
          } 
          else 
          {
            errors.put("titleText", rb.getString("TITLE_PROGRESS_ERROR"));
            errors.put("mainText", callerOutput);
          }
          pvJspBean.removeAllRows();
          pvJspBean.setPopulated(false);
          PolicyJspUtil.setInlineMessage(errors, request);
      }
      else if ( null != resultSet )
      {
          pvJspBean.setDisplayResultSet(pageInfo, resultSet);
          // With results loaded, the prefill id is dropped so prepareData selects the search bean
          // by type and version.
          request.removeAttribute("prefill_SearchBeanID");
          pvJspBean.setSearchBean(sb);
      }
      setPolicyViolationsJspBean(request, pvJspBean);
  }

  /**
   * Prepares the search SQL on a private connection and wraps it in a CancelableSqlRequest driven
   * by a ProcessBean, returning the forward to the progress page. Any Throwable closes what was
   * opened and is rethrown as a ServletException.
   */
  private PageForward startAsynchQuery(
    HttpServletRequest request, 
    SearchBean sb
    ) throws ServletException 
    {      
    
      ResourceBundle rb = ResourceBundle.getBundle(
          PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
      Connection connection = null;
      PreparedStatement stmt = null;

      try 
      {
          ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
              request.getSession(true).getServletContext(),
              ConnectionService.class.getName());
          connection = connSrv.getPrivateConnection(request);
          stmt = connection.prepareStatement(sb.getSqlStatement());

          Locale locale = NLSUtil.getClientLocale(request, 1);
          String country = PolicyJspUtil.getCountry(locale);

          // The statement must take language and country twice, in parameters 1 to 4, in this
          // order.
          stmt.setString(1, locale.getLanguage());
          stmt.setString(2, country);
          stmt.setString(3, locale.getLanguage());
          stmt.setString(4, country);

          // The open connection and statement are handed to the process bean; they are closed in
          // handleEvent once the progress page returns, or by its cleanup when the session ends.
          CancelableSqlRequest csr = new CancelableSqlRequest(connection, stmt);
          ProcessBean pb = new ProcessBean();
          // The method names set below name the CancelableSqlRequest methods the progress
          // framework calls to run, cancel and clean up the query.
          pb.setProcessingObject(csr);
          pb.setClientUpdatedStatus(true);
          pb.setShowCancelButton(true);
          // With continueOnError false, an error in the single step ends processing.
          pb.setContinueOnError(false);
          pb.setMethodName("execute");
          pb.setCancelMethodName("cancel");
          pb.setCleanupMethodName("cleanup");

          pb.addStep(null, rb.getString("PROGRESS_EXECUTINGSQL"));
          pb.setPageHeader(rb.getString("PAGE_TITLE_VIOL"));
          pb.setPrimaryMessage(rb.getString("PROGRESS_INPROGRESS"));
          pb.setSecondaryMessage(rb.getString("PROGRESS_PLEASEWAIT"));

          // strip any ipMsgID parameters from the query string
          // before building the return URL
          String qsNoId = request.getQueryString();

          // Removal repeats until the string stops changing, so every ipMsgID occurrence goes even
          // if one call removes only one; for "a=1&ipMsgID=5&ipMsgID=6" it needs two changing
          // passes and a final unchanged pass.
          if ( qsNoId != null )
          {
            String qsNoIdPrev = null;
             do
             {
               qsNoIdPrev = qsNoId;
               qsNoId = PolicyJspUtil.removeQueryParam(qsNoId, "ipMsgID");
             } while (!qsNoId.equals(qsNoIdPrev));
          }

          String sbId = "?SCPNIN=" + sb.getId();
          // The return URL puts SCPNIN first, then the rest of the query; for example an original
          // query "event=SCPES" gives "...?SCPNIN=<id>&event=SCPES".
          qsNoId = ( qsNoId != null ) ? "&"+qsNoId : "";
          pb.setReturnURL(request.getRequestURL() + sbId + qsNoId);
          pb.setSelectedGlobalTabOrButton("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
          pb.setSelectedGlobalHeader(SubtabPref.getPolicyTabLabel(request, "Policies"));

          // The ProcessBean is stored on the request before the forward is built, so the progress
          // page can find it.
          pb.storeData(request);
          PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
          return pageForward;
      } 
      catch (Throwable t) 
      {
        // Closes the connection and statement before rethrowing, since no ProcessBean will take
        // them over.
        JDBCUtil.close(connection, stmt, (ResultSet) null);
        throw new ServletException(t);
      } 
    }

  /**
   * Rebinds the session bean's saved SearchBean to the current request and page, refreshes its
   * form and sets the prefill id so prepareData reuses it. Returns null when the session bean
   * holds no search bean.
   */
  private SearchBean resetSearchBean(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // updates the search bean in support of form persistance
    // prefill=SearchBeanID
    Hashtable updateErrors = new Hashtable();
    SearchBean sb = null;

    PolicyViolationsJspBean pvBean = getPolicyViolationsJspBean(pageInfo);
    if (pvBean != null) 
    {
      sb = pvBean.getSearchBean();
      if (sb != null) 
      {
        sb.setRequest(request);
        sb.setPageInfo(pageInfo);
        sb.updateForm(request, updateErrors);
        request.setAttribute("prefill_SearchBeanID", sb.getId());
      }
    }
    setPolicyViolationsJspBean(request, pvBean);
    return sb;
  }

  /**
    * this method is called before the jsp page is fetched
    */
  @Override
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The page file name is fixed here, before the search bean is chosen and the parent prepares
    // the page.
    pageInfo.setFileName("/ecm/policy/policyViolations");
    OnlineHelp.setPolicyHelpTopic(pageInfo);
    PolicyViolationsJspBean pvJspBean =
      getPolicyViolationsJspBean(pageInfo);
    String prefill_sbID = (String)
      pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID");
    SearchBean sb = null;
    // A prefill id set earlier in this request selects that bean; otherwise the bean is found by
    // the controller's search type and version.
    if (prefill_sbID != null) 
    {
      // reuse the prefilled search bean
      sb = SearchBean.getInstance(pageInfo, false, prefill_sbID);
    } 
    else  
    {
        // get searchbean for the selectedSbType
        sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), 
              m_search.getSearchVersion(), m_search);
    }
    return super.prepareData(pageInfo);
  }

  // prefills the search bean from the request parameters
  private SearchBean setPrefill(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      context, ConnectionService.class.getName());
    Hashtable errors = new Hashtable();

    SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(),
              m_search.getSearchVersion(), m_search);
    String type = request.getParameter("type");
    String target = request.getParameter("target");
    String groupName = request.getParameter("groupName");
    String severityType = request.getParameter("severityType");
    String category = request.getParameter("category");
    String rule = request.getParameter("rule");
    String viol_timeperiod = request.getParameter("viol_timeperiod");

    if (null != groupName || null != rule)
      sb.setSimpleMode(false);

    // set filter values from the request parameters
    if (type != null && type.trim().length() > 0) 
    {
      sb.getDescriptor().getFilter("LBL_TARGETTYPE").setValue(sb, type);
    }
    if (target != null && target.trim().length() > 0) 
    {
      if (sb.inSimpleMode()) 
      {
        sb.setFormFilterInfo("LBL_TARGETNAME", 0, "SCPSIE",
            "pre-filled-targetname");
        sb.getDescriptor().getFilter("LBL_TARGETNAME").setValue(sb, target);
      } 
      else 
      {
        sb.setFormFilterInfo("TARGETNAME2", 0, "SCPSIE",
            "pre-filled-targetname");
        sb.getDescriptor().getFilter("TARGETNAME2").setValue(sb, target);
      }
    }
    if (groupName != null && groupName.trim().length() > 0) 
    {
      sb.setFormFilterInfo("LBL_TARGETNAME$LBL_TARGETTYPE", 0, 
          "SCPGTIE", "pre-filled-groupname");
      sb.getDescriptor().getFilter("LBL_TARGETNAME$LBL_TARGETTYPE").setValue(sb,
          groupName);
    }
    if (severityType != null && severityType.trim().length() > 0)
    {
      // For example "critical" becomes "25" and "warning" becomes "20"; any other non-blank
      // severity becomes "18".
      if (severityType.equals("critical"))
        severityType = new Integer(25).toString();
      else if (severityType.equals("warning"))
        severityType = new Integer(20).toString();
      else
        severityType = new Integer(18).toString();
      sb.getDescriptor().getFilter("LBL_SEVERITY").setValue(sb, severityType);
    }
    if (category != null && category.trim().length() > 0) 
    {
      sb.getDescriptor().getFilter("LBL_CATEGORY").setValue(sb, category);
    }
    // The rule is applied only when a type is also given, since the display-name lookup needs
    // both.
    if (rule != null && rule.trim().length() > 0 && type != null) 
    {
      Locale locale = NLSUtil.getClientLocale(request, 1);
      String displayName = PolicyJspUtil.getPolicyRuleDisplayName(pageInfo,
          locale, rule, type);
      sb.setFormFilterInfo("LBL_POLICYRULE_DISPLAY", 0, "SCPSIE",
      "pre-filled-policyname");
      sb.getDescriptor().getFilter("LBL_POLICYRULE_DISPLAY").setValue(sb,
          displayName);
    }
    if (viol_timeperiod != null && viol_timeperiod.trim().length() > 0)
    {
      sb.setFormFilterInfo("LBL_RECENTVIOLATION", 0, "SCPSIE", viol_timeperiod);
      sb.getDescriptor().getFilter("LBL_RECENTVIOLATION").setValue(sb, viol_timeperiod);
    }
    // The bean is fetched again by its id before its SQL is copied into the session bean, and that
    // id becomes the prefill id for prepareData.
    sb = SearchBean.getInstance(pageInfo, true, sb.getId());
    PolicyViolationsJspBean pvJspBean = getPolicyViolationsJspBean(pageInfo);
    pvJspBean.setSqlStatement(sb.getSqlStatement());
    setPolicyViolationsJspBean(request, pvJspBean);
    pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID", sb.getId());
    return sb;
  }
    /**
     * get the page header
     */
  @Override
  protected String getPageHeader(PageInfo pageInfo) {
	  
    // The header comes from the session bean, which is created if absent.
    PolicyViolationsJspBean pvJspBean = getPolicyViolationsJspBean(pageInfo);
    
    return pvJspBean.getPageHeader();
  }
}
