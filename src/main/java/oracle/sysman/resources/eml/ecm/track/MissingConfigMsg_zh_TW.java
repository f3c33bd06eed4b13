/*
 * Supplies Traditional Chinese text for the missing-configuration screen, and getBundle picks it
 * for zh_TW requests from the class name suffix. zh_CN and zh_TW share the language zh but differ
 * in country, so getBundle tells the two classes apart by the country part. ListResourceBundle
 * loads the rows from getContents into a map on the first lookup and falls back to the parent
 * bundle for keys it lacks. For host1, MSG_COLLECTION_OF formats to " 在收集 host1 時".
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The base class supplies key lookup and listing. Keys are case-sensitive, so the key "Group" here
 * would not answer a lookup of "GROUP" or "group".
 */
public class MissingConfigMsg_zh_TW extends ListResourceBundle
{
  /**
   * Keys must match the other locale files exactly, including "Group" and "Cluster Database".
   * MSG_COLLECTION_OF keeps its leading space and {0} slot for MessageFormat.
   */
  static final Object[][] contents =
  {
    { "TITLE_COLLECTION_STATUS", "主機組態收集問題" },
    { "HDR_COLLECTION_STATUS", "主機組態收集問題" },
    { "MSG_COLLECTION_STATUS", "依照預設, 每天會收集一次組態資訊. 請按「說明」瞭解詳細資訊." },
    { "HDR_MISSING_CONFIGURATION", "遺漏組態資訊" },
    { "MSG_NO_ITEMS_FOUND", "(沒有收集錯誤)" },
    { "BTN_REFRESH_HOST_CONFIGURATION", "重新整理主機" },
    { "BTN_REFRESH_ALL_HOSTS", "重新整理多個主機" },
    { "HDR_RELATED_LINKS", "相關連結" },
    { "LNK_LOADER_ERRORS", "系統錯誤" },
    { "LNK_METRIC_ERRORS", "測量結果錯誤" },
    { "LBL_FIX_INVENTORY", "修正產品目錄" },
    { "LBL_MISSING_INVT_TARGETS", "在遠端主機執行" },
    { "LBL_REMOTE_SCRIPT_HOST", "執行命令檔" },
    { "TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - 錯誤詳細資訊" },
    { "HDR_ERROR_DETAILS", "錯誤詳細資訊" },
    { "TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - 警告詳細資訊" },
    { "HDR_WARNING_DETAILS", "警告詳細資訊" },
    { "LBL_NAME", "主機" },
    { "LBL_PROBLEM_TYPE", "問題類型" },
    { "LBL_TIME", "已收集" },
    { "LBL_MESSAGE", "訊息" },
    { "LBL_PAGE_REFRESHED_AT", "重新整理頁面的時間為" },
    { "LBL_DATA_RETRIEVED_AT", "擷取的資料"},
    { "MSG_HOST_NOT_FOUND", "找不到主機組態" },
    { "MSG_ERROR", "錯誤" },
    { "MSG_WARNING",  "警告" },
    { "MSG_CONFIRMATION",  "確認" },
    { "MSG_COLLECTION_OF", " 在收集 {0} 時" },
    { "MSG_INTERNAL_NAME", "(內部名稱)" },
    { "MSG_NOT_AVAILABLE", "N/A" },
    { "MSG_SELECT_ROW", "選取資料列" },
    { "MSG_NO_ITEMS_SELECTED","必須選取主機後才能重新整理主機組態." },
    { "MSG_MISSING_CONFIGURATION","此表格列出您企業中有遺漏組態資訊的所有主機. 您可以選取一個主機, 然後按一下「重新整理」主機, 來收集該主機的組態資訊. 請注意, 表格可能未顯示過期的組態." },

    { "COLLECTION_ERROR_WARNING" , "遺漏組態資訊"},
    
    {"MISSING_TARGET", "不含產品目錄的軟體目標"},
    {"LBL_TARGET_NAME","目標名稱"},
    { "ALL", "全部" },

    { "MISSING_OS", "遺失作業系統" },
    { "MISSING_HARDWARE", "遺失硬體" },
    { "MISSING_ORACLESW", "遺失 Oracle 軟體" },     
    { "ALLHARDWAREPROB", "所有硬體問題" },
    { "ALLOSPROB", "所有作業系統問題" },
    { "ALLORACLESWPROB", "所有 Oracle 軟體問題" },

    { "LBL_SEARCH_CRITERIA", "搜尋" },
    { "BTN_SIMPLE", "簡單按鈕" },
    { "LBL_GROUP_NAME", "群組" },
    { "LBL_VIEW", "檢視" },
    { "Group", "群組" },
    { "Cluster Database", "叢集資料庫" },

    { "ALLTARGETS", "所有目標" },
    { "LBL_COLLECTION_ERROR", "問題類型" },
    { "LBL_TARGETS", "目標" },

    { "LBL_GRP_NAME", "" },
    { "LBL_COMP_PROB_TYPE", "問題類型" },
    { "LBL_TARGET_NAME$", "成員隸屬於" },
    { "LBL_LIST_GROUPS", "群組清單" },
    { "COMP_TYPE_COMPARISON", "是" },
    { "LBL_LIST_TARGETS", "目標清單" },

    {"SUMMARY_MISSINGCONFIGINFO" , "此表格顯示遺漏的組態資訊."},

    /* For refreshing configuration of selected hosts
    */
    { "MSG_REFRESH_HOST_SUCCESS",
      "已順利重新整理選取之主機的組態." },
      
    { "MSG_REFRESH_HOST_ERROR",
      "重新整理選取之主機的組態時發生錯誤." },
  };

  /**
   * ListResourceBundle invokes this once, when it first needs its lookup map. Here the last row
   * has no trailing comma, and Java accepts the array either way.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself. The base class copies the pairs into its own map on the
    // first lookup, so a later change to this array would reach only bundle instances that had not
    // yet built that map.
    return contents;
  }
}
