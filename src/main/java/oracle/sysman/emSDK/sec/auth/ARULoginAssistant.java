/*
 * Checks logins against a separate database. init reads a connect string, user and password from
 * the repository into static fields, and authenticate opens a thin-driver connection with them and
 * calls a validation function for the given user. init must succeed before authenticate, because
 * the fields start null and are shared by every instance.
 */
package oracle.sysman.emSDK.sec.auth;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ARULoginAssistant implements LoginAssistant
{
  private static String   s_aruConnectString = null;
  private static String   s_aruUserName      = null;
  private static String   s_aruPassword      = null;

  /**
   * Returns false on any SQLException; error code 1 also prints a notice that this login path is
   * disabled. Statement and connection are closed either way.
   */
  public boolean init()
  {
    Connection conn = null;
    String sql      = "BEGIN MGMT_LOGIN_ASSISTANT.get_aru_parameters(?,?,?); END;";
    CallableStatement stmt = null;

    try {
      EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(ladapter.getAppServletContext(),
                                                                            ConnectionService.class.getName());

      conn = connSrv.getPrivateConnection();

      stmt = conn.prepareCall(sql);
      stmt.registerOutParameter(1, Types.VARCHAR);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.registerOutParameter(3, Types.VARCHAR);

      stmt.execute();

      s_aruConnectString = stmt.getString(1);
      s_aruUserName      = stmt.getString(2);
      s_aruPassword      = stmt.getString(3);
    }
    catch(SQLException se) {
      if(0x01 == se.getErrorCode()) {
        System.out.println("ARULoginAssistant: ARU authentication not configured correctly; disabled");
      }

      return false;
    }
    finally {
      JDBCUtil.close(conn, stmt);
    }

    return true;
  }

  /**
   * The function result decides: above zero returns true, zero or less returns false. On
   * SQLException the message goes into errmsg[0], so callers must pass an array of length one or
   * more.
   */
  public boolean authenticate(String userName, String password, String role, String errmsg[])
  {
    Connection conn = null;
    String sql      = "BEGIN ? := ARU_ACCESS.validate_login(?, ?); END;";
    CallableStatement stmt = null;

    try {
      conn = ConnectionHelper.getConnection("jdbc:oracle:thin:@" + s_aruConnectString, s_aruUserName, s_aruPassword);

      stmt = conn.prepareCall(sql);
      stmt.registerOutParameter(1, Types.INTEGER);
      stmt.setString(2, userName);
      stmt.setString(3, password);

      stmt.execute();

      int result = stmt.getInt(1);

      return (result > 0);
    }
    catch(SQLException se) {
      errmsg[0] = se.getMessage();
      
      return false;
    }
    finally {
      JDBCUtil.close(conn, stmt);
    }
  }
}
