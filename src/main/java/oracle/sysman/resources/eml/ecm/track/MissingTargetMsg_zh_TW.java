package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Chinese (Traditional) bundle for the missing-target page, picked for the zh_TW locale by its
 * _zh_TW suffix. It carries the same keys in the same order as the zh_CN bundle, so a key added to
 * one needs adding to the other too.
 */
public class MissingTargetMsg_zh_TW extends ListResourceBundle {
  /**
   * Needed public and without arguments so ResourceBundle can create the bundle by reflection.
   */
  public MissingTargetMsg_zh_TW() {
  }

  /**
   * Gives out the static table directly; ListResourceBundle copies the pairs into a map on first
   * lookup, so later changes to the array are never seen.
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
      {"TITLE_COLLECTION_STATUS", "主機組態收集問題"}
    , {"HDR_COLLECTION_STATUS", "主機組態收集問題"}
    //"By default, configuration information is collected once a day. Click 'Help' for more details."
    , {"MSG_COLLECTION_STATUS",
       "依照預設, 每天會收集一次組態資訊. 請按「說明」瞭解詳細資訊."}
    //The table lists all software targets that are missing an inventory.
    , {"HDR_MISSING_TARGET", "不含產品目錄的軟體目標"}
    , {"MSG1_MISSING_TARGET",
       "此表格列出有遺漏產品目錄的所有軟體目標."}
    , {"MSG2_MISSING_TARGET",
       "發生下列其中一種情況時, 目標就會顯示在表格中:"}
    , {"MSG3_MISSING_TARGET",
       " -Enterprise Manager 無法收集「Oracle 軟體產品目錄」."}
    , {"MSG4_MISSING_TARGET",
       " -Enterprise Manager 無法將目標的 Oralce 本位目錄對應到 Oracle 軟體產品目錄中, 收集為部份主機組態的任一個 Oracle 本位目錄."}
    //No missing targets
    , {"MSG_NO_ITEMS_FOUND", "(沒有遺漏目標)"}
    , {"MISSING_TARGET_TIP",
       "若要進一步檢查表格中任一目標的問題, 您可以按照主機連結移至主機首頁, 然後向內展開「組態」子頁籤, 查看收集了什麼「Oracle 軟體產品目錄」, 以及收集時是否發生問題."}
    , {"LBL_TARGET_NAME", "目標名稱"}
    , {"LBL_TARGET_TYPE", "目標類型"}
    , {"LBL_HOST_NAME", "主機"}
    , {"LBL_DIAGNOSTIC", "診斷值"}
    , {"LBL_ORACLE_HOME", "Oracle 本位目錄"}
    , {"LBL_PAGE_REFRESHED_AT", "重新整理頁面的時間為"}
    , {"LBL_DATA_RETRIEVED_AT", "擷取的資料"}
    , {"MSG_ERROR", "錯誤"}
    , {"MSG_WARNING", "警告"}
    // Not available for status
    , {"MSG_NOT_AVAILABLE", "N/A"}
    , {"HDR_RELATED_LINKS", "相關連結"}
    , {"LNK_LOADER_ERRORS", "系統錯誤"}
    , {"LNK_METRIC_ERRORS", "測量結果錯誤"}
    , {"COLLECTION_ERROR_WARNING", "遺漏組態資訊"}
    , {"ALL", "全部"}
    , {"DATABASE", "資料庫"}
    , {"APPSERVER", "應用程式伺服器"}
    , {"Group", "群組"}
    , {"Cluster Database", "叢集資料庫"}
       // Contains title of the search panel
    , {"LBL_SEARCH_CRITERIA", "搜尋"}
    // For Simple and Advanced Selection
    , {"BTN_SIMPLE", "簡單按鈕"}
    // Group Name etc for Simple Selection
    // Contains Label for search drop down option,group
    , {"LBL_GROUP_NAME", "群組"}
    // For Simple Selection
    , {"LBL_TARGET_TYPE_DISPLAY_NAME", "類型顯示名稱"}
     // Contains the label for Group Simple Selection
    , {"LBL_SW_TYPE", "軟體類型"}
    // Contains the options in the search drop down
    // Label which separates members from group name
    , {"LBL_TARGETS", "目標"}
    , {"LBL_GRP_NAME", ""}
    // Search option in dropdown
    , {"ALLTARGETS", "所有目標"}
    // Search option in dropdown
    , {"LBL_TARGET_NAME$", "成員隸屬於"}
    // Contains Link for query selection tab
    , {"LBL_LIST_GROUPS", "群組清單"}
    // Contains Link for simple selection tab
    , {"LBL_LIST_TARGETS", "目標清單"}
    // Summary for Missing Target page
    , {"SUMMARY_MISSINGTARGETINFO", "此表格顯示遺漏的目標資訊."}
  }; // contents
} // class
