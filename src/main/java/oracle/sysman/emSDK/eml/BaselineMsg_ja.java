package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Japanese BaselineMsg resource bundle
 */
public class BaselineMsg_ja extends ListResourceBundle{

  /**
   * Invoked by ListResourceBundle, not by callers of the bundle; each returned row is read as a
   * key at index 0 and its value at index 1, and a null in either position makes the load fail
   * with NullPointerException.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static table directly, so all instances of this class expose the same
    // rows.
    return s_contents;
  }

  public static final Object[][] s_contents = {
        {"CHART_METRICVALUEDISTRIBUTION",  "\u30d9\u30fc\u30b9\u30e9\u30a4\u30f3\u6642\u9593\u30b0\u30eb\u30fc\u30d7\u306e{0}\u30d1\u30fc\u30bb\u30f3\u30bf\u30a4\u30eb\u5024"},
        {"CATEGORY_ALL",                   "\u3059\u3079\u3066\u306e\u9069\u7528\u53ef\u80fd\u306a\u30e1\u30c8\u30ea\u30c3\u30af"},
        {"CATEGORY_REGISTERED",            "\u767b\u9332\u3055\u308c\u305f\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af"},
        {"CATEGORY_PERFORMANCE",           "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
        {"CATEGORY_WORKLOAD",              "\u30ef\u30fc\u30af\u30ed\u30fc\u30c9\u30fb\u30bf\u30a4\u30d7\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
        {"CATEGORY_DEMAND",                "\u30ef\u30fc\u30af\u30ed\u30fc\u30c9\u30fb\u30dc\u30ea\u30e5\u30fc\u30e0\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
        {"CATEGORY_USAGE",                 "\u4f7f\u7528\u72b6\u6cc1\u30e1\u30c8\u30ea\u30c3\u30af"},
        {"CATEGORY_OTHER",                 "\u305d\u306e\u4ed6\u306e\u30e1\u30c8\u30ea\u30c3\u30af"},

        {"TIP_EXAMPLE_DATE",               "(\u4f8b: {0,date,medium})"},
        {"ATTRVAL_STATIC",                 "\u9759\u7684\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30d9\u30fc\u30b9\u30e9\u30a4\u30f3"},
        {"ATTRVAL_ROLLING",                "\u5909\u52d5\u30a6\u30a3\u30f3\u30c9\u30a6\u30fb\u30d9\u30fc\u30b9\u30e9\u30a4\u30f3"},

        {"ATTRVALFMT_NAMEMOVING",          "\u8ffd\u8de1{0,number,integer}\u65e5\u9593"},

        {"ATTRVAL_NONE",                   "\u306a\u3057"},
        {"ATTRVAL_NOTAPPLICABLE",          "N/A"},
        {"ATTRVAL_BYHOUR",                 "\u6642\u9593"},
        {"ATTRVAL_BYDAY",                  "\u66dc\u65e5"},
        {"ATTRVAL_BYHOURxDAY",             "\u66dc\u65e5\u306e\u6642\u9593"},
        {"ATTRVAL_BYWEEKDAYvEND",          "\u5e73\u65e5/\u9031\u672b"},
        {"ATTRVAL_BYHOURxWEEKDAYvEND",     "\u5e73\u65e5/\u9031\u672b\u306e\u6642\u9593"},
        {"ATTRVAL_ALLHOURS",               "\u306a\u3057"},
        {"ATTRVAL_BYEACHHOUR",             "\u6642\u9593\u5358\u4f4d"},
        {"ATTRVAL_BYEACHHOURxDAY",         "\u66dc\u65e5\u5f53\u305f\u308a\u306e\u6642\u9593\u5358\u4f4d"},
        {"ATTRVAL_BYEACHHOURxWEEKDAY",     "\u5e73\u65e5\u304a\u3088\u3073\u9031\u672b\u5f53\u305f\u308a\u306e\u6642\u9593\u5358\u4f4d"},
        {"ATTRVAL_BYDAYNIGHT",             "\u65e5\u4e2d/\u591c\u9593\u5358\u4f4d"},
        {"ATTRVAL_BYDAYNIGHTxDAY",         "\u66dc\u65e5\u5f53\u305f\u308a\u306e\u65e5\u4e2d/\u591c\u9593\u5358\u4f4d"},
        {"ATTRVAL_BYDAYNIGHTxWEEKDAY",     "\u5e73\u65e5\u304a\u3088\u3073\u9031\u672b\u5f53\u305f\u308a\u306e\u65e5\u4e2d/\u591c\u9593\u5358\u4f4d"},
        {"ATTRVAL_ALLDAYS",                "\u306a\u3057"},
        {"ATTRVAL_BYEACHDAY",              "\u66dc\u65e5\u5358\u4f4d"},
        {"ATTRVAL_BYWEEKDAYWEEKEND",       "\u5e73\u65e5/\u9031\u672b\u5358\u4f4d"},

        {"ATTRVAL_ACTIVE",                 "\u30a2\u30af\u30c6\u30a3\u30d6"},
        {"ATTRVAL_INACTIVE",               "\u975e\u30a2\u30af\u30c6\u30a3\u30d6"},

        {"ATTRVAL_INTERVALSTATIC",         "{0,date,medium}\u304b\u3089{1,date,medium}\u307e\u3067"},
        {"ATTRVAL_INTERVALROLLING",        "{0,number,integer}\u65e5\u9593"},
        {"ATTRVAL_ACCUMULATION",           "{0,number,integer}\u65e5\u9593"},
        {"ATTRVAL_RETENTION",              "({0,number,integer}\u65e5AWR\u4fdd\u5b58)"},

        {"ATTRVAL_HIGH",                   "\u9ad8"},
        {"ATTRVAL_VERYHIGH",               "\u975e\u5e38\u306b\u9ad8"},
        {"ATTRVAL_SEVERE",                 "\u91cd\u5ea6"},
        {"ATTRVAL_EXTREME",                "\u6975\u5ea6"},
        {"ATTRVAL_ALLOW",                  "\u4fdd\u6301"},
        {"ATTRVAL_SUPPRESS",               "\u6291\u6b62"},
        {"ATTRVAL_SIGLVL",                 "\u91cd\u5927\u30ec\u30d9\u30eb"},
        {"ATTRVAL_PCTMAX",                 "\u6700\u5927\u30d1\u30fc\u30bb\u30f3\u30c8"},
        {"ATTRVAL_REGISTERED",             "\u767b\u9332\u6e08"},
        {"ATTRVAL_UNREGISTERED",           "\u672a\u767b\u9332"},

        // Patterns
        {"PATTERN_HOUROFDAY",              "ha"},
        {"PATTERN_DAYOFWEEK",              "EEE"},

        {"LABEL_TIME_ALL",                 "\u671f\u9593\u5168\u4f53"},
        {"LABEL_TIME_HOUR",                "\u6642\u9593"},
        {"LABEL_TIME_DAY",                 "\u66dc\u65e5"},
        {"LABEL_TIME_DAYxHOUR",            "\u66dc\u65e5\u306e\u6642\u9593"},
       };



}
