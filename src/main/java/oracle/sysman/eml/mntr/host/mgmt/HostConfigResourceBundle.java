/*
 * Supplies the default English texts for the host monitoring configuration screens, the log file
 * alert pages and the program resource utilization notices as a java.util.ListResourceBundle.
 * Lookups call getContents, which hands back one static key/value table; every key is a string
 * that HostConfigResourceBundleID repeats as a constant, and every value is display text. Several
 * values carry numbered placeholders such as {0} and {1} that callers fill with host names, error
 * codes or lengths. When loaded through ResourceBundle.getBundle, this class is the parent of the
 * locale variants, so any key a variant lacks is answered from this table.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * Host Management Configuration Resource Bundle
 */
public class HostConfigResourceBundle extends ListResourceBundle
{
    
    /**
     * ListResourceBundle calls this itself on the first key lookup and builds a hash map from the
     * rows. Each row must therefore be a two-element {String key, Object value} pair, and a null
     * key or value makes that load throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Hands out the shared static array itself, not a copy. Every instance of this bundle and
        // of HostConfigResourceBundle_en, which inherits this method, reads the same rows.
        return contents;
    }
    
    /**
     * Keys must match the HostConfigResourceBundleID values character for character, including the
     * ERRIR spelling, and each key should appear once, since a later row with the same key
     * replaces the earlier one when the map is built. Placeholders are positional: with
     * java.text.MessageFormat and arguments ("42", "hostA"), EMD_COMM_EX_ERR_MSG reads
     * "Communication exception (Error Code: 42) occurred while saving collection item to agent at
     * host hostA". Under that formatter the doubled apostrophe in EMD_NO_SUCH_METRIC_EX_ERR_MSG
     * prints as a single one.
     */
    static final Object[][] contents = { 

        { "HEADER", "Monitoring Configuration" },

        { "ITEM_PROPERTY_MAX_SIZE_EXCEEDED",
          "Too many rows, maximum item property length {0} exceeded, length is {1}" },        

        { "EMD_COMM_EX_ERR_MSG",
          "Communication exception (Error Code: {0}) occurred while " +
          "saving collection item to agent at host {1}" },        

        { "EMD_NO_SUCH_TARGET_EX_ERR_MSG",
          "The target for host: {0} not found while saving " +
          "collection item to agent" },        

        { "EMD_NO_SUCH_METRIC_EX_ERR_MSG",
          "The required Metric was not found in the agent''s host " +
          "configuration file for host {0}" },        

        { "EMD_SAX_EX_ERR_MSG",
          "SAX exception occurred while saving collection item to " +
          "agent at host {0}" },        

        { "EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG",
          "Invalid Item Property name : {0}, value: {1} found at host {3}" },        

        { "UNKNOWN_EX_ERR_MSG", "Internal error occurred" },        
        { "CONFIG_CHANGES_LOST_EX_ERR_MSG",
          "Changes made to the host management configuration has " +
          "been lost from the session cache, please remake the changes" },        

        { "REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG",
          "Required field {0} has no value." },            

        { "INIT_ERROR_MSG", 
          "There is an initialization error for Log File Alerts Page." },            
        
        { "LOG_FILE_ALERTS_HEADER", "Log File Alerts" },
        
        { "TABLE_ERROR_MSG", 
          "An error occurred while populating table data." },            
          
        { "FILE_LIST_ERROR_MSG", 
          "An error occurred while populating log file names." },
          
        { "GETTING_UNCLEARED_ALERTS_ERROR_MSG", 
          "An error occurred while getting uncleared alerts." },
          
        { "NO_ALERTS_FOR_CLEAR_ERROR_MSG",
          "No alert is selected for clearing." },
          
        { "NO_ALERTS_FOR_PURGE_ERROR_MSG",
          "No alert is selected for purging." },
          
        { "PURGING_ALL_ALERTS_ERROR_MSG",
          "An error occurred while purging all the alerts" },
          
        { "PURGING_FAILED_ERROR_MSG",
          "An error occurred while purging the alert(s)." },
          
        { "CLEAR_PURGE_FAILED_ERROR_MSG",
          "An error occurred in clear/purge process." },     
          
        { "SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG",
          "The selected alert is already cleared." }, 
          
        { "MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG",
          "The selected alerts are already cleared." }, 
          
        { "INSTRUCTION",
          "The following table displays all the alerts that were generated while the " + 
          "log files were monitored. " +
          "To view a list of all monitored files, view the Log File Pattern " + 
          "Matched Line Count metric available on the Metric and Policy Settings " +
          "page. " + 
          "If you no longer need an alert but you want to keep a record of it, " + 
          "click Clear. " +
          "Alerts remain in the table until they are purged." },
        { "LOGFILETIP",
          "You can only purge alerts that have been cleared. " + 
          "To clear all open alerts at one time, click Clear Every Open Alert." },
        { "NOINFOTIP",
          "Some Information may not be available depending upon the platform." },          
          
        { "CLEAR_ALL", "Clear Every Open Alert" },
        { "PURGE_ALL", "Purge Every Alert" },
        { "LAST_24_HRS", "Last 24 hours" },
        { "LAST_7_DAYS", "Last 7 Days" },
        { "LAST_31_DAYS", "Last 31 Days" },
        { "ALL", "All" },
        { "NO_ALERTS_MSG", "There are No Alerts" },
        { "CLEAR", "Clear" },
        { "PURGE", "Purge" },
        { "YES", "Yes" },
        { "NO", "No" },
        { "PURGE_CONFIRM_MSG", 
           "Are you sure you want  to purge all of the selected cleared alerts" },
        { "SHOW_OPEN_ALERTS", "Show Open Alerts" },
        { "SHOW_CLEARED_ALERTS", "Show Cleared Alerts" },
        
        { "PROGRESUTIL_NOTSUPPORTED_INFO",
          "Program Resource Utilization page is not available for this host. Agent "+
          "needs to be upgraded to latest version." },
        { "PROGRESUTIL_NOTSUPPORTED",
          "Program Resource Utilization page is not available for this host. " +
          "Upgrading the agent to latest version may solve this issue." },
        { "PROGRESUTIL_NOTAVAILABLE",
          "Program Resource Utilization page is not supported on this host" },          
        { "ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG",
          "Your selected alerts for purging are lost from the cache." +
          "Please reselect alerts for purging." },
        
        { "VIEW_LOG_FILE", "View Log File" },
        { "LOG_FILE_NOT_AVAILABLE", "Not available" },
        { "LOG_FILE_NAME", "Log File" },
        { "LOG_FILE_ALERT_MATCH_PATTERN", "Match Pattern in Perl" },
        { "LOG_FILE_ALERT_IGNORE_PATTERN", "Ignore Pattern in Perl" },
        { "LOG_FILE_ALERT_TIMESTAMP", "Timestamp" },
        { "LOG_FILE_ALERT_SEVERITY", "Severity" },
        { "LOG_FILE_ALERT_MESSAGE", "Message" },
    };
}
