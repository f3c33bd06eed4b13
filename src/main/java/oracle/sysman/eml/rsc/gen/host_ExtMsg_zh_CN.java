/*
 * Supplies Simplified Chinese display text for the same host-monitoring screens, using the same
 * set of keys as the Brazilian Portuguese bundle in this package. The labels cover credential
 * fields, the patch-advisory and host-security checks, and storage summaries. The _zh_CN suffix on
 * the class name is what lets ResourceBundle.getBundle choose this class for that locale. The
 * runtime then reads the pairs through getContents, and getString returns the Chinese text for a
 * key.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Key constants again come from host_ExtMsgID. A key that is not listed here is looked up in a
 * parent bundle only if the runtime has linked one.
 */
public class host_ExtMsg_zh_CN extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to fill its lookup map. It returns the shared static array
   * itself, so any code that writes into the result changes the table for every other user.
   */
  public Object[][] getContents()
  {
    // Nothing is computed here, because the table is built once by the static initializer when the
    // class is loaded.
    return contents;
  }

  /**
   * Each row is a pair of String key and translated value, and the order of rows does not affect
   * lookup. The CPF message, open-port message and insecure-service message keep a literal {0},
   * which getString does not fill. The caller must supply the advisory name, port or service name,
   * for example with MessageFormat.
   */
  static final Object[][] contents =
  {

    // Credential Fields

 {"CREDS_HOST_USERNAME","用户名"},
 {"CREDS_HOST_PASSWORD","口令"},

 {"CREDS_HOST_HOSTCREDS","主机身份证明"},
 {"CREDS_NORMAL_USER","普通用户名"},
 {"CREDS_NORMAL_PASSWORD","普通口令"},
 {"CREDS_PRIV_USER","授权用户名"},
 {"CREDS_PRIV_PASSWORD","授权口令"},
 {"CREDS_HOST_NORMAL","普通主机身份证明"},
 {"CREDS_HOST_PRIV","已授权的主机身份证明"},
 {"CREDS_OH_USER","Oracle 主目录用户"},
 {"CREDS_OH_PASSWORD","Oracle 主目录口令"},
 {"CREDS_OH","Oracle 主目录身份证明"},

//CPF metrics
 {host_ExtMsgID.CPF_METRIC_NLSID,"关键补丁程序指导度量"},
 {host_ExtMsgID.CPF_METRIC_DESC_NLSID,"Oracle 主目录的关键补丁程序指导"},
 {host_ExtMsgID.CPF_METRIC_SNAME_NLSID , "CPF 度量"},
 {host_ExtMsgID.CPF_HOME_LOCATION_NLSID,"Oracle 主目录"},
 {host_ExtMsgID.CPF_ADVISORY_NAME_NLSID,"指导"},
 {host_ExtMsgID.CPF_IMPACT_NLSID,"影响"},
 {host_ExtMsgID.CPF_PATCHES_NLSID,"补丁程序"},
 {host_ExtMsgID.CPF_ADVISORY_ABSTRACT_NLSID,"抽象"},
 {host_ExtMsgID.CPF_HOME_LOCATION_DISPLAY_NLSID,"Oracle 主目录"},
 {host_ExtMsgID.CPF_HOST_NAME_NLSID , "主机名"},
 {host_ExtMsgID.CPF_ADVISORY_URL_NLSID , "指导 URL"},
 {host_ExtMsgID.CPF_PATCH_GUIDS_NLSID , "补丁程序 GUID"},
 {host_ExtMsgID.CPF_MESSAGE_NLSID , "您的主机易受指导 {0} 的影响。某些关键补丁程序或补丁程序集适用于它"},
 {host_ExtMsgID.CPF_HOST_HOME_VALUE_NLSID , "主机主目录对"},
 {host_ExtMsgID.CPF_CONTAINER_GUID_NLSID , "容器 GUID"},
 {host_ExtMsgID.CPF_IS_VALID_NLSID , "有效"},
 {host_ExtMsgID.CPF_VIOLATION_GUID_NLSID , "违规 GUID"},
 {host_ExtMsgID.STATUS_COL , "状态"},

//ExecStack
 {host_ExtMsgID.EXE_STACK_METRIC_LABEL , "执行堆栈"},
 {host_ExtMsgID.EXE_STACK_METRIC_DESC , "收集是否允许堆栈上的执行的信息"},
 {host_ExtMsgID.EXE_STACK_MESG , "主机处于不安全的状态。已启用用户堆栈上的可执行代码。"},

//Open ports
 {host_ExtMsgID.PORT_COL , "端口号"},
 {host_ExtMsgID.DUMMY_COL , "Dummy"},
 {host_ExtMsgID.OPEN_PORT_METRIC_LABEL , "开放的端口"},
 {host_ExtMsgID.OPEN_PORT_METRIC_DESC , "收集 TCP/UDP 开放端口的信息"},
 {host_ExtMsgID.OPEN_PORTS_MESG , "主机处于不安全的状态。端口 {0} 已打开。"},

//Insecure services
 {host_ExtMsgID.SERVICE_COL , "服务名"},
 {host_ExtMsgID.INSEC_SERV_METRIC_LABEL , "不安全的服务"},
 {host_ExtMsgID.INSEC_SERV_METRIC_DESC , "收集从服务名的硬编码列表运行的那些服务的信息"},
 {host_ExtMsgID.INSEC_SERV_MESG , "主机处于不安全的状态。主机上正在运行不安全的服务 {0}。"},

//NTFS_or_Not
 {host_ExtMsgID.FILE_SYS_COL , "文件系统"},
 {host_ExtMsgID.FILE_SYS_TYPE_METRIC_LABEL , "文件系统类型"},
 {host_ExtMsgID.FILE_SYS_TYPE_METRIC_DESC , "收集 Windows 上的文件系统类型的信息"},
 {host_ExtMsgID.FILE_SYS_TYPE_MESG , "主机处于不安全的状态。在 Windows 操作系统上未配置 NTFS。"},


  // Strings used in Storage Pages (nlsids)

  { host_ExtMsgID.host_hist_metric_nlsid , "存储概要"},
  { host_ExtMsgID.vol_unallocated_nls , "未分配的卷存储空间 (GB)"},
  { host_ExtMsgID.vol_allocated_nls , "已分配的卷存储空间 (GB)"},
  { host_ExtMsgID.vol_overhead_nls , "卷存储空间开销 (GB)"},
  { host_ExtMsgID.asm_allocated_nls , "已分配的 ASM 存储空间 (GB)"},
  { host_ExtMsgID.asm_unallocated_nls , "未分配的 ASM 存储空间 (GB)"},
  { host_ExtMsgID.asm_overhead_nls , "ASM 存储空间开销 (GB)"},
  { host_ExtMsgID.disks_allocated_nls , "已分配的磁盘存储空间 (GB)"},
  { host_ExtMsgID.disks_unallocated_nls , "未分配的磁盘存储空间 (GB)"},
  { host_ExtMsgID.host_summarized_hosts_nls , "汇总的主机"},
  { host_ExtMsgID.summarized_asm_nls , "汇总的 ASM 实例数"},
  { host_ExtMsgID.summarized_dbs_nls , "汇总的数据库数目"},
  { host_ExtMsgID.unmonitored_nfs_nls , "未受监视的 NFS 服务器映射错误"},
  { host_ExtMsgID.other_map_err_nls , "其他映射错误"},
  { host_ExtMsgID.host_metric_err_nls , "主机存储度量收集错误"},
  { host_ExtMsgID.db_metric_err_nls , "数据库存储度量收集错误"},
  { host_ExtMsgID.asm_metric_err_nls , "ASM 存储度量收集错误"},
  { host_ExtMsgID.total_dbs_nls , "数据库总数"},
  { host_ExtMsgID.total_asm_nls , "ASM 实例总数"},
  { host_ExtMsgID.total_used_nls , "已用存储空间总计 (GB)"},
  { host_ExtMsgID.total_free_nls , "空闲存储空间总计 (GB)"},
  { host_ExtMsgID.total_unallocated_nls , "未分配的存储空间总计 (GB)"},
  { host_ExtMsgID.total_allocated_nls , "已分配的存储空间总计 (GB)"},
  { host_ExtMsgID.total_overhead_nls , "存储空间开销总计 (GB)"},
  { host_ExtMsgID.db_used_nls , "已用数据库存储空间 (GB)"},
  { host_ExtMsgID.db_free_nls , "空闲数据库存储空间 (GB)"},
  { host_ExtMsgID.local_fs_used_nls , "已用本地文件系统存储空间 (GB)"},
  { host_ExtMsgID.local_fs_free_nls , "空闲本地文件系统存储空间 (GB)"},
  { host_ExtMsgID.writeable_nfs_used_nls , "已用的可写 NFS 存储空间 (GB)"},
  { host_ExtMsgID.writeable_nfs_free_nls , "空闲的可写 NFS 存储空间 (GB)"},

  {"host_response_nlsid","响应"},
  {"host_status_nlsid","状态"}

  };

} // end ListResourceBundle
