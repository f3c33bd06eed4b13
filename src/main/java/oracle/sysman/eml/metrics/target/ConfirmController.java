/*
 * Turns a "Confirm" submission into a redirect to the home page of the target named in the page
 * properties, and leaves every other request to the PageHandler superclass. handleEvent reads the
 * event name from the request, and handleConfirmEvent copies the navigation context plus the
 * "target" and "type" properties into a new map that the URL is built from. The URL comes from the
 * URL generator registered for the target type, or from the "target/homepage" context path when no
 * generator is registered.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class ConfirmController extends PageHandler{
    public ConfirmController() {
    }

    /**
     * Handles the "Confirm" event by redirecting to the target's home page.
     * Any other or missing event is handed to the superclass.
     * @throws ServletException
     * @throws IOException
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        Map prop = pageInfo.getProperties();
        // The event is read from the request parameters, not from the page properties in prop.
        String event = request.getParameter("event");

        // if event is null, defer to the superclass
        if(event == null) {
           return super.handleEvent(pageInfo);
        }
        PageForward newPage = null;
        // The match is exact and case-sensitive, so "confirm" or any other value leaves newPage
        // null and falls through to the superclass on the return line.
        if(event.equals("Confirm") ){
            newPage =  handleConfirmEvent(context, request, prop);
        }
        return newPage == null ? super.handleEvent(pageInfo) : newPage;
    }


    /**
     * Adds no data of its own and only delegates to the superclass.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
        return super.prepareData(pageInfo);
    }

    /**
     * Method returns the header to display in the page
     * @param pageInfo
     * @return String
     */
    protected String getPageHeader(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The bundle is looked up through NLSUtil for this request, and the "CONFIRMATION" key
        // must exist in it, since ResourceBundle.getString throws when a key is missing.
        ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        return sdkRB.getString("CONFIRMATION");
    }


    private PageForward handleConfirmEvent(ServletContext context, HttpServletRequest request, Map prop){
        String targetName = (String) prop.get("target");
        String targetType = (String) prop.get("type");
        // A fresh map keeps only the navigation context, target and type, so no other page
        // property is passed into the redirect URL.
        Map newProp = new HashMap();
        ContextUtil.setContext(newProp, ContextUtil.getContext(prop));
        newProp.put("target", targetName);
        newProp.put("type", targetType);
        IntegrationManager im = IntegrationManager.getInstance(context);
        // A null generator means none is registered for this target type, which selects the
        // generic home page path in the else branch.
        URLGenerator ug = im.getTargetURLGenerator(targetType);
        String redirectURL;
        if(ug != null){
            redirectURL = ug.getURL(context, request, newProp);
        }
        else {
            redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "target/homepage"), newProp, null);
        }
        return new PageForward(redirectURL, true);
    }
}
