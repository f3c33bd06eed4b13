/*
 * Supplies the English display text for the filer target pages as key/value pairs through the
 * standard ListResourceBundle mechanism. A lookup such as getString("FILER_VENDOR") makes the
 * bundle call getContents, build its own map from the returned pairs, and answer "Vendor" from
 * that map. The table holds page and section titles, table column headings, status names,
 * placeholder text for empty tables, and error and prompt messages. Some values are MessageFormat
 * patterns whose {0} and {1} slots are filled by the caller, not by this bundle. The only shared
 * state is the static pair table, which is never written to here.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * Display strings for the filer target pages.
 */



public class FilerResourceBundle extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when the first key is looked up and keeps the map it builds,
     * so it is not consulted again for each lookup. Each inner array must hold a String key at
     * index 0 and a non-null value at index 1. A null key or value makes ListResourceBundle throw
     * NullPointerException while building its map. Looking up a key that is not in the table, and
     * not in any parent bundle, throws MissingResourceException. Locale-specific subclasses
     * following the usual suffix naming, where present, are tried before this class, which acts as
     * the fallback.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same pairs. Changing an entry here changes the text on every page that uses
        // that key.
        return contents;
    }

    /**
     * Keys are matched exactly, including case and spaces, so "NetApp Filers", whose key is also
     * its display text, must be looked up with that exact string. When a key appears more than
     * once, ListResourceBundle keeps the pair that comes later in the array, because it fills its
     * map in order. Values with numbered braces are patterns for java.text.MessageFormat.
     * Formatting "Unable to connect to the Agent for target {0}" with the argument "f1" gives
     * "Unable to connect to the Agent for target f1". The ERR_GET_DATA patterns take a target name
     * as {0} and exception text as {1}. A single quote in a pattern value would be read by
     * MessageFormat as the start of quoted text, so such values contain none.
     */
    static final Object[][] contents = {

    {"FILER_VENDOR_NETWORK_APPLIANCE", "Network Appliance"},
    {"FILER_VENDOR_DELL" , "Dell Computer Corporation"},
    {"FILER_FILER", "Filer"},
    {"FILER_CLUSTERED_FILER", "Clustered Filer"},
    {"FILER_NETCACHE", "NetCache"},

// filer home page
    {"FILER_CURRENT_STATUS" , "Current Status" },
    {"FILER_UP_TIME" , "Up Time" },
    {"FILER_VERSION", "Version" },
    {"FILER_IP_ADDRESS", "IP Address" },
    {"FILER_VENDOR", "Vendor" },
    {"FILER_MODEL", "Model" },
    {"FILER_TYPE", "Type" },
    {"FILER_SYSTEM_ID", "System ID" },
    {"FILER_VOLUME_CAPACITY_TOTAL" , "Traditional Volume Capacity Total" },
    {"FILER_VOLUME_CAPACITY_USED" , "Traditional Volume Capacity Used" },
    {"FILER_AGGREGATE_CAPACITY_TOTAL", "Aggregate Capacity Total"},
    {"FILER_AGGREGATE_CAPACITY_ALLOCATED", "Aggregate Capacity Allocated"},
    {"FILER_FLEXIBLE_CAPACITY_TOTAL", "Flexible Volume Capacity Total"},
    {"FILER_FLEXIBLE_CAPACITY_ALLOCATED", "Flexible Volume Capacity Allocated"},
    {"FILER_QTREE_CAPACITY_LIMIT", "Qtree Capacity Limit"},
    {"FILER_NO_QTREES_FOUND", "No Qtrees Found"},
    {"GENERAL", "General"},
    {"STATE", "State"},
    {"RELATED_LINKS", "Related Links"},
    {"FILER_QTREE_CAPACITY_USED", "Qtree Capacity Used"},
    {"FILER_TOTAL_DISK_CAPACITY", "Total Disk Capacity(GB)"},


//health hash layout
    {"FILER_OVERALL_APPLIANCE_STATUS", "Appliance Health"},
    {"FILER_NETWORK_FILE_OPS_PERSEC", "Network File OPS/Sec"},
    {"FILER_NFS_OPERATIONS", "NFS Operations"},
    {"FILER_CIFS_OPERATIONS", "CIFS Operations"},
    {"FILER_NETWORK_IO", "Network I/O"},
    {"FILER_NETWORK_OP_PERSEC", "Network Output/Sec"},
    {"FILER_NETWORK_IP_PERSEC", "Network Input/Sec"},
    { "FILER_FILE_SYSTEMS", "File Systems"},
    {"FILER_QTREES", "Qtrees"},


    {"FILER_CPU_UTILIZATION" , "CPU Utilization (%)"},
    {"FILER_ALERTS"    , "Other Alerts"},
    { "FILER_DISK_SUMMARY", "Disk Summary"},
    { "FILER_SPARE_DISKS", "Spare Disks"},
    { "FILER_FD_ADDING_SPARE_COL", "Adding Spare Disks "},
    { "FILER_NFS_STATISTICS", "NFS Statistics"},
    { "FILER_RAID_CONFIGURATION", "RAID Configuration"},
    { "FILER_ALL_METRICS", "All Metrics" },
    { "HOST_TARGET_LIST", "Targets" },


    { "FILER_DISK_SUMMARY_TITLE", "Disk Summary"},
    { "FILER_SPARE_DISKS_TITLE", "Spare Disks"},
    { "FILER_RAID_CONFIGURATION_TITLE", "RAID Configuration"},
    { "FILER_SPARE_DISKS_ALT", "(No Spare Disks found)"},
    { "FILER_DISK_SUMMARY_ALT", "(No Disks found)"},

    { "FILER_NFS_STATISTICS_ALT", "(No NFS Statistics found)"},
    { "FILER_RAID_CONFIGURATION_ALT", "(No Raid Configuration found)"},
    { "VOLUME_LIST", "Volume Usage" },
    { "VOLUME__ALLOCATED_LIST", "Volume Allocation" },

 // file system page column names
    {"FILER_FS_SRNO_COL", "Sr. NO" },
    {"FILER_FS_STATUS_COL", "Status" },
    {"FILER_FS_FILESYSTEM_COL", "File System" },
    {"FILER_FS_TOTAL_COL", "Total (GB)" },
    {"FILER_FS_USED_COL", "Used (GB)" },
    {"FILER_FS_AVAILABLE_COL", "Available (GB)" },
    {"FILER_FS_PERCENTAGE_USED_COL", "Used (%)" },
    {"FILER_FS_MAX_FILES_COL", "Max Files" },
    {"FILER_FS_USED_FILES_COL", "Files Used" },
    {"FILER_FS_AVAIL_FILES_COL", "Files Available" },
    {"FILER_FS_PERCENT_FILES_COL", "Files Used (%)" },
    {"FILER_FS_FILEUSED_COL", "Files Used" },
    {"FILER_FS_FILES_AVAILABLE_COL", "File Available" },
    {"FILER_FS_PERCENTAGE_FILES_USED_COL", "Files Used (%)" },
    {"FILER_FS_MOUNTED_ON_COL", "Mounted ON" },


    { "FILER_FD_SRNO_COL" , "Index" },
    { "FILER_FD_DISK_NAME_COL" , "Disk Name" },
    { "FILER_FD_SPARE_STATUS_COL" , "Status" },
    { "FILER_FD_TOTALMB_COL" , "Size (GB)" },
    { "FILER_FD_SPARE_SHELF_COL" , "Shelf" },
    { "FILER_FD_SPARE_BAY_COL" , "Bay" },
    { "FILER_FD_SPARE_INSTRUCTION","Spare disk is in standby mode to takeover in the event of an active disk failure."},


    { "FILER_RC_DISK_DRIVER_NAME_COL", "Disk"},
    { "FILER_RC_DISK_DRIVER_TYPE_COL", "Disk Type"},
    { "FILER_RC_VOLUME_COL", "Volume"},
    { "FILER_RC_RAID_GROUP_COL", "RAID Group"},
    { "FILER_RC_RAID_STATUS_COL", "Status"},
    { "FILER_RC_ACTIVE", "Active"},
    { "FILER_RC_RECONSTRUCTION_IN_PROGRESS", "Reconstruction in Progress"},
    { "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "Parity Reconstruction in Progress"},
    { "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "Parity Verification in Progress"},
    { "FILER_RC_SCRUBBING_IN_PROGRESS", "Scrubbing in Progress"},
    { "FILER_RC_FAILED", "Failed"},
    { "FILER_RC_TOTAL_GB_COL", "Size (GB)" },
    { "FILER_RC_USED_GB_COL", "Used (GB)" },
    { "FILER_RC_SHELF_COL", "Shelf"},
    { "FILER_RC_BAY_COL", "Bay"},
    { "FILER_RC_INSTRUCTION", "This table contains a row for each disk that has been assigned to a RAID group."},

    { "FILER_DS_TOTAL_DISKS_COL", "Total Disks"},
    { "FILER_DS_ACTIVE_DISKS_COL", "Active Disks"},
    { "FILER_DS_RECONSTRUCTING_DISKS_COL", "Reconstructing Disks"},
    { "FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "Reconstructing Parity Disks"},
    { "FILER_DS_VERIFYING_PARITY_DISKS_COL", "Verifying Parity Disks"},
    { "FILER_DS_SCRUBBING_DISKS_COL", "Scrubbing Disks"},
    { "FILER_DS_FAILED_DISKS_COL", "Failed Disks"},
    { "FILER_DS_SPARE_DISKS_COL" , "Spare Disks"},


        //NFS Statistics Headings

        { "FILER_NFS_NULL_COL" , "null" },
        { "FILER_NFS_GETATTR_COL" , "getatttr" },
        { "FILER_NFS_SETATTR_COL" , "setattr" },
        { "FILER_NFS_ROOT_COL" , "root" },
        { "FILER_NFS_LOOKUP_COL" , "lookup" },
        { "FILER_NFS_READLINK_COL" , "readlink" },
        { "FILER_NFS_READ_COL" , "read" },
        { "FILER_NFS_WRCACHE_COL" , "wrcache" },
        { "FILER_NFS_WRITE_COL" , "write" },
        { "FILER_NFS_CREATE_COL" , "create" },
        { "FILER_NFS_REMOVE_COL" , "remove" },
        { "FILER_NFS_RENAME_COL" , "rename" },
        { "FILER_NFS_LINK_COL" , "link" },
        { "FILER_NFS_SYMLINK_COL" , "symlink" },
        { "FILER_NFS_MKDIR_COL" , "mkdir" },
        { "FILER_NFS_RMDIR_COL" , "rmdir" },
        { "FILER_NFS_READDIR_COL" , "readdir" },
        { "FILER_NFS_STATFS_COL" , "statfs" },
        { "FILER_NFS_ACCESS_COL" , "access" },
        { "FILER_NFS_MKNOD_COL" , "mknod" },
        { "FILER_NFS_READDIR_PLUS_COL","readdir+" },
        { "FILER_NFS_STATFS_COL" , "statfs" },
        { "FILER_NFS_FSSTAT_COL" , "fsstat" },
        { "FILER_NFS_FSINFO_COL" , "fsinfo" },
        { "FILER_NFS_PATHCONF_COL" , "pathconf" },
        { "FILER_NFS_COMMIT_COL" , "commit" },
        { "FILER_CIFS_TITLE", "CIFS Opetations" },
        { "FILER_FILESYSTEM_DESC", "Files Used and Available Percentage" },


//health hash layout titles

    {"FILER_HEALTH_LABEL_COL", "Appliance Health" },
    {"FILER_HEALTH_VALUE_COL", "Value" },
    {"FILER_HEALTH_STATUS_COL", "Status" },


//CIFS Titles
    {"FILER_CIFS_BAD_CALLS", "CIFS Bad Calls" },
    {"FILER_CIFS_CALLS", "CIFS Calls per Second" },
    {"FILER_CIFS_TOTAL_BAD_CALLS", "CIFS Bad Calls (%)" },
    {"FILER_CIFS_TOTAL_CALLS" , "CIFS Calls per Second" },

    {"FILER_CIFS_CALLS_RATE_GRAPH_TEXT" , "CIFS Calls per Second"},
    {"FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT" , "CIFS Bad Calls per Second"},

//NFS Titles

    {"FILER_NFS_CALLS", "NFS Calls per Second"},
    {"FILER_NFS_BAD_CALLS", "NFS Bad Calls"},
    {"FILER_NFS_TOTAL_BAD_CALLS", "NFS Bad Calls (%)"},
    {"FILER_NFS_TOTAL_CALLS" , "NFS Calls per Second" },
    {"FILER_NFS_CALLS_RATE_GRAPH_TEXT" , "NFS Calls per Second"},
    {"FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT" , "NFS Bad Calls Ser second"},


//Network I/O Titles

    {"FILER_NETWORK_IO_TITLE", "Network I/O"},
    {"FILER_NETWORK_IO_HEADER", "Network I/O"},
    { "FILER_NETWORK_DETAILS", "Network Interfaces"},
    { "FILER_ADDITIONAL_METRICS", "Additional Metrics" },
    {"FILER_NETWORK_IO_STATUS_COL", "Status"},
    {"FILER_NETWORK_IO_NAME_COL", "Name"},
    {"FILER_NETWORK_IO_TYPE_COL", "Type"},
    {"FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet"},
    {"FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "Fast Ethernet"},
    {"FILER_NETWORK_IO_TYPE_GB_ETHERNET", "Gigabit Ethernet"},
    {"FILER_NETWORK_IO_TYPE_FDDI", "FDDI"},
    {"FILER_NETWORK_IO_TYPE_VIRTUAL", "Virtual"},
    {"FILER_NETWORK_IO_TYPE_OTHER", "Other"},
    {"FILER_NETWORK_IO_BANDWIDTH_COL", "Bandwidth (Mbits/second)"},
    { "FILER_NETWORK_IO_IPADDRESS_COL", "IP Address"},
    { "FILER_NETWORK_IO_GRAPH_TEXT", "Network I/O (KBytes/second)"},
    { "FILER_TOTAL_NETWORK_IO_SENT_RATE_COL", "Total Network Send Rate (Kbytes/second)"},
    { "FILER_TOTAL_NETWORK_IO_RECD_RATE_COL", "Total Network Receive Rate (Kbytes/second)"},
    { "FILER_NETWORK_IO_SENT_RATE_COL", "Network Send Rate (Kbits/second)" },
    { "FILER_NETWORK_IO_RECD_RATE_COL", "Network Receive Rate (Kbits/second)" },
    { "FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "Bandwidth Used (%)" },
    { "FILER_NETWORK_IO_INSTRUCTION", "This table contains a row for each network interface." },



    { "FILER_DISK_IO_HEADER", "Disk I/O"},
    { "FILER_DISK_IO_GRAPH_TEXT", "Disk I/O (Kbytes/second)" },
    {"FILER_TOTAL_DISK_READ_RATE", "Total Disk Read Rate (KBytes/second)" },
    {"FILER_TOTAL_DISK_WRITTEN_RATE", "Total Disk Write Rate (KBytes/second)" },

     {"FILER_TELNET", "Open Telnet Session" },
    {"FILER_VIEW", "Open FilerView" },
        {"FILER_CLUSTER_PARTNER", "Cluster Partner" },
        {"FILER_QTREE_TITLE" , "Qtrees" },
        {"FILER_QTREE_STATUS_COL" , "Status" },
        {"FILER_QTREE_NAME_COL" , "Name" },
        {"FILER_QTREE_VOLUME_COL" , "Volume" },
        {"FILER_QTREE_TOTAL_COL" , "Size (GB)" },
        {"FILER_QTREE_USED_COL" , "Used (GB)" },
        {"FILER_QTREE_PCT_USED_COL" , "Used (%)" },
        {"FILER_QTREE_LIST", "Qtrees"},
        {"FILER_CLUSTER_PARTNER_ALT" , "(No Cluster Partners found)"},
        {"FILER_CLUSTER_PARTNER_NAME" , "Name"},
        {"FILER_CLUSTER_PARTNER_AVAILABILITY" , "Availability"},
        {"FILER_CLUSTER_PARTNER_ALERTS" , "Alerts" },
        {"FILER_CLUSTER_PARTNER_TYPE" , "Type" },
        {"FILER_PERFORMANCE", "Performance"},
        {"FILER_VOLUMES", "Volumes"},
        {"FILER_VOLUMES_ALLOCATION" , "Volumes Allocation" },
        {"FILER_CONFIGURATION_REPORT", "Configuration Report" },
        {"FILER_CAPACITY_GROUP", "Capacity" },
        { "FILER_OVERVIEW", "Overview"},
        { "FILER_PERFORMANCE_TITLE", "Performance Overview"},


    { "FILER_NFS_CLIENTS_TITLE" , "NFS Clients" },
    { "FILER_CPU_UTILIZATION_TITLE" , "CPU Utilization (%)"},
    { "FILER_CPU_UTILIZATION_PERCENT" , "CPU Utilization (%)"},
    { "FILER_NUMBER_OF_CPUS", "Number of CPUs" },
    { "FILER_CPU_UTILIZATION_GRAPH_TEXT" , "CPU Utilization (%)"},
    { "FILER_ALERT_SEVERITY_COL" , "Severity"},
    { "FILER_METRIC_NAME_COL" , "Metric Name"},
    { "FILER_ALERT_TRIGGERED_COL" , "Alert Triggered"},
    { "FILER_LAST_CHECKED_COL" , "Last Checked"},
    { "FILER_MESSAGE_COL" , "Message"},
    { "FILER_ALERT_ALTERNATE_TEXT"    , "No Metrics Alerts currently open"},
    { "FILER_METRIC_ALERTS" , "Alerts"},
    { "FILER_MANAGE_METRICS" , "Manage Metrics"},
    { "FILER_STATUS_COL" , "Status"},
    { "FILER_VOLUME_COL" , "Volume"},
    { "FILER_AGGREGATE_COL" , "Aggregate"},
    { "FILER_VOLUME_STATUS_COL" , "Usage Status"},
    { "FILER_VOLUME_TOTAL_SIZE_COL" , "Size (GB)"},
    { "FILER_VOLUME_USED_SIZE_COL" , "Used (GB)"},
    { "FILER_VOLUME_AVAILABLE_SIZE_COL" , "Available (GB)" },
    { "FILER_VOLUME_PERCENTAGE_USED_COL" , "Used (%)"},
    { "FILER_VOLUME_MAX_FILES_COL" , "Maximum Files Limit" },
    { "FILER_VOLUME_USED_FILES_COL" , "Files Used" },
    { "FILER_VOLUME_AVAIL_FILES_COL" , "Files Available" },
    { "FILER_VOLUME_PERCENT_FILES_COL" , "Files Used (%)" },
    { "FILER_VOLUME_TYPE_COL", "Volume Type"},

    { "FILER_ALT" , "No Rows Found"},
    { "FILER_VOLUME_DESC", "Used and Available Percentage"},
    { "FILER_SNAPSHOT_COL", "Volume" },
    { "SNAPSHOT_LIST", "Snapshot Space" },
    { "FILER_SNAPSHOT_STATUS_COL", "Snapshot Status" },
    { "FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL", "Reserve Size (GB)" },
    { "FILER_SNAPSHOT_USED_SIZE_COL", "Reserve Used (GB)" },
    { "FILER_SNAPSHOT_PERCENTAGE_USED_COL", "Reserve Used (%)" },
    { "FILER_SNAPSHOT_AVAILABLE_SIZE_COL", "Reserve Available (GB)" },

    {"FILER_GROUP_TARGET_COL", "Target Name"},
    {"FILER_GROUP_VERSION_COL", "Version" },
    {"FILER_GROUP_MODEL_COL", "Model" },
    {"FILER_GROUP_VERSION_HEADER", "Version Info" },
    {"NetApp Filers", "NetApp Filers" },
    { "FILER_DISK_DETAILS_TITLE" , "Disks" },
    { "FILER_DISK_QTREE_DETAILS_TITLE" , "Volume Details" },

    {"FILER_NETWORK_IO_INDEX_COL", "Index" },
    {"FILER_AGENT_NAME" , "Agent" },
    {"FILER_TARGET_NOT_MONITORED" , "Not Monitored"},
    {"FILER_NOT_ENABLED" , "Not Enabled" },
    {"FILER_AGENT_NOT_FOUND" , "Unable to connect to the Agent for target {0}"},
    {"FILER_VOLUME_ALLOC_STATUS_COL", "Allocation Status" },
    {"FILER_VOLUME_ALLOCATED_COL", "Allocated (GB)" },
    {"FILER_VOLUME_UNALLOCATED_COL", "Unallocated (GB)" },
    {"FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "Volume Allocated (%)" },
    {"FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT" ,"Volume Capacity Used per Second" },
    {"FILER_QTREE_USED_GRAPH_TEXT" ,"Qtree Capacity Used per Second" },

    {"FILER_CAPACITY_GRAPH_TITLE" , "Capacity Graph" },
    {"FILER_CAPACITY_VOLUME_HELP" , "Volume Capacity" },
    {"FILER_VOLUME_CAPACITY_USED_TITLE" , "Volume Capacity Used (GB) "},

    {"FILER_CAPACITY_QTREE_HELP" , "Qtree Capacity" },
    {"FILER_QTREE_CAPACITY_USED_TITLE" , "Qtree Capacity Used (GB) "},

     { "FILER_NFS_STATISTICS_NFS_V2", "Server NFS V2:" },
     { "FILER_NFS_STATISTICS_NFS_V3", "Server NFS V3:" },
     { "FILER_NFS_STATISTICS_CALLS", "Calls" },

     { "NOT_AVAILABLE","Not Available" },
     { "NOT_APPLICABLE", "Not Applicable" },

     {"ERR_GET_DATA_FROM_REPOS", "Error getting data from the repository for target {0}. Exception: {1}" },
     {"ERR_TARGET_DOES_NOT_EXIST", "Error finding target {0} from the repository. The target does not exist or you may not have the access to the target."},
     {"ERR_GET_DATA", "Error getting data for target {0}. Exception: {1}" },
     {"ERR_OBTAIN_EMD_DATA", "Unable to obtain data for target {0}. The target may be down." },
     {"ERR_SWITCH_24H_VIEW", " Switching to the last 24 hrs view." },
     {"REFRESHED_AT", "Refreshed at {0}"},
     {"SEVERITY", "Severity"},
     {"METRIC_NAME", "Metric Name"},
     {"ALERT_TRIGGERED", "Alert Triggered"},
     {"LAST_CHECKED", "Last Checked"},
     {"MESSAGE", "Message"},
     {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}" },

   {"FILER_ADD_NETAPP_FILER_TARGET" , "Add Network Appliance Filer"},
   {"FILER_ADD_NETAPP_FILER_TARGET_PROPS" , "Properties"},
   {"FILER_ADD_NETAPP_FILER_TARGET_SUMMARY" , "Summary"},
   {"FILER_NETWORK_APPLIANCE_FILER" , "Network Appliance Filer"},
   {"FILER_HOST_NAME", "Hostname or IP Address"},
   {"FILER_SNMP_READ_COMMUNITY_STRING", "SNMP Read Community String"},
   {"FILER_SNMP_READ_COMMUNITY_STRING_TIP" , "(Default: public)"},
   {"FILER_SNMP_TIMEOUT" , "SNMP Timeout"},
   {"FILER_SNMP_TIMEOUT_TIP" , "(Default: 5 seconds)"},
   {"FILER_MONITORING_AGENT" , "Monitoring Agent" },
   {"FILER_MONITORING_AGENT_NOT_FOUND" , "Monitoring agent not found" },
   {"FILER_TARGET_ADD_SUMMARY_PROPERTIES" , "Network Appliance Filer Properties"},
   {"FILER_PROPERTIES_NOT_FOUND" , "Properties not found"},
   {"TARGET_NAME_NOT_FOUND_ERR" , "Target Name must be specified."},
   {"HOST_NAME_NOT_FOUND_ERR" , "Hostname or IP Address must be specified."},
   {"OVERVIEW_ALERT_SUMMARY", "Table showing alert information"}
   };

}
