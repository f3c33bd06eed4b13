package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DeleteEvalResults implements CommandExecutor, LongRunningCommand
{
  // Category
  private static final Category s_log = Category.getInstance("em.jobs");

  /**
   * Anonymous PL/SQL block; the two binds are the standard GUID and the EM user name, in that
   * order.
   */
  private static final String DELETE_EVAL_RESULTS = 
    "BEGIN EM_CONFIG_STD.delete_eval_results_data(?,?);END;";

  // Fields
  private String m_standardGuid = null;
  private String m_emUserName = null;
  
  public static final int MISSINGPARAM = 1;
  public static final int EXCEPTION = 7;

  public DeleteEvalResults()
  {
  }

  public int[] executeCommand( String commandName, HashMap commandParameters, CommandManager manager )  
  {
    Connection repConn = null;
    // Defaults describe success; only the outer catch changes them to {4, EXCEPTION}.
    int stepStatus = 5;
    int statusCode = 0;

    if(s_log.isDebugEnabled())
      s_log.info("DeleteEvalResults: IN executeCommand");

    try
    {
      repConn = manager.getConnection();
      // First obtain and validate the parameters passed into this step.
      // If a parameter is missing, an error message is written to the
      // step output and the step terminates with an error
      String [] output = new String[1];

      int errCode = validateRuntimeParameters(commandParameters,output);
      if ( errCode > 0 )
      {
        // A failure while writing the message is ignored so that the parameter error is still
        // returned as {3, errCode}.
        try
        {
          manager.writeOutput(output[0]);
        }
        catch (SQLException sqe)
        {
          // Do nothing  
        }
        // Guarded by the debug level but written at info level, so this appears only when debug is
        // enabled.
        if(s_log.isDebugEnabled())
          s_log.info("DeleteEvalResults: Aborting, insufficient params");
        return new int[] {3, errCode};
      }
  
      // Delete the evaluation results data
      
      boolean state = repConn.getAutoCommit();
      // Turn off autocommit for calling the stored proc
      repConn.setAutoCommit(false);
      // Autocommit is off so that the stored procedure's work is committed once, explicitly; on
      // failure nothing here commits it.
      try
      {
        deleteEvalResults(repConn);
        // commit the transaction
        repConn.commit();
      }
      catch(Exception ex)
      {
        s_log.error("DeleteEvalResults:", ex);
        try
        {
          repConn.rollback();
        }
        catch (SQLException rbe)
        {
          s_log.error("DeleteEvalResults: rollback failed", rbe);
        }
        // Rethrown so that the outer catch sets the failed status; the finally below restores
        // autocommit first.
        throw ex;
      }
      finally
      { 
        // restore the original state of the autocommit
        repConn.setAutoCommit(state);
      }
    }
    catch (Exception e)
    {
      if(s_log.isDebugEnabled())
        s_log.info("DeleteEvalResults:EXCEPTION " + e.getMessage());
      s_log.error("DeleteEvalResults:", e);
      stepStatus = 4;
      statusCode = EXCEPTION;
    }
    finally
    {
      // The connection from the manager is closed here on every path, including the early return
      // for missing parameters.
      JDBCUtil.close(repConn);
    }
    return new int[] {stepStatus, statusCode};
  }

  /**
   * Validate the runtime parameters and fetch those
   * @param commandParameters Map containing runtime data
   * @param output receives the error message for a missing parameter
   */

  private int validateRuntimeParameters(HashMap commandParameters, String[] output) 
  {
      //Fetch the parameters from the input hashmap

      // standardGuid 
      if ( (m_standardGuid = CommandHelper.getStringParam(commandParameters,
                                                           "configStdGuid",
                                                           output)) == null)
      {
         return MISSINGPARAM;
      }
      
      // emUserName
      if ( (m_emUserName = CommandHelper.getStringParam(commandParameters,
                                                           "emUserName",
                                                           output)) == null)
      {
         return MISSINGPARAM;
      }

      return 0;
  }

  /**
   * Expects both fields to be set by validateRuntimeParameters first; the caller owns commit and
   * autocommit.
   */
  public void deleteEvalResults(Connection repConn ) throws Exception
  {
    CallableStatement stmt = null;
    try
    {
      stmt = repConn.prepareCall(DELETE_EVAL_RESULTS);

      // Set the arguments of the stored proc 
      stmt.setString(1, m_standardGuid);

      stmt.setString(2, m_emUserName);
     
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

}
