/*
 * Prepares the page that shows all components of a web application target. getPageHeader builds
 * the "type: target" title, and prepareData decides whether to reuse the component data bean
 * cached in the session or build a new one. A "goto" event moves the cached bean to the requested
 * place when one exists. Every other event rebuilds the bean, and all of them except
 * "CHANGE_KEY_COMP" first invalidate the web application. createDataBean makes the bean visible to
 * the page as the "componentData" request attribute, caches it in the session per target name and
 * marks the time context as refreshed.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappComponentData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * This class represents Page handler to perform All Component data page tasks. 
 */
public class WebappComponentsHandler extends PageHandler implements
											WebappConstants 
{
	private static final Category s_log = Category.getInstance(WebappComponentsHandler.class);
	

	/** Cache key component data */
	private final static String COMPONENT_DATA_CACHE_KEY = "COMPONENT_DATA_CACHE_KEY__";

	/** Parameter containing request type name */
	private static final String TARGET_PARAM = "target";

	/** Handles get Page headers */
	protected String getPageHeader(PageInfo pageInfo)
	{
		String target = (String)pageInfo.getProperties().get(TARGET_PARAM);
		String type = (String)pageInfo.getProperties().get("type");
		// Only the type is localized; the target name is shown as given, so a target "shop" comes
		// out as "<localized type label>: shop".
		type = TargetMetricUtil.getLocalizedTargetTypeLabel(
				pageInfo.getServletRequest(), type);
		return type + ": " + target;
	}

	/** Override Event type handler. */
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException
	{
		String event = pageInfo.getServletRequest().getParameter("event");
		return super.handleEvent(pageInfo);
	}

	/** Override validate for any custom handling. */
	protected PageForward validate(PageInfo pageInfo) 
			throws IOException, ServletException
	{
		return super.validate(pageInfo);
	}
	
	/** Custom handling to prepare data required by page. */
	public final PageForward prepareData(PageInfo pageInfo) 
			throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = (String) request.getParameter("event");
		HttpSession session = pageInfo.getServletRequest().getSession();
		String name = (String) request
				.getParameter(TARGET_PARAM);
		String value = (String) request
				.getParameter("value");

		// get cache manager
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(pageInfo
				.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// The key is the prefix plus the target name, so each target viewed in one session keeps
		// its own bean; a miss yields null.
		WebappComponentData dataBean = (WebappComponentData) cacheMgr
				.getCachedObject(session, COMPONENT_DATA_CACHE_KEY + name);
		if ("goto".equals(event))
		{
			if (dataBean != null)
			{
				// The "value" parameter tells the cached bean where to navigate; this path skips
				// invalidation so the bean's current state carries over.
				dataBean.handleNavigateEvent(value, pageInfo);
				pageInfo.getServletRequest().setAttribute(
						"componentData", dataBean);
			} 
			else
			{
				// With nothing cached, for example after the session was reset, "goto" falls back
				// to a full rebuild.
				createDataBean(pageInfo);
			}
			return super.prepareData(pageInfo);
		}
		else if (!"CHANGE_KEY_COMP".equals(event))
		{
			// A missing event also lands here, so a plain page load invalidates the web
			// application before the bean is rebuilt from Webapp.getWebapp.
			Webapp.invalidateWebapp(pageInfo);
		}
		// Create the Web Application data bean which contains 
		// context data required by variety of different elements on the page.
		createDataBean(pageInfo);
		return super.prepareData(pageInfo);
	}
	
	/**
	 * Refetches data for components
	 * 
	 * @param pageInfo
	 *            data
	 * @throws ServletException
	 * @throws IOException
	 */
	private void createDataBean(PageInfo pageInfo) 
			throws ServletException, IOException
	{
		String name = (String) pageInfo.getServletRequest().getParameter(
				TARGET_PARAM);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(pageInfo
				.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		Webapp webapp = Webapp.getWebapp(pageInfo);
		WebappTimeContext timeContext = WebappTimeContext.getTimeContext(
				pageInfo, webapp);
		WebappComponentData dataBean = new WebappComponentData(pageInfo, webapp);
		pageInfo.getServletRequest().setAttribute(
				"componentData", dataBean);

		// The bean is stored under the same prefix-plus-target key that prepareData reads, so a
		// later "goto" for this target finds it.
		cacheMgr.setCachedObject(pageInfo.getServletRequest().getSession(),
				COMPONENT_DATA_CACHE_KEY + name, dataBean, Long.MAX_VALUE);//expired never
		// The refresh time is stamped only after the new bean exists, so the shown time matches
		// the data just loaded.
		timeContext.setRefreshState(pageInfo, new Date(), true, false);
	}

	public static final PageForward preparePage(PageInfo pageInfo)
													throws ServletException,
													IOException 
	{
		return null;
	}
}
