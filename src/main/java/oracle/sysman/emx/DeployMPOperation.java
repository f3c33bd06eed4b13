/*
 * Deploys a Management Plug-in, first to the repository and then to agent destinations.
 * validateDeploymentPlan is a dry run: it computes a plan for each agent and for the repository,
 * collects every planning error, and throws them together. executeOperation loads the plug-in with
 * entries read from the temporary store and deploys it to the repository in one transaction. It
 * then records this plug-in's current deployments by agent name and hands the agents to
 * dispatchWorkers. getWorker overrides a hook that supplies an AgentDeployWorker per agent,
 * together with the plug-in version already recorded for that agent. Errors gathered in the
 * inherited m_fatalErrors and m_workerErrors lists decide which exception is thrown at the end.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * DeployMPOperation class is used for deploying a Management Plug-in
 * to the EM Repository and then to the given agent destinations.
 */
public class DeployMPOperation extends MPOperation
{
    private static final Category s_log = Category.getInstance("em.emx");
    /**
     * Maps agent name to that agent's StatusInfo for this plug-in. It is filled by
     * executeOperation and stays null before that, or when the plug-in has no recorded
     * deployments.
     */
    private Map                       m_deployments = null;

    public DeployMPOperation(ConnectionService connSrv, HttpServletRequest req)
        throws SQLException
    {
        super(connSrv, req);
    }

    public DeployMPOperation(ConnectionService connSrv, String userName)
        throws SQLException
    {
        super(connSrv, userName);
    }

    /**
     * Validates that the deployment plan for the Management Plug-in can be
     * computed for the Repository and for all specified agent destinations.
     * Throws DeploymentErrorsException listing the destinations that failed.
     */

    public void validateDeploymentPlan(ManagementPluginKey mpKey,
                                       Set     destinations)
        throws SQLException, IOException, NoSuchMPException,
               DeploymentErrorsException
    {
        initConnection();

        try
        {
            validateDeploymentPlanPriv(mpKey, destinations);
        }
        finally
        {
            closeConnection();
        }
    }


    private void validateDeploymentPlanPriv(ManagementPluginKey mpKey,
                                            Set     destinations)
        throws SQLException, IOException, NoSuchMPException,
               DeploymentErrorsException
    {
        HashSet     rep2Err = new HashSet();
        // Entries come from the repository loader here. executeOperation instead reads them
        // through a FileMPEntryLoader on m_tempStore.
        ManagementPlugin        mp =
            NewAPIUtil.getFullManagementPlugin(mpKey,
                                               m_repConn,
                                               new RepositoryMPEntryLoader());
        MPHandler   mpHandler = new MPHandler(MPEntryHandlerFactory.getFactory(mp));
        List        agentErrors = new ArrayList();
        StatusInfo  sInfo = null;

        // agents
        Iterator destIter = destinations.iterator();

        // Planning failures are collected rather than thrown, so one call reports every bad
        // destination at once.
        while (destIter.hasNext())
        {
            DeploymentDestination dd = (DeploymentDestination)destIter.next();

            try
            {
                mpHandler.getDeploymentPlan(mp, dd);
            }
            catch(DeploymentPlanException dpe)
            {
                String              agentName = AgentDestination.getAgentName(dd);
                // This relies on the cause being the StatusError given to
                // DeploymentPlanException(StatusError).
                sInfo = StatusInfo.getErrorStatusInfo(mp.getKey(),
                                                      agentName,
                                                      (StatusError) dpe.getCause());
                agentErrors.add(sInfo);
            }
        }

        // repository
        ManagementPluginKey hwmKey =
            NewAPIUtil.getHighWaterMark(mpKey.getName(), m_repConn);
        // The repository destination carries the current high water mark for this plug-in name.
        DeploymentDestination repDest = new OmsDestination(m_repConn, hwmKey);

        List        repErrors = new ArrayList();

        try
        {
            mpHandler.getDeploymentPlan(mp, repDest);
        }
        catch(DeploymentPlanException dpe)
        {
            sInfo = StatusInfo.getErrorStatusInfo(mp.getKey(),
                                                  "EM_REPOSITORY",
                                                  (StatusError) dpe.getCause());
            repErrors.add(sInfo);
        }

        // Example: the repository plan succeeds and one agent fails. The exception then gets an
        // empty repository list and a one-entry agent list.
        if (repErrors.size() > 0  ||  agentErrors.size() > 0)
            throw new DeploymentErrorsException(repErrors, agentErrors);

        return;
    }

    @Override
    protected void executeOperation(ManagementPluginKey mpKey,
                                    Set                 destinations)
        throws SQLException, IOException, NoSuchMPException,
               DeploymentErrorsException, FatalErrorsException
    {
        ManagementPlugin        mp =
            NewAPIUtil.getFullManagementPlugin(mpKey,
                                               m_repConn,
                                               new FileMPEntryLoader(m_tempStore));
        MPHandler   mpHandler =
            new MPHandler(MPEntryHandlerFactory.getFactory(mp));

        ManagementPluginKey hwmKey =
            NewAPIUtil.getHighWaterMark(mpKey.getName(), m_repConn);
        DeploymentDestination repDest = new OmsDestination(m_repConn, hwmKey);

        // A repository failure stops the operation before any agent is touched. The error recorded
        // in m_workerErrors is passed here as the repository list.
        if (!deployToRepository(mp, repDest, mpHandler))
            throw new DeploymentErrorsException(m_workerErrors, null);

        //get current deployments
        m_deployments = NewAPIUtil.getDeploymentStatus(mpKey.getName(),
                                                       AGENT_WILDCARD,
                                                       -1,
                                                       m_repConn);
        //keep only the deployments of this plug-in, by agent name
        m_deployments = (Map)m_deployments.get(mpKey.getName());

        // Runs only after the repository deployment succeeded and m_deployments is set, because
        // getWorker reads it.
        dispatchWorkers(mp, mpHandler, destinations);

        // Fatal errors take precedence over ordinary worker errors. Here the worker errors are
        // passed as the agent list.
        if (m_fatalErrors.size() > 0)
            throw new FatalErrorsException(m_fatalErrors);
        else if (m_workerErrors.size() > 0)
            throw new DeploymentErrorsException(null, m_workerErrors);
    }

    /*
     * Returns true if the plug-in is deployed to the repository, and false
     * if deployment failed (the error is added to m_workerErrors).
     */
    private boolean deployToRepository(ManagementPlugin  mp,
                                       DeploymentDestination repDest,
                                       MPHandler mpHandler)
        throws SQLException
    {
        ManagementPluginKey     mpKey = mp.getKey();

        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMX_PERF: START " + getClass().getName() + " " +
                        mpKey + " REP " + System.currentTimeMillis());
        }

        // True once the transaction has been ended on purpose or has finished. Otherwise the
        // finally block rolls back, for example after an SQLException.
        boolean       isCommitted = false;

        try
        {
            // If the plug-in is already READY in the repository, the method returns true without
            // undeploying, redeploying or writing any status.
            if (NewAPIUtil.isDeployed(mpKey,
                                     "EM_REPOSITORY",
                                     (Date) null,
                                     EmxConstants.DEPLOYMENT_STATUS_READY,
                                     m_repConn,
                                     false))
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("MP " + mpKey + " is already deployed to repository");

                return true;
            }

            // A placeholder status using the UNKNOWN_ERROR message is recorded before the real
            // work starts. Every normal outcome below overwrites it with the actual status.
            StatusInfo              sInfo =
                     StatusInfo.getErrorStatusInfo(mpKey,
                                                   "EM_REPOSITORY",
                                                   EmxMsg.class.getName(),
                                                   "UNKNOWN_ERROR",
                                                   null);

            NewAPIUtil.addDeployment(mpKey,
                                     "EM_REPOSITORY",
                                     sInfo,
                                     m_repConn);

            // From here, the undeploy and the deploy share one transaction, so a failure in either
            // can be rolled back as a whole.
            m_repConn.setAutoCommit(false);

            //undeploy first, then deploy
            sInfo = mpHandler.undeploy(mp, repDest);

            if (sInfo.getStatus() != EmxConstants.DEPLOYMENT_STATUS_SUCCESS)
            {
                // The partial work is rolled back first and the failing status is written
                // afterwards, so the status itself is not discarded. Setting isCommitted then
                // stops the finally block from rolling back that write.
                JDBCUtil.forceTransactionRollback(m_repConn);
                isCommitted = true;

                // update deployment status
                NewAPIUtil.addDeployment(mpKey,
                                         "EM_REPOSITORY",
                                         sInfo,
                                         m_repConn);

                // record the error for reporting to the user
                m_workerErrors.add(sInfo);

                return false;
            }

            sInfo = mpHandler.deploy(mp, repDest);

            // Handled the same way as an undeploy failure: roll back, then record the failure and
            // report it.
            if (sInfo.getStatus() != EmxConstants.DEPLOYMENT_STATUS_SUCCESS)
            {
                JDBCUtil.forceTransactionRollback(m_repConn);
                isCommitted = true;

                // update deployment status
                NewAPIUtil.addDeployment(mpKey,
                                         "EM_REPOSITORY",
                                         sInfo,
                                         m_repConn);

                // record the error for reporting to the user
                m_workerErrors.add(sInfo);

                return false;
            }

            //update high water mark repository-wide for the latest version
            if (s_log.isDebugEnabled())
                s_log.debug("Updating HWM key = " + mpKey);

            // The high water mark moves only after both undeploy and deploy succeed.
            NewAPIUtil.updateHighWaterMark(mpKey, m_repConn);
            // The SUCCESS status becomes READY, which is the status the check at the top looks
            // for, so a repeated call short-circuits.
            sInfo.setStatus(EmxConstants.DEPLOYMENT_STATUS_READY);

            NewAPIUtil.addDeployment(mpKey,
                                     "EM_REPOSITORY",
                                     sInfo,
                                     m_repConn);

            //nothing to roll back
            isCommitted = true;
        }
        catch (DeploymentPlanException e)
        {
            //not expected here
            throw new Error(e);
        }
        catch(NoSuchMPException e)
        {
            //shouldn't happen
            throw new Error(e);
        }
        finally
        {
            if (!isCommitted)
                JDBCUtil.forceTransactionRollback(m_repConn);

            if (s_log.isDebugEnabled())
            {
                s_log.debug("EMX_PERF: STOP " + getClass().getName() + " " +
                            mpKey + " REP " + System.currentTimeMillis());
            }
        }

        // Reached only on the full success path, because every failure above either returns false
        // or throws.
        return true;
    }


    @Override
    protected AgentWorker getWorker(Connection repConn,
                                    ManagementPlugin mp,
                                    MPHandler mph,
                                    DeploymentDestination agent)
    {
        ManagementPlugin        oldMP = null;

        // With no recorded deployments, oldMP stays null and the worker gets no previous version.
        if (m_deployments != null)
        {
            try
            {
                oldMP = getDeployedMP(m_deployments,
                                      agent,
                                      mp);
            }
            catch(SQLException e)
            {
                // getWorker declares no checked exceptions, so lookup failures are rethrown as
                // Error.
                throw new Error(e);
            }
            catch(IOException e)
            {
                throw new Error(e);
            }
            catch(NoSuchMPException e)
            {
                throw new Error(e);
            }
        }

        return new AgentDeployWorker(repConn, mp, agent, mph, oldMP);
    }


    private ManagementPlugin getDeployedMP(Map                 deployments,
                                           DeploymentDestination dd,
                                           ManagementPlugin      mp)
        throws SQLException, IOException, NoSuchMPException
    {
        // An agent with no entry in the map has never been deployed to, and gets null.
        String        agentName = AgentDestination.getAgentName(dd);
        if (deployments == null  ||  !deployments.containsKey(agentName))
            return null;

        StatusInfo              sInfo =
            (StatusInfo) deployments.get(agentName);
        ManagementPluginKey         oldKey = sInfo.getKey();
        ManagementPlugin            oldMP = mp;

        // Example: the agent's record holds version 1 while mp is version 2, so version 1 is
        // loaded in full from the temporary store. If the keys are equal, mp itself is reused.
        if (!mp.getKey().equals(oldKey))
        {
            oldMP =
                NewAPIUtil.getFullManagementPlugin(oldKey,
                                                   m_repConn,
                                                   new FileMPEntryLoader(m_tempStore));
        }

        return oldMP;
    }

}
