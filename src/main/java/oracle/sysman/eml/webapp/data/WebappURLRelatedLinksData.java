/*
 * Computes the links and visibility flags for a panel of URL-related navigation links.
 * prepareLinks builds the per-URL tier, correlation and call-stack links and their show flags.
 * prepareOC4JLinks then builds the application-wide OC4J links, and only when the webapp has
 * collection targets supporting "supports_e2e_on". The three constructors differ only in what they
 * feed into these two steps: full URL context with or without call-stack support, or just a webapp
 * with no URL-specific inputs.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;

import org.apache.log4j.Category;

public class WebappURLRelatedLinksData implements WebappConstants 
{
	//properties
	//static
	private static final Category s_log = Category.getInstance(WebappURLRelatedLinksData.class);
	
	//instance
	private String correlateLink;
	private String timeSummaryLink;
	private String processingDetailsLink;
	private String viewOC4JPerfLink;
	private String topServletsLink;
	private String topJSPsLink;
	private String j2eePerfLink;
	private String dbPerfLink;
	private String currentUrl;
	private Boolean showPerfHeader;
	private Boolean showCorrelateLink;
	private Boolean showProcessingDetails;
	private Boolean showEndUserLinks;
	private Boolean showPerformanceLinks;
	
	//static
	public static final String URL_RELATED_LINKS_DATA = "urlRelatedLinksData";
	
	//methods
	/**
	 * Populates the links based on the availability of performance data
	 * @param pageInfo
	 * @param urlObject
	 * @param corrProvider
	 * @param chartData
	 * @throws IOException
	 * @throws ServletException
	 */
	public WebappURLRelatedLinksData(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappCorrelateChartDataProvider corrProvider, WebappCorrelateChartData chartData) throws IOException, ServletException
	{
    	// Defaults showCallStack to true, so the tier-specific performance links and the
    	// call-stack link are always built on this path.
    	this(pageInfo,urlObject,corrProvider,chartData,true);
	}
	
	/**
	 * @param showCallStack
	 *            whether callstack is availble for the page
	 */
	public WebappURLRelatedLinksData(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappCorrelateChartDataProvider corrProvider, WebappCorrelateChartData chartData, boolean showCallStack) throws IOException, ServletException
	{
		// The webapp is looked up from the page context rather than passed in, and it is what the
		// OC4J links are built from.
		Webapp webapp = Webapp.getWebapp(pageInfo);
		prepareLinks(pageInfo,urlObject,corrProvider,chartData,showCallStack);
		prepareOC4JLinks(pageInfo,webapp);
	}

	/**
	 * Populates only the OC4J drilldown links specific to the provided webapp
	 * The webapp's data has to be discovered, but there are no pointers to specific URL data
	 * @param pageInfo
	 * @param webapp
	 * @throws IOException
	 * @throws ServletException
	 */
	public WebappURLRelatedLinksData(PageInfo pageInfo, Webapp webapp) throws IOException, ServletException
	{
		// With all URL inputs null and showCallStack false, the "url" parameter comes from the
		// query string, no tier or call-stack links are built, and every per-URL show flag ends up
		// FALSE.
		prepareLinks(pageInfo,null,null,null,false);
		prepareOC4JLinks(pageInfo,webapp);
	}
	
	private void prepareOC4JLinks(PageInfo pageInfo, Webapp webapp) throws ServletException, IOException
	{
		//are there any servers to get OC4J data for?
		ArrayList e2eTargets = webapp.getCollectionTargetGuids("supports_e2e_on",pageInfo);
		// With no e2e-capable targets, the method returns early and the OC4J and top servlet/JSP
		// links all stay null.
		if(e2eTargets.size() == 0)
		{
			showPerformanceLinks = Boolean.FALSE;
			return;
		}
		else
		{
			showPerformanceLinks = Boolean.TRUE;
		}

		//overall OC4J performance (one level up)
		HashMap props = new HashMap();
		props.put("memType","oc4j");
		props.put("catType","ALL");
		// The type object is built for the "oc4j" member type before the link to the overall
		// correlation performance page is made.
		WebappTargetType type = new WebappTargetType(webapp,"oc4j","OC4J");
		type.getSummaryMetrics(pageInfo);
		viewOC4JPerfLink = HomeUtil.getPageLink("webapp/webappCorrelatePerf", pageInfo, props);

		String consoleSvltPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());

		//Top N Servlets in app
		HashMap properties = new HashMap();
		properties.put("compType","servlet");
		properties.put("target",webapp.getName());
		properties.put("type",webapp.getType());

		// The link is assembled from the console servlet path plus the page path, with target,
		// type and compType as query parameters.
		topServletsLink = URLUtil.getURL(consoleSvltPath + "/" + "webapp/topServletsJsps", properties, null);

		// The same map is reused, and only compType changes, so the JSP link differs from the
		// servlet link in that one parameter.
		properties.put("compType","jsp");
		topJSPsLink = URLUtil.getURL(consoleSvltPath + "/" + "webapp/topServletsJsps", properties, null);
	}

	private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl url, WebappCorrelateChartDataProvider corrProvider, WebappCorrelateChartData chartData, boolean showCallStack) throws ServletException
	{
    	HashMap params = new HashMap();

    	// A supplied URL object takes precedence over the "url" query parameter.
    	if(url != null)
    		params.put("url", url.getURL());
    	else
    		params.put("url", pageInfo.getQueryParams().get("url")); 
    	
        if (showCallStack)
        {
            // The same map is reused: "tier" is set to "j2ee_tier" and then "db_tier" to build the
            // two links in turn.
            params.put("tier", "j2ee_tier");
            j2eePerfLink = HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo, params);
            params.put("tier", "db_tier");
            dbPerfLink = HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo, params);
            // "tier" is removed so that the call-stack link built below carries only the URL.
            params.remove("tier");
        }

    	if(corrProvider != null)
    	{
    		showCorrelateLink = Boolean.TRUE;
    		correlateLink = WebappCorrelationPageHandler.getCorrelatePageLink(pageInfo, corrProvider);
    	}
    	else
    	{
    		showCorrelateLink = Boolean.FALSE;
    	}

        // The call-stack link and the performance header are shown when call stacks are available
        // or a correlation provider exists; otherwise processingDetailsLink stays null.
        if (showCallStack || corrProvider != null)
        {
            processingDetailsLink = HomeUtil.getPageLink("webapp/webappURLCallStack", pageInfo, params);
            showPerfHeader = Boolean.TRUE;
        }
        else
        {
            showPerfHeader = Boolean.FALSE;
        }

        if (showCallStack)
        {
            showProcessingDetails = Boolean.TRUE;
        }
        else
        {
            showProcessingDetails = Boolean.FALSE;
        }
        
        // Set to FALSE on every path through this method.
        showEndUserLinks = Boolean.FALSE;
	}
	
	//get
	public String getCorrelateLink()
	{
		return correlateLink;
	}

	public String getTimeSummaryLink()
	{
		return timeSummaryLink;
	}

	public String getProcessingDetailsLink()
	{
		return processingDetailsLink;
	}

	public String getViewOC4JPerfLink()
	{
		return viewOC4JPerfLink;
	}

	public String getTopServletsLink()
	{
		return topServletsLink;
	}

	public String getTopJSPsLink()
	{
		return topJSPsLink;
	}

	public String getJ2eePerfLink()
	{
		return j2eePerfLink;
	}

	public String getDbPerfLink()
	{
		return dbPerfLink;
	}

	public Boolean getShowPerfHeader()
	{
		return showPerfHeader;
	}

	public Boolean getShowCorrelateLink()
	{
		return showCorrelateLink;
	}

	public Boolean getShowProcessingDetails()
	{
		return showProcessingDetails;
	}

	public Boolean getShowEndUserLinks()
	{
		return showEndUserLinks;
	}

}
