/*
 * Supplies Traditional Chinese (Taiwan) text for the storage pages as a fixed table of key and
 * message pairs, served through the standard ResourceBundle lookup. A caller asks
 * ResourceBundle.getBundle for this bundle family with a zh_TW locale, and the JDK loads this
 * class by name. The inherited ListResourceBundle lookup then calls getContents once per bundle
 * instance and turns the rows into a map that answers getString and getObject. Values are plain
 * strings, and those holding {0}, {1} or {2} markers come back with the markers intact, so any
 * substitution is left to whoever formats the text. The table is static, so every instance reads
 * the same rows.
 */
package oracle.sysman.eml.storage.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches this class to the zh_TW locale by its _zh_TW name suffix, and
 * it creates the class reflectively through the implicit public no-argument constructor. Renaming
 * the class would stop it from being found, and adding only constructors with parameters would
 * stop it from being created. A key missing here falls through to the parent bundle that getBundle
 * chose, if there is one. A key found nowhere ends in MissingResourceException rather than a null
 * result from getString.
 */
public class StorageResourceBundle_zh_TW extends ListResourceBundle {
    /**
     * ListResourceBundle builds its private lookup map from this result on the first key request,
     * inserting rows in array order, so for a key listed more than once the row nearest the end
     * wins. For example, STORAGE appears three times, first as plain text and then twice in the
     * form carrying a {0} marker, so getString("STORAGE") returns the marked form with the marker
     * still in it. ASM, RAW_SIZE and ALLOCATABLE also repeat, but each copy has identical text, so
     * their results do not depend on which row wins.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, and the base class only reads it
        // while filling its map. Because that map is built once per bundle instance and never
        // rebuilt, changing rows after the first lookup would not change what an already loaded
        // instance returns.
        return contents;
    }
    /**
     * Each row must hold a String key at index 0 and a non-null value at index 1. The base class
     * casts the first element to String and throws NullPointerException while loading if either
     * element is null, so one bad row breaks every lookup on the bundle's first use. Long messages
     * are split with + into adjacent literals, and as compile-time constants they are joined into
     * a single string. For example, HOST_STORAGE_NO_SNAPSHOT_ERROR yields one message with a
     * single {0} for the host name. Keys are case-sensitive and matched exactly as written,
     * including the leading underscore on _BLOCKSPECIAL and _CHARACTERSPECIAL.
     */
    static final Object[][] contents =
    {
        { "SESSION_EXPIRATION_MESSAGE","儲存在階段作業中以執行要求的作業之資料已過期. 請重新執行作業."},
        { "CACHED_DATA_EXPIRED","儲存在階段作業中以執行要求的作業之資料已過期. 按一下「確定」以繼續."},


        { "NOT_APPLICABLE","n/a"},
        { "UNKNOWN","不明"},
        { "YES","Y"},
        { "NO","N"},

        { "STORAGE","儲存體"},
        { "OS_DISK","磁碟"},
        { "HOST_NAME","主機"},
        { "USED","已使用 ({0})"},
        { "ALLOCATED","已配置 ({0})"},
        { "SIZE","大小 ({0})"},
        { "UNALLOCATED","未配置 ({0})"},
        { "FREE","可用 ({0})"},
        { "TOTAL_ALLOCATABLE","總共可配置 ({0})"},
        { "STORAGE_MGMT_OVERHEAD","超載 ({0})"},
        { "HOST_VISIBLE","主機-可見 ({0})"},
        { "VOLUMES","磁碟區"},
        { "DISKS","磁碟"},

        { "CONFIGURATION","組態"},
        { "DISK_GROUP","磁碟群組"},
        { "OS_PATH","作業系統路徑"},
        { "ASM","ASM"},
        { "RELATED_ERRORS","相關錯誤"},
        { "RELATED_ERRORS_TEXT1","收集儲存體資料時發生部份錯誤."},
        { "RELATED_ERRORS_TEXT","收集儲存體資料時發生某些錯誤, 因此在「儲存體詳細資訊」頁面看到的資料可能不完全正確."},
        { "HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR","{0} 儲存體測量結果收集錯誤"},
        { "HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE","{0} 儲存體對應問題"},
        { "GROUP_RELATED_ERRORS_SHORT_DESC","{0} 儲存體測量結果收集錯誤 + {1} 儲存體對應問題 + {2} 含有遺漏儲存體資料的主機 + {3} 未定義儲存體資料收集的主機"},
        { "GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR","{0} 儲存體測量結果收集錯誤"},
        { "GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE","{0} 儲存體對應問題"},
        { "GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP","{0} 遺漏儲存體資料的主機"},
        { "GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED","{0} 未定義儲存體資料收集的主機"},

        // Discovery home screen page texts

        { "STORAGE_DETAILS", "儲存體詳細資訊"},
        { "STORAGE_MAPPING_MESSAGE", "問題"},
        { "STORAGE_MAPPING_ISSUES_HEADER", "儲存體對應問題"},
        { "STORAGE_MAPPING_ACTION", "動作"},
        { "HOST_STORAGE_DETAILS", "主機儲存體詳細資訊"},
        { "HOST_STORAGE_ERRORS", "主機儲存體相關錯誤"},
        { "STORAGE_HISTORY", "儲存體歷史記錄"},


        { "ALLOCATION_SUMMARY",                "啟動設定摘要"},
        { "USAGE_SUMMARY",                     "使用摘要"},

        { "FILE_SYSTEMS",                      "檔案系統"},
        { "DATABASES",                         "資料庫"},

        { "VENDOR_DISTRIBUTION", "廠商分配"},
        { "UTILIZATION_SUMMARY", "整體使用率"},
        { "UNALLOCATED_STORAGE_DISTRIBUTION", "未配置的儲存體分配"},

        // Host Storage Home
        { "DB_USAGE_HEADER","資料庫"},
        { "DB_STORAGE_SOURCE_HEADER","資料庫儲存體來源"},
        { "DB_ON_LOCAL_DISKS_HEADER", "從磁碟: {0}" },
        { "DB_ON_VOLUMES_HEADER","從磁碟區: {0}"},
        { "DB_ON_ASM_HEADER","從 ASM: {0}"},
        { "DB_ON_LOCAL_FS_HEADER","從本機檔案系統: {0}"},
        { "DB_ON_WRITEABLE_NFS_HEADER","從可寫入的 NFS: {0}"},        
        { "LOCAL_FS_USAGE_HEADER","本機檔案系統"},
        { "LOCAL_FS_STORAGE_SOURCE_HEADER","本機檔案系統來源"},
        { "LOCAL_FS_ON_LOCAL_DISKS_HEADER","從磁碟: {0}"},
        { "LOCAL_FS_ON_VOLUMES_HEADER","從磁碟區: {0}"},
        { "WRITEABLE_NFS_USAGE_HEADER","可寫入的 NFS"},
        { "ALLOCATED_FROM","配置的來源"},
        { "RAW_SIZE","原始大小"},
        { "ALLOCATABLE","可配置"},
        { "RAW_SIZE_HEADER","原始大小 ({0})"},
        { "ALLOCATABLE_HEADER","可配置 ({0})"},
        { "RAW_SIZE","原始大小"},
        { "ALLOCATABLE","可配置"},

        { "COLLECTION_ERRORS","收集錯誤"},
        // General Text 
        { "RELATED_LINKS","相關連結"},
        { "GET_CONNECTION_FAILED","無法取得儲存區域連線"},
        { "HOST_STORAGE_UI_ERROR","無法轉換主機儲存體 UI."},
        { "SHOW_ADDITIONAL_TRACE_INFO", "顯示其他追蹤資訊"},
        { "HIDE_ADDITIONAL_TRACE_INFO", "隱藏其他追蹤資訊"},
        { "SQL_ERROR_CODE", "SQL 錯誤代碼: {0}"},
        { "HOST_STORAGE_NO_SNAPSHOT_ERROR", "找不到主機 {0} 的儲存體資料. " +
          "請按一下「重新整理」來取得資料."},
        { "ASM","ASM"},
        { "VOLUMES_EXCL_ASM_HEADER","磁碟區 (排除 ASM)"},
        { "VOLUMES_HEADER","磁碟區"},
        { "DISKS_EXCL_VOLUMES_ASM_HEADER","磁碟 (排除磁碟區,ASM)"},
        { "DISKS_HEADER","磁碟"},
        { "DISKS_EXCL_VOLUMES_HEADER","磁碟 (排除磁碟區)"},
        { "DISKS_EXCL_ASM_HEADER","磁碟 (排除 ASM)"},
        { "WRITEABLE_NFS_HEADER","可寫入的 NFS"},
        { "WRITEABLE_NFS_ALLOCATED","配置的可寫入 NFS ({0})"},
        { "DB_USED_HEADER", "已使用的資料庫"},
        { "DB_FREE_HEADER", "可用的資料庫"},
        { "LOCAL_FS_USED_HEADER","已使用的本機 FS"},
        { "LOCAL_FS_FREE_HEADER","可用的本機 FS"},
        { "WRITEABLE_NFS_USED_HEADER","已使用的可寫入 NFS"},
        { "WRITEABLE_NFS_FREE_HEADER","可用的可寫入 NFS"},
        { "TOTAL_HEADER", "總計"},
        { "RESOURCE_NAME_HEADER","資源名稱"},
        { "RESOURCE_TYPE_HEADER","資源類型"},
        { "DEVICE_TYPE_HEADER","裝置類型"},
        { "MOUNT_POINT","掛載點"},
        { "WRITEABLE","可寫入"},
        { "VENDOR_HEADER","廠商"},
        { "STORAGE_TYPE","儲存體類型"},

        // Host summary home
        { "PRODUCT","產品"},
        { "SHARED_COUNT_HEADER","共用"},
        // Host shared storage home
        { "STORAGE_UNIT","儲存體單位"},
        { "ALL","全部"},
        { "VIEW","檢視資料"},
        { "HISTORY","歷史記錄"},
        { "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE","共用的資源: {0}"},
        { "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT","此頁面顯示設定用來存取此資源的主機清單."},
        // Group Storage Home

        { "HOST_STORAGE_HISTORY","主機儲存體歷史記錄"},
        { "SUMMARY","整體使用率"},

        { "LOCAL_FILE_SYSTEMS","本機檔案系統"},
        { "WRITEABLE_NFS","可寫入的 NFS"},

        // Storage Summary Related
        { "STORAGE_SOURCE","儲存體來源中斷是: "},
        { "STORAGE_ATTRIBUTE","儲存體屬性"},
        { "ALLOCATED_STORAGE_ATTRIBUTE","已配置"},
        { "UNALLOCATED_STORAGE_ATTRIBUTE","未配置"},
        { "USED_STORAGE_ATTRIBUTE","已使用"},
        { "FREE_STORAGE_ATTRIBUTE","可用"},
        { "OVERHEAD_STORAGE_ATTRIBUTE","超載"},

        // Storage History Trend
        { "AVERAGE","平均 ({0})"},
        { "MAXIMUM","最大值 ({0})"},
        { "MINIMUM","最小值 ({0})"},
        { "LAST_KNOWN_VALUE","最後的已知值 ({0})"},
        { "LAST_MONTH","上個月"},
        { "LAST_THREE_MONTHS","前 3 個月"},
        { "LAST_YEAR","去年"},

        { "HISTORY_STATISTICS_HEADER","{0} 的統計資料"},
        { "HISTORY_UTILIZATION_HEADER","{0} 的每日平均值"},
        { "STORAGE","儲存體 ({0})"},


        { "DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE",                    "正在擷取目標儲存體資料."},
        { "DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE",                    "正在擷取目標 {0} 的儲存體資料."},
        { "DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE",                  "可能需要一些時間."},
        { "DISPLAY_GROUP_STORAGE_PAGE_HEADER",                        "顯示目標儲存體"},
        { "DISPLAY_GROUP_STORAGE_ERROR_MESSAGE",                      "擷取目標 {0} 的儲存體資料時發生一或多個錯誤. 請按一下連結 {1} 取得詳細資料."},
        { "ENABLE_HISTORY_AND_RUN_COLL_MESSAGE",                      "正在啟用目標的儲存體歷史記錄."},
        { "ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE",              "正在啟用目標 {0} 的儲存體歷史記錄."},
        { "UNKNOWN_DELAY_MESSAGE",                                    "可能需要一些時間."},
        { "ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER",                   "啟用目標儲存體歷史記錄運算"},
        { "REFRESH_JOB",                                              "送出重新整理工作"},
        { "REFRESH_JOB_BUTTON_DESC",                                  "送出工作來重新整理此目標相關的所有主機儲存體資料."},
        { "ENABLE_GROUP_STORAGE_HISTORY",                             "啟用儲存體歷史記錄"},
        { "DISABLE_GROUP_STORAGE_HISTORY",                            "停用儲存體歷史記錄"},
        { "REFRESH_HOST_STORAGE_STEP_MESSAGE",                        "正在重新整理主機儲存體."},
        { "REFRESH_HOST_STORAGE_PRIMARY_MESSAGE",                     "正在重新整理主機 {0} 的儲存體資料."},
        { "REFRESH_HOST_STORAGE_SECONDARY_MESSAGE",                   "可能需要一些時間."},
        { "REFRESH_HOST_STORAGE_PAGE_HEADER",                         "重新整理主機儲存體"},

        { "STORAGE","儲存體 ({0})"},
        { "HISTORY_OF","檢視"},
        { "OVERHEAD_TEXT","「磁碟」和「可寫入的 NFS」沒有超載資訊."},
        { "REFRESH_ERROR_MESSAGE","重新整理以下目標的儲存體資料時發生一或多個錯誤 - 主機 {1} 上的 {0}. 請按一下連結 {2} 取得詳細資訊."},


            // Discovery errors
        { "TARGET_NAME", "目標名稱"},
        { "CLUSTER_NAME", "叢集名稱"},
        { "NAME", "名稱"},
        { "TARGET_TYPE", "目標類型"},
        { "METRIC_NAME", "測量結果"},
        { "METRIC_COLLECTION_ERROR_MESSAGE", "訊息"},


        { "METRIC_COLLECTION_ERROR_HEADER", "儲存體測量結果收集錯誤"},


        { "COLLECTION_TIMESTAMP", "收集時戳"},
        { "ERROR_INST_PROCESSING", "設備錯誤 - 無法裝配主機的儲存體測量結果." },
        { "ERROR_INST_MAPPING", "設備錯誤 - 無法對應儲存體個體 {0}, 這可能導致儲存體報告不正確." },
        { "ERROR_INST_INVALID_SIZE", "設備錯誤 - 裝配給儲存體個體 {0} 的大小 (已使用和可用的位元組值) 錯誤." },
        { "ERROR_INST_NO_GID", "設備錯誤 - 無法產生 {0} 的全域唯一 ID, 這會導致共用儲存體運算不正確." },
        { "ERROR_INST_NO_TARGET_ID", "設備錯誤 - 無法擷取主機目標的主機名稱或 EM target_guid." },
        { "ACTION_INST_CHECK_AGENT_LOG", "檢查「EM 代理程式」錯誤日誌, 瞭解詳細的錯誤訊息." },
        { "ACTION_INST_RESOLV_ISSUE",
            "下列步驟可以協助解決此問題 (a) 檢查測量結果收集錯誤日誌, 瞭解詳細的錯誤訊息 (b) 檢查主機的過時儲存體組態 (c) 重新整理此主機的儲存體測量結果. " +
            "如果幾天後問題仍然存在, 請洽詢「Oracle 客戶服務部」."
        },




        // Errors experienced during repository post processing
        { "ERROR_REP_FETCH_NFS_DATA", "擷取 NFS 儲存體資料 {0} 時發生錯誤" },
        { "ERROR_REP_PROC_NFS_FS", "計算 NFS 檔案系統 {0} 提供的儲存體時發生錯誤" },
        { "ERROR_REP_PROC_NFS", "計算 NFS {0} 提供的儲存體時發生錯誤" },
        { "ERROR_REP_PROC_DB_ENTITY", "計算配置給 {1} 之資料庫儲存體個體 {0} 的儲存體時發生錯誤" },
        { "ERROR_REP_PROC_DB", "計算配置給資料庫 {0} 的儲存體時發生錯誤" },
        { "ERROR_REP_GET_DB_TARGETS", "取得主機 {0} 的資料庫目標時發生錯誤" },
        { "ERROR_REP_GET_DB_ENTITY", "取得目標 {0} 的作業系統儲存體個體時發生錯誤" },
        { "ERROR_REP_TGT_NOT_MNTRD", "NFT 伺服器 {0} 不受 Oracle Enterprise Manager 監督, 這可能導致共用儲存體計算不正確" },
        { "ERROR_REP_INST_MAPPING", "設備錯誤 - 無法對應 {0} 儲存體個體 {1} 至主機儲存體資料" },
        { "ERROR_REP_INST_MULT_MATCH", "設備錯誤 - 多個 {0} 符合 {1}" },
        { "ERROR_REP_DATA_MULT_MATCH", "資料錯誤 - 找到 {1} 的多個 {0}" },
        { "ERROR_REP_DATA_NOT_FOUND", "資料錯誤 - 找不到 {1} 的 {0}" },
        { "ERROR_REP_DATA_MISSING", "資料錯誤 - 預期的資料 {0} 遺漏 {1}" },
        { "ERROR_REP_COLL_NO_METRICS", "收集錯誤 - 找不到 {1} 的 {0}" },
        { "ERROR_REP_COLL_METR_COL_NULL", "收集錯誤 - {0} 對於 {2} 的 {1} 是空值" },
        { "ERROR_REP_NFS_NO_FILESYSTEM", "在 NFS 伺服器 {1} 匯出之檔案系統的清單中找不到 {0} 檔案系統, 這可能導致儲存體報告不正確" },
        { "ERROR_REP_UPD_NFS_GID", "更新 NFS 檔案系統 {0} 的全域唯一 ID 時發生錯誤" },
        { "ERROR_REP_UPD_DB_QFLG", "將 {0} 標記為配置給 {1} 時發生錯誤" },
        { "ERROR_REP_NFS_TGT_UNSUP", "檔案系統 {1} 不支援類型為 {0} 的 NFS 目標, 這可能導致儲存體報告不正確" },
        { "ERROR_REP_FETCH_FILESYSTEMS", "擷取 NFS 伺服器 {0} 之匯出的「檔案系統」時發生錯誤" },

        // Action text

        { "ACTION_REP_ORACLE_SUPPORT", "請洽詢「Oracle 客戶服務部」以解決此問題" },
        { "ACTION_REP_CONF_VALUE_UNIQUE", "確定 {1} 的 {0} 是唯一的" },
        { "ACTION_REP_COLL_NFS_HOST",
            "下列動作可以解決此問題. (a) 確定 NFS 伺服器主機 {0} 和此主機 {1} 沒有測量結果收集錯誤. (b)「管理儲存區域」中沒有載入器存量 (Backlog). " +
            "(c) 在 NFS 伺服器主機 {0} 和此主機 {2} 執行「重新整理儲存體」作業." },
        { "ACTION_REP_COLL_NETAP",
            "確定「Netapp 檔案管理員」{0} 沒有測量結果收集問題, 而且「管理儲存區域」沒有載入器存量 (Backlog). " +
            "當這些問題解決後, 此錯誤在一小時內應該會消失." },
        { "ACTION_REP_COLL_DATABASE",
            "下列動作可以解決此問題. (a) 確定 {0} 和此主機 {1} 沒有測量結果收集錯誤. (b)「管理儲存區域」中沒有載入器存量 (Backlog). " +
            "(c) 如果 {0} 的上次「資料庫」組態收集時戳晚於此頁面所顯示的「儲存體」收集時戳, 則在主機 {1} 執行「重新整理儲存體」作業會有助於解決此問題." },
        { "ACTION_REP_NFS_SVR_TGT_NMNTRD",
            "使用 Oracle Enterprise Manager 監督 {0}. 如果已經監督一日以上, 下列動作可以協助解決此問題 (a) 確定 {0} 和此主機 {1} 沒有測量結果收集錯誤 (b)「管理儲存區域」中沒有載入器存量 (Backlog) (c) 如果 NFS 伺服器 {0} 是主機, 請在 {0} 執行「主機組態和重新整理儲存體」作業 (d) 在主機 {1} 執行「重新整理主機儲存體」作業. 如果幾天後問題仍然存在, 請洽詢「Oracle 客戶服務部」." },

        // Keys

        { "_BLOCKSPECIAL", "區塊"},
        { "_CHARACTERSPECIAL", "字元"},

        // Row headers for host storage overall
        { "GROUP_ALLOCATION_SUMMARY_BY_HOST", "按主機分類的啟動設定摘要"},
        { "GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST", "依主機的使用摘要"},

        { "GROUP_BEING_REFRESHED_MESSAGE", "已送出重新整理所有群組成員之儲存體資訊的工作. 按一下下方的連結即可查看工作狀態. 當工作完成時, 按一下瀏覽器上的「重新整理」按鈕將可顯示最新的儲存體資訊." },
        { "GROUP_ALREADY_BEING_REFRESHED_MESSAGE", "先前已送出工作 \"{0}\" 來重新整理目標 {1} 的儲存體. 請參閱「工作」頁籤底下的「工作活動」頁面, 瞭解工作的狀態. 工作完成後, 請返回此頁面查看最新的資料. 工作目前的狀態是 {2}." },
        { "CONFIRM_ENABLE_HISTORY_TEXT", "此目標已停用收集儲存體歷史記錄.  啟用目標的儲存體歷史記錄可能消耗很多資料庫資源. 計算歷史記錄資料所消耗的資料庫資源, 需視與此目標相關的主機數目以及與主機相關的儲存體資料量而定. 若要啟用此目標的儲存體歷史記錄收集, 請按「是」, 否則請按「否」." },
        { "CONFIRM_DISABLE_HISTORY_TEXT", "已啟用此目標的儲存體歷史記錄收集. 若要停用此目標的儲存體歷史記錄收集, 請按「是」, 否則請按「否」." },
        { "CONFIRMATION","確認"},
        { "CLICK_TO_VIEW_HISTORY","按一下檢視儲存體歷史記錄."},
        { "HISTORY_NOT_ENABLED","因為尚未啟用 {0} 的儲存體歷史記錄資訊, 所以無法取得."},
        { "CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE","已啟用 {0} 的儲存體歷史記錄運算."},
        { "CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE","已停用 {0} 的儲存體歷史記錄運算. 此動作將不會影響舊的歷史記錄資料."},
        { "HOSTS_WITH_MISSING_SNAPSHOTS", "遺漏儲存體資料的主機"},
        { "HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED", "未定義儲存體資料收集的主機"},
        { "HOSTS_WITH_DISABLED_COLLECTIONS", "已停用儲存體資料收集的主機"},
        { "DATA_COLLECTION_AND_COMPUTATION_ERRORS", "儲存體測量結果收集錯誤和對應問題"},

        { "HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG","此主機沒有「儲存體詳細資訊」. 可能是主機安裝的代理程式是較舊的版本, 或者主機作業系統不支援這項功能."},
        { "HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG","此主機沒有儲存體詳細資訊, 因為已停用儲存體收集 (收集名稱: host_storage)."},
        { "HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG","此主機的儲存體資訊可能太舊, 因為此主機的儲存體收集 (host_storage) 已經不存在."},
        { "HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG","此主機的儲存體資訊可能太舊, 因為已經停用此主機的儲存體收集 (host_storage)."},
        { "GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG","此目標沒有儲存體資料, 因為此目標中的主機都不支援儲存體資料收集. 這可能是因為這些主機安裝的代理程式版本太舊, 或者主機作業系統不支援這項功能."},
        { "GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG","此目標沒有儲存體資料, 因為此目標中的主機都未啟用儲存體收集 (host_storage)."},
        { "HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG","目前無法取得此目標的儲存體資料. 按一下「相關錯誤」, 檢視目前的問題. 按一下「重新整理」, 再次擷取儲存體資料."},
        { "GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG","目前無法取得此目標的儲存體資料. 按一下「相關錯誤」, 檢視目前的問題. 按一下「送出重新整理工作」, 再次擷取儲存體資料."},
        { "GROUP_UI_INSTRUCTION_TEXT","此頁面顯示成員主機及與此目標之成員目標相關的主機的儲存體詳細資訊.「磁碟」和「可寫入的 NFS」沒有超載資訊."},
        { "GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE","此目標的儲存體歷史記錄已停用. 因此, 您所查看的可能是過時的歷史記錄資料."},



        { "RELATED_ERROR_INSTRUCTION_TEXT", " 收集資料時發生部份錯誤."},

        { "STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE"," 請注意, 儲存體歷史記錄不適用於此目標的目標類型."},

        { "STORAGE_DISK_ALL","全部"},
        { "STORAGE_DISK_DISK","磁碟"},
        { "STORAGE_DISK_PARTITION","磁碟分割區"},

        { "DISK_LIMIT_ERR","受監督的磁碟數目超過組態檔中指定的上限. 請設定 $ORACLE_HOME/sysman/emd/emagent_storage.config 檔案, 只列示您想要監督的磁碟."},
        { "FILESYSTEM_LIMIT_ERR","受監督的檔案系統數目超過組態檔中指定的上限. 請設定 $ORACLE_HOME/sysman/emd/emagent_storage.config 檔案, 只列示您想要監督的檔案系統."},
        { "VOLUME_LIMIT_ERR","受監督的磁碟區數目超過組態檔中指定的上限. 請設定 $ORACLE_HOME/sysman/emd/emagent_storage.config 檔案, 只列示您想要監督的磁碟區."},
        { "NMHS_ERR","未授權使用者執行 nmhs 工具. 請執行 $AGENT_HOME/sysman/admin/scripts/setupnmhs 命令檔, 將權限授與使用者."},

        { "OS_SUPPORT_ERR","「主機儲存體」模組不支援此作業系統."}
    };

}
