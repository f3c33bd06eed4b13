/*
 * Holds the SQL queries and PL/SQL blocks that read and change metric baselines, their statistics
 * and their thresholds. Each command is a string constant, or a method for the two variable-length
 * blocks, paired with integer constants. An IN_ constant gives the 1-based JDBC bind index of a
 * placeholder. A COL_ or OUT_ constant gives either the position of a result-set or ref-cursor
 * column, or the bind index of an output placeholder, depending on the command. Callers prepare
 * the CMD_ text, bind inputs at the IN_ indexes, run it, and read results at the matching
 * positions. The constants and the SQL text must be kept in step by hand.
 */
package oracle.sysman.eml.metrics.bsln.model;

/**
 * Every static String here is assembled by StringBuffer chains once, during class initialization,
 * so the text is fixed for the life of the class.
 */
public final class EmBaselineSQLList
{
  /* List metric IDs for given type. */
  public static final int IN_LOADRESOURCEIDS_TARGETTYPE = 1;
  /**
   * Result columns are numbered in SELECT order, so DEFAULT reads column_label, the fourth
   * selected column, and NLSID reads column_label_nlsid.
   */
  public static final int COL_LOADRESOURCEIDS_NAME      = 1;
  public static final int COL_LOADRESOURCEIDS_COLUMN    = 2;
  public static final int COL_LOADRESOURCEIDS_NLSID     = 3;
  public static final int COL_LOADRESOURCEIDS_DEFAULT   = 4;

  /**
   * The single placeholder is the target type; DISTINCT collapses rows that repeat the same name,
   * column and label pair.
   */
  public static final String CMD_LOADRESOURCEIDS =
    new StringBuffer( "SELECT DISTINCT metric_name, metric_column, " )
      .append( "column_label_nlsid, column_label " )
      .append( "FROM mgmt_metrics " )
      .append( "WHERE target_type = ?" ).toString();

  /* Check whether targets can be baselined. */
  public static final int IN_ISBASELINEABLE_TARGETNAME = 1;
  /**
   * The name and type are assigned to PL/SQL variables in the declare section, so each is bound
   * once but read by both lookups.
   */
  public static final int IN_ISBASELINEABLE_TARGETTYPE = 2;
  /**
   * Index 3 is the final "? :=" assignment, so it must be registered as an output parameter on a
   * callable statement; it receives a property value, or the literal 'false'.
   */
  public static final int   OUT_ISBASELINEABLE_YES        = 3;
  /**
   * MAX without GROUP BY always yields one row, so SELECT INTO never raises no_data_found here. A
   * missing property gives null, which triggers the fallback to the type-level property and then
   * 'false'. For example, no target-level row plus a type-level 'true' returns 'true'.
   */
  public static final String CMD_ISBASELINEABLE =
    new StringBuffer( "declare " )
      .append( "l_target_name mgmt_targets.target_name%type := ?; " )
      .append( "l_target_type mgmt_targets.target_type%type := ?; " )
      .append( "l_is_baselineable mgmt_target_properties.property_value%type := null; " )
      .append( "begin " )
      .append( "select max(p.property_value) is_baselineable " )
      .append( "into l_is_baselineable " )
      .append( "from mgmt_targets t, mgmt_target_properties p " )
      .append( "where t.target_name = l_target_name " )
      .append( "and t.target_type = l_target_type " )
      .append( "and p.target_guid = t.target_guid " )
      .append( "and p.property_name = 'IsBaselineable'; " )
      .append( "if l_is_baselineable is null then " )
      .append( "select max(p.property_value) is_baselineable " )
      .append( "into l_is_baselineable " )
      .append( "from mgmt_type_properties p " )
      .append( "where p.target_type = l_target_type " )
      .append( "and p.property_name = 'IsBaselineable'; " )
      .append( "end if; " )
      .append( "if l_is_baselineable is null then " )
      .append( "l_is_baselineable := 'false'; " )
      .append( "end if; " )
      .append( "? := l_is_baselineable; " )
      .append( "end;" ).toString();

  /* Check user privileges on targets. */
  public static final int IN_CHECKPRIVS_TARGETNAME = 1;
  /**
   * Inputs fill target_name_in and target_type_in in order; they are passed by name to the
   * procedure, so only the placeholder order matters here.
   */
  public static final int IN_CHECKPRIVS_TARGETTYPE = 2;
  /**
   * Third placeholder, bound to result_out of the procedure call, so it must be registered as an
   * output parameter.
   */
  public static final int    OUT_CHECKPRIVS_VALID = 3;
  /**
   * Wrapped in begin/end so the procedure call can run through a callable statement with its
   * output placeholder.
   */
  public static final String CMD_CHECKPRIVS =
    new StringBuffer( "begin " )
      .append( "emd_mntr_baseline.is_valid_target(target_name_in => ?, " )
      .append( "target_type_in => ?, " )
      .append( "result_out => ?); " )
      .append( "end;" ).toString();

  /* Load a single baseline. */
  public static final int IN_LOAD_TARGETNAME = 1;
  /**
   * The third input is the baseline name, matched against b.name for the target resolved from the
   * first two inputs.
   */
  public static final int IN_LOAD_TARGETTYPE = 2;
  public static final int IN_LOAD_NAME       = 3;
  /**
   * The OUT_LOAD_ values are result-set column positions of the SELECT, not bind indexes;
   * SUBDIVIDEDBY reads b.subinterval_key.
   */
  public static final int OUT_LOAD_GUID               = 1;
  public static final int OUT_LOAD_SUBDIVIDEDBY       = 2;
  public static final int OUT_LOAD_TYPE               = 3;
  public static final int OUT_LOAD_INTERVALBEGIN      = 4;
  public static final int OUT_LOAD_INTERVALEND        = 5;
  public static final int OUT_LOAD_INTERVALDAYS       = 6;
  public static final int OUT_LOAD_STATUS             = 7;
  /**
   * The three tables are inner-joined, so a baseline with no row in mgmt_bsln_intervals, or an
   * unmatched name or target, returns an empty result set rather than nulls.
   */
  public static final String CMD_LOAD =
    new StringBuffer( "select b.bsln_guid, " )
      .append( "b.subinterval_key, b.type, " )
      .append( "i.interval_begin, i.interval_end, i.interval_days, " )
      .append( "b.status " )
      .append( "from mgmt_targets t, mgmt_bsln_baselines b, mgmt_bsln_intervals i " )
      .append( "where t.target_name = ? " )
      .append( "and t.target_type = ? " )
      .append( "and b.target_uid = mgmt_bsln.target_uid(t.target_guid) " )
      .append( "and b.name = ? " )
      .append( "and i.bsln_guid = b.bsln_guid" ).toString();

  /* List all static baselines. */
  public static final int IN_LOADALL_TARGETNAME = 1;
  /**
   * Both inputs pick the target; the rows come from every static baseline of it.
   */
  public static final int IN_LOADALL_TARGETTYPE = 2;
  public static final int COL_LOADALL_NAME             = 1;
  public static final int COL_LOADALL_GUID             = 2;
  public static final int COL_LOADALL_SUBINTERVALKEY   = 3;
  public static final int COL_LOADALL_INTERVALBEGIN    = 4;
  public static final int COL_LOADALL_INTERVALEND      = 5;
  /**
   * The query selects the literal 0 in this position, so INTERVALDAYS always reads 0 for these
   * rows.
   */
  public static final int COL_LOADALL_INTERVALDAYS     = 6;
  public static final int COL_LOADALL_STATUS           = 7;
  /**
   * Only type 'S' baselines are returned, sorted by name; each row's guid and interval come from
   * the same joins as CMD_LOAD.
   */
  public static final String CMD_LOADALL =
    new StringBuffer( "select b.name, " )
      .append( "b.bsln_guid, " )
      .append( "b.subinterval_key, " )
      .append( "i.interval_begin, i.interval_end, 0, " )
      .append( "b.status " )
      .append( "from mgmt_targets t, mgmt_bsln_baselines b, mgmt_bsln_intervals i " )
      .append( "where t.target_name = ? " )
      .append( "and t.target_type = ? " )
      .append( "and b.target_uid = mgmt_bsln.target_uid(t.target_guid) " )
      .append( "and b.type = 'S' and i.bsln_guid = b.bsln_guid " )
      .append( "order by b.name" ).toString();

  /* List all data sources of a target. */
  public static final int IN_LOADALL_DATASRCS_TARGETNAME = 1;
  public static final int IN_LOADALL_DATASRCS_TARGETTYPE = 2;
  /**
   * Position of the single selected column, datasource_guid, in each result row.
   */
  public static final int OUT_LOADALL_DATASRCS_GUID = 1;
  /**
   * Returns one row per data source whose target_uid matches the target; no matching target gives
   * an empty result.
   */
  public static final String CMD_LOADALL_DATASRCS =
    new StringBuffer( "select ds.datasource_guid " )
      .append( "from mgmt_targets t, mgmt_bsln_datasources ds " )
      .append( "where t.target_name = ? and t.target_type = ? " )
      .append( "and ds.target_uid = mgmt_bsln.target_uid(t.target_guid)" )
      .toString();

  /* Register or deregister data sources. */
  public static final int IN_REGISTER_DATASRCS_TARGETNAME  = 1;
  /**
   * IN_REGISTER_DATASRCS_ONCE is a count, not an index: two leading placeholders, name and type,
   * precede the per-data-source groups.
   */
  public static final int IN_REGISTER_DATASRCS_TARGETTYPE  = 2;
  public static final int IN_REGISTER_DATASRCS_ONCE       = 2;
  /**
   * These three are offsets within one data source's group of placeholders, in the order metric
   * name, metric column, key value.
   */
  public static final int IN_REGISTER_DATASRCS_METRICNAME  = 1;
  public static final int IN_REGISTER_DATASRCS_METRICCOLUMN = 2;
  public static final int IN_REGISTER_DATASRCS_KEY         = 3;
  /**
   * Each data source adds three placeholders. Data source i (from 0) with offset f binds at ONCE +
   * i * REPEATING + f. For example, the key of the second data source (i = 1) binds at 2 + 3 + 3 =
   * 8.
   */
  public static final int IN_REGISTER_DATASRCS_REPEATING  = 3;
  /**
   * Builds one anonymous block that registers, or when register is false deregisters, dataSrcC
   * data sources of a single target. It appends one fixed header, dataSrcC identical statement
   * groups, and a closing end. With dataSrcC of 0 the block only looks up the target guid. A
   * negative count behaves the same as 0.
   */
  public static final String CMD_REGISTER_DATASRCS( int dataSrcC, boolean register )
  {
    // SELECT INTO on the target raises no_data_found if the name and type match no row, which
    // aborts the whole block before any data source is touched.
    StringBuffer cmd = new StringBuffer( "declare " )
        .append( "l_target_name mgmt_targets.target_name%type := ?; " )
        .append( "l_target_type mgmt_targets.target_type%type := ?; " )
        .append( "l_target_guid mgmt_targets.target_guid%type; " )
        .append( "l_metric_guid mgmt_metrics.metric_guid%type; " )
        .append( "begin " )
        .append( "select target_guid into l_target_guid " )
        .append( "from mgmt_targets " )
        .append( "where target_name = l_target_name " )
        .append( "and target_type = l_target_type; " );

    // Groups are appended in index order, so bind positions follow the caller's data-source order
    // directly.
    for( int dataSrcI = 0; dataSrcI < dataSrcC; dataSrcI++ )
    {
      // rownum = 1 keeps the SELECT INTO at one row when several metric rows match; no match still
      // raises no_data_found and stops the block at that data source.
      cmd.append( "select metric_guid into l_metric_guid " )
        .append( "from mgmt_metrics " )
        .append( "where target_type = l_target_type " )
        .append( "and metric_name = ? " )
        .append( "and metric_column = ? " )
        .append( "and rownum = 1; " )
        .append( "mgmt_bsln." )
        .append( register ? "register_datasource" : "deregister_datasource" )
        .append( "(target_guid_in => l_target_guid, " )
        .append( "metric_guid_in => l_metric_guid, " )
        .append( "key_value_in => ?); " );
    }

    // Closes the block; it contains no commit statement.
    return cmd.append( "end;" ).toString();
  }

  /* Test registered metrics. */
  public static final int IN_TESTREGISTERED_TARGETNAME    = 1;
  /**
   * Placeholder order in the text is name, type, the "open ? for" cursor, then the days argument,
   * which is why INTERVALDAYS is 4 and the cursor output is 3.
   */
  public static final int IN_TESTREGISTERED_TARGETTYPE    = 2;
  public static final int IN_TESTREGISTERED_INTERVALDAYS  = 4;
  /**
   * Bind index of the ref cursor, which must be registered as a cursor output; its columns are, in
   * order, the data source guid, the subinterval code and fifteen statistics.
   */
  public static final int OUT_TESTREGISTERED_ASSESSMENTS = 3;
  /**
   * The target guid is passed to the table function as a hex string via rawtohex; an unknown
   * target raises no_data_found before the cursor is opened.
   */
  public static final String CMD_TESTREGISTERED =
    new StringBuffer( "declare " )
      .append( "l_target_guid mgmt_targets.target_guid%type; " )
      .append( "begin " )
      .append( "select target_guid " )
      .append( "into l_target_guid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "open ? for " )
      .append( "select datasource_guid, " )
      .append( "subinterval_code, " )
      .append( "sample_count, " )
      .append( "minimum, average, sdev, maximum, " )
      .append( "pctile_25, pctile_50, pctile_75, " )
      .append( "pctile_90, pctile_95, est_pctile_99, " )
      .append( "est_sample_count, " )
      .append( "est_fit_quality, est_pctile_999, est_pctile_9999 " )
      .append( "from table(mgmt_bsln_internal.test_registered_metrics_em(" )
      .append( "rawtohex(l_target_guid), ?)); " )
      .append( "end;" ).toString();

  /* Assess arbitrary metrics. */
  public static final int IN_TESTUNREGISTERED_METRICS      = 1;
  public static final int IN_TESTUNREGISTERED_INTERVALDAYS = 2;
  public static final int OUT_TESTUNREGISTERED_ASSESSMENTS = 2;
  /**
   * A plain SELECT over a table function with two placeholders, metrics then interval days; its
   * columns follow the same order as the CMD_TESTREGISTERED cursor.
   */
  public static final String CMD_TESTUNREGISTERED =
    new StringBuffer( "select datasource_guid, " )
      .append( "subinterval_code, " )
      .append( "sample_count, " )
      .append( "minimum, average, sdev, maximum, " )
      .append( "pctile_25, pctile_50, pctile_75, " )
      .append( "pctile_90, pctile_95, est_pctile_99, " )
      .append( "est_sample_count, " )
      .append( "est_fit_quality, est_pctile_999, est_pctile_9999 " )
      .append( "from table(mgmt_bsln_internal.test_metrics_em(" )
      .append( "?, ?))").toString();

  /* Load data for metric trending. */
  public static final int IN_DATASOURCE_TRENDS_TARGETNAME     = 1;
  public static final int IN_DATASOURCE_TRENDS_TARGETTYPE     = 2;
  /**
   * The name placeholder sits in the WHERE clause after the four INTO outputs (indexes 3 to 6), so
   * inputs and outputs interleave: 1 and 2 are inputs, 3 to 6 are outputs, 7 is an input, and 8 to
   * 10 are outputs.
   */
  public static final int IN_DATASOURCE_TRENDS_NAME           = 7;
  /**
   * Indexes 11 and 12 bound the obs_time BETWEEN test, so both ends of the range are inclusive.
   */
  public static final int IN_DATASOURCE_TRENDS_INTERVALBEGIN  = 11;
  public static final int IN_DATASOURCE_TRENDS_INTERVALEND    = 12;
  public static final int OUT_DATASOURCE_TRENDS_TYPE          = 3;
  public static final int OUT_DATASOURCE_TRENDS_INTERVALBEGIN = 4;
  public static final int OUT_DATASOURCE_TRENDS_INTERVALEND   = 5;
  public static final int OUT_DATASOURCE_TRENDS_INTERVALDAYS  = 6;
  public static final int OUT_DATASOURCE_TRENDS_GUID          = 8;
  public static final int OUT_DATASOURCE_TRENDS_SUBDIVIDEDBY  = 9;
  /**
   * Bind index of the raw-values ref cursor; its columns are read with the OUT_DATASOURCE_VALUES_
   * positions below.
   */
  public static final int OUT_DATASOURCE_TRENDS_VALUES        = 10;
  public static final int OUT_DATASOURCE_TRENDS_STATISTICS    = 13;
  /**
   * Values cursor columns: the hex data source guid, the observed value, the observation time, and
   * the subinterval code cast to a string for that time.
   */
  public static final int OUT_DATASOURCE_VALUES_GUID    = 1;
  public static final int OUT_DATASOURCE_VALUES_VALUE   = 2;
  public static final int OUT_DATASOURCE_VALUES_TIME    = 3;
  public static final int OUT_DATASOURCE_VALUES_SUBCODE = 4;
  /**
   * Statistics cursor columns, from the hex data source guid through the two extreme percentiles;
   * PCT999 and PCT9999 read -1 where the stored value is null.
   */
  public static final int OUT_DATASOURCE_STATISTICS_GUID         = 1;
  public static final int OUT_DATASOURCE_STATISTICS_SUBCODE      = 2;
  public static final int OUT_DATASOURCE_STATISTICS_SAMPLES      = 3;
  public static final int OUT_DATASOURCE_STATISTICS_MIN          = 4;
  public static final int OUT_DATASOURCE_STATISTICS_AVG          = 5;
  public static final int OUT_DATASOURCE_STATISTICS_STDDEV       = 6;
  public static final int OUT_DATASOURCE_STATISTICS_MAX          = 7;
  public static final int OUT_DATASOURCE_STATISTICS_PCT25        = 8;
  public static final int OUT_DATASOURCE_STATISTICS_PCT50        = 9;
  public static final int OUT_DATASOURCE_STATISTICS_PCT75        = 10;
  public static final int OUT_DATASOURCE_STATISTICS_PCT90        = 11;
  public static final int OUT_DATASOURCE_STATISTICS_PCT95        = 12;
  public static final int OUT_DATASOURCE_STATISTICS_PCT99        = 13;
  public static final int OUT_DATASOURCE_STATISTICS_TAILSAMPLES = 14;
  public static final int OUT_DATASOURCE_STATISTICS_FIT          = 15;
  public static final int OUT_DATASOURCE_STATISTICS_PCT999       = 16;
  public static final int OUT_DATASOURCE_STATISTICS_PCT9999      = 17;
  /**
   * One block fetches the baseline header into outputs, then opens two cursors over the same
   * resolved baseline and target. The values cursor is ordered by obs_time. The statistics cursor
   * outer-joins statistics onto every EM data source of the target, so a data source without
   * statistics still yields a row, with null counts and -1 in the last two columns.
   */
  public static final String CMD_DATASOURCE_TRENDS =
    new StringBuffer( "declare " )
      .append( "l_target_name varchar2(64) := ?; " )
      .append( "l_target_type varchar2(64) := ?; " )
      .append( "l_bsln_guid mgmt_bsln_baselines.bsln_guid%type; " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "l_subinterval_key mgmt_bsln_baselines.subinterval_key%type; " )
      .append( "begin " )
      .append( "select b.bsln_guid, b.target_uid, b.subinterval_key, b.type, " )
      .append( "i.interval_begin, i.interval_end, i.interval_days " )
      .append( "into l_bsln_guid, l_target_uid, l_subinterval_key, ?, " )
      .append( "?, ?, ? " )
      .append( "from mgmt_targets t, " )
      .append( "mgmt_bsln_baselines b, " )
      .append( "mgmt_bsln_intervals i " )
      .append( "where b.name = ? " )
      .append( "and t.target_name = l_target_name " )
      .append( "and t.target_type = l_target_type " )
      .append( "and b.target_uid = mgmt_bsln.target_uid(t.target_guid) " )
      .append( "and i.bsln_guid = b.bsln_guid; " )
      .append( "? := rawtohex(l_bsln_guid); " )
      .append( "? := l_subinterval_key; " )
      .append( "open ? for " )
      .append( "select rawtohex(ds.datasource_guid), " )
      .append( "d.obs_value, d.obs_time, " )
      .append( "utl_raw.cast_to_varchar2(mgmt_bsln.subinterval_code(l_subinterval_key, d.obs_time)) " )
      .append( "from mgmt_bsln_datasources ds, " )
      .append( "mgmt_bsln_rawdata d " )
      .append( "where ds.target_uid = l_target_uid " )
      .append( "and ds.source_type = 'EM' " )
      .append( "and d.datasource_guid = ds.datasource_guid " )
      .append( "and d.obs_time between ? and ? " )
      .append( "order by d.obs_time; " )
      .append( "open ? for " )
      .append( "select rawtohex(bd.datasource_guid), " )
      .append( "utl_raw.cast_to_varchar2(s.subinterval_code), " )
      .append( "s.sample_count, s.minimum, s.average, s.sdev, s.maximum, " )
      .append( "s.pctile_25, s.pctile_50, s.pctile_75, s.pctile_90, " )
      .append( "s.pctile_95, s.est_pctile_99, " )
      .append( "s.est_sample_count, s.est_fit_quality, " )
      .append( "nvl(s.est_pctile_999, -1), nvl(s.est_pctile_9999, -1) " )
      .append( "from (select b.bsln_guid, d.datasource_guid " )
      .append( "from mgmt_bsln_baselines b, " )
      .append( "mgmt_bsln_datasources d " )
      .append( "where b.bsln_guid = l_bsln_guid " )
      .append( "and d.target_uid = b.target_uid " )
      .append( "and d.source_type = 'EM') bd, " )
      .append( "mgmt_bsln_statistics s " )
      .append( "where bd.bsln_guid = s.bsln_guid(+) " )
      .append( "and bd.datasource_guid = s.datasource_guid(+); " )
      .append( "end;" ).toString();

  /* Load the baselines with a given status. */
  public static final int IN_LOADACTIVE_TARGETNAME = 1;
  public static final int IN_LOADACTIVE_TARGETTYPE = 2;
  /**
   * Third placeholder, compared for equality with b.status to select which baselines are returned.
   */
  public static final int IN_LOADACTIVE_STATUS     = 3;
  public static final int COL_LOADACTIVE_NAME           = 1;
  public static final int COL_LOADACTIVE_GUID           = 2;
  public static final int COL_LOADACTIVE_SUBINTERVALKEY = 3;
  /**
   * Column order differs from CMD_LOADALL: interval days comes before begin and end, and null days
   * read as 0 through nvl.
   */
  public static final int COL_LOADACTIVE_INTERVALDAYS   = 4;
  public static final int COL_LOADACTIVE_INTERVALBEGIN  = 5;
  public static final int COL_LOADACTIVE_INTERVALEND    = 6;
  /**
   * Inner joins mean only baselines that have an interval row and the exact status are returned;
   * the result is not ordered.
   */
  public static final String CMD_LOADACTIVE =
    new StringBuffer( "select b.name, b.bsln_guid, b.subinterval_key, " )
      .append( "nvl(i.interval_days, 0), i.interval_begin, i.interval_end " )
      .append( "from mgmt_targets t, mgmt_bsln_baselines b, mgmt_bsln_intervals i " )
      .append( "where t.target_name = ? " )
      .append( "and t.target_type = ? " )
      .append( "and b.target_uid = mgmt_bsln.target_uid(t.target_guid) " )
      .append( "and b.status = ? " )
      .append( "and i.bsln_guid = b.bsln_guid" ).toString();

  /* Compute baseline statistics. */
  public static final int IN_COMPUTE_STATISTICS_TARGETNAME    = 1;
  public static final int IN_COMPUTE_STATISTICS_TARGETTYPE    = 2;
  /**
   * Placeholders 4 to 7 are the four leading arguments of compute_statistics, in the order
   * baseline, begin, end, subinterval key; the target uid is appended as the fifth.
   */
  public static final int IN_COMPUTE_STATISTICS_BASELINE      = 4;
  public static final int IN_COMPUTE_STATISTICS_INTERVALBEGIN = 5;
  public static final int IN_COMPUTE_STATISTICS_INTERVALEND   = 6;
  public static final int IN_COMPUTE_STATISTICS_SUBDIVIDEDBY  = 7;
  /**
   * Bind index of the "open ? for" ref cursor, which must be registered as a cursor output before
   * execution.
   */
  public static final int OUT_COMPUTE_STATISTICS = 3;
  /**
   * Eighteenth cursor column, the result of data_and_model_ok for each data source row.
   */
  public static final int OUT_COMPUTE_STATISTICS_DATAOK = 18;
  public static final int OUT_COMPUTE_STATISTICS_GUID          = 1;
  public static final int OUT_COMPUTE_STATISTICS_SUBCODE       = 2;
  public static final int OUT_COMPUTE_STATISTICS_SAMPLES       = 3;
  public static final int OUT_COMPUTE_STATISTICS_MIN           = 4;
  public static final int OUT_COMPUTE_STATISTICS_AVG           = 5;
  public static final int OUT_COMPUTE_STATISTICS_STDDEV        = 6;
  public static final int OUT_COMPUTE_STATISTICS_MAX           = 7;
  public static final int OUT_COMPUTE_STATISTICS_PCT25         = 8;
  public static final int OUT_COMPUTE_STATISTICS_PCT50         = 9;
  public static final int OUT_COMPUTE_STATISTICS_PCT75         = 10;
  public static final int OUT_COMPUTE_STATISTICS_PCT90         = 11;
  public static final int OUT_COMPUTE_STATISTICS_PCT95         = 12;
  public static final int OUT_COMPUTE_STATISTICS_PCT99         = 13;
  public static final int OUT_COMPUTE_STATISTICS_TAILSAMPLES  = 14;
  public static final int OUT_COMPUTE_STATISTICS_FIT           = 15;
  public static final int OUT_COMPUTE_STATISTICS_PCT999        = 16;
  public static final int OUT_COMPUTE_STATISTICS_PCT9999       = 17;
  /**
   * Statistics are outer-joined onto every EM data source, so each data source returns a row.
   * Missing statistics feed 0 sample count and 0 fit quality into data_and_model_ok, with 'SIGLVL'
   * and 0.95 as fixed leading arguments. Unlike the trends cursor, column 1 is the raw guid, not
   * rawtohex text.
   */
  public static final String CMD_COMPUTE_STATISTICS =
    new StringBuffer( "declare " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "begin " )
      .append( "select mgmt_bsln.target_uid(target_guid) " )
      .append( "into l_target_uid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "open ? for " )
      .append( "select ds.datasource_guid, " )
      .append( "utl_raw.cast_to_varchar2(s.subinterval_code), " )
      .append( "s.sample_count, s.minimum, s.average, s.sdev, s.maximum, " )
      .append( "s.pctile_25, s.pctile_50, s.pctile_75, s.pctile_90, s.pctile_95, s.est_pctile_99, " )
      .append( "s.est_sample_count, s.est_fit_quality, " )
      .append( "nvl(s.est_pctile_999, -1), nvl(s.est_pctile_9999, -1), " )
      .append( "mgmt_bsln.data_and_model_ok('" ).append( "SIGLVL" ).append( "', " )
      .append( 0.95F ).append( ", "
               + "nvl(s.sample_count, 0), nvl(s.est_fit_quality, 0)) " )
      .append( "from (select d.datasource_guid " )
      .append( "from mgmt_bsln_datasources d " )
      .append( "where d.target_uid = l_target_uid " )
      .append( "and d.source_type = 'EM') ds, " )
      .append( "table(mgmt_bsln.compute_statistics" )
      .append( "(?, ?, ?, ?, l_target_uid)) s " )
      .append( "where ds.datasource_guid = s.datasource_guid(+); " )
      .append( "end;" ).toString();

  /* Create a static baseline. */
  public static final int IN_CREATE_STATIC_TARGETNAME    = 1;
  public static final int IN_CREATE_STATIC_TARGETTYPE    = 2;
  /**
   * Bound into l_name so the same value both creates the baseline and finds it afterwards.
   */
  public static final int IN_CREATE_STATIC_NAME          = 3;
  public static final int IN_CREATE_STATIC_SUBDIVIDEDBY  = 4;
  public static final int IN_CREATE_STATIC_INTERVALBEGIN = 5;
  public static final int IN_CREATE_STATIC_INTERVALEND   = 6;
  /**
   * Outputs 7 and 8 are the INTO targets of the final select, so both must be registered as output
   * parameters.
   */
  public static final int OUT_CREATE_STATIC_STATUS = 7;
  public static final int OUT_CREATE_STATIC_GUID   = 8;
  /**
   * After creation the block reads back status and guid by name and target, then commits inside
   * the block. The new baseline is committed as part of this call; a create that raises skips both
   * the read-back and the commit.
   */
  public static final String CMD_CREATE_STATIC =
    new StringBuffer( "declare " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "l_name mgmt_bsln_baselines.name%type; " )
      .append( "begin " )
      .append( "select mgmt_bsln.target_uid(target_guid) " )
      .append( "into l_target_uid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "l_name := ?; " )
      .append( "mgmt_bsln.create_baseline_static(target_uid_in => l_target_uid, " )
      .append( "name_in => l_name, " )
      .append( "subinterval_key_in => ?, " )
      .append( "interval_begin_in => ?, " )
      .append( "interval_end_in => ?); " )
      .append( "select b.status, b.bsln_guid " )
      .append( "into ?, ? " )
      .append( "from mgmt_bsln_baselines b " )
      .append( "where b.name = l_name " )
      .append( "and b.target_uid = l_target_uid; " )
      .append( "commit; " )
      .append( "end;" ).toString();

  /* Create or update the rolling baseline. */
  public static final int IN_CREATE_ROLLING_TARGETNAME   = 1;
  public static final int IN_CREATE_ROLLING_TARGETTYPE   = 2;
  /**
   * Inputs 3 and 4 are the subinterval key and window length in days passed to
   * update_moving_window.
   */
  public static final int IN_CREATE_ROLLING_SUBDIVIDEDBY = 3;
  public static final int IN_CREATE_ROLLING_INTERVALDAYS = 4;
  /**
   * Outputs 5 to 7 receive the name, status and guid of the rolling baseline read back after the
   * update.
   */
  public static final int OUT_CREATE_ROLLING_NAME   = 5;
  public static final int OUT_CREATE_ROLLING_STATUS = 6;
  public static final int OUT_CREATE_ROLLING_GUID   = 7;
  /**
   * The read-back matches the fixed name 'Trailing N Days'. If no row with that name exists for
   * the target, SELECT INTO raises no_data_found and the commit is skipped.
   */
  public static final String CMD_CREATE_ROLLING =
    new StringBuffer( "declare " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "begin " )
      .append( "select mgmt_bsln.target_uid(target_guid) " )
      .append( "into l_target_uid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "mgmt_bsln.update_moving_window(target_uid_in => l_target_uid, " )
      .append( "subinterval_key_in => ?, " )
      .append( "interval_days_in => ?); " )
      .append( "select b.name, b.status, b.bsln_guid " )
      .append( "into ?, ?, ? " )
      .append( "from mgmt_bsln_baselines b " )
      .append( "where b.name = '" ).append( "Trailing N Days" ).append( "' " )
      .append( "and b.target_uid = l_target_uid; " )
      .append( "commit; " )
      .append( "end;" ).toString();

  /* Retrieve computed statistics. */
  public static final int IN_RETRIEVE_STATISTICS_BASELINEGUID   = 1;
  /**
   * Both inputs are hex strings converted with hextoraw, matching the hex guids returned by the
   * trends command.
   */
  public static final int IN_RETRIEVE_STATISTICS_DATASOURCEGUID = 2;
  /**
   * There is no guid column, so each statistic sits one position lower than in the compute cursor;
   * for example MIN is 3 here versus 4 there.
   */
  public static final int OUT_RETRIEVE_STATISTICS_SUBCODE       = 1;
  public static final int OUT_RETRIEVE_STATISTICS_SAMPLES       = 2;
  public static final int OUT_RETRIEVE_STATISTICS_MIN           = 3;
  public static final int OUT_RETRIEVE_STATISTICS_AVG           = 4;
  public static final int OUT_RETRIEVE_STATISTICS_STDDEV        = 5;
  public static final int OUT_RETRIEVE_STATISTICS_MAX           = 6;
  public static final int OUT_RETRIEVE_STATISTICS_PCT25         = 7;
  public static final int OUT_RETRIEVE_STATISTICS_PCT50         = 8;
  public static final int OUT_RETRIEVE_STATISTICS_PCT75         = 9;
  public static final int OUT_RETRIEVE_STATISTICS_PCT90         = 10;
  public static final int OUT_RETRIEVE_STATISTICS_PCT95         = 11;
  public static final int OUT_RETRIEVE_STATISTICS_PCT99         = 12;
  public static final int OUT_RETRIEVE_STATISTICS_TAILSAMPLES  = 13;
  public static final int OUT_RETRIEVE_STATISTICS_FIT           = 14;
  public static final int OUT_RETRIEVE_STATISTICS_PCT999        = 15;
  public static final int OUT_RETRIEVE_STATISTICS_PCT9999       = 16;
  /**
   * Can return several rows for one baseline and data source, in compute_date order; null extreme
   * percentiles read as -1.
   */
  public static final String CMD_RETRIEVE_STATISTICS =
    new StringBuffer( "select utl_raw.cast_to_varchar2(s.subinterval_code), " )
      .append( "s.sample_count, s.minimum, s.average, s.sdev, s.maximum, " )
      .append( "s.pctile_25, s.pctile_50, s.pctile_75, s.pctile_90, s.pctile_95, s.est_pctile_99, " )
      .append( "s.est_sample_count, s.est_fit_quality, " )
      .append( "nvl(s.est_pctile_999, -1), nvl(s.est_pctile_9999, -1) " )
      .append( "from mgmt_bsln_statistics s " )
      .append( "where s.bsln_guid = hextoraw(?) " )
      .append( "and s.datasource_guid = hextoraw(?) " )
      .append( "order by s.compute_date" ).toString();

  /* Activate a baseline. */
  public static final int IN_ACTIVATE_TARGETNAME = 1;
  public static final int IN_ACTIVATE_TARGETTYPE = 2;
  public static final int IN_ACTIVATE_NAME       = 3;
  /**
   * Resolves the target uid, then activates the named baseline. SELECT INTO raises no_data_found
   * for an unknown target, and the block itself issues no commit.
   */
  public static final String CMD_ACTIVATE =
     new StringBuffer( "declare " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "begin " )
      .append( "select mgmt_bsln.target_uid(target_guid) " )
      .append( "into l_target_uid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "mgmt_bsln.activate_baseline(target_uid_in => l_target_uid, " )
      .append( "name_in => ?); " )
      .append( "end;" ).toString();

  /* Deactivate a baseline. */
  public static final int IN_DEACTIVATE_TARGETNAME = 1;
  public static final int IN_DEACTIVATE_TARGETTYPE = 2;
  public static final int IN_DEACTIVATE_NAME       = 3;
  /**
   * Same shape as CMD_ACTIVATE with deactivate_baseline; it also has no commit in the block
   * itself.
   */
  public static final String CMD_DEACTIVATE =
     new StringBuffer( "declare " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "begin " )
      .append( "select mgmt_bsln.target_uid(target_guid) " )
      .append( "into l_target_uid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "mgmt_bsln.deactivate_baseline(target_uid_in => l_target_uid, " )
      .append( "name_in => ?); " )
      .append( "end;" ).toString();

  /* Drop a baseline. */
  public static final int IN_DROP_TARGETNAME = 1;
  public static final int IN_DROP_TARGETTYPE = 2;
  public static final int IN_DROP_NAME       = 3;
  /**
   * The nested begin/exception block swallows any error raised by deactivation, so the drop still
   * runs for a baseline that cannot be deactivated. Errors from drop_baseline or the target lookup
   * still propagate. The name is bound once into l_bsln_name and reused by both calls.
   */
  public static final String CMD_DROP =
     new StringBuffer( "declare " )
      .append( "l_target_uid mgmt_bsln_baselines.target_uid%type; " )
      .append( "l_bsln_name mgmt_bsln_baselines.name%type; " )
      .append( "begin " )
      .append( "select mgmt_bsln.target_uid(target_guid) " )
      .append( "into l_target_uid " )
      .append( "from mgmt_targets " )
      .append( "where target_name = ? " )
      .append( "and target_type = ?; " )
      .append( "l_bsln_name := ?; " )
      .append( "begin " )
      .append( "mgmt_bsln.deactivate_baseline(target_uid_in => l_target_uid, " )
      .append( "name_in => l_bsln_name); " )
      .append( "exception when others then null; " )
      .append( "end; " )
      .append( "mgmt_bsln.drop_baseline(target_uid_in => l_target_uid, " )
      .append( "name_in => l_bsln_name); " )
      .append( "end;" ).toString();

  /* Load what has been registered for a baseline. */
  public static final int IN_LOAD_REGISTERED_TARGETNAME  = 1;
  public static final int IN_LOAD_REGISTERED_TARGETTYPE  = 2;
  /**
   * The third input matches b.name; rows come from every EM data source of that baseline's target.
   */
  public static final int IN_LOAD_REGISTERED_BASELINE    = 3;
  public static final int OUT_LOAD_REGISTERED_GUID        = 1;
  /**
   * A data source with no threshold row reads the string 'NULL' here, from nvl, and nulls in the
   * warning, critical, occurrences and fail-action columns.
   */
  public static final int OUT_LOAD_REGISTERED_METHOD      = 2;
  public static final int OUT_LOAD_REGISTERED_WARNING     = 3;
  public static final int OUT_LOAD_REGISTERED_CRITICAL    = 4;
  public static final int OUT_LOAD_REGISTERED_OCCURRENCES = 5;
  public static final int OUT_LOAD_REGISTERED_FAILACTION  = 6;
  /**
   * The (+) on every tb column makes this an outer join, so every EM data source appears once per
   * matching baseline whether or not thresholds were set.
   */
  public static final String CMD_LOAD_REGISTERED =
    new StringBuffer( "select m.datasource_guid, " )
      .append( "nvl(tb.threshold_method, '" ).append( "NULL" )
      .append( "') threshold_method, " )
      .append( "tb.warning_param, tb.critical_param, tb.num_occurrences, " )
      .append( "tb.fail_action " )
      .append( "from (select b.bsln_guid, ds.datasource_guid " )
      .append( "from mgmt_targets t, " )
      .append( "mgmt_bsln_baselines b, mgmt_bsln_datasources ds " )
      .append( "where t.target_name = ? " )
      .append( "and t.target_type = ? " )
      .append( "and b.name = ? " )
      .append( "and b.target_uid = mgmt_bsln.target_uid(t.target_guid) " )
      .append( "and ds.target_uid = b.target_uid " )
      .append( "and ds.source_type = 'EM') m, " )
      .append( "mgmt_bsln_threshold_parms tb " )
      .append( "where tb.bsln_guid(+) = m.bsln_guid " )
      .append( "and tb.datasource_guid(+) = m.datasource_guid" ).toString();

  /* Set a baseline's threshold parameters. */
  public static final int IN_SETTHRESHOLDS_TARGETNAME      = 1;
  public static final int IN_SETTHRESHOLDS_TARGETTYPE      = 2;
  public static final int IN_SETTHRESHOLDS_BASELINE        = 3;
  /**
   * A count, not an index: three leading placeholders (name, type, baseline) come before the
   * per-data-source groups.
   */
  public static final int IN_SETTHRESHOLDS_ONCE            = 3;
  /**
   * Offsets within one data source's group of six placeholders, from the hex data source guid to
   * the fail action.
   */
  public static final int IN_SETTHRESHOLDS_DATASOURCE      = 1;
  public static final int IN_SETTHRESHOLDS_METHOD          = 2;
  public static final int IN_SETTHRESHOLDS_WARNING         = 3;
  public static final int IN_SETTHRESHOLDS_CRITICAL        = 4;
  public static final int IN_SETTHRESHOLDS_OCCURRENCES     = 5;
  public static final int IN_SETTHRESHOLDS_FAILACTION      = 6;
  /**
   * Data source i (from 0) with offset f binds at ONCE + i * REPEATING + f. For example, the fail
   * action of the third data source (i = 2) binds at 3 + 12 + 6 = 21.
   */
  public static final int IN_SETTHRESHOLDS_REPEATING      = 6;
  /**
   * Builds one block that resolves the baseline guid once, then calls set_threshold_parameters
   * dataSrcC times in the order the groups are bound. A count of 0 or less yields a block that
   * only looks up the baseline.
   */
  public static final String CMD_SETTHRESHOLDS( int dataSrcC )
  {
    // SELECT INTO raises no_data_found for an unknown target or baseline name, stopping the block
    // before any thresholds are set.
    StringBuffer cmd = new StringBuffer( "declare " )
      .append( "l_bsln_guid mgmt_bsln_baselines.bsln_guid%type; " )
      .append( "begin " )
      .append( "select b.bsln_guid " )
      .append( "into l_bsln_guid " )
      .append( "from mgmt_targets t, mgmt_bsln_baselines b " )
      .append( "where t.target_name = ? " )
      .append( "and t.target_type = ? " )
      .append( "and b.target_uid = mgmt_bsln.target_uid(t.target_guid) " )
      .append( "and b.name = ?; " );

    // Each pass appends one call with six placeholders, so the total placeholder count is 3 + 6 *
    // dataSrcC.
    for( int dataSrcI = 0; dataSrcI < dataSrcC; dataSrcI++ )
    {
      // The data source guid is taken as a hex string and converted with hextoraw before the call.
      cmd.append( "mgmt_bsln.set_threshold_parameters(" )
        .append( "bsln_guid_in => l_bsln_guid, " )
        .append( "ds_guid_in => hextoraw(?), " )
        .append( "threshold_method_in => ?, " )
        .append( "warning_param_in => ?, " )
        .append( "critical_param_in => ?, " )
        .append( "num_occurs_in => ?, " )
        .append( "fail_action_in => ?); " );
    }

    // Closes the block; it issues no commit of its own.
    return cmd.append( "end;" ).toString();
  }

  /* How much historical data is available? */
  public static final int    IN_ACCUMULATION_TARGETNAME = 1;
  public static final int    IN_ACCUMULATION_TARGETTYPE = 2;
  /**
   * The single column holds whole days between now and the oldest raw observation, rounded to the
   * nearest day.
   */
  public static final int    COL_ACCUMULATION_DAYS = 1;
  /**
   * MIN over no rows is null, so nvl substitutes sysdate and the result is 0. For example, if the
   * oldest observation is 10.6 days old, round gives 11. This query joins data sources on
   * target_guid rather than target_uid.
   */
  public static final String CMD_ACCUMULATION =
    new StringBuffer( "select round(sysdate - nvl(min(rd.obs_time), sysdate)) " )
      .append( "accumulation_size " )
      .append( "from mgmt_targets t, mgmt_bsln_datasources ds, mgmt_bsln_rawdata rd " )
      .append( "where t.target_name = ? and t.target_type = ? " )
      .append( "and ds.target_guid = t.target_guid " )
      .append( "and rd.datasource_guid = ds.datasource_guid" ).toString();

  /* List all baselineable metrics of a target. */
  public static final int    IN_ALLMETRICS_TARGETNAME = 1;
  public static final int    IN_ALLMETRICS_TARGETTYPE = 2;
  /**
   * Bind index of the ref cursor opened over the union, registered as a cursor output.
   */
  public static final int    OUT_ALLMETRICS_LIST       = 3;
  public static final int    OUT_ALLMETRICS_GUID       = 1;
  public static final int    OUT_ALLMETRICS_NAME       = 2;
  public static final int    OUT_ALLMETRICS_COLUMN     = 3;
  /**
   * Key column: a single space for metrics without keys and as the default for a null key value;
   * for transposed metrics, the collection name.
   */
  public static final int    OUT_ALLMETRICS_KEY        = 4;
  public static final int    OUT_ALLMETRICS_CATEGORY   = 5;
  /**
   * 0 for the non-keyed and keyed branches and 1 for the transposed branch.
   */
  public static final int    OUT_ALLMETRICS_TRANSPOSED = 6;
  /**
   * Each branch yields guid, name, column, key, category and transposed flag in the same order.
   * Category is lowercased, with 'other' when absent. UNION removes duplicate rows, so a key value
   * seen in many raw rows appears once. The keyed branch builds its guid from the same nvl'd key
   * that it returns in the key column.
   */
  public static final String CMD_ALLMETRICS =
    /* Declarations. */
    new StringBuffer( "declare " )
      .append( "l_target_name mgmt_targets.target_name%type := ?; " )
      .append( "l_target_type mgmt_targets.target_type%type := ?; " )
      .append( "begin " )
      .append( "open ? for " )
      /* List all non-keyed metrics. */
      .append( "select mgmt_bsln.datasource_guid(mgmt_bsln.target_uid(m.target_guid), " )
      .append( "m.metric_uid), " )
      .append( "m.metric_name, " )
      .append( "m.metric_column, " )
      .append( "'" ).append( " " ).append( "', " )
      .append( "lower(nvl(m.category_name, '" ).append( "other" ).append( "')), " )
      .append( "0 " )
      .append( "from (select t.target_guid, t.target_uid, " )
      .append( "x.metric_guid, e.metric_uid, " )
      .append( "x.metric_name, x.metric_column, " )
      .append( "y.category_name " )
      .append( "from (select target_guid, " )
      .append( "mgmt_bsln.target_uid(target_guid) target_uid, " )
      .append( "target_type " )
      .append( "from mgmt_targets " )
      .append( "where target_name = l_target_name " )
      .append( "and target_type = l_target_type) t, " )
      .append( "mgmt_metrics x, " )
      .append( "mgmt_bsln_metrics e, " )
      .append( "mgmt_category_map y " )
      .append( "where x.target_type = t.target_type " )
      .append( "and mgmt_bsln.metric_uid(x.metric_guid) = e.metric_uid " )
      .append( "and x.num_keys = 0 " )
      .append( "and y.target_type = t.target_type(+) " )
      .append( "and y.object_guid = x.metric_guid(+)) m " )
      /* Unite with keyed metrics. */
      .append( "union " )
      .append( "select mgmt_bsln.datasource_guid(mgmt_bsln.target_uid(m.target_guid), " )
      .append( "m.metric_uid, " )
      .append( "nvl(k.string_value, '" ).append( " " ).append( "')), " )
      .append( "m.metric_name, " )
      .append( "m.metric_column, " )
      .append( "nvl(k.string_value, '" ).append( " " ).append( "'), " )
      .append( "lower(nvl(m.category_name, '" ).append( "other" ).append( "')), " )
      .append( "0 " )
      .append( "from (select t.target_guid, t.target_uid, " )
      .append( "x.metric_guid, e.metric_uid, " )
      .append( "x.metric_name, x.metric_column, x.key_column, " )
      .append( "x.is_transposed, y.category_name " )
      .append( "from (select target_guid, " )
      .append( "mgmt_bsln.target_uid(target_guid) target_uid, " )
      .append( "target_type " )
      .append( "from mgmt_targets " )
      .append( "where target_name = l_target_name " )
      .append( "and target_type = l_target_type) t, " )
      .append( "mgmt_metrics x, " )
      .append( "mgmt_bsln_metrics e, " )
      .append( "mgmt_category_map y " )
      .append( "where x.target_type = t.target_type " )
      .append( "and mgmt_bsln.metric_uid(x.metric_guid) = e.metric_uid " )
      .append( "and x.num_keys = 1 " )
      .append( "and x.is_transposed = 0 " )
      .append( "and y.target_type = t.target_type(+) " )
      .append( "and y.object_guid = x.metric_guid(+)) m, " )
      .append( "(select target_guid, metric_name, metric_column, " )
      .append( "string_value " )
      .append( "from mgmt_metrics x, " )
      .append( "mgmt_metrics_raw d " )
      .append( "where x.metric_guid = d.metric_guid) k " )
      .append( "where m.target_guid = k.target_guid " )
      .append( "and m.metric_name = k.metric_name " )
      .append( "and m.key_column = k.metric_column " )
      /* Unite with transposed metrics. */
      .append( "union " )
      .append( "select mgmt_bsln.datasource_guid(mgmt_bsln.target_uid(m.target_guid), " )
      .append( "m.metric_uid, " )
      .append( "c.coll_name), " )
      .append( "m.metric_name, " )
      .append( "m.metric_column, " )
      .append( "c.coll_name, " )
      .append( "lower(nvl(m.category_name, '" ).append( "other" ).append( "')), " )
      .append( "1 " )
      .append( "from (select t.target_guid, t.target_uid, " )
      .append( "xc.metric_guid, e.metric_uid, " )
      .append( "x.metric_name, x.metric_column, x.key_column, " )
      .append( "x.is_transposed, y.category_name " )
      .append( "from (select target_guid, " )
      .append( "mgmt_bsln.target_uid(target_guid) target_uid, " )
      .append( "target_type " )
      .append( "from mgmt_targets " )
      .append( "where target_name = l_target_name " )
      .append( "and target_type = l_target_type) t, " )
      .append( "mgmt_metrics x, " )
      .append( "mgmt_metrics xc, " )
      .append( "mgmt_bsln_metrics e, " )
      .append( "mgmt_category_map y " )
      .append( "where x.target_type = t.target_type " )
      .append( "and mgmt_bsln.metric_uid(x.metric_guid) = e.metric_uid " )
      .append( "and x.num_keys = 1 " )
      .append( "and x.is_transposed = 1 " )
      .append( "and xc.target_type = x.target_type " )
      .append( "and xc.type_meta_ver = x.type_meta_ver " )
      .append( "and xc.metric_name = x.metric_name " )
      .append( "and xc.metric_column = ' ' " )
      .append( "and y.target_type = t.target_type(+) " )
      .append( "and y.object_guid = x.metric_guid(+)) m, " )
      .append( "mgmt_metric_collections c " )
      .append( "where m.target_guid = c.target_guid " )
      .append( "and m.metric_guid = c.metric_guid; " )
      /* Wrap up. */
      .append( "end;" ).toString();

  /**
   * All members are static, so callers reach every command and index through the class name.
   */
  private EmBaselineSQLList()
  {
    /* Enforce non-instantiability. */
  }
}
