package oracle.sysman.eml.jobs.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.jobs.ConfirmJobController;
import oracle.sysman.eml.jobs.JobActivitySegmentHandler;
import oracle.sysman.eml.jobs.JobLinkFactory;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.eml.jobs.LargeParamController;
import oracle.sysman.eml.jobs.ca.AddCAController;
import oracle.sysman.eml.jobs.ca.CACreateController;
import oracle.sysman.eml.jobs.ca.CATaskController;
import oracle.sysman.eml.jobs.ca.FixCAController;
import oracle.sysman.eml.jobs.ca.ListCAController;
import oracle.sysman.eml.jobs.ca.MultiTaskCAController;
import oracle.sysman.eml.jobs.ca.ResponseActionController;
import oracle.sysman.eml.jobs.create.AccessPageController;
import oracle.sysman.eml.jobs.create.AddAccessController;
import oracle.sysman.eml.jobs.create.CredentialsController;
import oracle.sysman.eml.jobs.create.GeneralController;
import oracle.sysman.eml.jobs.create.JobCreateNotifSegmentHandler;
import oracle.sysman.eml.jobs.create.MainController;
import oracle.sysman.eml.jobs.create.MultiTaskController;
import oracle.sysman.eml.jobs.create.SelectTaskTypeController;
import oracle.sysman.eml.jobs.create.TaskController;
import oracle.sysman.eml.jobs.create.TasksController;
import oracle.sysman.eml.jobs.results.ExecutionDetailsController;
import oracle.sysman.eml.jobs.results.JobNotifController;
import oracle.sysman.eml.jobs.results.RunController;
import oracle.sysman.eml.jobs.results.TaskDetailsController;
import oracle.sysman.eml.sch.ScheduleSegmentHandler;

import org.apache.log4j.Category;

/**
 * Registers the job pages with the console at startup. Nothing is registered unless the console
 * runs in enterprise or embedded DB console mode, though the advanced UI flag is always published.
 */
public class JobsIntegration extends Integration
{
    // Initialize the JobsIntegration Class's logger object
    private static final Category m_log = Category.getInstance(JobsIntegration.class);

    // SQL statement to return the names of all the timezones where the DB is aware of
    private static final String m_timezoneAllRegionsSQL = "SELECT TO_CHAR(SYSTIMESTAMP,'TZR') FROM DUAL UNION SELECT DISTINCT tzname FROM v$timezone_names";

    /**
     *  This is the init method of JobsIntegration class. It reads the advanced UI
     *  setting and, in enterprise or embedded DB console mode, registers the job
     *  links, link factory, page handlers and page segments.
     *  @param ctx the ServletContext which will be used to add the integration
     */
    @Override
    public void init(ServletContext ctx)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("JobsIntegration.init()");
        }

        // Used when em.jobs.ui.advanced is not configured, so advanced features show unless turned
        // off.
        Boolean SHOW_DEFAULT = Boolean.TRUE;
        ConfigManager cfgmgr = ConfigManager.getInstance(ctx);
        //Configuration parameter to show or hide advanced job configuration and usability features
        Boolean showAdvanced = cfgmgr.getBooleanProperty("em.jobs.ui.advanced", SHOW_DEFAULT);
        // Stored on the context under the same key as the property so pages can read it without
        // the ConfigManager.
        ctx.setAttribute("em.jobs.ui.advanced", showAdvanced);

        // Outside these two modes no links, handlers or segments exist, so job URLs have no
        // handler.
        if (EMServletUtil.isEnterpriseMode(ctx) || EMServletUtil.isEmbeddedDBConsoleMode(ctx))
        {
            // Global links and the job sub-tab flag exist only in enterprise mode; embedded DB
            // console gets the pages without them.
            if (EMServletUtil.isEnterpriseMode(ctx))
            {
                // Add global link for jobs library and all jobs
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("JobsIntegration.addGlobalLink()");
                }
                // Add global link for all jobs
                LinkUtil.addGlobalLink(ctx, "all", SDKUIMsg.class.getName(), "ALL_JOBS", "jobs/jobsTable", "/" + "jobs/jobsTable", 1); //$NON-NLS-1$ //$NON-NLS-2$
                // Add global link for library jobs
                LinkUtil.addGlobalLink(ctx, "library", SDKUIMsg.class.getName(), "LIBRARY_JOBS", "jobs/jobsTable$ctxType=ctxLibrary", "/" + "jobs/jobsTable", 2); //$NON-NLS-1$ //$NON-NLS-2$
                //Flag to display all jobs sub-tab' view change
                ctx.setAttribute("em.jobs.ui.showJobSubtab", Boolean.TRUE);
            }
            //Get an instance of link factory manger
            LinkFactoryManager lfm = LinkFactoryManager.getInstance(ctx);
            //add job link factory the manager
            lfm.addLinkFactory(new JobLinkFactory());
            if (m_log.isDebugEnabled())
            {
                m_log.debug("JobsIntegration.setPageHandler()");
            }
            // Handlers are keyed by page name. A name registered twice keeps whichever the manager
            // stores last, so keep names unique.
            PageHandlerManager phm = PageHandlerManager.getInstance(ctx);
            phm.setPageHandler("jobs/jobsTable", new JobsController());
            // The active and history views reuse the jobs table page under a context type suffix,
            // each with its own controller instance.
            phm.setPageHandler("jobs/jobsTable$ctxType=ctxActive", new JobsController());
            phm.setPageHandler("jobs/jobsTable$ctxType=ctxHistory", new JobsController());
            phm.setPageHandler("jobs/largeParam", new LargeParamController());
            phm.setPageHandler("jobs/results", new ExecutionDetailsController());
            phm.setPageHandler("jobs/runDetails", new RunController());
            phm.setPageHandler("jobs/task", new TaskDetailsController());
            phm.setPageHandler("jobs/jobNotif", new JobNotifController());
            phm.setPageHandler("jobs/confirmationPage", new ConfirmJobController());
            phm.setPageHandler("jobs/ca/agentSideResponseAction", new ResponseActionController());

            phm.setPageHandler("jobs/fixCA", new FixCAController());
            phm.setPageHandler("jobs/ca/addCA", new AddCAController());
            phm.setPageHandler("jobs/ca/caList", new ListCAController());

            phm.setPageHandler("jobs/addAccess", new AddAccessController());

            // This is the creation handler
            phm.setPageHandler("jobs/main", new MainController());
            // Segment handlers are keyed by segment name, not page name. The addPageSegment calls
            // below map each wizard page to one of these names, so one handler serves the same
            // segment in every wizard.
            phm.setPageSegmentHandler("jobs/main/general", new GeneralController());
            phm.setPageSegmentHandler("jobs/main/parameters", new ParametersController());
            phm.setPageSegmentHandler("jobs/main/credentials", new CredentialsController());
            // Registered under a symbolic name rather than a path because the schedule pages of
            // several wizards point at it.
            phm.setPageSegmentHandler("SCHEDULE_SEGMENT", new ScheduleSegmentHandler());
            phm.setPageSegmentHandler("jobs/main/access", new AccessPageController());
            // Add the regular shell pages
            phm.addPageSegment("jobs/main/general", "jobs/main/general");
            phm.addPageSegment("jobs/main/credentials", "jobs/main/credentials");
            phm.addPageSegment("jobs/main/schedule", "SCHEDULE_SEGMENT");
            phm.addPageSegment("jobs/main/access", "jobs/main/access");
            // Second segment on the same access page; the page shows the access segment followed
            // by the job creation notification segment.
            phm.addPageSegment("jobs/main/access", "jobs/main/jobCreateNotif");

            // Multi-task job creation wizard
            phm.setPageHandler("jobs/mt", new MultiTaskController());
            phm.setPageSegmentHandler("jobs/main/tasks", new TasksController());
            phm.addPageSegment("jobs/mt/general", "jobs/main/general");
            phm.addPageSegment("jobs/mt/tasks", "jobs/main/tasks");
            phm.addPageSegment("jobs/mt/schedule", "SCHEDULE_SEGMENT");
            phm.addPageSegment("jobs/mt/access", "jobs/main/access");
            phm.addPageSegment("jobs/mt/access", "jobs/main/jobCreateNotif");
            // Registered only by name; no page in this method adds it as a segment.
            phm.setPageSegmentHandler("JOB_ACTIVITY_SEGMENT", new JobActivitySegmentHandler());

            phm.setPageHandler("jobs/ca", new CACreateController());
            // Registered after the main and mt wizards already referenced
            // jobs/main/jobCreateNotif; this works because all registration finishes before any
            // page is served.
            phm.setPageSegmentHandler("jobs/main/jobCreateNotif", new JobCreateNotifSegmentHandler());

            // This is the creation wizard for Corrective Action jobs
            phm.addPageSegment("jobs/ca/general", "jobs/main/general");
            // Only the single-task and CA wizards use the parameters segment; the multi-task
            // wizards use the tasks segment instead.
            phm.addPageSegment("jobs/ca/parameters", "jobs/main/parameters");
            phm.addPageSegment("jobs/ca/credentials", "jobs/main/credentials");

            // This is the creation wizard for Multi-Task CA jobs
            phm.setPageHandler("jobs/mtca", new MultiTaskCAController());
            phm.addPageSegment("jobs/mtca/general", "jobs/main/general");
            phm.addPageSegment("jobs/mtca/tasks", "jobs/main/tasks");
            phm.setPageHandler("jobs/mtca/task", new CATaskController());
            phm.addPageSegment("jobs/mtca/task/general", "jobs/main/general");
            phm.addPageSegment("jobs/mtca/task/credentials", "jobs/main/credentials");
            phm.setPageHandler("jobs/mt/task", new TaskController());
            phm.addPageSegment("jobs/mt/task/general", "jobs/main/general");
            phm.addPageSegment("jobs/mt/task/credentials", "jobs/main/credentials");

            phm.setPageHandler("jobs/main/selectTaskType", new SelectTaskTypeController());
            // Both wizards get their own SelectTaskTypeController instance rather than sharing
            // one.
            phm.setPageHandler("jobs/mtca/selectTaskType", new SelectTaskTypeController());

            IntegrationManager im = IntegrationManager.getInstance(ctx);
            String[] propNames =
                    new String[] { "execId", "ctxType" };
            // JOB_EXECUTION links are built to jobs/results from execId and ctxType, so
            // ExecutionDetailsController must accept those two names.
            im.setPageURLGenerator("JOB_EXECUTION", URLGenerator.create("jobs/results", propNames));
        }
    }

    /**
     *  This is the destroy method of the JobsIntegration class. It does nothing.
     *  @param ctx the ServletContext for the Jobs Integration.
     */
    @Override
    public void destroy(ServletContext ctx)
    {
    }
}
