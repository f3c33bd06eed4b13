/*
 * Supplies the Traditional Chinese text for the save-configuration and collect-configuration
 * pages, used when a ResourceBundle of this family is requested for the zh_TW locale. It carries
 * the same keys as the zh_CN bundle. A key missing from both falls through to the parent bundle of
 * the family.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the _zh_TW suffix on its name, so the class name
 * and package must match the base bundle it translates.
 */
public class SaveConfigMsg_zh_TW extends ListResourceBundle {
  /**
   * Hands back the static array directly; ListResourceBundle builds its lookup map from it once,
   * lazily.
   */
  public Object[][] getContents(){return contents;}
  /**
   * Rows are key and text pairs, and a null in either column makes the first lookup throw
   * NullPointerException. Placeholders such as {0} keep their index when a translation reorders
   * the sentence, so callers pass values in the same order for every locale.
   */
  static final Object[][] contents = new Object[][] {
    { "TITLE_SAVECONFIG", "Oracle Enterprise Manager - 儲存組態" } ,
    { "HDR_SAVECONFIG", "儲存組態" } ,
    { "MSG_SAVECONFIG", "當作時間點歷史記錄的已儲存組態, 可於稍後進行檢視或比較時參照." } ,
    { "MSG_SAVE_COMPOSITE_CONFIG", "另外也儲存此 {1} 的所有 {0} 的組態" } ,
    { "HDR_CONFIRMATION", "確認" } ,
    { "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM", "{3} {4} 的 {1} {2} 的 {0} 組態已順利儲存" } ,
    { "HDR_COMPOSITE_CONFIG_SAVE_ERROR", "{3} {4} 的 {1} {2} 的 {0} 組態因各種錯誤而未儲存" } ,
    { "TXT_SHOW_DETAILS", "顯示詳細資訊" } ,
    { "TXT_HIDE_DETAILS", "隱藏詳細資訊" } ,
    { "MSG_SAVECONFIG_TOREPOS", "儲存至 Enterprise Manager 儲存區域" } ,
    { "MSG_SAVECONFIG_TOREPOS1", "允許與其他管理員共用, 而且以後可以使用「儲存的組態」頁面來參考." } ,
    { "MSG_SAVECONFIG_TOFILE", "匯出至檔案" } ,
    { "MSG_SAVECONFIG_TOFILE1", "允許與其他使用不同儲存區域的 Enterprise Manager 環境共用組態." } ,
    { "ALL_COUNT_MSG", "全部" } ,
    { "NONE_COUNT_MSG", "無" } ,
    { "MSG_DESCRIPTION", "說明" } ,
    { "DEFAULT_MEMBERS_STRING", "成員" } ,
    { "COL_TARGET_NAME", "目標名稱" } ,
    { "COL_TARGET_TYPE", "目標類型" } ,
    { "COL_COLLECTION_TIME", "已收集" } ,
    { "COL_ERROR_MSG", "訊息" } ,
    { "SAVE_CONFIG_PROGRESS_MESSAGE", "儲存組態進行中" } ,
    { "SAVE_CONFIG_PROGRESS_PAGE_HEADER", "儲存 {0} 組態" } ,
    { "SAVE_CONFIG_UI_ERROR", "儲存組態時發生錯誤" } ,
    { "SQL_ERROR_CODE", "SQL 錯誤代碼: {0}" } ,
    { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE", "正在儲存 {0} 組態" } ,
    { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE", "根據要儲存之「組態」資訊量的不同, 這項作業可能需要一段時間才能完成." } ,
    { "REFRESH_CONFIG_PROGRESS_MESSAGE", "收集組態進行中" } ,
    { "REFRESH_CONFIG_PROGRESS_PAGE_HEADER", "收集 {0} 組態" } ,
    { "REFRESH_CONFIG_UI_ERROR", "收集 {0} 的組態資訊時發生錯誤" } ,
    { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE", "正在收集 {0} 組態" } ,
    { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE", "根據要收集之組態資訊量的不同, 這項作業可能需要一段時間才能完成." }
   };
};
