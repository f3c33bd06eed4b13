/*
 * Collects the constants shared by the console SDK in one interface: int codes for target
 * availability and alert severity, and String names for configuration properties, config entries
 * and attributes, servlet context and request attributes, link properties, and page and request
 * parameters with their accepted values. Every field is implicitly public, static and final and is
 * set by a constant expression, so the compiler copies each value into every class that references
 * it, and a changed value takes effect there only after that class is recompiled. A class may
 * implement the interface to use the names unqualified. Several names share one string value, such
 * as "configGuid", "category", "init" and "host", so the value alone cannot tell which constant a
 * caller meant.
 */
package oracle.sysman.emSDK.eml;

/**
 * This interface is used to hold all the constants required by the UI/Labels.
 */
public interface EmlConstants
{
    /**
     * A plain int limit. SERVLET_CTX_ATTR_MAX_ROWS_ALLOWED further down is only the name of a
     * context attribute, not a second number, and no link between the two is declared here.
     */
    public final static int MAX_NUM_ROWS_FETCHED = 200;

    public final static int MAX_TARGET_NAME_SIZE = 256;

    // Availability states of a Target
    public final static int AVAIL_DOWN = 0;
    /**
     * Together with AVAIL_DOWN, the availability codes run from 0 to 6 with no gaps and no
     * repeats, so they can index an array of length 7; a new state added at 7 would need any such
     * array to grow by one.
     */
    public final static int AVAIL_UP = 1;
    public final static int AVAIL_ERROR = 2;
    public final static int AVAIL_AGENT_DOWN = 3;
    public final static int AVAIL_UNREACHABLE = 4;
    public final static int AVAIL_BLACKOUT = 5;
    public final static int AVAIL_UNKNOWN = 6;

    /**
     * The severity codes rise in declaration order from 10 to 515 and none repeats, so each code
     * maps back to exactly one name. In each clear/start or end/start pair, the start value is
     * exactly 10 above the other: 115/125, 215/225, 315/325 and 415/425. SEV_CLEAR 15 and
     * SEV_CRITICAL 25 show the same gap.
     */
    public final static int SEV_COMMENT = 10;
    public final static int SEV_CLEAR = 15;
    public final static int SEV_INFORMATIONAL = 18;
    public final static int SEV_WARNING = 20;
    public final static int SEV_CRITICAL = 25;

    /**
     * Each of these codes is 15 or 25 plus a multiple of 100: 115 = 100 + 15, 425 = 400 + 25, and
     * SEV_UNKNOWN is 500 + 15. The hundreds digit keeps these groups apart from the basic
     * severities, which all stay below 100.
     */
    public final static int SEV_UNREACHABLE_CLEAR = 115;
    public final static int SEV_UNREACHABLE_START = 125;
    public final static int SEV_BLACKOUT_END = 215;
    public final static int SEV_BLACKOUT_START = 225;
    public final static int SEV_METRIC_ERROR_CLEAR = 315;
    public final static int SEV_METRIC_ERROR_START = 325;
    public final static int SEV_NO_BEACONS_CLEAR = 415;
    public final static int SEV_NO_BEACONS_START = 425;
    public final static int SEV_UNKNOWN = 515;

    // Repository connection property keys
    public static final String EMD_REP_SERVER = "oracle.sysman.eml.mntr.emdRepServer";
    /**
     * These repository keys share the prefix "oracle.sysman.eml.mntr.", as do
     * REPOSITORY_DATABASE_NAME, REPOSITORY_IS_RAC and EMD_LOADER_TIMEOUT further down, so a search
     * by that prefix finds all of them together. REPOSITORY_EMD_URL ("EMD_URL") does not match it.
     */
    public static final String EMD_REP_PORT = "oracle.sysman.eml.mntr.emdRepPort";
    public static final String EMD_REP_SID = "oracle.sysman.eml.mntr.emdRepSID";
    public static final String EMD_REP_CONNECTDESCRIPTOR = "oracle.sysman.eml.mntr.emdRepConnectDescriptor";
    public static final String EMD_REP_USER = "oracle.sysman.eml.mntr.emdRepUser";
    public static final String EMD_REP_PWD = "oracle.sysman.eml.mntr.emdRepPwd";
    public static final String EMD_REP_PWD_ENCRYPTED = "oracle.sysman.eml.mntr.emdRepPwdEncrypted";
    public static final String EMD_REP_SEED = "oracle.sysman.eml.mntr.emdRepPwdSeed";

    /**
     * EM_KEY_FILE is a dotted property name, not a path, while DEFAULT_EM_KEY_FILE_NAME is a bare
     * file name with no directory part.
     */
    public final static String EM_KEY_FILE = "oracle.sysman.emkeyfile";
    public final static String DEFAULT_EM_KEY_FILE_NAME = "emkey.ora";
    public final static String EM_KEY = "KEY";
    
    // nls-specific settings
    public final static String EMCTL_NLS_LANGUAGE  = "oracle.sysman.emctl.nls.language";
    public final static String EMCTL_NLS_COUNTRY   = "oracle.sysman.emctl.nls.country";
    public final static String EMCTL_NLS_VARIANT   = "oracle.sysman.emctl.nls.variant"; 
    // Repository connection pool settings
    public final static String REPOS_UILOAD_CONNS  = "oracle.sysman.emRep.dbConn.numConnForUILoad";
    public final static String REPOS_DATALOAD_CONNS = "oracle.sysman.emRep.dbConn.maxConnForDataLoad";
    public final static String REPOS_JOBWORKER_CONNS = "oracle.sysman.emRep.dbConn.maxConnForJobWorkers";
	public static final String REPOS_NOTIFICATION_CONNS = "oracle.sysman.emRep.dbConn.maxConnForNotifications";
	public static final String REPOS_RECVLOAD_CONNS = "oracle.sysman.emRep.dbConn.maxConnForReceiver";
    /**
     * Each cache kind here (sys, default, bounded, jobWorker, notifyWorker, receiver) has one
     * InactiveTimeout key and one WakeupInterval key. Each key is built as
     * "oracle.sysman.emRep.dbConn." plus the kind plus that suffix, for example
     * "oracle.sysman.emRep.dbConn.boundedWakeupInterval".
     */
    public final static String REPOS_SYSTEM_CACHE_INACTIVE_TIMEOUT = 
                                        "oracle.sysman.emRep.dbConn.sysInactiveTimeout";
    public final static String REPOS_SYSTEM_CACHE_WAKEUP_INTERVAL =  
                                        "oracle.sysman.emRep.dbConn.sysWakeupInterval";
    public final static String REPOS_DEFAULT_CACHE_INACTIVE_TIMEOUT = 
                                        "oracle.sysman.emRep.dbConn.defaultInactiveTimeout";
    public final static String REPOS_DEFAULT_CACHE_WAKEUP_INTERVAL =  
                                        "oracle.sysman.emRep.dbConn.defaultWakeupInterval";
    public final static String REPOS_BOUNDED_CACHE_INACTIVE_TIMEOUT = 
                                        "oracle.sysman.emRep.dbConn.boundedInactiveTimeout";
    public final static String REPOS_BOUNDED_CACHE_WAKEUP_INTERVAL =  
                                        "oracle.sysman.emRep.dbConn.boundedWakeupInterval";
    public final static String REPOS_JOBWORKER_CACHE_INACTIVE_TIMEOUT = 
                                        "oracle.sysman.emRep.dbConn.jobWorkerInactiveTimeout";
    public final static String REPOS_JOBWORKER_CACHE_WAKEUP_INTERVAL =  
                                        "oracle.sysman.emRep.dbConn.jobWorkerWakeupInterval";
	public static final String REPOS_NOTIFYWORKER_CACHE_INACTIVE_TIMEOUT =  
						"oracle.sysman.emRep.dbConn.notifyWorkerInactiveTimeout"; 
	public static final String REPOS_NOTIFYWORKER_CACHE_WAKEUP_INTERVAL =  
						"oracle.sysman.emRep.dbConn.notifyWorkerWakeupInterval"; 
	public static final String REPOS_RECEIVER_CACHE_INACTIVE_TIMEOUT =  
						"oracle.sysman.emRep.dbConn.receiverInactiveTimeout"; 
	public static final String REPOS_RECEIVER_CACHE_WAKEUP_INTERVAL =  
						"oracle.sysman.emRep.dbConn.receiverWakeupInterval"; 
    public final static String REPOS_MIN_SYSTEM_CACHE = 
                                        "oracle.sysman.emRep.dbConn.sysMinConnection";
    /**
     * Unlike its neighbours, this key lacks the "oracle.sysman.emRep.dbConn." prefix, so a lookup
     * by that prefix will not find it. Its "em.jobs." prefix is shared with DISABLE_JOBS further
     * down.
     */
    public final static String REPOS_JOB_DISPATCHER_SLEEP_INTERVAL = 
                                        "em.jobs.sleepInterval";
    public final static String REPOS_UI_CONNS_FETCH_SIZE = 
                                        "oracle.sysman.emRep.dbConn.fetchSizeForUIConns";
    public final static String REPOS_ENABLE_ENCRYPTION = 
                                        "oracle.sysman.emRep.dbConn.enableEncryption";
    
    /**
     * This value is a bare upper-case name rather than a dotted key, unlike
     * REPOSITORY_DATABASE_NAME and REPOSITORY_IS_RAC just below it.
     */
    public static final String REPOSITORY_EMD_URL = "EMD_URL";
    public static final String REPOSITORY_DATABASE_NAME = "oracle.sysman.eml.mntr.emdRepDBName";
    public static final String REPOSITORY_IS_RAC = "oracle.sysman.eml.mntr.emdRepRAC";

    public static final String HELP_LOCATION = "helpLocation";
    /**
     * APPLICATION_TYPES is display-style text with capitals and a space rather than a key.
     * CONNECTDESCRIPTOR_TEMPLATE, two lines down, uses MessageFormat-style placeholders {0}, {1}
     * and {2} for host, port and SID. Formatting it with "dbhost", "1521" and "orcl" gives
     * (HOST=dbhost)(PORT=1521) and (SID=orcl). If java.text.MessageFormat receives the port as an
     * Integer, locale grouping can turn 1521 into 1,521 and spoil the descriptor; passing it as a
     * String keeps the digits unchanged.
     */
    public final static String APPLICATION_TYPES = "Application Types";    
    //Template used to build connect descriptor based on the hostname, port and sid
    public static final String CONNECTDESCRIPTOR_TEMPLATE = "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST={0})(PORT={1})))(CONNECT_DATA=(SID={2})))";
    public static final String EMD_LOADER_TIMEOUT = "oracle.sysman.eml.mntr.emdLoaderTimeout";

    //Parameter names in top level config element
    public static final String CONFIG_ENTRY_WEBAPP = "webAppConfig";
    /**
     * Entry names compared with String.equals must match exactly, case included.
     * CONFIG_ENTRY_TARGET_DISPLAY_BASE and CONFIG_ENTRY_TARGET_DISPLAY differ only by the "Base"
     * suffix, so a prefix check on "targetDisplay" would match both.
     */
    public static final String CONFIG_ENTRY_SIMPLE_LINK_FACTORY = "simpleLinkFactory";
    public static final String CONFIG_ENTRY_LINK_FACTORY = "linkFactory";
    public static final String CONFIG_ENTRY_SERVICE = "service";
    public static final String CONFIG_ENTRY_TARGET_DISPLAY_BASE = "targetDisplayBase";
    public static final String CONFIG_ENTRY_TARGET_DISPLAY = "targetDisplay";
    public static final String CONFIG_ENTRY_IMAGE_FACTORY = "imageFactory";
    //Web elements
    public static final String CONFIG_ELEMENT_PAGE_HANDLER = "pageHandler";
    //Attribute and element subelement names
    public static final String CONFIG_ATTR_NAME = "name";
    /**
     * Several attribute strings reappear under other names below. "name" is also
     * LINK_PROPERTY_NAME, "type" is also TARGET_TYPE_PAGE_PROPERTY, "destination" is also
     * LINK_PROPERTY_DESTINATION, and "pageName" is also PAGE_NAME_PAGE_PROPERTY. The same text
     * therefore serves as both a config attribute and a link or page property name.
     */
    public static final String CONFIG_ATTR_VALUE = "value";
    public static final String CONFIG_ATTR_LABEL = "label";
    public static final String CONFIG_ATTR_DESTINATION = "destination";
    public static final String CONFIG_ATTR_PARENTNAME = "parentName";
    public static final String CONFIG_ATTR_CLASS = "class";
    public static final String CONFIG_ATTR_TYPE = "type";
    public static final String CONFIG_ATTR_TARGET_TYPE = "targetType";
    public static final String CONFIG_ATTR_ENCODE_TYPE = "encodeType";
    public static final String CONFIG_ATTR_PAGE_NAME = "pageName";
    public static final String CONFIG_ATTR_DEFAULT_EVENT = "defaultEvent";
    public static final String CONFIG_ATTR_STATIC = "static";
    public static final String CONFIG_ATTR_METHOD = "method";
    public static final String CONFIG_ATTR_PATH = "path";

    //Link names
    public static final String CONFIG_LINK_NAME = "setup";
    /**
     * PREF_LINK_NAME is a slash-separated path that starts at "/" (LINK_NAME_ROOT).
     * CONFIG_LINK_NAME and the LINK_NAME_* values other than the root are single segments with no
     * slash.
     */
    public static final String PREF_LINK_NAME = "/pref/userPreferences";
    //Single node mode and its OCS type
    public static final String SINGLE_NODE_MODE = "singleNode";
    public static final String SINGLE_NODE_MODE_OCS = "OCS";

    /**
     * The four mode values are distinct, case-sensitive strings. EMBEDDED_DB_CONSOLE_MODE is
     * "standalone" while DATABASE_STANDALONE_MODE is "dbStandalone", so matching has to use the
     * stored value, not the constant name.
     */
    public static final String JMX_CONSOLE_MODE = "JMXMode";
    public static final String ENTERPRISE_MODE = "enterprise";
    public static final String DATABASE_STANDALONE_MODE = "dbStandalone";  
    public static final String EMBEDDED_DB_CONSOLE_MODE = "standalone";
    /**
     * The three upper-case values REQUEST_PARAMETER, PATHINFO and MIXED are each equal to their
     * constant's name. CONFIG_ELEMENT_REQUEST_PARAM is the hyphenated "request-param", unlike the
     * camelCase names used elsewhere.
     */
    public static final String REQUEST_PARAMETER = "REQUEST_PARAMETER";
    public static final String PATHINFO = "PATHINFO";
    public static final String MIXED = "MIXED";
    public static final String CONFIG_ELEMENT_REQUEST_PARAM = "request-param"; 
    
    //Constants used for console integration
    //Entry points for configs
    public static final String CONFIG_ENTRY_CONSOLE = "consoleConfig";
    public static final String CONFIG_ENTRY_TGT_HOMEPAGE_URL = "targetHomePageURL";
    public static final String CONFIG_ENTRY_RELATED_LINK = "relatedLink";
    public static final String CONFIG_ENTRY_INTEGRATION = "integration";
    public static final String CONFIG_ENTRY_TGT_HOMEPAGE_TAB = "targetHomePageTab";
    //Attributes used for console integration
    public static final String CONFIG_ATTR_URL = "url";
    public static final String CONFIG_ATTR_TEXT = "text";
    public static final String CONFIG_ATTR_PAGE_TYPE = "pageType";
    public static final String CONFIG_ATTR_NEW_WINDOW = "newWindow";
    public static final String CONFIG_ATTR_ENCODE_CHAR = "encodeChar";
    /**
     * The file names pair up by suffix: CONSOLE_CONFIG with CONSOLE_CONFIG_STANDALONE, and
     * CONSOLE_PROPS with CONSOLE_PROPS_STANDALONE. Each pair has a different base name, so neither
     * name can be derived from the other.
     */
    public static final String CONSOLE_CONFIG = "emomsintg.xml";
    public static final String CONSOLE_CONFIG_STANDALONE = "emiasconsoleintg.xml";
    public static final String CONSOLE_PROPS = "emoms.properties";
    public static final String GRIDCONTROL_CLASSES = "gridcontrol_classes.lst";

    public static final String CONSOLE_PROPS_STANDALONE = "emiasconsole.properties";
    public static final String UPLOAD_PORT = "upload_port";
    public static final String SECURE_UPLOAD_PORT = "secure_upload_port";
    public static final String EMD_PROPS = "emd.properties";

    //constants related to proxy properties
    public static final String PROXY_HOST_PROP = "proxyHost";
    /**
     * Proxy keys are bare camelCase names with no dotted prefix. HTTP_CONNECTION_TIMEOUT at the
     * end of this group instead uses "oracle.sysman.emSDK.emd.".
     */
    public static final String PROXY_PORT_PROP = "proxyPort";
    public static final String PROXY_USER_PROP = "proxyUser";
    public static final String PROXY_PWD_PROP = "proxyPwd";
    public static final String PROXY_REALM_PROP = "proxyRealm";
    public static final String PROXY_PROPS_ENCRYPTED = "proxyPropsEncrypted";
    public static final String DONT_PROXY_FOR_PROP = "dontProxyFor";
    public static final String HTTP_CONNECTION_TIMEOUT = "oracle.sysman.emSDK.emd.httpConnectionTimeout";
    
    //Servlet specific attributes
    public static final String SERVLET_ATTR = "oracle.sysman.emSDK.svlt.EMServlet";
    /**
     * Servlet context attributes are shared by every servlet in one web application, and the
     * "oracle.sysman." prefix on these names keeps them apart from attributes set by other code.
     * Most use "oracle.sysman.emSDK.svlt.", but ISQLPLUS_URL, ISQLPLUS_DBA_URL and
     * SERVLET_CTX_ATTR_MAX_ROWS_ALLOWED use other package-style prefixes.
     */
    public static final String SERVLET_CTX_ATTR_WEBAPP_MODE          = "oracle.sysman.emSDK.svlt.ConsoleMode";
    /**
     * Attribute names are flat strings. This one only extends the WEBAPP_MODE name with
     * ".singleNodeType", and setting or removing one attribute does not affect the other.
     */
    public static final String SERVLET_CTX_ATTR_WEBAPP_MODE_SINGLENODETYPE = "oracle.sysman.emSDK.svlt.ConsoleMode.singleNodeType";
    public static final String SERVLET_CTX_ATTR_CONSOLE_SERVLET_PATH = "oracle.sysman.emSDK.svlt.ConsoleServletPath";
    public static final String SERVLET_CTX_ATTR_CONTEXT_PATH         = "oracle.sysman.emSDK.svlt.ContextPath";
    //Http/s port Information Exposed by the servlet Context
    public static final String SERVLET_CTX_ATTR_CONSOLE_SERVER_SCHEME = "oracle.sysman.emSDK.svlt.ConsoleServerScheme";
    public static final String SERVLET_CTX_ATTR_CONSOLE_SERVER_HOST   = "oracle.sysman.emSDK.svlt.ConsoleServerHost";
    public static final String SERVLET_CTX_ATTR_CONSOLE_SERVER_PORT   = "oracle.sysman.emSDK.svlt.ConsoleServerPort";
    public static final String SERVLET_CTX_ATTR_CONSOLE_SERVER_SECURE_PORT   = "oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort";
    public static final String SERVLET_CTX_ATTR_CONSOLE_SLB_SECURE_UPLOAD_PORT   = "oracle.sysman.emSDK.svlt.ConsoleSLBUploadHTTPSPort";
    public static final String SERVLET_CTX_ATTR_CONSOLE_SERVER_NAME   = "oracle.sysman.emSDK.svlt.ConsoleServerName";
    public static final String SERVLET_CTX_ATTR_IMAGE_SERVLET_PATH   = "oracle.sysman.emSDK.svlt.ImageServletPath";
    public static final String ISQLPLUS_URL   = "oracle.sysman.db.isqlplusUrl";
    public static final String SERVLET_CTX_ATTR_DEVELOPMENT_MODE      = "oracle.sysman.emSDK.svlt.developmentMode";
    public static final String SERVLET_CTX_ATTR_MAX_ROWS_ALLOWED      = "oracle.sysman.emSDK.eml.maxRows";
    public static final String SERVLET_CTX_ATTR_DISABLE_CLASS_LOADING  = "oracle.sysman.emSDK.svlt.disableClassLoading";
    public static final String ISQLPLUS_DBA_URL   = "oracle.sysman.db.isqlplusWebDBAUrl";

    // Servlet Request specific attributes.
    public static final String SERVLET_REQ_ATTR_PAGE_TITLE = "_emSDK_PageTitle";

    //Link names
    public static final String LINK_NAME_ROOT  = "/";
    public static final String LINK_NAME_TARGETS = "targets";
    public static final String LINK_NAME_FUNCTIONS = "functions";
    public static final String LINK_NAME_ALERTS = "alerts";
    public static final String LINK_NAME_MGMT = "management";

    // Link properties.
    public static final String LINK_PROPERTY_NAME = "name";
    public static final String LINK_PROPERTY_TEXT = "text";
    public static final String LINK_PROPERTY_DESTINATION = "destination";
    public static final String LINK_PROPERTY_IMAGE = "image";
    public static final String LINK_PROPERTY_RENDERED = "rendered";
    public static final String LINK_PROPERTY_SELECTED = "selected";
    /**
     * The stored strings are the short forms "ctxType" and "ctxName", even though the constant
     * names spell the words out.
     */
    public static final String LINK_PROPERTY_CONTEXT_TYPE = "ctxType";
    public static final String LINK_PROPERTY_CONTEXT_NAME = "ctxName";
    public final static String LINK_PROPERTY_SHORT_DESC = "shortDesc";
    public final static String LINK_PROPERTY_BUNDLE_CLASS = "bundleClass";
    public final static String LINK_PROPERTY_TEXT_KEY = "textKey";
    
    // Perormance-logging specific constants.
    public final static String PERORMANCE_LOG_STACK_TRACE_LEVEL = "perfLogStackTraceLevel";

    // Properties used to identify target/metric page parameter.
    public static final String TARGET_PAGE_PROPERTY = "target";
    /**
     * TARGET_TYPE_PAGE_PROPERTY is "type", the same text as CONFIG_ATTR_TYPE.
     * MEMBER_TARGET_TYPE_PAGE_PROPERTY uses the shortened "mbrTgtType".
     */
    public static final String TARGET_TYPE_PAGE_PROPERTY = "type";
    public static final String METRIC_PAGE_PROPERTY = "metric";
    public static final String METRIC_COL_PAGE_PROPERTY = "metricColumn";
    public final static String KEY_VALUE_PAGE_PROPERTY = "keyValue";
    public final static String TIME_PERIOD_PAGE_PROPERTY = "timePeriod";
    public final static String MEMBER_TARGET_TYPE_PAGE_PROPERTY = "mbrTgtType";
    public static final String PAGE_TYPE_PAGE_PROPERTY = "pageType";
    public static final String PAGE_NAME_PAGE_PROPERTY = "pageName";
    public final static String ALERT_TYPE_PAGE_PROPERTY = "alertType";
    public static final String MEMBER_STATUS_PROPERTY = "memberStatus";
    public final static String RECURSIVE_PAGE_PROPERTY = "recursive";
    public static final String RETURN_URL_PAGE_PROPERTY = "returnUrl";
    //agent url page parameter
    public final static String AGENT_URL_PAGE_PROPERTY = "emdUrl";

    //target cache request parameter and its "no" value
    public static final String TARGET_CACHE_REQ_PARAM = "tgtCacheReq";
    /**
     * The "no" value is a single lower-case "n". String.equals is case-sensitive, so "N" or "no"
     * would not match it.
     */
    public static final String TARGET_CACHE_REQ_VALUE_NO = "n";
    public static final String REFRESH_PAGE_PROPERTY = "refreshFlag";

    public static final String ADVISORY_ID_PAGE_PROPERTY = "advisoryID";
    /**
     * These three tokens are char, not String. '$' and '=' are 36 and 61, so PAGE_PROPERTY_TOKEN +
     * PROPERTY_EQUALS_TOKEN is the int 97. A String operand changes that: PAGE_PROPERTY_TOKEN +
     * "target" + PROPERTY_EQUALS_TOKEN yields the text "$target=".
     */
    public final static char PAGE_PROPERTY_TOKEN = '$';
    public final static char EVENT_PROPERTY_TOKEN = '&';
    public final static char PROPERTY_EQUALS_TOKEN = '=';
    
    // Policy related constants.
    public final static String POLICY_PAGE_PROPERTY = "policy";
    /**
     * Policy property values mix naming styles. Most are camelCase, but
     * VIOL_TIMEPERIOD_PAGE_PROPERTY is "viol_timeperiod" with an underscore, and
     * CATEGORY_PAGE_PROPERTY shares "category" with HISTORY_CATEGORY_PAGE_PROPERTY.
     */
    public final static String POLICY_RULE_PAGE_PROPERTY = "rule";
    public final static String SEVERITY_TYPE_PAGE_PROPERTY = "severityType";
    public final static String GROUP_NAME_PAGE_PROPERTY = "groupName";
    public final static String CATEGORY_PAGE_PROPERTY = "category";
    public final static String GROUP_TYPE_PAGE_PROPERTY = "groupType";
    public final static String VIOL_TIMEPERIOD_PAGE_PROPERTY = "viol_timeperiod";
    public final static String TARGET_TYPE_FILTER_PAGE_PROPERTY = "targetTypeFilter";
    
    // Values used to identify time period for metric data.
    public final static String REAL_TIME = "current";
    /**
     * The stored strings differ from the constant names. LAST_24_HRS is "byDay", LAST_7_DAYS is
     * "byWeek" and LAST_31_DAYS is "byMonth". REFRESH_5MIN ends in "mins" but REFRESH_1MIN ends in
     * "min", so comparing against these constants avoids spelling slips.
     */
    public final static String REFRESH_MANUAL = "refreshManual";
    public final static String REFRESH_30SEC = "refresh30secs";
    public final static String REFRESH_1MIN = "refresh1min";
    public final static String REFRESH_5MIN = "refresh5mins";
    
    public final static String LAST_2_HRS = "by2hr";
    public final static String LAST_1_HRS = "by1hr";
    public final static String LAST_24_HRS = "byDay";
    public final static String LAST_7_DAYS = "byWeek";
    public final static String LAST_31_DAYS = "byMonth";
    public final static String BY_CUSTOM = "byCustom";

    /**
     * These are lower-case strings, and the first is "information", not "informational". The SEV_*
     * codes are ints, and this interface declares no mapping between the two forms.
     */
    public final static String ALERT_TYPE_INFORMATION = "information";
    public final static String ALERT_TYPE_WARNING = "warning";
    public final static String ALERT_TYPE_CRITICAL = "critical";


    public static final String UIX_PAGE_TYPE = "uix";
    public static final String JSP_PAGE_TYPE = "jsp";
    public static final String JSF_PAGE_TYPE = "jsf";

    // OEM title
    public static final String OEM_TITLE = "Oracle Enterprise Manager";
    
    public static final int TABLE_SIZE_SINGLE = 25;
    public static final int TABLE_SIZE_MULTIPLE = 10;
    public static final String LOCATION = "location";

    // policy search event parameters
    public final static String POLICY_EVENT_PARAM = "&event=";
    /**
     * POLICY_EVENT_PARAM followed by POLICY_EVENT_DOSEARCH gives "&event=doSearch". Its leading
     * '&' adds to a query string that already exists, while EVENT_PARAM further down starts with
     * '?' and opens a new one.
     */
    public final static String POLICY_EVENT_DOSEARCH = "doSearch";
    
    public static final String INIT_PAGE_PROPERTY = "init";
    
    public final static String PATCH_TARGET_FIRST_VALUE = "targetFirst";
    public final static String PATCH_FIRST_VALUE = "patchFirst";
    // patch search parameters
    public final static String PATCH_NUMBER = "bugNo";
    /**
     * PATCH_TARGET_HOST is "host", the same text as HISTORY_HOST_NAME_PAGE_PROPERTY, while
     * HOST_NAME further down is "hostName". The three therefore name two different parameters.
     */
    public final static String PATCH_PLATFORM = "platform";
    public final static String PATCH_LANGUAGE = "language";
    public final static String PATCH_TARGET_HOST = "host";
    public final static String PATCH_TARGET_DIRECTORY = "dir";
    
    // used for password-like values
    public static final String SECRET_STRING = "******";    
    
    
    public static final String LOGVIEWER_RETURNTO_URL = "LOGVIEWER_RETURNTO_URL";

    // search event parameters
    public static final String EVENT_PARAM = "?event=";
    /**
     * Appended to EVENT_PARAM, this gives "?event=doSearch#RESULTS". The text after '#' is a URL
     * fragment, so the request carries event=doSearch and "RESULTS" stays on the browser side as
     * the fragment.
     */
    public static final String EVENT_DOSEARCH = "doSearch#RESULTS";
    public static final String EVENT_SEARCH = "search";

    public static final String HOME_LOCATION = "HOME_LOCATION";
    
    public static final String SOURCE_FIRST_VALUE = "srcFirst";
    
    public static final String HOST_NAME = "hostName";
    public static final String SEARCH_TYPE = "searchType";
    public static final String SEARCH_VALUE = "searchValue";
    
    // History-related page properties.
    
    public static final String HISTORY_AFTER_PAGE_PROPERTY = "after";
    /**
     * Most stored values are shorter than the constant names: HISTORY_HOST_NAME_PAGE_PROPERTY is
     * "host" and HISTORY_SNAPSHOT_TYPE_PAGE_PROPERTY is "snapshot". key1 through key6 form one
     * numbered run of six names.
     */
    public static final String HISTORY_ATTRIBUTE_PAGE_PROPERTY = "attribute";
    public static final String HISTORY_BEFORE_PAGE_PROPERTY = "before";
    public static final String HISTORY_CATEGORY_PAGE_PROPERTY = "category";
    public static final String HISTORY_GROUP_NAME_PAGE_PROPERTY = "group";
    public static final String HISTORY_GROUPBY_PAGE_PROPERTY = "groupby";
    public static final String HISTORY_HIDE_PAGE_PROPERTY = "hide";
    public static final String HISTORY_HOST_NAME_PAGE_PROPERTY = "host";
    public static final String HISTORY_INIT_PAGE_PROPERTY = "init";
    public static final String HISTORY_INTERVAL_PAGE_PROPERTY = "interval";
    public static final String HISTORY_KEY1_PAGE_PROPERTY = "key1";
    public static final String HISTORY_KEY2_PAGE_PROPERTY = "key2";
    public static final String HISTORY_KEY3_PAGE_PROPERTY = "key3";
    public static final String HISTORY_KEY4_PAGE_PROPERTY = "key4";
    public static final String HISTORY_KEY5_PAGE_PROPERTY = "key5";
    public static final String HISTORY_KEY6_PAGE_PROPERTY = "key6";
    public static final String HISTORY_NEWVALUE_PAGE_PROPERTY = "newvalue";
    public static final String HISTORY_OLDVALUE_PAGE_PROPERTY = "oldvalue";
    public static final String HISTORY_OPERATION_PAGE_PROPERTY = "operation";
    public static final String HISTORY_SNAPSHOT_TYPE_PAGE_PROPERTY = "snapshot";
    public static final String HISTORY_TABLE_NAME_PAGE_PROPERTY = "table";

    // History page property values.
    public static final String HISTORY_CATEGORY_ALL = "0";
    /**
     * With HISTORY_CATEGORY_ALL, all three *_ALL values are "0", and HISTORY_GROUPBY_ORGANIZE is
     * "0" too. A value only means something next to the property it is paired with.
     */
    public static final String HISTORY_ATTRIBUTE_ALL = "0";
    public static final String HISTORY_OPERATION_ALL = "0";
    public static final String HISTORY_GROUPBY_ORGANIZE = "0";
    public static final String HISTORY_GROUPBY_NONE = "1";

    /**
     * These flags are Strings "0" and "1", not ints, so comparisons need String.equals.
     * HISTORY_HIDE_SEARCH and HISTORY_INIT_SEARCH are both "1", and HISTORY_SHOW_SEARCH and
     * HISTORY_REUSE_SEARCH are both "0".
     */
    public static final String HISTORY_SHOW_SEARCH = "0";
    public static final String HISTORY_HIDE_SEARCH = "1";
    public static final String HISTORY_INIT_SEARCH = "1";
    public static final String HISTORY_REUSE_SEARCH = "0";

   

    // Request Attributes
    public static final String SESSION_STATUS = "session_status";
    public static final String USER_SESSION_ID_GUID = "user_session_id_guid";

    // property used when updating the SummaryMetric Pref
    public final static String SUMMARY_METRIC_PREF_UPDATED = "SummaryMetricPrefUpdated";
    
    // flag which indicates whether the context is correctly initialized or not
    public final static String SERVLET_CTX_CORRECTLY_INITALIZED = "oracle.sysman.emSDK.svlt.ConsoleInitStatus";
    /**
     * The init-status values are the Strings "1" and "2". Comparing them needs String.equals,
     * since == on Strings tests identity, not content.
     */
    public final static String CTX_INIT_COMPLETE_VALID_CONN_SRVC       = "1";
    public final static String CTX_INIT_COMPLETE_INVALID_CONN_SRVC     = "2";
    
    public final static String CUR_STATUS_KEY = "curStatus";
  
    //The resource bundle cache key
    public final static String RESRC_BUNDLE_CACHE = "resBundleCache";
    public final static String RESRC_BUNDLE_NAME = "resBundle";
    
    public final static String TYPE_NLS_ID = "typeNlsId"; 
    public final static String TYPE_DISPLAY_NAME = "typeDisplayName";
    public final static String CANCEL_URL = "cancelUrl";
    public final static String CONFIG_TYPE = "configType";
    public final static String CONFIG_GUID = "configGuid";
    
    public final static String ORACLE_HOME = "ORACLE_HOME";
    public final static int MAX_COMPOSITE_KEYS = 5;
    
    // The status of the console, kept in the servlet ctx
    public static final String SERVLET_CTX_CONSOLE_STATUS = "em.console.status";    
    /**
     * The four disable switches share the "em." prefix with SERVLET_CTX_CONSOLE_STATUS, and each
     * uses its own second segment: console, notifications, jobs or loader.
     */
    public static final String DISABLE_CONSOLE = "em.console.disable";  
    public static final String DISABLE_NOTIFICATIONS = "em.notifications.disable";  
    public static final String DISABLE_JOBS = "em.jobs.disable";
    public static final String DISABLE_LOADER = "em.loader.disable";
    
    public final static String RESRC_BUNDLE_PARAM = "ecmClientBundle";
    public final static String SQL_STRING_PARAM = "sqlQueryText";

    
    // Members page parameter names
    public final static String MEMBERS_STRING_PAGE_PROPERTY = "mString";
    
    //This gives the configuration id of the target
    public final static String CONFIG_GUID_PROPERTY = "configGuid";
    //This gives the configuration id of the target to be compared
    public final static String COMPARISON_GUID_PROPERTY = "compGuid";
    //This gives the configuration id of the first target to be compared
    public final static String FIRST_CONFIG_GUID_PROPERTY = "fConfigGuid";
    //This gives the configuration id of the second target to be compared
    public final static String SECOND_CONFIG_GUID_PROPERTY = "sConfigGuid";

    /**
     * "snapshotType" differs from HISTORY_SNAPSHOT_TYPE_PAGE_PROPERTY ("snapshot"), so the two are
     * separate parameter names.
     */
    public final static String SNAPSHOT_TYPE_PROPERTY = "snapshotType";

    //This gives the name of the second target on which diff action is performed
    public final static String SECOND_TARGET_PAGE_PROPERTY = "target1";
    
    //This gives the type of the second target on which diff action is performed
    public final static String SECOND_TARGET_TYPE_PAGE_PROPERTY = "type1";

    /**
     * "SearchType" starts with a capital S, while SEARCH_TYPE is "searchType". Case-sensitive
     * matching treats them as two different names.
     */
    public final static String SEARCH_TYPE_PARAM = "SearchType";   
}
