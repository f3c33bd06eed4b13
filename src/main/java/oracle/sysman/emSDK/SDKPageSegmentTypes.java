/*
 * Names segment types as String constants inside a final class of static fields. Every value
 * except GROUPS_TOPO_VIEW_SEGMENT repeats its field name. Because they are compile-time constants,
 * a changed value reaches other classes only after recompiling.
 */
package oracle.sysman.emSDK;

/**
 * These string constants make up the "segment_type" when the current_segment_name is "SDK_SEGMENT".
 */
public final class SDKPageSegmentTypes
{
	//////////// generic page segment types
	public final static String SCHEDULE_SEGMENT = "SCHEDULE_SEGMENT";
	public final static String POLICY_VIOLATIONS_SUMMARY = "POLICY_VIOLATIONS_SUMMARY";
	public final static String AVAILABLE_SEARCHES = "AVAILABLE_SEARCHES";

	///////////// Group Homepage  
	public final static String GROUP_ALERTS_SEGMENT  = "GROUP_ALERTS_SEGMENT";
	public final static String GROUP_STATUS_SEGMENT  = "GROUP_STATUS_SEGMENT";
	public final static String GROUP_MEMBERS_SEGMENT = "GROUP_MEMBERS_SEGMENT";
	public final static String GROUP_CHARTS_SEGMENT = "GROUP_CHARTS_SEGMENT";
	public final static String JOB_ACTIVITY_SEGMENT = "JOB_ACTIVITY_SEGMENT";
	public final static String CONFIG_HISTORY_SEGMENT = "CONFIG_HISTORY_SEGMENT";
	public final static String SYSTEM_SERVICES_SEGMENT= "SYSTEM_SERVICES_SEGMENT";
	/**
	 * Its value is a slash-separated path, not the field name, so text searches for the name will
	 * not find places where the value is written out.
	 */
	public final static String GROUPS_TOPO_VIEW_SEGMENT = "target/groups/topoViewSegment";
	public final static String GROUP_BLACKOUT_SEGMENT = "GROUP_BLACKOUT_SEGMENT";

    //////////// Aggregate Service page segment types
	public final static String SERVICE_HOME_GENERAL_SEGMENT = "SERVICE_HOME_GENERAL_SEGMENT";
	public final static String SERVICE_HOME_ALERTS_SEGMENT = "SERVICE_HOME_ALERTS_SEGMENT";
	public final static String SERVICE_HOME_SUBSERVICES_SEGMENT = "SERVICE_HOME_SUBSERVICES_SEGMENT";
	/**
	 * SERVICE_HOME_CHART_SEGMENT and SERVICE_CHARTS_SEGMENT below are distinct values despite
	 * their similar names.
	 */
	public final static String SERVICE_HOME_CHART_SEGMENT = "SERVICE_HOME_CHART_SEGMENT";
	public final static String SERVICE_CHARTS_SEGMENT = "SERVICE_CHARTS_SEGMENT";
	
	//////////////(Enterprise) Compliance Standards Page Segment Types
	public final static String ESA_VIOL_SUMM_SEGMENT = "ESA_VIOL_SUMM_SEGMENT";

	//////////////CPF for Groups
	public final static String CPF_GROUP_PAGE_SEGMENT = "CPF_GROUP_PAGE_SEGMENT";
	
	////////////// Deployments Summary Page
	public final static String DEPLOYMENTS_SUMMARY_SEGMENT = "DEPLOYMENTS_SUMMARY_SEGMENT";
	
	//Compare Settings
	public final static String COMPARE_SETTINGS_UI_SEGMENT="COMPARE_SETTINGS_UI_SEGMENT";
	
}
