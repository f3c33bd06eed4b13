/*
 * Builds breadcrumb trails for the monitoring pages. getNavigatorPath compares the requested
 * link's name against a long chain of page names. The matching branch fills a Vector with Link
 * objects in display order, and the Vector is then copied into the returned array. Most branches
 * start with a target prefix from addTargetLinks, or from addCSMTargetLinks for end-user,
 * watch-list, region and beacon pages. They then append page crumbs built by the private add*Link
 * helpers, which read target, type, metric, metricColumn, keyValue and pageType from the link's
 * properties and from request attributes. The helpers only append, so the order of calls inside a
 * branch fixes the order of the crumbs.
 */
package oracle.sysman.eml.mntr;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.chronos.admin.ChronosResourceBundle;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.metrics.MetricLinkFactory;
import oracle.sysman.eml.mntr.host.mgmt.HostConfigResourceBundle;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
    Implementation of <tt>LinkFactory</tt> for Monitoring.
*/

public class MntrLinkFactory extends BaseLinkFactory implements Constants
{
    /**
     * Shared log4j category. The beacon transaction branches and the metric and baseline helpers
     * write their debug output through it.
     */
    private static final Category m_log = Category.getInstance(MntrLinkFactory.class);

    /**
     * Gives the factory the name "monitoring", which matches the prefix on each page name tested
     * in getNavigatorPath, such as monitoring/metricDetail.
     */
    public MntrLinkFactory()
    {
        setName("monitoring");
    }


    /**
        Implementation for <tt>LinkFactory.getNavigatorPath(ServletContext,
        HttpServletRequest, Link)</tt>.
    */
    public Link[] getNavigatorPath(ServletContext  context,
                                   HttpServletRequest request,
                                   Link                 link)
    {
        // Stays null until the end, where it is sized from vect. A link name that matches no
        // branch therefore yields an empty array rather than null.
        Link[]  path = null;
            
        // Every helper below appends to this one vector, so the order of calls within a branch is
        // the left-to-right order of the crumbs.
        Vector  vect = new Vector();

        // Dispatch key for the if/else chain. Each test is an exact, case-sensitive equals, and
        // only the first branch that matches runs.
        String linkName = link.getName();
	
	// Bundles are fetched per request, so their labels follow the request's locale. mntrRB and
	// hostBundle serve several branches below; other branches fetch their own bundle.
	ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // Get host bundle for page references.
        ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(),request);


        // Target prefix, then a closing crumb labelled MANAGE_METRICS. The crumb keeps the
        // incoming link's name and gets no destination.
        if (linkName.equals("monitoring/manageMetrics"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(link.getName());
            ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            tmpLink.setText(rb.getString("MANAGE_METRICS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/metricThresholdsPendingChanges"))
        {
            // After the target prefix, the helper adds two crumbs: a Manage Metrics crumb that
            // links back to that page, then the pending-changes header crumb.
            addTargetLinks(context, request, link, vect);
            addMetricThresholdsPendingChangesLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/metricThresholdsPastChanges")) 
        {
        	// Same shape as the pending-changes branch, but the helper's second crumb carries the
        	// past-changes header.
        	addTargetLinks(context, request, link, vect);
        	addMetricThresholdsPastChangesLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/host/mgmt/logFileParse") ||
                 linkName.equals("monitoring/host/mgmt/fileMonitoring") ||
                 linkName.equals("monitoring/host/mgmt/processMonitoring") ||
                  linkName.equals("monitoring/host/mgmt/logFileAlerts"))
        {
            // The four host management pages share one pattern. The closing crumb's text is read
            // from the "header" request attribute, so the page must set that attribute before the
            // trail is built. If the attribute is missing, the crumb's text is null.
            addTargetLinks(context, request, link, vect);
            
            String header = (String)request.getAttribute("header");
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(header);
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/mgmt/addProcess"))
        {
            // The trail gets two crumbs after the target prefix. The first leads back to
            // processMonitoring, carrying target, type and ctxType so that page opens for the same
            // target. The second is the current page, labelled by the "header" attribute.
            addTargetLinks(context, request, link, vect);
            
        	ResourceBundle bundle = NLSUtil.getBundle(HostConfigResourceBundle.class.getName(), request);
        	Link procLink = new Link();
        	// The page path is resolved against the servlet context; URLUtil.getURL then adds the
        	// params map as query parameters.
        	String processMonitoringPage = ServletUtil.getServletContextPath(request,
                    "monitoring/host/mgmt/processMonitoring");
            HashMap params = new HashMap();
            params.put("target", link.getProperty("target"));
            params.put("type", link.getProperty("type"));
            params.put("ctxType", link.getProperty("ctxType")); 
            procLink.setDestination(URLUtil.getURL(processMonitoringPage,
                    params));
            procLink.setName(linkName);
            procLink.setText(bundle.getString("HEADER"));

            // The process-monitoring crumb must be added before the header crumb so it appears to
            // the left of the current page.
            vect.addElement(procLink);
        	
            String header = (String)request.getAttribute("header");
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(header);
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/targetBaselines"))
        {
        	// Metric Baselines sits after the target prefix and the monitoring settings crumb
        	// supplied by MetricLinkFactory.
        	addTargetLinks(context, request, link, vect);
            MetricLinkFactory.addMonitoringSettingsLink(context, request, link, vect);
            
            Link tmpLink = new Link();
            tmpLink.setName(link.getName());
            ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            tmpLink.setText(rb.getString("METRIC_BASELINES"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/editBaseline"))
        {
        	// The crumb order is: target, monitoring settings, the baselines list (linked back
        	// with a doLoad event), then the create or edit crumb. Passing "edit" makes
        	// addViewBaselineLink read the link's own "mode" property to choose between the create
        	// and edit headers.
        	addTargetLinks(context, request, link, vect);
            MetricLinkFactory.addMonitoringSettingsLink(context, request, link, vect);
            addTargetBaselinesLink(context, request, link, vect);
            addViewBaselineLink(context, request, link, vect, "edit");
        }
        else if (linkName.equals("monitoring/baselineDefView"))
        {
        	// Same path as the edit page, but "view" labels the last crumb with the view header
        	// and the baseline name.
        	addTargetLinks(context, request, link, vect);
            MetricLinkFactory.addMonitoringSettingsLink(context, request, link, vect);
            addTargetBaselinesLink(context, request, link, vect);
            addViewBaselineLink(context, request, link, vect, "view");
        }
        else if (linkName.equals("monitoring/metricDetail")) 
        {
            // Full metric drill-down: All Metrics, the metric column, the key, then the optional
            // comparisons. The last three helpers each check their own property (keyValue,
            // compareTargets, compareKeys) and append nothing when it is blank. A plain metric
            // page therefore ends at the metric crumb.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            addMetricLink(context, request, link, vect);
            addKeyLink(context, request, link, vect);
            addCompareTargetsLink(context, request, link, vect);
            addCompareKeysLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/metricDetailCurrent"))
        {
            // Same as metricDetail without the comparison crumbs. addMetricLink gives the metric
            // crumb a destination for this page name too.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            addMetricLink(context, request, link, vect);
            addKeyLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/mcAvg") ||
                 linkName.equals("monitoring/mcCurrent"))
        {
            // Trail ends at the metric crumb. addMetricLink sets a destination only for
            // metricDetail and metricDetailCurrent, so here that crumb has none.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);
            addMetricLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/alertDetails"))
        {
            // Borrows the trail of the page the alert was opened from. The "pageName" request
            // attribute names that page, the LinkFactoryManager service finds the factory that
            // owns it, and that factory's path is copied in before the Alert Details crumb.
            String pageName = (String) request.getAttribute("pageName");
            LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.
                                       getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
            Link[] links = null;
            LinkFactory factory = lfm.getLinkFactoryOfLink(pageName);
            // When no factory owns pageName, the trail is only the Alert Details crumb.
            if (factory != null)
            {
                // Renames the caller's link object in place so the other factory sees its own page
                // name. The link keeps the new name after this method returns.
                link.setName(pageName);
                links = factory.getNavigatorPath(context, request, link);
                if (links != null)
                {
                    for (int i = 0; i < links.length; i++)
                    {
                        vect.addElement(links[i]);
                    }
                }
            }
            // This final crumb's name is the fixed string "Alert Details", not a page path; its
            // label comes from ALERT_DETAILS.
            Link tmpLink = new Link();
            tmpLink.setName("Alert Details");
            tmpLink.setText(mntrRB.getString("ALERT_DETAILS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/metricErrors"))
        {
            // Three links named "/", "events" and "errors", with no text or destination set here,
            // stand for the navigation nodes above the errors page.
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
        else if (linkName.equals("monitoring/metricErrorMessage"))
        {
            ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                          request);

            // The "source" property picks one of two prefixes. From a target's tab, the trail runs
            // through the target and its metric collection errors page. Otherwise it runs through
            // the "/", "events" and "errors" nodes and the all-metric-errors page. Both paths end
            // with the Error Details crumb.
            String source = link.getProperty("source");
            if ("targetsTab".equals(source))
            {
                addTargetLinks(context, request, link, vect);

                Link tmpLink = new Link();
                tmpLink.setName("Metric Errors");
                ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
                tmpLink.setText(rb.getString("METRIC_COLLECTION_ERRORS"));
                Hashtable params = new Hashtable();
                // Context entries are copied in before target and type are put, so an explicit
                // target or type replaces a context entry with the same key.
                ContextUtil.setContext((Map) params, ContextUtil.getContext(link));
                params.put("target", link.getProperty("target"));
                params.put("type", link.getProperty("type"));
                // The crumb links back to target/targetMetricErrors with the target and context as
                // parameters and no event parameters.
                tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "target/targetMetricErrors"),
                                                               params, null));
                vect.addElement(tmpLink);

            }
            else
            {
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
                tmpLink.setText(mrb.getString("ALL_METRIC_ERRORS"));
                // The all-errors crumb links to monitoring/metricErrors with neither parameters
                // nor event parameters.
                tmpLink.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "monitoring/metricErrors"),
                                                               null, null));            
                vect.addElement(tmpLink);
            }

            // Shared closing crumb for both sources; its text comes from ERROR_DETAILS in the
            // monitoring bundle.
            Link tmpLink = new Link();
            tmpLink.setName("Errors Details");
            tmpLink.setText(mrb.getString("ERROR_DETAILS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/userDefinedMetrics"))
        {
            // Target prefix, then a closing USER_DEFINED_METRICS crumb named after the page.
            addTargetLinks(context, request, link, vect);
            
            ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(rb.getString("USER_DEFINED_METRICS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/userDefinedMetricLauncher") ||
                 linkName.equals("monitoring/userDefinedMetricViewer"))

        {
            // Launcher and viewer pages get only the root and targets nodes, with no target
            // crumbs.
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
        }
        else if (linkName.equals("monitoring/statusHistory"))
        {
            // Target prefix, then one Status History crumb. That crumb links to the history page
            // and is titled from the "title" attribute or STATUS_HISTORY.
            addTargetLinks(context, request, link, vect);
            addStatusHistoryLink(context, request, link, vect);
        }
        else if(linkName.equals("monitoring/severityChart"))
        {
            // The first crumb after the target is always Alert History. It gets a destination and
            // a following crumb only when both metric and metricColumn are non-blank. Otherwise
            // the trail ends at an Alert History crumb with no destination.
            addTargetLinks(context, request, link, vect);
            
            ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(mrb.getString("ALERT_HISTORY"));
            vect.addElement(tmpLink);

            String metricName   = link.getProperty("metric");
            String metricColumn = link.getProperty("metricColumn");
            // trim() makes a value of only spaces count as missing, as a null would.
            if(metricName != null && metricName.trim().length() > 0 && metricColumn != null && metricColumn.trim().length()> 0)
            {
                Hashtable params = new Hashtable();
                ContextUtil.setContext((Map) params, ContextUtil.getContext(link));
                params.put("target", link.getProperty("target"));
                params.put("type", link.getProperty("type"));
                params.put("pageType", link.getProperty("pageType"));
                // The ALERT_DETAILS page id selects the URL generator. Its params carry target,
                // type, pageType and the link's context.
                IntegrationManager im = IntegrationManager.getInstance(context);
                URLGenerator urlg = im.getPageURLGenerator(context, request, "ALERT_DETAILS", params);
                // tmpLink still refers to the Alert History crumb already in vect, so setting its
                // destination after addElement still reaches that crumb.
                tmpLink.setDestination(urlg.getURL(context, request, params));
                tmpLink = new Link();
                tmpLink.setName(linkName);
                String title = (String)request.getAttribute("title");
                // the page sets its title as it draws its header (SeverityChartDataObject.getHeaderData); a trail asked
                // before (the console's tabs) takes it as that header does: a group's member status its Alert History,
                // else the metric column's label
                if (title == null && "true".equals(link.getProperty("memberStatus")))
                    title = mrb.getString("ALERT_HISTORY");
                else if (title == null)
                {
                    MetricColumnMetadata col = MetricDetailUtil.getMetricColumnMetadata(context, request,
                            link.getProperty("target"), link.getProperty("type"), metricName, metricColumn);
                    // Without column metadata the text is "metric: column". For example, metric
                    // Load and column cpu give "Load: cpu". With metadata, the column label is
                    // localized through its NLS id.
                    title = (col == null) ? metricName + ": " + metricColumn
                            : TargetMetricUtil.getLocalizedLabel(request, link.getProperty("type"), col.getLabel(), col.getLabelNLSId());
                }
                tmpLink.setText(title);
                vect.addElement(tmpLink);
            }
        }
        else if (linkName.equals("monitoring/statusCurrent"))
        {
            // Target prefix, then one crumb. Its text prefers the page's "title" attribute and
            // falls back to STATUS_REPORT.
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            String header = (String)request.getAttribute("title");
	    if (header == null) {
		ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		header = mrb.getString("STATUS_REPORT");
	    }
            tmpLink.setText(header);
            vect.addElement(tmpLink);
        } 
        else if (linkName.equals("monitoring/availCurrent")) {
            // Same pattern as statusCurrent, but this page is read from the "header" attribute,
            // with AVAILABILITY_REPORT as the fallback.
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            String header = (String)request.getAttribute("header");
	    if (header == null) {
		header = (String) mntrRB.getString("AVAILABILITY_REPORT");
	    }
            tmpLink.setText(header);
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/alertClearConfirm"))
        {
            // Borrows the originating page's trail exactly as alertDetails does, but adds no crumb
            // of its own. With no owning factory the returned array is empty.
            String pageName = (String) request.getAttribute("pageName");
            LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.
                                       getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
            Link[] links = null;
            LinkFactory factory = lfm.getLinkFactoryOfLink(pageName);
            if (factory != null)
            {
                link.setName(pageName);
                links = factory.getNavigatorPath(context, request, link);
                if (links != null)
                {
                    for (int i = 0; i < links.length; i++)
                    {
                        vect.addElement(links[i]);
                    }
                }
            }
        }
        else if (linkName.equals("monitoring/userPerfTable")) 
        {
            // End-user performance pages use the CSM prefix, passing the page name on to
            // ChronosLinkUtil. Their closing crumb is labelled from the website bundle.
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/userPerfDetail")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/userUrlHits")) 
        {
            // URL hits sit under the performance detail crumb, which links back to
            // monitoring/userPerfDetail with the same query and display properties.
            addCSMTargetLinks(context, request, link, vect, true, linkName);
            addUserPerfDetailLink(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/userPerfBy")) 
        {
            // The userPerfBy, userFilter and userPerfWebserver branches share the same
            // END_USER_APP_RESPONSE_TIME_DETAILS label as userPerfDetail.
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }

        else if (linkName.equals("monitoring/userFilter")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }

        else if (linkName.equals("monitoring/userPerfWebserver")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            tmpLink.setText(wrb.getString("END_USER_APP_RESPONSE_TIME_DETAILS"));
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/availOverview")) 
        {
            // The property map starts as a copy of the link's context, then gets target and type.
            // pageType defaults to "byDay" when blank. viewType is copied only when non-blank.
            Map map = ContextUtil.getContext(link);

            String targetName = link.getProperty("target");
            String targetType = link.getProperty("type");
            String pageType   = link.getProperty("pageType");
            String viewType   = link.getProperty("viewType");

            HashMap prop = new HashMap(map);
            prop.put("target", targetName);
            prop.put("type", targetType);
            
            if (pageType != null && pageType.trim().length() > 0)
                prop.put("pageType", pageType);
            else prop.put("pageType", "byDay");
            
            if (viewType != null && viewType.trim().length() > 0)
                prop.put("viewType", viewType);
            
            // The crumb is built before the target prefix is added, but it is appended last, so it
            // still closes the trail.
            Link tmpLink = new Link();
            tmpLink.setName(link.getName());
            
	    // The bundle text is joined to the target name with no separator, so any spacing must be
	    // in the bundle string. A null target name appends the text "null".
	    tmpLink.setText(mntrRB.getString("AVAILABILITY_HEADER") + targetName);

            // Set the destination.
            IntegrationManager im = IntegrationManager.getInstance(context);
            // The AVAILABILITY page id selects the generator, and the same map is used both to
            // choose it and to build the URL.
            URLGenerator urlg = im.getPageURLGenerator(context,
                                                       request,
                                                       "AVAILABILITY",
                                                       prop);
            tmpLink.setDestination(urlg.getURL(context, request, prop));

            // add target links
            addTargetLinks(context, request, link, vect);
            // Add breadcrumb.
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/hostOverview") ||
                 linkName.equals("monitoring/hostTargetList") ||
                 linkName.equals("monitoring/targetsDeleteConfirm") ||
                 linkName.equals("monitoring/hostSummary")
        )

        {
            // Overview-level pages get only the prefix. Passing false asks TargetUtil to leave out
            // the target links.
            addTargetLinks(context, request, link, vect, false);
        }
        //
        // new UI screens
        //
        else if (linkName.equals("monitoring/host/admin/hostAdmin"))
        {
            // These host administration crumbs use fixed English strings instead of bundle keys,
            // so their labels do not follow the request locale.
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Administration");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostBootServices"))
        {
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Boot Services"); 
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostNetworkCards"))
        {
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Network Cards");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostRoutingConfigAdd"))
        {
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Routing Configuration Add");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostNetworkCardsConfig"))
        {
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Network Cards Configuration");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostLookupTableConfig"))
        {
            addTargetLinks(context, request, link, vect);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Lookup Table");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostLookupTableAdd"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Lookup Table add");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostLookupTableUpdate"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Lookup Table Edit");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostLookupTableDelConfirm"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Lookup Table Delete Confirmation");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostOSServices"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host OS Services");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostOSServicesDetails"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host OS Service Details");
            vect.addElement(tmpLink);
        }
        else if (linkName.equals("monitoring/host/admin/hostOSServicesConfirm"))
        {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host OS Service Confirm");
            vect.addElement(tmpLink);
       }
       else if (linkName.equals("monitoring/host/admin/hostDefaultRunLevel"))
       {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Default System Run Level");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostNetworkCards"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Network Cards");
            vect.addElement(tmpLink);
     }
     else if (linkName.equals("monitoring/host/admin/hostNetworkCardsConfig"))
     {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Network Cards Config");
            vect.addElement(tmpLink);
     }
     else if (linkName.equals("monitoring/host/admin/hostRoutingConfigAdd"))
     {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Routing Config Add");
            vect.addElement(tmpLink);
     }
     else if (linkName.equals("monitoring/host/admin/hostRoutingConfigConfirm"))
     {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Routing Config Confirm");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostNFSClient"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host NFS Client");
            vect.addElement(tmpLink);
      }

      else if (linkName.equals("monitoring/host/admin/hostNFSClientEdit"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host NFS Client Edit");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostNFSClientAdd"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host NFS Client Add");
            vect.addElement(tmpLink);
       }
      else if (linkName.equals("monitoring/host/admin/hostAdminInstall"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Admin Install");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostUserGroup"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Admin Users & Groups");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostUserAdd"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Admin User Add");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostUserEdit"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Admin User Edit");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostGroupAdd"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Admin Group Add");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/host/admin/hostGroupEdit"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host Admin Group Edit");
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/hostCPUDetail"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText("Host CPU Details");
            vect.addElement(tmpLink);
            
      }
      else if (linkName.equals("monitoring/hostCPUOverview"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            // The host resource pages below take their labels from the host bundle, which was
            // looked up once at the start of the method.
            tmpLink.setText(hostBundle.getString("CPU_UTILIZATION"));
            vect.addElement(tmpLink);
            
      }
      else if (linkName.equals("monitoring/hostMemoryOverview"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("MEMORY_USAGE"));
            vect.addElement(tmpLink);
            
      }
      else if (linkName.equals("monitoring/hostDiskIOOverview"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("DISK_IO_USAGE"));
            vect.addElement(tmpLink);
            
      }
      else if (linkName.equals("monitoring/hostProgramResourceUtil"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            // The monitored-program page takes its label from the monitoring bundle rather than
            // the host bundle.
            tmpLink.setText(mntrRB.getString("MONITORED_PROGRAM"));
            vect.addElement(tmpLink);
            
      }
      
      else if (linkName.equals("monitoring/hostFilesystemOverview"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("FILESYSTEMS"));
            vect.addElement(tmpLink);
            
      }
      else if (linkName.equals("monitoring/hostDiskgroupsOverview"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("DISKGROUPS"));
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/hostOfsOverview"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("OFS"));
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/hostFileSystemDetail"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("ALL_FILESYSTEMS"));
            vect.addElement(tmpLink);
      }
      else if (linkName.equals("monitoring/hostTopProcDetail"))
      {
            addTargetLinks(context, request, link, vect);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(hostBundle.getString("TOP_PROC"));
            vect.addElement(tmpLink);
      }
 
        else if(linkName.equals("monitoring/websiteOverview"))
        {
            // The website overview gets only the prefix; false suppresses the target links, as for
            // the host overview pages.
            addTargetLinks(context, request, link, vect, false);
        }
        else if(linkName.equals("monitoring/beacon/beaconHomePage"))
        {
	    // The beacon home page uses addTargetLinks with false rather than the CSM prefix, then
	    // adds its own BEACON_HOME_PAGE crumb.
	    ResourceBundle bundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
            addTargetLinks(context, request, link, vect, false);
        // Breadcrumbs for the beacon home page
          Link tmpLink = new Link();
          tmpLink.setName(linkName);
          tmpLink.setText(bundle.getString("BEACON_HOME_PAGE"));
          vect.addElement(tmpLink);
        }
        else if(linkName.equals("monitoring/targetListForMetricDetails"))
        {
        	// The target and key list pages for metric details stop at the metric crumb. Because
        	// neither name is metricDetail or metricDetailCurrent, that crumb has no destination.
        	addTargetLinks(context, request, link, vect);
        	addMetricsLink(context, request, link, vect);
        	addMetricLink(context, request, link, vect);
        }
        else if(linkName.equals("monitoring/keyListForMetricDetails"))
        {
        	addTargetLinks(context, request, link, vect);
        	addMetricsLink(context, request, link, vect);
        	addMetricLink(context, request, link, vect);
        }
        else if (linkName.equals("monitoring/watchlistmain")) 
        {
            // The watch-list label comes from WebappStr, not from a resource bundle fetched here.
            addCSMTargetLinks(context, request, link, vect, true, linkName);

	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
            tmpLink.setText(WebappStr.getMessage(request, "EDIT_WATCHLIST"));

	    vect.addElement(tmpLink);

        }
        else if (linkName.equals("monitoring/watchlistdetail")) 
        {
            // The trail is the CSM prefix, then a crumb back to the watch-list page, then the
            // detail crumb.
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            addWatchListLink(context, request, link, vect);

	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
	    ResourceBundle wrb = NLSUtil.getBundle(ChronosResourceBundle.class.getName(), request);
            String opType = (String)request.getAttribute("OperationType");
            // When OperationType is "Add" (any case), the crumb gets the add header. Otherwise it
            // gets the edit header followed directly by the "pageHeader" attribute.
            if(opType != null && opType.equalsIgnoreCase("Add")) {
                tmpLink.setText(wrb.getString("ADD_WATCH_LIST_HEADER"));
            }
            else {
                String header = (String)request.getAttribute("pageHeader");
	        tmpLink.setText(wrb.getString("EDIT_WATCH_LIST_HEADER") + header);
            }
	    vect.addElement(tmpLink);

        }
        else if (linkName.equals("monitoring/wlistdeletewarn")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);

	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
	    ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
	    tmpLink.setText(wrb.getString("MANAGE_WATCHLIST"));

	    vect.addElement(tmpLink);

        }
        else if (linkName.equals("monitoring/regionmain")) 
        {
            // The region list and region delete warning pages both close with a MANAGE_REGIONS
            // crumb.
            addCSMTargetLinks(context, request, link, vect, true, linkName);
	    ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
            tmpLink.setText(wrb.getString("MANAGE_REGIONS"));
            vect.addElement(tmpLink);

        }
        else if (linkName.equals("monitoring/regiondeletewarn")) 
        {
            addCSMTargetLinks(context, request, link, vect, true, linkName);
	    ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
	    tmpLink.setText(wrb.getString("MANAGE_REGIONS"));
	    vect.addElement(tmpLink);

        }
        else if (linkName.equals("monitoring/regiondetail")) 
        {
            // The region detail page sits under a crumb back to the region list. The OperationType
            // attribute chooses between the add and modify labels, as for watch lists.
            addCSMTargetLinks(context, request, link, vect, true, linkName);
	    ResourceBundle wrb = NLSUtil.getBundle(ChronosResourceBundle.class.getName(), request);
            addRegionsLink(context, request, link, vect);
	    Link tmpLink = new Link();
	    tmpLink.setName(linkName);
            String opType = (String)request.getAttribute("OperationType");
            if(opType != null && opType.equalsIgnoreCase("Add")) {
                tmpLink.setText(wrb.getString("ADD_REGION_TXT"));
            }
            else {
	        tmpLink.setText(wrb.getString("MODIFY_REGION_TXT"));
            }
	    vect.addElement(tmpLink);
        }
        else if(linkName.equals("monitoring/beacon/beaconPing"))
        {
	    ResourceBundle bundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
            // The beacon ping, HTTP ping and interactive pages use the CSM prefix plus one crumb
            // labelled from the beacon bundle.
            addCSMTargetLinks(context, request, link, vect, true, linkName);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(bundle.getString("PINGHDR"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("monitoring/beacon/beaconPingHttp"))
        {
	    ResourceBundle bundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
            addCSMTargetLinks(context, request, link, vect, true, linkName);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(bundle.getString("PING_HTTP_HDR"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("monitoring/beacon/beaconInteractive"))
        {
	    ResourceBundle bundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
            addCSMTargetLinks(context, request, link, vect, true, linkName);
            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(bundle.getString("INTERACTIVE_TITLE"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("monitoring/website/txnDataDisplay"))
        {
	    // The transaction data page uses the website bundle's DATA label after the CSM prefix.
	    ResourceBundle bundle = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            tmpLink.setText(bundle.getString("DATA"));
            vect.addElement(tmpLink);
        }
        else if(linkName.equals("monitoring/beacon/IPtransaction"))
        {
	    // The "event" and "mode" request parameters choose between the create and edit labels for
	    // an IP transaction.
	    ResourceBundle bundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
            addCSMTargetLinks(context, request, link, vect, true, linkName);
                    
            String targetName=link.getProperty("target");
            if(m_log.isDebugEnabled())
                m_log.debug("In IP breadcrumbs, target = " +targetName);
            
            String event=request.getParameter("event");
            if(m_log.isDebugEnabled())
                m_log.debug("In IP breadcrumbs, event = " +event);

            String mode=request.getParameter("mode");

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            
            // Create wins when event is absent, when it is applyCreateIP or revertCreateIP, or
            // when it is back, event_ping or event_traceroute with mode "create". Because of
            // short-circuit evaluation, a null event never reaches the equals calls.
            if (event == null || (event.equals("applyCreateIP") || event.equals("revertCreateIP")
                                  || ((event.equals("back")||event.equals("event_ping")||event.equals("event_traceroute"))
                                      && mode.equals("create"))))
            {
                tmpLink.setText(bundle.getString("CREATE_IP_TRANSACTION"));
            }
            else if ((event.equals("editIP") || event.equals("applyEditIP") || event.equals("revertEditIP"))
                     || (event.equals("back")||event.equals("event_ping")||event.equals("event_traceroute"))
                     && mode.equals("edit"))
            {
                tmpLink.setText(bundle.getString("EDIT_IP_TRANSACTION"));
            }
            vect.addElement(tmpLink);

        }
        else if(linkName.equals("monitoring/beacon/URLtransaction"))
        {
	    // Same create/edit choice as the IP transaction page, using the URL event names and
	    // event_http_ping in place of the ping and traceroute events.
	    ResourceBundle bundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
            addCSMTargetLinks(context, request, link, vect, true, linkName);

            Link tmpLink = new Link();
            tmpLink.setName(linkName);
            
            String event=request.getParameter("event");
            if(m_log.isDebugEnabled())
                m_log.debug("In IP breadcrumbs, event = " +event);

            String mode=request.getParameter("mode");
            if(m_log.isDebugEnabled())
                m_log.debug("In IP breadcrumbs, mode = " +mode);
            
            if (event == null || (event.equals("applyCreateURL") || event.equals("revertCreateURL")
                                  || ((event.equals("back") || event.equals("event_http_ping"))
                                      && mode.equals("create"))))
            {
                tmpLink.setText(bundle.getString("CREATE_URL_TRANSACTION"));
            }
            else if ((event.equals("editURL") || event.equals("applyEditURL") || event.equals("revertEditURL"))
                     || ((event.equals("back") || event.equals("event_http_ping"))
                         && mode.equals("edit")))
            {
                tmpLink.setText(bundle.getString("EDIT_URL_TRANSACTION"));
            }
            vect.addElement(tmpLink);

        } 
        else if (linkName.equals("monitoring/metricDetailNonThreshold"))
        {
            // The trail runs from All Metrics straight to a crumb for the key value;
            // LinkUtil.addLink builds that crumb from the link.
            addTargetLinks(context, request, link, vect);
            addMetricsLink(context, request, link, vect);           
            String keyValue = link.getProperty("keyValue");
            LinkUtil.addLink(link, vect, keyValue);
        }
        else if (linkName.equals("monitoring/website/txn/txnHomepage"))  
        {
            // The transaction home page takes its prefix from WebappLinkFactory. It then adds a
            // Tests and Beacons crumb built from GenSvcUtil's default properties for the link.
            WebappLinkFactory.addJSPTargetLinks(context, request, link, vect, true, linkName);
            
            // add tests and beacons link
	      Map props = new HashMap(3);
	      GenSvcUtil.prepareDefaultProperties(link,props);
	      
	      GenSvcLinkFactory.addLink(request,
				  vect,
				  "gensvc/admin/gensvcTestsBcns",
				  GensvcResourceBundle.class.getName(),
				  "TESTS_AND_BCNS",
				  props);	      
        }
        
        // The array is sized to exactly the number of collected crumbs, and copyInto keeps their
        // order.
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }


    /**
     * Short form used by most branches; it always asks for the target links to be shown.
     */
    private static void addTargetLinks(ServletContext   context,
                                       HttpServletRequest request,
                                       Link                 link,
                                       Vector                vect)
    {
        addTargetLinks(context, request, link, vect, true);
    }

    /**
        Adds targets links to the path.

        @param request  Request object.
        @param link     Requested link; may contain target context information used
                        to generate target links.
        @param vect     Vector containing links; new links are added to this vector.
    */
    private static void addTargetLinks(ServletContext context,
                                       HttpServletRequest request,
                                       Link                 link,
                                       Vector                vect,
                                       boolean         showTargetLinks)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context,
                                                                            "oracle.sysman.emSDK.nav.LinkFactoryManager");

        Link tmpLink = null;
          
        // With parentPath null at this point, the else branch runs, so the trail begins with
        // selection links for the root, targets and pref nodes.
        if (parentPath != null && parentPath.length != 0)
        {
            for (int i = 0; i < parentPath.length; i++)
            {
                vect.addElement(parentPath[i]);
            }
        }
        else
        {
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        }
    
        // TargetUtil appends the target's own crumbs after the fixed prefix. The flag lets
        // overview pages such as monitoring/hostOverview leave them out.
        TargetUtil.addTargetLinks(context,request,link,vect,showTargetLinks);
    }

    /**
     * Adds targets links to the path.
     * @param request Request object.
     * @param link Requested link; may contain target context information used to generate target links.
     * @param vect Vector containing links; new links are added to this vector.
     */
    private static void addCSMTargetLinks(ServletContext   context,
                                       HttpServletRequest request,
                                       Link                 link,
                                       Vector                vect,
                                       boolean         showTargetLinks,
                                       String          linkName)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context,
                                                                            "oracle.sysman.emSDK.nav.LinkFactoryManager");

        Link tmpLink = null;
          
        // Same fixed prefix as addTargetLinks. The page name is passed on so ChronosLinkUtil can
        // shape the target crumbs for end-user and beacon pages.
        if (parentPath != null && parentPath.length != 0)
        {
            for (int i = 0; i < parentPath.length; i++)
            {
                vect.addElement(parentPath[i]);
            }
        }
        else
        {
            vect.addElement(new SelectionLink("/"));
            vect.addElement(new SelectionLink("targets"));
            vect.addElement(new SelectionLink("pref"));
        }
    
        ChronosLinkUtil.addTargetLinks(context,request,link,vect,showTargetLinks,linkName);
    }

    /**
     * Adds a crumb back to monitoring/regionmain labelled MANAGE_REGIONS. The crumb carries the
     * link's context, target, type, pageType, objType and metric, plus an event parameter of
     * doLoad.
     */
    private static void addRegionsLink(ServletContext   context,
				    HttpServletRequest request,
				    Link                 link,
				    Vector               vect)
    {
        String        linkName = link.getName();
        Map           map      = ContextUtil.getContext(link);
        
        Link tmpLink = new Link();           
        String regionsPage = ServletUtil.getServletContextPath(request, "monitoring/regionmain");
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map)params, map);
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        params.put("pageType", link.getProperty("pageType"));
        // Hashtable rejects null values, which is why metric is put only when present; pageType
        // and objType are put without that check.
        if (link.getProperty("metric") != null)
            params.put("metric", link.getProperty("metric"));
        params.put("objType", link.getProperty("objType"));
        Hashtable eventParams = new Hashtable(1);
        eventParams.put("event", "doLoad");
        // PageUtil.getDestination combines the page path, the page parameters and the event
        // parameters into the crumb's destination.
        tmpLink.setDestination(PageUtil.getDestination(regionsPage,params,eventParams));
        tmpLink.setName(linkName);
        ResourceBundle wrb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), request);
        tmpLink.setText(wrb.getString("MANAGE_REGIONS"));
        vect.addElement(tmpLink);
      }

    /**
     * Adds a crumb to monitoring/userPerfBy whose text is supplied by the caller. It carries the
     * same parameters as the regions crumb but sets no event parameter.
     */
    private static void addUserPerfByAttrLink(ServletContext   context,
				    HttpServletRequest request,
				    Link                 link,
				    String               breadCrumbName,
				    Vector               vect)
    {
        String        linkName = link.getName();
        Map           map      = ContextUtil.getContext(link);
        
        Link tmpLink = new Link();           
        String pageName = ServletUtil.getServletContextPath(request, "monitoring/userPerfBy");
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map)params, map);
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        params.put("pageType", link.getProperty("pageType"));
        if (link.getProperty("metric") != null)
            params.put("metric", link.getProperty("metric"));
        params.put("objType", link.getProperty("objType"));
        tmpLink.setDestination(PageUtil.getDestination(pageName,params,null));
        tmpLink.setName(linkName);
        tmpLink.setText(breadCrumbName);
        
        vect.addElement(tmpLink);
      }

    /**
     * Adds a crumb back to monitoring/watchlistmain with the doLoad event. It carries context,
     * target, type, pageType and, when set, metric, and is labelled with the EDIT_WATCHLIST
     * message.
     */
    private static void addWatchListLink(ServletContext   context,
				    HttpServletRequest request,
				    Link                 link,
				    Vector               vect)
    {
        String        linkName = link.getName();
        Map           map      = ContextUtil.getContext(link);
        
        Link tmpLink = new Link();           
        String watchListPage = ServletUtil.getServletContextPath(request, "monitoring/watchlistmain");
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map)params, map);
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        params.put("pageType", link.getProperty("pageType"));
        if (link.getProperty("metric") != null)
            params.put("metric", link.getProperty("metric"));
        Hashtable eventParams = new Hashtable(1);
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(watchListPage,params,eventParams));
        tmpLink.setName(linkName);
        tmpLink.setText(WebappStr.getMessage(request, "EDIT_WATCHLIST"));
        vect.addElement(tmpLink);
       }

    /**
     * Adds a crumb back to the performance detail page. Its parameters describe the same query
     * (queryName, dispName, statType) so the detail page can be rebuilt for the same selection.
     */
    private static void addUserPerfDetailLink(ServletContext   context,
				    HttpServletRequest request,
				    Link                 link,
				    Vector               vect)
    {
        String        linkName = link.getName();
        Map           map      = ContextUtil.getContext(link);
        
        Link tmpLink = new Link();           
        String userPerfDetailPage = ServletUtil.getServletContextPath(request, "monitoring/userPerfDetail");
        Hashtable params = new Hashtable();
        ContextUtil.setContext((Map)params, map);
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
        params.put("pageType", link.getProperty("pageType"));
	// ctxType falls back to "Web Applications" when the link has none; otherwise the link's value
	// is passed through.
	if (link.getProperty("ctxType") == null) {
	  params.put("ctxType","Web Applications");
	}
	else {
          params.put("ctxType", link.getProperty("ctxType"));
	}
        if (link.getProperty("metric") != null)
            params.put("metric", link.getProperty("metric"));
        params.put("objType", link.getProperty("objType"));
        params.put("queryName", link.getProperty("queryName"));
        params.put("dispName", link.getProperty("dispName"));
        params.put("statType", link.getProperty("statType"));
        Hashtable eventParams = new Hashtable(1);
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(userPerfDetailPage,params,eventParams));
        tmpLink.setName(linkName);
        // The label is the display name, a colon, then the PERFORMANCE message. For example,
        // dispName Checkout gives "Checkout: " followed by that message.
        tmpLink.setText(link.getProperty("dispName") + ": " + WebappStr.getMessage(request, "PERFORMANCE"));
        
        vect.addElement(tmpLink);
      }

    /**
     * Adds an All Metrics crumb built from the ALL_METRICS page generator. For UDM-family metrics
     * it adds nothing, so those trails go from the target straight to the User Defined Metrics
     * crumb that addMetricLink adds.
     */
    public static void addMetricsLink(ServletContext    context,
                                      HttpServletRequest request,
                                      Link                 link,
                                      Vector                vect)
    {         
	String metricName   = link.getProperty("metric");
        if (isUDMMetric(metricName))
        {
            return;
        }
   	String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // new HashMap(map) makes a separate map, so putting target and type does not change the
        // link's own context map.
        HashMap prop = new HashMap(map);
        prop.put("target", link.getProperty("target"));
        prop.put("type", link.getProperty("type"));

        IntegrationManager im = IntegrationManager.getInstance(context);
        URLGenerator urlg = im.getPageURLGenerator(context, request,
                                                   "ALL_METRICS",
                                                   prop);
        tmpLink.setDestination(urlg.getURL(context, request, prop));
        tmpLink.setName(linkName);
        tmpLink.setText(bundle.getString("ALL_METRICS"));
        vect.addElement(tmpLink);        
    }

    /**
     * Adds two crumbs, both named after the incoming link. The first is Manage Metrics, linked to
     * monitoring/manageMetrics with target, type and a doLoad event. The second is the
     * pending-changes header with no destination.
     */
    private static void addMetricThresholdsPendingChangesLink(ServletContext context,
                                      HttpServletRequest request,
                                      Link link,
                                      Vector vect)
    {
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        
        // add manage metrics link
        tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);;
        // ArrayMap is used for the event and page parameters here, whereas other helpers use
        // Hashtable; both are handed to PageUtil.getDestination.
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");
    
        ArrayMap bMap = new ArrayMap(2); 
        bMap.put("target", (link.getProperty("target")));
        bMap.put("type", (link.getProperty("type")));
        String pageName = "";
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        String pageDest = PageUtil.getDestination(
        		ServletUtil.getServletContextPath(request, "monitoring/manageMetrics"),
        		bMap, eventParams);
        tmpLink.setDestination(pageDest);
        vect.addElement(tmpLink);

        // breadcrumbs: Metric Thresholds Pending Changes
        tmpLink = new Link();
        tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("METRIC_THRESHOLDS_PENDING_CHANGES_HEADER"));
        vect.addElement(tmpLink);
    }
    
    /**
     * Same two crumbs as the pending-changes helper, except that the second one carries the
     * past-changes header.
     */
    private static void addMetricThresholdsPastChangesLink(ServletContext context, HttpServletRequest request,
			Link link, Vector vect) {
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        
        // add manage metrics link
        tmpLink.setName(linkName);
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);;
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event", "doLoad");
    
        ArrayMap bMap = new ArrayMap(2); 
        bMap.put("target", (link.getProperty("target")));
        bMap.put("type", (link.getProperty("type")));
        String pageName = "";
        tmpLink.setText(rb.getString("MANAGE_METRICS"));
        String pageDest = PageUtil.getDestination(
        		ServletUtil.getServletContextPath(request, "monitoring/manageMetrics"),
        		bMap, eventParams);
        tmpLink.setDestination(pageDest);
        
        vect.addElement(tmpLink);

        // breadcrumbs: Metric Thresholds Past Changes
        tmpLink = new Link();
        tmpLink.setName(linkName);
        tmpLink.setText(rb.getString("METRIC_THRESHOLDS_PAST_CHANGES_HEADER"));
        vect.addElement(tmpLink);
	}

	/**
	 * Adds a Metric Baselines crumb linked to monitoring/targetBaselines with target, type and a
	 * doLoad event; it is the step between monitoring settings and a single baseline.
	 */
	private static void addTargetBaselinesLink(ServletContext   context,
			HttpServletRequest request,
			Link                 link,
			Vector                vect)
	{
		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();        
		tmpLink = new Link();        
		tmpLink.setName(linkName);
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		tmpLink.setText(rb.getString("METRIC_BASELINES"));        
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		ArrayMap bMap = new ArrayMap(2); 
		bMap.put("target", (link.getProperty("target")));
		bMap.put("type", (link.getProperty("type")));
		tmpLink.setDestination(PageUtil.getDestination(
				ServletUtil.getServletContextPath(request, "monitoring/targetBaselines"),
				bMap, eventParams));
		vect.addElement(tmpLink); 
	}

	/**
	 * Adds the last baseline crumb, with no destination. Mode "view" gives the view header, a
	 * colon and the baselineName property. Mode "edit" reads the link's "mode" property: "create"
	 * gives the create header alone, and "edit" gives the edit header and the name. Any other
	 * combination leaves the text as the empty string.
	 */
	private static void addViewBaselineLink(ServletContext   context,
			HttpServletRequest request,
			Link                 link,
			Vector                vect,
			String mode)
	{
		String linkName = link.getName();
		Map map = ContextUtil.getContext(link);
		Link tmpLink = new Link();        
		ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

		// These debug lines record both the link's and the request's target and type, so the two
		// sources can be compared when the crumb looks wrong.
		m_log.debug("breadcrumbs for edit baseline page, target name = " + link.getProperty("target"));
		m_log.debug("breadcrumbs for edit baseline page, target type = " + link.getProperty("type"));
		m_log.debug("breadcrumbs for edit baseline page, request target name = " + request.getParameter("target"));
		m_log.debug("breadcrumbs for edit baseline page, request target type = " + request.getParameter("type"));


		tmpLink = new Link();        
		tmpLink.setName(linkName);
		String temp = "";
		if (mode.equals("view"))
		{
			temp = rb.getString("VIEW_BASELINE_HEADER") + ": " + link.getProperty("baselineName");
		}
		else if (mode.equals("edit")){
			String pageMode = link.getProperty("mode"); 
			if (pageMode.equals("create"))
			{
				temp = rb.getString("CREATE_BASELINE_HEADER");
			}
			else if (pageMode.equals("edit"))
			{
				temp = rb.getString("EDIT_BASELINE_HEADER") + ": " + link.getProperty("baselineName");
			}        
		}
		tmpLink.setText(temp);        
		vect.addElement(tmpLink); 
	}

    /**
     * Adds the crumb for the chosen metric. UDM-family metrics get a User Defined Metrics crumb
     * with a destination. Other metrics get a crumb labelled from the metric column's metadata,
     * and it has a destination only on the metricDetail and metricDetailCurrent pages.
     */
    private static void addMetricLink(ServletContext   context,
                                      HttpServletRequest request,
                                      Link                 link,
                                      Vector                vect)
    {
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        
        // add metric link
        String metricName   = link.getProperty("metric");
        String text = metricName;
        // For UDM metrics the crumb points at the USER_DEFINED_METRICS page, built from the link's
        // context plus target and type.
        if(isUDMMetric(metricName))
        {
            tmpLink.setName(linkName);
            ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);;
            tmpLink.setText(rb.getString("USER_DEFINED_METRICS"));
            HashMap prop = new HashMap();
            ContextUtil.setContext(prop, ContextUtil.getContext(link));
            prop.put("target", link.getProperty("target"));
            prop.put("type", link.getProperty("type"));
            IntegrationManager im = IntegrationManager.getInstance(context);
            URLGenerator urlg = im.getPageURLGenerator(context, request,
                                                       "USER_DEFINED_METRICS",
                                                       prop);
            tmpLink.setDestination(urlg.getURL(context, request, prop));
        
            vect.addElement(tmpLink);
        }
        else
        {
            String mc = link.getProperty("metricColumn");
            String target = link.getProperty("target");
            String type = link.getProperty("type");

            String metricColLabel = null;
            String metricColLabelNLSId = null;
            // The column metadata supplies the label and its NLS id; without metadata both stay
            // null and the fallback text is used.
            MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, mc);
            if (metadata != null)
            {
                metricColLabel = metadata.getLabel();
                metricColLabelNLSId = metadata.getLabelNLSId();
            }

            if (metricColLabel != null)
            {
                text = metricColLabel;

                text = TargetMetricUtil.getLocalizedLabel(request, type, text,  metricColLabelNLSId);
            }
            else
            {
                // Fallback text joins the metric and column names. For example, metric Load and
                // column cpu give "Load: cpu".
                text = metricName + ": " + mc;
            }
            // On other pages, such as mcAvg, the crumb is added with text only and no destination.
            if (linkName.equals("monitoring/metricDetail") || linkName.equals("monitoring/metricDetailCurrent")) {
            	// create link only if we have metricDetail or metricDetailCurrent
            	if (m_log.isDebugEnabled()) m_log.debug("IN ADDMETRICLINK");
            	Hashtable returnUrl = new Hashtable(19);
            	String metricColumn = link.getProperty("metricColumn");
            	String keyValue = link.getProperty("keyValue");
            	String pageType = link.getProperty("pageType");

            	ContextUtil.setContext((Map)returnUrl, map);

            	returnUrl.put("target", link.getProperty("target"));
            	returnUrl.put("type", link.getProperty("type"));
            	returnUrl.put("metric", metricName);
            	returnUrl.put("metricColumn", metricColumn);
            	returnUrl.put("pageType", pageType);

            	IntegrationManager im = IntegrationManager.getInstance(context);

            	// Set the destination.
            	URLGenerator urlg = null;
            	// A non-blank keyValue selects the METRIC_INDEX_DETAILS page, and a blank or
            	// missing one selects METRIC_DETAILS. The same returnUrl map selects the generator
            	// and builds the URL.
            	if (keyValue != null && keyValue.trim().length() > 0) {
            		urlg = im.getPageURLGenerator(context, request, "METRIC_INDEX_DETAILS",
            				returnUrl);
            	} else {
            		urlg = im.getPageURLGenerator(context, request, "METRIC_DETAILS",
            				returnUrl);
            	}
            	tmpLink.setDestination(urlg.getURL(context, request, returnUrl));
            }

            tmpLink.setName(linkName);
            tmpLink.setText(text);
        
            vect.addElement(tmpLink);
        }
    }

    /**
     * Adds a crumb for the selected key row. It is appended only when keyValue is non-blank, and
     * it links to METRIC_DETAILS with the key included.
     */
    private static void addKeyLink(ServletContext   context,
                                   HttpServletRequest request,
                                   Link                 link,
                                   Vector                vect)
    {
        Map         map             = ContextUtil.getContext(link);
        String      keyValue        = link.getProperty("keyValue");
        String      metricName      = link.getProperty("metric");
        String      metricColumn    = link.getProperty("metricColumn");
        String target = link.getProperty("target");
        String type = link.getProperty("type");
        String text = keyValue;

        MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, metricColumn);
        if (metadata != null)
        {
            int numKeys = metadata.getNumKeys();
            // With one key, the text is the localized key label, a space, then the value. For
            // example, key label Disk and value sda give "Disk sda".
            if (numKeys == 1)
            {
                MetricColumnMetadata kmd = metadata.getKeyColumnMetadata(1);

                if (kmd != null)
                {
                    String nlsid = kmd.getLabelNLSId();
                    String keyLabel = TargetMetricUtil.getLocalizedLabel(request, type, kmd.getLabel(), nlsid);
                    text = keyLabel + " " +  keyValue;
                }
            }
            else if (numKeys > 1)
            {
                // With several keys, the localized labels are joined with "/" and followed by "
                // Object"; the key value itself is not shown. For example, labels Host and Port
                // give "Host/Port Object".
                StringBuffer keyLabelComb = new StringBuffer();
                for (int i = 1; i <= numKeys; i++)
                {
                    MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
                    if (keyMetadata != null)
                    {
                        if (i > 1)
                        {
                            keyLabelComb.append("/");
                        }
                        String nlsid = keyMetadata.getLabelNLSId();
                        String keyLabel = TargetMetricUtil.getLocalizedLabel(request, type, keyMetadata.getLabel(), nlsid);
                        keyLabelComb.append(keyLabel);
                    }          
                }
                text = keyLabelComb.toString() + " Object";
            }
        }

        // The text is worked out first, but the crumb exists only for a non-blank key. With no
        // metadata, the text stays the raw key value.
        if (keyValue != null &&
            keyValue.trim().length() > 0)
        {
            String linkName = link.getName();
            Link tmpLink = new Link();
            String compareTargetsProperty = link.getProperty("compareTargets");
            String compareKeysProperty = link.getProperty("compareKeys");
        
            Hashtable returnUrl = new Hashtable(12);
        
            ContextUtil.setContext((Map)returnUrl, map);
        
            returnUrl.put("target", link.getProperty("target"));
            returnUrl.put("type", link.getProperty("type"));
            returnUrl.put("metric", metricName);
            returnUrl.put("metricColumn", metricColumn);
            returnUrl.put("keyValue", keyValue);
            returnUrl.put("pageType", link.getProperty("pageType"));
        
            IntegrationManager im = IntegrationManager.getInstance(context);
            // Set the destination.
            URLGenerator urlg = im.getPageURLGenerator(context, request, "METRIC_DETAILS",
                                                       returnUrl);
            tmpLink.setDestination(urlg.getURL(context, request, returnUrl));
            tmpLink.setName(linkName);
            tmpLink.setText(text);
            vect.addElement(tmpLink);
        }
    
    }

    /**
     * Adds a Compare Targets crumb only when the compareTargets property is non-blank. It points
     * back at the current page (linkName) with every drill-down property plus compareTargets, so
     * that view can be reopened.
     */
    private static void addCompareTargetsLink(ServletContext   context,
                                   HttpServletRequest request,
                                   Link                 link,
                                   Vector                vect)
    {
        Map         map             = ContextUtil.getContext(link);
        String      compareTargetsProperty = link.getProperty("compareTargets");        

        if (compareTargetsProperty != null &&
            compareTargetsProperty.trim().length() > 0)
        {
            String linkName = link.getName();
            Link tmpLink = new Link();
            tmpLink.setName(linkName);

            ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                                      request);
            tmpLink.setText(bundle.getString("COMPARE_TARGETS"));

            HashMap prop = new HashMap(map);
            prop.put("target", link.getProperty("target"));
            prop.put("type", link.getProperty("type"));
            prop.put("metric", link.getProperty("metric"));
            prop.put("metricColumn", link.getProperty("metricColumn"));
            // keyValue is included only when present, so a comparison made without a key stays
            // keyless.
            if (link.getProperty("keyValue") != null)
            {
                prop.put("keyValue", link.getProperty("keyValue"));
            }
            prop.put("pageType", link.getProperty("pageType"));
            prop.put("compareTargets", link.getProperty("compareTargets"));
            
            tmpLink.setDestination(URLUtil.getUixURL(request, null, context,
                                                     ServletUtil.
                                                     getServletContextPath(request,
                                                                            linkName),
                                                      prop, null));
                
            vect.addElement(tmpLink);
        }
    
    }

    /**
     * Adds a crumb for comparing keys only when compareKeys is non-blank. Its text is formed from
     * the key labels, and unlike addKeyLink those labels are used as stored, without localization.
     */
    private static void addCompareKeysLink(ServletContext   context,
                                   HttpServletRequest request,
                                   Link                 link,
                                   Vector                vect)
    {
        Map         map             = ContextUtil.getContext(link);
        String      keyValue        = link.getProperty("keyValue");
        String      metricName      = link.getProperty("metric");
        String      metricColumn    = link.getProperty("metricColumn");
        String target = link.getProperty("target");
        String type = link.getProperty("type");
        String compareKeysProperty = link.getProperty("compareKeys");
        String text = keyValue;

        MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(context, request, target, type, metricName, metricColumn);
        if (metadata != null)
        {
            int numKeys = metadata.getNumKeys();
            if (numKeys == 1)
            {
                MetricColumnMetadata kmd = metadata.getKeyColumnMetadata(1);

                if (kmd != null)
                {
                    text = kmd.getLabel();
                }
            }
            else if (numKeys > 1)
            {
                // Multiple key labels are joined with "/"; for example, Host and Port give
                // "Host/Port", which then fills the COMPARE_OBJECTS pattern.
                StringBuffer keyLabelComb = new StringBuffer();
                for (int i = 1; i <= numKeys; i++)
                {
                    MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
                    if (keyMetadata != null)
                    {
                        if (i > 1)
                        {
                            keyLabelComb.append("/");
                        }
                        keyLabelComb.append(keyMetadata.getLabel());
                    }          
                }
                text = keyLabelComb.toString();
            }
        }

        if (compareKeysProperty != null &&
            compareKeysProperty.trim().length() > 0)
        {
            String linkName = link.getName();
            Link tmpLink = new Link();
            tmpLink.setName(linkName);

            ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), 
                                                      request);
            // MessageFormat substitutes the key text for argument {0} of the bundle pattern. With
            // no metadata, that text is the raw key value.
            tmpLink.setText(MessageFormat.format(bundle.getString("COMPARE_OBJECTS"),
                                                 new Object[]{text}));
            
            HashMap prop = new HashMap(map);
            prop.put("target", link.getProperty("target"));
            prop.put("type", link.getProperty("type"));
            prop.put("metric", link.getProperty("metric"));
            prop.put("metricColumn", link.getProperty("metricColumn"));
            if (link.getProperty("keyValue") != null)
            {
                prop.put("keyValue", link.getProperty("keyValue"));
            }
            prop.put("pageType", link.getProperty("pageType"));
            prop.put("compareKeys", link.getProperty("compareKeys"));
            
            tmpLink.setDestination(URLUtil.getUixURL(request, null, context,
                                                     ServletUtil.
                                                     getServletContextPath(request,
                                                                           linkName),
                                                     prop, null));
            
            vect.addElement(tmpLink);
        }
        
    }

    

    /**
     * Adds a Status History crumb linked to monitoring/statusHistory with a doLoad event. Its text
     * prefers the page's "title" attribute and falls back to STATUS_HISTORY.
     */
    private static void addStatusHistoryLink(ServletContext   context,
                                             HttpServletRequest request,
                                             Link             link,
                                             Vector                vect)
    {
        String linkName = link.getName();
        Map map = ContextUtil.getContext(link);
        Link tmpLink = new Link();
        
        // add Status History link
    
        String statusHistoryPage = ServletUtil.
            getServletContextPath(request,
                                  "monitoring/statusHistory");
    
        Hashtable params = new Hashtable();
    
        ContextUtil.setContext((Map)params, map);
    
        // metricColumn and metric are put only when present; pageType, target and type are put
        // without that check.
        if (link.getProperty("metricColumn") != null)
            params.put("metricColumn", link.getProperty("metricColumn"));
    
        params.put("pageType", link.getProperty("pageType"));
        if (link.getProperty("metric") != null)
            params.put("metric", link.getProperty("metric"));
        params.put("target", link.getProperty("target"));
        params.put("type", link.getProperty("type"));
    
        Hashtable eventParams = new Hashtable(1);
        eventParams.put("event", "doLoad");
        tmpLink.setDestination(PageUtil.getDestination(statusHistoryPage,
                                                       params, eventParams));
    
        tmpLink.setName(linkName);
        String header = (String)request.getAttribute("title");
	if ( header == null ) {
    	  ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                    	request);

          header = mrb.getString("STATUS_HISTORY");
	}

        tmpLink.setText(header);
        vect.addElement(tmpLink);
    }

    /**
     * Returns true only for an exact, case-sensitive match of UDM, SQLUDM, SQLUDMSTR or SQLUDMNUM.
     * A null name returns false, so a page without a metric is treated as a regular metric.
     */
    private static boolean isUDMMetric(String metricName)
    {
        if (metricName == null)
        {
            return false;
        }
        else if (metricName.equals("UDM"))
        {
            return true;
        }
        else if (metricName.equals("SQLUDM"))
        {
            return true;
        }
        else if (metricName.equals("SQLUDMSTR"))
        {
            return true;
        }
        else if (metricName.equals("SQLUDMNUM"))
        {
            return true;
        }
        else
            return false;
    }

}
