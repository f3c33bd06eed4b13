/*
 * Supplies Simplified Chinese display text for the group, system, chart, column, dashboard and
 * topology pages as a ListResourceBundle whose getContents hands back one static table of key and
 * text pairs. ResourceBundle.getBundle picks this class for the zh_CN locale by its name suffix
 * and creates it through the no-argument constructor. On the first lookup, ListResourceBundle
 * reads getContents into its own key map, and getString then answers by key from that map. Many
 * values hold numbered placeholders such as {0} that the caller fills in, for instance with
 * MessageFormat. Apart from the table, no state is kept.
 */
package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what ties this class to the zh_CN locale during bundle lookup; under
 * another name getBundle would no longer choose it for that locale and would fall back to a less
 * specific bundle for the same base name, if one is found.
 */
public class GroupsMsg_zh_CN
extends ListResourceBundle
{
  /**
   * Kept public and without parameters because ResourceBundle.getBundle creates the bundle
   * reflectively; a constructor with arguments or narrower access would make that lookup unable to
   * instantiate this class.
   */
  public GroupsMsg_zh_CN()
  {
  }
  
  /**
   * ListResourceBundle calls this when it builds its lookup map, once per bundle instance, so the
   * table must already be filled by then; the static initializer ensures that because it runs when
   * the class is loaded, before any instance exists.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so a change made through the
    // returned reference would also be seen by later calls and by any bundle instance built
    // afterwards.
    return GroupsMsg_zh_CN.contents;
  }
  
  /**
   * Each row is a key followed by its text; ListResourceBundle puts rows into a map in order, so a
   * repeated key keeps the last row's text, and a null key or value makes loading throw
   * NullPointerException. Placeholders count from zero: GROUP_HEADER's {0}: {1} formatted with A
   * and B yields A: B, while EDIT_BREADCRUMB and CHART_TITLE each take three arguments.
   * COMMIT_FAILED embeds a line break and DASHBD_HINT_TEXT embeds escaped double quotes. The
   * literal Chinese characters require compiling with a source encoding, such as UTF-8, that
   * matches how the file is saved.
   */
  static final Object[][] contents = {
    {"GROUP_HEADER", "{0}: {1}"} 
    ,
    {"STATUS_HISTORY", "状态历史记录"}
    ,
    {"TOTAL", "总计"}
    ,
    {"ERROR_RETRIEVING", "检索数据时出错: {0}"} 
    ,
    {"COUNT", "计数"}
    ,
    {"GROUP_HOME", "主目录"} 
    ,
    {"GROUP_ACCESS", "访问"} 
    ,
    {"GROUP_ADMIN", "管理"} 
    ,
    {"GROUP_CHARTS", "图表"} 
    ,
    {"GROUP_CUSTOMIZE_CHARTS", "定制图表"} 
    ,
    {"GROUP_CHART_TYPE", "图表说明"} 
    ,
    {"REORDER_CHARTS", "重排图表"} 
    ,
    {"REORDER_CHART_LABEL_TEXT", "{0} ({1})"} 
    ,
    {"GROUP_CHART_SELECTED_TARGETS", "所选目标"} 
    ,
    {"SELECT_CHART_TYPE", "图表类型"} 
    ,
    {"GROUP_STATISTICS", "组统计信息"} 
    ,
    {"GROUP_CHART_PEAK_TARGETS", "高峰目标"} 
    ,
    {"GROUP_CHART_HIGHEST_AVG_TARGETS", "最高平均值"} 
    ,
    {"GROUP_CHART_LOWEST_AVG_TARGETS", "最低平均值"} 
    ,
    {"GROUP_CHART_SUMMARY_METRIC", "汇总度量"} 
    ,
    {"GROUP_CHART_SUMMARY_CHART", "概要图表"} 
    ,
    {"GROUP_COLUMNS", "列"} 
    ,
    {"GROUP_MEMBERS", "成员"} 
    ,
    {"GROUP_TOPOLOGY", "拓扑"} 
    ,
    {"NO_MEMBERS", "未找到成员。"} 
    ,
    {"NO_COMPONENTS", "未找到任何组件。"} 
    ,
    {"MEMBERS", "组件"} 
    ,
    {"ALERTS", "预警"} 
    ,
    {"POLICY_VIOLATIONS", "违反策略"} 
    ,
    {"TARGETS", "目标"} 
    ,
    {"CRITICAL_ALERTS", "严重预警"} 
    ,
    {"WARNING_ALERTS", "警告预警"} 
    ,
    {"DELETE_ASSOCIATION", "删除关联"} 
    ,
    {"ADD_ASSOCIATION", "添加关联"} 
    ,
    {"GOTO_HOMEPAGE", "转至主页"} 
    ,
    {"EXPAND_LINK", "OBSOLETED 展开链接"} 
    ,
    {"COLLAPSE_LINK", "OBSOLETED 隐藏链接"} 
    ,
    {"EXPAND_SUBGRAPH", "OBSOLETED 展开子图"} 
    ,
    {"COLLAPSE_SUBGRAPH", "OBSOLETED 隐藏子图"} 
    ,
    {"SUBGRAPH_LABEL", "{0} ({1})"} 
    ,
    {"TEXTUAL_TOPOLOGY_MSG", "下表列出了系统组件之间的关联。"} 
    ,
    {"ADD_CHART", "添加图表"} 
    ,
    {"CHART_ALREADY_EXISTS", "此图表已存在"} 
    ,
    {"NO_CHARTS_DEFINED", "未定义图表"} 
    ,
    {"EDIT_CHART", "编辑图表"} 
    ,
    {"CHART_DESCRIPTION", "{0} ({1})"} 
    ,
    {"PEAK_TARGET_CHART_DESCRIPTION", "{0} 高峰目标"} 
    ,
    {"HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "具有最高平均值的 {0} 个目标"} 
    ,
    {"LOWEST_AVG_TARGET_CHART_DESCRIPTION", "具有最低平均值的 {0} 个目标"} 
    ,
    {"CREATE_BREADCRUMB", "{0} {1}"} 
    ,
    {"EDIT_BREADCRUMB", "{0} {1} : {2}"} 
    ,
    {"ADD_CHART_SUMMARY_ERROR", "必须至少选择一个汇总度量。"} 
    ,
    {"ADD_CHART_TARGETS_ERROR", "必须至少选择一个目标。"} 
    ,
    {"ADD_CHART_NO_TYPES", "没有适用的目标类型。"} 
    ,
    {"CHART_TITLE", "{0}: {1}: {2}"} 
    ,
    {"GROUP_ADMIN_MEMBERSHIP", "成员"} 
    ,
    {"GROUP_ADMIN_COMPONENT", "组件"} 
    ,
    {"GROUP_ADMIN_ASSOCIATION", "拓扑"} 
    ,
    {"SOURCE_TARGET_NAME", "源名称"} 
    ,
    {"SOURCE_TARGET_TYPE", "源类型"} 
    ,
    {"ASSOCIATED_TARGET_NAME", "目标名称"} 
    ,
    {"ASSOCIATED_TARGET_TYPE", "目标类型"} 
    ,
    {"SOURCE_DESTINATION_EQUAL", "源和目标不能相同"} 
    ,
    {"ASSOCIATION_EXISTS", "所选的源和目标之间已存在关联"} 
    ,
    {"NO_ASSOCIATIONS", "未找到关联"} 
    ,
    {"SOURCE", "源"} 
    ,
    {"DESTINATION", "目标"} 
    ,
    {"ALL", "全部"} 
    ,
    {"CREATE_ASSOCIATION_INSTR_TEXT", "为您要添加的关联选择源和目的地目标。"} 
    ,
    {"GROUP_ADMIN_EDIT", "编辑 {0}"} 
    ,
    {"GROUP_ADMIN_CREATE_HEADER", "创建 {0}"} 
    ,
    {"GROUP_ADMIN_EDIT_HEADER", "编辑 {0} : {1}"} 
    ,
    {"SYSTEM_FOLDER_NAME", "系统"} 
    ,
    {"SUMMARY", "概要"} 
    ,
    {"MIN", "最小值"} 
    ,
    {"MAX", "最大值"} 
    ,
    {"AVG", "平均值"} 
    ,
    {"SUM", "总和"} 
    ,
    {"STD", "标准差"} 
    ,
    {"GROUP_ADMIN_NAME_NULL", "请输入 {0} 名称。"} 
    ,
    {"NO_MEMBER_SELECTED", "未选择成员。至少必须选择一个成员。"} 
    ,
    {"SYSTEM_NO_MEMBER_SELECTED", "未选择组件。必须至少选择一个组件。"} 
    ,
    {"COMMIT_FAILED", "执行资料档案库操作 {0} 时出错。\n 异常错误: {1}"} 
    ,
    {"TARGET_EXIST", "已存在同名的目标。"} 
    ,
    {"GROUP_ADMIN_NAME_INVALID", "目标名称包含无效字符。目标名称只能包含字母数字字符, 空格, '-', '_', '.', ':' 或多字节字符。"} 
    ,
    {"GROUP_ADMIN_NAME_LENGTH", "目标名的长度必须少于 256 个字符。"} 
    ,
    {"GROUP_ADMIN_REFRESH_FRE", "刷新频率的值无效。它必须是正整数。"} 
    ,
    {"GROUP_ADMIN_NO_COLUMNS", "至少必须指定一列。"} 
    ,
    {"GROUP_ADMIN_TARGET_IN_DELETED_PROCESS", "正在删除同名的目标。请稍候, 然后重试。"} 
    ,
    {"MEMBER_TYPE", "成员类型"} 
    ,
    {"GROUP_CUSTOMIZE_COLUMNS", "定制列"} 
    ,
    {"COLUMN_ABBREVIATION", "缩写"} 
    ,
    {"MODIFY_COLUMN", "修改列"} 
    ,
    {"AVAILABLE_COLUMNS", "可用列"} 
    ,
    {"SELECTED_COLUMNS", "所选列"} 
    ,
    {"GENERIC", "公用属性"} 
    ,
    {"GROUP_DASHBOARD", "面板"} 
    ,
    {"EMPTY_ABBREVIATION", "{0} 的缩写为空。"} 
    ,
    {"GROUP_ADMIN_LOOP_DETECTED", "检测到循环。新添加的成员包含 {0}。"} 
    ,
    {"SYSTEM_ADMIN_LOOP_DETECTED", "检测到循环。新添加的组件包含 {0}。"} 
    ,
    {"DASHBD_SEGMENT_HEADER", "使用此页可定制面板的外观和行为。"} 
    ,
    {"DASHBD_REFRESH_TIME", "刷新频率 (分钟)"} 
    ,
    {"DASHBD_TGT_VIEW_TYPE", "面板视图"} 
    ,
    {"DASHBD_FULL_VIEW_TEXT", "显示所有独立的目标"} 
    ,
    {"DASHBD_ROLLUP_VIEW_TEXT", "按目标类型分组"} 
    ,
    {"DASHBD_COLUMN_TEXT", "指定面板的参数。面板以图形格式显示当前状态和与 {0} 的成员相关联的预警。"} 
    ,
    {"SYSTEM_DASHBD_COLUMN_TEXT", "指定面板的参数。面板以图形格式显示当前状态和与 {0} 的组件相关联的预警。"} 
    ,
    {"DASHBD_HINT_TEXT", "可以在 \"列\" 子选项卡的 \"缩写\" 字段中指定面板列标签。"} 
    ,
    {"EDIT_ASSOCIATION_TIP", "要添加关联, 请选择源目标, 按住 SHIFT 并单击, 以选择一个或多个关联的目标, 然后右键单击任何突出显示的目标图标, 并选择“添加关联”。要删除关联, 请选择链接, 右键单击, 然后选择“删除关联”。"} 
    ,
    {"EDIT_TEXTUAL_TOPOLOGY_MSG", "使用下表添加或删除系统组件之间的关联。"} 
    ,
    {"LAYOUT_MODE", "布局模式"} 
    ,
    {"AUTOMATIC_LAYOUT", "由 Enterprise Manager 来安排图形的布局。(自动)"} 
    ,
    {"MANUAL_LAYOUT", "我来安排图形的布局。(手动)"} 
    ,
    {"BACKGROUND_IMAGE", "背景图案"} 
    ,
    {"ICON_SIZE", "图标大小"} 
    ,
    {"PREVIEW_TEXT", "预览"} 
    ,
    {"REMOVE_TEXT", "删除"} 
    ,
    {"COMMIT_CREATE_SUCCESS", "已添加了 {0} {1}。"} 
    ,
    {"COMMIT_EDIT_SUCCESS", "已成功修改 {0} {1}。"} 
    ,
    {"CHART_SEGMENT_INSTRUCTION_TEXT", "指定将在 {0} 图表页中显示的图表。默认情况下, 将添加此 {0} 中包含的目标类型的常用图表。"} 
    ,
    {"ADD_CHART_INSTRUCTION_TEXT", "选择要使用的目标和度量的类型。然后选择需要监视的图表类型。"} 
    ,
    {"EDIT_CHART_INSTRUCTION_TEXT", "选择需要监视的图表类型。"} 
    ,
    {"ADD_CHART_NO_METRIC", "无可用的度量。请选择其他类型。"} 
    ,
    {"REORDER_CHART_INSTRUCTION_TEXT", "图表将在行中从左至右, 从上至下显示为三个图表。"} 
    ,
    {"COLUMN_SEGMENT_INSTRUCTION_TEXT", "这些列和缩写将显示在 {0} 成员页以及面板中。缩写应保持简短以适合面板。"} 
    ,
    {"SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT", "这些列和缩写将显示在 {0} 组件页以及面板中。缩写应保持简短以适合面板。"} 
    ,
    {"MODIFY_COLUMN_INSTRUCTION_TEXT", "为成员目标类型选择列。适合所有成员类型的列显示在 \"公用属性\" 类型中"} 
    ,
    {"SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT", "为组件目标类型选择列。适合所有组件类型的列显示在 \"公用属性\" 类型中"} 
    ,
    {"CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT", "为此 {0} 中的成员选择成员类型"} 
    ,
    {"CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT", "可在配置了同一类型的目标时定义冗余组, 这样它们就可以提供冗余语义。冗余组的作用类似于支持状态 (可用性) 度量的单个逻辑目标。如果至少有一个成员目标已启动, 即可将冗余组视为已启动 (可用)。"} 
    ,
    {"CHART_PEAK_TARGET", "显示该度量的具有最高值的顶级目标。"} 
    ,
    {"CHART_HIGH_AVG", "显示该度量的具有最高平均值的顶级目标。"} 
    ,
    {"CHART_LOW_AVG", "显示该度量的具有最低平均值的顶级目标。"} 
    ,
    {"CHART_SUMMERY_METRIC", "对指定类型的所有目标绘制概要信息图表。"} 
    ,
    {"DASHBOARD_SHOW_BY_TARGET", "显示所有目标。"} 
    ,
    {"DASHBOARD_SHOW_BY_GROUP", "显示目标类型列表 (链接到该类型目标的单独面板视图)。"} 
    ,
    {"TIMEZONE_NOT_SET", "尚未设置时区。"} 
    ,
    {"NONE_SPECIFIED", "未指定"} 
    ,
    {"PROGRESS_HEADER", "{0}:{1}"} 
    ,
    {"CREATION_IN_PROGRESS", "{0}:{1} 创建正在进行中"} 
    ,
    {"MODIFICATION_IN_PROGRESS", "{0}:{1} 修改正在进行中"} 
    ,
    {"RETRIEVAL_IN_PROGRESS", "显示数据检索正在进行中"} 
    ,
    {"SYSTEM_TOPO_LEGEND_HEADER", "拓扑图标关键字"} 
    ,
    {"ICONS", "图标"} 
    ,
    {"GENERAL", "一般信息"} 
    ,
    {"DATABASE", "数据库"} 
    ,
    {"COLLABORATION_SUITE", "Collaboration Suite"} 
    ,
    {"APPLICATION_SERVER", "应用程序服务器"} 
    ,
    {"PEOPLESOFT", "PeopleSoft"} 
    ,
    {"STATUSES", "状态"} 
    ,
    {"GENERIC_TARGET", "一般目标"} 
    ,
    {"MAIL", "邮件"} 
    ,
    {"VOICEMAIL_FAX", "语音邮件和传真"} 
    ,
    {"CALENDAR", "日历"} 
    ,
    {"CONTENT_SERVICES", "内容服务"} 
    ,
    {"REAL_TIME_COLLABORATION", "实时协作"} 
    ,
    {"MOBILE_COLLABORATION", "Mobile Collaboration"} 
    ,
    {"COLLABORATION_SUITE_SEARCH", "Collaboration Suite 搜索"} 
    ,
    {"DISCUSSIONS", "讨论"} 
    ,
    {"WORKSPACES", "工作区"} 
    ,
    {"WEB_ACCESS_CLIENT", "Web Access 客户机"} 
    ,
    {"ORACLE_INTERNET_DIRECTORY", "Oracle Internet Directory"} 
    ,
    {"IDENTITY_MANAGEMENT", "身份管理"} 
    ,
    {"SINGLE_SIGN_ON", "一次登入"} 
    ,
    {"CHART_TABLE_SUMMARY", "下表显示图表的列表。"} 
    ,
    {"COLUMN_TABLE_SUMMARY", "下表显示列的列表。"} 
    ,
    {"MEMBER_TABLE_SUMMARY", "下表显示成员及其状态的列表。"} 
    ,
    {"TOPOLOGY_TABLE_SUMMARY", "下表显示目标之间的关联。"} 
    ,
    {"SYSTEM_MEMBERSHIP_HISTORY", "系统成员资格更改"} 
    ,
    {"SYSTEM_MEMBERSHIP_HISTORY_DESC", "检测到的过去 7 天所做的系统成员资格更改"} 
  };
}
