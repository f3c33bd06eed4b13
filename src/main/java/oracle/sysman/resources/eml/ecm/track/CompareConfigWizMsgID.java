/*
 * Declares the lookup keys for the comparison wizard's text bundle, CompareConfigWizMsg, as string
 * constants, so callers pass a named constant to the bundle instead of a bare literal. Each
 * constant's value is spelled exactly like its own name and matches one key in that bundle's
 * contents table. A mismatch between the two still compiles and only fails at lookup time with
 * MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.track;

/**
 * Final with a private constructor, so it is a pure holder of constants that can be neither
 * subclassed nor instantiated. Every field is a static final String set from a literal, so the
 * Java compiler copies its value into each class that reads it. A changed key value here reaches
 * callers only after they are recompiled.
 */
public final class CompareConfigWizMsgID {
    /**
     * Private and empty so that no instance can be created from outside this class.
     */
    private CompareConfigWizMsgID() {
    }

    /**
     * Page header keys. TITLE_COMPARE_FIRST_CONFIG, TITLE_COMPARE_SECOND_CONFIG and
     * TITLE_ADDMORE_CONFIGS further down are the matching window titles, whose texts put a fixed
     * product prefix before the same header wording.
     */
    public static final String COMPARE_CONFIGURATIONS_HDR = "COMPARE_CONFIGURATIONS_HDR";

    public static final String COMPARE_FIRST_CONFIG_HDR = "COMPARE_FIRST_CONFIG_HDR";

    public static final String COMPARE_SECOND_CONFIG_HDR = "COMPARE_SECOND_CONFIG_HDR";

    public static final String ADDMORE_CONFIGS_HDR = "ADDMORE_CONFIGS_HDR";

    /**
     * Step names of the wizard, listed here in the same order as their rows in the bundle: First
     * Configuration, Comparison Configurations, Schedule, Review.
     */
    public static final String COMPARE_WIZ_FIRSTCONFIG = "COMPARE_WIZ_FIRSTCONFIG";

    public static final String COMPARE_WIZ_COMPARISONCONFIGS = "COMPARE_WIZ_COMPARISONCONFIGS";

    public static final String COMPARE_WIZ_SCHEDULE = "COMPARE_WIZ_SCHEDULE";

    public static final String COMPARE_WIZ_REVIEW = "COMPARE_WIZ_REVIEW";

    public static final String CTX_FIRST_CONFIG_TARGET_LBL = "CTX_FIRST_CONFIG_TARGET_LBL";

    public static final String CTX_FIRST_CONFIG_TARGET_TYPE_LBL = "CTX_FIRST_CONFIG_TARGET_TYPE_LBL";

    public static final String CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL = "CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL";

    public static final String FIRST_CONFIG_PAGE_INFO = "FIRST_CONFIG_PAGE_INFO";

    public static final String SECOND_CONFIG_PAGE_INFO = "SECOND_CONFIG_PAGE_INFO";

    public static final String COMPARISON_CONFIGS_PAGE_INFO =
        "COMPARISON_CONFIGS_PAGE_INFO";

    public static final String ADDMORE_CONFIGS_PAGE_INFO =
        "ADDMORE_CONFIGS_PAGE_INFO";

    public static final String COMPARISON_CONFIGS_REVIEW_PAGE_INFO =
        "COMPARISON_CONFIGS_REVIEW_PAGE_INFO";

    public static final String SEARCH_NO_LBL = "SEARCH_NO_LBL";

    public static final String SEARCH_CONFIG_LBL = "SEARCH_CONFIG_LBL";

    public static final String SEARCH_LATEST_CONFIG_LBL =
        "SEARCH_LATEST_CONFIG_LBL";

    public static final String SEARCH_SAVED_CONFIG_LBL =
        "SEARCH_SAVED_CONFIG_LBL";

    public static final String BTN_COMPARE_CONFIGURATION =
        "BTN_COMPARE_CONFIGURATION";

    public static final String BTN_COMPARE_CONFIGURATION_JOB =
        "BTN_COMPARE_CONFIGURATION_JOB";

    public static final String BTN_GO_SEARCH = "BTN_GO_SEARCH";

    public static final String BTN_ADD_CONFIGURATIONS =
        "BTN_ADD_CONFIGURATIONS";

    public static final String BTN_IMPORT_CONFIG = "BTN_IMPORT_CONFIG";

    public static final String MSG_NO_ITEMS_FOUND = "MSG_NO_ITEMS_FOUND";

    public static final String MSG_SELECT_ROW = "MSG_SELECT_ROW";

    public static final String MSG_NOT_AVAILABLE = "MSG_NOT_AVAILABLE";

    public static final String MSG_ERROR = "MSG_ERROR";

    public static final String MSG_WARNING = "MSG_WARNING";

    /**
     * Its text carries one {0} slot, filled in the quoted job name position. If the text is shown
     * without formatting, the braces appear literally.
     */
    public static final String MSG_COMPARE_JOB_CONFIRM =
        "MSG_COMPARE_JOB_CONFIRM";

    // columns in the list of configurations and list of configurations selected
    public static final String LBL_CONFIG_GUID = "LBL_CONFIG_GUID";

    public static final String LBL_SNAPSHOT_TYPE = "LBL_SNAPSHOT_TYPE";

    public static final String LBL_DISPLAY_TARGET_NAME = "LBL_DISPLAY_TARGET_NAME";

    public static final String LBL_DISPLAY_TARGET_TYPE = "LBL_DISPLAY_TARGET_TYPE";

    /**
     * LBL_TARGET_NAME, LBL_DISPLAY_TARGET_NAME and LBL_NAME are separate keys that resolve to the
     * same Target Name text, and the three matching type keys likewise share Target Type. Editing
     * one of these texts in the bundle leaves the others unchanged.
     */
    public static final String LBL_TARGET_NAME = "LBL_TARGET_NAME";
    
    public static final String LBL_TARGET_TYPE = "LBL_TARGET_TYPE";

    public static final String LBL_COLLECTED_TIME = "LBL_COLLECTED_TIME";

    public static final String LBL_NAME = "LBL_NAME";
    
    public static final String LBL_TYPE = "LBL_TYPE";

    public static final String LBL_SAVED_TIME = "LBL_SAVED_TIME";

    public static final String LBL_DESC = "LBL_DESC";

    public static final String LBL_OWNER = "LBL_OWNER";

    public static final String LBL_SCHEDULE = "LBL_SCHEDULE";

    public static final String LBL_JOBNAME = "LBL_JOBNAME";

    public static final String LBL_COLLECTED_BEFORE = "LBL_COLLECTED_BEFORE";

    public static final String LBL_COLLECTED_AFTER = "LBL_COLLECTED_AFTER";

    public static final String LBL_LIST_TARGETS = "LBL_LIST_TARGETS";

    public static final String LBL_COLL_TIME_LATEST = "LBL_COLL_TIME_LATEST";

    public static final String LBL_COLL_TIME_UNAVAILABLE =
        "LBL_COLL_TIME_UNAVAILABLE";

    public static final String TXT_MULTIPLE_CONFIGS = "TXT_MULTIPLE_CONFIGS";

    public static final String HDR_TARGET_SEL = "HDR_TARGET_SEL";
    
    public static final String COMPARED_CONFIGURATION_LABEL="COMPARED_CONFIGURATION_LABEL";

    public static final String COMPARISON_RESULT_COLUMN_HDR = "COMPARISON_RESULT_COLUMN_HDR";

    public static final String CONFIGURATION_FOR_COLUMN_HDR="CONFIGURATION_FOR_COLUMN_HDR";
    
    public static final String MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR="MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR";
    
    public static final String TITLE_COMPARE_FIRST_CONFIG =
        "TITLE_COMPARE_FIRST_CONFIG";

    public static final String TITLE_COMPARE_SECOND_CONFIG =
        "TITLE_COMPARE_SECOND_CONFIG";

    public static final String TITLE_ADDMORE_CONFIGS =
        "TITLE_ADDMORE_CONFIGS";

    /**
     * COMPARE_JOBNAME takes one argument and COMPARE_JOBDESC takes two. With MessageFormat,
     * arguments X and Y turn the description into 'Compare configurations: X to Y'. If an argument
     * is missing, its {n} slot is printed as is.
     */
    public static final String COMPARE_JOBNAME = "COMPARE_JOBNAME";

    public static final String COMPARE_JOBDESC = "COMPARE_JOBDESC";

    public static final String ALL_TARGETS = "ALL_TARGETS";

    public static final String DATABASE_TARGET = "DATABASE_TARGET";

    public static final String HOST_TARGET = "HOST_TARGET";

    public static final String IAS_TARGET = "IAS_TARGET";
    
    public static final String MSGHDR_NOSELECT = "MSGHDR_NOSELECT";

    public static final String MSG_NOSELECT = "MSG_NOSELECT";

    public static final String MSG_NOSELECT_SINGLE = "MSG_NOSELECT_SINGLE";
    public static final String MSG_SCHEDULE_PAST = "MSG_SCHEDULE_PAST";
    public static final String MSGHDR_SCHEDULE_PAST = "MSGHDR_SCHEDULE_PAST";

    public static final String MSG_NO_JOB_RESULT = "MSG_NO_JOB_RESULT";

    /**
     * MSG_COMPARE_URL_NOT_FOUND, MSG_VIEW_URL_MISSING and MSG_COMPARE_URL_MISSING each take a
     * single {0} argument in their bundle text.
     */
    public static final String MSG_COMPARE_URL_NOT_FOUND =
        "MSG_COMPARE_URL_NOT_FOUND";

    public static final String TITLE_VIEW_URL_MISSING =
        "TITLE_VIEW_URL_MISSING";

    public static final String TITLE_COMPARE_URL_MISSING =
        "TITLE_COMPARE_URL_MISSING";

    public static final String MSG_VIEW_URL_MISSING = "MSG_VIEW_URL_MISSING";

    public static final String MSG_COMPARE_URL_MISSING =
        "MSG_COMPARE_URL_MISSING";

    public static final String MSG_FIRST_CONFIG_INFO_ERROR_HDR =
        "MSG_FIRST_CONFIG_INFO_ERROR_HDR";

    public static final String MSG_FIRST_CONFIG_INFO_ERROR =
        "MSG_FIRST_CONFIG_INFO_ERROR";

    public static final String MSG_FIRST_CONFIG_NOSELECT =
        "MSG_FIRST_CONFIG_NOSELECT";

    /**
     * ERROR_MSG_TITLE and WARNING_MSG_TITLE resolve to the same texts as MSG_ERROR and MSG_WARNING
     * but are distinct keys, so either pair can be reworded alone.
     */
    public static final String ERROR_MSG_TITLE = "ERROR_MSG_TITLE";

    public static final String WARNING_MSG_TITLE = "WARNING_MSG_TITLE";

    public static final String INFO_MSG_TITLE = "INFO_MSG_TITLE";

    public static final String SUMMARY_SELECTCONFIGITEM =
        "SUMMARY_SELECTCONFIGITEM";

    public static final String SUMMARY_SELECTEDCONFIGITEMS =
        "SUMMARY_SELECTEDCONFIGITEMS";

    public static final String MSG_REMOVE_ERROR = "MSG_REMOVE_ERROR";

    public static final String REMOVE_ERROR = "REMOVE_ERROR";
}
