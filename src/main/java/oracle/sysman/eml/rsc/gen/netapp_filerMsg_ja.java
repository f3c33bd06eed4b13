/*
 * Supplies a fixed table of Japanese-locale display strings, keyed by ASCII identifiers, through
 * the java.util.ListResourceBundle mechanism. ResourceBundle calls getContents, which hands back
 * the single static contents array, and the base class then indexes its rows to answer getString
 * and getObject lookups. The rows hold column and metric labels, short forms under a _short
 * suffix, and alert texts that mostly come in pairs: a raising row and a row whose key ends in
 * _clear. The {n} slots in the alert texts are left unfilled here, so whatever formats them must
 * pass arguments in the index order each string expects.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The class name ends in the _ja locale suffix, so ResourceBundle.getBundle picks this class for a
 * Japanese locale when asked for the same base name without that suffix. Renaming the class or
 * moving it to another package breaks that match. The class must stay public so getBundle can load
 * it. Only getContents is overridden, because ListResourceBundle supplies lookups, key enumeration
 * and fallback to the parent bundles that getBundle chains. A key missing from contents is
 * therefore searched in those parents, and getString throws MissingResourceException if none of
 * them holds it.
 */
public class netapp_filerMsg_ja extends ListResourceBundle
{

  /**
   * ResourceBundle's default loading creates class-based bundles through reflection, using an
   * accessible no-argument constructor. Removing this constructor, adding parameters to it or
   * reducing its visibility stops getBundle from creating this class. The body is empty because
   * all the data lives in the static contents table. That table is built once, when the class is
   * initialized, and every instance shares it.
   */
  public netapp_filerMsg_ja()
  {
  }

  /**
   * ListResourceBundle calls this when it first needs its lookup table. It copies each row into an
   * internal map, with row[0] as the key and row[1] as the value, and from then on it answers
   * getString, getObject and getKeys from that map, not from the array. Each row must therefore be
   * a two-element array whose first element is a String. A null key or a null value in any row
   * makes loading the table fail with a NullPointerException.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every call and every instance of this
    // class get the same object. Writing into it would change what any instance that has not yet
    // built its lookup map loads. Keys need to stay unique across rows, because the map keeps one
    // value per key. For example, netapp_filer_volume_type_allocation_vol_per_allocated_clear and
    // netapp_filer_vol_type_vol_per_allocated_clear are distinct keys, and each has its own row.
    return contents;
  }

  /**
   * Each inner array is one {key, value} row, and the order of rows has no effect on lookups.
   * Values with {n} slots are written as java.text.MessageFormat patterns, where substitution goes
   * by index, not by position in the text. EMAGENT_DEFAULT_MESSAGE_WITH_KEY puts {1} before {0}
   * before {2}, so arguments (a, b, c) appear in the order b, a, c. Slot counts differ between
   * rows, and sometimes within a pair: netapp_filer_disk_summary_failed_disks uses {0} to {3},
   * while its _clear row stops at {2}. MessageFormat ignores arguments beyond a pattern's highest
   * slot.
   */
  static final Object contents[][] = {
    {
      "EMAGENT_DEFAULT_MESSAGE", "{0}\u306E\u5024\u306F{1}\u3067\u3059"
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306E\u5024\u306F{2}\u3067\u3059"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"
    },
    {
      "netapp_filer", "Network Appliance Filer"
    },
    {
      "netapp_filer_info", "\u88FD\u54C1\u60C5\u5831"
    },
    {
      "netapp_filer_product_category", "\u88FD\u54C1\u30AB\u30C6\u30B4\u30EA"
    },
    {
      "netapp_filer_product_version", "\u30D0\u30FC\u30B8\u30E7\u30F3"
    },
    {
      "netapp_filer_product_id", "\u88FD\u54C1ID"
    },
    {
      "netapp_filer_product_vendor", "\u30D9\u30F3\u30C0\u30FC"
    },
    {
      "netapp_filer_product_model", "\u30E2\u30C7\u30EB"
    },
    {
      "netapp_filer_firmware_version", "\u30D5\u30A1\u30FC\u30E0\u30A6\u30A7\u30A2\u306E\u30D0\u30FC\u30B8\u30E7\u30F3"
    },
    {
      "netapp_filer_prodVersionBucket", "\u88FD\u54C1\u30D0\u30FC\u30B8\u30E7\u30F3\u30FB\u30D0\u30B1\u30C3\u30C8"
    },
    {
      "netapp_filer_icmpping", "ICMP Ping\u30C6\u30B9\u30C8"
    },
    {
      "netapp_filer_resp_tcpPing", "TCP Ping(\u30DF\u30EA\u79D2)"
    },
    {
      "netapp_filer_snmpping", "SNMP Ping\u30C6\u30B9\u30C8"
    },
    {
      "netapp_filer_sysid", "\u30B7\u30B9\u30C6\u30E0ID"
    },
    {
      "netapp_filer_resp", "\u30EC\u30B9\u30DD\u30F3\u30B9"
    },
    {
      "netapp_filer_resp_status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_enabled_software", "\u6709\u52B9\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2"
    },
    {
      "netapp_filer_is_nfs_enabled", "NFS"
    },
    {
      "netapp_filer_is_cifs_enabled", "CIFS"
    },
    {
      "netapp_filer_is_clustered_failover_enabled", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30D5\u30A7\u30A4\u30EB\u30AA\u30FC\u30D0\u30FC"
    },
    {
      "netapp_filer_is_snapmirror_enabled", "SnapMirror"
    },
    {
      "netapp_filer_health", "\u30A2\u30D7\u30E9\u30A4\u30A2\u30F3\u30B9\u306E\u72B6\u614B"
    },
    {
      "netapp_filer_temperature_exceeded", "\u6E29\u5EA6\u8D85\u904E"
    },
    {
      "temperature_exceeded_short", "\u6E29\u5EA6\u8D85\u904E"
    },
    {
      "netapp_filer_fans_failed", "\u30D5\u30A1\u30F3\u969C\u5BB3"
    },
    {
      "fans_failed_short", "\u30D5\u30A1\u30F3\u969C\u5BB3"
    },
    {
      "netapp_filer_fans_failed_message", "\u30D5\u30A1\u30F3\u969C\u5BB3\u30E1\u30C3\u30BB\u30FC\u30B8"
    },
    {
      "fans_failed_msg_short", "\u30D5\u30A1\u30F3\u969C\u5BB3\u30E1\u30C3\u30BB\u30FC\u30B8"
    },
    {
      "netapp_filer_power_supplies_failed", "\u96FB\u6E90\u969C\u5BB3"
    },
    {
      "power_supplies_failed_short", "\u96FB\u6E90\u969C\u5BB3"
    },
    {
      "netapp_filer_power_supplies_failed_message", "\u96FB\u6E90\u969C\u5BB3\u30E1\u30C3\u30BB\u30FC\u30B8"
    },
    {
      "power_supplies_failed_msg_short", "\u96FB\u6E90\u969C\u5BB3\u30E1\u30C3\u30BB\u30FC\u30B8"
    },
    {
      "netapp_filer_nvram_real_battery_status", "NVRAM\u5B9F\u30D0\u30C3\u30C6\u30EA\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_nvram_battery_status", "NVRAM\u30D0\u30C3\u30C6\u30EA\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "nvram_battery_status_short", "\u30D0\u30C3\u30C6\u30EA\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_cpu", "CPU"
    },
    {
      "netapp_filer_numCpu", "CPU\u6570"
    },
    {
      "netapp_filer_up_time_raw", "CPU\u7A3C\u50CD\u6642\u9593(100\u5206\u306E1\u79D2)"
    },
    {
      "netapp_filer_pct_busy", "CPU\u4F7F\u7528\u7387(%)"
    },
    {
      "pct_busy_short", "CPU\u4F7F\u7528\u7387(%)"
    },
    {
      "netapp_filer_up_time", "CPU\u7A3C\u50CD\u6642\u9593(\u79D2)"
    },
    {
      "netapp_filer_file_systems", "\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0"
    },
    {
      "netapp_filer_volume", "\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_volume_total_kb_hi32", "Total_hi32(KB)"
    },
    {
      "netapp_filer_volume_total_kb_lo32_internal", "Total_lo32(KB)\u5185\u90E8"
    },
    {
      "netapp_filer_volume_used_kb_hi32", "Used_hi32(KB)"
    },
    {
      "netapp_filer_volume_used_kb_lo32_internal", "Used_lo32(KB)\u5185\u90E8"
    },
    {
      "netapp_filer_volume_avail_kb_hi32", "Available_hi32(KB)"
    },
    {
      "netapp_filer_volume_avail_kb_lo32_internal", "Available_lo32(KB)\u5185\u90E8"
    },
    {
      "netapp_filer_volume_max_files", "\u6700\u5927\u30D5\u30A1\u30A4\u30EB\u6570"
    },
    {
      "netapp_filer_volume_files_used", "\u30D5\u30A1\u30A4\u30EB\u4F7F\u7528\u4E2D"
    },
    {
      "netapp_filer_volume_files_available", "\u30D5\u30A1\u30A4\u30EB\u4F7F\u7528\u53EF\u80FD"
    },
    {
      "netapp_filer_volume_percent_files", "\u30D5\u30A1\u30A4\u30EB\u4F7F\u7528(%)"
    },
    {
      "netapp_filer_volume_percent_used", "\u30DC\u30EA\u30E5\u30FC\u30E0\u4F7F\u7528\u7387(%)"
    },
    {
      "netapp_filer_volume_type_num", "\u30DC\u30EA\u30E5\u30FC\u30E0\u30FB\u30BF\u30A4\u30D7\u5185\u90E8"
    },
    {
      "netapp_filer_volume_type_string", "\u30DC\u30EA\u30E5\u30FC\u30E0\u30FB\u30BF\u30A4\u30D7"
    },
    {
      "netapp_filer_volume_total_kb_lo32", "Total_lo32(KB)"
    },
    {
      "netapp_filer_volume_used_kb_lo32", "Used_lo32(KB)"
    },
    {
      "netapp_filer_volume_avail_kb_lo32", "Available_lo32(KB)"
    },
    {
      "netapp_filer_volume_total_kb", "\u5408\u8A08(KB)"
    },
    {
      "netapp_filer_volume_total_gb", "\u5408\u8A08(GB)"
    },
    {
      "netapp_filer_volume_used_kb", "\u4F7F\u7528\u4E2D(KB)"
    },
    {
      "netapp_filer_volume_used_gb", "\u4F7F\u7528\u4E2D(GB)"
    },
    {
      "netapp_filer_volume_avail_kb", "\u4F7F\u7528\u53EF\u80FD(KB)"
    },
    {
      "netapp_filer_volume_avail_gb", "\u4F7F\u7528\u53EF\u80FD(GB)"
    },
    {
      "netapp_filer_flexible_volumes", "\u30D5\u30EC\u30AD\u30B7\u30D6\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_flexible_volumes_internal", "\u5185\u90E8\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_flexible_volumes_name", "\u96C6\u8A08"
    },
    {
      "netapp_filer_flexible_volumes_status", "\u30DC\u30EA\u30E5\u30FC\u30E0\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_flexible_volumes_volume", "\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_volumes", "\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_volume_aggregate", "\u96C6\u8A08"
    },
    {
      "netapp_filer_snapshots", "Snapshot"
    },
    {
      "netapp_filer_snapshot", "\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_snapshot_total_gb", "\u4E88\u7D04\u5408\u8A08(GB)"
    },
    {
      "netapp_filer_snapshot_used_gb", "\u4E88\u7D04\u4F7F\u7528\u4E2D(GB)"
    },
    {
      "netapp_filer_snapshot_avail_gb", "\u4E88\u7D04\u4F7F\u7528\u53EF\u80FD(GB)"
    },
    {
      "netapp_filer_snapshot_percent_used", "Snapshot\u4E88\u7D04\u57DF\u4F7F\u7528(%)"
    },
    {
      "netapp_filer_qtrees_raw", "Qtree (RAW)"
    },
    {
      "netapp_filer_quotas", "\u5272\u5F53\u3066\u5236\u9650"
    },
    {
      "netapp_filer_volume_id", "\u30DC\u30EA\u30E5\u30FC\u30E0ID"
    },
    {
      "netapp_filer_volume_name", "\u30DC\u30EA\u30E5\u30FC\u30E0\u540D"
    },
    {
      "netapp_filer_quota_state", "\u5272\u5F53\u3066\u5236\u9650\u72B6\u614B"
    },
    {
      "netapp_filer_path_name", "\u30D1\u30B9\u540D"
    },
    {
      "netapp_filer_quota_type", "\u5272\u5F53\u3066\u5236\u9650\u30BF\u30A4\u30D7"
    },
    {
      "netapp_filer_qtree_name", "\u540D\u524D"
    },
    {
      "netapp_filer_qtree_volume", "\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_qtree_index", "Qtree\u7D22\u5F15"
    },
    {
      "netapp_filer_qtree_total_kb", "\u5408\u8A08(KB)"
    },
    {
      "netapp_filer_qtree_used_kb", "\u4F7F\u7528\u4E2D(KB)"
    },
    {
      "netapp_filer_qtree_total_gb", "\u5408\u8A08(GB)"
    },
    {
      "netapp_filer_qtree_used_gb", "\u4F7F\u7528\u4E2D(GB)"
    },
    {
      "netapp_filer_qtree_total_kb_hi32", "Total_hi32(KB)"
    },
    {
      "netapp_filer_qtree_total_kb_lo32", "Total_lo32(KB)"
    },
    {
      "netapp_filer_qtree_used_kb_hi32", "Used_hi32(KB)"
    },
    {
      "netapp_filer_qtree_used_kb_lo32", "Used_lo32(KB)"
    },
    {
      "netapp_filer_qtrees", "Qtree"
    },
    {
      "netapp_filer_qtree_percent_used", "Qtree\u4F7F\u7528(%)"
    },
    {
      "netapp_filer_raidconfig", "RAID\u69CB\u6210"
    },
    {
      "netapp_filer_diskname", "\u30C7\u30A3\u30B9\u30AF\u540D"
    },
    {
      "netapp_filer_raid_vol_plex", "Plex"
    },
    {
      "netapp_filer_raid_group_volume", "\u30DC\u30EA\u30E5\u30FC\u30E0"
    },
    {
      "netapp_filer_raid_group", "RAID\u30B0\u30EB\u30FC\u30D7"
    },
    {
      "netapp_filer_disk_status", "\u30C7\u30A3\u30B9\u30AF\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_total_mb", "\u5408\u8A08(MB)"
    },
    {
      "netapp_filer_used_mb", "\u4F7F\u7528\u4E2D(MB)"
    },
    {
      "netapp_filer_shelf", "\u30B7\u30A7\u30EB\u30D5"
    },
    {
      "netapp_filer_bay", "\u30D9\u30A4"
    },
    {
      "netapp_filer_total_gb", "\u5408\u8A08(GB)"
    },
    {
      "netapp_filer_used_gb", "\u4F7F\u7528\u4E2D(GB)"
    },
    {
      "netapp_filer_sparedisks", "\u30B9\u30DA\u30A2\u30FB\u30C7\u30A3\u30B9\u30AF"
    },
    {
      "netapp_filer_spare_disk_index", "\u30B7\u30EA\u30A2\u30EB"
    },
    {
      "netapp_filer_sdiskname", "\u30C7\u30A3\u30B9\u30AF\u540D"
    },
    {
      "netapp_filer_sstatus", "\u30B9\u30DA\u30A2\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_stotal_mb", "\u5408\u8A08(MB)"
    },
    {
      "netapp_filer_sshelf", "\u30B9\u30DA\u30A2\u30FB\u30B7\u30A7\u30EB\u30D5"
    },
    {
      "netapp_filer_sbay", "\u30B9\u30DA\u30A2\u30FB\u30D9\u30A4"
    },
    {
      "netapp_filer_stotal_gb", "\u5408\u8A08(GB)"
    },
    {
      "netapp_filer_disksummary", "\u30C7\u30A3\u30B9\u30AF\u30FB\u30B5\u30DE\u30EA\u30FC"
    },
    {
      "netapp_filer_totaldisks", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u6570"
    },
    {
      "netapp_filer_activedisks", "\u30A2\u30AF\u30C6\u30A3\u30D6\u30FB\u30C7\u30A3\u30B9\u30AF"
    },
    {
      "netapp_filer_reconstructing", "\u30C7\u30A3\u30B9\u30AF\u306E\u518D\u69CB\u7BC9"
    },
    {
      "netapp_filer_reconstructing_parity", "\u30D1\u30EA\u30C6\u30A3\u30FB\u30C7\u30A3\u30B9\u30AF\u306E\u518D\u69CB\u7BC9"
    },
    {
      "netapp_filer_pverify", "\u30D1\u30EA\u30C6\u30A3\u30FB\u30C7\u30A3\u30B9\u30AF\u691C\u8A3C"
    },
    {
      "netapp_filer_scrubbing", "\u30C7\u30A3\u30B9\u30AF\u306E\u30B9\u30AF\u30E9\u30D6"
    },
    {
      "netapp_filer_failed", "\u30C7\u30A3\u30B9\u30AF\u969C\u5BB3"
    },
    {
      "failed_short", "\u30C7\u30A3\u30B9\u30AF\u969C\u5BB3"
    },
    {
      "netapp_filer_disk_failed_message", "\u30C7\u30A3\u30B9\u30AF\u969C\u5BB3\u30E1\u30C3\u30BB\u30FC\u30B8"
    },
    {
      "disk_failed_msg_short", "\u30C7\u30A3\u30B9\u30AF\u969C\u5BB3\u30E1\u30C3\u30BB\u30FC\u30B8"
    },
    {
      "netapp_filer_sparetotal", "\u30B9\u30DA\u30A2\u30FB\u30C7\u30A3\u30B9\u30AF"
    },
    {
      "sparetotal_short", "\u30B9\u30DA\u30A2\u30FB\u30C7\u30A3\u30B9\u30AF"
    },
    {
      "netapp_filer_adding_spare", "\u30B9\u30DA\u30A2\u30FB\u30C7\u30A3\u30B9\u30AF\u306E\u8FFD\u52A0"
    },
    {
      "netapp_filer_nfs_operations", "NFS\u64CD\u4F5C"
    },
    {
      "netapp_filer_nfs_calls", "NFS\u30B3\u30FC\u30EB(v2\u304A\u3088\u3073v3)"
    },
    {
      "netapp_filer_nfs_server_bad_calls", "NFS\u4E0D\u6B63\u30B3\u30FC\u30EB"
    },
    {
      "netapp_filer_rpc_calls_rate", "RPC\u30B3\u30FC\u30EB\u7387"
    },
    {
      "netapp_filer_rpc_bad_calls_rate", "RPC\u4E0D\u6B63\u30B3\u30FC\u30EB\u7387"
    },
    {
      "netapp_filer_nfs_calls_rate", "NFS\u30B3\u30FC\u30EB/\u79D2(v2\u304A\u3088\u3073v3)"
    },
    {
      "nfs_calls_rate_short", "NFS\u30B3\u30FC\u30EB/\u79D2"
    },
    {
      "netapp_filer_nfs_server_bad_calls_rate", "NFS\u4E0D\u6B63\u30B3\u30FC\u30EB\u7387(v2\u304A\u3088\u3073v3)"
    },
    {
      "netapp_filer_rpc_percent_bad_calls", "% RPC\u4E0D\u6B63\u30B3\u30FC\u30EB"
    },
    {
      "netapp_filer_nfs_server_percent_bad_calls", "NFS\u4E0D\u6B63\u30B3\u30FC\u30EB(v2\u304A\u3088\u3073v3)(%)"
    },
    {
      "nfs_server_percent_bad_calls_short", "NFS\u4E0D\u6B63\u30B3\u30FC\u30EB(v2\u304A\u3088\u3073v3)(%)"
    },
    {
      "netapp_filer_nfs_v2_stats", "NFS V2\u7D71\u8A08"
    },
    {
      "netapp_filer_v2_nulls", "V2 Nulls"
    },
    {
      "netapp_filer_v2_getattrs", "V2 Getattrs"
    },
    {
      "netapp_filer_v2_setattrs", "V2 Setattrs"
    },
    {
      "netapp_filer_v2_roots", "V2 Roots"
    },
    {
      "netapp_filer_v2_lookups", "V2 Lookups"
    },
    {
      "netapp_filer_v2_readlinks", "V2 Readlinks"
    },
    {
      "netapp_filer_v2_reads", "V2 Reads"
    },
    {
      "netapp_filer_v2_wrcaches", "V2 Wrcaches"
    },
    {
      "netapp_filer_v2_writes", "V2 Writes"
    },
    {
      "netapp_filer_v2_creates", "V2 Creates"
    },
    {
      "netapp_filer_v2_removes", "V2 Removes"
    },
    {
      "netapp_filer_v2_renames", "V2 Renames"
    },
    {
      "netapp_filer_v2_links", "V2 Links"
    },
    {
      "netapp_filer_v2_symlinks", "V2 Symlinks"
    },
    {
      "netapp_filer_v2_mkdirs", "V2 Mkdirs"
    },
    {
      "netapp_filer_v2_rmdirs", "V2 Rmdirs"
    },
    {
      "netapp_filer_v2_readdirs", "V2 Readdirs"
    },
    {
      "netapp_filer_v2_statfss", "V2 Statfss"
    },
    {
      "netapp_filer_total_nfs_v2_calls", "\u5408\u8A08NFS\u30B3\u30FC\u30EB(v2)"
    },
    {
      "netapp_filer_nfs_v3_stats_part_one", "NFS V3\u7D71\u8A08(\u30D1\u30FC\u30C81)"
    },
    {
      "netapp_filer_v3_nulls", "V3 Nulls"
    },
    {
      "netapp_filer_v3_getattrs", "V3 Getattrs"
    },
    {
      "netapp_filer_v3_setattrs", "V3 Setattrs"
    },
    {
      "netapp_filer_v3_lookups", "V3 Lookups"
    },
    {
      "netapp_filer_v3_accesss", "V3 Accesss"
    },
    {
      "netapp_filer_v3_readlinks", "V3 Readlinks"
    },
    {
      "netapp_filer_v3_reads", "V3 Reads"
    },
    {
      "netapp_filer_v3_writes", "V3 Writes"
    },
    {
      "netapp_filer_v3_creates", "V3 Creates"
    },
    {
      "netapp_filer_v3_mkdirs", "V3 Mkdirs"
    },
    {
      "netapp_filer_v3_symlinks", "V3 Symlinks"
    },
    {
      "netapp_filer_nfs_v3_calls_subtotal1", "NFS\u30B3\u30FC\u30EB(v3)\u5C0F\u8A08-1"
    },
    {
      "netapp_filer_nfs_v3_stats_part_two", "NFS V3\u7D71\u8A08(\u30D1\u30FC\u30C82)"
    },
    {
      "netapp_filer_v3_mknods", "V3 Mknods"
    },
    {
      "netapp_filer_v3_removes", "V3 Removes"
    },
    {
      "netapp_filer_v3_rmdirs", "V3 Rmdirs"
    },
    {
      "netapp_filer_v3_renames", "V3 Renames"
    },
    {
      "netapp_filer_v3_links", "V3 Links"
    },
    {
      "netapp_filer_v3_readdirs", "V3 Readdirs"
    },
    {
      "netapp_filer_v3_readdirPluss", "V3 ReaddirPluss"
    },
    {
      "netapp_filer_v3_fsstats", "V3 Fsstats"
    },
    {
      "netapp_filer_v3_fsinfos", "V3 Fsinfos"
    },
    {
      "netapp_filer_v3_pathconfs", "V3 Pathconfs"
    },
    {
      "netapp_filer_v3_commits", "V3 Commits"
    },
    {
      "netapp_filer_nfs_v3_calls_subtotal2", "NFS\u30B3\u30FC\u30EB(v3)\u5C0F\u8A08-2"
    },
    {
      "netapp_filer_cifs_operations", "CIFS\u64CD\u4F5C"
    },
    {
      "netapp_filer_cifs_enabled", "CIFS\u6709\u52B9"
    },
    {
      "netapp_filer_cifs_calls", "CIFS\u30B3\u30FC\u30EB"
    },
    {
      "netapp_filer_cifs_bad_calls", "CIFS\u4E0D\u6B63\u30B3\u30FC\u30EB"
    },
    {
      "netapp_filer_cifs_calls_rate", "CIFS\u30B3\u30FC\u30EB/\u79D2"
    },
    {
      "cifs_calls_rate_short", "CIFS\u30B3\u30FC\u30EB/\u79D2"
    },
    {
      "netapp_filer_cifs_bad_calls_rate", "CIFS\u4E0D\u6B63\u30B3\u30FC\u30EB\u7387"
    },
    {
      "netapp_filer_cifs_percent_bad_calls", "CIFS\u4E0D\u6B63\u30B3\u30FC\u30EB(%)"
    },
    {
      "cifs_percent_bad_calls_short", "CIFS\u4E0D\u6B63\u30B3\u30FC\u30EB(%)"
    },
    {
      "netapp_filer_cifs_stats", "CIFS\u7D71\u8A08"
    },
    {
      "netapp_filer_network_interfaces", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9"
    },
    {
      "netapp_filer_network_interface_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_name", "\u540D\u524D"
    },
    {
      "netapp_filer_type", "\u30BF\u30A4\u30D7"
    },
    {
      "netapp_filer_bandwidth_raw", "\u30D0\u30F3\u30C9\u5E45(\u30D3\u30C3\u30C8/\u79D2)"
    },
    {
      "netapp_filer_ip_address", "IP\u30A2\u30C9\u30EC\u30B9"
    },
    {
      "netapp_filer_phys_address", "MAC\u30A2\u30C9\u30EC\u30B9"
    },
    {
      "netapp_filer_desired_status", "\u76EE\u6A19\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_actual_status", "\u5B9F\u969B\u306E\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_ucast_pkts_in_raw", "\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8(In)"
    },
    {
      "netapp_filer_n_ucast_pkts_in_raw", "\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8(In)"
    },
    {
      "netapp_filer_discards_in_raw", "\u7834\u68C4(In)"
    },
    {
      "netapp_filer_discards_out_raw", "\u7834\u68C4(Out)"
    },
    {
      "netapp_filer_errors_in_raw", "\u30A8\u30E9\u30FC(In)"
    },
    {
      "netapp_filer_errors_out_raw", "\u30A8\u30E9\u30FC(Out)"
    },
    {
      "netapp_filer_unknown_proto_in_raw", "\u4E0D\u660E\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8(In)"
    },
    {
      "netapp_filer_bandwidth", "\u30D0\u30F3\u30C9\u5E45(M\u30D3\u30C3\u30C8/\u79D2)"
    },
    {
      "netapp_filer_interface_status_error", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(\u5B9F\u969B\u306E\u30B9\u30C6\u30FC\u30BF\u30B9-\u76EE\u6A19\u30B9\u30C6\u30FC\u30BF\u30B9)"
    },
    {
      "netapp_filer_total_packets_history", "\u30D1\u30B1\u30C3\u30C8\u5408\u8A08\u6570\u306E\u5C65\u6B74"
    },
    {
      "netapp_filer_percent_discards", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u7834\u68C4(%)"
    },
    {
      "netapp_filer_percent_errors", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A8\u30E9\u30FC(%)"
    },
    {
      "netapp_filer_percent_unknown_prot_packets", "\u4E0D\u660E\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8(%)"
    },
    {
      "netapp_filer_ucast_pkts_in_raw_hi32", "\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8_hi32 (In)"
    },
    {
      "netapp_filer_ucast_pkts_in_raw_lo32", "\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8_lo32 (In)"
    },
    {
      "netapp_filer_n_ucast_pkts_in_raw_hi32", "\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8_hi32 (In)"
    },
    {
      "netapp_filer_n_ucast_pkts_in_raw_lo32", "\u975E\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30D1\u30B1\u30C3\u30C8_lo32 (In)"
    },
    {
      "netapp_filer_discards_in_raw_hi32", "\u7834\u68C4_hi32 (In)"
    },
    {
      "netapp_filer_discards_in_raw_lo32", "\u7834\u68C4_lo32 (In)"
    },
    {
      "netapp_filer_discards_out_raw_hi32", "\u7834\u68C4_hi32 (Out)"
    },
    {
      "netapp_filer_discards_out_raw_lo32", "\u7834\u68C4_lo32 (Out)"
    },
    {
      "netapp_filer_errors_in_raw_hi32", "\u30A8\u30E9\u30FC_hi32 (In)"
    },
    {
      "netapp_filer_errors_in_raw_lo32", "\u30A8\u30E9\u30FC_lo32 (In)"
    },
    {
      "netapp_filer_errors_out_raw_hi32", "\u30A8\u30E9\u30FC_hi32 (Out)"
    },
    {
      "netapp_filer_errors_out_raw_lo32", "\u30A8\u30E9\u30FC_lo32 (Out)"
    },
    {
      "netapp_filer_unknown_proto_in_raw_hi32", "\u4E0D\u660E\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8_hi32 (In)"
    },
    {
      "netapp_filer_unknown_proto_in_raw_lo32", "\u4E0D\u660E\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8_lo32 (In)"
    },
    {
      "netapp_filer_network_interface_stats", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D71\u8A08"
    },
    {
      "netapp_filer_net_int_stats_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_network_recd_raw", "\u53D7\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF(\u30AA\u30AF\u30C6\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_sent_raw", "\u9001\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF(\u30AA\u30AF\u30C6\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_recd_raw_hi32", "\u53D7\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF_hi32 (\u30AA\u30AF\u30C6\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_recd_raw_lo32", "\u53D7\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF_lo32 (\u30AA\u30AF\u30C6\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_sent_raw_hi32", "\u9001\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF_hi32 (\u30AA\u30AF\u30C6\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_sent_raw_lo32", "\u9001\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF_lo32 (\u30AA\u30AF\u30C6\u30C3\u30C8)"
    },
    {
      "netapp_filer_gigabit_card_stats", "\u30AE\u30AC\u30D3\u30C3\u30C8\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30AB\u30FC\u30C9\u7D71\u8A08"
    },
    {
      "netapp_filer_gbit_card_stats_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_network_recd_kbits_history", "\u53D7\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u5C65\u6B74(K\u30D3\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_sent_kbits_History", "\u9001\u4FE1\u6E08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u306E\u5C65\u6B74(K\u30D3\u30C3\u30C8)"
    },
    {
      "netapp_filer_network_recd_rate", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u53D7\u4FE1\u901F\u5EA6(K\u30D3\u30C3\u30C8/\u79D2)"
    },
    {
      "netapp_filer_network_sent_rate", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u9001\u4FE1\u901F\u5EA6(K\u30D3\u30C3\u30C8/\u79D2)"
    },
    {
      "netapp_filer_gigabit_cards", "\u30AE\u30AC\u30D3\u30C3\u30C8\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30AB\u30FC\u30C9"
    },
    {
      "netapp_filer_gbit_card_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_100_megabit_card_stats", "100\u30E1\u30AC\u30D3\u30C3\u30C8\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30AB\u30FC\u30C9\u7D71\u8A08"
    },
    {
      "netapp_filer_100mbit_card_stats_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_100_megabit_cards", "100\u30E1\u30AC\u30D3\u30C3\u30C8\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30AB\u30FC\u30C9"
    },
    {
      "netapp_filer_100mbit_card_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_10_megabit_card_stats", "10\u30E1\u30AC\u30D3\u30C3\u30C8\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30AB\u30FC\u30C9\u7D71\u8A08"
    },
    {
      "netapp_filer_10mbit_card_stats_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_10_megabit_cards", "10\u30E1\u30AC\u30D3\u30C3\u30C8\u30FB\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30AB\u30FC\u30C9"
    },
    {
      "netapp_filer_10mbit_card_index", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u7D22\u5F15"
    },
    {
      "netapp_filer_10mbps_interface_status_error", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9(\u5B9F\u969B\u306E\u30B9\u30C6\u30FC\u30BF\u30B9-\u76EE\u6A19\u30B9\u30C6\u30FC\u30BF\u30B9)"
    },
    {
      "netapp_filer_cluster_setting", "\u30AF\u30E9\u30B9\u30BF\u8A2D\u5B9A"
    },
    {
      "netapp_filer_config_setting", "\u30AF\u30E9\u30B9\u30BF\u69CB\u6210\u8A2D\u5B9A"
    },
    {
      "netapp_filer_cluster", "\u30AF\u30E9\u30B9\u30BF"
    },
    {
      "netapp_filer_cluster_state", "\u72B6\u614B"
    },
    {
      "netapp_filer_reason_cant_takeover", "\u30C6\u30A4\u30AF\u30AA\u30FC\u30D0\u30FC\u3067\u304D\u306A\u3044\u7406\u7531"
    },
    {
      "netapp_filer_partner_name", "\u30D1\u30FC\u30C8\u30CA\u540D"
    },
    {
      "netapp_filer_partner_sys_id", "\u30D1\u30FC\u30C8\u30CA\u30FB\u30B7\u30B9\u30C6\u30E0ID"
    },
    {
      "netapp_filer_partner_status", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30D1\u30FC\u30C8\u30CA\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "partner_status_short", "\u30D1\u30FC\u30C8\u30CA\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_interconnect_status", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30A4\u30F3\u30BF\u30FC\u30B3\u30CD\u30AF\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "interconnect_status_short", "\u30A4\u30F3\u30BF\u30FC\u30B3\u30CD\u30AF\u30C8\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_filer_capacity", "Filer\u5BB9\u91CF"
    },
    {
      "netapp_filer_volume_capacity_total_gb", "\u30C8\u30E9\u30C7\u30A3\u30B7\u30E7\u30CA\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0\u5408\u8A08\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_volume_capacity_used_gb", "\u30C8\u30E9\u30C7\u30A3\u30B7\u30E7\u30CA\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0\u4F7F\u7528\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_volume_capacity_percent_used", "\u30C8\u30E9\u30C7\u30A3\u30B7\u30E7\u30CA\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0\u4F7F\u7528\u5BB9\u91CF(%)"
    },
    {
      "netapp_filer_qtree_capacity_limit_gb", "Qtree\u5BB9\u91CF\u5236\u9650(GB)"
    },
    {
      "netapp_filer_qtree_capacity_used_gb", "Qtree\u4F7F\u7528\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_qtree_capacity_percent_used", "Qtree\u4F7F\u7528\u5BB9\u91CF(%)"
    },
    {
      "netapp_filer_Aggregate_capacity_total_gb", "\u5408\u8A08\u96C6\u8A08\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_Aggregate_capacity_allocated_gb", "\u5272\u5F53\u3066\u96C6\u8A08\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_Aggregate_capacity_percent_allocated", "\u96C6\u8A08\u5BB9\u91CF\u5272\u5F53\u3066\u7387(%)"
    },
    {
      "netapp_filer_flexible_volume_capacity_total_gb", "\u30D5\u30EC\u30AD\u30B7\u30D6\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0\u5408\u8A08\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_flexible_volume_capacity_used_gb", "\u30D5\u30EC\u30AD\u30B7\u30D6\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0\u5272\u5F53\u3066\u5BB9\u91CF(GB)"
    },
    {
      "netapp_filer_flexible_volume_capacity_percent_used", "\u30D5\u30EC\u30AD\u30B7\u30D6\u30EB\u30FB\u30DC\u30EA\u30E5\u30FC\u30E0\u5BB9\u91CF\u5272\u5F53\u3066\u5BB9\u91CF(%)"
    },
    {
      "netapp_filer_volume_allocation", "\u30DC\u30EA\u30E5\u30FC\u30E0\u5272\u5F53\u3066"
    },
    {
      "netapp_filer_volume_alloc_gb", "\u5272\u5F53\u3066(GB)"
    },
    {
      "netapp_filer_volume_unalloc_gb", "\u672A\u5272\u5F53\u3066(GB)"
    },
    {
      "netapp_filer_volume_percent_allocated", "\u30DC\u30EA\u30E5\u30FC\u30E0\u5272\u5F53\u3066(%)"
    },
    {
      "netapp_filer_snap_mirror_load", "SnapMirror\u30ED\u30FC\u30C9"
    },
    {
      "netapp_filer_sm_read_mbytes_raw", "SnapMirror\u8AAD\u53D6\u308ARAW (MB)"
    },
    {
      "netapp_filer_sm_written_mbytes_raw", "SnapMirror\u66F8\u8FBC\u307FRAW (MB)"
    },
    {
      "netapp_filer_sm_read_rate", "SnapMirror\u8AAD\u8FBC\u307F\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_sm_write_rate", "SnapMirror\u66F8\u8FBC\u307F\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_snap_mirror", "SnapMirror"
    },
    {
      "netapp_filer_sm_status_index", "\u7D22\u5F15"
    },
    {
      "netapp_filer_sm_source", "\u30BD\u30FC\u30B9"
    },
    {
      "netapp_filer_sm_destination", "\u63A5\u7D9A\u5148"
    },
    {
      "netapp_filer_sm_status", "\u30B9\u30C6\u30FC\u30BF\u30B9"
    },
    {
      "netapp_filer_sm_state", "\u72B6\u614B"
    },
    {
      "netapp_filer_sm_time_lag_raw", "\u30BF\u30A4\u30E0\u30FB\u30E9\u30B0RAW (100\u5206\u306E1\u79D2)"
    },
    {
      "netapp_filer_sm_time_lag", "SnapMirror\u30BF\u30A4\u30E0\u30FB\u30E9\u30B0(\u5206)"
    },
    {
      "netapp_filer_system_load", "\u30B7\u30B9\u30C6\u30E0\u30FB\u30ED\u30FC\u30C9"
    },
    {
      "netapp_filer_total_network_recd_bytes_hi32", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u53D7\u4FE1\u30D0\u30A4\u30C8Hi32"
    },
    {
      "netapp_filer_total_network_recd_bytes_lo32", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u53D7\u4FE1\u30D0\u30A4\u30C8Lo32"
    },
    {
      "netapp_filer_total_network_sent_bytes_hi32", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u9001\u4FE1\u30D0\u30A4\u30C8Hi32"
    },
    {
      "netapp_filer_total_network_sent_bytes_lo32", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u9001\u4FE1\u30D0\u30A4\u30C8Lo32"
    },
    {
      "netapp_filer_total_disk_read_bytes_hi32", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u8AAD\u53D6\u308A\u30D0\u30A4\u30C8Hi32"
    },
    {
      "netapp_filer_total_disk_read_bytes_lo32", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u8AAD\u53D6\u308A\u30D0\u30A4\u30C8Lo32"
    },
    {
      "netapp_filer_total_disk_written_bytes_hi32", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u66F8\u8FBC\u307F\u30D0\u30A4\u30C8Hi32"
    },
    {
      "netapp_filer_total_disk_written_bytes_lo32", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u66F8\u8FBC\u307F\u30D0\u30A4\u30C8Lo32"
    },
    {
      "netapp_filer_cache_age", "\u30AD\u30E3\u30C3\u30B7\u30E5\u671F\u9593(\u5206)"
    },
    {
      "netapp_filer_cache_age_short", "\u30AD\u30E3\u30C3\u30B7\u30E5\u671F\u9593(\u5206)"
    },
    {
      "netapp_filer_http_ops_hi32", "\u53D7\u4FE1\u6E08HTTP\u64CD\u4F5CHi32"
    },
    {
      "netapp_filer_http_ops_lo32", "\u53D7\u4FE1\u6E08HTTP\u64CD\u4F5CLo32"
    },
    {
      "netapp_filer_total_network_recd_bytes", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u53D7\u4FE1\u30D0\u30A4\u30C8"
    },
    {
      "netapp_filer_total_network_recd_rate", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u53D7\u4FE1\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_network_recd_rate_short", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u53D7\u4FE1\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_network_sent_bytes", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u9001\u4FE1\u30D0\u30A4\u30C8"
    },
    {
      "netapp_filer_total_network_sent_rate", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u9001\u4FE1\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_network_sent_rate_short", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u9001\u4FE1\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_network_io_rate", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AFI/O\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_network_io_rate_short", "\u5408\u8A08\u30CD\u30C3\u30C8\u30EF\u30FC\u30AFI/O\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_disk_read_bytes", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u8AAD\u53D6\u308A\u30D0\u30A4\u30C8"
    },
    {
      "netapp_filer_total_disk_read_rate", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u8AAD\u53D6\u308A\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_disk_read_rate_short", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u8AAD\u53D6\u308A\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_disk_written_bytes", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u66F8\u8FBC\u307F\u30D0\u30A4\u30C8"
    },
    {
      "netapp_filer_total_disk_written_rate", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u66F8\u8FBC\u307F\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_disk_written_rate_short", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AF\u66F8\u8FBC\u307F\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_disk_io_rate", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AFI/O\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_disk_io_rate_short", "\u5408\u8A08\u30C7\u30A3\u30B9\u30AFI/O\u901F\u5EA6(KB/\u79D2)"
    },
    {
      "netapp_filer_total_http_ops_received", "\u5408\u8A08\u53D7\u4FE1\u6E08HTTP\u64CD\u4F5C"
    },
    {
      "netapp_filer_total_http_ops_recd_rate", "\u5408\u8A08HTTP\u64CD\u4F5C\u53D7\u4FE1\u901F\u5EA6(\u64CD\u4F5C/\u79D2)"
    },
    {
      "netapp_filer_agent_host", "\u30DB\u30B9\u30C8\u540D\u307E\u305F\u306FIP\u30A2\u30C9\u30EC\u30B9"
    },
    {
      "netapp_filer_community_string", "SNMP\u8AAD\u53D6\u308A\u30B3\u30DF\u30E5\u30CB\u30C6\u30A3\u6587\u5B57\u5217(\u30C7\u30D5\u30A9\u30EB\u30C8: public)"
    },
    {
      "netapp_filer_timeout", "SNMP\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8(\u30C7\u30D5\u30A9\u30EB\u30C8: 5\u79D2)"
    },
    {
      "netapp_filer_response_tcp_ping", "TCP ping\u30EC\u30B9\u30DD\u30F3\u30B9\u306F{0}\u30DF\u30EA\u79D2\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_response_tcp_ping_clear", "TCP ping\u30EC\u30B9\u30DD\u30F3\u30B9\u306F{0}\u30DF\u30EA\u79D2\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_response_status", "{0}\u306F\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u4E0A\u3067\u5230\u9054\u4E0D\u53EF\u3067\u3042\u308B\u304B\u3001\u307E\u305F\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_response_status_clear", "{0}\u306F\u8D77\u52D5\u3057\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cpu_pct_busy", "CPU\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cpu_pct_busy_clear", "CPU\u4F7F\u7528\u7387\u306F{0}%\u3067\u3001\u8B66\u544A({1}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_nfs_operations_rpc_per_bad_calls", "RPC\u4E0D\u6B63\u30B3\u30FC\u30EB\u306F{0}%\u3067\u3059\u3002"
    },
    {
      "netapp_filer_nfs_operations_rpc_per_bad_calls_clear", "CLEARED - RPC\u4E0D\u6B63\u30B3\u30FC\u30EB\u306F{0}%\u3067\u3059\u3002"
    },
    {
      "netapp_filer_nfs_operations_nfs_per_bad_calls", "NFS\u4E0D\u6B63\u30B3\u30FC\u30EB\u306F{0}%\u3067\u3001\u8B66\u544A({1}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_nfs_operations_nfs_per_bad_calls_clear", "NFS\u4E0D\u6B63\u30B3\u30FC\u30EB\u306F{0}%\u3067\u3001\u8B66\u544A({1}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cifs_operations_cifs_per_bad_calls", "CIFS\u4E0D\u6B63\u30B3\u30FC\u30EB\u306F{0}%\u3067\u3001\u8B66\u544A({1}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cifs_operations_cifs_per_bad_calls_clear", "CIFS\u4E0D\u6B63\u30B3\u30FC\u30EB\u306F{0}%\u3067\u3001\u8B66\u544A({1}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_snap_mirror_sm_time_lag", "\u30BD\u30FC\u30B9: {0}\u3068\u30BF\u30FC\u30B2\u30C3\u30C8: {1}\u306E\u9593\u306ESnapMirror\u30BF\u30A4\u30E0\u30FB\u30E9\u30B0\u306F\u3001{2}\u5206\u3067\u3001\u8B66\u544A({3})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_snap_mirror_sm_time_lag_clear", "\u30BD\u30FC\u30B9: {0}\u3068\u30BF\u30FC\u30B2\u30C3\u30C8: {1}\u306E\u9593\u306ESnapMirror\u30BF\u30A4\u30E0\u30FB\u30E9\u30B0\u306F\u3001{2}\u5206\u3067\u3001\u8B66\u544A({3})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volumes_type_vol_per_used", "{0} {1}\u306F{2}%\u30D5\u30EB\u3067\u3001\u8B66\u544A({3}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volumes_type_vol_per_used_clear", "{0} {1}\u306F{2}%\u30D5\u30EB\u3067\u3001\u8B66\u544A({3}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volumes_type_vol_per_files_used", "{0} {1}\u306F\u6700\u5927\u6570\u306E{2}%\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u4F7F\u7528\u3057\u3066\u304A\u308A\u3001\u8B66\u544A({3}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volumes_type_vol_per_files_used_clear", "{0} {1}\u306F\u6700\u5927\u6570\u306E{2}%\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u4F7F\u7528\u3057\u3066\u304A\u308A\u3001\u8B66\u544A({3}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volumes_vol_per_used", "\u30DC\u30EA\u30E5\u30FC\u30E0{0}\u306F{1}%\u30D5\u30EB\u3067\u3059\u3002"
    },
    {
      "netapp_filer_volumes_vol_per_used_clear", "CLEARED - \u30DC\u30EA\u30E5\u30FC\u30E0{0}\u306F{1}%\u30D5\u30EB\u3067\u3059\u3002"
    },
    {
      "netapp_filer_volumes_vol_per_files_used", "\u30DC\u30EA\u30E5\u30FC\u30E0{0}\u306F\u3001\u6700\u5927\u6570\u306E{1}%\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volumes_vol_per_files_used_clear", "CLEARED - \u30DC\u30EA\u30E5\u30FC\u30E0{0}\u306F\u3001\u6700\u5927\u6570\u306E{1}%\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u4F7F\u7528\u3057\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_snapshots_snapshot_per_used", "Snapshot{0}\u306F{1}%\u30D5\u30EB\u3067\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_snapshots_snapshot_per_used_clear", "Snapshot{0}\u306F{1}%\u30D5\u30EB\u3067\u3001\u8B66\u544A({2}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_qtrees_qtree_per_used", "Qtree{0}\u306F{1}%\u30D5\u30EB\u3067\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_qtrees_qtree_per_used_clear", "Qtree{0}\u306F{1}%\u30D5\u30EB\u3067\u3001\u8B66\u544A({2}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_disk_summary_spare_total", "\u30A2\u30D7\u30E9\u30A4\u30A2\u30F3\u30B9\u306E\u30B9\u30DA\u30A2\u30FB\u30C7\u30A3\u30B9\u30AF\u306F{0}\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_disk_summary_spare_total_clear", "\u30A2\u30D7\u30E9\u30A4\u30A2\u30F3\u30B9\u306E\u30B9\u30DA\u30A2\u30FB\u30C7\u30A3\u30B9\u30AF\u306F{0}\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0A\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_disk_summary_failed_disks", "\u30A2\u30D7\u30E9\u30A4\u30A2\u30F3\u30B9\u306B\u306F\u5C11\u306A\u304F\u3068\u3082{0}\u306E\u969C\u5BB3\u30C7\u30A3\u30B9\u30AF\u304C\u3042\u308A\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002\u8FFD\u52A0\u60C5\u5831: {3}"
    },
    {
      "netapp_filer_disk_summary_failed_disks_clear", "\u30A2\u30D7\u30E9\u30A4\u30A2\u30F3\u30B9\u306B\u306F{0}\u306E\u969C\u5BB3\u30C7\u30A3\u30B9\u30AF\u304C\u3042\u308A\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cluster_partner_status", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30D1\u30FC\u30C8\u30CA{0}\u306F\u505C\u6B62\u3057\u3066\u3044\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cluster_partner_status_clear", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30D1\u30FC\u30C8\u30CA{0}\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002"
    },
    {
      "netapp_filer_cluster_interconn_status", "\u30D1\u30FC\u30C8\u30CA{0}\u306E\u30AF\u30E9\u30B9\u30BF\u30FB\u30A4\u30F3\u30BF\u30FC\u30B3\u30CD\u30AF\u30C8\u30FB\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u306F\u505C\u6B62\u3057\u3066\u3044\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{1}\u3067\u3001\u8B66\u544A({2})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_cluster_interconn_status_clear", "\u30D1\u30FC\u30C8\u30CA{0}\u306E\u30AF\u30E9\u30B9\u30BF\u30FB\u30A4\u30F3\u30BF\u30FC\u30B3\u30CD\u30AF\u30C8\u30FB\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u306F\u7A3C\u50CD\u4E2D\u3067\u3059\u3002\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{1}\u3067\u3001\u8B66\u544A({2})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0A\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volume_type_allocation_vol_per_allocated", "{0} {1}\u3078\u306E\u5272\u5F53\u3066\u304C{2}%\u904E\u5270\u3067\u3059\u3002\u8B66\u544A({3}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_vol_type_vol_per_allocated_clear", "{0} {1}\u3078\u306E\u5272\u5F53\u3066\u304C{2}%\u3067\u3001({3}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_interfaces_int_stat_error", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u306B\u969C\u5BB3\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"
    },
    {
      "netapp_filer_network_interfaces_int_stat_error_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u304C\u56DE\u5FA9\u3057\u307E\u3057\u305F\u3002"
    },
    {
      "netapp_filer_network_interfaces_per_discards", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u7834\u68C4\u3055\u308C\u305F\u30D1\u30B1\u30C3\u30C8\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_interfaces_per_discards_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u7834\u68C4\u3055\u308C\u305F\u30D1\u30B1\u30C3\u30C8\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_interfaces_per_errors", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u306E\u30A8\u30E9\u30FC\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_interfaces_per_errors_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u306E\u30A8\u30E9\u30FC\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_interfaces_per_unknown_proto_pkts", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u53D7\u4FE1\u3055\u308C\u305F\u4E0D\u660E\u307E\u305F\u306F\u30B5\u30DD\u30FC\u30C8\u5916\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_inf_per_unknown_proto_pkts_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u53D7\u4FE1\u3055\u308C\u305F\u4E0D\u660E\u307E\u305F\u306F\u30B5\u30DD\u30FC\u30C8\u5916\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volume_allocation_vol_per_allocated", "\u30DC\u30EA\u30E5\u30FC\u30E0{0}\u3078\u306E\u5272\u5F53\u3066\u304C{1}%\u904E\u5270\u3067\u3059\u3002"
    },
    {
      "netapp_filer_volume_allocation_vol_per_allocated_clear", "CLEARED - \u30DC\u30EA\u30E5\u30FC\u30E0{0}\u3078\u306E\u5272\u5F53\u3066\u304C{1}%\u904E\u5270\u3067\u3059\u3002"
    },
    {
      "netapp_filer_health_temp_exceeded", "\u30B7\u30B9\u30C6\u30E0\u306E\u7A3C\u50CD\u6E29\u5EA6\u304C\u6700\u5927\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_health_temp_exceeded_clear", "\u30B7\u30B9\u30C6\u30E0\u306E\u7A3C\u50CD\u6E29\u5EA6\u304C\u6700\u5927\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_health_fans_failed", "\u969C\u5BB3\u304C\u767A\u751F\u3057\u305F\u30B7\u30E3\u30FC\u30B7\u30FB\u30D5\u30A1\u30F3\u306F{0}\u500B\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002\u8FFD\u52A0\u60C5\u5831: {3}"
    },
    {
      "netapp_filer_health_fans_failed_clear", "\u969C\u5BB3\u304C\u767A\u751F\u3057\u305F\u30B7\u30E3\u30FC\u30B7\u30FB\u30D5\u30A1\u30F3\u306F{0}\u500B\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_health_power_sup_failed", "\u969C\u5BB3\u304C\u767A\u751F\u3057\u305F\u96FB\u6E90\u307E\u305F\u306F\u6BCD\u7DDA\u306F{0}\u500B\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002\u8FFD\u52A0\u60C5\u5831: {3}"
    },
    {
      "netapp_filer_health_power_sup_failed_clear", "\u969C\u5BB3\u304C\u767A\u751F\u3057\u305F\u96FB\u6E90\u307E\u305F\u306F\u6BCD\u7DDA\u306F{0}\u500B\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_health_nvram_battery_status", "NVRAM\u30D0\u30C3\u30C6\u30EA\u306E\u96FB\u8377\u304C\u4F4E\u4E0B\u3057\u3066\u3044\u307E\u3059\u3002\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{0}\u3067\u3001\u8B66\u544A({1})\u307E\u305F\u306F\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u8D85\u3048\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_health_nvram_battery_status_clear", "NVRAM\u30D0\u30C3\u30C6\u30EA\u306E\u96FB\u8377\u306F\u6B63\u5E38\u3067\u3059\u3002\u30B9\u30C6\u30FC\u30BF\u30B9\u306F{0}\u3067\u3001\u8B66\u544A({1})\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({2})\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_volume_type_allocation_vol_per_allocated_clear", "{0} {1}\u3078\u306E\u5272\u5F53\u3066\u304C{2}%\u3067\u3001({3}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({4}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    },
    {
      "netapp_filer_network_interfaces_per_unknown_proto_pkts_clear", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u3067\u53D7\u4FE1\u3055\u308C\u305F\u4E0D\u660E\u307E\u305F\u306F\u30B5\u30DD\u30FC\u30C8\u5916\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30D1\u30B1\u30C3\u30C8\u306F{1}%\u3067\u3001\u8B66\u544A({2}%)\u304A\u3088\u3073\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB({3}%)\u306E\u3057\u304D\u3044\u5024\u3092\u4E0B\u56DE\u3063\u3066\u3044\u307E\u3059\u3002"
    }
  };

}
