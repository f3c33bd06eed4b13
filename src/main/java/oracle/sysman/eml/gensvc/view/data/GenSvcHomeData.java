/*
 * Loads the data for a service's home page by calling procedures in the gensvc_view database
 * package, and keeps the results in instance fields that the getters expose. Each grab method
 * rejects a null connection, binds the target name and type, registers the out-parameters,
 * executes, and then reads the outputs back by stepping the index down from the last registered
 * position. Cursor results go to the process methods, which build lists or maps of the inner
 * record classes. grabHomeData fills the metric error count, key component summary, tests and
 * alerts in one call, while the other grab methods fetch one part each. A SQLException is wrapped
 * in GenSvcException, and statements and cursors are closed in finally blocks.
 */
package oracle.sysman.eml.gensvc.view.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.util.jdbc.JDBCUtil;

public class GenSvcHomeData
{
    /**
     * Bound as the first two inputs of every procedure call and copied into each new
     * KeyComponentSummary.
     */
    private String targetName;
    private String targetType;


    /**
     * Replaced by grabKeyCompSummary or grabHomeData, and null until one of them gets past
     * execute.
     */
    private KeyComponentSummary key_comp_summary;
    /**
     * List of SingleTestSummary records, rebuilt by processTestSummary; null before any test data
     * is loaded.
     */
    private ArrayList           test_summary;
    /**
     * List of Alert records, rebuilt by processAlertsCursor; null before any alerts are loaded.
     */
    private ArrayList           alerts;
    /**
     * Set only by grabHomeData from its last out-parameter; grabAlerts resets it to 0.
     */
    private int                 numberOfMetricErrors;


    /**
     * Positions 1 and 2 are name and type; the outputs are 3 system name, 4 system type, 5 state
     * cursor, 6 warning count and 7 critical count.
     */
    public static final String GET_KEY_COMP_SUMMARY_SQL =
            "begin " +
            "gensvc_view.get_curr_key_comp_summary(?,?,?,?,?,?,?);"+
            " end;";

    /**
     * Positions 1 and 2 are name and type; position 3 returns the test cursor.
     */
    public static final String GET_TEST_SUMMARY_SQL     =
            "begin " +
            "gensvc_view.get_curr_test_summary(?,?,?);" +
            " end;";

    /**
     * Positions 1 to 3 are name, type and alert type (null for "ALL"); position 4 returns the
     * alerts cursor.
     */
    public static final String GET_ALERTS_SQL           =
            "begin " +
            "gensvc_view.get_gensvc_alerts(?,?,?,?);" +
            " end;";
    
    /**
     * Positions 1 to 3 take name, type and alert type; the outputs are 4 alerts cursor, 5 test
     * cursor, 6 system name, 7 system type, 8 state cursor, 9 warning count, 10 critical count and
     * 11 metric error count.
     */
    public static final String GET_HOMEPAGE_SQL           =
        "begin " +
        "gensvc_view.get_service_home_data(?,?,?,?,?,?,?,?,?,?,?);" +
        " end;";
    


    private static int period = 1;

    public GenSvcHomeData(String targetName, String targetType)
    {
        super();
        this.targetName = targetName;
        this.targetType = targetType;
    }

    public ArrayList getTestSummary()
    {
        return test_summary;
    }
    
    public KeyComponentSummary getKeyCompSummary()
    {
        return key_comp_summary;
    }
    
    public ArrayList getAlerts()
    {
        return alerts;
    }
    
    public int getNumberOfMetricErrors()
    {
        return numberOfMetricErrors;
    }


    /**
     * Always installs a new list, so a null or empty cursor leaves alerts empty rather than stale.
     * Columns are looked up by name on every row.
     */
    private void processAlertsCursor(ResultSet alertsRS, String alertsType)
        throws SQLException
    {
        alerts = new ArrayList();
        if ( "ALL_TEST_ALERTS".equals( alertsType ) ||
             "KEY_TEST_ALERTS".equals( alertsType ) || 
             "SYSTEM_ALERTS".equals( alertsType ) )
        {
            // The three named alert types share a column layout and are the only ones that fill
            // subjectGuid.
            while((alertsRS != null) && alertsRS.next())
            {
                Alert singleAlert = new Alert();
                singleAlert.subjectName = alertsRS.getString( alertsRS
                    .findColumn( "name" ) );
                singleAlert.subjectType = alertsRS.getString( alertsRS
                    .findColumn( "type" ) );
                singleAlert.subjectGuid = alertsRS.getString( alertsRS
                    .findColumn( "guid" ) );
                singleAlert.message = alertsRS.getString( alertsRS
                    .findColumn( "message" ) );
                singleAlert.message_nls = alertsRS.getString( alertsRS
                    .findColumn( "message_nlsid" ) );
                singleAlert.message_params = alertsRS.getString( alertsRS
                    .findColumn( "message_params" ) );
                singleAlert.severity_code = alertsRS.getInt(alertsRS.findColumn("severity_code"));
                singleAlert.triggered_date = alertsRS.getTimestamp(alertsRS.findColumn("triggered_date"));
                singleAlert.severity_guid  = alertsRS.getString(alertsRS.findColumn("severity_guid"));
                alerts.add( singleAlert );
            }
        } //if
        else
        {
            // Every other type, including null, which is what "ALL" becomes in the callers, reads
            // target_name, target_type and collection_timestamp, and leaves subjectGuid null.
            while((alertsRS != null) && alertsRS.next())
            {
                Alert singleAlert = new Alert();
                singleAlert.subjectName = alertsRS.getString(alertsRS.findColumn("target_name"));
                singleAlert.subjectType = alertsRS.getString(alertsRS.findColumn("target_type"));
                singleAlert.message     = alertsRS.getString(alertsRS.findColumn("message"));
                singleAlert.severity_code = alertsRS.getInt(alertsRS.findColumn("severity_code"));
                singleAlert.triggered_date = alertsRS.getTimestamp(alertsRS.findColumn("collection_timestamp"));
                singleAlert.message_nls = alertsRS.getString(alertsRS.findColumn("message_nlsid"));
                singleAlert.message_params = alertsRS.getString(alertsRS.findColumn("message_params"));
                singleAlert.severity_guid  = alertsRS.getString(alertsRS.findColumn("severity_guid"));
                alerts.add(singleAlert);
            }
        }

    }

    /**
     * Error code 9 signals a missing connection, the same code used by every grab method.
     */
    public void grabAlerts(OracleConnection conn, String alertsType)
        throws GenSvcException
    {
        if(conn == null)
            throw new GenSvcException(9);

        OracleCallableStatement stmt = null;
        ResultSet alertsRS = null;
        ResultSet mntrRS = null;
        numberOfMetricErrors = 0;

        try
        {
            stmt = (OracleCallableStatement)conn.prepareCall( GET_ALERTS_SQL );
            stmt.clearParameters();
            int idx = 1;
            stmt.setString(idx++, targetName);
            stmt.setString(idx++, targetType);
            // The mapped null is also what processAlertsCursor receives, so "ALL" takes the
            // generic column layout.
            if ("ALL".equals( alertsType ))
                alertsType = null;
            stmt.setString( idx++, alertsType);
            stmt.registerOutParameter( idx++, OracleTypes.CURSOR);

            stmt.execute();

            // The last post-increment leaves idx at 5, one past the cursor; stepping back gives
            // position 4.
            idx--;
            alertsRS = stmt.getCursor( idx );
            processAlertsCursor( alertsRS, alertsType );
        }

        catch(SQLException e)
        {
            throw new GenSvcException(e);
        }
        finally
        {
            JDBCUtil.close(stmt);
            JDBCUtil.close( alertsRS );
            JDBCUtil.close( mntrRS );
        }
    }

    /**
     * Rebuilds test_summary from the cursor; a null cursor yields an empty list.
     */
    private void processTestSummary(ResultSet tests)
            throws SQLException
    {
        test_summary = new ArrayList();
        while((tests != null) && tests.next())
        {
            SingleTestSummary current = new SingleTestSummary();
            current.testName = tests.getString(tests.findColumn("test_name"));
            current.testType = tests.getString(tests.findColumn("test_type"));
            current.testGuid = tests.getString(tests.findColumn("test_guid"));
            current.warningAlerts = tests.getInt(tests.findColumn("warning_count"));
            current.criticalAlerts = tests.getInt(tests.findColumn("critical_count"));
            current.status = tests.getInt(tests.findColumn("current_status"));

            test_summary.add(current);
        }
    }

    /**
     * Fills only test_summary, replacing any list from an earlier call.
     */
    public void grabTestSummary(OracleConnection conn)
            throws GenSvcException
    {
        if(conn == null)
            throw new GenSvcException(9);
        OracleCallableStatement stmt = null;
        ResultSet tests = null;

        try
        {
            stmt = (OracleCallableStatement)conn.prepareCall( GET_TEST_SUMMARY_SQL );
            stmt.clearParameters();
            int idx = 1;
            stmt.setString(idx++, targetName);
            stmt.setString(idx++, targetType);
            stmt.registerOutParameter( idx++, OracleTypes.CURSOR);

            stmt.execute();

            // idx is 4 after registration, so this reads the cursor at position 3.
            idx--;
            tests = stmt.getCursor( idx );
            processTestSummary(tests);
        }

        catch(SQLException e)
        {
            throw new GenSvcException(e);
        }
        finally
        {
            JDBCUtil.close(tests);
            JDBCUtil.close( stmt );
        }
    }

    /**
     * Reads columns by position: column 1 is a state number and column 2 the count of targets in
     * it. A repeated state number keeps the later row's count, and a null cursor gives an empty
     * map.
     */
    public HashMap processStateMap(ResultSet rs)
        throws SQLException
    {
        HashMap states = new HashMap();
        while((rs != null) && rs.next())
        {
            int stateNumber = rs.getInt( 1 );
            int numTargets = rs.getInt( 2 );
            states.put(new Integer( stateNumber), new Integer( numTargets ));
        }
        return states;

    }

    /**
     * The summary object is created only after execute succeeds, so a failing call leaves the
     * previous summary in place.
     */
    public void grabKeyCompSummary(OracleConnection conn)
        throws GenSvcException
    {
        if(conn == null)
            throw new GenSvcException(9);

        OracleCallableStatement stmt = null;
        ResultSet rs                 = null;

        try
        {
            stmt = (OracleCallableStatement)conn.prepareCall( GET_KEY_COMP_SUMMARY_SQL );
            stmt.clearParameters();
            int idx = 1;
            stmt.setString(idx++, targetName);
            stmt.setString(idx++, targetType);
            stmt.registerOutParameter( idx++, Types.VARCHAR );
            stmt.registerOutParameter( idx++, Types.VARCHAR );
            stmt.registerOutParameter( idx++, OracleTypes.CURSOR );
            stmt.registerOutParameter( idx++, Types.INTEGER );
            stmt.registerOutParameter( idx++, Types.INTEGER );
            stmt.execute();
            this.key_comp_summary       = new KeyComponentSummary();
            this.key_comp_summary.targetName = this.targetName;
            this.key_comp_summary.targetType = this.targetType;
            KeyComponentSummary summary = this.key_comp_summary;
            // idx is 8 here, so the reads go 7 critical, 6 warning, 5 state cursor, 4 system type
            // and 3 system name, which is the reverse of registration.
            idx--;
            summary.numCritical = stmt.getInt( idx );
            idx--;
            summary.numWarning = stmt.getInt( idx );
            idx--;
            rs                    = stmt.getCursor( idx );
            summary.states        = processStateMap( rs );
            idx--;
            summary.systemType    = stmt.getString( idx );
            idx--;
            summary.systemName    = stmt.getString( idx );
        }
        catch(SQLException e)
        {
            throw new GenSvcException(e);
        }
        finally
        {
            JDBCUtil.close( stmt, rs );
        }

    }

    //
    // Grab all data for GenSvc home ...

    public void grabHomeData(OracleConnection conn, String alertType)
    throws GenSvcException
    {
        // Unlike grabAlerts, this does not reset numberOfMetricErrors before the call; it is
        // overwritten only after execute succeeds.
        if(conn == null)
            throw new GenSvcException(9);

        OracleCallableStatement stmt = null;
        ResultSet alertsCursor = null;
        ResultSet testCursor = null;
        ResultSet stateCursor = null;

        try
        {
            stmt = (OracleCallableStatement)conn.prepareCall( GET_HOMEPAGE_SQL );
            stmt.clearParameters();
            int idx = 1;
            stmt.setString(idx++, targetName);
            stmt.setString(idx++, targetType);
            // Converted before binding so that the procedure and processAlertsCursor both see
            // null.
            if ("ALL".equals( alertType ))
                alertType = null;
            stmt.setString( idx++, alertType);
            stmt.registerOutParameter( idx++, OracleTypes.CURSOR);
            stmt.registerOutParameter( idx++, OracleTypes.CURSOR);
            stmt.registerOutParameter( idx++, Types.VARCHAR );
            stmt.registerOutParameter( idx++, Types.VARCHAR );
            stmt.registerOutParameter( idx++, OracleTypes.CURSOR );
            stmt.registerOutParameter( idx++, Types.INTEGER );
            stmt.registerOutParameter( idx++, Types.INTEGER );
            stmt.registerOutParameter( idx++, Types.INTEGER );
            stmt.execute();

            // idx starts at 12, so this reads position 11, then 10 to 6 fill the summary as in
            // grabKeyCompSummary, and 5 and 4 give the test and alerts cursors.
            idx--;
            numberOfMetricErrors = stmt.getInt( idx );
            this.key_comp_summary       = new KeyComponentSummary();
            this.key_comp_summary.targetName = this.targetName;
            this.key_comp_summary.targetType = this.targetType;
            KeyComponentSummary summary = this.key_comp_summary;
            idx--;
            summary.numCritical = stmt.getInt( idx );
            idx--;
            summary.numWarning = stmt.getInt( idx );
            idx--;
            stateCursor                    = stmt.getCursor( idx );
            summary.states        = processStateMap( stateCursor );
            idx--;
            summary.systemType    = stmt.getString( idx );
            idx--;
            summary.systemName    = stmt.getString( idx );          

            // Populate the Tests Cursor as well ..
            idx--;
            testCursor = stmt.getCursor(idx);
            processTestSummary(testCursor);
            // Handle Alerts Cursor
            idx--;
            alertsCursor = stmt.getCursor( idx );
            processAlertsCursor( alertsCursor, alertType );

        }

        catch(SQLException e)
        {
            throw new GenSvcException(e);
        }
        finally
        {
            // All three cursors are closed along with the statement; each may still be null if an
            // earlier step threw.
            JDBCUtil.close(testCursor);
            JDBCUtil.close( stateCursor );
            JDBCUtil.close( stmt, alertsCursor );
        }
    }


    /**
     * Inner, non-static record, so each instance is tied to the GenSvcHomeData that created it;
     * only processAlertsCursor fills it.
     */
    public class Alert
    {
        public String subjectName;
        public String subjectType;
        public String subjectGuid;
        public String severity_guid;
        public int severity_code;
        public Timestamp triggered_date;
        public String message;
        public String message_nls;
        public String message_params;
    }

     /**
      * states maps each state number to the number of targets in that state, as built by
      * processStateMap.
      */
     public class KeyComponentSummary
    {
        public String targetName;
        public String targetType;
        public String systemName;
        public String systemType;
        public HashMap states;
        public int numWarning;
        public int numCritical;
    }


   /**
    * status comes from current_status, and the two counts come from warning_count and
    * critical_count.
    */
   public class SingleTestSummary
    {
        public  String testName;
        public  String testType;
        public  String testGuid;
        public int status;
        public int warningAlerts;
        public int criticalAlerts;
    }
}
