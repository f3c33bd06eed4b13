/*
 * Supplies the Traditional Chinese text for the service level rule screen, and
 * ResourceBundle.getBundle selects it for the zh_TW locale. Like the other two bundles, it hands
 * its table to ListResourceBundle through getContents. The library copies the rows into a map on
 * the first lookup and serves every later getString call from that map. A key not found here goes
 * to the parent bundle, if getBundle linked one.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * The getContents method returns the Object array of contents. Each row has
 * two parts - the first part is the Key and the second part is the value.
 */
public class SLRuleMesg_zh_TW extends ListResourceBundle {

    /**
     * Called by the library while it loads the bundle, not per lookup. Screen code reaches the
     * values only through getString with one of the keys below.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, so every call yields the same object. Class
        // initialisation fills the array before this method can run, so the result is never null.
        return contents;
    }

    /**
     * Holds the same 48 keys, in the same order, as the pt_BR and zh_CN tables. A key must match
     * exactly, case included, to be found. A null key or value would make loading throw
     * NullPointerException, and a repeated key would let the later row overwrite the earlier one.
     * SL_SERVICE_BREADCRUMB_TEXT is a two-slot MessageFormat-style pattern: "服務" and "規則" give
     * "服務: 規則". SL_COLON returns " : " with its spaces intact.
     */
    static final Object[][] contents = {
    
         {"SL_TITLE_HEADER",
          "編輯服務層次規則"},
         {"SL_SPECIFY_MESSAGE",
          "「服務層次」是服務品質的測量.「服務層次」的計算方式是營業時間中, 服務符合指定之使用狀態和效能標準的時間百分比. 系統將計算不同期間的實際「服務層次」, 但是這些期間都將套用相同的條件."},   
         {"SL_SAVE_RULE_TEXT",
          "確定"},   
         {"SL_SERVICE_BREADCRUMB_TEXT",
          "{0}: {1}"},   
         {"SL_BUSINESS_HRS",
          "營業時間"},   
         {"SL_START",
          "開始時間"},   
         {"SL_END",
          "結束時間"},     
         {"SL_TIMES",
          "次數"},         
         {"SL_SLA_TEXT",
          "「服務層次」是根據「服務使用狀態」和選擇性「服務回應時間」計算而得."},
         {"SL_AVAIL_TEXT",
          "若要計算「服務層次」, 請指定服務被視為「使用中」的使用狀態."},
         {"SL_UP_TIME_TEXT",
          "使用中"},
         {"SL_BLACKOUT_TEXT",
          "中斷中"},
         {"SL_UNKNOWN_TEXT",
          "不明 (擱置, 無法連線代理程式, 測量結果錯誤)"},                               
         {"SL_PERFORMANCE_METRIC_TEXT",
          "視情況選取將在計算「服務層次」時評估的效能測量結果. 系統會將所選測量結果的嚴重性警示計為「服務層次」違規."},   
         {"SL_EXPECTED_SL_HEADER",
          "預期的服務層次"},         
         {"SL_EXPECTED_SL_TEXT",
          "指定營業時間中, 預期服務符合下述使用狀態和效能標準的時間百分比."},
         {"SL_CANCEL_TEXT",
          "取消"},
         {"SL_SUN",
          "星期日"},
         {"SL_MON",
          "星期一"},
         {"SL_TUE",
          "星期二"},
         {"SL_WED",
          "星期三"},
         {"SL_THURS",
          "星期四"},
         {"SL_FRI",  
          "星期五"},
         {"SL_SAT",
          "星期六"},
         {"SL_CRITERIA_TEXT",
          "條件"},
         {"SL_AVAILABILITY_TEXT",
          "使用狀態標準"},
         {"SL_PERFORMANCE_TEXT",
          "效能標準"},
         {"SL_RES_TEXT",
          "在相容運算中包括回應時間"},
         {"SL_ERR_AUTH",
          "未授權使用者執行這項作業"},
         {"SL_ERR_PARAM1",
          "遺漏必要的 svcName 或 targetType 參數"},
         {"SL_ERR_PARAM2",
          "遺漏必要的參數"},
         {"SL_ERR_PARAM3",
          "預期的「服務層次」必須是 0 到 100 的數字"},
         {"SL_ERR_PARAM4",
          "availIncl 必須是 1 到 4 的整數"},
         {"SL_ERR_PARAM5",
          "開始和結束時間格式必須是 hhmm"},
         {"SL_ERR_PARAM6",
          "開始時間必須在結束時間之前"},
         {"SL_ERR_PARAM7",
          "24 小時的結束分鐘必須是 00"},
         {"SL_ERR_PARAM8",
          "至少必須選擇一天作為營業日"},                                                                            
         {"SL_SERVICE_LEVEL",
          "實際服務層次"},  
         {"SL_DAYS",
          "天"},    
         {"SL_TIMEZONE",
          "服務時區"},      
         {"SL_COLON",
          " : "},    
         {"SL_SHUTTLE_LEADING",
          "可用的效能測量結果"},      
         {"SL_SHUTTLE_TRAILING",
          "選取的效能測量結果"},      
         {"SL_BUS_CRIT_HEADER",
          "商業條件"},     
         {"SL_BUS_CRIT_METRIC_TEXT",
          "商業條件"},     
         {"SL_BUS_CRIT_TEXT",
          "視情況選取將在計算「服務層次」時評估的商業測量結果. 系統會將所選測量結果的嚴重性警示計為「服務層次」違規."},
         {"SL_AVAIL_BUS_MET_TEXT",
          "可用的商業測量結果"},     
         {"SL_SEL_BUS_MET_TEXT",
          "選取的商業測量結果"}                                                                            
    };
}
