/*
 * Supplies the Traditional Chinese (zh_TW) texts for host monitoring: metric and group labels,
 * hardware inventory fields, credential prompts and alert messages. The texts are stored as key
 * and text pairs in one static table, and getContents hands that table to ListResourceBundle.
 * ResourceBundle.getBundle finds this class by its base name plus the zh_TW suffix. After that,
 * callers look texts up by key through getString or getObject, and keys missing here resolve
 * through the parent bundles. Most alert keys come in pairs: a key ending in _cond holds the
 * raised text and the matching key ending in _cond_clear holds the cleared text. Many labels also
 * have a shorter form under the same key with _short added. The texts with {0}, {1} and so on are
 * patterns for java.text.MessageFormat, so each number picks an argument by its position.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 *  This Class defines the Host Messages in zh_TW Locale.
 */
public class hostMsg_zh_TW extends ListResourceBundle
{
  /** Message keys and their localized texts.  */
  static final Object[][] contents =
  {
    {"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示"},
    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示"},
    
    {"host_name", "主機"},
    {"host_load", "載入"},
    {"host_load_cpuLoad_1min", "執行佇列長度 (1 分鐘平均值)"},
    {"host_load_cpuLoad_1min_short", "CPU 負載 (1 分鐘)"},
    {"host_load_cpuLoad", "執行佇列長度 (5 分鐘平均值)"},
    {"host_load_cpuLoad_short", "CPU 負載 (5 分鐘)"},
    {"host_load_cpuLoad_15min", "執行佇列長度 (15 分鐘平均值)"},
    {"host_load_cpuLoad_15min_short", "CPU 負載 (15 分鐘)"},
    {"host_load_activity_pgpgin", "「頁面取用協助程式」移入分頁的頁面 (原始值)"},
    {"host_load_activity_pgpgout", "「頁面取用協助程式」移出分頁的頁面 (原始值)"},
    {"host_load_noOfProcs", "處理作業總數"},
    {"host_load_noOfUsers", "使用者總數"},
    {"host_transfers", "傳輸"},
    {"host_longest_serv", "最長的服務時間 (毫秒)"},
    {"host_longest_serv_short", "最長的 IO (毫秒)"},
    {"host_load_cpuIdle_raw", "CPU 閒置原始值"},
    {"host_load_cpuUser_raw", "使用者模式 CPU 原始值"},
    {"host_load_cpuSysRaw", "系統模式 CPU 原始值"},
    {"host_load_cpuIOWait_raw", "等待 CPU 原始值"},
    {"host_load_pagesize", "記憶體頁面大小"},
    {"host_load_realMem", "實際記憶體 (KB)"},
    {"host_load_freeMem_raw", "可用記憶體原始值"},
    {"host_load_usedSwap_raw", "交換空間使用率原始值"},
    {"host_load_freeSwap_raw", "可用交換空間原始值"},
    {"host_load_pgpginrate", "置入分頁速率"},
    {"host_load_pgpgoutrate", "移出分頁速率"},
    {"host_load_pgscanrate", "記憶體頁面掃描速率 (每秒)"},
    {"host_load_pgscanrate_short", "頁面掃描速率"},
    {"host_tot_io", "總磁碟  I/O (每秒)"},
    {"host_tot_io_short", "總共 I/O /秒"},
    {"host_load_freeMem", "可用記憶體 (KB)"},
    {"host_load_freeLogicMem", "可用邏輯記憶體 (KB)"},
    {"host_load_activeMem", "作用中記憶體 (KB)"},
    {"host_load_usedSwap", "交換空間使用率 (KB)"},
    {"host_load_freeSwap", "可用交換空間 (KB)"},
    {"host_load_swapUtil", "交換空間使用率 (%)"},
    {"host_load_swapUtil_short", "交換空間使用率 %"},
    {"host_load_memfreePct", "可用記憶體 (%)"},
    {"host_load_logicMemfreePct", "可用邏輯記憶體 (%)"},
    {"host_load_memUsedPct", "記憶體使用率 (%)"},
    {"host_load_memUsedPct_short", "記憶體使用率 %"},
    
    {"host_idle_time_raw_diff", "閒置時間原始值差異"},
    {"host_user_time_raw_diff", "使用者時間原始值差異"},
    {"host_system_time_raw_diff", "系統時間原始值差異"},
    {"host_wait_time_raw_diff", "等待時間原始值差異"},
    {"host_total_time_raw_diff", "總共的時間原始值差異"},
    
    {"host_load_cpuIdle", "CPU 使用率 (%)"},
    {"host_load_cpuIdle_short", "CPU 使用率 %"},
    {"host_load_cpuUser", "使用者模式 CPU (%)"},
    {"host_load_cpuKernel", "系統模式 CPU (%)"},
    {"host_load_cpuIOWait", "I/O 等待中 CPU (%)"},
    {"host_load_cpuIOWait_short", "CPU IO 等待 %"},
    
    {"host_load_internal", "_LoadInternal"},
    {"host_load_noOfProcs_short", "處理作業計數"},
    {"host_load_cpuUser_short", "CPU 使用者模式 %"},
    {"host_load_cpuKernel_short", "CPU 系統模式 %"},
    
    {"host_filesys", "檔案系統"},
    {"host_filesys_mountPoint", "掛載點"},
    {"host_filesys_fileSystem", "檔案系統"},
    {"host_filesys_size", "檔案系統大小 (MB)"},
    {"host_filesys_used", "已使用 (MB)"},
    {"host_filesys_available", "可用 (MB)"},
    {"host_filesys_pctAvailable", "可用的檔案系統空間 (%)"},

    {"host_network", "網路介面"},
    {"host_network_interface", "網路介面名稱"},
    {"host_network_inputErrorsRaw", "輸入錯誤原始值"},
    {"host_network_inputPacketsRaw", "輸入封包原始值"},
    {"host_network_outputErrorsRaw", "輸出錯誤原始值"},
    {"host_network_outputPacketsRaw", "輸出封包原始值"},
    {"host_network_collisionsRaw", "衝突原始值"},
    {"host_network_ispeedRaw", "介面速度 (MBit/秒)"},
    {"host_network_rbytesRaw", "Rbytes 原始值"},
    {"host_network_wbytesRaw", "Wbytes 原始值"},
    {"host_network_counter_max", "計數器值上限"},
    
    {"host_network_inputErrorsDelta", "輸入錯誤差異 (Delta)"},
    {"host_network_inputPacketsDelta", "輸入封包差異 (Delta)"},
    {"host_network_outputErrorsDelta", "輸出錯誤差異 (Delta)"},
    {"host_network_outputPacketsDelta", "輸出封包差異 (Delta)"},
    {"host_network_collisionsDelta", "衝突差異 (Delta)"},
    {"host_network_rbytesDelta", "Rbytes 差異 (Delta)"},
    {"host_network_wbytesDelta", "Wbytes 差異 (Delta)"},
    
    {"host_network_inpErrors", "網路介面輸入錯誤 (%)"},
    {"host_network_outErrors", "網路介面輸出錯誤 (%)"},
    {"host_network_collisions", "網路介面衝突 (%)"},
    {"host_network_readRate", "網路介面讀取 (MB/秒)"},
    {"host_network_writeRate", "網路介面寫入 (MB/秒)"},
    {"host_network_readthroughput", "網路介面讀取使用率 (%)"},
    {"host_network_writeThroughput", "網路介面寫入使用率 (%)"},
    {"host_network_totalThroughput", "網路介面結合使用率 (%)"},
    {"host_network_totalRate", "網路介面總 I/O 速率 (MB/秒)"},
    {"host_network_totalErrorRate", "網路介面總錯誤率 (%)"}, 
    
    {"host_users", "使用者"},
    {"host_users_user", "使用者名稱"},
    {"host_users_numLogons", "登入數目"},
    
    {"host_topProcs", "前幾個處理作業"},
    {"host_topProcs_pmem", "前幾個處理作業的記憶體使用率 (%)"},
    {"host_topProcs_pcpu", "前幾個處理作業的 CPU 使用率 (%)"},
    {"host_topProcs_tottime", "前幾個處理作業的 CPU 時間"},
    {"host_topProcs_pvmsize", "虛擬記憶體使用率 (KB)"},
    {"host_topProcs_pressize", "實體記憶體使用率 (KB)"},
    {"host_topProcs_userName", "處理作業使用者 ID"},
    {"host_topProcs_pid", "處理作業 ID"},
    {"host_topProcs_commandArgs", "命令和引數"},
    
    {"host_cpu_usage", "CPU 使用狀況"},
    {"host_cpu_number", "CPU 數目"},
    {"host_user_time_raw", "使用者時間原始值"},
    {"host_system_time_raw", "系統時間原始值"},
    {"host_wait_time_raw", "等待時間原始值"},
    {"host_idle_time_raw", "閒置時間原始值"},
    {"host_user_time_pct", "CPU 使用者時間 (%)"},
    {"host_system_time_pct", "CPU 系統時間 (%)"},
    {"host_idle_time_pct", "CPU 閒置時間 (%)"},    
    
    {"host_buffer_activity", "緩衝區活動"},
    {"host_buffer_activity_bread", "實體讀取 (每秒)"},
    {"host_buffer_activity_bwrit", "實體寫入 (每秒)"},
    {"host_buffer_activity_lread", "緩衝區快取讀取 (每秒)"},
    {"host_buffer_activity_lwrit", "緩衝區快取寫入 (每秒)"},
    {"host_buffer_activity_rcache", "緩衝區快取讀取命中率 (%)"},
    {"host_buffer_activity_wcache", "緩衝區快取寫入命中率 (%)"},
    {"host_buffer_activity_pread", "實體 I/O 讀取 (每秒)"},
    {"host_buffer_activity_pwrit", "實體 I/O 寫入 (每秒)"},
    
    {"host_disk_activity", "磁碟活動"},
    {"host_disk_activity_device", "磁碟裝置"},
    {"host_disk_activity_nreads", "磁碟讀取"},
    {"host_disk_activity_nwrites", "磁碟寫入"},
    {"host_disk_activity_bytesrd", "讀取的位元組"},
    {"host_disk_activity_byteswr", "寫入的位元組"},
    {"host_disk_activity_cumsrvtm", "累計的服務時間"},
    {"host_disk_activity_wtlastupdt", "上次等待 Q 變更的時間"},
    {"host_disk_activity_wtlentime", "等待長度*時間"},
    {"host_disk_activity_rnlastupdt", "上次執行 Q 變更的時間"},
    {"host_disk_activity_rnlentime", "執行長度*時間"},
    {"host_disk_activity_busy", "磁碟裝置忙碌 (%)"},
    
    {"host_disk_activity_reads_per_sec", "磁碟讀取 (每秒)"},
    {"host_disk_activity_writes_per_sec", "磁碟寫入 (每秒)"},
    {"host_disk_activity_blkioticks", "用於輸入/輸出作業的時間 (毫秒)"},
    {"host_disk_activity_nreadsdiff", "讀取數目差異"},
    {"host_disk_activity_nwritesdiff", "寫入數目差異"},
    
    {"host_disk_activity_rps", "傳輸 (秒)"},
    {"host_disk_activity_avserv", "平均磁碟 I/O 服務時間 (毫秒)"},
    
    {"host_disk_activity_blocks_read_per_sec", "磁碟區塊讀取 (每秒)"},
    {"host_disk_activity_blocks_written_per_sec", "磁碟區塊寫入 (每秒)"},
    
    {"host_paging_activity", "分頁活動"},
    {"host_paging_activity_ppgoutraw", "移出分頁的頁面 (原始值)"},
    {"host_paging_activity_pgactive", "作用中頁面"},
    {"host_paging_activity_pgdirty", "不在作用中的廢棄頁面"},
    {"host_paging_activity_pgclean", "不在作用中的新頁面"},
    {"host_paging_activity_ppginraw", "置入分頁的頁面 (原始值)"},
    {"host_paging_activity_ppgout", "移出分頁的頁面數目 (每秒)"},
    {"host_paging_activity_ppgin", "置入分頁的頁面數目 (每秒)"},
    {"host_paging_activity_pgscan", "頁面取用協助程式掃描的頁面數目 (每秒)"},
    {"host_paging_activity_pgactive_per_sec", "作用中頁面數目 (每秒)"},
    {"host_paging_activity_pgdirty_per_sec", "不在作用中的廢棄頁面數目 (每秒)"},
    {"host_paging_activity_pgclean_per_sec", "不在作用中的新頁面數目 (每秒)"},
    
    // Group Name: Process, Inode, File Table Statistics
    {"host_tables_status", "處理作業, Inode, 檔案表格統計資料"},
    {"host_tables_status_filesz", "使用的檔案控制碼數目"},
    {"host_tables_status_filepsz", "使用的檔案控制碼百分比"},
    {"host_tables_status_inodsz", "Inode 表格大小"},
    {"host_tables_status_supersz", "配置的超級區塊處理程式數目"},
    {"host_tables_status_psupersz", "配置的超級區塊處理程式百分比"},
    {"host_tables_status_dquotsz", "配置的磁碟配額項目數目"},
    {"host_tables_status_pdquotsz", "配置的磁碟配額項目百分比"},
    {"host_tables_status_rtsigsz", "排入佇列的 RT 訊號數目"},
    {"host_tables_status_prtsigsz", "排入佇列的 RT 訊號百分比"},
    
    // Group Name: Switch/Swap Space Activity
    {"host_sss_activity", "切換/交換空間活動"},
    {"host_sss_activity_swpin", "系統交換 (每秒)"},
    {"host_sss_activity_swpot", "系統對外交換 (每秒)"},
    {"host_sss_activity_bswin", "對內交換傳輸 (秒)"},
    {"host_sss_activity_bswot", "對外交換傳輸 (每秒)"},
    {"host_sss_activity_bswch", "處理作業相關資訊環境切換次數 (每秒)"},
    
    // Host Service Inventory
    {"host_Inventory", "產品目錄"},
    
    // Linux Provisioning
    {"host_linuxProvision", "Linux_Provision"},
    
    // Collect Snapshot
    {"host_collectSnapshot", "收集快照"},
    {"host_collectSnapshot_name", "名稱"},
    
    // User defined Metric
    
    {"host_udm", "使用者定義的測量結果"},
    {"host_udm_id", "命令檔"},
    {"host_udm_value", "使用者定義的數值測量結果"},
    {"host_udm_strvalue", "使用者定義的字串測量結果"},
    {"host_udm_message", "訊息"},
    
    // Host Swap Area
    {"host_swap", "交換區域狀態"},
    {"host_swap_swapfile", "交換空間檔"},
    {"host_swap_swaplen", "交換空間大小"},
    {"host_swap_swapfree", "可用交換空間"},
    
    // Host OS Configuration
    {"host_osConfig", "_OSConfig"},
    {"host_osConfig_osName", "作業系統"},
    {"host_osConfig_osVersion", "作業系統版本"},
    {"host_osConfig_osPatchLevel", "作業系統修正程式層次"},
    {"host_osConfig_platform", "平台"},
    {"host_osConfig_boottime", "啟動時間"},
    {"host_osConfig_ipAddress", "IP 位址"},
    
    // Host Security Monitoring Category
    {"host_open_ports_ESM", "開啟的連接埠"},
    {"host_insecure_services_ESM", "不安全的服務"},
    // Change Management/Change Tracking
    {"execute_stack_ESM", "執行堆疊"},
    {"file_monitoring", "檔案和目錄監督"},
    {"host_file_name", "檔案或目錄名稱"},
    {"host_file_attribute_not_found", "找不到檔案或目錄屬性"},
    {"host_file_permissions", "檔案或目錄權限"},
    {"host_file_size_kb", "檔案或目錄大小 (KB)"},
    {"host_file_size", "檔案或目錄大小 (MB)"},
    {"host_file_sizechangerate", "檔案或目錄大小變更速率 (KB/分鐘)"},
    {"host_proc_zombie", "已終止但仍可存取資料 (Zombie) 的處理作業"},
    {"host_proc_zombie_percnt", "已終止但仍可存取資料 (Zombie) 之狀態的處理作業 (%)"},
       
    {"host_prog_util", "程式資源使用率"},  
    {"host_prog_name", "程式名稱"},
    {"host_prog_owner", "擁有者"} ,
    {"host_prog_max_cpu_util", "程式的 CPU 使用率上限 (%)"},
    {"host_prog_max_cpu_util_pid", "程式的 CPU 使用率 PID 上限"},
    {"host_prog_total_cpu_util", "程式的總 CPU 使用率 (%)"},
    
    {"host_prog_max_cpu_time", "程式的累計 CPU 時間上限 (分鐘)"},
    {"host_prog_max_cpu_time_pid", "程式的 CPU 時間累計 PID 上限"},
    {"host_prog_total_cpu_time", "程式總共累計的 CPU 時間 (分鐘)"},
    {"host_prog_max_rss", "程式的常駐記憶體上限 (MB)"},
    {"host_prog_max_rss_pid", "程式的常駐記憶體 PID 上限"},
    {"host_prog_max_process_count", "程式的處理作業計數上限"},
    {"host_prog_min_process_count", "程式的處理作業計數下限"},

    {"log_file_monitoring", "日誌檔監督"},  
    {"host_log_file_name", "日誌檔名稱"},
    {"host_log_file_match_pattern", "符合 Perl 的型式"},
    {"host_log_file_ignore_pattern", "略過 Perl 的型式"},
    {"host_time_stamp", "時戳"},
    {"host_log_file_match_count", "符合行數的日誌檔型式"},
    {"host_log_file_message", "符合內容的日誌檔型式"},
    
    // Host Hardware Inventory
    // Host Power Supply
    {"host_PowerSupply", "電源供應器"},
    {"host_PSChassisIndex", "底座索引"},
    {"host_PSIndex", "電源供應器索引"},
    {"host_PowerSupplyStatus", "電源供應器狀態"},
    {"host_TempOutputWatts", "暫時輸出瓦數"},
    {"host_SupplyLocation", "位置"},
    {"host_OutputWatts", "輸出 (十分之一瓦特)"},
    // Host PCI Device
    {"host_PCIDevice", "PCI 裝置"},
    {"host_PCIDChassisIndex", "底座索引"},
    {"host_PCIDeviceIndex", "PCI 裝置索引"},
    {"host_PCIIndex", "系統插槽索引"},
    {"host_PCIDeviceStatus", "PCI 裝置狀態"},	
    {"host_Manufacturer", "製造商"},	
    {"host_Description", "說明"},	
    // Host Bios
    {"host_Bios", "系統 BIOS"},
    {"host_BChassisIndex", "底座索引"},
    {"host_BiosIndex", "系統 BIOS 索引"},
    {"host_BiosStatus", "系統 BIOS 狀態"},
    {"host_BiosSize", "大小"},
    {"host_BiosVersion", "版本"},
    {"host_BiosManufacturer", "製造商"},
    // Host Fan
    {"host_Fan", "風扇"},
    {"host_FChassisIndex", "底座索引"},
    {"host_FanIndex", "風扇索引"},
    {"host_FanStatus", "風扇狀態"},
    {"host_FanLocation", "位置"},	
    // Host Temperature
    {"host_Temperature", "溫度"},
    {"host_TChassisIndex", "底座索引"},
    {"host_ProbeIndex", "溫度探測索引"},
    {"host_TemperatureStatus", "溫度探測狀態"},
    {"host_TemperatureLocation", "位置"},
    {"host_TempReading", "暫時讀取"},
    {"host_TemperatureReading", "目前溫度"},
    // Host Processor
    {"host_Processor", "處理器"},
    {"host_PChassisIndex", "底座索引"},
    {"host_ProcessorIndex", "處理器索引"},
    {"host_ProcessorManufacturer", "製造商"},
    {"host_ProcessorStatus", "處理器狀態"},
    {"host_ProcessorFamily", "系列"},
    {"host_ProcessorMaxSpeed", "速度 (MHz)"},
    {"host_ProcessorVersion", "版本"},	
    // Host Memory
    {"host_Memory", "記憶體裝置"},
    {"host_MChassisIndex", "底座"},
    {"host_MemoryIndex", "索引"},
    {"host_MemoryStatus", "記憶體狀態"},
    {"host_MemoryType", "類型"},
    {"host_MemoryLocation", "位置"},
    {"host_MemoryBankLocation", "儲存區位置"},
    {"host_MemorySizeKBytes", "大小 (KB)"},
    {"host_MemorySize", "大小 (MB)"},
    // Host Remote Access Card
    {"host_RemoteAccessCard", "遠端存取介面卡"},
    {"host_StateSettings", "遠端存取介面卡狀態"},
    {"host_RACStatus", "遠端存取介面卡狀態"},
    {"host_ProductName", "產品名稱"},
    {"host_Version", "版本"},
    {"host_LanSettings", "LAN 設定值"},
    {"host_IPAddress", "IP 位址"},
    {"host_NetmaskAddress", "網路遮罩位址"},
    {"host_GatewayAddress", "閘道位址"},
    {"host_DHCPSettings", "DHCP 設定值"},
    
    // Storage Reporting Category
    {"storage_reporting_data", "儲存體資料"},
    {"host_storage_report_key_value", "儲存體個體的索引鍵"},
    {"host_storage_report_key_value_short", "索引鍵"},
    {"host_storage_report_global_unique_id", "儲存體個體的「全域唯一 ID」"},
    {"host_storage_report_global_unique_id_short", "全域唯一 ID"},
    {"host_storage_report_name", "儲存體個體的「名稱」"},
    {"host_storage_report_name_short", "名稱"},
    {"host_storage_report_storage_layer", "儲存體個體的「儲存體層」"},
    {"host_storage_report_storage_layer_short", "儲存體層"},
    {"host_storage_report_em_query_flag", "儲存體個體的「查詢旗標」"},
    {"host_storage_report_em_query_flag_short", "查詢旗標"},
    {"host_storage_report_entity_type", "儲存體個體的「個體類型」"},
    {"host_storage_report_entity_type_short", "個體類型"},
    {"host_storage_report_rawsizeb", "儲存體個體的「原始大小」"},
    {"host_storage_report_rawsizeb_short", "原始大小"},
    {"host_storage_report_sizeb", "儲存體個體的「大小」"},
    {"host_storage_report_sizeb_short", "大小"},
    {"host_storage_report_usedb", "儲存體個體的「已使用大小」"},
    {"host_storage_report_usedb_short", "已使用大小"},
    {"host_storage_report_freeb", "儲存體個體的「可用大小」"},
    {"host_storage_report_freeb_short", "可用大小"},
    {"host_storage_report_a1", "儲存體個體的「屬性」"},
    {"host_storage_report_a1_short", "屬性"},
    {"host_storage_report_a2", "儲存體個體的「屬性」"},
    {"host_storage_report_a2_short", "屬性"},
    {"host_storage_report_a3", "儲存體個體的「屬性」"},
    {"host_storage_report_a3_short", "屬性"},
    {"host_storage_report_a4", "儲存體個體的「屬性」"},
    {"host_storage_report_a4_short", "屬性"},
    {"host_storage_report_a5", "儲存體個體的「屬性」"},
    {"host_storage_report_a5_short", "屬性"},
    {"host_storage_report_a6", "儲存體個體的「屬性」"},
    {"host_storage_report_a6_short", "屬性"},
    {"host_storage_report_a7", "儲存體個體的「屬性」"},
    {"host_storage_report_a7_short", "屬性"},
    {"host_storage_report_a8", "儲存體個體的「屬性」"},
    {"host_storage_report_a8_short", "屬性"},
    
    // Storage Entity Relationships
    {"storage_reporting_keys", "儲存體資料索引鍵"},
    {"host_storage_report_parent_key_value", "儲存體個體的索引鍵"},
    {"host_storage_report_parent_key_value_short", "父項儲存體個體的索引鍵"},
    // Storage Entity Aliases
    {"storage_reporting_alias", "儲存體資料別名"},
    {"host_storage_report_alias_value", "儲存體個體的別名值"},
    {"host_storage_report_alias_value_short", "儲存體個體的別名值"},
    {"host_storage_report_alias_file_type", "儲存體個體檔案類型"},
    {"host_storage_report_alias_file_type_short", "儲存體個體檔案類型"},
    // Storage Entity Issues
    {"storage_reporting_issues", "儲存體資料問題"},
    {"host_storage_report_type", "訊息類型"},
    {"host_storage_report_type_short", "類型"},
    {"host_storage_report_message_counter", "訊息計數器"},
    {"host_storage_report_message_counter_short", "訊息計數器"},
    {"host_storage_report_message_id", "訊息 ID"},
    {"host_storage_report_message_id_short", "訊息 ID"},
    {"host_storage_report_message_paramms", "訊息參數"},
    {"host_storage_report_message_params_short", "訊息參數"},
    {"host_storage_report_action_id", "動作 ID"},
    {"host_storage_report_action_id_short", "動作 ID"},
    {"host_storage_report_action_params", "動作參數"},
    {"host_storage_report_action_params_short", "動作參數"},
    
    // Host Storage Support
    {"hs_support", "主機儲存體支援"},
    {"hs_supportparam", "支援參數"},
    {"hs_IsSupported", "支援"},
    
    
    // Host Cluster Support
    {"host_crs_vip_relocation", "CRS 虛擬 IP 重新定位狀態"},
    {"host_crs_vip_name", "虛擬 IP 名稱"},
    {"host_crs_vip_relocated", "已重新定位虛擬 IP"},
    {"host_crs_current_node", "目前的節點"},
    {"host_crs_nodeapp_status", "CRS Nodeapp 狀態"},
    {"host_crs_nodeapps", "Nodeapp"},
    {"host_nodeapps_status", "Nodeapp 狀態"},
    {"host_crs_alert_log", "CRS 警示日誌"},
    {"alertLog_timeLine", "時間/行號"},
    {"alertLog_clusterwareErrStack", "叢集軟體服務警示日誌錯誤"},
    {"alertLog_resourceErrStack", "CRS 資源警示日誌錯誤"},
    {"alertLog_ocrErrStack", "OCR 警示日誌錯誤"},
    {"alertLog_errCodes", "已證明的錯誤代碼"},
    {"alertLog_fileName", "警示日誌名稱"},
    {"crs_metric_status", "叢集軟體狀態"},
    
    // Host Credential types
    {"CREDS_HOST_HOSTCREDS", "主機證明資料"},
    {"CREDS_HOST_USERNAME", "使用者名稱"},
    {"CREDS_HOST_Password", "密碼"},
    {"CREDS_HOST_HOSTCREDS_NORMAL", "一般主機證明資料"},
    {"CREDS_NORMAL_USER", "一般使用者名稱"},
    {"CREDS_NORMAL_PASSWORD", "一般密碼"},
    {"CREDS_HOST_HOSTCREDS_PRIVILEGED", "授權的主機證明資料"},
    {"CREDS_PRIV_USER", "授權的使用者名稱"},
    {"CREDS_PRIV_PASSWORD", "授權的密碼"},
    {"CREDS_OH_USER", "Oracle 本位目錄使用者名稱"},
    {"CREDS_OH_PASSWORD", "Oracle 本位目錄密碼"},
    {"CREDS_UDM_USER", "使用者名稱"},
    {"CREDS_UDM_PASSWORD", "密碼"},
    // Host SNMP Credential types
    {"host_snmp_community_string", "SNMP 通訊群體字串 (預設值: public)"}, 
    
    /**
     * EM Critical Alert Message Keys
     */
    
    /* Host Overview Metrics */
    
    // host_load_cpuIdle_10_2_cond
    {"host_load_cpuIdle_10_2_cond", "CPU 使用率 ({0}%) 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    // host_load_cpuIdle_10_2_cond_clear
    {"host_load_cpuIdle_10_2_cond_clear", "CPU 使用率 ({0}%) 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    {"host_load_swapUtil_10_2_cond", "交換空間使用率 ({0}%) 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_swapUtil_10_2_cond_clear", "交換空間使用率 ({0}%) 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_load_memUsedPct_10_2_cond", "記憶體使用率 ({0}%) 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_memUsedPct_10_2_cond_clear", "記憶體使用率 ({0}%) 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_load_cpuIOWait_10_2_cond", "CPU I/O 等待 ({0}%) 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_cpuIOWait_10_2_cond_clear", "CPU I/O 等待 ({0}%) 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_load_cpuLoad_10_2_cond", "CPU 負載是 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_cpuLoad_10_2_cond_clear", "CPU 負載是 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_load_pgscanrate_10_2_cond", "頁面掃描速率 ({0} /秒) 超出警告性臨界值 ({1} /秒) 或嚴重性臨界值 ({2} /秒)."},
    {"host_load_pgscanrate_10_2_cond_clear", "頁面掃描速率 ({0} /秒) 低於警告性臨界值 ({1} /秒) 和嚴重性臨界值 ({2} /秒)."},
    
    /* Host Network Metrics*/
    {"host_network_totalThroughput_10_2_cond", "{0} 的網路使用率 ({1}%) 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_network_totalThroughput_10_2_cond_clear", "{0} 的網路使用率 ({1}%) 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    
    {"host_network_totalRate_10_2_cond", "{0} 的網路 I/O 速率 ({1}MB/秒) 超出警告性臨界值 ({2}MB/秒) 或嚴重性臨界值 ({3}MB/秒)."},
    {"host_network_totalRate_10_2_cond_clear", "{0} 的網路 I/O 速率 ({1}MB/秒) 低於警告性臨界值 ({2}MB/秒) 和嚴重性臨界值 ({3}MB/秒)."},
    
    {"host_network_totalErrorRate_10_2_cond", "{0} 的網路錯誤率 ({1}%) 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_network_totalErrorRate_10_2_cond_clear", "{0} 的網路錯誤率 ({1}%) 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    
    /* Host Filesystem Metrics */
    {"host_filesys_pctAvailable_10_2_cond", "檔案系統 {0} 的可用空間 ({1}%) 低於警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_filesys_pctAvailable_10_2_cond_clear", "檔案系統 {0} 的可用空間 ({1}%) 超出警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    
    
    /* Hard Disk Metric*/
    {"host_disk_activity_avrun_10_2_cond", "磁碟 {0} 的平均服務時間是 {1} 毫秒, 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_disk_activity_avrun_10_2_cond_clear", "磁碟 {0} 的平均服務時間 ({1} 毫秒) 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    
    /* Process Metrics*/
    {"host_proc_zombie_percnt_10_2_cond", "{0}% 的處理作業為已終止但仍可存取資料 (Zombie) 的狀態, 這超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_proc_zombie_percnt_10_2_cond_clear", "{0}% 的處理作業為已終止但仍可存取資料 (Zombie) 的狀態, 這低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    /* Program CPU Metrics*/
    {"host_prog_max_cpu_util_cond", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的處理作業 {0} 目前使用 {3}% 的 CPU. 這超出警告性臨界值 ({4}) 或嚴重性臨界值 ({5})."},
    {"host_prog_max_cpu_util_cond_clear", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的處理作業 {0} 目前使用 {3}% 的 CPU. 這低於警告性臨界值 ({4}) 和嚴重性臨界值 ({5})."},
    
    {"host_prog_total_cpu_util_cond", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的 {0} 處理作業目前使用 {3}% 的 CPU. 這超出警告性臨界值 ({4}) 或嚴重性臨界值 ({5})."},
    {"host_prog_total_cpu_util_cond_clear", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的 {0} 處理作業目前使用 {3}% 的 CPU. 這低於警告性臨界值 ({4}) 和嚴重性臨界值 ({5})."},
    
    {"host_prog_max_cpu_time_cond", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的處理作業 {0} 已累計 {3} 分鐘的 CPU 時間. 此持續時間超出警告性臨界值 ({4}) 或嚴重性臨界值 ({5})."},
    {"host_prog_max_cpu_time_cond_clear", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的處理作業 {0} 已累計 {3} 分鐘的 CPU 時間. 此持續時間低於警告性臨界值 ({4}) 和嚴重性臨界值 ({5})."},
    
    {"host_prog_total_cpu_time_cond", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的 {0} 處理作業已累計 {3} 分鐘的 CPU 時間. 此持續時間超出警告性臨界值 ({4}) 或嚴重性臨界值 ({5})."},
    {"host_prog_total_cpu_time_cond_clear", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的 {0} 處理作業已累計 {3} 分鐘的 CPU 時間. 此持續時間低於警告性臨界值 ({4}) 和嚴重性臨界值 ({5})."},
    
    {"host_prog_max_rss_cond", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的處理作業 {0} 目前使用 {3} (MB) 的常駐記憶體. 這超出警告性臨界值 ({4}) 或嚴重性臨界值 ({5})."},
    {"host_prog_max_rss_cond_clear", "符合程式名稱 ''{1}'' 和擁有者 ''{2}'' 的處理作業 {0} 目前使用 {3} (MB) 的常駐記憶體. 這低於警告性臨界值 ({4}) 和嚴重性臨界值 ({5})."},
    
    // Process count exceeds Warning Threshold
    {"host_prog_max_process_count_cond", "{0} 個處理作業符合程式名稱 ''{1}'' 和擁有者 ''{2}''. 它們超出警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // Process count falls below Warning Threshold
    {"host_prog_max_process_count_cond_clear", "{0} 個處理作業符合程式名稱 ''{1}'' 和擁有者 ''{2}''. 它們低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // Process count falls below Warning Threshold
    {"host_prog_min_process_count_cond", "{0} 個處理作業符合程式名稱 ''{1}'' 和擁有者 ''{2}''. 它們低於警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // Process count exceeds Warning Threshold
    {"host_prog_min_process_count_cond_clear", "{0} 個處理作業符合程式名稱 ''{1}'' 和擁有者 ''{2}''. 它們超出警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    
    /* Log File Monitoring*/
    
    {"host_log_file_match_count_cond", "{0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_log_file_match_count_cond_clear", "已清除 - {0}. {1} 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    
    // File Monitoring Critical Alert Messages
    
    // host_file_attribute_not_found_cond
    {"host_file_attribute_not_found_cond", "{0} ."},
    // host_file_attribute_not_found_cond_clear
    {"host_file_attribute_not_found_cond_clear", "找到檔案或目錄屬性"},
    // host_file_sizechangerate_cond
    {"host_file_sizechangerate_cond", "{0} 以 {1} (KB/小時) 的速率成長, 這超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    // host_file_sizechangerate_cond_clear
    {"host_file_sizechangerate_cond_clear", "{0} 以 {1} (KB/小時) 的速率成長, 這低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    // host_file_size_cond
    {"host_file_size_cond", "{0} 的大小 ({1} MB) 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    // host_file_size_cond_clear
    {"host_file_size_cond_clear", "{0} 的大小 ({1} MB) 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    // host_file_permissions_cond
    {"host_file_permissions_cond", "{0} 的目前權限是 {1}, 與警告性臨界值 ({2}) 或嚴重性臨界值 ({3}) 不同."},
    // host_file_permissions_cond_clear
    {"host_file_permissions_cond_clear", "{0} 的目前權限是 {1}, 與警告性臨界值 ({2}) 或嚴重性臨界值 ({3}) 相同."},
    
    // host_power_supply_status_cond
    {"host_power_supply_status_cond", "底座 {1} 的電源供應器 {0} 狀態是 {2}, 超出警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // host_power_supply_status_cond_clear
    {"host_power_supply_status_cond_clear", "底座 {1} 的電源供應器 {0} 狀態是 {2}, 低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // host_pci_device_status_cond
    {"host_pci_device_status_cond", "底座 {1} 的 PCIDevice {0} 狀態是 {2}, 超出警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // host_pci_device_status_cond_clear
    {"host_pci_device_status_cond_clear", "底座 {1} 的 PCIDevice {0} 狀態是 {2}, 低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // host_fan_status_cond
    {"host_fan_status_cond", "底座 {1} 的裝置 {0} 風扇狀態是 {2}, 超出警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // host_fan_status_cond_clear
    {"host_fan_status_cond_clear", "底座 {1} 的裝置 {0} 風扇狀態是 {2}, 低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // host_temperature_status_cond
    {"host_temperature_status_cond", "底座 {1} 的探測 {0} 溫度是 {2} (C). 狀態是 {3}, 超出警告性臨界值 ({4}) 或嚴重性臨界值 ({5})."},
    // host_temperature_status_cond_clear
    {"host_temperature_status_cond_clear", "底座 {1} 的探測 {0} 溫度是 {2} (C). 狀態是 {3}, 低於警告性臨界值 ({4}) 和嚴重性臨界值 ({5})."},
    // host_processor_status_cond
    {"host_processor_status_cond", "底座 {1} 的處理器 {0} 狀態是 {2}, 超出於警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // host_processor_status_cond_clear
    {"host_processor_status_cond_clear", "底座 {1} 的處理器 {0} 狀態是 {2}, 低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // host_memory_status_cond
    {"host_memory_status_cond", "儲存區位置 {0} 和位置 {1} 的記憶體狀態是 {2}, 超出警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // host_memory_status_cond_clear
    {"host_memory_status_cond_clear", "儲存區位置 {0} 和位置 {1} 的記憶體狀態是 {2}, 低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // host_bios_status_cond
    {"host_bios_status_cond", "底座 {1} 的 BIOS {0} 狀態是 {2}, 超出警告性臨界值 ({3}) 或嚴重性臨界值 ({4})."},
    // host_bios_status_cond_clear
    {"host_bios_status_cond_clear", "底座 {1} 的 BIOS {0} 狀態是 {2}, 低於警告性臨界值 ({3}) 和嚴重性臨界值 ({4})."},
    // host_remote_access_card_status_cond
    {"host_remote_access_card_status_cond", "遠端存取介面卡的狀態是 {0}, 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    // host_remote_access_card_status_cond_clear
    {"host_remote_access_card_status_cond_clear", "遠端存取介面卡的狀態是 {0}, 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_crs_resource_relocated", "CRS 資源 {0} 已重新定位至 {1}"},
    {"host_crs_resource_relocated_clear", "已清除 - CRS 資源 {0} 已重新定位至 {1}"},
    {"host_crs_resource_status_report", "CRS 資源 {0} 是 {1}"},
    {"host_crs_resource_status_report_clear", "已清除 - CRS 資源 {0} 是 {1}"},
    {"alertLog_crs_alertmessage", "{0} 如需詳細資訊, 請參閱 {1}."},
    {"alertLog_crs_alertmessage_clear", "已清除 - {0} 如需詳細資訊, 請參閱 {1}."},
        
   
    
    /* Commonly Used Metric Names and Descriptions */
    //Group Name: Load
    {"host_load_cpuQLen", "CPU 佇列長度"},
    {"host_load_cpuQLen_short", "CPU 佇列長度"},
    {"host_load_cpuIntr", "CPU 中斷時間 (%)"},
    {"host_load_cpuIntr_short", "CPU 中斷 %"},
    {"host_load_pgtrnsfrrate", "頁面傳輸率"},
    {"host_load_pgtrnsfrrate_short", "傳輸/秒"},
    
    //Group Name: Disk Activity
    {"host_disk_activity_avque", "平均未處理的磁碟 I/O 要求"},
    {"host_disk_activity_avrun", "平均執行時間 (毫秒)"},
    {"host_disk_activity_avwait", "平均磁碟 I/O 等待時間 (毫秒)"},
    
    //Group Name: CPU Interrupt Time
    {"host_intr_time_pct", "CPU 中斷時間 (%)"},
    
    //Group Name: Paging Activity
    {"host_paging_activity_pgout", "移出分頁要求 (每秒)"},
    {"host_paging_activity_pgin", "置入分頁要求 (每秒)"},
    {"host_paging_activity_cflt", "快取錯誤 (每秒)"},
    {"host_paging_activity_dzflt", "要求零錯誤 (每秒)"},
    {"host_paging_activity_pflt", "頁面錯誤 (每秒)"},
    {"host_paging_activity_trflt", "轉換錯誤 (每秒)"},
    {"host_paging_activity_wrflt", "寫入時複製錯誤 (每秒)"},
    
    // Windows Event Log
    {"host_win_eventlog", "Windows 事件日誌"},
    {"host_win_eventlog_logfile", "日誌名稱"},
    {"host_win_eventlog_sourcename", "來源"},
    {"host_win_eventlog_eventcode", "事件 ID"},
    {"host_win_eventlog_timegenerated", "日期時間"},
    {"host_win_eventlog_recordnumber", "記錄編號"},
    {"host_win_eventlog_type", "Windows 事件嚴重度"},
    {"host_win_eventlog_categorystring", "類別"},
    {"host_win_eventlog_user", "使用者"},
    
    // Host Metrics Critical Alert Messages
    
    {"host_load_cpuIntr_10_2_cond", "CPU % 中斷時間 ({0}%) 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_cpuIntr_10_2_cond_clear", "CPU % 中斷時間 ({0}%) 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_load_cpuQLen_10_2_cond", "CPU 佇列長度是 {0} 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_cpuQLen_10_2_cond_clear", "CPU 佇列長度 {0} 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    {"host_load_pgtrnsfrrate_10_2_cond", "頁面傳輸速率 ({0} /秒) 超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_load_pgtrnsfrrate_10_2_cond_clear", "頁面傳輸速率 ({0} /秒) 低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    
    {"host_disk_activity_busy_10_2_cond", "{0} 的磁碟使用率 ({1}%) 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_disk_activity_busy_10_2_cond_clear", "{0} 的磁碟使用率 ({1}%) 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    
    {"host_disk_activity_avwait_10_2_cond", "磁碟 {0} 的平均等待時間 ({1} 毫秒) 超出警告性臨界值 ({2}) 或嚴重性臨界值 ({3})."},
    {"host_disk_activity_avwait_10_2_cond_clear", "磁碟 {0} 的平均等待時間 ({1} 毫秒) 低於警告性臨界值 ({2}) 和嚴重性臨界值 ({3})."},
    
    // Windows Event Log alerts and WBEM credentials
    {"host_win_eventlog_type_cond", "使用者[{0}]:類別[{1}]:說明[{2}]"},
    // host_win_eventlog_type_cond_clear
    {"host_win_eventlog_type_cond_clear", "已清除 - 使用者[{0}]:類別[{1}]:說明[{2}]"},
    {"host_username_iprop", "用於 WBEM 存取的主機使用者名稱"},
    {"host_password_iprop", "用於 WBEM 存取的主機密碼"},
    
    {"host_system_calls", "系統呼叫"},  
    {"host_system_calls_scall", "系統呼叫 (每秒)"},
    {"host_system_calls_sread", "read() 系統呼叫 (每秒)"},
    {"host_system_calls_swrit", "write() 系統呼叫 (每秒)"},
    {"host_system_calls_fork", "fork() 系統呼叫 (每秒)"},
    {"host_system_calls_exec", "exec() 系統呼叫 (每秒)"},
    {"host_system_calls_rchar", "讀取系統呼叫傳輸的字元 (每秒)"},
    {"host_system_calls_wchar", "寫入系統呼叫傳輸的字元 (每秒)"},
    
    {"host_paging_activity_pgfree", "「頁面取用協助程式」加到可用清單的頁面 (每秒)"},
    {"host_paging_activity_ufsipf", "具有「頁面清理」的 igets (%)"},
    {"host_paging_activity_vflt", "位址轉譯頁面錯誤 (每秒)"},
    {"host_paging_activity_slock", "軟體鎖定要求的頁面錯誤"},
    
    
    {"host_message_activity", "訊息和信號旗活動"},
    {"host_message_activity_msg", "msgrcv() 系統呼叫 (每秒)"},
    {"host_message_activity_sema", "semop() 系統呼叫 (每秒)"},
    
    {"host_tables_status_procsz", "處理作業表格大小"},
    {"host_tables_status_procszmax", "處理作業表格大小上限"},
    {"host_tables_status_pov", "出現的處理作業表格上限溢位"},
    {"host_tables_status_inodszmax", "Inode 表格大小上限"},
    {"host_tables_status_iov", "出現的 Inode 表格上限溢位"},
    {"host_tables_status_fileszmax", "系統檔案表格大小上限"},
    {"host_tables_status_fov", "出現的檔案表格上限溢位"},
    
    {"host_tty_activity", "TTY 活動"},
    {"host_tty_activity_rawch", "TTY 原始輸入 (字元/秒)"},
    {"host_tty_activity_canch", "canon() 處理的輸入字元"},
    {"host_tty_activity_outch", "TTY 輸出字元 (每秒)"},
    {"host_tty_activity_rcvin", "內送字元中斷 (每秒)"},
    {"host_tty_activity_xmtin", "外送字元中斷 (每秒)"},
    {"host_tty_activity_mdmin", "數據機中斷率 (每秒)"},
    
    {"host_kernel_memory", "核心記憶體"},
    {"host_kernel_memory_alloc", "小型記憶體要求的 KMA"},
    {"host_kernel_memory_salloc", "配置給小型記憶體要求的記憶體 (位元組)"},
    {"host_kernel_memory_sfail", "小型核心記憶體的失敗要求"},
    {"host_kernel_memory_lgmem", "大型記憶體要求的可用 KMA (位元組)"},
    {"host_kernel_memory_galloc", "配置給大型記憶體要求的記憶體 (位元組)"},
    {"host_kernel_memory_gfail", "大型核心記憶體的失敗要求"},
    {"host_kernel_memory_ovszalloc", "過大記憶體要求的 KMA (位元組)"},
    {"host_kernel_memory_ovszfail", "超過大小的核心記憶體之失敗要求"},
    
    {"host_file_access", "檔案存取系統呼叫"},
    {"host_file_access_iget", "iget() 呼叫 (每秒)"},
    {"host_file_access_namei", "lookuppn() 呼叫 (每秒)"},
    {"host_file_access_dirbk", "目錄搜尋常式讀取的區塊 (每秒)"},
    
    {"host_diskerrors", "磁碟裝置錯誤"},
    {"host_diskerrors_device", "裝置"},
    {"host_diskerrors_softerrors", "軟體錯誤"},
    {"host_diskerrors_harderrors", "硬體錯誤"},
    {"host_diskerrors_transporterrors", "傳輸錯誤"},
    {"host_diskerrors_total", "總計"},
    
    // Resource usage per user
    {"host_user_perf", "聚總資源使用狀況統計資料 (按使用者分類)"},
    {"host_user_id", "使用者 ID"},
    {"host_user_numProcs", "使用者擁有的處理作業數目"},
    {"host_user_modetime", "累計使用者模式時間 (秒)"},
    {"host_user_systime", "累計系統模式時間 (秒)"},
    {"host_user_traptime", "累計系統設陷時間 (秒)"},
    {"host_user_tpagefaulttime", "累計文字頁面錯誤休眠時間 (秒)"},
    {"host_user_dpagefaulttime", "累計資料頁面錯誤休眠時間 (秒)"},
    {"host_user_spagefaulttime", "累計系統頁面錯誤休眠時間 (秒)"},
    {"host_user_lockwaittime", "累計使用者鎖定-等待休眠時間 (秒)"},
    {"host_user_othersleeptime", "累計使用者其他休眠時間 (秒)"},
    {"host_user_cpuwaittime", "累計 CPU 等待時間 (秒)"},
    {"host_user_stoptime", "累計停止時間 (秒)"},
    {"host_user_minPageFaults", "累計次要頁面錯誤"},
    {"host_user_majPageFaults", "累計主要頁面錯誤"},
    {"host_user_swapOperations", "累計交換作業"},
    {"host_user_blocksRead", "累計讀取的區塊數目"},
    {"host_user_blocksWritten", "累計寫入的區塊數目"},
    {"host_user_mesgRecvd", "累計接收的訊息數目"},
    {"host_user_mesgSent", "累計送出的訊息數目"},
    {"host_user_signalsReceived", "累計接收的訊號數目"},
    {"host_user_vCtxtSwitches", "累計自發相關資訊環境切換數目"},
    {"host_user_invCtxtSwitches", "累計非自發相關資訊環境切換數目"},
    {"host_user_systemCallsMade", "累計系統呼叫數目"},
    {"host_user_ioUsage", "累計讀取和寫入的數字字元 IO (位元組) "},
    {"host_user_processHeapSize", "使用者的總處理作業堆集大小(KB)"},
    {"host_user_processVMSize", "使用者的總處理作業虛擬記憶體大小(KB)"},
    {"host_user_processResidentSetSize", "使用者的總處理作業常駐設定大小(KB)"},
    
    {"host_user_cputime", "使用者 CPU 時間 (%)"},
    {"host_user_memsize", "使用者處理作業記憶體大小 (%)"},
    {"host_user_numThreads", "使用者處理作業中的繫緒總數"},
    
    {"host_proj_perf", "聚總資源使用狀況統計資料 (按專案分類)"},
    {"host_project_id", "專案名稱"},
    {"host_project_numProcs", "專案擁有的處理作業數目"},
    {"host_project_modetime", "累計使用者模式時間 (秒)"},
    {"host_project_systime", "累計系統模式時間 (秒)"},
    {"host_project_traptime", "累計系統設陷時間 (秒)"},
    {"host_project_tpagefaulttime", "累計文字頁面錯誤休眠時間 (秒)"},
    {"host_project_dpagefaulttime", "累計資料頁面錯誤休眠時間 (秒)"},
    {"host_project_spagefaulttime", "累計系統頁面錯誤休眠時間 (秒)"},
    {"host_project_lockwaittime", "累計專案鎖定-等待休眠時間 (秒)"},
    {"host_project_othersleeptime", "累計專案其他休眠時間 (秒)"},
    {"host_project_cpuwaittime", "累計 CPU 等待時間 (秒)"},
    {"host_project_stoptime", "累計停止時間 (秒)"},
    {"host_project_minPageFaults", "累計次要頁面錯誤"},
    {"host_project_majPageFaults", "累計主要頁面錯誤"},
    {"host_project_swapOperations", "累計交換作業"},
    {"host_project_blocksRead", "累計讀取的區塊數目"},
    {"host_project_blocksWritten", "累計寫入的區塊數目"},
    {"host_project_mesgRecvd", "累計接收的訊息數目"},
    {"host_project_mesgSent", "累計送出的訊息數目"},
    {"host_project_signalsReceived", "累計接收的訊號數目"},
    {"host_project_vCtxtSwitches", "累計自發相關資訊環境切換數目"},
    {"host_project_invCtxtSwitches", "累計非自發相關資訊環境切換數目"},
    {"host_project_systemCallsMade", "累計系統呼叫數目"},
    {"host_project_ioUsage", "累計讀取和寫入的數字字元 IO (位元組)"},
    {"host_project_processHeapSize", "專案的總處理作業堆集大小(KB)"},
    {"host_project_processVMSize", "專案的總處理作業虛擬記憶體大小(KB)"},
    {"host_project_processResidentSetSize", "專案的總處理作業常駐設定大小(KB)"},
    
    {"host_project_cputime", "專案 CPU 時間 (%)"},
    {"host_project_memsize", "專案處理作業記憶體大小 (%)"},
    {"host_project_numThreads", "專案處理作業中的繫緒總數"},

    
    {"host_file_not_found", "找不到檔案或目錄屬性"},
    
    {"host_prog_pid_list", "PID 清單 "},
    {"host_disk_activity_busy_cond", "磁碟裝置 {0}是 {1}% 忙碌中."},
    {"host_disk_activity_busy_cond_clear", "已清除 - 磁碟裝置 {0}是 {1}% 忙碌中."},
    {"host_wait_time_pct", "CPU 等待時間 (%)"},
    
    {"host_disk_activity_bps", "傳送的磁碟區塊 (每秒)"},
    
    /** ALERT MESSAGES */
    {"host_load_cpuIdle_cond", "CPU 使用率是 {0}%"},
    {"host_load_cpuIdle_cond_clear", "已清除 - CPU 使用率是 {0}%"},
    {"host_load_swapUtil_cond", "交換空間使用率是 {0}%"},
    {"host_load_swapUtil_cond_clear", "已清除 - 交換空間使用率是 {0}%"},
    {"host_load_memUsedPct_cond", "記憶體使用率是 {0}%"},
    {"host_load_memUsedPct_cond_clear", "已清除 - 記憶體使用率是 {0}%"},
    {"host_load_cpuIOWait_cond", "CPU I/O 等待是 {0}%"},
    {"host_load_cpuIOWait_cond_clear", "已清除 - CPU I/O 等待是 {0}%"},
    
    {"host_load_cpuLoad_cond", "CPU 負載是 {0}"},
    {"host_load_cpuLoad_cond_clear", "已清除 -「CPU 負載」是 {0}"},
    {"host_load_pgscanrate_cond", "頁面掃描率是 {0} /秒"},
    {"host_load_pgscanrate_cond_clear", "已清除 - 頁面掃描率是 {0} /秒"},
    
    {"host_network_totalThroughput_cond", "{0} 的網路使用率是 {1}%"},
    {"host_network_totalThroughput_cond_clear", "已清除 - {0} 的網路使用率是 {1}%"},
    {"host_network_totalRate_cond", "{0} 的網路 I/O 速率是 {1} MB/秒"},
    {"host_network_totalRate_cond_clear", "已清除 - {0} 的網路 I/O 速率是 {1} MB/秒"},
    {"host_network_totalErrorRate_cond", "{0} 的網路錯誤率是 {1}%"},
    {"host_network_totalErrorRate_cond_clear", "已清除 - {0} 的網路錯誤率是 {1}%"},
    
    {"host_filesys_pctAvailable_cond", "檔案系統 {0} 只有 {1}% 的可用空間"},
    {"host_filesys_pctAvailable_cond_clear", "已清除 - 檔案系統 {0} 只有 {1}% 的可用空間"},
    
    {"host_disk_activity_avrun_cond", "磁碟 {0} 的平均服務時間是 {1} 毫秒"},
    {"host_disk_activity_avrun_cond_clear", "已清除 - 磁碟 {0} 的平均服務時間是 {1} 毫秒"},
    {"host_disk_activity_avwait_cond", "磁碟 {0} 的平均等待時間是 {1} 毫秒"},
    {"host_disk_activity_avwait_cond_clear", "已清除 - 磁碟 {0} 的平均等待時間是 {1} 毫秒"},
    {"host_file_not_found_cond", "遺漏檔案 %file_name%."},
    {"host_file_not_found_cond_clear", "已清除 - 遺漏檔案 %file_name%."},
    
    /* host disk io errors list */
    {"host_diskerrors_readerrors", "讀取錯誤"},
    {"host_diskerrors_writeerrors", "寫入錯誤"},
    
    /* host file system details mount attribute1 and mount attribute2 */
    {"host_filesys_fileSystem_Type", "裝置類型"},
    {"host_filesys_use_count", "使用中計數"},
    
    {"Free_Cyls", "可用磁柱"},
    {"Free_Trks", "可用磁軌"},
    {"Free_Contig_Cyls", "可用連續磁柱"},
    {"Free_Contig_Trks", "可用連續磁軌"},
    
    {"Mount_attr_1", "掛載屬性 1"},
    {"Mount_attr_2", "掛載屬性 2"},
    
    /* file monitoring group details */
    {"FileMon", "檔案監督"},
    {"file_mon_name", "檔案名稱"},
    {"file_mon_Status", "狀態"},
    {"file_mon_permissions", "檔案權限"},
    {"file_mon_sizechangerate", "檔案變更速率 (KB/小時)"},
    {"file_mon_size", "檔案大小 (KB)"},
    {"file_mon_last_changed", "檔案上次變更"},
    
    {"host_proc_crit", "重要處理作業"},
    {"host_proc_crit_proc_name", "處理作業名稱 ([owner]:command)"},
    {"host_proc_crit_count", "重要處理作業 - 處理作業執行處理計數"},
    
    {"host_proc_unwanted", "不希望的處理作業"},
    {"host_proc_unwanted_proc_name", "處理作業名稱 ([owner]:command)"},
    {"host_proc_unwanted_pid", "不希望的處理作業 ID"},
    {"host_proc_unwanted_count", "不希望的處理作業執行處理計數"},
    
    {"host_proc_util", "處理作業資源使用率"},
    {"host_proc_util_proc_name", "處理作業名稱 ([owner]:command)"},
    {"host_proc_util_proc_count", "處理作業執行處理計數"},
    {"host_proc_util_pids", "處理作業 ID"},
    {"host_proc_util_cpu", "處理作業資源使用率總 CPU (%)"},
    {"host_proc_util_max_res_mem_pid", "常駐記憶體處理作業 ID 上限"},
    {"host_proc_util_percent_mem", "處理作業資源使用率常駐記憶體上限 (MB)"},
    
    /* LOG FILE ALERTS HEADER, KEY ,STATUS */
    {"log_file_alerts_header", "日誌檔警示"},
    {"log_file_alerts_key", "索引鍵"},
    {"log_file_alerts_stat", "警示"},
    {"log_file_alerts_msg", "型式相符"},
    
    // storage message 
    {"host_storage_report_message", "訊息"},
    {"host_storage_report_message_short", "訊息"},
    
    
    {"host_disk_activity_tps", "傳輸 (秒)"},
    
    {"host_kernel_memory_avail", "可用的記憶體 (位元組)"},
    {"host_kernel_memory_used", "配置的記憶體 (位元組)"},
    {"host_kernel_memory_fail", "失敗的要求"},
    
    {"alertLog_genericErrStack", "一般警示"},
    {"alertLog_ocrErrStack", "OCR 警示"},
    {"alertLog_crsErrStack", "CRS 警示"},
    {"alertLog_evmErrStack", "EVM 警示"},
    {"alertLog_cssErrStack", "CSS 警示"},
    {"alertLog_traceFileName", "警示日誌追蹤檔"},
    
    {"file_system_type", "檔案系統類型"},
    
    {"host_disk_activity_blocks_transfer_per_sec", "傳輸的區塊 (每秒 512 位元組)"},
    {"host_proc_zombie_percnt_cond", "所有處理作業的 {0}% 為已終止但仍可存取資料 (zombie) 的狀態, 這已超出警告性臨界值 ({1}) 或嚴重性臨界值 ({2})."},
    {"host_proc_zombie_percnt_cond_clear", "所有處理作業的 {0}% 為已終止但仍可存取資料 (zombie) 的狀態, 這低於警告性臨界值 ({1}) 和嚴重性臨界值 ({2})."},
    
    //Group: CPU % Interrupt Time
    {"host_load_cpuIntr_cond", "CPU % 中斷時間是 {0}%"},
    {"host_load_cpuIntr_cond_clear", "已清除 - CPU % 中斷時間是 {0}%"},
    
    //Group: CPU Queue Length
    {"host_load_cpuQLen_cond", "CPU 佇列長度是 {0}"},
    {"host_load_cpuQLen_cond_clear", "已清除 - CPU 佇列長度是 {0}"},
    
    //Group: Page Transfer Rate
    {"host_load_pgtrnsfrrate_cond", "頁面傳輸率是 {0} /秒"},
    {"host_load_pgtrnsfrrate_cond_clear", "已清除 - 頁面傳輸率是 {0} /秒"},
    
    // Group: WIndows EventLog
    {"win_wmi_eventlog", "Windows 事件日誌"},
    {"win_wmi_sourcename", "日誌名稱"},
    {"win_wmi_eventcode", "事件 ID"},
    {"win_wmi_timegenerated", "日期時間"},
    {"win_wmi_recordnumber", "記錄編號"},
    {"win_wmi_type", "Windows 事件嚴重度"},
    {"win_wmi_categorystring", "類別"},
    {"win_wmi_user", "使用者"},


  }; //End of Contents
  
  
  /**
   * ListResourceBundle calls this to build its key lookup, and it returns the same static array on
   * every call. Each row must hold exactly two elements: a String key at index 0 and its text at
   * index 1. The caller fills a pattern's placeholders through MessageFormat. For example, with
   * the arguments "CPU" and 85, "{0} 的值為 {1}" becomes "CPU 的值為 85". In patterns such as
   * host_prog_max_cpu_util_cond, each doubled single quote ('') prints as one quote mark. A
   * literal like %file_name% is not a MessageFormat placeholder, so it passes through unchanged.
   */
  public Object[][]
    getContents()
      {
        // Returns the shared table directly, so a new key takes effect by adding a row with its
        // text; no other code here has to change.
        return contents;
      }
}
