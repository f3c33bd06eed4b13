/*
 * Provides the zh_CN localized text for a set of monitoring pages and reports: column headers,
 * titles, empty-data messages, chart alt texts and report help strings. Each entry pairs a
 * constant String key, such as HITS, URL_PERF_TITLE or SLOWEST_URL_SUMMARY_EJB, with its localized
 * value. The class holds no instance state; its only data is the static contents array.
 * ListResourceBundle reads that array through getContents the first time the bundle is searched
 * and answers later lookups from the map it builds then. A few values carry {0} argument slots
 * that the caller fills in.
 */
package oracle.sysman.resources.eml.ip.emr.webapps;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by its name, which is the base name followed by the
 * _zh_CN locale suffix, when the requested locale is zh_CN. Inherited methods such as getString
 * and getObject look a key up here first. If the key is absent, the search moves up the parent
 * chain that getBundle links in, and it throws MissingResourceException only when no bundle has
 * the key. Every value in the table is a String, so getString works for every key listed, while
 * getStringArray on any of them throws ClassCastException.
 */
public class IPWebappsResource_zh_CN extends ListResourceBundle implements
        IPWebappsResourceID {
    /**
     * Returns the static array itself, not a copy. ListResourceBundle calls this method when it
     * first builds its lookup map. Each row must be a two-element pair whose first element is a
     * String key. A null key or value makes that build throw NullPointerException. When a key
     * occurs twice, the later row overwrites the earlier one in the map. Changing the array after
     * the map is built does not change what lookups return, because lookups read only the map.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Row order affects results only for repeated keys, where the last row wins. ALL_METRICS and
     * CUMULATIVE_TIME each appear twice with identical values, so their lookups come out the same
     * whichever row wins. Keys are matched exactly and case-sensitively, so COMPLETE_PAGE_LOADs
     * must be requested with its lowercase s. Values are returned exactly as stored, including the
     * leading space in the FOR_24_HOURS, FOR_7_DAYS and FOR_31_DAYS values and the trailing space
     * in the three page-load time labels. Values containing {0} are MessageFormat-style patterns.
     * For example, formatting the URL_PERF_TITLE pattern "URL:   {0}" with the argument /index.jsp
     * yields "URL:   /index.jsp". Unformatted, the text keeps the literal {0}.
     */
    static final Object[][] contents = {
        {
            "SELECT" ,
            "\u9009\u62e9"
        },
        {
            "LOV_TITLE" ,
            "\u641c\u7d22\u548c\u9009\u62e9: {0}"
        },
        {
            "CANCEL",
            "\u53d6\u6d88"
        },
        {
            "SEARCH",
            "\u641c\u7d22"
        },
        {
            "URL" ,
            "URL"
        },
        {
            "URL_NAMES" ,
            "Url \u540d\u79f0"
        },
        {
            "TRANSACTION_NAME" ,
            "\u4e8b\u52a1\u5904\u7406\u540d\u79f0"
        },
        {
            "SERVLET_TIME",
            "Servlet \u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "JSP_TIME" ,
            "JSP \u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "JDBC_TIME",
            "JDBC \u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "EJB_TIME" ,
            "EJB \u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "TOTAL_TIME",
            "\u603b\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "HITS",
            "\u547d\u4e2d\u6570"
        },
        {
            "NO_E2E_DATA_FOUND",
            "\u627e\u4e0d\u5230\u6700\u6162 URL \u6570\u636e\u3002"
        },
        {
            "PROCESSING_TIME",
            "\u5904\u7406\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "PROCESSING_TIME_PER_HIT",
            "\u6bcf\u6b21\u547d\u4e2d\u7684\u5904\u7406\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "PROCESS_TIME_BREAKDOWN" ,
            "\u5904\u7406\u65f6\u95f4\u7ec6\u5206"
        },
        {
            "ALL_METRICS",
            "\u6240\u6709\u5ea6\u91cf"
        },
        {
            "CUMULATIVE_TIME" ,
            "\u7d2f\u79ef\u65f6\u95f4"
        },
        {
            "URL_PERF_TITLE" ,
            "URL:   {0}"
        },
        {
            "NO_URL_SELECTED",
            "\u5c1a\u672a\u9009\u62e9 URL"
        },
        {
            "public static final String ",
            "\u5c1a\u672a\u9009\u62e9\u4e8b\u52a1\u5904\u7406"
        },
        {
            "TRANS_PERF_DET_TITLE",
            "\u4e8b\u52a1\u5904\u7406: {0}"
        },
        {
            "E2E_CHART_TITLE" ,
            "\u5904\u7406\u65f6\u95f4\u548c\u52a0\u8f7d"
        },
        {
            "BEACONS",
            "\u4fe1\u6807"
        },
        {
            "TRANSACTIONS",
            "\u6d4b\u8bd5"
        },
        {
            "TARGET_TYPE",
            "\u76ee\u6807\u7c7b\u578b"
        },
        {
            "TARGET_NAME",
            "\u76ee\u6807\u540d\u79f0"
        },
        {
            "SERVICE_TYPE" ,
            "\u670d\u52a1\u7c7b\u578b"
        },
        {
            "SERVICE_NAME",
            "\u670d\u52a1\u540d"
        },
        {
            "TEST_TYPE",
            "\u6d4b\u8bd5\u7c7b\u578b"
        },
        {
            "TEST_NAME",
            "\u6d4b\u8bd5\u540d\u79f0"
        },
        {
            "SEVERITY",
            "\u4e25\u91cd\u6027"
        },
        {
            "ALERT_TRIGGERED" ,
            "\u9884\u8b66\u89e6\u53d1\u65f6\u95f4"
        },
        {
            "MESSAGE",
            "\u6d88\u606f"
        },
        {
            "BEACON" ,
            "\u4fe1\u6807"
        },
        {
            "STEP_NAME",
            "\u6b65\u9aa4\u540d"
        },
        {
            "NO_STEP_DATA_FOUND" ,
            "\u627e\u4e0d\u5230\u6b65\u9aa4\u6570\u636e\u3002"
        },
        {
            "GROUP_NAME" ,
            "\u7ec4\u540d (\u6b65\u9aa4)"
        },
        {
            "NO_GROUP_DATA_FOUND",
            "\u627e\u4e0d\u5230\u7ec4\u6570\u636e\u3002"
        },
        {
            "NO_TRANSACTION_DATA_FOUND" ,
            "\u627e\u4e0d\u5230\u4e8b\u52a1\u5904\u7406\u6570\u636e\u3002"
        },
        {
            "NO_TRANSACTION_SUMMARY_FOUND" ,
            "\u627e\u4e0d\u5230\u4e8b\u52a1\u5904\u7406\u6982\u8981\u3002"
        },
        {
            "SLOWEST_URL_PARAMETERS" ,
            "\u6700\u6162 URL \u53c2\u6570"
        },
        {
            "URL_PERFORMANCE" ,
            "URL \u6027\u80fd"
        },
        {
            "TRANSACTION_PERFORMANCE_DETAILS" ,
            "\u4e8b\u52a1\u5904\u7406\u6027\u80fd\u8be6\u7ec6\u8d44\u6599"
        },
        {
            "TRANSACTION_PERFORMANCE" ,
            "\u4e8b\u52a1\u5904\u7406\u6027\u80fd"
        },
        {
            "PERFORMANCE_AND_USAGE" ,
            "\u56fe\u8868"
        },
        {
            "PAGE_BY_AXIS_PARAMS" ,
            "\u9875\u6027\u80fd"
        },
        {
            "EUM_ELEMENT" ,
            "\u9875\u6027\u80fd"
        },
        {
            "TYPE",
            "\u7c7b\u578b"
        },
        {
            "VIEW_BY",
            "\u67e5\u770b\u65b9\u5f0f"
        },
        {
            "KEY_TYPES" ,
            "\u5173\u952e\u5b57\u7c7b\u578b"
        },
        {
            "REFRESH_TRANSACTIONS",
            "\u5237\u65b0\u4e8b\u52a1\u5904\u7406"
        },
        {
            "TRANSACTION_PERFORMANCE_HDR",
            "\u4e8b\u52a1\u5904\u7406\u6027\u80fd"
        },
        {
            "TRANSACTION" ,
            "\u4e8b\u52a1\u5904\u7406"
        },
        {
            "ALL_METRICS" ,
            "\u6240\u6709\u5ea6\u91cf"
        },
        {
            "CUMULATIVE_TIME" ,
            "\u7d2f\u79ef\u65f6\u95f4"
        },
        {
            "STEP_GROUP_PERF",
            "\u6b65\u9aa4\u7ec4\u6027\u80fd"
        },
        {
            "STEP_PERF",
            "\u6b65\u9aa4\u6027\u80fd"
        },
        {
            "URL_NAME",
            "Url \u540d\u79f0"
        },
        {
            "REFRESH_URLS" ,
            "\u5237\u65b0 Url"
        },
        {
            "MINIMUM_HITS" ,
            "\u6700\u5c0f\u547d\u4e2d\u6570"
        },
        {
            "TOTAL_HIT_TIME",
            "\u603b\u547d\u4e2d\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "TOP_5_MOST_POPULAR_PAGES",
            "\u8bbf\u95ee\u6700\u591a\u7684\u524d 5 \u4e2a\u9875"
        },
        {
            "SLOWEST_5_PAGES",
            "5 \u4e2a\u6700\u6162\u7684\u9875"
        },
        {
            "BY_DOMAIN",
            "\u6309\u57df"
        },
        {
            "BY_VISITOR" ,
            "\u6309\u8bbf\u95ee\u8005"
        },
        {
            "BY_REGION",
            "\u6309\u533a\u57df"
        },
        {
            "BY_WEB_CACHE",
            "\u6309 Web Cache"
        },
        {
            "FOR_24_HOURS" ,
            " (\u524d 24 \u5c0f\u65f6)"
        },
        {
            "FOR_7_DAYS" ,
            " (\u524d 7 \u5929)"
        },
        {
            "FOR_31_DAYS",
            " (\u524d 31 \u5929)"
        },
        {
            "TOP_10_SLOWEST_PAGES",
            "\u6700\u6162\u7684\u524d 10 \u4e2a\u9875"
        },
        {
            "NO_PAGE_DATA_FOUND",
            "\u627e\u4e0d\u5230\u9875\u6570\u636e\u3002"
        },
        {
            "TOP_10_MOST_POPULAR_PAGES" ,
            "\u8bbf\u95ee\u6700\u591a\u7684\u524d 10 \u4e2a\u9875"
        },
        {
            "TOP_5_SLOWEST_VISITOR_REGIONS",
            "\u6700\u6162\u7684\u524d 5 \u4e2a\u8bbf\u95ee\u8005\u533a\u57df"
        },
        {
            "NO_VISITOR_REGION_DATA_FOUND",
            "\u627e\u4e0d\u5230\u8bbf\u95ee\u8005\u533a\u57df\u6570\u636e\u3002"
        },
        {
            "TOP_5_MOST_ACTIVE_REGIONS",
            "\u6d3b\u52a8\u6700\u591a\u7684\u524d 5 \u4e2a\u533a\u57df"
        },
        {
            "NO_ACTIVE_REGION_DATA_FOUND" ,
            "\u627e\u4e0d\u5230\u6d3b\u52a8\u533a\u57df\u6570\u636e\u3002"
        },
        {
            "URL_WATCHLIST",
            "\u9875\u76d1\u89c6\u5217\u8868"
        },
        {
            "NO_URLS_ON_THE_WATCH_LIST",
            "\u76d1\u89c6\u5217\u8868\u4e2d\u65e0 URL\u3002"
        },
        {
            "AVG_RESPONSE_TIME",
            "\u5e73\u5747\u54cd\u5e94\u65f6\u95f4 (\u79d2)"
        },
        {
            "AVG_RESPONSE_TIME_CHART",
            "\u5e73\u5747\u54cd\u5e94\u65f6\u95f4"
        },
        {
            "PAGE",
            "\u9875"
        },
        {
            "COMPLETE_COLUMN" ,
            "\u5b8c\u6574\u5217"
        },
        {
            "COMPLETE_PAGE_LOADs",
            "\u5b8c\u6574\u9875\u52a0\u8f7d"
        },
        {
            "INCOMPLETE_PAGE_LOADs" ,
            "\u4e0d\u5b8c\u6574\u9875\u52a0\u8f7d"
        },
        {
            "RESPONSE_TIME_DETAILS",
            "\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599"
        },
        {
            "DETAILS",
            "\u8be6\u7ec6\u8d44\u6599"
        },
        {
            "SAMPLES",
            "\u6837\u672c"
        },
        {
            "AVERAGE_RESPONSE_TIME" ,
            "\u5e73\u5747\u54cd\u5e94\u65f6\u95f4 (\u79d2)"
        },
        {
            "AVERAGE_SERVER_TIME" ,
            "\u5e73\u5747\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2)"
        },
        {
            "AVERAGE_NON_SERVER_TIME" ,
            "\u5e73\u5747\u975e\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2)"
        },
        {
            "AVERAGE_DB_SERVER_TIME" ,
            "\u5e73\u5747\u6570\u636e\u5e93\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2)"
        },
        {
            "AVERAGE_OTHER_SERVER_TIME" ,
            "\u5e73\u5747\u5176\u4ed6\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2)"
        },
        {
            "INCOMPLETE_COLUMN" ,
            "\u4e0d\u5b8c\u6574\u5217"
        },
        {
            "AVERAGE_TIME",
            "\u5e73\u5747\u65f6\u95f4 (\u79d2)"
        },
        {
            "INCOMP_AVERAGE_TIME" ,
            "\u4e0d\u5b8c\u6574\u5e73\u5747\u65f6\u95f4 (\u79d2)"
        },
        {
            "RESPONSE_TIME_BREAKDOWN" ,
            "\u54cd\u5e94\u65f6\u95f4\u7ec6\u5206 (\u79d2)"
        },
        {
            "HIT_COUNT" ,
            "\u547d\u4e2d\u8ba1\u6570"
        },
        {
            "INCOMP_HIT_COUNT" ,
            "\u4e0d\u5b8c\u6574\u9879\u547d\u4e2d\u8ba1\u6570"
        },
        {
            "COMPLETE_PAGE_LOAD_SERVER_TIME" ,
            "\u5b8c\u6574\u9875\u52a0\u8f7d\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2) "
        },
        {
            "COMPLETE_PAGE_LOAD_TIME" ,
            "\u5b8c\u6574\u9875\u52a0\u8f7d\u975e\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2) "
        },
        {
            "INCOMPLETE_PAGE_LOAD_TIME" ,
            "\u4e0d\u5b8c\u6574\u9875\u52a0\u8f7d\u670d\u52a1\u5668\u65f6\u95f4 (\u79d2) "
        },
        {
            "ALL_SYSTEM_ALERTS" ,
            "\u6240\u6709\u7cfb\u7edf\u9884\u8b66"
        },
        {
            "PERFORMANCE_ALERTS" ,
            "\u6027\u80fd\u9884\u8b66"
        },
        {
            "USAGE_ALERTS" ,
            "\u4f7f\u7528\u60c5\u51b5\u9884\u8b66"
        },
        {
            "SERVICE_ALERTS" ,
            "\u6240\u6709\u670d\u52a1\u9884\u8b66"
        },
        {
            "ALL_TEST_ALERTS" ,
            "\u6240\u6709\u6d4b\u8bd5\u9884\u8b66"
        },
        {
            "KEY_TEST_ALERTS",
            "\u5173\u952e\u6d4b\u8bd5\u9884\u8b66"
        },
        {
            "NO_ALL_SYSTEM_ALERTS" ,
            "\u65e0\u7cfb\u7edf\u9884\u8b66"
        },
        {
            "NO_PERFORMANCE_ALERTS",
            "\u65e0\u6027\u80fd\u9884\u8b66"
        },
        {
            "NO_USAGE_ALERTS" ,
            "\u65e0\u4f7f\u7528\u60c5\u51b5\u9884\u8b66"
        },
        {
            "NO_SERVICE_ALERTS",
            "\u65e0\u670d\u52a1\u9884\u8b66"
        },
        {
            "NO_ALL_TEST_ALERTS",
            "\u65e0\u6d4b\u8bd5\u9884\u8b66"
        },
        {
            "NO_KEY_TEST_ALERTS",
            "\u65e0\u5173\u952e\u6d4b\u8bd5\u9884\u8b66"
        },
        {
            "NO_DOMAIN_DATA_FOUND",
            "\u627e\u4e0d\u5230\u57df\u6570\u636e"
        },
        {
            "NO_REGION_DATA_FOUND",
            "\u627e\u4e0d\u5230\u533a\u57df\u6570\u636e"
        },
        {
            "NO_VISITOR_DATA_FOUND",
            "\u627e\u4e0d\u5230\u8bbf\u95ee\u8005\u6570\u636e"
        },
        {
            "NO_WEBCACHE_DATA_FOUND" ,
            "\u627e\u4e0d\u5230 Web Cache \u6570\u636e"
        },
        {
            "SYSTEM_ALERTS_HDR",
            "\u7cfb\u7edf\u9884\u8b66: {0}"
        },
        {
            "PERFORMANCE" ,
            "\u6027\u80fd"
        },
        {
            "USAGE" ,
            "\u4f7f\u7528\u60c5\u51b5"
        },
        {
            "BY_BEACON",
            "\u6309\u4fe1\u6807"
        },
        {
            "BY_TRANSACTION" ,
            "\u6309\u4e8b\u52a1\u5904\u7406"
        },
        {
            "DOMAIN" ,
            "\u57df"
        },
        {
            "VISITOR" ,
            "\u8bbf\u95ee\u8005"
        },
        {
            "REGION" ,
            "\u533a\u57df"
        },
        {
            "WEB_SERVER" ,
            "Web \u670d\u52a1\u5668"
        },
        {
            "SLOWEST_URL_SUMMARY_EJB" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684 URL \u8bf7\u6c42\u7684\u670d\u52a1\u5668\u5c42\u7ec6\u5206, \u663e\u793a\u7ed3\u679c\u6309\u7167 EJB \u65f6\u95f4\u8fdb\u884c\u6392\u5e8f\u3002"
        },
        {
            "SLOWEST_URL_SUMMARY_JSP",
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684 URL \u8bf7\u6c42\u7684\u670d\u52a1\u5668\u5c42\u7ec6\u5206, \u663e\u793a\u7ed3\u679c\u6309 JSP \u65f6\u95f4\u8fdb\u884c\u6392\u5e8f\u3002"
        },
        {
            "SLOWEST_URL_SUMMARY_JDBC" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684 URL \u8bf7\u6c42\u7684\u670d\u52a1\u5668\u5c42\u7ec6\u5206, \u663e\u793a\u7ed3\u679c\u6309 JDBC \u65f6\u95f4\u8fdb\u884c\u6392\u5e8f\u3002"
        },
        {
            "SLOWEST_URL_SUMMARY_TOTAL_TIME" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684 URL \u8bf7\u6c42\u5728\u670d\u52a1\u5668\u5c42\u7684\u7ec6\u5206, \u7ed3\u679c\u6309\u603b\u65f6\u95f4\u6392\u5e8f\u3002"
        },
        {
            "SLOWEST_URL_SUMMARY_HITS" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684 URL \u8bf7\u6c42\u5728\u670d\u52a1\u5668\u5c42\u7684\u7ec6\u5206, \u7ed3\u679c\u6309\u547d\u4e2d\u6570\u8fdb\u884c\u6392\u5e8f\u3002"
        },
        {
            "SLOWEST_URL_SUMMARY_SERVLET" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684 URL \u8bf7\u6c42\u5728\u670d\u52a1\u5668\u5c42\u7684\u7ec6\u5206, \u7ed3\u679c\u6309 Servlet \u65f6\u95f4\u8fdb\u884c\u6392\u5e8f\u3002"
        },
        {
            "TRANSACTION_PERF_SUMMARY" ,
            "\u663e\u793a\u4e8b\u52a1\u5904\u7406\u6027\u80fd\u4fe1\u606f, \u7ed3\u679c\u6309\u7167\u4e8b\u7269\u5904\u7406\u8fdb\u884c\u5206\u7ec4\u3002"
        },
        {
            "BEACON_PERF_SUMMARY" ,
            "\u663e\u793a\u4e8b\u52a1\u5904\u7406\u6027\u80fd\u4fe1\u606f, \u7ed3\u679c\u6309\u7167\u4fe1\u6807\u8fdb\u884c\u5206\u7ec4\u3002"
        },
        {
            "TXN_PERF_DET_TXN_AM_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6307\u5b9a\u4e8b\u52a1\u5904\u7406\u7684\u4e8b\u52a1\u5904\u7406\u6027\u80fd\u3002\u663e\u793a\u6574\u4e2a\u4e8b\u52a1\u5904\u7406\u7684\u6240\u6709\u65f6\u95f4\u5ea6\u91cf\u3002"
        },
        {
            "TXN_PERF_DET_TXN_CU_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6307\u5b9a\u4e8b\u52a1\u5904\u7406\u7684\u4e8b\u52a1\u5904\u7406\u6027\u80fd\u3002\u663e\u793a\u6574\u4e2a\u4e8b\u52a1\u5904\u7406\u7684\u603b\u54cd\u5e94\u65f6\u95f4\u4ee5\u53ca\u5404\u4e2a\u54cd\u5e94\u65f6\u95f4\u7684\u7ec6\u5206\u3002"
        },
        {
            "TXN_PERF_DET_STEP_AM_SUMMARY" ,
            "\u663e\u793a\u6307\u5b9a\u4e8b\u52a1\u5904\u7406\u7684\u6b65\u9aa4\u6027\u80fd\u3002\u6b64\u5904\u663e\u793a\u6bcf\u4e2a\u6b65\u9aa4\u7684\u6240\u6709\u65f6\u95f4\u5ea6\u91cf"
        },
        {
            "TXN_PERF_DET_STEP_GRP_AM_SUMMARY" ,
            "\u663e\u793a\u6307\u5b9a\u4e8b\u52a1\u5904\u7406\u7684\u6b65\u9aa4\u7ec4\u6027\u80fd\u3002\u6b64\u5904\u663e\u793a\u6bcf\u4e2a\u6b65\u9aa4\u7ec4\u7684\u6240\u6709\u65f6\u95f4\u5ea6\u91cf"
        },
        {
            "TXN_PERF_DET_STEP_CU_SUMMARY" ,
            "\u663e\u793a\u6307\u5b9a\u4e8b\u52a1\u5904\u7406\u7684\u6b65\u9aa4\u6027\u80fd\u3002\u663e\u793a\u6bcf\u4e2a\u6b65\u9aa4\u7684\u603b\u54cd\u5e94\u65f6\u95f4\u4ee5\u53ca\u5404\u4e2a\u54cd\u5e94\u65f6\u95f4\u7684\u7ec6\u5206\u3002"
        },
        {
            "TXN_PERF_DET_STEP_GRP_CU_SUMMARY" ,
            "\u663e\u793a\u6307\u5b9a\u4e8b\u52a1\u5904\u7406\u7684\u6b65\u9aa4\u7ec4\u6027\u80fd\u3002\u663e\u793a\u6bcf\u4e2a\u6b65\u9aa4\u7ec4\u7684\u603b\u54cd\u5e94\u65f6\u95f4\u4ee5\u53ca\u5404\u4e2a\u54cd\u5e94\u65f6\u95f4\u7684\u7ec6\u5206\u3002"
        },
        {
            "TOP_N_SLOWEST_PAGES_REG_SUMMARY" ,
            "\u6309\u533a\u57df\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6700\u6162\u7684 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_ACTIVE_REG_SUMMARY" ,
            "\u663e\u793a\u5177\u6709\u6700\u591a\u547d\u4e2d\u6570\u7684\u524d 5 \u4e2a\u533a\u57df\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_SLOWEST_PAGES_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6700\u6162\u7684 10 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_MOST_POPULAR_URL_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u8bbf\u95ee\u6700\u591a\u7684\u524d 10 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "URL_WATCH_LIST_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u9875\u76d1\u89c6\u5217\u8868\u4e0a\u7684\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "SLOWEST_N_PAGES_BY_DOM_SUMMARY" ,
            "\u6309\u57df\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6700\u6162\u7684 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "SLOWEST_N_PAGES_BY_REG_SUMMARY" ,
            "\u6309\u533a\u57df\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6700\u6162\u7684 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "SLOWEST_N_PAGES_BY_VIS_SUMMARY" ,
            "\u6309\u8bbf\u95ee\u8005\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6700\u6162\u7684 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "SLOWEST_N_PAGES_BY_WC_SUMMARY" ,
            "\u6309 Web Cache \u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6700\u6162\u7684 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_POPULAR_PAGES_DOM_SUMMARY" ,
            "\u6309\u57df\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u524d 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_POPULAR_PAGES_REG_SUMMARY" ,
            "\u6309\u533a\u57df\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u524d 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_POPULAR_PAGES_VIS_SUMMARY" ,
            "\u6309\u8bbf\u95ee\u8005\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u524d 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "TOP_N_POPULAR_PAGES_WC_SUMMARY" ,
            "\u6309 Web Cache \u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u524d 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "PERFORMACE_ALERTS_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6240\u6709\u672a\u5904\u7406\u7684\u6027\u80fd\u9884\u8b66\u3002"
        },
        {
            "USAGE_ALERTS_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6240\u6709\u672a\u5904\u7406\u7684\u4f7f\u7528\u60c5\u51b5\u9884\u8b66\u3002"
        },
        {
            "SYSTEM_ALERTS_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6240\u6709\u672a\u5904\u7406\u7684\u7cfb\u7edf\u9884\u8b66\u3002"
        },
        {
            "ALL_TEST_ALERTS_SUMMARY" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6240\u6709\u672a\u5904\u7406\u7684\u6d4b\u8bd5\u9884\u8b66\u3002"
        },
        {
            "ALL_KEY_TEST_ALERTS_SUMMARY" ,
            "\u53ea\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u5173\u952e\u6d4b\u8bd5\u9884\u8b66\u3002"
        },
        {
            "URL_PERF_ALT_TEXT" ,
            "\u63cf\u8ff0\u5404\u7ec4\u4ef6\u7684 URL \u6027\u80fd\u5728\u670d\u52a1\u5668\u5c42\u7ec6\u5206\u7684\u591a\u65f6\u95f4\u7cfb\u5217\u56fe\u8868\u3002"
        },
        {
            "WEBAPP_PERF_ALT_TEXT" ,
            "\u8868\u793a {0} \u5ea6\u91cf\u7684\u6027\u80fd\u7684\u65f6\u95f4\u7cfb\u5217\u56fe\u8868\u3002"
        },
        {
            "WEBAPP_USAGE_ALT_TEXT" ,
            "\u8868\u793a {0} \u5ea6\u91cf\u7684\u4f7f\u7528\u60c5\u51b5\u7684\u65f6\u95f4\u7cfb\u5217\u56fe\u8868\u3002"
        },
        {
            "IPMSG_WEBAPP_ALERTS_REPORT" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u6240\u6709\u672a\u5904\u7406\u7684\u7cfb\u7edf/\u6027\u80fd/\u4f7f\u7528\u60c5\u51b5/\u670d\u52a1/\u6d4b\u8bd5\u9884\u8b66\u3002"
        },
        {
            "IPMSG_WEBAPP_TRANS_DETAILS_REPORT" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u53ef\u7528\u6027\u4e8b\u52a1\u5904\u7406\u7684\u4e8b\u52a1\u5904\u7406, \u6b65\u9aa4\u548c\u6b65\u9aa4\u7ec4\u6027\u80fd\u3002"
        },
        {
            "IPMSG_WEBAPP_URLPERF_INOC4J_REPORT" ,
            "\u6309 OC4J \u5b50\u7cfb\u7edf\u663e\u793a URL \u5904\u7406\u65f6\u95f4\u7684\u7ec6\u5206\u3002"
        },
        {
            "IPMSG_WEBAPP_AVLBL_REPORT" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u53ef\u7528\u6027\u5386\u53f2\u8bb0\u5f55\u3002"
        },
        {
            "IPMSG_WEBAPP_PERFUSAGE_REPORT" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u6027\u80fd\u56fe\u5f62\u548c\u4f7f\u7528\u60c5\u51b5\u5ea6\u91cf\u3002"
        },
        {
            "IPMSG_WEBAPP_SLOWEST_BYCAT_REPORT" ,
            "\u6309\u57df/\u533a\u57df/Web Cache/\u8bbf\u95ee\u8005\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u6700\u6162\u7684 5 \u4e2a\u9875\u3002"
        },
        {
            "IPMSG_WEBAPP_TOP5PAGE_BYCAT_REPORT" ,
            "\u6309\u57df/\u533a\u57df/Web Cache/\u8bbf\u95ee\u8005\u7edf\u8ba1, \u663e\u793a\u8bbf\u95ee\u6700\u591a\u7684\u524d 5 \u4e2a\u9875\u7684\u54cd\u5e94\u65f6\u95f4\u3002"
        },
        {
            "IPMSG_WEBAPP_TOP5SLOWESTREG_REPORT" ,
            "\u663e\u793a 5 \u4e2a\u6700\u6162\u7684\u8bbf\u95ee\u8005\u533a\u57df\u7684\u54cd\u5e94\u65f6\u95f4\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "SERVICE_OUTAGES",
            "\u670d\u52a1\u6545\u969c\u6570"
        },
        {
            "AVAILABILTY_PERCENT",
            "\u53ef\u7528\u6027\u767e\u5206\u6bd4 %"
        },
        {
            "OUTAGE_CHART" ,
            "\u6545\u969c Cigar"
        },
        {
            "NO_SIGNIFICANT_IMPACTS_FOUND",
            "\u65e0\u6cd5\u786e\u5b9a\u6700\u6839\u672c\u7684\u539f\u56e0\u3002"
        },
        {
            "OUTAGE_TIME" ,
            "\u6545\u969c\u65f6\u95f4 (\u5206\u949f)"
        },
        {
            "IPMSG_RCAIMPACTS_REPORT_HELP" ,
            "\u6b64\u62a5\u544a\u663e\u793a RCA \u7cfb\u7edf\u627e\u5230\u7684\u6bcf\u4e2a\u6839\u6e90\u7ec4\u4ef6\u9020\u6210\u7684\u6700\u91cd\u5927\u7684\u7ec4\u4ef6\u5f71\u54cd\u3002\u7b2c\u4e00\u4e2a\u8868\u6309\u5f71\u54cd\u8ba1\u6570\u663e\u793a\u91cd\u5927\u5f71\u54cd, \u7b2c\u4e8c\u4e2a\u8868\u6309\u6545\u969c\u65f6\u95f4\u663e\u793a\u91cd\u5927\u5f71\u54cd\u3002\u6b64\u62a5\u544a\u9002\u7528\u4e8e\u6240\u6709\u76ee\u6807\u3002"
        },
        {
            "IPMSG_RCAIMPACTS_REPORT_ST_HELP" ,
            "\u6b64\u62a5\u544a\u663e\u793a RCA \u7cfb\u7edf\u627e\u5230\u7684\u6bcf\u4e2a\u6839\u6e90\u7ec4\u4ef6\u9020\u6210\u7684\u6700\u91cd\u5927\u7684\u7ec4\u4ef6\u5f71\u54cd\u3002\u7b2c\u4e00\u4e2a\u8868\u6309\u5f71\u54cd\u8ba1\u6570\u663e\u793a\u91cd\u5927\u5f71\u54cd, \u7b2c\u4e8c\u4e2a\u8868\u6309\u6545\u969c\u65f6\u95f4\u663e\u793a\u91cd\u5927\u5f71\u54cd\u3002"
        },
        {
            "IPMSG_WEBAPP_DSP_TRANSPERF_DTLS_TEXT" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u4e8b\u52a1\u5904\u7406\u6027\u80fd\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "IPMSG_DSPL_SYS_DET_TEXT" ,
            "\u663e\u793a Web \u5e94\u7528\u7a0b\u5e8f\u7684\u7cfb\u7edf\u8be6\u7ec6\u8d44\u6599\u3002"
        },
        {
            "IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP" ,
            "\u6b64\u62a5\u544a\u663e\u793a\u6307\u5b9a\u6839\u6e90\u7ec4\u4ef6\u9020\u6210\u7684\u6240\u6709\u7ec4\u4ef6\u5f71\u54cd\u3002"
        },
        {
            "IPMSG_SERV_TESTSUMM_REPORT_HELP" ,
            "\u6b64\u6982\u8981\u62a5\u544a\u663e\u793a\u9488\u5bf9\u6bcf\u4e2a\u4fe1\u6807\u4e3a\u76ee\u6807\u5b9a\u4e49\u7684\u670d\u52a1\u6d4b\u8bd5\u7684\u54cd\u5e94\u65f6\u95f4\u3002"
        },
        {
            "IP_PARAMETERS_ERROR",
            "\u672a\u6307\u5b9a\u62a5\u544a\u7684\u53c2\u6570\u3002"
        },
        {
            "MSI_PARAMS_HEADER",
            "\u6700\u91cd\u5927\u7684\u5f71\u54cd\u7c7b\u578b"
        },
        {
            "IMPACTS" ,
            "\u6309\u5f71\u54cd\u8ba1\u6570\u67e5\u770b"
        },
        {
            "IMPACT_DURATION" ,
            "\u6309\u5f71\u54cd\u6301\u7eed\u65f6\u95f4\u67e5\u770b"
        },
        {
            "SVC_TEST_DAT_ERR" ,
            "\u83b7\u53d6\u670d\u52a1\u6d4b\u8bd5\u7c7b\u578b\u65f6\u51fa\u9519\u3002"
        },
        {
            "NO_SVC_TESTS_MSG" ,
            "\u672a\u5b9a\u4e49\u670d\u52a1 {0} \u7684\u6d4b\u8bd5"
        },
        {
            "SVC_TEST_ALT_TXT" ,
            "\u672a\u627e\u5230 {0} \u7c7b\u578b\u7684\u54cd\u5e94\u65f6\u95f4\u6570\u636e\u3002"
        },
        {
            "SVC_TEST_SUMM_MSG" ,
            "\u663e\u793a\u670d\u52a1\u7684 {0} \u6d4b\u8bd5\u7c7b\u578b\u54cd\u5e94\u65f6\u95f4\u3002"
        },
        {
            "SVC_LICENSE_REP_MSG" ,
            "\u670d\u52a1\u6c34\u5e73\u7ba1\u7406\u5305\u53ef\u4ee5\u4f7f\u7528\u4ece\u8fdc\u7a0b\u7ad9\u70b9 (\u4fe1\u6807) \u6267\u884c\u7684\u7efc\u5408\u4e8b\u52a1\u5904\u7406 (\u670d\u52a1\u6d4b\u8bd5) \u4e3b\u52a8\u76d1\u89c6\u5e76\u62a5\u544a\u670d\u52a1\u7684\u53ef\u7528\u6027\u548c\u6027\u80fd\u3002\u6b64\u62a5\u544a\u663e\u793a\u5173\u4e8e\u670d\u52a1\u6d4b\u8bd5\u548c\u4fe1\u6807\u4f7f\u7528\u60c5\u51b5\u7684\u4fe1\u606f\u3002"
        },
        {
            "SVC_LICENSE_REP_EXP_MSG1" ,
            "\u6839\u636e\u5176\u7c7b\u578b, \u670d\u52a1\u6d4b\u8bd5\u53ef\u4ee5\u6267\u884c\u4e00\u6b21\u6216\u5f88\u591a\u6b21\u5b9e\u9645\u7684\u6d4b\u8bd5\u3002\u670d\u52a1\u6c34\u5e73\u7ba1\u7406\u5305\u8bb8\u53ef\u8bc1\u9650\u5236\u7740\u6240\u6267\u884c\u7684\u5b9e\u9645\u6d4b\u8bd5\u7684\u6b21\u6570\u3002"
        },
        {
            "SVC_LICENSE_REP_EXP_MSG2" ,
            ""
        },
        {
            "TEST_COUNT" ,
            "\u8ba1\u6570"
        },
        {
            "TESTS_PERFORMED" ,
            "\u5df2\u6267\u884c\u7684\u6d4b\u8bd5"
        },
        {
            "TESTS_CONFIGURED" ,
            "\u5df2\u914d\u7f6e\u7684\u6d4b\u8bd5"
        },
        {
            "BEACON_NAME",
            "\u4fe1\u6807"
        },
        {
            "ACTIVATION_TIME",
            "\u6fc0\u6d3b\u65f6\u95f4\u6233"
        },
        {
            "HOST_NAME" ,
            "\u4e3b\u673a"
        },
        {
            "NAME",
            "\u540d\u79f0"
        },
        {
            "PL_SQL_ERROR",
            "PL/SQL \u9519\u8bef"
        },
        {
            "WEB_CACHE" ,
            "Web Cache"
        },
        {
            "SD_RESPONSE_TIME" ,
            "\u54cd\u5e94\u65f6\u95f4 SD (\u6beb\u79d2)"
        },
        {
            "SD_SERVER_TIME" ,
            "\u670d\u52a1\u5668\u65f6\u95f4 SD (\u6beb\u79d2)"
        },
        {
            "MAX_RESPONSE_TIME" ,
            "\u6700\u957f\u54cd\u5e94\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "MAX_SERVER_TIME" ,
            "\u6700\u957f\u670d\u52a1\u5668\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "AVG_RESPONSE_TIME_MS",
            "\u5e73\u5747\u54cd\u5e94\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "AVG_SERVER_TIME",
            "\u5e73\u5747\u670d\u52a1\u5668\u65f6\u95f4 (\u6beb\u79d2)"
        },
        {
            "DHTML",
            "DHTML"
        },
        {
            "HTTP",
            "HTTP"
        }
    };
}
