package oracle.sysman.eml.jobs.ca;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

/**
 * Controller for the Response Action page.
 * <p>
 * <b>Prerequisites:</b>
 * <ol>
 * <li> To open page, the target type is passed over the HTTP request.
 * <li> Execution of the controller to view the target type properties and modify the response action command.
 * </ol>
 * <p>
 * <b>Notes: </b>
 * <ol>
 * <li> Ok Button Behavior:
 * <ul>
 * 	<li> Saves the command into cache. If a warning or critical response action is 
 *  displaced, a confirmation page is shown, otherwise control returns to the 
 *  calling page.
 * </ul>
 * <li> Cancel Button Behavior: 
 * <ul>
 * <li> Return control to the calling page without any changes.
 * </ul>
 * </ol>
 * 
 */
public class ResponseActionController extends PageHandler
{
	private static final String 		CANCEL_BUTTON_EVENT = "ct_cancel";             	// Information about the event button when cancel is pressed 
	private static final String 		ASSOCIATE_WITH_METRIC = "ct_associate_metric";  // Information about the event button when OK button is pressed 

	private String m_header 												= "";		   	// Stores Page Header

	private static final Category m_log = Category.getInstance(ResponseActionController.class);
	
	/**
	 * Filter out all parameters passed over the URL. This mechanism is 
	 * implemented to avoid overflow of URL due to large parameter lists.
	 * Only the target type, the cache name and the displaced CA
	 * page properties are kept.
	 * 
	 * @param path
	 * @param candidates
	 * @return
	 * @throws IllegalArgumentException
	 */
	public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException {
		Map newProps = super.filterPageProperties(path, candidates);

		// Keep all specified proeprties & filter out the rest.
		Object[] keepKeys = { "type", "msCacheName", "displacedCA" };
		keepSpecificPageProperties(candidates, newProps, keepKeys, false);

		return newProps;
	}
	/**
	 * Handles validation of request and dispatch to required action
	 * 
	 */
	protected PageForward validate(PageInfo pageInfo) throws java.io.IOException, ServletException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("inside validate method of ResponseActionController");
		return super.validate(pageInfo);		
	}

	/**
	 * Handles the cancel, OK, hide and show events of the page.
	 * @param pageInfo
	 * @return
	 * @throws ServletException
	 * @throws IOException
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String eventName = request.getParameter("event");
		String displacedCA	= request.getParameter("displacedCA");

		PageForward pageForward = null;

		if(m_log.isDebugEnabled())
		{
			m_log.debug("ResponseActionController:handleEvent():start ");
			m_log.debug("ResponseActionController:handleEvent():eventName = "+eventName);
		}
		
		if( CANCEL_BUTTON_EVENT.equals(eventName))
		{
			// Back to Metadata page because Cancel Button is pressed
			ResponseActionBean responseActionBean = getResponseActionBean(pageInfo);
			clearCache(request);
			// prepare to go to the previous page by getting the returnURL.
			String returnURL = responseActionBean.getReturnURL();
			pageForward = getPageForward(pageInfo, returnURL, null);
		}
		else if( ASSOCIATE_WITH_METRIC.equals(eventName))
		{
			// Back to the calling metadata page because OK button is pressed and nullify the cache (action)
			ResponseActionBean responseActionBean = getResponseActionBean(pageInfo);
			// The bean is read before the cache is cleared so its return URL is still at hand
			// afterwards.
			clearCache(request);
			String returnURL = responseActionBean.getReturnURL();
			String command = request.getParameter("command");
			String cacheName = request.getParameter("msCacheName");
			// Without msCacheName the command is dropped and not stored anywhere.
			if(cacheName != null)
			{
				HttpSession session = request.getSession();
				CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
				// The map under cacheName must already exist in the session; if it is missing this
				// line throws a NullPointerException.
				HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session,cacheName);
				cacheMap.put("responseAction",command);  //stores the CA in the cache				
			}
			
			if(displacedCA != null && (displacedCA.equals("warning") || displacedCA.equals("critical")))
			{
				// Only the exact lowercase values "warning" and "critical" lead to the
				// confirmation page; anything else, or no value, returns straight to the caller.
				return getConfirmationPage(pageInfo, returnURL);
			}
			else
			{
				pageForward = getPageForward(pageInfo, returnURL, "responseActionCompletedEvent");
				return pageForward;				
			}			
		}
		else if(  "hide".equals(eventName))
		{
			ResponseActionBean responseActionBean = getResponseActionBean(pageInfo);
			responseActionBean.setPropListIsDisclosed(false);
		}
		else if(  "show".equals(eventName))
		{
			ResponseActionBean responseActionBean = getResponseActionBean(pageInfo);
			responseActionBean.setPropListIsDisclosed(true);
		}
		else 
		{
			// An event this page does not know returns null at once and skips the superclass
			// handling.
			return null;
		}
		// Hide and show leave pageForward null, so the superclass handles the event and the page
		// is shown again with the new disclosure flag.
		if(pageForward == null) 
			return super.handleEvent(pageInfo);
		else 
			return pageForward;
	}
	
	/**
	 * Prepares the data for the jsp to render.
	 * @param pageInfo The PageInfo object.
	 * @return A PageForward object.
	 * @throws ServletException Servlet exception.
	 * @throws IOException IO exception.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException 
	{
		// Retrieve parameters from page information
		HttpServletRequest request = pageInfo.getServletRequest();
		
		ResponseActionBean responseActionBean = getResponseActionBean(pageInfo);

		request.setAttribute("responseActionBean", responseActionBean);

		request.setAttribute("msCacheName", request.getParameter("msCacheName")); 
		request.setAttribute("displacedCA", request.getParameter("displacedCA"));

		Help.setHelpTopic(request, "corr_cs_agent_response_action_page");
		
		return super.prepareData(pageInfo);
	}

	/**
	 * This method returns the PageForward object for the parameter passed in.
	 * @param pageInfo The PageInfo object.
	 * @param URL The destination URL.
	 * @param buttonEventName The event name appended to the URL.
	 * @return A PageForward object.
	 */
	private PageForward getPageForward(PageInfo pageInfo, String URL, String buttonEventName) 
	{
		Map map = new HashMap();
		// With a null event name, as for Cancel, the map still holds the "event" key; how it
		// appears in the URL depends on URLUtil.appendQueryParams.
		map.put("event", buttonEventName);
		String eventAppendedURL = URLUtil.appendQueryParams(URL, map);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("inside getPageForward: dest = " + URL);
			m_log.debug("inside getPageForward: prop = " + buttonEventName);
			m_log.debug("inside getPageForward: appended event URL = " + eventAppendedURL);
		}
		
		// The boolean marks a forward rather than a redirect, as the inline note says.
		PageForward pageForward = new PageForward(eventAppendedURL, true /* isForward */);
		
		return pageForward;
	}

	
	/**
	 * Gets the navigator path.
	 * @param pageInfo PageInfo object.
	 * @return Jobs Breadcrumb data.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Get the page header.
		String header = getPageHeader(pageInfo);
		String page = pageInfo.getPath();
		String url = request.getRequestURL().toString();

		// Update the jobs breadcrumb.
		Link jobLink = new Link();
		jobLink.setName(page);
		jobLink.setText(header);
		jobLink.setDestination(url);
		// Only the jobs breadcrumb in the session is updated; returning null leaves the global
		// path to other handlers.
		session.setAttribute("jobBreadCrumb", jobLink);

		// We don't responsible for global breadcrumb.
		return null;
	}

	/**
	 * Gets the page header.
	 * @param pageInfo The PageInfo object.
	 * @return The page header string object.
	 */
	protected String getPageHeader(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute("header", m_header);

		return m_header;
	}
	
	/**
	 * Gets the confirmation jsp PageForward object for an input set of parameters.
	 * @param pageInfo The PageInfo object.
	 * @param returnURL The URL to return to.
	 * @return A PageForward object.
	 */
	public PageForward getConfirmationPage(PageInfo pageInfo, String returnURL) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
		
		String questionText 			= jobsRB.getString("RA_CONFIRM_QUESTION");
		String postQuestionText 		= jobsRB.getString("RA_CONFIRM_TEXT");			
		String yesEventName				= "responseActionCompletedEvent";
		String noEventName				= null;
		String selectedGlobalTabOrButton = "targets";
		String selectedGlobalHeader		= "AllTargets";
		String helpTopic				= "corr_cs_agent_response_action_page";
		
		ConfirmationPageData cpData = new ConfirmationPageData();
		
		cpData.setQuestionText(questionText);			
		cpData.setPostQuestionText(postQuestionText);	
		cpData.setReturnURL(returnURL);	
		cpData.setYesEventName(yesEventName);
		// A null No event means choosing No carries no event name back to the return URL.
		cpData.setNoEventName(noEventName);
		cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
		cpData.setSelectedGlobalHeader(selectedGlobalHeader);
		cpData.setHelpTopic(helpTopic);
		
		cpData.storeData(request);
		
		PageForward pageForward = ConfirmationPageUtils.getPageForward(request, cpData);				
		return pageForward;
	}

	/**
	 * Gets the ResponseActionBean from the cache.
	 * If the object does not exist, creates a new instance of the bean in the cache.
	 * @param pageInfo An object of type PageInfo
	 * @return An object of the ResponseActionBean class.
	 */
	protected ResponseActionBean getResponseActionBean(PageInfo pageInfo) 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		String targetType = request.getParameter("type");

		// Get the cached bean.
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
		ResponseActionBean responseActionBean = (ResponseActionBean) cacheMgr.getCachedObject(session, "responseActionBean");
		
		// The bean is set up only on the first request; later requests reuse the cached bean and
		// ignore a changed "type" or "msCacheName" until clearCache removes it.
		if(responseActionBean == null) 
		{				
			// Create a new cached object (bean) because there's none.
			responseActionBean = new ResponseActionBean(pageInfo);
			
			// Initialize the bean data.			
			ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
			responseActionBean.setHeader(jobsRB.getString("AGENT_SIDE_RESPONSE_ACTION"));	
			responseActionBean.setTargetType(targetType);
			responseActionBean.setTableDataElements();
			
			String cacheName = request.getParameter("msCacheName");
			if(cacheName != null)
			{
				HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session,cacheName);
				responseActionBean.setCommand((String)cacheMap.get("responseAction"));
				// The command is taken out of the shared map, so it survives only in this bean
				// until OK writes it back; Cancel leaves it removed.
				cacheMap.remove("responseAction");				
			}
			
			// The message is consumed, so the return URL can be read only once; if it is missing
			// or not a String the return URL stays null.
			InterPageMessage ipm = MessageManager
					.consumeMessage(request);

			if (ipm != null) 
			{
				Object body = ipm
						.getBody();
				if (body instanceof String)
					responseActionBean.setReturnURL((String) body);
			}

			// Put the bean in the cache.
			cacheMgr.setCachedObject(session, "responseActionBean", responseActionBean, Long.MAX_VALUE);
		}
		
		return responseActionBean;
	}

	/**
	 * Clears the cache.
	 * @param request The HTTP servlet request.
	 */
	protected void clearCache(HttpServletRequest request) 
	{
		HttpSession session = request.getSession();
		// Removal goes through the key built by JobUtil.getCacheKey, while reads use the plain
		// name "responseActionBean"; both must name the same entry for the bean to be dropped.
		String cacheKey = JobUtil.getCacheKey(request, "responseActionBean");
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
		cacheMgr.removeCachedObject(session, cacheKey);
	}	
}
