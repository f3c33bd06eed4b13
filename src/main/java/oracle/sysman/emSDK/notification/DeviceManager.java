/*
 * Two static methods wrap PL/SQL blocks that call a repository package, binding the enabled flag,
 * frequency and count by position in that order. The setter binds them as inputs and commits; the
 * getter registers them as integer outputs and copies them into a map under the three public keys.
 * Both log any SQLException, force a rollback on the caller's connection, rethrow, and close the
 * statement in the finally block.
 */
package oracle.sysman.emSDK.notification;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * Reads and writes the global notification repeat settings in the repository.
 */

public class DeviceManager
{

  private static final Category m_log = Category.getInstance("emSDK.notification");

  /**
   * Keys of the map returned by getGlobalRepeatSettings; each maps to an Integer.
   */
  public static final String REPEAT_ENABLED          = "REPEAT_ENABLED";
  public static final String REPEAT_FREQUENCY        = "REPEAT_FREQUENCY";
  public static final String REPEAT_COUNT            = "REPEAT_COUNT";

  private static final String GET_GLOBAL_REPEAT_SQL  = " BEGIN " + "MGMT_NOTIFICATION.GET_GLOBAL_REPEAT_SETTINGS( p_enabled => ?" +
                                                       ", p_frequency => ?" + ", p_count => ?" + " ); END; ";

  private static final String SET_GLOBAL_REPEAT_SQL  = " BEGIN " + "MGMT_NOTIFICATION.SET_GLOBAL_REPEAT_SETTINGS( p_enabled => ?" +
                                                       ", p_frequency => ?" + ", p_count => ?" + " ); END; ";

  public static void setGlobalRepeatSettings(Connection conn, int enabled, int frequency, int count)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(SET_GLOBAL_REPEAT_SQL);
      stmt.setInt(1, enabled);
      stmt.setInt(2, frequency);
      stmt.setInt(3, count);
      stmt.execute();
      // Commits the caller's connection, so any other uncommitted work on it is committed as well.
      conn.commit();
    }
    catch (SQLException e)
    {
      String errMsg = "Error setting global repeat settings : " + e.getMessage();
      m_log.error(errMsg);
      // The rollback runs before the rethrow, so the caller still receives the original
      // SQLException.
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  public static Map getGlobalRepeatSettings(Connection conn)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    Map map = new HashMap();
    try
    {
      stmt = (OracleCallableStatement) conn.prepareCall(GET_GLOBAL_REPEAT_SQL);
      // Out-parameter indexes match the p_enabled, p_frequency, p_count placeholder order in
      // GET_GLOBAL_REPEAT_SQL, and getInt reads them back by the same indexes.
      stmt.registerOutParameter(1, Types.INTEGER);
      stmt.registerOutParameter(2, Types.INTEGER);
      stmt.registerOutParameter(3, Types.INTEGER);
      stmt.execute();
      // Store enabled, frequency and count values in a hashmap and return
      int enabled = stmt.getInt(1);
      int frequency = stmt.getInt(2);
      int count = stmt.getInt(3);
      // getInt returns 0 for a SQL NULL, so a NULL out value appears here as Integer 0.
      map.put(REPEAT_ENABLED, new Integer(enabled));
      map.put(REPEAT_FREQUENCY, new Integer(frequency));
      map.put(REPEAT_COUNT, new Integer(count));
      return map;
    }
    catch (SQLException e)
    {
      String errMsg = "Error retrieving global repeat settings : " + e.getMessage();
      m_log.error(errMsg);
      JDBCUtil.forceTransactionRollback(conn);
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  
}
