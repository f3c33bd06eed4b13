/*
 * Defines the string keys that the OOTB resource bundles, such as OOTBResourceBundle_zh_TW, use to
 * look up localized report text. Every constant's value is identical to its field name, so the key
 * seen at runtime or in a bundle table reads the same as the identifier. The class holds only
 * constants and keeps no other state.
 */
package oracle.sysman.resources.eml.ip;

/**
 * Declared final so it cannot be subclassed. Its members are all compile-time String constants,
 * which javac copies into each class that references them, so a changed value takes effect in a
 * bundle or report class only after that class is recompiled.
 */
public final class OOTBResourceID 
{

	/**
	 * Bundles are keyed by the value, not by the field name. Because bundle tables refer to the
	 * field, a changed value stays consistent only across classes compiled together, and any stale
	 * class that asks for the old text gets MissingResourceException from getString.
	 */
	public static final String TARGET_NAME_ID						= "TARGET_NAME_ID";
	public static final String TARGET_TYPE_ID						= "TARGET_TYPE_ID";
	public static final String METRIC_ID							= "METRIC_ID";
	public static final String SEVERITY_ID							= "SEVERITY_ID";
	public static final String START_TIME_ID						= "START_TIME_ID";
	public static final String END_TIME_ID							= "END_TIME_ID";
	public static final String MESSAGE_ID							= "MESSAGE_ID";
	public static final String POLICY_RULE_ID						= "POLICY_RULE_ID";
	/**
	 * In the zh_TW bundle, the text for OVERALL_AVAILABILITY_PER_ID ends in (%) and each
	 * TOTAL_*_HRS_ID text ends in an hours unit, so the unit travels with the label rather than
	 * with any value shown beside it.
	 */
	public static final String OVERALL_AVAILABILITY_PER_ID 			= "OVERALL_AVAILABILITY_PER_ID";
	public static final String TOTAL_UPTIME_HRS_ID			        = "TOTAL_UPTIME_HRS_ID";
	public static final String TOTAL_DOWNTIME_HRS_ID			    = "TOTAL_DOWNTIME_HRS_ID";
	public static final String TOTAL_BLACKOUT_TIME_HRS_ID 			= "TOTAL_BLACKOUT_TIME_HRS_ID"; 
	public static final String TOTAL_UNMONITORED_TIME_HRS_ID		= "TOTAL_UNMONITORED_TIME_HRS_ID";
	public static final String AVAILABILITY_STATE_ID				= "AVAILABILITY_STATE_ID";
	public static final String COMMENTS_ID				 			= "COMMENTS_ID";
	public static final String NOTIFICATIONS_ID				 		= "NOTIFICATIONS_ID";
	public static final String TOTAL_MEMBERS_ID				 		= "TOTAL_MEMBERS_ID";
	public static final String CRITICAL_ALERTS_ID				 	= "CRITICAL_ALERTS_ID";
	public static final String WARNING_ALERTS_ID				 	= "WARNING_ALERTS_ID";
	public static final String METRIC_ERRORS_ID				 		= "METRIC_ERRORS_ID";
	public static final String TARGET_ID							= "TARGET_ID";
	public static final String TYPE_ID 								= "TYPE_ID";
	public static final String STATUS_ID							= "STATUS_ID";
	public static final String NEW_ID								= "NEW_ID";
	public static final String CURRENT_ID							= "CURRENT_ID";
	public static final String CLEARED_ID							= "CLEARED_ID";
	public static final String CATEGORY_ID							= "CATEGORY_ID";
	public static final String OBJECTS_ID							= "OBJECTS_ID";
	public static final String DURATION_ID							= "DURATION_ID";
	public static final String ANNOTATION_ID						= "ANNOTATION_ID";
	public static final String NOTIF_MSG_ID							= "NOTIF_MSG_ID";
	public static final String COUNT_ID								= "COUNT_ID";
	public static final String MEMBER_TARGETS_AFFECTED_PER_ID		= "MEMBER_TARGETS_AFFECTED_PER_ID";
	public static final String MEMBER_TARGETS_AFFECTED_ID			= "MEMBER_TARGETS_AFFECTED_ID";
	public static final String ALERT_TYPE_ID						= "ALERT_TYPE_ID";
	public static final String CRITICAL_ID							= "CRITICAL_ID";
	public static final String WARNING_ID							= "WARNING_ID";
	public static final String INFORMATIONAL_ID						= "INFORMATIONAL_ID";
	public static final String ERRORS_ID                    		= "ERRORS_ID";
	public static final String TARGETS_AFFECTED_ID                  = "TARGETS_AFFECTED_ID";
	public static final String OPEN_SINCE_ID                 	    = "OPEN_SINCE_ID";
	public static final String DATE_SUPPRESSED_ID                = "DATE_SUPPRESSED_ID";
	public static final String SUPPRESSED_BY_ID                  = "SUPPRESSED_BY_ID";
	public static final String SUPPRESS_UNTIL_ID                 = "SUPPRESS_UNTIL_ID";
	public static final String COMPLIANCE_SCORE_ID                 	= "COMPLIANCE_SCORE_ID";
	/**
	 * The value repeats the name letter for letter, including the FFF; a bundle row keyed by any
	 * other spelling would not match it.
	 */
	public static final String REL_TAR_AFFFECT_PER_ID				= "REL_TAR_AFFFECT_PER_ID";
	/**
	 * AVAILABILITY_FORMULA_ID and CHART_DISCLAIMER_ID key whole explanatory sentences rather than
	 * column labels. The zh_TW formula text divides uptime by the sum of uptime, agent downtime
	 * and target downtime.
	 */
	public static final String AVAILABILITY_FORMULA_ID				= "AVAILABILITY_FORMULA_ID";
	public static final String CHART_DISCLAIMER_ID					= "CHART_DISCLAIMER_ID"; 
	/**
	 * The report description keys from here to AVAIL_HIST_TGT_DESC drop the _ID suffix. Their
	 * values still equal their names, so a lookup needs the exact text without _ID.
	 */
	public static final String ALRT_VIO_HIST_DESC        			= "ALRT_VIO_HIST_DESC";  
	public static final String ALRT_VIO_HIST_GRP_DESC				= "ALRT_VIO_HIST_GRP_DESC"; 
	public static final String ALRT_VIO_HIST_TGT_DESC				= "ALRT_VIO_HIST_TGT_DESC"; 
	public static final String COMM_ALRT_VIO_DESC               	= "COMM_ALRT_VIO_DESC"; 
	public static final String COMM_ALRT_VIO_TGT_DESC	            = "COMM_ALRT_VIO_TGT_DESC"; 
	public static final String OUTST_ALRT_VIO_DESC               	= "OUTST_ALRT_VIO_DESC";
	public static final String OUTST_ALRT_VIO_GRP_DESC				= "OUTST_ALRT_VIO_GRP_DESC";
	public static final String OUTST_ALRT_VIO_TGT_DESC				= "OUTST_ALRT_VIO_TGT_DESC";
	public static final String AVAIL_HIST_GRP_DESC                  = "AVAIL_HIST_GRP_DESC";
	public static final String AVAIL_HIST_REDUN_GRP_DESC            = "AVAIL_HIST_REDUN_GRP_DESC";
    public static final String AVAIL_HIST_TGT_DESC 					= "AVAIL_HIST_TGT_DESC"; 
    /**
     * The keys ending in _TXT_ID, through UNREACHABLE_TXT_ID, name short status and time-category
     * words. NA_TXT_ID maps to N/A in the zh_TW bundle and is left untranslated there.
     */
    public static final String NEXT_POLICY_EVAL_TXT_ID              = "NEXT_POLICY_EVAL_TXT_ID";
    public static final String MANUALLY_REMOVED_TXT_ID              = "MANUALLY_REMOVED_TXT_ID";
    public static final String SUPP_POLICY_VIO_TXT_ID               = "SUPP_POLICY_VIO_TXT_ID";
    public static final String NON_SUPP_POLICY_VIO_TXT_ID           = "NON_SUPP_POLICY_VIO_TXT_ID";
    public static final String METRIC_ALERTS_TXT_ID                 = "METRIC_ALERTS_TXT_ID";	
    public static final String SINCE_TXT_ID                  		= "SINCE_TXT_ID";
    public static final String NA_TXT_ID                 			= "NA_TXT_ID"; 
    public static final String DOWN_TIME_TXT_ID		                = "DOWN_TIME_TXT_ID";	
    public static final String UP_TIME_TXT_ID		                = "UP_TIME_TXT_ID";	
    public static final String SYS_ERR_TIME_TXT_ID		            = "SYS_ERR_TIME_TXT_ID";	
    public static final String AGENT_DOWN_TIME_TXT_ID		        = "AGENT_DOWN_TIME_TXT_ID";	
    public static final String BLACKOUT_TIME_TXT_ID		            = "BLACKOUT_TIME_TXT_ID";
    public static final String STATUS_PEND_TIME_TXT_ID		        = "STATUS_PEND_TIME_TXT_ID";	
    public static final String UNREACHABLE_TXT_ID                 	= "UNREACHABLE_TXT_ID";

}
