/*
 * Supplies the zh_TW locale's strings for a monitored file server as fixed ASCII keys mapped to
 * text: labels for its metrics (volumes, qtrees, disks, RAID, NFS and CIFS calls, network
 * interfaces, clustering, replication) and the matching threshold messages.
 * ResourceBundle.getBundle finds this class by the base bundle name plus the zh_TW suffix and
 * creates it with the implicit constructor. On the first lookup, ListResourceBundle calls
 * getContents once and copies every pair into its own map. Callers then fetch strings by key.
 * Values that contain {n} markers are MessageFormat-style patterns that expect their arguments in
 * index order.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * getBundle builds this class by reflection, so it has to stay public and keep a no-argument
 * constructor. A rename, or a constructor that only takes parameters, would stop it loading as the
 * zh_TW variant. A key missing here is looked up in the parent bundle, if getBundle linked one. If
 * no bundle in the chain has it, getString throws MissingResourceException. So a key added to
 * another locale but not here still resolves through the parent instead of failing.
 */
public class netapp_filerMsg_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle reads each row as a two-element array: a String key, then a non-null value.
   * A null in either place makes the loading step throw NullPointerException. Rows are put into
   * the map in order, so if a key were listed twice, the later row would win. The last two rows
   * repeat the exact texts of two earlier rows under longer key names, so both spellings resolve
   * to the same message.
   */
  public Object[][] getContents()
  {
    // The same static array comes back on every call. The bundle caches its own map after the
    // first load, so later getString or getObject calls read that map rather than this array.
    return contents;
  }
  
  static final Object[][] contents = { 
    {"EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503C\u70BA {1}"},     { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} \u4E4B {0} \u7684\u503C\u70BA {2}" },      { 
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A" },     { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A" }, 
          
      { "netapp_filer", "\u7DB2\u8DEF\u8A2D\u5099\u6A94\u6848\u7BA1\u7406\u54E1" },      { "netapp_filer_info", "\u7522\u54C1\u8CC7\u8A0A" }, 
      
      { "netapp_filer_product_category", "\u7522\u54C1\u76EE\u9304" }, 

          { "netapp_filer_product_version", "\u7248\u672C" }, 

          { "netapp_filer_product_id", "\u7522\u54C1 ID" }, 

          { "netapp_filer_product_vendor", "\u5EE0\u5546" }, 

          { "netapp_filer_product_model", "\u578B\u865F" }, 

          { "netapp_filer_firmware_version", "\u97CC\u9AD4\u7248\u672C" }, 

          { "netapp_filer_prodVersionBucket", "\u7522\u54C1\u7248\u672C\u5132\u5B58\u8A2D\u5B9A (Bucket)" }, { "netapp_filer_icmpping", "ICMP \u5075\u6E2C\u6E2C\u8A66" }, 

          { "netapp_filer_resp_tcpPing", "TCP \u5075\u6E2C, \u6BEB\u79D2" },      { "netapp_filer_snmpping", "SNMP \u5075\u6E2C\u6E2C\u8A66" }, { "netapp_filer_sysid", "SystemId" }, 

          { "netapp_filer_resp", "\u56DE\u61C9" }, 

          { "netapp_filer_resp_status", "\u72C0\u614B" },     { "netapp_filer_enabled_software", "\u555F\u7528\u7684\u8EDF\u9AD4" }, 
      
      { "netapp_filer_is_nfs_enabled", "NFS" }, 

          { "netapp_filer_is_cifs_enabled", "CIFS" }, 

          { "netapp_filer_is_clustered_failover_enabled", "\u53E2\u96C6\u5316\u5BB9\u932F\u79FB\u8F49" }, 

          { "netapp_filer_is_snapmirror_enabled", "SnapMirror" }, 

          { "netapp_filer_health", "\u8A2D\u5099\u72C0\u6CC1" }, 

          { "netapp_filer_temperature_exceeded", "\u6EAB\u5EA6\u904E\u9AD8" },       { "temperature_exceeded_short", "\u6EAB\u5EA6\u904E\u9AD8" }, 

          { "netapp_filer_fans_failed", "\u98A8\u6247\u6545\u969C" },       { "fans_failed_short", "\u98A8\u6247\u6545\u969C" }, 

          { "netapp_filer_fans_failed_message", "\u98A8\u6247\u6545\u969C\u8A0A\u606F" },       { "fans_failed_msg_short", "\u98A8\u6247\u6545\u969C\u8A0A\u606F" }, 

          { "netapp_filer_power_supplies_failed", "\u96FB\u6E90\u4F9B\u61C9\u5668\u6545\u969C" },      
          { "power_supplies_failed_short", "\u96FB\u6E90\u4F9B\u61C9\u5668\u6545\u969C" },      { "netapp_filer_power_supplies_failed_message", "\u96FB\u6E90\u4F9B\u61C9\u5668\u6545\u969C\u8A0A\u606F" },      
          { "power_supplies_failed_msg_short", "\u96FB\u6E90\u4F9B\u61C9\u5668\u6545\u969C\u8A0A\u606F" },      { "netapp_filer_nvram_real_battery_status", "NVRAM \u5BE6\u969B\u96FB\u6C60\u72C0\u614B" }, 

          { "netapp_filer_nvram_battery_status", "NVRAM \u96FB\u6C60\u72C0\u614B" },       { "nvram_battery_status_short", "\u96FB\u6C60\u72C0\u614B" }, { "netapp_filer_cpu", "CPU" }, 

          { "netapp_filer_numCpu", "CPU \u6578\u76EE" }, 

          { "netapp_filer_up_time_raw", "CPU \u555F\u52D5\u6642\u9593 (\u767E\u5206\u4E4B\u4E00\u79D2)" }, 

          { "netapp_filer_pct_busy", "CPU \u4F7F\u7528\u7387 (%)" },       { "pct_busy_short", "CPU \u4F7F\u7528\u7387 (%)" }, 

          { "netapp_filer_up_time", "CPU \u555F\u52D5\u6642\u9593 (\u79D2)" }, 

          { "netapp_filer_file_systems", "\u6A94\u6848\u7CFB\u7D71" },       { "netapp_filer_volume", "\u78C1\u789F\u5340" }, 
      
      { "netapp_filer_volume_total_kb_hi32", "Total_hi32(KB)" }, 

          { "netapp_filer_volume_total_kb_lo32_internal", "\u5167\u90E8 Total_lo32(KB)" }, 

          { "netapp_filer_volume_used_kb_hi32", "Used_hi32(KB)" }, 

          { "netapp_filer_volume_used_kb_lo32_internal", "\u5167\u90E8 Used_lo32(KB)" }, 

          { "netapp_filer_volume_avail_kb_hi32", "Available_hi32(KB)" }, 

          { "netapp_filer_volume_avail_kb_lo32_internal", "\u5167\u90E8 Available_lo32(KB)" }, 

          { "netapp_filer_volume_max_files", "\u6A94\u6848\u4E0A\u9650" }, 

          { "netapp_filer_volume_files_used", "\u5DF2\u4F7F\u7528\u7684\u6A94\u6848" }, 

          { "netapp_filer_volume_files_available", "\u53EF\u7528\u7684\u6A94\u6848" }, 

          { "netapp_filer_volume_percent_files", "\u5DF2\u4F7F\u7528\u7684\u6A94\u6848 (%)" }, 

          { "netapp_filer_volume_percent_used", "\u5DF2\u4F7F\u7528\u7684\u78C1\u789F\u5340 (%)" }, 

          { "netapp_filer_volume_type_num", "\u5167\u90E8\u78C1\u789F\u5340\u985E\u578B" }, 

          { "netapp_filer_volume_type_string", "\u78C1\u789F\u5340\u985E\u578B" }, 

          { "netapp_filer_volume_total_kb_lo32", "Total_lo32(KB)" }, 

          { "netapp_filer_volume_used_kb_lo32", "Used_lo32(KB)" }, 

          { "netapp_filer_volume_avail_kb_lo32", "Available_lo32(KB)" },       
          { "netapp_filer_volume_total_kb", "\u7E3D\u8A08(KB)" }, 

          { "netapp_filer_volume_total_gb", "\u7E3D\u8A08 (GB)" }, 

          { "netapp_filer_volume_used_kb", "\u5DF2\u4F7F\u7528(KB)" }, 

          { "netapp_filer_volume_used_gb", "\u5DF2\u4F7F\u7528 (GB)" }, 

          { "netapp_filer_volume_avail_kb", "\u53EF\u7528(KB)" }, 

          { "netapp_filer_volume_avail_gb", "\u53EF\u7528 (GB)" }, 
      
      { "netapp_filer_flexible_volumes", "\u5F48\u6027\u78C1\u789F\u5340" }, 

          { "netapp_filer_flexible_volumes_internal", "\u5167\u90E8\u78C1\u789F\u5340" }, 

          { "netapp_filer_flexible_volumes_name", "\u805A\u7E3D" }, 

          { "netapp_filer_flexible_volumes_status", "\u78C1\u789F\u5340\u72C0\u614B" }, 

          { "netapp_filer_flexible_volumes_volume", "\u78C1\u789F\u5340" }, 
      
      { "netapp_filer_volumes", "\u78C1\u789F\u5340" }, 

          { "netapp_filer_volume_aggregate", "\u805A\u7E3D" }, 
      
      { "netapp_filer_snapshots", "\u5FEB\u7167" }, 

          { "netapp_filer_snapshot", "\u78C1\u789F\u5340" }, 

          { "netapp_filer_snapshot_total_gb", "\u4FDD\u7559\u7E3D\u8A08(GB)" }, 

          { "netapp_filer_snapshot_used_gb", "\u4FDD\u7559\u5DF2\u4F7F\u7528(GB)" }, 

          { "netapp_filer_snapshot_avail_gb", "\u4FDD\u7559\u53EF\u7528(GB)" }, 

          { "netapp_filer_snapshot_percent_used", "\u5DF2\u4F7F\u7528\u7684\u5FEB\u7167\u4FDD\u7559 (%)" }, { "netapp_filer_qtrees_raw", "Q \u6A39\u72C0\u7D50\u69CB (\u539F\u59CB)" }, 
          { "netapp_filer_quotas", "\u914D\u984D" }, { "netapp_filer_volume_id", "\u78C1\u789F\u5340 ID" }, { "netapp_filer_volume_name", "\u78C1\u789F\u5340\u540D\u7A31" }, 

          { "netapp_filer_quota_state", "\u914D\u984D\u72C0\u614B" }, 

          { "netapp_filer_path_name", "\u8DEF\u5F91\u540D\u7A31" }, 

          { "netapp_filer_quota_type", "\u914D\u984D\u985E\u578B" }, 
      
      { "netapp_filer_qtree_name", "\u540D\u7A31" }, { "netapp_filer_qtree_volume", "\u78C1\u789F\u5340" }, { "netapp_filer_qtree_index", "Q \u6A39\u72C0\u7D50\u69CB\u7D22\u5F15" }, { "netapp_filer_qtree_total_kb", "\u7E3D\u8A08(KB)" }, { "netapp_filer_qtree_used_kb", "\u5DF2\u4F7F\u7528(KB)" }, { "netapp_filer_qtree_total_gb", "\u7E3D\u8A08(GB)" }, 
          { "netapp_filer_qtree_used_gb", "\u5DF2\u4F7F\u7528(GB)" }, { "netapp_filer_qtree_total_kb_hi32", "Total_hi32(KB)" }, 
          { "netapp_filer_qtree_total_kb_lo32", "Total_lo32(KB)" }, { "netapp_filer_qtree_used_kb_hi32", "Used_hi32(KB)" }, 
          { "netapp_filer_qtree_used_kb_lo32", "Used_lo32(KB)" }, { "netapp_filer_qtrees", "Q \u6A39\u72C0\u7D50\u69CB" }, { "netapp_filer_qtree_percent_used", "\u5DF2\u4F7F\u7528\u7684 Q \u6A39\u72C0\u7D50\u69CB (%)" }, 

          { "netapp_filer_raidconfig", "RAID \u7D44\u614B" }, { "netapp_filer_diskname", "\u78C1\u789F\u540D\u7A31" }, 

          { "netapp_filer_raid_vol_plex", "Plex" }, 

          { "netapp_filer_raid_group_volume", "\u78C1\u789F\u5340" }, 

          { "netapp_filer_raid_group", "RAID \u7FA4\u7D44" }, 

          { "netapp_filer_disk_status", "\u78C1\u789F\u72C0\u614B" }, 

          { "netapp_filer_total_mb", "\u7E3D\u8A08(MB)" }, 

          { "netapp_filer_used_mb", "\u5DF2\u4F7F\u7528(MB)" }, 

          { "netapp_filer_shelf", "\u67B6" }, 

          { "netapp_filer_bay", "\u7A7A\u9593" }, 

          { "netapp_filer_total_gb", "\u7E3D\u8A08(GB)" }, 

          { "netapp_filer_used_gb", "\u5DF2\u4F7F\u7528(GB)" },       { "netapp_filer_sparedisks", "\u5099\u7528\u78C1\u789F" }, 
          { "netapp_filer_spare_disk_index", "\u5E8F\u865F" }, { "netapp_filer_sdiskname", "\u78C1\u789F\u540D\u7A31" }, { "netapp_filer_sstatus", "\u5099\u7528\u72C0\u614B" }, { "netapp_filer_stotal_mb", "\u7E3D\u8A08(MB)" }, { "netapp_filer_sshelf", "\u5099\u7528\u67B6" }, { "netapp_filer_sbay", "\u5099\u7528\u7A7A\u9593" }, { "netapp_filer_stotal_gb", "\u7E3D\u8A08(GB)" }, { "netapp_filer_disksummary", "\u78C1\u789F\u6458\u8981" }, 
          { "netapp_filer_totaldisks", "\u7A7A\u9593\u7E3D\u8A08" }, { "netapp_filer_activedisks", "\u4F5C\u7528\u4E2D\u78C1\u789F" }, { "netapp_filer_reconstructing", "\u91CD\u65B0\u5EFA\u69CB\u78C1\u789F" }, 
          { "netapp_filer_reconstructing_parity", "\u91CD\u65B0\u5EFA\u69CB\u540C\u4F4D\u78C1\u789F" }, 
          { "netapp_filer_pverify", "\u6AA2\u67E5\u540C\u4F4D\u78C1\u789F" }, { "netapp_filer_scrubbing", "\u6E05\u7406\u78C1\u789F" }, { "netapp_filer_failed", "\u78C1\u789F\u6545\u969C" }, { "failed_short", "\u78C1\u789F\u6545\u969C" }, { "netapp_filer_disk_failed_message", "\u78C1\u789F\u6545\u969C\u8A0A\u606F" }, 
          { "disk_failed_msg_short", "\u78C1\u789F\u6545\u969C\u8A0A\u606F" }, { "netapp_filer_sparetotal", "\u5099\u7528\u78C1\u789F" }, 

          { "sparetotal_short", "\u5099\u7528\u78C1\u789F" }, 

          { "netapp_filer_adding_spare", "\u65B0\u589E\u5099\u7528\u78C1\u789F" }, 
      
      { "netapp_filer_nfs_operations", "NFS \u4F5C\u696D" }, 

          { "netapp_filer_nfs_calls", "NFS \u547C\u53EB (v2 \u548C v3)" }, 

          { "netapp_filer_nfs_server_bad_calls", "NFS \u7121\u6548\u547C\u53EB" }, 

          { "netapp_filer_rpc_calls_rate", "RPC \u547C\u53EB\u901F\u7387" }, 

          { "netapp_filer_rpc_bad_calls_rate", "RPC \u7121\u6548\u547C\u53EB\u6BD4\u7387" }, 

          { "netapp_filer_nfs_calls_rate", "NFS \u547C\u53EB (\u79D2) (v2 \u548C v3)" }, 

          { "nfs_calls_rate_short", "NFS \u547C\u53EB (\u79D2)" }, 

          { "netapp_filer_nfs_server_bad_calls_rate", "NFS \u7121\u6548\u547C\u53EB\u6BD4\u7387 (v2 \u548C v3)" }, 

          { "netapp_filer_rpc_percent_bad_calls", "% RPC \u7121\u6548\u547C\u53EB" }, 

          { "netapp_filer_nfs_server_percent_bad_calls", "NFS \u7121\u6548\u547C\u53EB (v2 \u548C v3) (%)" }, 

          { "nfs_server_percent_bad_calls_short", "NFS \u7121\u6548\u547C\u53EB (v2 \u548C v3) (%)" }, 
      
      { "netapp_filer_nfs_v2_stats", "NFS V2 \u7D71\u8A08\u8CC7\u6599" }, 

          { "netapp_filer_v2_nulls", "V2 \u7A7A\u503C" }, 

          { "netapp_filer_v2_getattrs", "V2 Getattrs" }, 

          { "netapp_filer_v2_setattrs", "V2 Setattrs" }, 

          { "netapp_filer_v2_roots", "V2 \u6839" }, 

          { "netapp_filer_v2_lookups", "V2 \u67E5\u8A62" }, 

          { "netapp_filer_v2_readlinks", "V2 Readlinks" }, 

          { "netapp_filer_v2_reads", "V2 \u8B80\u53D6" }, 

          { "netapp_filer_v2_wrcaches", "V2 Wrcaches" }, 

          { "netapp_filer_v2_writes", "V2 \u5BEB\u5165" }, 

          { "netapp_filer_v2_creates", "V2 \u5EFA\u7ACB" }, 

          { "netapp_filer_v2_removes", "V2 \u79FB\u9664" }, 

          { "netapp_filer_v2_renames", "V2 \u91CD\u65B0\u547D\u540D" }, 

          { "netapp_filer_v2_links", "V2 \u9023\u7D50" }, 

          { "netapp_filer_v2_symlinks", "V2 Symlinks" }, 

          { "netapp_filer_v2_mkdirs", "V2 Mkdirs" }, 

          { "netapp_filer_v2_rmdirs", "V2 Rmdirs" }, 

          { "netapp_filer_v2_readdirs", "V2 Readdirs" }, 

          { "netapp_filer_v2_statfss", "V2 Statfss" }, 

          { "netapp_filer_total_nfs_v2_calls", "\u7E3D\u5171 NFS \u547C\u53EB (v2)" }, 
      
      { "netapp_filer_nfs_v3_stats_part_one", "NFS V3 \u7D71\u8A08\u8CC7\u6599 (\u7B2C 1 \u90E8\u5206)" }, 

          { "netapp_filer_v3_nulls", "V3 \u7A7A\u503C" }, 

          { "netapp_filer_v3_getattrs", "V3 Getattrs" }, 

          { "netapp_filer_v3_setattrs", "V3 Setattrs" }, 

          { "netapp_filer_v3_lookups", "V3 \u67E5\u8A62" }, 

          { "netapp_filer_v3_accesss", "V3 \u5B58\u53D6" }, 

          { "netapp_filer_v3_readlinks", "V3 Readlinks" }, 

          { "netapp_filer_v3_reads", "V3 \u8B80\u53D6" }, 

          { "netapp_filer_v3_writes", "V3 \u5BEB\u5165" }, 

          { "netapp_filer_v3_creates", "V3 \u5EFA\u7ACB" }, 

          { "netapp_filer_v3_mkdirs", "V3 Mkdirs" }, 

          { "netapp_filer_v3_symlinks", "V3 Symlinks" }, 

          { "netapp_filer_nfs_v3_calls_subtotal1", "NFS \u547C\u53EB (v3) \u5C0F\u8A08-1" }, 
          
      { "netapp_filer_nfs_v3_stats_part_two", "NFS V3 \u7D71\u8A08\u8CC7\u6599 (\u7B2C 2 \u90E8\u4EFD)" }, 

          { "netapp_filer_v3_mknods", "V3 Mknods" }, 

          { "netapp_filer_v3_removes", "V3 \u79FB\u9664" }, 

          { "netapp_filer_v3_rmdirs", "V3 Rmdirs" }, 

          { "netapp_filer_v3_renames", "V3 \u91CD\u65B0\u547D\u540D" }, 

          { "netapp_filer_v3_links", "V3 \u9023\u7D50" }, 

          { "netapp_filer_v3_readdirs", "V3 Readdirs" }, 

          { "netapp_filer_v3_readdirPluss", "V3 ReaddirPluss" }, 

          { "netapp_filer_v3_fsstats", "V3 Fsstats" }, 

          { "netapp_filer_v3_fsinfos", "V3 Fsinfos" }, 

          { "netapp_filer_v3_pathconfs", "V3 Pathconfs" }, 

          { "netapp_filer_v3_commits", "V3 \u78BA\u8A8D" }, 

          { "netapp_filer_nfs_v3_calls_subtotal2", "NFS \u547C\u53EB (v3) \u5C0F\u8A08-2" }, 
      
      { "netapp_filer_cifs_operations", "CIFS \u4F5C\u696D" }, 

          { "netapp_filer_cifs_enabled", "\u5DF2\u555F\u7528 CIFS?" }, 

          { "netapp_filer_cifs_calls", "CIFS \u547C\u53EB" }, 

          { "netapp_filer_cifs_bad_calls", "CIFS \u7121\u6548\u547C\u53EB" }, 

          { "netapp_filer_cifs_calls_rate", "CIFS \u547C\u53EB (\u79D2)" }, 

          { "cifs_calls_rate_short", "CIFS \u547C\u53EB (\u79D2)" }, 

          { "netapp_filer_cifs_bad_calls_rate", "CIFS \u7121\u6548\u547C\u53EB\u6BD4\u7387" }, 

          { "netapp_filer_cifs_percent_bad_calls", "CIFS \u7121\u6548\u547C\u53EB (%)" }, 

          { "cifs_percent_bad_calls_short", "CIFS \u7121\u6548\u547C\u53EB (%)" }, 
          
      { "netapp_filer_cifs_stats", "CIFS \u7D71\u8A08\u8CC7\u6599" }, 
      
      { "netapp_filer_network_interfaces", "\u7DB2\u8DEF\u4ECB\u9762" },       { "netapp_filer_network_interface_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_name", "\u540D\u7A31" }, { "netapp_filer_type", "\u985E\u578B" }, { "netapp_filer_bandwidth_raw", "\u983B\u5BEC (\u4F4D\u5143/\u79D2)" }, { "netapp_filer_ip_address", "IP \u4F4D\u5740" }, 
          { "netapp_filer_phys_address", "MAC \u4F4D\u5740" }, { "netapp_filer_desired_status", "\u5E0C\u671B\u72C0\u614B" }, { "netapp_filer_actual_status", "\u5BE6\u969B\u72C0\u614B" }, { "netapp_filer_ucast_pkts_in_raw", "\u55AE\u9EDE\u50B3\u9001\u5C01\u5305 (\u5167\u9001)" }, 
          { "netapp_filer_n_ucast_pkts_in_raw", "\u975E\u55AE\u9EDE\u50B3\u9001\u5C01\u5305 (\u5167\u9001)" }, 
          { "netapp_filer_discards_in_raw", "\u6368\u68C4\u9805\u76EE (\u5167\u9001)" }, 
          { "netapp_filer_discards_out_raw", "\u6368\u68C4\u9805\u76EE (\u5916\u9001)" }, 
          { "netapp_filer_errors_in_raw", "\u932F\u8AA4 (\u5167\u9001)" }, 
          { "netapp_filer_errors_out_raw", "\u932F\u8AA4 (\u5916\u9001)" }, 
          { "netapp_filer_unknown_proto_in_raw", "\u4E0D\u660E\u7684\u5354\u5B9A\u5C01\u5305 (\u5167\u9001)" }, 
          { "netapp_filer_bandwidth", "\u983B\u5BEC (Mb/\u79D2)" }, 
          { "netapp_filer_interface_status_error", "\u7DB2\u8DEF\u4ECB\u9762 (\u5BE6\u969B\u72C0\u614B-\u5E0C\u671B\u72C0\u614B)" }, 
          { "netapp_filer_total_packets_history", "\u6B77\u53F2\u5C01\u5305\u7E3D\u6578" }, 
          { "netapp_filer_percent_discards", "\u7DB2\u8DEF\u6368\u68C4\u9805\u76EE (%)" }, 
          { "netapp_filer_percent_errors", "\u7DB2\u8DEF\u932F\u8AA4 (%)" }, 
          { "netapp_filer_percent_unknown_prot_packets", "\u4E0D\u660E\u7684\u5354\u5B9A\u5C01\u5305 (%)" }, 
          { "netapp_filer_ucast_pkts_in_raw_hi32", "\u55AE\u9EDE\u50B3\u9001 Pkts_hi32 (\u5167\u9001)" }, 
          { "netapp_filer_ucast_pkts_in_raw_lo32", "\u55AE\u9EDE\u50B3\u9001 Pkts_lo32 (\u5167\u9001)" }, 
          { "netapp_filer_n_ucast_pkts_in_raw_hi32", "\u975E\u55AE\u9EDE\u50B3\u9001 Pkts_hi32 (\u5167\u9001)" }, 
          { "netapp_filer_n_ucast_pkts_in_raw_lo32", "\u975E\u55AE\u9EDE\u50B3\u9001 Pkts_lo32 (\u5167\u9001)" }, 
          { "netapp_filer_discards_in_raw_hi32", "Discards_hi32 (\u5167\u9001)" }, 
          { "netapp_filer_discards_in_raw_lo32", "Discards_lo32 (\u5167\u9001)" }, 
          { "netapp_filer_discards_out_raw_hi32", "Discards_hi32 (\u5916\u9001)" }, 
          { "netapp_filer_discards_out_raw_lo32", "Discards_lo32 (\u5916\u9001)" }, 
          { "netapp_filer_errors_in_raw_hi32", "Errors_hi32 (\u5167\u9001)" }, 
          { "netapp_filer_errors_in_raw_lo32", "Errors_lo32 (\u5167\u9001)" }, 
          { "netapp_filer_errors_out_raw_hi32", "Errors_hi32 (\u5916\u9001)" }, 
          { "netapp_filer_errors_out_raw_lo32", "Errors_lo32 (\u5916\u9001)" }, 
          { "netapp_filer_unknown_proto_in_raw_hi32", "\u4E0D\u660E\u7684\u5354\u5B9A Packets_hi32 (\u5167\u9001)" }, 
          { "netapp_filer_unknown_proto_in_raw_lo32", "\u4E0D\u660E\u7684\u5354\u5B9A Packets_lo32 (\u5167\u9001)" }, 
          { "netapp_filer_network_interface_stats", "\u7DB2\u8DEF\u4ECB\u9762\u7D71\u8A08\u8CC7\u6599" }, { "netapp_filer_net_int_stats_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_network_recd_raw", "\u63A5\u6536\u7684\u7DB2\u8DEF (8 \u4F4D\u5143)" }, { "netapp_filer_network_sent_raw", "\u50B3\u9001\u7684\u7DB2\u8DEF (8 \u4F4D\u5143)" }, 
          { "netapp_filer_network_recd_raw_hi32", "\u7DB2\u8DEF Received_hi32 (8 \u4F4D\u5143)" }, 
          { "netapp_filer_network_recd_raw_lo32", "\u7DB2\u8DEF Received_lo32 (8 \u4F4D\u5143)" }, 
          { "netapp_filer_network_sent_raw_hi32", "\u7DB2\u8DEF Sent_hi32 (8 \u4F4D\u5143)" }, 
          { "netapp_filer_network_sent_raw_lo32", "\u7DB2\u8DEF Sent_lo32 (8 \u4F4D\u5143)" }, { "netapp_filer_gigabit_card_stats", "Gigabit \u7DB2\u8DEF\u5361\u7D71\u8A08\u8CC7\u6599" }, { "netapp_filer_gbit_card_stats_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_network_recd_kbits_history", "\u6B77\u53F2\u63A5\u6536\u7DB2\u8DEF (KB)" }, { "netapp_filer_network_sent_kbits_History", "\u6B77\u53F2\u50B3\u9001\u7DB2\u8DEF (KB)" }, 
          { "netapp_filer_network_recd_rate", "\u7DB2\u8DEF\u63A5\u6536\u901F\u7387 (KB/\u79D2)" }, { "netapp_filer_network_sent_rate", "\u7DB2\u8DEF\u50B3\u9001\u901F\u7387 (KB/\u79D2)" }, { "netapp_filer_gigabit_cards", "Gigabit \u7DB2\u8DEF\u5361" }, { "netapp_filer_gbit_card_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_100_megabit_card_stats", "100 Mb \u7DB2\u8DEF\u5361\u7D71\u8A08\u8CC7\u6599" }, { "netapp_filer_100mbit_card_stats_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_100_megabit_cards", "100 Mb \u7DB2\u8DEF\u5361" }, 
          { "netapp_filer_100mbit_card_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_10_megabit_card_stats", "10 Mb \u7DB2\u8DEF\u5361\u7D71\u8A08\u8CC7\u6599" }, { "netapp_filer_10mbit_card_stats_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_10_megabit_cards", "10 Mb \u7DB2\u8DEF\u5361" }, 
          { "netapp_filer_10mbit_card_index", "\u7DB2\u8DEF\u4ECB\u9762\u7D22\u5F15" }, { "netapp_filer_10mbps_interface_status_error", "\u7DB2\u8DEF\u4ECB\u9762 (\u5BE6\u969B\u72C0\u614B-\u5E0C\u671B\u72C0\u614B)" }, 
          
      { "netapp_filer_cluster_setting", "\u53E2\u96C6\u8A2D\u5B9A" }, 
      
      { "netapp_filer_config_setting", "\u53E2\u96C6\u7D44\u614B\u8A2D\u5B9A" }, 

          { "netapp_filer_cluster", "\u53E2\u96C6" }, 

          { "netapp_filer_cluster_state", "\u72C0\u614B" }, 

          { "netapp_filer_reason_cant_takeover", "\u7121\u6CD5\u63A5\u6536\u7684\u539F\u56E0?" }, 

          { "netapp_filer_partner_name", "\u5925\u4F34\u540D\u7A31" }, 

          { "netapp_filer_partner_sys_id", "\u5925\u4F34\u7CFB\u7D71 ID" }, 

          { "netapp_filer_partner_status", "\u53E2\u96C6\u5925\u4F34\u72C0\u614B" }, 

          { "partner_status_short", "\u5925\u4F34\u72C0\u614B" }, 

          { "netapp_filer_interconnect_status", "\u53E2\u96C6\u76F8\u4E92\u9023\u7DDA\u72C0\u614B" }, 

          { "interconnect_status_short", "\u76F8\u4E92\u9023\u7DDA\u72C0\u614B" }, 
          
      { "netapp_filer_filer_capacity", "\u6A94\u6848\u7BA1\u7406\u54E1\u5BB9\u91CF" }, 

          { "netapp_filer_volume_capacity_total_gb", "\u50B3\u7D71\u78C1\u789F\u5340\u5BB9\u91CF\u7E3D\u8A08 (GB)" }, 

          { "netapp_filer_volume_capacity_used_gb", "\u5DF2\u4F7F\u7528\u7684\u50B3\u7D71\u78C1\u789F\u5340\u5BB9\u91CF (GB)" }, 

          { "netapp_filer_volume_capacity_percent_used", "\u5DF2\u4F7F\u7528\u7684\u50B3\u7D71\u78C1\u789F\u5340\u5BB9\u91CF (%)" }, 

          { "netapp_filer_qtree_capacity_limit_gb", "Q \u6A39\u72C0\u7D50\u69CB\u5BB9\u91CF\u9650\u5236 (GB)" }, 

          { "netapp_filer_qtree_capacity_used_gb", "\u5DF2\u4F7F\u7528\u7684 Q \u6A39\u72C0\u7D50\u69CB\u5BB9\u91CF (GB)" }, 

          { "netapp_filer_qtree_capacity_percent_used", "\u5DF2\u4F7F\u7528\u7684 Q \u6A39\u72C0\u7D50\u69CB\u5BB9\u91CF (%)" }, 

          { "netapp_filer_Aggregate_capacity_total_gb", "\u805A\u7E3D\u5BB9\u91CF\u7E3D\u8A08 (GB)" }, 

          { "netapp_filer_Aggregate_capacity_allocated_gb", "\u914D\u7F6E\u7684\u805A\u7E3D\u5BB9\u91CF (GB)" }, 

          { "netapp_filer_Aggregate_capacity_percent_allocated", "\u914D\u7F6E\u7684\u805A\u7E3D\u5BB9\u91CF (%)" }, 

          { "netapp_filer_flexible_volume_capacity_total_gb", "\u5F48\u6027\u78C1\u789F\u5340\u5BB9\u91CF\u7E3D\u8A08 (GB)" }, 

          { "netapp_filer_flexible_volume_capacity_used_gb", "\u914D\u7F6E\u7684\u5F48\u6027\u78C1\u789F\u5340\u5BB9\u91CF (GB)" }, 

          { "netapp_filer_flexible_volume_capacity_percent_used", "\u914D\u7F6E\u7684\u5F48\u6027\u78C1\u789F\u5340\u5BB9\u91CF (%)" }, 

          { "netapp_filer_volume_allocation", "\u78C1\u789F\u5340\u914D\u7F6E" }, 

          { "netapp_filer_volume_alloc_gb", "\u5DF2\u914D\u7F6E (GB)" }, 

          { "netapp_filer_volume_unalloc_gb", "\u672A\u914D\u7F6E (GB)" }, 

          { "netapp_filer_volume_percent_allocated", "\u914D\u7F6E\u7684\u78C1\u789F\u5340 (%)" }, 
      
      { "netapp_filer_snap_mirror_load", "SnapMirror \u8F09\u5165" }, 

          { "netapp_filer_sm_read_mbytes_raw", "SnapMirror \u8B80\u53D6\u539F\u59CB\u503C (MB)" }, 

          { "netapp_filer_sm_written_mbytes_raw", "SnapMirror \u5BEB\u5165\u539F\u59CB\u503C (MB)" }, 

          { "netapp_filer_sm_read_rate", "SnapMirror \u8B80\u53D6\u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_sm_write_rate", "SnapMirror \u5BEB\u5165\u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_snap_mirror", "SnapMirror" }, 

          { "netapp_filer_sm_status_index", "\u7D22\u5F15" }, 

          { "netapp_filer_sm_source", "\u4F86\u6E90" }, 

          { "netapp_filer_sm_destination", "\u76EE\u7684\u5730" }, 

          { "netapp_filer_sm_status", "\u72C0\u614B" }, 

          { "netapp_filer_sm_state", "\u72C0\u614B" }, 

          { "netapp_filer_sm_time_lag_raw", "\u6642\u9593\u5EF6\u9072\u539F\u59CB\u503C (\u767E\u5206\u4E4B\u4E00\u79D2)" }, 

          { "netapp_filer_sm_time_lag", "SnapMirror \u6642\u9593\u5EF6\u9072 (\u5206\u9418)" }, 

          { "netapp_filer_system_load", "\u7CFB\u7D71\u8CA0\u8F09" }, 

          { "netapp_filer_total_network_recd_bytes_hi32", "\u7E3D\u7DB2\u8DEF\u63A5\u6536\u4F4D\u5143\u7D44 (Hi32)" }, 

          { "netapp_filer_total_network_recd_bytes_lo32", "\u7E3D\u7DB2\u8DEF\u63A5\u6536\u4F4D\u5143\u7D44 (Lo32)" }, 

          { "netapp_filer_total_network_sent_bytes_hi32", "\u7E3D\u7DB2\u8DEF\u50B3\u9001\u4F4D\u5143\u7D44 (Hi32)" }, 

          { "netapp_filer_total_network_sent_bytes_lo32", "\u7E3D\u7DB2\u8DEF\u50B3\u9001\u4F4D\u5143\u7D44 (Lo32)" }, 

          { "netapp_filer_total_disk_read_bytes_hi32", "\u7E3D\u78C1\u789F\u8B80\u53D6\u4F4D\u5143\u7D44 (Hi32)" }, 

          { "netapp_filer_total_disk_read_bytes_lo32", "\u7E3D\u78C1\u789F\u8B80\u53D6\u4F4D\u5143\u7D44 (Lo32)" }, 

          { "netapp_filer_total_disk_written_bytes_hi32", "\u7E3D\u78C1\u789F\u5BEB\u5165\u4F4D\u5143\u7D44 (Hi32)" }, 

          { "netapp_filer_total_disk_written_bytes_lo32", "\u7E3D\u78C1\u789F\u5BEB\u5165\u4F4D\u5143\u7D44 (Lo32)" }, 

          { "netapp_filer_cache_age", "\u5FEB\u53D6\u5B58\u7559\u671F\u9593 (\u5206\u9418)" }, 

          { "netapp_filer_cache_age_short", "\u5FEB\u53D6\u5B58\u7559\u671F\u9593 (\u5206\u9418)" }, 

          { "netapp_filer_http_ops_hi32", "\u63A5\u6536\u7684 Http \u4F5C\u696D (Hi32)" }, 

          { "netapp_filer_http_ops_lo32", "\u63A5\u6536\u7684 Http \u4F5C\u696D (Lo32)" },       
          { "netapp_filer_total_network_recd_bytes", "\u7E3D\u7DB2\u8DEF\u63A5\u6536\u4F4D\u5143\u7D44" }, 

          { "netapp_filer_total_network_recd_rate", "\u7E3D\u7DB2\u8DEF\u63A5\u6536\u901F\u7387 (Kb/\u79D2)" }, 

          { "netapp_filer_total_network_recd_rate_short", "\u7E3D\u7DB2\u8DEF\u63A5\u6536\u901F\u7387 (Kb/\u79D2)" }, 

          { "netapp_filer_total_network_sent_bytes", "\u7E3D\u7DB2\u8DEF\u50B3\u9001\u4F4D\u5143\u7D44" }, 

          { "netapp_filer_total_network_sent_rate", "\u7E3D\u7DB2\u8DEF\u50B3\u9001\u901F\u7387 (Kb/\u79D2)" }, 

          { "netapp_filer_total_network_sent_rate_short", "\u7E3D\u7DB2\u8DEF\u50B3\u9001\u901F\u7387 (Kb/\u79D2)" }, 

          { "netapp_filer_total_network_io_rate", "\u7E3D\u7DB2\u8DEF I/O \u901F\u7387 (Kb/\u79D2)" }, 

          { "netapp_filer_total_network_io_rate_short", "\u7E3D\u7DB2\u8DEF I/O \u901F\u7387 (Kb/\u79D2)" }, 

          { "netapp_filer_total_disk_read_bytes", "\u7E3D\u78C1\u789F\u8B80\u53D6\u4F4D\u5143\u7D44" }, 

          { "netapp_filer_total_disk_read_rate", "\u7E3D\u78C1\u789F\u8B80\u53D6\u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_total_disk_read_rate_short", "\u7E3D\u78C1\u789F\u8B80\u53D6\u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_total_disk_written_bytes", "\u7E3D\u78C1\u789F\u5BEB\u5165\u4F4D\u5143\u7D44" }, 

          { "netapp_filer_total_disk_written_rate", "\u7E3D\u78C1\u789F\u5BEB\u5165\u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_total_disk_written_rate_short", "\u7E3D\u78C1\u789F\u5BEB\u5165\u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_total_disk_io_rate", "\u7E3D\u78C1\u789F I/O \u901F\u7387 (KB/\u79D2)" }, 

          { "netapp_filer_total_disk_io_rate_short", "\u7E3D\u78C1\u789F I/O \u901F\u7387 (KB/\u79D2)" },       
          { "netapp_filer_total_http_ops_received", "\u7E3D\u5171\u63A5\u6536\u7684 Http \u4F5C\u696D" }, 

          { "netapp_filer_total_http_ops_recd_rate", "\u7E3D Http \u4F5C\u696D\u63A5\u6536\u901F\u7387 (\u4F5C\u696D/\u79D2)" }, 

          { "netapp_filer_agent_host", "\u4E3B\u6A5F\u540D\u7A31\u6216 IP \u4F4D\u5740" }, 

          { "netapp_filer_community_string", "SNMP \u8B80\u53D6\u901A\u8A0A\u7FA4\u9AD4\u5B57\u4E32 (\u9810\u8A2D\u503C: public)" }, 
      
      { "netapp_filer_timeout", "SNMP \u903E\u6642 (\u9810\u8A2D\u503C: 5 \u79D2)" }, 

          { "netapp_filer_response_tcp_ping", "\u300CTCP \u5075\u6E2C\u300D\u56DE\u61C9\u70BA {0} \u6BEB\u79D2, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}) ." }, 

          { "netapp_filer_response_tcp_ping_clear", "\u300CTCP \u5075\u6E2C\u300D\u56DE\u61C9\u70BA {0} \u6BEB\u79D2, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_response_status", "{0} \u7121\u6CD5\u900F\u904E\u7DB2\u8DEF\u9023\u7DDA\u6216\u5DF2\u7D93\u505C\u7528." }, 

          { "netapp_filer_response_status_clear", "{0} \u5DF2\u7D93\u555F\u52D5." }, 

          { "netapp_filer_cpu_pct_busy", "CPU \u4F7F\u7528\u7387\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_cpu_pct_busy_clear", "CPU \u4F7F\u7528\u7387\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}%)." }, 

          { "netapp_filer_nfs_operations_rpc_per_bad_calls", "RPC \u7121\u6548\u547C\u53EB\u70BA {0}%." }, 

          { "netapp_filer_nfs_operations_rpc_per_bad_calls_clear", "\u5DF2\u6E05\u9664 - RPC \u7121\u6548\u547C\u53EB\u70BA {0}%." }, 

          { "netapp_filer_nfs_operations_nfs_per_bad_calls", "\u300CNFS \u7121\u6548\u547C\u53EB\u300D\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_nfs_operations_nfs_per_bad_calls_clear", "\u300CNFS \u7121\u6548\u547C\u53EB\u300D\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_cifs_operations_cifs_per_bad_calls", "\u300CCIFS \u7121\u6548\u547C\u53EB\u300D\u70BA {0}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_cifs_operations_cifs_per_bad_calls_clear", "\u300CCIFS \u7121\u6548\u547C\u53EB\u300D\u70BA {0}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_snap_mirror_sm_time_lag", "\u4F86\u6E90:{0} \u548C\u76EE\u7684\u5730:{1} \u9593\u7684\u300CSnapMirror \u6642\u9593\u300D\u5EF6\u9072\u70BA {2} \u5206\u9418, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4})." }, 

          { "netapp_filer_snap_mirror_sm_time_lag_clear", "\u4F86\u6E90:{0} \u548C\u76EE\u7684\u5730:{1} \u9593\u7684\u300CSnapMirror \u6642\u9593\u300D\u5EF6\u9072\u70BA {2} \u5206\u9418, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4})." }, 

          { "netapp_filer_volumes_type_vol_per_used", "{0} {1} \u5DF2\u7D93\u4F7F\u7528 {2}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." }, 

          { "netapp_filer_volumes_type_vol_per_used_clear", "{0} {1} \u5DF2\u7D93\u4F7F\u7528 {2}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." }, 

          { "netapp_filer_volumes_type_vol_per_files_used", "{0} {1} \u5DF2\u7D93\u4F7F\u7528\u5176\u9650\u5236\u7684 {2}% \u500B\u6A94\u6848, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." }, 

          { "netapp_filer_volumes_type_vol_per_files_used_clear", "{0} {1} \u5DF2\u7D93\u4F7F\u7528\u5176\u9650\u5236\u7684 {2}% \u500B\u6A94\u6848, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." }, 

          { "netapp_filer_volumes_vol_per_used", "\u78C1\u789F\u5340 {0} {1}% \u5DF2\u6EFF." }, 

          { "netapp_filer_volumes_vol_per_used_clear", "\u5DF2\u6E05\u9664 - \u78C1\u789F\u5340 {0} {1}% \u5DF2\u6EFF." }, 

          { "netapp_filer_volumes_vol_per_files_used", "\u78C1\u789F\u5340 {0} \u5DF2\u4F7F\u7528\u5176\u9650\u5236\u7684 {1}% \u6A94\u6848." }, 

          { "netapp_filer_volumes_vol_per_files_used_clear", "\u5DF2\u6E05\u9664 -  \u78C1\u789F\u5340 {0} \u5DF2\u4F7F\u7528\u5176\u9650\u5236\u7684 {1}% \u6A94\u6848." }, 

          { "netapp_filer_snapshots_snapshot_per_used", "\u5FEB\u7167 {0} \u5DF2\u7D93\u4F7F\u7528 {1}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_snapshots_snapshot_per_used_clear", "\u5FEB\u7167 {0} \u5DF2\u7D93\u4F7F\u7528 {1}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_qtrees_qtree_per_used", "Q \u6A39\u72C0\u7D50\u69CB {0} \u5DF2\u7D93\u4F7F\u7528 {1}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_qtrees_qtree_per_used_clear", "Q \u6A39\u72C0\u7D50\u69CB {0} \u5DF2\u7D93\u4F7F\u7528 {1}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_disk_summary_spare_total", "\u8A2D\u5099\u6709 {0} \u500B\u5099\u7528\u78C1\u789F, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_disk_summary_spare_total_clear", "\u8A2D\u5099\u6709 {0} \u500B\u5099\u7528\u78C1\u789F, \u9019\u9AD8\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_disk_summary_failed_disks", "\u8A2D\u5099\u81F3\u5C11\u6709 {0} \u500B\u6545\u969C\u7684\u78C1\u789F, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}). \u5176\u4ED6\u8CC7\u8A0A - {3}" }, 

          { "netapp_filer_disk_summary_failed_disks_clear", "\u8A2D\u5099\u6709 {0} \u500B\u6545\u969C\u7684\u78C1\u789F, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_cluster_partner_status", "\u53E2\u96C6\u5925\u4F34 {0} \u53EF\u80FD\u5DF2\u7D93\u505C\u7528." }, 

          { "netapp_filer_cluster_partner_status_clear", "\u53E2\u96C6\u5925\u4F34 {0} \u5DF2\u7D93\u555F\u52D5." }, 

          { "netapp_filer_cluster_interconn_status", "\u5925\u4F34 {0} \u7684\u53E2\u96C6\u76F8\u4E92\u9023\u7DDA\u786C\u9AD4\u53EF\u80FD\u505C\u6B62\u4F5C\u7528. \u72C0\u614B\u70BA {1}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})." }, 

          { "netapp_filer_cluster_interconn_status_clear", "\u5925\u4F34 {0} \u7684\u53E2\u96C6\u76F8\u4E92\u9023\u7DDA\u786C\u9AD4\u5DF2\u7D93\u555F\u52D5, \u72C0\u614B\u70BA {1}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3})." }, 

          { "netapp_filer_volume_type_allocation_vol_per_allocated", "{0} {1} \u5DF2\u7D93\u8D85\u904E {2}% \u914D\u7F6E, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." }, 

          { "netapp_filer_vol_type_vol_per_allocated_clear", "{0} {1} \u5DF2\u914D\u7F6E {2}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." }, 

          { "netapp_filer_network_interfaces_int_stat_error", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u6545\u969C." }, 

          { "netapp_filer_network_interfaces_int_stat_error_clear", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u5DF2\u5FA9\u539F." }, 

          { "netapp_filer_network_interfaces_per_discards", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u7684\u6368\u68C4\u5C01\u5305\u70BA {1}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_network_interfaces_per_discards_clear", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u7684\u6368\u68C4\u5C01\u5305\u70BA {1}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_network_interfaces_per_errors", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u7684\u932F\u8AA4\u70BA {1}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_network_interfaces_per_errors_clear", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u7684\u932F\u8AA4\u70BA {1}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_network_interfaces_per_unknown_proto_pkts", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u6536\u5230\u7684\u4E0D\u660E\u6216\u4E0D\u652F\u63F4\u7684\u5354\u5B9A\u5C01\u5305\u70BA {1}%, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_network_inf_per_unknown_proto_pkts_clear", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u6536\u5230\u7684\u4E0D\u660E\u6216\u4E0D\u652F\u63F4\u7684\u5354\u5B9A\u5C01\u5305\u70BA {1}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }, 

          { "netapp_filer_volume_allocation_vol_per_allocated", "\u78C1\u789F\u5340 {0} \u5DF2\u8D85\u904E {1}% \u914D\u7F6E." }, 

          { "netapp_filer_volume_allocation_vol_per_allocated_clear", "\u5DF2\u6E05\u9664 - \u78C1\u789F\u5340 {0} \u5DF2\u8D85\u904E {1}% \u914D\u7F6E." }, 

          { "netapp_filer_health_temp_exceeded", "\u7CFB\u7D71\u76EE\u524D\u5728\u8D85\u904E\u5176\u984D\u5B9A\u6EAB\u5EA6\u4E0A\u9650\u7684\u60C5\u6CC1\u4E0B\u4F5C\u696D." }, 

          { "netapp_filer_health_temp_exceeded_clear", "\u7CFB\u7D71\u76EE\u524D\u5728\u4F4E\u65BC\u5176\u984D\u5B9A\u6EAB\u5EA6\u4E0A\u9650\u7684\u60C5\u6CC1\u4E0B\u4F5C\u696D." }, 

          { "netapp_filer_health_fans_failed", "{0} \u6A5F\u6BBC\u98A8\u6247\u6545\u969C, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}). \u5176\u4ED6\u8CC7\u8A0A - {3}" }, 

          { "netapp_filer_health_fans_failed_clear", "{0} \u6A5F\u6BBC\u98A8\u6247\u6545\u969C, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_health_power_sup_failed", "{0} \u96FB\u6E90\u4F9B\u61C9\u5668\u6216\u4F9B\u96FB\u8F38\u51FA\u7AEF\u6545\u969C, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2}). \u5176\u4ED6\u8CC7\u8A0A - {3}" }, 

          { "netapp_filer_health_power_sup_failed_clear", "{0} \u96FB\u6E90\u4F9B\u61C9\u5668\u6216\u4F9B\u96FB\u8F38\u51FA\u7AEF\u6545\u969C, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_health_nvram_battery_status", "NVRAM \u96FB\u6C60\u5145\u96FB\u91CF\u504F\u4F4E. \u72C0\u614B\u70BA {0}, \u8D85\u51FA\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u6216\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." }, 

          { "netapp_filer_health_nvram_battery_status_clear", "NVRAM \u96FB\u6C60\u5145\u96FB\u91CF\u6B63\u5E38. \u72C0\u614B\u70BA {0}, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({1}) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({2})." },       
          { "netapp_filer_volume_type_allocation_vol_per_allocated_clear", "{0} {1} \u5DF2\u914D\u7F6E {2}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({3}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({4}%)." },
          { "netapp_filer_network_interfaces_per_unknown_proto_pkts_clear", "\u7DB2\u8DEF\u4ECB\u9762 {0} \u6536\u5230\u7684\u4E0D\u660E\u6216\u4E0D\u652F\u63F4\u7684\u5354\u5B9A\u5C01\u5305\u70BA {1}%, \u4F4E\u65BC\u8B66\u544A\u6027\u81E8\u754C\u503C ({2}%) \u548C\u56B4\u91CD\u6027\u81E8\u754C\u503C ({3}%)." }
      };
}
