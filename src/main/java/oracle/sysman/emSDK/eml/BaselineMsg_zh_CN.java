/*
 * Supplies Simplified Chinese text for the baseline message keys as a Java resource bundle, picked
 * by ResourceBundle.getBundle when the requested locale matches the zh_CN suffix in the class
 * name. The class only stores data. The constructor lets the bundle machinery create an instance.
 * getContents hands back the static key/value table, which ListResourceBundle loads into its own
 * lookup map on first use. A key missing here is then looked up in the parent bundle chain, if
 * there is one.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * List bundle for baseline message resources. Used for globalization in Enterprise Manager.
 */

public class BaselineMsg_zh_CN extends ListResourceBundle
{
  /**
   * Constructor
   */
  public BaselineMsg_zh_CN()
  {
    // ResourceBundle.getBundle creates bundle classes by reflection, so this public no-argument
    // constructor must stay.
    super();
  }

  /**
   * Gets the contents of the ListResourceBundle.
   * 
   * @return The contents of the ListResourceBundle.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this on the first lookup and copies each row into its own map, so
    // later edits to the array may not show in an instance that is already loaded. The static
    // array itself is returned, so every instance shares the same rows.
    return (s_contents);
  }

  /**
   * Each row is a {key, value} pair. Keys must be non-null and distinct, because
   * ListResourceBundle throws NullPointerException on a null key or value. Values use
   * java.text.MessageFormat syntax. For example, ATTRVALFMT_NAMEMOVING with argument 7 gives "随后 7
   * 天". ATTRVAL_INTERVALSTATIC takes two Date arguments, {0} and {1}, each in medium date style.
   * PATTERN_HOUROFDAY "ha" and PATTERN_DAYOFWEEK "EEE" are SimpleDateFormat patterns (hour 1–12
   * with an am/pm marker, and the short weekday name), so they stay untranslated.
   */
  static public final Object s_contents[][] = { { "CHART_METRICVALUEDISTRIBUTION", "按基线时间组排序的 {0} 百分比值" },
                                                 { "CATEGORY_ALL", "所有符合条件的度量" }, { "CATEGORY_REGISTERED", "所有已注册的度量" },
                                                 { "CATEGORY_PERFORMANCE", "性能度量" }, { "CATEGORY_WORKLOAD", "工作量类型度量" },
                                                 { "CATEGORY_DEMAND", "工作量度量" }, { "CATEGORY_USAGE", "使用情况度量" }, { "CATEGORY_OTHER", "其他度量" },
                                                 { "TIP_EXAMPLE_DATE", "(例如: {0,date,medium})" }, { "ATTRVAL_STATIC", "静态度量基线" },
                                                 { "ATTRVAL_ROLLING", "移动窗口基线" }, { "ATTRVALFMT_NAMEMOVING", "随后 {0,number,integer} 天" },
                                                 { "ATTRVAL_NONE", "无" }, { "ATTRVAL_NOTAPPLICABLE", "N/A" }, { "ATTRVAL_BYHOUR", "每天几点" },
                                                 { "ATTRVAL_BYDAY", "每周星期几" }, { "ATTRVAL_BYHOURxDAY", "按每天几点" },
                                                 { "ATTRVAL_BYWEEKDAYvEND", "星期几/周末" }, { "ATTRVAL_BYHOURxWEEKDAYvEND", "星期几/周末几点" },
                                                 { "ATTRVAL_ALLHOURS", "无" }, { "ATTRVAL_BYEACHHOUR", "按每天几点" },
                                                 { "ATTRVAL_BYEACHHOURxDAY", "按一周中每天几点" },
                                                 { "ATTRVAL_BYEACHHOURxWEEKDAY", "按工作日和周末的每天几点" }, { "ATTRVAL_BYDAYNIGHT", "按白天和夜晚" },
                                                 { "ATTRVAL_BYDAYNIGHTxDAY", "按一周中每天的白天和夜晚" },
                                                 { "ATTRVAL_BYDAYNIGHTxWEEKDAY", "按工作日和周末的白天和夜晚" }, { "ATTRVAL_ALLDAYS", "无" },
                                                 { "ATTRVAL_BYEACHDAY", "按星期几" }, { "ATTRVAL_BYWEEKDAYWEEKEND", "按工作日和周末" },
                                                 { "ATTRVAL_ACTIVE", "活动" }, { "ATTRVAL_INACTIVE", "不活动" },
                                                 { "ATTRVAL_INTERVALSTATIC",
                                                   "从 {0,date,medium} 到 {1,date,medium}" },
                                                 { "ATTRVAL_INTERVALROLLING", "{0,number,integer} 天" },
                                                 { "ATTRVAL_ACCUMULATION", "{0,number,integer} 天" },
                                                 { "ATTRVAL_RETENTION", "(共 {0,number,integer} 天 AWR 保留)" }, { "ATTRVAL_HIGH", "高" },
                                                 { "ATTRVAL_VERYHIGH", "很高" }, { "ATTRVAL_SEVERE", "严重" }, { "ATTRVAL_EXTREME", "极严重" },
                                                 { "ATTRVAL_ALLOW", "保留" }, { "ATTRVAL_SUPPRESS", "隐藏" }, { "ATTRVAL_SIGLVL", "显著性水平" },
                                                 { "ATTRVAL_PCTMAX", "最大百分比" }, { "ATTRVAL_REGISTERED", "已注册" },
                                                 { "ATTRVAL_UNREGISTERED", "未注册" }, { "PATTERN_HOUROFDAY", "ha" }, { "PATTERN_DAYOFWEEK", "EEE" },
                                                 { "LABEL_TIME_ALL", "整个时段" }, { "LABEL_TIME_HOUR", "每天几点" }, { "LABEL_TIME_DAY", "每周星期几" },
                                                 { "LABEL_TIME_DAYxHOUR", "按每天几点" }, };

}
