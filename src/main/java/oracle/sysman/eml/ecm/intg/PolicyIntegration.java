/*
 * Wires the policy and compliance pages into the console when the servlet context starts. init
 * first adds the policy link factory. It then binds each ecm/policy and ecm/compliance page path
 * to a new controller instance in the page handler manager and attaches the schedule and
 * violation-summary page segments. Last, it registers named URL generators so other console code
 * can build links to these pages from a page name plus a list of property names. The class keeps
 * no state of its own and destroy does nothing, so everything registered here stays in the
 * managers obtained from the context.
 */
package oracle.sysman.eml.ecm.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.ecm.compliance.ComplianceBrowserController;
import oracle.sysman.eml.ecm.compliance.ComplianceChartController;
import oracle.sysman.eml.ecm.compliance.ComplianceConfirmationController;
import oracle.sysman.eml.ecm.compliance.ComplianceEvaluationErrorsController;
import oracle.sysman.eml.ecm.compliance.ComplianceJobsController;
import oracle.sysman.eml.ecm.compliance.ComplianceLibraryController;
import oracle.sysman.eml.ecm.compliance.ComplianceResultsController;
import oracle.sysman.eml.ecm.compliance.ComplianceRuleDetailsController;
import oracle.sysman.eml.ecm.compliance.ComplianceTrendCustomPeriodController;
import oracle.sysman.eml.ecm.compliance.ScheduleComplianceController;
import oracle.sysman.eml.ecm.policy.PolicyAddCommentExemptController;
import oracle.sysman.eml.ecm.policy.PolicyAddPoliciesController;
import oracle.sysman.eml.ecm.policy.PolicyAssocController;
import oracle.sysman.eml.ecm.policy.PolicyEditSettingsController;
import oracle.sysman.eml.ecm.policy.PolicyEvaluationErrorsController;
import oracle.sysman.eml.ecm.policy.PolicyLinkFactory;
import oracle.sysman.eml.ecm.policy.PolicyRemoveConfirmationController;
import oracle.sysman.eml.ecm.policy.PolicyRuleLibraryController;
import oracle.sysman.eml.ecm.policy.PolicyViewCommentController;
import oracle.sysman.eml.ecm.policy.PolicyViewRuleController;
import oracle.sysman.eml.ecm.policy.PolicyViolDetailsController;
import oracle.sysman.eml.ecm.policy.PolicyViolationsController;
import oracle.sysman.eml.ecm.policy.trend.PolicyTrendCustomPeriodController;
import oracle.sysman.eml.ecm.policy.trend.PolicyTrendOverviewController;
import oracle.sysman.eml.sch.ScheduleSegmentHandler;

import org.apache.log4j.Category;

/**
 * All its work is done through side effects on the managers it looks up from the servlet context;
 * the only field is the logger.
 */
public class PolicyIntegration extends Integration
{
  /**
   * Class-wide logger, used only for the debug trace in init, which is guarded by isDebugEnabled.
   */
  private static final Category m_log = Category.getInstance(
    PolicyIntegration.class);

  /**
   * Called when the integration component is being initialized.
   *
   * @param context The ServletContext for the application.
   */
  public void init(ServletContext context)
  {
    // Add our LinkFactory to EM's LinkFactoryManager
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    // The manager is fetched through the servlet context, so this registration goes to that
    // context's link factory manager, and it happens before any page handler is set.
    lfm.addLinkFactory(new PolicyLinkFactory());

    if(m_log.isDebugEnabled())
      m_log.debug("PolicyIntegration.setPageHandler()");

    // Add our PageHandler to EM's PageHandlerManager so that
    // /policy/policyviolations will be routed to our controller. 
    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    // Each call binds one page path to its own new controller object, so even paths that use the
    // same controller class get separate instances.
    phm.setPageHandler("ecm/policy/policyViolations",
      new PolicyViolationsController());
	phm.setPageHandler("ecm/policy/policyRuleLibrary",
	  new PolicyRuleLibraryController());
    phm.setPageHandler("ecm/policy/policyViolDetails",
        new PolicyViolDetailsController());
    phm.setPageHandler("ecm/policy/policyViewRule",
        new PolicyViewRuleController());
	// The view-settings path reuses PolicyViewRuleController, and the URL generators below
	// describe both pages with the same property list.
	phm.setPageHandler("ecm/policy/policyViewSettings",
			new PolicyViewRuleController());
	phm.setPageHandler("ecm/policy/policyErrors",
        new PolicyEvaluationErrorsController());
	phm.setPageHandler("ecm/policy/policyConfirmation",
        new PolicyRemoveConfirmationController());	
	phm.setPageHandler("ecm/policy/policyAssociations",
        new PolicyAssocController());		
	phm.setPageHandler("ecm/policy/policyEditSettings",
	    new PolicyEditSettingsController());	
	phm.setPageHandler("ecm/policy/policyAddPolicies",
	    new PolicyAddPoliciesController());
	phm.setPageHandler("ecm/policy/trend",
		new PolicyTrendOverviewController());
	// Exempt and add-comment are served by the same controller class, registered as two separate
	// instances.
	phm.setPageHandler("ecm/policy/policyViolExempt",
        new PolicyAddCommentExemptController());
	phm.setPageHandler("ecm/policy/policyViolAddComment",
        new PolicyAddCommentExemptController());		
	phm.setPageHandler("ecm/policy/policyViewComment",
        new PolicyViewCommentController());
	phm.setPageHandler("ecm/policy/trend/policyTrendCustomPeriod",
        new PolicyTrendCustomPeriodController());	
	phm.setPageHandler("ecm/compliance/complianceChart",
        new ComplianceChartController());    
	phm.setPageHandler("ecm/compliance/complianceTrendCustomPeriod",
        new ComplianceTrendCustomPeriodController());	
	phm.setPageHandler("ecm/compliance/complianceRuleDetailsTable",
        new ComplianceRuleDetailsController());	
	// Eight compliance detail paths all map to ComplianceBrowserController, each with a fresh
	// instance: iBrowser, iFrame, the browser page, and its bottom, left, right, top and tree
	// pieces.
	phm.setPageHandler("ecm/compliance/complianceDetailiBrowser",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailiFrame",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailBrowser",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailBottom",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailLeft",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailRight",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailTop",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceDetailTree",
        new ComplianceBrowserController());	
	phm.setPageHandler("ecm/compliance/complianceLibrary",
        new ComplianceLibraryController()); 
	phm.setPageHandler("ecm/compliance/complianceResults",
        new ComplianceResultsController()); 
	phm.setPageHandler("ecm/compliance/complianceErrors",
        new ComplianceEvaluationErrorsController());
	// The scheduling page gets its own controller here and also the schedule segment added just
	// below.
	phm.setPageHandler("ecm/compliance/scheduleComplianceJob",
	    new ScheduleComplianceController());
	phm.setPageHandler("ecm/compliance/complianceJobs",
	    new ComplianceJobsController());
	phm.setPageHandler("ecm/compliance/complianceConfirmation",
	    new ComplianceConfirmationController());
	
	// Schedule segment for the compliance job scheduling page
	phm.addPageSegment("ecm/compliance/scheduleComplianceJob", "SCHEDULE_SEGMENT");
	// The segment handler is bound by segment name, separately from any page, so SCHEDULE_SEGMENT
	// on scheduleComplianceJob resolves to ScheduleSegmentHandler.
	phm.setPageSegmentHandler("SCHEDULE_SEGMENT", new ScheduleSegmentHandler());
	
	// Violations summary rollup segments on the trend page (ecm/policy/trend)
	phm.addPageSegment("ecm/policy/trend", "POLICY_VIOLATIONS_SUMMARY", "rollupBySeverity");
	// The trend page gets POLICY_VIOLATIONS_SUMMARY twice, once as the rollupBySeverity variant
	// and once as rollupByTarget.
	phm.addPageSegment("ecm/policy/trend", "POLICY_VIOLATIONS_SUMMARY", "rollupByTarget");



    // Add an URLGenerator to EM's IntegrationManager so that
    // EM can generate URLs for ECM.
    IntegrationManager im = IntegrationManager.getInstance(context);

	// The violations generator takes seven property names: the six used by the associations page
	// below plus viol_timeperiod.
	String[] violationPropNames = { "target", "type", "rule", "severityType","groupName", "category", "viol_timeperiod"};
	im.setPageURLGenerator(
      "POLICY_VIOLATIONS",
      URLGenerator.create("ecm/policy/policyViolations", // pageName
                          violationPropNames ));
    // One array serves two generators, POLICY_VIEW_RULE here and POLICY_VIEW_SETTINGS next, so
    // both pages are described by target, type and rule.
    String[] viewRulePropNames = { "target", "type", "rule"};
    im.setPageURLGenerator(
        "POLICY_VIEW_RULE",
        URLGenerator.create("ecm/policy/policyViewRule", // pageName
        				      viewRulePropNames));

	im.setPageURLGenerator(
        "POLICY_VIEW_SETTINGS",
        URLGenerator.create("ecm/policy/policyViewSettings", // pageName
        						viewRulePropNames));

	// Associations use the violations filters without the time period: target, type, rule,
	// severityType, groupName and category.
	String[] associationPropNames = {"target", "type", "rule", "severityType","groupName", "category"};
	im.setPageURLGenerator("POLICY_ASSOCIATIONS",
		 URLGenerator.create("ecm/policy/policyAssociations",
		  					associationPropNames));
  	// Errors take four names, keeping groupName but dropping severityType and category.
  	String[] errorPropNames = {"target","type","rule", "groupName"};
	im.setPageURLGenerator(
			"POLICY_ERRORS",
			URLGenerator.create("ecm/policy/policyErrors",
								errorPropNames ));

	// The trend overview list puts timePeriod first and adds groupType, ctxType, targetTypeFilter
	// and showAllViol to the target filters.
	String[] trendOverviewPropNames = {"timePeriod","target", "type","groupName","groupType" ,  "category", "ctxType", "targetTypeFilter", "showAllViol"};
	im.setPageURLGenerator(
        "POLICY_TRENDOVERVIEW",
        URLGenerator.create("ecm/policy/trend", // pageName
        						trendOverviewPropNames));
    // Exempt, add-comment, details and view-comment pass a null array, cast so its static type is
    // String[]; these four generators list no property names.
    im.setPageURLGenerator(
        "POLICY_VIOL_EXEMPT",
        URLGenerator.create("ecm/policy/policyViolExempt", (String[])null));
        
    im.setPageURLGenerator(
        "POLICY_VIOL_ADD_COMMENT",        
        URLGenerator.create("ecm/policy/policyViolAddComment", (String[])null));        
        
    im.setPageURLGenerator(
        "POLICY_VIOL_DETAILS",
        URLGenerator.create("/ecm/policy/policyViolDetails", (String[])null));        
        
	im.setPageURLGenerator(
	    "POLICY_VIEW_COMMENT",
	    URLGenerator.create("/ecm/policy/policyViewComment", (String[])null));     
	    
	// The policy custom-period list adds prevTimePeriod and the dataAvailableMinTime and
	// dataAvailableMaxTime bounds to the trend filters, ten names in all.
	String[] customPeriodPropNames = {"timePeriod", "target", "type", "category", "ctxType", "targetTypeFilter", "dataAvailableMinTime", "dataAvailableMaxTime", "prevTimePeriod", "showAllViol"};
	im.setPageURLGenerator(
        "POLICY_VIOL_CUSTOM_PERIOD",
        URLGenerator.create("/ecm/policy/trend/policyTrendCustomPeriod", customPeriodPropNames)); 
        
    // The compliance custom period uses the same time fields as the policy one but identifies its
    // subject by id, nodeType and target instead of the type and category filters.
    String[] compCustomPeriodPropNames = {"timePeriod", "dataAvailableMinTime", "dataAvailableMaxTime", "prevTimePeriod", "id", "nodeType", "target"};
    im.setPageURLGenerator(
        "COMPLIANCE_CUSTOM_PERIOD",
        URLGenerator.create("ecm/compliance/complianceTrendCustomPeriod", compCustomPeriodPropNames));          
    
    // The chart list is the compliance custom-period list minus its three extra time fields.
    String[] compChartPropNames = {"timePeriod", "id", "nodeType", "target"};
    im.setPageURLGenerator(
        "COMPLIANCE_CHART",
        URLGenerator.create("ecm/compliance/complianceChart", compChartPropNames));    
   //End of init() method
  }

  /**
   * Called when the integration component is being destroyed.
   *
   * @param context The ServletContext for the application.
   */
  public void destroy(ServletContext context)
  {

  }
}
