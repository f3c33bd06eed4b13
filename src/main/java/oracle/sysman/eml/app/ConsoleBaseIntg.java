/*
 * Registers the console's navigation when the servlet context starts: global tab links, header
 * link factory bindings, page handlers, target folder definitions and a related customize-columns
 * link, each gated by the runtime mode read from the context. init runs these steps in one pass;
 * its mode checks decide which are done. The two inner classes are handed to IntegrationManager:
 * CustColURLGenerator builds the customize-columns URL for a folder context type, and
 * FolderCondition decides whether that link applies. destroy does nothing.
 */
package oracle.sysman.eml.app;

import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.app.about.AboutApplicationController;
import oracle.sysman.eml.home.ConsoleHomeController;
import oracle.sysman.eml.pref.HeaderLinkFactory;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class ConsoleBaseIntg extends Integration
{

    // member variables
    private static final Category m_log = Category.getInstance(ConsoleBaseIntg.class);


    // Constructor
    public ConsoleBaseIntg()
    {
        super();
    }

    /**
     * Initialize integration implementation. This method will be called when servlet context is initializing.
     * 
     * @param context -
     *            Servlet Context
     */
    @Override
    public void init(ServletContext context)
    {
        // Handle IP reports related
        ConfigManager cfgmgr = ConfigManager.getInstance(context);
        // The cast relies on getBooleanProperty returning a Boolean; Boolean.FALSE is the default
        // when the property is unset.
        Boolean showReportsTab = (Boolean) cfgmgr.getBooleanProperty("em.ip.ui.enable",Boolean.FALSE); 
        // The flag is exposed as a context attribute under the same key as the configuration
        // property.
        context.setAttribute("em.ip.ui.enable", showReportsTab);
        // adding the header links
        LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
        // Enterprise and embedded DB console modes both register the header link factory, but only
        // enterprise mode adds the tabs and the per-page bindings; single-node mode gets just the
        // two targets tabs, and any other mode gets no global links at all.
        if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
        {
            // adds Home / Targets / Functions / Events / Policy / Jobs (and Reports if enabled) in Enterprise Mode
            if (EMServletUtil.isEnterpriseMode(context))
            {
             
            // The last argument is the tab position, running 0 to 6 in the order Home, Targets,
            // Functions, Events, Policy, Jobs and Reports; the quoted keys are looked up in the
            // SDKUIMsg bundle.
            LinkUtil.addGlobalLink(context, "home", oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), "12", "/home",
                    "/", 0);
                    
            LinkUtil.addGlobalLink(context, "targets", SDKUIMsg.class.getName(), "6", "/targets", "/", 1);
            
            LinkUtil.addGlobalLink(context, "functions", SDKUIMsg.class.getName(), "TASKS", "/functions", "/", 2);
            
            LinkUtil.addGlobalLink(context, "events", SDKUIMsg.class.getName(), "ALERTS",
                    "/events$ctxType=targetsDown", "/", 3);
            // The link name is the full policy search URL with its query string, and the same
            // string is the key bound to the header factory below, so the two must stay identical;
            // the same holds for jobs/jobsTable.
            LinkUtil.addGlobalLink(context, "ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7",
                    SDKUIMsg.class.getName(), "POLICY",
                    "/ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7", "/", 4);
            
            LinkUtil.addGlobalLink(context, "jobs/jobsTable", SDKUIMsg.class.getName(), "JOBS",
                    "/jobs/jobsTable", "/", 5);
            // Reports takes position 6 only when the configured flag is true.
            if (showReportsTab != null && Boolean.TRUE.equals(showReportsTab))
            {
                LinkUtil.addGlobalLink(context,"reports/admin",SDKUIMsg.class.getName(),"REPORTS","/reports/admin","/",6);   
            }
            }

            // A single factory instance is registered and then bound to each page by its name.
            LinkFactory lf = new HeaderLinkFactory();
            lfm.addLinkFactory(lf);

            // attaching header link factory to above pages
            if (EMServletUtil.isEnterpriseMode(context))
            {
                lfm.addIntegratedFactory("targets", lf.getName());
                lfm.addIntegratedFactory("events", lf.getName());
                lfm.addIntegratedFactory("functions", lf.getName());
                lfm.addIntegratedFactory("jobs/jobsTable", lf.getName());
                // The reports binding is made whether or not the Reports tab was added above.
                lfm.addIntegratedFactory("reports",lf.getName());
                lfm.addIntegratedFactory("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7", 
                                          lf.getName());
            }

        }
        // if em is running with sysman schema, then there is no need to
        // show the home tab.
        else if (EMServletUtil.isSingleNodeMode(context))
        {
            // show Targets/All Targets tabs only for Singleton Mode.
            LinkUtil.addGlobalLink(context, "targets", SDKUIMsg.class.getName(), "6", "/targets", "/", 0);
            
            // All Targets uses the same /targets destination as the Targets tab and passes targets
            // where the other calls pass "/".
            LinkUtil.addGlobalLink(context, "allTargets", SDKUIMsg.class.getName(), "8", "/targets", "targets", 1);
            
        }

        // add slip ways handlers
        PageHandlerManager phm = PageHandlerManager.getInstance(context);

        // These two handlers are registered in every mode; unimplemented uses the base
        // PageHandler.
        phm.setPageHandler("aboutApplication", new AboutApplicationController());

        phm.setPageHandler("unimplemented", new PageHandler());
        // iconKeys is registered in both enterprise and embedded modes, while home is enterprise
        // only.
        if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
        {
            if (EMServletUtil.isEnterpriseMode(context)) // show home for central mode only.
            // runtime Mode is obtained from context.
            {
                phm.setPageHandler("home", new ConsoleHomeController());
            }
            phm.setPageHandler("iconKeys", new IconKeyController());

        }

        // Register folder definitions.
        IntegrationManager im = IntegrationManager.getInstance(context);

        Link fDef = null;
        HashMap props = null;

        if (EMServletUtil.isEnterpriseMode(context))
        {
            fDef = new Link();
            // One props map is reused for all five folders; each put replaces ctxType before
            // getURL runs, so every destination is built with only its own folder's ctxType, and
            // the put must come before the getURL call.
            props = new HashMap();
            // The generator is used without a null check, so a missing TARGET_FOLDER generator
            // would throw at the first getURL call.
            URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
            // Databases
            fDef.setName("Databases");
            fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Databases");
            props.put("ctxType", "Databases");
            // No request exists at init time, so null is passed as the request.
            fDef.setDestination(urlg.getURL(context, null, props));
            // Each folder is tied to the target types listed in the array; Services and Systems
            // each cover two types.
            im.addFolderDefinition(fDef, new String[]
            { "oracle_database" });

            // Hosts
            fDef = new Link();
            fDef.setName("Hosts");
            fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Hosts");
            props.put("ctxType", "Hosts");
            fDef.setDestination(urlg.getURL(context, null, props));
            im.addFolderDefinition(fDef, new String[]
            { "host" });

            // Groups
            fDef = new Link();
            fDef.setName("Groups");
            fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Groups");
            props.put("ctxType", "Groups");
            fDef.setDestination(urlg.getURL(context, null, props));
            im.addFolderDefinition(fDef, new String[]
            { "composite" });

            // Services
            fDef = new Link();
            fDef.setName("Services");
            fDef.setProperty("bundleClass", PrefMsg.class.getName());
            fDef.setProperty("textKey", "Services");
            props.put("ctxType", "Services");
            fDef.setDestination(urlg.getURL(context, null, props));
            im.addFolderDefinition(fDef, new String[]
            { "generic_service", "aggregate_service" });
            // Systems
            fDef = new Link();
            fDef.setName("Systems");
            // Unlike the other folders, Systems takes its label from GroupsMsg under the key
            // SYSTEM_FOLDER_NAME.
            fDef.setProperty("bundleClass", GroupsMsg.class.getName());
            fDef.setProperty("textKey", "SYSTEM_FOLDER_NAME");
            props.put("ctxType", "Systems");
            fDef.setDestination(urlg.getURL(context, null, props));
            im.addFolderDefinition(fDef, new String[]
            { "generic_system", "system" });
            // link Customize Perspective only in central mode
            if (!EMServletUtil.isEmbeddedDBConsoleMode(context))
            {

                // registering customize view from framework here
                DynamicLink custColLink = new DynamicLink(new CustColURLGenerator());
                // The link is attached to TARGET_FOLDER pages, is shown only where FolderCondition
                // holds, and gets its URL per request from CustColURLGenerator.
                custColLink.setName("CustomizeTableColumn");
                custColLink.setProperty("textKey", "CUSTOMIZE_DENSE_UI");
                custColLink.setProperty("bundleClass", MntrResourceBundle.class.getName());
                im.addRelatedLink("TARGET_FOLDER", custColLink, new FolderCondition());
            }
        }
    }

    /**
     * Nothing registered in init is removed here.
     */
    @Override
    public void destroy(ServletContext context)
    {
    }

    /**
     * Builds the URL of the column customization page for the folder named by ctxType, with a
     * return URL back to the targets page.
     */
    private class CustColURLGenerator extends URLGenerator
    {
        @Override
        public String getURL(ServletContext context, ServletRequest request, Map properties)
        {
            String dispType = null;
            // ctxType must be present; a null value would throw at the equals checks below.
            String ctxType = (String) properties.get("ctxType");
            // The target types are looked up even when the display type ends up being ctxType
            // itself.
            String[] targetTypes = IntegrationManager.getFolderTargetTypes(context, ctxType);

            // Listed types use their own name as display type; any other type uses its first
            // registered target type, so Hosts gives host and Databases gives oracle_database from
            // the folder definitions made in init, and a type with no registered target types
            // would fail here.
            if (ctxType.equals("All Targets") || ctxType.equals("Groups") || ctxType.equals("Systems")
                    || ctxType.equals("Services") || ctxType.equals("Web Applications")
                    || ctxType.equals("netapp_filer"))
            {
                dispType = ctxType;
            }
            else
            {
                dispType = targetTypes[0];
            }
            // using arraymap since returnurl & disptype contains '&'
            Dictionary properties2 = new ArrayMap();
            // Only ctxType is in the map when the return URL is built and dispType is added
            // afterwards, so for Hosts the return URL is the console servlet path plus /targets
            // with ctxType=Hosts, while the final URL carries ctxType=Hosts and dispType=host.
            properties2.put("ctxType", ctxType);
            // return URL points to the targets page
            String returnUrl = PageUtil.getDestination(EMServletUtil.getConsoleServletPath(context)+"/targets",
                                                       properties2, null);
            properties2.put("dispType", dispType);
            Dictionary events = new ArrayMap(1);
            // event and returnUrl go in the separate third argument of getDestination, not in the
            // page properties.
            events.put("event", "edit");
            events.put("returnUrl", returnUrl);
            return PageUtil.getDestination("pref/customDenseUIColumns", properties2, events);
        }
    }

    /**
     * Decides whether the customize-columns link applies to the current page.
     */
    private class FolderCondition implements Condition
    {
        /**
         * Returns false when properties are null, the request comes from the em2go app or ctxType
         * is missing; otherwise it returns true only for the listed context types.
         */
        public boolean isSatisified(ServletContext context, ServletRequest req, String pageID, Map properties)
        {
            /*
             * "All Targets" > FolderDefinition not supported in em2go
             */
            if (properties == null)
            {
                return false;
            }

            // The cast assumes an HTTP request, and the em2go check runs before ctxType is read.
            if (EMServletUtil.isEm2goApp((HttpServletRequest) req))
            {
                return false;
            }
            String ctxType = (String) properties.get("ctxType");

            if (ctxType == null)
            {
                return false;
            }

            // This list holds the display-type names from CustColURLGenerator plus Hosts and
            // Databases.
            if (ctxType.equals("Hosts") || ctxType.equals("Databases") || ctxType.equals("Groups")
                    || ctxType.equals("Systems") ||
                    ctxType.equals("All Targets") ||
                    ctxType.equals("Web Applications") ||
                    ctxType.equals("Services")
                    || ctxType.equals("netapp_filer")
            )
                return true;
            else
                return false;

        }
    }
}
