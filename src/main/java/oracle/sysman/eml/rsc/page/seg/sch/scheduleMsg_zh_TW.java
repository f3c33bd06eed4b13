package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese counterpart, picked by the zh_TW suffix. It must keep the same key set as
 * the zh_CN bundle and the other scheduleMsg locales, because a key missing here falls through to
 * the parent bundle. Note that zh_TW does not inherit from zh_CN, since both sit directly under
 * the zh or base bundle.
 */
public class scheduleMsg_zh_TW  extends ListResourceBundle {


  static final Object[][] contents = 
  {
    { "IMMEDIATELY",                        "一次\u0020\u0028立即執行\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LATER",                              "一次\u0020\u0028稍後執行\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DATE",                               "日期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TIME",                               "時間" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HOURS",                              "小時" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MINUTES",                            "分鐘" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AM_LABEL",                           "AM" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "PM_LABEL",                           "PM" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "START_DATE",                         "開始日期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "START",                              "啟動" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "START_TIME",                         "開始時間" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_DATE",                           "結束日期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEAT_UNTIL_DATE",                  "重複截止日期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEAT_UNTIL",                       "重複到" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_TYPE",                     "頻率類型" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_TYPE_HEADER",              "頻率類型:" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_ONE_TIME_ONLY",            "僅一次" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_BY_MINUTES",               "按分鐘" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_HOURLY",                   "按小時" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_DAILY",                    "按天數" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_WEEKLY",                   "每週" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_MONTHLY",                  "每月" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_YEARLY",                   "每年" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DURATION",                           "持續時間" },//$NON-NLS-1$ //$NON-NLS-2$
    { "TIME_ZONE",                          "時區" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "GRACE_PERIOD",                       "寬限期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INDEFINITE",                         "無限期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_AFTER",                          "右述時間之後結束" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_BY",                             "右述時間之前結束" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SPECIFIED_DATE",                     "指定日期" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ONGOING",                            "進行中" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_MINUTES",                   "分鐘" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_HOURS",                     "小時" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_DAYS",                      "天" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_WEEKS",                     "間隔 \u0028週\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_MONTHS",                    "間隔 \u0028月\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_YEARS",                     "間隔 \u0028年\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_WEEK",                       "一週天次" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_MONTH",                      "當月天次" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_YEAR",                       "當年天次" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LAST_DAY_OF_MONTH",                  "每月最後一天" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LAST",                               "最後" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MONTH",                              "月" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAY",                                "天" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REMOVE",                             "移除" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_MONTH_PROMPT",                "選取月份" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FEBRUARY_TIP",                       "如果在二月指定「最後」, 則在閏年時會將此視為 29 號, 其他年則視為 28 號."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_WEEK_TIP",                   "只有當「間隔」為 1 時, 才能指定「一週天次」(每週重複)"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_MONTH_TIP",                  "只有當「間隔」為 1 時, 才能指定「當月天次」(每月重複)"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_YEAR_TIP",                   "只有當「間隔」為 1 時, 才能指定「當年天次」(每年重複)"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DATE_INPUT_TIP_CUSTOM",              "(範例: {0})"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DATE",                       "日期無效. 請輸入 \"mon dd, yyyy\" 格式的日期."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_HOURS",                      "小時無效. 請輸入有效的小時數值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MINUTES",                    "分鐘無效. 請輸入有效的分鐘數值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "ZERO_MINUTES",                       "分鐘無效. 請輸入大於 0 且小於 60 分鐘的值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MONTH",                      "月份無效. 請選取有效的月份值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_INTERVAL",            "頻率間隔無效. 請指定有效的頻率間隔數值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_INTERVAL",                 "頻率間隔"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPOSITORY",                         "儲存區域"}, //$NON-NLS-1$
    { "INVALID_MINIMUM_GRACE_PERIOD",       "「寬限期」無效. 請至少輸入 {0} 分鐘的寬限期"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_GRACE_PERIOD",               "無效的「寬限期」. 寬限期必須小於重複間隔."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MAX_MIN_GRACE_PERIOD",       "無效的「寬限期」. 寬限期必須大於 0 分鐘但小於 24 小時."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "NEGATIVE_HOURS",                     "「小時」無效. 請至少輸入 0 小時."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "ZERO_REPEAT_INTERVAL",               "無效的「間隔」. 請輸入大於 0 的值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_A_WEEK_DAY_VALUE",            "請至少選取一個「一週天次」."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_A_MONTH_DAY_VALUE",           "請至少選取一個「當月天次」."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_A_YEAR_DAY_VALUE",            "請至少選取一個「當年天次」."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEATING",                          "重複"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEAT_EVERY",                       "重複間隔"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_ON_SPECIFIC_DATE_TIME",          "在特定日期和時間結束"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SPECIFIC_DATE_TIME",                 "特定日期和時間"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_START_HOUR",                 "開始小時"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_START_MINUTE",               "開始分鐘"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DURATION_END_HOUR",          "持續時間 (小時)"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DURATION_END_MINUTE",        "持續時間 (分鐘)"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_UNTIL_HOUR",          "重複截止時間 (小時)"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_UNTIL_MINUTE",        "重複截止時間 (分鐘)"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_HOURS_SHORT",                "小時無效"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MINUTES_SHORT",              "分鐘無效"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DATE_SHORT",                 "日期無效"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "TYPE",                               "類型"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_FREQUENCY_SHORT",            "頻率無效"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TIME_SEPERATOR",                     ":"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "BY_WEEKS",                           "按週數"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "BY_SECONDS",                         "按秒數"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WEEKS",                              "週"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SECONDS",                            "秒"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AGENT_TIMEZONE",                     "每一個目標的時區"}, //$NON-NLS-1$
    { "REPEAT_INTERVAL_OUT_OF_RANGE",       "頻率間隔無效. 請輸入大於或等於 {0} 而且小於或等於 {1} 的值."}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_UNTIL_DATE",          "重複截止時間必須在開始時間之後."}, //$NON-NLS-1$ //$NON-NLS-2$
};


  /**
   * The static array is returned without copying, so it is shared with every caller.
   * ListResourceBundle reads it lazily on the first lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

}
