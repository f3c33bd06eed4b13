/*
 * Specializes the jobs results controller for the em2go pages. The path getters return em2go page
 * paths, getNavigatorPath builds a breadcrumb that ends at the em2go jobs table, and
 * confirmJobAction builds the data for the stop, suspend or retry confirmation page. prepareData
 * adds em2go request attributes before handing off to the parent. doHandleEvent reads the event
 * from the request, dispatches it through a first-match chain of branches that fill page and event
 * parameters, and turns the chosen page into a redirecting PageForward.
 */
package oracle.sysman.eml.jobs.em2go;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.jobs.JobLinkFactory;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsListBean;
import oracle.sysman.eml.jobs.PageData;
import oracle.sysman.eml.jobs.results.SummaryBean;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class controls events from the job search page,
 * results page, log page, and create pages.
 */
public class ResultsControllerEm2go extends ResultsController {


  // for logging
  private static final Category m_log = Category.getInstance(ResultsControllerEm2go.class);


  /**
   * Event name that doHandleEvent routes to the same confirmation helpers as the confirm events.
   */
  private static final String GOTO_EM2GO = "gotoEm2go";



  /**
   * The five optionChoice values a page can submit. doHandleEvent and confirmJobAction compare the
   * request's optionChoice against these strings, and setEm2goAttributes exposes the array to the
   * page as the jobAction request attribute.
   */
  static String summaryPageParamsEm2go[] =  {"JOBS_TABLE_VIEW_BUTTON", "JOBS_TABLE_SUSPEND_BUTTON",
                                   "JOBS_TABLE_RESUME_BUTTON", "JOBS_TABLE_RETRY_BUTTON", "JOBS_TABLE_STOP_BUTTON"};


  /**
   * Constructor.
   */
  public ResultsControllerEm2go() {
  }





  /**
   * Get the navigator path for the page.
   *
   * @param pageInfo
   * @return the path.
   */
  public Link [] getNavigatorPath(PageInfo pageInfo) {
    // Unpacks the request, context and page path from pageInfo so the three-argument overload can
    // build the same path.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    String pageName = pageInfo.getPath();
    Link [] lk = getNavigatorPath(context, request, pageName);
    return lk;
  }



  /**
   * Get the navigator path for the page.
   *
   * @param context
   * @param request
   * @param pageName
   * @return the path array.
   */
  public Link [] getNavigatorPath(ServletContext context, HttpServletRequest request, String pageName) {
    // JobLinkFactory seeds the vector with its job links first, so the em2go jobs-table link added
    // below always ends up as the last breadcrumb entry.
    JobLinkFactory jf = new JobLinkFactory();
    Vector vect = new Vector();
    jf.addJobLinks(vect);

    if (m_log.isDebugEnabled()) {
    }

    // The breadcrumb text here is fixed, so this localized bundle does not feed into the returned
    // links.
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    Link[] path = null;

    String linkName = pageName;

    // The jobs-table link points under the servlet context path plus /console/, so it stays valid
    // whatever context the application is deployed at.
    Link tmpLink = new Link();
    tmpLink.setName("Jobs");
    String path1 = "jobs/em2go/jobsTable";
    tmpLink.setDestination(request.getContextPath() + "/console/" + path1);
    tmpLink.setText("Configuration Jobs");
    vect.addElement(tmpLink);

    String faintParent = null;  // fainted parent
    String faintGParent = null; // fainted grand parent
    String displayName = null;
    String resourceStr = null;
    String replStr = null;              // replacement string

    if (!linkName.equals("jobs/em2go/jobsTable") &&
         linkName.equals("jobs/em2go/results")) {}

    // Copies the vector into an array sized from its final element count, so the result holds the
    // factory links followed by the jobs-table link.
    path = new Link[vect.size()];
    vect.copyInto(path);

    return path;
  }


  /**
   * Get the confirmation page URI.
   */
  protected String getConfirmURI() {
    // Sends confirmations to the em2go confirmation page, and confirmJobAction returns this value
    // as the next page.
    return EcmUtil.getConfirmURIEm2go();
  }

  /**
   * Get the relative path to the jobs list page.
   *
   * @return the relative path
   */
  protected String getJobsListPage() {
    // Relative path of the em2go jobs table. doHandleEvent also treats this path as one of the
    // pages whose destination is built with URLUtil.
    return "jobs/em2go/jobsTable";
  }

  /**
   * Get the job list bean.
   *
   * @return the job list bean
   */
  protected JobsListBean getJobsListBean() {
    // Supplies the em2go variant of the list bean wherever the parent controller asks for one.
    return new JobsListBeanEm2go();
  }

  /**
   * Get the relative path for the results page.
   *
   * @return the relative path for the results page
   */
  protected String getResultsPage() {
    // Relative path of the em2go results page that the viewDetails event and the View option
    // forward to.
    return "jobs/em2go/results";
  }

  /**
   * Confirm a job action (stop, suspend, retry).
   */
  public String confirmJobAction(HttpServletRequest request, ServletContext context, ConnectionService connectionService,
      String currentPage, String jobName, String execId, String ctxType,
      Hashtable confirmPageParam, String eventName) throws SQLException {

    if(m_log.isDebugEnabled())
      m_log.debug("confrim: " + eventName);

    // Both bundles are loaded from the same JobsResource name. Message and button keys are looked
    // up in one or the other, but they resolve against the same resource.
    ResourceBundle bundle =
        NLSUtil.getBundle(JobsResource.class.getName(), request);
    ResourceBundle tmpbundle =
        NLSUtil.getBundle(JobsResource.class.getName(), request);

    ResourceBundle cmnbundle =
      NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    String titleStr = cmnbundle.getString("CONFIRMATION");

    // Parameters for the Yes destination. It returns to currentPage carrying the execution, job
    // name and optional context type, so the follow-up event can act on the same execution.
    Hashtable yesPageParam = new Hashtable(5);
    yesPageParam.put("execId", execId);
    yesPageParam.put("jobName", jobName);
    if(ctxType != null)
      yesPageParam.put("ctxType", ctxType);

    // The No destination only returns to currentPage, and it keeps execId unless that page is one
    // of the two jobs tables.
    Hashtable noPageParam = new Hashtable(1, 1F);

    // if it the table page, we don't keep the execution ID any more.
    if(!("jobs/jobsTable".equals(currentPage) || "jobs/em2go/jobsTable".equals(currentPage)))
      noPageParam.put("execId", execId);
    if(ctxType != null)
      noPageParam.put("ctxType", ctxType);

    String message = null;
    String message2 = null;

    String choice = (String) request.getParameter("optionChoice");
    // Event-name flags. _isRun needs "Run" after the first character, so "confirmStopRun" sets it
    // and "Run" alone does not. _isDeleteAll needs a confirmDelete event that ends in Repeating,
    // or ends in Multiple without containing Run.
    boolean _isRepeating = eventName.endsWith("Repeating");
    boolean _isRun = (0 < eventName.indexOf("Run"));
    boolean _isPartialRun = (0 < eventName.indexOf("PartialRun"));
    boolean _isMultiple = eventName.endsWith("Multiple");
    // The button flags are read from the optionChoice request parameter; when that parameter is
    // absent they are taken from the event name instead.
    boolean _isStop = (choice != null) ? choice.equals("JOBS_TABLE_STOP_BUTTON") : eventName.startsWith("confirmStop");
    boolean _isSuspend = (choice != null) ? choice.equals("JOBS_TABLE_SUSPEND_BUTTON") : eventName.startsWith("confirmSuspend");
    boolean _isRetry = (choice != null) ? choice.equals("JOBS_TABLE_RETRY_BUTTON") : eventName.startsWith("confirmRetry");
    boolean _isView =  "JOBS_TABLE_VIEW_BUTTON".equals(choice);
    boolean _isResume =  "JOBS_TABLE_RESUME_BUTTON".equals(choice);
    boolean _isDelete = eventName.startsWith("confirmDelete");
    boolean _isDeleteAll = _isDelete && ((_isRepeating) || (_isMultiple && !_isRun));


    String eventStr = null;
    String alertTypeStr = "confirmation";
    // Picks the follow-up event and message key from the action. Run variants act on all
    // executions (doStopAll, doSuspendAll), while the others act on one. Any event that is not
    // stop, suspend or retry, including a delete event, reaches the else branch and throws
    // IllegalStateException.
    if(_isStop) {
      if(_isRun)  {
        eventStr = "doStopAll";
        message = bundle.getString("STOP_CONFIRM_FMT");
      } else {
        eventStr = "doStop";
        message = tmpbundle.getString("STOP_ONE_EXEC_CONFIRM_FMT");
      }
    } else if (_isSuspend) {
      message2 = tmpbundle.getString("SUSPEND_CONFIRM2");

      if(_isRun) {
        eventStr = "doSuspendAll";
        message = bundle.getString("SUSPEND_CONFIRM_FMT");
      }
      else  {
        eventStr = "doSuspend";
        message = tmpbundle.getString("SUSPEND_ALL_CONFIRM_FMT");
      }
    } else if (_isRetry) {
      eventStr = "doRetry";
      message = bundle.getString("RETRY_CONFIRM_WARN_FMT");
      message2 = bundle.getString("RETRY_CONFIRM_WARN2");
    }
    else {
      throw new IllegalStateException("Unsupported event " + eventName);
    }

    // The job name fills placeholder {0} of the chosen message. For example, a pattern such as
    // "Stop job {0}?" with jobName PAYROLL becomes "Stop job PAYROLL?".
    message = MessageFormat.format(message, new Object [] {jobName});

    Hashtable eventParams = new Hashtable(1);
    eventParams.put("event", eventStr);
    // Yes and No both go back to currentPage. Only the Yes URL carries the event parameter, so
    // choosing No triggers no action.
    String yesPg = ServletUtil.getServletContextPath(request, currentPage);
    String noPg = ServletUtil.getServletContextPath(request, currentPage);

    String allDest = null;
    String yesDest = URLUtil.getURL(yesPg, yesPageParam, eventParams);
    String noDest = URLUtil.getURL(noPg, noPageParam, null);

    String allText = null;
    String yesText = null;
    String noText = null;

    // The third "all" button is offered for delete-all cases, and for a suspend or stop that is
    // not a Run variant, where it posts doSuspendAll or doStopAll with the same Yes parameters.
    // For retry, and for Run variants, all button texts and the all destination stay null when
    // passed to EcmUtil.confirm.
    if(_isDeleteAll) {
      Hashtable allEventParams = new Hashtable(1);
      allEventParams.put("event", "doDeleteAll");
      allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
      allText = bundle.getString("JOBS_TABLE_DELETE_ALL_BUTTON");
      yesText = bundle.getString("JOBS_TABLE_DELETE_BUTTON");
      noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
    } else  {
      if(!_isRun) {
        if(_isSuspend) {
          Hashtable allEventParams = new Hashtable(1);
          allEventParams.put("event", "doSuspendAll");
          allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
          allText = tmpbundle.getString("JOBS_TABLE_SUSPEND_All_BUTTON");
          yesText = bundle.getString("JOBS_TABLE_SUSPEND_BUTTON");
          noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
        } else if (_isStop) {
          Hashtable allEventParams = new Hashtable(1);
          allEventParams.put("event", "doStopAll");
          allDest = URLUtil.getURL(yesPg, yesPageParam, allEventParams);
          allText = tmpbundle.getString("JOBS_TABLE_STOP_ALL_BUTTON");
          yesText = bundle.getString("JOBS_TABLE_STOP_BUTTON");
          noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
        }
      }

    }

    // The confirmation data is stored under a key made from the request's hash code. The key is
    // written into confirmPageParam, which doHandleEvent passes as pageParam into the destination
    // URL, so the confirmation page receives it.
    String sessionKey = "jobsEvent" + request.hashCode();
    confirmPageParam.put("confirmSessionKey", sessionKey);

    DictionaryData confirmParam = EcmUtil.confirm(request.getSession(), sessionKey, titleStr, null, allText, allDest, yesText, yesDest, noText, noDest, message, message2);

    // The dialog is always marked as a confirmation alert, whatever the action.
    confirmParam.put("ALERT_TYPE", alertTypeStr);

    // get job type specific delete warning, if there is one
    String jobType = (String)confirmPageParam.get("jobType");
    if (jobType != null) {
      // find resource bundle
      ResourceBundle jtbundle =
          JobUtil.getJobTypeResourceBundle(request, context, jobType);
      // if bundle is found, check for the specific warning string
      String deleteWarning = JobUtil.getJobTypeString(jtbundle, jobType, "Job_Delete_Warning");
      // A result equal to the key name itself is treated as no warning, so only a real
      // job-type-specific text is added to the dialog data.
      if (deleteWarning != null && !deleteWarning.equals("Job_Delete_Warning")) {
        // found the job type specific delete warning so add to hashtable
        confirmParam.put("deleteWarning", deleteWarning);
      }
    }

    // The caller forwards to this page, which reads the data stored under confirmSessionKey.
    return getConfirmURI();
  }

  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    // Sets the em2go attributes before the parent runs, so they are already on the request while
    // the parent prepares the page.
    setEm2goAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // The second call replaces the first, so the parent sees FLAG_LS set to "SUM".
    request.setAttribute("FLAG_LS", "LOG");
    request.setAttribute("FLAG_LS", "SUM");
    return super.prepareData(pageInfo);
  }

  protected void setEm2goAttributes(PageInfo pageInfo) {
    final HttpServletRequest request = pageInfo.getServletRequest();
    // Gives the page the list of selectable actions that it posts back as optionChoice.
    request.setAttribute("jobAction", summaryPageParamsEm2go);

    // The summary bean is prepared from the same pageInfo and put on the request for the page to
    // render.
    SummaryBean sb = new SummaryBean();
    sb.prepareData(pageInfo);
    request.setAttribute("summaryBean", sb);
  }




  /**
   * Handle event.
   */
  protected PageForward doHandleEvent(PageInfo pageInfo, String eventName, String pageName,
      String ctxType, String viewChoice, String execId, String jobId,
      String selectedJobType, String stepsets) throws IOException, ServletException {

    // The eventName argument is logged here but then overwritten at the next step by the request's
    // event parameter, so routing always follows the request.
    if(m_log.isDebugEnabled())
      m_log.debug("eventName=" + eventName);
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    String choice = (String)request.getParameter("optionChoice");
    eventName = Em2goUtil.getParameterFromRequest(request, "event");

    boolean _isView = false;
    boolean _isResume = false;


    // View and Resume are recognised only through optionChoice, and they remain false when that
    // parameter is absent.
    if (choice != null){
      _isView =  choice.equals("JOBS_TABLE_VIEW_BUTTON");
      _isResume =  choice.equals("JOBS_TABLE_RESUME_BUTTON");
    }

    // Any event that is not a table event drops the cached AllJobsTable from the session, so the
    // next table view is rebuilt. This check runs before the null check below.
    if(!isTableEvent(eventName)) {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
      cacheMgr.removeCachedObject(session, "AllJobsTable");
    }

    // When there is no event, the method returns null, so no forward takes place.
    if(eventName == null) {
      PageData pd = PageData.getPageData(pageInfo.getPath());
      return null;
    }

    String newPage = null;
    Boolean isJsp = null;
    Hashtable errors = new Hashtable();
    // pageParam collects the query parameters for the destination page, and eventParam collects
    // the event to fire on arrival. Both are filled by whichever branch matches below.
    Hashtable pageParam = new Hashtable(4, 4F);

    Hashtable eventParam = new Hashtable(1, 1F);
    boolean isLibrary = "ctxLibrary".equals(ctxType);
    PageForward pforward = null;

    ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(
    context, ConnectionService.class.getName());

    String jobName = null;
    String jobOwner = null;
    String jobType = null;

    try {

      // check whether the requested event is allowed
      if(isEventRestricted(eventName)) {
        if(isLibrary)
          eventName = isLibEventAllowed(pageInfo, eventName, request, context, connectionService, jobId);
        else
          eventName = isActiveEventAllowed(pageInfo, eventName, request, context, connectionService, execId);
      }

      // Job details are read from request attributes rather than parameters. The jobId argument is
      // replaced by the attribute value, even when that value is null.
      jobName = (String)request.getAttribute("jobName");
      jobOwner = (String)request.getAttribute("jobOwner");
      jobId = (String)request.getAttribute("jobId");
      jobType = (String)request.getAttribute("jobType");

      if(jobType != null)
        pageParam.put("jobType", jobType);

      // Stores the current selection in the session whatever branch runs, so later pages can read
      // the last selected execution and job.
      session.setAttribute("selectedExecId", execId);
      session.setAttribute("selectedJobId", jobId);

      // The branches are tested in order and the first match wins. For example, a search event is
      // handled before the View option is checked, and a confirm event in library context goes to
      // the library helper.
      if(eventName == null || eventName.equals("sort")) {
        //do nothing
      } else if (eventName.equals("doRunsOrExecutions") || eventName.equals("doJobFilter")) {
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        request.setAttribute("runsOrExecutionsChoice", viewChoice);
        session.setAttribute("runsOrExecutionsChoice", viewChoice);
        newPage = pageName;

        // Filtering starts from the request's filters and resets startRow to 1, so the new result
        // set is shown from its first row.
        Hashtable filters = JobsListBean.getFiltersFromRequest(pageInfo);
        pageParam.putAll(filters);

        pageParam.put("startRow", "1");
        if(ctxType != null)
          pageParam.put("ctxType", ctxType);

        String adv = null;

        adv = JobUtil.getProperty(pageInfo, "showAdvSearch");

        // The advanced-search setting is copied into both the URL and the session, and an empty or
        // missing property counts as "false".
        if(adv != null && adv.length() > 0) {
          pageParam.put("showAdvSearch", adv);
          session.setAttribute("showAdvSearch", adv);
        } else {
          pageParam.put("showAdvSearch", "false");
          session.setAttribute("showAdvSearch", "false");
        }
      } else if (eventName.equals("showSimpleSearch")) {
        newPage = pageName;
        // Selection parameters are carried along unless the page is exactly jobs/jobsTable; the
        // em2go table path is not excluded by this test.
        if(!"jobs/jobsTable".equals(newPage)) {
          if(execId != null)
            pageParam.put("execId", execId);
          if(stepsets != null)
            pageParam.put("showStepsets", stepsets);
          if(ctxType != null)
            pageParam.put("ctxType", ctxType);
        }
        pageParam.put("showAdvSearch", "false");

        session.setAttribute("showAdvSearch", "false");
        request.setAttribute("showAdvSearch", Boolean.FALSE);
        request.setAttribute("showDefSearch", Boolean.TRUE);
      } else if (eventName.equals("showAdvancedSearch")) {
        newPage = pageName;
        if(!"jobs/jobsTable".equals(newPage)) {
          if(execId != null)
            pageParam.put("execId", execId);
          if(stepsets != null)
            pageParam.put("showStepsets", stepsets);
          if(ctxType != null)
            pageParam.put("ctxType", ctxType);
        }
        pageParam.put("showAdvSearch", "true");
        session.setAttribute("showAdvSearch", "true");
        request.setAttribute("showAdvSearch", Boolean.TRUE);
        request.setAttribute("showDefSearch", Boolean.FALSE);
      } else if(eventName.equals("viewDetails") || _isView) {
        // The View option and viewDetails both open the em2go results page for the selected
        // execution.
        newPage = getResultsPage();
        if(execId != null)
          pageParam.put("execId", execId);
        if(stepsets != null)
          pageParam.put("showStepsets", stepsets);

      } else if (eventName.equals("viewDetailsRun")) {
        newPage = getRunDetailsPage();
        if(execId != null)
          pageParam.put("execId", execId);
        if(stepsets != null)
          pageParam.put("showStepsets", stepsets);
      } else if (eventName.equals("createNew") || eventName.equals("createLike") ||
                 eventName.equals("editJob") || eventName.equals("viewJob")
                 || "viewLibraryJob".equals(eventName)) {
        // Only createNew takes its job type from the newJobChoice property; the other create and
        // view events keep the jobType attribute.
        if(eventName.equals("createNew"))
          jobType = JobUtil.getProperty(pageInfo, "newJobChoice");

        UriSource uriSource = getCreateUri(pageInfo, jobType, eventName);

        if(m_log.isDebugEnabled())
          m_log.debug("create URI=" + uriSource);

        // When a create URI exists, it becomes the next page and records whether it is a JSP. Edit
        // and view events without a URI leave newPage null, so there is no forward. A create event
        // without a URI records the unsupported error instead.
        if(uriSource != null && uriSource.getUri() != null) {
          isJsp = new Boolean(uriSource.isJsp());
          newPage = uriSource.getUri();
        } else if (eventName.equals("editJob")  || eventName.equals("viewJob")
            || "viewLibraryJob".equals(eventName)) {
          // do nothing
        } else {
          ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
          String error = bundle.getString("CREATE_LIKE_UNSUPPORTED_ERROR");
          errors.put("mainText", error);
        }

        // viewLibraryJob reaches the target page as a plain viewJob event.
        if("viewLibraryJob".equals(eventName))
          eventParam.put("event", "viewJob");
        else
          eventParam.put("event", eventName);

        if(jobType != null)
          pageParam.put("jobType", jobType);

        // Every event except createNew gets a returnDest URL. It rebuilds the current page with
        // the selection parameters so the target page can send the user back.
        if(!eventName.equals("createNew")) {
          if(!"jobs/jobsTable".equals(pageName)) {
            Hashtable retParam = new Hashtable();

            if(execId != null)
              retParam.put("execId", execId);
            if(stepsets != null)
              retParam.put("showStepsets", stepsets);
            if(ctxType != null)
              retParam.put("ctxType", ctxType);
            if(jobType != null)
              retParam.put("jobType", jobType);
            if(jobName != null)
              retParam.put("jobName", jobName);
            if(jobId != null)
              retParam.put("jobId", jobId);

            String retPage = URLUtil.getURL(pageName, retParam);
            pageParam.put("returnDest", retPage);
          }

          if(jobType != null)
            pageParam.put("jobType", jobType);

          if(execId != null)
            pageParam.put("execId", execId);
          if(jobId != null)
            pageParam.put("jobId", jobId);
        }

      } else if (eventName.startsWith("doRetry")) {
        // doRetry chooses the next page itself. Stepsets and context type are added unless it
        // returns jobs/jobsTable.
        newPage = doRetry(request, connectionService, pageName, jobName, execId, jobId, pageParam, eventName);

        if(!"jobs/jobsTable".equals(newPage)) {
          if(stepsets != null)
            pageParam.put("showStepsets", stepsets);
          if(ctxType != null)
            pageParam.put("ctxType", ctxType);
        }

      } else if (eventName.startsWith("confirm") || "confirmSubmitLibJob".equals(eventName)) {
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        // Both confirmation helpers return the confirmation page and add confirmSessionKey to
        // pageParam, and that key travels in the destination URL.
        if(isLibrary)
          newPage = confirmLibraryJobAction(request, connectionService, pageName, jobName, jobOwner, jobId, ctxType, pageParam,
                                            eventName);
        else
          newPage = confirmJobAction(request, context, connectionService, pageName, jobName, execId, ctxType, pageParam, eventName);
      }
      else if ((eventName.startsWith("doResume") || _isResume)) {
        // doResume may also be chosen through the Resume option, even when the event name does not
        // start with doResume.
        newPage = doResume(request, connectionService, pageName, jobName, jobOwner, execId, jobId,  pageParam, eventParam, eventName );

        if(!"jobs/jobsTable".equals(newPage)) {
          if(stepsets != null)
            pageParam.put("showStepsets", stepsets);
          if(ctxType != null)
            pageParam.put("ctxType", ctxType);
        }

      }
      else if (GOTO_EM2GO.equals(eventName)) {
        // gotoEm2go goes through the same confirmation path as the confirm events, and
        // confirmJobAction then reads the action from optionChoice.
        ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        if(isLibrary)
          newPage = confirmLibraryJobAction(request, connectionService, pageName, jobName, jobOwner, jobId, ctxType, pageParam,
                                            eventName);
        else
          newPage = confirmJobAction(request, context, connectionService, pageName, jobName, execId, ctxType, pageParam, eventName);
      }  else if (eventName.startsWith("doDelete") || eventName.startsWith("doStop") || eventName.startsWith("doSuspend")) {
        // Delete, stop and suspend follow-up events, including their All variants, all go to
        // doDeleteJob, which chooses the next page.
        newPage = doDeleteJob(request, connectionService, pageName, jobName, execId, jobId, ctxType, eventName,
            pageParam, eventParam);
      }
    }

    catch (Throwable e) {
      // Any failure is logged and shown as the main error text. A page already chosen before the
      // failure is still forwarded to below.
      m_log.error("Error in JobsController.handleParentEvent", e);
      errors.put("mainText", e.toString());
    }

    if(errors != null && !errors.isEmpty()) {
      // Errors are merged into the request's shared errors table instead of replacing it, so
      // errors recorded earlier stay visible.
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.putAll(errors);
    }

    if(newPage != null) {
      String destPage = ServletUtil.getServletContextPath(request, newPage);
      // Every forward carries ctxType when present and the current runs-or-executions choice.
      if(ctxType != null)
        pageParam.put("ctxType", ctxType);
      pageParam.put("runsOrExecutionsChoice", viewChoice);

      // JSP targets and the four table and results pages get a URL from URLUtil.getURL. Any other
      // page path is built by PageUtil.getDestination.
      if(Boolean.TRUE.equals(isJsp)|| newPage.equals("jobs/em2go/jobsTable") || newPage.equals("jobs/em2go/results") ||
          newPage.equals("jobs/jobsTable") ||  newPage.equals("jobs/results")) {
        destPage = URLUtil.getURL(destPage, pageParam, eventParam);
      } else {
        destPage = PageUtil.getDestination(destPage, pageParam, eventParam);
      }

      if(m_log.isDebugEnabled())
        m_log.debug("destPage  =" + destPage);

      // A null newPage leaves pforward null, so the caller receives no forward.
      pforward = new PageForward(destPage, true);
    }

    return pforward;
  }


}
