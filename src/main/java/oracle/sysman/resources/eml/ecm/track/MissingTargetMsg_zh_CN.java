package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Chinese (Simplified) bundle for the missing-target page. ResourceBundle picks it for the zh_CN
 * locale by the _zh_CN suffix, so the class name must keep that form. Keys must match the base
 * bundle exactly; a key absent here falls back to the parent bundle. Some keys hold spaces or a
 * trailing "$" and are looked up as written.
 */
public class MissingTargetMsg_zh_CN extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so a public no-argument constructor
   * must stay.
   */
  public MissingTargetMsg_zh_CN() {
  }

  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads it once
   * into its own lookup map, so callers should not change the array.
   */
  public Object[][] getContents() {
    return contents;
  }

  // LOCALIZE THE FOLLOWING. DO NOT LOCALIZE THE KEY.
  // E.g., {"LBL_YES", "Yes"}, can be localized as {"LBL_YES", "Oui"},
  //       but not {"LBL_UI", "Oui"}
  // Also note that certain strings have special number after them
  // Replace it with the appropriate localized String
  static final Object[][] contents = {
      {"TITLE_COLLECTION_STATUS", "主机配置收集问题"}
    , {"HDR_COLLECTION_STATUS", "主机配置收集问题"}
    //"By default, configuration information is collected once a day. Click 'Help' for more details."
    , {"MSG_COLLECTION_STATUS",
       "默认情况下, 配置信息每天收集一次。单击“帮助”可获取详细资料。"}
    //The table lists all software targets that are missing an inventory.
    , {"HDR_MISSING_TARGET", "没有清单的软件目标"}
    , {"MSG1_MISSING_TARGET",
       "此表列出了缺少清单的所有软件目标。"}
    , {"MSG2_MISSING_TARGET",
       "如果满足以下任一条件, 目标将显示在该表中:"}
    , {"MSG3_MISSING_TARGET",
       " -Enterprise Manager 无法收集 Oracle 软件清单。"}
    , {"MSG4_MISSING_TARGET",
       " -Enterprise Manager 无法使目标的 Oracle 主目录与作为主机配置的一部分而收集的 Oracle 软件清单中的任何 Oracle 主目录相匹配。"}
    //No missing targets
    , {"MSG_NO_ITEMS_FOUND", "(没有缺少的目标)"}
    , {"MISSING_TARGET_TIP",
       "要进一步检查表中任何目标的问题, 可以使用主机链接进入主机主页, 然后钻入“配置”子选项卡, 查看已收集的 Oracle 软件清单并查看收集该清单时是否存在问题。"}
    , {"LBL_TARGET_NAME", "目标名称"}
    , {"LBL_TARGET_TYPE", "目标类型"}
    , {"LBL_HOST_NAME", "主机"}
    , {"LBL_DIAGNOSTIC", "诊断"}
    , {"LBL_ORACLE_HOME", "Oracle 主目录"}
    , {"LBL_PAGE_REFRESHED_AT", "页刷新"}
    , {"LBL_DATA_RETRIEVED_AT", "数据检索时间"}
    , {"MSG_ERROR", "错误"}
    , {"MSG_WARNING", "警告"}
    // Not available for status
    , {"MSG_NOT_AVAILABLE", "N/A"}
    , {"HDR_RELATED_LINKS", "相关链接"}
    , {"LNK_LOADER_ERRORS", "系统错误"}
    , {"LNK_METRIC_ERRORS", "度量错误"}
    , {"COLLECTION_ERROR_WARNING", "缺少配置信息"}
    , {"ALL", "全部"}
    , {"DATABASE", "数据库"}
    , {"APPSERVER", "应用程序服务器"}
    , {"Group", "组"}
    , {"Cluster Database", "集群数据库"}
    // Contains title of the search panel
    , {"LBL_SEARCH_CRITERIA", "搜索"}
    // For Simple and Advanced Selection
    , {"BTN_SIMPLE", "简单按钮"}
    // Group Name etc for Simple Selection
    // Contains Label for search drop down option,group
    , {"LBL_GROUP_NAME", "组"}
    // For Simple Selection
    , {"LBL_TARGET_TYPE_DISPLAY_NAME", "类型显示名称"}
     // Contains the label for Group Simple Selection
    , {"LBL_SW_TYPE", "软件类型"}
    // Contains the options in the search drop down
    // Label which separates members from group name
    , {"LBL_TARGETS", "目标"}
    , {"LBL_GRP_NAME", ""}
    // Search option in dropdown
    , {"ALLTARGETS", "所有目标"}
    // Search option in dropdown
    , {"LBL_TARGET_NAME$", "成员属于"}
    // Contains Link for query selection tab
    , {"LBL_LIST_GROUPS", "组列表"}
    // Contains Link for simple selection tab
    , {"LBL_LIST_TARGETS", "目标列表"}
    // Summary for Missing Target page
    , {"SUMMARY_MISSINGTARGETINFO", "此表显示缺少的目标信息。"}
  }; // contents
} // class
