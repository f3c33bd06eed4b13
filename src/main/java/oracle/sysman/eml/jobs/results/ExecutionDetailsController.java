/*
 * Drives the job execution details page: it handles the page's events, loads the execution's data,
 * and fills the request attributes the view renders. State is shared through a session cache map
 * named "RESULTS" followed by the execId. The map holds the JobExecutionInfo, the ResultsBean, the
 * SummaryBean, a step count and the hierarchical grid state. handleParentEvent either keeps that
 * map or replaces it with one holding only grid state. prepareData then loads whatever is missing,
 * picks the tab to render or the URL to redirect to, and calls generatePageHeaders.
 * generatePageHeaders, updateDetailsButtons and getNavigatorPath read the cached ResultsBean back
 * under the same key.
 */
package oracle.sysman.eml.jobs.results;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.dtd.DisplayInfo;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsController;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Every method that reads the cache rebuilds the same name, the prefix plus execId, so they all
 * see the map that prepareData fills.
 */
public class ExecutionDetailsController extends JobsController {

    private static final Category m_log = Category.getInstance(ExecutionDetailsController.class);
    /**
     * Key, inside the per-execution cache map, of the loaded ResultsBean; prepareData stores it
     * and updateDetailsButtons, generatePageHeaders and getNavigatorPath look it up with this same
     * key.
     */
    private final String cachedObjName = "JOB_EXECUTION_OBJECT_CACHE";
    /**
     * Key of the SummaryBean kept in the same map, so later requests for the execution reuse it
     * instead of building a new one.
     */
    private final String summaryBeanCacheKey =  "JOB_SUMMARY_BEAN_CACHE_KEY";
    /**
     * The execId is appended to this prefix, so execId 1234 gives RESULTS1234, while a null execId
     * gives just RESULTS, one name shared by every request without an execId.
     */
    private final String cacheNamePrefix = "RESULTS";
    /**
     * Used both as an event name handled in handleParentEvent and as a session attribute name read
     * in generatePageHeaders; Boolean.TRUE under it switches the header texts to the TEST_5091767
     * bundle entries.
     */
    private final String m_s_test5091767 = "test5091767";

    /**
     * Key of the JobExecutionInfo in the cache map; prepareData writes it, and generatePageHeaders
     * reads it to recover the job type when the request carries none.
     */
    private static final String JOB_EXECUTION_INFO_OBJECT_KEY =  "JobExecutionInfo";
    protected static final String ROOT = "/";

    //filter all incoming query parameters
    public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException {
        // The superclass picks its own properties first; these five query parameters are then
        // copied from the candidates, so the execution, view and filter choices are kept alongside
        // the superclass's.
        Map newProps = super.filterPageProperties(path, candidates);
        Object[] keepKeys = {"execId", "showStepsets", "showRun", "filterStatus", "filterTgtName"};
        keepSpecificPageProperties(candidates, newProps, keepKeys, false);
        return newProps;
    }

    //true for hgrid navigation events, which keep the cached state
    private boolean keepCache(PageInfo pageInfo) {
        // Events listed here leave the session cache intact. Any other event, including
        // doExecFilter, showSingleExJob and no event at all, makes handleParentEvent discard the
        // cached beans, so prepareData reloads them.
        String eventName = JobUtil.getProperty(pageInfo, "event");
        if (eventName != null &&
            (eventName.equals("expand") ||
             eventName.equals("collapsed") ||
             eventName.equals("expandAll") ||
             eventName.equals("collapseAll") ||
             eventName.equals("next") ||
             eventName.equals("previous"))) {
            return true;
        }

        return false;
    }

    /**
     * Names the events this controller consumes itself; for these, handleParentEvent does not call
     * the superclass handler. It is keepCache's list plus showSingleExJob and doExecFilter, so the
     * two lists must be kept in step when an event is added.
     */
    private boolean doHandle(PageInfo pageInfo) {
        String eventName = JobUtil.getProperty(pageInfo, "event");

        if (eventName != null &&
            (eventName.equals("expand") ||
             eventName.equals("collapsed") ||
             eventName.equals("expandAll") ||
             eventName.equals("collapseAll") ||
             eventName.equals("showSingleExJob") ||
             eventName.equals("doExecFilter") ||
             eventName.equals("next") ||
             eventName.equals("previous"))) {
            return true;
        }
        return false;
    }

    //handling event before rendering page
    protected PageForward handleParentEvent(PageInfo pageInfo) throws IOException, ServletException {

        // Order matters: the cache is reset or refreshed before the event is acted on, so even a
        // doExecFilter redirect leaves behind a map holding only grid state.
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String eventName = JobUtil.getProperty(pageInfo, "event");
        pageInfo.getPath();
        PageForward thePage = null;
        String execId =  JobUtil.getProperty(pageInfo, "execId");

        if (m_log.isDebugEnabled())
            m_log.debug("handleParentEvent of ExecutionDetailsController " +" Execution ID " + execId  +" Event $" + eventName);

        // Same naming as the other methods, so the map found here is the one prepareData fills.
        String cacheReferName = (execId==null ? cacheNamePrefix : cacheNamePrefix+execId);

        //this will store current GUI state
        if (!keepCache(pageInfo)) {
            // The old map and the request are first handed to RunDetailsBean, then the map is
            // dropped and a fresh one holding only grid state replaces it. The cached
            // JobExecutionInfo, ResultsBean and SummaryBean are lost, so the next prepareData
            // queries the database again.
            CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,
                                                                             CacheManager.class.getName());
            Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(), cacheReferName);
            RunDetailsBean.retriveHGridLastStateInfo(cachedObj, request);
            //clean old sgrid state info and cache
            cacheManager.removeCachedObject(request.getSession(), cacheReferName);
            cachedObj = new HashMap();
            RunDetailsBean.preserveHGridStateInfo(cachedObj, request, false);
            // Stored with the same 300000 lifetime argument that prepareData uses when it writes
            // the map.
            cacheManager.setCachedObject(request.getSession(), cacheReferName, cachedObj, 300000L);
        } else {
            CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context,
                                                                             CacheManager.class.getName());
            // Navigation events keep the existing map and only update its grid state in place,
            // passing true where the reset path passes false; the map is not stored again here.
            Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(), cacheReferName);
            RunDetailsBean.preserveHGridStateInfo(cachedObj, request, true);
        }

        if (eventName != null) {
            // doExecFilter turns the form fields estatus and tname into the filterStatus and
            // filterTgtName parameters of a new results URL and returns at once, so neither the
            // test toggle nor the superclass handler runs.
            if (eventName.equals("doExecFilter")) {
                //forward to the results page with the chosen filter options
                Hashtable table = new Hashtable();
                String eStatus = JobUtil.getProperty(pageInfo, "estatus");
                // Empty strings are skipped as well as nulls, so clearing a field drops that
                // filter from the URL; for example, estatus "" with tname "db1" yields only
                // filterTgtName=db1 plus execId.
                if (eStatus != null && eStatus.length() > 0) {
                    table.put("filterStatus", eStatus);
                }

                String tName = JobUtil.getProperty(pageInfo, "tname");
                if (tName != null && tName.length() > 0) {
                    table.put("filterTgtName", tName);
                }

                String viewChoice = JobUtil.getProperty(pageInfo, "showRun");
                // Only the presence of showRun matters; its value is replaced by the literal text
                // showRun.
                if (viewChoice != null) {
                    table.put("showRun", "showRun");
                }
                if (execId != null)
                    table.put("execId", execId);
                String resPage = ServletUtil.getServletContextPath(request,"jobs/results");
                String destPage = URLUtil.getURL(resPage, table, null);
                thePage = new PageForward(destPage, true);
                return thePage;
            }
            //toggles the test flag in the session
            else if (eventName.equals(m_s_test5091767)) {
                // Boolean.valueOf is true only for the text true in any letter case, so a missing
                // or other show value removes the session flag rather than storing false.
                String show = JobUtil.getProperty(pageInfo, "show");
                if (m_log.isDebugEnabled()) {
                    m_log.debug("event = " + m_s_test5091767 + "\n");
                    m_log.debug("show  = " + show + "\n");
                    m_log.debug("show? = " + Boolean.valueOf(show) + "\n");
                }
                HttpSession session = request.getSession();
                if (Boolean.valueOf(show).booleanValue())
                    session.setAttribute(m_s_test5091767, Boolean.TRUE);
                else
                    session.removeAttribute(m_s_test5091767);
            }
        }//end if eventName

        // For the handled events the superclass is skipped. showSingleExJob returns null
        // explicitly, and the navigation events fall through with thePage still null, since
        // doExecFilter has already returned above; the test toggle and all other events go to the
        // superclass handler.
        if (doHandle(pageInfo)) {
            if (eventName.equals("showSingleExJob")) {
                return null;
            }
        } else {
            thePage = super.handleParentEvent(pageInfo);
        }

        return thePage;
    }

    //store job execution info in http request
    private void setExecutionInfoOnRequest(HttpServletRequest request, JobExecutionInfo jobExecutionInfo) {
        // Null is ignored, so a failed lookup leaves these attributes unset; generatePageHeaders
        // later reads jobName from here for its run details header.
        if (jobExecutionInfo != null) {
            request.setAttribute("jobName", jobExecutionInfo.getJobName());
            request.setAttribute("jobId",  jobExecutionInfo.getJobId());
            request.setAttribute("jobType",   jobExecutionInfo.getJobType());
            request.setAttribute("execId",   jobExecutionInfo.getExecutionId());
        }
    }

    //preparing data before rendering page
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {

        // Works in three stages: get the execution info and build the tab URLs, then decide
        // whether to redirect to another tab or page, then, only when rendering here, load the
        // ResultsBean, build the grid root and set the view attributes. An early PageForward
        // return skips the later stages, including the header and super.prepareData.
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("statusList", JobUtil.getResultsJobStatusAndBucketList(request));
        request.setAttribute("filterStatus", JobUtil.getProperty(pageInfo, "filterStatus"));
        request.setAttribute("filterTgtName", JobUtil.getProperty(pageInfo,"filterTgtName"));

        String jobType = JobUtil.getProperty(pageInfo, "jobType");
        String execId = JobUtil.getProperty(pageInfo, "execId");
        String jobName = JobUtil.getProperty(pageInfo, "jobName");

        ServletContext context = request.getSession().getServletContext();
        String cacheReferName = (execId==null ? cacheNamePrefix : cacheNamePrefix+execId);

        //caching for tab switch. limit one cache per respective window
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        // Null when no map is stored under this name; an empty map is then used and is stored once
        // something is loaded into it.
        Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(), cacheReferName);

        JobExecutionInfo jobExecutionInfo = null;

        if (cachedObj == null)
            cachedObj = new HashMap();

        else
            jobExecutionInfo  = (JobExecutionInfo)cachedObj.get(JOB_EXECUTION_INFO_OBJECT_KEY);

        if (m_log.isDebugEnabled())
            m_log.debug("entered prepareData of ExecutionDetailsController " +" Execution ID " + execId  +"$");

        // Check the cache; if not already present in, then store it
        if (jobExecutionInfo == null) {
            // The info is fetched only when the cache lacks it. On SQLException the message goes
            // into the request's errors table, and jobType and jobName keep their query parameter
            // values; the connection is closed in every case.
            Connection conn = null;
            try {
                conn = JobUtil.getConnection(pageInfo);
                jobExecutionInfo  = JobExecutionInfo.getJobExecutionInfo(conn, execId);
                cachedObj.put(JOB_EXECUTION_INFO_OBJECT_KEY, jobExecutionInfo);
                cacheManager.setCachedObject(request.getSession(), cacheReferName, cachedObj, 300000L);
            }
            catch (SQLException ex) {
                m_log.error("ExecutionDetailsController: Exception in prepareData", ex);

                Hashtable current = JobUtil.getHashtable(request, "errors");
                current.put("page initialization error", JobUtil.getExceptionMessage(ex));
            } finally {
                JDBCUtil.close (conn);
            }
        }

        // Values from the database override the jobType and jobName query parameters, so the
        // DisplayInfo lookup below uses the stored job type.
        if (jobExecutionInfo != null) {
            //get these from the jobexecutioninfo object
            jobType = jobExecutionInfo.getJobType();
            jobName = jobExecutionInfo.getJobName();
            //set additional information in request
            setExecutionInfoOnRequest(request, jobExecutionInfo);
        }

        pageInfo.getPath();
        String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
        String resPage = ServletUtil.getServletContextPath(request,getResultsPage());

        // Base parameters shared by all three tab URLs; each is added only when present in the
        // request.
        Hashtable pageParam = new Hashtable(4, 4f);

        String viewChoice = JobUtil.getProperty(pageInfo, "showRun");
        if (viewChoice != null)
            pageParam.put("showRun", "showRun");

        if (execId != null)
            pageParam.put("execId", execId);

        if (stepsets != null)
            pageParam.put("showStepsets", stepsets);

        String jobStatus = JobUtil.getProperty(pageInfo, "filterStatus");
        if (jobStatus != null) {
            pageParam.put("filterStatus", jobStatus);
        }
        String filterTgtName = JobUtil.getProperty(pageInfo, "filterTgtName");
        if (filterTgtName != null) {
            pageParam.put("filterTgtName", filterTgtName);
        }

        String resDest = URLUtil.getURL(resPage, pageParam, null);

        // Hashtable.put replaces the earlier value, so sumDest carries ctxType=ctxSummary and
        // logDest carries ctxType=ctxLogs, while resDest has no ctxType at all.
        pageParam.put("ctxType", "ctxSummary");
        String sumDest = URLUtil.getURL(resPage, pageParam, null);

        pageParam.put("ctxType", "ctxLogs");
        String logDest = URLUtil.getURL(resPage, pageParam, null);

        // Removed so the parameters later passed to a job type's own page do not carry a tab
        // choice.
        pageParam.remove("ctxType");

        request.setAttribute("resPage", resDest);
        request.setAttribute("sumPage", sumDest);
        request.setAttribute("logsPage", logDest);

        request.getSession().setAttribute("selectedExecId", execId);

        // The DisplayInfo for the job type supplies optional UriSources for results, summary and
        // logs, either as a separate page or as an included JSP; when it is null, all six stay
        // null.
        DisplayInfo displayInfo = getDisplayInfo(pageInfo,jobType);

        UriSource resultsPage = null;
        UriSource summaryPage = null;
        UriSource logsPage = null;
        UriSource resultsInclude = null;
        UriSource summaryInclude = null;
        UriSource logsInclude = null;

        if (displayInfo != null) {
            resultsPage = displayInfo.getUriSource(4);
            summaryPage = displayInfo.getUriSource(5);
            logsPage = displayInfo.getUriSource(6);
            resultsInclude = displayInfo.getUriSource(1);
            summaryInclude = displayInfo.getUriSource(2);
            logsInclude = displayInfo.getUriSource(3);
        }

        boolean logsOnSummaryPage = true;

        // Results show only when the job type defines a results page or include. Summary and logs
        // show by default and are hidden only when their page UriSource exists but has a null URI.
        boolean showResults = ((resultsPage != null) || (resultsInclude != null));
        boolean showSummary = ((summaryPage == null) || (summaryPage.getUri() != null));
        boolean showLogs = ((logsPage == null) || (logsPage.getUri() != null));

        //if there is a valid logPage then that is used otherwise the logBean is on the summary Page
        //this is based on whether the page attribute is set or not in UriSource

        if ((logsPage != null) && (logsPage.getUri() != null)) {
            // Logs get their own tab only when the logs UriSource names a page URI; otherwise they
            // are drawn on the summary page.
            logsOnSummaryPage = false;
        }

        request.setAttribute("showResults", new Boolean(showResults));
        request.setAttribute("showSummary", new Boolean(showSummary));

        //if there is a logsPage then show the log otherwise it is on the summary page
        boolean showLogsOffSummary = showLogs && (!logsOnSummaryPage);

        // Example: with no DisplayInfo, showResults is false, showSummary and showLogs are true
        // and logsOnSummaryPage stays true. That sets showLogs and showSubtabs to false, and tab 0
        // redirects to sumDest.
        request.setAttribute("showLogs", new Boolean(showLogsOffSummary));

        //determine whether to show the child tabs or not
        boolean showSubtabs = showResults || (showLogs && !logsOnSummaryPage);
        request.setAttribute("showSubtabs", new Boolean(showSubtabs));

        //check if any jsps are to be included or if any pages are to be shown
        String destPage = null;
        UriSource switchPage = null;

        // The tab index comes from the superclass. Each case either picks a page to forward to,
        // sets include attributes for rendering here, or sends the request to the URL of another
        // visible tab.
        int whichPage = getPageTabIndex(pageInfo);
        request.setAttribute("selectedTab", new Integer(whichPage));

        //0: results tab, 1: summary tab, 2: logs tab
        switch (whichPage) {
        case 0:
            // A results page becomes the forward target and an include is rendered here; with no
            // results the request moves to summary if shown, else to logs.
            if (showResults) {
                if (resultsPage != null)
                    switchPage = resultsPage;

                else if (resultsInclude != null)
                    setUriSourceAttributes(pageInfo, resultsInclude);
            } else if (showSummary)
                destPage = sumDest;
            else
                destPage = logDest;

            break;
        case 1:
            // A summary page is forwarded to; otherwise summaryDetails.jsp is set as ctxSummary.
            // When logs live on the summary page, the logs JSP is added whichever branch ran.
            if (showSummary) {
                if (summaryPage != null)
                    switchPage = summaryPage;

                else {
                    request.setAttribute("ctxSummary", "/jobs/summaryDetails.jsp");

                    if (summaryInclude != null)
                        setUriSourceAttributes(pageInfo, summaryInclude);
                }
            } else if (showResults)
                destPage = resDest;
            else
                destPage = logDest;

            if (logsOnSummaryPage) {
                request.setAttribute("ctxLogs", "/jobs/logsDetails.jsp");

                if (logsInclude != null)
                    setUriSourceAttributes(pageInfo, logsInclude);
            }

            break;
        case 2:
            // The logs tab renders only when logs have their own page; otherwise it redirects to
            // results when shown, else to summary.
            if (showLogs && (!logsOnSummaryPage)) {
                if (logsPage != null)
                    switchPage = logsPage;

                else if (showLogs) {
                    request.setAttribute("ctxLogs", "/jobs/logsDetails.jsp");

                    if (logsInclude != null)
                        setUriSourceAttributes(pageInfo, logsInclude);
                }
            } else
			if (showResults)
                destPage = resDest;
            else
                destPage = sumDest;

            break;
        }

        // Forwarding to a job type's own page adds jobName and action to the base parameters. A
        // JSP target gets a plain URL, and any other target goes through PageUtil.getDestination.
        if (switchPage != null) {
            if (jobName != null) {
                pageParam.put("jobName", jobName);
            }
            String action = JobUtil.getProperty(pageInfo, "action");
            if (action != null) {
                pageParam.put("action", action);
            }
            String jobStatusTmp = JobUtil.getProperty(pageInfo, "filterStatus");
            if (jobStatusTmp != null) {
                pageParam.put("filterStatus", jobStatusTmp);
            }
            String filterTgtNameTmp = JobUtil.getProperty(pageInfo, "filterTgtName");
            if (filterTgtNameTmp != null) {
                pageParam.put("filterTgtName", filterTgtNameTmp);
            }

            destPage = ServletUtil.getServletContextPath(request, switchPage.getUri());

            if (switchPage.isJsp())
        	destPage = URLUtil.getURL(destPage, pageParam, null);
            else
        	destPage = PageUtil.getDestination(destPage, pageParam, null);
        }

        // A redirect ends prepareData here, before the ResultsBean is loaded.
        if (destPage != null) {
            PageForward page = new PageForward(destPage, true);
            return page;
        }

        PageForward thePage = null;

        JobUtil.getProperty(pageInfo, "event");

        ResultsBean rb = null;

        //check the cache
        if( cachedObj != null && cachedObj.get(cachedObjName) != null) {
            // A cached ResultsBean is reused, with any grid root it already built, until
            // handleParentEvent replaces the map.
            rb = (ResultsBean)cachedObj.get(cachedObjName);
        } else {
            if (cachedObj == null)
                cachedObj = new HashMap();

            Connection conn = null;
            try {
                // The loaded bean and its fetched step count are put in the map and the map is
                // written back, so later requests for this execution skip the load.
                rb = new ResultsBean();
                //stuff the objects into a cache
                jobName = JobUtil.getProperty(pageInfo, "jobName");
                conn = JobUtil.getConnection(pageInfo);
                rb.load(conn, execId);
                cachedObj.put(cachedObjName, rb);
                cachedObj.put("CurrentStepsCount",  Integer.toString(rb.getFetchedStepsCount()));
                request.setAttribute("CurrentStepsCount",  Integer.toString(rb.getFetchedStepsCount()));
                cacheManager.setCachedObject(request.getSession(), cacheReferName, cachedObj, 300000L);
            }
            catch (SQLException ex) {
                m_log.error("ExecutionDetailsController: Exception in prepareData", ex);

                Hashtable current = JobUtil.getHashtable(request, "errors");
                current.put("page initialization error", JobUtil.getExceptionMessage(ex));

                // On a load error, a SummaryBean carrying the job-exists flag is put on the
                // request, and checkJobExists may end the request with its own page; if it returns
                // null, processing goes on with the bean as far as it loaded.
                SummaryBean sum = new SummaryBean();
                sum.setDoesJobExist(rb.getDoesJobExists());

                request.setAttribute("jobSummaryBean", sum);
                PageForward page = checkJobExists(pageInfo, "default");
                if (page != null) {
                    return page;
                }
            } finally {
                JDBCUtil.close(conn);
            }
        }

        // The same condition on single execution, single step, job type category 3 and custom UI
        // count is tested in generatePageHeaders and getNavigatorPath; showExec is set only when
        // the request has no showRun parameter.
        if ((rb.isSingleExecutionJob()) &&
            (!rb.isSingleStepJob() || (rb.getJobTypeCategory() == 3) || (rb.getCustomUICount() > 0))) {
            if (request.getParameter("showRun") == null) {
                request.setAttribute("showExec", "showExec");
            }
        }

        JobExecutionData je = null;
        je = new JobExecutionData(request);
        String filterStatus = JobUtil.getProperty(pageInfo, "filterStatus");
        String filtertargetName = JobUtil.getProperty(pageInfo, "filterTgtName");

        request.setAttribute("filterTgtName", JobUtil.getProperty(pageInfo, "filterTgtName"));

        // The filters apply only when the root is first built, and the root is then kept on the
        // cached bean. New filter values therefore take effect only after the cache is rebuilt,
        // which the doExecFilter event causes.
        DictionaryData rootNode = rb.getRootNode();
        if  (rootNode == null) {
            rootNode = rb.processExecution(request, filtertargetName, filterStatus);
            rb.setRootNode(rootNode);
        }

        je.setRootNode(rootNode);

        je.setSingleExecutionJob(rb.isSingleExecutionJob());
        Map displayMap = je.getDisplayMap();
	displayMap.put("col1", rb.getSumCol1());
	displayMap.put("col2", rb.getSumCol2());

        request.setAttribute("jobTypeName", rb.getHiddenJobTypeName());

        if (rb.isCorrectiveAction()) {
            request.setAttribute("jobOrCA", "jobIsCA");
        }
        request.setAttribute("caReferenceCount", new Integer(rb.getCAReferenceCount()));
        request.setAttribute("allMetrics", je);

        // Called only after the root node, the display columns and the allMetrics attribute have
        // been set.
        je.handleAllExecutionEvent(request);

        SummaryBean summBean = null;
        final ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

        try {
            //reuse the SummaryBean cached for this execution
            if (cachedObj!=null) {
                // The first request builds the SummaryBean through the three-argument
                // updateDetailsButtons and caches it. Later requests put the cached bean on the
                // request as summaryBeanKey and still call updateDetailsButtons, discarding its
                // result.
                summBean = (SummaryBean)cachedObj.get(summaryBeanCacheKey);
            }
            if(summBean == null) {
                summBean = updateDetailsButtons(pageInfo, bundle, execId);
                summBean.setDoesJobExist(rb.getDoesJobExists());
                cachedObj.put(summaryBeanCacheKey, summBean);
            }else {
                request.setAttribute("summaryBeanKey", summBean);
                updateDetailsButtons(pageInfo, bundle, execId);
            }
        } catch (SQLException e) {
            m_log.error("error in ExecutionDetailsController.getPageHeader", e);

            Hashtable current = JobUtil.getHashtable(request, "errors");
            current.put("page attribute error", JobUtil.getExceptionMessage(e));
        }

        // The header is built only after the ResultsBean is cached, because generatePageHeaders
        // reads it from the cache.
        generatePageHeaders(pageInfo);
        thePage = super.prepareData(pageInfo);
        Help.setHelpTopic(request, "oemjobs_cs_job_execution_details");

        if (m_log.isDebugEnabled())
            m_log.debug("Leaving prepareData of ExecutionDetailsController " +" Execution ID " + execId  +"$");

        return thePage;
    }

    /**
     * Narrows the permission flags by execution status before passing them to the superclass; with
     * &=, a flag can only turn off here, never on. Example: status 4 gives isActive false, so
     * isStoppable, isSuspendable and isResumable become false, while isRetryable stays as passed
     * and, if true, picks FAILED_RETRY_TIP. The buttonTip argument is always replaced.
     */
    protected void updateDetailsButtons(PageInfo pageInfo, ResourceBundle bundle, SummaryBean summBean,
                                        boolean isRepeating, boolean isEditable, boolean isStoppable,
                                        boolean isDeletable, boolean isSuspendable, boolean isResumable,
                                        boolean isRetryable, boolean canCreateLike, String buttonTip){
        HttpServletRequest request = pageInfo.getServletRequest();
        String execId =  JobUtil.getProperty(pageInfo, "execId");
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());
        // The cached ResultsBean, if present, is used only to put the first execution's target
        // text on the request as jobTarget.
        Map cachedObj = (Map)cacheManager.getCachedObject(request.getSession(), (execId==null ? cacheNamePrefix : cacheNamePrefix+execId));
        //check the cache
        if( cachedObj != null && cachedObj.get(cachedObjName) != null) {

            ResultsBean rb = (ResultsBean)cachedObj.get(cachedObjName);
            if(rb!=null) {
                List l = rb.getExecutions();
                StepInfoNode sn = null;
                if (l!=null && l.size()>0)
                    sn = (StepInfoNode)l.get(0);
                if(sn!=null) {
                    request.setAttribute("jobTarget",sn.getTargetDisplayInfo(request));
                }
            }
        }

        int nStatus = summBean.getStatus();
        boolean isActive = (nStatus != 14 &&
                            nStatus != 3 &&
                            nStatus != 4 &&
                            nStatus != 5 &&
                            nStatus != 8 &&
                            nStatus != 18);
        isStoppable &= isActive;
        // Statuses 6 and 13 stay active but cannot be suspended, and they are the only statuses
        // where resume is kept.
        isSuspendable &= (isActive && (nStatus != 6 && nStatus != 13 && nStatus != 20));
        isResumable &= (nStatus == 6 || nStatus == 13);
        isRetryable &= (nStatus == 4 || nStatus == 3);

        buttonTip = null;
        // Retry takes precedence; status 1 gets the suspend tip only when suspendable, and any
        // other status gets the stop-and-suspend tip when either action remains.
        if(isRetryable) {
            buttonTip = "FAILED_RETRY_TIP";
        } else {
            if (nStatus == 1) {
                if(isSuspendable) {
                    buttonTip = "SCHEDULED_SUSPEND_TIP";
                }
            } else {
                if(isSuspendable || isStoppable) {
                    buttonTip = "EXECUTING_STOP_AND_SUSPEND_TIP";
                }
            }
        }
        if(buttonTip!=null)  {
            // ResourceBundle.getString throws MissingResourceException when the key is absent from
            // the bundle.
            buttonTip = bundle.getString(buttonTip);
        }

        super.updateDetailsButtons(pageInfo, bundle, summBean, isRepeating, isEditable, isStoppable, isDeletable,
                                       isSuspendable, isResumable, isRetryable, canCreateLike, buttonTip);

        return;
    }

    /**
     * Calls the superclass for its side effects, then returns the request's header attribute,
     * which generatePageHeaders sets; if nothing has set it, the result is null.
     */
    protected String getPageHeader(PageInfo pageInfo) {
        super.getPageHeader(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        return (String)request.getAttribute("header");
    }

    /**
     * Builds the header text and stores it as the request attribute header. One case returns early
     * with a run details header; otherwise a results text is built from the first execution's
     * target and wrapped according to the tab.
     */
    public void generatePageHeaders(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        final ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
        String execId =  JobUtil.getProperty(pageInfo, "execId");
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        ResultsBean rb = null;
        String nlsstr = null;

        // Reads the flag toggled by the test event in handleParentEvent; only Boolean.TRUE counts.
        final boolean isTest5091767 = Boolean.TRUE.equals(session.getAttribute(m_s_test5091767));

        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        Map cachedObj = (Map)cacheManager.getCachedObject(session, (execId==null ? cacheNamePrefix : cacheNamePrefix+execId));

        if( cachedObj != null && cachedObj.get(cachedObjName) != null) {
            rb = (ResultsBean)cachedObj.get(cachedObjName);
            if ((rb.isSingleExecutionJob()) &&
                (!rb.isSingleStepJob() || (rb.getJobTypeCategory() == 3) || (rb.getCustomUICount() > 0))) {
                // With showRun present, the run details format for a corrective action or a job is
                // filled with the jobName attribute set in prepareData; if that attribute is
                // missing, MessageFormat prints null.
                String viewChoice = JobUtil.getProperty(pageInfo, "showRun");
                if (viewChoice != null) {
                    String jobName = (String)request.getAttribute("jobName");
                    if (rb.isCorrectiveAction()) {
                        nlsstr = bundle.getString("LINK_CA_RUN_DETAILS_LINK_FMT");
                    } else {
                        nlsstr = bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT");
                    }
                    nlsstr = MessageFormat.format(nlsstr, new String[]{ jobName });
                    request.setAttribute("header", nlsstr);
                    return;
                }
            }
        }
        //fall back to the cached execution info for the job type
        String jobType = JobUtil.getProperty(pageInfo, "jobType");
        // A cached JobExecutionInfo supplies the type when the request has none, matching the type
        // prepareData used for its DisplayInfo lookup.
        if (jobType == null && cachedObj != null) {
            JobExecutionInfo jobExecutionInfo = (JobExecutionInfo)cachedObj.get(JOB_EXECUTION_INFO_OBJECT_KEY);
            if (jobExecutionInfo != null) {
                jobType = jobExecutionInfo.getJobType();
            }
        }

        //check if any jsps are to be included or if any pages are to be shown
        DisplayInfo displayInfo = getDisplayInfo(pageInfo,jobType);
        UriSource resultsInclude = null;
        UriSource resultsPage = null;

        if (displayInfo != null) {
            resultsInclude = displayInfo.getUriSource(1);
            resultsPage = displayInfo.getUriSource(4);
        }

        boolean showResults = ((resultsInclude != null) || (resultsPage != null));

        pageInfo.getPath();

        String replStr = null;
        String tgtName = null;
        StepInfoNode sn = null;
        if(rb!=null) {
            List l = rb.getExecutions();
            if (l!=null && l.size()>0)
                sn = (StepInfoNode)l.get(0);
        }
        tgtName = (sn == null ? null : sn.getTargetDisplayInfo(request));

        // A null, empty or literal 0 target text counts as no target and gives the unformatted
        // results link text.
        if ( tgtName == null || tgtName.length() == 0 || tgtName.equals("0")) {
            if (isTest5091767) {
                nlsstr = bundle.getString("TEST_5091767_RESULTS_LINK");
                replStr = nlsstr;
            } else {
                nlsstr = bundle.getString("LINK_JOB_RESULTS_LINK");
                replStr = nlsstr;
            }
        } else {
            if (isTest5091767) {
                nlsstr = bundle.getString("TEST_5091767_RESULTS_LINK_FMT");
                Object[] args = new Object[] { tgtName };
                replStr = MessageFormat.format(nlsstr, args);
            } else if (rb != null && rb.isCorrectiveAction()) {
                nlsstr = bundle.getString("LINK_CA_RESULTS_LINK_FMT");
                Object[] args = new Object[] { tgtName };
                replStr = MessageFormat.format(nlsstr, args);
            } else {
                nlsstr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
                Object[] args = new Object[] { tgtName };
                replStr = MessageFormat.format(nlsstr, args);
            }
        }

        String nlsHeader = null;
        // Tab 0 uses the results text only when results are shown; tab 1 wraps it in the summary
        // format when results exist; tab 2 always wraps it in the log format. Tab 0 without
        // results, or any other index, leaves the header null.
        int whichPage = getPageTabIndex(pageInfo);
        //0: results tab, 1: summary tab, 2: logs tab
        switch (whichPage) {
        case 0:
            if (showResults)
                nlsHeader = replStr;
            break;
        case 1:
            if (!showResults)
                nlsHeader = replStr;
            else
                {
                    nlsHeader = bundle.getString("LINK_JOB_SUMMARY_LINK_FMT");
                    nlsHeader = MessageFormat.format(nlsHeader, replStr);
                }
            break;
        case 2:
            nlsHeader = bundle.getString("LINK_JOB_LOG_LINK_FMT");
            nlsHeader = MessageFormat.format(nlsHeader, replStr);
            break;
        }

        // The fallback is a literal text, not a bundle entry, so it is not localized.
        if (nlsHeader == null)
        nlsHeader = "No Results";

        request.setAttribute("header",nlsHeader);
        return;
    }

    /**
     * Returns the short two-link path only for the same single execution case that prepareData and
     * generatePageHeaders test; in every other case, including no cached bean, it returns null.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        String execId =  JobUtil.getProperty(pageInfo, "execId");
        CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        Map cachedObj = (Map)cacheManager.getCachedObject(session, (execId==null ? cacheNamePrefix : cacheNamePrefix+execId));

        //try to get cached ResultsBean
        if( cachedObj != null && cachedObj.get(cachedObjName) != null) {
            ResultsBean rb = (ResultsBean)cachedObj.get(cachedObjName);
            boolean isCA = rb.isCorrectiveAction();
            if ((rb.isSingleExecutionJob()) &&
                (!rb.isSingleStepJob() || (rb.getJobTypeCategory() == 3) || (rb.getCustomUICount() > 0))) {
                //show concise path for case of single step, single execution
                return getMinimumJobLinks(isCA);
            }
        }
        return null;
    }

    //generate the navigation path
    static public Link[] getMinimumJobLinks(boolean isCA)
    {
        // Always two SelectionLinks: targets entries for a corrective action, jobs entries
        // otherwise.
        Link tmpLink[] = new Link[2];

        if (isCA) {
            //add targets for corrective action
            tmpLink[0] = new SelectionLink("targets");
            tmpLink[1] = new SelectionLink("All Targets");
        } else {
            tmpLink[0] = new SelectionLink("jobs/jobsTable");
            tmpLink[1] = new SelectionLink("ctxAll");
        }

        return tmpLink;
    }
} //end class
