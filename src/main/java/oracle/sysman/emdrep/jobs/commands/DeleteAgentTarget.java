/*
 * Deletes an agent target from the repository by calling EM_TARGET.delete_agent_target_internal
 * with the agent's name and type and arrays of affected target names and types. executeCommand
 * validates the parameters into instance fields, opens the system connection and calls
 * deleteAgentTarget, which wraps deleteTargetFromRepository. Database error 20206 is absorbed and
 * the delete counts as done. Other failures map to a status pair, and their message is written to
 * job output in the finally block.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Removes all targets associated with an agent
 */
public class DeleteAgentTarget implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");  

  // This is returned when the job fails because the target is not found
  public static final int TARGET_NOT_EXIST     = 15;
  /**
   * Database error code treated as an already deleted target; deleteTargetFromRepository and
   * deleteAgentTarget both check it.
   */
  private static final int TARGET_NOT_EXIST_SQL_ERR     = 20206;
  private static final String TARGETNAME_PARAM  = "agentTargetName";
  private static final String TARGETTYPE_PARAM   = "agentTargetType";
  /**
   * Keys of the affected-target arrays, passed to the procedure as its third and fourth arguments.
   */
  private static final String TARGETNAMES_PARAM  = "affectedTargetNames";
  private static final String TARGETTYPES_PARAM   = "affectedTargetTypes";
  
  
  private String  m_targetName            = null;
  private String  m_targetType             = null;
  private String[] m_targetNamesList       = null; 
  private String[] m_targetTypesList       = null;

  private String  m_targetGuid            = null;  
  private String m_emdUrl                 = null;
 
  /**
   * Both arrays use the MGMT_JOB_VECTOR_PARAMS collection type and are built before the try, so a
   * failure while building them bypasses this method's error-code check and reaches the caller.
   */
  private void deleteTargetFromRepository(Connection conn, CommandManager manager, 
                                              String targetName,
                                              String targetType,
                                              String[] affectedTargetNames,
                                              String[] affectedTargetTypes) 
    throws SQLException 
  {
    CallableStatement stmt = null;
    String sql = "BEGIN EM_TARGET.delete_agent_target_internal(?, ?, ?, ?); END;";  
    ArrayDescriptor arrayDesc = 
      ArrayDescriptor.createDescriptor("MGMT_JOB_VECTOR_PARAMS", conn);              
    ARRAY namesArray = new ARRAY(arrayDesc, conn, affectedTargetNames);
    ARRAY typesArray = new ARRAY(arrayDesc, conn, affectedTargetTypes);
    
    try
    {
       stmt = conn.prepareCall(sql);
       stmt.setString( 1, targetName );
       stmt.setString( 2, targetType );
       stmt.setArray( 3, namesArray );
       stmt.setArray( 4, typesArray );

      if (s_log.isInfoEnabled())
      {
        s_log.info("Executing EM_TARGET.delete_host_target_internal...");                           
        s_log.info("Names Array Size =" + namesArray.length());                           
        s_log.info("Typess Array Size =" + typesArray.length());                           
      }
      
      stmt.execute();
    }
    catch (SQLException e){
      // Error 20206 ends the call quietly; every other SQLException reaches the caller.
      if (e.getErrorCode() != TARGET_NOT_EXIST_SQL_ERR) throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Returns true on both of its paths: a completed delete and a target that is already gone. Other
   * SQLExceptions propagate to executeCommand.
   */
  private boolean deleteAgentTarget(Connection conn, CommandManager manager,
                                      String targetName,
                                      String targetType,
                                      String[] affectedTargetNames, 
                                      String[] affectedTargetTypes) 
    throws SQLException, CommException, OperationException, Exception 
  {
    try {
      if (s_log.isInfoEnabled()) s_log.info("Deleting target From Repository");
      deleteTargetFromRepository(conn, manager, targetName, targetType, affectedTargetNames, affectedTargetTypes);
      return true;
    }
    catch (SQLException e) 
    {
      //treat TARGET_NOT_EXIST_SQL_ERR as a successful delete; any other error fails the job
      if (e.getErrorCode() != TARGET_NOT_EXIST_SQL_ERR) 
        throw e;
      
      s_log.info("Target "+targetName+ ":" +targetType+" does not exist/seems to have already been deleted");      
      return true;
    }    
  }    
  
  /**
   * Returns 1 when the agent name or type parameter is missing, otherwise 0; the affected-target
   * arrays are taken as given.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {    
    if ((m_targetName = CommandHelper.getStringParam(commandParameters,TARGETNAME_PARAM,output)) == null)
      return 1;        

    if ((m_targetType = CommandHelper.getStringParam(commandParameters,TARGETTYPE_PARAM,output)) == null)
      return 1;                  
  
    m_targetNamesList = (String[])(commandParameters.get(TARGETNAMES_PARAM));
    
    m_targetTypesList = (String[])(commandParameters.get(TARGETTYPES_PARAM));    
    
    return 0;
  }  
  
 
  /**
   * Returns {status, code}: missing parameters give {3, 1}, an SQLException {3, 7}, a
   * CommException {4, 5}, any other failure {4, -1}, and success {5, 0}.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters,
                              CommandManager manager) 
  {
    if (s_log.isInfoEnabled()) s_log.info("deleteAgentTarget: IN executeCommand");    
    
    String[] output = new String [1];
    int errCode = validateRuntimeParameters(commandParameters, output);
    
   if (errCode > 0)
    {
      try {
        manager.writeOutput(output[0]);
      }
      catch (SQLException sqe) { }
      s_log.info("deleteTarget: Aborting, insufficient params");
      return new int[] { 3, errCode};
    }
    
    Connection conn       = null;
    String     errorMsg   = null;
    try 
    {       
      // Uses the manager's system connection; unlike the compliance step, there is no job owner
      // option.
      conn       = manager.getConnection();
      if (!deleteAgentTarget(conn, manager, m_targetName, m_targetType,
                                m_targetNamesList, m_targetTypesList)) {

        manager.writeOutput(conn, "A member target of " +
                                      m_targetName + " : " + m_targetType
                                      + " does not exist or is a " +
                                      "repository-only target ");                           
        conn.commit();
        return new int[] {4, TARGET_NOT_EXIST}; 															
      }                  
      if (s_log.isInfoEnabled()) s_log.info("deleteAgentTarget: successful");
      
      return new int[] {5, 0};				
    }
    catch (SQLException e)
    {
      s_log.info("DeleteAgentTarget:", e);    
      errorMsg = e.getMessage();
      return new int[] {3, 7};
    }          
    catch (CommException e)
    {
      s_log.info("DeleteAgentTarget:", e);    
      errorMsg = e.getMessage();
      return new int[] {4, 5};
    } 
    catch (OperationException e)
    {
      s_log.info("DeleteAgentTarget:", e);    
      // No return here; after finally this case reaches the {4,-1} error result below.
      errorMsg = e.getMessage();
    }
    catch (Exception e)
    {
      s_log.info("DeleteAgentTarget:", e);    
      errorMsg = e.getMessage();
      return new int[] {4, -1};    
    }
    finally
    {           
       // Runs before any catch block's return completes, so each failure message is written. On
       // success errorMsg is still null and nothing is written. The commit keeps output written
       // through this connection before it is closed.
       if (errorMsg != null) {
         try {
           if (conn != null) {
             manager.writeOutput(conn, errorMsg);     
             conn.commit();         
           }
           else
             manager.writeOutput(errorMsg);
         }
         catch (SQLException sqe) {}
       }
       if (conn != null) JDBCUtil.close(conn);                    
    }          
    // Reached only after an OperationException, whose catch sets the message but does not return.
    return new int[] {4, -1};				
  }
  
}
