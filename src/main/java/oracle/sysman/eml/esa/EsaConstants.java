/*
 * Holds the shared constants for the security-at-a-glance (ESA) pages. They cover the names of the
 * filter controls, the keys and defaults for the chosen values, the severity codes and their
 * status images, bean and segment names, and the sort and label keys for the violation tables.
 * Several groups encode the same fact twice, so a change in one group needs the same change in its
 * partner.
 */
package oracle.sysman.eml.esa;

/**
 * Contains the constants required by ESA.
 */
public interface EsaConstants
{

    public static final String ESA_LINK_FACTORY_NAME = "esa";
	public static final int CACHE_EXPIRATION_TIME = 10;
	
	/**
	 * These are the names of the filter inputs: the target group list, one checkbox per severity,
	 * and the since choice with its index.
	 */
	public static final String TGT_GROUP_SEL = "groupsList";
	public static final String INFO_SEVERITY_SEL = "mcbInfo";
	public static final String WARN_SEVERITY_SEL = "mcbWarn";
	public static final String CRIT_SEVERITY_SEL = "mcbCrit";
	public static final String SINCE_CHOICE_SEL = "sinceChoice";
	public static final String SINCE_CHOICE_SEL_IDX = "sinceChoiceIdx";
	
	public static final String LAST_24_HRS = "Last 24 Hours";
	public static final String LAST_7_DAYS = "Last 7 Days";
	public static final String LAST_31_DAYS = "Last 31 Days";
	
	/**
	 * These are the keys for the chosen filter values. Only the group key reuses its selector
	 * name, groupsList; the checkbox and since keys differ from their selectors.
	 */
	public static final String GRP_NAME_KEY = "groupsList";
	public static final String INFO_CHK_BX_KEY = "selMcbInfo";
	public static final String WARN_CHK_BX_KEY = "selMcbWarn";
	public static final String CRIT_CHK_BX_KEY = "selMcbCrit";
	public static final String SINCE_CHOICE_KEY = "sinceChoiceVal";
	
	/**
	 * Severity codes held as strings. Each must stay equal to the matching int in S_VAL_INFO,
	 * S_VAL_WARNING or S_VAL_CRITICAL below, for example critical is 25 in both.
	 */
	public static final String CRIT_SEVERITY_VAL = "25";
	public static final String WARN_SEVERITY_VAL = "20";
	public static final String INFO_SEVERITY_VAL = "18";

	public static final String POLICY_CATEGORY = "Security";
	
	/**
	 * The defaults select all target groups and tick all three severity boxes. The "on" value is
	 * the one a browser sends for a ticked checkbox with no explicit value. The since default of
	 * "31" matches the day count in LAST_31_DAYS.
	 */
	public static final String DEF_SEL_GRP = "All Targets";
	public static final String DEF_SEL_INFO = "on";
	public static final String DEF_SEL_WARN = "on";
	public static final String DEF_SEL_CRIT = "on";
	public static final String DEF_SEL_SINCE = "31";
	
	public static final String TGT_GRP_BEAN = 	"EsaTargetGroupBean";
	public static final String VIOL_SINCE_DATA = "EsaViolSinceData";
	public static final String TGT_VIOL_BEAN =	"EsaTgtViolationBean";
	public static final String VIOL_BEAN =	"EsaViolationBean";
	public static final String SEV_VIOL_BEAN =	"EsaSevViolationBean";
	
	public static final String VIOL_SUMMARY_BY_SEVERITY_PS = "/esa/esaViolSummBySev";
	public static final String VIOL_SUMMARY_BY_SEVERITY_PS_BEAN = "esaViolSummPSBean";
	public static final String ESA_RESOURCE_BUNDLE_KEY = "esaResourceBundle";
	
	/**
	 * Each table column has a SORT_ key and a LBL_ key. Target also has a DEST_ key, and severity
	 * pairs an image key with its label.
	 */
	public static final String S_SORT_TARGET = "SORT_TARGET";
	public static final String S_LBL_TARGET = "LBL_TARGET";
	public static final String S_DEST_TARGET = "DEST_TARGET";
	public static final String S_SORT_VIOLATIONCOUNT = "SORT_VIOLATIONCOUNT";
	public static final String S_LBL_VIOLATIONCOUNT = "LBL_VIOLATIONCOUNT";
	public static final String S_SORT_CLEARED = "SORT_CLEARED";
	public static final String S_LBL_CLEARED = "LBL_CLEARED";
	public static final String S_SORT_NEW = "SORT_NEW";
	public static final String S_LBL_NEW = "LBL_NEW";
	public static final String S_SORT_RULES_VIOLATED = "SORT_RULES_VIOLATED";
	public static final String S_LBL_RULES_VIOLATED = "LBL_RULES_VIOLATED";
	public static final String S_SORT_TYPE = "SORT_TYPE";
	public static final String S_LBL_TYPE = "LBL_TYPE";
	public static final String S_IMG_SEVERITY = "IMG_SEVERITY";
	public static final String S_LBL_SEVERITY = "LBL_SEVERITY";
	
	/**
	 * These integer severity values select the status image on the next lines, so 18 goes with
	 * info, 20 with warning and 25 with critical.
	 */
	public static final int S_VAL_INFO = 18;
	public static final int S_VAL_WARNING = 20;
	public static final int S_VAL_CRITICAL = 25;
	public static final String S_IMG_INFO = "/images/infoseverityind_status.gif";
	public static final String S_IMG_WARNING = "/images/warningind_status.gif";
	public static final String S_IMG_CRITICAL = "/images/criticalind_status.gif";
	
	/**
	 * These are the active variants of the three severity images, plus the locked and unlocked
	 * status icons.
	 */
	public static final String S_IMG_INFO_ACTIVE = "/images/infoseverityind_active.gif";
	public static final String S_IMG_WARN_ACTIVE = "/images/warningind_active.gif";
	public static final String S_IMG_CRIT_ACTIVE = "/images/criticalind_active.gif";
	public static final String S_IMG_LOCKED_STATUS = "/images/locked_status.gif";
	public static final String S_IMG_UNLOCKED_STATUS = "/images/unlocked_status.gif";

	public static final String ESA_SAG_HELP_TOPIC = "pol_gc_cs_security_glance";
}
