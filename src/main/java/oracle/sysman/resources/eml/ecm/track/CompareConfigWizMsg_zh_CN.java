/*
 * Supplies the display strings for the zh_CN locale as a key-to-text table that the standard Java
 * resource bundle lookup reads. Callers ask ResourceBundle for the CompareConfigWizMsg family with
 * a zh_CN locale and get this class, whose only work is handing its static table to the
 * ListResourceBundle base class. The base class indexes that table and answers getString or
 * getObject by key. Any key not present here falls through to the family's parent bundle. The
 * table holds no other state and needs no call order beyond construction.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix on the class name is how ResourceBundle.getBundle matches this class to that
 * locale, so renaming the class or moving it out of this package stops the lookup from finding it.
 * The family then resolves to the parent bundle instead. Extending ListResourceBundle means only
 * getContents has to be written; key lookup, key enumeration and parent fallback all come from the
 * base class.
 */
public class CompareConfigWizMsg_zh_CN extends ListResourceBundle
{

    /**
     * Creates an instance of CompareConfigWizMsg_zh_CN.
     */
    public CompareConfigWizMsg_zh_CN()
    {
    }

    /**
     * The base class calls this to get the key/value pairs, then builds its own lookup map from
     * them rather than scanning the array on every request. The method therefore adds no logic and
     * returns the same static array each time. A lookup for a key that neither this table nor any
     * parent bundle holds ends in a MissingResourceException from ResourceBundle.getObject, not in
     * a null.
     */
    public Object[][] getContents()
    {
        // Returning the shared array directly keeps this call cheap and gives every instance of
        // the bundle identical contents.
        return contents;
    }

    /**
     * Each inner row is a pair: a String key first, then the text, and the base class reads them
     * in that order. Keys must match the exact spelling callers use and the keys of the other
     * locale bundles in the family, because a mismatch only surfaces at runtime as a fallback or a
     * missing-resource error. Values are written as Unicode escapes, so the source stays ASCII and
     * compiles the same whatever the file encoding. Several values hold numbered placeholders that
     * the caller has to fill in before showing the text. COMPARE_JOBDESC uses {0} and {1}.
     * COMPARE_JOBNAME, MSG_COMPARE_JOB_CONFIRM, MSG_COMPARE_URL_NOT_FOUND, MSG_VIEW_URL_MISSING
     * and MSG_COMPARE_URL_MISSING each use only {0}. Some keys carry escape sequences identical to
     * one another, for example LBL_TARGET_NAME, LBL_DISPLAY_TARGET_NAME and LBL_NAME. They stay
     * separate entries so each screen element can be translated independently, and editing one
     * leaves the others unchanged.
     */
    static final Object contents[][] = {
        {
            "COMPARE_CONFIGURATIONS_HDR", "\u6BD4\u8F83\u914D\u7F6E"
        }, {
            "COMPARE_FIRST_CONFIG_HDR", "\u6BD4\u8F83\u914D\u7F6E: \u7B2C\u4E00\u4E2A\u914D\u7F6E"
        }, {
            "COMPARE_SECOND_CONFIG_HDR", "\u6BD4\u8F83\u914D\u7F6E: \u7B2C\u4E8C\u4E2A\u914D\u7F6E"
        }, {
            "ADDMORE_CONFIGS_HDR", "\u6BD4\u8F83\u914D\u7F6E: \u6DFB\u52A0\u914D\u7F6E"
        }, {
            "TITLE_COMPARE_FIRST_CONFIG", "Oracle Enterprise Manager - \u6BD4\u8F83\u914D\u7F6E: \u7B2C\u4E00\u4E2A\u914D\u7F6E"
        }, {
            "TITLE_COMPARE_SECOND_CONFIG", "Oracle Enterprise Manager - \u6BD4\u8F83\u914D\u7F6E: \u7B2C\u4E8C\u4E2A\u914D\u7F6E"
        }, {
            "TITLE_ADDMORE_CONFIGS", "Oracle Enterprise Manager - \u6BD4\u8F83\u914D\u7F6E: \u6DFB\u52A0\u914D\u7F6E"
        }, {
            "COMPARE_WIZ_FIRSTCONFIG", "\u7B2C\u4E00\u4E2A\u914D\u7F6E"
        }, {
            "COMPARE_WIZ_COMPARISONCONFIGS", "\u6BD4\u8F83\u914D\u7F6E"
        }, {
            "COMPARE_WIZ_SCHEDULE", "\u8C03\u5EA6"
        }, {
            "COMPARE_WIZ_REVIEW", "\u590D\u67E5"
        }, {
            "CTX_FIRST_CONFIG_TARGET_LBL", "\u7B2C\u4E00\u4E2A\u914D\u7F6E\u76EE\u6807"
        }, {
            "CTX_FIRST_CONFIG_TARGET_TYPE_LBL", "\u7B2C\u4E00\u4E2A\u914D\u7F6E\u76EE\u6807\u7C7B\u578B"
        }, {
            "CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "\u5DF2\u6536\u96C6"
        }, {
            "SEARCH_NO_LBL", ""
        }, {
            "SEARCH_CONFIG_LBL", "\u641C\u7D22"
        }, {
            "SEARCH_LATEST_CONFIG_LBL", "\u6700\u65B0\u914D\u7F6E"
        }, {
            "SEARCH_SAVED_CONFIG_LBL", "\u4FDD\u5B58\u7684\u914D\u7F6E"
        }, {
            "BTN_COMPARE_CONFIGURATION", "\u6BD4\u8F83\u914D\u7F6E"
        }, {
            "BTN_COMPARE_CONFIGURATION_JOB", "\u4E0E\u591A\u4E2A\u914D\u7F6E (\u4F5C\u4E1A) \u8FDB\u884C\u6BD4\u8F83"
        }, {
            "BTN_GO_SEARCH", "\u5F00\u59CB"
        }, {
            "BTN_ADD_CONFIGURATIONS", "\u6DFB\u52A0\u914D\u7F6E"
        }, {
            "BTN_IMPORT_CONFIG", "\u5BFC\u5165"
        }, {
            "MSG_NO_ITEMS_FOUND", "(\u6CA1\u6709\u4EFB\u4F55\u914D\u7F6E)"
        }, {
            "MSG_SELECT_ROW", "\u9009\u62E9\u884C"
        }, {
            "MSG_NOT_AVAILABLE", "n/a"
        }, {
            "MSG_ERROR", "\u9519\u8BEF"
        }, {
            "MSG_WARNING", "\u8B66\u544A"
        }, {
            "MSG_NOSELECT", "\u5FC5\u987B\u81F3\u5C11\u9009\u62E9\u4E00\u4E2A\u6BD4\u8F83\u914D\u7F6E\u624D\u80FD\u7EE7\u7EED\u3002"
        }, {
            "MSGHDR_NOSELECT", "\u672A\u9009\u62E9\u4EFB\u4F55\u6BD4\u8F83\u914D\u7F6E"
        }, {
            "MSG_NOSELECT_SINGLE", "\u5FC5\u987B\u9009\u62E9\u4E00\u4E2A\u6BD4\u8F83\u914D\u7F6E\u8FDB\u884C\u6BD4\u8F83\u3002"
        }, {
            "MSG_SCHEDULE_PAST", "\u6B64\u4F5C\u4E1A\u7684\u4E00\u4E2A\u65F6\u95F4\u8C03\u5EA6\u662F\u8FC7\u53BB\u7684\u65F6\u95F4, \u8BF7\u9009\u62E9\u5176\u4ED6\u8C03\u5EA6\u65F6\u95F4\u3002"
        }, {
            "MSGHDR_SCHEDULE_PAST", "\u4F5C\u4E1A\u8C03\u5EA6\u65F6\u95F4\u662F\u8FC7\u53BB\u7684\u65F6\u95F4"
        }, {
            "MSG_COMPARE_JOB_CONFIRM", "\u914D\u7F6E\u6BD4\u8F83\u4F5C\u4E1A \"{0}\" \u5DF2\u6210\u529F\u63D0\u4EA4\u3002\u8BF7\u5355\u51FB\u201C\u786E\u5B9A\u201D\u7EE7\u7EED\u67E5\u770B\u4F5C\u4E1A\u7ED3\u679C\u3002"
        }, {
            "LBL_CONFIG_GUID", "\u914D\u7F6E GUID"
        }, {
            "LBL_SNAPSHOT_TYPE", "\u5FEB\u7167\u7C7B\u578B"
        }, {
            "LBL_DISPLAY_TARGET_NAME", "\u76EE\u6807\u540D\u79F0"
        }, {
            "LBL_DISPLAY_TARGET_TYPE", "\u76EE\u6807\u7C7B\u578B"
        }, {
            "LBL_TARGET_NAME", "\u76EE\u6807\u540D\u79F0"
        }, {
            "LBL_TARGET_TYPE", "\u76EE\u6807\u7C7B\u578B"
        }, {
            "LBL_COLLECTED_TIME", "\u5DF2\u6536\u96C6"
        }, {
            "LBL_NAME", "\u76EE\u6807\u540D\u79F0"
        }, {
            "LBL_TYPE", "\u76EE\u6807\u7C7B\u578B"
        }, {
            "LBL_SAVED_TIME", "\u4FDD\u5B58\u5230\u8D44\u6599\u6863\u6848\u5E93"
        }, {
            "LBL_DESC", "\u8BF4\u660E"
        }, {
            "LBL_OWNER", "\u6240\u6709\u8005"
        }, {
            "LBL_SCHEDULE", "\u5DF2\u8C03\u5EA6"
        }, {
            "LBL_JOBNAME", "\u4F5C\u4E1A\u540D\u79F0"
        }, {
            "LBL_COLLECTED_BEFORE", "\u6536\u96C6\u4E8E\u8BE5\u65F6\u95F4\u4E4B\u524D"
        }, {
            "LBL_COLLECTED_AFTER", "\u6536\u96C6\u4E8E\u8BE5\u65F6\u95F4\u4E4B\u540E"
        }, {
            "LBL_LIST_TARGETS", "\u76EE\u6807\u5217\u8868"
        }, {
            "LBL_COLL_TIME_LATEST", "\u6700\u65B0\u914D\u7F6E"
        }, {
            "LBL_COLL_TIME_UNAVAILABLE", "\u4E0D\u53EF\u7528"
        }, {
            "TXT_MULTIPLE_CONFIGS", "<\u591A\u4E2A\u914D\u7F6E>"
        }, {
            "HDR_TARGET_SEL", "\u9009\u62E9\u76EE\u6807"
        }, {
            "COMPARED_CONFIGURATION_LABEL", "\u5DF2\u6BD4\u8F83\u7684\u914D\u7F6E"
        }, {
            "COMPARISON_RESULT_COLUMN_HDR", "\u6BD4\u8F83\u7ED3\u679C"
        }, {
            "CONFIGURATION_FOR_COLUMN_HDR", "\u4EE5\u4E0B\u76EE\u6807\u7684\u914D\u7F6E"
        }, {
            "MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR", "\u5DF2\u8C03\u5EA6\u7684\u914D\u7F6E\u6BD4\u8F83\u6982\u8981"
        }, {
            "ALL_TARGETS", "\u6240\u6709\u76EE\u6807"
        }, {
            "HOST_TARGET", "\u4E3B\u673A"
        }, {
            "DATABASE_TARGET", "\u6570\u636E\u5E93"
        }, {
            "IAS_TARGET", "\u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668"
        }, {
            "COMPARE_JOBNAME", "\u914D\u7F6E\u6BD4\u8F83\u4F5C\u4E1A {0}"
        }, {
            "COMPARE_JOBDESC", "\u6BD4\u8F83\u914D\u7F6E: {0} \u4E0E {1}"
        }, {
            "FIRST_CONFIG_PAGE_INFO", "\u9009\u62E9\u8981\u6BD4\u8F83\u7684\u7B2C\u4E00\u4E2A\u914D\u7F6E\u3002"
        }, {
            "SECOND_CONFIG_PAGE_INFO", "\u9009\u62E9\u8981\u4E0E\u7B2C\u4E00\u4E2A\u914D\u7F6E\u8FDB\u884C\u6BD4\u8F83\u7684\u7B2C\u4E8C\u4E2A\u914D\u7F6E\u3002"
        }, {
            "COMPARISON_CONFIGS_PAGE_INFO", "\u4EE5\u4E0B\u914D\u7F6E\u5C06\u4E0E\u7B2C\u4E00\u4E2A\u914D\u7F6E\u76EE\u6807\u8FDB\u884C\u6BD4\u8F83\u3002\u8BF7\u5355\u51FB\u201C\u6DFB\u52A0\u914D\u7F6E\u201D\u586B\u5145\u5217\u8868\u3002"
        }, {
            "ADDMORE_CONFIGS_PAGE_INFO", "\u641C\u7D22\u5E76\u9009\u62E9\u8981\u4E0E\u7B2C\u4E00\u4E2A\u914D\u7F6E\u8FDB\u884C\u6BD4\u8F83\u7684\u4E00\u4E2A\u6216\u591A\u4E2A\u914D\u7F6E\u3002"
        }, {
            "COMPARISON_CONFIGS_REVIEW_PAGE_INFO", "\u5C06\u8C03\u5EA6\u7B2C\u4E00\u4E2A\u914D\u7F6E\u4E0E\u4EE5\u4E0B\u914D\u7F6E\u8FDB\u884C\u6BD4\u8F83\u3002"
        }, {
            "MSG_NO_JOB_RESULT", "\u5DF2\u5BF9\u6BD4\u8F83\u4F5C\u4E1A\u8FDB\u884C\u4E86\u8C03\u5EA6, \u8BF7\u5237\u65B0\u4EE5\u67E5\u770B\u6BD4\u8F83\u4F5C\u4E1A\u7ED3\u679C\u6982\u8981\u3002"
        }, {
            "MSG_COMPARE_URL_NOT_FOUND", "\u5DF2\u6210\u529F\u5B8C\u6210 {0} \u4E2A\u914D\u7F6E\u7684\u6BD4\u8F83, \u4F46\u65E0\u6CD5\u627E\u5230\u201C\u6BD4\u8F83\u7ED3\u679C\u201D\u9875\u3002"
        }, {
            "ERROR_MSG_TITLE", "\u9519\u8BEF"
        }, {
            "WARNING_MSG_TITLE", "\u8B66\u544A"
        }, {
            "INFO_MSG_TITLE", "\u4FE1\u606F"
        }, {
            "TITLE_VIEW_URL_MISSING", "\u7F3A\u5C11\u201C\u67E5\u770B\u914D\u7F6E\u201D\u9875"
        }, {
            "TITLE_COMPARE_URL_MISSING", "\u7F3A\u5C11\u201C\u6BD4\u8F83\u7ED3\u679C\u201D\u9875"
        }, {
            "MSG_VIEW_URL_MISSING", "\u627E\u4E0D\u5230 {0} \u7684\u201C\u67E5\u770B\u914D\u7F6E\u8BE6\u7EC6\u8D44\u6599\u201D\u9875"
        }, {
            "MSG_COMPARE_URL_MISSING", "\u627E\u4E0D\u5230 {0} \u7684\u201C\u67E5\u770B\u914D\u7F6E\u6BD4\u8F83\u8BE6\u7EC6\u8D44\u6599\u201D\u9875"
        }, {
            "MSG_FIRST_CONFIG_INFO_ERROR_HDR", "\u5728\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u5B9A\u4F4D\u7B2C\u4E00\u4E2A\u914D\u7F6E\u65F6\u51FA\u9519:"
        }, {
            "MSG_FIRST_CONFIG_INFO_ERROR", "\u65E0\u6CD5\u52A0\u8F7D\u7B2C\u4E00\u4E2A\u914D\u7F6E\u7684\u6570\u636E\u3002\u53EF\u80FD\u662F\u56E0\u4E3A\u4F1A\u8BDD\u8D85\u65F6, \u6216\u8005\u6240\u9009\u7684\u7B2C\u4E00\u4E2A\u914D\u7F6E\u5DF2\u7ECF\u66F4\u65B0\u6216\u4ECE\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u5220\u9664\u3002\u8BF7\u518D\u6B21\u9009\u62E9\u7B2C\u4E00\u4E2A\u914D\u7F6E\u6216\u6309\u201C\u53D6\u6D88\u201D\u9000\u51FA\u6BD4\u8F83\u5411\u5BFC\u3002"
        }, {
            "MSG_FIRST_CONFIG_NOSELECT", "\u6CA1\u6709\u9009\u62E9\u914D\u7F6E\u3002\u8BF7\u9009\u62E9\u7B2C\u4E00\u4E2A\u914D\u7F6E\u4EE5\u4FBF\u7EE7\u7EED\u8FDB\u884C\u6BD4\u8F83\u3002"
        }, {
            "SUMMARY_SELECTCONFIGITEM", "\u6B64\u8868\u5C06\u663E\u793A\u914D\u7F6E\u5217\u8868, \u4ECE\u4E2D\u53EF\u4EE5\u9009\u62E9\u8981\u6BD4\u8F83\u7684\u914D\u7F6E\u3002"
        }, {
            "SUMMARY_SELECTEDCONFIGITEMS", "\u6B64\u8868\u5C06\u663E\u793A\u6240\u9009\u6BD4\u8F83\u914D\u7F6E\u7684\u5217\u8868\u3002"
        }, {
            "MSG_REMOVE_ERROR", "\u6240\u9009\u884C\u4E0D\u518D\u6709\u6548\u3002"
        }, {
            "REMOVE_ERROR", "\u5220\u9664\u65F6\u51FA\u9519"
        }
    };
}
