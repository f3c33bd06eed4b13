/*
 * Builds the property map that describes a service home page chart of one performance metric and
 * one usage metric. getHomePageChart drives it: getDefaultMetrics calls a PL/SQL procedure and
 * fills the two metric arrays, then getChartData adds the display properties, and
 * createTimeseriesMap looks up the metric guids and picks a chart type ("perfAndUsage",
 * "perfOnly", "usageOnly" or "nothing"). When one or two metrics are found, constructStatement
 * stores an unexecuted rollup query under "preparedStatement". The m_noPerformance and m_noUsage
 * flags are shared state: getChartData sets them and createTimeseriesMap reads and updates them.
 */
package oracle.sysman.eml.target.svc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.DATE;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.EmChartPreparedStatement;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * Reads the target and type request parameters in its constructor, so each instance serves the
 * target of the request it was built with.
 */
public class SvcHomepageChartSegmentViewBean
{
  protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;
  /**
   * Stays null until getChartData runs; getHomePageChart uses null to mean the chart has not been
   * built yet.
   */
  private Map m_chartMap = null;
  /**
   * Each array holds a single row {metric name, metric column, key value}; it stays null when the
   * procedure returns no rows or fails.
   */
  private String[][] m_perfMetricArray;
  private String[][] m_usageMetricArray;
  private String m_targetName = null;
  private String m_targetType = null;
  /**
   * Set by getChartData when a metric's name or column is empty, and by createTimeseriesMap when a
   * metric is dropped or not found; together they choose the chart type and title.
   */
  private boolean m_noPerformance = false;
  private boolean m_noUsage = false;
  private String[] m_defaultChartType = { "Timeseries", "Bar" };
  private static final Category m_log = Category.getInstance(SvcHomepageChartSegmentViewBean.class);
  public static final String RENDER_CHART_BOOLEAN = "renderChartBoolean";
  /**
   * Same text as the map key under which constructStatement stores the chart query.
   */
  public static final String SQL_PREPARED_STATEMENT = "preparedStatement";
  public static final String SQL_CONNECTION = "connection";
  public static final String CACHE_NAME = "HOMECHART_SEG_CACHE";
  private ResourceBundle m_aggSvcMsg = null;

  /**
   * request.getSession() returns the current session, or creates one if there is none, to reach
   * the servlet context.
   */
  public SvcHomepageChartSegmentViewBean(HttpServletRequest request)
  {
    this.m_request = request;
    this.m_context = this.m_request.getSession().getServletContext();
    this.m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), this.m_request);

    this.m_targetName = request.getParameter("target");
    this.m_targetType = request.getParameter("type");
  }

  /**
   * Builds the chart only on the first call and returns the cached map afterwards. The title is
   * left null so createTimeseriesMap supplies a localized one, and period 1 is passed on to the
   * AggSvcUtil rollup helpers.
   */
  protected Map getHomePageChart()
  {
    if (this.m_chartMap == null) {
      getDefaultMetrics();

      String chartTitle = null;
      int timePeriod = 1;

      getChartData(this.m_targetName, this.m_targetType, this.m_perfMetricArray, this.m_usageMetricArray, chartTitle, timePeriod, this.m_defaultChartType);
    }

    return this.m_chartMap;
  }

  /**
   * Fills the performance and usage metric arrays from two cursors returned by the procedure. A
   * SQLException is logged and not rethrown, so the arrays keep their previous value, which is
   * null on the first call, and getChartData then treats that metric as absent.
   */
  protected void getDefaultMetrics() {
    String targetName = this.m_request.getParameter("target");
    String targetType = this.m_request.getParameter("type");

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(this.m_context, ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    Exception ex = null;

    ResultSet result = null; ResultSet result1 = null;

    try
    {
      conn = (OracleConnection)connSrv.getConnection(this.m_request);

      stmt = (OracleCallableStatement)conn.prepareCall("begin em_aggsvc_ui.get_default_homepage_metrics(?,?,?,?); end;");

      stmt.clearParameters();

      stmt.setString(1, targetName);

      stmt.setString(2, targetType);

      // both out parameters are ref cursors: performance and usage metrics
      stmt.registerOutParameter(3, -10);

      stmt.registerOutParameter(4, -10);

      stmt.execute();

      result = stmt.getCursor(3);
      result1 = stmt.getCursor(4);
      int metricNameIdx = result.findColumn("metric_name");
      int metricColIdx = result.findColumn("metric_column");
      int keyValueIdx = result.findColumn("key_value");

      String metricName = null; String metricColumn = null; String keyValue = null;

      // Each row replaces the array with a new one-row array, so after the loop the array holds
      // the last row returned. Null fields become "" so that the empty-string checks in
      // getChartData detect a missing metric.
      while ((result != null) && (result.next())) {
        metricName = result.getString(metricNameIdx);

        if (metricName == null) {
          metricName = "";
        }

        metricColumn = result.getString(metricColIdx);

        if (metricColumn == null) {
          metricColumn = "";
        }

        keyValue = result.getString(keyValueIdx);

        if (keyValue == null) {
          keyValue = "";
        }

        this.m_perfMetricArray = new String[][] { { metricName, metricColumn, keyValue } };
      }

      while ((result1 != null) && (result1.next())) {
        metricName = result1.getString(metricNameIdx);

        if (metricName == null) {
          metricName = "";
        }

        metricColumn = result1.getString(metricColIdx);

        if (metricColumn == null) {
          metricColumn = "";
        }

        keyValue = result1.getString(keyValueIdx);

        if (keyValue == null) {
          keyValue = "";
        }

        this.m_usageMetricArray = new String[][] { { metricName, metricColumn, keyValue } };
      }
    }
    catch (SQLException e)
    {
      ex = e;

      m_log.error(e.getMessage(), e);
    }
    finally
    {
      // The cursors are closed first; the statement and connection are closed together in the call
      // after them.
      JDBCUtil.close(result);
      JDBCUtil.close(result1);
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Null arrays are replaced by one empty row, so later code can always index [0][0..2]. For
   * example, with perf {"m","c",""} and usage null, usage becomes {"","",""} and m_noUsage is set.
   * The base properties, the target name and the localized type label (or the raw type when there
   * is no label) go into the map before the time series is built.
   */
  public void getChartData(String targetName, String targetType, String[][] perfMetricArray, String[][] usageMetricArray, String chartTitle, int timePeriod, String[] defaultChartType)
  {
    if (perfMetricArray == null) {
      perfMetricArray = new String[][] { { "", "", "" } };
    }
    if (usageMetricArray == null) {
      usageMetricArray = new String[][] { { "", "", "" } };
    }

    if (("".equals(perfMetricArray[0][0])) || ("".equals(perfMetricArray[0][1]))) {
      this.m_noPerformance = true;
    }
    if (("".equals(usageMetricArray[0][0])) || ("".equals(usageMetricArray[0][1]))) {
      this.m_noUsage = true;
    }

    String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(this.m_request, targetType);

    this.m_chartMap = setChartProperties(chartTitle, timePeriod);
    this.m_chartMap.put("targetName", targetName);
    this.m_chartMap.put("targetType", typeDisplay != null ? typeDisplay : targetType);
    createTimeseriesMap(targetName, targetType, perfMetricArray, usageMetricArray, timePeriod, this.m_chartMap);
  }

  /**
   * Uses a TreeMap, so keys are kept in sorted order. The title is put only when one is given,
   * which lets createTimeseriesMap add a default title when "title" is absent. The size and
   * orientation values are fixed.
   */
  private static final Map setChartProperties(String chartTitle, int timePeriod)
  {
    Map chartMap = new TreeMap();

    if (chartTitle != null) {
      chartMap.put("title", chartTitle);
    }

    chartMap.put("timeGranularity", AggSvcUtil.getTimeGranularity(timePeriod));

    chartMap.put("width", "350");
    chartMap.put("height", "200");
    chartMap.put("orientation", "vertical");

    return chartMap;
  }

  /**
   * Resolves both metrics to target and metric guids in one query, with the performance metric
   * first in the list. It then sets the chart type, title and column labels, and hands off to
   * constructStatement. SQL errors are logged, and the map keeps whatever was put into it before
   * the failure.
   */
  private void createTimeseriesMap(String targetName, String targetType, String[][] perfMetricArray, String[][] usageMetricArray, int whichPeriod, Map chartMap)
  {
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(this.m_context, ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleConnection conn1 = null;
    OracleCallableStatement stmt = null;
    OracleResultSet result = null;
    Exception ex = null;

    ArrayList metrics = new ArrayList();
    String chartTitle = "";
    boolean nonTransposable = false;

    // without key values the metrics are charted as plain columns; a shared key value drops the usage metric
    if ("".equals(perfMetricArray[0][2])) {
      // nonTransposable is true only when both key values are empty; a performance key value with
      // an empty usage key value leaves it false.
      if ("".equals(usageMetricArray[0][2])) {
        nonTransposable = true;
      }
    }
    else if (perfMetricArray[0][2].equals(usageMetricArray[0][2])) {
      // When both key values are equal, the usage entry is blanked and flagged as absent, so the
      // lookup query below matches on the performance name and column only.
      usageMetricArray[0][0] = "";
      usageMetricArray[0][1] = "";
      usageMetricArray[0][2] = "";
      this.m_noUsage = true;
    }

    try
    {
      conn = (OracleConnection)connSrv.getConnection(this.m_request);

      // A metric row is used only if it has the target's type and meta version, and each category
      // property either equals the target's or is a single blank. sysdate_tz is the current time
      // in the target's timezone region, which constructStatement uses as the end of the time
      // window.
      stmt = (OracleCallableStatement)conn.prepareCall("SELECT t.target_guid, m.metric_guid, m.metric_name, m.metric_column, m.metric_label, m.metric_label_nlsid,  m.column_label, m.column_label_nlsid,  mgmt_global.sysdate_tzrgn(t.timezone_region) sysdate_tz FROM mgmt_targets t, mgmt_metrics m  WHERE t.target_type = m.target_type AND t.target_name = ? AND t.target_type = ?  AND ((m.metric_name = ? AND m.metric_column = ?) OR    (m.metric_name = ? AND m.metric_column = ?))  AND m.type_meta_ver = t.type_meta_ver  AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')");

      stmt.clearParameters();
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, perfMetricArray[0][0]);
      stmt.setString(4, perfMetricArray[0][1]);
      stmt.setString(5, usageMetricArray[0][0]);
      stmt.setString(6, usageMetricArray[0][1]);

      result = (OracleResultSet)stmt.executeQuery();

      int targetGuidIdx = result.findColumn("target_guid");
      int metricGuidIdx = result.findColumn("metric_guid");
      int metricNameIdx = result.findColumn("metric_label");
      int metricNLSIdIdx = result.findColumn("metric_label_nlsid");
      int columnNameIdx = result.findColumn("column_label");
      int columnNLSIdIdx = result.findColumn("column_label_nlsid");
      int sysdateTZIdx = result.findColumn("sysdate_tz");
      int rowMetricNameIdx = result.findColumn("metric_name");
      int rowMetricColIdx = result.findColumn("metric_column");
      boolean perfFound = false;

      RAW targetGuid = null; RAW metricGuid = null;
      String metricNLSId = null; DATE sysdateTZ = null;
      String metricDisplayStr = null; String metricName = null;
      String columnNLSId = null; String columnDisplayStr = null; String columnName = null;

      // Labels are localized only when an NLS id is present. A row matching the performance name
      // and column is inserted at index 0 and any other row is appended, so metrics.get(0) is the
      // performance metric whenever it was found.
      while ((result != null) && (result.next())) {
        targetGuid = result.getRAW(targetGuidIdx);
        metricGuid = result.getRAW(metricGuidIdx);

        metricNLSId = result.getString(metricNLSIdIdx);
        metricName = result.getString(metricNameIdx);
        columnNLSId = result.getString(columnNLSIdIdx);
        columnName = result.getString(columnNameIdx);
        sysdateTZ = result.getDATE(sysdateTZIdx);

        if (metricNLSId != null) {
          metricName = TargetMetricUtil.getLocalizedLabel(this.m_request, targetType, metricName, metricNLSId);
        }

        if (columnNLSId != null) {
          columnName = TargetMetricUtil.getLocalizedLabel(this.m_request, targetType, columnName, columnNLSId);
        }

        MetricBean bean = new MetricBean();
        bean.setTargetGuid(targetGuid);
        bean.setMetricGuid(metricGuid);
        bean.setMetricName(metricName);
        String rowMetricName = result.getString(rowMetricNameIdx);
        String rowMetricColumn = result.getString(rowMetricColIdx);
        if (perfMetricArray[0][0].equals(rowMetricName) && perfMetricArray[0][1].equals(rowMetricColumn)) {
          perfFound = true;
          metrics.add(0, bean);
        } else {
          metrics.add(bean);
        }
      }

      // With key values, the column labels are the two key values; for example keys "k1" and "k2"
      // give column2Label "k1" and column3Label "k2".
      if (!nonTransposable) {
        setColumnLevelLabels(chartMap, new String[] { perfMetricArray[0][2], usageMetricArray[0][2] });
      }

      // With two rows, the performance metric is placed first, so it is column 2 and usage is
      // column 3.
      if (metrics.size() == 2) {
        chartMap.put("type", "perfAndUsage");

        // A default title is used only when none was passed in; getHomePageChart always passes
        // null.
        if (chartMap.get("title") == null) {
          chartMap.put("title", 
            MessageFormat.format(this.m_aggSvcMsg.getString("HOMEPAGE_CHART_TITLE"), new String[] { this.m_aggSvcMsg
            .getString("PERFORMANCE"), this.m_aggSvcMsg.getString("USAGE") }));
        }

        // Without key values, the labels are the metric display names, performance first.
        if (nonTransposable) {
          setColumnLevelLabels(chartMap, new String[] { ((MetricBean)metrics.get(0)).getMetricName(), ((MetricBean)metrics.get(1)).getMetricName() });
        }

      }
      else if (metrics.size() == 1) {
        // placeholder bean with empty guids fills the missing second metric
        MetricBean bean = new MetricBean();
        bean.setTargetGuid(new RAW(StringUtil.asciiStringToByteArray("")));
        bean.setMetricGuid(new RAW(StringUtil.asciiStringToByteArray("")));

        // If neither flag was set but only one row came back, perfFound tells which metric is
        // missing.
        if (!this.m_noPerformance && !this.m_noUsage) {
          if (perfFound) {
            this.m_noUsage = true;
          } else {
            this.m_noPerformance = true;
          }
        }

        // For usage-only, the single usage bean is added a second time, so metrics.get(1) exists
        // when constructStatement binds two metrics.
        if (this.m_noPerformance) {
          chartMap.put("title", this.m_aggSvcMsg.getString("USAGE"));
          chartMap.put("type", "usageOnly");
          metrics.add((MetricBean)metrics.get(0));
        }
        // For performance-only, the placeholder bean with empty guids becomes the second metric.
        if (this.m_noUsage) {
          chartMap.put("title", this.m_aggSvcMsg.getString("PERFORMANCE"));
          chartMap.put("type", "perfOnly");
          metrics.add(bean);
        }

        if (nonTransposable) {
          setColumnLevelLabels(chartMap, new String[] { ((MetricBean)metrics.get(0)).getMetricName(), ((MetricBean)metrics.get(1)).getMetricName() });
        }

      }
      else if (metrics.size() == 0) {
        // No metric was found, so no query is stored. Returning inside the try still runs the
        // finally block, which closes the result set, statement and connection.
        chartMap.put("type", "nothing");
        return;
      }

      // sysdateTZ holds the value from the last row read.
      constructStatement(metrics, whichPeriod, perfMetricArray, usageMetricArray, chartMap, nonTransposable, sysdateTZ);
    }
    catch (SQLException e)
    {
      ex = e;

      m_log.error(e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(result);
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Builds, but does not run, a query over the rollup table chosen for the period. It returns the
   * timestamp, the first metric's value (null when missing) and the second metric's value (0 when
   * missing). The u subquery collects every timestamp of either metric since sysdateTZ minus days;
   * m1 and m2 are outer-joined to it with (+). Rows where both values are null are dropped, and
   * the rows are ordered by timestamp.
   */
  private void constructStatement(ArrayList metrics, int whichPeriod, String[][] perfMetricArray, String[][] usageMetricArray, Map chartMap, boolean nonTransposable, DATE sysdateTZ)
    throws SQLException
  {
    String rollupTable = AggSvcUtil.whichRollupTable(whichPeriod);
    String valueColumn = AggSvcUtil.whichRollupValueColumn(whichPeriod);
    String timestampColumn = AggSvcUtil.whichRollupTimestampColumn(whichPeriod);
    int days = AggSvcUtil.rollupDays(whichPeriod);

    StringBuffer query = null;

    // Without key values, the rows are matched on timestamp only.
    if (nonTransposable)
    {
      query = new StringBuffer("select u.");
      query.append(timestampColumn);

      query.append(", NVL(m1.");
      query.append(valueColumn + ", null)");

      query.append(", NVL(m2.");
      query.append(valueColumn + ", 0)");

      query.append(" from (select ");
      query.append(timestampColumn);

      query.append(" from ");
      query.append(rollupTable);

      query.append(" where target_guid = ? AND metric_guid IN (?,?) AND ");
      query.append(timestampColumn);

      query.append(" >= (? - ?)) u, ");

      query.append("(select ");
      query.append(timestampColumn);

      query.append(", ");
      query.append(valueColumn);

      query.append(" from ");
      query.append(rollupTable);

      query.append(" where target_guid = ? AND metric_guid = ? AND ");
      query.append(timestampColumn);

      query.append(" >= (? - ?)) m1, ");

      query.append("(select ");
      query.append(timestampColumn);

      query.append(", ");
      query.append(valueColumn);

      query.append(" from ");
      query.append(rollupTable);

      query.append(" where target_guid = ? AND metric_guid = ? AND ");
      query.append(timestampColumn);

      query.append(" >= (? - ?)) m2 ");

      query.append("where u.");
      query.append(timestampColumn);

      query.append(" = m1.");
      query.append(timestampColumn);

      query.append(" (+) AND u.");
      query.append(timestampColumn);

      query.append(" = m2.");
      query.append(timestampColumn);

      query.append(" (+) AND ");

      query.append("((m1.");
      query.append(valueColumn);
      query.append(" is not null) OR (m2.");
      query.append(valueColumn);
      query.append(" is not null))");
      query.append(" order by 1");

      String queryString = query.toString();

      if (m_log.isDebugEnabled()) {
        m_log.debug(queryString);
      }
      EmChartPreparedStatement stmt1 = new EmChartPreparedStatement(queryString);

      // Binds must follow the placeholder order: five for u (target, both metric guids, date,
      // days), then four each for m1 and m2, thirteen in all.
      int arg = 1;

      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getTargetGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getMetricGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(1)).getMetricGuid());
      stmt1.setDATE(arg++, sysdateTZ);
      stmt1.setInt(arg++, days);

      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getTargetGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getMetricGuid());
      stmt1.setDATE(arg++, sysdateTZ);
      stmt1.setInt(arg++, days);

      stmt1.setRAW(arg++, ((MetricBean)metrics.get(1)).getTargetGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(1)).getMetricGuid());
      stmt1.setDATE(arg++, sysdateTZ);
      stmt1.setInt(arg++, days);

      chartMap.put("preparedStatement", stmt1);
    }
    else {
      query = new StringBuffer("select u.");
      query.append(timestampColumn);

      query.append(", NVL(m1.");
      query.append(valueColumn + ", null)");

      query.append(", NVL(m2.");
      query.append(valueColumn + ", 0)");

      query.append(" from (select ");
      query.append(timestampColumn);

      query.append(", key_value from ");
      query.append(rollupTable);

      query.append(" where target_guid = ? AND metric_guid IN (?,?) AND ");
      query.append(timestampColumn);

      query.append(" >= (?- ?)) u, ");

      query.append("(select ");
      query.append(timestampColumn);

      query.append(", key_value");

      query.append(", ");
      query.append(valueColumn);

      query.append(" from ");
      query.append(rollupTable);

      query.append(" where target_guid = ? AND metric_guid = ? AND ");

      query.append(" key_value = ? AND ");
      query.append(timestampColumn);

      query.append(" >= (?- ?)) m1, ");

      query.append("(select ");
      query.append(timestampColumn);

      query.append(", key_value");

      query.append(", ");
      query.append(valueColumn);

      query.append(" from ");
      query.append(rollupTable);

      query.append(" where target_guid = ? AND metric_guid = ? AND ");

      query.append(" key_value = ? AND ");
      query.append(timestampColumn);

      query.append(" >= (? - ?)) m2 ");

      query.append("where u.");
      query.append(timestampColumn);

      query.append(" = m1.");
      query.append(timestampColumn);

      query.append(" (+) AND u.");
      query.append(timestampColumn);

      query.append(" = m2.");
      query.append(timestampColumn);

      query.append(" (+) AND ");
      query.append("u.key_value = m1.key_value (+) AND ");
      query.append("u.key_value = m2.key_value (+) AND ");

      query.append("((m1.");
      query.append(valueColumn);
      query.append(" is not null) OR (m2.");
      query.append(valueColumn);
      query.append(" is not null))");
      query.append(" order by 1");

      String queryString = query.toString();

      if (m_log.isDebugEnabled()) {
        m_log.debug(queryString);
      }
      EmChartPreparedStatement stmt1 = new EmChartPreparedStatement(queryString);

      // Fifteen binds: five for u, then for m1 and m2 each a target guid, a metric guid, its key
      // value (performance first, then usage), the date and the days.
      int arg = 1;

      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getTargetGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getMetricGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(1)).getMetricGuid());
      stmt1.setDATE(arg++, sysdateTZ);
      stmt1.setInt(arg++, days);

      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getTargetGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(0)).getMetricGuid());
      stmt1.setString(arg++, perfMetricArray[0][2]);
      stmt1.setDATE(arg++, sysdateTZ);
      stmt1.setInt(arg++, days);

      stmt1.setRAW(arg++, ((MetricBean)metrics.get(1)).getTargetGuid());
      stmt1.setRAW(arg++, ((MetricBean)metrics.get(1)).getMetricGuid());
      stmt1.setString(arg++, usageMetricArray[0][2]);
      stmt1.setDATE(arg++, sysdateTZ);
      stmt1.setInt(arg++, days);

      chartMap.put("preparedStatement", stmt1);
    }
  }

  // value columns start at column 2, after the timestamp column
  private static String columnLabelKey(int i) {
    return "column" + (i + 2) + "Label";
  }

  /**
   * labels[0] goes to column2Label, labels[1] to column3Label, and so on; every caller passes two
   * labels.
   */
  private static void setColumnLevelLabels(Map chartMap, String[] labels) {
    for (int i = 0; i < labels.length; i++) {
      chartMap.put(columnLabelKey(i), labels[i]);
    }
  }
}
