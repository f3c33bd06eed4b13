/*
 * Builds chart data for two security trend graphs: a rounded average compliance score over time,
 * and new versus cleared violation totals over time, both read from hourly or daily metric rollups
 * of oracle_emrep targets. The constructor captures a formatted page timestamp and a refresh icon
 * URL. Each loader reads the target or group, severity checkboxes and time span from a request
 * map, gets a bound statement from its matching prepare method, and stores a SimpleChartDataSource
 * plus x-axis bounds for the getters. Both loaders set the shared m_fromGrpHomePage flag, which
 * the prepare methods read to choose how the session's EsaTargetGroupBean resolves the group.
 */
package oracle.sysman.eml.esa.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is a work bean for the violation trend graphs. It also holds
 * some static SQLs for computing violation trends.
 * 
 */
public class EsaViolationBean
{
  /**
   * Only loadViolFluxGraphData writes to this logger, tracing each fetched row at debug level.
   */
  private static Category s_log = Category.getInstance(EsaViolationBean.class);

  /**
   * Formatted creation time for the page, filled in by the constructor through setTimestamp.
   */
  private String m_timestamp = null;

  private String m_refreshIconURL = null;
  
  /**
   * Becomes true when a loader finds a "target" entry in the request map, and is never set back to
   * false, so every later load on the same bean looks the group up through getTargetGroup instead
   * of getTargetGroupFromGuid.
   */
  private boolean m_fromGrpHomePage = false;

  /**
   * Hourly compliance for all targets, averaging the score of every oracle_emrep target per rollup
   * hour. Parameter 1 is a day count, because Oracle's sysdate - n subtracts n days, so 1 covers
   * the last 24 hours. Parameters 2 to 4 are the three severity key values. Column 1 is the score
   * and column 2 the time, which is the order the loader reads them in.
   */
  private static final String ALL_TARGET_HOURLY_SEC_COMPLIANCE =
    "SELECT ROUND(AVG(m.value_average)) as compliance_score," +
    " rollup_timestamp as time" +
    " FROM mgmt_metrics_1hour m, mgmt_targets t" +
    " WHERE t.target_type = 'oracle_emrep'" +
    " AND m.target_guid = t.target_guid" +
    " AND m.metric_guid = mgmt_metric.generate_metric_guid(" +
    "'oracle_emrep', 'TARGET_SECURITY_COMPLIANCE', 'COMPLIANCE_SCORE')" +
    " AND m.rollup_timestamp >= sysdate - ? " +
    " AND m.key_value IN (?, ?, ?)" +
    " GROUP BY m.rollup_timestamp" +
    " ORDER BY m.rollup_timestamp ASC";

  /**
   * Same as the hourly all-targets query but over the daily rollup table; chosen whenever the span
   * is not exactly one day.
   */
  private static final String ALL_TARGET_DAILY_SEC_COMPLIANCE =
    "SELECT ROUND(AVG(m.value_average)) as compliance_score," +
      " rollup_timestamp as time" +
      " FROM mgmt_metrics_1day m, mgmt_targets t" +
      " WHERE t.target_type = 'oracle_emrep'" +
      " AND m.target_guid = t.target_guid" +
      " AND m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_COMPLIANCE', 'COMPLIANCE_SCORE')" +
      " AND m.rollup_timestamp >= sysdate - ? " +
      " AND m.key_value IN (?, ?, ?)" +
      " GROUP BY m.rollup_timestamp" +
      " ORDER BY m.rollup_timestamp ASC";

  /**
   * Group variant: the composite key table splits the metric key into a group part, bound as a hex
   * string and converted by HEXTORAW, and a severity part. The bind order is days, group hex, then
   * three severities, and prepareComplianceQuery must set them in exactly that order.
   */
  private static final String GROUP_HOURLY_SEC_COMPLIANCE =
    "SELECT ROUND(AVG(m.value_average)) as compliance_score," +
      " rollup_timestamp as time" +
      " FROM mgmt_metrics_1hour m, mgmt_metrics_composite_keys key, mgmt_targets t" +
      " WHERE t.target_type = 'oracle_emrep'" +
      " AND m.target_guid = t.target_guid" +
      " AND m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'GROUP_SECURITY_COMPLIANCE', 'COMPLIANCE_SCORE')" +
      " AND m.rollup_timestamp >= sysdate - ?" +
      " AND key.target_guid = m.target_guid" +
      " AND m.key_value = key.composite_key" +
      " AND key.key_part1_value = HEXTORAW(?)" +
      " AND key.key_part2_value IN (?, ?, ?)" +
      " GROUP BY m.rollup_timestamp" +
      " ORDER BY m.rollup_timestamp ASC";

  /**
   * Daily rollup version of the group compliance query, with the same five parameters in the same
   * order.
   */
  private static final String GROUP_DAILY_SEC_COMPLIANCE =
    "SELECT ROUND(AVG(m.value_average)) as compliance_score," +
      " rollup_timestamp as time" +
      " FROM mgmt_metrics_1day m, mgmt_metrics_composite_keys key, mgmt_targets t" +
      " WHERE t.target_type = 'oracle_emrep'" +
      " AND m.target_guid = t.target_guid" +
      " AND m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'GROUP_SECURITY_COMPLIANCE', 'COMPLIANCE_SCORE')" +
      " AND m.rollup_timestamp >= sysdate - ?" +
      " AND key.target_guid = m.target_guid" +
      " AND m.key_value = key.composite_key" +
      " AND key.key_part1_value = HEXTORAW(?)" +
      " AND key.key_part2_value IN (?, ?, ?)" +
      " GROUP BY m.rollup_timestamp" +
      " ORDER BY m.rollup_timestamp ASC";

  /**
   * Computes new and cleared totals in one pass: the OR filter keeps only rows of those two
   * metrics, and each CASE sums one metric while adding 0 for the other's rows. Columns come out
   * as new, cleared, time, and the loader reads them by position 1, 2 and 3. Parameters are the
   * day count and three severities.
   */
  private static final String ALL_TARGET_HRLY_SEC_VIOL_FLUX =
    "SELECT" +
      " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
      " THEN m.value_average" +
      " ELSE 0" +
      " END) as new," +
      " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
      " THEN m.value_average" +
      " ELSE 0" +
      " END) as cleared," +
      " m.rollup_timestamp as time" +
      " FROM mgmt_metrics_1hour m, mgmt_targets t" +
      " WHERE t.target_type = 'oracle_emrep'" +
      " AND m.target_guid = t.target_guid" +
      " AND (" +
      "m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
      " OR m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
      " )" +
      " AND m.rollup_timestamp >= sysdate - ?" +
      " AND m.key_value IN (?, ?, ?)" +
      " GROUP BY m.rollup_timestamp" +
      " ORDER BY m.rollup_timestamp ASC";

  /**
   * Daily rollup counterpart of the hourly all-targets flux query, with the same columns and
   * parameters.
   */
  private static final String ALL_TARGET_DAILY_SEC_VIOL_FLUX =
    "SELECT" +
      " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
      " THEN m.value_average" +
      " ELSE 0" +
      " END) as new," +
      " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
      " THEN m.value_average" +
      " ELSE 0" +
      " END) as cleared," +
      " m.rollup_timestamp as time" +
      " FROM mgmt_metrics_1day m, mgmt_targets t" +
      " WHERE t.target_type = 'oracle_emrep'" +
      " AND m.target_guid = t.target_guid" +
      " AND (" +
      "m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
      " OR m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'TARGET_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
      " )" +
      " AND m.rollup_timestamp >= sysdate - ?" +
      " AND m.key_value IN (?, ?, ?)" +
      " GROUP BY m.rollup_timestamp" +
      " ORDER BY m.rollup_timestamp ASC";

  /**
   * Group flux query over hourly rollups, restricted through the composite key table. Its five
   * parameters are days, group hex, and three severities.
   */
  private static final String GROUP_HRLY_SEC_VIOL_FLUX =
    "SELECT" +
    " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
    "'oracle_emrep', 'GROUP_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
    " THEN m.value_average" +
    " ELSE 0" +
    " END) as new," +
    " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
    "'oracle_emrep', 'GROUP_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
    " THEN m.value_average" +
    " ELSE 0" +
    " END) as cleared," +
    " m.rollup_timestamp as time" +
    " FROM mgmt_metrics_1hour m, mgmt_metrics_composite_keys key, mgmt_targets t" +
    " WHERE t.target_type = 'oracle_emrep'" +
    " AND m.target_guid = t.target_guid" +
    " AND (" +
    "m.metric_guid = mgmt_metric.generate_metric_guid(" +
    "'oracle_emrep', 'GROUP_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
    " OR m.metric_guid = mgmt_metric.generate_metric_guid(" +
    "'oracle_emrep', 'GROUP_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
    " )" +
    " AND m.rollup_timestamp >= sysdate - ?" +
    " AND key.target_guid = m.target_guid" +
    " AND key.composite_key = m.key_value " +
    " AND key.key_part1_value = HEXTORAW(?)" +
    " AND key.key_part2_value in (?, ?, ?)" +
    " GROUP BY m.rollup_timestamp" +
    " ORDER BY m.rollup_timestamp ASC";

  /**
   * Daily rollup counterpart of the group flux query, with the same five parameters in the same
   * order.
   */
  private static final String GROUP_DAILY_SEC_VIOL_FLUX =
    "SELECT" +
      " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'GROUP_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
      " THEN m.value_average" +
      " ELSE 0" +
      " END) as new," +
      " SUM(CASE WHEN m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'GROUP_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
      " THEN m.value_average" +
      " ELSE 0" +
      " END) as cleared," +
      " m.rollup_timestamp as time" +
      " FROM mgmt_metrics_1day m, mgmt_metrics_composite_keys key, mgmt_targets t" +
      " WHERE t.target_type = 'oracle_emrep'" +
      " AND m.target_guid = t.target_guid" +
      " AND (" +
      "m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'GROUP_SECURITY_NEW_VIOLATIONS', 'NEW_VIOLATIONS')" +
      " OR m.metric_guid = mgmt_metric.generate_metric_guid(" +
      "'oracle_emrep', 'GROUP_SECURITY_CLEARED_VIOLATIONS', 'CLEARED_VIOLATIONS')" +
      " )" +
      " AND m.rollup_timestamp >= sysdate - ?" +
      " AND key.target_guid = m.target_guid" +
      " AND key.composite_key = m.key_value " +
      " AND key.key_part1_value = HEXTORAW(?)" +
      " AND key.key_part2_value in (?, ?, ?)" +
      " GROUP BY m.rollup_timestamp" +
      " ORDER BY m.rollup_timestamp ASC";

  private static final int DEFAULT_BLOCK_SIZE = 5;

  /**
   * Rows of [time, score, null] for the compliance chart, filled by loadComplianceGraphData.
   */
  private SimpleChartDataSource m_compScoreData = null;

  private Date m_compScoreTimeSerXAxisMin = null;

  private Date m_compScoreTimeSerXAxisMax = null;

  /**
   * Rows of [time, new, cleared] for the violation flux chart, filled by loadViolFluxGraphData.
   */
  private SimpleChartDataSource m_violFluxData = null;

  private Date m_violFluxXAxisMin = null;

  private Date m_violFluxXAxisMax = null;

  /**
   * Constructor
   * 
   * @param pageInfo
   */
  public EsaViolationBean(PageInfo pageInfo)
  {
    // Both values are computed once here, so the timestamp reflects when the bean was built, not
    // when the graphs were loaded.
    setTimestamp(pageInfo);
    setRefreshIconURL(pageInfo);
  }

  /**
   * Get the minimum X-Axis time value for the Compliance Score graph.
   * 
   * @return min date
   */
  public Date getCompScoreXAxisMin()
  {
    return (m_compScoreTimeSerXAxisMin);
  }

  /**
   * Get the maximum X-Axis time value for the Compliance Score graph.
   * 
   * @return max date
   */
  public Date getCompScoreXAxisMax()
  {
    return (m_compScoreTimeSerXAxisMax);
  }

  /**
   * Load the compliance score data graph data.
   * 
   * @param conn
   * @param pageInfo
   * @param requestMap
   * @throws SQLException
   * @throws Exception
   */
  @SuppressWarnings("unchecked")
  void loadComplianceGraphData(Connection conn, PageInfo pageInfo, Map requestMap)
    throws SQLException, Exception
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    // A "target" entry wins over "groupsList" and also switches the group lookup to by-name. If
    // both are missing, the selection is null, which is not "All Targets", so the group branch is
    // taken.
    String selTgtGrp = (String) requestMap.get("target");
    if (null == selTgtGrp)
    {
      selTgtGrp = (String) requestMap.get("groupsList");
    }
    else
    {
        m_fromGrpHomePage = true;
    }
    String selSevInfo = (String) requestMap.get("selMcbInfo");
    String selSevWarn = (String) requestMap.get("selMcbWarn");
    String selSevCrit = (String) requestMap.get("selMcbCrit");
    String selSince = (String) requestMap.get("sinceChoiceVal");
    // The returned array must have at least three entries, because indices 0 to 2 fill the
    // three-slot IN list of every query.
    String[] sevFilter = EsaHelperUtil.getSeverityFilter(selSevInfo, selSevWarn, selSevCrit);
    OraclePreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {
      // A missing or non-numeric sinceChoiceVal throws NumberFormatException here, before any
      // statement is prepared.
      int sinceFilter = Integer.parseInt(selSince);
      pstmt =
        prepareComplianceQuery(conn, selTgtGrp, sevFilter, sinceFilter, pageInfo);

      rs = pstmt.executeQuery();

      if (rs != null)
      {
        Vector graphData = new Vector();

        while (rs.next())
        {
          Object[] row = new Object[3];
          // Column 2 holds the rollup time and column 1 the rounded score. The third slot of the
          // row stays null.
          row[0] = rs.getTimestamp(2);
          row[1] = new Integer(rs.getInt(1));

          graphData.add(row);
        }

        int rowCnt = graphData.size();

        // Because the query orders by time ascending, the first row is the earliest. Both axis
        // bounds derive from that earliest time and the span, not from the last row. With no rows,
        // the bounds keep their previous values, which are null on a first load.
        if (rowCnt > 0)
        {
          Object[] row = (Object[]) graphData.get(0);
          Date minDate = (Date) row[0];
          m_compScoreTimeSerXAxisMin = EsaHelperUtil.getLowerHourTime(minDate);
          m_compScoreTimeSerXAxisMax = EsaHelperUtil.getHigherHourTime(minDate, sinceFilter);
        }
        // The source is built even from an empty Vector, so after a load getViolationScore returns
        // an empty source rather than null.
        m_compScoreData = new SimpleChartDataSource(graphData);

        rs.close();
      }

      pstmt.close();
    }
    finally
    {
      // Runs on every exit path, including after the explicit closes above and when parsing or
      // execution throws.
      JDBCUtil.close(pstmt, rs);
    }
  }

  /**
   * Prepare the compliance score query, hourly when sinceFilter is 1 and
   * daily otherwise, for all targets or for the selected group.
   * 
   * @param conn
   * @param selTgtGrp
   * @param sevFilter
   * @param sinceFilter
   * @param pageInfo
   * @return the prepared statement
   * @throws SQLException
   */
  @SuppressWarnings("unchecked")
  OraclePreparedStatement prepareComplianceQuery(Connection conn, String selTgtGrp,
                                                 String[] sevFilter, int sinceFilter, PageInfo pageInfo)
    throws SQLException
  {
    OraclePreparedStatement pstmt = null;

    // Only the exact literal "All Targets" selects the unfiltered queries. Every other value is
    // treated as a group to resolve.
    if ("All Targets".equals(selTgtGrp))
    {
      pstmt =
        (sinceFilter == 1) ? (OraclePreparedStatement) conn.prepareStatement(ALL_TARGET_HOURLY_SEC_COMPLIANCE)
          : (OraclePreparedStatement) conn.prepareStatement(ALL_TARGET_DAILY_SEC_COMPLIANCE);
      pstmt.setInt(1, sinceFilter);
      pstmt.setString(2, sevFilter[0]);
      pstmt.setString(3, sevFilter[1]);
      pstmt.setString(4, sevFilter[2]);
    }
    else
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();

      // Requires an EsaTargetGroupBean stored in the session under this name. The cast and the
      // later data[3] access assume the bean is present and returns an array with at least four
      // elements.
      EsaTargetGroupBean groupBean =
        (EsaTargetGroupBean) session.getAttribute("EsaTargetGroupBean");
      String[] data = null;
      // The flag set by the loader picks the lookup: getTargetGroup when the request came with
      // "target", otherwise getTargetGroupFromGuid.
      if (m_fromGrpHomePage)
      {
          data = groupBean.getTargetGroup(selTgtGrp);
      }
      else
      {
          data = groupBean.getTargetGroupFromGuid(selTgtGrp);
      }

      // A span of 1 uses hourly rollups and any other value uses daily ones. For example, 7
      // selects the daily query with rows from the last 7 days.
      pstmt =
        (sinceFilter == 1) ? (OraclePreparedStatement) conn.prepareStatement(GROUP_HOURLY_SEC_COMPLIANCE)
          : (OraclePreparedStatement) conn.prepareStatement(GROUP_DAILY_SEC_COMPLIANCE);
      pstmt.setInt(1, sinceFilter);
      // Element 3 of the group data becomes the HEXTORAW argument that matches key_part1_value.
      pstmt.setString(2, data[3]);
      pstmt.setString(3, sevFilter[0]);
      pstmt.setString(4, sevFilter[1]);
      pstmt.setString(5, sevFilter[2]);
    }

    return (pstmt);
  }

  /**
   * Load the violation flux graph data.
   * 
   * @param conn
   * @param pageInfo
   * @param requestMap
   * @throws SQLException
   * @throws Exception
   */
  @SuppressWarnings("unchecked")
  void loadViolFluxGraphData(Connection conn, PageInfo pageInfo,Map requestMap)
    throws SQLException, Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Same selection rule as the compliance loader. Calling either loader with "target" sets the
    // shared flag for both prepare methods.
    String selTgtGrp = (String) requestMap.get("target");
    if (null == selTgtGrp)
    {
      selTgtGrp = (String) requestMap.get("groupsList");
    }
    else
    {
        m_fromGrpHomePage = true;
    }

    String selSevInfo = (String) requestMap.get("selMcbInfo");
    String selSevWarn = (String) requestMap.get("selMcbWarn");
    String selSevCrit = (String) requestMap.get("selMcbCrit");
    String selSince = (String) requestMap.get("sinceChoiceVal");
    String[] sevFilter = EsaHelperUtil.getSeverityFilter(selSevInfo, selSevWarn, selSevCrit);
    OraclePreparedStatement pstmt = null;
    ResultSet rs = null;

    try
    {
      int sinceFilter = Integer.parseInt(selSince);
      pstmt =
        prepareFluxQuery(conn, selTgtGrp, sevFilter, sinceFilter, pageInfo);

      rs = pstmt.executeQuery();

      if (rs != null)
      {
        Vector graphData = new Vector();

        while (rs.next())
        {
          Object[] row = new Object[3];
          // Reorders the columns into [time, new, cleared], taking the time from column 3 ahead of
          // the two sums.
          row[0] = rs.getTimestamp(3);
          row[1] = new Double(rs.getDouble(1));
          row[2] = new Double(rs.getDouble(2));
          graphData.add(row);

          // The guard skips building the debug string when debug logging is off, since it would
          // run once per row.
          if (s_log.isDebugEnabled())
          {
            s_log.debug("ESA: added violation record " + "date=" + row[0] + ",new=" + row[1]
              + ",cleared=" + row[2]);
          }
        }

        int rowCnt = graphData.size();

        // As with the compliance graph, both axis bounds come from the earliest row and the span.
        // An empty result leaves them unchanged.
        if (rowCnt > 0)
        {
          Object[] row = (Object[]) graphData.get(0);
          Date minDate = (Date) row[0];
          m_violFluxXAxisMin = EsaHelperUtil.getLowerHourTime(minDate);
          m_violFluxXAxisMax = EsaHelperUtil.getHigherHourTime(minDate, sinceFilter);
        }
        // Built even when no rows came back, so getViolationFlux returns an empty source rather
        // than null after a load.
        m_violFluxData = new SimpleChartDataSource(graphData);

        rs.close();
      }

      pstmt.close();
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
  }

  /**
   * Prepare the violation flux query, hourly when sinceFilter is 1 and
   * daily otherwise, for all targets or for the selected group.
   * 
   * @param conn
   * @param selTgtGrp
   * @param sevFilter
   * @param sinceFilter
   * @param pageInfo
   * @return the prepared statement
   * @throws SQLException
   */
  @SuppressWarnings("unchecked")
  OraclePreparedStatement prepareFluxQuery(Connection conn, String selTgtGrp, String[] sevFilter,
                                           int sinceFilter, PageInfo pageInfo)
    throws SQLException
  {
    OraclePreparedStatement pstmt = null;

    if ("All Targets".equals(selTgtGrp))
    {
      // Same hourly-versus-daily rule as the compliance query: exactly 1 picks the hourly flux
      // SQL.
      pstmt =
        (sinceFilter == 1) ? (OraclePreparedStatement) conn.prepareStatement(ALL_TARGET_HRLY_SEC_VIOL_FLUX)
          : (OraclePreparedStatement) conn.prepareStatement(ALL_TARGET_DAILY_SEC_VIOL_FLUX);
      pstmt.setInt(1, sinceFilter);
      pstmt.setString(2, sevFilter[0]);
      pstmt.setString(3, sevFilter[1]);
      pstmt.setString(4, sevFilter[2]);
    }
    else
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();

      // Needs the same session bean as prepareComplianceQuery. The group branch below binds
      // data[3] as the second parameter.
      EsaTargetGroupBean groupBean =
        (EsaTargetGroupBean) session.getAttribute("EsaTargetGroupBean");
      String[] data = null;
      if (m_fromGrpHomePage)
      {
          data = groupBean.getTargetGroup(selTgtGrp);
      }
      else
      {
          data = groupBean.getTargetGroupFromGuid(selTgtGrp);
      }

      pstmt =
        (sinceFilter == 1) ? (OraclePreparedStatement) conn.prepareStatement(GROUP_HRLY_SEC_VIOL_FLUX)
          : (OraclePreparedStatement) conn.prepareStatement(GROUP_DAILY_SEC_VIOL_FLUX);
      pstmt.setInt(1, sinceFilter);
      pstmt.setString(2, data[3]);
      pstmt.setString(3, sevFilter[0]);
      pstmt.setString(4, sevFilter[1]);
      pstmt.setString(5, sevFilter[2]);
    }

    return (pstmt);
  }

  /**
   * Get the minimum X-Axis time value for the Violation Flux graph.
   * 
   * @return min date
   */
  public Date getViolFluxXAxisMin()
  {
    return (m_violFluxXAxisMin);
  }

  /**
   * Get the maximum X-Axis time value for the Violation Flux graph.
   * 
   * @return max date
   */
  public Date getViolFluxXAxisMax()
  {
    return (m_violFluxXAxisMax);
  }

  /**
   * Get the compliance score data source.
   * 
   * @return the compliance score data source
   */
  public SimpleChartDataSource getViolationScore()
  {
    return (m_compScoreData);
  }

  /**
   * Get the violation flux data source.
   * 
   * @return the violation flux data source
   */
  public SimpleChartDataSource getViolationFlux()
  {
    return (m_violFluxData);
  }

  /**
   * Set the timestamp text to be used for the page.
   * 
   * @param pageInfo
   */
  public void setTimestamp(PageInfo pageInfo)
  {
    // The date is formatted in the client's locale but in the server's default time zone.
    Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest());

    m_timestamp =
      NLSUtil.getFormattedDateWithTZ(locale, new Date(), TimeZone.getDefault().getID());
  }

  /**
   * Set the refresh icon URL
   * 
   * @param pageInfo
   */
  private void setRefreshIconURL(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();

    // Builds the icon path under the web application's context path.
    m_refreshIconURL = EMServletUtil.getContextPath(context) + "/"
      + "images/refresh.gif";
  }

  /**
   * Get the timestamp for the page when the bean was created.
   * 
   * @return the timestamp text
   */
  public String getTimestamp()
  {
    return (m_timestamp);
  }

  /**
   * Get the refresh icon URL
   * 
   * @return the refresh icon URL
   */
  public String getRefreshIconURL()
  {
    return (m_refreshIconURL);
  }

}
