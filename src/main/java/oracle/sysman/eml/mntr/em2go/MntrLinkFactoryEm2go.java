/*
 * Builds the breadcrumb trail (navigator path) for mobile monitoring pages. getNavigatorPath
 * compares the requested link's name against a series of page names and, for the one that matches,
 * calls private helpers that append Link crumbs to a shared Vector in display order. The helpers
 * read link properties such as target, type, metric, metricColumn and keyValue, and build crumb
 * destinations with PageUtil.getDestination, mostly with a doLoad event. For agent targets the
 * leading crumbs come from the factory registered as admin/rep/emdConfig.
 * processNavigatorPathForMobile then hides the final crumb, adjusts separators and turns the
 * Vector into the returned array.
 */
package oracle.sysman.eml.mntr.em2go;

import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Link factory for the mobile monitoring pages; only getNavigatorPath is public beyond the
 * constructor, and every helper is static and works only through the Vector it is given.
 */
public class MntrLinkFactoryEm2go extends BaseLinkFactory implements Constants
{
	/**
	 * Mobile All Metrics page path, used both as a page name matched in getNavigatorPath and as
	 * the destination of the All Metrics crumb.
	 */
	public static final String ALL_METRICS_PAGE_MOBILE = "monitoring/em2go/allMetrics";
    /**
     * log4j category used for debug tracing of the return URLs built for metric and key crumbs.
     */
    private static final Category m_log =
            Category.getInstance(MntrLinkFactoryEm2go.class);

    public MntrLinkFactoryEm2go()
    {
        // Name handed to BaseLinkFactory; the em2go page names matched below that are written out
        // literally share this prefix.
        setName("monitoring/em2go");
    }
    
    /**
     * Returns the crumbs for the page named by link, first to last. If no branch matches, or a
     * branch adds nothing, the Vector stays empty and the method returns null rather than an empty
     * array, so callers must handle null.
     */
    public Link[] getNavigatorPath(ServletContext context, 
                                   HttpServletRequest request, 
                                   Link link)
    {
        // Stays null unless processNavigatorPathForMobile finds crumbs to copy.
        Link[] path = null;
        
        Vector vect = new Vector();
        String linkName = link.getName();

        // Bundles are resolved for the request's locale once per call and shared by the branches
        // below.
        ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
        
        // Page names pass through Em2goUtil.getEm2goPathForLink before comparison, so the incoming
        // link name must equal that method's result, not the raw string shown here.
        if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail")))
        {
        	// The type property picks one of three trails: repository, agent, or the default
        	// target-based trail.
        	String targetType = link.getProperty("type");
        	String ctxType  = link.getProperty("ctxType");
        	String subCtx  = link.getProperty("subCtxType");
        	String selectedTab  = link.getProperty("selected");
        	
        	// Repository targets get no target crumbs; metric crumbs appear only for the
        	// ALL_METRICS sub-context, otherwise the trail is empty and null is returned.
        	if (targetType != null && targetType.equals("oracle_emrep")) 
        	{
        		if (subCtx != null && subCtx.equals("ALL_METRICS")) 
        		{
        			// Call order is crumb order: All Metrics, metric column, key value, then the
        			// two compare crumbs, which are added only when their properties are
        			// non-blank.
        			addMetricsLink(context, request, link, vect);
                	addMetricLink(context, request, link, vect);
                	addKeyLink(context, request, link, vect);
                    addCompareTargetsLink(context, request, link, vect);
                    addCompareKeysLink(context, request, link, vect);
        		} 
        	} 
        	else if (targetType != null && targetType.equals("oracle_emd")) 
        	{
        		// The LinkFactoryManager service is fetched from the servlet context so the agent
        		// configuration factory can supply the leading crumbs.
        		LinkFactoryManager lfm = (LinkFactoryManager)
        			ServiceUtil.getService(context, oracle.sysman.emSDK.nav.LinkFactoryManager.class.getName());
        		
        		// If no factory is registered under this name the agent prefix is left out, but
        		// the metric crumbs below are still added.
        		LinkFactory emdlf = lfm.getLinkFactory("admin/rep/emdConfig");
        		if (emdlf != null)
        		{
        			// Copies the agent factory's trail element by element so it sits in front of
        			// the metric crumbs.
        			Link[] mgmtLinks = emdlf.getNavigatorPath(context, request, link);
        			for (int i = 0; i < mgmtLinks.length; i++) 
        			{
        				vect.addElement(mgmtLinks[i]);
        			}
        		}
	        	if (subCtx != null && subCtx.equals("ALL_METRICS")) 
	        	{
	        		addMetricsLink(context, request, link, vect);
	            	addMetricLink(context, request, link, vect);
	            	addKeyLink(context, request, link, vect);
	                addCompareTargetsLink(context, request, link, vect);
	                addCompareKeysLink(context, request, link, vect);
	        	}
        	} 
        	else 
        	{
        		// Default trail starts with the root and target crumbs, then the same metric
        		// crumbs as above.
        		addTargetLinks(context, request, link, vect);
            	addMetricsLink(context, request, link, vect);
            	addMetricLink(context, request, link, vect);
            	addKeyLink(context, request, link, vect);
                addCompareTargetsLink(context, request, link, vect);
                addCompareKeysLink(context, request, link, vect);
        	}
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent"))) 
        {
            // Current-value metric detail: same as the default trail but without the compare
            // crumbs.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            addMetricLink(context, request, link, vect);
            addKeyLink(context, request, link, vect);
        } 

        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/mcAvg")) || linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/mcCurrent"))) 
        {
            // Metric column pages insert the metric row crumb between All Metrics and the column
            // crumb.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            addMetricRowLink(context, request, link, vect);
            addMetricLink(context, request, link, vect);
        } 
        else if (linkName.equals(ALL_METRICS_PAGE_MOBILE))
        {
            // On the All Metrics page itself the All Metrics crumb is last, so
            // processNavigatorPathForMobile hides it.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/em2go/mRow"))
        {
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            addMetricRowLink(context, request, link, vect);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricErrors")))
        {
            // Metric errors page: three plain crumbs named root, events and errors, with no text
            // or destination of their own.
            Link tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("events");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("errors");
            vect.addElement(tmpLink);

        }
        
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricErrorMessage")))
        {
        	// Same bundle as mrb, looked up again for this branch.
        	ResourceBundle mrb1 = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        	String source = link.getProperty("source");
        	
        	// Constant-first comparison keeps a null source from throwing; null or any other
        	// source takes the errors trail in the else branch.
        	if("targetsTab".equals(source))
        	{
        		addTargetLinks(context, request, link, vect);

        		Link tmpLink = new Link();
        		tmpLink.setName("Metric Errors");
        		ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        		tmpLink.setText(rb.getString("METRIC_COLLECTION_ERRORS"));
        		// Parameters carry the link's context map plus target and type, so the crumb
        		// returns to the errors page of the same target.
        		Hashtable params = new Hashtable();
        		ContextUtil.setContext((Map) params, ContextUtil.getContext(link));
        		params.put("target", link.getProperty("target"));
        		params.put("type", link.getProperty("type"));

        		// No event parameters are passed, unlike most crumbs in this class.
        		tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("target/targetMetricErrors")), params, null));

        		vect.addElement(tmpLink);
        	}
        	else
        	{
        		// Same root, events, errors prefix as the metric errors page, followed by an All
        		// Metric Errors crumb back to that page.
        		Link tmpLink = new Link();
        		tmpLink.setName("/");
        		vect.addElement(tmpLink);
        		tmpLink = new Link();
        		tmpLink.setName("events");
        		vect.addElement(tmpLink);
        		tmpLink = new Link();
        		tmpLink.setName("errors");
        		vect.addElement(tmpLink);

        		tmpLink = new Link();
        		tmpLink.setName("Metric Errors");
        		tmpLink.setText(mrb1.getString("ALL_METRIC_ERRORS"));
        		tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/metricErrors")), null, null));
        		vect.addElement(tmpLink);
        	}

        	// Final Error Details crumb has no destination; being last, it is hidden by
        	// processNavigatorPathForMobile.
        	Link tmpLink = new Link();
        	tmpLink.setName("Errors Details");
        	tmpLink.setText(mrb1.getString("ERROR_DETAILS"));
        	vect.addElement(tmpLink);

        }

        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"))) 
        {
            // Status history page: target crumbs, then one crumb for the history page itself.
            addTargetLinks(context, request, link, vect);
            addStatusHistoryLink(context, request, link, vect);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/severityChart"))) 
        {
            addTargetLinks(context, request, link, vect);
     		// Show Target Name>Alert History>Title for Alert History
     		Link tmpLink = new Link();
     		tmpLink.setName(linkName);
     		tmpLink.setText("Alert History");
     		vect.addElement(tmpLink);
     		
     		String metricName = link.getProperty("metric");
     		String metricColumn = link.getProperty("metricColumn");
     		// With both metric and metricColumn non-blank, Alert History becomes a link back to
     		// the severity chart and a title crumb is appended after it; otherwise Alert History
     		// is the last, hidden crumb.
     		if (metricName != null && metricName.trim().length() > 0 &&
     			metricColumn != null && metricColumn.trim().length() > 0) {
     			// The return destination carries context, target, type and pageType, but not
     			// metric or metricColumn.
     			Hashtable params = new Hashtable();
                ContextUtil.setContext((Map) params, ContextUtil.getContext(link));
                params.put("target", link.getProperty("target"));
                params.put("type", link.getProperty("type"));
                params.put("pageType",link.getProperty("pageType"));
                Hashtable eventParams = new Hashtable(1);      
                eventParams.put("event", "doLoad");
                tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink("monitoring/severityChart")), params, eventParams));
                // Reassigning tmpLink leaves the Alert History link already in the Vector, with
                // its new destination, untouched.
                tmpLink = new Link();
         		tmpLink.setName(linkName);
         		// Title comes from the request attribute set for the page and is used as-is, even
         		// when absent.
         		tmpLink.setText((String) request.getAttribute("title"));
                vect.addElement(tmpLink);
     		}
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"))) 
        {
            addTargetLinks(context, request, link, vect);
     		// Show Target Name>Status Report
     		Link tmpLink = new Link();
     		tmpLink.setName(linkName);
     		// A title request attribute overrides the bundle's STATUS_REPORT text.
     		String header = (String)request.getAttribute("title");
     		if (header == null) 
     		{
     			header = mrb.getString("STATUS_REPORT");
     		}
     		tmpLink.setText(header);
     		vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/availCurrent"))) 
        {
            addTargetLinks(context, request, link, vect);
     		// Show Target Name>Availability Report
     		Link tmpLink = new Link();
     		tmpLink.setName(linkName);
     		tmpLink.setText("Availability Report");
     		vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"))) 
        {
        	// Reads the type property to choose between the agent trail and the target trail.
        	String targetType = link.getProperty("type");
        	String ctxType  = link.getProperty("ctxType");
        	String selectedTab  = link.getProperty("selected");
        	
        	// Agent targets show only the agent factory's trail; if that factory is missing the
        	// trail is empty and null is returned.
        	if (targetType != null && targetType.equals("oracle_emd")) 
        	{
        		LinkFactoryManager lfm = (LinkFactoryManager)
        			ServiceUtil.getService(context, oracle.sysman.emSDK.nav.LinkFactoryManager.class.getName());
        		
        		LinkFactory emdlf = lfm.getLinkFactory("admin/rep/emdConfig");
        		if (emdlf != null)
        		{
        			Link[] mgmtLinks = emdlf.getNavigatorPath(context, request, link);
        			for (int i = 0; i < mgmtLinks.length; i++) 
        			{
        				vect.addElement(mgmtLinks[i]);
        			}
        		}
        	} 
        	else 
        	{
                // Header falls back to STATUS_HISTORY when the page sets no title attribute.
                String header = (String)request.getAttribute("title");
                if (header == null) 
                {
                    header = mrb.getString("STATUS_HISTORY");
                }
        		addTargetLinks(context, request, link, vect);
        		// LinkUtil.addLink receives the current link and header and is called after the
        		// target crumbs, so its crumb follows them.
        		LinkUtil.addLink(link, vect, header);
        	}
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/em2go/osCommand"))) 
        {
            addTargetLinks(context, request, link, vect);
     		// Show Target Name>OS Command Execution
     		Link tmpLink = new Link();
     		tmpLink.setName(linkName);
     		tmpLink.setText("OS Command Execution");
     		vect.addElement(tmpLink);
        } 
        else 
        if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostOverview")) ||
            linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostTargetList")) || 
            linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostSummary"))) 
        {
            // Host overview pages pass false, so TargetUtil is told not to show target links
            // whatever the target type.
            addTargetLinks(context, request, link, vect, false);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostCPUDetail"))) 
        {
    	    // Host CPU detail uses literal text, while the host pages below take their labels from
    	    // the host bundle.
    	    addTargetLinks(context, request, link, vect);
    
    	    // Show Target Name>Host CPU Details
    	    Link tmpLink = new Link();
    	    tmpLink.setName(linkName);
    	    tmpLink.setText("Host CPU Details");
    	    vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostCPUOverview"))) 
        {
        	// CPU overview crumb label comes from CPU_UTILIZATION in the host bundle.
        	addTargetLinks(context, request, link, vect);
    
        	// Show Target Name>Host CPU Overview Name
        	Link tmpLink = new Link();
        	tmpLink.setName(linkName);
        	tmpLink.setText(hostBundle.getString("CPU_UTILIZATION"));
        	vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostMemoryOverview"))) 
        {
        	// Memory overview crumb label comes from MEMORY_USAGE in the host bundle.
        	addTargetLinks(context, request, link, vect);

        	Link tmpLink = new Link();
        	tmpLink.setName(linkName);
        	tmpLink.setText(hostBundle.getString("MEMORY_USAGE"));
        	vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostDiskIOOverview"))) 
        {
        	// Disk I/O overview crumb label comes from DISK_IO_USAGE in the host bundle.
        	addTargetLinks(context, request, link, vect);

        	Link tmpLink = new Link();
        	tmpLink.setName(linkName);
    	    tmpLink.setText(hostBundle.getString("DISK_IO_USAGE"));
    	    vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostFilesystemOverview"))) 
        {
        	// Filesystem overview crumb label comes from FILESYSTEMS in the host bundle.
        	addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("FILESYSTEMS"));
            vect.addElement(tmpLink);
        } 
        else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostFileSystemDetail"))) 
        {
        	// Filesystem detail crumb label comes from ALL_FILESYSTEMS in the host bundle.
        	addTargetLinks(context, request, link, vect);
    
        	// Show Target Name>All Filesystems
        	Link tmpLink = new Link();
        	tmpLink.setName(linkName);
        	tmpLink.setText(hostBundle.getString("ALL_FILESYSTEMS"));
        	vect.addElement(tmpLink);
        } 
    	else if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/hostTopProcDetail"))) 
    	{
        	// Top processes crumb label comes from TOP_PROC in the host bundle.
        	addTargetLinks(context, request, link, vect);
    
        	// Show Target Name>Host Top Processes
        	Link tmpLink = new Link();
        	tmpLink.setName(linkName);
        	tmpLink.setText(hostBundle.getString("TOP_PROC"));
        	vect.addElement(tmpLink);
    	}
        
        // Every branch falls through to here, so the hiding and separator rules apply to every
        // trail.
        return processNavigatorPathForMobile(vect, path);
    }

    /**
     * Hides the last crumb and clears the separator flag on the last two. With three crumbs A, B,
     * C: C gets rendered=false and sepRendered=false, B gets sepRendered=false, and A is
     * unchanged, so the visible trail ends at B with no trailing separator. Returns the given
     * path, which is null from the only caller, when the Vector is null or empty.
     */
    private static Link[] processNavigatorPathForMobile(Vector vect, Link[] path)
    {
        int length = 0;
        // length is assigned inside the condition and only read after the early return.
        if (vect == null || (length = vect.size()) <= 0)
        {
            return path;
        }
        
        Link lastLink = (Link)vect.lastElement();
        if (lastLink != null)
        {
            lastLink.setRendered(false);
            lastLink.setProperty("sepRendered", "false");
        }
        
        // A single crumb is hidden but has no neighbour to adjust.
        if (length >= 2)
        {
            Link lastRenderedLink = (Link)vect.elementAt(length - 2);
            if (lastRenderedLink != null)
            {
                lastRenderedLink.setProperty("sepRendered", "false");
            }
        }
        // Array sized to the Vector; copyInto keeps crumb order.
        path = new Link[length];
        vect.copyInto(path);
        return path;
    }
    
    /**
     * Decides whether target links are shown: true unless the link's type is not
     * sitemap-supported; a null link keeps true.
     */
    private static void addTargetLinks(ServletContext context,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector vect)
    {
        boolean showTargetLinks = true;
        
        // for most of cases, show the target links
        if (link != null)
        {
            String targetType = link.getProperty("type");
            if (!Em2goUtil.isTargetTypeSitemapSupported(targetType))
            {
                showTargetLinks = false;
            }
        }
        
        addTargetLinks(context, request, link, vect, showTargetLinks);     
    }
    
    /**
     * Appends the root selection crumbs, then the target crumbs from TargetUtil. The type check
     * below only turns a true flag off, so a false from the caller is never turned on.
     */
    private static void addTargetLinks(ServletContext context,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector vect,
                                       boolean showTargetLinks)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = (LinkFactoryManager)
        ServiceUtil.getService(context, oracle.sysman.emSDK.nav.LinkFactoryManager.class.getName());
        Link tmpLink = null;
        
        if (parentPath == null || parentPath.length == 0) 
        {
            // Three SelectionLink crumbs named root, targets and pref start the trail ahead of any
            // target crumb.
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        } 
        else 
        {
            for (int i = 0; i < parentPath.length; i++) 
            {
                vect.addElement(parentPath[i]);
            }
        }
        
        if (showTargetLinks && link != null)
        {
            String targetType = link.getProperty("type");
            if (!Em2goUtil.isTargetTypeSitemapSupported(targetType))
            {
                // it does not support target links
                showTargetLinks = false;
            }
        }
        
        // TargetUtil appends the target-specific crumbs after the selection crumbs, using the
        // final flag.
        TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);
    }

    /**
     * Same root selection crumbs as addTargetLinks, but the target crumbs come from
     * ChronosLinkUtil, which also receives the page name.
     */
    private static void addCSMTargetLinks(ServletContext context,
            HttpServletRequest request,
            Link link,
            Vector vect,
            boolean showTargetLinks,String linkName)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = (LinkFactoryManager)
        ServiceUtil.getService(context, oracle.sysman.emSDK.nav.LinkFactoryManager.class.getName());
        Link tmpLink = null;
        
        if (parentPath == null || parentPath.length == 0) 
        {
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        } 
        else 
        {
            for (int i = 0; i < parentPath.length; i++) 
            {
                vect.addElement(parentPath[i]);
            }
        }
        ChronosLinkUtil.addTargetLinks(context, request, link, vect, 
                       showTargetLinks,linkName);
    }
    
    /**
     * Appends a crumb to the metric row page, labeled with metricLabel, or with the metric name
     * when the label is null or empty, trimmed.
     */
    private static void addMetricRowLink(ServletContext context,
                                         HttpServletRequest request,
                                         Link link,
                                         Vector vect) 
    {
        String linkName = link.getName();
        Link tmpLink = new Link();
        String metricName = link.getProperty("metric");
        String target = link.getProperty("target");
        String type = link.getProperty("type");

        String label = link.getProperty("metricLabel");
        // An empty label counts as missing; a label of only spaces is kept and trims to empty.
        if (label == null || label.length() == 0)
        {
        	label = metricName;
        }
        if (label != null)
        {
            label = label.trim();
        }
        	
        // Row page parameters: type, target, metric and the resolved label, opened with the doLoad
        // event.
        Hashtable props = new Hashtable();
        props.put("type", type);
        props.put("target", target);
        props.put("metric", metricName);
        props.put("metricLabel", label);
        Hashtable eventParams = new Hashtable();
        eventParams.put("event", "doLoad");

        String metricRowPage = ServletUtil.getServletContextPath(request,"monitoring/em2go/mRow");
        tmpLink.setDestination(PageUtil.getDestination(metricRowPage, props, eventParams));
        
      tmpLink.setName(linkName);
      tmpLink.setText(label);
      vect.addElement(tmpLink);
    }
    
    /**
     * Appends the All Metrics crumb to the mobile All Metrics page for the same target.
     */
    private static void addMetricsLink(ServletContext context,
                                       HttpServletRequest request,
                                       Link link,
                                       Vector vect) 
	{
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        
        ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        String metricDetailPage = ServletUtil.getServletContextPath(request,ALL_METRICS_PAGE_MOBILE);
        // The Hashtable copy of the context map lets target and type be added without changing the
        // map taken from the link.
        Hashtable params = new Hashtable(map);
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        Hashtable eventName = new Hashtable();
        eventName.put("event", "doLoad");        
        tmpLink.setDestination(PageUtil.getDestination(metricDetailPage, params, eventName));

        tmpLink.setName(linkName);
        tmpLink.setText(bundle.getString("ALL_METRICS"));
        vect.addElement(tmpLink);
    }

    /**
     * Appends the metric column crumb. Text is the column's localized label from its metadata, or
     * metric and column joined by a colon when no label is found, so metric Load and column
     * cpuUtil give Load: cpuUtil.
     */
    private static void addMetricLink(ServletContext context, 
                                      HttpServletRequest request, 
                                      Link link, Vector vect) 
    {
        String linkName = link.getName();
        Link tmpLink = new Link();
        String metricName = link.getProperty("metric");
        String text = metricName;
        String mc = link.getProperty("metricColumn");
        String target = link.getProperty("target");
        String type = link.getProperty("type");

        String metricColLabel = null;
        String metricColLabelNLSId = null;

        // look up the metric column label
        MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, mc);
        if (metadata != null)
        {
            metricColLabel = metadata.getLabel();
            metricColLabelNLSId = metadata.getLabelNLSId();
        }        
        if (metricColLabel != null) 
         {
            text = metricColLabel;
            // The label's NLS id lets TargetMetricUtil localize the label for the target type.
            text = TargetMetricUtil.getLocalizedLabel(request, type, text, metricColLabelNLSId);     
            
        } 
        else 
        {
            text = metricName + ": " + mc;
        }

        // Only on the two metric detail pages does this crumb get a destination; on other pages it
        // is appended with name and text only.
        if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail")) || 
        		 linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent")))
        {
            m_log.debug("IN ADDMETRICLINK");
            
            // Return parameters identify the metric column so the destination page reopens on it.
            Hashtable returnUrl = new Hashtable(19);
            Hashtable eventParams = new Hashtable(1);
            eventParams.put("event", "doLoad");
            String pageName = "";
            String metricColumn = link.getProperty("metricColumn");
            String keyValue = link.getProperty("keyValue");
            String pageType = link.getProperty("pageType");
            
            returnUrl.put("target", link.getProperty("target"));
            returnUrl.put("type", link.getProperty("type"));
            returnUrl.put("metric", metricName); 
            returnUrl.put("metricColumn", metricColumn);
            returnUrl.put("pageType", pageType);
            
            // with a key value, link back to the metric column page
            if (keyValue == null || keyValue.trim().length() <= 0) 
            {
                if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"))) 
                {
                    pageName = ServletUtil.getServletContextPath(request,Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
                } 
                tmpLink.setDestination(PageUtil.getDestination(pageName, returnUrl, eventParams));
            } 
            else 
            {
                // Refresh page types send the crumb to the current-values column page and replace
                // pageType with current; any other type goes to the average page.
                if (pageType.equals("refreshManual") ||pageType.equals("refresh30secs") ||pageType.equals("refresh1min") ||pageType.equals("refresh5mins"))
                {
                    returnUrl.put("pageType", "current");
                    pageName = ServletUtil.getServletContextPath(request,Em2goUtil.getEm2goPathForLink("monitoring/mcCurrent")); 
                } else {
                    pageName = ServletUtil.getServletContextPath(request,Em2goUtil.getEm2goPathForLink("monitoring/mcAvg"));
                }
                
                tmpLink.setDestination(PageUtil.getDestination(pageName, returnUrl, eventParams));
            }
            // The logged URL omits the event parameters the real destination includes.
            m_log.debug(
                    "RETURN URL : " + PageUtil.getDestination(pageName, 
                                                              returnUrl, 
                                                              null));
        }
        tmpLink.setName(linkName);
        tmpLink.setText(text);
        vect.addElement(tmpLink);

    }

    /**
     * Appends a crumb for the selected key value, only when keyValue is non-blank.
     */
    private static void addKeyLink(ServletContext context, 
                                   HttpServletRequest request, 
                                   Link link, Vector vect) 
    {

      String keyValue = link.getProperty("keyValue");
      String metricName = link.getProperty("metric");
      String metricColumn = link.getProperty("metricColumn");
      String target = link.getProperty("target");
      String type = link.getProperty("type");

      String text = keyValue;

      MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, metricColumn);
      if (metadata != null)
      {
          // Key columns are numbered from 1. One key gives the key's label plus the value, for
          // example Mount Point /u01; several keys give their labels joined by slashes plus Metric
          // Index, for example Disk/Partition Metric Index, without the value.
          int numKeys = metadata.getNumKeys();
          if (numKeys == 1)
          {
              MetricColumnMetadata kmd = metadata.getKeyColumnMetadata(1);
              if (kmd != null)
              {
                  text = kmd.getLabel() + " " +keyValue;
              }
          }
          else if (numKeys > 1)
          {
              StringBuffer keyLabelComb = new StringBuffer(); 
              for (int i = 1; i <= numKeys; i++)
              {
                  MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
                  // Key columns with no metadata are skipped, so their labels are left out of the
                  // combined text.
                  if (keyMetadata != null)
                  {
                      if (i > 1)
                      {
                          keyLabelComb.append("/");
                      }
                      keyLabelComb.append(keyMetadata.getLabel());
                  }
              }
              text = keyLabelComb.toString() + " Metric Index";
          }
      }
        // A blank or missing keyValue adds no crumb, even though text was computed above.
        if (keyValue != null && keyValue.trim().length() > 0) {
            String linkName = link.getName();
            Link tmpLink = new Link();
            String compareTargets = link.getProperty("compareTargets");
            String compareKeys = link.getProperty("compareKeys");
            
            // The key crumb becomes a link only when compareTargets or compareKeys is exactly
            // true; otherwise it has name and text only.
            if ("true".equals(compareTargets) || "true".equals(compareKeys))
            {
                m_log.debug("IN ADDKEYLINK");
                
                // Return parameters include keyValue so the detail page reopens on the same key.
                Hashtable returnUrl = new Hashtable(12);
                Hashtable eventParams = new Hashtable(1);

                returnUrl.put("target", link.getProperty("target"));
                returnUrl.put("type", link.getProperty("type"));
                returnUrl.put("metric", metricName);
                returnUrl.put("metricColumn", metricColumn);
                returnUrl.put("keyValue", keyValue);
                returnUrl.put("pageType", link.getProperty("pageType"));

                String pageName = "";
                // As in addMetricLink, only the metricDetail page sets a page name here.
                if (linkName.equals(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"))) 
                {
                    pageName = ServletUtil.getServletContextPath(request,Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
                }
                m_log.debug(
                        "RETURN URL KEY: " + PageUtil.getDestination(pageName, 
                                                                     returnUrl, 
                                                                     null));
                eventParams.put("event", "doLoad");
                tmpLink.setDestination(PageUtil.getDestination(pageName, returnUrl, 
                                                             eventParams));
            }
            tmpLink.setName(linkName);
            tmpLink.setText(text);
            vect.addElement(tmpLink);
        }
    }

    /**
     * Adds a Compare Targets crumb without a destination when compareTargets holds any non-blank
     * value, not only true.
     */
    private static void addCompareTargetsLink(ServletContext context, 
                                              HttpServletRequest request,
                                              Link link,
                                              Vector vect) 
    {
        String compareTargetsProperty = link.getProperty("compareTargets");
        if (compareTargetsProperty != null && compareTargetsProperty.trim().length() > 0) 
        {
            String linkName = link.getName();
            Link tmpLink = new Link();
            tmpLink.setName(linkName);

            ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            tmpLink.setText(bundle.getString("COMPARE_TARGETS"));

            vect.addElement(tmpLink);
        }
    }
    
    /**
     * Adds a Compare Metric Indices crumb without a destination when compareKeys holds any
     * non-blank value.
     */
    private static void addCompareKeysLink(ServletContext context, 
                                           HttpServletRequest request,
                                           Link link,
                                           Vector vect) 
    {
        String compareKeysProperty = link.getProperty("compareKeys");
        if (compareKeysProperty != null && compareKeysProperty.trim().length() > 0) 
        {
            String linkName = link.getName();
            Link tmpLink = new Link();
            tmpLink.setName(linkName);

            ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            tmpLink.setText(bundle.getString("COMPARE_METRIC_INDICES"));
    
            vect.addElement(tmpLink);
        }
    }
    
    /**
     * Appends a crumb to the status history page, carrying the link's context, optional metric and
     * metricColumn, pageType, target and type, opened with doLoad.
     */
    private static void addStatusHistoryLink(ServletContext context, 
                                             HttpServletRequest request, 
                                             Link link, Vector vect) 
	{
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();

        String statusHistoryPage = ServletUtil.getServletContextPath(request,Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"));
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map) params, map);
        // metricColumn and metric are added only when present; pageType, target and type are put
        // whatever their values.
        if (link.getProperty("metricColumn") != null) {
            params.put("metricColumn",link.getProperty("metricColumn"));
        }
        params.put("pageType", link.getProperty("pageType"));
        if (link.getProperty("metric") != null) {
            params.put("metric", link.getProperty("metric"));
        }   
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        Hashtable eventParams = new Hashtable(1);   
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(statusHistoryPage, params, eventParams));

        tmpLink.setName(linkName);
        
        // A title request attribute overrides the bundle's STATUS_HISTORY text.
        String header = (String)request.getAttribute("title");
        if (header == null) {
            ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            header = mrb.getString("STATUS_HISTORY");
        }
        tmpLink.setText(header);
        vect.addElement(tmpLink);
    }    

    /**
     * Appends a crumb labeled crumbLabel that opens pageName for the crumb link's target and type
     * with its context and the doLoad event.
     */
    private static void addTargetContextLink(String pageName, 
                                             String crumbLabel, 
                                             ServletContext context, 
                                             HttpServletRequest request, 
                                             Link crumbLink, 
                                             Vector vect) {
        String linkName = crumbLink.getName();
        Map map = ContextUtil.getContext(crumbLink);
        Link tmpLink = new Link();
        // pageName is resolved against the servlet context path as given, without passing through
        // Em2goUtil.getEm2goPathForLink.
        String pageURI = ServletUtil.getServletContextPath(request,pageName);
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map) params, map);
        params.put("target", crumbLink.getProperty("target"));
        params.put("type", crumbLink.getProperty("type"));
        Hashtable eventParams = new Hashtable(1);  
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(pageURI, params, eventParams));

        tmpLink.setName(linkName);
        tmpLink.setText(crumbLabel);
        vect.addElement(tmpLink);
    }

}
