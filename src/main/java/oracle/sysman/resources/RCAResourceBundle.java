/*
 * Supplies the default English text for Root Cause Analysis messages, analysis step descriptions,
 * report labels and configuration-page prompts as a java.util.ListResourceBundle. The class holds
 * one static table of key/value pairs and hands it to the ResourceBundle machinery through
 * getContents. Lookups by key, such as getString, then go through the map that ListResourceBundle
 * builds from that table on first use. Many values are patterns with numbered placeholders like
 * {0} and {1} that the caller fills in, so the number and order of arguments a caller passes must
 * match the indices used in each entry. Keys are shared by every caller, so renaming one breaks
 * any lookup that still uses the old name.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle for this resource family. When ResourceBundle.getBundle resolves this base name and
 * a locale-specific bundle lacks a key, the lookup falls back along the parent chain to this
 * class, so every key a caller needs must exist here. It adds no lookup logic of its own:
 * ListResourceBundle supplies handleGetObject and getKeys from the table returned by getContents.
 * Paired entries differ only in their arguments. For example, CONF_LOW formats 25 as "Low (25%)",
 * while CONF_LOW_NOSCORE takes no argument and yields just "Low".
 */
public class RCAResourceBundle extends ListResourceBundle
    implements RCAResourceBundleID
{

  /**
   * ListResourceBundle calls this, rather than application code, when it builds its internal
   * key-to-value map. That happens lazily on the first lookup and only once per bundle instance.
   * Because every instance returns the same static array, this one table defines the bundle's
   * whole content, and the order of rows does not affect lookups by key.
   */
  public Object[][] getContents()
  {
    // Hands back the shared array itself rather than a copy. Any code that writes into the
    // returned rows would change the text seen by every later load that reads this array. Only the
    // field reference is final; the nested arrays and their elements are not.
    return contents ;
  }
    
  /**
   * Each row is a two-element pair: a String key first, then its value, which is always a String
   * here. While loading, ListResourceBundle throws a NullPointerException for a null key or value,
   * and if a key appears twice the later row replaces the earlier one. When formatted with
   * java.text.MessageFormat, GEN_MSG_KEY_GT with arguments "Load", "cpu0", "95" and "90" yields
   * "Load for cpu0 is 95, exceeded the component test threshold (90)." GEN_MSG_NOKEY_GT drops the
   * object and shifts the indices down by one, so it takes three arguments. MessageFormat treats a
   * single quote as the start of quoted text, so such patterns need two quotes for a literal
   * apostrophe.
   */
  static final Object[][] contents =
 {
   {"SMARTS_ADAPTER_HELP",     
    "The command handler must be installed and executable in the Agent's scripts directory in order to function properly." },
   {"TEST_EVAL_STATUS_SUCCESS",  
    "The test of {0} was evaluated as a non-failure." },
   {"TEST_EVAL_STATUS_FAIL",     
    "The test of {0} was evaluated and failed: {1}" },
   {"ON_DEMAND_NOT_SUPPORTED",     
    "On-demand collection of {0} is not supported." },
   {"NO_VALUE_IN_METRIC_RESULT",     
    "No current value was available for {0}." },
   {"TEST_DISPLAY_STRING",     
    "{0} {1} {2}" },
   {"SHORT_TEST_DISPLAY_STRING",     
    "{0} {1}" },
   {"NO_VALUE_IN_REPOSITORY",     
    "Unable to locate a current value for {0} in the Management Repository." },
   {"INCOMPLETE_INTERACTIVE_ANALYSIS",     
    "Unable to store Root Cause Analysis results for {0}. The analysis was incomplete." },
   {"TARGET_NOT_CURRENTLY_DOWN",     
    "Root Cause Analysis can not be performed for {0}; the target is not currently down." },
   {"TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA",     
    "On-demand Root Cause Analysis can not be performed for {0}; it has been disabled for this target." },
   {"CIRCULAR_DEPENDENCY_EXC",     
    "Root Cause Analysis can not continue for {0}; a circular dependency was found." },
   {"COLLECTION_ERROR",     
    "An error occurred while attempting to collect data for {0}: {1}" },
   {"RCA_DISPATCH_COMPLETE",
    "Root Cause Analysis has been initiated and will update regularly during outage." },
   {"RCA_DISPATCH_INCOMPLETE",
    "An error occurred while initiating Root Cause Analysis" },

   {"NO_RCA_RESULTS",     
    "Root Cause Analysis results could not be located in the Management Repository for the current failure of {0}." },
   {"TARGET_DOESNT_SUPPORT_RCA",     
    "Root Cause Analysis can not be performed for {0}; it has been disabled for this target." },

   {"TARGET_AT_FAULT",     
    "Root Cause Analysis has determined that the target {0} is at fault." },
   {"TARGET_NOT_AT_FAULT",     
    "Root Cause Analysis has determined that the target {0} is not at fault." },

   {"NO_THRESHOLD_FOR_TEST",
    "Root Cause Analysis was unable to evaluate the test of {0}. A critical severity threshold is not defined for this metric." },
   {"NO_THRESHOLD_FOR_TEST_WO_METRIC",     
    "Root Cause Analysis was unable to evaluate the test. A critical severity threshold is not defined for this metric." },

   {"OPERATOR_NO_SUPPORTED",     
    "Root Cause Analysis was unable to evaluate the test of {0}. The comparison operator {1} is not supported." },
   {"NON_NUMERIC_THRESHOLD",     
    "Root Cause Analysis was unable to evaluate the test of {0}. The threshold \"{1}\" is not a valid number." },

   {"TEST_VALUES_MISSING",     
    "Root Cause Analysis was unable to evaluate the test of {0}. The current values for the metric are not available." },

   {"NO_RCA_FOR_TARGET_STATUS",     
    "Root Cause Analysis was unable to evaluate the target {0}. The target is currently {1}." },
   {"NO_RCA_FOR_TARGET_STATUS_WO_TARGET",     
    "Root Cause Analysis was unable to evaluate the target. The target is currently {0}." },

   {"NO_EVENT_RECORD",     
    "Root Cause Analysis was unable to locate a record for the event initiating the analysis: {0}" },

   {"NO_SERVICE_FOUND",     
    "Root Cause Analysis was unable to proceed.  Target information was not available for {0}." },

   {"RCA_GENERIC_MSG_STATUS",     
    "The {0} is down." },
   {"RCA_GENERIC_MSG_KEY",     
    "{0} for {1} is {2}, crossed component test threshold ({3})." },
   {"RCA_GENERIC_MSG_NOKEY",     
    "{0} is {1}, crossed component test threshold ({2})." },

   {"GEN_MSG_KEY_GT",
    "{0} for {1} is {2}, exceeded the component test threshold ({3})." },
   {"GEN_MSG_NOKEY_GT",
    "{0} is {1}, exceeded the component test threshold ({2})." },
   {"GEN_MSG_KEY_LT",
    "{0} for {1} is {2}, below the component test threshold ({3})." },
   {"GEN_MSG_NOKEY_LT",
    "{0} is {1}, below the component test threshold ({2})." },
   {"GEN_MSG_KEY_EQ",
    "{0} for {1} is {2}, equal to the component test threshold ({3})." },
   {"GEN_MSG_NOKEY_EQ",
    "{0} is {1}, equal to the component test threshold ({2})." },
   {"GEN_MSG_KEY_NE",
    "{0} for {1} is {2}, not equal to the component test threshold ({3})." },
   {"GEN_MSG_NOKEY_NE",
    "{0} is {1}, not equal to the component test threshold ({2})." },
   {"GEN_MSG_KEY_CONT",
    "{0} for {1} is {2}, contains the string ({3})." },
   {"GEN_MSG_NOKEY_CONT",
    "{0} is {1}, contains the string ({2})." },
   {"GEN_MSG_KEY_MAT",
    "{0} for {1} matches the string ({2})." },
   {"GEN_MSG_NOKEY_MAT",
    "{0} matches the string ({1})." },

// The following strings describe an RCA test status or target status
// rather than errors. A short string is reported in the RCA section of
// the report and a longer string is reported in the evaluation of
// the test. In some cases, the short and long strings are the same, but
// they are kept under separate resource keys.

   {"TEST_SUCCEEDED",     
    "Clear" },   
   {"TEST_PENDING_COLLECTION",
    "Collection Pending"},
   {"ON_DEMAND_NOT_SUPP_SHORT",     
    "On-Demand Not Supported" },
   {"COLLECTION_ERROR_SHORT",     
    "Collection Error" },
   {"RUNTIME_ERROR",     
    "Severe Error" },
   {"NO_REPOS_DATA",
    "No Data Available"},
   {"NO_RCA_FOR_TARGET_STATUS_SHORT",     
    "Target Is {0}" },

   {"UNEXPECTED_RCA_ERROR",
    "An unexpected error occurred while performing the Root Cause Analysis: "},

// Strings for status reports
    {"UNDEFINED_STEP", "Unspecified RCA Step"}, 
    {"GET_CONNECTION", "Get connection to Management Repository."}, 
    {"INIT_CONTEXT", "Locate service and severity information."}, 
    {"LOOKUP_SEVERITY", "Locate service failure severity information."}, 
    {"CLOSE_RCA", "Mark analysis as closed for this severity."}, 
    {"LOOKUP_RCA_BY_SEV", "Locate previous analysis results."}, 
    {"ANALYZE", "Perform the analysis."}, 
    {"LOOKUP_IN_PROGRESS", "Locate other analyses currently running for this alert."}, 
    {"COLLECT_TEST_REP", "Obtain current data for this test from the Management Repository."}, 
    {"COLLECT_TEST_EMD", "Obtain current data for this test from the Management Agent."},
    {"STORE_RESULTS", "Store the results of this analysis in the Management Repository."},
    {"EVALUATE_TEST", "Evaluate the test of {0}."},
    {"TEST_CURRENT_VALUE", "Test the current value of {0}."},
    {"TEST_LAST_VALUE", "Test the last value of {0} from the Management Repository"},
    {"GET_THRESHOLDS", "Locate the thresholds used for {0}."},
    {"WAIT_FOR_DEPENDENT", "Wait for a currently running analysis to complete."},
    {"ANALYZE_DEPENDENTS", "Perform analysis of key components."},
    {"ANALYZE_COMPONENT_HOST", "Perform analysis of host where component is located."},
    {"ANALYZE_TARGET", "Perform analysis of {0}."},
    {"COLLECT_ON_DEMAND", "Collect data for {0} through the Management Agent."},
    {"GET_DEPENDENTS", "Get the list of key components of {0}."},
    {"GET_PREVIOUS_FAULTS", "Get the list of faults previously stored for this analysis."},
    {"GET_TESTS", "Get the list of component tests specified for {0}."},
    {"TEST_SERVICE", "Test the status of {0}."},
    {"TEST_TARGET_STATUS", "Test the status of {0}."},
    {"CHECK_TOPOLOGY_DATE", "Check if service topology has been modified. "},
    {"DONE", "Complete"},

// Box text status and the text next to the target icon

    {"CAUSE_STATUS_LABEL", "Root Causes Analysis of Service Failure"},
    {"CAUSE_COUNT", "Completed, {0} Causes Found"},
    {"NOTIF_TARGET", "{0} {1}"},
    {"CAUSE_WITH_TARGET", "{0}: {1}"},
    {"CAUSE_WITH_TARGET_AND_TYPE", "{0} {1}: {2}"},
    {"ANALYZE_SERVICE", "Analyze Service failure for possible causes."},

// Details shown in the html report along with a "show details" disclosure
// image. They are longer than the text next to icons or in boxes.
    {"ANALYSIS_NOT_COMPLETE", "Unable to identify causes because the analysis has not been completed."},

    {"CONF_LOW", "Low ({0}%)"},
    {"CONF_MED", "Medium ({0}%)"},
    {"CONF_HIGH", "High ({0}%)"},
    {"CONF_LOW_NOSCORE", "Low"},
    {"CONF_MED_NOSCORE", "Medium"},
    {"CONF_HIGH_NOSCORE", "High"},

    {"SERVICE_IMPACTED_HEADER", "Services Impacted by Component"},
    {"IMPACT_EVENTS_HEADER", "Events Impacting Services"},
    {"NO_IMPACT_EVENTS", "No Events"},
    {"SHOW_IMPACTED_SERVICES", "Show Impacted Services"},
    {"NO_IMPACTS", "No Impacted Services"},
    {"IMPACT_HEADER", "Service Outages for {0}"},
    {"ERR_LOADING_IMPACTS", "Unable to load the list of impacted services: {0}"},
    {"RCA_STATUS", "Status"},
    {"RCA_STATUS_OPEN", "Open"},
    {"RCA_STATUS_CLOSED", "Closed"},

    {"ALERT_DETAILS", "Show Alert Details"},
    {"SERVICE_IMPACT_INSTR", "This target has been identified as a possible root cause of the following service "
                            + "outages that occurred during the selected time period. Current outages show only those "
                            + "service failures that are currently open."},

    {"INTERACTIVE_INSTR", "This service is currently configured so that Root Cause Analysis will not be performed automatically "
                          + "when the service fails. You may modify this configuration using the Root Cause Configuration "
                          + "link below. You may also perform Root Cause Analysis now. In this case, you may view the results "
                          + "of the analysis, but they will not be saved to the Management Repository."},

    {"DO_INTERACTIVE", "Perform Analysis"},
    {"RCA_CONFIG", "Root Cause Analysis Configuration"},
    {"INTER_PAGE_HEADER", "Root Cause Analysis"},
    {"INTER_HEADER", "Service  {0}"},
    {"MISSING_CACHED_RCA", "Error showing Root Cause Analysis details. Unable to locate Root Cause Analysis results for {0}."},
    {"NO_RCA_RESULTS_YET", "Root Cause Analysis has not completed for this service failure. Please wait and refresh this page "
                          + "to see the results. If results are still not available, please contact your system administrator "
                          + "for assistance."},
    {"NO_RCA_SERVICE_NOT_DOWN", "Root Cause Analysis will not be performed for this service at this time. The service is "
                               + "not currently in a Down status."},

    {"COMPONENT_HOST_TEST_HDR", "Component Host Tests"},
    {"HOST_LABEL", "Host"},
    {"HOST_TEST_LABEL", "Tests"},
    {"COMPONENT_HOST_HELP","If this key component has been identified as a cause of the service "
                             + "failure, the component's host will be analyzed to determine if it is "
                             + "a cause of the component failure, and therefore of the service failure. "
                             + "Similar to the key component, you can define additional conditions "
                             + "to determine whether the host is the root cause of the failure."},
    {"COMPONENT_HOST_HELP_HDR","If this key component has been identified as a cause of the service "
                                 + "failure, the following conditions will be tested for the component's host. "
                                 + "If any of these conditions are not true, the host will be considered as a " 
                                 + "cause of the component and service failures."},
    {"RCA_CAUSES_HEADER", "Causes of Failure"},

    {"RCA_AFECTS_HEADER", "Services Impacted by Failure"},

    {"RCA_CAUSES_NOT_FOUND", "(No root causes found)"},
    {"RCA_AFECTS_NOT_FOUND", "(No impacted services found)"},
    {"RCA_ANALYSIS_NOT_FOUND", "(No analysis trace found)"},
    {"RCA_FAULT_TESTS_NOT_FOUND", "(No component tests found)"},
    {"RCA_METRICS_NOT_FOUND", "(No metrics found)"},
    {"RCA_ANALYSIS_STEPS", "Analysis Steps"},
    {"RCA_SERVICES_AFFECTED_BY_METRIC", "Services Impacted"},

    {"DAY", "24 hrs"},
    {"WEEK", "7 days"},
    {"MONTH", "31 days"},
    {"TIME_STAMP", "Timestamp"},
    {"TIME_STAMP_TZ", "Timestamp ({0})"},
    {"TARGET_NAME", "Target Name"}, 
    {"TARGET_TYPE", "Target Type"}, 
    {"MESSAGE", "Message"},
    {"DETAILS", "Details"}, 
    {"STEP", "Step"}, 
    {"METRIC", "Metric"}, 
    {"METRIC_TYPE", "Metric Type"}, 
    {"NOTES", "Notes"}, 
    {"OBJECT", "Object"}, 
    {"COMPARISON_OPERATOR", "Comparison Operator"}, 
    {"THRESHOLD", "Threshold"}, 
    {"DESCRIPTION", "Description"}, 
    {"THRESHOLD_TIP", "(critical severity threshold is {0})"},
    {"THRESHOLD_SEV_MESSAGE", "Use critical severity threshold"},
    {"THRESHOLD_ALT_MESSAGE", "Use alternate threshold"},
    {"KEY", "Object"},
    {"RCA_DOWN_STATUS", "Root Cause Analysis of Service Failure"},
   {"RCA_SERV_IMPACTED_BY_DOWN_STATUS", "Services Impacted"},

   {"RCA_CAUSES_MESSAGE","Grid Control has evaluated the status of components on which this service depends; the following items are possible causes of this service failure. Click Root Cause Analysis Details to view complete results of this analysis."},
   {"RCA_AFFECTS_MESSAGE","Grid Control has evaluated the status of services that depend on this component; the following service failures may be caused by this target."},
  {"RCA_DEFINE_TESTS_MESSAGE","During Root Cause Analysis, the availability of this key component will be tested in addition to any conditions specified as component tests. If the component is not available, or if any of these conditions are not true, then this component will be considered as a cause of the service failure."}, 
  {"RCA_SELECT_TEST_METRIC_MESSAGE","Select the metric to evaluate for this key component upon service failure."},
  {"RCA_METRIC_NOT_FOUND_MSG","(No critical severity threshold available; the test will not be evaluated.)"},
  {"KEYS_NOT_FOUND_MSG","The following objects are not currently available in the Grid Control Management Repository for this metric. Are you sure you want to create this component test?: {0}"},
  {"DELETE_METRIC_TEST_CONFIRM_MSG","Are you sure you want to delete the component test of {0} {1}?"},
  {"PAGE_TIMEOUT_MSG","Your session has expired. Please start from the Component Test page again."},
  {"RCA_DUPLICATE_METRIC_MSG","A component test already exists for the specified metric and object."},
  {"RCA_FAILED_CREATION_METRIC_MSG","The Component Test creation has failed."},
  {"RCA_FAILED_UPDATE_METRIC_MSG","The Component Test could not updated successfully."},
  {"RCA_ERROR_KEYS_CHECK_MSG","An unknown error occured while checking for the object availabilty for this metric."}, 
  {"RCA_REQD_THRSHLD_VAL_MSG","A value must be specified for an alternate threshold."},
  {"RCA_KEY_VAL_MSG","Specify a value for {0}."},
  {"RCA_KEY_VAL_HDR_MSG","Object values cannot be empty."},
  {"RCA_KET_NOT_EXISTS_MSG","The object entered for this test does not correspond to any object of that type currently found in the Management Repository. Continue adding the test?"},
  {"RCA_SEV_THRESH_NOT_EXITS","Warning! There is no critical severity threshold defined for this metric. You may continue and add this test, however, the test will not be evaluated during a service failure until a critical severity threshold has been defined. Continue and create the component test?"},
  {"RCA_ERROR_SEV_THRESH_CHECK_MSG","An unknown error occurred while checking for the severity threshold."},  
  {"RCA_ERROR_NUMERIC_THRESH_MSG","The threshold entered is invalid. The threshold type is a numeric and does not accept character values."},  
  {"RCA_UNKNOWN_ERROR_MSG","An unknown error occurred while getting data. Check the message below:"},
  {"NO_PERMISSIONS_SERVICE_MSG","You do not have sufficient permission to modify this service."},
  {"NO_PERMISSIONS_TARGET_MSG","You do not have sufficient permission to modify this target."},
  {"NO_PERMISSIONS_SERV_TARGET_MSG","You do not have sufficient permission to modify the target or the service."},
                                                                            
  {"RCA_SET_THRESHOLD_MESSAGE","The metric specified will be tested for this component during Root Cause Analysis upon service failure. Specify the object (if applicable) and the threshold to use for the test. You may use the critical alert threshold for this metric, or you may specify an alternate threshold to be used for Root Cause Analysis. The threshold you specify, when exceeded, should indicate a fault condition for this target as a key component of the specified service."},
   {"DEFINE_FAULT_TESTS_HEADER", "Component Tests"},
   {"DEFINE_HOST_TESTS_HEADER", "Component Host Tests"},
   {"RCA_SELECT_METRIC_HEADER","Add Component Test: Select Metric"},
   {"RCA_METRIC_HEADER","Metric"},
   {"RCA_SET_THRESHOLD_KEY_HEADER","Add Component Test: Set Object and Threshold"}, 
   {"RCA_SET_THRESH_NO_KEY_HEADER","Add Component Test: Set Threshold"},
   {"RCA_SET_THRESH_KEY_HEADER","Add Component Test: Set {0} and Threshold"},
   {"RCA_SET_THRESHOLD_HEADER","Add Component Test: Set Threshold"},
   {"RCA_EDIT_FAULT_TEST_HEADER","Edit Component Test"},
   {"SEARCH_KEYS_HEADER", "Search for Object"},
  {"RCA_DETAIL_HEADER","Root Cause Analysis Details"},
  {"RCA_HISTORY_HEADER","Root Cause Analysis Previous Updates"},
  {"RCA_DOWN_STATUS_MSG","Completed, {0} Causes Identified"},
  {"RCA_DOWN_STATUS_NO_CAUSES_MSG","Completed, No Causes Identified"},
   {"RCA_PENDING","Pending"},
   {"ROOT_CAUSE_ANAL_DETAILS","Root Cause Analysis Details"},
   {"ERROR_PAGE_HEADER","Error Page"},
   {"ALERT_SUMMARY","Alert Summary"},
   {"ANALYSIS_SUMMARY","Analysis Summary"},
   {"UPDATE_NUMBER", "Update Number"},
   {"CONFIDENCE","Confidence"},
   {"EXCEPTIONS","Exceptions"},
   {"CAUSES_FOUND","Causes Found"},
   {"ANALYSIS_TIME","Analysis Update Time"},
   {"TOTAL_UPDATE","Total Updates"},
   {"MOST_RECENT_UPDATE","Most Recent Update"},
   {"ANALYSIS_UPDATE_HISTORY","Analysis Update History"},
   {"ANALYSIS_CONFIDENCE","Analysis Confidence"},
   {"ANALYSIS_CONFIDENCE_LNK_TXT","More About Root Cause Analysis"},
   {"ANALYSIS_CONFIDENCE_MESSAGE","Root Cause Analysis for a service failure is updated continously as new information related to the service outage becomes available. The confidence associated with each analysis update indicates the accuracy and availability of the information required to perform the analysis."},
   {"ANALYSIS_STATUS","Analysis Status"},
   {"ANALYSIS_STATUS_MSG","Completed, No Updates Are Pending"},
   {"NO_CAUSES","Causes Found"},
   {"NO_EXCEPTIONS","Exceptions"},
   {"NO_ALERT_ANALYSIS_MSG","No alert information found."},
   {"NO_RCA_ANALYSIS_MSG","No analysis information found."},
   {"ANALYSIS_MESSAGE","{0}: {1}"},
   {"STATUS","Status"},
   {"NO_ANALYSIS_DETAIL_FOUND","No analysis details found."},
   {"NO_RCA_HISTORY_MSG","No Root Cause Analysis history found."},
   {"NO_VIEW_PERMISSIONS_MSG","View permission is required to view the information of this service."},
   {"POSSIBLE_ROOT_CAUSES","Possible Causes of Service Failure"},
   {"POSSIBLE_CAUSES_MESSAGE","Grid Control has performed Root Cause Analysis for this service failure and has identified the following possible causes. Click Root Cause Analysis Details to view details related to this analysis."},
   {"ANALYSIS_COMPLETED","Analysis Completed"},
   {"SERVICES_IMPACTED","Services Impacted"},
	{"REMOVED_FAULT_TEST_CONF_MSG","The component test of {0} {1} has been removed successfully."},
   {"FAULT_TEST_CONF_MSG","The component test of {0} {1} has been created."},
   {"FAUT_TEST_CONF_MSG_UPD","The component test of {0} {1} has been updated."},
   {"NO_KEY_AVAILABLE","No {0} objects are currently recorded in the repository for this component."},
   {"PREVIOUS_UPDATES","Previous Updates"},
   {"PREVIOUS_UPDATE_HEADER","Previous Update"},
  {"RCA_STATUS_COMPLETED","Completed, original alert has cleared."},
  {"RCA_STATUS_PENDING","Open, updates will continue until alert clears."},
  {"RCA_STATUS_ERROR","Open with Error, updates will continue until alert clears."},
  {"RCA_STATUS_UNKNOWN", "Unknown"},
  {"METRIC_TYPE_NOT_SUPPORTED","Root Cause Analysis can not evaluate the test of {0}. The metric type ({1}) is not supported."},
			

// Dynamic text for the analysis UI.

  {"LAST_ANALYSIS", "Last Analysis"},
  {"SEVERITY", "Severity"},
  {"STEP_KEY", "Analysis Step Icon Key"},
  {"STEP_KEY_FAULT", "Root Cause Analysis has determined that the test or component specified in this step has failed and is a possible root cause."},
  {"STEP_KEY_ERROR", "Root Cause Analysis was unable to evaluate the test or component, usually as a result of a collection failure or unknown component status."},
  {"STEP_KEY_CLEAR", "Root Cause Analysis evaluated the test or component and has determined that the item is not a possible root cause."},
  {"START_TIME", "Start Time"},
  {"END_TIME", "End Time"},
  {"DURATION", "Duration (minutes)"},
  {"CURRENTLY_OPEN", "Currently open"}
};
}
