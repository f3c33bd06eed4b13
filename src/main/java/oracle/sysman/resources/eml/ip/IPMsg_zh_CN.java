/*
 * Holds the Simplified Chinese (zh_CN) strings for the reporting screens as one static table of
 * key/value pairs, served through java.util.ListResourceBundle. ResourceBundle.getBundle loads
 * this class when the zh_CN locale is requested. It then calls getContents once to fill its lookup
 * map, and getString answers each key from that map. Many values are java.text.MessageFormat
 * patterns whose {0}, {1} slots the caller fills. A key not found here is looked up in the parent
 * bundle. If no bundle in the chain has it, getString throws MissingResourceException.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class by name: the base name followed by "_zh_CN". Renaming the class or
 * moving its package makes zh_CN requests fall back to a less specific bundle. The class must stay
 * public with a no-argument constructor, here the implicit one, because getBundle creates it
 * reflectively.
 */
public class IPMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily on the first key lookup, not at construction, and copies
   * every pair into a HashMap. If a key is listed twice, the later value is kept. A null key or
   * value makes that copy throw NullPointerException.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every instance shares one table. Once
    // the lookup map is built, later changes to the array's rows are not seen by getString.
    return contents;
  }

  /**
   * Each row must be a two-element array of a String key and its value. Keys match exactly and are
   * case-sensitive, so the key containing $ is one ordinary key. In MessageFormat patterns an
   * argument index can sit anywhere in the text: METRIC_DETAILS_NO_DATA places {1} and {2} before
   * {0}, so arguments (p, t, m) print t and m first, then p. Two apostrophes stand for one literal
   * quote, so SINGLE_QUOTES_WRAPPER formatted with x yields 'x'. The field is final but its rows
   * are not. It is package-private, so classes in this package can read it directly.
   */
  static final Object[][] contents = { 
      { "SINGLE_QUOTES_WRAPPER", "''{0}''" }, 
      { "DOUBLE_QUOTES_WRAPPER", "\"{0}\"" }, 
      { "REPORTS_PAGE_HEADER", "报告定义" }, 
      { "REPORTS_PAGE_TITLE", "报告定义" }, 
      { "REPORT_DEF_ALT_TEXT", "(未找到报告)" }, 
      { "REPORT_NOT_FOUND", "(未找到报告)" }, 
      { "REPORT_DEF_SUMMARY", "报告定义表" }, 
      { "REPORTS_FILTER_TITLE", "标题" }, 
      { "REPORTS_FILTER_SEARCH_TITLE", "搜索标题" }, 
      { "REPORTS_FILTER_OWNER", "所有者" }, 
      { "REPORTS_FILTER_TARGET_TYPE", "目标类型" }, 
      { "REPORTS_FILTER_TARGET_NAME", "目标名称" }, 
      { "REPORTS_FILTER_ALL_STRING", "所有" }, 
      { "REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE", "成员属于" }, 
      { "REPORTS_FILTER_TIP", "搜索报告定义" }, 
      { "REPORTS_HGRID_HEADER_SELECT", "选择" }, 
      { "REPORTS_HGRID_HEADER_TITLE", "标题" }, 
      { "REPORTS_HGRID_HEADER_CATEGORY", "类别" }, 
      { "REPORTS_HGRID_HEADER_VIEW", "查看" }, 
      { "REPORTS_HGRID_HEADER_DESCRIPTION", "说明" }, 
      { "REPORTS_HGRID_HEADER_OWNER", "所有者" }, 
      { "REPORTS_HGRID_HEADER_DATE_GEN", "生成日期" }, 
      { "REPORTS_HGRID_HEADER_PRIOR_COPIES", "副本" }, 
      { "REPORTS_HGRID_HEADER_SCHEDULED", "调度的报告" }, 
      { "REPORTS_HGRID_ORACLE_PROVIDED_LEGEND", "指示 Oracle 提供的报告。不能编辑 Oracle 提供的报告, 但可以使用“类似创建”来创建可以编辑的报告。" }, 
      { "REPORTS_HGRID_ORACLE_PROVIDED_REPORT", "Oracle 提供的报表" }, 
      { "REPORTS_TABLE_GO_BUTTON", "开始" }, 
      { "REPORTS_TABLE_CREATE_LIKE_BUTTON", "类似创建" }, 
      { "REPORTS_TABLE_CREATE_REPORT_BUTTON", "创建" }, 
      { "REPORTS_TABLE_GENERATE_BUTTON", "生成报告" }, 
      { "REPORTS_TABLE_DELETE_BUTTON", "删除" }, 
      { "REPORTS_TABLE_EDIT_BUTTON", "编辑" }, 
      { "TITLE", "标题" }, 
      { "DESCRIPTION", "说明" }, 
      { "CATEGORY", "类别" }, 
      { "SUBCATEGORY", "子类别" }, 
      { "ADD_CATEGORY", "添加类别" }, 
      { "ADD_SUBCATEGORY", "添加子类别" }, 
      { "ADD_CATEGORY_DESC", "添加新类别" }, 
      { "ADD_SUBCATEGORY_DESC", "添加新的子类别" }, 
      { "TIME_PERIOD_LABEL", "时段" }, 
      { "SET_TIME_PERIOD", "设置时段" }, 
      { "SET_TIME_PERIOD_DESC", "设置此报告定义的时段" }, 
      { "UNSPECIFIED_TIME_PERIOD", "未设置时段" }, 
      { "REPORT_TIME_PERIOD_OPTION", "此报告具有时段" }, 
      { "REPORT_TIME_PERIOD_USER_CUST", "允许查看报告的用户定制时段" }, 
      { "REPORT_TIME_PERIOD_INHERIT", "继承报告时段" }, 
      { "REPORT_TIME_PERIOD_ELEMENT_SPECIFIC", "使用下面所选的特定于元素的时段" }, 
      { "GENERATE_CONTEXT_OPTION", "使用报告所有者的目标权限运行报告 ({0})" }, 
      { "GENERATE_CONTEXT_OPTION_TIP", "当 \"{0}\" 选中时无效" }, 
      { "GENERATE_CONTEXT_OPTION_VALIDATION_ERROR", "使用报告所有者的目标权限运行报告" }, 
      { "PRIVILEGES", "权限" }, 
      { "EDIT", "编辑" }, 
      { "ADD", "添加" }, 
      { "LAYOUT", "布局" }, 
      { "SELECT", "选择" }, 
      { "SET_TARGET", "设置目标" }, 
      { "SET_TARGETS", "设置目标" }, 
      { "SET_REPORT_TARGET", "指定报告的目标" }, 
      { "SET_REPORT_TARGETS", "指定报告的目标" }, 
      { "SET_PARAMETERS", "设置参数" }, 
      { "SET_PARAMETERS_WITH_NAME", "设置参数: {0}" }, 
      { "DELETE", "删除" }, 
      { "CANCEL", "取消" }, 
      { "CONTINUE", "继续" }, 
      { "OK", "确定" }, 
      { "PREVIEW", "预览" }, 
      { "PREVIEW_HEADER_SUFFIX", "{0} (预览)" }, 
      { "CONFIGURE", "配置" }, 
      { "ADD_ELEMENTS", "添加元素" }, 
      { "ELEMENT_SEARCH_INSTRUCTION", "搜索要包含在此报告中的元素" }, 
      { "EDIT_PREVIEW_DESC", "预览此报表定义" }, 
      { "EDIT_CANCEL_DESC", "取消所做更改" }, 
      { "EDIT_OK_DESC", "保存对此报告定义所做的更改" }, 
      { "SELECTED_ELEMENT", "所选元素" }, 
      { "HEADER", "标头" }, 
      { "REPORT", "报告" }, 
      { "SET_TARGETS_INSTRUCTION", "使用“添加”按钮选择此报告元素的目标。" }, 
      { "SET_TARGETS_REPORT_INSTRUCTION", "添加要包含在此报告中的目标。" }, 
      { "SET_TARGET_REPORT_INSTRUCTION", "指定要包含在此报告中的 {0}。" }, 
      { "SET_TARGET_INHERIT_SELECTED_BY_VIEWER", "继承目标" }, 
      { "SET_TARGET_INHERIT_TIP", "使用在“一般信息”上指定的目标或使用由查看报告的用户所选的目标" }, 
      { "TARGETS_INHERITED", "(从报告继承)" }, 
      { "SET_TARGET_USE_ALL_TARGETS", "使用所有目标" }, 
      { "ALL_TARGETS", "所有目标" }, 
      { "SET_TARGET_USE_ELEMENT_SPECIFIC", "使用下面所选的特定于元素的目标" }, 
      { "SET_TARGETS_USE_ELEMENT_SPECIFIC", "使用下面所选的特定于元素的目标" }, 
      { "SET_TARGET_TYPE_HINT", "控制可以选择哪些目标以及其他选项" }, 
      { "CLICK_TO_SELECT_TARGET", "单击以添加要包含在此报告中的目标。" }, 
      { "NO_TARGETS_SELECTED", "(无目标)" }, 
      { "SPECIFY_VALID_TARGET", "请为此报告指定有效的目标名称" }, 
      { "GENERAL", "一般信息" }, 
      { "ELEMENTS", "元素" }, 
      { "PUBLISH", "调度" }, 
      { "ACCESS", "访问" }, 
      { "ANY", "任意" }, 
      { "ALL_TYPES", "所有类型" }, 
      { "NAME", "名称" }, 
      { "TYPE", "类型" }, 
      { "COUNT", "计数" }, 
      { "EDIT_REPORT_DEFINITION", "编辑报告定义: \"{0}\"" }, 
      { "CREATE_REPORT_DEFINIITON", "创建报告定义" }, 
      { "APPLICATION_TITLE", "Enterprise Manager Grid Control 10g" }, 
      { "ELEMENT_NAME", "元素名称" }, 
      { "ELEMENT_TYPE", "元素类型" }, 
      { "ELEMENT_DESCRIPTION", "元素说明" }, 
      { "TARGET", "目标" }, 
      { "TARGETS", "目标" }, 
      { "TOTAL_TARGETS", "{0}... ({1} 目标总数)" }, 
      { "PARAMETERS", "参数" }, 
      { "SELECT_TARGETS_ON_DEMAND", "目标将由用户在查看报告时进行选择" }, 
      { "USE_REPORT_ELEMENT_TARGETS", "为每个报告元素指定了一个或多个目标" }, 
      { "USE_REPORT_TARGET", "使用指定的目标" }, 
      { "USE_REPORT_TARGET_TIP", "如果此报告不具有报告范围内的目标, 请留空" }, 
      { "TARGET_PRIVILEGES_INSTRUCTIONS", "可以使用查看报告的用户的目标权限或报告所有者 (SYSMAN) 的目标权限运行报告。除非选中以下选项, 否则将使用查看报告的用户的目标权限运行报告。" }, 
      { "TARGET_PRIVILEGES_INSTRUCTIONS_2", "可以使用报告查看者或报告所有者 ({0}) 的目标权限运行报告。除非选中以下选项, 否则, 使用报告查看者的目标权限运行报告。" }, 
      { "ADD_ELEMENTS_INSTRUCTION", "(无元素)" }, 
      { "REMOVE", "删除" }, 
      { "SEARCH", "搜索" }, 
      { "GENERAL_PAGE_INSTRUCTION", "可以由查看报告的用户选择目标, 也可以在报告定义中指定目标。特定于元素的目标 (如指定) 将覆盖下面所做的任何选择。" }, 
      { "ELEMENTS_PAGE_INSTRUCTION", "选择并定制要包含在此报告中的元素" }, 
      { "COLUMN", "列 {0}" }, 
      { "ADD_ROW", "添加行" }, 
      { "NO_PARAMETERS_REQUIRED", "此元素没有要设置的参数。" }, 
      { "ELEMENTS_LIMITED_TO_TARGET_TYPE", "限制查看报告的用户选择目标" }, 
      { "OVERRIDE_USER_SELECTED_TARGET", "目标将由查看报告的用户选择。在此处选择目标, 将覆盖查看报告的用户所选择的目标。" }, 
      { "REPORT_GENERATED", "报告生成日期" }, 
      { "CONTEXT_ELEMENT_TYPE", "类型" }, 
      { "CONTEXT_APPLICABLE_TARGET_TYPES", "适用的目标类型" }, 
      { "HEADER_APPLICABLE_TARGET_TYPE", "适用的目标类型" }, 
      { "HEADER_APPLICABLE_TARGET_TYPES", "适用的目标类型" }, 
      { "VISUAL_STYLE", "视觉样式" }, 
      { "VISUAL_STYLE_STANDARD", "标准" }, 
      { "VISUAL_STYLE_DASHBOARD", "面板" }, 
      { "SHOW_HEADERS_OPTION", "显示页眉和页脚" }, 
      { "SHOW_TOC_OPTION", "显示目录" }, 
      { "DASHBOARD_STYLE_TIP", "为获得最佳呈现结果, 请确保将“面板”选项选中为“视觉样式”。通过在“报告定义一般信息”页上展开“选项”区域, 可以访问“视觉样式”选项。" }, 
      { "SET_LAYOUT_NO_ELEMENTS", "进行布局之前, 请先在此报告定义中添加元素。" }, 
      { "SET_LAYOUT_SUMMARY", "使用此页为报告页上的元素设置布局。" }, 
      { "SET_LAYOUT_ADD_ROW", "添加行" }, 
      { "SET_LAYOUT_MOVE_UP", "上移" }, 
      { "SET_LAYOUT_MOVE_DOWN", "下移" }, 
      { "SET_LAYOUT_ROW_LABEL", "行 {0}" }, 
      { "ELEMENTS_TABLE_SUMMARY", "此报表定义中的元素" }, 
      { "ADD_ELEMENTS_TABLE_SUMMARY", "可添加到此报表定义中的元素" }, 
      { "TABLE_FROM_SQL_SUMMARY", "查询结果的表格显示" }, 
      { "CHART_TYPE_PROMPT", "图表类型" }, 
      { "PIE_CHART", "饼图" }, 
      { "BAR_CHART", "条形图" }, 
      { "LINE_CHART", "线形图" }, 
      { "TIMESERIES_CHART", "时间系列线形图" }, 
      { "TIMESERIESBAR_CHART", "时间系列条形图" }, 
      { "LEGEND_POSITION_PROMPT", "图例位置" }, 
      { "EAST", "右" }, 
      { "SOUTH", "下" }, 
      { "NORTH", "上" }, 
      { "WEST", "左" }, 
      { "WIDTH", "宽度" }, 
      { "HEIGHT", "高度" }, 
      { "CHART_INSTRUCTIONS", "通过选择图表类型并输入可返回结果集的语句来创建定制图表。" }, 
      { "TABLE_INSTRUCTIONS", "通过输入可返回希望显示的结果集的语句, 可以创建定制表。" }, 
      { "CHART_SQL_STATEMENT_PARAM_TIP", "该语句必须与所选的图表类型兼容。请参阅帮助。" }, 
      { "CHART_MISSING_SQL", "SQL 语句中缺少 from 参数。" }, 
      { "ADMIN_SUPPLIED_IMAGE", "管理员提供的图像" }, 
      { "IMAGE_LINK_PROMPT", "可选的目标链接 (URL)" }, 
      { "IMAGE_LINK_TIP", "单击呈现在报表中的图像, 就会执行此链接" }, 
      { "IMAGE_FILE_PROMPT", "要上载的图像" }, 
      { "IMAGE_FILE_TIP", "提供将在此元素中显示的本地图像文件的完整路径" }, 
      { "SQL_STATEMENT_PARAM_PROMPT", "语句" }, 
      { "SQL_STATEMENT_TYPE_PROMPT", "语句类型" }, 
      { "SQL_STATEMENT_IS_PLSQL", "PL/SQL" }, 
      { "SQL_STATEMENT_IS_SQL", "SQL" }, 
      { "NUM_ROWS_TO_SHOW", "要在表中显示的行" }, 
      { "NUM_ROWS_TO_SHOW_HINT", "需要查看其他行时, 会显示导航控件" }, 
      { "DATE_RANGE", "日期范围 {0} - {1}" }, 
      { "CONFIRM_REMOVE_ELEMENT", "您已选择删除元素 \"{0}\"。是否继续?" }, 
      { "CONFIRM_DELETE_REPORT", "是否确实要删除报告 \"{0}\"?" }, 
      { "CONFIRM_DELETE_SAVED_REPORT", "是否确实要从 {1} 删除报告 \"{0}\" 的已保存副本?" }, 
      { "CONFIRM_EDIT_REPORT_STORED_COPIES", "您已选择编辑报告 \"{0}\"。此报告有已保存的副本。是否要用有限制的编辑功能编辑该报告?" }, 
      { "CONFIRM_CHANGE_TARGET_TYPE", "是否确实要更改目标类型? 您所选的现有目标将被删除。" }, 
      { "POWERED_BY_OEM_GC", "由 Oracle Enterprise Manager Grid Control 提供支持" }, 
      { "RETURN_TO", "返回 {0}" }, 
      { "PREVIOUS_COPIES_TABLE_ALT_TEXT", "(未找到保存的副本)" }, 
      { "PREVIOUS_COPIES", "保存的副本" }, 
      { "PREVIOUS_COPIES_WITH_NAME", "保存的副本: \"{0}\"" }, 
      { "SIMPLE_REPORTS_PAGE_TITLE", "报告" }, 
      { "PUBLIC_USER_PAGE_TITLE", "报告" }, 
      { "PUBLIC_USER_TABLE_ALT_TEXT", "(未找到报告)" }, 
      { "PRINTABLE_PAGE", "可打印页" }, 
      { "HOST_NAME", "主机名" }, 
      { "SELECT_TIMEFRAME_COLON", "选择时间范围" }, 
      { "AVAILABLE_TARGETS", "可用目标" }, 
      { "SELECTED_TARGETS", "所选目标" }, 
      { "TARGET_TYPE_COLON", "类型" }, 
      { "GO", "开始" }, 
      { "TARGET_TYPE_TIP", "要置入“可用目标”列表, 请先选择一种目标类型, 然后按“开始”。" }, 
      { "TARGET_NAME", "目标名称" }, 
      { "TARGET_TYPE", "目标类型" }, 
      { "AVAILABLE_TRANSACTIONS", "可用事务处理" }, 
      { "METDET_TRANSACTIONS_INSTRUCTION", "要填充“事务处理”列表, 请先将 Web 应用程序添加到上面的“目标”字段。要在“一般信息”选项上使用 \"{0}\", 请先将 Web 应用程序添加到上面具有要添加到此元素中的事务处理的“目标”字段。" }, 
      { "SELECT_METRIC_COLON", "选择度量" }, 
      { "OPTIONS", "选项" }, 
      { "METRIC", "度量" }, 
      { "OTHER_OPTIONS", "其他选项" }, 
      { "METDET_TITLE", "{0}:{1}" }, 
      { "METDET_CHART_TITLE", "{0}:{1}:{2}" }, 
      { "METRIC_DETAILS_NO_DATA", "此选择 ({1} : {2}) 在此时段 ({0}) 无有效数据" }, 
      { "METDET_POPULATE_METRIC_LIST_HINT", "要填充度量列表, 请先从“目标”选项中选择目标类型, 然后按“开始”" }, 
      { "METDET_TRANSACTIONS_HEADER", "事务处理" }, 
      { "METDET_SELECT_TRANSACTION", "选择事务处理" }, 
      { "SELECT_GROUP_COLON", "选择组" }, 
      { "SELECT_GROUP_OR_SYSTEM", "选择组/系统:" }, 
      { "DISPLAY_GROUP", "仅显示组可用性" }, 
      { "TIMELINE_ONLY_TIP", "选择此选项后将仅显示组可用性时间表。不会显示成员目标时间表。" }, 
      { "SHOW_LEGEND", "显示图例" }, 
      { "SEVERITY", "严重性" }, 
      { "MESSAGE", "消息" }, 
      { "TIMESTAMP", "时间戳" }, 
      { "OPEN_SINCE", "打开时间" }, 
      { "DURATION_MIN", "持续时间 (分钟)" }, 
      { "SEVERITIES_TO_DISPLAY", "要显示的严重性" }, 
      { "TABLE_FILTER_BUTTON", "确定" }, 
      { "TABLE_FILTER_BUTTON_DESC", "对报告应用搜索过滤器" }, 
      { "TABLE_FILTER_HEADER", "搜索过滤器" }, 
      { "TABLE_FILTER_DESC", "输入值以过滤表中显示的内容。" }, 
      { "TABLE_FILTER_TIP", "搜索过滤器区分大小写。使用 '%' 作为通配符。" }, 
      { "MESSAGE_ENTER_PROMPT", "消息文本" }, 
      { "DESTINATION_ENTER_PROMPT", "可选的目标链接 (URL)" }, 
      { "DESTINATION_ENTER_TIP", "要链接到外部站点, 请以 \"http://\" 开头" }, 
      { "STYLE_SELECT_PROMPT", "文本样式" }, 
      { "STYLE_CHOICE_INSTRUCTION", "说明文本样式" }, 
      { "STYLE_CHOICE_TIP", "提示文本样式" }, 
      { "AVAILABILITY_LEGEND_COLON", "可用性图例" }, 
      { "CURRENT_STATUS_LEGEND_COLON", "当前状态图例" }, 
      { "ALERTS_SEVERITY_LEGEND_COLON", "预警严重性图例" }, 
      { "DOWN", "关闭" }, 
      { "BLACKOUT", "封锁" }, 
      { "UNKNOWN", "未知" }, 
      { "UP", "启动" }, 
      { "UPTIME", "运行时间" }, 
      { "DOWNTIME", "关闭时间" }, 
      { "UNSCHEDULED_DOWNTIME", "未计划的关闭时间" }, 
      { "UNMONITORED", "未受监视" }, 
      { "AGENT_DOWN", "代理关闭时间" }, 
      { "AVAIL_ERROR", "系统错误时间" }, 
      { "UP_DURATION", "启动 {0}-{1}" }, 
      { "DOWN_DURATION", "关闭 {0}-{1}" }, 
      { "BLACKOUT_DURATION", "封锁 {0}-{1}" }, 
      { "AGENT_DOWN_DURATION", "代理关闭 {0}-{1}" }, 
      { "ERROR_DURATION", "错误 {0}-{1}" }, 
      { "UNMONITORED_DURATION", "未受监视 {0}-{1}" }, 
      { "UNKNOWN_DURATION", "未知 {0}-{1}" }
      , 

      { "IP_ACCESS_REPORTS_WEBSITE_INSTR1", "报告 Web 站点允许非 Enterprise Manager 管理员的用户查看报告。非管理员的用户只能查看已选中 \"允许不登录 Enterprise Manager 进行查看\" 选项的报告。" }
      , 
      { "IP_ACCESS_REPORTS_WEBSITE_INSTR2", "Enterprise Manager 管理员可以从 Enterprise Manager 报告 Web 站点或“报告”选项卡查看报告。登录后, 管理员将看到自己可以访问的所有报告。" }
      , 
      { "IP_ACCESS_REPORTS_WEBSITE_HEADER", "Enterprise Manager 报告 Web 站点" }
      , 
      { "IP_ACCESS_REPORTS_WEBSITE_CHECKBOX", "允许不登录 Enterprise Manager 进行查看" }
      , 
      { "IP_ACCESS_REPORTS_WEBSITE_TIP", "请慎用此选项, 因为它允许任何人查看报告" }
      , 
      { "IP_PUBLIC_REPORT_PAGE_TEXT", "Enterprise Manager 报告" }
      , 
      { "IP_ACCESS_PUBLIC_REPORT_PAGE_TIP", "此链接指向 Enterprise Manager 报告的 Web 站点" }
      , 
      { "IP_ACCESS_RELATED_LINK", "相关链接" }
      , 
      { "IP_ACCESS_INSTRUCTION", "此报告定义可以由报告所有者和所有超级管理员编辑。报告可以由报告所有者, 所有超级管理员以及下面定义的管理员和角色查看。" }
      , 
      { "IP_ACCESS_ADMINS_AND_ROLES", "管理员和角色" }
      , 
      { "IP_SCHEDULE_REPORT_JOB_TYPE", "调度的报告" }
      , 
      { "IP_SCHEDULE_HEADER", "调度" }
      , 
      { "IP_SCHEDULE_HINT_TEXT", "如果选中此选项, 还必须选中常规选项 \"{0}\"" }
      , 
      { "IP_SCHEDULE_BUTTON_TEXT", "调度报告" }
      , 
      { "IP_SCHEDULE_CHECKBOX_HINT", "如果选中此选项, 请指定“调度”和“电子邮件”选项" }
      , 
      { "SCHEDULE_PAGE_INSTRUCTION", "您可以选择调度报告, 以便通过电子邮件发送报告和/或保存副本。当您调度报告时, 将提交一个作业。已调度的报告将使用报告所有者 ({0}) 的目标权限运行。" }
      , 
      { "IP_SCHEDULE_JOB_NAME_TEXT", "Enterprise Manager 作业" }
      , 
      { "IP_SCHEDULE_JOB_STATUS", "当前状态" }
      , 
      { "IP_SCHEDULE_JOB_OUTPUT", "输出消息" }
      , 
      { "IP_PURGE_HEADER", "清除" }
      , 
      { "IP_PURGE_RADIO_NO_PURGE", "不清除" }
      , 
      { "IP_PURGE_RADIO_PURGE_BY_VERSION", "根据保存的副本数清除" }
      , 
      { "IP_PURGE_RADIO_PURGE_BY_INTERVAL", "根据保留时间清除" }
      , 
      { "IP_PURGE_INFO_TEXT", "可以指定清除策略, 以限制已调度报告的副本数。" }
      , 
      { "IP_PURGE_EMAIL_HEADER", "电子邮件报告" }
      , 
      { "IP_PURGE_EMAIL_TIP", "用逗号, 冒号或换行分隔收件人。例如: alice@corp.example, servicedesk@firm.example" }
      , 
      { "IP_PURGE_EMAIL_CHECKBOX", "每次完成已调度的报告时使用电子邮件发送报告" }
      , 
      { "IP_PURGE_STORE_HEADER", "保存报告副本" }
      , 
      { "IP_PURGE_STORE_CHECKBOX", "每次完成调度的报告时保存报告的副本" }
      , 
      { "IP_PURGE_EMAIL_SENDER", "发件人" }
      , 
      { "IP_PURGE_EMAIL_REPLY_TO", "回复" }
      , 
      { "IP_PURGE_EMAIL_FROM_TEXT", "Oracle Enterprise Manager ({0})" }
      , 
      { "IP_PURGE_EMAIL_SUBJECT", "主题" }
      , 
      { "IP_PURGE_EMAIL_NO_SUBJECT", "无主题" }
      , 
      { "IP_PURGE_EMAIL_RECIPIENTS", "收件人" }
      , 
      { "IP_PURGE_RETENTION_INTERVAL_NONE", "无" }
      , 
      { "IP_PURGE_RETENTION_INTERVAL_DAYS", "天" }
      , 
      { "IP_PURGE_RETENTION_INTERVAL_WEEKS", "周" }
      , 
      { "IP_PURGE_RETENTION_INTERVAL_MONTHS", "月" }
      , 
      { "IP_PURGE_RETENTION_INTERVAL_YEARS", "年" }
      , 

      { "ERR_OCCUR", "出现错误!" }, 
      { "ERR_UNEXPECTED", "发生意外错误!" }, 
      { "ERR_SETTING_PARAMS", "设置参数时出错!" }, 
      { "ERR_GET_DATA_FROM_REPOS", "从资料档案库中获取数据时出错。异常错误: {0}" }, 
      { "ERR_TARGET_DOES_NOT_EXIST", "从资料档案库查找目标 {0} 时出错。该目标不存在或您没有访问该目标的权限。" }, 
      { "ERR_RENDERING_ELEMENT_MESSAGE", "无法呈现元素。错误: {0}" }, 
      { "ERR_RENDERING_ELEMENT_EXCEPTION", "呈现元素时出错。异常错误: {0}" }, 
      { "ERR_CANNOT_DEL_SYS_RPTS", "无法删除 Oracle 提供的报告。" }, 
      { "ERR_CANNOT_EDIT_SYS_RPTS", "无法编辑 Oracle 提供的报告, 但是使用“类似创建”可以创建此报告的定制版本。" }, 
      { "ERR_CANNOT_EDIT_OTHERS_RPTS", "如果您不是报告的所有者, 则不允许编辑报告。使用“类似创建”可以自己定制此报告的版本。" }, 
      { "ERR_CANNOT_DEL_OTHERS_RPTS", "如果您不是报告的所有者, 则不允许删除报告。" }, 
      { "ERR_INVALID_REPORT_IDENTIFIER", "报告标识符无效" }, 
      { "ERR_ILLEGAL_REPORT_ACTION", "报告操作非法: {0}" }, 
      { "ERR_REPORTID_PREVIEW", "如果指定了报告标识符, 则不能预览指定的操作" }, 
      { "ERR_REPORTKEY_PREVIEW", "如果指定了报告关键字, 则必须预览指定的操作" }, 
      { "ERR_REPORT_DELETED_IN_ANOTHER_SESSION", "所选报告已在其他会话中删除" }, 
      { "ERR_STORED_COPY_DELETED", "所选的已保存副本不再有效。请刷新报告列表以查看有效的已保存副本。" }, 
      { "ERR_CATEGORY_INFO_REQUIRED", "需要类别和子类别。请在“一般信息”选项中选择或创建新类别。" }, 
      { "ERR_CONFLICTING_TARGET_OPTIONS", "选择了相互冲突的目标选项。没有在“一般信息”选项 \"{0}\" 中指定任何目标。在此情况下, 元素不能有被选择的 \"{1}\" 目标参数。" }, 
      { "ERR_CONFLICTING_TIME_PERIOD_OPTIONS", "选择了相互冲突的时段选项。在“一般信息”选项中选择了 \"{0}\"。元素必须选择 \"{1}\" 时段。" }, 
      { "WARN_NO_ROWS_RETURNED", "(未返回行)" }, 
      { "WARN_MISSING_PARAMETERS", "无法呈现此元素, 因为缺少必需的参数。" }, 
      { "WARN_MISSING_TARGETS", "无法呈现此元素, 因为尚未指定任何目标。" }, 
      { "WARN_UNABLE_TO_DISPLAY", "无法显示 \"{0}\"。{1}" }, 
      { "ERR_NO_RESTORE_DATA", "在保存的副本中此元素不可用。" }, 
      { "ERR_CONFLICTING_GENERAL_OPTIONS", "指定了相互冲突的“一般信息”选项: 不能同时选择 \"{0}\" 和 \"{1}\"。" }, 
      { "ERR_CANNOT_ADJUST_START_TIME", "对于不是恰好具有一个目标的元素, 无法绑定可调整的开始时间。" }, 
      { "ERR_CANNOT_ADJUST_END_TIME", "对于不是恰好具有一个目标的元素, 无法绑定可调整的结束时间。" }, 
      { "ERR_INVALID_TARGET_TYPE_FOR_ELEM", "所选的呈现此元素的目标类型无效。受支持的目标类型为 {0}" }, 
      { "WARN_NO_OUTGOING_SMTP_SERVER_SET", "无法为已调度的报告发送电子邮件, 因为尚未为 Enterprise Manager 设置发件 (SMTP) 服务器。可以在设置程序的“通知方法”页中设置发件 (SMTP) 服务器。此服务器只能由超级管理员设置。" }, 
      { "WARN_NO_EMAIL_SUBJECT_SET", "已调度的报告未设置电子邮件主题" }, 
      { "WARN_PUBLISH_ERRORS_DETECTED", "这是一个已调度的报告。最新生成的报告已完成, 但有以下错误。错误: {0}" }, 
      { "ERR_TITLE_REQUIRED", "必须指定报告的标题。" }, 
      { "ERR_REPORT_ALREADY_EXISTS", "您已成为具有该标题的报告的所有者。" }, 
      { "ERR_PUBLISH_HTTP_GET_INPUT_STREAM", "在生成以下报告的过程中获取 HTTP 响应流时出现意外错误:  " }, 
      { "ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION", "使用电子邮件发送报告时出现意外错误:" }, 
      { "ERR_PUBLISH_JOB_NAME_NOT_UNIQUE", "报告名不是唯一的。调度对每个管理员都要求有唯一的报告名。" }, 
      { "ERR_PUBLISH_REQUIRED_TO_EMAIL", "要使用电子邮件发送报告, 该报告至少需要调度一次。请选中“调度报告”选项。" }, 
      { "ERR_PUBLISH_REQUIRED_TO_STORE", "要保存报告, 该报告至少需要调度一次。请选中“调度报告”选项。" }, 
      { "ERR_PUBLISH_REQUIRED_TO_SCHEDULE", "要调度报告, 必须使用电子邮件发送报告和/或保存报告。请在“调度报告”选项下选中相应的电子邮件和/或保存选项。" }, 
      { "ERR_PUBLISH_EMAIL_ADDR_REQUIRED", "使用电子邮件发送调度的报告内容时, 需要指定收件人。" }, 
      { "ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO", "使用电子邮件发送调度的报告内容时, 应该提供“回复”地址。" }, 
      { "ERR_PUBLISH_OMS_LOGIN_FAILURE", "调度报告时意外失败。OMS 登录失败。请与超级管理员联系。" }, 
      { "ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION", "使用电子邮件发送报告时出现意外地址错误。请编辑报告以验证电子邮件的发件人和收件人列表" }, 
      { "ERR_PUBLISH_JOB_SUBMIT_ERROR", "提交调度报告作业时出错。错误: {0}" }, 
      { "ERR_PUBLISH_JOB_EDIT_ERROR", "编辑调度报告作业时出错。错误: {0}" }, 
      { "ERR_PUBLISH_REQ_EARLY_TGT_BINDING", "如果选中了“调度的报告”, 则必须选中“一般信息”选项 \"{0}\" 和 \"{1}\"。" }, 
      { "ERR_PUBLISH_IN_OWNER_CONTEXT", "调度的报告还要求必须选中“一般信息”选项 \"{0}\"。" }, 
      { "ERR_PUBLISH_NO_ELEMENTS_SELECTED", "调度的报告至少需要一个报告元素。请在“元素”页添加元素。" }, 
      { "ERR_PURGE_KEEP_DAYS_NOT_INT", "清除保留时间未设置为能够表示时间间隔的有效整数。" }, 
      { "ERR_PURGE_KEEP_VERSION_NOT_INT", "要保留的清除保留版本数未设置为有效整数。" }, 
      { "ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS", "访问选项 \"{0}\" 要求为每个报告元素指定一个或多个目标。要为元素指定目标, 必须选中一般信息选项 \"{1}\"。" }, 
      { "ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT", "“访问”选项 \"{0}\" 要求必须选中“一般信息”选项 \"{1}\"。" }
      , 
      { "NO_DATA", "未找到数据" }
      , 

      { "TIME_RANGE_SELECTION", "时间范围选择" }
      , 
      { "TIME_RANGE", "时间范围" }
      , 
      { "DAYS", "天" }
      , 
      { "START_DATE", "开始日期" }
      , 
      { "END_DATE", "结束日期" }
      , 
      { "NO_TIME_RANGE_SELECTED", "未选择任何时间范围" }
      , 
      { "INLINE_TIMERANGE_SEL_TXT", "对于每个所选的时间范围, 报告中都将显示一列, 表明该时间范围的服务水平" }
      , 

      { "TP_SET_TIME_PERIOD", "设置时段" }
      , 
      { "FROM_CURRENT_TIME", "自当前时间" }
      , 
      { "PREVIOUS_TIME_PERIOD", "上一个时段" }
      , 
      { "CALENDAR_TIME_PERIOD", "日历时段" }
      , 
      { "CUSTOM_DATE_RANGE", "定制日期范围" }
      , 
      { "LAST_24_HOURS", "过去 24 小时" }
      , 
      { "LAST_7_DAYS", "过去 7 天" }
      , 
      { "LAST_31_DAYS", "过去 31 天" }
      , 
      { "LAST_24_HOURS_PRIOR", "{0} 之前 24 小时" }
      , 
      { "LAST_7_DAYS_PRIOR", "{0} 之前 7 天" }
      , 
      { "LAST_31_DAYS_PRIOR", "{0} 之前 31 天" }
      , 
      { "LAST_RANGE", "前 {0} 天" }
      , 
      { "PREVIOUS_RANGE", "上一个 {0} {1}" }
      , 
      { "THIS_RANGE", "本 {0}" }
      , 
      { "THIS_WEEK", "本周" }
      , 
      { "THIS_MONTH", "本月" }
      , 
      { "THIS_YEAR", "本年" }
      , 
      { "CUSTOM_RANGE", "{0} 到 {1}" }
      , 
      { "WEEKS", "周" }
      , 
      { "MONTHS", "月" }
      , 
      { "YEARS", "年" }
      , 
      { "CURRTIME_INLINETEXT", "现在选择 \"前 7 天\" 并查看报告将显示从 {1} 的 {0} 到 {3} 的 {2} 之间的数据。" }
      , 
      { "PREVTIME_INLINETEXT", "现在选择 \"7 天\" 并查看报告将显示从 {0} 的午夜到 {1} 的 00:00:00 之间的数据。" }
      , 
      { "CALTIME_INLINETEXT", "现在选择 \"本周\" 并查看报告将显示从 {0} 的午夜到 {2} 的 {1} 之间的数据。" }
      , 
      { "CUSTOMTIME_INLINETEXT", "日期必须是过去的日期。例如: 开始日期是 {0}, 结束日期是 {1}, 则将显示从 {2} 的 00:00:00 到 {3} 的 00:00:00 之间的数据" }
      , 
      { "TIMERANGE_INLINETEXT", "选择表示要查看服务水平的日期的范围。" }
      , 
      { "TP_TIMEZONE", "时区:" }
      , 
      { "TP_TIMERANGE_INLINETEXT", "选择时区和表示所需日期的范围" }
      , 
      { "SYSDASH_PARAM_OPTION", "请在组/系统定制页中设置刷新频率和查看类型 (完全/汇总)" }
      , 
      { "TP_INLINE_TIMERANGE_SEL_TXT", "请选择要查看报告的时间范围" }
      ,

      { "ALERT_END_DATE", "请输入结束日期" }
      , 
      { "ALERT_START_DATE", "请输入开始日期" }
      , 
      { "ALERT_END_GREATER_THAN_START", "请输入晚于开始日期的结束日期" }
      , 
      { "ALERT_INVALID_END_DATE", "日期无效! 请输入 dd-Mon-yyyy 格式的有效结束日期" }
      , 
      { "ALERT_INVALID_START_DATE", "日期无效! 请输入 dd-Mon-yyyy 格式的有效开始日期" }
      , 
      { "ALERT_PREV_DAYS", "请为以前的天数输入有效正数" }
      , 
      { "ALERT_PREV_WEEKS", "请为以前的周数输入有效正数" }
      , 
      { "ALERT_PREV_MONTHS", "请为以前的月数输入有效正数" }
      , 
      { "ALERT_PREV_YEARS", "请为以前的年数输入有效正数" }
      , 

      { "FAILED_CREATE_CONFIRMATION", "无法创建报告: \"{0}\"" }, 
      { "FAILED_EDIT_CONFIRMATION", "无法编辑报告: \"{0}\"" }, 
      { "SUCCESSFUL_CREATE_CONFIRMATION", "已成功创建报告: \"{0}\"" }, 
      { "SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS", "已成功创建报告, 但出现警告: \"{0}\"" }, 
      { "SUCCESSFUL_EDIT_CONFIRMATION", "已成功修改报告: \"{0}\"" }, 
      { "SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS", "已成功修改报告, 但出现警告: \"{0}\"" }
      , 

      { "IP_SCHEDULE_MAIL_URL_MESSAGE", "要联机查看此报告, 请单击下面的 '联机报告' 链接" }, 
      { "IP_SCHEDULE_MAIL_URL_LINK", "联机报告" } };
}
