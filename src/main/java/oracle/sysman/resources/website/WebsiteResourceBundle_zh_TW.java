package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese (zh_TW) table of UI strings for the transaction and Web Application screens.
 * ResourceBundle.getBundle finds this class only through the "_zh_TW" suffix on the base name, so
 * renaming the class or moving its package stops it from being loaded for that locale. Keys
 * missing here are looked up in the parent bundles along the locale fallback chain. If no bundle
 * in that chain has the key, getString throws MissingResourceException.
 */
public class WebsiteResourceBundle_zh_TW extends ListResourceBundle implements WebsiteResourceBundleID {
  /**
   * ListResourceBundle calls this once per bundle instance and copies the pairs into its own
   * lookup map. Changes made to the array after that first lookup are not seen by that instance.
   * The shared static array itself is returned, not a copy, so any caller can change the entries
   * for every later bundle instance.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents =
  {
    { "TXN_WIZ_GEN_PROPS_PAGE", "\u4E00\u822C" }, //"General", //enUS        
    { "TXN_WIZ_RECORD_PAGE", "\u9304\u88FD" }, //"Record", //enUS        
    { "TXN_WIZ_REC_RES_PAGE", "\u9304\u88FD\u7D50\u679C" }, //"Recorded URLs", //enUS        
    { "TXN_WIZ_DEF_COLL_PAGE", "\u8A2D\u5B9A\u503C" }, //"Configuration", enUS
    { "TXN_WIZ_SUMMARY_PAGE", "\u6458\u8981" }, //"Summary", //enUS       
    { "CANCEL_TEXT", "\u53D6\u6D88" }, //"Cancel", //enUS      
    { "FINISH_TEXT", "\u5B8C\u6210" }, //"Finished", //enUS
    { "EDIT_TRANSACTION_HEADER", "\u7DE8\u8F2F\u4EA4\u6613" }, //"Edit Transaction", //enUS
    { "CREATE_TRANSACTION_HEADER", "\u5EFA\u7ACB\u4EA4\u6613" }, //"Create Transaction", //enUS
    { "EM_TITLE", "Oracle Enterprise Manager" }, //enUS
    { "ERROR_TEXT", "\u932F\u8AA4" }, //"Error",
    { "TXN_WIZ_NAME_LABEL", "\u540D\u7A31" }, //"Name", //enUS
    { "TXN_WIZ_DESC_LABEL", "\u8AAA\u660E" }, //"Description", //enUS
    { "TXN_WIZ_FAILURESTRING_LABEL", "\u5931\u6557\u5B57\u4E32" }, //"Failure String", //enUS
    { "TXN_WIZ_REP_LABEL", "\u4F7F\u7528\u72C0\u614B\u4EA4\u6613" }, //"Representative", //enUS
    { "TXN_RES_URL_COL", "URL" }, //"URL", //enUS
    { "TXN_WIZ_COLL_SETTING_LABEL", "\u6536\u96C6\u8A2D\u5B9A\u503C" }, //"Collection Settings", //enUS
    { "TXN_WIZ_DEF_INTERVAL_LABEL", "\u9593\u9694 (\u5206\u9418)" }, //"Interval (minutes)", //enUS
    { "TXN_WIZ_DEF_WARN_THRESH_LABEL", "\u8B66\u544A\u81E8\u754C\u503C (\u79D2)" }, //"Warning Threshold (seconds)", //enUS
    { "TXN_WIZ_DEF_CRIT_THRESH_LABEL", "\u56B4\u91CD\u6027\u81E8\u754C\u503C (\u79D2)" }, //"Critical Threshold (seconds)", //enUS
    { "TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL", "\u5E73\u5747\u9801\u9762\u56DE\u61C9 - \u8B66\u544A\u6027\u81E8\u754C\u503C (\u79D2)" }, //"Average Page Response - Warning Threshold (seconds)", //enUS
    { "TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL", "\u5E73\u5747\u9801\u9762\u56DE\u61C9 - \u56B4\u91CD\u6027\u81E8\u754C\u503C (\u79D2)" }, //"Average Page Response - Critical Threshold (seconds)", //enUS
    { "TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL", "\u6700\u6162\u7684\u9801\u9762\u56DE\u61C9 - \u8B66\u544A\u6027\u81E8\u754C\u503C (\u79D2)" }, //"Slowest Page Response - Warning Threshold (seconds)", //enUS
    { "TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL", "\u6700\u6162\u7684\u9801\u9762\u56DE\u61C9 - \u56B4\u91CD\u6027\u81E8\u754C\u503C (\u79D2)" }, //"Slowest Page Response - Critical Threshold (seconds)", //enUS
    { "TXN_WIZ_FAILURE_STRING_LABEL", "\u5931\u6557\u5B57\u4E32" }, //"Failure String", //enUS
    { "TXN_WIZ_AVG_THRESH_HEADER", "\u5E73\u5747\u9801\u9762\u56DE\u61C9" }, //"Average Page Response", //enUS
    { "TXN_WIZ_MAX_THRESH_HEADER", "\u6700\u6162\u7684\u9801\u9762\u56DE\u61C9" }, //"Slowest Page Response", //enUS
    { "TXN_WIZ_BASIC_AUTH_CREDS_HEADER", "\u57FA\u672C\u8A8D\u8B49\u8B49\u660E\u8CC7\u6599" }, //"Basic Authentication Credentials", //enUS
    { "TXN_WIZ_BASIC_AUTH_REALM_LABEL", "\u7BC4\u570D" }, //"Realm", //enUS
    { "TXN_WIZ_BASIC_AUTH_USER_LABEL", "\u4F7F\u7528\u8005\u540D\u7A31" }, //"User Name", //enUS
    { "TXN_WIZ_BASIC_AUTH_PASSWD_LABEL", "\u5BC6\u78BC" }, //"Password", //enUS
    { "TXN_SUMMARY_PROPERTY_COL", "\u7279\u6027" }, //"Property", //enUS
    { "ADVANCED_PROPERTIES", "\u9032\u968E\u7279\u6027" }, //"Advanced Properties", //enUS
    { "TXN_SUMMARY_VALUE_COL", "\u503C" }, //"Value", //enUS
    { "YES", "\u662F" }, //"Yes", //enUS
    { "NO", "\u5426" }, //"No", //enUS
    { "NAME_COL", "\u540D\u7A31" }, //"Name", //enUS
    { "COLUMN_NAME_COL", "\u8CC7\u6599\u6B04\u540D\u7A31" }, //"Column Name", //enUS
    { "INSERT_AFTER", "\u63D2\u5165\u4E0B\u5217\u9805\u76EE\u4E4B\u5F8C:" }, //"Insert after", //enUS
    { "INSERT_BEFORE", "\u63D2\u5165\u4E0B\u5217\u9805\u76EE\u4E4B\u524D:" }, //"Insert before", //enUS
    { "MOVE_UP", "\u4E0A\u79FB" }, //"Move Up" //enUS
    { "MOVE_DOWN", "\u4E0B\u79FB" }, //"Move Down" //enUS
    { "NEXT_USER_ACTION", "\u5EFA\u7ACB\u5176\u4ED6\u6B65\u9A5F" }, //"Create Another Step" //enUS
    { "GET", "GET" }, //"Get", //enUS
    { "POST", "POST" }, //"Post", //enUS
    { "HEAD", "HEAD" }, //"Head", //enUS
    { "HTTP_HEADER", "HTTP \u6A19\u982D" }, //"HTTP Header", //enUS
    { "POST_DATA", "\u5F35\u8CBC\u8CC7\u6599" }, //"Post Data", //enUS
    { "WARNING_THRESH_NAME_COL", "\u8B66\u544A\u81E8\u754C\u503C (\u79D2)" }, //"Warning Threshold (seconds)", //enUS
    { "CRITICAL_THRESH_NAME_COL", "\u56B4\u91CD\u6027\u81E8\u754C\u503C (\u79D2)" }, //"Critical Threshold (seconds)", //enUS
    { "COLL_INTERVAL_COL", "\u6536\u96C6\u9593\u9694 (\u5206\u9418)" }, //"Collection Interval (minutes)", //enUS
    { "TXN_RECORDER_TITLE", "\u4EA4\u6613\u9304\u88FD\u7A0B\u5F0F" }, //"Transaction Recorder", //enUS
    { "TXN_VIEW_PAGE_HEADER", "\u4EA4\u6613\u8A73\u7D30\u8CC7\u8A0A" }, //"Transaction Details", //enUS
    { "STEP_NAME_COL", "\u6B65\u9A5F\u540D\u7A31" }, //"Step Name", //enUS
    { "REQUEST_NUMBER_COL", "\u8981\u6C42\u7DE8\u865F" }, //"Request #", //enUS
    { "REQUEST_COL", "\u8981\u6C42" }, //"Request", //enUS
    { "STATUS_COL", "\u72C0\u614B" }, //"Status", //enUS
    { "ERROR_MESSAGE_COL", "\u932F\u8AA4\u8A0A\u606F" }, //"Error Message", //enUS
    { "MONITORING_STATE", "\u76E3\u7763\u4E2D" }, //"Monitoring", //enUS
    { "NOT_MONITORING_STATE", "\u672A\u76E3\u7763" }, //"Not Monitoring", //enUS
    { "STOPPING_STATE", "\u64F1\u7F6E\u505C\u6B62" }, //"Stopping", //enUS
    { "DELETING_STATE", "\u64F1\u7F6E\u522A\u9664" }, //Deleting //enUS
    { "MNG_TRANS_NAME", "\u540D\u7A31" }, //"Name", //enUS
    { "MNG_TRANS_DESCRIPTION", "\u8AAA\u660E" }, //"Description", //enUS
    { "MNG_TRANS_MONITORED", "\u5DF2\u76E3\u7763" }, //"Monitored", //enUS
    { "MNG_TRANS_STATUS", "\u72C0\u614B" }, //"Status", //enUS
    { "TRANSACTION_STATUS", "\u4EA4\u6613\u72C0\u614B" }, //"Transaction Status", //enUS
    { "MNG_TRANS_REPRESENTATIVE", "\u4EE3\u8868\u6027" }, //"Representative", //enUS
    { "MNG_TRANS_SYNC_STATE", "\u540C\u6B65" }, //"Synchronized", //enUS
    { "MNG_TRANS_CREATE", "\u5EFA\u7ACB" }, //"Create", //enUS
    { "MNG_TRANS_EDIT", "\u7DE8\u8F2F" }, //"Edit", //enUS
    { "MNG_TRANS_VIEW", "\u6AA2\u8996" }, //"View", //enUS
    { "MNG_TRANS_REMOVE", "\u522A\u9664" }, //"Remove", //enUS
    { "MNG_TRANS_START_MNTR", "\u555F\u52D5" }, //"Start", //enUS
    { "MNG_TRANS_STOP_MNTR", "\u505C\u6B62" }, //"Stop", //enUS
    { "PLAY_TXT", "\u64AD\u653E" }, //"Play", //enUS
    { "PLAY_WITH_TRC_TXT", "\u64AD\u653E\u4E26\u8FFD\u8E64" }, //"Play with Trace", //enUS
    { "MANAGE_TXN_TEXT", "\u7BA1\u7406\u4EA4\u6613" }, //"Manage Transactions", //enUS
    { "MNG_TRANS_SYNC", "\u540C\u6B65" }, //"Synchronize", //enUS
    { "MNG_TRANS_SET_REP", "\u8A2D\u70BA\u4F7F\u7528\u72C0\u614B" }, //"Set Representative", //enUS
    { "ALL_TXN_PERF_DET_TEXT", "\u6240\u6709\u7684\u4EA4\u6613" }, //"All Transactions", //enUS
    { "REP_TXN_PERF_HEADER", "\u4EE3\u8868\u6027\u4EA4\u6613" }, //"Representative Transaction", //enUS
    { "RETURN_TO_MANAGE_TXN_TEXT", "\u8FD4\u56DE\u7BA1\u7406\u4EA4\u6613" }, //"Return to Manage Transactions", //enUS
    { "START_MONITORING_TRANSACTION", "\u555F\u52D5\u76E3\u7763\u4EA4\u6613" }, //"Start Monitoring Transaction", //enUS
    { "STOP_MONITORING_TRANSACTION", "\u505C\u6B62\u76E3\u7763\u4EA4\u6613" }, //"Stop Monitoring Transaction", //enUS
    { "DELETE_TRANSACTION", "\u522A\u9664\u4EA4\u6613" }, //"Delete Transaction", //enUS
    { "SYNCHRONIZE_TRANSACTION", "\u540C\u6B65\u4EA4\u6613" }, //"Synchronize Transaction", //enUS
    { "MNG_TRANS_PERFORMANCE", "\u6548\u80FD" }, //"Performance", //enUS
    { "VIEW_TRANSACTION", "\u6AA2\u8996\u4EA4\u6613" }, //"View Transaction", //enUS
    { "AVG_RESPONSE_TIME", "\u5E73\u5747\u9801\u9762\u56DE\u61C9 (\u6BEB\u79D2)" }, //"Average Page Response (msecs)", //enUS
    { "MAX_RESPONSE_TIME", "\u6700\u6162\u7684\u9801\u9762 (\u6BEB\u79D2)" }, //"Slowest Page (msecs)", //enUS
    { "TOTAL_RESPONSE_TIME", "\u7E3D\u5171\u4EA4\u6613\u56DE\u61C9 (\u6BEB\u79D2)" }, //"Total Transaction Response (msecs)", //enUS
    { "PERFORMANCE_HEADER", "\u6548\u80FD" }, //"Performance", //enUS
    { "BEACONS_HEADER", "\u4FE1\u6A19 (Beacon)" }, //"Beacons", // enUS
    { "LOCAL_HEADER", "\u5340\u57DF" }, //"Local", // enUS
    { "END_USER_HEADER", "\u4E00\u822C\u4F7F\u7528\u8005\u56DE\u61C9\u6642\u9593" }, //"End User Response Times", // enUS
    { "METRICS_HEADER", "\u660E\u7D30" }, //"Details", // enUS
    { "AVAIL_TXN_HEADER", "\u4F7F\u7528\u72C0\u614B\u4EA4\u6613\u56DE\u61C9: " }, //"Availability Transaction Response: ", // enUS
    { "NETWORK_LATENCY", "\u7DB2\u8DEF\u5EF6\u9072 (\u6BEB\u79D2)" }, //"Network Latency (msecs)", // enUS
    { "NOT_AVAILABLE", "N/A" }, // enUS
    { "MNG_TRANS_START_STOP", "\u555F\u52D5/\u505C\u6B62" }, //"Start/Stop", // enUS
    { "REP_TXN_RESP_CHART_TITLE", "\u4F7F\u7528\u72C0\u614B\u4EA4\u6613\u56DE\u61C9" }, //"Availability Transaction Response", // enUS
    { "REQUEST_SUCCEEDED", "\u6210\u529F" }, //"Success", // enUS
    { "REQUEST_FAILED", "\u932F\u8AA4" }, //"Error", // enUS
    { "HTTP_ERROR", "Http \u932F\u8AA4" }, //"Http Error", //enUS
    { "HTTP_ERROR_400", "400: \u8A9E\u6CD5\u7121\u6548, \u4F3A\u670D\u5668\u7121\u6CD5\u8655\u7406\u8981\u6C42." }, //"400: Syntax error, server cannot process request", //enUS
    { "HTTP_ERROR_401", "401: \u8981\u6C42\u7684\u8CC7\u6E90\u5FC5\u9808\u7D93\u904E\u4F7F\u7528\u8005\u8A8D\u8B49." }, //"401: Resource requested requires user authentication", //enUS
    { "HTTP_ERROR_402", "402: \u76EE\u524D\u672A\u5728 HTTP \u5354\u5B9A\u5BE6\u884C." }, //"402: Not currently implemented in HTTP protocol", //enUS
    { "HTTP_ERROR_403", "403: \u4F3A\u670D\u5668\u7406\u89E3\u8981\u6C42, \u4F46\u62D2\u7D55\u57F7\u884C." }, //"403: Server understood request, but will not fulfill", //enUS
    { "HTTP_ERROR_404", "404: \u4F3A\u670D\u5668\u627E\u4E0D\u5230\u4EFB\u4F55\u7B26\u5408\u8981\u6C42\u7684 URI  (Uniform Resource Identifier) \u9805\u76EE." }, //"404: Server cannot find URI (Uniform Resource Identifier) item matching request", //enUS
    { "HTTP_ERROR_405", "405: \u4E0D\u5141\u8A31\u4F7F\u7528\u7684 HTTP \u52D5\u8A5E." }, //"405: HTTP verb not allowed", //enUS
    { "HTTP_ERROR_406", "406: \u627E\u4E0D\u5230\u5F9E\u5C6C\u7AEF\u53EF\u4EE5\u63A5\u53D7\u7684\u56DE\u61C9." }, //"406: No acceptable response available from end", //enUS
    { "HTTP_ERROR_407", "407: \u9700\u8981\u4EE3\u7406\u4E3B\u6A5F\u8A8D\u8B49" }, //"407: Proxy authentication required", //enUS
    { "HTTP_ERROR_408", "408: \u4F3A\u670D\u5668\u7B49\u5019\u8981\u6C42\u903E\u6642." }, //"408: Server timed out waiting for request", //enUS
    { "HTTP_ERROR_409", "409: \u76EE\u524D\u7684\u8CC7\u6E90\u72C0\u614B\u767C\u751F\u885D\u7A81, \u7121\u6CD5\u5B8C\u6210\u8981\u6C42. \u4F7F\u7528\u8005\u5FC5\u9808\u91CD\u65B0\u9001\u51FA\u66F4\u591A\u8CC7\u8A0A." }, //"409: Current resource state causes conflict, request cannot be completed. User must resubmit with additional information", //enUS
    { "HTTP_ERROR_410", "410: \u4F3A\u670D\u5668\u5DF2\u7D93\u6C92\u6709\u8981\u6C42\u7684\u8CC7\u6E90, \u800C\u4E14\u4E5F\u4E0D\u77E5\u9053\u8F49\u9001\u4F4D\u5740." }, //"410: Server no longer has requested resource, with no forwarding address", //enUS
    { "HTTP_ERROR_411", "411: \u4F3A\u670D\u5668\u62D2\u7D55\u63A5\u53D7\u6C92\u6709\u5B9A\u7FA9\u5167\u5BB9\u9577\u5EA6\u7684\u8981\u6C42." }, //"411: Server rejecting request without defined content length", //enUS
    { "HTTP_ERROR_412", "412: \u4E00\u6216\u591A\u500B\u8981\u6C42\u6A19\u982D\u6B04\u4F4D\u5167\u7684\u6307\u5B9A\u5148\u6C7A\u689D\u4EF6\u5728\u4F3A\u670D\u5668\u4E0A\u6E2C\u8A66\u6642\u88AB\u8A55\u5B9A\u70BA\u507D." }, //"412: Specified pre-decision condition in one or more request header fields was evaluated as false when tested on server", //enUS
    { "HTTP_ERROR_413", "413: \u8981\u6C42\u500B\u9AD4\u5927\u65BC\u4F3A\u670D\u5668\u6240\u80FD\u8655\u7406\u7684\u5927\u5C0F, \u4F3A\u670D\u5668\u62D2\u7D55\u8655\u7406\u8981\u6C42." }, //"413: Request entity is larger than server can process, server rejecting request", //enUS
    { "HTTP_ERROR_414", "414: \u8981\u6C42 URI (Uniform Resource Identifier) \u6BD4\u4F3A\u670D\u5668\u6240\u80FD\u89E3\u8B6F\u7684\u9577\u5EA6\u9084\u9577, \u4F3A\u670D\u5668\u62D2\u7D55\u670D\u52D9\u8981\u6C42." }, //"414: Requested URI (Uniform Resource Identifier) longer than server can interpret, server rejecting service request", //enUS
    { "HTTP_ERROR_415", "415: \u8981\u6C42\u4E4B\u65B9\u6CD5\u7684\u8981\u6C42\u8CC7\u6E90\u4E0D\u652F\u63F4\u8981\u6C42\u500B\u9AD4\u7684\u683C\u5F0F, \u4F3A\u670D\u5668\u62D2\u7D55\u670D\u52D9\u8981\u6C42." }, //"415: Request method has requested resource that does not support request entity format, server rejecting service request", //enUS
    { "HTTP_ERROR_449", "449: \u61C9\u5728\u57F7\u884C\u9069\u7576\u52D5\u4F5C\u4E4B\u5F8C\u91CD\u8A66\u8981\u6C42." }, //"449: Should retry request after performing appropriate action", //enUS
    { "HTTP_ERROR_500", "500: \u4F3A\u670D\u5668\u767C\u751F\u7121\u6CD5\u57F7\u884C\u8981\u6C42\u7684\u975E\u9810\u671F\u72C0\u6CC1." }, //"500: Server incurred unexpected condition preventing it from fulfilling request", //enUS
    { "HTTP_ERROR_501", "501: \u4F3A\u670D\u5668\u4E0D\u652F\u63F4\u57F7\u884C\u8981\u6C42\u7684\u5FC5\u5099\u529F\u80FD." }, //"501: Server does not support functionality required to fulfill request", //enUS
    { "HTTP_ERROR_502", "502: \u4F5C\u70BA\u9598\u9053\u6216\u4EE3\u7406\u4E3B\u6A5F\u7684\u4F3A\u670D\u5668\u5728\u57F7\u884C\u8981\u6C42\u6642, \u6536\u5230\u8A72\u4F3A\u670D\u5668\u5B58\u53D6\u7684\u4E0A\u6E38\u4F3A\u670D\u5668\u50B3\u4F86\u7684\u7121\u6548\u56DE\u61C9." }, //"502: Server acting as gateway or proxy, while attempting to fulfill request, received invalid response from upstream server it accessed", //enUS
    { "HTTP_ERROR_503", "503: \u670D\u52D9\u66AB\u6642\u8D85\u8F09." }, //"503: Service temporarily overloaded", //enUS
    { "HTTP_ERROR_504", "504: \u7B49\u5019\u9598\u9053\u6642, \u8981\u6C42\u903E\u6642." }, //"504: While gateway, request timed out", //enUS
    { "HTTP_ERROR_505", "505: \u4F3A\u670D\u5668\u4E0D\u652F\u63F4\u6216\u62D2\u7D55\u652F\u63F4\u8981\u6C42\u8A0A\u606F\u4E2D\u6240\u4F7F\u7528\u7684 HTTP \u5354\u5B9A\u7248\u672C." }, //"505: Server does not support or refuses to support HTTP protocol version used in request message", //enUS
    { "BROWSER_ERROR", "\u700F\u89BD\u5668\u932F\u8AA4:" }, //"Browser Error:", //enUS
    { "BROWSER_ERROR_1", "URL \u7121\u6548." }, //"Invalid URL", //enUS
    { "BROWSER_ERROR_2", "\u672A\u5EFA\u7ACB\u7DB2\u969B\u7DB2\u8DEF\u968E\u6BB5\u4F5C\u696D." }, //"Internet connection not established", //enUS
    { "BROWSER_ERROR_3", "\u5617\u8A66\u9023\u7DDA\u7DB2\u969B\u7DB2\u8DEF\u5931\u6557." }, //"Failed to connect to Internet", //enUS
    { "BROWSER_ERROR_4", "\u627E\u4E0D\u5230\u4F3A\u670D\u5668\u6216\u4EE3\u7406\u4E3B\u6A5F." }, //"Server/Proxy not found", //enUS
    { "BROWSER_ERROR_5", " \u627E\u4E0D\u5230\u7269\u4EF6." }, //"Object not found", //enUS
    { "BROWSER_ERROR_6", "\u5DF2\u5EFA\u7ACB\u7DB2\u969B\u7DB2\u8DEF\u9023\u7DDA, \u4F46\u662F\u7121\u6CD5\u64F7\u53D6\u8CC7\u6599." }, //"Internet connection established, but data could not be retrieved", //enUS
    { "BROWSER_ERROR_7", "\u4E0B\u8F09\u5931\u6557 (\u9023\u7DDA\u5DF2\u4E2D\u65B7)." }, //"Download failed (connection aborted)", //enUS
    { "BROWSER_ERROR_8", "\u9700\u8981\u8A8D\u8B49\u624D\u80FD\u5B58\u53D6\u7269\u4EF6." }, //"Authentication required to access object", //enUS
    { "BROWSER_ERROR_9", "\u7269\u4EF6\u4E0D\u662F\u53EF\u63A5\u53D7\u7684 Multipurpose Internet Mail Extensions (MIME) \u985E\u578B\u4E4B\u4E00." }, //"Object is not one of the acceptable Multipurpose Internet Mail Extensions (MIME) types", //enUS
    { "BROWSER_ERROR_10", "\u7DB2\u969B\u7DB2\u8DEF\u9023\u7DDA\u5DF2\u903E\u6642." }, //"Internet connection timed out", //enUS
    { "BROWSER_ERROR_11", "\u8981\u6C42\u7121\u6548." }, //"Request not valid", //enUS
    { "BROWSER_ERROR_12", "\u5354\u5B9A\u4E0D\u660E\u800C\u4E14\u8F38\u5165\u7684\u53EF\u5916\u639B\u5354\u5B9A\u5747\u4E0D\u7B26." }, //"Unknown protocol, and entered plug-in protocols are incompatible", //enUS
    { "BROWSER_ERROR_13", "\u767C\u751F\u5B89\u5168\u554F\u984C." }, //"Security problem occurred", //enUS
    { "BROWSER_ERROR_14", "\u7121\u6CD5\u8F09\u5165\u7269\u4EF6." }, //"Object cannot be loaded", //enUS
    { "BROWSER_ERROR_15", "\u7121\u6CD5\u5EFA\u7ACB\u7269\u4EF6\u7684\u57F7\u884C\u8655\u7406." }, //"Could not create object's thread of execution", //enUS
    { "BROWSER_ERROR_16", "\u91CD\u5C0E\u8981\u6C42\u5931\u6557." }, //"Redirection request failed", //enUS
    { "BROWSER_ERROR_17", "\u6B63\u5728\u5C07\u8981\u6C42\u91CD\u5C0E\u81F3\u76EE\u9304." }, //"Redirecting request to directory", //enUS
    { "BROWSER_ERROR_18", "\u7121\u6CD5\u9396\u5B9A\u8981\u6C42\u7684\u8CC7\u6E90." }, //"Cannot lock requested resource", //enUS
    { "BROWSER_ERROR_19", "\u91CD\u65B0\u767C\u51FA\u5305\u542B\u64F4\u5145\u9023\u7D50\u7684\u8981\u6C42." }, //"Reissuing request with extension links", //enUS
    { "BROWSER_ERROR_20", "\u9023\u7D50\u5DF2\u7D42\u6B62." }, //"Link terminated", //enUS
    { "BROWSER_ERROR_21", "\u4F7F\u7528\u8005\u62D2\u7D55\u4E0B\u8F09\u5143\u4EF6." }, //"User declined downloading element", //enUS
    { "BROWSER_ERROR_22", "\u5DF2\u5B8C\u6210\u9023\u7D50\u4E26\u5DF2\u5206\u914D\u7D50\u679C, \u6240\u4EE5\u5DF2\u53D6\u6D88\u4E2D\u6B62\u547C\u53EB." }, //"Terminated call, since link has been made and result allocated", //enUS
    { "BROWSER_ERROR_23", "\u627E\u4E0D\u5230\u5143\u4EF6\u4E0B\u8F09\u6240\u8981\u6C42\u7684\u6B63\u78BA\u7248\u672C." }, //"Could not find correct version for element to download", //enUS
    { "BROWSER_ERROR_1000", "\u4E0D\u660E\u7684\u932F\u8AA4" }, //"Unknown Error", //enUS
    { "TXN_FAIL_STR_FOUND", "\u627E\u5230\u4E00\u6216\u591A\u500B\u4E0B\u5217\u300C\u4EA4\u6613\u5931\u6557\u5B57\u4E32\u300D:\n" }, //"One or more of these \"Transaction Failure Strings\" were found:\n", //enUS
    { "STEP_FAIL_STR_FOUND", "\u627E\u5230\u4E00\u6216\u591A\u500B\u4E0B\u5217\u300C\u6B65\u9A5F\u5931\u6557\u5B57\u4E32\u300D:\n" }, //"One or more of these \"User Action Failure Strings\" were found:\n", //enUS
    { "TXN_SUC_STR_NOT_FOUND", "\u627E\u4E0D\u5230\u4E00\u6216\u591A\u500B\u4E0B\u5217\u300C\u4EA4\u6613\u6210\u529F\u5B57\u4E32\u300D:\n" }, //"One or more of these \"Transaction Success Strings\" were not found:\n", //enUS
    { "STEP_SUC_STR_NOT_FOUND", "\u627E\u4E0D\u5230\u4E00\u6216\u591A\u500B\u4E0B\u5217\u300C\u6B65\u9A5F\u6210\u529F\u5B57\u4E32\u300D:\n" }, //"One or more of these \"User Action Success Strings\" were not found:\n", //enUS
    { "TXN_EMPTY_NAME_ERR_MSG", "\u540D\u7A31\u4E0D\u80FD\u7A7A\u767D." }, // name cannot be empty //enUS
    { "TXN_NO_USER_ACTION_ERR_MSG", "\u81F3\u5C11\u9700\u8981\u4E00\u500B\u5305\u542B\u6709\u6548 URL \u7684\u6B65\u9A5F." }, //"At least one step with a valid URL is required." //enUS
    { "TXN_DUPLICATE_USER_ACTION_ERR_MSG", "\u627E\u5230\u540D\u7A31\u70BA {0} \u7684\u91CD\u8907\u6B65\u9A5F." }, //"Duplicate step with name {0} found." //enUS
    { "TXN_DUPLICATE_USER_ACTION_GROUP_ERR_MSG", "\u627E\u5230\u540D\u7A31\u70BA {0} \u7684\u91CD\u8907\u6B65\u9A5F\u7FA4\u7D44." }, //"Duplicate step group with name {0} found." //enUS
    { "TXN_EMPTY_USER_ACTION_NAME_ERR_MSG", "\u627E\u5230\u6C92\u6709\u540D\u7A31\u7684\u6B65\u9A5F." }, //"Step found without name." //enUS
    { "TXN_EMPTY_USER_ACTION_GROUP_NAME_ERR_MSG", "\u627E\u5230\u6C92\u6709\u540D\u7A31\u7684\u6B65\u9A5F\u7FA4\u7D44." }, //"Step group found without name." //enUS
    { "TXN_NO_USER_ACTION_ERR_MSG", "\u81F3\u5C11\u9700\u8981\u4E00\u500B\u5305\u542B\u6709\u6548 URL \u7684\u6B65\u9A5F." }, //"At least one step with a valid URL is required." //enUS
    { "TXN_EMPTY_URL_ERR_MSG", "URL \u4E0D\u80FD\u7A7A\u767D." }, // URL cannot be empty //enUS
    { "TXN_NO_USER_ACTION_IN_GROUP_ERR_MSG", "\u672A\u5C07\u6B65\u9A5F\u65B0\u589E\u81F3\u7FA4\u7D44." }, //"No steps have been added to the group." //enUS
    { "TXN_STEP_IN_USER_ERR_MSG", "\u9078\u53D6\u8981\u522A\u9664\u7684\u6B65\u9A5F\u6B63\u7531\u4E00\u6216\u591A\u500B\u6B65\u9A5F\u7FA4\u7D44\u4F7F\u7528\u4E2D." }, //"Selected step to remove is used by one or more step groups." //enUS
    { "NO_NUMERIC_VALUE_AT_ROW_ERR_MSG", "\u8CC7\u6599\u5217\u9700\u8981\u6578\u5B57\u503C" }, //"no numeric value at row", //enUS
    { "EMPTY_VALUE_AT_ROW_ERR_MSG", "\u8CC7\u6599\u5217\u7684\u503C\u662F\u7A7A\u7684" }, // empty value at row //enUS
    { "TXN_FOR_PROPERTY_TEXT", " \u91DD\u5C0D\u7279\u6027" }, // for property //enUS
    { "TXN_SYSTEM_ERR_MSG_PART_1", "\u767C\u751F\u7CFB\u7D71\u932F\u8AA4, \u539F\u56E0: " }, // Due to a system error, your changes could not be made. Reason: //enUS
    { "TXN_SYSTEM_ERR_MSG_PART_2", ". \u8ACB\u91CD\u505A\u8B8A\u66F4." }, //System Error Message part 2 //enUS
    { "TXN_HTTP_METHOD", "HTTP \u65B9\u6CD5" }, //"HTTP Method", //enUS
    { "TXN_SUMMARY_PROPERTY_NAME", "\u7279\u6027\u540D\u7A31" }, //"Property Name", //enUS
    { "TRANSACTION", "\u4EA4\u6613" }, //"Transaction", //enUS
    { "USER_ACTIONS", "\u6B65\u9A5F" }, //"Steps", //enUS
    { "USER_ACTIONS_GROUP", "\u6B65\u9A5F\u7FA4\u7D44" }, // "Step Group", //enUS
    { "CONSTITUENT_USER_ACTIONS", "\u69CB\u6210\u7684\u6B65\u9A5F" }, // "Constituent Steps" //enUS
    { "AVAILABLE", "\u53EF\u7528" }, // "Available", //enUS
    { "SELECTED", "\u5DF2\u9078\u53D6" }, // "Selected", //enUS
    { "URL_SETTINGS_TEXT", "URL \u8A2D\u5B9A\u503C" }, //"URL settings", //enUS
    { "RECORD", "\u9304\u88FD" }, //"Record", //enUS
    { "RECORD_AGAIN", "\u91CD\u65B0\u9304\u88FD" }, //"Record Again", //enUS
    { "OK", "\u78BA\u5B9A" }, //"OK", //enUS
    { "TXN_DUPLICATE_ADV_PROPERTY_ERR_MSG", "\u8CC7\u6599\u5217\u7684\u9032\u968E\u7279\u6027\u540D\u7A31\u91CD\u8907" }, // "Duplicate property name at row: ", //enUS
    { "TXN_DATA_EMPTY_OBJECT_MSG", "\u4EA4\u6613\u8CC7\u6599\u7269\u4EF6\u662F\u7A7A\u7684. \u8ACB\u91CD\u65B0\u958B\u59CB." }, // "Transaction data object is empty. Please restart." //enUS
    { "TXN_NOT_DEFINED_MSG", "\u9304\u88FD\u5931\u6557. \u8ACB\u4F7F\u7528\u300C\u9A57\u8B49\u300D\u6309\u9215\u4F86\u6AA2\u67E5\u9304\u88FD\u662F\u5426\u9806\u5229\u57F7\u884C, \u518D\u7E7C\u7E8C\u9032\u884C. \u7136\u5F8C, \u6309\u300C\u958B\u59CB\u300D\u6309\u9215\u518D\u8A66\u4E00\u6B21." }, // "Record failed. Please check whether the result of Record is successful by clicking on \"Verify\" button before proceeding. Afterwards, try again by clicking on Start button" //enUS
    { "TXN_EMPTY_COLLECTION_PARAMS_MSG", "\u5FC5\u9808\u6307\u5B9A\u9810\u8A2D\u7684\u96C6\u5408\u53C3\u6578." }, // "Default collection parameters must be specified." //enUS
    { "WARN_THRESHOLD_EMPTY", "\u300C\u8B66\u544A\u81E8\u754C\u503C\u300D\u4E0D\u80FD\u662F\u7A7A\u7684." }, //"Warning threshold field cannot be empty." //enUS
    { "CRIT_THRESHOLD_EMPTY", "\u300C\u56B4\u91CD\u6027\u81E8\u754C\u503C\u300D\u4E0D\u80FD\u662F\u7A7A\u7684." }, //"Critical threshold field cannot be empty." //enUS
    { "INVALID_WARN_THRESHOLD_VALUE_MSG", "\u7121\u6548\u7684\u8B66\u544A\u6027\u81E8\u754C\u503C." }, //"Invalid warning threshold value." //enUS
    { "INVALID_CRIT_THRESHOLD_VALUE_MSG", "\u7121\u6548\u7684\u56B4\u91CD\u6027\u81E8\u754C\u503C." }, //"Invalid critical threshold value." //enUS
    { "THRESHOLD_GREATER_THAN_ZERO_MSG", "\u81E8\u754C\u503C\u5FC5\u9808\u5927\u65BC 0." }, //"Threshold value must be greater than 0." //enUS
    { "WARN_LESS_THAN_CRIT_MSG", "\u300C\u8B66\u544A\u81E8\u754C\u503C\u300D\u5FC5\u9808\u5C0F\u65BC\u300C\u56B4\u91CD\u6027\u81E8\u754C\u503C\u300D." }, //"Warning threshold must be less than the Critical threshold." //enUS
    { "POSITIVE_THRESHOLD_VALUES", "\u81E8\u754C\u503C\u4E0D\u80FD\u5C0F\u65BC 0." }, //"Threshold values can not be negative." //enUS
    { "INVALID_THRESHOLD_VALUES", "\u81E8\u754C\u503C\u7121\u6548." }, //"Invalid threshold values." //enUS
    { "COLL_INTERVAL_VALUE_EMPTY", "\u300C\u6536\u96C6\u9593\u9694\u300D\u4E0D\u80FD\u662F\u7A7A\u7684." }, //"Collection Interval value cannot be empty." //enUS
    { "INVALID_COLL_INTERVAL_VALUE_MSG", "\u300C\u6536\u96C6\u9593\u9694\u300D\u503C\u7121\u6548." }, //"Invalid Collection Interval value." //enUS
    { "TXN_NAME_EMPTY_MSG", "\u300C\u4EA4\u6613\u540D\u7A31\u300D\u662F\u7A7A\u7684." }, //"Transaction Name cannot be empty." //enUS
    { "TXN_WIZ_INIT_ERROR_MSG", "\u300C\u4EA4\u6613\u7CBE\u9748\u300D\u521D\u59CB\u5316\u932F\u8AA4.  \u8ACB\u91CD\u65B0\u958B\u59CB\u5EFA\u7ACB/\u7DE8\u8F2F\u7CBE\u9748." }, //"Transaction wizard initialization error.  Please restart create/edit wizard." //enUS
    { "TXN_WIZ_GEN_PROPS_TIP", "\u9078\u53D6\u300C\u4EE3\u8868\u6027\u300D, \u4EE5\u5C07\u6B64\u4EA4\u6613\u9078\u64C7\u4F5C\u70BA\u4EE3\u8868\u6027\u4EA4\u6613." }, //"Check \"Representative\" box to set this transaction as the representative of other transactions." //enUS
    { "TXN_REC_INVALID_NUM_STEPS", "\u5F15\u6578\u7121\u6548: \u6B65\u9A5F\u6578\u76EE" }, //"Invalid Argument: Number of Steps", //enUS
    { "TXN_REC_INVALID_SESSION_ID", "\u968E\u6BB5\u4F5C\u696D\u7121\u6548: \u968E\u6BB5\u4F5C\u696D ID" }, // Invalid Session: Sesson Id //enUS
    { "TXN_REC_INVALID_SESS_OBJ", "\u968E\u6BB5\u4F5C\u696D\u4E2D\u7684\u300C\u4EA4\u6613\u300D\u7269\u4EF6\u7121\u6548." }, // Invalid Session: Transaction Object is Invalid //enUS
    { "TXN_REC_STEP_INVALID_URL", "URL \u5F15\u6578\u662F\u7A7A\u7684. \u6B65\u9A5F: " }, // URL argument is empty. Step:  //enUS
    { "TXN_REC_STEP_INVALID_REQMODE", "\u300C\u8981\u6C42\u6A21\u5F0F\u300D\u5F15\u6578\u662F\u7A7A\u7684. \u6B65\u9A5F: " }, // Request mode argument is empty. Step: //enUS
    { "INVALID_THRESHOLD_COMBINATIONS", "\u81E8\u754C\u503C\u7D44\u5408\u7121\u6548: \u53EF\u4EE5\u70BA\u7279\u5B9A\u7684\u6E2C\u91CF\u7D50\u679C\u63D0\u4F9B\u9019\u5169\u500B\u81E8\u754C\u503C\u6216\u90FD\u4E0D\u63D0\u4F9B." }, //"Invalid threshold combinations: these thresholds may be provided for a particular metric or none of them.", //enUS
    { "TXN_WIZ_FAILURE_STR_TIP", "\u300C\u9A57\u8B49\u5B57\u4E32\u300D\u662F\u7528\u4F86\u9A57\u8B49\u4EA4\u6613\u7684\u6BCF\u4E00\u500B\u8981\u6C42. \u5982\u679C\u7522\u751F\u7684 HTML \u9801\u9762\u4E2D\u6709\u9019\u500B\u5B57\u4E32, \u5247\u8981\u6C42\u6703\u88AB\u8996\u70BA\u5931\u6557." }, //"\"Failure String\" is used to verify each request of the transaction. If it is found in the resultant HTML page, the request is considered to have failed.", //enUS
    { "TXN_INSUFFICIENT_DATA_MSG", "\u8CC7\u6599\u4E0D\u8DB3: \u672A\u63D0\u4F9B\u300C\u76EE\u6A19\u540D\u7A31\u300D, \u985E\u578B\u6216 ID." }, //"Insufficient data: Target name, type, or id not provided.", //enUS
    { "INVALID_DB_CONNECTION_MSG", "\u8CC7\u6599\u5EAB\u9023\u7DDA\u7121\u6548." }, //"Invalid DB connection.", //enUS
    { "ORACLE_ERROR_MSG", "Oracle \u932F\u8AA4 :" }, //"Oracle error: ", //enUS
    { "INVALID_PARAMS_MSG", "\u7121\u6548\u7684\u53C3\u6578:" }, //"Invalid parameters: ", //enUS
    { "DUPLICATE_TXN_MSG", "\u4EA4\u6613\u540D\u7A31\u5DF2\u7D93\u5B58\u5728. \u8ACB\u9078\u64C7\u5176\u4ED6\u540D\u7A31." }, //"The transaction name already exists. Please choose another name.", //enUS
    { "TARGET_NOT_FOUND_MSG", "\u76EE\u6A19 ID \u7121\u6548." }, //"Invalid target id.", //enUS
    { "TXN_NOT_FOUND_MSG", "\u4EA4\u6613\u4E0D\u5B58\u5728." }, //"Invalid Transaction.", //enUS
    { "INVALID_URL_RECORDER_MSG", "TxnRecorderData \u7684 URL \u7121\u6548" }, //"URL in TxnRecorderData is invalid", //enUS
    { "INVALID_TXN_ID_MSG", "\u4EA4\u6613 ID \u7121\u6548." }, //"Invalid Transaction Id.", //enUS
    { "TXN_RETRIEVE_MSG", "\u7121\u6CD5\u64F7\u53D6\u4EA4\u6613\u8A73\u7D30\u8CC7\u8A0A." }, //"Unable to retrieve transaction details.", //enUS
    { "TXN_NOT_SELECTED_MSG", "\u9078\u53D6\u4E00\u500B\u8981\u57F7\u884C\u52D5\u4F5C\u7684\u4EA4\u6613." }, //"Please select a transaction to perform the action.", //enUS
    { "TARGET_IN_USE_MSG", "\u7121\u6CD5\u57F7\u884C\u4F5C\u696D. \u6B64\u76EE\u6A19\u5728\u4F7F\u7528\u4E2D." }, //"Target in use. Task cannot be performed.", //enUS
    { "INVALID_BEACON_DATA_MSG", "\u4FE1\u6A19\u8CC7\u6599\u7121\u6548. \u7121\u6CD5\u5C07\u96C6\u5408\u690D\u5165\u300C\u4FE1\u6A19 (Beacon)\u300D." }, //"Invalid Beacon Data: Could not push collection to Beacon.", //enUS
    { "INVALID_TXN_DATA_MSG", "\u300C\u4EA4\u6613\u300D\u8CC7\u6599\u7121\u6548. \u7121\u6CD5\u5C07\u96C6\u5408\u690D\u5165\u300C\u4FE1\u6A19 (Beacon)\u300D." }, //"Invalid \"Transaction\" Data: Could not push collection to Beacon.", //enUS
    { "INVALID_COLL_ITEM_MSG", "\u300C\u96C6\u5408\u9805\u76EE\u300D\u7121\u6548. \u7121\u6CD5\u5C07\u96C6\u5408\u690D\u5165\u300C\u4FE1\u6A19 (Beacon)\u300D." }, //"Invalid \"Collection Item\": Could not push collection to Beacon.", //enUS
    { "INVALID_TARGET_MSG", "\u300C\u76EE\u6A19\u300D\u7121\u6548. \u7121\u6CD5\u5C07\u96C6\u5408\u690D\u5165\u300C\u4FE1\u6A19 (Beacon)\u300D." }, //"Invalid \"Target\": Could not push collection to Beacon.", //enUS
    { "UNKNOWN_ERROR_MSG", "\u4E0D\u660E\u7684\u932F\u8AA4. \u7121\u6CD5\u5C07\u96C6\u5408\u690D\u5165\u300C\u4FE1\u6A19 (Beacon)\u300D." }, //"Unknown Error: Could not push collection to Beacon.", //enUS
    { "BCN_NOT_FOUND_MSG", "\u627E\u4E0D\u5230\u4FE1\u6A19 (Beacon)." }, //"Could not find the Beacon.", //enUS
    { "REMOVE_KEY_TXN_ERR_MSG", "\u60A8\u7121\u6CD5\u79FB\u9664\u4EFB\u4F55\u4E3B\u8981\u670D\u52D9\u6E2C\u8A66." }, //"You cannot remove any key service test.", //enUS
    { "REP_TXN_ERR_MSG", "\u60A8\u7121\u6CD5\u505C\u7528\u4E3B\u8981\u670D\u52D9\u6E2C\u8A66." }, //"You cannot disable a key service test.", //enUS
    { "TXN_MONITORING_MSG", "\u9078\u53D6\u7684\u4EA4\u6613\u5DF2\u7D93\u5728\u76E3\u7763\u4E2D\u72C0\u614B." }, //"Selected transaction is already in monitoring state.", //enUS
    { "TXN_NOT_MONITORING_MSG", "\u9078\u53D6\u7684\u4EA4\u6613\u4E0D\u5728\u76E3\u7763\u4E2D\u72C0\u614B." }, //"Selected transaction is not in monitoring state.", //enUS
    { "TXN_DELETING_MSG", "\u9078\u53D6\u7684\u4EA4\u6613\u6B63\u5728\u522A\u9664." }, //"Selected transaction is being deleted.", //enUS
    { "INVALID_METRIC_MSG", "\u81E8\u754C\u503C\u662F\u8A2D\u5B9A\u5728\u7121\u6548\u7684\u6E2C\u91CF\u7D50\u679C\u4E0A" }, // "Threshold is set on invalid metrics", //enUS
    { "TXN_OUTOF_SYNC_MSG", "\u9078\u53D6\u7684\u4EA4\u6613\u672A\u540C\u6B65." }, //"Selected transaction is out of synch.", //enUS
    { "INVALID_TARGET_TYPE_MSG", "\u76EE\u6A19\u985E\u578B\u7121\u6548." }, //"Invalid target type.", //enUS
    { "PUSH_RES_ALT_TEXT_MSG", "\u4EA4\u6613\u672A\u690D\u5165\u4EFB\u4F55\u4FE1\u6A19 (Beacon)." }, //"Transactions have not been pushed to any Beacons.", //enUS
    { "ALL_TXN_AVAIL_TIP", "\u4EE5\u7C97\u9AD4\u5B57\u8868\u793A\u7684\u4EA4\u6613\u70BA\u4F7F\u7528\u72C0\u614B\u4EA4\u6613." }, //"Transactions shown in bold font are availability transactions.", //enUS
    { "TXN_WIZ_REC_TXN_URL_TEXT", "\u958B\u59CB\u9304\u88FD" }, //"Start Recording", //enUS
    { "DEFINE_AVAILABILITY", "\u5B9A\u7FA9\u4F7F\u7528\u72C0\u614B" }, //"Define Availability", //enUS
    { "DEFINE_AVAILABILITY_INFORMATIVE_TEXT", "\u9078\u53D6\u5C07\u7528\u65BC\u5B9A\u7FA9\u6B64\u300CWeb \u61C9\u7528\u7A0B\u5F0F\u300D\u4E4B\u4F7F\u7528\u72C0\u614B\u7684\u4FE1\u6A19 (Beacon)." }, //"Select Beacons that will be used to define availability for this Web Application.", //enUS
    { "DEFINE_TXN_AVAIL_INFORMATIVE_TEXT", "\u9078\u53D6\u5C07\u7528\u65BC\u5B9A\u7FA9\u6B64\u300CWeb \u61C9\u7528\u7A0B\u5F0F\u300D\u4E4B\u4F7F\u7528\u72C0\u614B\u7684\u4EA4\u6613." }, //"Select transactions that will be used to define availability for this Web Application.", //enUS
    { "DEFINE_AVAILABILITY_SUCCESSFULL", "\u6210\u529F\u5B9A\u7FA9\u4F7F\u7528\u72C0\u614B" }, // "Availability Defined Successfully", //enUS
    { "DEFINE_AVAILABILITY_RESULTS", "\u4F7F\u7528\u72C0\u614B\u5B9A\u7FA9\u7D50\u679C" }, // "Availability Definition Results" //enUS
    { "SELECT_ONE_BEACON", "\u81F3\u5C11\u5FC5\u9808\u9078\u53D6\u4E00\u500B\u4FE1\u6A19 (Beacon)." }, //"At least one Beacon must be selected.", //enUS
    { "SELECT", "\u9078\u53D6" }, //"Select", //enUS
    { "TARGET", "\u76EE\u6A19" }, //"Target", //enUS
    { "STATE", "\u72C0\u614B" }, //"State", //enUS
    { "SYNC", "\u540C\u6B65" }, //"Synchronization", //enUS
    { "MANAGE_TRANSACTION_SETTINGS", "\u7BA1\u7406\u4EA4\u6613\u8A2D\u5B9A\u503C" }, //"Manage Transaction Settings", //enUS
    { "MANAGE_SETTINGS", "\u6536\u96C6\u8A2D\u5B9A\u503C" }, //"Collection Settings", //enUS
    { "TRANSACTION_SETTINGS_INFORMATIVE_TEXT", "\u60A8\u53EF\u4EE5\u5728\u6B64\u8655\u8B8A\u66F4\u8207\u6B64\u300CWeb \u61C9\u7528\u7A0B\u5F0F\u300D\u76F8\u95DC\u4E4B\u4FE1\u6A19 (Beacon) \u7684\u9078\u53D6\u4E4B\u4EA4\u6613\u7684\u81E8\u754C\u503C\u548C\u6536\u96C6\u9593\u9694\u8A2D\u5B9A\u503C." }, //"You can change the thresholds and collection interval settings of transactions selected from the Beacons related to this Web Application.", //enUS
    { "OPERATION_FAILED", "\u4F5C\u696D\u5931\u6557" }, //"Operation failed", //enUS
    { "TXN_DATA", "\u4EA4\u6613\u8CC7\u6599: " }, //"Transaction data: ", //enUS
    { "AVAIL_BEACONS", "\u4F7F\u7528\u72C0\u614B\u4FE1\u6A19 (Beacon)" }, //"Availability beacons", //enUS
    { "ALL_BEACONS", "\u6240\u6709\u4FE1\u6A19 (Beacon)" }, //"All beacons", //enUS
    { "ALL_TXNS", "\u6240\u6709\u7684\u4EA4\u6613" }, //"All Transactions", //enUS
    { "ALL_METRICS", "\u6240\u6709\u6E2C\u91CF\u7D50\u679C" }, //"All metrics", //enUS
    { "TIME_METRICS", "\u6642\u9593\u6E2C\u91CF\u7D50\u679C" }, //"Time metrics", //enUS
    { "P1_HOUR", "1 \u5C0F\u6642" }, //"1 hour", //enUS
    { "P24_HOURS", "24 \u5C0F\u6642" }, //"24 hours", //enUS
    { "P7_DAYS", "7 \u5929" }, //"7 days", //enUS
    { "P31_DAYS", "31 \u5929" }, //"31 days", //enUS
    { "DATA", "\u8CC7\u6599" }, //"Data", //enUS
    { "BCN_DATA", "\u4FE1\u6A19 (Beacon) \u8CC7\u6599: " }, //"Beacon data: ", //enUS
    { "GO", " \u57F7\u884C " }, //" Go ", //enUS
    { "APPLY", " \u5957\u7528 " }, //" Apply ", //enUS
    { "CURRENT_VAL", "\u76EE\u524D\u7684\u503C" }, //"Current Value", //enUS
    { "AVERAGE_VAL", "\u5E73\u5747\u503C" }, //"Average Value", //enUS
    { "BEACON_NM", "\u4FE1\u6A19 (Beacon) \u540D\u7A31" }, //"Beacon Name", //enUS
    { "TRANSACTION_NM", "\u4EA4\u6613\u540D\u7A31" }, //"Transaction Name", //enUS
    { "METRIC", "\u6E2C\u91CF\u7D50\u679C" }, // "Metric", //enUS
    { "PERIOD", "\u671F\u9593" }, // "Period", //enUS
    { "MAX_VAL_FILTER", "\u81F3" }, // max //enUS
    { "MIN_VAL_FILTER", "\u5F9E" }, // min //enUS
    { "MAX_DATE_FILTER", "\u6700\u5927\u65E5\u671F" }, //"End Date", //enUS
    { "MIN_DATE_FILTER", "\u6700\u5C0F\u65E5\u671F" }, //"Start Date", //enUS
    { "LOCAL_INST", "\u5340\u57DF" }, //"Local", //enUS
    { "ZOOM_HEADER", "\u8CC7\u6599\u7684\u986F\u793A\u6BD4\u4F8B" }, //"Zoom Data", //enUS
    { "DATE_FORMAT_TIP", "(mm/dd/yyyy hh:mm:ss)" }, //"(mm/dd/yyyy hh:mm:ss)", //enUS
    { "USER_ACTION", "\u4F7F\u7528\u8005\u52D5\u4F5C" }, //"User Action", //enUS
    { "HTTP_302_REDIRECT", "\u91CD\u5C0E" }, //HTTP 302 Redirect enUS
    { "HTTP_META_EQUIV_REDIRECT", "\u8D85\u5143 Equiv \u91CD\u5C0E" }, //HTML Meta Equiv Redirect enUS
    { "SCRIPT_REDIRECT", "\u547D\u4EE4\u6A94\u91CD\u5C0E" }, //Javascript redirect enUS
    { "ONLOAD_SUBMIT", "\u8F09\u5165\u9001\u51FA" }, //onLoad or Submit enUS
    { "DEPENDENT_FRAME", "\u6846\u67B6" }, //"Frame", //enUS
    { "UNKNOWN_MODE", "\u4E0D\u660E" }, //"Unknown", //enUS
    { "REQUEST_MODE", "\u8981\u6C42\u6A21\u5F0F" }, //Request Mode enUS
    { "CONTENT_TYPE", "\u5167\u5BB9\u985E\u578B" }, //"Content Type", //enUS
    { "CONTENT_LENGTH", "\u5167\u5BB9\u9577\u5EA6 (\u4F4D\u5143\u7D44)" }, //"Content Length (bytes)", //enUS
    { "ALL", "\u5168\u90E8" }, //"All", //enUS
    { "NAME", "\u540D\u7A31" }, //"Name", //enUS
    { "TXN_PB_RES_HEADER", "\u4EA4\u6613\u64AD\u653E\u7D50\u679C" }, //Transaction Playback Results enUS
    { "TXN_PB_RES_TXN_HEADER", "\u4EA4\u6613: " }, //"Transaction: ", //enUS
    { "TXN_PB_RES_CHART_TITLE", "\u6309 URL \u5206\u985E\u7684\u56DE\u61C9\u6642\u9593" }, //Response Time by URL enUS
    { "INVALID_TXN_DATA_PB_MSG", "\u300C\u4EA4\u6613\u300D\u8CC7\u6599\u7121\u6548." }, //Invalid \"Transaction\" Data. enUS
    { "INVALID_PB_PARAMS_MSG", "\u64AD\u653E\u8CC7\u6599\u7121\u6548." }, //Invalid Playback Data. enUS
    { "EMPTY_PB_DATA_MSG", "\u672A\u7522\u751F\u64AD\u653E\u8CC7\u6599." }, //No playback data was generated. enUS
    { "PB_RESP_TIME_NOT_AVAIL_MSG", "\u7121\u6548\u7684\u8981\u6C42\u53C3\u6578: \u907A\u6F0F\u5176\u4E2D\u4E00\u500B\u8981\u6C42 ID \u7684\u56DE\u61C9\u6642\u9593." }, //Invalid request arguments: Response time for one of the request ids missing. enUS
    { "AVG", "\u5E73\u5747" }, //"Average", //enUS
    { "ALL_BCN_BY_ALL", "\u9078\u64C7\u7121\u6548! \u4E0D\u5141\u8A31\u9078\u53D6 [All Beacons x All Metrics]." }, //"Invalid selection! [All Beacons x All Metrics] not allowed.", //enUS
    { "ALL_TXN_BY_ALL", "\u9078\u64C7\u7121\u6548! \u4E0D\u5141\u8A31\u9078\u53D6 [All x All Metrics]." }, //"Invalid selection! [All x All Metrics] not allowed.", //enUS
    { "ALL_BCN_BY_TIME", "\u9078\u64C7\u7121\u6548! \u4E0D\u5141\u8A31\u9078\u53D6 [All Beacons x Time Metrics]." }, //"Invalid selection! [All Beacons x Time Metrics] not allowed.", //enUS
    { "ALL_TXN_BY_TIME", "\u9078\u64C7\u7121\u6548! \u4E0D\u5141\u8A31\u9078\u53D6 [All x Time Metrics]." }, //"Invalid selection! [All x Time Metrics] not allowed.", //enUS
    { "AVAIL_BY_ALL", "\u9078\u64C7\u7121\u6548! \u4E0D\u5141\u8A31\u9078\u53D6 [Availability Beacons x All Metrics]." }, //"Invalid selection! [Availability Beacons x All Metrics] not allowed.", //enUS
    { "AVAIL_BY_TIME", "\u9078\u64C7\u7121\u6548! \u4E0D\u5141\u8A31\u9078\u53D6 [Availability Beacons x Time Metrics]." }, //"Invalid selection! [Availability Beacons x Time Metrics] not allowed.", //enUS
    { "SLOWEST_URLS", "\u524D 5 \u500B\u6700\u6162\u7684 URL" }, //"Top 5 Slowest URLs", //enUS
    { "EDIT_WATCHLIST", "\u7DE8\u8F2F\u76E3\u770B\u6E05\u55AE" }, //"Edit Watchlist", //enUS
    { "AVAIL_BCNS", "\u4F7F\u7528\u72C0\u614B\u4FE1\u6A19 (Beacon)" }, //"Availability Beacons", //enUS
    { "AVAIL_TXN", "\u4F7F\u7528\u72C0\u614B\u4EA4\u6613" }, //Availability Transactions enUS
    { "SHOW_DETAILS_BY", "\u986F\u793A\u8A73\u7D30\u8CC7\u8A0A\u4F9D\u64DA" }, //"Show details by", //enUS
    { "TARGET_UNLOCK_HEADER", "\u53D6\u6D88\u9396\u5B9A\u76EE\u6A19" }, //"Unlock Target", //enUS
    { "TARGET_UNLOCK_CONF_MSG_HEAD", "\u78BA\u8A8D\u53D6\u6D88\u9396\u5B9A" }, //"Confirm Unlock", //enUS
    { "TARGET_UNLOCK_CONF_MSG", "\u7E7C\u7E8C\u5F37\u5236\u53D6\u6D88\u9396\u5B9A\u6B64\u76EE\u6A19?" }, //"Continue with forcefully unlocking this target?", //enUS
    { "TARGET_UNLOCK_DISCLAIMER", "\u8B66\u544A: \u5F37\u5236\u53D6\u6D88\u9396\u5B9A\u67D0\u4E00\u500B\u76EE\u6A19\u6703\u5C0E\u81F4\u610F\u5916\u7684\u7D50\u679C. \u8ACB\u5728\u78BA\u5B9A\u9396\u5B9A\u76EE\u6A19\u7684\u8655\u7406\u4F5C\u696D\u505C\u6B62\u57F7\u884C\u5F8C\u624D\u4F7F\u7528\u9019\u9805\u8CC7\u6E90." }, //"Warning: Forcefully unlocking a target may result in unexpected behavior. Please wait for the job locking the target to finish running before using this resource.", //enUS
    { "TARGET_UNLOCK_SUCCESS", "\u76EE\u6A19\u5DF2\u53D6\u6D88\u9396\u5B9A." }, //"The target has been unlocked.", //enUS
    { "USE_BCN_PRIV_REQ_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u4F7F\u7528\u4EFB\u4E00\u4FE1\u6A19 (Beacon)\u300D\u7CFB\u7D71\u6B0A\u9650, \u6216\u76E3\u7763\u76EE\u6A19\u4E4B\u6240\u6709\u4FE1\u6A19\u7684\u64CD\u4F5C\u54E1\u6B0A\u9650, \u624D\u80FD\u57F7\u884C\u9019\u9805\u4F5C\u696D." }, //"Insufficient privilege: Need \"Use Any Beacon\" system privilege or operator privilege on all Beacons for which the target is a member, to perform this operation.", //enUS
    { "USE_BCN_PRIV_REQ_BCN_LIST_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u4F7F\u7528\u4EFB\u4E00\u4FE1\u6A19 (Beacon)\u300D\u7CFB\u7D71\u6B0A\u9650, \u6216\u4FE1\u6A19 {0} \u7684\u64CD\u4F5C\u54E1\u6B0A\u9650, \u624D\u80FD\u57F7\u884C\u9019\u9805\u4F5C\u696D" }, //"Insufficient privilege: Need \"Use Any Beacon\" system privilege or operator privilege on Beacon {0}, to perform this operation.", //enUS
    { "CRT_TGT_FULL_MEM_TGT_PRIV_MSG", "\u9700\u8981\u6210\u54E1\u76EE\u6A19\u7684\u300C\u5EFA\u7ACB\u76EE\u6A19\u300D\u6B0A\u9650\u548C\u300C\u5B8C\u6574\u76EE\u6A19\u300D\u6B0A\u9650, \u624D\u80FD\u5EFA\u7ACB Web \u61C9\u7528\u7A0B\u5F0F\u76EE\u6A19. " }, //"Need \"Create Target\" system privilege and \"Full Target\" privilege on all member targets to create the Web Application target. ", //enUS
    { "OPERATOR_PRIV_REQ_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u64CD\u4F5C\u54E1\u300D\u76EE\u6A19\u6B0A\u9650\u624D\u80FD\u57F7\u884C\u9019\u9805\u4F5C\u696D." }, //"Insufficient privilege: Need \"Operator\" target privilege to perform this operation.", //enUS
    { "VIEW_PRIV_REQ_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u6AA2\u8996\u300D\u76EE\u6A19\u6B0A\u9650\u624D\u80FD\u57F7\u884C\u9019\u9805\u4F5C\u696D." }, //"Insufficient privilege: Need \"View\" target privilege to perform this operation.", //enUS
    { "FULL_TGT_PRIV_REQ_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u5B8C\u6574\u76EE\u6A19\u300D\u6B0A\u9650, \u624D\u80FD\u57F7\u884C\u6B64\u4F5C\u696D" }, //"Insufficient privilege: Need \"Full Target\" privilege to perform this operation", //enUS
    { "VIEW_TMPL_PRIV_REQ_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u6AA2\u8996\u300D\u6A23\u677F\u6B0A\u9650\u624D\u80FD\u57F7\u884C\u6B64\u4F5C\u696D" }, //"Insufficient privilege: Need \"View\" template privilege to perform this operation", // enUS
    { "FULL_TMPL_PRIV_REQ_MSG", "\u6B0A\u9650\u4E0D\u8DB3: \u9700\u8981\u300C\u5B8C\u6574\u300D\u6A23\u677F\u6B0A\u9650, \u624D\u80FD\u57F7\u884C\u6B64\u4F5C\u696D" }, //"Insufficient privilege: Need \"Full\" template privilege to perform this operation", // enUS
    { "UNKNOWN_FUNCTION_MSG", "\u9019\u9805\u529F\u80FD\u5FC5\u9808\u5BE6\u884C\u4F7F\u7528\u8005\u6A21\u578B." }, //"To use this functionality, you must implement user model.", //enUS
    { "BCN_IN_AVAIL_MSG", "\u4FE1\u6A19 (Beacon) \u5C6C\u65BC\u6B64\u300CWeb \u61C9\u7528\u7A0B\u5F0F\u300D\u7684\u4F7F\u7528\u72C0\u614B! \u8ACB\u5148\u5F9E\u4F7F\u7528\u72C0\u614B\u79FB\u9664." }, //"Beacon is part of the Availability of this Web Application! Please first remove from Availability.", //enUS
    { "BCN_DELETING_MSG", "\u6B64\u4FE1\u6A19 (Beacon) \u7684\u72C0\u614B\u70BA\u522A\u9664\u4E2D." }, //"This Beacon is in \"Deleting\" state.", //enUS
    { "BCN_OUT_OF_SYNC_MSG", "\u4FE1\u6A19 (Beacon) \u672A\u540C\u6B65." }, //"Beacon Out of Sync.", //enUS
    { "INVALID_REPOS_MSG", "\u5132\u5B58\u5340\u57DF\u72C0\u614B\u7121\u6548." }, //"Invalid repository state.", //enUS
    { "INVALID_TXN_MSG", "\u4EA4\u6613\u7121\u6548." }, //"Invalid Transaction.", //enUS
    { "INVALID_PING_OP_MSG", "\u5075\u6E2C\u4F5C\u696D\u7121\u6548." }, //"Invalid Ping Operation.", //enUS
    { "INVALID_BCN_OP_MSG", "\u4FE1\u6A19 (Beacon) \u4F5C\u696D\u7121\u6548." }, //"Invalid Beacon Operation.", //enUS
    { "INTERNAL_ERR", "\u5167\u90E8\u932F\u8AA4." }, //"Internal error.", //enUS
    { "RECORDING_MATCH_NAME", "\u64AD\u653E\u72C0\u614B." }, // Playback Status //enUS
    { "MATCH_FOUND_MSG", "\u78BA\u5B9A" }, // confirmed //enUS
    { "NEW_ENTRY_FOUND_MSG", "\u6B64 URL \u4E0D\u5728\u539F\u59CB\u9304\u88FD\u4E2D." }, // Url was not in the original recording //enUS
    { "MISSING_ENTRY_FOUND_MSG", "\u6B64 URL \u5728\u9032\u884C\u64AD\u653E\u6642\u672A\u64AD\u653E." }, // This url is missing from playback //enUS
    { "UNKNOWN_MATCH_CODE", "" }, //enUS
    { "TXN_BROWSER_TIP", "\u8ACB\u4F7F\u7528 IE 5.0 \u6216\u66F4\u65B0\u7684\u7248\u672C\u4F86\u9304\u88FD\u4EA4\u6613." }, //"Please use IE 5.0 or higher to do the recording.", //enUS
    { "PB_INTERNAL_ERR_MSG", "\u5167\u90E8\u932F\u8AA4: \u7121\u6CD5\u64AD\u653E\u4EA4\u6613. \u932F\u8AA4\u4EE3\u78BC: " }, //"Internal error: could not play back transaction. Error Code: ", //enUS
    { "PB_ALREADY_RECORDING_MSG", "\u7121\u6CD5\u64AD\u653E\u4EA4\u6613. \u76EE\u524D\u6B63\u5728\u9304\u88FD\u5176\u4ED6\u4EA4\u6613." }, //"Could not play back the transaction. Currently another transaction is being recorded.", //enUS
    { "PB_ALREADY_PLAYINGBACK_MSG", "\u7121\u6CD5\u64AD\u653E\u4EA4\u6613. \u76EE\u524D\u6B63\u5728\u64AD\u653E\u5176\u4ED6\u4EA4\u6613. " }, //"Could not play back the transaction. Currently another transaction is already being played back.", //enUS
    { "PB_UNABLE_TO_PB_COMPLETE_TXN", "\u7121\u6CD5\u64AD\u653E\u5B8C\u6574\u7684\u4EA4\u6613. \u4E0B\u5217\u662F\u90E8\u4EFD\u7684\u4EA4\u6613\u64AD\u653E\u7D50\u679C." }, // "Could not playback the complete transaction. Shown below are partial playback results." //enUS
    { "PB_COLOR_TIP_TEXT", "\u7D05\u8272\u8CC7\u6599\u5217\u8868\u793A\u4EA4\u6613\u4E2D\u672A\u64AD\u653E\u7684 URL. \u85CD\u8272\u8CC7\u6599\u5217\u8868\u793A\u5DF2\u64AD\u653E, \u4F46\u5728\u4EA4\u6613\u4E2D\u627E\u4E0D\u5230\u7684 URL." }, // "The red rows are for those URLs which are not played in the transaction. The blue rows are for URLs which are played, but are not found in the transaction. " //enUS
    { "PB_CHART_TITLE", "\u6309 URL \u5716\u8868\u5206\u985E\u7684\u56DE\u61C9" }, //"Response Time by URL chart", //enUS
    { "HOMEPAGE_PROP_NOT_FOUND_MSG", "\u627E\u4E0D\u5230\u300C\u9996\u9801 URL Web \u61C9\u7528\u7A0B\u5F0F\u300D\u76EE\u6A19\u7279\u6027." }, //Could not find the \"Web Application Home Page URL\" target property. //enUS
    { "TXN_ERR_TITLE", "\u4EA4\u6613" }, //"Transactions", //enUS
    { "PRIV_ERR_TITLE", "\u6B0A\u9650\u4E0D\u8DB3" }, //"Insufficient Privileges", //enUS
    { "AVAIL_TXN_NOT_FOUND_MSG", "\u672A\u5B9A\u7FA9\u4F7F\u7528\u72C0\u614B\u4EA4\u6613." }, //"Availability transactions haven't not been defined.", // en_US
    { "VIEW_PRIV_REQ_MSG_2", "\u9700\u8981\u300C\u6AA2\u8996\u300D\u76EE\u6A19\u6B0A\u9650\u624D\u80FD\u57F7\u884C\u9019\u9805\u4F5C\u696D." },  //"Need \"View\" target privilege to perform this operation." on_US
    { "TARGET_NAME_TYPE_FOUND_MSG", "\u627E\u4E0D\u5230\u76EE\u6A19\u540D\u7A31/\u985E\u578B. \u76EE\u6A19\u7121\u6548." }, // "Target name/type is not found. Target is invalid." //enUS
    { "TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG", "\u76EE\u6A19\u540D\u7A31\u9577\u5EA6\u8D85\u904E {0} \u500B\u5B57\u5143." }, //"\u76EE\u6A19\u540D\u7A31\u9577\u5EA6\u8D85\u904E {0} \u500B\u5B57\u5143" //enUS
    { "INVALID_TARGET_NAME_MSG", "\u76EE\u6A19\u540D\u7A31\u7121\u6548. \u300C\u76EE\u6A19\u540D\u7A31\u300D\u5FC5\u9808\u4EE5\u6587\u5B57\u5B57\u5143\u70BA\u958B\u982D, \u800C\u4E14\u53EA\u80FD\u5305\u542B\u6587\u6578\u5B57\u5B57\u5143, \u7A7A\u683C, '-', '_', '.' \u6216 ':'." }, //"The target name is invalid. The target name must begin with an alphabetic character and can only contain alphanumeric characters, space, '-', '_', '.' or ':'.", //enUS
    { "WARNING", "\u8B66\u544A" }, //"Warning", //enUS
    { "TARGET_DELETE_ERROR_MSG", "\u7121\u6CD5\u5C07\u76EE\u6A19\u5F9E\u5132\u5B58\u5340\u57DF\u548C\u4EE3\u7406\u7A0B\u5F0F\u522A\u9664. " }, // Target could not be deleted from the repository and/or proxies.  //enUS
    { "WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG", "\u7121\u6CD5\u522A\u9664\u8207\u76EE\u6A19\u76F8\u95DC\u7684\u4FE1\u6A19" }, //"Could not delete the target associated Beacons.", //en_US
    { "WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG", "\u7121\u6CD5\u5C07\u76EE\u6A19\u5F9E\u300C\u7BA1\u7406\u5132\u5B58\u5340\u57DF\u300D\u548C (\u6216)\u300C\u4EE3\u7406\u7A0B\u5F0F\u300D\u522A\u9664." }, // "Could not delete the target from the Manage Repository and/or Proxies.", //en_US
    { "WEBAPP_DELETE_SUC_MSG", "Web \u61C9\u7528\u7A0B\u5F0F\u6210\u529F\u522A\u9664." }, //"Web Application deleted successfully.", //en_US
    { "TGT_DELETE_CONF_HEADER", "Web \u61C9\u7528\u7A0B\u5F0F\u79FB\u9664" }, // "Web Application Removal", //enUS
    { "TGT_DELETE_RESULTS_CONF_HEADER", "Web \u61C9\u7528\u7A0B\u5F0F\u79FB\u9664\u7D50\u679C" }, //  "Web Application Removal Results", // enUS
    { "WEBSITE_DEL_FAILURE_PROMPT1", "Web \u61C9\u7528\u7A0B\u5F0F\u76EE\u6A19" }, //"The Web Application target ", //enUS
    { "WEBSITE_DEL_FAILURE_PROMPT2", " \u7121\u6CD5\u522A\u9664." }, // "could not be deleted.", //enUS
    { "WEBSITE_DEL_CONFIRM_PROMPT1", "\u60A8\u9078\u64C7\u5C07\u300CWeb \u61C9\u7528\u7A0B\u5F0F\u300D\u76EE\u6A19\u79FB\u9664  " }, // "You have selected to remove the Web Application. ", //enUS
    { "WEBSITE_DEL_CONFIRM_PROMPT2", "\u8981\u7E7C\u7E8C?" }, // "Do you want to continue?", //enUS
    { "WEBSITE_DEL_SUCCESS_TITLE", "\u6210\u529F" }, //"Success", //enUS
    { "AVIAL_DEF_CHANGED", "\u5DF2\u7D93\u4FEE\u6539\u4F7F\u7528\u72C0\u614B\u5B9A\u7FA9." }, //"Availability definition has been changed.", //enUS
    { "AVIAL_DEF_CHANGED_TITLE", "\u4F7F\u7528\u72C0\u614B" }, //"Availability", //enUS
    { "END_USER_APP_RESPONSE_TIME", "\u4E00\u822C\u4F7F\u7528\u8005\u61C9\u7528\u7A0B\u5F0F\u56DE\u61C9\u6642\u9593" }, //"User Application Response Time", //enUS
    { "END_USER_APP_RESPONSE_TIME_DETAILS", "\u4E00\u822C\u4F7F\u7528\u8005\u61C9\u7528\u7A0B\u5F0F\u56DE\u61C9\u6642\u9593\u8A73\u7D30\u8CC7\u8A0A" }, //"User Application Response Time Details", //enUS
    { "MANAGE_WATCHLIST", "\u7BA1\u7406\u76E3\u770B\u6E05\u55AE" }, //Manage Watch List  //en_US
    { "WATCHLIST_DETAIL", "\u76E3\u770B\u6E05\u55AE\u660E\u7D30" }, // Watch List Detail //en_US
    { "MANAGE_REGIONS", "\u7BA1\u7406\u5340\u57DF" }, // Manage Regions //en_US
    { "REGION_DETAIL", "\u5340\u57DF\u660E\u7D30" }, // Region Detail 
    { "IE_REQ_INFO_TITLE_TEXT", "\u90E8\u4EFD\u4F5C\u696D\u9700\u8981\u4F7F\u7528 Microsoft Internet Explorer" },
    { "IE_REQ_INFO_MAIN_TEXT", "\u57F7\u884C\u53F3\u5217\u4F5C\u696D\u9700\u8981\u4F7F\u7528 Microsoft Internet Explorer 6.0 \u6216\u66F4\u65B0\u7684\u7248\u672C: (1) \u64AD\u653E Web \u4EA4\u6613, (2) \u64AD\u653E\u8FFD\u8E64\u7684\u4EA4\u6613.  \u6B64\u700F\u89BD\u5668\u4E2D\u76F8\u5C0D\u61C9\u7684\u6309\u9215\u6C92\u6709\u4F5C\u7528." },
    { "IE_REQ_INFO_MAIN_TEXT_2", "\u57F7\u884C\u53F3\u5217\u4F5C\u696D\u9700\u8981\u4F7F\u7528 Microsoft Internet Explorer 6.0 \u6216\u66F4\u65B0\u7684\u7248\u672C: (1) \u9304\u88FD\u65B0 Web \u4EA4\u6613, (2) \u64AD\u653E Web \u4EA4\u6613. \u6B64\u700F\u89BD\u5668\u4E2D\u76F8\u5C0D\u61C9\u7684\u6309\u9215\u6C92\u6709\u4F5C\u7528." },
    { "IE_REQ_INFO_MAIN_TEXT_3", "\u57F7\u884C\u53F3\u5217\u4F5C\u696D\u9700\u8981\u4F7F\u7528 Microsoft Internet Explorer 6.0 \u6216\u66F4\u65B0\u7684\u7248\u672C: (1) \u64AD\u653E Web \u4EA4\u6613, (2) \u64AD\u653E\u8FFD\u8E64\u7684 Web \u4EA4\u6613. \u6B64\u700F\u89BD\u5668\u4E2D\u76F8\u5C0D\u61C9\u7684\u6309\u9215\u6C92\u6709\u4F5C\u7528." },
    { "DETAILS", "\u8A73\u7D30\u8CC7\u8A0A" }, // "Details", // en_US
    { "SUCCESSFUL", "\u6210\u529F" },
    { "FAILED", "\u5931\u6557" },
    { "TXN_BASIC_AUTH_INFO", "\u5982\u679C\u4EA4\u6613\u4F7F\u7528\u57FA\u672C\u8A8D\u8B49, \u8ACB\u63D0\u4F9B\u8A8D\u660E\u8CC7\u6599." }, // If the transaction uses Basic Authentication, please provide the credentials.  //enUS
    { "TXN_BASIC_AUTH_TIP", "\u5F9E\u4FE1\u6A19 (Beacon) \u64AD\u653E\u4EA4\u6613\u6642\u6703\u4F7F\u7528\u8B49\u660E\u8CC7\u6599. \u5F9E\u700F\u89BD\u5668\u624B\u52D5\u64AD\u653E\u4EA4\u6613\u6642, \u6703\u63D0\u793A\u4F7F\u7528\u8005\u518D\u6B21\u8F38\u5165\u8B49\u660E\u8CC7\u6599." }, // The credentials will be used when the transaction is played back from the Beacon. When playing back from the browser, the user will be prompted to enter the credentials.  //enUS
    { "TXN_REC_STEP_1_LABEL", "\u6B65\u9A5F 1." },
    { "TXN_REC_STEP_2_LABEL", "\u6B65\u9A5F 2." },
    { "TXN_REC_STEP_3_LABEL", "\u6B65\u9A5F 3." },
    { "TXN_REC_ALL_STEPS", "\u6240\u6709\u6B65\u9A5F" }, // All Steps
    { "TXN_REC_START_REC_LABEL", "\u958B\u59CB\u9304\u88FD" }, // Start Recording
    { "TXN_REC_STOP_REC_LABEL", "\u505C\u6B62\u9304\u88FD" }, // Stop Recording
    { "TXN_REC_VERIFY_REC_LABEL", "\u9A57\u8B49\u9304\u88FD\u5167\u5BB9" }, // Verify Recording
    { "TXN_REC_PLAY_REC_LABEL", "\u64AD\u653E\u9304\u88FD\u5167\u5BB9" }, // Play Recording
    { "TXN_REC_START_REC_BUTTON", "\u958B\u59CB" }, // Start
    { "TXN_REC_STOP_REC_BUTTON", "\u505C\u6B62" }, // Stop
    { "TXN_REC_VERIFY_REC_BUTTON", "\u9A57\u8B49" }, // Verify
    { "TXN_REC_PLAY_REC_BUTTON", "\u64AD\u653E" }, // Play
    { "TXN_REC_OVERWRITE_MGS", "\u91CD\u65B0\u9304\u88FD\u4EA4\u6613\u6703\u8986\u5BEB\u6240\u6709\u73FE\u6709\u7684\u6B65\u9A5F. \u6240\u6709\u6B65\u9A5F\u7FA4\u7D44\u90FD\u5C07\u88AB\u79FB\u9664." }, // Recording a new transaction will overwrite any current steps. All step groups will be deleted.
    { "TXN_REC_INST_TITLE", "\u9304\u88FD\u4EA4\u6613" }, // Recording Transactions
    { "TXN_REC_INST_INTRO", "\u82E5\u8981\u9304\u88FD\u300C\u4EA4\u6613\u300D, \u8ACB\u57F7\u884C\u4E0B\u5217\u52D5\u4F5C:" }, // To record a Transaction, follow these steps:
    { "TXN_REC_INST_STEP_1", "1. \u6309\u300C\u9304\u88FD\u300D\u6309\u9215. \u9019\u6703\u958B\u555F\u7528\u4F86\u9304\u88FD\u4EA4\u6613\u7684\u700F\u89BD\u5668\u8996\u7A97.  \u7CFB\u7D71\u6703\u64F7\u53D6\u4F7F\u7528\u6B64\u700F\u89BD\u5668\u8996\u7A97\u700F\u89BD\u7684\u4F7F\u7528\u8005\u52D5\u4F5C, \u4E26\u5C07\u5B83\u5011\u52A0\u5230\u4EA4\u6613\u4E2D." }, // Click on THE 'RECORD' BUTTON. THIS WILL OPEN UP A NEW BROWSER WINDOW FOR RECORDING THE TRANSACTION. THE NEW USER PROCEDURE FOR STEPS WILL BE CAPTURED IN THE RECORDING ASSISTANT FOR ALL FURTHER STEPS.
    { "TXN_REC_INST_STEP_2", "2.  \u5B8C\u6210\u9304\u88FD\u4EA4\u6613\u6642, \u8ACB\u6309\u4E00\u4E0B\u300C\u7E7C\u7E8C\u300D." }, // After finishing executing the steps for the transaction, click on Continue.
    { "TXN_REC_INST_STEP_3", "3.  \u6309\u4E00\u4E0B\u300C\u64AD\u653E\u300D\u4F86\u64AD\u653E\u4EA4\u6613." }, // Click on THE 'PLAY' to execute the transaction.
    { "TXN_REC_ALERT_0", "\u767C\u751F\u672A\u9810\u671F\u7684\u932F\u8AA4. \u8ACB\u6309\u300C\u958B\u59CB\u300D\u6309\u9215\u518D\u8A66\u4E00\u6B21." }, // An unexpected error occured.  Click on START again.
    { "TXN_REC_ALERT_1", "\u5DF2\u7D93\u958B\u59CB\u9304\u88FD. \u8ACB\u6309\u300C\u505C\u6B62\u300D\u6309\u9215, \u5148\u5C07\u5B83\u7D50\u675F." }, // RECORDING HAS ALREADY BEEN STARTED.  Click on STOP to end the recording.
    { "TXN_REC_ALERT_2", "\u6B63\u5728\u9304\u88FD\u4E2D." }, // Recording is on going.
    { "TXN_REC_ALERT_3", "\u6309\u300C\u958B\u59CB\u300D\u6309\u9215\u5373\u53EF\u958B\u59CB\u9304\u88FD." }, // Click on START to begin recording.
    { "TXN_REC_ALERT_4", "\u6309\u300C\u505C\u6B62\u300D\u6309\u9215\u5373\u53EF\u7D50\u675F\u9304\u88FD." }, // Click on STOP to stop  the recording.
    { "TXN_REC_ALERT_5", "\u6B63\u5728\u9304\u88FD\u4E2D." }, // Recording is on going.
    { "TXN_REC_ALERT_6", "\u767C\u751F\u4E0B\u5217\u932F\u8AA4, \u9304\u88FD\u5931\u6557: " }, // The following error occured.  Could not complete the recording: 
    { "TXN_REC_ALERT_7", ".  \u958B\u59CB\u9304\u88FD\u65B0\u5167\u5BB9." }, // . Start recording a new sequence.
    { "TXN_REC_CONFIRM", "\u8981\u522A\u9664\u73FE\u6709\u9304\u88FD\u5167\u5BB9\u4E26\u958B\u59CB\u9304\u88FD\u65B0\u5167\u5BB9?" }, //Do you want to delete the existing recording and start a new one?
    { "TXN_REC_INVALID_REC", "\u7121\u6548\u7684\u9304\u88FD\u5167\u5BB9" }, //"Invalid Recording", //enUS
    { "TXN_REC_ERR_1", "\u4F7F\u7528\u7684\u9304\u88FD\u7A0B\u5F0F\u7248\u672C\u7121\u6548" }, //Recorder version being used is not compatible //enUS
    { "TXN_REC_ERR_2", "\u9304\u88FD\u7A0B\u5F0F\u5FD9\u788C\u4E2D, \u7121\u6CD5\u8655\u7406\u8981\u6C42" }, //Recorder is busy, cannot process request //enUS
    { "TXN_REC_ERR_3", "\u76EE\u524D\u672A\u57F7\u884C\u9304\u88FD" }, //Record is currently not running //enUS
    { "TXN_REC_ERR_4", "\u7121\u6CD5\u9304\u88FD" }, //Cannot Record //enUS
    { "TXN_REC_ERR_5", "\u767C\u751F\u4E0B\u5217\u932F\u8AA4, \u9304\u88FD\u5931\u6557: \u672A\u64F7\u53D6 URL" }, //Error occured while Recording: URL not captured //enUS
    { "TXN_REC_ERR_6", "\u767C\u751F\u4E0B\u5217\u932F\u8AA4, \u9304\u88FD\u5931\u6557: \u8655\u7406\u4E0B\u5217 URL \u6642\u5931\u6557: " }, //Error occured while Recording: Could not process the following URL: //enUS
    { "TXN_REC_ERR_7", "\u767C\u751F\u4E0B\u5217\u932F\u8AA4, \u9304\u88FD\u5931\u6557: \u7121\u6CD5\u9304\u88FD\u5373\u73FE\u5F0F\u8996\u7A97" }, //Error occured while Recording: Could not find the window to record for //enUS
    { "TXN_REC_ERR_UNK_STEP", "<\u7121\u6CD5\u5224\u65B7 URL>" }, //Unknown entry //enUS
    { "TXN_REC_ERR_INTERRUPTED", "\u767C\u751F\u4E0B\u5217\u932F\u8AA4, \u9304\u88FD\u5931\u6557: \u9032\u884C\u9304\u88FD\u6642\u88AB\u4E2D\u65B7." }, //Error occured while Recording: Recording has been interrupted //enUS
    { "TXN_REC_ERR_UNK_ERR", "\u767C\u751F\u4E0B\u5217\u932F\u8AA4, \u9304\u88FD\u5931\u6557: \u9304\u88FD\u7A0B\u5F0F\u5167\u90E8\u932F\u8AA4" }, //Error occured while Recording: Internal Recorder error //enUS
    { "NOT_MODIFIED", "\u672A\u4FEE\u6539" }, //"Not Modified", //enUS
    { "NO_BCNS_MODIFIED_TEXT", "\u672A\u4FEE\u6539\u4FE1\u6A19 (Beacon)." }, //"No Beacons modified.", //enUS
    { "NO_TRANSACTIONS_TEXT", "\u6C92\u6709\u4EA4\u6613" }, //No Transactions //enUS
    { "NO_DATA_TEXT", "\u6C92\u6709\u8CC7\u6599" }, //No Data //enUS
    { "NO_COLL_PUSHED", "\u96C6\u5408\u672A\u690D\u5165\u81F3\u4EFB\u4F55\u4FE1\u6A19 (Beacon)." }, //"Collection not pushed to any Beacons.", //enUS
    { "NO_PROPS_TEXT", "\u6C92\u6709\u7279\u6027" }, //"No Properties", //enUS
    { "NO_REG_TARGETS_TEXT", "\u6C92\u6709\u8A3B\u518A\u7684\u76EE\u6A19" }, //"No Registered Targets", //enUS
    { "WEBAPP_TGT_HEADER", "Web \u61C9\u7528\u7A0B\u5F0F:  {0}" }, //"Web Application: {0}", //enUS
    { "REMOVE_TXN_WARN_MSG", "\u60A8\u9078\u64C7\u79FB\u9664 {0} \u4EA4\u6613. \u8981\u7E7C\u7E8C?" }, //"You have selected removal of {0} transaction(s).  Do you want to continue?", // enUS
    { "CHANGE_AVAIL_TXN_MSG", "\u8B8A\u66F4\u4F7F\u7528\u72C0\u614B\u4EA4\u6613" }, // "Change Availability Transaction", //enUS
    { "BASIC_AUTH_VALID_ERR", "\u57FA\u672C\u8A8D\u8B49\u8B49\u660E\u8CC7\u6599 - \u5FC5\u9808\u8981\u6709\u300C\u4F7F\u7528\u8005\u540D\u7A31\u300D\u548C\u300C\u7BC4\u570D\u300D." }, //Basic Authentication Credentials - User Name and Realm are mandatory. //enUS
    { "TXN_CREDENTIALS_SECTION_PAGE_TEXT_1", "\u7BC4\u570D\u662F\u53D7\u5BC6\u78BC\u4FDD\u8B77\u4E4B\u7DB2\u7AD9\u5340\u57DF\u7684\u540D\u7A31." }, // A Realm is the name of the protected Web site area.   //enUS
    { "TXN_CREDENTIALS_SECTION_TIP_TEXT_1", "\u5F9E\u4FE1\u6A19 (Beacon) \u64AD\u653E\u4EA4\u6613\u6642\u6703\u4F7F\u7528\u57FA\u672C\u8A8D\u8B49\u8B49\u660E\u8CC7\u6599. \u5F9E\u700F\u89BD\u5668\u624B\u52D5\u64AD\u653E\u4EA4\u6613\u6642, \u6703\u63D0\u793A\u4F7F\u7528\u8005\u518D\u6B21\u8F38\u5165\u8B49\u660E\u8CC7\u6599." }, // The credentials will be used when the transaction is played back from the Beacon. When playing back from the browser, the user will be prompted to enter the credentials.  //enUS
    { "TXN_STEP_SECTION_PAGE_TEXT_1", "\u6B65\u9A5F\u6307\u7684\u662F\u4EA4\u6613\u5167\u7684\u4F7F\u7528\u8005\u52D5\u4F5C." }, // A Step is a user action in the transaction. //enUS
    { "TXN_STEP_SECTION_TIP_TEXT_1", "\u6309\u300C\u78BA\u5B9A\u300D\u5132\u5B58\u4EA4\u6613\u5F8C, \u5C31\u7121\u6CD5\u518D\u8B8A\u66F4\u6B65\u9A5F\u7684\u540D\u7A31." }, // Once you click on OK to save the transaction, you cannot change the Step name. //enUS
    { "TXN_STEPGROUP_SECTION_PAGE_TEXT_1", "\u300C\u6B65\u9A5F\u300D\u7FA4\u7D44\u662F\u4E00\u7D44\u4E0D\u80FD\u6709\u908F\u8F2F\u9806\u5E8F\u7684\u4F7F\u7528\u8005\u52D5\u4F5C." }, // A \"Step\" Group is a set of user actions that cannot have a logical order.  //enUS
    { "TXN_STEPGROUP_SECTION_TIP_TEXT_1", "\u6309\u300C\u78BA\u5B9A\u300D\u5132\u5B58\u4EA4\u6613\u5F8C, \u5C31\u7121\u6CD5\u518D\u8B8A\u66F4\u6B65\u9A5F\u7FA4\u7D44\u7684\u540D\u7A31." }, // Once you click on OK to save the transaction, you cannot change the Step Group name. //enUS
    { "STEP_CREDENTIALS_SECTION_TIP_TEXT_1", "\u6B65\u9A5F\u5C64\u6B21\u7684\u57FA\u672C\u8A8D\u8B49\u8B49\u660E\u8CC7\u6599\u6703\u8986\u5BEB\u4EA4\u6613\u5C64\u6B21\u7684\u8B49\u660E\u8CC7\u6599." }, // Basic Authentication Credentials defined for this step will override the credentials defined at the transaction level //enUS
    { "STEP_ADV_PROPERTIES_SECTION_TIP_TEXT_1", "\u6B65\u9A5F\u5C64\u6B21\u9032\u968E\u7279\u6027\u6703\u8986\u5BEB\u4EA4\u6613\u5C64\u6B21\u7684\u7279\u6027." }, // Advanced  Properties defined for this step will override the properties defined at the transaction level //enUS
    { "TXN_STEP_CANNOT_MOVE_UP_ERR_MSG", "\u7121\u6CD5\u5C07\u7B2C\u4E00\u500B\u6B65\u9A5F\u4E0A\u79FB." }, // Cannot move up the first child. //enUS
    { "TXN_STEP_CANNOT_MOVE_DOWN_ERR_MSG", "\u7121\u6CD5\u5C07\u6700\u5F8C\u4E00\u500B\u6B65\u9A5F\u4E0B\u79FB." }, // Cannot move down the last child. //enUS
    { "NO_STEP_DEFINED", "\u672A\u5B9A\u7FA9\u6B65\u9A5F" }, // No Steps Defined //enUS
    { "NO_STEPGROUP_DEFINED", "\u672A\u5B9A\u7FA9\u6B65\u9A5F\u7FA4\u7D44" }, // No Step Groups Defined //enUS
    { "NO_PROPERTY_DEFINED", "\u672A\u5B9A\u7FA9\u7279\u6027" }, // No Property Defined //enUS
    { "EMPTY_PROPERTY_ERR_MSG", "\u5FC5\u9808\u8F38\u5165 {0} \u7684\u7279\u6027\u503C." }, // You must enter a value for the Property {0}. //enUS
    { "INSERT_BEFORE_HEADER_CONTEXT", "(\u63D2\u5165\u4E0B\u5217\u9805\u76EE\u4E4B\u524D)" }, //(Insert before) //enUS
    { "INSERT_AFTER_HEADER_CONTEXT", "(\u63D2\u5165\u4E0B\u5217\u9805\u76EE\u4E4B\u5F8C)" }, //(Insert after) //enUS
    { "TXN_STEP_INSERT_BEFORE_BTN_DESC", "\u5728\u9078\u53D6\u7684\u6B65\u9A5F\u4E4B\u524D\u63D2\u5165\u65B0\u6B65\u9A5F" }, //Insert a new step before the selected step. //enUS
    { "TXN_STEP_INSERT_AFTER_BTN_DESC", "\u5728\u9078\u53D6\u7684\u6B65\u9A5F\u4E4B\u5F8C\u63D2\u5165\u65B0\u6B65\u9A5F" }, //Insert a new step after the selected step. //enUS
    { "TXN_STEP_MOVE_UP_BTN_DESC", "\u5C07\u9078\u53D6\u7684\u6B65\u9A5F\u5411\u4E0A\u79FB\u52D5\u4E00\u500B\u4F4D\u7F6E" }, //Move the selected step up by 1 position. //enUS
    { "TXN_STEP_MOVE_DOWN_BTN_DESC", "\u5C07\u9078\u53D6\u7684\u6B65\u9A5F\u5411\u4E0B\u79FB\u52D5\u4E00\u500B\u4F4D\u7F6E" }, //Move the selected step down by 1 position. //enUS
    { "TXN_STEP_EDIT_BTN_DESC", "\u7DE8\u8F2F\u9078\u53D6\u7684\u6B65\u9A5F" }, //Edit the selected step. //enUS
    { "TXN_STEP_DELETE_BTN_DESC", "\u522A\u9664\u9078\u53D6\u7684\u6B65\u9A5F" }, //Delete the selected step. //enUS
    { "TXN_STEP_CREATE_BTN_DESC", "\u5EFA\u7ACB\u65B0\u6B65\u9A5F" }, //Create a new step. //enUS
    { "TXN_STEP_RECORD_BTN_DESC", "\u9304\u88FD\u65B0 Web \u4EA4\u6613" }, //Record a new web transaction. //enUS
    { "TXN_STEP_VERIFY_BTN_DESC", "\u9A57\u8B49 Web \u4EA4\u6613" }, //Verify a web transaction. //enUS
    { "TXN_STEP_PLAY_BTN_DESC", "\u64AD\u653E Web \u4EA4\u6613" }, //Play back a web transaction. //enUS
    { "TXN_STEPGROUP_EDIT_BTN_DESC", "\u7DE8\u8F2F\u9078\u53D6\u7684\u6B65\u9A5F\u7FA4\u7D44" }, //Edit the selected step group. //enUS
    { "TXN_STEPGROUP_CREATE_BTN_DESC", "\u5EFA\u7ACB\u65B0\u6B65\u9A5F\u7FA4\u7D44" }, //Create a new step group. //enUS
    { "TXN_STEPGROUP_DELETE_BTN_DESC", "\u522A\u9664\u9078\u53D6\u7684\u6B65\u9A5F\u7FA4\u7D44" }, //Delete the selected step group. //enUS
    { "TXN_REMOVE_PROP_BTN_DESC", "\u79FB\u9664\u9078\u53D6\u7684\u7279\u6027" }, //Remove the selected property. //enUS
    { "TXN_ADD_PROP_BTN_DESC", "\u65B0\u589E\u6B64\u7279\u6027" }, //Add a new property. //enUS
    { "STEP_REMOVE_PROP_BTN_DESC", "\u79FB\u9664\u9078\u53D6\u7684\u7279\u6027" }, //Remove the selected property. //enUS
    { "STEP_ADD_PROP_BTN_DESC", "\u65B0\u589E\u6B64\u7279\u6027" }, //Add a new property. //enUS
    { "CONFIRM_CHANGE_TXN_MSG", "\u5373\u5C07\u5132\u5B58 Web \u4EA4\u6613. \u8981\u7E7C\u7E8C?" }, //"This will save the Web Transaction. Do you want to continue?", //enUS
    { "CHANGE_TXN_SUCCESS_MSG", "\u5DF2\u9806\u5229\u5132\u5B58 Web \u4EA4\u6613 \"{0}\"." }, //Successfully saved Web Transaction \"{0}\". //enUS
    { "STEP_POST_METHOD_SELECTION_ERR_MSG", "\u82E5\u8981\u5F35\u8CBC\u8CC7\u6599, \u8ACB\u5C07\u300CHTTP \u65B9\u6CD5\u300D\u8A2D\u6210 POST." }, //To post data, set \"HTTP Method\" to POST. //enUS
    { "WEBAPP_TASKS", "Web \u61C9\u7528\u7A0B\u5F0F\u4F5C\u696D" }, //Web Application Tasks //enUS
    { "STEPGROUP_PAGE_TEXT_1", "\u6B65\u9A5F\u7FA4\u7D44\u4E2D\u7684\u6B65\u9A5F\u6C92\u6709\u6392\u5E8F." }, //"Steps in the step group are not sequenced."
    { "NO_SUB_STEP_DEFINED", "\u672A\u5B9A\u7FA9\u76F8\u95DC\u6B65\u9A5F" }, // No Sub-Steps Defined
    { "SUB_STEPS", "\u76F8\u95DC\u6B65\u9A5F" }, //substeps on_US
    
    { "HTTP_STEP_REQ_USER_ACTION_DEF_LABEL", "\u6B65\u9A5F {0}" },  // "User Action {0}"
    { "HTTP_STEP_REQ_302_REDIRECT_DEF_LABEL", "302 \u91CD\u5C0E {0}" }, // "HTTP 302 Redirect {0}",
    { "HTTP_STEP_REQ_META_EQUIV_REDIRECT_DEF_LABEL", "\u8D85\u5143 Equiv \u91CD\u5C0E {0}" },//"HTML META EQUIV Redirect {0}",
    { "HTTP_STEP_REQ_SCRIPT_REDIRECT_DEF_LABEL", "JavaScript \u91CD\u5C0E {0}" },//"Javascript Redirect {0}",
    { "HTTP_STEP_REQ_ONLOAD_SUBMIT_DEF_LABEL", "\u8F09\u5165\u9001\u51FA {0}" },//"onLoad or Submit {0}"
    { "HTTP_STEP_REQ_DEPENDENT_FRAME_DEF_LABEL", "\u6846\u67B6 {0}" },
    { "HTTP_STEP_REQ_UNKNOWN_MODE_DEF_LABEL", "\u6B65\u9A5F {0}" },//"User Action {0}"
    
    { "HTTP_STEP_MUST_BE_A_USER_ACTION", "\u8981\u6C42\u6A21\u5F0F\u5FC5\u9808\u8A2D\u70BA\u6700\u4E0A\u5C64\u6B65\u9A5F\u7684\u4F7F\u7528\u8005\u52D5\u4F5C." },//"Request mode must be set to user-action for top-level step."
    { "HTTP_STEP_MUST_NOT_BE_A_USER_ACTION", "\u8981\u6C42\u6A21\u5F0F\u4E0D\u53EF\u8A2D\u70BA\u76F8\u95DC\u6B65\u9A5F\u7684\u4F7F\u7528\u8005\u52D5\u4F5C."},//"Request mode cannot be set to user-action for sub-step."
    { "HTTP_STEP_MUST_BE_A_USER_ACTION_IN_CREATE", "\u5EFA\u7ACB\u6700\u4E0A\u5C64\u6B65\u9A5F\u6642, \u8981\u6C42\u6A21\u5F0F\u5FC5\u9808\u662F\u4F7F\u7528\u8005\u52D5\u4F5C." },//"Request mode must be user-action when creating top-level step."
    { "HTTP_STEP_MUST_NOT_BE_A_USER_ACTION_CREATE", "\u5EFA\u7ACB\u76F8\u95DC\u6B65\u9A5F\u6642, \u8981\u6C42\u6A21\u5F0F\u4E0D\u53EF\u4EE5\u662F\u4F7F\u7528\u8005\u52D5\u4F5C."},//"Request mode cannot be user-action when creating sub-step."
    
    { "HTTP_STEP_TO_USER_ACTION_CONFIRM_MSG", "\u6B65\u9A5F {0} \u5DF2\u7D93\u79FB\u81F3\u6700\u4E0A\u5C64." },//"Step {0} will be moved to top."
    { "HTTP_STEP_TO_NON_USER_ACTION_CONFIRM_MSG", "\u6B65\u9A5F {0} \u5DF2\u7D93\u79FB\u81F3\u6B65\u9A5F {1} \u4F5C\u70BA\u76F8\u95DC\u6B65\u9A5F." },//"Step {0} will be moved to be a sub-step of Step {1}."
    
    { "HTTP_STEP_TO_USER_ACTION_TIP", "\u5C07\u8981\u6C42\u6A21\u5F0F\u8B8A\u66F4\u70BA\u4F7F\u7528\u8005\u52D5\u4F5C\u6642, \u6703\u5C07\u6B64\u6B65\u9A5F\u79FB\u81F3\u6700\u4E0A\u5C64." },//"Changing request mode to user action will cause the step to be moved to top level."
    { "HTTP_STEP_TO_NON_USER_ACTION_TIP", "\u5C07\u8981\u6C42\u6A21\u5F0F\u8B8A\u66F4\u70BA\u975E\u4F7F\u7528\u8005\u52D5\u4F5C, \u6703\u5C07\u6B64\u6B65\u9A5F\u79FB\u81F3\u4E0A\u4E00\u500B\u6B65\u9A5F\u4F5C\u70BA\u76F8\u95DC\u6B65\u9A5F." },//"Changing request mode to non user action will cause the step to be moved as a sub-step of the preceding step."
    { "HTTP_STEP_NO_FIRST_USER_ACTION_ERR", "\u4E4B\u524D\u7684\u6B65\u9A5F\u90FD\u4E0D\u662F\u4F7F\u7528\u8005\u52D5\u4F5C, \u6240\u4EE5\u7121\u6CD5\u5C07\u8981\u6C42\u6A21\u5F0F\u8B8A\u66F4\u70BA\u975E\u4F7F\u7528\u8005\u52D5\u4F5C." },//"Cannot change request mode to non user action because no preceding steps are user actions."
    { "HTTP_STEP_FIRST_IS_NOT_USER_ACTION_ERR", "\u7B2C\u4E00\u500B\u6B65\u9A5F\u4E0D\u662F\u4F7F\u7528\u8005\u52D5\u4F5C." },//"First step is not user action."
    { "HTTP_STEP_TREE_CONTAINS_DUPLICATE_ENTRIES", "\u6B65\u9A5F\u968E\u5C64\u5305\u542B\u91CD\u8907\u7684\u6B65\u9A5F." },//"Step tree contains duplicate entries."
    { "HTTP_STEP_INCORRECT_PARENT_ERR", "\u7236\u9805\u6B65\u9A5F\u672A\u5305\u542B\u6B64\u6B65\u9A5F." },//"Parent step does not include this step."
    { "HTTP_STEP_NO_STEPS_ERR", "\u300CWeb \u4EA4\u6613\u300D\u81F3\u5C11\u5FC5\u9808\u8981\u6709\u4E00\u500B\u6B65\u9A5F." },//"Web transaction must have atleast one step."
    { "HTTP_STEP_PARENT_NOT_FOUND_ERR_MSG", "\u627E\u4E0D\u5230\u7236\u9805\u6B65\u9A5F." },//"Could not find parent step."
    { "HTTP_STEP_MALFORMED_STEPGROUP_ERR_MSG", "\u6B65\u9A5F\u7684\u6240\u6709\u5B50\u9805\u4E0D\u5168\u662F\u6B65\u9A5F\u7FA4\u7D44\u7684\u6210\u54E1." },//"All the children of a step are not members of a step group."
    { "HTTP_STEP_LOOP_FOUND_ERR_MSG", "\u6B65\u9A5F\u968E\u5C64\u5305\u542B\u8FF4\u5708." },//"Step tree contains loop(s)."
    { "TXN_DUP_NAME_IN_STEPS_AND_GROUPS_ERR_MSG", "\u627E\u5230\u91CD\u8907\u7684\u6B65\u9A5F\u540D\u7A31\u548C\u6B65\u9A5F\u7FA4\u7D44\u540D\u7A31 {0}."},//"Duplicate name found for steps and step groups {0}."
    { "RECORD_WEB_TRANSACTION", "\u9304\u88FD Web \u4EA4\u6613" }, //Record Web Transaction
    { "NAME_VALUE_PAIR_NAME_MANDATORY", "\u5FC5\u9808\u8F38\u5165\u540D\u7A31" },//"Name is mandatory"
    { "NAME_VALUE_PAIR_NAME_INVALID", "\u7121\u6548\u7684\u540D\u7A31 \"{0}\", \u53EA\u80FD\u5305\u542B\u6587\u6578\u5B57\u5B57\u5143\u6216 \"_\""},//"Invalid Name \"{0}\", can only contain alphanumeric characters or _"
    { "NAME_VALUE_PAIR_NAME_INVALID2", "\u540D\u7A31 \"{0}\" \u7121\u6548, \u4E0D\u80FD\u5305\u542B\u53F3\u5217\u5B57\u5143: {1}"},//"Name \"{0}\" is invalid, it cannot contain the following characters: {1}"
    { "NAME_VALUE_PAIR_NAME_DUPLICATE", "\u4E0D\u5141\u8A31\u91CD\u8907\u7684\u540D\u7A31"},//"Duplicate names are not allowed"
    { "MUST_RENTER_NAME_VALUE_PAIR", "\u5FC5\u9808\u91CD\u65B0\u8F38\u5165\u5168\u90E8\u7684 {0}" },//"must reenter all {0}"
    { "SENSITIVE_VALUES_TIP1", "\u60A8\u53EF\u4EE5\u4F7F\u7528\u6B64\u8868\u683C\u4F86\u96B1\u85CF\u300C\u5F35\u8CBC\u8CC7\u6599\u300D\u4E2D\u7684\u6A5F\u5BC6\u8CC7\u8A0A." },//"You can use this table to hide sensitive information in Post Data."
    { "SENSITIVE_VALUES_TIP2", "\u4F8B\u5982,\u300C\u5F35\u8CBC\u8CC7\u6599\u300D\u53EF\u80FD\u5305\u542B\u4E00\u500B\u503C\u70BA \"welcome\" \u7684\u5BC6\u78BC. \u82E5\u8981\u96B1\u85CF\u9019\u500B\u503C:" },//"For exampple, Post Data may contain a password with value \"welcome\". To hide this value:"
    { "SENSITIVE_VALUES_TIP2_POINT_1", "1. \u6309\u4E00\u4E0B\u300C\u65B0\u589E\u300D\u4F86\u65B0\u589E\u9805\u76EE\u81F3\u6B64\u8868\u683C." },//"Add a new entry to this table by clicking on the \"Add\" button."
    { "SENSITIVE_VALUES_TIP2_POINT_2", "2. \u5728\u540D\u7A31\u8CC7\u6599\u6B04\u4E2D\u8F38\u5165 \"PASSWORD1\"." },//"Enter \"PASSWORD1\" in the name column".
    { "SENSITIVE_VALUES_TIP2_POINT_3", "3. \u5728\u503C\u8CC7\u6599\u6B04\u4E2D\u8F38\u5165 \"welcome\"." },//"Enter \"welcome\" in the value column".
    { "SENSITIVE_VALUES_TIP2_POINT_4", "4. \u5728\u300C\u5F35\u8CBC\u8CC7\u6599\u300D\u6B04\u4F4D\u4E2D, \u5C07 \"password=welcome\" \u53D6\u4EE3\u70BA \"password=[PASSWORD1].\"" },//in post data, replace \"password=welcome\" by \"password=[PASSWORD1]."
    { "SENSITIVE_VALUES_TEMPLATE_TIP1", "\u6B64\u8655\u986F\u793A\u8207\u6A23\u677F\u8B8A\u6578\u95DC\u806F\u7684\u6A5F\u5BC6\u6B04\u4F4D. Oracle \u5EFA\u8B70\u5C07\u5C6C\u65BC\u9019\u4E9B\u7684\u6BCF\u4E00\u500B\u6B04\u4F4D\u8207\u4E00\u500B\u6A23\u677F\u8B8A\u6578\u95DC\u806F, \u4E26\u4E14\u4E0D\u8981\u7559\u767D." },
    { "NO_SENSITIVE_VALUES_DEFINED", "\u672A\u5B9A\u7FA9\u6A5F\u5BC6\u503C" },//No sensitive values defined
    { "ADD_SENSITIVE_VALUES_BTN_DESC", "\u65B0\u589E\u6A5F\u5BC6\u503C" },//Add sensitive values
    { "REMOVE_SENSITIVE_VALUES_BTN_DESC", "\u79FB\u9664\u9078\u53D6\u7684\u6A5F\u5BC6\u503C" },//Remove selected sensitive value
    { "MULTIVALUES_EMPTY_VALUE", "\u4E0D\u5141\u8A31\u7A7A\u503C" },//Empty value not allowed
    { "TXN_DHTML_ACTIONS", "DHTML \u547D\u4EE4\u6A94" },//DHTML Scripts
    { "DHTML_ACTION_TYPE_SELECTION_MSG", "<\u9078\u53D6\u985E\u578B>" }, //<select type>
    
    { "DHTML_ACTIONS_EMPTY_ACTION", "\u4E0D\u5141\u8A31\u7A7A\u767D\u52D5\u4F5C" },//"Empty action not allowed"
    { "DHTML_ACTIONS_MALFORMED_ACTION", "\u52D5\u4F5C {0} \u4E0D\u6B63\u78BA"  },//"Action {0} is malformed"
    { "DHTML_ACTIONS_MISSING_ATTR", "\u52D5\u4F5C {0} \u907A\u6F0F\u5FC5\u8981\u7684\u5C6C\u6027: {1}" },//"Action {0} is missing required attribute: {1}"
    { "DHTML_ACTIONS_INVALID_ATTR_NAME", "\u5C6C\u6027\u540D\u7A31 \"{0}\" \u5C0D\u52D5\u4F5C {1} \u800C\u8A00\u7121\u6548"},//"Attribute name \"{0}\" is invalid for action {1}"
    { "DHTML_ACTIONS_INVALID_ATTR_VALUE", "\u5C6C\u6027 {1} \u7684\u503C \"{0}\" \u5C0D\u52D5\u4F5C {2} \u800C\u8A00\u7121\u6548"},//"Value \"{0}\" for attribute {1} is invalid for action {2}"
    { "TXN_PLAYBACK_MODE", "\u64AD\u653E\u6A21\u5F0F" },//Playback Mode
    { "TXN_PLAYBACK_MODE_HTTP_REQUESTS", "\u8981\u6C42\u6A21\u64EC" }, //Request simulation
    { "TXN_PLAYBACK_MODE_DHTML_SCRIPT", "\u700F\u89BD\u5668\u6A21\u64EC" }, //Browser simulation
    { "TXN_PLAYBACK_MODE_CHANGE", "\u5132\u5B58\u4EA4\u6613\u5F8C, \u5373\u7121\u6CD5\u8B8A\u66F4\u64AD\u653E\u6A21\u5F0F." },//"Playback mode cannot be changed after creating the transaction."
    { "TXN_RECORDER_PREINSTALL_WAIT", "\u6B63\u5728\u4E0B\u8F09\u9304\u88FD\u7A0B\u5F0F, \u8ACB\u7A0D\u5019. \u9019\u9805\u4F5C\u696D\u53EF\u80FD\u9700\u8981\u5E7E\u79D2\u9418\u7684\u6642\u9593." },//"Downloading recorder. Please be patient as this may take several minutes."
    { "TXN_RECORDER_PREINSTALL_WAIT2", "\u6B63\u5728\u4E0B\u8F09\u64AD\u653E\u5F15\u64CE, \u8ACB\u7A0D\u5019.  \u9019\u9805\u4F5C\u696D\u53EF\u80FD\u9700\u8981\u5E7E\u79D2\u9418\u7684\u6642\u9593." },//"Downloading playback engine.  Please be patient as this may take several minutes."
    { "TXN_RECORDER_ACTIVEX_SETTINGS", "\u6AA2\u67E5 ActiveX \u8A2D\u5B9A\u503C." },//Check ActiveX settings.
    { "TXN_RECORDER_ADDRESS_BAR", "\u9032\u884C\u9304\u88FD\u6642, \u7DB2\u5740\u5217\u548C\u529F\u80FD\u8868\u5217\u5C07\u5728\u8F38\u5165\u7B2C\u4E00\u500B URL \u4E4B\u5F8C\u96B1\u85CF\u8D77\u4F86." },//"The browser's address bar and toolbar will be hidden after entering the first URL."
    { "TXN_RECORDER_BACK_BUTTON", "\u8ACB\u52FF\u5728\u9032\u884C\u9304\u88FD\u7684\u904E\u7A0B\u4E2D\u6309\u700F\u89BD\u5668\u7684\u300C\u4E0A\u4E00\u9801\u300D\u6309\u9215." },//"Do not use the browser's back button during the recording."
    { "TXN_RECORDER_LOG_OUT", "\u5982\u679C\u60A8\u7684 Web \u61C9\u7528\u7A0B\u5F0F\u9700\u8981\u767B\u5165, \u8ACB\u52D9\u5FC5\u5728\u9032\u884C\u9304\u88FD\u6642\u767B\u51FA." },//"If your web application requires you to log in, be sure to log out during the recording."
    { "TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION_MSG", "\u9078\u53D6\u8981\u8B93\u4FE1\u6A19 (Beacon) \u6AA2\u67E5\u662F\u5426\u5B58\u5728\u7684\u5B57\u4E32. \u5982\u6B64, \u53EF\u4EE5\u78BA\u4FDD\u4FE1\u6A19\u6B63\u78BA\u64AD\u653E Web \u4EA4\u6613. \u60A8\u7A0D\u5F8C\u53EF\u4EE5\u5728\u300C\u6210\u529F\u5B57\u4E32\u300D\u5E95\u4E0B, \u66FF\u6BCF\u4E00\u500B\u6B65\u9A5F\u9032\u884C\u9019\u9805\u8B8A\u66F4." },//Pop-Up Select strings to see if they exist. This ensure that the beacon plays back the web transaction correctly. You can make this change on a per-step basis below in the Success Strings
    { "TXN_RECORDER_SUCCESS_STRINGS_SUGGESTION", "\u6210\u529F\u5B57\u4E32\u5EFA\u8B70" },//Success Strings Suggestion
    { "TXN_RECORDER_COMPATIBLE_MODE", "\u8207 10.2.0.3 \u6216\u66F4\u820A\u7248\u672C\u7684\u4FE1\u6A19 (Beacon) \u76F8\u5BB9" },//Compatible with 10.2.0.3 and older Beacons
    { "TXN_RECORDER_LOGGING", "\u8A18\u9304\u65E5\u8A8C" },//Logging
    { "TXN_RECORDER_LOGGING_TEXT", "\u9032\u884C\u9304\u88FD\u6642, \u8ACB\u7B49\u5F85\u9801\u9762\u5B8C\u5168\u8F09\u5165. \u6BCF\u6B21\u9801\u9762\u5B8C\u5168\u8F09\u5165\u4E26\u5206\u6790\u4E4B\u5F8C, \u60A8\u5C31\u6703\u5728\u6B64\u8655\u898B\u5230\u4E00\u5247\u8A0A\u606F." },// While recording, please wait for page to load fully. After each page is loaded fully and analyzed, you will see a message here.
    { "TXN_RECORDER_PAGE_LOADED", "\u9801\u9762\u5DF2\u8F09\u5165" },//Page loaded
    { "BEACON_COMPATIBILITY_TEXT1", "\u6B64\u64AD\u653E\u6A21\u5F0F\u53EA\u80FD\u5F9E Windows \u4E0A\u57F7\u884C\u7684 {0} \u6216\u66F4\u65B0\u7248\u672C\u7684\u4FE1\u6A19 (Beacon) \u57F7\u884C." },//This mode cannot play transaction from Beacon prior to version 10.2.0.3 running on Windows.
    { "BEACON_COMPATIBILITY_TEXT2", "\u300CWeb \u4EA4\u6613\u300D\u6E2C\u8A66\u4F7F\u7528 10.2.0.3 \u7248\u672C\u4FE1\u6A19 (Beacon) \u4E0D\u652F\u63F4\u7684\u9032\u968E\u529F\u80FD." },//"This web transaction uses advanced features not supported by Beacon version 10.2.0.3." 
    { "NO_DHTML_SCRIPT", "\u81F3\u5C11\u8981\u6709\u4E00\u500B\u5305\u542B\u6709\u6548\u300CDHTML \u547D\u4EE4\u6A94\u300D\u7684\u6B65\u9A5F." },//"At least one step with a valid DHTML script is required."
    { "RECOMMENDED_PLAYBACK_MODE", "\u6839\u64DA\u9304\u88FD\u5206\u6790, \u5DF2\u9078\u64C7 {0} \u4F5C\u70BA\u6B64\u4EA4\u6613\u7684\u64AD\u653E\u6A21\u5F0F." },//"Based on the recording analysis, {0} has been selected as a suitable playback mode for this transaction."
    { "REQUEST_SIMULATION_TEXT", "\u85C9\u7531\u50B3\u9001\u4E00\u7CFB\u5217 HTTP \u8981\u6C42\u4F86\u64AD\u653E Web \u4EA4\u6613." },//"Plays back web transaction by sending a series of HTTP requests."
    { "BROWSER_SIMULATION_TEXT", "\u4F7F\u7528\u6A21\u64EC\u6BCF\u500B\u9375\u76E4\u6216\u6ED1\u9F20\u52D5\u4F5C\u7684\u700F\u89BD\u5668\u5F0F\u5F15\u64CE\u64AD\u653E Web \u4EA4\u6613." },//"Plays back web transaction using a browser-based engine that simulates every keystroke or mouse action."
    { "URL_REGEX_VAR_TEXT", "URL \u53EF\u4EE5\u5305\u542B\u5148\u524D\u6B65\u9A5F (\u901A\u5E38\u662F\u4E0A\u4E00\u500B\u6B65\u9A5F) \u4E2D\u5B9A\u7FA9\u7684\u300C\u4E00\u822C\u8868\u793A\u5F0F\u8B8A\u6578\u300D, \u4F8B\u5982 [paramFor....]."},//"The URL can contain regular expression variables defined in previous steps (usually the previous step) e.g: [paramFor....]."
    { "INSTALL_WAIT", "\u8ACB\u7A0D\u5019" },
  };
}
