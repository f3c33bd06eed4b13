/*
 * Holds the SQL and PL/SQL text for the alert pages as string constants and has no logic of its
 * own. Twelve list queries form three families: Response/Status severities on targets whose
 * availability status is 0, availability rows, and severities on every other metric. Each family
 * has four variants: a base query, one that adds a target type bind, one that adds an upper-case
 * name pattern bind, and one that adds both. All twelve carry a {0} slot in MessageFormat pattern
 * syntax and must be formatted before they are prepared. The remaining strings read one severity
 * by guid or call em_metric_ui procedures that read or set acknowledgements.
 */
package oracle.sysman.eml.event;

/**
 * Holds only static final String fields and binds or runs nothing itself, so the count and order
 * of the ? markers in each string, and the {0} slot where present, are what every caller must
 * match.
 */
public class EventSql
{

  /**
   * The inner view sev joins mgmt_metrics, mgmt_current_severity and mgmt_violations. It keeps
   * severities of the Response metric's Status column whose severity_code meets the {0} condition
   * and exposes that metric's type_meta_ver and five category properties. The outer query keeps
   * availability rows with current_status 0 on targets with is_group 0, and requires sev's
   * type_meta_ver to equal the target's. Fifteen columns come back, with target_guid fourteenth
   * and acknowledged last. The sort key is the alias of avail.start_collection_timestamp, so
   * newest-first order follows the availability row's start time, not the severity's.
   */
  public final static String getTargetsDownAlerts =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        sev.metric_name, "   +
    "        sev.metric_column, "   +
    "        sev.key_value,  "    +
    "        sev.severity_code, "   +
    "        sev.severity_guid, "   +
    "        sev.message, "   +
    "        sev.message_nlsid, "   +
    "        sev.message_params, "   +
    "        avail.start_collection_timestamp collection_timestamp, "   +
    "        tgt.target_guid, "  +
    "        NVL(sev.acknowledged, 0) AS acknowledged" +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "       (select  /*+ ORDERED INDEX(met) */ "   +
    "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged, "   +
    "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 "   +
    "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs "   +
    "         where met.target_type   > '' '' "   +
    "           and cs.violation_guid = severity.severity_guid "   + 
    "           and met.metric_name = ''Response''"   +
    "           and met.metric_column = ''Status''"   +
    "           and severity.metric_guid   = met.metric_guid "   +
    "           and severity.severity_code {0} ) sev "   +
    "  where avail.current_status = 0 "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = avail.target_guid "   +
    "    and tgt.target_guid = sev.target_guid (+) "   +
    "    AND sev.type_meta_ver = tgt.type_meta_ver"   +
    "    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)"   +
    "    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)"   +
    "    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)"   +
    "    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)"   +
    "    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)"     +
    "  order by collection_timestamp DESC";

  /**
   * Same as getTargetsDownAlerts plus one bind, upper(tgt.target_name) like ?. Only the column is
   * upper-cased, so the caller must pass an upper-case pattern with its own wildcards. For
   * example, '%DB%' matches a target named mydb1, while '%db%' matches no name, because an
   * upper-cased name holds no lower-case letters.
   */
  public final static String getTargetsDownAlertsWithSearch =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        sev.metric_name, "   +
    "        sev.metric_column, "   +
    "        sev.key_value,  "    +
    "        sev.severity_code, "   +
    "        sev.severity_guid, "   +
    "        sev.message, "   +
    "        sev.message_nlsid, "   +
    "        sev.message_params, "   +
    "        avail.start_collection_timestamp collection_timestamp , "   +
    "        tgt.target_guid, "   +
    "        NVL(sev.acknowledged, 0 ) AS acknowledged " +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "       (select  /*+ ORDERED INDEX(met) */ "   +
    "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged,0 ) AS acknowledged, "   +
    "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 "   +
    "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs"   +
    "         where met.target_type   > '' '' "   +  
    "           and cs.violation_guid = severity.severity_guid "   + 
    "           and met.metric_name = ''Response''"   +
    "           and met.metric_column = ''Status''"   +
    "           and severity.metric_guid   = met.metric_guid "   +
    "           and severity.severity_code {0} ) sev "   +
    "  where avail.current_status = 0 "   +
    "    and upper(tgt.target_name) like ? "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = avail.target_guid "   +
    "    and tgt.target_guid = sev.target_guid (+) "   +
    "    AND sev.type_meta_ver = tgt.type_meta_ver"   +
    "    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)"   +
    "    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)"   +
    "    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)"   +
    "    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)"   +
    "    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)"     +
    "  order by collection_timestamp DESC";

  /**
   * Same as getTargetsDownAlerts plus one bind, tgt.target_type = ?, an exact comparison with the
   * whole stored type string. Once formatted, each '' '' becomes the one-space literal ' '. A
   * category condition then passes when the metric's category_prop_N is one space, which matches
   * any target, or when it equals the target's own value. met.target_type > ' ' keeps only metrics
   * whose type is non-null and sorts above a space.
   */
  public final static String getTargetsDownAlertsForType =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        sev.metric_name, "   +
    "        sev.metric_column, "   +
    "        sev.key_value,  "    +
    "        sev.severity_code, "   +
    "        sev.severity_guid, "   +
    "        sev.message, "   +
    "        sev.message_nlsid, "   +
    "        sev.message_params, "   +
    "        avail.start_collection_timestamp collection_timestamp , "   +
    "        tgt.target_guid, "   +
    "        NVL(sev.acknowledged, 0) AS acknowledged " +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "       (select  /*+ ORDERED INDEX(met) */ "   +
    "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0) AS acknowledged, "   +
    "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 "   +
    "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs "   +
    "         where met.target_type   > '' '' "   + 
    "           and cs.violation_guid= severity.severity_guid "   + 
    "           and met.metric_name = ''Response''"   +
    "           and met.metric_column = ''Status''"   +
    "           and severity.metric_guid   = met.metric_guid "   +
    "           and severity.severity_code {0} ) sev "   +
    "  where avail.current_status = 0 "   +
    "    and tgt.target_type = ? "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = avail.target_guid "   +
    "    and tgt.target_guid = sev.target_guid (+) "   +
    "    AND sev.type_meta_ver = tgt.type_meta_ver"   +
    "    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)"   +
    "    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)"   +
    "    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)"   +
    "    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)"   +
    "    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)"     +
    "  order by collection_timestamp DESC";

  /**
   * Takes two binds in the order they appear in the where clause: the target type first, then the
   * upper-case name pattern. Swapping them compares the pattern with target_type, and no rows
   * return unless some type string equals the pattern.
   */
  public final static String getTargetsDownAlertsForTypeWithSearch =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        sev.metric_name, "   +
    "        sev.metric_column, "   +
    "        sev.key_value,  "    +
    "        sev.severity_code, "   +
    "        sev.severity_guid, "   +
    "        sev.message, "   +
    "        sev.message_nlsid, "   +
    "        sev.message_params, "   +
    "        avail.start_collection_timestamp collection_timestamp , "   +
    "        tgt.target_guid, "   +
    "        NVL(sev.acknowledged, 0) AS acknowledged " +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "       (select  /*+ ORDERED INDEX(met) */ "   +
    "               severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params, NVL(cs.acknowledged, 0 ) AS acknowledged, "   +
    "               met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5 "   +
    "         from mgmt_metrics met, mgmt_current_severity severity, mgmt_violations cs "   +
    "         where met.target_type   > '' '' "   +    
    "           and cs.violation_guid = severity.severity_guid "   + 
    "           and met.metric_name = ''Response''"   +
    "           and met.metric_column = ''Status''"   +
    "           and severity.metric_guid   = met.metric_guid "   +
    "           and severity.severity_code {0} ) sev "   +
    "  where avail.current_status = 0 "   +
    "    and tgt.target_type = ? "   +
    "    and upper(tgt.target_name) like ? "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = avail.target_guid "   +
    "    and tgt.target_guid = sev.target_guid (+) "   +
    "    AND sev.type_meta_ver = tgt.type_meta_ver"   +
    "    AND (sev.category_prop_1 = '' '' OR sev.category_prop_1 = tgt.category_prop_1)"   +
    "    AND (sev.category_prop_2 = '' '' OR sev.category_prop_2 = tgt.category_prop_2)"   +
    "    AND (sev.category_prop_3 = '' '' OR sev.category_prop_3 = tgt.category_prop_3)"   +
    "    AND (sev.category_prop_4 = '' '' OR sev.category_prop_4 = tgt.category_prop_4)"   +
    "    AND (sev.category_prop_5 = '' '' OR sev.category_prop_5 = tgt.category_prop_5)"     +
    "  order by collection_timestamp DESC";

  /**
   * Lists availability rows whose current_status meets the {0} condition, for targets with
   * is_group 0, newest start time first. Both mgmt_violations conditions carry (+), so the
   * violation is outer-joined on guid and target. A row with no matching violation is still
   * returned, and NVL turns its null acknowledged into 0. Nine columns come back, with
   * current_status fifth, so this family's column positions differ from the other two and readers
   * cannot share index-based code.
   */
  public final static String getAvailAlerts =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        avail.current_status, "   +
    "        avail.start_collection_timestamp collection_timestamp, "   +
    "        avail.severity_guid, "   +
    "        tgt.target_guid, "   +
    "        NVL(viol.acknowledged, 0) AS acknowledged" +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_violations viol"   +
    "  where avail.current_status {0} "   +
    "    and viol.violation_guid(+) = avail.severity_guid "   +
    "    and tgt.is_group = 0 "   +
    "    and avail.target_guid = tgt.target_guid "   +
    "    and viol.target_guid(+) = avail.target_guid "   +
    "  order by collection_timestamp DESC";

  /**
   * Adds upper(tgt.target_name) like ? as the only bind, with an upper-case pattern as in
   * getTargetsDownAlertsWithSearch. This family writes no quoted SQL literals, so filling {0} is
   * the only change formatting makes.
   */
  public final static String getAvailAlertsWithSearch =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        avail.current_status, "   +
    "        avail.start_collection_timestamp collection_timestamp, "   +
    "        avail.severity_guid, "   +
    "        tgt.target_guid , " +
    "        NVL(viol.acknowledged, 0 ) AS acknowledged " +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_violations viol"   +
    "  where avail.current_status {0} "   +
    "    and upper(tgt.target_name) like ? "   +
    "    and viol.violation_guid(+) = avail.severity_guid "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = avail.target_guid "   +
    "    and viol.target_guid(+) = avail.target_guid "   +
    "  order by collection_timestamp DESC";

  /**
   * The only bind is the exact target type. The type filter applies to tgt alone, so a row without
   * a violation row still survives the outer join and reports acknowledged 0.
   */
  public final static String getAvailAlertsForType =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   +
    "        avail.current_status, "   +
    "        avail.start_collection_timestamp collection_timestamp, "   +
    "        avail.severity_guid, "   +
    "        tgt.target_guid , " +
    "        NVL(viol.acknowledged, 0) AS acknowledged" +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_violations viol"   +
    "  where avail.current_status {0} "   +
    "    and viol.violation_guid(+) = avail.severity_guid "   +
    "    and tgt.target_type = ? "   +
    "    and tgt.is_group = 0 "   +
    "    and avail.target_guid = tgt.target_guid "   +
    "    and viol.target_guid(+) = avail.target_guid "   +
    "  order by collection_timestamp DESC";

  /**
   * Takes two binds: the target type first, then the upper-case name pattern, following their
   * order in the where clause.
   */
  public final static String getAvailAlertsForTypeWithSearch =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.timezone_region, "   + 
    "        avail.current_status, "   +
    "        avail.start_collection_timestamp collection_timestamp, "   +
    "        avail.severity_guid, "   +
    "        tgt.target_guid , " +
    "        NVL(viol.acknowledged, 0) AS acknowledged" +
    "   from mgmt_current_availability avail, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_violations viol"   +
    "  where avail.current_status {0} "   +
    "    and viol.violation_guid(+) = avail.severity_guid "   +
    "    and tgt.target_type = ? "   +
    "    and upper(tgt.target_name) like ? "   +
    "    and tgt.is_group = 0 "   +
    "    and avail.target_guid = tgt.target_guid "   +
    "    and viol.target_guid(+) = avail.target_guid "   +
    "  order by collection_timestamp DESC";

  /**
   * Lists current severities for every metric except the single pair Response/Status, which the
   * targets-down family covers. The not (...and...) form removes only that pair, so Response's
   * other columns still appear here. cs is inner-joined to mgmt_violations by guid, so a severity
   * with no violation row is not listed, and NVL covers only a null acknowledged value. usage_type
   * 0 and matching target type, type_meta_ver and category properties tie each severity to the
   * metric definition for its target. Sixteen columns come back, with target_guid fourth and
   * statefull eighth.
   */
  public final static String getMetricAlerts =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.target_guid, "   +
    "        tgt.timezone_region, "   +
    "        met.metric_name, "   +
    "        met.metric_column, "   +
    "        met.statefull, "   +
    "        cs.key_value, "   +
    "        cs.severity_code, "   +
    "        cs.severity_guid, "   +
    "        cs.message, "   +
    "        cs.message_nlsid, "   +
    "        cs.message_params, "   +
    "        cs.collection_timestamp, "   +
    "        NVL(cv.acknowledged, 0 ) AS acknowledged " +
    "   from mgmt_metrics met, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_current_severity cs, "   +
    "        mgmt_violations cv "
     +
    "  where cs.severity_code {0} "   +
    "    and cs.severity_guid = cv.violation_guid "   +
    "    and not (met.metric_name = ''Response'' "   +
    "        and met.metric_column = ''Status'' ) "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = cs.target_guid "   +
    "    and met.metric_guid = cs.metric_guid "   +
    "    AND met.usage_type = 0" +
    "    AND met.target_type = tgt.target_type" +
    "    AND met.type_meta_ver = tgt.type_meta_ver" +
    "    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)" +
    "    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)" +
    "    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)" +
    "    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)" +
    "    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)" +
    "  order by collection_timestamp DESC";

  /**
   * Adds the upper-case name pattern as the only bind. The sort key here is
   * cs.collection_timestamp, the severity's own collection time, unlike the targets-down family,
   * which sorts by availability start time.
   */
  public final static String getMetricAlertsWithSearch =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.target_guid, "   +
    "        tgt.timezone_region, "   +
    "        met.metric_name, "   +
    "        met.metric_column, "   +
    "        met.statefull, "   +
    "        cs.key_value, "   +
    "        cs.severity_code, "   +
    "        cs.severity_guid, "   +
    "        cs.message, "   +
    "        cs.message_nlsid, "   +
    "        cs.message_params, "   +
    "        cs.collection_timestamp, "  +
    "        NVL(cv.acknowledged, 0 ) AS acknowledged " +
    "   from mgmt_metrics met, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_current_severity cs, "   +
    "        mgmt_violations cv "   +
    "  where cs.severity_code {0} "   +
    "    and cs.severity_guid = cv.violation_guid "   +
    "    and not (met.metric_name = ''Response'' "   +
    "        and met.metric_column = ''Status'' ) "   +
    "    and upper(tgt.target_name) like ? "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = cs.target_guid "   +
    "    and met.metric_guid = cs.metric_guid "   +
    "    AND met.usage_type = 0" +
    "    AND met.target_type = tgt.target_type" +
    "    AND met.type_meta_ver = tgt.type_meta_ver" +
    "    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)" +
    "    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)" +
    "    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)" +
    "    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)" +
    "    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)" +
    "  order by collection_timestamp DESC";

  /**
   * The only bind is tgt.target_type = ?. The doubled quotes in the category conditions must still
   * be formatted into ' ' before the text reaches the database.
   */
  public final static String getMetricAlertsForType =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.target_guid, "   +
    "        tgt.timezone_region, "   +
    "        met.metric_name, "   +
    "        met.metric_column, "   +
    "        met.statefull, "   +
    "        cs.key_value, "   +
    "        cs.severity_code, "   +
    "        cs.severity_guid, "   +
    "        cs.message, "   +
    "        cs.message_nlsid, "   +
    "        cs.message_params, "   +
    "        cs.collection_timestamp, " +
    "        NVL(cv.acknowledged, 0) AS acknowledged  " +
    "   from mgmt_metrics met, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_current_severity cs, "   +
    "        mgmt_violations cv "
     +
    "  where cs.severity_code {0} "   +
    "    and cs.severity_guid = cv.violation_guid "   +
    "    and not (met.metric_name = ''Response'' "   +
    "        and met.metric_column = ''Status'' ) "   +
    "    and tgt.target_type = ? "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = cs.target_guid "   +
    "    and met.metric_guid = cs.metric_guid "   +
    "    AND met.usage_type = 0" +
    "    AND met.type_meta_ver = tgt.type_meta_ver" +
    "    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)" +
    "    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)" +
    "    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)" +
    "    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)" +
    "    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)" +
    "  order by collection_timestamp DESC";

  /**
   * Takes two binds: the target type first, then the upper-case name pattern. The {0} condition
   * still sits right after cs.severity_code, so the formatted text must supply a complete
   * comparison there.
   */
  public final static String getMetricAlertsForTypeWithSearch =
    " select tgt.target_name, "   +
    "        tgt.target_type, "   +
    "        tgt.type_display_name, "   +
    "        tgt.target_guid, "   +
    "        tgt.timezone_region, "   +
    "        met.metric_name, "   +
    "        met.metric_column, "   +
    "        met.statefull, "   +
    "        cs.key_value, "   +
    "        cs.severity_code, "   +
    "        cs.severity_guid, "   +
    "        cs.message, "   +
    "        cs.message_nlsid, "   +
    "        cs.message_params, "   +
    "        cs.collection_timestamp , "  +
    "        NVL(cv.acknowledged, 0) AS acknowledged " +
    "   from mgmt_metrics met, "   +
    "        mgmt_targets tgt, "   +
    "        mgmt_current_severity cs, "   +
    "        mgmt_violations cv "   +
    "  where cs.severity_code {0} "  +
    "  and cs.severity_guid = cv.violation_guid "   +
    "    and not (met.metric_name = ''Response'' "   +
    "        and met.metric_column = ''Status'' ) "   +
    "    and tgt.target_type = ? "   +
    "    and upper(tgt.target_name) like ? "   +
    "    and tgt.is_group = 0 "   +
    "    and tgt.target_guid = cs.target_guid "   +
    "    and met.metric_guid = cs.metric_guid "   +
    "    AND met.usage_type = 0" +
    "    AND met.target_type = tgt.target_type" +
    "    AND met.type_meta_ver = tgt.type_meta_ver" +
    "    AND (met.category_prop_1 = '' '' OR met.category_prop_1 = tgt.category_prop_1)" +
    "    AND (met.category_prop_2 = '' '' OR met.category_prop_2 = tgt.category_prop_2)" +
    "    AND (met.category_prop_3 = '' '' OR met.category_prop_3 = tgt.category_prop_3)" +
    "    AND (met.category_prop_4 = '' '' OR met.category_prop_4 = tgt.category_prop_4)" +
    "    AND (met.category_prop_5 = '' '' OR met.category_prop_5 = tgt.category_prop_5)" +
    "  order by collection_timestamp DESC";

  /**
   * Takes one bind, a severity guid. It reads mgmt_severity rather than the mgmt_current_severity
   * used by the list queries, and its inner joins to mgmt_targets and mgmt_metrics return no row
   * when the guid, its target or its metric has no matching row. It has no {0} and no quotes, so
   * formatting leaves it unchanged.
   */
  public final static String getSeverityDetail =
    "SELECT t.target_name, t.target_type,  m.metric_name, m.metric_column,  s.key_value, s.message from mgmt_targets t, mgmt_severity s, mgmt_metrics m where s.severity_guid=?  and   s.target_guid = t.target_guid and   s.metric_guid = m.metric_guid";
  
  /**
   * Takes one bind, a severity guid, and returns one row for each mgmt_severity row with that
   * guid, or none. The time comes back under the alias timestamp, so readers must ask for that
   * name, not collection_timestamp.
   */
  public final static String getMessageOfSeverity = " SELECT message, collection_timestamp as timestamp from mgmt_severity " +
                                                    " where severity_guid = ? ";

  /**
   * An anonymous PL/SQL block that calls em_metric_ui.acknowledge_alerts in named notation. Each ?
   * binds by its position in this text: first the array of violation guids, then the user. Named
   * notation makes the call independent of the order in which the procedure declares its
   * parameters.
   */
  public final static String acknowledgeAlerts = 
    "begin " + 
    "em_metric_ui.acknowledge_alerts (" +
    "  p_violation_guid_array => ? , " + 
    "p_user => ?);" +
    "  end;" ;
  
  /**
   * Nine binds in this order: target name, target type, violation guid, user, acknowledged, not
   * applicable, has privilege, acknowledged by, acknowledged when. The text fixes only names and
   * positions; the direction of each parameter comes from the procedure, and the caller's
   * registration at each position must agree with it.
   */
  public final static String acknowledgeAlert = 
    "begin " + 
    "em_metric_ui.acknowledge_alert (" +
    "  p_target_name => ? , " + 
    "p_target_type => ? , " +    
    "p_violation_guid => ? , " + 
    "p_user => ? , " +
    "p_acknowledged => ? , " + 
    "p_not_applicable => ? , " +
    "p_has_priv => ? , " + 
    "p_ack_by => ? , " + 
    "p_ack_when => ?" + 
    ");" +
    "  end;" ;
  
  /**
   * Uses the same nine named parameters in the same order as acknowledgeAlert, so the same bind
   * positions apply, but it calls get_acknowledge_details instead of acknowledge_alert.
   */
  public final static String getAcknowledgeDetails = 
    "begin " + 
    "em_metric_ui.get_acknowledge_details (" +
    "  p_target_name => ? , " + 
    "p_target_type => ? , " +    
    "p_violation_guid => ? , " + 
    "p_user => ? , " +
    "p_acknowledged => ? , " +
    "p_not_applicable => ? , "+
    "p_has_priv => ? , " +
    "p_ack_by => ? , " +
    "p_ack_when => ?" +
    ");" +
    "  end;" ;
  
  /**
   * Calls the same procedure name as getAcknowledgeDetails but passes p_severity_guid instead of
   * p_violation_guid, and moves p_user to third place. The user therefore binds at position three
   * and the severity guid at four, the reverse of the other detail call, so the two cannot share a
   * binding sequence.
   */
  public final static String getAvailAcknowledgeDetails = 
    "begin " + 
    "em_metric_ui.get_acknowledge_details (" +
    "  p_target_name => ? , " + 
    "p_target_type => ? , " +    
    "p_user => ? , " + 
    "p_severity_guid => ? , " +
    "p_acknowledged => ? , " +
    "p_not_applicable => ? , "+
    "p_has_priv => ? , " +
    "p_ack_by => ? , " +
    "p_ack_when => ?" +
    ");" +
    "  end;" ;
  
  /**
   * Six binds: target name, target type, violation guid, user, acknowledged and has privilege.
   * Unlike acknowledgeAlert, it has no not-applicable, acknowledged-by or acknowledged-when
   * parameters.
   */
  public final static String acknowledgeAvailAlert = 
    "begin " + 
    "em_metric_ui.acknowledge_avail_alert (" +
    "  p_target_name => ? , " + 
    "p_target_type => ? , " +    
    "p_violation_guid => ? , " + 
    "p_user => ? , " +
    "p_acknowledged => ? , "+
    "p_has_priv => ?" +
    ");" +
    "  end;" ;
  
}
