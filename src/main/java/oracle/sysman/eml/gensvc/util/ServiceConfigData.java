/*
 * Assembles the default UI configuration for one generic service target type and lets callers
 * prune, extend or customize it before pages read it through the getters. initDefaultUIConfig
 * fills five collections: the ordered creation pages, the edit pages keyed by page id, the view
 * pages, the administration links and the related links keyed by page; the create, edit, view and
 * admin getters return null before it runs. The static getAllCustomizations calls a PL/SQL
 * procedure with an array of name/value database structs built by getDBArray and getDBStructObj,
 * then folds the returned cursor into a table from page name to that page's customizations. That
 * table can be handed to initDefaultUIConfig(HashMap), which rebuilds the defaults and attaches
 * each page's customizations to the matching edit page. removePage acts only on collections
 * already built, and any later init call replaces all five collections, discarding earlier
 * removals and added related links.
 */
package oracle.sysman.eml.gensvc.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.tgt.svc.ServiceUICategorizedLinkDetail;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.emSDK.tgt.svc.TargetPropertyMetaData;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.target.svclvl.SLRuleMesg;
import oracle.sysman.eml.target.svclvl.intg.SLURLGenerator;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class provides an interface to the Generic Service UI Configuration Data. It helps
 * in fetching the Generic Service UI customizations from the repository
 * and makes the configuration accessible.
 */
public class ServiceConfigData
{

    /**********************************************************************************************************
     * Static and Constants
     ***********************************************************************************************************/
    private static final String GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE = GensvcResourceBundle.class.getName();

    /**
     * Log4j category for this class; getAllCustomizations logs every cursor row at debug level and
     * any SQLException at error level before rethrowing it.
     */
    private static final Category m_log = Category.getInstance(ServiceConfigData.class);

    /**
     * PL/SQL that will be called
     */
    private static final String  GET_CUSTOMZNS   = "begin em_page_custmzn.get_matching_customzns( p_context => ?,"
                                                         + "p_customizations => ?);end;";

    /**
     * Database object type name for one name/value pair; getDBStructObj builds a struct only when
     * asked for this type, and getAllCustomizations fills it from a two-element array holding a
     * name and a value.
     */
    private static final String  SMP_EMD_NVPAIR            = "SMP_EMD_NVPAIR";

    /**
     * Database collection type name whose elements are SMP_EMD_NVPAIR structs; getDBArray uses it
     * for the descriptor of the array bound as the first parameter of GET_CUSTOMZNS.
     */
    private static final String  SMP_EMD_NVPAIR_ARRAY      = "SMP_EMD_NVPAIR_ARRAY";

    /**
     * Resource id passed together with GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE to each of the eight
     * default administration links, so all of them carry the same category bundle and id.
     */
    private static final String  GENERIC_TASKS_CATEGORY_RESOURCE_ID = "GENERIC_TASKS";     


    /**********************************************************************************************************
     * Instance Variables 
     ***********************************************************************************************************/

    /**
     * Target Type 
     */
    private String targetType;

    

    /**
     * Create Configuration data.
     */
    private ArrayList createUIConfig;
    
    /**
     * 
     * View configuration data.
     */
    private ArrayList viewUIConfig;
    
    /**
     * Edit Configuration data
     */
    private HashMap editUIConfig;
    
    /**
     * Admin Link list.
     */
    private ArrayList adminLinks;
    
    
    /**
     * Related configuration data.
     */
    private HashMap relatedLinks;
    
    
    /**
     * Property metadata list
     */
    private ArrayList propList;
    
    /**
     * List of properties that need to be passed to URL generators.
     */
    private String[] propertyNames = new String[] {"target", "type", "ctxType"};
    

    /**
     * Bundle name given to every default ServiceUIPageDetail built here; the literal names the
     * same class as GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE.
     */
    private static final String defaultResBundle = "oracle.sysman.resources.eml.gensvc.GensvcResourceBundle";
    
    
    /**********************************************************************************************************
     * Constructors 
     ***********************************************************************************************************/
    
    public ServiceConfigData(String targetType) throws EMException {
        // A null target type is rejected up front because targetType is later handed to
        // setPageCustmznData for each customized edit page.
        if (targetType == null) {
            throw new EMException("Invalid arguments exception ");
        }
        this.targetType =targetType;
    }

     /**********************************************************************************************************
      * Add to the configuration 
      ***********************************************************************************************************/
    /**
     * Add the default UI configuration for the service. 
     *
     */
    public void initDefaultUIConfig() throws EMException{
        // Each call replaces its own field with a fresh collection, so calling this again drops
        // any pages removed or related links added since the previous call.
        initDefaultCreateUIConfig();
        initDefaultEditUIConfig();
        initDefaultViewUIConfig();
        initDefaultAdminLinks();
        initDefaultRelatedLinks();
    }
    
    

    
    /**
     * Add the default UI configuration for the service and apply the given customizations
     * to the edit pages.
     *
     */
    public void initDefaultUIConfig(HashMap customizations) throws EMException{
        // Rebuilds all defaults first, so a page removed earlier with removePage is back before
        // customizations are applied, and customizations always land on fresh page objects.
        initDefaultUIConfig();
        // A null or empty map leaves the defaults as they are. Otherwise the map is expected to be
        // keyed by page name, as getAllCustomizations returns it, with each value being that
        // page's name-to-value map.
        if(customizations != null && customizations.size() > 0)
        {
            // Each lookup uses the page id under which initDefaultEditUIConfig stored the page;
            // the customization for that id is passed on as found, including null when the map has
            // no entry for the page.
            ServiceUIPageDetail svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("GENERAL_PAGE"); 
            
            // The null check skips ids absent from editUIConfig; with the default edit set
            // AVAIL_SELECT_PAGE and BEACONS_PAGE are not stored there, so those two blocks find
            // nothing.
            if(svcPageDetail != null){
                // setPageCustmznData receives the target type together with the name-to-value map
                // for this one page.
                svcPageDetail.setPageCustmznData(targetType, customizations.get("GENERAL_PAGE"));
            }
            
            svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("AVAIL_SELECT_PAGE");
            if(svcPageDetail != null){
                svcPageDetail.setPageCustmznData(targetType, customizations.get("AVAIL_SELECT_PAGE"));
            }
            
            svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("TEST_PAGE");
            if(svcPageDetail != null){
                svcPageDetail.setPageCustmznData(targetType, customizations.get("TEST_PAGE"));
            }
            
            svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("BEACONS_PAGE");
            if(svcPageDetail != null){
                svcPageDetail.setPageCustmznData(targetType, customizations.get("BEACONS_PAGE"));
            }
            
            svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("PERFORMANCE_PAGE");
            if(svcPageDetail != null){
                svcPageDetail.setPageCustmznData(targetType, customizations.get("PERFORMANCE_PAGE"));
            }
            
            svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("USAGE_PAGE");
            if(svcPageDetail != null){
                svcPageDetail.setPageCustmznData(targetType, customizations.get("USAGE_PAGE"));
            }
            
            svcPageDetail =(ServiceUIPageDetail) editUIConfig.get("BUSINESS_PAGE");
            if(svcPageDetail != null){
                svcPageDetail.setPageCustmznData(targetType, customizations.get("BUSINESS_PAGE"));
            }
            
        }

    }
        
   
    
    
    /**
     * Add the default UI Creation configuration for the service.
     *
     */
    private ArrayList initDefaultCreateUIConfig() throws EMException{
        // Creation pages form an ordered list, so the add order below is the order kept for the
        // creation flow: general, availability, test, beacons, performance, usage. Every getter
        // call builds a new page object, so create and edit pages never share instances.
        createUIConfig = new ArrayList();
        
        // Mode 1 selects the creation variant of the general page, which carries both the target
        // properties and the system association segments.
        createUIConfig.add(getDefaultGeneralConfigPage(1));
        createUIConfig.add(getDefaultAvailConfigPage());
        createUIConfig.add(getDefaultTestConfigPage());
        createUIConfig.add(getDefaultBeaconsConfigPage());
        createUIConfig.add(getDefaultPerformanceConfigPage());
        createUIConfig.add(getDefaultUsageConfigPage());
        
        return createUIConfig;
    }
    
    /**
     * Add the default UI Edit configuration for the service.
     *
     */
    private void initDefaultEditUIConfig() throws EMException{
        // Edit pages are keyed by page id, so a second page with the same id would replace the
        // first; the ids stored are GENERAL_PAGE, TEST_PAGE, PERFORMANCE_PAGE, USAGE_PAGE and
        // BUSINESS_PAGE, which match admin link ids that removePage deletes alongside them.
        editUIConfig = new HashMap();
        
        // Mode 2 gives the edit variant, which keeps only the system segment and uses the
        // SYSTEM_CONFIGURATION key.
        ServiceUIPageDetail svcPageDetail = getDefaultGeneralConfigPage(2);        
        editUIConfig.put(svcPageDetail.getPageId(), svcPageDetail);
        
        svcPageDetail = getDefaultTestConfigPage();        
        editUIConfig.put(svcPageDetail.getPageId(), svcPageDetail);
        
        svcPageDetail = getDefaultPerformanceConfigPage();        
        editUIConfig.put(svcPageDetail.getPageId(), svcPageDetail);      
        
        svcPageDetail = getDefaultUsageConfigPage();        
        editUIConfig.put(svcPageDetail.getPageId(), svcPageDetail);
        
        svcPageDetail = getDefaultBusConfigPage();        
        editUIConfig.put(svcPageDetail.getPageId(), svcPageDetail);
    }
    
    
    /**
     * @param mode 1 for creation, 2 for edit; any other value returns null
     */
    private ServiceUIPageDetail getDefaultGeneralConfigPage(int mode) throws EMException{
        // Every page built here pairs a map from segment id to segment path with a list of the
        // same ids giving their order; when adding or removing a segment, keep the map and the
        // order list in step.
        HashMap pageSegMap = new HashMap();
        
        // Example: mode 1 yields TARGET_PROP_PAGE_SEG_ID then SYSTEM_PAGE_SEG_ID under key
        // GENERAL; mode 2 yields only SYSTEM_PAGE_SEG_ID under key SYSTEM_CONFIGURATION; both use
        // page id GENERAL_PAGE.
        if(mode == 1){   //creation
            pageSegMap.put("TARGET_PROP_PAGE_SEG_ID","gensvc/admin/segments/general"); 
            pageSegMap.put("SYSTEM_PAGE_SEG_ID","gensvc/admin/segments/systemAssoc"); 
            
            ArrayList pageSegDisplayOrder = new ArrayList();
            //set display order
            pageSegDisplayOrder.add("TARGET_PROP_PAGE_SEG_ID");
            pageSegDisplayOrder.add("SYSTEM_PAGE_SEG_ID");
            
            ServiceUIPageDetail generalPage = new ServiceUIPageDetail("GENERAL_PAGE",
                    defaultResBundle, "GENERAL", pageSegMap, pageSegDisplayOrder);
            
            return generalPage;
        }else if(mode == 2) //Edit
        {
            pageSegMap.put("SYSTEM_PAGE_SEG_ID","gensvc/admin/segments/systemAssoc"); 
            
            ArrayList pageSegDisplayOrder = new ArrayList();
            //set display order
            pageSegDisplayOrder.add("SYSTEM_PAGE_SEG_ID");
            ServiceUIPageDetail generalPage = new ServiceUIPageDetail("GENERAL_PAGE",
                    defaultResBundle, "SYSTEM_CONFIGURATION", pageSegMap, pageSegDisplayOrder);
            
            return generalPage;
        }
        // Reached for any mode other than 1 or 2; both callers in this class pass 1 or 2, so a
        // null never reaches the getPageId call in initDefaultEditUIConfig.
        return null;
    }
    
    /**
     * Availability selection page, used only in the creation list; it shows the availability
     * segment followed by the same system association segment as the general page.
     */
    private ServiceUIPageDetail getDefaultAvailConfigPage() throws EMException{
        HashMap pageSegMap = new HashMap();
        pageSegMap.put("AVAIL_CONFIG_SEL_PAGE_SEG","gensvc/admin/segments/availability"); 
        pageSegMap.put("SYSTEM_PAGE_SEG_ID","gensvc/admin/segments/systemAssoc"); 
        
        ArrayList pageSegDisplayOrder = new ArrayList();
        //set display order
        pageSegDisplayOrder.add("AVAIL_CONFIG_SEL_PAGE_SEG");
        pageSegDisplayOrder.add("SYSTEM_PAGE_SEG_ID");
        
        ServiceUIPageDetail availPage = new ServiceUIPageDetail("AVAIL_SELECT_PAGE",
                defaultResBundle, "AVAILABILITY", pageSegMap, pageSegDisplayOrder);
        
        return availPage;
       
    }
    
    /**
     * Test page built for both the creation list and the edit map; its three segments are ordered
     * general, properties, metrics.
     */
    private ServiceUIPageDetail getDefaultTestConfigPage() throws EMException{
        HashMap pageSegMap = new HashMap(3);
        pageSegMap.put("TEST_GENERAL_PAGE_SEG_ID","gensvc/admin/segments/testGeneral"); 
        pageSegMap.put("TEST_PROPS_PAGE_SEG_ID","gensvc/admin/segments/testProps"); 
        pageSegMap.put("TEST_METRICS_PAGE_SEG_ID","gensvc/admin/segments/testMetrics"); 
        
        ArrayList pageSegDisplayOrder = new ArrayList(3);
        //set display order
        pageSegDisplayOrder.add("TEST_GENERAL_PAGE_SEG_ID");
        pageSegDisplayOrder.add("TEST_PROPS_PAGE_SEG_ID");
        pageSegDisplayOrder.add("TEST_METRICS_PAGE_SEG_ID");
        
        ServiceUIPageDetail testPage = new ServiceUIPageDetail("TEST_PAGE",
                defaultResBundle, "SERVICE_TEST", pageSegMap, pageSegDisplayOrder);
        
        return testPage;
       
    }
    
    /**
     * Beacons page with a single segment, added only to the creation list.
     */
    private ServiceUIPageDetail getDefaultBeaconsConfigPage() throws EMException{
        HashMap pageSegMap = new HashMap();
        pageSegMap.put("BEACONS_PAGE_SEG_ID","gensvc/admin/segments/beacons"); 
        
        ArrayList pageSegDisplayOrder = new ArrayList();
        //set display order
        pageSegDisplayOrder.add("BEACONS_PAGE_SEG_ID");
        
        ServiceUIPageDetail beaconsPage = new ServiceUIPageDetail("BEACONS_PAGE",
                defaultResBundle, "BEACONS", pageSegMap, pageSegDisplayOrder);
        
        return beaconsPage;
       
    }
    
    /**
     * Single-segment performance page, built afresh for both the creation list and the edit map.
     */
    private ServiceUIPageDetail getDefaultPerformanceConfigPage() throws EMException{
        HashMap pageSegMap = new HashMap();
        pageSegMap.put("PERFORMANCE_PAGE_SEG_ID","gensvc/admin/segments/performance"); 
        
        ArrayList pageSegDisplayOrder = new ArrayList();
        //set display order
        pageSegDisplayOrder.add("PERFORMANCE_PAGE_SEG_ID");
        
        ServiceUIPageDetail perfPage = new ServiceUIPageDetail("PERFORMANCE_PAGE",
                defaultResBundle, "PERFORMANCE_METRICS", pageSegMap, pageSegDisplayOrder);
        
        return perfPage;
       
    }
    
    /**
     * Single-segment usage page, built afresh for both the creation list and the edit map.
     */
    private ServiceUIPageDetail getDefaultUsageConfigPage() throws EMException{
        HashMap pageSegMap = new HashMap();
        pageSegMap.put("USAGE_PAGE_SEG","gensvc/admin/segments/usage"); 
        
        ArrayList pageSegDisplayOrder = new ArrayList();
        //set display order
        pageSegDisplayOrder.add("USAGE_PAGE_SEG");
        
        ServiceUIPageDetail usagePage = new ServiceUIPageDetail("USAGE_PAGE",
                defaultResBundle, "USAGE_METRICS", pageSegMap, pageSegDisplayOrder);
        
        return usagePage;
       
    }
    
    
    /**
     * Business metrics page, placed only in the edit map, so removePage with mode 1 never finds
     * BUSINESS_PAGE.
     */
    private ServiceUIPageDetail getDefaultBusConfigPage() throws EMException{
        HashMap pageSegMap = new HashMap();
        pageSegMap.put("BUSINESS_PAGE_SEG_ID","gensvc/admin/segments/busMetrics"); 
        
        ArrayList pageSegDisplayOrder = new ArrayList();
        //set display order
        pageSegDisplayOrder.add("BUSINESS_PAGE_SEG_ID");
        
        ServiceUIPageDetail busPage = new ServiceUIPageDetail("BUSINESS_PAGE",
                defaultResBundle, "BUSINESS_METRICS", pageSegMap, pageSegDisplayOrder);
        
        return busPage;
       
    }
    
    /**
     * Initialize with default list of Administration links
     * @throws EMException
     */
    private void initDefaultAdminLinks() throws EMException{
        // List order is the order the admin links are kept; a link's page id ties it to the edit
        // page of the same id where one exists, which is how removePage in mode 2 finds the link
        // to drop.
        adminLinks = new ArrayList();
        adminLinks.add(getPropertiesPageLink());
        adminLinks.add(getSystemConfigPageLink());
        adminLinks.add(getRCAConfigLink());
        adminLinks.add(getTestsBeaconsConfigLink());
        adminLinks.add(getDefineAvailConfigPageLink());
        adminLinks.add(getPerformanceConfigPageLink());
        adminLinks.add(getUsageConfigPageLink());
        adminLinks.add(getBusConfigPageLink());
    }
    
    /**
     * Initialize with default list of Related links
     * @throws EMException
     */
    private void initDefaultRelatedLinks() throws EMException{
        // Only one related-links group is built by default, under VIEW_HOME_RELATED_LINKS;
        // addRelatedLinks can append to it or create other groups.
        relatedLinks = new HashMap();
        
        // List order here is pending changes, past changes, then the service level rule link.
        ArrayList globalList = new ArrayList();
        globalList.add(getPendingChangesPage());
        globalList.add(getPastChangesPage());
        globalList.add(getSLRulePage());
        relatedLinks.put("VIEW_HOME_RELATED_LINKS", globalList);
        
    }       
    
    
    
    /**
     * Add the default UI View configuration for the service.
     *
     */
    private void initDefaultViewUIConfig() throws EMException{
        // View pages are links whose page id is their URL path, so removePage in mode 3 must be
        // given that path, for example gensvc/view/gensvcCharts.
        viewUIConfig = new ArrayList();
        viewUIConfig.add(getHomepage());
        viewUIConfig.add(getChartPage());
        viewUIConfig.add(getTestPerfPage());
        viewUIConfig.add(getySysCompsPage());
        viewUIConfig.add(getDependsPage());
        viewUIConfig.add(getMntrConfigPage());
              
    }
    
    /**
     * Monitoring Settings Page
     * @throws EMException
     */
    private ServiceUILinkDetail getMonitoringSettingsPage() throws EMException
    {
        URLGenerator ug = URLGenerator.create("metrics/target/metricThresholds", "REQUEST_PARAMETER", propertyNames);

        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "METRIC_THRESHOLDS_PAGE_ID",
                SDKUIMsg.class.getName(),
                "MONITORING_SETTINGS",
                "Monitoring Settings",
                "metrics/target/metricThresholds",
                ug);
        
        return linkDetail;
    }
    
    /**
     * Link to the pending changes page; like most links here, its generator is given the shared
     * propertyNames list of target, type and ctxType.
     */
    private ServiceUILinkDetail getPendingChangesPage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/test/gensvcPendingChanges", "REQUEST_PARAMETER", propertyNames);

        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "PENDING_CHANGES",
                GensvcResourceBundle.class.getName(),
                "PENDING_CHANGES",
                "Pending Changes",
                "gensvc/test/gensvcPendingChanges",
                ug);
        
        return linkDetail;
    }
    
    /**
     * Points at the same path and generator setup as the pending changes link; the extra
     * showPastChanges=true request parameter is the only thing that tells the two URLs apart.
     */
    private ServiceUILinkDetail getPastChangesPage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/test/gensvcPendingChanges", "REQUEST_PARAMETER", propertyNames);
        ug.addRequestParam("showPastChanges","true");
        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "PAST_CHANGES",
                GensvcResourceBundle.class.getName(),
                "PAST_CHANGES",
                "Past Changes",
                "gensvc/test/gensvcPendingChanges",
                ug);
        
        return linkDetail;
    }
    
    
    private ServiceUILinkDetail getSLRulePage() throws EMException{
    	// This generator comes from SLURLGenerator and takes svcName and targetType instead of the
    	// shared propertyNames list.
    	String[] properties = new String[] { "svcName", "targetType"};
    	URLGenerator ug = SLURLGenerator.create("target/svclvl/slrule", properties);
    	
        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "EDIT_SERVICE_LEVEL_PAGE",
                SLRuleMesg.class.getName(),
                "SL_TITLE_HEADER",
                "Edit Service Level Rule",
                "target/svclvl/slrule",
                ug);
        
        return linkDetail;
    }
        
    
    /**
     * For this and every other view link the page id and the path are the same string, which
     * removePage mode 3 relies on.
     */
    private ServiceUILinkDetail getHomepage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/view/gensvcHome", "REQUEST_PARAMETER", propertyNames);

        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "gensvc/view/gensvcHome",
                GensvcResourceBundle.class.getName(),
                "HOME_PAGE",
                "Home",
                "gensvc/view/gensvcHome",
                ug);
        
        return linkDetail;
    }
    
    private ServiceUILinkDetail getTestPerfPage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/view/gensvcTestPerf", "REQUEST_PARAMETER", propertyNames);
        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "gensvc/view/gensvcTestPerf",
                GensvcResourceBundle.class.getName(),
                "TEST_PERF_PAGE",
                "Test Performance",
                "gensvc/view/gensvcTestPerf",
                ug);
        
        return linkDetail;
    }
    
    private ServiceUILinkDetail getChartPage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/view/gensvcCharts", "REQUEST_PARAMETER", propertyNames);

        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "gensvc/view/gensvcCharts",
                GensvcResourceBundle.class.getName(),
                "CHARTS_PAGE",
                "Charts",
                "gensvc/view/gensvcCharts",
                ug);
        
        return linkDetail;
    }
    
    /**
     * System components view link points at a webapp path rather than a gensvc one, while still
     * taking its resource key SYS_COMPS_PAGE from the gensvc bundle.
     */
    private ServiceUILinkDetail getySysCompsPage() throws EMException{
        URLGenerator ug = URLGenerator.create("webapp/webappComponents", "REQUEST_PARAMETER", propertyNames);

        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "webapp/webappComponents",
                GensvcResourceBundle.class.getName(),
                "SYS_COMPS_PAGE",
                "System",
                "webapp/webappComponents",
                ug);
        
        return linkDetail;
    }
    
    private ServiceUILinkDetail getDependsPage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/view/gensvcDepends", "REQUEST_PARAMETER", propertyNames);

        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "gensvc/view/gensvcDepends",
                GensvcResourceBundle.class.getName(),
                "DEPENDS_PAGE",
                "Dependencies",
                "gensvc/view/gensvcDepends",
                ug);
        
        return linkDetail;
    }
    
    private ServiceUILinkDetail getMntrConfigPage() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/view/gensvcMntrConfig", "REQUEST_PARAMETER", propertyNames);
        ServiceUILinkDetail linkDetail = new ServiceUILinkDetail (
                "gensvc/view/gensvcMntrConfig",
                GensvcResourceBundle.class.getName(),
                "MNTR_CONFIG_PAGE",
                "Monitoring Configuration",
                "gensvc/view/gensvcMntrConfig",
                ug);
        
        return linkDetail;
    }
    
    
    
    /**
     * The only link with its own property list: it adds returnUrl to target, type and ctxType, and
     * takes its resource key from EmdConfigMsg. Its id TARGET_PROPERTIES_PAGE_ID matches no edit
     * page.
     */
    private ServiceUICategorizedLinkDetail getPropertiesPageLink() throws EMException{
        String[] cfgPropertyNames = new String[] {"target", "type", "ctxType", "returnUrl"};
        URLGenerator ug = URLGenerator.create("admin/rep/emdConfig/targetConfig", "REQUEST_PARAMETER", cfgPropertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "TARGET_PROPERTIES_PAGE_ID",
                EmdConfigMsg.class.getName(),
                "EDT_HEADER",
                "Configuration",
                "admin/rep/emdConfig/targetConfig",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
                
    }
    
    
    /**
     * Page id GENERAL_PAGE, so removing the general edit page with removePage mode 2 also drops
     * this link.
     */
    private ServiceUICategorizedLinkDetail getSystemConfigPageLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcEditServiceStep1", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "GENERAL_PAGE",
                GensvcResourceBundle.class.getName(),
                "SYSTEM_CONFIGURATION",
                "System Configuration",
                "gensvc/admin/gensvcEditServiceStep1",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    
    
    /**
     * RCA_CONFIG_PAGE has no matching edit page, so removePage mode 2 with this id removes only
     * the link.
     */
    private ServiceUICategorizedLinkDetail getRCAConfigLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcRCAConfig", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "RCA_CONFIG_PAGE",
                GensvcResourceBundle.class.getName(),
                "RCA_CONFIG_PAGE_HEADER",
                "Root Cause Analysis Configuration",
                "gensvc/admin/gensvcRCAConfig",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    
    
    /**
     * Shares id TEST_PAGE with the test edit page, so removing that edit page also removes this
     * link.
     */
    private ServiceUICategorizedLinkDetail getTestsBeaconsConfigLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcTestsBcns", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "TEST_PAGE",
                GensvcResourceBundle.class.getName(),
                "TESTS_AND_BCNS",
                "Service Tests and Beacons",
                "gensvc/admin/gensvcTestsBcns",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    
    /**
     * Id AVAIL_SELECT_PAGE is not in editUIConfig, but removePage mode 2 still removes this link,
     * since removing a missing key from the map changes nothing.
     */
    private ServiceUICategorizedLinkDetail getDefineAvailConfigPageLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcAvail", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "AVAIL_SELECT_PAGE",
                GensvcResourceBundle.class.getName(),
                "AVAILABILITY_DEFINITION",
                "Availability Definition",
                "gensvc/admin/gensvcAvail",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    

    
    /**
     * Shares id PERFORMANCE_PAGE with the performance edit page.
     */
    private ServiceUICategorizedLinkDetail getPerformanceConfigPageLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcEditServiceStep5", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "PERFORMANCE_PAGE",
                GensvcResourceBundle.class.getName(),
                "PERFORMANCE_METRICS",
                "Performance Metrics",
                "gensvc/admin/gensvcEditServiceStep5",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    
    /**
     * Shares id USAGE_PAGE with the usage edit page.
     */
    private ServiceUICategorizedLinkDetail getUsageConfigPageLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcEditServiceStep6", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "USAGE_PAGE",
                GensvcResourceBundle.class.getName(),
                "USAGE_METRICS",
                "Usage Metrics",
                "gensvc/admin/gensvcEditServiceStep6",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    
    /**
     * Shares id BUSINESS_PAGE with the business metrics edit page.
     */
    private ServiceUICategorizedLinkDetail getBusConfigPageLink() throws EMException{
        URLGenerator ug = URLGenerator.create("gensvc/admin/gensvcEditBusMetrics", "REQUEST_PARAMETER", propertyNames);
        ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail (
                "BUSINESS_PAGE",
                GensvcResourceBundle.class.getName(),
                "BUSINESS_METRICS",
                "Business Metrics",
                "gensvc/admin/gensvcEditBusMetrics",
                ug,
                GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
                GENERIC_TASKS_CATEGORY_RESOURCE_ID);
        return linkDetail;        
    }
    

    
    /***********************************************************************************************************
     * Manipulate the config data.  
     ***********************************************************************************************************/
    
    /**
     * Removes the first page with the given pageId from the list
     * @param pageDetailList
     * @param pageID
     */
    private void removePageFromList(ArrayList pageDetailList, String pageID){
        // A null list or null id is ignored. Elements are cast to ServiceUIPageDetail, so this
        // suits the creation list, which holds only page details.
        if(pageDetailList != null && pageID != null){
            for (int i=0; i<pageDetailList.size(); i++)
            {
                ServiceUIPageDetail pageDetail = (ServiceUIPageDetail) pageDetailList.get(i);
                // Matching is by page id equality; only the first match is removed, so any later
                // duplicates remain.
                if(pageDetail.getPageId().equals(pageID))
                {
                    // Returning right after the removal avoids continuing the scan over shifted
                    // indexes.
                    pageDetailList.remove(i);
                    return;
                }
            }
        }
    }
    
    /**
     * Removes the pages from the UI config. If list in null does not do anything.
     * @param pageID
     * @param mode 1 for creation, 2 for edit, 3 for view
     */
    public void removePage(String pageID, int mode) throws EMException{
       // Null ids are ignored for every mode; an unknown mode or a collection not yet built also
       // leaves everything unchanged.
       if(pageID == null){    	  
    	   return;
       }
       
       // Example: removePage("BEACONS_PAGE", 1) drops the fourth creation page, leaving general,
       // availability, test, performance and usage in that order.
       if(mode == 1){ //creation page
           if(createUIConfig != null){ 
        	   
               removePageFromList(createUIConfig, pageID);
               return;
           } 
       }
       else if(mode == 2){
           // Mode 2 removes the edit page and then the first admin link with the same id; removing
           // an id absent from the map does nothing, so admin-only ids such as RCA_CONFIG_PAGE
           // still take effect.
           if(editUIConfig != null){  
               editUIConfig.remove(pageID);
               //now remove it from the admin links list.
               if(adminLinks != null && adminLinks.size()> 0){
                   // Null entries in adminLinks are skipped, and the scan stops at the first
                   // matching link.
                   for(int i=0; i < adminLinks.size();i++){
                       ServiceUILinkDetail linkDetail = (ServiceUILinkDetail)adminLinks.get(i);
                       if( linkDetail != null)
                       {
                           if(linkDetail.getPageId().equals(pageID)){
                               adminLinks.remove(i);
                               return;
                           }
                       }
                   }
               }
               return;
           
           } 
           
       }
       else if(mode == 3){
           // Mode 3 compares against view link ids, which are URL paths; null entries are skipped
           // and only the first match is removed.
           if(viewUIConfig != null){ 
               for(int i=0; i < viewUIConfig.size();i++){
                   ServiceUILinkDetail linkDetail = (ServiceUILinkDetail)viewUIConfig.get(i);
                   if(linkDetail != null && linkDetail.getPageId().equals(pageID)){
                       viewUIConfig.remove(i);
                       return;
                   }
               }
               return;
           } 
       }

    }
    /***********************************************************************************************************
     * Access methods.  All of them return null if the data has not been initialized.
     ***********************************************************************************************************/
    
    
    /**
     * Access method to the related links
     */
    public HashMap getRelatedLinks(){
        // Returns the field itself, keyed by page id with lists of link details as values, so
        // callers changing it change this object's state; the other getters below behave the same
        // way.
        return relatedLinks;
    }
    
    
    
    /**
     * Returns the creation page list.
     */
    public ArrayList getCreateUIConfig() {return createUIConfig;}
    
    /**
     * Returns the edit pages keyed by page id.
     */
    public HashMap getEditUIConfig()    {return editUIConfig;}
    
    /**
     * Returns the view page list.
     */
    public ArrayList getViewUIConfig() {return viewUIConfig;}
    
    /**
     * Returns the admin link list.
     */
    public ArrayList getAdminLinks() {return adminLinks;}
    
    /**
     * Returns the Property Meta Data
     */
    public ArrayList getPropertyMetaData(){ return propList;}
    
    /***********************************************************************************************************
     * Add new config data.  
     ***********************************************************************************************************/
        
    /**
     * Property metadata
     * @param props
     */
    public void addPropertyMetaData( TargetPropertyMetaData[] props){
        // A non-null array replaces any earlier list with a fresh one holding the same elements in
        // array order; an empty array gives an empty list rather than null.
        if(props != null){
            propList = new ArrayList();
            for(int i=0; i<props.length; i++){
                propList.add(props[i]);
            }
        }
        else{
            // A null array clears and drops the list, so getPropertyMetaData returns null
            // afterwards.
            if(propList != null)
            {
                propList.clear();
                propList = null;
            }
        }
    }
    
    /**
     * Related links
     * @param links
     */
    
    public void addRelatedLinks(String pageId, ServiceUILinkDetail links[]){
    	// A null page id is ignored; a null or empty links array adds nothing and does not create
    	// the map.
    	if (pageId == null) {
    		return;
    	}
        
        if(links != null && links.length != 0){
            // The map and the per-page list are created on first use, so related links can be
            // added before initDefaultUIConfig, though that call later replaces the whole map.
            if(relatedLinks == null) {
            	relatedLinks = new HashMap();
            }
            
            ArrayList existingLinks = (ArrayList)relatedLinks.get(pageId);
            if(existingLinks == null) {
            	existingLinks = new ArrayList();
                relatedLinks.put(pageId, existingLinks);
            }

            
            // Links are appended after any existing ones, with no check for duplicates or null
            // elements.
            for(int i=0; i<links.length; i++){            
            	existingLinks.add(links[i]);
            }
        }
        
    }

    /**
     * Removes the first link in the page's list whose page id equals that of the given link, not
     * necessarily the same object; other links sharing that id remain. Null arguments, unknown
     * pages and empty lists change nothing.
     */
    public void removeRelatedLink(String pageId, ServiceUILinkDetail link){
    	if (pageId == null || link == null) {
    		return;
    	}
            
        if(relatedLinks == null) {
        	return;
        }
        
        ArrayList existingLinks = (ArrayList)relatedLinks.get(pageId);
        if(existingLinks == null || existingLinks.size() == 0) {
        	return;
        }

        
        for(int i=0; i<existingLinks.size(); i++){
        	ServiceUILinkDetail existingLink = (ServiceUILinkDetail)existingLinks.get(i);
        	if (existingLink != null && existingLink.getPageId().equals(link.getPageId())) {
        		existingLinks.remove(i);
        		break;
        	}
        }
        
    }
    
     /**
      * Returns a map from page name to a map of customization name to value for the given target
      * type. Example: rows (A,x,1), (A,y,2), (B,z,3) give {A={x=1,y=2}, B={z=3}}. Rows must arrive
      * grouped by page name; if a page's rows are split, the later group replaces the earlier one,
      * and within a page a repeated name keeps its last value.
      */
     public static HashMap getAllCustomizations(OracleConnection connection, String targetType) throws SQLException
     {
         // Counts rows read so far; while it is zero, a page change does not store the initial
         // empty accumulator.
         int count = 0;
         OracleCallableStatement stmt = null;
         ResultSet rs = null;
         HashMap custMap = new HashMap();        
         HashMap custListMap = new HashMap();
         try 
         {
             // The connection is used but not closed here; only the cursor and the statement are
             // closed in the finally block.
             stmt = (OracleCallableStatement)connection.prepareCall(GET_CUSTOMZNS); 
             stmt.clearParameters();
             ArrayList customizationData = new ArrayList();
                           
             // The procedure context is a single name/value pair, name type with the target type
             // as value; getDBStructObj needs each pair as an Object array, which a String array
             // satisfies.
             String[][] customizationDataArr = new String[][]{ {"type", targetType} };
                      
             customizationData.add(customizationDataArr[0]);
             // Converts the pair list into a database array of SMP_EMD_NVPAIR structs, bound as
             // the first parameter.
             ARRAY customznDataArr = getDBArray(SMP_EMD_NVPAIR_ARRAY, SMP_EMD_NVPAIR, customizationData, connection);
             stmt.setArray(1,customznDataArr);
             // The second parameter is an output ref cursor, read back with getCursor after
             // execute.
             stmt.registerOutParameter(2,OracleTypes.CURSOR);

             stmt.execute();     
             rs = stmt.getCursor(2);

             // Holds the page name of the previous row; it starts as an empty string, so with no
             // rows the final put stores an empty map under that key.
             String   tempPageName = "";
             
             // A null cursor skips reading entirely, and the method returns an empty map.
             if (rs != null)
             {
                 // Column indexes are looked up once by name, so the cursor's column order does
                 // not matter; a missing column raises SQLException.
                 int pageNameIdx  = rs.findColumn("page_name");
                 int custNameIdx  = rs.findColumn("cust_name");
                 int custValueIdx = rs.findColumn("cust_value"); 
                  
                 // Trace for the example: row 1 has count 0, so nothing is stored; row 2 keeps
                 // page A; row 3 switches from A to B with count 2, so A's map is stored and a new
                 // map starts.
                 while (rs.next())
                 {
                     String[] strArray = new String[2];
                     String pageName = rs.getString(pageNameIdx);
                     String custName = rs.getString(custNameIdx);
                     String custValue = rs.getString(custValueIdx);
                     
                     if (m_log.isDebugEnabled())
                         m_log.debug("PageName ="+pageName+"Cust Name="+custName+" Cust Value="+custValue);
                     
                     strArray[0] = custName;
                     strArray[1] = custValue;
                     // a new page starts: store the finished page's customizations
                     if (!pageName.equals(tempPageName) && count != 0)
                     {
                         // Stores the finished page's map and starts a new one, so different pages
                         // never share a map.
                         custMap.put(tempPageName, custListMap);
                         custListMap = new HashMap();
                     }
                     custListMap.put(custName, custValue);
                     tempPageName = pageName;
                     count++;
                  }
                 // The last page's map is stored after the loop, because no page change follows
                 // its final row.
                 custMap.put(tempPageName, custListMap);
             }
         }
         catch (SQLException sqle)
         {
             // Logged, then rethrown unchanged so callers still see the failure.
             m_log.error("SQLException:"+sqle.toString());
             throw sqle;
         }
         finally
         {
             // Runs on success and failure alike; the cursor is closed before its statement.
             JDBCUtil.close(rs);
             if (stmt != null)
                 stmt.close();
         }
         return custMap;
             
     }
     
     /////////////////////////////// Utility methods ////////////////////////////////////////
     public static ARRAY getDBArray(String arrayType, String structType, Collection objects, OracleConnection conn) throws SQLException
     {
         // Builds a database array of the named collection type from any collection, converting
         // each element with getDBStructObj in iteration order; an empty collection gives an empty
         // array.
         ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(arrayType, conn);
         ArrayList output = new ArrayList();
         Iterator itr = objects.iterator();
         while(itr.hasNext())
         {
             // For a struct type other than SMP_EMD_NVPAIR, this element becomes null.
             STRUCT struct = getDBStructObj(structType, itr.next(), conn);
             output.add(struct);
         }
         return new ARRAY(arrayDesc,conn, output.toArray());
     }
     
     /**
      * Only SMP_EMD_NVPAIR is handled; for any other type name the result is null. The value must
      * be an Object array whose entries fit the type's attributes, otherwise the cast throws
      * ClassCastException.
      */
     public static STRUCT getDBStructObj(String structType, Object value, OracleConnection conn) throws SQLException
     {
         STRUCT         tmpData      = null;
         StructDescriptor structDescInst;

         if(SMP_EMD_NVPAIR.equals(structType))
         {
             structDescInst = StructDescriptor.createDescriptor(SMP_EMD_NVPAIR, conn);
             tmpData        = new STRUCT(structDescInst, conn, (Object[])value);
         }
         return tmpData;
     }
     
     
    
}
