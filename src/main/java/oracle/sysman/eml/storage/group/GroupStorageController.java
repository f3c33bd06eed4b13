/*
 * Handles the group storage details page by dispatching on the request's "event" parameter.
 * Displaying the page starts a progress-page displayer, and its success event caches the
 * common-section and allocation model beans in the session. prepareData later reads those cached
 * beans to build the view beans for the selected tab. A refresh event submits a group refresh job
 * unless one is already running, and history enable/disable events go through a confirmation page.
 * After each handleEvent call, the private connection of a displayer is closed if the request's
 * process bean holds one.
 */
package oracle.sysman.eml.storage.group;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.common.StorageUIConstants;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * handleEvent and prepareData share state only through the session-cache keys below, never through
 * instance fields, so one controller instance carries no per-request data.
 */
public class GroupStorageController extends PageHandler {
    /**
     * Written by the groupStorageDisplaySuccess branch of handleEvent and read by prepareData;
     * both must use this same key.
     */
    private static final String COMMON_SECTION_MODEL_BEAN_NAME =  "commonSectionModelBean";
    /**
     * Written only when tab 0 is selected at display success, and read by prepareData for tab 0.
     */
    private static final String ALLOC_SUMMARY_MODEL_BEAN_NAME =  "allocSummaryModelBean";
    /**
     * Never written by handleEvent; _initializeAndStoreUsageModelBeanInCache fills it the first
     * time prepareData finds it empty for tab 1.
     */
    private static final String USAGE_SUMMARY_MODEL_BEAN_NAME =  "usageSummaryModelBean";

    public GroupStorageController()  {
    }

    /**
     * Handles GET or POST event on the page
     */
    public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
        //Either there is no need to put the Help System is in Navigator, or does not know the topic to use,
        //it is not displayed if not set
        StorageUtil.setHelpTopic(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");
        String eventName = request.getParameter("event");
        request.getParameter("source");

        PageForward pageForward = null;
        GroupStorageProgressPageDisplayer groupStorageDisplayer = null;
        GroupAllocSummaryByHostModelBean allocSummaryModelBean = null;
        GroupStorageCommonSectionModelBean commonSectionModelBean = null;
        ProcessBean progressBean = null;

        // Tab indexes follow prepareData: 0 is allocation summary, 1 is usage summary, 2 is vendor
        // distribution.
        int selectedTabIndex = StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab");

        try {

            // The new displayer returns its own forward without super.handleEvent; the finally
            // block still runs and closes a displayer's connection if the request's process bean
            // holds one.
            if ("displayGroupStorage".equals(eventName) ) {
                groupStorageDisplayer = _initializeGroupStorageDisplayer(pageInfo);
                return groupStorageDisplayer.getGroupStorageData(pageInfo);
            } else if("sort".equals(eventName)) {
                StorageUITableUtil.handleSortingEvent(pageInfo);
            }else if("goto".equals(eventName)) {
                StorageUITableUtil.handleBlockingEvent(pageInfo);
            } else if("refreshGroupStorage".equals(eventName)) {
                // Returns null when a refresh job is already running, otherwise a redirect
                // carrying the new job's name and execution id.
                return _refreshGroupStorage(pageInfo);
            } else if ("cfmHistEnableInit".equals(eventName) || "cfmHistEnable".equals(eventName) || "cfmHistDisable".equals(eventName)) {
                pageForward = _confirmGroupStorageHistoryStatusChange(pageInfo);
                return pageForward;
            } else if ("groupStorageDisplaySuccess".equals(eventName)) {
               
                // Checked first, so that once the refresh job has completed the page reloads
                // through displayGroupStorage rather than reusing this displayer's results.
                pageForward = _getProgressPageForwardIfRefreshJobJustCompleted(pageInfo, targetName, targetType, ctxType);
                if (pageForward != null) return pageForward;

                progressBean = ProgressPageUtils.getProcessBean(request);
                // Without a process bean the progress run's results cannot be read, so the
                // redirect rebuilds them through displayGroupStorage.
                if (progressBean == null) {
                    // No progress data available, so reload the group storage data
                    String url = StorageUrlUtil.getURL(request, "storage/group/groupStorageDetails",
                                                       new String[][] {{"target", targetName},  {"type", targetType},
                                                                       {"ctxType", ctxType}, {"event", "displayGroupStorage"}},
                                                       (String[][]) null);
                    return new PageForward(url, true);
                }

                Object processingObject = progressBean.getProcessingObject();
                if (processingObject instanceof GroupStorageProgressPageDisplayer){
                    groupStorageDisplayer = (GroupStorageProgressPageDisplayer) processingObject;
                    commonSectionModelBean = groupStorageDisplayer.getGroupStorageCommonSectionModelBean();
                    // The common bean is cached whatever tab is selected, because prepareData
                    // always needs it on the details path.
                    StorageUtil.storeObjectInSessionCache(pageInfo, COMMON_SECTION_MODEL_BEAN_NAME, commonSectionModelBean, 900000);

                    // Only the allocation bean comes from the displayer; the usage bean is built
                    // lazily in prepareData and tab 2 is computed by StorageUtil.
                    if (selectedTabIndex == 0) {
                        allocSummaryModelBean = groupStorageDisplayer.getGroupAllocSummaryByHostModelBean();
                        StorageUtil.storeObjectInSessionCache(pageInfo, ALLOC_SUMMARY_MODEL_BEAN_NAME, allocSummaryModelBean, 900000);
                    }

                }

           } else if ("groupStorageDisplayError".equals(eventName)) {
                //We need to locate the Storage displayer in the processBean and call its handle error methods
                progressBean = ProgressPageUtils.getProcessBean(request);
                // Errors are reported only when the process bean's object is a group storage
                // displayer; any other processing object is ignored.
                if (progressBean != null) {
                    Object processingObject = progressBean.getProcessingObject();
                    if (processingObject instanceof GroupStorageProgressPageDisplayer) {
                        groupStorageDisplayer = (GroupStorageProgressPageDisplayer) processingObject;

                        // myProcessBean already has stored the error
                        StorageUtil.handleProcessBeanStepErrors(request, progressBean);
                    }

                }

           } else if ("confirmationNo".equals(eventName)) {
                // When user cancels the confirmation, it is reported to this receiver,
                // we simulate here the behavior of a press on Return button, by doing
                // a re-direct
                if (pageInfo.getPath().indexOf("storage/group/groupStorageDetails")==-1)  {
                    // The object is the two-element array set in
                    // _confirmGroupStorageHistoryStatusChange; element 0 holds target, type and
                    // ctxType, which rebuild the details URL.
                    ConfirmationPageData cpData = oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils.getConfirmationPageData(request);
                    Object[] pagePropertiesArr = (Object[])cpData.getObject();
                    String pageProperties[][] = (String[][])pagePropertiesArr[0];

                    // The redirect resends confirmationNo, and because its path is the details
                    // page, that request takes the fall-through case above.
                    String extraProperties[][] = new String[1][2];
                    extraProperties[0][0] = "event";
                    extraProperties[0][1] = eventName;

                    String cancelURL = StorageUrlUtil.getURL(request, "storage/group/groupStorageDetails", pageProperties, extraProperties);

                    return new PageForward(cancelURL, true);
                }
            } else if ("enableStorageHistoryInit".equals(eventName) ) {
                // A separate process bean drives the enable-history-and-run-collection progress
                // page, with the same help topic as the display progress page.
                ProcessBean processBean = new ProcessBean();

                //The Help System topic is not displayed if not set
                processBean.setHelpTopic("host_common_cs_refresh_host_storage");

                GroupStorageEnableHistAndRunCollModelBean runCollectionModelBean = new GroupStorageEnableHistAndRunCollModelBean(pageInfo, processBean);
                return runCollectionModelBean.displayProgressPage(pageInfo);

            } else if ("groupStorageEnableHistSuccess".equals(eventName) ) {
            } else {
                // With no event this is a plain page load: redirect if the refresh job has just
                // completed, otherwise render from the cached beans.
                if (eventName == null) {
                    pageForward = _getProgressPageForwardIfRefreshJobJustCompleted(pageInfo, targetName, targetType, ctxType);
                    if (pageForward != null) return pageForward;
                } else if ("groupStorageEnableHistError".equals(eventName)) {
                    //We need to locate the Storage displayer in the processBean and call its handle error methods
                    progressBean = ProgressPageUtils.getProcessBean(request);
                    
                    // A null array is treated as no failing steps, and nothing is reported.
                    int[] stepsWithErrors = progressBean.getErrorSteps();
                    if (stepsWithErrors != null) {
                        for (int i = 0; i < stepsWithErrors.length; i++) {
                            // Each failing step number, stepsWithErrors[i], is passed as the step, so
                            // the throwables read are those of the failing steps.
                            Exception throwableForStep = (Exception) progressBean.getThrowableForStep(stepsWithErrors[i]);
                            // Each failing step's exception is reported separately, so several
                            // failures all reach the request.
                            StorageUtil.handleException(request, throwableForStep);
                        }
                    }
                }
            }

            // Every branch that did not return earlier ends here.
            return super.handleEvent(pageInfo);
        } catch (Exception exception) {
            // Any exception from the branches or helpers is recorded on the request, and null is
            // returned in place of a forward.
            StorageUtil.handleException(request, exception);
            return null;
        } finally {
            // The process bean is fetched again rather than taken from the local variable, so the
            // connection is closed even on branches that never read the process bean.
            progressBean = ProgressPageUtils.getProcessBean(request);
            if (progressBean != null) {
                Object processingObject = progressBean.getProcessingObject();
                if (processingObject instanceof GroupStorageProgressPageDisplayer) {
                    groupStorageDisplayer = (GroupStorageProgressPageDisplayer) processingObject;
                    groupStorageDisplayer.closePrivateConnection();
                }
            }
        }
    }

    /**
     * Filters page properties before saving: besides the properties kept by the superclass,
     * the optional ctxType and selTab properties are kept.
     */
    public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException {
        Map pagePropertyMap = super.filterPageProperties(path, candidates);

        // Only these two names are copied from candidates on top of what the superclass kept, so
        // the context type and selected tab are retained with the page.
        Object[] optionalAllowedKeys = {"ctxType", "selTab"};
        keepSpecificPageProperties(candidates, pagePropertyMap, optionalAllowedKeys, false);

        return pagePropertyMap;
    }

    public Link[] getNavigatorPath(PageInfo pageInfo) {
        //No navigator path is shown for this page
        return null;
    }

    /**
     * Builds view beans from session-cached model beans on the details path only; on any path, and
     * after an exception, it still ends with super.prepareData.
     */
    public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        GroupStorageCommonSectionViewBean commonSectionViewBean = null;
        GroupStorageCommonSectionModelBean commonSectionModelBean = null;
        GroupAllocSummaryByHostModelBean allocSummaryModelBean = null;
        GroupAllocSummaryByHostViewBean allocSummaryViewBean = null;
        GroupUsageSummaryByHostModelBean usageSummaryModelBean = null;
        GroupUsageSummaryByHostViewBean usageSummaryViewBean = null;

        int selectedTabIndex = StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab");

        try {
            if (pageInfo.getPath().indexOf("storage/group/groupStorageDetails") != -1) {
                // Filled by the groupStorageDisplaySuccess branch of handleEvent and passed to
                // setViewData exactly as read.
                commonSectionModelBean = (GroupStorageCommonSectionModelBean) StorageUtil.getObjectFromSessionCache(pageInfo, COMMON_SECTION_MODEL_BEAN_NAME);

                // At this point we need to get the data.
                commonSectionViewBean = new GroupStorageCommonSectionViewBean();
                // The view bean goes both into the request for rendering and into the session
                // cache, where _refreshGroupStorage later finds it to show the running-job
                // message.
                request.setAttribute("commonSectionViewBean", commonSectionViewBean);
                StorageUtil.storeObjectInSessionCache(pageInfo, "commonSectionViewBean", commonSectionViewBean, 900000);
                commonSectionViewBean.setViewData(pageInfo, commonSectionModelBean);

                // When details are not to be shown, the error OK button points to the target's
                // home page and no tab data is built.
                if (!commonSectionViewBean.getShowStorageDetailsPage()) {
                    commonSectionViewBean.setHasErrorOKButtonDest(StorageUtil.getTargetHomePageUrl(pageInfo));

                    return super.prepareData(pageInfo);
                }

                // Tab 0 reads the bean cached at display success; tab 1 builds and caches its bean
                // on first use; tab 2 is delegated. Any other value builds only the common
                // section.
                if (selectedTabIndex == 0) {
                    allocSummaryModelBean = (GroupAllocSummaryByHostModelBean) StorageUtil.getObjectFromSessionCache(pageInfo, ALLOC_SUMMARY_MODEL_BEAN_NAME);

                    allocSummaryViewBean =  new GroupAllocSummaryByHostViewBean();
                    request.setAttribute("groupAllocSummaryViewBean", allocSummaryViewBean);
                    allocSummaryViewBean.setViewData(pageInfo, allocSummaryModelBean);
                    // Registering the table name lets the sorting and blocking calls below act on
                    // this tab's table.
                    StorageUITableUtil.setUITableInRequest(pageInfo, "groupAllocSummaryByHostTable");
                } else if (selectedTabIndex == 1) {
                     usageSummaryModelBean = (GroupUsageSummaryByHostModelBean) StorageUtil.getObjectFromSessionCache(pageInfo, USAGE_SUMMARY_MODEL_BEAN_NAME);
                    if (usageSummaryModelBean == null) {
                        usageSummaryModelBean = _initializeAndStoreUsageModelBeanInCache(pageInfo);
                    }

                    usageSummaryViewBean =  new GroupUsageSummaryByHostViewBean();
                    request.setAttribute("groupUsageSummaryViewBean", usageSummaryViewBean);
                    usageSummaryViewBean.setViewData(pageInfo, usageSummaryModelBean);
                    StorageUITableUtil.setUITableInRequest(pageInfo, "groupUsageSummaryByHostTable");
                } else if (selectedTabIndex == 2) {
                    StorageUtil.setModelAndViewDataForVendorDistTab(pageInfo);
                }

                // These run after the tab's table is placed in the request, so sort and goto state
                // recorded by handleEvent applies to the selected tab.
                StorageUITableUtil.doSortIfRequired(pageInfo);
                StorageUITableUtil.doBlockingIfRequired(pageInfo);
            }

        } catch ( Exception exception ) {
            // The error is recorded, and the page still renders through super.prepareData.
            StorageUtil.handleException ( request, exception );
        }

        return super.prepareData(pageInfo);
    }




    /**
     * Looks up the target's refresh job through the repository connection. If a job is running, it
     * puts a message and a run-details link into the cached common-section view bean and returns
     * null. Otherwise it submits a new job and redirects to the details page with the job name and
     * execution id as an inter-page message.
     */
    private PageForward _refreshGroupStorage(PageInfo pageInfo) throws Exception {

        HttpServletRequest request = pageInfo.getServletRequest();
        OracleConnection connection = null;
        String refreshJobName = null;
        String refreshJobExecID = null;
        String refreshJobExecId = null;

        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");

        ServletContext servletContext = pageInfo.getServletContext();
        // This connection serves both the job-info lookup and the job submission.
        connection = TrackUtilities.getConnection(servletContext, request);

        GroupGetRefreshJobInfoModelBean refreshJobInfoBean = new GroupGetRefreshJobInfoModelBean();
        refreshJobInfoBean.setModelData(connection, targetName, targetType);
        refreshJobName = refreshJobInfoBean.getRefreshJobName();
        refreshJobExecId = refreshJobInfoBean.getRefreshExecId();
        Integer refreshJobStatus = refreshJobInfoBean.getRefreshJobStatus();
        // Any status other than the "no refresh job running" constant counts as a running job.
        if (!StorageUIConstants.NO_REFRESH_JOB_IS_RUNNING_OBJ.equals(refreshJobStatus)) {
            // Refresh job is running!
            String jobBeingRefreshedMsg = EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "GROUP_BEING_REFRESHED_MESSAGE", null);

            GroupStorageCommonSectionViewBean commonSectionViewBean = (GroupStorageCommonSectionViewBean) StorageUtil.getObjectFromSessionCache(pageInfo, "commonSectionViewBean");
            // If prepareData has not yet cached the view bean, no message is set, but null is
            // still returned and no job is submitted.
            if (commonSectionViewBean  != null) {

                // These become the execId and jobName query values of the jobs/runDetails link
                // shown with the message.
                HashMap pageProps = new HashMap();
                pageProps.put("execId", refreshJobExecId);
                pageProps.put("jobName", refreshJobName);

                commonSectionViewBean.setRefreshJobMessage(jobBeingRefreshedMsg);
                commonSectionViewBean.setRefreshJobDestination(URLUtil.getURL(ServletUtil.getServletContextPath(request, "jobs/runDetails"), pageProps));
                commonSectionViewBean.setRefreshJobName(refreshJobName);
                commonSectionViewBean.setRefreshJobExecId(refreshJobExecId);
                commonSectionViewBean.setRefreshJobStatus(refreshJobStatus);
                commonSectionViewBean.setRefreshJobRunningGlag(true);
            }
            return null;
        }

        GroupStorageRefresher groupStorageRefresher = new GroupStorageRefresher();
        // For a target G1 the name is "Group G1 Refresh " followed by the current Date's default
        // text.
        refreshJobName = "Group " + targetName + " Refresh "  + new Date();

        if (s_logger.isDebugEnabled()) {
            s_logger.debug("Group Refresh job name: " + refreshJobName);
        }

        refreshJobExecID = groupStorageRefresher.submitGroupStorageRefreshJob(connection, refreshJobName,
                                                                              targetName);

         // ipm code here
         String url = StorageUrlUtil.getURL(request, "storage/group/groupStorageDetails",
                                            new String[][] {{"target", targetName},  {"type", targetType},
                                                            {"ctxType", ctxType}},
                                            (String[][]) null);
         // The job name and execution id travel to the details page in the session, referenced by
         // the message appended to the URL below.
         InterPageMessage ipm = StorageUtil.storeObjectInSessionCache(pageInfo, new String[] {refreshJobName, refreshJobExecID});

         MessageManager mm = MessageManager.getInstance(request);
         String finalURL = mm.appendToURL(url, ipm);
         return new PageForward(finalURL, true);


    }

    /**
     * Builds the confirmation page data. Element 0 of its object holds the no-properties that the
     * confirmationNo branch of handleEvent uses to rebuild the details URL; element 1 holds the
     * yes-properties, used for the history page return URL.
     */
    private PageForward _confirmGroupStorageHistoryStatusChange(PageInfo pageInfo) throws Exception {
        HttpServletRequest request = pageInfo.getServletRequest();

        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");
        String viewStorageChoice = request.getParameter("viewStorageChoice");
        StorageUrlUtil.getParameterAsIntegerObject(pageInfo, "selTab").toString();
        ResourceBundle storageUIBundle = NLSUtil.getBundle(StorageResourceBundle.class.getName(), request);
        PageForward pageForward = null;

        String eventName = request.getParameter("event");

        ConfirmationPageData cpData = new ConfirmationPageData();
        String noPageProperties[][]  = new String[][] {{"target", targetName},
                                                       {"type", targetType},
                                                       {"ctxType", ctxType}};
        // The yes-properties are the no-properties plus viewStorageChoice.
        String yesPageProperties[][] = StorageUtil.combineStringArrayOfArrays(noPageProperties,
                                                                              new String[][] {{"viewStorageChoice", viewStorageChoice}},
                                                                              2);

        cpData.setObject(new Object[]{noPageProperties, yesPageProperties});

        String confirmHistoryStatusChangeText = null;
        // cfmHistEnableInit sets only the yes event and leaves the no event at
        // ConfirmationPageData's default.
        if ("cfmHistEnableInit".equals(eventName)) {
            confirmHistoryStatusChangeText = storageUIBundle.getString("CONFIRM_ENABLE_HISTORY_TEXT");
            cpData.setYesEventName("enableStorageHistoryInit");
        }

        // The cfmHistEnable and cfmHistDisable events both set the no event to unhandledEvent.
        if ("cfmHistEnable".equals(eventName)) {
            confirmHistoryStatusChangeText = storageUIBundle.getString("CONFIRM_ENABLE_HISTORY_TEXT");
            cpData.setYesEventName("enableStorageHistory");
            cpData.setNoEventName("unhandledEvent");
        } else if ("cfmHistDisable".equals(eventName)) {
            confirmHistoryStatusChangeText = storageUIBundle.getString("CONFIRM_DISABLE_HISTORY_TEXT");
            cpData.setYesEventName("disableStorageHistory");
            cpData.setNoEventName("unhandledEvent");
        }

        cpData.setQuestionText(confirmHistoryStatusChangeText);

        // Whichever answer is given, the return URL is the group storage history page with the
        // yes-properties.
        String returnUrl = StorageUrlUtil.getURL(request, "storage/group/groupStorageHistory", yesPageProperties, (String[][]) null);
        cpData.setReturnURL(returnUrl);
        cpData.setSelectedGlobalTabOrButton("targets");
        cpData.setSelectedGlobalHeader("Groups");

        // Stored so that ConfirmationPageUtils.getConfirmationPageData can return it, which the
        // confirmationNo branch of handleEvent relies on.
        cpData.storeData(request);
        pageForward = ConfirmationPageUtils.getPageForward(request, cpData);

        return pageForward;
    }

    /**
     * Pairs a new process bean with a new displayer; handleEvent then asks the displayer for the
     * forward through getGroupStorageData.
     */
    private GroupStorageProgressPageDisplayer _initializeGroupStorageDisplayer(PageInfo pageInfo) throws Exception {
        pageInfo.getServletRequest();
        ProcessBean processBean = new ProcessBean();

        //The Help System topic is not displayed if not set
        processBean.setHelpTopic("host_common_cs_refresh_host_storage");

        GroupStorageProgressPageDisplayer groupStorageDisplayer = new GroupStorageProgressPageDisplayer();
        groupStorageDisplayer.initialize(pageInfo, processBean);
        return groupStorageDisplayer;
    }


    /**
     * Builds the allocation model from the page info rather than the session cache, and puts its
     * view bean in the request under the same attribute prepareData uses.
     */
    private void _setModelAndViewDataForAllocSummaryTab(PageInfo pageInfo) throws SQLException, RepositoryOperationException {
        HttpServletRequest request = pageInfo.getServletRequest();

        GroupAllocSummaryByHostModelBean modelBean = new GroupAllocSummaryByHostModelBean();
        modelBean.setModelData(pageInfo);

        GroupAllocSummaryByHostViewBean viewBean = new GroupAllocSummaryByHostViewBean() ;
        request.setAttribute("groupAllocSummaryViewBean", viewBean);
        viewBean.setViewData(pageInfo, modelBean);
    }
    
    /**
     * Caches the bean with the same 900000 argument as the other cached beans, and returns it so
     * the caller need not read the cache back.
     */
    private static GroupUsageSummaryByHostModelBean _initializeAndStoreUsageModelBeanInCache(PageInfo pageInfo) throws SQLException, RepositoryOperationException {
        GroupUsageSummaryByHostModelBean modelBean = new GroupUsageSummaryByHostModelBean();
        modelBean.setModelData(pageInfo);
        StorageUtil.storeObjectInSessionCache(pageInfo, USAGE_SUMMARY_MODEL_BEAN_NAME, modelBean, 900000);

        return modelBean;

    }

    /**
     * Returns a redirect to displayGroupStorage after removing the refresh-job info cached under
     * the target and type key; otherwise returns null so the caller continues.
     */
    private static PageForward _getProgressPageForwardIfRefreshJobJustCompleted(PageInfo pageInfo, String targetName,
                                                                                String targetType, String ctxType) throws SQLException, RepositoryOperationException {
        HttpServletRequest request = pageInfo.getServletRequest();

        Integer jobStatus = StorageUtil.getRefreshJobStatus(pageInfo);

        if (s_logger.isDebugEnabled()) {
            s_logger.debug("Refresh job Status = " + jobStatus);
        }

        PageForward pageForward;
        // Status code 5 means the refresh job has completed
        if (jobStatus != null && jobStatus.intValue() == 5) {
            StorageUtil.removeObjectFromSessionCache(pageInfo,
                                                  StorageUtil.getRefreshJobInfoSessionKey(targetName, targetType));

            String url = StorageUrlUtil.getURL(request, "storage/group/groupStorageDetails",
                                               new String[][] {{"target", targetName},  {"type", targetType},
                                                               {"ctxType", ctxType}, {"event", "displayGroupStorage"}},
                                               (String[][]) null);
            if (s_logger.isDebugEnabled()) {
                s_logger.debug("Refresh job Status (completed) = " + jobStatus + " progress page URL =  " + url);
            }
            pageForward = new PageForward(url, true);
            return pageForward;
        }

        return null;
    }

    /**
     * Shared log4j logger; each debug message is built only when isDebugEnabled reports debug
     * output as on.
     */
    private static final Category s_logger = Category.getInstance(GroupStorageController.class);
}
