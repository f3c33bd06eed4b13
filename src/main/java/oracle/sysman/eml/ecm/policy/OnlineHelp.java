package oracle.sysman.eml.ecm.policy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;

import org.apache.log4j.Category;

public class OnlineHelp
{
	private static Category logger = Category.getInstance("em.ecm.policy.util.OnlineHelp");

	/**
	 * Prefix for generated help IDs of system policy rules.
	 */
	private static final String ORAPOLICY = "orapolicy_";

	private static final String POLICY_VIOLATIONS_HELP = "pol_gc_cs_policy_violations";
	
	private static final String POLICY_RULE_LIBRARY_HELP = "pol_gc_cs_policy_rule_library";
	
	private static final String POLICY_EVALUATION_ERRORS_HELP = "pol_gc_cs_policy_eval_errors";
	
	private static final String POLICY_ASSOCIATIONS_HELP = "pol_gc_cs_policy_assoc";
	
	private static final String POLICY_VIEW_SETTINGS_HELP = "pol_gc_cs_view_policy_settings";

	private static final String POLICY_EDIT_SETTINGS_HELP = "pol_gc_cs_edit_policy_settings";

	private static final String POLICY_VIEW_RULE_HELP = "pol_gc_cs_view_policy_rule";
	
	private static final String POLICY_VIEW_ADD_COMMENTS_HELP = "pol_gc_cs_add_comments";
	
	private static final String POLICY_VIEW_COMMENTS_HELP = "pol_gc_cs_view_comments";
	
	private static final String POLICY_VIOL_DETAILS_HELP = "pol_gc_cs_policy_rule";
	
	private static final String POLICY_EXEMPT_VIOLATION_HELP = "pol_gc_cs_exempt_violation_until";
	
	private static final String POLICY_TARGET_TREND_OVERVIEW_HELP = "pol_gc_cs_policy_target_trend_overview";
	
	private static final String POLICY_GROUP_TREND_OVERVIEW_HELP = "pol_gc_cs_policy_group_trend_overview";
	
	private static final String POLICY_EDIT_CUSTOM_TIME_PERIOD_HELP = "pol_gc_cs_edit_custom_time_period";
	
	private static final String POLICY_MONITORING_SETTINGS = "alert_cs_monitoring_settings_policies";
	
	private static final String POLICY_MONITORING_TEMPLATE = "oem_admin_cs_mon_temp_policies";

	private static final String POLICY_ADD_POLICIES_HELP = "oem_admin_cs_mon_temp_add_policies";

	/**
	 * Passing null as the topic sets no help topic for pages that are not listed.
	 */
	private static final String POLICY_NO_HELP = null;

	/**
	 * Sets the help topic for policies pages, using the page segment context
	 * @param pageSegmentContext : page segment context of the page
	 */
	public static void setPolicyHelpTopic(PageSegmentContext pageSegmentContext)
	{
		String pageName			= pageSegmentContext.getFileName();

		HttpServletRequest  request = pageSegmentContext.getHttpServletRequest();

		// A page with no file name keeps whatever help topic the request already has.
		if (pageName == null)
			return ;

		if (pageName.equals("metrics/target/policies"))
		{
			Help.setHelpTopic(request, POLICY_MONITORING_SETTINGS);
		}
		else if (pageName.equals("metrics/template/policies"))
		{
			Help.setHelpTopic(request, POLICY_MONITORING_TEMPLATE);
		}
		else
		{
			// Unknown pages are logged as errors so that missing mappings show up, and the topic
			// is set to none.
			logger.error("No Help Topic for " + pageName);
			Help.setHelpTopic(request, POLICY_NO_HELP);
		}
	}

	/**
	 * Sets the help topic for policies pages, using PageInfo
	 * @param pageInfo : page info of the page
	 */
	public static void setPolicyHelpTopic(PageInfo pageInfo)
	{
		// These page names begin with "/ecm/policy/", unlike the segment names in the overload
		// above, which have no leading slash.
		String pageName					= pageInfo.getFileName();

		HttpServletRequest	request		= pageInfo.getServletRequest();

		if (pageName == null)
			return ;

		if (pageName.equals("/ecm/policy/policyViolations"))
		{
			Help.setHelpTopic(request, POLICY_VIOLATIONS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyAssociations"))
		{
			Help.setHelpTopic(request, POLICY_ASSOCIATIONS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyRuleLibrary"))
		{
			Help.setHelpTopic(request, POLICY_RULE_LIBRARY_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyErrors"))
		{
			Help.setHelpTopic(request, POLICY_EVALUATION_ERRORS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyViewSettings"))
		{
			Help.setHelpTopic(request, POLICY_VIEW_SETTINGS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyEditSettings"))
		{
			Help.setHelpTopic(request, POLICY_EDIT_SETTINGS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyViewRule"))
		{
			Help.setHelpTopic(request, POLICY_VIEW_RULE_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyViolAddComment"))
		{
			Help.setHelpTopic(request, POLICY_VIEW_ADD_COMMENTS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyViewComment"))
		{
			Help.setHelpTopic(request, POLICY_VIEW_COMMENTS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyViolDetails"))
		{
			Help.setHelpTopic(request, POLICY_VIOL_DETAILS_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyViolExempt"))
		{
			Help.setHelpTopic(request, POLICY_EXEMPT_VIOLATION_HELP);
		}
		else if (pageName.equals("/ecm/policy/trend/policyGroupTrendOverview"))
		{
			Help.setHelpTopic(request, POLICY_GROUP_TREND_OVERVIEW_HELP);
		}
		else if (pageName.equals("/ecm/policy/trend/policyTargetTrendOverview"))
		{
			Help.setHelpTopic(request, POLICY_TARGET_TREND_OVERVIEW_HELP);
		}
		else if (pageName.equals("/ecm/policy/policyAddPolicies"))
		{
			Help.setHelpTopic(request, POLICY_ADD_POLICIES_HELP);
		}
		else if (pageName.equals("/ecm/policy/trend/policyTrendCustomPeriod"))
		{
			Help.setHelpTopic(request, POLICY_EDIT_CUSTOM_TIME_PERIOD_HELP);
		}
		else
		{
			logger.error("No Help Topic for " + pageName);
			Help.setHelpTopic(request, POLICY_NO_HELP);
		}
	}

	/**
	 * Gets the help description from the help topic.
	 * @param req : servlet request
	 * @param resp : servlet response
	 * @param helpTopic : helpTopic
	 * @return : the helptopic
	 */
	public static String getContextHelpTopic(HttpServletRequest req , HttpServletResponse resp, String helpTopic )
	{
		return( Help.selectHelpTopicsValue( req , resp , helpTopic ));
	}

	/**
	 * genContextSensitiveTopic
	 * @param targetType Target Type
	 * @param category Category Name
	 * @param rule Rule Name
	 * @return Descriptive Help Topic ID
	 */
	public static String genContextSensitiveTopic(String targetType, String category, String rule)
	{
		// For example, type "host", category "Security", rule "Open Ports" gives
		// "orapolicy_host_Security_Open Ports" before the next two steps.
		String helpID = ORAPOLICY + targetType + "_" + category + "_" + rule;
		// remove spaces
		helpID = helpID.replace(' ','_');
		// set to lowercase
		helpID = helpID.toLowerCase();

		return helpID;
	}

	/**
	 * getHelpDesc
	 * @param pageInfo
	 * @param targetType Target Type
	 * @param category Category Name
	 * @param policyRule Policy Rule Name
	 * @param owner Policy Owner
	 * @param detailLink Policy Detail Link
	 * @return Help Description
	 */
	public static String getHelpDesc(PageInfo pageInfo, String targetType, String category, String policyRule, String owner, String detailLink)
	{
		// Delegates with the request and response taken from the page info.
		return getHelpDesc(pageInfo.getServletRequest(), pageInfo.getServletResponse(), targetType, category, policyRule, owner, detailLink);
	}

	/**
	 * getHelpDesc
	 * @param request
	 * @param response
	 * @param targetType Target Type
	 * @param category Category Name
	 * @param policyRule Policy Rule Name
	 * @param owner Policy Owner
	 * @param detailLink Policy Detail Link
	 * @return Help Description
	 */
	public static String getHelpDesc(HttpServletRequest request, HttpServletResponse response, String targetType, String category, String policyRule, String owner, String detailLink)
	{
		String helpDesc = null;
		// Only rules owned by "<SYSTEM>" get a generated help topic; other rules use the detail
		// link, or null when it is absent. A null owner throws NullPointerException.
		if (owner.equals("<SYSTEM>"))
		{
			String topic = OnlineHelp.genContextSensitiveTopic(targetType, category, policyRule);
			helpDesc = OnlineHelp.getContextHelpTopic(request, response, topic);
		}
		else
		{
			if (detailLink != null) helpDesc = detailLink;
		}
		return helpDesc;
	}

}
