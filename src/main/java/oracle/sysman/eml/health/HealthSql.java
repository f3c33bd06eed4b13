/*
 * Holds the SQL queries, anonymous PL/SQL blocks, placeholder positions and metric identifiers for
 * repository health reporting as compile-time constants; nothing here runs them. Each string is
 * prepared on its own, its ? placeholders are bound in order of appearance, and its rows come back
 * in the listed column order. Changing a placeholder list or a select list therefore needs
 * matching changes wherever that string is bound or read. The int constants beside getHomeData and
 * getOmsData are positions within those calls' placeholder lists. The metric name and column
 * strings repeat literals hard-coded in the charting queries, so both must be edited together.
 */
package oracle.sysman.eml.health;

/**
 * Has only static final fields and no methods, so it is used purely through its static members.
 */
public class HealthSql
{
  // String buffer for actual SQL
  public static final int getHomeData_int_index_1 = 4;

  /**
   * Value 8, lying between the int positions 4 and 21; like every getHomeData_* position it must
   * stay within the 25 placeholders of getHomeData and must move when a placeholder is inserted
   * before it.
   */
  public static final int getHomeData_array_index_1 = 8;

  /**
   * getHomeData_varchar_index_1 and getHomeData_dup_target_index both hold 11, so they name the
   * same placeholder; changing one without the other makes them point at different positions.
   */
  public static final int getHomeData_varchar_index_1 = 11;

  /**
   * Position 21, with positions 22 to 25 still following it in getHomeData.
   */
  public static final int getHomeData_int_index_2 = 21;

  /**
   * Position 24, the second-to-last placeholder of getHomeData.
   */
  public static final int getHomeData_double_index = 24;

  /**
   * Position 25 is the last placeholder of getHomeData, so a placeholder appended at the end
   * leaves it unchanged, while one inserted anywhere earlier moves it to 26.
   */
  public static final int getHomeData_cursor_index_1 = 25;

  /**
   * Value 2, the same as getOmsData_out_index, so both calls use the second placeholder for this
   * role.
   */
  public static final int getHomeData_out_start_index = 2;

  public static final int getHomeData_dup_target_index = 11;

  /**
   * Calls mgmt_admin_data.get_home_data with 25 placeholders. Counting from 1 at the first ?, the
   * getHomeData_* positions above run from 2 to 25, so inserting or removing a placeholder shifts
   * every position after it.
   */
  public static final String getHomeData = 
    "begin mgmt_admin_data.get_home_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";


  /**
   * Single-placeholder call that produces no result set of its own.
   */
  public static final String getRelatedAlerts = 
    "begin mgmt_admin_data.get_related_alerts(?); end; ";

  /**
   * Removes an OMS through the PL/SQL package with one bound value. The constant deleteOMS further
   * down differs only in letter case: it deletes rows from mgmt_oms_parameters directly and skips
   * any host listed in mgmt_failover_table, so picking the wrong one changes behaviour.
   */
  public static final String deleteOms = 
    "begin mgmt_admin.delete_oms(?); end; ";

  /**
   * Binds only two values; the other three arguments are fixed literals in the text, so every
   * caller gets the same settings for them, and changing them means editing this string.
   */
  public static final String forcedeleteTarget = 
    "begin mgmt_admin.delete_target(?,?,0,0,1); end; ";

  /**
   * Position 2 of getOmsData, matching getHomeData_out_start_index.
   */
  public static final int getOmsData_out_index = 2;

  /**
   * Positions 8 and 9 are adjacent, so a placeholder inserted between them in getOmsData shifts
   * only getOmsData_raw_index and getOmsData_int_index.
   */
  public static final int getOmsData_string_index = 8;

  public static final int getOmsData_raw_index = 9;

  /**
   * Position 21 is the last of the 21 placeholders in getOmsData.
   */
  public static final int getOmsData_int_index = 21;

  /**
   * Anonymous block with 21 placeholders; counting from 1 at the first ?, all four getOmsData_*
   * constants fall in that range and must be kept aligned with it.
   */
  public static final String getOmsData = 
    "begin mgmt_admin_data.get_oms_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";



  // String buffer for actual SQL ( Targets )
  public static final String getTargetNames = "select target_name from mgmt_targets  where target_type='oracle_emrep'";
  
  /**
   * Binds one agent URL and returns the oracle_emd targets registered with that emd_url; an
   * unmatched URL yields no rows, not an error. getTargetNames above binds nothing and lists
   * oracle_emrep targets.
   */
  public static final String getTargetEmd = "select target_name from mgmt_targets  where target_type='oracle_emd' and emd_url=?";

  // String buffer for actual SQL ( Errors )
  public static final String getTotalErrors = "select count(module_name) from mgmt_system_error_log";
  
  /**
   * Binds the module name first and the host URL second. As an aggregate without GROUP BY it
   * always returns exactly one row, whose value is null when no log entry matches. getTotalErrors
   * above counts only rows with a non-null module_name.
   */
  public static final String getLatestError = 
    "SELECT MAX(occur_date) " + 
    " FROM mgmt_system_error_log " +
    " WHERE module_name = ? " + 
    " AND host_url = ?";

  /**
   * Lists DBMS jobs with next run, last run and latest error date in two UNION branches. The first
   * starts from every mgmt_performance_names row flagged is_dbmsjob='Y', outer-joins user_jobs by
   * prefix match and ERROR log rows by module name, so a registered job with no scheduled job or
   * no errors still yields a row with nulls. The b.job condition keeps only the highest job number
   * per what. The second branch adds scheduled jobs whose what matches no registered prefix, with
   * a NULL error date.
   */
  public static final String getDBMSJobDateInfo = 
    "SELECT NVL(a.display_name, b.what) name, " + 
    " MAX(b.next_date), " +
    " MAX(b.last_date), " + 
    " MAX(c.occur_date) " + 
    " FROM mgmt_performance_names a, " + 
    " user_jobs b, " + 
    " mgmt_system_error_log c " + 
    " WHERE a.is_dbmsjob='Y' " + 
    " AND b.what(+) LIKE (a.dbms_jobname||'%') " + 
    " AND c.log_level(+) = 'ERROR' " + 
    " AND c.module_name(+) = a.job_name " + 
    " AND (b.job is null OR b.job IN " +
    "   (SELECT max(job) FROM user_jobs GROUP BY what)) " +
    "GROUP BY a.display_name, b.what " + 
    "UNION " +
    "SELECT what name, " + 
    "  MAX(next_date), " + 
    "  MAX(last_date), " + 
    "  NULL " +
    "FROM   user_jobs WHERE job IN " +
    "  (SELECT max(job) FROM user_jobs GROUP BY what) " + 
    " AND what NOT IN " + 
    "  (SELECT distinct a.what FROM user_jobs a, " + 
    "     mgmt_performance_names b " + 
    "     WHERE a.what LIKE (b.dbms_jobname||'%') " + 
    "     AND b.is_dbmsjob = 'Y') " + 
    "GROUP BY what";

  /**
   * Returns entries of every log level, not only ERROR, for registered DBMS jobs, newest first.
   * The date arrives as text in the 12-hour 'HH:MI:SS AM Mon DD YYYY' form, so callers receive a
   * formatted string rather than a date value.
   */
  public static final String getJobErrors = 
    "SELECT NVL(a.display_name,a.job_name), " + 
     "TO_CHAR(b.occur_date, 'HH:MI:SS AM Mon DD YYYY'), " + 
     "b.error_msg, " + 
     "b.client_data " +
    "FROM mgmt_performance_names a, mgmt_system_error_log b " + 
    "WHERE a.job_name = b.module_name " + 
    "AND a.is_dbmsjob = 'Y' " + 
      "    ORDER BY b.occur_date DESC";

  /**
   * Unlike getJobErrors, only ERROR entries count here. Grouping by display_name gives one row per
   * registered job with at least one error, holding its latest occurrence; jobs whose display_name
   * is null all fall into a single group.
   */
  public static final String getNLSJobError = 
    "SELECT a.display_name, MAX(b.occur_date) " + 
    "FROM mgmt_performance_names a, mgmt_system_error_log b " + 
    "WHERE a.job_name = b.module_name " + 
    "AND b.log_level='ERROR' " + 
    " AND a.is_dbmsjob = 'Y' " +
    "GROUP BY a.display_name";

  /**
   * Uses an inner join on the prefix match, so a registered job with no user_jobs entry is left
   * out, and a prefix that matches several scheduled jobs returns one row per job.
   */
  public static final String getNLSJobSchedule = 
    "SELECT NVL(a.display_name,a.job_name), b.next_date " + 
    "FROM mgmt_performance_names a, user_jobs b " + 
    "WHERE a.is_dbmsjob = 'Y' " + 
    " AND b.what LIKE (a.dbms_jobname||'%')";
    
  /**
   * The fifth column is the log row's rowid, which deleteError takes as its only bind value to
   * remove that entry. A null emd_url is shown as 'N/A'.
   */
  public static final String getAllErrors = 
    "SELECT NVL(a.display_name,a.job_name), b.error_msg, " + 
      "b.occur_date, NVL(b.emd_url,'N/A'), b.rowid, " +
      " b.log_level " +
    "FROM mgmt_performance_names a, mgmt_system_error_log b " + 
    "WHERE a.job_name = b.module_name " + 
      "   ORDER BY b.occur_date DESC";

  /**
   * Stops right after the join condition so that extra filters can be appended. Each appended
   * filter must start with AND, and getAllErrorsFilteredTail must come last because it carries the
   * ORDER BY; for example getAllErrorsFiltered + " AND b.log_level = ?" +
   * getAllErrorsFilteredTail.
   */
  public static final String getAllErrorsFiltered =
    "SELECT NVL(a.display_name,a.job_name), b.error_msg, " +
      "b.occur_date, NVL(b.emd_url,'N/A'), b.rowid, " +
      " b.log_level " +
    "FROM mgmt_performance_names a, mgmt_system_error_log b " + 
    "WHERE a.job_name = b.module_name " ;

  /**
   * ROWNUM < 2002 caps the result at 2001 rows. The leading space in each fragment keeps its
   * keywords apart from whatever filter text precedes it.
   */
  public static final String getAllErrorsFilteredTail = 
      " AND ROWNUM < 2002 " + 
      " ORDER BY b.occur_date DESC";

  /**
   * Distinct job names that occur in the error log, using the display name when present; a job
   * with no log entries is not listed.
   */
  public static final String getErrorTypes = 
     "SELECT DISTINCT NVL(a.display_name,a.job_name) " + 
      "FROM mgmt_performance_names a, mgmt_system_error_log b " + 
      "WHERE a.job_name = b.module_name";

  /**
   * Only levels actually present in the log, so the list is empty when the table is empty.
   */
  public static final String getErrorLevels =
    "SELECT DISTINCT log_level FROM mgmt_system_error_log";

  /**
   * Deletes at most one row, identified by a rowid from getAllErrors or getAllErrorsFiltered; a
   * rowid that no longer exists deletes nothing.
   */
  public static final String deleteError = 
    "DELETE FROM mgmt_system_error_log " + 
      " WHERE rowid = ?"; 

  /**
   * TRUNCATE is DDL: it removes every row regardless of level or module, commits implicitly and
   * cannot be rolled back, unlike deleteError.
   */
  public static final String purgeAllErrors = 
    "TRUNCATE TABLE mgmt_system_error_log "; 

  // String buffer for actual SQL ( OMS )

  public static final String deleteOMS = 
    "DELETE FROM mgmt_oms_parameters " + 
      " WHERE host_url = ? " + 
      "AND host_url NOT IN " + 
      " (SELECT DISTINCT host_url FROM mgmt_failover_table)"; 

  /**
   * Same columns and date format as getJobErrors, but filtered by one bound host_url and without
   * the is_dbmsjob restriction, so it covers every registered job name logged from that host.
   */
  public static final String getOMSErrors = 
    "SELECT NVL(a.display_name,a.job_name), TO_CHAR(b.occur_date, 'HH:MI:SS AM Mon DD YYYY'), b.error_msg, b.client_data " +
    "FROM mgmt_performance_names a, mgmt_system_error_log b " + 
    "WHERE a.job_name = b.module_name " + 
      "AND b.host_url = ? " + 
      "    ORDER BY b.occur_date DESC";

  // String buffer for actual SQL ( METRIC )

  public static final String getMetricData = 
    "SELECT a.target_name, " +
    " c.metric_column, c.key_column, b.key_value, b.value, " + 
    " b.string_value, b.collection_timestamp, c.metric_type, " + 
    " c.metric_label_nlsid, c.column_label, c.column_label_nlsid " +
    " FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c " +
    " WHERE a.target_type=? " + 
    " AND a.target_name LIKE ? ESCAPE '\\' " + 
    " AND c.target_type=a.target_type " + 
    " AND b.metric_guid=c.metric_guid " + 
    " AND b.target_guid=a.target_guid " + 
    " AND c.metric_name=? " + 
    " AND c.type_meta_ver = a.type_meta_ver "+ 
    "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
    "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
    "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
    "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
    "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ') "+
    "ORDER BY b.key_value "; 

  /**
   * Like getMetricData just above, binds the target type, a LIKE pattern for the target name and
   * the metric name, and here also a fourth value for key_value; it has no ORDER BY. The doubled
   * backslash in the Java literal reaches SQL as a single backslash escape, so binding 'db\_1'
   * matches only 'db_1', while 'db%' matches any name starting with db. Each category_prop_n test
   * lets a metric definition apply when it equals the target's value or is a single space.
   */
  public static final String getMetricDataByKey = 
    "SELECT a.target_name, " +
    " c.metric_column, c.key_column, b.key_value, b.value, " +
    " b.string_value, b.collection_timestamp, c.metric_type, " +
    " c.metric_label_nlsid, c.column_label, c.column_label_nlsid " +
    " FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c " +
    " WHERE a.target_type=? " +
    " AND a.target_name LIKE ? ESCAPE '\\' " +
    " AND c.target_type=a.target_type " +
    " AND b.metric_guid=c.metric_guid " +
    " AND b.target_guid=a.target_guid " +
    " AND c.metric_name=? " +
    " AND b.key_value=? " +
    " AND c.type_meta_ver = a.type_meta_ver " +
    "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
    "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
    "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
    "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
    "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ')"+
    ""; 

  /**
   * Binds type, name pattern, metric name and metric_column. Unlike getMetricData, the LIKE has no
   * ESCAPE clause, so % and _ in the bound name always act as wildcards, and a backslash is an
   * ordinary character.
   */
  public static final String getMetricDataColumn = 
    "SELECT a.target_name, " +
    " c.metric_column, c.key_column, b.key_value, b.value, " + 
    " b.string_value, b.collection_timestamp, c.metric_type, " + 
    " c.metric_label_nlsid, c.column_label, c.column_label_nlsid " +
    " FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c " + 
    " WHERE a.target_type=? " + 
    " AND a.target_name LIKE ? " + 
    " AND c.target_type=a.target_type " + 
    " AND b.metric_guid=c.metric_guid " + 
    " AND b.target_guid=a.target_guid " + 
    " AND c.metric_name=? " + 
    " AND c.metric_column=? " + 
    " AND c.type_meta_ver = a.type_meta_ver "+ 
    "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
    "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
    "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
    "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
    "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ') "+
    "ORDER BY b.key_value "; 

  /**
   * Combines the filters of getMetricDataColumn and getMetricDataByKey: five binds, in the order
   * type, name pattern, metric name, metric column, key value. It has no ESCAPE clause and no
   * ORDER BY.
   */
  public static final String getMetricColumnDataByKey =
    "SELECT a.target_name, " +
    " c.metric_column, c.key_column, b.key_value, b.value, " +
    " b.string_value, b.collection_timestamp, c.metric_type, " +
    " c.metric_label_nlsid, c.column_label, c.column_label_nlsid " +
    " FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c " +
    " WHERE a.target_type=? " +
    " AND a.target_name LIKE ? " +
    " AND c.target_type=a.target_type " +
    " AND b.metric_guid=c.metric_guid " +
    " AND b.target_guid=a.target_guid " +
    " AND c.metric_name=? " +
    " AND c.metric_column=? " +
    " AND b.key_value=? " +
    " AND c.type_meta_ver = a.type_meta_ver "+
    "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
    "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
    "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
    "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
    "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ')"+
    "";

  /**
   * Lists only unresolved duplicates (resolved_time IS NULL). The (+) joins to t and tt keep a
   * duplicate even when its target_guid or target_type has no matching row, leaving those columns
   * null, and NVL then prefers the type table's display name over the target's. The join to ca is
   * inner, so a duplicate whose duplicate_emd_url has no oracle_emd target is dropped. It takes no
   * placeholders.
   */
  public static final String getDupTargets = 
        "SELECT d.target_name, d.target_type, t.display_name, " + 
        "NVL(tt.type_display_name, t.type_display_name), " +
        "       t.emd_url, d.duplicate_emd_url, d.detection_time, d.resolved_time, " +
        "       ca.target_name   FROM mgmt_duplicate_targets d, mgmt_targets t, " +
        "       mgmt_targets ca, mgmt_target_types tt " +
        " WHERE d.target_guid = t.target_guid (+) " +
        "   AND d.duplicate_emd_url = ca.emd_url " +
        "   AND d.target_type = tt.target_type (+) "+
        "   AND d.resolved_time is NULL " +
        "   AND ca.target_type = 'oracle_emd' " +
        " ORDER BY d.duplicate_emd_url, d.target_name, d.target_type";


  /**
   * Target GUIDs come from the collection returned by mgmt_admin_data.get_related_targets, which
   * TABLE(CAST(...)) turns into rows. Repository targets are excluded, and only current errors
   * with a non-null message are kept. The first column is target_name aliased as display_name
   * while a.display_name is also selected, so columns are best read by position. No bind values
   * and no ORDER BY.
   */
  public static final String getMetricErrors = 
    "SELECT a.target_name as display_name, a.target_type, a.display_name, "  +
    "    a.type_display_name, b.metric_name, b.metric_label, " +
    "    c.collection_timestamp, c.metric_error_message, " +
    "    b.metric_label_nlsid, c.coll_name "  +
    " FROM "  +
    "  (SELECT column_value target_guid FROM "  +
    " TABLE(CAST(mgmt_admin_data.get_related_targets() AS MGMT_USER_GUID_ARRAY))) d, "  +
    "    mgmt_targets a, mgmt_metrics b, mgmt_current_metric_errors c "  +
      " WHERE "  +
      " a.target_guid      = d.target_guid "  +
      "   AND  a.target_type <> 'oracle_emrep' "  +
      "   AND  b.target_type      = a.target_type "  +
      "   AND  b.type_meta_ver    = a.type_meta_ver "  +
      "   AND  (b.category_prop_1 = a.category_prop_1 OR b.category_prop_1 = ' ') "  +
      "   AND  (b.category_prop_2 = a.category_prop_2 OR b.category_prop_2 = ' ') "  +
      "   AND  (b.category_prop_3 = a.category_prop_3 OR b.category_prop_3 = ' ') "  +
      "   AND  (b.category_prop_4 = a.category_prop_4 OR b.category_prop_4 = ' ') "  +
      "   AND  (b.category_prop_5 = a.category_prop_5 OR b.category_prop_5 = ' ') "  +
      "   AND  c.target_guid      = a.target_guid "  +
      "   AND  c.metric_guid      = b.metric_guid "  +
      "   AND  c.metric_error_message IS NOT NULL ";
  
  // Programming support for OC4J and other runtime metricsl
    
  // EM Repository Performance

  // Management Servlet Status
  public static final int get_Management_Servlet_Status_count = 9;
  /**
   * Must match the metric_name literal hard-coded in getLoaderBacklog and getLoaderBacklogSingle.
   */
  public static final String get_Management_Servlet_Status_name = "Management_Servlet_Status";
  /**
   * Matches the metric_column 'load_backlog' used by the backlog charting queries.
   */
  public static final String get_Management_Servlet_Status_backlog_name = "load_backlog";
  public static final String get_Management_Servlet_Status_key = "servicename";

  // Configuration
  public static final String get_Configuration_name = "Configuration";
  public static final int get_Configuration_count = 6;

  // DBMS Job Status
  public static final int get_DBMS_Job_Status_count = 6;
  /**
   * Same text as the metric_name filter in getSeverities.
   */
  public static final String get_DBMS_Job_Status_name = "DBMS_Job_Status";
  public static final String get_DBMS_Job_Status_key = "jobName";
  /**
   * getSeverities filters on this column, with get_DBMS_Job_Status_severity_key as the key_value.
   */
  public static final String get_DBMS_Job_Status_throughput = "jobthroughput";
  /**
   * Contains no % or _, so the LIKE in getSeverities that uses this same text behaves as an exact
   * match.
   */
  public static final String get_DBMS_Job_Status_severity_key = "Notification Check";

  // Job Dispatcher Performance
  public static final int get_Job_Dispatcher_Performance_count = 4;
  public static final String get_Job_Dispatcher_Performance_name = "Job_Dispatcher_Performance";
  public static final String get_Job_Dispatcher_Performance_key = "joburl";

  // Notification Performance
  public static final String get_Notification_Performance_name = "Notification_Performance";
  /**
   * Matches the metric_column in getNotifBacklog, whose metric_name is the same text as
   * get_Notification_Performance_name.
   */
  public static final String get_Notification_Waiting_name = "waiting";
  public static final int get_Notification_Performance_count = 5;

  /**
   * Metric and column names repeated literally in getSessions, which takes the key value itself as
   * a bind.
   */
  public static final String get_Sessions_metric_name = "Repository_sessions";
  public static final String get_Sessions_column_name = "sessionCount";
  public static final String get_Sessions_key_name = "omsName";
  


  /**
   * Metric name repeated literally in getNotifMethods and getNotifMethodsHourly; one of the four
   * column names below is what those queries take as their single bind value.
   */
  public static final String get_Notif_Methods_metric_name = "Notification_Method_Performance";
  public static final String get_Notif_Methods_column1_name = "notifications_queued";
  public static final String get_Notif_Methods_column2_name = "delivery_time";
  public static final String get_Notif_Methods_column3_name = "total_delivery_time";
  public static final String get_Notif_Methods_column4_name = "notification_backlog";
  public static final String get_Notif_Methods_key_name = "method_type";
  /**
   * These four keys correspond to the LIKE prefixes 'EMAIL%', 'OSCMD%', 'PLSQL%' and 'SNMP%' in
   * the notification method charts, which accept any key_value starting with them.
   */
  public static final String get_Notif_Methods_email_key = "EMAIL";
  public static final String get_Notif_Methods_oscmd_key = "OSCMD";
  public static final String get_Notif_Methods_plsql_key = "PLSQL";
  public static final String get_Notif_Methods_snmp_key = "SNMP";
  public static final String get_chronos_run_metric = "chronos_run";


  // OC4J specific
  public static final String get_UI_Load_metric_name = "oc4j_servlet_delta_rollup";
  /**
   * Same metric name and column as the fixed filter inside getUILoad.
   */
  public static final String get_UI_Load_column_name = "service.deltaCompleted";
   /**
    * Three names joined by semicolons; getUILoad filters a three-part composite key through
    * key_part1_value to key_part3_value.
    */
   public static final String get_UI_Load_key_name = "name;oc4j_web_module;oc4j_ear";

  // Webcache queries

  public static final String get_agent_websites = 
   "SELECT NVL(a.target_name,'None') website_name, "+  
   "   NVL(a.display_name,'None') website_display_name, "+ 
   "   NVL(b.target_name,'None') webcache_name, "+ 
   "   NVL(b.display_name,'None') webcache_display_name "+ 
   "   FROM mgmt_targets a, "+ 
   "     mgmt_targets b, "+ 
   "     mgmt_targets c, "+ 
   "     mgmt_target_assocs d, "+ 
   "     mgmt_target_assoc_defs def "+ 
   "   WHERE a.target_type = 'website' "+ 
   "    AND b.target_type = 'oracle_webcache' "+ 
   "    AND c.target_name = ?  "+ 
   "    AND c.target_type = 'oracle_emd' "+ 
   "    AND b.emd_url = c.emd_url "+ 
   "     AND d.source_target_guid = a.target_guid "+ 
   "     AND d.assoc_target_guid = b.target_guid "+ 
   "     AND def.assoc_guid = d.assoc_guid "+ 
   "     AND def.assoc_def_name = 'contains' "+ 
   "     AND def.scope_target_type = ' ' " + 
   "     ORDER BY b.target_name ";


  /**
   * Starting from one bound website name, finds the oracle_webcache targets that the website
   * 'contains' through mgmt_target_assocs, together with the agent on the same emd_url.
   * get_agent_websites just above runs the association the other way, from a bound agent name to
   * the websites that contain that agent's webcaches. In all three association queries,
   * def.scope_target_type = ' ' selects definitions stored with a single-space scope, and results
   * are sorted by b.target_name.
   */
  public static final String get_webSite_webcaches = 
    "SELECT NVL(a.target_name,'None') agent_name, "+   
    "   NVL(a.display_name,'None') agent_display_name, "+  
    "   NVL(b.target_name,'None') webcache_name, "+  
    "   NVL(b.display_name,'None') webcache_display_name "+  
    "   FROM mgmt_targets a, "+  
    "     mgmt_targets b, "+  
    "     mgmt_targets c, "+  
    "     mgmt_target_assocs d, "+  
    "     mgmt_target_assoc_defs def "+  
    "   WHERE a.target_type = 'oracle_emd' "+  
    "    AND b.target_type = 'oracle_webcache' "+  
    "    AND c.target_name = ?  "+  
    "    AND c.target_type = 'website' "+  
    "    AND a.emd_url = c.emd_url "+  
    "    AND b.emd_url = c.emd_url "+  
    "     AND d.source_target_guid = c.target_guid "+  
    "     AND d.assoc_target_guid = b.target_guid "+  
    "     AND def.assoc_guid = d.assoc_guid "+  
    "     AND def.assoc_def_name = 'contains' "+  
    "     AND def.scope_target_type = ' ' " + 
    "     ORDER BY b.target_name ";


  /**
   * Reverse of get_webSite_webcaches: binds a webcache name and returns the websites that contain
   * it, plus the agents sharing its emd_url; several matching agents or websites multiply the
   * rows.
   */
  public static final String get_webCache_websites = 
    "SELECT NVL(a.target_name,'None') agent_name, "+   
    "   NVL(a.display_name,'None') agent_display_name, "+  
    "   NVL(b.target_name,'None') website_name, "+  
    "   NVL(b.display_name,'None') website_display_name "+  
    "   FROM mgmt_targets a, "+  
    "     mgmt_targets b, "+  
    "     mgmt_targets c, "+  
    "     mgmt_target_assocs d, "+  
    "     mgmt_target_assoc_defs def "+  
    "   WHERE a.target_type = 'oracle_emd' "+  
    "    AND b.target_type = 'website' "+  
    "    AND c.target_name = ?  "+  
    "    AND c.target_type = 'oracle_webcache' "+  
    "    AND a.emd_url = c.emd_url "+  
    "    AND b.emd_url = c.emd_url "+  
    "     AND d.source_target_guid = b.target_guid "+  
    "     AND d.assoc_target_guid = c.target_guid "+  
    "     AND def.assoc_guid = d.assoc_guid "+  
    "     AND def.assoc_def_name = 'contains' "+  
    "     AND def.scope_target_type = ' ' " + 
    "     ORDER BY b.target_name ";

  // OMS specific
    public static final String get_oms_host_and_oc4j =
    "SELECT NVL(a.target_name,'None') host, " + 
     "     NVL(b.target_name,'None') oc4j, " + 
     "     NVL(d.composite_target_name, 'None') ias " +
     "   FROM mgmt_targets a, " +
     "     mgmt_targets b, " +
     "     mgmt_target_properties c, " +
     "     mgmt_target_memberships d " +
     "   WHERE a.target_type = 'host' " + 
     "     AND b.target_type = 'oc4j' " + 
     "     AND b.target_name like '%OC4J_EM' " + 
     "     AND c.target_guid = b.target_guid " + 
     "     AND c.property_name = 'HTTPMachine' " + 
     "     AND SUBSTR(?, 1, NVL(NULLIF(INSTR(?, '.'),0)-1,length(?))) " + 
     "          = SUBSTR(a.host_name, 1, NVL(NULLIF(INSTR(a.host_name, '.'),0)-1,length(a.host_name))) " + 
     "     AND SUBSTR(?, 1, NVL(NULLIF(INSTR(?, '.'),0)-1,length(?))) " + 
     "          = SUBSTR(c.property_value, 1, NVL(NULLIF(INSTR(c.property_value, '.'),0)-1,length(c.property_value))) " + 
     "     ANd d.member_target_guid = b.target_guid ";



  /**
   * Hour buckets over the last seven days of LOADER RECORDS totals; the to_date(to_char(time,
   * 'DD-MON-YY HH24')) round trip drops minutes and seconds. The columns are record count,
   * duration per record, and summed duration divided by 1000. Rows with value 0 or less are
   * excluded, so sum(value) is positive in every bucket and the division cannot divide by zero.
   * Example: two rows in one hour with values 100 and 300 and durations 2000 and 6000 give 400,
   * 8000/400 = 20 and 8000/1000 = 8.
   */
  public static final String getLoaderJobByHour = 
    "select to_date(to_char(time, 'DD-MON-YY HH24'),'DD-MON-YY HH24'), "+
    " sum(value), "+
    " sum(duration)/sum(value), "+
    " sum(duration)/1000  "+
    " from mgmt_system_performance_log where value > 0 "+
    " AND time>=(SYSDATE-7) "+
    " AND job_name='LOADER' "+
    " AND is_total='Y' "+
    " AND name='RECORDS' "+
    " group by to_date(to_char(time, 'DD-MON-YY HH24'),'DD-MON-YY HH24')";



 // String Buffers for Charting queries

 public static final String getLoaderBacklog = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'Management_Servlet_Status' "+
   "  AND  m.metric_column = 'load_backlog') a, "+
   " mgmt_metrics_raw b "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " AND b.key_value > a.key_value "+
   " AND b.collection_timestamp > a.timestamp "+
   " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
   " ORDER BY 1";



 /**
  * Same per-minute backlog chart as getLoaderBacklog above, limited to one bound key_value. The
  * inline view pairs each oracle_emrep target with its Management_Servlet_Status load_backlog
  * metric and supplies a constant ' ' key and SYSDATE-1, so only samples from the last 24 hours
  * whose key sorts above a single space are kept. Samples are truncated to the minute and summed;
  * for example, values 3 and 4 collected at 10:05:17 and 10:05:42 give one row for 10:05 holding
  * 7.
  */
 public static final String getLoaderBacklogSingle = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type   = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type   = t.target_type "+
   "   AND  m.metric_name   = 'Management_Servlet_Status' "+
   "  AND  m.metric_column = 'load_backlog') a, "+
   " mgmt_metrics_raw b "+
   " WHERE  b.target_guid   = a.target_guid "+
   " AND b.metric_guid   = a.metric_guid "+
   " and b.key_value = ? "+
   " AND b.key_value > a.key_value "+
   " AND b.collection_timestamp > a.timestamp "+
   " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
   " ORDER BY 1";



 /**
  * Same shape as the backlog charts, but over Notification_Performance 'waiting' and with no
  * key_value filter, so the samples of every key in a minute are added together. Minutes with no
  * samples produce no row.
  */
 public static final String getNotifBacklog = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'Notification_Performance' "+
   "  AND  m.metric_column = 'waiting') a, "+
   " mgmt_metrics_raw b "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " AND b.collection_timestamp > a.timestamp "+
   " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
   " ORDER BY 1";

 /**
  * Charts the per-minute sum of DBMS_Job_Status jobthroughput for the 'Notification Check' key
  * over the last 24 hours; the pattern has no wildcard, so LIKE compares for equality here.
  */
 public static final String getSeverities = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'DBMS_Job_Status' "+
   "  AND  m.metric_column = 'jobthroughput') a, "+
   " mgmt_metrics_raw b "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " AND b.key_value like 'Notification Check'  "+
   " AND b.collection_timestamp > a.timestamp "+
   " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
   " ORDER BY 1";



 /**
  * Hourly rather than per-minute. It binds one oc4j target name and keeps servlet deltas whose
  * composite key resolves through mgmt_metrics_composite_keys to the parts 'console', 'em', 'em'.
  * The UNION adds a zero row at the hour 24 hours ago, so the chart has at least one row even with
  * no samples; ORDER BY 1 sorts the combined set by time.
  */
 public static final String getUILoad = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'HH'), SUM(b.value) value "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oc4j' "+
   "   AND  t.target_name = ? "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'oc4j_servlet_delta_rollup' "+
   "  AND  m.metric_column = 'service.deltaCompleted') a, "+
   " mgmt_metrics_raw b, "+
   " mgmt_metrics_composite_keys c "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " AND b.collection_timestamp > a.timestamp "+
   " AND c.key_part1_value='console' "+
   " AND c.key_part2_value='em' "+
   " AND c.key_part3_value='em' "+
   " AND c.composite_key=b.key_value "+
   " GROUP BY TRUNC(b.collection_timestamp,'HH') "+
   " UNION "+
   "   (SELECT TRUNC(SYSDATE-1,'HH'),0 FROM DUAL) "+
   " ORDER BY 1";



 /**
  * Binds one metric_column, one of the get_Notif_Methods_column*_name values, and returns
  * per-minute sums for the four method types side by side. Each of b, c, d and e is a separate
  * scan of mgmt_metrics_raw, restricted by its key prefix and by the last 24 hours. Grouping uses
  * all four truncated minutes, not only b's, so the first column alone may repeat across rows.
  */
 public static final String getNotifMethods = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'MI'), "+
   "   SUM(b.value) emailvalue, "+
   "   SUM(c.value) oscmdvalue, "+
   "   SUM(d.value) plsqlvalue, "+
   "   SUM(e.value) snmpvalue "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'Notification_Method_Performance' "+
   "   AND  m.metric_column = ?) a, "+
   " mgmt_metrics_raw b, "+
   " mgmt_metrics_raw c, "+
   " mgmt_metrics_raw d, "+
   " mgmt_metrics_raw e "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " AND c.metric_guid = a.metric_guid "+
   " AND d.metric_guid = a.metric_guid "+
   " AND e.metric_guid = a.metric_guid "+
   " AND b.key_value like 'EMAIL%' "+
   " AND c.key_value like 'OSCMD%' "+
   " AND d.key_value like 'PLSQL%' "+
   " AND e.key_value like 'SNMP%' "+
   " AND b.collection_timestamp > a.timestamp "+
   " AND c.collection_timestamp > a.timestamp "+
   " AND d.collection_timestamp > a.timestamp "+
   " AND e.collection_timestamp > a.timestamp "+
   " GROUP BY "+
   "    TRUNC(b.collection_timestamp,'MI'), "+
   "    TRUNC(c.collection_timestamp,'MI'), "+
   "    TRUNC(d.collection_timestamp,'MI'), "+
   "    TRUNC(e.collection_timestamp,'MI') "+
   " ORDER BY 1";

 /**
  * Hourly twin of getNotifMethods: the same joins and bind, with TRUNC to 'HH' in both the select
  * list and the GROUP BY, so an edit to one needs mirroring in the other.
  */
 public static final String getNotifMethodsHourly = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'HH'), "+
   "   SUM(b.value) emailvalue, "+
   "   SUM(c.value) oscmdvalue, "+
   "   SUM(d.value) plsqlvalue, "+
   "   SUM(e.value) snmpvalue "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'Notification_Method_Performance' "+
   "   AND  m.metric_column = ?) a, "+
   " mgmt_metrics_raw b, "+
   " mgmt_metrics_raw c, "+
   " mgmt_metrics_raw d, "+
   " mgmt_metrics_raw e "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " AND c.metric_guid = a.metric_guid "+
   " AND d.metric_guid = a.metric_guid "+
   " AND e.metric_guid = a.metric_guid "+
   " AND b.key_value like 'EMAIL%' "+
   " AND c.key_value like 'OSCMD%' "+
   " AND d.key_value like 'PLSQL%' "+
   " AND e.key_value like 'SNMP%' "+
   " AND b.collection_timestamp > a.timestamp "+
   " AND c.collection_timestamp > a.timestamp "+
   " AND d.collection_timestamp > a.timestamp "+
   " AND e.collection_timestamp > a.timestamp "+
   " GROUP BY "+
   "    TRUNC(b.collection_timestamp,'HH'), "+
   "    TRUNC(c.collection_timestamp,'HH'), "+
   "    TRUNC(d.collection_timestamp,'HH'), "+
   "    TRUNC(e.collection_timestamp,'HH') "+
   " ORDER BY 1";



 /**
  * Per-minute sums of Repository_sessions sessionCount for one bound key_value over the last 24
  * hours, in the shape of getLoaderBacklogSingle. As in getUILoad, a UNION adds a zero row at the
  * minute 24 hours ago, so the result is never empty.
  */
 public static final String getSessions = 
   "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+
   " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+
   " FROM "+
   "  (SELECT /*+ ORDERED USE_NL(m) */ "+
   "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp "+
   "   FROM   mgmt_targets t, mgmt_metrics m "+
   "   WHERE  t.target_type  = 'oracle_emrep' "+
   "   AND  t.type_meta_ver = m.type_meta_ver "+
   "   AND  m.target_type = t.target_type "+
   "   AND  m.metric_name = 'Repository_sessions' "+
   "  AND  m.metric_column = 'sessionCount') a, "+
   " mgmt_metrics_raw b "+
   " WHERE  b.target_guid = a.target_guid "+
   " AND b.metric_guid = a.metric_guid "+
   " and b.key_value = ? "+
   " AND b.key_value > a.key_value "+
   " AND b.collection_timestamp > a.timestamp "+
   " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
   " UNION "+
   "   (SELECT TRUNC(SYSDATE-1,'MI'),0 FROM DUAL) "+
   " ORDER BY 1";




 /**
  * Distinct non-null host_url values that have a TIMESTAMP row in mgmt_oms_parameters, in the same
  * form that getOMSErrors and deleteOMS bind as host_url.
  */
 public static final String get_omss = 
   "SELECT DISTINCT host_url FROM mgmt_oms_parameters where name='TIMESTAMP' " + 
   " AND host_url IS NOT NULL ";


 /**
  * Binds the target type, then the metric name. Thresholds join on both metric and target GUID,
  * while mgmt_current_severity is outer-joined on metric_guid only; when no severity row matches,
  * the last column is 15.
  */
 public static final String get_thresholds = 
   "SELECT met.metric_column, thr.key_value, "+
   "  thr.critical_threshold, thr.warning_threshold, "+
   "  thr.num_occurences, thr.num_criticals, thr.num_warnings, "+
   "  thr.critical_operator, thr.warning_operator, NVL(c.severity_code, 15) "+
   "FROM mgmt_metrics met, mgmt_targets tgt, "+
   "  mgmt_metric_thresholds thr, mgmt_current_severity c"+
   " WHERE tgt.target_type= ? "+
   "  AND met.metric_name = ? "+
   "  AND tgt.target_type = met.target_type "+
   "  AND met.metric_guid = thr.metric_guid "+
   "  AND tgt.target_guid = thr.target_guid "+
   "  AND c.metric_guid(+) = met.metric_guid "+
   "  AND met.type_meta_ver = tgt.type_meta_ver "+
   "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')"+
   "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')"+
   "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')"+
   "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')"+
   "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";


  /**
   * Two UNION branches over deleted targets. The first matches each deleted target's emd_url to an
   * agent target (b for its name, d for its availability) and maps CURRENT_STATUS 1 to 'UP' and
   * any other value to 'DOWN'. The second returns targets whose emd_url belongs to no oracle_emd
   * target, reported as 'DOWN' with agent name 'Unknown'. UNION removes identical rows, and the
   * final ORDER BY target_name sorts the combined result.
   */
  public static final String getDeletedTargets =
" SELECT DECODE(c.CURRENT_STATUS,1,'UP','DOWN') agent_status, "+
  "  a.target_name, "+
  "  a.target_type, "+
  "  a.emd_url, "+
  "  a.delete_request_time, "+
  "  a.delete_complete_time, "+
  "  a.last_updated_time, " +
  "   NVL(b.target_name,'Unknown') "+
  "FROM mgmt_targets_delete a, "+
  "  mgmt_targets b, "+
  "  mgmt_current_availability c, "+
  "  mgmt_targets d "+
  "WHERE  b.target_type(+) = 'oracle_emd' "+
  "AND d.target_type(+) = 'oracle_emd' "+
  "AND c.target_guid = d.target_guid "+
  " AND a.emd_url = b.emd_url(+) " +
  " AND a.emd_url = d.emd_url(+)" +

" UNION "+
  " SELECT 'DOWN' agent_status, "+
  " a.target_name, "+
  " a.target_type, "+
  " a.emd_url, "+
  " a.delete_request_time, "+
  " a.delete_complete_time, "+
  " a.last_updated_time, "+
  " 'Unknown' "+
  "FROM mgmt_targets_delete a, "+
  "  mgmt_targets b "+
  "WHERE a.emd_url NOT IN "+
  "  (SELECT emd_url FROM mgmt_targets "+
  "   WHERE target_type='oracle_emd') "+
  "ORDER BY target_name";

}
