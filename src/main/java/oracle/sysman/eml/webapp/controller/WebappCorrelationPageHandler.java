package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartData;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartDataProvider;
import oracle.sysman.eml.webapp.data.WebappCorrelatePageData;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * Custom page handler for Web Application Performance Correlation page.
 */
public class WebappCorrelationPageHandler extends PageHandler
{
	private static final Category s_log = 
		Category.getInstance(WebappCorrelationPageHandler.class);

	/** Handles get Page headers */
	protected String getPageHeader(PageInfo pageInfo)
	{
		return WebappStr.getMessage(pageInfo, "CORRELATE_PERF");
	}

	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException
	{
		String event = pageInfo.getServletRequest().getParameter("event");
		// put code for subclass custom event handling here before
		// calling super.
		return super.handleEvent(pageInfo);
	}

	private static String [] _requiredParameters = { "target",
													 "type" };

	/* All parameters expected by this page. */
	private static String [] _parameters =
		{ "target",
		  "type",
		  "ctxType",
		  "url",
		  "corrSrc"};
		
	/** Override validate for any custom handling. */
	protected PageForward validate(PageInfo pageInfo) 
			throws IOException, ServletException
	{
		// Fails validation unless both target and type are present.
		WebappUtil.validateProperties(pageInfo, _requiredParameters);
		return super.validate(pageInfo);
	}

	protected final PageForward prepareData(PageInfo pageInfo)
		throws ServletException, IOException
	{
		pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();

		// Validate whether user has priv to view page
		if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
		{
			// Users without view privilege go to the error forward before any data is loaded.
			return new PageForward("error");
		}
		else
		{
			// Determine help context based on middle-tier.
			String mwType = request.getParameter("memType");
			if("oc4j".equals(mwType)) 
			{
				WebappHelpTopics.setHelpTopic(request, "webapp/webappCorrelatePerfoc4j");
			}
			else
			{
				WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
			}
		}

		Map properties = pageInfo.getQueryParams();
		String sourcePageId = 
			(String) properties.get("corrSrc");
		// get provider
		WebappCorrelateChartDataProvider correlateChartProvider = null;
		if (sourcePageId != null) 
		{
			correlateChartProvider = 
				getCorrelateChartProvider(sourcePageId);
			// An unknown corrSrc id is fatal. A missing corrSrc is allowed but shows a page-level
			// error instead of a chart.
			if (correlateChartProvider == null) 
			{
				throw new ServletException(
				    "Unable to locate correlate chart provider using supplied identifier.  " +
				    "Unable to display Web Application performance correlation page.");
			}
		}
		if (correlateChartProvider == null)
		{
			pageInfo.getServletRequest().setAttribute(
				"pageLevelError",
				new WebappPageLevelError());
		}

		boolean refresh = WebappTimeContext.isRefreshFlag(pageInfo);
 		Webapp webapp = Webapp.getWebapp(pageInfo);
 		WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);
 		if (correlateChartProvider != null)
 		{
			pageInfo
				.getServletRequest()
				.setAttribute(
						"correlateId",
						correlateChartProvider.getCorrelateItem(
								pageInfo, webapp, timeContext));
 		}
 		// Determine context parameters, which may be source dependent.
 		String [] contextParameters = 
 			getContextParameters(correlateChartProvider, pageInfo, webapp, timeContext);
 		// Provide cached correlate page data bean.
 		String cacheKey = getCacheKey(pageInfo, webapp);
 		// One data bean per page and webapp, reused across requests; on a hit it is re-prepared
 		// with the current context parameters and refresh flag rather than rebuilt.
 		WebappCorrelatePageData correlatePageData = 
 			(WebappCorrelatePageData) WebappUtil.getCachedObject(pageInfo, cacheKey);
 		if (correlatePageData == null)
 		{
 			correlatePageData = 
 				new WebappCorrelatePageData(pageInfo, webapp, contextParameters);
 			WebappUtil.setCachedObject(pageInfo, cacheKey, correlatePageData);
 		}
 		else
 		{
 			correlatePageData.prepare(pageInfo, webapp, timeContext, contextParameters, refresh);
 		}
		pageInfo.getServletRequest().setAttribute(
				"correlatePageData",
				correlatePageData);
		
		WebappCorrelateChartData chartData = null;
		if (correlateChartProvider != null)
		{
	 		// Prepare correlation chart.  Note that we get the time
	 		// selector URL for embedding in correlation chart data.
	 		chartData = 
	 			correlateChartProvider.getCorrelateChartData(
	 					pageInfo, webapp, timeContext, 
	 					correlatePageData.getTimeSelectorDestination(),
	 					refresh);
			pageInfo.getServletRequest().setAttribute(
				CORRELATE_CHART_DATA, chartData);
		}
		
		// Record the current URL.
		WebappUtil.setCurrentUrlAttribute(pageInfo);
		
		// Update refresh timestamp
		Date loadTime = null;
		// With no provider there is no chart, and the refresh state gets a null load time.
		if (chartData != null)
		{
			loadTime = chartData.getLoadTime(pageInfo, timeContext);
		}
		timeContext.setRefreshState(pageInfo, loadTime, true, true);
		
		return super.prepareData(pageInfo);
	}

	/**
	 * Build parameter array required to get/create correlate specific cached data.
	 * Note that each correlation link is unique due to target and type of chart provider,
	 * and thus requires different data.
	 * @param provider
	 * @param pageInfo
	 * @param timeContext
	 * @return
	 */
	private static String [] _baseContextParameters =
												{ "target",
												  "type",
												  "ctxType",
												  "corrSrc",
												  "url",
												  "memType",
												  "catType",
												  "tier"};
	/**
	 * Base parameters followed by any provider-specific ones, e.g. 8 base plus 2 extra gives a
	 * 10-element array. With no extras the shared static array itself is returned, so callers must
	 * not change it.
	 */
	private String [] getContextParameters(
			WebappCorrelateChartDataProvider provider, 
			PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext) 
	{
		String [] addParams = null;
		if (provider != null)
			addParams = provider.getCorrelateContextParameters(
					pageInfo, webapp, timeContext);
		
		String [] contextParams = null;
		if (addParams != null && addParams.length > 0)
		{
			contextParams = new String[_baseContextParameters.length + addParams.length];
			System.arraycopy(_baseContextParameters, 0, contextParams, 0, _baseContextParameters.length);
			System.arraycopy(addParams, 0, contextParams, _baseContextParameters.length, addParams.length);
		}
		else 
		{
			contextParams = _baseContextParameters;
		}
		return contextParams;
	}

	/**
	 * Get cache ID for correlate-specific cache required by
	 * this page.
	 * @param pageInfo
	 * @return
	 */
	private String getCacheKey(PageInfo pageInfo, Webapp webapp) 
	{
		// For example "page.shop.<bean class name>". The key does not include corrSrc, so every
		// provider on the same page and webapp shares one bean.
		StringBuffer cacheKey = new StringBuffer(pageInfo.getFileName());
		cacheKey.append(".");
		cacheKey.append(webapp.getName());
		cacheKey.append(".");
		cacheKey.append(WebappCorrelatePageData.class.getName());
		return new String(cacheKey);
	}

	/**
	 * Get URL to show correlate page based on originating chart correlate link source.
	 * @param pageInfo
	 * 			Data.
	 * @param corrProvider
	 * 			Correlate provider used to get chart data.
	 * @return
	 * @throws ServletException 
	 */
	public static String getCorrelatePageLink(PageInfo pageInfo,
			                                  WebappCorrelateChartDataProvider corrProvider) 
	  throws ServletException 
	{
		return getCorrelatePageLink(pageInfo, corrProvider, 
					"webapp/webappCorrelatePerf");
	}
		
	/**
	 * Get URL to show correlate page based on originating the correlate link to launch correlate page.
	 * @param pageInfo
	 * @param corrProvider 
	 * 			Correlate provider used to get chart data.
	 * @param pageName 
	 * 			Name of the page.
	 * @return
	 * @throws ServletException 
	 */
	private static String getCorrelatePageLink( PageInfo pageInfo,
			WebappCorrelateChartDataProvider corrProvider, String pageName)
          throws ServletException 
    {
		String providerId = getCorrelateChartProviderId(corrProvider);
		if (providerId == null)
		{
			// The provider must have been registered through addCorrelateProvider; otherwise no
			// link can be built.
			throw new ServletException(
			    "Unable to locate correlate chart provider using supplied identifier.  " +
			    "Unable to display Web Application performance correlation page.");
		}
		// Copies the current query params so the changes below leave pageInfo's map untouched.
		// memType is explicitly mapped to null instead of being removed.
		HashMap params = new HashMap(pageInfo.getQueryParams());
		params.put("corrSrc", providerId);
		// set catType to "Common"
		params.put("catType", "COMMON");
		// set memType to "null"
		params.put("memType", null);
		
		return HomeUtil.getPageLink(pageName, pageInfo, params);			     
    }
		
	public final static WebappCorrelateChartDataProvider getCorrelateChartProvider(String sourcePageId)
	{
		return (WebappCorrelateChartDataProvider) correlateProvidersById.get(sourcePageId);
	}

	public final static String getCorrelateChartProviderId(WebappCorrelateChartDataProvider provider)
	{
		return (String) correlateIdsByProvider.get(provider);
	}
	
	/**
	 * Two-way registry that addCorrelateProvider keeps in step. The plain HashMaps have no
	 * synchronization, and registering the same id twice leaves the old provider still mapped in
	 * the reverse map.
	 */
	private static HashMap correlateProvidersById = new HashMap();
	private static HashMap correlateIdsByProvider = new HashMap();


	private final static String CORRELATE_CHART_DATA = "correlateChartData";
	public static void addCorrelateProvider(String id, WebappCorrelateChartDataProvider provider)
	{
		correlateProvidersById.put(id, provider);
		correlateIdsByProvider.put(provider, id);
	}

}
