/*
 * Supplies the Japanese text for the health pages as a java.util.ListResourceBundle, so
 * ResourceBundle.getBundle picks it for a locale whose language is "ja" when this base name is
 * requested. getContents hands the static contents table to ListResourceBundle, which copies each
 * key/value pair into its own lookup map on the first lookup and answers getString and getObject
 * from that map afterwards. Values are returned exactly as stored, so numbered placeholders such
 * as {0} or {2} ({3}) stay unfilled until a caller formats them. A key not found here is looked up
 * in the parent bundle of the getBundle chain; if no bundle has it, the lookup throws
 * MissingResourceException.
 */
package oracle.sysman.resources.health;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * creates the instance by reflection from the class name. The "_ja" suffix is what matches it to a
 * Japanese locale; renaming the class or moving the package detaches it from that lookup.
 */
public class HealthResourceBundle_ja extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once, lazily and under its own lock, the first time a key is
   * looked up or the key set is asked for. It then builds a HashMap from the rows, so the order of
   * rows only matters when a key repeats: the later row replaces the earlier one. OMS_DETAILS,
   * METRIC_NOT_AVAILABLE and HOME_ERROR_LABEL each appear twice below with the same escaped text,
   * so the result does not depend on which row wins.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. Since the lookup map is filled from it
    // only once per bundle instance, changing an element later would not reach a bundle that has
    // already loaded.
    return contents;
  }

  /**
   * Each row must hold exactly two elements: the String key first, the value second.
   * ListResourceBundle reads index 0 as the key and index 1 as the value, and throws
   * NullPointerException while loading if either is null. Every value here is a String, which
   * getString relies on because it casts the object it finds. Keys are compared exactly and
   * case-sensitively, so they must match the keys callers pass, while the values are Unicode
   * escapes of the display text. Some values start with a space, such as FILES, SECONDS, MINUTES,
   * HOURS, STEPS and RECORDS_PER_SECOND, and OF holds spaces around a slash; that spacing is part
   * of the value and is returned as is.
   */
  static final Object[][] contents = {
    {"OMS_AND_REP"                         ,  "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3068\u30ea\u30dd\u30b8\u30c8\u30ea" } ,
    {"HOME"                                ,  "\u6982\u8981" } , // The Overview
    {"REP_OP"                              ,  "\u30ea\u30dd\u30b8\u30c8\u30ea\u64cd\u4f5c" } , // The Repository Operations
    {"MGMT_SERV"                              ,  "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9" } , // The Management Service
    {"MGMT_SERVICE"                        ,  "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9:" } , // Management Service
    // Labels
    {"MGMT_SERVICE_LABEL"                        ,  "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9" } , // The Management Service
    {"SYSTEM_ERROR"                        ,  "\u30a8\u30e9\u30fc" } , // Error
    {"AGENTS"                              ,  "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" } , // Agents

    {"TAB_LABEL"                           ,  "\u7ba1\u7406\u30b7\u30b9\u30c6\u30e0" } , // Tab label
    {"DUP_TARGET_LABEL"                    ,  "\u91cd\u8907\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8" } ,  // Duplicated targets label
    {"METRIC_ERROR_LABEL"                  ,  "\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30a8\u30e9\u30fc" } , // Metric errors label
    {"OMS_DETAIL_LINK"                     ,  "OMS\u8a73\u7d30" } ,  //Link to oms details
    // Titles
    {"OMS_DETAILS"                         ,  "{0} OMS\u8a73\u7d30" } , // Title for the oms details page
    {"METRIC_NOT_AVAILABLE"               ,   "\u30e1\u30c8\u30ea\u30c3\u30af\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" } , // string to be displayed when a metric can't be collected
    {"NO_OEMREP_TARGET"              ,       "Enterprise Manager\u30ea\u30dd\u30b8\u30c8\u30ea\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093" } ,        // OEM Repository target not available


    // Descriptions
    // Page descriptions
    { "HOME_DESCRIPTION"              ,  "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001Enterprise Manager\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u306e\u6982\u8981\u3092\u8868\u793a\u3057\u307e\u3059" } ,
    { "REP_OPS_DESCRIPTION"           ,  "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001\u30ea\u30dd\u30b8\u30c8\u30eaDBMS\u30b8\u30e7\u30d6\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u3068\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u3092\u8868\u793a\u3057\u307e\u3059" } ,
    { "SERVICES_DESCRIPTION"          ,  "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3068\u305d\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u3068\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u3092\u8868\u793a\u3057\u307e\u3059\u3002" } ,
    { "OMS_DETAILS_DESCRIPTION"       ,  "\u3053\u306e\u30da\u30fc\u30b8\u306f\u3001\u9078\u629e\u3057\u305f\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306b\u95a2\u3059\u308b\u8a73\u7d30\u60c5\u5831\u3092\u8868\u793a\u3057\u307e\u3059\u3002" } ,
    { "DUP_TARGET_DESCRIPTION"        ,  "\u91cd\u8907\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30a8\u30e9\u30fc\u3092\u89e3\u6c7a\u3059\u308b\u306b\u306f\u3001\u7af6\u5408\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u4e0a\u3067\u91cd\u8907\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u540d\u524d\u3092\u5909\u66f4\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u300c\u7af6\u5408\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u300d\u30ea\u30f3\u30af\u3092\u9078\u629e\u3059\u308b\u3068\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u8868\u793a\u3055\u308c\u3001\u5fc5\u8981\u306a\u5909\u66f4\u3092\u52a0\u3048\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002\u7af6\u5408\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3067\u3042\u308b\u5834\u5408\u3001\u91cd\u8907\u3059\u308b\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3092\u7de8\u96c6\u3057\u3066\u5225\u306e\u30dd\u30fc\u30c8\u307e\u305f\u306f\u5225\u306e\u30db\u30b9\u30c8\u540d\u3092\u4f7f\u7528\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059" } ,
    { "OMS_DETAILS_ERROR_LABEL"       ,  "\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9{0}\u306e\u30a8\u30e9\u30fc" } ,

    { "REP_OP_ERROR_LABEL"            ,  "DBMS\u30b8\u30e7\u30d6\u30fb\u30a8\u30e9\u30fc" } ,

    { "HOME_ERROR_LABEL"            ,  "\u30a8\u30e9\u30fc" } ,
    // General
    { "AVAILABILITY"                       , "\u53ef\u7528\u6027(%)" } ,
    { "AVAILABILITY_TIP"                   ,  "(\u904e\u53bb24\u6642\u9593)" } ,

    { "OF"                          ,  " / " } ,


    //ERRORS
    { "ERROR_INVALID_NUMBER"                ,  "\u7121\u52b9\u306a\u6570\u5024\u66f8\u5f0f" } ,
    { "ERROR_INVALID_OMS"          ,  "OMS {0}\u304c\u5b58\u5728\u3057\u307e\u305b\u3093" } ,

    // Table headers
    { "JOBS_TABLE_HEADER_1"                ,  "DBMS\u30b8\u30e7\u30d6\u540d" } ,
    { "JOBS_TABLE_HEADER_2"                ,  "\u30b9\u30c6\u30fc\u30bf\u30b9" } ,
    { "JOBS_TABLE_HEADER_3"                ,  "\u6700\u5f8c\u306e\u30a8\u30e9\u30fc" } ,
    { "JOBS_TABLE_HEADER_4"                ,  "\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8" } ,
    { "JOBS_TABLE_HEADER_5"                ,  "\u51e6\u7406\u6642\u9593(%)(\u6700\u8fd11\u6642\u9593)" } ,
    { "JOBS_TABLE_HEADER_6"                ,  "\u6b21\u306e\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u5b9f\u884c" } ,
    { "JOBS_TABLE_HEADER_7"                ,  "\u6700\u5f8c\u306e\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u5b9f\u884c" } ,

    { "OMS_TABLE_HEADER_1"                ,  "\u540d\u524d" } , // 1st Column header
    { "OMS_TABLE_HEADER_2"                ,  "\u30b9\u30c6\u30fc\u30bf\u30b9" } , // 2nd Column header
    { "OMS_TABLE_HEADER_3"                ,  "\u6700\u5f8c\u306e\u30a8\u30e9\u30fc" } , // 3rd Column header
    { "OMS_TABLE_HEADER_4"                ,  "\u30ed\u30fc\u30c0\u30fc\u30fb\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8" } , // 4th Column header
    { "OMS_TABLE_HEADER_5"                ,  "\u6700\u8fd11\u6642\u9593\u306e\u30ed\u30fc\u30c0\u30fc\u30fb\u30e9\u30f3\u30bf\u30a4\u30e0\u5408\u8a08" } , // 5th Column header
    { "OMS_TABLE_HEADER_6"                ,  "\u30ed\u30fc\u30c9\u3092\u4fdd\u7559\u4e2d\u306e\u30d5\u30a1\u30a4\u30eb" } , // 6th - Files Pending load
    { "OMS_TABLE_HEADER_7"                ,  "\u30ed\u30fc\u30c9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea" } , // 7th - Load directory
    { "OMS_TABLE_HEADER_8"                ,  "\u30ed\u30fc\u30c9\u3059\u308b\u6700\u3082\u53e4\u3044\u30d5\u30a1\u30a4\u30eb(\u5206)" } , // 8th - Oldest load file time

    { "HOME_NOTIF_HEADER_1"                ,  "\u901a\u77e5\u30e1\u30bd\u30c3\u30c9" } ,
    { "HOME_NOTIF_HEADER_2"                ,  "\u30ad\u30e5\u30fc" } ,
    { "HOME_NOTIF_HEADER_3"                ,  "\u5e73\u5747\u914d\u4fe1\u6642\u9593(\u30df\u30ea\u79d2)" } ,
    { "HOME_NOTIF_HEADER_4"                ,  "\u5408\u8a08\u914d\u4fe1\u6642\u9593\u306e\u5e73\u5747(\u30df\u30ea\u79d2)" } ,
    { "HOME_NOTIF_HEADER_5"                ,  "\u30d0\u30c3\u30af\u30ed\u30b0" } ,

    { "HOME_ALERTS_HEADER_1"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" } ,
    { "HOME_ALERTS_HEADER_2"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" } ,
    { "HOME_ALERTS_HEADER_3"                ,  "\u30e1\u30c8\u30ea\u30c3\u30af\u540d" } ,
    { "HOME_ALERTS_HEADER_4"                ,  "\u91cd\u5927\u5ea6" } ,
    { "HOME_ALERTS_HEADER_5"                ,  "\u30a2\u30e9\u30fc\u30c8\u30fb\u30c8\u30ea\u30ac\u30fc" } ,
    { "HOME_ALERTS_HEADER_6"                ,  "\u5024" } ,
    { "HOME_ALERTS_HEADER_7"                ,  "\u6700\u7d42\u30c1\u30a7\u30c3\u30af" } ,

    { "HOME_ERRORS_HEADER_1"                ,  "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30bf\u30a4\u30d7" } ,
    { "HOME_ERRORS_HEADER_2"                ,  "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" } ,
    { "HOME_ERRORS_HEADER_3"                ,  "\u30bf\u30a4\u30e0\u30b9\u30bf\u30f3\u30d7" } ,
    { "HOME_ERRORS_HEADER_4"                ,  "\u30ec\u30d9\u30eb" } ,
    { "HOME_ERRORS_HEADER_5"                ,  "\u30a8\u30e9\u30fc\u30fb\u30c6\u30ad\u30b9\u30c8" } ,

    { "DUP_TARGET_HEADER_1"                ,  "\u5185\u90e8\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" } ,
    { "DUP_TARGET_HEADER_2"                ,  "\u5185\u90e8\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" } ,
    { "DUP_TARGET_HEADER_3"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u8868\u793a\u540d" } ,
    { "DUP_TARGET_HEADER_4"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u8868\u793a\u30bf\u30a4\u30d7" } ,
    { "DUP_TARGET_HEADER_5"                ,  "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" } ,
    { "DUP_TARGET_HEADER_6"                ,  "\u7af6\u5408\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8" } ,
    { "DUP_TARGET_HEADER_7"                ,  "\u691c\u51fa\u6642\u9593" } ,
    { "DUP_TARGET_HEADER_8"                ,  "\u89e3\u6c7a\u6642\u9593" } ,

    { "METRIC_ERRORS_HEADER_1"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8" } ,
    { "METRIC_ERRORS_HEADER_2"                ,  "\u30bf\u30a4\u30d7" } ,
    { "METRIC_ERRORS_HEADER_3"                ,  "\u30e1\u30c8\u30ea\u30c3\u30af" } ,
    { "METRIC_ERRORS_HEADER_4"                ,  "\u53ce\u96c6\u30bf\u30a4\u30e0\u30b9\u30bf\u30f3\u30d7" } ,
    { "METRIC_ERRORS_HEADER_5"                ,  "\u30e1\u30c3\u30bb\u30fc\u30b8" } ,

    // OverView table elements
    { "OMS_DETAILS"                ,  "{0} OMS\u8a73\u7d30" } ,
    { "UNKNOWN_OMS"                ,  "\u4e0d\u660e\u306a\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9" } ,
    { "TOTAL_ERRORS"               ,  "\u30a8\u30e9\u30fc\u6570\u5408\u8a08" } ,
    { "REPOSITORY_HOST"            ,  "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30db\u30b9\u30c8" } ,
    { "REPOSITORY_HOSTS"           ,  "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30db\u30b9\u30c8" } ,
    { "HOST"                       ,  "\u30db\u30b9\u30c8" } ,
    { "HOSTS"                      ,  "\u30db\u30b9\u30c8" } ,
    { "REPOSITORY_SIZE"            ,  "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30b5\u30a4\u30ba" } ,
    { "NUMBER_OF_TARGETS"          ,  "\u30bf\u30fc\u30b2\u30c3\u30c8" } ,
    { "NUMBER_OF_ADMINISTRATORS"   ,  "\u7ba1\u7406\u8005" } ,
    { "OUTSTANDING_ALERTS"         ,  "\u30a2\u30e9\u30fc\u30c8" } ,
    { "RELATED_ALERTS"             ,  "\u95a2\u9023\u30a2\u30e9\u30fc\u30c8" } ,
    { "RELATED_ERRORS"             ,  "\u95a2\u9023\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30a8\u30e9\u30fc" } ,
    { "GENERAL"                    ,  "\u4e00\u822c" } ,
    { "STATUS"                     ,  "\u30b9\u30c6\u30fc\u30bf\u30b9" } ,

    //MANAGEMENT SERVICES PAGE

    { "LOADER"                ,  "\u30ed\u30fc\u30c0\u30fc" } ,
    { "LOADER_THROUGHPUT"     ,  "\u30ed\u30fc\u30c0\u30fc\u30fb\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8(\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2)" } ,
    { "LOADER_PROCESSING"     ,  "\u30ed\u30fc\u30c0\u30fc\u51e6\u7406" } ,
    { "LOADER_DIRECTORY"      ,  "\u30ed\u30fc\u30c0\u30fc\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea" } ,
    { "DATA_PENDING_LOAD"     ,  "\u30ed\u30fc\u30c9\u3092\u4fdd\u7559\u4e2d\u306e\u30d5\u30a1\u30a4\u30eb" } ,
    { "OLDEST_FILE"           ,  "\u30ed\u30fc\u30c9\u3059\u308b\u6700\u3082\u53e4\u3044\u30d5\u30a1\u30a4\u30eb" } ,
    { "NOTIFICATION_BACKLOG", "\u901a\u77e5\u306e\u5e73\u5747\u30d0\u30c3\u30af\u30ed\u30b0" } , // Notification back log
    { "NOTIFICATIONS_DELIVERED", "\u914d\u4fe1\u3055\u308c\u305f\u901a\u77e5" } ,  // Notifications delivered

    { "NOTIFICATIONS_DELIVERED_TIP", "\u904e\u53bb10\u5206\u9593" } ,  // Notifications delivered

    { "AVERAGE_TIP", "\u6700\u8fd110\u5206\u9593\u306e\u5e73\u5747" } , // Calculated from the last 10 minutes

    { "REP_OP_TIP", "10\u5206\u30b5\u30f3\u30d7\u30ea\u30f3\u30b0\u306b\u3088\u308a\u3001\u6700\u8fd11\u6642\u9593\u306e\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8\u306e\u5e73\u5747\u5024\u304c\u7b97\u51fa\u3055\u308c\u307e\u3059\u3002 \u51e6\u7406\u6642\u9593\u306f\u300110\u5206\u30b5\u30f3\u30d7\u30ea\u30f3\u30b0\u306b\u3088\u308a\u7b97\u51fa\u3057\u305f\u6700\u8fd11\u6642\u9593\u306e\u30b8\u30e7\u30d6\u306e\u7a3c\u50cd\u6642\u9593\u3067\u3059\u3002" } ,

    { "NOTIFICATION_DELIVERY", "\u901a\u77e5\u306e\u5e73\u5747\u914d\u4fe1\u6642\u9593" } , // Average notification delivery time
    { "START_TIME", "\u958b\u59cb\u6642\u9593" } ,
    { "BACKLOG", "\u30d0\u30c3\u30af\u30ed\u30b0" } ,
    { "PROCESSING"                , "\u51e6\u7406\u4e2d" } , // Processing
    { "THROUGHPUT"                , "1\u79d2\u5f53\u305f\u308a\u306e\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8" } ,

     { "FILES"                     , " \u30d5\u30a1\u30a4\u30eb" } , // 2 files or 1 file
    { "SECONDS"                    , " \u79d2" } , // 2 seconds or 1 seconds
    { "MINUTES"                    , " \u5206" } , // 2 minutes or 1 minutes
    { "HOURS"                      , " \u6642\u9593" } , // 2 hours or 1 hours
      { "RECORDS_PER_SECOND"       , " \u30ec\u30b3\u30fc\u30c9\u6570/\u79d2" } , // Records per second
      { "REPOSITORY_DATABASE"      , "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" } ,
      { "REPOSITORY_DATABASES"     , "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" } ,
      { "DATABASE"                 , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" } ,
      { "DATABASES"                , "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" } ,
      { "METRIC_NOT_AVAILABLE"     , "\u30e1\u30c8\u30ea\u30c3\u30af\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" } ,
      { "JOB_DISPATCHER"           , "\u30b8\u30e7\u30d6\u30fb\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3" } ,
    { "STEPS_PER_SEC"              , " \u30b9\u30c6\u30c3\u30d7\u6570/\u79d2" } ,
    { "STEPS"                      , " \u30b9\u30c6\u30c3\u30d7" } ,

    { "LOADER_DESCRIPTION", "\u30ed\u30fc\u30c0\u30fc\u306f\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u4e00\u90e8\u3067\u3001\u7ba1\u7406\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304b\u3089\u53d7\u4fe1\u3059\u308b\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30c7\u30fc\u30bf\u3092\u51e6\u7406\u3057\u3001\u7ba1\u7406\u30ea\u30dd\u30b8\u30c8\u30ea\u306b\u30ed\u30fc\u30c9\u3057\u307e\u3059\u3002" } ,
    { "DISPATCHER_DESCRIPTION", "\u30b8\u30e7\u30d6\u30fb\u30c7\u30a3\u30b9\u30d1\u30c3\u30c1\u30e3\u306f\u3001\u7570\u306a\u308b\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u9593\u3067\u30b8\u30e7\u30d6\u30fb\u30bf\u30b9\u30af\u3092\u59d4\u4efb\u3057\u307e\u3059" } ,

    { "HOME_ERROR_LABEL"                   ,  "\u30a8\u30e9\u30fc" } ,
    { "NO_ERRORS"                   ,  "\u30a8\u30e9\u30fc\u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f" } ,
    { "NO_ALERTS"                   ,  "\u73fe\u5728\u3001\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u307e\u305f\u306f\u8b66\u544a\u306e\u30a2\u30e9\u30fc\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" } ,
    { "FOR"                  ,  " \u5bfe\u8c61 " } ,
      //ACTIONS
    { "SORT"                       , "\u30bd\u30fc\u30c8 " } ,
    { "REFRESH"                    , "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5" } ,
      { "SEARCH"                     , "\u691c\u7d22" } ,
    { "VIEW_ALL_METRICS"           , "\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af\u306e\u8868\u793a" } ,
    { "EDIT_METRIC_THRESHOLDS"     , "\u30e1\u30c8\u30ea\u30c3\u30af\u3057\u304d\u3044\u5024\u306e\u7de8\u96c6" } ,

      //TIPS
    {"LOAD_DIR_TIP", "\u30ed\u30fc\u30c0\u30fc\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u3092\u5909\u66f4\u3059\u308b\u306b\u306f\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u5b9f\u884c\u3057\u3066\u3044\u308b\u30de\u30b7\u30f3\u4e0a\u306e$ORACLE_HOME/sysman/config/emoms.properties\u306b\u3042\u308bReceiveDir\u30a8\u30f3\u30c8\u30ea\u3092\u8a2d\u5b9a\u307e\u305f\u306f\u5909\u66f4\u3057\u307e\u3059\u3002" } ,

    //Target status

    { "IAS"                        , "Application Server" } ,
    { "OC4J"                       , "OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9" } ,

    //Description for force delete, delete oms and out-of-band notifications
    { "TARGET_DEL_TIP"                  , "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3092\u63a5\u7d9a\u3067\u304d\u306a\u3044\u30bf\u30fc\u30b2\u30c3\u30c8\u4e0a\u3067\u306f\u3001\u300c\u5f37\u5236\u524a\u9664\u300d\u306e\u307f\u9078\u629e\u3067\u304d\u307e\u3059\u3002\u3053\u308c\u3092\u4f7f\u7528\u3059\u308b\u306e\u306f\u3001\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u64cd\u4f5c\u4e0d\u80fd\u3067\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u524a\u9664\u3092\u5b8c\u4e86\u3067\u304d\u306a\u3044\u5834\u5408\u306e\u307f\u3067\u3059\u3002" } ,
    { "OMS_DEL_TIP"                     , "\u30b9\u30c6\u30fc\u30bf\u30b9\u304c\u300c\u505c\u6b62\u4e2d\u300d\u3067\u3042\u308b\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u307f\u3092\u524a\u9664\u3067\u304d\u307e\u3059\u3002\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u505c\u6b62\u3059\u308b\u306b\u306f\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u5b9f\u884c\u3057\u3066\u3044\u308b\u30de\u30b7\u30f3\u306b\u30ed\u30b0\u30a4\u30f3\u3057\u3066\"emctl stop oms\"\u30b3\u30de\u30f3\u30c9\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002" } ,
    { "OOB_TIP"                         , "\u3059\u3079\u3066\u306e\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u307e\u305f\u306f\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u505c\u6b62\u3057\u3066\u3044\u308b\u5834\u5408\u306b\u901a\u77e5\u304c\u9001\u4fe1\u3055\u308c\u307e\u3059\u3002\u30c7\u30d5\u30a9\u30eb\u30c8\u3067\u306f\u3001SYSMAN\u30a2\u30ab\u30a6\u30f3\u30c8\u306b\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u96fb\u5b50\u30e1\u30fc\u30eb\u30fb\u30a2\u30c9\u30ec\u30b9\u306b\u96fb\u5b50\u30e1\u30fc\u30eb\u304c\u9001\u4fe1\u3055\u308c\u307e\u3059\u304c\u3001\u3053\u306e\u52d5\u4f5c\u306f\u5fc5\u8981\u306b\u5fdc\u3058\u3066\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3067\u304d\u307e\u3059\u3002" } ,

    // Related Links heading
    { "RELATED_LINK"                        , "\u95a2\u9023\u30ea\u30f3\u30af" } ,

      // System Error page
    { "TABLESPACES"                        , "\u8868\u9818\u57df" } ,
    { "REP_DETAILS"                        , "\u30ea\u30dd\u30b8\u30c8\u30ea\u306e\u8a73\u7d30" } ,
    { "SPACE_USED"                         , "\u4f7f\u7528\u9818\u57df" } ,
    { "TOTAL_SPACE"                        , "\u5408\u8a08\u9818\u57df" } ,
    { "DELETE"                             , "\u524a\u9664" } ,
    { "FORCE_DELETE"                       , "\u5f37\u5236\u524a\u9664" } ,
    { "CPU_USE"                            , "CPU\u4f7f\u7528\u7387(%)" } ,
    { "MEMORY_USE"                         , "\u30e1\u30e2\u30ea\u30fc\u4f7f\u7528\u91cf(MB)" } ,
    { "JAVA_MEM_USE"                       , "\u30d2\u30fc\u30d7\u4f7f\u7528\u91cf(MB)" } ,
    { "UPLOAD_SPACE"                       , "\u4f7f\u7528\u53ef\u80fd\u306a\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u9818\u57df(%)" } ,
    { "LOADER_PROC"                        , "\u30ed\u30fc\u30c0\u30fc\u51e6\u7406(\u904e\u53bb1\u6642\u9593\u306e\u79d2\u6570)" } ,
    { "JOB_BACKLOG"                        , "\u30b8\u30e7\u30d6\u30fb\u30d0\u30c3\u30af\u30ed\u30b0(\u30b9\u30c6\u30c3\u30d7)" } ,
    { "JOB_THROUGHPUT"                     , "\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8(\u30b9\u30c6\u30c3\u30d7/\u79d2)" } ,
    { "METRIC_COL_ERR"                     , "\u30e1\u30c8\u30ea\u30c3\u30af\u53ce\u96c6\u30a8\u30e9\u30fc" } ,

    // Graphs Titles
    { "LOADER_GRAPH_LABEL"             , "\u30ed\u30fc\u30c0\u30fc\u30fb\u30b9\u30eb\u30fc\u30d7\u30c3\u30c8(\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2)" } , // Loader Throughput graph label
    { "LOADER_GRAPH_Y_AXIS_LABEL"      , "\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2" } , // Y axis label

    { "LOADER_BACKLOG_GRAPH_LABEL"     , "\u30ed\u30fc\u30c0\u30fc\u30fb\u30d0\u30c3\u30af\u30ed\u30b0(\u30d5\u30a1\u30a4\u30eb)" } ,
    { "NOTIF_GRAPH_Y_AXIS_LABEL"       , "\u901a\u77e5" } , // Y axis label

    { "NOTIF_GRAPH_LABEL"              , "\u901a\u77e5\u30d0\u30c3\u30af\u30ed\u30b0(\u901a\u77e5)" } ,
    { "LOADER_BACKLOG_GRAPH_Y_AXIS_LABEL", "\u30d5\u30a1\u30a4\u30eb" } , // Y axis label
    { "MILLISECONDS"               , "\u30df\u30ea\u79d2" } ,
    { "RECORDS"                    , "\u30ec\u30b3\u30fc\u30c9" } ,

    { "WEBSITE_MINING",  "\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306e\u53ce\u96c6" } ,
    { "WEB_CACHE",       "Web\u30ad\u30e3\u30c3\u30b7\u30e5" } ,
    { "WEB_SITES",       "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3" } ,
    { "NO_WEBSITES",     "\u3053\u306e\u30ad\u30e3\u30c3\u30b7\u30e5\u3092\u4f7f\u7528\u3057\u305f\u3053\u306e\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306b\u3088\u308bWeb\u30b5\u30a4\u30c8\u306e\u76e3\u8996\u306f\u306a\u3057" } ,
    { "WEBSITE_MINING_DESC","\u3053\u306e\u30c7\u30fc\u30bf\u306f\u3001\u30ea\u30bd\u30fc\u30b9\u306e\u4f7f\u7528\u7387\u304a\u3088\u3073\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u306b\u5bfe\u3059\u308bWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u304b\u3089\u306e\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u3092\u8868\u3057\u307e\u3059\u3002\u8868\u306b\u306f\u3001\u3053\u306e\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u76e3\u8996\u3057\u305fWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u95a2\u3057\u3066\u53ce\u96c6\u3057\u305f\u6700\u65b0\u306e\u30c7\u30fc\u30bf\u304c\u542b\u307e\u308c\u307e\u3059\u3002"},

    { "WEBCACHE_AGENTS_TABLE_HEADER_1",  "Web\u30ad\u30e3\u30c3\u30b7\u30e5" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_2", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_3", "\u30ed\u30b0\u884c\u6570" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_4", "\u51fa\u529b\u884c\u6570" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_5", "\u51fa\u529b\u30da\u30fc\u30b8\u6570" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_6", "\u5408\u8a08\u30da\u30fc\u30b8\u6570" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_7", "\u5b9f\u884c\u958b\u59cb\u6642\u9593" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_8", "\u5b9f\u884c\u7d42\u4e86\u6642\u9593" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_9", "\u30ed\u30b0\u958b\u59cb\u6642\u9593" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_10", "\u30ed\u30b0\u7d42\u4e86\u6642\u9593" },
    { "WEBCACHE_AGENTS_TABLE_HEADER_11", "CPU\u4f7f\u7528\u6642\u9593(\u79d2)" },




    // Related Links
    { "RELATED_LINKS"              , "\u95a2\u9023\u30ea\u30f3\u30af" } , // RELATED_LINK heading

    // Error page
    { "PURGE_ERRORS_BUTTON_LABEL"  , "\u3059\u3079\u3066\u306e\u30a8\u30e9\u30fc\u306e\u524a\u9664" }, // purge

    { "CONFIRM_HEADER_1"           , "\u3059\u3079\u3066\u306e\u30a8\u30e9\u30fc\u306e\u524a\u9664\u306e\u78ba\u8a8d" },
    { "CONFIRM_MESSAGE_1"          , "\u3059\u3079\u3066\u306e\u30a8\u30e9\u30fc\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u30a8\u30e9\u30fc\u306f\u6c38\u4e45\u7684\u306b\u524a\u9664\u3055\u308c\u307e\u3059\u3002" }, // Are you sure you want to purge all the error messages?

    { "CONFIRM_HEADER_2"           , "{0}\u30a8\u30e9\u30fc\u306e\u524a\u9664\u306e\u78ba\u8a8d" }, // Confirm purge of {0} errors
    { "CONFIRM_MESSAGE_2"          , "\u3053\u308c\u3089\u306e\u30a8\u30e9\u30fc\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u30a8\u30e9\u30fc\u306f\u6c38\u4e45\u7684\u306b\u524a\u9664\u3055\u308c\u307e\u3059\u3002" }, // Are you sure you want to purge these error messages?

    { "CONFIRM_HEADER_3"           , "{0}\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u524a\u9664\u306e\u78ba\u8a8d" }, // Confirm delete oms
    { "CONFIRM_MESSAGE_3"          , "\u3053\u306e\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002\u3053\u306e\u64cd\u4f5c\u306f\u5143\u306b\u623b\u305b\u307e\u305b\u3093\u3002\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306f\u6c38\u4e45\u7684\u306b\u524a\u9664\u3055\u308c\u307e\u3059\u3002" }, // Are you sure you want to delete this management service?

    { "CONFIRM_HEADER_4"           , "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d\u306e\u524a\u9664\u306e\u78ba\u8a8d: {0}\u30bf\u30a4\u30d7: {1}" }, // Confirm force delete
    { "CONFIRM_MESSAGE_4"          , "\u3053\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u5f37\u5236\u524a\u9664\u3057\u307e\u3059\u304b\u3002" }, // Are you sure you want to force delete this target?

    { "CONFIRM_HEADER_5"           , "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306e\u5909\u66f4\u306e\u78ba\u8a8d" }, // Confirm change monitoring agent
    { "CONFIRM_MESSAGE_5"          , "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3092{2} ({3})\u306b\u5bfe\u3057\u3066{0}\u304b\u3089{1}\u306b\u5909\u66f4\u3057\u307e\u3059\u304b\u3002" }, // Are you sure you want to change the monitoring agent?
    { "CONFIRM_RELOCATE_TARGETS_5" , "\u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u3068\u3001\u6b21\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u304c{0}\u304b\u3089{1}\u3078\u518d\u914d\u7f6e\u3055\u308c\u307e\u3059: {2}\u3002" }, // BY DOING THIS THE FOLLOWING TARGETS  WILL BE RELOCATED FROM X TO Y:

    // Directories page
    { "LOADER_DIR_SPACE"           ,  "\u4f7f\u7528\u53ef\u80fd\u306a\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u9818\u57df(%)" } ,

    // Open Connection page
    { "SESSION_COUNT",                "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3" } ,
    { "CLIENT_SESSION_COUNT",         "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3" } ,

    // Ports
    { "UPLOAD_PORT",                 "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8" },
    { "UPLOAD_PORT_UNDEFINED",       "\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
    { "SECURE_UPLOAD_PORT",          "\u30bb\u30ad\u30e5\u30a2\u30fb\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8" },
    { "SECURE_UPLOAD_PORT_UNDEFINED","\u30bb\u30ad\u30e5\u30a2\u30fb\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u30fb\u30dd\u30fc\u30c8\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },

    // Severity Level
    { "ERROR"                      , "\u30a8\u30e9\u30fc" },
    { "WARN"                       , "\u8b66\u544a" },
    { "INFO"                       , "\u60c5\u5831" },
    { "DEBUG"                      , "\u30c7\u30d0\u30c3\u30b0\u60c5\u5831" },
    { "NA"                      , "N/A" },
    { "RELATED_ALERT_TIP"          , "\u3053\u308c\u3089\u306f\u6b21\u306e\u3044\u305a\u308c\u304b\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30a2\u30e9\u30fc\u30c8\u3067\u3059: \u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u30fb\u30db\u30b9\u30c8\u3001\u30ea\u30dd\u30b8\u30c8\u30ea\u3092\u542b\u3080\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u30db\u30b9\u30c8\u3068\u306a\u308b\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3068OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3001\u30ea\u30dd\u30b8\u30c8\u30ea\u3092\u76e3\u8996\u3059\u308b\u7ba1\u7406\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3002" } ,
    { "RELATED_ERRORS_TIP"          , "\u3053\u308c\u3089\u306f\u6b21\u306e\u3044\u305a\u308c\u304b\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30a8\u30e9\u30fc\u3067\u3059: \u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u30fb\u30db\u30b9\u30c8\u3001\u30ea\u30dd\u30b8\u30c8\u30ea\u3092\u542b\u3080\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3001\u7ba1\u7406\u30b5\u30fc\u30d3\u30b9\u306e\u30db\u30b9\u30c8\u3068\u306a\u308b\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3068OC4J\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u3001\u30ea\u30dd\u30b8\u30c8\u30ea\u3092\u76e3\u8996\u3059\u308b\u7ba1\u7406\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3002" } ,


    // Repository Database Stress
    { "ANALYZE"                        , "\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9(\u5206\u6790)" } ,
    { "ROLLUP"                         , "\u30ed\u30fc\u30eb\u30a2\u30c3\u30d7" } ,
    { "PERF_ROLLUP"                        ,  "\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u306e\u30ed\u30fc\u30eb\u30a2\u30c3\u30d7" } ,
    { "SET_ADAPTIVE_THRESHOLDS"        ,  "\u9069\u5fdc\u30e1\u30c8\u30ea\u30c3\u30af\u3057\u304d\u3044\u5024\u306e\u8a2d\u5b9a" } ,
    { "COMPUTE_METRIC_BASELINE_STATISTICS" ,  "\u30e1\u30c8\u30ea\u30c3\u30af\u30fb\u30d9\u30fc\u30b9\u30e9\u30a4\u30f3\u7d71\u8a08\u306e\u7b97\u51fa" } ,
    { "BCN_AVAIL"                      ,  "\u30d3\u30fc\u30b3\u30f3\u53ef\u7528\u6027\u306e\u8a08\u7b97"} ,
    { "RTROLLUP"                       , "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30c7\u30fc\u30bf\u306e\u30ed\u30fc\u30eb\u30a2\u30c3\u30d7" },
    { "EMD_COLLECTION"                 , "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30e1\u30c8\u30ea\u30c3\u30af"},
    { "JOB_PURGE"                      , "\u30b8\u30e7\u30d6\u306e\u30d1\u30fc\u30b8"},
    { "PURGE_POLICIES"                 , "\u30dd\u30ea\u30b7\u30fc\u306e\u30d1\u30fc\u30b8"},
    { "EMD_NOTIFICATION_SEVERITIES"    , "\u901a\u77e5\u30c1\u30a7\u30c3\u30af" },
    { "EMD_NOTIFICATION_DELIVERY"      , "\u901a\u77e5\u914d\u4fe1"},
    { "AGENT_STATUS_MARKER"            , "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306eping"},
    { "SQL_EVAL"                       , "SQL\u8a55\u4fa1"},
    { "SEV_EVAL"                      , "\u30b3\u30f3\u30dd\u30b8\u30c3\u30c8\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u53ef\u7528\u6027\u306e\u8a08\u7b97"},
    { "END_TO_END"                     ,  "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306eOC4J\u30c7\u30fc\u30bf\u306e\u30ed\u30fc\u30eb\u30a2\u30c3\u30d7"},
    { "RCA_PURGE"                      , "\u6839\u672c\u539f\u56e0\u5206\u6790\u306e\u30d1\u30fc\u30b8" },
    { "CLEAR_EXPIRED_SUPPRESSIONS"    , "\u671f\u9650\u5207\u308c\u306e\u6291\u6b62\u306e\u30af\u30ea\u30a2"},

    { "DELETED_TARGETS_LABEL"          ,  "\u524a\u9664\u3055\u308c\u305f\u30bf\u30fc\u30b2\u30c3\u30c8" },  // Deleted targets label
    { "DELETED_TARGETS_HEADER_1"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" } ,
    { "DELETED_TARGETS_HEADER_2"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" } ,
    { "DELETED_TARGETS_HEADER_3"                ,  "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8URL" } ,
    { "DELETED_TARGETS_HEADER_4"                ,  "\u6642\u9593\u524a\u9664\u304c\u767a\u884c\u3055\u308c\u307e\u3057\u305f" } ,
    { "DELETED_TARGETS_HEADER_5"                ,  "\u6642\u9593\u524a\u9664\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f" } ,
    { "DELETED_TARGETS_HEADER_6"                ,  "\u6700\u7d42\u66f4\u65b0\u306e\u6642\u9593" } ,
    { "DELETED_TARGETS_DESCRIPTION"            ,  "\u3053\u308c\u3089\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u73fe\u5728\u524a\u9664\u4e2d\u3067\u3059\u3002\u524a\u9664\u304c\u5b8c\u4e86\u3059\u308b\u307e\u3067\u30bf\u30fc\u30b2\u30c3\u30c8\u540d/\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" } ,

    { "TARGETS_NOT_UPLOADING_LABEL"          ,  "\u30c7\u30fc\u30bf\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u306a\u3044\u30bf\u30fc\u30b2\u30c3\u30c8" },  // Targets not uploading label
    { "TARGETS_NOT_UPLOADING_HEADER_1"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" } ,
    { "TARGETS_NOT_UPLOADING_HEADER_2"                ,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" } ,
    { "TARGETS_NOT_UPLOADING_HEADER_3"                ,  "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8URL" } ,
    { "TARGETS_NOT_UPLOADING_HEADER_4"                ,  "\u6700\u7d42\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u6642\u9593" } ,
    { "TARGETS_NOT_UPLOADING_DESCRIPTION"            ,  "\u3053\u308c\u3089\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u5c11\u306a\u304f\u3068\u3082\u904e\u53bb2\u6642\u9593\u306e\u9593\u3001\u30c7\u30fc\u30bf\u3092\u30a2\u30c3\u30d7\u30ed\u30fc\u30c9\u3057\u3066\u3044\u307e\u305b\u3093\u3002" } ,

    { "NOT_COMPLETED"              ,  "\u524a\u9664\u304c\u5b8c\u4e86\u3057\u3066\u3044\u307e\u305b\u3093" } ,  // Not Completed
    { "NO_DELETED_TARGETS"         ,  "\u73fe\u5728\u524a\u9664\u4e2d\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" } ,  // No deleted targets
    { "NO_UNRESPONSIVE_TARGETS"    ,  "\u73fe\u5728\u672a\u53cd\u5fdc\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" },  // No unresponsive targets
    { "INFO_NOT_AVAILABLE"         ,  "\u60c5\u5831\u3092\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" },  // Information not available

    { "NOT_RESOLVED"               ,   "\u89e3\u6c7a\u3055\u308c\u3066\u3044\u307e\u305b\u3093"},
    { "ALL_LEVELS"               ,   "\u3059\u3079\u3066\u306e\u30ec\u30d9\u30eb" },
    { "ALL_COMPONENTS"               ,   "\u3059\u3079\u3066\u306e\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8" },


    //Info Chart
    { "SEVERITY_GRAPH_LABEL"               ,   "\u78ba\u8a8d\u3055\u308c\u305f\u901a\u77e5" },  //Notifications acknowledged
    { "SEVERITY_GRAPH_Y_AXIS_LABEL"               ,   "\u30ec\u30b3\u30fc\u30c9\u6570/\u79d2"} ,  //Records per second

    //Info REP OPS Chart
    { "REP_OPS_TABLE_HEADER"               ,   "\u30ea\u30dd\u30b8\u30c8\u30eaDBMS\u30b8\u30e7\u30d6\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9" },  //Repository DBMS Jobs Status

    //UI load
    { "UI_LOAD_GRAPH_LABEL"               ,   "Enterprise Manager\u306e\u30da\u30fc\u30b8\u30fb\u30d2\u30c3\u30c8\u6570" },  //Enterprise Manager Page Hits
    { "UI_LOAD_GRAPH_Y_AXIS_LABEL"               ,   "\u30da\u30fc\u30b8\u30fb\u30d2\u30c3\u30c8\u6570(\u6642\u9593)"} ,  //Page Hits(per Hour)

    //Open connections
    { "SESSIONS_GRAPH_LABEL"               ,  "\u30ea\u30dd\u30b8\u30c8\u30ea\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3" },  //Repository Sessions
    { "SESSIONS_GRAPH_Y_AXIS_LABEL"               ,   "\u4ef6\u6570"} ,  //counts
    { "SESSIONS_GRAPH_TIP"               ,   "10\u5206\u9593\u9694\u306e\u30b5\u30f3\u30d7\u30eb"} ,  //Takes a sample every 10 minutes

    // Notification Methods
    {"EMAIL", "\u96fb\u5b50\u30e1\u30fc\u30eb"},         // Email Notification
    {"OSCMD", "OS\u30b3\u30de\u30f3\u30c9"},         // OS Command Notification
    {"PLSQL", "PL/SQL\u30d7\u30ed\u30b7\u30fc\u30b8\u30e3"},         // PL SQL Procedure Notification
    {"SNMP", "SNMP\u30c8\u30e9\u30c3\u30d7"},         // Trap Notification
    {"JAVA", "Java\u30b3\u30fc\u30eb\u30d0\u30c3\u30af"},         // Java Callback Notification
    {"RCA", "RCA\u30bf\u30b9\u30af"},           // RCA Tasks

    {"NOTIF_METHODS_TABLE_HEADER", "\u901a\u77e5\u30e1\u30bd\u30c3\u30c9\u306e\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9" }, //'Notification Method Performance'
    {"NOTIF_METHODS_TABLE_TIP", "\u300c\u914d\u4fe1\u6642\u9593\u300d\u306f\u3001oms\u3068\u30ea\u30dd\u30b8\u30c8\u30ea\u306e\u51e6\u7406\u6642\u9593\u3067\u3059\u3002\u300c\u5408\u8a08\u914d\u4fe1\u6642\u9593\u300d\u306f\u3001\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u30c7\u30fc\u30bf\u3092\u53ce\u96c6\u3057\u3066\u304b\u3089oms\u3068\u30ea\u30dd\u30b8\u30c8\u30ea\u304c\u305d\u306e\u30c7\u30fc\u30bf\u306e\u51e6\u7406\u3092\u7d42\u4e86\u3059\u308b\u307e\u3067\u306e\u5408\u8a08\u6642\u9593\u3067\u3059\u3002"}, //tip

    {"DUP_TARGET_RELOCATE"      , "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306e\u5909\u66f4" },  // Relocate Monitoring Agent

    {"ERROR_DUP_TARGET_COMMON_MSG"  , "{0} ({1})\u3092{2}\u304b\u3089{3}\u306b\u518d\u914d\u7f6e\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002{4}" },
    {"ERROR_DUP_TARGET_RELOCATE"  , "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u3092{2} ({3})\u306b\u5bfe\u3057\u3066{0}\u304b\u3089{1}\u306b\u5909\u66f4\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
    {"SUCC_DUP_TARGET_RELOCATE"  , "\u76e3\u8996\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306f{1} ({2})\u306b\u5bfe\u3057\u3066{0}\u306b\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002" },
    {"ERR_DUP_SOURCE_SAME_AS_TARGET"  , "\u30bd\u30fc\u30b9\u30fb\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8{0}\u306f\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8{1}\u3068\u540c\u3058\u3067\u3059\u3002" },
    {"ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET"  , "\u30bd\u30fc\u30b9\u30fb\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8{0}\u306f{1}\u3092\u76e3\u8996\u3057\u307e\u305b\u3093" },
    {"ERR_DUP_NO_PRIV_TO_RELOCATE"  , "\u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001\u30aa\u30da\u30ec\u30fc\u30bf\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059\u3002" },
    {"ERR_DUP_AGENT_VERSION_INCOMPATIBLE"  , "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8{0}\u306b\u306f{1}\u3068\u306e\u4e92\u63db\u6027\u306f\u3042\u308a\u307e\u305b\u3093\u3002" },
    {"ERR_DUP_CLUSTER_TARGET"  , "\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u306f\u8907\u6570\u306e\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306b\u76e3\u8996\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001\u518d\u914d\u7f6e\u3067\u304d\u307e\u305b\u3093\u3002" },
    {"ERR_DUP_SAVE_TGT_ERR"  , "\u30bf\u30fc\u30b2\u30c3\u30c8\u3092{0}\u306b\u4fdd\u5b58\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u8d77\u52d5\u3057\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
    {"ERR_DUP_MOVE_BLKOUT_ERR"  , "\u30d6\u30e9\u30c3\u30af\u30a2\u30a6\u30c8\u3092{0}\u306b\u8ee2\u9001\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u8d77\u52d5\u3057\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
    {"ERR_DUP_MOVE_COLLECTIONS_ERR"  , "\u53ce\u96c6\u3092{0}\u306b\u8ee2\u9001\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u8d77\u52d5\u3057\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
    {"ERR_COMM_ERR"  , "{0}({1})\u3092{2}\u304b\u3089{3}\u306b\u518d\u914d\u7f6e\u4e2d\u306b\u63a5\u7d9a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u8d77\u52d5\u3057\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },

    // Accessibility specific text
    {"ALERTS_TABLE_SUMMARY", "\u30a2\u30e9\u30fc\u30c8\u8868" },
    {"RELATED_ALERTS_TABLE_SUMMARY", "\u95a2\u9023\u30a2\u30e9\u30fc\u30c8\u8868" },
    {"ERRORS_TABLE_SUMMARY", "\u30a8\u30e9\u30fc\u8868 "},

  };
}
