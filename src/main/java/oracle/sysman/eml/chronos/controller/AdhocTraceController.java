/*
 * A page handler for the ad hoc trace page that builds its breadcrumb path and handles the page's
 * submits. handleEvent dispatches on the "event" request parameter. On "Continue", handleContinue
 * copies the posted trace fields into two cached maps, "e2e_recOutputs" and "e2e_recTxn", then
 * forwards to the main results page. On "cancel", it returns to an earlier page. getReturnUrl
 * calls getNavigatorPath, so any change to the breadcrumb layout also changes where cancel lands.
 */
package oracle.sysman.eml.chronos.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class AdhocTraceController extends PageHandler
{
    /**
     * Builds the ad hoc trace page URL from its servlet context path, with the default page
     * properties added as query parameters.
     */
    private static String getAdhocPageUrl(HttpServletRequest request) {
        HashMap<String, String> params = new HashMap<String, String>();
        GenSvcUtil.prepareDefaultProperties(request, params);

        String mainPage = ServletUtil.getServletContextPath
            (request, "monitoring/website/txn/adhoc/adhocTrace");
        return URLUtil.getURL(mainPage, params);
    }

    /**
     * Appends a link to the ad hoc trace page to vect, with localized text; its name is the same
     * path that getAdhocPageUrl uses for the destination.
     */
    public static void addAdhocTraceLink(HttpServletRequest request,
                                         Vector vect) {
        Link link = new Link();
        GenSvcUtil.prepareDefaultProperties(request, link);
        link.setName("monitoring/website/txn/adhoc/adhocTrace");
        String text =
            WebappStr.getMessage(request, "E2E_ADHOC_TRACE");
        link.setText(text);
        String destUrl = getAdhocPageUrl(request);
        link.setDestination(destUrl);
        vect.add(link);
    }

    /**
     * The path starts with the target's JSP links when the current link carries a "target"
     * property. Otherwise it starts with the home, targets and preferences selections. In both
     * cases the ad hoc trace link is appended last.
     */
    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo)  {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        Vector<Link> vect = new Vector<Link>();

        Link link = ChronosLinkUtil.getCurrentLink(pageInfo);
        String targetName = link.getProperty("target");

        if (targetName != null) {
            String linkName = link.getName();
            WebappLinkFactory.addJSPTargetLinks
                (context, request, link, vect, true, linkName);
        } else {
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        }

        addAdhocTraceLink(request, vect);

        Link[] path = null;
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }

    /**
     * For "website" targets, cancel goes to the second-to-last breadcrumb, the entry just before
     * the ad hoc trace link that getNavigatorPath appends last. For example, a four-link path
     * returns the destination at index 2. Any other type returns to the console home.
     */
    private String getReturnUrl(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String targetType = request.getParameter("type");
        if ("website".equals(targetType)) {
            Link[] paths = getNavigatorPath(pageInfo);
            return paths[paths.length - 2].getDestination();
        }
        return "/em/console/home";
    }

    /**
     * Puts the parameter into params only when the request carries it, so an absent parameter
     * leaves no key rather than a null value.
     */
    private void addRequestParam(HttpServletRequest request,
                                 Map params, String key) {
        String paramValue = request.getParameter(key);
        if (paramValue != null) {
            params.put(key, paramValue);
        }
    }

    /**
     * Handles any events. By default, our event is page submits
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        // Event names are matched case-sensitively: "Continue" and "cancel". Any other event goes
        // to the base handler.
        if ("Continue".equals(event)) {
            return handleContinue(pageInfo);
        }

        if ("cancel".equals(event)) {
            return handleCancel(pageInfo);
        }
        return super.handleEvent(pageInfo);
    }

    private PageForward handleContinue(PageInfo pageInfo) {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // save the parameters needed for 'mainresults'
        // into cache
        Map recOutputs = new HashMap();
        // populate 'dmsData', 'pbPostData', 'requestData', and 'regression_env' fields
        addRequestParam(request, recOutputs, "dmsData");
        addRequestParam(request, recOutputs, "pbPostData");
        addRequestParam(request, recOutputs, "requestData");
        addRequestParam(request, recOutputs, "regression_env");

        // Any transaction data cached under txnId is moved into recOutputs and removed from its
        // own cache slot. If nothing is cached there, recOutputs has no "txnData" key.
        String txnId = request.getParameter("txnId");
        TransactionData txnData = (TransactionData)
            CacheHelper.getCachedObject(context, request, txnId);
        // get txnData from cache if available
        if (txnData != null) {
            recOutputs.put("txnData", txnData);
            // clean the cache
            CacheHelper.cleanCache(context, request, txnId);
        }

        // add 'recOutputs' into cache
        CacheHelper.setCachedObject
            (context, request, "e2e_recOutputs", recOutputs);

        // save the parameters needed to build the url
        Map recTxn = new HashMap();
        addRequestParam(request, recTxn, "rec_txn");
        addRequestParam(request, recTxn, "rec_status");
        addRequestParam(request, recTxn, "rec_errtxt");
        // add 'recTxn' into cache
        CacheHelper.setCachedObject(context, request, "e2e_recTxn", recTxn);

        // forward to 'mainresults' for Txn Data and Configuration
        Map props = new HashMap<String, String>();
        // The forward carries the default page properties plus an "event" parameter of
        // "postresults".
        GenSvcUtil.prepareDefaultProperties(request, props);

        Map<String, String> params = new HashMap<String, String>();
        params.put("event", "postresults");

        // get the final page forward from GenSvcUtil and return
        return GenSvcUtil.getPageForward
            (request, "webapp/e2e/trace/mainresults", props, params, true);
    }

    /**
     * Redirects to the URL chosen by getReturnUrl.
     */
    private PageForward handleCancel(PageInfo pageInfo) {
        String returnUrl = getReturnUrl(pageInfo);
        return new PageForward(returnUrl, true);
    }

    /**
     * Prepares data that is used for initial page construction
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException {
        // No extra data is prepared; the base handler does the work.
        return super.prepareData(pageInfo);
    }
}
