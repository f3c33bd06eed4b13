package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

public class WebappURLPerfHandler extends PageHandler implements
      WebappConstants {
    private static final org.apache.log4j.Category s_log = org.apache.log4j.Category
            .getInstance(WebappURLPerfHandler.class);

    private final static String URL_PERF_DATA = "urlPerfData";

    /**
     * A fixed header string that is not taken from a resource bundle.
     */
    protected String getPageHeader(PageInfo pageInfo) {
        return "App Server Performance";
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

        // The "event" parameter is read but never used; every event goes to the base handler.
        pf = super.handleEvent(pageInfo);

        return pf;
    }

    /**
     * validate any parameters required for this page and throw an exception if any required
     * parameters are missing. This can be overridden to check for specific paramters.
     * 
     * @exception IOException
     *                when a required parameter is missing
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
        return super.validate(pageInfo);
    }

    /**
     * Prepare all data required for rendering this page
     * 
     * @exception ServletException
     * @exception IOException
     */
    public final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");

        // ////////////////////////////////////////
        // Retrieve the required webapp/timeContext

        // Get the refresh flag
        boolean refresh = WebappTimeContext.isRefreshFlag(pageInfo);

        Webapp webapp = Webapp.getWebapp(pageInfo);
        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);
        WebappURLPerfData webappURLPerfData = new WebappURLPerfData(pageInfo, webapp, timeContext,
                refresh);

        // ////////////////////////////////////////
        // Set Ancillary Data for page

        Map properties = pageInfo.getQueryParams();
        // Only the keys of the filtered map are used: they become the parameter names kept for
        // "currentUrl".
        Map props = filterQueryParams(properties, null);
        // Sized to the filtered map, so the loop fills every slot exactly once.
        String _properties[] = new String[props.size()];

        int i = 0;
        Iterator iter = props.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            _properties[i] = key;
            i++;
        }

        WebappUtil.setCurrentUrlAttribute(pageInfo, _properties);
        String viewAxis = (String) pageInfo.getQueryParams().get("viewBy");
        // The event passed here may be null when the request has none.
        webappURLPerfData.setViewByAxisMetricsLink(event,viewAxis);
        
        
        pageInfo.getServletRequest().setAttribute(URL_PERF_DATA, webappURLPerfData);

        pageInfo.getServletRequest().setAttribute(
                "currentFilteredUrl",
                HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo,
                        filterQueryParams(properties, null)));
        pageInfo.getServletRequest().setAttribute(
                "currentFilteredUrlWithBy",
                HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo,
                        filterQueryParams(properties, "detailBy")));
        pageInfo.getServletRequest().setAttribute("urlRelatedLinksData",
                new WebappURLRelatedLinksData(pageInfo, webapp));

        timeContext.setRefreshState(pageInfo, webapp.getEndUserUrlLoadedTime(pageInfo), true,
                true);

        return super.prepareData(pageInfo);
    }

    /**
     * Private method to filter out query parameters to prevent unwanted parameters from being
     * carried over in urls
     * 
     * @param properties
     *            Map
     */
    private Map filterQueryParams(Map properties, String keepProp) {
        HashMap newProps = new HashMap(23);
        Iterator iter = properties.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            // keepProp is checked before the exclusion list, so it can bring back one excluded
            // key. A null keepProp never matches because equals(null) is false.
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
     * This is called by the framework before displaying the page, allowing for any processing which
     * does not actually load and rendering the page
     * 
     * @exception ServletException
     * @exception IOException
     */
    public static final PageForward preparePage(PageInfo pageInfo) throws ServletException,
            IOException {
        return null;
    }

}
