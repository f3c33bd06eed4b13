/*
 * Handles the services-impacted RCA page for the target named by the "target" and "type"
 * properties. prepareData forwards to "error" when the user lacks view privilege on the target.
 * Otherwise it builds the target's time context and marks its refresh state. It then places the
 * time context, the RCA resource bundle and an RcaServicesImpactedData under request attributes
 * for the page to render. The time context must exist before the data object is built, because
 * that constructor reads it. getNavigatorPath builds the breadcrumb path, ending with a link back
 * to this page for the same target.
 */
package oracle.sysman.eml.rca;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.resources.RCAResourceBundle;

import org.apache.log4j.Category;

public class RcaServicesImpactedHandler extends PageHandler
{

	private final static Category s_log = Category.getInstance(RcaServicesImpactedHandler.class);

	protected String getPageHeader(PageInfo pageInfo)
	{
		return RcaServicesImpactedData.getPageHeader(pageInfo);
	}

	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{
		String event = pageInfo.getServletRequest().getParameter("event");

		return super.handleEvent(pageInfo);
	}

	static private String _properties[] = 
	{ 
		"target",
		"type"
	};
	
	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
	{
		return super.validate(pageInfo);
	}

	
    protected final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
    	// servlet info
    	ServletContext context = pageInfo.getServletContext();

    	HttpServletRequest request = pageInfo.getServletRequest();

        // help info
        GenSvcHelp.setHelpTopic(request, pageInfo.getPath()); 

        // check privileges
        if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
        {
        	// Returns before any time context or data object is created, so the error page gets
        	// none of the request attributes set below.
        	return new PageForward("error");
        }

        HashMap properties = (HashMap) pageInfo.getProperties();
        String targetName = (String)properties.get("target");
        String targetType = (String)properties.get("type");

        // The time context is built for the same target and type that the data object later reads
        // from the properties, so both see one target.
        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, new Webapp(targetName, targetType), true);
        timeContext.setRefreshState(pageInfo, new Date(), true, true, true);
        
        pageInfo.getServletRequest().setAttribute("rcaTimeContext", timeContext);
        
        // help info
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName()); 

        // resource bundle
        request.setAttribute("rcaBundle", new BundleDataObject(NLSUtil.getBundle(RCAResourceBundle.class.getName(), request)));

        // The constructor queries the affected services for the selected number of days and wraps
        // any SQLException in a ServletException, so a database failure ends prepareData here.
        RcaServicesImpactedData serviceImpactedData = new RcaServicesImpactedData(pageInfo, timeContext);
    	request.setAttribute("servicesImpactedData", serviceImpactedData);

    	// The base handler runs only after every attribute the page reads has been set.
    	return super.prepareData(pageInfo);
    }

    /**
     * Extablish the navigator path for the page.
     *
     * @param pageInfo
     * @return Link list.
     */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		// servlet info
    	ServletContext context = pageInfo.getServletContext();
    	HttpServletRequest request = pageInfo.getServletRequest();
		HashMap queryParams = (HashMap) pageInfo.getQueryParams();
		HashMap properties = (HashMap) pageInfo.getProperties();

		// link list
		Link[] path = null;
		Vector vect=new Vector();

		// get target information
		String targetName = (String)properties.get("target");
		String targetType = (String)properties.get("type");

		// root
		Link curLink=new Link();
		// The link carries target and type, plus ctxType when present, so following it reopens
		// this page for the same target and context.
		curLink.setName("rca/rcaServicesImpacted");
		curLink.setText(RcaServicesImpactedData.getPageHeader(pageInfo));
		new HashMap();
		curLink.setProperty("target",targetName);
		curLink.setProperty("type",targetType);
		if (properties.get("ctxType") != null)
		{
			curLink.setProperty("ctxType", (String) properties.get("ctxType"));
		}

		WebappLinkFactory.addJSPTargetLinks(context,request,curLink,vect,true, curLink.getName());

		// The current page is appended after whatever addJSPTargetLinks put into vect, so it is
		// the last entry in the path.
		vect.addElement(curLink);

		// link list
		path=new Link[vect.size()];
		vect.copyInto(path);

		return path;
	}
}
