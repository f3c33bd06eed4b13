package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ModifyTargetDispName implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");

  public static final int  TARGET_NOT_EXIST = 15;
  private static final int NO_DATA_FOUND = 1403;


  // Command Parameters
  private static final String TARGETNAME_PARAM = "targetName";
  private static final String TARGETTYPE_PARAM = "targetType";
  private static final String TARGETDISPLAYNAME_PARAM = "targetDisplayName";

  private String                   m_targetName = null;
  private String                   m_targetType = null;
  private String                   m_targetDisplayName = null;


  /***********************************************************
   * Changes the display name of a target on the agent that monitors it.
   * @param conn Connection for DML
   * @param targetName, targetType, targetDispName
   * @return false if the target was not found, true otherwise
   * @throws SQLException,CommException, OperationException
   * @throws NoSuchTargetException  - exception if target doesn't exist
   */
  private boolean modifyTargetDispName(Connection conn, String targetName,
       String targetType, String targetDispName) throws SQLException,
       CommException, OperationException, NoSuchTargetException
  {
   ResultSet rs = null;
   PreparedStatement stmt = null;
   String emdUrl = null;
   String selectString = "SELECT emd_url " +
      "  FROM mgmt_targets " +
      " WHERE target_name = ?" +
      "   AND target_type = ?";
   try
   {
     stmt = conn.prepareStatement(selectString);
     stmt.setString(1, targetName);
     stmt.setString(2, targetType);
     rs = stmt.executeQuery();

     //We don't expect more than one row, but if we get one, we don't know which
     //one to choose, so we just grab last one.
     while (rs.next())
     {
       emdUrl = rs.getString(1);
     }

     //If EMD URL is null then it is a repository-only target.

     if (emdUrl == null)
     {
       if (s_log.isInfoEnabled())
         s_log.info("EMD URL is null. returning false");
       return false;
     }

     if (s_log.isInfoEnabled())
       s_log.info("Modifying target display name to " + targetDispName +
        " on target instance with name " + targetName + ":" +
        targetType + " on emd " + emdUrl);

     EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
     TargetInstance inst = clnt.getTarget(targetType, targetName, true);
     inst.setDisplayName(targetDispName);
     clnt.saveTarget(inst, true);
   }
   catch (SQLException e1)
   {
     if (e1.getErrorCode() == NO_DATA_FOUND)
     {
       return false;
     }
     throw e1;
   }
   finally
   {
     JDBCUtil.close(stmt, rs);
   }

   return true;
  }


  /**
   * Processes the input parameters and returns success (0) if all of the
   * parameters validated.
   * @param commandParameters
   * @param output - error message to return if any
   * @return  0 if successful
   */
  private int validateRuntimeParameters (HashMap commandParameters,
                                         String[] output)
  {
    m_targetName = CommandHelper.getStringParam(commandParameters,
                                                TARGETNAME_PARAM, output);
    if (m_targetName == null)
      return 1;

    m_targetType  = CommandHelper.getStringParam(commandParameters,
                                                 TARGETTYPE_PARAM, output);
    if (m_targetType == null)
      return 1;

    m_targetDisplayName = CommandHelper.getStringParam(commandParameters,
                                     TARGETDISPLAYNAME_PARAM, output);
    if (m_targetDisplayName == null)
      return 1;

    return 0;
  }



   /**
    * Common interface to execute a remote command from an external entity/agent
    * (generally EM Agent). The <i>manager</i> provides helper methods to access
    * jobs repository on behalf of the command, and also necessary methods to
    * access the job inputs and report results back.<br>
    * The command passes input via the <code>parameters</code> array and cannot
    * modify these parameters. However any output parameters modified here are
    * persisted.
    * @param commandName - command name
    * @param commandParameters - input & output params
    * @param manager
    * @return int[2], first element is status code and
    *                 perhaps informatin on child status
    */
   public int[] executeCommand (String commandName, HashMap commandParameters,
                                CommandManager manager)
   {
     s_log.info("modifyTargetDispName: IN executeCommand");

     // Validate the input parameters

     String[] output = new String[1];

     int errCode = validateRuntimeParameters(commandParameters, output);
     if (errCode > 0)
     {
       CommandHelper.writeOutput(manager, output[0]);
       s_log.info("modifyTargetDispName: Aborting, insufficient params");
       return new int[]
           {3, errCode};
     }

     s_log.info("modifyTargetDispName: validated parameters");

     // Initialisations

     Connection conn    = null;
     try
     {
       // Connect to the EM Repository

       conn    = manager.getConnection();

       if(!modifyTargetDispName(conn, m_targetName, m_targetType,
                                m_targetDisplayName))
       {
         CommandHelper.writeOutput(manager,"The target "+m_targetName+":"+
                                   m_targetType+" does not exist "+
                                   " or is a repository-only target ");
         return new int[]{4, TARGET_NOT_EXIST};
       }

       s_log.info("modifyTargetDispName: successful");
       return new int[]
           {5, 0};
     }
     catch (SQLException sqle)
     {
       s_log.info("ModifyTargetDispName:", sqle);
       CommandHelper.writeOutput(manager, sqle.getMessage());
       return new int[]
           {3, 7};
     }
     catch (NoSuchTargetException e)
     {
       s_log.info("ModifyTargetDispName:", e);
       CommandHelper.writeOutput(manager, e.getMessage());
       return new int[]
           {4, 5};
     }
     catch (CommException e)
     {
       s_log.info("ModifyTargetDispName:", e);
       CommandHelper.writeOutput(manager, e.getMessage());
       return new int[]
       {4, 5};
     }
     catch (OperationException e)
     {
       s_log.info("ModifyTargetDispName:", e);
       CommandHelper.writeOutput(manager, e.getErrMsg());
       return new int[]
       {4, 5};
     }
     finally
     {
       if (conn != null)
         JDBCUtil.close(conn);
     }
   }
}
