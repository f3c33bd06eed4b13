/*
 * Supplies the English display text for monitoring a Network Appliance filer: labels for targets,
 * metric groups and columns, plus alert messages for crossed and cleared thresholds. The class is
 * a ListResourceBundle whose only data is one static table of key/value rows, and getContents
 * hands that table to the ResourceBundle machinery. Callers look text up by key through
 * ResourceBundle.getBundle and getString. Because the class name has no locale suffix, it is the
 * base bundle, and lookups fall back to it when no locale-specific sibling class in this package
 * holds the key.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Loaded by ResourceBundle.getBundle under the base name
 * oracle.sysman.eml.rsc.gen.netapp_filerMsg. A translation would be a sibling class in this
 * package with a locale suffix on the name, such as netapp_filerMsg_fr, extending
 * ListResourceBundle with the same keys. Any key that such a sibling omits is resolved here
 * through the parent chain.
 */
public class netapp_filerMsg extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this on the first key lookup and builds its key-to-value map from
	 * the returned rows. Under that class's contract, a null key or value in any row makes the
	 * load throw NullPointerException, and every key must be a String.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. The bundle reads the rows
		// when it first builds its lookup map, so edits made to the array after the first lookup
		// are not seen through getString.
		return contents;
	}

	static final Object[][] contents = {

			{ "EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}" },

			{ "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}" },

			{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared" },

			{ "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared" },

			/* TOP LEVEL TARGET        */
			{ "netapp_filer", "Network Appliance Filer" },

			/* PRODUCT INFO            */
			{ "netapp_filer_info", "Product Information" },
			{ "netapp_filer_product_category", "Product Category" },
			{ "netapp_filer_product_version", "Version" },
			{ "netapp_filer_product_id", "Product ID" },
			{ "netapp_filer_product_vendor", "Vendor" },
			{ "netapp_filer_product_model", "Model" },
			{ "netapp_filer_firmware_version", "Firmware Version" },
			{ "netapp_filer_prodVersionBucket", "Product Version Bucket" },

			/* PING */

			{ "netapp_filer_icmpping", "ICMP Ping Test" },
			{ "netapp_filer_resp_tcpPing", "TCP Ping, Milliseconds" },
			{ "netapp_filer_snmpping", "SNMP Ping Test" },
			{ "netapp_filer_sysid", "SystemId" },
			{ "netapp_filer_resp", "Response" },
			{ "netapp_filer_resp_status", "Status" },
			// SOFTWARE

			{ "netapp_filer_enabled_software", "Enabled Software" },
			{ "netapp_filer_is_nfs_enabled", "NFS" },
			{ "netapp_filer_is_cifs_enabled", "CIFS" },
			{ "netapp_filer_is_clustered_failover_enabled", "Clustered Failover" },
			{ "netapp_filer_is_snapmirror_enabled", "SnapMirror" },

			/* HEALTH */

			{ "netapp_filer_health", "Appliance Health" },
			{ "netapp_filer_temperature_exceeded", "Temperature Exceeded" },
			{ "temperature_exceeded_short", "Temp Exceed" },
			{ "netapp_filer_fans_failed", "Fans Failed" },
			{ "fans_failed_short", "Fans Failed" },
			{ "netapp_filer_fans_failed_message", "Fans Failed Message" },
			{ "fans_failed_msg_short", "Fans Failed Message" },
			{ "netapp_filer_power_supplies_failed", "Power Supplies Failed" },
			{ "power_supplies_failed_short", "Pwr Sup Failed" },
			{ "netapp_filer_power_supplies_failed_message", "Power Supplies Failed Message" },
			{ "power_supplies_failed_msg_short", "Pwr Sup Failed Message" },
			{ "netapp_filer_nvram_real_battery_status", "NVRAM Real Battery Status" },
			{ "netapp_filer_nvram_battery_status", "NVRAM Battery Status" },
			{ "nvram_battery_status_short", "Battery Status" },

			/* CPU		*/

			{ "netapp_filer_cpu", "CPU" },
			{ "netapp_filer_numCpu", "No. of CPUs" },
			{ "netapp_filer_up_time_raw", "CPU Up Time (hundredths of a second)" },
			{ "netapp_filer_pct_busy", "CPU Utilization (%)" },
			{ "pct_busy_short", "CPU Utilization (%)" },
			{ "netapp_filer_up_time", "CPU Up Time (Seconds)" },

			/* ----------------------------------------------- File Systems: Volume ----------------------------------------------- */

			{ "netapp_filer_file_systems", "Filesystems" },
			{ "netapp_filer_volume", "Volume" },
			{ "netapp_filer_volume_total_kb_hi32", "Total_hi32(KB)" },
			{ "netapp_filer_volume_total_kb_lo32_internal", "Total_lo32(KB) Internal" },
			{ "netapp_filer_volume_used_kb_hi32", "Used_hi32(KB)" },
			{ "netapp_filer_volume_used_kb_lo32_internal", "Used_lo32(KB) Internal" },
			{ "netapp_filer_volume_avail_kb_hi32", "Available_hi32(KB)" },
			{ "netapp_filer_volume_avail_kb_lo32_internal", "Available_lo32(KB) Internal" },
			{ "netapp_filer_volume_max_files", "Max Files" },
			{ "netapp_filer_volume_files_used", "Files Used" },
			{ "netapp_filer_volume_files_available", "Files Available" },
			{ "netapp_filer_volume_percent_files", "Files Used (%)" },
			{ "netapp_filer_volume_percent_used", "Volume Used (%)" },
			{ "netapp_filer_volume_type_num", "Volume Type Internal" },
			{ "netapp_filer_volume_type_string", "Volume Type" },

			{ "netapp_filer_volume_total_kb_lo32", "Total_lo32(KB)" },
			{ "netapp_filer_volume_used_kb_lo32", "Used_lo32(KB)" },
			{ "netapp_filer_volume_avail_kb_lo32", "Available_lo32(KB)" },
			{ "netapp_filer_volume_total_kb", "Total(KB)" },
			{ "netapp_filer_volume_total_gb", "Total (GB)" },
			{ "netapp_filer_volume_used_kb", "Used(KB)" },
			{ "netapp_filer_volume_used_gb", "Used (GB)" },
			{ "netapp_filer_volume_avail_kb", "Available(KB)" },
			{ "netapp_filer_volume_avail_gb", "Available (GB)" },

			/* ----------------------------------------------- File Systems: Flexible Volume ----------------------------------------------- */

			{ "netapp_filer_flexible_volumes", "Flexible Volumes" },
			{ "netapp_filer_flexible_volumes_internal", "Internal Volume" },
			{ "netapp_filer_flexible_volumes_name", "Aggregate" },
			{ "netapp_filer_flexible_volumes_status", "Volume status" },
			{ "netapp_filer_flexible_volumes_volume", "Volume" },

			/* ----------------------------------------------- File Systems: Volumes ----------------------------------------------- */

			{ "netapp_filer_volumes", "Volumes" },
			{ "netapp_filer_volume_aggregate", "Aggregate" },

			/* ----------------------------------------------- File Systems: Snapshots ----------------------------------------------- */

			{ "netapp_filer_snapshots", "Snapshots" },
			{ "netapp_filer_snapshot", "Volume" },
			{ "netapp_filer_snapshot_total_gb", "Reserve Total(GB)" },
			{ "netapp_filer_snapshot_used_gb", "Reserve Used(GB)" },
			{ "netapp_filer_snapshot_avail_gb", "Reserve Available(GB)" },
			{ "netapp_filer_snapshot_percent_used", "Snapshot Reserve Used (%)" },

			// Qtrees and quotas

			{ "netapp_filer_qtrees_raw", "Qtrees (Raw)" },
			{ "netapp_filer_quotas", "Quotas" },
			{ "netapp_filer_volume_id", "Volume ID" },
			{ "netapp_filer_volume_name", "Volume Name" },
			{ "netapp_filer_quota_state", "Quota State" },
			{ "netapp_filer_path_name", "Path Name" },
			{ "netapp_filer_quota_type", "Quota Type" },
			{ "netapp_filer_qtree_name", "Name" },
			{ "netapp_filer_qtree_volume", "Volume" },
			{ "netapp_filer_qtree_index", "Qtree Index" },
			{ "netapp_filer_qtree_total_kb", "Total(KB)" },
			{ "netapp_filer_qtree_used_kb", "Used(KB)" },
			{ "netapp_filer_qtree_total_gb", "Total(GB)" },
			{ "netapp_filer_qtree_used_gb", "Used(GB)" },
			{ "netapp_filer_qtree_total_kb_hi32", "Total_hi32(KB)" },
			{ "netapp_filer_qtree_total_kb_lo32", "Total_lo32(KB)" },
			{ "netapp_filer_qtree_used_kb_hi32", "Used_hi32(KB)" },
			{ "netapp_filer_qtree_used_kb_lo32", "Used_lo32(KB)" },
			{ "netapp_filer_qtrees", "Qtrees" },
			{ "netapp_filer_qtree_percent_used", "Qtree Used (%)" },

			/* ----------------------------------------------- RAID Configuration ----------------------------------------------- */

			{ "netapp_filer_raidconfig", "RAID Configuration" },
			{ "netapp_filer_diskname", "Disk Name" },
			{ "netapp_filer_raid_vol_plex", "Plex" },
			{ "netapp_filer_raid_group_volume", "Volume" },
			{ "netapp_filer_raid_group", "RAID Group" },
			{ "netapp_filer_disk_status", "Disk Status" },

			{ "netapp_filer_total_mb", "Total(MB)" },
			{ "netapp_filer_used_mb", "Used(MB)" },
			{ "netapp_filer_shelf", "Shelf" },
			{ "netapp_filer_bay", "Bay" },
			{ "netapp_filer_total_gb", "Total(GB)" },
			{ "netapp_filer_used_gb", "Used(GB)" },

			/* ----------------------------------------------- Spare Disks ----------------------------------------------- */

			{ "netapp_filer_sparedisks", "Spare Disks" },
			{ "netapp_filer_spare_disk_index", "Sr." },
			{ "netapp_filer_sdiskname", "Disk Name" },
			{ "netapp_filer_sstatus", "Spare Status" },
			{ "netapp_filer_stotal_mb", "Total(MB)" },
			{ "netapp_filer_sshelf", "Spare Shelf" },
			{ "netapp_filer_sbay", "Spare Bay" },
			{ "netapp_filer_stotal_gb", "Total(GB)" },

			/* ----------------------------------------------- Disk Summary ----------------------------------------------- */

			{ "netapp_filer_disksummary", "Disk Summary" },
			{ "netapp_filer_totaldisks", "Total Disks" },
			{ "netapp_filer_activedisks", "Active Disks" },
			{ "netapp_filer_reconstructing", "Reconstructing Disks" },
			{ "netapp_filer_reconstructing_parity", "Reconstructing Parity Disks" },
			{ "netapp_filer_pverify", "Verifying Parity Disks" },
			{ "netapp_filer_scrubbing", "Scrubbing Disks" },
			{ "netapp_filer_failed", "Disks Failed" },
			{ "failed_short", "Disks Failed" },
			{ "netapp_filer_disk_failed_message", "Disk Failed Message" },
			{ "disk_failed_msg_short", "Disk Failed Message" },
			{ "netapp_filer_sparetotal", "Spare Disks" },
			{ "sparetotal_short", "Spare Disks" },
			{ "netapp_filer_adding_spare", "Adding Spare Disks" },

			/* ----------------------------------------------- NFS/RPC Statistics ----------------------------------------------- */

			/* RPC/NFS */
			{ "netapp_filer_nfs_operations", "NFS Operations" },
			{ "netapp_filer_nfs_calls", "NFS Calls (v2 and v3)" },
			{ "netapp_filer_nfs_server_bad_calls", "NFS Bad Calls" },
			{ "netapp_filer_rpc_calls_rate", "RPC Calls Rate" },
			{ "netapp_filer_rpc_bad_calls_rate", "RPC Bad Calls Rate" },
			{ "netapp_filer_nfs_calls_rate", "NFS Calls per Second (v2 and v3)" },
			{ "nfs_calls_rate_short", "NFS Calls per Second" },
			{ "netapp_filer_nfs_server_bad_calls_rate", "NFS Bad Calls Rate (v2 and v3)" },
			{ "netapp_filer_rpc_percent_bad_calls", "% RPC Bad Calls" },
			{ "netapp_filer_nfs_server_percent_bad_calls", "NFS Bad Calls (v2 and v3) (%)" },
			{ "nfs_server_percent_bad_calls_short", "NFS Bad Calls (v2 and v3) (%)" },

			{ "netapp_filer_nfs_v2_stats", "NFS V2 Statistics" },
			{ "netapp_filer_v2_nulls", "V2 Nulls" },
			{ "netapp_filer_v2_getattrs", "V2 Getattrs" },
			{ "netapp_filer_v2_setattrs", "V2 Setattrs" },
			{ "netapp_filer_v2_roots", "V2 Roots" },
			{ "netapp_filer_v2_lookups", "V2 Lookups" },
			{ "netapp_filer_v2_readlinks", "V2 Readlinks" },
			{ "netapp_filer_v2_reads", "V2 Reads" },
			{ "netapp_filer_v2_wrcaches", "V2 Wrcaches" },
			{ "netapp_filer_v2_writes", "V2 Writes" },
			{ "netapp_filer_v2_creates", "V2 Creates" },
			{ "netapp_filer_v2_removes", "V2 Removes" },
			{ "netapp_filer_v2_renames", "V2 Renames" },
			{ "netapp_filer_v2_links", "V2 Links" },
			{ "netapp_filer_v2_symlinks", "V2 Symlinks" },
			{ "netapp_filer_v2_mkdirs", "V2 Mkdirs" },
			{ "netapp_filer_v2_rmdirs", "V2 Rmdirs" },
			{ "netapp_filer_v2_readdirs", "V2 Readdirs" },
			{ "netapp_filer_v2_statfss", "V2 Statfss" },
			{ "netapp_filer_total_nfs_v2_calls", "Total NFS Calls (v2)" },

			{ "netapp_filer_nfs_v3_stats_part_one", "NFS V3 Statistics (Part 1)" },
			{ "netapp_filer_v3_nulls", "V3 Nulls" },
			{ "netapp_filer_v3_getattrs", "V3 Getattrs" },
			{ "netapp_filer_v3_setattrs", "V3 Setattrs" },
			{ "netapp_filer_v3_lookups", "V3 Lookups" },
			{ "netapp_filer_v3_accesss", "V3 Accesss" },
			{ "netapp_filer_v3_readlinks", "V3 Readlinks" },
			{ "netapp_filer_v3_reads", "V3 Reads" },
			{ "netapp_filer_v3_writes", "V3 Writes" },
			{ "netapp_filer_v3_creates", "V3 Creates" },
			{ "netapp_filer_v3_mkdirs", "V3 Mkdirs" },
			{ "netapp_filer_v3_symlinks", "V3 Symlinks" },
			{ "netapp_filer_nfs_v3_calls_subtotal1", "NFS Calls (v3) SubTotal-1" },
			{ "netapp_filer_nfs_v3_stats_part_two", "NFS V3 Statistics (Part 2)" },
			{ "netapp_filer_v3_mknods", "V3 Mknods" },
			{ "netapp_filer_v3_removes", "V3 Removes" },
			{ "netapp_filer_v3_rmdirs", "V3 Rmdirs" },
			{ "netapp_filer_v3_renames", "V3 Renames" },
			{ "netapp_filer_v3_links", "V3 Links" },
			{ "netapp_filer_v3_readdirs", "V3 Readdirs" },
			{ "netapp_filer_v3_readdirPluss", "V3 ReaddirPluss" },
			{ "netapp_filer_v3_fsstats", "V3 Fsstats" },
			{ "netapp_filer_v3_fsinfos", "V3 Fsinfos" },
			{ "netapp_filer_v3_pathconfs", "V3 Pathconfs" },
			{ "netapp_filer_v3_commits", "V3 Commits" },
			{ "netapp_filer_nfs_v3_calls_subtotal2", "NFS Calls (v3) Subtotal-2" },

			/* CIFS */

			{ "netapp_filer_cifs_operations", "CIFS Operations" },
			{ "netapp_filer_cifs_enabled", "CIFS Enabled ?" },
			{ "netapp_filer_cifs_calls", "CIFS Calls" },
			{ "netapp_filer_cifs_bad_calls", "CIFS Bad Calls" },
			{ "netapp_filer_cifs_calls_rate", "CIFS Calls per Second" },
			{ "cifs_calls_rate_short", "CIFS Calls per Second" },
			{ "netapp_filer_cifs_bad_calls_rate", "CIFS Bad Calls Rate" },
			{ "netapp_filer_cifs_percent_bad_calls", "CIFS Bad Calls (%)" },
			{ "cifs_percent_bad_calls_short", "CIFS Bad Calls (%)" },

			{ "netapp_filer_cifs_stats", "CIFS Statistics" },

			/* ----------------------------------------------- Network Interfaces ----------------------------------------------- */

			{ "netapp_filer_network_interfaces", "Network Interfaces" },
			{ "netapp_filer_network_interface_index", "Network Interface Index" },
			{ "netapp_filer_name", "Name" },
			{ "netapp_filer_type", "Type" },
			{ "netapp_filer_bandwidth_raw", "Bandwidth (bits/second)" },
			{ "netapp_filer_ip_address", "IP Address" },
			{ "netapp_filer_phys_address", "MAC Address" },
			{ "netapp_filer_desired_status", "Desired Status" },
			{ "netapp_filer_actual_status", "Actual Status" },
			{ "netapp_filer_ucast_pkts_in_raw", "Unicast Pkts (In)" },
			{ "netapp_filer_n_ucast_pkts_in_raw", "Non-Unicast Pkts (In)" },
			{ "netapp_filer_discards_in_raw", "Discards (In)" },
			{ "netapp_filer_discards_out_raw", "Discards (Out)" },
			{ "netapp_filer_errors_in_raw", "Errors (In)" },
			{ "netapp_filer_errors_out_raw", "Errors (Out)" },
			{ "netapp_filer_unknown_proto_in_raw", "Unknown Protocol Packets (In)" },
			{ "netapp_filer_bandwidth", "Bandwidth (Mbits/second)" },
			{ "netapp_filer_interface_status_error", "Network Interface (Actual Status-Desired Status)" },
			{ "netapp_filer_total_packets_history", "Historical Total Packets" },
			{ "netapp_filer_percent_discards", "Network Discards (%)" },
			{ "netapp_filer_percent_errors", "Network Errors (%)" },
			{ "netapp_filer_percent_unknown_prot_packets", "Unknown Protocol Packets (%)" },
			{ "netapp_filer_ucast_pkts_in_raw_hi32", "Unicast Pkts_hi32 (In)" },
			{ "netapp_filer_ucast_pkts_in_raw_lo32", "Unicast Pkts_lo32 (In)" },
			{ "netapp_filer_n_ucast_pkts_in_raw_hi32", "Non-Unicast Pkts_hi32 (In)" },
			{ "netapp_filer_n_ucast_pkts_in_raw_lo32", "Non-Unicast Pkts_lo32 (In)" },
			{ "netapp_filer_discards_in_raw_hi32", "Discards_hi32 (In)" },
			{ "netapp_filer_discards_in_raw_lo32", "Discards_lo32 (In)" },
			{ "netapp_filer_discards_out_raw_hi32", "Discards_hi32 (Out)" },
			{ "netapp_filer_discards_out_raw_lo32", "Discards_lo32 (Out)" },
			{ "netapp_filer_errors_in_raw_hi32", "Errors_hi32 (In)" },
			{ "netapp_filer_errors_in_raw_lo32", "Errors_lo32 (In)" },
			{ "netapp_filer_errors_out_raw_hi32", "Errors_hi32 (Out)" },
			{ "netapp_filer_errors_out_raw_lo32", "Errors_lo32 (Out)" },
			{ "netapp_filer_unknown_proto_in_raw_hi32", "Unknown Protocol Packets_hi32 (In)" },
			{ "netapp_filer_unknown_proto_in_raw_lo32", "Unknown Protocol Packets_lo32 (In)" },

			/* ----------------------------------------------- Network Interfaces Statistics ----------------------------------------------- */

			{ "netapp_filer_network_interface_stats", "Network Interface Statistics" },
			{ "netapp_filer_net_int_stats_index", "Network Interface Index" },
			{ "netapp_filer_network_recd_raw", "Network Received (octets)" },
			{ "netapp_filer_network_sent_raw", "Network Sent (octets)" },

			{ "netapp_filer_network_recd_raw_hi32", "Network Received_hi32 (octets)" },
			{ "netapp_filer_network_recd_raw_lo32", "Network Received_lo32 (octets)" },
			{ "netapp_filer_network_sent_raw_hi32", "Network Sent_hi32 (octets)" },
			{ "netapp_filer_network_sent_raw_lo32", "Network Sent_lo32 (octets)" },

			{ "netapp_filer_gigabit_card_stats", "Gigabit Network Cards Statistics" },
			{ "netapp_filer_gbit_card_stats_index", "Network Interface Index" },
			{ "netapp_filer_network_recd_kbits_history", "Historical Network Received (Kilobits)" },
			{ "netapp_filer_network_sent_kbits_History", "Historical Network Sent (Kilobits)" },
			{ "netapp_filer_network_recd_rate", "Network Received Rate (Kilobits/second)" },
			{ "netapp_filer_network_sent_rate", "Network Sent Rate (Kilobits/second)" },
			{ "netapp_filer_gigabit_cards", "Gigabit Network Cards" },
			{ "netapp_filer_gbit_card_index", "Network Interface Index" },
			{ "netapp_filer_100_megabit_card_stats", "100 Megabit Network Cards Statistics" },
			{ "netapp_filer_100mbit_card_stats_index", "Network Interface Index" },
			{ "netapp_filer_100_megabit_cards", "100 Megabit Network Cards" },
			{ "netapp_filer_100mbit_card_index", "Network Interface Index" },
			{ "netapp_filer_10_megabit_card_stats", "10 Megabit Network Cards Statistics" },
			{ "netapp_filer_10mbit_card_stats_index", "Network Interface Index" },
			{ "netapp_filer_10_megabit_cards", "10 Megabit Network Cards" },
			{ "netapp_filer_10mbit_card_index", "Network Interface Index" },
			{ "netapp_filer_10mbps_interface_status_error", "Network Interface (Actual Status-Desired Status)" },

			// Cluster and capacity
			{ "netapp_filer_cluster_setting", "Cluster Setting" },
			{ "netapp_filer_config_setting", "Cluster Configuration Setting" },
			{ "netapp_filer_cluster", "Cluster" },
			{ "netapp_filer_cluster_state", "State" },
			{ "netapp_filer_reason_cant_takeover", "Reason Can't Takeover?" },
			{ "netapp_filer_partner_name", "Partner Name" },
			{ "netapp_filer_partner_sys_id", "Partner System ID" },
			{ "netapp_filer_partner_status", "Cluster Partner Status" },
			{ "partner_status_short", "Partner Status" },
			{ "netapp_filer_interconnect_status", "Cluster Interconnect Status" },
			{ "interconnect_status_short", "Interconn Status" },
			{ "netapp_filer_filer_capacity", "Filer Capacity" },
			{ "netapp_filer_volume_capacity_total_gb", "Traditional Volume Capacity Total (GB)" },
			{ "netapp_filer_volume_capacity_used_gb", "Traditional Volume Capacity Used (GB)" },
			{ "netapp_filer_volume_capacity_percent_used", "Traditional Volume Capacity Used (%)" },
			{ "netapp_filer_qtree_capacity_limit_gb", "Qtree Capacity Limit (GB)" },
			{ "netapp_filer_qtree_capacity_used_gb", "Qtree Capacity Used (GB)" },
			{ "netapp_filer_qtree_capacity_percent_used", "Qtree Capacity Used (%)" },
			{ "netapp_filer_Aggregate_capacity_total_gb", "Aggregate Capacity Total (GB)" },
			{ "netapp_filer_Aggregate_capacity_allocated_gb", "Aggregate Capacity Allocated (GB)" },
			{ "netapp_filer_Aggregate_capacity_percent_allocated", "Aggregate Capacity Allocated (%)" },
			{ "netapp_filer_flexible_volume_capacity_total_gb", "Flexible Volumes Capacity Total (GB)" },
			{ "netapp_filer_flexible_volume_capacity_used_gb", "Flexible Volumes Capacity Allocated (GB)" },
			{ "netapp_filer_flexible_volume_capacity_percent_used", "Flexible Volumes Capacity Allocated (%)" },
			{ "netapp_filer_volume_allocation", "Volume Allocation" },
			{ "netapp_filer_volume_alloc_gb", "Allocated (GB)" },
			{ "netapp_filer_volume_unalloc_gb", "Unallocated (GB)" },
			{ "netapp_filer_volume_percent_allocated", "Volume Allocated (%)" },

			//Snapmirror

			{ "netapp_filer_snap_mirror_load", "SnapMirror Load" },
			{ "netapp_filer_sm_read_mbytes_raw", "SnapMirror Read Raw (Mbytes)" },
			{ "netapp_filer_sm_written_mbytes_raw", "SnapMirror Written Raw (Mbytes)" },
			{ "netapp_filer_sm_read_rate", "SnapMirror Read Rate (Kbytes/second)" },
			{ "netapp_filer_sm_write_rate", "SnapMirror Write Rate (Kbytes/second)" },

			/* SNAPMIRROR STATUS */
			{ "netapp_filer_snap_mirror", "SnapMirror" },
			{ "netapp_filer_sm_status_index", "Index" },
			{ "netapp_filer_sm_source", "Source" },
			{ "netapp_filer_sm_destination", "Destination" },
			{ "netapp_filer_sm_status", "Status" },
			{ "netapp_filer_sm_state", "State" },
			{ "netapp_filer_sm_time_lag_raw", "Time Lag Raw (hundredths of a second)" },
			{ "netapp_filer_sm_time_lag", "SnapMirror Time Lag (Min)" },

			{ "netapp_filer_system_load", "System Load" },

			{ "netapp_filer_total_network_recd_bytes_hi32", "Total Network Received Bytes Hi32" },
			{ "netapp_filer_total_network_recd_bytes_lo32", "Total Network Received Bytes Lo32" },
			{ "netapp_filer_total_network_sent_bytes_hi32", "Total Network Sent Bytes Hi32" },
			{ "netapp_filer_total_network_sent_bytes_lo32", "Total Network Sent Bytes Lo32" },
			{ "netapp_filer_total_disk_read_bytes_hi32", "Total Disk Read Bytes Hi32" },
			{ "netapp_filer_total_disk_read_bytes_lo32", "Total Disk Read Bytes Lo32" },
			{ "netapp_filer_total_disk_written_bytes_hi32", "Total Disk Written Bytes Hi32" },
			{ "netapp_filer_total_disk_written_bytes_lo32", "Total Disk Written Bytes Lo32" },
			{ "netapp_filer_cache_age", "Cache Age (Minutes)" },
			{ "netapp_filer_cache_age_short", "Cache Age (Minutes)" },
			{ "netapp_filer_http_ops_hi32", "Http Ops Received Hi32" },
			{ "netapp_filer_http_ops_lo32", "Http Ops Received Lo32" },

			{ "netapp_filer_total_network_recd_bytes", "Total Network Received Bytes" },
			{ "netapp_filer_total_network_recd_rate", "Total Network Received Rate (KBytes/second)" },
			{ "netapp_filer_total_network_recd_rate_short", "Total Network Received Rate (KBytes/seco" },
			{ "netapp_filer_total_network_sent_bytes", "Total Network Sent Bytes" },
			{ "netapp_filer_total_network_sent_rate", "Total Network Sent Rate (KBytes/second)" },
			{ "netapp_filer_total_network_sent_rate_short", "Total Network Sent Rate (KBytes/second)" },
			{ "netapp_filer_total_network_io_rate", "Total Network I/O Rate (KBytes/second)" },
			{ "netapp_filer_total_network_io_rate_short", "Total Network I/O Rate (KBytes/second)" },
			{ "netapp_filer_total_disk_read_bytes", "Total Disk Read Bytes" },
			{ "netapp_filer_total_disk_read_rate", "Total Disk Read Rate (KBytes/second)" },
			{ "netapp_filer_total_disk_read_rate_short", "Total Disk Read Rate (KBytes/second)" },
			{ "netapp_filer_total_disk_written_bytes", "Total Disk Written Bytes" },
			{ "netapp_filer_total_disk_written_rate", "Total Disk Written Rate (KBytes/second)" },
			{ "netapp_filer_total_disk_written_rate_short", "Total Disk Written Rate (KBytes/second)" },
			{ "netapp_filer_total_disk_io_rate", "Total Disk I/O Rate (KBytes/second)" },
			{ "netapp_filer_total_disk_io_rate_short", "Total Disk I/O Rate (KBytes/second)" },
			{ "netapp_filer_total_http_ops_received", "Total Http Ops Received" },
			{ "netapp_filer_total_http_ops_recd_rate", "Total Http Operations Received Rate (Ops/second)" },

			//NetappFiler Configuration
			{ "netapp_filer_agent_host", "Hostname or IP Address" },
			{ "netapp_filer_community_string", "SNMP Read Community String (Default: public)" },
			{ "netapp_filer_timeout", "SNMP Timeout (Default: 5 seconds)" },

			//Threshold Messages

			{
					"netapp_filer_response_tcp_ping",
					"TCP Ping response is {0} miliseconds,crossed warning ({1}) or critical ({2}) threshold." },
			{
					"netapp_filer_response_tcp_ping_clear",
					"TCP Ping response is {0} miliseconds,fallen below warning ({1}) and critical ({2}) thresholds." },
			{ "netapp_filer_response_status", "{0} is unreachable over the network or is down." },
			{ "netapp_filer_response_status_clear", "{0} is Up." },
			{
					"netapp_filer_cpu_pct_busy",
					"CPU Utilization is {0}% ,crossed warning ({1}) or critical ({2}) threshold." },
			{
					"netapp_filer_cpu_pct_busy_clear",
					"CPU Utilization is {0}% ,fallen below warning ({1}%) and critical ({2}%) thresholds." },
			{
					"netapp_filer_nfs_operations_rpc_per_bad_calls",
					"RPC Bad Calls are {0}%." },
			{
					"netapp_filer_nfs_operations_rpc_per_bad_calls_clear",
					"CLEARED - RPC Bad Calls are {0}%." },
			{
					"netapp_filer_nfs_operations_nfs_per_bad_calls",
					"NFS Bad Calls are {0}% ,crossed warning ({1}%) or critical ({2}%) threshold." },
			{
					"netapp_filer_nfs_operations_nfs_per_bad_calls_clear",
					"NFS Bad Calls are {0}% ,fallen below warning ({1}%) and critical ({2}%) thresholds." },
			{
					"netapp_filer_cifs_operations_cifs_per_bad_calls",
					"CIFS Bad Calls are {0}% ,crossed warning ({1}%) or critical ({2}%) threshold." },
			{
					"netapp_filer_cifs_operations_cifs_per_bad_calls_clear",
					"CIFS Bad Calls are {0}% ,fallen below warning ({1}%) and critical ({2}%) thresholds." },
			{
					"netapp_filer_snap_mirror_sm_time_lag",
					"SnapMirror Time lag between Source:{0} and Destination:{1} is {2} minutes ,crossed warning ({3}) or critical ({4}) threshold." },
			{
					"netapp_filer_snap_mirror_sm_time_lag_clear",
					"SnapMirror Time lag between Source:{0} and Destination:{1} is {2} minutes ,fallen below warning ({3}) and critical ({4}) thresholds." },
			{
					"netapp_filer_volumes_type_vol_per_used",
					"{0} {1} is {2}% full ,crossed warning ({3}%) or critical ({4}%) threshold." },
			{
					"netapp_filer_volumes_type_vol_per_used_clear",
					"{0} {1} is {2}% full , fallen below warning ({3}%) and critical ({4}%) thresholds." },
			{
					"netapp_filer_volumes_type_vol_per_files_used",
					"{0} {1} has used {2}% files of its limit ,crossed warning ({3}%) or critical ({4}%) threshold." },
			{
					"netapp_filer_volumes_type_vol_per_files_used_clear",
					"{0} {1} has used {2}% files of its limit,fallen below warning ({3}%) and critical ({4}%) thresholds." },
			{ "netapp_filer_volumes_vol_per_used", "Volume {0} is {1}% full." },
			{ "netapp_filer_volumes_vol_per_used_clear", "CLEARED - Volume {0} is {1}% full." },
			{ "netapp_filer_volumes_vol_per_files_used", "Volume {0} has used {1}% files of its limit." },
			{ "netapp_filer_volumes_vol_per_files_used_clear",
					"CLEARED - Volume {0} has used {1}% files of its limit." },
			{
					"netapp_filer_snapshots_snapshot_per_used",
					"Snapshot {0} is {1}% full ,crossed warning ({2}%) or critical ({3}%) threshold." },
			{
					"netapp_filer_snapshots_snapshot_per_used_clear",
					"Snapshot {0} is {1}% full ,fallen below warning ({2}%) and critical ({3}%) thresholds." },
			{
					"netapp_filer_qtrees_qtree_per_used",
					"Qtree {0} is {1}% full ,crossed warning ({2}%) or critical ({3}%) threshold." },
			{
					"netapp_filer_qtrees_qtree_per_used_clear",
					"Qtree {0} is {1}% full,fallen below warning ({2}%) and critical ({3}%) thresholds." },
			{
					"netapp_filer_disk_summary_spare_total",
					"Appliance has {0} spare disk(s) ,crossed warning ({1}) or critical ({2}) threshold." },
			{
					"netapp_filer_disk_summary_spare_total_clear",
					"Appliance has {0} spare disk(s),risen above warning ({1}) and critical ({2}) thresholds." },
			{
					"netapp_filer_disk_summary_failed_disks",
					"Appliance has at least {0} failed disk(s) ,crossed warning ({1}) or critical ({2}) threshold. Additional info - {3}" },
			{
					"netapp_filer_disk_summary_failed_disks_clear",
					"Appliance has {0} failed disk(s) ,fallen below warning ({1}) and critical ({2}) thresholds." },
			{ "netapp_filer_cluster_partner_status", "Cluster partner {0} may be down." },
			{ "netapp_filer_cluster_partner_status_clear", "Cluster partner {0} is Up." },
			{
					"netapp_filer_cluster_interconn_status",
					"Cluster interconnect hardware with partner {0} may be down. Status is {1} ,crossed warning ({2}) or critical ({3}) threshold." },
			{
					"netapp_filer_cluster_interconn_status_clear",
					"Cluster interconnect hardware with partner {0} is Up. Status is {1} , has risen above warning ({2}) and critical ({3}) thresholds." },
			{
					"netapp_filer_volume_type_allocation_vol_per_allocated",
					"{0} {1} has been over allocated by {2}%  ,crossed warning ({3}%) or critical ({4}%) threshold." },
			{
					"netapp_filer_vol_type_vol_per_allocated_clear",
					"{0} {1} has been allocated by {2}% , fallen below warning ({3}%) and critical ({4}%) thresholds." },
			{ "netapp_filer_network_interfaces_int_stat_error", "Network Interface {0} failed." },
			{ "netapp_filer_network_interfaces_int_stat_error_clear", "Network Interface {0} recovered." },
			{
					"netapp_filer_network_interfaces_per_discards",
					"Packets discarded at Network Interface {0} are {1}% ,crossed warning ({2}%) or critical ({3}%) threshold." },
			{
					"netapp_filer_network_interfaces_per_discards_clear",
					"Packets discarded at Network Interface {0} are {1}% ,fallen below warning ({2}%) and critical ({3}%) thresholds." },
			{
					"netapp_filer_network_interfaces_per_errors",
					"Errors at Network Interface {0} are {1}% ,crossed warning ({2}%) or critical ({3}%) threshold." },
			{
					"netapp_filer_network_interfaces_per_errors_clear",
					"Errors at Network Interface {0} are {1}% ,fallen below warning ({2}%) and critical ({3}%) thresholds." },
			{
					"netapp_filer_network_interfaces_per_unknown_proto_pkts",
					"Unknown or unsupported protocol packets received at Network Interface {0} are {1}% ,crossed warning ({2}%) or critical ({3}%) threshold." },
			{
					"netapp_filer_network_inf_per_unknown_proto_pkts_clear",
					"Unknown or unsupported protocol packets received at Network Interface {0} are {1}% ,fallen below warning ({2}%) and critical ({3}%) thresholds." },
			{ "netapp_filer_volume_allocation_vol_per_allocated", "Volume {0} has been over allocated by {1}%." },
			{ "netapp_filer_volume_allocation_vol_per_allocated_clear",
					"CLEARED - Volume {0} has been over allocated by {1}%." },
			{ "netapp_filer_health_temp_exceeded", "System is operating above its maximum rated temperature." },
			{ "netapp_filer_health_temp_exceeded_clear", "System is operating below its maximum rated temperature." },
			{
					"netapp_filer_health_fans_failed",
					"{0} chassis fans failed ,crossed warning ({1}) or critical ({2}) threshold. Additional info - {3}" },
			{
					"netapp_filer_health_fans_failed_clear",
					"{0} chassis fans failed ,fallen below warning ({1}) and critical ({2}) thresholds." },
			{
					"netapp_filer_health_power_sup_failed",
					"{0} power supplies or power rails failed, crossed warning ({1}) or critical ({2}) threshold.Additional info - {3}" },
			{
					"netapp_filer_health_power_sup_failed_clear",
					"{0} power supplies or power rails failed, fallen below warning ({1}) and critical ({2}) thresholds." },
			{
					"netapp_filer_health_nvram_battery_status",
					"Charge in the NVRAM battery is low. Status is {0} ,crossed warning ({1}) or critical ({2}) threshold." },
			{
					"netapp_filer_health_nvram_battery_status_clear",
					"Charge in the NVRAM battery is Ok . Status is {0} ,fallen below warning ({1}) and critical ({2}) thresholds." },
			{
					"netapp_filer_volume_type_allocation_vol_per_allocated_clear",
					"{0} {1} has been allocated by {2}% , fallen below warning ({3}%) and critical ({4}%) thresholds." },
			{
					"netapp_filer_network_interfaces_per_unknown_proto_pkts_clear",
					"Unknown or unsupported protocol packets received at Network Interface {0} are {1}% ,fallen below warning ({2}%) and critical ({3}%) thresholds." }

	};
}
