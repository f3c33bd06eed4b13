/*
 * Supplies Simplified Chinese display text for the configuration-management console, keyed by the
 * same constant names the rest of the program looks up. The single static table of key/value pairs
 * is handed to ListResourceBundle through getContents, and ListResourceBundle answers getString
 * and getObject calls from it. Lookups go through ResourceBundle.getBundle, which picks this class
 * for the zh_CN locale by its name suffix and falls back to the less specific bundles in its
 * parent chain for any key missing here. Message texts are returned exactly as stored, so argument
 * slots such as {0} and {1} remain for the caller to fill.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix to the base bundle
 * name, so the class name and package must match the base bundle's exactly. The class keeps no
 * state beyond the shared table, and ListResourceBundle handles its own thread-safe lazy loading.
 */
public class EcmResourceBundle_zh_CN extends ListResourceBundle {
  /**
   * Each row is a two-element {key, value} pair, and ListResourceBundle throws
   * NullPointerException when it loads the table if either element is null. Every value here is a
   * String, so getString works for every key without a ClassCastException. Several entries are
   * fragments that a page joins together, so their leading and trailing spaces are part of the
   * text. For example, FUNC_INVENTORY_HOSTS_REFRESHED_MSG1 is " /", which sits between two host
   * counts, and FUNC_INVENTORY_HOSTS_REFRESHED_MSG3 is padded on both sides. UNIMPL_DEST holds a
   * console path rather than translated text. ERR_INVDATEFORMAT and ERR_INVTIMEFORMAT name the
   * expected date and time patterns, so they must change along with any parser that checks those
   * patterns.
   */
  static final Object[][] contents = { { "ECM_YES", "是" }, { "ECM_NO", "否" },
      { "ECM_OK", "确定" }, { "ECM_FUNCTIONS", "常规" },
      { "ECM_JOBSUMMARY", "作业概要" }, { "ECM_PATCHCACHE", "补丁程序高速缓存" },
      { "ECM_PATCHCACHEADD", "将补丁程序文件添加到补丁程序高速缓存中" },
      { "ECM_ADDLIBCOMPONENT", "创建 Oracle 软件更新组件" },
      { "ECM_VIEWPATCHDETAILS", "查看补丁程序详细资料: {0}" },
      { "ECM_PATCHREADME", "补丁程序自述文件" },
      { "ECM_HISTORYOSCOMP", "程序包历史记录" },
      { "ECM_HISTORYOSKERNEL", "操作系统属性的历史记录" },
      { "ECM_HISTORYOSPATCHES", "补丁程序历史记录" },
      { "ECM_HISTORYFILESYSTEMS", "文件系统历史记录" },
      { "ECM_HISTORYHOSTCONFIG", "主机配置的历史记录" },
      { "ECM_OSSUMMARY", "操作系统概要" }, { "ECM_PROVISIONING", "预配" },
      { "ECM_ERROR", "错误" }, { "ECM_WARNING", "警告" },
      { "ECM_INFORMATION", "信息" }, { "FUNC_INTRO_TITLE", "{0} ({1}) - " },
      { "FUNC_INTRO_HDR", "部署" }, { "FUNC_INVENTORY_INSTALL_HDR", "{0}" },
      { "FUNC_INSTALLED_SOFTWARE_LBL", "数据库和应用程序服务器" },
      { "FUNC_INSTANCES_LBL", "目标" }, { "FUNC_INSTALLATIONS_LBL", "安装" },
      { "FUNC_INVENTORY_TABLE_SUMMARY", "已安装的 Oracle 软件的企业配置表" },
      { "FUNC_INVENTORY_TABLE_ALTERNATE", "(找不到数据。)" },
      { "FUNC_CONTENT_HDR", "概览" },
      { "FUNC_CONTENT_TXT",
          "Enterprise Manager 维护有关主机和它们的操作系统以及软件安装的详细信息。“部署概要”表提供了此信息的高级视图, 并且允许通过选择各个组件来查看详细资料。在主机的“配置”页上也能找到此信息。 使用部署工具可以: " },
      { "FUNC_BULLET_TXT1", "搜索详细信息。" },
      { "FUNC_BULLET_TXT2", "比较主机和数据库的详细信息。" },
      { "FUNC_BULLET_TXT3", "在 Oracle MetaLink 中搜索补丁程序, 然后管理它们的部署。" },
      { "FUNC_BULLET_TXT4", "将数据库或 Oracle 主目录克隆到备用位置。" },
      { "FUNC_BULLET_TXT5", "管理配置收集进程。" },
      { "FUNC_BULLET_TXT6", "通过部署过程来组织预配和打补丁。" },
      { "FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1", "全部 " },
      { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1", " /" },
      { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG2", "台主机均已被包含其中。" },
      { "FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2", "台主机均未被包含其中。" },
      { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG3", " 刷新配置 " },
      { "FUNC_INVENTORY_HOSTS_REFRESHED_MSG4", "以包含其他主机或更新清单。" },
      { "FUNC_PATCHING_HDR", "打补丁" },
      { "FUNC_PATCHING_APPLY", "为 Oracle 软件打补丁" },
      { "FUNC_PATCH_AGENT", "为代理打补丁" },
      { "FUNC_PATCHING_CONFIG", "补丁程序配置" },
      { "FUNC_PATCHING_VIEW", "查看/上载补丁程序" },
      { "FUNC_PATCHING_DEPL_PROCS", "通过部署过程打补丁" },
      { "FUNC_CLONING_HDR", "克隆" }, { "FUNC_CLONING_HOME", "克隆 Oracle 主目录" },
      { "FUNC_CLONING_INSTANCE", "克隆 Application Server 实例*" },
      { "FUNC_INVENTORY_TRACKING_HDR", "配置" },
      { "FUNC_INVENTORY_TRACKING_SEARCH", "搜索配置*" },
      { "FUNC_INVENTORY_TRACKING_CAPTURE", "捕获快照" },
      { "FUNC_INVENTORY_TRACKING_VIEW", "查看快照列表" },
      { "FUNC_INVENTORY_TRACKING_COMPARE", "比较清单" },
      { "FUNC_CONFIG_HDR", "认证的配置" }, { "FUNC_CONFIG_CHECK", "检查认证的配置*" },
      { "FUNC_CONFIG_VIEW", "查看认证的配置定义*" },
      { "FUNC_UNIMPL_TXT", "*尚未实施" },
      { "HOST_INVENTORY_TBL_OS_LBL", "操作系统" },
      { "HOST_INVENTORY_TBL_COUNT_LBL", "计数" },
      { "HOST_INVENTORY_TBL_HDR", "主机配置页信息" },
      { "HOST_INVENTORY_TBL_TTL", "主机配置页" },
      { "HOST_INVENTORY_SUM_TBL_HOSTS_LBL", "主机" },
      { "HOST_INVENTORY_SUM_TBL_HWSUM_LBL", "硬件概要" },
      { "HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL", "O/S 详细资料" },
      { "HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL", "已安装的软件" },
      { "HOST_INVENTORY_SUM_TBL_HDR", "主机配置概要页信息" },
      { "HOST_INVENTORY_SUM_TBL_TTL", "主机配置概要页" },
      { "UNIMPL_DEST", "/console/unimpl" },
      { "PDL_METALINK_AUTH", "检查 Oracle MetaLink 授权。" },
      { "PDL_ENSURE_DOWNLOAD", "确保已下载 Oracle MetaLink ID 为 {0} 的补丁程序的文件。" },
      { "PDL_METALINK_AUTH_FAILED", "Oracle MetaLink 授权失败。" },
      { "PDL_REP_ACCESS_ERROR", "试图访问资料档案库时出现异常错误。{0}" },
      { "PDL_DATA_PARSE_ERROR", "对补丁程序数据进行语法分析时出错。{0}" },
      { "PDL_URL_EXCEPTION",
          "问题出在 URL 上。检查 URL 的属性, 或检查资料档案库中此补丁程序的 patch_url。{0}" },
      { "UNEXPECTED_IO_EXCEPTION", "意外的 IO 异常错误。无法处理 IO 流。 {0}" },
      { "UNEXPECTED_EXCEPTION", "出现意外的异常错误:  {0}" },
      { "OS_DETAILS", "O/S 详细资料" }, { "TASKS", "任务" },
      { "ARU_DATA_PARSE_ERROR", "对发行版表数据进行语法分析时出错。 {0}" },
      { "ARU_DOWNLOADING_DATA", "使用 Oracle MetaLink 中的最新发行版表的数据更新 OEM 资料档案库。" },
      { "ARU_URL_EXCEPTION", "问题出在 URL 上。检查资料档案库中此表数据的任何 URL 属性。 {0}" },
      { "ARU_MISSING_CREDENTIALS", "Oracle MetaLink 身份证明不正确或缺失。单击“打补丁设置”设置必需的参数。" },
      { "SQL_NO_QUERY", "(输入一个 SQL SELECT 语句, 然后单击“搜索”以获得结果)" },
      { "SQL_RESULT", "结果" }, { "SQL_AUTHORIZATION_ERROR", "授权错误" },
      { "SQL_NOT_AUTHORIZED", "您无权执行该 SQL 操作。" },
      { "SQL_DATABASE_ERROR", "数据库错误" }, { "ERRPREFIX", "错误:" },
      { "ERRHDR_INVDATE", "日期无效" },
      { "ERR_INVTIME", "指定时间无效。" }, { "ERR_INVYEAR", "指定年份无效。" },
      { "ERR_INVMONTH", "指定月份无效。" }, { "ERR_INVDAY", "指定日期无效。" },
      { "ERR_INVDATETIME", "{0}  必须提供有效日期和时间。" },
      { "ERR_INVDATE", "{0}  必须提供有效日期。" },
      { "ERR_INVDATEFORMAT", "日期格式错误。< {0} > 不是有效格式。请使用 mm/dd/yyyy 格式" },
      { "ERR_INVTIMEFORMAT", "时间格式错误。< {0} > 不是有效格式。请使用 HH:MM:SS AM 格式" },
      { "ERR_DATEFUTURE", "日期应为将来的某一时间。请选择新的日期。" },
      { "ERR_NODATE", "日期字段缺失。请提供有效的日期。" },
      { "XERR_INVDATEFORMAT", "日期格式错误。< {0} > 无效。{1}" },
      { "XERR_INVTIMEFORMAT", "时间格式错误。< {0} > 无效。{1}" },
      { "FUNC_CLONING_DATABASE", "克隆数据库" },
      { "HDR_JOBCONFIRM", " 已提交。" },
      { "HDR_JOBCONFHEADER", "单击“查看作业”可查看作业表中 {0} 作业的当前状态。" },
      { "HDR_ROOTSHMSG", "如果您已选择不将 root.sh 脚本作为克隆的一部分来运行, 请确保在作业成功完成后对每个目标主目录运行它。" },
      { "BTN_JOBCONFIRM", "查看作业" }, { "HDR_CONFIRMATION", "确认" },
      { "BTN_RETURN", "返回" }, { "MSGHDR_PAGEINVALID", "页已无效" },
      { "MSG_PAGEINVALID", "您选择的页已失效。单击下面的“确定”转到“部署”页。" },
      { "ERRHDR_SCHEDERR", "调度错误" },
      { "ERRMSG_SCHEDERR", "调度作业失败。请稍后再试。" },
      { "ERRHDR_SUBMITERR", "作业执行错误" },
      { "ERRMSG_SUBMITERR", "无法提交作业。" }, { "OPT_IMMED", "立即" },
      { "OPT_LATER", "以后" }, { "LBL_DATE", "日期" },
      { "LBL_TIME", "时间" }, { "LBL_AM", "上午" },
      { "LBL_PM", "下午" }, { "LBL_TIMEZONE", "时区" },
      { "TIP_DATE", "(示例: {0})" }, { "TIMEHOUR_HELP", "小时" },
      { "TIMEMINUTE_HELP", "分钟" },
      { "ERRHDR_LOADDATETIME", "加载错误" },
      { "ERRMSG_LOADDATETIME", "置入调度日期信息时出错。" },
      { "ERRHDR_FAILEDSAVE", "保存数据失败" },
      { "ERRMSG_FAILEDSAVE", "保存页数据时出错。" },
      { "ERRHDR_SETDATE", "设置日期错误" },
      { "ERRMSG_SETDATE", "无法设置提交的调度日期。" },
      { "COMP_INSTR_SCHED",
          "请指定要开始比较作业的时间。可以立即开始, 也可以安排在将来的日期和时间开始。" },
      { "ERRMSG_UNEXPECTED", "{0} 期间出现异常错误。" },
      { "RefreshFromMetalink_Create_Instruction_Text",
          "Enterprise Manager 资料档案库包含补丁程序和发行信息, 此信息在发行 Enterprise Manager 时是最新的。为了及时收到关键补丁程序指导的通知, Oracle 建议您将“从 Metalink 刷新”作业安排为每天运行。" },
      { "RefreshFromMetalink_Job_Delete_Warning",
          "Enterprise Manager 资料档案库包含补丁程序和发行信息, 此信息在发行 Enterprise Manager 时是最新的。为了及时收到关键补丁程序指导的通知, Oracle 建议您不要删除“从 Metalink 刷新”作业。" },
      { "ERRMSG_INVALIDDIR", "不是有效目录。" },
      { "ERRMSG_NOTEMPFILE", "无法创建临时文件。" },
      { "PATCH_LINUX_HOSTS", "为 Linux 主机打补丁" },
      { "ECMMSG_ARU_JOB_TYPE_DISPLAY", "从 Metalink 刷新" },
      { "ECMMSG_PATCH_JOB_TYPE_DISPLAY", "为代理打补丁" },
      { "DB_INSTALLATION_LBL", "数据库安装" }, { "PATCHED_LBL", "已打补丁" },
      { "ARU_DLOAD_CS_PATCHES", "下载策略组" } };

  /**
   * ListResourceBundle calls this to build its key lookup table when the bundle is first used, so
   * it must return the complete set of pairs every time it is called.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // exposes the same rows. Any code that changed those rows after the lookup table was built
    // would not see the change reflected in getString results.
    return contents;
  }
}
