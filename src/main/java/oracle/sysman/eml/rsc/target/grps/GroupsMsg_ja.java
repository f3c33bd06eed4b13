package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what makes ResourceBundle.getBundle pick this class for a Japanese locale. The
 * package and base name must match the base bundle so this class is found as its Japanese variant.
 */
public class GroupsMsg_ja extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates this class by reflection, so the public no-argument
   * constructor must stay. Removing it or making it non-public would stop the Japanese bundle from
   * loading.
   */
  public GroupsMsg_ja ()
  {
  }

  /**
   * ListResourceBundle calls this method when it first needs a value and copies the pairs into its
   * own table. It then answers getString and getObject from that table, not from this method.
   */
  public Object[][] getContents()
  {
    // This returns the shared static array itself, the same one on every call. A caller that
    // writes into it changes it for every later reader of this array. Entries already copied into
    // a bundle's lookup table are not affected.
    return contents;
  }

  /**
   * Each row is a {key, value} pair. ListResourceBundle requires every key to be a String and
   * rejects a null key or value when it builds its lookup table. Row order does not affect lookup.
   * If a key appears twice, only one of its values can be returned, so keep keys unique. A key
   * absent here falls back to the parent bundle of the same base name, if one exists. Lookup is by
   * exact key, so a misspelt key is simply never found here.
   */
  static final Object[][] contents =
  {
    {"GROUP_HEADER",               "{0}: {1}"},
    // LABEL: Status History
    {"STATUS_HISTORY",             "ステータス履歴"},
    // LABEL: Total
    {"TOTAL",                      "合計"},
    // LABEL: Error retrieving data: {0}
    {"ERROR_RETRIEVING",           "データの取得中にエラーが発生しました: {0}"},
    // NOT_ASSO: Count
    {"COUNT",                      "件数"},
    // LABEL: Home
    {"GROUP_HOME",                 "ホーム"},
    // LABEL: Access
    {"GROUP_ACCESS",               "アクセス"},
    // LABEL: Admin
    {"GROUP_ADMIN",                "管理"},
    // LABEL: Charts
    {"GROUP_CHARTS",               "グラフ"},
    // LABEL: Customize Charts
    {"GROUP_CUSTOMIZE_CHARTS",     "グラフのカスタマイズ"},
    // LABEL: Chart Type
    {"GROUP_CHART_TYPE",           "グラフの説明"},
    // LABEL: Re-order Charts
    {"REORDER_CHARTS",             "グラフの並替え"},
    // NOT_ASSO: {0} ({1}):                                               
    {"REORDER_CHART_LABEL_TEXT",   "{0} ({1})"},
    // LABEL: Selected Targets
    {"GROUP_CHART_SELECTED_TARGETS", "選択したターゲット"},
    // LABEL: Select Chart Type
    {"SELECT_CHART_TYPE",          "グラフ・タイプ"},
    // LABEL: Group Statistics
    {"GROUP_STATISTICS",           "グループ統計"},
    // LABEL: Peak Targets
    {"GROUP_CHART_PEAK_TARGETS",   "ピーク・ターゲット"},
    // LABEL: Highest Average
    {"GROUP_CHART_HIGHEST_AVG_TARGETS", "最も高い平均"},
    // LABEL: Lowest Average
    {"GROUP_CHART_LOWEST_AVG_TARGETS", "最も低い平均"},
    // LABEL: Summary Metric
    {"GROUP_CHART_SUMMARY_METRIC", "サマリー・メトリック"},
    // LABEL: Summary Chart
    {"GROUP_CHART_SUMMARY_CHART",  "サマリー・チャート"},
    // LABEL: Columns
    {"GROUP_COLUMNS",              "列"},
    // LABEL: Members
    {"GROUP_MEMBERS",              "メンバー"},
    // LABEL: Topology
    {"GROUP_TOPOLOGY",             "トポロジ"},
    // LABEL: No members found.
    {"NO_MEMBERS",                 "メンバーが見つかりません。"},
    // LABEL: No components found.
    {"NO_COMPONENTS",              "コンポーネントが見つかりません。"},
    // LABEL: Components
    {"MEMBERS",                    "コンポーネント"},
    // TABLE_COLUMN: Alerts
    {"ALERTS",                     "アラート"},
    // LABEL: Policy Violations
    {"POLICY_VIOLATIONS",          "ポリシー違反"},
    // TABLE_COLUMN: Targets
    {"TARGETS",                    "ターゲット"},
    // TABLE_COLUMN: Critical Alerts
    {"CRITICAL_ALERTS",            "クリティカル・アラート"},
    // TABLE_COLUMN: Warning Alerts
    {"WARNING_ALERTS",             "警告アラート"},
    // LABEL: Delete Association
    {"DELETE_ASSOCIATION",         "アソシエーションの削除"},
    {"ADD_ASSOCIATION",            "アソシエーションの追加"},
    // NOT_ASSO: Home
    {"GOTO_HOMEPAGE",              "ホームページに戻る"},
    // LABEL: Expand Link To: {0}
    {"EXPAND_LINK",                "OBSOLETED リンクを開く"},
    // LABEL: Collapse Link To: {0}
    {"COLLAPSE_LINK",              "OBSOLETED リンクを閉じる"},
    // LABEL: Expand {0}
    {"EXPAND_SUBGRAPH",            "OBSOLETED サブグラフを開く"},
    // LABEL: Collapse {0}
    {"COLLAPSE_SUBGRAPH",          "OBSOLETED サブグラフを閉じる"},
    // LABEL: {0} ({1})
    {"SUBGRAPH_LABEL",             "{0} ({1})"},
    // TEXT: Following table shows the associations between system components.
    {"TEXTUAL_TOPOLOGY_MSG", "次の表は、システム・コンポーネント間のアソシエーションを示しています。"},
    // TABLE_COLUMN: Add Chart
    {"ADD_CHART",                  "グラフの追加"},
    // ERROR: This chart already exists, please specify another one.
    // MESSAGE_GUIDANCE: Select other metrics and re-try the operation.
    {"CHART_ALREADY_EXISTS",       "このグラフはすでに存在しています"},
    // LABEL: There are no charts defined for this target.
    {"NO_CHARTS_DEFINED",          "グラフが定義されていません"},
    // LABEL: Edit
    {"EDIT_CHART",                 "チャートの編集"},
    // LABEL: {0} ({1})
    {"CHART_DESCRIPTION",          "{0} ({1})"},
    // LABEL: {0} Peak Targets
    {"PEAK_TARGET_CHART_DESCRIPTION", "{0}ピーク・ターゲット"},
    // LABEL: {0} Targets with Highest Average
    {"HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "最も高い平均の{0}ターゲット"},
    // LABEL: {0} Targets with Lowest Average
    {"LOWEST_AVG_TARGET_CHART_DESCRIPTION", "最も低い平均の{0}ターゲット"},
    // NOT_ASSO: {0} {1}
    {"CREATE_BREADCRUMB",          "{0} {1}"},
    // NOT_ASSO: {0} {1} : {2}
    {"EDIT_BREADCRUMB",            "{0} {1} : {2}"},
    // MESSAGE_ACTION: Select at least one summary metric.
    {"ADD_CHART_SUMMARY_ERROR",    "少なくとも1つのサマリー・メトリックを選択する必要があります。"},
    // MESSAGE_ACTION: Select at least one target.
    {"ADD_CHART_TARGETS_ERROR",    "少なくとも1つのターゲットを選択する必要があります。"},
    // MESSAGE_ACTION: There are no applicable target types.
    {"ADD_CHART_NO_TYPES",         "該当するターゲット・タイプはありません。"},
    // LABEL: {0}-{1}-{2}
    {"CHART_TITLE",                "{0}: {1}: {2}"},
    // TABLE_COLUMN: Membership
    {"GROUP_ADMIN_MEMBERSHIP",     "メンバー"},
    // TABLE_COLUMN: Components
    {"GROUP_ADMIN_COMPONENT",      "コンポーネント"},
    // TABLE_COLUMN: Topology
    {"GROUP_ADMIN_ASSOCIATION",    "トポロジ"},
    // TABLE_COLUMN: Source Name
    {"SOURCE_TARGET_NAME",         "ソース名"},
    // TABLE_COLUMN: Source Type
    {"SOURCE_TARGET_TYPE",         "ソース・タイプ"},
    // TABLE_COLUMN: Destination Name
    {"ASSOCIATED_TARGET_NAME",     "宛先名"},
    // TABLE_COLUMN: Destination Type
    {"ASSOCIATED_TARGET_TYPE",     "宛先タイプ"},
    // ERROR: Source and destination can't be the same.
    // MESSAGE_GUIDANCE: Choose different source and destination.
    {"SOURCE_DESTINATION_EQUAL",   "ソースと宛先は同じにできません"},
    // ERROR: An association already exists between the selected source and destination.
    // MESSAGE_GUIDANCE: Choose different source and/or destination.
    {"ASSOCIATION_EXISTS",         "選択したソースと宛先の間にはすでにアソシエーションが存在します"},
    // ERROR: There are no associations defined for this {0}
    // MESSAGE_GUIDANCE: Create associations for this {0}
    {"NO_ASSOCIATIONS",            "アソシエーションが見つかりません"},
    // LABEL: Source
    {"SOURCE",                     "ソース"},
    // LABEL: Destination
    {"DESTINATION",                "宛先"},
    // LABEL: All
    {"ALL",                        "すべて"},
    // INSTRUCTION: Select the source and destination targets for this association.
    {"CREATE_ASSOCIATION_INSTR_TEXT", "追加するアソシエーションのソース・ターゲットと宛先ターゲットを選択してください。"},
    // LABEL: Edit - {0}
    {"GROUP_ADMIN_EDIT",           "{0}の編集"},
    // LABEL: Create - {0}
    {"GROUP_ADMIN_CREATE_HEADER",  "{0}の作成"},
    // LABEL: Edit - {0} : {1}
    {"GROUP_ADMIN_EDIT_HEADER",    "{0}の編集: {1}"},
    // LABEL: System
    {"SYSTEM_FOLDER_NAME",         "システム"},
    // LABEL: Summary
    {"SUMMARY",                    "サマリー"},
    // LABEL: Min
    {"MIN",                        "最小"},
    // NOT_ASSO: Max
    {"MAX",                        "最大"},
    // NOT_ASSO: Avg
    {"AVG",                        "平均"},
    // NOT_ASSO: Sum
    {"SUM",                        "合計"},
    // LABEL: Std
    {"STD",                        "標準偏差"},
    // TIP: Please enter a name for the {0}.
    {"GROUP_ADMIN_NAME_NULL",      "{0}の名前を入力してください。"},
    // TIP: No members are selected. Choose one or more members.
    {"NO_MEMBER_SELECTED",         "メンバーが選択されていません。少なくとも1つのメンバーを選択する必要があります。"},
    // TIP: No components are selected. Choose one or more components.
    {"SYSTEM_NO_MEMBER_SELECTED",  "コンポーネントが選択されていません。少なくとも1つのコンポーネントを選択する必要があります。"},
    // ERROR: An error occurred while performing the repository operation: {0}
    // MESSAGE_ACTION: Your target was not committed to the repository.\nException : {1}
    {"COMMIT_FAILED",              "リポジトリ操作の実行中にエラーが発生しました: {0}。\n 例外: {1}"},
    // TIP: A target with the same name already exists.
    {"TARGET_EXIST",               "同じ名前のターゲットがすでに存在します。"},
    // TIP: The target name contains essential characters. The only characters allowed are alphanumeric, &quot;-&quot;, &quot;_&quot;, &quot;.&quot;, &quot;:&quot;, spaces or multi-byte characters.
    {"GROUP_ADMIN_NAME_INVALID",   "ターゲット名に無効な文字が含まれています。ターゲット名に使用できるのは英数字、スペース、「-」、「_」、「.」、「:」またはマルチバイト文字のみです。"},
    // TIP: The target name should be less than 256 characters.
    {"GROUP_ADMIN_NAME_LENGTH",    "ターゲット名は256文字未満にする必要があります。"},
    // TIP: The refresh frequency value is invalid. Specify a positive integer.
    {"GROUP_ADMIN_REFRESH_FRE",    "リフレッシュ頻度の値が無効です。正の整数を指定してください。"},
    // TIP: You need to select at least one column.
    {"GROUP_ADMIN_NO_COLUMNS",     "少なくとも1つの列を指定する必要があります。"},
    // TIP: There is a target in the deleting process with the same name. Please try again after a while.
    {"GROUP_ADMIN_TARGET_IN_DELETED_PROCESS", "同じ名前のターゲットが削除中のプロセスにあります。しばらく待ってから再試行してください。"},
    // LABEL: Member Type
    {"MEMBER_TYPE",                "メンバー・タイプ"},
    // NOT_ASSO: Customize Columns
    {"GROUP_CUSTOMIZE_COLUMNS",    "列のカスタマイズ"},
    // LABEL: Abbreviation
    {"COLUMN_ABBREVIATION",        "略語"},
    // LABEL: Modify Column
    {"MODIFY_COLUMN",              "列の変更"},
    // LABEL: Available Columns:
    {"AVAILABLE_COLUMNS",          "使用可能な列"},
    // LABEL: Selected Columns:
    {"SELECTED_COLUMNS",           "選択した列"},
    // LABEL: Generic Properties
    {"GENERIC",                    "共有プロパティ"},
    // LABEL: Dashboard
    {"GROUP_DASHBOARD",            "ダッシュボード"},
    // MESSAGE_ACTION: Please type the Abbreviation for {0}
    {"EMPTY_ABBREVIATION",         "{0}の略語が空です。"},
    // TIP: A loop has been detected - the newly added members now include {0}
    {"GROUP_ADMIN_LOOP_DETECTED",  "ループが検出されました。新しく追加されたメンバーに{0}が含まれています。"},
    // TIP: A loop has been detected - the newly added component now include {0}
    {"SYSTEM_ADMIN_LOOP_DETECTED", "ループが検出されました。新しく追加されたコンポーネントに{0}が含まれています。"},
    // TEXT: With this page, you can customize the display options, layout and behavior of the Dashboard.
    {"DASHBD_SEGMENT_HEADER",      "このページを使用すると、ダッシュボードの表示形式と動作をカスタマイズできます。"},
    // LABEL: Refresh Time (minutes)
    {"DASHBD_REFRESH_TIME",        "リフレッシュ頻度(分)"},
    // NOT_ASSO: Dashboard Target View 
    {"DASHBD_TGT_VIEW_TYPE",       "ダッシュボード・ビュー"},
    // NOT_ASSO: Show all individual targets
    {"DASHBD_FULL_VIEW_TEXT",      "個々のターゲットをすべて表示"},
    // NOT_ASSO: Show rollup by target type
    {"DASHBD_ROLLUP_VIEW_TEXT",    "ターゲット・タイプ別グループ"},
    // LABEL: Configure parameters for the dashboard. The Dashboard displays the status and alerts associated with a group's members in a graphical format.
    {"DASHBD_COLUMN_TEXT",         "ダッシュボードのパラメータを指定します。ダッシュボードには、{0}のメンバーに関連する現行のステータスとアラートがグラフィック形式で表示されます。"},
    // LABEL: Configure parameters for the dashboard. The Dashboard displays the status and alerts associated with a system's components in a graphical format.
    {"SYSTEM_DASHBD_COLUMN_TEXT",  "ダッシュボードのパラメータを指定します。ダッシュボードには、{0}のコンポーネントに関連する現行のステータスとアラートがグラフィック形式で表示されます。"},
    // LABEL: You can specify the column label of the dashboard on the Abbreviation field on the Columns tab.
    {"DASHBD_HINT_TEXT",           "ダッシュボードの列ラベルは、「列」サブタブの「略語」フィールドで指定できます。"},
    // LABEL: To add an association, select the source target, press the [Shift] key and select one or more associated targets. Then, right-click on any target icon that is highlighted and select "Add association". To delete the association, right-click on the link and select "Delete association".
    {"EDIT_ASSOCIATION_TIP",       "アソシエーションを追加するには、ソース・ターゲットを選択し、[Shift]キーを押しながら、関連付ける1つ以上のターゲットを選択します。次に、ハイライト表示されたターゲット・アイコンのいずれかを右クリックして「アソシエーションの追加」を選択します。アソシエーションを削除するには、リンクを選択して右クリックし、「アソシエーションの削除」を選択します。"},
    // NOT_ASSO: Following table shows the associations between system components. To add or delete associations between two system components, use the table.
    {"EDIT_TEXTUAL_TOPOLOGY_MSG",  "システム・コンポーネント間のアソシエーションを追加または削除するには、次の表を使用します。"},
    // LABEL: Layout Mode
    {"LAYOUT_MODE",                "レイアウト・モード"},
    // LABEL: Oracle Enterprise Manager generates the graph layout (automatic).
    {"AUTOMATIC_LAYOUT",           "Enterprise Managerがグラフのレイアウトを行います。(自動)"},
    // LABEL: You generate the graph layout (manual).
    {"MANUAL_LAYOUT",              "ユーザーがグラフのレイアウトを行います。(手動)"},
    // LABEL: Background Image
    {"BACKGROUND_IMAGE",           "背景イメージ"},
    // LABEL: Icon Size
    {"ICON_SIZE",                  "アイコン・サイズ"},
    // LABEL: Preview
    {"PREVIEW_TEXT",               "プレビュー"},
    // LABEL: Remove
    {"REMOVE_TEXT",                "削除"},
    // TIP: {0} {1} has been added successfully.
    {"COMMIT_CREATE_SUCCESS",      "{0} {1}が追加されました。"},
    // TIP: {0} {1} has been modified successfully.
    {"COMMIT_EDIT_SUCCESS",        "{0} {1}は正常に変更されました。"},
    // LABEL: Choose the combination of graphs you wish to use on the Group Charts Page.  By default all graphs that apply to the included Target Types for this {0} have been added.
    {"CHART_SEGMENT_INSTRUCTION_TEXT", "{0}のグラフ・ページに表示するグラフを指定してください。デフォルトでは、この{0}に含まれるターゲット・タイプでよく使用されるグラフが追加されます。"},
    // LABEL: Select the targets type and metric you wish to use.  Then select the Group Chart types you wish to monitor.
    {"ADD_CHART_INSTRUCTION_TEXT", "ターゲットのタイプと使用するメトリックを選択します。その後、監視が必要なグラフ・タイプを選択します。"},
    // LABEL: Select the Group Chart types you wish to monitor.
    {"EDIT_CHART_INSTRUCTION_TEXT", "監視が必要なグラフ・タイプを選択します。"},
    // MESSAGE_ACTION: Metric is not available to use.  Please select another type.
    {"ADD_CHART_NO_METRIC",        "メトリックを使用できません。別のタイプを選択してください。"},
    // LABEL: You may re-order the charts in the group chart page as they will display in a left to right then top down order starting with 3 per row.
    {"REORDER_CHART_INSTRUCTION_TEXT", "グラフは1行に3つずつ、左から右、上から下に表示されます。"},
    // LABEL: Choose the Columns and Abbreviations that will be displayed in the Group Member page and Dashboard associated with the {0}.  The Abbreviations need to be short enough to be displayed in the Dashboard.
    {"COLUMN_SEGMENT_INSTRUCTION_TEXT", "これらの列と略語は、{0}のメンバー・ページおよびダッシュボードに表示されます。略語はダッシュボードに収まるように短くする必要があります。"},
    // LABEL: Choose the Columns and Abbreviations that will be displayed in the Component Page and Dashboard associated with the {0}.  The Abbreviations need to be short enough to be displayed in the Dashboard.
    {"SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT", "これらの列と略語は、{0}のコンポーネント・ページおよびダッシュボードに表示されます。略語はダッシュボードに収まるように短くする必要があります。"},
    // LABEL: Select the column of the member-target-type that will be displayed in the Group Member page and Dashboard.  The &quot;Common Property&quot; columns will be applicable for all target types.
    {"MODIFY_COLUMN_INSTRUCTION_TEXT", "メンバー・ターゲット・タイプの列を選択します。すべてのメンバー・タイプに適用可能な列は「共有プロパティ」タイプの列です"},
    // LABEL: Select the column of the component-target-type that will be displayed in the Component Member page and Dashboard.  The &quot;Common Property&quot; columns will be applicable for all component types.
    {"SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT", "コンポーネント・ターゲット・タイプの列を選択します。すべてのコンポーネント・タイプに適用可能な列は「共有プロパティ」タイプの列です"},
    // LABEL: Select the member types for the Members in this {0}.
    {"CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT", "この{0}に含まれるメンバーのメンバー・タイプを選択します"},
    // LABEL: Define redundancy group for given members that have the same target type and configured to provide redundancy semantics. A redundancy group behaves as a single logical target supporting status (availability) metrics. For a redundancy group at least one member target must be UP for the group to be declared as UP (available).
    {"CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT", "冗長性セマンティクスを提供するように構成された同じタイプのターゲットがある場合は、冗長性グループを定義します。冗長性グループは、ステータス(可用性)メトリックをサポートする1つの論理ターゲットのように動作します。少なくとも1つのメンバー・ターゲットがUPである場合、UP(使用可能)とみなされます。"},
    // LABEL: Displays the targets with the highest peak value for a metric.
    {"CHART_PEAK_TARGET",          "メトリック値の最も高い上位ターゲットを表示します。"},
    // LABEL: Displays the targets with the highest average for a metric.
    {"CHART_HIGH_AVG",             "メトリックの平均が最も高い上位ターゲットを表示します。"},
    // LABEL: Displays the targets with the lowest average for a metric.
    {"CHART_LOW_AVG",              "メトリックの平均が最も低い上位ターゲットを表示します。"},
    // LABEL: Displays a graph of summary information between all targets of specified type.
    {"CHART_SUMMERY_METRIC",       "指定したタイプの全ターゲット間のサマリー情報のグラフです。"},
    // LABEL: Display all targets individually
    {"DASHBOARD_SHOW_BY_TARGET",   "すべてのターゲットを表示します。"},
    // LABEL: Display a list of target types that link to individual Dashboard views for each target of that type.
    {"DASHBOARD_SHOW_BY_GROUP",    "そのタイプのターゲットに対する個別のダッシュボード・ビューにリンクするターゲット・タイプのリストを表示します。"},
    // TABLE_COLUMN: Timezone has not been set.
    {"TIMEZONE_NOT_SET",           "タイムゾーンが設定されていません。"},
    // TABLE_COLUMN: Not Specified
    {"NONE_SPECIFIED",             "未指定"},
    // NOT_ASSO: {0}:{1}
    {"PROGRESS_HEADER",            "{0}:{1}"},
    {"CREATION_IN_PROGRESS",       "{0}:{1}の作成の進行中"},
    {"MODIFICATION_IN_PROGRESS",   "{0}:{1}の変更の進行中"},
    {"RETRIEVAL_IN_PROGRESS",      "表示データの取得の進行中"},
    // LABEL: Icon Key
    {"SYSTEM_TOPO_LEGEND_HEADER",       "トポロジ・アイコン・キー"},
    // LABEL: Icons
    {"ICONS",                      "アイコン"},
    // LABEL: General
    {"GENERAL",                    "一般"},
    // LABEL: Database
    {"DATABASE",                   "Database"},
    // LABEL: Collaboration Suite
    {"COLLABORATION_SUITE",        "Collaboration Suite"},
    // LABEL: Application Server
    {"APPLICATION_SERVER",         "Application Server"},
    // LABEL: PeopleSoft
    {"PEOPLESOFT",                 "PeopleSoft"},
    // LABEL: Statuses
    {"STATUSES",                   "ステータス"},
    // LABEL: Generic Target
    {"GENERIC_TARGET",             "汎用ターゲット"},
    // LABEL: Mail
    {"MAIL",                       "Mail"},
    // LABEL: Voicemail & Fax
    {"VOICEMAIL_FAX",              "Voicemail & Fax"},
    // LABEL: Calendar
    {"CALENDAR",                   "Calendar"},
    // LABEL: Content Services
    {"CONTENT_SERVICES",           "Content Services"},
    // LABEL: Real-Time Collaboration
    {"REAL_TIME_COLLABORATION",    "Real-Time Collaboration"},
    // LABEL: Mobile Collaboration
    {"MOBILE_COLLABORATION",       "Mobile Collaboration"},
    // LABEL: Collaboration Suite Search
    {"COLLABORATION_SUITE_SEARCH", "Collaboration Suite Search"},
    // LABEL: Discussions
    {"DISCUSSIONS",                "Discussions"},
    // LABEL: Workspaces
    {"WORKSPACES",                 "Workspaces"},
    // LABEL: Web Access Client
    {"WEB_ACCESS_CLIENT",          "Web Access Client"},
    // LABEL: Oracle Internet Directory
    {"ORACLE_INTERNET_DIRECTORY",  "Oracle Internet Directory"},
    // LABEL: Identity Management
    {"IDENTITY_MANAGEMENT",        "Identity Management"},
    // LABEL: Single Sign-On
    {"SINGLE_SIGN_ON",             "シングル・サインオン"},
    // TEXT: Following table lists the charts.
    {"CHART_TABLE_SUMMARY",        "次の表には、グラフのリストが表示されています。"},
    // TEXT: Following table lists the columns.
    {"COLUMN_TABLE_SUMMARY",       "次の表には、列のリストが表示されています。"},
    // TEXT: Following table lists the members and their status.
    {"MEMBER_TABLE_SUMMARY",       "次の表には、メンバーとそのステータスのリストが表示されています。"},
    // TEXT: Following table lists the associations between the targets.
    {"TOPOLOGY_TABLE_SUMMARY",     "次の表には、ターゲット間のアソシエーションが表示されています。"},
    // LABEL: System Membership Changes
    {"SYSTEM_MEMBERSHIP_HISTORY",  "システム・メンバーシップの変更"},
    // NOT_ASSO: Membership changes detected to a system in the last 7 days 
    {"SYSTEM_MEMBERSHIP_HISTORY_DESC",  "過去7日間に検出されたシステム・メンバーシップの変更"}
  };
}
