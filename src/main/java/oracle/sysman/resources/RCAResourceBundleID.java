/*
 * Holds only string constants that other code passes as lookup keys to find localized text.
 * Nothing here holds message text, methods or mutable state. Each field is implicitly public,
 * static and final, and its value is normally its own name, so the text must be stored under
 * exactly that string. Classes reach the keys either by qualifying them with the interface name or
 * by implementing the interface, which brings every key into scope without qualification. No call
 * order applies.
 */
package oracle.sysman.resources;

/**
 * <p>Title: RCAResourceBundleID.java</p>
 * <p>Description: Interface containing resource bundle keys.</p>
 **/

public interface RCAResourceBundleID
{
  /**
   * Each value is a compile-time constant string, so it is copied into every class that references
   * it. Changing a value here reaches those classes only once they are recompiled too.
   */
  public static final String     SMARTS_ADAPTER_HELP              = "SMARTS_ADAPTER_HELP";
  public static final String     TEST_EVAL_STATUS_SUCCESS         = "TEST_EVAL_STATUS_SUCCESS";
  public static final String     TEST_EVAL_STATUS_FAIL            = "TEST_EVAL_STATUS_FAIL";
  /**
   * Lookups match the string exactly, including case and underscores. A key with no entry in the
   * bundle yields no text, so adding a constant here also means adding an entry under the same
   * string.
   */
  public static final String     ON_DEMAND_NOT_SUPPORTED          = "ON_DEMAND_NOT_SUPPORTED";
  public static final String     NO_VALUE_IN_METRIC_RESULT        = "NO_VALUE_IN_METRIC_RESULT";
  public static final String     TEST_DISPLAY_STRING              = "TEST_DISPLAY_STRING";
  public static final String     SHORT_TEST_DISPLAY_STRING        = "SHORT_TEST_DISPLAY_STRING";
  public static final String     NO_VALUE_IN_REPOSITORY           = "NO_VALUE_IN_REPOSITORY";
  public static final String     INCOMPLETE_INTERACTIVE_ANALYSIS  = "INCOMPLETE_INTERACTIVE_ANALYSIS";
  public static final String     TARGET_NOT_CURRENTLY_DOWN        = "TARGET_NOT_CURRENTLY_DOWN";
  /**
   * The declaration spans two lines, but the key is still the single literal on the next line,
   * with the same value-equals-name form as its neighbours.
   */
  public static final String     TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA=
    "TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA";
  /**
   * Every key is an independent entry. Two constants given the same string would resolve to the
   * same text, so a new key needs a value not already used in this interface.
   */
  public static final String     CIRCULAR_DEPENDENCY_EXC = "CIRCULAR_DEPENDENCY_EXC";
  public static final String     COLLECTION_ERROR  = "COLLECTION_ERROR";
  public static final String     RCA_DISPATCH_INCOMPLETE  = "RCA_DISPATCH_INCOMPLETE";
  public static final String     RCA_DISPATCH_COMPLETE = "RCA_DISPATCH_COMPLETE";
  public static final String     NO_RCA_RESULTS   = "NO_RCA_RESULTS";
  public static final String     TARGET_DOESNT_SUPPORT_RCA = "TARGET_DOESNT_SUPPORT_RCA";
  public static final String     TARGET_AT_FAULT = "TARGET_AT_FAULT";
  public static final String     TARGET_NOT_AT_FAULT = "TARGET_NOT_AT_FAULT";
  /**
   * The keys from here through TEST_SERVICE form a run of uppercase verb-like names. They are
   * ordinary string keys like the rest, and nothing in this interface ties them to any sequence or
   * ordering.
   */
  public static final String     UNDEFINED_STEP   = "UNDEFINED_STEP";
  public static final String     GET_CONNECTION   = "GET_CONNECTION";
  public static final String     INIT_CONTEXT     = "INIT_CONTEXT";
  public static final String     LOOKUP_SEVERITY  = "LOOKUP_SEVERITY";
  public static final String     CLOSE_RCA  =  "CLOSE_RCA";
  public static final String     LOOKUP_RCA_BY_SEV  =   "LOOKUP_RCA_BY_SEV";
  public static final String     ANALYZE  =   "ANALYZE";
  public static final String     LOOKUP_IN_PROGRESS  =   "LOOKUP_IN_PROGRESS";
  public static final String     COLLECT_TEST_REP  =  "COLLECT_TEST_REP";
  public static final String     COLLECT_TEST_EMD  =  "COLLECT_TEST_EMD";
  public static final String     STORE_RESULTS  =  "STORE_RESULTS";
  public static final String     EVALUATE_TEST  =  "EVALUATE_TEST";
  public static final String     TEST_CURRENT_VALUE  =  "TEST_CURRENT_VALUE";
  public static final String     TEST_LAST_VALUE  =  "TEST_LAST_VALUE";
  public static final String     GET_THRESHOLDS  =  "GET_THRESHOLDS";
  public static final String     WAIT_FOR_DEPENDENT  =  "WAIT_FOR_DEPENDENT";
  public static final String     ANALYZE_DEPENDENTS  =  "ANALYZE_DEPENDENTS";
  public static final String     ANALYZE_COMPONENT_HOST  =  "ANALYZE_COMPONENT_HOST";
  public static final String     ANALYZE_TARGET   = "ANALYZE_TARGET";
  public static final String     COLLECT_ON_DEMAND   = "COLLECT_ON_DEMAND";
  public static final String     GET_DEPENDENTS   = "GET_DEPENDENTS";
  public static final String     GET_PREVIOUS_FAULTS  = "GET_PREVIOUS_FAULTS";
  public static final String     GET_TESTS  =  "GET_TESTS";
  public static final String     TEST_SERVICE  = "TEST_SERVICE";
  /**
   * The key ending in _WO_METRIC is a distinct string from the one without that suffix, so each
   * needs its own entry. Choosing between them is up to the calling code.
   */
  public static final String     NO_THRESHOLD_FOR_TEST  = "NO_THRESHOLD_FOR_TEST";
  public static final String     NO_THRESHOLD_FOR_TEST_WO_METRIC  = "NO_THRESHOLD_FOR_TEST_WO_METRIC";
  public static final String     OPERATOR_NO_SUPPORTED  =  "OPERATOR_NO_SUPPORTED";
  public static final String     NON_NUMERIC_THRESHOLD  = "NON_NUMERIC_THRESHOLD";
  public static final String     TEST_VALUES_MISSING  =  "TEST_VALUES_MISSING";
  public static final String     NO_RCA_FOR_TARGET_STATUS = "NO_RCA_FOR_TARGET_STATUS";
  public static final String     NO_RCA_FOR_TARGET_STATUS_WO_TARGET = "NO_RCA_FOR_TARGET_STATUS_WO_TARGET";
  public static final String     CHECK_TOPOLOGY_DATE = "CHECK_TOPOLOGY_DATE";
  public static final String     NO_EVENT_RECORD =  "NO_EVENT_RECORD";
  public static final String     NO_SERVICE_FOUND =  "NO_SERVICE_FOUND";

  /**
   * From here the constants come in KEY and NOKEY pairs that differ only by that infix, such as
   * GEN_MSG_KEY_GT and GEN_MSG_NOKEY_GT. Each member of a pair has its own string and resolves
   * separately, so a caller picks one name per lookup rather than deriving one from the other.
   */
  public static final String     RCA_GENERIC_MSG_STATUS =  "RCA_GENERIC_MSG_STATUS";
  public static final String     RCA_GENERIC_MSG_KEY =  "RCA_GENERIC_MSG_KEY";
  public static final String     RCA_GENERIC_MSG_NOKEY =  "RCA_GENERIC_MSG_NOKEY";
  public static final String     GEN_MSG_KEY_GT =  "GEN_MSG_KEY_GT";
  public static final String     GEN_MSG_NOKEY_GT =  "GEN_MSG_NOKEY_GT";
  public static final String     GEN_MSG_KEY_LT =  "GEN_MSG_KEY_LT";
  public static final String     GEN_MSG_NOKEY_LT =  "GEN_MSG_NOKEY_LT";
  public static final String     GEN_MSG_KEY_EQ =  "GEN_MSG_KEY_EQ";
  public static final String     GEN_MSG_NOKEY_EQ =  "GEN_MSG_NOKEY_EQ";
  public static final String     GEN_MSG_KEY_NE =  "GEN_MSG_KEY_NE";
  public static final String     GEN_MSG_NOKEY_NE =  "GEN_MSG_NOKEY_NE";
  public static final String     GEN_MSG_KEY_CONT =  "GEN_MSG_KEY_CONT";
  public static final String     GEN_MSG_NOKEY_CONT =  "GEN_MSG_NOKEY_CONT";
  public static final String     GEN_MSG_KEY_MAT =  "GEN_MSG_KEY_MAT";
  public static final String     GEN_MSG_NOKEY_MAT =  "GEN_MSG_NOKEY_MAT";
  public static final String     TEST_SUCCEEDED =  "TEST_SUCCEEDED";
  public static final String     TEST_TARGET_STATUS =  "TEST_TARGET_STATUS";
  public static final String     TEST_PENDING_COLLECTION =  "TEST_PENDING_COLLECTION";

  /**
   * The SHORT keys are separate entries from their longer counterparts above, such as
   * ON_DEMAND_NOT_SUPPORTED and ON_DEMAND_NOT_SUPP_SHORT. Editing the text of one does not change
   * the other.
   */
  public static final String     ON_DEMAND_NOT_SUPP_SHORT =  "ON_DEMAND_NOT_SUPP_SHORT";
  public static final String     COLLECTION_ERROR_SHORT =  "COLLECTION_ERROR_SHORT";
  public static final String     RUNTIME_ERROR =  "RUNTIME_ERROR";
  public static final String     NO_REPOS_DATA =  "NO_REPOS_DATA";
  public static final String     NO_RCA_FOR_TARGET_STATUS_SHORT =  "NO_RCA_FOR_TARGET_STATUS_SHORT";
  public static final String     DONE  = "DONE";
  public static final String     CAUSE_STATUS_LABEL  = "CAUSE_STATUS_LABEL";

  public static final String     CAUSE_COUNT  = "CAUSE_COUNT";
  public static final String     NOTIF_TARGET  = "NOTIF_TARGET";
  public static final String     CAUSE_WITH_TARGET  = "CAUSE_WITH_TARGET";
  public static final String     CAUSE_WITH_TARGET_AND_TYPE  = "CAUSE_WITH_TARGET_AND_TYPE";
  public static final String     ANALYZE_SERVICE  = "ANALYZE_SERVICE";
  public static final String     ANALYSIS_NOT_COMPLETE  = "ANALYSIS_NOT_COMPLETE";

  /**
   * CONF_LOW, CONF_MED and CONF_HIGH each have a _NOSCORE twin with its own string. All six keys
   * must exist for whichever of them the calling code selects.
   */
  public static final String      CONF_LOW = "CONF_LOW";
  public static final String      CONF_MED = "CONF_MED";
  public static final String      CONF_HIGH = "CONF_HIGH";
  public static final String      CONF_LOW_NOSCORE = "CONF_LOW_NOSCORE";
  public static final String      CONF_MED_NOSCORE = "CONF_MED_NOSCORE";
  public static final String      CONF_HIGH_NOSCORE = "CONF_HIGH_NOSCORE";
  public static final String      SERVICE_IMPACTED_HEADER = "SERVICE_IMPACTED_HEADER";
  public static final String      IMPACT_EVENTS_HEADER = "IMPACT_EVENTS_HEADER";
  public static final String      NO_IMPACT_EVENTS = "NO_IMPACT_EVENTS";
  public static final String      SHOW_IMPACTED_SERVICES = "SHOW_IMPACTED_SERVICES";
  public static final String      NO_IMPACTS = "NO_IMPACTS";
  public static final String      IMPACT_HEADER = "IMPACT_HEADER";
  public static final String      ERR_LOADING_IMPACTS = "ERR_LOADING_IMPACTS";
  public static final String      RCA_STATUS = "RCA_STATUS";
  public static final String      RCA_STATUS_OPEN = "RCA_STATUS_OPEN";
  public static final String      RCA_STATUS_CLOSED = "RCA_STATUS_CLOSED";
  public static final String      ALERT_DETAILS = "ALERT_DETAILS";
  public static final String      SERVICE_IMPACT_INSTR = "SERVICE_IMPACT_INSTR";
  public static final String      UNEXPECTED_RCA_ERROR = "UNEXPECTED_RCA_ERROR";


  public static final String      INTERACTIVE_INSTR = "INTERACTIVE_INSTR";
  public static final String      DO_INTERACTIVE = "DO_INTERACTIVE";
  public static final String      RCA_CONFIG = "RCA_CONFIG";
  public static final String      INTER_PAGE_HEADER = "INTER_PAGE_HEADER";
  public static final String      INTER_HEADER = "INTER_HEADER";

  public static final String      MISSING_CACHED_RCA =  "MISSING_CACHED_RCA";
  public static final String      NO_RCA_RESULTS_YET =  "NO_RCA_RESULTS_YET";
  public static final String      NO_RCA_SERVICE_NOT_DOWN = "NO_RCA_SERVICE_NOT_DOWN";
  public static final String      COMPONENT_HOST_TEST_HDR = "COMPONENT_HOST_TEST_HDR";
  public static final String      HOST_LABEL = "HOST_LABEL";
  public static final String      HOST_TEST_LABEL = "HOST_TEST_LABEL";
  public static final String      COMPONENT_HOST_HELP = "COMPONENT_HOST_HELP";
  public static final String      COMPONENT_HOST_HELP_HDR = "COMPONENT_HOST_HELP_HDR";
  public static final String      RCA_CAUSES_HEADER = "RCA_CAUSES_HEADER";
  public static final String      RCA_AFECTS_HEADER = "RCA_AFECTS_HEADER";
  public static final String      RCA_CAUSES_NOT_FOUND = "RCA_CAUSES_NOT_FOUND";
  public static final String      RCA_AFECTS_NOT_FOUND = "RCA_AFECTS_NOT_FOUND";

  public static final String      RCA_ANALYSIS_NOT_FOUND = "RCA_ANALYSIS_NOT_FOUND";
  public static final String      RCA_FAULT_TESTS_NOT_FOUND = "RCA_FAULT_TESTS_NOT_FOUND";
  public static final String      RCA_METRICS_NOT_FOUND = "RCA_METRICS_NOT_FOUND";
  public static final String      RCA_ANALYSIS_STEPS = "RCA_ANALYSIS_STEPS";

  public static final String      RCA_SERVICES_AFFECTED_BY_METRIC = "RCA_SERVICES_AFFECTED_BY_METRIC";

  /**
   * Short generic words such as DAY, KEY and STATUS are used directly as keys. Any other constant
   * in this interface that reused one of these strings would share its text.
   */
  public static final String      DAY = "DAY";
  public static final String      WEEK = "WEEK";
  public static final String      MONTH = "MONTH";
  public static final String      TIME_STAMP = "TIME_STAMP";
  public static final String      TIME_STAMP_TZ = "TIME_STAMP_TZ";
  public static final String      TARGET_NAME = "TARGET_NAME";
  public static final String      TARGET_TYPE = "TARGET_TYPE";
  public static final String      MESSAGE = "MESSAGE";
  public static final String      DETAILS = "DETAILS";
  public static final String      STEP = "STEP";
  public static final String      METRIC = "METRIC";
  public static final String      KEY = "KEY";
  public static final String      RCA_DOWN_STATUS = "RCA_DOWN_STATUS";
  public static final String      RCA_SERV_IMPACTED_BY_DOWN_STATUS = "RCA_SERV_IMPACTED_BY_DOWN_STATUS";
  public static final String      METRIC_TYPE = "METRIC_TYPE";
  public static final String      NOTES = "NOTES";
  public static final String      OBJECT = "OBJECT";
  public static final String      COMPARISON_OPERATOR = "COMPARISON_OPERATOR";
  public static final String      THRESHOLD = "THRESHOLD";
  public static final String      DESCRIPTION = "DESCRIPTION";
  public static final String      RCA_CAUSES_MESSAGE = "RCA_CAUSES_MESSAGE";
  public static final String      RCA_AFFECTS_MESSAGE = "RCA_AFFECTS_MESSAGE";
  public static final String      RCA_DEFINE_TESTS_MESSAGE = "RCA_DEFINE_TESTS_MESSAGE";
  public static final String      RCA_SELECT_TEST_METRIC_MESSAGE = "RCA_SELECT_TEST_METRIC_MESSAGE";
  public static final String      THRESHOLD_SEV_MESSAGE = "THRESHOLD_SEV_MESSAGE";
  public static final String      THRESHOLD_TIP = "THRESHOLD_TIP";
  public static final String      THRESHOLD_ALT_MESSAGE = "THRESHOLD_ALT_MESSAGE";
  public static final String      RCA_METRIC_NOT_FOUND_MSG = "RCA_METRIC_NOT_FOUND_MSG";
  public static final String      KEYS_NOT_FOUND_MSG = "KEYS_NOT_FOUND_MSG";
  public static final String      NO_KEY_AVAILABLE = "NO_KEY_AVAILABLE";
  public static final String      DELETE_METRIC_TEST_CONFIRM_MSG = "DELETE_METRIC_TEST_CONFIRM_MSG";
  public static final String      PAGE_TIMEOUT_MSG = "PAGE_TIMEOUT_MSG";

  /**
   * Key names keep their spelling exactly as written, and the value repeats the name character for
   * character. Renaming a constant without changing its value leaves lookups unaffected. Changing
   * the value requires the bundle entry to change with it.
   */
  public static final String      RCA_DUPLICATE_METRIC_MSG = "RCA_DUPLICATE_METRIC_MSG";
  public static final String      RCA_FAILED_CREATION_METRIC_MSG = "RCA_FAILED_CREATION_METRIC_MSG";
  public static final String      RCA_FAILED_UPDATE_METRIC_MSG = "RCA_FAILED_UPDATE_METRIC_MSG";
  public static final String      RCA_REQD_THRSHLD_VAL_MSG = "RCA_REQD_THRSHLD_VAL_MSG";
  public static final String      RCA_KEY_VAL_MSG = "RCA_KEY_VAL_MSG";
  public static final String      RCA_KEY_VAL_HDR_MSG = "RCA_KEY_VAL_HDR_MSG";
  public static final String      RCA_ERROR_KEYS_CHECK_MSG = "RCA_ERROR_KEYS_CHECK_MSG";
  public static final String      RCA_KET_NOT_EXISTS_MSG = "RCA_KET_NOT_EXISTS_MSG";
  public static final String      RCA_ERROR_SEV_THRESH_CHECK_MSG = "RCA_ERROR_SEV_THRESH_CHECK_MSG";
  public static final String      RCA_SEV_THRESH_NOT_EXITS = "RCA_SEV_THRESH_NOT_EXITS";
  public static final String      RCA_ERROR_NUMERIC_THRESH_MSG = "RCA_ERROR_NUMERIC_THRESH_MSG";
  public static final String      RCA_UNKNOWN_ERROR_MSG = "RCA_UNKNOWN_ERROR_MSG";
  public static final String      NO_PERMISSIONS_SERVICE_MSG = "NO_PERMISSIONS_SERVICE_MSG";
  public static final String      NO_PERMISSIONS_TARGET_MSG = "NO_PERMISSIONS_TARGET_MSG";
  public static final String      NO_PERMISSIONS_SERV_TARGET_MSG = "NO_PERMISSIONS_SERV_TARGET_MSG";

  /**
   * Header keys from here on are plain strings like the rest. Their role as page or section
   * headers is decided by the code that looks them up, not by anything declared in this interface.
   */
  public static final String      RCA_METRIC_HEADER = "RCA_METRIC_HEADER";
  public static final String      DEFINE_FAULT_TESTS_HEADER = "DEFINE_FAULT_TESTS_HEADER";
  public static final String      DEFINE_HOST_TESTS_HEADER = "DEFINE_HOST_TESTS_HEADER";
  public static final String      RCA_SELECT_METRIC_HEADER = "RCA_SELECT_METRIC_HEADER";
  public static final String      RCA_SET_THRESHOLD_KEY_HEADER = "RCA_SET_THRESHOLD_KEY_HEADER";
  public static final String      RCA_SET_THRESH_NO_KEY_HEADER = "RCA_SET_THRESH_NO_KEY_HEADER";
  public static final String      RCA_SET_THRESH_KEY_HEADER = "RCA_SET_THRESH_KEY_HEADER";
  public static final String      RCA_SET_THRESHOLD_HEADER = "RCA_SET_THRESHOLD_HEADER";
  public static final String      RCA_EDIT_FAULT_TEST_HEADER = "RCA_EDIT_FAULT_TEST_HEADER";
  public static final String      SEARCH_KEYS_HEADER = "SEARCH_KEYS_HEADER";
  public static final String      RCA_DETAIL_HEADER = "RCA_DETAIL_HEADER";
  public static final String      RCA_HISTORY_HEADER = "RCA_HISTORY_HEADER";
  public static final String      RCA_DOWN_STATUS_MSG = "RCA_DOWN_STATUS_MSG";
  public static final String      RCA_DOWN_STATUS_NO_CAUSES_MSG = "RCA_DOWN_STATUS_NO_CAUSES_MSG";
  public static final String      RCA_PENDING = "RCA_PENDING";
  public static final String      ROOT_CAUSE_ANAL_DETAILS = "ROOT_CAUSE_ANAL_DETAILS";
  public static final String      ERROR_PAGE_HEADER = "ERROR_PAGE_HEADER";
  public static final String      ALERT_SUMMARY = "ALERT_SUMMARY";
  public static final String      ANALYSIS_SUMMARY = "ANALYSIS_SUMMARY";
  public static final String      UPDATE_NUMBER = "UPDATE_NUMBER";
  public static final String      CONFIDENCE = "CONFIDENCE";
  public static final String      EXCEPTIONS = "EXCEPTIONS";
  public static final String      CAUSES_FOUND = "CAUSES_FOUND";
  public static final String      ANALYSIS_TIME = "ANALYSIS_TIME";
  public static final String      TOTAL_UPDATE = "TOTAL_UPDATE";
  public static final String      MOST_RECENT_UPDATE = "MOST_RECENT_UPDATE";
  public static final String      ANALYSIS_UPDATE_HISTORY = "ANALYSIS_UPDATE_HISTORY";
  public static final String      ANALYSIS_CONFIDENCE = "ANALYSIS_CONFIDENCE";
  public static final String      ANALYSIS_CONFIDENCE_LNK_TXT = "ANALYSIS_CONFIDENCE_LNK_TXT";
  public static final String      ANALYSIS_CONFIDENCE_MESSAGE = "ANALYSIS_CONFIDENCE_MESSAGE";
  public static final String      ANALYSIS_STATUS = "ANALYSIS_STATUS";
  public static final String      ANALYSIS_STATUS_MSG = "ANALYSIS_STATUS_MSG";
  public static final String      NO_CAUSES = "NO_CAUSES";
  public static final String      NO_EXCEPTIONS = "NO_EXCEPTIONS";
  public static final String      NO_ALERT_ANALYSIS_MSG = "NO_ALERT_ANALYSIS_MSG";
  public static final String      NO_RCA_ANALYSIS_MSG = "NO_RCA_ANALYSIS_MSG";
  public static final String      ANALYSIS_MESSAGE = "ANALYSIS_MESSAGE";
  public static final String      STATUS = "STATUS";
  public static final String      NO_ANALYSIS_DETAIL_FOUND = "NO_ANALYSIS_DETAIL_FOUND";
  public static final String      NO_RCA_HISTORY_MSG = "NO_RCA_HISTORY_MSG";
  public static final String      NO_VIEW_PERMISSIONS_MSG = "NO_VIEW_PERMISSIONS_MSG";
  public static final String      POSSIBLE_ROOT_CAUSES = "POSSIBLE_ROOT_CAUSES";
  public static final String      POSSIBLE_CAUSES_MESSAGE = "POSSIBLE_CAUSES_MESSAGE";
  public static final String      ANALYSIS_COMPLETED = "ANALYSIS_COMPLETED";
  public static final String      SERVICES_IMPACTED = "SERVICES_IMPACTED";
  public static final String      REMOVED_FAULT_TEST_CONF_MSG = "REMOVED_FAULT_TEST_CONF_MSG";
  public static final String      FAULT_TEST_CONF_MSG = "FAULT_TEST_CONF_MSG";
  public static final String      FAULT_TEST_CONF_MSG_UPD = "FAUT_TEST_CONF_MSG_UPD";
  public static final String      PREVIOUS_UPDATES = "PREVIOUS_UPDATES";
  public static final String      PREVIOUS_UPDATE_HEADER = "PREVIOUS_UPDATE_HEADER";
  public static final String      RCA_SET_THRESHOLD_MESSAGE = "RCA_SET_THRESHOLD_MESSAGE";
  public static final String      RCA_STATUS_COMPLETED = "RCA_STATUS_COMPLETED";
  public static final String      RCA_STATUS_PENDING = "RCA_STATUS_PENDING";
  public static final String      RCA_STATUS_ERROR = "RCA_STATUS_ERROR";
  public static final String      RCA_STATUS_UNKNOWN = "RCA_STATUS_UNKNOWN";
  public static final String      METRIC_TYPE_NOT_SUPPORTED = "METRIC_TYPE_NOT_SUPPORTED";
  public static final String      LAST_ANALYSIS = "LAST_ANALYSIS";
  public static final String      SEVERITY = "SEVERITY";
  /**
   * STEP_KEY and its _FAULT, _ERROR and _CLEAR variants are four unrelated strings as far as
   * lookup goes. A caller must name the exact variant, because no suffix is appended at run time
   * here.
   */
  public static final String      STEP_KEY = "STEP_KEY";
  public static final String      STEP_KEY_FAULT = "STEP_KEY_FAULT";
  public static final String      STEP_KEY_ERROR = "STEP_KEY_ERROR";
  public static final String      STEP_KEY_CLEAR = "STEP_KEY_CLEAR";
  public static final String      START_TIME = "START_TIME";
  public static final String      END_TIME = "END_TIME";
  public static final String      DURATION = "DURATION";
  /**
   * The interface ends with this key. New keys can go anywhere in the body because fields in an
   * interface carry no order that lookups depend on.
   */
  public static final String      CURRENTLY_OPEN = "CURRENTLY_OPEN";

}
