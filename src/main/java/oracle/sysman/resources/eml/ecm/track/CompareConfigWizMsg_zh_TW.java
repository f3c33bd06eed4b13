/*
 * Supplies the Traditional Chinese (Taiwan) texts for the compare-configuration wizard as a
 * ListResourceBundle. Each row pairs a key constant from CompareConfigWizMsgID with its localized
 * string. ResourceBundle.getBundle picks this class for the zh_TW locale because of the _zh_TW
 * suffix on the base name CompareConfigWizMsg. Keys missing here are looked up in whatever parent
 * bundles that lookup chain provides. Page headers, window titles, buttons, table column labels
 * and messages all live in the one static contents array, which is the class's only state.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle calls getContents the first time the bundle is searched. It builds a
 * key-to-value map from the rows and serves later getString or getObject calls from that map. A
 * null key or value in any row makes that load throw NullPointerException. If two rows carry the
 * same key string, the later row replaces the earlier one, so each ID constant should appear only
 * once. Several different constants map to the same Chinese text, for example LBL_NAME and
 * LBL_TARGET_NAME; a change to one row does not affect the other.
 */
public class CompareConfigWizMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static array itself, not a copy, so every call hands back the same rows. Some
   * entries contain argument slots that the lookup returns unfilled, and the caller must supply
   * the matching arguments. The job name has {0}, the job description has {0} and {1}, and the job
   * confirmation and missing-URL messages each have {0}. For example, filling the job description
   * with two configuration names yields one sentence naming both. The escaped quotes around {0} in
   * the confirmation text are Java string escapes, so the stored text holds plain double quotes.
   */
  public Object[][] getContents() { return contents; }

  /***
   *  The resource strings for the Translations.
   */
  static final Object[][] contents =
  {
  
    // Page Headers
  
    { CompareConfigWizMsgID.COMPARE_CONFIGURATIONS_HDR,     "比較組態" },
    { CompareConfigWizMsgID.COMPARE_FIRST_CONFIG_HDR,       "比較組態: 第一個組態" }, 
    { CompareConfigWizMsgID.COMPARE_SECOND_CONFIG_HDR,      "比較組態: 第二個組態" }, 
    { CompareConfigWizMsgID.ADDMORE_CONFIGS_HDR,            "比較組態: 新增組態" }, 
    { CompareConfigWizMsgID.TITLE_COMPARE_FIRST_CONFIG,     "Oracle Enterprise Manager - 比較組態: 第一個組態" },
    { CompareConfigWizMsgID.TITLE_COMPARE_SECOND_CONFIG,    "Oracle Enterprise Manager - 比較組態: 第二個組態" },
    { CompareConfigWizMsgID.TITLE_ADDMORE_CONFIGS,          "Oracle Enterprise Manager - 比較組態: 新增組態" },
    { CompareConfigWizMsgID.COMPARE_WIZ_FIRSTCONFIG, "第一個組態" },
    { CompareConfigWizMsgID.COMPARE_WIZ_COMPARISONCONFIGS,     "比較組態" },
    { CompareConfigWizMsgID.COMPARE_WIZ_SCHEDULE, "排程" },
    { CompareConfigWizMsgID.COMPARE_WIZ_REVIEW, "複查" },
  
    { CompareConfigWizMsgID.CTX_FIRST_CONFIG_TARGET_LBL,         "第一個組態目標" },
    { CompareConfigWizMsgID.CTX_FIRST_CONFIG_TARGET_TYPE_LBL, "第一個組態目標類型" },
    { CompareConfigWizMsgID.CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL, "已收集" },
    { CompareConfigWizMsgID.SEARCH_NO_LBL, "" },
    { CompareConfigWizMsgID.SEARCH_CONFIG_LBL, "搜尋" },
    { CompareConfigWizMsgID.SEARCH_LATEST_CONFIG_LBL, "最新組態" },
    { CompareConfigWizMsgID.SEARCH_SAVED_CONFIG_LBL, "儲存的組態" },
    { CompareConfigWizMsgID.BTN_COMPARE_CONFIGURATION,     "比較組態" },
    { CompareConfigWizMsgID.BTN_COMPARE_CONFIGURATION_JOB,         "與多個組態比較 (工作)" },
    { CompareConfigWizMsgID.BTN_GO_SEARCH, "執行" },
    { CompareConfigWizMsgID.BTN_ADD_CONFIGURATIONS,     "新增組態" },
    { CompareConfigWizMsgID.BTN_IMPORT_CONFIG,         "匯入" },
    { CompareConfigWizMsgID.MSG_NO_ITEMS_FOUND,             "(沒有組態)" },
    { CompareConfigWizMsgID.MSG_SELECT_ROW,                 "選取資料列" },
    { CompareConfigWizMsgID.MSG_NOT_AVAILABLE,              "n/a" },
    { CompareConfigWizMsgID.MSG_ERROR,                      "錯誤" },
    { CompareConfigWizMsgID.MSG_WARNING,                    "警告" },
    { CompareConfigWizMsgID.MSG_NOSELECT,                   "您至少必須選取一個比較組態才能繼續." },
    { CompareConfigWizMsgID.MSGHDR_NOSELECT,                "未選取比較組態" },
    { CompareConfigWizMsgID.MSG_NOSELECT_SINGLE,            "您必須選取一個比較組態才能比較." },
  
    { CompareConfigWizMsgID.MSG_SCHEDULE_PAST,           "此工作的單次排程目前是過去的時間, 請選取其他排程時間." },
    { CompareConfigWizMsgID.MSGHDR_SCHEDULE_PAST,        "工作排程時間是過去的時間" },
  
    { CompareConfigWizMsgID.MSG_COMPARE_JOB_CONFIRM,        "已順利送出組態比較工作 \"{0}\". 按一下「確定」即可檢視工作結果." },
  
    // Multi Config Columns 
  
    { CompareConfigWizMsgID.LBL_CONFIG_GUID, "組態 Guid" },
    { CompareConfigWizMsgID.LBL_SNAPSHOT_TYPE, "快照類型" },
    { CompareConfigWizMsgID.LBL_DISPLAY_TARGET_NAME,         "目標名稱" },
    { CompareConfigWizMsgID.LBL_DISPLAY_TARGET_TYPE, "目標類型" },
    { CompareConfigWizMsgID.LBL_TARGET_NAME,         "目標名稱" },
    { CompareConfigWizMsgID.LBL_TARGET_TYPE, "目標類型" },
    { CompareConfigWizMsgID.LBL_COLLECTED_TIME, "收集時間" },
    { CompareConfigWizMsgID.LBL_NAME,        "目標名稱" },
    { CompareConfigWizMsgID.LBL_TYPE, "目標類型" },
    { CompareConfigWizMsgID.LBL_SAVED_TIME, "已儲存至儲存區域" },
    { CompareConfigWizMsgID.LBL_DESC,     "說明" },
    { CompareConfigWizMsgID.LBL_OWNER, "擁有者" },
    { CompareConfigWizMsgID.LBL_SCHEDULE,         "排定時間" },
    { CompareConfigWizMsgID.LBL_JOBNAME,         "工作名稱" },
    { CompareConfigWizMsgID.LBL_COLLECTED_BEFORE,         "收集早於" },
    { CompareConfigWizMsgID.LBL_COLLECTED_AFTER,         "收集晚於" },
    { CompareConfigWizMsgID.LBL_LIST_TARGETS,         "目標清單" },
    { CompareConfigWizMsgID.LBL_COLL_TIME_LATEST, "最新組態" },
    { CompareConfigWizMsgID.LBL_COLL_TIME_UNAVAILABLE, "無法取得" },
    { CompareConfigWizMsgID.TXT_MULTIPLE_CONFIGS,             "<多個組態>" },
  
    
    //Table Headers
    
    { CompareConfigWizMsgID.HDR_TARGET_SEL,         "選取目標" },
    { CompareConfigWizMsgID.COMPARED_CONFIGURATION_LABEL, "比較的組態" },
    { CompareConfigWizMsgID.COMPARISON_RESULT_COLUMN_HDR,     "比較結果" },
    { CompareConfigWizMsgID.CONFIGURATION_FOR_COLUMN_HDR, "項目組態" },
    { CompareConfigWizMsgID.MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR,     "排定的組態比較摘要" },
    { CompareConfigWizMsgID.ALL_TARGETS,         "所有目標" },
    { CompareConfigWizMsgID.HOST_TARGET,         "主機" },
    { CompareConfigWizMsgID.DATABASE_TARGET,         "資料庫" },
    { CompareConfigWizMsgID.IAS_TARGET,         "應用程式伺服器" },
  
    // Misc Msgs
  
    { CompareConfigWizMsgID.COMPARE_JOBNAME,            "組態比較工作 {0}" },
    { CompareConfigWizMsgID.COMPARE_JOBDESC,            "比較組態: {0} 與 {1}" },
  
      { CompareConfigWizMsgID.FIRST_CONFIG_PAGE_INFO,         "選取要比較的「第一個組態」." },
  
      { CompareConfigWizMsgID.SECOND_CONFIG_PAGE_INFO,         "選取要與「第一個組態」比較的「第二個組態」." },
  
      { CompareConfigWizMsgID.COMPARISON_CONFIGS_PAGE_INFO,         "下列是將與與「第一個組態目標」比較的組態. 按一下「新增組態」來填入清單." },
  
      { CompareConfigWizMsgID.ADDMORE_CONFIGS_PAGE_INFO,         "搜尋並選取一或多個要與「第一個組態」比較的組態." },
  
      { CompareConfigWizMsgID.COMPARISON_CONFIGS_REVIEW_PAGE_INFO,         "將排定「第一個組態」與下列「組態」進行比較." },
  
    { CompareConfigWizMsgID.MSG_NO_JOB_RESULT,  "已經排定「比較工作」. 請重新整理以檢視比較工作結果摘要." },
    { CompareConfigWizMsgID.MSG_COMPARE_URL_NOT_FOUND,  "已順利完成比較 {0} 組態, 但是找不到「比較結果」頁面." },
  
    { CompareConfigWizMsgID.ERROR_MSG_TITLE,                "錯誤" },
    { CompareConfigWizMsgID.WARNING_MSG_TITLE,              "警告" },
    { CompareConfigWizMsgID.INFO_MSG_TITLE,                 "資訊" },
    { CompareConfigWizMsgID.TITLE_VIEW_URL_MISSING,         "遺漏檢視組態頁面" },
    { CompareConfigWizMsgID.TITLE_COMPARE_URL_MISSING,      "遺漏比較結果頁面" },
    { CompareConfigWizMsgID.MSG_VIEW_URL_MISSING,         "找不到 {0} 的檢視組態詳細資訊頁面" },
    { CompareConfigWizMsgID.MSG_COMPARE_URL_MISSING,         "找不到 {0} 的檢視組態比較詳細資訊" },
  
    { CompareConfigWizMsgID.MSG_FIRST_CONFIG_INFO_ERROR_HDR,         "在儲存區域中尋找第一個組態時發生錯誤:" },
    { CompareConfigWizMsgID.MSG_FIRST_CONFIG_INFO_ERROR,         "無法載入第一個組態的資料. 階段作業可能已經終止, 或者選取的第一個組態可能已經更新或自儲存區域刪除. 請重新選取第一個組態, 或按「取消」結束比較精靈." },
    { CompareConfigWizMsgID.MSG_FIRST_CONFIG_NOSELECT,         "未選取任何組態. 請選取第一個組態以繼續比較." },
  
      { CompareConfigWizMsgID.SUMMARY_SELECTCONFIGITEM,         "此表格顯示的是您可以選取進行比較的組態清單." },
      { CompareConfigWizMsgID.SUMMARY_SELECTEDCONFIGITEMS,         "此表格顯示的是選取的比較組態清單." },
    { CompareConfigWizMsgID.MSG_REMOVE_ERROR,         "選取的資料列已經無效." },
    { CompareConfigWizMsgID.REMOVE_ERROR,             "移除時發生錯誤" },
    };
}
