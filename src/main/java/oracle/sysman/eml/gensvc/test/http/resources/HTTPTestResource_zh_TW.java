/*
 * Supplies Traditional Chinese display text for the labels, choices and tips of an HTTP
 * transaction test, such as request method, redirect modes, timeouts, success and failure strings
 * and playback mode. Java's ResourceBundle lookup selects this class for the zh_TW locale by its
 * name suffix. Callers ask the bundle for a key, and ListResourceBundle answers from the single
 * static table.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key map from getContents on first lookup, not at construction. A
 * key missing here falls through to a parent bundle if one is set, and otherwise getObject throws
 * MissingResourceException.
 */
public class HTTPTestResource_zh_TW extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the class reflectively, so this public no-argument
   * constructor must stay.
   */
  public HTTPTestResource_zh_TW()
  {
  }

  /**
   * Returns the shared static array itself rather than a copy, so altering it after the first
   * lookup would not change the map already built. A null key or value in any row makes that first
   * lookup throw NullPointerException.
   */
  public Object[][] getContents() {
    return contents; } 
  /**
   * Each row is {key, text}, and a key ending in _TIP holds help text for the label of the same
   * name without the suffix. Bracketed names such as "[USR]" and escaped quotes are plain
   * characters in the text, not format placeholders.
   */
  static final Object[][] contents = 
  { { "HTTP", "Web 交易" }
  , { "HTTP_INPUT_VALUES", "輸入參數" }
  , { "HTTP_ACTIONS_GROUP", "動作" }

  , { "HTTP_REQUEST", "要求" }
  , { "HTTP_INTERVAL", "間隔" }
  , { "HTTP_VALIDATION", "驗證" }
  , { "HTTP_BASIC_AUTH", "基本認證" }
  , { "HTTP_COLLECTION", "測量結果收集" }
  , { "HTTP_MISC", "其他" }

  , { "HTTP_URL", "URL" }

  , { "HTTP_METHOD", "HTTP 方法" }
  , { "HTTP_GET", "GET" }
  , { "HTTP_POST", "POST" }
  , { "HTTP_HEAD", "HEAD" }

  , { "HTTP_HEADERS", "HTTP 標頭" }
  , { "HTTP_POST_DATA", "POST 資料" }

  , { "HTTP_REQUEST_MODE", "要求模式" }
  , { "HTTP_USER_ACTION", "使用者動作" }
  , { "HTTP_REDIRECT", "302 重導" }
  , { "HTTP_META_REDIRECT", "超元 302 重導" }
  , { "HTTP_SCRIPT_REDIRECT", "Javascript 重導" }
  , { "HTTP_ONLOAD_SUBMIT", "Javascript  載入送出" }

  , { "HTTP_FRAME", "框架" }
  , { "HTTP_TARGET_FRAME", "目標框架" }

  , { "HTTP_COLLECTION_INTERVAL", "收集間隔 (分鐘)" }

  , { "HTTP_SUCCESS_STRING", "成功字串" }
  , { "HTTP_SUCCESS_STRING_TIP", "如果每個成功字串至少在交易內顯示一次, 代表交易在進行中. 版本 10.2.0.4 或更新版本的信標 (Beacon) 支援「一般表示式」." }
  , { "HTTP_SESSION_PARAMETERS", "階段作業參數" }
  , { "HTTP_SESSION_PARAMETERS_TIP", "使用逗號區隔的查詢參數清單, 這些參數的值都是唯一的, 而且在整個階段作業中均保持一致." }
  , { "HTTP_FAILURE_STRING", "失敗字串" }
  , { "HTTP_FAILURE_STRING_TIP", "如果交易內顯示任何一個失敗字串, 代表交易已經停止. 版本 10.2.0.4 或更新版本的信標 (Beacon) 支援「一般表示式」." }

  , { "HTTP_REALM", "認證範圍" }
  , { "HTTP_REALM_TIP", "您可以從基本認證對話方塊的最上方得知範圍." }
  , { "HTTP_USER", "使用者" }
  , { "HTTP_PASSWORD", "密碼" }

  , { "HTTP_ANCHOR_HINT", "定錨提示" }
  , { "HTTP_HIDDEN_INPUT_HINT", "隱藏輸入提示" }
  , { "HTTP_IGNORE_HIDDEN_INPUT_HINT", "忽略隱藏的輸入提示" }

  , { "HTTP_TIMEOUT", "交易逾時 (毫秒)" }
  , { "HTTP_CONN_TIMEOUT", "連線逾時 (毫秒)" }
  , { "HTTP_READ_TIMEOUT", "讀取逾時 (毫秒)" }
  , { "HTTP_RETRIES", "失敗重試次數" }
  , { "HTTP_RETRY_INTERVAL", "重試之間的時間間隔 (毫秒)" }
  , { "HTTP_GRANULARITY", "收集資料值" }
  , { "HTTP_GRANULARITY_TIP", "「代理程式」收集的資料量. 步驟模式收集的資料最多, 交易模式收集的資料最少." }

  , { "HTTP_TRANSACTION", "交易" }
  , { "HTTP_UAGROUP", "步驟群組" }
  , { "HTTP_PAGE", "步驟" }
  , { "HTTP_MATCH_STRINGS_IN_HEADER", "符合標頭的字串" }   
  , { "HTTP_PAGE_DATA_ON_FAILURE", "失敗的分頁資料" }

  , { "HTTP_CHARSET", "字元集" }
  , { "HTTP_USE_CACHE", "使用快取" }
  , { "HTTP_YES", "是" }
  , { "HTTP_NO", "否" }

  , { "HTTP_TIME_ZONE", "時區" }
  , { "HTTP_TIME_ZONE_REGION", "時區所在區域" }

  , { "HTTP_NUM_THREADS", "模擬瀏覽器繫線數目" }

  , { "HTTP_STEP_NAME", "步驟名稱" }
  , { "HTTP_ACCEPT_LANGUAGE", "Accept-Language 標頭" }
  , { "HTTP_USER_AGENT", "User-Agent 標頭" }
  , { "HTTP_USER_AGENT_TIP", "例如 Mozilla/4.0 (相容; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0" }
  , { "HTTP_CONTENT", "擷取影像和 Javascript" }
  , { "HTTP_CERTIFICATES", "認證 SSL 憑證" }
  , { "HTTP_REGEX_VARIABLES", "一般表示式變數" }
  , { "HTTP_CONST_VARIABLES", "常數變數" }
  , { "HTTP_WINDOW_ID", "視窗 ID" }
  
  , { "HTTP_COMPONENTS", "驗證頁面元件 (.js, .css)" }
  , { "HTTP_MAX_DOWNLOAD", "下載緩衝區大小上限 (位元組)" }

  , { "HTTP_SENSITIVE_VALUES", "機密參數" }
  , { "HTTP_SENSITIVE_VALUES_TIP", "值已經遮罩." }

  , { "HTTP_FORM_SUBMIT", "表單送出" }
  , { "HTTP_SUCCESS_STRING_MODES", "成功字串模式" }
  , { "HTTP_FAILURE_STRING_MODES", "失敗字串模式" }
  , { "HTTP_VARIABLES_MODES", "一般表示式變數模式" }
  , { "HTTP_REGULAR_TEXT", "一般文字" }
  , { "HTTP_REGULAR_EXPRESSION", "一般表示式" }

  , { "HTTP_URL_ENCODE", "URL 編碼" }

  , { "HTTP_RAW_TEXT", "原始文字" }
  , { "HTTP_CHAR_REF_DECODE", "字元參照解碼" }
  , { "HTTP_CHAR_REF_URL_ENCODE", "字元參照解碼, URL 編碼" }


  , { "HTTP_NONSENSITIVE_VALUES", "非機密參數" }
  , { "HTTP_NONSENSITIVE_VALUES_TIP", "例如, 名稱 = USR, 值 = jsmith. 在進行播放時, URL 或「POST 資料」欄位中的 \"[USR]\" 將會替代為 \"jsmith\"." }

  , { "HTTP_PLAYBACK_MODE", "播放模式" }

  , { "HTTP_ACTIONS_PLAYBACK", "DHTML 命令檔" }
  , { "HTTP_REQUEST_SIMULATION_PLAYBACK", "要求模擬" }

  , { "HTTP_REC_VERSION", "錄製程式版本" }

  , { "HTTP_ACTIONS", "DHTML 命令檔" }
  , { "HTTP_ACTIONS_TIP", "此段落僅供參考. 只有在「瀏覽器模擬模式」才會用到它們." }

  , { "HTTP_QUERY_PARAM", "記錄的查詢參數" }
  , { "HTTP_QUERY_PARAM_TIP", "版本 10.2.0.3 或更舊版本的信標 (Beacon) 才會用到." }
  };
}
