/*
 * Registers the web application ("website") target type with the console, but only when the
 * servlet context runs in enterprise mode. It maps page paths to handler and controller objects
 * and attaches page segments to pages. It adds view links, admin links and a homepage URL property
 * to the type's service configuration, and registers a homepage URL generator and a "Web
 * Applications" folder. init is the single entry point and runs these steps in order, each
 * fetching the manager it needs from the servlet context. The static getWebappHomepage picks a
 * page path for a given current page and reads WEBAPP_HOMEPAGE, which initHomepage overwrites
 * during init.
 */
package oracle.sysman.eml.chronos;

import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.ServiceUICategorizedLinkDetail;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.emSDK.tgt.svc.TargetPropertyMetaData;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.eml.chronos.admin.ChronosResourceBundle;
import oracle.sysman.eml.chronos.controller.SoapController;
import oracle.sysman.eml.chronos.controller.TxnAlertsHandler;
import oracle.sysman.eml.chronos.controller.TxnAvailHandler;
import oracle.sysman.eml.chronos.controller.TxnBcnAvailHandler;
import oracle.sysman.eml.chronos.controller.TxnController;
import oracle.sysman.eml.chronos.controller.TxnHomepageHandler;
import oracle.sysman.eml.chronos.controller.TxnPerfChartHandler;
import oracle.sysman.eml.chronos.controller.TxnPerfHandler;
import oracle.sysman.eml.chronos.controller.TxnPerfTableHandler;
import oracle.sysman.eml.chronos.controller.TxnPlayController;
import oracle.sysman.eml.chronos.controller.TxnRecordController;
import oracle.sysman.eml.chronos.controller.TxnResourceHandler;
import oracle.sysman.eml.chronos.controller.TxnStepgroupController;
import oracle.sysman.eml.chronos.controller.TxnWizardController;
import oracle.sysman.eml.gensvc.GenSvcIntegration;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.test.ctrl.BeaconsSummaryPageSegController;
import oracle.sysman.eml.ip.render.elem.webapps.SingleEntryLovController;
import oracle.sysman.eml.rca.RcaCausesPageSegmentHandler;
import oracle.sysman.eml.rca.RcaDetailPageHandler;
import oracle.sysman.eml.rca.RcaFaultTestHandler;
import oracle.sysman.eml.rca.RcaHistoryPageHandler;
import oracle.sysman.eml.rca.RcaServicesImpactedHandler;
import oracle.sysman.eml.rca.RcaServicesImpactedSegmentHandler;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.controller.WebappAllJ2EEURLsHandler;
import oracle.sysman.eml.webapp.controller.WebappApacheConfigHandler;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;
import oracle.sysman.eml.webapp.controller.WebappE2EConfigHandler;
import oracle.sysman.eml.webapp.controller.WebappE2EPerfDetailsHandler;
import oracle.sysman.eml.webapp.controller.WebappPagePerfController;
import oracle.sysman.eml.webapp.controller.WebappProcessingDetailsHandler;
import oracle.sysman.eml.webapp.controller.WebappRefreshHandler;
import oracle.sysman.eml.webapp.controller.WebappRemoveHandler;
import oracle.sysman.eml.webapp.controller.WebappSqlDBTrgtHandler;
import oracle.sysman.eml.webapp.controller.WebappURLComponentPerfHandler;
import oracle.sysman.eml.webapp.controller.WebappURLPerfDetailsHandler;
import oracle.sysman.eml.webapp.controller.WebappURLPerfListHandler;
import oracle.sysman.eml.webapp.e2e.E2ELinkFactory;
import oracle.sysman.eml.webapp.e2e.ctrl.IASBasicAuthController;
import oracle.sysman.eml.webapp.e2e.ctrl.TraceController;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.eml.webapp.eum.ctrl.CustomPeriodController;
import oracle.sysman.eml.webapp.eum.ctrl.EndUserAdvAnalyzeController;
import oracle.sysman.eml.webapp.eum.ctrl.EndUserAnalyzeController;
import oracle.sysman.eml.webapp.eum.ctrl.RequestComponentsController;
import oracle.sysman.eml.webapp.tmpl.ctrl.ApplyWebappTemplateController;
import oracle.sysman.eml.webapp.tmpl.ctrl.CreateWebappTemplateController;
import oracle.sysman.eml.webapp.tmpl.ctrl.ReviewWebappTemplateController;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

/**
 * Integration subclass whose init does all the registration; an instance holds the two link
 * factories it creates during init.
 */
public class ChronosIntegration extends Integration
{
    /**
     * Logger for this class; only initServiceUIConfig writes to it, when the service configuration
     * cannot be set up.
     */
    private static final Category m_log = Category.getInstance("console.csm.target");

    /**
     * Target type name used as the key for the service-config, URL-generator and config-handler
     * registrations below; initHomepage passes the same literal "website" when it defines the
     * folder.
     */
    public static final String WEBAPP_TARGET_TYPE = "website";
    /**
     * Name of the single type property added by addTargetPropertyMetadata.
     */
    public static final String HOMEPAGE_URL_PROP = "homepageUrl";
    /**
     * Link ID for the watch list admin link; the next three constants serve the same role for the
     * OC4J, regions and web server admin links.
     */
    public static final String EDIT_WATCHLIST_PAGE_ID = "EDIT_WATCHLIST_PAGE_ID";
	public static final String EDIT_OC4J_CONFIG_PAGE_ID = "EDIT_OC4J_CONFIG_PAGE_ID";
	public static final String EDIT_REGIONS_PAGE_ID = "EDIT_REGIONS_PAGE_ID";
	public static final String EDIT_WEBSERVER_CONFIG_PAGE_ID = "EDIT_WEBSERVER_CONFIG_PAGE_ID";
    public static final String TARGET_PROPERTIES_PAGE_ID = "TARGET_PROPERTIES_PAGE_ID";

    /**
     * Both link factories are created and registered in initPageHandlers, so they stay null until
     * init runs in enterprise mode.
     */
    private WebappLinkFactory webappLF;
    private E2ELinkFactory e2eLF;

    /**
     * Shared mutable state that starts as the website overview path and is replaced by the default
     * homepage path in initHomepage. getWebappHomepage compares it to this starting literal, so
     * while it is unchanged every page maps straight back to it.
     */
    public static String WEBAPP_HOMEPAGE = "monitoring/website/websiteOverview";

    @Override
    public void init(ServletContext context)
    {
        // Outside enterprise mode nothing is registered: no handlers, links or homepage generator,
        // and WEBAPP_HOMEPAGE keeps its starting value.
        if( !EMServletUtil.isEnterpriseMode(context) )
            return;

        // Each step gets its own manager from the context. An EMException inside
        // initServiceUIConfig is caught and logged there, so initHomepage and the config handler
        // registration still run.
        initPageHandlers(context);
        initServiceUIConfig(context);
        initHomepage(context);

        //website target's ConfigHandler
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
        // The config handler is keyed by the same type name that the service configuration uses.
        chm.setConfigHandler(WEBAPP_TARGET_TYPE, new WebsiteTargetConfigHandler());

    }

    //Add my page handler mappings
    private void initPageHandlers(ServletContext context)
    {
        // add Link factory
        webappLF = new WebappLinkFactory ();
        e2eLF = new E2ELinkFactory ();
        // Both factories join the context-wide LinkFactoryManager, and the fields keep references
        // to them.
        LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
        lfm.addLinkFactory(webappLF);
        lfm.addLinkFactory(e2eLF);

        // From here on, paths are mapped to handlers with setPageHandler and segment paths with
        // setPageSegmentHandler. addPageSegment then attaches a segment path to a page path. One
        // handler instance is often shared by several related paths.
        PageHandlerManager phm = PageHandlerManager.getInstance(context);

        //Controller for transaction homepage
        TxnHomepageHandler txnHomePageHandler = new TxnHomepageHandler();
        // One handler serves the homepage, performance and monitoring config paths. txnPerfPage is
        // mapped again further down, to a TxnPerfHandler.
        phm.setPageHandler("monitoring/website/txn/txnHomepage", txnHomePageHandler);
        phm.setPageHandler("monitoring/website/txn/txnPerfPage", txnHomePageHandler);
        phm.setPageHandler("monitoring/website/txn/txnMonitoringConfig", txnHomePageHandler);

        //controller for website page handler
        TxnController txnController = new TxnController ();
        phm.setPageHandler("monitoring/website", txnController); ;

        //controller for build soap request page
        SoapController soapController = new SoapController ();
        // The SOAP request builder and its payload page share one controller, although both sit
        // under the gensvc/admin path.
        phm.setPageHandler("gensvc/admin/buildSoap", soapController); ;
        phm.setPageHandler("gensvc/admin/soapPayload", soapController); ;

        //test record
        TxnRecordController txnRecordController = new TxnRecordController ();
        // The recording page and its response path use the same controller instance.
        phm.setPageHandler("monitoring/website/txn/txnRecord", txnRecordController);
        phm.setPageHandler("monitoring/website/txn/txnRecordingResponse", txnRecordController);

        //test play back
        TxnPlayController txnPlayController = new TxnPlayController ();
        // All three playback paths share one controller.
        phm.setPageHandler("monitoring/website/txn/txnPlay", txnPlayController);
        phm.setPageHandler("monitoring/website/txn/txnPlayData", txnPlayController);
        phm.setPageHandler("monitoring/website/txn/playbackdata", txnPlayController);

        //handler for retrieving static resources
        TxnResourceHandler txnResourceHandler = new TxnResourceHandler();
        // The js, lib and xsl paths all go to one handler for static resources.
        phm.setPageHandler("monitoring/website/txn/js", txnResourceHandler);
        phm.setPageHandler("monitoring/website/txn/lib", txnResourceHandler);
        phm.setPageHandler("monitoring/website/txn/xsl", txnResourceHandler);

        //txn step group page handler
        TxnStepgroupController txnStepgroupController = new TxnStepgroupController ();
        phm.setPageHandler("monitoring/website/txn/txnUserActionGroupDetails", txnStepgroupController);

        //test wizard controller
        TxnWizardController txnWizController = new TxnWizardController ();
        // The wizard is mapped on the txn directory path itself. The more specific txn paths above
        // each have their own handlers.
        phm.setPageHandler("monitoring/website/txn", txnWizController);


        //add to test props page, test txn page
        GenSvcPageSegController testTxnController = new GenSvcPageSegController ();
        // The testTxn segment gets its handler here. txnGenProps is then built from four segments
        // in the order they are added: general, txn, props, metrics. The step details page gets
        // the stepProps segment.
        phm.setPageSegmentHandler("gensvc/admin/segments/testTxn", testTxnController);
        phm.addPageSegment("monitoring/website/txn/txnGenProps", "gensvc/admin/segments/testGeneral");
        phm.addPageSegment("monitoring/website/txn/txnGenProps", "gensvc/admin/segments/testTxn");
        phm.addPageSegment("monitoring/website/txn/txnGenProps", "gensvc/admin/segments/testProps");
        phm.addPageSegment("monitoring/website/txn/txnGenProps", "gensvc/admin/segments/testMetrics");
        phm.addPageSegment("monitoring/website/txn/txnUserActionDetails", "gensvc/admin/segments/stepProps");

        //Controller for URL Details page
        WebappURLPerfDetailsHandler urlDetailsHandler = new WebappURLPerfDetailsHandler();
        phm.setPageHandler("webapp/webappURLPerfDetails", urlDetailsHandler);

        //Controller for Processing Details page
        WebappProcessingDetailsHandler processingDetailsHandler = new WebappProcessingDetailsHandler();
        phm.setPageHandler("webapp/webappURLCallStack", processingDetailsHandler);

        //Controller for URL Component Details page
        WebappURLComponentPerfHandler urlCompPerfHandler = new WebappURLComponentPerfHandler();
        phm.setPageHandler("webapp/webappURLComponentPerf", urlCompPerfHandler);
        // The component and SQL performance pages share one handler.
        phm.setPageHandler("webapp/webappURLSqlPerf", urlCompPerfHandler);

        //Controller for SQL Details page
        WebappSqlDBTrgtHandler sqlDbTrgtHandler = new WebappSqlDBTrgtHandler();
        // The SQL details page and the find-database-target page share one handler.
        phm.setPageHandler("webapp/webappSqlDtls", sqlDbTrgtHandler);
        phm.setPageHandler("webapp/webappFindDBTarget", sqlDbTrgtHandler);

        //Controllers for RCA Fault Tests and Details page
        RcaFaultTestHandler rcaFaultTestHandler = new RcaFaultTestHandler();
        // The four fault-test paths share one handler, while the services-impacted page gets its
        // own unshared instance.
        phm.setPageHandler("rca/defineFaultTests", rcaFaultTestHandler);
        phm.setPageHandler("rca/selectMetric", rcaFaultTestHandler);
        phm.setPageHandler("rca/rcaMetric", rcaFaultTestHandler);
        phm.setPageHandler("rca/keySearchWindow", rcaFaultTestHandler);
        phm.setPageHandler("rca/rcaServicesImpacted", new RcaServicesImpactedHandler());
        RcaDetailPageHandler rcaDetailPageHandler = new RcaDetailPageHandler();
        phm.setPageHandler("rca/rcaDetails", rcaDetailPageHandler);
        RcaHistoryPageHandler rcaHistoryPageHandler = new RcaHistoryPageHandler();
        phm.setPageHandler("rca/rcaHistory", rcaHistoryPageHandler);
        RcaCausesPageSegmentHandler rcaCausesPageSegmentHandler = new RcaCausesPageSegmentHandler();
        // Segment handlers for RCA causes and services impacted; the causes segment is attached to
        // the webapp homepage right after the remove page mapping.
        phm.setPageSegmentHandler("rca/rcaCausesSegment", rcaCausesPageSegmentHandler);
        RcaServicesImpactedSegmentHandler rcaServicesImpactedSegmentHandler = new RcaServicesImpactedSegmentHandler();
        phm.setPageSegmentHandler("rca/rcaSvcsImpactedSegment", rcaServicesImpactedSegmentHandler);

        //Controller for Remove page
        WebappRemoveHandler webappRemoveHandler = new WebappRemoveHandler();
        phm.setPageHandler("webapp/admin/websiteRemoveWarning", webappRemoveHandler);

        //Controller for Page Performance page
        WebappPagePerfController webappPagePerfCtrl = new WebappPagePerfController();
        // The page and request performance pages share a controller. These paths are also the
        // destinations of the two view links added in addAdditionalViewLinks, and two of the
        // results getWebappHomepage can return.
        phm.setPageHandler("webapp/webappURLPerf", webappPagePerfCtrl);
        phm.setPageHandler("webapp/webappServerSidePerf", webappPagePerfCtrl);

        //Controllers for RCA added to WebappHomepage
        phm.addPageSegment("webapp/webappHomepage", "rca/rcaCausesSegment");

        //Controller for corr page
        WebappCorrelationPageHandler corrHandler = new WebappCorrelationPageHandler();
        phm.setPageHandler("webapp/webappCorrelatePerf", corrHandler);

        //Controller for page perf list page
        WebappURLPerfListHandler plHandler = new WebappURLPerfListHandler();
        phm.setPageHandler("webapp/webappURLPerfList", plHandler);

        //Controller for all j2ee urls page
        WebappAllJ2EEURLsHandler allUrlHandler = new WebappAllJ2EEURLsHandler();
        phm.setPageHandler("webapp/webappAllJ2EEURLs", allUrlHandler);

        //Controller for Refresh page
        WebappRefreshHandler refreshHandler = new WebappRefreshHandler();
        phm.setPageHandler("webapp/webappRefresh", refreshHandler);

        //Controller for e2e traces
        TraceController traceController = new TraceController();
        // Seven trace paths share one controller. isE2ETracePage lists these paths, so
        // getWebappHomepage returns the monitoring config path for them.
        phm.setPageHandler("webapp/e2e/trace/mainresults", traceController);
        phm.setPageHandler("webapp/e2e/trace/tracedetails", traceController);
        phm.setPageHandler("webapp/e2e/trace/tracetree", traceController);
        phm.setPageHandler("webapp/e2e/trace/traceNodeStack", traceController);
        phm.setPageHandler("webapp/e2e/trace/postresults", traceController);
        phm.setPageHandler("webapp/e2e/trace/browserresults", traceController);
        phm.setPageHandler("webapp/e2e/trace/testdataupload", traceController);

        //IAS Basic Auth controller for e2e traces
        IASBasicAuthController iasBasicAuthCtrl = new IASBasicAuthController();
        // The basic-auth login page also appears in isE2ETracePage's list.
        phm.setPageHandler("webapp/e2e/trace/iasdmsloginpage", iasBasicAuthCtrl);

        //Controller for E2E perf page
        phm.setPageHandler("webapp/topServletsJsps", new WebappE2EPerfDetailsHandler());
        // webappURLConf is also the destination of the OC4J and web server admin links, which
        // differ only in their compType parameter.
        phm.setPageHandler("webapp/webappURLConf", new WebappE2EConfigHandler());

        //Controller for Apache Config page
        phm.setPageHandler("webapp/apacheConfig", new WebappApacheConfigHandler());
        // Unlike most groups above, each of the five Apache paths gets a separate handler
        // instance.
        phm.setPageHandler("webapp/apacheConfigURL", new WebappApacheConfigHandler());
        phm.setPageHandler("webapp/apacheConfigLogin", new WebappApacheConfigHandler());
        phm.setPageHandler("webapp/apacheInstall", new WebappApacheConfigHandler());
        phm.setPageHandler("webapp/apacheRestart", new WebappApacheConfigHandler());

		//Controller for EndUsers Advanced Monitor page
		AnalyzeLinksController analyzeLinksController = new AnalyzeLinksController();
		// End-user analysis pages, where the advanced controller also serves the select page.
		// These paths, together with customPeriod and requestComponents, make getWebappHomepage
		// return webapp/webappURLPerf.
		phm.setPageHandler("webapp/analyze", analyzeLinksController);
		EndUserAnalyzeController euAnalyzeCtrl = new EndUserAnalyzeController();
		phm.setPageHandler("webapp/analyzeReports", euAnalyzeCtrl);
		EndUserAdvAnalyzeController euAdvAnalyzeCtrl = new EndUserAdvAnalyzeController();
		phm.setPageHandler("webapp/analyzeReportsAdvanced", euAdvAnalyzeCtrl);
		phm.setPageHandler("webapp/analyzeReportsSelect", euAdvAnalyzeCtrl);

		//Controller for Custom Period
		CustomPeriodController customPeriodCtrl = new CustomPeriodController();
		phm.setPageHandler("webapp/customPeriod", customPeriodCtrl);

        //page and table to display availability, history and alerts
        TxnPerfHandler txnMainC = new TxnPerfHandler ();
        // The perf, step perf and group perf pages share one TxnPerfHandler, and each gets the
        // generic chart and two generic table segments below.
        phm.setPageHandler("monitoring/website/txn/txnPerfPage", txnMainC);
        phm.setPageHandler("monitoring/website/txn/txnStepPerf", txnMainC);
        phm.setPageHandler("monitoring/website/txn/txnGroupPerf", txnMainC);
        phm.setPageHandler("monitoring/website/txn/txnAvailData",new TxnAvailHandler());
        phm.setPageSegmentHandler("monitoring/website/txn/txnBcnAvailSegment", new TxnBcnAvailHandler());
        // The beacon availability segment is attached to the availability data page right after
        // its handler is registered.
        phm.addPageSegment("monitoring/website/txn/txnAvailData", "monitoring/website/txn/txnBcnAvailSegment");
        phm.setPageSegmentHandler("monitoring/website/genericChart",new TxnPerfChartHandler());
        phm.setPageSegmentHandler("monitoring/website/genericTable",new TxnPerfTableHandler());
        phm.setPageSegmentHandler("gensvc/test/segments/beaconsSummary",new BeaconsSummaryPageSegController());
        phm.setPageSegmentHandler("monitoring/website/txn/txnAlerts",new TxnAlertsHandler());

        //Perf page generic chart and table
        phm.addPageSegment("monitoring/website/txn/txnPerfPage", "monitoring/website/genericChart");
        // The same genericTable segment is added twice to each perf page, once with "AllMetrics"
        // and once with "Cumulative" as the third argument, so one TxnPerfTableHandler serves both
        // tables.
        phm.addPageSegment("monitoring/website/txn/txnPerfPage", "monitoring/website/genericTable","AllMetrics");
        phm.addPageSegment("monitoring/website/txn/txnPerfPage", "monitoring/website/genericTable","Cumulative");
        //grp perf page generic chart and table
        phm.addPageSegment("monitoring/website/txn/txnGroupPerf", "monitoring/website/genericChart");
        phm.addPageSegment("monitoring/website/txn/txnGroupPerf", "monitoring/website/genericTable","AllMetrics");
        phm.addPageSegment("monitoring/website/txn/txnGroupPerf", "monitoring/website/genericTable","Cumulative");
        //step perf page generic chart and table
        phm.addPageSegment("monitoring/website/txn/txnStepPerf", "monitoring/website/genericChart");
        phm.addPageSegment("monitoring/website/txn/txnStepPerf", "monitoring/website/genericTable","AllMetrics");
        phm.addPageSegment("monitoring/website/txn/txnStepPerf", "monitoring/website/genericTable","Cumulative");
        //homepage generic chart, beacons summary and alerts
        phm.addPageSegment("monitoring/website/txn/txnHomepage", "monitoring/website/genericChart");
        // Together with the generic chart on the line above, the transaction homepage gets the
        // beacons summary and alerts segments, whose handlers were registered earlier in this
        // method.
        phm.addPageSegment("monitoring/website/txn/txnHomepage", "gensvc/test/segments/beaconsSummary");
        phm.addPageSegment("monitoring/website/txn/txnHomepage", "monitoring/website/txn/txnAlerts");
        
        
		//Add controller for the Create Web Application Template wizard
		CreateWebappTemplateController cwtc = new CreateWebappTemplateController();
		// All seven create-template wizard paths share one controller, and that controller also
		// supplies the handler for its own wizard segment.
		phm.setPageHandler("webapp/tmpl/createWebappTemplate", cwtc);
		phm.setPageHandler("webapp/tmpl/createWebappTemplateEditTransactions", cwtc);
		phm.setPageHandler("webapp/tmpl/createWebappTemplateEditBeacons", cwtc);
		phm.setPageHandler("webapp/tmpl/createWebappTemplateAddVariable", cwtc);
		phm.setPageHandler("webapp/tmpl/createWebappTemplateRenameVariable", cwtc);
		phm.setPageHandler("webapp/tmpl/createWebappTemplateReplaceVariable", cwtc);
		phm.setPageHandler("webapp/tmpl/createWebappTemplateRemoveVariable", cwtc);
		phm.setPageSegmentHandler("webapp/tmpl/createWebappTemplateSegment", cwtc.getPageSegmentHandler());
		phm.addPageSegment("webapp/tmpl/createWebappTemplate", "webapp/tmpl/createWebappTemplateSegment");
		
		
		//Add controller for the Web Application Request Components page
		RequestComponentsController requestComponentsCtrl = new RequestComponentsController();
		phm.setPageHandler("webapp/requestComponents", requestComponentsCtrl);
		
		// Add controller for the Apply Web Application Template wizard
		ApplyWebappTemplateController awtc = new ApplyWebappTemplateController();
		// The apply wizard page gets two segments: the apply segment from its own controller and
		// the review segment from a separate ReviewWebappTemplateController.
		phm.setPageHandler("webapp/tmpl/applyWebappTemplate", awtc);
		
		
		phm.setPageSegmentHandler("webapp/tmpl/applyWebappTemplateSegment", awtc.getPageSegmentHandler());
		phm.addPageSegment("webapp/tmpl/applyWebappTemplate", "webapp/tmpl/applyWebappTemplateSegment");
		
		
		// Add the controller for the Review Transaction Selection page segment
		ReviewWebappTemplateController rwtc = new ReviewWebappTemplateController();
		phm.setPageSegmentHandler("webapp/tmpl/reviewWebappTemplateSegment", rwtc.getPageSegmentHandler());
		phm.addPageSegment("webapp/tmpl/applyWebappTemplate", "webapp/tmpl/reviewWebappTemplateSegment");

        //Controller for Text Areas 
        SingleEntryLovController selc = new SingleEntryLovController();
        // Entry selector page used for text areas.
        phm.setPageHandler("ip/render/elem/webapps/entrySelector",selc);
    }

    // Initialize the default service configuration for the website target type
    private void initServiceUIConfig(ServletContext context)
    {
        // The service config manager is looked up by class name through ServiceUtil.
        ServiceConfigManager svcCfgMgr = (ServiceConfigManager)ServiceUtil.getService(context, ServiceConfigManager.class.getName());
        try
        {
            // Runs first, and the three helpers then add links and properties for the type. An
            // EMException from any of these calls skips the calls after it and is logged in the
            // catch block.
            svcCfgMgr.initializeTargetTypeConfig(WEBAPP_TARGET_TYPE);

            //add additional view links
            addAdditionalViewLinks(svcCfgMgr);

            //add aditional admin links
            addAdditionalAdminLinks(svcCfgMgr);

            //add target property metadata
            addTargetPropertyMetadata(svcCfgMgr);
        }
        catch(EMException ex)
        {
            m_log.error("Unable to initialize website target default service configuration", ex);
        }
    }

    // Add additional links to view
    private void addAdditionalViewLinks(ServiceConfigManager svcCfgMgr)  throws EMException
    {
        // Each link pairs a URLGenerator with a ServiceUILinkDetail that carries the page path,
        // the WebappMsg bundle class, a message key and an English label.
        String[] propertyNames = null;
        URLGenerator ug = null;
        ServiceUILinkDetail linkDetail = null;

        // With no manager given, no links are added.
        if (svcCfgMgr == null)
            return;

        propertyNames = new String[3];
        propertyNames[0] = "target";
        propertyNames[1] = "type";
        propertyNames[2] = "ctxType";

        // The generator is built from the page path, the REQUEST_PARAMETER mode and the three
        // property names target, type and ctxType. Both view links reuse the same property names.
        ug = URLGenerator.create("webapp/webappURLPerf",
                "REQUEST_PARAMETER", propertyNames);
        //add page performance link
        linkDetail = new ServiceUILinkDetail("webapp/webappURLPerf",
                WebappMsg.class.getName(), "PAGE_PERFORMANCE",
                "Page Performance",
                "webapp/webappURLPerf", ug);
        svcCfgMgr.addAdditionalViewLink(WEBAPP_TARGET_TYPE, 4, linkDetail);


        // The request performance link is built the same way; only the page path, message key and
        // label change.
        ug = URLGenerator.create("webapp/webappServerSidePerf",
                "REQUEST_PARAMETER", propertyNames);
        //add request performance link
        linkDetail = new ServiceUILinkDetail("webapp/webappServerSidePerf",
                WebappMsg.class.getName(), "SERVER_SIDE_PERFORMANCE",
                "Request Performance",
                "webapp/webappServerSidePerf", ug);
        svcCfgMgr.addAdditionalViewLink(WEBAPP_TARGET_TYPE, 5, linkDetail);

    }

    //Add additional links to admin
    private void addAdditionalAdminLinks(ServiceConfigManager svcCfgMgr) throws EMException
    {
        // Admin links are categorized, and all four carry the website resource bundle with the
        // WEBAPP_TASKS key, so they share one category.
        String[] propertyNames = null;
        URLGenerator ug = null;
        ServiceUICategorizedLinkDetail linkDetail = null;

        if (svcCfgMgr == null)
            return;

        propertyNames = new String[3];
        propertyNames[0] = "target";
        propertyNames[1] = "type";
        propertyNames[2] = "ctxType";

        String WEBAPP_CATEGORY_RESOURCE_BUNDLE = WebsiteResourceBundle.class.getName();
        String WEBAPP_CATEGORY_RESOURCE_ID = "WEBAPP_TASKS";

        //add watch list management link
        ug = URLGenerator.create("monitoring/watchlistmain",
                "PATHINFO", propertyNames);
        // The watch list and regions links use the PATHINFO mode. The view links and the two
        // config links below use REQUEST_PARAMETER instead.
        linkDetail = new ServiceUICategorizedLinkDetail(EDIT_WATCHLIST_PAGE_ID,
                WebappMsg.class.getName(), "EDIT_WATCHLIST", "Manage Watch List",
                "monitoring/watchlistmain", ug,
                WEBAPP_CATEGORY_RESOURCE_BUNDLE, WEBAPP_CATEGORY_RESOURCE_ID);
        svcCfgMgr.addAdditionalAdminLink(WEBAPP_TARGET_TYPE, 8, linkDetail);

        //add regions management link
        ug = URLGenerator.create("monitoring/regionmain",
                "PATHINFO", propertyNames);
        linkDetail = new ServiceUICategorizedLinkDetail(EDIT_REGIONS_PAGE_ID,
                WebappMsg.class.getName(), "MANAGE_REGIONS", "Manage Regions",
                "monitoring/regionmain", ug,
                WEBAPP_CATEGORY_RESOURCE_BUNDLE, WEBAPP_CATEGORY_RESOURCE_ID);
        svcCfgMgr.addAdditionalAdminLink(WEBAPP_TARGET_TYPE, 9, linkDetail);


        //add OC4J config link
        ug = URLGenerator.create("webapp/webappURLConf",
                "REQUEST_PARAMETER", propertyNames);
		// Both config links point at webappURLConf. The compType request parameter, "oc4j" here
		// and "oracle_webserver" below, is the only difference between their URLs.
		ug.addRequestParam("compType", "oc4j");
        linkDetail = new ServiceUICategorizedLinkDetail(EDIT_OC4J_CONFIG_PAGE_ID,
                WebappMsg.class.getName(), "MANAGE_WEBAPP_OC4J", "Manage OC4J Data Collection",
                "webapp/webappURLConf", ug,
                WEBAPP_CATEGORY_RESOURCE_BUNDLE, WEBAPP_CATEGORY_RESOURCE_ID);
        svcCfgMgr.addAdditionalAdminLink(WEBAPP_TARGET_TYPE, 10, linkDetail);

        //add Web server config link
        ug = URLGenerator.create("webapp/webappURLConf",
                "REQUEST_PARAMETER", propertyNames);
		ug.addRequestParam("compType", "oracle_webserver");
        linkDetail = new ServiceUICategorizedLinkDetail(EDIT_WEBSERVER_CONFIG_PAGE_ID,
                WebappMsg.class.getName(), "MANAGE_WEBAPP_WEBSERVER", "Manage Web Server Data Collection",
                "webapp/webappURLConf", ug,
                WEBAPP_CATEGORY_RESOURCE_BUNDLE, WEBAPP_CATEGORY_RESOURCE_ID);
        svcCfgMgr.addAdditionalAdminLink(WEBAPP_TARGET_TYPE, 11, linkDetail);
    }

    //Add target property metadata
    private void addTargetPropertyMetadata(ServiceConfigManager svcCfgMgr) throws EMException
    {
        // With no manager given, no property is added.
        if (svcCfgMgr == null)
            return;

        //add 'homepageURL' property
        TargetPropertyMetaData homepageURLProp = new TargetPropertyMetaData(
                HOMEPAGE_URL_PROP, "STRING", ChronosResourceBundle.class.getName(),
                "HOMEPAGE_URL_TEXT", "Homepage URL", null, true);

        // A one-element array, because homepageUrl is the only property added for the type.
        TargetPropertyMetaData[] typeProps = new TargetPropertyMetaData[1];
        typeProps[0] = homepageURLProp;

        svcCfgMgr.addServiceTypeProperties(WEBAPP_TARGET_TYPE, typeProps);
    }
    
    /**
     * Chooses a page path for the given current page. The checks run in this order: the
     * unchanged-homepage check, null input, end-user pages, config and trace pages,
     * txnDataDisplay, server-side pages, and finally GenSvcIntegration for anything else.
     */
    public static final String getWebappHomepage(String currentPage)
    {
        // An unchanged value means initHomepage has not replaced it, or set it to the same path,
        // and the current page is then ignored. For example, after init outside enterprise mode,
        // every input returns monitoring/website/websiteOverview.
        if (WEBAPP_HOMEPAGE.equals("monitoring/website/websiteOverview"))
            return WEBAPP_HOMEPAGE;

        // Null input returns the webapp homepage path.
        if (currentPage == null)
            return "webapp/webappHomepage";

        // End-user performance pages named in this condition go to the outer else branch and
        // return webapp/webappURLPerf. Every other page goes through the checks inside.
        if (!(currentPage.equals("monitoring/userPerfBy") ||
                currentPage.equals("monitoring/userUrlHits") ||
                currentPage.equals("monitoring/userPerfTable") ||
                currentPage.equals("monitoring/userFilter") ||
                currentPage.equals("monitoring/userPerfWebserver") ||
		currentPage.equals("webapp/analyzeReports") ||
		currentPage.equals("webapp/analyzeReportsAdvanced") ||
		currentPage.equals("webapp/customPeriod") ||
                currentPage.equals("webapp/requestComponents") ||
                currentPage.equals("monitoring/userPerfDetail")))
        {
            // Watch list, region, data-collection, Apache and trace pages all map to the default
            // monitoring config path.
            if (currentPage.equals("monitoring/watchlistmain") ||
                    currentPage.equals("monitoring/regionmain") ||
                    currentPage.equals("monitoring/regiondetail") ||
                    currentPage.equals("monitoring/watchlistdetail") ||
		    currentPage.equals("webapp/webappURLConf") ||
		    currentPage.equals("webapp/apacheConfig") ||
		    currentPage.equals("webapp/apacheConfigLogin") ||
		    currentPage.equals("webapp/apacheConfigURL") ||
		    currentPage.equals("webapp/apacheInstall") ||
		    currentPage.equals("webapp/apacheRestart") ||
		    isE2ETracePage(currentPage))
            {
                return GenSvcIntegration.getDefaultMntrConfigPath();
            }
            else
            {
                // For example, webapp/webappURLSqlPerf matches none of the earlier lists and is
                // not txnDataDisplay, but it is in the server-side list, so the result is
                // webapp/webappServerSidePerf.
                if (currentPage.equals("monitoring/website/txnDataDisplay"))
                {
                    return "webapp/webappTransPerf";
                }
                else if (currentPage.equals("webapp/webappCorrelatePerf") ||
                        currentPage.equals("webapp/webappURLPerfDetails") ||
                        currentPage.equals("webapp/webappURLPerfList") ||
                        currentPage.equals("webapp/topServletsJsps") ||
                        currentPage.equals("webapp/webappURLCallStack") ||
                        currentPage.equals("webapp/webappURLSqlPerf") ||
                        currentPage.equals("webapp/webappURLComponentPerf") ||
                        currentPage.equals("webapp/webappAllJ2EEURLs"))
                {
                    return "webapp/webappServerSidePerf";
                }
                else
                {
                    // Any page not matched above is passed to GenSvcIntegration, which picks the
                    // service homepage.
                    return GenSvcIntegration.getServiceHomepage(currentPage);
                }
            }
        }
        else
        {
            return "webapp/webappURLPerf";
        }
   }

	/**
	 * Returns true only for the listed trace page paths, and false for null.
	 */
	private static boolean isE2ETracePage(String currentPage)
	{
		if (currentPage == null)
			return false;

		if ( currentPage.equals("webapp/e2e/trace/mainresults") 
		|| currentPage.equals("webapp/e2e/trace/tracedetails") 
		|| currentPage.equals("webapp/e2e/trace/traceNodeStack") 
		|| currentPage.equals("webapp/e2e/trace/tracetree")
		|| currentPage.equals("webapp/e2e/trace/iasdmsloginpage")
		|| currentPage.equals("webapp/e2e/trace/showresults")
		|| currentPage.equals("webapp/e2e/trace/postresults")
		|| currentPage.equals("webapp/e2e/trace/browserresults")
		|| currentPage.equals("webapp/e2e/trace/testdataupload"))
			return true;
		else
			return false;
	}


    /**
     * Registers how URLs to a website target are built and defines the Web Applications folder.
     */
    private void initHomepage(ServletContext context)
    {
        ServiceConfigManager svcCfgMgr = (ServiceConfigManager)ServiceUtil.getService(context, ServiceConfigManager.class.getName());

        //register homepage for website target type
        IntegrationManager im = IntegrationManager.getInstance(context);
        String defaultHomepagePath = GenSvcIntegration.getDefaultHomepagePath();
        // The generator combines the default homepage path with its em2go counterpart from
        // Em2goUtil and uses the REQUEST_PARAMETER mode.
        URLGeneratorEm2go ugEm2go = URLGeneratorEm2go.getInstance(defaultHomepagePath, Em2goUtil.getEm2goPathForLink(defaultHomepagePath), "REQUEST_PARAMETER", false);
        im.setTargetURLGenerator(WEBAPP_TARGET_TYPE, ugEm2go);
        // After this assignment, getWebappHomepage no longer takes its early return, unless the
        // default path equals the starting literal.
        WEBAPP_HOMEPAGE = defaultHomepagePath;

        //add "Web applications" folder definition
        Link fDef = new Link();
        // The folder's link has an English name, plus a bundle class and text key stored as
        // properties.
        fDef.setName("Web Applications");
        fDef.setProperty("bundleClass", WebappMsg.class.getName());
        fDef.setProperty("textKey", "WEBAPPS_FOLDER_NAME");

        // The folder URL comes from the TARGET_FOLDER page generator with ctxType set to the
        // folder name, and the definition is then tied to the website target type.
        HashMap props = new HashMap();
        props.put("ctxType", "Web Applications");
        URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
        fDef.setDestination(urlg.getURL(context, null, props));
        im.addFolderDefinition(fDef, new String[] {"website"});
    }
}//end of class
