package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappE2eOc4jTop;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.resources.CommonResourceBundle;

import org.apache.log4j.Category;

/**
 * This class is responsible for gathering the performance Data of the 
 * Web application based components in an oracle server.
 */
public class WebappE2EPerfDetailsHandler extends PageHandler
	implements WebappConstants
{
    /**
     * Defines category for log.
     */
	private final static Category m_log = 
	Category.getInstance("console.csm.target");

    /**
	 * Defines the WebappE2EPerfDetails txp  bean.
     */
	private static final String E2EOC4JTOPBEAN = "e2eOc4jTopBean";
    
	/**
     * Defines the WebappE2EPerfDetails data bean
     */
	private static final String E2EOC4JTOP = "e2eOc4jTop";

	/**
	 * Default Constructor.
	 */
	public WebappE2EPerfDetailsHandler()
	{
	}

	/**
	 * Called from the handler to initialize the controller based
	 * Web applications monitoring data from the backend service.
	 *	@param pageInfo: Page
	 *	@return PageForward to use, or the default one
	 *	@exception ServletException
	 * @exception IOException
	 */
	protected final PageForward prepareData( PageInfo pageInfo)
		throws ServletException, IOException
	{
		if( m_log.isDebugEnabled())
			m_log.debug("Inside WebappE2EPerfDetailsHandler.prepareData()");
		
		pageInfo.getServletContext();
		pageInfo.getServletRequest();

		/*
		 * First check to see if this user has permission to view this target.
		 */
		if (! WebappUserPriv.hasViewTargetPriv(pageInfo))
			return new PageForward ("error");

		// The help topic is the page file name plus the "compType" query value, or "null" when
		// that value is missing.
		WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName() + 
			pageInfo.getQueryParams().get("compType"));

		Webapp webappTarget = Webapp.getWebapp(pageInfo);

		WebappTimeContext timeContext = WebappTimeContext.getTimeContext(
			pageInfo, webappTarget);

		pageInfo.getQueryParams();

		OracleConnection con = null;
          
		String path = pageInfo.getPath();
		//this will be the return value
		PageForward pgFwd = null;
		
		/*
		 * Load OC4J Top Servlet and JSP data if we were asked to.
		 * 
		 */
		if (path.equals("webapp/topServletsJsps"))
			pgFwd = e2eOc4jTop( pageInfo, timeContext );

		//Set up for partial updates
		setCurrentUrlAttribute(pageInfo);

		//	Signal the partial update strategy that a refresh has occurred.
		timeContext.setRefreshState(pageInfo, new Date(), false, true);

  		if(pgFwd != null)
  			return pgFwd;
  		else
    		return super.prepareData(pageInfo);
	}

	/**
	 * Called when necessary to load Oc4j top servlets and jsp's data.
	 *	@param pageInfo: Page		 
	 *	@exception ServletException
	 * @exception IOException
	 */
	protected final PageForward e2eOc4jTop(
		PageInfo pageInfo, WebappTimeContext timeContext)
		throws ServletException, IOException
	{
		if( m_log.isDebugEnabled())
			m_log.debug("Inside WebappE2EPerfDetailsHandler.e2eOc4jTop()");

		pageInfo.getServletContext();
		HttpServletRequest oRequest = pageInfo.getServletRequest();

		pageInfo.getQueryParams();

		OracleConnection con = null;

		/*
		 * Setup resource bundles. JSP bindings resolve these even if
		 * no text is rendered. If not set JSP resolution of these
		 * bindings will throw illegalArgumentException.
		 */
		oRequest.setAttribute("WebappMsgBundle", new 
			BundleDataObject(NLSUtil.getBundle(
				WebappMsg.class.getName(), oRequest)));

		oRequest.setAttribute("cmnResBundle", new
			BundleDataObject(NLSUtil.getBundle(
				CommonResourceBundle.class.getName(),
				 oRequest)));

		//get info about Oc4j Top servlets 
		WebappE2eOc4jTop e2eOc4jTop = 
		new WebappE2eOc4jTop (pageInfo, timeContext);

		oRequest.setAttribute(E2EOC4JTOP, e2eOc4jTop);

		// Null tells prepareData to use the default forward from the superclass.
		return null;
	}

	/**
	 * Create link to the current page for partial update services.
	 * Also drops the "event" query param, if present.
	 *	@param pageInfo: Page
	 */
	private static void setCurrentUrlAttribute(PageInfo pageInfo)
	{
		pageInfo.getServletRequest().setAttribute("currentUrl", 
			HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, 
				filterQueryParamsForCurrentLink(
					pageInfo.getQueryParams())));
	}

	/**
	 * Copies the query parameters without "event", so a partial update reload does not replay the
	 * last event.
	 */
	private static Map filterQueryParamsForCurrentLink(Map origQueryParams)
	{
		HashMap filteredQueryParams = new HashMap(23);

		for (Iterator iter = origQueryParams.entrySet().iterator(); 
			iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry) iter.next();
			String key2remove = (String) entry.getKey();
			String value2remove = null;
			Object oVal  = (Object) entry.getValue();
			// Multi-valued parameters keep only their first value; any other non-String value
			// would make the cast fail.
			if(oVal instanceof String[])
			{
				// An empty array throws ArrayIndexOutOfBoundsException here.
				value2remove = ((String [])oVal)[0];
			}
			else
			{
				value2remove = (String) entry.getValue();
			}

			if(!key2remove.equals("event"))
				filteredQueryParams.put(key2remove, value2remove);
		}

		return filteredQueryParams;
	}

}
