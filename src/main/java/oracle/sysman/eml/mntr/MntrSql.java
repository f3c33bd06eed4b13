/*
 * Holds, as string constants, the SQL and PL/SQL text used to read and change monitoring data in
 * the repository: targets, metrics, metric errors, thresholds, severities, availability,
 * baselines, monitoring settings and templates. Nothing here runs a statement. A user prepares a
 * constant and binds its ? markers by position, from left to right. The constants come in four
 * shapes: SELECT or UPDATE text ready to prepare, anonymous begin…end blocks that call stored
 * procedures or functions, templates with {0}-style slots that must be filled before preparing,
 * and fragments meant to be joined by concatenation. The constants share no state and need no
 * order of use among themselves.
 */
package oracle.sysman.eml.mntr;

/**
 * The class has only static final strings, so callers use it through its name and never need an
 * instance. Most metric queries repeat one join rule between mgmt_metrics and mgmt_targets:
 * type_meta_ver must be equal, and each of the five category_prop columns must either equal the
 * target's value or be the single space ' ', which acts as a wildcard. For example, a metric row
 * with category_prop_1 = '10' matches only targets whose category_prop_1 is '10', while a row with
 * ' ' matches every target. Dropping any of these predicates lets metric rows for other metadata
 * versions or categories join in.
 */
public class MntrSql
{
  // get all distinct target types
  public static final String getAllTargetTypes = 
     "select distinct target_type " +
     "  from mgmt_targets ";
  // get type display name label for the given target type.
  public static final String getTypeDisplayLabel = 
      "select distinct target_type type_display_name " +
      "  from mgmt_targets " +
      " where target_type = ?";  

  // get console homepage info
  public static final String getConsoleHomepageInfo = 
     "begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?,?,?,?); end;";
  // get simplified console homepage info
  public static final String getConsoleHomepageInfoSimp = 
     "begin emd_mntr.get_console_homepage_info_simp(?,?,?,?); end;";
  // get group homepage info
  public static final String getGroupHomepageInfo = 
     "begin emd_mntr.get_group_homepage_info(?,?,?,?,?,?,?); end;"; 

  // get target data for search
  public static final String getTargetSearch = 
    "SELECT target_name, target_type" +
    "  FROM mgmt_targets" +
    " WHERE UPPER(target_name) LIKE ?";

  // get target data for search and target type
  public static final String getTargetSearchByType = 
    "SELECT target_name, target_type" +
    "  FROM mgmt_targets" +
    " WHERE UPPER(target_name) LIKE ?" +
    "   AND target_type = ?";

  // get all metric errors for all targets and metrics in the 
  // current repository and the errors for each one.
  public static final String getMetricErrors = 
    "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
    "tgt.timezone_region, " + 
    "met.metric_name, met.metric_label, " +
    "met.metric_label_nlsid, err.coll_name, " +
    "err.collection_timestamp, err.metric_error_message, " +
    "err.metric_error_type " +
    "FROM mgmt_current_metric_errors err," +
    "mgmt_metrics met," +
    "mgmt_targets tgt " + 
    // join in the target_guid and metric_guid 
    "WHERE err.target_guid=tgt.target_guid " +
    "AND err.metric_guid=met.metric_guid " +
    "AND err.metric_error_message IS NOT NULL " +
    " AND met.usage_type = 0 " + 
    " AND met.type_meta_ver = tgt.type_meta_ver " + 
    " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " + 
    " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
    "ORDER BY err.collection_timestamp DESC";

  // get all metric errors for the targets whose name matches the
  // search pattern and the errors for each one.
  public static final String getMetricErrorsSearch = 
    "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
    "tgt.timezone_region, " + 
    "met.metric_name, met.metric_label, " +
    "met.metric_label_nlsid, err.coll_name, " +
    "err.collection_timestamp, err.metric_error_message, " +
    "err.metric_error_type " +
    "FROM mgmt_current_metric_errors err," +
    "mgmt_metrics met," +
    "mgmt_targets tgt " + 
    // join in the target_guid and metric_guid 
    "WHERE upper(tgt.target_name) like ? " +
    " AND err.target_guid=tgt.target_guid " +
    "AND err.metric_guid=met.metric_guid " +
    "AND err.metric_error_message IS NOT NULL " +
    " AND met.usage_type = 0 " + 
    " AND met.type_meta_ver = tgt.type_meta_ver " + 
    " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " + 
    " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
    "ORDER BY err.collection_timestamp DESC";
  
  // get all metric errors for the specified target type and metrics in the 
  // current repository and the errors for each one.
  public static final String getMetricErrorsForTargetType = 
    "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
    "tgt.timezone_region, " + 
    "met.metric_name,met.metric_label, " +
    "met.metric_label_nlsid, err.coll_name, " +
    "err.collection_timestamp, err.metric_error_message, " +
    "err.metric_error_type " +
    "FROM mgmt_current_metric_errors err," +
    "mgmt_metrics met," +
    "mgmt_targets tgt " + 
    // join in the target_guid
    "WHERE tgt.target_type = ? " +
    "AND err.target_guid=tgt.target_guid " +
    // now join in the metric_guid
    "AND err.metric_guid=met.metric_guid " +
    "AND err.metric_error_message IS NOT NULL " +
    " AND met.usage_type = 0 " + 
    " AND met.type_meta_ver = tgt.type_meta_ver " + 
    " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " + 
    " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
    "ORDER BY err.collection_timestamp DESC";

  /**
   * Binds two values in order: the exact target type, then a pattern compared with
   * UPPER(target_name). The pattern must therefore be upper-case to match anything: 'DB%' finds
   * 'db1' and 'DBprod', while 'db%' finds nothing. The query combines the type filter of
   * getMetricErrorsForTargetType with the name search of getMetricErrorsSearch. It keeps their
   * eleven columns in the same order and their ordering by collection_timestamp, newest first. The
   * last category predicate ends in ')' with no space before ORDER BY. The parenthesis keeps the
   * two tokens apart, so any edit that ends that predicate with a word needs a space added.
   */
  public static final String getMetricErrorsForTargetTypeSearch = 
    "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
    "tgt.timezone_region, " + 
    "met.metric_name,met.metric_label, " +
    "met.metric_label_nlsid, err.coll_name, " +
    "err.collection_timestamp, err.metric_error_message, " +
    "err.metric_error_type " +
    "FROM mgmt_current_metric_errors err," +
    "mgmt_metrics met," +
    "mgmt_targets tgt " + 
    // join in the target_guid
    "WHERE tgt.target_type = ? " +
    "AND upper(tgt.target_name) like ? " +
    "AND err.target_guid=tgt.target_guid " +
    // now join in the metric_guid
    "AND err.metric_guid=met.metric_guid " +
    "AND err.metric_error_message IS NOT NULL " +
    " AND met.usage_type = 0 " + 
    " AND met.type_meta_ver = tgt.type_meta_ver " + 
    " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " + 
    " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
    "ORDER BY err.collection_timestamp DESC";
  
  // get the metric errors for the specified target
  public static final String getMetricErrorsForTarget = 
    "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, " +
    "tgt.timezone_region, " + 
    "met.metric_name,met.metric_label, " +
    "met.metric_label_nlsid, err.coll_name, " +
    "err.collection_timestamp, err.metric_error_message, " +
    "err.metric_error_type " +
    "FROM mgmt_current_metric_errors err," +
    "mgmt_metrics met," +
    "mgmt_targets tgt " + 
    // join in the target_guid
    "WHERE tgt.target_name = ? " +
    "AND tgt.target_type = ? " +
    "AND err.target_guid=tgt.target_guid " +
    // now join in the metric_guid
    "AND err.metric_guid=met.metric_guid " +
    "AND err.metric_error_message IS NOT NULL " +
    " AND met.usage_type = 0 " + 
    " AND met.type_meta_ver = tgt.type_meta_ver " + 
    " AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " + 
    " AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    " AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    " AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    " AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
    "ORDER BY err.collection_timestamp DESC";
  
  // get all metric errors for the specified composite target and its
  // flat members (all errors of member targets)
  public static final String getMetricErrorsForTargetMembers = 
   "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name," +
   "      tgt.timezone_region," + 
   " met.metric_name, met.metric_label," +
   "      met.metric_label_nlsid, err.coll_name, err.collection_timestamp," +
   "      err.metric_error_message, err.metric_error_type" +
   "  FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid," +
   "               t.type_display_name, t.timezone_region," +
   "               t.type_meta_ver, t.category_prop_1, t.category_prop_2," +
   "               t.category_prop_3, t.category_prop_4, t.category_prop_5" +
   "          FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct" +
   "         WHERE ct.target_name=? AND" +
   "               ct.target_type=? AND" +
   "               m.is_membership = 1 AND" +
   "                m.source_target_guid = ct.target_guid AND" +
   "               (t.target_guid = m.assoc_target_guid OR" +
   "                t.target_guid = m.source_target_guid )" +
   "       ) tgt, mgmt_current_metric_errors err, mgmt_metrics met" +
   "  WHERE err.target_guid=tgt.target_guid AND" +
   "        err.metric_guid=met.metric_guid AND" +
   "        err.metric_error_message IS NOT NULL" + 
   "    AND met.usage_type = 0" + 
   "   AND met.type_meta_ver = tgt.type_meta_ver" + 
   "   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)" + 
   "   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)" +
   "   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)" +
   "   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)" +
   "   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)" +
   "ORDER BY err.collection_timestamp DESC";  

  // Get the error message for the specified metric and collection name
  public static final String getMetricErrorMessage = 
      "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, " +
      "    met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
      "    err.metric_error_message, err.metric_error_type FROM mgmt_current_metric_errors err," +
      "mgmt_metrics met,mgmt_targets tgt  WHERE tgt.target_name = ? AND tgt.target_type = ? "+
      "  AND met.target_type = tgt.target_type   AND met.metric_name = ? and metric_column = ' ' "+
      "  AND met.usage_type = 0  AND met.type_meta_ver = tgt.type_meta_ver  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)  "+
      "AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)  "+
      "AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5) "+ 
      " AND err.target_guid = tgt.target_guid   AND err.metric_guid = met.metric_guid   AND err.coll_name = ?  "+
      "AND err.metric_error_message IS NOT NULL ORDER BY err.collection_timestamp DESC";
  
  // get current thresholds for the specified target.
  public static final String getThresholdsCurrent = 
     "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " +
     " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where " +
     " tgt.target_name= ? and tgt.target_type=? and " +
     " tgt.target_type = met.target_type and " +
     " met.metric_name = ? and met.metric_column = ? and " +
     " met.metric_guid = thr.metric_guid and " +
     " tgt.target_guid = thr.target_guid " +
           "   AND met.type_meta_ver = tgt.type_meta_ver" +
           "   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)" +
           "   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)" +
           "   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)" +
           "   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)" +
           "   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)";
  
  // getMetricDetails (timeseries data)

  public static final String getMetricDetailTimeSeries = 
    "begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Anonymous block calling emd_mntr.get_target_info with three positional markers. Whether each
   * marker is an input or an output is fixed by that procedure's parameter list. The caller must
   * bind or register them in that order, and the count of ? here must change whenever the
   * procedure's signature does. There is no leading "? :=", so marker 1 is the procedure's first
   * argument, not a return value.
   */
  public static final String getTargetInfo = 
      "begin emd_mntr.get_target_info(?,?,?); end;";
  /**
   * Nine markers passed to emd_mntr.get_target_timestamp_info, in the order of its parameters.
   * Like getTargetInfo, this is a plain procedure call, so index 1 maps to the first parameter. If
   * the procedure gains or loses a parameter and the count of ? here stays the same, the database
   * rejects the call with a wrong-number-or-types-of-arguments error before anything runs.
   */
  public static final String getTargetTimestampInfo = 
      "begin emd_mntr.get_target_timestamp_info(?,?,?,?,?,?,?,?,?); end;";
  
  // getMetricDetails (timeseries data) with multi keys supports
  public static final String getMetricDetailTimeSeriesMK = 
     "begin emd_mntr.get_metric_details_ts_mk(?,?,?,?,?,?,?,?,?,?,?,"+
     " ?); end;";
  
  // get threshold info for the specified metric, column, and target
  public static final String getThresholdInfo = 
    "select met.metric_column, thr.warning_threshold, thr.critical_threshold, " + 
    // since both non key specific and the key-value specific thresholds
    // are fetched, fetch the key-value associated with the threshold
    " thr.critical_operator, thr.key_value " +
    "from mgmt_targets tgt, mgmt_metrics met, " +
    "      ( select tr.warning_threshold, tr.critical_threshold, " +
    "               tr.metric_guid, tr.critical_operator, tr.key_value " +
    "         from mgmt_metric_thresholds tr, mgmt_targets t " +
    "         where t.target_name=? and t.target_type = ? and " +
    "               tr.target_guid = t.target_guid ) thr " +
    " where  tgt.target_name= ? and tgt.target_type=? " + 
    " and tgt.target_type = met.target_type " + 
    " and met.metric_name = ? and met.metric_column = ? " + 
    " and met.metric_guid = thr.metric_guid (+) " + 
    "   AND met.type_meta_ver = tgt.type_meta_ver" + 
    "   AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1)" + 
    "   AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2)" +
    "   AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3)" +
    "   AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4)" +
    "   AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)"; 
   
  // get the metric column metadata for the specified target 
  // and metric name
  public static final String getMetricColumnMetadata = 
    "SELECT met.metric_guid, met.metric_column, met.metric_label, met.metric_label_nlsid, " + 
    "      met.column_label, met.column_label_nlsid, met.key_column, " +
    "      met.metric_type, met.remote, met.is_repository, " +
    "       met.num_keys, met.key_order, met.short_name, " +
    "      met.short_name_nlsid, met.is_for_summary, met.unit, met.unit_nlsid " +
    " FROM mgmt_targets tgt, mgmt_metrics met" + 
    " WHERE tgt.target_name = ? " +
    "  AND tgt.target_type = ? " +
    "  AND met.target_type = tgt.target_type " +
    "  AND met.metric_name = ? " +
    "  AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5) " +
    "  AND met.type_meta_ver = tgt.type_meta_ver " +
    "  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
    "  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    "  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    "  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    "  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5) " +
    "ORDER BY met.metric_column";
  
  // get the metric column metadata for the specified target 
  // type and metric name
  public static final String getMetricColumnMetadataWithType = 
    "SELECT DISTINCT met.metric_guid, met.metric_column, met.metric_label, met.metric_label_nlsid, " + 
    "      met.column_label, met.column_label_nlsid, met.key_column, " +
    "      met.metric_type, met.remote, met.is_repository, " +
    "       met.num_keys, met.key_order, met.short_name, " +
    "      met.short_name_nlsid, met.is_for_summary " +
    " FROM mgmt_metrics met" +
    " WHERE met.target_type = ? " +
    "  AND met.metric_name = ? " +
    "  AND (met.metric_column = ? OR met.key_order != 0 " + 
    "        OR met.metric_type = 2 OR met.metric_type = 5 OR met.metric_type = 3 OR met.metric_type = 4) " +
    "ORDER BY met.metric_column";
  
  // get the metric metadata for the specified target and metric name
  public static final String getMetricMetadata = 
    "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " + 
    "      met.column_label, met.column_label_nlsid, met.key_column, " +
    "      met.metric_type, met.remote, met.is_repository, " +
    "       met.num_keys, met.key_order, met.short_name, " +
    "      met.short_name_nlsid, met.is_for_summary, tgt.timezone_region " +
    " FROM mgmt_targets tgt, mgmt_metrics met" + 
    " WHERE tgt.target_name = ? " +
    "  AND tgt.target_type = ? " +
    "  AND met.target_type = tgt.target_type " +
    "  AND met.metric_name = ? " +
    "  AND met.type_meta_ver = tgt.type_meta_ver " +
    "  AND (met.category_prop_1 = ' ' OR met.category_prop_1 = tgt.category_prop_1) " +
    "  AND (met.category_prop_2 = ' ' OR met.category_prop_2 = tgt.category_prop_2) " +
    "  AND (met.category_prop_3 = ' ' OR met.category_prop_3 = tgt.category_prop_3) " +
    "  AND (met.category_prop_4 = ' ' OR met.category_prop_4 = tgt.category_prop_4) " +
    "  AND (met.category_prop_5 = ' ' OR met.category_prop_5 = tgt.category_prop_5)";

  /**
   * Eight markers for emd_mntr.get_key_value_current_details. The block has no "? :=" prefix, so
   * every marker is an argument and the positions line up one-to-one with the procedure's
   * parameters. The averaged variant below takes eleven, so the two cannot be bound by the same
   * index list.
   */
  public static final String getKeyValueCurrentData = 
      "begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;";
  
  /**
   * Eleven markers for emd_mntr.get_key_value_avg_details, three more than the current-details
   * call above. Binding code written for one of them cannot be pointed at the other without
   * matching every index against this procedure's own parameter list.
   */
  public static final String getKeyValueAvgData = 
      "begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?,?); end;";

  // all metrics of a target with their threshold counts and highest severity
  public static final String getAllMetricsInfo  =
    " select /*+ INDEX(met) INDEX(thr) INDEX(sev) */" +
    "         met.metric_name as metric," +
    "         met.metric_column as metricColumn," +
    "         met.key_column as key," +
    "         met.metric_label AS metric_label," +
    "         met.column_label AS column_label," +
    "         met.metric_type as mtype," +
    "         thr.warning_threshold as warning," +
    "         thr.critical_threshold as critical," +
    "         sev.severity_code as severity" +
    "         from mgmt_targets tgt, mgmt_metrics met," +
    "         ( SELECT metric_guid," +
    "                  SUM(DECODE(tr.warning_threshold, NULL, 0, 1))                       as warning_threshold," +
    "                 SUM(DECODE(tr.critical_threshold, NULL, 0, 1))                       as critical_threshold" +
    "            FROM mgmt_metric_thresholds tr, mgmt_targets t" +
    "            WHERE t.target_name=?" +
    "              and t.target_type=?" +
    "              and tr.target_guid = t.target_guid" +
    "            GROUP BY metric_guid" +
    "        ) thr," +
    "         ( SELECT metric_guid, max(severity_code) AS severity_code" +
    "            FROM mgmt_current_severity s, mgmt_targets t" +
    "            WHERE t.target_name=?" +
    "              and t.target_type=?" +
    "              and s.target_guid = t.target_guid" +
    "            GROUP BY metric_guid" +
    "        ) sev"+
    "   where tgt.target_name=?" +
    "     and tgt.target_type=?" +
    "     and tgt.target_type = met.target_type" +
    "     and (met.metric_column = ' ' or" +
    "          met.key_order = 0)" +
    "     and met.metric_guid=thr.metric_guid (+)" +
    "     and met.metric_guid=sev.metric_guid (+)" +
    "     AND met.usage_type = 0" + 
    "    AND met.type_meta_ver = tgt.type_meta_ver" + 
    "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" + 
    "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
    "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
    "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
    "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
    "  order by met.metric_label, met.column_label";


  //
  //  SQLs used by the baselining feature
  //
  
  
  // Edit Metric Threshold page data
  public static final String getEditMetThrData =

     "begin emd_mntr_baseline.get_metric_threshold_data"
    +"(?,?,?,?,?,?,?,?); end;";

  // save the thresholds in metric edit that should be inserted or updated
  public static final String saveThresholds = 
     "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";

  
  // get the baseline data for a date
  public static final String getBaselineDataForDate = 
     "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";
   
  /**
   * Calls emd_mntr_baseline.get_baseline_data_for_thr, not get_baseline_data_for_date, with seven
   * markers, one more than getBaselineDataForDate takes. The constant name and the procedure name
   * differ, so a search for the procedure has to use get_baseline_data_for_thr. The space after
   * "end;" is outside the block and does no harm.
   */
  public static final String getBaselineDataForDateUsingCachedThrData = 
      "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";

  // get the baseline data
  public static final String getBaselineData = 
     "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";
  
   
  // get the target baselines
  public static final String getTargetBaselines = 
     "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";
 
  // edit the target baselines
  public static final String editBaseline = 
     "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";
 
  // delete a  baseline
  public static final String deleteBaseline = 
     "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";
 
  // get targets of type accessible for user
  public static final String getTargetsOfTypeByPriv = 
     "begin ? := mgmt_user.get_targets(?,?); end; ";

  // get targets of a given target type
  public static final String getTargetsOfType = 
     "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";
 
 
  // copy thresholds from one target to another
  public static final String copyThresholds = 
     "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";

  // get the list metrics on source but not present on destination targets
  public static final String getSourceDestTgtDiffMetrics = 
      "begin emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); end; ";
  
  // Is it multi agent target
  public static final String isMultiAgentTarget = 
      "begin ? := mgmt_target.is_multi_agent_target(?,?); end; ";
  
  // update metric threshold
  public static final String updateMetricThresholds = 
     "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";

  // copy metric thresholds
  public static final String copyMetricThresholds = 
     "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";
   
  // getMetricIndicesChanges
  public static final String getMetricDiffCounts = 
  "begin emd_mntr_baseline.get_metric_indices_changes(?,?,?,?,?,?); end; ";
 
  // get the  pending_job information for jobs from given target
  public static final String getPendingJobsFromTarget = 
    "begin emd_mntr_baseline.get_pending_jobs_from_target(?,?,?); end; ";

  // get the  pending_job information for jobs to given target
  public static final String getPendingJobsToTarget = 
    "begin emd_mntr_baseline.get_pending_jobs_to_target(?,?,?); end; ";

  // get the number of pending changes to a target
  public static final String getNumberOfPendingChanges = 
    "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); end; ";

  // get the  past changes for a given target
  public static final String getMetricThresholdsPastChanges = 
    "begin emd_mntr_baseline.get_past_changes(?,?,?); end; ";
 
    // get the threshold data for a threshold change
  public static final String getThresholdData = 
    "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); end; ";
 
  // delete the past changes for a given target
  public static final String deletePastChanges = 
    "begin emd_mntr_baseline.delete_past_changes(?,?); end; ";

  // check if target is valid and accessible to user
  public static final String isValidTarget = 
    "begin emd_mntr_baseline.is_valid_target(?,?,?); end; ";
  
  // metrics of the target that have key-only thresholds
  public static final String getDBKeyOnlyMetrics = 
     "  SELECT DISTINCT met.metric_guid"+ 
     "              FROM mgmt_metrics_ext met,"+ 
     "                   mgmt_targets tgt"+ 
     "             WHERE met.keyonly_thresholds = 'Y'"+ 
     "               AND tgt.target_name= ? and tgt.target_type= ?"+ 
     "               AND met.meta_ver = tgt.type_meta_ver" +
     "              AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
     "              AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" + 
     "              AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
     "              AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
     "              AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')";
  
    
    /**
     * UPDATE with five binds, in order: the new fixit_job value, the target name, the target type,
     * the target type again for the metric lookup, and the collection name. Both target_guid and
     * metric_guid are compared with "=" against scalar subqueries. An unknown target makes the
     * first subquery null, so no row changes and no error is raised. If the Response/Status metric
     * of that type has more than one distinct metric_guid, the second subquery returns several
     * rows and the database rejects the whole statement. In the first case the update count is 0,
     * which is the only way the caller can tell that nothing was updated.
     */
    public static final String updateAvailResponseAction = 
        " UPDATE mgmt_metric_thresholds "+
        "   SET fixit_job = ? "+
        " WHERE target_guid = (SELECT target_guid "+
        "                        FROM mgmt_targets "+
        "                       WHERE target_name = ? "+
        "                         AND target_type = ?) "+
        "   AND metric_guid = (SELECT DISTINCT metric_guid "+
        "                        FROM mgmt_metrics "+
        "                       WHERE target_type = ? "+
        "                         AND metric_name = 'Response' "+
        "                         AND metric_column = 'Status') "+
        "   AND coll_name = ?" ;
    
    
    // all the metric thresholds applicable for the response status metric
    public static final String getResponseStatusMetThrData = 
       " select /*+ INDEX(met) INDEX(thr) */ "+
       "        met.metric_name, "+
       "        met.metric_column, "+
       "        met.metric_label, "+
       "        met.column_label, "+
       "        met.key_column, "+
       "        met.metric_type,   "+ 
       "        thr.coll_name, "+
       "        thr.key_value, "+
       "        thr.eval_order, "+
       "        thr.warning_threshold, "+ 
       "        thr.critical_threshold, "+ 
       "        thr.warning_operator, "+ 
       "        thr.critical_operator, "+
       "        thr.num_occurences, "+ 
       "        thr.fixit_job, "+
       "        met.num_keys, "+
       "        met.metric_guid, "+
       "        tgt.target_guid "+
       "   from mgmt_targets tgt, "+
       "        mgmt_metrics met, "+
       "        mgmt_metric_thresholds thr "+
       "  where tgt.target_name=? "+
       "    and tgt.target_type=? "+
       "    and met.metric_name = 'Response' "+
       "   and met.metric_column = 'Status' "+
       "   and met.type_meta_ver = tgt.type_meta_ver "+
       "   and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
       "   and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
       "   and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
       "   and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
       "   and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') "+ 
       "   and tgt.target_guid=thr.target_guid  "+ 
       "   and tgt.target_type=met.target_type  "+ 
       "   and met.metric_guid=thr.metric_guid ";
    
    /* Get last_load_time for one target */
    public static final String getLastLoadTime = 
        "select last_load_time "+
        "  from mgmt_targets "+
        "  where target_name = ? and "+
        "  target_type = ?";
    
    /* Get max(last_load_time) for all target */
    public static final String getMaxLoadTime = "select max(last_load_time) "+
                                      "  from mgmt_targets";

    
    /** Get the current status for all metrics
     */
    public static final String getCurStatusAllMetrics =
        "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for a specific metric
     */
    public static final String getCurStatusMetricOnly =
        "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for a specific metric column
     */
    public static final String getCurStatusMetricColumn =
        "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        met.metric_column = ?" + 
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for a specific key value
     */
    public static final String getCurStatusMetricKeyValue =
        "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        s.key_value {1}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for a specific key value, metric column
     */
    public static final String getCurStatusMetricColumnKeyValue =
        "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        met.metric_column = ?" + 
        "  and        s.key_value {1}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for members of a flat target
     * for all metrics
     * the first {0} is for the target_type (or "? or null)
     * the second {1} is for the target availability status (or "? or null)
     * the third {2} is for the severity code
     */
    public static final String getCurFlatMemberStatusAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5          FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct         WHERE ct.target_name=? AND               ct.target_type=? AND               t.target_type = NVL({0}, t.target_type) AND               m.is_membership = 1 AND                m.source_target_guid = ct.target_guid AND                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met , mgmt_current_availability avail where tgt.target_guid = s.target_guid and        met.metric_guid = s.metric_guid and        tgt.target_guid = avail.target_guid and        avail.current_status = NVL({1}, avail.current_status) and        s.severity_code {2}" +
        "    AND NOT s.severity_type = 1" +
        "   AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the current status for members of a flat target
     * for a specific metric
     * the first {0} is for the severity code
     */
    public static final String getCurFlatMemberStatusMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for members of a flat target
     * for a specific key value
     * the first {0} is for the severity code
     */
    public static final String getCurFlatMemberStatusMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        s.key_value {1}" +
        "     AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the current status for members of a flat target
     * for a specific metric column
     * the first {0} is for the severity code
     */
    public static final String getCurFlatMemberStatusMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        met.metric_column = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the current status for members of a flat target
     * for a specific metric column and key value
     * the first {0} is for the severity code
     */
    public static final String getCurFlatMemberStatusMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                 (m.assoc_target_guid = t.target_guid or                  m.source_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        met.metric_column = ?  and        s.key_value {1}" +
        "     AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";
    
    /** Get the current status for members of a composite target
     * for all metrics
     * the first {0} is for the severity code
     */
    public static final String getCurMemberStatusAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_targets t, mgmt_target_memberships m           WHERE m.composite_target_name = ? and                 m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  m.composite_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the current status for members of a composite target
     * for a specific metric
     * the first {0} is for the severity code
     */
    public static final String getCurMemberStatusMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_targets t, mgmt_target_memberships m           WHERE m.composite_target_name = ? and                 m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  m.composite_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the current status for members of a composite target
     * for a specific key value
     * the first {0} is for the severity code
     */
    public static final String getCurMemberStatusMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_targets t, mgmt_target_memberships m           WHERE m.composite_target_name = ? and                 m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  m.composite_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        s.key_value {1}" +
        "     AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the current status for members of a composite target
     * for a specific metric column
     * the first {0} is for the severity code
     */
    public static final String getCurMemberStatusMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_targets t, mgmt_target_memberships m           WHERE m.composite_target_name = ? and                 m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  m.composite_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        met.metric_column = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /** Get the current status for members of a composite target
     * for a specific metric column and key value
     * the first {0} is for the severity code
     */
    public static final String getCurMemberStatusMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   from ( SELECT DISTINCT t.target_name, t.target_type,                 t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_targets t, mgmt_target_memberships m           WHERE m.composite_target_name = ? and                 m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  m.composite_target_guid = t.target_guid) ) tgt,        mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        met.metric_name = ?  and        met.metric_column = ?  and        s.key_value {1}" +
        "     AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" + 
        " order by collection_timestamp desc";

    /** Get the historical status for all metrics
     */
    public static final String getStatusHistAllMetrics =
        "  select distinct met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " + 
        " order by start_timestamp_date desc";

    /** Get the historical status for a specific metric
     */
    public static final String getStatusHistMetricOnly =
        "  select distinct met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " + 
        " order by start_timestamp_date desc";

    /** Get the historical status for a specific key value
     */
    public static final String getStatusHistMetricKeyValue =
        "  select distinct met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and s.key_value {2}" +
        "     AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " + 
        " order by start_timestamp_date desc";

    /** Get the historical status for a specific metric column
     */
    public static final String getStatusHistMetricColumn =
        "  select distinct met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?" + 
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for a specific key value, metric column
     */
    public static final String getStatusHistMetricColumnKeyValue =
        "  select distinct met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?    and s.key_value {2}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a flat target
     * for all metrics
     * the first {0} is for the target_type (or "? or null)
     * the second {1} is for the severity code
     */
    public static final String getFlatMemberStatusHistAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 t.target_type = NVL({0}, t.target_type) AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                (m.assoc_target_guid = t.target_guid              or m.source_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {1}    and ((s.collection_timestamp between (sysdate - {2}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {2}) and sysdate)    or  (s.collection_timestamp < (sysdate - {2}) and s.severity_duration is null))    AND NOT s.severity_type = 1   and met.metric_guid = s.metric_guid" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " + 
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a flat target
     * for a specific metric
     * the first {0} is for the severity code
     */
    public static final String getFlatMemberStatusHistMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                (m.assoc_target_guid = t.target_guid             or m.source_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a flat target
     * for a specific key value
     * the first {0} is for the severity code
     */
    public static final String getFlatMemberStatusHistMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                (m.assoc_target_guid = t.target_guid             or m.source_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and s.key_value {2}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a flat target
     * for a specific metric column
     * the first {0} is for the severity code
     */
    public static final String getFlatMemberStatusHistMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                (m.assoc_target_guid = t.target_guid             or  m.source_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a flat target
     * for a specific metric column and key value
     * the first {0} is for the severity code
     */
    public static final String getFlatMemberStatusHistMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5            FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets ct           WHERE ct.target_name=? AND                 ct.target_type=? AND                 m.is_membership = 1 AND                  m.source_target_guid = ct.target_guid AND                (m.assoc_target_guid = t.target_guid             or  m.source_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?    and s.key_value {2}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a composite target
     * for all metrics
     * the first {0} is for the severity code
     */
    public static final String getMemberStatusHistAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " + 
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a composite target
     * for a specific metric
     * the first {0} is for the severity code
     */
    public static final String getMemberStatusHistMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a composite target
     * for a specific key value
     * the first {0} is for the severity code
     */
    public static final String getMemberStatusHistMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and s.key_value {2}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a composite target
     * for a specific metric column
     * the first {0} is for the severity code
     */
    public static final String getMemberStatusHistMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

    /** Get the historical status for members of a composite target
     * for a specific metric column and key value
     * the first {0} is for the severity code
     */
    public static final String getMemberStatusHistMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?    and s.key_value {2}" +
        "    AND met.usage_type = 0" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" + 
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '') " +
        " order by start_timestamp_date desc";

  // availability queries
  public static final String getAvailForAll =
    "SELECT tgt.target_name, tgt.target_type, " +
    "      tgt.target_name as display_name, tgt.type_display_name, " +
    "      avail.current_status, avail.start_collection_timestamp  " +
    "FROM mgmt_targets tgt, mgmt_current_availability avail " +
    "WHERE tgt.target_guid = avail.target_guid";

  /**
   * Binds the composite name, then its type, and lists each direct member found in
   * mgmt_target_memberships together with its current availability row. Only member_target_guid is
   * joined, so the composite itself is not listed. A member with no mgmt_current_availability row
   * drops out, because every join here is an inner join. display_name simply repeats target_name,
   * which gives the same six-column shape as getAvailForAll and the other availability queries.
   */
  public static final String getAvailForGroup = 
    "SELECT tgt.target_name, tgt.target_type, " +
    "      tgt.target_name as display_name, tgt.type_display_name, " +
    "      avail.current_status, avail.start_collection_timestamp  " +
    "FROM mgmt_target_memberships mem, mgmt_targets tgt, mgmt_current_availability avail " +
    "WHERE mem.composite_target_name = ? " +
    "  AND mem.composite_target_type = ? " +
    "  AND mem.member_target_guid = tgt.target_guid " +
    "  AND tgt.target_guid = avail.target_guid";

 
  // availability of the targets the given system target depends on
  public static final String getAvailForSystemKeyComp = 
  "SELECT tgt.target_name, tgt.target_type, " +
  "      tgt.target_name as display_name, tgt.type_display_name, " +
  "      avail.current_status, avail.start_collection_timestamp " +
  "FROM mgmt_target_assocs a, " +
  "     mgmt_targets tgt, " +
  "     mgmt_current_availability avail " +
  "WHERE tgt.target_guid = a.assoc_target_guid " +
  "  AND tgt.target_guid = avail.target_guid " +
  "  AND a.source_target_guid IN " +
  "   (SELECT target_guid FROM mgmt_targets WHERE target_name=? " +
  "       AND target_type =?) " +
  "  AND a.assoc_guid IN " +
  "   (SELECT assoc_guid FROM mgmt_target_assoc_defs WHERE association_type = 'depends_on')"; 




  
  /**
   * Flat variant of the group query. Members come from mgmt_flat_target_assoc rows with
   * is_membership = 1 whose source is the composite found by the two binds, name and then type.
   * Only assoc_target_guid is joined to tgt, so the composite itself is left out.
   * getMetricErrorsForTargetMembers, by contrast, also admits the source target. If the name and
   * type match no target, ct supplies no row and the result is empty rather than an error.
   */
  public static final String getFlatAvailForGroup = 
    "SELECT tgt.target_name, tgt.target_type, " +
    "      tgt.target_name as display_name, tgt.type_display_name, " +
    "      avail.current_status, avail.start_collection_timestamp  " +
    // join between flat target assoc assoc_target and 
    // targets to get all details about the target
    "FROM mgmt_flat_target_assoc mem, mgmt_targets tgt, mgmt_current_availability avail, mgmt_targets ct " +
    " WHERE ct.target_name=? AND " +
    "       ct.target_type=? AND " +
    "       mem.is_membership = 1 AND  " +
    "       mem.source_target_guid = ct.target_guid AND " +
    "       mem.assoc_target_guid = tgt.target_guid AND " +
    "       tgt.target_guid = avail.target_guid";
  
  /**
   * Same as getFlatAvailForGroup, with a third bind that keeps only members of one exact target
   * type. The binds run composite name, composite type, member type. Binding null as the member
   * type returns no rows, because "= NULL" is never true. getCurFlatMemberStatusAllMetrics makes
   * the type optional with NVL instead, so that approach would be needed here to allow "any type".
   */
  public static final String getFlatAvailForGroupWithMemberType = 
    "SELECT tgt.target_name, tgt.target_type, " +
    "      tgt.target_name as display_name, tgt.type_display_name, " +
    "      avail.current_status, avail.start_collection_timestamp  " +
    // join between flat target assoc assoc_target and 
    // targets to get all details about the target
    "FROM mgmt_flat_target_assoc mem, mgmt_targets tgt, mgmt_current_availability avail, mgmt_targets ct " +
    " WHERE ct.target_name = ? AND " +
    "       ct.target_type = ? AND " +
    "       tgt.target_type = ? AND " +
    "       mem.is_membership = 1 AND  " +
    "       mem.source_target_guid = ct.target_guid AND " +
    "       mem.assoc_target_guid = tgt.target_guid AND " +
    "       tgt.target_guid = avail.target_guid";
  
  /**
   * Returns the availability of a single target in the same six columns as the group and
   * flat-group queries, so a single target can be read with the same row layout. The binds are
   * target name, then type. A target with no mgmt_current_availability row returns nothing,
   * because the join is inner.
   */
  public static final String getFlatAvailForTarget = 
    "SELECT tgt.target_name, tgt.target_type, " +
    "      tgt.target_name as display_name, tgt.type_display_name, " +
    "      avail.current_status, avail.start_collection_timestamp  " +
    "FROM mgmt_targets tgt, mgmt_current_availability avail " +
    " WHERE tgt.target_name = ? AND " +
    "       tgt.target_type = ? AND " +
    "       tgt.target_guid = avail.target_guid ";


  /**
   * Walks mgmt_flat_target_memberships downward from every row whose composite_target_name equals
   * the first bind. The start condition checks only the name, so same-named composites of any type
   * all become roots. CONNECT BY PRIOR follows each member into its own members, and
   * CONNECT_BY_ISLEAF = 1 keeps rows whose member has no children. The second bind tests ctype,
   * the type of each leaf's immediate parent, not the root. Example: root G of type X holds host
   * h3 and subgroup S of type Y, and S holds h1 and h2. Binding X returns only h3, while binding Y
   * returns h1 and h2.
   */
  public static final String getFlatAvailForTargetLeaves =
    "SELECT tgt.target_name, tgt.target_type, " +
    "       tgt.target_name as display_name, tgt.type_display_name, "+
    "       avail.current_status, avail.start_collection_timestamp "+ 
    "FROM mgmt_targets tgt, mgmt_current_availability avail, "+ 
    "  (SELECT UNIQUE member_target_guid as guid, "+
    "    composite_target_name as cname, composite_target_type as ctype, "+        
    "    CONNECT_BY_ISLEAF as leaf "+
    "  FROM mgmt_flat_target_memberships "+
    "    START WITH composite_target_name=? "+ //The targetname
    "    CONNECT BY PRIOR member_target_guid = composite_target_guid) nodes"+
    " WHERE nodes.guid=tgt.target_guid "+
    " AND nodes.ctype=?  "+ // With this type
    " AND nodes.leaf=1  "+
    " AND tgt.target_guid = avail.target_guid ";

  /**
   * Returns the emd_url column of the target with the given name and type, bound in that order. An
   * unknown name or type returns no row at all, so the caller sees an empty result rather than a
   * null value and has to handle that case separately.
   */
  public static final String getEMDForTarget = 
     "select emd_url " +
     " from mgmt_targets where " +
     " target_name= ? and target_type=? " ;
  
  /**
   * Self-joins mgmt_targets. t1 is the target named by the two binds (name, then type). t2 is any
   * target of type 'oracle_emd' with the same emd_url, and its 'Version' property is what the
   * query returns. The version therefore comes from the oracle_emd target that shares the URL, not
   * from the requested target. No such target gives no row, and several oracle_emd targets on one
   * URL each add a row. A null emd_url on t1 never matches, because null is never equal to null.
   */
  public static final String getAgentVerForTarget = 
    "SELECT p.property_value " +
    "  FROM mgmt_targets t1, mgmt_targets t2, mgmt_target_properties p " +
    "    WHERE t1.target_name= ? and t1.target_type=? and p.target_guid = t2.target_guid " +
    "      and p.property_name = 'Version' and t2.emd_url = t1.emd_url and t2.target_type = 'oracle_emd'";
  
  // Target traffic light information
  public static final String getTargetInfoData = 
     "begin mgmt_target.get_traffic_light_info(?,?,?,?,?); end; ";

  //Composite Target Child Data
  public static final String getCompositeTargetData =
     "begin emd_mntr.get_comp_tgt_children_data(?,?,?,?,?); end;";
   // member monitoring summary
  public static final String getCompTgtChildrenData =
     "begin mgmt_target.get_member_monitoring_summary(?,?,?,?,?); end;";
  /**
   * Distinct composite types that have at least one row in mgmt_target_memberships. A composite
   * type with no members recorded there does not appear, even if targets of that type exist. The
   * query takes no bind markers.
   */
  public static final String getCompositeTypes=
      "select distinct composite_target_type from mgmt_target_memberships";

  // availability overview data
  public static final String getAvailabilitySummary =
      "begin mgmt_avail.get_availability_summary(?,?,?,?); end; ";

  /**
   * Nineteen positional markers for mgmt_avail.get_avail_overview_details, the longest argument
   * list among the availability calls. Every index from 1 to 19 must be bound or registered as an
   * output before execution. A skipped index makes the statement fail before the procedure is
   * entered.
   */
  public static final String getAvailOverviewDetails =
       "begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
  
  /**
   * Three markers for mgmt_avail.add_avail_comment, in the order of that procedure's parameters.
   * The block text itself contains no COMMIT.
   */
  public static final String addAvailComment =
      "begin mgmt_avail.add_avail_comment(?,?,?); end; ";
  // host site map info
  public static final String getHostSiteMapInfo = 
      "begin emd_mntr.getHostSiteMapInfo(?,?,?,?,?,?,?,?,?,?,?,?); end; ";

  // CPU load details of the last two hours
  public static final String getCPUDetail=
      "SELECT met.metric_column, data.collection_timestamp, data.value FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt " +
      " WHERE tgt.target_name=? AND tgt.target_type=? AND"+
      "   tgt.target_type = met.target_type AND met.metric_name='Load' AND"+
      "   met.metric_column IN ('cpuUtil','cpuKernel', 'cpuIOWait', 'cpuUser') AND"+
      "   met.metric_guid = data.metric_guid  AND"+
      "   tgt.target_guid = data.target_guid  AND"+
      "   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " +
      "   AND met.type_meta_ver = tgt.type_meta_ver" + 
      "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" + 
      "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
      "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
      "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
      "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
      "ORDER BY data.collection_timestamp, met.metric_column, data.value";

  /**
   * One of the three property names that getTnsAddress reads. The same literal is written again
   * inside that query's IN list, so changing the value here alone would not change what the query
   * fetches. The constant and the IN list have to be edited together.
   */
  public static final String tnsAddressHost  = "MachineName";
  /**
   * The 'Port' property name, paired with MachineName and SID in getTnsAddress. Result rows come
   * back keyed by property_name, so a caller can match each row against these constants. The
   * comparison must be exact, including case.
   */
  public static final String tnsAddressPort  = "Port";
  /**
   * The 'SID' property name, the third of the names listed in getTnsAddress's IN clause. Like the
   * two constants above, it has to stay identical to the literal in that query, or rows returned
   * for it will not match the constant.
   */
  public static final String tnsAddressSID = "SID";
  /**
   * Binds target name, then type. It returns one (property_name, property_value) row for each of
   * MachineName, Port and SID that the target has. A property the target lacks produces no row
   * rather than a null value, so readers must handle zero to three rows. There is no ORDER BY, so
   * rows arrive in no guaranteed order and must be told apart by property_name, not by position.
   */
  public static final String getTnsAddress =  "select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where "+
      " tgt.target_name = ? and tgt.target_type = ? and "+
      " tgt.target_guid = prop.target_guid and "+
      " prop.property_name in ('MachineName','Port','SID') ";
   
  // Oracle Home for Oracle database
  public static final String getOracleHome = 
      "select p.property_value, t.DISPLAY_NAME, t.TYPE_DISPLAY_NAME from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and "+
      " t.target_guid = p.target_guid and p.property_name='OracleHome'";

  /**
   * Lists target types that have at least one metric with is_for_summary = 1. Each type gets a
   * display name from a scalar subquery on mgmt_targets. ROWNUM = 1 makes that subquery return one
   * arbitrary matching row, which keeps it single-valued when many targets share the type. A type
   * that appears in mgmt_metrics but has no target gets a null display name. DISTINCT then
   * collapses the one-row-per-metric output to one row per distinct (display name, type) pair. No
   * bind markers.
   */
  public static final String getTypesWithSummaryMetrics =
      " SELECT DISTINCT (SELECT type_display_name                   FROM mgmt_targets                  WHERE target_type = met.target_type AND                       ROWNUM = 1) type_display_name,        met.target_type   FROM mgmt_metrics met  WHERE met.is_for_summary = 1 ";

  /**
   * Despite the alias, type_display_name here is target_type itself. Both columns therefore carry
   * the same value, and the ORDER BY sorts by the raw type string. Types come only from existing
   * targets, so a type with no target is not listed.
   */
  public static final String getTargetTypes =
      "SELECT distinct target_type, target_type type_display_name" +
      "   FROM mgmt_targets " +
      " ORDER BY type_display_name ASC"; 

  /**
   * Template that must be filled before preparing. {0} is replaced with a parenthesised list of
   * names to exclude, and the doubled quotes ('' '') are the escaped form that the same
   * substitution step turns into ' ', as java.text.MessageFormat does. After that, the binds run:
   * target type, metric name, metric column, target type again. Example: {0} = ('db1','db2')
   * yields names of that type carrying the metric column, except db1 and db2, sorted by name. An
   * empty "()" is not valid SQL, so the list needs at least one entry.
   */
  public static final String getTargetsForCompare =
      " SELECT t.target_name" +
      "   FROM mgmt_targets t," +
      "        (SELECT met.type_meta_ver, met.category_prop_1, met.category_prop_2," +
      "                met.category_prop_3, met.category_prop_4, met.category_prop_5" +
      "           FROM mgmt_metrics met" +
      "          WHERE met.target_type = ?" +
      "            AND met.metric_name = ?" +
      "            AND met.metric_column = ?" +
      "        ) m" +
      "  WHERE t.target_type= ?" +
      "    AND m.type_meta_ver = t.type_meta_ver"+
      "    AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '')"+
      "    AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '')"+
      "    AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '')"+
      "    AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '')"+
      "    AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '')"+
        "    AND t.target_name NOT IN {0}" +
      "  ORDER BY t.target_name" ;

      /**
       * After {0} is filled under the same rules as getTargetsForCompare, seven binds run in
       * order: target type, metric name, metric column, target type, key value, composite key, and
       * a target name. tgts holds targets of the type that have a current value for that key. comp
       * is the composite-key row picked by the sixth bind, outer-joined so that targets without it
       * still return with null comp columns. The last bind re-admits one name even when {0}
       * excludes it: with {0} = ('db1','db2') and the last bind 'db1', db1 is returned and db2 is
       * not.
       */
      public static final String getTargetsForCompareWithKeyValue =
      " SELECT tgts.target_name, comp.*" +
      "   FROM (SELECT t.target_name, t.target_guid" +
      "           FROM mgmt_targets t," +
      "                (SELECT met.metric_guid, met.type_meta_ver, met.category_prop_1, met.category_prop_2," +
      "                        met.category_prop_3, met.category_prop_4, met.category_prop_5" +
      "                   FROM mgmt_metrics met" +
      "                  WHERE met.target_type = ?" +
      "                    AND met.metric_name = ?" +
      "                    AND met.metric_column = ?" +
      "                ) m," +
      "                mgmt_current_metrics cm" +
      "          WHERE t.target_type= ?" +
      "            AND cm.target_guid = t.target_guid" +
      "            AND cm.metric_guid = m.metric_guid" +
      "            AND cm.key_value = ?" +
      "            AND m.type_meta_ver = t.type_meta_ver"+
      "            AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '')"+
      "            AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '')"+
      "            AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '')"+
      "            AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '')"+
      "            AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '')"+
      " ) tgts," +
      "        (SELECT *" +
      "           FROM mgmt_metrics_composite_keys" +
      "          WHERE composite_key = ?) comp" +
      "  WHERE tgts.target_guid = comp.target_guid (+)" +
      "    AND (tgts.target_name NOT IN {0} OR tgts.target_name = ?)" +
      "  ORDER BY tgts.target_name" ;

 /**
  * Binds target name, target type, metric name and metric column. It returns one row per current
  * key_value of that column, together with the metric's num_keys. The two (+) joins attach the
  * mgmt_metrics_composite_keys row whose target_guid and composite_key match, so a key with no
  * such row still returns, with null comp columns. Unlike the templated queries above, the blank
  * literal is written ' ' once, because this text is SQL as it stands and has no {0} slot.
  */
 public static final String getKeyValueList =
      " SELECT cur.key_value, met.num_keys, comp.* " +
      "   FROM mgmt_targets tgt, mgmt_metrics met, " +
      "        mgmt_current_metrics cur, " +
      "        mgmt_metrics_composite_keys comp " +
      "  WHERE tgt.target_name = ? " +
      "    AND tgt.target_type = ? " +
      "    AND met.target_type = tgt.target_type " +
      "    AND met.metric_name = ? " +
      "    AND met.metric_column = ? " +
      "    AND met.type_meta_ver = tgt.type_meta_ver " + 
      "    AND cur.metric_guid = met.metric_guid " +
      "    AND cur.target_guid = tgt.target_guid " +
      "    AND cur.target_guid = comp.target_guid (+) " + 
      "    AND cur.key_value = comp.composite_key (+) "+
      "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "+
      "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "+
      "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "+
      "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "+
      "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" ;

  
  // Counts the metric errors of a target. The join with mgmt_targets
  // ensures that the target actually exists.
   public static final String ERROR_COUNT_SQL = 
       " SELECT count(metric_guid)" +
       "  FROM   mgmt_current_metric_errors err, mgmt_targets tgt" + 
       "  WHERE  tgt.target_guid = err.target_guid AND " +
       "         tgt.target_name = ? AND " +
       "         tgt.target_type = ? AND " +
       "         err.metric_error_message IS NOT NULL";

   // Counts the metric errors of the members of a composite target
   public static final String GROUP_ERROR_COUNT_SQL = 
       " SELECT  count(metric_guid)" +
       "  FROM    mgmt_current_metric_errors err" +
       "  WHERE   err.target_guid in" +
       "   (SELECT member_target_guid" +
       "      FROM mgmt_target_memberships" +
       "     WHERE composite_target_name =?" +
       "       AND composite_target_type=?" +
       "    )" +
       "  AND    err.metric_error_message IS NOT NULL";


    /**
     * ORDERED asks the optimizer to join in FROM order: target, current metrics, current severity,
     * metrics. A row appears only when a current severity exists for the same target, metric and
     * key_value as a current metric value. Only metrics with usage_type 0 are included, and
     * Response/Status is excluded. The binds are name, then type. Two columns share the name
     * collection_timestamp: the severity time at position 4 and the value time at position 7.
     * Readers should fetch them by index. Rows come with the highest severity_code first, then the
     * newest.
     */
    public static final String SINGLE_TARGET_ALERTS_SQL = 
       " SELECT  /*+ ORDERED */" +
       "          mm.column_label, cs.key_value, cs.severity_code," +
       "          cs.collection_timestamp, cm.value, cm.string_value, cm.collection_timestamp," +
       "          mm.metric_name, mm.metric_column, mm.column_label_nlsid" +
       "  FROM    mgmt_targets tg, mgmt_current_metrics cm, mgmt_current_severity cs, mgmt_metrics mm" +
       "  WHERE   tg.target_name = ? AND" +         
       "          tg.target_type = ? AND" +
       "          cm.target_guid = tg.target_guid AND" + 
       "          cs.target_guid = cm.target_guid AND"+ 
       "          cs.metric_guid = cm.metric_guid AND" + 
       "          cs.key_value = cm.key_value AND" + 
       "          mm.target_type = tg.target_type AND" +
       "          mm.metric_guid = cm.metric_guid AND" +
       "          mm.usage_type = 0 AND" +
       "          mm.type_meta_ver = tg.type_meta_ver AND" +
       "          NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status')" + 
       "    AND  (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ')"+
       "   AND  (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ')"+
       "   AND  (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ')"+
       "   AND  (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ')"+
       "   AND  (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')"+
       " ORDER BY cs.severity_code desc, cs.collection_timestamp desc" ;


    /**
     * UNION of two branches with the same eleven columns plus ck.*. The first branch takes metrics
     * with statefull = 1, joining current severity to current metric values. The second takes
     * metrics with statefull = 0 from mgmt_current_violation, joined through policy_guid, and
     * reports violation_level as severity_code. The binds are name, type, name, type. ORDER BY
     * names resolve against the first branch, so collection_timestamp sorts by the value time (cm,
     * or cs in the second branch), not by severity_timestamp. UNION also drops rows that are
     * identical across branches.
     */
    public static final String SINGLE_TARGET_ALERTS_SQL_CK = 
        " SELECT  mm.column_label, cs.key_value, cs.severity_code," +
        "          cs.collection_timestamp AS severity_timestamp," +
        "          cm.value, cm.string_value, cm.collection_timestamp," +
        "          mm.metric_name, mm.metric_column, mm.column_label_nlsid," +
        "          mm.num_keys, ck.* FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm," +
        "          mgmt_targets tg, mgmt_metrics_composite_keys ck   WHERE   tg.target_name = ? AND" +
        "          tg.target_type = ? AND" + 
        "          cs.target_guid = tg.target_guid AND" + 
        "          cs.target_guid = cm.target_guid AND"+ 
        "          cs.metric_guid = cm.metric_guid AND" + 
        "          cm.metric_guid = mm.metric_guid AND" +
        "          cm.key_value = cs.key_value AND" + 
        "          cm.target_guid = ck.target_guid(+) AND" +
        "          cm.key_value = ck.composite_key(+) AND" +
        "          mm.target_type = tg.target_type AND" +
        "          mm.metric_guid = cm.metric_guid AND" +
        "          mm.usage_type = 0 AND" +         
        "          mm.statefull = 1 AND" +
        "          mm.type_meta_ver = tg.type_meta_ver AND" +
        "          NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND" + 
        "          (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND" +
        "          (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND" + 
        "          (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND" +
        "          (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND" +
        "          (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " union  SELECT  mm.column_label, cs.key_value, cs.violation_level AS severity_code," +
        "          cs.collection_timestamp AS severity_timestamp," +
        "          cs.value, cs.string_value, cs.collection_timestamp," +
        "          mm.metric_name, mm.metric_column, mm.column_label_nlsid," +
        "          mm.num_keys, ck.* FROM    mgmt_current_violation cs, mgmt_metrics mm," +
        "          mgmt_targets tg, mgmt_metrics_composite_keys ck   WHERE   tg.target_name = ? AND" +
        "          tg.target_type = ? AND" +
        "          cs.target_guid = tg.target_guid AND" +
        "          cs.target_guid = ck.target_guid(+) AND" +
        "          cs.key_value = ck.composite_key(+) AND" +
        "          mm.target_type = tg.target_type AND" +
        "          mm.metric_guid = cs.policy_guid AND" +
        "          mm.usage_type = 0 AND" +
        "          mm.statefull = 0 AND" +
        "          mm.type_meta_ver = tg.type_meta_ver AND" +
        "          NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND" +
        "          (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND" +
        "          (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND" +
        "          (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND" +
        "          (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND" +
        "          (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') ORDER BY severity_code desc, collection_timestamp desc"; 


    /**
     * Binds composite name, then type. The OR in the membership join admits both the members and
     * the composite itself. Each row needs a current severity and a current metric value for the
     * same metric and key_value. Unlike the single-target alert queries, this one has no
     * type_meta_ver or category predicates and no composite-key columns. The added target name,
     * type and type display name tell rows from different targets apart. Sorted by severity_code
     * descending, then by severity time descending.
     */
    public static final String GROUP_TARGET_ALERTS_SQL = 
       " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
       "        cs.collection_timestamp, cm.value, cm.string_value, cm.collection_timestamp, " +
       "        mm.metric_name, mm.metric_column, " +
       "        tg.target_name, tg.target_type, tg.type_display_name " +
       " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_target_memberships tm, mgmt_current_metrics cm " +
       " WHERE  tm.composite_target_name = ? AND " +         
       "        tm.composite_target_type = ? AND " +         
       "        (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid) AND " +
       "        tg.target_guid = cs.target_guid AND " + 
       "        tg.target_guid = cm.target_guid AND " + 
       "        mm.metric_guid = cs.metric_guid AND " + 
       "        mm.metric_guid = cm.metric_guid AND " + 
       "        cm.key_value = cs.key_value AND " + 
       "        mm.usage_type = 0 AND " +
       "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " + 
       " ORDER BY cs.severity_code desc, cs.collection_timestamp desc" ;
    
    
    // severity labels
    public static final String getSeverityLabels = 
        " begin em_severity.get_severity_labels(?,?,?,?,?,?,?,?,?,?,?); end; ";

    // severity segments
    public static final String getSeveritySegments = 
        " begin em_severity.get_severity_segments(?,?,?,?,?,?,?,?,?,?,?); end; ";

  /**
   * Binds target name and type, both applied to mgmt_ecm_snapshot. It returns hardware rows from
   * the snapshot marked current ('Y') whose type is host_configuration. Only system_config is
   * qualified with a table alias. The other columns resolve by name and must stay unique across
   * the two tables, or the database reports them as ambiguous. A target with no current snapshot
   * of that type returns no rows.
   */
  public static final String GET_DETAILED_HARDWARE_INFO =
     "select hw.system_config, "+
     " machine_architecture, clock_freq_in_mhz, memory_size_in_mb, "+
     "local_disk_space_in_gb, cpu_count "+
     "from mgmt_hc_hardware_master hw, mgmt_ecm_snapshot s "+
     "where s.snapshot_guid = hw.snapshot_guid "+
     "and s.is_current = 'Y' "+
     "and s.snapshot_type = 'host_configuration' "+
     "and s.target_name = ? "+
     "and s.target_type = ? ";
  
  /**
   * Property name 'ListenerOraDir', kept as a constant like the TNS names above. A property_name
   * match in SQL is case-sensitive, so the value must match the stored name exactly.
   */
  public static final String LSNR_TNS_ADMN_PROPERTY = "ListenerOraDir";
  /**
   * Property name 'Machine'. It differs from the 'MachineName' used by getTnsAddress, so the two
   * constants are not interchangeable when reading target properties.
   */
  public static final String LSNR_HOST_PROPERTY     = "Machine";
  /**
   * Property name 'LsnrName', grouped with the other LSNR_ constants. The value is compared
   * exactly against property_name and must keep its mixed case.
   */
  public static final String LSNR_NAME_PROPERTY     = "LsnrName";
  /**
   * Property name 'OracleHome', the same literal that getOracleHome filters on in its SQL text.
   * Changing one does not change the other.
   */
  public static final String LSNR_OHOME_PROPERTY    = "OracleHome";
  
  // up and total instance counts per RAC database
  public static final String GET_RAC_DB_AVAIL_SUM = 
      "SELECT composite_target_guid, "+
             "SUM(decode(current_status, 1, 1, 0)) upcount, "+
             "count(*) totalcount "+
        "FROM mgmt_current_availability a, mgmt_target_memberships m "+
       "WHERE a.target_guid = m.member_target_guid "+
         "AND m.composite_target_type = 'rac_database' "+
         "AND m.member_target_type = 'oracle_database' "+
       "GROUP BY composite_target_guid";

  
  /**
   * The first bind is the target GUID as a hex string. HEXTORAW turns it into a RAW value so it
   * can be compared with target_guid, and a string that is not valid hex raises an error. The next
   * two binds give the first and second key part values. Parts beyond the second are not checked,
   * so keys that differ only after part two can return several composite_key rows.
   */
  public static final String GET_COMP_KEY =
    "SELECT composite_key FROM mgmt_metrics_composite_keys "+
     "WHERE target_guid = HEXTORAW(?) "+
     "AND key_part1_value = ? "+
     "AND key_part2_value = ? ";

  /**
   * Uses the numbered placeholder :1, not ?, for the host name; it is the statement's only bind.
   * Returns osm_instance targets on that host with their 'Version' property of type INSTANCE or
   * DYNAMICINSTANCE. A target holding both kinds gives two rows. A target lacking a Version
   * property gives none, because the property join is inner.
   */
  public static final String GET_OSM_TARGET =
     
     "SELECT target_name, type_meta_ver, property_value, t.target_guid "+
     "FROM mgmt_targets t, mgmt_target_properties p "+
     "WHERE t.target_type = 'osm_instance' "+
     "AND t.host_name = :1 "+
     "AND t.target_guid = p.target_guid "+
     "AND p.property_name = 'Version' "+
     "AND (p.property_type = 'INSTANCE' OR p.property_type = 'DYNAMICINSTANCE')";


  /**
   * Function form. The leading "? :=" receives the return value of
   * emd_mntr.get_targets_by_host_with_priv, so marker 1 must be registered as an output, and the
   * function's four arguments sit at indexes 2 to 5. The function's declared return type decides
   * which SQL type marker 1 has to be registered with.
   */
  public static final String getTargetsByHostWithPriv = 
    "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";
  /**
   * Same shape with five arguments after the return marker, so indexes 2 to 6 are the parameters
   * of get_targets_by_membership. getTargetsByMembers below has the same count, but each function
   * declares its own parameters. Matching counts do not make the two calls interchangeable.
   */
  public static final String getTargetsByMembership = 
    "begin ? := emd_mntr.get_targets_by_membership(?,?,?,?,?); end; ";
  /**
   * Return marker plus five arguments for emd_mntr.get_targets_by_members. The name differs from
   * get_targets_by_membership above only in its ending. Because the marker counts match, binding
   * the wrong one raises no error and only the results differ.
   */
  public static final String getTargetsByMembers = 
      "begin ? := emd_mntr.get_targets_by_members(?,?,?,?,?); end; ";
  /**
   * Two markers for emd_mntr.get_targets_info as a plain procedure call. There is no return
   * marker, so index 1 is the first parameter. Any result comes back through markers registered as
   * outputs.
   */
  public static final String getTargetsInfo = 
      "begin emd_mntr.get_targets_info(?,?); end; " ;
  /**
   * The user and the privilege are supplied inside the block, from mgmt_user.get_current_em_user()
   * and mgmt_user.OPERATOR_TARGET. That leaves three markers: the return value at index 1 and the
   * last two arguments of has_priv at 2 and 3. The check applies to whichever user the database
   * session currently reports, not to a user passed in by the caller.
   */
  public static final String getTargetPriv =
      "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); end; ";
  
  /**
   * Thirteen markers for emd_mntr.get_target_mntr_settings. getTemplateMonitoringSettings,
   * getTemplateCopySettings and getMonitoringSettingsCopy also take thirteen, but
   * getTemplateCopyTargetSettings takes fourteen. Counts must be checked for each constant before
   * binding code is shared between them.
   */
  public static final String getTargetMonitoringSettings = 
      "begin emd_mntr.get_target_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Template counterpart with thirteen markers for emd_mntr.get_template_mntr_settings. It is a
   * plain procedure call, so marker 1 is the first parameter and the order follows that procedure,
   * not the target variant above.
   */
  public static final String getTemplateMonitoringSettings = 
      "begin emd_mntr.get_template_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Thirteen markers for emd_mntr.get_template_copy_settings, bound by position in the order of
   * that procedure's parameters.
   */
  public static final String getTemplateCopySettings = 
      "begin emd_mntr.get_template_copy_settings(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Fourteen markers for emd_mntr.get_template_copy_tgt_settings, one more than
   * get_template_copy_settings. A binder built for the thirteen-marker calls leaves index 14
   * unset, and the call then fails.
   */
  public static final String getTemplateCopyTargetSettings = 
      "begin emd_mntr.get_template_copy_tgt_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Thirteen markers for emd_mntr.get_mntr_settings_copy, the same count as the target and
   * template settings calls but a separate procedure with its own parameter order.
   */
  public static final String getMonitoringSettingsCopy =
      "begin emd_mntr.get_mntr_settings_copy(?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Eighteen markers for emd_mntr.get_target_settings, the largest list in this group. The text
   * ends in "end;" followed by a space, which lies outside the block.
   */
  public static final String getTargetSettings =
      "begin emd_mntr.get_target_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;"; 
  /**
   * Seventeen markers for emd_mntr.get_template_settings, one fewer than get_target_settings. The
   * target and template settings calls therefore cannot share one index layout.
   */
  public static final String getTemplateSettings =
      "begin emd_mntr.get_template_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;"; 
  /**
   * Fourteen markers for emd_mntr.get_target_lib_mntr_settings, one more than
   * get_target_mntr_settings, which takes thirteen.
   */
  public static final String getTargetLibraryMonitoringSettings = 
      "begin emd_mntr.get_target_lib_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Fourteen markers for emd_mntr.get_template_lib_mntr_settings, matching the count of the target
   * library call above.
   */
  public static final String getTemplateLibraryMonitoringSettings = 
      "begin emd_mntr.get_template_lib_mntr_settings(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Six markers for emd_mntr.save_target_settings, half the twelve taken by save_template_settings
   * below. The block text contains no COMMIT.
   */
  public static final String saveTargetSettings = 
      "begin emd_mntr.save_target_settings(?,?,?,?,?,?); end;"; 
  /**
   * Twelve markers for emd_mntr.save_template_settings, bound in the order of that procedure's
   * parameters.
   */
  public static final String saveTemplateSettings = 
      "begin emd_mntr.save_template_settings(?,?,?,?,?,?,?,?,?,?,?,?); end;"; 
  /**
   * Seven markers for emd_mntr.get_target_collection_info. The template variant below takes the
   * same number.
   */
  public static final String getTargetCollectionInfo = 
      "begin emd_mntr.get_target_collection_info(?,?,?,?,?,?,?); end;"; 
  /**
   * Seven markers for emd_mntr.get_template_collection_info, the template counterpart of the call
   * above.
   */
  public static final String getTemplateCollectionInfo = 
      "begin emd_mntr.get_template_collection_info(?,?,?,?,?,?,?); end;"; 
  /**
   * Three markers for emd_mntr.get_metric_collection_info, a plain procedure call with index 1 as
   * its first parameter.
   */
  public static final String getMetricCollectionInfo = 
      "begin emd_mntr.get_metric_collection_info(?,?,?); end;"; 
  /**
   * Three markers for emd_mntr.get_has_template_privilege. There is no "? :=" prefix, so any
   * answer it gives comes back through a marker registered as an output, not as a return value.
   */
  public static final String getHasTemplatePrivilege =
      "begin emd_mntr.get_has_template_privilege(?,?,?); end;";
  /**
   * The function takes no arguments, so the only marker is its return value at index 1. The empty
   * () is kept in the call.
   */
  public static final String getAllTemplatePendingChanges =
      "begin ? := emd_mntr.get_pending_changes(); end;";
  
  
  // templates with the number of their pending apply operations
  public static final String getTemplates = 
      "SELECT t.template_name, t.target_type, t.is_public, t.owner, t.created_date, "+
      "       t.last_updated_date, t.last_updated_by, NVL(c.count,0) as count "+
      " FROM mgmt_templates t, "+
      "      (SELECT source_target_guid, count(*) count "+
      "         FROM (SELECT DISTINCT dat.source_target_guid, dat.operation_guid, "+
      "                              det.destination_target_guid "+
      "                 FROM mgmt_update_operations_data dat, "+
      "                      mgmt_update_operations_details det "+
      "                WHERE dat.operation_guid = det.operation_guid "+ 
      "                  AND dat.data_set_type = 4 "+
      "                  AND det.execution_status IN (1,2,6)) "+
      "     GROUP BY source_target_guid) c "+
      "WHERE t.template_guid = c.source_target_guid(+)";
  
  /**
   * Eight markers for mgmt_template.create_template. modifyTemplate below takes eight as well, but
   * each procedure declares its own parameter order.
   */
  public static final String createTemplate = 
      "begin mgmt_template.create_template(?,?,?,?,?,?,?,?); end;";
  /**
   * Eight markers for mgmt_template.modify_template, the same count as create_template.
   */
  public static final String modifyTemplate = 
      "begin mgmt_template.modify_template(?,?,?,?,?,?,?,?); end;";
  /**
   * Two markers for mgmt_template.delete_template, bound in the order of that procedure's
   * parameters.
   */
  public static final String deleteTemplate =
      "begin mgmt_template.delete_template(?,?); end;";
  /**
   * apply_template lives in mgmt_target_update, not mgmt_template, alongside
   * update_metric_thresholds and copy_metric_thresholds, and takes six markers.
   */
  public static final String applyTemplate =
      "begin mgmt_target_update.apply_template(?,?,?,?,?,?); end;";
  
  /**
   * Fragment that begins with WHERE and ends with LIKE plus a space, so the caller appends the
   * pattern operand. Because it opens a WHERE clause, it can only follow a statement that does not
   * yet have one. UPPER on the column means the pattern has to be upper-case: appending ? and
   * binding 'PROD%' matches 'prod_a' and 'Prod_b', but 'prod%' matches nothing.
   */
  public static final String templateNameWhereClause = 
      "WHERE UPPER(template_name) LIKE ";
  
  /**
   * Has no WHERE and ends with a space, so targetNameWhereClause can be appended directly.
   * getTargets + targetNameWhereClause + "?" reads SELECT target_name, target_type, target_guid
   * FROM mgmt_targets WHERE UPPER(target_name) LIKE ?. Used alone, it returns every target.
   */
  public static final String getTargets =
      "SELECT target_name, target_type, target_guid FROM mgmt_targets ";
  /**
   * Same structure as templateNameWhereClause, applied to target_name, and the pattern likewise
   * has to be upper-case. With a ? operand the pattern is bound as a value, but '%' and '_' inside
   * it still act as LIKE wildcards: 'DB_1' matches both 'DB_1' and 'DBX1'.
   */
  public static final String targetNameWhereClause =
      "WHERE UPPER(target_name) LIKE ";
  
  // Get time zone region
  public static final String getTargetTzrgn=
      " SELECT timezone_region"+
      "    FROM mgmt_targets  "+
      "    WHERE target_name = ? "+
      "    AND target_type = ? ";
}
