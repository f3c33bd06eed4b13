/*
 * Serves the details page for one URL's performance. The framework runs validate first, which
 * requires target, type and url, and then prepareData. prepareData checks the view privilege and
 * picks a help topic by tier. It registers this handler as the correlate provider for "url", then
 * resolves the decoded URL through the Webapp and time context. It stores the url, its chart and
 * its detail and link data as request attributes for the page. The same handler is also a
 * WebappCorrelateChartDataProvider whose chart data is driven by the "url" query parameter, and
 * getNavigatorPath builds the breadcrumb trail.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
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
import oracle.sysman.eml.webapp.data.WebappCorrelateChartData;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartDataProvider;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsChartData;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

/**
 * A handler for the E2E URL Details Content area
 */
public class WebappURLPerfDetailsHandler extends PageHandler implements
        WebappConstants, WebappCorrelateChartDataProvider {
    private final static Category s_log = Category
            .getInstance(WebappURLPerfDetailsHandler.class);

    /**
     * The url query value is passed here without URLUtil.decode, unlike in prepareData. The cast
     * fails with ClassCastException if the query map is not a HashMap.
     */
    protected String getPageHeader(PageInfo pageInfo) {
        HashMap queryParams = (HashMap) pageInfo.getQueryParams();
        String url = (String) queryParams.get("url");
        return WebappURLPerfDetailsData.getPageHeader(pageInfo, url, true);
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
     * Names the parameters that validate requires and the only keys kept in the currentFilteredUrl
     * link built in prepareData.
     */
    private static String[] _properties = { "target", "type", "url" };

    /**
     * validate any parameters required for this page and throw an exception if any required
     * parameters are missing. This can be overridden to check for specific paramters.
     * 
     * @exception IOException
     *                when a required parameter is missing
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
        // Checks target, type and url before the base validation runs; the javadoc above says a
        // missing one raises IOException.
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
        Map queryParams = pageInfo.getQueryParams();

        // Check for view target priv
        if (!WebappUserPriv.hasViewTargetPriv(pageInfo)) {
            // Without the privilege the page goes to the "error" forward before any attribute is
            // set or the correlate provider is registered.
            return new PageForward("error");
        }

        // Only the exact values j2ee_tier and db_tier pick a tier topic. Any other value,
        // including a missing tier, falls through to the combined topic; for example tier=db_tier
        // gives "webapp/webappURLPerfDetailsdb_tier".
        String tier = (String) queryParams.get("tier");
        if ("j2ee_tier".equals(tier)) {
            WebappHelpTopics.setHelpTopic(request, "webapp/webappURLPerfDetailsj2ee_tier");
        } else if ("db_tier".equals(tier)) {
            WebappHelpTopics.setHelpTopic(request, "webapp/webappURLPerfDetailsdb_tier");
        } else {
                WebappHelpTopics.setHelpTopic(request, "webapp/webappURLPerfDetailscombined");
        }

        // Add for correlation
        WebappCorrelationPageHandler.addCorrelateProvider("url", this);

        // Get the refresh flag
        boolean refresh = WebappTimeContext.isRefreshFlag(pageInfo);

        // The Webapp and time context are resolved once and reused for the URL lookup, the chart,
        // the data objects and the final refresh state.
        Webapp webapp = Webapp.getWebapp(pageInfo);
        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

        // The query value is decoded before the lookup, and the same decoded string is later shown
        // as urlDisplayString. The refresh flag goes to getJ2eeUrl so the lookup can honour a
        // refresh request.
        String urlString = URLUtil.decode((String) queryParams.get("url"));
        WebappJ2eeUrl url = webapp.getJ2eeUrl(pageInfo, timeContext, urlString, refresh);

        // ////////////////////////////////////////
        // Set Ancillary Data for page

        // Set the current URL decoded
        request.setAttribute("url", url);
        // Holds the decoded text, while the "url" attribute holds the resolved WebappJ2eeUrl
        // object.
        request.setAttribute("urlDisplayString", urlString);

        // Handle Error Message Table
        request.setAttribute("WebappMsgBundle", new BundleDataObject(NLSUtil.getBundle(
                WebappMsg.class.getName(), request)));
        // Set here directly because this path calls the seven-argument chart overload, which
        // unlike the five-argument one does not set pageLevelError itself.
        request.setAttribute("pageLevelError", new WebappPageLevelError(pageInfo, url));
        
        // Passes a null tsDest and showTimeSelector false, whereas the correlation entry point
        // passes true.
        WebappCorrelateChartData urlDetailChartData = getCorrelateChartData(pageInfo, webapp, url, timeContext, null, false, refresh);
        if (urlDetailChartData != null) {
            // The fixed size of 650 by 225 and the hidden title apply only to the chart built for
            // this page, not to chart data returned to correlation callers.
            urlDetailChartData.setWidth("650");
            urlDetailChartData.setHeight("225");
            urlDetailChartData.setTitleVisible("false");
            request.setAttribute("correlateChartData", urlDetailChartData);
        }

        // urlPerfDetailsData
        WebappURLPerfDetailsData urlDetailData = new WebappURLPerfDetailsData(pageInfo, url,
                timeContext, this, urlDetailChartData);
        // The details data receives this handler and the chart built above, so it can use both.
        request.setAttribute("urlPerfDetailsData", urlDetailData);

        // currentUrl keeps every query parameter except event, while currentFilteredUrl keeps only
        // target, type and url.
        setCurrentUrlAttribute(pageInfo);
        pageInfo.getServletRequest().setAttribute(
                "currentFilteredUrl",
                HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, WebappUtil
                        .filterQueryParams(queryParams, _properties)));
        // The related-links data gets the same url, handler and chart as the details data.
        pageInfo.getServletRequest().setAttribute("urlRelatedLinksData",
                new WebappURLRelatedLinksData(pageInfo, url, this, urlDetailChartData));

        // Records the refresh state from the webapp's URL load time once all data objects for the
        // page have been built.
        timeContext.setRefreshState(pageInfo, webapp.getUrlLoadedTime(pageInfo), true, true);

        return super.prepareData(pageInfo);
    }

    /**
     * Implementation of WebappCorrelateChartDataProvider
     */
    public Object getCorrelateItem(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext) {
        // Returns the raw url query value, not the decoded one used for the lookup.
        return pageInfo.getQueryParams().get("url");
    }

    private static String[] _contextParameters = { "url" };
    private static final String URL_PERF_CORRELATE = "url";

    public String[] getCorrelateContextParameters(PageInfo pageInfo, Webapp webapp,
            WebappTimeContext timeContext) {
        // The same static array is returned on every call, naming url as the only context
        // parameter.
        return _contextParameters;
    }

    /**
     * Implementation of WebappCorrelateChartDataProvider
     */
    public WebappCorrelateChartData getCorrelateChartData(PageInfo pageInfo, Webapp webapp,
            WebappTimeContext timeContext, String tsDest, boolean refresh) throws ServletException,
            IOException {
        // Repeats prepareData's decode and getJ2eeUrl lookup, because correlation callers reach
        // this method without going through prepareData.
        Map properties = pageInfo.getQueryParams();
        String urlString = URLUtil.decode((String) properties.get("url"));
        WebappJ2eeUrl url = webapp.getJ2eeUrl(pageInfo, timeContext, urlString, refresh);

        pageInfo.getServletRequest().setAttribute("pageLevelError",
                new WebappPageLevelError(pageInfo, url));

        // Turns the time selector on, unlike the call made from prepareData.
        return getCorrelateChartData(pageInfo, webapp, url, timeContext, tsDest, true, refresh);
    }

    public WebappCorrelateChartData getCorrelateChartData(PageInfo pageInfo, Webapp webapp,
            WebappJ2eeUrl url, WebappTimeContext timeContext, String tsDest,
            boolean showTimeSelector, boolean refresh) throws ServletException, IOException {
        // Builds a new chart object on every call; refresh only affected the getJ2eeUrl lookup
        // done by the callers.
        return new WebappURLPerfDetailsChartData(pageInfo, webapp, timeContext, url, this, tsDest,
                showTimeSelector);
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
    private Map filterQueryParams(Map properties) {
        // Copies every entry except detailBy into a new map, keeping each value as it is. A null
        // key would throw NullPointerException at key.equals.
        HashMap newProps = new HashMap(23);
        Iterator iter = properties.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            if (key.equals("detailBy")) {
                // filter out detailBy because we set it explicitly
            } else {
                newProps.put(key, entry.getValue());
            }
        }

        return newProps;
    }

    /**
     * Builds a breadcrumb entry for this page whose text is the URL details header. It lets
     * WebappLinkFactory add its links into the vector, then appends the entry so it comes last.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap queryParams = (HashMap) pageInfo.getQueryParams();
        HashMap properties = (HashMap) pageInfo.getProperties();

        String url = (String) queryParams.get("url");
        String detailBy = (String) queryParams.get("detailBy");
        if (detailBy == null) {
            detailBy = "jdbc";
        }

        Link[] path = null;
        // Vector of Links
        Vector vect = new Vector();
        String linkName = pageInfo.getFileName();
        Link curLink = new Link();
        curLink.setName(linkName);
        curLink.setText(WebappURLPerfDetailsData.getPageHeader(pageInfo, url, true));
        curLink.setName(linkName);

        HashMap params = new HashMap();
        params.put("url", url);

        // target and type come from pageInfo.getProperties, not from the query parameters.
        curLink.setProperty("target", (String) properties.get("target"));
        curLink.setProperty("type", (String) properties.get("type"));
        // ctxType is copied only when it is present.
        if (properties.get("ctxType") != null) {
            curLink.setProperty("ctxType", (String) properties.get("ctxType"));
        }
        // The vector is passed in before curLink is appended, so any links added here come before
        // the current page's link.
        WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect, true, linkName);

        vect.addElement(curLink);

        // The array is sized from the vector after all additions, so it holds every link in
        // insertion order.
        path = new Link[vect.size()];
        vect.copyInto(path);

        return path;
    }

    private static void setCurrentUrlAttribute(PageInfo pageInfo) {

        // The link is built from the query parameters after event is removed and array values are
        // reduced to their first element.
        pageInfo.getServletRequest().setAttribute(
                "currentUrl",
                HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo,
                        filterQueryParamsForCurrentLink(pageInfo.getQueryParams())));
    }

    /**
     * Private method to filter out query parameters to prevent unwanted parameters from being
     * carried over in urls
     * 
     * @param properties
     *            Map
     */
    private static Map filterQueryParamsForCurrentLink(Map properties) {
        HashMap newProps = new HashMap(23);
        Iterator iter = properties.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String newValue = null;
            Object propValue = entry.getValue();
            // Array values keep only their first element; for example {"a","b"} becomes "a". An
            // empty array would throw ArrayIndexOutOfBoundsException, and any value that is
            // neither a String nor a String[] fails the cast.
            if (propValue instanceof String[]) {
                newValue = ((String[]) propValue)[0];
            } else {
                newValue = (String) propValue;
            }

            if (key.equals("event")) {
                // filter out event because we don't want to remember it
            } else {
                newProps.put(key, newValue);
            }
        }
        return newProps;
    }

}
