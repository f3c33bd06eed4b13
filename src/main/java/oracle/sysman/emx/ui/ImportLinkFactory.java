/*
 * Supplies navigation for the plug-in import page under the name "emx": getNavigatorPath returns a
 * four-step breadcrumb ending at the import page, titled by getPageHeader, and also stores the
 * setup tabs as the global header attribute and sets the page help topic.
 */
package oracle.sysman.emx.ui;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;

public class ImportLinkFactory extends BaseLinkFactory
{
	public ImportLinkFactory()
	{
		setName("emx");
	}

protected String getPageHeader(HttpServletRequest request)
	{
		ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
		return bundle.getString("IMPORT_TITLE");
	}


	public Link[] getNavigatorPath(ServletContext context,HttpServletRequest request,Link link)
	{
	
		
		ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

		// The trail is the root, the setup selection, the tool center home and this import page;
		// only the last two carry destinations.
		Link[] links = new Link[4];
		links[0] = new Link();
		links[0].setText("/");
		links[1] = new SelectionLink("setup");
		links[2] = new Link();
		links[2].setText(bundle.getString("TOOL_CENTER_TITLE"));
		links[2].setDestination("home");
		links[3] = new Link();
		links[3].setText(getPageHeader(request));
		links[3].setDestination("import");

		Link[] headers = AdminData.getSetupTabs(request);
		request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalHeader", headers);

		HelpUtil.setPageHelpTopic("emx/import", request);

		return links;
        }
	
}
