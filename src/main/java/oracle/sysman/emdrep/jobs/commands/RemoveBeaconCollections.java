/*
 * Removes a beacon's scheduled test collections for one target, first on the beacon's agent and
 * then in the repository, and records progress through execution-status updates. executeCommand
 * first fills the instance fields through validateRuntimeParameters, because removeBeaconTests
 * reads those fields directly. It then opens a repository connection and calls removeBeaconTests.
 * removeBeaconTests resolves GUIDs and the agent URL, selects matching collection items from the
 * beacon's active target collection, unschedules them on the agent and passes them to
 * removeCollsFromRepos. Handled failures are written into the caller's two-element return-code
 * array and into the execution status.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RemoveBeaconCollections implements CommandExecutor, LongRunningCommand
{
  // log4j logger
  private static final Category s_log =
    Category.getInstance("em.jobs");

  /**
   * SQL error code that removeCollsFromRepos swallows and treats as a normal return.
   */
  public static final int TARGET_DOES_NOT_EXISTS   = 20206;


  // parameters this command takes
  private static final String TARGETNAME_PARAM        = "targetName";
  private static final String TARGETTYPE_PARAM        = "targetType";
  private static final String BEACONNAME_PARAM        = "beaconName";
  private static final String BEACONTYPE_PARAM        = "beaconType";
  private static final String BEACONID_PARAM          = "beaconGuid";
  private static final String BEACONJOB_TYPE_PARAM    = "typeOfBeaconJob";
  private static final String OPERATIONGUID_PARAM     = "operationGuid";

  // command specific constants
  private static final String REMOVE_COLLS_SQL =
    "BEGIN MGMT_COLLECTION.DELETE_COLLECTION(?,?,?); END;";


  // command specific private members
  private String m_targetName  = null;
  private String m_targetType  = null;

  private String m_bcnName = null;
  private String m_bcnType = null;

  private String m_beaconGuid = null;

  private String m_bcnJobType = null;
  private String m_operationGuid = null;

  /**
   * Validates passed parameters. This method will validate parameters
   * is a generic way
   * @param commandParameters The hashmap
   * @param output Place to return output
   * @return Will return 0 if passed
   * Otherwise will raise error and return proper error code.
   */
  private int validateRuntimeParameters(HashMap commandParameters,
                                        String[] output)
  {
    // The beacon GUID is optional because its result is not checked; when it is null,
    // removeBeaconTests looks it up from the beacon name and type.
    m_beaconGuid = (String) CommandHelper.getStringParam( commandParameters, BEACONID_PARAM, output);

    // Validation stops at the first missing required parameter and returns 1, so fields checked
    // earlier stay assigned and later ones keep their previous values.
    if ((m_operationGuid = (String) CommandHelper.getStringParam(commandParameters, OPERATIONGUID_PARAM, output)) == null)
      return 1;

    if ((m_targetName = (String) CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
      return 1;

    if ((m_targetType = (String) CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
      return 1;

    if ((m_bcnName = (String) CommandHelper.getStringParam(commandParameters, BEACONNAME_PARAM, output)) == null)
      return 1;

    if ((m_bcnType = (String) CommandHelper.getStringParam(commandParameters, BEACONTYPE_PARAM, output)) == null)
      return 1;

    if ((m_bcnJobType = (String) CommandHelper.getStringParam(commandParameters, BEACONJOB_TYPE_PARAM, output)) == null)
      return 1;

    return 0;
  }

  /**
   * Calls the delete procedure once per name, binding type, name and collection name in that
   * order. A null connection or an empty array deletes nothing. If the swallowed error code occurs
   * at name i, the loop ends there, so names after i are not deleted and the method still returns
   * normally.
   */
  public static void removeCollsFromRepos(String targetName, 
                                          String targetType,
                                          String[] collNames,
                                          Connection conn)
    throws SQLException
  {
    PreparedStatement stmt = null;

    if (conn == null)
      return;

    try
    {
      for (int i = 0; i < collNames.length; i++)
      {
        // A fresh statement is prepared for each name and closed at the end of its own iteration.
        stmt =
          conn.prepareStatement(REMOVE_COLLS_SQL);
        stmt.clearParameters();

        stmt.setString(1, targetType);
        stmt.setString(2, targetName);
        stmt.setString(3, collNames[i]);
        stmt.execute();
        JDBCUtil.close(stmt);
      }   //for
    }
    catch (SQLException e)
    {
      // swallow error if it's already gone
      if (e.getErrorCode() != TARGET_DOES_NOT_EXISTS)
      {
        // Any other SQL error is logged and rethrown; inside removeBeaconTests it lands in the
        // SQLException handler there.
        s_log.error("Unable to delete collections from repository. " +
          "Exiting command to continue. " + e.getErrorCode()
          + ", msg:" + e.getMessage(), e);
        throw e;
      }
      return;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

  }   // removeCollsFromRepos



  /**
  @param conn The database connection
  @param operationGuid The operation guid
  */
  private void removeBeaconTests(Connection conn, String executionId,
      String operationGuid,
      String targetName, String targetType,
      int[] returnCode, CommandManager manager)
    throws SQLException
  {
    // The job type matters only for repository failures, where it sets the first return code to 4
    // instead of 5.
    boolean isDeleteBeaconJob = "deleteJob".equals(m_bcnJobType);
    String targetGuid = null;
    
    try
    {
      if (m_beaconGuid == null)
        m_beaconGuid = UpdateBeaconCollections.getTargetGuid(conn, m_bcnName, m_bcnType);

      // The target GUID may be null, for example for an unknown target; status updates are then
      // skipped, but the removal still runs.
      targetGuid = UpdateBeaconCollections.getTargetGuid(conn, targetName, targetType);

      // Mark the execution as being processed before we start
      if (targetGuid != null)
        UpdateBeaconCollections.updateExecutionIdStatus
					(conn, executionId, 2,
          "", operationGuid, targetGuid);	

      String emdURL = UpdateBeaconCollections.getEmdUrl(conn, m_beaconGuid);
      if (s_log.isDebugEnabled())
        s_log.debug("removeCollections emdURL: " + emdURL);

      // With no agent URL, nothing is unscheduled and the execution is still marked with status 5
      // and logged as successful.
      if (emdURL != null)
      {
        EMDClient currClient = EMDClient.createRemoteEMDClient(emdURL);

        TargetCollection coll =
          currClient.getActiveTargetCollection(m_bcnType, m_bcnName);

        Enumeration e = coll.getCollections();
        ArrayList removeStrs =
          new ArrayList();

        while (e.hasMoreElements())
        {
          CollectionItem ci = (CollectionItem) e.nextElement();

          // The first branch picks items whose proxy target is this target. The second branch
          // applies only when the target is the beacon itself. For example, with a beacon B of
          // type T removing target B/T, an item "Http1" with no proxy target is removed while
          // "Response" is kept.
          if ((ci != null) &&
            (m_targetName.equals(ci.getProxyTargetName())) &&
            (m_targetType.equals(ci.getProxyTargetType())))
          {
            removeStrs.add(ci.getCollName());
          }
          else if ((ci != null) &&
            (m_bcnName.equals(m_targetName)) &&
            (m_bcnType.equals(m_targetType)) &&
            (ci.getProxyTargetName() == null || ci.getProxyTargetType() == null))
          {
            // The target is the beacon itself: remove its own tests, except
            // the shared Response test
            if (!"Response".equals(ci.getCollName()))
            {
               removeStrs.add(ci.getCollName());
            }
          }
        }

        if (removeStrs.size() > 0)
        {
          String[] rmv = new String[removeStrs.size()];
          removeStrs.toArray(rmv);

          // The agent is updated before the repository, so a CommException here leaves the
          // repository rows in place.
          currClient.unscheduleCollectionItems(m_bcnType, m_bcnName, rmv);
          // Also remove them from the repository
          removeCollsFromRepos(m_targetName, m_targetType, rmv, conn);
        }
      }

      // If we got here, mark status to success
      if (s_log.isInfoEnabled())
        s_log.info("RemoveBeaconCollections: successful");

      if (targetGuid != null)
        UpdateBeaconCollections.updateExecutionIdStatus
					(conn, executionId, 5,
          "", operationGuid, targetGuid);

    }
    catch (SQLException e)
    {
      s_log.error("RemoveBeaconCollections SQLException: FAILED - " +
        e.getErrorCode() + ", msg:" + e.getMessage(), e);
      // A repository failure yields {4,7} for a delete job and {5,7} otherwise, plus status 4 with
      // the message.
      returnCode[0] = (isDeleteBeaconJob ? 4 : 5);
      returnCode[1] = 7;
      CommandHelper.writeOutput(manager, e.getMessage());

      if (targetGuid != null)
        UpdateBeaconCollections.updateExecutionIdStatus
					(conn, executionId, 4,
          "Repository Error : " + e.getMessage(), operationGuid, targetGuid);
    }
    catch (CommException e)
    {
      // A CommException with error code 4 yields return code {5,4} and status 4. Any other code,
      // such as 3, yields {4,5} and status 6.
      int statusCode = 4;
      // agent communication errors: fail on error code 4, otherwise retry
      if (e.getErrorCode() == 4)
      {
        s_log.error("RemoveBeaconCollections CommException: FAILED - " +
          e.getErrorCode() + ", msg:" + e.getMessage(), e);
        returnCode[0] = 5;
        returnCode[1] = 4;
        statusCode = 4;
      }
      else
      {
        s_log.error("RemoveBeaconCollections CommException: RETRY - " +
          e.getErrorCode() + ", msg:" + e.getMessage(), e);
        returnCode[0] = 4;
        returnCode[1] = 5;
        statusCode = 6;
      }
      CommandHelper.writeOutput(manager, e.getMessage());
      if (targetGuid != null)
        UpdateBeaconCollections.updateExecutionIdStatus
					(conn, executionId, statusCode,
            "Agent Communication Error : " + e.getMessage(),
            operationGuid, targetGuid);
    }
    catch (NoSuchTargetException e)
    {
      s_log.error("RemoveBeaconCollections NoSuchTargetException: FAILED - msg:"
        + e.getMessage(), e);
      returnCode[0] = 5;
      returnCode[1] = 15;
      // The job output uses getErrMsg, while the log and the status text use getMessage.
      CommandHelper.writeOutput(manager, e.getErrMsg());
      if (targetGuid != null)
        UpdateBeaconCollections.updateExecutionIdStatus
					(conn, executionId, 4,
            "Target Error : " + e.getMessage(), operationGuid, targetGuid);
    }

  }   // removeBeaconTests

  /**
   * runs the command
   * @param commandName The name of the command
   */
  public int[] executeCommand(String commandName, HashMap commandParameters,
                              CommandManager manager)
  {
    // A validation failure returns {3,1} before any connection is opened.
    String[] output = new String[1];
    int retVal = -1;

    if (s_log.isDebugEnabled())
      s_log.debug("removeCollections: IN");

    retVal = validateRuntimeParameters(commandParameters, output);
    if (retVal > 0)
    {
      CommandHelper.writeOutput(manager, output[0]);
      return new int[]
      { 3, retVal };
    }

    // set the return code values to a known default
    int[] returnCode = new int[]
      { 5,
        0 };

    Connection conn = null;

    try
    {
      conn = manager.getConnection();
      removeBeaconTests(conn, manager.getExecutionId(),
          m_operationGuid, m_targetName, m_targetType, returnCode, manager);
    }
    catch (SQLException e)
    {
      // Reached only for SQL errors that removeBeaconTests does not absorb, such as from
      // getConnection or a failed status update. Those return {4,7} and replace any codes already
      // set.
      s_log.error("RemoveBeaconCollections SQLException: FAILED - "
        + e.getErrorCode() + ", msg:" + e.getMessage(), e);
      CommandHelper.writeOutput(manager, e.getMessage());

      returnCode[0] = 4;
      returnCode[1] = 7;
      return returnCode;
    }
    finally
    {
      // The connection is closed on every path, including the early return from the catch block.
      JDBCUtil.close(conn);
      conn = null;
    }

    return returnCode;
  }   // executeCommand
}   // class
