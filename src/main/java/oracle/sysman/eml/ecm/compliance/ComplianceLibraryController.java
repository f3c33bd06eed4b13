/*
 * Drives the compliance library page by sending request events (search, cancel, goto, sort) to
 * handlers that keep one ComplianceLibraryJspBean in the HTTP session under
 * "complianceLibraryJspBean" and copy it onto the request for rendering. A search uses a
 * SearchBean whose id passes between steps through the "prefill_SearchBeanID" request attribute:
 * setPrefill creates it, handleSearch runs it and fills the table, and prepareData reloads it by
 * that id. A PageForward stored on the request under "fwdRqd" takes precedence over the superclass
 * result in handleEvent. Errors are gathered in Hashtables keyed "titleText" and "mainText" and
 * shown through PolicyJspUtil helpers. An asynchronous path binds the client locale into the
 * search SQL, wraps the statement as a cancelable request and forwards to a progress page whose
 * return URL leads back here.
 */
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
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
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

/**
 * Compliance Library  root controller.
 */
public class ComplianceLibraryController extends RootController
{
  /**
   * Log facility
   */
  private static org.apache.log4j.Category logger = Category.getInstance(ComplianceLibraryController.class.getName());
  /**
   * Request attribute key that setPageForward writes and getPageForward reads; because it is
   * request-scoped, a stored forward lasts for one request only.
   */
  private static final String PAGE_FORWARD_ATTR = "fwdRqd";


  /**
   * Source name of the compliance library table
   */
  private static final String COMPLIANCELIBRARYLIST      = "ComplianceLibraryList";

  /**
   * Search definition shared by every request this controller instance serves; prepareData and
   * setPrefill pass its search type and version to SearchBean.getInstance, and resetSearchBean
   * uses it when reading a search bean from the session.
   */
  private ComplianceLibrarySearch m_search = new ComplianceLibrarySearch();

  /** Creates a new instance of ComplianceLibraryController  */
  public ComplianceLibraryController()
  {
  }

  /**
   * Returns the navigator path of the compliance pages.
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Every compliance page shares the navigation path built by ComplianceJspUtil.
    return ComplianceJspUtil.setComplianceNavPath();
  }

  /**
   * perform validations on input parameters 
   * @param page information
   * @return PageForward URL
   * @exception java.io.IOException
   * @exception javax.servlet.ServletException
   */
  @Override
  protected PageForward validate(PageInfo pageInfo)
  throws IOException, ServletException
  {
    return super.validate(pageInfo);
  }


  /**
   * refresh the content associated with this bean
   */
  private void updateSearch(PageInfo pageInfo, ComplianceLibraryJspBean clJspBean, SearchBean sb)
  throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

    Hashtable errors = new Hashtable();

    // The empty Hashtable made above is replaced by what populateTable returns, so only errors
    // from filling the table are reported, and they are shown inline rather than in a message box
    // as handleSearch does.
    errors = clJspBean.populateTable(connSrv, pageInfo);
    PolicyJspUtil.setInlineMessage(errors, request);
    // The search bean is attached after the fill, and the bean is republished so the JSP for this
    // request sees the new rows.
    clJspBean.setSearchBean(sb);
    setComplianceLibraryJspBean(request, clJspBean);
  }

  /**
   * Handles the Perform Search event. 
   * Runs the search, fills the table with the results and shows any errors.
   */
  protected String handleSearch(PageInfo pageInfo, ComplianceLibraryJspBean clJspBean, SearchBean sb) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Hashtable errors = new Hashtable();
    String pageName = pageInfo.getFileName();
    String msgType = "error";
    // With a null search bean no search runs, errors stays empty, no message is shown, and the
    // null is still set on the page bean below.
    if (null != sb)
    {
      // The search bean checks the event first; the old rows are dropped and the table refilled
      // only when it returns null or an empty table.
      errors = sb.handleEvent(pageInfo);

      if (null == errors ||
          errors.isEmpty())
      {
        clJspBean.removeAllRows();
        // Errors from populateTable replace the search bean's empty result; msgType stays "error"
        // on both paths.
        errors = clJspBean.populateTable(connSrv, pageInfo);
        msgType = "error";
        clJspBean.initSortBy(request);
        setComplianceLibraryJspBean(request, clJspBean);
      }
    }

    // Errors from either step clear all rows, so partial or stale results never appear beside the
    // message box.
    if (errors != null &&
        !errors.isEmpty())
    {
      clJspBean.removeAllRows();
      PolicyJspUtil.setMessageBox(errors, request, msgType);
    }

    clJspBean.setSearchBean(sb);

    // The page file name is returned unchanged from pageInfo.
    return pageName;
  }

  /**
   * Get the page forward URL that has been stashed in the request
   * @param pageInfo  The page information
   * @return PageForward URL stashed in request  
   */
  @Override
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Returns null when nothing was stored during this request, which handleEvent takes as the
    // signal to use the superclass result.
    PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
    return pageFwd;
  }

  /**
   * Stash the page forward in the request
   * @param pageInfo   The page information
   * @param pageFwd Page forward value
   */
  @Override
  protected void setPageForward(PageInfo pageInfo,
                                PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR,
                         pageFwd);
  }

  /**
   * Handles the sort event for the Compliance Library page
   */
  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String source      = request.getParameter("source");

    // Only sorts whose source is the library table are handled here; any other source goes to the
    // superclass onSort.
    if (source != null &&
        source.equals(COMPLIANCELIBRARYLIST))
    {
      ComplianceLibraryJspBean showComplianceLibraryJspBean =  getComplianceLibraryJspBean(pageInfo);

      String value       = request.getParameter("value");

      if (value != null &&
          !value.equals(""))
      {
        // The value parameter is the column index, parsed with 0 passed as the fallback.
        int columnIndex = ComplianceJspUtil.handleParseInt(value, 0);
        String state = showComplianceLibraryJspBean.getColumnSortingStatusString(columnIndex);

        // Toggles direction: a column whose state is "ascending" is sorted descending, and any
        // other state, including null for an unsorted column, is sorted ascending. Clicking column
        // 2 once gives ascending; clicking it again gives descending.
        boolean isAsc = (state == null || !state.equals("ascending"));

        showComplianceLibraryJspBean.sort(columnIndex, isAsc);
        rememberSortColumn(request, columnIndex, isAsc);
      }

      // The bean is republished even when no value was given, so the request always carries it for
      // rendering.
      setComplianceLibraryJspBean(request, showComplianceLibraryJspBean);
    }
    else
    {
      super.onSort(pageInfo);
    }

    // handleEvent ignores this return value; the page forward is chosen later.
    return null;
  }

  /**
   * Saves the chosen column and direction in the session as strings under "assocSortIdx" and
   * "assocSortAsc", for example "3" and "false".
   */
  private void rememberSortColumn(HttpServletRequest request, int colIdx, boolean isAsc)
  {
    request.getSession().setAttribute("assocSortIdx", Integer.toString(colIdx));
    request.getSession().setAttribute("assocSortAsc", Boolean.toString(isAsc));
  }

  /**
   * Handles the goto event for the Compliance Library page 
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");
    String value       = request.getParameter("value");
    String source      = request.getParameter("source");
    if (source != null && source.equals(COMPLIANCELIBRARYLIST))
    {
      // Start row defaults to 1 when value is missing or empty; "all" switches on show-all and
      // keeps row 1; any other value is parsed with 1 as the fallback.
      int    rowIndex = 1;
      boolean showAll = false;
      if (value != null &&
          !value.equals(""))
      {
        if (value.equals("all"))
        {
          showAll  = true;
        }
        else
        {
          rowIndex = ComplianceJspUtil.handleParseInt(value, rowIndex);
        }
      }

      ComplianceLibraryJspBean clJspBean = getComplianceLibraryJspBean(pageInfo);
      // Start index and show-all are both set each time, so a numeric goto turns off an earlier
      // show-all.
      clJspBean.setStartIndex(rowIndex);
      clJspBean.setShowAll(showAll);
      setComplianceLibraryJspBean(request, clJspBean);
    }

    return null;
  }

  /**
   * Get the ComplianceLibraryJspBean instance from the session. 
   * If there is no instance of the JspBean on the session, create one
   * PageInfo - Page information
   * return ComplianceLibraryJspBean Jsp bean.
   */
  protected ComplianceLibraryJspBean getComplianceLibraryJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // getSession(true) creates a session if none exists, so the bean can always be stored.
    HttpSession session                       = request.getSession(true);
    String      sessionObj                    = "complianceLibraryJspBean";
    ComplianceLibraryJspBean clJspBean = (ComplianceLibraryJspBean) session.getAttribute(sessionObj);

    // One bean per session, created lazily from the first request that needs it.
    if (clJspBean == null)
    {
      clJspBean = new ComplianceLibraryJspBean(request);
      session.setAttribute(sessionObj,
                           clJspBean);
    }
    // pageInfo is refreshed on every call so a bean reused from the session works with the current
    // request.
    clJspBean.setPageInfo(pageInfo);
    return clJspBean;
  }

  /**
   *Sets the ComplianceLibraryJspBean instance into the session and the request
   *   @param request The ServletRequest instance
   *  @param clJspBean The ComplianceLibraryJspBean instance
   */
  protected void setComplianceLibraryJspBean(HttpServletRequest request, ComplianceLibraryJspBean clJspBean)
  {
    HttpSession session    = request.getSession(true);
    // Stored in both scopes: the session keeps it across requests, and the request attribute
    // exposes it to the JSP rendering this request.
    session.setAttribute("complianceLibraryJspBean",
                         clJspBean);
    request.setAttribute("complianceLibraryJspBean", clJspBean);
  }

  /**
   * Sets the ComplianceLibraryJspBean instance in the session to null
   */
  protected void resetComplianceLibraryJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session    = request.getSession(true);
    // Storing null removes the session attribute, so the next getComplianceLibraryJspBean call
    // builds a fresh bean.
    session.setAttribute("complianceLibraryJspBean",
                         null);
  }

  /**
   * Supplies the page bean only when the pageName parameter names the compliance library page; for
   * any other page it returns null.
   */
  @Override
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    if (pageName != null &&
        pageName.equals("/ecm/compliance/complianceLibrary"))
    {
      return getComplianceLibraryJspBean(pageInfo);
    }

    return null;
  }

  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
  throws ServletException, IOException
  {
    String event = pageInfo.getServletRequest().getParameter("event");
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable updateErrors = new Hashtable();

    // peekMessage reads without removing; the message is consumed only when its body is a String,
    // which is then shown as a confirmation, so other message types stay queued.
    InterPageMessage ipm = MessageManager.peekMessage(request);
    if (ipm != null)
    {
      Object ipb = ipm.getBody();
      if (ipb != null && ipb instanceof String)
      {
        ipm = MessageManager.consumeMessage(request);
        String confMessage = (String) ipm.getBody();
        PolicyJspUtil.setMessageBox("", confMessage, request, "confirmation");
      }
    }

    if (event != null)
    {
      // doSearch drops the session bean so results start from a new bean; setPrefill then builds
      // the search bean and hands its SQL to that new bean.
      if ("doSearch".equals(event))
      {
        resetComplianceLibraryJspBean(pageInfo);

        SearchBean sb = setPrefill(pageInfo);
        sb.updateForm(pageInfo,updateErrors);

        // Form errors stop the search and are shown as an error message; only a clean form reaches
        // handleSearch.
        if (!updateErrors.isEmpty())
        {
          PolicyJspUtil.setErrorMessage(updateErrors, request);

        }
        else
        {

          handleSearch(pageInfo, getComplianceLibraryJspBean(pageInfo), sb);
        }
      }
      else if ("doCancel".equals(event))
      {
        // doCancel reloads the search form from the existing search bean and runs no search.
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
    }

    // A forward stored during this request wins; without one the superclass decides.
    PageForward pageFwd = getPageForward(pageInfo);
    return (pageFwd==null)? super.handleEvent(pageInfo) : pageFwd;
  }

  /**
   * Builds a warning table whose title and main text are the localized PolicyJspMsg strings
   * TITLE_NOEDITPRIVS and MSG_NOEDITPRIVS, using the same keys as the other message tables here.
   */
  private Hashtable setNoPrivsMessage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable warning = new Hashtable();
    String title = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "TITLE_NOEDITPRIVS", null);
    String msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "MSG_NOEDITPRIVS", null);
    warning.put("titleText", title);
    warning.put("mainText", msg);
    return warning;
  }

  /**
   * Finds the search bean, first on the page bean and then in the session via m_search, binds it
   * to the current request, refreshes its form, and records its id so prepareData reloads the same
   * bean.
   */
  private SearchBean resetSearchBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable updateErrors         = new Hashtable();
    SearchBean     sb              = null;
    ComplianceLibraryJspBean clJspBean = getComplianceLibraryJspBean(pageInfo);
    if (clJspBean != null)
    {
      sb          = clJspBean.getSearchBean();
      if (sb == null)
      {
        sb = SearchBean.getFromSession(pageInfo,
                                       m_search);
      }

      if (sb != null)
      {
        sb.setRequest(request);
        sb.setPageInfo(pageInfo);
        sb.updateForm(request, updateErrors);
        request.setAttribute("prefill_SearchBeanID",
                             sb.getId());
      }
    }

    // Republishes the page bean whether or not a search bean was found.
    setComplianceLibraryJspBean(request, clJspBean);

    return sb;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // The file name is set first so the help topic and the superclass rendering both target the
    // library page.
    pageInfo.setFileName("/ecm/compliance/complianceLibrary");
    OnlineHelp.setComplianceHelpTopic(pageInfo);
    ComplianceLibraryJspBean clJspBean = getComplianceLibraryJspBean(pageInfo);

    String prefill_sbID = (String) pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID");
    SearchBean sb = null;

    // When an earlier step in this request recorded a search bean id, that bean is fetched by id
    // with the false flag; otherwise one is obtained from m_search's search type and version.
    if (prefill_sbID != null)
    {
      sb = SearchBean.getInstance(pageInfo, false,
                                  prefill_sbID);
    }
    else
    {
      sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Builds the search bean from m_search and applies an optional "type" parameter: any type
   * parameter, even blank, turns off simple mode, and a non-blank one is also set as the
   * LBL_TARGETTYPE filter. With type=host both happen; with an empty type only simple mode is
   * turned off.
   */
  private SearchBean setPrefill(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Hashtable errors = new Hashtable();


    SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);

    String type = request.getParameter("type");
    String target = request.getParameter("target");
    if (null != type)
    {
      sb.setSimpleMode(false);
    }
    if (type != null && type.trim().length() > 0)
    {
      sb.getDescriptor().getFilter("LBL_TARGETTYPE").setValue(sb, type);
    }
    // The bean is fetched again by id with the true flag after the filter edits, and the SQL from
    // this instance is what the page bean receives.
    sb = SearchBean.getInstance(pageInfo, true, sb.getId());
    ComplianceLibraryJspBean clJspBean = getComplianceLibraryJspBean(pageInfo);
    clJspBean.setSqlStatement(sb.getSqlStatement());
    setComplianceLibraryJspBean(request, clJspBean);
    // Recording the id lets prepareData later in the same request reload this bean instead of
    // looking one up by type.
    pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID",
                                              sb.getId());
    return sb;
  }

  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Reading the header creates the session bean first if none exists.
    ComplianceLibraryJspBean clJspBean = getComplianceLibraryJspBean(pageInfo);
    return clJspBean.getPageHeader();
  }

  /**
   * Applies the outcome of a query: a non-null callerOutput means there are no results, where
   * "canceled" gives an info message and any other text is shown as the error body under the
   * progress-error title, and both clear the rows and mark the table unpopulated. Otherwise a
   * non-null result set is loaded into the bean. If both are null, nothing changes.
   */
  private void processQueryResults(PageInfo pageInfo,
                                   String event,
                                   SearchBean sb,
                                   ResultSet resultSet, String callerOutput)
  throws ServletException
  {
    int             rowCount        = 0;
    String          output          = callerOutput;
    String          value           = null;
    HttpServletRequest request         = pageInfo.getServletRequest();
    Hashtable       errors          = new Hashtable();
    ResourceBundle  rb              =
      ResourceBundle.getBundle(ComplianceMsg.class.getName(),
                               NLSUtil.getClientLocale(request));

    ComplianceLibraryJspBean clJspBean = getComplianceLibraryJspBean(pageInfo);

    try
    {
      if (null != callerOutput)
      {
        if (callerOutput.equals("canceled"))
        {
          errors.put("type",
                     "info");
          errors.put("mainText",
                     rb.getString("MSG_SEARCH_ASSOC_CANCELED"));
        }
        else
        {
          errors.put("titleText",
                     rb.getString("TITLE_PROGRESS_ERROR"));
          errors.put("mainText",
                     callerOutput);
        }
        clJspBean.removeAllRows();
        clJspBean.setPopulated(false);
      }
      else if (null != resultSet)
      {
        clJspBean.setDisplayResultSet(pageInfo, resultSet);
        // The prefill id is dropped once results are loaded, so later steps in this request do not
        // reload the search bean by that id.
        request.removeAttribute("prefill_SearchBeanID");
        clJspBean.setSearchBean(sb);
      }
    }
    catch (SQLException e)
    {
      // SQL and other exceptions are both logged and reported under the SQL_ERROR title with the
      // exception message as the body.
      ComplianceJspUtil.logException(e,
                                     logger);
      errors.put("titleText",
                 rb.getString("SQL_ERROR"));
      errors.put("mainText",
                 e.getMessage());
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText",
                 rb.getString("SQL_ERROR"));
      errors.put("mainText",
                 e.getMessage());
    }

    // Runs after the try/catch, so the bean and any message are published on every path, including
    // failures.
    setComplianceLibraryJspBean(request, clJspBean);
    PolicyJspUtil.setInlineMessage(errors, request);
  }

  /**
   * Start an asychronous query using the CancelableSqlRequest helper class and
   * return a PageForward to the progress page configured below, which shows
   * a cancel button while the query runs.
   */
  private PageForward startAsynchQuery(HttpServletRequest request,
                                       SearchBean sb)
  throws ServletException
  {
    // Progress texts come from the PolicyJspMsg bundle in the client's locale.
    ResourceBundle rb = 
      ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                               NLSUtil.getClientLocale(request));
    
    Connection connection = null;
    PreparedStatement stmt = null;
    try
    {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(request.getSession(true).getServletContext(),
                                                                            ConnectionService.class.getName());
      // This method owns the private connection until it is handed to the CancelableSqlRequest; if
      // any step fails, the catch below closes it together with the statement.
      connection = connSrv.getPrivateConnection(request);
      stmt = connection.prepareStatement(sb.getSqlStatement());

      // Bind the language and country parameters of the query
      Locale locale = ComplianceJspUtil.getLocale(request);
      String country = ComplianceJspUtil.getCountry(request);

      // The search SQL is expected to hold six bind parameters as three language and country pairs
      // in that order, so the same two values are bound three times.
      stmt.setString(1, locale.getLanguage());
      stmt.setString(2, country);
      stmt.setString(3, locale.getLanguage());
      stmt.setString(4, country);
      stmt.setString(5, locale.getLanguage());
      stmt.setString(6, country);

      // Create a cancelable object to encapsulate the statement. This is required for the progress
      // page to display the cancel button.

      Object processingObject = new CancelableSqlRequest(connection,
                                                         stmt);

      ProcessBean pb = new ProcessBean();
      pb.setProcessingObject(processingObject);
      pb.setClientUpdatedStatus(true);
      pb.setShowCancelButton(true);
      pb.setContinueOnError(false);
      // The progress page calls execute on the processing object to run its single step and calls
      // cancel when the user presses the cancel button.
      pb.setMethodName("execute");
      pb.setCancelMethodName("cancel");
      pb.addStep(null, rb.getString("PROGRESS_EXECUTINGSQL"));
      pb.setPageHeader(rb.getString("PAGE_TITLE_ASSOC"));

      pb.setPrimaryMessage(rb.getString("PROGRESS_INPROGRESS"));
      pb.setSecondaryMessage(rb.getString("PROGRESS_PLEASEWAIT"));

      // Return URL back to this page with the search bean key.
      String qsNoId = request.getQueryString();

      // When the progress page results are processed if this page is processed again we will
      // enter a loop. Therefore remove any mssage ID.
      if (qsNoId != null)
      {
        String qsNoIdPrev = null;

        // Removes ipMsgID again and again until a pass leaves the query string unchanged, so no
        // copy of the parameter survives however many each call strips.
        do
        {
          qsNoIdPrev = qsNoId;
          qsNoId = PolicyJspUtil.removeQueryParam(qsNoId,
                                                  "ipMsgID");
        }
        while (!qsNoId.equals(qsNoIdPrev));
      }

      // The return URL is the request URL plus "?SCPNIN=" and the search bean id, then "&" and the
      // cleaned query string if there was one; id 42 with query "event=doSearch" gives
      // ".../page?SCPNIN=42&event=doSearch".
      String sbId = "?SCPNIN=" + sb.getId();
      qsNoId = qsNoId != null ? "&" + qsNoId : "";
      pb.setReturnURL(request.getRequestURL() + sbId + qsNoId);

      // Fixes which global tab and header the progress page shows while the query runs.
      pb.setSelectedGlobalTabOrButton("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
      pb.setSelectedGlobalHeader(SubtabPref.getPolicyTabLabel(request, "Policies"));
      // The process bean is stored with the request before the forward is built, so the progress
      // page can find it.
      pb.storeData(request);
      PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);

      return pageForward;
    }
    catch (Throwable t)
    {
      // Any Throwable, including Errors, closes the connection and statement and is rethrown
      // wrapped in a ServletException; on success both stay open for the cancelable request to
      // use.
      JDBCUtil.close(connection, stmt, (ResultSet) null);
      throw new ServletException(t);
    }
  }
}
