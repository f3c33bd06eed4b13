/*
 * Builds the shared parts of a service's view pages from the servlet request and page properties:
 * a "type: target" page header with a localized type label, sub-tabs from the target type's view
 * UI links, and a related-links list. handleEvent lets a show-message event return its own forward
 * before the superclass runs. prepareData stores its results as the request attributes
 * "pageHeader", "svcSubTabs" and "selectedIndex", passes the related links to
 * GenSvcUtil.prepareRelatedLinks, and sets the help topic for the page path. It returns the
 * superclass result, or null when there are no view links and the page is not the dependencies
 * page.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.csa.CSAResourceBundle;
import oracle.sysman.eml.ecm.csa.CSAUtils;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;

/**
 * The base class for all of the GenericService pages for the "View" side
 */
public class GenSvcViewBaseHandler extends PageHandler 
{

	public static final long 	CACHE_TIMEOUT = 60000L; // 1 minute

	/**
	 * Returns a variable - the title for the current page.
	 */
	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		// Both values come from the page properties, so a page with type "x" and target "db1" gets
		// the header "<localized label for x>: db1".
		String target = (String)pageInfo.getProperties().get("target");
		String type = (String)pageInfo.getProperties().get("type");
		type = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(), type);
		return type + ": " + target;
	}
	
	/**
	 *  Returns pageforward if we must stop here. 
	 *
	 */	
	@Override
	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException{
		return super.validate(pageInfo);
	}

	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{
		PageForward newPage = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		
		String event = request.getParameter("event");		
		// A forward from the show-message handler ends event handling here, so the superclass
		// never sees that event.
		if (event != null && GenSvcUtil.isShowMessageEvent(request)) {
			newPage = GenSvcUtil.handleShowMessageEvent(request);
		};
		if (newPage != null) return newPage;
		
		return super.handleEvent(pageInfo);
	}
	
	/**
	 * Builds the sub-tabs for View Status & Configuration
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo)
	throws IOException, ServletException
	{
		ArrayList viewLinks = this.getServiceViewLinks(pageInfo);
		ArrayList relatedLinks = this.getServiceRelatedLinks(pageInfo);
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// With no view links, no sub-tabs or related links are built at all; only the dependencies
		// page still runs the superclass prepareData, and any other page returns null after
		// setting its help topic.
		if (viewLinks==null || viewLinks.size()==0)
		{
			if (pageInfo.getFileName().equals("gensvc/view/gensvcDepends"))
			{
				GenSvcHelp.setHelpTopic(request, pageInfo.getPath());
				return super.prepareData(pageInfo);
			}
			else
			{
				GenSvcHelp.setHelpTopic(request, pageInfo.getPath());
				return null;
			}
		}

		ServletContext ctx = pageInfo.getServletContext();
		request.setAttribute("pageHeader", this.getPageHeader(pageInfo));
		String targetName = GenSvcUtil.getTargetName(request);
		String targetType = GenSvcUtil.getTargetType(request);
		
		ArrayList subtabs = new ArrayList();
		// These default properties are shared by every URL generator below, so sub-tab and
		// related-link URLs carry the same parameters.
		HashMap props = new HashMap(3);
		GenSvcUtil.prepareDefaultProperties(request, props);
		String path = pageInfo.getPath();
		for (int i=0; i < viewLinks.size(); i++)
		{
			HashMap tabData = new HashMap();
			ServiceUILinkDetail linkDetail = (ServiceUILinkDetail)viewLinks.get(i);

			tabData.put("name", this.getNLSLinkName(pageInfo, linkDetail));
			tabData.put("dest", linkDetail.getURLGenerator().getURL(ctx, request, props));

			subtabs.add(tabData);
			// selectedIndex is the position of a link whose page id equals the current path; if
			// several match, the last one wins, and if none match the attribute is not set.
			if (path.equals(linkDetail.getPageId()))
				request.setAttribute("selectedIndex", new Integer(i));
		}
		
		ArrayList links = new ArrayList();
		// The client search link always comes first in the related links; its label is looked up
		// under NUM_COLLECTIONS in the CSA bundle, with an empty-string default.
		String name = GenSvcUtil.getLocalizedString(request,
																								"NUM_COLLECTIONS",
																								CSAResourceBundle.class.getName(), "");
		String desc = name;
		String dest = CSAUtils.getClientsSearchLinkForTarget(request, targetName, targetType);
		GenSvcUtil.addRelatedLink(request, name, desc, dest, links);
	
		if (relatedLinks==null)
			relatedLinks = new ArrayList();
		for (int i=0; i < relatedLinks.size(); i++)
		{
			// The Pending Changes link is only shown on the monitoring configuration page
			ServiceUILinkDetail linkDetail = (ServiceUILinkDetail)relatedLinks.get(i);
			// The Pending Changes link is skipped on every page except the monitoring
			// configuration page.
			if (!"gensvc/view/gensvcMntrConfig".equals(path) && 
					("PENDING_CHANGES".equals(linkDetail.getTitleResId())))
			{
				continue;
			}
	
			name = getNLSLinkName(pageInfo, linkDetail);
			desc = name;
			dest = linkDetail.getURLGenerator().getURL(ctx, request, props);
	
			GenSvcUtil.addRelatedLink(request, name, desc, dest, links);
		} //related links for service
	
	//global related links

	Link globalRelatedLinks[] = IntegrationManager.getRelatedLinks(pageInfo.getServletContext(),
																	request,
																	"default_homepage",  
																	props,  
																	true,  
																	null); 
	// Global links come from the integration manager for the default home page and keep their own
	// text and destination; only TARGET_CONFIG is dropped, and only on the monitoring
	// configuration page.
	if (globalRelatedLinks!=null)
	{
		for (int i=0; i < globalRelatedLinks.length; i++)
		{
		  Link link = globalRelatedLinks[i];
		  // the target configuration link is hidden on the monitoring configuration page
		  if ( !(("gensvc/view/gensvcMntrConfig".equals(path) && 
				(("TARGET_CONFIG".equals(link.getName())))))) 
		  {
			name = link.getText();
			desc = name;
			dest = link.getDestination();
			GenSvcUtil.addRelatedLink(request, name, desc, dest, links);
		  }
		}
	}
	
	// All related links are collected first and handed over in one call, after which the sub-tabs
	// are published.
	GenSvcUtil.prepareRelatedLinks(request, links);
		request.setAttribute("svcSubTabs", subtabs);
		GenSvcHelp.setHelpTopic(request, pageInfo.getPath());
		return super.prepareData(pageInfo);
	}
	
	private ArrayList getServiceViewLinks(PageInfo pageInfo)
	{
		ServiceConfigManager svcCfgMgr = GenSvcUtil.getServiceConfigManager(pageInfo.getServletRequest());
		String targetType = (String)pageInfo.getProperties().get("type");
		ArrayList viewLinks = svcCfgMgr.getTypeViewUIConfig(targetType);
		return viewLinks;
	}
	
	private ArrayList getServiceRelatedLinks(PageInfo pageInfo)
	{
		ServiceConfigManager svcCfgMgr = GenSvcUtil.getServiceConfigManager(pageInfo.getServletRequest());
		String targetType = (String)pageInfo.getProperties().get("type");
		ArrayList relatedLinks = svcCfgMgr.getRelatedLinks(targetType, "VIEW_HOME_RELATED_LINKS");
		return relatedLinks;
	}
		
    /**
     * Returns null for a null link; uses the bundle string only when both bundle and title
     * resource id are set, otherwise the default display name.
     */
    protected String getNLSLinkName(PageInfo pageInfo, ServiceUILinkDetail linkDetail)
	{
	    if(linkDetail == null)
	    	return null;
	    if(linkDetail.getResourceBundle() != null && linkDetail.getTitleResId() != null)
	    	return NLSUtil.getBundle(linkDetail.getResourceBundle(), 
		    	                        pageInfo.getServletRequest()).getString(linkDetail.getTitleResId());
	    else
	    	return linkDetail.getDefaultLinkDisplayName();
	}
}
