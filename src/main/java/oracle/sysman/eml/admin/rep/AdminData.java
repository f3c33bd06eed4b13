/*
 * Builds the admin side-navigation links and the setup tab links for the console's admin pages.
 * getAdminLinks walks a fixed sequence of entries and adds each one only when PageAccessCtlEP
 * grants access to its page, with some entries also requiring a license or requiring that the
 * console is not in embedded DB mode. A local selected flag lets at most one entry be highlighted.
 * getAdminData and the RenderingContext form of getSetupTabs are data providers: they read the
 * current page name and store the link arrays in a DictionaryData. The request-based getSetupTabs
 * builds tabs from the user's view rights and caches them as a request attribute for the rest of
 * the request.
 */
package oracle.sysman.eml.admin.rep;

import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.app.PageAccessCtlEP;
import oracle.sysman.eml.ecm.csa.CSAResourceBundle;
import oracle.sysman.eml.license.LicenseMsg;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class AdminData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(AdminData.class);

    /**
     * Returns the side-nav entries in a fixed display order. The overview entry is added with no
     * access check, so the result always holds at least that entry. pageName must not be null,
     * because every selection test calls pageName.equals.
     */
    public static Link[] getAdminLinks(HttpServletRequest request, String pageName)
    {
        // Only a starting value; it is replaced by the copied array once the vector holds entries.
        Link[] links = new Link[0];
        Vector linkV = new Vector();

        // getSession() creates a session when the request has none, so calling this method may
        // start one.
        ServletContext context = request.getSession().getServletContext();
        // Prefix for most destinations below, for example the console servlet path plus "/" plus
        // "admin/rep/overview"; the jobs entry builds its URL another way.
        String basedest = EMServletUtil.getConsoleServletPath(context) + "/";
        ResourceBundle hbundle = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
        ResourceBundle abundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        ResourceBundle bbundle = NLSUtil.getBundle(BamMsg.class.getName(), request);
        ResourceBundle lbundle = NLSUtil.getBundle(LicenseMsg.class.getName(), request);
        ResourceBundle cbundle = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
        // In embedded DB console mode, the entries guarded by !isdbmode are left out: roles,
        // registration passwords, target extensions, connector setup, out-of-box and data
        // exchange.
        boolean isdbmode = EMServletUtil.isEmbeddedDBConsoleMode(context);

        // Shared by every block below. Once one entry claims the selection, later entries whose
        // pages also match are not highlighted, so the first matching entry in display order wins.
        boolean selected = false;
        Link link = new Link();
        link.setDestination(basedest + "admin/rep/overview");
        link.setName("admin/rep/overview");
        link.setText(abundle.getString("EM_CONFIG_HEADER"));
        if (pageName.equals("admin/rep/overview")) {
            link.setSelected(true);
            selected = true;
        }
        linkV.addElement(link);

        if (PageAccessCtlEP.hasPageAccess(request, "admin/rep/rolePrivsAdmin") && !isdbmode)
        {
            link = new Link();
            link.setDestination(basedest + "admin/rep/rolePrivsAdmin");
            link.setName("admin/rep/rolePrivsAdmin");
            link.setText(abundle.getString("MANAGE_ROLES"));
            // Any of these role sub-pages highlights the Manage Roles entry, for example
            // "admin/rep/rolePrivsTargetPriv".
            if (!selected && (
              pageName.equals("admin/rep/rolePrivsAdmin") ||
              pageName.equals("admin/rep/rolePrivsSystem") ||
              pageName.equals("admin/rep/rolePrivsSystemPriv") ||
              pageName.equals("admin/rep/rolePrivsRoles") ||
              pageName.equals("admin/rep/rolePrivsSummary") ||
              pageName.equals("admin/rep/rolePrivsTarget") ||
              pageName.equals("admin/rep/rolePrivsUsers") ||
              pageName.equals("admin/rep/rolePrivsJobSelect") ||
              pageName.equals("admin/rep/rolePrivsJobPriv") ||
              pageName.equals("admin/rep/rolePrivsAddUsers") ||
              pageName.equals("admin/rep/rolePrivsTargetPriv") ))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if (PageAccessCtlEP.hasPageAccess(request, "admin/rep/userAdmin"))
        {
            link = new Link();
            link.setDestination(basedest + "admin/rep/userAdmin");
            link.setName("admin/rep/userAdmin");
            link.setText(abundle.getString("MANAGE_USERS"));
            // User-editing sub-pages such as "admin/rep/editUserJobSelect" and
            // "admin/rep/targetView" all highlight the Manage Users entry.
            if (!selected && (
              pageName.equals("admin/rep/userAdmin") ||
              pageName.equals("admin/rep/editUser") ||
              pageName.equals("admin/rep/editUserChoice") ||
              pageName.equals("admin/rep/userUpdate") ||
              pageName.equals("admin/rep/editUserSysPriv") ||
              pageName.equals("admin/rep/editUserTargets") ||
              pageName.equals("admin/rep/editUserTargetPrivs") ||
              pageName.equals("admin/rep/confirmUser") ||
              pageName.equals("admin/rep/editUserJobPriv") ||
              pageName.equals("admin/rep/editUserJobSelect") ||
              pageName.equals("admin/rep/targetView") ))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if (PageAccessCtlEP.hasPageAccess(request, "admin/rep/notifDevicesSetup"))
        {
            link = new Link();
            link.setName("admin/rep/notifDevicesSetup");
            link.setText(abundle.getString("NOTIF_DEVICES_SETUP"));
            // Unlicensed users still see the entry, but without a destination
            if (LicenseUtil.isLicensed(request, basedest + "admin/rep/notifDevicesSetup", new Vector()))
            {
                link.setDestination(basedest + "admin/rep/notifDevicesSetup");
                // The selection test sits inside the license check, so on this page an unlicensed
                // user gets this entry with no highlight.
                if (!selected && pageName.equals("admin/rep/notifDevicesSetup"))
                {
                    link.setSelected(true);
                    selected = true;
                }
            }
            linkV.addElement(link);
        }

        if (PageAccessCtlEP.hasPageAccess(request, "ecm/patch/patchConfigParams"))
        {
            link = new Link();
            link.setDestination(basedest + "ecm/patch/patchConfigParams");
            link.setName("ecm/patch/patchConfigParams");
            link.setText(abundle.getString("PATCH_PARAMS"));
            // The proxy pages and the staging server page highlight the patch parameters entry
            // even though it links elsewhere.
            if (!selected && (
              pageName.equals("ecm/patch/patchConfigParams") ||
              pageName.equals("admin/rep/proxy/server") ||
              pageName.equals("admin/rep/proxy/cache") ||
              pageName.equals("admin/rep/proxy/debug") ||
              pageName.equals("pa/ulnpatch/selStagingServer") ))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        // Unlike notification devices, this entry is left out entirely when the page is not
        // licensed.
        if (PageAccessCtlEP.hasPageAccess(request, "admin/rep/blackout/blackoutsMain") &&
            LicenseUtil.isLicensed(request, basedest + "admin/rep/blackout/blackoutsMain", new Vector()))
        {
            // URLUtil.getURL adds from=sideNav to the blackout URL as a request parameter.
            HashMap properties = new HashMap();
            properties.put("from", "sideNav");

            link = new Link();
            link.setDestination(URLUtil.getURL(basedest + "admin/rep/blackout/blackoutsMain", properties));
            link.setName("admin/rep/blackout/blackoutsMain");
            link.setText(abundle.getString("BLACKOUT_TITLE"));

            if (!selected && pageName.equals("admin/rep/blackout/blackoutsMain"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if (PageAccessCtlEP.hasPageAccess(request, "admin/rpw/rpwAdmin") && !isdbmode)
        {
            link = new Link();                
            link.setDestination(basedest + "admin/rpw/rpwAdmin");
            link.setName("admin/rpw/rpwAdmin");
            link.setText(abundle.getString("REGISTRATION_PASSWORDS"));
    
            if (!selected && pageName.equals("admin/rpw/rpwAdmin"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if (PageAccessCtlEP.hasPageAccess(request, "admin/rep/licenseSetup") &&
            LicenseUtil.isLicensed(request, basedest + "admin/rep/licenseSetup", new Vector()))
        {
            link = new Link();
            link.setDestination(basedest + "admin/rep/licenseSetup");
            link.setName("admin/rep/licenseSetup");
            link.setText(lbundle.getString("MGMT_PACK_ACCESS"));

            if (!selected && pageName.equals("admin/rep/licenseSetup"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if (PageAccessCtlEP.hasPageAccess(request, "metrics/template/templatesSetup"))
        {
            link = new Link();
            link.setDestination(basedest + "metrics/template/templatesSetup");
            link.setName("metrics/template/templatesSetup");
            link.setText(abundle.getString("MONITORING_TEMPLATES"));
    
            if (!selected && pageName.equals("metrics/template/templatesSetup"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }
        
        if (PageAccessCtlEP.hasPageAccess(request, "jobs/jobsTable"))
        {
            link = new Link();
            // The entry's name, "userCA", differs from the page it opens, so selection is tested
            // against "jobs/jobsTable" and not against the name.
            link.setName("userCA");
            ResourceBundle jobsBundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
            link.setText(jobsBundle.getString("JOBS_SUBTAB_CA_LIBRARY"));
            // This destination is built from the servlet context path plus a ctxType=userCA
            // parameter, not from basedest.
            ArrayMap prop = new ArrayMap(1);
            prop.put("ctxType", "userCA");
            link.setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "jobs/jobsTable"), prop, null));
            
            if(!selected && pageName.equals("jobs/jobsTable"))
            {
                link.setSelected(true);
                selected = true;
            } 
            linkV.addElement(link);
        }


        if (PageAccessCtlEP.hasPageAccess(request, "emx/home") && !isdbmode)
        {
            link = new Link();
            link.setDestination(basedest + "emx/home");
            link.setName("emx/home");
            link.setText(abundle.getString("TARGET_EXTENSIONS"));
    
            if (!selected && pageName.equals("emx/home"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }
        if (PageAccessCtlEP.hasPageAccess(request, "connector/setup/connectorSetup") && !isdbmode)
        {
            link = new Link();
            link.setDestination(basedest + "connector/setup/connectorSetup");
            link.setName("connector/setup/connectorSetup");
            link.setText(abundle.getString("MANAGEMENT_CONNECTOR"));
    
            if (!selected && pageName.equals("connector/setup/connectorSetup"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if(PageAccessCtlEP.hasPageAccess(request, "admin/rep/outOfBox") && !isdbmode)
        {
            link = new Link();
            link.setDestination(basedest + "admin/rep/outOfBox");
            link.setName("admin/rep/outOfBox");
            link.setText(cbundle.getString("OUT_OF_BOX_HDR"));

            if(!selected && pageName.equals("admin/rep/outOfBox"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        if(PageAccessCtlEP.hasPageAccess(request, "bam/dataHub") && !isdbmode)
        {
            link = new Link();
            link.setDestination(basedest + "bam/dataHub");
            link.setName("bam/dataHub");
            link.setText(bbundle.getString("DATA_EXCHANGE"));

            if(!selected && pageName.equals("bam/dataHub"))
            {
                link.setSelected(true);
                selected = true;
            }
            linkV.addElement(link);
        }

        // Copies the vector into a typed array in display order.
        if (linkV.size() > 0)
        {
            links = new Link[linkV.size()];
            linkV.copyInto(links);
        }
        
        return links;
    }

    /**
     * Data provider for the admin side navigation. It takes the page name from the Baja page in
     * the rendering context and stores the links under "adminSideNavLinks".
     */
    public static DataObject getAdminData(RenderingContext context, String namespace, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);
        page.getName();
        DictionaryData data = new DictionaryData();
        String pageName = page.getName();
        boolean hasAccess = false;

        Link[] links = getAdminLinks(request, pageName);
        data.put("adminSideNavLinks", links);
        
        return data;
    }

    /**
     * Data provider for the setup tabs. It picks which tab to preselect from the current page
     * name: "admin/rep/emdList", or any name that contains "admin/rep/emdConfig", gives
     * SETUP_TABS[2]; "admin/rep/overview" gives SETUP_TABS[0]; any other page gives null, which
     * leaves the first tab selected.
     */
    public static DataObject getSetupTabs(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext =
            (ServletContext) bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        String pageName = page.getName();

        String selectedTab = null;

        if (pageName.equals("admin/rep/emdList") ||
            pageName.indexOf("admin/rep/emdConfig") >= 0)
        {
            selectedTab = SETUP_TABS[2];
        }
        else if (pageName.equals("admin/rep/overview"))
        {
            selectedTab = SETUP_TABS[0];
        }

        Link[] links = null;
        DictionaryData data = new DictionaryData();
        int tabsize = 0;

        // If the request already holds cached tabs, this selectedTab is ignored and the cached
        // selection is returned.
        links = getSetupTabs(request, selectedTab);

        // Makes sure the data object list is always built from an array, never from null.
        if (links == null || links.length < 1)
        {
            links = new Link[0];
        }

        // Stored as a data object list under "setupLinks", the same key the request-based overload
        // uses for its cache attribute.
        data.put("setupLinks", LinkUtil.toDataObjectList(links));
        
        return data;
    }

    /**
     * With no preselected tab, the first tab stays selected, unless tabs are already cached for
     * this request.
     */
    public static Link[] getSetupTabs(HttpServletRequest request)
    {
        return getSetupTabs( request, null );
    }

    /**
     * Only the first call in a request builds the tabs, so only that call's selectedTab counts.
     */
    public static Link[] getSetupTabs(HttpServletRequest request, String selectedTab)
    {
        // Tabs are cached on the request once built
        Link[] links = (Link[]) request.getAttribute("setupLinks");
        if (links == null)
        {
            ResourceBundle bundle = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
            ResourceBundle abundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

            String[] tabNames = null;
            String[] tabTexts = null;

            // The tab set depends on the user's view rights. An emrep-view user gets three tabs:
            // configuration, OMS and repository, and agents. An emd-view user gets configuration
            // and agents. Any other user gets configuration only.
            if (LoginUtil.isUserEmrepView(request))
            {
                tabNames = new String[] {SETUP_TABS[0], SETUP_TABS[1], SETUP_TABS[2]}; 
                tabTexts = new String[] {abundle.getString("EM_CONFIG"), bundle.getString("OMS_AND_REP"), bundle.getString("AGENTS")};
            } 
            else if (LoginUtil.isUserEmdView(request))
            {
                tabNames = new String[] {SETUP_TABS[0], SETUP_TABS[2]}; 
                tabTexts = new String[] {abundle.getString("EM_CONFIG"), bundle.getString("AGENTS")};
            } 
            else
            {
                tabNames = new String[] {SETUP_TABS[0]}; 
                tabTexts = new String[] {abundle.getString("EM_CONFIG")};                
            }

            links = new Link[tabNames.length];
    
            int i;
            ArrayMap prop = new ArrayMap(1);
    
            for (i = 0; i < links.length; i++) {
                links[i] = new Link();
                links[i].setName( tabNames[i] );
                links[i].setText( tabTexts[i] );
    
                // The first tab is selected by default, and a later tab that matches selectedTab
                // takes over. For example, an emd-view user with selectedTab SETUP_TABS[2]: at i=0
                // links[0] is selected, then at i=1 tabNames[1] matches, so links[1] is selected
                // and links[0] is cleared. If selectedTab names a tab the user does not have, the
                // first tab stays selected.
                if (i == 0)
                {
                    links[0].setSelected( true );
                }
                else if(selectedTab != null && tabNames[i].equals( selectedTab ))
                {
                    links[i].setSelected( true );
                    links[0].setSelected( false );
                }

                prop.put("ctxType", tabTexts[i]);
                  
                // The destination is chosen by tab name, not by position, because position shifts
                // when a tab set leaves out SETUP_TABS[1].
                if (tabNames[i].equals(SETUP_TABS[0]))
                {
                    links[i].setDestination( PageUtil.getDestination(ServletUtil.getServletContextPath(request, "admin/rep/overview"), null, null) );
                }
                else if (tabNames[i].equals(SETUP_TABS[1]))
                {
                    links[i].setDestination( PageUtil.getDestination(ServletUtil.getServletContextPath(request, "health/healthHome"), null, null) );
                }
                else if (tabNames[i].equals(SETUP_TABS[2]))
                {
                    links[i].setDestination( PageUtil.getDestination(ServletUtil.getServletContextPath(request, "admin/rep/emdList"), null, null) );
                }
            }
    
            if (links == null)
            {
                links = new Link[0];
                m_log.warn("overviewTabs is null");
            }
            else
            {
                // Caches the array for the rest of this request. Callers share the same array, so
                // changing a Link's selection changes it for later callers too.
                request.setAttribute("setupLinks", links);
            }
    
        }
        return links;
    }
}
