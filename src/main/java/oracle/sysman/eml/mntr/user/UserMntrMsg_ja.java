package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * <b>Japanese version.</b> This class stores all the MSG id and values for
 * this resource bundle.
 */

public class UserMntrMsg_ja extends ListResourceBundle
{
  /** 
   * Method called to get resource contents
   * 
   *  @return Object[][] containing resource contents
   */
  public Object[][] getContents() 
  {
    // Returns the shared static array itself, so every instance of this bundle hands the base
    // class the same rows. Each row must be exactly a String key followed by its value, because
    // ListResourceBundle reads the two positions in that fixed order. A key must appear only once
    // in the table, because two rows with the same key would give conflicting values for one
    // lookup. Code that writes into the returned array changes the table for every instance of
    // this class.
    return contents;
  }

  /** Storage container for contents which includes Name to Value mapping
   *  In each array of this array there are two elements:
   *     1. Control Name - the lookup key
   *     2. Translated Value
   */

  static final Object[][] contents =
      {
          {"MAIN_PAGE_HEADER",             "\u30E1\u30a4\u30f3\u30fb\u30da\u30fc\u30b8"},
          {"PERFORMANCE_HEADER",           "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9"},
          {"RESPONSE_HEADER",              "\u30EC\u30B9\u30DD\u30F3\u30B9"},
          {"WATCH_LIST_HEADER",            "URL\u76E3\u8996\u30EA\u30B9\u30C8"},
          {"EDIT",                         "\u7de8\u96c6"},
          {"UNITS_SEC",                    "\u79d2"},
          {"SLOWEST_URLS",                 "\u6700\u3082\u9045\u3044\u4e0a\u4f4d25\u4f4dURL"},
          {"TOP_URLS",                     "\u6700\u3082\u30dd\u30d4\u30e5\u30e9\u30fc\u306a\u4e0a\u4f4d25\u4f4dURL"},
          {"SLOWEST_DOMAINS",              "\u6700\u3082\u9045\u3044\u4e0a\u4f4d25\u4f4d\u30C9\u30E1\u30a4\u30F3"},
          {"TOP_DOMAINS",                  "\u4e0a\u4f4d25\u4f4d\u30C9\u30E1\u30a4\u30F3"},
          {"SLOWEST_REGIONS",              "\u6700\u3082\u9045\u3044\u4e0a\u4f4d25\u4f4d\u30EA\u30FC\u30B8\u30E7\u30F3"},
          {"TOP_REGIONS",                  "\u4e0a\u4f4d25\u4f4d\u30EA\u30FC\u30B8\u30E7\u30F3"},
          {"SLOWEST_VISTORS",              "\u6700\u3082\u9045\u3044\u4e0a\u4f4d25\u4f4d\u30D3\u30B8\u30BF\u30FC"},
          {"TOP_VISITORS",                 "\u4e0a\u4f4d25\u4f4d\u30d3\u30B8\u30bf\u30fc"},
          {"ALL_ROWS",                     "\u3059\u3079\u3066\u306e\u884C"},
          {"ALL_URLS",                     "\u3059\u3079\u3066\u306eURL"},
          {"ALL_DOMAINS",                  "\u3059\u3079\u3066\u306e\u30C9\u30E1\u30A4\u30F3"},
          {"ALL_REGIONS",                  "\u3059\u3079\u3066\u306e\u30EA\u30FC\u30B8\u30E7\u30F3"},
          {"ALL_VISITORS",                 "\u3059\u3079\u3066\u306e\u30D3\u30B8\u30BF\u30FC"},
          {"APPLY_FILTER",                 "\u30D5\u30A3\u30EB\u30BF\u306E\u9069\u7528"},
          {"URL_METRICS",                   "URL\u30e1\u30C8\u30EA\u30C3\u30AF"},
          {"DET_BY_URL",                    "URL"},
          {"DET_BY_FORMS_ACTION",           "\u30D5\u30A9\u30FC\u30E0\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3"},
          {"DOMAIN_METRICS",               "\u30C9\u30E1\u30A4\u30F3\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"},
          {"DET_BY_DOMAIN",                "\u30C9\u30E1\u30A4\u30f3"},
          {"DEFAULT_STRING",               "*"},
          {"REGION_METRICS",               "\u30EA\u30FC\u30B8\u30E7\u30F3\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"},
          {"DET_BY_REGION",                "\u30EA\u30FC\u30B8\u30E7\u30F3"},
          {"VISITOR_METRICS",               "\u30d3\u30b8\u30bf\u30fc\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
          {"DET_BY_VISITOR",                "\u30d3\u30b8\u30bf\u30fc"},
          {"WEBSERVER_METRICS",            "Web\u30B5\u30FC\u30D0\u30FC\u30FB\u30E1\u30C8\u30EA\u30C3\u30AF"},
          {"DET_BY_WEBSERVER",             "Web\u30b5\u30fc\u30d0\u30fc"},
          {"URL_FILTER_STRING",            "URL\u30d5\u30a3\u30eb\u30bf\u6587\u5b57\u5217"},
          {"FORMS_ACTION_FILTER_STRING",   "\u30D5\u30A9\u30FC\u30E0\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217"},
          {"URL_MIN_HITS_FILTER",          "1 URL\u5f53\u305f\u308a\u306e\u30b5\u30f3\u30d7\u30eb\u6700\u5c0f\u6570"},
          {"DOMAIN_FILTER_STRING",         "\u30C9\u30E1\u30A4\u30f3\u30FB\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217"},
          {"DOMAIN_MIN_HITS_FILTER",       "1\u30C9\u30E1\u30A4\u30F3\u5F53\u305f\u308a\u306E\u30B5\u30f3\u30D7\u30EB\u6700\u5C0F\u6570"},
          {"REGION_FILTER_STRING",         "\u30ea\u30fc\u30b8\u30e7\u30f3\u30fb\u30d5\u30a3\u30eb\u30bf\u6587\u5b57\u5217"},
          {"REGION_MIN_HITS_FILTER",       "1\u30EA\u30FC\u30B8\u30E7\u30F3\u5F53\u305f\u308a\u306E\u30b5\u30f3\u30d7\u30eb\u6700\u5C0F\u6570"},
          {"VISITOR_FILTER_STRING",        "\u30d3\u30b8\u30bf\u30fcIP\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217"},
          {"VISITOR_MIN_HITS_FILTER",      "1\u30d3\u30b8\u30bf\u30fc\u5f53\u305f\u308a\u306e\u30b5\u30f3\u30d7\u30eb\u6700\u5c0f\u6570"},
          {"FILTER_STRING",                "\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217"},
          {"MIN_HITS_FILTER",              "\u6700\u5c0f\u30b5\u30f3\u30d7\u30eb"},

          {"MIN_SAMPLES_URL_TIP",          "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306F\u5B8C\u5168\u306A\u30DA\u30FC\u30B8\u30FB\u30ED\u30FC\u30C9\u306B\u5BFE\u3057\u3066\u6700\u5C0F\u30B5\u30F3\u30D7\u30EB\u304C\u6307\u5B9A\u3055\u308C\u305FURL\u306B\u57FA\u3065\u304D\u307E\u3059\u3002"},
          {"MIN_SAMPLES_FORMS_ACTION_TIP", "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306F\u6700\u5C0F\u30B5\u30f3\u30d7\u30EB\u304C\u6307\u5B9A\u3055\u308C\u305F\u30D5\u30A9\u30FC\u30E0\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u306B\u57FA\u3065\u304D\u307E\u3059\u3002"},
          {"MIN_SAMPLES_DOMAIN_TIP",       "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306F\u6700\u5C0F\u30B5\u30f3\u30d7\u30EB\u304C\u6307\u5B9A\u3055\u308C\u305F\u30C9\u30E1\u30A4\u30F3\u306B\u57FA\u3065\u304D\u307E\u3059\u3002"},
          {"MIN_SAMPLES_REGION_TIP",       "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306F\u6700\u5C0F\u30B5\u30f3\u30d7\u30EB\u304C\u6307\u5B9A\u3055\u308C\u305F\u30EA\u30FC\u30B8\u30E7\u30F3\u306B\u57FA\u3065\u304D\u307E\u3059\u3002"},
          {"MIN_SAMPLES_VISITOR_TIP",      "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306F\u6700\u5C0F\u30B5\u30f3\u30d7\u30EB\u304C\u6307\u5B9A\u3055\u308C\u305F\u30D3\u30B8\u30BF\u30FC\u306B\u57FA\u3065\u304D\u307E\u3059\u3002"},

          {"FILTERING_OPTION",             "\u30D5\u30A3\u30EB\u30BF\u51E6\u7406\u30AA\u30D7\u30B7\u30E7\u30F3"},

          {"FILTER_CONTAIN_STRING",        "\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217\u3092\u542B\u3080\u3059\u3079\u3066\u306E\u7D50\u679C\u3092\u8868\u793A"},
          {"FILTER_BEGIN_STRING",          "\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217\u3067\u59CB\u307E\u308B\u3059\u3079\u3066\u306E\u7D50\u679C\u3092\u8868\u793A"},
          {"FILTER_END_STRING",            "\u30D5\u30A3\u30EB\u30BF\u6587\u5B57\u5217\u3067\u7D42\u308F\u308B\u3059\u3079\u3066\u306E\u7D50\u679C\u3092\u8868\u793A"},
          {"FILTER_MAX_ROWS",              "\u884C\u306E\u6700\u5927\u6570"},
          
          {"SHOW_RESULTS",                 "\u7D50\u679C\u306E\u8868\u793A"},
          {"SHOW_TOP_URLS",                "\u3092\u542B\u3080\u4e0a\u4f4d25\u4f4d\u306EURL\u3092\u8868\u793A"},
          {"SELECT_WEBSITE_TARGETS",          "\u81ea"},
          {"SELECT_WEBSITE_TIMEPERIOD",       "\u3092\u8D85\u3048\u308BWeb\u30B5\u30A4\u30C8"},
                                    
          {"WEBSERVER_COL",                "Web\u30B5\u30FC\u30D0\u30FC"},
          {"OVERALL_AVG_COL",              "\u5e73\u5747\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u79d2)"},
          {"OVERALL_HITS_COL",             "\u30b5\u30f3\u30d7\u30eb"},
          {"DOMAIN_COL",                   "\u30C9\u30E1\u30A4\u30F3"},
          {"REGION_COL",                   "\u30ea\u30fc\u30b8\u30e7\u30f3"},
          {"VISITOR_COL",                  "\u30d3\u30b8\u30bf\u30fc"},
          {"NAME_COL",                     "URL"},
          {"FORM_URL_COL",                 "\u30D5\u30A9\u30FC\u30E0\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3"},
          {"HITS_COL",                     "\u30b5\u30f3\u30d7\u30eb"},
          {"AVG_RESPONSE_COL",             "\u5e73\u5747\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593"},
          {"NUM_HITS_COL",                 "\u30d2\u30c3\u30c8\u6570"},
          {"THRESHOLD_COL",                "\u3057\u304d\u3044\u5024(\u79d2)"},
          {"AVG_VS_THRESHOLD_COL",         "\u5e73\u5747\u3068\u3057\u304d\u3044\u5024"},
          {"TOTAL_TIME_SEC_COL",           "\u30B5\u30F3\u30D7\u30EB\u9593\u306E\u5408\u8A08\u6642\u9593(mm:ss)"},
          {"TOTAL_TIME_COL",               "\u5408\u8A08\u6642\u9593"},
          {"RESPONSE_TIME_DETAILS_COL",    "\u30EC\u30B9\u30DD\u30F3\u30B9\u6642\u9593\u306E\u8A73\u7D30"},
          {"INCOMPLETE_LOADS_COL",         "\u30b5\u30f3\u30d7\u30eb"},
          {"INCOMPLETE_TIME_COL",          "\u5e73\u5747\u30b5\u30fc\u30d0\u30fc\u6642\u9593(\u79d2)"},
          {"COMPLETE_LOADS_COL_GRP",       "\u5B8C\u5168\u306A\u30DA\u30FC\u30B8\u30FB\u30ED\u30FC\u30C9"},
          {"INCOMPLETE_LOADS_COL_GRP",     "\u4E0D\u5B8C\u5168\u306A\u30DA\u30FC\u30B8\u30FB\u30ED\u30FC\u30C9"},
          {"COMPLETE_LOADS_SERVER_TIME",   "\u5B8C\u5168\u306A\u30DA\u30FC\u30B8\u30FB\u30ED\u30FC\u30C9\u30FB\u30B5\u30FC\u30D0\u30FC\u6642\u9593(\u79D2)"},
          {"COMPLETE_LOADS_NONSERVER_TIME","\u5B8C\u5168\u306A\u30DA\u30FC\u30B8\u30FB\u30ED\u30FC\u30C9\u975E\u30B5\u30FC\u30D0\u30FC\u6642\u9593(\u79D2)"},
          {"INCOMPLETE_LOADS_SERVER_TIME", "\u4E0D\u5B8C\u5168\u306A\u30DA\u30FC\u30B8\u30FB\u30ED\u30FC\u30C9\u30FB\u30B5\u30FC\u30D0\u30FC\u6642\u9593(\u79D2)"},

          {"EM_TITLE",                     "Oracle Enterprise Manager - "},
          {"OVERALL_PERF_BY_WEBSERVER_TITLE", "Web\u30B5\u30FC\u30D0\u30FC\u5225\u306E\u5168\u4F53\u7684\u306A\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"},
          {"LOAD_BY_WEBSERVER_TITLE",      "Web\u30B5\u30FC\u30D0\u30FC\u5225\u30ED\u30FC\u30C9"},
          {"PERF_BY_WEBSERVER_TITLE",      "Web\u30B5\u30FC\u30D0\u30FC\u5225\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"},
          {"SLOWEST_RESPONSE_TITLE",        "\u6700\u3082\u9045\u3044\u5e73\u5747\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593"},
          {"SLOWEST_TOTAL_RESPONSE_TITLE",  "\u6700\u5927\u5408\u8A08\u6642\u9593"},
          {"METRIC_DETAIL_VIEW_TITLE",      "\u8a73\u7d30: {0}"},
          {"MOST_HITS_TITLE",              "\u6700\u3082\u591a\u3044\u30B5\u30F3\u30D7\u30EB\u4EF6\u6570"},
          {"DAILY_RESPONSE_TITLE",         "\u65E5\u6B21\u30EC\u30B9\u30DD\u30F3\u30b9\u3068\u8CA0\u8377"},
          {"HOURLY_RESPONSE_TITLE",        "\u6BCE\u6642\u30EC\u30B9\u30DD\u30F3\u30b9\u3068\u8CA0\u8377"},
          {"DAILY_WEBSERVER_RESPONSE_TITLE","Web\u30B5\u30FC\u30D0\u30FC\u5225\u65E5\u6B21\u5E73\u5747\u30EC\u30b9\u30DD\u30F3\u30b9"},
          {"HOURLY_WEBSERVER_RESPONSE_TITLE","Web\u30B5\u30FC\u30D0\u30FC\u5225\u6BCE\u6642\u5E73\u5747\u30EC\u30b9\u30DD\u30F3\u30b9"},
          {"DAILY_HITS_TITLE",              "1\u65E5\u5F53\u305F\u308A\u30B5\u30F3\u30d7\u30EB\u6570"},
          {"HOURLY_HITS_TITLE",            "1\u6642\u9593\u5F53\u305F\u308A\u30B5\u30F3\u30d7\u30EB\u6570"},
          {"DAILY_WEBSERVER_HITS_TITLE",   "Web\u30B5\u30FC\u30D0\u30FC\u52251\u65E5\u5F53\u305F\u308A\u30B5\u30F3\u30d7\u30EB\u6570"},
          {"HOURLY_WEBSERVER_HITS_TITLE",  "Web\u30B5\u30FC\u30D0\u30FC\u52251\u6642\u9593\u5F53\u305F\u308A\u30B5\u30F3\u30d7\u30EB\u6570"},
          {"RESPONSE_DIST_TITLE",          "\u30EC\u30B9\u30DD\u30F3\u30b9\u6642\u9593\u914d\u5206"},
          {"WEBSITE_PERFORMANCE_TITLE",    "Web\u30b5\u30a4\u30c8\u306e\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u76e3\u8996"},
          {"NO_DATA_ALT_TEXT",             "\u30C7\u30FC\u30BF\u3092\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093 - \u5225\u306E\u671F\u9593\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u3042\u308B\u3044\u306F\u3001\u30DA\u30FC\u30B8\u6700\u4E0A\u90E8\u306B\u8868\u793A\u3055\u308C\u3066\u3044\u308B\u6700\u7D42\u66F4\u65B0\u6642\u9593\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u3001\u3053\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u306B\u3064\u3044\u3066\u30C7\u30FC\u30BF\u304C\u6700\u5F8C\u306B\u51E6\u7406\u3055\u308C\u305F\u6642\u9593\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

          {"VISIT_PAGE_TIP",           "\u3053\u306E\u30DA\u30FC\u30B8\u306B\u30A2\u30AF\u30BB\u30B9"},
          {"DRILL_TO_DETAILS_TIP",     "\u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u8A73\u7D30\u306B\u30C9\u30EA\u30EB\u30C0\u30A6\u30F3"},

          {"COMPONENT_NAME",            "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u540d"},
          {"AVAILABILITY",              "\u53ef\u7528\u6027"},
          {"ALERTS",                    "\u30a2\u30e9\u30fc\u30c8"},
          {"TYPE",                      "\u30bf\u30a4\u30d7"},
          {"TOTAL_ALERTS",              "\u30a2\u30e9\u30fc\u30c8\u5408\u8a08"},
          {"GENERAL",                   "\u4e00\u822c"},
          {"ERROR_TEXT",                "\u30a8\u30e9\u30fc: "},
          {"COMP_ALT_TEXT",             "( \u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002 )"},
          {"NO_RESULTS_ALT_TEXT",       "(\u7d50\u679c\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002)"},
          {"COMP_HEADER",               "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8"},
          {"RELATED_LINKS_TEXT",         "\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af"},
          {"MNG_TRANS_DESCRIPTION",     "\u8aac\u660e"},
          {"SORT_BY_TEXT",              "\u30bd\u30fc\u30c8\u57fa\u6e96"},
          {"WEBSITE_TEXT",              "Web\u30b5\u30a4\u30c8"},
          {"MANAGE_REGIONS_TEXT",        "\u30ea\u30fc\u30b8\u30e7\u30f3\u306e\u7ba1\u7406"},

          {"INTERNAL_ERROR_MSG",        "\u5185\u90E8\u30A8\u30E9\u30FC: \u30C7\u30FC\u30BF\u3092\u53D6\u5F97\u3067\u304D\u307E\u305B\u3093\u3002"},

          {"HIT_DETAILS_HEADER",        ": \u30b5\u30f3\u30d7\u30eb\u306e\u8a73\u7d30"},
          {"TIME_ACCESSED_COL",          "\u30a2\u30af\u30bb\u30b9\u6642\u9593"},
          {"OS_COL",                   "O/S"},
          {"BROWSER_COL",              "\u30d6\u30E9\u30A6\u30B6"},
          {"SLOWEST_25_HIST_TEXT",      "\u6700\u3082\u9045\u3044\u4e0a\u4f4d25\u4f4d\u30b5\u30f3\u30d7\u30eb"},
          {"ALL_HIST_BY_SLOWEST_TEXT",  "\u5e73\u5747\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u3067\u30BD\u30FC\u30C8\u3055\u308C\u305F\u3059\u3079\u3066\u306E\u30B5\u30F3\u30D7\u30EB"},
          {"MOST_RECENT_25_HITS_TEXT",  "\u6700\u65b0\u306e\u4e0a\u4f4d25\u4f4d\u30b5\u30f3\u30d7\u30eb"},
          {"MOST_RECENT_ALL_HITS_TEXT", "\u30a2\u30af\u30bb\u30b9\u6642\u9593\u3067\u30BD\u30FC\u30C8\u3055\u308C\u305F\u3059\u3079\u3066\u306E\u30B5\u30F3\u30D7\u30EB"},

          {"SLOWEST_HITS_FOR_TEXT",     "\u6700\u3082\u9045\u3044\u30b5\u30f3\u30d7\u30eb"},
          {"MOST_RECENT_HITS_FOR_TEXT", "\u6700\u65b0\u306e\u30b5\u30f3\u30d7\u30eb"},
          {"ONE_DAY_VIEW_TEXT",         " (24\u6642\u9593\u8868\u793a)"},

          {"WATCHLIST_NAME_TEXT",        "\u540d\u524d"},
          {"DESCRIPTION_TEXT",          "\u8aac\u660e"},
          {"WATCHLIST_ITEM_TIP_TEXT",   "URL\u306B\u30D7\u30ED\u30C8\u30B3\u30EB\u3001\u30DB\u30B9\u30C8\u540D\u307E\u305F\u306F\u30DD\u30FC\u30C8\u3092\u542B\u3081\u308B\u3053\u3068\u306F\u3067\u304D\u307E\u305B\u3093\u3002\u4f8b: /index.html"},
          {"PERF_SUFF_HEADER",      ":  \u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9"},
          {"PAGE_PERF_HEADER",      "\u30DA\u30FC\u30B8: {0}"},
          {"FORMS_ACTION_PERF_HEADER", "\u30D5\u30A9\u30FC\u30E0\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3: {0}"},
          {"DOMAIN_PERF_HEADER",    "\u30C9\u30E1\u30A4\u30F3: {0}"},
          {"VISITOR_PERF_HEADER",   "\u30d3\u30b8\u30bf\u30fc: {0}"},
          {"REGION_PERF_HEADER",    "\u30EA\u30FC\u30B8\u30E7\u30F3: {0}"},
          {"RESP_AND_LOAD_HDR",     "\u30EC\u30B9\u30DD\u30F3\u30B9\u3068\u8CA0\u8377"},
          {"HIT_METRICS_HDR",       "\u30b5\u30f3\u30d7\u30eb\u306e\u8a73\u7d30"},
          {"WEBFARM_DETAILS_HDR",   "Web\u30d5\u30a1\u30fc\u30e0\u306e\u8a73\u7d30"},

          {"HIT_METRICS_TIP_TEXT",  "\u53ce\u96c6\u3055\u308c\u305f\u30B5\u30F3\u30D7\u30EB\u306E\u8A73\u7D30\u60C5\u5831\u306F\u3001\u3053\u308C\u3089\u306E\u30EA\u30F3\u30AF\u3092\u305F\u3069\u3063\u3066\u304F\u3060\u3055\u3044"},
          {"VIEW_TEXT",             "\u8868\u793A"},
          {"RESP_TIME_HIST_TEXT",   "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u5c65\u6b74"},
          {"RESP_DIST_TEXT",        "\u30ec\u30b9\u30dd\u30f3\u30b9\u306E\u914D\u5206"},
          {"RESP_BY_WEBSERV_TEXT",  "Web\u30B5\u30FC\u30D0\u30FC\u5225\u30EC\u30B9\u30DD\u30F3\u30b9"},
          {"LOAD_BY_WEBSERV_TEXT",  "Web\u30B5\u30FC\u30D0\u30FC\u5225\u30ED\u30FC\u30C9"},
                
          {"ALL_CHARTS_TEXT",       "\u3059\u3079\u3066\u306E\u30b0\u30e9\u30d5"},
          {"HITS_TEXT",             "\u30b5\u30f3\u30d7\u30eb"},

          {"SLOWEST_SERVER_TIME",   "\u6700\u3082\u9045\u3044\u5e73\u5747\u30b5\u30fc\u30d0\u30fc\u6642\u9593"},
          {"RELATIVE_URL",          "\u76F8\u5BFEURL"},
          {"NO_WATCHLIST_URLS",     "\u76E3\u8996\u30EA\u30B9\u30C8\u306B\u9805\u76EE\u304C\u3042\u308A\u307E\u305B\u3093"},
          {"SERVER_RESP_TEXT",      "\u30b5\u30fc\u30d0\u30fc\u6642\u9593(\u79d2)"},
          {"DATABASE_RESP_TEXT",    "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u6642\u9593(\u79d2)"},
          {"AVERAGE_RESPONSE_TEXT", "\u5e73\u5747\u30EC\u30B9\u30DD\u30F3\u30b9\u6642\u9593(\u79d2)"},
          {"RESPONSE_TIME_TEXT",    "\u30EC\u30B9\u30DD\u30F3\u30B9\u6642\u9593(\u79d2)"},
          {"MAX_RESPONSE_TEXT",     "\u6700\u5927\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u79d2)"},
          {"MIN_RESPONSE_TEXT",     "\u6700\u5c0f\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u79d2)"},
          {"STD_DEV_RESP_TXT",        "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u6a19\u6e96\u504f\u5dee(\u79d2)"},
          {"AVG_SERVER_RESP_TEXT",  "\u5e73\u5747\u30B5\u30FC\u30D0\u30FC\u6642\u9593(\u79d2)"},
          {"AVG_OTHER_SERVER_RESP_TEXT", "\u5e73\u5747\u305D\u306E\u4ED6\u306E\u30B5\u30FC\u30D0\u30FC\u6642\u9593(\u79D2)"},
          {"AVG_CLIENT_RESP_TEXT",  "\u5e73\u5747\u975E\u30b5\u30fc\u30d0\u30fc\u6642\u9593(\u79d2)"},
          {"MAX_SERVER_RESP_TEXT",  "\u6700\u5927\u30B5\u30FC\u30D0\u30FC\u6642\u9593(\u79d2)"},
          {"STDDEV_SERVER_RESP_TEXT", "\u30b5\u30fc\u30d0\u30fc\u6642\u9593\u6a19\u6e96\u504f\u5dee(\u79d2)"},
          {"AVG_DATABASE_RESP_TEXT","\u5e73\u5747\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u6642\u9593(\u79d2)"},
          {"MAX_DATABASE_RESP_TEXT","\u6700\u5927\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u6642\u9593(\u79D2)"},
          {"STDDEV_DATABASE_RESP_TEXT","\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u6642\u9593\u6a19\u6e96\u504f\u5dee(\u79d2)"},
          {"AVERAGE_TEXT",          "\u5e73\u5747\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u79d2)"},
          {"MAX_SEC_TEXT",          "\u6700\u5927\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u79d2)"},
          {"STDDEV_SEC_COL",        "\u6a19\u6e96\u504f\u5dee(\u79d2)"},
          {"RESPONSE_TIME",         "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593"},
          {"DATABASE_TIME",         "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u6642\u9593"},
          {"SERVER_TIME_HDR",       "\u30b5\u30fc\u30d0\u30fc\u6642\u9593"},
          {"AVG",                   "\u5e73\u5747(\u79d2)"},
          {"MAX",                   "\u6700\u5927(\u79d2)"},
          {"NO_REPORT_TXT",         "(\u30EC\u30DD\u30FC\u30C8\u306F\u5B9F\u884C\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002)"},
          {"AVG_SERVER_TIME",         "\u5e73\u5747\u30b5\u30fc\u30d0\u30fc\u6642\u9593(\u79d2)"},
          {"STDDEV_SERVER_TIME",      "\u30b5\u30fc\u30d0\u30fc\u6642\u9593\u6a19\u6e96\u504f\u5dee(\u79d2)"},
          {"MAX_SERVER_TIME",         "\u6700\u5927\u30b5\u30fc\u30d0\u30fc\u6642\u9593(\u79d2)"},
          {"AVG_DATABASE_TIME",      "\u5e73\u5747\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u6642\u9593(\u79d2)"},
          {"STDDEV_DATABASE_TIME",   "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u6642\u9593\u6a19\u6e96\u504f\u5dee(\u79d2)"},
          {"MAX_DATABASE_TIME",      "\u6700\u5927\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u6642\u9593(\u79d2)"},
          {"HOME_TAB_TEXT",          "\u30db\u30FC\u30E0"},
          {"REQUEST_TAB_TEXT",       "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30EA\u30AF\u30A8\u30B9\u30C8"},
          {"FORMS_ACTION",           "\u30D5\u30A9\u30FC\u30E0\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3"},
      };
}
