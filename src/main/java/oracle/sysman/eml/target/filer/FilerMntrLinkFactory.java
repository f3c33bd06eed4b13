package oracle.sysman.eml.target.filer;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Implements LinkFactory for NetApp filer.
 */
public class FilerMntrLinkFactory extends BaseLinkFactory implements FilerConstants, Constants
{
    /** Log4j */
    private final static Category m_log = Category.getInstance(FilerMntrLinkFactory.class);

    /**
     * Constructor.
     */
    public FilerMntrLinkFactory()
    {
        // Links whose name starts with this prefix are routed to this factory; every name tested
        // below begins with "target/filer/".
        this.setName("target/filer");
    }

    /**
     * Builds the breadcrumb path displayed on the page.
     * 
     * @param context  The context the servlet is deployed in.
     * @param request  The request from the client.
     * @param link  The current link for which path needs to be built
     */
    public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link)
    {
        // Any link name not matched below leaves the vector empty, so an empty path array is
        // returned rather than null.
        Link[] path = null;
        Vector vect = new Vector();
        String linkName = link.getName();
        ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
        // These four pages get no trailing crumb of their own, and the target name and type crumbs
        // are suppressed by passing false.
        if (linkName.equals("target/filer/filerOverview")
            || linkName.equals("target/filer/filerPerformanceSummary")
            || linkName.equals("target/filer/filerVolumeDetails")
            || linkName.equals("target/filer/filerQtrees"))
        {
            // For filerOverview, addTargetLinks skips the target crumbs altogether, so that page's
            // path is only the three fixed root links.
            addTargetLinks(context, request, link, vect, false);
        }
        else if (linkName.equals("target/filer/filerSpareDisks"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("FILER_SPARE_DISKS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("target/filer/filerRaidConfiguration"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("FILER_RAID_CONFIGURATION"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("target/filer/filerDiskSummary"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("FILER_DISK_SUMMARY"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("target/filer/filerNfsStats"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("FILER_NFS_STATISTICS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("target/filer/filerDiskQtrees"))
        {
            // Order matters: the root and target crumbs come first, then the volumes list, then
            // the current volume, so the trail reads left to right from the top.
            addTargetLinks(context, request, link, vect);
            addVolumeLink(context, request, link, vect);
            Link tmpLink = new Link();
            // A missing volumeName property is formatted as the text "null" by MessageFormat.
            String volumeName = link.getProperty("volumeName");
            tmpLink.setName(linkName);
            // Produces text such as "Volume: vol0", with {0} the localized column label and {1}
            // the volume name.
            String qtreeDetailsTitle = "{0}: {1}";
            tmpLink.setText(MessageFormat.format(qtreeDetailsTitle, new Object[]
            { rb.getString("FILER_VOLUME_COL"), volumeName }));
            vect.addElement(tmpLink);
        }

        else if (linkName.equals("target/filer/filerNetworkDetails"))
        {
            addTargetLinks(context, request, link, vect);
            // The network details page is reached from the performance summary, so that page is
            // inserted as the parent crumb.
            addNetworkDetailsLink(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("FILER_NETWORK_DETAILS"));
            vect.addElement(tmpLink);
        }

        // Copying into an array sized from the vector gives exactly the collected crumbs with no
        // trailing null slots.
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }


    /**
     * Adds target links to path.
     * @param context  The context the servlet is deployed in.
     * @param request  The request from the client.
     * @param link  The current link for which path needs to be built
     * @param vect  Vector to store the path array.
     */
    private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        // The short form always shows the target name and type crumbs.
        addTargetLinks(context, request, link, vect, true);
    }

    /**
     * Adds target links.
     * @param context  The context the servlet is deployed in.
     * @param request  The request from the client.
     * @param link  The current link for which path needs to be built
     * @param vect  Vector to store the path array.
     * @param showTargetLinks  Flag to show target name and type in the path.
     */
    private static void addTargetLinks(ServletContext context, HttpServletRequest request,
            Link link, Vector vect, boolean showTargetLinks)
    {
        // parentPath is never assigned, so the first branch always runs and the loop below is
        // never reached.
        Link[] parentPath = null;
        // lfm is fetched but not used afterwards.
        LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.nav.LinkFactoryManager");

        Link tmpLink = null;
        String linkName = link.getName();

        // The three root crumbs carry only a name, no text or destination.
        if (parentPath == null || parentPath.length == 0)
        {
            tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);

            tmpLink = new Link();
            tmpLink.setName("targets");
            vect.addElement(tmpLink);

            tmpLink = new Link();
            tmpLink.setName("pref");
            vect.addElement(tmpLink);

        }
        else
        {
            for (int i = 0; i < parentPath.length; i++)
            {
                vect.addElement(parentPath[i]);
            }
        }

        // filerOverview is excluded here even when showTargetLinks is true.
        if (!linkName.equals("target/filer/filerOverview"))
        {
            TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);
        }
    }

    /**
     * Adds Volume Details link to the navigation path.
     * @param context  The context the servlet is deployed in.
     * @param request  The request from the client.
     * @param link  The current link for which path needs to be built
     * @param vect  Vector to store the path array.
     */
    private static void addVolumeLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
        String linkName = link.getName();
        // The navigation context of the current link is copied into the parameters so the volumes
        // page keeps the same state.
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
        String volumePage = ServletUtil.getServletContextPath(request,
            "target/filer/filerVolumeDetails");
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map) params, map);
        // Hashtable rejects null values, so a link without target or type fails here with a
        // NullPointerException.
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        // Optional flags are forwarded only when present, so absent ones are not sent as null
        // values; Hashtable would throw on a null value.
        if (link.getProperty("checkCIFSEnabled") != null)
        {
            params.put("checkCIFSEnabled", link.getProperty("checkCIFSEnabled"));
        }
        if (link.getProperty("filerShowCapacity") != null)
        {
            params.put("filerShowCapacity", link.getProperty("filerShowCapacity"));
        }
        Hashtable eventParams = new Hashtable(1);
        // The destination fires the doLoad event so the volumes page loads its data on arrival.
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(volumePage, params, eventParams));
        // The crumb reuses the current link's name, not the name of the volumes page.
        tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("FILER_VOLUMES"));
        vect.addElement(tmpLink);

    }

    /**
     * Adds Performance Summary link to the navigation path.
     * @param context  The context the servlet is deployed in.
     * @param request  The request from the client.
     * @param link  The current link for which path needs to be built
     * @param vect  Vector to store the path array.
     */
    private static void addNetworkDetailsLink(ServletContext context, HttpServletRequest request, Link link,
            Vector vect)
    {
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
        String performanceSummaryPage = ServletUtil.getServletContextPath(request,
            "target/filer/filerPerformanceSummary");
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map) params, map);
        // As in addVolumeLink, a null target or type throws NullPointerException from
        // Hashtable.put.
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        if (link.getProperty("checkCIFSEnabled") != null)
        {
            params.put("checkCIFSEnabled", link.getProperty("checkCIFSEnabled"));
        }
        if (link.getProperty("filerShowCapacity") != null)
        {
            params.put("filerShowCapacity", link.getProperty("filerShowCapacity"));
        }
        // selTab "1" opens the performance summary on its second tab, counted from zero.
        params.put("selTab", "1");

        // A missing pageType falls back to "current" so the summary always receives a view mode.
        if (link.getProperty("pageType") != null)
        {
            params.put("pageType", link.getProperty("pageType"));
        }
        else
        {
            params.put("pageType", "current");
        }

        Hashtable eventParams = new Hashtable(1);
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(performanceSummaryPage, params, eventParams));
        tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("FILER_PERFORMANCE"));
        vect.addElement(tmpLink);

    }
}
