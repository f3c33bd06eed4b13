/*
 * Names the strings shared by pages that report URL hits and timings: page property names, entries
 * added to a bundle, object and statistic type codes, chart types, image slots and a few fixed
 * English labels. It holds constants only, with no behavior, so every reader and writer of an
 * entry must use the exact same string, case included. Several constants carry the same value,
 * which makes them interchangeable wherever the string is compared.
 */
package oracle.sysman.eml.mntr.user;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time constant, so
 * javac copies the string into every class that reads it; after changing a value, recompile those
 * classes or they keep the old string. Implementing the interface brings the names into scope
 * without qualification.
 */
public interface UserMntrConstants {

   /**
   * Names of known JSP page properties.
   */
   String DISPLAY_NAME_PAGE_PROPERTY            = "dispName";
   String QUERY_NAME_PAGE_PROPERTY              = "queryName";
   String URLHITS_PAGE_PROPERTY                 = "urlHits";
   String URLAVG_PAGE_PROPERTY                  = "urlAvg";
   String URLMIN_PAGE_PROPERTY                  = "urlMin";
   String URLMAX_PAGE_PROPERTY                  = "urlMax";
   String URLSTDDEV_PAGE_PROPERTY               = "urlStdDev";
   String ROWCOUNT_PAGE_PROPERTY                = "rowCount";
   /**
    * This value equals STAT_TYPE_KEY, and the next line's value equals OBJ_TYPE_KEY, so a string
    * match treats each pair as one name; changing one value without its twin splits them.
    */
   String DETAILS_STAT_TYPE_PAGE_PROPERTY       = "statType";
   String DETAILS_OBJ_TYPE_PAGE_PROPERTY        = "objType";

   /**
    * Constants for determining whether an alert is critical or warning
    */
   String WARN_THRESHOLD_PAGE_PROPERTY = "warn";
   String CRIT_THRESHOLD_PAGE_PROPERTY = "crit";

   /**
    * These three values equal FILTER_NAME_KEY, FILTER_TYPE_KEY and FILTER_MIN_HITS_KEY further
    * down, so the property spelling and the key spelling are one string each.
    */
   String FILTER_NAME_PROPERTY = "filterName";
   String FILTER_TYPE_PROPERTY = "filterType";
   String FILTER_MIN_HITS_PROPERTY = "filterMinHits";

   /**
    * Sort order
    */
   String SORT_ORDER_PAGE_PROPERTY = "sortOrder";

   String WEBSITE_PAGE_PROPERTY = "websitePage";


   /**
    * Names of known JSP page properties added to the "bundle".
    */
   String NO_USE_CACHE                          = "noUseCache";

   String  URL_NAME_KEY                         = "urlNameKey";
   String  URL_QUERY_NAME_KEY                   = "urlQueryNameKey";
   String  URL_HITS_KEY                         = "urlHitsKey";
   String  URL_AVG_KEY                          = "urlAvgKey";
   String  URL_SERV_AVG_KEY                     = "urlServAvgKey";
   String  URL_DB_AVG_KEY                       = "urlDBAvgKey";
   String  URL_MIN_KEY                          = "urlMinKey";
   String  URL_MAX_KEY                          = "urlMaxKey";
   String  URL_STDDEV_KEY                       = "urlStdDevKey";
   String  URL_ADDRESS_KEY                      = "urlAddressKey";
   String  URL_TOTAL_TIME_KEY                   = "urlTotalTimeKey";
   String  URL_INCOMPLETE_LOADS_KEY             = "urlIncompleteLoadsKey";
   String  URL_INCOMPLETE_TIME_KEY              = "urlIncompleteTimeKey";
   String  CIGAR_KEY                            = "cigar";
   String  URL_INCOMPLETE_CIGAR_KEY             = "incompleteCigar";
   String  CIGAR_TEXT_KEY                       = "cigarTextKey";
   String  URL_INCOMPLETE_CIGAR_TEXT_KEY        = "urlIncompleteCigarTextKey";
   String  URL_CRITICAL_THRESHOLD_KEY           = "urlCritThresholdKey";
   String  URL_WARNING_THRESHOLD_KEY            = "urlWarnThresholdKey";
   String  URL_LOCAL_RESPONSE_KEY               = "urlLocalResponseKey";

   String DOMAIN_NAME_KEY                       = "domainNameKey";
   /**
    * DISPLAY_NAME_KEY and QUERY_NAME_KEY differ from the dispName and queryName page properties at
    * the top and from urlQueryNameKey, so the page property and the bundle entry for one name are
    * separate strings.
    */
   String DISPLAY_NAME_KEY                      = "displayNameKey";
   String QUERY_NAME_KEY                        = "queryNameKey";

   String SHOW_FAVORITE_KEY                     = "showFavoriteUrl";
   String FAVORITE_OTHER_TIME                   = "favoriteOtherTime";
   String FAVORITE_SERVER_TIME                  = "favoriteServerTime";
   String FAVORITE_SERVER_PERCENT               = "favoriteServerPercent";
   String FAVORITE_OTHER_PERCENT                = "favoriteOtherPercent";
   String FAVORITE_TIME                         = "favoriteTime";

   String  TABLE_TITLE_KEY                      = "tableTitle";
   String  PAGE_TITLE_KEY                       = "pageTitle";
   String  STAT_TYPE_KEY                        = "statType";
   String  OBJ_TYPE_KEY                         = "objType";
   /**
    * Same string as SORT_ORDER_PAGE_PROPERTY, so both names reach one entry when matched by
    * string.
    */
   String  SORT_ORDER_KEY                       = "sortOrder";
   String  RECENT_FIRST                         = "recentFirst";
   String  SLOW_FIRST                           = "slowFirst";
   String  VISITOR_NAME_KEY                     = "visitorName";
   String  ELAPSED_TIME_KEY                     = "elapsedTime";
   String  SERVER_TIME_KEY                      = "serverTime";
   String  DATABASE_TIME_KEY                    = "databaseTime";
   String  SUBMIT_TIME_KEY                      = "submitTime";
   String HITS_COLLECTION_TIMESTAMP_KEY         = "hitsCollectionTimestamp";

   String OS_KEY                                = "osKey";
   String OS_NAME_KEY                           = "osName";
   String OS_VERSION_KEY                        = "osVersion";
   String BROWSER_NAME_KEY                      = "browserName";
   String BROWSER_VERSION_KEY                   = "browserVersion";
   String BROWSER_KEY                           = "browserKey";
   String APP_NAME_KEY                          = "appNameKey";

   String ALT_TEXT_KEY                          = "alternateText";
   String NAME_KEY                              = "name";

   String FILTER_NAME_KEY                       = "filterName";
   String FILTER_TYPE_KEY                       = "filterType";
   String FILTER_MIN_HITS_KEY                   = "filterMinHits";

   String SUBHEADER_TEXT_KEY                    = "subHeaderText";
   String TIMESTAMP_TEXT_KEY                    = "timestampText";
   String REFRESHED_TEXT_KEY                    = "refreshedText";
   String VIEW_DATA_TEXT_KEY                    = "viewDataText";

   String URL_MOST_FAVORITE_KEY                 = "mostFavorite";
   String COLUMN_FORMATS                        = "columnFormats";

   String LOCAL_LOOPBACK_KEY                    = "loopback";

   String LEGEND_KEY                            = "legend";
   String VALUE_KEY                             = "val";
   String UNITS_KEY                             = "units";

   String WEBSITE_NAME_KEY                      = "websiteNameKey";
   String HOME_TAB_TEXT_KEY                     = "homeTabText";
   String HOME_TAB_DEST_KEY                     = "homeTabDest";
   String REQUEST_TAB_TEXT_KEY                  = "requestTabText";
   String REQUEST_TAB_DEST_KEY                  = "requestTabDest";
   /**
    * Unlike the keys around them, these two values are English words with capitals and a space;
    * nothing in this interface localizes them.
    */
   String HOME_TAB_TEXT                         = "Home";
   String REQUEST_TAB_TEXT                      = "Component Request";
   String SHOW_SUBTAB                           = "showSubTab";

   /**
    * Four image slots, numbered 0 to 3, each with its own source, width and height key; a further
    * slot would need all three constants in the same pattern.
    */
   String IMG0_SRC                              = "img0Src";
   String IMG0_WIDTH                            = "img0Width";
   String IMG0_HEIGHT                           = "img0Height";
   String IMG1_SRC                              = "img1Src";
   String IMG1_WIDTH                            = "img1Width";
   String IMG1_HEIGHT                           = "img1Height";
   String IMG2_SRC                              = "img2Src";
   String IMG2_WIDTH                            = "img2Width";
   String IMG2_HEIGHT                           = "img2Height";
   String IMG3_SRC                              = "img3Src";
   String IMG3_WIDTH                            = "img3Width";
   String IMG3_HEIGHT                           = "img3Height";
   /**
    * HEIGHT_KEY and WIDTH_KEY are capitalized while CHART_HEIGHT_KEY and CHART_WIDTH_KEY are
    * lowercase; Java string equality is case-sensitive, so Height and height are distinct keys.
    */
   String HEIGHT_KEY                            = "Height";
   String WIDTH_KEY                             = "Width";
   String BAR_COLOR_DARK                        = "OraBGColorDark";
   String BAR_COLOR_LIGHT                       = "OraBGColorLight";
   String BAR_COLOR_THRESHOLD_CRITICAL          = "OraBGGrayMedium";
   String BAR_COLOR_THRESHOLD_WARNING           = "OraBGGrayLight";
   String COLOR4                                = "color4";

   String URL_PERF_DEST_KEY                     = "urlPerfDestKey";
   String URL_PERF_DEST_TEXT_KEY                = "urlPerfDestText";
   String WEBSERVER_DEST_KEY                    = "webserverDestKey";
   /**
    * These are the only values here that begin with a digit; they pair by name with the ALL_ROWS
    * entries below, each side having a destination key and a text key.
    */
   String ROWS_25_DEST_KEY                      = "25RowsDest";
   String ROWS_25_TEXT_KEY                      = "25RowsText";
   String ALL_ROWS_DEST_KEY                     = "allRowsDest";
   String ALL_ROWS_TEXT_KEY                     = "allRowsText";
   String ROW2_KEY                              = "row2";

   String FILTER_BY_POSTFIX_KEY                 = "byPostfix";
   String FILTER_BY_INFIX_KEY                   = "byInfix";
   String FILTER_BY_PREFIX_KEY                  = "byPrefix";

   String FILTER_TEXT_KEY                       = "filterText";
   String FILTER_DEST_KEY                       = "filterDest";

   String DEST_KEY                              = "destination";
   String SHOW_HIT_DETAILS                      = "showHitDetails";

   /**
    * Twelve constants cover slow and recent ordering with 25 rows or all rows; each of the four
    * combinations has a destination, a text and a disable key, so a new combination needs all
    * three.
    */
   String SLOW_25_DEST_KEY                      = "slow25Dest";
   String SLOW_25_TEXT_KEY                      = "slow25Text";
   String SLOW_25_DISABLE_KEY                   = "slow25Disable";
   String SLOW_ALL_DEST_KEY                     = "slowAllDest";
   String SLOW_ALL_TEXT_KEY                     = "slowAllText";
   String SLOW_ALL_DISABLE_KEY                  = "slowAllDisable";
   String RECENT_25_DEST_KEY                    = "recent25Dest";
   String RECENT_25_TEXT_KEY                    = "recent25Text";
   String RECENT_25_DISABLE_KEY                 = "recent25Disable";
   String RECENT_ALL_DEST_KEY                   = "recentAllDest";
   String RECENT_ALL_TEXT_KEY                   = "recentAllText";
   String RECENT_ALL_DISABLE_KEY                = "recentAllDisable";

   String RENDER_TIME_CHOICE_KEY                = "renderTimeChoice";

   String CHART_STAT_DEST_KEY                   = "chartStatDest";
   String CHART_STAT_TEXT_KEY                   = "chartStatText";

   /**
    * Each of the five views has a text key and a destination key; adding a view means adding both.
    */
   String PERF_BY_URL_TEXT_KEY                  = "perfByUrlText";
   String PERF_BY_URL_DEST_KEY                  = "perfByUrlDest";
   String PERF_BY_DOM_TEXT_KEY                  = "perfByDomText";
   String PERF_BY_DOM_DEST_KEY                  = "perfByDomDest";
   String PERF_BY_REG_TEXT_KEY                  = "perfByRegText";
   String PERF_BY_REG_DEST_KEY                  = "perfByRegDest";
   String PERF_BY_IP_TEXT_KEY                   = "perfByIpText";
   String PERF_BY_IP_DEST_KEY                   = "perfByIpDest";
   String PERF_BY_WEBSERVER_TEXT_KEY            = "perfByWebserverText";
   String PERF_BY_WEBSERVER_DEST_KEY            = "perfByWebserverDest";

   String PERF_IMAGE_KEY                        = "perfImage";
   String PERF_IMAGE_TEXT_KEY                   = "perfImageText";
   String LOAD_IMAGE_KEY                        = "loadImage";
   String LOAD_IMAGE_TEXT_KEY                   = "loadImageText";

   String HEADER2_KEY                           = "header2";
   String HEADER3_KEY                           = "header3";

   String DAY_URL_TEXT_KEY                      = "dayUrlText";
   String WEEK_URL_TEXT_KEY                     = "weekUrlText";
   String MONTH_URL_TEXT_KEY                    = "monthUrlText";

   String URL_ADDRESS_IMAGE_KEY                 = "urlAddressImage";
   String URL_ADDRESS_TEXT_KEY                  = "urlAddressText";
   String URL_IMAGE_KEY                         = "urlImage";
   String DOMAIN_IMAGE_KEY                      = "domainImage";
   String REGION_IMAGE_KEY                      = "regionImage";
   String VISITOR_IMAGE_KEY                     = "visitorImage";
   String WEBSERVER_IMAGE_KEY                   = "webserverImage";

   /**
    * All six object-type codes begin with by, as do the page types at the end; byDay, byWeek and
    * byMonth do not repeat any of these, and a new code must stay distinct from both sets.
    */
   String DOMAIN_OBJ_TYPE = "byDom";
   String URL_OBJ_TYPE = "byUrl";
   String FORM_URL_OBJ_TYPE = "byFormUrl";
   String REGION_OBJ_TYPE = "byReg";
   String IP_OBJ_TYPE = "byIp";
   String WEBSERVER_OBJ_TYPE = "byWebserver";

   /**
    * All ten stat-type values begin with show, as do SHOW_DB_COLUMN, SHOW_LARGE_RESULT_SET_MSG and
    * SHOW_HIT_DETAILS, so the prefix alone does not mark a value as a stat type.
    */
   String LOAD_STAT_TYPE = "showLoad";
   String PERF_STAT_TYPE = "showPerf";
   String SERV_STAT_TYPE = "showServTime";
   String FAVORITES_STAT_TYPE = "showFavs";
   String DIST_STAT_TYPE = "showDist";
   String METRICS_STAT_TYPE = "showMetrics";
   String DETAILS_ALL_STAT_TYPE = "showDetailsAll";
   String WEBFARM_PERF_STAT_TYPE = "showWebfarmPerf";
   String WEBFARM_LOAD_STAT_TYPE = "showWebfarmLoad";
   String PERF_TOTAL_TIME_STAT_TYPE = "showPerfTotalTime";

   String SHOW_DB_COLUMN = "showDBColumn";
   String SHOW_LARGE_RESULT_SET_MSG = "showLargeResultSetMsg";
   String LARGE_RESULT_SET_MSG = "largeResultSetMsg";

   /**
    * The three chart-type codes share the chart prefix with chartStatDest and chartStatText, so
    * only the full string tells them apart.
    */
   String TIMESERIES_CHART_TYPE = "chartTS";
   String PIE_CHART_TYPE = "chartPie";
   String BAR_CHART_TYPE = "chartBar";
   String CHART_HEIGHT_KEY = "height";
   String CHART_WIDTH_KEY = "width";

   /**
    * The TEXT_KEY and DEST_KEY constants are keys, while ADMIN_REGION_TEXT_VALUE and
    * ADMIN_WLIST_TEXT_VALUE hold English text with spaces, like HOME_TAB_TEXT.
    */
   String ADMIN_REGION_TEXT_KEY                  = "manageRegionText";                  
   String ADMIN_REGION_DEST_KEY                  = "manageRegionDest";                 
   String ADMIN_REGION_TEXT_VALUE                = "Manage Regions";
   String  REPORT_TYPE_KEY                = "reportType";
   String  REGION_TYPE                    = "region";
   String ADMIN_WLIST_TEXT_KEY                  = "wlistAdminPageText";                  
   String ADMIN_WLIST_DEST_KEY                  = "wlistAdminPageDest";                 
   String ADMIN_WLIST_TEXT_VALUE                = "Manage Watch List";

   /**
    * Three period codes, one each for day, week and month, matching by name the DAY, WEEK and
    * MONTH URL text keys higher up.
    */
   String BY_DAY_PAGE_TYPE                      = "byDay";
   String BY_WEEK_PAGE_TYPE                     = "byWeek";
   String BY_MONTH_PAGE_TYPE                    = "byMonth";
   
}
