package oracle.sysman.eml.formsapp.ctrl;

import java.io.IOException;
import java.util.ResourceBundle;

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
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.formsapp.data.FormsEUMConfigData;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.eml.formsapp.FormsappStr;

import org.apache.log4j.Category;

/**
 * Page handler for the Forms EUM section configuration flow: login, section table edits, confirm,
 * then update. The state is cached per session and target.
 */
public class FormsEUMConfigHandler extends PageHandler implements FormsappConstants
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
		FormsEUMConfigData l_formsEUMConfigData;
		
		try
		{
			// If reading the cache fails, the header becomes null and the page still renders.
			l_formsEUMConfigData = getConfigData(p_PageInfo);
			
			if ("formsapp/formsEUMConfigLogin".equals(l_URL_path)) //Configuration Login Page
				l_Page_Header = l_formsEUMConfigData.getFormsEUMConfigLoginHeader();
			else
			{
				if ("formsapp/formsEUMConfigSection".equals(l_URL_path)) //Configuration Section Page
				{
					l_Page_Header = l_formsEUMConfigData.getFormsEUMConfigSectionHeader();
				}
				else
				{
					if ("formsapp/formsEUMConfigConfirm".equals(l_URL_path))
					{
						ResourceBundle l_bundle = null;
						// The confirmation page uses the warning label from the policy message
						// bundle, in the client's locale.
						l_bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil
								.getClientLocale(l_Request));
						l_Page_Header = l_bundle.getString("LBL_WARNING");
					}
				}
			}
		}
		catch (Exception l_Ex)
		{
			l_Page_Header = null;
		}
		
		l_Request.setAttribute("header", l_Page_Header);

		return l_Page_Header;
	}
	
	@Override
	protected PageForward handleEvent(PageInfo p_PageInfo) throws ServletException, IOException
	{
		HttpServletRequest l_Request = p_PageInfo.getServletRequest();
		String l_Event = l_Request.getParameter("event");
		String l_Src = l_Request.getParameter("source");
		
		FormsEUMConfigData l_formsEUMConfigData;
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("EVENT : " + l_Event);
		}
	
		//Get the cached Forms EUM data. UI Data needs to be preserved across pages.
		l_formsEUMConfigData = getConfigData(p_PageInfo);
				
		// clear the message strings and errors
		if (l_Event != null)
		{
			// Errors and login warnings are cleared only when an event is present. A plain render
			// keeps them for display.
			l_formsEUMConfigData.resetError();
			l_formsEUMConfigData.resetLoginWarning();
		}
		
		/* If user cancels the operation redirect to the E2E configuration page */
		if (CANCEL_LOG_IN_EVENT.equals(l_Event) || CANCEL_CONFIG_EVENT.equals(l_Event))
		{
			return new PageForward(l_formsEUMConfigData.getE2EConfigURL(), true);
		}
		else
		{
			if ("doLoad".equals(l_Event)) //Made from the E2E configuration page
			{
				// doLoad replaces the cached state, so privilege and sections from an earlier
				// visit are dropped.
				l_formsEUMConfigData = new FormsEUMConfigData(p_PageInfo);
			}
			else
			{
				/* If user does not have privileges or any event other than Login do not load the forms configuration. */
				if (!(l_formsEUMConfigData.getHasPrivilege()) 
						&& (l_Event != null) 
							&& !(l_Event.equals(LOG_IN_EVENT)))
				{
					//reload the login page.
					cacheConfigData(p_PageInfo, l_formsEUMConfigData);
					// The data is cached first so the login page reads the same object.
					return new PageForward(l_formsEUMConfigData.getLoginURL(), true);
				}
				else
				{
					if (LOG_IN_EVENT.equals(l_Event)) //User clicks login
					{
						l_formsEUMConfigData.checkPrivilege(p_PageInfo);

						if (l_formsEUMConfigData.getHasPrivilege() && !l_formsEUMConfigData.getHasError())
						{
							cacheConfigData(p_PageInfo, l_formsEUMConfigData);
							//Move to Forms EUM Section Page on Successful Login
							return new PageForward(l_formsEUMConfigData.getFormsEUMConfigSectionURL(), true);
						}
						else
						{
							//Show error in Login page.
							l_formsEUMConfigData.setLoginWarning();
							// Clearing the privilege sends later non-login events back to the
							// login page.
							l_formsEUMConfigData.clearPrivilege();
						}
					}
					else
					{
						if (APPLY_CONFIG_EVENT.equals(l_Event))
						{
							//Sync up the UI Data with the data model.
							l_formsEUMConfigData.setSelectedItemsList(p_PageInfo, "sectionConfigTable", false, false);
							//Validate the table data and save on to the Data Model.
							l_formsEUMConfigData.applyConfigData(p_PageInfo);
							
							// The confirmation message is set even when validation fails. It is
							// only shown once the flow goes on to the confirm page.
							l_formsEUMConfigData.setConfirmationMsg(FormsappStr.getMessage(p_PageInfo, "FORMS_EUMCONFIG_CONFIRM_MSG"));

							if (!l_formsEUMConfigData.getHasError())
							{
								//Validation is successful and hence move to Forms EUM Confirmation Page.
								cacheConfigData(p_PageInfo, l_formsEUMConfigData);
								return new PageForward(l_formsEUMConfigData.getFormsEUMConfigConfirmURL(), true);
							}
						}
						else
						{
							if (ENABLE_ALL_EVENT.equals(l_Event))
							{
								//Set the table to Enabled Sections
								l_formsEUMConfigData.setSelectedItemsList(p_PageInfo, "sectionConfigTable", true, false);
							}
							else
							{
								if (DISABLE_ALL_EVENT.equals(l_Event))
								{
									//Set the table to Disabled Sections
									l_formsEUMConfigData.setSelectedItemsList(p_PageInfo, "sectionConfigTable", false, true);
								}
								else
								{
									if(ADD_NEW_SECTION_EVENT.equals(l_Event)) //Add a new configuration row
									{
										// Current edits are saved before the row is added, so
										// typed values survive the redraw.
										l_formsEUMConfigData.setSelectedItemsList(p_PageInfo, "sectionConfigTable", false, false);
										l_formsEUMConfigData.addSection(p_PageInfo);
									}
									else 
									{
										if(REMOVE_NEW_SECTION_EVENT.equals(l_Event)) //Remove the new section (Configuration row)
										{
											// Edits are saved before the selected index is read,
											// so an index of -1 removes nothing but still keeps
											// the edits.
											l_formsEUMConfigData.setSelectedItemsList(p_PageInfo, "sectionConfigTable", false, false);
											
											ServletRequestDataSet l_dataSet = new ServletRequestDataSet(l_Request, "sectionConfigTable");
											int l_iDeleteSectionID = SingleSelectionBean.getSelectedIndex(l_dataSet);
											if(l_iDeleteSectionID >=0 )
												l_formsEUMConfigData.removeSection(l_iDeleteSectionID);
										}
										else
										{
											if (CONFIRM_CONFIG_EVENT.equals(l_Event)) // User confirms the Forms EUM configuration applied.
											{
												//Verify if the configuration got successfully applied.
												l_formsEUMConfigData.updateFormsConfiguration(p_PageInfo);
												
												if(!l_formsEUMConfigData.getHasError()) 
												{
													// Configuration is successful and hence move to E2E configuration page.
													l_formsEUMConfigData.setE2EConfigURL(p_PageInfo);
													return new PageForward(l_formsEUMConfigData.getE2EConfigURL(), true);
												}
												else
												{
													// Error occurred while updating the configuration.
													l_formsEUMConfigData.setErrorTypeMsg(FormsappStr.getMessage(p_PageInfo, "CONFIG_FORMS_SECTION_ERROR"));
												}
											}
											else
											{
												if (CANCEL_CONFIRM_EVENT.equals(l_Event)) //User cancels the confirmation
												{
													cacheConfigData(p_PageInfo, l_formsEUMConfigData);
													//Move to Configuration Page.
													return new PageForward(l_formsEUMConfigData.getFormsEUMConfigSectionURL(), true);
												}
												else
												{
													if ("goto".equals(l_Event))
													{
														// The state of the table named by source is saved
														// before paging.
														l_formsEUMConfigData.setSelectedItemsList(p_PageInfo, l_Src, false, false);
														l_formsEUMConfigData.doGoto(p_PageInfo, l_Src);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		//Cache the UI Data for future pages.
		cacheConfigData(p_PageInfo, l_formsEUMConfigData);

		return super.handleEvent(p_PageInfo);
	}

	/**
	 * This method overrides the @link PageHandler method, and prepares the data required for the jsp application to render.
	 * 
	 */
	@Override
	public final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{	
		FormsEUMConfigData lFormsEUMConfigData = getConfigData(pageInfo);
		pageInfo.getServletRequest().setAttribute(FORMS_EUM_CONFIG_DATA, lFormsEUMConfigData);
		WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
		return super.prepareData(pageInfo);
	}
	
	/**
	 * This method is used to cache the object <var>FormsEUMConfigData</var> in the cache manager, with the cache name 
	 * <var>formsEUMConfigCache + Target_name</var>.
	 */
	private void cacheConfigData(PageInfo pageInfo, FormsEUMConfigData configData)
	{
		HttpServletRequest l_Req = pageInfo.getServletRequest();
		String l_TargetName = l_Req.getParameter("target");
		CacheManager l_CacheMngr = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession l_Session = l_Req.getSession();
		// The key is the cache name plus the target parameter, with no expiry. A missing target
		// gives the key "formsEUMConfigCachenull".
		l_CacheMngr.setCachedObject(l_Session, FORMS_EUM_CACHE_NAME + l_TargetName, configData, Long.MAX_VALUE);
	}
	
	/**
	 * This method returns <var>FormsEUMConfigData</var> object present in the cache with the cache name 
	 * <var>formsEUMConfigCache + Target_name</var>. If the object was not present then a new <var>FormsEUMConfigData</var> object is returned.
	 * 
	 */
	private FormsEUMConfigData getConfigData(PageInfo pageInfo) throws ServletException, IOException
	{
		CacheManager l_CacheMngr = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpServletRequest l_Req = pageInfo.getServletRequest();
		String l_TargetName = l_Req.getParameter("target");
		HttpSession l_Session = l_Req.getSession();
		FormsEUMConfigData l_ConfigData = (FormsEUMConfigData) l_CacheMngr.getCachedObject(l_Session,
				FORMS_EUM_CACHE_NAME + l_TargetName);

		// An object made on a cache miss is stored only when the caller caches it.
		if (l_ConfigData == null)
		{
			l_ConfigData = new FormsEUMConfigData(pageInfo);
		}
		return l_ConfigData;
	}
	
	private static final Category m_log = Category.getInstance(FormsEUMConfigHandler.class);
	// JSP parameters
	private static final String FORMS_EUM_CONFIG_DATA = "formsEUMConfigData";
	private static final String FORMS_EUM_CACHE_NAME = "formsEUMConfigCache";
	// EVENTS
	private static final String APPLY_CONFIG_EVENT = "applyConfig";
	private static final String ENABLE_ALL_EVENT = "enableAll";
	private static final String DISABLE_ALL_EVENT = "disableAll";
	private static final String ADD_NEW_SECTION_EVENT = "addNewSection";
	private static final String REMOVE_NEW_SECTION_EVENT = "removeNewSection";
	private static final String CANCEL_CONFIG_EVENT = "cancelConfig";
	private static final String CONFIRM_CONFIG_EVENT = "confirmConfig";
	private static final String CANCEL_CONFIRM_EVENT = "cancelConfirm";
	private static final String LOG_IN_EVENT = "login";
	private static final String CANCEL_LOG_IN_EVENT = "cancelLogin";
}
