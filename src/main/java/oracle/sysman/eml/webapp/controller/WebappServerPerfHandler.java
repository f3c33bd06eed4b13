/*
 * Prepares the application server performance page for a web application target. prepareData loads
 * the target and its time context and builds the performance data, passing it the refresh flag. It
 * then publishes two self-links: one with all view-state query parameters removed, and one that
 * keeps only "detailBy" among them. Last, it records the refresh time from the URL load time.
 * filterQueryParams decides which query parameters each link keeps.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappServerPerfData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

public class WebappServerPerfHandler
    extends PageHandler
    implements WebappConstants
{
    private static final Category s_log = Category.getInstance(WebappServerPerfHandler.class);
    private static final String SERVER_PERF_DATA               = "serverPerfData";

    protected String getPageHeader(PageInfo pageInfo)
    {
        // A fixed English header, not taken from a message bundle.
        return "App Server Performance";
    }


    protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
    {
        pageInfo.getServletRequest().getParameter("event");

        return super.handleEvent(pageInfo);
    }


    protected PageForward validate(PageInfo pageInfo)
      throws java.io.IOException, ServletException
    {
        return super.validate(pageInfo);
    }


    public final PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException
    {

        // Read before the performance data is built, because the flag is passed into its
        // constructor.
        boolean     refresh = WebappTimeContext.isRefreshFlag(pageInfo);

        // Set the help topic!
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

        Webapp webapp = Webapp.getWebapp(pageInfo);
        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

        pageInfo.getServletRequest().setAttribute(SERVER_PERF_DATA,
            			new WebappServerPerfData(pageInfo, webapp, timeContext, refresh));

        Map map = pageInfo.getQueryParams();

        // Strips every view-state parameter, giving a link back to the page in its default state.
        Map filteredMap = filterQueryParams(map, null);

        WebappUtil.setCurrentUrlAttribute(pageInfo, _requiredProps);
        pageInfo.getServletRequest().setAttribute ("currentFilteredUrl", HomeUtil.getPageLink (pageInfo.getFileName(),
													   pageInfo,
													   filteredMap));
    	// Same as above, but keeps "detailBy", so the link preserves the chosen breakdown while
    	// resetting sorting and paging state.
    	pageInfo.getServletRequest().setAttribute ("currentFilteredUrlWithBy", HomeUtil.getPageLink (pageInfo.getFileName(),
											  pageInfo,
											  filterQueryParams(map, "detailBy")));
		pageInfo.getServletRequest().setAttribute ("urlRelatedLinksData", new WebappURLRelatedLinksData(pageInfo, webapp));

		// The refresh time shown comes from when the webapp's URLs were loaded.
		timeContext.setRefreshState(pageInfo, webapp.getUrlLoadedTime(pageInfo), true, true);
        return super.prepareData(pageInfo);
    }


    // Copies the query params, dropping the view-state ones unless named by keepProperty.
    private Map filterQueryParams(Map map, String keepProperty)
    {
        // Builds a new map and leaves the caller's query map untouched.
        HashMap theHashMap = new HashMap (23);
        for (Iterator iter = map.entrySet ().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next ();
            String key = (String) entry.getKey();

            // With keepProperty null this test never matches. For example, {target=a,
            // detailBy=jdbc, event=sort} yields {target=a}, while passing "detailBy" yields
            // {target=a, detailBy=jdbc}.
            if (key.equals (keepProperty))
                theHashMap.put (key, entry.getValue());

            else if (key.equals ("detailBy") ||
                key.equals ("minHitsBy") ||
                key.equals ("event") ||
                key.equals ("source") ||
                key.equals ("state") ||
                key.equals ("value"))
            {
                // dropped
            }


            else
                theHashMap.put (key, entry.getValue());
        }
        return (theHashMap);
    }

    public static final PageForward preparePage(PageInfo pageInfo)
      throws ServletException, IOException
    {
        return null;
    }

	/**
	 * The properties WebappUtil.setCurrentUrlAttribute uses to build the current URL.
	 */
	private static final String[] _requiredProps  =
                                        {"target",
                                        "type"} ;

}
