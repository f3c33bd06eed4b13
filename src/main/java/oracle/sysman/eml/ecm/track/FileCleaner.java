/*
 * Deletes a session's uploaded file snapshots and saved comparisons from the repository when this
 * listener is unbound from its HTTP session. The servlet container calls valueUnbound when the
 * attribute is removed or the session ends. At that point the listener gets a connection from the
 * stored connection service, runs both deletes for the stored session id while holding the
 * session's lock, and closes the connection in every case. Failures are logged rather than thrown.
 */
package oracle.sysman.eml.ecm.track;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * When unbound from a session, removes the file snapshots and saved
 * comparisons belonging to that session from the repository.
 */
class FileCleaner implements HttpSessionBindingListener
{
  private final static Category  s_log = Category.getInstance(FileCleaner.class.getName());

  /**
   * The service and session id are captured when the listener is created, because the cleanup runs
   * later, outside of any request.
   */
  private ConnectionService m_connectionService = null;
  private RAW m_sessionId = null;

  public FileCleaner(ConnectionService connectionService, RAW sessionId)
  {
    m_connectionService = connectionService;
    m_sessionId = sessionId;
  }


  public void valueBound(HttpSessionBindingEvent event) /* do nothing */
  {
  }


  public void valueUnbound(HttpSessionBindingEvent event)
  {
    HttpSession session = event.getSession();

    // With no connection service nothing can be deleted, so the cleanup is skipped and only
    // logged.
    if (m_connectionService == null)
    {
      s_log.error("ECM: Internal Error: Connection Service is null. Thus, cannot clean out loaded configuration files from repository.");
      return;
    }

    OracleConnection connection = null;
    try
    {
      // No request is available while a session is unbinding, so the connection comes from the
      // stored service alone.
      connection = TrackUtilities.getConnection(m_connectionService, null);
    }
    catch (RepositoryOperationException e)
    {
      s_log.error("ECM: Internal Error: Cannot clean out loaded configuration files from repository: Could not get connection to repository: " + TrackUtilities.getMessageAndStackTrace(e));
      JDBCUtil.close(connection);
      return;
    }

    // Locking the session keeps the deletes from running at the same time as other code that
    // synchronizes on the same session.
    synchronized(session)
    {
      try
      {
        SnapshotFactory.deleteFileSnapshots(m_sessionId, connection, 0);

        // Also remove any saved comparisons for this session.
        CompareWizUtils.deleteSavedComparisons(m_sessionId, connection);
      }
      catch (Throwable t)
      {
        s_log.error("ECM: Error occurred while cleaning out files at the end of a session: " + TrackUtilities.getMessageAndStackTrace(t));
      }
      finally
      {
        // The connection is closed whether or not the deletes succeed.
        JDBCUtil.close(connection);
      }
    }
  }
}
