/*
 * Undeploys a management plugin from one agent as a Runnable and records the outcome in the
 * repository. It refuses when a target of the plugin's type still exists on the agent, writes a
 * placeholder error record, calls the handler, then deletes the record or stores the handler's
 * status. Failures set m_errorStatus before throwing, so the caller reads them through
 * getErrorStatus.
 */
package oracle.sysman.emx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Category;

public class AgentUndeployWorker extends AgentWorker
{
  private static final Category s_log = Category.getInstance("em.emx");

  AgentUndeployWorker(Connection repConn, ManagementPlugin mp,
          DeploymentDestination a, MPHandler mpHandler)
  {
    super(repConn, mp, a, mpHandler);
  }

  /**
   * Undeploys the management plugin from the agent, recording the
   * outcome in the repository.
   */
  public void run()
  {
    // Each checked failure is rethrown as Error so it can leave run; for DeploymentErrorsException
    // the details are already in m_errorStatus.
    try
    {
      undeployFromAgent();
    }
    catch (DeploymentErrorsException e)
    {
      throw new Error();
    }
    catch (DeploymentPlanException e)
    {
      throw new Error(e);
    }
    catch (NoSuchMPException e)
    {
      throw new Error(e);
    }
    catch (SQLException e)
    {
      throw new Error(e);
    }
  }

  private void undeployFromAgent() throws DeploymentErrorsException,
                                          DeploymentPlanException,
                                          NoSuchMPException,
                                          SQLException
  {
    ManagementPluginKey mpKey = m_mp.getKey();
    String agentName = AgentDestination.getAgentName(m_agent);
    StatusInfo sInfo = null;

    boolean tgtExists = false;
    // Every repository call here locks the shared connection so calls from other threads holding
    // the same connection do not interleave.
    synchronized (m_repConn)
    {
      /* Check if target already exists on agent */
      tgtExists = targetExists(m_repConn, mpKey.getName(), agentName);
    }
    // If a target of the plugin's type is still monitored through this agent, undeploy is refused:
    // the error is recorded for the agent and kept as this worker's status.
    if (tgtExists)
    {
      /* Target Instance already exists on agent */
      StatusError sErr = new StatusError(EmxMsg.class.getName(),
                                         "TARGET_EXISTS_ERROR",
                                         new String[] {
                                           mpKey.getName(), agentName });
      Set errSet = new HashSet(1);
      errSet.add(sErr);

      synchronized (m_repConn)
      {
        NewAPIUtil.addDeploymentErrors(mpKey, agentName, errSet, m_repConn);
      }

      m_errorStatus = StatusInfo.getErrorStatusInfo(mpKey, agentName, sErr);
      throw new DeploymentErrorsException();
    }

    /* Add a record into em_mt_deployments table with error status code. This
     * establishes deployment in progress. */
    sInfo = StatusInfo.getErrorStatusInfo(mpKey, agentName,
                                          EmxMsg.class.getName(),
                                          "UNKNOWN_ERROR", null);
    // An UNKNOWN_ERROR record is written before calling the handler, so an undeploy that never
    // finishes leaves an error record rather than none.
    synchronized (m_repConn)
    {
      NewAPIUtil.addDeployment(mpKey, agentName, sInfo, m_repConn);
    }

      /* Undeploy the plugin using the handler */
      sInfo = m_mpHandler.undeploy(m_mp, m_agent);

      // Status 1 from the handler deletes the deployment record; any other status overwrites the
      // placeholder with the handler's status and raises DeploymentErrorsException.
      if (sInfo.getStatus() == 1)
      {
        synchronized (m_repConn)
        {
          NewAPIUtil.deleteDeployment(mpKey, agentName, m_repConn);
        }
      return;
    }

    /* Add the error status information to em_mt_deployments table */
    synchronized (m_repConn)
    {
      NewAPIUtil.addDeployment(mpKey, agentName, sInfo, m_repConn);
    }

    m_errorStatus = sInfo;
    throw new DeploymentErrorsException();
  }

  private static final boolean targetExists(Connection repConn,
          String tgtType, String agentName) throws SQLException
  {
    List params = new ArrayList();
    params.add(tgtType);
    // The plugin name is matched as target type and the agent's host:port as a substring of
    // emd_url, e.g. the pattern %h1:3872%.
    params.add("%" + agentName + "%");

    return Util.exists(repConn, params, GET_TGT_INSTANCE);
  }

  private static final String GET_TGT_INSTANCE =
    "SELECT distinct target_name FROM mgmt_targets WHERE target_type = ? AND emd_url like ? ";
}
