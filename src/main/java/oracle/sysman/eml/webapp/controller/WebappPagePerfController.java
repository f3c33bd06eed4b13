package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconConstants;
import oracle.sysman.eml.chronos.data.GenericUIData;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcViewBaseHandler;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for gathering the Case 1 user performance Data of
 * the Web Application Components in an Oracle Server.
 */
public class WebappPagePerfController extends GenSvcViewBaseHandler
{
	/**
	 * Defines category for log.
	 */
	private final static Category m_log = Category.getInstance(
		WebappPagePerfController.class); 
  
	/**
	 * Used to gather user performance details.
	 *	@param pageInfo: Page
	 *	@return always null
	 *	@throws ServletException
	 *	@throws IOException
	 */
	protected PageForward prepareData(PageInfo pageInfo)
		throws IOException, ServletException
	{
		// Any failure below is caught and shown as an error table, so this method always returns
		// null and the page is still rendered.
		try
		{
			// The base handler runs first, before parameters and privileges are checked.
			super.prepareData(pageInfo);

			String fileName = pageInfo.getFileName();
		
			// Throws when the target name or type property is missing, which is turned into the
			// error table below.
			validateParams(pageInfo);

			WebappUserPriv.checkTargetPriv(
				pageInfo, 13);
	
			/* Get the appropriate data beans and set the global attributes.
			*/
			Webapp webappTarget = Webapp.getWebapp(pageInfo);
			WebappTimeContext.getTimeContext(pageInfo, webappTarget);
			WebappTimeContext.isRefreshFlag(pageInfo);

			/* Discover helptopic and set it
			*/
			if(("webapp/webappURLPerf").equals(fileName) &&
			   FormsappUtil.isFormsEUM(
			       pageInfo.getServletRequest(), webappTarget.getName(),
			   	   webappTarget.getType()))
			{
				WebappHelpTopics.setHelpTopic(pageInfo, fileName + "Forms");
			}
			else
				WebappHelpTopics.setHelpTopic(pageInfo, fileName);

			/*
			* Include the page bundle as a request attribute so that message
			* bindings in the JSP will be properly resolved.
			*/
			pageInfo.getServletRequest().setAttribute("WebappMsgBundle", 
				new BundleDataObject(
					NLSUtil.getBundle(WebappMsg.class.getName(),
						pageInfo.getServletRequest())));

			if(fileName.equals("webapp/webappURLPerf"))
			{	
				// set attributes for the Show All URLs, Edit Watchlist and
				// Edit Regions links
				pageInfo.getServletRequest().setAttribute(
					"showAllUrls",
					getShowUrlsLink(pageInfo));
			
				// The watchlist and regions links share the same day-level latency parameters.
				HashMap params = new HashMap();
				params.put("pageType", "byDay");
				params.put("metric", "latency");
				pageInfo.getServletRequest().setAttribute(
					"editWatchlistLink",
					HomeUtil.getUIXPageLink(
						"monitoring/watchlistmain", 
						pageInfo, 
						params, 
						null));

				pageInfo.getServletRequest().setAttribute(
					"editRegionsLink",
					HomeUtil.getUIXPageLink(
						"monitoring/regionmain",
						pageInfo,
						params,
						null));
			
				// set attribute for the performance metrics links
				prepareCSMLinks(pageInfo);

				/*
				 * Load the URL performance data.
				 */
				final WebappURLPerfHandler urlPerfHandler =
					new WebappURLPerfHandler();
				
				// The URL performance handler is invoked directly, so its own data reuses this
				// request.
				urlPerfHandler.prepareData(pageInfo);
			}
			else if(fileName.equals("webapp/webappServerSidePerf"))
			{	
				// set attribute for the Show All URLs link
				pageInfo.getServletRequest().setAttribute(
					"showAllUrls",
					getShowUrlsLink(pageInfo));

				HashMap params = new HashMap();
				params.put("pageType", "byDay");
				params.put("metric", "latency");
				
				// set attribute for the performance metrics links
				prepareCSMLinks(pageInfo);
			
				/*
				 * Load the server side performance data.
				 */
				final WebappServerPerfHandler serverPerfHandler =
					new WebappServerPerfHandler();
				
				serverPerfHandler.prepareData(pageInfo);
			}
		}
		catch (Exception t)
		{
			// Set error attributes so that the correct error is displayed
			String message = "Exception message: " + t.getMessage();
			m_log.error(message, t);

			// Clear the default message bundle; an error table is set below.
			pageInfo.getServletRequest().setAttribute(
				"defaultMsgBundle", null);

		    // Avoid resetting an already set table JSP Bean
			if(pageInfo.getServletRequest().
				getAttribute("errorTable") == null)
			{
				Hashtable errHash = new Hashtable();
				
				errHash.put("titleText", ControllerUtil.getString(
					"INTERNAL_ERR", BeaconConstants.BEACON_RESOURCE_BUNDLE,
					pageInfo));

				// The message gets the target name and the exception text as its two arguments;
				// the target may be null if validation failed.
				String errMsg = MessageFormat.format(
					ControllerUtil.getString("ERR_GET_DATA", 
						MntrResourceBundle.class.getName(), 
							pageInfo),new String[]{ getTarget(pageInfo), 
								t.toString()});
				
				errHash.put("mainText",	errMsg);

				pageInfo.getServletRequest().setAttribute(
					"errorTable", errHash);
			}
		}
		return null;
	}

	/**
	 *	Returns the target name.
	 *	@param pageInfo
	 *	@return String
	 */
	private static String getTarget(PageInfo pageInfo)
	{
		return (String)pageInfo.getProperties().get("target");
	}

	/**
	 * Prepare the performance metrics links and set them on the request.
	 *	@param pageInfo
	 *	@throws ServletException
	 */
	private void prepareCSMLinks(PageInfo pageInfo) throws ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
    
		GenericUIData uiData = new GenericUIData();

		ControllerUtil.initialize(uiData, pageInfo);
    
		uiData.preparePerformaceMetricsLinks(request);
		
		request.setAttribute("endUserLinksData", uiData);
	}

	/**
	 * Validates set of parameters in pageInfo object.
	 *	@param pageInfo
	 *	@throws ServletException
	 */
	private void validateParams(PageInfo pageInfo) throws ServletException
	{
		pageInfo.getServletRequest();
  
		Map properties = pageInfo.getProperties();
		String tgt  = (String)properties.get("target");
		String type = (String)properties.get("type");

		// Checked before the type so a missing target reports the target error first.
		if (tgt == null)
		{
			String errMsg = ControllerUtil.getString("TARGET_NOT_FOUND_MSG", 
				WebsiteResourceBundle.class.getName(), pageInfo);
			throw ControllerUtil.getPrepareDataException(pageInfo, errMsg);
		}

		if (type == null)
		{
			String errMsg = ControllerUtil.getString("INVALID_TARGET_TYPE_MSG",
				WebsiteResourceBundle.class.getName(), pageInfo);
			throw ControllerUtil.getPrepareDataException(pageInfo, errMsg);
		}
	}

	/**
	 *	Generates the URL for Show URLs link
	 *	@param pageInfo: Page
	 *	@return String
	 */
	public static String getShowUrlsLink(PageInfo pageInfo)
	{
		HashMap params = new HashMap();
		params.put("pageType", "byDay");
		params.put("metric", "latency");
		// Lists all URLs by latency per day; "filterMinHits" of "1" keeps URLs that have at least
		// one hit.
		params.put("objType", "byUrl");
		params.put("statType", "showPerf");
		params.put("rowCount", "AllRows");
		params.put("filterMinHits", "1");
		return  HomeUtil.getUIXPageLink(
			"monitoring/userPerfTable", pageInfo,
			params, null);
	}
}
