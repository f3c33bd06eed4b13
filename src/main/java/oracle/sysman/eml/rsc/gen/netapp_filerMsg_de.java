/*
 * Supplies the German texts for a monitoring target's resource bundle by mapping fixed string keys
 * to display strings. The table covers metric and column labels, short labels for alert table
 * columns, target property prompts, and alert messages. Most alerts come as a pair: a raise text,
 * plus the same key with a "_clear" suffix for when the condition ends. Java's
 * ResourceBundle.getBundle finds this class through the "_de" suffix on the base name when a
 * German locale is asked for. It then calls getContents to build its key lookup, and keys absent
 * here are searched in a parent bundle if getBundle linked one.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it must stay public and keep an
 * accessible no-argument constructor. The implicit default constructor of a public class meets
 * both needs, so adding a constructor that takes arguments without also keeping a no-argument one
 * would make loading fail. The class keeps no state beyond the static table, so each instance
 * serves the same entries.
 */
public class netapp_filerMsg_de extends ListResourceBundle{

    /**
     * ListResourceBundle calls this when it first needs a key and copies the pairs into its own
     * lookup map; later getString or getObject calls are answered from that map, not from this
     * method. Each inner array must hold exactly a String key at index 0 and a non-null value at
     * index 1, since a null key or value makes building the lookup throw NullPointerException.
     */
    public Object[][] getContents() {
     // Hands back the shared static array itself, so every caller and every instance sees the same
     // rows; changing an element through this reference would alter the texts for all users of the
     // class.
     return contents;
    }

	/**
	 * Each row is a key and its German text, grouped by section under the line comments, and row
	 * order has no effect on lookup except that a key listed twice keeps its later text. Keys must
	 * match the ones the code requesting them uses exactly, including case, as in
	 * "netapp_filer_network_sent_kbits_History". Alert texts use indexed placeholders filled by
	 * position: "CPU-Auslastung ist {0}%, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert
	 * überschritten." with 95, 80 and 90 reads "CPU-Auslastung ist 95%, Warnungs- (80) oder
	 * kritischer (90) Schwellenwert überschritten.", so a translation must keep every index the
	 * caller supplies.
	 */
	static final Object contents [][] = {
	
	{"EMAGENT_DEFAULT_MESSAGE","Der Wert von {0} ist {1}"},
	{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Der Wert von {0} für {1} ist {2}"},
	{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert für {0} ist zurückgesetzt"},
	{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert für {0} für {1} ist zurückgesetzt"},
	
	{"netapp_filer","Network Appliance Filer"},
	{"netapp_filer_info","Produktinformation"},
		{"netapp_filer_product_category","Produktkategorie"},
		{"netapp_filer_product_version","Version"},	
		{"netapp_filer_product_id","Produkt-ID"},	
		{"netapp_filer_product_vendor","Lieferant"},	
		{"netapp_filer_product_model","Modell"},	
		{"netapp_filer_firmware_version","Firmware-Version"},
	{"netapp_filer_prodVersionBucket","Produktversions-Speicherbereich"},
	{"netapp_filer_icmpping","ICMP Ping-Test"},
		{"netapp_filer_resp_tcpPing","TCP Ping, ms"},
	{"netapp_filer_snmpping","SNMP Ping-Test"},
		{"netapp_filer_sysid","SystemId"},
   {"netapp_filer_resp","Antwort"},
   {"netapp_filer_resp_status","Status"},
  
{"netapp_filer_enabled_software","Aktivierte Software"},
		{"netapp_filer_is_nfs_enabled","NFS"},
	{"netapp_filer_is_cifs_enabled","CIFS"},
	{"netapp_filer_is_clustered_failover_enabled","Failover im Cluster"},
	{"netapp_filer_is_snapmirror_enabled","SnapMirror"},

 //Health Information
 {"netapp_filer_health","Appliance-Integrität"},
	{"netapp_filer_temperature_exceeded","Temperatur überschritten"},  
	
	//alert table message columns
	{"temperature_exceeded_short","Temp überschritten"},
	{"netapp_filer_fans_failed","Fehler bei Fans"},
	{"fans_failed_short","Fehler bei Fans"},
	{"netapp_filer_fans_failed_message","Meldung Fehler bei Fans"},
	{"fans_failed_msg_short","Meldung Fehler bei Fans"},
	{"netapp_filer_power_supplies_failed","Fehler bei Stromversorgung"},   
	{"power_supplies_failed_short","Fehler bei Stromversorg."},   
	{"netapp_filer_power_supplies_failed_message","Meldung Fehler bei Stromversorgung"},   
	{"power_supplies_failed_msg_short","Meldung Fehler bei Stromversorg."},  
	{"netapp_filer_nvram_real_battery_status","NVRAM Reeller Batterie-Status"},
		{"netapp_filer_nvram_battery_status","NVRAM-Batterie-Status"},    
		{"nvram_battery_status_short","Batterie-Status"},   
		
 
 //CPU Information
 {"netapp_filer_cpu","CPU"},
 
 {"netapp_filer_numCpu","Anzahl von CPUs"},
 {"netapp_filer_up_time_raw","Produktive Zeit von CPU (Hundertstel Sekunde)"},
 
 //CPU Threshold Values
 {"netapp_filer_pct_busy","CPU-Auslastung (%)"},  
 
 //alert table message columns
 {"pct_busy_short","CPU-Auslastung (%)"},  
 {"netapp_filer_up_time","Produktive Zeit von CPU (Sekunden)"},      
 
 //File Systems Information
{"netapp_filer_file_systems","Dateisysteme"},

		{"netapp_filer_volume","Datenträger"},    

{"netapp_filer_volume_total_kb_hi32","Total_hi32(KB)"},   

{"netapp_filer_volume_total_kb_lo32_internal","Total_lo32(KB) Intern"},   
 {"netapp_filer_volume_used_kb_hi32","Used_hi32(KB)"},   
 {"netapp_filer_volume_used_kb_lo32_internal","Used_lo32(KB) Intern"},  
 {"netapp_filer_volume_avail_kb_hi32","Available_hi32(KB)"},  
 
 {"netapp_filer_volume_avail_kb_lo32_internal","Available_lo32(KB) Intern"},  
 {"netapp_filer_volume_max_files","Max. Dateien"},  
 {"netapp_filer_volume_files_used","Belegte Dateien"},  
 {"netapp_filer_volume_files_available","Verfügbare Dateien"},  
 {"netapp_filer_volume_percent_files","Belegte Dateien (%)"},  
 {"netapp_filer_volume_percent_used","Belegter Datenträger (%)"},  
 
  
   {"netapp_filer_volume_type_num","Datenträgertyp Intern"},   
	{"netapp_filer_volume_type_string","Datenträgertyp"},  
 {"netapp_filer_volume_total_kb_lo32","Total_lo32(KB)"},   
 {"netapp_filer_volume_used_kb_lo32","Used_lo32(KB)"},  
 {"netapp_filer_volume_avail_kb_lo32","Available_lo32(KB)"},  
 {"netapp_filer_volume_total_kb","Gesamt (KB)"},  
 {"netapp_filer_volume_total_gb","Gesamt (GB)"},  
 {"netapp_filer_volume_used_kb","Belegt (KB)"},  
 {"netapp_filer_volume_used_gb","Belegt (GB)"},
 {"netapp_filer_volume_avail_kb","Verfügbar (KB)"},  
 {"netapp_filer_volume_avail_gb","Verfügbar (GB)"},  
  
{"netapp_filer_flexible_volumes","Flexible Datenträger"},

		{"netapp_filer_flexible_volumes_internal","Interner Datenträger"},      
{"netapp_filer_flexible_volumes_name","Aggregat"},   
{"netapp_filer_flexible_volumes_status","Datenträgerstatus"},  

		{"netapp_filer_flexible_volumes_volume","Datenträger"},   
		
//Volumes  
{"netapp_filer_volumes","Datenträger"},   
{"netapp_filer_volume_aggregate","Aggregat"},    
	 
	 //Snapshots


{"netapp_filer_snapshots","Snapshots"},

	{"netapp_filer_snapshot","Datenträger"},   
	{"netapp_filer_snapshot_total_gb","Reserve Gesamt (GB)"},  
 {"netapp_filer_snapshot_used_gb","Reserve Belegt (GB)"},  
 {"netapp_filer_snapshot_avail_gb","Reserve Verfügbar (GB)"},  
 {"netapp_filer_snapshot_percent_used","Belegte Snapshot Reserve (%)"},  
 //QTrees


 {"netapp_filer_qtrees_raw","Q-Bäume (Raw)"},

 //Quota


{"netapp_filer_quotas","Quota"},

		{"netapp_filer_volume_id","Datenträger-ID"},   
	{"netapp_filer_volume_name","Datenträgername"},   
	{"netapp_filer_quota_state","Quota-Status"},   
	{"netapp_filer_path_name","Pfadname"},   
	{"netapp_filer_quota_type","Quota-Typ"},   

	//QTree

{"netapp_filer_qtree_name","Name"},  
{"netapp_filer_qtree_volume","Datenträger"},  
{"netapp_filer_qtree_index","Q-Baum-Index"},   
 {"netapp_filer_qtree_total_kb","Gesamt (KB)"},  
 {"netapp_filer_qtree_used_kb","Belegt (KB)"},  
 
 
 {"netapp_filer_qtree_total_gb","Gesamt (GB)"},  
 {"netapp_filer_qtree_used_gb","Belegt (GB)"},  
 
 
 {"netapp_filer_qtree_total_kb_hi32","Total_hi32(KB)"},   
 {"netapp_filer_qtree_total_kb_lo32","Total_lo32(KB)"},  
 {"netapp_filer_qtree_used_kb_hi32","Used_hi32(KB)"},  
 {"netapp_filer_qtree_used_kb_lo32","Used_lo32(KB)"},  
 {"netapp_filer_qtrees","Q-Bäume"},  
 {"netapp_filer_qtree_percent_used","Belegter QBaum (%)"},  
 //RAID Config

{"netapp_filer_raidconfig","RAID-Konfiguration"},
	{"netapp_filer_diskname","Plattenname"},   
	{"netapp_filer_raid_vol_plex","Plex"},   
	{"netapp_filer_raid_group_volume","Datenträger"},   
	{"netapp_filer_raid_group","RAID-Gruppe"},   
	{"netapp_filer_disk_status","Plattenstatus"},   
{"netapp_filer_total_mb","Gesamt (MB)"},  
{"netapp_filer_used_mb","Belegt (MB)"},  
{"netapp_filer_shelf","Shelf"},   
{"netapp_filer_bay","Bay"},   
 {"netapp_filer_total_gb","Gesamt (GB)"},  
  {"netapp_filer_used_gb","Belegt (GB)"},  
  //Spare Disks


{"netapp_filer_sparedisks","Reserveplatten"},

 		{"netapp_filer_spare_disk_index","Res"},   
		{"netapp_filer_sdiskname","Plattenname"},     
		{"netapp_filer_sstatus","Reserve-Status"},     
		{"netapp_filer_stotal_mb","Gesamt (MB)"},       
		{"netapp_filer_sshelf","Reserve-Shelf"},         
		{"netapp_filer_sbay","Reserve-Bay"},            
		 {"netapp_filer_stotal_gb","Gesamt (GB)"},

	//Disk Summary
{"netapp_filer_disksummary","Plattenzusammenfassung"},

 		{"netapp_filer_totaldisks","Gesamte Platten"},   
		{"netapp_filer_activedisks","Aktive Platten"},     
		{"netapp_filer_reconstructing","Platten werden repariert"},     
		{"netapp_filer_reconstructing_parity","Paritätsplatten werden repariert"},       
		{"netapp_filer_pverify","Paritätsplatten werden überprüft"},         
		{"netapp_filer_scrubbing","Platten werden bereinigt"},            
		{"netapp_filer_failed","Fehlerhafte Platten"},      
 {"failed_short","Fehlerhafte Platten"},
		{"netapp_filer_disk_failed_message","Meldung Fehlerhafte Platte"},              
{"disk_failed_msg_short","Meldung Fehlerhafte Platte"},
		{"netapp_filer_sparetotal","Reserveplatten"},
{"sparetotal_short","Reserveplatten"},
{"netapp_filer_adding_spare","Reserveplatten werden hinzugefügt"},
//NFS Operations

{"netapp_filer_nfs_operations","NFS-Vorgänge"},
		{"netapp_filer_nfs_calls","NFS-Aufrufe (V2 und V3)"},   
		{"netapp_filer_nfs_server_bad_calls","Fehlerhafte NFS-Aufrufe"},     
		{"netapp_filer_rpc_calls_rate","RPC-Aufrufrate"},     
		{"netapp_filer_rpc_bad_calls_rate","RPC Fehlerhafte Aufrufrate"},     
		{"netapp_filer_nfs_calls_rate","NFS-Aufrufe pro Sekunde (v2 und v3)"},       
		{"nfs_calls_rate_short","NFS-Aufrufe pro Sekunde"},       
		{"netapp_filer_nfs_server_bad_calls_rate","NFS Fehlerhafte Aufrufrate (v2 und v3)"},           
		{"netapp_filer_rpc_percent_bad_calls","% RPC Fehlerhafte Aufrufe"},            
		{"netapp_filer_nfs_server_percent_bad_calls","% NFS Fehlerhafte Aufrufe (v2 und v3) (%)"},                
		{"nfs_server_percent_bad_calls_short","% NFS Fehlerhafte Aufrufe (v2 und v3) (%)"},
{"netapp_filer_nfs_v2_stats","NFS V2 Statistiken"},
		{"netapp_filer_v2_nulls","V2 Nulls"},   
		{"netapp_filer_v2_getattrs","V2 Getattrs"},     
		{"netapp_filer_v2_setattrs","V2 Setattrs"},
		{"netapp_filer_v2_roots","V2 Roots"},           
		{"netapp_filer_v2_lookups","V2 Lookups"},       
		{"netapp_filer_v2_readlinks","V2 Readlinks"},     
		{"netapp_filer_v2_reads","V2 Reads"},            
		{"netapp_filer_v2_wrcaches","V2 Wrcaches"},    
		{"netapp_filer_v2_writes","V2 Writes"},           
		{"netapp_filer_v2_creates","V2 Creates"},        
		{"netapp_filer_v2_removes","V2 Removes"},          
		{"netapp_filer_v2_renames","V2 Renames"},            
		{"netapp_filer_v2_links","V2 Links"},               
		{"netapp_filer_v2_symlinks","V2 Symlinks"},               
		{"netapp_filer_v2_mkdirs","V2 Mkdirs"},             
		{"netapp_filer_v2_rmdirs","V2 Rmdirs"},           
		{"netapp_filer_v2_readdirs","V2 Readdirs"},        
		{"netapp_filer_v2_statfss","V2 Statfss"},          
		{"netapp_filer_total_nfs_v2_calls","Gesamte NFS-Aufrufe (V2)"},               
		{"netapp_filer_nfs_v3_stats_part_one","NFS V3 Statistiken (Teil 1)"},
		{"netapp_filer_v3_nulls","V3 Nulls"},   
		{"netapp_filer_v3_getattrs","V3 Getattrs"},     
		{"netapp_filer_v3_setattrs","V3 Setattrs"},
		{"netapp_filer_v3_lookups","V3 Lookups"},           
		{"netapp_filer_v3_accesss","V3 Accesss"},       
		{"netapp_filer_v3_readlinks","V3 Readlinks"},     
		{"netapp_filer_v3_reads","V3 Reads"},            
		{"netapp_filer_v3_writes","V3 Writes"},            
		{"netapp_filer_v3_creates","V3 Creates"},        
		{"netapp_filer_v3_mkdirs","V3 Mkdirs"},          
		{"netapp_filer_v3_symlinks","V3 Symlinks"},           
		{"netapp_filer_nfs_v3_calls_subtotal1","NFS-Aufrufe (V3) Zwischensumme-1"},           
 {"netapp_filer_nfs_v3_stats_part_two","NFS V3 Statistiken (Teil 2)"},
		{"netapp_filer_v3_mknods","V3 Mknods"},    
		{"netapp_filer_v3_removes","V3 Removes"},           
		{"netapp_filer_v3_rmdirs","V3 Rmdirs"},           
		{"netapp_filer_v3_renames","V3 Renames"},           
		{"netapp_filer_v3_links","V3 Links"},               
		{"netapp_filer_v3_readdirs","V3 Readdirs"},         
		{"netapp_filer_v3_readdirPluss","V3 ReaddirPluss"},      
		{"netapp_filer_v3_fsstats","V3 Fsstats"},        
		{"netapp_filer_v3_fsinfos","V3 Fsinfos"},          
		{"netapp_filer_v3_pathconfs","V3 Pathconfs"},       
		{"netapp_filer_v3_commits","V3 Commits"},            
		{"netapp_filer_nfs_v3_calls_subtotal2","NFS-Aufrufe (V3) Zwischensumme-2"},       
//CIFS Operations
	
{"netapp_filer_cifs_operations","CIFS-Vorgänge"},
		{"netapp_filer_cifs_enabled","CIFS aktiviert?"},   
		{"netapp_filer_cifs_calls","CIFS-Aufrufe"},     
		{"netapp_filer_cifs_bad_calls","Fehlerhafte CIFS-Aufrufe"},
		{"netapp_filer_cifs_calls_rate","CIFS-Aufrufe pro Sekunde"},
		{"cifs_calls_rate_short","CIFS-Aufrufe pro Sekunde"},
		{"netapp_filer_cifs_bad_calls_rate","CIFS Fehlerhafte Aufrufrate"},           
		{"netapp_filer_cifs_percent_bad_calls","Fehlerhafte CIFS-Aufrufe (%)"},       
		{"cifs_percent_bad_calls_short","Fehlerhafte CIFS-Aufrufe (%)"},   
{"netapp_filer_cifs_stats","CIFS-Statistiken"},
//Interfaces

{"netapp_filer_network_interfaces","Netzwerkschnittstellen"},

	
		{"netapp_filer_network_interface_index","Netzwerkschnittstellen-Index"},               
{"netapp_filer_name","Name"},                  
{"netapp_filer_type","Typ"},           
{"netapp_filer_bandwidth_raw","Bandbreite (Bit/Sekunde)"},
{"netapp_filer_ip_address","IP-Adresse"},   
{"netapp_filer_phys_address","MAC-Adresse"},               
{"netapp_filer_desired_status","Gewünschter Status"},              
{"netapp_filer_actual_status","Eigentlicher Status"},            
	{"netapp_filer_ucast_pkts_in_raw","Unicast Pkts (In)"},         
 {"netapp_filer_n_ucast_pkts_in_raw","Non-Unicast Pkts (In)"},        
		{"netapp_filer_discards_in_raw","Discards (In)"},      
		{"netapp_filer_discards_out_raw","Discards (Out)"}, 
		{"netapp_filer_errors_in_raw","Fehler (In)"},  
		{"netapp_filer_errors_out_raw","Fehler (Out)"},  
 {"netapp_filer_unknown_proto_in_raw","Unbekannte Protokollpakete (In)"},
		{"netapp_filer_bandwidth","Bandbreite (MBit/Sekunde)"},    
{"netapp_filer_interface_status_error","Netzwerkschnittstelle (Eigentlicher Status-Gewünschter Status)"},
{"netapp_filer_total_packets_history","Gesamte historische Pakete"},
{"netapp_filer_percent_discards","Netzwerk-Discards (%)"},
{"netapp_filer_percent_errors","Netzwerk-Fehler (%)"},
 {"netapp_filer_percent_unknown_prot_packets","Unbekannte Protokollpakete (%)"},
{"netapp_filer_ucast_pkts_in_raw_hi32","Unicast Pkts_hi32 (In)"},
{"netapp_filer_ucast_pkts_in_raw_lo32","Unicast Pkts_lo32 (In)"},         
 {"netapp_filer_n_ucast_pkts_in_raw_hi32","Non-Unicast Pkts_hi32 (In)"},  
{"netapp_filer_n_ucast_pkts_in_raw_lo32","Non-Unicast Pkts_lo32 (In)"},    
	{"netapp_filer_discards_in_raw_hi32","Discards_hi32 (In)"},     
		{"netapp_filer_discards_in_raw_lo32","Discards_lo32 (In)"}, 
		{"netapp_filer_discards_out_raw_hi32","Discards_hi32 (Out)"},
		{"netapp_filer_discards_out_raw_lo32","Discards_lo32 (Out)"},
		{"netapp_filer_errors_in_raw_hi32","Errors_hi32 (In)"},
		{"netapp_filer_errors_in_raw_lo32","Errors_lo32 (In)"},  
		{"netapp_filer_errors_out_raw_hi32","Errors_hi32 (Out)"},
		{"netapp_filer_errors_out_raw_lo32","Errors_lo32 (Out)"},
 {"netapp_filer_unknown_proto_in_raw_hi32","Unbekannte Protokoll-Packets_hi32 (%)"},
{"netapp_filer_unknown_proto_in_raw_lo32","Unbekannte Protokoll-Packets_lo32 (%)"},
{"netapp_filer_network_interface_stats","Netzwerkschnittstellen-Statistiken"},

  		{"netapp_filer_net_int_stats_index","Netzwerkschnittstellen-Index"},                   
    {"netapp_filer_network_recd_raw","Netzwerk Empfangen (Byte)"},     
		{"netapp_filer_network_sent_raw","Netzwerk Gesendet (Byte)"},    
{"netapp_filer_network_recd_raw_hi32","Netzwerk Received_hi32 (Byte)"},
	 {"netapp_filer_network_recd_raw_lo32","Netzwerk Received_lo32 (Byte)"},                
  {"netapp_filer_network_sent_raw_hi32","Netzwerk Sent_hi32 (Byte)"},           
	 {"netapp_filer_network_sent_raw_lo32","Netzwerk Sent_lo32 (Byte)"},  
	 
{"netapp_filer_gigabit_card_stats","Gigabit-Netzwerkkarten-Statistiken"},
		{"netapp_filer_gbit_card_stats_index","Netzwerkschnittstellen-Index"},  
		{"netapp_filer_network_recd_kbits_history","Historisch Netzwerk Empfangen (KB)"},
		{"netapp_filer_network_sent_kbits_History","Historisch Netzwerk Gesendet (KB)"}, 
		{"netapp_filer_network_recd_rate","Netzwerk Empfangen-Rate (Kilobit/Sekunde)"},   
		{"netapp_filer_network_sent_rate","Netzwerk Gesendet-Rate (Kilobit/Sekunde)"},    

{"netapp_filer_gigabit_cards","Gigabit-Netzwerkkarten"},
		{"netapp_filer_gbit_card_index","Netzwerkschnittstellen-Index"},
		
 {"netapp_filer_100_megabit_card_stats","100 Megabit-Netzwerkkarten-Statistiken"},
	 {"netapp_filer_100mbit_card_stats_index","Netzwerkschnittstellen-Index"},              

	{"netapp_filer_100_megabit_cards","100 Megabit-Netzwerkkarten"},
	 {"netapp_filer_100mbit_card_index","Netzwerkschnittstellen-Index"},
	 

	 
{"netapp_filer_10_megabit_card_stats","10 Megabit-Netzwerkkarten-Statistiken"},
	 {"netapp_filer_10mbit_card_stats_index","Netzwerkschnittstellen-Index"},
	

	{"netapp_filer_10_megabit_cards","10 Megabit-Netzwerkkarten"},
	 {"netapp_filer_10mbit_card_index","Netzwerkschnittstellen-Index"},
{"netapp_filer_10mbps_interface_status_error","Netzwerkschnittstelle (Eigentlicher Status-Gewünschter Status)"},

//Cluster Settings


{"netapp_filer_cluster_setting","Cluster-Einstellung"},

	 {"netapp_filer_config_setting","Cluster-Konfigurationseinstellung"},
//Cluster Info


{"netapp_filer_cluster","Cluster"},

		{"netapp_filer_cluster_state","Status"},   
	 {"netapp_filer_reason_cant_takeover","Grund für Nichtübernahme?"}, 
	 {"netapp_filer_partner_name","Partnername"},  
	 {"netapp_filer_partner_sys_id","Partnersystem-ID"},                   
	 {"netapp_filer_partner_status","Cluster-Partnerstatus"}, 
	 {"partner_status_short","Partnerstatus"},   
	{"netapp_filer_interconnect_status","Cluster Interconnect-Status"},
	{"interconnect_status_short","Interconn-Status"},
//Filer Capacity

{"netapp_filer_filer_capacity","Filer-Kapazität"},
 // Conventional Volumes
		{"netapp_filer_volume_capacity_total_gb","Konventionelle gesamte Datenträger-Kapazität (GB)"},
	 {"netapp_filer_volume_capacity_used_gb","Konventionelle belegte Datenträgerkapazität (GB)"},  
	 {"netapp_filer_volume_capacity_percent_used","Konventionelle belegte Datenträgerkapazität (%)"},  
	
 // Qtrees
 
		 {"netapp_filer_qtree_capacity_limit_gb","QBaum-Kapazitätsgrenze (GB)"},
	 {"netapp_filer_qtree_capacity_used_gb","QBaum-Kapazität Belegt (GB)"},  
	 {"netapp_filer_qtree_capacity_percent_used","Belegte Q-Baum-Kapazität (%)"},  
 			
	//Aggregate
 {"netapp_filer_Aggregate_capacity_total_gb","Gesamte Aggregat-Kapazität (GB)"},
 
	 {"netapp_filer_Aggregate_capacity_allocated_gb","Zugewiesene Aggregatkapazität (GB)"},  
	 {"netapp_filer_Aggregate_capacity_percent_allocated","Zugewiesene Aggregatkapazität (%)"},  
	 
   // Flexible Volumes
 {"netapp_filer_flexible_volume_capacity_total_gb","Flexible gesamte Datenträger-Kapazität (GB)"},
	 {"netapp_filer_flexible_volume_capacity_used_gb","Zugewiesene flexible Datenträgerkapazität (GB)"},  
	 {"netapp_filer_flexible_volume_capacity_percent_used","Zugewiesene flexible Datenträgerkapazität (%)"},  
	 
{"netapp_filer_volume_allocation","Datenträgerzuweisung"},
		{"netapp_filer_volume_alloc_gb","Zugewiesen (GB)"},   
		{"netapp_filer_volume_unalloc_gb","Nicht zugewiesen (GB)"},     
		{"netapp_filer_volume_percent_allocated","Zugewiesener Datenträger (%)"},
{"netapp_filer_snap_mirror_load","SnapMirror-Belastung"},
		{"netapp_filer_sm_read_mbytes_raw","SnapMirror Read Raw (MB)"},     
		{"netapp_filer_sm_written_mbytes_raw","SnapMirror Written Raw (MB)"},    
		{"netapp_filer_sm_read_rate","SnapMirror-Leserate (KByte/Sekunde)"},
		{"netapp_filer_sm_write_rate","SnapMirror-Schreibrate (KByte/Sekunde)"},
//Snap Mirror

{"netapp_filer_snap_mirror","SnapMirror"},

	 {"netapp_filer_sm_status_index","Index"},                 
	 {"netapp_filer_sm_source","Quelle"},             
	 {"netapp_filer_sm_destination","Ziel"},       
	 {"netapp_filer_sm_status","Status"},             
{"netapp_filer_sm_state","Status"},               
   {"netapp_filer_sm_time_lag_raw","Time Lag Raw (Hundertstel Sekunden)"},   
	{"netapp_filer_sm_time_lag","SnapMirror-Vorperiode (Min)"},    
	//System Load
{"netapp_filer_system_load","System-Last"},
{"netapp_filer_total_network_recd_bytes_hi32","Gesamte Empfangene Byte im Netzwerk Hi32"},
{"netapp_filer_total_network_recd_bytes_lo32","Gesamte Empfangene Byte im Netzwerk Lo32"},	
 {"netapp_filer_total_network_sent_bytes_hi32","Gesamte Gesendete Byte im Netzwerk Hi32"},
{"netapp_filer_total_network_sent_bytes_lo32","Gesamte Gesendete Byte im Netzwerk Lo32"},
 {"netapp_filer_total_disk_read_bytes_hi32","Gesamte Gelesene Byte auf Platte Hi32"},
 
{"netapp_filer_total_disk_read_bytes_lo32","Gesamte Gelesene Byte auf Platte Lo32"},
{"netapp_filer_total_disk_written_bytes_hi32","Gesamte Geschriebene Byte auf Platte Hi32"},
{"netapp_filer_total_disk_written_bytes_lo32","Gesamte Geschriebene Byte auf Platte Lo32"},
{"netapp_filer_cache_age","Cache-Alter (Minuten)"},
{"netapp_filer_cache_age_short","Cache-Alter (Minuten)"},
{"netapp_filer_http_ops_hi32","Http-Ops Empfangen Hi32"},
{"netapp_filer_http_ops_lo32","Http-Ops Empfangen Lo32"},
{"netapp_filer_total_network_recd_bytes","Gesamte Empfangene Byte im Netzwerk"},
{"netapp_filer_total_network_recd_rate","Gesamte Netzwerk-Empfangenrate (KB/Sekunde)"},
{"netapp_filer_total_network_recd_rate_short","Gesamte Netzwerk-Empfangenrate (KB/Sekunde)"},
 {"netapp_filer_total_network_sent_bytes","Gesamte Gesendete Byte im Netzwerk"},
{"netapp_filer_total_network_sent_rate","Gesamte Netzwerk-Senderate (KB/Sekunde)"},
{"netapp_filer_total_network_sent_rate_short","Gesamte Netzwerk-Senderate (KB/Sekunde)"},
{"netapp_filer_total_network_io_rate","Gesamte Netzwerk-I/O-Rate (KB/Sekunde)"},
{"netapp_filer_total_network_io_rate_short","Gesamte Netzwerk-I/O-Rate (KB/Sekunde)"},
{"netapp_filer_total_disk_read_bytes","Gesamte gelesene Byte auf Platte"},
{"netapp_filer_total_disk_read_rate","Gesamte Plattenleserate (KB/Sekunde)"},
{"netapp_filer_total_disk_read_rate_short","Gesamte Plattenleserate (KB/Sekunde)"},
{"netapp_filer_total_disk_written_bytes","Gesamte geschriebene Byte auf Platte"},
{"netapp_filer_total_disk_written_rate","Gesamte Plattenschreibrate (KB/Sekunde)"},
{"netapp_filer_total_disk_written_rate_short","Gesamte Plattenschreibrate (KB/Sekunde)"},
{"netapp_filer_total_disk_io_rate","Gesamte Platten-I/O-Rate (KB/Sekunde)"},
{"netapp_filer_total_disk_io_rate_short","Gesamte Platten-I/O-Rate (KB/Sekunde)"},
{"netapp_filer_total_http_ops_received","Gesamte Empfangene Http-Ops"},
{"netapp_filer_total_http_ops_recd_rate","Gesamte Empfangenrate von Http-Vorgängen (Vorgänge/Sek)"},

	// Target Properties
		{"netapp_filer_agent_host","Host-Name oder IP-Adresse"},										
		{"netapp_filer_community_string","SNMP Read Community-Zeichenfolge (Standardwert: Public)"},
		{"netapp_filer_timeout","SNMP-Timeout (Standard: 5 Sekunden)"}, 
		
		// Alerts
		{"netapp_filer_response_tcp_ping","TCP Ping-Antwort beträgt {0}%, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."},
		{"netapp_filer_response_tcp_ping_clear","TCP Ping-Antwort beträgt {0}%, unter Warnungs- ({1}) und kritische ({2}) Schwellenwerte gefallen."},
		{"netapp_filer_response_status","Auf {0} kann über das Netzwerk nicht zugegriffen werden oder ist heruntergefahren."},
		{"netapp_filer_response_status_clear","{0} ist aktiv."},					
		{"netapp_filer_cpu_pct_busy","CPU-Auslastung ist {0}%, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."},  
		{"netapp_filer_cpu_pct_busy_clear","CPU-Auslastung ist {0}%, unter Warnungs- ({1}) und kritische ({2}) Schwellenwerte gefallen."},     
		{"netapp_filer_nfs_operations_rpc_per_bad_calls","RPC Fehlerhafte Aufrufe betragen {0}%."},     
		{"netapp_filer_nfs_operations_rpc_per_bad_calls_clear","GELÖST - RPC Fehlerhafte Aufrufe betragen {0}%."},     
		{"netapp_filer_nfs_operations_nfs_per_bad_calls","Fehlerhafte NFS-Aufrufe betragen {0}%, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."},
		{"netapp_filer_nfs_operations_nfs_per_bad_calls_clear","Fehlerhafte NFS-Aufrufe betragen {0}%, unter Warnungs- ({1}) und kritische ({2}) Schwellenwerte gefallen."},
		{"netapp_filer_cifs_operations_cifs_per_bad_calls","Fehlerhafte CIFS-Aufrufe betragen {0}%, Warnungs- ({1}) oder kritischer ({2}) Schwellenwert überschritten."},
		{"netapp_filer_cifs_operations_cifs_per_bad_calls_clear","Fehlerhafte CIFS-Aufrufe betragen {0}%, unter Warnungs- ({1}) und kritische ({2}) Schwellenwerte gefallen."},
		{"netapp_filer_snap_mirror_sm_time_lag","SnapMirror-Zeitverzögerung zwischen Quelle: {0} und Ziel: {1} beträgt {2} Minuten, hat Warnungs- ({3}) oder kritischen ({4}) Schwellenwert überschritten."},
		{"netapp_filer_snap_mirror_sm_time_lag_clear","SnapMirror-Zeitverzögerung zwischen Quelle: {0} und Ziel: {1} beträgt {2} Minuten, ist unter Warnungs- ({3}) oder kritischen ({4}) Schwellenwert gefallen."},
		{"netapp_filer_volumes_type_vol_per_used","{0} {1} ist {2}% voll, hat Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert überschritten."},
		{"netapp_filer_volumes_type_vol_per_used_clear","{0} {1} ist {2}% voll, ist unter Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert gefallen."},
		{"netapp_filer_volumes_type_vol_per_files_used","{0} {1} hat {2}% Dateien des Grenzwertes benutzt, hat Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert überschritten."},  
		{"netapp_filer_volumes_type_vol_per_files_used_clear","{0} {1} hat {2}% Dateien des Grenzwertes benutzt, ist unter Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert gefallen."}, 
		{"netapp_filer_volumes_vol_per_used","Datenträger {0} ist {1}% voll."},											
		{"netapp_filer_volumes_vol_per_used_clear","GELÖST - Datenträger {0} ist {1}% voll."},						
		{"netapp_filer_volumes_vol_per_files_used","Datenträger {0} hat {1}% Dateien von Grenzwert belegt."}, 				
		{"netapp_filer_volumes_vol_per_files_used_clear","GELÖST - Datenträger {0} hat {1}% Dateien von Grenzwert belegt."},			
		{"netapp_filer_snapshots_snapshot_per_used","Snapshot {0} ist {1}% voll, hat Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert überschritten."},
		{"netapp_filer_snapshots_snapshot_per_used_clear","Snapshot {0} ist {1}% voll, ist unter Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert gefallen."},
		{"netapp_filer_qtrees_qtree_per_used","QBaum {0} ist {1}% voll, hat Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert überschritten."},
		{"netapp_filer_qtrees_qtree_per_used_clear","QBaum {0} ist {1}% voll, ist unter Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert gefallen."},
		{"netapp_filer_disk_summary_spare_total","Appliance hat {0} Reserveplatten, hat Warnungs- ({1}) oder kritischen ({2}) Schwellenwert überschritten."},
		{"netapp_filer_disk_summary_spare_total_clear","Appliance hat {0} Reserveplatten, liegt über Warnungs- ({1}) oder kritischem ({2}) Schwellenwert."},
		{"netapp_filer_disk_summary_failed_disks","Appliance hat mindestens {0} fehlerhafte Platten, hat Warnungs- ({1}) oder kritischen ({2}) Schwellenwert überschritten. Zusätzliche Info - {3}"},
		{"netapp_filer_disk_summary_failed_disks_clear","Appliance hat {0} fehlerhafte Platten, ist unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
		{"netapp_filer_cluster_partner_status","Cluster-Partner {0} ist möglicherweise heruntergefahren."},
		{"netapp_filer_cluster_partner_status_clear","Cluster-Partner {0} ist hochgefahren."},
		{"netapp_filer_cluster_interconn_status","Cluster Interconnect-Hardware mit Partner {0} ist möglicherweise heruntergefahren, Status ist {1}, hat Warnungs- ({2}) oder kritischen ({3}) Schwellenwert überschritten."},
		{"netapp_filer_cluster_interconn_status_clear","Cluster Interconnect-Hardware mit Partner {0} ist hochgefahren, Status ist {1}, hat Warnungs- ({2}) oder kritischen ({3}) Schwellenwert überschritten."},
		{"netapp_filer_volume_type_allocation_vol_per_allocated","{0} {1} wurde von {2}% zu viel zugewiesen, hat Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert überschritten."},
		{"netapp_filer_vol_type_vol_per_allocated_clear","{0} {1} wurde von {2}% zugewiesen, ist unter Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert gefallen."},
		{"netapp_filer_network_interfaces_int_stat_error","Netzwerkschnittstellenkarte {0} weist Fehler auf."},
		{"netapp_filer_network_interfaces_int_stat_error_clear","Netzwerkschnittstelle {0} wiederhergestellt."},
		{"netapp_filer_network_interfaces_per_discards","Pakete, die auf Netzwerkschnittstelle {0} verworfen wurden, betragen {1}% , Warnungs- ({2}%) oder kritischer ({3}%) Schwellenwert überschritten."},
		{"netapp_filer_network_interfaces_per_discards_clear","Pakete, die auf Netzwerkschnittstelle {0} verworfen wurden, betragen {1}% , unter Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert gefallen."},
		{"netapp_filer_network_interfaces_per_errors","Fehler auf Netzwerkschnittstelle {0} betragen {1}% , Warnungs- ({2}%) oder kritischer ({3}%) Schwellenwert überschritten."},
		{"netapp_filer_network_interfaces_per_errors_clear","Fehler Netzwerkschnittstelle {0} betragen {1}% , unter Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert gefallen."},
		{"netapp_filer_network_interfaces_per_unknown_proto_pkts","Unbekannte oder nicht unterstützte Protokollpakete, die auf Netzwerkschnittstelle {0} empfangen wurden, betragen {1}%, Warnungs- ({2}%) oder kritischer ({3}%) Schwellenwert überschritten."},
		{"netapp_filer_network_inf_per_unknown_proto_pkts_clear","Unbekannte oder nicht unterstützte Protokollpakete, die auf Netzwerkschnittstelle {0} empfangen wurden, betragen {1}%, unter Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert gefallen."},
		{"netapp_filer_volume_allocation_vol_per_allocated","Datenträger {0} wurde überbelegt, Überbelegung beträgt {1}%."},
		{"netapp_filer_volume_allocation_vol_per_allocated_clear","GELÖST - Datenträger {0} wurde überbelegt, Überbelegung beträgt {1}%."},
		{"netapp_filer_health_temp_exceeded","System arbeitet über der festgelegten Höchsttemperatur."},
		{"netapp_filer_health_temp_exceeded_clear","System arbeitet unter der festgelegten Höchsttemperatur."},
		{"netapp_filer_health_fans_failed","{0} Fehler bei Chassis Fans, hat Warnungs- ({1}) oder kritischen ({2}) Schwellenwert überschritten. Zusätzliche Info - {3}"},
		{"netapp_filer_health_fans_failed_clear","{0} Fehler bei Chassis Fans, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen"},
		{"netapp_filer_health_power_sup_failed","{0} Fehler bei Stromversorgung, hat Warnungs- ({1}) oder kritischen ({2}) Schwellenwert überschritten. Zusätzliche Info - {3}"},
		{"netapp_filer_health_power_sup_failed_clear","{0} Fehler bei Stromversorgung, unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
		{"netapp_filer_health_nvram_battery_status","Spannung in NVRAM-Batterie ist niedrig. Status ist {0}, hat Warnungs- ({1}) oder kritischen ({2}) Schwellenwert überschritten."},
		{"netapp_filer_health_nvram_battery_status_clear","Spannung in NVRAM-Batterie ist wieder normal. Status ist {0}, ist unter Warnungs- ({1}) oder kritischen ({2}) Schwellenwert gefallen."},
		
		{"netapp_filer_volume_type_allocation_vol_per_allocated_clear","{0} {1} wurde von {2}% zugewiesen, ist unter Warnungs- ({3}%) oder kritischen ({4}%) Schwellenwert gefallen."},
		{"netapp_filer_network_interfaces_per_unknown_proto_pkts_clear","Unbekannte oder nicht unterstützte Protokollpakete, die auf Netzwerkschnittstelle {0} empfangen wurden, betragen {1}%, unter Warnungs- ({2}%) oder kritischen ({3}%) Schwellenwert gefallen."}
	 
	 };

 }
