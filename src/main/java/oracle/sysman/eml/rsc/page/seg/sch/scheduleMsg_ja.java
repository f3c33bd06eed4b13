/*
 * Supplies Japanese display text for a scheduling form, looked up by string key through the
 * standard java.util.ResourceBundle mechanism. ResourceBundle.getBundle selects this class by its
 * _ja suffix when the requested locale is Japanese, then calls getContents once and indexes the
 * returned key/value pairs. Each later getString or getObject call reads that index, and a key
 * missing here is looked up in the parent bundle chain before MissingResourceException is thrown.
 * Nothing here needs an explicit call order or shared state beyond the static table.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance built by the ResourceBundle loader exposes the same
 * static table. Lookups are case-sensitive exact String matches against the first element of each
 * row. Because every value is a String, getString's cast succeeds for every key listed here.
 */
public class scheduleMsg_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this lazily, on the first key lookup, and copies the rows into its
     * own hash map. Edits made to the array after that first lookup are not seen by that bundle
     * instance.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every caller receives the
        // same row objects.
        return contents;
    }

    /**
     * Each row is a pair: row[0] is the lookup key and row[1] is the text shown to the user. Each
     * key in this table occurs once. If a key were repeated, the later row would replace the
     * earlier one when the rows are loaded into the map, with no error. The bundle returns values
     * exactly as written, with no substitution. DATE_INPUT_TIP_CUSTOM,
     * INVALID_MINIMUM_GRACE_PERIOD and REPEAT_INTERVAL_OUT_OF_RANGE contain {0}, and the last also
     * contains {1}. The caller must fill these in, for example with
     * java.text.MessageFormat.format(pattern, 5, 60). INVALID_DATE embeds the literal pattern mon
     * dd, yyyy in escaped quotes, so that text does not change when a date parser changes.
     * AM_LABEL, PM_LABEL and TIME_SEPERATOR hold plain ASCII values.
     */
    static final Object[][] contents = {
            {"IMMEDIATELY", "1\u56de(\u5373\u6642)" },
            {"LATER","1\u56de(\u5f8c\u3067)" },
            {"DATE","\u65e5\u4ed8"},
            {"TIME","\u6642\u9593"},
            {"HOURS", "\u6642\u9593"},
            {"MINUTES", "\u5206" },
            {"AM_LABEL","AM"},
            {"PM_LABEL","PM"},
            {"START_DATE", "\u958b\u59cb\u65e5" },
            {"START", "\u958b\u59cb" },
            {"START_TIME", "\u958b\u59cb\u6642\u9593"},
            {"END_DATE","\u7d42\u4e86\u65e5"},
            {"REPEAT_UNTIL_DATE", "\u65e5\u4ed8\u307e\u3067\u7e70\u8fd4\u3057" },
            {"REPEAT_UNTIL", "\u7e70\u8fd4\u3057\u671f\u9650"},
            {"FREQUENCY_TYPE", "\u983b\u5ea6\u30bf\u30a4\u30d7"},
            {"FREQUENCY_TYPE_HEADER", "\u983b\u5ea6\u30bf\u30a4\u30d7:"},
            {"FREQUENCY_ONE_TIME_ONLY", "1\u56de\u306e\u307f"},
            {"FREQUENCY_BY_MINUTES","\u6bce\u5206"},
            {"FREQUENCY_HOURLY","\u6bce\u6642"},
            {"FREQUENCY_DAILY","\u6bce\u65e5"},
            {"FREQUENCY_WEEKLY","\u6bce\u9031"},
            {"FREQUENCY_MONTHLY","\u6bce\u6708"},
            {"FREQUENCY_YEARLY","\u6bce\u5e74"},
            {"DURATION", "\u671f\u9593"},
            {"TIME_ZONE","\u30bf\u30a4\u30e0\u30be\u30fc\u30f3"},
            {"GRACE_PERIOD", "\u7336\u4e88\u671f\u9593"},
            {"INDEFINITE", "\u7121\u671f\u9650"},
            {"END_AFTER","\u6700\u7d42\u65e5\u6642"},
            {"END_BY","\u6700\u7d42\u65e5\u6642"},
            {"SPECIFIED_DATE", "\u6307\u5b9a\u3057\u305f\u65e5\u4ed8"},
            {"ONGOING","\u7d99\u7d9a"},
            {"INTERVAL_MINUTES", "\u5206"},
            {"INTERVAL_HOURS", "\u6642\u9593"},
            {"INTERVAL_DAYS","\u65e5"},
            {"INTERVAL_WEEKS", "\u9593\u9694(\u9031)"},
            {"INTERVAL_MONTHS","\u9593\u9694(\u6708)"},
            {"INTERVAL_YEARS", "\u9593\u9694(\u5e74)"},
            {"DAYS_OF_WEEK", "\u66dc\u65e5"},
            {"DAYS_OF_MONTH", "\u65e5\u4ed8"},
            {"DAYS_OF_YEAR", "\u6708\u65e5"},
            {"LAST_DAY_OF_MONTH", "\u6708\u306e\u6700\u7d42\u65e5"},
            {"LAST","\u6700\u7d42"},
            {"MONTH", "\u6708"},
            {"DAY", "\u65e5"},
            {"REMOVE","\u524a\u9664"},
            {"SELECT_MONTH_PROMPT", "\u6708\u306e\u9078\u629e"},
            {"FEBRUARY_TIP", "2\u6708\u306b\u300c\u6700\u7d42\u300d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u3046\u308b\u3046\u5e74\u306b\u306f29\u65e5\u304a\u3088\u3073\u305d\u308c\u4ee5\u5916\u306e\u5e74\u306b\u306f28\u65e5\u3068\u3057\u3066\u51e6\u7406\u3055\u308c\u307e\u3059" },
            {"DAYS_OF_WEEK_TIP", "\u300c\u66dc\u65e5\u300d\u3092\u6307\u5b9a\u3067\u304d\u308b\u306e\u306f\u300c\u9593\u9694\u300d\u304c1\u306e\u5834\u5408(\u6bce\u9031\u7e70\u308a\u8fd4\u3059)\u306e\u307f\u3067\u3059"},
            {"DAYS_OF_MONTH_TIP", "\u300c\u65e5\u4ed8\u300d\u3092\u6307\u5b9a\u3067\u304d\u308b\u306e\u306f\u300c\u9593\u9694\u300d\u304c1\u306e\u5834\u5408(\u6bce\u6708\u7e70\u308a\u8fd4\u3059)\u306e\u307f\u3067\u3059"},
            {"DAYS_OF_YEAR_TIP", "\u300c\u6708\u65e5\u300d\u3092\u6307\u5b9a\u3067\u304d\u308b\u306e\u306f\u300c\u9593\u9694\u300d\u304c1\u306e\u5834\u5408(\u6bce\u5e74\u7e70\u308a\u8fd4\u3059)\u306e\u307f\u3067\u3059"},
            {"DATE_INPUT_TIP_CUSTOM","(\u4f8b: {0})"},
            {"INVALID_DATE", "\u65e5\u4ed8\u304c\u7121\u52b9\u3067\u3059\u3002\u65e5\u4ed8\u306f\"mon dd, yyyy\"\u306e\u5f62\u5f0f\u3067\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_HOURS", "\u6642\u9593\u304c\u7121\u52b9\u3067\u3059\u3002\u300c\u6642\u9593\u300d\u306b\u6709\u52b9\u306a\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_MINUTES","\u5206\u304c\u7121\u52b9\u3067\u3059\u3002\u300c\u5206\u300d\u306b\u6709\u52b9\u306a\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"ZERO_MINUTES", "\u5206\u304c\u7121\u52b9\u3067\u3059\u30020\u5206\u3088\u308a\u9577\u304f60\u5206\u3088\u308a\u77ed\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_MONTH", "\u6708\u304c\u7121\u52b9\u3067\u3059\u3002\u300c\u6708\u300d\u306b\u6709\u52b9\u306a\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_REPEAT_INTERVAL", "\u983b\u5ea6\u306e\u9593\u9694\u304c\u7121\u52b9\u3067\u3059\u3002\u300c\u983b\u5ea6\u306e\u9593\u9694\u300d\u306b\u6709\u52b9\u306a\u6570\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"FREQUENCY_INTERVAL","\u983b\u5ea6\u306e\u9593\u9694"},
            {"REPOSITORY","\u30ea\u30dd\u30b8\u30c8\u30ea"},
            {"INVALID_MINIMUM_GRACE_PERIOD", "\u7336\u4e88\u671f\u9593\u304c\u7121\u52b9\u3067\u3059\u3002{0}\u5206\u4ee5\u4e0a\u306e\u7336\u4e88\u671f\u9593\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_GRACE_PERIOD","\u7336\u4e88\u671f\u9593\u304c\u7121\u52b9\u3067\u3059\u3002\u7336\u4e88\u671f\u9593\u306f\u7e70\u8fd4\u3057\u9593\u9694\u3088\u308a\u5c0f\u3055\u304f\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_MAX_MIN_GRACE_PERIOD","\u7336\u4e88\u671f\u9593\u304c\u7121\u52b9\u3067\u3059\u3002\u7336\u4e88\u671f\u9593\u306f0\u5206\u3088\u308a\u5927\u304d\u304f\u300124\u6642\u9593\u3088\u308a\u5c0f\u3055\u304f\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"NEGATIVE_HOURS","\u6642\u9593\u304c\u7121\u52b9\u3067\u3059\u30020\u6642\u9593\u4ee5\u4e0a\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"ZERO_REPEAT_INTERVAL","\u9593\u9694\u304c\u7121\u52b9\u3067\u3059\u30020\u3088\u308a\u5927\u304d\u3044\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"SELECT_A_WEEK_DAY_VALUE","\u5c11\u306a\u304f\u3068\u30821\u3064\u306e\u66dc\u65e5\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"SELECT_A_MONTH_DAY_VALUE","\u5c11\u306a\u304f\u3068\u30821\u3064\u306e\u65e5\u4ed8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"SELECT_A_YEAR_DAY_VALUE","\u5c11\u306a\u304f\u3068\u30821\u3064\u306e\u6708\u65e5\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"REPEATING","\u7e70\u8fd4\u3057"},
            {"REPEAT_EVERY","\u7e70\u8fd4\u3057\u9593\u9694"},
            {"END_ON_SPECIFIC_DATE_TIME","\u7279\u5b9a\u306e\u65e5\u6642\u306b\u7d42\u4e86"},
            {"SPECIFIC_DATE_TIME","\u7279\u5b9a\u306e\u65e5\u6642"},
            {"INVALID_START_HOUR", "\u958b\u59cb\u6642\u9593"},
            {"INVALID_START_MINUTE","\u958b\u59cb\u5206"},
            {"INVALID_DURATION_END_HOUR", "\u671f\u9593(\u6642\u9593)"},
            {"INVALID_DURATION_END_MINUTE", "\u6642\u9593(\u5206)"},
            {"INVALID_REPEAT_UNTIL_HOUR", "\u7e70\u8fd4\u3057\u6642\u9593"},
            {"INVALID_REPEAT_UNTIL_MINUTE", "\u7e70\u8fd4\u3057\u5206"},
            {"INVALID_HOURS_SHORT", "\u7121\u52b9\u306a\u6642\u9593"},
            {"INVALID_MINUTES_SHORT","\u7121\u52b9\u306a\u5206"},
            {"INVALID_DATE_SHORT","\u7121\u52b9\u306a\u65e5\u4ed8"},
            {"TYPE" , "\u30bf\u30a4\u30d7"},
            {"INVALID_FREQUENCY_SHORT", "\u7121\u52b9\u306a\u983b\u5ea6"},
            {"TIME_SEPERATOR", ":"},
            {"BY_WEEKS", "\u6bce\u9031"},
            {"BY_SECONDS","\u6bce\u79d2"},
            {"WEEKS","\u9031"},
            {"SECONDS","\u79d2"},
            {"AGENT_TIMEZONE", "\u5404\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30bf\u30a4\u30e0\u30be\u30fc\u30f3"},
            {"REPEAT_INTERVAL_OUT_OF_RANGE" , "\u983b\u5ea6\u306e\u9593\u9694\u304c\u7121\u52b9\u3067\u3059\u3002{0}\u4ee5\u4e0a{1}\u4ee5\u4e0b\u306e\u5024\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
            {"INVALID_REPEAT_UNTIL_DATE", "\u7e70\u8fd4\u3057\u6642\u9593\u306f\u958b\u59cb\u6642\u9593\u3088\u308a\u3082\u5f8c\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
    };
}
