/*
 * Supplies the English display text for the user-monitoring pages as a key-to-string table that
 * the standard Java ResourceBundle lookup reads. ResourceBundle.getBundle loads the class by its
 * fully qualified name, then asks getContents for the pairs and builds its key index from them the
 * first time any key is requested. Pages fetch labels, column headers, chart titles and tips by
 * their string keys. A key absent from the table makes getString throw MissingResourceException,
 * unless a parent bundle supplies it. Locale-specific bundles follow the standard naming scheme of
 * this class name plus a locale suffix, and fall back to this table for keys they lack.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * Each row of contents is a two-element pair with a String key first and its display text second,
 * which is the shape ListResourceBundle requires. getContents hands back the static array itself
 * rather than a copy, so any change to its rows would reach later lookups in the same JVM. Values
 * holding {0}, such as METRIC_DETAIL_VIEW_TITLE and PAGE_PERF_HEADER, use java.text.MessageFormat
 * placeholder syntax, so the caller must fill that slot. Fragments like "Error: ", "Slowest
 * Samples for " and ":  Performance" keep their edge spaces because they are joined to other text.
 * The "25" in several labels is fixed wording and sets no row limit.
 */
public class UserMntrMsg extends ListResourceBundle
{
  // CONSTANTS     ---------------------------------------

    static final Object contents[][] =
    {
      {"MAIN_PAGE_HEADER",                      "Main Page"},
      {"PERFORMANCE_HEADER",                    "Performance"},
      {"RESPONSE_HEADER",                       "Response"},
      {"WATCH_LIST_HEADER",                     "URL Watch List"},
      {"EDIT",                                  "Edit"},

      {"UNITS_SEC",                             "Sec"},

      {"SLOWEST_URLS",                          "25 Slowest URLs"},
      {"TOP_URLS",                              "25 Most Popular URLs"},
      {"SLOWEST_DOMAINS",                       "25 Slowest Domains"},
      {"TOP_DOMAINS",                           "25 Top Domains"},
      {"SLOWEST_REGIONS",                       "25 Slowest Regions"},
      {"TOP_REGIONS",                           "25 Top Regions"},
      {"SLOWEST_VISTORS",                       "25 Slowest Visitors"},
      {"TOP_VISITORS",                          "25 Top Visitors"},

      {"ALL_ROWS",                              "All Rows"},
      {"ALL_URLS",                              "All URLs"},
      {"ALL_DOMAINS",                           "All Domains"},
      {"ALL_REGIONS",                           "All Regions"},
      {"ALL_VISITORS",                          "All Visitors"},
      {"APPLY_FILTER",                          "Apply Filter"},

      {"URL_METRICS",                           "URL Metrics"},
      {"DET_BY_URL",                            "URL"},
      {"DET_BY_FORMS_ACTION",                   "Forms Action"},

      {"DOMAIN_METRICS",                        "Domain Metrics"},
      {"DET_BY_DOMAIN",                         "Domain"},
      {"DEFAULT_STRING",                        "*"},

      {"REGION_METRICS",                        "Region Metrics"},
      {"DET_BY_REGION",                         "Region"},

      {"VISITOR_METRICS",                       "Visitor Metrics"},
      {"DET_BY_VISITOR",                        "Visitor"},

      {"WEBSERVER_METRICS",                     "Web Server Metrics"},
      {"DET_BY_WEBSERVER",                      "Web Server"},

      {"URL_FILTER_STRING",                     "URL Filter String"},
      {"FORMS_ACTION_FILTER_STRING",            "Forms Action Filter String"},
      {"URL_MIN_HITS_FILTER",                   "Minimum Number of Samples per URL"},

      {"DOMAIN_FILTER_STRING",                  "Domain Filter String"},
      {"DOMAIN_MIN_HITS_FILTER",                "Minimum Number of Samples per Domain"},

      {"REGION_FILTER_STRING",                  "Region Filter String"},
      {"REGION_MIN_HITS_FILTER",                "Minimum Number of Samples per Region"},

      {"VISITOR_FILTER_STRING",                 "Visitor IP Filter String"},
      {"VISITOR_MIN_HITS_FILTER",               "Minimum Number of Samples per Visitor"},

      {"FILTER_STRING",                         "Filter String"},
      {"MIN_HITS_FILTER",                       "Minimum Samples"},
      {"MIN_SAMPLES_URL_TIP",                   "Response times are based on the URLs that have the specified Minimum Samples for Complete Page Loads."},
      {"MIN_SAMPLES_FORMS_ACTION_TIP",          "Response times are based on the Forms actions that have the specified Minimum Samples."},
      {"MIN_SAMPLES_DOMAIN_TIP",                "Response times are baesd on the Domains that have the specified Minimum Samples."},
      {"MIN_SAMPLES_REGION_TIP",                "Response times are baesd on the Regions that have the specified Minimum Samples."},
      {"MIN_SAMPLES_VISITOR_TIP",               "Response times are baesd on the Visitors that have the specified Minimum Samples."},

      {"FILTERING_OPTION",                      "Filtering Option"},
      {"FILTER_CONTAIN_STRING",                 "Show All Results that Contain the Filter String"},
      {"FILTER_BEGIN_STRING",                   "Show All Results that Begin with the Filter String"},
      {"FILTER_END_STRING",                     "Show All Results that End with the Filter String"},
      {"FILTER_MAX_ROWS",                       "Maximum Number of Rows"},
      {"SHOW_RESULTS",                          "Show Results"},
      {"SHOW_TOP_URLS",                         "Show the Top 25 URLs with"},
      {"SELECT_WEBSITE_TARGETS",                "from"},
      {"SELECT_WEBSITE_TIMEPERIOD",             "website(s) over the"},

      {"WEBSERVER_COL",                         "Web Server"},
      {"OVERALL_AVG_COL",                       "Average Response Time (sec)"},
      {"OVERALL_HITS_COL",                      "Samples"},

      {"DOMAIN_COL",                            "Domain"},
      {"REGION_COL",                            "Region"},
      {"VISITOR_COL",                           "Visitor"},

      {"NAME_COL",                              "URL"},
      {"FORM_URL_COL",                          "Forms Action"},
      {"HITS_COL",                              "Samples"},
      {"AVG_RESPONSE_COL",                      "Average Response Time"},
      {"NUM_HITS_COL",                          "Number of Hits"},
      {"THRESHOLD_COL",                         "Threshold (sec)"},
      {"AVG_VS_THRESHOLD_COL",                  "Average vs. Threshold"},
      {"TOTAL_TIME_SEC_COL",                    "Total Time Across Samples (mm:ss)"},
      {"TOTAL_TIME_COL",                        "Total Time"},

      {"RESPONSE_TIME_DETAILS_COL",             "Response Time Details"},

      {"INCOMPLETE_LOADS_COL",                  "Samples"},
      {"INCOMPLETE_TIME_COL",                   "Average Server Time (sec)"},

      {"COMPLETE_LOADS_COL_GRP",                "Complete Page Loads"},
      {"INCOMPLETE_LOADS_COL_GRP",              "Incomplete Page Loads"},

      {"COMPLETE_LOADS_SERVER_TIME",            "Complete Page Loads Server Time (sec)"},
      {"COMPLETE_LOADS_NONSERVER_TIME",         "Complete Page Loads Non-Server Time (sec)"},
      {"INCOMPLETE_LOADS_SERVER_TIME",          "Incomplete Page Loads Server Time (sec)"},

      {"EM_TITLE",                              "Oracle Enterprise Manager - "},
      {"OVERALL_PERF_BY_WEBSERVER_TITLE",       "Overall Performance by Web Server"},
      {"LOAD_BY_WEBSERVER_TITLE",               "Load by Web Server"},
      {"PERF_BY_WEBSERVER_TITLE",               "Performance by Web Server"},
      {"SLOWEST_RESPONSE_TITLE",                "Slowest Average Response Time"},
      {"SLOWEST_TOTAL_RESPONSE_TITLE",          "Most Total Time"},
      {"METRIC_DETAIL_VIEW_TITLE",              "Details: {0}"},
      {"MOST_HITS_TITLE",                       "Highest Sample Count"},
      {"DAILY_RESPONSE_TITLE",                  "Daily Response and Load"},
      {"HOURLY_RESPONSE_TITLE",                 "Hourly Response and Load"},
      {"DAILY_WEBSERVER_RESPONSE_TITLE",        "Daily Average Response by Web Server"},
      {"HOURLY_WEBSERVER_RESPONSE_TITLE",       "Hourly Average Response by Web Server"},
      {"DAILY_HITS_TITLE",                      "Number of Samples per Day"},
      {"HOURLY_HITS_TITLE",                     "Number of Samples per Hour"},
      {"DAILY_WEBSERVER_HITS_TITLE",            "Number of Samples per Day by Web Server"},
      {"HOURLY_WEBSERVER_HITS_TITLE",           "Number of Samples per Hour by Web Server"},
      {"RESPONSE_DIST_TITLE",                   "Response Time Distribution"},
      {"WEBSITE_PERFORMANCE_TITLE",             "Website Performance Monitoring"},

      {"NO_DATA_ALT_TEXT",                      "No Data is Available - try choosing a different time period.  Or check the Last Updated Time shown at the top of the page to see when data was last processed for this target."},

      {"VISIT_PAGE_TIP",                        "Visit this page"},

      {"DRILL_TO_DETAILS_TIP",                  "Drilldown to Performance Detail"},

      {"COMPONENT_NAME",                        "Component Name"},

      {"AVAILABILITY",                          "Availability"},

      {"ALERTS",                                "Alerts"},
      {"TYPE",                                  "Type"},
      {"TOTAL_ALERTS",                          "Total Alerts"},
      {"GENERAL",                               "General"},

      {"ERROR_TEXT",                            "Error: "},

      {"COMP_ALT_TEXT",                         "( No components found. )"},
      {"NO_RESULTS_ALT_TEXT",                   "(No results were found.)"},
      {"COMP_HEADER",                           "Components"},

      {"RELATED_LINKS_TEXT",                    "All Metrics"},
      {"MNG_TRANS_DESCRIPTION",                 "Description"},

      {"SORT_BY_TEXT",                          "Sort by"},
      {"WEBSITE_TEXT",                          "Website"},

      {"MANAGE_REGIONS_TEXT",                   "Manage Regions"},
      {"INTERNAL_ERROR_MSG",                    "Internal Error: Unable to retrieve data."},

      {"HIT_DETAILS_HEADER",                    ":  Samples Details"},

      {"TIME_ACCESSED_COL",                     "Time Accessed"},
      {"OS_COL",                                "O/S"},
      {"BROWSER_COL",                           "Browser"},

      {"SLOWEST_25_HIST_TEXT",                  "25 Slowest Samples"},
      {"ALL_HIST_BY_SLOWEST_TEXT",              "All Samples Sorted By Average Response Time"},

      {"MOST_RECENT_25_HITS_TEXT",              "25 Most Recent Samples"},
      {"MOST_RECENT_ALL_HITS_TEXT",             "All Samples Sorted By Access Time"},

      {"SLOWEST_HITS_FOR_TEXT",                 "Slowest Samples for "},
      {"MOST_RECENT_HITS_FOR_TEXT",             "Most Recent Samples for "},

      {"ONE_DAY_VIEW_TEXT",                     " (24 Hour View)"},

      {"WATCHLIST_NAME_TEXT",                   "Name"},
      {"DESCRIPTION_TEXT",                      "Description"},

      {"WATCHLIST_ITEM_TIP_TEXT",               "URLs cannot contain the protocol, host name, or port. Example: /index.html"},

      {"PERF_SUFF_HEADER",                      ":  Performance"},
      {"PAGE_PERF_HEADER",                      "Page: {0}"},
      {"FORMS_ACTION_PERF_HEADER",              "Forms Action: {0}"},
      {"DOMAIN_PERF_HEADER",                    "Domain: {0}"},
      {"VISITOR_PERF_HEADER",                   "Visitor: {0}"},
      {"REGION_PERF_HEADER",                    "Region: {0}"},

      {"RESP_AND_LOAD_HDR",                     "Response and Load"},
      {"HIT_METRICS_HDR",                       "Sample Details"},
      {"WEBFARM_DETAILS_HDR",                   "Webfarm Details"},

      {"HIT_METRICS_TIP_TEXT",                  "Follow these links for detailed information about the collected samples details"},
      {"VIEW_TEXT",                             "View"},
      {"RESP_TIME_HIST_TEXT",                   "Response Time History"},
      {"RESP_DIST_TEXT",                        "Response Distribution"},
      {"RESP_BY_WEBSERV_TEXT",                  "Response by Web Server"},
      {"LOAD_BY_WEBSERV_TEXT",                  "Load by Web Server"},
      {"ALL_CHARTS_TEXT",                       "All Charts"},

      {"HITS_TEXT",                             "Samples"},

      {"SLOWEST_SERVER_TIME",                   "Slowest Average Server Time"},
      {"RELATIVE_URL",                          "Relative URL"},
      {"NO_WATCHLIST_URLS",                     "No items on the Watch List"},
      {"SERVER_RESP_TEXT",                      "Server Time (sec)"},
      {"DATABASE_RESP_TEXT",                    "Database Time (sec)"},

      {"AVERAGE_RESPONSE_TEXT",                 "Average Response Time (sec)"},
      {"RESPONSE_TIME_TEXT",                    "Response Time (sec)"},
      {"MAX_RESPONSE_TEXT",                     "Maximum Response Time (sec)"},
      {"MIN_RESPONSE_TEXT",                     "Minimum Response Time (sec)"},
      {"STD_DEV_RESP_TXT",                      "Response Time Standard Deviation (sec)"},
      {"AVG_SERVER_RESP_TEXT",                  "Average Server Time (sec)"},
      {"AVG_OTHER_SERVER_RESP_TEXT",            "Average Other Server Time (sec)"},
      {"AVG_CLIENT_RESP_TEXT",                  "Average Non-Server Time (sec)"},
      {"MAX_SERVER_RESP_TEXT",                  "Maximum Server Time (sec)"},
      {"STDDEV_SERVER_RESP_TEXT",               "Server Time Standard Deviation (sec)"},
      {"AVG_DATABASE_RESP_TEXT",                "Average Database Time (sec)"},
      {"MAX_DATABASE_RESP_TEXT",                "Maximum Database Time (sec)"},
      {"STDDEV_DATABASE_RESP_TEXT",             "Database Time Standard Deviation (sec)"},
      {"AVERAGE_TEXT",                          "Average Response Time (sec)"},
      {"MAX_SEC_TEXT",                          "Maximum Response Time (sec)"},
      {"STDDEV_SEC_COL",                        "Standard Deviation (sec)"},

      {"RESPONSE_TIME",                         "Response Time"},
      {"DATABASE_TIME",                         "Database Time"},

      {"SERVER_TIME_HDR",                       "Server Time"},
      {"AVG",                                   "Average (sec)"},
      {"MAX",                                   "Maximum (sec)"},

      {"NO_REPORT_TXT",                         "(No report has been run.)"},

      {"AVG_SERVER_TIME",                       "Average Server Time (sec)"},
      {"STDDEV_SERVER_TIME",                    "Server Time Standard Deviation (sec)"},
      {"MAX_SERVER_TIME",                       "Maximum Server Time (sec)"},
      {"AVG_DATABASE_TIME",                     "Average Database Time (sec)"},
      {"STDDEV_DATABASE_TIME",                  "Database Time Standard Deviation (sec)"},
      {"MAX_DATABASE_TIME",                     "Maximum Database Time (sec)"},

      {"HOME_TAB_TEXT",                         "Home"},
      {"REQUEST_TAB_TEXT",                      "Component Requests"},

      {"FORMS_ACTION",                          "Forms Action"}
    };

  // PUBLIC METHODS ---------------------------------------

  public Object[][] getContents ()
    { return contents; }
}
