/*
 * Supplies Traditional Chinese text for the agent's message keys, and ResourceBundle.getBundle
 * finds it when the locale is zh_TW. ListResourceBundle calls getContents on the first lookup and
 * turns the key/value rows into its map, and lookups of keys not present fall back to the parent
 * bundles. The key set mirrors the zh_CN and pt_BR bundles, and the placeholders are MessageFormat
 * argument indexes that the caller fills in.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Kept public with an implicit no-argument constructor, since getBundle instantiates it
 * reflectively from its class name.
 */
public class oracle_emdMsg_zh_TW extends ListResourceBundle
{
    /**
     * Hands back the static table itself. ListResourceBundle copies its rows into a key map and
     * rejects a null key or value with NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Unlike zh_CN, the _clear entries translate the CLEARED prefix as 已清除. The
     * EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY pattern puts {1} before {0}, so arguments CPU
     * and disk1 yield 已清除 disk1 之 CPU 的警示. The sza entries place the unit KB right after the {0}
     * value.
     */
    static final Object[][] contents =
    { 
        {"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示"},
        {"oracle_emd_name", "代理程式"},
        {"emd_resp", "回應"},
        {"emd_resp_stat", "狀態"},
        {"emd_resp_stat_short", "狀態"},
        {"emd_nmo_stat", "Nmo Setuid 狀態"},
        {"emd_nmo_stat_short", "Nmo 狀態"},
        {"emd_ulimit", "使用者限制資訊"},
        {"emd_ulimit_time", "時間 (秒)"},
        {"emd_ulimit_file", "檔案 (區塊)"},
        {"emd_ulimit_data", "資料 (kb)"},
        {"emd_ulimit_stack", "堆疊 (kb)"},
        {"emd_ulimit_coredump", "CoreDump (區塊)"},
        {"emd_ulimit_nofiles", "NoFiles (描述區)"},
        {"emd_ulimit_vmemory", "虛擬記憶體 (kb)"},
        {"emd_hostinfo", "代理程式處理作業統計資料"},
        {"emd_hostinfo_pid", "處理作業 ID"},
        {"emd_hostinfo_pid_short", "處理作業 ID"},
        {"emd_hostinfo_cpu", "CPU 使用狀況 (%)"},
        {"emd_hostinfo_cpu_short", "CPU 使用狀況 %"},
        {"em__sys__standard_percent", "%"},
        {"emd_hostinfo_vsz", "虛擬記憶體使用率 (KB)"},
        {"emd_hostinfo_vsz_short", "虛擬記憶體 (KB)"},
        {"emd_hostinfo_asz", "常駐記憶體使用率 (KB)"},
        {"emd_hostinfo_asz_short", "常駐記憶體"},
        {"emd_hostinfo_szp", "常駐記憶體使用率 (%)"},
        {"emd_hostinfo_szp_short", "常駐記憶體 %"},
        {"emd_hostinfo_regf", "開啟的檔案數目"},
        {"emd_hostinfo_regf_short", "開啟的檔案"},
        {"emd_hostinfo_regh", "開啟的處理程式數目"},
        {"emd_hostinfo_regh_short", "開啟的處理程式"},
        {"emd_hostinfo_numt", "建立的繫線數目"},
        {"emd_hostinfo_numt_short", "繫線數目"},
        {"agent_info_vsz", "代理程式虛擬記憶體使用率 (KB)"},
        {"agent_info_vsz_short", "代理主機虛擬記憶體 (KB)"},
        {"agent_info_res", "代理程式常駐記憶體使用率 (KB)"},
        {"agent_info_res_short", "代理程式常駐記憶體 (KB)"},
        {"emd_hostinfo_vszg", "虛擬記憶體使用率成長 (%)"},
        {"emd_hostinfo_vszg_short", "VM 成長 (%)"},
        {"em__sys__generic_percent", "%"},
        {"emd_id", "使用者識別"},
        {"emd_username", "使用者名稱"},
        {"emd_groupname", "群組名稱"},
        {"emd_groups", "其他群組"},
        {"emd_location", "位置"},
        {"emd_uploadstats", "上傳統計資料"},
        {"emd_upoloadstats_ftu", "要上傳的檔案數目"},
        {"emd_uploadstats_stu", "要上傳的檔案大小 (MB)"},
        {"emd_uploadstats_ut", "上次成功上傳"},
        {"emd_uploadedsofar", "目前上傳的大小 (KB)"},
        {"emd_uploadstats_ur", "上傳速率 (KB/秒)"},
        {"emd_hostinfo_vszg_cond", "代理程式虛擬記憶體成長是 {0}%"},
        {"emd_hostinfo_vszg_cond_clear", "已清除 - 代理程式虛擬記憶體成長是 {0}%"},
        {"emd_hostinfo_cpu_cond", "使用的「代理程式 CPU」是 {0}%"},
        {"emd_hostinfo_cpu_cond_clear", "已清除 - 使用的「代理程式 CPU」是 {0}%"},
        {"emd_hostinfo_regf_cond", "「代理程式」開啟的檔案數目是 {0}"},
        {"emd_hostinfo_regf_cond_clear", "已清除 -「代理程式」開啟的檔案數目是 {0}"},
        {"emd_hostinfo_sza_cond", "代理程式常駐記憶體使用率是 {0} KB"},
        {"emd_hostinfo_sza_cond_clear", "已清除 - 代理程式常駐記憶體使用率是 {0} KB"},
        {"emd_hostinfo_szp_cond", "代理程式常駐記憶體使用率是 {0}%"},
        {"emd_hostinfo_szp_cond_clear", "已清除 - 代理程式常駐記憶體使用率是 {0}%"}
	};
}
