/*
 * Supplies the Japanese-locale text for the configuration compare wizard as key/value pairs served
 * through the standard ResourceBundle lookup. A caller asks ResourceBundle.getBundle for this
 * bundle's base name with a Japanese locale, and the loader creates this class through its public
 * no-argument constructor. On the first lookup, the ListResourceBundle base calls getContents and
 * builds its lookup table from the shared static array. A key not found here is looked up in the
 * parent bundle chain, if there is one. Several values hold {0} or {1} placeholders that the
 * caller fills in, for example with MessageFormat.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what binds this class to Japanese under the ResourceBundle naming rules. For a
 * ja_JP locale, getBundle tries the base name with _ja_JP, then with _ja, then the bare base name,
 * and links the classes it finds as parents of one another. Extending ListResourceBundle means
 * only getContents has to be written here. handleGetObject and getKeys come from the base class,
 * which indexes each row by its first element.
 */
public class CompareConfigWizMsg_ja extends ListResourceBundle
{

    /**
     * Each inner row is a pair {String key, value}. The base class casts the first element to
     * String and throws NullPointerException for a null key or a null value, so every row must
     * carry both. If a key were listed twice, the later row would replace the earlier one when the
     * table is built, because rows are put into a map in array order. A lookup for a key absent
     * from every row falls through to the parent bundle and, failing that, ends in
     * MissingResourceException. Placeholder values such as COMPARE_JOBDESC expect their arguments
     * in index order: {0}, then {1}. The escaped double quotes inside MSG_COMPARE_JOB_CONFIRM stay
     * literal under MessageFormat, which gives special meaning only to single quotes.
     */
    static final Object contents[][] = {
        {
            "COMPARE_CONFIGURATIONS_HDR", "\u69CB\u6210\u306E\u6BD4\u8F03"
        }, {
            "COMPARE_FIRST_CONFIG_HDR", "\u69CB\u6210\u306E\u6BD4\u8F03: \u7B2C1\u69CB\u6210"
        }, {
            "COMPARE_SECOND_CONFIG_HDR", "\u69CB\u6210\u306E\u6BD4\u8F03: \u7B2C2\u69CB\u6210"
        }, {
            "ADDMORE_CONFIGS_HDR", "\u69CB\u6210\u306E\u6BD4\u8F03: \u69CB\u6210\u306E\u8FFD\u52A0"
        }, {
            "TITLE_COMPARE_FIRST_CONFIG", "Oracle Enterprise Manager - \u69CB\u6210\u306E\u6BD4\u8F03: \u7B2C1\u69CB\u6210"
        }, {
            "TITLE_COMPARE_SECOND_CONFIG", "Oracle Enterprise Manager - \u69CB\u6210\u306E\u6BD4\u8F03: \u7B2C2\u69CB\u6210"
        }, {
            "TITLE_ADDMORE_CONFIGS", "Oracle Enterprise Manager - \u69CB\u6210\u306E\u6BD4\u8F03: \u69CB\u6210\u306E\u8FFD\u52A0"
        }, {
            "COMPARE_WIZ_FIRSTCONFIG", "\u7B2C1\u69CB\u6210"
        }, {
            "COMPARE_WIZ_COMPARISONCONFIGS", "\u6BD4\u8F03\u69CB\u6210"
        }, {
            "COMPARE_WIZ_SCHEDULE", "\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB"
        }, {
            "COMPARE_WIZ_REVIEW", "\u78BA\u8A8D"
        }, {
            "CTX_FIRST_CONFIG_TARGET_LBL", "\u7B2C1\u69CB\u6210\u30BF\u30FC\u30B2\u30C3\u30C8"
        }, {
            "CTX_FIRST_CONFIG_TARGET_TYPE_LBL", "\u7B2C1\u69CB\u6210\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7"
        }, {
            "CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "\u53CE\u96C6\u6E08"
        }, {
            "SEARCH_NO_LBL", ""
        }, {
            "SEARCH_CONFIG_LBL", "\u691C\u7D22"
        }, {
            "SEARCH_LATEST_CONFIG_LBL", "\u6700\u65B0\u306E\u69CB\u6210"
        }, {
            "SEARCH_SAVED_CONFIG_LBL", "\u4FDD\u5B58\u3055\u308C\u305F\u69CB\u6210"
        }, {
            "BTN_COMPARE_CONFIGURATION", "\u69CB\u6210\u306E\u6BD4\u8F03"
        }, {
            "BTN_COMPARE_CONFIGURATION_JOB", "\u8907\u6570\u306E\u69CB\u6210\u3068\u6BD4\u8F03(\u30B8\u30E7\u30D6)"
        }, {
            "BTN_GO_SEARCH", "\u5B9F\u884C"
        }, {
            "BTN_ADD_CONFIGURATIONS", "\u69CB\u6210\u306E\u8FFD\u52A0"
        }, {
            "BTN_IMPORT_CONFIG", "\u30A4\u30F3\u30DD\u30FC\u30C8"
        }, {
            "MSG_NO_ITEMS_FOUND", "(\u69CB\u6210\u306A\u3057)"
        }, {
            "MSG_SELECT_ROW", "\u884C\u306E\u9078\u629E"
        }, {
            "MSG_NOT_AVAILABLE", "N/A"
        }, {
            "MSG_ERROR", "\u30A8\u30E9\u30FC"
        }, {
            "MSG_WARNING", "\u8B66\u544A"
        }, {
            "MSG_NOSELECT", "\u7D9A\u884C\u3059\u308B\u306B\u306F\u3001\u6BD4\u8F03\u69CB\u6210\u3092\u5C11\u306A\u304F\u3068\u30821\u3064\u306F\u9078\u629E\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
        }, {
            "MSGHDR_NOSELECT", "\u6BD4\u8F03\u69CB\u6210\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093"
        }, {
            "MSG_NOSELECT_SINGLE", "\u6BD4\u8F03\u3059\u308B\u306B\u306F\u3001\u6BD4\u8F03\u69CB\u6210\u3092\u5C11\u306A\u304F\u3068\u30821\u3064\u306F\u9078\u629E\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002"
        }, {
            "MSG_SCHEDULE_PAST", "\u3053\u306E1\u56DE\u304B\u304E\u308A\u306E\u30B8\u30E7\u30D6\u306E\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u304C\u904E\u53BB\u306E\u6642\u9593\u3067\u3059\u3002\u5225\u306E\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u6642\u9593\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MSGHDR_SCHEDULE_PAST", "\u30B8\u30E7\u30D6\u306E\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u304C\u904E\u53BB\u306E\u6642\u9593\u3067\u3059"
        }, {
            "MSG_COMPARE_JOB_CONFIRM", "\u69CB\u6210\u306E\u6BD4\u8F03\u30B8\u30E7\u30D6\"{0}\"\u306F\u6B63\u5E38\u306B\u767A\u884C\u3055\u308C\u307E\u3057\u305F\u3002\u300COK\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u7D9A\u884C\u3059\u308B\u3068\u3001\u30B8\u30E7\u30D6\u306E\u7D50\u679C\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002"
        }, {
            "LBL_CONFIG_GUID", "\u69CB\u6210GUID"
        }, {
            "LBL_SNAPSHOT_TYPE", "\u30B9\u30CA\u30C3\u30D7\u30B7\u30E7\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7"
        }, {
            "LBL_DISPLAY_TARGET_NAME", "\u30BF\u30FC\u30B2\u30C3\u30C8\u540D"
        }, {
            "LBL_DISPLAY_TARGET_TYPE", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7"
        }, {
            "LBL_TARGET_NAME", "\u30BF\u30FC\u30B2\u30C3\u30C8\u540D"
        }, {
            "LBL_TARGET_TYPE", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7"
        }, {
            "LBL_COLLECTED_TIME", "\u53CE\u96C6\u6E08"
        }, {
            "LBL_NAME", "\u30BF\u30FC\u30B2\u30C3\u30C8\u540D"
        }, {
            "LBL_TYPE", "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7"
        }, {
            "LBL_SAVED_TIME", "\u30EA\u30DD\u30B8\u30C8\u30EA\u306B\u4FDD\u5B58"
        }, {
            "LBL_DESC", "\u8AAC\u660E"
        }, {
            "LBL_OWNER", "\u6240\u6709\u8005"
        }, {
            "LBL_SCHEDULE", "\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB"
        }, {
            "LBL_JOBNAME", "\u30B8\u30E7\u30D6\u540D"
        }, {
            "LBL_COLLECTED_BEFORE", "\u53CE\u96C6\u7D42\u4E86"
        }, {
            "LBL_COLLECTED_AFTER", "\u53CE\u96C6\u958B\u59CB"
        }, {
            "LBL_LIST_TARGETS", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u30EA\u30B9\u30C8"
        }, {
            "LBL_COLL_TIME_LATEST", "\u6700\u65B0\u306E\u69CB\u6210"
        }, {
            "LBL_COLL_TIME_UNAVAILABLE", "\u4F7F\u7528\u4E0D\u53EF"
        }, {
            "TXT_MULTIPLE_CONFIGS", "<\u8907\u6570\u306E\u69CB\u6210>"
        }, {
            "HDR_TARGET_SEL", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u9078\u629E"
        }, {
            "COMPARED_CONFIGURATION_LABEL", "\u6BD4\u8F03\u3055\u308C\u305F\u69CB\u6210"
        }, {
            "COMPARISON_RESULT_COLUMN_HDR", "\u6BD4\u8F03\u7D50\u679C"
        }, {
            "CONFIGURATION_FOR_COLUMN_HDR", "\u69CB\u6210\u5BFE\u8C61"
        }, {
            "MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR", "\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u6E08\u69CB\u6210\u6BD4\u8F03\u30B5\u30DE\u30EA\u30FC"
        }, {
            "ALL_TARGETS", "\u3059\u3079\u3066\u306E\u30BF\u30FC\u30B2\u30C3\u30C8"
        }, {
            "HOST_TARGET", "\u30DB\u30B9\u30C8"
        }, {
            "DATABASE_TARGET", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9"
        }, {
            "IAS_TARGET", "\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30B5\u30FC\u30D0\u30FC"
        }, {
            "COMPARE_JOBNAME", "\u69CB\u6210\u6BD4\u8F03\u30B8\u30E7\u30D6{0}"
        }, {
            "COMPARE_JOBDESC", "\u69CB\u6210\u306E\u6BD4\u8F03: {0}\u3068{1}"
        }, {
            "FIRST_CONFIG_PAGE_INFO", "\u6BD4\u8F03\u3059\u308B\u7B2C1\u69CB\u6210\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "SECOND_CONFIG_PAGE_INFO", "\u7B2C1\u69CB\u6210\u3068\u6BD4\u8F03\u3059\u308B\u7B2C2\u69CB\u6210\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "COMPARISON_CONFIGS_PAGE_INFO", "\u6B21\u306E\u69CB\u6210\u306F\u7B2C1\u69CB\u6210\u30BF\u30FC\u30B2\u30C3\u30C8\u3068\u6BD4\u8F03\u3055\u308C\u307E\u3059\u3002\u300C\u69CB\u6210\u306E\u8FFD\u52A0\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u3001\u30EA\u30B9\u30C8\u306B\u79FB\u5165\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "ADDMORE_CONFIGS_PAGE_INFO", "\u7B2C1\u69CB\u6210\u3068\u6BD4\u8F03\u3059\u308B1\u3064\u4EE5\u4E0A\u306E\u69CB\u6210\u3092\u691C\u7D22\u3057\u3066\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "COMPARISON_CONFIGS_REVIEW_PAGE_INFO", "\u7B2C1\u69CB\u6210\u306F\u3001\u6B21\u306E\u69CB\u6210\u3068\u6BD4\u8F03\u3059\u308B\u3088\u3046\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u307E\u3059\u3002"
        }, {
            "MSG_NO_JOB_RESULT", "\u6BD4\u8F03\u30B8\u30E7\u30D6\u304C\u30B9\u30B1\u30B8\u30E5\u30FC\u30EB\u3055\u308C\u3066\u3044\u307E\u3059\u3002\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u3057\u3066\u3001\u6BD4\u8F03\u30B8\u30E7\u30D6\u306E\u7D50\u679C\u30B5\u30DE\u30EA\u30FC\u3092\u8868\u793A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MSG_COMPARE_URL_NOT_FOUND", "{0}\u69CB\u6210\u306E\u6BD4\u8F03\u304C\u6B63\u5E38\u306B\u7D42\u4E86\u3057\u307E\u3057\u305F\u304C\u3001\u300C\u6BD4\u8F03\u7D50\u679C\u300D\u30DA\u30FC\u30B8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
        }, {
            "ERROR_MSG_TITLE", "\u30A8\u30E9\u30FC"
        }, {
            "WARNING_MSG_TITLE", "\u8B66\u544A"
        }, {
            "INFO_MSG_TITLE", "\u60C5\u5831"
        }, {
            "TITLE_VIEW_URL_MISSING", "\u300C\u69CB\u6210\u306E\u8868\u793A\u300D\u30DA\u30FC\u30B8\u304C\u3042\u308A\u307E\u305B\u3093"
        }, {
            "TITLE_COMPARE_URL_MISSING", "\u300C\u6BD4\u8F03\u7D50\u679C\u300D\u30DA\u30FC\u30B8\u304C\u3042\u308A\u307E\u305B\u3093"
        }, {
            "MSG_VIEW_URL_MISSING", "{0}\u306E\u69CB\u6210\u8A73\u7D30\u306E\u8868\u793A\u30DA\u30FC\u30B8\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093"
        }, {
            "MSG_COMPARE_URL_MISSING", "{0}\u306E\u69CB\u6210\u6BD4\u8F03\u8A73\u7D30\u306E\u8868\u793A\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093"
        }, {
            "MSG_FIRST_CONFIG_INFO_ERROR_HDR", "\u30EA\u30DD\u30B8\u30C8\u30EA\u3067\u306E\u7B2C1\u69CB\u6210\u306E\u691C\u7D22\u30A8\u30E9\u30FC:"
        }, {
            "MSG_FIRST_CONFIG_INFO_ERROR", "\u7B2C1\u69CB\u6210\u306E\u30C7\u30FC\u30BF\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3002\u30BB\u30C3\u30B7\u30E7\u30F3\u304C\u671F\u9650\u5207\u308C\u306B\u306A\u3063\u305F\u304B\u3001\u9078\u629E\u3057\u305F\u7B2C1\u69CB\u6210\u304C\u66F4\u65B0\u3055\u308C\u3066\u3044\u308B\u304B\u3001\u30EA\u30DD\u30B8\u30C8\u30EA\u304B\u3089\u524A\u9664\u3055\u308C\u305F\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\u7B2C1\u69CB\u6210\u3092\u518D\u5EA6\u9078\u629E\u3059\u308B\u304B\u3001\u53D6\u6D88\u3092\u62BC\u3057\u3066\u6BD4\u8F03\u30A6\u30A3\u30B6\u30FC\u30C9\u3092\u7D42\u4E86\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "MSG_FIRST_CONFIG_NOSELECT", "\u69CB\u6210\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u7B2C1\u69CB\u6210\u3092\u9078\u629E\u3057\u3066\u6BD4\u8F03\u3092\u7D9A\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "SUMMARY_SELECTCONFIGITEM", "\u3053\u306E\u8868\u306B\u306F\u3001\u6BD4\u8F03\u5BFE\u8C61\u3092\u9078\u629E\u3059\u308B\u69CB\u6210\u306E\u30EA\u30B9\u30C8\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002"
        }, {
            "SUMMARY_SELECTEDCONFIGITEMS", "\u3053\u306E\u8868\u306B\u306F\u3001\u9078\u629E\u3057\u305F\u6BD4\u8F03\u69CB\u6210\u306E\u30EA\u30B9\u30C8\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002"
        }, {
            "MSG_REMOVE_ERROR", "\u9078\u629E\u3057\u305F\u884C\u306F\u6709\u52B9\u3067\u306F\u3042\u308A\u307E\u305B\u3093\u3002"
        }, {
            "REMOVE_ERROR", "\u524A\u9664\u6642\u306E\u30A8\u30E9\u30FC"
        }
    };

    /**
     * ResourceBundle.getBundle creates the bundle reflectively, so this public no-argument
     * constructor must stay. Nothing is set up here because all of the data lives in the static
     * array, which is loaded once with the class rather than once per instance.
     */
    public CompareConfigWizMsg_ja()
    {
    }

    /**
     * The base class calls this method while building its lookup table, lazily on the first
     * getObject, getString or getKeys call on an instance. Callers normally go through those
     * lookup methods instead of calling this one. The table built from the result is kept for the
     * life of that bundle instance, so the array is read once per instance. Each instance of this
     * class receives the same rows, because the array is static.
     */
    public Object[][] getContents()
    {
        // The array is handed back as is, not copied. Every call and every instance therefore sees
        // one shared set of rows, and a change to an element would show up in any lookup table
        // built after that change.
        return contents;
    }

}
