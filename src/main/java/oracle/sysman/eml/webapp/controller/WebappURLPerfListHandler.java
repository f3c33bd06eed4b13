/*
 * Serves the list page for one URL's performance, broken down by the detailBy parameter, which
 * defaults to "jdbc". validate requires target, type and url. prepareData checks the view
 * privilege and normalises detailBy in the query map before anything reads it. It then resolves
 * the decoded URL and stores the list data and links as request attributes. It records the refresh
 * time from the URL's details load time, or from the current time when no URL was resolved.
 * getNavigatorPath builds breadcrumbs from the target links, then a link to the URL details page,
 * then a link back to this list.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLPerfListData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

/**
 * A handler for the E2E URL Details Content area
 */
public class WebappURLPerfListHandler extends PageHandler implements
        WebappConstants {
    private final static Category s_log = Category
            .getInstance(WebappURLPerfListHandler.class);

    /**
     * The "jdbc" default is applied only to the local variable; the query map is left unchanged
     * here.
     */
    protected String getPageHeader(PageInfo pageInfo) {
        HashMap queryParams = (HashMap) pageInfo.getQueryParams();
        String detailBy = (String) queryParams.get("detailBy");
        if (detailBy == null) {
            detailBy = "jdbc";
        }
        return WebappURLPerfListData.getPageHeader(pageInfo, detailBy);
    }

    /**
     * This is called by the framework to handle events.
     * 
     * @param pageInfo
     * @exception ServletException
     * @exception IOException
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pf = null;

        String event = request.getParameter("event");

        // All event handling is left to the base PageHandler, and its forward is returned
        // unchanged.
        pf = super.handleEvent(pageInfo);

        return pf;
    }

    /**
     * Names the parameters that validate requires.
     */
    private static String[] _properties = { "target", "type", "url" };
    /**
     * Names the only keys kept in the currentUrl attribute set in prepareData.
     */
    private static String[] _requiredParams = { "url", "detailBy" };
    private static final String URL_PERF_CORRELATE = "url";

    /**
     * validate any parameters required for this page and throw an exception if any required
     * parameters are missing. This can be overridden to check for specific paramters.
     * 
     * @exception IOException
     *                when a required parameter is missing
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
        // Checks target, type and url before the base validation.
        WebappUtil.validateProperties(pageInfo, _properties);
        return super.validate(pageInfo);
    }

    /**
     * Prepare all data required for rendering this page
     * 
     * @exception ServletException
     * @exception IOException
     */
    protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // Check for view target priv
        if (!WebappUserPriv.hasViewTargetPriv(pageInfo)) {
            // Without the privilege the page goes to the "error" forward before any attribute is
            // set.
            return new PageForward("error");
        }

        // The help topic is named after the page's file name rather than chosen by tier.
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

        Map properties = pageInfo.getQueryParams();

        // Get the refresh flag
        boolean refresh = WebappTimeContext.isRefreshFlag(pageInfo);

        Webapp webapp = Webapp.getWebapp(pageInfo);
        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

        // Rewrites detailBy in the query map before the list data and the currentUrl attribute are
        // built from pageInfo, so those later steps see the normalised value.
        getDetailByProperty(pageInfo);

        String urlString = URLUtil.decode((String) properties.get("url"));
        WebappJ2eeUrl url = webapp.getJ2eeUrl(pageInfo, timeContext, urlString, refresh);

        // ////////////////////////////////////////
        // Set Ancillary Data for page

        // Set the current URL decoded
        request.setAttribute("url", url);
        request.setAttribute("urlDisplayString", urlString);

        // Handle Error Message Table
        String event = request.getParameter("event");
        // The page-level error is built from the resolved url, which may be null.
        request.setAttribute("pageLevelError", new WebappPageLevelError(pageInfo, url));
        request.setAttribute("WebappMsgBundle", new BundleDataObject(NLSUtil.getBundle(
                WebappMsg.class.getName(), request)));

        // urlPerfDetailsData
        WebappURLPerfListData urlDetailData = new WebappURLPerfListData(pageInfo, url, timeContext,
                refresh);
        // Stored under the same "urlPerfDetailsData" attribute name used by the details page,
        // though it holds list data.
        request.setAttribute("urlPerfDetailsData", urlDetailData);
        // No handler or chart is passed for the related links on this page.
        pageInfo.getServletRequest().setAttribute("urlRelatedLinksData",
                new WebappURLRelatedLinksData(pageInfo, url, null, null));

        // Keeps only url and detailBy in the currentUrl link.
        WebappUtil.setCurrentUrlAttribute(pageInfo, _requiredParams);

        // Update the time stamp whenever the page is loaded
        if (url != null) {
            // A resolved url supplies its own details load time for the refresh state.
            timeContext.setRefreshState(pageInfo, url.getDetailsLoadTime(pageInfo, timeContext),
                    true, true);
        } else {
            // When no url was resolved, the current time is recorded instead.
            timeContext.setRefreshState(pageInfo, new Date(), true, true);
        }

        return super.prepareData(pageInfo);
    }

    /**
     * Changes the query map in place, so the map must be modifiable. A detailByPost value replaces
     * detailBy and is then removed; for example detailBy=a with detailByPost=b leaves only
     * detailBy=b. Without detailByPost, a missing detailBy is set to "jdbc".
     */
    private void getDetailByProperty(PageInfo pageInfo) {
        Map queryParams = pageInfo.getQueryParams();
        String requestDetailBy = (String) queryParams.get("detailByPost");

        if (requestDetailBy != null) {
            queryParams.put("detailBy", requestDetailBy);
            queryParams.remove("detailByPost");
        } else {
            requestDetailBy = (String) queryParams.get("detailBy");
            // If no detailby is set, set the default
            if (requestDetailBy == null) {
                queryParams.put("detailBy", "jdbc");
            }
        }

    }

    /**
     * This is called by the framework before displaying the page, allowing for any processing which
     * does not actually load and rendering the page
     * 
     * @exception ServletException
     * @exception IOException
     */
    public static final PageForward preparePage(PageInfo pageInfo) throws ServletException,
            IOException {
        // No preparation is done before display; the method just returns null.
        return null;
    }

    /**
     * Private method to filter out query parameters to prevent unwanted parameters from being
     * carried over in urls
     * 
     * @param properties
     *            Map
     */
    private Map filterQueryParams(Map properties, String keepProp) {
        // Copies the query parameters but drops detailBy, event, source, state and value, unless
        // the key equals keepProp. For example, keepProp "detailBy" keeps detailBy while the other
        // four are still dropped. A null keepProp never matches, so all five are dropped.
        HashMap newProps = new HashMap(23);
        Iterator iter = properties.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            if (key.equals(keepProp)) {
                newProps.put(key, entry.getValue());
            } else if (key.equals("detailBy") || key.equals("event") || key.equals("source")
                    || key.equals("state") || key.equals("value")) {
                // filter these out
            } else {
                newProps.put(key, entry.getValue());
            }
        }

        return newProps;
    }

    /**
     * Returns links in breadcrumb order: the links added by WebappLinkFactory, then a link to the
     * details page, then the current list page last. curLink is handed to the factory before its
     * destination is set.
     */
    private Vector getBreadcrumbs(PageInfo pageInfo) {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap queryParams = (HashMap) pageInfo.getQueryParams();
        HashMap properties = (HashMap) pageInfo.getProperties();

        String url = (String) queryParams.get("url");
        String detailBy = (String) queryParams.get("detailBy");
        if (detailBy == null) {
            detailBy = "jdbc";
        }

        // Vector of Links
        Vector vect = new Vector();
        String linkName = pageInfo.getFileName();
        Link curLink = new Link();
        curLink.setName(linkName);
        curLink.setText(WebappURLPerfListData.getPageHeader(pageInfo, detailBy));
        HashMap params = new HashMap();
        params.put("url", url);

        curLink.setProperty("target", (String) properties.get("target"));
        curLink.setProperty("type", (String) properties.get("type"));
        if (properties.get("ctxType") != null) {
            curLink.setProperty("ctxType", (String) properties.get("ctxType"));
        }

        WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect, true, linkName);
        // Link to the detail page
        Link tmpLink = new Link();
        tmpLink.setName(pageInfo.getFileName());
        // The detail link's destination opens webappURLPerfDetails with the url and the current
        // detailBy, which defaults to "jdbc".
        tmpLink.setText(WebappURLPerfDetailsData.getPageHeader(pageInfo, url, true));
        params = new HashMap();
        params.put("url", url);
        params.put("detailBy", detailBy);
        tmpLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo, params));

        vect.addElement(tmpLink);

        params = new HashMap();
        params.put("url", url);
        String compType = (String) queryParams.get("compType");
        // The current link's detailBy comes from compType, not from detailBy. If compType is
        // absent, the link carries only url.
        if (compType != null) {
            // The value jdbcConn is mapped to jdbc; for example compType=jdbcConn gives
            // detailBy=jdbc, and any other value passes through as it is.
            if (compType.equals("jdbcConn")) {
                compType = "jdbc";
            }
            params.put("detailBy", compType);
        }
        curLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, params));
        vect.addElement(curLink);

        return vect;
    }

    public Link[] getNavigatorPath(PageInfo pageInfo) {
        Vector vect = getBreadcrumbs(pageInfo);
        // Copies the vector into an array of the same size, keeping the breadcrumb order.
        Link[] path = new Link[vect.size()];
        vect.copyInto(path);

        return path;
    }
}
