/*
 * Builds the breadcrumb path for the host file system, top process and CPU detail pages: the
 * parent factory's path (or a root link), then the target links, then one final link whose text
 * comes from the host resource bundle.
 */
package oracle.sysman.eml.host;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;

/**
   <code>HostLinkFactory</code> is used to return the navigator path for the host detail pages
   (file systems, top processes and CPU utilization).
 */
public class HostLinkFactory extends BaseLinkFactory
{
	public HostLinkFactory()
	{
		// This name is what addHostLinks passes to the LinkFactoryManager to look up the parent
		// link name.
		setName("host");
	}

	public Link[] getNavigatorPath(ServletContext ctx, HttpServletRequest req, Link link)
	{
		Link[] path = null;
		Vector vect = new Vector();
		String linkName = link.getName();
		ResourceBundle rb = NLSUtil.getBundle(HostResourceBundle.class.getName(),req);
		// Any other link name matches no branch, so the vector stays empty and an empty array is
		// returned.
		if(linkName.equals("host/fileSystemDetail"))
		{
			addHostLinks(ctx, req, link, vect);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(rb.getString("ALL_FILESYSTEMS"));
			vect.addElement(tmpLink);
		}
		else if(linkName.equals("host/topProcDetail"))
		{
			addHostLinks(ctx, req, link, vect);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(rb.getString("TOP_PROC"));
			vect.addElement(tmpLink);
		}
		else if(linkName.equals("host/cpuDetail"))
		{
			addHostLinks(ctx, req, link, vect);
			Link tmpLink = new Link();
			tmpLink.setName(linkName);
			tmpLink.setText(rb.getString("CPU_UTILIZATION"));
			vect.addElement(tmpLink);
		}
		path = new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}

	private void addHostLinks(ServletContext ctx,HttpServletRequest req, Link link, Vector vect)
	{
		LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(ctx,"oracle.sysman.emSDK.nav.LinkFactoryManager");
		String prntLinkName = lfm.getParentLink(getName());
		Link parentLink = null;
		Link[] parentPath = null;
		Link tmpLink = null;
		LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);
		if(prntFctry != null)
		{
			// The link is cloned so renaming it to the parent's name leaves the caller's link
			// unchanged.
			parentLink = (Link)link.clone();
			parentLink.setName(prntLinkName);
			parentPath = prntFctry.getNavigatorPath(ctx,req,parentLink);
		}
		// When no parent factory is registered or it returns no links, a single root link named
		// "/" starts the path instead.
		if((parentPath == null) || (parentPath.length == 0))
		{
			tmpLink = new Link();
			tmpLink.setName("/");
			vect.addElement(tmpLink);
		}
		else
		{
			for(int i=0;i<parentPath.length;i++)
				vect.addElement(parentPath[i]);
		}
		// Target links go after the parent path and before the detail link that getNavigatorPath
		// appends.
		TargetUtil.addTargetLinks(ctx,req,link,vect);
	}
}
