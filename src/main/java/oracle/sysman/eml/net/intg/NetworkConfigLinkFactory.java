package oracle.sysman.eml.net.intg;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;

    public final class NetworkConfigLinkFactory extends BaseLinkFactory
    {
        public NetworkConfigLinkFactory()
        {
            super();
            // This factory answers for links in the "network" navigation space.
            setName("network");
        }

        public Link[] getNavigatorPath(ServletContext servletContext, HttpServletRequest request, Link link)
        {
            Link[] path = null;
            Vector vect = new Vector();

            /*
             * If not login
             */
            if(!LoginUtil.isUserEmdView(request))
                return path;

            String linkName = link.getName();
            //If agent home or setup page
            if((linkName.equals("admin/rep/emdConfig/emdTargetsMain")) || 
               (linkName.equals("admin/rep/emdConfig/emdUnconfigTgtList")) || 
               (linkName.equals("admin/rep/emdConfig/emdFindAgent")))
            {
                // Agent home and setup pages get the Setup, Agents breadcrumb trail.
                addEmdTargetsLink(servletContext, request, link, vect);
            } else 
            if(!linkName.equals("admin/rep/emdConfig/targetHostsSearch"))
            {
                // The targetHostsSearch page falls through both branches and gets an empty path.
                addTargetConfigLink(servletContext, request, link, vect);
            }

            path = new Link[vect.size()];
            vect.copyInto(path);
            return path;
        }

/**
 * Add the links for Setup and Agents.
 */
private void addEmdTargetsLink(ServletContext servletContext, HttpServletRequest request,
                               Link link, Vector vect)
{
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();
    // Fetch the cached object
    DictionaryData emdUrlCache = (DictionaryData) cacheMgr.getCachedObject(session, "emdurl_cache");
	ResourceBundle bundle = NLSUtil.getBundle(EmdConfigMsg.class.getName(), request);

    Link[] parentPath = null;  
    Link tmpLink = null;

    // I need the type of target for the link
    String targetType = (String)link.getProperty("ctxType");
    // parentPath is always null here, so this root, setup and agent-list prefix is always added.
    if(parentPath == null || parentPath.length == 0 ) {
        // Start with "/"
        tmpLink = new Link();
        tmpLink.setName("/");
        vect.addElement(tmpLink);

        // Add setup
        vect.addElement(new SelectionLink("setup"));

        // Add agents list
        tmpLink = new Link();
        tmpLink.setName("admin/rep/emdList");
        vect.addElement(tmpLink);
    }

    // Add the agents link
    tmpLink = new Link();
    tmpLink.setName("link1");
    tmpLink.setText(bundle.getString("AGENTS"));
    // The destination is built from the current context and servlet path, so it stays inside the
    // same console servlet.
    tmpLink.setDestination(request.getContextPath() + request.getServletPath() +  "/" + "admin/rep/emdList");
    vect.addElement(tmpLink);

    // Add the current page link
    tmpLink = new Link();
    tmpLink.setName("link2");
    if (link.getName().equals("admin/rep/emdConfig/emdUnconfigTgtList")) {
        tmpLink.setText(bundle.getString("UNCONFIG_TGT"));
    } 
    else if (link.getName().equals("admin/rep/emdConfig/emdTargetsMain")) {
        String hostName = (String)request.getAttribute("emdLink");
        // For the agent targets page the trail shows the host from the emdLink request attribute,
        // or empty text when it is absent.
        tmpLink.setText((hostName!=null)?hostName:"");
    }
    else {
        tmpLink.setText("");
    }
    vect.addElement(tmpLink);
}


/**
 * Add the links for Setup and Targets with one of the target
 * types specified as the context target
 */
private void addTargetConfigLink(ServletContext servletContext, HttpServletRequest request,
                                 Link link, Vector vect) {
    Link[] parentPath = null;  
    Link tmpLink = null;

    // Get the session
    HttpSession session = request.getSession();

    // Start with "/"
    tmpLink = new Link();
	tmpLink.setName("/");
	vect.addElement(tmpLink);
    
    // I need the type of target for the link
	String targetType = (String)link.getProperty("ctxType");
	// A missing ctxType is treated like an agent context.
	if(targetType == null || targetType.equals("oracle_emd") ) {
        // Add setup
        vect.addElement(new SelectionLink("setup"));	
        // Add agents list
        tmpLink = new Link();
        tmpLink.setName("admin/rep/emdList");
        vect.addElement(tmpLink);
    }
    else {
        // The "/" Link object is already in the path, so it is not added a second time.
        tmpLink = new Link();
        tmpLink.setName("targets");
        vect.addElement(tmpLink);
    }
}


}
