package oracle.sysman.emx;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Operation that undeploys a management plugin from the given destinations
 * and from the repository.
 */
public class UndeployMPOperation extends MPOperation
{
  private static final Category s_log = Category.getInstance("em.emx");

  public UndeployMPOperation(ConnectionService connSrv, HttpServletRequest req)
    throws SQLException
  {
    super(connSrv, req);
  }


  public UndeployMPOperation(ConnectionService connSrv, String userName)
    throws SQLException
  {
    super(connSrv, userName);
  }


  protected void executeOperation(ManagementPluginKey mpKey, Set destinations)
    throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException, FatalErrorsException
  {
    // Get the management plugin data
    ManagementPlugin mp = NewAPIUtil.getFullManagementPlugin(mpKey, m_repConn, new TypeMPEntryLoader(OmsFile.getOmsFileTypes(), m_tempStore));
    MPHandler mpHandler = new MPHandler(MPEntryHandlerFactory.getFactory(mp));

    dispatchWorkers(mp, mpHandler, destinations);

    // Fatal errors stop the operation before the repository is touched.
    if (m_fatalErrors.size() > 0)
    {
      throw new FatalErrorsException(m_fatalErrors);
    }

    // Keep the agent errors aside so that repository errors are collected separately
    List agentErrors = null;
    if (m_workerErrors.size() > 0)
    {
      agentErrors = m_workerErrors;
      // A fresh list is used for repository errors so they stay apart from the agent errors kept
      // aside.
      m_workerErrors = new ArrayList();
    }

    // Undeploy from the repository
    undeployFromRepository(mp, mpHandler);

    // If there were any errors, throw a DeploymentErrorsException exception
    if (m_workerErrors.size() > 0 || agentErrors != null)
    {
      // Repository errors and agent errors are passed as separate lists; agentErrors is null when
      // the agents all succeeded.
      throw new DeploymentErrorsException(m_workerErrors, agentErrors);
    }
  }


  private boolean undeployFromRepository(ManagementPlugin mp, MPHandler mpHandler)
    throws SQLException, IOException
  {
    ManagementPluginKey mpKey = mp.getKey();
    StatusInfo sInfo;

    if (s_log.isDebugEnabled())
    {
      // Marks the start of repository undeploy timing; the matching STOP is logged in finally on
      // every exit path.
      s_log.debug("EMX_PERF: START " + this.getClass().getName() + " " + mpKey + " REP " + System.currentTimeMillis());
    }

    // Check to see if there is a High Water Mark for undeploying
    HWMManagementPluginKey hwmKey = NewAPIUtil.getHighWaterMark(mpKey.getName(), m_repConn);

    // Keep track of whether or not the transaction has been finished
    boolean isCommitted = false;

    // Undeploy the MP from the repository
    try
    {
      // Run the repository undeploy in a single transaction
      m_repConn.setAutoCommit(false);

      // If this check returns true, nothing is undone and false is returned; the flag stops the
      // finally block from rolling back.
      if (NewAPIUtil.isDeployed(mpKey, 1, m_repConn, true))
      {
        isCommitted = true;
        return false;
      }

      // Add StatusError for EM_REPOSITORY
      sInfo = StatusInfo.getErrorStatusInfo(mpKey, "EM_REPOSITORY", EmxMsg.class.getName(), "UNKNOWN_ERROR" , null);
      // An UNKNOWN_ERROR record is written up front; on success it is deleted below, otherwise the
      // real result is written.
      NewAPIUtil.addDeployment(mpKey, "EM_REPOSITORY", sInfo, m_repConn);

      // Create a destination
      DeploymentDestination repDest = new OmsDestination(m_repConn, hwmKey);

      // Undeploy the plugin
      sInfo = mpHandler.undeploy(mp, repDest);

      // If it fails to undeploy from the repository, rollback
      if (sInfo.getStatus() != 1)
      {
        // The failure is rolled back first, then the real status is recorded on the same
        // connection outside that rollback.
        JDBCUtil.forceTransactionRollback(m_repConn);
        isCommitted = true;

        m_workerErrors.add(sInfo);
        NewAPIUtil.addDeployment(mpKey, "EM_REPOSITORY", sInfo, m_repConn);

        return false;
      }

      // Undeploy the high water mark as well, if there is one
      boolean hwmUndeployed = false;

      // A null result means the high water mark is already at status 3 on the repository and needs
      // no undeploy.
      if (hwmKey != null && (sInfo = undeployHighWaterMark(hwmKey, repDest, mpHandler)) != null)
      {
        if (sInfo.getStatus() != 1)
        {
          JDBCUtil.forceTransactionRollback(m_repConn);
          isCommitted = true;

          // Give the correct management plugin key
          sInfo = new StatusInfo(mpKey, "EM_REPOSITORY", sInfo.getDate(), sInfo.getStatus(), sInfo.getErrors());

          m_workerErrors.add(sInfo);
          NewAPIUtil.addDeployment(mpKey, "EM_REPOSITORY", sInfo, m_repConn);

          return false;
        }
        else
        {
          hwmUndeployed = true;
        }
      }

      // Delete the deployment
      NewAPIUtil.deleteDeployment(mpKey, "EM_REPOSITORY", m_repConn, false);

      // If the High Water Mark was undeployed successfully, then delete it
      if (hwmUndeployed)
      {
        // Runs inside the same transaction and is committed together with the deployment delete.
        this.deleteHighWaterMark(hwmKey);
      }

      // Commit, now that all of the above work was successful
      m_repConn.commit();
      isCommitted = true;
    }
    catch (DeploymentPlanException e)
    {
      // These two exceptions are not expected during an undeployment
      throw new Error(e);
    }
    catch (NoSuchMPException e)
    {
      throw new Error(e);
    }
    finally
    {
      // Any exit that has not committed or rolled back explicitly is rolled back here, including
      // thrown exceptions.
      if (!isCommitted)
      {
        JDBCUtil.forceTransactionRollback(m_repConn);
      }

      if (s_log.isDebugEnabled())
      {
        s_log.debug("EMX_PERF: STOP " + this.getClass().getName() + " " + mpKey + " REP " + System.currentTimeMillis());
      }
    }

    return true;
  }


  protected AgentWorker getWorker(Connection repConn, ManagementPlugin mp, MPHandler mph, DeploymentDestination agent)
  {
    // Each agent destination gets its own undeploy worker.
    return new AgentUndeployWorker(repConn, mp, agent, mph);
  }


  // Assume that the high water mark exists
  private StatusInfo undeployHighWaterMark(ManagementPluginKey hwmKey, DeploymentDestination repDest, MPHandler mpHandler)
    throws SQLException, IOException, InvalidDestinationException, NoSuchMPException, DeploymentPlanException
  {
    // Nothing to undo if the HWM is found on EM_REPOSITORY with status 3
    ManagementPlugin hwm;

    // Matches the EM_REPOSITORY destination with status 3 and any date.
    if (NewAPIUtil.isDeployed(hwmKey.getName(), "EM_REPOSITORY", (Date) null, 3, m_repConn, false))
    {
      return null;
    }

    boolean dontIgnoreHWM = false;
    hwm = NewAPIUtil.getFullManagementPlugin(hwmKey, dontIgnoreHWM, m_repConn, new TypeMPEntryLoader(OmsFile.getOmsFileTypes(), m_tempStore));

    // Remove high water mark attribute from things deployed to the repository
    repDest.getAttributes().remove("HIGH_WATER_MARK");

    return mpHandler.undeploy(hwm, repDest);
  }


  private void deleteHighWaterMark(HWMManagementPluginKey hwmKey)
    throws SQLException
  {
    // Do not delete the highwatermark if the same name
    // is deployed anywhere
    if (NewAPIUtil.isDeployed(hwmKey.getName(), AGENT_WILDCARD, null, -1, m_repConn, false))
    {
      // If the name is still deployed on any destination, the high water mark is left untouched.
      return;
    }

    // If the status is 2, delete the high water mark,
    // otherwise reset its status to 0
    if (hwmKey.getStatus() == 2)
    {
      // Status 2 removes the record; any other status keeps it and resets it to 0.
      NewAPIUtil.deleteHighWaterMark(hwmKey, m_repConn, false);
    }
    else
    {
      NewAPIUtil.setHighWaterMark(hwmKey, 0, m_repConn, false);
    }
  }

}
