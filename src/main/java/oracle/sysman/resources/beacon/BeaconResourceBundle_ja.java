/*
 * Supplies display strings for the beacon pages, in the form that Java's resource-bundle lookup
 * expects, and getBundle chooses it for the ja locale because of its _ja suffix.
 * ResourceBundle.getBundle creates the class through its public no-argument constructor. On the
 * first key lookup, ListResourceBundle calls getContents once and turns the returned pairs into a
 * key-to-value map, which later getString or getObject calls read. A key not found here is looked
 * up in whatever parent bundle getBundle has linked. Non-ASCII text is written as backslash-u
 * escapes, so the source file itself stays ASCII.
 */
package oracle.sysman.resources.beacon;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written, since key lookup, caching
 * and parent fallback come from the superclass. The class keeps no per-instance state, and every
 * instance serves the same static contents array. Callers reach it through getBundle with the base
 * name in this package plus a Japanese locale, not by constructing it directly, so renaming the
 * class or dropping the _ja suffix would stop getBundle from finding it.
 */
public class BeaconResourceBundle_ja extends ListResourceBundle {

      /**
       * The constructor has to stay public and take no arguments, because the default
       * ResourceBundle.Control creates bundle classes by reflection. If it were missing or
       * private, getBundle could not create this class and would fall back to other candidates in
       * the locale chain. The explicit super() call does the same thing the implicit one would.
       */
      public BeaconResourceBundle_ja()
      {
            super();
      }

      /**
       * ListResourceBundle calls this lazily, on the first lookup, and caches the map it builds,
       * so later changes to the array are not seen by a bundle that is already loaded. It returns
       * the static array itself, not a copy. While the map is built, every first element must be a
       * non-null String and every second element non-null. Otherwise loading fails with a
       * ClassCastException or NullPointerException, and no key can be looked up.
       */
      public Object[][] getContents()
      {
            return contents;
      }

      /**
       * Each inner array is one key and value pair, and callers pass the ASCII key to getString.
       * Repeated keys are allowed, and the map keeps the last pair it reads. For example, TIMEOUT
       * appears twice with different text, so a lookup returns the later value. Repeats such as
       * SHOWDETAILS, HOP, URL, AVGRSPTIME and WEBSITES_HEADER have identical values, so their
       * order does not matter. Values are returned exactly as written: the {0} in the two metric
       * error messages is not filled in, and the trailing colon and space in INVALID_PATH and the
       * trailing space in BEACON_HOMEPAGE_TITLE are kept. The comma after the last pair is legal
       * in an array initializer.
       */
      static final Object[][] contents         =
            {
                  {"BEACON",                "\u30d3\u30fc\u30b3\u30f3"},
                  {"STATE",                 "\u72b6\u614b"},
                  {"DATA",                  "\u30c7\u30fc\u30bf"},
                  {"ADD",                   "\u8ffd\u52a0"},
                  {"CREATE",                "\u4f5c\u6210"},
                  {"REMOVE",                "\u524a\u9664"},
                  {"SYNC",                  "\u540c\u671f"},
                  {"EDIT",                  "\u7de8\u96c6"},
                  {"DELETE",                "\u524a\u9664"},
                  {"COLLECT",               "\u53ce\u96c6"},
                  {"CANCEL",                "\u53d6\u6d88"},
                  {"OK",                    "OK"},
                  {"YES",                   "\u306f\u3044"},
                  {"NO",                    "\u3044\u3044\u3048"},
                  {"UP",                    "\u7a3c\u50cd\u4e2d"},
                  {"DOWN",                  "\u505c\u6b62\u4e2d"},
                  {"UNKNOWN",               "\u4e0d\u660e"},

                  {"MNGBCN",                "\u30d3\u30fc\u30b3\u30f3\u306e\u7ba1\u7406"},
                  {"DETAILS",               "\u8a73\u7d30"},
                  {"STATUS",                "\u30b9\u30c6\u30fc\u30bf\u30b9"},
                  {"PINGHDR",               "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30c6\u30b9\u30c8"},
                  {"PING",                  "ping"},
                  {"GET",                   "\u53d6\u5f97"},
                  {"HOST",                  "\u30db\u30b9\u30c8"},
                  {"HOSTNAME",              "\u30db\u30b9\u30c8\u540d"},
                  {"HOSTNAME_IP",           "\u30db\u30b9\u30c8\u540d/IP"},
                  {"HOSTNAME_IP_ADDRESS",   "\u30db\u30b9\u30c8\u540d/IP\u30a2\u30c9\u30ec\u30b9"},

                  {"NAME",                    "\u540d\u524d"},
                  {"NUMPACKETS",              "\u30d1\u30b1\u30c3\u30c8\u6570"},
                  {"AVGTIME",                 "\u5e73\u5747\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"PKTDROPPCT",              "\u30c9\u30ed\u30c3\u30d7\u3057\u305f\u30d1\u30b1\u30c3\u30c8(%)"},
                  {"REACH",                   "\u4f7f\u7528\u53ef\u80fd"},
                  {"UNREACH",                 "\u4f7f\u7528\u4e0d\u53ef"},
                  {"FAILED",                  "\u5931\u6557"},
                  {"TRACEROUTE",              "\u30c8\u30ec\u30fc\u30b9\u30fb\u30eb\u30fc\u30c8"},
                  {"TRANSACTION",             "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"},

                  {"HTTPRESPONSE",            "HTTP\u30ec\u30b9\u30dd\u30f3\u30b9"},
                  {"PINGTIME",                "ping\u6642\u9593"},
                  {"DROPRATE",                "\u30d1\u30b1\u30c3\u30c8\u30fb\u30c9\u30ed\u30c3\u30d7\u7387(%)"},
                  {"HOSTSTATUS",              "\u30db\u30b9\u30c8\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9"},

                  {"HTTPRSPTIME",             "HTTP\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593"},
                  {"CONNECTTIME",             "\u63a5\u7d9a\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"BASEPAGETIME",            "HTML\u6642\u9593"},
                  {"IMAGETIME",               "\u30b3\u30f3\u30c6\u30f3\u30c4\u6642\u9593"},
                  {"AVGRSPTIME",              "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9"},

                  {"NUMHOPS",                 "\u30db\u30c3\u30d7\u6570"},
                  {"LASTHOP",                 "\u6700\u5f8c\u306e\u6b63\u5e38\u306a\u30db\u30b9\u30c8"},
                  {"SHOWDETAILS",             "\u8a73\u7d30\u3092\u8868\u793a"},
                  {"HOP",                     "\u30db\u30c3\u30d7"},
                  {"PACKETNUM",               "\u30d1\u30b1\u30c3\u30c8\u756a\u53f7"},
                  {"INTERMEDIATE_HOST",       "\u4e2d\u9593\u30db\u30b9\u30c8"},
                  {"INTERMEDIATE_IP",         "\u4e2d\u9593IP"},
                  {"TIME",                    "\u6642\u9593(\u30df\u30ea\u79d2)"},

                  {"AUTHCONFIGURATION",       "\u8a8d\u8a3c\u69cb\u6210"},
                  {"CONFIGURATION",           "\u69cb\u6210"},

                  {"RESULTS",                 "\u7d50\u679c"},
                  {"ERROR",                   "\u30a8\u30e9\u30fc"},
                  {"INTERNAL_ERR",            "\u5185\u90e8\u30a8\u30e9\u30fc"},
                  {"URL",                     "URL"},
                  {"STATUS_DESC",             "\u30b9\u30c6\u30fc\u30bf\u30b9\u306e\u8aac\u660e"},
                  {"CONNECT_TIME",            "\u63a5\u7d9a\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"FIRST_BYTE_TIME",         "\u6700\u521d\u306e\u30d0\u30a4\u30c8\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"BASE_PAGE_TIME",          "HTML\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"IMAGE_TIME",              "\u30b3\u30f3\u30c6\u30f3\u30c4\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"REDIRECT_TIME",           "\u30ea\u30c0\u30a4\u30ec\u30af\u30c8\u6642\u9593(\u30df\u30ea\u79d2)"},

                  {"MAX_RESP_TIME",           "\u6700\u3082\u9045\u3044\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9(\u30df\u30ea\u79d2)"},
                  {"AVG_RESP_TIME",           "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9(\u30df\u30ea\u79d2)"},
                  {"MAX_RESP_TIME_SEC",       "\u6700\u3082\u9045\u3044\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9(\u79d2)"},
                  {"AVG_RESP_TIME_SEC",       "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9(\u79d2)"},
                  {"COMPUTED_RESP_TIME",      "\u8a08\u7b97\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"TOT_RESP_TIME",           "\u5408\u8a08\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"AVG_CONNECT_TIME",        "\u5e73\u5747\u63a5\u7d9a\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"AVG_FIRST_BYTE_TIME",     "\u6700\u521d\u306e\u30d0\u30a4\u30c8\u5e73\u5747\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"PING_HTTP_HDR",           "URL\u30c6\u30b9\u30c8"},
                  {"REALM",                   "\u30ec\u30eb\u30e0"},
                  {"USER",                    "\u30e6\u30fc\u30b6\u30fc\u540d"},

                  {"PWD",                     "\u30d1\u30b9\u30ef\u30fc\u30c9"},
                  {"AUTH_REALM",              "\u8a8d\u8a3c\u30ec\u30eb\u30e0"},
                  {"AUTH_USER",               "\u8a8d\u8a3c\u30e6\u30fc\u30b6\u30fc\u540d"},
                  {"AUTH_PWD",                "\u8a8d\u8a3c\u30d1\u30b9\u30ef\u30fc\u30c9"},

                  {"AVGRSPTIME",              "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9"},
                  {"TIMEOUT",                 "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8"},
                  {"TTL",                     "\u6700\u9577TTL"},
                  {"SHOWDETAILS",             "\u8a73\u7d30\u3092\u8868\u793a"},
                  {"HOP",                     "\u30db\u30c3\u30d7"},
                  {"PACKETNUM",               "\u30d1\u30b1\u30c3\u30c8\u756a\u53f7"},
                  {"INTERMEDIATE_HOST",       "\u4e2d\u9593\u30db\u30b9\u30c8"},
                  {"INTERMEDIATE_IP",         "\u4e2d\u9593IP"},
                  {"TIME",                    "\u6642\u9593(\u30df\u30ea\u79d2)"},

                  {"URL",                     "URL" },
                  {"FIRSTBYTETIME",           "\u6700\u521d\u306e\u30d0\u30a4\u30c8\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"TRANSFERRATE",            "\u8ee2\u9001\u901f\u5ea6(KB/\u79d2)"},
                  {"ERRORDESC",               "\u30a8\u30e9\u30fc\u306e\u8aac\u660e"},

                  {"IPADDR",                  "IP\u30a2\u30c9\u30ec\u30b9"},
                  {"BCNPROXYPORT",            "\u30d7\u30ed\u30ad\u30b7\u30fb\u30dd\u30fc\u30c8"},
                  {"BCNPROXYHOST",            "\u30d7\u30ed\u30ad\u30b7\u30fb\u30db\u30b9\u30c8"},
                  {"BCNDONTPROXYFOR",         "\u30d7\u30ed\u30ad\u30b7\u3092\u4f7f\u7528\u3057\u306a\u3044\u30c9\u30e1\u30a4\u30f3"},
                  {"PINGDATATABLENAME",       "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8"},
                  {"HTTPRSPDATATABLENAME",    "URL\u76e3\u8996\u30ea\u30b9\u30c8"},

                  {"RESPONSETIME",            "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u30df\u30ea\u79d2)"},
                  {"PROPERTIES",              "\u30d7\u30ed\u30d1\u30c6\u30a3"},

                  {"AVGRSPTIME",              "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9"},

                  {"TRANSACTION_DELETION_STATUS", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u524a\u9664\u306e\u30b9\u30c6\u30fc\u30bf\u30b9"},
                  {"TRANSACTION_DELETION_FAILURE", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"TRANSACTION_DELETION_SUCCESSFULL", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u6b63\u5e38\u306b\u524a\u9664\u3057\u307e\u3057\u305f"},
                  {"SUCCESS", "\u6210\u529f"},


                  {"CREATE_IP_TRANSACTION", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u8ffd\u52a0"},
                  {"CREATE_URL_TRANSACTION", "URL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u8ffd\u52a0"},
                  {"EDIT_IP_TRANSACTION", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u7de8\u96c6"},
                  {"EDIT_URL_TRANSACTION", "URL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u7de8\u96c6"},
                  {"IP_ADDRESS", "IP\u30a2\u30c9\u30ec\u30b9"},
                  {"INTERVAL", "\u9593\u9694(\u5206)"},
                  {"TIMEOUT", "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u30df\u30ea\u79d2)"},
                  {"PACKETS_DROPPED", "\u30c9\u30ed\u30c3\u30d7\u3057\u305f\u30d1\u30b1\u30c3\u30c8\u6570"},
                  {"WARNING_THRESHOLD", "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024"},
                  {"CRITICAL_THRESHOLD", "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024"},
                  {"WARNING_THRESHOLD_MS", "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024(\u30df\u30ea\u79d2)"},
                  {"CRITICAL_THRESHOLD_MS", "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024(\u30df\u30ea\u79d2)"},
                  {"APPLY", "\u9069\u7528"},
                  {"REVERT", "\u5143\u306b\u623b\u3059"},
                  {"ERROR_HEADER", "\u6b21\u306e\u30a8\u30e9\u30fc\u3092\u4fee\u6b63\u3057\u3066\u304f\u3060\u3055\u3044:"},
                  {"SELECT", "\u9078\u629e"},
                  {"COLLECTION", "\u53ce\u96c6"},
                  {"GENERAL", "\u4e00\u822c"},
                  {"THRESHOLDS", "\u3057\u304d\u3044\u5024"},
                  {"ADVANCED", "\u62e1\u5f35"},
                  {"TRANSACTION_CREATION_RESULTS", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u4f5c\u6210\u7d50\u679c"},
                  {"TRANSACTION_CREATION_FAILURE", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u4f5c\u6210\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"TRANSACTION_CREATION_SUCCESSFULL", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u6b63\u5e38\u306b\u4f5c\u6210\u3057\u307e\u3057\u305f"},

                  {"TRANSACTION_UPDATE_RESULTS", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u66f4\u65b0\u7d50\u679c"},
                  {"TRANSACTION_UPDATE_FAILURE", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"TRANSACTION_UPDATE_SUCCESSFULL", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u6b63\u5e38\u306b\u66f4\u65b0\u3057\u307e\u3057\u305f"},
                  {"DELETE_TRANSACTION_CONFIRMATION", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u78ba\u8a8d\u306e\u524a\u9664"},
                  {"DELETE_HOST_IP_CONFIRMATION", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u78ba\u8a8d\u306e\u524a\u9664"},
                  {"DELETE_URL_CONFIRMATION", "URL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u78ba\u8a8d\u306e\u524a\u9664"},
                  {"CONFIRM_DELETE_TITLE", "\u524a\u9664\u306e\u78ba\u8a8d"},
                  {"CONFIRM_DELETE_TRANSACTION_MESSAGE", "\u3053\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002"},
                  {"CONFIRM_DELETE_HOST_IP_MESSAGE", "\u3053\u306e\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002"},
                  {"CONFIRM_DELETE_URL_MESSAGE", "\u3053\u306eURL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002"},

                  {"NO_BCNS_MSG",      "\u30d3\u30fc\u30b3\u30f3\u304c\u3042\u308a\u307e\u305b\u3093"},
                  {"PROP_NAME",        "\u30d7\u30ed\u30d1\u30c6\u30a3\u540d"},
                  {"PROP_VALUE",       "\u30d7\u30ed\u30d1\u30c6\u30a3\u5024"},

                  {"USE", "\u4f7f\u7528"},
                  {"DEFINES_AVAILABILITY",  "\u53ef\u7528\u6027\u306e\u5b9a\u7fa9"},
                  {"COLLTIMESTAMP", "\u53ce\u96c6\u6642\u9593"},
                  {"BEACON_HOME_PAGE", "\u30d3\u30fc\u30b3\u30f3\u306e\u30db\u30fc\u30e0\u30da\u30fc\u30b8"},
                  {"BEACON_RUN_TXN", "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u5b9f\u884c"},
                  {"METRIC", "\u30e1\u30c8\u30ea\u30c3\u30af"},
                  {"BEACON_SYNC_TITLE","\u30d3\u30fc\u30b3\u30f3\u306e\u540c\u671f\u5316"},
                  {"INSYNC", "\u540c\u671f"},
                  {"NOTINSYNC","\u540c\u671f\u5916\u308c"},
                  {"SEVERITY", "\u30a2\u30e9\u30fc\u30c8"},
                  {"INTERACTIVE_TITLE", "\u30c6\u30b9\u30c8"},
                  {"SYNC_HEADER", "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u540c\u671f\u5316"},
                  {"DEFAULT_URL_FORMAT", "http://"},
                  {"HIT_NOW_BUTTON_LABEL", "\u5373\u6642\u30d2\u30c3\u30c8"},
                  {"SYNCSTATUS", "\u30d3\u30fc\u30b3\u30f3\u306e\u72b6\u614b"},
                  {"SYNCSTATE", "\u540c\u671f\u306e\u72b6\u614b"},
                  {"TEST_RESPONSE", "\u30ec\u30b9\u30dd\u30f3\u30b9\u30fb\u30c6\u30b9\u30c8"},
                  {"TEST_ROUTE", "\u30c6\u30b9\u30c8\u30fb\u30eb\u30fc\u30c8"},
                  {"MEMBER_BEACONS", "\u30e1\u30f3\u30d0\u30fc\u30fb\u30d3\u30fc\u30b3\u30f3"},
                  {"AVAILABLE_BEACONS", "\u4f7f\u7528\u53ef\u80fd\u306a\u30d3\u30fc\u30b3\u30f3"},
                  {"BEACONS_HEADER", "\u30d3\u30fc\u30b3\u30f3"},
                  {"PINGDATATABLENAME", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8"},
                  {"HTTPRSPDATATABLENAME",  "URL\u76e3\u8996\u30ea\u30b9\u30c8"},
                  {"TXNNAME", "\u540d\u524d"},
                  {"PINGPROP", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9"},
                  {"TRACEROUTEPROP", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30eb\u30fc\u30c8"},
                  {"HTTPRESPONSEPROP", "HTTP\u30ec\u30b9\u30dd\u30f3\u30b9"},
                  {"GO","\u5b9f\u884c"},
                  {"BLACKOUT","\u30d6\u30e9\u30c3\u30af\u30a2\u30a6\u30c8\u4e2d"},

                  {"NAME_CANNOT_BE_EMPTY_ERROR", "\u540d\u524d\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"IP_CANNOT_BE_EMPTY_ERROR", "\u30db\u30b9\u30c8\u540d/IP\u30a2\u30c9\u30ec\u30b9\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"URL_CANNOT_BE_EMPTY_ERROR", "URL\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"INVALID_URL_ERROR", "\u7121\u52b9\u306aURL\u3002"},
                  {"INTERVAL_CANNOT_BE_EMPTY_ERROR", "\u6642\u9593\u9694\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"INVALID_INTERVAL_VALUE_ERROR", "\u7121\u52b9\u306a\u6642\u9593\u9694\u5024\u3002"},
                  {"NUMBER_OF_HOPS_ERROR", "\u3057\u304d\u3044\u5024\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306f\u3001\u30db\u30c3\u30d7\u6570\u30c1\u30a7\u30c3\u30af\u30dc\u30c3\u30af\u30b9\u3092\u30c1\u30a7\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
                  {"INVALID_NUMBER_OF_PACKETS_VALUE", "\u7121\u52b9\u306a\u30d1\u30b1\u30c3\u30c8\u6570\u306e\u5024\u3002"},
                  {"NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", "\u30d1\u30b1\u30c3\u30c8\u6570\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", "\u7121\u52b9\u306a\u6700\u9577TTL\u5024\u3002"},
                  {"MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", "\u6700\u9577TTL\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"INVALID_TIMEOUT_ERROR", "\u7121\u52b9\u306a\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u5024\u3002"},
                  {"TIMEOUT_CANNOT_BE_EMPTY_ERROR", "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u3092\u7a7a\u306b\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},
                  {"FAILED_TO_ADD_IP_ERROR", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u8ffd\u52a0\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"FAILED_TO_EDIT_IP_ERROR", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u7de8\u96c6\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"FAILED_TO_DELETE_IP_ERROR", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"FAILED_TO_ADD_URL_ERROR", "URL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u8ffd\u52a0\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"FAILED_TO_EDIT_URL_ERROR", "URL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u7de8\u96c6\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"FAILED_TO_DELETE_URL_ERROR", "URL\u76e3\u8996\u30ea\u30b9\u30c8\u9805\u76ee\u306e\u524a\u9664\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},
                  {"TIMEOUT_SECONDS", "\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8(\u79d2)"},

                  {"TOTAL_BYTES", "\u5408\u8a08\u30d0\u30a4\u30c8\u6570"},
                  {"HTML_BYTES", "HTML\u306e\u30d0\u30a4\u30c8\u6570"},
                  {"CONTENT_BYTES", "\u30da\u30fc\u30b8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u306e\u30d0\u30a4\u30c8\u6570"},
                  {"REQUEST_COUNT", "\u30ea\u30af\u30a8\u30b9\u30c8\u6570"},
                  {"CONTENT_COUNT", "\u30da\u30fc\u30b8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u6570"},
                  {"REDIRECT_COUNT", "\u30ea\u30c0\u30a4\u30ec\u30af\u30c8\u6570"},
                  {"BROKEN_COUNT", "\u4e2d\u65ad\u6570"},
                  {"BROKEN_DETAILS", "\u4e2d\u65ad\u30b3\u30f3\u30c6\u30f3\u30c4"},
                  {"INVALID_PATH", "\u7121\u52b9\u306a\u30d1\u30b9: "},
                  {"BEACON_HOMEPAGE_TITLE", "\u30d3\u30fc\u30b3\u30f3 "},
                  {"TARGET_INEXISTENT", "\u30d3\u30fc\u30b3\u30f3\u304c\u3042\u308a\u307e\u305b\u3093\u3002\u69cb\u6210\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
                  {"COMMUNICATION_ERROR", "\u63a5\u7d9a\u30a8\u30e9\u30fc\u3067\u3059\u3002\u30d3\u30fc\u30b3\u30f3\u304c\u505c\u6b62\u3057\u3066\u3044\u308b\u304b\u3001\u307e\u305f\u306f\u4f7f\u7528\u4e0d\u53ef\u3067\u3059\u3002"},
                  {"SYNC_STATUS", "\u540c\u671f\u64cd\u4f5c\u306e\u30b9\u30c6\u30fc\u30bf\u30b9"},
                  {"TARGET_IN_USE","\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u73fe\u5728\u4f7f\u7528\u4e2d\u3067\u3059\u3002\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
                  {"BCN_IN_AVAIL","\u30d3\u30fc\u30b3\u30f3\u306f\u3053\u306eWeb\u30b5\u30a4\u30c8\u306e\u53ef\u7528\u6027\u306b\u5c5e\u3057\u3066\u3044\u307e\u3059\u3002\u6700\u521d\u306b\u53ef\u7528\u6027\u304b\u3089\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
                  {"BEACON_ALREADY_IN_SYNC", "\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3059\u3067\u306b\u540c\u671f\u304c\u53d6\u308c\u3066\u3044\u307e\u3059\u3002"},
                  {"NO_ALTERATIONS_MADE","\u5909\u66f4\u304c\u884c\u308f\u308c\u3066\u3044\u307e\u305b\u3093\u3002"},
                  {"NA","N/A"},
                  {"NOT_COLLECTED", "\u53ce\u96c6\u3055\u308c\u3066\u3044\u307e\u305b\u3093"},
                  {"HTTP_METRIC_TBL_HEADER", "\u30ec\u30b9\u30dd\u30f3\u30b9\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
                  {"HTTP_CONTENT_TBL_HEADER", "\u30ec\u30b9\u30dd\u30f3\u30b9\u30fb\u30d7\u30ed\u30d5\u30a1\u30a4\u30eb"},
                  {"PERFORMANCE_HEADER", "\u76e3\u8996\u30ea\u30b9\u30c8"},
                  {"ADMINISTRATION_HEADER", "\u7ba1\u7406"},
                  {"WEBSITES_HEADER", "\u76e3\u8996\u30bf\u30fc\u30b2\u30c3\u30c8"},
                  {"TARGET", "\u30bf\u30fc\u30b2\u30c3\u30c8"},
                  {"TYPE", "\u30bf\u30a4\u30d7"},
                  {"WEBSITES_HEADER", "\u76e3\u8996\u30bf\u30fc\u30b2\u30c3\u30c8"},
                  {"EM_TITLE", "Oracle Enterprise Manager"},
                  {"BCN_TNX_COLL_CLEANUP_ERR_MSG","\u30bf\u30fc\u30b2\u30c3\u30c8\u304b\u3089\u30d3\u30fc\u30b3\u30f3\u304a\u3088\u3073\u30d3\u30fc\u30b3\u30f3\u53ce\u96c6\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002"},
                  {"INVALID_TRACE_PING_INPUT", "\u30d1\u30b1\u30c3\u30c8\u6570\u3001\u6700\u5927TTL\u304a\u3088\u3073\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u306e\u5024\u306f0\u3088\u308a\u5927\u304d\u3044\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
                  {"BROKEN_ELEMS_HDR", "\u58ca\u308c\u305f\u8981\u7d20"},
                  {"BCN_RM_FAIL_PRIV","\u6b21\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u307e\u305f\u306f\u76e3\u8996\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3067\u3001\u53ef\u7528\u6027\u306e\u8a08\u7b97\u306b\u3053\u306e\u30d3\u30fc\u30b3\u30f3(\u30ad\u30fc\u30fb\u30d3\u30fc\u30b3\u30f3)\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002\u30d3\u30fc\u30b3\u30f3\u3092\u524a\u9664\u3059\u308b\u306b\u306f\u3001\u6700\u521d\u306b\u5404\u30bf\u30fc\u30b2\u30c3\u30c8\u307e\u305f\u306f\u76e3\u8996\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u53ef\u7528\u6027\u30ea\u30b9\u30c8\u304b\u3089\u305d\u306e\u30d3\u30fc\u30b3\u30f3\u3092\u524a\u9664\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"},
                  {"BCN_RM_FAIL_NO_PRIV","1\u3064\u4ee5\u4e0a\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u307e\u305f\u306f\u76e3\u8996\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3067\u3001\u53ef\u7528\u6027\u306e\u8a08\u7b97\u306b\u3053\u306e\u30d3\u30fc\u30b3\u30f3(\u30ad\u30fc\u30fb\u30d3\u30fc\u30b3\u30f3)\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002\u73fe\u884c\u30e6\u30fc\u30b6\u30fc\u306b\u306f\u3053\u308c\u3089\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u307e\u305f\u306f\u76e3\u8996\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306e\u4e00\u90e8\u306b\u5bfe\u3059\u308b\u53c2\u7167\u30a2\u30af\u30bb\u30b9\u6a29\u304c\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30d3\u30fc\u30b3\u30f3\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002\u9069\u5207\u306a\u6a29\u9650\u3092\u6301\u3064Enterprise Manager\u30e6\u30fc\u30b6\u30fc\u3067\u3001\u64cd\u4f5c\u3092\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
                  {"BCN_GET_METRIC_ERR_MSG","\u30e1\u30c8\u30ea\u30c3\u30af\u306e\u53ce\u96c6\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002{0}"},
                  {"BCN_GET_METRIC_DEFN_ERR_MSG","{0}\u30e1\u30c8\u30ea\u30c3\u30af\u306e\u30e1\u30c8\u30ea\u30c3\u30af\u5b9a\u7fa9\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093"},
                  {"WEBAPP_COMP_TXT","\u6b21\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u3001\u73fe\u5728\u3053\u306e\u30d3\u30fc\u30b3\u30f3\u3067\u76e3\u8996\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
                  {"NUM_MON_TGTS","\u76e3\u8996\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u5408\u8a08\u6570"},
                  {"MONITORING_TEMPL","\u76e3\u8996\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8"},
                  {"TARGET_TEMPL_HDR","\u30bf\u30fc\u30b2\u30c3\u30c8/\u76e3\u8996\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8"},

            };
}
