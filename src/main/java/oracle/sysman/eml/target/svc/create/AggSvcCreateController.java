/*
 * Drives a multi-tab servlet wizard that creates or edits an aggregate service: a sub-services tab
 * plus performance, usage and business metric tabs, closed by OK or Cancel. Every request reads
 * and writes one model bean kept in the session cache through AggSvcUtil; prepareData makes sure
 * it exists, either empty or loaded from the repository by em_aggsvc_ui.get_aggservice when target
 * and type are given, before the per-tab view beans render it. handleEvent routes each event, and
 * tab switches and OK first copy the current tab's form fields into the bean and validate them,
 * acting only on a clean result. OK sends the whole bean to em_aggsvc_ui.save_aggservice in one
 * callable statement, commits, leaves a confirmation in the session and clears the cached objects;
 * Cancel clears them without saving. Metric add and edit hand beans to the add-metric page by
 * storing them under that page's cache entry.
 */
package oracle.sysman.eml.target.svc.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.svc.AggSvcHelp;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Overrides the PageHandler request steps handleEvent and prepareData; whenever an override has no
 * forward of its own, it falls back to the superclass version, which renders the current page with
 * any errors placed on the request.
 */
public class AggSvcCreateController extends PageHandler
{
    private static final Category m_log =
            Category.getInstance(AggSvcCreateController.class);
    private static final String LAST_UPDATE_TIME_KEY = "lastUpdateTime";
    private static final String LAST_UPDATE_TIME_LONG_KEY = "lastUpdateTimeLong";
    /**
     * Passed as the ninth argument of save_aggservice; AggSvcUtil.isEditMode picks EDIT_MODE or
     * CREATE_MODE for each save.
     */
    private static final String CREATE_MODE = "CREATE";
    private static final String EDIT_MODE = "EDIT";

    /**
     * Returns the forward from the first matching branch. Tab, OK and Cancel events are tested on
     * the event name before the per-page dispatch, so they act the same on every tab; a null
     * result from any branch falls through to the superclass handler.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
            IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();
        Map props = pageInfo.getProperties();
        String currentEvent = request.getParameter("event");
        PageForward page = null;

        // With no event parameter the request is a plain page load and goes straight to the
        // superclass, so the model-bean check below only applies to real events.
        if (currentEvent == null)
            return super.handleEvent(pageInfo);

        DictionaryData pageCache =
                (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                               context,
                                                               fileName);
        AggSvcModelBean modelBean =
            AggSvcUtil.getCachedModelBean(pageInfo);
        // Every event works on the cached model bean. When it is absent, for example after OK or
        // Cancel cleared the caches, AggSvcUtil.handleCacheLoss deals with the response and null
        // is returned instead of the superclass forward.
        if (modelBean == null)
        {
            // The backing data for the service on which edit has been
            // clicked is missing.
            AggSvcUtil.handleCacheLoss(pageInfo);
            return null;
        }
        if (currentEvent.startsWith("onTab"))
        {
            // If we click one of the (sub)tabs, navigation may occur
            page = handleSwitchTabEvent(pageInfo);
        }
        else if (currentEvent.equalsIgnoreCase("OK"))
        {
            // Click OK
            page = handleOKEvent(pageInfo);
        }
        else if (currentEvent.equalsIgnoreCase("Cancel"))
        {
            page = handleCancelEvent(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreateSubSvc"))
        {
            // Event handling for the sub services page
            page = handleSubsvcsPageEvent(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreatePerf"))
        {
            // Event handling for the performance metrics tab
            page = handlePerfPageEvent(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreateUsage"))
        {
            // Event handling for the usage metrics tab
            page = handleUsagePageEvent(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreateBusiness"))
        {
            // Event handling for the business metrics tab
            page = handleBusinessPageEvent(pageInfo);
        }

        if (page != null)
            return page;

        return super.handleEvent(pageInfo);
    }


    /**
     * Runs before each page renders: builds the shared view bean, ensures the session holds a
     * model bean and the global cache, then builds the view bean of the tab being shown. Example:
     * target=svc1 and type=aggregate_service with no cached bean loads svc1 from the repository; a
     * request without target starts or keeps a new service of type aggregate_service.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
            IOException
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Entry");
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageInfo.getServletContext(),
                                                                     CacheManager.class.getName());
        String fileName = pageInfo.getFileName();
        Map props = pageInfo.getProperties();
        AggSvcCreateViewBean aggSvcCreate = new AggSvcCreateViewBean(pageInfo);

        // The current sub-tab is chosen by matching the page file name, and the header set here is
        // the text getPageHeader later returns.
        aggSvcCreate.setCurrentTab((GenDataObjectList)aggSvcCreate.getSubTabs(),fileName);
        aggSvcCreate.setPageHeader(request, fileName);
        // getPageHeader reads this attribute back, so it has to be set before the header is
        // requested for this request.
        request.setAttribute("aggSvcCreate", aggSvcCreate);

        String type = (String) request.getParameter("type");
        String name = (String) request.getParameter("target");
        String returnUrl = (String) request.getParameter("returnUrl");
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        // createGlobalCache holds values that outlive one tab, such as returnUrl; it is made on
        // first use and stored again further down with Long.MAX_VALUE as its lifetime argument.
        DictionaryData globalCache = (DictionaryData) cacheMgr.getCachedObject(
                                      request.getSession(), "createGlobalCache");

        if (globalCache == null)
            globalCache = new DictionaryData();
        // Only a returnUrl present on this request replaces the stored one, so later tab requests
        // that omit it keep the first value.
        if (returnUrl != null)
            globalCache.put("returnUrl", returnUrl);

        // If we are entering the EDIT flow via the Edit link,
        // backing view beans are only created when the tab associated with
        // the page is clicked. For this case, we need to initialize
        // the model bean directly from the database rather than
        // going through the page view bean.
        if (name == null || type == null)
        {
            // A bean already in the cache is kept so edits made on other tabs survive; only a
            // missing one is replaced by an empty bean.
            if(modelBean == null)
            {
                modelBean = new AggSvcModelBean();
            }

            // Default to the aggregate service type when none is given.
            if (type == null || type.length() == 0)
            {
                type = "aggregate_service";
                request.setAttribute("type", type);
            }

            // The target type is reset on every such request, from the parameter or the
            // aggregate_service default, even on a cached bean.
            modelBean.setTargetType(type);

        }
        else
        {
            // In the edit flow a cached bean wins over the repository, so the database is read
            // once per flow and later tab requests carrying target and type reuse the session
            // copy.
            if(modelBean == null)
            {
                modelBean = getAggSvcInfoFromRep(request, context, name, type);
            }

            // Error was encountered while retrieving data from database
            // So exit.
            if (modelBean == null)
                return super.prepareData(pageInfo);
        }

        // Reached only with a non-null bean. A failed repository load returned just above, leaving
        // its error on the request and nothing cached, so the next request tries the load again.
        AggSvcUtil.setCachedModelBean(pageInfo, modelBean);
        cacheMgr.setCachedObject(request.getSession(), "createGlobalCache",
                                 globalCache, Long.MAX_VALUE);

        // Each tab gets its own view bean and page cache entry; a file name matching none of the
        // four tabs gets neither.
        if (fileName.equals("target/svc/create/aggSvcCreateSubSvc"))
        {
            prepareSubsvcsPageData(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreatePerf"))
        {
            preparePerfPageData(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreateUsage"))
        {
            prepareUsagePageData(pageInfo);
        }
        else if (fileName.equals("target/svc/create/aggSvcCreateBusiness"))
        {
            prepareBusinessPageData(pageInfo);
        }
        // The help topic is chosen from the same file name, after the tab-specific data is ready.
        AggSvcHelp.setHelpTopic(request, fileName);
        return super.prepareData(pageInfo);
    }

    /**
     * Filters the properties of the target page.
     * Based on the specified target page, filters out the properties that
     * should be used by it.
     * @param targetPage The target page for filtering.
     * @param sourceProperties The source or collection of all page properties.
     * @return A map object with the filtered properties.
     * @throws IllegalArgumentException If the page properties are not valid.
     */
    public Map filterPageProperties(String targetPage,
                                           Map sourceProperties) throws IllegalArgumentException
    {
        Map newProps = super.filterPageProperties(targetPage, sourceProperties);
        // target and type are copied from the source properties into the filtered set beside what
        // the superclass keeps; prepareData reads these two parameters to choose between the
        // create and edit paths.
        Object passKey[] = {"target","type"};
        keepSpecificPageProperties(sourceProperties, newProps, passKey,false);
        return newProps;
    }

    protected String getPageHeader(PageInfo pageInfo)
    {
        // The superclass result is dropped; the header comes from the view bean that prepareData
        // stored under aggSvcCreate, so this only works once prepareData has run for the request.
        super.getPageHeader(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        AggSvcCreateViewBean aggSvcCreate =
                (AggSvcCreateViewBean)request.getAttribute("aggSvcCreate");
        String header = aggSvcCreate.getPageHeader();
        return header;
    }

    /**
     * Switches from one tab to another.
     * @param pageInfo
     * @return The PageForward to switch tabs.
     */
    private PageForward handleSwitchTabEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String currentPage = pageInfo.getFileName();
        String event = request.getParameter("event");
        String type = request.getParameter("type");
        String pageName = null;
        boolean hasError = false;

        // Fields must be copied into the model bean before validation, because both validators
        // read the bean rather than the request.
        updateCurrentPage(pageInfo);
        hasError = validateCurrentPage(pageInfo);

        // If there are errors, don't allow switching of the tabs
        if (hasError)
            return null;

        // Each tab event names one tab page; the chosen page name is the path the forward below is
        // built for.
        if (event.equals("onTabSubservices"))
        {
            pageName = "target/svc/create/aggSvcCreateSubSvc";
        }
        else if (event.equals("onTabPerformance"))
        {
            pageName = "target/svc/create/aggSvcCreatePerf";
        }
        else if (event.equals("onTabUsage"))
        {
            pageName = "target/svc/create/aggSvcCreateUsage";
        }
        else if (event.equals("onTabBusiness"))
        {
            pageName = "target/svc/create/aggSvcCreateBusiness";
        }
        // The URL for the chosen tab carries the current page properties, which include target and
        // type, so the next tab's prepareData stays in the same create or edit flow.
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                   pageName),
                                            pageInfo.getProperties(),
                                            null);
        return new PageForward(redirectURL, true);

    }

    /**
     * Updates the model bean from the submitted form fields of the
     * current page.
     * @param pageInfo
     */
    private void updateCurrentPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String currentPage = pageInfo.getFileName();

        // Dispatches on the page the form was posted from; any other page leaves the bean
        // unchanged.
        if (currentPage.equals("target/svc/create/aggSvcCreateSubSvc"))
        {
            updateSubsvcPage(pageInfo);
        }
        else if (currentPage.equals("target/svc/create/aggSvcCreatePerf"))
        {
            updatePerfMetricsPage(pageInfo);
        }
        else if (currentPage.equals("target/svc/create/aggSvcCreateUsage"))
        {
            updateUsageMetricsPage(pageInfo);
        }
        else if (currentPage.equals("target/svc/create/aggSvcCreateBusiness"))
        {
            updateBusinessMetricsPage(pageInfo);
        }

    }

    /**
     * Process inline validation of the current page.
     * @param pageInfo
     * @return the true/false value indicating whether there are errors.
     */
    private boolean validateCurrentPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String currentPage = pageInfo.getFileName();
        boolean hasError = false;

        // Every page other than the sub-services tab is checked as a metrics page; for a file name
        // matching no metric tab, validateMetricsPage finds no list and reports no error.
        if (currentPage.equals("target/svc/create/aggSvcCreateSubSvc"))
        {
            hasError = validateSubsvcsPage(pageInfo);
        }
        else
        {
            hasError = validateMetricsPage(pageInfo);
        }
        return hasError;
    }

    /**
     * Performs validation of the metric names and thresholds for the
     * specified metrics page.
     * @param pageInfo
     * @return A true/false value indicating whether there were errors.
     */
    private boolean validateMetricsPage(PageInfo pageInfo)
    {
        // Checks the metric list of the current tab for bad names, bad thresholds and duplicate
        // names, and reports all problems found in one pass as errors on the request.
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();
        String currentPage = pageInfo.getFileName();
        boolean hasError = false;
        ArrayList perfList = null;
        // Each entry joins the bad threshold and its metric name with AggSvcUtil.SEP, and is split
        // back into those two parts when the message is built.
        ArrayList badNumberList = new ArrayList();

        if (currentPage.equals("target/svc/create/aggSvcCreatePerf"))
        {
            perfList = modelBean.getPerfMetrics();
        }
        else if (currentPage.equals("target/svc/create/aggSvcCreateUsage"))
        {
            perfList = modelBean.getUsageMetrics();
        }
        else if (currentPage.equals("target/svc/create/aggSvcCreateBusiness"))
        {
            perfList = modelBean.getBusinessMetrics();
        }

        // duplist collects each duplicated name once, separated by ", ", for a single error
        // message.
        String duplist = "";
        boolean badName = false;

        if ((perfList != null) && (perfList.size() > 0))
        {
            ServiceMetricBean bean;
            int perfsize = perfList.size();
            Vector dupVector = new Vector();
            int j = 0, index = 0, sindex = 0;
            String sName;
            String warningThreshold;
            String criticalThreshold;

            // Example with names A, B, A, A: at index 0, A is not yet recorded, is found again at
            // index 2 and is recorded, so duplist is "A"; B has no later match; at indexes 2 and
            // 3, A is already recorded and skipped. Names A, B, A, B give "A, B".
            for (index = 0; index < perfsize; index++)
            {
                bean = (ServiceMetricBean)perfList.get(index);
                sName = bean.getServiceMetricName();
                warningThreshold = bean.getWarningThreshold();
                criticalThreshold = bean.getCriticalThreshold();
                // Names must be non-blank and at most 64 characters. A bad name sets the error and
                // skips the threshold and duplicate checks for that row, so a blank name is never
                // reported as a duplicate.
                if ((sName == null) || (sName.trim().length() < 1) ||
                    (sName.length() > 64))
                {
                    badName = true;
                    hasError = true;
                    continue;
                }
                // Thresholds are checked against the request locale; warning and critical are
                // checked separately, so one row can add two entries.
                if (!AggSvcUtil.isNumber(warningThreshold,request.getLocale()))
                {
                    badNumberList.add(warningThreshold + AggSvcUtil.SEP + sName);
                    hasError = true;
                }
                if (!AggSvcUtil.isNumber(criticalThreshold,request.getLocale()))
                {
                    badNumberList.add(criticalThreshold + AggSvcUtil.SEP + sName);
                    hasError = true;
                }

                // Check whether the name is already in the list of
                // duplicates.
                for (j = 0; j < dupVector.size(); j++)
                {
                    if (((String)dupVector.elementAt(j)).equals(sName))
                        break;
                }
                // If not found in the duplicates list, now check against all
                // following names in the original list to see if it is a
                // duplicate of another name.
                if (j >= dupVector.size())
                {
                    // Only later rows are searched, so each duplicate pair is found from its first
                    // occurrence; the break stops after the first match, so the name is recorded
                    // once however many copies follow.
                    for (sindex = index + 1; sindex < perfsize; sindex++)
                    {
                        ServiceMetricBean sbean =
                            (ServiceMetricBean)perfList.get(sindex);
                        if (sName.equals(sbean.getServiceMetricName()) &&
                            (!"".equals(sName)))
                        {
                            hasError = true;
                            // Record the name as a duplicate.
                            dupVector.add(sName);
                            // A comma goes before every name except the first one recorded.
                            if (dupVector.size() > 1)
                                duplist += ", ";
                            duplist += sName;
                            break;
                        }
                    }
                }
            }
        }
        if (hasError)
        {
            ResourceBundle aggSvcMsg =
                NLSUtil.getBundle(AggSvcMsg.class.getName(),request);
            ErrorData error;
            ArrayList errorList = new ArrayList();

            // One error lists all duplicated names together.
            if ((duplist != null) && (!"".equals(duplist)))
            {
                error =
                        new ErrorData(false, "",
                                      MessageFormat.format(aggSvcMsg.getString("METRIC_DUP_INVALID"),
                                                           new Object[] { duplist }),
                                      "metricAnchor",
                                      "metricName",
                                      "metricInlineMsg",
                                      aggSvcMsg.getString("METRIC_DUP_PROMPT"),
                                      "metricMsgType");
                errorList.add(error);
            }

            // A single name error is added however many rows had bad names.
            if (badName)
            {
                error =
                        new ErrorData(false, "",
                                      aggSvcMsg.getString("METRIC_NAME_INVALID"),
                                      "metricAnchor",
                                      "metricName",
                                      "metricInlineMsg",
                                      aggSvcMsg.getString("METRIC_NAME_PROMPT"),
                                      "metricMsgType");
                errorList.add(error);
            }

            // One error is added per bad threshold value, naming both the value and its metric, so
            // a row with two bad thresholds gives two messages.
            if (badNumberList.size() > 0 )
            {
                for (int i=0; i< badNumberList.size(); i++)
                {
                    error =
                            new ErrorData(false, "",
                                          MessageFormat.format(aggSvcMsg.getString("METRIC_THRESHOLD_INVALID"),
                                                           new Object[] { AggSvcUtil.parseFirstTokenFromString((String)badNumberList.get(i)),AggSvcUtil.parseSecondTokenFromString((String)badNumberList.get(i)) }),
                                          "metricAnchor",
                                          "metricName",
                                          "metricInlineMsg",
                                          aggSvcMsg.getString("METRIC_THRESHOLD_PROMPT"),
                                          "metricMsgType");
                    errorList.add(error);
                }
            }

            // The errors attribute is what the page shows when the superclass redisplays it after
            // this method returns true.
            DictionaryData errorData = AggSvcUtil.getErrorData(errorList);
            request.setAttribute("errors", errorData);
        }
        return hasError;
    }

    /**
     * Handles the event from the sub services page.
     * @param pageInfo
     * @return The PageForward redirecting to another page if necessary.
     */
    private PageForward handleSubsvcsPageEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        PageForward page = null;

        // Update the backing data for other events
        if (!"processSelectedTargets".equals(event))
        {
            page = updateSubsvcPage(pageInfo);
        }
        if (event.equals("doRemoveSubsvcs"))
        {
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            HashMap subsvcsMap = modelBean.getSubservicesMap();
            // Selected indices refer to rows of the posted availableTargets table; each row's
            // targetName and targetType form the key, name plus AggSvcUtil.SEP plus type, under
            // which the sub-services map holds its SelectedTarget.
            FlattenedDataSet dataSet =
                    new ServletRequestDataSet(request,"availableTargets");
            int [] indices = SelectionUtils.getSelectedIndices((DataObjectList)dataSet);
            int i, deleteIndex;
            ArrayList deletedList = new ArrayList();

            if ((indices != null) && (subsvcsMap != null) &&
                (subsvcsMap.size() > 0))
            {
                String targetType, targetName;
                DataObject target;

                for (i = 0; i < indices.length; i++)
                {
                    deleteIndex = indices[i];
                    target = dataSet.getItem(deleteIndex);
                    targetName = (String)target.selectValue(null,"targetName");
                    targetType = (String)target.selectValue(null,"targetType");
                    SelectedTarget dTarget =
                        (SelectedTarget)subsvcsMap.get(targetName + AggSvcUtil.SEP + targetType);
                    // Only targets found in the map are collected for the metric cleanup; removing
                    // a key that is not there leaves the map as it was.
                    if (dTarget != null)
                        deletedList.add(dTarget);
                    subsvcsMap.remove(targetName + AggSvcUtil.SEP + targetType);
                }
                modelBean.setSubservicesMap(subsvcsMap);
            }
            // Metrics built from a removed sub-service are dropped from all three metric lists;
            // with nothing collected it returns at once.
            verifyMetricsList(modelBean, deletedList);
        }
        else if (event.equals("goto"))
        {
            // goto keeps the posted scroll value in this page's cache entry.
            saveGotoParameters(pageInfo);
        }
        else if ("initializeTargetSelection".equals(event))
        {
            // Opens the target selector; processSelectedTargets handles the selector's return and
            // webtesterTargetSelection its other request form.
            page = handleInitializeTargetSelection(pageInfo);
        }
        else if ("processSelectedTargets".equals(event))
        {
            page = handleProcessSelectedTargets(pageInfo);
        }
        else if ("webtesterTargetSelection".equals(event))
        {
            page = handleWebtesterTargetSelection(pageInfo);
        }

        // A null forward lets handleEvent fall through to the superclass and redisplay the
        // sub-services page.
        return page;
    }

    private PageForward updateSubsvcPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        String serviceName = request.getParameter("serviceName");
        String availChoice = request.getParameter("availChoice");
        String serviceType = request.getParameter("type");
        // A missing or empty type defaults to aggregate_service, the same default prepareData
        // uses.
        if ((serviceType == null) || (serviceType.length() < 1))
            serviceType = "aggregate_service";
        String timezone = request.getParameter("timezoneChoice");
        String nlsTZ [];
        FlattenedDataSet dataSet =
                new ServletRequestDataSet(request,"availableTargets");
        ArrayList list = modelBean.getSubservices();

        // In edit mode the name and timezone are not taken from the form, so an existing service
        // keeps them; only type and availability change.
        if (!AggSvcUtil.isEditMode(request))
        {
            if (serviceName != null)
                serviceName = serviceName.trim();
            modelBean.setServiceName(serviceName);
            // When no timezone was posted, the first sub-service's timezone is used; with no
            // sub-services the timezone stays null and validateSubsvcsPage reports it.
            if ((timezone == null) && (list.size() > 0))
                timezone = ((SelectedTarget)list.get(0)).getTimeZone();
            // getTZLabels is given a single timezone, so index 0 of the result is its label in the
            // client locale.
            nlsTZ = NLSUtil.getTZLabels(NLSUtil.getClientLocale(request),
                                        new String[]
                                            {
                                            timezone});
            modelBean.setTimezone(timezone);
            modelBean.setTimezoneLabel(nlsTZ[0]);
        }
        modelBean.setTargetType(serviceType);
        modelBean.setAvailability(availChoice);
        // Always null, so the calling handler goes on to its own event branch.
        return null;
    }

    /**
     * Updates the performance metrics data.
     * @param pageInfo
     * @return null
     */
    private PageForward updatePerfMetricsPage(PageInfo pageInfo)
    {
        // Copies the posted rows of the availablePerfMetrics table into the matching beans of the
        // performance list and marks the metric chosen for the home-page chart.
        HttpServletRequest request = pageInfo.getServletRequest();
        FlattenedDataSet dataSet =
                new ServletRequestDataSet(request, "availablePerfMetrics");
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        ArrayList perfList = modelBean.getPerfMetrics();
        Integer beanid;
        DataObject row;
        ServiceMetricBean sBean;
        String rowid, sMetricName, homeChartMetricName;
        String wThreshold, cThreshold, compOperator, edit;

        // An empty or missing list has nothing to update.
        if ((perfList == null) || (perfList.size() < 1))
            return null;

        // The metric selected to display on the home page
        homeChartMetricName = request.getParameter("homeChart");
        if (m_log.isDebugEnabled())
            m_log.debug("homeChart=" + homeChartMetricName);
        // Rows are matched to beans by their hidden ID, not by position. Example: the bean with ID
        // 3 takes its values from whichever posted row has ID=3, even if that row is displayed
        // first.
        int dataSet_max = dataSet.getLength();
        for (int i = 0; i < dataSet_max; i++)
        {
            sBean = (ServiceMetricBean)perfList.get(i);
            beanid = sBean.getID();
            if (beanid != null)
            {
                for (int j = 0; j < dataSet_max; j++)
                {
                    row = dataSet.getItem(j);
                    rowid = (String)row.selectValue(null, "ID");
                    // Rows without an ID are skipped, and a non-numeric ID is logged and skipped,
                    // so such rows never change a bean.
                    if ((rowid == null) ||
                        (rowid.length() < 1))
                        continue;
                    Integer rowidInt = null;
                    try
                    {
                        rowidInt = new Integer(rowid);
                    }
                    catch (NumberFormatException e)
                    {
                        m_log.error(e.getMessage());
                        continue;
                    }
                    if ((rowidInt != null) && beanid.equals(rowidInt))
                    {
                        wThreshold =
                                (String)row.selectValue(null, "warningThreshold");
                        cThreshold =
                                (String)row.selectValue(null, "criticalThreshold");
                        compOperator =
                                (String)row.selectValue(null, "operatorChoice");
                        sMetricName =
                                (String)row.selectValue(null, "sMetricName");
                        // Beans loaded from the repository have edit set to "true" by
                        // populateMetricsList and keep their names; for a bean whose edit is
                        // "false" the posted name is taken, trimmed, and a missing field becomes
                        // an empty name.
                        edit = sBean.getEdit();
                        sBean.setWarningThreshold(wThreshold);
                        sBean.setCriticalThreshold(cThreshold);
                        sBean.setOperator(compOperator);
                        if (edit.equals("false"))
                        {
                            sMetricName =
                                    (sMetricName != null ? sMetricName : "");
                            sBean.setServiceMetricName(sMetricName.trim());
                        }
                        String name = sBean.getServiceMetricName();
                        // Marks the chosen home-page chart and clears the flag on the
                        // others.
                        sBean.setShowChartOnHomepage((name != null && name.equals(homeChartMetricName)) ? "true" : "false");
                        // Each bean takes the values of the first row carrying its ID.
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Handles the event from the performance metrics page.
     * @param pageInfo
     * @return The PageForward to the add metric page, or null.
     */
    private PageForward handlePerfPageEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String event = request.getParameter("event");
        String redirectUrl;
        Map atts;

        atts = new HashMap();
        // The form is saved into the beans before any action, so removing or editing one row does
        // not lose threshold changes typed into others.
        updateCurrentPage(pageInfo);
        // Two fresh beans under serviceMetricBean and statserviceMetricBean replace whatever the
        // add-metric page cache held, and metricType=perfType is added to the forward URL.
        if (event.equals("doAddPerfMetric"))
        {
            DictionaryData data = new DictionaryData();
            ServiceMetricBean sBean = new ServiceMetricBean();
            data.put("serviceMetricBean", sBean);
            sBean = new ServiceMetricBean();
            data.put("statserviceMetricBean", sBean);
            AggSvcUtil.setCachedPageObject(request, context,
                                           "target/svc/create/aggSvcAddMetric",
                                           data);
            atts.put("metricType", "perfType");
            redirectUrl =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "target/svc/create/aggSvcAddMetric"),
                                   pageInfo.getProperties(), atts);
            return new PageForward(redirectUrl, true);
        }
        else if (event.equals("doRemovePerfMetric"))
        {
            // tableDataKey holds the table rows cached for this page; the selected index picks a
            // row, and that row's ID, not the index, names the metric to remove, because IDs stay
            // fixed while row positions shift.
            DictionaryData pageCache =
                    (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                                   context,
                                                                   pageInfo.getFileName());
            GenDataObjectList tableData =
                    (GenDataObjectList)pageCache.selectValue(null,"tableDataKey");
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            ArrayList perfList = modelBean.getPerfMetrics();
            ServletRequestDataSet dataSet =
                    new ServletRequestDataSet(request,"availablePerfMetrics");
            int index = SingleSelectionBean.getSelectedIndex(dataSet);
            if (index != -1)
            {
                DictionaryData row =
                    (DictionaryData)tableData.getItem(index);
                String metricName =
                        (String)row.selectValue(null, "metricColumn");
                String id =
                    (String)row.selectValue(null, "ID");
                // No forward is returned, so the performance tab is shown again without the
                // removed metric.
                removeMetricFromList(perfList, id);
            }
        }
        else if (event.equals("doEditPerfMetric"))
        {
            ServiceMetricBean sBean = null;
            DictionaryData pageCache =
                    (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                                   context,
                                                                   pageInfo.getFileName());
            GenDataObjectList tableData =
                    (GenDataObjectList)pageCache.selectValue(null,"tableDataKey");
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            ArrayList perfList = modelBean.getPerfMetrics();
            ServletRequestDataSet dataSet =
                    new ServletRequestDataSet(request,"availablePerfMetrics");
            int index = SingleSelectionBean.getSelectedIndex(dataSet);
            // The editMetric flag is set on this page's cache, and the forward below to the
            // add-metric page happens whether or not a row was selected.
            pageCache.put("editMetric","true");

            if (index != -1)
            {
                DictionaryData row =
                    (DictionaryData)tableData.getItem(index);
                String id =
                    (String)row.selectValue(null, "ID");
                // Looked up by ID as in the remove branch; when no bean has that ID, the error is
                // logged and the add-metric cache is left as it was.
                sBean = getMetricFromList(perfList, id);
                if (sBean == null)
                {
                    String name = (String)row.selectValue(null, "sMetricName");
                    m_log.error("Error accessing entry for ID=" + id + " " +
                                name);
                }
                else
                {
                    // Both cache slots receive clones, not the listed bean. With more than one
                    // component metric, the second clone goes under serviceMetricBean and the
                    // first under statserviceMetricBean; with one or none, the order is reversed.
                    ArrayList list = sBean.getComponentMetrics();
                    ServiceMetricBean sBean1 = (ServiceMetricBean)sBean.clone();
                    ServiceMetricBean sBean2 = (ServiceMetricBean)sBean.clone();
                    if (list.size() > 1)
                    {
                        pageCache.put("serviceMetricBean", sBean2);
                        pageCache.put("statserviceMetricBean",
                                      sBean1);
                    }
                    else
                    {
                        pageCache.put("serviceMetricBean", sBean1);
                        pageCache.put("statserviceMetricBean",
                                      sBean2);
                    }
                    // rowId is the selected table index as a string, which lets the add-metric
                    // page know which row is being edited.
                    pageCache.put("rowId",index+"");
                    // Unlike the add branch, this page's own cache object is stored as the
                    // add-metric page's cache, so both pages share the same DictionaryData,
                    // including its tableDataKey and editMetric entries.
                    AggSvcUtil.setCachedPageObject(request, context,
                                                   "target/svc/create/aggSvcAddMetric",
                                                   pageCache);
                }
            }
            atts.put("metricType", "perfType");
            atts.put("editMetric","true");
            redirectUrl =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "target/svc/create/aggSvcAddMetric"),
                                   pageInfo.getProperties(), atts);
            return new PageForward(redirectUrl, true);
        }
        return null;
    }

    /**
     * Updates the Usage Metrics page backing form fields to reflect any
     * changes to the threshold and operator fields.
     * This scheme allows independence of the metrics data on each of the tab
     * pages.
     * @param pageInfo
     * @return null
     */
    private PageForward updateUsageMetricsPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        FlattenedDataSet dataSet =
                new ServletRequestDataSet(request,"availableUsageMetrics");
        // Same matching as updatePerfMetricsPage, against the usage list and the
        // availableUsageMetrics table.
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        ArrayList usageList = modelBean.getUsageMetrics();
        Integer beanid;
        DataObject row;
        ServiceMetricBean sBean;
        String rowid, sMetricName, homeChartMetricName;
        String wThreshold, cThreshold, compOperator, edit;

        // An empty or missing usage list has nothing to update.
        if ((usageList == null) || (usageList.size() < 1))
            return null;
        // The metric selected to display on the home page
        homeChartMetricName = request.getParameter("homeChart");
        // Each bean is matched to a posted row through the row's hidden ID, so table order need
        // not follow list order.
        int dataSet_max = dataSet.getLength();
        for (int i = 0; i < dataSet_max; i++)
        {
            sBean = (ServiceMetricBean)usageList.get(i);
            beanid = sBean.getID();
            if (beanid != null)
            {
                for (int j = 0; j < dataSet_max; j++)
                {
                    row = dataSet.getItem(j);
                    rowid = (String)row.selectValue(null, "ID");
                    // Rows with a blank or non-numeric ID are skipped without touching any bean.
                    if ((rowid == null) ||
                        (rowid.length() < 1))
                        continue;
                    Integer rowidInt = null;
                    try
                    {
                        rowidInt = new Integer(rowid);
                    }
                    catch (NumberFormatException e)
                    {
                        m_log.error(e.getMessage());
                        continue;
                    }
                    if ((rowidInt != null) && beanid.equals(rowidInt))
                    {
                    wThreshold =
                            (String)row.selectValue(null, "warningThreshold");
                    cThreshold =
                            (String)row.selectValue(null, "criticalThreshold");
                    compOperator =
                            (String)row.selectValue(null, "operatorChoice");
                    sMetricName =
                            (String)row.selectValue(null, "sMetricName");
                    // Only beans whose edit is "false" take the posted name, trimmed; beans loaded
                    // from the repository keep their names.
                    edit = sBean.getEdit();
                    sBean.setWarningThreshold(wThreshold);
                    sBean.setCriticalThreshold(cThreshold);
                    sBean.setOperator(compOperator);
                    if (edit.equals("false"))
                    {
                        sMetricName = sMetricName != null ? sMetricName : "";
                        sBean.setServiceMetricName(sMetricName.trim());
                    }
                    String name = sBean.getServiceMetricName();
                    // The bean whose name equals the posted homeChart value is marked "true" and
                    // every other matched bean "false".
                    sBean.setShowChartOnHomepage((name != null && name.equals(homeChartMetricName)) ? "true" : "false");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Handles the event from the usage metrics page.
     * @param pageInfo
     * @return the PageForward to the add metric page, or null.
     */
    private PageForward handleUsagePageEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String event = request.getParameter("event");
        String redirectUrl;
        Map atts;

        atts = new HashMap();
        // The usage form is copied into the beans before the action, as on the performance tab.
        updateCurrentPage(pageInfo);
        // Seeds the add-metric page cache with two fresh beans and forwards there with
        // metricType=usageType.
        if (event.equals("doAddUsageMetric"))
        {
            DictionaryData data = new DictionaryData();
            ServiceMetricBean sBean = new ServiceMetricBean();
            data.put("serviceMetricBean", sBean);
            sBean = new ServiceMetricBean();
            data.put("statserviceMetricBean", sBean);
            AggSvcUtil.setCachedPageObject(request, context,
                                           "target/svc/create/aggSvcAddMetric",
                                           data);
            atts.put("metricType", "usageType");
            redirectUrl =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "target/svc/create/aggSvcAddMetric"),
                                   pageInfo.getProperties(), atts);
            return new PageForward(redirectUrl, true);
        }
        else if (event.equals("doRemoveUsageMetric"))
        {
            // The selected row of the cached table data gives the ID of the usage metric to
            // remove.
            DictionaryData pageCache =
                    (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                                   context,
                                                                   pageInfo.getFileName());
            GenDataObjectList tableData =
                    (GenDataObjectList)pageCache.selectValue(null,"tableDataKey");
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            ArrayList usageList = modelBean.getUsageMetrics();
            ServletRequestDataSet dataSet =
                    new ServletRequestDataSet(request,"availableUsageMetrics");
            int index = SingleSelectionBean.getSelectedIndex(dataSet);
            if (index != -1)
            {
                DictionaryData row =
                    (DictionaryData)tableData.getItem(index);
                String id =
                    (String)row.selectValue(null, "ID");
                // Removes only the first bean with that ID; the usage tab is then shown again.
                removeMetricFromList(usageList, id);
            }
        }
        else if (event.equals("doEditUsageMetric"))
        {
            ServiceMetricBean sBean = null;
            DictionaryData pageCache =
                    (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                                   context,
                                                                   pageInfo.getFileName());
            GenDataObjectList tableData =
                    (GenDataObjectList)pageCache.selectValue(null,"tableDataKey");
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            ArrayList usageList = modelBean.getUsageMetrics();
            ServletRequestDataSet dataSet =
                    new ServletRequestDataSet(request,"availableUsageMetrics");
            // editMetric is set on this page's cache before the selection is read, and the forward
            // below happens whether or not a row was selected.
            pageCache.put("editMetric","true");
            int index = SingleSelectionBean.getSelectedIndex(dataSet);

            if (index != -1)
            {
                DictionaryData row =
                    (DictionaryData)tableData.getItem(index);
                String id =
                    (String)row.selectValue(null, "ID");
                // The bean is found by the row's ID; its component-metric count decides which of
                // the two clones goes under serviceMetricBean, as on the performance tab.
                sBean = getMetricFromList(usageList, id);
                ArrayList list = sBean.getComponentMetrics();
                ServiceMetricBean sBean1 = (ServiceMetricBean)sBean.clone();
                ServiceMetricBean sBean2 = (ServiceMetricBean)sBean.clone();
                if (list.size() > 1)
                {
                    pageCache.put("serviceMetricBean", sBean2);
                    pageCache.put("statserviceMetricBean", sBean1);
                }
                else
                {
                    pageCache.put("serviceMetricBean", sBean1);
                    pageCache.put("statserviceMetricBean", sBean2);
                }
                // rowId keeps the selected table index, and this page's cache object is then
                // shared with the add-metric page.
                pageCache.put("rowId",index+"");
                AggSvcUtil.setCachedPageObject(request, context,
                                               "target/svc/create/aggSvcAddMetric",
                                               pageCache);
            }
            atts.put("metricType", "usageType");
            atts.put("editMetric","true");
            redirectUrl =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "target/svc/create/aggSvcAddMetric"),
                                   pageInfo.getProperties(), atts);
            return new PageForward(redirectUrl, true);
        }
        return null;
    }

    /**
     * Updates the Business Metrics page backing form fields to reflect any
     * changes to the threshold and operator fields.
     * This scheme allows independence of the metrics data on each of the tab
     * pages.
     * @param pageInfo
     * @return null
     */
    private PageForward updateBusinessMetricsPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        FlattenedDataSet dataSet =
                new ServletRequestDataSet(request,"availableBusinessMetrics");
        // Business metrics have no home-page chart choice, so only thresholds, operator and, for
        // beans whose edit is "false", the trimmed name are copied from the
        // availableBusinessMetrics table.
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        ArrayList businessList = modelBean.getBusinessMetrics();
        Integer beanid;
        DataObject row;
        ServiceMetricBean sBean;
        String rowid, sMetricName;
        String wThreshold, cThreshold, compOperator, edit;

        if ((businessList == null) || (businessList.size() < 1))
            return null;
        // Beans are matched to posted rows through the hidden ID, skipping rows whose ID is blank
        // or not a number.
        int dataSet_max = dataSet.getLength();
        for (int i = 0; i < dataSet_max; i++)
        {
            sBean = (ServiceMetricBean)businessList.get(i);
            beanid = sBean.getID();
            if (beanid != null)
            {
                for (int j = 0; j < dataSet_max; j++)
                {
                    row = dataSet.getItem(j);
                    rowid = (String)row.selectValue(null, "ID");
                    if ((rowid == null) ||
                        (rowid.length() < 1))
                        continue;
                    Integer rowidInt = null;
                    try
                    {
                        rowidInt = new Integer(rowid);
                    }
                    catch (NumberFormatException e)
                    {
                        m_log.error(e.getMessage());
                        continue;
                    }
                    if ((rowidInt != null) && beanid.equals(rowidInt))
                    {
                    wThreshold =
                            (String)row.selectValue(null, "warningThreshold");
                    cThreshold =
                            (String)row.selectValue(null, "criticalThreshold");
                    compOperator =
                            (String)row.selectValue(null, "operatorChoice");
                    sMetricName =
                            (String)row.selectValue(null, "sMetricName");
                    edit = sBean.getEdit();
                    sBean.setWarningThreshold(wThreshold);
                    sBean.setCriticalThreshold(cThreshold);
                    sBean.setOperator(compOperator);
                    if (edit.equals("false"))
                    {
                        sMetricName = sMetricName != null ? sMetricName : "";
                        sBean.setServiceMetricName(sMetricName.trim());
                    }
                    }
                }
            }
          }
        return null;
    }

    /**
     * Handles the event from the Business metrics page.
     * @param pageInfo
     * @return the PageForward to the add metric page, or null.
     */
    private PageForward handleBusinessPageEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String event = request.getParameter("event");
        String redirectUrl;
        Map atts;

        atts = new HashMap();
        // The business form is saved into the beans before the action, as on the other metric
        // tabs.
        updateCurrentPage(pageInfo);
        // Seeds the add-metric page cache with two fresh beans and forwards there with
        // metricType=businessType.
        if (event.equals("doAddBusinessMetric"))
        {
            DictionaryData data = new DictionaryData();
            ServiceMetricBean sBean = new ServiceMetricBean();
            data.put("serviceMetricBean", sBean);
            sBean = new ServiceMetricBean();
            data.put("statserviceMetricBean", sBean);
            AggSvcUtil.setCachedPageObject(request, context,
                                           "target/svc/create/aggSvcAddMetric",
                                           data);
            atts.put("metricType", "businessType");
            redirectUrl =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "target/svc/create/aggSvcAddMetric"),
                                   pageInfo.getProperties(), atts);
            return new PageForward(redirectUrl, true);
        }
        else if (event.equals("doRemoveBusinessMetric"))
        {
            // The selected row of the cached table data gives the ID of the business metric to
            // remove.
            DictionaryData pageCache =
                    (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                                   context,
                                                                   pageInfo.getFileName());
            GenDataObjectList tableData =
                    (GenDataObjectList)pageCache.selectValue(null,"tableDataKey");
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            ArrayList businessList = modelBean.getBusinessMetrics();
            ServletRequestDataSet dataSet =
                    new ServletRequestDataSet(request,"availableBusinessMetrics");
            int index = SingleSelectionBean.getSelectedIndex(dataSet);
            if (index != -1)
            {
                DictionaryData row =
                    (DictionaryData)tableData.getItem(index);
                String id =
                    (String)row.selectValue(null, "ID");
                removeMetricFromList(businessList, id);
            }
        }
        else if (event.equals("doEditBusinessMetric"))
        {
            ServiceMetricBean sBean = null;
            DictionaryData pageCache =
                    (DictionaryData)AggSvcUtil.getCachedPageObject(request,
                                                                   context,
                                                                   pageInfo.getFileName());
            GenDataObjectList tableData =
                    (GenDataObjectList)pageCache.selectValue(null,"tableDataKey");
            AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
            ArrayList businessList = modelBean.getBusinessMetrics();
            ServletRequestDataSet dataSet =
                    new ServletRequestDataSet(request,"availableBusinessMetrics");
            // editMetric is set before the selection is read, and the forward to the add-metric
            // page follows whether or not a row was selected.
            pageCache.put("editMetric","true");
            int index = SingleSelectionBean.getSelectedIndex(dataSet);

            if (index != -1)
            {
                DictionaryData row =
                    (DictionaryData)tableData.getItem(index);
                String id =
                    (String)row.selectValue(null, "ID");
                // The component-metric count of the found bean decides which clone goes under
                // serviceMetricBean; rowId and the shared cache object follow as on the other
                // tabs.
                sBean = getMetricFromList(businessList, id);
                ArrayList list = sBean.getComponentMetrics();
                ServiceMetricBean sBean1 = (ServiceMetricBean)sBean.clone();
                ServiceMetricBean sBean2 = (ServiceMetricBean)sBean.clone();
                if (list.size() > 1)
                {
                    pageCache.put("serviceMetricBean", sBean2);
                    pageCache.put("statserviceMetricBean", sBean1);
                }
                else
                {
                    pageCache.put("serviceMetricBean", sBean1);
                    pageCache.put("statserviceMetricBean", sBean2);
                }
                pageCache.put("rowId",index+"");
                AggSvcUtil.setCachedPageObject(request, context,
                                               "target/svc/create/aggSvcAddMetric",
                                               pageCache);
            }
            atts.put("metricType", "businessType");
            atts.put("editMetric","true");
            redirectUrl =
                    URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                     "target/svc/create/aggSvcAddMetric"),
                                   pageInfo.getProperties(), atts);
            return new PageForward(redirectUrl, true);
        }
        return null;
    }

    /**
     * Handles the OK event, which occurs when the user clicks OK from any tab.
     * @param pageInfo
     * @return The PageForward event from the save of the service to the database.
     */
    private PageForward handleOKEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        boolean hasError = false;
        // Only the current tab is validated here; a tab the user left was validated when leaving
        // it, because a tab switch is refused while errors remain.
        updateCurrentPage(pageInfo);
        hasError = validateCurrentPage(pageInfo);
        if (hasError)
            return null;
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        // A failed save returns null with the error on the request, so the superclass redisplays
        // the current tab with the cached data intact.
        PageForward pageForward =
                saveAggServiceToRep(request, context, modelBean);
        return pageForward;
    }

    /**
     * Handles the Cancel button click.
     * @param pageInfo
     * @return The PageForward to the page specified by the return URL.
     */
    private PageForward handleCancelEvent(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response = pageInfo.getServletResponse();
        ServletContext context = pageInfo.getServletContext();
        // The return URL is read first, before cleanAllCachedObjects discards the wizard's cached
        // objects; nothing is written to the repository.
        String returnUrl = AggSvcUtil.getReturnUrl(pageInfo);
        AggSvcUtil.cleanAllCachedObjects(request, context);
        return new PageForward(returnUrl, true);
    }

    public PageForward handleWebtesterTargetSelection(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TargetSelectionUIBean targetSelectionUiBean =
            TargetSelectionUtil.processWebtesterRequest (request);
        // back to this page with its properties (its target and type, which its cached data is
        // kept under), as the target selector's return is
        String url =
            URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                             pageInfo.getFileName()),
                                    pageInfo.getProperties(), null);
        targetSelectionUiBean.getSelectedTargets ();
        // getCallingPageURL builds the URL that takes the browser from the selector back to the
        // page URL built just above.
        String newURL =
            TargetSelectionUtil.getCallingPageURL (targetSelectionUiBean,
                                                   request, url);
        return (new PageForward (newURL, true));

    }

    /**
     * Handling of initializing the target selection tree popup window.
     * @param pageInfo
     * @return PageForward to the Target Selection tree popup window with the
     * appropriate service type list.
     */
    private PageForward handleInitializeTargetSelection(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        TargetSelectionUIBean targetSelectionUIBean =
            new TargetSelectionUIBean ();
        // Multiple targets may be picked in one pass of the selector.
        targetSelectionUIBean.setAllowOnlySingleSelection(false);
        // The allowed service types come from AggSvcUtil and are copied into a String array for
        // the selector; each element must be a String or the cast fails.
        Object types[] =
            AggSvcUtil.getServiceTypes(request,
                                       request.getSession().getServletContext());
        String [] targetTypes = new String [types.length];
        for (int i = 0; i < types.length; i++)
            targetTypes[i] = (String) types[i];
        String[] tableColumns =
            new String[] 
            { "TARGET_NAME",
              "TARGET_TYPE",
                "CURRENT_STATUS" };
        targetSelectionUIBean.setTargetTypes (targetTypes);
        targetSelectionUIBean.setTableColumns (tableColumns);
        // The selector hides the host filter and runs its search as soon as it opens.
        targetSelectionUIBean.setShowOnHost (false);
        targetSelectionUIBean.setSearchOnLoad (true);
        // The selector returns to this page with its current properties, so target and type still
        // identify the flow after the popup closes.
        String returnUrl =
            URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                             pageInfo.getFileName()),
                                    pageInfo.getProperties(), null);
        targetSelectionUIBean.setReturnURL(returnUrl);
        String strTargetSelectionURL =
            TargetSelectionUtil.getTargetSelectionURL(request,
                                                      targetSelectionUIBean);
        // The same URL is both kept on the request under targetselectionURL and used as the
        // forward.
        request.setAttribute ("targetselectionURL", strTargetSelectionURL);
        return new PageForward (strTargetSelectionURL, true);
    }

    /**
     * Handles the event from the return from the Target Selection popup.
     * @param pageInfo
     * @return null
     */
    private PageForward handleProcessSelectedTargets(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("IN");
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                     CacheManager.class.getName());
        // The selector's bean is read back from the request and parked in the session cache under
        // selectedSubsvcsCache with Long.MAX_VALUE as lifetime; the model bean itself is not
        // changed here.
        TargetSelectionUIBean targetSelectionUIBean =
            TargetSelectionUtil.getTargetSelectionUIBean (request);
        targetSelectionUIBean.getSelectedTargets ();
        cacheMgr.setCachedObject(request.getSession(),
                                 "selectedSubsvcsCache",
                                 targetSelectionUIBean,
                                 Long.MAX_VALUE);
        // A null forward makes handleEvent fall through to the superclass, which redisplays the
        // sub-services page.
        return null;
    }

    /**
     * Prepares the subservices page for display.
     * @param pageInfo
     */
    private void prepareSubsvcsPageData(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();

        // The view bean is built before the cache check below, so on a first visit it is
        // constructed while this page has no cache entry yet.
        AggSvcCreateSubSvcsViewBean subSvcBean =
                new AggSvcCreateSubSvcsViewBean(pageInfo);

        request.setAttribute("createSubsvcs", subSvcBean);

        // Create the page cache if it does not exist yet.
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 CacheManager.class.getName());
        // An empty DictionaryData keyed by the page file name gives saveGotoParameters a cache
        // object to write; an existing entry and the values saved in it are left alone.
        if (cacheMgr.getCachedObject(request.getSession(), fileName) == null)
        {
            DictionaryData data = new DictionaryData();
            cacheMgr.setCachedObject(request.getSession(), fileName, data,
                                     Long.MAX_VALUE);
        }
    }

    /**
     * Prepares the performance metrics page for display.
     * @param pageInfo
     */
    private void preparePerfPageData(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();

        // The performance view bean is stored under createPerf, and the page cache entry it shares
        // with the remove and edit handlers is created only if missing.
        AggSvcCreatePerfViewBean perfBean =
                new AggSvcCreatePerfViewBean(pageInfo);
        request.setAttribute("createPerf", perfBean);
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 CacheManager.class.getName());
        if (cacheMgr.getCachedObject(request.getSession(), fileName) == null)
        {
            DictionaryData data = new DictionaryData();
            cacheMgr.setCachedObject(request.getSession(), fileName, data,
                                     Long.MAX_VALUE);
        }
    }

    /**
     * Prepares the usage metrics page for display.
     * @param pageInfo
     */
    private void prepareUsagePageData(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();

        // The usage view bean is stored under createUsage, with its page cache created only if
        // missing.
        AggSvcCreateUsageViewBean usageBean =
                new AggSvcCreateUsageViewBean(pageInfo);
        request.setAttribute("createUsage", usageBean);
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 CacheManager.class.getName());
        if (cacheMgr.getCachedObject(request.getSession(), fileName) == null)
        {
            DictionaryData data = new DictionaryData();
            cacheMgr.setCachedObject(request.getSession(), fileName, data,
                                     Long.MAX_VALUE);
        }
    }

    /**
     * Prepares the business metrics page for display.
     * @param pageInfo
     */
    private void prepareBusinessPageData(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();

        // The business view bean is stored under createBusiness, with its page cache created only
        // if missing.
        AggSvcCreateBusinessViewBean businessBean =
                new AggSvcCreateBusinessViewBean(pageInfo);
        request.setAttribute("createBusiness", businessBean);
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 CacheManager.class.getName());
        if (cacheMgr.getCachedObject(request.getSession(), fileName) == null)
        {
            DictionaryData data = new DictionaryData();
            cacheMgr.setCachedObject(request.getSession(), fileName, data,
                                     Long.MAX_VALUE);
        }
    }

    /**
     * Retains the scroll value on a 'Goto' page type.
     * @param pageInfo
     */
    private void saveGotoParameters(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();
        CacheManager cacheManager =
            (CacheManager)ServiceUtil.getService(context,
                                                 CacheManager.class.getName());
        DictionaryData cacheData =
            (DictionaryData)cacheManager.getCachedObject(session,
                                                         fileName);
        String value = request.getParameter("value");

        // With no cache entry for the page nothing is saved; a blank value stores null, clearing
        // the earlier position.
        if (cacheData != null)
        {
            if (value != null && value.trim().length() > 0)
            {
                cacheData.put("value", value);
            }
            else
            {
                cacheData.put("value", null);
            }
        }
    }

    /**
     * Retains the sort value on a 'sort' column request.
     * @param pageInfo
     */
    private void saveSortParameters(PageInfo pageInfo)
    {
        // Stores the posted sort value and state in this page's cache entry, using the same
        // "value" key as saveGotoParameters; blank values are stored as null.
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String fileName = pageInfo.getFileName();
        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");
        CacheManager cacheManager =
            (CacheManager)ServiceUtil.getService(context,
                                                 CacheManager.class.getName());
        DictionaryData cacheData =
            (DictionaryData)cacheManager.getCachedObject(session,
                                                         fileName);
        if (cacheData != null)
        {
            if (sortValue != null && sortValue.trim().length() > 0)
            {
                cacheData.put("value", sortValue);
            }
            else
            {
                cacheData.put("value", null);
            }
            if (sortState != null && sortState.trim().length() > 0)
            {
                cacheData.put("state", sortState);
            }
            else
            {
                cacheData.put("state", null);
            }
        }
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
    }

    /**
     * Find the pertinent data in the source data (perfList) and remove that
     * data from the model bean.
     * The tindex in this case is the metric ID, not the row number in the
     * data table.
     * @param list
     * @param tindex
     */
    protected void removeMetricFromList(ArrayList list, String tindex)
    {
        // Matches on the bean's ID as a string. Example: tindex "3" removes the bean whose ID is 3
        // wherever it sits; only the first match is removed, and an unknown ID leaves the list
        // unchanged.
        if ((list == null) || (list.size() == 0) || (tindex == null))
            return;
        int index = -1;
        ServiceMetricBean sBean;

        for (int i = 0; i < list.size(); i++)
        {
            sBean = ((ServiceMetricBean)list.get(i));
            if (tindex.equals((sBean.getID()).toString()))
            {
                index = i;
                break;
            }
        }
        if (index >= 0)
            list.remove(index);
    }

    /**
     * Returns the listed bean itself, not a copy, or null for an empty list, a null id or no
     * match; the edit handlers clone the result before passing it on.
     */
    protected ServiceMetricBean getMetricFromList(ArrayList list, String id)
    {
        if ((list == null) || (list.size() == 0) || (id == null))
            return null;
        int index = -1;
        ServiceMetricBean sBean;

        for (int i = 0; i < list.size(); i++)
        {
            sBean = ((ServiceMetricBean)list.get(i));
            if (id.equals((sBean.getID()).toString()))
            {
                index = i;
                break;
            }
        }
        if (index >= 0)
        {
            return (ServiceMetricBean)list.get(index);
        }
        return null;
    }

    /**
     * Handles inline error checks for the sub services page.
     * @param pageInfo
     * @return Whether there are errors.
     */
    protected boolean validateSubsvcsPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        ResourceBundle aggSvcMsg =
            NLSUtil.getBundle(AggSvcMsg.class.getName(),request);
        ResourceBundle mntrBundle =
            NLSUtil.getBundle(MntrResourceBundle.class.getName(),request);
        ResourceBundle commonBundle =
            NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);
        AggSvcModelBean modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
        boolean hasError = false;
        String targetName = modelBean.getServiceName();
        ArrayList errorList = new ArrayList();
        ErrorData error;

        // The service name must be 1 to 256 characters; in create mode updateSubsvcPage has
        // already trimmed it.
        if ((targetName == null) || targetName.length() == 0 ||
            targetName.length() > 256)
        {
            hasError = true;
            error =
                    new ErrorData(false, (String)mntrBundle.getString("NAME"),
                                  aggSvcMsg.getString("SERVICE_NAME_INVALID"),
                                  "nameAnchor",
                                  "serviceName",
                                  "nameInlineMsg",
                                  aggSvcMsg.getString("NAME_ERR_PROMPT"),
                                  "nameMsgType");
            errorList.add(error);
        }

        // A timezone is required; updateSubsvcPage fills it from the first sub-service when none
        // was posted.
        String timezoneName = modelBean.getTimezone();
        if ((timezoneName == null) || (timezoneName.length() < 1))
        {
            hasError = true;
            error =
                    new ErrorData(false, (String)commonBundle.getString("TIME_ZONE"),
                                  aggSvcMsg.getString("TIME_ZONE_INVALID"),
                                  "timezoneAnchor",
                                  "timezoneName",
                                  "timezoneInlineMsg",
                                  aggSvcMsg.getString("TIME_ZONE_PROMPT"),
                                  "timezoneMsgType");
            errorList.add(error);
        }

        // At least one sub-service is required.
        ArrayList list = modelBean.getSubservices();
        if ((list == null) || (list.size() == 0))
        {
            hasError = true;
            error =
                    new ErrorData(false, aggSvcMsg.getString("SUBSERVICES"),
                                  aggSvcMsg.getString("SUBSVCS_EMPTY"),
                                  "subsvcsListAnchor",
                                  "subsvcsList",
                                  "subsvcsInlineMsg",
                                  aggSvcMsg.getString("SUBSVCS_EMPTY_INLINE"),
                                  "subsvcsMsgType");
            errorList.add(error);
        }

        // All three checks run before errors are set, so the user sees every problem on the page
        // at once.
        if (hasError)
        {
            request.setAttribute("errors",
                                 AggSvcUtil.getErrorData(errorList));
        }
        return hasError;
    }

    /**
     * Saves the modelBean object into the repository using PL/SQL call.
     * @param request
     * @param context
     * @param modelBean
     * @return PageForward if necessary.
     */
    private PageForward saveAggServiceToRep(HttpServletRequest request,
                                            ServletContext context,
                                            AggSvcModelBean modelBean)
    {
        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(context,
                                                      ConnectionService.class.getName());
        OracleCallableStatement stmt = null;
        Connection conn = null;
        ArrayList errorList = new ArrayList();
        boolean transactionDone = false;
        Exception ex = null;
        ErrorData error;
        ResourceBundle aggSvcMsg =
            NLSUtil.getBundle(AggSvcMsg.class.getName(),request);

        try
        {
            // Nine binds, in order: service name, target type, sub-services array, availability,
            // timezone, the performance, usage and business metric arrays, and the CREATE or EDIT
            // mode.
            String query =
                "begin em_aggsvc_ui.save_aggservice(?,?,?,?,?,?,?,?," + "?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, modelBean.getServiceName());
            stmt.setString(2, modelBean.getTargetType());
            // Sub-services are sent as an SMP_EMD_NVPAIR_ARRAY of name and type pairs built by
            // getSubservicesForRep.
            JDBCUtil.setArray(conn, stmt, 3,
                                                 "SMP_EMD_NVPAIR_ARRAY",
                                                 getSubservicesForRep(conn,
                                                                      modelBean.getSubservices()));
            stmt.setString(4, modelBean.getAvailability());
            stmt.setString(5, modelBean.getTimezone());
            // An empty or missing metric list is bound as a typed SQL NULL of
            // AGGSERVICE_METRIC_ARRAY rather than as an empty array.
            if ((modelBean.getPerfMetrics() != null) &&
                (modelBean.getPerfMetrics().size() != 0))
            {
                JDBCUtil.setArray(conn,
                                                     stmt,
                                                     6,
                                                     "AGGSERVICE_METRIC_ARRAY",
                                                     getMetricsForRep(conn,
                                                                      modelBean.getPerfMetrics()));
            }
            else
            {
                stmt.setNull(6, Types.ARRAY, "AGGSERVICE_METRIC_ARRAY");
            }
            if ((modelBean.getUsageMetrics() != null) && (modelBean.getUsageMetrics().size() !=
                                                          0))
            {
                JDBCUtil.setArray(conn, stmt, 7,
                                                     "AGGSERVICE_METRIC_ARRAY",
                                                     getMetricsForRep(conn,
                                                                      modelBean.getUsageMetrics()));
            }
            else
            {
                stmt.setNull(7, Types.ARRAY, "AGGSERVICE_METRIC_ARRAY");
            }
            if ((modelBean.getBusinessMetrics() != null) &&
                (modelBean.getBusinessMetrics().size() != 0))
            {
                JDBCUtil.setArray(conn,
                                                     stmt,
                                                     8,
                                                     "AGGSERVICE_METRIC_ARRAY",
                                                     getMetricsForRep(conn,
                                                                      modelBean.getBusinessMetrics()));
            }
            else
            {
                stmt.setNull(8, Types.ARRAY, "AGGSERVICE_METRIC_ARRAY");
            }
            if (AggSvcUtil.isEditMode(request))
                stmt.setString(9, EDIT_MODE);
            else
                stmt.setString(9, CREATE_MODE);
            stmt.execute();
            // The commit is explicit, and transactionDone is set only after it succeeds, so the
            // catch block rolls back exactly when the commit did not happen.
            conn.commit();
            transactionDone = true;
        }
        catch (SQLException e)
        {
            // Map the "target exists" and "loop detected" error codes
            // to user messages.
            ex = e;
            int errorCode = ((SQLException)ex).getErrorCode();
            // Error code 20500 is replaced by the TARGET_EXIST message and 20625 by LOOP_DETECTED
            // with the service name; any other code keeps the raw SQL message.
            if (errorCode == 20500)
                ex =
                        new AdminObjectException(aggSvcMsg.getString("TARGET_EXIST"));
            else if (errorCode == 20625)
                ex =
                        new AdminObjectException(MessageFormat.format(aggSvcMsg.getString("LOOP_DETECTED"),
                                                                     new Object[] { modelBean.getServiceName() }
                                                                     )
                                                                     );
            m_log.error(e.getMessage(), e);
            if (!transactionDone)
                JDBCUtil.forceTransactionRollback(conn);
        }
        finally
        {
            // The connection and statement are closed on every path, after any rollback.
            JDBCUtil.close(conn, stmt);
        }
        // Handle commit errors
        if (ex != null)
        { // transaction failed
            // Every failure is wrapped in COMMIT_FAILED and null is returned, leaving the caches
            // in place so the user can correct the data and press OK again.
            error =
                    new ErrorData(false, "",
                                  MessageFormat.format(aggSvcMsg.getString("COMMIT_FAILED"),
                                                       new Object[] { ex.getMessage() }),
                                  "", "", "", "", "");
            errorList.add(error);
            request.setAttribute("errors",
                                 AggSvcUtil.getErrorData(errorList));
            return null;
        }

        ResourceBundle emdResourceBundle =
            NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);
        String confirmMsg = null;

        String targetName = modelBean.getServiceName();
        String targetType = modelBean.getTargetType();
        String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

        // Edit mode shows MODIFY_OK; create mode shows ADD_OK filled with the service name and its
        // localized type label.
        if (AggSvcUtil.isEditMode(request))
            confirmMsg =
                    emdResourceBundle.getString("MODIFY_OK");
        else
            confirmMsg =
                    MessageFormat.format(emdResourceBundle.getString("ADD_OK"),
                                         new Object[]
            {
            targetName,typeDisplay});

        // The result goes into the session, not the request, so the page reached through the
        // return URL can still read it.
        request.getSession().setAttribute("updateResult",
                                          "updateSucceeded");
        request.getSession().setAttribute("updateSucceededMessage",
                                          confirmMsg);
        //redirect
        String returnUrl =
            AggSvcUtil.getReturnUrl(request, null, context);
        AggSvcUtil.cleanAllCachedObjects(request, context);
        return new PageForward(returnUrl, true);
    }

    /**
     * Converts the SelectedTarget ArrayList to an object array.
     * @param conn
     * @param svcArray
     * @return The converted array of sub services of type NV_PAIR.
     * @throws SQLException
     */
    private Object[] getSubservicesForRep(Connection conn, ArrayList svcArray) throws SQLException
    {
        // A null list gives null; otherwise each SelectedTarget becomes one SMP_EMD_NVPAIR struct.
        if (svcArray == null)
            return null;

        Object svcObj[] = new STRUCT[svcArray.size()];

        for (int i = 0; i < svcArray.size(); i++)
        {
            // STRUCT attributes are positional, so name must come before type as the
            // SMP_EMD_NVPAIR type expects.
            Object target[] = new Object[2];
            SelectedTarget map = (SelectedTarget)svcArray.get(i);
            target[0] = map.getTargetName();
            target[1] = map.getTargetType();
            svcObj[i] =
                    JDBCUtil.getStruct(conn, "SMP_EMD_NVPAIR", target);
        }
        return svcObj;
    }

    /**
     * Converts the ArrayList of metrics to an object array.
     * @param conn
     * @param metricsList
     * @return The converted array of metrics of type ServiceMetricBean.
     * @throws SQLException
     */
    private Object[] getMetricsForRep(Connection conn, ArrayList metricsList) throws SQLException
    {
        if (metricsList == null)
            return null;
        Object collObj[] = new STRUCT[metricsList.size()];

        for (int i = 0; i < metricsList.size(); i++)
        {
            // Builds the nine positional attributes of AGGSERVICE_METRIC. The first two come from
            // metricNameColumn, which populateMetricsList builds as metric name, SEP, column, SEP,
            // collection name; for m SEP c SEP x this sends m and c.
            Object smMetricObj[] = new Object[9];
            ServiceMetricBean sBean = (ServiceMetricBean)metricsList.get(i);
            smMetricObj[0] =
                    AggSvcUtil.parseFirstTokenFromString(sBean.getMetricNameColumn());
            smMetricObj[1] =
                    AggSvcUtil.parseSecondTokenFromString(sBean.getMetricNameColumn());
            smMetricObj[2] = sBean.getServiceMetricName();
            // Component metrics become a nested MGMT_METRIC_INSTANCE_ARRAY inside each metric
            // struct.
            smMetricObj[3] =
                    JDBCUtil.getArray(conn, "MGMT_METRIC_INSTANCE_ARRAY",
                                                     getComponentMetricsForRep(conn,
                                                                               sBean.getComponentMetrics()));
            smMetricObj[4] = sBean.getWarningThreshold();
            smMetricObj[5] = sBean.getCriticalThreshold();
            smMetricObj[6] = sBean.getOperator();
            // Home-page flag and statistics function fill attributes 7 and 8, the same positions
            // populateMetricsList reads them from.
            smMetricObj[7] = sBean.getShowChartOnHomePage();
            smMetricObj[8] = sBean.getFunction();
            collObj[i] =
                    JDBCUtil.getStruct(conn, "AGGSERVICE_METRIC", smMetricObj);
        }
        return collObj;
    }

    /**
     * Converts an ArrayList of component metric info into a flat object array.
     * @param conn
     * @param compList
     * @return The converted array of constituent metrics.
     * @throws SQLException
     */
    private Object[] getComponentMetricsForRep(Connection conn, ArrayList compList) throws SQLException
    {
        if (compList == null)
            return null;
        Object metricObj[] = new STRUCT[compList.size()];

        for (int i = 0; i < compList.size(); i++)
        {
            Object metric[] = new Object[5];
            // Each component is a HashMap with targetName, targetType and metricNameColumn; the
            // last is split into three tokens, the same three parts populateMetricsList joins for
            // a component.
            HashMap map = (HashMap)compList.get(i);

            metric[0] =
                    (String)map.get("targetName");
            metric[1] =
                    (String)map.get("targetType");
            String metricNameColumn =
                (String)map.get("metricNameColumn");
            metric[2] =
                    AggSvcUtil.parseFirstTokenFromString(metricNameColumn);
            metric[3] =
                    AggSvcUtil.parseSecondTokenFromString(metricNameColumn);
            metric[4] =
                    AggSvcUtil.parseThirdTokenFromString(metricNameColumn);
            metricObj[i] =
                    JDBCUtil.getStruct(conn, "MGMT_METRIC_INSTANCE", metric);
        }
        return metricObj;
    }

    /**
     * Examines the performance, usage and business metrics data in the model bean and
     * removes any metric composition that may involve the service targets
     * removed from the target list.
     * E.g., If an entry in the performance metrics list contains one of
     * the targets that belongs to the delete list, it is removed altogether
     * from the performance metrics list.
     * @param modelBean
     * @param list of deleted targets
     */
    private void verifyMetricsList(AggSvcModelBean modelBean, ArrayList list)
    {
        HashMap typeMap = new HashMap();

        // With no deleted targets there is nothing to check.
        if ((list == null) || (list.size() == 0))
            return;
        // Push the list of to be removed targets into a hashmap which is
        // easier to search.

        for (int i = 0; (list != null) && (i < list.size()); i++)
        {
            SelectedTarget target = (SelectedTarget)list.get(i);
            String tName = target.getTargetName();
            String tType = target.getTargetType();
            String name = tName + AggSvcUtil.SEP + tType;
            // Keys use the same name, SEP, type form as the sub-services map, so a lookup here
            // matches a component's target exactly.
            typeMap.put(name, name);
        }

        ArrayList perfMetricsList = modelBean.getPerfMetrics();
        ArrayList usageMetricsList = modelBean.getUsageMetrics();
        ArrayList businessMetricsList = modelBean.getBusinessMetrics();

        // After a removal, j is stepped back so the entry that moved into slot j is not skipped.
        // Example: for entries X and Y where X uses a deleted target, X is removed at j=0, j
        // becomes -1 and then 0 again, and Y is checked.
        for (int j = 0;
             (perfMetricsList != null) && (j < perfMetricsList.size());
             j++)
        {
            ServiceMetricBean sBean =
                (ServiceMetricBean)perfMetricsList.get(j);
            ArrayList compList = sBean.getComponentMetrics();

            // Verify if there are any duplicates between the list of composite
            // metrics for the metrics list and the list of members to be deleted.
            for (int k = 0;
                 compList != null && k < compList.size(); k++)
            {
                // Find existence of entries that contain a componenet
                // target that appears in the delete list.
                HashMap compMap = (HashMap)compList.get(k);
                String tType = (String)compMap.get("targetType");
                String tName =
                    (String)compMap.get("targetName");
                if (typeMap.get(tName + AggSvcUtil.SEP + tType) != null)
                {
                    perfMetricsList.remove(j); // Purge the entry from the metrics list
                    j--;
                    // A single matching component is enough to remove the whole metric, so the
                    // inner loop stops there.
                    break;
                }
            }
        }
        // Same purge for the usage list: a metric using any deleted target is removed as a whole.
        for (int j = 0;
             (usageMetricsList != null) && (j < usageMetricsList.size());
             j++)
        {
            ServiceMetricBean sBean =
                (ServiceMetricBean)usageMetricsList.get(j);
            ArrayList compList = sBean.getComponentMetrics();
            for (int k = 0; k < compList.size(); k++)
            {
                // Find existence of entries that contain a componenet
                // target that appears in the delete list.
                HashMap compMap = (HashMap)compList.get(k);
                String tType = (String)compMap.get("targetType");
                String tName =
                    (String)compMap.get("targetName");
                if (typeMap.get(tName + AggSvcUtil.SEP + tType) != null)
                {
                    usageMetricsList.remove(j); // Purge the entry from the metrics list
                    j--;
                    break;
                }
            }
        }
        // Same purge for the business list, keyed on each component's targetName and targetType.
        for (int j = 0;
             (businessMetricsList != null) && (j < businessMetricsList.size());
             j++)
        {
            ArrayList compList =
                ((ServiceMetricBean)businessMetricsList.get(j)).getComponentMetrics();
            for (int k = 0; compList != null && k < compList.size(); k++)
            {
                HashMap compMap = (HashMap)compList.get(k);
                if (typeMap.get((String)compMap.get("targetName") + AggSvcUtil.SEP +
                                (String)compMap.get("targetType")) != null)
                {
                    businessMetricsList.remove(j); // Purge the entry from the metrics list
                    j--;
                    break;
                }
            }
        }
        return;
    }

    private AggSvcModelBean getAggSvcInfoFromRep(HttpServletRequest request,
                                                          ServletContext context, String tName, String tType)
    {
        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(context,
                                                      ConnectionService.class.getName());
        OracleCallableStatement stmt = null;
        Connection conn = null;
        ResultSet result0 = null;
        ResultSet result1 = null;
        ArrayList errorList = new ArrayList();
        boolean transactionDone = false;
        Exception ex = null;
        ErrorData error;
        // Loads the stored definition of the named service into a new model bean, or returns null
        // with the error set on the request.
        AggSvcModelBean modelBean = new AggSvcModelBean();

        try
        {
            // Parameters 1 and 2 identify the service; 3 to 9 are out parameters.
            String query =
                "begin em_aggsvc_ui.get_aggservice(?,?,?,?,?,?,?,?," + "?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();

            // Parameter index 1-based, not 0-based like an array.
            stmt.setString(1, tName);
            stmt.setString(2, tType);
            stmt.registerOutParameter(3, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.registerOutParameter(6, Types.ARRAY, "AGGSERVICE_METRIC_ARRAY");
            stmt.registerOutParameter(7, Types.ARRAY, "AGGSERVICE_METRIC_ARRAY");
            stmt.registerOutParameter(8, Types.ARRAY, "AGGSERVICE_METRIC_ARRAY");
            // Parameter 9 returns the sub-service timezones, in the same order as the sub-services
            // in parameter 3.
            stmt.registerOutParameter(9, Types.ARRAY, 
                                      "SMP_EMD_STRING_ARRAY");

            stmt.execute();

            ARRAY subsvcsList = stmt.getARRAY(3);
            String availFunc = stmt.getString(4);
            String timezone = stmt.getString(5);
            ARRAY perfMetricsList = stmt.getARRAY(6);
            ARRAY usageMetricsList = stmt.getARRAY(7);
            ARRAY businessMetricsList = stmt.getARRAY(8);
            ARRAY timezoneList = stmt.getARRAY(9);

            // These methods populate the modelBean object with data
            // about the service.
            populateSubservicesList(subsvcsList, timezoneList, modelBean);
            populateMetricsList(perfMetricsList, modelBean, "perfType");
            populateMetricsList(usageMetricsList, modelBean, "usageType");
            populateMetricsList(businessMetricsList, modelBean, "businessType");
            modelBean.setServiceName(tName);
            modelBean.setTargetType(tType);
            modelBean.setAvailability(availFunc);
            // Only one timezone is looked up, so index 0 holds its localized label.
            String nlsTZ [] =
                NLSUtil.getTZLabels(NLSUtil.getClientLocale(request),new String[] {timezone});
            modelBean.setTimezone(timezone);
            modelBean.setTimezoneLabel(nlsTZ[0]);
         }
        catch (SQLException e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
            // Nothing is written here, but the rollback still runs after a failed call so the
            // connection leaves with no open transaction.
            if (!transactionDone)
                JDBCUtil.forceTransactionRollback(conn);
        }
        finally
        {
            JDBCUtil.close(conn, stmt);
        }
        // Handle fetch errors
        if (ex != null)
        { // transaction failed
            // The raw SQL message is shown, unlike saveAggServiceToRep, which maps known error
            // codes to messages.
            error =
                    new ErrorData(false, "", ex.getMessage(), "", "", "", "", "");
            errorList.add(error);
            request.setAttribute("errors",
                                 AggSvcUtil.getErrorData(errorList));
            return null;
        }
        return modelBean;
    }

    /**
     * Converts the ARRAY subsvcsList into a map of SelectedTarget objects
     * stored in the model bean.
     * @param subsvcsList
     * @return true/false
     * @throws SQLException
     */
    private boolean populateSubservicesList(ARRAY subsvcsList, ARRAY timezoneList, AggSvcModelBean modelBean) throws SQLException
    {
        if (subsvcsList == null)
            return false;
        Object subsvcsArray[] = (Object[])subsvcsList.getArray();
        ArrayList servicesList = new ArrayList();
        // Timezones are read by the same index as the sub-services, so both arrays have to come
        // back in the same order.
        Object timezoneArray[] = (Object[])timezoneList.getArray();

        HashMap servicesMap = new HashMap();
        for (int i = 0; i < subsvcsArray.length; i++)
        {
            STRUCT subsvc = (STRUCT)subsvcsArray[i];
            String timezone = (String)timezoneArray[i];
            SelectedTarget sTarget = new SelectedTarget();

            Object target[] = subsvc.getAttributes();
            sTarget.setTargetName((String)target[0]);
            sTarget.setTargetType((String)target[1]);
            sTarget.setTimeZone(timezone);
            // The key name, SEP, type is the form handleSubsvcsPageEvent and verifyMetricsList use
            // when looking up sub-services.
            servicesMap.put(((String)target[0]) + AggSvcUtil.SEP +
                            ((String)target[1]), sTarget);
        }
        // The map is replaced as a whole, not merged with entries already in the bean.
        modelBean.setSubservicesMap(servicesMap);
        return true;
    }

    /**
     * Converts the ARRAY metricsList into ServiceMetricBean objects and
     * adds them to the model bean.
     * @param metricsList
     * @param modelBean
     * @param metricType
     * @return Whether true or false
     * @throws SQLException
     */
    private boolean populateMetricsList(ARRAY metricsList,
                                        AggSvcModelBean modelBean,
                                        String metricType) throws SQLException
    {
        if (metricsList == null)
            return false;
        Object metricsArray[] = (Object[])metricsList.getArray();
        for (int i = 0; i < metricsArray.length; i++)
        {
            STRUCT metric = (STRUCT)metricsArray[i];
            ServiceMetricBean sBean = new ServiceMetricBean();
            Object metricObj[] = metric.getAttributes();
            // Attributes 0 to 2 are metric name, metric column and collection name. The display
            // name is the collection name unless that is empty, then the metric column; a null
            // collection name is kept as it is.
            String sMetricName = (String)metricObj[0];
            String metricCol = (String)metricObj[1];
            String collName = (String)metricObj[2];
            String serviceMetricName =
                ("".equals(collName) ? metricCol : collName);
            ARRAY compMetrics = (ARRAY)metricObj[3];
            String warningThreshold = (String)metricObj[4];
            // Null thresholds become empty strings before they are stored in the bean.
            warningThreshold =
                    (warningThreshold == null ? "" : warningThreshold);
            String criticalThreshold = (String)metricObj[5];
            criticalThreshold =
                    (criticalThreshold == null ? "" : criticalThreshold);
            String operator = (String)metricObj[6];
            String showInHomePage = (String)metricObj[7];
            String statEvalFunc = (String)metricObj[8];

            // The three parts are joined with SEP into metricNameColumn, and getMetricsForRep
            // reads the first two back when saving.
            sBean.setMetricNameColumn(sMetricName + AggSvcUtil.SEP +
                                      metricCol + AggSvcUtil.SEP + collName);
            sBean.setServiceMetricName(serviceMetricName);
            sBean.setWarningThreshold(warningThreshold);
            sBean.setCriticalThreshold(criticalThreshold);
            sBean.setOperator(operator);
            // edit "true" keeps the name fixed when the metric tabs copy the form back into the
            // bean.
            sBean.setEdit("true");
            sBean.setShowChartOnHomepage(showInHomePage);
            sBean.setFunction(statEvalFunc);

            // Component attributes 0 to 4 are target name, target type, metric, column and key; a
            // component missing any of the last three, or a null entry, is dropped.
            Object compArray[] = (Object[])compMetrics.getArray();
            ArrayList compList = new ArrayList();
            for (int j = 0; compArray != null && j < compArray.length; j++)
            {
                STRUCT comp = (STRUCT)compArray[j];
                if (comp != null)
                {
                    HashMap comparams = new HashMap();
                    Object compObj[] = comp.getAttributes();
                    String targetName = (String)compObj[0];
                    String targetType = (String)compObj[1];
                    String metricName = (String)compObj[2];
                    String columnName = (String)compObj[3];
                    String keyColumn = (String)compObj[4];
                    if (metricName != null && columnName != null &&
                        keyColumn != null)
                    {
                        String metricNameColumn =
                            metricName + AggSvcUtil.SEP + columnName +
                            AggSvcUtil.SEP + keyColumn;
                        sBean.addComponentMetric(targetName, targetType,
                                                 metricNameColumn);
                    }
                }
            }

            // Each list has its own ID counter: the metric gets the counter plus one, which
            // becomes the new counter. Example: with the perf counter at 4, the metric gets ID 5
            // and the counter is set to 5.
            if ("perfType".equals(metricType))
            {
                Integer id =
                    new Integer(modelBean.getMaxPerfIndex().intValue() + 1);
                sBean.setID(id);
                modelBean.setMaxPerfIndex(id);
                modelBean.addPerformanceMetric(sBean);
            }
            else if ("usageType".equals(metricType))
            {
                Integer id =
                    new Integer(modelBean.getMaxUsageIndex().intValue() + 1);
                sBean.setID(id);
                modelBean.setMaxUsageIndex(id);
                modelBean.addUsageMetric(sBean);
            }
            else if ("businessType".equals(metricType))
            {
                Integer id =
                    new Integer(modelBean.getMaxBusinessIndex().intValue() +
                                1);
                sBean.setID(id);
                modelBean.setMaxBusinessIndex(id);
                modelBean.addBusinessMetric(sBean);
            }
        }
        return true;
    }
}
