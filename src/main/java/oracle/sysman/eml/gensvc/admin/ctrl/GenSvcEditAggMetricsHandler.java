package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.MetricsPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.gensvc.util.ServiceUIPageDetail;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * A class derived from GenSvcEditHandler to handle all performance, usage and business aggregation metrics
 * pages.
 */
public class GenSvcEditAggMetricsHandler extends GenSvcEditHandler
{
    // A request attribute indicating to populate service data
    private static final String POPULATE_SERVICE_DATA = "populateServiceData";

    /**
     * Overrides to populate user selected page view bean data to page segments, in addition to service data
     * from base class.
     */
    @Override
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
    {
        // Clear the session data if this page is undefined by Agg metrics Edit Handler,
        // for example when there is a page jump from one tab to another through a link.
        String currentPage = request.getParameter("currentPage");
        String event = request.getParameter("event");
        // Session data survives only while moving among the three metrics pages or while handling
        // their confirmation or processAggMetric events; any other arrival starts from fresh data.
        if (!("gensvc/admin/gensvcEditServiceStep5".equals(currentPage)
                || "gensvc/admin/gensvcEditServiceStep6".equals(currentPage)
                || "gensvc/admin/gensvcEditBusMetrics".equals(currentPage))
                && !("confirmationYes".equals(event)
                        || "confirmationNo".equals(event)
                        || "processAggMetric".equals(event)))
        {
            clearSessionData(request);
        }

        // If no service data is cached and no event is posted, load the service data
        // and flag it to be populated for the metrics page.
        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);
        // The service data is loaded only on the first display of the page, when no event is
        // posted; a posted event with no cached data is left to validate, which shows the cache
        // expired page.
        if (data == null && event == null)
        {
            data = GenSvcUtil.getServiceData(request, true);

            // This flag tells prepareData to read the thresholds and non-promoted metrics from the
            // database for this request only.
            request.setAttribute(POPULATE_SERVICE_DATA, "true");
        }

        // The base class must build the beans before they can be switched to edit mode below.
        super.populatePageSegmentBeans(request, allowPrivateCache);

        PageSegmentContext[] pscs = getPageSegmentContexts(request);
        if (pscs != null)
        {
            for (int i = 0; i < pscs.length; i++)
            {
                PageSegmentContext psc = pscs[i];
                Object obj = psc.getPageSegmentBean();
                if (obj instanceof PageViewBean)
                {
                    PageViewBean bean = (PageViewBean) obj;

                    // Put the bean in edit mode
                    bean.setMode("editMode");
                }
            }
        }
    }

    /**
     * Handles the OK, Cancel and confirmation events.
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        PageForward newPage = null;
        // Events not handled here, or handlers that return null, fall through to the base class,
        // which also handles the show message event.
        if (event != null)
        {
            if ("cancel".equals(event))
            {
                newPage = handleCancel(pageInfo);
            }
            else if ("ok".equals(event))
            {
                newPage = handleOK(pageInfo);
            }
            else if ("confirmationYes".equals(event))
            {
                newPage = handleConfirmationEvent(pageInfo, true);
            }
            else if ("confirmationNo".equals(event))
            {
                newPage = handleConfirmationEvent(pageInfo, false);
            }
        }

        if (newPage != null)
        {
            return newPage;
        }
        else
        {
            return super.handleEvent(pageInfo);
        }
    }

    /**
     * Handles confirmationYes(with confirmed true) and confirmationNo(with confirmed false) events.
     * @param pageInfo The page info instance
     * @param confirmed A flag indicating that the event is confirmationYes or confirmationNo.
     *
     * @return A page forward instance indicating the next page.
     */
    private PageForward handleConfirmationEvent(PageInfo pageInfo, boolean confirmed)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward newPage = null;
        ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
        if (cpData != null)
        {
            Object message = cpData.getObject();
            // The confirmation payload is the map built in handleOK; any other object is ignored
            // and the base class handles the event.
            if (message instanceof Map)
            {
                Map map = (Map) message;
                String event = (String) map.get("event");
                String returnUrl = (String) map.get("returnUrl");

                // Keep the return URL stored with the confirmation available to the request
                request.setAttribute("returnUrl", returnUrl);
                // Only a confirmed OK saves; confirmationNo and other stored events return null,
                // leaving the page as it is.
                if (event != null && "ok".equals(event) && confirmed)
                {
                    newPage = handleConfirmedOKEvent(pageInfo, returnUrl);
                }
            }
        }
        return newPage;
    }

    /**
     * Gets the confirmation message key for a metric page.
     * @param pageId The page's ID
     *
     * @return The message key.
     */
    private String getConfirmationMessageId(String pageId)
    {
        String message = null;
        // Page IDs other than the three metrics pages give null, which skips the confirmation
        // dialog.
        if ("PERFORMANCE_PAGE".equals(pageId))
            message = "CONFIRM_CHANGE_PERF_MSG";
        else if ("USAGE_PAGE".equals(pageId))
            message = "CONFIRM_CHANGE_USAGE_MSG";
        else if ("BUSINESS_PAGE".equals(pageId))
            message = "CONFIRM_CHANGE_BUSINESS_MSG";
        return message;
    }

    /**
     * Gets the change success message key for a metric page.
     * @param pageId The page's ID
     *
     * @return The change success message key.
     */
    private String getChangeSuccessMessageId(String pageId)
    {
        String message = null;
        // A null key means no success message is shown on the return page.
        if ("PERFORMANCE_PAGE".equals(pageId))
            message = "CHANGE_PERF_AGG_METRIC_SUCCESS_MSG";
        else if ("USAGE_PAGE".equals(pageId))
            message = "CHANGE_USAGE_AGG_METRIC_SUCCESS_MSG";
        else if ("BUSINESS_PAGE".equals(pageId))
            message = "CHANGE_BUSINESS_AGG_METRIC_SUCCESS_MSG";
        return message;
    }

    /**
     * Gets the category for a metric page.
     * @param pageId The page's ID
     *
     * @return The category.
     */
    private String getCategory(String pageId)
    {
        String category = null;
        // A null category makes prepareDataForAggMetrics return without loading anything.
        if ("PERFORMANCE_PAGE".equals(pageId))
            category = "Performance";
        else if ("USAGE_PAGE".equals(pageId))
            category = "Usage";
        else if ("BUSINESS_PAGE".equals(pageId))
            category = "Business";
        return category;
    }

    /**
     * Gets a page view bean instance from the request.
     * @param request The HTTP servlet request
     * @param pageId The page's ID
     *
     * @return The page view bean.
     */
    private MetricsPageViewBean getMetricsPageViewBean(HttpServletRequest request,
            String pageId)
    {
        // The segment type must match the one under which the page segment controller cached its
        // bean, or no bean is found.
        String psType = null;
        if ("PERFORMANCE_PAGE".equals(pageId))
        {
            psType = "gensvc/admin/segments/performance";
        }
        else if ("USAGE_PAGE".equals(pageId))
        {
            psType = "gensvc/admin/segments/usage";
        }
        else if ("BUSINESS_PAGE".equals(pageId))
            psType = "gensvc/admin/segments/busMetrics";
        if (psType != null)
            return (MetricsPageViewBean) GenSvcUtil.getPageViewBean(request, psType);
        return null;
    }

    /**
     * Gets the data added, modified and removed from the selected page and then puts up a
     * confirmation page if data is modified or removed. Else it handles the confirmed OK event.
     * @param pageInfo The page info instance
     *
     * @return A page forward instance indicating the next page. It is null if an error has occurred.
     */
    private PageForward handleOK(PageInfo pageInfo)
    {
        // If Server side Validation failed, return the same page
        HttpServletRequest request = pageInfo.getServletRequest();
        // Returning null keeps the user on the same page so the validation errors are shown.
        if (GenSvcUtil.hasError(request))
        {
            return null;
        }

        ArrayList addedList = null;
        ArrayList modifiedList = null;
        ArrayList removedList = null;
        String text = null;
        String pageId = null;
        String confirmMsg = null;

        ServiceUIPageDetail editDetail = getServiceUIPageDetail(request,
                pageInfo.getPath());
        if (editDetail != null)
        {
            pageId = editDetail.getPageId();
            confirmMsg = getConfirmationMessageId(pageId);
            MetricsPageViewBean mBean = getMetricsPageViewBean(request, pageId);
            if (mBean != null && confirmMsg != null)
            {
                // Display a confirmation dialog message for modified and deleted metrics only
                addedList = new ArrayList();
                modifiedList = new ArrayList();
                removedList = new ArrayList();
                mBean.getData(addedList, modifiedList, removedList);
                // Additions alone are saved without asking; only changes or removals need
                // confirming.
                if (modifiedList.size() > 0 || removedList.size() > 0)
                {
                    text = GensvcStr.getMessage(request, confirmMsg);
                }
            }
        }
        // The lists are still null when no page detail or bean was found, and then the save goes
        // ahead without a confirmation.
        if ((modifiedList != null && modifiedList.size() > 0)
                || (removedList != null && removedList.size() > 0))
        {
            // The event and return URL are kept with the confirmation so handleConfirmationEvent
            // can resume the OK and return to the same place.
            Map message = new HashMap(2);
            message.put("event", "ok");
            message.put("returnUrl",
                    request.getParameter("returnUrl"));

            return GenSvcUtil.getConfirmationPage(pageInfo, text, "", message);
        }
        else
        {
            // Nothing needs confirming, so handle the confirmed OK event directly.
            return handleConfirmedOKEvent(pageInfo,
                    request.getParameter("returnUrl"));
        }
    }

    /**
     * Handles the Cancel event.
     * Clears the session data for this page so that the next time the user goes to this page,
     * the data shall be fresh from database again.
     * @param pageInfo The page info instance
     *
     * @return A page forward instance indicating the next page.
     */
    private PageForward handleCancel(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        clearSessionData(request);
        String returnUrl = request.getParameter("returnUrl");

        return getReturnPage(request, null, null, returnUrl);
    }

    /**
     * Handles the confirmed OK event. In this method, all the data from user's input, present in
     * the page segment beans in session middle-tier cache, are saved to database.
     * At the end, the return page is put up with the change success message.
     * @param pageInfo The page info instance
     * @param returnUrl The URL to return to.
     *
     * @return A page forward instance indicating the next page. It is null if an error has occurred.
     */
    private PageForward handleConfirmedOKEvent(PageInfo pageInfo, String returnUrl)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Checked again because this is also reached from the confirmation page, not only from
        // handleOK.
        if (GenSvcUtil.hasError(request))
        {
            return null;
        }

        // Save errors are recorded on the request rather than thrown, so they are checked again
        // after the save.
        saveServiceData(pageInfo);

        // If errors are encountered, return the same page with pre-set error messages
        if (GenSvcUtil.hasError(request))
        {
            return null;
        }
        String message = null;

        ServiceUIPageDetail editDetail = getServiceUIPageDetail(request,
                pageInfo.getPath());
        if (editDetail != null)
        {
            String pageId = editDetail.getPageId();
            String changeSuccessMessage = getChangeSuccessMessageId(pageId);
            if (changeSuccessMessage != null)
            {
                message = GensvcStr.getMessage(request, changeSuccessMessage);
            }
        }

        // Clearing after the save makes the next visit reload the thresholds from the database.
        clearSessionData(request);

        return getReturnPage(request, "showConfirmation", message,
                returnUrl);
    }

    /**
     * Prepares the data for display of metrics pages.
     * @param pageInfo The page info instance
     *
     * @return A page forward instance indicating the next page.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws IOException,
            ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request,
                false);

        String populateData = (String) request.getAttribute(POPULATE_SERVICE_DATA);

        String path = pageInfo.getPath();

        ServiceUIPageDetail editDetail = getServiceUIPageDetail(request, path);
        // The database is read only when populatePageSegmentBeans loaded fresh service data in
        // this request, so edits held in session are not overwritten.
        if (data != null && editDetail != null && "true".equals(populateData))
        {
            String pageId = editDetail.getPageId();
            prepareDataForAggMetrics(request, data, pageId, getCategory(pageId));
        }
        return super.prepareData(pageInfo);
    }

    /**
     * Prepares the data for a metric page.
     * @param request The HTTP servlet request
     * @param serviceData The service data instance
     * @param pageId The page's ID
     * @param category The metric category
     */
    private void prepareDataForAggMetrics(HttpServletRequest request, GenServiceTargetConfigData serviceData,
            String pageId, String category)
    {
        // Pages that are not metrics pages have no category and need no threshold data.
        if (serviceData == null || category == null)
            return;
        OracleConnection conn = null;
        try
        {
            conn = GenSvcUtil.getConnection(request);
            // Thresholds are loaded before the type metadata and the non-promoted list that the
            // bean will show.
            serviceData.getServiceAggMetricThresholds(conn, category);
            serviceData.populateTypeMetaVer(conn);

            // Get the non promoted metrics list to be sent to the UI
            DataObjectList nonPromotedMetrics = AggSvcUtil.getNonPromotedMetrics(
                    request, request.getSession().getServletContext(),
                    serviceData.getTargetName(), serviceData.getTargetType(),
                    category);

            MetricsPageViewBean mBean = getMetricsPageViewBean(request, pageId);
            if (mBean != null)
            {
                mBean.setNonPromotedMetrics(request, nonPromotedMetrics);
            }
        }
        catch (GenSvcException ex)
        {
            // The error is recorded on the request, and the page is still displayed with whatever
            // was loaded.
            GenSvcUtil.handleException(request, ex);
        }
        finally
        {
            // The connection is closed whether or not loading failed.
            JDBCUtil.close(conn);
        }
    }

    /**
     * Saves the data in session middle tier cache to database, in an attempt to save all the
     * user selected threshold values in the selected page.
     * @param pageInfo The page info instance
     */
    private void saveServiceData(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request,
                false);
        if (data != null)
        {
            String path = pageInfo.getPath();
            ServiceUIPageDetail editDetail = getServiceUIPageDetail(request, path);
            if (editDetail == null)
            {
                return;
            }

            String pageId = editDetail.getPageId();
            OracleConnection conn = null;
            // Only a full save commits; a failure or a missing bean rolls back any partial
            // threshold changes.
            boolean success = false;
            try
            {
                conn = GenSvcUtil.getConnection(request);
                MetricsPageViewBean mBean = getMetricsPageViewBean(request, pageId);
                if (mBean != null)
                {
                    ArrayList added = new ArrayList();
                    ArrayList edited = new ArrayList();
                    ArrayList removed = new ArrayList();
                    mBean.getData(added, edited, removed);

                    // Added, edited and removed thresholds are written on the same connection so
                    // that they commit or roll back together.
                    data.setServiceAggMetricThresholds(conn, added, edited, removed);
                    success = true;
                }
            }
            catch (GenSvcException genex)
            {
                GenSvcUtil.handleException(request, genex);
            }
            finally
            {
                if (success)
                    GenSvcDBUtil.commit(conn);
                else
                    JDBCUtil.forceTransactionRollback(conn);
                JDBCUtil.close(conn);
            }
        }
    }
}
