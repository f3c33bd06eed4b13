package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (zh_TW) bundle for the group pages. ResourceBundle picks it by name suffix
 * when the locale is zh_TW, so the class name must keep the same base name as the default bundle
 * plus "_zh_TW". Any key missing here falls back to the parent bundle through the usual lookup
 * chain, so a lookup shows the English text and does not fail.
 */
public class GroupsMsg_zh_TW extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so it needs this public no-argument
   * constructor.
   */
  public GroupsMsg_zh_TW()
  {
  }

  /**
   * ListResourceBundle calls this once and builds its key map from the pairs, which is why the
   * shared array can be returned directly. Each key must appear only once here, and every key and
   * value must be non-null. Otherwise the map build throws a NullPointerException when the first
   * lookup is made.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, localized text}. Keys must match the default bundle exactly. Values holding
   * {0}, {1} and {2} are MessageFormat patterns, so the placeholders must stay even when their
   * order moves in the translation. For example, "{0}: {1}" with ("Group", "g1") gives "Group:
   * g1". In MessageFormat patterns a single quote starts quoting, so a literal quote must be
   * written twice. The quoted characters in GROUP_ADMIN_NAME_INVALID are only safe if that text is
   * shown without formatting. The trailing comment on each row gives the English source text. Some
   * rows, such as SELECT_CHART_TYPE, carry text that differs from the key name, so treat the
   * comment as the reference text rather than the key. Row order does not matter for lookup,
   * because the entries are hashed by key.
   */
  static final Object[][] contents =
  {
    {"GROUP_HEADER", "{0}: {1}"},
    { "STATUS_HISTORY", "狀態歷史記錄" }, //Status History
    { "TOTAL", "總計" }, //Total:
    { "ERROR_RETRIEVING", "擷取資料時發生錯誤: {0}" }, //Error retrieving data:
    { "COUNT", "計數" }, //Count
    { "GROUP_HOME", "首頁" }, //Home
    { "GROUP_ACCESS", "存取" }, //Access
    { "GROUP_ADMIN", "管理" }, //Admin
    { "GROUP_CHARTS", "圖表" }, //Charts
    { "GROUP_CUSTOMIZE_CHARTS", "自訂圖表" }, //Customize Charts
    { "GROUP_CHART_TYPE", "圖表說明" }, //Chart Type
    { "REORDER_CHARTS", "重新排列圖表" }, //Reorder Charts
    { "REORDER_CHART_LABEL_TEXT", "{0} ({1})" }, //{0} ({1})
    { "GROUP_CHART_SELECTED_TARGETS", "選取的目標" }, //Selected Targets
    { "SELECT_CHART_TYPE", "圖表類型" }, //Type
    { "GROUP_STATISTICS", "群組統計資料" }, //Group Statistics
    { "GROUP_CHART_PEAK_TARGETS", "尖峰目標" }, //Peak Targets
    { "GROUP_CHART_HIGHEST_AVG_TARGETS", "最高平均" }, //Highest Avg.
    { "GROUP_CHART_LOWEST_AVG_TARGETS", "最低平均" }, //Lowerst Avg.
    { "GROUP_CHART_SUMMARY_METRIC", "摘要測量結果" }, //Summary Metric
    { "GROUP_CHART_SUMMARY_CHART", "摘要圖表" }, //Summary Chart
    { "GROUP_COLUMNS", "資料欄" }, //Columns
    { "GROUP_MEMBERS", "成員" }, //Members
    { "GROUP_TOPOLOGY", "拓樸" }, //Topology
    { "NO_MEMBERS", "找不到成員."}, //No Members
    { "NO_COMPONENTS", "找不到元件. "}, //No Components
    { "MEMBERS", "元件" }, //Components
    { "ALERTS", "警示" }, //Alerts
    { "POLICY_VIOLATIONS", "原則違規" }, //Policy Violations:
    { "TARGETS", "目標" }, //Targets:
    { "CRITICAL_ALERTS", "嚴重性警示" }, //Critical Alerts:
    { "WARNING_ALERTS", "警告性警示" }, //Warning Alerts:
    { "DELETE_ASSOCIATION", "刪除關聯" }, // Delete Association
    { "ADD_ASSOCIATION", "新增關聯" }, // Add Association
    { "GOTO_HOMEPAGE", "移至「首頁」" }, // Go to Home Page
    { "EXPAND_LINK", "過時的展開連結" }, // Transitive Expand Link
    { "COLLAPSE_LINK", "過時的收合連結" }, //Transitive Collapse Link
    { "EXPAND_SUBGRAPH", "過時的展開子圖形" }, // Transitive Expand Subgraph
    { "COLLAPSE_SUBGRAPH", "過時的收合子圖形" }, // Transitive Collapse Subgraph
    { "SUBGRAPH_LABEL", "{0} ({1})" }, // {0} ({1})
    { "TEXTUAL_TOPOLOGY_MSG", "以下表格列示系統元件之間的關係." }, // This table lists the system components and their relationships
    { "ADD_CHART", "新增圖表" }, // Add Chart
    { "CHART_ALREADY_EXISTS", "此圖表已存在"}, // Chart already exist
    { "NO_CHARTS_DEFINED", "未定義圖表" }, // No Charts Defined
    { "EDIT_CHART", "編輯圖表" }, // Edit Chart
    { "CHART_DESCRIPTION", "{0} ({1})"}, //{0} ({1})
    { "PEAK_TARGET_CHART_DESCRIPTION", "{0} 尖峰目標"}, //{0} Peak Targets
    { "HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "{0} 最高平均值的目標"}, //{0} Top Targets by Highest Average
    { "LOWEST_AVG_TARGET_CHART_DESCRIPTION", "{0} 最低平均值的目標"}, //{0} Top Targets by Lowest Average
    { "CREATE_BREADCRUMB", "{0} {1}"}, //{0} {1}
    { "EDIT_BREADCRUMB", "{0} {1} : {2}"}, //{0} {1} : {2}
    { "ADD_CHART_SUMMARY_ERROR", "至少要選取一個摘要測量結果." },//You must select at least one summary metric.
    { "ADD_CHART_TARGETS_ERROR", "至少要選取一個目標." },//You must select at least one target.
    { "ADD_CHART_NO_TYPES", "沒有適用的目標類型." },//No target types available.
    { "CHART_TITLE", "{0}: {1}: {2}" }, // {0}: {1}: {2}
    { "GROUP_ADMIN_MEMBERSHIP", "成員" }, //Membership
    { "GROUP_ADMIN_COMPONENT", "元件" }, //Component
    { "GROUP_ADMIN_ASSOCIATION", "拓樸" }, //Association
    { "SOURCE_TARGET_NAME", "來源名稱" }, //Source Name
    { "SOURCE_TARGET_TYPE", "來源類型" }, //Source Type
    { "ASSOCIATED_TARGET_NAME", "目的地名稱" }, //Destination Name
    { "ASSOCIATED_TARGET_TYPE", "目的地類型" }, //Destination Type
    { "SOURCE_DESTINATION_EQUAL", "「來源」和「目的地」不能相同" }, //The Source and Destination must be different.
    { "ASSOCIATION_EXISTS", "所選「來源」和「目的地」已有關聯" }, //The selected Source and Destination already have an association.
    { "NO_ASSOCIATIONS", "找不到關聯" }, //No Associations
    { "SOURCE", "來源" }, //Source
    { "DESTINATION", "目的地" }, //Destination
    { "ALL", "全部" }, // All
    { "CREATE_ASSOCIATION_INSTR_TEXT", "選取要新增關聯的來源和目的地目標." }, // Select the source and destination targets for the association to add
    { "GROUP_ADMIN_EDIT", "編輯 {0}" }, //Edit {0}
    { "GROUP_ADMIN_CREATE_HEADER", "建立 {0}" }, // Create {0}
    { "GROUP_ADMIN_EDIT_HEADER", "編輯 {0} : {1}" }, //Edit {0} : {1}
    { "SYSTEM_FOLDER_NAME", "系統" }, //Systems
    { "SUMMARY", "摘要" }, // Summary
    { "MIN", "最小值" }, // Min
    { "MAX", "最大值" }, // Max
    { "AVG", "平均" }, // Avg
    { "SUM", "總計" }, // Sum
    { "STD", "標準差" }, // Std. Dev.
    { "GROUP_ADMIN_NAME_NULL", "請輸入 {0} 名稱." }, //Please enter {0} name.
    { "NO_MEMBER_SELECTED", "未選取成員. 至少必須選取一個成員."}, // No members are selected. At least one member must be selected.
    { "SYSTEM_NO_MEMBER_SELECTED", "未選取元件. 至少必須選取一個元件."}, // No components are selected. At least one component must be selected.
    { "COMMIT_FAILED", "執行儲存區域作業時發生錯誤 : {0}. \n 異常狀況: {1}" }, // An error occurred when committing the transaction : {0}. \n Exception: {1}
    { "TARGET_EXIST", "已經有相同名稱的目標存在." }, //A target with the same name already exists.
    { "GROUP_ADMIN_NAME_INVALID", "目標名稱包含無效的字元.  目標名稱只能包含文數字元, 空格, '-', '_', '.', ':' 或多位元組字元." }, //Group name contains invalid characters. Group name may contain alphanumeric characters, space, '-', '_', '.', ':' or multi-Byte characters.
    { "GROUP_ADMIN_NAME_LENGTH", "目標名稱必須少於 256 個字元." }, //Group name must be less than 256 characters.
    { "GROUP_ADMIN_REFRESH_FRE", "重新整理頻率的值無效. 它必須是正整數." }, //Invalid value for refresh frequency. It must be a positive integer.
    { "GROUP_ADMIN_NO_COLUMNS", "至少必須指定一個資料欄." }, //At least one column must be specified.
    { "GROUP_ADMIN_TARGET_IN_DELETED_PROCESS", "正在刪除相同名稱的目標. 請稍候, 然後再試一次." }, //A target with the same name is being deleted. Please wait, then try again.
    { "MEMBER_TYPE", "成員類型" }, //Member Type
    { "GROUP_CUSTOMIZE_COLUMNS", "自訂資料欄" }, //Customize Columns
    { "COLUMN_ABBREVIATION", "縮寫" }, //Abbreviation
    { "MODIFY_COLUMN", "修改資料欄" }, //Modify Column
    { "AVAILABLE_COLUMNS", "可用的資料欄" }, //Available Columns
    { "SELECTED_COLUMNS", "選取的資料欄" }, //Selected Columns
    { "GENERIC", "一般特性" }, //Generic
    { "GROUP_DASHBOARD", "儀表板" }, //Dashboard
    { "EMPTY_ABBREVIATION", "{0} 的縮寫是空的."}, // Abbreviation for {0} is empty.
    { "GROUP_ADMIN_LOOP_DETECTED", "偵測到迴圈. 新增的成員包含 {0}."}, // A loop has been detected. New member contains {0}
    { "SYSTEM_ADMIN_LOOP_DETECTED", "偵測到迴圈. 新增的元件包含 {0}."}, // A loop has been detected. New component contains {0}
    { "DASHBD_SEGMENT_HEADER", "此頁面可以讓您自訂「儀表板」的外觀和行為."}, //This page allows you to customize the look and feel of the chart segment.
    { "DASHBD_REFRESH_TIME", "重新整理頻率 (分鐘)"}, //Refresh Frequency (min)
    { "DASHBD_TGT_VIEW_TYPE", "儀表板檢視"}, //Chart View
    { "DASHBD_FULL_VIEW_TEXT", "顯示所有個別目標"}, //Show Individual Targets
    { "DASHBD_ROLLUP_VIEW_TEXT", "按目標類型群組"}, //Rollup by Target Type
    { "DASHBD_COLUMN_TEXT", "指定「儀表板」的參數.「儀表板」會以圖形格式, 顯示與 {0} 之成員相關的目前狀態與警示." }, //This page allows you to modify parameters for the chart. The chart will graphically display current status and alerts for this system's members.
    { "SYSTEM_DASHBD_COLUMN_TEXT", "指定「儀表板」的參數.「儀表板」會以圖形格式, 顯示與 {0} 之元件相關的目前狀態與警示." }, //This page allows you to modify parameters for the chart. The chart will graphically display current status and alerts for this system's members.
    { "DASHBD_HINT_TEXT", "您可以在「資料欄」子頁籤的「縮寫」欄位中指定儀表板資料欄標籤."}, //You can specify the chart column labels in the "Abbreviation" fields.
    { "EDIT_ASSOCIATION_TIP", "若要新增關聯, 請選取來源目標, 按住 SHIFT 並按一下來選取一或多個相關的目標, 然後在任何反白的目標圖示上按一下滑鼠右鍵, 再選擇「新增關聯」. 若要刪除關聯, 請選取連結, 按一下滑鼠右鍵, 然後選擇「刪除關聯」."}, //To add an association, select a source target, Shift-click to select one or more related targets, then right-click on any of the selected target icons and select "Add Association". To delete an association, select a link, right-click, and select "Delete Association".
    { "EDIT_TEXTUAL_TOPOLOGY_MSG", "使用以下表格來新增或刪除系統元件間的關聯." }, // You can add or delete associations between system components using the following table.
    { "LAYOUT_MODE", "版面配置模式"}, //Layout Mode
    { "AUTOMATIC_LAYOUT", "讓 Enterprise Manager 設定圖形版面 (自動)"}, //Let Enterprise Manager Arrange the Layout Automatically
    { "MANUAL_LAYOUT", "讓我設定圖形版面 (手動)"}, //I Want to Arrange the Layout Manually

    { "BACKGROUND_IMAGE", "背景影像"}, //Background Image
    { "ICON_SIZE", "圖示大小"}, //Icon Size
    { "PREVIEW_TEXT", "預覽"}, //Preview
    { "REMOVE_TEXT", "移除"}, //Remove
    { "COMMIT_CREATE_SUCCESS", "{0}{1} 已經新增."}, //{0} {1} was created.
    { "COMMIT_EDIT_SUCCESS", "已順利修改 {0} {1}."}, //{0} {1} was successfully modified.
    { "CHART_SEGMENT_INSTRUCTION_TEXT", "指定要顯示在「{0} 圖表」頁面的圖表. 依照預設, 會新增此 {0} 所含之目標類型的常用圖表."}, //  This page allows you to select the charts that will be displayed for the. The initial default is to add the most common charts for the types of targets that are part(s) of this .
    { "ADD_CHART_INSTRUCTION_TEXT", "選取您要使用的目標類型及測量結果. 然後選取您要監督的圖表類型."}, //Select the target type and metric you want to use. Then select the chart type you want to monitor.
    { "EDIT_CHART_INSTRUCTION_TEXT", "選取您要監督的圖表類型."}, //Select the chart type you want to monitor.
    { "ADD_CHART_NO_METRIC", "沒有可用的測量結果. 請選擇其他類型."}, //No metrics are avaliable. Please select a different target type.
    { "REORDER_CHART_INSTRUCTION_TEXT", "圖表會在資料列中顯示為三個圖表, 從左到右, 由上到下."}, //Charts are shown three per row, left to right, top to bottom.
    { "COLUMN_SEGMENT_INSTRUCTION_TEXT", "您會在「{0} 成員」頁面和「儀表板」見到這些資料欄和縮寫. 縮寫應該儘量簡短, 以便顯示在「儀表板」."} , //You will see these columns be displayed in the {0} Members page and the dashboard. The abbreviation should be as short as possible to be displayed correctly in the dashboard.
    { "SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT", "您會在「{0} 元件」頁面和「儀表板」見到這些資料欄和縮寫. 縮寫應該儘量簡短, 以便顯示在「儀表板」."} , //You will see these columns be displayed in the "{0} Components" page and the dashboard. The abbreviation should be as short as possible to be displayed correctly in the dashboard.
    { "MODIFY_COLUMN_INSTRUCTION_TEXT", "選擇成員目標類型的資料欄. 適用於所有成員類型的資料欄為「一般特性」類型."} , //Select the column in the member target type. This menu includes columns of all member types, and their target type assume "Generic".
    { "SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT", "選擇元件目標類型的資料欄. 適用於所有元件類型的資料欄為「一般特性」類型.",},//Select the column in the component target type. Columns that apply to all component types are of the "Generic" type.
    { "CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT", "選擇此 {0} 之成員的成員類型"},//Select member type from Member
    { "CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT", "當有設定相同類型的目標時, 請定義「冗餘群組」來提供冗餘語意. 冗餘群組就像是邏輯目標, 可支援狀態 (使用狀態) 測量結果. 只要有一個成員目標啟動, 就可以將它視為已啟動."},//When targets of the same type exist, redundancy group provides the redundancy semantics. A redundancy group is conceptually similar to a logical target. It can support Status (Use Status) metrics. If any member target is up, the redundancy group is considered up.
    { "CHART_PEAK_TARGET", "顯示測量結果為最高值的前幾個目標."}, //Selecting this option will add a chart to display the peak targets for the metric type.
    { "CHART_HIGH_AVG", "顯示測量結果為最高平均值的前幾個目標."}, //Selecting this option will add a chart to display the Top Targets for the metric type.
    { "CHART_LOW_AVG", "顯示測量結果為最低平均值的前幾個目標."}, //Selecting this option will add a chart to display the Bottom Targets for the metric type.
    { "CHART_SUMMERY_METRIC", "繪製指定類型之所有目標的摘要資訊圖表."}, //Selecting this option will add a chart to display the summary data for a specified metric for all the targets in the type.
    { "DASHBOARD_SHOW_BY_TARGET", "將顯示每個受監督的目標."}, //Eacho monitored target will be shown.
    { "DASHBOARD_SHOW_BY_GROUP", "顯示連結至該類型目標個別儀表板檢視的目標類型清單."}, //Targets are grouped by target type.
    { "TIMEZONE_NOT_SET", "未設定時區."}, //Timezone not set.
    { "NONE_SPECIFIED", "未指定"},             // None Specified
    { "PROGRESS_HEADER", "{0}:{1}" }, // {0}:{1}
    { "CREATION_IN_PROGRESS", "{0}:{1} 建立中" }, //{0}:{1} Create in Progress
    { "MODIFICATION_IN_PROGRESS", "{0}:{1} 修改中" }, //{0}:{1} Modification in Progress
    { "RETRIEVAL_IN_PROGRESS", "顯示資料擷取正在進行中" }, //Data retrieval in Progress...
    { "SYSTEM_TOPO_LEGEND_HEADER", "拓樸圖示鍵" }, //Topology Legend
    { "ICONS", "圖示" }, //Icons
    { "GENERAL", "一般" }, //General
    { "DATABASE", "資料庫" }, //Database
    { "COLLABORATION_SUITE", "Collaboration Suite" }, //Collaboration Suite
    { "APPLICATION_SERVER", "應用程式伺服器" }, //Application Server
    { "PEOPLESOFT", "PeopleSoft" }, //PeopleSoft
    { "STATUSES", "狀態" }, //Statuses
    { "GENERIC_TARGET", "一般目標" }, //Generic Target
    { "MAIL", "Mail" }, //Mail
    { "VOICEMAIL_FAX", "Voicemail & Fax" }, //Voicemail & Fax
    { "CALENDAR", "Calendar" }, //Calendar
    { "CONTENT_SERVICES", "內容服務" }, //Content Services
    { "REAL_TIME_COLLABORATION", "Real-Time Collaboration" }, //Real-Time Collaboration
    { "MOBILE_COLLABORATION", "Mobile Collaboration" }, //Mobile Collaboration
    { "COLLABORATION_SUITE_SEARCH", "Collaboration Suite Search" }, //Collaboration Suite Search
    { "DISCUSSIONS", "Discussions" }, //Discussions
    { "WORKSPACES", "Workspaces" }, //Workspaces
    { "WEB_ACCESS_CLIENT", "Web Access 從屬端" }, //Web Access Client
    { "ORACLE_INTERNET_DIRECTORY", "Oracle Internet Directory" }, //Oracle Internet Directory
    { "IDENTITY_MANAGEMENT", "識別管理" }, //Identity Management
    { "SINGLE_SIGN_ON", "Single Sign-On" }, //Single Sign-On
    // Table summaries used as alt text
    { "CHART_TABLE_SUMMARY", "下表顯示圖表清單." },
    { "COLUMN_TABLE_SUMMARY", "下表顯示資料欄清單." },
    { "MEMBER_TABLE_SUMMARY", "下表顯示成員及其狀態清單." },
    { "TOPOLOGY_TABLE_SUMMARY", "下表顯示目標間的關聯." },
    { "SYSTEM_MEMBERSHIP_HISTORY", "系統成員身分變更" },  // System member change detected
    { "SYSTEM_MEMBERSHIP_HISTORY_DESC", "偵測到過去 7 天的系統成員身分變更" }, // changes within the past 7 days have been detected
  };
}
