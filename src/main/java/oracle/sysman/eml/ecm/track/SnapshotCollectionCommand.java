/*
 * Job command that refreshes the host configuration of one target. It reads the target name and
 * type from the job parameters and does the work on the job manager's connection with autocommit
 * off. Progress and errors go both to the log and to the manager's output or error writer, with a
 * commit after each message. Each outcome, including three distinct checked failures, returns its
 * own two-element int array, and the connection is closed in finally.
 */
package oracle.sysman.eml.ecm.track;

import java.io.Writer;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SnapshotCollectionCommand
  implements CommandExecutor, LongRunningCommand
{
  /**
   * Constructor.
   */
  public SnapshotCollectionCommand()
  {
  }

  /**
   * Implements the executeCommand method from the interface CommandExecutor. This
   * method is the entry point for submitted jobs.
   */
  public int[] executeCommand(String name, HashMap params, CommandManager mgr)
  {
    String specifiedTargetName, specifiedTargetType;
    
    Writer outputWriter = null;
    OracleConnection conn = null;
    String lineSep = TrackUtilities.getLineSeparator();
    try
    {
      specifiedTargetName = (String) params.get(TARGET_NAME_PARAM);
      specifiedTargetType = (String) params.get(TARGET_TYPE_PARAM);

      // A missing name or type returns {3, 1} before any connection is requested.
      if (specifiedTargetName == null || specifiedTargetType == null)
      {
        return new int[] { 3, 1 };
      }
      
      conn = (OracleConnection) mgr.getConnection();
      
      try
      {
        // Autocommit is turned off because writeToLog commits after each message. If the switch
        // fails, the job carries on.
        conn.setAutoCommit(false); 
      }
      catch (Throwable ignore){}
      
      writeToLog("Starting collection..." + lineSep, false, null, mgr, conn);
  
      SnapshotFactory.refreshHostConfig(specifiedTargetName, specifiedTargetType, conn);
      
      // The message prints element 1 of the returned array before element 0.
      String[] daisies = SnapshotFactory.getDisplayTargetInfo(conn,
                                                              specifiedTargetName,
                                                              specifiedTargetType);
      writeToLog("Successfully collected configuration for " + daisies[1] + " " + daisies[0] + '.', false, null, mgr, conn);
    }
    catch (RepositoryOperationException roe)
    {
      writeToLog(null, true, roe, mgr, conn);
      return new int[] { 4, 7 };
    }
    catch (RemoteAccessException e)
    {
      writeToLog(null, true, e, mgr, conn);
      return new int[] { 4, 4 };
    }
    catch (SQLException e)
    {
      writeToLog(null, true, e, mgr, conn);
      return new int[] { 3, 7 };
    }
    finally
    {
      // To be nice, release the connection
      JDBCUtil.close(conn);
    }

    // Reached only when the refresh and both log writes finish without an exception.
    return new int[] { 5, 0 };
  }

  /**
   * Writes the output or error messages to the default output or error writers, and
   * also to the log. The error logging is /not/ dependent on the availability of the
   * writers for output.
   */
  private void writeToLog(String message, boolean isError, Throwable throwable, CommandManager cmgr, OracleConnection conn)
  {
    // Merges the message and the throwable text. When both exist, the throwable text goes on a new
    // line, so "Starting" plus "x" becomes "Starting" + separator + "x". With only one of them,
    // that one is used; with neither, nothing is written.
    String throwableMsg = (throwable != null) && (throwable.getMessage() != null) ? throwable.getMessage() : null;

    if ((message == null) && (throwableMsg == null))
    {
      return;
    }
    if (message != null)
    {
      if (throwableMsg != null)
      {
        message += TrackUtilities.getLineSeparator() + throwableMsg;
      }
    }
    else
    {
      message = throwableMsg;
    }

    // Pump errors to log first!
    try
    {
      // Errors are always logged, with the stack trace when there is a throwable. Other messages
      // are logged only when debug is enabled.
      if (isError)
      {
        if (throwable != null)
          s_log.error(PREFIX_FOR_LOGGING + message, throwable);
        else
          s_log.error(PREFIX_FOR_LOGGING + message);
      }
      else if (s_log.isDebugEnabled())
      {
        s_log.debug(PREFIX_FOR_LOGGING + message);
      }
    }
    catch (Throwable ignore){}
    
    Writer writer = null;
    try
    {
      // A writer is fetched for each message and flushed and closed in finally. Any failure here
      // is ignored, since the log already holds the text.
      writer = isError ? cmgr.getErrorWriter(conn) : cmgr.getOutputWriter(conn);
      writer.write(message);
    }
    catch (Throwable ignore)
    {
      // Ignore - the message has already been written to the log
    }
    finally
    {
      try
      {
        if (writer != null)
        {
          writer.flush();
          writer.close();
        }
      }
      catch (Throwable ignore2){}
      
      try
      {
        if(conn != null)
        {
          // With autocommit off, this commit makes what was written through the connection
          // persist, even if a later step of the job fails.
          conn.commit();
        }
      } catch (Throwable ignore2){}
    }
  }

  // Parameter keys
  static final String SNAPSHOT_TYPE_NAME_PARAM = "snapshotType";
  static final String TARGET_NAME_PARAM        = "targetName";
  static final String TARGET_TYPE_PARAM        = "targetType";

  static final String SNAPSHOT_KIND_PARAM      = "snapshotKind";
  
  public static final String CURRENT_SNAPSHOT = "current";
  public static final String RECORDED_SNAPSHOT = "recorded";
  public static final String CURRENT_AND_RECORDED_SNAPSHOT = "current_and_recorded";

  private static final String PREFIX_FOR_LOGGING = "snapshotCollectionCommand: ";

  private static final Category  s_log = Category.getInstance("em.jobs." + SnapshotCollectionCommand.class.getName());
}
