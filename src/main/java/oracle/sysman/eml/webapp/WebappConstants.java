/*
 * Gathers the string keys, event names, type codes, time-range codes, size limits, timeouts and
 * chart color values shared by the web application pages and their element managers, as fields of
 * an interface so implementing classes can use them without qualification. Every field except the
 * FORMS_IDENTIFIERS array is a compile-time constant, so its value is copied into each class that
 * reads it; after changing one, recompile every user or it keeps the old value.
 */
package oracle.sysman.eml.webapp;

/**
 * Used to provide common definitions of constants (esp. between ElemMgr and View pages)
 */
public interface WebappConstants
{
  public static final String EVENT_HANDLED = "eventHandled";
  public static final String URL_PROPERTY =  "url"; 

  /**
   * Several keys come in pairs, a plain name and one ending in "Post", such as detailBy and
   * detailByPost, invKey and invKeyPost, timeBy and timeByPost; keep each pair in step when
   * renaming.
   */
  public static final String BY_PROPERTY = "detailBy";
  public static final String MIN_HITS_TYPE = "minHitsBy"; // for e2e distrib chart (on dist page)
  public static final String BY_POST_PROPERTY = "detailByPost";
  public static final String COMP_KEY_PROPERTY = "compKey"; 
  public static final String COMP_TYPE_PROPERTY = "compType"; 
  public static final String INVOCATION_KEY_PROPERTY = "invKey"; 
  public static final String INVOCATION_KEY_POST_PROPERTY = "invKeyPost"; 
  public static final String URL_COMPONENT_PROPERTY = "urlComponent"; 
  public static final String URL_INVOCATION_PROPERTY = "urlInvocation";   
  public static final String COMP_MEMBER_TYPE_PROPERTY = "memType";
  public static final String COMP_MEMBER_HOST_PROPERTY = "memHost";
  public static final String CORRELATE_SOURCE_PAGE_PROPERTY = "corrSrc"; 
  public static final String PIT_CHOICE_PROPERTY = "pitChoice";
  public static final String COMP_MEMBER_TYPE_PROPERTY_LIST = "memTypeList";
  public static final String TIME_BY_PROPERTY = "timeBy"; 
  public static final String TIME_BY_POST_PROPERTY = "timeByPost"; 
  public static final String URL_DISPLAY_PROPERTY = "urlDisplayString"; 
  public static final String EXTENDED_BRCRUMB_PROPERTY = "extBrCrumb";  
  public static final String CORRELATE_EVENT = "correlate";
  public static final String CORRELATE_SOURCE_ID = "correlateId";
  public static final String TIER_PROPERTY = "tier";
  public static final String APACHE_NAME = "apacheName"; 
  public static final String APACHE_TYPE = "apacheType"; 
  public static final String OC4J_NAME = "oc4jName"; 
  
  /**
   * Component type codes, each a lower-case string except JDBC_CONNECTION, whose value is the
   * camel-cased "jdbcConn".
   */
  public static final String SERVLET = "servlet";
  public static final String JSP = "jsp";
  public static final String JDBC = "jdbc";
  public static final String EJB = "ejb";
  public static final String URI = "uri";
  public static final String JDBC_CONNECTION = "jdbcConn";
  public static final String UNKNOWN_TYPE = "unknown";

  public static final String WEBCACHE_REQUESTS = "webCacheRequests";
  public static final String WEBSERVER_REQUESTS = "webServerRequests";
  public static final String DATABASE_REQUESTS = "databaseRequests";
  public static final String HITS = "hits"; 
  public static final String CACHE_HITS = "cacheHits";
  public static final String CACHE_AVG_TIME = "cacheAvgTime";
  public static final String NONCACHE_HITS = "noncacheHits";
  public static final String NONCACHE_AVG_TIME = "noncacheAvgTime";
  public static final String WEBCACHE_RATIO = "webcacheRatio";

  /**
   * Tier and breakdown names; most are underscore-separated, but "combined" and "dispatch" are
   * single words.
   */
  public static final String DB_TIER = "db_tier";
  public static final String J2EE_TIER = "j2ee_tier";
  public static final String REQUESTPERF_TIERS = "requestperf_tiers";
  public static final String WEBSERVER_COMPONENT = "webserver_component";
  public static final String NO_BREAKDOWN = "no_breakdown";
  public static final String COMBINED_TIER = "combined";
  public static final String DISPATCH = "dispatch";

  /**
   * Time-range and granularity codes are all three characters long, for example "24h" for the last
   * 24 hours and "1dy" for one-day granularity.
   */
  public static final String LAST_24_HOURS = "24h";
  public static final String LAST_7_DAYS = "7da";
  public static final String LAST_31_DAYS = "31d";
  public static final String TIME_GRAN_1HOUR = "1hr";
  public static final String TIME_GRAN_1DAY = "1dy";

  public static final String MIN_HITS_PROPERTY = "minHits";
  public static final String MIN_HITS_POST_PROPERTY = "minHitsPost";
  /**
   * The EUM variants reuse the minimum-hits pattern with an "eum" prefix and their own "Post"
   * pair, so they do not clash with minHits and minHitsPost.
   */
  public static final String EUM_MIN_HITS_PROPERTY = "eumMinHits";
  public static final String EUM_MIN_HITS_POST_PROPERTY = "eumMinHitsPost";

  public static final String EUM_VIEW_BY_PROPERTY = "viewBy";
  public static final String EUM_VIEW_BY_POST_PROPERTY = "viewByAxis";

  public static final String WEBAPP_MSG_BUNDLE = "WebappMsgBundle" ;
  public static final String TABLE_DATA = "tableData";

  public static final int URL_TRIM_LENGTH = 60; // for the mini-bars section global duration column
  public static final int URL_HEADER_TRIM_LENGTH = 10; // for the col headers of the drill-down pages
  public static final int MAX_TARGET_IN_CHARTS = 30; //Max number of targets to be fetched for e2e
                                                     //Charts/Graphs on Other Pages

  public static final String OC4J = "oc4j";
  public static final String WEBCACHE = "oracle_webcache";
  /**
   * Three of these target type names carry an "oracle_" prefix, while GENERIC_APACHE and OC4J do
   * not.
   */
  public static final String APACHE = "oracle_apache";
  public static final String GENERIC_APACHE = "generic_apache";
  public static final String WEBSERVER = "oracle_webserver";

  // Keys for retrieving the url used to make the targetTable request in e2e response time distribution only
  public static final String CURRENT_URL_KEY = "currentUrl";
  /**
   * The event name and the index key are separate strings, "viewPit" and "pit", so one cannot
   * stand in for the other.
   */
  public static final String VIEW_POINT_IN_TIME_EVENT = "viewPit";
  public static final String VIEW_POINT_IN_TIME_IDX = "pit";
  /**
   * A choice value wrapped in dollar signs, distinct from every other key defined here.
   */
  public static final String ALL_CHOICE_KEY = "$ALL$";

  // Related to url filtered page
  public static final String CURRENT_FILTERED_URL = "currentFilteredUrl";

  /**
   * 5 * 60 * 1000 is evaluated in int arithmetic as 300000 and then widened to long, which fits
   * with ample room.
   */
  public static final long DEFAULT_CACHED_METRIC_TIMEOUT =  5 * 60 * 1000;  //5 minutes -> in millisec
  public static final long DEFAULT_OBJECT_TIMEOUT =  5 * 60 * 1000;  //5 minutes -> in millisec
  /**
   * Category type values are upper-case words, unlike the camel-case key "catType" that names
   * them.
   */
  public static final String CAT_TYPE ="catType";
  public static final String CAT_TYPE_COMMON ="COMMON";
  public static final String CAT_TYPE_ALL ="ALL";
  public static final String CAT_TYPE_SUMMARY ="SUMMARY";
  /**
   * Metric action values and the category names after them are upper-case strings equal to their
   * constant names, apart from AVAILABILITY and the others matching exactly as written.
   */
  public static final String REMOVE_METRIC = "REMOVE";
  public static final String SPLIT_COMBINE_METRIC = "SPLITCOMBINE";
  public static final String AVAILABILITY = "AVAILABILITY";
  public static final String CPU = "CPU";
  public static final String MEMORY = "MEMORY";
  public static final String IO = "IO";
  public static final String RESPONSE = "RESPONSE";
  public static final String LOAD = "LOAD";
  public static final String AVAIL_TXN_METRIC = "AVAIL_TXN_METRIC";
  public static final String TIME_SELECTION = "timeSel";

  //for generic framework
  public static final String PAGE_ERROR ="pageLevelError"; //error that applies to page
  public static final String TEXT_KEY ="textKey";  //key for text to be translated to issue type
  public static final String VALUE_KEY ="valueKey";  //key for value to be displayed with the issue
  public static final String DEFAULT ="default";  //placeholder name for default issue type
  public static final String MAX_ROWS_REACHED ="maxRowsReached";  //issue type when threshold server setting is reached
  public static final String [] FORMS_IDENTIFIERS = {"is_form", "FORMS", "forms"}; //identifiers to check if any of the urls are forms urls

  /**
   * Four combinations of single or multiple invocation with or without a callout; each value
   * equals its constant name.
   */
  public static final String MULTI_INVOC_CALLOUT = "MULTI_INVOC_CALLOUT";
  public static final String MULTI_INVOC_NO_CALLOUT = "MULTI_INVOC_NO_CALLOUT";
  public static final String SINGLE_INVOC_CALLOUT = "SINGLE_INVOC_CALLOUT";
  public static final String SINGLE_INVOC_NO_CALLOUT = "SINGLE_INVOC_NO_CALLOUT";

  public static final String ASSOC_SUPPORTS_E2E_ON = "supports_e2e_on";
  public static final String ASSOC_SUPPORTS_EUM_ON = "supports_eum_on";
  //== Color definitions
  public static final int COLOR_WEBSERVER_IDX = 0;
  /**
   * Color indices are not unique: 0 is shared by COLOR_WEBSERVER_IDX and COLOR_SERVLET_IDX, 2 by
   * COLOR_J2EE_IDX and COLOR_EJB_IDX, 8 by COLOR_COMPONENT_IDX and COLOR_DB, and 12 by
   * COLOR_SQL_IDX and COLOR_PERFDETAILS_ALL_PIE, so a value cannot be mapped back to one name.
   */
  public static final int COLOR_J2EE_IDX = 2;
  public static final int COLOR_DATABASE_IDX = 3;
  public static final int COLOR_HITS_IDX = 4;
  public static final int COLOR_SERVLET_IDX = 0;
  public static final int COLOR_JSP_IDX = 1;
  public static final int COLOR_EJB_IDX = 2;
  public static final int COLOR_EXCLUSIVE_IDX = 6;
  public static final int COLOR_COMPONENT_IDX = 8;
  public static final int COLOR_JDBC_CONN_IDX = 11;
  public static final int COLOR_SQL_IDX = 12;
  public static final int COLOR_FETCH_IDX = 13;
  public static final int COLOR_OTHER_IDX = 14;
  public static final int COLOR_PERFDETAILS_ALL_PIE = 12;
  public static final int COLOR_DB = 8;
  /**
   * This value lies in the same large range as the group below rather than among the small indices
   * around it.
   */
  public static final int COLOR_PERFDETAILS_J2EE_PIE = 16391;
  public static final int COLOR_PERFDETAILS_ALL_TSERIES = 28;
  public static final int COLOR_PERFDETAILS_DB_TSERIES = 24;
  public static final int COLOR_PERFDETAILS_J2EE_TSERIES = 23;

  /**
   * The values in this group are all distinct from each other and from the values above, so each
   * can serve as a lookup key without collision.
   */
  public static final int COLOR_DEFAULT = 65535;
  public static final int COLOR_REQUESTPERF_CIGAR = 16397;
  public static final int COLOR_PERFLIST_DB_CIGAR = 16399;
  public static final int COLOR_COMPONENTPERF_SERVLET = 16385;
  public static final int COLOR_COMPONENTPERF_JSP = 16386;
  public static final int COLOR_COMPONENTPERF_EJB = 16388;
  public static final int COLOR_COMPONENTPERF_JDBCCONN = 18432;
  public static final int COLOR_COMPONENTPERF_COMPONENT = 16640;
  public static final int COLOR_EXCLUSIVE_INCALLOUT = 16448;
  public static final int COLOR_SQLPERF = 28672;
  public static final int COLOR_PERFLIST_TABLE = 18447;
  
  public static final String APACHE_RESTARTED = "apacheRestarted";
    
  /**
   * Only the key names "username" and "password" are defined here; no credential values are stored
   * in this interface.
   */
  public static final String USERNAME = "username";
  public static final String PASSWORD = "password";

}
