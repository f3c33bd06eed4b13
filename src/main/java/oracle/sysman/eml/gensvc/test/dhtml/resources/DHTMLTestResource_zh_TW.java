/*
 * Holds the Traditional Chinese texts for the same web transaction test screen, each under the
 * same DHTML_ key used by the Simplified Chinese table. As a ListResourceBundle it is read only
 * through getContents, whose pairs are loaded into a lookup map on first use and then served by
 * key through getString or getObject.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * Chosen for locale zh_TW by its name suffix under the standard ResourceBundle naming rules;
 * lookups for keys not listed here fall through to any parent bundle.
 */
public class DHTMLTestResource_zh_TW extends ListResourceBundle
{

    /**
     * Hands back the static table itself; the bundle reads it once, when it first builds its key
     * map.
     */
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Row order carries no meaning for lookup, and a repeated key would keep only its last value;
     * the inner quotes in the NONSENSITIVE tip are escaped so the bracketed parameter name appears
     * quoted in the text.
     */
    static final Object[][] contents = {
      {"DHTML", "Web 交易 (瀏覽器)"},
      {"DHTML_INPUT_VALUES", "輸入參數"},
      {"DHTML_ACTIONS_GROUP", "動作"},
      {"DHTML_VALIDATION",    "驗證"},
      {"DHTML_METRIC_COLL",   "測量結果收集"},
      {"DHTML_MISC",          "其他"},
      {"DHTML_SENSITIVE_VALUES", "機密參數"},
      {"DHTML_SENSITIVE_VALUES_TIP", "值已經遮罩."},
      {"DHTML_SUCCESS_STRING", "成功字串"},
      {"DHTML_SUCCESS_STRING_TIP", "如果每個成功字串至少在交易內顯示一次, 代表交易在進行中. 版本 10.2.0.4 或更新版本的信標 (Beacon) 支援「一般表示式」."},
      {"DHTML_SUCCESS_STRING_MODES", "成功字串模式"},
      {"DHTML_FAILURE_STRING", "失敗字串"},
      {"DHTML_FAILURE_STRING_TIP", "如果交易內顯示任何一個失敗字串, 代表交易已經停止. 版本 10.2.0.4 或更新版本的信標 (Beacon) 支援「一般表示式」."},
      {"DHTML_FAILURE_STRING_MODES", "失敗字串模式"},
      {"DHTML_TIMEOUT",   "交易逾時 (毫秒)"},
      {"DHTML_CONN_TIMEOUT",   "連線逾時 (毫秒)"},
      {"DHTML_READ_TIMEOUT",   "讀取逾時 (毫秒)"},
      {"DHTML_RETRIES",   "失敗重試次數"},
      {"DHTML_RETRY_INTERVAL",  "重試之間的時間間隔 (毫秒)"},
      {"DHTML_GRANULARITY", "收集資料值"},
      {"DHTML_GRANULARITY_TIP", "「代理程式」所收集的資料量.「步驟」模式收集的資料最多,「交易」模式收集的資料最少."},
      {"DHTML_TRANSACTION", "交易"},
      {"DHTML_UAGROUP", "步驟群組"},
      {"DHTML_PAGE",    "步驟"},
      {"DHTML_YES",    "是"},
      {"DHTML_NO",    "否"},
      {"DHTML_NONSENSITIVE_VALUES", "非機密參數"},
      {"DHTML_NONSENSITIVE_VALUES_TIP", "例如, 名稱 = USR, 值 = jsmith. 在進行播放時, URL 或「POST 資料」欄位中的 \"[USR]\" 將會替代為 \"jsmith\"."},
      {"DHTML_REC_VERSION", "錄製程式版本"},
      {"DHTML_ACTIONS",   "DHTML 命令檔"},
          {"DHTML_REGULAR_TEXT",   "一般文字"},
          {"DHTML_REGULAR_EXPRESSION",   "一般表示式"},
          {"DHTML_VISIBLE",   "瀏覽器可視性"},
          {"DHTML_VISIBLE_TIP",   "如果此參數設成「是」, 而且以「本機系統」帳戶執行管理代理程式, 並且核取「允許服務與桌面互動」選項, 就會在播放交易時顯示瀏覽器."},
          {"DHTML_PASSWORD",   "密碼"},
    };
}
