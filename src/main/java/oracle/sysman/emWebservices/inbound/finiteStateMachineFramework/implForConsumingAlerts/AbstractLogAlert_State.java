/*
 * Records an incoming external alert as a threshold violation in the repository, leaving metric
 * category, metric name, key values and notification suppression to subclasses through four
 * abstract hooks. executeUsing reads the Alert from an AlertInputEvent and derives a composite key
 * GUID from the keys: a database-generated GUID for two or more, the key itself for one, an empty
 * string for none. It stores that GUID and the key count on an
 * ExecutionContext_ForConsumingAlerts. It then maps the severity to a number and calls
 * mgmt_violation.log_threshold_violation. Database error 20601 marks the context as a duplicate
 * instead of failing, and the finally block commits and closes any connection obtained.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class AbstractLogAlert_State extends State
{
  private Category logCategory = Category.getInstance(
      "oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AbstractLogAlert_State");
  

  public AbstractLogAlert_State(String name) {
    super(name);
  }
  

  public void executeUsing(ExecutionContext ec, InputEvent ie)
    throws StateExecutionException, CorruptDataSetException
  {
    logCategory.debug("Entered AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie)");
    

    Connection conn = null;
    CallableStatement callStatement1 = null;
    CallableStatement callStatement3 = null;
    ResultSet rs = null;
    
    PreparedStatement compositeKeyGUIDSelectionPS = null;
    PreparedStatement compositeKeyGUIDInsertionPS = null;
    try
    {
      // Both composite-key statements are prepared on every call, before the alert is read, even
      // when fewer than two keys leave them unused; the finally block closes them.
      conn = getDatabaseConnection();
      

      // GUIDs travel as hex strings, and HEXTORAW turns them into RAW values for comparison and
      // storage.
      String selectCompositeKeyGUIDString = "SELECT COMPOSITE_KEY FROM MGMT_METRICS_COMPOSITE_KEYS WHERE COMPOSITE_KEY = HEXTORAW(?) AND TARGET_GUID = HEXTORAW(?)";
      
      String insertForCompositeKeysString = "INSERT INTO mgmt_metrics_composite_keys (COMPOSITE_KEY, TARGET_GUID, KEY_PART1_VALUE, KEY_PART2_VALUE, KEY_PART3_VALUE, KEY_PART4_VALUE, KEY_PART5_VALUE) VALUES (HEXTORAW(?), HEXTORAW(?), ?, ?, ?, ?, ?)";
      

      compositeKeyGUIDSelectionPS = conn.prepareStatement(selectCompositeKeyGUIDString);
      
      logCategory
        .debug("AbstractLogAlert_State::AbstractLogAlert_State(String name) >> Successfully created prepared statement to retrieve composite key from MGMT_METRICS_COMPOSITE_KEYS");
      

      compositeKeyGUIDInsertionPS = conn.prepareStatement(insertForCompositeKeysString);
      
      logCategory
        .debug("AbstractLogAlert_State::AbstractLogAlert_State(String name) >> Successfully created prepared statement to insert composite key GUID into MGMT_METRICS_COMPOSITE_KEYS");
      

      // The event must be an AlertInputEvent, otherwise a ClassCastException is thrown; it is not
      // caught here, but the finally block still commits.
      AlertInputEvent aie = (AlertInputEvent)ie;
      Alert alert = aie.getAlert();
      
      // Each of these alert fields is required: trim on a null value throws NullPointerException,
      // which escapes the SQLException handler.
      String targetName = alert.getTargetName().trim();
      String targetType = alert.getTargetType().trim();
      String severity = alert.getSeverity().trim();
      String message = alert.getMessage().trim();
      String value = alert.getValue().trim();
      // The timestamp is optional; when it is null, parameter 6 of the log call is bound as SQL
      // NULL instead.
      Date timestamp = alert.getTimeStamp();
      Timestamp sqlTimestamp = null;
      if (timestamp != null) {
        sqlTimestamp = new Timestamp(timestamp.getTime());
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> java.sql.Timestamp value is " + sqlTimestamp.toString());
      }
      

      // The length of this array alone selects which of the three GUID paths below is taken.
      String[] keyArray = getAlertKeys(ie);
      String compositeKeyGUID = "";
      

      ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts)ec;
      // The key count is stored before any database work, so it stays set even when a later step
      // fails.
      customEC.setNumberOfKeys(keyArray.length);
      

      // The target GUID comes from the context, not the alert, and is used only for the
      // composite-key lookup and insert; the log call identifies the target by type and name.
      String targetGUID = customEC.getTargetGUID();
      if (keyArray.length > 1)
      {
        // Two or more keys are passed to the database as one SMP_EMD_STRING_ARRAY collection, from
        // which GET_COMPOSITE_KEY_GUID returns a single GUID.
        ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        
        ARRAY sqlKeyArray = new ARRAY(arrayDesc, conn, keyArray);
        
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Successfully created SMP_EMD_STRING_ARRAY");
        
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Calling MGMT_GLOBAL.GET_COMPOSITE_KEY_GUID(?)");
        
        String callSignature1 = "{? = call MGMT_GLOBAL.GET_COMPOSITE_KEY_GUID(?)}";
        
        callStatement1 = conn.prepareCall(callSignature1);
        
        // -2 is the java.sql.Types code for BINARY; the returned value is read back with getString
        // and then goes through HEXTORAW in the lookup and insert.
        callStatement1.registerOutParameter(1, -2);
        callStatement1.setArray(2, sqlKeyArray);
        callStatement1.execute();
        compositeKeyGUID = callStatement1.getString(1);
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Successfully retrieved composite key GUID " + compositeKeyGUID);
        

        if (compositeKeyGUIDSelectionPS == null)
        {
          logCategory
            .error("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Unable to create prepared statement to retrieve composite key GUID from MGMT_METRICS_COMPOSITE_KEYS");
          
          throw new StateExecutionException(
            "AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Unable to create prepared statement to retrieve composite key GUID from MGMT_METRICS_COMPOSITE_KEYS");
        }
        compositeKeyGUIDSelectionPS.setString(1, compositeKeyGUID);
        compositeKeyGUIDSelectionPS.setString(2, targetGUID);
        
        rs = compositeKeyGUIDSelectionPS.executeQuery();
        boolean compositeKeyGUIDExists = false;
        // The loop drains the result; any matching row for this key and target sets the flag, so
        // the insert runs at most once per call.
        while (rs.next())
        {
          logCategory
            .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Composite key GUID exists in the MGMT_METRICS_COMPOSITE_KEYS table.");
          
          compositeKeyGUIDExists = true;
        }
        compositeKeyGUIDSelectionPS.clearParameters();
        
        if (!compositeKeyGUIDExists)
        {
          logCategory
            .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Composite key GUID does not exist in the MGMT_METRICS_COMPOSITE_KEYS table. Attempting insertion.");
          

          if (compositeKeyGUIDInsertionPS == null)
          {
            logCategory
              .error("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Unable to create prepared statement to insert composite key GUID into MGMT_METRICS_COMPOSITE_KEYS");
            
            throw new StateExecutionException(
              "AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Unable to create prepared statement to insert composite key GUID into MGMT_METRICS_COMPOSITE_KEYS");
          }
          
          // Unused key part columns are filled with a single blank
          if (keyArray.length == 5)
          {

            compositeKeyGUIDInsertionPS.setString(1, compositeKeyGUID);
            compositeKeyGUIDInsertionPS.setString(2, targetGUID);
            compositeKeyGUIDInsertionPS.setString(3, keyArray[0]);
            compositeKeyGUIDInsertionPS.setString(4, keyArray[1]);
            compositeKeyGUIDInsertionPS.setString(5, keyArray[2]);
            compositeKeyGUIDInsertionPS.setString(6, keyArray[3]);
            compositeKeyGUIDInsertionPS.setString(7, keyArray[4]);
            
            logCategory
              .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Inserting 5 keys into the MGMT_METRICS_COMPOSITE_KEYS table");
          }
          else if (keyArray.length == 4)
          {
            compositeKeyGUIDInsertionPS.setString(1, compositeKeyGUID);
            compositeKeyGUIDInsertionPS.setString(2, targetGUID);
            compositeKeyGUIDInsertionPS.setString(3, keyArray[0]);
            compositeKeyGUIDInsertionPS.setString(4, keyArray[1]);
            compositeKeyGUIDInsertionPS.setString(5, keyArray[2]);
            compositeKeyGUIDInsertionPS.setString(6, keyArray[3]);
            compositeKeyGUIDInsertionPS.setString(7, " ");
            
            logCategory
              .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Inserting 4 keys into the MGMT_METRICS_COMPOSITE_KEYS table");
          }
          else if (keyArray.length == 3)
          {
            compositeKeyGUIDInsertionPS.setString(1, compositeKeyGUID);
            compositeKeyGUIDInsertionPS.setString(2, targetGUID);
            compositeKeyGUIDInsertionPS.setString(3, keyArray[0]);
            compositeKeyGUIDInsertionPS.setString(4, keyArray[1]);
            compositeKeyGUIDInsertionPS.setString(5, keyArray[2]);
            compositeKeyGUIDInsertionPS.setString(6, " ");
            compositeKeyGUIDInsertionPS.setString(7, " ");
            
            logCategory
              .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Inserting 3 keys into the MGMT_METRICS_COMPOSITE_KEYS table");
          }
          else {
            compositeKeyGUIDInsertionPS.setString(1, compositeKeyGUID);
            compositeKeyGUIDInsertionPS.setString(2, targetGUID);
            compositeKeyGUIDInsertionPS.setString(3, keyArray[0]);
            compositeKeyGUIDInsertionPS.setString(4, keyArray[1]);
            compositeKeyGUIDInsertionPS.setString(5, " ");
            compositeKeyGUIDInsertionPS.setString(6, " ");
            compositeKeyGUIDInsertionPS.setString(7, " ");
            
            logCategory
              .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Inserting 2 keys into the MGMT_METRICS_COMPOSITE_KEYS table");
          }
          

          // The new composite-key row is not committed here; the commit in the finally block makes
          // it permanent even if the log call later fails.
          compositeKeyGUIDInsertionPS.execute();
          compositeKeyGUIDInsertionPS.clearParameters();
        }
      }
      else if (keyArray.length == 1)
      {
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Only 1 key received in the alert. Using that for the GUID.");
        
        // With one key, no GUID is generated and no composite-key row is written; the raw key
        // value itself goes to the log call as parameter 5.
        compositeKeyGUID = keyArray[0];
      }
      else
      {
        // With zero keys, the empty string is stored on the context and passed as parameter 5 of
        // the log call.
        compositeKeyGUID = "";
        
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> No keys received in the alert. Skipping key GUID creation.");
      }
      

      customEC.setCompositeKeyGUID(compositeKeyGUID);
      

      // Severity is matched without regard to case: CLEAR 15, INFORMATIONAL 10, WARNING 20,
      // CRITICAL 25, so "warning" becomes 20. Any other text throws StateExecutionException, which
      // bypasses the SQLException handler; a composite-key row inserted above is still committed
      // by the finally block.
      int numericSeverity = 0;
      if (severity.equalsIgnoreCase("CLEAR")) {
        numericSeverity = 15;
      } else if (severity.equalsIgnoreCase("INFORMATIONAL")) {
        numericSeverity = 10;
      } else if (severity.equalsIgnoreCase("WARNING")) {
        numericSeverity = 20;
      } else if (severity.equalsIgnoreCase("CRITICAL")) {
        numericSeverity = 25;
      } else {
        throw new StateExecutionException("Unknown severity level in the alert.");
      }
      

      // Positional parameters 1 to 21 are bound below in order, each to a value or to a typed
      // NULL, before execute.
      String callSignature3 = "{call mgmt_violation.log_threshold_violation(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}";
      

      callStatement3 = conn.prepareCall(callSignature3);
      

      callStatement3.setString(1, targetType);
      callStatement3.setString(2, targetName);
      // The subclass hooks supply the metric category and name for parameters 3 and 4.
      callStatement3.setString(3, getMetricCategory(ie));
      callStatement3.setString(4, getMetricName(ie));
      callStatement3.setString(5, compositeKeyGUID);
      if (sqlTimestamp != null) {
        callStatement3.setTimestamp(6, sqlTimestamp);
      } else {
        // 91 is the java.sql.Types code for DATE.
        callStatement3.setNull(6, 91);
      }
      

      callStatement3.setInt(7, numericSeverity);
      

      // 4 is the java.sql.Types code for INTEGER.
      callStatement3.setNull(8, 4);
      
      callStatement3.setString(9, value);
      callStatement3.setString(10, message);
      

      // Parameters 11 to 18 are bound as NULL with 12, the java.sql.Types code for VARCHAR.
      callStatement3.setNull(11, 12);
      callStatement3.setNull(12, 12);
      callStatement3.setNull(13, 12);
      callStatement3.setNull(14, 12);
      callStatement3.setNull(15, 12);
      callStatement3.setNull(16, 12);
      callStatement3.setNull(17, 12);
      callStatement3.setNull(18, 12);
      

      // An empty array gives an empty MGMT_VIOL_NAME_VALUE_ARRAY for parameter 20, so no
      // name-value context is sent with the violation.
      String[][] notifValue = new String[0][0];
      

      // 2 is the java.sql.Types code for NUMERIC.
      callStatement3.setNull(19, 2);
      

      ArrayDescriptor arrayDesc2 = ArrayDescriptor.createDescriptor("MGMT_VIOL_NAME_VALUE_ARRAY", conn);
      
      ARRAY violContextArray = new ARRAY(arrayDesc2, conn, notifValue);
      
      callStatement3.setArray(20, violContextArray);
      
      // Parameter 21 is 1 by default and 2 when the subclass reports that notifications are
      // suppressed.
      int notificationStatus = 1;
      if (getSuppressNotificationsStatus()) {
        notificationStatus = 2;
      }
      callStatement3.setInt(21, notificationStatus);
      
      callStatement3.execute();
      

      // Set false only after the log call succeeds; the duplicate path below sets it true, and
      // other failures leave it untouched.
      customEC.setSeverityDuplicate(false);
      logCategory
        .debug("Exiting AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Successfully logged the alert to EnterpriseManager repository.");
    }
    catch (SQLException e)
    {
      int errorCode = e.getErrorCode();
      // 20601 signals a duplicate severity; it is recorded rather than treated as a failure
      if (errorCode == 20601) {
        logCategory
          .debug("AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Duplicate Severity Error Code is " + errorCode);
        
        logCategory
          .debug("Exiting AbstractLogAlert_State::executeUsing(ExecutionContext ec, InputEvent ie) >> DUPLICATE alert received. Unable to log the dupe. Original alert's violation GUID will be returned to the client.");
        

        // The duplicate case returns normally with the flag set, so callers must check the flag
        // rather than expect an exception; the finally block still commits.
        ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts)ec;
        customEC.setSeverityDuplicate(true);
        return;
      }
      // Any other SQL error, including one from the GUID function or the composite-key insert, is
      // wrapped and rethrown.
      throw new StateExecutionException(e);
    }
    finally {
      // Statements are closed before the commit, which runs on every path that obtained a
      // connection, including exceptional ones.
      JDBCUtil.close(rs);
      JDBCUtil.close(callStatement1);
      JDBCUtil.close(callStatement3);
      JDBCUtil.close(compositeKeyGUIDSelectionPS);
      JDBCUtil.close(compositeKeyGUIDInsertionPS);
      if (conn != null) {
        try {
          conn.commit();
        } catch (SQLException e) {
          JDBCUtil.close(conn);
          throw new StateExecutionException(e);
        }
      }
      JDBCUtil.close(conn);
    }
  }
  

  /**
   * Protected so a subclass can supply the connection from another source.
   */
  protected Connection getDatabaseConnection() throws SQLException
  {
    return ConnectionServiceWrapper.getConnection();
  }
  

  protected abstract String getMetricCategory(InputEvent paramInputEvent);
  

  protected abstract String getMetricName(InputEvent paramInputEvent);
  

  /**
   * True switches parameter 21 of the log call from 1 to 2.
   */
  protected abstract boolean getSuppressNotificationsStatus();
  

  /**
   * The array's length selects how the composite key is built, and its first two to five entries
   * fill KEY_PART1_VALUE onward.
   */
  protected abstract String[] getAlertKeys(InputEvent paramInputEvent);
}
