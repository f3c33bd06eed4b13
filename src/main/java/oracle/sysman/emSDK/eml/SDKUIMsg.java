/*
 * Supplies the English display strings for the Enterprise Manager SDK user interface as a Java
 * resource bundle, pairing each lookup key with the text shown on a page. The only data is the
 * static two-column table below; the single method hands that table to ListResourceBundle, which
 * builds its key-to-value map from it and answers lookups such as getString. Keys are either
 * descriptive names or bare numbers, and callers must pass exactly the same key string to get a
 * value. Several values keep {0} or {1} placeholders or HTML such as a line break; this class
 * returns them unchanged, leaving any substitution or rendering to the caller.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix, ResourceBundle.getBundle treats it as the base
 * bundle for this family, used when no locale-specific class or properties file matches or when
 * one lacks a key. Every row of the table must be a two-element pair with a String key first and a
 * non-null value second. ListResourceBundle throws NullPointerException on a null key or value and
 * ClassCastException on a non-String key when it builds its map. A key listed twice keeps the
 * value of its later row, so a repeated key must stay consistent with its earlier entry.
 */
public class SDKUIMsg extends ListResourceBundle
{
  //  List of keys and strings.

  static final Object[][] contents =
        {

         {"3", "Help"}
        ,{"1", "Preferences"}
        ,{"2", "Logout"}
        ,{"10", "Setup"},

         {"5", "Target"}
        ,{"6", "Targets"}
        ,{"TASKS", "Deployments"}
        ,{"CONSOLE", "Console"}
        ,{"MGMT_SYSTEM", "Management System"}
        ,{"7", "Application Server"}
        ,{"8", "Application Servers"}
        ,{"0", "Oracle Enterprise Manager"}
        ,{"OEM_IAS", "Oracle Enterprise Manager 10g for Application Server"}
        ,{"9", "Oracle Corporation"}
        ,{"DATA_RETRIEVED", "Data Retrieved {0}"}

        //  "Refresh".
        ,{ "PAGE_REFRESHED", "Page Refreshed {0}" }
        ,{ "REFRESH", "Refresh" }

        ,{ "RELATED_LINKS", "Related Links" }
        ,{ "VIEW_DEFINITION", "View Definition" }
        ,{ "VIEW_DEFINITION_DESC", "View Group Definition" }
        ,{ "SUMMARY_METRICS", "Summary Metrics" }
        ,{ "SUMMARY_METRICS_DESC", "View Summary Metrics" }
        ,{ "COMPONENTS", "Components" }
        ,{ "COLL_FROM_TARGET", "Collected From Target" }
        ,{ "LATEST_FROM_TARGET", "Latest Data Collected From Target" }
        ,{ "PAGE_REFRESHED_TIME", "Page Refreshed" }
        ,{ "MEMBERSHIP", "Membership" }
        ,{ "METRIC_COLLECTION_ERRORS", "Metric Collection Errors" }
        ,{ "ALERTS_ALT", "No Alerts found." }
        ,{ "WARNING_ALERTS_SHORT_DESC", "Warning Alerts {0}" }
        ,{ "CRITICAL_ALERTS_SHORT_DESC", "Critical Alerts {0}" }
        ,{ "POLICY_VIOLATIONS_SHORT_DESC", "Policy Violations {0}" }
        ,{ "POLICY_INFORMATION_SHORT_DESC", "Informational Violations {0}" }
        ,{ "POLICY_WARNING_SHORT_DESC", "Warning Violations {0}" }
        ,{ "POLICY_CRITICAL_SHORT_DESC", "Critical Violations {0}" }

        ,{ "COLLECTED_FROM", "Collected From" }
        ,{ "COLLECTED_TO", "To" }
        ,{ "PORTAL", "Portal" }
        ,{ "HTTP_SERVER", "HTTP Server" }
        ,{ "WEB_CACHE", "Web Cache" }
        ,{ "ULTRA_SEARCH", "Ultra Search" }
        ,{ "SYNDICATION_SERVER", "Syndication Server" }
        ,{ "SINGLE_SIGN_ON", "Single Sign-On" }

        ,{ "ADD", "Add" }
        ,{ "DELETE", "Delete" }
        ,{ "GENERAL", "General" }
        ,{ "REVIEW", "Review" }
        ,{ "DATE", "Date" }
        ,{ "TIME", "Time" }
        ,{ "IMMEDIATELY", "Immediately" }
        ,{ "LATER", "Later" }
        ,{ "UNTIL", "Until" }
        ,{ "START_DATE", "Start Date" }
        ,{ "END_DATE", "End Date" }
        ,{ "START_TIME", "Start Time" }
        ,{ "END_TIME", "End Time" }
        ,{ "START_HOUR", "Start Hour" }
        ,{ "END_HOUR", "End Hour" }
        ,{ "RESTART", "Restart" }
        ,{ "START", "Start" }
        ,{ "STOP", "Stop" }
        ,{ "UNAVAILABLE", "Unavailable" }
        ,{ "NO_ITEMS_FOUND", "No items found" }
        ,{"DURATION", "Duration"}
        ,{"LENGTH", "Length"}
        ,{"DURATION_TEXT", "Specify duration of the job. A job will be terminated beyond its duration."}
        ,{ "ID", "ID" }
        ,{ "REMOVE", "Remove" }
        ,{ "APPLY", "Apply" }
        ,{ "CREATE", "Create" }
        ,{ "CREATE_LIKE", "Create Like" }
        ,{ "EDIT", "Edit" }
        ,{ "VIEW", "View" }
        ,{ "SEARCH", "Search" }
        ,{ "ROW_LIMIT_MSG", "Only the first {0} {1} are shown. Use \"Search\" to refine the list." }
        ,{ "ROW_LIMIT_MSG_FIXED", "Only the first {0} rows are shown. Use \"Search\" to refine the list." }
        ,{ "RESULTS", "Results" }
        ,{ "VERSION", "Version" }
        ,{ "LEGEND", "Legend" }
        ,{ "WARNING", "Warning" }
        ,{ "UNKNOWN", "Unknown" }
        ,{ "ERROR", "Error" }
        ,{ "CONFIRMATION", "Confirmation" }
        ,{ "CANCEL", "Cancel" }
        ,{ "CONTINUE", "Continue" }
        ,{ "FINISH", "Finish" }
        ,{ "OK", "OK" }
        ,{ "NEXT", "Next" }
        ,{ "BACK", "Back" }
        ,{ "UP", "Up" }
        ,{ "DOWN", "Down" }
        ,{ "YES", "Yes" }
        ,{ "NO", "No" }
        ,{ "GO", "Go" }

        //  Login related strings.

        ,{ "NAME", "Name" }
        ,{ "USER_NAME", "User Name" }

        ,{ "PASSWORD", "Password" }
        ,{ "LOGON", "Login" }
        ,{ "LOGON_OP_FAILED", "Login operation failed." }

        //   "Time Period".
        ,{ "REAL_TIME", "Real Time" }
        ,{ "LAST_HOUR", "Last 1 hour" }
        ,{ "LAST_DAY", "Last 24 hours" }
        ,{ "LAST_WEEK", "Last 7 days" }
        ,{ "LAST_MONTH", "Last 31 days" }
        ,{ "CUSTOM_VIEW", "Custom..." }

        ,{ "DAY", "Day" }
        ,{ "MONTH", "Month" }

        ,{ "MINUTES", "Minutes" }
        ,{ "HOURS", "Hours" }
        ,{ "DAYS", "Days" }
        ,{ "MONTHS", "Months" }
        ,{ "AVERAGE", "Average" }
        ,{ "LAST_UPDATED", "Last Updated" }
        ,{ "NOT_APPLICABLE", "Not Applicable" }
        ,{ "NOT_APPLICABLE_SHORT", "n/a" }
        ,{ "MESSAGE", "Message" }
        ,{ "PERFORMANCE", "Performance" }
        ,{ "RESPONSE", "Response" }
        ,{ "AVAILABILITY", "Availability" }
        ,{ "AVAILABILITY_PCT", "Availability (%)" }
        ,{ "DESCRIPTION", "Description" }
        ,{ "COMMENTS", "Comments" }
        ,{ "PROPERTIES", "Properties" }
        ,{ "OPTION", "Option" }
        ,{ "METRIC", "Metric" }
        ,{ "TARGET_NAME", "Target Name" }
        ,{ "TARGET_TYPE", "Target Type" }
        ,{ "TYPE", "Type" }

        ,{"HIGH_WATERMARK", "High Watermark"}
        ,{"LOW_WATERMARK", "Low Watermark"}
        ,{"SEVERITY", "Severity"}
        ,{"ALERTS", "Alerts"}
        ,{"POLICY_VIOLATIONS", "Policy Violations"}
        ,{"CRITICAL", "Critical"}
        ,{"STATUS", "Status"}
        ,{ "PRIVACY_STATEMENT", "Privacy Statement" }

        ,{ "DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager" }
        ,{ "TITLE", "Oracle Enterprise Manager - {0}" }
        ,{ "TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}" }

        , { "STATUS_SINCE", "{0} Since" }
        , { "LAST_24_HINT", "(Last 24 Hours)" }
        , { "NO_TARGETS_FOUND", "No Targets found.." }
        , { "NO_TARGETS_SELECTED", "No Targets Selected.." }
        , { "ADMINISTER", "Administer" }
        , { "ALERT_HISTORY", "Alert History" }
        , { "EDIT_METRIC_THRESHOLDS", "Edit Metric Thresholds" }
        , { "MANAGE_METRICS", "Manage Metrics" }
        , { "MONITORING_SETTINGS", "Metric and Policy Settings" }
        , { "TARGET_BLACKOUTS", "Blackouts" }
        , { "TARGET_REPORTS", "Reports" }
        ,{"CREATE_BLACKOUT", "Black Out"}
        ,{"STOP_BLACKOUT", "Stop Blackout"}
        ,{"END_BLACKOUT", "End Blackout"}
        ,{"LOG_FILE_ALERTS", "Log File Alerts"}
        ,{"EDIT_GROUP_DEFINITION", "Edit Group Definition"}

        ,{"BROWSER_INCOMPATIBLE", "The web browser you are using is not optimized for this release of Oracle Enterprise Manager. It is recommended that you use one of the following:"}
        ,{"COMPATIBLE_BROWSERS", "Microsoft Internet Explorer version 5.5, 6.0 and higher, Netscape Navigator version 4.78, 4.79, 7 and higher, Mozilla version 1.3.1 and higher."}
        ,{"IE_COMPATIBLE_BROWSERS", "Microsoft Internet Explorer version 6.0 SP2 and higher."}
        ,{"NETSCAPE_COMPATIBLE_BROWSERS", "Netscape Navigator version 7.2 and higher."}
        ,{"MOZILLA_COMPATIBLE_BROWSERS" , "Mozilla version 1.7 and higher."}
        ,{"FIREFOX_COMPATIBLE_BROWSERS" , "Firefox 1.0.4 and higher."}
        ,{"SAFARI_COMPATIBLE_BROWSERS" , "Safari 1.2 and higher."}
        ,{"COOKIES_DISABLED" , "Cookies are disabled in your browser. In order for all features of Enterprise Manager to work correctly, cookies must be enabled."}
        ,{"SESSION_EXPIRED" , "Your session has timed out. Please login again."}
        ,{"SESSION_EXPIRED_POST" , "Your session has timed out and the information for the requested operation may no longer be available. You will be redirected to the Console Homepage after login."}
        ,{"INVALID_USERNAME_PASSWD" , "Your username and/or password are invalid."}
        ,{"INVALID_EM_USER" , "This user is not a valid Enterprise Manager Administrator."}
        ,{"UN_PRIVILEGED_USER" , "The application requires more database privileges than you have currently been granted. Click on Help to get more version specific information."}
        ,{"TARGET_DOES_NOT_EXIST" , "Error finding target {0} from the repository. The target does not exist or you may not have the access to the target."}

        ,{ "11", "Missing Properties" }
        ,{"12", "Home"}

        ,{ "13", "All Metrics" }
        ,{ "LAST_KNOWN_STATE", "Last Known State" }
        ,{ "17", "Blackout" }
        ,{ "19", "{0} for {1}" }
        ,{ "20", "Alerts" }
        ,{ "NO_ALERTS_ALT", "(No alerts)" }
        ,{ "RELATED_ALERTS", "Related Alerts" }
        ,{ "HOST", "Host" }
        ,{ "21", "Host Alerts" }
        ,{ "22", "Metric Name" }
        ,{ "METRIC_COLUMN_NAME", "Metric Column Name" }
        ,{ "24", "Alert Triggered" }
        ,{ "25", "Value" }
        ,{ "LAST_VALUE", "Last Value" }
        ,{ "CURRENT_VALUE", "Current Value" }
        ,{ "26", "Last Checked" }


        //  "Copyright" messages.
        ,{ "COPYRIGHT_OLD", "Copyright \u00a9 1996, 2007, Oracle. All rights reserved." }

  , { "COPYRIGHT", "Copyright \u00a9 1996, 2007, Oracle.  All rights reserved. <br> Oracle, JD Edwards, PeopleSoft, and Retek are registered trademarks of Oracle Corporation and/or its affiliates. Other names may be trademarks of their respective owners." }

     ,{ "COPYRIGHT_PARAMETRIZED", "Copyright \u00a9 {0}, {1}, Oracle.  All rights reserved. <br> Oracle, JD Edwards, PeopleSoft, and Retek are registered trademarks of Oracle Corporation and/or its affiliates. Other names may be trademarks of their respective owners." }



  //  "About EM" messages.
        ,{ "ABOUT_APPLICATION", "About {0}" }
        ,{ "PRODUCTION_VERSION", "Version {0} {1}" }
        ,{ "PRODUCTION_LEVEL_PRODUCTION", "Production" }
        ,{ "PRODUCTION_LEVEL_BETA", "Beta" }
        ,{ "TRADEMARK_MSG", "Oracle is a registered trademark of Oracle Corporation." }
        ,{ "WARNING_MSG", "Warning: Unauthorized reproduction or distribution of this program, or any portion of it, is subject to civil and criminal penalties." }
        ,{ "ACCESS_WARNING_MSG", "Unauthorized access is strictly prohibited." }


        ,{ "28", "{0}..." }

        //  Target related tab labels.

        ,{ "TGT_CONFIG", "Monitoring Configuration" }
        ,{ "TGT_ACCESS", "Access" }


        //  Status strings "Up", "Down", etc.

        ,{ "AVAIL_UP", "Up" }
        ,{ "AVAIL_DOWN", "Down" }
        ,{ "AVAIL_ERROR", "Metric Collection Error" }
        ,{ "AVAIL_AGENT_DOWN", "Agent Down" }
        ,{ "AVAIL_BLACKOUT", "Under Blackout" }
        ,{ "AVAIL_UNREACHABLE", "Agent Unreachable" }
        ,{ "AVAIL_UNKNOWN", "Status Pending" }
        ,{ "AVAIL_COMBINED_UNKNOWN", "Unknown"}

        //  Severity strings.

        ,{ "SEV_COMMENT", "Comment" }
        ,{ "SEV_CLEAR", "Clear" }
        ,{ "SEV_INFORMATIONAL", "Informational" }
        ,{ "SEV_WARNING", "Warning" }
        ,{ "SEV_CRITICAL", "Critical" }
        ,{ "SEV_UNREACHABLE_CLEAR", "Unreachable Clear" }
        ,{ "SEV_UNREACHABLE_START", "Unreachable Start" }
        ,{ "SEV_BLACKOUT_END", "Blackout End" }
        ,{ "SEV_BLACKOUT_START", "Blackout Start" }
        ,{ "SEV_METRIC_ERROR_CLEAR", "Metric Error Clear" }
        ,{ "SEV_METRIC_ERROR_START", "Metric Error Start" }

  // JobTypes
  ,{"JOB", "Job"}
  ,{"JOBS", "Jobs"}
  ,{"ALL_JOBS", "Activity"}
  ,{"ACTIVE_JOBS", "Active"}
  ,{"HISTORY_JOBS", "History"}
  ,{"LIBRARY_JOBS", "Library"}
  ,{"REPORTS", "Reports"}
  ,{"POLICY", "Compliance"}
  ,{"CONFIG_STANDARDS", "Policy Groups"}
  ,{"POLICIES", "Policies"}

  // Create Job labels
  , {"START_HEADER", "Start"}
  , {"AM_LABEL", "AM"}
  , {"PM_LABEL", "PM"}
  , {"TIME_ZONE", "Time Zone"}

  // Create Job--RepeatPage labels
  , {"REPEATING_HEADER", "Repeating"}
  , {"REPEAT_HEADER", "Repeat"}
  , {"DO_NOT_REPEAT", "Do Not Repeat"}

  // Quick repeat labels
  , {"BY_MINUTES", "By Minutes"}
  , {"BY_HOURS", "By Hours"}
  , {"BY_DAYS", "By Days"}
  , {"BY_WEEKS", "By Weeks"}

  // Calendar repeat labels
  , {"WEEKLY", "Weekly"}
  , {"MONTHLY", "Monthly"}
  , {"YEARLY", "Yearly"}

  // End Date selection
  , {"NO_END_DATE", "No End Date"}
  , {"SPECIFIED_END_DATE", "Specified End Date"}

  // interval labels
  , {"DAYS_OF_WEEK", "Days of Week"}
  , {"DAYS_OF_MONTH", "Days of Month"}
  , {"DAYS_OF_YEAR", "Days of the Year"}

  // tips
  , {"DAYS_OF_MONTH_TIP", "In months with no 29th, 30th, or 31st of the month, those dates are treated as LAST"}
  , {"FEBRUARY_TIP", "If LAST is specified for the month of February, this will be treated as the 29th in leap years and 28th otherwise"}

  // Specified month select prompt
  , {"SELECT_MONTH_PROMPT", "Select a month"}

  // special sub-interval items
  , {"LAST", "LAST"}

  // incremental frequency labels
  , {"ONE_TIME_ONLY", "One Time Only"}
  , {"INTERVAL", "Interval"}
  , {"FREQUENCY", "Frequency"}
  , {"FREQUENCY_MINUTES", "Frequency (Minutes)"}
  , {"FREQUENCY_HOURS", "Frequency (Hours)"}
  , {"FREQUENCY_DAYS", "Frequency (Days)"}
  , {"FREQUENCY_WEEKS", "Frequency (Weeks)"}
  // frequency units
  , {"SECONDS", "Seconds"}
  , {"WEEKS", "Weeks"}
  , {"YEARS", "Years"}

  // end conditions
  , {"REPEAT_UNTIL_HEADER", "Repeat Until"}
  , {"INDEFINITE_LABEL", "Indefinite"}
  , {"CUSTOM_LABEL", "Custom"}

  // tip on the date inputs
  , {"DATE_INPUT_TIP", "(example: Dec-12-2002)"}
  , {"DATE_INPUT_TIP_CUSTOM", "(example: {0})"}
  , {"END_TIME_IGNORE_TIP", "(Ignored except when repeating by minutes or hours.)"}

  // View Data Time Range Filter
  , {"VIEWDATA_TEXT", "View Data"}
  , {"VIEWDATA_REALTIME_MANUAL", "Real Time: Manual Refresh"}
  , {"VIEWDATA_REALTIME_30SEC", "Real Time: 30 Second Refresh"}
  , {"VIEWDATA_REALTIME_1MIN", "Real Time: 1 Minute Refresh"}
  , {"VIEWDATA_REALTIME_5MIN", "Real Time: 5 Minute Refresh"}
  , {"VIEWDATA_MANUAL", "Manual Refresh"}
  , {"VIEWDATA_30SEC", "30 Second Refresh"}

  , {"COMPATIBLE_BROWSERS_401", "Microsoft Internet Explorer version 5.5, 6.0 and higher, Netscape Navigator version 4.78, 4.79, 7 and higher, Mozilla version 1.4 and higher."}

  //  Icon key and comparison strings.
  , { "ICON_KEY", "Icon Key." }
  , { "AVAIL_DETAIL", "({0} of {1} up)" }
  , { "COMP_SAME", "Compared items are the same" }
  , { "COMP_DIFF", "Compared items are different" }
  , { "COMP_LEFT_ONLY", "Exists in the left host" }
  , { "COMP_RIGHT_ONLY", "Exists in the right host" }
  , { "REQUIERD", "Indicates required field" }
  , { "TRUE", "True/item is present" }
  , { "COMPARISION", "Comparison" }
  , { "OTHERS", "Others" }
  , { "INFORMATION", "Information" }
  , { "LEGEND_INFO", "This is the key to icons used in Enterprise Manager. Icons with circular background are clickable." }
  , { "LEGEND_TEXT", "For an explanation of the icons and symbols used in this page, see the " }
  , { "ICON_KEY_HDR", "Icon Key" }
  , { "ICON_KEY", "Icon Key." }

  //  About EM strings.

  , { "CORE_LABEL", "Oracle Enterprise Manager Central Console" }
  , { "SUPPORTED_DB_LABEL", "Supported Target Databases" }
  , { "SUPPORTED_IAS_LABEL", "Supported Target Application Servers" }
  , { "ABOUT_DB_APPLICATION", "Oracle Enterprise Manager Database Console" }
  , { "ABOUT_IAS_APPLICATION", "Oracle Enterprise Manager 10g Application Server Control" }
  , { "ABOUT_OCS_APPLICATION", "Oracle Enterprise Manager 10g Application Server Control for Collaboration Suite" }

  , { "OEM_ON_OTN", "You can also use the Oracle Enterprise Manager Central Console to provide centralized management for groups of hosts, databases, application servers, and web applications as well as customized managed targets.  Learn more about Enterprise Manager on the Oracle Technical Network" }
  , { "OEM_ON_OTN_URL", "http://www.oracle.com/technology/products/oem" }
  , { "OEM_ON_TECHNET_URL", "http://technet.oracle.com/products/oem/" }
  , { "OEM_ON_ORACLE_URL", "http://oracle.com" }

  //  Accessability mode strings.

  , { "ACCESS_MODE", "Accessibility Mode" }
  , { "DISABLED", "Disabled" }
  , { "ENABLED", "Enabled" }

  //  Shorter view data strings for the mobile version.

  , { "VIEWDATA_REALTIME_MANUAL_MOBILE", "Real Time: Manual" }
  , { "VIEWDATA_REALTIME_30SEC_MOBILE", "Real Time: 30 Sec. Auto" }
  , { "VIEWDATA_REALTIME_1MIN_MOBILE", "Real Time: 1 Min. Auto" }
  , { "VIEWDATA_REALTIME_5MIN_MOBILE", "Real Time: 5 Min. Auto" }

  //  Membership search labels.

  , { "ADDITIONAL_SEARCH_CRITERIA", "Additional Search Criteria" }
  , { "BY_MEMBERSHIP", "By Membership" }
  , { "PARENT_TYPE", "Parent Type" }
  , { "PARENT_NAME", "Parent Name" }
  , { "BY_MEMBERS", "By Members" }
  , { "CHILD_TYPE", "Child Type" }
  , { "CHILD_NAME", "Child Name" }
  , { "BY_HOSTS", "By Hosts" }
  , { "HOST_NAME", "Host Name" }
  , { "NONE", "None" }
  , { "SEARCH_SELECT", "Search and Select: Host" }
  , { "ABOUT_DBC_APPLICATION", "Oracle Enterprise Manager 10g Database Control" }
  , { "SEARCH_ERROR_MSG", "Search does not support leading wildcard characters.  For example, \"%test\" is not supported." }

  //  Parameterized version of "You can also use the Oracle Enterprise Manager".
  , { "OEM_ON_OTN1", "You can also use the {0} to provide centralized management for groups of hosts, databases, application servers, and web applications as well as customized managed targets.  Learn more about Enterprise Manager on the Oracle Technical Network." }
  //  Row limit messages.

  ,{ "ROW_LIMIT_MSG_NO_SEARCH", "Only the first {0} {1} are shown." }
  ,{ "ROW_LIMIT_MSG_FIXED_NO_SEARCH", "Only the first {0} rows are shown." }

  //  Pages linked from Target Topo.
  , { "LOGS_LINK_TEXT", "Logs" }
  , { "TOPOLOGY_LINK_TEXT", "Topology" }
  //  Strings used by the Topology Viewer/Map page.
  , { "GROUP_TOPOLOGY", "Topology" }
  , { "GROUP_TOPOLOGY_PAGE_HEADER", "{0}: {1}" }
  , { "HIDE_TRACE_INFO", "Hide Additional Trace Information" }
  , { "SHOW_TRACE_INFO", "Show Additional Trace Information" }
  , { "GENERIC_PROPERTIES_PG", "Target Properties" }


  //  Configuration history.
  ,{ "4", "Configuration" },

         //  Strings for the history and configuration pages.---------------------------

         { "CONFIGURATION_ALT", "Configuration" },

         { "VIEW_SAVED_CONFIGS", "Saved Configurations" },
         { "SAVED_CONFIGURATION", "Saved Configuration" },
         { "CONFIG_HISTORY", "Configuration History" },
         { "CONFIG_HISTORY_ALT", "History" },

         { "SEARCH_CONFIG", "Search Configuration" },
         { "SEARCH_CONFIG_ALT", "Search" },

         { "LAST_COLLECTED_CONFIG", "Last Collected Configuration" },

         { "SAVE_CONFIG", "Save Configuration" },
         { "SAVE_CONFIG_ALT", "Save" },

         { "REFRESH_CONFIG", "Refresh Configuration" },
         { "REFRESH_CONFIG_ALT", "Refresh" },

         { "COLLECTION_PROBLEMS", "Configuration Collection Problems" },
         { "CONF_COLLECTION_PROBLEMS", "Host Configuration Collection Problems" },

         { "COMPARE_CONFIG", "Compare Configuration" },
         { "COMPARE_CONFIG_ALT", "Compare" },

         { "COMPARE_MULTICONFIGS", "Compare to Multiple Configurations (Job)" },
         { "COMPARE_MULTICONFIGS_ALT", "Compare Multiple" },

         { "CONFIG_COMPARE_SAME", "Same" },
         { "CONFIG_COMPARE_DIFFERENT", "Different" },
         { "CONFIG_COMPARE_MISSING_FIRST", "Missing from First" },
         { "CONFIG_COMPARE_MISSING_SECOND", "Missing from Second" },

         { "CONFIG_COMPARE_FIRST", "First Configuration" },
         { "CONFIG_COMPARE_FIRST_ALT", "First" },

         { "CONFIG_COMPARE_SECOND", "Second Configuration" },
         { "CONFIG_COMPARE_SECOND_ALT", "Second" },

         { "CONFIG_COMPARE_RESULT", "Result" },

         //  Menu items.

         { "PATCH_ORACLE_SW", "Patch Oracle Software" },
         { "VIEW_PATCH_CACHE", "View Patch Cache" },
         { "CLONE_ORACLE_HOME", "Clone Oracle Home" },

         { "CLIENT_CONFIGURATION", "Client Configurations" },

         { "COLLECTED_FROM_TARGET", "Collected" },
         { "COLLECTED_FROM_TARGET_ALT", "Collected From Target" },
         { "SAVED_TO_REPOS", "Saved to Repository" },
         { "OWNER", "Owner" },
         { "NOT_SPECIFIED", "Not Specified" },

         //  Errors/warnings about background image file types and sizes.

         { "BACKGROUND_IMAGE_TYPE_ERROR", "Only files of types SVG, GIF, JPG, JPEG and JPE are supported." },
         { "BACKGROUND_IMAGE_SIZE_WARNING", "The file size of the specified background image is larger than 250KB." },
         { "BACKGROUND_IMAGE_TIP", "Only files of types SVG, GIF, JPG, JPEG and JPE are supported. For performance reasons, files must be less than 250KB." },

         //  Strings for refactored About EM page.
         { "CORE_REL_LABEL", "Oracle Enterprise Manager 10g Release 4 Grid Control" },
         { "OTN_PRODUCT_LABEL", "Oracle Enterprise Manager Grid Control" },
         { "SUPPORTED_TARGET", "Supported Target {0}" },
         { "PRIMARY", "Primary" },
         { "PHYSICAL_STANDBY", "Physical Standby" },
         { "LOGICAL_STANDBY", "Logical Standby" },

         //  Strings for new navigation and search
         {"FAVORITES", "Favorites"},
         {"GRID", "Grid"},
         {"GROUP", "Group"},
         {"DATABASE", "Database"},
         {"WEB_APPLICATION", "Web Application"},
         {"SERVICE", "Service"},
         {"SYSTEM", "System"},
         {"MORE", "More..."},
         {"ROLES", "Roles"},
         {"ADMINISTRATORS", "Administrators"},
         {"NOTIFICATION_METHODS", "Notification Methods"},
         {"PATCHING_SETUP", "Patching Setup"},
         {"REGISTRATION_PASSWORDS", "Registration Passwords"},
         {"MGMT_PACK_ACCESS", "Management Pack Access"},
         {"MONITORING_TEMPLATES", "Monitoring Templates"},
         {"CORRECTIVE_ACTION_LIBRARY", "Corrective Action Library"},
         {"MGMT_PLUGINS", "Management Plug-ins"},
         {"CLIENT_SYS_ANALYZER", "Client System Analyzer in Grid Control"},
         {"SET_PASSWORD", "Set Password"},
         {"SET_EMAIL", "Set Email"},
         {"PREFERRED_CREDENTIALS", "Preferred Credentials"},
         {"NOTIFICATION_RULES", "Notification Rules"},
         {"NOTIFICATION_SCHEDULE", "Notification Schedule"},

         //  String for Target Subtabs
         {"TARGET_SUBTABS", "Target Subtabs"},
         {"PRINT_VIEW", "Print View"},
         {"TOOLBAR", "Toolbar"},
         {"COLUMNS", "Columns"},
         {"MEMBERS", "Members"},
         {"AVAILABLE_PATCHES", "Available Patches"},
         {"COMPLIANCE_SCORE", "Compliance Score"},
         {"DATE_CHANGED", "Date Changed"},
         {"CPU_UTILIZATION", "CPU Utilization"},
         {"MEMORY_UTILIZATION", "Memory Utilization"},
         {"EDIT_COLUMNS", "Edit Columns..."},
         {"EXPAND_ALL", "Expand All"},
         {"COLLAPSE_ALL", "Collapse All"},
         {"CONTEXT_PANE_LOCATION", "Context Pane Location"},
         {"ALWAYS_ON_LEFT", "Always on Left"},
         {"ALWAYS_ON_TOP", "Always on Top"},
         {"SYSTEM_DEFAULTS", "System Defaults"},
         {"CLOSED", "Closed"},
         {"ARRANGE_BY", "Arrange By"},
         {"COLUMN", "Column"},
         {"DEFAULT_CONTEXT", "Default Context"},
         {"AS_LIST", "As List"},
         {"AS_HIERARCHY", "As Hierarchy"},
         {"TARGET_SEARCH", "Target Search"},
         {"MY_HOME", "My Home"},
         {"ADD_TO_FAVORITES", "Add to Favorites..."},
         {"ORGANIZE_FAVORITES", "Organize Favorites..."},
         {"CONSOLE_PORTAL", "Console Portal"},
         {"DASHBOARDS", "Dashboards"},
         {"ADD_DASHBOARD", "Add Dashboard..."},
         {"MANAGE_DASHBOARDS", "Manage Dashboards..."},
         {"DEPLOYMENT", "Deployment"},
         {"INTSALL_PATCH", "Install Patch..."},
         {"INSTALL_OS", "Install OS..."},
         {"INSTALL_AGENTS", "Install Agents..."},
         {"AGENT_STATUS", "Agent Status"},
         {"CLONE_ORACLE_HOME_ELL", "Clone Oracle Home..."},
         {"CLONE_DATABASE", "Clone Database..."},
         {"CLIENT_ANALYSIS_OVERVIEW", "Client Analysis Overview"},
         {"CLIENT_ANALYSIS_STATUS", "Client Analysis Status"},
         {"FAILED_COLLECTIONS", "Failed Collections"},
         {"COLL_TAG_ASSOC", "Collection Tag Associations"},
         {"VIEW_EXISTING", "View Existing..."},
         {"COMPARE_ELL", "Compare..."},
         {"COMPARE_TO_MULTIPLE", "Compare to Multiple..."},
         {"COLLECTION_ERRORS", "Collection Errors"},
         {"REFRESH_FROM_HOST", "Refresh from Host"},
         {"MONITORING", "Monitoring"},
         {"SECURITY", "Security"},
         {"MAINTENANCE", "Maintenance"},
         {"DIRECTIVES", "Directives"},
         {"NETWORK_PROFILES", "Network Profiles"},
         {"SW_AND_OS_IMAGES", "Software and OS Images"},
         {"SUITES", "Suites"},
         {"ASSIGNMENTS", "Assignments"},
         {"HARDWARE_PROFILE", "Hardware Profiles"},
         {"CLUSTER", "Cluster"},
         {"SUITE_INSTANCE", "Suite Instance"},
         {"ADMINISTRATION", "Administration"},
         {"GETTING STARTED", "Getting Started"},
         {"USER_GUIDE", "User Guide"},
         {"ONLINE_KNOWLEDGE_BASE", "On-line Knowledge Base..."},
         {"ABOUT_EM", "About Enterprise Manager"},
         {"HOME_PAGE", "Home Page"},
         
         {"GENERIC_EXCEPTION_MSG", "Internal Error has occurred. Check the log file for details."}

    };

    /**
     * ListResourceBundle calls this when it first needs the key map, on the first lookup or key
     * listing, and then reuses the map it built. Later changes to the table therefore do not reach
     * a bundle instance that has already loaded it.
     */
    @Override
    public Object[][] getContents()
    {
        // The shared static array itself is returned, not a copy, so every instance of this bundle
        // reads the same rows. Any change to those rows made before a new instance loads its map
        // shows up in that instance's lookups.
        return contents;
    }
}
