/*
 * Registers the configuration-management web UI with the console framework when init is called
 * with the servlet context. It adds link factories, binds page paths to handler instances and page
 * segments, binds named keys and target types to URL generators, and attaches related links to
 * homepages. It also maps search-type keys to class names and, last of all, tries to load an
 * optional generic UI module by reflection. All state goes into managers obtained per context
 * through getInstance(context); the class keeps none of its own apart from its logger, and destroy
 * undoes nothing.
 */
package oracle.sysman.eml.ecm.intg;

import java.lang.reflect.Constructor;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.ecm.EcmErrorPageController;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.agentpush.AgentPushPageHandler;
import oracle.sysman.eml.ecm.config.ConfirmationPageController;
import oracle.sysman.eml.ecm.config.DeleteSavedConfigsController;
import oracle.sysman.eml.ecm.config.RefreshConfigController;
import oracle.sysman.eml.ecm.config.SavedConfigController;
import oracle.sysman.eml.ecm.config.compare.CompareWizFirstConfigCtrl;
import oracle.sysman.eml.ecm.config.compare.CompareWizSecondConfigCtrl;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizAddMoreConfigsController;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizComparisonConfigsPageController;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizController;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizFirstConfigPageController;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizReviewPageController;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizSchedulePageController;
import oracle.sysman.eml.ecm.csa.CSAChartDrilldownController;
import oracle.sysman.eml.ecm.csa.CSAClientController;
import oracle.sysman.eml.ecm.csa.CSACollectorController;
import oracle.sysman.eml.ecm.csa.CSADeploymentController;
import oracle.sysman.eml.ecm.csa.CSADownloadController;
import oracle.sysman.eml.ecm.csa.DeleteConfirmController;
import oracle.sysman.eml.ecm.csa.DeployCSAController;
import oracle.sysman.eml.ecm.csa.FailedCollectionController;
import oracle.sysman.eml.ecm.csa.FailedCollectionsController;
import oracle.sysman.eml.ecm.csa.GettingStartedController;
import oracle.sysman.eml.ecm.csa.HardwareDetailsController;
import oracle.sysman.eml.ecm.csa.NetworkDetailsController;
import oracle.sysman.eml.ecm.csa.OSFileSystemsController;
import oracle.sysman.eml.ecm.csa.OSGeneralController;
import oracle.sysman.eml.ecm.csa.OSPatchesController;
import oracle.sysman.eml.ecm.csa.OutOfBoxController;
import oracle.sysman.eml.ecm.csa.SearchCSAController;
import oracle.sysman.eml.ecm.history.ConfigHistoryController;
import oracle.sysman.eml.ecm.history.ConfigHistorySegmentHandler;
import oracle.sysman.eml.ecm.hostpatch.ui.ComplianceAllGroupsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ComplianceAllHostsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ComplianceGroupCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ComplianceHistoryCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ComplianceHomeCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ComplianceHostCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EPatchReviewCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EPatchScriptsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EPatchSelHostsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EPatchSelPkgsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EPatchSetCredentialsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EnfCompliancePkgsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.EnfComplianceReviewCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupPatchScriptsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupPropertiesCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupRepositoriesCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupReviewCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupSetCredentialsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupUpdateScheduleCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.GroupsHomeCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNCfgFilesWizPrePostScriptsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNCfgFilesWizReviewCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNCfgFilesWizSelCfgFilesCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNCfgFilesWizSelHostsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNCfgFilesWizSetCredsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelDetailsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.ULNChannelsHomeCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.UndoPatchingActionCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.UndoPatchingCredsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.UndoPatchingHostsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.UndoPatchingPkgsCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.UndoPatchingReviewCtlr;
import oracle.sysman.eml.ecm.hostpatch.ui.UndoPatchingScriptsCtlr;
import oracle.sysman.eml.ecm.inv.EcmDrillController;
import oracle.sysman.eml.ecm.inv.EcmInvController;
import oracle.sysman.eml.ecm.inv.EcmInvPageSegController;
import oracle.sysman.eml.ecm.patch.critical.AdvisoriesController;
import oracle.sysman.eml.ecm.patch.critical.CPFGroupPageSegmentController;
import oracle.sysman.eml.ecm.patch.critical.GroupAdvisoriesController;
import oracle.sysman.eml.ecm.patch.critical.HomesController;
import oracle.sysman.eml.ecm.patch.critical.RemediesAdvisoriesController;
import oracle.sysman.eml.ecm.patch.critical.RemediesController;
import oracle.sysman.eml.ecm.patch.critical.RemediesHomesController;
import oracle.sysman.eml.ecm.patch.critical.RemedyHomesDetailController;
import oracle.sysman.eml.ecm.policy.PolicyViolationsSummaryHandler;
import oracle.sysman.eml.ecm.search.AvailableSearchesController;
import oracle.sysman.eml.ecm.search.ExportSearchController;
import oracle.sysman.eml.ecm.search.SaveSearchResultsController;
import oracle.sysman.eml.ecm.spf.SearchPageController;
import oracle.sysman.eml.ecm.sql.SearchSqlPageController;
import oracle.sysman.eml.ecm.sql.SqlQueryControl;
import oracle.sysman.eml.ecm.test.testAvailSrch.AvailableSearchesTestController;
import oracle.sysman.eml.ecm.test.testHistory.ConfigHistorySegTestHandler;
import oracle.sysman.eml.ecm.test.testPolicy.PolicyViolSummaryTestHandler;
import oracle.sysman.eml.ecm.test.testSi.SiController;
import oracle.sysman.eml.ecm.test.testSi.SiControllerAdvanced;
import oracle.sysman.eml.ecm.track.ExportInventoryController;
import oracle.sysman.eml.ecm.track.MissingConfigController;
import oracle.sysman.eml.ecm.track.MissingTargetController;
import oracle.sysman.eml.ecm.track.SaveConfigConfirmCtrl;
import oracle.sysman.eml.ecm.track.SaveConfigController;
import oracle.sysman.eml.ecm.track.hc.compare.HCCompareLinkFactory;
import oracle.sysman.eml.ecm.track.hc.view.HCViewLinkFactory;

import org.apache.log4j.Category;

/**
 * Initializes JSP Page Handlers for the Configuration Management Pages.
 **/
public class EcmIntegration extends Integration
{
  /**
   * Logger used only by registerGenericUI; its name is the class's own fully qualified name, split
   * across two literals.
   */
  private static final Category s_log = Category.getInstance("oracle.sysman.eml.ecm.intg" +
                                                             ".EcmIntegration");

  /**
   * Runs every registration in a fixed order and ends with registerGenericUI, so the optional
   * module starts after all the fixed bindings are in place. Each handler below is a new instance
   * made once per init call, so a path bound twice to the same class gets two distinct objects.
   */
  public void init(ServletContext context)
  {
    // The manager is looked up from the servlet context, so these factories belong to this web
    // application's context.
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);

    //For the Deployment Management UI.
    LinkFactory lf = new EcmLinkFactory();
    // This factory is only added; unlike the two below, it is not tied to an integrated page path.
    lfm.addLinkFactory(lf);

    //For the Host Configuration UI on target.
    lf = new HCViewLinkFactory();
    lfm.addLinkFactory(lf);
    // Ties the host configuration summary page to the factory by the name that factory reports,
    // which is why lf must already hold the HCViewLinkFactory when getName is read.
    lfm.addIntegratedFactory("ecm/track/view/hostConfigSummary", lf.getName());

    //For the Host Configuration Compare UI on target.
    lf = new HCCompareLinkFactory();
    lfm.addLinkFactory(lf);
    // Same pattern as above: lf was just reassigned, so getName here returns the compare factory's
    // name, not the view factory's.
    lfm.addIntegratedFactory("ecm/track/snapshotComparisonSummaryPage", lf.getName());


    // From here on, each setPageHandler call binds one page path string to one handler object, and
    // the path strings must match those used by the URL generators registered further down.
    PageHandlerManager phm = PageHandlerManager.getInstance(context);

    //For the Configuration Management UI.
    phm.setPageHandler("functions", new EcmInvController());
    // Error page for the configuration management pages; it sits beside the "functions" entry
    // page, which DEPLOYMENTS and the host homepage link below also point at.
    phm.setPageHandler("ecm/ecmErrorPage", new EcmErrorPageController());

    //For the Search UI.
    phm.setPageHandler("ecm/search/saveToFile", new SaveSearchResultsController());
    // Same paths as the SAVE_TO_FILE and SEARCH_SQL URL generators registered later, which build
    // links to these two handlers.
    phm.setPageHandler("ecm/search/sqlSearch", new SearchSqlPageController());

    //For the Export Snapshot UI.
    phm.setPageHandler("ecm/track/export", new ExportInventoryController());

    //For the SQL Query Tool UI.
    phm.setPageHandler("ecm/sql", new SqlQueryControl());

    //For the Host Configuration Tracking UI.
    phm.setPageHandler("ecm/track/missingConfig", new MissingConfigController());
    // Paired with missingConfig above; the MISSING_CONFIG URL generator later points only at the
    // missingConfig page.
    phm.setPageHandler("ecm/track/missingTarget", new MissingTargetController());

    //For the Configuration History SDK UI.
    phm.setPageHandler("ecm/history", new ConfigHistoryController());

    //For the Export Search Results UI.
    phm.setPageHandler("ecm/search/export", new ExportSearchController());

    // Binds the path spelled "EcmDrillControll" as it stands; the next call gives a second path
    // its own, separate EcmDrillController instance.
    phm.setPageHandler("ecm/inv/EcmDrillControll", new EcmDrillController());
    // A product's target instances (showTable=targets), the page the inventory's crumbs and help name.
    phm.setPageHandler("ecm/track/InstancesPerComponent", new EcmDrillController());
    // Start of the CSA client detail pages, each with its own controller: client summary,
    // hardware, network, OS general, file systems and patches.
    phm.setPageHandler("ecm/csa/CSAClient", new CSAClientController());
    phm.setPageHandler("ecm/csa/hardwareDetails",
                       new HardwareDetailsController());
    // The path says networkBrowserDetails while the controller class is NetworkDetailsController;
    // the path string is what callers must use.
    phm.setPageHandler("ecm/csa/networkBrowserDetails",
                       new NetworkDetailsController());
    // Each OS detail page below gets a controller of its own rather than a shared one.
    phm.setPageHandler("ecm/csa/osGeneral", new OSGeneralController());
    phm.setPageHandler("ecm/csa/osFileSystems",
                       new OSFileSystemsController());
    // Last of the per-client detail pages.
    phm.setPageHandler("ecm/csa/osPatches", new OSPatchesController());
    
    // The "CSA" and "CSAr" paths below each get a separate CSADeploymentController instance.
    phm.setPageHandler("ecm/csa/CSA", new CSADeploymentController());
    // Second path for the deployment controller; its own instance, not the one bound just above.
    phm.setPageHandler("ecm/csa/CSAr", new CSADeploymentController());
    // Confirmation step for deletes within the CSA pages.
    phm.setPageHandler("ecm/csa/deleteConfirm",
                       new DeleteConfirmController());

    //test controllers
    phm.setPageHandler("ecm/test/testSi/testSiBasic",
                       new SiController());
    // The shorter test path gets the advanced controller, while the longer testSiBasic path above
    // gets the basic one.
    phm.setPageHandler("ecm/test/testSi",
                       new SiControllerAdvanced());

    // refresh status page
    phm.setPageHandler("ecm/refreshConfig",
                       new RefreshConfigController());

    // save current inventory as a snapshot    
    phm.setPageHandler("ecm/track/saveConfig",
                       new SaveConfigController());

    // save current inventory as a snapshot confirmation page    
    phm.setPageHandler("ecm/track/saveConfigConfirm",
                       new SaveConfigConfirmCtrl());

    // CSA collector target page
    phm.setPageHandler("target/CSACollector",
                       new CSACollectorController());

    // Bound without a comment in the source; the path names the CSA download page.
    phm.setPageHandler("ecm/csa/csaDownload",
                       new CSADownloadController());
    
    // CSA chart drilldown
    phm.setPageHandler("ecm/csa/CSAChartDrilldown",
                       new CSAChartDrilldownController());
    
    // CSA search form
    phm.setPageHandler("ecm/csa/searchCSACollections",
                       new SearchCSAController());

    // The following CSA admin pages each bind one path to one new controller.
    phm.setPageHandler("ecm/csa/gettingStarted",  new GettingStartedController());

    // Deployment page for CSA, separate from the CSA and CSAr deployment paths above.
    phm.setPageHandler("ecm/csa/deployCSA",  new DeployCSAController());

    // List view; the singular failedCollection path further down has its own controller.
    phm.setPageHandler("ecm/csa/failedCollections",  new FailedCollectionsController());

    // Lives under the admin/rep path but uses a controller from the CSA package.
    phm.setPageHandler("admin/rep/outOfBox",  new OutOfBoxController());

    // Single-collection page, distinct from the plural failedCollections list registered above.
    phm.setPageHandler("ecm/csa/failedCollection",  
                       new FailedCollectionController());

    // The saved-config pages below are also reachable through the SAVED_CONFIG,
    // DELETE_SAVED_CONFIGS URL generators later in this method.
    phm.setPageHandler("ecm/config/savedConfig",  new SavedConfigController());

    // Same path as the DELETE_SAVED_CONFIGS URL generator registered below.
    phm.setPageHandler("ecm/config/deleteSavedConfigs",  new DeleteSavedConfigsController());

    // No URL generator in this method points at this confirmation path; it is reached only by its
    // page path.
    phm.setPageHandler("ecm/config/confirmationPage",  new ConfirmationPageController());

    //************** Dashboards - Policy Violations Summary *****************//
    phm.setPageSegmentHandler("POLICY_VIOLATIONS_SUMMARY",
      new PolicyViolationsSummaryHandler());

    // Places the POLICY_VIOLATIONS_SUMMARY segment on the test page under the instance name
    // "instance1"; the segment name must equal the one given to setPageSegmentHandler just above.
    phm.addPageSegment("ecm/test/testPolicy/testPolicyViolSummary",
      "POLICY_VIOLATIONS_SUMMARY", "instance1");

    // Second copy of the same segment on the same page, told apart from the first only by the
    // instance name "instance2".
    phm.addPageSegment("ecm/test/testPolicy/testPolicyViolSummary",
      "POLICY_VIOLATIONS_SUMMARY", "instance2");

    // The page that hosts both segment instances also needs its own page handler, bound here.
    phm.setPageHandler("ecm/test/testPolicy/testPolicyViolSummary",
      new PolicyViolSummaryTestHandler());
    //************** Dashboards - Policy Violations Summary - END *****************//    
    
    
    //**************  Available Searches - Related information in GroupHomePage,
    //**************  Search View - START
    phm.setPageSegmentHandler("AVAILABLE_SEARCHES",
       new AvailableSearchesController());

    // A null instance name is passed here, unlike the named instances on the policy test page.
    phm.addPageSegment("ecm/test/testAvailSrch/testAvailableSearches",
                       "AVAILABLE_SEARCHES", null);

    // Test page handler for the page that carries the AVAILABLE_SEARCHES segment added just above.
    phm.setPageHandler("ecm/test/testAvailSrch/testAvailableSearches", 
                       new AvailableSearchesTestController()); 

    // Outside the test pages, this puts the available-searches segment on the group homepage,
    // again with a null instance name.
    phm.addPageSegment("target/groupHomepage", 
                       "AVAILABLE_SEARCHES", null);
    //**************  Available Searches - Related information in GroupHomePage,
    //**************  Search View - END

    //TEST CODE
    //************** CONFIG HISTORY SEGMENT - START *****************//
    phm.setPageSegmentHandler("CONFIG_HISTORY_SEGMENT",
      new ConfigHistorySegmentHandler());
    // Puts the history segment on its test page; the segment name matches the handler registered
    // on the line above.
    phm.addPageSegment("ecm/test/testHistory/testConfigHistorySegment",
      "CONFIG_HISTORY_SEGMENT", null);
    // Page handler for the test page that carries the history segment.
    phm.setPageHandler("ecm/test/testHistory/testConfigHistorySegment",
      new ConfigHistorySegTestHandler());
    //************** CONFIG HISTORY SEGMENT - END *****************//

    //************** Custom Dashboards - UI EXTENSION - POINTS - START *****************//
    
    // Page segment extension point for the deployments summary.
    phm.setPageSegmentHandler("DEPLOYMENTS_SUMMARY_SEGMENT",
            new EcmInvPageSegController());
    
    
    
    //************** Config Compare wizard pages
    phm.setPageHandler("ecm/config/compareWizard",
  		  new CompareWizController());
    // Wizard step pages each get their own controller; the wizard's entry path above uses
    // CompareWizController.
    phm.setPageHandler("ecm/config/compareWizard/compareWizFirstConfig",
    new CompareWizFirstConfigPageController());
    // Step that picks the configurations to compare against the first one.
    phm.setPageHandler("ecm/config/compareWizard/compareWizComparisonConfigs",
    new CompareWizComparisonConfigsPageController());
    // Step for adding further configurations to the comparison.
    phm.setPageHandler("ecm/config/compareWizard/compareWizAddMoreConfigs",
    new CompareWizAddMoreConfigsController());
    // Scheduling step of the compare wizard.
    phm.setPageHandler("ecm/config/compareWizard/compareWizSchedule",
    new CompareWizSchedulePageController());
    // Review step, the last page registered for this wizard.
    phm.setPageHandler("ecm/config/compareWizard/compareWizReview",
    new CompareWizReviewPageController());
    
    // A second compare flow under ecm/config/compare with different controllers;
    // COMPARE_CONFIG_FIRSTCONFIG points here, while COMPARE_CONFIG_WIZ_FIRSTCONFIG points at the
    // compareWizard path.
    phm.setPageHandler("ecm/config/compare/compareWizFirstConfig",
                         new CompareWizFirstConfigCtrl());  
    // Second step of that flow, reached through COMPARE_CONFIG_SECONDCONFIG.
    phm.setPageHandler("ecm/config/compare/compareWizSecondConfig",
        		  new CompareWizSecondConfigCtrl());

    // Host patching groups
    phm.setPageHandler("ecm/hostpatch/groupsHome",  new GroupsHomeCtlr());
    // Each host patching group page gets its own controller: properties, repositories,
    // credentials, scripts, schedule and review.
    phm.setPageHandler("ecm/hostpatch/groupProperties",  new GroupPropertiesCtlr());
    // Repository settings for a patching group.
    phm.setPageHandler("ecm/hostpatch/groupRepositories",  new GroupRepositoriesCtlr());
    // Credentials step for a patching group.
    phm.setPageHandler("ecm/hostpatch/groupSetCredentials",  new GroupSetCredentialsCtlr());
    // Patch scripts step for a patching group.
    phm.setPageHandler("ecm/hostpatch/groupPatchScripts",  new GroupPatchScriptsCtlr());
    // This page also receives SCHEDULE_SEGMENT further down.
    phm.setPageHandler("ecm/hostpatch/groupUpdateSchedule",  new GroupUpdateScheduleCtlr());
    // Review step that closes the group pages.
    phm.setPageHandler("ecm/hostpatch/groupReview",  new GroupReviewCtlr());

    // Host patching emergency patch wizard
    phm.setPageHandler("ecm/hostpatch/ePatchSelPkgs",  new EPatchSelPkgsCtlr());
    // Emergency patch wizard steps in order after package selection: hosts, credentials, scripts,
    // review.
    phm.setPageHandler("ecm/hostpatch/ePatchSelHosts",  new EPatchSelHostsCtlr());
    // Credentials step of the emergency patch wizard.
    phm.setPageHandler("ecm/hostpatch/ePatchSetCredentials",  new EPatchSetCredentialsCtlr());
    // Scripts step of the emergency patch wizard.
    phm.setPageHandler("ecm/hostpatch/ePatchScripts",  new EPatchScriptsCtlr());
    // Review step of the emergency patch wizard.
    phm.setPageHandler("ecm/hostpatch/ePatchReview",  new EPatchReviewCtlr());

    // Host patching compliance
    phm.setPageHandler("ecm/hostpatch/complianceHome",  new ComplianceHomeCtlr());
    // Compliance views at all-groups, host, group, all-hosts and history level, each with its own
    // controller.
    phm.setPageHandler("ecm/hostpatch/complianceAllGroups",  new ComplianceAllGroupsCtlr());
    // Compliance view for a single host.
    phm.setPageHandler("ecm/hostpatch/complianceHost",  new ComplianceHostCtlr());
    // Compliance view for a single group.
    phm.setPageHandler("ecm/hostpatch/complianceGroup",  new ComplianceGroupCtlr());
    // Compliance view across all hosts.
    phm.setPageHandler("ecm/hostpatch/complianceAllHosts",  new ComplianceAllHostsCtlr());
    // History view, the last of the compliance pages.
    phm.setPageHandler("ecm/hostpatch/complianceHistory",  new ComplianceHistoryCtlr());

    // Host patching undo wizard
    phm.setPageHandler("ecm/hostpatch/undoPatchingAction",  new UndoPatchingActionCtlr());
    // Undo wizard steps after choosing the action: packages, hosts, credentials, scripts, review.
    phm.setPageHandler("ecm/hostpatch/undoPatchingPkgs",  new UndoPatchingPkgsCtlr());
    // Host selection step of the undo wizard.
    phm.setPageHandler("ecm/hostpatch/undoPatchingHosts",  new UndoPatchingHostsCtlr());
    // Credentials step of the undo wizard.
    phm.setPageHandler("ecm/hostpatch/undoPatchingCreds",  new UndoPatchingCredsCtlr());
    // Scripts step of the undo wizard.
    phm.setPageHandler("ecm/hostpatch/undoPatchingScripts",  new UndoPatchingScriptsCtlr());
    // Review step of the undo wizard.
    phm.setPageHandler("ecm/hostpatch/undoPatchingReview",  new UndoPatchingReviewCtlr());

    // Two-argument form, with no instance name; no setPageSegmentHandler call in this method
    // registers SCHEDULE_SEGMENT.
    phm.addPageSegment("ecm/hostpatch/groupUpdateSchedule", "SCHEDULE_SEGMENT");

    // ULN channels and config files wizard
    phm.setPageHandler("ecm/hostpatch/ulnChannelsHome",  new ULNChannelsHomeCtlr());
    // Detail view of one ULN channel; the config files wizard steps follow.
    phm.setPageHandler("ecm/hostpatch/ulnChannelDetails",  new ULNChannelDetailsCtlr());
    // Wizard steps in order: select config files, select hosts, set credentials, pre/post scripts,
    // review.
    phm.setPageHandler("ecm/hostpatch/ulnCfgFilesWizSelCfgFiles",  new ULNCfgFilesWizSelCfgFilesCtlr());
    // Host selection step of the config files wizard.
    phm.setPageHandler("ecm/hostpatch/ulnCfgFilesWizSelHosts",  new ULNCfgFilesWizSelHostsCtlr());
    // Credentials step of the config files wizard.
    phm.setPageHandler("ecm/hostpatch/ulnCfgFilesWizSetCreds",  new ULNCfgFilesWizSetCredsCtlr());
    // Pre/post scripts step of the config files wizard.
    phm.setPageHandler("ecm/hostpatch/ulnCfgFilesWizPrePostScripts",  new ULNCfgFilesWizPrePostScriptsCtlr());
    // Review step of the config files wizard.
    phm.setPageHandler("ecm/hostpatch/ulnCfgFilesWizReview",  new ULNCfgFilesWizReviewCtlr());

    // Enforce compliance wizard
    phm.setPageHandler("ecm/hostpatch/enfCompliancePkgs",  new EnfCompliancePkgsCtlr());
    // Second and last page of the enforce compliance wizard, after package selection.
    phm.setPageHandler("ecm/hostpatch/enfComplianceReview",  new EnfComplianceReviewCtlr());

    // Agent push
    phm.setPageHandler("ecm/prov/agentpush",  new AgentPushPageHandler());
      
    //************** Custom Dashboards - UI EXTENSION - POINTS - END ******************//
    //Patch Advisories Page
    phm.setPageHandler("ecm/patch/cpf/patchAdvisories",  new AdvisoriesController());

    //Affected Homes Page
    phm.setPageHandler("ecm/patch/cpf/affectedHomes",  new HomesController());

    //Remedies Page
    phm.setPageHandler("ecm/patch/cpf/remedies",  new RemediesController());
    // These list-of-values paths reuse the controller classes of the remedies pages: three get new
    // RemediesController instances and alertLov gets a RemediesAdvisoriesController.
    phm.setPageHandler("ecm/patch/cpf/lov/hostLov",  new RemediesController());
    // Alert list of values uses the advisories controller, not RemediesController.
    phm.setPageHandler("ecm/patch/cpf/lov/alertLov",  new RemediesAdvisoriesController());
    // Directory list of values, another RemediesController instance.
    phm.setPageHandler("ecm/patch/cpf/lov/dirLov",  new RemediesController());
    // Version list of values, another RemediesController instance.
    phm.setPageHandler("ecm/patch/cpf/lov/versionLov",  new RemediesController());
    //Remedy Details
    phm.setPageHandler("ecm/patch/cpf/remedyDetails",  new RemedyHomesDetailController());
    //Remedies Homes
    phm.setPageHandler("ecm/patch/cpf/remediesHomes",  new RemediesHomesController());
    //Remedies Advisories
    phm.setPageHandler("ecm/patch/cpf/remediesAdvisories",  new RemediesAdvisoriesController());

    // Group Advisories Page
    phm.setPageHandler("ecm/patch/cpf/groupAdvisories",  new GroupAdvisoriesController());

    // CPF Group Page Segment
    phm.setPageSegmentHandler("CPF_GROUP_PAGE_SEGMENT",  new CPFGroupPageSegmentController());

    // From here on, URL generators are bound to keys so other pages can build links by key instead
    // of by path.
    IntegrationManager im = IntegrationManager.getInstance(context);

    // URLGenerator.create takes a page path and a string naming how parameters are carried,
    // "REQUEST_PARAMETER" or "PATHINFO"; the one-argument form is used for REFRESH_CONFIG and
    // SAVE_CONFIG below.
    URLGenerator csaUG =
      URLGenerator.create("target/CSACollector", "REQUEST_PARAMETER");
    // Bound by target type rather than page key, so links for oracle_csa_collector targets lead to
    // the page handled by CSACollectorController.
    im.setTargetURLGenerator("oracle_csa_collector", csaUG);

    // Points at the same path as the SearchCSAController handler registered above.
    im.setPageURLGenerator("CSA_SEARCH",
                               URLGenerator.create("ecm/csa/searchCSACollections",
                                                   "REQUEST_PARAMETER"));


    // Global Search
    im.setPageURLGenerator("SQL_SEARCH", URLGenerator.create("ecm/sql/sqlQueryResultDestination", "REQUEST_PARAMETER"));
    // Generators for the two search handler paths bound earlier in this method.
    im.setPageURLGenerator("SAVE_TO_FILE", URLGenerator.create("ecm/search/saveToFile", "REQUEST_PARAMETER"));
    // Points at the sqlSearch path handled by SearchSqlPageController.
    im.setPageURLGenerator("SEARCH_SQL", URLGenerator.create("ecm/search/sqlSearch", "REQUEST_PARAMETER"));

    // The host configuration view and Oracle home pages use "PATHINFO" rather than request
    // parameters.
    im.setPageURLGenerator("OPERATINGSYSTEM",
                           URLGenerator.create("ecm/track/hc/view/osGeneral", "PATHINFO"));
    // Hardware view, also with "PATHINFO".
    im.setPageURLGenerator("HARDWARE",
                           URLGenerator.create("ecm/track/hc/view/hardware", "PATHINFO"));
    // Oracle home view under ecm/track/view, also with "PATHINFO".
    im.setPageURLGenerator("ORACLE_HOME",
                           URLGenerator.create("ecm/track/view/oracleHome", "PATHINFO"));
    // Patch wizard entry page; the related link added near the end of init uses the same path.
    im.setPageURLGenerator("PATCH_WIZARD",
                           URLGenerator.create("ecm/patch/patchWiz_Patch",
                                               "PATHINFO"));
    // Clone wizard entry page, also with "PATHINFO".
    im.setPageURLGenerator("CLONE_HOME",
                           URLGenerator.create("ecm/cloneHome/cloneWiz_SourceHome",
                                               "PATHINFO"));

    // The key DEPLOYMENTS resolves to the "functions" path, which is handled by EcmInvController.
    im.setPageURLGenerator("DEPLOYMENTS",
                           URLGenerator.create("functions",
                                               "PATHINFO"));
    
    // Patch cache table page, also with "PATHINFO".
    im.setPageURLGenerator("PATCH_CACHE",
                           URLGenerator.create("ecm/patch/patchCacheTable",
                                               "PATHINFO"));
    // Missing Config 
    im.setPageURLGenerator("MISSING_CONFIG",
                           URLGenerator.create("ecm/track/missingConfig", "REQUEST_PARAMETER"));

    // Config History
    im.setPageURLGenerator("CONFIG_HISTORY",
                           URLGenerator.create("ecm/history/configHistory",
                                               "REQUEST_PARAMETER"));

    // Config History -- custom version
    im.setPageURLGenerator("CONFIG_HISTORY_CUSTOM",
                           URLGenerator.create("ecm/history/configCustom",
                                               "REQUEST_PARAMETER"));
    
    // instance view as menu item 
    im.setPageURLGenerator("ORACLE_COMPONENT",
                           URLGenerator.create("ecm/track/view/oracleComp", "PATHINFO"));
    
    // Search integration for profile page
    im.setPageURLGenerator("SEARCH_CONFIGURATION",
                           URLGenerator.create("ecm/search/searchConfiguration", "PATHINFO"));
    
    // Refresh host configuration
    im.setPageURLGenerator("REFRESH_CONFIG",
                            URLGenerator.create("ecm/refreshConfig"));

    // Take a snapshot from current inventory save as a snapshot        
    im.setPageURLGenerator("SAVE_CONFIG",
                            URLGenerator.create("ecm/track/saveConfig"));

    // Take a snapshot from current inventory save as a snapshot with confirmation page     
    im.setPageURLGenerator("SAVE_CONFIG_CONFIRM",
                            URLGenerator.create("ecm/track/saveConfigConfirm","REQUEST_PARAMETER"));

    // saved config page
    im.setPageURLGenerator("SAVED_CONFIG",
                            URLGenerator.create("ecm/config/savedConfig","REQUEST_PARAMETER"));

    // delete saved config page
    im.setPageURLGenerator("DELETE_SAVED_CONFIGS",
                            URLGenerator.create("ecm/config/deleteSavedConfigs","REQUEST_PARAMETER"));

    // compare configs wizard first page
    im.setPageURLGenerator("COMPARE_CONFIG_FIRSTCONFIG",
                            URLGenerator.create("ecm/config/compare/compareWizFirstConfig","REQUEST_PARAMETER"));

    // compare configs wizard second page
    im.setPageURLGenerator("COMPARE_CONFIG_SECONDCONFIG",
                            URLGenerator.create("ecm/config/compare/compareWizSecondConfig","REQUEST_PARAMETER"));

    // ecm wizard first page
    im.setPageURLGenerator("COMPARE_CONFIG_WIZ_FIRSTCONFIG",
                            URLGenerator.create("ecm/config/compareWizard/compareWizFirstConfig","REQUEST_PARAMETER"));
    
    //Oracle products search page
    im.setPageURLGenerator("ORACLE_PRODUCTS",URLGenerator.create("ecm/search/searchOracleProducts", "PATHINFO"));

   
   
   /*************************** OOB CM search pages STARTS *********************************/
    im.setPageURLGenerator("OSREG",URLGenerator.create("ecm/search/searchOtherSWOnHosts","PATHINFO"));
    
    // The out-of-box search pages all use "PATHINFO" and keys that the setSearchType calls further
    // down also use, such as PATCHSETS_INSTALLED, OSCOMPONENTS and OSPATCHES.
    im.setPageURLGenerator("PATCHSETS_INSTALLED",URLGenerator.create("ecm/search/searchPatchsetsInHomes","PATHINFO"));
    //Installed OS Components search page
    im.setPageURLGenerator("OSCOMPONENTS",URLGenerator.create("ecm/search/searchOSComponents","PATHINFO"));
    //Installed OS Patches search page
    im.setPageURLGenerator("OSPATCHES",URLGenerator.create("ecm/search/searchOSPatches","PATHINFO"));
    //Installed OS Property Settings search page
    im.setPageURLGenerator("OSPROPERTYSETTINGS",URLGenerator.create("ecm/search/searchKernelParamSettings","PATHINFO"));
    //Installed OS Property Changes search page
    im.setPageURLGenerator("OSPROPERTYCHANGES",URLGenerator.create("ecm/search/searchKernelParamChanges","PATHINFO"));
  
     //Installed OS Property Settings search page
    im.setPageURLGenerator("OSPROPERTYSETTINGS",URLGenerator.create("ecm/search/searchKernelParamSettings","PATHINFO"));
    
    //HW Summaries search page
    im.setPageURLGenerator("HARDWARESUMMARIES",URLGenerator.create("ecm/search/searchOSHWSummaries","PATHINFO"));
    
     //Installed Config Entries search page
     im.setPageURLGenerator("NICCONFIGSE",URLGenerator.create("ecm/search/searchConfigOnHosts","PATHINFO"));
     
     //File Systems search page
    im.setPageURLGenerator("FSYSTEMS",URLGenerator.create("ecm/search/searchFileSysOnHosts","PATHINFO"));
 
    /*************************** OOB CM search pages ENDS *********************************/
    
   /***************************************** DB search pages **************************************************/

    im.setPageURLGenerator("DB_SEARCH",
                           URLGenerator.create("database/reports/search/search",
                                               "REQUEST_PARAMETER"));
    
    // Usage search, alongside the DB_SEARCH key bound just above; both point at database paths
    // rather than ecm paths.
    im.setPageURLGenerator("DB_USAGE_SEARCH",
                           URLGenerator.create("database/usage/search/searchUsage",
                                               "REQUEST_PARAMETER"));
    
     /***************************** DB search pages ENDS ****************************************************/

    // Critical patch pages
    im.setPageURLGenerator("PATCHADVISORIES",
                           URLGenerator.create("ecm/patch/cpf/patchAdvisories",
                                               "REQUEST_PARAMETER"));
    // Critical patch keys map one to one onto the cpf handler paths registered earlier, all with
    // "REQUEST_PARAMETER".
    im.setPageURLGenerator("AFFECTEDHOMES",
                           URLGenerator.create("ecm/patch/cpf/affectedHomes",
                                               "REQUEST_PARAMETER"));
    // Remedies page, handled by RemediesController.
    im.setPageURLGenerator("REMEDIES",
                           URLGenerator.create("ecm/patch/cpf/remedies",
                                               "REQUEST_PARAMETER"));
    // Remedy details page, handled by RemedyHomesDetailController.
    im.setPageURLGenerator("REMEDY_DETAILS",
                           URLGenerator.create("ecm/patch/cpf/remedyDetails",
                                               "REQUEST_PARAMETER"));
    // Remedies advisories page, handled by RemediesAdvisoriesController.
    im.setPageURLGenerator("REMEDIESADVISORIES",
                           URLGenerator.create("ecm/patch/cpf/remediesAdvisories",
                                               "REQUEST_PARAMETER"));
    // Same key, path and mode as the REMEDY_DETAILS call three entries above.
    im.setPageURLGenerator("REMEDY_DETAILS",
                           URLGenerator.create("ecm/patch/cpf/remedyDetails",
                                               "REQUEST_PARAMETER"));
    // Group advisories page, handled by GroupAdvisoriesController.
    im.setPageURLGenerator("GROUP_ADVISORIES",
                           URLGenerator.create("ecm/patch/cpf/groupAdvisories",
                                               "REQUEST_PARAMETER"));

    Link link = new Link();
    // The third create argument is null here, whereas the patch wizard link below passes the names
    // target, type and init.
    link =
            new DynamicLink(URLGenerator.create("functions", "PATHINFO", null));
    // The link name is the same "functions" path its generator points at.
    link.setName("functions");
    link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsgID");
    link.setProperty("textKey", "TASKS");
    link.setProperty("bundleClass", 
                     "oracle.sysman.eml.ecm.util.EcmResourceBundle");
    link.setProperty("textKey", "FUNC_INTRO_HDR");

    // Attaches the link to the host homepage's related links, keyed by that page name.
    im.addRelatedLink("host_homepage", link);

    //patch wizard related link
    String[] apropNames = { "target", "type", "init" };
    // Property names handed to the generator for the patch wizard link.
    link =
            new DynamicLink(URLGenerator.create("ecm/patch/patchWiz_Patch", "PATHINFO", 
                                                apropNames));
    // As with the functions link, the name equals the generator's path.
    link.setName("ecm/patch/patchWiz_Patch");
    link.setProperty("bundleClass", 
                     "oracle.sysman.eml.ecm.util.EcmResourceBundle");
    link.setProperty("textKey", "FUNC_PATCHING_APPLY");

    // Attaches this link to the oracle_emd_homepage page's related links.
    im.addRelatedLink("oracle_emd_homepage", link);
    
    // Same key, path and mode as the earlier REMEDIESADVISORIES registration.
    im.setPageURLGenerator("REMEDIESADVISORIES",
                           URLGenerator.create("ecm/patch/cpf/remediesAdvisories",
                                               "REQUEST_PARAMETER"));
    
   /******************** Search Integration for the OOB CM Search Results Starts*********************/
    
    //Search Results Page.
    phm.setPageHandler("ecm/search/searchPage", new SearchPageController()); 
    // Generator key for the search results page whose handler is bound on the line above.
    im.setPageURLGenerator("SEARCH_PAGE", 
                            URLGenerator.create("ecm/search/searchPage", 
                                                "REQUEST_PARAMETER"));
   
     // create the Search Type integration object
    new SearchTypeIntegration();

    // Each search type key is bound to a fully qualified class name held as a string, so a
    // misspelt name is not caught at compile time.
    SearchTypeIntegration.setSearchType("ORACLE_PRODUCTS",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".OracleProductsSearchPage");
    // Search type key OSREGSW, bound to the registered-component search page.
    SearchTypeIntegration.setSearchType("OSREGSW",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".OSRegisteredCompSearchPage");
    // Search type key PATCHSETS_INSTALLED, also used as a URL generator key above.
    SearchTypeIntegration.setSearchType("PATCHSETS_INSTALLED",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".InstalledPatchSetsSearchPage");                                    
    // Search type key NICCONFIGS, bound to the NIC configuration search page.
    SearchTypeIntegration.setSearchType("NICCONFIGS",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".NICConfSearchPage");
    // Search type key FSYSTEMS, also used as a URL generator key above.
    SearchTypeIntegration.setSearchType("FSYSTEMS",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".FileSystemsSearchPage"); 
    // Search type key OSPROPERTYSETTINGS, bound to the property settings search page.
    SearchTypeIntegration.setSearchType("OSPROPERTYSETTINGS",
                                          "oracle.sysman.eml.ecm.search" +
                                          ".OSPropertySettingsSearchPage");
    
    // Search type key OSPROPERTYCHANGES, bound to the property changes search page.
    SearchTypeIntegration.setSearchType("OSPROPERTYCHANGES",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".OSPropertyChangesSearchPage");   
    
    // Search type key OSCOMPONENTS, bound to the installed OS components search page.
    SearchTypeIntegration.setSearchType("OSCOMPONENTS",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".InstalledOSComponentsSearchPage");
    
    // Search type key OSPATCHES, bound to the installed OS patches search page.
    SearchTypeIntegration.setSearchType("OSPATCHES",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".InstalledOSPatchesSearchPage");
    
    // Last search type registered before the optional generic UI is loaded.
    SearchTypeIntegration.setSearchType("HARDWARESUMMARIES",
                                        "oracle.sysman.eml.ecm.search" +
                                        ".OSandHWSummariesSearchPage");
    
/******************** Search Integration for the OOB Search Results Ends*********************/

    registerGenericUI(im, phm);

  }

  /**
   * Loads an optional module by class name and runs its constructor with both managers so it can
   * add its own registrations; the new object is not kept, and no failure here escapes, so init
   * always completes.
   */
  private void registerGenericUI(IntegrationManager im, PageHandlerManager phm){
      // Stays null if the lookup fails, and the method returns before it is used.
      Class intgClass = null;
      try{
          // The module is found only by name at run time, so this class compiles and runs without
          // it.
          intgClass = Class.forName("oracle.sysman.eml.ecm.generic.Integration");
      }
      catch (ClassNotFoundException cnfe){
          // A missing module is a normal case, so it is logged only at debug level and init
          // carries on.
          if (s_log.isDebugEnabled())
              s_log.debug("ECM genericUI not installed");
          // Nothing else from the module is attempted once the class is not found.
          return;
      }
      try{
          // Uses the runtime classes of im and phm, so the module must declare a public
          // constructor with exactly these parameter types.
          Class[] constructParamTypes = {im.getClass(),phm.getClass()};
          // getConstructor finds only public constructors; if none matches, NoSuchMethodException
          // falls into the catch below.
          Constructor constructor = intgClass.getConstructor(constructParamTypes);
          Object[] constructArgs = {im,phm};
          // Anything the constructor throws arrives wrapped in an InvocationTargetException and is
          // caught below.
          constructor.newInstance(constructArgs);
      }catch(Exception e){
          // Every reflection or constructor failure is logged at error level with its stack trace
          // and swallowed, leaving the registrations already made in init in place.
          s_log.error("Error registering ECM generic UI: " + e.toString(),e);
      }
  }
  
  /**
   * Nothing registered in init is removed here.
   */
  public void destroy(ServletContext context)
  {
  }

 

}
