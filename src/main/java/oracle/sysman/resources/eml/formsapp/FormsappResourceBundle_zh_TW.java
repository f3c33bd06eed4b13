/*
 * Supplies the Traditional Chinese (Taiwan) text for the Forms application monitoring pages,
 * covering transaction recording steps, end-user performance monitoring setup, Apache log
 * configuration, section configuration, the Forms actions watch list and error messages. Each
 * entry pairs a string key with its translated text. FormsappStr reads these keys through a bundle
 * named FormsappResourceBundle. The _zh_TW suffix follows the Java naming rule that ResourceBundle
 * uses to pick a locale-specific class for that base name. Entries containing {0}, {1} or {2} are
 * MessageFormat patterns, and FormsappStr fills them only when arguments are passed.
 */
package oracle.sysman.resources.eml.formsapp;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the key lookup, so this class only has to hand over the table. The
 * lookup map is built from getContents the first time a key is asked for, and every later call on
 * the same instance reuses it. A key that is not in the table raises MissingResourceException
 * unless a parent bundle supplies it. FormsappStr catches that exception and returns the key
 * itself.
 */
public class FormsappResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its map. Each inner array must hold exactly a String
   * key at index 0 and its value at index 1, or loading the bundle fails.
   */
  public Object[][] getContents()
  {
    // Each call returns the same static array rather than a copy, so every instance of this bundle
    // reads one shared table.
    return contents;
  }

  /**
   * The table is ordered only for readability, and lookup does not depend on position. Placeholder
   * indexes must match the argument array the caller passes to FormsappStr.getMessage. For
   * example, TEXTBOX_CHANGED needs three arguments: with the arguments ("A", "B", "C"), {0}
   * becomes A and {2} becomes C. MessageFormat prints a placeholder with no matching argument
   * literally, such as {2}. The one-argument getMessage skips formatting, so a key such as
   * MONITORING_CONFIG fetched that way still shows {0}. The double quotes escaped with a backslash
   * are ordinary Java string escapes. Because the patterns pass through MessageFormat, adding an
   * apostrophe to a pattern would start quoted text and stop the placeholders after it from being
   * filled. Keys must stay identical to those in the other locale bundles, or this locale falls
   * back to another bundle or to the bare key.
   */
  static final Object[][] contents = {
                                     { "FORMSAPP_TASKS", "Forms 應用程式作業" },
                                     { "FORMS_TEST_OPTION_HEADER", "Forms 交易" },
                                     { "FORMS_TEST_OPTION_RECORD", "錄製 Forms 交易" },
                                     { "FORMS_RECORDING_INSTRUCTION", "請在位址列中輸入要錄製的 Forms URL." },
                                     { "FORMS_RECORDING_HEADER", "錄製 Forms 交易" },
                                     { "FORMS_DATA_POST_COMPLETED", "已順利錄製 Forms 交易!" },

                                     { "FORMS_TXN_REC_INST_INTRO", "若要錄製「Forms 交易」, 請執行下述動作:" },
                                     { "FORMS_TXN_REC_INST_STEP_1", "1.  按一下「開始」. 這會開啟一個用來錄製 Forms 交易的瀏覽器視窗." },
                                     { "FORMS_TXN_REC_INST_STEP_2", "2.  輸入要錄製之 Forms 交易的 URL. 這項作業只會錄製與 Forms 有關的活動." },
                                     { "FORMS_TXN_REC_INST_STEP_3", "3.  若要結束錄製交易, 請結束 Forms 應用程式或關閉錄製視窗." },
                                     { "FORMS_TXN_REC_INST_STEP_4", "4.  按一下「繼續」返回上一頁. 就會將部份自錄製內容擷取的預設值填入「建立 / 編輯服務測試 - Forms 交易」頁面." },

                                     { "FORMS_SERVER", "Forms 伺服器" },

                                     { "FORMS_EUM_CONF_INST_HEAD", "設定監督一般使用者效能的 Forms 和 Web 伺服器" },
                                     { "FORMS_SYSTEM_CONFIG_TIP", "按一下「系統組態」即可新增或移除 Forms 伺服器元件." },
                                     { "FORMS_WEBSERVER_SYSTEM_CONFIG_TIP", "按一下「系統組態」, 即可新增或移除 Forms 或 Web 伺服器元件." },
                                     { "FORMS_EUM_CONFIG_STEPS", "若要正確設定 Forms 和 Web 伺服器, 請按照下述步驟進行: " },
                                     { "ADD_COMPONENTS", "按一下 \"{0}\" 來識別及新增執行 Forms 應用程式所需要的系統元件." },
                                     { "CONFIGURE_EUM_FORMS_COMPONENTS", "按一下 Forms 伺服器表格中的「設定」, 在 Forms 伺服器元件啟用「一般使用者效能監督」功能." },
                                     { "CONFIGURE_WEBSERVER_COMPONENTS", "按一下 Web 伺服器表格中的「設定」, 在 Web 伺服器元件啟用「一般使用者效能監督」功能." },
                                     { "CONFIGURE_FORMS_APACHE_TXT", "若要啟用「一般使用者效能監督」功能, 您必須要設定 Apache 伺服器. 您必須在此組態設定中, 將 Apache access_log 的格式從「一般」變更成「組合」. 請按一下「繼續」來變更 Apache 日誌格式. 系統將會自動重新啟動 Apache 伺服器, 以讓變更生效." },
                                     { "FORMS_RESTART_APACHE_MSG", "按一下「繼續」來套用變更並重新啟動 Apache 伺服器." },

                                     { "ENABLE_FORMS_TRANSACTION_MONITORING", "啟用 Forms 交易監督功能" },

                                     { "CONFIGURE_FORMS_LOGIN", "設定 {0}: 登入" },
                                     { "CONFIGURE_FORMS_SECTION", "設定 {0}: 組態區段" },
                                     { "SECTION_MONITORING", "區段監督" },
                                     { "SECTIONS", "區段" },

                                     { "FORMS_REC_CONF_INST_HEAD", "設定監督 Forms 交易的 Forms 伺服器" },
                                     { "FORMS_REC_CONFIG_STEPS", "若要正確設定「Forms 交易監督」功能, 請按照下述步驟進行: " },
                                     { "ADD_FORMS_COMPONENTS", "按一下 \"{0}\" 來識別及新增 Forms 應用程式所需要的系統元件." },
                                     { "CONFIGURE_FORMS_COMPONENTS", "按一下「設定」, 在 Forms 伺服器元件啟用交易監督功能." },
                                     { "FORMS_CONFIG_LOGIN_MSG", "輸入此「Forms 伺服器」執行處理之管理員的主機登入資訊." },
                                     { "FORMS_CONFIG_LOGIN_WARNING", "登入失敗." },
                                     { "GET_FORMS_SECTION_ERROR", "取得 Forms 組態區段資訊時發生錯誤." },
                                     { "INSTALL_RECORDER_JAR_ERROR", "複製 Forms 錄製程式 Jar 檔案時發生錯誤." },
                                     { "CONFIG_FORMS_SECTION_ERROR", "更新 Forms 組態檔時發生錯誤." },
                                     { "FORMS_SECTION_CONFIG_TXT", "設定 Forms 組態檔, 以在特定區段啟用「一般使用者效能監督」功能." },
                                     { "SECTION_CONFIGURATION_MESSAGE", "您可以啟用或停用 Forms 組態檔中定義之特定區段的交易監督功能." },
                                     { "NO_SECTION_CONFIGURATION_AVAILABLE", "沒有區段層次組態資料" },
                                     { "SECTION_CONFIGURATION_TIP", "此處所列的是 formsweb.cfg 中定義的組態區段. " },
                                     { "FORMS_CONFIG_CONFIRM_MSG", "設定用來監督交易的 Forms 伺服器. 確定要繼續?" },
                                     { "FORMS_RECORDER_INSTALLED_MSG", "已在此 Forms 伺服器設定 Forms 交易錄製程式." },
                                     { "FORMS_CONFIG_COMPLETED_MSG", "已順利完成「Forms 交易監督」功能的 Forms 組態設定." },
                                     { "FORMS_EUM_CONFIG_COMPLETED_MSG", "已順利完成「一般使用者效能監督」功能的 Forms 組態設定." },
                                     { "MONITORING_CONFIG", "監督 {0} 的組態" },
                                     { "ADD_SECTION", "新增區段" },
                                     { "REMOVE_SECTION", "移除區段" },
                                     { "INVALID_SECTION_NAME_ERROR", "新區段名稱不能空白!" },
                                     { "SECTION_NAME_CONFLICT_ERROR", "區段名稱衝突: {0}" },
                                     { "CONFIGURE_FORMS_FOR_EUM_LOGIN", "設定 {0} 啟用一般使用者效能監督功能: 登入" },
                                     { "CONFIGURE_FORMS_SECTION_FOR_EUM", "設定 {0} 啟用一般使用者效能監督功能: 組態區段" },
                                     { "EUM_URL", "一般使用者效能監督 URL" },
                                     { "INVALID_EUM_URL_ERROR", "輸入一個要啟用的有效一般使用者效能監督 URL!" },
                                     { "FORMS_EUMCONFIG_CONFIRM_MSG", "確定要繼續?" },
                                     { "RECORD", "錄製" },
                                     { "FORMS_TRANS_START_REC", "開始" },
                                     { "FORMS_TRANS_REC_AGAIN", "重新錄製" },
                                     { "TXN_NOT_RECORDED", "未順利錄製交易. 請確定您的 Forms 伺服器是否正確設定交易錄製程式." },
                                    
                                     { "YES", "是" },
                                     { "NO", "否" },

                                     { "CONF_FORMSAPP_APACHE", "設定 Web 伺服器: {0}" },

                                     { "FORMS_ACTIONS_WATCHLIST", "Forms 動作監看清單" },
                                     { "FORMS_ACTIONS_WATCHLIST_DESC", "「監看清單」量測一般使用者對「Forms 應用程式」管理員認定之重要 Forms 動作的回應時間. 這是從一般使用者觀點量測的實際 Forms 應用程式效能回應時間.  此回應時間包括完成 Forms 動作所花費的總共時間." },
                                     { "NO_FORMS_ACTIONS_WATCHLIST", "未定義 Forms 動作監看清單" },
                                     { "NAME_HDR", "名稱" },
                                     { "TYPE_HDR", "類型" },
                                     { "CURRENT_STATUS", "狀態" },
                                     { "MONITORING_STATUS", "監督狀態" },
                                     { "ENABLE_MONITORING", "啟用監督功能" },
                                     { "MENU_ITEM_SELECTED", "\"{1}\" 視窗中所選的 \"{0}\" 功能表項目." },
                                     { "ALERT_DISMISSED", "\"{1}\" 視窗中關閉 \"{0}\" 警示." },
                                     { "TEXTBOX_CHANGED", "右列是輸入到物件 \"{0}\" 中的文字 : \"{2}\" 視窗中的 \"{1}\"." },
                                     { "BUTTON_PRESSED", "按 \"{1}\" 視窗中的 \"{0}\" 按鈕." },
                                     { "CHECKBOX_CHANGED", "\"{2}\" 視窗中目前的 \"{0}\" 核取方塊值是 \"{1}\"." },

                                     { "FORMS_RECORDING_MISSING_ERROR", "未錄製 Forms 交易." },
                                     { "FORMS_RECORDING_TYPE_MISSING_ERROR", "遺漏 Forms 交易錄製類型." },
                                     { "FORMS_SERVER_HOST_MISSING_ERROR", "在通訊埠模式作業時, 必須提供 Forms 伺服器主機." },
                                     { "FORMS_SERVER_PORT_MISSING_ERROR", "在通訊埠模式作業時, 必須提供 Forms 伺服器連接埠." },
                                     { "APPS_LINK_PROPERTY_MISSING_ERROR", "{0} 遺漏目標特性: 設定 Oracle Application Manager 組態需要用到組態連結." },
                                     { "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", "{0} 遺漏目標特性: 設定組態需要用到 Forms JAR 位置." },
                                     { "IE_REQ_INFO", "您必須使用 Microsoft Internet Explorer 5.0 或更新版本, 才能夠錄製 Forms 交易. 此瀏覽器中相對應的按鈕沒有作用." },
                                     { "RACE_CONDITION_ERROR", "錄製交易時發生競爭狀況. 請重新錄製." },
                                     { "RECORDER_VERSION_MISMATCH_ERROR", "Forms 交易錄製程式的版本不是可接受的版本 {0}." },
                                     { "INVALID_PORT_ERROR", "無效的連接埠號碼 {0}." }
                                    };
}
