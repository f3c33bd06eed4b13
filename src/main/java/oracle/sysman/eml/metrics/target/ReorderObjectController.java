package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page handler for reordering the key-value rows of one metric column's policy, used both for a
 * target ("metrics/target/reorderObject") and for a template ("metrics/template/reorderObject").
 * It works on the data that the advanced settings table page left in the session cache.
 */
public class ReorderObjectController extends PageHandler
{
	/** 
	 * Singleton instance of Logger
	 */
	private static final Category m_log = Category.getInstance(ReorderObjectController.class);

	public ReorderObjectController()
	{
		super();
	}

	/**
	 * Filters properties from the given ServletRequest for use in constructing
	 * the given child page's URL.
	 * 
	 * @param pageName  page name for the child page
	 * @param candidates  properties to be filtered
	 * 
	 * @exception IllegalArgumentException if some required properties are 
	 * not present, or are invalid
	 */
	public Map filterPageProperties(String pageName, Map candidates) 
		throws IllegalArgumentException
	{
		// Template properties are added only for the template page. Metric properties are added
		// for both pages, and a property is added only when its value is not null.
		Map prop = super.filterPageProperties(pageName, candidates);

		// Pass through template properties
		if(pageName.equals("metrics/template/reorderObject"))
		{
			String templateName = (String)candidates.get("templateName");
			String templateTargetType = (String)candidates.get("templateTargetType");
			String mode = (String)candidates.get("mode");
			if(templateName != null)
				prop.put("templateName", templateName);
			if(templateTargetType != null)
				prop.put("templateTargetType", templateTargetType);
			if(mode != null)
				prop.put("mode", mode);
		}
		
		// Pass through metric properties
		String metricName = (String)candidates.get("metric");
		String metricColumn = (String)candidates.get("metricColumn");
		String collName = (String)candidates.get("collName");
		if(metricName != null)
			prop.put("metric", metricName);
		if(metricColumn != null)
			prop.put("metricColumn", metricColumn);
		if(collName != null)
			prop.put("collName", collName);
			
		return prop;
	}

	/**
	 * Handle events raised from button clicks.
	 *
	 * @exception IOException if cannot read, write or 
	 *	create objects dependent on the input or output streams
	 * @exception ServletException if target handler cannot handle the request 
	 */
	protected PageForward handleEvent(PageInfo pageInfo) 
		throws ServletException, java.io.IOException 
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map prop = pageInfo.getProperties();
		
		// A request with no "event" parameter, or with an event other than Continue, Cancel or
		// Error, falls through to the base handler.
		String event = request.getParameter("event");
		if(event == null)
			return super.handleEvent(pageInfo);
		
		PageForward newPage = null;
		if(event.equals("Continue"))
		{
			newPage = handleContinueEvent(context, request, fileName, prop);
		}
		else if(event.equals("Cancel"))
		{
			newPage = handleCancelEvent(context, request, fileName, prop);
		}
		else if(event.equals("Error"))
		{
			newPage = handleErrorEvent(context, request, fileName, prop);
		}
		
		return (newPage == null) ? super.handleEvent(pageInfo) : newPage;
	}

	/**
	 * Prepare data
	 *
	 * @exception IOException if cannot read, write or 
	 *	create objects dependent on the input or output streams
	 * @exception ServletException if target handler cannot handle the request 
	 */
	protected PageForward prepareData(PageInfo pageInfo) 
		throws ServletException, java.io.IOException 
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map prop = pageInfo.getProperties();
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// A null map means the advanced settings table's cache entry has expired or was never
		// created. Error handling for that case is left until after the no-metric check below.
		HashMap tablePageCacheMap = getTablePageCacheMap(context, request, fileName, prop);
	
		// The view bean constructor sets the "noMetricErr" request attribute when no metric column
		// GUID is found, so it must run before that attribute is read.
		ReorderObjectViewBean viewBean = new ReorderObjectViewBean(pageInfo);
		request.setAttribute("viewBean", viewBean);
		
		Boolean noMetricError = (Boolean)request.getAttribute("noMetricErr");
		// The metric error takes precedence over the cache-expired error, and init() is skipped on
		// both error paths.
		if(noMetricError != null)
		{
			viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_ERR"));
			viewBean.setNodeValue("errNode");
			return super.prepareData(pageInfo);
		}
		
		if(tablePageCacheMap == null)
		{
			viewBean.setErrorMessage(mntrRB.getString("CACHE_EXPIRE_MESSAGE"));
			viewBean.setNodeValue("errNode");
			return super.prepareData(pageInfo);
		}

		// This must come before init(), because init() reads "policy" and "table" from this map.
		viewBean.setTablePageCacheMap(tablePageCacheMap);
		viewBean.init();

		Help.setHelpTopic(request, "alert_cs_monitoring_settings_key_reorder");

		viewBean.setNodeValue("okNode");
		return super.prepareData(pageInfo);
	}

	/**
	 * Return the specified title header for the page.
	 * 
	 * @param pageInfo  page information container
	 * 
	 * @return the title header for the page.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// This assumes prepareData has already stored the view bean on the request. Otherwise
		// viewBean is null and this throws.
		ReorderObjectViewBean viewBean = (ReorderObjectViewBean)request.getAttribute("viewBean");
			
		String header = header = mntrRB.getString("REORDER_OBJECTS");
		String metricColumnLabel = viewBean.getMetricColumnLabel();
		if((metricColumnLabel != null) && (metricColumnLabel.trim().length() > 0))
		{
			header = header + ": " + metricColumnLabel;
		}

		viewBean.setHeader(header);

		return header;
	}

	private PageForward handleContinueEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
	{
		// Returning null here makes handleEvent fall back to the base handler instead of
		// redirecting.
		HashMap tablePageCacheMap = getTablePageCacheMap(context, request, fileName, prop);
		if(tablePageCacheMap == null)
		{
			// Cached table data is no longer available
			return null;
		}

		Boolean hasPriv = (Boolean)tablePageCacheMap.get("hasPriv");
		// A missing "hasPriv" entry is treated as no privilege, so nothing is changed.
		if(!Boolean.TRUE.equals(hasPriv))
		{
			// No privilege: return without changes
			return getReturnUrl(request, fileName, prop);
		}
		
		Policy policy = (Policy)tablePageCacheMap.get("policy");

		// Use selected object order to set eval order.
		// The values are separated by ";".
		// Null value means none in left panel.
		int evalOrder = 0;
		// The value lists the shuttle's leading items, separated by ";", in display order. Blank
		// tokens are skipped without using up an order number. For example, "a;;b" gives a=0 and
		// b=1, and then the default gets 2.
		String keyValues = request.getParameter("shuttle:leading:items");
		if(keyValues != null)
		{
			StringTokenizer tokens = new StringTokenizer(keyValues, ";");
			while(tokens.hasMoreTokens())
			{
				String keyValue = tokens.nextToken();
				if(keyValue.trim().length() > 0)
				{
					// Each token is used as a policy config key. If a key has no config, this
					// throws a NullPointerException.
					policy.getPolicyConfig(keyValue).setEvalOrder(evalOrder);
					++evalOrder;
				}
			}
		}

		// Set the default to the last in order (i.e. lowest precedence).
		PolicyConfig defaultPolicyConfig = policy.getPolicyConfig(" ");
		if(defaultPolicyConfig != null)
		{
			defaultPolicyConfig.setEvalOrder(evalOrder);	
		}
		
		// Set to recompute the value list
		if(policy.getPolicyConfigMap().size() > 0)
		{
			// Clearing "table" makes the advanced settings page rebuild its row list so that it
			// shows the new order. The map itself stays in the cache.
			tablePageCacheMap.put("table", null);
		}

		return getReturnUrl(request, fileName, prop);
	}

	private PageForward handleCancelEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
	{
		return getReturnUrl(request, fileName, prop);
	}

	private PageForward handleErrorEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
	{
		return getReturnUrl(request, fileName, prop);
	}
	
	/**
	 * This redirects back to the matching advanced settings table and carries over the current
	 * properties. Any other file name leaves returnUrl null.
	 */
	private PageForward getReturnUrl(HttpServletRequest request, String fileName, Map prop)
	{
		String returnUrl = null;
		if(fileName.equals("metrics/target/reorderObject"))
		{
			returnUrl = "metrics/target/advancedSettingsTable";
		}
		else if(fileName.equals("metrics/template/reorderObject"))
		{
			returnUrl = "metrics/template/advancedSettingsTable";
		}

		String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, returnUrl), prop, null);
		return new PageForward(redirectURL, true);
	}

	/**
	 * The cache key is derived from the parent table page's name and properties, so it must match
	 * the key that AdvancedSettingsTableController used when it stored the entry.
	 */
	private HashMap getTablePageCacheMap(ServletContext context, HttpServletRequest request, 
			String fileName, Map prop)
	{
		String pageName = null;
		if(fileName.equals("metrics/target/reorderObject"))
		{
			pageName = "metrics/target/advancedSettingsTable";
		}
		else if(fileName.equals("metrics/template/reorderObject"))
		{
			pageName = "metrics/template/advancedSettingsTable";
		}
		
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = AdvancedSettingsTableController.getCacheName(pageName, prop);
		return (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
	}
}
