/*
 * A servlet page controller runs a multi-page wizard that configures an Apache server for forms
 * transaction tracing: login, a site configuration table, a restart confirmation, then a return to
 * the E2E configuration page. Each request reads one FormsApacheConfigData object from the session
 * cache manager, keyed by the "target" parameter. handleEvent dispatches on the "event" parameter,
 * changes that object, and either redirects or stores it back and falls through to the base
 * handler. getPageHeader and prepareData then read the same cached object to render the page, so
 * cache writes must happen before any later read.
 */
package oracle.sysman.eml.formsapp.ctrl;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.formsapp.data.FormsApacheConfigData;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.eml.formsapp.FormsappStr;

import org.apache.log4j.Category;

public class FormsApacheConfigHandler extends PageHandler implements FormsappConstants
{

	/**
	 * This method returns <var>HEADER</var> string of forms 
	 * transaction tracing application config flow. 
	 * 
	 */
	@Override
	protected String getPageHeader(PageInfo p_PageInfo)
	{
		HttpServletRequest l_Request = p_PageInfo.getServletRequest();
		String l_Page_Header = null;
		String l_URL_path = p_PageInfo.getPath();
		
		try
		{
			// Loads the cached data, or a fresh object. Any exception here or in the bundle lookup
			// below turns into a null header instead of failing the page.
			FormsApacheConfigData l_formsApacheConfigData = getApacheConfigData(p_PageInfo);
			
			// The request path picks the header. A path matching none of the three pages leaves
			// the header null.
			if ("formsapp/formsApacheConfig".equals(l_URL_path))
				l_Page_Header = l_formsApacheConfigData.getConfigFormsApacheHeader();
			else
				if ("formsapp/formsApacheLogin".equals(l_URL_path))
				{
					l_Page_Header = l_formsApacheConfigData.getConfigFormsApacheLoginHeader();
				}
				else
					if ("formsapp/formsApacheRestart".equals(l_URL_path))
					{
						// The restart page shows a generic warning label from the policy message
						// bundle, resolved in the client's locale.
						ResourceBundle l_bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil
								.getClientLocale(l_Request));
						l_Page_Header = l_bundle.getString("LBL_WARNING");

					}
		}
		catch (Exception l_Ex)
		{
			l_Page_Header = null;
		}
		
		// The attribute is set even when the header is null, so the page always sees this
		// request's value.
		l_Request.setAttribute("header", l_Page_Header);

		return l_Page_Header;
	}
	
	/**
	 * Every branch that leaves without a redirect ends at the shared cache step below. A redirect
	 * after login, apply or cancel-restart caches first, so the target page finds the updated
	 * state.
	 */
	@Override
	protected PageForward handleEvent(PageInfo p_PageInfo) throws ServletException, IOException
	{
		HttpServletRequest l_Request = p_PageInfo.getServletRequest();
		String l_Event = l_Request.getParameter("event");
		String l_Src = l_Request.getParameter("source");
		FormsApacheConfigData l_formsApacheConfigData;
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("EVENT : " + l_Event);
		}
	
		l_formsApacheConfigData = getApacheConfigData(p_PageInfo);
				
		// clear the message strings and errors
		if (l_Event != null)
		{
			// Messages are cleared only when an event is present. A request with no event, such as
			// the page reached after a redirect, keeps warnings and errors set by the step before.
			l_formsApacheConfigData.resetLoginWarning();
			l_formsApacheConfigData.resetError();
		}
		
		// If user cancels the operation redirect to the E2E configuration page
		if (CANCEL_LOG_IN_EVENT.equals(l_Event) || CANCEL_CONFIG_EVENT.equals(l_Event))
		{
			// Cancelling leaves for the E2E page straight away, before the final caching step.
			return new PageForward(l_formsApacheConfigData.getE2EConfigURL(), true);
		}
		else
			if ("doLoad".equals(l_Event)) // navigated from E2E start page
			{
				// A fresh start replaces the cached state, including any earlier privilege check
				// and selections. The new object is cached at the end.
				l_formsApacheConfigData = new FormsApacheConfigData(p_PageInfo);
			}
			else	// Case which needs user privileges
			{
				// If user does not have privileges or any event other than Login do not load the forms configuration.
				if (!(l_formsApacheConfigData.getHasPrivilege()) && (l_Event != null) && !(l_Event.equals(LOG_IN_EVENT)))
				{
					cacheApacheConfigData(p_PageInfo, l_formsApacheConfigData);
					return new PageForward(l_formsApacheConfigData.getApacheLoginURL(), true);
				}
				else
					if (LOG_IN_EVENT.equals(l_Event))
					{
						// On a failed check, the warning is set and the privilege is cleared.
						// Control then falls through to cache and re-render the login page with
						// that warning.
						l_formsApacheConfigData.checkPrivilege(p_PageInfo);

						if (l_formsApacheConfigData.getHasPrivilege() && !l_formsApacheConfigData.getHasError())
						{
							cacheApacheConfigData(p_PageInfo, l_formsApacheConfigData);
							return new PageForward(l_formsApacheConfigData.getApacheConfigURL(), true);
						}
						else
						{
							l_formsApacheConfigData.setLoginWarning();
							l_formsApacheConfigData.clearPrivilege();
						}
					}
					else
						if (APPLY_CONFIG_EVENT.equals(l_Event))
						{
							// The table's current selections are synced before applying (both
							// flags false). On error, control falls through and the same page
							// renders with the error.
							l_formsApacheConfigData.setSelectedItemsList(p_PageInfo, FORMS_SITE_TABLE_NAME, false, false);
							l_formsApacheConfigData.applyConfigData(p_PageInfo);

							if (!l_formsApacheConfigData.getHasError())
							{
								l_formsApacheConfigData.setConfirmationMsg(FormsappStr.getMessage(p_PageInfo,
										"FORMS_RESTART_APACHE_MSG"));
								cacheApacheConfigData(p_PageInfo, l_formsApacheConfigData);
								return new PageForward(l_formsApacheConfigData.getApacheRestartURL(), true);
							}
						}
						else
							if (ENABLE_ALL_EVENT.equals(l_Event))
							{
								// The two flags select the bulk action: (true, false) enables all
								// rows, and (false, true) below disables all.
								l_formsApacheConfigData.setSelectedItemsList(p_PageInfo, FORMS_SITE_TABLE_NAME, true, false);
							}
							else
								if (DISABLE_ALL_EVENT.equals(l_Event))
								{
									l_formsApacheConfigData.setSelectedItemsList(p_PageInfo, FORMS_SITE_TABLE_NAME, false, true);
								}
								else 
									if (RESTART_APACHE_EVENT.equals(l_Event))
									{
										// Restart is attempted only if the update succeeds. Each
										// failure sets its own error message and stays on the
										// page. Only full success recomputes the E2E URL and
										// leaves without caching.
										l_formsApacheConfigData.updateConfigData(p_PageInfo);
										if(l_formsApacheConfigData.getHasError())
										{
											l_formsApacheConfigData.setErrorTypeMsg(WebappStr.getMessage(p_PageInfo, "APPLY_APACHE_ERROR"));
										}
										else
										{
											l_formsApacheConfigData.restartApache(p_PageInfo);
											if (!l_formsApacheConfigData.getHasError())
											{
												l_formsApacheConfigData.setE2EConfigURL(p_PageInfo);
												return new PageForward(l_formsApacheConfigData.getE2EConfigURL(), true);
											}
											else
											{
												l_formsApacheConfigData.setErrorTypeMsg(WebappStr.getMessage(p_PageInfo, "RESTART_APACHE_ERROR"));				
											}
										}
									}
									else 
										if (CANCEL_RESTART_EVENT.equals(l_Event)) //User cancels Restart operation
										{
											// Cancelling the restart keeps the applied edits in
											// the cache and returns to the configuration page.
											cacheApacheConfigData(p_PageInfo, l_formsApacheConfigData);
											
											return new PageForward(l_formsApacheConfigData.getApacheConfigURL(), true);
										}
										else
											if ("goto".equals(l_Event))
											{
												// The "source" parameter names both the table whose
												// selections are synced and the navigation target.
												l_formsApacheConfigData.setSelectedItemsList(p_PageInfo, l_Src, false, false);
												l_formsApacheConfigData.doGoto(p_PageInfo, l_Src);
											}
			}
	
		cacheApacheConfigData(p_PageInfo, l_formsApacheConfigData);

		return super.handleEvent(p_PageInfo);
	}
	
	/**
	 * This method overrides the @link PageHandler method, and prepares the data required for the jsp application to render.
	 * 
	 */
	@Override
	public final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{	
		FormsApacheConfigData lFormsApacheConfigData = getApacheConfigData(pageInfo);
		pageInfo.getServletRequest().setAttribute(FORMS_APACHE_CONFIG_DATA, lFormsApacheConfigData);
		//Set the task-orientation topic based on the current page... 
	    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
		return super.prepareData(pageInfo);
	}
	
	/**
	 * This method is used to cache the object <var>FormsApacheConfigData</var> in the cache manager, with the cache name 
	 * <var>formsApacheCache + Target_name</var>.
	 * 
	 */
	private void cacheApacheConfigData(PageInfo p_pageInfo, FormsApacheConfigData p_ApacheData)
	{
		HttpServletRequest l_Req = p_pageInfo.getServletRequest();
		String l_TargetName = l_Req.getParameter("target");
		CacheManager l_CacheMngr = (CacheManager) ServiceUtil.getService(p_pageInfo.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession l_Session = l_Req.getSession();
		// The key is the prefix plus the raw "target" value. A missing target concatenates to the
		// literal text "null", so all such requests share one entry.
		l_CacheMngr.setCachedObject(l_Session, FORMS_APACHE_CACHE_NAME + l_TargetName, p_ApacheData, Long.MAX_VALUE);
	}
	
	/**
	 * This method returns <var>FormsApacheConfigData</var> object present in the cache with the cache name 
	 * <var>formsApacheCache + Target_name</var>.
	 * If the object was not present then a new <var>FormsApacheConfigData</var> object is returned.
	 * 
	 */
	private FormsApacheConfigData getApacheConfigData(PageInfo p_PageInfo) throws ServletException, IOException
	{
		CacheManager l_CacheMngr = (CacheManager) ServiceUtil.getService(p_PageInfo.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpServletRequest l_Req = p_PageInfo.getServletRequest();
		String l_TargetName = l_Req.getParameter("target");
		HttpSession l_Session = l_Req.getSession();
		FormsApacheConfigData l_ApacheData = (FormsApacheConfigData) l_CacheMngr.getCachedObject(l_Session,
				FORMS_APACHE_CACHE_NAME + l_TargetName);

		// A new object built here is not stored. It persists only if a later cacheApacheConfigData
		// call saves it.
		if (l_ApacheData == null)
		{
			l_ApacheData = new FormsApacheConfigData(p_PageInfo);
		}

		return l_ApacheData;
	}
	
	/**
	 * Used only to log the incoming event when debug logging is enabled.
	 */
	private static final Category m_log = Category.getInstance(FormsApacheConfigHandler.class);
	// JSP parameters
	private static final String FORMS_APACHE_CONFIG_DATA = "formsApacheConfigData";
	/**
	 * Prefix of the per-target session cache key, shared by the read and write helpers.
	 */
	private static final String FORMS_APACHE_CACHE_NAME = "formsApacheCache";
	// EVENTS
	private static final String LOG_IN_EVENT = "login";
	private static final String CANCEL_LOG_IN_EVENT = "cancelLogin";
	private static final String CANCEL_CONFIG_EVENT = "cancelConfig";
	private static final String APPLY_CONFIG_EVENT = "applyConfig";
	private static final String ENABLE_ALL_EVENT = "enableAll";
	private static final String DISABLE_ALL_EVENT = "disableAll";
	private static final String CANCEL_RESTART_EVENT = "cancelRestart";
	private static final String RESTART_APACHE_EVENT = "restart";
	// HTML Table name used to get the list of selected items
	private static final String FORMS_SITE_TABLE_NAME = "formsSiteConfigTable"; 
}
