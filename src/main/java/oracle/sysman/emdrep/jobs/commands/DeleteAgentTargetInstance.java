package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

//  DESCRIPTION    : This job step removes a target instance from the
//                   agent it is monitored by, after clearing the
//                   target's EMD URL in the repository.
//
// Delete Agent Target Step implementation class 
public class DeleteAgentTargetInstance implements CommandExecutor
{
    // Category
    private static final Category s_log = Category.getInstance("em.jobs");
    private static final String TARGETNAME_PARAM = "targetName";
    private static final String TARGETTYPE_PARAM = "targetType";
    private static final String AGENTNAME_PARAM = "agentName";
    private static final String FORCEDELETE_PARAM = "forceDelete";

    // Private Members
    private String m_targetName = null;
    private String m_targetType = null;
    private boolean m_forceDelete = false;
    private String m_emdUrl = null;
    private String m_agentName = null;

    /**
     * Handles the operation exception from calls on EMDClient
     * @param e Throwable OperationException 
     * @param targetName string representation of target name
     * @param targetType string representation of target type
     */
    private void handleOperationException(OperationException e, 
                                          String targetName, 
                                          String targetType) throws OperationException 
    {
        // When force delete is set, every remove failure is swallowed, including error codes other
        // than 7.
        if (m_forceDelete)
        {
            return;  //ignore any error if force delete is requested
        }

        // error code 7: the target does not exist on the agent
        if (e.getErrCode() != 7)
        {
            throw e;
        }
        s_log.info("OperationException: target " + targetName + ":" + targetType + " does not exist (ignored)");
    }

    /* Helper method that prepends error message with helpful info */
    private String appendLogInfo(String msg)
    {
        // The message is appended directly after the target type, so callers supply their own
        // separator.
        StringBuffer buf = new StringBuffer("Agent : ");
        buf.append(m_agentName);
        buf.append(" Target: ");
        buf.append(m_targetName);
        buf.append(" : ");
        buf.append(m_targetType);
        buf.append(msg);
        return buf.toString();
    }

    /** Force upload data from the agent */
    private static void forceUpload(String emdUrl) 
            throws OperationException, CommException, IllegalAccessException 
    {
        // A fresh remote client is created for each call; nothing is kept between the forced
        // upload and the later delete.
        EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
        clnt.uploadData();
    }

    /* Invoke a delete on the agent to remove the target configuration */
    private void deleteTarget() 
            throws CommException, OperationException, Exception 
    {
      /* get an instance of EMDClient to send the command */
      EMDClient clnt = EMDClient.createRemoteEMDClient(m_emdUrl);

      if(s_log.isInfoEnabled()) {
          s_log.info("Attempting to perform delete of target " + m_targetName + ":" + m_targetType + " on emd " + m_emdUrl);
      }
      
      /* send command */
      try
      {
         // Arguments go in type-then-name order, the reverse of the order used elsewhere in this
         // class.
         clnt.removeTarget(m_targetType, m_targetName);
      }
      catch(OperationException e)
      {
         handleOperationException(e, m_targetName, m_targetType);
      }
      catch(Exception e)
      {
        // Non-operation failures (for example communication errors) are rethrown unless force
        // delete is set.
        if(!m_forceDelete)
          throw e;
      }

      // Upload failures are only logged, so once the remove has been sent the step can still
      // report success even if the upload did not happen.
      try
      {
        if(s_log.isInfoEnabled()) {
          s_log.info("deleteTargetInstanceFromAgent: Issuing a command to upload data");
        }
        clnt.uploadData();
      }
      catch(OperationException e)
      {
        s_log.error(appendLogInfo("Agent Delete Target Exception:"), e);
      }
      catch(Exception e)
      {
        s_log.error(appendLogInfo("Agent Delete Target Exception"), e);
      }
    }

    /**
     * Returns 1 on the first missing parameter, with its message left in output[0], and 0 when all
     * are present. Fields are assigned as a side effect, so earlier ones stay set when a later one
     * is missing.
     */
    private int validateRuntimeParameters(HashMap commandParameters, String[] output)
    {
      if( (m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
        return 1;

      if( (m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
        return 1;

      if( (m_agentName = CommandHelper.getStringParam(commandParameters, AGENTNAME_PARAM, output)) == null)
        return 1;

      // forceDelete is optional and defaults to false.
      m_forceDelete = CommandHelper.getBooleanParam(commandParameters, FORCEDELETE_PARAM, false);

      if(s_log.isInfoEnabled()) 
      {
        s_log.info("deleteTargetInstanceFromAgent  parameters ");
        s_log.info("targetName=" + m_targetName + "; targetType= " + m_targetType + "+forceDelete =" + m_forceDelete);
      }

      return 0;
    }

    /**
    * Method to check the target - EMD_URL mapping at different stages of execution
    * @param conn Connection, conn The repository connection object
    * @param targetName  String the name of the target being deleted
    * @param targetType  String the type of the target being deleted
    * @param stage       String the stage of command progress
     */

    public static void logTargetEmdURL(Connection conn, String targetName, String targetType, String stage) throws SQLException
    {
      // Runs only when info logging is enabled; otherwise no query is issued, so this method has
      // no effect on the repository.
      if(conn != null && s_log.isInfoEnabled())
      {
        // NVL turns a null column into the text 'NULL', so a cleared URL shows up in the log
        // rather than as an empty value.
        String checkSQL = 
            "SELECT NVL(emd_url, 'NULL'), " + 
            " NVL(host_name, 'NULL') " +  
            "  FROM MGMT_TARGETS " +
            " WHERE target_name = ? " +
            "   AND target_type = ?";
  
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
          s_log.info("checkEMDURL: IN" + stage);
          stmt =  conn.prepareStatement(checkSQL);
          stmt.clearParameters();
          stmt.setString(1, targetName);
          stmt.setString(2, targetType);
          rs = stmt.executeQuery();
          // Every matching row is logged; when no row matches, only the IN and OUT lines appear.
          while( rs != null && rs.next()) 
          {
            s_log.info("checkEMDURL: " + stage + "target_name = " + targetName + " target_type = " + targetType);
            s_log.info(" emd_url = " + rs.getString(1));
            s_log.info(" hostname = " + rs.getString(2));
          }
          s_log.info("checkEMDURL: OUT" + stage);
        }
        finally
        {
          JDBCUtil.close(stmt, rs);
        }
      }
    }

    /* Clear the EMD_URL and host name of the target in the repository
       and commit the change.  */
   private void markEmdURLAsNull(Connection conn) throws SQLException
   {
     // With a null connection nothing is updated, and the remove still proceeds afterwards.
     if(conn != null)
     {
       String updateSql = 
         "UPDATE MGMT_TARGETS " +
         "  SET emd_url = null, host_name = null" +
         " WHERE target_name = ? "+
         "  AND target_type = ?";
     
       PreparedStatement stmt = null;
       try
       {
         if(s_log.isInfoEnabled())
         {
           s_log.info("deleteTargetInstanceFromAgent: IN nullifyEmd");
         }
         stmt = conn.prepareStatement(updateSql);
         stmt.clearParameters();
         stmt.setString(1, m_targetName);
         stmt.setString(2, m_targetType);
         // The update is committed right away, so the cleared URL persists even when the remove on
         // the agent fails later.
         stmt.executeUpdate();
         // Commit this transaction
         conn.commit() ;

         if(s_log.isInfoEnabled())
         {
           s_log.info("deleteTargetInstanceFromAgent: OUT nullifyEmd");
         }
       }
       finally
       {
         JDBCUtil.close(stmt);
       }
     }
   }

    /**
     * Implements DeleteAgentTarget Step execution. Uses EMDClient interface
     * to send the necessary remove and upload commands. In doing so, it
     * enforces the following behavior:
     * 1. Delete the target given by the step parameters from the agent.
     *    The upload process will delete the target from our database.
     * If the agent cannot be reached or another error occurs, the
     * DeleteAgentTarget Step will be reported as failed. If the agent's
     * EMD URL cannot be found, the step completes without retrying.
     */
    public int[] executeCommand(String commandName, 
                                HashMap commandParameters, 
                                CommandManager manager)
    {
       if(s_log.isInfoEnabled())
         s_log.info("deleteTargetInstanceFromAgent: IN executeCommand");
       // One-element holder that validateRuntimeParameters fills with the message for a missing
       // parameter.
       String [] output = new String[1];

       int errCode = validateRuntimeParameters(commandParameters, output);
       if (errCode > 0) {
          CommandHelper.writeOutput(manager, output[0]);
          s_log.error("deleteTargetFromAgent: Aborting, insufficient params");
          // Status 3 marks invalid parameters; the second element is the validation code, which is
          // always 1 here.
          return new int[] { 3, errCode };
       }
       if(s_log.isInfoEnabled())
         s_log.info("deleteTargetFromAgent: validated parameters");

       Connection conn = null;
       // Message to pass back 
       String errorMsg = null;
       try
       {
           // Get database connection
           conn = manager.getConnection();
           // The agent is looked up as a target of type oracle_emd named by agentName.
           m_emdUrl = AddSimpleTarget.getEmdUrl(conn, 
                                          m_agentName, 
                                          "oracle_emd");

           if ( m_emdUrl == null)
           {
              s_log.error("Unable to retrieve the emdUrl of " + m_agentName +
                          "; AGENT. Not retrying the command");

              // A missing agent URL returns the same {5, 0} as success, so the job does not retry;
              // no output is written in this case.
              return new int[] { 5, 0 };
           }

           // Force the agent to upload its pending data
           forceUpload(m_emdUrl);

           // The URL is cleared before the remove is sent; the before and after log calls record
           // the repository state around the remove.
           markEmdURLAsNull(conn);   

           logTargetEmdURL(conn, 
                           m_targetName, 
                           m_targetType,
                           "STEP1: before deleteTarget");

           deleteTarget();   
    
           logTargetEmdURL(conn, 
                           m_targetName, 
                           m_targetType, 
                           "STEP1: after deleteTarget");

           s_log.info("deleteAgentTargetInstance: successful");
       }
       catch(CommException ce)
       {
           s_log.error(appendLogInfo("DeleteAgentTargetInstance:"), ce);
           errorMsg = ce.getMessage();
           // Communication and operation failures both return {4, 5}; any other exception returns
           // {4, -1}.
           return new int[] {4, 5};
       }
       catch(OperationException e)
       {
           s_log.error(appendLogInfo("DeleteAgentTargetInstance:"), e);
           errorMsg = e.getMessage();
           return new int[] {4, 5};
       }
        catch(Exception ex)
       {
           s_log.error(appendLogInfo("DeleteAgentTargetInstance:"), ex);
           errorMsg = ex.getMessage();
           return new int[] {4, -1};
       }
       finally
       {
         // The finally block runs after the return value is chosen, so the error text still
         // reaches the step output.
         if (errorMsg != null)
           CommandHelper.writeOutput(manager, errorMsg);
       }

       // Return success
       return new int[] { 5, 0 };
  }
}
