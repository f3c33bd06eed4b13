/*
 * Builds the breadcrumb path for three target pages: blackouts, metric errors and target
 * selection. The first two start with root, targets and pref links, let TargetUtil append the
 * target's own links, and end with a link whose text is localized. Target selection instead
 * returns the path held by a search bean found in the session cache.
 */
package oracle.sysman.eml.target;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

/**
 * Builds the navigation path (breadcrumbs) for the target pages.
 */

public class TargetLinkFactory extends BaseLinkFactory
{
    private static final Category m_log = Category.getInstance(TargetLinkFactory.class);
    public TargetLinkFactory ()
    {
        // Names this factory "target", matching the prefix of the link names handled below.
        setName("target");
    }

    public Link[] getNavigatorPath (ServletContext   context,
                                    HttpServletRequest  request,
                                    Link link)
    {
        Link[] path = null;
        Vector vect = new Vector();
        String linkName = link.getName ();
        // Elements are added in breadcrumb order, from the root link to the current page.
        if (linkName.equals ("target/targetBlackouts"))
        {
            Link tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("targets");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("pref");
            vect.addElement(tmpLink);
            TargetUtil.addTargetLinks(context, request, link, vect);
            ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
            tmpLink = new Link ();
            // The link name is a fixed key, while the shown text comes from the request's locale
            // bundle.
            tmpLink.setName ("Blackouts");
            tmpLink.setText (arb.getString("BLACKOUT_TITLE"));
            vect.addElement (tmpLink);
        }
        else if (linkName.equals ("target/targetMetricErrors"))
        {
            Link tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("targets");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("pref");
            vect.addElement(tmpLink);
            TargetUtil.addTargetLinks(context, request, link, vect);
            tmpLink = new Link ();
            tmpLink.setName ("Metric Errors");
            ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
            tmpLink.setText (rb.getString("METRIC_COLLECTION_ERRORS"));
            vect.addElement (tmpLink);
        }
        else if (linkName.equals ("target/targetSelection"))
        {
            // The targetSearchId request parameter names the cache entry that holds the search
            // bean.
            String beanID = request.getParameter ("targetSearchId");
            HttpSession session = request.getSession ();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService (context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            TargetSearchUIBean beanData = (TargetSearchUIBean) cacheMgr.getCachedObject (session,
                                                                                         beanID);
            Link tmpLink = new Link ();
            if (beanData != null)
            {
                Link [] navPath = beanData.getNavPath ();
                for (int i=0;i<navPath.length;i++)
                {
                    m_log.debug ("Link: " + navPath [i]);
                }
                // The bean's own path is returned as is, skipping the vector built below.
                return navPath;
            }
            else
            {
                // Without a cached bean the path is a single link with an empty name.
                tmpLink.setName ("");
                vect.addElement (tmpLink);
            }
        }
        // Any other link name leaves the vector empty, so an empty array is returned.
        path = new Link [vect.size()];
        vect.copyInto(path);
        for (int i=0;i<path.length;i++)
        {
            m_log.debug ("Link: " + path [i]);
        }

        return path;
    }
}
