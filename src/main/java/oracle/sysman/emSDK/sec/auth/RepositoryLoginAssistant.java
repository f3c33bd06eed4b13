/*
 * Validates a user name, password and role against the repository through the ConnectionService
 * registered for the login adapter's servlet context.
 */
package oracle.sysman.emSDK.sec.auth;

import java.sql.SQLException;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

public class RepositoryLoginAssistant implements LoginAssistant
{

  public boolean init()
  {
    return true;
  }

  public boolean authenticate(String userName, String password, String role, String[] errorMessage)
  {
    boolean success = false;
    try
    {
      EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ladapter
                                                            .getAppServletContext(), ConnectionService.class.getName());

      success = connSrv.validateCredential(userName, password, role);
    }
    catch (SQLException e)
    {
      // The caller must pass an array of at least one element; it receives the SQL error text
      // while the result stays false.
      errorMessage[0] = e.getMessage();
      success = false;
    }
    return success;
  }
}
