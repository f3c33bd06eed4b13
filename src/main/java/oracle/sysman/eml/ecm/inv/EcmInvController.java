/*
 * Prepares the inventory home page for rendering. prepareData builds an EcmInvBean from the target
 * and type request parameters and stores the inventory table, the critical patch warning and the
 * section nodes as request attributes. It then calls setEcmHomeLinks, which adds the destinations
 * for the page's links and the Agent Push status message, before the parent PageHandler finishes.
 * getPageHeader builds its own separate bean, registered for the five inventory types, only to
 * compute the title. setAgentPushReturnMessage maps the Agent Push return code parameter to
 * message attributes, and calculateURI turns an Agent Push destination into an absolute URI on the
 * request's host and port.
 */
package oracle.sysman.eml.ecm.inv;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.agentpush.AgentPushConstants;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

public class EcmInvController extends PageHandler
{

	/**
	 * The bean is given its target, type, "default" registration and form name before the three
	 * node-building calls, and each call's result goes into its own request attribute for the page
	 * to render.
	 */
	@Override
	protected PageForward prepareData
	(
		PageInfo pageInfo
	) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		pageInfo.getProperties();
		// Either parameter may be absent, in which case getParameter returns null and the bean
		// receives null.
		String targetName = request.getParameter(EcmInvConstants.TARGET_NAME_NAME);
		String targetType = request.getParameter(EcmInvConstants.TARGET_TYPE_NAME);

		EcmInvBean bean = new EcmInvBean();
		bean.setTargetName(targetName);
		bean.setTargetType(targetType);
		bean.register("default");
		bean.setFormName("invForm");

		UINode invNode = bean.createInventoryTable(pageInfo);
		request.setAttribute("EcmInv", invNode);

		UINode patchNode = bean.getCriticalPatchWarning(pageInfo);
		request.setAttribute("EcmPatch", patchNode);

		UINodeList sectionNodes = bean.getSections(pageInfo);
		request.setAttribute("sections", sectionNodes);
		// The patching procedures flag is computed only while the session lacks it, so later
		// requests in the same session reuse the stored "true" or "false" string without calling
		// showPatchingProcsLink again.
		if (session.getAttribute("showPatchProcsLink") ==
			null)
		{
			String showPatchDPLink = "false";
			if (bean.showPatchingProcsLink(pageInfo))
			{
				showPatchDPLink = "true";
			}
			session.setAttribute("showPatchProcsLink", showPatchDPLink);
		}
		try
		{
			// If setting the help topic fails, the exception is only traced, so the page still
			// renders, just without that topic.
			Help.setHelpTopic(request,
				"invhardware_and_software_configuration_page");
		}
		catch (Exception h)
		{
			Trace.displayException(h);
		}
		// Links are set after the bean work and before the parent's prepareData, whose returned
		// forward is passed back unchanged.
		setEcmHomeLinks(pageInfo);
		return super.prepareData(pageInfo);
	}

	/**
	 * Get page title
	 */
	@Override
	public String getPageHeader
	(
		PageInfo pageInfo
	)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getProperties();
		String targetName = request.getParameter(EcmInvConstants.TARGET_NAME_NAME);
		String targetType = request.getParameter(EcmInvConstants.TARGET_TYPE_NAME);

		EcmInvBean bean = new EcmInvBean();
		bean.setTargetName(targetName);
		bean.setTargetType(targetType);
		// This bean is separate from the one in prepareData: it registers all five type keys, DB
		// with an extra true argument, instead of "default", and only its page title is used.
		bean.register(EcmInvConstants.HW_TYPE);
		bean.register(EcmInvConstants.OS_TYPE);
		bean.register(EcmInvConstants.DB_TYPE, true);
		bean.register(EcmInvConstants.IAS_TYPE);
		bean.register(EcmInvConstants.OCS_TYPE);

		String pageTitle = bean.getPageTitle(pageInfo);

		return pageTitle;
	}

	/**
	 * Sets the destination links of the ECM home page as request attributes.
	 * @param pageInfo
	 */
	private static void setEcmHomeLinks
	(
		PageInfo pageInfo
	)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext servletContext = pageInfo.getServletContext();

		// Every destination below is this console servlet path plus '/' and a relative page path,
		// passed to PageUtil.getDestination with two null arguments; for example, the database
		// list link is built from consoleServletPath +
		// "database/reports/reports?type=oracle_database&target=all_databases&reportType=dblist".
		String consoleServletPath =
			EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) +
			"/";
		request.setAttribute("importSnapshot",
			PageUtil.getDestination(consoleServletPath +
				"ecm/track/impInventory" + "?event=Load", null,
				null));
		// This destination and the cloning one put their parameter after '$' rather than '?', as
		// in updateWiz_Targets$track_wizard_type=UpdateInventoryCacheWizard.
		request.setAttribute("launchUpdateInContext",
			PageUtil.getDestination(consoleServletPath +
				"ecm/track/update/updateWiz_Targets" + "$" +
				"track_wizard_type" + "=" +
				"UpdateInventoryCacheWizard", null,
				null));
		request.setAttribute("launchMultiHostsComparisonWizard",
			PageUtil.getDestination(consoleServletPath +
				"ecm/track/compare/compareWizardSelectFirstTarget" +
				"?event" + "=" + "initialiseComparison" +
				"&" + "multiSnapshotsComparisonCaseFlag" +
				"=" + "true", null, null));
		request.setAttribute("launchCompareInContext",
			PageUtil.getDestination(consoleServletPath +
				"ecm/track/compare/compareWizardSelectFirstTarget" + "?event" +
				"=" + "initialiseComparison", null, null));

		request.setAttribute("FUNC_PATCHING_PROCS_DEST",
			PageUtil.getDestination(consoleServletPath +
				"paf/provisioningAdvisor?procType=PatchOracleSoftware", null,
				null));

		//Patching console
		request.setAttribute("FUNC_PATCHING_APPLY",
			PageUtil.getDestination(consoleServletPath +
				"ecm/patch/patchWiz_PatchDeploy", null, null));
		request.setAttribute("FUNC_PATCHING_VIEW",
			PageUtil.getDestination(consoleServletPath +
				"ecm/patch/patchCacheTable", null, null));
		request.setAttribute("ARU_DLOAD_CS_PATCH_DEST",
			PageUtil.getDestination(consoleServletPath + "pa/ARUDownloadCS",
				null, null));
		//Config Console
		request.setAttribute("SAVED_CONFIG_DEST",
			PageUtil.getDestination(consoleServletPath +
				"ecm/config/savedConfig", null, null));
		request.setAttribute("COMPARE_CONFIG_DEST",
			PageUtil.getDestination(consoleServletPath +
				"ecm/config/compare/compareWizFirstConfig", null, null));
		//Compare job wizard
		request.setAttribute("COMPARE_CONFIG_JOB_DEST",
			PageUtil.getDestination(consoleServletPath +
				"ecm/config/compareWizard/compareWizFirstConfig", null, null));

		//Host Patching
		request.setAttribute("LINUX_HOST_PATCHING_DEST",
			PageUtil.getDestination(consoleServletPath +
				"ecm/hostpatch/complianceHome", null, null));

		//Cloning
		request.setAttribute("FUNC_CLONING_HOME",
			PageUtil.getDestination(consoleServletPath +
				"ecm/cloneHome/cloneWiz_SourceHome" + "$init=srcFirst", null,
				null));
		// Database cloning
		request.setAttribute(EcmInvConstants.DBCLONE_LINK,
			PageUtil.getDestination(consoleServletPath +
				EcmInvConstants.DBCLONE_ROOT + "dBClone" + "?event" + "=" +
				EcmInvConstants.RESET_EVENT_ECM, null,
				null));
		//EM Agent Push Provisioning
		request.setAttribute(AgentPushConstants.AGENT_PUSH_INSTALL,
			PageUtil.getDestination(consoleServletPath +
				"ecm/prov/agentpush" + "?event=" +
				AgentPushConstants.AGENT_PUSH_INSTALL, null, null));
		// The install and status Agent Push links share the agentpush page and differ only in the
		// event value, which is the AgentPushConstants name itself.
		request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS,
			PageUtil.getDestination(consoleServletPath +
				"ecm/prov/agentpush" + "?event=" +
				AgentPushConstants.AGENT_PUSH_STATUS, null, null));

		//  Database list
		request.setAttribute(EcmInvConstants.ALL_DB_LIST_LINK,
			PageUtil.getDestination(consoleServletPath +
				"database/reports/reports" +
				"?" +
				EcmInvConstants.TARGET_TYPE_NAME +
				"=" +
				EcmInvConstants.DB_TARGET_TYPE +
				"&" +
				EcmInvConstants.TARGET_NAME_NAME +
				"=" +
				EcmInvConstants.LIST_TARGET_NAME +
				"&" +
				EcmInvConstants.REPORT_TYPE_NAME +
				"=" +
				EcmInvConstants.LIST_REPORT_TYPE,
				null, null));
        // CSA
        if(!EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
        {
            // The five CSA links are set only outside embedded DB console mode; renderCSA is set
            // to "true" here and to "false" in the other branch, so the page always receives the
            // flag even when the links are absent.
            request.setAttribute(EcmInvConstants.CSA_SEARCH_LINK,
                PageUtil.getDestination(consoleServletPath +
                    "ecm/csa/searchCSACollections" +
                    "?event=doLoad",
                    null, null));
            request.setAttribute(EcmInvConstants.CSA_FAILED_LINK,
                PageUtil.getDestination(consoleServletPath +
                    "ecm/csa/failedCollections" +
                    "?event=doLoad",
                    null, null));
            request.setAttribute(EcmInvConstants.CSA_ASSOC_LINK,
                PageUtil.getDestination(consoleServletPath +
                    "admin/rep/targetAssociations" +
                    "?event=doLoad",
                    null, null));
            request.setAttribute(EcmInvConstants.CSA_OOB_LINK,
                PageUtil.getDestination(consoleServletPath +
                    "admin/rep/outOfBox",
                    null, null));
            request.setAttribute(EcmInvConstants.CSA_STARTED_LINK,
                PageUtil.getDestination(consoleServletPath +
                    "ecm/csa/gettingStarted",
                    null, null));
            request.setAttribute(EcmInvConstants.RENDER_CSA, "true");
        }
        else
        {
            request.setAttribute(EcmInvConstants.RENDER_CSA, "false");
        }
		// AGENT_PUSH return code 
		Object AgentPushReturnCodeObject = request.getParameter(AgentPushConstants.AGENT_PUSH_RETURN_CODE);
		// getParameter already returns a String, so the cast cannot fail; a missing code takes the
		// null path, which sets the show-message flag to "false".
		if (AgentPushReturnCodeObject != null)
		{
			String AgentPushReturnCode = (String)AgentPushReturnCodeObject;
			setAgentPushReturnMessage(AgentPushReturnCode, request);
		}
		else
		{
			setAgentPushReturnMessage(null, request);
		}
		
		// Referesh Configuration destinations (Search, Missing, History)
		request.setAttribute("SEARCH_CONFIG",
				PageUtil.getDestination(consoleServletPath +
						"ecm/search/searchConfiguration", null, null));
		// The search, missing and history destinations do not depend on the CSA mode check above
		// and are set on every request.
		request.setAttribute("MISSING_CONFIG",
				PageUtil.getDestination(consoleServletPath +
						"ecm/track/missingConfig", null, null));
		request.setAttribute("CONFIG_HISTORY",
				PageUtil.getDestination(consoleServletPath +
						"ecm/history/configHistory" +"?event=init", null, null));
	}


	/*
	 * Sets the Agent Push status message attributes for the given return code.
	 */
	private static void setAgentPushReturnMessage(String AgentPushReturnCode, 
						      HttpServletRequest request)
	{
		// Only a non-null code loads the Agent Push bundle for the request locale; getBundle
		// throws MissingResourceException when no bundle is found, and getString throws it for an
		// absent key, and either exception propagates out through prepareData.
		if (AgentPushReturnCode != null)
		{
			// Get the resouce bundle for Agent Push
			ResourceBundle rBundle = 
				ResourceBundle.getBundle(AgentPushConstants.AGENT_PUSH_RESOURCE_BUNDLE,
							 request.getLocale());
			
			// Process "success" return code.
			if ((rBundle != null) &&
			    (AgentPushReturnCode.equals(AgentPushConstants.AGENT_PUSH_SUCCESS)))
			{
				// Success is shown as CONFIRMATION, failure and instance down as ERROR, and
				// cancelled and return as INFO; only success, failure and return also set the link
				// flag and link text.
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE_TYPE, AgentPushConstants.CONFIRMATION);
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE,
						     rBundle.getString("AGENT_PUSH_STATUS_MESSAGE_SUCCEEDED"));
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWLINK, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_LINKTEXT,
						     rBundle.getString("AGENT_PUSH_STATUS_LINKTEXT_SUCCEEDED"));
			}
			// Process "failure" return code.
			else if ((rBundle != null) &&
				 (AgentPushReturnCode.equals(AgentPushConstants.AGENT_PUSH_FAILURE)))
			{
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE_TYPE, AgentPushConstants.ERROR);
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE,
						     rBundle.getString("AGENT_PUSH_STATUS_MESSAGE_FAILED"));
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWLINK, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_LINKTEXT,
						     rBundle.getString("AGENT_PUSH_STATUS_LINKTEXT_FAILED"));
			}
			// Process "cancelled" return code.
			else if ((rBundle != null) &&
				 (AgentPushReturnCode.equals(AgentPushConstants.AGENT_PUSH_CANCEL)))
			{
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE_TYPE, AgentPushConstants.INFO);
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE,
						     rBundle.getString("AGENT_PUSH_STATUS_MESSAGE_CANCELLED"));
			}
			// Process "return" return code.
			else if ((rBundle != null) &&
				 (AgentPushReturnCode.equals(AgentPushConstants.AGENT_PUSH_RETURN)))
			{
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE_TYPE, AgentPushConstants.INFO);
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE,
						     rBundle.getString("AGENT_PUSH_STATUS_MESSAGE_RETURN"));
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWLINK, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_LINKTEXT,
						     rBundle.getString("AGENT_PUSH_STATUS_LINKTEXT_RETURN"));
			}
			// Process "instance down" return code.
			else if ((rBundle != null) &&
				 (AgentPushReturnCode.equals(AgentPushConstants.AGENT_PUSH_INSTANCE_DOWN)))
			{
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "true");
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE_TYPE, AgentPushConstants.ERROR);
				// This message is a fixed English string rather than a bundle lookup, so it is not
				// localized.
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_MESSAGE,
						     "The Agent Push OC4J instance is down. Please start the instance using opmnctl utility and retry.");
			}
			else
			{
				// An unrecognized code hides the message, the same result as receiving no code at
				// all.
				request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "false");
			}
	    }
	    else
	    {
		    request.setAttribute(AgentPushConstants.AGENT_PUSH_STATUS_SHOWMESSAGE, "false");
	    }
	}

    /*
	 * Builds the Agent Push page URI for the given destination.
	 */
	private static String calculateURI(
					   String dest,
					   HttpServletRequest request
					   )
	{
		// A null destination yields null before the request is read.
		if (dest == null) return null;
		
		String StdProtocol = request.getProtocol();
		// The scheme is the protocol text before '/', lower-cased, so "HTTP/1.1" becomes "http"; a
		// protocol string with no '/' makes indexOf return -1, and substring then throws
		// StringIndexOutOfBoundsException.
		String protocol = StdProtocol.substring(0, StdProtocol.indexOf("/")).toLowerCase();
		String server = request.getServerName();
		String port = Integer.toString(request.getServerPort());
		String nextURI = null;
		
		String baseURI = protocol + "://" + server + ":" 
			+ port + "/" + AgentPushConstants.EMAGENTPUSH;
		
		// Only the install and status destinations set nextURI, to the home JSP or to the status
		// page under the base URI; any other destination returns null.
		if (dest.equals(AgentPushConstants.AGENT_PUSH_INSTALL))
		{
			nextURI = baseURI + "/" + AgentPushConstants.HOME_JSP;
		}
		
		if (dest.equals(AgentPushConstants.AGENT_PUSH_STATUS))
		{
			nextURI = baseURI + "/" + AgentPushConstants.STATUSPAGE_URI;
		}
		
		return nextURI;
	}
		
}
