/*
 * Holds the string keys for the service-level rule texts in the SLRuleMesg bundle. Each constant's
 * value, not its name, is the key a lookup uses. SLRuleMesg builds its table from these constants,
 * and SLRuleController passes them to getString when it reports errors.
 */
package oracle.sysman.eml.target.svclvl;

/**
 *  Service Level Rule Mesages IDs for devl accesibility.  
 * 
 */
public class SLRuleMesgID {
    /**
     * Private, so no instance can be created outside the class.
     */
    private SLRuleMesgID() {}

    // ***** TEXT DATA ***** 
    public static final String SL_TITLE_HEADER       = "SL_TITLE_HEADER";
    public static final String SL_SPECIFY_MESSAGE       = "SL_SPECIFY_MESSAGE";
    public static final String SL_SAVE_RULE_TEXT       = "SL_SAVE_RULE_TEXT";
    public static final String SL_SERVICE_BREADCRUMB_TEXT = "SL_SERVICE_BREADCRUMB_TEXT";
    public static final String SAVE_SL_RULE = "SAVE_SL_RULE";
    public static final String SL_BUSINESS_HRS       = "SL_BUSINESS_HRS"; 
    public static final String SL_START      = "SL_START";
    public static final String SL_END      = "SL_END";    
    public static final String SL_AVAIL_TEXT = "SL_AVAIL_TEXT";
    public static final String SL_SLA_TEXT = "SL_SLA_TEXT";   
    public static final String SL_UP_TIME_TEXT    = "SL_UP_TIME_TEXT";    
    /**
     * Its value differs from its name; lookups use this constant's value, "SL_BLACKOUT_TEXT",
     * which is the key SLRuleMesg stores.
     */
    public static final String SL_PLANNED_BLACKOUT_TEXT    = "SL_BLACKOUT_TEXT";    
    public static final String SL_UNKNOWN_TEXT    = "SL_UNKNOWN_TEXT";
    public static final String SL_PERFORMANCE_METRIC_TEXT = "SL_PERFORMANCE_METRIC_TEXT";
    public static final String SL_EXPECTED_SL_HEADER = "SL_EXPECTED_SL_HEADER";
    public static final String SL_EXPECTED_SL_TEXT = "SL_EXPECTED_SL_TEXT";
    public static final String SL_TIMES = "SL_TIMES";
    public static final String SL_CANCEL_TEXT = "SL_CANCEL_TEXT";
    public static final String SL_SUN = "SL_SUN";
    public static final String SL_MON = "SL_MON";
    public static final String SL_TUE = "SL_TUE";
    public static final String SL_WED = "SL_WED";
    public static final String SL_THURS = "SL_THURS";
    public static final String SL_FRI = "SL_FRI";
    public static final String SL_SAT = "SL_SAT";
    public static final String SL_CRITERIA_TEXT = "SL_CRITERIA_TEXT";
    public static final String SL_AVAILABILITY_TEXT = "SL_AVAILABILITY_TEXT";
    public static final String SL_PERFORMANCE_TEXT = "SL_PERFORMANCE_TEXT";
    public static final String SL_RES_TEXT = "SL_RES_TEXT";
    /**
     * SL_ERR_AUTH and SL_ERR_PARAM1 to SL_ERR_PARAM8 are the keys whose texts SLRuleController
     * stores as ERR_STRING. SL_ERR_PARAM1 is reported when svcName or targetType is missing, and
     * SL_ERR_PARAM2 when any edit parameter is absent.
     */
    public static final String SL_ERR_AUTH = "SL_ERR_AUTH";
    public static final String SL_ERR_PARAM1 = "SL_ERR_PARAM1";
    public static final String SL_ERR_PARAM2 = "SL_ERR_PARAM2";
    public static final String SL_ERR_PARAM3 = "SL_ERR_PARAM3";
    public static final String SL_ERR_PARAM4 = "SL_ERR_PARAM4";
    public static final String SL_ERR_PARAM5 = "SL_ERR_PARAM5";
    public static final String SL_ERR_PARAM6 = "SL_ERR_PARAM6";
    public static final String SL_ERR_PARAM7 = "SL_ERR_PARAM7";
    public static final String SL_ERR_PARAM8 = "SL_ERR_PARAM8";
    public static final String SL_SERVICE_LEVEL       = "SL_SERVICE_LEVEL";    
    public static final String SL_DAYS      = "SL_DAYS";
    public static final String SL_TIMEZONE      = "SL_TIMEZONE";
    public static final String SL_COLON      = "SL_COLON";
    
    /**
     * Keys for the titles of the available and selected performance metric lists.
     */
    public static final String SL_SHUTTLE_LEADING     =  "SL_SHUTTLE_LEADING";
    public static final String SL_SHUTTLE_TRAILING     =  "SL_SHUTTLE_TRAILING";
    
    // Messages for SDB Criteria
    public static final String SL_BUS_CRIT_HEADER       = "SL_BUS_CRIT_HEADER";
    /**
     * In SLRuleMesg, SL_BUS_CRIT_HEADER and this key map to the same text, "Business Criteria".
     */
    public static final String SL_BUS_CRIT_METRIC_TEXT = "SL_BUS_CRIT_METRIC_TEXT";
    public static final String SL_BUS_CRIT_TEXT    = "SL_BUS_CRIT_TEXT";
    public static final String SL_AVAIL_BUS_MET_TEXT = "SL_AVAIL_BUS_MET_TEXT";
    public static final String SL_SEL_BUS_MET_TEXT = "SL_SEL_BUS_MET_TEXT";    

}
