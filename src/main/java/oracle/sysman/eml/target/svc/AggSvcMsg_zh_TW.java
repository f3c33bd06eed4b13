/*
 * Supplies Traditional Chinese display strings for the aggregate service pages as a
 * ListResourceBundle, where each row pairs a lookup key with its text. Callers fetch text through
 * ResourceBundle by key, and getContents hands the static contents table to the base class, which
 * builds its key lookup from it. Entries containing {0} or {1} are patterns whose numbered slots
 * are filled with the caller's arguments when the text is formatted.
 */
package oracle.sysman.eml.target.svc;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese resource bundle for the aggregate service pages.
 */
public class AggSvcMsg_zh_TW extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates this class by reflection, so a public constructor that
     * takes no arguments has to stay; it needs no setup because all of the text lives in the
     * static table.
     */
    public AggSvcMsg_zh_TW()
    {
    }
    

    /**
     * ListResourceBundle calls this when it first loads the bundle and indexes the rows by their
     * first element, so each row must be a two-element array with a String key and a non-null
     * value, otherwise loading fails.
     */
    public Object[][] getContents()
    {
        // Returns the same shared array on every call rather than building a new one.
        return contents;
    }
    
    /**
     * Keys are matched exactly and case-sensitively, so a key renamed here but not in the code
     * that asks for it gives a MissingResourceException unless a parent bundle supplies it. In a
     * pattern the slot number picks the argument: EDIT_AGG_SVC_WITH_TYPE with arguments A and B
     * gives 編輯 A : B, while METRIC_THRESHOLD_INVALID places its second argument before its first.
     * Paired keys such as PERFORMANCE and PERFORMANCE_L carry the same text here.
     */
    static final Object[][] contents = 
    {
        {"SUBSERVICES", "子服務" },
        {"SUBSERVICE", "子服務" },
        {"SERVICE", "服務" },

        {"PERFORMANCE",  "效能" },
        {"PERFORMANCE_L",  "效能" },
        {"USAGE",        "使用狀況" },
        {"USAGE_L",        "使用狀況" },
        {"BUSINESS",     "商業" },
        {"ACCESS",       "存取" },

        {"TOPOLOGY",     "拓樸" },
        {"ALERT_HIST_FOR", "{0} 的警示歷史記錄" },
        {"EDIT_SVC_DEFN", "編輯服務" },        
        {"EDIT_AGG_SVC", "編輯服務" },        


        {"EDIT_AGG_SVC_AND_METRIC", "編輯服務 : {0}" },
        {"EDIT_AGG_SVC_WITH_TYPE", "編輯 {0} : {1}" },        
        {"CREATE_AGG_SVC", "新增服務" },
        {"CREATE_AGG_SVC_AND_METRIC", "新增服務: {0}" },
        {"CREATE_AGG_SVC_WITH_TYPE", "新增 {0}" },
        
        {"CREATE_SUBSVCS_INSTR",
         "選取要從中得出使用狀態, 效能和使用狀況的子服務."},

        {"CREATE_AVAIL_INSTR",
         "此服務的使用狀態會根據其子服務的使用狀態為基礎來進行計算."},
                
        {"CREATE_AVAIL_INSTR2",
         "指定計算使用狀態的方式:"},
        
        {"CREATE_AVAIL_RADIO1",
         "如果所有子服務都正常運作, 此服務便視為正常運作 (邏輯 AND)"},

        {"CREATE_AVAIL_RADIO2",
         "只要有一個子服務為正常運作, 此服務便視為正常運作 (邏輯 OR)"},
        
        {"CREATE_PERF_INSTR",
         "此服務的效能是根據其子服務的效能. 請使用此頁面新增和定義服務的效能測量結果. 您可以編輯警告性警示和嚴重性警示的預設臨界值, 也可以為此服務首頁中顯示的預設圖表選取測量結果."},

        {"CREATE_USAGE_INSTR",
         "使用狀況測量結果測量使用者需求. 請使用此頁面新增和定義服務的使用狀況測量結果. 您可以編輯警告性警示和嚴重性警示的預設臨界值, 也可以為此服務首頁中顯示的預設圖表選取測量結果."},
        
        {"SHOW_IN_HOME_PAGE",
         "首頁中所顯示的預設圖表"},
        
        {"SHOW_IN_HOME_PAGE_TIP",
         "選取效能測量結果, 在服務首頁將顯示其圖表."},
        
       {"SHOW_IN_HOME_PAGE_TIP1",
         "選取將在服務首頁顯示其圖表的使用狀況測量結果."},
        
        {"ADD_PERF_METRIC",  "新增效能測量結果" },
        {"ADD_USAGE_METRIC", "新增使用狀況測量結果" },
        {"ADD_BUSINESS_METRIC", "新增商業測量結果" },
        {"EDIT_PERF_METRIC",  "編輯效能測量結果" },
        {"EDIT_USAGE_METRIC", "編輯使用狀況測量結果" },
        {"EDIT_BUSINESS_METRIC", "編輯商業測量結果" },
        
        {"SELECT_METRIC",   "選取測量結果"},

        {"SELECT_METRIC_INSTR",
         "您可以從一個子服務選擇可用測量結果, 或使用函數從多個子服務聚總測量結果, 定義用來測量此服務的 {0} 的測量結果."},
        
        {"ADD_METRIC_RADIO1",
         "以單一服務的元件測量結果為基礎"},

        {"ADD_METRIC_RADIO2",
         "以多重子服務中的統計聚總為基礎"},
        
        {"AVAILABLE_METRICS",   "可用的測量結果"},
        
        {"ADD_METRIC_PERF_INSTR",
         "選取子服務的效能測量結果, 它也會用來代表此服務的效能."},
        
        {"ADD_METRIC_PERF_INSTR1",
         "從子服務結合任何組的測量結果, 以定義此服務的效能測量結果."},
        
        {"ADD_METRIC_USAGE_INSTR",
         "選取子服務的使用狀況測量結果, 它也將用來代表此服務的效能."},
        
        {"ADD_METRIC_USAGE_INSTR1",
         "按統計方式結合子服務的任一組測量結果, 來定義此服務的使用狀況測量結果."},
        
        {"ADD_METRIC_BUSINESS_INSTR",
         "選取子服務的商業測量結果, 這也將會用來代表此服務的效能."},
        
        {"ADD_METRIC_BUSINESS_INSTR1",
         "結合子服務的任一組測量結果, 以定義此服務的商業測量結果."},
        
        {"FUNCTION",    "函數"},
        {"MAX",         "上限"},
        {"MIN",         "下限"},       
        {"AVG",         "平均"},
        {"SUM",         "總計"},
        {"STD",         "中間值"},
        
        {"FUNCTION_TIP",
         "選取的統計函數會套用至上面所有的測量結果."},

        {"SERVICE_NAME",      "服務名稱"},
      
        {"SERVICE_NAME_INVALID",      "服務名稱無效."},
        {"SUBSVCS_EMPTY",   "選取的子服務清單是空的"},
        {"SUBSVCS_EMPTY_INLINE",      
         "至少要選取一個子服務."},
        {"METRIC_NAME_INVALID",   "測量結果名稱無效."},
        {"METRIC_NAME_PROMPT",
         "測量結果名稱長度必須介於 1 到 64 個字元之間."},
        
        {"METRIC_THRESHOLD_INVALID",      "{1} 的 {0} 不是數字."},
        {"METRIC_THRESHOLD_PROMPT",
         "「測量結果」臨界值必須是數字."},
        {"METRIC_SEL_INVALID",      
         "至少要選取兩個測量結果才能套用函數"},
        {"METRIC_DUP_INVALID",      
         "每一個測量結果名稱必須是唯一的. 重複的測量結果名稱:{0}"},
        {"METRIC_DUP_PROMPT",      
         "此服務的測量結果名稱必須是唯一的."},
        {"TARGET_TYPE_INVALID",      
         "目標類型無效."},
        {"TIME_ZONE_INVALID",      
         "時區無效."},
        {"TIME_ZONE_PROMPT",      
         "必須指定時區."},
        
        {"NAME_ERR_PROMPT",
         "名稱必須以字母字元開頭, 而且只能包含文數字字元, 空格, '-', '_', '.' 或 ':'."},

        {"ACTUAL_SERVICE_LEVEL", "實際服務層次"},
        {"EXPECTED_SERVICE_LEVEL", "預期的服務層次"},
        {"HOMEPAGE_CHART_TITLE", "{0} 和 {1}"},
        {"CHARTS", "圖表"}, 
        {"NO_CHARTS_DEFINED", "此目標未定義圖表."}, 
        {"STAT_HISTORY_HEADER1", "使用狀態和效能歷史記錄"},  
        {"STAT_HISTORY_INSTR", "圖表顯示此服務的使用狀態和效能歷史記錄. 顯示「效能問題」的期間指出至少有一個嚴重效能警示的期間."},
        {"STAT_HISTORY_HEADER3", "警示歷史記錄"},        
        {"PERFORMANCE_ALERTS", "效能警示"},
        {"USAGE_ALERTS", "使用狀況警示"},
        {"BUSINESS_ALERTS", "商業警示"},
        {"ALL_SERVICE_ALERTS", "所有服務警示"},
        {"NO_SUBSERVICES_SELECTED", "未選取子服務"},

        {"METRIC_DEFINITION", "測量結果定義"},
        {"METRIC", "測量結果"},
        {"DETAILS", "詳細資訊"},
        {"TARGET_EXIST", "已經有相同名稱的目標存在."},
        {"COMMIT_FAILED", 
         "執行儲存區域作業時發生錯誤: {0}"},        
        {"LOOP_DETECTED", "偵測到迴圈. 新增的成員包含 {0}."},
        {"REMOVE_SUBSVCS_WARNING",
         "移除子服務, 會一併移除以下測量結果."},
        {"NO_METRICS_TO_PROMOTE_WARNING",
         "所選取的子服務沒有可用的測量結果. 您無法定義此服務的測量結果."}
    };

}
