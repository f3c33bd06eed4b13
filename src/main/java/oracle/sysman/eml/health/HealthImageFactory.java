package oracle.sysman.eml.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Builds the chart data sources for the system health graphs from the
 * raw metric data in the repository.
 */

public class HealthImageFactory implements Constants, HealthConstants {
    private static final Category m_log = Category.getInstance(
            HealthImageFactory.class);

    /*------------*/
    /*  Methods   */
    /*------------*/
    public static SimpleChartDataSource getLoaderBacklog(Connection conn,
        HttpServletRequest request, String omsName) {
        return getGraph(conn, request, omsName, "loader");
    }

    /**
     * Returns null when the query or the reading of rows throws; the error is logged and the
     * statement is still closed.
     */
    public static SimpleChartDataSource getGraph(Connection conn,
        HttpServletRequest request, String omsName, String graphType) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Entry omsName=" + omsName + " graphType=" + graphType);
        }

        // sql queries for the graph
        String sql =
            "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +

            // round to the nearest minute
            " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +

            // raw table
            " FROM " + "  (SELECT /*+ ORDERED USE_NL(m) */ " +

            // target information
            "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp " +
            "   FROM   mgmt_targets t, mgmt_metrics m " +

            // where on ems targets
            "   WHERE  t.target_type   = 'oracle_emrep' " +

            "   AND  t.type_meta_ver = m.type_meta_ver " +
            "   AND  m.target_type   = t.target_type " +

            // metric name and column
            "   AND  m.metric_name   = 'Management_Servlet_Status'" +
            "   AND  m.metric_column = 'load_backlog')" +

            // target a
            " a,  mgmt_metrics_raw b " + // raw data
            " WHERE  b.target_guid   = a.target_guid " +
            " AND b.metric_guid   = a.metric_guid " +
            " and b.key_value = ? " + // omsName

            " AND b.key_value > a.key_value " +

            // date filter!
            " AND b.collection_timestamp > a.timestamp " +
            " GROUP BY TRUNC(b.collection_timestamp,'MI') " + // rounded date
            " ORDER BY 1";
        // True means the chosen query has no ? placeholder, so nothing is bound; every branch that
        // sets it must use such a query.
        boolean all = false;

        Vector dataVector = new Vector();

        // jdbc objects
        PreparedStatement stmt = null;
        ResultSet result = null;

        SimpleChartDataSource chartData = null;

        try {
            // pick the query for the requested graph type
            if (graphType.equals("notif")) {
                sql =
                    "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +

                    // round to the nearest minute
                    " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +

                    // as above - but for the notification performance metric
                    " FROM " + "  (SELECT /*+ ORDERED USE_NL(m) */ " +
                    "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp " +
                    "   FROM   mgmt_targets t, mgmt_metrics m " +
                    "   WHERE  t.target_type  = 'oracle_emrep' " +
                    "   AND  t.type_meta_ver = m.type_meta_ver " +
                    "   AND  m.target_type = t.target_type " +
                    "   AND  m.metric_name = 'Notification_Performance'" +
                    "   AND  m.metric_column = 'waiting')" +
                    " a,  mgmt_metrics_raw b " +

                    // raw data table
                    " WHERE  b.target_guid = a.target_guid " +
                    " AND b.metric_guid = a.metric_guid " +
                    " AND b.collection_timestamp > a.timestamp " +
                    " GROUP BY TRUNC(b.collection_timestamp,'MI') " +
                    " ORDER BY 1";
                all = true;
            } else if (graphType.equals("severities")) {
                sql =
                    "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +

                    // round to the nearest minute
                    " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +

                    // as above - but for the throughput of the notification check job
                    " FROM " + "  (SELECT /*+ ORDERED USE_NL(m) */ " +
                    "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp " +
                    "   FROM   mgmt_targets t, mgmt_metrics m " +
                    "   WHERE  t.target_type  = 'oracle_emrep' " +
                    "   AND  t.type_meta_ver = m.type_meta_ver " +
                    "   AND  m.target_type = t.target_type " +
                    "   AND  m.metric_name = 'DBMS_Job_Status'" +
                    "   AND  m.metric_column = 'jobthroughput')" +
                    " a,  mgmt_metrics_raw b " +

                    // raw data table
                    " WHERE  b.target_guid = a.target_guid " +
                    " AND b.metric_guid = a.metric_guid " +
                    " AND b.key_value like 'Notification Check'" +
                    "   AND b.collection_timestamp > a.timestamp " +
                    " GROUP BY TRUNC(b.collection_timestamp,'MI') " +
                    " ORDER BY 1";
                all = true;
            } else if (graphType.equals("UILoad")) {
                sql =
                    "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +

                    // round to the nearest hour
                    " TRUNC(b.collection_timestamp,'HH'), SUM(b.value) value " +

                    // raw & composite key(for service) tables
                    " FROM " + "  (SELECT /*+ ORDERED USE_NL(m) */ " +
                    "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp " +
                    "   FROM   mgmt_targets t, mgmt_metrics m " +

                    // specified oc4j target name
                    "   WHERE  t.target_type  = 'oc4j' " +
                    "   AND  t.target_name = ? " + // emac servlet target
                    "   AND  t.type_meta_ver = m.type_meta_ver " +
                    "   AND  m.target_type = t.target_type " +
                    "   AND  m.metric_name = 'oc4j_servlet_delta_rollup'" +
                    "   AND  m.metric_column = 'service.deltaCompleted')" +
                    " a,  mgmt_metrics_raw b,  mgmt_metrics_composite_keys c " +

                    // join the composite key, in order to filter for servlet
                    " WHERE  b.target_guid = a.target_guid " +
                    " AND b.metric_guid = a.metric_guid " +

                    // date
                    " AND b.collection_timestamp > a.timestamp " +

                    // filter for the key_value
                    " AND c.key_part1_value='console' " +
                    " AND c.key_part2_value='em' " +
                    " AND c.key_part3_value='em' " +
                    " AND c.composite_key=b.key_value " +

                    // group by date
                    " GROUP BY TRUNC(b.collection_timestamp,'HH') " +

                    // union select date so we have a point even if we don't
                    // have any data
                    " UNION " + "   (SELECT TRUNC(SYSDATE-1,'HH'),0 FROM DUAL) " +
                    " ORDER BY 1";
            } else if (graphType.equals("sessions")) {
                sql =
                    "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +

                    // round to nearest minute
                    " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +

                    // raw table
                    " FROM " + "  (SELECT /*+ ORDERED USE_NL(m) */ " +
                    "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp " +
                    "   FROM   mgmt_targets t, mgmt_metrics m " +
                    "   WHERE  t.target_type  = 'oracle_emrep' " +
                    "   AND  t.type_meta_ver = m.type_meta_ver " +
                    "   AND  m.target_type = t.target_type " +
                    "   AND  m.metric_name = 'Repository_sessions'" +
                    "   AND  m.metric_column = 'sessionCount')" +
                    " a,  mgmt_metrics_raw b " +
                    " WHERE  b.target_guid = a.target_guid " +
                    " AND b.metric_guid = a.metric_guid " +
                    " and b.key_value = ? " + // filter by omsName
                    " AND b.key_value > a.key_value " +

                    // date
                    " AND b.collection_timestamp > a.timestamp " +

                    // group by date
                    " GROUP BY TRUNC(b.collection_timestamp,'MI') " +

                    // union select date so we have a point even if we don't
                    // have any data
                    " UNION " + "   (SELECT TRUNC(SYSDATE-1,'MI'),0 FROM DUAL) " +
                    " ORDER BY 1";
            } else if ((omsName == null) || (omsName.length() < 1) ||
                           omsName.equals("all")) {
                // use the backlog sql query
                sql =
                    "select /*+ ORDERED USE_NL(b) INDEX(b) */ " +
                    " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value " +
                    " FROM " + "  (SELECT /*+ ORDERED USE_NL(m) */ " +
                    "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp " +
                    "   FROM   mgmt_targets t, mgmt_metrics m " +
                    "   WHERE  t.target_type  = 'oracle_emrep' " +
                    "   AND  t.type_meta_ver = m.type_meta_ver " +
                    "   AND  m.target_type = t.target_type " +
                    "   AND  m.metric_name = 'Management_Servlet_Status'" +
                    "   AND  m.metric_column = 'load_backlog')" +
                    " a,  mgmt_metrics_raw b " +
                    " WHERE  b.target_guid = a.target_guid " +
                    " AND b.metric_guid = a.metric_guid " +
                    " AND b.key_value > a.key_value " +
                    " AND b.collection_timestamp > a.timestamp " +
                    " GROUP BY TRUNC(b.collection_timestamp,'MI') " +
                    " ORDER BY 1";
                all = true;
            }

            stmt = conn.prepareStatement(sql);
            if (m_log.isDebugEnabled()) {
                m_log.debug("sql=" + sql);
            }

            // bind the key_val (oms or emac servlet target)
            if (!all) {
                // Index 1 is the only placeholder in every query that reaches this line.
                stmt.setString(1, omsName);
            }

            // query with a raised fetch size
            stmt.setFetchSize(2000);
            result = stmt.executeQuery();
            while (result.next()) {
                // holder for the data
                Timestamp rawtimestamp = result.getTimestamp(1);
                // Each row becomes { value, timestamp } in that order, the layout handed to
                // SimpleChartDataSource.
                Date timestamp = new Date(rawtimestamp.getTime());

                // the value is passed on to the chart as a String
                String value = result.getString(2);
                Object[] dataObject = { value, timestamp };
                dataVector.addElement(dataObject);
            }

            // return a Simple Chart data source
            chartData = new SimpleChartDataSource(dataVector);
        }
        catch (Throwable e) {
            m_log.error(e.getMessage(), e);
        }
        finally {
            JDBCUtil.close(stmt, result);
        }

        return chartData;
    }

}
