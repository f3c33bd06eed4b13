/*
 * Fetches service dashboard data from the repository database through stored procedures in
 * em_dashboard_service and turns the Oracle results into plain Java lists for rendering. Each
 * public method gets a request-scoped connection from getConnection, binds its inputs, runs one
 * procedure call, and copies the returned ARRAY/STRUCT values or cursor rows into parallel
 * ArrayLists. It closes the statement and connection in a finally block and returns a list of
 * lists whose meaning depends only on position, so callers must read results by index. The batch
 * methods keep each inner list aligned with the order of the service and target-type lists passed
 * in.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.util;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Stateless helper: every method is static and no mutable state is kept between calls, so each
 * call opens and closes its own connection.
 */
public class ServiceStatusDBHelper {

    //METRIC CONSTANTS
    public static final String USAGE_METRIC = "Usage";
    public static final String RESPONSE_METRIC = "Response";

    /**
     * Looks up the ConnectionService registered on the servlet context and asks it for a
     * connection tied to this request; any failure is printed and null is returned, so each caller
     * here checks for null and turns it into a SQLException.
     */
    public static Connection getConnection(HttpServletRequest request) {
        // getSession() with no argument creates a session if the request has none, so this never
        // yields a null context through a missing session.
        ServletContext context = (ServletContext)request.getSession().getServletContext();
        Connection con =null;
        try{
            ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
            con = connSrv.getConnection(request);
        }catch(Exception e){
            e.printStackTrace();
        }
        return con;
    }

    /**
     * Converts one outer array of per-service metric arrays into five parallel lists (short names,
     * long names, GUIDs, values, statuses), appending one entry per service to each list; the
     * caller supplies empty lists and reads them afterwards.
     */
    private static void generateMetricDetails(HttpServletRequest request, ArrayList targetTypeList , Object[] metricArrayArray,
                                              ArrayList metricShortNamesList, ArrayList metricLongNamesList,
                                              ArrayList metricGUIDsList, ArrayList metricValuesList, ArrayList metricStatusesList) throws SQLException{
        for ( int i = 0; i < metricArrayArray.length ; i++ ) {
            // A null service entry still adds a null to all five lists, so index i in every output
            // list keeps matching index i in targetTypeList.
            if (metricArrayArray[i] == null) {
                metricShortNamesList.add(null);
                metricLongNamesList.add(null);
                metricGUIDsList.add(null);
                metricValuesList.add(null);
                metricStatusesList.add(null);
            } else {
                // The outer array is indexed like targetTypeList, and the target type selects the
                // localisation context for the labels.
                String targetType = (String)(targetTypeList.get(i));
                ArrayList metricGUIDs = new ArrayList();
                ArrayList metricShortNames = new ArrayList();
                ArrayList metricLongNames = new ArrayList();
                ArrayList metricValues = new ArrayList();
                ArrayList metricStatuses = new ArrayList();
                Object[] metricArray = (Object[])((ARRAY)metricArrayArray[i]).getArray();
                for ( int metricIndex = 0; metricIndex < metricArray.length; metricIndex++ ) {
                    // Struct layout as read here: 0 GUID bytes, 3/4 long label and its NLS id, 5/6
                    // short label and its NLS id, 7 key values, 8 numeric value, 9 status.
                    Object[] metric = ((STRUCT)metricArray[metricIndex]).getAttributes();
                    // The raw GUID bytes are stored as their RAW string form so they can travel
                    // through the page as text.
                    metricGUIDs.add(new RAW((byte[])metric[0]).stringValue());
                    String metricShortLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, (String) metric[5], (String)metric[6]);
                    String metricLongLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, (String) metric[3], (String)metric[4]);
                    // Falls back to the long label when no short label resolves, so the short-name
                    // list has no null entries while long labels resolve.
                    if ( metricShortLabel == null)
                        metricShortLabel = metricLongLabel;
                    // Key values are appended to both labels to tell apart rows of the same
                    // metric; for example, long label "Response Time" with key "page1" becomes
                    // "Response Time,page1".
                    if (metric[7] != null) {
                        metricShortLabel += "," +metric[7];
                        metricLongLabel += "," +metric[7];
                    }
                    metricShortNames.add(metricShortLabel);
                    metricLongNames.add(metricLongLabel);
                    // The value arrives as BigDecimal and is narrowed to Double; a null value
                    // stays null instead of becoming zero.
                    if (metric[8] != null)
                        metricValues.add(new Double(((BigDecimal)metric[8]).doubleValue()));
                    else
                        metricValues.add(null);
                    // The status is truncated to an int through intValue, and null is kept as
                    // null.
                    if (metric[9] != null)
                        metricStatuses.add(new Integer(((BigDecimal)metric[9]).intValue()));
                    else
                        metricStatuses.add(null);
                }
                metricShortNamesList.add(metricShortNames);
                metricLongNamesList.add(metricLongNames);
                metricGUIDsList.add(metricGUIDs);
                metricValuesList.add(metricValues);
                metricStatusesList.add(metricStatuses);
            }
        }
    }

    /**
     * Returns ten lists: positions 0 to 4 hold usage metric GUIDs, short names, long names, values
     * and statuses, and positions 5 to 9 the same for response metrics. It returns null when there
     * is nothing to query.
     */
    public static ArrayList generateMetricDetails(ArrayList svcList, ArrayList targetTypeList, HttpServletRequest request)
        throws SQLException {
        System.out.println("in UTIL CLASS getting metrics");
        Connection con = getConnection(request);
        if(con == null)
            throw new SQLException("Connection is null");
        // A null array means there is nothing to query; the connection is closed before returning
        // so it is not left open.
        String[][] namesTypesArray = ServiceStatusUtil.createArray(svcList, targetTypeList);
        if ( namesTypesArray == null) {
            close(null, con);
            return null;
        }
        String plsqlcall = "{call em_dashboard_service.get_metric_list(?,?,?)}";
        ArrayList usageMetricShortNamesList = new ArrayList();
        ArrayList usageMetricLongNamesList = new ArrayList();
        ArrayList usageMetricGUIDsList = new ArrayList();
        ArrayList usageMetricValuesList = new ArrayList();
        ArrayList usageMetricStatusesList = new ArrayList();
        ArrayList respMetricShortNamesList = new ArrayList();
        ArrayList respMetricLongNamesList = new ArrayList();
        ArrayList respMetricGUIDsList = new ArrayList();
        ArrayList respMetricValuesList = new ArrayList();
        ArrayList respMetricStatusesList = new ArrayList();
        OracleCallableStatement cstmt = null;
        try{
            cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
            // The input is bound as the database collection type SMP_EMD_NVPAIR_ARRAY, built from
            // the name/type rows, so the descriptor must be created on the same connection as the
            // ARRAY.
            ArrayDescriptor desc =  ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",con);
            ARRAY array = new ARRAY(desc, con, namesTypesArray);
            cstmt.setArray(1,array);
            // Out parameters 2 and 3 are both nested metric record arrays; 2 feeds the usage lists
            // and 3 the response lists.
            cstmt.registerOutParameter(2, Types.ARRAY, "METRIC_REC_ARRAY_ARRAY");
            cstmt.registerOutParameter(3, Types.ARRAY, "METRIC_REC_ARRAY_ARRAY");
            cstmt.execute();
            ARRAY Arr = cstmt.getARRAY (2);
            // The database arrays are fully copied into Java lists inside the try, before the
            // finally block closes the statement and connection.
            Object[] metricArrayArray = (Object[])((ARRAY)Arr).getArray();
            generateMetricDetails(request, targetTypeList, metricArrayArray, usageMetricShortNamesList, usageMetricLongNamesList, usageMetricGUIDsList, usageMetricValuesList, usageMetricStatusesList);
            Arr = cstmt.getARRAY (3);
            metricArrayArray = (Object[])((ARRAY)Arr).getArray();
            generateMetricDetails(request, targetTypeList, metricArrayArray, respMetricShortNamesList, respMetricLongNamesList, respMetricGUIDsList, respMetricValuesList, respMetricStatusesList);

        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            close(cstmt, con);
        }
        ArrayList list = new ArrayList();
        list.add(usageMetricGUIDsList);
        list.add(usageMetricShortNamesList);
        list.add(usageMetricLongNamesList);
        list.add(usageMetricValuesList);
        list.add(usageMetricStatusesList);
        list.add(respMetricGUIDsList);
        list.add(respMetricShortNamesList);
        list.add(respMetricLongNamesList);
        list.add(respMetricValuesList);
        list.add(respMetricStatusesList);
        return list;
    }

    /**
     * Closes the statement, then the connection, each in its own try so a failure closing the
     * statement does not stop the connection from closing; null arguments are skipped and errors
     * are printed, not thrown.
     */
    public static void close(Statement stmt, Connection con) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (con != null) {
            try {
                con.close();
            } catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns six lists in this order: current status, total count, up count, down count, unknown
     * count and time zone ID, each aligned with the input services. It returns null when there is
     * nothing to query.
     */
    public static ArrayList generateStatuses ( ArrayList svcList, ArrayList targetTypeList, HttpServletRequest request) throws SQLException{
        Connection con = getConnection(request);
        if(con == null)
            throw new SQLException("Connection is null");
        String[][] namesTypesArray = ServiceStatusUtil.createArray(svcList, targetTypeList);
        if ( namesTypesArray == null ) {
            close(null, con);
            return null;
        }
        String plsqlcall = "{call em_dashboard_service.get_statuses(?,?,?,?,?,?,?)}";
        ArrayList currStatusList = new ArrayList();
        ArrayList totalCountList = new ArrayList();
        ArrayList upCountList = new ArrayList();
        ArrayList downCountList = new ArrayList();
        ArrayList unknownCountList = new ArrayList();
        ArrayList timezoneList = new ArrayList();
        OracleCallableStatement cstmt = null;
        try{
            cstmt = (OracleCallableStatement) con.prepareCall(plsqlcall);
            ArrayDescriptor desc =  ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",con);
            ARRAY array = new ARRAY(desc, con, namesTypesArray);
            cstmt.setArray(1,array);
            // Out parameters 2 to 7 are all name/value-pair arrays; only attribute 1, the value,
            // is read from each pair.
            cstmt.registerOutParameter(2, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            cstmt.registerOutParameter(3, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            cstmt.registerOutParameter(4, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            cstmt.registerOutParameter(5, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            cstmt.registerOutParameter(6, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            cstmt.registerOutParameter(7, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            cstmt.execute();
            ARRAY Arr = cstmt.getARRAY (2);
            Object[] nvPairArray = (Object[])((ARRAY)Arr).getArray();
            // Each value string is parsed as an int, for example "3" becomes Integer 3, and a null
            // value adds null to keep positions aligned; a non-numeric string throws
            // NumberFormatException, which is not caught here but still runs the finally block.
            for (int index = 0; index < nvPairArray.length; index++) {
                Object[] nvPair = ((STRUCT)nvPairArray[index]).getAttributes();
                if (nvPair[1] == null)
                    currStatusList.add(null);
                else
                    currStatusList.add(new Integer(Integer.parseInt((String)nvPair[1])));
            }
            Arr = cstmt.getARRAY (3);
            nvPairArray = (Object[])((ARRAY)Arr).getArray();
            for (int index = 0; index < nvPairArray.length; index++) {
                Object[] nvPair = ((STRUCT)nvPairArray[index]).getAttributes();
                if (nvPair[1] == null)
                    totalCountList.add(null);
                else
                    totalCountList.add(new Integer(Integer.parseInt((String)nvPair[1])));
            }
            Arr = cstmt.getARRAY (4);
            nvPairArray = (Object[])((ARRAY)Arr).getArray();
            for (int index = 0; index < nvPairArray.length; index++) {
                Object[] nvPair = ((STRUCT)nvPairArray[index]).getAttributes();
                if (nvPair[1] == null)
                    upCountList.add(null);
                else
                    upCountList.add(new Integer(Integer.parseInt((String)nvPair[1])));
            }
            Arr = cstmt.getARRAY (5);
            nvPairArray = (Object[])((ARRAY)Arr).getArray();
            for (int index = 0; index < nvPairArray.length; index++) {
                Object[] nvPair = ((STRUCT)nvPairArray[index]).getAttributes();
                if (nvPair[1] == null)
                    downCountList.add(null);
                else
                    downCountList.add(new Integer(Integer.parseInt((String)nvPair[1])));
            }
            Arr = cstmt.getARRAY (6);
            nvPairArray = (Object[])((ARRAY)Arr).getArray();
            for (int index = 0; index < nvPairArray.length; index++) {
                Object[] nvPair = ((STRUCT)nvPairArray[index]).getAttributes();
                if (nvPair[1] == null)
                    unknownCountList.add(null);
                else
                    unknownCountList.add(new Integer(Integer.parseInt((String)nvPair[1])));
            }
            Arr = cstmt.getARRAY (7);
            nvPairArray = (Object[])((ARRAY)Arr).getArray();
            for (int index = 0; index < nvPairArray.length; index++) {
                Object[] nvPair = ((STRUCT)nvPairArray[index]).getAttributes();
                // The time zone value is resolved through ServiceStatusUtil.getTimeZone and stored
                // as its ID string rather than as a TimeZone object.
                if (nvPair[1] == null)
                    timezoneList.add(null);
                else
                    timezoneList.add(ServiceStatusUtil.getTimeZone((String)nvPair[1]).getID());
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            close(cstmt, con);
        }
        ArrayList list = new ArrayList();
        list.add(currStatusList);
        list.add(totalCountList);
        list.add(upCountList);
        list.add(downCountList);
        list.add(unknownCountList);
        list.add(timezoneList);
        return list;
    }

    /**
     * Returns five lists for one service and metric type, row by row from the returned cursor:
     * GUIDs, key values, metric names, metric columns and display labels.
     */
    public static ArrayList getMetrics(HttpServletRequest request, String svcName, String targetType, String metricType, boolean showShortName) throws SQLException{
        Connection con = getConnection(request);
        if(con == null)
            throw new SQLException("Connection is null");
        String plsqlcall = "{call em_dashboard_service.get_metric_list(?,?,?,?)}";
        CallableStatement cstmt = null;
        ResultSet rs = null;
        String label = null;
        String labelNlsId = null;
        String shortName = null;
        String shortNameNlsId = null;
        String metricLabel = null;
        String keyPartValues = null;
        ArrayList metricGUIDs = null;
        ArrayList metricKeyValues=null;
        ArrayList metricNames=null;
        ArrayList metricColumns=null;
        ArrayList metricLabels=null;
        try {
            cstmt = con.prepareCall(plsqlcall);
            cstmt.setString(1, svcName);
            cstmt.setString(2, targetType);
            cstmt.setString(3, metricType);
            // Out parameter 4 is read back below as a ResultSet and iterated row by row.
            cstmt.registerOutParameter(4, -10);
            cstmt.execute();
            rs = (ResultSet)cstmt.getObject(4);
            metricGUIDs = new ArrayList();
            metricKeyValues = new ArrayList();
            metricNames= new ArrayList();
            metricColumns= new ArrayList();
            metricLabels= new ArrayList();
            while(rs.next()) {
                metricGUIDs.add(rs.getString(2));
                metricKeyValues.add(rs.getString(3));
                metricNames.add(rs.getString(4));
                metricColumns.add(rs.getString(5));
                label = rs.getString(6);
                labelNlsId = rs.getString(7);
                // Each wasNull check must come right after its getString call, because wasNull
                // reports on the last column read.
                labelNlsId = rs.wasNull() ? null : labelNlsId;
                shortName = rs.getString(8);
                shortName = rs.wasNull() ? null : shortName;
                shortNameNlsId = rs.getString(9);
                shortNameNlsId = rs.wasNull() ? null : shortNameNlsId;
                keyPartValues = rs.getString(10);
                keyPartValues = rs.wasNull() ? null : keyPartValues;
                // Resetting the label per row stops a label from the previous row leaking into
                // this one when showShortName is false.
                metricLabel = null;
                // When short names are requested, the localised short name is tried first, and the
                // full label is used if it resolves to null; for example, label "Load Time" with
                // key part values "home" becomes "Load Time,home".
                if(showShortName)
                    metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, shortName, shortNameNlsId);
                if  (metricLabel == null)
                    metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, label, labelNlsId);
                if (keyPartValues != null)
                    metricLabel +=","+keyPartValues;
                metricLabels.add(metricLabel);
            }
        }catch(SQLException e) {
            e.printStackTrace();
            throw e;
        }
        finally {
            // Closes the connection, statement and result set together whether the loop finished
            // or threw.
            JDBCUtil.close(con, cstmt, rs);
        }
        // The lists are assigned inside the try, so they are only returned after a successful
        // execute and full iteration of the cursor.
        ArrayList metrics = new ArrayList();
        metrics.add(metricGUIDs);
        metrics.add(metricKeyValues);
        metrics.add(metricNames);
        metrics.add(metricColumns);
        metrics.add(metricLabels);
        return metrics;
    }
}
