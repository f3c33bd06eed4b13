/*
 * Builds the data behind a group-level policy trend overview page: a target-type filter list, a
 * pie chart of violations by target type, and time series of compliance score, targets per
 * compliance bucket and violation counts. populateData drives the sequence after the base class
 * has filled its own part, and each step stores its result in fields that the JSP reads through
 * getters. The three SQL builders return a bundle of SQL text, bind values, bind type codes and
 * per-column codes, which is passed to getDBResults. A "custom" time period binds explicit start
 * and end timestamps and lets getTableType pick the raw, hourly or daily table. Any other period
 * is read as a day count that picks the table itself. clearAndinstantiateDataSrcs resets the
 * stored results so the bean can be filled again.
 */
package oracle.sysman.eml.ecm.policy.trend;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Extends the single-policy overview bean with group-wide charts. The group comes from
 * info.getGroupName() and info.getGroupType(), and every query joins it as a target row by that
 * name and type.
 */
public class PolicyGroupTrendOverviewJspBean extends PolicyTrendOverviewJspBean
{
	/**
	 * Pie chart source with one row per target type holding [label, violation count]. It starts as
	 * an empty source so the getter never returns null before the first populate.
	 */
	private SimpleChartDataSource	m_targetPieChartDs					= null;
	/**
	 * Tooltip and link items for the pie slices, indexed [0][slice] in the same order as the rows
	 * of m_targetPieChartDs.
	 */
	private EmChartImageMapItem[][]	m_targetPieChartImageMap			= null;

	private SimpleChartDataSource	m_compTimeSeriesDs					= null;
	private Date					m_compTimeSerXAxisMin				= null;
	private Date					m_compTimeSerXAxisMax				= null;

	/**
	 * Options for the target-type filter: a leading "ALL" entry, then one entry per target type
	 * that has policies.
	 */
	private ListDataObjectList		m_targetTypeDataSrc					= null;

	private String					m_violByTargetHdr					= null;
	/**
	 * Set true as soon as the violations-by-target-type query returns any row, and reset to false
	 * by clearAndinstantiateDataSrcs.
	 */
	private boolean					m_newViolByTargetFlag				= false;

	/**
	 * Stacked time series for targets per compliance bucket. Each row is [bucket1..bucket5 counts,
	 * timestamp], as built by prepareTargetsByCompScore.
	 */
	private SimpleChartDataSource	m_targetsByCompScoreChartDs			= null;
	/**
	 * X-axis bounds for the bucket chart. They are set only when that chart has at least one row,
	 * so they stay null for an empty chart.
	 */
	private Date					m_targetsByCompScoreTimeSerXAxisMin	= null;
	private Date					m_targetsByCompScoreTimeSerXAxisMax	= null;
	/**
	 * Legend labels for the five bucket series, filled from LBL_LEV1_COMPSCORE to
	 * LBL_LEV5_COMPSCORE.
	 */
	private String					m_level1_CompScoreLegendName		= null;
	private String					m_level2_CompScoreLegendName		= null;
	private String					m_level3_CompScoreLegendName		= null;
	private String					m_level4_CompScoreLegendName		= null;
	private String					m_level5_CompScoreLegendName		= null;

	/**
	 * Tooltip items for the bucket chart, indexed [bucket 0..4][row], so the first index matches
	 * the column in m_targetsByCompScoreChartDs.
	 */
	private EmChartImageMapItem[][]	m_targetsByCompScoreImageMap			= null;

	/**
	 * Shared by all instances. logException writes full stack traces through it at error level.
	 */
	private static Category			logger								= Category
																				.getInstance("em.ecm.policy.trend PolicyGroupTrendOverviewJspBean");

	/**
	 * Starts every chart source as an empty list so the JSP can render empty charts if
	 * populateData is never called or stops early. A failure while building the sources is only
	 * logged, and the constructor still completes.
	 */
	public PolicyGroupTrendOverviewJspBean(PageInfo pageInfo)
	{
		super(pageInfo);
		try
		{
			m_compTimeSeriesDs = new SimpleChartDataSource(
					new ArrayList());
			m_targetPieChartDs = new SimpleChartDataSource(
					new ArrayList());
			m_targetsByCompScoreChartDs = new SimpleChartDataSource(
					new ArrayList());
		}
		catch (Exception excep)
		{
			logException(excep);
		}
	}

	/**
	 * Returns true on error, matching the base class contract. When super.populateData reports an
	 * error, the group-specific steps are skipped and the fields keep whatever they held before.
	 */
	@Override
	public boolean populateData(PolicyTrendOverviewFilterInfo info, PageInfo pageInfo)
	{
		Object[] objParams = null;

		boolean bError = super.populateData(info, pageInfo);
		if (bError)
			return true;

		// Picks one of three header texts depending on whether the period is hours, days or
		// custom, and stores it for getViolByTargetHeader.
		String hdrTxt = getTextBasedOnTimeperiod(pageInfo,
				"HDR_NEW_VIOL_BY_TARGET_HRS",
				"HDR_NEW_VIOL_BY_TARGET_DAYS",
				"HDR_NEW_VIOL_BY_TARGET_CUSTOM", info);

		setViolByTargetHeader(hdrTxt);

		// Populate min-max timestamps.
		populateMinMaxRollupTimeStamp(info, pageInfo);
		// Provide message on latest data collection.
		setLatestCollectedDataMsg(info, pageInfo.getServletRequest());

		// Rebuilds the filter list on every call, so a newly added target type with policies shows
		// up on the next page load.
		populateTargetTypeFilter(pageInfo, info);

		populateTargetTypePieChart(pageInfo, info);

		populateCategoryPieChart(pageInfo, info);

		// Looked up once and shared by the three time-series builders. It is only used on custom
		// periods, where getTableType decides which metric table the start date still falls in.
		int[] retentionWindow = getRetentionWindow(pageInfo);

		// Each builder only assembles SQL and binds. The matching populate method runs it through
		// getDBResults and turns the rows into chart data.
		objParams = getSqlAndParamsForCompScoreChart(info,
				retentionWindow);
		populateComplianceScore(objParams, pageInfo, info);

		objParams = getSqlAndParamsForTargetsByCompScore(info,
				retentionWindow);
		populateTargetsByCompScore(objParams, pageInfo, info);

		objParams = getSqlAndParamsForViolCountChart(info,
				retentionWindow);
		populateViolCountChart(objParams, pageInfo, info);

		// false means no error. Failures inside the individual steps are logged and leave their
		// chart empty or unchanged rather than being reported here.
		return false;
	}

	/**
	 * Turns bucket rows (value, bucket name, time) into the stacked chart data, the tooltip map,
	 * the x-axis bounds and the legend labels. Nothing is changed when getDBResults returns null.
	 * An exception partway through is logged, which can leave the image map replaced while the
	 * chart source keeps its old value.
	 */
	public void populateTargetsByCompScore(Object[] obj,
			PageInfo pageInfo, PolicyTrendOverviewFilterInfo info)
	{

		ArrayList result = getDBResults(obj, pageInfo);

		if (result != null)
		{
			try
			{
				// Collapses the query rows into one row per timestamp. For example, three query
				// rows become two chart rows.
				result = prepareTargetsByCompScore(result);
				int recSize = result.size();

				// Copies each prepared row column by column: five Integer counts followed by the
				// Date. The casts throw ClassCastException, which is caught below, if a column
				// comes back as another type.
				Object[][] availData = new Object[recSize][6];
				// Allocated for every call, even with zero rows, so the getter returns an empty 5
				// x 0 array rather than a stale map.
				m_targetsByCompScoreImageMap = new EmChartImageMapItem[5][recSize];

				for (int i = 0; i < recSize; i++)
				{
					Object[] dbRow = (Object[]) result.get(i);
					availData[i][0] = (Integer) dbRow[0];
					availData[i][1] = (Integer) dbRow[1];
					availData[i][2] = (Integer) dbRow[2];
					availData[i][3] = (Integer) dbRow[3];
					availData[i][4] = (Integer) dbRow[4];
					availData[i][5] = (Date) dbRow[5];

					// Tooltip for bucket 1 at this time. It is the SHORTDESC_LEV1_COMPSCORE text
					// with the count as its argument, so a count of 12 passes "12". The four
					// blocks below do the same for buckets 2 to 5.
					m_targetsByCompScoreImageMap[0][i] = new EmChartImageMapItem(
							getString("SHORTDESC_LEV1_COMPSCORE",
									pageInfo.getServletRequest(),
									new String[] { "" + availData[i][0] }),
							null);

					m_targetsByCompScoreImageMap[1][i] = new EmChartImageMapItem(
							getString("SHORTDESC_LEV2_COMPSCORE",
									pageInfo.getServletRequest(),
									new String[] { "" + availData[i][1] }),
							null);

					m_targetsByCompScoreImageMap[2][i] = new EmChartImageMapItem(
							getString("SHORTDESC_LEV3_COMPSCORE",
									pageInfo.getServletRequest(),
									new String[] { "" + availData[i][2] }),
							null);

					m_targetsByCompScoreImageMap[3][i] = new EmChartImageMapItem(
							getString("SHORTDESC_LEV4_COMPSCORE",
									pageInfo.getServletRequest(),
									new String[] { "" + availData[i][3] }),
							null);

					m_targetsByCompScoreImageMap[4][i] = new EmChartImageMapItem(
							getString("SHORTDESC_LEV5_COMPSCORE",
									pageInfo.getServletRequest(),
									new String[] { "" + availData[i][4] }),
							null);
				}

				// Replaces the source as a whole rather than appending, so results from an earlier
				// call never mix with this one.
				m_targetsByCompScoreChartDs = new SimpleChartDataSource(
						availData);

				// Set the limits on the xaxis
				if (recSize > 0)
				{
					// Element 0 of the returned range is used as the axis minimum and element 1 as
					// the maximum.
					Date[] dateRange = getMinMaxDateRange(info);
					m_targetsByCompScoreTimeSerXAxisMin = dateRange[0];
					m_targetsByCompScoreTimeSerXAxisMax = dateRange[1];
				}

				// The legend labels are filled whenever the query returned a result, even an empty
				// one, so the legend can show without any data points.
				m_level1_CompScoreLegendName = getString(
						"LBL_LEV1_COMPSCORE",
						pageInfo.getServletRequest());

				m_level2_CompScoreLegendName = getString(
						"LBL_LEV2_COMPSCORE",
						pageInfo.getServletRequest());

				m_level3_CompScoreLegendName = getString(
						"LBL_LEV3_COMPSCORE",
						pageInfo.getServletRequest());

				m_level4_CompScoreLegendName = getString(
						"LBL_LEV4_COMPSCORE",
						pageInfo.getServletRequest());

				m_level5_CompScoreLegendName = getString(
						"LBL_LEV5_COMPSCORE",
						pageInfo.getServletRequest());
			}
			catch (Exception excep)
			{
				logException(excep);
			}
		}
	}

	/**
	 * Pivots rows ordered by time into one six-slot row per distinct timestamp, with slots 0 to 4
	 * for BUCKET1 to BUCKET5 and slot 5 for the time. It relies on the time-ascending order from
	 * the query: equal timestamps must be adjacent, or one time would be split into several rows.
	 * For example, (5,"BUCKET1",t1), (3,"BUCKET3",t1), (2,"BUCKET2",t2) gives [5,0,3,0,0,t1] and
	 * [0,2,0,0,0,t2].
	 */
	private ArrayList prepareTargetsByCompScore(ArrayList result)
	{

		ArrayList data = new ArrayList();
		int recSize = result.size();

		String bucket = null;
		Date prevTimeStamp = null;
		// The current output row. It is added to the list as soon as it is created, so filling its
		// slots from later rows with the same timestamp updates the element already in the list.
		Object[] DSRow = new Object[6];

		for (int i = 0; i < recSize; i++)
		{
			Object[] dbRow = (Object[]) result.get(i);
			bucket = (String) dbRow[1];
			int index = 0;

			// The query restricts bucket to the five names BUCKET1 to BUCKET5, which map to slots
			// 0 to 4.
			if ("BUCKET1".equals(bucket))
			{
				index = 0;
			}
			else if ("BUCKET2".equals(bucket))
			{
				index = 1;
			}
			else if ("BUCKET3".equals(bucket))
			{
				index = 2;
			}
			else if ("BUCKET4".equals(bucket))
			{
				index = 3;
			}
			else if ("BUCKET5".equals(bucket))
			{
				index = 4;
			}

			// The count is cast directly to Integer and the time to Date. A null time would make
			// the compareTo below throw.
			Integer noOfTargets = (Integer) dbRow[0];
			Date timeStamp = (Date) dbRow[2];

			// Equal timestamps are compared with compareTo, so a Timestamp and a Date holding the
			// same instant count as the same point.
			if (prevTimeStamp != null
					&& timeStamp.compareTo(prevTimeStamp) == 0)
			{
				DSRow[index] = noOfTargets;
			}
			else
			{
				// Starts a new point with every bucket at zero, so buckets missing at this time
				// chart as 0. The Date placeholder in slot 5 is replaced on the next lines.
				DSRow = new Object[] { new Integer(0), new Integer(0),
						new Integer(0), new Integer(0), new Integer(0),
						new Date() };
				DSRow[index] = noOfTargets;
				DSRow[5] = timeStamp;
				data.add(DSRow);
			}

			prevTimeStamp = timeStamp;
		}

		return data;
	}

	private int getIndexForBucketLevelDS(int bucketLevel)
	{
		int index = 0;
		switch (bucketLevel)
		{
		case 1:
			index = 0;
			break;
		case 2:
			index = 1;
			break;
		case 3:
			index = 2;
			break;
		case 4:
			index = 3;
			break;
		case 5:
			index = 4;
			break;
		default:
			index = 0;
			break;
		}

		return index;
	}

	/**
	 * Builds the compliance-score time series query for the group, filtered by target type and
	 * category. It returns {sql, list holding one bind array, bind type codes, two per-column
	 * codes, two per-column widths}, matching the two selected columns compliance_score and time.
	 */
	private Object[] getSqlAndParamsForCompScoreChart(
			PolicyTrendOverviewFilterInfo info, int[] retentionWindow)
	{

		ArrayList arrListParam = new ArrayList();
		StringBuffer sqlBuffer = new StringBuffer();

		// Epoch milliseconds. They are only bound on the custom path, where they become the lower
		// and upper bounds of the time filter.
		long startTimeStamp = info.getStartDate();
		long endTimeStamp = info.getEndDate();

		String categoryName = info.getCategoryName();
		String targetType = info.getTargetType();

		// A missing target type or category is bound as the literal "ALL", which is then compared
		// against the composite key parts.
		if (targetType == null)
		{
			targetType = "ALL";
		}

		if (categoryName == null)
		{
			categoryName = "ALL";
		}

		// The default bind layout for the custom path: group name, group type, target type,
		// category, start and end. It is replaced wholesale on the fixed-period path.
		int[] paramTypes = { 1, 1, 1, 1, 4, 4 };
		Object[] objParam = { info.getGroupName(), info.getGroupType(),
				targetType, categoryName, new Timestamp(startTimeStamp),
				new Timestamp(endTimeStamp) };

		// A null period skips this branch and reaches Integer.parseInt below, which throws
		// NumberFormatException for null.
		if (info.getTimePeriod() != null
				&& info.getTimePeriod().equals("custom"))
		{
			// The table is chosen from where the start date lies within the retention window. The
			// raw table filters on collection_timestamp and uses value, while the rollup tables
			// filter on rollup_timestamp and use value_average.
			String tblType = getTableType(startTimeStamp, retentionWindow);

			if (tblType.equals("raw"))
			{
				sqlBuffer
						.append("SELECT to_number(v.value) as compliance_score, v.collection_timestamp as time ");
				sqlBuffer
						.append("FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') and key.target_guid = rt.target_guid and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part3_value = ? ");
				sqlBuffer
						.append(" and v.collection_timestamp >= ? and v.collection_timestamp <= ? ");
			}

			else
			{
				// Any table type other than "raw" or "1hour" falls to the daily table.
				if (tblType.equals("1hour"))
				{
					sqlBuffer
							.append("SELECT to_number(v.value_average) as compliance_score, v.rollup_timestamp as time ");
					sqlBuffer
							.append("FROM mgmt_targets t,mgmt_targets rt, mgmt_metrics_1hour v,mgmt_metrics_composite_keys key ");
					sqlBuffer
							.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part3_value = ? ");
				}

				else
				{
					sqlBuffer
							.append("SELECT to_number(v.value_average) as compliance_score, v.rollup_timestamp as time ");
					sqlBuffer
							.append("FROM mgmt_targets t,mgmt_targets rt, mgmt_metrics_1day v,mgmt_metrics_composite_keys key ");
					sqlBuffer
							.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part3_value = ?");
				}

				// Shared by both rollup branches, because the two rollup tables name their time
				// column the same way.
				sqlBuffer
						.append(" and v.rollup_timestamp >= ? ")
						.append(" and v.rollup_timestamp <= ? ");
			}
		}

		else
		{
			// A fixed period is a day count, since sysdate - n in Oracle subtracts days. Over 7
			// days uses the daily table, 2 to 7 days the hourly table, and 1 day or less the raw
			// table. For example, "30" reads mgmt_metrics_1day for rows since sysdate - 30.
			int timePeriod = Integer.parseInt(info.getTimePeriod());

			if (timePeriod > 7)
			{
				sqlBuffer
						.append("SELECT to_number(v.value_average) as compliance_score, v.rollup_timestamp as time ");
				sqlBuffer
						.append("FROM mgmt_targets t,mgmt_targets rt, mgmt_metrics_1day v,mgmt_metrics_composite_keys key ")
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part3_value = ?");
				sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? ");
			}
			else if (timePeriod > 1)
			{
				sqlBuffer
						.append("SELECT to_number(v.value_average) as compliance_score, v.rollup_timestamp as time ");
				sqlBuffer
						.append("FROM mgmt_targets t,mgmt_targets rt, mgmt_metrics_1hour v,mgmt_metrics_composite_keys key ")
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part3_value = ? ");
				sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? ");
			}
			else
			{
				sqlBuffer
						.append("SELECT to_number(v.value) as compliance_score, v.collection_timestamp as time ");
				sqlBuffer
						.append("FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') and key.target_guid = rt.target_guid and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part3_value = ? ");
				sqlBuffer
						.append(" and v.collection_timestamp >= sysdate-? ");
			}

			// Five binds here, with the day count as the last one in place of the start and end
			// timestamps.
			paramTypes = new int[] { 1, 1, 1, 1, 2 };
			objParam = new Object[] { info.getGroupName(),
					info.getGroupType(), targetType, categoryName,
					new Integer(timePeriod) };
		}

		// Rows come back oldest first, which the chart and prepareTargetsByCompScore both depend
		// on.
		sqlBuffer.append(" order by time asc ");

		arrListParam.add(objParam);
		// The two trailing arrays have one entry per selected column, here compliance_score and
		// time.
		Object[] objSqlData = new Object[] {
				sqlBuffer.toString(),
				arrListParam,
				paramTypes,
				new int[] { 2, 4 },
				new int[] { 64, 64 } };
		return objSqlData;
	}

	/**
	 * Same structure as the compliance-score builder, but reads the GROUP_VIOLATIONS
	 * VIOLATION_COUNT metric. It selects key_part3 as violation_level and matches the category
	 * against key_part4 instead of key_part3. It returns three per-column codes and widths for
	 * violation_level, violation_count and time.
	 */
	private Object[] getSqlAndParamsForViolCountChart(
			PolicyTrendOverviewFilterInfo info, int[] retentionWindow)
	{

		ArrayList arrListParam = new ArrayList();
		StringBuffer sqlBuffer = new StringBuffer();

		long startTimeStamp = info.getStartDate();
		long endTimeStamp = info.getEndDate();

		String categoryName = info.getCategoryName();
		String targetType = info.getTargetType();

		if (targetType == null)
		{
			targetType = "ALL";
		}

		if (categoryName == null)
		{
			categoryName = "ALL";
		}

		// Binds the group name, group type, target type (key_part2), category (key_part4), then
		// the start and end timestamps.
		int[] paramTypes = { 1, 1, 1, 1, 4, 4 };
		Object[] objParam = { info.getGroupName(), info.getGroupType(),
				targetType, categoryName, new Timestamp(startTimeStamp),
				new Timestamp(endTimeStamp) };

		if (info.getTimePeriod() != null
				&& info.getTimePeriod().equals("custom"))
		{
			// The same table choice as the compliance-score query: raw uses value and
			// collection_timestamp, and both rollups use value_average and rollup_timestamp.
			String tblType = getTableType(startTimeStamp, retentionWindow);

			if (tblType.equals("raw"))
			{
				sqlBuffer
						.append("SELECT key.key_part3_value as violation_level, ");
				sqlBuffer
						.append("to_number(v.value) as violation_count, v.collection_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets t, mgmt_targets rt, ");
				sqlBuffer
						.append("mgmt_metrics_raw v, mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part4_value = ?");
				sqlBuffer
						.append(" and v.collection_timestamp >= ? and v.collection_timestamp <= ? ");
			}

			else
			{
				if (tblType.equals("1hour"))
				{
					sqlBuffer
							.append("SELECT key.key_part3_value as violation_level, ");
					sqlBuffer
							.append("to_number(v.value_average) as violation_count, v.rollup_timestamp as time ");
					sqlBuffer.append("FROM mgmt_targets t, mgmt_targets rt, ");
					sqlBuffer
							.append("mgmt_metrics_1hour v, mgmt_metrics_composite_keys key ");
					sqlBuffer
							.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
					sqlBuffer
							.append("and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') ");
					sqlBuffer
							.append("and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part4_value = ? ");
				}

				else
				{
					sqlBuffer
							.append("SELECT key.key_part3_value as violation_level, ");
					sqlBuffer
							.append("to_number(v.value_average) as violation_count, v.rollup_timestamp as time ");
					sqlBuffer.append("FROM mgmt_targets t, mgmt_targets rt, ");
					sqlBuffer
							.append("mgmt_metrics_1day v, mgmt_metrics_composite_keys key ");
					sqlBuffer
							.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
					sqlBuffer
							.append("and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') ");
					sqlBuffer
							.append("and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part4_value = ?");
				}

				sqlBuffer
						.append(" and v.rollup_timestamp >= ? ")
						.append(" and v.rollup_timestamp <= ? ");
			}
		}

		else
		{
			// The same day-count thresholds as the compliance-score query: over 7 uses the daily
			// table, over 1 the hourly table, otherwise raw.
			int timePeriod = Integer.parseInt(info.getTimePeriod());
			if (timePeriod > 7)
			{
				sqlBuffer
						.append("SELECT key.key_part3_value as violation_level, ");
				sqlBuffer
						.append("to_number(v.value_average) as violation_count, v.rollup_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets t, mgmt_targets rt, ");
				sqlBuffer
						.append("mgmt_metrics_1day v, mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ")
						.append("and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') ")
						.append("and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part4_value = ?");
				sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? ");
			}
			else if (timePeriod > 1)
			{
				sqlBuffer
						.append("SELECT key.key_part3_value as violation_level, ");
				sqlBuffer
						.append("to_number(v.value_average) as violation_count, v.rollup_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets t, mgmt_targets rt, ");
				sqlBuffer
						.append("mgmt_metrics_1hour v, mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ")
						.append("and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') ")
						.append("and key.target_guid = rt.target_guid and key.composite_key = v.key_value and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part4_value = ? ");
				sqlBuffer.append(" and v.rollup_timestamp >= sysdate - ? ");
			}
			else
			{
				sqlBuffer
						.append("SELECT key.key_part3_value as violation_level, ");
				sqlBuffer
						.append("to_number(v.value) as violation_count, v.collection_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets t, mgmt_targets rt, ");
				sqlBuffer
						.append("mgmt_metrics_raw v, mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and v.target_guid = rt.target_guid and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = v.key_value  and key.key_part1_value = t.target_guid and key.key_part2_value = ?  and key.key_part4_value = ?");
				sqlBuffer
						.append(" and v.collection_timestamp >= sysdate-? ");
			}
			paramTypes = new int[] { 1, 1, 1, 1, 2 };
			objParam = new Object[] { info.getGroupName(),
					info.getGroupType(), targetType, categoryName,
					new Integer(timePeriod) };
		}

		// Ascending time order keeps each violation level's points in sequence for the chart.
		sqlBuffer.append(" order by time asc ");

		arrListParam.add(objParam);
		Object[] objSqlData = new Object[] {
				sqlBuffer.toString(),
				arrListParam,
				paramTypes,
				new int[] { 2, 2, 4 },
				new int[] { 64, 64, 64 } };
		return objSqlData;
	}

	/**
	 * Builds the per-bucket target count query for GROUP_TARGET_COMPLIANCE columns BUCKET1 to
	 * BUCKET5. The inner select uses unique to drop duplicate (value, bucket, time) rows, and the
	 * time filter is applied outside it on the aliased time column. The column order value,
	 * bucket, time is what prepareTargetsByCompScore reads as dbRow[0], [1] and [2].
	 */
	private Object[] getSqlAndParamsForTargetsByCompScore(
			PolicyTrendOverviewFilterInfo info, int[] retentionWindow)
	{

		ArrayList arrListParam = new ArrayList();
		StringBuffer sqlBuffer = new StringBuffer();

		long startTimeStamp = info.getStartDate();
		long endTimeStamp = info.getEndDate();

		String categoryName = info.getCategoryName();
		String targetType = info.getTargetType();

		if (targetType == null)
		{
			targetType = "ALL";
		}

		if (categoryName == null)
		{
			categoryName = "ALL";
		}

		int[] paramTypes = { 1, 1, 1, 1, 4, 4 };
		Object[] objParam = { info.getGroupName(), info.getGroupType(),
				targetType, categoryName, new Timestamp(startTimeStamp),
				new Timestamp(endTimeStamp) };

		if (info.getTimePeriod() != null
				&& info.getTimePeriod().equals("custom"))
		{
			String tblType = getTableType(startTimeStamp, retentionWindow);

			if (tblType.equals("raw"))
			{
				// The inner query aliases the raw collection_timestamp as time, so the shared
				// outer where clause works for the raw table as well as the rollup tables.
				sqlBuffer.append("select value, bucket, time from ( ");
				sqlBuffer
						.append("select unique cm.value as value, m.metric_column as bucket, cm.collection_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets rt,");
				sqlBuffer.append("mgmt_targets t,");
				sqlBuffer.append("mgmt_metrics m, ");
				sqlBuffer.append("mgmt_metrics_raw cm, ");
				sqlBuffer.append("mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and m.target_type = rt.target_type and m.metric_name = 'GROUP_TARGET_COMPLIANCE' ");
				sqlBuffer
						.append("and m.metric_column in ('BUCKET1', 'BUCKET2', 'BUCKET3', 'BUCKET4', 'BUCKET5') ");
				sqlBuffer
						.append("and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = cm.key_value  ");
				sqlBuffer
						.append("and key.key_part1_value = t.target_guid ");
				sqlBuffer
						.append("and key.key_part2_value = ?  and key.key_part3_value = ?)");
			}

			else if (tblType.equals("1hour"))
			{
				sqlBuffer.append("select value, bucket, time from ( ");
				sqlBuffer
						.append("select unique cm.value_average as value, m.metric_column as bucket, cm.rollup_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets rt,");
				sqlBuffer.append("mgmt_targets t,");
				sqlBuffer.append("sysman.mgmt_metrics m, ");
				sqlBuffer.append("sysman.mgmt_metrics_1hour cm, ");
				sqlBuffer.append("sysman.mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and m.target_type = rt.target_type and m.metric_name = 'GROUP_TARGET_COMPLIANCE' ");
				sqlBuffer
						.append("and m.metric_column in ('BUCKET1', 'BUCKET2', 'BUCKET3', 'BUCKET4', 'BUCKET5') ");
				sqlBuffer
						.append("and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = cm.key_value ");
				sqlBuffer
						.append("and key.key_part1_value = t.target_guid ");
				sqlBuffer
						.append("and key.key_part2_VALUE = ? and key.key_part3_VALUE = ? )");
			}

			else
			{
				sqlBuffer.append("select value, bucket, time from ( ");
				sqlBuffer
						.append("select unique cm.value_average as value, m.metric_column as bucket, cm.rollup_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets rt,");
				sqlBuffer.append("mgmt_targets t,");
				sqlBuffer.append("mgmt_metrics m, ");
				sqlBuffer.append("mgmt_metrics_1day cm, ");
				sqlBuffer.append("mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and m.target_type = rt.target_type and m.metric_name = 'GROUP_TARGET_COMPLIANCE' ");
				sqlBuffer
						.append("and m.metric_column in ('BUCKET1', 'BUCKET2', 'BUCKET3', 'BUCKET4', 'BUCKET5') ");
				sqlBuffer
						.append("and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = cm.key_value ");
				sqlBuffer
						.append("and key.key_part1_value = t.target_guid ");
				sqlBuffer
						.append("and key.key_part2_VALUE = ? and key.key_part3_VALUE = ? )");
			}

			// Appended after the closing parenthesis of whichever inner select was built, and
			// bound to the start and end timestamps.
			sqlBuffer
					.append(" where time >= ?")
					.append(" and time <= ? ");
		}

		else
		{
			// Over 7 days reads the daily table, 2 to 7 days the hourly table, otherwise raw.
			int timePeriod = Integer.parseInt(info.getTimePeriod());

			if (timePeriod > 7)
			{
				sqlBuffer.append("select value, bucket, time from ( ");
				sqlBuffer
						.append("select unique cm.value_average as value, m.metric_column as bucket, cm.rollup_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets rt,");
				sqlBuffer.append("mgmt_targets t,");
				sqlBuffer.append("mgmt_metrics m, ");
				sqlBuffer.append("mgmt_metrics_1day cm, ");
				sqlBuffer.append("mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and m.target_type = rt.target_type and m.metric_name = 'GROUP_TARGET_COMPLIANCE' ");
				sqlBuffer
						.append("and m.metric_column in ('BUCKET1', 'BUCKET2', 'BUCKET3', 'BUCKET4', 'BUCKET5') ");
				sqlBuffer
						.append("and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = cm.key_value ");
				sqlBuffer
						.append("and key.key_part1_value = t.target_guid ");
				sqlBuffer
						.append("and key.key_part2_VALUE = ? and key.key_part3_VALUE = ? )");
			}

			else if (timePeriod > 1)
			{
				sqlBuffer.append("select value, bucket, time from ( ");
				sqlBuffer
						.append("select unique cm.value_average as value, m.metric_column as bucket, cm.rollup_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets rt,");
				sqlBuffer.append("mgmt_targets t,");
				sqlBuffer.append("sysman.mgmt_metrics m, ");
				sqlBuffer.append("sysman.mgmt_metrics_1hour cm, ");
				sqlBuffer.append("sysman.mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and m.target_type = rt.target_type and m.metric_name = 'GROUP_TARGET_COMPLIANCE' ");
				sqlBuffer
						.append("and m.metric_column in ('BUCKET1', 'BUCKET2', 'BUCKET3', 'BUCKET4', 'BUCKET5') ");
				sqlBuffer
						.append("and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = cm.key_value ");
				sqlBuffer
						.append("and key.key_part1_value = t.target_guid ");
				sqlBuffer
						.append("and key.key_part2_VALUE = ? and key.key_part3_VALUE = ? )");
			}

			else
			{
				sqlBuffer.append("select value, bucket, time from ( ");
				sqlBuffer
						.append("select unique cm.value as value, m.metric_column as bucket, cm.collection_timestamp as time ");
				sqlBuffer.append("FROM mgmt_targets rt,");
				sqlBuffer.append("mgmt_targets t,");
				sqlBuffer.append("mgmt_metrics m, ");
				sqlBuffer.append("mgmt_metrics_raw cm, ");
				sqlBuffer.append("mgmt_metrics_composite_keys key ");
				sqlBuffer
						.append("WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' ");
				sqlBuffer
						.append("and m.target_type = rt.target_type and m.metric_name = 'GROUP_TARGET_COMPLIANCE' ");
				sqlBuffer
						.append("and m.metric_column in ('BUCKET1', 'BUCKET2', 'BUCKET3', 'BUCKET4', 'BUCKET5') ");
				sqlBuffer
						.append("and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid ");
				sqlBuffer
						.append("and key.target_guid = rt.target_guid and key.composite_key = cm.key_value  ");
				sqlBuffer
						.append("and key.key_part1_value = t.target_guid ");
				sqlBuffer
						.append("and key.key_part2_value = ?  and key.key_part3_value = ?)");
			}

			// Filters the derived time column, so the bind is the day count, the fifth entry of
			// the bind array below.
			sqlBuffer.append(" where time >= sysdate - ? ");
			paramTypes = new int[] { 1, 1, 1, 1, 2 };
			objParam = new Object[] { info.getGroupName(),
					info.getGroupType(), targetType, categoryName,
					new Integer(timePeriod) };
		}

		sqlBuffer.append(" order by time asc ");

		arrListParam.add(objParam);

		// The per-column codes follow the order value, bucket, time.
		Object[] objSqlData = new Object[] {
				sqlBuffer.toString(),
				arrListParam,
				paramTypes,
				new int[] { 2, 1, 4 },
				new int[] { 64, 64, 64 } };
		return objSqlData;
	}

	/**
	 * Counts violations per target type for the group and its members, then builds the pie data
	 * and slice links. The first half of the UNION ALL covers targets that belong to the group,
	 * through mgmt_flat_target_assoc with is_membership = 1. The second half covers violations on
	 * the group target itself. UNION ALL keeps every violation row, so each counted violation_guid
	 * comes from one source.
	 */
	public void populateTargetTypePieChart(PageInfo pageInfo,
			PolicyTrendOverviewFilterInfo info)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		OracleConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean bCustom = false;
		try
		{

			// The connection, statement and result set are all closed in the finally block,
			// whether or not the query succeeds.
			conn = TrackUtilities.getConnection(context, request);
			// The custom query needs eight binds (name, type, start, end, repeated for each union
			// half). The fixed-period query needs six (name, type, days, repeated). Binds 1 and 2
			// are shared by both and are set after the branch.
			if (info.getTimePeriod() != null
					&& info.getTimePeriod().equals("custom"))
			{
				stmt = conn
						.prepareStatement(
								"SELECT type_display_name,target_type,count(violation_guid) from ("
										+ "SELECT  "
										+ "mt.type_display_name as type_display_name, "
										+ "mt.target_type as target_type, "
										+ "v.violation_guid as violation_guid "
										+ "FROM mgmt_targets gt, mgmt_targets mt, mgmt_flat_target_assoc m, mgmt_violations v "
										+ "WHERE gt.target_name = ? "
										+ " and gt.target_type = ? "
										+ "and m.source_target_guid = gt.target_guid and m.is_membership = 1 "
										+ "and v.target_guid = m.assoc_target_guid and v.violation_level <> 15 and v.violation_type = 3 "
										+ "and mt.target_guid = m.assoc_target_guid "
										+ " and v.collection_timestamp >= ? "
										+ "and v.collection_timestamp <= ? "
										+ " UNION ALL SELECT "
										+ " gt.type_display_name as type_display_name, "
										+ "gt.target_type as target_type, "
										+ "v.violation_guid as violation_guid "
										+ "FROM mgmt_targets gt, mgmt_violations v "
										+ "WHERE gt.target_name = ? "
										+ "and gt.target_type = ? "
										+ "and v.target_guid = gt.target_guid "
										+ "and v.violation_level <> 15 and v.violation_type = 3 "
										+ " and v.collection_timestamp >= ? "
										+ "and v.collection_timestamp <= ? ) "
										+ "GROUP BY type_display_name,target_type");
				// Binds 3 and 4 bound the first half of the union, and binds 7 and 8 repeat the
				// same range for the second half.
				stmt.setTimestamp(3, new Timestamp(info.getStartDate()));
				stmt.setTimestamp(4, new Timestamp(info.getEndDate()));

				stmt.setString(5, info.getGroupName());
				stmt.setString(6, info.getGroupType());
				stmt.setTimestamp(7, new Timestamp(info.getStartDate()));
				stmt.setTimestamp(8, new Timestamp(info.getEndDate()));
			}
			else
			{
				stmt = conn
						.prepareStatement(
								"SELECT type_display_name,target_type,count(violation_guid) from ("
										+ "SELECT  "
										+ "mt.type_display_name as type_display_name, "
										+ "mt.target_type as target_type, "
										+ "v.violation_guid as violation_guid "
										+ "FROM mgmt_targets gt, mgmt_targets mt, mgmt_flat_target_assoc m, mgmt_violations v "
										+ "WHERE gt.target_name = ? "
										+ " and gt.target_type = ? "
										+ "and m.source_target_guid = gt.target_guid and m.is_membership = 1 "
										+ "and v.target_guid = m.assoc_target_guid and v.violation_level <> 15 and v.violation_type = 3 "
										+ "and mt.target_guid = m.assoc_target_guid "
										+ " and v.collection_timestamp >= sysdate-? "
										+ " UNION ALL SELECT "
										+ " gt.type_display_name as type_display_name, "
										+ "gt.target_type as target_type, "
										+ "v.violation_guid as violation_guid "
										+ "FROM mgmt_targets gt, mgmt_violations v "
										+ "WHERE gt.target_name = ? "
										+ "and gt.target_type = ? "
										+ "and v.target_guid = gt.target_guid "
										+ "and v.violation_level <> 15 and v.violation_type = 3 "
										+ " and v.collection_timestamp >= sysdate-? ) "
										+ "GROUP BY type_display_name,target_type");
				// A null or non-numeric period makes parseInt throw. The generic catch logs it and
				// the pie chart keeps its previous source.
				int timePeriod = Integer.parseInt(info.getTimePeriod());
				stmt.setInt(3, timePeriod);

				stmt.setString(4, info.getGroupName());
				stmt.setString(5, info.getGroupType());

				stmt.setInt(6, timePeriod);
			}

			// Binds the group name and type for the first half of the union in both branches. This
			// must happen before executeQuery.
			stmt.setString(1, info.getGroupName());
			stmt.setString(2, info.getGroupType());
			rs = stmt.executeQuery();

			String targetType = null;
			String display_targetType = null;
			String localized_display_targetType = null;

			Vector display_targetTypeV = new Vector();
			Vector targetTypeV = new Vector();
			Vector violationCountV = new Vector();

			// Collects the rows into three parallel vectors so that the labels, raw type names and
			// counts stay aligned by index.
			while (rs != null && rs.next())
			{
				m_newViolByTargetFlag = true;
				display_targetType = rs.getString(1);
				targetType = rs.getString(2);

				// The label prefers the localized type label, then the display name from the
				// database, then the raw target_type, so a slice is never left unnamed when any of
				// them is present.
				localized_display_targetType = TargetMetricUtil
						.getLocalizedTargetTypeLabel(request, targetType);

				localized_display_targetType = localized_display_targetType != null ? localized_display_targetType
						: display_targetType;
				localized_display_targetType = localized_display_targetType != null ? localized_display_targetType
						: targetType;

				display_targetTypeV.add(localized_display_targetType);
				targetTypeV.add(targetType);
				violationCountV.add(new Integer(rs.getInt(3)));
			}

			int recSize = display_targetTypeV.size();
			Object[][] availData = new Object[recSize][2];

			// Rebuilt with one entry per slice, using the same index as the data rows so each
			// tooltip and link matches its slice.
			m_targetPieChartImageMap = new EmChartImageMapItem[1][recSize];

			for (int i = 0; i < recSize; i++)
			{
				availData[i][0] = (String) display_targetTypeV
						.elementAt(i);
				availData[i][1] = (Integer) violationCountV.elementAt(i);

				// The tooltip is the label followed by the count in parentheses, e.g. "Host(10)".
				// The link filters the page by this slice's raw target type, not its localized
				// label.
				m_targetPieChartImageMap[0][i] = new EmChartImageMapItem(
						(String) display_targetTypeV.elementAt(i) + "("
								+ ((Object) availData[i][1]) + ")",
						getURL(
								"targetTypeFilter",
								(String) targetTypeV.elementAt(i), info,
								pageInfo));
			}

			// Set only after every row is processed, so a failure partway through leaves the
			// previous chart source in place.
			m_targetPieChartDs = new SimpleChartDataSource(availData);
		}

		catch (SQLException e)
		{
			logException(e);
		}
		catch (Exception e)
		{
			logException(e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}
	}

	/**
	 * Fills the target-type dropdown: an "ALL" entry labelled with OP_ALL text, then every target
	 * type that has at least one policy of policy_type 2. If the query fails, the list keeps the
	 * "ALL" entry and any rows added before the failure.
	 */
	public void populateTargetTypeFilter(PageInfo pageInfo,
			PolicyTrendOverviewFilterInfo info)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		// A new list is created on every call, so entries never pile up across requests.
		m_targetTypeDataSrc = new ListDataObjectList();
		DictionaryData temp = new DictionaryData();
		temp.put("text",
				getString("OP_ALL", pageInfo.getServletRequest()));
		temp.put("value", "ALL");
		m_targetTypeDataSrc.addItem(temp);

		OracleConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			conn = TrackUtilities.getConnection(context, request);

			// distinct keeps each target type to one entry, even when several policies exist for
			// it.
			stmt = conn
					.prepareStatement("select distinct t.target_type, t.type_display_name type_display_name from   mgmt_target_types t where  exists (select 1 from   mgmt_policies r where  r.policy_type = 2 and  t.target_type = r.target_type)");
			rs = stmt.executeQuery();

			String targetType = null;
			String display_targetType = null;
			String localized_display_targetType = null;

			while (rs != null && rs.next())
			{
				temp = new DictionaryData();
				targetType = rs.getString(1);
				display_targetType = rs.getString(2);

				localized_display_targetType = TargetMetricUtil
						.getLocalizedTargetTypeLabel(request, targetType);

				// The same label fallback as the pie chart: localized label, then the display name
				// from the database, then the raw type. The option value is always the raw type.
				localized_display_targetType = localized_display_targetType != null ? localized_display_targetType
						: display_targetType;
				localized_display_targetType = localized_display_targetType != null ? localized_display_targetType
						: targetType;

				temp.put("text", localized_display_targetType);
				temp.put("value", targetType);
				m_targetTypeDataSrc.addItem(temp);
			}
		}

		catch (SQLException e)
		{
			logException(e);
		}
		catch (Exception e)
		{
			logException(e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}
	}

	/**
	 * Returns the empty source from the constructor or reset until populateTargetTypePieChart
	 * replaces it.
	 */
	public SimpleChartDataSource getTargetTypePieChartDS()
	{
		return m_targetPieChartDs;

	}

	/**
	 * null until the pie chart has been built after a reset, so callers must handle a missing map.
	 */
	public EmChartImageMapItem[][] getTargetPieChartImageMap()
	{
		return m_targetPieChartImageMap;
	}

	public ListDataObjectList getTargetTypeDataSrc()
	{
		return m_targetTypeDataSrc;
	}

	/**
	 * Rows are [level 1..5 counts, timestamp], as built by populateTargetsByCompScore.
	 */
	public SimpleChartDataSource getTargetsByCompScoreDataSource()
	{
		return m_targetsByCompScoreChartDs;
	}

	public Date getTargetsByCompScoreXAxisMin()
	{
		return m_targetsByCompScoreTimeSerXAxisMin;
	}

	public Date getTargetsByCompScoreXAxisMax()
	{
		return m_targetsByCompScoreTimeSerXAxisMax;
	}

	/**
	 * null until populateTargetsByCompScore runs against a non-null result.
	 */
	public String getLevel1CompScoreLegend()
	{
		return m_level1_CompScoreLegendName;
	}

	public String getLevel2CompScoreLegend()
	{
		return m_level2_CompScoreLegendName;
	}

	public String getLevel3CompScoreLegend()
	{
		return m_level3_CompScoreLegendName;
	}

	public String getLevel4CompScoreLegend()
	{
		return m_level4_CompScoreLegendName;
	}

	public String getLevel5CompScoreLegend()
	{
		return m_level5_CompScoreLegendName;
	}

	/**
	 * Indexed [bucket 0..4][row]. It is null after a reset until the bucket chart is rebuilt.
	 */
	public EmChartImageMapItem[][] getTargetsByCompScoreImageMap()
	{
		return m_targetsByCompScoreImageMap;
	}

	/**
	 * Called from populateData with the header picked for the current time period.
	 */
	public void setViolByTargetHeader(String hdr)
	{
		m_violByTargetHdr = hdr;
	}

	public String getViolByTargetHeader()
	{
		return m_violByTargetHdr;
	}

	/**
	 * Indicates whether new violations by target type were found.
	 * 
	 * @return true if the target type pie chart query returned at least one
	 *         row, false otherwise
	 */

	public boolean getNewViolByTargetFlag()
	{
		return m_newViolByTargetFlag;
	}

	/**
	 * Writes the exception's full stack trace as one error entry, so callers can catch, log and
	 * carry on with the remaining charts.
	 */
	private static void logException(Throwable t)
	{
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));

		logger.error(stack.toString());
	}

	/**
	 * Clears the group charts before a new populate. The chart sources become empty lists rather
	 * than null, while the image maps, filter list and axis bounds become null and the flag
	 * becomes false.
	 */
	@Override
	public void clearAndinstantiateDataSrcs(PageInfo pageInfo)
	{

		// The base class resets its own sources first, and this subclass then resets its own
		// fields.
		super.clearAndinstantiateDataSrcs(pageInfo);

		try
		{
			m_targetPieChartDs = new SimpleChartDataSource(
					new ArrayList());
			m_targetsByCompScoreChartDs = new SimpleChartDataSource(
					new ArrayList());
			// The image maps are nulled rather than emptied, so the JSP sees no tooltip map until
			// the charts are rebuilt.
			m_targetPieChartImageMap = null;
			m_targetsByCompScoreImageMap = null;
			m_targetTypeDataSrc = null;
			m_newViolByTargetFlag = false;
			m_targetsByCompScoreTimeSerXAxisMin = null;
			m_targetsByCompScoreTimeSerXAxisMax = null;
		}
		catch (Exception excep)
		{
			logException(excep);
		}
	}

	/**
	 * Populates the min and max timestamps of the group violation count
	 * metric for the selected target type and category.
	 */

	@Override
	public void populateMinMaxRollupTimeStamp(PolicyTrendOverviewFilterInfo info,
			PageInfo pageInfo)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		NLSUtil.getClientLocale(request);

		OracleConnection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		// A missing target type or category becomes "ALL", matching how the time-series queries
		// bind them, so both filter on the same metric keys.
		String categoryName = info.getCategoryName();
		String targetType = info.getTargetType();

		if (targetType == null)
		{
			targetType = "ALL";
		}

		if (categoryName == null)
		{
			categoryName = "ALL";
		}

		try
		{
			// Closed in the finally block on both success and failure.
			conn = TrackUtilities.getConnection(context, request);

			// The metric_info subquery finds the repository composite keys whose part1 is the
			// group's GUID, generated from its name and type, with part2 the target type and part4
			// the category. The outer select takes the overall min and max across the raw, hourly
			// and daily tables. With no matching data the single row holds nulls.
			stmt = conn
					.prepareStatement("with metric_info as (select rt.target_guid, k.composite_key "
							+ "from mgmt_targets rt,mgmt_metrics_composite_keys k "
							+ "where rt.target_type =  'oracle_emrep' and k.target_guid = rt.target_guid "
							+ "and k.key_part1_value = mgmt_target.generate_target_guid(?, ?) "
							+ "and k.key_part2_value = ? "
							+ "and k.key_part4_value = ? "
							+ ") "
							+ "select min(min_time) as MIN_TIME, max(max_time) as MAX_TIME from "
							+ "( "
							+ "select min(rm.collection_timestamp) as min_time, max(rm.collection_timestamp) as max_time "
							+ "from metric_info, mgmt_metrics_raw rm "
							+ "where rm.target_guid = metric_info.target_guid and rm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "
							+ "and rm.key_value = metric_info.composite_key "
							+ "union all "
							+ "select min(hm.rollup_timestamp) as min_time, max(hm.rollup_timestamp) as max_time "
							+ "from metric_info, mgmt_metrics_1hour hm "
							+ "where hm.target_guid = metric_info.target_guid and hm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "
							+ "and hm.key_value = metric_info.composite_key "
							+ "union all "
							+ "select min(dm.rollup_timestamp) as min_time, max(dm.rollup_timestamp) as max_time "
							+ "from metric_info, mgmt_metrics_1day dm "
							+ "where dm.target_guid = metric_info.target_guid and dm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "
							+ "and dm.key_value = metric_info.composite_key "
							+ ") ");

			// Bind order follows the metric_info filter: group name and group type for
			// generate_target_guid, then target type, then category.
			stmt.setString(1, info.getGroupName());
			stmt.setString(2, info.getGroupType());
			stmt.setString(3, targetType);
			stmt.setString(4, categoryName);
			rs = stmt.executeQuery();

			// The outer query aggregates without GROUP BY, so it returns exactly one row and the
			// setters run once. They may receive null times when nothing has been collected.
			while (rs != null && rs.next())
			{
				setCollectedDateMin(rs.getTimestamp("MIN_TIME"));
				setCollectedDateMax(rs.getTimestamp("MAX_TIME"));
			}
		}

		catch (SQLException e)
		{
			logException(e);
		}
		catch (Exception e)
		{
			logException(e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}

	}

	private ArrayList fillTargetPieChartData()
	{
		ArrayList result = new ArrayList();

		result.add(new Object[] { "Host", new Integer("10") });
		result.add(new Object[] { "Database", new Integer("20") });
		result.add(new Object[] { "OCS", new Integer("6") });

		return result;
	}

	private ArrayList fillTestTargetsByCompScoreData()
	{
		ArrayList result = new ArrayList();

		try
		{
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

			result.add(new Object[] { new Integer(1), new Integer(10),
					df.parse("2004-08-19 14:05") });
			result.add(new Object[] { new Integer(2), new Integer(10),
					df.parse("2004-08-19 14:05") });
			result.add(new Object[] { new Integer(3), new Integer(10),
					df.parse("2004-08-19 14:05") });
			result.add(new Object[] { new Integer(4), new Integer(10),
					df.parse("2004-08-19 14:05") });
			result.add(new Object[] { new Integer(5), new Integer(10),
					df.parse("2004-08-19 14:05") });

			result.add(new Object[] { new Integer(1), new Integer(0),
					df.parse("2004-09-15 14:05") });
			result.add(new Object[] { new Integer(2), new Integer(0),
					df.parse("2004-09-15 14:05") });
			result.add(new Object[] { new Integer(3), new Integer(0),
					df.parse("2004-09-15 14:05") });
			result.add(new Object[] { new Integer(4), new Integer(0),
					df.parse("2004-09-15 14:05") });
			result.add(new Object[] { new Integer(5), new Integer(0),
					df.parse("2004-09-15 14:05") });

			result.add(new Object[] { new Integer(1), new Integer(30),
					df.parse("2004-09-28 20:05") });
			result.add(new Object[] { new Integer(2), new Integer(40),
					df.parse("2004-09-28 20:05") });
			result.add(new Object[] { new Integer(3), new Integer(40),
					df.parse("2004-09-28 20:05") });
			result.add(new Object[] { new Integer(4), new Integer(40),
					df.parse("2004-09-28 20:05") });
			result.add(new Object[] { new Integer(5), new Integer(40),
					df.parse("2004-09-28 20:05") });
		}
		catch (Exception e)
		{
			logException(e);
		}

		return result;
	}
}
