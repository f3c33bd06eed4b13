package oracle.sysman.emdrep.rca;

import java.sql.SQLException;

import oracle.jdbc.OracleConnection;

/**
 * This class used for performing RCA for test-based availability
 * notifications.  For test-based availability notifications, many
 * of the standard notification fields (notification_log id, 
 * severity_guid, etc) are NULL.
 */
class TestRca extends RootCauseAnalysis
{

  protected TestRca(RcaMgr mgr, OracleConnection conn)
  {
    // There is no context, notification or target GUID here, and the type is always 6.
    super(mgr, null, null, null, 6, conn);
  }

  protected Target initializeContext(String serviceGuid, String severityGuid, String eventGuid) throws SQLException, RcaException
  {
    // This uses whatever service was already set; the GUID arguments are ignored.
    return getService();
  }

  protected Target initContextForClose(String serviceGuid, String severityGuid, String eventGuid) throws SQLException
  {
    return getService();
  }
}
