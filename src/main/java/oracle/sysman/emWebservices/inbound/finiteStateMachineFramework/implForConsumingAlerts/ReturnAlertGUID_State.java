/*
 * Looks up the violation produced by the preceding LogAlertFor_* state and puts its hex GUID into
 * the result under ALERT_GUID. It reads the target GUID, composite key and integrator flag from
 * the context and picks the metric names to match. It then takes the first row of a newest-first
 * query. A missing row or any SQLException becomes a StateExecutionException.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emWebservices.inbound.constants.Constants;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Follows the logging of an alert: puts the GUID of the violation that holds it (the newest one of
 * its target, metric and key; for a duplicate, the original's) into the result, as
 * ExecutionResult_ForConsumingAlerts.ALERT_GUID. The metric is the alert's own for an
 * integrator-defined metric, else the generic external alert metric.
 */
public class ReturnAlertGUID_State extends State
{
  /**
   * Rows are ordered by collection time and then load time, newest first, so the first row is the
   * latest violation for the target, metric and key. The metric's name and column are matched
   * against the alert's category and metric name.
   */
  private static final String SELECT_VIOLATION_GUID =
    "SELECT RAWTOHEX(v.VIOLATION_GUID) FROM MGMT_VIOLATIONS v, MGMT_METRICS m " +
    "WHERE v.TARGET_GUID = HEXTORAW(?) AND v.POLICY_GUID = m.METRIC_GUID AND m.METRIC_NAME = ? " +
    "AND m.METRIC_COLUMN = ? AND v.KEY_VALUE = ? ORDER BY v.COLLECTION_TIMESTAMP DESC, v.LOAD_TIMESTAMP DESC";

  private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.ReturnAlertGUID_State");

  public ReturnAlertGUID_State()
  {
    super("ReturnAlertGUID_State");
  }

  public void executeUsing(ExecutionContext ec, InputEvent ie) throws StateExecutionException
  {
    ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts)ec;
    Alert alert = ((AlertInputEvent)ie).getAlert();
    boolean integ = customEC.isMetricIntegratorDefined();
    String key = customEC.getCompositeKeyGUID();
    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      conn = ConnectionServiceWrapper.getConnection();
      ps = conn.prepareStatement(SELECT_VIOLATION_GUID);
      ps.setString(1, customEC.getTargetGUID());
      // For an integrator-defined metric, the alert's category and name are trimmed so that
      // surrounding spaces in the alert do not stop the match. Otherwise the generic external
      // alert metric constants are used.
      ps.setString(2, integ ? alert.getCategory().trim() : Constants.GENERIC_EXTERNAL_ALERT_METRIC_CATEGORY_NAME);
      ps.setString(3, integ ? alert.getMetricName().trim() : Constants.GENERIC_EXTERNAL_ALERT_METRIC_NAME);
      // A null or empty composite key is bound as a single space, so an alert without keys matches
      // a violation whose key value is one space.
      ps.setString(4, key == null || key.length() == 0 ? " " : key);
      rs = ps.executeQuery();
      if (!rs.next())
        throw new StateExecutionException("The logged alert is not found in the repository:\n" + alert);
      customEC.getResult().put(ExecutionResult_ForConsumingAlerts.ALERT_GUID, rs.getString(1));
      category.debug("ReturnAlertGUID_State::executeUsing >> alert GUID " + rs.getString(1)
                     + (customEC.isSeverityDuplicate() ? " (duplicate of the logged alert)" : ""));
    }
    catch (SQLException e)
    {
      throw new StateExecutionException(e);
    }
    finally
    {
      JDBCUtil.close(conn, ps, rs);
    }
  }
}
