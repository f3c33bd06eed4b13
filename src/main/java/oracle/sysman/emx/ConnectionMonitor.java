/*
 * Hands one shared connection to a single holder at a time: acquire records the holder and release
 * clears it, both under the connection's own lock.
 */
package oracle.sysman.emx;

import java.sql.Connection;

public class ConnectionMonitor
{
  private Connection m_sharedConn = null;
  private Object m_currentUser = null;

  public ConnectionMonitor(Connection conn)
  {
    m_sharedConn = conn;
  }

  public Connection acquire(Object o)
  {
    synchronized (m_sharedConn)
    {
      // A second acquire before release throws, even from the current holder.
      if (m_currentUser != null)
      {
        throw new IllegalMonitorStateException(
          "Repository connection must not be shared");
      }
      m_currentUser = o;
      return m_sharedConn;
    }
  }

  public boolean release(Object o)
  {
    synchronized (m_sharedConn)
    {
      // Only the object that acquired can release, compared by reference; any other object changes
      // nothing and gets false.
      if (m_currentUser == o)
      {
        m_currentUser = null;
        m_sharedConn.notifyAll();
        return true;
      }
      else
      {
        return false;
      }
    }
  }
}
