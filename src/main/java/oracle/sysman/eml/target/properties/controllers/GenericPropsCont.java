/*
 * Handles the generic target properties page built around the "properties/genPropsSgmnt" segment.
 * On a "Submit" event it has the segment bean save the posted properties and, when that leaves no
 * error messages, forwards to the return URL. Before rendering, prepareData publishes any error
 * messages as request attributes, then checks the user's privilege on the target. Without that
 * privilege the user is sent to an admin error page, whose URL carries the target, type, return
 * URL and an InterPageMessage holding the error ID. getReturnUrl accepts the "returnUrl" parameter
 * only when isLocalUrl judges it local, and otherwise falls back to the target's homepage URL.
 */
package oracle.sysman.eml.target.properties.controllers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.properties.data.GenPropsSgmntBean;
import oracle.sysman.eml.target.properties.util.PropertiesUtil;

import org.apache.log4j.Category;

public class GenericPropsCont extends PageHandler {
    public GenericPropsCont() {
        super();
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
        m_log.debug("handleEvent() called");
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        if ("Submit".equals(event)) {
            GenPropsSgmntBean propSegmntBean =
                (GenPropsSgmntBean)getPageSegmentContext(request, "properties/genPropsSgmnt",
                                                         null).getPageSegmentBean();
            propSegmntBean.saveProps(request);
            // A null error list means the save succeeded. With errors, control falls through to
            // the base handler, and the bean keeps its error list for prepareData to display.
            if (propSegmntBean.getErrorMsgs() == null) {
                return new PageForward(getReturnUrl(pageInfo), true);
            }
        }
        return super.handleEvent(pageInfo);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
        m_log.debug("prepareData() called");
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        GenPropsSgmntBean propSegmntBean =
            (GenPropsSgmntBean)getPageSegmentContext(request, "properties/genPropsSgmnt",
                                                     null).getPageSegmentBean();

        // set help topic
        Help.setHelpTopic(request, "oem_admin_cs_targ_prop");

        ArrayList errMsgs = propSegmntBean.getErrorMsgs();
        if (errMsgs != null) {
            GenDataObjectList errMsgsList = PropertiesUtil.createErrMsgObj(errMsgs.iterator());
            request.setAttribute("errorMsgs", errMsgsList);
            request.setAttribute("displayError", Boolean.TRUE);
            // Only a fatal error sets displayContBtn, to FALSE; non-fatal errors leave the
            // attribute unset.
            if (propSegmntBean.fatalError()) {
                request.setAttribute("displayContBtn",Boolean.FALSE);
            }
        } else {
            request.setAttribute("displayError", Boolean.FALSE);
        }

        // Get privilege for target
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        boolean hasPriv = PropertiesUtil.getHasPriv(context, request, targetName, targetType);
        if (!hasPriv) {
            ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
            String returnUrl = getReturnUrl(pageInfo);

            // Strips the first occurrence of the console servlet path plus "/" so the error page
            // gets a relative path, e.g. "/em/console/database/home?target=x" with path
            // "/em/console" becomes "database/home?target=x".
            returnUrl = returnUrl.replaceFirst(EMServletUtil.getConsoleServletPath(context) + "/",
                                               "");

            HashMap properties = new HashMap();
            properties.put("target", targetName);
            properties.put("type", targetType);
            properties.put("returnUrl", returnUrl);

            // We send user to admin error page which takes target and type to come back to
            // previous page, as well as errMsgType and errMsgID.
            String dest =
                URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" +
                               "admin/rep/emdConfig/targetConfigError", properties, null, true);

            // Set data for admin error page
            HashMap errData = new HashMap();
            // The message is passed as an ID; only its type is resolved now, from the localized
            // "OPERATOR_TARGET" entry of the admin bundle.
            errData.put("errMsgID", "NO_PRIV_ERR_MSG");
            errData.put("errMsgType", arb.getString("OPERATOR_TARGET"));

            // Stick that error data in an InterPageMessage
            InterPageMessage ipm = new InterPageMessage();
            ipm.setBody(errData);

            // Stick that InterPageMessage in the URL
            MessageManager mm = MessageManager.getInstance(request);
            // The error data travels encoded in the destination URL, not as request attributes, so
            // it reaches the error page after the forward.
            dest = mm.appendToURL(dest, ipm);

            // Forward to admin error page
            return new PageForward(dest, true);

        } else {
            // Exposes the same checked return URL that a successful submit forwards to.
            request.setAttribute("returnUrl", getReturnUrl(pageInfo));
            return super.prepareData(pageInfo);
        }
    }


    /* (non-Javadoc)
    * @see oracle.sysman.emSDK.svlt.PageHandler#getPageHeader(oracle.sysman.emSDK.svlt.PageInfo)
    */
    protected String getPageHeader(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        return sdkBundle.getString("GENERIC_PROPERTIES_PG");
    }

    private String getReturnUrl(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String returnUrl = request.getParameter("returnUrl");
        // A non-local returnUrl is discarded and then treated exactly like a missing one.
        if (returnUrl != null && !isLocalUrl(returnUrl)) {
            returnUrl = null;
        }
        if (returnUrl == null) {
            String tgtName = request.getParameter("target");
            String tgtType = request.getParameter("type");
            HashMap systemMap = new HashMap();
            systemMap.put("target", tgtName);
            systemMap.put("type", tgtType);

            // Fallback target homepage, looked up by target type with target and type as its
            // parameters.
            returnUrl =
                    IntegrationManager.getTargetHomepageURL(pageInfo.getServletContext(), request, tgtType,
                                                            systemMap);
        }

        return returnUrl;
    }

    private static boolean isLocalUrl(String url) {
        String u = url.replaceAll("[\\t\\n\\r]", "").trim().replace('\\', '/');
        return !u.startsWith("//") && !u.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*:.*");
    }

    private static final Category m_log = Category.getInstance(GenericPropsCont.class);

}
