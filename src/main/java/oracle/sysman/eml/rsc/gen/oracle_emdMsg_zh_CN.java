/*
 * Supplies Simplified Chinese text for the same message keys as the other locale bundles, and
 * ResourceBundle.getBundle loads it for the zh_CN locale. getContents hands the static key/value
 * table to ListResourceBundle, which builds its lookup map from it on first use. The patterns use
 * MessageFormat argument indexes, so a translation can place its arguments in a different order
 * from the Portuguese one without callers changing their argument arrays.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Public with an implicit no-argument constructor, so getBundle can create it by class name.
 */
public class oracle_emdMsg_zh_CN extends ListResourceBundle
{
    /**
     * Gives ListResourceBundle the shared table, and keys missing here are resolved through the
     * parent bundle chain.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * In EMAGENT_DEFAULT_MESSAGE_WITH_KEY, argument {1} comes before {0}. With arguments CPU,
     * disk1 and 90 the result reads disk1 的 CPU 值为 90, while each argument keeps the same role it
     * has in the other locales. The CLEARED - prefix of the _clear entries stays untranslated
     * here.
     */
    static final Object[][] contents =
    { 
        {"EMAGENT_DEFAULT_MESSAGE", "{0} 的值为 {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 的 {0} 值为 {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0} 的预警已清除"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1} 的 {0} 的预警已清除"},
        {"oracle_emd_name", "代理"},
        {"emd_resp", "响应"},
        {"emd_resp_stat", "状态"},
        {"emd_resp_stat_short", "状态"},
        {"emd_nmo_stat", "Nmo Setuid 状态"},
        {"emd_nmo_stat_short", "Nmo 状态"},
        {"emd_ulimit", "用户限制信息"},
        {"emd_ulimit_time", "时间 (秒)"},
        {"emd_ulimit_file", "文件 (块)"},
        {"emd_ulimit_data", "数据 (KB)"},
        {"emd_ulimit_stack", "堆栈 (KB)"},
        {"emd_ulimit_coredump", "CoreDump (块)"},
        {"emd_ulimit_nofiles", "NoFile (描述符)"},
        {"emd_ulimit_vmemory", "虚拟内存 (KB)"},
        {"emd_hostinfo", "代理进程统计信息"},
        {"emd_hostinfo_pid", "进程 ID"},
        {"emd_hostinfo_pid_short", "进程 ID"},
        {"emd_hostinfo_cpu", "CPU 占用率 (%)"},
        {"emd_hostinfo_cpu_short", "CPU 占用率"},
        {"em__sys__standard_percent", "%"},
        {"emd_hostinfo_vsz", "虚拟内存占用量 (KB)"},
        {"emd_hostinfo_vsz_short", "虚拟内存 (KB)"},
        {"emd_hostinfo_asz", "驻留内存占用量 (KB)"},
        {"emd_hostinfo_asz_short", "驻留内存"},
        {"emd_hostinfo_szp", "驻留内存占用率 (%)"},
        {"emd_hostinfo_szp_short", "驻留内存 %"},
        {"emd_hostinfo_regf", "打开的文件数"},
        {"emd_hostinfo_regf_short", "打开的文件数"},
        {"emd_hostinfo_regh", "打开的句柄数"},
        {"emd_hostinfo_regh_short", "打开的句柄数"},
        {"emd_hostinfo_numt", "创建的线程数"},
        {"emd_hostinfo_numt_short", "线程数"},
        {"agent_info_vsz", "代理虚拟内存使用量 (KB)"},
        {"agent_info_vsz_short", "代理虚拟内存 (KB)"},
        {"agent_info_res", "代理驻留内存使用量 (KB)"},
        {"agent_info_res_short", "代理驻留内存 (KB)"},
        {"emd_hostinfo_vszg", "虚拟内存使用增长率 (%)"},
        {"emd_hostinfo_vszg_short", "VM 增长率 (%)"},
        {"em__sys__generic_percent", "%"},
        {"emd_id", "用户标识"},
        {"emd_username", "用户名"},
        {"emd_groupname", "组名"},
        {"emd_groups", "其他组"},
        {"emd_location", "位置"},
        {"emd_uploadstats", "上载统计信息"},
        {"emd_upoloadstats_ftu", "要上载的文件数"},
        {"emd_uploadstats_stu", "要上载的文件大小 (MB)"},
        {"emd_uploadstats_ut", "上次成功上载时间"},
        {"emd_uploadedsofar", "已上载的 KB 数"},
        {"emd_uploadstats_ur", "上载速率 (KB/秒)"},
        {"emd_hostinfo_vszg_cond", "代理虚拟内存增长率为 {0}%"},
        {"emd_hostinfo_vszg_cond_clear", "CLEARED - 代理虚拟内存增长率为 {0}%"},
        {"emd_hostinfo_cpu_cond", "代理 CPU 消耗量为 {0}%"},
        {"emd_hostinfo_cpu_cond_clear", "CLEARED - 代理 CPU 消耗量为 {0}%"},
        {"emd_hostinfo_regf_cond", "代理打开的文件数为 {0}"},
        {"emd_hostinfo_regf_cond_clear", "CLEARED - 代理打开的文件数为 {0}"},
        {"emd_hostinfo_sza_cond", "用 KB 表示的代理驻留内存使用量为 {0}"},
        {"emd_hostinfo_sza_cond_clear", "CLEARED - 用 KB 表示的代理驻留内存使用量为 {0}"},
        {"emd_hostinfo_szp_cond", "代理驻留内存使用率为 {0}%"},
        {"emd_hostinfo_szp_cond_clear", "CLEARED - 代理驻留内存使用率为 {0}%"}
	};
}
