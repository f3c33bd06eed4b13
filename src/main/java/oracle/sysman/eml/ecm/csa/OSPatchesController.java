/*
 * Prepares the client OS patches page. It registers the page and JSP help topics, builds an
 * OSPatchesBean for the target request parameter and runs its init. It then stores the bean as the
 * osPatchesBean request attribute, and the error table as errors only when it is non-empty, before
 * deferring to the base handler. A failure while setting either help topic is traced and does not
 * stop the page. The header text comes from the HC_OS_VIEW_HEADER key.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

public class OSPatchesController extends PageHandler {

	protected PageForward prepareData(PageInfo pageInfo)
			throws ServletException, IOException {

		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.getServletContext();
		request.getSession();

		// page help display
		try {
			Help.setHelpTopic(request, "invclient_configuration_operating_system_details_patches_page");
		} catch (Exception h) {
			Trace.displayException(h);
		}

		// set the JSP help topic here
		try {
			OnlineHelp.setJSPHelpTopic(pageInfo);
		} catch (HelpNoTopicFoundException h) {
			Trace.displayException(h);
		}

		String targetName = request.getParameter("target");
		OSPatchesBean osPatchesBean = new OSPatchesBean(targetName);
		// The bean is stored even when init reported errors, so the page receives both the bean
		// and the error table.
		Hashtable errors = osPatchesBean.init(pageInfo);
		if (errors != null && !errors.isEmpty()) {
			request.setAttribute("errors", errors);
		}

		request.setAttribute("osPatchesBean", osPatchesBean);
		return super.prepareData(pageInfo);

	}

	/**
	 * Supplies a custom page header.
	 */
	public String getPageHeader(PageInfo info) {
		HttpServletRequest request = info.getServletRequest();
		request.getParameter("target");

		ResourceBundle hcRB = NLSUtil.getBundle(
				HCResourceBundle.class.getName(), request);

		String title = hcRB.getString("HC_OS_VIEW_HEADER");
		return title;
	}

}
