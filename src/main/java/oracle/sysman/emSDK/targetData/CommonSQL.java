/*
 * Holds SQL text as public static strings that the generators concatenate into full queries: a
 * select prefix ending in "where (", one or more parenthesized clauses joined by the caller (with
 * " OR " in AlertsQueryGenerator), and a footer starting with ")" that closes that group and
 * orders the rows. Clauses containing {0} to {2} are MessageFormat patterns filled in before
 * appending, and each "?" is bound by position through the query's bindParameters.
 */
package oracle.sysman.emSDK.targetData;

/**
 * Class that contains common SQL fragments that can be highly reused by
 * multiple Query*Generator objects.
 */
public class CommonSQL 
{

  /**
   * Metric SQL definitions
   */
  public static String METRIC_SELECT = 
    "select t.target_type, t.target_name, m.metric_name, m.metric_column, " +
    "h.rollup_timestamp, h.key_value, h.value_average ";
  /**
   * Adds string_value and metric_type as columns 8 and 9, which MetricValuesQuery.handleResult
   * reads only for raw granularity; column 5 here is collection_timestamp, not rollup_timestamp.
   */
  public static String METRIC_RAW_SELECT = 
    "select t.target_type, t.target_name, m.metric_name, m.metric_column, " +
    "h.collection_timestamp, h.key_value, h.value, h.string_value, m.metric_type ";
  public static String METRIC_BASE_HOUR = 
    METRIC_SELECT +
    "from mgmt_metrics_1hour h, mgmt_metrics m, mgmt_targets t " +
    "where (";
  public static String METRIC_BASE_DAY = 
    METRIC_SELECT +
    "from mgmt_metrics_1day h, mgmt_metrics m, mgmt_targets t " +
    "where (";
  public static String METRIC_BASE_RAW = 
    METRIC_RAW_SELECT +
    "from mgmt_metrics_raw h, mgmt_metrics m, mgmt_targets t " +
    "where (";
  /**
   * Six placeholders per clause, in this order: type, name, metric name, column, upper and lower
   * timestamp bound, matching the six-element groups MetricValuesQuery.bindParameters binds; both
   * bounds are strict.
   */
  public static String METRIC_CLAUSE = 
    "(t.target_type = ? and " +
    "t.target_name = ? and " +
    "t.target_guid = h.target_guid and " +
    "m.metric_name = ? and " +
    "m.metric_column = ? and " +
    "m.metric_guid = h.metric_guid and " +
    "m.type_meta_ver = t.type_meta_ver and " +
    "h.rollup_timestamp < ? and " +
    "h.rollup_timestamp > ?)";
  public static String METRIC_RAW_CLAUSE = 
    "(t.target_type = ? and " +
    "t.target_name = ? and " +
    "t.target_guid = h.target_guid and " +
    "m.metric_name = ? and " +
    "m.metric_column = ? and " +
    "m.metric_guid = h.metric_guid and " +
    "m.type_meta_ver = t.type_meta_ver and " +
    "h.collection_timestamp < ? and " +
    "h.collection_timestamp > ?)";
  /**
   * The leading ")" closes the "where (" opened by the base select, so a footer is appended once,
   * after the last clause.
   */
  public static String METRIC_RAW_FOOTER = ") order by h.collection_timestamp, " +
    "t.target_type, " +
    "t.target_name, " +
    "m.metric_name, " +
    "m.metric_column";
  public static String METRIC_FOOTER = ") order by h.rollup_timestamp, " +
    "t.target_type, " +
    "t.target_name, " +
    "m.metric_name, " +
    "m.metric_column";

  /**
   * Alert SQL definitions
   */
  public static String ALERTS_METRIC_SELECT = 
    "select tgt.target_type, tgt.target_name, met.metric_name, " +
    "mcm.coll_name, mcm.severity_code, mcm.collection_timestamp, " +
    "mcm.metric_error_message, mcm.metric_error_type from mgmt_targets tgt, " +
    "mgmt_metrics met, mgmt_current_metric_errors mcm where (";
  /**
   * AlertsQuery.handleResult reads columns by position: 1 type, 2 name, 5 severity, 6 timestamp, 7
   * message; the metric select keeps those positions.
   */
  public static String ALERTS_GENERAL_SELECT = 
    "select tgt.target_type, tgt.target_name, met.metric_name, " +
    "met.metric_column, mcm.violation_level, mcm.collection_timestamp, " +
    "mcm.message from mgmt_targets tgt, mgmt_metrics met, " +
    "mgmt_current_violation mcm where (";
  /**
   * Example with type only and severities 20 and 25: "(tgt.target_type = ?   AND
   * mcm.violation_level in (20, 25) and  tgt.target_guid = ...", since {2} always ends with " and
   * "; the default query leaves all three empty and so binds nothing.
   */
  public static String ALERTS_CLAUSE =
    "({0} {1} {2} tgt.target_guid = mcm.target_guid and " +
    "met.metric_guid = mcm.policy_guid)";
  // MessageFormat pattern: doubled quotes yield a single quote
  public static String ALERTS_METRIC_CLAUSE =
    "({0} {1} and " +
    "mcm.target_guid = tgt.target_guid AND " +
    "mcm.metric_guid = met.metric_guid AND " +
    "mcm.metric_error_message IS NOT NULL AND " +
    "met.type_meta_ver = tgt.type_meta_ver AND " +
    "(met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') AND " +
    "(met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') AND " +
    "(met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') AND " +
    "(met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') AND " +
    "(met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' ''))";
  /**
   * Carries the first "?" of each alert clause, so the target type is bound before the name,
   * matching the order buildQuery adds them.
   */
  public static String ALERTS_TYPE_CLAUSE = "tgt.target_type = ? ";
  /**
   * getBaseWhereArgs appends "? " here only when a non-blank name is given.
   */
  public static String ALERTS_TGT_CLAUSE = "tgt.target_name = ";
  /**
   * Used only in general-alert clauses, where mcm is mgmt_current_violation.
   */
  public static String ALERTS_SEV_CLAUSE = "mcm.violation_level ";
  public static String ALERTS_FOOTER = ") order by tgt.target_type, tgt.target_name";

  /**
   * Target SQL definitions
   */
  public static String TARGETS_SELECT =
    "select distinct tgt.target_type, tgt.target_name, " +
    "mca.current_status from mgmt_targets tgt, mgmt_current_availability mca " +
    "where (";
  /**
   * The two subqueries count current violations per target at level 25 as "critical" and 20 as
   * "warning".
   */
  public static String TARGETS_SELECT_ALERTS = 
    "select distinct tgt.target_type, " +
    "tgt.target_name, mca.current_status, " +
    "(select count(*) critical from mgmt_current_violation s " +
    "where s.violation_level = 25 and " +
    "s.target_guid = tgt.target_guid) \"critical\", " +
    "(select count(*) warning from mgmt_current_violation s " +
    "where s.violation_level = 20 and " +
    "s.target_guid = tgt.target_guid) \"warning\" " +
    "from mgmt_targets tgt, mgmt_current_availability mca " +
    "where (";
  public static String TARGETS_CLAUSE =
    "({0} {1} {2} tgt.target_guid = mca.target_guid)";
  /**
   * Ends without an operator, so the caller supplies the comparison.
   */
  public static String TARGETS_TYPE_CLAUSE = "tgt.target_type ";
  public static String TARGETS_TGT_CLAUSE = "tgt.target_name ";
  public static String TARGETS_STATUS_CLAUSE = "mca.current_status ";
  public static String TARGETS_FOOTER = ") order by tgt.target_type, tgt.target_name";

}
