/*
 * Holds the string keys under which AggSvcMsg, and any locale variant of it, stores its texts, so
 * the bundle rows and the code that looks texts up share one spelling of each key. Every field is
 * a public static final String set to a literal. Each value matches its field name except
 * EXPECTEDL_SERVICE_LEVEL.
 */
package oracle.sysman.eml.target.svc;

/**
 * A constants holder only: it has no state and no methods, and the private constructor keeps it
 * from being instantiated.
 */
public class AggSvcMsgID 
{  
    /**
     * These are compile-time constants, so the compiler copies their values into every class that
     * reads them. After changing a value, recompile those classes as well, or they keep looking up
     * the old key.
     */
    public static final String SUBSERVICES = "SUBSERVICES";
    public static final String SUBSERVICE = "SUBSERVICE";    
    public static final String SERVICE = "SERVICE";    
    public static final String PERFORMANCE = "PERFORMANCE";
    /**
     * The bundle gives the _L keys lower-case texts such as "performance", while PERFORMANCE gives
     * "Performance". The two keys are therefore not interchangeable where the case of the word
     * shows.
     */
    public static final String PERFORMANCE_L = "PERFORMANCE_L";    
    public static final String USAGE = "USAGE";
    public static final String USAGE_L = "USAGE_L";    
    public static final String BUSINESS = "BUSINESS";
    public static final String ACCESS = "ACCESS";
    public static final String TOPOLOGY = "TOPOLOGY";    
    /**
     * ALERT_HIST_FOR and the _AND_METRIC and _WITH_TYPE titles map to texts with {0} or {1}
     * markers, so lookups of these keys need their arguments filled before display.
     * EDIT_AGG_SVC_WITH_TYPE takes two arguments, the others one.
     */
    public static final String ALERT_HIST_FOR          = "ALERT_HIST_FOR";
    public static final String EDIT_SVC_DEFN           = "EDIT_SVC_DEFN";
    public static final String EDIT_AGG_SVC            = "EDIT_AGG_SVC";
    public static final String EDIT_AGG_SVC_AND_METRIC = "EDIT_AGG_SVC_AND_METRIC";
    public static final String EDIT_AGG_SVC_WITH_TYPE  = "EDIT_AGG_SVC_WITH_TYPE";
    public static final String CREATE_AGG_SVC            = "CREATE_AGG_SVC";
    public static final String CREATE_AGG_SVC_AND_METRIC = "CREATE_AGG_SVC_AND_METRIC";  
    public static final String CREATE_AGG_SVC_WITH_TYPE  = "CREATE_AGG_SVC_WITH_TYPE";  
    public static final String CREATE_SUBSVCS_INSTR   = "CREATE_SUBSVCS_INSTR";
    public static final String CREATE_AVAIL_INSTR   = "CREATE_AVAIL_INSTR";
    public static final String CREATE_AVAIL_INSTR2   = "CREATE_AVAIL_INSTR2";
    public static final String CREATE_AVAIL_RADIO1   = "CREATE_AVAIL_RADIO1";
    public static final String CREATE_AVAIL_RADIO2   = "CREATE_AVAIL_RADIO2";
    public static final String CREATE_PERF_INSTR = "CREATE_PERF_INSTR";    
    public static final String CREATE_USAGE_INSTR = "CREATE_USAGE_INSTR";    
    public static final String SHOW_IN_HOME_PAGE  = "SHOW_IN_HOME_PAGE";   
    public static final String SHOW_IN_HOME_PAGE_TIP = "SHOW_IN_HOME_PAGE_TIP";    
    public static final String SHOW_IN_HOME_PAGE_TIP1 = "SHOW_IN_HOME_PAGE_TIP1";
    public static final String ADD_PERF_METRIC = "ADD_PERF_METRIC";
    public static final String ADD_USAGE_METRIC = "ADD_USAGE_METRIC";
    public static final String ADD_BUSINESS_METRIC = "ADD_BUSINESS_METRIC";
    public static final String EDIT_PERF_METRIC = "EDIT_PERF_METRIC";
    public static final String EDIT_USAGE_METRIC = "EDIT_USAGE_METRIC";
    public static final String EDIT_BUSINESS_METRIC = "EDIT_BUSINESS_METRIC";
    public static final String SELECT_METRIC          = "SELECT_METRIC";
    public static final String SELECT_METRIC_INSTR    = "SELECT_METRIC_INSTR";
    public static final String ADD_METRIC_RADIO1      = "ADD_METRIC_RADIO1";
    public static final String ADD_METRIC_RADIO2      = "ADD_METRIC_RADIO2";
    public static final String AVAILABLE_METRICS     = "AVAILABLE_METRICS";
    public static final String ADD_METRIC_PERF_INSTR     = "ADD_METRIC_PERF_INSTR";
    public static final String ADD_METRIC_PERF_INSTR1     = "ADD_METRIC_PERF_INSTR1";
    public static final String ADD_METRIC_USAGE_INSTR     = "ADD_METRIC_USAGE_INSTR";
    public static final String ADD_METRIC_USAGE_INSTR1   = "ADD_METRIC_USAGE_INSTR1";
    public static final String ADD_METRIC_BUSINESS_INSTR     = "ADD_METRIC_BUSINESS_INSTR";
    public static final String ADD_METRIC_BUSINESS_INSTR1   = "ADD_METRIC_BUSINESS_INSTR1";
    /**
     * FUNCTION keys the label of the function choice, and MAX through STD each key one option's
     * label. The user sees the text in the bundle row, not the key name.
     */
    public static final String FUNCTION         = "FUNCTION";
    public static final String MAX     = "MAX";
    public static final String MIN     = "MIN";
    public static final String AVG = "AVG";
    public static final String SUM          = "SUM";
    public static final String STD       = "STD";
    public static final String FUNCTION_TIP     = "FUNCTION_TIP";    
    public static final String SERVICE_NAME     = "SERVICE_NAME";
    public static final String SERVICE_NAME_INVALID = "SERVICE_NAME_INVALID";
    public static final String SUBSVCS_EMPTY  = "SUBSVCS_EMPTY";
    public static final String SUBSVCS_EMPTY_INLINE = "SUBSVCS_EMPTY_INLINE";
    /**
     * METRIC_NAME_PROMPT and METRIC_NAME_INVALID are declared in the reverse order of their bundle
     * rows. Declaration order has no effect, since lookup is by value.
     */
    public static final String METRIC_NAME_PROMPT  = "METRIC_NAME_PROMPT";
    public static final String METRIC_NAME_INVALID  = "METRIC_NAME_INVALID";
    public static final String METRIC_THRESHOLD_INVALID  = "METRIC_THRESHOLD_INVALID";
    public static final String METRIC_THRESHOLD_PROMPT  = "METRIC_THRESHOLD_PROMPT";
    public static final String METRIC_SEL_INVALID  = "METRIC_SEL_INVALID";
    public static final String METRIC_DUP_INVALID  = "METRIC_DUP_INVALID";
    public static final String METRIC_DUP_PROMPT  = "METRIC_DUP_PROMPT";    
    public static final String TARGET_TYPE_INVALID  = "TARGET_TYPE_INVALID";
    public static final String TIME_ZONE_INVALID  = "TIME_ZONE_INVALID";
    public static final String TIME_ZONE_PROMPT  = "TIME_ZONE_PROMPT";        
    public static final String NAME_ERR_PROMPT        = "NAME_ERR_PROMPT";
    public static final String ACTUAL_SERVICE_LEVEL   = "ACTUAL_SERVICE_LEVEL";    
    /**
     * The field name and its value differ here: the key stored in the bundle and matched by
     * getString is "EXPECTED_SERVICE_LEVEL". A locale variant must therefore use that string, or
     * this constant, for its row.
     */
    public static final String EXPECTEDL_SERVICE_LEVEL   = "EXPECTED_SERVICE_LEVEL";
    public static final String HOMEPAGE_CHART_TITLE    = "HOMEPAGE_CHART_TITLE";
    public static final String CHARTS     = "CHARTS";
    public static final String NO_CHARTS_DEFINED     = "NO_CHARTS_DEFINED";
    public static final String STAT_HISTORY_HEADER1    = "STAT_HISTORY_HEADER1";    
    public static final String STAT_HISTORY_HEADER3    = "STAT_HISTORY_HEADER3";
    public static final String STAT_HISTORY_INSTR     = "STAT_HISTORY_INSTR";
    public static final String PERFORMANCE_ALERTS   = "PERFORMANCE_ALERTS";
    public static final String USAGE_ALERTS   = "USAGE_ALERTS";
    public static final String BUSINESS_ALERTS   = "BUSINESS_ALERTS";    
    public static final String ALL_SERVICE_ALERTS   = "ALL_SERVICE_ALERTS";
    public static final String NO_SUBSERVICES_SELECTED   = "NO_SUBSERVICES_SELECTED";
    public static final String METRIC_DEFINITION    = "METRIC_DEFINITION";
    public static final String METRIC    = "METRIC";
    public static final String DETAILS = "DETAILS";
    public static final String TARGET_EXIST = "TARGET_EXIST";
    public static final String COMMIT_FAILED = "COMMIT_FAILED";
    public static final String LOOP_DETECTED = "LOOP_DETECTED";
    public static final String REMOVE_SUBSVCS_WARNING = "REMOVE_SUBSVCS_WARNING";
    public static final String NO_METRICS_TO_PROMOTE_WARNING = "NO_METRICS_TO_PROMOTE_WARNING";
    
    /**
     * Private, so no instance can be created. Without it the implicit public constructor would
     * allow new AggSvcMsgID(), and with it no subclass can be declared outside this class.
     */
    private AggSvcMsgID()
    {
    }
}
