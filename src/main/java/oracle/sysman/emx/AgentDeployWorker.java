package oracle.sysman.emx;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class is responsible for deploying a plug-in to one
 * destination agent.
 */
public class AgentDeployWorker extends AgentWorker {
	/**
	 * Null means a fresh deployment. When set, this version is undeployed from the agent before
	 * the new one is deployed.
	 */
	private ManagementPlugin m_oldMP = null;

	/**
	 * Constructor
	 */
	AgentDeployWorker(Connection repConn, ManagementPlugin mp,
			DeploymentDestination agent, MPHandler mpHandler,
			ManagementPlugin oldMP) {
		// Keeps the connection; all repository writes synchronize on it because workers share it.
		super(repConn, mp, agent, mpHandler);
		this.m_oldMP = oldMP;
	}

	/**
	 * This function deploys the plug-in to the agent and updates the repository
	 * with relevant status information.
	 */
	@Override
	public void run() {
		// Every failure is rethrown as an Error so the thread ends abnormally. For deployment
		// failures, details are already in m_errorStatus and the repository.
		try {
			this
					.deployToAgent();
		} catch (DeploymentErrorsException e) {
			// the status information for the failure has already been
			// entered into the repository
			throw new Error();
		} catch (DeploymentPlanException e) {
			throw new Error(e); // should not happen
		} catch (NoSuchMPException e) {
			throw new Error(e); // should not happen
		} catch (SQLException e) {
			throw new Error(e);
		}
	}

	/**
	 * This function deploys the plug-in implementation to the destination agent,
	 * and handles all of the necessary repository operations along the way,
	 * including deployment status.
	 * 
	 * @throws DeploymentErrorsException
	 * @throws DeploymentPlanException
	 * @throws NoSuchMPException
	 * @throws SQLException
	 */
	private void deployToAgent() throws DeploymentErrorsException,
			DeploymentPlanException, NoSuchMPException, SQLException {
		ManagementPluginKey mpKey = this.m_mp.getKey();
		String agentName = AgentDestination.getAgentName(this.m_agent);
		StatusInfo sInfo = null;

		// Records a failure status for the old version before undeploying it, so an interrupted
		// undeploy leaves an error row rather than a stale success.
		if (this.m_oldMP != null) // handle upgrade
		{
			ManagementPluginKey oldKey = this.m_oldMP.getKey();
			sInfo = StatusInfo.getErrorStatusInfo(oldKey, agentName,
					EmxMsg.class.getName(),
					"UNKNOWN_ERROR", null);

			synchronized (this.m_repConn) {
				NewAPIUtil.addDeployment(oldKey, agentName, sInfo,
						this.m_repConn);
			}

			// complete undeploy of former version
			sInfo = this.m_mpHandler.undeploy(this.m_oldMP,
					this.m_agent);
			// Status 1 counts as success here; any other value stops the upgrade before the new
			// version is touched.
			if (sInfo.getStatus() != 1) {
				// write status info to repository
				synchronized (this.m_repConn) {
					NewAPIUtil.addDeployment(oldKey, agentName, sInfo,
							this.m_repConn);
					this.m_errorStatus = sInfo;
					throw new DeploymentErrorsException();
				}
			}
			// With equal keys the row is kept, and the later addDeployment overwrites its status.
			synchronized (this.m_repConn) {
				// delete undeployed version
				if (!(oldKey.equals(mpKey))) {
					// OK if versions are the same. The write of the new
					// deployment will just update the status.
					NewAPIUtil.deleteDeployment(oldKey, agentName,
							this.m_repConn);
				}
			}
		}

		// add "failure" status to database
		sInfo = StatusInfo.getErrorStatusInfo(mpKey, agentName,
				EmxMsg.class.getName(),
				"UNKNOWN_ERROR", null);
		// A pessimistic failure row is written before the deploy so a crash mid-deploy leaves an
		// error status.
		synchronized (this.m_repConn) {
			NewAPIUtil.addDeployment(mpKey, agentName, sInfo, this.m_repConn);
		}

		// deploy new version
		sInfo = this.m_mpHandler.deploy(this.m_mp, this.m_agent);

		// update deployment status
		synchronized (this.m_repConn) {
			// Records the real outcome whether it succeeded or failed, before the exception is
			// thrown.
			NewAPIUtil.addDeployment(mpKey, agentName, sInfo, this.m_repConn);
		}

		// throw exception on failure
		if (sInfo.getStatus() != 1) {
			// Keeps the failure details for the caller, because the thrown exception carries none.
			this.m_errorStatus = sInfo;
			throw new DeploymentErrorsException();
		}
	}
}
