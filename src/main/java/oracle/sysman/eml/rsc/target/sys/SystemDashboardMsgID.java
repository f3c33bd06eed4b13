/*
 * Defines the string keys shared by the dashboard message catalogs, so callers and every locale
 * table name an entry through one constant instead of repeating a literal. Each active constant's
 * value equals its own name, and the base and German tables each hold one row per active key. A
 * second group of constants all carry the same value "obsolete", and neither the base nor the
 * German catalog has a row under that key. The class only holds constants and cannot be
 * instantiated.
 */
package oracle.sysman.eml.rsc.target.sys;

//-------------------------------------------------------
// =====================================
// API TO ACCESS ALL MESSAGES IDs
// ======================================
//-------------------------------------------------------

public final class SystemDashboardMsgID
{

	/**
	 * These are compile-time constants, so javac copies their values into every class that uses
	 * them. After changing a value, the catalogs and callers must be recompiled too, or they keep
	 * looking up the old string.
	 */
	public static final String LEGEND_HEADER = "LEGEND_HEADER";
	public static final String INFORMATION  = "INFORMATION"; 
	public static final String NO_ALERTS = "NO_ALERTS"; 
        public static final String CRITICAL_VIOLATIONS = "CRITICAL_VIOLATIONS"; 
        public static final String WARNING_VIOLATIONS = "WARNING_VIOLATIONS"; 
        public static final String INFORM_VIOLATIONS = "INFORM_VIOLATIONS"; 
        public static final String ALL_ALERTS = "ALL_ALERTS"; 
	public static final String SYSTEM_DASHBOARD = "SYSTEM_DASHBOARD";  
	public static final String SYSTEM_MONITORING_DASHBOARD = "SYSTEM_MONITORING_DASHBOARD"; 
	public static final String LATEST_COMMENT = "LATEST_COMMENT"; 
	public static final String ALERTS_TIP = "ALERTS_TIP"; 
	/**
	 * The TARGET_*_DESC keys map to short status labels such as "Target Down". The longer *_DESC
	 * keys that start at DOWN_DESC map to the full legend explanations.
	 */
	public static final String TARGET_DOWN_DESC = "TARGET_DOWN_DESC"; 
	public static final String TARGET_UP_DESC = "TARGET_UP_DESC"; 
	public static final String TARGET_UNREACHABLE = "TARGET_UNREACHABLE"; 
	public static final String TARGET_UNDER_BLACKOUT_DESC = "TARGET_UNDER_BLACKOUT_DESC"; 
	public static final String TARGET_STATUS_UNKNOWN_DESC = "TARGET_STATUS_UNKNOWN_DESC"; 
	public static final String INVALID_STATUS = "INVALID_STATUS"; 
	public static final String DOWN_DESC = "DOWN_DESC"; 
	/**
	 * UNKNOWN_DESC and UNKNW_DESC are separate keys with different texts. Their values differ by
	 * only one letter, so a typo between them returns the other entry instead of failing.
	 */
	public static final String UNKNOWN_DESC = "UNKNOWN_DESC"; 
	public static final String UNREACH_DESC = "UNREACH_DESC"; 
	public static final String BLKOUT_DESC = "BLKOUT_DESC"; 
	public static final String UP_DESC = "UP_DESC"; 
	public static final String MET_ERR_DESC = "MET_ERR_DESC"; 
	public static final String CR_DESC = "CR_DESC";
	public static final String WAR_DESC = "WAR_DESC";
	public static final String UNKNW_DESC = "UNKNW_DESC";
	public static final String COLL_ERR_DESC = "COLL_ERR_DESC";
	public static final String THRSH_NOT_SET_DESC = "THRSH_NOT_SET_DESC";
	public static final String CLEAR_DESC = "CLEAR_DESC";
	public static final String NO_APPL_DESC = "NO_APPL_DESC";

        /**
         * These keys were added after the legend descriptions. Each still needs a row in the base
         * and German tables, or a German lookup falls back to the base text.
         */
        public static final String CLOSE_LEGEND = "CLOSE_LEGEND";
        public static final String LAST_KNOWN_VALUE = "LAST_KNOWN_VALUE";
        public static final String TARGET_STATUS = "TARGET_STATUS";
        public static final String METRIC_STATUS = "METRIC_STATUS";
        public static final String CUSTOMIZE = "CUSTOMIZE";
        public static final String TARGET_HEADER_ADDITION = "TARGET_HEADER_ADDITION";
        public static final String METRIC_THRESHOLD_NOT_SET= "METRIC_THRESHOLD_NOT_SET";

   	/**
   	 * These keys name the long descriptions of the three dashboard tables. The two keys that
   	 * follow describe the target and metric legends.
   	 */
   	public static final String TARGETS_TABLE_DESC = "TARGETS_TABLE_DESC"; 
   	public static final String ROLLUP_TABLE_DESC = "ROLLUP_TABLE_DESC";
   	public static final String ALERTS_TABLE_DESC = "ALERTS_TABLE_DESC"; 

   	public static final String TARGET_LEGEND = "TARGET_LEGEND"; 
   	public static final String METRIC_LEGEND = "METRIC_LEGEND"; 


	/**
	 * From here to the end, every constant has the same value "obsolete", so as keys they are all
	 * equal and cannot tell one entry from another. Neither the base nor the German catalog has a
	 * row keyed "obsolete", so getString with any of them throws MissingResourceException unless
	 * another bundle in the chain supplies that row.
	 */
	public static final String LEGEND  = "obsolete"; 
	public static final String POLICY_VIOLATIONS = "obsolete"; 
	public static final String COMPLIANCE_SCORE = "obsolete"; 
	public static final String ALERT_HEADER = "obsolete"; 
	public static final String GROUP_HEADER = "obsolete"; 
	public static final String SYSTEM_HEADER = "obsolete"; 
	public static final String WARNING = "obsolete"; 
	public static final String CRITICAL = "obsolete";
        public static final String SEVERITY = "obsolete";
        public static final String DOWN = "obsolete";
        public static final String TARGET = "obsolete";
        public static final String DATE = "obsolete";
        public static final String MESSAGE = "obsolete";
      	public static final String STATUS = "obsolete"; 
        public static final String TARGETS = "obsolete";
        public static final String TARGET_TYPE = "obsolete";
        public static final String TARGET_DOWN = "obsolete";
	public static final String TARGET_UP = "obsolete"; 
	public static final String STATUS_ERROR = "obsolete";
	public static final String AGENT_DOWN = "obsolete"; 
	public static final String TARGET_UNDER_BLACKOUT = "obsolete"; 
	public static final String TARGET_STATUS_UNKNOWN = "obsolete";
	public static final String COMPOSITE_TARGET_TYPE = "obsolete";
	public static final String SYSTEM_TARGET_TYPE = "obsolete";
	public static final String NEW_WINDOW = "obsolete";
	public static final String SAME_WINDOW = "obsolete";
	public static final String SDASH_BREADCRUMBS = "obsolete";
	public static final String HELP = "obsolete";
	public static final String OEM_BRANDING = "obsolete";

        /**
         * This group shares the value "obsolete", so a map keyed by these strings would merge all
         * of them into one entry.
         */
        public static final String METRIC_UNKNOWN = "obsolete";
        public static final String METRIC_WARNING = "obsolete";
        public static final String METRIC_CLEAR =  "obsolete";
        public static final String METRIC_NOTAPPL = "obsolete";
        public static final String METRIC_CRITICAL = "obsolete";
        public static final String METRIC_THRESHOLD_NS = "obsolete";
        public static final String METRIC_BLKOUT = "obsolete"; 
        public static final String METRIC_COLL_ERROR = "obsolete";
        public static final String COPYRIGHT1 = "obsolete";
        public static final String COPYRIGHT2 = "obsolete";


        /**
         * These type constants also all equal "obsolete" and carry no per-type text.
         */
        public static final String TYPE_DATABASE = "obsolete";
        public static final String TYPE_HOST = "obsolete";
        public static final String TYPE_BEACON = "obsolete";
        public static final String TYPE_AGENT = "obsolete";
        public static final String TYPE_OMSREP = "obsolete";
        public static final String TYPE_LISTENER = "obsolete";
        public static final String TYPE_WEBCACHE = "obsolete";
        public static final String TYPE_LDAP = "obsolete";
        public static final String TYPE_IAS = "obsolete";
        public static final String TYPE_APACHE = "obsolete";
        public static final String TYPE_OC4J = "obsolete";
        public static final String TYPE_GROUP = "obsolete";
        public static final String TYPE_GROUPS = "obsolete";
 

        public static final String NAME = "obsolete";
        public static final String DESCRIPTION = "obsolete";



  /**
   * The private constructor, together with the final class, means the class is never instantiated
   * and serves only as a holder of static keys.
   */
  private SystemDashboardMsgID()
  {
  }
}
