/*
 * Supplies the English user-interface text for a monitoring console as a ListResourceBundle: every
 * pair in the static table maps a string key to a display string, such as labels, error messages,
 * prompts, month and hour names. The JDK's ResourceBundle lookup creates the class through its
 * no-argument constructor and calls getContents to build its key map when the map is first needed.
 * After that, getString or getObject answers from that map, and lookups that miss in this bundle
 * and its parents throw MissingResourceException. Placeholders such as {0} are returned as
 * written, and callers fill them in.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, it needs only getContents. The base class handles keys, lookup and
 * parent fallback. ResourceBundle.getBundle finds it by the fully qualified class name. A class
 * with a locale suffix on the same base name, such as one ending in _fr, would take this class as
 * its parent, so any key missing there falls back to the text here.
 */
public class MntrResourceBundle extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
   * constructor must stay. If it were removed in favour of a constructor with parameters, or made
   * non-public, loading would fail and every lookup on this base name would throw. It sets no
   * state, because all content lives in the static table.
   */
  public MntrResourceBundle()
  {
  }

  /**
   * ListResourceBundle calls this method when it first needs its lookup map. It puts each inner
   * pair into that map in array order, so if a key appears more than once, the later value is the
   * one kept. Each inner array must hold a String key at index 0 and a non-null value at index 1.
   * A null key or value makes the JDK loader throw NullPointerException, and a non-String key
   * fails its cast to String.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself rather than a copy. Every call and every
    // instance therefore sees the same table, and the base class reads it only once per bundle
    // instance to fill its map.
    return contents;
  }

  /**
   * Key-to-text table in pairs of {key, text}. Keys are matched exactly and are case-sensitive,
   * and some contain spaces. Tokens such as {0} and {1} are positional slots for
   * java.text.MessageFormat, which runs outside this class. For example, "{0} out of {1} targets
   * were successfully removed." with 3 and 5 gives "3 out of 5 targets were successfully
   * removed.", and "Every {0} Collections" with 6 gives "Every 6 Collections". Under
   * MessageFormat, a single quote acts as an escape. Some values carry markup like <br> or &lt;,
   * which is returned as stored for the page to render.
   */
  static final Object contents[][] =
  {

    {"CONSOLE_HOMEPAGE_HEADER", "Oracle Enterprise Manager Console Homepage"},

    {"NO_DATA", "(No data found.)"},

    {"NO_DATA_STR", "No data"},

    {"NO_OPERATING_SYSTEM", "(No Operating System information found.)"},

    {"NO_HARDWARE", "(No Hardware information found.)"},

    {"DATA_RETRIEVED", "Data Retrieved"},

    {"ENTERPRISE_INVENTORY", "Enterprise Inventory"},

    {"ENTERPRISE_CONFIGURATION", "Deployments Summary"},

    {"TOTAL_MONITORED_TARGETS", "Total Monitored {0} Targets"},

    {"GROUPS", "Groups"},

    {"MONITORED_TARGETS", "Total Monitored Targets"},

    {"NOT_CONFIGURED", "Not configured"},

    {"UNCONFIGURED_TARGETS", "Unconfigured Targets"},

    {"NO_SUMMARY_METRICS", "There are no summary metrics defined for this group"},

    {"CONFIG_TYPES", "Config Types"},

    {"TARGET_SEARCH", "Target Search"},

    {"RESOURCE_CENTER", "Resource Center"},

    {"DOCUMENTATION", "Documentation"},

    {"RELEASE_NOTES", "Release Notes"},

    {"SUPPORT", "Support"},

    {"ORACLE_TECHNOLOGY_NETWORK", "Oracle Technology Network"},

    {"SEARCH_NAME_EMPTY", "Enter the target name"},

    {"SEARCH_NAME_NOT_FOUND", "No targets found"},

    {"TARGET_TYPE_AVAILABILITY", "{0} Availability"},

    {"TARGET_TYPE_ALERTS", "{0} Alerts"},

    {"TARGET_TYPE_STATUS", "{0} Status"},

    {"TARGET_TYPE_POLICY_VIOLATIONS", "{0} Policy Violations"},

    {"METRIC_INDEX_NOT_PRESENT_IN_RESULT", "There is currently no realtime data available for this Metric Index."},

    {"METRIC_UNAVAILABLE", "Metric unavailable"},

    {"NO_DATA_24_HOUR", "No data found for the time period specified (Last 24 hours)."},

    {"NO_DATA_7_DAYS", "No data found for the time period specified (Last 7 days)."},

    {"NO_DATA_31_DAYS", "No data found for the time period specified (Last 31 days)."},

    {"NO_DATA_CUSTOM_DAYS", "No data found for the time period specified."},

    {"START_DATE_INVALID", "End Date cannot be before the Start Date"},

    {"METRIC_DATE_INVALID", "This metric is available only for the time period specified"},

    {"AVAILABILE_BEFORE", "This metric is available up to "},

    {"AVAILABILE_AFTER", "This metric is available from "},

    {"CUSTOM_TIME_PERIOD_KEY", "Custom Time Period"},

    {"METRIC_INDEX", "Metric Index"},

    {"SELECTED_METRIC_INDICES", "Selected Metric Indexes"},

    {"AVAILABLE_METRIC_INDICES", "Available Metric Indexes"},

    {"COMPARE_METRIC_INDICES", "Compare Metric Indexes"},

    {"AVAILABLE_OBJECTS", "Available Objects"},

    {"SELECTED_OBJECTS", "Selected Objects"},

    {"COMPARE_OBJECTS", "Compare Objects {0}"},

    {"COMPARE_METRIC_INDICES_PROMPT", "For metric {0}, select other {1} objects on target {2} against which to compare the value of {3}."},

    {"COMPARE_TARGETS_PROMPT", "Select targets to compare with the metric details of target {0} for metric {1}"},

    {"COMPARE_TARGETS_WITH_INDEX_PROMPT", "For the metric {0}, select other targets against which to compare the value of {1}."},

    {"COMPARE_TARGETS", "Compare Targets"},

    {"TRUNC_SELECTION_TIP_TEXT", "Only the first 5 selected items will be used for comparison."},

    {"TRUNC_SELECTION_TIP_TEXT_4", "Only the first 4 selected items will be used for comparison."},

    {"GROUP_OVERVIEW", "Overview"},

    {"LIST_OF_MEMBERS", "List of Members"},

    {"VIEW_LIST_OF_TARGETS", "View List of Targets"},

    {"TOTAL_MEMBER_TARGETS", "Total Member Targets"},

    {"TOTAL_TARGETS_DOWN", "Total Targets Down"},

    {"TOTAL_CRITICAL_ALERTS", "Total Critical Alerts"},

    {"TOTAL_WARNING_ALERTS", "Total Warning Alerts"},

    {"ALERT_TRIGGERED", "Alert Triggered"},

    {"VALUE", "Value"},

    {"LAST_CHECKED", "Last Checked"},

    {"AVAILABILITY_HEADER", "Availability: "},

    {"AVAILABILITY_STATUS_HISTORY_HEADER", "Availability (Status History): {0}"},

    {"AVAILABILITY_LEGEND", "Availability Legend:  "},

    {"AVAILABILITY_PERCENT", "Availability (%)"},

    {"TARGETS_AVAIL_FORMULA", "Availability (%) = Uptime/(Uptime + Target Downtime + Agent Downtime)"},

    {"TARGETS_AVAIL_AGENT_FORMULA", "Availability (%) = Uptime/(Uptime + Target Downtime)"},

    {"TARGETS_AVAIL_HOST_FORMULA", "Availability (%) = Uptime/(Uptime + Agent Downtime)"},

    {"TARGETS_AVAIL_FORMULA1", "Availability (%) = 1 - (Target Downtime/Time period under consideration)"},

    {"TARGETS_AVAIL_HOST_FORMULA1", "Availability (%) = 1 - (Agent Downtime/Time period under consideration)"},

    {"METRIC_STATUS_LEGEND", "Metric Status Legend:  "},

    {"NO_MESSAGE_AVAILABLE", "No message available"},

    {"THRESHOLD_LEGEND", "Threshold Legend:  "},

    {"UP_STATUS", "Up"},

    {"DOWN_STATUS", "Down"},

    {"BLACKOUT_STATUS", "Under blackout"},

    {"UNKNOWN_STATUS", "Unknown"},

    {"ERROR_STATUS", "System Error"},

    {"AGENT_DOWN_STATUS", "Agent Down"},

    {"UNREACHABLE_STATUS", "Unreachable"},

    {"STATUS_PENDING_STATUS", "Status Pending"},

    {"BLACKED_OUT", "Blacked Out"},

    {"UNKNOWN_AVAILABILITY", "Unknown Availability"},

    {"NOTUP_STATUS", "Not up"},

    {"TOTAL_UP_TIME", "Up Time (minutes)"},

    {"TOTAL_DOWN_TIME", "Down Time (minutes)"},

    {"TOTAL_BLACKOUT_TIME", "Blackout Time (minutes)"},

    {"TOTAL_UNKNOWN_TIME", "Unknown Time (minutes)"},

    {"TOTAL_UNMONITORED_TIME", "Unmonitored Time (minutes)"},

    {"TOTAL_UNAVAILABLE_TIME", "Unavailable Time (minutes)"},

    {"TOTAL_METRIC_ERROR_TIME", "System Error Time (minutes)"},

    {"TOTAL_AGENT_DOWN_TIME", "Agent Down Time (minutes)"},

    {"TOTAL_UNREACHABLE_TIME", "Unreachable Time (minutes)"},

    {"TOTAL_STATUS_PENDING_TIME", "Status Pending Time (minutes)"},

    {"NO_OF_TIMES_UNAVAILABLE", "Number of Times Unavailable"},

    {"AVG_REPAIR_TIME", "Average Repair Time (minutes)"},

    {"LONGEST_DOWN_TIME", "Longest Down Time (minutes)"},

    {"UP_TIME", "Up Time"},

    {"DOWN_TIME", "Down Time"},

    {"BLACKOUT_TIME", "Blackout Time"},

    {"UNKNOWN_TIME", "Status Pending Time"},

    {"UNMONITORED_TIME", "Agent Down Time"},

    {"UNREACHABLE_TIME", "Unreachable Time"},

    {"ERROR_TIME", "System Error Time"},

    {"NO_OUTAGES_MSG", "No outages in this time period."},

    {"SCHED_OUTAGE_MSG", "Blackout Details"},

    {"AVAILABILITY_DETAILS_MSG", "Availability Details"},

    {"UNSCHED_OUTAGE_MSG", "Unavailability Details "},

    {"OVERALL_AVAIL_MSG", "Overall Availability"},

    {"DOWNTIME_DETAILS_MSG", "Downtime Details"},

    {"USER_NAME", "User Name"},

    {"USERNAME", "Username"},

    {"ADMINISTRATOR", "Administrator"},

    {"OS_CREDENTIALS", "Operating System Credentials"},

    {"OS_USER_NAME", "Operating System User Name"},

    {"PASSWORD", "Password"},

    {"LOGON", "Login"},

    {"LOGOUT", "Logout"},

    {"CONFIGURATION", "Configuration"},

    {"PREFERENCES", "Preferences"},

    {"NO_TARGETS_FOUND", "No Targets found.."},

    {"NO_TARGETS_SELECTED", "No Targets Selected.."},

    {"NO_TARGETS_AVAILABLE", "No Targets Available.."},

    {"SELECTED_TARGETS", "Selected Targets"},

    {"AVAILABLE_TARGETS", "Available Targets"},

    {"ALL_TARGETS", "All Targets"},

    {"ALL_METRICS", "All Metrics"},

    {"NO_METRICS_FOUND", "No Metrics found.."},

    {"NO_METRICS_SELECTED", "No Metrics Selected.."},

    {"NO_METRICS_AVAILABLE", "No Metrics Available.."},

    {"SELECTED_METRICS", "Selected Metrics"},

    {"AVAILABLE_METRICS", "Available Metrics"},

    {"SELECT_METRICS", "Select Metrics"},

    {"SELECTED_COLUMNS", "Selected Columns"},

    {"AVAILABLE_COLUMNS", "Available Columns"},

    {"NO_METRICS_SELECT", "No metrics selected"},

    {"AT_LEAST_ONE_METRIC_SHOULD_SELECTED", "At least one metric should be selected"},

    {"SAVE_METRICS", "Save Metrics"},

    {"SAVE_REPOSITORY_FAIL", "Save to repository failed."},

    {"TRY_OPERATION_LATER", "Please try operation later"},

    {"TARGETS", "Targets"},

    {"ALL_ALERTS", "All Alerts"},

    {"ALL_METRIC_ERRORS", "All Metric Errors"},

    {"ALL_METRIC_ERRORS_SEARCH", "{0} with target name containing \"{1}\""},

    {"NO_METRIC_ERRORS", "There are no errors!"},

    {"ERROR_DETAILS", "Error Details"},

    {"ERROR_TYPE", "Error Type"},

    {"COLLECTION_PROBLEM", "Collection Problem"},

    {"COLLECTION_FAILURE", "Collection Failure"},

    {"ALERTS", "Alerts"},

    {"ALERT", "Alert"},

    {"CRITICAL", "Critical"},

    {"FOR_KEY", "{0} for {1}"},

    {"WARNING", "Warning"},

    {"CLEAR", "Clear"},

    {"ERRORS", "Errors"},

    {"HISTORY", "History"},

    {"OPEN_ALERTS", "Open Alerts"},

    {"ALERT_HISTORY", "Alert History"},

    {"ALERT_HISTORY_TITLE", "Alert History: {0}"},

    {"ALERT_LEGEND", "Alert Legend: "},

    {"NO_ALERT_FOUND", "No alerts found"},

    {"NO_ALERT_FOUND_MSG", "No alert found during the specified time period."},

    {"CURRENTLY_OPEN", "Currently open"},

    {"LATEST", "Latest"},

    {"AVERAGE", "Average"},

    {"HIGH_WATERMARK", "High Watermark"},

    {"LOW_WATERMARK", "Low Watermark"},

    {"AVERAGE", "Average"},

    {"TARGETS_DOWN", "Targets Down"},

    {"TARGETS_UP", "Targets Up"},

    {"TARGETS_UNKNOWN", "Targets Unknown"},

    {"TARGETS_UNMONITORED", "Targets Unmonitored"},

    {"TARGETS_BLACKOUT", "Targets Blackout"},

    {"CRITICAL", "Critical"},

    {"NAME", "Name"},

    {"TARGET", "Target"},

    {"TYPE", "Type"},

    {"TARGET_NAME", "Target Name"},

    {"TARGET_TYPE", "Target Type"},

    {"TARGET_TYPES", "Target Types"},

    {"METRIC", "Metric"},

    {"SEVERITY", "Severity"},

    {"START_TIME", "Start Time"},

    {"END_TIME", "End Time"},

    {"OUTAGE_TYPE", "Outage Type"},

    {"DURATION", "Duration (minutes)"},

    {"SINCE", "Since"},

    {"UP_SINCE", "Up Since"},

    {"TIME_ZONE", "Time Zone"},

    {"DOWN_SINCE", "Down Since"},

    {"ERROR_SINCE", "In Error Since"},

    {"AGENT_DOWN_SINCE", "Agent Down Since"},

    {"AVAIL_UNREACHABLE_SINCE", "Unreachable Since"},

    {"UNREACHABLE_SINCE", "Agent Unreachable Since"},

    {"BLACKED_OUT_SINCE", "Blacked Out Since"},

    {"UNKNOWN_SINCE", "Status Pending Since"},

    {"OPEN_SINCE", "Open Since"},

    {"OUTSTANDING_ALERTS", "Outstanding Alerts"},

    {"CURRENT_STATUS", "Current Status"},

    {"STATUS", "Status"},

    {"MESSAGE", "Message"},

    {"ACKNOWLEDGED", "Acknowledged"},

    {"ACKNOWLEDGED_BY", "Acknowledged By"},

    {"ACKNOWLEDGE", "Acknowledge"},

    {"ACKNOWLEDGE_TIP", "Acknowledging an alert will stop any applicable repeat notifications from being sent."},

    {"COMMENTS", "Comments"},

    {"LAST_COMMENT", "Last Comment"},

    {"COMMENT", "Comment"},

    {"ADD_COMMENT", "Add Comment"},

    {"ADD_COMMENT_SUC1", "The comment was added successfully."},

    {"ADD_COMMENT_SUC2", "The comment was added successfully. You can click on the details icon for user comments and system notifications."},

    {"AVAIL", "Availability"},

    {"AVAILABILITY", "Availability"},

    {"AVAILABILITY_PCT", "Availability (%)"},

    {"AVAILABILITY_REPORT", "Availability Report"},

    {"STATUS_FOR", "Member Status for {0} ({1})"},

    {"COMPONENT_STATUS_FOR", "Component Status for {0} ({1})"},

    {"GENERAL_HDR", "General"},

    {"PERFORMANCE", "Performance"},

    {"ADMINISTRATION", "Administration"},

    {"RESPONSE", "Response"},

    {"CURRENT_PERFORMANCE", "Current Performance"},

    {"MONITORING", "Monitoring"},

    {"MONITOR", "Monitor"},

    {"SEVERITIES", "Severities"},

    {"STATISTICS", "Statistics"},

    {"TIMESERIES", "Time Series"},

    {"AVG_LINE", "Avg"},

    {"MIN_MAX_AVG_LINE", "Min/Max/Avg"},

    {"SYSTEM_COMPONENTS", "Components"},

    {"REAL_TIME", "Real Time"},

    {"LAST_HOUR", "Last 1 hour"},

    {"LAST_DAY", "Last 24 hours"},

    {"LAST_WEEK", "Last 7 days"},

    {"LAST_MONTH", "Last 31 days"},

    {"VIEW_DATA", "View Data"},

    {"REFRESH", "Refresh"},

    {"LAST_UPDATED", "Last Updated"},

    {"LAST_REFRESHED", "Refreshed at"},

    {"REFRESHED_AT", "Refreshed at {0}"},

    {"COLLECTED_FROM_TARGET", "Collected From Target"},

    {"LATEST_DATA_COLLECTED_FROM_TARGET", "Latest Data Collected From Target"},

    {"PAGE_REFRESHED", "Page Refreshed"},

    {"DATE_RETRIEVED", "Data Retrieved"},

    {"MANUALLY", "Manually"},

    {"AUTOMATICALLY", "Automatically (30 sec)"},

    {"REFRESH_FREQUENCY", "Refresh Frequency"},

    {"TIMESTAMP", "Timestamp"},

    {"COLLECTION_TIMESTAMP", "Collection Timestamp"},

    {"CURRENT", "Current"},

    {"THRESHOLD_OCCURENCES", "Occurrences Before Alert"},

    {"THRESHOLD_VIOLATIONS", "Threshold Violations"},

    {"STATISTICS_FOR_LAST_DAY", "Statistics for Last 24 Hours"},

    {"STATISTICS_FOR_LAST_WEEK", "Statistics for Last 7 Days"},

    {"STATISTICS_FOR_LAST_MONTH", "Statistics for Last 31 Days"},

    {"REAL_TIME_STATISTICS", "Real Time Statistics"},

    {"LAST_KNOWN_VALUE", "Last Known Value"},

    {"CURRENT_VALUE", "Current Value"},

    {"METRIC_VALUE", "Value"},

    {"AVERAGE_VALUE", "Average Value"},

    {"HIGH_VALUE", "High Value"},

    {"LOW_VALUE", "Low Value"},

    {"WARNING_THRESHOLD", "Warning Threshold"},

    {"CRITICAL_THRESHOLD", "Critical Threshold"},

    {"METRIC_VALUE_HISTORY", "Metric Value History"},

    {"METRIC_VALUE_FROM_REPOSITORY", "Metric Value, From Repository"},

    {"METRIC_VAL", "Metric Value"},

    {"ALERT_HISTORY_FOR_LAST_DAY", "Alert History for Last 24 Hours"},

    {"ALERT_HISTORY_FOR_LAST_WEEK", "Alert History for Last 7 Days"},

    {"ALERT_HISTORY_FOR_LAST_MONTH", "Alert History for Last 31 Days"},

    {"METRIC_SEVERITY_HISTORY", "Metric Severity History"},

    {"METRIC_STATUS_HISTORY", "Metric Status History"},

    {"RECOMMENDATIONS", "Recommendations"},

    {"RECOMMENDED_ACTION", "Recommended Action"},

    {"ADVICE", "Advice"},

    {"ADDITIONAL_ADVICE", "Additional Advice"},

    {"CLEAR_ALERT", "Clear Alert"},

    {"CLEAR_OPEN_ALERT", "Clear Open Alert"},

    {"ALERT_MANUALLY_CLEARED", "Alert manually cleared."},

    {"MODIFY", "Modify"},

    {"STATUS_HISTORY", "Status History"},

    {"AVAILABILITY_STATUS_HISTORY", "Availability Status History"},

    {"AVAILABILITY_HISTORY", "Availability History"},

    {"AVAILABILITY_DOWNTIME_HISTORY", "Downtime History"},

    {"SHOW_ALL_AVAILABILITY_HISTORY", "Show All Availability History"},

    {"SHOW_DOWNTIME_HISTORY", "Show Downtime History"},

    {"DOWNTIME_HISTORY", "Downtime History"},

    {"ALL_AVAILABILITY_HISTORY", "All Availability History"},

    {"ALL_HISTORY", "All History"},

    {"DOWNTIME_HISTORY_FOR_LAST_DAY", "Downtime History for Last 24 Hours"},

    {"DOWNTIME_HISTORY_FOR_LAST_WEEK", "Downtime History for Last 7 Days"},

    {"DOWNTIME_HISTORY_FOR_LAST_MONTH", "Downtime History for Last 31 Days"},

    {"AVAILABILITY_HISTORY_FOR_LAST_DAY", "Availability History for Last 24 Hours"},

    {"AVAILABILITY_HISTORY_FOR_LAST_WEEK", "Availability History for Last 7 Days"},

    {"AVAILABILITY_HISTORY_FOR_LAST_MONTH", "Availability History for Last 31 Days"},

    {"DETAILS", "Details"},

    {"SHOW_DETAILS", "Show Details"},

    {"HIDE_DETAILS", "Hide Details"},

    {"CURRENT_METRIC_SEVERITY", "Current Metric Severity"},

    {"CURRENT_SEVERITY", "Current Severity"},

    {"CURRENT_ALERT", "Current Alert"},

    {"ALERT_DETAILS", "Alert Details"},

    {"ERR_OCCUR", "An error has occurred!"},

    {"NO_ALERTS_ALT", "(No alerts)"},

    {"NO_ALERT_DETAILS_ALT", "(No alert details)"},

    {"NO_VALUES_ALT", "No other values available."},

    {"ID", "ID"},

    {"RELATED_LINKS", "Related Links"},

    {"RELATED_LINK", "Related Link"},

    {"NO_OF_SYSTEMS", "# Systems"},

    {"VERSION", "Version"},

    {"OTHER_ALERTS", "Other Alerts"},

    {"CUSTOMIZE_COLUMNS", "Customize Table Columns"},

    {"LAST_KNOWN_STATE", "Last Known State"},

    {"NOT_AVAILABLE", "Not available"},

    {"OVERVIEW", "{0} Overview"},

    {"PERFORMANCE_OVERVIEW", "Performance Summary"},

    {"CPU_OVERVIEW", "CPU Performance Sumamry"},

    {"MEMORY_OVERVIEW", "Memory Performance Sumamry"},

    {"DISK_IO_OVERVIEW", "Disk IO Performance Sumamry"},

    {"FILESYSTEM_OVERVIEW", "Filesystem Performance Sumamry"},

    {"MONITORED_PROGRAM", "Program Resource Utilization"},

    {"TIP_MONITORED_PROGRAM", "To set threshholds for each of the Program Name and Owner combination above,"},

    {"HOME", "Home"},

    {"SHOW", "Show"},

    {"OVER", "over"},

    {"UNKNOWN", "Unknown"},

    {"NOT_DEFINED", "Not Defined"},

    {"NOT_APPLICABLE", "Not Applicable"},

    {"LEAST_AVAILABLE", "Least Available"},

    {"ERR_EXECUTING_QUERY", "Error executing PL/SQL query. Exception: {0}"},

    {"ERR_RETRIEVING", "Error retrieving information from database. Exception: {0}"},

    {"ERR_OBTAIN_EMD_URL", "Unable to obtain the EMD URL for target {0}."},

    {"ERR_OBTAIN_METRIC_METADATA", "Unable to obtain definition for metric {0}."},

    {"ERR_OBTAIN_METRIC_DATA", "Unable to obtain data for metric {0}."},

    {"NO_REALTIME_METRIC_DATA", "Realtime data not available for metric {0}."},

    {"NO_REALTIME_METRIC_DATA_MISSING_INPUT", "You have attempted to access real-time data for metric {0}.  This action is not supported. Obtaining real-time metric data requires information about the collection that is not currently available from the Enterprise Manager Repository. This does not affect the collection of data and you can continue to access historical data for this metric."},

    {"NO_REALTIME_REP_METRIC_DATA", "You have attempted to access real-time data for a repository metric.  This action is not supported.  This does not affect the collection of data and you can continue to access historical data for this metric."},

    {"NO_REALTIME_REMOTE_METRIC_DATA", "You have attempted to access real-time data for a service test metric.  This action is not supported.  This does not affect the collection of data and you can continue to access historical data for this metric."},

    {"NO_REALTIME_UDM_DATA", "You have attempted to obtain real-time User-Defined metric information via one or more scripts. Viewing real-time data for scripts is not supported. You may, however, view historical data for a specific User-Defined metric by expanding User-Defined Metric on the All Metrics page and following the links to the individual metric."},

    {"OPERATION_NOT_SUPPORTED", "Operation Not Supported"},

    {"ERR_OBTAIN_EMD_DATA", "Unable to obtain data for target {0}. The target may be down."},

    {"ERR_SWITCH_24H_VIEW", " Switching to the last 24 hrs view."},

    {"ERR_GET_DATA", "Error getting data for target {0}. Exception: {1}"},

    {"ERR_QUERY_RESULTS", "Error getting PL/SQL query results. Exception: {0}"},

    {"ERR_GET_DATA_FROM_REPOS", "Error getting data from the repository for target {0}. Exception: {1}"},

    {"ERR_TARGET_DOES_NOT_EXIST", "Error finding target {0} from the repository. The target does not exist or you may not have the access to the target."},

    {"ERR_METRIC_DOES_NOT_EXIST", "Error finding metric {0} for target {1} from the repository. Check the metric name and/or the target name and type."},

    {"ERR_AVAIL_METRIC_DOES_NOT_EXIST", "Availability metric not found for target {0}."},

    {"ERR_NO_FOLDERS", "No visible target subtabs are selected. The selected group targets may be deleted or you may not have the access to the targets. Click the link below to select the target subtabs."},

    {"ERROR_MESSAGE", "Error Message"},

    {"NOTIFICATION_RULES", "Notification Rules"},

    {"MY_NOTIFICATION_RULES", "My Notification Rules"},

    {"PUBLIC_NOTIFICATION_RULES", "Public Notification Rules"},

    {"NOTIFICATION", "Notification"},

    {"RULES", "Rules"},

    {"MY_RULES", "My Rules"},

    {"PUBLIC_RULES", "Public Rules"},

    {"FOLDERS", "Target Subtabs"},

    {"SELECT_FOLDERS", "Select Target Subtabs"},

    {"CUSTOMIZE_DENSE_UI", "Customize Table Columns"},

    {"UP_STATUS", "Up"},

    {"DOWN_STATUS", "Down"},

    {"UNMONITORED_STATUS", "Unmonitored"},

    {"HOST_OVERVIEW", "Host: {0} {1}"},

    {"HOST_SUMMARY", "Host: {0}"},

    {"HOST_BOOT_INFO", "Before {0} Days {1} Hours ( {2} )"},

    {"USER_DEFINED_METRICS", "User-Defined Metrics"},

    {"USER_DEFINED_SQL_METRICS", "User-Defined SQL Metrics"},

    {"COLLECTION_CURRENTLY_DISABLED_1", "Collection Disabled"},

    {"COLLECTION_CURRENTLY_DISABLED_2", "{0} (Collection Disabled)"},

    {"COLLECTION_ERROR_1", "Collection Error"},

    {"COLLECTION_ERROR_2", "{0} (Collection Error)"},

    {"EMPTY_RESULTS", "Empty Results"},

    {"CREATE_USER_DEFINED_METRIC", "Create User-Defined Metric"},

    {"UDM_DELETE_CONFIRMATION", "You have chosen to delete the user-defined metric {0}. Do you want to proceed?"},

    {"HOST_LOOKUP_DELETE_CONFIRMATION", "You have chosen to delete the lookup table entry {0} ({1}). Do you want to proceed?"},

    {"HOST_ROUTING_DELETE_CONFIRMATION", "You have chosen to delete the routing table entry for the destination {0}. Do you want to proceed?"},

    {"HOST_MOUNT_DELETE_CONFIRMATION", "You have chosen to delete the mount {0} ({1}) mounted on {2} in the local server. Do you want to proceed?"},

    {"HOST_OSSERVICES_STOP_CONFIRMATION", "You have chosen to stop the service {0}. Do you want to proceed?"},

    {"HOST_OSSERVICES_RESTART_CONFIRMATION", "You have chosen to restart the service {0}. Do you want to proceed?"},

    {"HOST_USER_DELETE_CONFIRMATION", "You have chosen to delete the User {0} (User-ID {1}). Do you want to proceed?"},

    {"HOST_GROUP_DELETE_CONFIRMATION", "You have chosen to delete the Group {0} (Group-ID {1}). Do you want to proceed?"},

    {"LOOKUP_DEL_RESULT", "Host Lookup Entry {0} ({1}) successfully deleted."},

    {"LOOKUP_ADD_RESULT", "Host Lookup Entry {0} ({1}) successfully added."},

    {"LOOKUP_UPDATE_RESULT", "Host Lookup Entry {0} ({1}) successfully updated."},

    {"UDM_DELETE_SUCCESS", "User-Defined Metric \"{0}\" has been deleted."},

    {"UDM_CREATE_SUCCESS", "User-Defined Metric \"{0}\" has been created."},

    {"UDM_EDIT_SUCCESS", "User-Defined Metric \"{0}\" has been modified."},

    {"UDM_DEFINITION", "UDM Definition"},

    {"AGENT_DOWN_ERROR_MSG", "Unable to communicate with the agent. The agent may be down"},

    {"AGENT_COMM_ERROR_MSG", "An error occured while communicating with the agent : {0}"},

    {"TOTAL_KEYS_FOR_METRIC", "Total Keys for Metric"},

    {"DEFINITION", "Definition"},

    {"THRESHOLDS", "Thresholds"},

    {"METRIC_TYPE", "Metric Type"},

    {"METRIC_NAME", "Metric Name"},

    {"NUMBER", "Number"},

    {"STRING", "String"},

    {"SQL_QUERY_OUTPUT", "SQL Query Output"},

    {"SINGLE_VALUE", "Single Value"},

    {"TWO_COLUMNS", "Two Columns"},

    {"SINGLE_VALUE_TIP", "Query is either (1) a SELECT statement that returns a single value (for example: SELECT sal FROM emp WHERE empno=7369) or (2) a function call (for example: myfunc(123, 'abc') )"},

    {"TWO_COLUMNS_TIP", "Query is a SELECT statement that returns two columns (for example:  SELECT ename, sal FROM emp).  Each entry in the first column (the key column) must be a unique string. The second column (the value column) must be of the selected Metric Type."},

    {"SQL_SCRIPT_TIP", "The maximum length of the SQL Statement can be {0} characters."},

    {"SINGLE_VALUE_NOT_APPLICABLE", "Details not applicable for single-value User-Defined Metrics"},

    {"KEY", "Key"},

    {"SCRIPT_ERROR", "An alert will be generated with this value if the script fails.  Be sure it follows the above Threshold specification."},

    {"SCRIPT_ERROR_VALUE", "Script Error Value"},

    {"START", "Start"},

    {"DATE", "Date"},

    {"TIME", "Time"},

    {"CREATE", "create a"},

    {"CREATE_LIKE", "create a metric like"},

    {"EDIT", "edit"},

    {"DELETE", "delete"},

    {"CREATE_LIKE_USER_DEFINED_METRIC", "Create User-Defined Metric Like: {0}"},

    {"EDIT_USER_DEFINED_METRIC", "Edit User-Defined Metric: {0}"},

    {"VIEW_USER_DEFINED_METRIC", "View User-Defined Metric: {0}"},

    {"VIEW_DEFINITION", "View Definition"},

    {"EDIT_DEFINITION", "Edit Definition"},

    {"CORRECT_ERRORS_BROWSER_TITLE", "Correct Errors"},

    {"USER_DEFINED_METRICS_ALTERNATE_TEXT", "There are no User-Defined Metrics for this host."},

    {"USER_DEFINED_METRICS_INFORMATIVE_TEXT", "User-Defined Metrics allow you to extend the monitoring of your environment by defining new metrics to be monitored. New metrics are defined by specifying your own custom scripts."},

    {"USER_DEFINED_METRICS_INFORMATIVE_TEXT_SQL", "User-Defined SQL Metrics allow you to extend the monitoring of your environment by defining new metrics to be monitored. New metrics are defined by specifying your own SQL statements."},

    {"USER_DEFINED_METRICS_ABORTED", "Attempt to create or modify UDM has failed.  Check to see if agent is up and disk space on agent's host is available."},

    {"PERL_BIN_DESC", "location of perl binary"},

    {"SCRIPTS_DIR_DESC", "directory where scripts are stored"},

    {"TARGET_INSTANCE_DESC", "name of target instance"},

    {"TARGET_TYPE_DESC", "target type"},

    {"INSTANCE_DISPLAY_DESC", "display name of target instance"},

    {"TYPE_DISPLAY_DESC", "display name of target type"},

    {"DEFINITION_INFORMATIVE_TEXT", "Define a metric by specifying the script that will calculate the metric value, type of metric (number or string), and the OS credentials to be used to run the script."},

    {"SQL_INFO_AND_EXAMPLES", "Enter either: (1) a SQL select statement that returns a single value, (2) a SQL select statement that returns two columns (one key column, one value column), or (3) a function call. (Example 1) SELECT sal FROM emp WHERE empno=7369  (Example 2) SELECT ename, sal FROM emp (Example 3) myfunc(123, 'abc')"},

    {"CREDENTIALS_INFORMATIVE_TEXT", "These credentials will be used to run the monitoring script as well as any Response Action script specified below."},

    {"MONITORING_CREDENTIALS_TIP", "Use this database's current monitoring credentials instead."},

    {"THRESHOLDS_INFORMATIVE_TEXT", "You can have the metric be compared against thresholds you specify. If the thresholds are crossed, an alert will be generated and an optional Response Action could be performed."},

    {"THRESHOLDS_INFORMATIVE_TEXT_2", "You can have the metric be compared against thresholds you specify. If the thresholds are crossed, an alert will be generated."},

    {"THRESHOLDS_INFORMATIVE_TEXT_3", "You can have the metric be compared against thresholds you specify. If the thresholds are crossed, an alert will be generated and an optional Response Action could be performed.  Only administrators with Super User privileges can edit Response Actions."},

    {"WARNING_KEYSTRING_INFORMATIVE_TEXT", "Use the format: key1:warning1;key2:warning2;...  (Example) SMITH:100;JONES:200;CLARK:500"},

    {"CRITICAL_KEYSTRING_INFORMATIVE_TEXT", "Use the format: key1:critical1;key2:critical2;...  (Example) SMITH:250;JONES:400;CLARK:900"},

    {"SCHEDULE_INFORMATIVE_TEXT", "Specify the frequency by which the script will be run."},

    {"SCHEDULE_INFORMATIVE_TEXT_2", "Specify the frequency by which the metric will be evaluated."},

    {"SCHEDULE", "Schedule"},

    {"RESPONSE_ACTION", "Response Action"},

    {"ALERT_MESSAGE", "Alert Message"},

    {"ALERT_MESSAGE_TIP", "You can use %Key% and %value% as variables in the alert message."},

    {"UDM_ALERT_MESSAGE", "UDM alert: key = {0}, value = {1}"},

    {"SCRIPT", "Command Line"},

    {"SCRIPT_TIP", "Provide the executable command.  You can use values from the Available Properties box. For example: %perlBin%/perl %scriptsDir%/myScript.pl. The meximum leangth of command Line can be {0} characters."},

    {"RESPONSE_ACTION_USAGE_TIP", "Provide the executable command.  You can use values from the Available Properties box. For example: %perlBin%/perl %scriptsDir%/myScript.pl."},

    {"SCRIPT_ARGUMENTS", "Environment"},

    {"SCRIPT_ARGUMENTS_TIP", "See Available Properties box for values you can assign to environment variables. Enter as space-separated list: var1=prop1 var2=prop2"},

    {"AVAILABLE_PROPERTIES", "Available Properties"},

    {"COMPARISON_OPERATOR", "Comparison Operator"},

    {"THRESHOLD_TIP", "Only one of Warning or Critical is required."},

    {"OCCURRENCES", "Consecutive Occurrences Preceding Notification"},

    {"ENTER_RESPONSE_ACTION_COMMAND", "Enter the Response Action command:"},

    {"IMMEDIATE_REGISTRATION", "Immediately after creation"},

    {"DATE_FORMAT_TIP", "M/D/YY"},

    {"DAYS_OF_MONTH_TIP", "Enter days separated by commas. Use LAST for last day of month. Example: 1,4,LAST"},

    {"FREQUENCY", "Frequency"},

    {"INTERVAL", "Interval"},

    {"EVERY", "Repeat every"},

    {"WEEKLY_ON", "Weekly on"},

    {"MONTHLY_ON", "Monthly on"},

    {"WEEKS", "Week(s)"},

    {"MONTHS", "Month(s)"},

    {"DAYS_OF_WEEK", "Days of Week"},

    {"DAYS_OF_MONTH", "Days of Month"},

    {"HOURS", "Hour(s)"},

    {"MINUTES", "Minute(s)"},

    {"MONDAY", "Monday"},

    {"TUESDAY", "Tuesday"},

    {"WEDNESDAY", "Wednesday"},

    {"THURSDAY", "Thursday"},

    {"FRIDAY", "Friday"},

    {"SATURDAY", "Saturday"},

    {"SUNDAY", "Sunday"},

    {"AGENT_TIME_ZONE", "Time Zone: Agent"},

    {"CORRECT_ERRORS", "Please correct the following errors:"},

    {"NO_METRIC_NAME_ENTERED", "No name entered"},

    {"ENTER_VALID_METRIC_NAME", "Enter a valid metric name"},

    {"DUPLICATE_METRIC_NAME_ENTERED", "Duplicate name entered"},

    {"LONG_COMMAND_ENTERED", "Command Line entered is longer than {0} chars."},

    {"LIMIT_COMMAND_ENTERED", "Your Command Line is {0} characters long and it exceeds the {1} character limit. Either reduce the size or use a script. Refer to the Enterprise Manager Advanced Configuration Guide for more information."},

    {"LONG_SQL_ENTERED", "SQL entered is longer than {0} chars"},

    {"LIMIT_SQL_ENTERED", "Your SQL query is {0} characters long and it exceeds the {1} character limit. Either reduce the size or convert it to a PL/SQL routine. Refer to the Enterprise Manager Advanced Configuration Guide for more information."},

    {"NO_USER_NAME_ENTERED", "No user name entered"},

    {"ENTER_VALID_USER_NAME", "Enter a valid user name"},

    {"NO_USER_PASSWORD_ENTERED", "No password entered"},

    {"ENTER_VALID_USER_PASSWORD", "Enter a valid password"},

    {"FIVE_MINUTE_INTERVAL", "Interval must be at least 5 minutes"},

    {"FIFTEEN_MINUTE_INTERVAL", "Interval must be at least 15 minutes"},

    {"NO_SCRIPT_ENTERED", "No script entered"},

    {"CARDINALITY_SCRIPT_MISMATCH", "The number of columns specified in \"SQL Query\" does not match the value specified in \"SQL Query Output\" "},

    {"ENTER_VALID_SCRIPT", "Enter a valid script"},

    {"WARNING_THRESHOLDS_BY_KEY", "Warning Thresholds by Key"},

    {"CRITICAL_THRESHOLDS_BY_KEY", "Critical Thresholds by Key"},

    {"KEYLESS_METRIC", "Metric has no keys."},

    {"REMOVE_KEYED_THRESHOLDS", "Leave this field blank for metrics without keys."},

    {"FORMAT_ERROR", "Threshold has wrong format."},

    {"FOLLOW_FORMAT", "Each entry must have a key, a colon (:), and a value.  Entries are separated by semicolons (;)."},

    {"VALUE TYPE MISMATCH", "Threshold value does not match metric type."},

    {"VALUE_TYPE_MUST_MATCH", "Enter threshold values that match the metric type"},

    {"NO_DATE_ENTERED", "No date entered"},

    {"ENTER_VALID_DATE", "Enter a valid start date"},

    {"NO_INTERVAL_ENTERED", "No interval value entered"},

    {"INVALID_INTERVAL_ENTERED", "Invalid interval value entered"},

    {"ENTER_VALID_INTERVAL", "Enter a valid interval value"},

    {"ENTER_POSITIVE_INTEGER", "Enter a positive integer value"},

    {"NO_WEEK_DAYS_CHECKED", "No week day checked"},

    {"CHECK_WEEK_DAYS", "Check at least one day of the week"},

    {"NO_DAYS_OF_MONTH_ENTERED", "No day of month entered"},

    {"INVALID_DAYS_OF_MONTH_ENTERED", "Invalid monthly value entered"},

    {"ENTER_DAYS_OF_MONTH", "Enter at least one day of the month"},

    {"ENTER_VALID_DAYS_OF_MONTH", "Enter a comma-separated list where each item is either an integer from 1 to 31 or the word LAST"},

    {"ENTER_THRESHOLD_INFO", "Choose operator and threshold(s) appropriate for metric type."},

    {"OPERATOR_THRESHOLD_MISMATCH", "Threshold information does not match metric type"},

    {"ARGUMENT_FORMAT_ERROR", "Script arguments are not in required format"},

    {"ENTER_CORRECT_FORMAT", "Each item in list must contain an equal sign (=). Use a space between items."},

    {"ARGUMENT_NOT_AVAILABLE", "Property not available: "},

    {"ENTER_AVAILABLE_ARGUMENT", "Properties that begin and end with % must come from the Available Properties box."},

    {"INVALID_OCCURRENCES", "Value entered is not valid."},

    {"ENTER_VALID_OCCURRENCES", "Enter a positive integer."},

    {"NO_THRESHOLD", "No value for threshold entered."},

    {"ENTER_THRESHOLD", "Warning or Critical must have value."},

    {"SCRIPT_ERROR_VALUE_TYPE_MISMATCH", "Value entered does not cross any threshold."},

    {"ENTER_VALID_SCRIPT_ERROR_VALUE", "Enter a value that will cause a Warning or Critical alert."},

    {"INVALID_SQL_MESSAGE", "Invalid SQL or credentials: SQL statement must return one or two columns.  If one column is returned, at most one row can be returned.  If two columns are returned, each value in the first column must be unique."},

    {"SINGLE_VALUE_R1_MESSAGE", "Only single-value queries are allowed on version 10.1 agents."},

    {"HOST_DOWN_INFORMATION_MESSAGE", "You will only be able to view User-Defined Metrics because {0} is currently unavailable."},

    {"HOST_BLACKOUT_INFORMATION_MESSAGE", "Host {0} is currently under blackout. Any changes made to User Defined Metrics (via Create, Create Like, Edit, Delete options) will take effect only after the blackout has ended."},

    {"HOST_DOWN_INFORMATION_MESSAGE_CONFIRM", "You cannot {0} User-Defined Metric {1} because {2} is currently unavailable. Try again later when it becomes available."},

    {"HOST_DOWN_CREATE_INFORMATION_MESSAGE", "You cannot create a User-Defined Metric because {0} is currently unavailable. Try again later when it becomes available."},

    {"PRIVILEGES_INFORMATION_MESSAGE", "You will only be able to view User-Defined Metrics because you do not have Operator privileges on {0}."},

    {"PRIVILEGES_INFORMATION_MESSAGE_CONFIRM", "You need at least Operator privileges on {0} in order to {1} User-Defined Metric {2}. An Enterprise Manager superuser can grant you this privilege via the Administrators option of the Configuration menu."},

    {"PRIVILEGES_CREATE_INFORMATION_MESSAGE", "You need at least Operator privileges on {0} in order to create a User-Defined Metric. An Enterprise Manager superuser can grant you this privilege via the Administrators option of the Configuration menu."},

    {"STATUS_REPORT", "Status Report"},

    {"MESSAGE_NOT_DEFINED", "Message has not been defined"},

    {"SEVERITY_DURATION_MI", "Severity Duration(Min)"},

    {"STATUS_REPORT_ALERT", "Status Report - {0}"},

    {"STATUS_REPORT_NO_OPEN", "Status Report : {0}"},

    {"STATUS_REPORT_NO_OPEN_ALERT", "Status Report - {0}: {1}"},

    {"CRITICAL_ALERTS", "Critical Alerts"},

    {"WARNING_ALERTS", "Warning Alerts"},

    {"NO_EVENTS_OPEN", "No events currently open"},

    {"ALERT_CLEAR_DESC1", "Are you sure you want to clear these alerts?"},

    {"ALERT_CLEAR_DESC2", "You can optionally specify a message to accompany this action."},

    {"ALERT_CLEAR_CACHE_EXPIRED", "The cache data is expired. Press OK to continue."},

    {"ALERT_CLEAR_DESC3", "Only {0} of the selected alerts can be manually cleared. Are you sure you want to clear these {1} alerts?"},

    {"ALERT_ACKNOWLEDGE_DESC1", "The alert has been acknowledged. Any applicable repeat notifications will no longer be sent."},

    {"ALERT_ACKNOWLEDGE_DESC2", "The alert has already been acknowledged."},

    {"ALERT_ACKNOWLEDGE_DESC3", "Acknowledged by {0} on {1}"},

    {"ALERT_ACKNOWLEDGE_NA", "You can acknowledge only the current open alert"},

    {"NO_ALERT_SELECTED_ERR", "You must select at least one record in order to perform this action."},

    {"CANNOT_CLEAR_ALERT_ERR", "The selected alert(s) cannot be manually cleared. They will clear automatically once the metric is no longer in a critical or warning state."},

    {"OTHER_SW_ROWS", "Other Software Rows."},

    {"ORACLE_SW_DISPLAY", "Oracle Software Display."},

    {"JOB_SCHEDULED", "Scheduled"},

    {"JOB_EXECUTING", "Executing"},

    {"JOB_ABORTED", "Aborted"},

    {"JOB_FAILED", "Failed"},

    {"JOB_COMPLETED", "Completed"},

    {"JOB_SUSPENDED", "Suspended"},

    {"BASELINES", "Snapshots"},

    {"METRIC_BASELINES", "Metric Snapshots"},

    {"VIEW_DETAILS_HEADER", "View Details"},

    {"METRIC_INDEX_ADDITIONS_HEADER", "Multiple Thresholds Additions"},

    {"METRIC_INDEX_DELETIONS_HEADER", "Multiple Thresholds Deletions"},

    {"SELECT_TARGETS_HEADER", "Select Targets"},

    {"SEARCH_TARGETS_HEADER", "Search Targets"},

    {"SEARCH_FOR_TARGETS_HEADER", "Search for targets"},

    {"AVAILABLE_TARGETS_HEADER", "Available Targets"},

    {"MANAGE_METRICS_HEADER", "Manage Metrics"},

    {"EDIT_METRIC_THRESHOLDS_HEADER", "Edit Thresholds"},

    {"KEY_ONLY_METRICS_EDIT_THRESHOLDS_TIP", "Some metrics do not allow a default set of thresholds for all their monitored objects. Click \"Specify Multiple Thresholds\" to set thresholds for specific objects."},

    {"USE_BASELINE_HEADER", "Use Metric Snapshot"},

    {"SELECT_CREATE_BASELINES_HEADER", "Select/Create Metric Snapshots"},

    {"CREATE_BASELINE_HEADER", "Create Metric Snapshot"},

    {"EDIT_BASELINE_HEADER", "Edit Metric Snapshot"},

    {"VIEW_BASELINE_HEADER", "View Metric Snapshot"},

    {"CREATE_BASELINE_HEADER_TEXT", "Create a metric snapshot by specifying the date whose performance metric data will be used as a basis to calculate thresholds. If you choose, Warning and Critical thresholds will be calculated based on the percentages specified."},

    {"EDIT_BASELINE_HEADER_TEXT", "Edit a metric snapshot by specifying the date whose performance metric data will be used as a basis to calculate thresholds. If you choose, Warning and Critical thresholds will be calculated based on the percentages specified."},

    {"VIEW_BASELINE_HEADER_TEXT", "Metric snapshots are metric data collected at a specific point in time."},

    {"MANAGE_METRICS", "Manage Metrics"},

    {"EDIT_METRIC_THRESHOLDS", "Edit Thresholds"},

    {"USE_BASELINE", "Use Metric Snapshot"},

    {"SELECT_CREATE_BASELINES", "Select/Create Metric Snapshots"},

    {"OEM_TITLE_STRING", "Oracle Enterprise Manager"},

    {"FIXIT_JOB_NOT_SET_TEXT", "Not Set"},

    {"EDIT_METRIC_THRESHOLDS_DB_ERR", "Error occurred while getting metric thresholds data: "},

    {"EDIT_METRIC_THR_HEADER_SUPER_USER_TEXT", "You can set a warning and critical threshold for each of the metrics below. When a threshold is reached, an alert will be generated and the response action, if specified, executed. The response action can be any command or script, with a fully qualified path, that is accessible to the Management Agent."},

    {"EDIT_METRIC_THR_HEADER_NON_SUPER_USER_TEXT", "You can set a warning and critical threshold for each of the metrics below. When a threshold is reached, an alert will be generated and a response action, if specified, executed. Only users with Super User privileges can set response actions."},

    {"EDIT_METRIC_THR_HEADER_TEXT", "You can set a warning and critical threshold for each of the metrics below. When a threshold is reached, an alert will be generated and the response action, if specified, executed. The response action can be any command or script, with a fully qualified path, that is accessible to the Management Agent."},

    {"BASELINES_HEADER_TEXT", "Metric snapshots are named snapshots of a target's past performance. You can use metric snapshots to calculate thresholds based on deviations from this past performance."},

    {"COPY_THRESHOLDS_FROM_BASELINE_HEADER_TEXT", "Select the metric snapshot from which to copy thresholds."},

    {"COPY_THRESHOLDS_FROM_BASELINE", "Copy Thresholds From Metric Snapshot"},

    {"BASELINES_SUBHEADER1_TEXT", "Select or create Metric Snapshot"},

    {"BASELINES_SUBHEADER2_TEXT", "Metric data"},

    {"BASELINES_SUBHEADER2_FROM_TEXT", "Metric data from "},

    {"RETRIEVE_METRIC_DATA_BUTTON_TEXT", "Retrieve Metric Data"},

    {"SELECT_BASELINE_MSG", "Select Metric Snapshot"},

    {"CREATE_BASELINE_MSG", "Create new Metric Snapshot"},

    {"METRIC_COLHDR_LABEL", "Metric"},

    {"METRIC_CATEGORY_COLHDR_LABEL", "Metric Category"},

    {"METRIC_NAME_COLHDR_LABEL", "Metric Name"},

    {"METRIC_VALUE_COLHDR_LABEL", "Metric Value Range"},

    {"LOW_VALUE_COLHDR_LABEL", "Low Value"},

    {"HIGH_VALUE_COLHDR_LABEL", "High Value"},

    {"ADD_FILTERS_COLHDR_LABEL", "Specify Multiple Thresholds"},

    {"COMPARISION_OP_COLHDR_LABEL", "Comparison Operator"},

    {"AVAIL_COMPARISON", "Availability Comparison"},

    {"GROUP_METRICS_COMPARISON", "Group: {0} : Metrics Comparison"},

    {"METRICS_COMPARISON", "Metrics Comparison"},

    {"WARNING_THRESHOLD_COLHDR_LABEL", "Warning Threshold"},

    {"CRITICAL_THRESHOLD_COLHDR_LABEL", "Critical Threshold"},

    {"CALCULATED_WARN_THR_COLHDR_LABEL", "Calculated Warning Threshold"},

    {"CALCULATED_CRIT_THR_COLHDR_LABEL", "Calculated Critical Threshold"},

    {"FIXIT_JOB_COLHDR_LABEL", "Response Action"},

    {"FIXIT_JOB_TIP_MESSAGE", "The Response Action is a script or system command executed when the metric exceeds the threshold. The Response Action must be located on the machine where the Enterprise Manager Agent is running. The name of the Response Action must be fully qualified including the location of the Response Action in the repository."},

    {"RESPONSE_ACTION_TIP", "A response action is a user-specified command or script that is executed automatically by the Management Agent when the metric reaches the warning or critical state. The command or script specified must include a fully qualified path and must be accessible to the Management Agent. Only users with Super User privileges can set response actions."},

    {"RESPONSE_TARGET_DOWN", "Response to Target Down"},

    {"AVAIL_RESPONSE_ACTION_SUPER_USER_TEXT", "The response action below will be executed automatically by the Management Agent when {0} goes down. It can be a command or script, with a fully qualified path, that is accessible to the Management Agent."},

    {"AVAIL_RESPONSE_ACTION_NON_SUPER_USER_TEXT", "The response action below will be executed automatically by the Management Agent when {0} goes down."},

    {"AVAIL_RESPONSE_ACTION", "A Response Action is a user-specified command or script that is executed automatically by the Management Agent when a target goes down. The command or script specified must include a fully qualified path and must be accessible to the Management Agent."},

    {"AVAIL_RESPONSE_ACTION_HOST_INFO", "A Response Action to \"target down\" cannot be specified for a host target."},

    {"AVAIL_RESPONSE_ACTION_HOST1", "A Response Action is a user-specified command or script that is executed automatically by the Management Agent when a target goes down. The concept of a Response Action does not apply when a host is down (as measured by the host availability metric) since an active Agent is required to execute the command/script, and if the host is down, so is the Agent."},

    {"AVAIL_RESPONSE_ACTION_HOST2", "However, you can still receive notifications for hosts that go down by creating a notification rule that applies to hosts whose availability state is \"Unreachable\"."},

    {"AVAIL_RESPONSE_ACTION_AGENT_INFO", "A Response Action to \"target down\" cannot be specified for a Management Agent target."},

    {"AVAIL_RESPONSE_ACTION_AGENT1", "A Response Action is a user-specified command or script that is executed automatically by the Management Agent when a target goes down. The concept of a Response Action does not apply when monitoring a Management Agent since an active Agent is required to execute the command/script."},

    {"AVAIL_RESPONSE_ACTION_AGENT2", "However, you can still receive notifications for Management Agents that go down by creating a notification rule that applies to Agents whose availability state is \"Unreachable\"."},

    {"AVAIL_RESPONSE_ACTION_HELP", "Enterprise Manager Online Help for notification rules"},

    {"RESPONSE_ACTION_HINT", "Provide the executable command/script. You can use values from the Available Properties table. For example: %perlBin%/perl %scriptsDir%/myScript.pl"},

    {"RESPONSE_ACTION_INSUFFICIENT_PRIV_MSG", "You do not have sufficient privileges to edit the response action, so they are read-only."},

    {"NO_TARGET_COLLECTION_ERR", "No target collection found while saving the data to the agent."},

    {"NO_COLLECTION_ITEM_ERR", "No collection item found while saving the data to the agent."},

    {"NO_METRIC_COLLECTION_ERR", "No metric collection found while saving the data to the agent."},

    {"NO_CONDITION_ERR", "No condition found while saving the data to the agent."},

    {"NAME_COLHDR_LABEL", "Name"},

    {"DESCRIPTION_COLHDR_LABEL", "Description"},

    {"DATE_COLHDR_LABEL", "Date"},

    {"ACTIVE_COLHDR_LABEL", "Active"},

    {"NO_METRICS_MSG", "No metrics available"},

    {"NO_DATA_MSG", "No data available"},

    {"RANGE_AVAILABLE_MSG", "{0} to {1}"},

    {"DATA_AVAILABLE_MSG", "Data Available"},

    {"NO_METRIC_DATA_FOUND_MSG", "No metric data found"},

    {"SELECT_AND_EDIT_MSG", "Select and edit ..."},

    {"EDIT_METRIC_MSG", "Edit Metric"},

    {"ERROR_OCCURRED_MSG", "An error has occurred!"},

    {"METRIC_CONTAINS_COMPARISION_OP", "Contains"},

    {"METRIC_MATCHES_COMPARISION_OP", "Matches"},

    {"METRIC_NO_ALERTS_COMPARISION_OP", "No alerts set"},

    {"METRIC_MULTIPLE_ALERTS_COMPARISION_OP", "Multiple alerts set"},

    {"EDIT_METRIC_THRESHOLDS_BUTTON", "Edit Thresholds"},

    {"COPY_METRIC_THRESHOLDS_BUTTON", "Copy Thresholds"},

    {"COPY_METRIC_THRESHOLDS_FROM_TARGET_BUTTON", "Copy Thresholds From Target"},

    {"COPY_METRIC_THRESHOLDS_FROM_BASELINE_BUTTON", "Copy Thresholds From Metric Snapshot"},

    {"PENDING_CHANGES_LINK", "Pending Changes"},

    {"PAST_CHANGES_LINK", "Past Changes"},

    {"ADD_FILTERS_BUTTON", "Specify Multiple Thresholds"},

    {"USE_BASELINE_BUTTON", "Use Metric Snapshot"},

    {"REVERT_BUTTON", "Revert"},

    {"REFRESH_BUTTON", "Refresh"},

    {"APPLY_BUTTON", "Apply"},

    {"SUBMIT_BUTTON", "Submit"},

    {"GO_BUTTON", "Go"},

    {"CANCEL_BUTTON", "Cancel"},

    {"DELETE_BUTTON", "Delete"},

    {"SAVE_BUTTON", "Save"},

    {"SAVE_USE_BUTTON", "Save and use for thresholds"},

    {"OK_BUTTON", "OK"},

    {"VIEW_BUTTON", "View"},

    {"EDIT_BUTTON", "Edit"},

    {"USE_FOR_BUTTON", "Use for Thresholds"},

    {"CREATE_BUTTON", "Create"},

    {"YES_BUTTON", "Yes"},

    {"NO_BUTTON", "No"},

    {"TEST_BUTTON", "Test"},

    {"RETURN_BUTTON", "Return"},

    {"TEST_RESULTS", "Test Results"},

    {"FIRST_ROWS_SHOWN", "10 of {0} rows shown"},

    {"NO_KEY", "(No Key)"},

    {"REARRANGE_FILTERS_BUTTON", "Reorder Metric Indexes"},

    {"METRIC_HGRID_ROOT_LABEL", "Root"},

    {"ALL_LABEL", "All"},

    {"ALL_OTHERS_LABEL", "All others"},

    {"NAME_LABEL", "Name"},

    {"DESCRIPTION_LABEL", "Description"},

    {"SELECT_DATE_LABEL", "Date"},

    {"PERCENTAGE_LABEL", "Percentage"},

    {"WARNING_PERCENTAGE_LABEL", "Warning Percentage"},

    {"CRITICAL_PERCENTAGE_LABEL", "Critical Percentage"},

    {"ACTIVE_LABEL", "Active"},

    {"EDIT_BASELINES_DB_ERR", "Error occurred while getting metric snapshots data: "},

    {"DELETE_BASELINES_DB_ERR", "Error occurred while deleting the metric snapshot"},

    {"BASELINE_NAME", "Name"},

    {"BASELINE_NAME_ERR_MSG", "Name is empty"},

    {"BASELINE_NAME_ERR_ACTION", "Enter a non-empty name"},

    {"DUPLICATE_BASELINE_NAME_ERR_MSG", "Duplicate metric snapshot name"},

    {"DUPLICATE_BASELINE_NAME_ERR_ACTION", "A metric snapshot with this name already exists for this target. Choose another unique metric snapshot name"},

    {"BASELINE_DATE", "Date"},

    {"BASELINE_DATE_ERR_MSG", "Date is invalid"},

    {"BASELINE_DATE_ERR_ACTION", "Enter a valid date. Example: DD-MM-YYYY"},

    {"BASELINE_HOUR", "Hour of day"},

    {"BASELINE_HOUR_ERR_MSG", "Hour of day is invalid"},

    {"BASELINE_HOUR_ERR_ACTION", "Enter a valid hour of day. Example: an integer between 0 and 23"},

    {"BASELINE_PCT", "Percentage"},

    {"BASELINE_PCT_ERR_MSG", "Percentage is invalid"},

    {"BASELINE_PCT_ERR_ACTION", "Enter a valid percentage. Example: an integer greater than or equal to 0"},

    {"BASELINE_WARN_PCT", "Warning Percentage"},

    {"BASELINE_WARN_PCT_ERR_MSG", "Warning Percentage is invalid"},

    {"BASELINE_WARN_PCT_ERR_ACTION", "Enter a valid percentage. Example: an integer greater than or equal to 0"},

    {"BASELINE_CRIT_PCT", "Critical Percentage"},

    {"BASELINE_CRIT_PCT_ERR_MSG", "Critical Percentage is invalid"},

    {"BASELINE_CRIT_PCT_ERR_ACTION", "Enter a valid percentage. Example: an integer greater than or equal to 0"},

    {"BASELINE_EMPTY_DATA", "Metric data"},

    {"BASELINE_EMPTY_DATA_ERR_MSG", "Metric data is empty"},

    {"BASELINE_EMPTY_DATA_ERR_ACTION", "A metric snapshot cannot be created or edited with empty metric data or no metrics selected. Choose a date and get the metrics data first and select at least one metric."},

    {"BASELINE_DATE_FORMAT_MSG", "(Specify a date where performance was acceptable for this target.)"},

    {"BASELINE_HOUR_FORMAT_MSG", "(Example: Enter an integer between 0 and 23.)"},

    {"INTERNAL_ERR_MSG", "Internal error."},

    {"TARGET_DOES_NOT_EXIST_ERR_MSG", "Target does not exist"},

    {"TARGET_BASELINES_RETURN_MSG", "Return to previous page without transferring metric snapshot data"},

    {"NO_BASELINES_MSG", "No metric snapshots defined."},

    {"CORRECT_ERRORS_MSG", "Correct the following errors."},

    {"BASELINE_CREATE_ERR_MSG", "Error occurred while creating the metric snapshot"},

    {"BASELINE_EDIT_ERR_MSG", "Error occurred while editing the metric snapshot"},

    {"INSUFFICIENT_PRIVILEGES_ERR_MSG", "Insufficient privileges for creating/editing the metric snapshot"},

    {"DUPLICATE_BASELINE_NAME_ERROR_MSG", "A metric snapshot with this name already exists for this target. Choose another unique metric snapshot name"},

    {"BASELINE_DOES_NOT_EXIST_ERR_MSG", "Metric snapshot does not exist"},

    {"CONFIRMATION_MSG", "Confirmation"},

    {"CONFIRMATION_MSG_1", "You have chosen to delete metric snapshot {0}. Do you want to proceed?"},

    {"BASELINE_WARN_CRIT_PCT_HELP_MSG", "Warning and critical percentage do not form part of the metric snapshot definition. These values act as a helper in computing the warning and threshold values."},

    {"NOT_AVAILABLE_MSG", "Not available"},

    {"HOUR_OF_DAY", "Hour of day"},

    {"THRESHOLDS_PERCENTAGE_INLINE_MSG", "(The Warning and Critical percentages will be used against metric snapshot Low and High Values to calculate metric thresholds. See help for details.)"},

    {"NO_MSG", "No"},

    {"YES_MSG", "Yes"},

    {"JANUARY_MONTH", "Jan"},

    {"FEBRUARY_MONTH", "Feb"},

    {"MARCH_MONTH", "Mar"},

    {"APRIL_MONTH", "Apr"},

    {"MAY_MONTH", "May"},

    {"JUNE_MONTH", "Jun"},

    {"JULY_MONTH", "Jul"},

    {"AUGUST_MONTH", "Aug"},

    {"SEPTEMBER_MONTH", "Sep"},

    {"OCTOBER_MONTH", "Oct"},

    {"NOVEMBER_MONTH", "Nov"},

    {"DECEMBER_MONTH", "Dec"},

    {"HOUR_12AM", "12 AM"},

    {"HOUR_1AM", "1 AM"},

    {"HOUR_2AM", "2 AM"},

    {"HOUR_3AM", "3 AM"},

    {"HOUR_4AM", "4 AM"},

    {"HOUR_5AM", "5 AM"},

    {"HOUR_6AM", "6 AM"},

    {"HOUR_7AM", "7 AM"},

    {"HOUR_8AM", "8 AM"},

    {"HOUR_9AM", "9 AM"},

    {"HOUR_10AM", "10 AM"},

    {"HOUR_11AM", "11 AM"},

    {"HOUR_12PM", "12 PM"},

    {"HOUR_1PM", "1 PM"},

    {"HOUR_2PM", "2 PM"},

    {"HOUR_3PM", "3 PM"},

    {"HOUR_4PM", "4 PM"},

    {"HOUR_5PM", "5 PM"},

    {"HOUR_6PM", "6 PM"},

    {"HOUR_7PM", "7 PM"},

    {"HOUR_8PM", "8 PM"},

    {"HOUR_9PM", "9 PM"},

    {"HOUR_10PM", "10 PM"},

    {"HOUR_11PM", "11 PM"},

    {"EDIT_KEY_COLUMN_HEADER_TEXT", "This metric monitors all {0} objects on {1}. You can specify different thresholds for each {0}."},

    {"NO_KEY_COLUMN_DATA_MSG", "No key column data found."},

    {"ADD_FILTER_LABEL", "Add Another Row"},

    {"REMOVE_FILTER_LABEL", "Remove"},

    {"ADD_FILTERS_ERR_MSG", "Error occurred while adding a set of thresholds to metric {0}."},

    {"SAVE_FILTERS_ERR_MSG", "Error occurred while saving multiple thresholds for metric {0}."},

    {"CANNOT_ADD_FILTER_ERR_MSG", "A set of thresholds cannot be added to metric {0}."},

    {"SAVE_FILTERS_CACHE_LOSS_ERR_MSG", "Cache data loss occurred. Unable to save multiple thresholds specified for metric {0}."},

    {"ADD_FILTERS_HEADER", "Specify Multiple Thresholds"},

    {"CACHE_LOSS_ERROR_HEADER_MSG", "Error: Cached data expired."},

    {"CACHE_LOSS_ERROR_MSG", "The page you requested expects some cached information - which is not currently available. The data could have expired from the cache due to lack of activity."},

    {"CACHE_LOSS_ERROR_CONTINUE_MSG", "Click here to continue."},

    {"REARRANGE_KEY_COLUMNS_HEADER_TEXT", "The user can order the metric indexes from this page."},

    {"AVAILABLE_FILTERS_MSG", "Available Metric Indexes"},

    {"REARRANGE_FILTERS_HEADER", "Reorder Metric Indexes"},

    {"EDIT_THRESHOLDS_ERR_MSG", "Error occurred while editing the metric thresholds."},

    {"EDIT_THRESHOLDS_EMD_COMM_EX_ERR_MSG", "Communication exception occured while saving the thresholds data to the emd."},

    {"EDIT_THRESHOLDS_EMD_NST_EX_ERR_MSG", "Target not found exception occurred while saving the thresholds data to the emd."},

    {"EDIT_THRESHOLDS_EMD_SAX_EX_ERR_MSG", "SAX exception occurred while saving the thresholds data to the emd."},

    {"EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG", "Exception occurred while saving the target collection data to the emd."},

    {"COPY_METRIC_THRESHOLDS", "Copy Thresholds"},

    {"COPY_METRIC_THRESHOLDS_HEADER", "Copy Thresholds"},

    {"COPY_METRIC_THRESHOLDS_SUMMARY_HEADER", "Copy Thresholds: Summary"},

    {"COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET", "Copy Thresholds To Current Target"},

    {"COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_FIRST_STEP", "Copy Thresholds To Current Target: Source Target"},

    {"COPY_METRIC_THRESHOLDS_TO_CURRENT_TARGET_SECOND_STEP", "Copy Thresholds To Current Target: Review"},

    {"COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET", "Copy Thresholds From Current Target"},

    {"COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_FIRST_STEP", "Copy Thresholds From Current Target: Destination Targets"},

    {"COPY_METRIC_THRESHOLDS_FROM_CURRENT_TARGET_SECOND_STEP", "Copy Thresholds From Current Target: Review"},

    {"COPY_FROM_TARGET", "Copy From Target"},

    {"COPY_TO_TARGET", "Copy To Target"},

    {"COPY_FROM_TARGET_HEADER_TXT", "Copy the metric thresholds of a different target to this target. Copying thresholds is possible only between targets of the same type."},

    {"COPY_TO_TARGET_HEADER_TXT", "Copy the metric thresholds of this target to different targets. Copying thresholds is possible only between targets of the same type."},

    {"SOURCE_TARGET", "Source Target"},

    {"DESTINATION_TARGET", "Destination Target"},

    {"DESTINATION_TARGETS", "Destination Targets"},

    {"COPY_THRESHOLDS_ERR_MSG", "Error occurred while copying the metric thresholds."},

    {"COPY_THRESHOLDS_CACHE_LOSS_ERR_MSG", "Cache data loss occurred. Unable to copy the thresholds ..."},

    {"COPY_THRESHOLDS_EMD_COMM_EX_ERR_MSG", "Communication exception occured while copying the thresholds data to the emd."},

    {"COPY_THRESHOLDS_EMD_NST_EX_ERR_MSG", "Target not found exception occurred while copying the thresholds data to the emd."},

    {"COPY_THRESHOLDS_EMD_SAX_EX_ERR_MSG", "SAX exception occurred while copying the thresholds data to the emd."},

    {"COPY_THRESHOLDS_EMD_SC_EX_ERR_MSG", "Exception occurred while saving the target collection data to the emd."},

    {"COPY_METRIC_THRESHOLDS_SUMMARY", "Metric Indexes Changes"},

    {"COPY_METRIC_THRESHOLDS_DETAILS", "Copy Thresholds Details"},

    {"COPY_METRIC_THRESHOLDS_DETAILS_HEADER", "Copy Thresholds Details"},

    {"COPY_METRIC_THRESHOLDS_DIFF_COPY_TO_SUMMARY_TEXT", "This table summarizes the additions and deletions for all destination targets."},

    {"COPY_METRIC_THRESHOLDS_DIFF_COPY_FROM_SUMMARY_TEXT", "This table summarizes the additions and deletions for the destination target."},

    {"NON_APPLICABLE_METRICS", "The following metrics of the source target are not applicable to the destination target and so the thresholds for these metrics were not copied over."},

    {"COPY_THRESHOLDS_FROM_PROMPT_MSG", "The thresholds of the selected target have been copied to this target but not saved to the repository. You can make further changes to the thresholds and click on the OK button to save the data."},

    {"COPY_METRIC_THRESHOLDS_CONF", "Copy Thresholds Confirmation"},

    {"COPY_METRIC_THRESHOLDS_CONF_HEADER", "Copy Thresholds Confirmation"},

    {"METRICS_ONLY_ON_SOURCE_HEADER", "Metrics Only On Source"},

    {"METRICS_ONLY_ON_DESTINATION_HEADER", "Metrics Only On Destination (To Be Overwritten)"},

    {"COMMON_METRIC_INDEXES_HEADER", "Common Metrics"},

    {"SOURCE_TARGET_ONLY_METRIC_LIST_MSG", "On the source target {0}, some metrics have been customized to monitor different objects at different thresholds. These metrics and the monitored objects that have their own thresholds are specified below. These thresholds and associated response actions exist only on the source target and will be added to the destination target {1}."},

    {"DEST_TARGET_ONLY_METRIC_LIST_MSG", "On the destination target {0}, some metrics have been customized to monitor different objects at different thresholds. These metrics and the monitored objects that have their own thresholds are specified below. These thresholds and associated response actions exist only on the destination target {1} and will be deleted."},

    {"COMMON_METRIC_LIST_MSG", "The following metrics are common to both the source target {0} and the destination target {1}. The settings for these metrics will be copied from the source to the destination target."},

    {"COPY_METRIC_THRESHOLDS_CONF_SUMMARY_MSG", "If you accept, metric indexes that exist only on the source target will be added on the destination target and metric indexes that exist on the destination target only will be removed from the destination target. If you do not accept, only the metric indexes common to both the source and destination target will be copied."},

    {"USE_BASELINE_FOR_EDIT_THR_PROMPT_MSG", "Threshold data of this target has been modified but not saved to the repository. You can make further changes to the thresholds and click on the OK button to save the data."},

    {"ADD_FILTERS_FOR_EDIT_THR_PROMPT_MSG", "Threshold data of this target has been modified but not saved to the repository. You can make further changes to the thresholds and click on the OK button to save the data."},

    {"COPY_THRESHOLDS_MSG", "Copy Thresholds"},

    {"FROM_CURRENT_TARGET_MSG", "From Current Target"},

    {"TO_CURRENT_TARGET_MSG", "To Current Target"},

    {"FROM_BASELINE_MSG", "From Metric Snapshot"},

    {"COPY_OPTIONS", "Copy Options"},

    {"COPY_OPTION", "Copy Option"},

    {"COMMON_THRESHOLDS", "Common Thresholds"},

    {"ALL_THRESHOLDS", "All Thresholds"},

    {"COPY_ALL_THRESHOLDS", "Copy all thresholds"},

    {"COPY_COMMON_THRESHOLDS", "Copy common thresholds"},

    {"DATA_NOT_AVAILABLE_STRING", "n/a"},

    {"COPY_THR_FOR_ALL_METRICS", "Copy all metric thresholds"},

    {"COPY_THR_FOR_COMMON_METRICS", "Copy common metric thresholds"},

    {"COPY_OPTIONS_DESCRIPTION", "Description of copy options"},

    {"COPY_COMMON_DESC", "\"Copy common thresholds\" will copy metric settings (thresholds and response actions) of the source target to the destination target. Only the settings for metrics common to both the source and destination targets will be copied."},

    {"COPY_ALL_DESC", "\"Copy all thresholds\" will make the metric settings (thresholds and response actions) of the destination target essentially the same as the source target. If a metric on the source target has been customized to monitor different objects at different thresholds (such as monitoring different tablespaces at different thresholds), these settings are added to the destination target. However, if multiple thresholds for a metric exist only on the destination target, these will be deleted."},

    {"COPY_COMMON_ALT_DESC", " involves copying the thresholds (of the source target to the destination targets) of those metrics that are common to both the source and the destination targets."},

    {"COPY_ALL_ALT_DESC", " involves copying the thresholds of all metrics of the source target to the destination targets. As part of this copy, metric indexes that exist only on the source target are added (and the thresholds copied) to the destination targets. Metric indexes that exist only on the destination targets are removed (along with the thresholds) from the destination targets."},

    {"UPDATE_FAILED_MESSAGE", "Update failed."},

    {"UPDATE_SUCCEEDED_MESSAGE", "Update succeeded."},

    {"SELECT_BASELINE_METRICS_MSG", "Only the metrics selected in the metric data table will be saved as part of the metric snapshot. If a metric has been customized to monitor different objects at different thresholds, these settings will also be saved in the metric snapshot."},

    {"MANAGE_METRIC_INDEX_COMP_KEY_MSG", "This metric has a composite index: {0}.  Specify values for the composite index as a list of  values seperated by \"{1}\"(e.g. {2})."},

    {"INSUFFICIENT_PRIVILEGE", "Insufficient Privilege"},

    {"INSUFFICIENT_PRIVILEGES", "Insufficient Privileges"},

    {"TARGET_INSUFFICIENT_PRIVILEGES", "Insufficient Privileges for target {0}"},

    {"EDIT_THRESHOLDS_INSUFFICIENT_PRIV_MSG", "You do not have sufficient privileges to edit the metric thresholds, so they are read-only."},

    {"EDIT_THRESHOLDS_INSUFFICIENT_PRIV_ERROR_MSG", "You do not have sufficient privileges to perform this operation."},

    {"COPY_THRESHOLDS_SELECT_ONE_TARGET", "Please select a target."},

    {"COPY_THRESHOLDS_SELECT_AT_LEAST_ONE_TARGET", "Please select at least one target."},

    {"METRIC_THRESHOLDS_PENDING_CHANGES_HEADER", "Metric Thresholds Pending Changes"},

    {"METRIC_THRESHOLDS_PAST_CHANGES_HEADER", "Metric Thresholds Past Changes"},

    {"METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_HEADER", "Metric Thresholds Pending Changes To {0}"},

    {"METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_HEADER", "Metric Thresholds Pending Changes From {0}"},

    {"METRIC_THRESHOLDS_PENDING_CHANGES_TO_CURRENT_TARGET_TEXT", "The following jobs will update the metric thresholds of {0} with data coming from the specified source targets."},

    {"METRIC_THRESHOLDS_PENDING_CHANGES_FROM_CURRENT_TARGET_TEXT", "The following jobs will update the metric thresholds of the specified destination targets with data coming from {0}."},

    {"METRIC_THRESHOLDS_PAST_CHANGES_TEXT", "Here is a list of all the previous changes submitted against this target."},

    {"START_DATE", "Start Date"},

    {"RUN_STATUS", "Run Status"},

    {"OWNER", "Owner"},

    {"AGENT", "Agent"},

    {"NUMBER_OF_PENDING_CHANGES", "Pending changes:"},

    {"SUBMITTED_BY", "Submitted By"},

    {"THRESHOLD_DATA_PENDING_FROM_TEXT", "Agent {0} of target {1} will be updated with the following threshold data:"},

    {"THRESHOLD_DATA_PENDING_TO_TEXT", "Agent {0} of target {1} will be updated with the following threshold data:"},

    {"THRESHOLD_DATA_PAST_TEXT", "Agent {0} of target {1} was successfully updated with the following threshold data:"},

    {"GROUP_MEMBER_SUMMARY", "{0} Target Summary"},

    {"COMPARISON_CHART", "Comparison Chart"},

    {"METRIC_COLON", "Metric:"},

    {"NO_CHART_SELECTED", "No Chart Selected"},

    {"CHART_THIS_SECTION", "Chart this selection"},

    {"CHART", "Chart"},

    {"SUMMARY_METRIC", "Summary Metric"},

    {"SELECT_METRIC", "Select Metric"},

    {"SELECT_CHART_TYPE", "Select chart type"},

    {"FIRST_5_TARGETS", "First 5 targets"},

    {"PEAK_TARGETS", "Peak targets"},

    {"TARGETS_HIGHEST_AVG", "Targets with highest average"},

    {"TARGETS_LOWEST_AVG", "Targets with lowest average"},

    {"TARGETS_TRUNCATED_5", "Number of selected targets will be truncated to 5."},

    {"COMPARE_METRICS", "Compare Metrics"},

    {"SPACE_OF_SPACE", " of "},

    {"LEAST_AVAIL_TARGETS", "Least Available Targets"},

    {"ALL_METRICS_HEADER", "All Metrics: {0}"},

    {"METRICS", "Metrics"},

    {"COLLECTION_STATUS", "Collection Status"},

    {"THR_NONE", "None"},

    {"THR_SOME", "Some"},

    {"THR_ALL", "All"},

    {"THR_NOT_SET", "Not Set"},

    {"THR_SET", "Set"},

    {"STS_NOT_COLLECTED", "Not Collected"},

    {"STS_LAST_COLLECTED", "Last Collected {0}"},

    {"STS_COLLECTION_ERROR", "Collection Error {0}"},

    {"STS_SERVER_GENERATED", "Server Generated"},

    {"ALL_METRICS_ALT_TEXT", "No metrics found"},

    {"ALL_METRICS_SUMMARY", "All Metrics Table"},

    {"LAST_UPLOAD", "Last Upload"},

    {"REALTIME_ONLY", "Real-time Only"},

    {"BEACON_COLLECTED", "Beacon Collected"},

    {"NOT_SCHEDULED", "Not Scheduled"},

    {"ON_ALERT", "On Alert"},

    {"EVERY_COLLECTION", "Every Collection"},

    {"EVERY_COLLECTIONS", "Every {0} Collections"},

    {"COLLECTION_ERROR", "Collection Error"},

    {"METRIC_THRESHOLDS", "Metric Thresholds"},

    {"POLICIES", "Policies"},

    {"COLLECTIONS", "Collections"},

    {"TESTS", "Tests"},

    {"METRIC_THRESHOLDS_LINKS", "Metric Thresholds Links"},

    {"EDIT_ADVANCED_SETTINGS", "Edit Advanced Settings"},

    {"VIEW_ADVANCED_SETTINGS", "View Advanced Settings"},

    {"MONITORED_OBJECTS", "Monitored Objects"},

    {"MONITORED_OBJECTS_INSTRUCTION", "The table lists all {0} objects monitored for this metric. You can specify different threshold settings for each {1} object."},

    {"UDM_MONITORED_OBJECTS_INSTRUCTION", "The table lists all keys monitored for this User-Defined Metric.  You can specify different threshold settings for each key."},

    {"MONITORED_OBJECTS_TIP", "You can optionally use \"%\" wildcard character in the object name, and \"\\\" escape character to escape wildcard characters.<br>To have wildcard matching for a key value, a \"\\\" character has to be followed by another \"\\\" or \"%\"."},

    {"CORRECTIVE_ACTION", "Corrective Action"},

    {"CORRECTIVE_ACTIONS", "Corrective Actions"},

    {"BROKEN_CORRECTIVE_ACTIONS", "Broken Corrective Actions"},

    {"NO_CA", "No Corrective Action set"},

    {"SAME_AS_WARNING", "Same As Warning"},

    {"SAME_AS_CRITICAL", "Same As Critical"},

    {"REUSE_ACTION", "Reuse Action..."},

    {"MULTIPLE_CAS_EXEC_INSTR", "Allow only one corrective action for this metric to run at any given time"},

    {"FROM_LIBRARY", "From Library..."},

    {"AGENT_RESPONSE_ACTION", "Agent Response Action"},

    {"CACHE_EXPIRE_MESSAGE", "The page you requested expects some cached information which is not currently available. The data could have expired from the cache due to lack of activity."},

    {"NO_METRIC_ERR", "The metric can not be found. The repository may be down or the metric does not exist."},

    {"NO_METRIC_DATA_ERR", "The metric data can not be found."},

    {"THRESHOLD_VALUES", "Threshold Values"},

    {"FORMAT_INCORRECT", "The format of the threshold values is not correct."},

    {"ENTER_VALUES_CORRECT_FORMAT", "Enter the threshold values in the correct format."},

    {"OBJECT_NAMES", "Object Names"},

    {"OBJECT_NAME_EXIST", "The object name {0} already exists."},

    {"ENTER_OBJECT_NAME", "Enter a unique object name."},

    {"COMBINED_MESSAGE", "1. {0} 2. {1}"},

    {"DEFAULT_OBJECT", "Default Monitored Object (All others)"},

    {"REMOVE_DEFAULT_OBJECT", "You cannot remove the default monitored object. To stop monitoring for this object, clear the Critical and Warning threshold values and click Continue."},

    {"CHOOSE_OBJECT_REMOVE", "Choose another object to remove."},

    {"LAST_OBJECT", "Last Monitored Object"},

    {"REMOVE_LAST_OBJECT", "You cannot remove the last monitored object from this metric. Monitoring template metrics can only be removed from the Metric Thresholds page."},

    {"REMOVE_LAST_OBJECT_FROM", "You can remove the metric from the Metric Thresholds page."},

    {"EMPTY_OBJECT", "Empty Object"},

    {"EDIT_EMPTY_OBJECT", "You cannot edit an empty object."},

    {"CHOOSE_OBJECT_EDIT", "Choose another object to edit."},

    {"EMPTY_OBJECTS", "Empty Objects"},

    {"HAS_EMPTY_OBJECTS", "There are still empty objects."},

    {"REMOVE_SPECIFY_OBJECTS", "Remove empty objects or specify object names."},

    {"WILD_CARD_CHARACTER", "Wild Card Characters Found"},

    {"HAS_WILD_CARD_STR", "Key values contains Wild Card Characters."},

    {"REMOVE_WILD_CARD_STR", "Remove Wild card characters \"*\" or \"%\"."},

    {"DB_KEY_METRICS_TIP", "If the Key value containing typical wild card characters \"*\" or \"%\" is applied to a 10g Database(or above), the results may not be as expected.<br>To have wildcard matching for a key value, a \"\\\" character has to be followed by another \"\\\" or \"%\"."},

    {"DB_KEY_METRICS_TIP_WITH_SPECIFICS", "The key value you add should be an exact \"case sensitive\" match of the corresponding key on the target."},

    {"IMPROPER_WILD_CARD_CHARACTER", "Improper wildcard matching"},

    {"IMPROPER_WILD_CARD_STR", "To have wildcard matching for a key value, a \"\\\" character has to be followed by another \"\\\" or \"%\"."},

    {"ADD_IMPR_WILD_CARD_STR", "A \"\\\" character has to be followed by another \"\\\" or \"%\"."},

    {"EMPTY_METRIC_THRESHOLDS_TIP", "Empty Thresholds will disable alerts for that metric."},

    {"REORDER_OBJECTS", "Reorder Objects"},

    {"REORDER_OBJECTS_INSTRUCTION", "You can reorder the following objects in a specific order that is used by the Agent to evaluate the alert conditions."},

    {"ADVANCED_THRESHOLD_SETTINGS", "Advanced Threshold Settings"},

    {"NUMBER_OF_OCCURRENCES", "Number of Occurrences"},

    {"NUMBER_OF_OCCURRENCES_INSTRUCTION", "The Number of Occurrences determines the period of time a collected metric value must remain above the threshold value before an alert is triggered. For example, if a metric value is collected every 5 minutes, and the Number of Occurrences is set to 6, the metric values (collected successively) must stay above the threshold value for 30 minutes before an alert is triggered."},

    {"TEMPLATE_OVERRIDE", "Template Override"},

    {"PREVENT_TEMPLATE_OVERRIDE", "Prevent metric settings on this page from being changed when a monitoring template is applied to the target"},

    {"FORMAT_WARNING_INCORRECT", "The format of the warning threshold is not correct."},

    {"FORMAT_CRITICAL_INCORRECT", "The format of the critical threshold is not correct."},

    {"FORMAT_NUM_OCCURRENCES_INCORRECT", "The format of the number of occurrences is not correct."},

    {"NUM_OCCURRENCES_EMPTY", "The value of the number of occurrences is empty."},

    {"NUM_OCCURRENCES_VALUE_INCORRECT", "The value of the number of occurrences should be at least 1."},

    {"ENTER_WARNING_CORRECT_FORMAT", "Enter the warning threshold in the correct format."},

    {"ENTER_CRITICAL_CORRECT_FORMAT", "Enter the critical threshold in the correct format."},

    {"ENTER_NUM_OCCURRENCES_CORRECT_FORMAT", "Enter the number of occurrences in the correct format."},

    {"ENTER_NUM_OCCURRENCES_NONEMPTY", "Enter a non-empty value of the number of occurrences."},

    {"ENTER_NUM_OCCURRENCES_CORRECT_VALUE", "Enter a correct value of the number of occurrences."},

    {"SETTINGS_CHANGE_MESSAGE", "The settings have been modified but not saved to the repository. You can make further changes to the settings and click on the OK button to save the data."},

    {"AGENT_UNREACHABLE_MESSAGE", "The Management Agent monitoring this target cannot be reached. The Management Agent must be reachable in order to save changes to metric thresholds and policy settings."},

    {"AGENT_UNREACHABLE_ERROR", "The Management Agent cannot be reached. Information cannot be saved to the Management Repository."},

    {"TARGET_PENDING_UPDATE_MESSAGE", "Changing metric threshold or policy settings for this target will cancel any pending changes to target monitoring settings. Pending changes to target monitoring settings are previous modifications to metric threshold or policy settings that have not yet been applied at the Management Agent level."},

    {"EDIT_COLLECTION_SETTINGS", "Edit Collection Settings"},

    {"VIEW_COLLECTION_SETTINGS", "View Collection Settings"},

    {"COLLECTION_SETTINGS_INSTRUCTION", "Editing the collection settings of a metric or a policy will also affect the collection settings of other metrics and policies that are based on those metrics. The affected metrics and policies are listed in the Affected Metrics and the Affected Policies sections."},

    {"COLLECTION_SERVER_MANAGED_METRIC", "Changing the collection frequency of this metric does not affect the collection frequency or the amount of data points at the server, but just how often the data will be uploaded into the repository."},

    {"COLLECTION_SERVER_GENERATED_ALERT", "Disabling the collection of this metric will only disable the upload of data but won't affect the triggering of alerts at the server."},

    {"AFFECTED_METRICS", "Affected Metrics"},

    {"AFFECTED_POLICIES", "Affected Policies"},

    {"NO_METRICS_ALT", "(No metrics found.)"},

    {"NO_POLICIES_ALT", "(No policies found.)"},

    {"COLLECTION_SCHEDULE", "Collection Schedule"},

    {"DATA_COLLECTION", "Data Collection"},

    {"ENABLE", "Enable"},

    {"DISABLE", "Disable"},

    {"REQUIRED_COLLECTION_HINT", "The collection cannot be disabled since it is a required collection."},

    {"USE_OF_METRIC_DATA", "Use of Metric Data"},

    {"ALERTING_HISTORICAL_TRENDING", "Alerting and Historical Trending"},

    {"ALERTING_HISTORICAL_TRENDING_HINT", "Once an alert is detected, data will be uploaded to the repository immediately."},

    {"ALERTING_ONLY", "Alerting Only"},

    {"ALERTING_ONLY_HINT", "Alert history will be saved."},

    {"UPLOAD_INTERVAL", "Upload Interval"},

    {"ONLY_ON_ALERT", "Only On Alert"},

    {"UPLOAD_FREQUENCY", "Upload Frequency"},

    {"UPLOAD_INTERVAL_INSTRUCTION", "The Upload Interval determines how often a metric value is uploaded to the Management Repository. For example, if a metric value is collected every 5 minutes, and the Upload Interval is set to 6 (every 6th collection), the metric value is uploaded every 30 minutes."},

    {"COLLECTION_FREQUENCY", "Collection Frequency"},

    {"FORMAT_UPLOAD_INTERVAL_INCORRECT", "The format of the upload interval is not correct."},

    {"UPLOAD_INTERVAL_EMPTY", "The value of the upload interval is empty."},

    {"UPLOAD_INTERVAL_VALUE_INCORRECT", "The value of the upload interval should be at least 1."},

    {"ENTER_UPLOAD_INTERVAL_CORRECT_FORMAT", "Enter the upload interval in the correct format."},

    {"ENTER_UPLOAD_INTERVAL_NONEMPTY", "Enter a non-empty value of the upload interval."},

    {"ENTER_UPLOAD_INTERVAL_CORRECT_VALUE", "Enter a correct value of the upload interval."},

    {"ENABLED", "Enabled"},

    {"DISABLED", "Disabled"},

    {"EVERY_INTERVAL_SECOND", "Every {0} Second"},

    {"EVERY_INTERVAL_SECONDS", "Every {0} Seconds"},

    {"EVERY_INTERVAL_MINUTE", "Every {0} Minute"},

    {"EVERY_INTERVAL_MINUTES", "Every {0} Minutes"},

    {"EVERY_INTERVAL_HOUR", "Every {0} Hour"},

    {"EVERY_INTERVAL_HOURS", "Every {0} Hours"},

    {"EVERY_INTERVAL_DAY", "Every {0} Day"},

    {"EVERY_INTERVAL_DAYS", "Every {0} Days"},

    {"HOST_STATUS_COLL_SCHEDULE", "Based on Management Agent ping"},

    {"EVENT_DRIVEN", "Event-Driven"},

    {"COLL_SCHEDULE_CONFLICT", "Each metric in the following groups of metrics should have same collection schedule within the same group."},

    {"MONITORING_TEMPLATES_TEMPLATE_NAME_PROMPT", "Template Name"},

    {"MTMPL_POLICY", "Policy Name"},

    {"MTMPL_POLICY_LIST", "List of Policies"},

    {"MTMPL_OPR_NOT_IS_EXACTLY", "is not exactly"},

    {"LSN_STATUS_CHANGE_STOP", "Stop"},

    {"LSN_STATUS_CHANGE_START", "Start"},

    {"LSN_STATUS_CHANGE_RESTART", "Restart"},

    {"METRIC_CONFIRMATION", "The real-time refresh has continued for more than 6 hours. Press OK to continue."},

    {"ENTER_NEW_COMMENT", "Enter New Comment"},

    {"NEW_COMMENT", "New Comment"},

    {"COMMENT_MOST_RECENT_ALERT", "Comment for Most Recent Alert"},

    {"COMMENT_IS_EMPTY", "Comment is empty"},

    {"ENTER_NONEMPTY_COMMENT", "Enter a non-empty comment"},

    {"COMMENT_TOO_LONG", "Comment is too long"},

    {"ENTER_VALID_COMMENT", "Enter a comment between 0 and 4000 characters"},

    {"SAVE_COMMENT_ERROR", "Error saving comment"},

    {"TRY_AGAIN", "Try again later"},

    {"ALERT_TABLE_TIP", "Click on the details icon for user comments and system notifications."},

    {"ALERT_TABLE_AGENT_TIP", "Agent details cannot be accessed because you do not have View privilege on the Agent."},

    {"VIEW_MORE_DETAILS", "View More Details"},

    {"NO_DOWNTIME_DETAILS_DATA", "No Downtime Details data."},

    {"NO_AVAIL_STATUS_DATA", "No Availability Status History data."},

    {"TARGET_NOT_MONITORED_MSG", "From {0} to {1}, the target was not monitored."},

    {"TARGET_AVAIL_UNDETERMINED_MSG", "From {0} till present, the availability of the target could not be determined."},

    {"TARGET_STATES_NOT_APPEAR_MSG", "Target states with duration less than {0} minutes will not appear on the timeline chart above."},

    {"DATA_NOT_AVAILABLE", "Data not available."},

    {"NO_ALERTS_CURRENTLY_OPEN", "No {0} currently open."},

    {"ALERTS_WITH_SEARCH_CURRENTLY_OPEN", "{0} with target name containing \"{1}\"."},

    {"TARGETS_DOWN_ALERT_TAB_HEADER_MSG", "Your managed targets listed below are unavailable."},

    {"UNREACHABLE_ALERT_TAB_HEADER_MSG", "Your managed targets listed below are unavailable because of network, agent, or host problems, or metric evaluation errors. Targets that are temporarily in status pending state are also unavailable."},

    {"BLACKEDOUT_ALERT_TAB_HEADER_MSG", "Your managed targets listed below are currently under Blackout."},

    {"WARNING_ALERT_TAB_HEADER_MSG", "Your managed targets listed below have metric severities that are in Warning status."},

    {"CRITICAL_ALERT_TAB_HEADER_MSG", "Your managed targets listed below have metric severities that are in Critical status."},

    {"ALL_ALERTS_ALERT_TAB_HEADER_MSG", "Your managed targets listed below have metric severities that are in Warning status or Critical status."},

    {"ERRORS_ALERT_TAB_HEADER_MSG", "Your managed targets listed below have encountered metric evaluation errors.  These errors are usually due to installation or configuration issues."},

    {"TARGET_ERRORS_PAGE_HEADER_MSG", "Your managed target has encountered metric evaluation errors.  These errors are usually due to installation or configuration issues."},

    {"TARGETS_DOWN_MSG", "Target is down."},

    {"UNREACHABLE_MSG", "The agent of this target is unreachable."},

    {"BLACKEDOUT_MSG", "Target is blacked out."},

    {"ERROR_MSG", "Target has encountered metric evaluation errors."},

    {"STATUS_PENDING_MSG", "Target is temporarily in status pending state."},

    {"AGENT_DOWN_MSG", "The agent of this target is down."},

    {"LSN_TNS_ADMINISTRATION", "Administration"},

    {"LSN_TNS_ADMIN_LOC", "LISTENER.ORA Location"},

    {"LSN_TNS_ADDRESS", "TNS Address"},

    {"LSN_ALIAS", "Alias"},

    {"LSN_HOST", "Host"},

    {"LSN_TNS_PING_MS", "TNS Ping (ms)"},

    {"LSN_EST_CONN_MIN", "Established Connections per minute"},

    {"LSN_REFUSE_CONN_MIN", "Refused Connections per minute"},

    {"LSN_OUTSTANDING_ALERTS", "Total Outstanding Alerts"},

    {"LSN_SERVICED_DBS", "Serviced Database(s)"},

    {"NUM_CPU", "Number of CPUs"},

    {"CPUS", "CPUs"},

    {"DISK_SPACE", "Local File Systems (GB)"},

    {"MEMORY_SIZE", "Memory Size (MB)"},

    {"CPU_SPEED", "CPU Speed (Mhz)"},

    {"LAST_LOAD_TIME", "Last Load Time"},

    {"METRIC_COLLECTION_ERR", "Metric Collection Errors"},

    {"CONTEXT_INIT_NOT_COMPLETE", "Service is not fully initialized yet."},

    {"CONTEXT_INIT_COMPLETE_INVALID_CONN_SVC", "Service is not initialized correctly. Verify that the repository connection information provided is correct."},

    {"CONTEXT_INIT_COMPLETE_INVALID_REPOS_VER", "Service is not initialized correctly. OMS version {0} is not compatible with repository version {1}."},

    {"CONTEXT_INIT_COMPLETE_MISMATCH_REPOS_MODE", "Service is not initialized correctly. OMS mode is {0}, repository mode is {1}."},

    {"CONTEXT_INIT_COMPLETE_MISSING_EM_KEY", "Service is not initialized correctly. EM key is missing."},

    {"CONTEXT_INIT_COMPLETE_INVALID_EM_KEY", "Service is not initialized correctly. EM key is invalid."},

    {"CONTEXT_INIT_COMPLETE_EM_KEY_ERROR", "Service is not initialized correctly. The Em Key is not configured properly. Run \"emctl status emkey\" for more details."},

    {"EMKEY_STATUS_OK", "The Em Key is configured properly."},

    {"EMKEY_STATUS_ERROR", "The Em Key is not configured properly or is corrupted in the file system and does not exist in the Management Repository. To correct the problem:\n1) Copy the emkey.ora file from another OMS or backup machine to the OH/sysman/config directory.\n2) Configure the emkey.ora file by running \"emctl config emkey -emkeyfile <emkey.ora file location>\"."},

    {"EMKEY_STATUS_IN_REPOS", "The Em Key exists in the Management Repository, but is not configured properly or is corrupted in the file system.\nConfigure the Em Key by running \"emctl config emkey -repos\"."},

    {"EMKEY_STATUS_UNSECURE", "The Em Key  is configured properly, but is not secure. Secure the Em Key by running \"emctl config emkey -remove_from_repos\"."},

    {"EMKEY_CONFIG_DONE", "The Em Key has been configured successfully."},

    {"EMKEY_CONFIG_FILE_ERROR", "The Em Key could not be configured. Unable to access file {0}."},

    {"EMKEY_CONFIG_FILE_EMKEY_ERROR", "The Em Key could not be configured. {0} is corrupted or contains an invalid Em Key."},

    {"EMKEY_CONFIG_EMKEY_ERROR", "The Em Key could not be configured. Em Key provided was invalid."},

    {"EMKEY_CONFIG_REPOS_ERROR", "The Em Key could not be configured. The Em Key was not found in Management Repository."},

    {"EMKEY_CONFIG_FORCE_ERROR", "The Em Key is already configured. To override the current configuration, run \"emctl config  emkey {0} -force\"."},

    {"EMKEY_CONFIG_FAILED", "The Em Key could not be configured."},

    {"REMOVE_EMKEY_DONE", "The Em Key has been removed from the Management Repository.\nMake a backup copy of OH/sysman/config/emkey.ora file and store it on another machine.\nWARNING: Encrypted data in Enterprise Manager will become unusable if the emkey.ora file is lost or corrupted."},

    {"REMOVE_EMKEY_ERROR", "The Em Key is not configured properly or is corrupted in the file system. Run \"emctl status emkey\" for more details.\nRerun this command after configuring the Em Key in file system."},

    {"EMKEY_ALREADY_REMOVED", "The Em Key has already been removed from the Management Repository."},

    {"COPY_EMKEY_DONE", "The Em Key has been copied to the Management Repository. This operation will cause the Em Key to become unsecure.\nAfter the required operation has been completed, secure the Em Key by running \"emctl config emkey -remove_from_repos\"."},

    {"COPY_EMKEY_ERROR", "The Em Key could not be copied to the Management Repository as it not configured properly or is corrupted in the file system.\nRun \"emctl status emkey\" for more details."},

    {"EMKEY_ALREADY_COPIED", "The Em Key is already present in the Management Repository."},

    {"EMKEY_SECURE_BACKUP", "The Em Key has been removed from the Management Repository.\nMake a backup copy of OH/sysman/config/emkey.ora file and store it on another machine.\nWARNING: Encrypted data in Enterprise Manager will become unusable if the emkey.ora file is lost or corrupted."},

    {"EMKEY_SECURE_ERROR", "The Em Key is not configured properly or is corrupted in the file system. Run \"emctl status emkey\" for more details.\nRerun this command after configuring the Em Key in file system."},

    {"EMKEY_PREPARE_NEW_OMS_INSTALL", "The Management Repository has been prepared for a new OMS install. This operation will cause the Em Key to become unsecure.\nAfter the new OMS has been installed, secure the Em Key by running \"emctl secure emkey\"."},

    {"EMKEY_PREPARE_REPOS_UPGRADE", "The Management Repository has been prepared for upgrade. This operation will cause the Em Key to become unsecure.\nAfter the Management Repository has been upgraded, secure the Em Key by running \"emctl secure emkey\"."},

    {"GROUP_TYPE", "Group"},

    {"GENERIC_REDUNDANCY_GROUP_TYPE", "Redundancy Group"},

    {"DB_GROUP_TYPE", "Database Group"},

    {"HOST_GROUP_TYPE", "Host Group"},

    {"IAS_TYPE", "Application Server"},

    {"DB_TYPE", "Database"},

    {"RAC_TYPE", "Rac Database"},

    {"VIEW", "View"},

    {"REFRESH_OPTION", "Refresh Option"},

    {"BOOT_TIME", "Boot Time"},

    {"LAST_BOOT_TIME", "Last Booted"},

    {"CONFIG_ADVICE_SHORT", "Config Advice"},

    {"POLICY_VIOLATIONS", "Policy Violations"},

    {"POLICY_COMPLIANCE_SCORE", "Compliance Score (%)"},

    {"CRITICAL_PATCH", "Critical Patch Advisories for Oracle Homes"},

    {"TARGET_SEARCH_TIP", "Only targets for which you have at least {0} privilege will be displayed"},

    {"MAX_ROW_FETCHED_WARNING", "More than 200 records matched the search, so only 200 were returned.  Refine your query to reduce the result set."},

    {"TARGET_TYPE_ACCESS_MSG", "Shows only target types for which you have access to at least one target"},

    {"CUR_ALERT", "Current Alert"},

    {"OBJ_TYPE", "Object Type"},

    {"VIEW_LATEST_PER_FINDINGS", "View Latest Performance Findings"},

    {"EDIT_TABLESPACE", "Edit Tablespace"},

    {"VIEW_SUSPENDED_SESSIONS", "View Suspended Sessions"},

    {"ADD_DISK_SPACE", "Increase Recovery Area Quota"},

    {"BACKUP_FILES_TO_TERITARY_DEV", "Backup Files To Tertiary Device"},

    {"CHG_RMAN_RETENTION_POLICY", "Change Retention Policy"},

    {"DELETE_FILES_FROM_RECOVERY_AREA", "Delete Files From Recovery Area"},

    {"RUN_ADDM_TO_GET_ANALYSIS", "Run ADDM to get more performance analysis about your system."},

    {"ACTION", "Action"},

    {"TEXT", "Text"},

    {"DEL_DESC1", "Some targets cannot be removed."},

    {"DEL_NO_PRIV", "These targets will not be removed until you have been granted FULL privileges on them:"},

    {"DEL_CLEANUP", "These targets will not be removed because they require special cleanup operations. You will need to remove them one at a time:"},

    {"DEL_OK_REMOVE", "These targets will be removed:"},

    {"DEL_CONFIRM", "Are you sure you want to proceed?"},

    {"DEL_ONE_AGT_DOWN", "The Agent that is monitoring these targets is not available currently.  If you know that the Agent has not been permanently removed from service, cancel this operation, start the Agent and try removing the targets again."},

    {"DEL_AGTS_DOWN", "Agents {0} that are monitoring these targets are not available currently.  If you know that the Agents have not been permanently removed from service, cancel this operation, start the Agents and try removing the targets again."},

    {"DEL_RESULT", "{0} out of {1} targets were successfully removed."},

    {"TGT_SEL_TIP", "Shows only target types for which you have access to at least one target."},

    {"UDM_OS_CREDENTIAL", "Operating System Credentials"},

    {"UDM_SCRIPT_ARG", "Script Arguments"},

    {"UDM_OCCURRENCES", "Occurrences"},

    {"UDM_SCRIPT_ERR", "Script Error"},

    {"MONITORED_SINCE", "Monitored Since"},

    {"STATISTICS_FOR_LAST_HOUR", "Statistics for Last 1 Hour"},

    {"ALERT_HISTORY_FOR_LAST_HOUR", "Alert History for Last 1 Hour"},

    {"NO_DATA_1_HOUR", "No data found for the time period specified (Last 1 hour)."},

    {"RECOVERY_CATALOGS_LINK", "Recovery Catalogs"},

    {"ORACLE_BACKUP_LINK", "Oracle Backup"},

    {"METADATA_BASELINES", "Metadata Baselines"},

    {"METADATA_COMPARISONS", "Metadata Comparisons"},

    {"CONSOLE_DISABLED", "Service is disabled"},

    {"PERF_ALERTS", "Performance Alerts"},

    {"USAGE_ALERTS", "Usage Alerts"},

    {"SYSTEM_KEY_COMPONENTS", "System (Key Components)"},

    {"SYSTEM", "System"},

    {"USER_ACTION", "User Action"},

    {"KEY_COMPONENTS", "Key Components"},

    {"SYSTEM_KEY_TESTS", "Key Tests"},

    {"MORE", "more.."},

    {"KEY_COMP_FOR_SERVICE", "Key Component Status for {0} ({1})"},

    {"PROPERTIES_LINK_NAME", "Properties"},

    {"CUSTOM_PERIOD_TIP", "Metric Data for Custom Time Period can be seen only when at least one hour of data is available."},

    {"ALERTS_UP_STATUS_TIP", "Alerts are only listed for targets that are up."},

    {"CONSOLE_PERF_STRING", "Some rollup information is not shown because you have a large enterprise."},

    {"CONSOLE_PERF_STRING1", "Click on the links below to see specific rollup information."},

    {"CONSOLE_PERF_STRING2", "Some rollup information is not shown because there are more than {0} of targets."},

    {"CONSOLE_PERF_STRING3", "In order to optimize the performance of this page, based on the size of your enterprise, some rollup information is not shown."},

    {"OBJECT", "Object"},

    {"DELETE_UDM", "Delete User-Defined Metrics"},

    {"DELETE_UDM_TOOLTIP_VIEW", "User-defined metric is Marked for Deletion in the Template"},

    {"NO_DELETE_UDM_TOOLTIP_VIEW", "Metrics will be applied"},

    {"DELETE_UDM_TOOLTIP", "Select to delete the user-defined metric"},

    {"MARKED_FOR_DELETE", "Mark for Delete"},

    {"DELETE_UDM_INFO_TEXT", "User-defined metric is marked for deletion."},

    {"DELETE_UDM_TIP_TEXT", "If any of the keys in a user-defined metric has 'Prevent Template Override' enabled on the destination target to which this template is to be applied, the user-defined metric will not be deleted or modified. This user-defined metric will be applied on the target only if the 'Metric Type' of the template matches with that of the target."},

    {"NOT_SUPPORTED_CA", "The Corrective Action of type \"Agent Response Action\" is not supported for this metric. <br>Replace it with another corrective action of a different type."},

    {"NOT_SUPPORTED_CA_REG_USER", "The Corrective Action of type \"Agent Response Action\" is not supported for this metric. <br>Enterprise Manager Super Administrators can replace it with another corrective action of a different type."},

    {"WARN_CRIT_TIP", "The \"warning and critical threshold combination\" should be either (0,0), (NULL, NULL) or (0 &lt; warning threshold &lt; 100, 0 &lt; critical threshold &lt; 100, warning threshold &lt; critical threshold)."},

    {"KEY_TIP_1", "Specify object names using the same case (upper, lower, mixed case) as is defined in the database."},

    {"KEY_TIP_2", "Wildcard characters for object names are not supported."},

    {"KEY_TIP_3", "You can optionally use \"%\" wildcard character to represent multiple objects. (Example: /u1% represents /u11, /u12 etc)"},

    {"KEY_TIP_4", "If the object name contains \"%\" or \"\\\", specify it as \"\\%\" or \"\\\\\" (Example: 'c:\\temp' needs to be entered as 'c:\\\\temp')"},

    {"ALERTLOG_CONFIG_PROPERTY_HEADER", "Alert Log Filtering"},

    {"ALERTLOG_CONFIG_IGNORE_LABEL", "Alert Log Filter Expression"},

    {"ALERTLOG_CONFIG_IGNORE_DESC", "If there is an ORA- error occurring in the alert log that should not be considered a Generic Alert Log Error, it can be filtered out by supplying a Filter Expression.  When the ORA- error stack fully matches this expression, Oracle Enterprise Manager will ignore the ORA- error entirely."},

    {"ALERTLOGCONFIG_IGNORETIP", "This expression must be a Perl-style regular expression and only an exact match of the pattern will suppress."},

    {"EXAMPLE", "Example"},

    {"ALERTLOGCONFIG_IGNORE_EXAMPLE", "To match \"ORA-00600: internal error code, arguments [qerfxFetch_01], [], [], [], [], [], []\" you might give the pattern \".*ORA-00600:.*\\[qerfxFetch[^\\]]*\\].*\""}
  };
}
