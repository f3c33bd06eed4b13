/*
 * Supplies Simplified Chinese (zh_CN) text for the Track pages, wizards, comparison reports and
 * server-side error messages as one fixed table of key/value rows. When the zh_CN locale is
 * requested, Java's ResourceBundle.getBundle finds this class by the _zh_CN suffix on the
 * TrackResourceBundle base name. The ListResourceBundle superclass then calls getContents to read
 * the table and answers getString or getObject by key. Values holding {0}, {1} or {2} are patterns
 * whose placeholders the strings do not fill themselves, and several values carry HTML bold tags
 * that are part of the text.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * This class stores the localized strings for the Track user interface.
 * File used for storing zh_CN (Chinese) strings.
 */
public class TrackResourceBundle_zh_CN extends ListResourceBundle
{

 /**
 * This method gets the contents of this resource bundle.
 *
 * @return The name-value pairs in this "resource" bundle.
 */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance exposes the same rows.
    // ListResourceBundle reads this array when it builds its internal key lookup. Each row must be
    // a two-element array with a String key and a non-null value; a null key or value makes that
    // build throw NullPointerException. Because the superclass keeps the lookup it built, edits to
    // the array made after the first lookup are not seen through getString.
    return contents;
  }

 /**
 * The name-value pairs in this resource bundle.
 */
  static final Object[][] contents =
  {
    // Page Headers
    { "SNAPSHOTS", "快照" },
    { "SNAPSHOTS_LIST_HEADER", "快照列表" },
    { "SNAPSHOTS_LIST_HDR_FILTERED", "快照列表 - 已过滤" },
    { "ORACLE_DATABASE", "数据库" },
    { "ORACLE_PRODUCT", "产品" },
    { "COMPARE_ORACLE_PRODUCTS_TITLE","Oracle Enterprise Manager - 比较 Oracle 产品" },
    { "COMPARE_ORACLE_PRODUCTS_HDR","比较产品: 选择" },
    { "ORACLE_HOME_INVENTORY"	, "Oracle 主目录" },
    { "USED_BY_HEADER", "'使用者' 组件" },
    { "DEPENDS_ON_HEADER", "'依赖于' 组件" },
    { "DEPENDS_ON_HELP_TXT", "<b>{0}</b> 依赖于此表中列出的组件。" },
    { "USED_BY_HELP_TXT", "<b>{0}</b> 由此表中列出的组件使用。" },
    { "DEPENDEES", "{0} 的被依赖对象" },
    { "REFERENCERS", "{0} 的从属对象" },
    { "ALLDEPENDEES", "{0} 的所有被依赖对象" },
    { "ALLREFERENCERS", "{0} 的所有从属对象" },
    { "ALL", "所有组件" },
    { "TOPLEVEL", "Oracle 主目录" },
    { "TOPLEVEL_SNAPSHOT", "Oracle 主目录" },
    { "CAPTUREDTOPLEVEL", "在 {0} 上捕获的顶级组件" },
    { "COMPONENTS_FOUND", "找到 {0} 个组件。" },
    { "CAPTURE_OHOME_INVENTORY", "捕获数据库软件清单" },
    { "VIEW_OHOME_INVENTORY", "查看数据库软件清单" },
    { "CAPTURE_NODECONFIGURATION", "创建清单快照" },
    { "VIEW_NODECONFIGURATION", "查看主机配置" },
    { "IMPORT_SNAPSHOT", "导入配置: 选择文件" },
    { "IMPORT_SNAPSHOT_LINK", "导入配置" },
    { "IMPORT_SNAPSHOT_TITLE", "导入配置: {0}" },
    { "VIEW_SNAPSHOTS", "查看快照" },
    { "VIEW_SNAPSHOT_DETAILS", "详细资料" },
    { "DELETE_SNAPSHOT", "删除" },
    { "SHOW_DEPENDEES", "依赖于" },
    { "SHOW_REFERENCERS", "使用者" },
        { "SHOW_ALLDEPENDEES", "所有被依赖对象" },
        { "SHOW_ALLREFERENCERS", "所有从属对象" },
        { "SHOW_DETAILS", "属性" },
        { "COMP_PROPERTIES","组件属性: " },
        { "PATCHSET_PROPERTIES","补丁程序集属性: " },
    { "SHOW_ALL", "全部显示" },
    { "SHOW_TOPLEVEL", "显示顶级组件" },
    { "COMPONENT_NAME", "组件" },
    { "PATCHED_COMPONENT", "打过补丁的组件" },
    { "HOST_COMPONENT_NAME", "软件组件" },
    { "PATCHSET_COMPONENT_NAME", "补丁程序集" },
    { "COMP_DIFFS", "组件差异" },
    { "PATCHSET_DIFFS", "补丁程序集差异" },
    { "PATCH_DIFFS", "补丁程序差异" },
    { "PATCH_COMPONENT_NAME", "补丁程序" },
    { "COMPONENT_VERSION", "版本" },
    { "COMPONENT_BASE_VERSION", "基本版本: " },
    { "START_PAREN", "(" },
    { "END_PAREN", ")" },
    { "COMPONENT_INSTALL_LOCATION", "安装位置" },
    { "TARGET_NAME" , "目标名称" },
    { "TARGET_TYPE" , "目标类型" },
    { "DESCRIPTION", "说明" },
    { "COMP_DETAILS", "以下组件的属性: {0}" },
    { "PATCHSET_DETAILS","补丁程序集补丁程序" },
    { "PATCH_DETAILS","以下补丁程序的详细资料: {0} " },
    { "COMP_DESCRIPTION", "说明" },
    { "COMP_INSTALLER_VERSION", "安装程序版本" },
    { "COMP_MIN_DEINSTALLER_VERSION", "卸载程序最低版本" },
    { "COMP_LANGUAGES", "语言" },

    { "ERROR", "错误" },
    { "CAPTUREDTIME", "捕获时间" },
    { "APPLY_PATCH", "补丁程序" },
    { "CHECK_CONFIG","检查认证的配置" },
    { "VIEW_CONFIG_DEF","认证的配置定义 " },

        // Pages
        { "VIEW_INVENTORY", "查看主机配置" },
        { "INVENTORY_SNAPSHOTS", "清单快照" },
        { "INVENTORY", "主机配置" },

    // Common Text
    { "NO_DATA_FOUND", "(找不到搜索结果。)" },
    { "NO_ITEMS_FOUND", "(未找到任何项。)" },
    { "NO_ITEMS_SELECTED", "(未选择任何项。)" },
    { "NO_DIFFERENCES_FOUND", "(未找到任何差异。)" },
    { "PERIOD", "." },
    { "INSTANCES_PAGE_LBL", "目标实例: {0}" },
    { "INSTANCES_PAGE_TXT1", "此表列出了以下目标实例" },
    { "INSTANCES_PAGE_TXT2", " 实例。" },

    { "INSTALLATION_PAGE_LBL", "安装: {0}" },
    { "NOTINSTALLATION_PAGE_LBL", "尚未安装: {0}" },
    { "INSTALLATION_PAGE_TXT1", "此表列出了以下安装" },
    { "GENERAL_PAGE_TTL_BASE ", "Oracle Enterprise Manager" },
    { "GENERAL_PAGE_TTL", "Oracle Enterprise Manager - {0}" },
    { "INSTALLATION_TABLE_TXT", "已安装的 Oracle 软件的企业配置表" },
        { "MAINTENANCE", "维护" },

    //Patch Report
    { "PATCH_NAME", "名称" },
    { "PATCH_VERSION", "版本" },
    { "PATCH_LOCATION", "位置" },
    { "INSTALLTIME", "安装时间" },
    { "PATCHSET_HDR", "补丁程序集" },
    { "ONEOFFPATCHES_COMPS_HDR", "已对 {0} 应用临时补丁程序" },
    { "ONEOFFDETAILS_HDR", "临时补丁程序详细资料: {0} " },
    { "PATCH_HDR", "{0} 应用的补丁程序" },

    //Capture Inventory Version History Page
    { "TARGET_NAME1",	      "目标" },
    { "TARGET_TYPE1"       ,   "目标类型"},
    { "SNAPSHOT_TYPE"          , "快照类型"},
    { "SNAPSHOT_CREATION_DATE" , "快照创建日期"},
    { "DELETE_ALL_SNAPSHOTS" , "全部删除"},

    // Comparison Results Detail Page
        { "COMPARISON_RESULTS_DETAIL"	      , "比较产品: 结果"},
        { "COMPARISON_RESULTS_DETAIL_TITLE"       , "Oracle Enterprise Manager - 软件组件差异"},

    // Error Messages
    { "ERROR_DELETING_SNAPSHOT", "删除快照时出错" },
    { "ERROR_READING_SNAPSHOT", "从资料档案库读取快照时出错!" },
    { "ERROR_READING_MR_SNAPSHOT", "显示主机配置时出错" },
    { "ERROR_VIEWING_COMPONENT"       , "显示组件时出错" },
    { "ERROR_SHOWING_DEPENDEES"       , "显示组件被依赖对象时出错" },
    { "ERROR_SHOWING_REFERENCERS"     , "显示组件从属对象时出错" },
    { "ERROR_SHOWING_DETAILS"         , "显示组件属性时出错" },
    { "ERROR_EXPORTING_FILE", "导出文件时出错" },
    { "ERROR_IMPORTING_FILE", "导入文件时出错" },
    { "ERROR_CAPTURING", "在资料档案库中捕获内容时出错" },
    { "ERROR_SHOWING_COMPARISON_DETAILS", "显示比较属性时出错" },
    { "ERROR_GETTING_INVENTORY", "获取 {0} 的主机配置时出错。" },
    { "FILE_EXPORTED_SUCCESS", "文件已成功导出。" },
    { "SUCCESS", "成功" },
    { "NO_SELECTION", "未作选择" },
    { "SNAPSHOT_SELECTION_ERROR", "请选择一个快照继续操作。" },
    { "NO_TOP_LEVEL_COMPS_FOUND_DESC", "该快照或目标没有可映射的任何产品。" },
    { "NO_TOP_LEVEL_COMPS_FOUND_LBL", "找不到产品。" },
    { "TARGET_SELECTION_ERROR", "请选择一个目标继续操作。" },
    { "CONFIRM_DELETE", "是否删除?" },
    { "DELETE_MESSAGE", "是否确实要删除所有快照?" },
    { "SNAPSHOTS_DELETED", "快照已被删除" },
    { "DELETED_SUCCESS", "已删除所有快照" },
    { "DELETED_SNAPSHOT", "已删除所选快照" },
    { "DUPLICATE_SNAPSHOT", "快照已存在!" },

    //Track Page
    { "CREATE_NEW_SNAPSHOT", "配置收集" },
    { "COMPARE_SNAPSHOTS", "比较" },

        //Controller servlet
    { "COMPARE_ORACLE_PRODS_BTN", "比较" },
    { "COMPARE_PRODUCTS", "比较产品" },

        //Comparison results summary...
    { "COMPARISON_RESULTS_SUMMARY", "比较结果概要"},
        { "DEPLOYMENTS_SUMMARY", "此表显示 {0} 的概要。" },
    { "COMPARISON_RESULTS_FIRST_TARGET", "与主机比较"},

    { "IN_PROGRESS", "正在进行"},
    { "ERROR_COMPARISON_FAILED", "意外错误 - 比较失败"},

        { "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY", "多主机比较结果概要"},
        { "FIRST_SUBCOMPONENT", "第一个" },
        { "SECOND_SUBCOMPONENT", "第二个" },
   { "COMPARE_RESULT", "比较结果" },
   { "EXPORT", "导出到文件" },
   { "IMPORT", "导入" },
   { "LOAD_FROM_FILE", "查看主机配置" },
   { "DELAY_TIP1", "完成此操作可能需要一分钟或几分钟的时间。" },
   { "DELAY_TIP2", "完成比较操作可能需要一分钟或几分钟的时间。" },
   { "LOAD_FROM_FILE_HELP", "使用此页可以导入以前从目标的“配置”属性页导出的配置信息。请选择导出的配置文件, " +
                            "然后单击 '继续' 以便将配置导入资料档案库。" },

     //Search
   { "SAVE_TO_REPOS", "另存为快照" },
   { "BEFORE", "早于" },
   { "AFTER", "晚于" },
   { "FILTER_BY_TARGET", "过滤: 按照目标" },
   { "CREATED", "创建时间" },
   { "TIMESTAMP_FORMAT", "(yyyy-mm-dd)" },
        { "GO", "开始" },

       //Common page elements
   { "COPYRIGHT", "版权所有 (c) 1996, 2002, Oracle Corporation。保留所有权利。" },
   { "PRIVACY_STATEMENT", "隐私声明" },

   //terminology:
    { "HOME","主目录" },
    { "OHOME","Oracle 主目录" },
    { "LOCATION","位置" },
    { "HOST" , "主机" },
        { "INSTANCE_NAME_LBL","实例名" },
        { "ONE_OFF_PATCHES_LBL","临时补丁程序" },
        { "ORACLE_PRODUCTS", "产品" },
        { "ORACLE_HOME_NAME", "Oracle 主目录名" },
        { "ORACLE_HOME_LOCATION", "Oracle 主目录位置" },

        //date
        { "DATE","日期" },
        { "LAST_REFRESH_DATE","收集的数据" },
        { "INVENTORY_DATE","日期" },
        { "SNAPSHOT_DATE","日期" },

    //Actions and stuff
    { "OPERATIONS", "浏览" },
        { "ACTIONS", "操作" },

    { "OHOME_TITLE", "Oracle 主目录: {0} " },
    { "OHOME_TARGETS", "Oracle 主目录目标" },
    { "OHOME_TARGETS_HELP", "以下目标使用的 Oracle 软件来自:" },

    // Capture Wizard
    { "CW_INTRO_TITLE", "Oracle Enterprise Manager - 创建清单快照: 简介" },
    { "CW_SELECT_TARGETS_TITLE", "Oracle Enterprise Manager - 创建清单快照: 选择主机" },
    { "CW_DESC_TITLE", "Oracle Enterprise Manager - 创建清单快照: 说明" },
    { "CW_SCHEDULE_TITLE", "Oracle Enterprise Manager - 创建清单快照: 调度" },
    { "CW_SUMMARY_TITLE", "Oracle Enterprise Manager - 创建清单快照: 概要" },


    // Page Headers for Capture Wizard
    { "CW_INTR0_WELCOME", "创建清单快照: 简介" },
    { "CW_INTRO_INTROMSG", "“创建清单快照”进程捕获主机的清单信息。提交的作业可以立即运行, " +
          "也可以安排在将来的一个时间运行。快照可以从以下位置访问:" },
    { "CW_INTRO_INTROMSG1", " 供以后查看和比较, 以帮助跟踪清单变化。" },
    { "CW_INTRO", "简介" },	// Step 1
    { "CW_DESCRIPTION" , "说明" },	// Step 2
    { "CW_DESCRIPTION_HDR", "创建清单快照: 说明" },
    { "CW_SCHEDULE", "调度" },	// Step 3

    { "CW_SELECT_TARGET", "选择主机" }, // Step 4
        { "CW_SUMMARY", "概要" },

    { "CW_SUMMARY_HEADING", "创建清单快照: 概要" },
    { "CW_SUMMARY_VERIFY", "验证您的选择, 然后单击“提交作业”来调度或开始执行该项作业。" },
    { "CW_SUMMARY_JOB_DETAILS", "作业详细资料" },

    // Button labels in Capture Wizard
    { "BTN_BACK" , "上一步" },
    { "BTN_CANCEL" , "取消" },
    { "BTN_SELECT" , "选择" },
    { "BTN_ADD_HOSTS" , "添加主机" },
    { "BTN_CONTINUE" , "继续" },
    { "BTN_NEXT" , "下一步" },
    { "BTN_SUBMIT_JOB", "提交" },
    { "BTN_START_COMPARE" , "比较配置" },
        { "BTN_START_COMPARE_WITH_HOST" , "与主机比较" },
        { "BTN_START_COMPARE_WITH_SAVED_HC" , "与文件比较" },
    { "FINISH" , "完成" },
    { "CW_HDR_SEL_TARGETS_TITLE" , "创建清单快照: 选择主机" },
    { "CW_SEL_TARGETS_HDR" , "创建清单快照: 选择主机" },
    { "CW_SEL_TARGETS_LBL" , "选择要捕获配置的主机。" },
    { "CW_AVAIL_TARGETS" , "可用主机" },
    { "CW_SELECTED_TARGETS" , "所选主机" },
    { "CW_AVAIL_GENERIC_TARGETS" , "可用目标" },
    { "CW_SELECTED_GENERIC_TARGETS" , "所选目标" },
    { "CW_INTRO_DESCMSG" , "主机快照由快照日期标识。如果需要, 也可以添加说明进一步标识或描述该快照或快照集。" },
    { "HOSTINVENTORY" , "主机配置" },
	{ "HOSTINVENTORY_SNAPSHOT" , "主机配置" },
        { "COMPONENTS", "组件" },
        { "COMPONENT", "组件" },

        { "SNAPSHOT_SUMMARY_TITLE" , "Oracle Enterprise Manager - 主机配置" },

    // Update Wizard
        { "REFRESH_INVENTORIES", "刷新主机" },
        { "UW_INTRO_TITLE" , "Oracle Enterprise Manager - 刷新主机配置: 简介" },
        { "UW_HDR_SEL_TARGETS_TITLE" , "Oracle Enterprise Manager - 刷新主机配置: 选择主机" },
        { "UW_SCHEDULE_TITLE" , "Oracle Enterprise Manager - 刷新主机配置: 调度" },
        { "UW_SUMMARY_TITLE" , "Oracle Enterprise Manager - 刷新主机配置: 概要" },


        { "UW_SCHEDULE_HDR" , "刷新主机配置: 调度" },
        { "UW_SEL_TARGETS_HDR" , "刷新主机配置: 选择主机" },

        // Page Headers
        { "UW_INTR0_WELCOME" , "欢迎使用“刷新主机配置向导”。" },
        { "UW_SEL_TARGETS_LBL" , "“刷新主机配置”用于在 Oracle Enterprise Manager 资料档案库中使用当前配置信息更新一个或多个主机的配置。选择要在 Oracle Enterprise Manager 资料档案库中更新其配置信息的主机。" },
        { "UW_INTRO_INTROMSG" , "“刷新主机配置向导”将用一台或多台主机的最新信息更新资料档案库。提交的作业可以立即运行, 也可以安排在将来的一个时间运行。" },
        { "UW_SUMMARY_HEADING" , "刷新主机配置: 概要" },
        { "UW_SCHEDULE_CAPTUREJOB", "调度刷新主机配置" },
        { "UW_SUMMARY_UPDATE_DETAILS", "刷新主机配置详细资料" },

        { "UPDATE_INVENTORY_CACHE_LINK", "刷新主机配置" },
        { "REFRESH_HOST_CONFIG_TITLE", "刷新主机 {0} 的配置" },

        { "UW_SUMMARY_MSG", "如果要刷新的主机数较多, 刷新主机配置操作可能会相当耗时。对于此次刷新主机配置操作, "+
          "您选择了以下主机。" },

        { "COMPARE_INVENTORIES", "将主机与主机进行比较" },
        { "COMPARE_DATABASES", "比较数据库" },
        { "SEARCH_INVENTORY", "搜索" },
        { "COLLECTION_STATUS", "主机配置收集问题" },
        { "COLLECTION_STATUS_ERROR_DETAILS", "错误详细资料" },
        { "COLLECTION_STATUS_WARNING_DETAILS", "警告详细资料" },
        { "CONFIGURATION", "配置" },

          { "CW_SCHEDULE_HDR" , "创建清单快照: 调度" },
          { "CW_SCHEDULE_SPECIFY_JOBNAME" , "指定名称和说明, 您可以通过它们引用作业表中的此捕获作业。" },
          { "CW_SCHEDULE_SPECIFY_JOBTIME" , "指定应用捕获的时间。可以立即应用克隆, 也可以安排在以后的日期和时间应用。" },
          { "CW_SCHEDULE_JOBNAME", "作业名:" },
          { "CW_SCHEDULE_JOBDESCR", "说明:" },
          { "CW_SCHEDULE_CAPTUREJOB", "调度捕获" },
          { "CW_NO_TARGET_SELECTED", "没有选定目标" },
          { "CW_NO_CAPTURETARGET_SELECTED", "至少需要选定一个目标。" },
          { "CW_COLHDR_NAME", "名称" },
          { "CW_COLHDR_TYPE", "类型" },
          { "CW_COLHDR_TIME", "调度时间" },
          { "CW_COLHDR_DESC", "说明" },
          { "CW_COLHDR_SOURCETYPE", "主机" },
          { "CW_SUMMARY_CAPTURE_DETAILS", "捕获详细资料" },


        { "SCHEDULE_HOSTS_COMPARISON"	, "将主机与多台主机进行比较 (作业) " },
        { "SCHEDULE_FILE_TO_HOSTS_COMPARISON"	, "将文件与多台主机 (作业) 进行比较" },
        { "PAGEHDR_WIZCOMPAREHOST" ,"将主机与多台主机进行比较"  },	// Heading for Wizard

        { "PAGEHDR_MULTHOSTS" ,"添加主机"  },

        { "PAGEHDR_HOST" ,"主机"  },

        { "PAGEHDR_COMPARISONHOSTS" ,"比较主机"  },
        { "PAGEHDR_SCHEDULE" ,"调度"  },
        { "PAGEHDR_REVIEW" ,"复查"  },

        { "SPECIFY_JOB_NAMEAND_DESC_LBL" ,"指定名称和说明, 根据它们从作业表中引用此作业。" },


     // Page Headers for Comparison Wizard
        { "COW_INTRO_TITLE", "Oracle Enterprise Manager - 比较主机配置: 简介" },
        { "COW_WHAT_TITLE", "Oracle Enterprise Manager - 比较主机配置: 比较内容" },
        { "COW_SELECTFIRSTTARGET_TITLE", "Oracle Enterprise Manager - 比较主机配置: 第一台主机" },
        { "COW_SELECTFIRSTFILE_TITLE", "Oracle Enterprise Manager - 比较主机配置: 第一个主机配置文件" },
        { "COW_SELECTFIRSTSNAPSHOT_TITLE", "Oracle Enterprise Manager - 比较主机配置: 选择第一个快照" },
        { "COW_SELECTSECONDSNAPSHOT_TITLE", "Oracle Enterprise Manager - 比较主机配置: 选择第二个快照" },
        { "COW_SELECTSECONDTARGET_TITLE", "Oracle Enterprise Manager - 比较主机配置: 第二台主机" },
        { "COW_SELECTSECONDFILE_TITLE", "Oracle Enterprise Manager - 比较主机配置: 第二个主机配置文件" },
        { "COW_MAPPING_TITLE", "Oracle Enterprise Manager - 比较主机配置: 要比较的映射产品" },
        { "COW_SUMMARY_TITLE", "Oracle Enterprise Manager - 比较主机配置: 概要" },
        { "COW_INTR0_WELCOME", "比较主机配置: 简介" },
        { "COW_WHAT_HEADING", "比较主机配置: 比较内容" },
        { "COW_SELECTFIRSTTARGET_HEADING", "比较主机配置: 第一台主机" },
        { "COW_SELECTFIRSTFILE_HEADING", "比较主机配置: 第一个主机配置文件" },
        { "COW_SELECTFIRSTSNAPSHOT_HEADING", "比较主机配置: 选择第一个快照" },
        { "COW_SELECTSECONDTARGET_HEADING", "比较主机配置: 第二台主机" },
        { "COW_SELECTSECONDFILE_HEADING", "比较主机配置: 第二个主机配置文件" },
        { "COW_SELECTSECONDSNAPSHOT_HEADING", "比较主机配置: 选择第二个快照" },
        { "COW_MAPPING_HEADING", "比较主机配置: 要比较的映射产品" },
        { "COW_SUMMARY_HEADING", "比较主机配置: 概要" },
        { "COW_INTRO_INTROMSG", "比较主机配置进程将比较两个目标清单。" },
        { "COW_INTRO_INTROMSG1", "" },
        { "COW_WHAT_LBL", "要比较什么?" },
        { "COW_SELECTFIRSTTARGET_LBL", "选择要比较的第一台主机。" },
        { "COW_SELECTFIRSTFILE_LBL", "选择要比较的第一个主机配置文件。" },
        { "COW_SELECTFIRSTSNAPSHOT_LBL", "选择要比较的第一个快照。" },
        { "COW_SELECTSECONDTARGET_LBL", "选择要比较的第二台主机" },
        { "COW_SELECTSECONDFILE_LBL", "选择要比较的第二个主机配置文件。" },
        { "SELECT_HOSTS_FOR_COMPARISON_LBL", "选择一台或多台用于调度比较的主机" },
        { "COW_SELECTSECONDSNAPSHOT_LBL", "选择要比较的第二个快照。" },
        { "COW_MAPPING_LBL", "下面列出了 Oracle 软件产品映射。请选择所需的 Oracle 软件产品映射, 然后按“下一步”。" },
        { "COW_INTRO" , "简介" },	// Step 1
        { "COW_WHAT" , "比较内容" },	// Step 2
        { "COW_SCHEDULE" , "调度" },	// Step 3
        { "COW_SELECTFIRSTTARGET" , "第一台主机" },
        { "COW_SELECTFIRSTFILE" , "第一个主机配置文件" },
        { "COW_SELECTSECONDTARGET" , "第二台主机" },
        { "COW_SELECTSECONDFILE" , "第二个主机配置文件" },
        { "COW_SELECTFIRSTSNAPSHOT" , "选择第一个快照" },
        { "COW_SELECTSECONDSNAPSHOT" , "选择第二个快照" },
        { "COW_MAP" , "要比较的映射产品" },
        { "COW_SUMMARY" , "概要" },

        { "COW_SUMMARY_VERIFY", "将比较以下两台主机。" },
        { "COW_TARGET_TARGET", "目标和目标" },
        { "COW_FILE_FILE", "文件和文件" },
        { "COW_TARGET_FILE", "目标和文件" },
        { "COW_TARGET_SNAPSHOT", "目标和快照" },
        { "COW_SNAPSHOT_SNAPSHOT", "快照和快照" },

        { "COW_SUMMARY_COMPARISON_DETAILS", "比较详细资料" },
        { "COW_COMPARE_TYPE", "比较类型" },
        { "COW_COMPARE_HOSTS_HEADER", "主机" },
        { "COW_COMPARE_HOSTS_HARDWARE_HEADER", "硬件" },
		{ "COW_COMPARE_HOSTS_OS_HEADER", "操作系统" },
		{ "COW_COMPARE_HOSTS_ORACLE_HEADER", "Oracle 软件" },
		{ "COW_COMPARE_HOSTS_VENDOR_HEADER", "操作系统注册的软件" },

        { "COW_FIRST_HOST", "第一台主机" },
	{ "COW_SECOND_HOST", "第二台主机" },
	{ "COW_FIRST_FILE", "第一个文件" },
	{ "COW_SECOND_FILE", "第二个文件" },
	{ "COW_COMPARE_COMPS", "要比较的组件" },
	{ "COW_RESULT_SAME", "相同" },
	{ "COW_RESULT_DIFFERENT", "不同" },
	{ "COW_SCHEDULE" , "调度" },

    { "SW_MGMT", "软件管理" },
	{ "SUCCESS_TARGETS" , "已成功刷新的主机" },
	{ "FAILED_TARGETS" , "无法刷新的主机" },
	{ "TARGETS_TO_BE_REFRESHED" , "将刷新以下主机。请稍候..." },
	{ "REFRESH_INV_COMPLETE" , "刷新主机配置操作已完成。" },
	{ "REASON" , "失败原因" },
	{ "REFRESH_RESULTS_HEADER" , "刷新主机配置结果" },
	{ "REFRESH_RESULTS_TITLE" , "Oracle Enterprise Manager - 刷新主机配置结果" },

          { "PATCHSETPATCHES_TITLE" , "Oracle Enterprise Manager - 补丁程序集补丁程序" },	// Patchset Patch Page Title
          { "ONEOFFDETAILS_TITLE" , "Oracle Enterprise Manager - 临时补丁程序详细资料" },
          { "PATCHSETPATCHES_HDR" , "补丁程序集补丁程序" },	// Patchset Patch Page Header

          { "PATCHSETPATCH_LBL" , "经过 Oracle 的验证" },
          { "PATCHSETINSTALLTIME_LBL" , "补丁程序集安装时间" },
          { "PATCHSETPATCHES_HELP" , " <b>{0}</b> 包含以下补丁程序" },

          { "INVALID_INVENTORY_FILE" , "主机配置文件无效" },  // Invalid inventory file.
          { "INVALID_INVENTORY_FILE_HELP" , "请输入一个有效的主机配置文件。" },

          { "GENERIC_INVALID_INVENTORY_FILE" , "配置文件无效" }, // Generic Invalid inventory file message.
          { "GENERIC_INVALID_INVENTORY_FILE_HELP" , "请输入一个有效的配置文件。" },

          { "HOME_NOT_FOUND" ,  "在为 {2} 上的 {1} 收集的清单中找不到 Oracle 主目录 {0}" },
          { "UNKNOWN_HOME" , "在为 {1} 上的 {0} 收集的清单中, Oracle 主目录未知" },
          { "IN" ,"在" },
          { "SEARCH_TARGET","主机" },
          { "SEARCH_FILTER_HOSTS_TIP","输入用于过滤所选主机目标的搜索标准" },

          { "COMPONENT_NOT_FOUND" , "在为 {1} 上的 {0} 收集的清单中找不到 Oracle 组件"},	// Multi host compare error

          { "JOB_FAILED_HDR" , "提交作业时出错" },
          { "JOB_FAILED_MSG" , "试图提交刷新主机配置作业时出错" },
          { "JOB_SUCCESS_HDR" , "作业已成功提交" },
          { "JOB_SUCCESS_MSG" , "刷新主机配置作业已成功提交。单击该页面上的“确定”可以查看该作业的状态。" },

          { "UPLOAD_INVENTORY" , "从文件加载主机配置" },
          { "UPLOAD_SUCCESS_LBL" , "文件 {0} 已成功加载。" },
          { "UPLOAD_SUCCESS_MSG" , "单击“下一步”继续。" },

          { "FAILED_REQUEST" , "无法处理该请求。可能是组件不存在或会话已失效。请重试, 如果问题依然存在, 请与支持人员联系。" },
          { "INSTALLED_ON", "安装位置: {0} " },
          { "IMPORTED_FROM", "主机配置: {0}" },
          { "ONEOFFPATCH_NAME" , "临时补丁程序" },
          { "BUGS_FIXED" , "修复的 Bug" },
          { "COMPS_AFFECTED" , "影响的组件" },
          { "FILES_AFFECTED" , "影响的文件" },
          { "ROLLBACKABLE" , "可以回退" },
          { "YES" , "是" },
          { "NO" , "否" },
          { "ONEOFF_HDR" , "仅 {0} 中的临时补丁程序" },
          { "NO_ONEOFFS_FOUND" , "找不到临时补丁程序" },

          // Multi-host and file to hosts comparison help
          { "PATCHSETS_HELP" , "补丁程序集应用于整个 Oracle 主目录而不是特定组件。因此, 找到的任何补丁程序集差异都可能影响 Oracle 主目录中的其他组件以及正在比较的特定组件。" },
          { "MISSING_COMPONENT" , "没有信息可供 {1} 中的 {0} 使用。" },
          { "DISPLAY_COLLECTION_ERROR" , "收集 {0} 时出错"},
          { "DISPLAY_COLLECTION_WARNING" , "{0} 收集警告"},
          { "PRE_COMP_ERRORMSG" , "收集主机 {1} 的 {0} 时出现以下错误"},
          { "EXPORT_FAILED_TITLE" , "{0} 的导出失败"},
          { "VIEW" , "查看" },

          { "ENTERPRISE_OPERATING_SYSTEMS" , "操作系统" },
          { "ENTERPRISE_HARDWARE" , "硬件" },

          { "HOSTCONFIG_NOT_FOUND" , "未找到主机配置。请检查目标是否存在。" },
          { "RELATED_LINK" , "相关链接" },
          { "DETAILS" , "{0} 详细信息" },
          { "FILE" , "文件" },
		  { "STALE_SNAPSHOT_COMPONENT1" , "陈旧配置: " },
		  { "STALE_SNAPSHOT_COMPONENT2" , "显示的信息自 {0} 开始。" },
		  { "STALE_SNAPSHOT_COMPONENT3" , "存在的信息已收集, 带有以下警告: {0}" },
		  { "STALE_SNAPSHOT_UNKNOWN_PROBLEM" , "未知问题。" },

          //Hosts comparison reports strings...
              { "HW_OS_COMPARE_HDR" , "硬件和操作系统" },

              // Compare hosts common
              { "OS_PATCHES_HELP_LBL" , "此表列出了唯一的一组操作系统补丁程序, 它们适用于 <b>{0}</b> 的各种安装; 同时显示了 <b>{1}</b> 的安装数, 其中包括已安装和尚未安装每一操作系统补丁程序的安装过程。" },
              { "OS_PATCHNAME_LBL" , "操作系统补丁程序" },
              { "OS_PATCHINST_LBL" , "已安装的主机数" },
              { "OS_PATCHNOTINST_LBL" , "尚未安装的主机数" },
              { "OS_PATCHES_LBL" , "操作系统补丁程序" },
              { "OS_PATCHES_LBL2" , "补丁程序" },
              { "HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL" , "下表列出了已将补丁程序 <b>{0}</b> 安装于 <b>{1}</b> 上的主机" },
              { "HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL" , "下表列出了尚未将补丁程序 <b>{0}</b> 安装于 <b>{1}</b> 上的主机" },
              { "EXISTS_IMAGE_TOOL_TIP" , "存在" },
              { "DIFFERENT_IMAGE_TOOL_TIP" , "不同" },
              { "SAME_IMAGE_TOOL_TIP" , "相同" },
              { "LHS_ONLY_IMAGE_TOOL_TIP" , "只有左侧主机存在" },
              { "RHS_ONLY_IMAGE_TOOL_TIP" , "只有右侧主机存在" },
              { "INTERIM_PATCHES_HELP_LBL" , "此表列出了唯一的一组临时补丁程序, 它们适用于 <b>{0}</b> 的各种安装; 同时显示了 <b>{1}</b> 的安装数, 即已安装和未安装每一补丁程序的安装过程。" },
              { "INTERIM_PATCHNAME_LBL" , "临时补丁程序" },
              { "INTERIM_PATCHNAME" , "临时补丁程序 {0}" },
              { "INTERIM_PATCHINST_LBL" , "已安装的主目录数" },
              { "INTERIM_PATCHNOTINST_LBL" , "尚未安装的主目录数" },
              { "INTERIM_PATCHES_LBL" , "临时补丁程序" },
              { "INTERIM_PATCHES_LBL2" , "补丁程序" },
              { "OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL" , "下表列出了已将临时补丁程序 <b>{0}</b> 应用于 <b>{1}</b> 上的 Oracle 主目录。" },
              { "OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL" , "下表列出了未将临时补丁程序 <b>{0}</b> 应用于 <b>{1}</b> 上的 Oracle 主目录" },
              { "BUGS_HELP_LBL" , "下表列出了在 <b>{0}</b> 中修复的独特 Bug" },
              { "BUG_LBL" , "Bug" },
              { "BUG_INST_LBL" , "修复于" },
              { "BUG_NOTINST_LBL" , "未修复于" },
              { "BUGS_LBL" , "Bug" },
              { "OHOMES_HAVING_BUG_APPLIED_HELP_LBL" , "下表列出了其 <b>{0}</b> Bug 已在 <b>{1}</b> 中得到修复的 Oracle 主目录。" },
              { "OHOMES_NOTHAVING_BUG_APPLIED_HELP_LBL" , "下表列出了其 <b>{0}</b> Bug 未在 <b>{1}</b> 中得到修复的 Oracle 主目录" },
              { "YES1" , "是" },
              { "NO1" , "不可用" },

			{ "INTERIMPATCHES_HELP_TXT" , "<b>{0}</b> 受此表中列出的临时补丁程序的影响。" +
											"表中不显示旧样式的补丁程序。" },
			{ "ORACLE_COMPONENT" , "Oracle 组件: {0}" },
            		{ "ADDITIONAL_PROPS" , "附加属性" },
            { "STALE_SNAPSHOT" , "找不到请求的信息。该信息可能已在资料档案库中更新。" },
            { "STALE_FILE_SNAPSHOT" , "找不到请求的文件信息。请重新导入该文件。" },

            // XML parsing Exception (SAX parse) strings
	    { "SAX_EXCEPTION_LINE_NUMBER" , "(行 {0})" },	// Line number
            { "ORACLE_INSTALLED_SOFTWARE", "Oracle 软件" },

            { "TARGETS_NOT_INCL", "未包括的目标" },
            { "HOSTS_NOT_INCL", "未包括的主机" },
            { "COLLECTION_ERRORS", "收集错误" },
			{ "COLLECTION_PROBLEMS", "收集问题" },
            { "OF_LBL", "第 {0} 个 (共 {1} 个)" },
            { "NA", "N/A" },

            // Tracker (server-side)error strings
            { "HOSTN", "主机: {0}" },
	    { "GETCONNECTION_FAILED", "无法获取到资料档案库的连接" },
	    { "REP_CONN_MISSING", "无法执行资料档案库操作: 资料档案库连接丢失" },
            { "INVALID_TIMESTAMP", "无法执行资料档案库操作: 发现无效的时间戳。" },
            { "CANNOT_GET_CONTAINERS", "无法检索清单容器: {0}" },
            { "CORRUPT_ORACLE_SW", "资料档案库中存在损坏的 Oracle 软件。发现无效的主目录: {0}" },
	    { "UNKNOWN_ENTRY_TYPE", "内部错误: 执行 retrieveEntriesForHome 操作过程中出现未知的条目类型: {0}" },
            { "CANNOT_GET_INV_ENTRIES", "无法检索以下语句的清单条目: {0} " },
	    { "UNKNOWN_RELATIONSHIP_TYPE", "内部错误: 执行 retrieveRelationshipsForHome 操作过程中出现未知的关系类型: {0}" },
            { "CANNOT_GET_INV_RELATIONSHIPS", "无法检索以下语句条目之间的清单关系: {0} " },
            { "CANNOT_DELETE_SNAPS", "无法删除快照: {0}" },
            { "NO_REPOS_CONN", "没有资料档案库连接。" },
            { "NO_SNAP_TS", "未知的快照时间戳" },
            { "INVALID_SNAP_TS", "快照时间戳无效: {0}" },
            { "CANNOT_CAPTURE_SNAP", "无法收集快照: {0}" },
            { "CANNOT_WRITE_SNAP_INFO", "无法写出快照信息: {0}" },
            { "COMP_INSERTION_FAILED", "重复为 {0} 组件执行插入操作失败: {1}" },
            { "COMP_ROLLBACK_FAILED", "{0} 组件插入后失败, 回退也失败: {1}" },
            { "CANNOT_GET_TARGET_INFO", "无法获取有关目标 {0} 的信息" },
            { "NO_TARGET_INFO_IN_REPOS", "找不到足够的目标信息。" },
            { "INSUFFICIENT_SNAP_INFO", "不具有足够的快照信息。" },
            { "CANNOT_RETRIEVE_CONFIG_INFO", "内部错误: 无法检索配置信息: {0}" },
            { "UNEXPECTED_COMP_ERROR", "内部错误或者资料档案库可能无效: 成功收集的组件为空" },
            { "CANNOT_DELETE_FILESNAPS", "无法删除从以下文件加载的所有快照: {0} " },
            { "STALE_CHECK_FAILED", "无法检查以下资料档案库中的信息是否已陈旧: {0}" },
            { "HEX_TO_RAW_FAILED", "无法将 Hex 转换为 Raw: {0}" },
            { "CANNOT_GENERATE_SESSID", "无法生成新的会话 ID: {0}" },
            { "NO_NEW_IDS_AVAIL", "资料档案库未返回任何新的 ID。" },
            { "CANNOT_GET_REQUESTEDINFO", "无法获取请求的信息: {0}" },
            { "UNKNOWN_TARGET_TYPE", "未知的目标类型" },
            { "UNKNOWN_TARGET_NAME", "未知的目标名称" },
            { "UNKNOWN_SNAP_TYPE", "请求信息的类型未知。" },
            { "HOME_OUT_OF_RANGE", "数据无效: 发现主目录/容器索引 {0} 超出预期范围: 0 到 (主目录数 - 1), 即 {1}" },
            { "HOME_WITH_SAME_INDEX", "数据无效: 发现多个主目录/容器具有相同的索引: {0} " },
            { "CANNOT_FIND_PATCHSET", "数据无效: 在以下主目录中找不到补丁集 {0}: {1}" },
            { "CANNOT_FIND_HOMEIDX", "数据无效: 无法找到主目录索引。请确保所有 {0} 标记都包含正确的 {1} 属性。" },
            { "CANNOT_CONVERT_HOMEIDX", "无法将主目录索引 {0} 转换为整数。" },
            { "UNSUPPORTED_VERS_SW", "无法对快照进行语法分析, 因为它是由不支持的软件版本 {0} {1} 生成的" },
            { "SNAP_TYPE_NOT_FOUND", "数据无效: 未找到快照类型。" },
            { "NO_REG_SNAPSHOT_COMPONENT_TYPES", "内部错误: 没有注册快照类型 {0} 的快照组件类型" },
            { "INVALID_SNAPSHOT_COMPONENT", "数据源无效: 快照组件出现在尚未确定快照类型之前。" },
            { "UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS", "内部错误: 无法识别类型为 {0} 的快照组件的状态: {1}" },
            { "CANNOT_FIND_XMLPARSER", "内部错误: 无法找到类型为 {0} 的组件的 XML 语法分析器" },
            { "INCONSISTENT_HOME_INFO", "数据无效: 主目录信息不一致: {0}" },
            { "CANNOT_FIND_HOME", "数据无效: 使用索引 {0} 无法找到主目录" },
            { "CANNOT_LOAD_CONFIG_FILE", "内部错误: 无法加载配置文件。" },
            { "SNAPSHOT_PARSE_ERROR", "对捕获的快照进行语法分析时出错: {0}" },
	    { "NO_SUCH_TARGET", "找不到目标: {0}" },
	    { "NO_SUCH_METRIC", "找不到度量: {0}" },
	    { "COMMUNICATION_PROBLEM", "无法与主机 {0} 上的管理代理通信。该代理可能已关闭" },
	    { "FILE_NOT_FOUND", "未找到文件" },
            { "PAGE_HDR_COMPAREWIZARD" , "将主机与多台主机进行比较"  },	// Heading for Wizard
            { "STEP_PAGE_HOST" ,"主机"  },
            { "STEP_PAGE_COMPARISONHOSTS" , "比较主机"  },
            { "STEP_PAGE_SCHEDULE" , "调度"  },
            { "STEP_PAGE_REVIEW" , "复查"  },
            { "BTN_DELETE" , "删除" },
            { "BTN_ADDHOSTS" , "添加主机" },
            { "BTN_OK" , "确定" },
            { "HDR_SEARCH" , "搜索" },
            { "HDR_RESULTS" , "结果" },
            { "LBL_COMPARISONHOST" , "将把以下主机与 <b>{0}</b> 进行比较。单击“添加主机”可置入比较主机的列表。" },
            { "BTN_ADDMULTHOST" , "添加主机" },
            { "TIP_ROWSELECT" , "从以前查看的页中选择了 {0} 行" },
            { "COMPARE_JOBDESC" , "将 {0} 与 {1} 进行比较。" },
            { "COMPARE_JOBNAME" , "比较作业 {0}" },
            { "LBL_JOBNAME" , "作业名称" },
            { "LBL_DESC" , "说明" },
            { "LBL_SCHED" , "调度" },
            { "HDR_JOB" , "作业" },
            { "MSGHDR_NOSELECT" , "未选择比较主机" },
            { "MSG_NOSELECT" , "必须至少选择一台比较主机才能继续。" },
            { "MULTISEL_LBL" , "选择要添加到比较主机列表中的主机。" },
            { "SUMMARYCOUNTHOSTS" , "将把主机 <b>{0}</b> 与 <b>{1}</b> 所选的比较主机进行比较。" },
            { "SUMMARYDISPLAYHOSTS" , "将把主机 <b>{0}</b> 与下列主机进行比较: <b>{1}</b>。" },
            { "SUMMARY_SELECTHOSTITEM" , "此表将显示主机列表, 从中可以选择比较主机。" },
            { "SUMMARY_DIFFERENCESFOUND" , "此表将显示比较差异的列表。" },
            { "DESC_SELECTHOSTITEM" , "选择要比较的主机。" },
            { "SUMMARY_SELECTEDHOSTITEMS" , "此表将显示所选比较主机的列表。" },
            { "DESC_SELECTEDHOSTITEMS" , "选择要从此列表中删除的主机。" },
            { "SUMMARY_SELECTHOSTMULT" , "此表将显示主机列表, 从中可以选择用于比较的多台主机。" },
            { "DESC_SELECTHOSTMULT" , "选择要比较的所有主机。" },
            { "DESC_SELECTPATCHMULT" , "选择要打补丁的所有目标。" },
            { "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER" , "已调度的主机比较概要" },

            { "COMPARED_HOST_LABEL" ,    "已比较的主机"  },

            { "DIFFERENT_INSTALLED_VERSIONS_RESULT" ,         "不同的安装版本"  },
            { "SAME_INSTALLED_VERSIONS_RESULT" ,         "相同的安装版本"  },

            { "JOB_NOT_YET_SCHEDULED" ,         "作业尚未调度"  },
            { "BEING_COMPUTED_RESULT" ,         "正在计算"  },

            { "OS_COMPARISON_ERROR" , "操作系统比较错误"  },
            { "HW_COMPARISON_ERROR" , "硬件比较错误"  },
            { "ORACLE_COMPARISON_ERROR" , "Oracle 比较错误"  },
            { "OS_REGISTERED_SW_COMPARISON_ERROR" , "操作系统注册的软件比较错误"  },
            { "ERROR_IN_COMPARISON" , "比较时出错"	  },
            { "ERROR_IN_COMP_GUID" , "比较结果在资料档案库中不再可用。请重新执行比较。"	  },
            { "COMMEXCEPTION_MSG" , "提取监视数据时出现通信问题。这可能是网络临时出现问题"},
            { "COMM_ERROR" , "联系代理时出现通信问题。这可能是网络临时出现问题"},
            { "METRICGETEXCEPTION_MSG" , "提取监视数据时出现问题。这可能是临时出现问题。"},
            { "NOSUCHMETRICEXCEPTION_MSG" , "提取监视信息时出现内部错误。"},
            { "NOSUCHTARGETEXCEPTION_MSG" , "无法找到目标。这可能表明存在书签陈旧问题, 或是配置问题。"},
            { "ERROR_MSG_FORMAT" , "{0}: {1}" },
            { "ERROR_MSG_FORMAT1" , "{0}" },
            { "INVALID_PAGE_ERROR" , "无效页错误" },
            { "CRITICAL_PATCHES_HDR", "Oracle 主目录的关键补丁程序指导" },
            { "CRITICAL_ADV_HDR" , "补丁程序指导" },
            { "CRITICAL_PATCHESTOAPPLY_HDR" , "要应用的补丁程序" },
            { "ADVISORY_NAME" , "指导" },
            { "ADVISORY_IMPACT" , "效果" },
            { "ADVISORY_ABSTRACT" , "指导摘要" },
            { "PATCH_NUMBER" , "补丁程序" },
            { "HOMES_IMPACTED" , "受影响的 Oracle 主目录" },
            { "PRODUCT_NAME" , "产品" },
            { "RELEASE" , "发行版" },
            { "PLATFORM" , "平台" },
            { "CRITICAL_INTRO_TXT" , "以下关键补丁程序指导表明一个或多个 Oracle 主目录中存在安全性和/或可靠性漏洞。要消除这些漏洞, 应当为每个补丁程序指导应用所标识的补丁程序之一。选择所需补丁程序即可开始部署补丁程序。" },
            { "VIEW_PATCHES" , "查看补丁程序" },
            { "BY_ADVISORY" , "按指导" },
            { "BY_ORACLE_HOME", "按位置 (Oracle 主目录)" },
            { "ADVISORIES" , "适用的指导" },
            { "ADVISORIES_ALL" , "所有指导" },
            { "CRITICAL_PATCH", "关键补丁程序: {0}" },
            { "SUMMARY_HOMESAFFECTED" , "受影响的主目录表显示受关键补丁程序指导影响的 Oracle 主目录的列表。" },
            { "LAST_EVALUATION","上次评估日期" },
            { "INSTR_SELECTAFFECTEDHOMES","在您的配置中, 以下主目录已标识为需要使用此补丁程序更新的主目录。请查看自述文件, 然后从下面的列表中选择已确定需要打补丁的所有主目录。" },
            { "PROCESSING_TXT", "处理: {0}" },
            { "TIP_TXT", "提示: {0}" },
            { "REFRESH_BOLD_WIP_TXT", "正在刷新主机配置。" },
            { "REFRESH_NONBOLD_WIP_TXT", "完成此操作可能需要一段时间, 具体时间取决于要收集的配置信息量。" },
            { "REFRESH_IMAGE_WIP_TXT", "正在刷新主机配置。" },
            { "LOADING_TITLE_WIP_TXT" , "正在加载导出的主机配置文件" },
            { "LOADING_BOLD_WIP_TXT", "正在加载导出的主机配置文件。" },
            { "LOADING_NONBOLD_WIP_TXT", "可能需要 30 秒钟或更长时间。" },
            { "LOADING_IMAGE_WIP_TXT", "正在加载导出的主机配置文件。" },
            { "Remove", "删除" },
            { "TIP_WIP_TXT", "此操作不能取消。即使关闭浏览器窗口, 此操作仍会继续。" },

            { "RETRY_REFRESH", "检查管理代理是否正在运行, 然后单击“刷新”按钮以尝试刷新主机。如果没有显示主机配置, 请单击“帮助”了解有关刷新主机配置的详细信息。 " },

            // SNAPSHOT WITH PREREQUISITES
            { "PREREQS", "先决条件" },  // prereqs for snapshot
            { "LASTEVAL", "上次评估日期" }, // prereqs for snapshot
            { "SUMMARYCOUNTFILETOHOSTS" , "文件 <b>{0}</b> 将与 <b>{1}</b> 所选的比较主机进行比较。" },
            { "SUMMARYDISPLAYFILETOHOSTS" , "文件 <b>{0}</b> 将与下列主机进行比较: <b>{1}</b>。" },
            { "PAGEHDR_WIZCOMPAREFILE"  , "将文件与多台主机进行比较"  },
            { "COMPARE_FILEINVENTORIES"   , "将文件与主机进行比较"  },
            { "SAVED_CONFIGURATION" , "保存的配置" },
            { "SAVED_CONFIGURATION_LINK", "查看保存的配置" },
            { "COMPARE_DATABASE_CONFIGURATION", "比较数据库配置" },

            { "COLLECTED_FROM_TARGET" , "从目标收集" },
            { "SAVED_TO_REPOSITORY" , "保存到资料档案库" },
            { "CREATOR" , "所有者" }
    };
}
