package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does all lookup work; this subclass only supplies the table. A key missing
 * here is searched for in the parent bundles that getBundle chains in for broader locales. If no
 * bundle in the chain has it, getString and getObject throw MissingResourceException instead of
 * returning null. So a key added to another locale's bundle but not here still resolves, as long
 * as some parent bundle defines it.
 */
public class ChronosResourceBundle_zh_CN extends ListResourceBundle
{

    /**
     * getBundle creates the bundle by reflection through a public no-argument constructor, so this
     * constructor must stay public and parameterless. Adding required arguments or narrowing its
     * access would stop the bundle from loading, and getBundle would fall back to another locale.
     * No per-instance state is set up because the table is static.
     */
    public ChronosResourceBundle_zh_CN()
    {
    }

    /**
     * Returns the shared static array itself rather than a copy, so all instances present the same
     * table. ListResourceBundle calls this lazily, on the first key lookup or key enumeration, and
     * copies the pairs into its own map. Edits made to the array contents after that first lookup
     * are therefore not seen by an already-used bundle instance.
     */
    public Object[][] getContents()
    {
        // The returned array must hold rows of exactly two elements, a String key first and a
        // non-null value second. ListResourceBundle casts the first element to String and rejects
        // a null key or value with NullPointerException while building its map, so one malformed
        // row makes the whole bundle unusable.
        return contents;
    }

    static final Object contents[][] = {
        {
            "MANAGE_WEBSITE_TEXT", "Web \u5E94\u7528\u7A0B\u5E8F"
        }, {
            "CREATE_WEBSITE_TEXT", "\u521B\u5EFA"
        }, {
            "NO_TARGETS_TEXT", "\u672A\u5B9A\u4E49 Web \u5E94\u7528\u7A0B\u5E8F\u76EE\u6807"
        }, {
            "WEBSITE_TABLE_COL_HEADER", "Web \u5E94\u7528\u7A0B\u5E8F"
        }, {
            "EDIT_TEXT", "\u7F16\u8F91"
        }, {
            "REMOVE_TEXT", "\u5220\u9664"
        }, {
            "SELECT_MONITOR_NODE_INSTRUCTIONS", "\u4EE5\u4E0B\u8282\u70B9\u662F\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u76EE\u6807\u7684\u4E00\u90E8\u5206\u3002\u8BF7\u9009\u62E9\u8981\u7528\u6765\u76D1\u89C6\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u8282\u70B9\u3002"
        }, {
            "WATCH_LIST_HEADER", "\u76D1\u89C6\u5217\u8868:  "
        }, {
            "WATCH_LIST_DETAIL_HEADER", "\u76D1\u89C6\u5217\u8868\u8BE6\u7EC6\u8D44\u6599:  "
        }, {
            "ADD_WATCH_LIST_HEADER", "\u6DFB\u52A0\u76D1\u89C6\u5217\u8868\u9879"
        }, {
            "EDIT_WATCH_LIST_HEADER", "\u7F16\u8F91\u76D1\u89C6\u5217\u8868\u9879:"
        }, {
            "REGION_HEADER", "\u533A\u57DF:  "
        }, {
            "SUBNET_HEADER", "\u5B50\u7F51"
        }, {
            "DOMAIN_HEADER", "\u57DF"
        }, {
            "REGION_DETAIL_HEADER", "\u533A\u57DF\u8BE6\u7EC6\u8D44\u6599:  "
        }, {
            "EM_TITLE", "Oracle Enterprise Manager - "
        }, {
            "WL_DEL_WARN_PMPT", "\u60A8\u5DF2\u9009\u62E9\u5220\u9664\u76D1\u89C6\u5217\u8868\u9879 {0}\u3002\u662F\u5426\u7EE7\u7EED?"
        }, {
            "RGN_DEL_WARN_PMPT", "\u5DF2\u9009\u62E9\u5220\u9664\u533A\u57DF {0}\u3002\u662F\u5426\u7EE7\u7EED?"
        }, {
            "RGN_DEL_WARN_PMPT1", "\u5DF2\u9009\u62E9\u5220\u9664\u8BE5\u533A\u57DF "
        }, {
            "RGN_DEL_WARN_PMPT2", "\u3002\u662F\u5426\u7EE7\u7EED?"
        }, {
            "REGION_DEL_WARN_TITLE", "Oracle Enterprise Manager - \u8B66\u544A"
        }, {
            "WEBSITE_EMD_DELETE_CONFIRM", "\u5DF2\u4ECE\u4EE3\u7406\u4E2D\u6210\u529F\u5220\u9664 Web \u5E94\u7528\u7A0B\u5E8F"
        }, {
            "WEBSITE_REP_DELETE_CONFIRM", "\u5DF2\u4ECE\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u6210\u529F\u5220\u9664 Web \u5E94\u7528\u7A0B\u5E8F"
        }, {
            "REGION_DEF_TEXT", "\u8BF7\u8F93\u5165\u6709\u6548\u7684\u5B50\u7F51\u548C\u57DF\u4F5C\u4E3A\u533A\u57DF\u5143\u7D20\u3002"
        }, {
            "REGION_INSTR_TEXT", "\u533A\u57DF\u5B9A\u4E49\u4E3A\u4E00\u4E2A\u6216\u591A\u4E2A\u5B50\u7F51\u548C/\u6216\u57DF\u7684\u7EC4\u5408, \u6700\u7EC8\u7528\u6237\u53EF\u4ECE\u4E2D\u8BBF\u95EE\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u3002\u5BF9\u4E8E\u5B50\u7F51\u5B9A\u4E49, \u8BF7\u8F93\u5165 IP \u5730\u5740\u4EE5\u53CA\u5B50\u7F51\u524D\u7F00\u957F\u5EA6 (\u4EE5\u6BD4\u7279\u4E3A\u5355\u4F4D) \u6216\u5B50\u7F51\u63A9\u7801 (\u91C7\u7528\u4EE5\u70B9\u5206\u9694\u7684\u5341\u8FDB\u5236\u683C\u5F0F)\u3002"
        }, {
            "NAME_TXT", "\u540D\u79F0"
        }, {
            "DESCRIPTION_TXT", "\u8BF4\u660E"
        }, {
            "SUB_DOM_TXT", "\u5B50\u7F51\u6216\u57DF"
        }, {
            "SUBNET_IP_COL", "\u5B50\u7F51 IP \u5730\u5740"
        }, {
            "SUBNET_PREFIX_COL", "\u5B50\u7F51\u524D\u7F00 (\u6BD4\u7279)"
        }, {
            "SUBNET_MASK_COL", "\u5B50\u7F51\u63A9\u7801"
        }, {
            "DOMAIN_NAME_COL", "\u57DF\u540D"
        }, {
            "INVALID_SUBNET_PREFIX_TXT", "\u5B50\u7F51\u524D\u7F00\u957F\u5EA6 (\u6BD4\u7279) \u5FC5\u987B\u662F\u4ECB\u4E8E 1 \u5230 32 (\u542B) \u4E4B\u95F4\u7684\u6574\u6570\u3002"
        }, {
            "INVALID_SUBNET_MASK_TXT", "\u5B50\u7F51\u63A9\u7801\u65E0\u6548\u3002\u8BF7\u91CD\u65B0\u8F93\u5165\u3002"
        }, {
            "DELETE_TXT", "\u5220\u9664"
        }, {
            "GENERAL_HEADER", "\u4E00\u822C\u4FE1\u606F"
        }, {
            "COMPONENTS_HEADER", "\u7EC4\u4EF6"
        }, {
            "MONITORING_HOST_HEADER", "\u76D1\u89C6\u4E3B\u673A"
        }, {
            "REG_THRESH_PAGE_HEADER", "\u54CD\u5E94\u65F6\u95F4\u9608\u503C"
        }, {
            "SUMMARY_HEADER", "\u6982\u8981"
        }, {
            "EDIT_WEBAPP_HEADER", "\u7F16\u8F91 Web \u5E94\u7528\u7A0B\u5E8F: {0}"
        }, {
            "CREATE_WEBAPP_HEADER", "\u521B\u5EFA Web \u5E94\u7528\u7A0B\u5E8F: {0}"
        }, {
            "CANCEL_TEXT", "\u53D6\u6D88"
        }, {
            "FINISH_TEXT", "\u5B8C\u6210"
        }, {
            "MONITORING_HOST_TIP_TEXT", "\u4EE5\u4E0B\u4E3B\u673A\u662F\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u76EE\u6807\u7684\u4E00\u90E8\u5206\u3002\u9009\u62E9\u8981\u7528\u4E8E\u76D1\u89C6\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u4E3B\u673A\u3002"
        }, {
            "MONITORING_HOST_EDIT_TIP_TEXT", "\u4EE5\u4E0B\u4E3B\u673A\u5DF2\u9009\u5B9A\u4E3A\u7528\u4E8E\u76D1\u89C6\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u4E3B\u673A\u3002"
        }, {
            "PROPERTY_TEXT", "\u5C5E\u6027"
        }, {
            "VALUE_TEXT", "\u503C"
        }, {
            "NO_EMD_NODE_TEXT", "\u6CA1\u6709\u6307\u6D3E\u7684\u76D1\u89C6\u8282\u70B9\u3002"
        }, {
            "SELECT_TEXT", "\u9009\u62E9..."
        }, {
            "HOMEPAGE_URL_TEXT", "\u4E3B\u9875 URL"
        }, {
            "PROXY_HOST_TEXT", "\u4EE3\u7406\u4E3B\u673A"
        }, {
            "PROXY_PORT_TEXT", "\u4EE3\u7406\u7AEF\u53E3"
        }, {
            "DONT_USE_PROXY_TEXT", "\u5BF9\u4E8E\u4EE5\u4E0B\u4E3B\u673A\u4E0D\u4F7F\u7528\u4EE3\u7406"
        }, {
            "PROXY_HOST_OVERRIDE_TEXT", "\u4E0D\u4F7F\u7528\u4EE3\u7406\u4E3B\u673A"
        }, {
            "PROXY_PORT_OVERRIDE_TEXT", "\u4E0D\u4F7F\u7528\u4EE3\u7406\u7AEF\u53E3"
        }, {
            "HOMEPAGE_URL_TIP_TEXT", "\u6B64 URL \u5C06\u7528\u4E8E\u8868\u793A\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u54CD\u5E94\u65F6\u95F4\u3002\u8BF7\u6307\u5B9A\u5B8C\u6574\u7684 URL\u3002\u4F8B\u5982, http://www.oracle.com/homepage.html"
        }, {
            "VIEW_TEXT", "\u67E5\u770B"
        }, {
            "ERROR_TEXT", "\u9519\u8BEF"
        }, {
            "NO_GEN_RPOPS_FOUND_TEXT", "\u672A\u5B9A\u4E49\u5E38\u89C4\u5C5E\u6027\u3002"
        }, {
            "TARGET_TEXT", "\u76EE\u6807"
        }, {
            "TYPE_TEXT", "\u7C7B\u578B"
        }, {
            "NO_MEMBER_TARGETS_TEXT", "\u672A\u9009\u5B9A\u4EFB\u4F55\u76EE\u6807\u3002"
        }, {
            "CLICK_TO_CONTINUE_TEXT", "\u5355\u51FB\u6B64\u5904\u7EE7\u7EED\u3002"
        }, {
            "SELECT_TARGET_TIP_TEXT", "\u5E94\u9009\u62E9\u81F3\u5C11\u4E00\u4E2A\u76EE\u6807..."
        }, {
            "SELECT_TARGET_TYPE_TIP_TEXT", "\u8981\u586B\u5145\u53EF\u7528\u76EE\u6807\u5217\u8868, \u8BF7\u5148\u4ECE\u4E0B\u62C9\u83DC\u5355\u4E2D\u9009\u62E9\u4E00\u4E2A\u76EE\u6807\u7C7B\u578B, \u7136\u540E\u6309\u201C\u5F00\u59CB\u201D"
        }, {
            "AVAILABLE_TARGETS", "\u53EF\u7528\u76EE\u6807"
        }, {
            "SELECTED_TARGETS", "\u6240\u9009\u76EE\u6807"
        }, {
            "ALL_TGT_TYPES_TEXT", "<\u6240\u6709\u76EE\u6807\u7C7B\u578B>"
        }, {
            "GO", "\u5F00\u59CB"
        }, {
            "WEBCACHE_TARGET_SELECT_TIP", "\u5982\u679C\u5E0C\u671B\u6536\u96C6\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u6700\u7EC8\u7528\u6237\u54CD\u5E94\u65F6\u95F4, \u8BF7\u9009\u62E9\u81F3\u5C11\u4E00\u4E2A Oracle Webcache \u76EE\u6807\u3002"
        }, {
            "SELECT_MONITORING_HOST_TEXT", "\u5E94\u9009\u62E9\u5176\u4E2D\u4E00\u4E2A\u4E3B\u673A..."
        }, {
            "UNKNOWN_ERROR", "\u65E0\u6CD5\u5904\u7406\u8BF7\u6C42\u3002\u5B58\u50A8\u6570\u636E\u65F6\u51FA\u73B0\u95EE\u9898\u3002"
        }, {
            "WL_TABLE_ERROR_MSG", "\u65E0\u6CD5\u68C0\u7D22\u76D1\u89C6\u5217\u8868"
        }, {
            "RGN_TABLE_ERROR_MSG", "\u65E0\u6CD5\u68C0\u7D22\u533A\u57DF\u5B9A\u4E49"
        }, {
            "DUPLICATE_WATCHLIST_ITEM_MSG", "\u6B64\u76D1\u89C6\u5217\u8868\u9879\u5DF2\u7ECF\u5B58\u5728\u3002\u8BF7\u8F93\u5165\u4E0D\u540C\u7684\u540D\u79F0\u548C/\u6216 URL\u3002"
        }, {
            "INVALID_WATCHLIST_ITEM_MSG", "\u6B64\u76D1\u89C6\u5217\u8868 URL \u4E0D\u662F\u6709\u6548\u7684 URL\u3002\u76D1\u89C6\u5217\u8868 URL \u4E0D\u80FD\u5305\u542B\u534F\u8BAE, \u4E3B\u673A\u548C\u7AEF\u53E3\u3002\u8BF7\u8F93\u5165\u6709\u6548\u7684 URL\u3002\u4F8B\u5982, /index.html\u3002 "
        }, {
            "DUPLICATE_REGION_NAME_MSG", "\u6B64\u533A\u57DF\u540D\u79F0\u5DF2\u5B58\u5728\u3002\u8BF7\u4E3A\u6B64\u533A\u57DF\u8F93\u5165\u4E0D\u540C\u540D\u79F0\u3002"
        }, {
            "DUPLICATE_REGION_MEMBER_MSG", "\u6B64\u533A\u57DF\u4E2D\u5DF2\u5B58\u5728\u8BE5\u57DF/\u5B50\u7F51\u3002\u8BF7\u8F93\u5165\u4E0D\u540C\u7684\u533A\u57DF\u5143\u7D20\u3002RowNumber = {0}"
        }, {
            "SELECT_ITEM_FOR_ACTION_MSG", "\u9009\u62E9\u4E00\u9879\u4EE5\u6267\u884C\u4EFB\u4F55\u64CD\u4F5C"
        }, {
            "ITEM_NOT_AVAILABLE_MSG", "\u6240\u9009\u9879\u4E0D\u53EF\u7528"
        }, {
            "INCONSISTENT_DATA_STORAGE_MSG", "\u6570\u636E\u4E0D\u4E00\u81F4\u3002\u56E0\u6B64\u65E0\u6CD5\u663E\u793A\u8BE6\u7EC6\u8D44\u6599\u3002"
        }, {
            "STORAGE_ERROR_MSG", "\u51FA\u73B0\u6570\u636E\u5B58\u50A8\u9519\u8BEF\u3002"
        }, {
            "NAME_TOO_LONG_MSG", "\u540D\u79F0\u4E2D\u5305\u542B\u7684\u5B57\u7B26\u6570\u4E0D\u80FD\u8D85\u8FC7 128 \u4E2A\u3002"
        }, {
            "DESCRIPTION_TOO_LONG_MSG", "\u8BF4\u660E\u4E2D\u5305\u542B\u7684\u5B57\u7B26\u6570\u4E0D\u5F97\u8D85\u8FC7 256 \u4E2A\u3002"
        }, {
            "RGN_EMPTY_REGION_ELEMENTS", "\u533A\u57DF\u5FC5\u987B\u81F3\u5C11\u5305\u542B\u4E00\u4E2A\u533A\u57DF\u5143\u7D20\u3002\u4E0D\u80FD\u5220\u9664\u6240\u6709\u533A\u57DF\u5143\u7D20\u3002"
        }, {
            "RGN_INVALID_ELEMENTS", "\u4E3A\u4E0B\u9762\u7A81\u51FA\u663E\u793A\u7684\u884C\u8F93\u5165\u6709\u6548\u7684\u533A\u57DF\u5143\u7D20\u3002"
        }, {
            "SUBNET_INVALID_ELEMENTS", "\u4E3A\u4EE5\u4E0B\u884C\u8F93\u5165\u6709\u6548\u7684\u5B50\u7F51\u5143\u7D20: {0}"
        }, {
            "DOMAIN_INVALID_ELEMENTS", "\u4E3A\u4EE5\u4E0B\u884C\u8F93\u5165\u6709\u6548\u7684\u57DF\u5143\u7D20: {0}"
        }, {
            "RGN_DELETE_BEFORE_ADD", "\u5728\u5220\u9664\u5143\u7D20\u524D, \u5FC5\u987B\u6210\u529F\u4FDD\u5B58\u8BE5\u533A\u57DF"
        }, {
            "INSUFFICIENT_PRIVILEGES_MSG", "\u6743\u9650\u4E0D\u8DB3: \u8981\u6C42\u5BF9\u6B64\u76EE\u6807\u5177\u6709\u64CD\u4F5C\u8005\u6743\u9650\u624D\u80FD\u6267\u884C\u6B64\u64CD\u4F5C\u3002"
        }, {
            "INVALID_OPERATION_TYPE", "\u6B64\u9875\u5305\u542B\u65E0\u6548\u7684\u64CD\u4F5C\u7C7B\u578B\u3002"
        }, {
            "TGT_NAME_TYPE_MISSING_MSG", "\u9884\u671F\u7684\u76EE\u6807\u548C\u7C7B\u578B\u9875\u5C5E\u6027"
        }, {
            "INVALID_URL_MSINVALID_URL_MSG", "\u5178\u578B URL \u4E0D\u662F\u6709\u6548\u7684 URL\u3002\u5FC5\u987B\u6307\u5B9A\u5B8C\u6574\u7684 URL\u3002"
        }, {
            "MONITORING_AGENT_TIP_TEXT", "\u4EE5\u4E0B\u4EE3\u7406\u6B63\u5728\u76D1\u89C6\u6240\u9009\u6210\u5458\u76EE\u6807\u3002\u8BF7\u9009\u62E9\u8981\u7528\u4E8E\u76D1\u89C6\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u4EE3\u7406\u3002"
        }, {
            "MONITORING_AGENT_EDIT_TIP_TEXT", "\u4EE5\u4E0B\u4EE3\u7406\u5DF2\u9009\u5B9A\u4E3A\u7528\u4E8E\u76D1\u89C6\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u7684\u4EE3\u7406\u3002"
        }, {
            "MONITORING_AGENT_HEADER", "\u76D1\u89C6\u4EE3\u7406"
        }, {
            "NO_AGENT_WEBAPP_EDIT_MSG", "\u65E0\u6CD5\u68C0\u7D22\u5230\u76D1\u89C6\u4EE3\u7406\u4FE1\u606F\u3002"
        }, {
            "NO_AGENT_WEBAPP_CREATE_MSG", "\u9700\u8981\u4F7F\u7528\u76D1\u89C6\u4EE3\u7406\u624D\u80FD\u521B\u5EFA Web \u5E94\u7528\u7A0B\u5E8F\u76EE\u6807\u3002\u6240\u9009\u7684\u6210\u5458\u76EE\u6807\u6CA1\u6709\u76F8\u5173\u7684\u60A8\u5BF9\u4E4B\u5177\u6709\u67E5\u770B\u6743\u9650\u7684\u4EE3\u7406\u76EE\u6807\u3002\u8BF7\u8FD4\u56DE\u4E0A\u4E00\u9875, \u9009\u62E9\u4E00\u4E2A\u4E0E\u60A8\u5177\u6709\u67E5\u770B\u6743\u9650\u7684\u4EE3\u7406\u76EE\u6807\u5173\u8054\u7684\u6210\u5458\u76EE\u6807\u3002"
        }, {
            "NO_AGENT_URL_MSG", "\u65E0\u6CD5\u68C0\u7D22\u5B8C\u6574\u7684\u76EE\u6807\u6570\u636E\u3002\u6B64\u76EE\u6807\u65E0\u6CD5\u4F7F\u7528\u76D1\u89C6\u4EE3\u7406 URL\u3002{0} \u76EE\u6807\u7684\u72B6\u6001\u65E0\u6548\u3002"
        }, {
            "WEBAPP_ADMIN_RETRIEVE_ERR_MSG", "\u5728\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u68C0\u7D22 {0} \u6570\u636E\u65F6\u51FA\u9519\u3002"
        }, {
            "EMPTY_MEM_TGT_LIST_MSG", "\u6210\u5458\u76EE\u6807\u5217\u8868\u4E3A\u7A7A\u3002\u8BF7\u9009\u62E9\u6709\u6548\u7684\u6210\u5458\u76EE\u6807\u5217\u8868\u3002"
        }, {
            "INVALID_MONITORING_AGENT_URL_MSG", "\u5185\u90E8\u9519\u8BEF: \u76D1\u89C6\u4EE3\u7406 URL \u4E3A\u7A7A\u3002"
        }, {
            "INVALID_HOST_TARGET_MSG", "\u672A\u627E\u5230\u4E3B\u673A\u76EE\u6807 {0}"
        }, {
            "UNKNOWN_ERR_MSG", "\u51FA\u73B0\u672A\u77E5\u7684\u6570\u636E\u5E93\u9519\u8BEF\u3002"
        }, {
            "WEBAPP_SAVE_REP_ERR_MSG", "\u65E0\u6CD5\u5728\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u4FDD\u5B58\u76EE\u6807\u3002\u6570\u636E\u5E93\u9519\u8BEF: {0}\u3002"
        }, {
            "WEBAPP_SAVE_REP_INTERN_ERR_MSG", "\u65E0\u6CD5\u5728\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u4FDD\u5B58\u76EE\u6807\u3002\u5185\u90E8\u9519\u8BEF\u3002"
        }, {
            "AVAIL_TXN_ERR_MSG", "\u65E0\u6CD5\u5728\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u4FDD\u5B58\u4E8B\u52A1\u5904\u7406\u5B9A\u4E49\u3002{0}"
        }, {
            "INVALID_TGT_TYPE_MSG", "\u76EE\u6807\u540D\u548C\u7C7B\u578B\u65E0\u6548\u3002"
        }, {
            "INTERNAL_ERR_MSG", "\u5185\u90E8\u9519\u8BEF\u3002"
        }, {
            "AGENT_PUSH_ERR_MSG", "\u65E0\u6CD5\u5C06\u76EE\u6807\u5B9E\u4F8B\u63A8\u5165\u4EE3\u7406\u3002{0}"
        }, {
            "AGENT_COMM_ERR_MSG", "\u4E0E\u4EE3\u7406\u901A\u4FE1\u65F6\u51FA\u9519\u3002\u4EE3\u7406\u53EF\u80FD\u5DF2\u5173\u95ED\u6216\u65E0\u6CD5\u8BBF\u95EE\u3002\u8BF7\u4FEE\u590D\u4EE3\u7406\u95EE\u9898\u5E76\u91CD\u8BD5\u3002"
        }, {
            "AGENT_OP_EX_ERR_MSG", "\u4EE3\u7406\u53EF\u4EE5\u8BBF\u95EE\u3002\u4EE3\u7406\u4E2D\u5B58\u5728\u8FD0\u884C\u9519\u8BEF\u3002\u4EE3\u7406\u8FD0\u884C\u9519\u8BEF\u4EE3\u7801: {0}\u3002\u8FD0\u884C\u9519\u8BEF\u6D88\u606F: {1}\u3002\u8BF7\u4FEE\u590D\u4EE3\u7406\u95EE\u9898\u5E76\u91CD\u8BD5\u3002"
        }, {
            "TGT_COLL_PUSH_ERR_MSG", "\u5DF2\u521B\u5EFA Web \u5E94\u7528\u7A0B\u5E8F\u4F46\u65E0\u6CD5\u5C06\u53EF\u7528\u6027\u4E8B\u52A1\u5904\u7406\u63A8\u5165\u4EE3\u7406\u3002\u9519\u8BEF: {0}\u3002\u8BF7\u8F6C\u5230\u201C\u7BA1\u7406\u4FE1\u6807\u201D\u9875\u6765\u540C\u6B65\u672C\u5730\u4FE1\u6807\u3002"
        }, {
            "TGT_DELETE_ERR_MSG", "{0}\u3002\u65E0\u6CD5\u5220\u9664\u76EE\u6807\u5B9E\u4F8B\u3002\u5728\u201CWeb \u5E94\u7528\u7A0B\u5E8F\u201D\u9875\u91CD\u65B0\u5220\u9664\u6B64\u76EE\u6807\u3002\u6B64\u76EE\u6807\u7684\u72B6\u6001\u4E0D\u4E00\u81F4\u3002"
        }, {
            "TGT_CRT_TXN_FAILED_ERR_MSG", "\u65E0\u6CD5\u521B\u5EFA\u53EF\u7528\u6027\u4E8B\u52A1\u5904\u7406\u3002\u76EE\u6807\u521B\u5EFA\u5931\u8D25\u3002"
        }, {
            "TGT_CRT_TXN_FAILED_ERR_MSG", "\u65E0\u6CD5\u521B\u5EFA\u53EF\u7528\u6027\u4E8B\u52A1\u5904\u7406\u3002\u76EE\u6807\u521B\u5EFA\u5931\u8D25\u3002"
        }, {
            "TGT_PUSH_FAILED_ERR_MSG", "\u65E0\u6CD5\u5C06\u76EE\u6807\u5B9E\u4F8B\u63A8\u5165\u4EE3\u7406\u3002\u76EE\u6807\u521B\u5EFA\u5931\u8D25\u3002"
        }, {
            "BASE_URL", "\u57FA\u672C URL"
        }, {
            "WATCHLIST_DESC", "URL \u76D1\u89C6\u5217\u8868\u4F7F\u7BA1\u7406\u5458\u53EF\u4EE5\u6807\u8BC6 Web \u5E94\u7528\u7A0B\u5E8F\u4E2D\u7684\u4E00\u7EC4\u5173\u952E\u9875\u3002\u6DFB\u52A0\u5230\u76D1\u89C6\u5217\u8868\u4E2D\u7684\u9875\u6027\u80FD\u662F\u201C\u6700\u7EC8\u7528\u6237\u6027\u80FD\u201D\u5C5E\u6027\u9875\u4E0A\u6240\u663E\u793A\u7684 Web \u5E94\u7528\u7A0B\u5E8F\u6027\u80FD\u6982\u8981\u7684\u4E00\u90E8\u5206\u3002\u867D\u7136\u76D1\u89C6\u5217\u8868\u4E2D\u4E5F\u53EF\u4EE5\u6DFB\u52A0\u5B8C\u6574\u7684 URL, \u4F46\u901A\u5E38\u5C06\u76D1\u89C6\u5217\u8868\u9879\u6307\u5B9A\u4E3A Web \u5E94\u7528\u7A0B\u5E8F\u57FA\u672C URL \u7684\u76F8\u5BF9 URL\u3002"
        }, {
            "MANAGE_WATCHLIST_DESC", "\u4F7F\u7528\u6B64\u9875\u53EF\u4EE5\u6DFB\u52A0, \u7F16\u8F91\u6216\u5220\u9664\u76D1\u89C6\u5217\u8868\u9879\u3002"
        }, {
            "ADD_REGION_TXT", "\u6DFB\u52A0\u533A\u57DF"
        }, {
            "MODIFY_REGION_TXT", "\u4FEE\u6539\u533A\u57DF"
        }, {
            "NO_REGIONS_TXT", "\u5C1A\u672A\u5B9A\u4E49\u533A\u57DF\u3002"
        }, {
            "SUB_DOM_TXT2", "\u5143\u7D20"
        }, {
            "REGION_DEF_TXT2", "\u533A\u57DF\u5B9A\u4E49\u4E3A\u4E00\u7EC4\u5B50\u7F51\u548C\u57DF, \u6700\u7EC8\u7528\u6237\u53EF\u4ECE\u4E2D\u8BBF\u95EE\u6B64 Web \u5E94\u7528\u7A0B\u5E8F\u3002"
        }, {
            "INVALID_SUBNET_IP_ERR", "\u5B50\u7F51 IP \u65E0\u6548"
        }, {
            "MISSING_SUBNET_IP_ERR", "\u5B50\u7F51 IP \u7F3A\u5931"
        }, {
            "INVALID_SUBNET_PREFIX_ERR", "\u5B50\u7F51\u524D\u7F00\u65E0\u6548"
        }, {
            "INVALID_SUBNET_MASK_ERR", "\u5B50\u7F51\u63A9\u7801\u65E0\u6548"
        }, {
            "SUBNET_PREFIX_REQD_ERR", "\u9700\u8981\u5B50\u7F51\u524D\u7F00\u6216\u5B50\u7F51\u63A9\u7801"
        }, {
            "PREFIX_MASK_NOT_EQUIV_ERR", "\u5B50\u7F51\u524D\u7F00\u548C\u5B50\u7F51\u63A9\u7801\u4E0D\u4E00\u81F4"
        }, {
            "INVALID_CHARS_DOMAIN_ERR", "\u57DF\u540D\u4E2D\u5305\u542B\u65E0\u6548\u5B57\u7B26"
        }, {
            "LEADING_PERIOD_DOMAIN_ERR", "\u57DF\u540D\u4E0D\u80FD\u5305\u542B\u524D\u5BFC\u53E5\u70B9"
        }, {
            "HYPHEN_DOMAIN_ERR", "\u57DF\u540D\u4E0D\u80FD\u4EE5\u8FDE\u5B57\u7B26\u5F00\u5934\u6216\u7ED3\u5C3E"
        }, {
            "MAX_LENGTH_DOMAIN_ERR", "\u57DF\u540D\u7684\u6700\u5927\u957F\u5EA6\u4E3A 67 \u4E2A\u5B57\u7B26"
        }, {
            "MIN_LENGTH_DOMAIN_ERR", "\u57DF\u540D\u7684\u6700\u5C0F\u957F\u5EA6\u4E3A 2 \u4E2A\u5B57\u7B26"
        }
    };

}
