/*
 * Names page types as String constants grouped under headings, and in most of them the value
 * spells out the field name; the value, not the name, is what a definition file or link must
 * match. Being compile-time constants, the values are copied into each class that reads them, so a
 * changed value takes effect there only after recompiling. The class is final and declares no
 * constructor, so Java supplies a public no-argument one, though every field is static and no
 * instance is needed.
 */
package oracle.sysman.emSDK;

/**
 * String constants used as the pageType for the various kinds of SDK pages.
 * <p>
 * Use these constants when defining SDK page definition files and when adding SDK pages to html link URLs.
 */
public final class PageTypes
{

	////////////// GENERIC PAGE TYPES
	public final static String ALL_METRICS = "ALL_METRICS";
	public final static String METRIC_DETAILS = "METRIC_DETAILS";
	public final static String METRIC_INDEX_DETAILS = "METRIC_INDEX_DETAILS";
	public final static String AVAILABILITY = "AVAILABILITY";
	public final static String ALERT_DETAILS = "ALERT_DETAILS";
	public final static String BLACKOUTS = "BLACKOUTS";
	public final static String USER_DEFINED_METRICS = "USER_DEFINED_METRICS";
	/**
	 * STOP_BLACKOUT and STOP_SINGLE_BLACKOUT are separate values, so a page given under one does
	 * not match the other.
	 */
	public final static String STOP_BLACKOUT = "STOP_BLACKOUT";
	public final static String STOP_SINGLE_BLACKOUT = "STOP_SINGLE_BLACKOUT";
	public final static String CREATE_BLACKOUT = "CREATE_BLACKOUT";
	public final static String LOG_FL_ALERTS = "LOG_FL_ALERTS";
	public final static String METRIC_ERRORS = "METRIC_ERRORS";
	public final static String MANAGE_THRESHOLDS = "MANAGE_THRESHOLDS";
	public final static String TARGET_FOLDER = "TARGET_FOLDER";

	////////////// APPLICATIONS SPECIFIC PAGE TYPES
	public final static String ORACLE_HOME = "ORACLE_HOME";
	public final static String IAS_FARM = "IAS_FARM";
	public final static String IAS_PORTS = "IAS_PORTS";
	public final static String IAS_J2EE_APPS = "IAS_J2EE_APPS";
	public final static String TARGETS = "TARGETS";
	public final static String PATCH_WIZARD = "PATCH_WIZARD";
	public final static String CLONE_HOME = "CLONE_HOME";
	public final static String OC4J_APPLICATION = "OC4J_APPLICATION";
	public final static String OC4J_APPS_LIST = "OC4J_APPS_LIST";
	public final static String ADVISORY = "ADVISORY";
	public final static String TARGET_CONFIG = "TARGET_CONFIG";
	public final static String TARGET_ACCESS = "TARGET_ACCESS";
	public final static String DEPLOYMENTS = "DEPLOYMENTS";
	public final static String PATCH_CACHE = "PATCH_CACHE";
	public final static String MISSING_CONFIG = "MISSING_CONFIG";

	////////////// COMPLIANCE
	public final static String CONFIG_HISTORY_CUSTOM = "CONFIG_HISTORY_CUSTOM";
	/**
	 * Policy page names use both the full POLICY_VIOLATIONS and the shortened POLICY_VIOL_ prefix
	 * below, and the values keep that exact spelling, so the abbreviation must be kept when
	 * writing them out.
	 */
	public final static String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
	public final static String POLICY_ASSOCIATIONS = "POLICY_ASSOCIATIONS";
	public final static String POLICY_ERRORS = "POLICY_ERRORS";

	public final static String POLICY_VIEW_RULE = "POLICY_VIEW_RULE";
	public final static String POLICY_VIEW_SETTINGS = "POLICY_VIEW_SETTINGS";
	public final static String POLICY_TRENDOVERVIEW = "POLICY_TRENDOVERVIEW";

	public final static String POLICY_VIOL_EXEMPT = "POLICY_VIOL_EXEMPT";
	public final static String POLICY_VIOL_DETAILS = "POLICY_VIOL_DETAILS";
	public final static String POLICY_VIOL_ADD_COMMENT = "POLICY_VIOL_ADD_COMMENT";

	////////////// SOFTWARE AND HARDWARE
	public final static String MANAGEMENT_SYSTEM = "MANAGEMENT_SYSTEM";
	public final static String ORACLE_PRODUCTS = "ORACLE_PRODUCTS";
	public final static String OSREG = "OSREG";
	public final static String PATCHSETS_INSTALLED = "PATCHSETS_INSTALLED";
	public final static String OSCOMPONENTS = "OSCOMPONENTS";
	public final static String OSPATCHES = "OSPATCHES";
	public final static String OSPROPERTYSETTINGS = "OSPROPERTYSETTINGS";
	public final static String OSPROPERTYCHANGES = "OSPROPERTYCHANGES";
	public final static String HARDWARESUMMARIES = "HARDWARESUMMARIES";
	public final static String NICCONFIGS = "NICCONFIGSE";
	public final static String FSYSTEMS = "FSYSTEMS";

	///////////// SEARCHES
	public final static String CSA_SEARCH = "CSA_SEARCH";
	public final static String DB_SEARCH = "DB_SEARCH";
	public final static String DB_USAGE_SEARCH = "DB_USAGE_SEARCH";
	/**
	 * These three sit under the searches heading, but headings only group the source and have no
	 * effect on the values.
	 */
	public final static String EDIT_SERVICE_DEFN = "EDIT_SERVICE_DEFN";
	public final static String AGG_SERVICE_HOME_PAGE = "AGG_SERVICE_HOME_PAGE";
	public final static String ORACLE_COMPONENT = "ORACLE_COMPONENT";

	////////////// BASELINES
	public final static String BASELINE_ADMIN = "BASELINE_ADMIN";
	public final static String BASELINE_NORMALIZATION = "BASELINE_NORMALIZATION";
	public final static String BASELINE_METRICS = "BASELINE_METRICS";

	////////////// OTHERS
	public final static String REPORTS = "REPORTS";
	public final static String JOB_EXECUTION = "JOB_EXECUTION";
	public final static String SL_DETAILS_PAGE = "SL_DETAILS_PAGE";
	public final static String TEMPLATE_MAIN_SETUP_PAGE = "TEMPLATE_MAIN_SETUP_PAGE";
	public final static String TEMPLATE_PENDING_CHANGES_PAGE = "TEMPLATE_PENDING_CHANGES_PAGE";
	public final static String TEMPLATE_PAST_CHANGES_PAGE = "TEMPLATE_PAST_CHANGES_PAGE";

	/**
	 * Here the value has a dot where the field name has an underscore, so text written from the
	 * field name would not equal this value.
	 */
	public final static String GROUPS_SYSTEM_HOME_PAGE_EDIT_MEMBERS = "GROUPS_SYSTEM_HOME_PAGE.EDIT_MEMBERS";

	///////////// Pages for Generic Target Type
	public final static String GENERIC_PROPERTIES = "GENERIC_PROPERTIES";
	public final static String HARDWARE = "HARDWARE";
	public final static String OPERATINGSYSTEM = "OPERATINGSYSTEM";
	/**
	 * SAVE_CONFIG and SAVED_CONFIG below differ by a single letter and are distinct page types.
	 */
	public final static String SAVE_CONFIG="SAVE_CONFIG";
	public final static String REFRESH_CONFIG="REFRESH_CONFIG";
    public final static String SAVED_CONFIG = "SAVED_CONFIG";
	/**
	 * Separate from COMPARE_CONFIG_WIZ_FIRSTCONFIG below; only the WIZ infix tells the two values
	 * apart.
	 */
	public final static String COMPARE_CONFIG_FIRSTCONFIG = "COMPARE_CONFIG_FIRSTCONFIG";

	// Second configuration of a compare
	public final static String COMPARE_CONFIG_SECONDCONFIG = "COMPARE_CONFIG_SECONDCONFIG";
    // Saved Config compare wizard
	public final static String COMPARE_CONFIG_WIZ_FIRSTCONFIG = "COMPARE_CONFIG_WIZ_FIRSTCONFIG";
	// Added for Search Page
	public final static String SEARCH_PAGE = "SEARCH_PAGE";

	//Save to File
	public final static String SAVE_TO_FILE="SAVE_TO_FILE";
	/**
	 * Distinct from CONFIG_HISTORY_CUSTOM in the compliance group, which is a page type of its
	 * own.
	 */
	public final static String CONFIG_HISTORY ="CONFIG_HISTORY";
	public final static String SEARCH_CONFIGURATION ="SEARCH_CONFIGURATION";
    /**
     * SEARCH_SQL and SQL_SEARCH hold the same words in reverse order and are two different values.
     */
    public final static String SEARCH_SQL = "SEARCH_SQL";
    public final static String SQL_SEARCH = "SQL_SEARCH";


	///////////// CONFIG BROWSER
	public final static String CONFIG_VIEW = "CONFIG_VIEW";
	public final static String CONFIG_VIEW_COMPARE = "CONFIG_VIEW_COMPARE";
	public final static String CONFIG_VIEW_CHILDREN = "CONFIG_VIEW_CHILDREN";
	public final static String CONFIG_COMPARE_CHILDREN = "CONFIG_COMPARE_CHILDREN";

	///////////// TOPOLOGY VIEWER HELP LINK
	public final static String TOPOLOGY_LEGEND_PAGE = "TOPOLOGY_LEGEND_PAGE";

	///////////// SYSTEM DASHBOARD PORTLET SUPPORT
	public final static String SYSTEM_DASHBOARD = "SYSTEM_DASHBOARD";

}
