/*
 * Gathers the shared codes used across the baseline classes as public constants: baseline type
 * letters, two-letter weekly subdivision codes, component codes, metric categories, statistic
 * methods, status names, significance levels, no-data actions and control granularities. Each
 * subdivision code is built by joining one hourly letter with one daily letter, so every pair has
 * exactly two characters. Baseline itself keeps the static versus rolling choice through its
 * interval-day count, where zero means static, and its javadoc points to these constants for the
 * allowed subdivision rules and day counts.
 */
package oracle.sysman.emSDK.page.mtrx.bsln;

/**
 * This class bears the static fields needed by other baseline modules.
 */
public class BaselineConstants
{
    public static final String NON_KEY                               = " ";

    // baseline type field
    public static final String TYPE_STATIC                           = "S";
    /**
     * Baseline does not store this letter; a rolling baseline is one whose interval-day count is
     * above zero.
     */
    public static final String TYPE_ROLLING                          = "R";

    /**
     * TYPE_NONE, SUBDIVIDED_BY_ALLHOURS and SUBDIVIDED_BY_ALLDAYS all hold "X", so a value
     * compares meaningfully only against constants of its own group.
     */
    public static final String TYPE_NONE                             = "X";

    // subdivided by codes
    public static final String SUBDIVIDED_BY_ALLHOURS                = "X";
    /**
     * Hourly letters form the first character of a subdivision code.
     */
    public static final String SUBDIVIDED_BY_EACHHOUR                = "H";
    public static final String SUBDIVIDED_BY_DAYHOURS                = "N";

    public static final String SUBDIVIDED_BY_ALLDAYS                 = "X";
    /**
     * Daily letters form the second character of a subdivision code.
     */
    public static final String SUBDIVIDED_BY_EACHDAY                 = "D";
    public static final String SUBDIVIDED_BY_WEEKDAYS                = "W";


    /**
     * Hour letter comes first, day letter second, so SUBDIVIDED_BY_NONE is "X"+"X" = "XX".
     */
    public static final String SUBDIVIDED_BY_NONE                    = SUBDIVIDED_BY_ALLHOURS+SUBDIVIDED_BY_ALLDAYS;
    public static final String SUBDIVIDED_BY_HOUR                    = SUBDIVIDED_BY_EACHHOUR+SUBDIVIDED_BY_ALLDAYS;
    public static final String SUBDIVIDED_BY_DAYNIGHT                = SUBDIVIDED_BY_DAYHOURS+SUBDIVIDED_BY_ALLDAYS;

    public static final String SUBDIVIDED_BY_DAY                     = SUBDIVIDED_BY_ALLHOURS+SUBDIVIDED_BY_EACHDAY;
    /**
     * For example "H"+"D" gives "HD", each hour of each day.
     */
    public static final String SUBDIVIDED_BY_HOURxDAY                = SUBDIVIDED_BY_EACHHOUR+SUBDIVIDED_BY_EACHDAY;
    public static final String SUBDIVIDED_BY_DAYNIGHTxDAY            = SUBDIVIDED_BY_DAYHOURS+SUBDIVIDED_BY_EACHDAY;

    public static final String SUBDIVIDED_BY_WORKWEEK                = SUBDIVIDED_BY_ALLHOURS+SUBDIVIDED_BY_WEEKDAYS;
    /**
     * For example "H"+"W" gives "HW", each hour split by weekdays.
     */
    public static final String SUBDIVIDED_BY_HOURxWORKWEEK           = SUBDIVIDED_BY_EACHHOUR+SUBDIVIDED_BY_WEEKDAYS;
    public static final String SUBDIVIDED_BY_DAYNIGHTxWORKWEEK       = SUBDIVIDED_BY_DAYHOURS+SUBDIVIDED_BY_WEEKDAYS;

    // interpreted codes representing this string
    public static final String CODE_COMPONENT_NONE                   = SUBDIVIDED_BY_ALLHOURS+SUBDIVIDED_BY_ALLDAYS; 
    /**
     * CODE_COMPONENT_NONE above equals "XX", the same string as SUBDIVIDED_BY_NONE; the two-letter
     * codes here are component codes, not full subdivision rules.
     */
    public static final String CODE_COMPONENT_DAYTIME                = "DY"; // day
    public static final String CODE_COMPONENT_NIGHTTIME              = "NT"; // night
    public static final String CODE_COMPONENT_WEEKDAY                = "WD"; // weekday
    public static final String CODE_COMPONENT_WEEKEND                = "WE"; // weekend

    // metric categories
    public static final String CATEGORY_PERFORMANCE                  = "performance";
    public static final String CATEGORY_WORKLOAD                     = "workload";
    public static final String CATEGORY_DEMAND_INBOUND               = "demand";
    /**
     * Inbound and outbound demand share the string "demand", so a category match cannot tell them
     * apart.
     */
    public static final String CATEGORY_DEMAND_OUTBOUND              = "demand";
    public static final String CATEGORY_USAGE                        = "usage";
    public static final String CATEGORY_OTHER                        = "other";

    // performance statistic enumeration 
    public static final String METHOD_SIGLVL                         = "SIGLVL";
    public static final String METHOD_PCTMAX                         = "PCTMAX";
    /**
     * The text "NULL", not a Java null reference.
     */
    public static final String METHOD_NONE                           = "NULL";

    // baseline status
    public static final String STATUS_ACTIVE                         = "ACTIVE";
    public static final String STATUS_INACTIVE                       = "INACTIVE";

    // preset significance levels
    public static final float LEVEL_NONE                             = 0.0f;
    /**
     * Levels are fractions of one, so LEVEL_HIGH 0.95f stands for 95 percent; float literals such
     * as 0.999f are not exact decimals.
     */
    public static final float LEVEL_MEDIAN                           = 0.50f;
    public static final float LEVEL_HIGH                             = 0.95f;
    public static final float LEVEL_VERYHIGH                         = 0.99f;
    public static final float LEVEL_SEVERE                           = 0.999f;
    public static final float LEVEL_EXTREME                          = 0.9999f;

    // no data action
    public static final String NODATAACTION_ALLOW                    = "PRESERVE";
    public static final String NODATAACTION_SUPPRESS                 = "UNSET";

    // rolling baseline name
    public static final String BASELINENAME_ROLLING                  = "Trailing N Days";

    // engine data model flag
    public static final int SUBDIVISION_DATA_OK                      = 1;

    // days interval minimum
    public static final int INTERVAL_DAYS_MINIMUM                    = 7;

    // metric ID
    public static final int METRICID_NONE                            = -1;

    // isBaselineable property
    public static final String PROPERTY_ISBASELINEABLE               = "IsBaselineable";

    // control granularity
    public static final int GRANULARITY_NONE                         = 0;
    /**
     * Granularity values rise from none (0) through target (1) to data source (2).
     */
    public static final int GRANULARITY_TARGET                       = 1;
    public static final int GRANULARITY_DATASOURCE                   = 2;

    // convenient primitive for set identification
    public static final int INTERVAL_DAYS_NONE                       = 0;
    
    // baseline client-friendly damp settings
    public static final String DAMP_HIGH = "high";
    /**
     * Plain lower-case words, unlike the upper-case status and method codes.
     */
    public static final String DAMP_MEDIUM = "medium";
    public static final String DAMP_LOW = "low";
}
