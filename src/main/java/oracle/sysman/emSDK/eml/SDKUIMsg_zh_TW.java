/*
 * Supplies Traditional Chinese (Taiwan) display texts for a web console's interface as a fixed
 * table of key and text pairs. The class plugs into java.util.ResourceBundle: when a bundle of
 * this base name is requested for the zh_TW locale, the loader instantiates this class and asks
 * getContents for the table. It then builds its own key-to-text map from the pairs and answers
 * getString or getObject calls from that map. For a key absent here, lookup continues in less
 * specific parent bundles for the same base name, if any are present. No state changes after class
 * loading, since the table is a static final initializer.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle leaves lookup, caching and fallback to the library, so this class
 * only has to provide the pairs. The class name must keep the base name followed by the _zh_TW
 * suffix, because ResourceBundle.getBundle finds locale variants by that naming rule. If the class
 * were renamed, zh_TW requests would silently fall through to a parent or default bundle instead
 * of failing.
 */
public class SDKUIMsg_zh_TW extends ListResourceBundle
{
        /**
         * ListResourceBundle calls this when it builds its lookup map, not on every getString
         * call. It expects each inner array to hold exactly two elements, key first and value
         * second. A null key or value in any pair makes that build throw NullPointerException, so
         * every entry below must have both parts filled.
         */
        public Object[][] getContents()
	{
		// Hands back the shared static table itself rather than a copy, so every instance of this
		// bundle reads the same pairs.
		return contents;
	}

	static final Object[][] contents = 
        {
	{
            "3", 
            "說明"
        }

	,
        {
            "1", 
            "偏好設定"
        }

	,
        {
            "2", 
            "登出"
        }

	,
        {
            "10", 
            "設定"
        }

	,
        {
            "5", 
            "目標"
        }

	,
        {
            "6", 
            "目標"
        }

	,
        {
            "TASKS", 
            "建置"
        }

	,
        {
            "CONSOLE", 
            "主控台"
        }

	,
        {
            "MGMT_SYSTEM", 
            "管理系統"
        }

	,
        {
            "7", 
            "應用程式伺服器"
        }

	,
        {
            "8", 
            "應用程式伺服器"
        }

	,
        {
            "0", 
            "Oracle Enterprise Manager"
        }

	,
        {
            "OEM_IAS", 
            "Oracle Enterprise Manager 10g for Application Server"
        }

	,
        {
            "9", 
            "Oracle Corporation"
        }

	,
        {
            "DATA_RETRIEVED", 
            "擷取的資料 {0}"
        }

	,
        {
            "PAGE_REFRESHED", 
            "重新整理頁面的時間為 {0}"
        }

	,
        {
            "REFRESH", 
            "重新整理"
        }

	,
        {
            "RELATED_LINKS", 
            "相關連結"
        }

	,
        {
            "VIEW_DEFINITION", 
            "檢視定義"
        }

	,
        {
            "VIEW_DEFINITION_DESC", 
            "檢視群組定義"
        }

	,
        {
            "SUMMARY_METRICS", 
            "摘要測量結果"
        }

	,
        {
            "SUMMARY_METRICS_DESC", 
            "檢視摘要測量結果"
        }

	,
        {
            "COMPONENTS", 
            "元件"
        }

	,
        {
            "COLL_FROM_TARGET", 
            "從目標收集"
        }

	,
        {
            "LATEST_FROM_TARGET", 
            "從目標收集最新資料的時間為"
        }

	,
        {
            "PAGE_REFRESHED_TIME", 
            "前次重新整理頁面時間為"
        }

	,
        {
            "MEMBERSHIP", 
            "成員身分"
        }

	,
        {
            "METRIC_COLLECTION_ERRORS", 
            "測量結果收集錯誤"
        }

	,
        {
            "ALERTS_ALT", 
            "找不到警示."
        }

	,
        {
            "WARNING_ALERTS_SHORT_DESC", 
            "警告性警示 {0}"
        }

	,
        {
            "CRITICAL_ALERTS_SHORT_DESC", 
            "嚴重性警示 {0}"
        }

	,
        {
            "POLICY_VIOLATIONS_SHORT_DESC", 
            "原則違規 {0}"
        }

	,
        {
            "POLICY_INFORMATION_SHORT_DESC", 
            "資訊違規 {0}"
        }

	,
        {
            "POLICY_WARNING_SHORT_DESC", 
            "警告違規 {0}"
        }

	,
        {
            "POLICY_CRITICAL_SHORT_DESC", 
            "嚴重違規 {0}"
        }

	,
        {
            "COLLECTED_FROM", 
            "收集來源"
        }

	,
        {
            "COLLECTED_TO", 
            "目標"
        }

	,
        {
            "PORTAL", 
            "入口網站"
        }

	,
        {
            "HTTP_SERVER", 
            "HTTP 伺服器"
        }

	,
        {
            "WEB_CACHE", 
            "Web Cache"
        }

	,
        {
            "ULTRA_SEARCH", 
            "Ultra Search"
        }

	,
        {
            "SYNDICATION_SERVER", 
            "Syndication Server"
        }

	,
        {
            "SINGLE_SIGN_ON", 
            "Single Sign-On"
        }

	,
        {
            "ADD", 
            "新增"
        }

	,
        {
            "DELETE", 
            "刪除"
        }

	,
        {
            "GENERAL", 
            "一般"
        }

	,
        {
            "REVIEW", 
            "複查"
        }

	,
        {
            "DATE", 
            "日期"
        }

	,
        {
            "TIME", 
            "時間"
        }

	,
        {
            "IMMEDIATELY", 
            "立即"
        }

	,
        {
            "LATER", 
            "稍後"
        }

	,
        {
            "UNTIL", 
            "直到"
        }

	,
        {
            "START_DATE", 
            "開始日期"
        }

	,
        {
            "END_DATE", 
            "結束日期"
        }

	,
        {
            "START_TIME", 
            "開始時間"
        }

	,
        {
            "END_TIME", 
            "結束時間"
        }

	,
        {
            "START_HOUR", 
            "開始小時"
        }

	,
        {
            "END_HOUR", 
            "結束小時"
        }

	,
        {
            "RESTART", 
            "重新啟動"
        }

	,
        {
            "START", 
            "啟動"
        }

	,
        {
            "STOP", 
            "停止"
        }

	,
        {
            "UNAVAILABLE", 
            "無法使用"
        }

	,
        {
            "NO_ITEMS_FOUND", 
            "找不到項目"
        }

	,
        {
            "DURATION", 
            "持續時間"
        }

	,
        {
            "LENGTH", 
            "長度"
        }

	,
        {
            "DURATION_TEXT", 
            "指定工作的持續時間. 工作超過此持續時間時便會終止."
        }

	,
        {
            "ID", 
            "ID"
        }

	,
        {
            "REMOVE", 
            "移除"
        }

	,
        {
            "APPLY", 
            "套用"
        }

	,
        {
            "CREATE", 
            "建立"
        }

	,
        {
            "CREATE_LIKE", 
            "建立相同內容"
        }

	,
        {
            "EDIT", 
            "編輯"
        }

	,
        {
            "VIEW", 
            "檢視"
        }

	,
        {
            "SEARCH", 
            "搜尋"
        }

	,
        {
            "ROW_LIMIT_MSG", 
            "僅會顯示前 {0} {1}. 請使用「搜尋」來縮小清單."
        }

	,
        {
            "ROW_LIMIT_MSG_FIXED", 
            "僅會顯示前 {0} 個資料列. 請使用「搜尋」來縮小清單."
        }

	,
        {
            "RESULTS", 
            "結果"
        }

	,
        {
            "VERSION", 
            "版本"
        }

	,
        {
            "LEGEND", 
            "圖例"
        }

	,
        {
            "WARNING", 
            "警告"
        }

	,
        {
            "UNKNOWN", 
            "不明"
        }

	,
        {
            "ERROR", 
            "錯誤"
        }

	,
        {
            "CONFIRMATION", 
            "確認"
        }

	,
        {
            "CANCEL", 
            "取消"
        }

	,
        {
            "CONTINUE", 
            "繼續"
        }

	,
        {
            "FINISH", 
            "完成"
        }

	,
        {
            "OK", 
            "確定"
        }

	,
        {
            "NEXT", 
            "下一步"
        }

	,
        {
            "BACK", 
            "上一步"
        }

	,
        {
            "UP", 
            "使用中"
        }

	,
        {
            "DOWN", 
            "停用中"
        }

	,
        {
            "YES", 
            "是"
        }

	,
        {
            "NO", 
            "否"
        }

	,
        {
            "GO", 
            "執行"
        }

	,
        {
            "NAME", 
            "名稱"
        }

	,
        {
            "USER_NAME", 
            "使用者名稱"
        }

	,
        {
            "PASSWORD", 
            "密碼"
        }

	,
        {
            "LOGON", 
            "登入"
        }

	,
        {
            "LOGON_OP_FAILED", 
            "登入作業失敗."
        }

	,
        {
            "REAL_TIME", 
            "即時"
        }

	,
        {
            "LAST_HOUR", 
            "過去 1 小時"
        }

	,
        {
            "LAST_DAY", 
            "過去 24 小時"
        }

	,
        {
            "LAST_WEEK", 
            "過去 7 天"
        }

	,
        {
            "LAST_MONTH", 
            "過去 31 天"
        }

	,
        {
            "CUSTOM_VIEW", 
            "自訂..."
        }

	,
        {
            "DAY", 
            "天"
        }

	,
        {
            "MONTH", 
            "月"
        }

	,
        {
            "MINUTES", 
            "分鐘"
        }

	,
        {
            "HOURS", 
            "小時"
        }

	,
        {
            "DAYS", 
            "天"
        }

	,
        {
            "MONTHS", 
            "月"
        }

	,
        {
            "AVERAGE", 
            "平均"
        }

	,
        {
            "LAST_UPDATED", 
            "上次更新時間"
        }

	,
        {
            "NOT_APPLICABLE", 
            "不適用"
        }

	,
        {
            "NOT_APPLICABLE_SHORT", 
            "n/a"
        }

	,
        {
            "MESSAGE", 
            "訊息"
        }

	,
        {
            "PERFORMANCE", 
            "效能"
        }

	,
        {
            "RESPONSE", 
            "回應"
        }

	,
        {
            "AVAILABILITY", 
            "使用狀態"
        }

	,
        {
            "AVAILABILITY_PCT", 
            "使用狀態 (%)"
        }

	,
        {
            "DESCRIPTION", 
            "說明"
        }

	,
        {
            "COMMENTS", 
            "註解"
        }

	,
        {
            "PROPERTIES", 
            "特性"
        }

	,
        {
            "OPTION", 
            "選項"
        }

	,
        {
            "METRIC", 
            "測量結果"
        }

	,
        {
            "TARGET_NAME", 
            "目標名稱"
        }

	,
        {
            "TARGET_TYPE", 
            "目標類型"
        }

	,
        {
            "TYPE", 
            "類型"
        }

	,
        {
            "HIGH_WATERMARK", 
            "上限標準"
        }

	,
        {
            "LOW_WATERMARK", 
            "下限標準"
        }

	,
        {
            "SEVERITY", 
            "嚴重度"
        }

	,
        {
            "ALERTS", 
            "警示"
        }

	,
        {
            "POLICY_VIOLATIONS", 
            "原則違規"
        }

	,
        {
            "CRITICAL", 
            "嚴重"
        }

	,
        {
            "STATUS", 
            "狀態"
        }

	,
        {
            "PRIVACY_STATEMENT", 
            "隱私權聲明"
        }

	,
        {
            "DEFAULT_PAGE_TITLE", 
            "Oracle Enterprise Manager"
        }

	,
        {
            "TITLE", 
            "Oracle Enterprise Manager - {0}"
        }

	,
        {
            "TITLE_WITH_USER", 
            "Oracle Enterprise Manager ({0}) - {1}"
        }

	,
        {
            "STATUS_SINCE", 
            "{0} 起自"
        }

	,
        {
            "LAST_24_HINT", 
            "(過去 24 小時)"
        }

	,
        {
            "NO_TARGETS_FOUND", 
            "找不到目標.."
        }

	,
        {
            "NO_TARGETS_SELECTED", 
            "未選取目標.."
        }

	,
        {
            "ADMINISTER", 
            "管理"
        }

	,
        {
            "ALERT_HISTORY", 
            "警示歷史記錄"
        }

	,
        {
            "EDIT_METRIC_THRESHOLDS", 
            "編輯測量結果臨界值"
        }

	,
        {
            "MANAGE_METRICS", 
            "管理測量結果"
        }

	,
        {
            "MONITORING_SETTINGS", 
            "測量結果和原則設定值"
        }

	,
        {
            "TARGET_BLACKOUTS", 
            "中斷"
        }

	,
        {
            "TARGET_REPORTS", 
            "報表"
        }

	,
        {
            "CREATE_BLACKOUT", 
            "中斷"
        }

	,
        {
            "STOP_BLACKOUT", 
            "停止中斷"
        }

	,
        {
            "END_BLACKOUT", 
            "結束中斷"
        }

	,
        {
            "LOG_FILE_ALERTS", 
            "日誌檔警示"
        }

	,
        {
            "EDIT_GROUP_DEFINITION", 
            "編輯群組定義"
        }

	,
        {
            "BROWSER_INCOMPATIBLE", 
            "您使用的 Web 瀏覽器不適合此版本的 Oracle Enterprise Manager. 建議您使用以下其中之一:"
        }

	,
        {
            "COMPATIBLE_BROWSERS", 
            "Microsoft Internet Explorer 版本 5.5, 6.0 和更新的版本, Netscape Navigator 版本 4.78, 4.79, 7 和更新的版本, Mozilla 版本 1.3.1 和更新的版本."
        }

	,
        {
            "IE_COMPATIBLE_BROWSERS", 
            "Microsoft Internet Explorer 版本 6.0 SP2 及更新的版本."
        }

	,
        {
            "NETSCAPE_COMPATIBLE_BROWSERS", 
            "Netscape Navigator 版本 7.2 及更新的版本."
        }

	,
        {
            "MOZILLA_COMPATIBLE_BROWSERS", 
            "Mozilla 版本 1.7 及更新的版本."
        }

	,
        {
            "FIREFOX_COMPATIBLE_BROWSERS", 
            "Firefox 1.0.4 及更新的版本"
        }

	,
        {
            "SAFARI_COMPATIBLE_BROWSERS", 
            "Safari 1.2 及更新的版本."
        }

	,
        {
            "COOKIES_DISABLED", 
            "您的瀏覽器停用 Cookies 功能. 為了讓 Enterprise Manager 的所有功能都能正常運作, 瀏覽器必須啟用 Cookies 功能."
        }

	,
        {
            "SESSION_EXPIRED", 
            "您的階段作業已經逾時. 請再登入一次."
        }

	,
        {
            "SESSION_EXPIRED_POST", 
            "您的階段作業已經逾時, 要求之作業的資訊可能無法再使用. 您在登入後將會被重導至「主控台首頁」."
        }

	,
        {
            "INVALID_USERNAME_PASSWD", 
            "您的使用者名稱和 (或) 密碼無效."
        }

	,
        {
            "INVALID_EM_USER", 
            "此使用者不是有效的「Enterprise Manager 管理員」."
        }

	,
        {
            "UN_PRIVILEGED_USER", 
            "此應用程式需要您目前被授與之權限以外的其他資料庫權限才能執行. 請按一下「說明」取得詳細的版本特定資訊."
        }

	,
        {
            "TARGET_DOES_NOT_EXIST", 
            "在儲存區域尋找目標 {0} 時發生錯誤. 目標不存在, 或您沒有存取目標的權限."
        }

	,
        {
            "11", 
            "遺漏特性"
        }

	,
        {
            "12", 
            "首頁"
        }

	,
        {
            "13", 
            "所有測量結果"
        }

	,
        {
            "LAST_KNOWN_STATE", 
            "最後的已知狀態"
        }

	,
        {
            "17", 
            "中斷"
        }

	,
        {
            "19", 
            "{1} 的 {0}"
        }

	,
        {
            "20", 
            "警示"
        }

	,
        {
            "NO_ALERTS_ALT", 
            "(沒有警示)"
        }

	,
        {
            "RELATED_ALERTS", 
            "相關警示"
        }

	,
        {
            "HOST", 
            "主機"
        }

	,
        {
            "21", 
            "主機警示"
        }

	,
        {
            "22", 
            "測量結果名稱"
        }

	,
        {
            "METRIC_COLUMN_NAME", 
            "測量結果資料欄名稱"
        }

	,
        {
            "24", 
            "觸發警示的時間"
        }

	,
        {
            "25", 
            "值"
        }

	,
        {
            "LAST_VALUE", 
            "最後值"
        }

	,
        {
            "CURRENT_VALUE", 
            "目前的值"
        }

	,
        {
            "26", 
            "上次檢查時間"
        }

	,
        {
            "COPYRIGHT_OLD", 
            "版權所有 (c) 1996, 2007, Oracle. 保留一切權利."
        }

	,
        {
            "COPYRIGHT", 
            "版權所有 (c) 1996, 2007, Oracle.  保留一切權利. <br> Oracle, JD Edwards, PeopleSoft 和 Retek 是 Oracle Corporation 和 (或) 其關係機構的註冊商標. 其他名稱為各商標持有人所擁有之商標."
        }

	,
        {
            "COPYRIGHT_PARAMETRIZED", 
            "版權所有 (c) {0}, {1}, Oracle.  保留一切權利. <br> Oracle, JD Edwards, PeopleSoft 和 Retek 是 Oracle Corporation 和 (或) 其關係機構的註冊商標. 其他名稱為各商標持有人所擁有之商標."
        }

	,
        {
            "ABOUT_APPLICATION", 
            "關於 {0}"
        }

	,
        {
            "PRODUCTION_VERSION", 
            "版本 {0} {1}"
        }

	,
        {
            "PRODUCTION_LEVEL_PRODUCTION", 
            "Production 版"
        }

	,
        {
            "PRODUCTION_LEVEL_BETA", 
            "Beta 版"
        }

	,
        {
            "TRADEMARK_MSG", 
            "Oracle 是 Oracle Corporation 的註冊商標."
        }

	,
        {
            "WARNING_MSG", 
            "警告: 若未經授權擅自複製或散佈本程式之全部或部份, 需負嚴厲的民事和刑事責任."
        }

	,
        {
            "ACCESS_WARNING_MSG", 
            "嚴格禁止未授權的存取."
        }

	,
        {
            "28", 
            "{0}..."
        }

	,
        {
            "TGT_CONFIG", 
            "監督組態"
        }

	,
        {
            "TGT_ACCESS", 
            "存取"
        }

	,
        {
            "AVAIL_UP", 
            "使用中"
        }

	,
        {
            "AVAIL_DOWN", 
            "停用中"
        }

	,
        {
            "AVAIL_ERROR", 
            "測量結果收集錯誤"
        }

	,
        {
            "AVAIL_AGENT_DOWN", 
            "代理程式停用中"
        }

	,
        {
            "AVAIL_BLACKOUT", 
            "中斷中"
        }

	,
        {
            "AVAIL_UNREACHABLE", 
            "無法連線代理程式"
        }

	,
        {
            "AVAIL_UNKNOWN", 
            "擱置中狀態"
        }

	,
        {
            "AVAIL_COMBINED_UNKNOWN", 
            "不明"
        }

	,
        {
            "SEV_COMMENT", 
            "註解"
        }

	,
        {
            "SEV_CLEAR", 
            "清除"
        }

	,
        {
            "SEV_INFORMATIONAL", 
            "資訊"
        }

	,
        {
            "SEV_WARNING", 
            "警告"
        }

	,
        {
            "SEV_CRITICAL", 
            "嚴重"
        }

	,
        {
            "SEV_UNREACHABLE_CLEAR", 
            "已解決無法連線問題"
        }

	,
        {
            "SEV_UNREACHABLE_START", 
            "發生無法連線問題"
        }

	,
        {
            "SEV_BLACKOUT_END", 
            "中斷結束"
        }

	,
        {
            "SEV_BLACKOUT_START", 
            "中斷開始"
        }

	,
        {
            "SEV_METRIC_ERROR_CLEAR", 
            "已解決測量結果錯誤"
        }

	,
        {
            "SEV_METRIC_ERROR_START", 
            "發生測量結果錯誤"
        }

	,
        {
            "JOB", 
            "工作"
        }

	,
        {
            "JOBS", 
            "工作"
        }

	,
        {
            "ALL_JOBS", 
            "活動"
        }

	,
        {
            "ACTIVE_JOBS", 
            "作用中"
        }

	,
        {
            "HISTORY_JOBS", 
            "歷史記錄"
        }

	,
        {
            "LIBRARY_JOBS", 
            "程式庫"
        }

	,
        {
            "REPORTS", 
            "報表"
        }

	,
        {
            "POLICY", 
            "相容"
        }

	,
        {
            "CONFIG_STANDARDS", 
            "原則群組"
        }

	,
        {
            "POLICIES", 
            "原則"
        }

	,
        {
            "START_HEADER", 
            "啟動"
        }

	,
        {
            "AM_LABEL", 
            "AM"
        }

	,
        {
            "PM_LABEL", 
            "PM"
        }

	,
        {
            "TIME_ZONE", 
            "時區"
        }

	,
        {
            "REPEATING_HEADER", 
            "重複"
        }

	,
        {
            "REPEAT_HEADER", 
            "重複"
        }

	,
        {
            "DO_NOT_REPEAT", 
            "不重複"
        }

	,
        {
            "BY_MINUTES", 
            "按分鐘"
        }

	,
        {
            "BY_HOURS", 
            "按小時"
        }

	,
        {
            "BY_DAYS", 
            "按天數"
        }

	,
        {
            "BY_WEEKS", 
            "按週數"
        }

	,
        {
            "WEEKLY", 
            "每週"
        }

	,
        {
            "MONTHLY", 
            "每月"
        }

	,
        {
            "YEARLY", 
            "每年"
        }

	,
        {
            "NO_END_DATE", 
            "沒有結束日期"
        }

	,
        {
            "SPECIFIED_END_DATE", 
            "指定的結束日期"
        }

	,
        {
            "DAYS_OF_WEEK", 
            "一週天次"
        }

	,
        {
            "DAYS_OF_MONTH", 
            "當月天次"
        }

	,
        {
            "DAYS_OF_YEAR", 
            "當年天次"
        }

	,
        {
            "DAYS_OF_MONTH_TIP", 
            "在沒有 29 號, 30 號或 31 號的月份中, 這些日期會視為 LAST"
        }

	,
        {
            "FEBRUARY_TIP", 
            "如果替二月指定 LAST, 則在閏年時會將此視為 29 號, 平年時則將此視為 28 號."
        }

	,
        {
            "SELECT_MONTH_PROMPT", 
            "選取月份"
        }

	,
        {
            "LAST", 
            "LAST"
        }

	,
        {
            "ONE_TIME_ONLY", 
            "僅一次"
        }

	,
        {
            "INTERVAL", 
            "間隔"
        }

	,
        {
            "FREQUENCY", 
            "頻率"
        }

	,
        {
            "FREQUENCY_MINUTES", 
            "頻率 (分鐘)"
        }

	,
        {
            "FREQUENCY_HOURS", 
            "頻率 (小時)"
        }

	,
        {
            "FREQUENCY_DAYS", 
            "頻率 (天)"
        }

	,
        {
            "FREQUENCY_WEEKS", 
            "頻率 (週)"
        }

	,
        {
            "SECONDS", 
            "秒"
        }

	,
        {
            "WEEKS", 
            "週"
        }

	,
        {
            "YEARS", 
            "年"
        }

	,
        {
            "REPEAT_UNTIL_HEADER", 
            "重複到"
        }

	,
        {
            "INDEFINITE_LABEL", 
            "無限期"
        }

	,
        {
            "CUSTOM_LABEL", 
            "自訂"
        }

	,
        {
            "DATE_INPUT_TIP", 
            "(範例: 2002 年 12 月 12 日)"
        }

	,
        {
            "DATE_INPUT_TIP_CUSTOM", 
            "(範例: {0})"
        }

	,
        {
            "END_TIME_IGNORE_TIP", 
            "(必須是按分鐘或小時重複, 否則一律忽略.)"
        }

	,
        {
            "VIEWDATA_TEXT", 
            "檢視資料"
        }

	,
        {
            "VIEWDATA_REALTIME_MANUAL", 
            "即時: 手動重新整理"
        }

	,
        {
            "VIEWDATA_REALTIME_30SEC", 
            "即時: 30 秒重新整理一次"
        }

	,
        {
            "VIEWDATA_REALTIME_1MIN", 
            "即時: 1 分鐘重新整理一次"
        }

	,
        {
            "VIEWDATA_REALTIME_5MIN", 
            "即時: 5 分鐘重新整理一次"
        }

	,
        {
            "VIEWDATA_MANUAL", 
            "手動重新整理"
        }

	,
        {
            "VIEWDATA_30SEC", 
            "30 秒重新整理一次"
        }

	,
        {
            "COMPATIBLE_BROWSERS_401", 
            "Microsoft Internet Explorer 版本 5.5, 6.0 或更新的版本, Netscape Navigator 版本 4.78, 4.79, 7 或更新的版本, Mozilla 版本 1.4 或更新的版本."
        }

	,
        {
            "ICON_KEY", 
            "圖示代表."
        }

	,
        {
            "AVAIL_DETAIL", 
            "({0} 個在使用中, 共 {1} 個)"
        }

	,
        {
            "COMP_SAME", 
            "比較的項目相同"
        }

	,
        {
            "COMP_DIFF", 
            "比較的項目不同"
        }

	,
        {
            "COMP_LEFT_ONLY", 
            "在左邊的主機"
        }

	,
        {
            "COMP_RIGHT_ONLY", 
            "在右邊的主機"
        }

	,
        {
            "REQUIERD", 
            "表示必要的欄位"
        }

	,
        {
            "TRUE", 
            "是/項目存在"
        }

	,
        {
            "COMPARISION", 
            "比較"
        }

	,
        {
            "OTHERS", 
            "其他"
        }

	,
        {
            "INFORMATION", 
            "資訊"
        }

	,
        {
            "LEGEND_INFO", 
            "這是用於 Enterprise Manager 中的圖示代表. 帶有圓形背景的圖示為可點選的圖示."
        }

	,
        {
            "LEGEND_TEXT", 
            "如需此頁面中所使用之圖示和符號的說明, 請參閱"
        }

	,
        {
            "ICON_KEY_HDR", 
            "圖示代表"
        }

	,
        {
            "ICON_KEY", 
            "圖示代表."
        }

	,
        {
            "CORE_LABEL", 
            "Oracle Enterprise Manager 中央主控台"
        }

	,
        {
            "SUPPORTED_DB_LABEL", 
            "支援的目標資料庫"
        }

	,
        {
            "SUPPORTED_IAS_LABEL", 
            "支援的目標應用程式伺服器"
        }

	,
        {
            "ABOUT_DB_APPLICATION", 
            "Oracle Enterprise Manager 資料庫主控台"
        }

	,
        {
            "ABOUT_IAS_APPLICATION", 
            "Oracle Enterprise Manager 10g Application Server 控制"
        }

	,
        {
            "ABOUT_OCS_APPLICATION", 
            "Collaboration Suite 的 Oracle Enterprise Manager 10g Application Server 控制"
        }

	,
        {
            "OEM_ON_OTN", 
            "您也可以使用「Oracle Enterprise Manager 中央主控台」來提供主機, 資料庫, 應用程式伺服器, Web 應用程式以及自訂之管理目標等群組的集中式管理. 如需 Enterprise Manager 的詳細資訊, 請瀏覽「甲骨文全球開發者技術網路 (OTN)」."
        }

	,
        {
            "OEM_ON_OTN_URL", 
            "http://www.oracle.com/technology/products/oem"
        }

	,
        {
            "OEM_ON_TECHNET_URL", 
            "http://technet.oracle.com/products/oem/"
        }

	,
        {
            "OEM_ON_ORACLE_URL", 
            "http://oracle.com"
        }

	,
        {
            "ACCESS_MODE", 
            "存取模式"
        }

	,
        {
            "DISABLED", 
            "停用"
        }

	,
        {
            "ENABLED", 
            "啟用"
        }

	,
        {
            "VIEWDATA_REALTIME_MANUAL_MOBILE", 
            "即時: 手動"
        }

	,
        {
            "VIEWDATA_REALTIME_30SEC_MOBILE", 
            "即時: 30 秒 (自動)"
        }

	,
        {
            "VIEWDATA_REALTIME_1MIN_MOBILE", 
            "即時: 1 分鐘 (自動)"
        }

	,
        {
            "VIEWDATA_REALTIME_5MIN_MOBILE", 
            "即時: 5 分鐘 (自動)"
        }

	,
        {
            "ADDITIONAL_SEARCH_CRITERIA", 
            "其他搜尋條件"
        }

	,
        {
            "BY_MEMBERSHIP", 
            "按成員身分"
        }

	,
        {
            "PARENT_TYPE", 
            "父項類型"
        }

	,
        {
            "PARENT_NAME", 
            "父項名稱"
        }

	,
        {
            "BY_MEMBERS", 
            "按成員"
        }

	,
        {
            "CHILD_TYPE", 
            "子項類型"
        }

	,
        {
            "CHILD_NAME", 
            "子項名稱"
        }

	,
        {
            "BY_HOSTS", 
            "按主機"
        }

	,
        {
            "HOST_NAME", 
            "主機名稱"
        }

	,
        {
            "NONE", 
            "無"
        }

	,
        {
            "SEARCH_SELECT", 
            "搜尋並選取: 主機"
        }

	,
        {
            "ABOUT_DBC_APPLICATION", 
            "Oracle Enterprise Manager 10g Database Control"
        }

	,
        {
            "SEARCH_ERROR_MSG", 
            "搜尋不支援前導萬用字元.  例如, 不支援 \"%test\"."
        }

	,
        {
            "OEM_ON_OTN1", 
            "您也可以使用 {0} 來集中管理主機, 資料庫, 應用程式伺服器, Web 應用程式, 以及自訂管理之目標的群組.  您可以從「甲骨文全球開發者技術網路 (OTN)」取得 Enterprise Manager 的詳細資訊."
        }

	,
        {
            "ROW_LIMIT_MSG_NO_SEARCH", 
            "只會顯示前 {0} {1}."
        }

	,
        {
            "ROW_LIMIT_MSG_FIXED_NO_SEARCH", 
            "只會顯示前 {0} 個資料列."
        }

	,
        {
            "LOGS_LINK_TEXT", 
            "日誌"
        }

	,
        {
            "TOPOLOGY_LINK_TEXT", 
            "拓樸"
        }

	,
        {
            "GROUP_TOPOLOGY", 
            "拓樸"
        }

	,
        {
            "GROUP_TOPOLOGY_PAGE_HEADER", 
            "{0}: {1}"
        }

	,
        {
            "HIDE_TRACE_INFO", 
            "隱藏其他追蹤資訊"
        }

	,
        {
            "SHOW_TRACE_INFO", 
            "顯示其他追蹤資訊"
        }

	,
        {
            "GENERIC_PROPERTIES_PG", 
            "目標特性"
        }

	,
        {
            "4", 
            "組態"
        }

	,
        {
            "CONFIGURATION_ALT", 
            "組態"
        }

	,
        {
            "VIEW_SAVED_CONFIGS", 
            "儲存的組態"
        }

	,
        {
            "SAVED_CONFIGURATION", 
            "儲存的組態"
        }

	,
        {
            "CONFIG_HISTORY", 
            "組態歷史記錄"
        }

	,
        {
            "CONFIG_HISTORY_ALT", 
            "歷史記錄"
        }

	,
        {
            "SEARCH_CONFIG", 
            "搜尋組態"
        }

	,
        {
            "SEARCH_CONFIG_ALT", 
            "搜尋"
        }

	,
        {
            "LAST_COLLECTED_CONFIG", 
            "上次收集的組態"
        }

	,
        {
            "SAVE_CONFIG", 
            "儲存組態"
        }

	,
        {
            "SAVE_CONFIG_ALT", 
            "儲存"
        }

	,
        {
            "REFRESH_CONFIG", 
            "重新整理組態"
        }

	,
        {
            "REFRESH_CONFIG_ALT", 
            "重新整理"
        }

	,
        {
            "COLLECTION_PROBLEMS", 
            "組態收集問題"
        }

	,
        {
            "CONF_COLLECTION_PROBLEMS", 
            "主機組態收集問題"
        }

	,
        {
            "COMPARE_CONFIG", 
            "比較組態"
        }

	,
        {
            "COMPARE_CONFIG_ALT", 
            "比較"
        }

	,
        {
            "COMPARE_MULTICONFIGS", 
            "與多個組態比較 (工作)"
        }

	,
        {
            "COMPARE_MULTICONFIGS_ALT", 
            "多重比較"
        }

	,
        {
            "CONFIG_COMPARE_SAME", 
            "相同"
        }

	,
        {
            "CONFIG_COMPARE_DIFFERENT", 
            "不同"
        }

	,
        {
            "CONFIG_COMPARE_MISSING_FIRST", 
            "第一個個體所遺漏的項目"
        }

	,
        {
            "CONFIG_COMPARE_MISSING_SECOND", 
            "第二個個體所遺漏的項目"
        }

	,
        {
            "CONFIG_COMPARE_FIRST", 
            "第一個組態"
        }

	,
        {
            "CONFIG_COMPARE_FIRST_ALT", 
            "第一個"
        }

	,
        {
            "CONFIG_COMPARE_SECOND", 
            "第二個組態"
        }

	,
        {
            "CONFIG_COMPARE_SECOND_ALT", 
            "第二個"
        }

	,
        {
            "CONFIG_COMPARE_RESULT", 
            "結果"
        }

	,
        {
            "PATCH_ORACLE_SW", 
            "修正 Oracle 軟體"
        }

	,
        {
            "VIEW_PATCH_CACHE", 
            "檢視修正程式快取"
        }

	,
        {
            "CLONE_ORACLE_HOME", 
            "複製 Oracle 本位目錄"
        }

	,
        {
            "CLIENT_CONFIGURATION", 
            "從屬端組態"
        }

	,
        {
            "COLLECTED_FROM_TARGET", 
            "已收集"
        }

	,
        {
            "COLLECTED_FROM_TARGET_ALT", 
            "從目標收集"
        }

	,
        {
            "SAVED_TO_REPOS", 
            "已儲存至儲存區域"
        }

	,
        {
            "OWNER", 
            "擁有者"
        }

	,
        {
            "NOT_SPECIFIED", 
            "未指定"
        }

	,
        {
            "BACKGROUND_IMAGE_TYPE_ERROR", 
            "只支援 SVG, GIF, JPG, JPEG 和 JPE 類型的檔案."
        }

	,
        {
            "BACKGROUND_IMAGE_SIZE_WARNING", 
            "指定的背景影像檔案大小超過  250 KB."
        }

	,
        {
            "BACKGROUND_IMAGE_TIP", 
            "只支援 SVG, GIF, JPG, JPEG 和 JPE 類型的檔案. 基於效能上的考量, 檔案必須小於 250KB."
        }

	,
        {
            "CORE_REL_LABEL", 
            "Oracle Enterprise Manager 10g 版本 4 Grid Control"
        }

	,
        {
            "OTN_PRODUCT_LABEL", 
            "Oracle Enterprise Manager Grid Control"
        }

	,
        {
            "SUPPORTED_TARGET", 
            "支援的目標 {0}"
        }

	,
        {
            "PRIMARY", 
            "主要"
        }

	,
        {
            "PHYSICAL_STANDBY", 
            "實體待命"
        }

	,
        {
            "LOGICAL_STANDBY", 
            "邏輯待命"
        }

	,
        {
            "FAVORITES", 
            "我的最愛"
        }

	,
        {
            "GRID", 
            "網格"
        }

	,
        {
            "GROUP", 
            "群組"
        }

	,
        {
            "DATABASE", 
            "資料庫"
        }

	,
        {
            "WEB_APPLICATION", 
            "Web 應用程式"
        }

	,
        {
            "SERVICE", 
            "服務"
        }

	,
        {
            "SYSTEM", 
            "系統"
        }

	,
        {
            "MORE", 
            "其他..."
        }

	,
        {
            "ROLES", 
            "角色"
        }

	,
        {
            "ADMINISTRATORS", 
            "管理員"
        }

	,
        {
            "NOTIFICATION_METHODS", 
            "通知方法"
        }

	,
        {
            "PATCHING_SETUP", 
            "修正設定"
        }

	,
        {
            "REGISTRATION_PASSWORDS", 
            "註冊密碼"
        }

	,
        {
            "MGMT_PACK_ACCESS", 
            "管理套件存取權"
        }

	,
        {
            "MONITORING_TEMPLATES", 
            "監督樣板"
        }

	,
        {
            "CORRECTIVE_ACTION_LIBRARY", 
            "更正動作程式庫"
        }

	,
        {
            "MGMT_PLUGINS", 
            "管理 Plug-in"
        }

	,
        {
            "CLIENT_SYS_ANALYZER", 
            "Grid Control 中的從屬端系統分析器"
        }

	,
        {
            "SET_PASSWORD", 
            "設定密碼"
        }

	,
        {
            "SET_EMAIL", 
            "設定電子郵件"
        }

	,
        {
            "PREFERRED_CREDENTIALS", 
            "偏好的證明資料"
        }

	,
        {
            "NOTIFICATION_RULES", 
            "通知規則"
        }

	,
        {
            "NOTIFICATION_SCHEDULE", 
            "通知排程"
        }

	,
        {
            "TARGET_SUBTABS", 
            "目標子頁籤"
        }

	,
        {
            "PRINT_VIEW", 
            "列印檢視"
        }

	,
        {
            "TOOLBAR", 
            "工具列"
        }

	,
        {
            "COLUMNS", 
            "資料欄"
        }

	,
        {
            "MEMBERS", 
            "成員"
        }

	,
        {
            "AVAILABLE_PATCHES", 
            "可套用的修正程式"
        }

	,
        {
            "COMPLIANCE_SCORE", 
            "相容分數"
        }

	,
        {
            "DATE_CHANGED", 
            "變更日期"
        }

	,
        {
            "CPU_UTILIZATION", 
            "CPU 使用率"
        }

	,
        {
            "MEMORY_UTILIZATION", 
            "記憶體使用率"
        }

	,
        {
            "EDIT_COLUMNS", 
            "編輯資料欄..."
        }

	,
        {
            "EXPAND_ALL", 
            "全部展開"
        }

	,
        {
            "COLLAPSE_ALL", 
            "全部隱藏"
        }

	,
        {
            "CONTEXT_PANE_LOCATION", 
            "相關資訊環境窗格位置"
        }

	,
        {
            "ALWAYS_ON_LEFT", 
            "一律在左邊"
        }

	,
        {
            "ALWAYS_ON_TOP", 
            "一律在上方"
        }

	,
        {
            "SYSTEM_DEFAULTS", 
            "系統預設值"
        }

	,
        {
            "CLOSED", 
            "已關閉"
        }

	,
        {
            "ARRANGE_BY", 
            "排列方式"
        }

	,
        {
            "COLUMN", 
            "資料欄"
        }

	,
        {
            "DEFAULT_CONTEXT", 
            "預設相關資訊環境"
        }

	,
        {
            "AS_LIST", 
            "清單"
        }

	,
        {
            "AS_HIERARCHY", 
            "階層"
        }

	,
        {
            "TARGET_SEARCH", 
            "目標搜尋"
        }

	,
        {
            "MY_HOME", 
            "我的首頁"
        }

	,
        {
            "ADD_TO_FAVORITES", 
            "加到我的最愛..."
        }

	,
        {
            "ORGANIZE_FAVORITES", 
            "組織我的最愛..."
        }

	,
        {
            "CONSOLE_PORTAL", 
            "控制台入口網站"
        }

	,
        {
            "DASHBOARDS", 
            "儀表板"
        }

	,
        {
            "ADD_DASHBOARD", 
            "新增儀表板..."
        }

	,
        {
            "MANAGE_DASHBOARDS", 
            "管理儀表板..."
        }

	,
        {
            "DEPLOYMENT", 
            "建置"
        }

	,
        {
            "INTSALL_PATCH", 
            "安裝修正程式..."
        }

	,
        {
            "INSTALL_OS", 
            "安裝作業系統..."
        }

	,
        {
            "INSTALL_AGENTS", 
            "安裝代理程式..."
        }

	,
        {
            "AGENT_STATUS", 
            "代理程式狀態"
        }

	,
        {
            "CLONE_ORACLE_HOME_ELL", 
            "複製 Oracle 本位目錄..."
        }

	,
        {
            "CLONE_DATABASE", 
            "複製資料庫..."
        }

	,
        {
            "CLIENT_ANALYSIS_OVERVIEW", 
            "從屬端分析總覽"
        }

	,
        {
            "CLIENT_ANALYSIS_STATUS", 
            "從屬端分析狀態"
        }

	,
        {
            "FAILED_COLLECTIONS", 
            "失敗的收集項目"
        }

	,
        {
            "COLL_TAG_ASSOC", 
            "收集標記關聯"
        }

	,
        {
            "VIEW_EXISTING", 
            "檢視現有項目..."
        }

	,
        {
            "COMPARE_ELL", 
            "比較..."
        }

	,
        {
            "COMPARE_TO_MULTIPLE", 
            "多重比較..."
        }

	,
        {
            "COLLECTION_ERRORS", 
            "收集錯誤"
        }

	,
        {
            "REFRESH_FROM_HOST", 
            "使用主機資料重新整理"
        }

	,
        {
            "MONITORING", 
            "監督中"
        }

	,
        {
            "SECURITY", 
            "安全"
        }

	,
        {
            "MAINTENANCE", 
            "維護"
        }

	,
        {
            "DIRECTIVES", 
            "指示"
        }

	,
        {
            "NETWORK_PROFILES", 
            "網路設定檔"
        }

	,
        {
            "SW_AND_OS_IMAGES", 
            "軟體和作業系統影像"
        }

	,
        {
            "SUITES", 
            "組件"
        }

	,
        {
            "ASSIGNMENTS", 
            "指派項目"
        }

	,
        {
            "HARDWARE_PROFILE", 
            "硬體設定檔"
        }

	,
        {
            "CLUSTER", 
            "叢集"
        }

	,
        {
            "SUITE_INSTANCE", 
            "組件執行處理"
        }

	,
        {
            "ADMINISTRATION", 
            "管理"
        }

	,
        {
            "GETTING STARTED", 
            "入門"
        }

	,
        {
            "USER_GUIDE", 
            "使用手冊"
        }

	,
        {
            "ONLINE_KNOWLEDGE_BASE", 
            "線上知識庫..."
        }

	,
        {
            "ABOUT_EM", 
            "關於 Enterprise Manager"
        }

	,
        {
            "HOME_PAGE", 
            "首頁"
        }

	,
        {
            "GENERIC_EXCEPTION_MSG", 
            "發生內部錯誤. 如需詳細資訊, 請查看日誌檔."
        }

    }
/**
 * The array initializer ends here. A new entry is added as another two-element pair before the
 * closing brace, separated from its neighbour by a comma. Position in the table does not affect
 * lookup, since the library indexes the pairs by key.
 */
;
}
