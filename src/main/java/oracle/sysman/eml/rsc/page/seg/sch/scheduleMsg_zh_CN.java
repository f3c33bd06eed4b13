/*
 * Supplies simplified Chinese (zh_CN) text for a fixed set of string keys, such as FREQUENCY_DAILY
 * or INVALID_DATE, through the standard ListResourceBundle mechanism. ResourceBundle.getBundle
 * finds this class from the base name plus the locale suffix and instantiates it. On the first key
 * lookup, the inherited code calls getContents and copies the key/value rows into an internal map.
 * Later getString or getObject calls read that map. The static contents table is the only state,
 * and nothing here changes it after class initialization.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name followed by _zh_CN, in this package, because getBundle
 * builds candidate class names from the requested locale. If it is renamed, a zh_CN request
 * silently resolves to a less specific bundle instead. A key missing from this table is looked up
 * in the parent bundle chain that getBundle sets up. getBundle throws MissingResourceException
 * only if no bundle in that chain has the key. Keys are matched exactly and case-sensitively, so
 * each key must be spelled the same as in the other locale bundles.
 */
public class scheduleMsg_zh_CN  extends ListResourceBundle {


  static final Object[][] contents = 
  {
    { "IMMEDIATELY",                        "一次\u0020(\u7acb\u5373\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LATER",                              "一次\u0020(\u7A0D\u540E\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DATE",                               "\u65E5\u671F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TIME",                               "\u65F6\u95F4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "HOURS",                              "\u5C0F\u65F6" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MINUTES",                            "\u5206\u949F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AM_LABEL",                           "\u4E0A\u5348" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "PM_LABEL",                           "\u4E0B\u5348" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "START_DATE",                         "\u5F00\u59CB\u65E5\u671F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "START",                              "\u5F00\u59CB" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "START_TIME",                         "\u5F00\u59CB\u65F6\u95F4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_DATE",                           "\u7ED3\u675F\u65E5\u671F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEAT_UNTIL_DATE",                  "\u91CD\u590D\u7ED3\u675F\u65E5\u671F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEAT_UNTIL",                       "\u4E00\u76F4\u91CD\u590D\u5230" }, //$NON-NLS-1$  //$NON-NLS-2$
    { "FREQUENCY_TYPE",                     "\u9891\u7387\u7C7B\u578B" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_TYPE_HEADER",              "\u9891\u7387\u7C7B\u578B:\u0020" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_ONE_TIME_ONLY",            "\u4EC5\u4E00\u6B21" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_BY_MINUTES",               "\u6309\u5206\u949F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_HOURLY",                   "\u6309\u5C0F\u65F6" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_DAILY",                    "\u6309\u5929" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_WEEKLY",                   "\u6BCF\u5468" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_MONTHLY",                  "\u6BCF\u6708" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_YEARLY",                   "\u6BCF\u5E74" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DURATION",                           "\u6301\u7EED\u65F6\u95F4" },//$NON-NLS-1$ //$NON-NLS-2$
    { "TIME_ZONE",                          "\u65F6\u533A" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "GRACE_PERIOD",                       "\u5bbd\u9650\u671f" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INDEFINITE",                         "\u4E0D\u786E\u5B9A" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_AFTER",                          "\u7ED3\u675F\u524D\u6301\u7EED\u65F6\u95F4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_BY",                             "\u7ED3\u675F\u622A\u81F3\u65F6\u95F4" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SPECIFIED_DATE",                     "\u6307\u5B9A\u7684\u65E5\u671F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "ONGOING",                            "\u6B63\u5728\u8FDB\u884C" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_MINUTES",                   "\u5206\u949F" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_HOURS",                     "\u5C0F\u65F6" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_DAYS",                      "\u5929" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_WEEKS",                     "\u65F6\u95F4\u95F4\u9694\u0020(\u5468\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_MONTHS",                    "\u65F6\u95F4\u95F4\u9694\u0020(\u6708\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INTERVAL_YEARS",                     "\u65F6\u95F4\u95F4\u9694\u0020(\u5E74\u0029" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_WEEK",                       "\u6BCF\u5468\u661F\u671F\u51E0" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_MONTH",                      "\u6BCF\u6708\u51E0\u53F7" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_YEAR",                       "\u4E00\u5E74\u4E2D\u7684\u67D0\u51E0\u5929" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LAST_DAY_OF_MONTH",                  "\u6BCF\u6708\u7684\u6700\u540E\u4E00\u5929" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "LAST",                               "\u6700\u540E" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "MONTH",                              "\u6708" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAY",                                "\u5929" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "REMOVE",                             "\u5220\u9664" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_MONTH_PROMPT",                "\u9009\u62E9\u6708\u4EFD" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "FEBRUARY_TIP",                       "\u5982\u679C\u5DF2\u6307\u5B9A\u4E86\u4E8C\u6708\u4EFD\u7684“\u6700\u540E\u4E00\u5929”,\u0020\u8BE5\u65E5\u671F\u5C06\u662F\u95F0\u5E74\u7684\u0020\u0032\u0039\u0020\u53F7\u548C\u975E\u95F0\u5E74\u7684\u0020\u0032\u0038\u0020\u53F7"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_WEEK_TIP",                   "\u4EC5\u5F53\u65F6\u95F4\u95F4\u9694\u4E3A\u0020\u0031\u0020\u0028\u6BCF\u5468\u91CD\u590D\u0029\u0020\u65F6,\u0020\u624D\u80FD\u6307\u5B9A“\u6BCF\u5468\u661F\u671F\u51E0”"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_MONTH_TIP",                  "\u4EC5\u5F53\u65F6\u95F4\u95F4\u9694\u4E3A\u0020\u0031\u0020\u0028\u6BCF\u6708\u91CD\u590D\u0029\u0020\u65F6,\u0020\u624D\u80FD\u6307\u5B9A“\u6BCF\u6708\u51E0\u53F7”"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DAYS_OF_YEAR_TIP",                   "\u4EC5\u5F53\u65F6\u95F4\u95F4\u9694\u4E3A\u0020\u0031\u0020\u0028\u6BCF\u5E74\u91CD\u590D\u0029\u0020\u65F6,\u0020\u624D\u80FD\u6307\u5B9A“\u4E00\u5E74\u4E2D\u7684\u67D0\u51E0\u5929”"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "DATE_INPUT_TIP_CUSTOM",              "(\u793A\u4F8B\u003A\u0020\u007B\u0030\u007D\u0029"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DATE",                       "\u65E5\u671F\u65E0\u6548。请输入\u0020\"mon dd, yyyy\"\u0020\u683C\u5F0F\u7684\u65E5\u671F。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_HOURS",                      "\u5C0F\u65F6\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u5C0F\u65F6\u7684\u6709\u6548\u6570\u503C\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MINUTES",                    "\u5206\u949F\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u5206\u949F\u7684\u6709\u6548\u6570\u503C\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "ZERO_MINUTES",                       "\u5206\u949F\u65E0\u6548。请输入大于\u0020\u0030\u0020\u800C\u5C0F\u4E8E \u0036\u0030\u0020\u5206\u949F的值。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MONTH",                      "\u6708\u4EFD\u65E0\u6548。请选择月份的有效值。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_INTERVAL",            "\u9891\u7387\u95F4\u9694\u65E0\u6548。\u8BF7\u6307\u5B9A\u9891\u7387\u95F4\u9694\u7684\u6709\u6548\u6570\u503C\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "FREQUENCY_INTERVAL",                 "\u9891\u7387\u95F4\u9694"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPOSITORY",                         "\u8d44\u6599\u6863\u6848\u5E93"}, //$NON-NLS-1$
    { "INVALID_MINIMUM_GRACE_PERIOD",       "\u5BBD\u9650\u671F\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u81F3\u5C11\u0020\u007B\u0030\u007D\u0020\u5206\u949F\u7684\u5bbd\u9650\u671f\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_GRACE_PERIOD",               "\u5BBD\u9650\u671F\u65E0\u6548\u3002\u5bbd\u9650\u671F\u5FC5\u987B\u5C0F\u4E8E\u91CD\u590D\u65F6\u95F4\u95F4\u9694。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MAX_MIN_GRACE_PERIOD",       "\u5BBD\u9650\u671F\u65E0\u6548。\u5bbd\u9650\u671F\u5FC5\u987B\u5927\u4E8E\u0020\u0030\u0020\u5206\u949F,\u0020\u5C0F\u4E8E\u0020\u0032\u0034\u0020\u5C0F\u65F6。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "NEGATIVE_HOURS",                     "\u5C0F\u65F6\u65E0\u6548\u3002\u8BF7\u81F3\u5C11\u8F93\u5165\u0020\u0030\u0020\u5C0F\u65F6。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "ZERO_REPEAT_INTERVAL",               "\u65F6\u95F4\u95F4\u9694\u65E0\u6548\u3002\u8BF7\u8F93\u5165\u5927\u4E8E\u0020\u0030\u0020\u7684\u503C。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_A_WEEK_DAY_VALUE",            "\u81F3\u5C11\u9009\u62E9\u4E00\u5468\u4E2D\u7684\u67D0\u4E00\u5929。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_A_MONTH_DAY_VALUE",           "\u81F3\u5C11\u9009\u62E9\u4E00\u4E2A\u6708\u4E2D\u7684\u67D0\u4E00\u5929。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SELECT_A_YEAR_DAY_VALUE",            "\u81F3\u5C11\u9009\u62E9\u4E00\u5E74\u4E2D\u7684\u67D0\u4E00\u5929。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEATING",                          "\u91CD\u590D"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "REPEAT_EVERY",                       "\u91CD\u590D\u9891\u7387"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "END_ON_SPECIFIC_DATE_TIME",          "\u5728\u7279\u5B9A\u65E5\u671F\u548C\u65F6\u95F4\u7ED3\u675F"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "SPECIFIC_DATE_TIME",                 "\u7279\u5B9A\u65E5\u671F\u548C\u65F6\u95F4"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_START_HOUR",                 "\u5F00\u59CB\u65F6\u95F4\u0020\u0028\u5C0F\u65F6\u0029"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_START_MINUTE",               "\u5F00\u59CB\u65F6\u95F4\u0020\u0028\u5206\u949F\u0029"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DURATION_END_HOUR",          "\u6301\u7EED\u65F6\u95F4\u0020\u0028\u5C0F\u65F6\u0029"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DURATION_END_MINUTE",        "\u6301\u7EED\u65F6\u95F4\u0020\u0028\u5206\u949F\u0029"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_UNTIL_HOUR",          "\u91CD\u590D\u7ED3\u675F\u65F6\u95F4\u0020\u0028\u5C0F\u65F6\u0029"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_UNTIL_MINUTE",        "\u91CD\u590D\u7ED3\u675F\u65F6\u95F4\u0020\u0028\u5206\u949F\u0029"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_HOURS_SHORT",                "\u5C0F\u65F6\u65E0\u6548"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_MINUTES_SHORT",              "\u5206\u949F\u65E0\u6548"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_DATE_SHORT",                 "\u65E5\u671F\u65E0\u6548"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "TYPE",                               "\u7C7B\u578B"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_FREQUENCY_SHORT",            "\u9891\u7387\u65E0\u6548"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "TIME_SEPERATOR",                     ":"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "BY_WEEKS",                           "\u6309\u661F\u671F"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "BY_SECONDS",                         "\u6309\u79D2"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "WEEKS",                              "\u5468"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "SECONDS",                            "\u79D2"  }, //$NON-NLS-1$ //$NON-NLS-2$
    { "AGENT_TIMEZONE",                     "每个目标的时区"}, //$NON-NLS-1$
    { "REPEAT_INTERVAL_OUT_OF_RANGE",       "\u9891\u7387\u95F4\u9694\u65E0\u6548。\u8BF7\u8F93\u5165\u5927\u4E8E\u6216\u7B49\u4E8E\u0020\u007B\u0030\u007D\u0020\u4E14\u5C0F\u4E8E\u6216\u7B49\u4E8E\u0020\u007B\u0031\u007D\u0020\u7684\u503C。"}, //$NON-NLS-1$ //$NON-NLS-2$
    { "INVALID_REPEAT_UNTIL_DATE",          "\u91CD\u590D\u7ED3\u675F\u65F6\u95F4\u5FC5\u987B\u665A\u4E8E\u5F00\u59CB\u65F6\u95F4。"}, //$NON-NLS-1$ //$NON-NLS-2$
};


  /**
   * ListResourceBundle calls this when the bundle first needs its lookup map, for example on the
   * first getString or getKeys call, not on every lookup. The map built from the result is kept
   * for the bundle's lifetime. Because getBundle normally caches bundle instances, editing the
   * table after that first load does not change what lookups return.
   */
  public Object[][] getContents() {
    // This returns the shared static array itself, not a fresh copy. Any caller that writes into a
    // row changes what every later getContents call sees, even though lookups already served from
    // the loaded map are unaffected.
    return contents;
  }

}
