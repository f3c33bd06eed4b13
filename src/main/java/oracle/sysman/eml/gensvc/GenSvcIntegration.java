/*
 * Sets up the generic service target type ("generic_service") in the console framework when the
 * servlet context starts. init first asks the service configuration manager to initialize the
 * type's configuration and add a forms-monitoring admin link. It then removes a properties page
 * from that configuration. Next it registers a link factory, URL generators, page and segment
 * handlers, and a topology controller, each looked up from the servlet context, and finally binds
 * a config handler to the type. getServiceHomepage and its two default-path helpers map the page a
 * user is on to the service page a "home" link should open.
 */
package oracle.sysman.eml.gensvc;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.ServiceUICategorizedLinkDetail;
import oracle.sysman.emSDK.topo.TopoManager;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcAvailHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcAvailabilityPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcBeaconSync;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcBeaconsPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcBusMetricsPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcCreationWizardHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcEditAggMetricsHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcEditSystemHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcFormsTestPropPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcGeneralPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcHTTPTestPropPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcManageBeaconHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcManageMetricHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcManageTestHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPerfPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPropPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcSOAPTestPropPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcSiebelTestPropPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcSystemAssocPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcSystemBasedMetricPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestBasedMetricPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestGenPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestMetricsPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestPropPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestsBcnsHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcTestsPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUsagePageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.InteractiveTestHandler;
import oracle.sysman.eml.gensvc.admin.ctrl.RCAConfigHandler;
import oracle.sysman.eml.gensvc.test.ctrl.CollectionPropertiesPageSegController;
import oracle.sysman.eml.gensvc.test.ctrl.CollectionSettingPageSegController;
import oracle.sysman.eml.gensvc.test.ctrl.MonitoringTestsPageSegController;
import oracle.sysman.eml.gensvc.test.ctrl.PendingChangesHandler;
import oracle.sysman.eml.gensvc.test.ctrl.PendingChangesPageSegController;
import oracle.sysman.eml.gensvc.test.ctrl.SelectBeaconsHandler;
import oracle.sysman.eml.gensvc.test.ctrl.SelectMetricsHandler;
import oracle.sysman.eml.gensvc.test.ctrl.SelectPropertiesHandler;
import oracle.sysman.eml.gensvc.test.ctrl.ShowAlertsHandler;
import oracle.sysman.eml.gensvc.test.ctrl.ThresholdHandler;
import oracle.sysman.eml.gensvc.test.ctrl.TxnThresholdPageSegController;
import oracle.sysman.eml.gensvc.test.ctrl.UAGroupThresholdPageSegController;
import oracle.sysman.eml.gensvc.topo.SvcTopoController;
import oracle.sysman.eml.gensvc.topo.SvcTopoSegHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcAvailHistAlertsHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcChartsHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcDependsPageHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcHomeAlertsHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcHomeHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcKeyCompSummaryHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcKeyTestSegmentHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcMntrConfigPageHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcSystemPageHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcTestHGridHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcTestPerfHandler;
import oracle.sysman.eml.gensvc.view.ctrl.GenSvcTestSummaryHandler;
import oracle.sysman.eml.gensvc.view.ctrl.SvcAlertCondition;
import oracle.sysman.eml.gensvc.view.ctrl.SvcAvailCondition;
import oracle.sysman.eml.gensvc.view.ctrl.SvcCompAvailHandler;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.eml.target.svc.SvcAvailHistoryHGridSegmentHandler;
import oracle.sysman.resources.eml.formsapp.FormsappResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

/**
 * Plugs the generic service pages into the framework by overriding init. The static helpers let
 * other code resolve home and monitoring-configuration paths without an instance.
 */
public class GenSvcIntegration extends Integration
{										 
  /**
   * Used only by the two static configuration initializers, which log EMException failures instead
   * of rethrowing them, so startup continues past a failed configuration step.
   */
  private final static Category m_log = Category.getInstance(GenSvcIntegration.class.getName());
  // target type id of generic services
  public final static String GENERIC_SERVICE_TARGET_TYPE = "generic_service";

  /**
   * Runs the service-configuration steps before any handler registration. initServiceUIConfig
   * edits the configuration for the same target type that initServiceConfigMgr initializes just
   * before it. The config handler is bound last.
   */
  @Override
  public void init( ServletContext servletContext )
  {
    initServiceConfigMgr( servletContext );
    initServiceUIConfig(servletContext);   
    initPageHandlers( servletContext );
    // Keyed by the same target type constant that is used for the service configuration and the
    // home-page URL generator.
    ConfigHandlerManager chm = ConfigHandlerManager.getInstance( servletContext );
    chm.setConfigHandler( GENERIC_SERVICE_TARGET_TYPE, new GenSvcTargetConfigHandler() );
  }  
  
	
  /**
   * Initializes the generic service target type configuration on the ServiceConfigManager
   * and adds the additional admin links.
   */
  public static void initServiceConfigMgr( javax.servlet.ServletContext ctx )
  {
    // The service is looked up by its fully qualified class name as a string and cast to
    // ServiceConfigManager. Renaming that string breaks the lookup.
    ServiceConfigManager svcCfgMgr = (ServiceConfigManager)
                 ServiceUtil.getService( ctx, "oracle.sysman.emSDK.tgt.svc.ServiceConfigManager" );
    
    // An EMException from initializeTargetTypeConfig skips addAdditionalAdminLinks, because both
    // calls share this try block. Either failure is only logged.
    try
    {  
      svcCfgMgr.initializeTargetTypeConfig( GENERIC_SERVICE_TARGET_TYPE );
      
      // add more links to the default Admin Links section
      addAdditionalAdminLinks( svcCfgMgr );  
    }
    catch( EMException e )
    {
      // The exception is logged and swallowed, so init goes on to initServiceUIConfig and handler
      // registration even when the type configuration failed.
      m_log.error( "Unable to initialize gensvc target default service configuration", e );
    }
  }
  
  /**
   * Strips a page from the generic service configuration held by the same ServiceConfigManager
   * that initServiceConfigMgr uses.
   */
  private static void initServiceUIConfig(javax.servlet.ServletContext ctx) 
  {
	  ServiceConfigManager svcCfgMgr = (ServiceConfigManager)
      ServiceUtil.getService( ctx, "oracle.sysman.emSDK.tgt.svc.ServiceConfigManager" );

      try
      {
    	// Removes the page with id "TARGET_PROPERTIES_PAGE_ID" from the generic_service
    	// configuration. The final argument is passed to removePage as given.
    	svcCfgMgr.removePage(GenSvcIntegration.GENERIC_SERVICE_TARGET_TYPE , "TARGET_PROPERTIES_PAGE_ID", 2);  
      }
      catch( EMException e )
      {
       // As in initServiceConfigMgr, the failure is logged and not rethrown, so initPageHandlers
       // still runs.
       m_log.error( "Unable to initialize default generic service configuration", e );
      }
  }
  
  /**
   * Three kinds of calls appear throughout. setPageSegmentHandler binds a segment id to a
   * controller, setPageHandler binds a page path to a handler, and addPageSegment attaches a
   * segment id to a page path. A single handler instance is often bound to several page paths, so
   * one object serves all of them.
   */
  private void initPageHandlers( javax.servlet.ServletContext ctx )
  {
    // add link factories
    GenSvcLinkFactory gensvLF = new GenSvcLinkFactory();
    // The link factory is added to the context-wide LinkFactoryManager rather than to a per-type
    // registry.
    LinkFactoryManager lfm = LinkFactoryManager.getInstance( ctx );
    lfm.addLinkFactory( gensvLF  );
    
    // define the home page
    IntegrationManager im = IntegrationManager.getInstance( ctx );
    // The home URL for the target type points at the same path that getDefaultHomepagePath returns
    // and that GenSvcHomeHandler is bound to further down.
    im.setTargetURLGenerator(GENERIC_SERVICE_TARGET_TYPE, URLGenerator.create("gensvc/view/gensvcHome"));
    
    // Request parameter names handed to the AVAILABILITY URL generator in REQUEST_PARAMETER mode.
    String reqPropsForAvail[] = {"target","type"}; 
    // AVAILABILITY pages resolve to svcCompAvail, whose handler and two segments are registered
    // later in this method. SvcAvailCondition is supplied alongside the generator.
    im.setPageURLGenerator("AVAILABILITY", 
    		URLGenerator.create("gensvc/view/svcCompAvail","REQUEST_PARAMETER",reqPropsForAvail),new SvcAvailCondition());
    
    // Includes the view bean's TESTS_CHOICE_BOX field name, so the alert-details URL is built with
    // the tests selection in its parameter list.
    String reqPropsForAlert[] = {"target","type","alertType","severityType",GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX}; 
    // ALERT_DETAILS resolves to gensvcShowAlerts, bound to ShowAlertsHandler near the end of this
    // method, with SvcAlertCondition supplied alongside.
    im.setPageURLGenerator("ALERT_DETAILS", 
    		URLGenerator.create("gensvc/test/gensvcShowAlerts","REQUEST_PARAMETER",reqPropsForAlert) ,new SvcAlertCondition());
    
    // admin page segments
    PageHandlerManager phm = PageHandlerManager.getInstance( ctx );
    // Admin segment ids registered here are attached to pages afterwards. For example, tests and
    // beacons are attached to both gensvcTestsBcns and gensvcAvail, so one controller instance
    // backs the segment on each page.
    phm.setPageSegmentHandler ("gensvc/admin/segments/general" , new GenSvcGeneralPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/systemAssoc",new GenSvcSystemAssocPageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/availability" , new GenSvcAvailabilityPageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/beacons" , new GenSvcBeaconsPageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/performance" , new GenSvcPerfPageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/usage" , new GenSvcUsagePageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/busMetrics" , new GenSvcBusMetricsPageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/testBasedMetric" , new GenSvcTestBasedMetricPageSegController());
    phm.setPageSegmentHandler ("gensvc/admin/segments/systemBasedMetric" , new GenSvcSystemBasedMetricPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/tests" , new GenSvcTestsPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/testGeneral" , new GenSvcTestGenPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/testProps" , new GenSvcTestPropPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/stepProps" , new GenSvcPropPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/httpTestProps" , new GenSvcHTTPTestPropPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/soapTestProps" , new GenSvcSOAPTestPropPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/testMetrics" , new GenSvcTestMetricsPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/formsTestProps" , new GenSvcFormsTestPropPageSegController());
    phm.setPageSegmentHandler("gensvc/admin/segments/siebelTestProps" , new GenSvcSiebelTestPropPageSegController());
      
    // One wizard handler instance serves all seven create-service pages (Step1 through Step6 and
    // Review), so any state it keeps is shared across the steps.
    GenSvcCreationWizardHandler genSvcCreationWizard = new GenSvcCreationWizardHandler();
    // The same ThresholdHandler instance is bound to both the collection-settings page and the
    // thresholds page.
    ThresholdHandler th = new ThresholdHandler();
    phm.setPageHandler("gensvc/test/configCollectionSettings" , th);
    phm.setPageHandler("gensvc/test/configThresholds" , th);
    phm.setPageHandler("gensvc/test/selectMetrics" , new SelectMetricsHandler());
    phm.setPageHandler("gensvc/test/selectBeacons" , new SelectBeaconsHandler());
    phm.setPageHandler("gensvc/test/selectProperties" , new SelectPropertiesHandler());

    // These segment controllers must be registered under the exact ids that the addPageSegment
    // calls below reference.
    phm.setPageSegmentHandler("gensvc/test/segments/txnThreshold" , new TxnThresholdPageSegController());
    phm.setPageSegmentHandler("gensvc/test/segments/uaGroupThreshold" , new UAGroupThresholdPageSegController());
    phm.setPageSegmentHandler("gensvc/test/segments/collectionFrequency" , new CollectionSettingPageSegController());
    phm.setPageSegmentHandler("gensvc/test/segments/collectionProperties" , new CollectionPropertiesPageSegController());
    
    //Add segments to the pages under monitoring configuration page
    phm.addPageSegment("gensvc/test/configThresholds", "gensvc/test/segments/txnThreshold");
    phm.addPageSegment("gensvc/test/configThresholds", "gensvc/test/segments/uaGroupThreshold");
    phm.addPageSegment("gensvc/test/configCollectionSettings", "gensvc/test/segments/collectionFrequency");
    phm.addPageSegment("gensvc/test/configCollectionSettings", "gensvc/test/segments/collectionProperties");
    
      
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceStep1", genSvcCreationWizard);
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceStep2", genSvcCreationWizard);
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceStep3", genSvcCreationWizard);
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceStep4", genSvcCreationWizard);
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceStep5", genSvcCreationWizard);
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceStep6", genSvcCreationWizard);
    phm.setPageHandler("gensvc/admin/gensvcCreateServiceReview", genSvcCreationWizard);
    
    // One metric handler instance covers the create and edit pages for both system-based and
    // test-based metrics.
    GenSvcManageMetricHandler genSvcManageMetricHandler = new GenSvcManageMetricHandler();
    phm.setPageHandler( "gensvc/admin/gensvcSystemBasedMetric" , genSvcManageMetricHandler);
    phm.setPageHandler( "gensvc/admin/gensvcEditSystemBasedMetric" , genSvcManageMetricHandler);
    phm.setPageHandler( "gensvc/admin/gensvcTestBasedMetric" , genSvcManageMetricHandler);
    phm.setPageHandler( "gensvc/admin/gensvcEditTestBasedMetric" , genSvcManageMetricHandler);
    
    // The segments for gensvcTest are attached further down, after the tests and availability
    // pages are wired.
    phm.setPageHandler( "gensvc/admin/gensvcTest" , new GenSvcManageTestHandler());
    
    GenSvcManageBeaconHandler genSvcManageBeaconHandler = new GenSvcManageBeaconHandler();
    phm.setPageHandler("gensvc/admin/gensvcCreateBeacon", genSvcManageBeaconHandler);
    
    // Edit step 1 has its own handler, separate from the edit handler used for steps 5, 6 and
    // business metrics.
    GenSvcEditSystemHandler genSvcEditSystem = new GenSvcEditSystemHandler();
    phm.setPageHandler("gensvc/admin/gensvcEditServiceStep1", genSvcEditSystem);
    
    // One instance serves edit steps 5 and 6 and the business-metrics edit page.
    GenSvcEditAggMetricsHandler genSvcEditAggMetrics = new GenSvcEditAggMetricsHandler();
    phm.setPageHandler("gensvc/admin/gensvcEditServiceStep5", genSvcEditAggMetrics);
    phm.setPageHandler("gensvc/admin/gensvcEditServiceStep6", genSvcEditAggMetrics);
    phm.setPageHandler("gensvc/admin/gensvcEditBusMetrics" , genSvcEditAggMetrics);
    
    // the page handler is registered first, then the segments are added to it
    phm.setPageHandler("gensvc/admin/gensvcTestsBcns" , new GenSvcTestsBcnsHandler());
    // The tests and beacons segment ids are reused on gensvcAvail below. They refer to the same
    // controllers registered at the top of this method.
    phm.addPageSegment("gensvc/admin/gensvcTestsBcns", "gensvc/admin/segments/tests");
		phm.addPageSegment("gensvc/admin/gensvcTestsBcns", "gensvc/admin/segments/beacons");
    
		// The availability admin page combines four segments: availability, tests, beacons and
		// system association.
		phm.setPageHandler("gensvc/admin/gensvcAvail" , new GenSvcAvailHandler());
		phm.addPageSegment("gensvc/admin/gensvcAvail", "gensvc/admin/segments/availability");
		phm.addPageSegment("gensvc/admin/gensvcAvail", "gensvc/admin/segments/tests");
		phm.addPageSegment("gensvc/admin/gensvcAvail", "gensvc/admin/segments/beacons");
		phm.addPageSegment("gensvc/admin/gensvcAvail", "gensvc/admin/segments/systemAssoc");
    
		// Attaches the general and metrics test segments to the page whose handler was bound
		// earlier to GenSvcManageTestHandler.
		phm.addPageSegment("gensvc/admin/gensvcTest", "gensvc/admin/segments/testGeneral");
		phm.addPageSegment("gensvc/admin/gensvcTest", "gensvc/admin/segments/testMetrics");
		
		InteractiveTestHandler intTestHandler = new InteractiveTestHandler();
		phm.setPageHandler("gensvc/admin/gensvcInteractiveTest" , intTestHandler);
		
    // View-side segment ids. Several are attached to the home and component-availability pages
    // below, so each id string must match its addPageSegment call exactly.
    phm.setPageSegmentHandler("gensvc/view/gensvcAvailAlerts", new GenSvcAvailHistAlertsHandler());
    phm.setPageSegmentHandler("gensvc/view/GenSvcTestSummary", new GenSvcTestSummaryHandler());
    phm.setPageSegmentHandler("gensvc/view/GenSvcKeyCompSummary", new GenSvcKeyCompSummaryHandler());
    phm.setPageSegmentHandler("gensvc/view/GenSvcHomeAlerts",new GenSvcHomeAlertsHandler());
    phm.setPageSegmentHandler("gensvc/view/GenSvcKeyTest",new GenSvcKeyTestSegmentHandler());
    phm.setPageSegmentHandler("gensvc/view/GenSvcTestHGrid",new GenSvcTestHGridHandler());
    // The id keeps its spelling ("SEGEMENT"). The addPageSegment call for svcCompAvail uses the
    // identical string, and changing only one of them would detach the segment.
    phm.setPageSegmentHandler("SVC_AVAIL_HISTORY_HGRID_SEGEMENT" ,  new SvcAvailHistoryHGridSegmentHandler());
    
    
    SvcCompAvailHandler compAvailHandler = new SvcCompAvailHandler();
    phm.setPageHandler("gensvc/view/svcCompAvail" , compAvailHandler); 
    // Uses the three-argument addPageSegment form with null as the last argument, unlike most
    // other attachments here.
    phm.addPageSegment("gensvc/view/svcCompAvail", "gensvc/view/gensvcAvailAlerts", null);
    phm.addPageSegment("gensvc/view/svcCompAvail", "SVC_AVAIL_HISTORY_HGRID_SEGEMENT", null);
    
    // This handler backs the path set as the target type's home URL and returned by
    // getDefaultHomepagePath.
    phm.setPageHandler("gensvc/view/gensvcHome", new GenSvcHomeHandler());
    // The home page gets six segments, mixing generic service-home and root-cause ids with the
    // gensvc/view ones registered above.
    phm.addPageSegment("gensvc/view/gensvcHome", "SERVICE_HOME_GENERAL_SEGMENT" );
    phm.addPageSegment("gensvc/view/gensvcHome", "SERVICE_HOME_CHART_SEGMENT");
    phm.addPageSegment("gensvc/view/gensvcHome", "gensvc/view/GenSvcHomeAlerts");
    phm.addPageSegment("gensvc/view/gensvcHome", "gensvc/view/GenSvcKeyCompSummary");
    phm.addPageSegment("gensvc/view/gensvcHome", "gensvc/view/GenSvcTestSummary");
    phm.addPageSegment("gensvc/view/gensvcHome", "rca/rcaCausesSegment");
    
    // Also the page that getServiceHomepage returns for the transaction performance page.
    phm.setPageHandler("gensvc/view/gensvcTestPerf", new GenSvcTestPerfHandler());
    
    GenSvcSystemPageHandler systemPageHandler = new GenSvcSystemPageHandler();
    // A generic service handler bound to a path outside the gensvc tree. getServiceHomepage
    // returns this path unchanged.
    phm.setPageHandler("webapp/webappComponents", systemPageHandler); 
    
    // Topology view
    TopoManager tm = TopoManager.getInstance(ctx);
    // The topology controller is registered on TopoManager under a page type name, separately from
    // the page handler manager.
    tm.setTopoController("svcTopoPageType", new SvcTopoController());
 
    phm.setPageSegmentHandler("gensvc/view/svcTopoSegment", new SvcTopoSegHandler());
    
    GenSvcDependsPageHandler dependsPageHandler = new GenSvcDependsPageHandler();
    phm.setPageHandler("gensvc/view/gensvcDepends" , dependsPageHandler);
    // The depends page shows the topology segment registered just above.
    phm.addPageSegment("gensvc/view/gensvcDepends", "gensvc/view/svcTopoSegment");
    
    // The path returned by getDefaultMntrConfigPath, where admin and edit pages lead back to.
    phm.setPageHandler("gensvc/view/gensvcMntrConfig" , new GenSvcMntrConfigPageHandler());
    phm.setPageHandler("gensvc/view/gensvcCharts" , new GenSvcChartsHandler());
    phm.addPageSegment( "gensvc/view/gensvcCharts" , "SERVICE_CHARTS_SEGMENT");
    
    // Pending changes segments
    phm.setPageSegmentHandler("gensvc/test/segments/monitoringTests" , new MonitoringTestsPageSegController());
    // Controllers for the pending-changes segments, attached to gensvcPendingChanges below.
    PendingChangesPageSegController penChPageSegCtrl = new PendingChangesPageSegController();
    phm.setPageSegmentHandler("gensvc/test/segments/pendingChanges" , penChPageSegCtrl);
    GenSvcBeaconSync bcnSyncCtrl = new GenSvcBeaconSync();
    phm.setPageSegmentHandler("gensvc/test/segments/syncBeacon" , bcnSyncCtrl);
    
    // Pending Changes handler and register with segments
    PendingChangesHandler pchHandler = new PendingChangesHandler();
    phm.setPageHandler("gensvc/test/gensvcPendingChanges" , pchHandler);
    phm.addPageSegment("gensvc/test/gensvcPendingChanges", "gensvc/test/segments/pendingChanges");
    phm.addPageSegment("gensvc/test/gensvcPendingChanges", "gensvc/test/segments/syncBeacon");
    
    //Alerts Page
    ShowAlertsHandler sha = new ShowAlertsHandler();
    // Target of the ALERT_DETAILS URL generator registered at the top of this method.
    phm.setPageHandler("gensvc/test/gensvcShowAlerts", sha);
    
    RCAConfigHandler rcaConfigCtrl = new RCAConfigHandler();
    phm.setPageHandler("gensvc/admin/gensvcRCAConfig", rcaConfigCtrl);
    
    
    // The error page uses the base PageHandler class directly, not a gensvc subclass.
    phm.setPageHandler("gensvc/gensvcError", new PageHandler());
    
 }

  
  /**
   * Maps the current page path to the service page a home link should open. Examples: null gives
   * "gensvc/view/gensvcHome". "gensvc/admin/gensvcTest" gives "gensvc/view/gensvcMntrConfig".
   * "monitoring/website/txn/txnPerfPage" gives "gensvc/view/gensvcTestPerf". Four view pages
   * return themselves. Several branches return the default explicitly even though the final return
   * would give the same result.
   */
  public final static String getServiceHomepage( String currentPage )
  {
    // return the short form of gensvc service home page
    if( currentPage == null )
    { 
      // A null page is checked first, so the equals calls below never run on null.
      return getDefaultHomepagePath(); 
    }
    else if( currentPage.equals( "gensvc/view/gensvcCharts" ) )
    {
      // Charts, webapp components, monitoring config and test performance pages are their own
      // home, so a home link keeps the user on them.
      return currentPage;
    }
    else if( currentPage.equals( "gensvc/view/svcCompAvail" ) )
    { 
      return getDefaultHomepagePath(); 
    }
    else if( currentPage.equals( "webapp/webappComponents" ) )
    {
      return currentPage;
    }
    else if( currentPage.equals( "gensvc/view/gensvcMntrConfig" ) )
    {
      return currentPage;
    }
    else if( currentPage.equals( "gensvc/view/gensvcTestPerf" ) )
    {
      return currentPage;
    }
    else if( currentPage.equals( "gensvc/test/gensvcPendingChanges" ) )
    {
      return getDefaultHomepagePath();
    }
    else if( currentPage.equals( "gensvc/admin/gensvcEditServiceStep1" ) || 
                currentPage.equals( "gensvc/admin/gensvcEditServiceStep5" ) ||
                currentPage.equals( "gensvc/admin/gensvcEditServiceStep6" ) ||
                currentPage.equals( "gensvc/admin/gensvcEditBusMetrics" ) ||
                currentPage.equals(  "gensvc/admin/gensvcRCAConfig" ) ||
                currentPage.equals( "gensvc/admin/gensvcTestsBcns" ) ||
                currentPage.equals( "gensvc/admin/gensvcAvail" ) ||
                currentPage.equals( "gensvc/admin/gensvcTest" ) ||
                currentPage.equals(  "gensvc/admin/gensvcCreateBeacon" ) ||
                currentPage.equals( "gensvc/admin/gensvcInteractiveTest" )||
                currentPage.equals( "gensvc/admin/gensvcTestBasedMetric") ||
                currentPage.equals( "gensvc/admin/gensvcSystemBasedMetric") ||
                currentPage.equals( "gensvc/admin/gensvcEditTestBasedMetric" ) ||
                currentPage.equals( "gensvc/admin/gensvcEditSystemBasedMetric" )
                )
    {
      // Every admin create and edit page leads back to the monitoring configuration page rather
      // than the service home.
      return getDefaultMntrConfigPath();
    }
    else if( currentPage.equals("gensvc/test/configThresholds")|| currentPage.equals("gensvc/test/configCollectionSettings") ||
    		     currentPage.equals("gensvc/test/selectMetrics") || currentPage.equals("gensvc/test/selectBeacons") ||
    		     currentPage.equals("gensvc/test/selectProperties")
    		)          
    {
      // Threshold, collection-settings and selection pages under gensvc/test go to the service
      // home.
      return   getDefaultHomepagePath();    	
    }
    else if( currentPage.equals( "monitoring/website/txn/txnHomepage" ) )
    {
      return getDefaultHomepagePath();
    }
    else if( currentPage.equals( "monitoring/website/txn/txnPerfPage" ) )
    {
      // The only branch that returns a path not equal to the input or to one of the two defaults.
      return "gensvc/view/gensvcTestPerf";
    }
    // Any unmatched path, including an empty string, falls back to the service home.
    return getDefaultHomepagePath();
  }
  
  /**
   * Single source for the home path string, which matches the home URL generator and the page
   * handler registration.
   */
  public static String getDefaultHomepagePath()
  {
    return "gensvc/view/gensvcHome";
  }
  
  /**
   * Single source for the monitoring configuration path, which matches the page handler
   * registration for gensvcMntrConfig.
   */
  public static String getDefaultMntrConfigPath()
  {
    return "gensvc/view/gensvcMntrConfig";
  }

  /**
   * Method to add all the Admin links to the service configuration
   * @param svcCfgMgr
   */
  private static void addAdditionalAdminLinks (ServiceConfigManager svcCfgMgr) throws EMException 
  {	  
    // A null manager returns quietly, so no link is added and no exception reaches the caller.
    if( svcCfgMgr == null ){ return; }
    // Request properties that the forms link's URL generator receives in REQUEST_PARAMETER mode.
    String propertyNames[] = {"target", "type", "ctxType"};
    // The category label comes from the gensvc bundle under GENERIC_TASKS, while the link text
    // comes from the formsapp bundle.
    String GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE = GensvcResourceBundle.class.getName();
    String GENERIC_TASKS_CATEGORY_RESOURCE_ID = "GENERIC_TASKS" ;
	
    // Add the forms transaction enablement action
    URLGenerator ug = URLGenerator.create("formsapp/formsConf", "REQUEST_PARAMETER", propertyNames);
    // Built with the page id MANAGE_FORMS_PAGE_ID, a forms resource key with default English text,
    // the same "formsapp/formsConf" path given to the URL generator, and the generic tasks
    // category bundle and id.
    ServiceUICategorizedLinkDetail linkDetail = new ServiceUICategorizedLinkDetail
	("MANAGE_FORMS_PAGE_ID", FormsappResourceBundle.class.getName(), "ENABLE_FORMS_TRANSACTION_MONITORING", 
	 "Enable Forms Transaction Monitoring", "formsapp/formsConf", ug,
	 GENERIC_TASKS_CATEGORY_RESOURCE_BUNDLE,
	 GENERIC_TASKS_CATEGORY_RESOURCE_ID);

    // Adds the link to the generic_service configuration, passing 8 as given. An EMException
    // propagates to initServiceConfigMgr, which logs it.
    svcCfgMgr.addAdditionalAdminLink(GENERIC_SERVICE_TARGET_TYPE, 8, linkDetail);
  }
}
