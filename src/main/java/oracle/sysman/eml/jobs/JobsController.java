/*
 * Handles the events raised on the job list, run details, task and job results pages. It reads the
 * selected job from the request or the table selection and checks that the user may act on it. It
 * then either builds a confirmation page or stops, suspends, resumes, retries or deletes through
 * the job manager over one database connection. handleParentEvent collects ids and the view choice
 * and hands them to doHandleEvent, which dispatches on the event name. A confirm* event returns a
 * confirmation page whose Yes link carries the matching do* event back to the same page, and the
 * do* handlers commit and put an action parameter that showActionLink later turns into a header
 * message and link. Calls share state through request attributes (jobName, jobOwner, jobId,
 * runNum, jobType, errors) and session attributes (selectedExecId, selectedJobId,
 * runsOrExecutionsChoice, showAdvSearch).
 */
package oracle.sysman.eml.jobs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.results.SummaryBean;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/*
 * Controller for the Jobs pages: handles the job table and summary events
 * and shows the confirmation messages.
 */
public class JobsController extends IncludeController
{
  /**
   * Shared logger; debug output is built only after isDebugEnabled() is checked, so the string
   * concatenation costs nothing when debug is off.
   */
  protected static final Category  m_log = Category.getInstance( JobsController.class);

  /**
   * Name of the selection table that handleParentEvent reads the selected row from on the list and
   * task pages.
   */
  public static final String  JOBS_TABLE_NAME     = "jobsTable";
  /**
   * Selection table read instead of JOBS_TABLE_NAME when the event comes from a run details page.
   */
  protected static final String  RUN_EXEC_TABLE_NAME     = "runExecutionsTable";



  /**
   * Event names carried by the Yes links and radio options of confirmation pages. doHandleEvent
   * matches them by prefix or by substring, so a combined name such as doStop_doDelete starts with
   * doStop and also contains doDelete, and reaches doDeleteJob, which then performs both the stop
   * and the delete.
   */
  protected static final String   DO_RETRY_EVENT = "doRetry";
  /**
   * Matched with indexOf in doHandleEvent, so every name containing doDelete, including the
   * doStop_doDelete* names, goes to doDeleteJob.
   */
  protected static final String   DO_DELETE_EVENT = "doDelete";
  protected static final String   DO_DELETE_ALL_EVENT = "doDeleteAll";
  /**
   * Sent by repeating-job delete confirmations; doDeleteJob replaces it with the optionEvent
   * request parameter chosen on the confirmation page.
   */
  protected static final String   DO_DELETE_OPT_EVENT = "doDeleteOptional";
  protected static final String   DO_STOP_EVENT = "doStop";
  protected static final String   DO_STOP_ALL_EVENT = "doStopAll";
  protected static final String   DO_STOP_DELETE_EVENT = "doStop_doDelete";
  protected static final String   DO_STOP_DELETE_ALL_EVENT = "doStop_doDeleteAll";
  protected static final String   DO_STOP_DELETE_RUN_EVENT = "doStop_doDeleteRun";
  /**
   * Chosen for option 1 when no later run is active but a future run is waiting; doDeleteJob
   * reports it with the jobRunDeletedNextSched action.
   */
  protected static final String   DO_STOP_DELETE_SCHED_RUN_EVENT = "doStop_doDelete_doSchedRun";
  protected static final String   DO_SUSPEND_EVENT = "doSuspend";
  protected static final String   DO_SUSPEND_ALL_EVENT = "doSuspendAll";
  /**
   * The only resume event a confirmation produces; because it contains Run, doResume resumes the
   * whole job rather than a single execution.
   */
  protected static final String   DO_RESUME_EVENT = "doResumeRun";

  /**
   * Suffix that isActiveEventAllowed appends to confirmDelete for a repeating job;
   * confirmJobAction detects it with endsWith.
   */
  protected static final String REPEATING_JOB = "Repeating";
  /**
   * Suffix that isActiveEventAllowed appends to confirmDelete when the job has more than one
   * counted execution.
   */
  protected static final String MULTIPLE_EXECS = "Multiple";
  /**
   * Suffix that confirmJobAction appends to delete events; detected with indexOf greater than
   * zero, so it must not stand at the start of a name.
   */
  protected static final String FORCE_EVENT = "Force";
  /**
   * Detected with indexOf greater than zero, so it marks a run only when it appears after the
   * first character, as in confirmStopRun or doStop_doDeleteRun.
   */
  protected static final String RUN_EVENT = "Run";
  protected static final String PARTIAL_RUN_EVENT = "PartialRun";
  /**
   * Key looked up in the job type's bundle; when the lookup hands back the key itself, no delete
   * warning is added to the confirmation.
   */
  protected static final String JOB_DELETE_WARNING = "Job_Delete_Warning";

  /**
   * Returns null when the request attribute jobSummaryBean reports that the job exists, so the
   * page renders normally. Otherwise it returns a redirect to the jobs list page with an execId
   * and the given view choice, and attaches a JobMessage holding NO_SUCH_JOB_ERROR as an
   * inter-page message. showConfirmationMessage consumes that message on the list page and puts it
   * into the request's errors table.
   */
  protected PageForward checkJobExists( PageInfo pageInfo, String viewChoice )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SummaryBean summBean =
            (SummaryBean) request.getAttribute( "jobSummaryBean");

    if ( (summBean != null) && (summBean.getDoesJobExist()) )
    {
      // the job exists, let the page continue
      return null;
    }

    // forward to the jobs list page instead
    String execId = null;
    // A missing bean and a bean without an execution id both end in the default id "1".
    if ( summBean != null )
      execId = summBean.getExecutionId();
    if ( execId == null ) // default
      execId = "1";
    String destPage =
            ServletUtil.getServletContextPath( request, getJobsListPage() );
    Hashtable  pageParam = new Hashtable(4, 4);
    pageParam.put("execId", execId);
    pageParam.put("runsOrExecutionsChoice", viewChoice );
    // Page parameters go in before the inter-page message is appended, so the message rides on the
    // finished URL.
    destPage = URLUtil.getURL( destPage, pageParam, null );

    // create an error message to display on that page
    ResourceBundle bundle = NLSUtil.getBundle( JobsResource.class.getName(),
                                               request);
    List errors = new ArrayList();
    // A single localized error; showConfirmationMessage on the target page turns this list into
    // the mainText entry of the errors table.
    errors.add( bundle.getString("NO_SUCH_JOB_ERROR" ) );
    JobMessage  jobMessage = new JobMessage();
    jobMessage.setErrors( errors );
    MessageManager mm = MessageManager.getInstance( request.getSession() );
    InterPageMessage  ipm = new InterPageMessage();
    ipm.setBody( jobMessage );
    destPage = mm.appendToURL( destPage, ipm );


    if(m_log.isDebugEnabled())
      m_log.debug( "destPage  ="+ destPage );

    return new PageForward( destPage, true );
  }

  /**
   * Runs on every page path that reaches this controller and shows any pending confirmation or
   * action message first, so its request attributes exist before the header is rendered. Only
   * jobs/jobsTable gets a header: a fresh JobsListBean is given the ctxType as its list type,
   * loads its data and supplies the header text. Every other path returns null.
   */
  @Override
  protected String getPageHeader( PageInfo  pageInfo )
  {
    String pageName = pageInfo.getPath();
    String ctxType = JobUtil.getProperty(pageInfo, "ctxType" );

    // Called before the path check so the message attributes are set on every page, not only the
    // list page.
    showConfirmationMessage( pageInfo );

    if( "jobs/jobsTable".equals(pageName)){
      JobsListBean bean = getJobsListBean();
      bean.setListType( ctxType );
      bean.prepareData( pageInfo );
      return bean.getHeader();
    }
    return null;
  }

  /**
   * Only the userCA context gets a navigator path: two selection links, the root and setup, plus
   * an AdminSideNavData bean stored as the adminSideNavBean request attribute. Every other
   * context, including a null ctxType, returns null.
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    String ctxType = JobUtil.getProperty(pageInfo, "ctxType" );
    if (ctxType != null && ctxType.equals("userCA")) {
      HttpServletRequest request = pageInfo.getServletRequest();
      Link[] path = new Link[2];
      String selLink = "/";
      path[0] = new SelectionLink(selLink);
      path[1] = new SelectionLink("setup");
      AdminSideNavData adminSideNavData =
              new AdminSideNavData(pageInfo);
      request.setAttribute("adminSideNavBean",adminSideNavData);
      return path;
    }
    else {
      return null;
    }
  }


  /**
   * Sort and goto only page or reorder the current table, so doHandleEvent keeps the cached jobs
   * table for them.
   */
  protected boolean isTableEvent( String eventName )
  {
    return "sort".equals(eventName) ||
                       "goto".equals(eventName);
  }

  //called from the includePage() of the jobs header page to handle
  //table and summary events
  @Override
  protected PageForward handleParentEvent( PageInfo  pageInfo )
          throws IOException, ServletException
  {
    // Collects execId, jobId and jobType for doHandleEvent. Results pages, fromReq=true requests
    // and do* events (doResume* excepted) take them from page properties, while the table pages
    // take them from the selected row. View choice falls back from the request to the session and
    // then to the default.
    HttpServletRequest  request = pageInfo.getServletRequest();
    ServletContext  context = pageInfo.getServletContext();

    // get the event name
    String eventName = JobUtil.getProperty( pageInfo, "event" );
    String pageName = pageInfo.getPath();
    String ctxType = null;
    String viewChoice = null;

    String execId = null;
    String jobId = null;
    String selectedJobType = null;
    String stepsets = null;
    // "do" events (except resume) come back from the confirmation page and
    // carry their ids as parameters; other events use the table selection
    if ("jobs/results".equals(pageName)
        || "jobs/em2go/results".equals(pageName)
        || "true".equals(request.getParameter("fromReq"))
        || !(eventName == null || eventName.startsWith("doResume") || !eventName.startsWith("do")))
    {
      // Example: on jobs/jobsTable a confirmStop takes the ids of the selected row, but the
      // following doStop from the Yes link takes execId from the URL, because the confirmation
      // page keeps no table selection.
      execId = JobUtil.getProperty(pageInfo, "execId");
      jobId = JobUtil.getProperty(pageInfo, "jobId");
      selectedJobType = JobUtil.getProperty(pageInfo, "jobType");
    }
    else if ("jobs/jobsTable".equals(pageName) || "jobs/em2go/jobsTable".equals(pageName)
             || "jobs/runDetails".equals(pageName) || "jobs/em2go/runDetails".equals(pageName)
             || "jobs/task".equals(pageName))
    {
      // Run details pages carry their selection in the run executions table; the list and task
      // pages use the jobs table.
      String tableName = JobsController.JOBS_TABLE_NAME;
      if ( "jobs/runDetails".equals(pageName) || "jobs/em2go/runDetails".equals(pageName) )
        tableName = RUN_EXEC_TABLE_NAME;
      ServletRequestDataSet dataSet =
              new ServletRequestDataSet( request, tableName );
      // A negative index is treated as no selection and sends the lookup to page properties.
      int index = SelectionUtils.getSelectedIndex(dataSet);
      if (index >= 0)
      {
        DataObject selectedRow = dataSet.getItem( index );
        // The selected row must expose execId, jobId and jobType as strings; each is cast straight
        // to String.
        execId = (String)selectedRow.selectValue( null, "execId" );
        jobId = (String)selectedRow.selectValue( null, "jobId" );
        selectedJobType = (String)selectedRow.selectValue( null, "jobType" );
      }
      else
      {
        // fallback in case the selection is not set in the request
        execId = JobUtil.getProperty(pageInfo, "execId");
        jobId = JobUtil.getProperty(pageInfo, "jobId");
        selectedJobType = JobUtil.getProperty(pageInfo, "jobType");
      }
    }
    // Read for every page, whichever branch supplied the ids; pages outside both lists leave the
    // ids null.
    stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    ctxType = JobUtil.getProperty(pageInfo, "ctxType" );

    // Precedence is request property, then session attribute, then JobUtil.getDefaultView, so a
    // choice stored in the session sticks until a request overrides it.
    viewChoice = JobUtil.getProperty(pageInfo, "runsOrExecutionsChoice");
    if (viewChoice == null)
    {
      // try the session
      HttpSession session = request.getSession();
      viewChoice = (String)session.getAttribute( "runsOrExecutionsChoice" );
      if (viewChoice == null)
        // try the default
        viewChoice = JobUtil.getDefaultView( request, context );
    }
    // Split out so callers that already hold the ids can enter the event logic directly.
    return doHandleEvent(pageInfo, eventName, pageName, ctxType, viewChoice,
                         execId, jobId, selectedJobType, stepsets );
  }

  /**
   * Dispatches one event and returns the PageForward to follow, or null to let the top-level
   * controller pick the page. Create, edit and view events return a redirect straight away. The
   * other events first pass a permission check, then set newPage, pageParam and eventParam. The
   * destination URL is built from those at the end. Errors raised while handling are merged into
   * the request errors table instead of being thrown, except IOException and ServletException from
   * the framework.
   */
  protected PageForward doHandleEvent(PageInfo  pageInfo, String eventName,
                                      String pageName, String ctxType, String viewChoice,
                                      String execId, String jobId, String selectedJobType, String stepsets )
      throws IOException, ServletException
  {
    if(m_log.isDebugEnabled()) {
    }

    HttpServletRequest  request = pageInfo.getServletRequest();
    ServletContext  context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    // Any event other than sort or goto, a null event included, drops the cached AllJobsTable from
    // the session so the next render queries fresh data after a state change.
    if ( !isTableEvent( eventName ) )
      // remove the cached jobs table, except in case of
      // sort or goto table events.
    {
      final CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
              context, "oracle.sysman.emSDK.svc.cache.CacheManager" );

      cacheMgr.removeCachedObject( session, "AllJobsTable" );
    }


    // ctxLibrary marks the job library; a corrective action is marked either by the userCA context
    // or by a jobOrCA=jobIsCA request parameter.
    boolean isLibrary = "ctxLibrary".equals(ctxType);
    boolean isCorrectiveAction = "userCA".equals(ctxType) || "jobIsCA".equals( request.getParameter("jobOrCA") );

    // Help topic follows the context; outside library and corrective action it comes from the
    // PageData entry for the page path, and no topic is set when the path has none.
    if ( isLibrary )
    {
      Help.setHelpTopic(request, "oemjobs_cs_job_library");
    }
    else if (isCorrectiveAction)
    {
      Help.setHelpTopic(request, "corr_cs_library");
    }
    else
    {
      PageData data = PageData.getPageData(pageInfo.getPath());
      if (data != null) {
         Help.setHelpTopic(request, data.m_helpTopic);
      }
    }

    // A null or createJobCompletedEvent event stops here, after the cache removal and help topic
    // above but before any database work.
    if ( eventName == null ||  eventName.equals("createJobCompletedEvent") )
    {
      // nothing to do, let the top-level controller figure
      // out the URI of the page based on page parameters
      return null;
    }

    // init
    String            newPage = null;
    Boolean           isJsp = null;
    // Collects error text raised below; merged into the request's errors table after the try
    // block.
    Hashtable         errors = new Hashtable();
    // pageParam becomes the destination's query parameters, and eventParam carries a follow-up
    // event, which doResume sets to confirmResumeRun.
    Hashtable         pageParam = new Hashtable(4, 4);
    Hashtable         eventParam = new Hashtable(1, 1);
    PageForward       pforward = null;

    ConnectionService connectionService = (ConnectionService)
            ServiceUtil.getService(
                    context, ConnectionService.class.getName());

    // get job information
    String jobName = null;
    String jobOwner = null;
    String jobType = null;
    try
    {

      // These events leave for the job create or view flow and return before isEventRestricted is
      // consulted, so no permission query runs for them here.
      if ( eventName.equals("createNew") ||
           eventName.equals("createLike") ||
           eventName.equals("editJob") ||
           eventName.equals("viewJob") ||
           eventName.equals("viewLibraryJob") ||
           eventName.equals("copyToLibrary") ||
           eventName.equals("submitLibraryJob") )
      {
        // createNew uses the type picked from newJobChoice; the other events use the selected
        // row's type and record the selected ids in the session for later pages.
        if ( eventName.equals( "createNew") )
          // use the job type selected by the user
          jobType = JobUtil.getProperty( pageInfo, "newJobChoice" );
        else
        {
          jobType = selectedJobType;

          // remember the selected execution and job
          session.setAttribute("selectedExecId", execId);
          session.setAttribute("selectedJobId", jobId);
        }

        // A multitask job type selects a different create URI in JobUtil.getCreateURI.
        boolean bIsMultiTask = "multitask".equals( jobType );

        // JSP page to go to after selecting Job Type
        String destinationPage = JobUtil.getCreateURI( bIsMultiTask,isCorrectiveAction );
        String destPage = ServletUtil.getServletContextPath( request, destinationPage );

        Hashtable props = new Hashtable();

        // props for simple job creation, libraries and copy to library
        if ( eventName.equals("createNew") )
        {
          // A multitask type is never passed on as jobType; the multitask flag already chose the
          // destination.
          if ( !"multitask".equals(jobType) )
            props.put( "jobType", jobType);
        }
        else
        {
          // An existing job is identified by jobId when known, otherwise by execId.
          if (jobId != null )
            props.put( "jobId", jobId );
          else
            props.put( "execId", execId );
        }

        // ctxAll and ctxSummary are the general contexts and are not forwarded; any other context
        // travels with the request.
        if (ctxType != null && !ctxType.equals("ctxAll") && !ctxType.equals("ctxSummary") )
        {
          props.put("ctxType", ctxType );
        }

        // Viewing a corrective action replaces the context with targetCA and adds action=viewJob.
        if( "jobIsCA".equals( request.getParameter("jobOrCA") ) && "viewJob".equals(eventName) ){
          props.put("ctxType", "targetCA");
          props.put( "action", "viewJob" );
          if ( jobType != null )
            props.put("jobType", jobType );
        }

        // In the userCA context the job type is forwarded; for createNew that value is the
        // newJobChoice type.
        if ( "userCA".equals(ctxType) && selectedJobType != null )
        {
          props.put("jobType", jobType );
        }

        props.put( "event", eventName );

        // Add the URL of the parent page as a return URL.
        String returnURL = JobUtil.getCurrentURL( request );

        MessageManager mm = MessageManager.getInstance( session );
        InterPageMessage  ipm = new InterPageMessage();
        ipm.setBody( returnURL );

        // redirect the user to the create page
        destPage = URLUtil.getURL( destPage, props, null );
        destPage = mm.appendToURL( destPage, ipm );

        pforward = new PageForward( destPage, true );
        return pforward;
      }
      else
      {
        // Only restricted events are checked. The check picks a library, corrective action or
        // active-job query by context and returns null to block the event, with the error already
        // in the request. It may also return a changed name: editJob becomes viewJob or
        // viewLibraryJob without edit rights, and confirmDelete may gain the Repeating or Multiple
        // suffix.
        if (isEventRestricted(eventName))
        {
          // check if the action is restricted.
          if (isLibrary)
            eventName = isLibEventAllowed( pageInfo, eventName, request, context, connectionService, jobId );
          else if (isCorrectiveAction)
            eventName = isCAEventAllowed( pageInfo, eventName, request, context, connectionService, jobId );
          else
            eventName = isActiveEventAllowed( pageInfo, eventName, request, context, connectionService, execId );
        }
        // the isXXXEventAllowed methods set these attributes
        // when the event is allowed.
        jobName = (String)(request.getAttribute("jobName"));
        jobOwner = (String)(request.getAttribute("jobOwner"));
        jobId = (String)(request.getAttribute("jobId"));
        jobType = (String)(request.getAttribute("jobType"));
        if (jobType != null)
        {
          pageParam.put("jobType", jobType);
        }
        // Session selection is refreshed with the ids in effect after the check.
        session.setAttribute("selectedExecId", execId);
        session.setAttribute("selectedJobId", jobId);

        // process the event
        if (eventName != null)
        {
          if  (eventName.equals( "goto" ))
          {
            // The value attribute holds the start row chosen in the table's navigation control.
            String value =
                    JobUtil.getProperty( pageInfo, UIConstants.VALUE_ATTR.getAttributeName() );
            // the property is null when it is not set
            if ( value != null )
            {
              // startRow is written to the request, the table data source and the session, so the
              // next render and later requests start on the same row.
              request.setAttribute("startRow", value );

              // Also set it on the table data source, otherwise it will not
              // get set
              TableDataSource jobsDS = JobsListBean.getJobsTableDataSource(pageInfo);
              if (jobsDS != null) {
                jobsDS.setIndexValue(value);
                session.setAttribute( "startRow", value );
              }
            }
          }
          else if (eventName.equals( "sort" ) )
          {
            // Sort column and direction come from the raw query parameters, not from page
            // properties.
            String value = (String)pageInfo.getQueryParams().get("value");
            String state = (String)pageInfo.getQueryParams().get("state");

            if (value != null && value.length() > 0 )
            {
              // Set it on the table data source, which will change
              // the order by condition
              TableDataSource jobsDS = JobsListBean.getJobsTableDataSource(pageInfo);
              if (jobsDS != null) {
                // The second argument is false only when state is exactly "ascending"; a missing
                // or other state passes true.
                jobsDS.sort(value, (state == null || !state.equals("ascending"))  );
              }
            }
          }
          else if (eventName.equals("doExecFilter"))
          {
            // when several values were submitted, use the last one
            String status = "";
            Object value = pageInfo.getProperties().get("filterStatus");
            if (value != null && value instanceof String[])
            {
              String[] strArray = (String[]) value;
              int length = strArray.length;
              status = strArray[length-1];
            }
            else if (value != null && value instanceof String)
              status = (String)value;

            if ( status != null && status.length() > 0 )
            {
              request.setAttribute("filterStatus",status);
            }

            // enable the use of URL filters
            String targetName = JobUtil.getRequestParam( pageInfo, "filterTgtName" );
            if ( targetName != null && targetName.length() > 0 )
              request.setAttribute("filterTgtName",targetName);
          }
          else if ( eventName.equals( "doRunsOrExecutions") || eventName.equals("doJobFilter"))
          {
            NLSUtil.getBundle(JobsResource.class.getName(), request );

            // Stored in both request and session so later requests without the parameter keep the
            // chosen view.
            request.setAttribute( "runsOrExecutionsChoice", viewChoice );
            session.setAttribute( "runsOrExecutionsChoice", viewChoice );

            //
            // Have to reset the filters so that all doExecFilter events
            // do not get in the way
            //
            newPage = pageName;
            // Clears the session filters before rebuilding them from this request, so exec-filter
            // values from earlier doExecFilter events do not carry over.
            JobsListBean.setFiltersOnSession(pageInfo, null);

            // showAdvSearch falls back from the URL to the session and finally to "false".
            String adv = JobUtil.getURLParam( pageInfo, "showAdvSearch" );
            if ( adv == null || adv.length() == 0 )
              adv = (String)session.getAttribute( "showAdvSearch" );

            Hashtable filters = JobsListBean.getFiltersFromRequest( pageInfo );
            pageParam.putAll( filters );
            // Reloads from row 1 since the filtered result set changes; doJobFilter also adds
            // doSearch=go.
            pageParam.put( "startRow", "1" );
            if ( ctxType != null )
              pageParam.put( "ctxType", ctxType );
            if ( adv != null && adv.length() > 0 )
              pageParam.put( "showAdvSearch", adv );
            else
              pageParam.put( "showAdvSearch", "false" );
            if ( eventName.equals("doJobFilter") )
              pageParam.put( "doSearch", "go" );
          }
          else if (eventName.equals("showAdvancedSearch"))
          {
            // Remembers the search mode and the current name and status filters in the session,
            // then reloads the same page.
            newPage=pageName;
            session.setAttribute("showAdvSearch", "true");
            session.setAttribute("filterName",JobUtil.getProperty(pageInfo,"filterName"));
            session.setAttribute("filterStatus",JobUtil.getProperty(pageInfo,"filterStatus"));
          }
          else if (eventName.equals("showSimpleSearch"))
          {
            newPage=pageName;
            session.setAttribute("showAdvSearch", "false");
            session.setAttribute("filterName",JobUtil.getProperty(pageInfo,"filterName"));
            session.setAttribute("filterStatus",JobUtil.getProperty(pageInfo,"filterStatus"));
          }
          else if (eventName.startsWith("em.jobs.ui.advanced"))
          {
            // The value may be folded into the event name: "em.jobs.ui.advanced.true" has length
            // 24, eventLen is 19 and substring(20) gives "true". A bare name uses the show
            // property instead.
            int eventLen = "em.jobs.ui.advanced".length();
            String showAdvanced = null;
            if (eventName.length() > eventLen + 1)
              showAdvanced = eventName.substring(eventLen + 1);
            else
              showAdvanced = JobUtil.getProperty(pageInfo, "show");

            // Stored on the servlet context, so the flag is shared by all sessions; new
            // Boolean(String) is true only for "true" in any case, and null gives false.
            context.setAttribute("em.jobs.ui.advanced", new Boolean(showAdvanced));
          }
          else if(eventName.equals( "viewDetails")){

            //this is viewDetails from the table (jobsList or Run Details page)

            newPage = getResultsPage();
            if (execId != null)
              pageParam.put("execId", execId);
            if (stepsets != null)
              pageParam.put("showStepsets", stepsets);
          }
          else if(eventName.equals( "viewDetailsRun")){

            //this is viewDetailsRun from the table (jobsList or Run Details page)

            newPage = getRunDetailsPage();
            if (execId != null)
              pageParam.put("execId", execId);
            if (stepsets != null)
              pageParam.put("showStepsets", stepsets);
          }
          else if ( eventName.startsWith( DO_RETRY_EVENT) )
          {
            // Returns the current page on success or null on failure, with the error already put
            // in the request; a null newPage means no forward.
            newPage = doRetry( request, connectionService, pageName, jobName, execId, jobId, pageParam, eventName );
            // Context and step set flags are carried along except when staying on the jobs list
            // page.
            if ( !"jobs/jobsTable".equals(newPage) )
            {

              if (stepsets != null)
                pageParam.put("showStepsets", stepsets);
              if ( ctxType != null )
                pageParam.put("ctxType", ctxType );
            }
          }
          else if( eventName.startsWith("confirm")){
            NLSUtil.getBundle(JobsResource.class.getName(), request );

            // Queried for every confirm event; the library and corrective action confirmations
            // only use the custom delete text.
            Map customData = getCustomData(jobId,connectionService,request);
            String customDeleteText = (String)customData.get( "deleteText" );

            if ( isLibrary )
              newPage = confirmLibraryJobAction( request, connectionService, pageName, jobName, jobOwner, jobId,
                                                 ctxType, pageParam, eventName, customDeleteText );
            else if (isCorrectiveAction)
              newPage = confirmCAAction( request, connectionService, pageName, jobName, jobOwner, jobId,
                                                 ctxType, pageParam, eventName, customDeleteText );
            else
              newPage = confirmJobAction( request, context, connectionService, pageName, jobName, execId, ctxType, pageParam, eventName, customData );
          }
          else if (eventName.startsWith(DO_SUSPEND_EVENT) || eventName.startsWith(DO_STOP_EVENT)|| eventName.indexOf(DO_DELETE_EVENT)>= 0 )
          {
            newPage = doDeleteJob( request, connectionService, pageName, jobName, execId, jobId, ctxType, eventName, pageParam, eventParam );

          }
          else if ( eventName.startsWith("doResume") ){
              // Returns the current page, possibly with event=confirmResumeRun put in eventParam,
              // or null with the error in the request.
              newPage = doResume( request, connectionService, pageName, jobName, jobOwner, execId, jobId, pageParam, eventParam, eventName );
              if ( !"jobs/jobsTable".equals(newPage) ){

                if (stepsets != null)
                  pageParam.put("showStepsets", stepsets);
                if ( ctxType != null )
                  pageParam.put("ctxType", ctxType );
              }
          }
        }
      }
    }
    catch (SQLException e)
    {
      // SQL errors are reported through JobUtil's message text; any other throwable, including the
      // IllegalStateException from unsupported confirm events, is shown by toString().
      m_log.error("Error handling event", e);
      // report the error on the page
      errors.put( "mainText", JobUtil.getSQLExceptionMessage(e, request) );
    }
    catch (Throwable e)
    {
      // report the error on the page
      m_log.error( "Error in JobsController.handleParentEvent", e);
      errors.put( "mainText", e.toString() );
    }


    // if the event handler detected errors, append the errors to the list
    if ( errors != null && !errors.isEmpty() )
    {
      // append the errors to the list if they've already been
      // initialized
      Hashtable current = JobUtil.getHashtable( request, "errors" );
      // Merged into the request's errors table; an existing mainText entry is replaced by the new
      // one.
      current.putAll(errors);
    }

    if (newPage != null) {
      // A forward is built only when some branch chose a page; otherwise pforward is still null
      // and the caller decides.
      String destPage = ServletUtil.getServletContextPath( request, newPage );

      // If ctxType wasn't passed via pageParam up there,
      // we should pass it from pageInfo.
      if ( ctxType != null && null == pageParam.get("ctxType") )
        pageParam.put( "ctxType", ctxType );

      // always show the table data
      pageParam.put("runsOrExecutionsChoice", viewChoice);

      JobUtil.getProperty( pageInfo, "stepId" );
      // The jobs list and results pages, in both the normal and em2go forms, take pageParam and
      // eventParam through URLUtil.getURL. Confirmation page URIs already carry the inter-page
      // message, so parameters are appended to them. Any other page goes through
      // PageUtil.getDestination.
      if( Boolean.TRUE.equals( isJsp ) || newPage.equals( "jobs/em2go/jobsTable" ) || newPage.equals("jobs/em2go/results") ||  newPage.equals( "jobs/jobsTable" ) || newPage.equals("jobs/results")  ){
        destPage= URLUtil.getURL(destPage, pageParam, eventParam );


      }
      else if ( newPage.indexOf( "jobs/confirmationPage") >= 0 ) {
         // don't treat confirmation page beans as PageBeans, as they are not,
         // so appending is needed
        destPage = URLUtil.appendQueryParams( destPage, pageParam );
        destPage = URLUtil.appendQueryParams( destPage, eventParam );
      }
      else
      {

        destPage = PageUtil.getDestination( destPage, pageParam, eventParam );
      }
      if (m_log.isDebugEnabled())
        m_log.debug("destPage  =" + destPage );

      pforward = new PageForward(  destPage, true );
    }

    return pforward;
  }

  /**
   * Overridable page paths. confirmJobAction and the library and corrective action confirmations
   * use the confirmation URI, checkJobExists and doDeleteJob use the jobs list page, and the
   * viewDetails events use the results and run details pages.
   */
  protected String getConfirmURI(){
    return "jobs/confirmationPage" ;}

  protected String getJobsListPage() {
    return "jobs/jobsTable";}

  protected String getResultsPage() {
    return  "jobs/results";
  }

  protected String getRunDetailsPage() {
    return  "jobs/runDetails";
  }

  /**
   * Factory for the header bean; returns a new instance on each call, so getPageHeader never
   * reuses prepared data.
   */
  protected JobsListBean getJobsListBean()
  {
    return new JobsListBean();
  }

  /**
   * Calls MGMT_JOB_UI.get_custom_data with jobId as the only input and reads five outputs: target
   * count, target info, job type, default delete text and its NLS id. The delete text is resolved
   * through JobUtil.getNLSDisplayName for that job type. It returns a map with deleteText,
   * tgtCount as an Integer and tgtInfo, which confirmJobAction reads. SQL errors propagate, and
   * the connection and statement are closed in the finally block.
   */
  protected Map getCustomData(String jobId, ConnectionService connectionService, HttpServletRequest request )
    throws SQLException
  {
    Connection connection = null;
    OracleCallableStatement statement = null;
    boolean jobRunActive = false;
    boolean execActive = false;
    try{
      Map data = new HashMap();
      connection = connectionService.getConnection(request);
      String  sql =
              "BEGIN MGMT_JOB_UI.get_custom_data(?,?,?,?,?,?); END;";


      // Constructing SQL statement object.
      statement = (OracleCallableStatement)connection.prepareCall(sql);

      // Setting in parameters.
      statement.setString(1, jobId);
      // Parameter order must match the procedure signature: numeric target count, then four
      // VARCHAR outputs.
      statement.registerOutParameter(2,java.sql.Types.NUMERIC);
      statement.registerOutParameter(3,java.sql.Types.VARCHAR);
      statement.registerOutParameter(4, java.sql.Types.VARCHAR);
      statement.registerOutParameter(5, java.sql.Types.VARCHAR);
      statement.registerOutParameter(6, java.sql.Types.VARCHAR);

      // Executing SQL statement.
      statement.execute();

      String deleteText = null;
      int tgtCount = 0;
      String tgtInfo = null;

      tgtCount = statement.getInt(2);
      tgtInfo = statement.getString(3);
      String jobType = statement.getString(4);
      String deleteTextDefault = statement.getString(5);
      String deleteTextNLSID = statement.getString(6);
      // The job type, NLS id and default text are passed together so the display name can be
      // resolved in the request's locale.
      deleteText = JobUtil.getNLSDisplayName(request, jobType, deleteTextNLSID, deleteTextDefault,null);

      data.put( "deleteText", deleteText );
      data.put( "tgtCount", new Integer(tgtCount) );
      data.put( "tgtInfo", tgtInfo );

      return data;
    }
    finally
    {
      JDBCUtil.close(connection, statement);
    }
  }

  /**
   * Maps the create, create-like, edit and view events to fixed URI source indexes and asks
   * getUriSource for the entry. An event matching none of them passes -1.
   */
  public UriSource getCreateUri(PageInfo pageInfo, String jobType,String eventName)
  {
    String pageDest = null;
    int uriSourceIndex = -1;

    if ( "createNew".equals(eventName) )
      uriSourceIndex = 7;
    else if (JobUtil.isCreateLikeAction(eventName))
      uriSourceIndex = 8;
    else if ("editJob".equals(eventName))
      uriSourceIndex = 9;
    else if ("viewJob".equals(eventName)||"viewLibraryJob".equals(eventName))
      uriSourceIndex = 10;

    return getUriSource(pageInfo, jobType, uriSourceIndex);
  }

  // action   messages
  static final protected String actionMessageTable[][] = {
     {"jobCreated",             "JOBS_TABLE_JOB_CREATED",      },
     {"jobModified",            "JOBS_TABLE_JOB_MODIFIED"      },
     {"jobStopped",             "JOBS_TABLE_JOB_STOPPED",      },
     {"jobRunStopped",          "JOBS_TABLE_JOB_RUN_STOPPED",  },
     {"jobExecStopped",         "JOBS_TABLE_JOB_EXEC_STOPPED", },
     {"jobSuspended",           "JOBS_TABLE_JOB_SUSPENDED",    },
     {"jobExecSuspended",       "JOBS_TABLE_JOB_EXEC_SUSPENDED"},
     {"jobResumed",             "JOBS_TABLE_JOB_RESUMED",      },
     {"jobExecResumed",         "JOBS_TABLE_JOB_EXEC_RESUMED", },
     {"jobRetried",             "JOBS_TABLE_JOB_RETRIED",      },
     {"jobRetriedSum",          "JOBS_TABLE_JOB_RETRIED_SUM",  },
     {"jobDeleted",             "JOBS_TABLE_JOB_DELETED",      },
     {"jobRunDeleted",          "JOBS_TABLE_JOB_RUN_DELETED",  },
     {"jobRunDeletedNextSched", "JOBS_TABLE_JOB_RUN_DEL_SCHED" },
     {"jobAllDeleted",          "JOBS_TABLE_JOB_ALL_DELETED",  },
     };

  /**
   * Used by showActionLink when isLibrary=true is passed or the action is submitLibraryJob.
   */
  static final private String libActionMessageTable[][] = {
     {"jobCreated",       "LIB_JOB_CREATED",                  },
     {"jobModified",      "LIB_JOB_MODIFIED"                  },
     {"jobDeleted",       "LIB_JOB_DELETED",                  },
     {"submitLibraryJob", "LIB_JOB_SUBMITTED",                },
     };

  /**
   * Used when ctxType is userCA; it takes precedence over the library table.
   */
  static final private String caActionMessageTable[][] = {
     {"jobCreated",       "LIB_CA_CREATED",                  },
     {"jobModified",      "LIB_CA_MODIFIED"                  },
     {"jobDeleted",       "LIB_CA_DELETED",                  },
     };

  //called from the includePage() of the jobs header page
  protected void showConfirmationMessage( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // get the message passed from the previous page
    InterPageMessage ipm = MessageManager.consumeMessage( request );
    if ( ipm == null )
    {
      showActionLink( pageInfo );
      return;
    }
    Object body = ipm.getBody();
    if ( !(body instanceof JobMessage ) )
    {
      showActionLink( pageInfo );
      return;
    }
    JobMessage  jobMessage = (JobMessage)body;

    List errors = jobMessage.getErrors();
    String action = jobMessage.getAction();
    String ctxType = jobMessage.getCtxType();
    String event = jobMessage.getEvent();
    // When the message holds errors, each is stored under mainText and no action message is shown.
    if ( errors != null  )
    {
      Hashtable errorTable = new Hashtable();

      // convert jobMessage's list to Hashtable
      for (int i = 0; i < errors.size(); i++)
      {
        String errorString = (String)errors.get(i);
        errorTable.put( "mainText", errorString );
      }

      request.setAttribute( "errors", errorTable );
      return;
    }
    else if ( event != null && !event.equals("cancel") )
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request );
      String jobType = jobMessage.getJobType();
      String jobName = jobMessage.getJobName();
      String jobId = jobMessage.getJobId();
      String execId = jobMessage.getExecutionId();
      // Falls back to the execution selected earlier, which doHandleEvent and doRetry keep in the
      // session.
      if ( execId == null )
      {
        // fallback to get the executionID from the session
        execId = (String)session.getAttribute( "selectedExecId" );
      }

      boolean showLibMsg = false;
      String messageId = null;
      // Submit events reset the context so the link points to the run details page in the default
      // context. Library saves and edits mark the message as a library message. Events that match
      // no branch leave messageId null.
      if ( "submit".equals(event) )
      {
        messageId = "JOBS_TABLE_JOB_CREATED";
        ctxType = null;
      }
      else if ( "saveToLibrary".equals(event) )
      {
        if ( ctxType == null )
        {
          messageId = "LIB_JOB_CREATED";
          showLibMsg = true;
        }
        else if ( ctxType != null && "ctxLibrary".equals(ctxType) )
        {
          if ( "editJob".equals(action) )
            messageId = "LIB_JOB_MODIFIED";
          else
            messageId = "LIB_JOB_CREATED";
          showLibMsg = true;
        }
      }
      else if("submitAndSave".equals(event) ){
        messageId = "JOBS_TABLE_JOB_CREATED";
        ctxType = null;
      }
      else if ("edit".equals(event) )
      {
        if ( ctxType == null ){
          messageId = "JOBS_TABLE_JOB_MODIFIED";
        }
        else if ( ctxType != null && "ctxLibrary".equals(ctxType) ){
          messageId = "LIB_JOB_MODIFIED";
          showLibMsg = true;
        }
      }
      else if ( "submitFromLibrary".equals(event) )
      {
        messageId = "LIB_JOB_SUBMITTED";
        showLibMsg = false;
        ctxType = null;
      }
      else if("saveToCALibrary".equals(event) ){
        if ( "editJob".equals(action) )
          messageId = "LIB_CA_MODIFIED";
        else
          messageId = "LIB_CA_CREATED";
        showLibMsg = true;
      }
      String messageNls = null;
      messageNls = JobUtil.safeGetString(bundle, messageId, messageId);
      
      if ( messageNls == null )
      {
        // With no message text the raw action is shown, except when the action is viewJob and the
        // event is editFromFixCA, where the attribute is set to null.
        if (  !"viewJob".equals(action) || !"editFromFixCA".equals(event) )
          messageNls = action;
      }
      request.setAttribute( "action", messageNls);
      if ( jobName != null )
        request.setAttribute( "jobName", jobName );

      // Add a link to right job page, if applicable.
      String dest = ServletUtil.getServletContextPath(request,"jobs/jobsTable" );
      Hashtable pageParam = new Hashtable();
      // A library message links back to the list page with editJob for that job in the library or
      // corrective action context; without a jobId there is no link. Other messages link to run
      // details when an execId is known.
      if ( showLibMsg )
      {
        if ( jobId != null )
        {
          pageParam.put( "jobType", jobType );
          pageParam.put( "jobId", jobId );
          pageParam.put( "event", "editJob" );
          if ( "userCA".equals(ctxType) )
            pageParam.put("ctxType","userCA");
          else
            pageParam.put("ctxType","ctxLibrary");
          dest = URLUtil.getURL(dest,pageParam, null);
          request.setAttribute( "jobDest", dest );
        }
      }
      else if ( execId != null )
      {
        pageParam.put( "execId", execId );
        if ( ctxType != null )
          pageParam.put("ctxType", ctxType );

        String destPage = "jobs/runDetails";
        dest = ServletUtil.getServletContextPath( request, destPage );
        dest = URLUtil.getURL(dest,pageParam, null);
        request.setAttribute( "jobDest", dest );
      }
    }
  }

  //called from the includePage() of the jobs header page
  protected void showActionLink( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String action = JobUtil.getProperty( pageInfo, "action" );
    Hashtable errors = (Hashtable)request.getAttribute( "errors" );

    // If there is an error, don't display any messages relating to
    // any action
    if ( errors != null )
      return;

    String ctxType = JobUtil.getProperty( pageInfo, "ctxType");
    if ( action != null ){
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request );
      String jobName = JobUtil.getProperty( pageInfo, "jobName" );
      String jobId = JobUtil.getProperty(pageInfo, "jobId");
      String execId = JobUtil.getProperty( pageInfo, "execId" );
      String isLibrary = JobUtil.getProperty( pageInfo, "isLibrary" );
      boolean showLibMsg = "true".equals(isLibrary);
      // A deleted library job no longer exists, so no edit link is offered after jobDeleted.
      boolean showLibActionLink = showLibMsg && !"jobDeleted".equals(action);

      boolean isCorrectiveAction = "userCA".equals(ctxType);

      // Create an mapping between action and message
      String ids[][] = actionMessageTable;
      int len = 0;
      // Example: action=jobRunDeleted outside library and corrective action scans
      // actionMessageTable and finds JOBS_TABLE_JOB_RUN_DELETED.
      if ( showLibMsg || "submitLibraryJob".equals(action) )
        ids = libActionMessageTable;

      if (isCorrectiveAction)
        ids = caActionMessageTable;

      len = ids.length;


      // Find the mapping
      String actionMsgID = null;
      for (int i = 0; i < len; i++)
      {
        if (ids[i][0].equals(action))
        {
          actionMsgID = ids[i][1];
          break;
        }
      }

      String actionNLS = null;


      // Only perform getString if actionMsgID is not null
      if (actionMsgID != null)
      {
        // The lookup runs only for a mapped action; an unmapped action shows its own name through
        // the fallback below.
        actionNLS=JobUtil.safeGetString(bundle, actionMsgID, actionMsgID);
      }

      // if the action message is not found in the resource bundle,
      // use the action itself
      if ( actionNLS == null )
        actionNLS = action;

      request.setAttribute( "action", actionNLS );
      if ( jobName != null )
        request.setAttribute( "jobName", jobName );

      // Add a link to right job page, if applicable.
      String dest = ServletUtil.getServletContextPath(request,"jobs/jobsTable" );
      Hashtable pageParam = new Hashtable(7);
      if ( showLibActionLink )
      {
        String type = JobUtil.getProperty( pageInfo, "jobType" );
        // The link opens the library job for editing with its id, name and type.
        JobsListBean.setupJobLinkParam( pageParam, jobId,  jobName,  type,
                                        "editJob" , "ctxLibrary" );

        dest = URLUtil.getURL(dest,pageParam, null);
        request.setAttribute( "jobDest", dest );
        return;
      }
      else if ( execId != null )
      {
        pageParam.put( "jobName", jobName );
        pageParam.put( "execId", execId );
        if ( ctxType != null )
          pageParam.put("ctxType", ctxType );

        // created or modified jobs link to the run details page
        String destPage = "jobs/results";
        // Created or modified jobs link to the run details page; every other action links to the
        // results page of the execution.
        if (action.equals("jobCreated") || action.equals("jobModified"))
        {
          destPage = "jobs/runDetails";
        }
        dest = ServletUtil.getServletContextPath( request, destPage );
        pageParam.put("JobConstants", "execId" );
        // A filterStatus request parameter is passed on so the target page keeps the same filter.
        String s = request.getParameter("filterStatus");
        if(s!=null){
          pageParam.put("filterStatus",s);

        }
        dest = URLUtil.getURL(dest,pageParam, null);
        request.setAttribute( "jobDest", dest );
      }
    }
  }

  /**
   * Calls MGMT_JOB_UI.get_run_status for one execution and returns the numeric output as an int.
   * confirmJobAction reads it as bit flags: 1 job active, 2 run active, 4 later run active, 8
   * future run waiting. The connection and statement are closed even when the call fails.
   */
  private int getRunStatus( HttpServletRequest request, ConnectionService connectionService, String execId )
    throws SQLException
  {
    Connection connection = null;
    OracleCallableStatement statement = null;
    try
    {
      connection = connectionService.getConnection(request);
      String  sql =
              "BEGIN MGMT_JOB_UI.get_run_status(?,?); END;";

      if(m_log.isDebugEnabled())
        m_log.debug("sql: "+sql+" execId: "+execId);
      statement = (OracleCallableStatement)connection.prepareCall(sql);

      // Setting in parameters.
      statement.setString(1, execId);

      statement.registerOutParameter(2,java.sql.Types.NUMERIC);

      // Executing SQL statement.
      statement.execute();
      int returnStatus = statement.getInt(2);
      if(m_log.isDebugEnabled())
        m_log.debug( "Execution status returned: "+returnStatus);

      return returnStatus;
    } finally {
      JDBCUtil.close(connection,statement);
    }
  }

  /**
   * Same as the full overload without custom data: no custom delete text, a target count of 0 and
   * null target info.
   */
  public String confirmJobAction( HttpServletRequest  request,ServletContext context, ConnectionService connectionService,
                                  String currentPage, String jobName, String execId,
                                  String ctxType,
                                  Hashtable confirmPageParam, String eventName )
    throws SQLException
  {
    return confirmJobAction( request, context, connectionService, currentPage,  jobName, execId, ctxType,
                            confirmPageParam, eventName, null);
  }
  /**
   * Builds the confirmation page for a confirm* event on an active job. The event name's prefix
   * and suffixes pick the message, the do* event for the Yes link and, for repeating-job deletes,
   * two radio options. Yes and No both lead back to currentPage; only Yes carries the event. The
   * dialog data goes to the confirmation URI as an inter-page message, and the returned URI is
   * what doHandleEvent forwards to.
   */
  public String confirmJobAction( HttpServletRequest  request,ServletContext context, ConnectionService connectionService,
                                  String currentPage, String jobName, String execId,
                                  String ctxType,
                                  Hashtable confirmPageParam, String eventName, Map customData )
    throws SQLException
  {
    if(m_log.isDebugEnabled())
      m_log.debug("confrim: " + eventName);

    // set up defaults
    ResourceBundle bundle = NLSUtil.getBundle( JobsResource.class.getName(), request );
    ResourceBundle cmnbundle = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    String titleStr = cmnbundle.getString( "CONFIRMATION" );

    String customDeleteText = null;
    int tgtCount = 0;
    String tgtInfo = null;
    if ( customData != null )
    {
      customDeleteText = (String)customData.get( "deleteText" );
      tgtCount = ((Integer)customData.get("tgtCount")).intValue();
      tgtInfo = (String)customData.get("tgtInfo");
    }

    // The Yes link carries what the do* handler needs after the round trip; doHandleEvent reads
    // these as page properties for do* events.
    Hashtable yesPageParam = new Hashtable(5);
    yesPageParam.put( "execId", execId );
    yesPageParam.put( "jobName", jobName );
    if ( ctxType != null )
    {
      yesPageParam.put("ctxType", ctxType );
    }


    Hashtable noPageParam = new Hashtable(1, 1);
    // Cancelling from the jobs list returns without an execId; other pages get it back so they
    // reopen on the same execution.
    if ( !"jobs/jobsTable".equals(currentPage) && !"jobs/em2go/jobsTable".equals(currentPage) )
      // don't add exec id if we're on the jobs list page
      noPageParam.put( "execId", execId );

    if ( ctxType != null )
    {
      noPageParam.put("ctxType", ctxType );
    }



    // A stepId request parameter is preserved on both links.
    String stepId=request.getParameter("stepId");
    if(stepId!=null){
      yesPageParam.put( "stepId", stepId );
      noPageParam.put( "stepId", stepId );
    }
    String message = "";

    // initial value for second message
    String message2 = null;

    boolean showOptions = false;

    String optionHeading = null;
    String option1Msg = null;
    String option1Event = null;
    String option2Msg = null;
    String option2Event = null;

    // Example: "confirmDeleteRepeating" has Delete at index 7, so _isDelete is true, and endsWith
    // gives _isRepeating; "confirmStopRun" has Run at index 11, so _isRun is true.
    boolean _isRepeating = eventName.endsWith( REPEATING_JOB );
    boolean _isRun = 0 < eventName.indexOf( RUN_EVENT );
    boolean _isPartialRun = 0 < eventName.indexOf( PARTIAL_RUN_EVENT );
    boolean _isMultipleExecs = eventName.endsWith( MULTIPLE_EXECS );
    boolean _isDelete = 0 < eventName.indexOf("Delete");
    boolean _isForce = 0 < eventName.indexOf( FORCE_EVENT );
    boolean _isStop = eventName.startsWith(  "confirmStop" );
    boolean _isSuspend = eventName.startsWith(  "confirmSuspend" );
    boolean _isRetry = eventName.startsWith( "confirmRetry" );
    boolean _isResume = eventName.startsWith( "confirmResume" );

    String eventStr=null;
    String yesText=cmnbundle.getString( "YES" );
    String noText=cmnbundle.getString( "NO" );

    if(_isDelete){

      // always check the current run status to choose the delete event
      int activeFlag = getRunStatus( request, connectionService, execId );
      // Example: activeFlag 6 is 2 + 4, so a run and a later run are active while bit 1, the job
      // flag, is clear.
      boolean _isJobActive = (activeFlag & 1) >0;
      boolean _isRunActive = (activeFlag & 2) >0;
      boolean _isLaterRunActive = (activeFlag & 4) >0;
      boolean _isFutureRunWaiting = (activeFlag & 8) >0;

       // Job-type delete text comes first, followed by a space and the standard message.
       if (customDeleteText != null) {
          message = customDeleteText +" ";
       }


      if(m_log.isDebugEnabled()) {
        m_log.debug( "_isRepeating="+_isRepeating );
        m_log.debug( "activeFlag  ="+activeFlag );
      }

      // For a repeating job the dialog offers two radio options and its Yes event is
      // doDeleteOptional; doDeleteJob later runs whichever option event was chosen.
      if(_isRepeating){ // repeating job

        showOptions = true;
        optionHeading = bundle.getString("DELETE_ALL_REPEAT_CONFIRM");
        eventStr = DO_DELETE_OPT_EVENT;

        // While a run executes, option 1 stops and deletes that run and option 2 stops and deletes
        // everything; the buttons become OK and Cancel.
        if(_isRunActive){
          // a job execution is running
          message = message + bundle.getString("STOP_DELETE_CONFIRM_WARN_FMT");
          // second message
          message2 = bundle.getString("STOP_DELETE_RUN_CONFIRM_WARN2");

          option1Msg = bundle.getString("STOP_DELETE_RUN_OPTION");
          option1Event = DO_STOP_DELETE_RUN_EVENT;

          option2Msg = bundle.getString("STOP_DELETE_ALL_RUN_OPTION");
          option2Event = DO_STOP_DELETE_ALL_EVENT;

          yesText = bundle.getString("CREATE_JOB_OK_BUTTON");
          noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");

          // With no later run active but a future run waiting, option 1 becomes
          // doStop_doDelete_doSchedRun.
          if(!_isLaterRunActive && _isFutureRunWaiting){
            option1Event = DO_STOP_DELETE_SCHED_RUN_EVENT;
          }
        }else if(_isJobActive){ // repeating and no current execution running
          message = message + bundle.getString("DELETE_CONFIRM_FMT");
          // second message
          message2 = bundle.getString("STOP_DELETE_CONFIRM_WARN2");

          option1Msg = bundle.getString("DELETE_RUN_OPTION");
          option1Event = "doDeleteRun";

          option2Msg = bundle.getString("STOP_DELETE_ALL_RUN_OPTION");
          option2Event = DO_STOP_DELETE_ALL_EVENT;

          yesText = bundle.getString("CREATE_JOB_OK_BUTTON");
          noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");

        }else if(_isFutureRunWaiting){ // no active runs, but executions are waiting
          message = message + bundle.getString("DELETE_CONFIRM_FMT");
          option1Msg = bundle.getString("DELETE_RUN_OPTION");
          option2Msg = bundle.getString("DELETE_ALL_RUN_OPTION");

          option1Event = DO_STOP_DELETE_RUN_EVENT+"Force";
          option2Event = DO_STOP_DELETE_ALL_EVENT+"Force";

          m_log.error("Some executions are stuck in a WAITING state, but no active executions were found for job "+jobName);

          yesText = bundle.getString("CREATE_JOB_OK_BUTTON");
          noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
        }else{
          message = message + bundle.getString("DELETE_CONFIRM_FMT");
          option1Msg = bundle.getString("DELETE_RUN_OPTION");
          option1Event = "doDeleteRun";

          option2Msg = bundle.getString("DELETE_ALL_RUN_OPTION");
          option2Event = DO_DELETE_ALL_EVENT;

          yesText = bundle.getString("CREATE_JOB_OK_BUTTON");
          noText = bundle.getString("CREATE_JOB_CANCEL_BUTTON");
        }
      }else{ // no repeating job
        if(_isJobActive){

          message =  message + bundle.getString("STOP_DELETE_CONFIRM_WARN_FMT");
          // second message
          message2 = bundle.getString("STOP_DELETE_CONFIRM_WARN2");

          eventStr = DO_STOP_DELETE_EVENT;

        }else{
          message = message + bundle.getString("DELETE_CONFIRM_FMT");

          eventStr = DO_DELETE_EVENT;
        }
      }
      // eventStr holds the DO_DELETE_OPT_EVENT constant itself only in the repeating branch, so
      // the reference comparison separates adding Force to the two options from adding it to the
      // single event.
      if(_isForce){
        message2 = "This job has executions that are stuck in a running or pending state and must be forcably stopped to delete this job.";
        if(DO_DELETE_OPT_EVENT == eventStr){
          option1Event += FORCE_EVENT;
          option2Event += FORCE_EVENT;
        }else{
          eventStr += FORCE_EVENT;
        }
      }
    }
    else if(_isStop){
      // Stopping a run stops the whole job through doStopAll, and the message depends on whether
      // tgtCount is above 1; a single execution uses doStop.
      if ( _isRun )
      {
        eventStr = DO_STOP_ALL_EVENT;
        if ( tgtCount > 1 )
          message= bundle.getString("STOP_CONFIRM_ALL_TGT_FMT");
        else
          message= bundle.getString("STOP_CONFIRM_TGT_FMT");
      }
      else
      {
        //  single exec stop
        eventStr = DO_STOP_EVENT;
        message = bundle.getString( "STOP_ONE_EXEC_CONFIRM_FMT" );
      }
    }
    else if(_isSuspend){
      // Suspend follows the same pattern as stop, using doSuspendAll for a run and doSuspend for
      // one execution, and the run form adds a second message.
      if ( _isRun )
      {
        eventStr = DO_SUSPEND_ALL_EVENT;
        if ( tgtCount > 1 )
          message= bundle.getString("SUSPEND_CONFIRM_ALL_TGT_FMT");
        else
          message= bundle.getString("SUSPEND_CONFIRM_TGT_FMT");
        message2= bundle.getString("SUSPEND_CONFIRM2");
      }
      else
      {
        eventStr = DO_SUSPEND_EVENT;
        message = bundle.getString("SUSPEND_CONFIRM_EXEC_FMT");
      }
    }
    else if(_isRetry){
      eventStr = DO_RETRY_EVENT;
      message = bundle.getString( "RETRY_CONFIRM_WARN_FMT" );
      message2= bundle.getString( "RETRY_CONFIRM_WARN2" );
    }
    else if(_isResume){
      eventStr = DO_RESUME_EVENT;
      message = bundle.getString( "RESUME_CONFIRM_WARN_FMT" );
    }
    else {
      // Any other confirm event throws; doHandleEvent catches it and shows its text as an error.
      throw new IllegalStateException("Unsupported event "+ eventName);
    }
    // {0} receives jobName and {1} receives tgtInfo. Because the custom delete text was
    // concatenated first, braces or single quotes in it are also parsed as MessageFormat syntax.
    message = MessageFormat.format(message, jobName, tgtInfo );

    // prepare to query the jobs list page
    Hashtable eventParams = new Hashtable(1);
    eventParams.put( "event", eventStr );

    String yesPg = ServletUtil.getServletContextPath( request, currentPage );
    String noPg = ServletUtil.getServletContextPath( request, currentPage );
    // Only the Yes URL gets the event parameter, so No simply reloads currentPage.
    String yesDest = URLUtil.getURL( yesPg, yesPageParam, eventParams );
    String noDest = URLUtil.getURL( noPg, noPageParam, null );


    DictionaryData confirmParam =
            JobUtil.confirm( titleStr, // "Confirmation",
                             null,
                             showOptions, // boolean Show options
                             optionHeading, // String Options Heading Text
                             option1Msg, // String Option 1 Radio Msg Text
                             option1Event, // String Option 1 Event
                             option2Msg, // String Option 2 Radio Msg Text
                             option2Event, // String Option 2 Event
                             yesText, // String Yes Text
                             yesDest,
                             noText, // String No Text
                             noDest,
                             message,
                             message2); // Second message


    // jobType is put in pageParam by doHandleEvent from the permission check's request attribute.
    String jobType = (String)confirmPageParam.get("jobType");
    if ( jobType != null )
    {
      // for the deleteWarning String
      ResourceBundle jtbundle = JobUtil.getJobTypeResourceBundle(request,context,jobType);
      String deleteWarning = JobUtil.getJobTypeString(jtbundle, jobType, JOB_DELETE_WARNING);
      if (deleteWarning != null && !deleteWarning.equals(JOB_DELETE_WARNING))
      {
        confirmParam.put("deleteWarning", deleteWarning );
      }
    }

    String destPage;
    
    destPage= getConfirmURI() ;

    MessageManager mm = MessageManager.getInstance( request );
    InterPageMessage  ipm = new InterPageMessage();
    ipm.setBody( confirmParam );
    // The returned URI contains jobs/confirmationPage, which makes doHandleEvent append its
    // parameters instead of rebuilding the URL.
    destPage = mm.appendToURL( destPage, ipm );


    return destPage;
  }


  /**
   * Same as the full overload without custom delete text.
   */
  public  String confirmLibraryJobAction(HttpServletRequest request,
                                   ConnectionService connectionService,
                                   String currentPage,
                                   String jobName, String jobOwner, String jobId,
                                   String ctxType, Hashtable confirmPageParam,String eventName
                                   ) throws SQLException{

    return confirmLibraryJobAction(request, connectionService,
                                   currentPage, jobName, jobOwner, jobId,
                                   ctxType, confirmPageParam,eventName,null);

  }

  /**
   * Builds the delete confirmation for a library job. Only confirmDelete is accepted, and any
   * other event throws IllegalStateException. The Yes link returns to currentPage with jobId,
   * jobName, ctxType and the doDelete event, and the message is LIB_DELETE_CONFIRM_FMT with the
   * job name, preceded by any custom delete text. No run status is consulted and no options are
   * offered.
   */
  protected String confirmLibraryJobAction( HttpServletRequest  request,
                                            ConnectionService connectionService,
                                            String currentPage, String jobName, String jobOwner, String jobId,
                                            String ctxType,
                                            Hashtable confirmPageParam, String eventName, String customDeleteText )
    throws SQLException
  {
    // set up defaults
    ResourceBundle bundle = NLSUtil.getBundle( JobsResource.class.getName(), request );
    ResourceBundle cmnbundle = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    String titleStr = cmnbundle.getString( "CONFIRMATION" );

    Hashtable yesPageParam = new Hashtable(3, 1);
    yesPageParam.put( "jobId", jobId );
    yesPageParam.put( "jobName", jobName );
    if ( ctxType != null )
      yesPageParam.put("ctxType", ctxType );


    Hashtable noPageParam = new Hashtable(1, 1);
    if ( ctxType != null )
      noPageParam.put("ctxType", ctxType );


    String message = "";

    // initial value for second message
    String message2 = null;

    boolean _isDelete = "confirmDelete".equals(eventName);

    // Library deletes have one outcome, so the Yes event is fixed at doDelete.
    String eventStr=DO_DELETE_EVENT;

     if(_isDelete){
       if (customDeleteText != null){
         message = customDeleteText+ " ";
       }
       message = message + bundle.getString( "LIB_DELETE_CONFIRM_FMT" );
       // Only {0} is filled, with the job name.
       message = MessageFormat.format(message, jobName );
     }
     else{
       throw new IllegalStateException("Unsupported event "+ eventName);
     }


    // prepare to query the jobs list page
    Hashtable eventParams = new Hashtable(1);
    eventParams.put( "event", eventStr );

    String yesPg = ServletUtil.getServletContextPath( request, currentPage );
    String noPg = ServletUtil.getServletContextPath( request, currentPage );
    String yesDest = URLUtil.getURL( yesPg, yesPageParam, eventParams );
    String noDest = URLUtil.getURL( noPg, noPageParam, null );

    String yesText=cmnbundle.getString( "YES" );
    String noText=cmnbundle.getString( "NO" );

    DictionaryData confirmParam =
            JobUtil.confirm( titleStr, // "Confirmation",
                             null,
                             yesText, // String Yes Text
                             yesDest,
                             noText, // String No Text
                             noDest,
                             message,
                             message2); // Second message




    String destPage = getConfirmURI();
    MessageManager mm = MessageManager.getInstance( request.getSession() );
    InterPageMessage  ipm = new InterPageMessage();
    ipm.setBody( confirmParam );
    destPage = mm.appendToURL( destPage, ipm );


    return destPage;

  }


  /**
   * Builds the delete confirmation for a corrective action. It mirrors confirmLibraryJobAction but
   * uses the LIB_CA_DELETE_CONFIRM_FMT message. Only confirmDelete is accepted.
   */
  protected String confirmCAAction( HttpServletRequest  request,
                                            ConnectionService connectionService,
                                            String currentPage, String jobName, String jobOwner, String jobId,
                                            String ctxType,
                                            Hashtable confirmPageParam, String eventName, String customDeleteText )
    throws SQLException
  {
    // set up defaults
    ResourceBundle bundle = NLSUtil.getBundle( JobsResource.class.getName(), request );
    ResourceBundle cmnbundle = NLSUtil.getBundle( CommonResourceBundle.class.getName(), request );
    String titleStr = cmnbundle.getString( "CONFIRMATION" );

    Hashtable yesPageParam = new Hashtable(3, 1);
    yesPageParam.put( "jobId", jobId );
    yesPageParam.put( "jobName", jobName );
    if ( ctxType != null )
      yesPageParam.put("ctxType", ctxType );


    Hashtable noPageParam = new Hashtable(1, 1);
    if ( ctxType != null )
      noPageParam.put("ctxType", ctxType );


    String message = "";

    // initial value for second message
    String message2 = null;

    boolean _isDelete = "confirmDelete".equals(eventName);

    // The Yes link's doDelete is routed by doDeleteJob to deleteUserCA when ctxType is userCA.
    String eventStr=DO_DELETE_EVENT;

     if(_isDelete){
       if (customDeleteText != null){
         message = customDeleteText+ " ";
       }
       message = message + bundle.getString( "LIB_CA_DELETE_CONFIRM_FMT" );
       message = MessageFormat.format(message, jobName );
     }
     else{
       throw new IllegalStateException("Unsupported event "+ eventName);
     }


    // prepare to query the jobs list page
    Hashtable eventParams = new Hashtable(1);
    eventParams.put( "event", eventStr );

    String yesPg = ServletUtil.getServletContextPath( request, currentPage );
    String noPg = ServletUtil.getServletContextPath( request, currentPage );
    String yesDest = URLUtil.getURL( yesPg, yesPageParam, eventParams );
    String noDest = URLUtil.getURL( noPg, noPageParam, null );

    String yesText=cmnbundle.getString( "YES" );
    String noText=cmnbundle.getString( "NO" );

    DictionaryData confirmParam =
            JobUtil.confirm( titleStr, // "Confirmation",
                             null,
                             yesText, // String Yes Text
                             yesDest,
                             noText, // String No Text
                             noDest,
                             message,
                             message2); // Second message




    String destPage = getConfirmURI();
    MessageManager mm = MessageManager.getInstance( request.getSession() );
    InterPageMessage  ipm = new InterPageMessage();
    ipm.setBody( confirmParam );
    destPage = mm.appendToURL( destPage, ipm );


    return destPage;

  }

  /**
   * Runs stop, suspend and delete operations for one event on a single connection and commits once
   * at the end. Anything thrown before the commit rolls back in the finally block. jobOwner and
   * runNum come from request attributes set by the permission check, and runNum is cast to
   * Timestamp for run-level calls. It returns the current page, or the jobs list page after a
   * delete, and fills pageParam with jobName, action and context for showActionLink.
   */
  public String doDeleteJob( HttpServletRequest  request, ConnectionService connectionService,
                             String currentPage, String jobName, String execId, String jobId,
                             String ctxType,
                             String eventName, Hashtable pageParam, Hashtable eventParam )
    throws SQLException
  {
    // do the operation
    Connection conn = null;
    boolean isCommitted = false;

    String pageDest = currentPage;

    //Determine if this is a library job
    boolean isLibrary = "ctxLibrary".equals(ctxType);
    boolean isCorrectiveAction = "userCA".equals(ctxType);
    //Fetch jobOwner and runNum from the request attributes
    String jobOwner = (String)request.getAttribute("jobOwner");
    Object runNum = request.getAttribute("runNum");

    try
    {
      conn = connectionService.getConnection(request);
      System.out.println("doDeleteJob : "+eventName);
      // The confirmation page sends the chosen radio option as optionEvent; when it is missing,
      // doDeleteOptional stays and matches the delete branch only through its doDelete substring.
      if ( eventName.equals(DO_DELETE_OPT_EVENT) )
      {
        // the optionEvent from the request is the one
        // that needs to be called
        String optionEvent = request.getParameter("optionEvent");

        if ( optionEvent != null )
        {
          eventName = optionEvent;
        }
      }

      // Example: "doStop_doDeleteRun" starts with doStop and has Run at index 15, so the run is
      // stopped, and it contains doDelete, so the same run is then deleted with action
      // jobRunDeleted.
      boolean _isStopEvent = eventName.startsWith(DO_STOP_EVENT);
      boolean _isForceEvent = (eventName.indexOf(FORCE_EVENT) >0);
      boolean _isRunEvent = (eventName.indexOf(RUN_EVENT) >0);
      if ( _isStopEvent )
      {
        System.out.println("_isStopEvent : "+eventName);
        String action = "jobStopped";
        // Names containing All, and doStop_doDelete itself, stop every execution of the job;
        // others stop one run or one execution.
        if ( eventName.indexOf( "All" ) >= 0 ||
             eventName.equals( DO_STOP_DELETE_EVENT ) )
        {
          JobManager.instance().stopJob( conn, jobName, jobOwner);
          if(m_log.isDebugEnabled())
            m_log.debug("job "+jobName+" all executions successfully stopped" );
        }
        else
        {
          if ( _isRunEvent )
          {
            action = "jobRunStopped";
            JobManager.instance().stopJobRun( conn, jobName, jobOwner, (Timestamp) runNum );
            if(m_log.isDebugEnabled())
              m_log.debug("job run "+jobName+" at " + runNum + " run with execution " + execId +" successfully stopped" );
            if(m_log.isDebugEnabled()){
              int activeFlag = getRunStatus( request, connectionService, execId );
              m_log.debug("job run "+jobName+" activeFlag="+activeFlag+" activeFlag&2="+(activeFlag&2)+" (0 expected)" );
            }
          }
          else
          {
            action = "jobExecStopped";
            JobManager.instance().stopJobExecution( conn, execId );
            if(m_log.isDebugEnabled())
              m_log.debug("job "+jobName+" execution "+execId +" successfully stopped");
          }
        }
        // These parameters let showActionLink report jobStopped, jobRunStopped or jobExecStopped
        // on the page shown next.
        pageParam.put( "jobName", jobName);
        pageParam.put( "execId", execId);
        pageParam.put( "action", action);
        if ( ctxType != null )
          pageParam.put("ctxType", ctxType );
      }

      // Deletes run after any stop above in the same transaction, so stop and delete commit or
      // roll back together.
      if ( 0 <= eventName.indexOf(DO_DELETE_EVENT) )
      {
        System.out.println("DO_DELETE_EVENT : "+eventName);
        String action = "jobDeleted";
        try
        {
          // Example: "doStop_doDeleteAll" ends with doDeleteAll, so after stopping all executions
          // the whole job is deleted and the action is jobAllDeleted.
          if ( eventName.endsWith( "doDeleteAll" )  )
          {
            JobManager.instance().deleteJob( conn, jobName, jobOwner, false, isLibrary);
            action = "jobAllDeleted";
            if(m_log.isDebugEnabled())
              m_log.debug("job " + jobName + " all executions successfully deleted");
          }
          else if(isLibrary)
          {
            JobManager.instance().deleteJob( conn, jobName, jobOwner, false, isLibrary);
            if(m_log.isDebugEnabled())
              m_log.debug("library job " + jobName +" successfully deleted" );
          }
          else if(isCorrectiveAction)
          {
            // A corrective action is removed with deleteUserCA rather than deleteJob.
            JobManager.instance().deleteUserCA(conn, jobName, jobOwner, false);
            if(m_log.isDebugEnabled())
              m_log.debug("library corrective action " + jobName +" successfully deleted" );
          }
          else
          {
            if ( _isRunEvent)
            {
              JobManager.instance().deleteJobRun(conn, jobName, jobOwner, (Timestamp) runNum );
              action = "jobRunDeleted";
              if(m_log.isDebugEnabled()){
                m_log.debug("job run "+jobName+" at " + runNum + " run with execution " + execId +" successfully deleted" );
              }
            }
            else
            {
              JobManager.instance().deleteJob( conn, jobName, jobOwner, false, isLibrary);
              if(m_log.isDebugEnabled())
                m_log.debug("job " + jobName + " successfully deleted" );
            }
          }
        }
        catch (SQLException e)
        {
          if ( 20414 == e.getErrorCode() && _isStopEvent && !_isForceEvent )
          {


          }
          if(m_log.isDebugEnabled())
            m_log.debug("Job "+jobName+" couldn't be deleted\n" +e.getMessage() );
          // The exception is rethrown, so the finally block rolls back, including any stop done
          // earlier in this call.
          throw e;
        }



        if(eventName.equals(DO_STOP_DELETE_SCHED_RUN_EVENT)){
          action="jobRunDeletedNextSched";
        }
        // After a delete the list page is shown; outside library and corrective action the context
        // becomes ctxAll, and execId is removed so the list gets none.
        pageDest = getJobsListPage();
        if (!isLibrary && !isCorrectiveAction)
          ctxType = "ctxAll";
        pageParam.put("ctxType", ctxType );
        pageParam.put( "jobName", jobName);
        pageParam.put( "action", action);
        pageParam.remove( "execId" ); // make sure it's not there
      }
      else if ( DO_SUSPEND_EVENT.equals(eventName) || DO_SUSPEND_ALL_EVENT.equals(eventName) )
      {
        String action = "jobSuspended";
        if ( DO_SUSPEND_EVENT.equals(eventName) )
        {
          action = "jobExecSuspended";
          JobManager.instance().suspendJobExecution( conn, execId );
          if(m_log.isDebugEnabled()){
            m_log.debug("job "+jobName+" execution "+execId +" successfully suspended" );
          }
        }
        else{
          JobManager.instance().suspendJob( conn, jobName, jobOwner );
          if(m_log.isDebugEnabled())
            m_log.debug("job "+jobName+" successfully suspended" );
        }
        pageParam.put( "jobName", jobName);
        pageParam.put( "execId", execId);
        pageParam.put( "action", action);
        if ( ctxType != null )
          pageParam.put("ctxType", ctxType );
      }


      // Reached for every event passed in, even one that matched no branch, which commits nothing
      // done.
      conn.commit();
      isCommitted = true;
      if(m_log.isDebugEnabled())
        m_log.debug( "action on job " + jobName + " successfully committed");
    }
    finally
    {
      // Rollback runs only when the commit was not reached; the connection is closed in every
      // case.
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn);
    }
    return pageDest;
  }

  /**
   * Restarts one execution and commits. It stores the old execId and jobId as the session
   * selection and returns currentPage with jobName, execId, the newExecId returned by
   * restartJobExecution and an action. The action is jobRetriedSum on results pages and jobRetried
   * elsewhere. Any throwable is logged, its message put in the request errors table, and null
   * returned, with the transaction rolled back.
   */
  public String doRetry( HttpServletRequest  request, ConnectionService connectionService,
                         String currentPage, String jobName, String execId, String jobId,
                         Hashtable pageParam, String eventName )
  {
    Connection conn = null;
    boolean isCommitted = false;
    try
    {
      conn = connectionService.getConnection(request);
      String newExecId = JobManager.instance().restartJobExecution( conn, execId );

      // Set the selected execution and job IDs
      request.getSession().setAttribute("selectedExecId",execId);
      request.getSession().setAttribute("selectedJobId",jobId);

      if(m_log.isDebugEnabled())
        m_log.debug("job "+jobName+" execution "+execId +" successfully retried");

      conn.commit();
      isCommitted = true;
      if(m_log.isDebugEnabled())
        m_log.debug( "retry on job " + jobName + " successfully committed");

      pageParam.put( "jobName", jobName);
      pageParam.put( "execId", execId);
      pageParam.put( "newExecId", newExecId);

      // Both results page forms get the summary message variant; other pages get the table
      // variant.
      if ( "jobs/results".equals(currentPage) || "jobs/em2go/results".equals(currentPage) )
        pageParam.put("action", "jobRetriedSum");
      else
        pageParam.put( "action", "jobRetried");

      return currentPage;
    }
    catch (Throwable e)
    {
      m_log.error("Error in JobsController.doRetry",e);
      Hashtable current = JobUtil.getHashtable( request,"errors"  );
      String excMessage=null;
      if (e instanceof SQLException){
        excMessage=JobUtil.getSQLExceptionMessage((SQLException)e, request);
      }
      else{
        excMessage=JobUtil.getExceptionMessage(e);
      }
      current.put( "mainText", excMessage);
      return null;
    }
    finally
    {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn);
    }
  }

  /**
   * Resumes the whole job when the event name contains Run, otherwise one execution, and commits.
   * Error 20432 on an execution resume, with eventParam present, returns currentPage with
   * event=confirmResumeRun and rolls back. doHandleEvent then forwards with that event, which
   * leads through confirmJobAction to a doResumeRun Yes link. Other failures put their text in the
   * request errors table and return null.
   */
  public String doResume( HttpServletRequest  request, ConnectionService connectionService,
                          String currentPage, String jobName, String jobOwner, String execId,
                          String jobId, Hashtable pageParam, Hashtable eventParam, String eventName )
  {
    Connection conn = null;
    boolean isCommitted = false;
    String action = "jobResumed";
    try
    {
      conn = connectionService.getConnection(request);
      // doResumeRun, the only event produced by confirmJobAction, contains Run, so confirmed
      // resumes act on the whole job.
      if ( 0 <= eventName.indexOf("Run") )
      {
        JobManager.instance().resumeJob( conn, jobName, jobOwner );
        if(m_log.isDebugEnabled()){
          m_log.debug("job " + jobName + " successfully resumed");
        }
      }
      else
      {
        try
        {
          action = "jobExecResumed";
          JobManager.instance().resumeJobExecution( conn, execId );
          if(m_log.isDebugEnabled()){
            m_log.debug("job "+jobName+" execution "+execId +" successfully resumed");
          }
        }
        catch (SQLException e)
        {
          // doHandleEvent always passes a non-null eventParam, so the confirmation redirect is
          // available on that path.
          if ( 20432 == e.getErrorCode() && eventParam != null )
          {
            // the whole run has to be resumed, ask for confirmation
            pageParam.put( "jobName", jobName);
            pageParam.put( "execId", execId );
            eventParam.put( "event", "confirmResumeRun" );
            return currentPage;
          }
          else
          {
            throw e;
          }
        }
      }

      conn.commit();
      isCommitted = true;
      if(m_log.isDebugEnabled())
        m_log.debug( "resume on job " + jobName + " successfully committed");
      // showActionLink reports jobResumed or jobExecResumed from these parameters.
      pageParam.put( "jobName",  jobName);
      pageParam.put( "execId", execId );
      pageParam.put( "action", action );
      return currentPage;
    }
    catch (SQLException e)
    {
      m_log.error("Error in doResume",e);
      Hashtable current = JobUtil.getHashtable( request, "errors"  );
      current.put( "mainText", JobUtil.getSQLExceptionMessage(e, request) );
      return null;
    }
    catch (Throwable e)
    {
      m_log.error("Error in doResume",e);
      Hashtable current = JobUtil.getHashtable( request, "errors"  );
      current.put( "mainText", e.toString() );
      return null;
    }
    finally
    {
      if (!isCommitted)
        JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn);
    }
  }

  /**
   * isEventRestricted
   *
   * @param eventName String
   * @return boolean -
   * true if the event needs a permission check, false for the
   * table, filter, search and create-new events
   */
  protected boolean isEventRestricted(String eventName)
  {
    // Paging, sorting, filtering, search switches, createNew and the advanced-display toggle are
    // exempt; every other event name, including ones not handled below, is checked.
    return
        !( eventName.equals("goto") ||
            eventName.equals("sort") ||
            eventName.equals("doRunsOrExecutions") ||
            eventName.equals("doJobFilter") ||
            eventName.equals("doExecFilter") ||
            eventName.equals("showSimpleSearch") ||
            eventName.equals("showAdvancedSearch") ||
            eventName.equals("createNew") ||
            eventName.startsWith("em.jobs.ui.advanced") );
  }

  /**
   * Checks an event on a corrective action: the job must have a matching corrective action row,
   * and the current user must own it or be a super user. A found row sets jobName, jobType,
   * jobTargetType, jobOwner and jobId as request attributes for doHandleEvent. On refusal the
   * localized error goes into the request errors table and null is returned; otherwise the event
   * name is returned unchanged.
   */
  protected String isCAEventAllowed( PageInfo  pageInfo, String eventName,
                                     HttpServletRequest request, ServletContext context, ConnectionService connectionService, String jobId)
  throws SQLException
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("allow ? "+eventName );
    }

    Connection connection     = null;
    ResultSet result     = null;
    java.lang.Exception  exception  = null;
    String errorID = null;
    PreparedStatement statement = null;
    String jobName = null;
    String jobOwner = null;
    String jobType = null;
    String jobTargetType = null;
    boolean isOwner = false;
    boolean isSuper = false;
    try{
      connection = connectionService.getConnection(request);

    // jobId is a hex string converted with HEXTORAW; is_owner is 1 or 0 from DECODE, read below
    // with getBoolean, so 1 means true.
    String sql =
            "SELECT Job.job_name, Job.job_type, Job.target_type, Job.job_owner " +
            " ,DECODE(Job.job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 ) " +
            "  as is_owner " +
            " ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " +
            " ,'SUPER_USER') " +
            "  as is_super_user " +
            " FROM MGMT_JOB Job, MGMT_CORRECTIVE_ACTION CA " +

            " WHERE"+
            " Job.job_id= HEXTORAW(?) "+
            "   AND CA.job_id = Job.job_id "+
            "   AND CA.ca_scope = 4";

    if( m_log.isDebugEnabled() )
    {
      m_log.debug("jobId >>>> "+jobId );
      m_log.debug("SQL   >>>> "+sql );
    }

      statement  = connection.prepareStatement(sql);
      statement.setString(1, jobId );
      result  = statement.executeQuery(  );


      int nameIndex       = result.findColumn( "job_name" );
      int typeIndex       = result.findColumn( "job_type" );
      int targetTypeIndex = result.findColumn( "target_type" );
      int ownerIndex      = result.findColumn( "job_owner" );
      int isOwnerIndex    = result.findColumn( "is_owner" );
      int isSuperIndex    = result.findColumn( "is_super_user" );


      if ( ! result.next() )
      {
        errorID = "NO_SUCH_JOB_ERROR";
      }
      else
      {
        jobName = result.getString( nameIndex );
        jobType = result.getString( typeIndex );
        jobTargetType = result.getString( targetTypeIndex );
        jobOwner = result.getString( ownerIndex );
        isOwner = result.getBoolean( isOwnerIndex );
        isSuper = result.getBoolean( isSuperIndex );
        // Add the relevant request attributes...
        request.setAttribute( "jobName", jobName );
        request.setAttribute( "jobType", jobType );
        request.setAttribute( "jobTargetType", jobTargetType );
        request.setAttribute( "jobOwner", jobOwner );
        request.setAttribute( "jobId", jobId );      }
    }
    finally
    {
      // Clean up the result set
      JDBCUtil.close( connection, statement, result );
    }
    // Ownership or super user rights are required for every corrective action event, whatever the
    // event.
    if(!isOwner && !isSuper){
      errorID = "ORA-20221";
    }

    if ( errorID != null )
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request );
      // ResourceBundle.getString throws MissingResourceException for an absent key instead of
      // returning null.
      String errorStr = bundle.getString(errorID);
      if (errorStr != null)
      {
        Hashtable current = JobUtil.getHashtable( request, "errors"  );
        current.put( "mainText", errorStr );
      }
      return null;
    }

    return eventName;
  }


  /**
   * isLibEventAllowed
   *
   * @param eventName String
   * @param request HttpServletRequest
   * @param connectionService ConnectionService
   * @param jobId  String
   * @return String : null if not allowed, eventName otherwise
   *
   */
  protected String isLibEventAllowed( PageInfo  pageInfo, String eventName,
                                      HttpServletRequest request, ServletContext context, ConnectionService connectionService, String jobId)
  throws SQLException
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("allow ? "+eventName );
    }

    Connection connection     = null;
    ResultSet result     = null;
    java.lang.Exception  exception  = null;
    String errorID = null;
    PreparedStatement statement = null;
    String jobName = null;
    String jobOwner = null;
    String jobType = null;
    boolean hasFull = false;
    boolean isOwner = false;
    boolean isSuper = false;
    try{
      connection = connectionService.getConnection(request);

      // create the sql
      String sql =
      "SELECT Job.job_name, Job.job_type, Job.job_owner "+
        " ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER "+
              " ,'FULL_JOB' "+
              ",Job.job_id ) " +
          "  as has_full_job " +
        " ,DECODE(Job.job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 ) "+
        "  as is_owner " +
        " ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " +
              " ,'SUPER_USER') " +
          "  as is_super_user " +
      " FROM MGMT_JOB Job"+
      " WHERE"+
      " Job.job_id= HEXTORAW(?) ";

    if( m_log.isDebugEnabled() )
    {
      m_log.debug("jobId >>>> "+jobId );
      m_log.debug("SQL   >>>> "+sql );
    }
        statement  = connection.prepareStatement(sql);
    statement.setString(1, jobId );
        result  = statement.executeQuery(  );


    // Column positions are resolved by name before the first row is read, so the select list order
    // can change freely.
    int nameIndex       = result.findColumn( "job_name" );
    int ownerIndex      = result.findColumn( "job_owner" );
    int typeIndex       = result.findColumn( "job_type" );
    int isFullIndex     = result.findColumn( "has_full_job" );
    int isOwnerIndex    = result.findColumn( "is_owner" );
    int isSuperIndex    = result.findColumn( "is_super_user" );

    if ( ! result.next() )
    {
      errorID = "NO_SUCH_JOB_ERROR";
    }
    else
    {
      jobName = result.getString( nameIndex );
      jobOwner = result.getString( ownerIndex );
      jobType = result.getString( typeIndex );
      hasFull = result.getBoolean( isFullIndex );
      isOwner = result.getBoolean( isOwnerIndex );
      isSuper = result.getBoolean( isSuperIndex );

          // Add the relevant request attributes...
      request.setAttribute( "jobName", jobName );
      request.setAttribute( "jobOwner", jobOwner );
      request.setAttribute( "jobType", jobType );
      request.setAttribute( "jobId", jobId );
    }
    }
    finally
    {
      // Clean up the result set
      JDBCUtil.close( connection, statement, result );
    }
    String errorStr = null;
    // Verify if this action can be performed
    if (eventName.equals("editJob") )
    {
      // Without full rights an edit request degrades to a read-only view instead of failing.
      if (!hasFull)
        // Just show the job if you don't have the privilege to modify
        eventName = "viewLibraryJob";
    }
    else if ( ( eventName.startsWith("confirmDelete")  || eventName.indexOf("doDelete") >=0 )  &&
              (!hasFull && !isSuper) )
    {
      errorID = "ORA-20221";
    }

    if ( errorID != null )
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request );
      errorStr = bundle.getString(errorID);
    }


    if ( errorStr != null )
    {
      Hashtable current = JobUtil.getHashtable( request, "errors"  );
      current.put( "mainText", errorStr );
      return null;
    }

    return eventName;
  }

  /**
   * isActiveEventAllowed
   *
   * @param eventName String
   * @param request HttpServletRequest
   * @param connectionService ConnectionService
   * @param execId  String
   * @return String : null if not allowed, eventName otherwise
   *
   */
  protected String isActiveEventAllowed( PageInfo  pageInfo, String eventName,
                                         HttpServletRequest request, ServletContext context, ConnectionService connectionService, String execId)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("allow ? "+eventName );
    }

    String errorID = null;
    int whichAction=-1;


    Connection connection     = null;
    ResultSet result     = null;
    java.lang.Exception  exception  = null;
    PreparedStatement statement = null;
    try
    {
      connection  =  connectionService.getConnection(request);
      SummaryBean summBean = new SummaryBean();
      if (!summBean.getCommonStatus(connection,request,context,execId))
      {
        errorID = "NO_SUCH_JOB_ERROR";
      }
      else
      {
        // Copy out some relevant attributes from the bean
        request.setAttribute("jobOwner", summBean.getOwner());
        request.setAttribute("jobName", summBean.getJobName());
        request.setAttribute("jobId", summBean.getJobId());
        request.setAttribute("runNum", summBean.getRunNumber());
        request.setAttribute("jobType", summBean.getJobType());

        // createLike and copyToLibrary always preset an unsupported error; it is cleared only if
        // the bean reports the action as supported.
        if ( eventName.equals("createLike") )
        {
          whichAction = 2;
          errorID = "CREATE_LIKE_UNSUPPORTED_ERROR";
        }
        else if ( eventName.equals("copyToLibrary") )
        {
          whichAction = 2;
          errorID = "CREATE_COPY_LIB_UNSUPPORTED_ERROR";
        }
        else if (  eventName.equals( "editJob") )
        {
          // If edit is not accessible the event becomes viewJob and whichAction is reset, so no
          // further check applies.
          whichAction = 4;
          // Just show the job if you don't have the privilege to modify
          if ( !summBean.isActionAccessible( whichAction ) )
          {
            whichAction = -1;
            eventName = "viewJob";
          }
        }
        else if (eventName.startsWith("confirmRetry")|| eventName.startsWith("doRetry"))
        {
          whichAction = 1;
          errorID = "RETRY_UNSUPPORTED_ERROR";
        }
        else if (  eventName.startsWith("confirmResume")|| eventName.startsWith("doResume")
                   || eventName.startsWith("confirmSuspend")|| eventName.startsWith("doSuspend") )
        {
          whichAction = 0;
          errorID = "SUSPEND_UNSUPPORTED_ERROR";
        }
        else if (eventName.startsWith("confirmStop")|| eventName.startsWith("doStop")
                 || eventName.startsWith("confirmDelete") || eventName.indexOf("doDelete") >= 0)
        {
          // Stop and delete have no preset error, so accessibility alone decides them.
          whichAction = 5;
        }

        // Order matters: an inaccessible action gives ORA-20221, a supported one clears the preset
        // error, and an accessible but unsupported one keeps its preset key. Events with no
        // mapping skip this and are allowed.
        if (whichAction >= 0)
        {
          if (!summBean.isActionAccessible( whichAction ) )
          {
            errorID = "ORA-20221";
          }
          else if (summBean.isActionSupported( whichAction ) )
          {
            // No error.
            errorID = null;
          }
        }

        // Modify the eventName if there is no error
        if ( (errorID == null) &&
             (eventName.startsWith("confirmDelete") ))
        {

          // Example: "confirmDelete" on a repeating job becomes "confirmDeleteRepeating", which
          // confirmJobAction reads with endsWith.
          if(summBean.isRepeating()){
            // Just add the Repeating to eventName
            eventName += REPEATING_JOB;
          }
          else
          {
            // count the executions of the job
            String sql =
            "SELECT count(unique execution_id) numExec"+
            " FROM MGMT_JOB_EXEC_SUMMARY "+
            " WHERE job_id=HEXTORAW( ? ) " +
              " AND status NOT IN (17,19)";

            if(m_log.isDebugEnabled())
            {
              m_log.debug("jobid >>>> "+summBean.getJobId() );
              m_log.debug("SQL   >>>> "+sql );
            }

            // Releases any statement and result set held so far before the variables are reused
            // for the count query.
            JDBCUtil.close(statement, result);

            statement  = connection.prepareStatement(sql);
            statement.setString(1, summBean.getJobId() );
            result  = statement.executeQuery(  );

            int numExecIndex = result.findColumn( "numExec" );
            if ( result.next() )
            {
              int numExec = result.getInt(numExecIndex);
              if( m_log.isDebugEnabled() )
                m_log.debug("numExec = "+numExec );
              if ( numExec > 1 )
              {
                eventName += MULTIPLE_EXECS;
              }
            }
          }

        }
      }
    }
    catch ( SQLException e )
    {
      // Failures here land in the info table, not in errors, and refuse the event.
      Hashtable current = JobUtil.getHashtable( request, "info"  );
      current.put( "mainText", JobUtil.getSQLExceptionMessage(e, request));
      return null;
    }
    catch (Exception e)
    {
      Hashtable current = JobUtil.getHashtable( request, "info"  );
      current.put( "mainText", e.toString() );
      return null;
    }
    finally
    {
      // Clean up the connection, statement and result set
      JDBCUtil.close( connection, statement, result );
    }

    String errorStr = null;
    if ( errorID != null )
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request );
      errorStr = bundle.getString(errorID);
    }

    if ( errorStr != null )
    {
      Hashtable current = JobUtil.getHashtable( request, "errors"  );
      current.put( "mainText", errorStr );
      return null;
    }

    return eventName;
  }

  /**
   * Reuses the SummaryBean stored under summaryBeanKey, or prepares a new one from pageInfo. When
   * the job exists, it sets the details page button flags from isActionAllowed and copies job
   * name, scheduled time, run number, job id and job type into request attributes. The bean is
   * returned even when the job does not exist, so callers can check getDoesJobExist themselves.
   */
  protected SummaryBean updateDetailsButtons( PageInfo pageInfo, ResourceBundle bundle, String execId )
    throws SQLException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    SummaryBean summBean =
            (SummaryBean) request.getAttribute( "summaryBeanKey" );
    if ( summBean == null )
    {
      summBean = new SummaryBean();
      summBean.prepareData( pageInfo );
    }

    if ( summBean.getDoesJobExist() )
    {
      // Stop and delete share action 5 and suspend and resume share action 0, so each pair is
      // enabled or disabled together; no button tip is passed.
      updateDetailsButtons( pageInfo, bundle, summBean,
                            summBean.isRepeating(),
                            summBean.isActionAllowed( 4 ),
                            summBean.isActionAllowed( 5 ),
                            summBean.isActionAllowed( 5 ),
                            summBean.isActionAllowed( 0 ),
                            summBean.isActionAllowed( 0 ),
                            summBean.isActionAllowed( 1 ),
                            summBean.isActionAllowed( 2 ), null );

      request.setAttribute( "jobName",  summBean.getJobName() );
      request.setAttribute( "schedDate",  summBean.getScheduledTime() );
      request.setAttribute( "runNum",  summBean.getRunNumber() );
      request.setAttribute( "jobId",  summBean.getJobId() );
      request.setAttribute( "jobType",  summBean.getJobType() );
    }
    return summBean;
  }

  /**
   * Writes the details page button flags as request attributes. canEdit and canView are always set
   * and are opposite, so a non-editable job shows View. The other flags are only ever set to FALSE
   * when the action is not allowed and are otherwise left unset. The tooltip attribute is set only
   * for a non-null buttonTip.
   */
  protected void updateDetailsButtons( PageInfo pageInfo, ResourceBundle bundle,
                                       SummaryBean summBean, boolean isRepeating,
                                       boolean isEditable, boolean isStoppable,
                                       boolean isDeletable, boolean isSuspendable,
                                       boolean isResumable,boolean isRetryable,
                                       boolean canCreateLike, String buttonTip )
  {
    // Update the details pages state buttons
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute( "canEdit", isEditable?Boolean.TRUE:Boolean.FALSE );
    request.setAttribute( "canView", isEditable?Boolean.FALSE:Boolean.TRUE);
    if ( !isStoppable )
    {
      request.setAttribute( "canStop", Boolean.FALSE  );
    }
    if ( !isSuspendable )
    {
      request.setAttribute( "canSuspend", Boolean.FALSE  );
    }
    if ( !isResumable )
    {
      request.setAttribute( "canResume", Boolean.FALSE  );
    }

    if ( !isRetryable )
      request.setAttribute( "canRetry", Boolean.FALSE );

    if ( !canCreateLike )
    {
      request.setAttribute( "canCreateLike", Boolean.FALSE  );
    }

    if ( !isDeletable )
      request.setAttribute( "canDelete", Boolean.FALSE );

    // button tooltip
    if ( buttonTip != null )
    {
      request.setAttribute( "buttonTip", buttonTip);
    }
  }

}
