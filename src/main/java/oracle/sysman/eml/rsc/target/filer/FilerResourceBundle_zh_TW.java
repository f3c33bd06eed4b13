/*
 * Supplies the Traditional Chinese (Taiwan) display text for the filer target pages as a
 * java.util.ListResourceBundle. The text covers labels, column headers and messages, keyed by
 * names for volumes, qtrees, disks, RAID groups, NFS and CIFS statistics, network I/O, CPU use,
 * alerts and the add-target form. Because the class name ends in _zh_TW, ResourceBundle.getBundle
 * selects it for that locale when asked for the bundle with the matching base name, and creates it
 * through the public no-argument constructor. Data moves one way: getContents hands the static
 * contents array to ListResourceBundle, which builds its lookup table from it on first use, and
 * getString or getObject then answer from that table.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, which implements handleGetObject and getKeys over the pairs returned
 * by getContents, so this subclass supplies only data and holds no instance state. A key absent
 * here is searched in the parent bundle that the loader attaches, and getObject throws
 * MissingResourceException when no bundle in the chain has it. Every value in the table is a
 * String, so getString succeeds for any key listed here; an entry of another type would make
 * getString throw ClassCastException.
 */
public class FilerResourceBundle_zh_TW extends ListResourceBundle
{
    /**
     * Must stay public and take no arguments because ResourceBundle.getBundle creates the bundle
     * by reflection through such a constructor; a class that declared only constructors with
     * parameters could not be loaded that way. It does nothing, since all the data lives in the
     * static field.
     */
    public FilerResourceBundle_zh_TW()
    {
    }
    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle calls this when it
     * builds its lookup map. It reads element 0 of each pair as the String key and element 1 as
     * the value, so every row must keep the key first and the text second. A null key or value
     * would make that build fail with NullPointerException. Example: the row whose first element
     * is FILER_VERSION is what getString("FILER_VERSION") answers with, returning that row's
     * second element.
     */
    public Object[][] getContents()
    {
        // Several labels in the returned table carry their unit inside the text, such as (GB), (%)
        // or a per-second rate. The NFS operation columns mostly keep plain ASCII operation names
        // such as read, write and mkdir. This bundle formats no numbers, so any change of unit in
        // the shown data has to be matched by editing the label text here.
        return contents;
    }
    /**
     * Table of key/value rows. Row order does not affect lookups, because they go through a map
     * keyed by the first element. Keys are matched exactly, including case and spaces, as the one
     * key containing spaces shows. A key listed twice, such as FILER_NFS_STATFS_COL, is put into
     * the map twice and the later row wins; both rows carry the same text, so the outcome is
     * unchanged. Values containing {0} or {1} are MessageFormat patterns and are returned
     * unformatted. Whitespace at either end of a value, as at the start of ERR_SWITCH_24H_VIEW, is
     * kept as written.
     */
    static final Object contents[][] = {
        {
            "FILER_VENDOR_NETWORK_APPLIANCE", "\u7db2\u8def\u8a2d\u5099"
        }, {
            "FILER_VENDOR_DELL", "Dell Computer Corporation"
        }, {
            "FILER_FILER", "\u6a94\u6848\u7ba1\u7406\u54e1"
        }, {
            "FILER_CLUSTERED_FILER", "\u53e2\u96c6\u5316\u6a94\u6848\u7ba1\u7406\u54e1"
        }, {
            "FILER_NETCACHE", "NetCache"
        }, {
            "FILER_CURRENT_STATUS", "\u76ee\u524d\u7684\u72c0\u614b"
        }, {
            "FILER_UP_TIME", "\u6b63\u5e38\u904b\u4f5c\u6642\u9593"
        }, {
            "FILER_VERSION", "\u7248\u672c"
        }, {
            "FILER_IP_ADDRESS", "IP \u4f4d\u5740"
        }, {
            "FILER_VENDOR", "\u5ee0\u5546"
        }, {
            "FILER_MODEL", "\u578b\u865f"
        }, {
            "FILER_TYPE", "\u985e\u578b"
        }, {
            "FILER_SYSTEM_ID", "\u7cfb\u7d71 ID"
        }, {
            "FILER_VOLUME_CAPACITY_TOTAL", "\u50b3\u7d71\u78c1\u789f\u5340\u5bb9\u91cf\u7e3d\u8a08"
        }, {
            "FILER_VOLUME_CAPACITY_USED", "\u5df2\u4f7f\u7528\u7684\u50b3\u7d71\u78c1\u789f\u5340\u5bb9\u91cf"
        }, {
            "FILER_AGGREGATE_CAPACITY_TOTAL", "\u805a\u7e3d\u5bb9\u91cf\u7e3d\u8a08"
        }, {
            "FILER_AGGREGATE_CAPACITY_ALLOCATED", "\u914d\u7f6e\u7684\u805a\u7e3d\u5bb9\u91cf"
        }, {
            "FILER_FLEXIBLE_CAPACITY_TOTAL", "\u5f48\u6027\u78c1\u789f\u5340\u5bb9\u91cf\u7e3d\u8a08"
        }, {
            "FILER_FLEXIBLE_CAPACITY_ALLOCATED", "\u914d\u7f6e\u7684\u5f48\u6027\u78c1\u789f\u5340\u5bb9\u91cf"
        }, {
            "FILER_QTREE_CAPACITY_LIMIT", "Q \u6a39\u72c0\u7d50\u69cb\u5bb9\u91cf\u9650\u5236"
        }, {
            "FILER_NO_QTREES_FOUND", "\u627e\u4e0d\u5230 Q \u6a39\u72c0\u7d50\u69cb"
        }, {
            "GENERAL", "\u4e00\u822c"
        }, {
            "STATE", "\u72c0\u614b"
        }, {
            "RELATED_LINKS", "\u76f8\u95dc\u9023\u7d50"
        }, {
            "FILER_QTREE_CAPACITY_USED", "\u5df2\u4f7f\u7528 Q \u6a39\u72c0\u7d50\u69cb\u5bb9\u91cf"
        }, {
            "FILER_TOTAL_DISK_CAPACITY", "\u7e3d\u5171\u78c1\u789f\u5bb9\u91cf(GB)"
        }, {
            "FILER_OVERALL_APPLIANCE_STATUS", "\u8a2d\u5099\u72c0\u6cc1"
        }, {
            "FILER_NETWORK_FILE_OPS_PERSEC", "\u7db2\u8def\u6a94\u6848 OPS/\u79d2"
        }, {
            "FILER_NFS_OPERATIONS", "NFS \u4f5c\u696d"
        }, {
            "FILER_CIFS_OPERATIONS", "CIFS \u4f5c\u696d"
        }, {
            "FILER_NETWORK_IO", "\u7db2\u8def I/O"
        }, {
            "FILER_NETWORK_OP_PERSEC", "\u7db2\u8def\u8f38\u51fa/\u79d2"
        }, {
            "FILER_NETWORK_IP_PERSEC", "\u7db2\u8def\u8f38\u5165/\u79d2"
        }, {
            "FILER_FILE_SYSTEMS", "\u6a94\u6848\u7cfb\u7d71"
        }, {
            "FILER_QTREES", "Q \u6a39\u72c0\u7d50\u69cb"
        }, {
            "FILER_CPU_UTILIZATION", "CPU \u4f7f\u7528\u7387 (%)"
        }, {
            "FILER_ALERTS", "\u5176\u4ed6\u8b66\u793a"
        }, {
            "FILER_DISK_SUMMARY", "\u78c1\u789f\u6458\u8981"
        }, {
            "FILER_SPARE_DISKS", "\u5099\u7528\u78c1\u789f"
        }, {
            "FILER_FD_ADDING_SPARE_COL", "\u65b0\u589e\u5099\u7528\u78c1\u789f"
        }, {
            "FILER_NFS_STATISTICS", "NFS \u7d71\u8a08\u8cc7\u6599"
        }, {
            "FILER_RAID_CONFIGURATION", "RAID \u7d44\u614b"
        }, {
            "FILER_ALL_METRICS", "\u6240\u6709\u6e2c\u91cf\u7d50\u679c"
        }, {
            "HOST_TARGET_LIST", "\u76ee\u6a19"
        }, {
            "FILER_DISK_SUMMARY_TITLE", "\u78c1\u789f\u6458\u8981"
        }, {
            "FILER_SPARE_DISKS_TITLE", "\u5099\u7528\u78c1\u789f"
        }, {
            "FILER_RAID_CONFIGURATION_TITLE", "RAID \u7d44\u614b"
        }, {
            "FILER_SPARE_DISKS_ALT", "(\u627e\u4e0d\u5230\u300c\u5099\u7528\u78c1\u789f\u300d)"
        }, {
            "FILER_DISK_SUMMARY_ALT", "(\u627e\u4e0d\u5230\u300c\u78c1\u789f\u300d)"
        }, {
            "FILER_NFS_STATISTICS_ALT", "(\u627e\u4e0d\u5230\u300cNFS \u7d71\u8a08\u8cc7\u6599\u300d)"
        }, {
            "FILER_RAID_CONFIGURATION_ALT", "(\u627e\u4e0d\u5230\u300cRaid \u7d44\u614b\u300d)"
        }, {
            "VOLUME_LIST", "\u78c1\u789f\u5340\u4f7f\u7528\u72c0\u6cc1"
        }, {
            "VOLUME__ALLOCATED_LIST", "\u78c1\u789f\u5340\u914d\u7f6e"
        }, {
            "FILER_FS_SRNO_COL", "\u5e8f\u865f"
        }, {
            "FILER_FS_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_FS_FILESYSTEM_COL", "\u6a94\u6848\u7cfb\u7d71"
        }, {
            "FILER_FS_TOTAL_COL", "\u7e3d\u8a08 (GB)"
        }, {
            "FILER_FS_USED_COL", "\u5df2\u4f7f\u7528 (GB)"
        }, {
            "FILER_FS_AVAILABLE_COL", "\u53ef\u7528 (GB)"
        }, {
            "FILER_FS_PERCENTAGE_USED_COL", "\u5df2\u4f7f\u7528 (%)"
        }, {
            "FILER_FS_MAX_FILES_COL", "\u6a94\u6848\u4e0a\u9650"
        }, {
            "FILER_FS_USED_FILES_COL", "\u5df2\u4f7f\u7528\u7684\u6a94\u6848"
        }, {
            "FILER_FS_AVAIL_FILES_COL", "\u53ef\u7528\u7684\u6a94\u6848"
        }, {
            "FILER_FS_PERCENT_FILES_COL", "\u5df2\u4f7f\u7528\u7684\u6a94\u6848 (%)"
        }, {
            "FILER_FS_FILEUSED_COL", "\u5df2\u4f7f\u7528\u7684\u6a94\u6848"
        }, {
            "FILER_FS_FILES_AVAILABLE_COL", "\u53ef\u7528\u7684\u6a94\u6848"
        }, {
            "FILER_FS_PERCENTAGE_FILES_USED_COL", "\u5df2\u4f7f\u7528\u7684\u6a94\u6848 (%)"
        }, {
            "FILER_FS_MOUNTED_ON_COL", "\u639b\u8f09\u958b\u555f"
        }, {
            "FILER_FD_SRNO_COL", "\u7d22\u5f15"
        }, {
            "FILER_FD_DISK_NAME_COL", "\u78c1\u789f\u540d\u7a31"
        }, {
            "FILER_FD_SPARE_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_FD_TOTALMB_COL", "\u5927\u5c0f (GB)"
        }, {
            "FILER_FD_SPARE_SHELF_COL", "\u67b6"
        }, {
            "FILER_FD_SPARE_BAY_COL", "\u7a7a\u9593"
        }, {
            "FILER_FD_SPARE_INSTRUCTION", "\u5f85\u547d\u6a21\u5f0f\u7684\u5099\u7528\u78c1\u789f, \u7528\u65bc\u63a5\u7ba1\u4f5c\u7528\u4e2d\u78c1\u789f\u5931\u6557\u6642\u7684\u4f5c\u696d."
        },
        {
            "FILER_RC_DISK_DRIVER_NAME_COL", "\u78c1\u789f"
        }, {
            "FILER_RC_DISK_DRIVER_TYPE_COL", "\u78c1\u789f\u985e\u578b"
        }, {
            "FILER_RC_VOLUME_COL", "\u78c1\u789f\u5340"
        }, {
            "FILER_RC_RAID_GROUP_COL", "RAID \u7fa4\u7d44"
        }, {
            "FILER_RC_RAID_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_RC_ACTIVE", "\u4f5c\u7528\u4e2d"
        }, {
            "FILER_RC_RECONSTRUCTION_IN_PROGRESS", "\u91cd\u65b0\u5efa\u69cb\u9032\u884c\u4e2d"
        }, {
            "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "\u540c\u4f4d\u91cd\u65b0\u5efa\u69cb\u9032\u884c\u4e2d"
        }, {
            "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "\u540c\u4f4d\u9a57\u8b49\u9032\u884c\u4e2d"
        }, {
            "FILER_RC_SCRUBBING_IN_PROGRESS", "\u6e05\u7406\u4f5c\u696d\u9032\u884c\u4e2d"
        }, {
            "FILER_RC_FAILED", "\u5931\u6557"
        }, {
            "FILER_RC_TOTAL_GB_COL", "\u5927\u5c0f (GB)"
        }, {
            "FILER_RC_USED_GB_COL", "\u5df2\u4f7f\u7528 (GB)"
        }, {
            "FILER_RC_SHELF_COL", "\u67b6"
        }, {
            "FILER_RC_BAY_COL", "\u7a7a\u9593"
        }, {
            "FILER_RC_INSTRUCTION", "\u6b64\u8868\u683c\u4e2d\u6709\u4e00\u500b\u8cc7\u6599\u5217, \u5176\u4e2d\u662f\u6307\u6d3e\u7d66 RAID \u7fa4\u7d44\u7684\u6bcf\u4e00\u500b\u78c1\u789f."
        },
        {
            "FILER_DS_TOTAL_DISKS_COL", "\u7a7a\u9593\u7e3d\u8a08"
        }, {
            "FILER_DS_ACTIVE_DISKS_COL", "\u4f5c\u7528\u4e2d\u78c1\u789f"
        }, {
            "FILER_DS_RECONSTRUCTING_DISKS_COL", "\u91cd\u65b0\u5efa\u69cb\u78c1\u789f"
        }, {
            "FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "\u91cd\u65b0\u5efa\u69cb\u540c\u4f4d\u78c1\u789f"
        }, {
            "FILER_DS_VERIFYING_PARITY_DISKS_COL", "\u6aa2\u67e5\u540c\u4f4d\u78c1\u789f"
        }, {
            "FILER_DS_SCRUBBING_DISKS_COL", "\u6e05\u7406\u78c1\u789f"
        }, {
            "FILER_DS_FAILED_DISKS_COL", "\u5931\u6557\u7684\u78c1\u789f"
        }, {
            "FILER_DS_SPARE_DISKS_COL", "\u5099\u7528\u78c1\u789f"
        }, {
            "FILER_NFS_NULL_COL", "null"
        }, {
            "FILER_NFS_GETATTR_COL", "getatttr"
        }, {
            "FILER_NFS_SETATTR_COL", "setattr"
        }, {
            "FILER_NFS_ROOT_COL", "root"
        }, {
            "FILER_NFS_LOOKUP_COL", "lookup"
        }, {
            "FILER_NFS_READLINK_COL", "readlink"
        }, {
            "FILER_NFS_READ_COL", "read"
        }, {
            "FILER_NFS_WRCACHE_COL", "wrcache"
        }, {
            "FILER_NFS_WRITE_COL", "write"
        }, {
            "FILER_NFS_CREATE_COL", "create"
        }, {
            "FILER_NFS_REMOVE_COL", "\u79fb\u9664"
        }, {
            "FILER_NFS_RENAME_COL", "rename"
        }, {
            "FILER_NFS_LINK_COL", "\u9023\u7d50"
        }, {
            "FILER_NFS_SYMLINK_COL", "symlink"
        }, {
            "FILER_NFS_MKDIR_COL", "mkdir"
        }, {
            "FILER_NFS_RMDIR_COL", "rmdir"
        }, {
            "FILER_NFS_READDIR_COL", "readdir"
        }, {
            "FILER_NFS_STATFS_COL", "statfs"
        }, {
            "FILER_NFS_ACCESS_COL", "access"
        }, {
            "FILER_NFS_MKNOD_COL", "mknod"
        }, {
            "FILER_NFS_READDIR_PLUS_COL", "readdir+"
        }, {
            "FILER_NFS_STATFS_COL", "statfs"
        }, {
            "FILER_NFS_FSSTAT_COL", "fsstat"
        }, {
            "FILER_NFS_FSINFO_COL", "fsinfo"
        }, {
            "FILER_NFS_PATHCONF_COL", "pathconf"
        }, {
            "FILER_NFS_COMMIT_COL", "commit"
        }, {
            "FILER_CIFS_TITLE", "CIFS \u4f5c\u696d"
        }, {
            "FILER_FILESYSTEM_DESC", "\u6a94\u6848\u4f7f\u7528\u8207\u53ef\u7528\u767e\u5206\u6bd4"
        }, {
            "FILER_HEALTH_LABEL_COL", "\u8a2d\u5099\u72c0\u6cc1"
        }, {
            "FILER_HEALTH_VALUE_COL", "\u503c"
        }, {
            "FILER_HEALTH_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_CIFS_BAD_CALLS", "CIFS \u7121\u6548\u547c\u53eb"
        }, {
            "FILER_CIFS_CALLS", "CIFS \u547c\u53eb (\u79d2)"
        }, {
            "FILER_CIFS_TOTAL_BAD_CALLS", "CIFS \u7121\u6548\u547c\u53eb (%)"
        }, {
            "FILER_CIFS_TOTAL_CALLS", "CIFS \u547c\u53eb (\u79d2)"
        }, {
            "FILER_CIFS_CALLS_RATE_GRAPH_TEXT", "CIFS \u547c\u53eb (\u79d2)"
        }, {
            "FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "CIFS \u7121\u6548\u547c\u53eb (\u79d2)"
        }, {
            "FILER_NFS_CALLS", "NFS \u547c\u53eb (\u79d2)"
        }, {
            "FILER_NFS_BAD_CALLS", "NFS \u7121\u6548\u547c\u53eb"
        }, {
            "FILER_NFS_TOTAL_BAD_CALLS", "NFS \u7121\u6548\u547c\u53eb (%)"
        }, {
            "FILER_NFS_TOTAL_CALLS", "NFS \u547c\u53eb (\u79d2)"
        }, {
            "FILER_NFS_CALLS_RATE_GRAPH_TEXT", "NFS \u547c\u53eb (\u79d2)"
        }, {
            "FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT", "NFS \u7121\u6548\u547c\u53eb (\u79d2)"
        }, {
            "FILER_NETWORK_IO_TITLE", "\u7db2\u8def I/O"
        }, {
            "FILER_NETWORK_IO_HEADER", "\u7db2\u8def I/O"
        }, {
            "FILER_NETWORK_DETAILS", "\u7db2\u8def\u4ecb\u9762"
        }, {
            "FILER_ADDITIONAL_METRICS", "\u5176\u4ed6\u6e2c\u91cf\u7d50\u679c"
        }, {
            "FILER_NETWORK_IO_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_NETWORK_IO_NAME_COL", "\u540d\u7a31"
        }, {
            "FILER_NETWORK_IO_TYPE_COL", "\u985e\u578b"
        }, {
            "FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet"
        }, {
            "FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "Fast Ethernet"
        }, {
            "FILER_NETWORK_IO_TYPE_GB_ETHERNET", "Gigabit Ethernet"
        }, {
            "FILER_NETWORK_IO_TYPE_FDDI", "FDDI"
        }, {
            "FILER_NETWORK_IO_TYPE_VIRTUAL", "\u865b\u64ec"
        }, {
            "FILER_NETWORK_IO_TYPE_OTHER", "\u5176\u4ed6"
        }, {
            "FILER_NETWORK_IO_BANDWIDTH_COL", "\u983b\u5bec (Mb/\u79d2)"
        }, {
            "FILER_NETWORK_IO_IPADDRESS_COL", "IP \u4f4d\u5740"
        }, {
            "FILER_NETWORK_IO_GRAPH_TEXT", "\u7db2\u8def I/O (KB/\u79d2)"
        }, {
            "FILER_TOTAL_NETWORK_IO_SENT_RATE_COL", "\u7e3d\u7db2\u8def\u50b3\u9001\u901f\u7387 (Kb/\u79d2)"
        }, {
            "FILER_TOTAL_NETWORK_IO_RECD_RATE_COL", "\u7e3d\u7db2\u8def\u63a5\u6536\u901f\u7387 (Kb/\u79d2)"
        }, {
            "FILER_NETWORK_IO_SENT_RATE_COL", "\u7db2\u8def\u50b3\u9001\u901f\u7387 (Kb/\u79d2)"
        }, {
            "FILER_NETWORK_IO_RECD_RATE_COL", "\u7db2\u8def\u63a5\u6536\u901f\u7387 (Kb/\u79d2)"
        }, {
            "FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "\u5df2\u4f7f\u7528\u7684\u983b\u5bec (%)"
        }, {
            "FILER_NETWORK_IO_INSTRUCTION", "\u6b64\u8868\u683c\u4e2d\u6709\u4e00\u500b\u8cc7\u6599\u5217, \u5176\u4e2d\u662f\u6bcf\u500b\u7db2\u8def\u4ecb\u9762."
        }, {
            "FILER_DISK_IO_HEADER", "\u78c1\u789f I/O"
        }, {
            "FILER_DISK_IO_GRAPH_TEXT", "\u78c1\u789f I/O (KB/\u79d2)"
        }, {
            "FILER_TOTAL_DISK_READ_RATE", "\u7e3d\u78c1\u789f\u8b80\u53d6\u901f\u7387 (KB/\u79d2)"
        }, {
            "FILER_TOTAL_DISK_WRITTEN_RATE", "\u7e3d\u78c1\u789f\u5beb\u5165\u901f\u7387 (KB/\u79d2)"
        }, {
            "FILER_TELNET", "\u958b\u555f Telnet \u968e\u6bb5\u4f5c\u696d"
        }, {
            "FILER_VIEW", "\u958b\u555f\u6a94\u6848\u7ba1\u7406\u54e1\u6aa2\u8996"
        }, {
            "FILER_CLUSTER_PARTNER", "\u53e2\u96c6\u5925\u4f34"
        }, {
            "FILER_QTREE_TITLE", "Q \u6a39\u72c0\u7d50\u69cb"
        }, {
            "FILER_QTREE_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_QTREE_NAME_COL", "\u540d\u7a31"
        }, {
            "FILER_QTREE_VOLUME_COL", "\u78c1\u789f\u5340"
        }, {
            "FILER_QTREE_TOTAL_COL", "\u5927\u5c0f (GB)"
        }, {
            "FILER_QTREE_USED_COL", "\u5df2\u4f7f\u7528 (GB)"
        }, {
            "FILER_QTREE_PCT_USED_COL", "\u5df2\u4f7f\u7528 (%)"
        }, {
            "FILER_QTREE_LIST", "Q \u6a39\u72c0\u7d50\u69cb"
        }, {
            "FILER_CLUSTER_PARTNER_ALT", "(\u627e\u4e0d\u5230\u53e2\u96c6\u5925\u4f34)"
        }, {
            "FILER_CLUSTER_PARTNER_NAME", "\u540d\u7a31"
        }, {
            "FILER_CLUSTER_PARTNER_AVAILABILITY", "\u4f7f\u7528\u72c0\u614b"
        }, {
            "FILER_CLUSTER_PARTNER_ALERTS", "\u8b66\u793a"
        }, {
            "FILER_CLUSTER_PARTNER_TYPE", "\u985e\u578b"
        }, {
            "FILER_PERFORMANCE", "\u6548\u80fd"
        }, {
            "FILER_VOLUMES", "\u78c1\u789f\u5340"
        }, {
            "FILER_VOLUMES_ALLOCATION", "\u78c1\u789f\u5340\u914d\u7f6e"
        }, {
            "FILER_CONFIGURATION_REPORT", "\u7d44\u614b\u5831\u544a"
        }, {
            "FILER_CAPACITY_GROUP", "\u5bb9\u91cf"
        }, {
            "FILER_OVERVIEW", "\u7e3d\u89bd"
        }, {
            "FILER_PERFORMANCE_TITLE", "\u6548\u80fd\u7e3d\u89bd"
        }, {
            "FILER_NFS_CLIENTS_TITLE", "NFS \u5f9e\u5c6c\u7aef"
        }, {
            "FILER_CPU_UTILIZATION_TITLE", "CPU \u4f7f\u7528\u7387 (%)"
        }, {
            "FILER_CPU_UTILIZATION_PERCENT", "CPU \u4f7f\u7528\u7387 (%)"
        }, {
            "FILER_NUMBER_OF_CPUS", "CPU \u6578\u76ee"
        }, {
            "FILER_CPU_UTILIZATION_GRAPH_TEXT", "CPU \u4f7f\u7528\u7387 (%)"
        }, {
            "FILER_ALERT_SEVERITY_COL", "\u56b4\u91cd\u5ea6"
        }, {
            "FILER_METRIC_NAME_COL", "\u6e2c\u91cf\u7d50\u679c\u540d\u7a31"
        }, {
            "FILER_ALERT_TRIGGERED_COL", "\u89f8\u767c\u8b66\u793a\u7684\u6642\u9593"
        }, {
            "FILER_LAST_CHECKED_COL", "\u4e0a\u6b21\u6aa2\u67e5\u6642\u9593"
        }, {
            "FILER_MESSAGE_COL", "\u8a0a\u606f"
        }, {
            "FILER_ALERT_ALTERNATE_TEXT", "\u76ee\u524d\u6c92\u6709\u672a\u89e3\u6c7a\u7684\u6e2c\u91cf\u7d50\u679c\u8b66\u793a"
        }, {
            "FILER_METRIC_ALERTS", "\u8b66\u793a"
        }, {
            "FILER_MANAGE_METRICS", "\u7ba1\u7406\u6e2c\u91cf\u7d50\u679c"
        }, {
            "FILER_STATUS_COL", "\u72c0\u614b"
        }, {
            "FILER_VOLUME_COL", "\u78c1\u789f\u5340"
        }, {
            "FILER_AGGREGATE_COL", "\u805a\u7e3d"
        }, {
            "FILER_VOLUME_STATUS_COL", "\u4f7f\u7528\u72c0\u614b"
        }, {
            "FILER_VOLUME_TOTAL_SIZE_COL", "\u5927\u5c0f (GB)"
        }, {
            "FILER_VOLUME_USED_SIZE_COL", "\u5df2\u4f7f\u7528 (GB)"
        }, {
            "FILER_VOLUME_AVAILABLE_SIZE_COL", "\u53ef\u7528 (GB)"
        }, {
            "FILER_VOLUME_PERCENTAGE_USED_COL", "\u5df2\u4f7f\u7528 (%)"
        }, {
            "FILER_VOLUME_MAX_FILES_COL", "\u6a94\u6848\u4e0a\u9650"
        }, {
            "FILER_VOLUME_USED_FILES_COL", "\u5df2\u4f7f\u7528\u7684\u6a94\u6848"
        }, {
            "FILER_VOLUME_AVAIL_FILES_COL", "\u53ef\u7528\u7684\u6a94\u6848"
        }, {
            "FILER_VOLUME_PERCENT_FILES_COL", "\u5df2\u4f7f\u7528\u7684\u6a94\u6848 (%)"
        }, {
            "FILER_VOLUME_TYPE_COL", "\u78c1\u789f\u5340\u985e\u578b"
        }, {
            "FILER_ALT", "\u627e\u4e0d\u5230\u8cc7\u6599\u5217"
        }, {
            "FILER_VOLUME_DESC", "\u5df2\u4f7f\u7528\u548c\u53ef\u7528\u7684\u767e\u5206\u6bd4"
        }, {
            "FILER_SNAPSHOT_COL", "\u78c1\u789f\u5340"
        }, {
            "SNAPSHOT_LIST", "\u5feb\u7167\u7a7a\u9593"
        }, {
            "FILER_SNAPSHOT_STATUS_COL", "\u5feb\u7167\u72c0\u614b"
        }, {
            "FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL", "\u4fdd\u7559\u5927\u5c0f (GB)"
        }, {
            "FILER_SNAPSHOT_USED_SIZE_COL", "\u5df2\u4f7f\u7528\u7684\u4fdd\u7559 (GB)"
        }, {
            "FILER_SNAPSHOT_PERCENTAGE_USED_COL", "\u5df2\u4f7f\u7528\u7684\u4fdd\u7559 (%)"
        }, {
            "FILER_SNAPSHOT_AVAILABLE_SIZE_COL", "\u53ef\u7528\u7684\u4fdd\u7559 (GB)"
        }, {
            "FILER_GROUP_TARGET_COL", "\u76ee\u6a19\u540d\u7a31"
        }, {
            "FILER_GROUP_VERSION_COL", "\u7248\u672c"
        }, {
            "FILER_GROUP_MODEL_COL", "\u578b\u865f"
        }, {
            "FILER_GROUP_VERSION_HEADER", "\u7248\u672c\u8cc7\u8a0a"
        }, {
            "NetApp Filers", "NetApp \u6a94\u6848\u7ba1\u7406\u54e1"
        }, {
            "FILER_DISK_DETAILS_TITLE", "\u78c1\u789f"
        }, {
            "FILER_DISK_QTREE_DETAILS_TITLE", "\u78c1\u789f\u5340\u8a73\u7d30\u8cc7\u8a0a"
        }, {
            "FILER_NETWORK_IO_INDEX_COL", "\u7d22\u5f15"
        }, {
            "FILER_AGENT_NAME", "\u4ee3\u7406\u7a0b\u5f0f"
        }, {
            "FILER_TARGET_NOT_MONITORED", "\u672a\u76e3\u7763"
        }, {
            "FILER_NOT_ENABLED", "\u672a\u555f\u7528"
        }, {
            "FILER_AGENT_NOT_FOUND", "\u7121\u6cd5\u9023\u7dda\u76ee\u6a19 {0} \u7684\u300c\u4ee3\u7406\u7a0b\u5f0f\u300d"
        }, {
            "FILER_VOLUME_ALLOC_STATUS_COL", "\u914d\u7f6e\u72c0\u614b"
        }, {
            "FILER_VOLUME_ALLOCATED_COL", "\u5df2\u914d\u7f6e (GB)"
        }, {
            "FILER_VOLUME_UNALLOCATED_COL", "\u672a\u914d\u7f6e (GB)"
        }, {
            "FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "\u914d\u7f6e\u7684\u78c1\u789f\u5340 (%)"
        }, {
            "FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "\u4f7f\u7528\u7684\u78c1\u789f\u5340\u5bb9\u91cf (\u79d2)"
        }, {
            "FILER_QTREE_USED_GRAPH_TEXT", "\u4f7f\u7528\u7684 Q \u6a39\u72c0\u7d50\u69cb\u5bb9\u91cf (\u79d2)"
        }, {
            "FILER_CAPACITY_GRAPH_TITLE", "\u5bb9\u91cf\u5716\u5f62"
        }, {
            "FILER_CAPACITY_VOLUME_HELP", "\u78c1\u789f\u5340\u5bb9\u91cf"
        }, {
            "FILER_VOLUME_CAPACITY_USED_TITLE", "\u5df2\u4f7f\u7528\u7684\u78c1\u789f\u5340\u5bb9\u91cf (GB) "
        }, {
            "FILER_CAPACITY_QTREE_HELP", "Q \u6a39\u72c0\u7d50\u69cb\u5bb9\u91cf"
        }, {
            "FILER_QTREE_CAPACITY_USED_TITLE", "\u5df2\u4f7f\u7528\u7684 Q \u6a39\u72c0\u7d50\u69cb\u5bb9\u91cf (GB) "
        }, {
            "FILER_NFS_STATISTICS_NFS_V2", "\u4f3a\u670d\u5668 NFS V2:"
        }, {
            "FILER_NFS_STATISTICS_NFS_V3", "\u4f3a\u670d\u5668 NFS V3:"
        }, {
            "FILER_NFS_STATISTICS_CALLS", "\u547c\u53eb"
        }, {
            "NOT_AVAILABLE", "\u7121\u6cd5\u4f7f\u7528"
        }, {
            "NOT_APPLICABLE", "\u4e0d\u9069\u7528"
        }, {
            "ERR_GET_DATA_FROM_REPOS", "\u5f9e\u5132\u5b58\u5340\u57df\u53d6\u5f97\u76ee\u6a19 {0} \u7684\u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4. \u7570\u5e38\u72c0\u6cc1: {1}"
        }, {
            "ERR_TARGET_DOES_NOT_EXIST", "\u5728\u5132\u5b58\u5340\u57df\u5c0b\u627e\u76ee\u6a19 {0} \u6642\u767c\u751f\u932f\u8aa4. \u76ee\u6a19\u4e0d\u5b58\u5728, \u6216\u60a8\u6c92\u6709\u76ee\u6a19\u7684\u5b58\u53d6\u6b0a."
        }, {
            "ERR_GET_DATA", "\u53d6\u5f97\u76ee\u6a19 {0} \u7684\u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4. \u7570\u5e38\u72c0\u6cc1: {1}"
        }, {
            "ERR_OBTAIN_EMD_DATA", "\u7121\u6cd5\u53d6\u5f97\u76ee\u6a19 {0} \u7684\u8cc7\u6599. \u76ee\u6a19\u53ef\u80fd\u5df2\u7d93\u505c\u7528."
        }, {
            "ERR_SWITCH_24H_VIEW", " \u5207\u63db\u81f3\u904e\u53bb 24 \u5c0f\u6642\u7684\u6aa2\u8996."
        }, {
            "REFRESHED_AT", "\u5728 {0} \u91cd\u65b0\u6574\u7406"
        }, {
            "SEVERITY", "\u56b4\u91cd\u5ea6"
        }, {
            "METRIC_NAME", "\u6e2c\u91cf\u7d50\u679c\u540d\u7a31"
        }, {
            "ALERT_TRIGGERED", "\u89f8\u767c\u8b66\u793a\u7684\u6642\u9593"
        }, {
            "LAST_CHECKED", "\u4e0a\u6b21\u6aa2\u67e5\u6642\u9593"
        }, {
            "MESSAGE", "\u8a0a\u606f"
        }, {
            "TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"
        }, {
            "FILER_ADD_NETAPP_FILER_TARGET", "\u65b0\u589e\u7db2\u8def\u8a2d\u5099\u6a94\u6848\u7ba1\u7406\u54e1"
        }, {
            "FILER_ADD_NETAPP_FILER_TARGET_PROPS", "\u7279\u6027"
        }, {
            "FILER_ADD_NETAPP_FILER_TARGET_SUMMARY", "\u6458\u8981"
        }, {
            "FILER_NETWORK_APPLIANCE_FILER", "\u7db2\u8def\u8a2d\u5099\u6a94\u6848\u7ba1\u7406\u54e1"
        }, {
            "FILER_HOST_NAME", "\u4e3b\u6a5f\u540d\u7a31\u6216 IP \u4f4d\u5740"
        }, {
            "FILER_SNMP_READ_COMMUNITY_STRING", "SNMP \u8b80\u53d6\u901a\u8a0a\u7fa4\u9ad4\u5b57\u4e32"
        }, {
            "FILER_SNMP_READ_COMMUNITY_STRING_TIP", "(\u9810\u8a2d\u503c: public)"
        }, {
            "FILER_SNMP_TIMEOUT", "SNMP \u903e\u6642"
        }, {
            "FILER_SNMP_TIMEOUT_TIP", "(\u9810\u8a2d\u503c: 5 \u79d2)"
        }, {
            "FILER_MONITORING_AGENT", "\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f"
        }, {
            "FILER_MONITORING_AGENT_NOT_FOUND", "\u627e\u4e0d\u5230\u76e3\u7763\u4ee3\u7406\u7a0b\u5f0f"
        }, {
            "FILER_TARGET_ADD_SUMMARY_PROPERTIES", "\u7db2\u8def\u8a2d\u5099\u6a94\u6848\u7ba1\u7406\u54e1\u7279\u6027"
        }, {
            "FILER_PROPERTIES_NOT_FOUND", "\u627e\u4e0d\u5230\u7279\u6027"
        }, {
            "TARGET_NAME_NOT_FOUND_ERR", "\u5fc5\u9808\u6307\u5b9a\u300c\u76ee\u6a19\u540d\u7a31\u300d."
        }, {
            "HOST_NAME_NOT_FOUND_ERR", "\u5fc5\u9808\u6307\u5b9a\u300c\u4e3b\u6a5f\u540d\u7a31\u300d\u6216\u300cIP \u4f4d\u5740\u300d."
        }, {
            "OVERVIEW_ALERT_SUMMARY", "\u986f\u793a\u8b66\u793a\u8cc7\u8a0a\u7684\u8868\u683c"
        }
    };
}
