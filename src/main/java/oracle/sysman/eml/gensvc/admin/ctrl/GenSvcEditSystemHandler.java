package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.SystemServiceAssoc;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemAssocPageViewBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.gensvc.util.ServiceUIPageDetail;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * 
 * Controller logic to handle editing of service system association
 * 
 */
public class GenSvcEditSystemHandler extends GenSvcEditHandler {
    /** Request attribute marking that service data was loaded from the database */
    private static final String POPULATE_SERVICE_DATA = "populateServiceData";

    /**
     * Session data survives only on requests that return from the Step 1 page or carry a
     * confirmation, target-selection or webtester event; any other request starts from a clean
     * session so stale edits are not shown.
     */
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache) {
        String currentPage = request.getParameter("currentPage");
        String event = request.getParameter("event");

        /* clear data from session, disallow if not return page from Step 1 page */
        if (!"gensvc/admin/gensvcEditServiceStep1".equals(currentPage) && !"confirmationYes".equals(event)
                && !"confirmationNo".equals(event) && !"processSelectedTargets".equals(event)
                && !"webtesterTargetSelection".equals(event)) {
            clearSessionData(request);
        }

        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);
        // Data is loaded from the database only when nothing is cached and the request is a first
        // visit or the redirect back after a save; other events keep working on the session copy.
        if (data == null && (event == null || "showConfirmation".equals(event))) {
            /* load data from DB for the 1st time */
            data = GenSvcUtil.getServiceData(request, true);

            /* keep track that service data is loaded from DB, so we can populate UI beans */
            request.setAttribute(POPULATE_SERVICE_DATA, "true");
        }

        // The beans must exist before they can be switched to edit mode, so the superclass has to
        // run first.
        super.populatePageSegmentBeans(request, allowPrivateCache); // initialize page segment beans
        PageSegmentContext[] pscs = this.getPageSegmentContexts(request);
        if (pscs != null) {
            for (int i = 0; i < pscs.length; i++) {
                PageSegmentContext psc = pscs[i];
                Object obj = psc.getPageSegmentBean();
                if (obj instanceof PageViewBean) {
                    PageViewBean bean = (PageViewBean) obj;
                    bean.setMode("editMode");
                }
                if (obj instanceof SystemAssocPageViewBean) {
                    SystemAssocPageViewBean bean = (SystemAssocPageViewBean) obj;
                    bean.hideHeader();
                }
            }
        }
    }

    /*
     * Handle events triggered from UI
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward newPage = null;
        String event = request.getParameter("event");
        // Only cancel, the two confirmation answers and ok are handled here; a null result falls
        // through to the superclass, so any other event, or a handler that declines, still gets
        // default handling.
        if ("cancel".equals(event)) {
            /* handle cancel by user */
            newPage = handleCancelEvent(pageInfo);

        } else if ("confirmationYes".equals(event)) {
            newPage = handleConfirmationEvent(pageInfo, true);

        } else if ("confirmationNo".equals(event)) {
            newPage = handleConfirmationEvent(pageInfo, false);

        } else if ("ok".equals(event)) {
            /* show confirmation page */
            newPage = handleOKEvent(pageInfo);
        }

        if (newPage != null) {
            return newPage;
        } else {
            return super.handleEvent(pageInfo);
        }
    }

    /**
     * Handle confirmation action from user
     * 
     * @param pageInfo
     * @param confirmed indicates if user has confirmed
     * @return PageForward object
     */
    private PageForward handleConfirmationEvent(PageInfo pageInfo, boolean confirmed) {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward newPage = null;
        // The map read here is the one built in handleOKEvent; without it, or for any event other
        // than a confirmed ok, no page is returned and the superclass handles the request.
        ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
        if (cpData != null) {
            Object message = cpData.getObject();
            if (message instanceof Map) {
                Map map = (Map) message;
                String event = (String) map.get("event");
                String returnUrl = (String) map.get("returnUrl");

                /* set return url for redirect */
                request.setAttribute("returnUrl", returnUrl);
                // Answering no still sets the return URL but saves nothing.
                if (event != null && "ok".equals(event) && confirmed) {
                    /* save changes and return to edit service */
                    newPage = handleConfirmedOKEvent(pageInfo, returnUrl);

                }
            }
        }
        return newPage;
    }

    /**
     * Handle cancel event by returning to Step 1 page
     * 
     * @param pageInfo
     * @return PageForward object
     */
    private PageForward handleCancelEvent(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();

        /* clear session data */
        clearSessionData(request);

        // The return URL comes from the request parameter, not the session, because the session
        // data was just cleared.
        String returnUrl = request.getParameter("returnUrl");
        return getReturnPage(request, null, null, returnUrl);
    }

    /**
     * Handle ok event by forwarding to confirmation page
     * 
     * @param pageInfo
     * @return
     */
    private PageForward handleOKEvent(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Validation errors stop the flow here, so the edit page is shown again instead of the
        // confirmation page.
        if (GenSvcUtil.hasError(request)) {
            return null;
        }

        /* get return url on the confirmation page */
        Map message = new HashMap(1);
        message.put("event", "ok");
        message.put("returnUrl", request.getParameter("returnUrl"));
        String text = GenSvcUtil.getLocalizedString(request,
                "CONFIRM_CHANGE_SYSTEM_MSG", GensvcResourceBundle.class.getName(), null);

        /* special handling if user removes system association */
        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);
        // The remove-system message replaces the default one only when the cached data no longer
        // has a system association and the user ticked remove; otherwise the generic change
        // message stays.
        if (data != null) {
            String psType = "gensvc/admin/segments/systemAssoc";
            SystemAssocPageViewBean systemUIBean = (SystemAssocPageViewBean) GenSvcUtil.getPageViewBean(
                    request, psType);
            if (systemUIBean != null) {
                SystemServiceAssoc system = data.getSystemServiceAssoc();
                if (system == null && systemUIBean.isRemoveSystem())
                    text = GensvcStr.getMessage(pageInfo, "CONFIRM_REMOVE_SYSTEM_MSG");
            }
        }

        return GenSvcUtil.getConfirmationPage(pageInfo, text, "", message);
    }

    /**
     * Handle confirmed ok event e.g. saving of service data, invalidate webapp and return to Step 1
     * page
     * 
     * @param pageInfo
     * @return
     */
    private PageForward handleConfirmedOKEvent(PageInfo pageInfo, String returnUrl) {
        // Errors are checked both before and after the save, so the webapp is invalidated and the
        // session cleared only after a save that raised no error.
        HttpServletRequest request = pageInfo.getServletRequest();
        if (GenSvcUtil.hasError(request)) {
            return null;
        }

        /* save service data */
        saveServiceData(pageInfo);
        if (GenSvcUtil.hasError(request)) {
            return null;
        }

        /* invalidate webapp to get latest data after modification */
        Webapp.invalidateWebapp(pageInfo);

        /* clear session data */
        clearSessionData(request);

        /* redirect to return page with saved success message */
        String message = GensvcStr.getMessage(request, "CHANGE_SYSTEM_SUCCESS_MSG");
        // The showConfirmation event on the return page makes populatePageSegmentBeans reload the
        // saved data from the database.
        return getReturnPage(request, "showConfirmation", message, returnUrl);

    }

    /**
     * Save service data by calling different methods in GenServiceTargetConfigData object
     * 
     * @param pageInfo
     */
    private void saveServiceData(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);

        if (data != null) {
            String path = pageInfo.getPath();
            ServiceUIPageDetail editDetail = getServiceUIPageDetail(request, path);
            // Without page details nothing is saved and no connection is opened.
            if (editDetail == null) {
                return;
            }
            String pageId = editDetail.getPageId();

            OracleConnection conn = null;
            // Commit happens only when a save method ran without throwing; every other path,
            // including an early return or a non-general page, rolls back in the finally block.
            boolean success = false;
            try {
                conn = GenSvcUtil.getConnection(request);

                if ("GENERAL_PAGE".equals(pageId)) {
                    String psType = "gensvc/admin/segments/systemAssoc";
                    SystemAssocPageViewBean systemUIBean = (SystemAssocPageViewBean) GenSvcUtil
                            .getPageViewBean(request, psType);
                    if (systemUIBean == null)
                        return;
                    SystemServiceAssoc system = data.getSystemServiceAssoc();
                    // A null association with remove unticked writes nothing and is rolled back.
                    if (system == null) {
                        /* no system association left: remove it if the user asked to */
                        if (systemUIBean.isRemoveSystem()) {
                            data.savePropsAndRemoveSystem(conn);
                            success = true;
                        }
                    } else {
                        data.savePropsAndSystemChanges(conn);
                        success = true;
                    }

                }

            } catch (GenSvcException genex) {
                GenSvcUtil.handleException(request, genex);

            } finally {
                if (success) {
                    /* commit changes to database */
                    GenSvcDBUtil.commit(conn);
                } else {
                    /* rollback changes */
                    JDBCUtil.forceTransactionRollback(conn);
                }
                JDBCUtil.close(conn);
            }
        }
    }

    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();

        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);

        String populateData = (String) request.getAttribute(POPULATE_SERVICE_DATA);

        String path = pageInfo.getPath();
        ServiceUIPageDetail editDetail = getServiceUIPageDetail(request, path);
        // System and component details are fetched only on the request that first loaded the data,
        // so later round trips keep the user's unsaved edits.
        if (data != null && editDetail != null && "true".equals(populateData)) {
            String pageId = editDetail.getPageId();
            if ("GENERAL_PAGE".equals(pageId)) {
                prepareDataForGeneral(request, data);
            }
        }

        this.prepareRelatedLinks(request);

        /* find the System Association Page Segment bean */
        PageSegmentContext[] pscs = this.getPageSegmentContexts(request);
        SystemAssocPageViewBean bean = null;
        if (pscs != null) {
            for (int i = 0; i < pscs.length; i++) {
                PageSegmentContext psc = pscs[i];
                Object obj = psc.getPageSegmentBean();
                if (obj instanceof SystemAssocPageViewBean) {
                    bean = (SystemAssocPageViewBean) obj;
                    break;
                }

            }
        }

        /* load customized member edit property from database */
        OracleConnection conn = null;
        try {
            conn = GenSvcUtil.getConnection(request);
            String[][] contextData = { { "type", request.getParameter("type") },
                    { "target", request.getParameter("target") } };
            // This line loads nothing when editDetail is null, and the line below needs a system
            // association segment bean to exist.
            HashMap custmzns = editDetail == null ? null : editDetail.loadCustomizations(conn, contextData);
            if (custmzns != null && custmzns.containsKey("ALLOW_MEMBER_EDIT")) {
                // The stored string becomes a Boolean, so any value other than "true" (case
                // ignored) turns member editing off.
                bean.setAllowMemberEdit(new Boolean((String) custmzns.get("ALLOW_MEMBER_EDIT")));
            }

        } catch (GenSvcException ex) {
            GenSvcUtil.handleException(request, ex);

        } catch (SQLException sqex) {
            GenSvcUtil.handleException(request, sqex);

        } finally {
            JDBCUtil.close(conn);
        }

        return super.prepareData(pageInfo);
    }

    /**
     * Prepare data for general page
     * 
     * @param request
     * @param serviceData
     */
    private void prepareDataForGeneral(HttpServletRequest request,
            final GenServiceTargetConfigData serviceData) {
        if (serviceData == null)
            return;

        OracleConnection conn = null;
        try {
            conn = GenSvcUtil.getConnection(request);
            /* get target's related system/component details */
            serviceData.getSvcAssocSysCompDetails(conn);
        } catch (GenSvcException ex) {
            GenSvcUtil.handleException(request, ex);

        } finally {
            JDBCUtil.close(conn);
        }

    }

    /**
     * Prepare related links to other pages
     * 
     * @param request
     */
    private void prepareRelatedLinks(HttpServletRequest request) {
        ServletContext context = request.getSession().getServletContext();
        ArrayList links = new ArrayList();
        String name = GenSvcUtil.getLocalizedString(request, "AVAILABILITY_DEFINITION",
                GensvcResourceBundle.class.getName(), "Availability Definition");
        String desc = name;

        /* get current page's default properties */
        Map props = new HashMap();
        GenSvcUtil.prepareDefaultProperties(request, props);

        /* append return page's default properties */
        Map returnProps = new HashMap();
        GenSvcUtil.prepareDefaultProperties(request, returnProps);
        String returnUrl = URLUtil.getURL(
                "gensvc/admin/gensvcEditServiceStep1", returnProps);
        props.put("returnUrl", returnUrl);

        /* get url and add as related link */
        String dest = EMServletUtil.getConsoleServletPath(context) + "/"
                + URLUtil.getURL("gensvc/admin/gensvcAvail",
                        props);

        GenSvcUtil.addRelatedLink(request, name, desc, dest, links);
        GenSvcUtil.prepareRelatedLinks(request, links);
    }

}
