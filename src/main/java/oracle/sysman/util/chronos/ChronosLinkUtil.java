package oracle.sysman.util.chronos;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.chronos.ChronosIntegration;
import oracle.sysman.eml.formsapp.FormsappIntegration;
import oracle.sysman.eml.gensvc.GenSvcIntegration;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Provides utility methods for dealing with Links
 */
public class ChronosLinkUtil 
{
    /**
     * Add target links
     *
     * @param context         ServletContext
     * @param request         HTTP request of details page
     * @param link            current link
     * @param vect            list the links are added to
     * @param showTargetLink  whether to add the target link when there is no context target
     * @param applicationName application name used to find the homepage
     */
     public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link,
	  Vector vect, boolean showTargetLink, String applicationName)
     {
		// Builds the navigation links for the link's target and any context targets, outermost
		// context first.
		Link tmpLink = null;
	
		Map map = ContextUtil.getContext(link);
		String targetName = link.getProperty("target");
		String targetType = link.getProperty("type");
		String ctxType = link.getProperty("ctxType");
	
		tmpLink = new Link();
		tmpLink.setName(link.getName());
		String pageType = link.getProperty("pageType");
		tmpLink.setDestination(getTargetDest(context, request, targetName, 
			targetType, ctxType, map, pageType, applicationName));
	
	
		// When context targets exist, the current target link is always added, even if
		// showTargetLink is false.
		int num = ContextUtil.getNumCtxTarget(map);
	
		if (num > 0) 
		{
		    tmpLink.setText(TargetUtil.getTypeName(context, request, targetName, targetType) + ": " + targetName);
	
		    vect.addElement( tmpLink );
		    // index stays fixed while each context link is inserted at it, moving earlier inserts
		    // to the right. Walking from num down to 1 therefore leaves ctx1 first, then ctx2, and
		    // so on, with the current target last.
		    int index = vect.size() - 1;
	
		    for (int i = num; i > 0; i--) 
		    {
			String target = (String)map.get("ctxName"+i);
			String type = (String)map.get("ctxType"+i);
	
			tmpLink = new Link();
	
			if (type != null && type.length() > 0) 
			{
				tmpLink.setText(
					TargetUtil.getTypeName(context, request, target, type) + ": " + target);
			} 
			else 
			{
				tmpLink.setText(target);
			}
	
			// Removing the entry before building its destination leaves only the outer context
			// targets in map. Each link then carries just the contexts above it. This changes the
			// map returned by ContextUtil.getContext(link).
			map.remove("ctxName"+i);
			map.remove("ctxType"+i);				
	
			// This uses the overload with no context type and no page type.
			tmpLink.setDestination(
				getTargetDest(context, request, target, type, map, null, applicationName));
	
			vect.insertElementAt( tmpLink, index );
		    }
		} 
		else if (showTargetLink) 
		{
		    tmpLink.setText(
			TargetUtil.getTypeName(context, request, targetName, targetType) + ": " + targetName);
		    vect.addElement( tmpLink );
		}
	
    }
	// Context type defaults to null
    public static String getTargetDest( ServletContext context, HttpServletRequest request,
	  String targetName, String typeName, Map map,
	  String pageType, String applicationName)
    {
		return getTargetDest(context, request, targetName, 
		typeName, null, map, pageType, applicationName);
    }
	/**
     * Get destination for target home page
     *
     * @param context         ServletContext
     * @param request         HTTP request
     * @param targetName      target name
     * @param typeName        target type name
     * @param contextType     context type
     * @param map             a Map instance
     * @param pageType        page type
     * @param applicationName application name used to find the homepage
     */
    public static String getTargetDest( ServletContext context, HttpServletRequest request,
	  String targetName, String typeName, String contextType, Map map,
	  String pageType, String applicationName)
    {
	// A null context, request, target name or type name gives a null destination.
	if (context == null || request == null  || targetName == null || typeName == null)
	{
	    return null;
	}

	// target and type are stored raw, while pageType and the context entries are URL-encoded
	// before they are stored.
	HashMap paramsMap = new HashMap(3);

	paramsMap.put("target",targetName );
	paramsMap.put("type",typeName );
	if (contextType != null) {
		paramsMap.put("ctxType", contextType);
	}
		
	if (pageType != null) 
	{
	    paramsMap.put("pageType",  URLUtil.encode( pageType ));
	}
	String tgt = request.getParameter("target");
	String tgtType = request.getParameter("type");
	if (tgt != null && tgtType != null) 
	{
	    // When the request shows a different target, that target is added as the next context
	    // entry. For example, with two context targets in map it becomes ctxName3 and ctxType3, so
	    // the destination can lead back to it.
	    if (!tgt.equals(targetName) || !tgtType.equals(typeName))
	    {
		int index = ContextUtil.getNumCtxTarget(map) + 1;
		paramsMap.put("ctxName"+index,  URLUtil.encode( tgt ));
		paramsMap.put("ctxType"+index,  URLUtil.encode( tgtType ));
	    }
	}

	String page = "";
	// These four types use an application homepage plus the params. Every other type returns the
	// IntegrationManager URL and skips the context-path prefix below.
	if (typeName.equals("website")) {	
		page = ChronosIntegration.getWebappHomepage(applicationName);
	} else if (typeName.equals("formsapp")) {
		page = FormsappIntegration.getFormsappHomepage(applicationName);
	} else if (typeName.equals("oracle_beacon")) {
		page = BeaconIntegration.getBeaconHomepage(applicationName);
	} else if (typeName.equals("generic_service")) {
		page = GenSvcIntegration.getServiceHomepage(applicationName);
	} else {
		return IntegrationManager.getTargetHomepageURL( context, request, typeName, paramsMap );
	}
	return ServletUtil.getServletContextPath(request, URLUtil.getDestination( page, paramsMap ));
    }

    

    
    /**
     * Add Data Drilldown link : for User Action error details 
     *
     * @param sContext  ServletContext
     * @param request   HTTP request
     * @param txn_link  txn_link
     * @param link_list Drilldown Output
     */

 public static void addTxnDetailsLink( ServletContext sContext,
        HttpServletRequest request,Link txn_link, Vector link_list)
     {
        String linkName = txn_link.getName();
        Map map = ContextUtil.getContext(txn_link);
        Link tmpLink = new Link();

        // The details page gets the link's context, target and type. The fixed event tells that
        // page which action to take.
        String txnDetailsPage =ServletUtil.getServletContextPath(request,"monitoring/website/txn/txnGenProps");
         java.util.HashMap params = new HashMap();
        ContextUtil.setContext(params, map);
        params.put("target", txn_link.getProperty("target"));
        params.put("type", txn_link.getProperty("type"));

        params.put("event","cancelUserActionDetail");
	tmpLink.setDestination(URLUtil.getDestination(txnDetailsPage, params));
        tmpLink.setName(linkName);

        ResourceBundle rb = NLSUtil.getBundle (
                WebsiteResourceBundle.class.getName(), request);
        tmpLink.setText(rb.getString("TXN_VIEW_PAGE_HEADER"));
        link_list.addElement (tmpLink);
    }

    
    /**
     * Get page title
     *
     * @param sRequest  HTTP request
     * @param pageTitle page title
     */     
    public static String getPageTitle( HttpServletRequest sRequest, String pageTitle )
    {
         ResourceBundle crb = NLSUtil.getBundle(
             CommonResourceBundle.class.getName(), sRequest);
          String user = LoginUtil.getUserName( sRequest );
          // The localized TITLE_WITH_USER pattern gets the user name as {0} and the page title as
          // {1}.
          return MessageFormat.format(crb.getString("TITLE_WITH_USER"), new String[]{
               user,
               pageTitle,
          });
    }


    /**
     * Get page title
     *
     * @param pageInfo   page info of the current request
     * @param pageTitle  page title
     */

    public static String getPageTitle( PageInfo pageInfo, String pageTitle )
    {
          return getPageTitle( pageInfo.getServletRequest(), pageTitle );
    }
    
    /**
     * Add target related link
     *
     * @param context         ServletContext
     * @param request         HTTP request
     * @param link            a Link instance
     * @param vect            existing Vector instance
     * @param showTargetLink  whether to add the target link when there is no context target
     * @param applicationName application name used to find the homepage
     */

	public static void addCSMTargetLinks(
		ServletContext context, HttpServletRequest request, Link link,
		Vector vect, boolean showTargetLink, String applicationName)
    {
		// parentPath is never assigned, so the three fixed selection links are always added before
		// the target links.
		Link [] parentPath = null;
		// lfm is looked up but not used afterwards.
		LinkFactoryManager lfm = 
			(LinkFactoryManager)ServiceUtil.getService(context, LinkFactoryManager.class.getName());
		
		Link tmpLink = null;
		
		if (parentPath == null || parentPath.length == 0) {
			vect.addElement(new SelectionLink("/"));
			vect.addElement(new SelectionLink("targets"));
			vect.addElement(new SelectionLink("pref"));			
		} else {
			for (int i = 0; i < parentPath.length; i++) {
				vect.addElement(parentPath[i]);
			}
		}    
    
		addTargetLinks(context, request, link, vect, showTargetLink, applicationName);
    }

    public static Link getCurrentLink(PageInfo pageInfo)
    {
	// Copies the page path and every property onto a new Link; values are cast to String, so a
	// property that is not a String throws ClassCastException.
	Link link = new Link();
	link.setName(pageInfo.getPath());
	if (pageInfo.getProperties() != null) {
	    for (Iterator iter = pageInfo.getProperties().keySet().iterator();
		 iter.hasNext(); ) {
		String name = (String)iter.next();
		String value = (String)pageInfo.getProperties().get(name);
		link.setProperty(name, value);
	    }
	}
	return link;
    }


}
