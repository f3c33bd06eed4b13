package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappE2EConfig;

import org.apache.log4j.Category;

/**
 * Page handler for the E2E Configuration Page.
 * This class is responsible for handling events E2E configuration 
 * for a particular target.
 * This class also sets up a "build" url for each of failed components
 * that point the user to configure that particular failed component.
 */
public class WebappE2EConfigHandler extends PageHandler implements WebappConstants
{
	/**
	 * Defines category for log.
	 */
	private final static Category s_log = 
	  Category.getInstance(WebappComponentAvailHandler.class);

	/**
	 * Define TARGET_PARAM constant.
	 */
	private final static String TARGET_PARAM = "target";

	/**
	 * Define CONFIG_CACHE_KEY constant.
	 */
	private static final String CONFIG_CACHE_KEY = "CONFIG_CACHE_KEY__";

	/**
	 * Define CONFIG_EVENT constant.
	 */
	private final static String CONFIG_EVENT = "configure";

	/**
	 * Define CONFIG_FORMS_EVENT constant.
	 */
	private final static String CONFIG_FORMS_EVENT = "configureForms";

	/**
	 * Define APPLY_EVENT constant.
	 */
	private final static String APPLY_EVENT = "apply";

	/**
	 * Define CONFIRM_EVENT constant.
	 */
	private final static String CONFIRM_EVENT = "confirm";

	/**
	 * Default constructor.
	 */
	public WebappE2EConfigHandler()
	{
	}
  
	/**
	 * Get Page Header.
	 *	@param pageInfo - Page Info Object
	 *	@return String object
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
    	String header = 
			WebappStr.getMessage(pageInfo, "MANAGE_WEBAPP_WEBSERVER");
		request.setAttribute("header", header);
		return header;
	}
	
	/**
	 * Handle all events for E2E Configuration for Web application
	 * based components in a oracle server.
	 *	@param pageInfo - Page Info Object
	 *	@exception ServletException
	 * @exception IOException
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
  		throws ServletException, IOException
	{
		// This has to be called before handling the events.
		Webapp.getWebapp(pageInfo);

		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");

		HttpSession session = pageInfo.getServletRequest().getSession();
		String targetName = request.getParameter(TARGET_PARAM);
		
		/*
		 * Retrieved the data bean from its entry in the session's
		 * cache.
		 */
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
			pageInfo.getServletContext(), 
  			"oracle.sysman.emSDK.svc.cache.CacheManager");
		// The cache key is per target, so each target shown in one session keeps its own data
		// bean; a missing "target" parameter gives the key suffix "null".
		WebappE2EConfig dataBean = (WebappE2EConfig) 
			cacheMgr.getCachedObject(session, CONFIG_CACHE_KEY + targetName);

		/*
		 * Handle events
		 */
		if("goto".equals(event))
		{
			// The bean can be absent when the session cache expired or the page was never
			// prepared, so navigation and sorting quietly do nothing then.
			if(dataBean != null)
				dataBean.handleNavigateEvent(
					request.getParameter("value"), pageInfo);
		}
		else if("sort".equals(event))
		{
			if(dataBean != null)
			dataBean.handleSortEvent(
				request.getParameter("value"), pageInfo);
		}
		else if(CONFIG_EVENT.equals(event))
		{
			ServletRequestDataSet regionDataSet = 
				new ServletRequestDataSet(request, "e2eConfig");
		
			// A negative index means no row was selected; the request then falls through to the
			// default handling with no redirect.
			int selectedRowIndex = SingleSelectionBean.getSelectedIndex(
				regionDataSet);

			if(selectedRowIndex >= 0)
			{
				// As with goto and sort, a bean missing from the cache leaves the page to be
				// redisplayed.
				if(dataBean != null)
					dataBean.buildConfigURL(selectedRowIndex);
				if(dataBean != null && dataBean.getConfigURL() != null)
				{
					// Forward only when a URL could be built for the selected row; otherwise the
					// page is redisplayed.
					return new PageForward(dataBean.getConfigURL(), true);
				}
			}
		}
		else if(CONFIG_FORMS_EVENT.equals(event))
		{
			ServletRequestDataSet regionDataSet = 
				new ServletRequestDataSet(request, "formsConfig");
		
			int selectedRowIndex = SingleSelectionBean.getSelectedIndex(
				regionDataSet);

			if(selectedRowIndex >= 0)
			{
				// Same pattern as the configure event, but rows come from the "formsConfig" region
				// and a separate Forms URL is built.
				if(dataBean != null)
					dataBean.buildConfigFormsURL(selectedRowIndex);
				if(dataBean != null && dataBean.getConfigFormsURL() != null)
				{
					return new PageForward(dataBean.getConfigFormsURL(), true);
				}
			}
		}
		else if(APPLY_EVENT.equals(event))
		{
			 // Apply keeps the cached bean so the pending changes survive until the confirm event.
			 if(dataBean != null)
			 	dataBean.handleApplyEvent(pageInfo);
		}
		else if(CONFIRM_EVENT.equals(event))
		{
			// Confirm is applied to the old bean before the cache is cleared, since the rebuilt
			// bean no longer holds the pending changes.
			if(dataBean != null)
				dataBean.handleConfirmEvent(pageInfo);
			/*
			 * Clear the cache and rebuild the data bean in the
			 * session's cache.
			 */
			WebappE2EConfig.clearCache(session);
			// The rebuilt bean is stored with the largest lifetime, so it stays until the next
			// clear or the session ends.
			dataBean = new WebappE2EConfig(pageInfo, Webapp.getWebapp(pageInfo));
     		cacheMgr.setCachedObject(pageInfo.getServletRequest().getSession(), 
				CONFIG_CACHE_KEY + targetName, dataBean, Long.MAX_VALUE);
		}
		else
		{
			/*
			 * Clear the cache and rebuild the data bean in the
			 * session's cache.
			 */
			WebappE2EConfig.clearCache(session);
			// Any other or missing event, including a first visit, discards the cached state and
			// starts from fresh data.
			dataBean = new WebappE2EConfig(pageInfo, Webapp.getWebapp(pageInfo));
     		cacheMgr.setCachedObject(pageInfo.getServletRequest().getSession(), 
				CONFIG_CACHE_KEY + targetName, dataBean, Long.MAX_VALUE);
		}
		
		return super.handleEvent(pageInfo);
	}

	/**
	 * Validate page.
	 *	@param pageInfo - Page Info Object
	 *	@exception IOException 
	 *	@exception ServletException
	 */
	protected PageForward validate(PageInfo pageInfo) 
		throws IOException, ServletException
	{
		return super.validate(pageInfo);
	}
  
	/**
	 * Called to initialize and construct E2E Configurations related data for 
	 * Web application based components.
	 *	@param pageInfo - Page Info Object
	 *	@return PageForward Object
	 *	@exception ServletException
	 * @exception IOException
	 */
	public final PageForward prepareData(PageInfo pageInfo)
		throws ServletException, IOException
	{
		Webapp webappTarget = Webapp.getWebapp(pageInfo);

		/*
		 * Check that the user may view this target.
		 */  
		if(!WebappUserPriv.hasViewTargetPriv(pageInfo))
			return new PageForward ("error");

		/* Discover helptopic and set it
		 */
		Map queryParamsMap = pageInfo.getQueryParams();
		String compType = (String)queryParamsMap.get("compType");
		// Help topics are keyed by page file name plus component type; with no "compType"
		// parameter the suffix is "null".
		String helpTopic = pageInfo.getFileName() + compType;

		if(FormsappUtil.isFormsEUM(
		   pageInfo.getServletRequest(), webappTarget.getName(),
		   webappTarget.getType()))
		{
			// Only the web server component gets a separate Forms help topic on Forms-monitored
			// targets.
			if("oracle_webserver".equals(compType))
				WebappHelpTopics.setHelpTopic(
				pageInfo, pageInfo.getFileName() + compType + "Forms");
			else
				WebappHelpTopics.setHelpTopic(
				pageInfo, pageInfo.getFileName() + compType);
		}
		else
		{	
			WebappHelpTopics.setHelpTopic(
			pageInfo, pageInfo.getFileName() + compType);
		}

		HttpServletRequest request = pageInfo.getServletRequest();
		String targetName = request.getParameter(TARGET_PARAM);

		/*
		 * Retrieved the data bean from its entry in the session's
		 * cache.
		 */
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
			pageInfo.getServletContext(), 
  			"oracle.sysman.emSDK.svc.cache.CacheManager");
		WebappE2EConfig dataBean = (WebappE2EConfig) 
			cacheMgr.getCachedObject(
				request.getSession(), CONFIG_CACHE_KEY + targetName);
		 
		/*
		 * If the cached data bean was not found, construct a new data bean.
		 */
		if(dataBean == null)
		{
			dataBean = new WebappE2EConfig(pageInfo, webappTarget);
			cacheMgr.setCachedObject(request.getSession(), CONFIG_CACHE_KEY + 
				targetName, dataBean, Long.MAX_VALUE);
		}

		request.setAttribute("e2eConfig", dataBean);

		String formsConfigCompleted = 
			request.getParameter("formsConfigCompleted");

		// Both flags are passed through to the page unchanged and are null when the parameters are
		// absent.
		request.setAttribute("formsConfigCompleted", formsConfigCompleted);

		String apacheRestarted = 
			request.getParameter("apacheRestarted");

		request.setAttribute("apacheRestarted", apacheRestarted);
 
		return super.prepareData(pageInfo);
	}
}
