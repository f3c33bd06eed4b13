/*
 * Builds the data behind one target's policy trend overview page, on top of what the base bean
 * already fills. populateData runs the base population first and stops if that reports no
 * violations. Otherwise it reads the earliest and latest violation-count collection times, then
 * the latest-data message, the category pie chart and two time series: compliance score and
 * violation count per level. Each series comes from an SQL statement built here, which reads raw,
 * hourly or daily metric tables depending on the chosen time period. The statement and its bind
 * values are packed into an Object[] whose slots the inherited populate methods read by position.
 */
package oracle.sysman.eml.ecm.policy.trend;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Specialises the overview bean for a single target, picked by the filter's target name and type,
 * and adds target-scoped queries to the base class results.
 */
public class PolicyTargetTrendOverviewJspBean
  extends PolicyTrendOverviewJspBean
{
  // define logger object
  private static Category logger =
    Category.getInstance("em.ecm.policy.trend PolicyTargetTrendOverviewJspBean");

  /**
   * Creates a policy trend bean using a PageInfo object  
   */
  public PolicyTargetTrendOverviewJspBean(PageInfo pageInfo)
  {
    // Page state handling stays in the base class; this subclass keeps no instance fields of its
    // own.
    super(pageInfo);
  }

  /**
   * Returns true only when the base population reports no violations, and then none of the target
   * queries run; otherwise it fills every chart and returns false.
   */
  @Override
  public boolean populateData(PolicyTrendOverviewFilterInfo filterInfo, PageInfo pageInfo)
  {
    Object objParams[] =null;
    // The base result works as a short-circuit flag: true means there is nothing to chart for this
    // target.
    boolean noViolationFlag =  super.populateData(filterInfo, pageInfo);
    if (noViolationFlag)
      return noViolationFlag;

    // Populate Min and Max Rollup time stamp values
    populateMinMaxRollupTimeStamp(filterInfo, pageInfo);
    setLatestCollectedDataMsg(filterInfo, pageInfo.getServletRequest());
    populateCategoryPieChart(pageInfo, filterInfo); 

    // Populate compliance score chart for target
    int retentionWindow[] = getRetentionWindow(pageInfo);
    // The retention window only matters for custom ranges, where getTableType uses it with the
    // start time to choose raw, hourly or daily storage.
    objParams = getSqlAndParamsForCompScoreChart(filterInfo, retentionWindow);
    populateComplianceScore(objParams, pageInfo, filterInfo);

    // Populate violations chart for target policies
    objParams   = getSqlAndParamsForViolCountChart(filterInfo, retentionWindow);
    // objParams is reused, so each array must go to its own populate method before the next one is
    // built.
    populateViolCountChart(objParams, pageInfo, filterInfo);
    return false;
  }

  /**
   * Formulate SQL to get Target Compliance Score 
   * @param filterInfo filter info 
   * @param retentionWindow retention window array
   *
   * @return Object[], contains following members 
   *         Object[0] = sql to execute
   *         Object[1] = Array of arrayList for binding parameters
   *         Object[2] = Array of SQL datatypes for the binding parameters 
   *         Object[3] = Array of SQL types, one per result column 
   *         Object[4] = Array of dnd types, one per result column 
   */

  private Object[] getSqlAndParamsForCompScoreChart(
    PolicyTrendOverviewFilterInfo filterInfo, int retentionWindow[])
  {
    // The bind values are added as one Object[] element, so this list always holds exactly one
    // parameter row.
    ArrayList arrListParam = new ArrayList();
    StringBuffer sqlBuffer = new StringBuffer();
    long startTimeStamp;
    long endTimeStamp;
    int sqlParamType[] = null;
    int sqlParamDirection[] = null; 
    int sqlParamDndType[] = null ;
    String categoryName;

    // Start and end are read in every case, but they are only bound in the custom branch; the
    // day-count branch replaces objParam.
    startTimeStamp = filterInfo.getStartDate();
    endTimeStamp = filterInfo.getEndDate();
    categoryName = filterInfo.getCategoryName();
    // A null category becomes the literal "ALL". It is matched against key_part2_value of the
    // composite key, so the score series comes from keys whose second part is exactly that string.
    if (categoryName == null)
      categoryName = "ALL";
    // default parameter if no custom timeperiod
    sqlParamType       = new int[] { 1, 1, 1, 4, 4 }; // paramSqlType
    // Two entries because the query returns two columns, compliance_score and time.
    sqlParamDirection = new int[] { 2, 4 }; // paramCategoryType
    sqlParamDndType    = new int[]{64, 64};
    Object[] objParam = {filterInfo.getTargetName(), filterInfo.getTargetType(), categoryName,
			 new Timestamp(startTimeStamp), new Timestamp(endTimeStamp)};
    // Only the exact string "custom" takes this branch. Any other value must be a decimal day
    // count, because the else branch parses it with Integer.parseInt.
    if ((filterInfo.getTimePeriod() != null)  && filterInfo.getTimePeriod().equals("custom"))
    {
      // The result is compared with "raw" and "1hour"; any other string falls through to the daily
      // table.
      String tblType = getTableType(startTimeStamp, retentionWindow);
      if (tblType.equals("raw"))
      {
	// Metric rows are stored against the repository target rt (type oracle_emrep), not the charted
	// target. The composite key links them to the charted target through key_part1_value =
	// t.target_guid, and to the category through key_part2_value.
	sqlBuffer.append("SELECT  to_number(v.value) as compliance_score, "+
			 "v.collection_timestamp as time " +
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid "+
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
			 "and key.target_guid = rt.target_guid " +
			 "and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part2_value = ?" );
	// Both bounds are inclusive, so samples stamped exactly at the start or end are charted.
	sqlBuffer.append(" and v.collection_timestamp >= ? and v.collection_timestamp <= ? ");
      }
      else if (tblType.equals("1hour"))
      {
	// Rollup tables hold value_average and rollup_timestamp instead of value and
	// collection_timestamp. Aliasing the time column as time in every branch lets the shared order
	// by clause work.
	sqlBuffer.append("SELECT  to_number(v.value_average) as compliance_score, "+
			 "v.rollup_timestamp as time " +
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1hour v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid "+
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
			 "and key.target_guid = rt.target_guid "+
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ? ");
	sqlBuffer.append(" and v.rollup_timestamp >= ?  and v.rollup_timestamp <= ? "); 
      }
      else
      {
	sqlBuffer.append("SELECT  to_number(v.value_average) as compliance_score, "+
			 "v.rollup_timestamp as time "+
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1day v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
			 "and v.target_guid = rt.target_guid " +
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
			 "and key.target_guid = rt.target_guid "+
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?");
	sqlBuffer.append(" and v.rollup_timestamp >= ?  and v.rollup_timestamp <= ? "); 
      }
      
    }
    else
    {
      // Picks the table from the day count. For example, "31" reads the daily table, "7" and "2"
      // read the hourly table, and "1" or anything lower reads raw samples.
      int TimePeriod = Integer.parseInt(filterInfo.getTimePeriod());

      if (TimePeriod > 7 )
      {
	sqlBuffer.append("SELECT  to_number(v.value_average) as compliance_score, "+
			 "v.rollup_timestamp as time " +
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1day v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
			 "and v.target_guid = rt.target_guid " +
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') " +
			 "and key.target_guid = rt.target_guid " +
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid " +
			 "and key.key_part2_value = ?");
        // Subtracting a number from sysdate in Oracle subtracts days, so "31" keeps rollups from
        // the last 31 days. There is no upper bound, so the series runs up to the present.
        sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? ");
      }
      else if (TimePeriod > 1)
      {
	sqlBuffer.append("SELECT  to_number(v.value_average) as compliance_score, "+
			 "v.rollup_timestamp as time " +
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1hour v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
			 "and v.target_guid = rt.target_guid " +
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
			 "and key.target_guid = rt.target_guid " +
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ? " );
        sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? "); 
      }
      else {
	sqlBuffer.append("SELECT  to_number(v.value) as compliance_score, "+
			 "v.collection_timestamp as time" +
			 " FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid "+
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
			 "and key.target_guid = rt.target_guid "+
			 "and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part2_value = ?");
        sqlBuffer.append(" and v.collection_timestamp >= sysdate-? " );
      }
      // Now four bind values, the last being the integer day count, so the type array shrinks to
      // four. The two result-column arrays stay as set above because the selected columns don't
      // change.
      sqlParamType    = new int[]{1,1,1, 2}; // paramSqlType
      objParam = new Object[] { filterInfo.getTargetName(), filterInfo.getTargetType(), categoryName, new Integer(TimePeriod)}; 
    }
    // Ascending time order lets the chart plot points in chronological sequence whichever table
    // was used.
    sqlBuffer.append(" order by time asc ");
    arrListParam.add(objParam);

    // Slot order must match the layout in the javadoc, because the consumer reads entries by
    // index.
    Object[] objSqlData = {
      sqlBuffer.toString(), // MSql
      arrListParam, // MParamObjects
      sqlParamType, // MParamSqlType
      sqlParamDirection, // MParamCategoryType
      sqlParamDndType };
    return objSqlData;
  }

  /**
   * Formulate SQL to get policy violation count chart
   * @param filterInfo filter info 
   * @param retentionWindow retention window array
   *
   * @return Object[], contains following members 
   *         Object[0] = sql to execute
   *         Object[1] = Array of arrayList for binding parameters
   *         Object[2] = Array of SQL datatypes for the binding parameters 
   *         Object[3] = Array of SQL types, one per result column 
   *         Object[4] = Array of dnd types, one per result column 
   */
  private Object[] getSqlAndParamsForViolCountChart(
    PolicyTrendOverviewFilterInfo filterInfo, int retentionWindow[])
  {
    // Same build pattern as the score chart; only the metric, the key parts and the selected
    // columns differ.
    ArrayList arrListParam = new ArrayList();
    StringBuffer sqlBuffer = new StringBuffer();
    long startTimeStamp;
    long endTimeStamp;
    int sqlParamType[] = null;
    int sqlParamDirection[] = null; 
    int sqlParamDndType[] = null ;
    String categoryName;

    startTimeStamp = filterInfo.getStartDate();
    endTimeStamp = filterInfo.getEndDate();
    categoryName = filterInfo.getCategoryName();
    if (categoryName == null)
      categoryName = "ALL";
    // default parameter if no custom timeperiod
    sqlParamType       = new int[] { 1, 1, 1, 4, 4 }; // paramSqlType
    // Three entries because this query returns violation_level, violation_count and time.
    sqlParamDirection = new int[] { 2, 2, 4 }; // paramCategoryType
    sqlParamDndType    = new int[]{64, 64, 64};
    Object[] objParam = {filterInfo.getTargetName(), filterInfo.getTargetType(), categoryName,
			 new Timestamp(startTimeStamp), new Timestamp(endTimeStamp)};
    // Same "custom" test as the score chart; any other value must be a parseable day count.
    if ((filterInfo.getTimePeriod() != null)  && filterInfo.getTimePeriod().equals("custom"))
    {
      String tblType = getTableType(startTimeStamp, retentionWindow);
      if (tblType.equals("raw"))
      {
	// Here the category is matched on key_part3_value, and key_part2_value is returned as
	// violation_level. So one time stamp can produce several rows, one per level.
	sqlBuffer.append("SELECT key.key_part2_value as violation_level, to_number(v.value) as violation_count, "+
			 "v.collection_timestamp as time " +
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid "+
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
			 "and key.target_guid = rt.target_guid " +
			 "and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part3_value = ? ");
	// Inclusive bounds, matching the score chart, so both charts cover the same custom interval.
	sqlBuffer.append(" and v.collection_timestamp >= ? and v.collection_timestamp <= ? ");
      }
      else if (tblType.equals("1hour"))
      {
	// Hourly rollups give the average count per hour rather than individual samples.
	sqlBuffer.append("SELECT key.key_part2_value as violation_level, to_number(v.value_average) as violation_count, "+
			 "v.rollup_timestamp as time " +
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1hour v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid "+
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
			 "and key.target_guid = rt.target_guid "+
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part3_value = ? ");
	sqlBuffer.append(" and v.rollup_timestamp >= ?  and v.rollup_timestamp <= ? "); 
      }
      else
      {
	// The daily table is the fallback for any table type other than "raw" or "1hour".
	sqlBuffer.append("SELECT key.key_part2_value as violation_level, to_number(v.value_average) as violation_count, "+
			 "v.rollup_timestamp as time "+
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1day v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
			 "and v.target_guid = rt.target_guid " +
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
			 "and key.target_guid = rt.target_guid "+
			 "and key.composite_key = v.key_value " +
			 "and key.key_part1_value = t.target_guid " +
			 "and key.key_part3_value = ?");
	sqlBuffer.append(" and v.rollup_timestamp >= ?  and v.rollup_timestamp <= ? "); 
      }
      
    }
    else
    {
      // Same thresholds as the score chart, so for a given period both charts read the same
      // granularity.
      int TimePeriod = Integer.parseInt(filterInfo.getTimePeriod());

      if (TimePeriod > 7 )
      {
	sqlBuffer.append("SELECT key.key_part2_value as violation_level, to_number(v.value_average) as violation_count, "+
			 "v.rollup_timestamp as time "+
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1day v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid " +
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') " +
			 "and key.target_guid = rt.target_guid " +
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part3_value = ?");
        // Day-count lower bound only; rows run up to the present.
        sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? ");
      }
      else if (TimePeriod > 1)
      {
	sqlBuffer.append("SELECT key.key_part2_value as violation_level, to_number(v.value_average) as violation_count, "+
			 "v.rollup_timestamp as time "+
			 "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1hour v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
			 "and v.target_guid = rt.target_guid " +
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
			 "and key.target_guid = rt.target_guid " +
			 "and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part3_value = ? " );
        sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? "); 
      }
      else {
	// One day or less reads raw samples, which carry value and collection_timestamp.
	sqlBuffer.append("SELECT key.key_part2_value as violation_level, to_number(v.value) as violation_count, "+
			 "v.collection_timestamp as time" +
			 " FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key " +
			 "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' " +
			 "and v.target_guid = rt.target_guid "+
			 "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
			 "and key.target_guid = rt.target_guid "+
			 "and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part3_value = ? ");
        sqlBuffer.append(" and v.collection_timestamp >= sysdate-? " );
      }
      // Four types for name, type, category and the integer day count.
      sqlParamType    = new int[]{1,1,1, 2}; // paramSqlType
      objParam = new Object[] { filterInfo.getTargetName(), filterInfo.getTargetType(), categoryName, new Integer(TimePeriod)}; 
    }
    // Ascending time keeps each level's points in chronological order.
    sqlBuffer.append(" order by time asc ");
    arrListParam.add(objParam);

    // Same five-slot layout as the score chart builder; populateViolCountChart reads it by
    // position.
    Object[] objSqlData = {
      sqlBuffer.toString(), // MSql
      arrListParam, // MParamObjects
      sqlParamType, // MParamSqlType
      sqlParamDirection, // MParamCategoryType
      sqlParamDndType };
    return objSqlData;
  }

  
    /**
   * Populate Min and Max rollup timestamp which
   * will be rollup timestamp for latest collection/aggregation
   */
  @Override
  public  void populateMinMaxRollupTimeStamp(PolicyTrendOverviewFilterInfo filterInfo, PageInfo  pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    NLSUtil.getClientLocale(request);
    OracleConnection conn  = null;
    PreparedStatement stmt = null;
    ResultSet rs           = null;
    String categoryName;


    // Uses the same "ALL" default as the violation chart builder, so the bounds come from the same
    // composite keys that chart reads.
    categoryName = filterInfo.getCategoryName();
    if (categoryName == null)
      categoryName = "ALL";

    try
    {
     conn = TrackUtilities.getConnection(context, request);
     // metric_info picks composite keys on the repository target whose first part is the GUID
     // built from name and type, and whose third part is the category. Each union branch takes the
     // min and max violation-count time from the raw, hourly and daily tables. The outer query
     // folds these into one overall min and max. With no group by, the result has exactly one row;
     // with no matching data, both columns are null.
     stmt = conn.prepareStatement("with metric_info as ("+
				  "select rt.target_guid, k.composite_key " +
				  "from mgmt_targets rt,mgmt_metrics_composite_keys k "+
				  "where rt.target_type = " +
				  " 'oracle_emrep' and k.target_guid = rt.target_guid " +
				  "and k.key_part1_value = mgmt_target.generate_target_guid(?, ?) " +
				  "and k.key_part3_value = ?) " +
				  "select min(min_time) as MIN_TIME, max(max_time) as MAX_TIME from ( "+

				  "select min(rm.collection_timestamp) as min_time, max(rm.collection_timestamp) "+
				  "as max_time "+

				  "from metric_info, mgmt_metrics_raw rm "+
				  "where rm.target_guid = metric_info.target_guid "+
				  "and rm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', "+
				  "'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
				  "and rm.key_value = metric_info.composite_key "+

				  "union all "+
				  "select min(hm.rollup_timestamp) as min_time, max(hm.rollup_timestamp) "+
				  "as max_time "+

				  "from metric_info, mgmt_metrics_1hour hm "+
				  "where hm.target_guid = metric_info.target_guid "+
				  "and hm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', "+
				  "'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
				  "and hm.key_value = metric_info.composite_key "+


				  "union all "+
				  "select min(dm.rollup_timestamp) as min_time, max(dm.rollup_timestamp) "+
				  "as max_time "+

				  "from metric_info, mgmt_metrics_1day dm "+
				  "where dm.target_guid = metric_info.target_guid "+
				  "and dm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', "+
				  "'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
				  "and dm.key_value = metric_info.composite_key "+
				  ")");
     // Bind order follows the three placeholders inside metric_info: name, type, then category.
     stmt.setString(1, filterInfo.getTargetName());
     stmt.setString(2, filterInfo.getTargetType());
     stmt.setString(3, categoryName);
     rs = stmt.executeQuery();
     // The single aggregate row means this loop body runs once. Null timestamps are passed to the
     // setters unchanged.
     while (rs != null && rs.next())
     {
       setCollectedDateMin(rs.getTimestamp("MIN_TIME"));
       setCollectedDateMax(rs.getTimestamp("MAX_TIME"));
     }
   }
   catch (SQLException sqle)
   {
     // Errors are logged and not rethrown, so populateData carries on to the charts whatever
     // happens here.
     logException(sqle);
   }
   catch (Exception e)
   {
     logException(e);
   }
   finally
   {
     // Connection, statement and result set are handed to JDBCUtil.close on both the success and
     // failure paths.
     JDBCUtil.close(conn, stmt, rs);
   }
  }

  /**
   * Log any throwable
   * @param t throwable
   */
  private static void logException(Throwable t)
  {
    // The 1000 is only the starting buffer capacity; the StringWriter grows to fit longer traces.
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    // The whole stack trace goes out as one error-level message under this class's logger
    // category.
    logger.error(stack.toString());
  }
}
