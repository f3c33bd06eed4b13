package oracle.sysman.eml.mntr.metrics;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Static event handlers for the copy metric thresholds flow. In "copyTo" mode the current target's
 * thresholds go to the targets selected in a table. In "copyFrom" mode they are pulled from one
 * named source target. State between pages is kept in session caches keyed by target name and
 * type.
 */
public class MetricThresholdsDataObject implements Constants {
    private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

    /**
     * Rebuilds the copyMetricThresholds page and reloads it through doLoad. Only target, type,
     * copyMode, selectedTarget and selectCopyOption carry over. A blank selected target becomes ""
     * and a blank copy option becomes "copyCommon".
     */
    public static EventResult redefineCopyThresholds (BajaContext context, Page page, PageEvent event) {

        EventResult result = null;
        HttpServletRequest request = context.getServletRequest();

        // initialize resource bundle
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page newPage = page;

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String copyMode = page.getProperty("copyMode");
        String selectedTarget = page.getProperty("selectedTarget");
        String selectCopyOption = page.getProperty("selectCopyOption");

        if (selectedTarget == null || selectedTarget.trim().length() == 0) {
            selectedTarget = "";
        }

        if (selectCopyOption == null || selectCopyOption.trim().length() == 0) {
            selectCopyOption = "copyCommon";
        }

        newPage = new Page("monitoring/copyMetricThresholds");
        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);
        newPage.setProperty("copyMode", copyMode);
        newPage.setProperty("selectedTarget", selectedTarget);
        newPage.setProperty("selectCopyOption", selectCopyOption);

        result = doLoad(context, newPage, event);

        return result;
    }

    /**
     * Runs the copy and forwards to a result page. Three session caches must all be present: the
     * edit page "row" list, the edit thresholds object array and the copy page cache. If any is
     * missing, the user gets the cache loss error and no copy is attempted. Every outcome returns
     * a PageForward, except the one branch that returns null.
     */
    public static PageForward copyAllOrCommonOnly (PageInfo pageInfo) {

        if (m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): IN");

        // get arguments
        HttpServletRequest  request      = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String path = pageInfo.getPath();
        pageInfo.getProperties();
        pageInfo.getQueryParams();
        Exception ex = null;

        String targetName = "";
        String returnPageURL = "";
        String editMetricThresholdsPageURL = "";
        HashMap pageProperties = null;
        HashMap queryParameters = new HashMap(1);
        queryParameters.put("event","doLoad");
        String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
        // initialize target name
        String currentTargetName = request.getParameter("target");

        // initialize target type
        String currentTargetType = request.getParameter("type");

        // get the copyMode
        String copyMode = request.getParameter("copyMode");

        String selectCopyOption = "";
        // selectCopyOption is read from the request only in "copyFrom" mode. In "copyTo" mode it
        // stays "".
        if (copyMode.equals("copyFrom")) {
            selectCopyOption = request.getParameter("selectCopyOption");
        }

        EventResult result = null;
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle cb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        String redirectUrl = "";

        // read the cached thresholds data
        String cacheName = getEditMetricThresholdsPageCacheName(currentTargetName, currentTargetType);
        // This "row" list is what copyThresholdsFrom later receives as the list to copy against.
        DictionaryData cachedThrData = ((DictionaryData)getCachedObject(context, session, cacheName));
        GenDataObjectList cachedList = null;
        if (cachedThrData != null) {
            cachedList = ((GenDataObjectList)cachedThrData.selectValue(null, "row"));
        }

        if (cachedThrData == null || cachedList == null) {

            return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
        }

        cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
        cachedThrData = ((DictionaryData)getCachedObject(context, session, cacheName));
        Object[][] thresholdsDataObj = (Object[][])null;
        if (cachedThrData != null) {
            thresholdsDataObj = (Object[][])cachedThrData.selectValue(null, "editThresholdsObjArray");
        }

        if (cachedThrData == null || thresholdsDataObj == null) {
            if (m_log.isDebugEnabled())
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
        }

        // remove the cached metricDiffCounts
        cacheName = MetricDiffCountsData.getCacheName(currentTargetName, currentTargetType);
        // Cleared before either copy runs and regardless of its outcome, so the diff counts page
        // recomputes rather than showing counts taken before this copy.
        resetCachedObject(context, session, cacheName);

        // get the list of target names
        cacheName = getCopyThresholdsPageCacheName(currentTargetName, currentTargetType);
        HashMap cacheData = (HashMap)getCachedObject(context, session, cacheName);
        if (cacheData == null) {
            if (m_log.isDebugEnabled())
                m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
            return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
        }

        DictionaryData copyResultData = new DictionaryData();
        // logic for if this was called due to copy to
        if (copyMode.equals("copyTo")) {
            GenDataObjectList selectedTargetsForCopyTo = null;
            // get the list of target names where we should copy thresholds
            if (cacheData != null) {
                selectedTargetsForCopyTo = (GenDataObjectList)cacheData.get("tableDataKey");
                int length = selectedTargetsForCopyTo.getMax();
            }

            // Failures come back as a returned exception rather than a thrown one, and null means
            // success. copyResultData may receive a "metricList" copy summary.
            ex = copyThresholdsTo(pageInfo, selectedTargetsForCopyTo, copyResultData);

            // The copy page cache and the edit thresholds array are both cleared whether the copy
            // succeeded or failed. Going back to the edit page therefore loads fresh data.
            resetCachedObject(context, session, cacheName);

            cacheName = getEditThresholdsObjArrayCacheName(currentTargetName, currentTargetType);
            resetCachedObject(context, session, cacheName);

            if(ex == null) {
                // check if there is copy summary
                GenDataObjectList metricList = (GenDataObjectList)copyResultData.selectValue(null, "metricList");
                // The summary page is shown only for exactly one destination target with a
                // non-empty metricList. For example, three selected targets give the plain success
                // message even when a summary exists.
                if (metricList == null || metricList.getLength() == 0 || selectedTargetsForCopyTo.getMax() > 1) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
                    return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"), rb.getString("UPDATE_SUCCEEDED_MESSAGE"));
                }
                else if(selectedTargetsForCopyTo.getMax()==1){
                    // get the target name
                    pageProperties = new HashMap(3);
                    pageProperties.put("target",currentTargetName);
                    pageProperties.put("type",currentTargetType);
                    pageProperties.put("copyMode",copyMode);
                    DictionaryData row = (DictionaryData)selectedTargetsForCopyTo.getActualItem(0);
                    String destTargetName = (String)row.selectValue(null,"targetName");
                    // store the copy stats

                    DictionaryData pageErrorCacheData = (DictionaryData)getCachedObject(context,session,"pageErrorCache");
                    if(pageErrorCacheData == null){ pageErrorCacheData = new DictionaryData();}
                    pageErrorCacheData.put("destTargetName",destTargetName);
                    pageErrorCacheData.put("metricList",metricList);
                    setCachedObject(context,session,"pageErrorCache",pageErrorCacheData, Long.MAX_VALUE);
                    // The summary page is reached by redirect with event=doLoad plus target, type
                    // and copyMode. The copy stats travel through the cache above, not through the
                    // URL.
                    String copyMetricThresholdsSummaryPageURL = consoleServletPath + URLUtil.getUixURL(request,pageInfo.getServletResponse(),context,"monitoring/copyMetricThresholdsSummary",pageProperties,queryParameters);

                    if (m_log.isDebugEnabled())
                        m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
                    return new PageForward(copyMetricThresholdsSummaryPageURL,true);
                }
                return null;
            }
            else {
                String updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
                String updateFailedMsg = "";
                int sqlCode = 0;

                // Two SQL error codes get their own messages. Any other code shows the internal
                // error text followed by the driver's message.
                if (ex instanceof SQLException) {
                    sqlCode = ((SQLException)ex).getErrorCode();
                    if (m_log.isDebugEnabled())
                        m_log.debug("sqlCode: " + sqlCode);
                    if (sqlCode == 20206) {
                        updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " + targetName;
                    }
                    else if (sqlCode == 20303) {
                        updateFailedMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR_MSG");
                    }
                    else {
                        updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
                    }
                }
                else if (ex instanceof SetCollectionException) {
                    String scExErrMsg = ((SetCollectionException)ex).getMessage();
                    String scExItemNames = ((SetCollectionException)ex).getItemName();
                    updateFailedMsg = scExErrMsg + " " + scExItemNames;
                }
                else if (ex instanceof CommException) {
                    updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_COMM_EX_ERR_MSG");
                }
                else if (ex instanceof NoSuchTargetException) {
                    updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_NST_EX_ERR_MSG");
                }
                else if (ex instanceof SAXException) {
                    updateFailedMsg = rb.getString("COPY_THRESHOLDS_EMD_SAX_EX_ERR_MSG");
                }
                else {
                    updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");

                return forwardToPage(pageInfo, "false", updateMsgValue, updateFailedMsg);
            }
        }
        else {
            // The source target comes from the copy page cache under "selectedTarget". A null
            // value is handled the same way as a lost cache.
            String sourceTargetName= (String)cacheData.get("selectedTarget");

            if (sourceTargetName == null) {
                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyThresholds(): OUT");
                return forwardToPage(pageInfo, "false", rb.getString("COPY_THRESHOLDS_ERR_MSG"), rb.getString("COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG"));
            }

            // Any option other than "copyAll", including the "" left by a missing request
            // parameter, copies common thresholds only.
            boolean copyCommonOnly = true;
            if (selectCopyOption.equals("copyAll")) {
                copyCommonOnly = false;
            }

            // remove the cached source target name
            resetCachedObject(context, session, cacheName);

            ex = copyThresholdsFrom(pageInfo, currentTargetName, currentTargetType, sourceTargetName, copyCommonOnly, cachedList);

            resetCachedObject(context, session, cacheName);

            if(ex == null) {
                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");
                return forwardToPage(pageInfo, "true", cb.getString("INFORMATION"), rb.getString("COPY_THRESHOLDS_FROM_PROMPT_MSG"));
            }
            else {
                String updateMsgValue = rb.getString("COPY_THRESHOLDS_ERR_MSG");
                String updateFailedMsg = "";
                int sqlCode = 0;

                // Unlike the "copyTo" path, SQL failures here are not mapped by error code. Every
                // failure shows the internal error text with the exception message.
                if (ex instanceof SQLException) {
                    updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ((SQLException)ex).getMessage();
                }
                else {
                    updateFailedMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.copyAllOrCommonOnly(): OUT");

                return forwardToPage(pageInfo, "false", updateMsgValue, updateFailedMsg);
            }
        }
    }

    /**
     * Cancels copying thresholds and returns to the page the copy was started from.
     */
    public static EventResult cancelCopyThresholds (BajaContext context, Page page, PageEvent event) {

        EventResult result = null;

        Page newPage = page;

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        String copyMode = page.getProperty("copyMode");

        // For a copyMode other than "copyTo" or "copyFrom", newPage remains the incoming page. The
        // property updates below are then made on that page itself.
        if(copyMode.equals("copyTo")) {
            newPage = new Page("monitoring/manageMetrics");
        }
        else if (copyMode.equals("copyFrom")) {
            newPage = new Page("monitoring/editMetricThresholds");
        }

        newPage.setProperty("target", targetName);
        newPage.setProperty("type", targetType);

        // need to delete the objectdata that is stored in cache so that fresh page is loaded
        String editCacheName = getEditThresholdsObjArrayCacheName(page);
        // Uses the overload without a session argument, as does the reset of the copy cache below.
        resetCachedObject(context, editCacheName);

        // need to delete the cache data for the copy also so that copy won't happen
        String copyCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
        resetCachedObject(context, copyCacheName);

        result = doLoad(context, newPage, event);

        return result;
    }

    // for the metric difference count stuff
    public static EventResult getMetricDiffCounts(BajaContext context, Page page, PageEvent event) {

        if (m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): IN");
        HttpServletRequest  request      = context.getServletRequest();

        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Page newPage = null;
        // get the target name
        String targetName = page.getProperty("target");

        // get the type
        String targetType = page.getProperty("type");

        String copyMode = page.getProperty("copyMode");

        String updateFailedMsg = "";

        if (copyMode.equals("copyTo")) {
            // Only the table's length parameter is checked here. A missing or blank value is
            // treated as no target selected.
            String tableLengthString = event.getParameter("selectedTargetsTable:length");
            if (tableLengthString == null || tableLengthString.trim().length() <= 0) {
                newPage = new Page("monitoring/copyMetricThresholds");
                newPage.setProperty("target", targetName);
                newPage.setProperty("type", targetType);
                newPage.setProperty("copyMode", copyMode);

                updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET");
                request.setAttribute("updateSucceeded", "false");
                request.setAttribute("updateFailedMessage", updateFailedMsg);

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                return doLoad(context, newPage, event);
            }
            else {
                HashMap pageProperties = new HashMap(3);
                pageProperties.put("target",targetName);
                pageProperties.put("type",targetType);
                pageProperties.put("copyMode",copyMode);

                HashMap queryParameters = new HashMap(1);
                queryParameters.put("event","doLoad");

                String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
                String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
                HttpSession session = request.getSession();
                // A redirect starts a new request, so the original event is kept in the session
                // for the diff counts page to read. Each call overwrites the previous event.
                session.setAttribute("MetricDiffsPageEvent", event);
                newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                return (new UIEventResult(newPage));
            }
        }
        else if (copyMode.equals("copyFrom")) {
            String selectCopyOption = "";
            String copyRadioButton = event.getParameter("copyRadioButton");
            // A missing radio value counts as "0". "0" means copy common thresholds, and any other
            // value means copy all.
            if (copyRadioButton == null) {
                copyRadioButton = "0";
            }
            if (copyRadioButton.equals("0")) {
                selectCopyOption = "copyCommon";
            }
            else {
                selectCopyOption = "copyAll";
            }

            String selectedTargetName = event.getParameter("selectedTargetName");
            if (selectedTargetName == null || selectedTargetName.trim().length() <= 0) {
                newPage = new Page("monitoring/copyMetricThresholds");
                newPage.setProperty("target", targetName);
                newPage.setProperty("type", targetType);
                newPage.setProperty("copyMode", copyMode);
                newPage.setProperty("selectCopyOption", selectCopyOption);

                updateFailedMsg = rb.getString("COPY_THRESHOLDS_SELECT_ONE_TARGET");
                request.setAttribute("updateSucceeded", "false");
                request.setAttribute("updateFailedMessage", updateFailedMsg);

                String cacheName = getCopyThresholdsPageCacheName(targetName, targetType);
                // Dropping the copy page cache here means a "selectedTarget" stored by an earlier
                // attempt cannot be picked up by a later copy.
                resetCachedObject(context, cacheName);

                if (m_log.isDebugEnabled())
                    m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                return doLoad(context, newPage, event);
            }
            else {
                // validate that selectedTargetName is a valid one or not
                int result = isValidTarget(selectedTargetName, targetType, context);
                if (result == 0) {
                    HashMap pageProperties = new HashMap(3);
                    pageProperties.put("target",targetName);
                    pageProperties.put("type",targetType);
                    pageProperties.put("copyMode",copyMode);

                    HashMap queryParameters = new HashMap(2);
                    queryParameters.put("event","doLoad");
                    // The copy option goes into the redirect URL so the diff counts page and later
                    // steps keep the user's choice. "copyTo" mode has no such option.
                    queryParameters.put("selectCopyOption", selectCopyOption);

                    String metricDiffCountsPageName = BajaUtil.getServletContextPath(context, "monitoring/copyMetricThresholdsDiffCounts");
                    String metricDiffCountsPageURL = URLUtil.getURL(metricDiffCountsPageName, pageProperties, queryParameters);
                    HttpSession session = request.getSession();
                    session.setAttribute("MetricDiffsPageEvent", event);
                    newPage = RedirectUtils.getRedirectPage(metricDiffCountsPageURL);

                    if (m_log.isDebugEnabled())
                        m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                    return (new UIEventResult(newPage));
                }
                else {
                    String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
                    HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);
                    if (copyThresholdsCacheData == null) {
                        copyThresholdsCacheData = new HashMap();
                    }
                    // store the selectedTargetName so that it can be used to copy the thresholds
                    copyThresholdsCacheData.put("selectedTarget", selectedTargetName);
                    // The copy page cache is created here if it is missing. This lets the reloaded
                    // page start from the name the user entered.
                    setCachedObject(context, copyThresholdsCacheName, copyThresholdsCacheData, Long.MAX_VALUE);

                    newPage = new Page("monitoring/copyMetricThresholds");
                    newPage.setProperty("target", targetName);
                    newPage.setProperty("type", targetType);
                    newPage.setProperty("copyMode", copyMode);
                    newPage.setProperty("selectCopyOption", selectCopyOption);

                    switch (result) {
                        case 1:
                            // The rejected target name is substituted into the message pattern.
                            updateFailedMsg = MessageFormat.format(rb.getString("TARGET_INSUFFICIENT_PRIVILEGES"), selectedTargetName);
                            break;

                        case 2:
                            updateFailedMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG");
                            break;

                        case 3:
                            updateFailedMsg = rb.getString("ERR_EXECUTING_QUERY");
                            break;

                        default:
                            if (m_log.isDebugEnabled())
                                m_log.debug("Invalid result code");
                    }

                    request.setAttribute("updateSucceeded", "false");
                    request.setAttribute("updateFailedMessage", updateFailedMsg);
                    // The copy option is also set as a request attribute so the reloaded page
                    // keeps the user's radio choice.
                    request.setAttribute("selectCopyOption", selectCopyOption);

                    if (m_log.isDebugEnabled())
                            m_log.debug("MetricThresholdsDataObject.getMetricDiffCounts(): OUT");

                    return doLoad(context, newPage, event);
                }
            }
        }

        return null;

    }
}
