package oracle.sysman.emSDK.nav;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.Page;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.app.about.AboutApplicationUtil;
import oracle.sysman.eml.license.License;
import oracle.sysman.eml.license.LicenseMsg;
import oracle.sysman.eml.license.PackObject;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Utility methods that provide the navigation data (product branding, global
 * tabs and buttons, global headers, bread crumbs) to the view layer.
 */
public class LinkUtil {
	private static final Category s_log = Category.getInstance("emSDK.nav.LinkUtil");

	//
	// Keys for retrieving cached information.
	//

	/** The key to retrieve the cached product branding information.
	 */
	public static final String PRODUCT_BRANDING_ATTRIBUTE_NAME =
		"oracle_sysman_emSDK_eml_"+"nav_"+"ProductBranding";

	/** The key to retrieve the cached global header information.
	 */
	public static final String GLOBAL_HEADER_ATTRIBUTE_NAME =
		"oracle_sysman_emSDK_eml_"+"nav_"+"GlobalHeader";

	/** The key to retrieve the cached global tabs information.
	 */
	public static final String GLOBAL_TABS_ATTRIBUTE_NAME =
		"oracle_sysman_emSDK_eml_"+"nav_"+"GlobalTabs";

	/** The key to retrieve the cached global buttons information.
	 */
	public static final String GLOBAL_BUTTONS_ATTRIBUTE_NAME =
		"oracle_sysman_emSDK_eml_"+"nav_"+"GlobalButtons";

	/** The key to retrieve the cached page bread crumbs information.
	 */
	public static final String PAGE_BREAD_CRUMBS_ATTRIBUTE_NAME =
		"oracle_sysman_emSDK_eml_"+"nav_"+"PageBreadCrumbs";

	/** The key to retrieve the cached about application link.
	 */
	public static final String ABOUT_APPLICATION_ATTRIBUTE_NAME =
		"oracle_sysman_emSDK_eml_"+"nav_"+"AboutApplication";

	/** The id for the All Targets context tab.
	 */
	public static final String ALL_TARGETS_ID = "All Targets";

	/** The name of the help global button.
	 */
	public static final String HELP_GLOBAL_BUTTON_NAME = "help";

	/** The name of the logout global button.
	 */
	public static final String LOGOUT_GLOBAL_BUTTON_NAME = "logout";

	/**
	 * Private constructor to prevent instantiation.
	 */
	private LinkUtil()
	{}

	/** Retrieve cached data from the context or a request attribute.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @param name the name of the cached object.
	 * @return the cached data or null if it is not cached.
	 */
	private static Object getCachedData(ServletContext context,
										HttpServletRequest request,
										String name) {
		Object data = null;

		if (request != null) {
			// data is cached in the request.
			data = request.getAttribute(name);
		}

		if (data == null) {
			// data is not cached in the request.
			data = context.getAttribute(name);

			// Context data is shared by all users, so it is cloned before it goes into the
			// request. Callers then change the per-request copy and never the shared original.
			// Later calls in the same request find the clone in the request and skip the context.
			if (data != null) {
				// clone data from the context and store it in the request.
				data = cloneData(data);

				if (request != null) {
					request.setAttribute(name, data);
				}
			}
		}

		return data;
	}

	/** Retrieve cached data from the session or a request attribute.
	 * @param request the current request.
	 * @param name the name of the cached object.
	 * @return the cached data or null if it is not cached.
	 */
	private static Object getCachedData(HttpServletRequest request,
										String name) {
		Object data = null;

		if (request != null) {
			// data is cached in the request.
			data = request.getAttribute(name);
		}

		if (data == null) {
			// data is not cached in the request.
			HttpSession session = request.getSession();

			data = session.getAttribute(name);

			if (data != null) {
				// clone data from the session and store it in the request.
				data = cloneData(data);

				if (request != null) {
					request.setAttribute(name, data);
				}
			}
		}

		return data;
	}

	/**
	 * Clones an object retrieved from a servlet context that is cached in the
	 * application.
	 * @param data the data to clone, which is either a Link, Link[] or Vector.
	 * @return the clone which is either a Link, Link[] or Vector.
	 */
	private static Object cloneData(Object data) {
		// Only Link, Link[] and Vector elements that are Links are deep-copied, one level down.
		// Any other object, and any non-Link element of a Vector, is shared by reference with the
		// cached original. A null argument falls through to the last branch and comes back as
		// null.
		Object newData = null;

		if (data instanceof Link) {
			newData = (Link)((Link)data).clone();
		} else if (data instanceof Link[]) {
			Link[] oldData = (Link[])data;
			newData = new Link[oldData.length];

			for (int i=0; i<oldData.length; ++i) {
				((Link[])newData)[i] = (Link)oldData[i].clone();
			}
		} else if (data instanceof Vector) {
			Vector oldData = (Vector)data;
			newData = new Vector(oldData.size());

			for (int i=0; i<oldData.size(); ++i) {
				Object item = oldData.elementAt(i);

				if (item instanceof Link) {
					item = (Link)((Link)item).clone();
				}

				((Vector)newData).addElement(item);
			}
		} else {
			newData = data;
		}

		return newData;
	}

	/** Local context data-caching method.
	 * Store the data object specified with the name specified in the
	 * context and in the request.
	 * @param context the servlet context we are running in.
	 * @param request the current request. This may be null.
	 * @param name the name of the cached object.
	 * @param data the data object to cache.
	 */
	private static void setCachedData(ServletContext context,
									  HttpServletRequest request,
									  String name,
									  Object data) {
		if (context != null) {
			// The context gets a clone and the request keeps the original. Later changes the
			// caller makes to the returned object therefore stay out of the shared cache.
			context.setAttribute(name, cloneData(data));
		}

		if (request != null) {
			request.setAttribute(name, data);
		}
	}

	/** Local session data-caching method.
	 * Store the data object specified with the name specified in the
	 * session and in the request.
	 * @param request the current request.
	 * @param name the name of the cached object.
	 * @param data the data object to cache.
	 */
	private static void setCachedData(HttpServletRequest request,
									  String name,
									  Object data) {
		HttpSession session = request.getSession();

		if (session != null) {
			// As with the context variant, the session holds its own clone. The request copy can
			// then be mutated for this page only.
			session.setAttribute(name, cloneData(data));
		}

		if (request != null) {
			request.setAttribute(name, data);
		}
	}


	/** Reset the cached data with the specified name.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @param name the name of the data to reset.
	 */
	public static void resetCachedData(ServletContext context,
									   HttpServletRequest request,
									   String name) {
		if (context != null) {
			context.removeAttribute(name);
		}

		//Reset session and the request data also
		HttpSession session = request.getSession();
		if (session != null)
			session.removeAttribute(name);

		if (request != null)
			 request.removeAttribute(name);
	}

	/** Generate first-level navigation data.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @return the product branding link, which does have destination.  If getDestination() is
	 * 		   used on the returned link, the link will be to the product page.
	 */
	public static Link getProductBranding(ServletContext context,
										  HttpServletRequest request) {
		Object data = getCachedData(context, request, PRODUCT_BRANDING_ATTRIBUTE_NAME);
		Link productBranding = (Link)data;

		if (productBranding == null) {
			productBranding = new Link();
			productBranding.setName("http://www.vendor.example/products/manager/");
			productBranding.setDestination("http://www.vendor.example/products/manager/");
			productBranding.setProperty("bundleClass", SDKUIMsg.class.getName());

			if (EMServletUtil.isSingleNodeMode(context)) {
				if (EMServletUtil.isOCSStandaloneMode(context))
					productBranding.setProperty("textKey", "ABOUT_OCS_APPLICATION");
				else
					productBranding.setProperty("textKey", "OEM_IAS");

				productBranding.setProperty("image", request.getContextPath() + "/images/bannerOemLightIas.gif");
			} else if (EMServletUtil.isEmbeddedDBConsoleMode(context)) {
				productBranding.setProperty("textKey", "0");

				productBranding.setProperty("image", request.getContextPath() + "/images/EM_DC_banner.gif");
			} else {
				productBranding.setProperty("textKey", "0");

				productBranding.setProperty("image", request.getContextPath() + "/images/bannerOemLight.gif");
			}

			setCachedData(context, request, PRODUCT_BRANDING_ATTRIBUTE_NAME, productBranding);
		}

		// Client Locale may differ. So always set it
		productBranding.setLocale(NLSUtil.getClientLocale(request));

		return productBranding;
	}

	/** Generate the global buttons and store the data in the request.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @param response the current response.
	 * @return the global buttons.
	 */
	public static Link[] getGlobalButtons(ServletContext context,
										  HttpServletRequest request,
                                          HttpServletResponse response) {
		// Global buttons are cached per session, not per context, because their content depends on
		// the request. Examples are the public-servlet LOGON link and the per-user visibility
		// rules below.
		Link[] buttons = (Link[])getCachedData(request, GLOBAL_BUTTONS_ATTRIBUTE_NAME);
		String pageName = request.getRequestURI();
		String BASE_URI = EMServletUtil.getConsoleServletPath(context);

		// Only the modes named below create an array. In any other mode buttons stays null, and
		// the index-based code further down must not run in that case.
		if (buttons == null) {

			if (EMServletUtil.isDBStandaloneMode(context)){

				buttons = new Link[2];

				// help
				buttons[0] = new Link();
				buttons[0].setName(HELP_GLOBAL_BUTTON_NAME);
				buttons[0].setDestination(BASE_URI + "/help");
				buttons[0].setProperty("bundleClass", SDKUIMsg.class.getName());
				buttons[0].setProperty("textKey", "3");
				buttons[0].setProperty("image", "images/globalHelp.gif");

				// logout
				buttons[1] = new Link();
				buttons[1].setName(LOGOUT_GLOBAL_BUTTON_NAME);
				buttons[1].setDestination(BASE_URI + "/logon/logoff?event=load");
				buttons[1].setProperty("bundleClass", SDKUIMsg.class.getName());
				buttons[1].setProperty("textKey", "2");
				buttons[1].setProperty("image", "images/globalhelp.gif");

			} else if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context)) {

				buttons = new Link[4];

				// setup
				buttons[0] = new Link();
				buttons[0].setName("setup");
				buttons[0].setDestination(BASE_URI + "/admin/rep/overview");
				buttons[0].setProperty("bundleClass", SDKUIMsg.class.getName());
				buttons[0].setProperty("textKey", "10");
				buttons[0].setProperty("image", "images/globaladmin.gif");

				// preferences
				buttons[1] = new Link();
				buttons[1].setName(BASE_URI + "/pref/userPreferences");
				buttons[1].setDestination(BASE_URI + "/pref/userPreferences");
				buttons[1].setProperty("bundleClass", SDKUIMsg.class.getName());
				buttons[1].setProperty("textKey", "1");
				buttons[1].setProperty("image", "images/globalprefs.gif");

				// help
				buttons[2] = new Link();
				buttons[2].setName("help");
				buttons[2].setDestination("help");
				buttons[2].setProperty("bundleClass", SDKUIMsg.class.getName());
				buttons[2].setProperty("textKey", "3");
				buttons[2].setProperty("image", "images/globalhelp.gif");

				// logout
				buttons[3] = new Link();
				buttons[3].setName("logout");

				//in public servlet case we need to provide a LOGON link.
				if (EMServletUtil.isPublicServlet(request)){
					buttons[3].setDestination(BASE_URI + "/logon/logon");
					buttons[3].setProperty("textKey", "LOGON");
				}else{
					buttons[3].setDestination(BASE_URI + "/logon/logoff?event=load");
					buttons[3].setProperty("textKey", "2");
				}
				buttons[3].setProperty("image", "images/globalhelp.gif");
				buttons[3].setProperty("bundleClass", SDKUIMsg.class.getName());

				// em2go auto-logoff : begin
				if (EMServletUtil.isEm2goApp(request))
				{
				    request.setAttribute("em2go_logout", BASE_URI + "/logon/em2go/logoff?event=load");
				}
				// em2go auto-logoff : end
			} else if (EMServletUtil.isSingleNodeMode(context) ||
						EMServletUtil.isJMXConsoleMode(context)) {
				  buttons = new Link[4];

				  // Logs
				  buttons[0] = new Link();
				  buttons[0].setName("Logs");
				  buttons[0].setProperty("bundleClass", SDKUIMsg.class.getName());
				  buttons[0].setProperty("textKey", "LOGS_LINK_TEXT");

				  // Topology
				  buttons[1] = new Link();
				  buttons[1].setName("Topology");
				  buttons[1].setProperty("bundleClass", SDKUIMsg.class.getName());
				  buttons[1].setProperty("textKey", "TOPOLOGY_LINK_TEXT");

				  // change password
				  buttons[2] = new Link();
				  buttons[2].setName("configure");
				  buttons[2].setDestination(BASE_URI + "/admin/security/changePassword");
				  buttons[2].setProperty("bundleClass", SDKUIMsg.class.getName());
				  buttons[2].setProperty("textKey", "1");
				  buttons[2].setProperty("image", "images/globalprefs.gif");

				  // help
				  buttons[3] = new Link();
				  buttons[3].setName("help");
				  buttons[3].setDestination(BASE_URI + "/help");
				  buttons[3].setProperty("bundleClass", SDKUIMsg.class.getName());
				  buttons[3].setProperty("textKey", "3");
				  buttons[3].setProperty("image", "images/globalHelp.gif");
			}

			// in enterprise mode, recompute the setup link destination.
			if (EMServletUtil.isEnterpriseMode(context))
				buttons = recomputeConfigLink(context, request, buttons);

			setCachedData(request, GLOBAL_BUTTONS_ATTRIBUTE_NAME, buttons);
		}

		// in single node mode, the IAS specific buttons need the right url.
		if (EMServletUtil.isSingleNodeMode(context) && !(EMServletUtil.isDBStandaloneMode(context))) {
		    String strViewLogsURL = getViewLogsURLViaReflection(context, request, response);

		    if ((strViewLogsURL != null) && (strViewLogsURL.length() > 0))
		    {
		        // "Logs"
		        buttons[0].setRendered(true);
		        buttons[0].setDestination(strViewLogsURL);
		    }
		    else
		    {
		        buttons[0].setRendered(false);
		    }
		}

		// in single node mode, the IAS specific buttons need the right url.
		if (EMServletUtil.isSingleNodeMode(context) && !(EMServletUtil.isDBStandaloneMode(context))) {
		    String topologyUrl = getIASTopologyURL(context, request, response);

		    if ((topologyUrl != null) && (topologyUrl.length() > 0))
		    {
				// "Topology"
				buttons[1].setDestination(topologyUrl);
				buttons[1].setRendered(true);
				//	"Select" the button if we are in the topology processing
				if ( pageName.indexOf("ias/topology/topologyjsp") != -1 ||
						pageName.indexOf("ias/topology/topologyapplet") != -1)
					buttons[1].setSelected(true);
				else
					buttons[1].setSelected(false);
			}
			else
			{
				buttons[1].setRendered(false);
			}

			buttons[2].setDestination(getIASPreferencesURL(context, request, response));
			// "Preferences"
			if (pageName.indexOf("ias/topology/topologyPref") != -1 ||
					pageName.indexOf("/admin/security/changePassword") != -1 )
				buttons[2].setSelected(true);
			else
				buttons[2].setSelected(false);
		}

		// In embedded DB console mode, indices 0, 1 and 3 mean setup, preferences and logout,
		// following the enterprise layout built above.
		if (EMServletUtil.isEmbeddedDBConsoleMode(context)) {
			String ctxtInitStr = (String)context.getAttribute("oracle.sysman.emSDK.svlt.ConsoleInitStatus");
			if (ctxtInitStr != null && ctxtInitStr.equals("2"))
				buttons[3].setRendered(false); //if console context init failed, don't let user logout
									  // and log back in as some other user to correct the issue
			if (!LoginUtil.isEMRepositoryUser(request)) {
				buttons[0].setRendered(false); // setup button is hidden
				buttons[1].setRendered(false); // preferences button is hidden
			}
		}
		// Localize labels to the Client Locale
		for (int i=0; buttons != null && i<buttons.length; ++i) {
			buttons[i].setLocale(NLSUtil.getClientLocale(request));
		}

		// Have to update the "selected" property since tab or breadcrumb
		// selection may change.
		Link[] breadCrumbs = (Link[])request.getAttribute(PAGE_BREAD_CRUMBS_ATTRIBUTE_NAME);

		if (breadCrumbs != null) {
			selectGlobalTabOrButton(null, buttons, breadCrumbs);
		}

		return buttons;
	}


	/*
	 * The following code accesses IASLogConfig class in a generic way to call its getViewLogsURL() method.
	 */
	private static String getViewLogsURLViaReflection(ServletContext context, HttpServletRequest request, HttpServletResponse response)
	{
		String viewLogsURL = null;

	    try {
	    	Class   iasLogConfigClass           =  Class.forName("oracle.sysman.emSDK.eml.util.iAS.IASLogConfig");
	    	Method  getViewLogsURLMethod        =  iasLogConfigClass.getMethod("getViewLogsURL",
	    										   new Class[] {
	    															ServletContext.class,
										    	                   		HttpServletRequest.class,
										    	                   		HttpServletResponse.class});

	    	viewLogsURL                 		= (String) getViewLogsURLMethod.invoke(null,
	    										new Object[] {context, request, response});
	    }
	    catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR))
	    	{
	    	    s_log.error("couldn't execute IASLogConfig.getViewLogsURL via reflection", e);
	    	}
	    }

		return viewLogsURL;
	}

	/*
	 *  The following code acccesses TopologyPageHandler class in a generic way to call its getTopologyURL()
	 *  method.
	 */
	public static String getIASTopologyURL(ServletContext context, HttpServletRequest request, HttpServletResponse response)
	{
		String topologyURL = null;

	    try {
	    	Class   iasTopologyClass            =  Class.forName("oracle.sysman.ias.sta.topology.TopologyPageHandler");
	    	Method  getTopologyURLMethod        =  iasTopologyClass.getMethod("getTopologyURL",
	    										   new Class[] {
	    															ServletContext.class,
										    	                   		HttpServletRequest.class,
										    	                   		HttpServletResponse.class});

	    	topologyURL                 		= (String) getTopologyURLMethod.invoke(null,
	    										new Object[] {context, request, response});
	    }
	    catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR))
	    	{
	    	    s_log.error("couldn't execute TopologyPageHandler.getTopologyURL via reflection", e);
	    	}
	    }

		return topologyURL;
	}

	/*
	 *  The following code acccesses TopologyPageHandler class in a generic way to call its getPreferencesURL()
	 *  method.
	 */
	public static String getIASPreferencesURL(ServletContext context, HttpServletRequest request, HttpServletResponse response)
	{
		String preferencesURL = null;

	    try {
	    	Class   iasTopologyClass            =  Class.forName("oracle.sysman.ias.sta.topology.TopologyPageHandler");
	    	Method  getPreferencesURLMethod     =  iasTopologyClass.getMethod("getPreferencesURL",
	    										   new Class[] {
	    															ServletContext.class,
										    	                   		HttpServletRequest.class,
										    	                   		HttpServletResponse.class});

	    	preferencesURL                 		= (String) getPreferencesURLMethod.invoke(null,
	    										new Object[] {context, request, response});
	    }
	    catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR))
	    	{
	    	    s_log.error("couldn't execute TopologyPageHandler.getPreferencesURL via reflection", e);
	    	}
	    }

		return preferencesURL;
	}


	/** Generate the global tabs and store the data in the request.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @return the global tabs.
	 */
	public static Link[] getGlobalTabs(ServletContext context,
									   HttpServletRequest request) {
		// Single-node mode shows no global tabs. An empty array, rather than null, keeps callers'
		// loops working.
		if (EMServletUtil.isSingleNodeMode(context))
			return new Link[0];

		Link[] globalTabs = (Link[])getCachedData(context, request,
												  GLOBAL_TABS_ATTRIBUTE_NAME);
		LinkFactoryManager lfm =
				(LinkFactoryManager)ServiceUtil.getService(context,LinkFactoryManager.class.getName());
		LinkFactory rootLH = null;

		if (globalTabs == null) {
			// The tabs are the children of the root link "/" as produced by its factory. They are
			// built once, then cached in the context for all users.
			rootLH = lfm.getLinkFactory("/");

			Link rootLink = new Link();
			rootLink.setName("/");

			globalTabs = rootLH.getChildLinks(context, request, rootLink);

			setCachedData(context, request, GLOBAL_TABS_ATTRIBUTE_NAME, globalTabs);
		}

		// Each request must work on its own copy of the cached tabs, because the loops below
		// change rendered, locale and selection state. Getting back the very array held in the
		// context would mean those per-user changes leak to every other request, so that case
		// fails loudly instead.
		if (globalTabs != null &&
			globalTabs == context.getAttribute(GLOBAL_TABS_ATTRIBUTE_NAME)) {
			throw new RuntimeException("Panic! Not cloned.");
		}

		// A DB-admin-only user sees no tabs at all. Hidden tabs are not localized, since they are
		// never shown.
		if (LoginUtil.isDBAdminOnly(context,request))
		{
			for (int i=0;globalTabs != null && i<globalTabs.length; ++i) {
				globalTabs[i].setRendered(false); //hide all the tabs if the user is a DBAdmin only
			}
		} else {
			for (int i=0;globalTabs != null && i<globalTabs.length; ++i) {
				globalTabs[i].setLocale(NLSUtil.getClientLocale(request));
			}
		}

		return globalTabs;
	}

	/** Generate the global page headers and store the data in the request.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @param pageLink the link of the current page.
	 * @return the global header links.
	 */
	public static Link[] getGlobalHeaders(ServletContext context,
										  HttpServletRequest request,
										  Link pageLink) {
		// Headers are cached only in the request because the selected header depends on the
		// current page.
		Link[] globalHeaders =
			(Link[])request.getAttribute(GLOBAL_HEADER_ATTRIBUTE_NAME);

		if (globalHeaders == null) {
			Link[] globalTabs = getGlobalTabs(context, request);

			if (globalTabs == null) {
				 return null;
			}

			Link selectedTab = null;

			for (int i=0; i<globalTabs.length; ++i)  {
				if (globalTabs[i].isSelected()) {
					selectedTab = globalTabs[i];

					break;
				}
			}

			// No tab is selected yet, as happens on first login, so the breadcrumbs are used to
			// select one before the headers are chosen.
			if (selectedTab == null) {
				Link[] breadCrumbs = getBreadCrumbs(context, request,
													pageLink);

				if (breadCrumbs != null && breadCrumbs.length > 0) {
					selectGlobalTabOrButton(globalTabs, null, breadCrumbs);
				}

				// Loop again to pick up the newly selected tab.
				for (int i=0; i<globalTabs.length; ++i)  {
					if (globalTabs[i].isSelected()) {
						selectedTab = globalTabs[i];

						break;
					}
				}
			}

			if (selectedTab != null) {
				LinkFactoryManager lfm =
					(LinkFactoryManager)ServiceUtil.getService(context,
														  LinkFactoryManager.class.getName());

				LinkFactory tabLF =
					lfm.getLinkFactoryOfLink(selectedTab.getName());

				globalHeaders =
					tabLF.getChildLinks(context, request, selectedTab);

				if (globalHeaders == null) {
					globalHeaders = new Link[0];
				} else {
					// The factory may return a shared array, so it is cloned before entries are
					// marked selected.
					globalHeaders = (Link[])cloneData(globalHeaders);
				}

				int selectedIndex = -1;
				Link[] breadCrumbs = getBreadCrumbs(context, request,
													pageLink);
				// Since we might be looking at the global headers when the user
				// first logins, the breadcrumbs might not be selected yet.
				// Use heuristics to select a selected breadcrumb. If there are
				// no breadcrumbs selected and no heuristics work, just select
				// the first global header amongst the headers for the selected
				// tab.
				Link selected = null;
				boolean hasSelectionLink = false;
				boolean hasTargetLink = false;

				// The first SelectionLink other than "/" counts as the target link. The next
				// SelectionLink after it, within the first three breadcrumbs, is the header to
				// select. For example, the sequence "/", targets, hostA selects hostA.
				for (int i=0; breadCrumbs!=null && i<breadCrumbs.length && i<3; ++i) {
					if (breadCrumbs[i] instanceof SelectionLink) {
						hasSelectionLink = true;

						if ( !hasTargetLink) {
							if ( !"/".equals(breadCrumbs[i].getName())) {
								hasTargetLink = true;
							}
						} else {
						    selected = breadCrumbs[i];
						    break;
						}
					}
				}

				// Heuristic #1 - if none of the first three breadcrumbs is a
				// selection link, consider the third breadcrumb selected.
				if (selected==null && !hasSelectionLink && breadCrumbs!=null && breadCrumbs.length>=3) {
					selected = breadCrumbs[2];
				}

				for (int i=0; selected!=null && i<globalHeaders.length; ++i) {
					if (globalHeaders[i].getName().equals(selected.getName())) {
						selectedIndex = i;
						// The entry is cloned again before being marked selected. This way the
						// selection never reaches a Link instance that the clone above might still
						// share with the factory.
						globalHeaders[i] = (Link)globalHeaders[i].clone();
						globalHeaders[i].setSelected(true);

						break;
					}
				}

				// Heuristic #2 - try to select a headline with ctxType specified. If
				// that fails, select the first headline in the list.
				if ((selectedIndex == -1) && (globalHeaders.length > 0)) {
					String ctxType = pageLink.getProperty("ctxType");

					//	if targettype is not passed in the request, and tab selected
					//  is "Targets" use task headline 'All targets'
					if (ctxType == null && selectedTab.getName().equals("targets")) {
						ctxType = ALL_TARGETS_ID;
					}

					if (ctxType != null) {
						boolean foundTab = false;
						int count = 0;
						// The loop runs at most twice, and only for the "targets" tab. The first
						// pass uses ctxType, the second "All Targets". Any other tab breaks out
						// after one pass.
						do {
							for (int i=0; i<globalHeaders.length; ++i) {
								if (globalHeaders[i].getName().equals(ctxType)) {
									globalHeaders[i] = (Link)globalHeaders[i].clone();
									globalHeaders[i].setSelected(true);
									foundTab = true;
									break;
								}
							}

							//	If no headline can be found when the tab is 'Targets',
							//  retry with 'All Targets'.
							if (selectedTab.getName().equals("targets")) {
								if (!foundTab)
									ctxType = ALL_TARGETS_ID;
							} else {
								break;
							}
						} while ( (!foundTab) && (++count < 2) );
					} else {
						// Force selection of the first headline.
						globalHeaders[0] = (Link)globalHeaders[0].clone();
						globalHeaders[0].setSelected(true);
					}
				}
			} else {
				globalHeaders = new Link[0];
			}

			request.setAttribute(GLOBAL_HEADER_ATTRIBUTE_NAME, globalHeaders);
		}

		for (int i=0;globalHeaders != null && i<globalHeaders.length; ++i) {
			globalHeaders[i].setLocale(NLSUtil.getClientLocale(request));
		}

		return globalHeaders;
	}

	/** Generate the bread crumb links and store the data in the request.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @param pageLink the link of the current page.
	 * @return the bread crumb links.
	 */
	public static Link[] getBreadCrumbs(ServletContext context,
										HttpServletRequest request,
										Link pageLink) {
		Link[] breadCrumbs =
			(Link[])request.getAttribute(PAGE_BREAD_CRUMBS_ATTRIBUTE_NAME);

		// An empty cached array is treated like a missing one and is rebuilt.
		if (breadCrumbs == null || breadCrumbs.length==0) {
			LinkFactoryManager lfm =
				(LinkFactoryManager)ServiceUtil.getService(context,
													  LinkFactoryManager.class.getName());
	 		String linkName = pageLink.getName();
			LinkFactory factory = lfm.getLinkFactoryOfLink(linkName);

			if (factory != null) {
				breadCrumbs =
					factory.getNavigatorPath(context, request, pageLink);
			}

			// Hide any breadcrumbs before the first selection point
			// among the first three.
			if (breadCrumbs != null) {
				// Leading breadcrumbs up to the first SelectionLink, within the first three, are
				// hidden. Breadcrumbs from the third position on are never hidden by this loop.
				for (int i=0; i<breadCrumbs.length && i<3 &&
					 !(breadCrumbs[i] instanceof SelectionLink); ++i) {
					if (breadCrumbs[i] != null)
						breadCrumbs[i].setRendered(false);
				}
			}

			request.setAttribute(PAGE_BREAD_CRUMBS_ATTRIBUTE_NAME,
								 breadCrumbs);
		}

		// a factory may leave a place of the trail empty (its page's own link unknown), as the last one's check below allows
		for (int i=0;breadCrumbs != null && i<breadCrumbs.length; ++i) {
			if (breadCrumbs[i] != null)
				breadCrumbs[i].setLocale(NLSUtil.getClientLocale(request));
		}

		// The last breadcrumb label and URL are kept in the session so the topology page can offer
		// a way back. Topology pages themselves are skipped so they never overwrite that return
		// target.
		if (EMServletUtil.isSingleNodeMode(context) && !(EMServletUtil.isDBStandaloneMode(context)) &&
		    breadCrumbs != null && breadCrumbs.length > 0) {
		    String pageName = request.getRequestURI();
		    String queryString = request.getQueryString();
			//	if we are in the topology page don't set text in the session
			if ( pageName.indexOf("ias/topology/topologyjsp") == -1 &&
					pageName.indexOf("ias/topology/topologyapplet") == -1) {

			    // remember the bread crumb label for the
			    // last page we navigated to, so that we can
			    // use it in the Topology page.
				Link lastBreadcrumb = breadCrumbs[breadCrumbs.length-1];
			    HttpSession session = request.getSession();

			    if (lastBreadcrumb != null) {
					String breadcrumbText = lastBreadcrumb.getText();
					if ((breadcrumbText != null) && (breadcrumbText.length() > 0)) {

				    	String returnURL = pageName;
				    	if ((queryString != null) && (queryString.length() > 0))
				    	{
				    	    returnURL = returnURL + "?" + queryString;
				    	}
						session.setAttribute("IAS_TOPOLOGY_JSP_RETURN_HDR", breadcrumbText);
						session.setAttribute("IAS_TOPOLOGY_JSP_RETURN_URL", returnURL);
			    	}
			    }
				// end of page title processing
			}
		}

		return breadCrumbs;
	}

	/** Generate the about application link.
	 * @param context the servlet context we are running in.
	 * @param request the current request.
	 * @return the about application link. On the about application page itself
	 * 		   the link has no destination and no text.
	 */
	public static Link getAboutApplication(ServletContext context,
										   HttpServletRequest request) {
		Object data = getCachedData(context, request,
									ABOUT_APPLICATION_ATTRIBUTE_NAME);
		Link aboutApplication = (Link)data;
		String aboutApplicationPage = "/aboutApplication";

		//Set the link destination
		if (aboutApplication == null) {
			String destination =
					EMServletUtil.getConsoleServletPath(context) +
						aboutApplicationPage;
			aboutApplication = new Link();
			aboutApplication.setName(destination);
			aboutApplication.setDestination(destination);

			setCachedData(context, request,
						  ABOUT_APPLICATION_ATTRIBUTE_NAME, aboutApplication);
		}

		//Set the link text
		ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

		if (EMServletUtil.isEnterpriseMode(context))
			aboutApplication.setText(MessageFormat.format(
				bundle.getString("ABOUT_APPLICATION"), bundle.getString("0")));
		else if (EMServletUtil.isEmbeddedDBConsoleMode(context))
			aboutApplication.setText(MessageFormat.format(
				bundle.getString("ABOUT_APPLICATION"), bundle.getString("0")));
		else if (EMServletUtil.isDBStandaloneMode(context))
			aboutApplication.setText(MessageFormat.format(bundle.getString("ABOUT_APPLICATION"), bundle.getString("ABOUT_DB_APPLICATION")));
		else if (EMServletUtil.isSingleNodeMode(context)) {
			if (EMServletUtil.isOCSStandaloneMode(context))
				aboutApplication.setText(MessageFormat.format(bundle.getString("ABOUT_APPLICATION"), bundle.getString("ABOUT_OCS_APPLICATION")));
			else
				aboutApplication.setText(MessageFormat.format(bundle.getString("ABOUT_APPLICATION"), bundle.getString("ABOUT_IAS_APPLICATION")));
		}
		//Remove link destination when on aboutApplication page
		String pageName = request.getPathInfo();
		// Anything from "$" onward is cut off the path before it is compared. Index 0 is ignored,
		// so a path that starts with "$" is compared whole. getPathInfo must not return null here.
		int index = pageName.indexOf("$");

		if(index > 0)
			pageName = pageName.substring(0, index);

		// On the about page itself the link loses its destination and text, so it does not point
		// at the current page.
		if (pageName.equals(aboutApplicationPage)) {
			aboutApplication.removeProperty("destination");

			CSSStyle inlineStyle = new CSSStyle();
			inlineStyle.setProperty("font-family", "Arial, Helvetica, sans-serif");
			inlineStyle.setProperty("font-weight", "bold");
			inlineStyle.setProperty("font-size", "10pt");
			inlineStyle.setProperty("color", "#000000");
		    aboutApplication.setInlineStyle(inlineStyle);
			//Don't display text when on aboutApplication page
			aboutApplication.setText("");
		}

		return aboutApplication;
  	}

	/*
	 * Places the copyright message in the request, in accordance with the one
	 * displayed in the aboutApplication page.
	 */
	public static void getCopyrightMessage(HttpServletRequest request) {
		String copyrightBeginYr = AboutApplicationUtil.getCopyrightBeginYr();
		String copyrightEndYr = AboutApplicationUtil.getCopyrightEndYr();
		Object[] msg  = {copyrightBeginYr, copyrightEndYr};
		ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
				request);
        
		String copyrightText = MessageFormat.format(bundle.getString("COPYRIGHT_PARAMETRIZED"), msg);

		
		request.setAttribute("copyright", copyrightText);
		
		String oldCopyrightTextArr []=  copyrightText.split("<br>");
		
		if(oldCopyrightTextArr.length==2){
			request.setAttribute("copyrightOld", oldCopyrightTextArr[0]);
			request.setAttribute("copyrightOld1", oldCopyrightTextArr[1]);
		}
		else{
			String oldCopyrightText = MessageFormat.format(bundle.getString("COPYRIGHT_OLD"), msg);
			request.setAttribute("copyrightOld", oldCopyrightText);
			request.setAttribute("copyrightOld1", "");			
		}
		
		String aboutApplicationPage = "/aboutApplication";
		String pageName = request.getPathInfo();
		int index = pageName.indexOf("$");

		if (index > 0)
			pageName = pageName.substring(0, index);

		if (pageName.equals(aboutApplicationPage))
			request.setAttribute("showCopyright", "false");
	}

	public static void getLicenseFooter(HttpServletRequest request,
										HttpServletResponse response) {

		Category.getInstance(LinkUtil.class);

		String pageName = LicenseUtil.parsePageNameFromPath(request, response, null);

		Map paramMap = LicenseUtil.parsePropertiesFromPath(request, response, null);

		String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + pageName, paramMap);
		int indexQuest = dest.indexOf("?");
		String destination = null;


		/**
		 * if the "showPackMsg" is not present in the request parameters,
		 * the request is newly arrived. check what is the session value of
		 * "showPackMsg" and based on that, decide to show or not to show the
		 * pack message in the page and accordingly change the destination link.
		 * If the session value is null, assume that it should not be displayed
		 * and hence specify the "showPackMsg" filter as true.
		 * */
		if (!paramMap.containsKey("showPackMsg")) {

			// With no parameter in the URL, the link is set to flip the session state. Session
			// true gives a link carrying false, and session null or false gives a link carrying
			// true.
			if (request.getSession().getAttribute("showPackMsg") == null || ((String)request.getSession().getAttribute("showPackMsg")).equals("false")) {
				if (indexQuest > 0)
					destination = dest + "&showPackMsg=true";
				else
					destination = dest + "?showPackMsg=true";
			}

			if (request.getSession().getAttribute("showPackMsg") != null && ((String)request.getSession().getAttribute("showPackMsg")).equals("true")) {
				if (indexQuest > 0)
					destination = dest + "&showPackMsg=false";
				else
					destination = dest + "?showPackMsg=false";
			}
		}
		else
		{
			/**
			 * if the request parameter for the "showPackMsg" is not null,
			 * check for its value and if its false specify the pack message to
			 * be true, which in this function means show the pack message.
			 * */
			if (paramMap.get("showPackMsg").equals("true"))
				paramMap.put("showPackMsg","false");

			else
				paramMap.put("showPackMsg","true");

			dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + pageName, paramMap);
			destination = dest;
		}

		HashMap map = new HashMap();

		map = formShowPackLink(request, map, pageName);

		request.setAttribute("licenseDest", destination);
		request.setAttribute("showPackInfo", map);

	}

	/**
	 * This method returns the message to be shown in the footer of LicensablePage with the list of packs.
	 *
	 * @param request http request object
	 * @param map map object to which the result parameters are added.
	 * @param pageName the name of the licensable page.
	 *
	 * @return the map with the pack names and the footer link parameters.
	 * */

	static HashMap formShowPackLink(HttpServletRequest request, HashMap map, String pageName) {
		// INIT OF PAGE FOOTER INFO

		String url = pageName;

		ServletContext svltContext = request.getSession().getServletContext();
		LicenseManager lm = LicenseManager.getInstance(svltContext);

		License license = lm.getLicensablePageDetails(svltContext, url);

		String validation = null;
		String validationMsg  = null;
		String packs = null;
		String packsMsg = null;
		String footerMsg = null;
		String packName =null;

		 //Get the targetType from request if set
              String targetType = request.getParameter("type");

		if(targetType == null ) {
			targetType  = (String)request.getAttribute("type");
		}

		HashMap typeMap = lm.getTypeMapDetailsMap(request);

		ArrayList definedPacksList = null;
		ArrayList packsList = null;
		 PackObject packObject = null;
		HashMap packDescMap = new HashMap();
		ArrayList allPacksList = (ArrayList)request.getSession().getAttribute("packDefinitions");
		if(allPacksList!=null){
		for(int j = 0 ; j<allPacksList.size();j++){
			packObject = (PackObject)allPacksList.get(j );
			// if we have targetType and targetType matches , we populate the packDescriptions map
			if(targetType!=null && targetType.equals(packObject.getTargetType()))
			packDescMap.put(packObject.getPackLabel(),packObject.getPackDisplayLabel());
			// without a targetType, we populate packDescMap with all packObjects
			if(targetType==null)
			packDescMap.put(packObject.getPackLabel(),packObject.getPackDisplayLabel());
		}
		}
		/*
		 * license object can be null for the cases, if there are no packs.
		 * */
		if (license != null)
			packsList = license.getPacksListInArrayList();

		/*
		 * if targettype string is not null, then get the list of packs for that corresponding targettype
		 * */
		if (targetType != null)
			definedPacksList = (ArrayList)typeMap.get(targetType);
		else
			definedPacksList = packsList;

		//Load the appropriate Resource Bundle  for NLSID for pack names
		ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class
			  .getName(), request);

		if(license != null) {
			validation =  license.getValidation();
			packs = license.getPacksList();
			StringTokenizer st =  new StringTokenizer(packs,",");
			String currentPack = null;
			while(st.hasMoreTokens())
			{
				currentPack = st.nextToken();

				// TARGET_BASED shows only the license packs that are also defined for the target
				// type. AT_LEAST_ONE and ALL_TARGETS show every pack. Any other validation value
				// shows nothing.
				if (validation.equals("TARGET_BASED") && definedPacksList != null) {
					if (definedPacksList.contains(currentPack)) {
						// Get the pack description from the resource bundle and or packObject
						try{
						// The bundle name is preferred, and the pack display label is the
						// fallback. If neither exists, a null key goes into the map.
						packName = bundle.getString(currentPack.toUpperCase()+"_NLSID");
						}catch(Exception ex){
						packName = (String)packDescMap.get(currentPack);
						}
						// Map keys remove duplicate pack names. The join order below follows the
						// HashMap iteration order, not the license order.
						map.put(packName,null);
					}
				} else if (validation.equals("AT_LEAST_ONE") || validation.equals("ALL_TARGETS")) {
				// Get the pack description from the resource bundle and or packObject
					try{
					packName = bundle.getString(currentPack.toUpperCase()+"_NLSID");
					}catch(Exception ex){
					packName = (String)packDescMap.get(currentPack);
					}
					map.put(packName,null);
				}

			}

			 // Form the string for display in the Page footer
			Set keySet = map.keySet();
			Iterator iter = keySet.iterator();
			String or = bundle.getString("OR");
			while(iter.hasNext()){
				packName=(String)iter.next();

				if(packsMsg == null)
					packsMsg = packName;
				else
					packsMsg = packsMsg +or+packName;
			}

		} // If license

		String packMsgText = null;
		if(packsMsg == null) {
		    footerMsg = "noPacks";
		    packMsgText = "";
		} else {
		    footerMsg = "packsRequired";
		    packMsgText = (String)(bundle.getString("PACK_REQD_FOOTER_MSG"))+packsMsg;

		}

		request.setAttribute("packMsgText", packMsgText);
		/*
		 * The "showPackMsg" request parameter decides whether the pack details
		 * are shown and is remembered in the session; without the parameter the
		 * session value is used, defaulting to false.
		 * */
		String flag = "false";

		// Only an explicit parameter changes the session value. Without one, the remembered value
		// or "false" is used.
		if (request.getParameter("showPackMsg") == null) {
			flag = (String)request.getSession().getAttribute("showPackMsg");

			if (flag == null)
			    flag = "false";
		} else {
			flag = request.getParameter("showPackMsg");

			request.getSession().setAttribute("showPackMsg",flag);
		}

		//Check for license Navigation Preference
		if (LicenseManager.displayFooterLink(pageName)) {
			// show the footer link
			map.put("displayLink","true");

			if (flag.equals("true")) {
				map.put("text",bundle.getString("HIDE_PACK_INFO"));

				map.put("showPackMsg","false");
			} else {
				map.put("showPackMsg","true");

				map.put("text",bundle.getString("SHOW_PACK_INFO"));
			}	// else (to 'flag == true')
		} else {
			// hide the footer link
			map.put("displayLink","false");
		}
		// if the request has an event, pass it on to the page footer.
		String eventValue = request.getParameter("event");
		if ( eventValue != null && !"".equals(eventValue) ) {
			map.put("eventPresent","yes");
			map.put("event",request.getParameter("event"));
		}

		// Any flag text other than "true" (case ignored) becomes Boolean false.
		map.put("flag", new Boolean(flag));

		map.put("packMsgText", packMsgText);

		return map;
	}


	/** Select a global tab corresponding to the current breadcrumbs.
	 * @param globalTabs the current global tabs.
	 * @param breadCrumbs the current bread crumbs.
	 */
	public static void selectGlobalTab(Link[] globalTabs,
									   Link[] breadCrumbs) {
		selectGlobalTabOrButton(globalTabs, null, breadCrumbs);
	}

	/** Select a global tab corresponding to the current breadcrumbs.
	 * @param globalTabs the current global tabs.
	 * @param globalButtons the current global buttons.
	 * @param breadCrumbs the current bread crumbs.
	 */
	static void selectGlobalTabOrButton(Link[] globalTabs,
									   Link[] globalButtons,
								    	Link[] breadCrumbs) {
		if (breadCrumbs == null) return;

		Link selected = null;

		// The first non-root SelectionLink among the first three breadcrumbs names the tab or
		// button. If there is none, the second breadcrumb is used, provided there are at least
		// two.
		for (int i=0; i<breadCrumbs.length && i<3; ++i) {
			if (breadCrumbs[i] != null && breadCrumbs[i] instanceof SelectionLink) {
				if (breadCrumbs[i].getName() != null &&
					breadCrumbs[i].getName().length() > 0 &&
					!"/".equalsIgnoreCase(breadCrumbs[i].getName())) {
					selected = breadCrumbs[i];

					break;
				}
			}
		}

		if (selected == null && breadCrumbs.length>=2) {
			selected = breadCrumbs[1];
		}

		if (selected != null) {
			boolean matches = false;

			if (globalTabs != null) {
				for (int i=0; i<globalTabs.length; ++i) {
					if (globalTabs[i].getName().equalsIgnoreCase(selected.getName())) {
						globalTabs[i].setSelected(true);
						matches = true;
					} else {
						globalTabs[i].removeProperty("selected");
					}
				}
			}

			// Buttons are checked only when no tab matched, so a tab always wins over a button
			// with the same name.
			if (!matches && (globalButtons != null)) {
				for (int i=0; i<globalButtons.length; ++i) {
					// A null button entry falls into the else branch and fails there.
					if ((globalButtons[i] != null) &&
						globalButtons[i].getName().equalsIgnoreCase(selected.getName())) {
						globalButtons[i].setSelected(true);
					} else {
						globalButtons[i].removeProperty("selected");
					}
				}
			}
		}
	}

	/** Convert a subset of the specified array of Link objects
	 * into a set of DataObjects to be consumed by the view layer.
	 * @param links the array of Link objects to convert.
	 * @param start the initial index of the range to be converted.
	 * @param length the number of elements in the range.
	 * @return the DataObjectList containing the DataObjects generated.
	 */
	public final static DataObjectList toDataObjectList(Link[] links,
														int start,
														int length) {
		DataObjectList dList = null;

		if (links!=null) {
			// The caller has to keep start+length within links. No bounds are clamped here.
			DataObject[] dArray = new DataObject[length];

			for (int i=0; i<length; ++i) {
				dArray[i] = links[start+i].toDataObject();
			}

			dList = new ArrayDataSet(dArray);
		}

		return dList;
	}

	/** Convert the specified array of Link objects
	 * into a set of DataObjects to be consumed by the view layer.
	 * @param links the array of Link objects to convert.
	 * @return the DataObjectList containing the DataObjects generated.
	 */
	public final static DataObjectList toDataObjectList(Link[] links) {
		DataObjectList dList = null;

		if (links!=null) {
			dList = toDataObjectList(links, 0, links.length);
		}

		return dList;
	}

	/**
	 * Get the link representation for a page.
	 *
	 * @param page the page to convert to a link.
	 * @return the link representing the page.
	 */
	public final static Link getLinkForPage(Page page) {
		Link link = new Link();
		String name = page.getName();

		link.setName(name);
		link.setDestination(name);

		Dictionary properties = page.getProperties();

		if (properties != null) {
			Enumeration theEnum = properties.keys();

			if (theEnum != null) {
				while (theEnum.hasMoreElements()) {
					String key = (String)theEnum.nextElement();
					String value = (String)properties.get(key);

					link.setProperty(key, value);
				}
			}
		}

		return link;
	}

	/**
	 * A simple convenience method to add a link with a new label to a vector.
	 *
	 * @param link the original link.
	 * @param vect the vector.
	 * @param label the label for the new link to create.
	 */
	public final static void addLink(Link link, Vector vect, String label) {
		Link tmpLink = new Link();

		tmpLink.setName(link.getName());
		tmpLink.setText(label);
		vect.addElement(tmpLink);
	}

	/**
	 * Computes the destination for the specified link by computing the
	 * URL for the specified page with the specified target, type and ctx properties.
	 *
	 * @param request the HTTP request.
	 * @param page the page for the destination.  This may be null.
	 * @param targetName the targetName property value.
	 * @param typeName the typeName property value.
	 * @param map the current ctx* property values. This may be null.
	 * @param pageName the URL the main page to go to.
	 * @return the destination URL, or null if any of request, targetName,
	 *         typeName or pageName is null.
	 */
	public static String getDestination(HttpServletRequest request,
										Page page,
										String targetName,
										String typeName,
										Map map,
										String pageName) {
		String destination = null;

		if ((request!=null) && (targetName!=null) && (typeName!=null) && (pageName!=null)) {
			String destPage = ServletUtil.getServletContextPath(request, pageName);
			ArrayMap propMap = null;

			if (map == null) {
				propMap = new ArrayMap(3);
			} else {
				// The capacity covers the copied ctx entries, one extra pushed ctx pair, and
				// target and type.
				propMap = new ArrayMap(5+map.size());

				ContextUtil.setContext(propMap, map);

				if (page != null) {
					String target = (String)page.getProperty("target");
					String type = (String)page.getProperty("type");

					// Push the target/type of the page first.  target and tpye have
					// to be both non-null to be valid and must be different than the
					// specified target/type.
					if ((target != null) && (type != null) &&
						((!target.equals(targetName) || !type.equals(typeName))) ) {
						// The page's own target goes after the existing ctx entries. For example,
						// with two ctxName entries it is stored as ctxName3 and ctxType3.
						int index = ContextUtil.getNumCtxTarget(map) + 1;

						propMap.put("ctxName"+index, target);
						propMap.put("ctxType"+index, type);
					}
				}
			}

			propMap.put("target", targetName);
			propMap.put("type", typeName);

			destination = PageUtil.getDestination(destPage, propMap, null);
		}

		return destination;
	}

	/**
	 * Computes the destination for the specified link by computing the
	 * URL for the destination target with the specified target and type properties.
	 *
	 * @param context the servlet context we are running in.
	 * @param request the HTTP request.
	 * @param page the page for the destination in case there is no URLGenerator for the targetType
						This page will be used.
	 * @param targetName the targetName property value.
	 * @param typeName the typeName property value.
	 * @param map the current ctx* property values. This may be null.
	 * @return the destination URL.
	 */
	public static String getTargetDest(ServletContext context,
										HttpServletRequest request,
										Page page,
										String targetName,
										String typeName,
										Map map) {
		String destination = null;
		IntegrationManager im = IntegrationManager.getInstance(context);
		URLGenerator ug = im.getTargetURLGenerator(typeName);

		if(ug!=null){
			HashMap paramsMap = null;

			if (map == null) {
				paramsMap = new HashMap(3);
			} else {
				paramsMap = new HashMap(5+map.size());

				ContextUtil.setContext(paramsMap, map);

				if (page != null) {
					String target = (String)page.getProperty("target");
					String type = (String)page.getProperty("type");

					// Push the target/type of the page first.  target and tpye have
					// to be both non-null to be valid and must be different than the
					// specified target/type.
					if ((target != null) && (type != null) &&
						((!target.equals(targetName) || !type.equals(typeName))) ) {
						int index = ContextUtil.getNumCtxTarget(map) + 1;

						paramsMap.put("ctxName"+index, target);
						paramsMap.put("ctxType"+index, type);
					}
				}
			}

			paramsMap.put("target", targetName);
			paramsMap.put("type", typeName);

			destination = ug.getURL(context,request,paramsMap);
		} else {
			// With no URLGenerator registered for the type, this falls back to the generic
			// "targets" page.
			String pageLink = "targets";
		    destination = getDestination(request, page, targetName, typeName, map, pageLink);
		}

		return destination;
	}

	/**
	 * A utility method to add target links from a link.
	 *
	 * @param context the servlet context we are running in.
	 * @param request the HTTP request being processed.
	 * @param link the current link.
	 * @param vect the vector of links to add to.
	 */
	public static void addTargetLinks(ServletContext context,
									  HttpServletRequest request,
									  Link link,
									  Vector vect) {
		Link tmpLink = null;
		Map map = ContextUtil.getContext(link);
		String targetName = (String)link.getProperty("target");
		String targetType = (String)link.getProperty("type");

		String targetDispName = targetName;
		String targetDispType = targetType;

		if (EMServletUtil.isDBStandaloneMode(context)) {
			EMDClient emdClt = EMDClient.getLocalInstance();
			TargetInstance ti = null;
			try {
			   ti = emdClt.getTarget(targetType, targetName);
			} catch (Exception e) {}
			if (ti != null)
			     targetDispName = ti.getDisplayName();
		}

		tmpLink = new Link();
		tmpLink.setName(link.getName());
		tmpLink.setDestination(getTargetDest(context, request, null, targetName, targetType, map));

		int num = ContextUtil.getNumCtxTarget(map);

		// Context targets are removed from the map one at a time, from highest to lowest. Each one
		// is inserted at the same index, which pushes the ones added before it to the right. The
		// result runs outermost context first and ends with the current target.
		if (num > 0) {
			tmpLink.setText(targetDispName);
			vect.addElement(tmpLink);

			int index = vect.size()-1;

			for (int i=num; i>0; --i) {
				String target = (String)map.get("ctxName"+i);
				String type = (String)map.get("ctxType"+i);

				targetDispName = target;

				if (EMServletUtil.isDBStandaloneMode(context)) {
					EMDClient emdClt = EMDClient.getLocalInstance();
					TargetInstance ti = null;
					try {
					   ti = emdClt.getTarget(type, target);
					} catch (Exception e) {}
					if (ti != null)
					   targetDispName = ti.getDisplayName();
				}

				tmpLink = new Link();

				// Only the outermost context entry (i==1) is labelled with its type.
				if (i==1) {
					targetDispType = type;
					if (EMServletUtil.isDBStandaloneMode(context)) {
						EMDClient emdClt = EMDClient.getLocalInstance();
						TargetMetadata tm = null;
						try {
						   tm = emdClt.getTargetMetadata(type, target);
						} catch (Exception e) {}
						if (tm != null)
						   targetDispType = tm.getDisplayLabel();
					}
					tmpLink.setText(targetDispType+": "+targetDispName);
				} else {
					tmpLink.setText(targetDispName);
				}

				// Removing the entry first means this ancestor's destination carries only the
				// contexts above it.
				map.remove("ctxName"+i);
				map.remove("ctxType"+i);

				tmpLink.setDestination(getTargetDest(context, request, null, target, type, map));

				vect.insertElementAt(tmpLink, index);
			}
		} else {
			if (EMServletUtil.isDBStandaloneMode(context)) {
				EMDClient emdClt = EMDClient.getLocalInstance();
				TargetMetadata tm = null;
				try {
				   tm = emdClt.getTargetMetadata(targetType, targetName);
				} catch (Exception e) {}
				if (tm != null)
				   targetDispType = tm.getDisplayLabel();
			}
			tmpLink.setText(targetDispType+": "+targetDispName);
			vect.addElement(tmpLink);
		}
	}

	private static Link[] recomputeConfigLink(ServletContext context,
										HttpServletRequest request,
										Link[] buttons) {

		String BASE_URI = EMServletUtil.getConsoleServletPath(context);
		Link[] cachedButtons = buttons;
		if (cachedButtons == null)
			return cachedButtons;

		for (int i=0; i<cachedButtons.length; i++) {
			// A button matches only if its name equals BASE_URI + "setup", with no slash.
			if (cachedButtons[i].getName().equals(BASE_URI + "setup")) {
				String configLink = BASE_URI + "/admin/rep/overview";
				cachedButtons[i].setDestination(configLink);
			}
		}
		return cachedButtons;
	}

	/**
	 * Adds a global tab or button that will appear after the desired parent in the list of the global tabs or buttons.
	 * @param context ServletContext needed to add global tab or button.
	 * @param name the name of the global tab or button.
	 * @param bundleClass the resource bundle class for the global tab or button.
	 * @param textKey the textKey in the resource bundle for the label of the global tab or button.
	 * @param dest the destination relative to the EMSDK Service URI for the global tab or button.
	 * @param parentName the str name of the parent of the global tab or button.
	 * @param index int specifying the location to add the global tab or button.
	 */
	public static void addGlobalLink(ServletContext context,
							  String name,
							  String bundleClass,
							  String textKey,
							  String dest,
							  String parentName,
							  int index) {
		LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
		SimpleLinkFactory slf = new SimpleLinkFactory();
		slf.setName(name);
		slf.getLink().setProperty("bundleClass", bundleClass);
		slf.getLink().setProperty("textKey", textKey);
		slf.getLink().setDestination(EMServletUtil.getConsoleServletPath(context) +
									 dest);

		lfm.addLinkFactory(slf);
		// The factory has to be registered before it can be attached to its parent at the given
		// index.
		lfm.addIntegratedFactory(parentName, name, index);
	}


	/**
	 * Adds a simple link factory that will appear within the left hand expand/collapse mini-tree
	 * of the associated global tab of the containing parent to the end of the parent's list.
	 * @param context ServletContext needed to add the simple link factory.
	 * @param name the name of the child link.
	 * @param text the text of the child link.
	 * @param dest the destination relative to the EMSDK service URI for the child link.
	 * @param parent the name of the parent link.
	 */
	public static void addSimpleLinkFactory(ServletContext context,
									 String name,
									 String text,
									 String dest,
									 String parent) {
		LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
		SimpleLinkFactory slf = new SimpleLinkFactory();
		slf.setName(name);
		slf.getLink().setText(text);
		slf.getLink().setDestination(EMServletUtil.getConsoleServletPath(context)+dest);

		lfm.addLinkFactory(slf);
		lfm.addIntegratedFactory(parent, name);
    }
}
