/*
 * Supplies Traditional Chinese display text for shared interface labels such as buttons, status
 * words, time units, time zone formats and page titles. ResourceBundle.getBundle picks this class
 * for the zh_TW locale by its name suffix. The inherited ListResourceBundle lookup then calls
 * getContents and answers each key from the returned pairs. A key absent here falls through to any
 * less specific bundle of the same base name.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class CommonResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static table itself, not a copy; ListResourceBundle reads it once on the first
   * lookup and keeps its own key map afterwards.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs an exact, case-sensitive key with its text. The Chinese characters are literal,
   * so javac must read the file in the encoding it is saved in. Rows with {0}, {1} or {2} are
   * MessageFormat patterns: TZ_AND_REGION formatted with X, Y and Z gives X (Y) (Z).
   */
  static final Object[][] contents = { 
		  {"HELP", "說明"}, 
		  {"EDIT", "編輯"}, 
		  {"ADD", "新增"}, 
		  {"SET", "設定"}, 
		  {"DELETE", "刪除"},
		  {"REMOVE", "移除"}, 
		  {"VIEW", "檢視"},
		  {"REFRESH", "重新整理"},
		  {"REFRESH_DATA", "重新整理資料"},
		  {"SHOW_ALL", "全部顯示"},
		  {"SHOW_NAVIGATION", "顯示導覽"},
		  {"REORDER", "重新排列"},
		  {"COMPARE", "比較"},
		  {"BEFORE", "早於"},
		  {"AFTER", "晚於"},
		  {"SEARCH_RESULTS", "搜尋結果"},
		  {"SEARCH", "搜尋"},
		  {"RESULTS", "結果"},
		  {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"}, 
	  	{"TITLE", "Oracle Enterprise Manager - {0}"},
	  	{"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
		{"PRIVACY_STATEMENT", "隱私權聲明"},
		{"VERSION", "版本"},
		{"LEGEND", "圖例"},
		{"SUMMARY", "摘要"},
		{"CONFIRMATION", "確認"},
		{"WARNING", "警告"},
		{"PREVIOUS", "上一個"},
		{"NEXT", "下一步"},
		{"CANCEL", "取消"},
		{"CANCEL_SHORT_DESC", "取消此活動"},
		{"OK", "確定"},
		{"OK_SHORT_DESC", "確定 - 已完成活動"},
		{"NAME", "名稱"},
		{"TYPE", "類型"},
		{"PASSWORD", "密碼"},
		{"CONFIRM_PASSWORD", "確認密碼"},
		{"CREATE", "建立"},
		{"CREATE_LIKE", "建立相同內容"},
		{"BACK", "上一步"},
		{"FINISH", "完成"},
		{"DESCRIPTION", "說明"},
		{"YES", "是"},
		{"NO", "否"},
		{"CANCEL_BUTTON", "取消"},
		{"OK_BUTTON", "確定"},
		{"UP", "使用中"},
		{"DOWN", "停用中"},
		{"UPDATE_TIME", "上次更新時間:"},
		{"UNKNOWN", "不明"},
		{"NOT_AVAILABLE", "無法使用"},
		{"NOT_APPLICABLE", "不適用"},
		{"GENERAL", "一般"},
		{"OTHER", "其他"},
		{"TIMESTAMP", "時戳"},
		{"MINUTES", "分鐘"},
		{"HOURS", "小時"},
		{"DAYS", "天"},
		{"MONTHS", "月"},
		{"PROPERTIES", "特性"},
		{"ERROR", "錯誤"},
		{"OPTION", "選項"},
		{"PARAMETER", "參數"},
		{"VALUE", "值"},
		{"APPLY", "套用"},
		{"REVERT", "回復"},
		{"GO", "執行"},
		{"ON", "開啟"},
		{"OFF", "關閉"},
		{"TEST", "測試"},
		{"WELCOME", "歡迎"},
		{"DETAILS", "DETAILS"},
		{"INTRODUCTION", "簡介"},
		{"REPOSITORY", "儲存區域"},
		{"XML_PARSER", "XML 剖析器"},
		{"ERROR_TYPE", "錯誤類型"},
		{"ERROR_TEXT", "錯誤文字"},
		{"STATE", "狀態"},
		{"CONFIGURE", "設定"},
		{"DISCOVER_TARGETS", "尋找目標"},
		{"TEST_CONNECTION", "測試連線"},
		{"TOTAL", "總計"},
		{"ORACLE_HOME", "Oracle 本位目錄"}, 
		{"HOST", "主機"},
		{"STATUS", "狀態"},
		{"AM", "AM"},
		{"PM", "PM"},
		{"CONTINUE", "繼續"},
		{"SELECT", "選取"},
		{"INFORMATION", "資訊"},
		{"PARENT_TYPE", "父項類型"}, 
		{"PARENT_NAME", "父項名稱"}, 
		{"TIMEZONE", "時區"},
		{"TIME_ZONE", "時區"},
		{"MOVEUP", "上移"},
		{"MOVEDOWN", "下移"},
		{"UNIMPLEMENTED_PAGE", "此頁面尚未實行."},
		{"SETUP_HEADER", "設定"},
		{"LAUNCH_DASHBOARD", "啟動儀表板"},
		{"LAUNCH_DASHBOARD_TARGET", "啟動儀表板積存"},
		{"TZ_UTC", "(UTC{0})"},
		{"TZ_AND_REGION", "{0} ({1}) ({2})"},
		{"TZ_NO_REGION", "{0} ({1})"},
		{"COMPARE_SETTINGS", "比較設定值"},
  };
}
