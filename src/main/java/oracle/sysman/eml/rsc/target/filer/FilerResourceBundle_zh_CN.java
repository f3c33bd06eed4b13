/*
 * Supplies the zh_CN locale's table of localized strings, each looked up by a fixed key. The
 * groups cover vendor names, table headers and column names, titles, messages for empty tables,
 * error messages and the fields of an add-target form. ResourceBundle.getBundle picks this class
 * by the locale suffix on its name, and ListResourceBundle turns the rows that getContents returns
 * into its key lookup. Nothing is computed here; the only state is the static table, which every
 * instance shares. Non-ASCII text is written as backslash-u escapes, which the Java compiler turns
 * into characters before it parses the file, so the source itself stays ASCII.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, getContents is the only method it needs to supply;
 * handleGetObject and getKeys come from the base class, which builds a hash map from the rows the
 * first time a lookup needs it. A key that is not in this table is looked up next in the parent
 * bundle that getBundle links in. ResourceBundle.getString throws MissingResourceException when no
 * bundle in that chain has the key. getString also casts the value it finds to String, which works
 * here because every value in the table is a String literal.
 */
public class FilerResourceBundle_zh_CN extends ListResourceBundle 
{
   /**
    * Each inner array needs a key at index 0 and a value at index 1, and the base class reads only
    * those two positions. A row with fewer than two elements fails with an array index error, and
    * a null key or value makes the load throw NullPointerException. When a key occurs in more than
    * one row, the map keeps the value from the last such row, so reordering rows that share a key
    * can change the text shown. Keys are case-sensitive strings and may hold spaces, as in "NetApp
    * Filers". Values containing {0} or {1} keep those numbered placeholders exactly as written.
    */
   static final Object[][] contents = 
   {
      // Common properties

     // vendor names
      {"FILER_VENDOR_NETWORK_APPLIANCE", "Network Appliance"},
      {"FILER_VENDOR_DELL", "Dell Computer Corporation"},

      // Cluster table headers and column names
      {"FILER_FILER", "Filer"},
      {"FILER_CLUSTERED_FILER", "\u96c6\u7fa4 Filer"},
      {"FILER_NETCACHE", "NetCache"},
      {"FILER_CURRENT_STATUS", "\u5f53\u524d\u72b6\u6001"},
      {"FILER_UP_TIME", "\u8fd0\u884c\u65f6\u95f4"},
      {"FILER_VERSION", "\u7248\u672c"},
      {"FILER_IP_ADDRESS", "IP \u5730\u5740"},
      {"FILER_VENDOR", "\u4f9b\u5e94\u5546"},

      // Clustered filer info/table headers and column names
      {"FILER_MODEL", "\u578b\u53f7"},
      {"FILER_TYPE", "\u7c7b\u578b"},
      {"FILER_SYSTEM_ID", "\u7cfb\u7edf ID"},
      {"FILER_VOLUME_CAPACITY_TOTAL", "\u4f20\u7edf\u5377\u7684\u603b\u5bb9\u91cf"},
      {"FILER_VOLUME_CAPACITY_USED", "\u4f20\u7edf\u5377\u7684\u5df2\u7528\u5bb9\u91cf"},
      {"FILER_AGGREGATE_CAPACITY_TOTAL", "\u805a\u96c6\u7684\u603b\u5bb9\u91cf"},
      {"FILER_AGGREGATE_CAPACITY_ALLOCATED", "\u805a\u96c6\u7684\u5df2\u5206\u914d\u5bb9\u91cf"},
      {"FILER_FLEXIBLE_CAPACITY_TOTAL", "\u53ef\u4f38\u7f29\u5377\u7684\u603b\u5bb9\u91cf"},
      {"FILER_FLEXIBLE_CAPACITY_ALLOCATED", "\u53ef\u4f38\u7f29\u5377\u7684\u5df2\u5206\u914d\u5bb9\u91cf"},
      {"FILER_QTREE_CAPACITY_LIMIT", "Qtree \u5bb9\u91cf\u9650\u5236"},
      {"FILER_NO_QTREES_FOUND", "\u672a\u627e\u5230 Qtree"},

      // Membership properties
      {"GENERAL", "\u4e00\u822c\u4fe1\u606f"},
      {"STATE", "\u72b6\u6001"},
      {"RELATED_LINKS", "\u76f8\u5173\u94fe\u63a5"},
      {"FILER_QTREE_CAPACITY_USED", "\u5df2\u7528 Qtree \u5bb9\u91cf"},              

      {"FILER_TOTAL_DISK_CAPACITY", "\u78c1\u76d8\u603b\u5bb9\u91cf (GB)"},
      {"FILER_OVERALL_APPLIANCE_STATUS", "Appliance \u5065\u5eb7\u72b6\u51b5"},
      {"FILER_NETWORK_FILE_OPS_PERSEC", "\u7f51\u7edc\u6587\u4ef6\u64cd\u4f5c/\u79d2"},
      {"FILER_NFS_OPERATIONS", "NFS \u64cd\u4f5c"},
      {"FILER_CIFS_OPERATIONS", "CIFS \u64cd\u4f5c"},
    {"FILER_NETWORK_IO", "\u7f51\u7edc I/O"},
    {"FILER_NETWORK_OP_PERSEC", "\u7f51\u7edc\u8f93\u51fa/\u79d2"},
    {"FILER_NETWORK_IP_PERSEC", "\u7f51\u7edc\u8f93\u5165/\u79d2"},
    {"FILER_FILE_SYSTEMS", "\u6587\u4ef6\u7cfb\u7edf"},
    {"FILER_QTREES", "Qtree"},
    {"FILER_CPU_UTILIZATION", "CPU \u5360\u7528\u7387 (%)"},
    {"FILER_ALERTS", "\u5176\u4ed6\u9884\u8b66"},

    {"FILER_DISK_SUMMARY", "\u78c1\u76d8\u6982\u8981"},
    {"FILER_SPARE_DISKS", "\u5907\u7528\u78c1\u76d8"},
    {"FILER_FD_ADDING_SPARE_COL", "\u6dfb\u52a0\u5907\u7528\u78c1\u76d8"},

    {"FILER_NFS_STATISTICS", "NFS \u7edf\u8ba1\u4fe1\u606f"},
    {"FILER_RAID_CONFIGURATION", "RAID \u914d\u7f6e"},
    {"FILER_ALL_METRICS", "\u6240\u6709\u5ea6\u91cf"},

      //Titles
      {"HOST_TARGET_LIST", "\u76ee\u6807"},
      {"FILER_DISK_SUMMARY_TITLE", "\u78c1\u76d8\u6982\u8981"},
      {"FILER_SPARE_DISKS_TITLE", "\u5907\u7528\u78c1\u76d8"},
      {"FILER_RAID_CONFIGURATION_TITLE", "RAID \u914d\u7f6e"},

      // Messages
      {"FILER_SPARE_DISKS_ALT", "(\u672a\u627e\u5230\u5907\u7528\u78c1\u76d8)"},
      {"FILER_DISK_SUMMARY_ALT", "(\u672a\u627e\u5230\u78c1\u76d8)"},

    {"FILER_NFS_STATISTICS_ALT", "(\u672a\u627e\u5230 NFS \u7edf\u8ba1\u4fe1\u606f)"},
    {"FILER_RAID_CONFIGURATION_ALT", "(\u672a\u627e\u5230 Raid \u914d\u7f6e)"},

      //File system
    {"VOLUME_LIST", "\u5377\u4f7f\u7528\u60c5\u51b5"},
    {"VOLUME__ALLOCATED_LIST", "\u5377\u5206\u914d"},
    {"FILER_FS_SRNO_COL", "\u5e8f\u5217\u53f7"},
    {"FILER_FS_STATUS_COL", "\u72b6\u6001"},
    {"FILER_FS_FILESYSTEM_COL", "\u6587\u4ef6\u7cfb\u7edf"},
    {"FILER_FS_TOTAL_COL", "\u603b\u91cf (GB)"},
    {"FILER_FS_USED_COL", "\u5df2\u7528 (GB)"},
    {"FILER_FS_AVAILABLE_COL", "\u53ef\u7528 (GB)"},
    {"FILER_FS_PERCENTAGE_USED_COL", "\u5360\u7528\u7387 (%)"},
    {"FILER_FS_MAX_FILES_COL", "\u6700\u5927\u6587\u4ef6\u6570"},
    {"FILER_FS_USED_FILES_COL", "\u5df2\u7528\u6587\u4ef6\u6570"},
    {"FILER_FS_AVAIL_FILES_COL", "\u53ef\u7528\u6587\u4ef6\u6570"},
    {"FILER_FS_PERCENT_FILES_COL", "\u5df2\u7528\u6587\u4ef6\u767e\u5206\u6bd4 (%)"},
    {"FILER_FS_FILEUSED_COL", "\u5df2\u7528\u6587\u4ef6\u6570"},
    {"FILER_FS_FILES_AVAILABLE_COL", "\u53ef\u7528\u6587\u4ef6"},
    {"FILER_FS_PERCENTAGE_FILES_USED_COL", "\u5df2\u7528\u6587\u4ef6\u767e\u5206\u6bd4 (%)"},
    {"FILER_FS_MOUNTED_ON_COL", "\u88c5\u8f7d\u4e8e"},

      //Spare disks
      {"FILER_FD_SRNO_COL", "\u7d22\u5f15"},
      {"FILER_FD_DISK_NAME_COL", "\u78c1\u76d8\u540d"},
      {"FILER_FD_SPARE_STATUS_COL", "\u72b6\u6001"},
      {"FILER_FD_TOTALMB_COL", "\u5927\u5c0f (GB)"},
      {"FILER_FD_SPARE_SHELF_COL", "\u67b6"},
      {"FILER_FD_SPARE_BAY_COL", "\u6401\u677f"},
      {"FILER_FD_SPARE_INSTRUCTION", "\u5907\u7528\u78c1\u76d8\u5904\u4e8e\u5907\u7528\u6a21\u5f0f, \u5728\u6d3b\u52a8\u78c1\u76d8\u51fa\u6545\u969c\u65f6\u66ff\u4ee3\u6d3b\u52a8\u78c1\u76d8\u3002"},

      //RAID configuration
      {"FILER_RC_DISK_DRIVER_NAME_COL", "\u78c1\u76d8"},
      {"FILER_RC_DISK_DRIVER_TYPE_COL", "\u78c1\u76d8\u7c7b\u578b"},
      {"FILER_RC_VOLUME_COL", "\u5377"},
      {"FILER_RC_RAID_GROUP_COL", "RAID \u7ec4"},
      {"FILER_RC_RAID_STATUS_COL", "\u72b6\u6001"},
      {"FILER_RC_ACTIVE", "\u6d3b\u52a8"},
      {"FILER_RC_RECONSTRUCTION_IN_PROGRESS", "\u6b63\u5728\u91cd\u5efa"},
      {"FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "\u6b63\u5728\u91cd\u5efa\u5947\u5076\u6821\u9a8c"},
      {"FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "\u6b63\u5728\u9a8c\u8bc1\u5947\u5076\u6821\u9a8c"},
      {"FILER_RC_SCRUBBING_IN_PROGRESS", "\u6b63\u5728\u64e6\u9664"},
      {"FILER_RC_FAILED", "\u5931\u8d25"},
      {"FILER_RC_TOTAL_GB_COL", "\u5927\u5c0f (GB)"},
      {"FILER_RC_USED_GB_COL", "\u5df2\u7528 (GB)"},
      {"FILER_RC_SHELF_COL", "\u67b6"},
      {"FILER_RC_BAY_COL", "\u6401\u677f"},
      {"FILER_RC_INSTRUCTION", "\u6b64\u8868\u4e3a\u5df2\u5206\u914d\u7ed9 RAID \u7ec4\u7684\u6bcf\u4e2a\u78c1\u76d8\u5206\u914d\u4e00\u884c\u3002"},

      //Disk Summary
      {"FILER_DS_TOTAL_DISKS_COL", "\u603b\u78c1\u76d8\u6570"},
      {"FILER_DS_ACTIVE_DISKS_COL", "\u6d3b\u52a8\u7684\u78c1\u76d8"},
      {"FILER_DS_RECONSTRUCTING_DISKS_COL", "\u6b63\u5728\u91cd\u5efa\u7684\u78c1\u76d8"},
      {"FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "\u6b63\u5728\u91cd\u5efa\u7684\u5947\u5076\u6821\u9a8c\u78c1\u76d8"},
      {"FILER_DS_VERIFYING_PARITY_DISKS_COL", "\u6b63\u5728\u9a8c\u8bc1\u7684\u5947\u5076\u6821\u9a8c\u78c1\u76d8"},
      {"FILER_DS_SCRUBBING_DISKS_COL", "\u6b63\u5728\u64e6\u9664\u7684\u78c1\u76d8"},
      {"FILER_DS_FAILED_DISKS_COL", "\u51fa\u73b0\u6545\u969c\u7684\u78c1\u76d8"},
      {"FILER_DS_SPARE_DISKS_COL", "\u5907\u7528\u78c1\u76d8"},

      // NFS Statistics
      {"FILER_NFS_NULL_COL", "null"},
      {"FILER_NFS_GETATTR_COL", "getatttr"},
      {"FILER_NFS_SETATTR_COL", "setattr"},
      {"FILER_NFS_ROOT_COL", "root"},
      {"FILER_NFS_LOOKUP_COL", "lookup"},
      {"FILER_NFS_READLINK_COL", "readlink"},
      {"FILER_NFS_READ_COL", "read"},
      {"FILER_NFS_WRCACHE_COL", "wrcache"},
      {"FILER_NFS_WRITE_COL", "write"},
      {"FILER_NFS_CREATE_COL", "create"},
      {"FILER_NFS_REMOVE_COL", "remove"},
      {"FILER_NFS_RENAME_COL", "rename"},
      {"FILER_NFS_LINK_COL", "link"},
      {"FILER_NFS_SYMLINK_COL", "symlink"},
      {"FILER_NFS_MKDIR_COL", "mkdir"},
      {"FILER_NFS_RMDIR_COL", "rmdir"},
      {"FILER_NFS_READDIR_COL", "readdir"},
      {"FILER_NFS_STATFS_COL", "statfs"},

      {"FILER_NFS_ACCESS_COL", "access"},
      {"FILER_NFS_MKNOD_COL", "mknod"},
      {"FILER_NFS_READDIR_PLUS_COL", "readdir+"},
      {"FILER_NFS_STATFS_COL", "statfs"},
      {"FILER_NFS_FSSTAT_COL", "fsstat"},
      {"FILER_NFS_FSINFO_COL", "fsinfo"},
      {"FILER_NFS_PATHCONF_COL", "pathconf"},
      {"FILER_NFS_COMMIT_COL", "commit"},

      {"FILER_CIFS_TITLE", "CIFS \u64cd\u4f5c"},

      {"FILER_FILESYSTEM_DESC", "\u5df2\u7528\u6587\u4ef6\u767e\u5206\u6bd4\u548c\u53ef\u7528\u6587\u4ef6\u767e\u5206\u6bd4"},

      // Overall appliance health
      {"FILER_HEALTH_LABEL_COL", "Appliance \u5065\u5eb7\u72b6\u51b5"},
      {"FILER_HEALTH_VALUE_COL", "\u503c"},
      {"FILER_HEALTH_STATUS_COL", "\u72b6\u6001"},

      {"FILER_CIFS_BAD_CALLS","CIFS \u9519\u8bef\u8c03\u7528\u6570"},
      {"FILER_CIFS_CALLS","\u6bcf\u79d2 CIFS \u8c03\u7528\u6570"},
      {"FILER_CIFS_TOTAL_BAD_CALLS","CIFS \u9519\u8bef\u8c03\u7528\u767e\u5206\u6bd4 (%)"},
      {"FILER_CIFS_TOTAL_CALLS","\u6bcf\u79d2 CIFS \u8c03\u7528\u6570"},
      {"FILER_CIFS_CALLS_RATE_GRAPH_TEXT","\u6bcf\u79d2 CIFS \u8c03\u7528\u6570"},
      {"FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT","\u6bcf\u79d2 CIFS \u9519\u8bef\u8c03\u7528\u6570"},

      {"FILER_NFS_CALLS","\u6bcf\u79d2 NFS \u8c03\u7528\u6570"},
      {"FILER_NFS_BAD_CALLS","NFS \u9519\u8bef\u8c03\u7528\u6570"},
      {"FILER_NFS_TOTAL_BAD_CALLS","NFS \u9519\u8bef\u8c03\u7528\u767e\u5206\u6bd4 (%)"},
      {"FILER_NFS_TOTAL_CALLS","\u6bcf\u79d2 NFS \u8c03\u7528\u6570"},
      {"FILER_NFS_CALLS_RATE_GRAPH_TEXT","\u6bcf\u79d2 NFS \u8c03\u7528\u6570"},
      {"FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT","\u6bcf\u79d2 NFS \u9519\u8bef\u8c03\u7528\u6570"},

    {"FILER_NETWORK_IO_TITLE", "\u7f51\u7edc I/O"},
    {"FILER_NETWORK_IO_HEADER", "\u7f51\u7edc I/O"},
    {"FILER_NETWORK_DETAILS", "\u7f51\u7edc\u63a5\u53e3"},
    {"FILER_ADDITIONAL_METRICS", "\u5176\u4ed6\u5ea6\u91cf"},
    {"FILER_NETWORK_IO_STATUS_COL", "\u72b6\u6001"},
    {"FILER_NETWORK_IO_NAME_COL", "\u540d\u79f0"},
    {"FILER_NETWORK_IO_TYPE_COL", "\u7c7b\u578b"},
    {"FILER_NETWORK_IO_TYPE_ETHERNET", "\u4ee5\u592a\u7f51"},
    {"FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "\u5feb\u901f\u4ee5\u592a\u7f51"},
    {"FILER_NETWORK_IO_TYPE_GB_ETHERNET", "\u5343\u5146\u4ee5\u592a\u7f51"},
    {"FILER_NETWORK_IO_TYPE_FDDI", "FDDI"},
    {"FILER_NETWORK_IO_TYPE_VIRTUAL", "\u865a\u62df"},
    {"FILER_NETWORK_IO_TYPE_OTHER", "\u5176\u4ed6"},
    {"FILER_NETWORK_IO_BANDWIDTH_COL", "\u5e26\u5bbd (Mb/\u79d2)"},
    {"FILER_NETWORK_IO_IPADDRESS_COL", "IP \u5730\u5740"},
    {"FILER_NETWORK_IO_GRAPH_TEXT", "\u7f51\u7edc I/O (KB/\u79d2)"},
    {"FILER_TOTAL_NETWORK_IO_SENT_RATE_COL", "\u7f51\u7edc\u53d1\u9001\u603b\u901f\u7387 (KB/\u79d2)"},
    {"FILER_TOTAL_NETWORK_IO_RECD_RATE_COL", "\u7f51\u7edc\u63a5\u6536\u603b\u901f\u7387 (KB/\u79d2)"},
    {"FILER_NETWORK_IO_SENT_RATE_COL", "\u7f51\u7edc\u53d1\u9001\u901f\u7387 (\u5343\u4f4d/\u79d2)"},
    {"FILER_NETWORK_IO_RECD_RATE_COL", "\u7f51\u7edc\u63a5\u6536\u901f\u7387 (\u5343\u4f4d/\u79d2)"},
    {"FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "\u5df2\u7528\u5e26\u5bbd (%)"},
    {"FILER_NETWORK_IO_INSTRUCTION", "\u6b64\u8868\u4e3a\u6bcf\u4e2a\u7f51\u7edc\u63a5\u53e3\u5206\u914d\u4e00\u884c\u3002"},
    {"FILER_DISK_IO_HEADER", "\u78c1\u76d8 I/O"},
    {"FILER_DISK_IO_GRAPH_TEXT", "\u78c1\u76d8 I/O (KB/\u79d2)"},
    {"FILER_TOTAL_DISK_READ_RATE", "\u78c1\u76d8\u8bfb\u53d6\u603b\u901f\u7387 (KB/\u79d2)"},
    {"FILER_TOTAL_DISK_WRITTEN_RATE", "\u78c1\u76d8\u5199\u5165\u603b\u901f\u7387 (KB/\u79d2)"},

    {"FILER_TELNET", "\u6253\u5f00 Telnet \u4f1a\u8bdd"},
    {"FILER_VIEW", "\u6253\u5f00 FilerView"},
    {"FILER_CLUSTER_PARTNER", "\u96c6\u7fa4\u5408\u4f5c\u4f19\u4f34"},

    {"FILER_QTREE_TITLE", "Qtree"},
    {"FILER_QTREE_STATUS_COL", "\u72b6\u6001"},
    {"FILER_QTREE_NAME_COL", "\u540d\u79f0"},
    {"FILER_QTREE_VOLUME_COL", "\u5377"},
    {"FILER_QTREE_TOTAL_COL", "\u5927\u5c0f (GB)"},
    {"FILER_QTREE_USED_COL", "\u5df2\u7528 (GB)"},
    {"FILER_QTREE_PCT_USED_COL", "\u5360\u7528\u7387 (%)"},
    {"FILER_QTREE_LIST", "Qtree"},

    {"FILER_CLUSTER_PARTNER_ALT",  "(\u672a\u627e\u5230\u96c6\u7fa4\u5408\u4f5c\u4f19\u4f34)"},
    {"FILER_CLUSTER_PARTNER_NAME" , "\u540d\u79f0"},
    {"FILER_CLUSTER_PARTNER_AVAILABILITY" , "\u53ef\u7528\u6027"},
    {"FILER_CLUSTER_PARTNER_ALERTS" , "\u9884\u8b66"},
    {"FILER_CLUSTER_PARTNER_TYPE" , "\u7c7b\u578b"},

    {"FILER_PERFORMANCE", "\u6027\u80fd"},
    {"FILER_VOLUMES", "\u5377"},
    {"FILER_VOLUMES_ALLOCATION", "\u5377\u5206\u914d\u60c5\u51b5"},
    {"FILER_CONFIGURATION_REPORT", "\u914d\u7f6e\u62a5\u544a"},
    {"FILER_CAPACITY_GROUP", "\u5bb9\u91cf"},
    {"FILER_OVERVIEW", "\u6982\u89c8"},
    {"FILER_PERFORMANCE_TITLE", "\u6027\u80fd\u6982\u89c8"},

    {"FILER_NFS_CLIENTS_TITLE" , "NFS \u5ba2\u6237\u673a"},
    {"FILER_CPU_UTILIZATION_TITLE" , "CPU \u5360\u7528\u7387 (%)"},
    {"FILER_CPU_UTILIZATION_PERCENT" , "CPU \u5360\u7528\u7387 (%)"},
    {"FILER_NUMBER_OF_CPUS" , "CPU \u6570\u91cf"},
    {"FILER_CPU_UTILIZATION_GRAPH_TEXT", "CPU \u5360\u7528\u7387 (%)"},

    {"FILER_ALERT_SEVERITY_COL", "\u4e25\u91cd\u6027"},
    {"FILER_METRIC_NAME_COL", "\u5ea6\u91cf\u540d"},
    {"FILER_ALERT_TRIGGERED_COL", "\u9884\u8b66\u89e6\u53d1\u65f6\u95f4"},
    {"FILER_LAST_CHECKED_COL", "\u4e0a\u6b21\u68c0\u67e5\u65f6\u95f4"},
    {"FILER_MESSAGE_COL", "\u6d88\u606f"},
    {"FILER_ALERT_ALTERNATE_TEXT", "\u5f53\u524d\u6ca1\u6709\u6253\u5f00\u7684\u5ea6\u91cf\u9884\u8b66"},
    {"FILER_METRIC_ALERTS", "\u9884\u8b66"},
    {"FILER_MANAGE_METRICS", "\u7ba1\u7406\u5ea6\u91cf"},

    {"FILER_STATUS_COL", "\u72b6\u6001"},
    {"FILER_VOLUME_COL", "\u5377"},
    {"FILER_AGGREGATE_COL", "\u805a\u96c6"},
    {"FILER_VOLUME_STATUS_COL", "\u4f7f\u7528\u72b6\u6001"},
    {"FILER_VOLUME_TOTAL_SIZE_COL", "\u5927\u5c0f (GB)"},
    {"FILER_VOLUME_USED_SIZE_COL", "\u5df2\u7528 (GB)"},
    {"FILER_VOLUME_AVAILABLE_SIZE_COL", "\u53ef\u7528 (GB)"},
    {"FILER_VOLUME_PERCENTAGE_USED_COL", "\u5360\u7528\u7387 (%)"},
    {"FILER_VOLUME_MAX_FILES_COL", "\u6700\u5927\u6587\u4ef6\u6570\u9650\u5236"},
    {"FILER_VOLUME_USED_FILES_COL", "\u5df2\u7528\u6587\u4ef6\u6570"},
    {"FILER_VOLUME_AVAIL_FILES_COL", "\u53ef\u7528\u6587\u4ef6\u6570"},
    {"FILER_VOLUME_PERCENT_FILES_COL", "\u5df2\u7528\u6587\u4ef6\u767e\u5206\u6bd4 (%)"},
    {"FILER_VOLUME_TYPE_COL", "\u5377\u7c7b\u578b"},
    {"FILER_ALT", "\u627e\u4e0d\u5230\u884c"},
    {"FILER_VOLUME_DESC","\u5df2\u7528\u91cf\u548c\u53ef\u7528\u91cf\u767e\u5206\u6bd4"},
    {"FILER_SNAPSHOT_COL","\u5377"},
    {"SNAPSHOT_LIST","\u5feb\u7167\u7a7a\u95f4"},


   {"FILER_SNAPSHOT_STATUS_COL","\u5feb\u7167\u72b6\u6001"},
   {"FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL","\u4fdd\u7559\u7a7a\u95f4\u5927\u5c0f (GB)"},
   {"FILER_SNAPSHOT_USED_SIZE_COL","\u5df2\u7528\u4fdd\u7559\u7a7a\u95f4 (GB)"},
   {"FILER_SNAPSHOT_PERCENTAGE_USED_COL","\u5df2\u7528\u4fdd\u7559\u7a7a\u95f4 (%)"},
   {"FILER_SNAPSHOT_AVAILABLE_SIZE_COL","\u53ef\u7528\u4fdd\u7559\u7a7a\u95f4 (GB)"},

   {"FILER_GROUP_TARGET_COL","\u76ee\u6807\u540d\u79f0"},
      {"FILER_GROUP_VERSION_COL","\u7248\u672c"},
      {"FILER_GROUP_MODEL_COL","\u578b\u53f7"},
      {"FILER_GROUP_VERSION_HEADER","\u7248\u672c\u4fe1\u606f"},
    {"NetApp Filers", "NetApp Filer"},


    //Disk details
      {"FILER_DISK_DETAILS_TITLE", "\u78c1\u76d8"},
      {"FILER_DISK_QTREE_DETAILS_TITLE", "\u5377\u8be6\u7ec6\u8d44\u6599"},
      {"FILER_NETWORK_IO_INDEX_COL", "\u7d22\u5f15"},
      {"FILER_AGENT_NAME", "\u4ee3\u7406"},
      {"FILER_TARGET_NOT_MONITORED", "\u672a\u53d7\u76d1\u89c6"},
      {"FILER_NOT_ENABLED","\u672a\u542f\u7528"},
      {"FILER_AGENT_NOT_FOUND","\u65e0\u6cd5\u8fde\u63a5\u5230\u76ee\u6807 {0} \u7684\u4ee3\u7406"},

      {"FILER_VOLUME_ALLOC_STATUS_COL", "\u5206\u914d\u72b6\u6001"},
      {"FILER_VOLUME_ALLOCATED_COL", "\u5df2\u5206\u914d (GB)"},
      {"FILER_VOLUME_UNALLOCATED_COL", "\u672a\u5206\u914d (GB)"},
      {"FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "\u5df2\u5206\u914d\u7684\u5377 (%)"},

      {"FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "\u6bcf\u79d2\u5df2\u7528\u5377\u5bb9\u91cf"},
      {"FILER_QTREE_USED_GRAPH_TEXT", "\u6bcf\u79d2\u5df2\u7528 Qtree \u5bb9\u91cf"},
      {"FILER_CAPACITY_GRAPH_TITLE", "\u5bb9\u91cf\u56fe\u5f62"},
      {"FILER_CAPACITY_VOLUME_HELP", "\u5377\u5bb9\u91cf"},
      {"FILER_VOLUME_CAPACITY_USED_TITLE", "\u5df2\u7528\u5377\u5bb9\u91cf (GB) "},
      {"FILER_CAPACITY_QTREE_HELP", "Qtree \u5bb9\u91cf"},
      {"FILER_QTREE_CAPACITY_USED_TITLE", "\u5df2\u7528 Qtree \u5bb9\u91cf (GB) "},
      {"FILER_NFS_STATISTICS_NFS_V2", "\u670d\u52a1\u5668 NFS V2:"},
      {"FILER_NFS_STATISTICS_NFS_V3", "\u670d\u52a1\u5668 NFS V3:"},
      {"FILER_NFS_STATISTICS_CALLS", "\u8c03\u7528"},
      {"NOT_AVAILABLE","\u4e0d\u53ef\u7528"},
      {"NOT_APPLICABLE","\u4e0d\u9002\u7528"},

      // ERROR MESSAGES
      {"ERR_GET_DATA_FROM_REPOS", "\u4ece\u8d44\u6599\u6863\u6848\u5e93\u83b7\u53d6\u76ee\u6807 {0} \u7684\u6570\u636e\u65f6\u51fa\u9519\u3002\u5f02\u5e38\u9519\u8bef: {1}"},
      {"ERR_TARGET_DOES_NOT_EXIST", "\u4ece\u8d44\u6599\u6863\u6848\u5e93\u67e5\u627e\u76ee\u6807 {0} \u65f6\u51fa\u9519\u3002\u8be5\u76ee\u6807\u4e0d\u5b58\u5728\u6216\u60a8\u6ca1\u6709\u8bbf\u95ee\u8be5\u76ee\u6807\u7684\u6743\u9650\u3002"},
      {"ERR_GET_DATA", "\u83b7\u53d6\u76ee\u6807 {0} \u7684\u6570\u636e\u65f6\u51fa\u9519\u3002\u5f02\u5e38\u9519\u8bef: {1}"},
      {"ERR_OBTAIN_EMD_DATA", "\u65e0\u6cd5\u83b7\u53d6\u76ee\u6807 {0} \u7684\u6570\u636e\u3002\u8be5\u76ee\u6807\u53ef\u80fd\u5df2\u5173\u95ed\u3002"},
      {"ERR_SWITCH_24H_VIEW", " \u5207\u6362\u5230\u524d 24 \u4e2a\u5c0f\u65f6\u7684\u89c6\u56fe\u3002"},
      {"REFRESHED_AT", "\u5237\u65b0\u65f6\u95f4: {0}"},
      {"SEVERITY", "\u4e25\u91cd\u6027"},
      {"METRIC_NAME", "\u5ea6\u91cf\u540d"},
      {"ALERT_TRIGGERED", "\u9884\u8b66\u89e6\u53d1\u65f6\u95f4"},
      {"LAST_CHECKED", "\u4e0a\u6b21\u68c0\u67e5\u65f6\u95f4"},
      {"MESSAGE", "\u6d88\u606f"},
      {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},

      {"FILER_ADD_NETAPP_FILER_TARGET", "\u6dfb\u52a0 Network Appliance Filer"},
      {"FILER_ADD_NETAPP_FILER_TARGET_PROPS", "\u5c5e\u6027"},
      {"FILER_ADD_NETAPP_FILER_TARGET_SUMMARY", "\u6982\u8981"},
      {"FILER_NETWORK_APPLIANCE_FILER", "Network Appliance Filer"},
      {"FILER_HOST_NAME", "\u4e3b\u673a\u540d\u6216 IP \u5730\u5740"},
      {"FILER_SNMP_READ_COMMUNITY_STRING", "SNMP \u8bfb\u56e2\u4f53\u5b57\u7b26\u4e32"},
      {"FILER_SNMP_READ_COMMUNITY_STRING_TIP", "(\u9ed8\u8ba4\u503c: public)"},
      {"FILER_SNMP_TIMEOUT", "SNMP \u8d85\u65f6"},
      {"FILER_SNMP_TIMEOUT_TIP", "(\u9ed8\u8ba4\u503c: 5 \u79d2)"},
      {"FILER_MONITORING_AGENT", "\u76d1\u89c6\u4ee3\u7406"},
      {"FILER_MONITORING_AGENT_NOT_FOUND", "\u627e\u4e0d\u5230\u76d1\u89c6\u4ee3\u7406"},


      {"FILER_TARGET_ADD_SUMMARY_PROPERTIES", "Network Appliance Filer \u5c5e\u6027"},

      {"FILER_PROPERTIES_NOT_FOUND", "\u627e\u4e0d\u5230\u5c5e\u6027"},
      {"TARGET_NAME_NOT_FOUND_ERR", "\u5fc5\u987b\u6307\u5b9a\u76ee\u6807\u540d\u79f0\u3002"},
      {"HOST_NAME_NOT_FOUND_ERR", "\u5fc5\u987b\u6307\u5b9a\u4e3b\u673a\u540d\u6216 IP \u5730\u5740\u3002"},
      {"OVERVIEW_ALERT_SUMMARY", "\u663e\u793a\u9884\u8b66\u4fe1\u606f\u7684\u8868"},


   };
   /**
    * The base class calls this when it first builds its lookup map, not on every getString. Once
    * that load has run, a bundle instance answers all lookups from its own map. Changes made to
    * the table after that point are therefore not seen by an instance that has already loaded, and
    * getBundle normally hands back a cached instance for the same base name and locale.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the static array itself rather than a copy, so every instance and every caller of
      // getContents sees the same rows. The base class copies the key and value pairs into its own
      // map, so later lookups do not read this array again.
      return contents;
   }
    
}
