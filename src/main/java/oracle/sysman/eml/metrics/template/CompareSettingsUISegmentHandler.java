/*
 * Drives the template-comparison selection page. prepareData builds a fresh
 * CompareSettingsUISegmentBean on each render, runs init, exposes it as request attribute
 * "modelBean" and stores it in the session cache. A later "goto" event reads the cached bean back,
 * records the chosen template and forwards to the compareSettings page. The destination targets
 * travel in an InterPageMessage tied to the forward URL, along with a return URL carrying event
 * "Refresh". Any request that is not a "goto" with a cached bean falls through to the parent
 * handler.
 */
package oracle.sysman.eml.metrics.template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class CompareSettingsUISegmentHandler extends PageSegmentHandler
{
	private static final Category m_log = Category.getInstance(CompareSettingsUISegmentHandler.class);
	/**
	 * Default message-box flag name; handleCompareEvent chooses the name per request in a local
	 * variable.
	 */
	private static String PAGE_MSGBOX_ACCEPT = "returnPageMsgBoxFromGrp";
	/**
	 * Besides returning the localized header, stores it under "pageHeader" in the request's
	 * "viewBean" map, creating the map when no earlier code set one.
	 */
	protected String getPageHeader(PageSegmentContext pageSegmentContext)
	{
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		pageSegmentContext.getHttpServletResponse();
		HttpSession session = request.getSession();

		session.getServletContext();
		// Obtain the Localized Page Header text
		ResourceBundle templMsg = NLSUtil.getBundle( "oracle.sysman.eml.metrics.template.TemplateMsg", request);
		String pageHeader = templMsg.getString( "COMPARE_SETTINGS_UI_HEADER");
		// Place the page header in the view bean request attribute
		HashMap viewBean = (HashMap) request.getAttribute("viewBean");
		if (viewBean == null)
		{
			viewBean = new HashMap();
		}
		viewBean.put("pageHeader", pageHeader);
		request.setAttribute("viewBean", viewBean);
		return pageHeader;
	}
	
	/**
	 * Handles the "goto" event by forwarding to the compare settings page; any other
	 * event is passed on to the parent class.
	 * @param  pageSegmentContext  The <code>PageSegmentContext</code> implementation supplied by your page segment.
	 */
	@Override
	protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
	{
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		pageSegmentContext.getHttpServletResponse();
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();
		String sourceTargetName = request.getParameter( "target" );
		String sourceTargetType = request.getParameter( "type" );
		PageForward pageForward = null;

		String event = request.getParameter("event");
		if (event != null && "goto".equals(event))
		{
	    	String templateName = request.getParameter( "template" );
	    	// The bean comes from the session cache that prepareData fills. When it is absent,
	    	// handleCompareEvent returns null and the parent handler processes the event.
	    	CompareSettingsUISegmentBean modelBean = getCache(context, request);
			if (modelBean != null)
			{
				modelBean.setTemplate(templateName);
				// Written back so the cached bean keeps the chosen template for later requests.
				setCache(context, request, modelBean);
			}
			pageForward = handleCompareEvent( context, request, sourceTargetName, sourceTargetType, modelBean );
		}
		return pageForward == null ?  super.handleEvent(pageSegmentContext) : pageForward;
	}

	/**
	 * Template name, template type, event "fromGrpAdm" and the return URL go as query parameters.
	 * Owner, localized type, destination targets and the message-box flag go in the inter-page
	 * message instead.
	 */
	private PageForward handleCompareEvent( ServletContext context, HttpServletRequest request,  
								    String sourceTargetName, String sourceTargetType,
									CompareSettingsUISegmentBean modelBean )
	{
		HashMap propertiesMap = new HashMap();
		PageForward pageForward = null;
		if (modelBean == null)
			return null;
		HashMap forwardMap = modelBean.getTemplatePropsMap(request);
		// Can be null when a group has no members; the loop below then iterates an empty map.
		HashMap finalDestTargetsMap = (HashMap)forwardMap.get("finalDestTargetsMap");
		String localizedtargettype = (String)forwardMap.get("templateTargetTypeNLS");
		String templateOwner = (String)forwardMap.get("templateOwner");
		String templateName = modelBean.getTemplate();
		String templateTargetType = modelBean.getTargetType();
		
		// Compute return URL // 
		propertiesMap = new HashMap();
		propertiesMap.put("target", sourceTargetName);
		propertiesMap.put("type",sourceTargetType);
		propertiesMap.put("event", "Refresh");

		// Points back at this servlet path with the source target's name and type and event
		// "Refresh".
		String returnURL = EMServletUtil.getConsoleServletPath(context) + request.getPathInfo();
		returnURL = URLUtil.getURL(returnURL, propertiesMap, null);
			
		// Forward it to "compareSettings"
		propertiesMap = new HashMap();

        HashMap destinationMap = new HashMap();
        String targetName = "";
        Iterator iterator = (finalDestTargetsMap == null ? new HashMap() : finalDestTargetsMap).keySet().iterator();

        while (iterator.hasNext()) {
           SelectedTarget selTgt = new SelectedTarget();
           String key = (String) iterator.next();
           targetName = (String) finalDestTargetsMap.get(key);
           selTgt.setTargetName(targetName);
           // Every destination is given the template's type; the bean picked destinations by that
           // same type, so this matches each target. Keys are rebuilt as name plus type.
           selTgt.setTargetType(templateTargetType);
           selTgt.setTypeDisplayName(localizedtargettype); 
           destinationMap.put(targetName + templateTargetType, selTgt);
        }
		
		
		propertiesMap.put("owner", templateOwner);
		propertiesMap.put("localizedtargettype", localizedtargettype );
		propertiesMap.put("finalDestTargetsMap", destinationMap);
		
		String pageMsgBoxAccept;
		// The flag name depends on the source type: "returnPageMsgBoxFromGrp" for group-like
		// sources and "returnPageMsgBox" otherwise. The static PAGE_MSGBOX_ACCEPT is not read
		// here.
		if ("composite".equals(sourceTargetType) || "generic_system".equals(sourceTargetType))
		{
			pageMsgBoxAccept = "returnPageMsgBoxFromGrp";
			propertiesMap.put(pageMsgBoxAccept, "true");
		}
		else
		{
			pageMsgBoxAccept = "returnPageMsgBox";
			propertiesMap.put(pageMsgBoxAccept, "true");
		}

		
		HashMap prop = new HashMap(4);
		prop.put("templateName", templateName);
		prop.put("templateTargetType", templateTargetType );
		prop.put("event", "fromGrpAdm");
		prop.put("returnURL", returnURL);

        // Build request URL
        String newURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" +
            "metrics/template/compareSettings", prop);

        // Add target list to forward to page
        MessageManager mm = MessageManager.getInstance(request.getSession());
        // The properties map is too structured for query parameters, so it is handed to the
        // session's MessageManager, and appendToURL links it to the forward URL.
        InterPageMessage errIPM = new InterPageMessage();
        errIPM.setBody(propertiesMap);
        newURL = mm.appendToURL(newURL, errIPM);
        
		// This is for navigating on to the next page
		pageForward = new PageForward(newURL, true);

		return pageForward;

	}

	
	@Override
	protected PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method prepareData() of CompareSettingsUISegmentHandler");
	  	HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	  	pageSegmentContext.getHttpServletResponse();
	  	HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();
		String sourceTargetName = request.getParameter( "target" );
		String sourceTargetType = request.getParameter( "type" );
    	// A new bean on every render, so the privilege check and the template list reflect the
    	// database at each load.
    	CompareSettingsUISegmentBean modelBean = new CompareSettingsUISegmentBean(request, context, sourceTargetName, sourceTargetType );
		modelBean.init();
		request.setAttribute("modelBean", modelBean);
		// handleEvent depends on this cached entry; it is stored per session under a fixed name,
		// with Long.MAX_VALUE as the last argument.
		setCache(context, request, modelBean);
		pageSegmentContext.setFileName( "metrics/template/compareSettingsUIPageSegment" );
		return super.prepareData(pageSegmentContext);
	}

	/**
	 * setCache and getCache must use the same cache name and service, or a "goto" event would find
	 * no bean.
	 */
	private void setCache(ServletContext context, HttpServletRequest request, CompareSettingsUISegmentBean modelBean)
	{
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "CompareSettingsUISegmentCache";
		cacheMgr.setCachedObject(request.getSession(), cacheName, modelBean, Long.MAX_VALUE);
	}

	private CompareSettingsUISegmentBean getCache(ServletContext context, HttpServletRequest request)
	{	
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "CompareSettingsUISegmentCache";
		return (CompareSettingsUISegmentBean) cacheMgr.getCachedObject(request.getSession(), cacheName);
	}

}
