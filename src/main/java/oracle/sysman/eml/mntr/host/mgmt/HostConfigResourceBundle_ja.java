/*
 * Supplies Japanese text for a fixed set of string keys by handing a static two-column table to
 * the ListResourceBundle machinery, which turns the rows into a lookup map the first time a key is
 * requested. Callers reach these strings through ResourceBundle lookups by key rather than by
 * reading the table directly, and the "_ja" suffix on the class name is what lets getBundle choose
 * this class for a Japanese locale. The table is built once when the class initialises and is
 * shared by every instance. The keys name error messages, page headings, button labels, time-range
 * choices and log-file column titles.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * Description : HostConfigResourceBundle to produce internationalised messages.
 * This is used to produce Japanese characters.
 **/
public class HostConfigResourceBundle_ja
        extends ListResourceBundle {
    /**
     * getContents() gets all the messages in the resource bundle.
     * @return Object[][] returns the message key , value pairs.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle hands out the identical rows. ListResourceBundle reads this array when it builds
        // its lookup map and expects each row to hold a String key and a non-null value, failing
        // with an exception otherwise. Any key not found here is looked up in the parent bundle
        // that getBundle chains for the same base name.
        return contents;
    }

    final static Object[][] contents = {

                                       /* HostConfigPlugin HEADER */
                                       {
                                       "HEADER", "\u76E3\u8996\u69CB\u6210"},

                                       /* Host Config Bean Model Exceptions */
                                       {
                                       "ITEM_PROPERTY_MAX_SIZE_EXCEEDED",
                                       "\u884C\u304C\u591A\u3059\u304E\u307E\u3059\u3002\u9805\u76EE\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u6700\u5927\u9577{0}\u3092\u8D85\u3048\u307E\u3057\u305F\u3002\u9577\u3055\u306F{1}\u3067\u3059"},
                                       {
                                       "EMD_COMM_EX_ERR_MSG",
                                       "\u30DB\u30B9\u30C8{1}\u3067\u53CE\u96C6\u9805\u76EE\u3092\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u306B\u4FDD\u5B58\u4E2D\u306B\u3001\u901A\u4FE1\u4F8B\u5916(\u30A8\u30E9\u30FC\u30FB\u30B3\u30FC\u30C9: {0})\u304C\u767A\u751F\u3057\u307E\u3057\u305F"},
                                       {
                                       "EMD_NO_SUCH_TARGET_EX_ERR_MSG",
                                       "\u53CE\u96C6\u9805\u76EE\u3092\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u306B\u4FDD\u5B58\u4E2D\u306B\u3001\u30DB\u30B9\u30C8: {0}\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F"},
                                       {
                                       "EMD_NO_SUCH_METRIC_EX_ERR_MSG",
                                       "\u30DB\u30B9\u30C8{0}\u306E\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u306E\u30DB\u30B9\u30C8\u69CB\u6210\u30D5\u30A1\u30A4\u30EB\u3067\u3001\u5FC5\u9808\u30E1\u30C8\u30EA\u30C3\u30AF\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F"},
                                       {
                                       "EMD_SAX_EX_ERR_MSG",
                                       "\u30DB\u30B9\u30C8{0}\u3067\u53CE\u96C6\u9805\u76EE\u3092\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u306B\u4FDD\u5B58\u4E2D\u306B\u3001SAX\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F"},
                                       {
                                       "EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG",
                                       "\u7121\u52B9\u306A\u9805\u76EE\u30D7\u30ED\u30D1\u30C6\u30A3\u540D: {0}\u3001\u5024: {1}\u306F\u30DB\u30B9\u30C8{3}\u3067\u898B\u3064\u304B\u308A\u307E\u3057\u305F"},
                                       {
                                       "UNKNOWN_EX_ERR_MSG",
                                       "\u5185\u90E8\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F"},

                                       /* Saved State missing from session cache*/
                                       {
                                       "CONFIG_CHANGES_LOST_EX_ERR_MSG",
                                       "\u30DB\u30B9\u30C8\u7BA1\u7406\u69CB\u6210\u3078\u306E\u5909\u66F4\u304C\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30AD\u30E3\u30C3\u30B7\u30E5\u304B\u3089\u5931\u308F\u308C\u307E\u3057\u305F\u3002\u5909\u66F4\u3092\u518D\u5EA6\u884C\u3063\u3066\u304F\u3060\u3055\u3044"},

                                       {
                                       "REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG",
                                       "\u5FC5\u9808\u30D5\u30A3\u30FC\u30EB\u30C9{0}\u306B\u5024\u304C\u3042\u308A\u307E\u305B\u3093\u3002"},
                                       {
                                       "INIT_ERROR_MSG",
                                       "\u300C\u30ed\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30A2\u30E9\u30FC\u30C8\u300D\u30da\u30FC\u30B8\u306E\u521D\u671F\u5316\u30A8\u30E9\u30FC\u304C\u3042\u308A\u307E\u3059\u3002"},
                                       {
                                       "LOG_FILE_ALERTS_HEADER",
                                       "\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30A2\u30E9\u30FC\u30C8"},
                                       {
                                       "TABLE_ERROR_MSG",
                                       "\u8868\u30C7\u30FC\u30BF\u306E\u79FB\u5165\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
                                       {
                                       "FILE_LIST_ERROR_MSG",
                                       "\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u540D\u306E\u79FB\u5165\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
                                       {
                                       "GETTING_UNCLEARED_ALERTS_ERROR_MSG",
                                       "\u30AF\u30EA\u30A2\u3055\u308C\u3066\u3044\u306A\u3044\u30A2\u30E9\u30FC\u30C8\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
                                       {
                                       "NO_ALERTS_FOR_CLEAR_ERROR_MSG",
                                       "\u30AF\u30EA\u30A2\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
                                       {
                                       "NO_ALERTS_FOR_PURGE_ERROR_MSG",
                                       "\u30D1\u30FC\u30B8\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
                                       {
                                       "PURGING_ALL_ALERTS_ERROR_MSG",
                                       "\u3059\u3079\u3066\u306E\u30A2\u30E9\u30FC\u30C8\u306E\u30D1\u30FC\u30B8\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
                                       {
                                       "PURGING_FAILED_ERROR_MSG",
                                       "\u30A2\u30E9\u30FC\u30C8\u306E\u30D1\u30FC\u30B8\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
                                       {
                                       "CLEAR_PURGE_FAILED_ERROR_MSG",
                                       "\u30AF\u30EA\u30A2\u307E\u305F\u306F\u30D1\u30FC\u30B8\u51E6\u7406\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002"},
                                       {
                                       "SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG",
                                       "\u9078\u629E\u3057\u305F\u30A2\u30E9\u30FC\u30C8\u306F\u3001\u3059\u3067\u306B\u30AF\u30EA\u30A2\u3055\u308C\u3066\u3044\u307E\u3059\u3002"},
                                       {
                                       "MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG",
                                       "\u9078\u629E\u3057\u305F\u30A2\u30E9\u30FC\u30C8\u306F\u3001\u3059\u3067\u306B\u30AF\u30EA\u30A2\u3055\u308C\u3066\u3044\u307E\u3059\u3002"},

                                       /* Enterprise Manager LANDING PAGE */
                                       {
                                       "INSTRUCTION",
                                       "\u6B21\u306E\u8868\u306B\u306F\u3001\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u76E3\u8996\u4E2D\u306B\u751F\u6210\u3055\u308C\u305F\u3059\u3079\u3066\u306E\u30A2\u30E9\u30FC\u30C8\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002\u3059\u3079\u3066\u306E\u76E3\u8996\u5BFE\u8C61\u30D5\u30A1\u30A4\u30EB\u306E\u30EA\u30B9\u30C8\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u300C\u30E1\u30C8\u30EA\u30C3\u30AF\u3068\u30DD\u30EA\u30B7\u30FC\u8A2D\u5B9A\u300D\u30DA\u30FC\u30B8\u3067\u4F7F\u7528\u53EF\u80FD\u306A\u300C\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30D1\u30BF\u30FC\u30F3\u4E00\u81F4\u884C\u6570\u300D\u30E1\u30C8\u30EA\u30C3\u30AF\u3092\u8868\u793A\u3057\u307E\u3059\u3002\u30A2\u30E9\u30FC\u30C8\u306F\u5FC5\u8981\u306A\u3044\u304C\u8A18\u9332\u306F\u6B8B\u3059\u5834\u5408\u306B\u306F\u3001\u300C\u30AF\u30EA\u30A2\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002\u30A2\u30E9\u30FC\u30C8\u306F\u30D1\u30FC\u30B8\u3059\u308B\u307E\u3067\u8868\u306B\u6B8B\u308A\u307E\u3059\u3002"},
                                       {
                                       "LOGFILETIP",
                                       "\u30D1\u30FC\u30B8\u3067\u304D\u308B\u306E\u306F\u3001\u30AF\u30EA\u30A2\u6E08\u306E\u30A2\u30E9\u30FC\u30C8\u306E\u307F\u3067\u3059\u3002\u3059\u3079\u3066\u306E\u30AA\u30FC\u30D7\u30F3\u30FB\u30A2\u30E9\u30FC\u30C8\u3092\u4E00\u5EA6\u306B\u30AF\u30EA\u30A2\u3059\u308B\u306B\u306F\u3001\u300C\u3059\u3079\u3066\u306E\u30AA\u30FC\u30D7\u30F3\u30FB\u30A2\u30E9\u30FC\u30C8\u306E\u30AF\u30EA\u30A2\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002"},
                                       {
                                       "NOINFOTIP",
                                       "\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306B\u3088\u3063\u3066\u3001\u4E00\u90E8\u306E\u60C5\u5831\u304C\u4F7F\u7528\u3067\u304D\u306A\u3044\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002"},
                                       {
                                       "CLEAR_ALL",
                                       "\u3059\u3079\u3066\u306E\u30AA\u30FC\u30D7\u30F3\u30FB\u30A2\u30E9\u30FC\u30C8\u306E\u30AF\u30EA\u30A2"},
                                       {
                                       "PURGE_ALL",
                                       "\u3059\u3079\u3066\u306E\u30A2\u30E9\u30FC\u30C8\u3092\u30D1\u30FC\u30B8"},
                                       {
                                       "LAST_24_HRS",
                                       "\u904E\u53BB24\u6642\u9593"},
                                       {
                                       "LAST_7_DAYS",
                                       "\u904E\u53BB7\u65E5\u9593"},
                                       {
                                       "LAST_31_DAYS",
                                       "\u904E\u53BB31\u65E5\u9593"},
                                       {
                                       "ALL",
                                       "\u3059\u3079\u3066"},
                                       {
                                       "NO_ALERTS_MSG",
                                       "\u30A2\u30E9\u30FC\u30C8\u306F\u3042\u308A\u307E\u305B\u3093"},
                                       {
                                       "CLEAR",
                                       "\u30AF\u30EA\u30A2"},
                                       {
                                       "PURGE",
                                       "\u30D1\u30FC\u30B8"},
                                       {
                                       "YES",
                                       "\u306F\u3044"},
                                       {
                                       "NO",
                                       "\u3044\u3044\u3048"},
                                       {
                                       "PURGE_CONFIRM_MSG",
                                       "\u9078\u629E\u3057\u305F\u3001\u30AF\u30EA\u30A2\u3055\u308C\u305F\u30A2\u30E9\u30FC\u30C8\u3092\u3059\u3079\u3066\u30D1\u30FC\u30B8\u3057\u307E\u3059\u304B"},
                                       {
                                       "SHOW_OPEN_ALERTS",
                                       "\u30AA\u30FC\u30D7\u30F3\u30FB\u30A2\u30E9\u30FC\u30C8\u306E\u8868\u793A"},
                                       {
                                       "SHOW_CLEARED_ALERTS",
                                       "\u30AF\u30EA\u30A2\u3055\u308C\u305F\u30A2\u30E9\u30FC\u30C8\u306E\u8868\u793A"},

                                       /* HOST MONITORING ADMINISTRATION PAGE */
                                       {
                                       "PROGRESUTIL_NOTSUPPORTED_INFO",
                                       "\u3053\u306E\u30DB\u30B9\u30C8\u306B\u306F\u3001\u300C\u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30EA\u30BD\u30FC\u30B9\u4F7F\u7528\u7387\u300D\u30DA\u30FC\u30B8\u3092\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u3092\u6700\u65B0\u30EA\u30EA\u30FC\u30B9\u306B\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"},
                                       {
                                       "PROGRESUTIL_NOTSUPPORTED",
                                       "\u3053\u306E\u30DB\u30B9\u30C8\u306B\u306F\u3001\u300C\u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30EA\u30BD\u30FC\u30B9\u4F7F\u7528\u7387\u300D\u30DA\u30FC\u30B8\u3092\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002\u30A8\u30FC\u30B8\u30A7\u30F3\u30C8\u3092\u6700\u65B0\u30EA\u30EA\u30FC\u30B9\u306B\u30A2\u30C3\u30D7\u30B0\u30EC\u30FC\u30C9\u3059\u308B\u3053\u3068\u3067\u3001\u554F\u984C\u304C\u89E3\u6C7A\u3059\u308B\u5834\u5408\u304C\u3042\u308A\u307E\u3059\u3002"},
                                       {
                                       "PROGRESUTIL_NOTAVAILABLE",
                                       "\u3053\u306E\u30DB\u30B9\u30C8\u3067\u306F\u3001\u300C\u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30EA\u30BD\u30FC\u30B9\u4F7F\u7528\u7387\u300D\u30DA\u30FC\u30B8\u304C\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093"},
                                       {
                                       "ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG",
                                       "\u30D1\u30FC\u30B8\u3059\u308B\u3088\u3046\u9078\u629E\u3057\u305F\u30A2\u30E9\u30FC\u30C8\u306F\u30AD\u30E3\u30C3\u30B7\u30E5\u304B\u3089\u5931\u308F\u308C\u307E\u3057\u305F\u3002\u30D1\u30FC\u30B8\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u3092\u518D\u5EA6\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

                                       /* HOST CONFIG LOG FILE PAGE */
                                       {
                                       "VIEW_LOG_FILE",
                                       "\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u8868\u793a"},
                                       {
                                       "LOG_FILE_NOT_AVAILABLE",
                                       "\u4f7f\u7528\u4e0d\u53ef"},
                                       {
                                       "LOG_FILE_NAME",
                                       "\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb"},
                                       {
                                       "LOG_FILE_ALERT_MATCH_PATTERN",
                                       "Perl\u3067\u306e\u30d1\u30bf\u30fc\u30f3\u306e\u4e00\u81f4"},
                                       {
                                       "LOG_FILE_ALERT_IGNORE_PATTERN",
                                       "Perl\u3067\u306e\u30d1\u30bf\u30fc\u30f3\u306e\u7121\u8996"},
                                       {
                                       "LOG_FILE_ALERT_TIMESTAMP",
                                       "\u30bf\u30a4\u30e0\u30b9\u30bf\u30f3\u30d7"},
                                       {
                                       "LOG_FILE_ALERT_SEVERITY",
                                       "\u91cd\u5927\u5ea6"},
                                       {
                                       "LOG_FILE_ALERT_MESSAGE",
                                       "\u30e1\u30c3\u30bb\u30fc\u30b8"}

    };
}
