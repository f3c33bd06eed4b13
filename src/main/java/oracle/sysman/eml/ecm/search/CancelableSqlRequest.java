package oracle.sysman.eml.ecm.search;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Runs a prepared query that can be canceled from another thread.
 */
public class CancelableSqlRequest
{

  /**
   * Define the names of the member methods so that the calling code can use them when it
   * wants to run them through the central dispatcher.
   */
  public static final String CANCEL_METHOD_NAME = "cancel";
   public static final String CLEANUP_METHOD_NAME = "cleanup";
  public static final String EXECUTE_METHOD_NAME = "execute";

  public static final int STATUS_RESULTS_PROCESSED = -2;
  public static final int STATUS_FAILURE = -1;
  public static final int STATUS_COMPLETED = 0;
  public static final int STATUS_CANCELED = 1;

  /**
   * An Oracle error code of 1013 means the statement was canceled by the user, so it is recorded
   * as a cancel and not as a failure.
   */
  private static final int ORA_USER_CANCEL = 1013;

  private Connection m_connection = null;
  private boolean m_done = false;
  private ResultSet m_resultSet = null;
  private int m_status = -1;
  private String m_statusString = null;
  private PreparedStatement m_statement = null;
  private Thread m_workerThread = null;

  /**
   * Creates the request for the given connection and statement.
   */
  public CancelableSqlRequest(
    Connection connection,
    PreparedStatement statement)
  {
    m_connection = connection;
    m_statement = statement;
  }

  /**
   * Marks the request as canceled. If the instance is already "done" (finished processing)
   * it only waits for the worker thread. Otherwise the in-flight SQL statement is canceled,
   * the worker thread is awaited and any result set is closed.
   * 
   * During or after completion of this method, any external thread may inspect the 
   * status and status string, which indicate what, if any, caused this
   * call to fail.
   */
  public void cancel()
  {
    ProcessBean processBean = ProcessBean.getProcessBean();
    // The status is set before anything else, so a concurrent execute that ends in error 1013
    // agrees with it, while any other failure here overrides it.
    this.m_status = CancelableSqlRequest.STATUS_CANCELED;
    try
    {
      // Once execute has finished, nothing is left to cancel; waiting for the worker still ensures
      // its final status writes have happened.
      if (this.isDone())
      {
        if (null != this.m_workerThread)
        {
          this.m_workerThread.join();
        }
      }
      else
      {
        processBean.setProcessingCanceled(true);
        // The statement is canceled from this thread; the worker's blocked executeQuery then ends,
        // normally with error 1013.
        this.m_statement.cancel();

        if (null != this.m_workerThread)
        {
          // give the worker thread a chance to reset the state of "ready for processing"
          this.m_workerThread.join();

          // close the result set ourselves so that the underlying
          // server-side resources associated with it will be flushed.
          if (null != this.m_resultSet)
          {
            JDBCUtil.close(this.m_resultSet);
            this.m_resultSet = null;
          }
        }
      }
    }
    catch (Throwable t)
    {
      this.m_status = STATUS_FAILURE;
      this.m_statusString = t.getMessage();
      CancelableSqlRequest.logException(t);
    }

    // Step 0 is marked successful unless the cancel itself failed; the last executed step is
    // recorded in either case.
    if (CancelableSqlRequest.STATUS_FAILURE != this.m_status)
    {
      processBean.setSuccessForStep(0);
    }
    processBean.setLastExecutedStep(0);
  }

  /**
   * Closes the connection, statement and result set and drops the references to them.
   */
  public void cleanup()
  {
    JDBCUtil.close(this.m_connection, this.m_statement, this.m_resultSet);
    this.m_connection = null;
    this.m_statement = null;
    this.m_resultSet = null;
  }

  /**
   * Runs the query on the current thread and records the resulting status.
   */
  public void execute()
  {
    // The calling thread is recorded so that cancel can wait for it; execute must run on the
    // thread meant to be awaited.
    this.m_workerThread = Thread.currentThread();
    ProcessBean pb = ProcessBean.getProcessBean();
    try
    {
      this.m_resultSet = this.m_statement.executeQuery();
      // STATUS_COMPLETED is set only for a non-null result set; otherwise the status stays as it
      // was, by default STATUS_FAILURE.
      if (null != this.m_resultSet)
      {
        this.m_status = CancelableSqlRequest.STATUS_COMPLETED;
      }
    }
    catch (SQLException e)
    {
      if (CancelableSqlRequest.ORA_USER_CANCEL == e.getErrorCode())
        this.m_status = CancelableSqlRequest.STATUS_CANCELED;
      else
      {
        this.m_status = CancelableSqlRequest.STATUS_FAILURE;
        this.m_statusString = e.getMessage();
        CancelableSqlRequest.logException(e);
      }
    }
    catch (Throwable t)
    {
      this.m_status = CancelableSqlRequest.STATUS_FAILURE;
      this.m_statusString = t.getMessage();
      CancelableSqlRequest.logException(t);
    }
    finally
    {
      // Done is set even on error, so a later cancel waits instead of canceling the statement.
      this.setDone();
    }

    if (CancelableSqlRequest.STATUS_FAILURE != this.m_status)
    {
      pb.setSuccessForStep(0);
    }
    pb.setLastExecutedStep(0);
  }

  public Connection getConnection()
  {
    return this.m_connection;
  }

  /**
   * Always check status before attempting to process the returned result set. If
   * the status indicates anything other than STATUS_COMPLETED, the result set
   * may not be valid.
   */
  public ResultSet getResultSet()
  {
    return this.m_resultSet;
  }

  public PreparedStatement getStatement()
  {
    return this.m_statement;
  }

  public int getStatus()
  {
    return this.m_status;
  }

  public void setStatus(int status)
  {
    this.m_status = status;
  }

  public String getStatusString()
  {
    return this.m_statusString;
  }

  private synchronized boolean isDone()
  {
    return (this.m_done);
  }

  private synchronized void setDone()
  {
    this.m_done = true;
  }

  protected static void logException(Throwable t)
  {
    // log the exception stack trace
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

   private static Category logger = Category.getInstance(
      CancelableSqlRequest.class.getName());

}
