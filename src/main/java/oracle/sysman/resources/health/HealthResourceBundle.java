/*
 * Supplies English display text for the Management System health pages as key/value pairs that
 * Java's resource bundle mechanism serves by key. ResourceBundle.getBundle can find the class by
 * its fully qualified name; the inherited ListResourceBundle lookup then calls getContents to
 * build its key table. A class with the same base name plus a locale suffix can hold translated
 * pairs, and keys it lacks fall back to the text here. The whole file is the single shared
 * contents table and the one method that hands it out.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * Contains the resource strings for the Management System health pages.
 * Each entry maps a resource key to its display text.<br>
 * These are case sensitive<br>
 */
public class HealthResourceBundle extends ListResourceBundle
{
  /**
   * This method returns the contents of the ListResourceBundle
   * @return Object[][]
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call, not a copy, so any change to its rows would
    // be seen by every bundle built from it. ListResourceBundle reads each row as a pair: a String
    // key in slot zero and its display value in slot one.
    return contents;
  }
  /**
   * Row order doesn't affect lookup. OMS_DETAILS, METRIC_NOT_AVAILABLE and HOME_ERROR_LABEL each
   * appear twice with identical text, so a lookup returns that text whichever row is kept. Values
   * with {0} through {4} follow java.text.MessageFormat pattern syntax: CONFIRM_MESSAGE_5 with
   * "a", "b", "db", "database" gives "Change the monitoring agent from a to b for db (database)?".
   * In that syntax a single quote starts quoted text, so a formatted value needs two quotes for
   * one literal quote. Leading or trailing spaces, as in OF, FILES and SORT, are part of the
   * value: 12 followed by FILES reads "12 files".
   */
  static final Object[][] contents =
  {

    //Do not change the values that appear on the left side. Those are the keys
    //and are used by the code. Translations should be done on the right side of
    // the table

    { "OMS_AND_REP", "Management Services and Repository" },
    { "HOME", "Overview" },
    { "REP_OP", "Repository Operations" },
    { "MGMT_SERV", "Management Services" },
    { "MGMT_SERVICE", "Management Service:" },
    { "MGMT_SERVICE_LABEL", "Management Service" },
    { "SYSTEM_ERROR", "Errors" },
    { "AGENTS", "Agents" },
    { "TAB_LABEL", "Management System" },
    { "DUP_TARGET_LABEL", "Duplicate Targets" },
    { "METRIC_ERROR_LABEL", "Metric Errors" },

    { "OMS_DETAIL_LINK", "OMS Details" },
    { "OMS_DETAILS", "{0} OMS Details" },
    { "METRIC_NOT_AVAILABLE", "Metric not available" },
    { "NO_OEMREP_TARGET", "No Enterprise Manager Repository target defined" },

    { "HOME_DESCRIPTION",
      "This page displays an overview of the Enterprise Manager status." },
    { "REP_OPS_DESCRIPTION",
      "This page displays the status and performance of Repository DBMS Jobs." },
    { "SERVICES_DESCRIPTION",
      "This page displays the status and performance of "
      + "the Management Services and their components." },
    { "OMS_DETAILS_DESCRIPTION",
      "This page displays the detailed information "
      + "about the selected Management Service." },

    { "DUP_TARGET_DESCRIPTION",
      "To resolve duplicate target errors, the duplicate "
      + "target must be renamed on the conflicting agent.  Selecting the "
      + "'Conflicting Agent' link will take you to the "
      + "agent so you can make the necessary changes.  If the conflicting "
      +
      "target is an agent, then you need to edit the duplicate agent to use "
      + "either a different port or different hostname" },

    { "OMS_DETAILS_ERROR_LABEL", "Errors for Management Service {0}" },
    { "REP_OP_ERROR_LABEL", "DBMS Job Errors" },
    { "HOME_ERROR_LABEL", "Errors" },




    { "AVAILABILITY", "Availability (%)" },
    { "AVAILABILITY_TIP", "(Last 24 hours)" },
    { "OF", " of " },

    /*
     Error Messages for this module
   */

    { "ERROR_INVALID_NUMBER", "Invalid number format" },
    { "ERROR_INVALID_OMS", "OMS {0} does not exist" },
    /*
     Error messages end here
   */

    /*
     Table metadata
   */

    { "JOBS_TABLE_HEADER_1", "DBMS Job Name" },
    { "JOBS_TABLE_HEADER_2", "Status" },
    { "JOBS_TABLE_HEADER_3", "Last Error" },
    { "JOBS_TABLE_HEADER_4", "Throughput" },
    { "JOBS_TABLE_HEADER_5", "Processing Time (%) (Last Hour)" },
    { "JOBS_TABLE_HEADER_6", "Next Scheduled Run" },
    { "JOBS_TABLE_HEADER_7", "Last Scheduled Run" },



    { "OMS_TABLE_HEADER_1", "Name" },
    { "OMS_TABLE_HEADER_2", "Status" },
    { "OMS_TABLE_HEADER_3", "Last Error" },
    { "OMS_TABLE_HEADER_4", "Loader Throughput" },
    { "OMS_TABLE_HEADER_5", "Total Loader Runtime, Last Hour" },
    { "OMS_TABLE_HEADER_6", "Files Pending Load" },
    { "OMS_TABLE_HEADER_7", "Load Directory" },
    { "OMS_TABLE_HEADER_8", "Oldest File to Load (minutes)" },

    { "HOME_NOTIF_HEADER_1", "Notification Method" },
    { "HOME_NOTIF_HEADER_2", "Queued" },
    { "HOME_NOTIF_HEADER_3", "Average Delivery Time (ms)" },
    { "HOME_NOTIF_HEADER_4", "Average Total Delivery Time (ms)" },
    { "HOME_NOTIF_HEADER_5", "Backlog" },



    { "HOME_ALERTS_HEADER_1", "Target Name" },
    { "HOME_ALERTS_HEADER_2", "Target Type" },
    { "HOME_ALERTS_HEADER_3", "Metric Name" },
    { "HOME_ALERTS_HEADER_4", "Severity" },
    { "HOME_ALERTS_HEADER_5", "Alert Triggered" },
    { "HOME_ALERTS_HEADER_6", "Value" },
    { "HOME_ALERTS_HEADER_7", "Last Checked" },


    { "HOME_ERRORS_HEADER_1", "Component Type" },
    { "HOME_ERRORS_HEADER_2", "Agent" },
    { "HOME_ERRORS_HEADER_3", "Timestamp" },
    { "HOME_ERRORS_HEADER_4", "Level" },
    { "HOME_ERRORS_HEADER_5", "Error Text" },

    { "DUP_TARGET_HEADER_1", "Internal Target Name" },
    { "DUP_TARGET_HEADER_2", "Internal Target Type" },
    { "DUP_TARGET_HEADER_3", "Target Display Name" },
    { "DUP_TARGET_HEADER_4", "Target Display Type" },
    { "DUP_TARGET_HEADER_5", "Monitoring Agent" },
    { "DUP_TARGET_HEADER_6", "Conflicting Agent" },
    { "DUP_TARGET_HEADER_7", "Detected Time" },
    { "DUP_TARGET_HEADER_8", "Resolved Time" },

    { "METRIC_ERRORS_HEADER_1", "Target" },
    { "METRIC_ERRORS_HEADER_2", "Type" },
    { "METRIC_ERRORS_HEADER_3", "Metric" },
    { "METRIC_ERRORS_HEADER_4", "Collection Timestamp" },
    { "METRIC_ERRORS_HEADER_5", "Message" },
    { "OMS_DETAILS", "{0} OMS Details" },
    { "UNKNOWN_OMS", "Unknown Management Service" },

    /*
     Metadata ends here
   */

    { "TOTAL_ERRORS", "Total Errors" },



    /*
     General Strings
   */
    { "REPOSITORY_HOST", "Repository Host" },
    { "REPOSITORY_HOSTS", "Repository Hosts" },
    { "HOST", "Host" },
    { "HOSTS", "Hosts" },

    { "REPOSITORY_SIZE", "Repository Size" },
    { "NUMBER_OF_TARGETS", "Targets" },
    { "NUMBER_OF_ADMINISTRATORS", "Administrators" },
    { "OUTSTANDING_ALERTS", "Alerts" },
    { "RELATED_ALERTS", "Related Alerts" },
    { "RELATED_ERRORS", "Related Metric Errors" },
    { "GENERAL", "General" },
    { "STATUS", "Status" },
    { "LOADER", "Loader" },
    { "LOADER_THROUGHPUT", "Loader Throughput (records per second)" },
    { "LOADER_PROCESSING", "Loader Processing" },
    { "LOADER_DIRECTORY", "Loader Directory" },
    { "DATA_PENDING_LOAD", "Files Pending Load" },
    { "OLDEST_FILE", "Oldest File to Load" },
    { "NOTIFICATION_BACKLOG", "Average Notification Backlog" },
    { "NOTIFICATIONS_DELIVERED", "Notifications Delivered" },
    { "NOTIFICATIONS_DELIVERED_TIP", "Over the past 10 minutes" },
    { "AVERAGE_TIP", "Averaged over the last 10 minutes" },
    { "REP_OP_TIP",
      "Throughput is averaged over the last hour, with 10-minute samplings."
      +
      "  Processing Time is the amount of time that the job has run over the last hour, with 10-minute samplings."
      }, //Do not translate the word hour.
    { "NOTIFICATION_DELIVERY", "Average Notification Delivery Time " },
    { "START_TIME", "Start Time" },
    { "BACKLOG", "Backlog" },
    { "PROCESSING", "Processing" },
    { "THROUGHPUT", "Throughput per second" },
    { "FILES", " files" },
    { "SECONDS", " seconds" },
    { "MINUTES", " minutes" },
    { "HOURS", " hours" },
    { "RECORDS_PER_SECOND", " records per second" },

    { "REPOSITORY_DATABASE", "Repository Database" },
    { "REPOSITORY_DATABASES", "Repository Databases" },
    { "DATABASE", "Database" },
    { "DATABASES", "Databases" },

    { "METRIC_NOT_AVAILABLE",
      "Metric not available" },



    { "JOB_DISPATCHER", "Job Dispatcher" },
    { "STEPS_PER_SEC", " steps per second" },
    { "STEPS", " steps" },

    { "LOADER_DESCRIPTION", "The Loader is the part of the Management "
      + "Service that processes the incoming metric data from the Management "
      + "Agent and loads it into the Management Repository." },

    { "DISPATCHER_DESCRIPTION",
      "The Job Dispatcher delegates job tasks among the different Agents" },

    { "HOME_ERROR_LABEL", "Errors" },

    { "NO_ERRORS", "No errors were found" },
    { "NO_ALERTS", "No current critical or warning alerts" },
    { "FOR", " for " },

    { "SORT", "Sort " },
    { "REFRESH", "Refresh " },
    { "SEARCH", "Search " },
    { "VIEW_ALL_METRICS", "View all metrics" },
    { "EDIT_METRIC_THRESHOLDS", "Edit metric thresholds" },

    { "LOAD_DIR_TIP", "To change the loader directory, set or change "
      + "the ReceiveDir entry in $ORACLE_HOME/sysman/config/emoms.properties"
      +
      " on the machine running the Management Service." }, //Do not translate
                                                           // $ORACLE_HOME.

    { "IAS", "Application Server" },
    { "OC4J", "OC4J Instance" },

    { "TARGET_DEL_TIP",
      "You can only select \"Force Delete\" on targets whose agents cannot "
      + "be contacted.  This should only be used when the agent is no longer "
      +
      "operable and cannot complete target deletion." }, //Do not translate 
                                                         //terms within quotes.

    { "OMS_DEL_TIP",
      "You can only delete Management Services which have a status of down. "
      + "To shut down a Management Service, login to the machine running "
      +
      "the Management Service and use the \"emctl stop oms\" command." }, //Do 
                                                                         // not 
                                                                         //translate 
                                                                         //terms 
                                                                         //within 
                                                                         // quotes.

    { "OOB_TIP",
      "A notification is sent if all Management Services or the repository "
      + "database is down.  By default, e-mail is sent to the e-mail address "
      +
      "specified for the SYSMAN account but this behavior can be customized "
      + "as needed." },

    { "RELATED_LINK", "Related Link " },
    { "TABLESPACES", "Tablespaces" },
    { "REP_DETAILS", "Repository Details" },
    { "SPACE_USED", "Space Used" },
    { "TOTAL_SPACE", "Total Space" },

    { "DELETE", "Delete" },
    { "FORCE_DELETE", "Force Delete" },

    { "CPU_USE", "CPU Usage (%)" },
    { "MEMORY_USE", "Memory Usage (MB)" },
    { "JAVA_MEM_USE", "Heap Usage (MB)" },
    { "UPLOAD_SPACE", "Upload Directory Space Available (%)" },
    { "LOADER_PROC", "Loader Processing (seconds in the past hour)" },
    { "JOB_BACKLOG", "Job Backlog (steps)" },
    { "JOB_THROUGHPUT", "Throughput (steps per second)" },
    { "METRIC_COL_ERR", "Metric Collection Errors" },
    { "LOADER_GRAPH_LABEL", "Loader Throughput (records per second)" },
    { "LOADER_GRAPH_Y_AXIS_LABEL", "Records per second" },
    { "LOADER_BACKLOG_GRAPH_LABEL", "Loader Backlog (files)" },
    { "NOTIF_GRAPH_Y_AXIS_LABEL", "Notifications" },
    { "NOTIF_GRAPH_LABEL", "Notification Backlog (notifications)" },
    { "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "Files" },
    { "MILLISECONDS", "Milliseconds" },
    { "RECORDS", "Records" },


    { "WEBSITE_MINING", "End-User Response Time Collection" },
    { "WEB_CACHE", "Web Cache" },
    { "WEB_SITES", "Web Applications" },
    { "NO_WEBSITES", "No websites monitored by this agent use this cache" },
    { "WEBSITE_MINING_DESC",
      "This data represents resource utilization and end-user response times "
      + "of Web applications.  The table contains the last "
      + "collected data for the Web applications monitored by this agent." },

    { "WEBCACHE_AGENTS_TABLE_HEADER_1", "Web Cache" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_2", "Web Applications" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_3", "Log Line Count" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_4", "Output Line Count" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_5", "Output Page Count" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_6", "Total Page Count" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_7", "Start Run Time" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_8", "End Run Time" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_9", "Start Log Time" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_10", "End Log Time" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_11", "CPU Usage Time (sec)" },
    { "RELATED_LINKS", "Related Links" },

    //Buttons
    { "PURGE_ERRORS_BUTTON_LABEL", "Delete All Errors" },

    //Confirmation pages
    { "CONFIRM_HEADER_1", "Confirm Delete All Errors" },
    { "CONFIRM_MESSAGE_1",
      "Are you sure you want to delete all of the error messages? This "
      + "action is irreversible; the errors will be permanently deleted." },

    { "CONFIRM_HEADER_2", "Confirm Delete {0} Errors" },
    { "CONFIRM_MESSAGE_2",
      "Are you sure you want to delete these error messages? This action "
      + "is irreversible; the errors will be permanently deleted." },

    { "CONFIRM_HEADER_3", "Confirm Delete {0} Management Service" },
    { "CONFIRM_MESSAGE_3",
      "Are you sure you want to delete this Management Service? This action "
      + "is irreversible; the Management Service will be permanently deleted." },

    { "CONFIRM_HEADER_4", "Confirm Delete Target Name: {0} Type: {1}" },
    { "CONFIRM_MESSAGE_4", "Are you sure you want to force deletion of this "
      + "target?" },

    { "CONFIRM_HEADER_5", "Confirm the monitoring Agent change" },

    { "CONFIRM_MESSAGE_5", "Change the monitoring agent from {0} to {1} "
      + "for {2} ({3})?" },
    { "CONFIRM_RELOCATE_TARGETS_5", "This operation will relocate the following "
      + "targets from {0} to {1} : {2}." },
    { "LOADER_DIR_SPACE", "Upload Directory Space Available (%)" },
    { "SESSION_COUNT", "Active Repository Sessions" },
    { "CLIENT_SESSION_COUNT", "Active Management Service Repository Sessions" },

    { "UPLOAD_PORT", "Upload Port" },
    { "UPLOAD_PORT_UNDEFINED", "Upload Port is not defined" },
    { "SECURE_UPLOAD_PORT", "Secure Upload Port" },
    { "SECURE_UPLOAD_PORT_UNDEFINED", "Secure Upload Port is not defined" },
    { "ERROR", "Error" },
    { "WARN", "Warning" },
    { "INFO", "Informational" },
    { "DEBUG", "Debugging information" },
    { "NA", "N/A" },
    { "RELATED_ALERT_TIP", "These are alerts on any of the following targets: "
      + "Management Service hosts, the database containing the Repository, the "
      +
      "Application Server and OC4J Instances that host the Management Services, "
      + "and the Management Agent that monitors the Repository." },

    { "RELATED_ERRORS_TIP",
      "These are metric errors on any of the following targets: "
      + "Management Service hosts, the database containing the Repository, the "
      +
      "Application Server and OC4J Instances that host the Management Services, "
      + "and the Management Agent that monitors the Repository." },

    { "ANALYZE", "Maintenance (Analysis)" },
    { "ROLLUP", "Rollup" },
    { "PERF_ROLLUP", "End User Performance Rollup" },
    { "SET_ADAPTIVE_THRESHOLDS", "Set Adaptive Metric Thresholds" },
    { "COMPUTE_METRIC_BASELINE_STATISTICS",
      "Compute Metric Baseline Statistics" },
    { "BCN_AVAIL", "Beacon Availability Computation" },
    { "RTROLLUP", "Web Application End-User Data Rollup" },
    { "EMD_COLLECTION", "Repository Metrics" },
    { "JOB_PURGE", "Job Purge" },
    { "PURGE_POLICIES", "Purge Policies" },
    { "EMD_NOTIFICATION_SEVERITIES", "Notification Check" },
    { "EMD_NOTIFICATION_DELIVERY", "Notification Delivery" },
    { "AGENT_STATUS_MARKER", "Agent Ping" },
    { "SQL_EVAL", "SQL Evaluation" },
    { "SEV_EVAL", "Composite Target Availability Computation" },
    { "END_TO_END", "Web Application OC4J Data Rollup" },
    { "RCA_PURGE", "Root Cause Analysis Purge" },
    { "CLEAR_EXPIRED_SUPPRESSIONS", "Clear Expired Suppressions" },
    { "DELETED_TARGETS_LABEL", "Deleted Targets" },

    { "DELETED_TARGETS_HEADER_1", "Target Name" },
    { "DELETED_TARGETS_HEADER_2", "Target Type" },
    { "DELETED_TARGETS_HEADER_3", "Agent URL" },
    { "DELETED_TARGETS_HEADER_4", "Time delete submitted" },
    { "DELETED_TARGETS_HEADER_5", "Time delete completed" },
    { "DELETED_TARGETS_HEADER_6", "Time of last update" },

    { "DELETED_TARGETS_DESCRIPTION",
      "These targets are in the process of being deleted.  The target "
      + "name/target type cannot be reused until deletion completes." },

    { "TARGETS_NOT_UPLOADING_LABEL", "Targets Not Uploading Data" },

    { "TARGETS_NOT_UPLOADING_HEADER_1", "Target Name" },
    { "TARGETS_NOT_UPLOADING_HEADER_2", "Target Type" },
    { "TARGETS_NOT_UPLOADING_HEADER_3", "Agent URL" },
    { "TARGETS_NOT_UPLOADING_HEADER_4",
      "Last Upload Time" },
    { "TARGETS_NOT_UPLOADING_DESCRIPTION",
      "These targets have not uploaded data for at least the past two hours." },
    { "NOT_COMPLETED", "Deletion has not completed" },
    { "NO_DELETED_TARGETS", "No targets currently being deleted" },
    { "NO_UNRESPONSIVE_TARGETS", "No targets are currently unresponsive" },
    { "INFO_NOT_AVAILABLE", "Information not available" },
    { "NOT_RESOLVED", "Not Resolved" },
    { "ALL_LEVELS", "All Levels" },
    { "ALL_COMPONENTS", "All Components" },
    { "SEVERITY_GRAPH_LABEL", "Notifications Checked" },
    { "SEVERITY_GRAPH_Y_AXIS_LABEL", "Records Per Second" },
    { "REP_OPS_TABLE_HEADER", "Repository DBMS Job Status" },
    { "UI_LOAD_GRAPH_LABEL", "Enterprise Manager Page Hits" },
    { "UI_LOAD_GRAPH_Y_AXIS_LABEL", "Page Hits (Hour)" },
    { "SESSIONS_GRAPH_LABEL", "Repository Sessions" },
    { "SESSIONS_GRAPH_Y_AXIS_LABEL", "Count" },
    { "SESSIONS_GRAPH_TIP", "Sampled at 10 minute intervals" },

    { "EMAIL", "E-mail" },
    { "OSCMD", "OS Command" },
    { "PLSQL", "PL/SQL Procedure" },
    { "SNMP", "SNMP Trap" },
    { "JAVA", "JAVA Callback" },
    { "RCA", "RCA Task" },
    { "NOTIF_METHODS_TABLE_HEADER", "Notification Method Performance" },
    { "NOTIF_METHODS_TABLE_TIP", "'Delivery Time' is oms and repository processing time. "
      + " 'Total Delivery Time' is the total time from when the agent collected the data "
      +
      "to when the oms and respository finished processing it." },

    { "DUP_TARGET_RELOCATE", "Change the monitoring Agent" },
    { "ERROR_DUP_TARGET_COMMON_MSG", "Error relocating {0}({1}) from {2} to {3}. "
      + "{4}" },
    { "ERROR_DUP_TARGET_RELOCATE",
      "Error changing the monitoring Agent from {0} to {1} for {2} ({3})." },
    { "SUCC_DUP_TARGET_RELOCATE",
      "The monitoring Agent has been successfully changed to {0} for {1} ({2})." },
    { "ERR_DUP_SOURCE_SAME_AS_TARGET",
      "Source Agent {0} is the same as the destination Agent, {1}." },
    { "ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET",
      "Source Agent {0} does not monitor {1}" },
    { "ERR_DUP_NO_PRIV_TO_RELOCATE",
      "OPERATOR privilege is required to perform this operation." },
    { "ERR_DUP_AGENT_VERSION_INCOMPATIBLE",
      "Agent {0} is not compatible with {1}." },
    { "ERR_DUP_CLUSTER_TARGET",
      "Target {0} is monitored by multiple Agents and cannot be relocated." },
    { "ERR_DUP_SAVE_TGT_ERR",
      "Could not save target to {0}.  Make sure the Agent is up." },
    { "ERR_DUP_MOVE_BLKOUT_ERR",
      "Could not transfer blackouts to {0}. Make sure the Agent is up." },
    { "ERR_DUP_MOVE_COLLECTIONS_ERR",
      "Could not transfer collections to {0}. Make sure the Agent is up." },
    { "ERR_COMM_ERR",
      "A communications error occurred while relocating {0}({1}) from {2} to {3}.  Make sure the destination Agent is up." },

    { "ALERTS_TABLE_SUMMARY", "Alerts Table"},
    { "RELATED_ALERTS_TABLE_SUMMARY", "Related Alerts Table"},
    { "ERRORS_TABLE_SUMMARY", "Errors Table "}
  }; // End of contents
}
