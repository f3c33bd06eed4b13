/*
 * Supplies the English display text for the gensvc screens (page titles, labels, tips,
 * confirmation prompts, success messages and errors) as a Java ResourceBundle keyed by fixed
 * string identifiers. The only data is one static table of key/value pairs, which getContents
 * hands to the ListResourceBundle machinery. That machinery turns the pairs into a lookup map the
 * first time a key is requested, and later getString or getObject calls read from that map. Many
 * values hold numbered placeholders such as {0} and {1}. The bundle returns them unchanged, so
 * callers must fill them in.
 */
package oracle.sysman.resources.eml.gensvc;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only work a subclass has to do is return its pairs from
 * getContents. The parent class does the hashing, the key enumeration and the lookups through the
 * parent bundle chain. When ResourceBundle.getBundle is given this class's fully qualified name,
 * it can load this class as the base bundle. Any locale-specific class that shares the base name
 * is searched first, and this class serves as the fallback. A key that no bundle in the chain
 * holds makes getString throw MissingResourceException.
 */
public class GensvcResourceBundle
  extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor. That is why this empty constructor must stay public and keep no parameters. All
   * the state lives in the static contents table, so the constructor has nothing to set up.
   */
  public GensvcResourceBundle()
  {
  }

  /**
   * ListResourceBundle calls this method to build its lookup table. It reads each row as a
   * two-element pair, with the String key at index 0 and the value at index 1. A row whose key or
   * value is null makes that build throw NullPointerException. When a key appears in more than one
   * row, the table keeps the later row, because each pair is put into a map in array order. For
   * example, NO_PROPERTIES resolves to "No Properties", not "No Metrics". AGGREGATE_FUNCTION and
   * TEST_PAGE_TEXT1 likewise resolve to their last rows.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every call and every instance of this class
    // gets the same rows. Rows are read when the parent class builds its map. A change to an
    // element after that point does not alter lookups already served by that map.
    return contents;
  }

  /**
   * Each row is one key and its display string. Lookup is by exact, case-sensitive key, so the row
   * order matters only when a key is repeated. Values that are split across several literals
   * joined with + are combined by the compiler into one constant string. The spaces at the ends of
   * the pieces decide the spacing: in RCA_CONFIG_PAGE_TEXT3, "is checked" followed by ".  If"
   * yields "is checked.  If". Leading and trailing spaces in values are kept as written.
   * LOCAL_BCN_APPEND starts with a space before "(Local)", and EDIT_TEST and VIEW_TEST end with
   * one. The placeholder in STATUS_HISTORY and SERVICE follows the word directly, so any spacing
   * must come from the value put in. SYSTEM_ASSOC_PAGE_TEXT3 maps to an empty string, so a lookup
   * on it returns that empty value and throws no exception.
   */
  static final Object[][] contents = {
      {"HOME_PAGE","Home"},
      {"TEST_PERF_PAGE","Test Performance"},
      {"CHARTS_PAGE","Charts"},
      {"SYS_COMPS_PAGE","System"},
      {"MNTR_CONFIG_PAGE","Monitoring Configuration"},
      {"DEPENDS_PAGE","Topology"},

      {"ADD_METRIC","Add Metric"},

        {"ADD_METRIC_THRESHOLD", "Add Metric Threshold"},

      {"ADMINISTRATION","Administration"},
      {"ADVANCED_EDIT","Advanced Edit"},
      {"ADVANCED_THRESHOLD_SETTINGS","Advanced Threshold Settings"},

        {"AFFECTED_METRICS", "Affected Metrics"},
        {"AFFECTED_POLICIES", "Affected Policies"},

      {"AGENT","Agent"},

        {"AGGREGATE_BEACON_DATA", "Aggregate Beacon Data"},
        {"AGGREGATE_FUNCTION", "Metric Aggregate Function"},

        {"ALERT_FREQUENCY", "Alert Frequency"},
        {"ALERT_TRIGGERED", "Alert Triggered"},

      {"ALERTS","Alerts"},
      {"ALERTS_SUMMARY","Alerts Summary"},

        {"APPLY_MONITORING_TEMPLATE", "Apply Monitoring Template"},

        {"AVAILABILITY_PERCENT","Availability (%)"}, 
        {"AVAILABILITY_DEFINITION", "Availability Definition"},

      {"BEACON","Beacon"},
      {"BEACONS","Beacons"},

        {"CATEGORY", "Category"},

      {"CHANGE_SYSTEM","Change System"},

        {"CHARTS","Charts"}, 

      {"COLLECT_DATA","Collect Data"},
      {"COLLECT_EVERY","Collect Every"},

        {"COLLECTION_SCHEDULE", "Collection Schedule"},

        {"COLLECTION_SETTINGS", "Collection Settings"},

        {"COLLECTIONS", "Collections"},

      {"COMMAND_LINE","Command Line"},

      {"COMPARISON_OPERATOR","Comparison Operator"},
      {"COMPONENT","Component"}, 

        {"CORRECTIVE_ACTION", "Corrective Action"},
        {"CORRECTIVE_ACTIONS", "Corrective Actions"},

        {"CREATE_BEACON", "Create Beacon"},

        {"CRITICAL_THRESHOLD", "Critical Threshold"},

        {"DEFAULT_MINUTES", "Default (minutes)"},

        {"DEFAULT_CHART","Default Chart"},

        {"DEFINE_GRAPH", "Define Graph"},

        {"EDIT_ADVANCED_SETTINGS", "Edit Advanced Settings"},

        {"EDIT_COLLECTION_SETTINGS", "Edit Collection Settings"},

        {"EDIT_SERVICE", "Edit Service"},

        {"EDIT_TRANSACTION", "Edit Transaction"},

        {"FAULT_TEST_DEFINED","Fault Test Defined"},

        {"FREQUENCY_MIN", "Frequency (min)"},

      {"HOME","Home"},
      {"GENERAL", "General"},

        {"INTERACTIVE_TEST", "Interactive Test"},

        {"INTERNAL_METRIC_NAME", "Internal Metric Name"},

        {"IS_CRITICAL", "Is Critical"},

        {"LAST_VALUE", "Last Value"},

        {"MESSAGE", "Message"},

      {"METRIC","Metric"},

        {"METRIC_WITH_BEACON_OVERRIDES", "Metric (with beacon overrides)"},

        {"METRIC_BASELINES", "Metric Baselines"},

        {"METRIC_NAME", "Metric Name"},

        {"METRIC_SOURCE", "Metric Source"},

        {"METRIC_STATISTICS","Metric Statistics"},

      {"METRIC_THRESHOLDS","Metric Thresholds"},

        {"METRIC_VALUES", "Metric Values"},

    {"MONITORING_SETTINGS", "Monitoring Settings"},

      {"NONE","None"},
      {"NO_BEACONS_ADDED","No beacons Added."},
      {"NO_PERFORMANCE_METRICS","No performance metrics."},
      {"NO_SYSTEM_SELECTED","No system selected."},
      {"NO_USAGE_METRICS","No usage metrics."},

    {"NO_BUSINESS_METRICS","No business metrics."},

        {"NO_METRIC_FOUND", "No Metric Found"},

        {"NUMBER_OF_OCCURRENCES", "Number of Occurrences"},

      {"OBJECT","Object"},

        {"ONLY_ON_ALERT", "Only On Alert"},

      {"PARTICIPATES_IN_AVAILABILITY","Participates in Availability"},
      {"PASSWORD_FOR_USERNAME","Password for Username"},

        {"PAST_CHANGES", "Past Changes"},

      {"PERFORM_TEST","Perform Test"},
      {"PERFORMANCE","Performance"},
      {"PERFORMANCE_ALERTS","Performance Alerts"},

        {"PERFORMANCE_STATUS","Performance Status"}, 

        {"POLICY_VIOLATIONS", "Policy Violations"},

      {"PORT","Port"},

        {"PREVENT_TEMPLATE_OVERRIDE", "Prevent Template Override"},

      {"REALM","Realm"},
      {"RELATED_LINKS","Related Links"},

        {"RESPONSE_METRIC", "Response Metric"},

      {"RESULTS","Results"},
      {"REVIEW","Review"},

        {"SAVE_AS_MONITORING_TEMPLATE", "Save As Monitoring Template"},

        {"SERVICE_TEST", "Service Test"},

      {"SELECT_AGENT","Select Agent"},

        {"SELECT_SYSTEM", "Select System"},

        {"SEVERITY", "Severity"},

        {"SKIP_TEST", "Skip Test"},

        {"START_STOP", "Start / Stop"},

      {"SYSTEM","System"},
      {"SYSTEM_ALERTS", "System Alerts"},

        {"SYSTEM_COMPONENTS", "System Components"},

      {"TARGET", "Target"},
      {"TARGET_TYPE", "Target Type"},
      {"TARGETS", "Targets"},

        {"TEMPLATE_OVERRIDE", "Template Override"},

        {"TEST_ALERTS", "Test Alerts"},

      {"TEST_PERFORMANCE","Test Performance"},

        {"TEST_TYPE", "Test Type"},

        {"TEST_PARAMETERS", "Test Parameters"},

        {"TEST_AUTO_METRIC_COLLECTION", "Collected Metrics"},
        {"TEST_AUTO_METRIC_COLLECTION_PAGE_TEXT1", 
                "Response metrics vary by test type. " +
                "The following response metrics are collected for this test type."},

      {"TEST","Test"},
      {"THRESHOLD_OPERATOR","Threshold Operator"},

        {"TIME","Time"},
        {"TIME_PERIOD","Time Period"},
        {"TIME_ZONE","Time Zone"},

      {"TIP","Tip"},

        {"TRANSACTION", "Transaction"},

        {"UPLOAD_INTERVAL", "Upload Interval"},

      {"URL","URL"},

        {"USAGE", "Usage"}, 

      {"USAGE_ALERTS", "Usage Alerts"},
      {"USAGE_STATUS","Usage Status"},
      {"USER_NAME","User Name"},

        {"USERNAME_TO_RUN_AS", "Username to Run As"},

        {"VIEW_BEACONS", "View Beacon(s)"},

      {"WARNING_THRESHOLD","Warning Threshold"},

        {"COMPONENTS", "Components"}, 

        {"CUMULATIVE_TIME", "Cumulative Time"},

        {"HISTORIC_CHART_BODY", "Select the filters by which to display the graph."},
        {"HISTORIC_CHART_HDR", "Historical Metric Data"},

        {"NO_MULT_SELECTION_ALLOWED", "Multiple selection with a metric group is not allowed."},

        {"SHOW_MULTIPLE", "Show Multiple"},

        {"UA_GRPS_ACTIONS_HDR", "Steps and Step Groups"},

        {"USER_ACTION_URL", "Step URL: "},

        {"USER_ACTION_INFO", "Step Information"},


// Service Wizard
      {"TEST_PERFORMANCE_PAGE_TEXT1","The data and thresholds shown on this page are for beacon measurements only. Service performance and usage metrics are shown using the \"Charts\" tab."},
// General Page
      {"GENERAL_PAGE_TEXT1", "Define a service to model and monitor a business process or application."},
      {"GENERAL_PAGE_TEXT2", "A service is used to model and monitor a business process or application."},
// Beacons Page
      {"BEACONS_PAGE_TEXT3", "Only beacons marked as \"key beacons\" are used to determine service availability. A service is considered available if the test executes successfully on at least one of these beacons."},
      {"BEACONS_PAGE_TEXT4", "Beacons not marked as \"key beacons\" are used to gather response metrics only."},
      {"BEACONS_PAGE_TEXT5", "Oracle recommends that you select beacons at the locations of key users of your service to best model your process or application."},
// Choose Agent Page
      {"SELECT_AGENT_PAGE_TEXT1", "Agents listed below do not have any beacons."},
      {"CHOOSE_TIME_ZONE_TEXT1", "Select the time zone for this service.  " +
                                 "Monitored data will be displayed using the selected time zone."
      },
// Performance Metrics Page
      {"PERFORMANCE_PAGE_TEXT1", "Define the metrics used to measure your service's performance. " +
                                 "Performance metrics are based on either the service test or the system. " +
                                 "Once you've added metrics, you can define thresholds, which, " +
                                 "when exceeded, will generate alerts. " +
                                 "You can also can select the metric whose graph you want to show in the " +
                                 "Home Page for this service."
      },
// Update Service Metrics Page
      {"PICK_MULTIPLE_BEACONS", "Aggregate the metric across multiple beacons"},
      {"PICK_ONE_BEACON", "Use the metric from one beacon"},
      {"PICK_ONE_COMPONENT", "Use the metric from a specific component"},
      {"PICK_MULTIPLE_COMPONENTS", "Aggregate the metric across multiple components"},
// Update Test-Based Metric Page
      {"TEST_BASED_METRIC_PAGE_TEXT1", "A \"Test-Based Metric\" is a metric that is computed based upon one or more metrics " +
                                       "measured by beacons. For example, you may define a metric as " +
                                       "\"Compute the Minimum value of Total Transaction Time as measured by " +
                                       "London and Bangalore beacons.\""
      },
// Usage Metrics Page
      {"USAGE_PAGE_TEXT1", "Usage metrics measure user demand for your service. " +
                           "You can define usage metrics based on the metrics of one or more system components. " +
                           "Once you've added metrics, you can define thresholds, which, when exceeded, " +
                           "will generate alerts. You can also can select the metric whose graph you want to show " +
                           "in the Home Page for this service."
      },
// Update Performance System-Based Metric Page
      {"PERF_SYSTEM_BASED_METRIC_PAGE_TEXT1", "Define a performance metric by selecting a metric from one or more system components. " +
                                              "For multiple components, choose an aggregation function. " +
                                              "The name of the performance metric is defaulted; you may change this name on the Performance Metrics page. " +
                                              "Once you've added metrics, you can define thresholds, which, " +
                                              "when exceeded, will generate alerts. " +
                                              "You can also can select the metric whose graph you want to show in the " +
                                              "Home Page for this service."
      },      
// Business Metrics Page
      {"BUSINESS_PAGE_TEXT1",  "Business metrics are used to measure the performance of a business in an organization. " +
                               "You can use business indicators to define business metrics and their thresholds."
      },

// Performance Metrics Page
      {"PROMO_PAGE_PERF_HEADING", "Non System/Test Based Metrics"},

// Usage Metrics Page
      {"PROMO_PAGE_OTHER_HEADING", "Non System Based Metrics"},

      {"PROMO_PAGE_INST", "These metrics are not based on the system component metrics. " +
                          "These are configured either by using \"{0}\" or some other mechanism. " +
                          "Access the \"{1}\" page to configure thresholds for these metrics."
      },
// Update Usage System-Based Metric Page
          {"USAGE_SYSTEM_BASED_METRIC_PAGE_TEXT1", "Define a usage metric by selecting a metric from one or more system components. " +
                                      "For multiple components, choose an aggregation function. " +
                                      "The name of the usage metric is defaulted; you may change this name on the Usage Metrics page. " +
                                      "Once you've added metrics, you can define thresholds, which, " +
                                      "when exceeded, will generate alerts. " +
                                      "You can also can select the metric whose graph you want to show in the " +
                                      "Home Page for this service."
      },
// Review Page
      {"REVIEW_PAGE_TEXT1", "An Enterprise Manager service may have one or more tests associated with it. " +
                            "Each test may measure the status and performance of the service."
      },
      {"REVIEW_PAGE_TEXT2", "Each test will be performed by beacons that you associate with the service."
      },
      {"REVIEW_PAGE_TEXT3", "If the service has a test, then the availability of the service will be computed " +
                            "using the availability test. Only the measurements made by availability beacons are used to determine the availability " +
                            "of the service."
      },
// Service Tests Page
      {"TESTS_PAGE_TEXT1", "All enabled service tests are run by the beacons shown below."
      },
// Availability Definition Page
      {"AVAILABILITY_PAGE_SYSTEM_TEXT1", "Service availability will be determined based on the Availability Test under normal circumstance. " +
                                     "If your service does not have a test to compute the Availability, " +
                                     "you can choose to have the availability based on the availability of key system components."},
      {"AVAILABILITY_USE_CRITICAL_COMPONENTS_TEXT1", "Determine availability based on critical components" },

      {"TEMPLATE_OVERRIDE_DESC_TEXT1", "You can check the check box below to prevent template override when applying a template to this target." },

      {"METRICS_COLLECTION_REMOVAL_TEXT1", "Metrics collected together cannot be removed separately."},

    {"EDIT_USAGE_TEXT1", "Editing the collection settings of a metric may also affect the " +
                "collection settings of other metrics and policies that are based on those metrics. " +
                "The affected metrics and policies are listed in the Affected Metrics and Affected Policies sections."},

    {"UPLOAD_INTERVAL_TEXT1", "Upload interval controls how often the metric value is uploaded to the " +
                "repository. For example, if the metric is collected every 5 minutes and the upload " +
                "interval is 6, then the upload frequency is 30 minutes, I.e., the metric value is " +
                "uploaded to the repository every 30 minutes."},

//////////////////////////////////
//Test TypePages Resource Strings
//////////////////////////////////
 
//Test Page
      {"TEST_PAGE_TEXT1", "Service will not have any test to measure the availability. " +
                     "It will use system key components to determine the availability."
      },
//Interactive test
     {"INTERACTIVE_TEST_PAGE_TEXT1", "Select the beacons to verify the service test. " + "Execution results for selected beacons are displayed in the results table. " +
                                     "Hold down CTRL or SHIFT buttons to select multiple beacons."},
//Errors
      {"SET_AGG_METRICS_ERR",  "Failed to store metric promotion."},
      {"INVALID_BEACON_GUID_ERR",  "The required bcnId parameter is missing in the URL."},
      {"UNKNOWN_AGG_METRIC_CATEGORY_ERR",  "Unknown metric category."},
      {"INTERACTIVE_TEST_EXEC_ERR",  "Error encountered while executing test."},
      {"INVALID_TARGET_ERR",  "The required target parameter is missing in the URL."},
      {"INVALID_TEST_NAME_ERR",  "The test name is required."},
      {"INVALID_TEST_TYPE_ERR",  "The test type is required."},
      {"INVALID_TRANSACTION_ID_ERR",  "The required txnId parameter is missing in the URL."},
      {"INVALID_TEST_METADATA_READER_ERR",  "Cannot retrieve the test metadata."},
      {"SERVICE_TEST_AVAILABILITY_REQUIRE_KEY_TEST_ERR",  "Service test based availability requires at least one key test."},
      {"SERVICE_TEST_AVAILABILITY_REQUIRE_KEY_BEACON_ERR",  "Service test based availability requires at least one key beacon."},
      {"SYSTEM_AVAILABILITY_REQUIRE_KEY_COMPONENT_ERR",  "System based availability requires at least one key component."} ,

      {"AVAIL_PERF_HIST_HEADER",  "Availability History"},
      {"AVAIL_PERF_HIST_DESC",  "This chart shows the availability history of a service."},
	  {"PERFORMANCE_PROBLEM",  "Performance Problem"},
      {"SHOW_KEY_COMPS_ONLY", "Show only key components"},
      {"SHOW_KEY_TESTS_ONLY", "Show only key tests"},

      {"AVAIL_HIST_HEADER",  "Availability History"}, 
	  {"STATUS_HISTORY",  "Status History{0}"},
	  {"TOTAL_PERF_PROB_TIME",  "Performance Problem Time (minutes)"},
	  {"HISTORY",  "History"},
      {"OUTAGES",  "Outages"},
	  {"SERVICE",  "Service{0}"},
	  {"MINUTES",  "{0} minutes"}, 

      {"ADD_COMMENT_FAILED", "Comment was not added successfully."},
      {"COMMENT_MOST_RECENT_ALERT", "Comment for Most Recent Alert"},
      {"ADD_COMMENT", "Add Comment"}, 
 
// ERROR MESSAGES
      {"SQL_ERROR", "Storage Error."},
      {"INVALID_TARGET_NAME_ERR", "The required target parameter is missing in the URL."},
      {"INVALID_TARGET_TYPE_ERR", "The required type parameter is missing in the URL."},
      {"INVALID_SYSTEM_NAME_ERR", "The system name is missing."},
      {"INVALID_METRIC_NAME_ERR", "Select a metric."},
      {"INVALID_METRIC_COLUMN_ERR", "Select a metric."},
      {"INVALID_CONNECTION_ERR", "Invalid connection object. Unable to connect to the repository."},
      {"NO_KEY_COMPONENTS_ERR", "No key components have been selected."},
      {"NO_SYSTEM_ASSOCIATED_ERR", "Associated system does not exist."},
      {"SESSION_EXPIRED_ERR", "Session expired. Click OK to return to the previous page."},
      {"COMP_WARNING_CRITICAL_ERR", "The warning threshold should be less than the critical threshold."},
      {"DUPLICATE_ENTRY_FOUND_ERR", "Duplicate entry \"{0}\" found."},
      {"NO_DEPENDENCY_TARGETS_ERR", "Select dependent targets."},
      {"TARGET_TYPE_MISMATCH_ERR", "Selected targets are not of the same type."},
      {"TEST_METADATA_ERR", "Test Metadata Error."},
      {"NUMBER_FORMAT_ERR", "Expected a number."},
      {"TARGET_DOES_NOT_EXIST_ERR", "Target does not exist."},
      {"INVALID_PARAMS_ERR", "Invalid parameters."},
      {"INVALID_CRIT_COMPONENTS_ERR", "Invalid key components."},
      {"INSUFFICIENT_PRIVILEGES_ERR", "You do not have enough privileges to perform this operation."},
      {"SQL_EXECUTION_ERR", "Error while executing the SQL."},
      {"INVALID_TEST_DEFINITION_ERR", "Invalid test definition."},
      {"LOOP_IN_MEMBER_ASSOC_ERR", "Loop exist in membership associations."},
      {"KEY_ALREADY_EXISTS_ERR", "Duplicate metric or collection name found for this service."},
      {"TARGET_ALREADY_EXISTS_ERR", "A target with the same name already exists."},
      {"UKNOWN_ERROR", "Unknown Error."},
      {"AGENT_UNREACHABLE_ERR", "Error occurred when trying to connect agent."},
      {"METRIC_GET_EXCEPTION_ERR", "Error occurred when trying to collect metrics for the test."},
      {"TARGET_NAME_TOO_LONG_ERR", "The specified name is more than {0} characters."},
      {"TEST_NAME_TOO_LONG_ERR", "The test name cannot be more than {0} characters."},
      {"STEP_NAME_TOO_LONG_ERR", "The step name cannot be more than {0} characters."},
      {"STEPGROUP_NAME_TOO_LONG_ERR", "The step group name cannot be more than {0} characters."},
      {"INVALID_HOMEPAGE_URL_ERR", "The Homepage URL is invalid. A valid example is http://www.example.com"},
      {"SYNC_BEACON_ERR", "Error occurred when trying to sync the beacon."},
      {"NO_TESTS_TO_SYNC", "Sync is not performed because there are no enabled service tests."},

      {"SYS_ROOT_CAUSE_FAULT_TESTS", "System and Root Cause Fault Tests"},
      {"MEMBER_TARGET","Member Target"},
      {"CRITICAL_TO_SERVICE","Critical to Service"},
      {"EDIT_FAULT_TESTS", "Edit Fault Tests"},

      {"ADD_PERF_METRIC_SYSTEM",  "Add Performance Metric based on System"},
      {"EDIT_PERF_METRIC_SYSTEM",  "Edit Performance Metric based on System"},
      {"BASED_ON_SERVICE_TEST",  "Based on Service Test"}, 
      {"BASED_ON_SYSTEM",  "Based on System"},
      {"SYSTEM_NAME",  "System Name"},
      {"OBJECTS_OPTIONAL", "Objects (optional)"},
      {"KEY_COMPONENTS_ONLY", "Key Components only"},
      {"ALL_COMPONENTS", "All Components"},
      {"SHOW","Show"},
      {"DEFAULT_CHART_LABEL","Chart on Home Page"},
      {"DESELECT_ALL_AS_KEY_BEACONS","Deselect All as Key Beacons"},
      {"SELECT_ALL_AS_KEY_BEACONS","Select All as Key Beacons"},
      {"VERIFY_SERVICE_TEST","Verify Service Test"},
      {"KEY_BEACON","Key Beacon"},
      {"KEY_COMPONENT","Key Component"},
      {"AVAILABILITY","Availability"},
      {"DEFINE_AVAILABILITY_ON","Define availability based on:"},
      {"UP_IF_ALL_KEY_COMPONENTS",  "All key components are up"},
      {"UP_IF_ONE_KEY_COMPONENT", "At least one key component is up"},
      {"UP_IF_ALL_KEY_TESTS","All key service tests are successful"},
      {"UP_IF_ONE_KEY_TEST", "At least one key service test is successful"},
      {"AVAILABILITY_PAGE_TEXT1",  "You can define the service's availability based on either the execution of the " +
                                  "service test by the key beacons or the availability of key components in the system." },
      {"MINIMUM_FUNC", "Minimum"},
      {"MAXIMUM_FUNC","Maximum"},
      {"AVERAGE_FUNC","Average"},
      {"SUM_FUNC","Sum"},
      {"MEDIAN_FUNC","Median"},
      {"OBJECTS_OPTIONAL_TIP", "This field allows you to choose specific objects monitored by the metric for the selected component."},
      {"OBJECT_TIP",  "Select the specific object monitored by the metric for the selected component."},
      {"AGGREGATE_COMPONENT_FUNCTION_TIP", "This function will be applied to the metric data collected from selected components."},
      {"AGGREGATE_BEACON_FUNCTION_TIP",  "This function will be applied to the metric data collected from selected beacons."},

      {"USE_SYS_TZ_LABEL","Use System Time Zone"},

      {"TESTS_AND_BCNS","Service Tests and Beacons"},
      {"TESTS_AND_AVAIL","Service Tests and Availability"},
      {"SERVICE_TESTS","Service Tests"},

      {"ENABLE","Enable"},
      {"DISABLE","Disable"},
      {"ENABLED","Enabled"},
      {"DISABLED","Disabled"},
      {"AUTOMATIC_ANALYSIS", "Analysis Mode"},

      {"AVAILABILITY_PAGE_TEXT2", "Define Service tests to measure the responsiveness and performance of your service from various beacon locations.   The successful execution of tests marked with 'Use for Availability' will be used to determine overall availability of your service.   Alternatively, you can choose to have the overall availability of your service be based on the availability of 'Critical' targets in its underlying System."},
      {"TEST_PAGE_TEXT2", "You can specify additional service tests later by editing the service. Click Help for details."},
      {"AVAILABILITY_BASED_ON", "Availability: Based on {0}"},
      {"KEY_COMPONENTS_IN_SYSTEM", "Key Components in System"},
      {"ADD_METRIC_SOURCE_PAGE_HEADER", "Add {0} Metric based on {1}"},
      {"EDIT_METRIC_SOURCE_PAGE_HEADER", "Edit {0} Metric based on {1}: {2}"},
      {"CREATE_SERVICE_PAGE_HEADER", "Create {0}: {1}"},
      {"DEFAULT_CHART_TIP", "The chart you select here becomes the default chart displayed on the home page for this service."},
      {"NO_TEST_DEFINED", "No Test Defined."},
      {"LOCAL_BEACON", "Local Beacon"},
      {"KEY_SERVICE_TEST", "Key Service Test"},
      {"TEST_PAGE_HEADER", "{0} {1}{2}"},
      {"TEST_NAME_PAGE_HEADER", "Test: {0}"},
      {"TESTS_BCNS_PAGE_TEXT1", "Specify the service tests and beacons to monitor the availability and performance of your service."},
      {"TESTS_BCNS_PAGE_TEXT2", "Specify the beacons that will execute the service tests."},

    {"ADD_METRIC_FAILED", "Cannot add this metric."},
    {"ADD_PROPERTY_FAILED", "Cannot add this property."},
    {"ADD_OVERRIDE", "Add Override"},
    {"ADD_THRESHOLD_FAILED", "Cannot add this threshold."},
    {"ADV_EDIT", "Adv Edit"},
    {"AGGREGATE_FUNCTION", "Aggregate Function"},
    {"ALL_OTHER_BEACONS", "All Other Beacons"},
    {"BEACONS_BY_METRIC", "Metric, Beacon"},
    {"BEACON_OVERRIDE_ALREADY_EXIST", "Cannot add this override, the override already exist."},
    {"COLLECTION_FREQUENCY", "Collection Frequency"},
    {"INVALID_BEACON", "Invalid beacon."},
    {"INVALID_FREQUENCY", "Invalid frequency."},
    {"INVALID_METRIC", "Invalid metric."},
    {"METRICS_BY_BEACON", "Beacon, Metric"},
    {"METRIC_ALREADY_EXIST", "You cannot add an override that already exists."},
    {"METRIC_MUST_NOT_BE_SELECTED", "This operation cannot be performed with a metric selected."},
    {"METRIC_NEEDS_TO_BE_SELECTED", "This operation requires a metric to be selected."},
    {"PROPERTY_NEEDS_TO_BE_SELECTED", "This operation requires a property to be selected."},
    {"MONITORING_CONFIGURATION", "Monitoring Configuration"},
    {"OPERATION_ERROR", "Operation Error."},
    {"PARSE_ERROR", "Parse Error, check data input."},
    {"REMOVE_METRIC_FAILED", "Remove metric failed."},
    {"REMOVE_STEPGROUP_FAILED", "Remove step group failed."},
    {"REMOVE_STEP_FAILED", "Remove Step failed"},
    {"REMOVE_THRESHOLD_FAILED", "Remove threshold setting failed."},
    {"SET_DEFAULT_THRESHOLD_FAILED", "Cannot reset the threshold for this beacon to the default value."},
    {"SET_OVERRIDE_THRESHOLD_FAILED", "Cannot override the threshold for this beacon."},
    {"SHOW_DEFAULT", "Default"},
    {"SPECIFY_BEACON_OVERRIDES", "Add Beacon Overrides"},
    {"THRESHOLDS", "Thresholds"},
    {"TRANSACTION_METRICS", "Test Metrics"},
    {"UA_AND_UAGROUP_METRICS",  "Step and Step Group Metrics"},
    {"UPDATE_THRESHOLD_FAILED", "Cannot update the threshold value."},
    {"USER_ACTION", "Step"},
    {"USER_ACTION_GROUP", "Step Group"},
    {"VIEW_BY", "View By"},

    {"BEACONS_BY_PROPERTY","Property, Beacon"},
    {"PROPERTIES_BY_BEACON", "Beacon, Property"},
    {"COLLECTION_PROPERTIES", "Collection Properties"},
    {"ADD_PROPERTY", "Add Property"},
    {"PROPERTY", "Property"},
    {"STATUS", "Status"},
    {"SVC_KEY_COMP_SUMMARY", "Key Component Summary"},
    {"SVC_TEST_SUMMARY", "Key Test Summary"},
    {"ALL_SERVICE_ALERTS",  "All Service Alerts"},
    {"ALL_TEST_ALERTS",  "All Test Alerts"},
    {"KEY_TEST_ALERTS",  "Key Test Alerts"},
    {"AVAIL_DELAY_LABEL", "Last Calculated"},
    {"TESTS", "Tests"},
    {"ALL_TESTS", "All Tests"},
    {"KEY_TESTS", "Key Tests"},
    {"ALL_TESTS_INSTRUCTION", "This section shows performance data for all tests, organized by test type."},
    {"KEY_MONITORED_TEST", "Key Monitored Test"},
    {"KEY_MONITORED_TEST_TEXT", "Key tests define the availability of your service. Select each test to see its performance as measured from each of the key beacons."},
    {"CURRENT_PERF", "Current Performance"},
    {"MANAGE_TESTS", "Manage Tests"},
    {"MANAGE_BEACONS", "Manage Beacons"},
    {"AVAILABILITY_TRANSITIONS", "Availability State Details"},
    {"AVAILABILITY_PAGE_TEXT3", "This page allows you to change the availability definition for your service."},
    {"AVAILABILITY_PAGE_TEXT4", "If you want to add, remove, and edit service tests and beacons click \"Manage Service Tests\" and \"Manage Beacons\", respectively."},
    {"AVAILABILITY_PAGE_TEXT5", "All beacons in this table execute all service tests, but only beacons marked as \"Key Beacons\" are used to determine service availability. " +
      "A service test is successful if it executes successfully on at least one key beacon.  Metrics are collected for all beacons."},

    {"PENDING_CHANGES", "Pending Changes"},
    {"ACTION", "Action"},
    {"MESSAGE_FROM_PREVIOUS_TRY", "Message From Previous Try"},
    {"SUBMIT_TIME", "Submit Time"},
    {"LAST_TRIED_TIME", "Last Tried Time"},
    {"COMPLETETION_TIME", "Completion Time"},
    {"STATUS_SCHEDULED", "Scheduled"},  
    {"STATUS_EXECUTING", "Executing"},
    {"STATUS_ABORTED", "Aborted"},
    {"STATUS_FAILED", "Failed"},
    {"STATUS_COMPLETED", "Completed"},
    {"STATUS_RETRY", "Retry"},
    {"STATUS_FIXED_BY_SYNC", "Fixed by Sync Beacon"},
    {"ACTION_DESC_CREATE_SERVICE_TEST", "Create Service Test"},
    {"ACTION_DESC_DELETE_SERVICE_TEST", "Delete Service Test"},
    {"ACTION_DESC_MODIFY_SERVICE_TEST", "Modify Service Test"},
    {"ACTION_DESC_ENABLE_SERVICE_TEST", "Enable Service Test"},
    {"ACTION_DESC_DISABLE_SERVICE_TEST", "Disable Service Test"},
    {"ACTION_DESC_ADD_BEACON", "Add Beacon"},
    {"ACTION_DESC_REMOVE_BEACON", "Remove Beacon"},
    {"ACTION_DESC_SYNC_BEACON", "Sync Beacon"},

    {"HTTP_TEST_OPTION_SINGLE_URL", "Basic Single URL:"},
    {"HTTP_TEST_OPTION_RECORD", "Record a Transaction"},
    {"HTTP_TEST_OPTION_EDIT", "Edit a Transaction"},
    {"HTTP_TEST_OPTION_CREATE", "Create a Transaction"},
    {"HTTP_TEST_OPTION_HEADER", "Transaction"},

    {"CREATE_BEACON_PAGE_TEXT1", "Select a Management Agent to enable its beacon functionality."},
    {"CREATE_BEACON_NAME_TIP", "You can name the beacon based on its geographic location."},
    {"CREATE_BEACON_PROXY_TEXT1", "If the beacon will access the service through a firewall, " +
                                  "you must specify proxy server settings."},
    {"PROXY_INFORMATION", "Proxy Information"},

    {"BEACONS_PAGE_HEADER", "Beacons: {0}"},
    {"PERFORMANCE_METRICS", "Performance Metrics"},
    {"USAGE_METRICS", "Usage Metrics"},
    {"BUSINESS_METRICS", "Business Metrics"},
    {"RCA_CONFIG_PERFORM_ON_FAIL", "Perform Root Cause Analysis automatically each time the service fails" },
    {"RCA_CONFIG_PAGE_TEXT1", "The components in this table have been identified as critical to this service.  " +
                              "If the service should fail, these components will be analyzed for causes of the " +
                              "service failure.  The availability of each component will be tested automatically.  " +
                              "You may define additional conditions that can be tested for each component to determine " +
                              "whether or not it is the cause of the service failure." },
    {"RCA_CONFIG_PAGE_TEXT2", "Root Cause Analysis can be performed automatically or manually each time a service " +
                              "fails.  If performed automatically, the system will analyze the critical components of " +
                              "the service for causes and then update this analysis as the state of the service and its " +
                              "components change.   If you choose to perform the analysis manually, you may perform the " +
                              "analysis from the service home page at anytime if the service is down." },
    {"RCA_CONFIG_PAGE_TEXT3", "The Component Tests table shows the key components that will be checked " +
                              "when the service is down.  By default, the availability of each component is checked" +
                              ".  If you specify additional tests for a component, these will also be checked.  If " +
                              "any of them hold true, then the component will be identified as a possible cause of " +
                              "service failure." },
    {"RCA_CONFIG_PAGE_HEADER", "Root Cause Analysis Configuration" },
    {"RCA_CONFIG_MANAGE_COMP_TESTS", "Manage Component Tests" },
    {"RCA_CONFIG_COMPONENT_TESTS", "Component Tests" },
    {"RCA_CONFIG_SERVICE", "Service" },
    {"RCA_MODE_AUTOMATIC", "Automatic"},
    {"RCA_MODE_MANUAL", "Manual"},
    {"RCA_MODE_TO_MANUAL", "Set Mode Manual"},
    {"RCA_MODE_TO_AUTOMATIC", "Set Mode Automatic"},
    {"SYSTEM_CONFIGURATION", "System Configuration"},
  
        {"TESTS_BCNS_BCNS_REMOVED_MSG", "Selected beacons have been removed successfully."},
        {"TESTS_BCNS_TEST_REMOVED_MSG", "The test \"{0}\" is removed successfully."},
        {"TESTS_BCNS_TEST_ENABLED_MSG", "The test \"{0}\" is enabled successfully."},
        {"TESTS_BCNS_TEST_DISABLED_MSG", "The test \"{0}\" is disabled successfully."},
        {"TESTS_BCNS_TEST_ALREADY_ENABLED_MSG", "The test \"{0}\" is already enabled."},
        {"TESTS_BCNS_TEST_ALREADY_DISABLED_MSG", "The test \"{0}\" is already disabled."},
        {"NO_BCNS_ERR_MSG", "No beacons are defined for target."},
        {"CONFIRM_REMOVE_TEST_MSG", "You have chosen to remove \"{0}\" ({1}). Do you want to proceed?"},
        {"CONFIRM_REMOVE_BEACONS_MSG", "You have chosen to remove the beacon(s) {0}. Do you want to proceed?"},
        {"CONFIRM_CHANGE_SYSTEM_MSG", "You are about to save the system configuration. Do you want to proceed?"},
        {"CONFIRM_REMOVE_SYSTEM_MSG", "You are about to delete the selected system. This will affect the " +
                                      "availability computation and performance /usage metrics of system " +
                                      "based services. The Root Cause Analysis computation will also be affected. " +
                                      "Do you want to proceed?"},

    {"CONFIRM_REMOVE_PERF_AGG_METRIC", "You have chosen to remove the performance metric \"{0}\". Do you want to proceed?"},
    {"CONFIRM_REMOVE_USAGE_AGG_METRIC", "You have chosen to remove the usage metric \"{0}\". Do you want to proceed?"},
    {"CONFIRM_CHANGE_PERF_MSG", "You have modified the performance metrics. " +
                                "This will affect the way in which the service level assessment is calculated. " +
                                "Do you want to proceed?"},
    {"CONFIRM_CHANGE_USAGE_MSG", "You are about to save the usage metrics. Do you want to proceed?"},
    {"CONFIRM_CHANGE_BUSINESS_MSG", "You are about to save the business metrics. Do you want to proceed?"},
    {"CONFIRM_CHANGE_AVAIL_MSG", "You have modified the availability definition. " +
                                  "This will affect the way in which the availability of the service is calculated. " +
                                  "Do you want to proceed?"},
    {"CONFIRM_UNCHECK_PERFORM_RCA_MSG", "You have unchecked the option to perform root cause analysis automatically each time " +
                                         "the service fails. Do you want to proceed?"},
    {"CONFIRM_CHANGE_TEST_MSG", "You are about to save the service test. Do you want to proceed?"},

    {"TRANSACTION_PAGE_HEADER", "Transaction: {0}"},

    {"TEST_PAGE_TEXT1", "Define a service test to monitor the availability of this service. Based on the test type you select, a set of relevant metrics are collected."},
    {"TEST_PAGE_TIP_TEXT1", "Choose the test type that best emulates the way clients will access the service. If the test succeeds, the service is considered available.<br/><br/>You can specify additional service tests after you've created the service. Click <b>Help</b> for details."},
    {"BEACONS_PAGE_TEXT1", "This page allows you to add Beacon locations from which the service will be monitored, verify the test on selected beacons, and select \"key beacon\" to determine availability."},
    {"BEACONS_PAGE_TEXT2", "The beacons you mark as Key Beacons will be used to determine the availability of the service."},
    {"BEACONS_PAGE_TIP_TEXT1", "A \"beacon\" is a function within the Management Agent that executes tests at regular intervals.<br/><br/>A service is considered available if the test executes successfully on at least one key beacon."},
    {"PERF_TEST_BASED_METRIC_PAGE_TEXT1", "Define a performance metric by selecting a service test metric from one or more beacon locations. " +
    "For multiple beacons, choose an aggregation function. The name of the performance metric is defaulted; you may change this name on the Performance Metrics page."},
    {"TESTS_BCNS_PAGE_TIP_TEXT1", "This page allows you to add, remove, and edit service tests and beacons for your service, but availability is defined on a separate page.<br/><br/>To change the availability definition for your service, click \"Availability Definition\" under Related Links."},
    {"AVAILABILITY_PAGE_TIP_TEXT1", "Select the method of availability testing that best models your business process or application. <br/><br/>Oracle recommends using: <br/><ul><li><b>Service Test</b> to define availability for most cases. A service test emulates the way clients access the service.</li><li><b>System</b> when a suitable service test is unavailable.</li></ul>"},
    {"SYSTEM_ASSOC_PAGE_TEXT1", "Select a system target that hosts this service, then mark the system's key components -- the targets critical for running this service."},
    {"SYSTEM_ASSOC_PAGE_TEXT2", "Select the Enterprise Manager system that will host this service, then identify the targets critical for running this service."},
    {"SYSTEM_ASSOC_PAGE_TEXT3", ""},
    {"SYSTEM_ASSOC_PAGE_TEXT4", "A \"system\" is the infrastructure used to host one or more services.  A system consists of components such as hosts, databases, and other targets."},
    {"SYSTEM_ASSOC_PAGE_TEXT6", "The system components that you mark as \"Key Components\" may be used to determine service availability, or, in case of service failure, to perform root cause analysis."},
    {"SYSTEM_ASSOC_PAGE_TEXT7", "Click <b>Help</b> for details."},
    {"SYSTEM_ASSOC_PAGE_TEXT8", "This table shows the components of the system on which this service runs.  You can make changes by going back to the previous page."},
    {"SYSTEM_ASSOC_PAGE_TEXT9", "The system components that you mark as \"Key Components\" may be used to determine service availability, or, in case of service failure, to perform root cause analysis.<br/><br/>Click <b>Help</b> for details."},
    {"MONITORING_SETTINGS_PAGE_HEADER", "Monitoring Settings: {0}"},
    {"TEST_HOME_PAGE_HEADER", "{0}: {1}"},
    {"REMOVE_SYSTEM", "Remove System"},
    {"EDIT_TEST", "Edit {0} "},
    {"VIEW_TEST", "View {0} "},

    {"SYSTEM_UNDEFINED_FOR_TIMEZONE_SELECTION_ERR", "There is no system associated with this service. Please either choose a different time zone for this service, " +
      "or select a system."},   
    {"SYSTEM_UNDEFINED_FOR_METRIC_PROMOTION_ERR", "There is no system associated with this service. You cannot define a metric promotion based on system."},
    {"TEST_UNDEFINED_FOR_METRIC_PROMOTION_ERR", "There are no tests associated with this service. You cannot define a metric promotion based on Test."},
    {"BEACON_UNDEFINED_FOR_METRIC_PROMOTION_ERR", "There are no beacons associated with this service. You cannot define a metric promotion based on Test."},

    {"SELECT_ALL_AS_KEY_COMPS", "Select All As Key Components"},
    {"DESELECT_ALL_AS_KEY_COMPS", "Deselect All As Key Components"},

    {"PERFORMANCE_PAGE_CANNOT_ADD_METRIC", "Cannot add a performance metric because there is no system associated with this service, and there " +
                                           "are no tests or beacons associated with this service either."},
    {"USAGE_PAGE_CANNOT_ADD_METRIC", "Cannot add a usage metric because there is no system associated with this service."},
    {"BUSINESS_PAGE_CANNOT_ADD_METRIC", "Cannot add a business metric because there is no system associated with this service."},
    {"MONITORING_SETTINGS_FOR_TESTS", "Monitoring Settings for Tests"},

    {"AVAIL_REPORT_HEADER", "Availability Report - {0}"},
    {"AVAIL_REPORT_TIME_COL", "{0} since"},
    {"AVAIL_REPORT_STATUS_UP", "Up"},
    {"AVAIL_REPORT_STATUS_DOWN", "Down"},

    {"VALIDATOR_GENERIC", "Service test contains errors."},
    {"VALIDATOR_MISSING_INTERVAL",  "Missing collection frequency"},
    {"VALIDATOR_RANGE_INTERVAL",  "Collection frequency is invalid: {0}, it should be a positive integer."},
    {"VALIDATOR_MISSING_VALUE", "Required property has no assigned value"},
    {"VALIDATOR_TOO_HIGH", "Property value is too high: {0} > {1}"},
    {"VALIDATOR_TOO_LOW", "Property value is too low: {0} < {1}"},
    {"VALIDATOR_TYPE_MISMATCH_INT", "Property is not an integer: {0}"},
    {"VALIDATOR_TYPE_MISMATCH_FLOAT", "Property is not a number: {0}"},
    {"VALIDATOR_INVALID_HOST", "Invalid Host Name or IP: {0}"},
    {"VALIDATOR_INVALID_URL", "Invalid URL: {0}"},
    {"VALIDATOR_MISSING_PLSQL", "When using PL/SQL statements, the type and position of the out parameter must be specified."},
    {"VALIDATOR_CONNECT_STRING_REQUIRED", "Either a connect string or a host-port-sid combination must be provided."},
    {"VALIDATOR_INVALID_RANGE", "Invalid Range: {0}"},
    {"VALIDATOR_NOT_ENCRYPTED", "Property value is not encrypted."},
    {"VALIDATOR_INVALID_CHOICE", "Invalid property value"},
    {"VALIDATOR_PASSWORD_IS_NOT_TEMPLATE_VARIABLE", "Password property is not a valid template variable, it should be in the form of /{VARIABLE_NAME/}"},
    {"VALIDATOR_PROPERTY_IS_NOT_TEMPLATE_VARIABLE", "Property is not a valid template variable: {0}"},
    {"VALIDATOR_PROPERTY_IS_NOT_TEMPLATE_VARIABLE_OR_TYPE_MISMATCH_INTEGER", "Property is not a valid template variable or not an integer: {0}"},
    {"VALIDATOR_PROPERTY_IS_NOT_TEMPLATE_VARIABLE_OR_TYPE_MISMATCH_FLOAT", "Property is not a valid template variable or not a number: {0}"},
    {"VALIDATOR_WARNING_SHOULD_BE_GREATER_THAN_CRITICAL", "The warning threshold \"{0}\" should be greater than the critical threshold \"{1}\"."},
    {"VALIDATOR_WARNING_SHOULD_BE_LESS_THAN_CRITICAL", "The warning threshold \"{0}\" should be less than the critical threshold \"{1}\"."},
    {"VALIDATOR_INVALID_WARNING_THRESHOLD", "The warning threshold \"{0}\" is invalid."},
    {"VALIDATOR_INVALID_CRITICAL_THRESHOLD", "The critical threshold \"{0}\" is invalid."},
    {"VALIDATOR_INVALID_NUM_OCCURRENCES", "The number of occurrences \"{0}\" is invalid."},

    {"VALIDATOR_METRICS_ERR", "Metrics contain errors."},
    {"ERROR", "Error"},

    {"CREATE_TEST_SUCCESS_MSG", "The service test \"{0}\" has been created successfully."},
    {"CHANGE_TEST_SUCCESS_MSG", "The service test \"{0}\" has been saved successfully."},
    {"CHANGE_SYSTEM_SUCCESS_MSG", "The system configuration has been saved successfully."},
    {"CHANGE_PERF_AGG_METRIC_SUCCESS_MSG", "The performance metrics have been saved successfully."},
    {"CHANGE_USAGE_AGG_METRIC_SUCCESS_MSG", "The usage metrics have been saved successfully."},
    {"CHANGE_BUSINESS_AGG_METRIC_SUCCESS_MSG", "The business metrics have been saved successfully."},
    {"CHANGE_AVAIL_SUCCESS_MSG", "The Availability Definition has been saved successfully."},
    {"CHANGE_RCA_SUCCESS_MSG", "The Root Cause Analysis configuration has been saved successfully."},
    {"CHANGE_LOCAL_BEACON_SUCCESS_MSG", "The local beacon has been saved successfully."},
    {"INVALID_AGENT_ERR_MSG", "The specific agent is not found in the repository."},

    {"CHANGE", "Change"},
    {"IS_KEY_TEST", "Key Test"},

    {"KEY_TEST","Key Test"},

    {"GENSVC_TEST_PERF_HINT1", "This section provides metric details for the key test selected. The " +
                               "summary is provided for all beacons which are monitoring this service. The " +
                               "next section provides metric and status details for all tests defined for this " +
                               "service grouped by test type. Once again, each metric and status is displayed " +
                               "on a per-beacon basis."},

    {"HTTP_TEST_BASIC_URL_NOT_DEFINED_ERR", "A value must be entered for the \"Basic\" option."},
    {"HTTP_TEST_NOT_RECORDED_ERR", "A transaction has not been recorded."},

    {"SEARCH_SELECT_SYSTEMS", "Search and Select: Systems"},
    {"SELECT_BEACONS", "Select Beacons"},
    {"KEY_BEACONS", "Key Beacons"},
    {"BEACON_SYNC_DESC", "Select the beacon to sync. "},
    {"BEACON_SYNC_DESC1", "As a result of sync, all enabled tests will be reloaded to the beacon."},
    {"BEACON_SYNC_SENT", "Sync job sent for beacon: "},
    {"JOB_OWNER", "Job Owner"},
    {"NO_PROPERTIES", "No Metrics"},
    {"NO_PROPERTIES", "No Properties"},
    {"NO_PAST_CHANGES", "(No Past Changes)"},
    {"NO_PENDING_CHANGES", "(No Pending Changes)"},
    {"TOPOLOGY_LINK", "(Topology)"},
    {"AVAIL_FROM_BCNS", "Test Availability From Beacons"},
    {"NO_TEST_BCNS_DEFINED", "No tests or beacons are defined for this service."},
    {"LOCAL_BCN_APPEND", " (Local)"},
    {"CONFIRM_CHANGE_MONITORING_SETTINGS_MSG", "You are about to save the monitoring settings. Do you want to proceed?"},
    {"TXN_THRESHOLD_VIEW_BY_BEACON_TEXT1", "Based on the thresholds and the number of occurrences you specify here, an alert is generated for a test metric. You can only add metrics when viewing by Metric, Beacon."},
    {"TXN_THRESHOLD_VIEW_BY_METRIC_TEXT1", "Based on the thresholds and the number of occurrences you specify here, an alert is generated for a test metric. To specify thresholds at the beacon level, click Add Beacon Overrides."},
    {"STEP_THRESHOLD_VIEW_BY_BEACON_TEXT1", "Based on the thresholds and the number of occurrences you specify here, an alert is generated for a metric at the " +
                                            "step or step group level.  Alerts are generated only if the data granularity is set to 'Step'. You can only " +
                                            "add metrics when viewing by Step, Metric, Beacon."},
    {"STEP_THRESHOLD_VIEW_BY_METRIC_TEXT1", "Based on the thresholds and the number of occurrences you specify here, an alert is generated for a metric at the " +
                                             "step or step group level. To specify thresholds at the beacon level, click Add Beacon Overrides. " +
                                             "Alerts are generated only if the transaction granularity is set to 'Step'."},
    {"COLLECTION_FREQUENCY_TEXT1", "To specify the collection frequency at the beacon level, click Add Beacon Overrides."},
    {"COLLECTION_PROPERTY_VIEW_BY_PROPERTY_TEXT1", "To specify property values at the beacon level, click Add Beacon Overrides."},
    {"COLLECTION_PROPERTY_VIEW_BY_BEACON_TEXT1", "To specify or remove property values at the beacon level, click the default/override icon."},
    {"THRESHOLD_ADD_BCN_BTN_DESC", "Choose a beacon and overrides the threshold value."},
    {"PROPERTY_ADD_BCN_BTN_DESC", "Choose a beacon and overrides the property value."},
    {"COLL_INTERVAL_ADD_BCN_BTN_DESC", "Choose a beacon and overrides the collection frequency."},
    {"TXN_THRESHOLD_ADD_METRIC_BTN_DESC", "Choose metrics to specify thresholds."},
    {"STEP_THRESHOLD_ADD_METRIC_BTN_DESC", "Choose metrics to specify thresholds for the selected step."},
    {"THRESHOLD_OVERRIDE_BTN_DESC", "Click to override the threshold value for this beacon."},
    {"THRESHOLD_DEFAULT_BTN_DESC", "Click to use the default threshold value: {0}."},
    {"THRESHOLD_REMOVE_BTN_DESC", "Click to remove the threshold."},
    {"PROPERTY_OVERRIDE_BTN_DESC", "Click to override the property value for this beacon."},
    {"PROPERTY_DEFAULT_BTN_DESC", "Click to use the default property value: {0}."},
    {"PROPERTY_REMOVE_BTN_DESC", "Click to remove this property."},
    {"MON_SETTINGS_SEL_METRICS_PAGE_TEXT1", "Select the metrics for which threshold values are to be defined."},
    {"MON_SETTINGS_SEL_BEACONS_PAGE_TEXT1", "Select beacons for which threshold or property values are to be defined."},
    {"MON_SETTINGS_SEL_PROPERTIES_PAGE_TEXT1", "Select the properties for which property values are to be defined."},
    {"SYSTEM_METRIC_PROMOTION_MULTI_DEP_ERR", "Only one specific component is allowed for this metric promotion."},
    {"SYSTEM_METRIC_PROMOTION_EMPTY_KEY_VALUE_ERR", "An object is required for the selected component."},
    {"SYSTEM_METRIC_PROMOTION_MULTI_KEY_VALUE_ERR", "Only a single object is allowed for the selected component, " +
                                                    "make sure the object name does not contain the character ','."},
    {"GENERIC_TASKS", "Generic Tasks"},
    {"ALL_BEACONS", "All Beacons"},
    {"CHANGE_MONITORING_SETTINGS_SUCCESS_MSG", "The monitoring settings have been saved successfully."},
    {"CANNOT_REMOVE_KEY_BEACONS_MSG", "Cannot remove the following key beacon(s): {0}."},
    {"MONITORING_SETTINGS_TESTS_PAGE_TEXT1", "Configure the thresholds and collection settings for service tests."},
    {"SYSTEM_REQUIRED_FOR_AVAILABILITY", "There are no test types defined for this type of service, a system is required."},
    {"TEST_STATUS", "Test Status"},
    {"KEY_BEACON_NAME", "Key Beacon Name"},
    {"COLLECTION_INTERVAL_LABEL", "Collection Frequency (minutes)"},
    {"NO_METRICS_COLLECTED_FOR_TARGET_TYPE", "You cannot choose a metric based on the {0} target type because it has no metrics which are currently being collected."},
    {"SOURCE", "Source"},
    {"EFFECTED_TARGET", "Effected Target"},
    {"EFFECTED_MESSAGE", "Effect"},
    {"CAUSE_TARGET", "Causing Target"},
    {"CAUSE_MESSAGE","Cause"},
    {"ASSOC_TARGET", "Target"},
    {"ASSOC_RUNS_ON", "Runs On"},
    {"CAUSE_TIMESTAMP", "Timestamp"},
    {"ASSOC_HOSTED_BY", "Hosted By"},
    {"ASSOC_CAUSED_BY", "Caused By"},
    {"ASSOC_DEPENDS_ON", "Depends On"},
    {"VIEW_SYS_TOPOLOGY", "View System Topology"},
    {"AGG_TOPO_TIP", "This graph shows the service dependencies of this aggregate service and its " +
                     "sub-services, and the systems on which these services run.  Any causes of service failure " +
                     "identified by Root Cause Analysis have been highlighted; select any of these highlighted " +
                     "links to view details associated with the cause."},
    {"GEN_TOPO_TIP", "This graph shows the service dependencies of this service and the system on which the " +
                     "service runs.  Any causes of service failure identified by Root Cause Analysis have been " +
                     "highlighted; select any of these highlighted links to view details associated with the cause."},
    {"SYS_SUBGRAPH_TITLE", "{0} (Key Components)"},
    {"SVC_IMPACTED_LINK", "(Services Impacted)"},
    {"POSSIBLE_ROOT_CAUSE", "Possible Root Cause"},
    {"SVC_IMPACTED_DRILLDOWN", "View Services Impacted"},
    {"MON_SETTINGS_STEP_METRIC_BEACON", "Step, Metric, Beacon"},
    {"MON_SETTINGS_STEP_BEACON_METRIC", "Step, Beacon, Metric"},
    {"MON_SETTINGS_NO_BEACONS_FOR_THRESHOLDS", "You have already overridden the threshold values for all beacons."},
    {"MON_SETTINGS_NO_METRICS_FOR_THRESHOLDS", "You have already provided thresholds for all metrics."},
    {"MON_SETTINGS_NO_BEACONS_FOR_FREQUENCIES", "You have already overridden the collection frequency for all beacons."},
    {"MON_SETTINGS_NO_BEACONS_FOR_PROPERTIES", "You have already overridden the property for all beacons."},
    {"MON_SETTINGS_NO_PROPERTIES", "You have already provided values for all properties."},
    {"NO_COMPONENTS_HAVE_AVAIL_METRIC", "No components in the system have availability defined."},
    {"SVC_WIZARD_CREATION_SUCCESS_MESSAGE", "{1} {0} has been added."},
    {"PERFORMANCE_METRIC_HAS_NO_DEPENDENCY_ERR_MSG", "The dependency of the selected metric has been removed. " +
                                                     "Remove this metric and create another metric based on existing service tests or " +
                                                     "system components if necessary."},
    {"USAGE_METRIC_HAS_NO_DEPENDENCY_ERR_MSG", "The dependency of the selected metric has been removed. " +
                                               "Remove this metric and create another metric based on existing system components " +
                                               "if necessary."},
    {"BUSINESS_METRIC_HAS_NO_DEPENDENCY_ERR_MSG", "The dependency of the selected metric has been removed. " +
                                                  "Remove this metric and create another metric based on existing system components " +
                                                  "if necessary."},
    {"AGENT_NO_TGT_FOUND_EXCEPTION_MSG", "Agent threw a NoSuchTargetException: "},
    {"MIN_BEACON_VERSION_NOT_SUPPORTED", "The selected agent only support beacon version up to {0}, " +
                                         "it does not support beacon version {1}, which is required in this scenario. " +
                                         "Select a different agent that supports beacon version {1} to continue."},
    {"VIEW_SERVICE_TEST", "View Service Test"},
    {"CREATE_SERVICE_TEST", "Create Service Test"},
    {"EDIT_SERVICE_TEST", "Edit Service Test"},
    {"CREATE_STEP", "Create Step"},
    {"EDIT_STEP", "Edit Step"},
    {"CREATE_STEPGROUP", "Create Stepgroup"},
    {"EDIT_STEPGROUP", "Edit Stepgroup"},
    {"BUSINESS_ALERTS", "Business Alerts"},
    {"BUSINESS", "Business"},
    {"NO_TEST_PERFORMED", "No Test Performed"},
    {"BEACON_COMPATIBILITY_TEXT1", "To run service tests of type {0}, version {1} or later beacons running on Windows are required."},
    {"BEACON_COMPATIBILITY_TEXT2", "The tests {0} cannot be run from these beacons: {1}."},
    {"BEACON_COMPATIBILITY_TEXT3", "All enabled service tests are run by the beacons shown below, with the following exception: " +
                                   "service tests of type {0} can only be run from version {1} or later beacons running on Windows."},
    {"NO_KEY_BEACON_TEXT", "At least one key beacon should be added to calculate the service test status and availability."},
    {"TEST_PARAMS_HELP", "Click Help for more details on the following parameters."}

  };

}
