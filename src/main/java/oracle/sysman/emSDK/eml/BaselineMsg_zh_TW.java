/*
 * Holds the Traditional Chinese (zh_TW) text for the same baseline message keys.
 * ResourceBundle.getBundle selects it from the locale suffix in the class name. It carries no
 * logic. The no-argument constructor lets the bundle loader create it, and getContents returns the
 * shared static table. ListResourceBundle turns that table into a key lookup the first time a
 * string is requested. Keys absent from this table fall through to any parent bundle.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * List bundle for baseline message resources. Used for globalization in Enterprise Manager.
 */

public class BaselineMsg_zh_TW extends ListResourceBundle
{
  /**
   * Constructor
   */
  public BaselineMsg_zh_TW()
  {
    // The bundle loader creates this class by reflection through a public no-argument constructor,
    // so removing or restricting it would stop the lookup.
    super();
  }

  /**
   * Gets the contents of the ListResourceBundle.
   * 
   * @return The contents of the ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // The returned array is the static field itself, not a copy. ListResourceBundle reads it once,
    // on the first lookup, into its internal map.
    return (s_contents);
  }

  /**
   * Rows are {key, value}, and each key may appear once. A null in any slot makes
   * ListResourceBundle throw NullPointerException when it loads the table. Placeholders follow
   * MessageFormat: {0,number,integer} prints the number as a whole number, so
   * ATTRVAL_INTERVALROLLING with 30 becomes "30 日". {0,date,medium} prints a Date in medium style.
   * The values "ha", "EEE" and "N/A" are kept in Latin text, and the first two are
   * SimpleDateFormat patterns.
   */
  static public final Object s_contents[][] = { { "CHART_METRICVALUEDISTRIBUTION", "{0} 依基準時間群組的百分位數值" },
                                                 { "CATEGORY_ALL", "所有適當的測量結果" }, { "CATEGORY_REGISTERED", "所有註冊的測量結果" },
                                                 { "CATEGORY_PERFORMANCE", "效能測量結果" }, { "CATEGORY_WORKLOAD", "工作負載類型測量結果" },
                                                 { "CATEGORY_DEMAND", "工作負載量測量結果" }, { "CATEGORY_USAGE", "使用狀況測量結果" },
                                                 { "CATEGORY_OTHER", "其他測量結果" }, { "TIP_EXAMPLE_DATE", "(例如: {0,date,medium})" },
                                                 { "ATTRVAL_STATIC", "靜態測量結果基準" }, { "ATTRVAL_ROLLING", "移動時間基準" },
                                                 { "ATTRVALFMT_NAMEMOVING", "尾隨 {0,number,integer} 天" }, { "ATTRVAL_NONE", "無" },
                                                 { "ATTRVAL_NOTAPPLICABLE", "N/A" }, { "ATTRVAL_BYHOUR", "整點時間" }, { "ATTRVAL_BYDAY", "一週天次" },
                                                 { "ATTRVAL_BYHOURxDAY", "一週的整點時間" }, { "ATTRVAL_BYWEEKDAYvEND", "平日/假日" },
                                                 { "ATTRVAL_BYHOURxWEEKDAYvEND", "平日/假日的整點時間" }, { "ATTRVAL_ALLHOURS", "無" },
                                                 { "ATTRVAL_BYEACHHOUR", "按整點時間" }, { "ATTRVAL_BYEACHHOURxDAY", "按整點時間 (一週天次)" },
                                                 { "ATTRVAL_BYEACHHOURxWEEKDAY", "按整點時間 (含平日和假日)" }, { "ATTRVAL_BYDAYNIGHT", "按日和夜" },
                                                 { "ATTRVAL_BYDAYNIGHTxDAY", "按日和夜 (一週天次)" },
                                                 { "ATTRVAL_BYDAYNIGHTxWEEKDAY", "按日和夜 (含平日和假日)" }, { "ATTRVAL_ALLDAYS", "無" },
                                                 { "ATTRVAL_BYEACHDAY", "按一週天次" }, { "ATTRVAL_BYWEEKDAYWEEKEND", "按平日和假日" },
                                                 { "ATTRVAL_ACTIVE", "作用中" }, { "ATTRVAL_INACTIVE", "非作用中" },
                                                 { "ATTRVAL_INTERVALSTATIC", "從 {0,date,medium} 到 {1,date,medium}" },
                                                 { "ATTRVAL_INTERVALROLLING", "{0,number,integer} 日" },
                                                 { "ATTRVAL_ACCUMULATION", "{0,number,integer} 日" },
                                                 { "ATTRVAL_RETENTION", "(保留 {0,number,integer} 天 AWR)" }, { "ATTRVAL_HIGH", "高" },
                                                 { "ATTRVAL_VERYHIGH", "非常高" }, { "ATTRVAL_SEVERE", "嚴重" }, { "ATTRVAL_EXTREME", "極度" },
                                                 { "ATTRVAL_ALLOW", "保留" }, { "ATTRVAL_SUPPRESS", "抑制" }, { "ATTRVAL_SIGLVL", "重要性層次" },
                                                 { "ATTRVAL_PCTMAX", "上限百分比" }, { "ATTRVAL_REGISTERED", "已註冊" },
                                                 { "ATTRVAL_UNREGISTERED", "未註冊" }, { "PATTERN_HOUROFDAY", "ha" }, { "PATTERN_DAYOFWEEK", "EEE" },
                                                 { "LABEL_TIME_ALL", "整段期間" }, { "LABEL_TIME_HOUR", "整點時間" }, { "LABEL_TIME_DAY", "一週天次" },
                                                 { "LABEL_TIME_DAYxHOUR", "一週的整點時間" }, };

}
