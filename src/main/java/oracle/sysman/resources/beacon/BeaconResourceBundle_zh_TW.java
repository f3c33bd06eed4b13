/*
 * Supplies Traditional Chinese (Taiwan) display text for beacon monitoring screens, covering
 * labels, column headers, confirmation prompts and validation and error messages, each keyed by a
 * fixed upper-case string. ResourceBundle.getBundle picks this class when the requested locale is
 * zh_TW and the base name is oracle.sysman.resources.beacon.BeaconResourceBundle, and it falls
 * back to parent bundles, if any exist, for keys missing here. getContents hands the static
 * key/value table to ListResourceBundle, which turns it into a map the first time a key or the key
 * set is requested, and getString or getObject then read from that map.
 */
package oracle.sysman.resources.beacon;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only member that has to be written. The
 * _zh_TW suffix is what ResourceBundle.getBundle matches against the locale, so renaming the class
 * or moving its package stops it from being found. getBundle creates the class by reflection,
 * which is why it stays public and keeps the implicit public no-argument constructor.
 */
public class BeaconResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup table, and each row must be a
   * two-element array of a String key and a value. It returns the shared static array itself
   * rather than a copy, so anything that changes a row changes the text for every caller that
   * reads the table afterwards.
   */
  public Object[][] getContents()
  {
    // No per-instance state is involved, so every instance of this bundle exposes the same table.
    return contents;
  }

  /**
   * Each row is {key, value}, and a null key or null value makes ListResourceBundle throw
   * NullPointerException when it builds its map. Several keys appear more than once, among them
   * AVGRSPTIME (three times), TIMEOUT, PACKETNUM, URL, HOP, TIME, SHOWDETAILS, PINGDATATABLENAME
   * and WEBSITES_HEADER. The map is filled row by row, so the last row for a key is the one
   * getString returns. For example, PACKETNUM resolves to its second row and TIMEOUT to its later
   * row, whose value differs from the first. Rows such as BCN_GET_METRIC_ERR_MSG contain {0},
   * which java.text.MessageFormat replaces with its first argument when the text is formatted that
   * way. Because the field is package-private and final only as a reference, other classes in this
   * package can read or modify its rows.
   */
  static final Object[][] contents =
        {
          { "BEACON",                  "\u4fe1\u6a19 (Beacon)" },
          { "STATE",                   "\u72c0\u614b" },
          { "DATA",                    "\u8cc7\u6599" },
          { "ADD",                     "\u65b0\u589e" },
          { "CREATE",                  "\u5efa\u7acb" },
          { "REMOVE",                  "\u79fb\u9664" },
          { "SYNC",                    "\u540c\u6b65" },
          { "EDIT",                    "\u7de8\u8f2f" },
          { "DELETE",                  "\u522a\u9664" },
          { "COLLECT",                 "\u6536\u96c6" },
          { "CANCEL",                  "\u53d6\u6d88" },
          { "OK",                      "\u78ba\u5b9a" },
          { "YES",                     "\u662f" },
          { "NO",                      "\u5426" },         
        
          { "UP",                      "\u4f7f\u7528\u4e2d" },  
          { "DOWN",                    "\u505c\u7528\u4e2d" },  
          { "UNKNOWN",                 "\u4e0d\u660e" },

          { "MNGBCN",                   "\u7ba1\u7406\u4fe1\u6a19 (Beacon)" },
          { "DETAILS",                  "\u8a73\u7d30\u8cc7\u8a0a" },
          { "STATUS",                   "\u72c0\u614b" },
          { "PINGHDR",                  "\u7db2\u8def\u6e2c\u8a66" },
          { "PING",                     "\u5075\u6e2c" },
          { "GET",                      "\u53d6\u5f97" },
          { "HOST",                     "\u4e3b\u6a5f" },
          { "HOSTNAME",                 "\u4e3b\u6a5f\u540d\u7a31" },
          { "HOSTNAME_IP",              "\u4e3b\u6a5f\u540d\u7a31/IP" },
          { "HOSTNAME_IP_ADDRESS",      "\u4e3b\u6a5f\u540d\u7a31/IP \u4f4d\u5740" },
          { "NAME",                     "\u540d\u7a31" },
          { "NUMPACKETS",               "\u5c01\u5305\u6578\u76ee" },
          { "AVGTIME",                  "\u5e73\u5747\u6642\u9593 (\u6beb\u79d2)" },
          { "PKTDROPPCT",               "\u907a\u5931\u7684\u5c01\u5305 (%)" },
          { "REACH",                    "\u53ef\u9023\u7dda" },
          { "UNREACH",                  "\u7121\u6cd5\u9023\u7dda" },
          { "FAILED",                   "\u5931\u6557" },
          { "TRACEROUTE",               "\u8ffd\u8e64\u8def\u5f91" },       
          { "TRANSACTION",              "\u4ea4\u6613" },  
          { "HTTPRESPONSE",             "HTTP \u56de\u61c9" },
          { "PINGTIME",                 "\u5075\u6e2c\u6642\u9593" }, 
          { "DROPRATE",                 "\u5c01\u5305\u522a\u9664\u7387 (%)" },  
          { "HOSTSTATUS",               "\u4e3b\u6a5f\u72c0\u614b" },
          { "HTTPRSPTIME",              "HTTP \u56de\u61c9\u6642\u9593" },  
          { "CONNECTTIME",              "\u9023\u7dda\u6642\u9593 (\u6beb\u79d2)" },
          { "BASEPAGETIME",             "HTML \u6642\u9593" },
          { "IMAGETIME",                "\u5167\u5bb9\u6642\u9593" },  
          { "AVGRSPTIME",   "\u5e73\u5747\u9801\u9762\u56de\u61c9" },                                  
          { "NUMHOPS",      "\u8e8d\u9ede\u6578\u76ee" },
          { "LASTHOP",      "\u4e0a\u6b21\u6210\u529f\u4e3b\u6a5f" },
          { "SHOWDETAILS",  "\u986f\u793a\u8a73\u7d30\u8cc7\u8a0a" },
          { "HOP",          "\u8e8d\u9ede" },
          { "PACKETNUM",    "\u5c01\u5305\u6578\u76ee" },
          { "INTERMEDIATE_HOST","\u4e2d\u4ecb\u4e3b\u6a5f" },
          { "INTERMEDIATE_IP","\u4e2d\u4ecb IP" },
          { "TIME",         "\u6642\u9593 (\u6beb\u79d2)" },
          { "AUTHCONFIGURATION", "\u8a8d\u8b49\u7d44\u614b" },
          { "CONFIGURATION", "\u7d44\u614b" },
          { "RESULTS",          "\u7d50\u679c" },
          { "ERROR",           "\u932f\u8aa4" },
          { "INTERNAL_ERR",      "\u5167\u90e8\u932f\u8aa4" },

          { "URL",              "URL" },
          { "STATUS_DESC",    "\u72c0\u614b\u8aaa\u660e" },
          { "CONNECT_TIME",       "\u9023\u7dda\u6642\u9593 (\u6beb\u79d2)" },
          { "FIRST_BYTE_TIME","\u7b2c\u4e00\u500b\u4f4d\u5143\u7d44\u6642\u9593 (\u6beb\u79d2)" },
          { "BASE_PAGE_TIME", "HTML \u6642\u9593 (\u6beb\u79d2)" },
          { "IMAGE_TIME", "\u5167\u5bb9\u6642\u9593 (\u6beb\u79d2)" },
          { "REDIRECT_TIME", "\u91cd\u5c0e\u6642\u9593 (\u6beb\u79d2)" },

          { "MAX_RESP_TIME", "\u6700\u6162\u7684\u9801\u9762\u56de\u61c9 (\u6beb\u79d2)" },
          { "AVG_RESP_TIME", "\u5e73\u5747\u9801\u9762\u56de\u61c9 (\u6beb\u79d2)" },
          { "MAX_RESP_TIME_SEC", "\u6700\u6162\u7684\u9801\u9762\u56de\u61c9 (\u79d2)" },
          { "AVG_RESP_TIME_SEC", "\u5e73\u5747\u9801\u9762\u56de\u61c9 (\u79d2)" },
          { "COMPUTED_RESP_TIME", "\u8a08\u7b97\u7684\u56de\u61c9\u6642\u9593 (\u6beb\u79d2)" },
          { "TOT_RESP_TIME", "\u7e3d\u5171\u4ea4\u6613\u6642\u9593 (\u6beb\u79d2)" },
          { "AVG_CONNECT_TIME", "\u5e73\u5747\u9023\u7dda\u6642\u9593 (\u6beb\u79d2)" },
          { "AVG_FIRST_BYTE_TIME", "\u5e73\u5747\u7b2c\u4e00\u500b\u4f4d\u5143\u7d44\u6642\u9593 (\u6beb\u79d2)" },

          { "PING_HTTP_HDR", "URL \u6e2c\u8a66" },
          { "REALM",         "\u7bc4\u570d" },
          { "USER",         "\u4f7f\u7528\u8005\u540d\u7a31" },
          { "PWD",           "\u5bc6\u78bc" },
          { "AUTH_REALM",         "\u8a8d\u8b49\u7bc4\u570d" },
          { "AUTH_USER",         "\u8a8d\u8b49\u4f7f\u7528\u8005\u540d\u7a31" },
          { "AUTH_PWD",           "\u8a8d\u8b49\u5bc6\u78bc" },

          { "AVGRSPTIME",   "\u5e73\u5747\u9801\u9762\u56de\u61c9" }, 
          { "TIMEOUT",      "\u903e\u6642" },
          { "TTL",          "\u5b58\u7559\u6642\u9593\u4e0a\u9650" },
          { "SHOWDETAILS",  "\u986f\u793a\u8a73\u7d30\u8cc7\u8a0a" },
          { "HOP",          "\u8e8d\u9ede" },
          { "PACKETNUM",    "\u5c01\u5305\u7de8\u865f" },
          { "INTERMEDIATE_HOST","\u4e2d\u4ecb\u4e3b\u6a5f" },
          { "INTERMEDIATE_IP","\u4e2d\u4ecb IP" },
          { "TIME",         "\u6642\u9593 (\u6beb\u79d2)" },

          { "URL",          "URL" },
          { "FIRSTBYTETIME","\u7b2c\u4e00\u500b\u4f4d\u5143\u7d44\u6642\u9593 (\u6beb\u79d2)" },
          { "TRANSFERRATE", "\u50b3\u8f38\u7387 (KB/\u79d2)" },
          { "ERRORDESC","\u932f\u8aa4\u8aaa\u660e" },

          { "IPADDR",           "IP \u4f4d\u5740" },
          { "BCNPROXYPORT",      "\u4ee3\u7406\u4e3b\u6a5f\u9023\u63a5\u57e0" },  
          { "BCNPROXYHOST",      "\u4ee3\u7406\u4e3b\u6a5f" },
          { "BCNDONTPROXYFOR",   "\u4e0d\u8981\u8a2d\u5b9a\u4ee3\u7406\u7db2\u57df" },
          { "PINGDATATABLENAME",   "\u7db2\u8def\u76e3\u770b\u6e05\u55ae" },
          { "HTTPRSPDATATABLENAME","URL \u76e3\u770b\u6e05\u55ae" },
          { "RESPONSETIME",   "\u56de\u61c9\u6642\u9593 (\u6beb\u79d2)" },
          { "PROPERTIES", "\u7279\u6027" },
          { "AVGRSPTIME",   "\u5e73\u5747\u9801\u9762\u56de\u61c9" },
          { "TRANSACTION_DELETION_STATUS", "\u4ea4\u6613\u522a\u9664\u72c0\u614b" },
          { "TRANSACTION_DELETION_FAILURE", "\u7121\u6cd5\u522a\u9664\u4ea4\u6613" },
          { "TRANSACTION_DELETION_SUCCESSFULL", "\u4ea4\u6613\u522a\u9664\u6210\u529f" },
          { "SUCCESS",   "\u6210\u529f" },
          { "CREATE_IP_TRANSACTION",   "\u65b0\u589e\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee" },
          { "CREATE_URL_TRANSACTION", "\u65b0\u589e URL \u76e3\u770b\u6e05\u55ae\u9805\u76ee" },
          { "EDIT_IP_TRANSACTION", "\u7de8\u8f2f\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee" },
          { "EDIT_URL_TRANSACTION", "\u7de8\u8f2f URL \u76e3\u770b\u6e05\u55ae\u9805\u76ee" },
          { "IP_ADDRESS", "IP \u4f4d\u5740" },
          { "INTERVAL", "\u9593\u9694 (\u5206\u9418)" },
          { "TIMEOUT", "\u903e\u6642 (\u6beb\u79d2)" },
          { "PACKETS_DROPPED", "\u907a\u5931\u7684\u5c01\u5305\u6578\u76ee" },
          { "WARNING_THRESHOLD", "\u8b66\u544a\u81e8\u754c\u503c" },
          { "CRITICAL_THRESHOLD", "\u56b4\u91cd\u6027\u81e8\u754c\u503c" },
          { "WARNING_THRESHOLD_MS", "\u8b66\u544a\u6027\u81e8\u754c\u503c (\u6beb\u79d2)" },
          { "CRITICAL_THRESHOLD_MS", "\u56b4\u91cd\u6027\u81e8\u754c\u503c (\u6beb\u79d2)" },
          { "APPLY", "\u5957\u7528" },
          { "REVERT", "\u56de\u5fa9" },
          { "ERROR_HEADER", "\u66f4\u6b63\u4e0b\u5217\u932f\u8aa4:" },
          { "SELECT", "\u9078\u53d6" },
          { "COLLECTION", "\u96c6\u5408" },
          { "GENERAL", "\u4e00\u822c" },
          { "THRESHOLDS", "\u81e8\u754c\u503c" },
          { "ADVANCED", "\u9032\u968e" },
          { "TRANSACTION_CREATION_RESULTS", "\u4ea4\u6613\u5efa\u7acb\u7d50\u679c" },
          { "TRANSACTION_CREATION_FAILURE", "\u4ea4\u6613\u5efa\u7acb\u5931\u6557" },
          { "TRANSACTION_CREATION_SUCCESSFULL", "\u4ea4\u6613\u5efa\u7acb\u6210\u529f" },


          { "TRANSACTION_UPDATE_RESULTS", "\u4ea4\u6613\u66f4\u65b0\u7d50\u679c" },
          { "TRANSACTION_UPDATE_FAILURE", "\u4ea4\u6613\u66f4\u65b0\u5931\u6557" },
          { "TRANSACTION_UPDATE_SUCCESSFULL", "\u4ea4\u6613\u66f4\u65b0\u6210\u529f" },

          { "DELETE_TRANSACTION_CONFIRMATION", "\u522a\u9664\u4ea4\u6613\u78ba\u8a8d" },   

          { "DELETE_HOST_IP_CONFIRMATION", "\u522a\u9664\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee\u78ba\u8a8d" },  

          { "DELETE_URL_CONFIRMATION", "\u522a\u9664 URL \u76e3\u770b\u6e05\u55ae\u9805\u76ee\u78ba\u8a8d" },  

          { "CONFIRM_DELETE_TITLE", "\u78ba\u8a8d\u522a\u9664" },   

          { "CONFIRM_DELETE_TRANSACTION_MESSAGE", "\u78ba\u5b9a\u8981\u522a\u9664\u9019\u9805\u4ea4\u6613?" },   

          { "CONFIRM_DELETE_HOST_IP_MESSAGE", "\u78ba\u5b9a\u8981\u522a\u9664\u6b64\u300c\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d?" },   

          { "CONFIRM_DELETE_URL_MESSAGE", "\u78ba\u5b9a\u8981\u522a\u9664\u6b64\u300cURL \u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d?" },   

          { "NO_BCNS_MSG", "\u6c92\u6709\u4fe1\u6a19 (Beacon)" },

          { "PROP_NAME", "\u7279\u6027\u540d\u7a31" },  
          { "PROP_VALUE", "\u7279\u6027\u503c" },  

          { "USE", "\u4f7f\u7528" },
          { "DEFINES_AVAILABILITY", "\u5b9a\u7fa9\u4f7f\u7528\u72c0\u614b" },
          { "COLLTIMESTAMP", "\u6536\u96c6\u6642\u9593" },

          { "BEACON_HOME_PAGE",   "\u4fe1\u6a19 (Beacon) \u9996\u9801" },
          { "BEACON_RUN_TXN",   "\u57f7\u884c\u4ea4\u6613" },
          { "METRIC", "\u6e2c\u91cf\u7d50\u679c" },
          { "BEACON_SYNC_TITLE",   "\u540c\u6b65\u4fe1\u6a19 (Beacon)" },
          { "INSYNC",   "\u540c\u6b65" },
          { "NOTINSYNC",   "\u4e0d\u540c\u6b65" },

          { "SEVERITY",   "\u8b66\u793a" },

          { "INTERACTIVE_TITLE",   "\u6e2c\u8a66" },
          { "SYNC_HEADER",  "\u540c\u6b65\u76ee\u6a19" },
          { "DEFAULT_URL_FORMAT",   "http://" },
          { "HIT_NOW_BUTTON_LABEL",  "\u7acb\u5373\u6309\u4e0b" },


          { "SYNCSTATUS",   "\u4fe1\u6a19 (Beacon) \u72c0\u614b" },
          { "SYNCSTATE",  "\u540c\u6b65\u72c0\u614b" },
          { "TEST_RESPONSE",   "\u6e2c\u8a66\u56de\u61c9" },
          { "TEST_ROUTE",  "\u6e2c\u8a66\u8def\u5f91" },

          { "MEMBER_BEACONS",   "\u6210\u54e1\u4fe1\u6a19 (Beacon)" },
          { "AVAILABLE_BEACONS",  "\u53ef\u7528\u7684\u4fe1\u6a19 (Beacon)" },

          { "BEACONS_HEADER",   "\u4fe1\u6a19 (Beacon)" }, 

          { "PINGDATATABLENAME",   "\u7db2\u8def\u76e3\u770b\u6e05\u55ae" },
          { "HTTPRSPDATATABLENAME","URL \u76e3\u770b\u6e05\u55ae" },

          { "TXNNAME",   "\u540d\u7a31" },  
          { "PINGPROP",   "\u7db2\u8def\u56de\u61c9" },  
          { "TRACEROUTEPROP",   "\u7db2\u8def\u8def\u7531" },
          { "HTTPRESPONSEPROP",   "HTTP \u56de\u61c9" },

          { "GO",   "\u57f7\u884c" },

          { "BLACKOUT",   "\u4e2d\u65b7\u4e2d" },

          { "NAME_CANNOT_BE_EMPTY_ERROR", "\u540d\u7a31\u4e0d\u53ef\u4ee5\u662f\u7a7a\u767d." },

          { "IP_CANNOT_BE_EMPTY_ERROR", "\u4e3b\u6a5f\u540d\u7a31/IP \u4f4d\u5740\u4e0d\u80fd\u7a7a\u767d." },

          { "URL_CANNOT_BE_EMPTY_ERROR", "URL \u4e0d\u80fd\u7a7a\u767d." },  
          { "INVALID_URL_ERROR", "URL \u7121\u6548." },
          { "INTERVAL_CANNOT_BE_EMPTY_ERROR", "\u9593\u9694\u4e0d\u80fd\u7a7a\u767d." },  
          { "INVALID_INTERVAL_VALUE_ERROR","\u9593\u9694\u503c\u7121\u6548." },   
          { "NUMBER_OF_HOPS_ERROR", "\u5982\u679c\u70ba\u300c\u8e8d\u9ede\u6578\u76ee\u300d\u6307\u5b9a\u81e8\u754c\u503c, \u5247\u5fc5\u9808\u6838\u53d6\u300c\u8e8d\u9ede\u6578\u76ee\u300d\u7684\u6838\u53d6\u65b9\u584a." },               
          { "INVALID_NUMBER_OF_PACKETS_VALUE", "\u300c\u5c01\u5305\u6578\u76ee\u300d\u503c\u7121\u6548." },
          { "NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", "\u300c\u5c01\u5305\u6578\u76ee\u300d\u4e0d\u80fd\u7a7a\u767d." },
          { "INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", "\u300c\u5b58\u7559\u6642\u9593\u4e0a\u9650\u300d\u503c\u7121\u6548." },
          { "MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", "\u300c\u5b58\u7559\u6642\u9593\u4e0a\u9650\u300d\u4e0d\u80fd\u7a7a\u767d." },
          { "INVALID_TIMEOUT_ERROR", "\u300c\u903e\u6642\u300d\u503c\u7121\u6548." },
          { "TIMEOUT_CANNOT_BE_EMPTY_ERROR", "\u300c\u903e\u6642\u300d\u4e0d\u80fd\u7a7a\u767d." },

          { "FAILED_TO_ADD_IP_ERROR", "\u7121\u6cd5\u65b0\u589e\u300c\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d" },
          { "FAILED_TO_EDIT_IP_ERROR", "\u7121\u6cd5\u7de8\u8f2f\u300c\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d" },  
          { "FAILED_TO_DELETE_IP_ERROR", "\u7121\u6cd5\u522a\u9664\u300c\u7db2\u8def\u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d" },
          { "FAILED_TO_ADD_URL_ERROR", "\u7121\u6cd5\u65b0\u589e\u300cURL \u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d" }, 
          { "FAILED_TO_EDIT_URL_ERROR", "\u7121\u6cd5\u7de8\u8f2f\u300cURL \u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d" }, 
          { "FAILED_TO_DELETE_URL_ERROR", "\u7121\u6cd5\u522a\u9664\u300cURL \u76e3\u770b\u6e05\u55ae\u9805\u76ee\u300d" },  
          { "TIMEOUT_SECONDS", "\u903e\u6642 (\u79d2)" },
          { "TOTAL_BYTES", "\u7e3d\u4f4d\u5143\u7d44" },
          { "HTML_BYTES", "HTML \u4f4d\u5143\u7d44" },
          { "CONTENT_BYTES", "\u9801\u9762\u5167\u5bb9\u4f4d\u5143\u7d44" },
          { "REQUEST_COUNT", "\u8981\u6c42\u8a08\u6578" },
          { "CONTENT_COUNT", "\u9801\u9762\u5167\u5bb9\u8a08\u6578" },  
          { "REDIRECT_COUNT", "\u91cd\u5c0e\u8a08\u6578" },  
          { "BROKEN_COUNT", "\u4e2d\u65b7\u7684\u8a08\u6578" }, 
          { "BROKEN_DETAILS", "\u4e2d\u65b7\u7684\u5167\u5bb9" },  
          { "INVALID_PATH", "\u8def\u5f91\u7121\u6548: " },  

          { "BEACON_HOMEPAGE_TITLE", "\u4fe1\u6a19 (Beacon)" }, 
          { "TARGET_INEXISTENT", "\u4fe1\u6a19 (Beacon) \u4e0d\u5b58\u5728! \u8acb\u6aa2\u67e5\u7d44\u614b." }, 
          { "COMMUNICATION_ERROR", "\u901a\u8a0a\u932f\u8aa4! \u4fe1\u6a19 (Beacon) \u95dc\u9589\u6216\u7121\u6cd5\u9023\u7dda." },
          {"SYNC_STATUS", "\u540c\u6b65\u4f5c\u696d\u72c0\u614b" },
          {"TARGET_IN_USE", "\u76ee\u6a19\u6b63\u5728\u4f7f\u7528\u4e2d. \u8acb\u518d\u8a66\u4e00\u6b21." },
          {"BCN_IN_AVAIL", "\u4fe1\u6a19 (Beacon) \u5c6c\u65bc\u6b64\u7db2\u7ad9\u7684\u4f7f\u7528\u72c0\u614b! \u8acb\u5148\u5f9e\u4f7f\u7528\u72c0\u614b\u79fb\u9664." },
          {"BEACON_ALREADY_IN_SYNC", "\u76ee\u6a19\u5df2\u540c\u6b65\u4e2d." },
          {"NO_ALTERATIONS_MADE", "\u672a\u7f6e\u63db!" },
          {"NA", "N/A" },
          {"NOT_COLLECTED", "\u672a\u6536\u96c6" },
          
          {"HTTP_METRIC_TBL_HEADER", "\u56de\u61c9\u6e2c\u91cf\u7d50\u679c" },
          {"HTTP_CONTENT_TBL_HEADER", "\u56de\u61c9\u8a2d\u5b9a\u6a94" },    
          {"PERFORMANCE_HEADER", "\u76e3\u770b\u6e05\u55ae" }, 
          {"ADMINISTRATION_HEADER", "\u7ba1\u7406" }, 
          {"WEBSITES_HEADER", "\u76e3\u7763\u7684\u76ee\u6a19" }, 
          {"TARGET", "\u76ee\u6a19" },    
          {"TYPE", "\u985e\u578b" },    
          {"WEBSITES_HEADER", "\u76e3\u7763\u7684\u76ee\u6a19" }, 
          {"EM_TITLE", "Oracle Enterprise Manager" }, 

          {"BCN_TNX_COLL_CLEANUP_ERR_MSG", "\u7121\u6cd5\u5c07\u4fe1\u6a19 (Beacon) \u548c\u4fe1\u6a19\u96c6\u5408\u5f9e\u76ee\u6a19\u79fb\u9664." }, 

          {"INVALID_TRACE_PING_INPUT", "\u300c\u5c01\u5305\u6578\u76ee\u300d,\u300c\u5b58\u7559\u6642\u9593\u4e0a\u9650\u300d\u548c\u300c\u903e\u6642\u300d\u7b49\u503c\u5fc5\u9808\u5927\u65bc 0." }, 

          {"BROKEN_ELEMS_HDR",   "\u640d\u58de\u7684\u5143\u7d20" },
          
          {"BCN_RM_FAIL_PRIV", "\u4e0b\u5217\u76ee\u6a19\u6216\u76e3\u7763\u6a23\u677f\u4f7f\u7528\u6b64\u4fe1\u6a19 (Beacon) \u4f86\u8a08\u7b97\u4f7f\u7528\u72c0\u614b (\u4e3b\u8981\u4fe1\u6a19). \u82e5\u8981\u79fb\u9664\u6b64\u4fe1\u6a19, \u60a8\u5fc5\u9808\u5148\u5c07\u5b83\u5f9e\u6bcf\u500b\u76ee\u6a19\u6216\u76e3\u7763\u6a23\u677f\u7684\u4f7f\u7528\u72c0\u614b\u6e05\u55ae\u79fb\u9664."},

          {"BCN_RM_FAIL_NO_PRIV", "\u4e00\u6216\u591a\u500b\u76ee\u6a19\u6216\u76e3\u7763\u6a23\u677f\u4f7f\u7528\u6b64\u4fe1\u6a19 (Beacon) \u4f86\u8a08\u7b97\u5b83\u5011\u7684\u4f7f\u7528\u72c0\u614b (\u4e3b\u8981\u4fe1\u6a19). \u76ee\u524d\u7684\u4f7f\u7528\u8005\u6c92\u6709\u6aa2\u8996\u67d0\u4e9b\u76ee\u6a19\u6216\u76e3\u7763\u6a23\u677f\u7684\u5b58\u53d6\u6b0a, \u56e0\u6b64\u7121\u6cd5\u522a\u9664\u6b64\u4fe1\u6a19. \u8acb\u8b93\u6709\u9069\u7576\u6b0a\u9650\u7684 Enterprise Manager \u4f7f\u7528\u8005\u91cd\u8a66\u9019\u9805\u4f5c\u696d."},

          {"BCN_GET_METRIC_ERR_MSG", "\u6536\u96c6\u6e2c\u91cf\u7d50\u679c\u6642\u767c\u751f\u932f\u8aa4. {0}"},

          {"BCN_GET_METRIC_DEFN_ERR_MSG", "\u7121\u6cd5\u53d6\u5f97 {0} \u6e2c\u91cf\u7d50\u679c\u7684\u5b9a\u7fa9"},

          {"WEBAPP_COMP_TXT", "\u4ee5\u4e0b\u662f\u6b64\u4fe1\u6a19 (Beacon) \u76ee\u524d\u6240\u76e3\u7763\u7684\u300c Web \u61c9\u7528\u7a0b\u5f0f\u300d\u4ea4\u6613."},

          {"NUM_MON_TGTS", "\u76e3\u7763\u7684\u76ee\u6a19\u7e3d\u6578"},

          {"MONITORING_TEMPL", "\u76e3\u7763\u6a23\u677f"},
          
          {"TARGET_TEMPL_HDR", "\u76ee\u6a19 / \u76e3\u7763\u6a23\u677f"}


         };
}
