package oracle.sysman.emSDK.notification;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * Hands a lazily opened repository connection to listeners.
 */
public class NotificationHelper
{
  /**
   * Cached per helper instance and opened on first use.
   */
  private Connection m_conn = null;
  /**
   * Held per helper instance, so each helper opens connections from its own service.
   */
  private ConnectionService m_connSvc = null;

  public NotificationHelper(ConnectionService connSvc)
  {
    // Writes this instance's field.
    m_connSvc = connSvc;
  }

  /**
   * Provides to a NotificationListener a JDBC Connection that can be used to
   * communicate with the repository. The connection is obtained once and
   * reused on later calls.
   * 
   * @return The JDBC Connection.
   *  
   */

  public Connection getConnection()
    throws SQLException
  {

    // If connection is not retrieved already
    if ((null == m_conn) && (m_connSvc != null))
    {
      // Fetched only once; a closed connection is still returned on later calls. Without a service
      // this stays null.
      m_conn = m_connSvc.getJavaNotificationConnection();
    }
    return m_conn;
  }

}
