/*
 * Supplies the English user-interface text for the Data Exchange hub and session screens as a Java
 * resource bundle of key-to-string pairs. The static two-column table holds the pairs, and
 * getContents hands that table to ListResourceBundle, which builds its lookup from it the first
 * time a key is requested. Callers fetch a string by key through the standard ResourceBundle API,
 * for example getString("NO_SESSION") returns "No Data Exchange Session Found". Bundles for other
 * locales with the same base name and a locale suffix can override single keys, and keys they
 * leave out fall back to this table.
 */
package oracle.sysman.resources.eml.bam;

import java.util.ListResourceBundle;

/**
 * Description: Bam Message Bundle
 */
public class BamMsg extends ListResourceBundle
{

    /**
     * Overrides the one abstract method of ListResourceBundle, so this is the only hook the base
     * class uses to load this bundle's data. It takes no arguments and reads no locale, so every
     * instance of this class serves the same table. Locale selection happens earlier, in
     * ResourceBundle.getBundle choosing which bundle class to load. Asking for a key that is not
     * in the table makes getString throw MissingResourceException instead of returning null.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so code that changes its rows
        // changes the data for all users. ListResourceBundle reads the array when it builds its
        // key map and answers later lookups from that map.
        return contents;
    }

    /**
     * Each row must have exactly two elements: a String key in column zero and its display text in
     * column one. A null key or value makes the base class throw NullPointerException when it
     * loads the table. Some values are fragments joined with other text elsewhere, so their spaces
     * matter. DELETE_HUB_MSG1 ends with a space and DELETE_HUB_MSG2 begins with one, so a hub name
     * placed between them reads "Deleting the Data Exchange hub H1 deletes all the underlying
     * sessions…". Several titles such as CREATE_SESSION also end with a space, ready for a name to
     * be appended. TIP_NORMALIZED embeds a newline before its second step. The comma after the
     * last row is legal Java and adds no empty entry.
     */
    static final Object[][] contents =
    {
            { "SESSION_HEADER", "Data Exchange Session" },
            { "SERVER_HEADER", "Data Exchange Hub" },
            { "DATA_EXCHANGE", "Data Exchange" },
            { "NO_JAVASCRIPT_MSG", "This page uses JavaScript to perform the list of values lookup. Your browser either does not support JavaScript, " + "or it is disabled.  Please enable JavaScript, or upgrade your browser."},
            { "NO_SESSION", "No Data Exchange Session Found" },
            { "NO_SERVER", "No Data Exchange Hub Found" },
            { "NO_TARGET", "No Target Added" },
            { "NO_METRIC", "No Metrics Added" },
            { "NO_DS", "No Data Source Added" },
            { "NO_INDICATOR", "No Indicators Added" },
            { "ADD_LIKE", "Add-like" },
            { "ADD_LIKE1", "Add Like" },
            { "ADD_EVENTS", "Add Business Events" },
            { "ADD_INDICATORS", "Add Business Indicators" },
            { "ADD_INDICATOR", "Add Indicator" },
            { "SERVER", "Data Exchange Hub" },
            { "SERVER_DESC", "A Data Exchange hub acts as a conduit between Grid Control and external systems. " +
                "Data is sent and received between external systems and Grid Control via the hub. The table below lists " +          
                "the Data Exchange Hubs available for communication with Grid Control."},            
            { "JNDI_URL", "JNDI Service Provider URL" },
            { "USERNAME", "Username" },
            { "SERVER_SETUP", "Create Data Exchange Hub" },
            { "SERVER_SETUP_DESC", "Create a Data Exchange hub to send and receive data during a session." },
            { "SERVER_EDIT_DESC", "Edit the details of the Data Exchange hub." },
            { "HUB_CONFIG", "Data Exchange Hub Configuration" },
            { "SESSION", "Data Exchange Session" },
            { "SESSION_NAME", "Session Name" },
            { "MAIN_DESC", "Data transfer between Grid Control and external monitoring systems, such as Oracle BAM Server, " +
            	"is accomplished through the Data Exchange feature. Data such as metrics, alerts and target availability information " +
                "can be sent from Grid Control to external systems. Externally monitored data such as business events and " +
                "indicators can also be retrieved through this mechanism."},
            { "USERS", "Users" },
            { "MESSAGE_FORMAT", "Message Format" },
            { "NORMALIZED", "Normalized" },
            { "DENORMALIZED", "Denormalized" },            
            { "SESSION_SETUP", "Session Setup" },
            { "SELECT_TARGET", "Select Target" },
            { "SELECT_TARGETS", "Select Targets and Metrics/Alerts/Availability" },
            { "CREATE_SESSION_SETUP", "Create Outbound Data Exchange Session: Session Setup" },
            { "OUTBOUND_SESSION", "Outbound Data Exchange Session" },
            { "OUTBOUND_DESC", "An Outbound Data Exchange session is used for sending metrics, alerts, and target availability information " +
            	"from Grid Control to an external system through a Data Exchange hub." },
            { "DATA_SESSION_SETUP", "Data Exchange Session Setup" },
            { "SESSION_SETUP_DESC", "Create an Outbound Data Exchange session by selecting a Data Exchange Hub to establish the channel of " +
            	"communication between the Data Exchange hub and Grid Control." },
            { "SESSION_EDIT_DESC", "Edit the details of the Outbound Data Exchange session." },
            { "TIP_NAME", "Name uniquely identifies this data exchange session."},
            { "TIP_SETUP", "For example: When sending data to Oracle BAM Server, this is the list of Oracle BAM users who need to access this data. " + 
            		"Multiple user names should be comma-separated."},
            { "TIP_NORMALIZED", "Data is sent in two steps: 1) Meta Information about targets and metrics is sent during data session setup, \n"
            	+ " 2) Metric values are sent with only GUID references for meta information for targets and metrics."},
            { "TIP_DENORMALIZED", "Each time metric values are sent, the complete meta information about targets and metrics is also sent."},
            { "SESSION_TARGET_DESC", "Select the services or targets about which you want Metrics, Alerts or Availability information to be " +
                "sent to the Data Exchange hub."},
            { "TIP_TARGET", "The next step, Schedule will be skipped if only real-time alerts are selected."},
            { "ADD_METRICS_DESC", "Select a target and then choose the metrics, alerts and availability information associated with it."},
            { "METRICS_ALERTS", "Metrics/Alerts" },
            { "BATCH_SELECT", "Batch Selection:" },
            { "SEND_METRIC", "Send Metric Values" },
            { "SEND_ALERT", "Send Alerts" },
            { "SELECT_ALL", "Select All" },
            { "SELECT_NONE", "Select None" },
            { "SESSION_SCHEDULE_DESC", "Set up a schedule for sending metrics to the Data Exchange hub." },
            { "SCHEDULE_LATER", "Schedule Later" },
            { "SCHEDULE_NOW", "Schedule Now" },
            { "SCHEDULE_INFO", "Scheduling Information" },
            { "DIAGNOSTIC_INFO", "Diagnostic Information" },
            { "LAST_SENT_METRIC_TS", "Last Sent Metric Timestamp" },
            { "LAST_SENT_STATUS_TS", "Last Sent Target Availability Timestamp" },
            { "LAST_SENT_ALERT_TS", "Last Sent Alert Timestamp" },
            { "LAST_RECEIVED_KPI_TS", "Last Received Business Indicator Timestamp" },
            { "LAST_RECEIVED_EVENT_TS", "Last Received Business Event Timestamp" },
            { "NUMBER_SENT", "Number of Metrics Sent" },
            { "NUMBER_KPI", "Number of Business Indicators Received" },
            { "NUMBER_EVENT", "Number of Business Events Received" },
            { "REVIEW_DESC", "Review the details for the Outbound Data Exchange session that you want to create." },
            { "TARGET_METRICS_HEADER", "Targets: Metrics/Alerts/Availability" },
            { "INBOUND_SESSION", "Inbound Data Exchange Session" },
            { "INBOUND_DESC", "An Inbound Data Exchange session is used for receiving business events and indicators from external systems " +
            	"through a Data Exchange hub." },
            { "DATA_SOURCE", "Data Source" },
            { "ASSOCIATED_TARGET", "Associated Target" },
            { "SELECT_BUSINESS", "Select Business Events/Indicators" },
            { "CREATE_ISESSION_SETUP", "Create Inbound Data Exchange Session: Session Setup" },
            { "CREATE_ADD_EVENT", "Select Business Events/Indicators: Add Business Events" },
            { "CREATE_ADD_INDICATOR", "Select Business Events/Indicators: Add Business Indicators" },
            { "ISESSION_SETUP_DESC", "Create an Inbound Data Exchange session by selecting a Data Exchange hub to establish the channel of " +
            	"communication between the Data Exchange hub and Grid Control." },
            { "ISESSION_EDIT_DESC", "Edit the details of the Inbound Data Exchange session." },
            { "TIP_SERVICE", "Only targets of type Service can be associated with indicators."},
            { "TIP_DS_NAME", "This name must be the same as the top-level element name for the incoming XML message"},
            { "TARGET_DESC1", "Select a target with which to associate Business Events."},
            { "TARGET_DESC2", "Select a target with which to associate Business Indicators."},
            { "NUMBER_SELECTED", "Number Selected" },
            { "SELECT_BUSINESS_DESC", "Select the Business Events and Indicators that need to be sent to Grid Control." },
            { "EVENT_DATA_SOURCE_DESC", "Enter the fully qualified name of the source to which the Business Events that need to be sent to " +
                "Grid Control are associated." },
            { "INDICATOR_DATA_SOURCE_DESC", "Enter the fully qualified name of the source whose Business Indicators need to be sent to Grid " +
                "Control."},
            { "NAMESPACE", "Namespace" },
            { "NS_ENABLED", "XML is namespace enabled"},
            { "INDICATOR_DESC", "Add the Business Indicators to be sent to Grid Control." },
            { "JMS_CONFIG", "JMS Destination Configuration" },
            { "TOPIC_FACTORY", "TopicConnectionFactory Name" },
            { "TOPIC_NAME", "Topic Name" },
            { "SUBSCRIBER", "Durable Subscriber Name" },
            { "TIP_INDICATOR1", "All Indicators are of the type Numeric."},
            { "TIP_INDICATOR2", "The name of the Metric in Grid Control will be <Source Name>_<Indicator Name>."},
            { "TIP_BUSINESS", "If changes are  made in the Data Exchange hub, then the corresponding changes need to be made in Grid Control explicitly."},
            { "TIP_SUBSCRIBER", "To receive all messages, enter a subscriber name. This will result in a Durable Subscriber." },
            { "TIP_UNAME_PWD", "If a Username and Password are provided, an authenticated connection is created between Grid Control " +
                "and the Data Exchange hub."},
            { "BUSINESS_INDICATOR", "Business Indicator" },
            { "INDICATOR_NAME", "Indicator Name" },
            { "EVENTS_INDICATORS", "Business Events/Indicators" },
            { "ISESSION_SCHEDULE_DESC", "Set up a schedule for receiving business events and indicators from the Data Exchange hub." },
            { "IREVIEW_DESC", "Review the details for the Inbound Data Exchange session that you want to create." },
            { "DATAHUB_FAILED", "Data Exchange Hub creation failed."},
            { "OUTBOUND_FAILED", "Outbound Data Exchange session creation failed."},
            { "INBOUND_FAILED", "Inbound Data Exchange session creation failed."},
            { "INTERNAL_ERROR", "Internal Error" },
            { "UNKNOWN_ERROR", "An error occurred during this step"},
            { "VIEW_HUB", "View Data Exchange Hub" },
            { "EDIT_HUB", "Edit Data Exchange Hub" },
            { "DELETE_HUB", "Delete Data Exchange Hub" },
            { "DELETE_HUB_MSG1", "Deleting the Data Exchange hub "},
            { "DELETE_HUB_MSG2", " deletes all the underlying sessions associated with it. Do you want to continue?"},          
            { "CREATE_LIKE_HUB", "Create Data Exchange Hub Like" },
            { "HUB_EXISTS", "Another Data Exchange hub with the same name exists! Choose another name to continue."},
            { "CREATE_SESSION", "Create Outbound Data Exchange Session "},
            { "CREATE_LIKE_SESSION", "Create Outbound Data Exchange Session Like "},
            { "EDIT_SESSION", "Edit Outbound Data Exchange Session "},
            { "VIEW_SESSION", "View Outbound Data Exchange Session" },
            { "VIEW_METRICS", "View Metrics/Alerts/Availability" },
            { "DELETE_SESSION", "Delete Outbound Data Exchange Session " },
            { "DELETE_SESSION_MSG", "You have chosen to delete the Outbound Data Exchange session " },            
            { "JOB_SESSION", "Job for Outbound Data Exchange session" },
            { "SESSION_EXISTS", "Another Outbound Data Exchange session with the same name exists! Choose another name to continue."},
            { "NO_HUB_MESG", "You cannot create a Data Exchange session without a Data Exchange hub. Create a Data Exchange hub to proceed."},
            { "NO_SERVICE_MESG", "Associate the business indicator with a service. If you want the business indicator associated with a " +
                "specific service that is not available in the pull-down list or if the Name pull-down list is empty, add services from the " +
                "Services page and then restart the procedure of adding business indicators."},
            { "JOB_FAILED", "The job system failed during the creation of the session"},
            { "SESSION_NOT_CREATED", "session was not created sucessfully"},
            { "THE", "The"},
            { "EDITED", "session was successfully edited."},
            { "CREATED", "session was successfully created."},
            { "HUB_EDITED", "hub was successfully edited."},
            { "HUB_CREATED", "hub was successfully created."},
            { "SUCC_EDITED", "was successfully edited." },
            { "SUCC_CREATED", "was successfully created." },
            { "NO_DATASOURCE", "No data sources have been selected for this session. Add one or more data sources." },
            { "NO_TARGETS", "No targets have been selected for this session. Add one or more targets." },
            { "ERROR_HUB", "An error occured while verifying the Data Exchange hub"},
            { "NOT_AUTH", "You are not authorized to access the Data Exchange hub." },
            { "REFUSED_CONN", "The Data Exchange hub refused a connection." },
            { "NO_TOPIC", "One or more Topic Names were not found in the JNDI lookup."},
            { "ENSURE_PERM", "Ensure that you have access permissions to the Data Exchange hub you selected or select another hub."},
            { "ENSURE_CONFIG", "Ensure that the Data Exchange hub you selected is configured correctly or select another hub."},
            { "ENSURE_TOPIC", "Ensure that the Topic names for the Data Exchange hub you selected are defined in the JNDI or select another hub."},
            { "CONTINUE_CREATE", "Do you want to continue to create this Outbound Data Exchange session?" },
            { "CONTINUE_CREATION", "Do you want to continue with the creation of the session" },
            { "JOB_LATER", "The job will be scheduled later."},
            { "JOB_SUCCESS", "The job has been scheduled successfully."},
            { "NOTIF_NO_ALERTS", "The notification system has failed and alerts will not be generated." },
            { "NOTIF_FAILED", "The notification system failed during the creation of the session" },
            { "NOTIF_SUCC_JOB_FAIL", "The notification system has succeeded. The job system has failed and metrics and availability information will not be sent." },
            { "CREATE_ISESSION", "Create Inbound Data Exchange Session "},
            { "CREATE_LIKE_ISESSION", "Create Inbound Data Exchange Session Like "},
            { "EDIT_ISESSION", "Edit Inbound Data Exchange Session "},
            { "VIEW_ISESSION", "View Inbound Data Exchange Session" },
            { "VIEW_EVENT", "View Business Events" },
            { "VIEW_INDICATOR", "View Business Indicators" },
            { "DELETE_ISESSION", "Delete Inbound Data Exchange Session " },
            { "DELETE_ISESSION_MSG", "You have chosen to delete the Inbound Data Exchange session " },
            { "JOB_ISESSION", "Job for Inbound Data Exchange session" },
            { "ISESSION_EXISTS", "Another Inbound Data Exchange session with the same name exists! Choose another name to continue."},
            { "PROCEED", "Do you want to proceed?"},
            { "JMS_ERROR", "JMS Error" },
            { "JMS_FAILURE", "Unsuccessful Session - JMS Failure" },
            { "FAILED", "Failed" },
            { "JNDI_SUCCESS", "JNDI lookup succeeded" },
            { "JNDI_FAIL", "JNDI lookup failed" },
            { "NOT_SPECIFIED", "<Not specified>" },
            { "REREGISTER", "Re-register and Schedule" },
            { "REREG_SUBMIT", "Re-register and Submit" },
            { "RESCHEDULE", "Reschedule" },
            { "VIEW_SCHEDULE", "View Schedule" },
            { "TEST_CONN_RESULT", "Test Connection Result" },
            { "TEST_CONNECTION", "Test Connection" },
            { "NOT_FOUND", "not found" },
            { "ADD_SERVICE", "Add services from the Services page and then restart the procedure of adding business indicators."},
            { "ADD_LIKE_MISMATCH", "Some metrics or alerts don't match. So Add-like is not exactly similar to the selected target."},
            { "KEY_CHECKBOX_MISMATCH", "One or more key columns have been selected but the corresponding Send Metrics or Send Alerts checkboxes have not been selected." },
            { "CHECKBOX_NOT_SELECTED", "To complete selecting the target, select one or more metrics or alerts before clicking OK. If you do not want to select the target, click Cancel." },
            { "ADD_TARGET", "Add Target" },
            { "NO_TARGET_SELECTED", "No Target Selected" },
    };
}
