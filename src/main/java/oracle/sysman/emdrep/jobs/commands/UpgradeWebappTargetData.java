package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Job command that upgrades the repository data of a webapp target by
 * calling webapp_upgrade_job.upgrade_target_data.
 */
public class UpgradeWebappTargetData implements CommandExecutor
{
  /**
   * Logs go to the shared "em.jobs" category.
   */
  private static final Category s_log = Category.getInstance("em.jobs");

  /**
   * This is also returned as the validation error code when a mandatory parameter is missing, and
   * it ends up as slot 1 of the {3, 1} result.
   */
  public static final int TARGET_EXISTS = 1;
  
  private static final String TARGETNAME_PARAM = "targetName";
  private static final String TARGETTYPE_PARAM = "targetType";
  private static final String BEACONNAME_PARAM = "beaconTargetName";
  private static final String BEACONTYPE_PARAM = "beaconTargetType";
  
  
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_beaconName = null;
  private String m_beaconType = null;

  /**
   * Calls the repository procedure that upgrades the target data;
   * commits on success and rolls back otherwise.
   */
  private void upgradeTargetData(OracleConnection conn) throws SQLException
  {
    String webappUpgradeSql  = "begin webapp_upgrade_job.upgrade_target_data(?,?,?,?); end; ";

    OracleCallableStatement procStmt = null;
    boolean isSuccess = false;

    try 
    {
      //1. call job to transform target data.
      if (s_log.isDebugEnabled())
      {
        // The text is logged at info level but only when debug is enabled, so it appears only with
        // debug logging on.
        s_log.info("Upgrading target instance in repository " + m_targetName + ":" +m_targetType);
      }

      procStmt = (OracleCallableStatement)conn.prepareCall(webappUpgradeSql);
      procStmt.setString(1, m_targetName );
      procStmt.setString(2, m_targetType);
      procStmt.setString(3, m_beaconName);
      procStmt.setString(4, m_beaconType);
      procStmt.execute();

      if (s_log.isDebugEnabled())
      {
        s_log.info("Upgraded the target metadata in the repository for " + m_targetName + ":" +m_targetType);
      }

      isSuccess = true;
    } 
    finally
    {
      JDBCUtil.close(procStmt);

      if (isSuccess)
      {
        try
        {
          conn.commit();
        } 
        catch(SQLException  cse)
        {
          JDBCUtil.forceTransactionRollback(conn);
          throw cse;
        }
      }
      else
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
    }
  }


  /**
   * Initialize fields and verify parameters
   * 
   * @param commandParameters  The map of parameters to be validated.
   * @param output: Put an error message into output[0] for the tirst error found
   * @return int zero if no errors were found
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    m_targetName = CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output);
    if (m_targetName == null)
        return TARGET_EXISTS;

    m_targetType = CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output);
    if (m_targetType == null)
        return TARGET_EXISTS;


    // Beacon name and type are optional
    String defVal = null;
    // This overload takes a default value instead of the output array, so a missing optional
    // beacon parameter gives null and no error.
    m_beaconName = CommandHelper.getStringParam(commandParameters, BEACONNAME_PARAM, defVal);
    m_beaconType = CommandHelper.getStringParam(commandParameters, BEACONTYPE_PARAM, defVal);
    
    
    
    if (s_log.isDebugEnabled())
    {
        s_log.info("UpgradeWebappTargetData Parameters ");
        s_log.info("targetName = " + m_targetName + "; targetType=" + m_targetType
                    + "beacon name =" + m_beaconName + "; beaconType = " + m_beaconType);
    }

    return 0;
  }

  /**
   * @param commandName is ignored
   * @param commandParameters  contains "targetName", "targetType" and the optional
   *                           "beaconTargetName" and "beaconTargetType"
   * @param manager provides services we need
   */
  public int[] executeCommand (String commandName, HashMap commandParameters, CommandManager manager)
  {
    s_log.info("UpgradeWebappTargetData: IN executeCommand");
    
    String[] output = new String[1];
    int errCode = validateRuntimeParameters(commandParameters, output);
    if (errCode > 0)
    {
      CommandHelper.writeOutput(manager, output[0]);
      s_log.info("UpgradeWebappTargetData: Aborting, insufficient params");
      // Slot 0 = 3 is the failure status and slot 1 carries the validation code.
      return new int[] {3, errCode};
    }

    s_log.info("UpgradeWebappTargetData: validated parameters");

    Connection conn = null;
    try 
    {
      conn = manager.getConnection();

      // The target's EMD URL is logged before and after the upgrade for diagnostics.
      DeleteAgentTargetInstance.logTargetEmdURL(conn, m_targetName, m_targetType, "STEP3: before upgradeWebapp");
      // The cast requires the manager's connection to be an OracleConnection; any other type
      // throws ClassCastException, which is not caught here.
      upgradeTargetData((OracleConnection)conn);
      DeleteAgentTargetInstance.logTargetEmdURL(conn, m_targetName, m_targetType, "STEP3: after upgradeWebapp");


      //Upgrade job has succeeded.
      s_log.info("UpgradeWebappTargetData: successful");
      return new int[] {5, 0};
    } 
    catch(SQLException se)
    {
      s_log.info("UpgradeWebappTargetData:", se);
      CommandHelper.writeOutput(manager,se.getMessage());
      // SQL failures return status 3 with code 7, after the message is written to the job output.
      return new int[] {3, 7};
    } 
    finally
    {
      if (conn != null)
      {
        JDBCUtil.close(conn);
      }
    }
  }
}
