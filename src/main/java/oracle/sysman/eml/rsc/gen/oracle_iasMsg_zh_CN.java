/*
 * Simplified Chinese counterpart of the pt_BR bundle above, with the same keys. It covers
 * property, metric group and column labels and the threshold alert texts, and is served through
 * ListResourceBundle when ResourceBundle.getBundle resolves a zh_CN locale for this base name.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

// ResourceBundle properties
public class oracle_iasMsg_zh_CN extends ListResourceBundle
{
  /**
   * Every row needs a String key and a non-null text. A key absent from this array is looked up in
   * the bundle's parent chain instead, as ResourceBundle does for locale fallback. The labels keep
   * units such as 秒, MB, % and 毫秒 in brackets, matching the pt_BR labels.
   */
  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "{0} 的值为 {1}"},
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 的 {0} 值为 {2}"},

    //
    // Property Display Name Strings
    //
    { "ias_name", "Oracle Application Server"},
    { "ias_name2", "Oracle Application Server"},
    { "ias_name3", "应用程序服务器实例"},
    { "ias_name4", "Oracle Application Server 实例"},
    { "OracleHome_iprop", "OracleHome"},
    { "OracleBinaryHome_iprop", "Oracle 二进制主目录"},
    { "host_iprop", "主机"},
    { "StatusURL_iprop", "用于测量应用程序响应的 URL"},
    { "useProxy_iprop", "使用默认代理?" },
    { "proxyHost_iprop", "不使用代理主机" },
    { "proxyPort_iprop", "不使用代理端口" },
    { "StandaloneConsoleURL_iprop", "用于联系 Application Server Control 的 URL"},
    { "dms_OPMNPort", "OPMN 端口号"},
    { "dms_authRealm_iprop", "基本授权的领域"},
    { "dms_authUser_iprop", "基本授权的用户名"},
    { "dms_authPasswd_iprop", "基本授权的口令"},

    //
    // IT_process Property Group
    //
    { "ias_response", "响应"},

    { "ias_resp_updown_stat", "启动/关闭状态"},

    //
    // Application Response Property Group
    //
    { "ias_app_response", "应用程序响应"},

    { "ias_resp_url_stat", "应用程序 URL 状态"},

    { "DownloadTime_col_label", "应用程序 URL 响应时间 (秒)"},
    { "DownloadTime_col_desc", "访问指定 URL 需要的秒数"},

    //
    // Other Resource Usage Property Group
    //
    { "other_ResourceUsage", "其他资源使用情况"},

    //
    // Component Type Table
    //
    { "other_resource_name", "名称"},

    //
    // OPMN Process Metrics Table
    //
    { "opmn_process_metrics", "OPMN 进程度量"},

    { "name_col_label", "名称"},
    { "name_col_sname", "名称"},
    { "name_col_desc", "实例名"},

    //
    // OPMN Process Info Metrics Table
    //
    { "opmn_process_info_metrics", "OPMN 进程信息度量"},

    { "comp_name_col_label", "组件名"},

    { "cpu_component_col_label", "组件的 CPU 占用率 (%)"},
    { "cpu_idle_col_label", "CPU 空闲时间 (%)"},

    { "memory_component_col_label", "组件的内存使用量 (MB)"},
    { "memoryPercentage_component_col_label", "组件的内存使用率 (%)"},

    { "memory_free_col_label", "空闲内存 (MB)"},
    { "memoryPercentage_free_col_label", "空闲内存 (%)"},

    { "memory_total_col_label", "内存总量 (MB)"},


    { "startTime_component_col_label", "组件的开始时间 (自纪元起毫秒数)"},
    { "upTime_component_col_label", "组件的运行时间 (毫秒)"},

    { "status_col_label", "组件的启动/关闭状态"},
    //
    // Resource Usage Property Group
    //
    { "ias_ResourceUsage", "资源使用情况"},

    { "ias_resource_cpu_component", "CPU 占用率 (%)"},
    { "ias_resource_cpu_other", "其他 CPU 占用率 (%)"},
    { "ias_resource_cpu_idle", "CPU 空闲时间 (%)"},

    { "ias_resource_memory_component", "内存使用量 (MB)"},
    { "ias_resource_memoryPercentage_component", "内存使用率 (%)"},

    { "ias_resource_memory_other", "其他内存使用量 (MB)"},
    { "ias_resource_memoryPercentage_other", "其他内存使用率 (%)"},

    { "ias_resource_memory_free", "空闲内存 (MB)"},
    { "ias_resource_memoryPercentage_free", "空闲内存 (%)"},

    { "ias_resource_memory_total", "内存总量 (MB)"},

    { "opmn_host_statistics_table", "主机级别度量"},
    { "opmn_process_type_table", "原始 OPMN 进程类型度量"},

    { "fullname_col_label", "完整名称"},
    { "fullname_col_sname", "完整名称"},
    { "fullname_col_desc", "完整的实例名"},
    { "opmn_process_set_table", "原始 OPMN 进程集度量"},
    //
    // Threshold Strings
    //
    { "Response_Status_down", "应用程序服务器实例已关闭"},
    { "Response_Status_down_clear", "CLEARED - 应用程序服务器实例已启动"},
    { "ApplicationResponse_Timing_sec", "应用程序 URL 的平均响应时间是 {0} 秒"},
    { "ApplicationResponse_Timing_sec_clear", "CLEARED - 应用程序 URL 的平均响应时间是 {0} 秒"},

    { "opmn_process_info_cpu_component", "{0} 的 CPU 占用率是 {1}%"},
    { "opmn_process_info_cpu_component_clear", "CLEARED - {0} 的 CPU 占用率是 {1}%"},

    { "opmn_process_info_memoryPercentage_component", "{0} 的内存使用率是 {1}%"},
    { "opmn_process_info_memoryPercentage_component_clear", "CLEARED - {0} 的内存使用率是 {1}%"},

    { "ResourceUsage_cpu_component", "CPU 占用率为 {0}%"},
    { "ResourceUsage_cpu_component_clear", "CLEARED - CPU 占用率为 {0}%"},

    { "ResourceUsage_memoryPercentage_component", "内存使用率为 {0}%"},
    { "ResourceUsage_memoryPercentage_component_clear", "CLEARED - 内存使用率为 {0}%"}
  };

  /**
   * Hands back the static array directly. The enclosing ListResourceBundle builds its lookup map
   * from it on first use, and the static initializer has already filled the array by then.
   */
  public Object[][] getContents()
      { return contents; }
}
