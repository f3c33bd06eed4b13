/*
 * String keys and a few limits shared by the end-user monitoring report code: request parameter
 * and event names, result column names, data-type names, time stamp and date filter keys, and
 * browser and OS labels for grouping. Fields of an interface are implicitly public, static and
 * final, so each value is a compile-time constant inlined into the code that reads it; changing a
 * value means recompiling those users too. Some names share one value, so a comparison against
 * either matches both.
 */
package oracle.sysman.eml.webapp.eum.data;

/**
 * All constants in the PE report portlet in one place
 *
 */
public interface EUMConstants
{
  // parameters
  public static final String   URL_DESTINATION             = "urldestination";
  public static final String   EUM_LOGGER                  = "console.apm.eum";
  public static final String   URL                         = "url";
  public static final String   DOMAIN                      = "domain";
  public static final String   REGION                      = "region";
  public static final String   VISITOR                     = "visitor";
  /**
   * The value is "webcache", not "webserver", so code matching this key has to use that exact
   * string.
   */
  public static final String   WEBSERVER                   = "webcache";
  public static final String   SAMPLES                     = "samples";
  public static final String   COL_ITEMNAME                = "itemName";
  /**
   * Same value as SAMPLES, so a parameter named by one and a column named by the other cannot be
   * told apart by the string alone.
   */
  public static final String   COL_NUMSAMPLES              = "samples";
  public static final String   COL_EU_MAX                  = "maxRespTime";
  public static final String   COL_EU_AVG                  = "avgRespTime";
  public static final String   COL_EU_STDDEV               = "stdDev";
  public static final String   COL_ST_MAX                  = "maxSrvRespTime";
  public static final String   COL_ST_AVG                  = "avgSrvRespTime";
  public static final String   COL_ST_STDDEV               = "stdDevSrvTime";
  public static final String   COL_DB_MAX                  = "maxDBRespTime";
  public static final String   COL_DB_AVG                  = "avgDBRespTime";
  public static final String   COL_DB_STDDEV               = "stdDevDBTime";

  public static final String   COMP_AXIS_1                 = "compAxis1";

  public static final String   COMP_1                      = "comp1";

  public static final String   REPORTING_LEVEL             = "reportingLevel";

  public static final String   REPORTS_AXIS                = "reportsBy";

  public static final String   EVENT                       = "event";

  public static final String   NEW_AXIS                    = "newAxis";

  public static final String   GO_BACK_EVENT               = "goBack";

  public static final String   START_ANALYZE_EVENT         = "startAnalyze";

  public static final String   ANALYZE_AGAIN_EVENT         = "analyzeAgain";

  public static final String   RETURN_URL                  = "returnURL";

  public static final String   SELECTED                    = "selected";

  public static final String   ANALYZE_LINK               = "analyzeLink";

  public static final String   ANALYZE_COMP_KEY            = "analyzeCompKey";

  public static final String   RENDER_ANALYZE              = "renderAnalyze";

  /**
   * Same value as SELECTED; both resolve to "selected" and read the same parameter or attribute.
   */
  public final static String   SELECTED_KEY                = "selected";

  public final static String   SHOW                        = "show";

  public final static String   HIDE                        = "hide";

  public final static String   SEARCH                      = "search";

  public final static String   SEARCH_STRING               = "searchString";

  public final static String   LARGE                       = "large";

  public final static String   NOT_LARGE                   = "notLarge";

  /**
   * The three SELECTION_ keys differ only in their trailing digit, 1 to 3.
   */
  public final static String   SELECTION_1                 = "selection_1";

  public final static String   SELECTION_2                 = "selection_2";

  public final static String   SELECTION_3                 = "selection_3";

  /**
   * Separate from EndUserSql.MAX_ROWS, which also holds 1000; the SQL row caps are built from that
   * one, so changing only this value leaves the queries capped at 1000.
   */
  public final static int      MAX_ROWS                    = 1000;

  // sample reporting drop down menu
  public static final String   SAMPLE_REPORT_LEVEL         = "sampleReportingLevel";

  public static final String   SAMPLE_NONE                 = "none";

  public static final String   SAMPLE_BOTH                 = "both";

  public static final String   DETAILS                     = "details";

  public static final String   SUMMARY                     = "summary";

  public static final String   SHORT_DESC                  = "shortDesc";

  // data type
  public static final String   URLS                        = "urls";

  /**
   * The data-type names are the plurals of the singular parameter keys above, except WEBSERVERS,
   * whose singular counterpart WEBSERVER holds "webcache".
   */
  public static final String   DOMAINS                     = "domains";

  public static final String   REGIONS                     = "regions";

  public static final String   VISITORS                    = "visitors";

  public static final String   WEBSERVERS                  = "webservers";

  // time stamps
  public static final String   COLLECTION_TIME_STAMP       = "analyze_collection_timestamp";

  /**
   * Both time stamp keys begin with "analyze_", which keeps them apart from the short parameter
   * keys.
   */
  public static final String   SUBMIT_TIME_STAMP           = "analyze_submit_action_timestamp";

  // Grouping constants
  public static final String   OS                          = "browserOS";

  public static final String   BROWSER                     = "browser";

  public static final String   GROUPED                     = "grouped";

  /**
   * The browser and OS labels keep their capitals, e.g. "MSIE" and "Firefox", while OTHERS is the
   * lower-case "others"; any exact string comparison depends on that case.
   */
  public static final String   MSIE                        = "MSIE";

  public static final String   NETSCAPE                    = "Netscape";

  public static final String   MOZILLA                     = "Mozilla";

  public static final String   FIREFOX                     = "Firefox";

  public static final String   OPERA                       = "Opera";

  public static final String   SAFARI                      = "Safari";

  public static final String   WINDOWS                     = "Windows";

  public static final String   LINUX                       = "Linux";

  public static final String   SUN                         = "Sun";

  public static final String   MAC                         = "Mac";

  public static final String   OTHERS                      = "others";

  // Date constants
  public static final String   MIN_DATE_FILTER             = "minDateFilter";

  public static final String   MAX_DATE_FILTER             = "maxDateFilter";

  public static final String   NUM_SEARCHES_RUN            = "numSearchesRun";

  /**
   * The visitor keys hold "hostName" and "ipAddress", without the visitor prefix that their
   * constant names carry.
   */
  public static final String   VISITOR_HOST_NAME           = "hostName";

  public static final String   VISITOR_IP_ADDRESS          = "ipAddress";

}
