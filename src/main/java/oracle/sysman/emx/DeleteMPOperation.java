/*
 * Removes a Management Plug-in from the repository, refusing when agent deployments still exist.
 * The static batch method builds a fresh operation for each key and sorts the outcomes into a
 * still-deployed set and a failed set. The instance method does the following in order: opens the
 * connection, clears leftover temporary files, takes the plug-in name lock and then the EXPORT_MP
 * lock, and creates a temporary store. It then runs the private check-and-delete step. Finally it
 * releases the store, the locks and the connection in reverse order. execute adapts the
 * still-deployed case to the exception types that execute declares.
 */
package oracle.sysman.emx;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.apache.log4j.Category;

/**
 * DeleteMPOperation class is used for removing a Management Plug-in
 * from the repository. The Management Plug-in is deleted only if it has no
 * outstanding deployments to agents. If a deployment exists to the
 * repository only, it is automatically removed.
 * This is a destructive operation; it cannot be undone.
 */

public class DeleteMPOperation extends UndeployMPOperation
{
    private static final Category s_log = Category.getInstance("em.emx");


    public DeleteMPOperation(ConnectionService connSrv,
                             HttpServletRequest
                             req) throws SQLException
    {
        super(connSrv, req);
    }

    public DeleteMPOperation(ConnectionService connSrv,
                             String userName) throws SQLException
    {
        super(connSrv, userName);
    }

    /*
     * Deletes each of the given plug-ins. Returns the keys that are still
     * deployed and the keys whose deletion failed, or null if no keys are given.
     */
    public static Set[] deleteManagementPlugin(Set            keys,
                                                    ConnectionService connSrv,
                                                    HttpServletRequest
                                                    req)
    {
        // A null or empty key set returns null instead of an empty pair of sets, so callers must
        // check for null before indexing the result.
        if (keys == null  ||  keys.size() < 1)
            return null;

        HashSet        deployedExtensions = new HashSet();
        HashSet        failedDeletions = new HashSet();
        Iterator               keyIter = keys.iterator();
        while (keyIter.hasNext())
        {
            ManagementPluginKey key = (ManagementPluginKey) keyIter.next();

            try
            {
                // A fresh operation per key means that state from one deletion, such as the
                // temporary store, never carries into the next.
                DeleteMPOperation      oper = new DeleteMPOperation(connSrv,
                                                                        req);
                oper.deleteManagementPlugin(key);
            }
            catch(SQLException e)
            {
                // SQL and I/O failures are logged and counted as failed deletions, while a
                // DeploymentErrorsException is counted as failed without logging.
                s_log.error(e, e);
                failedDeletions.add(key);
            }
            catch(IOException e)
            {
                s_log.error(e, e);
                failedDeletions.add(key);
            }
            catch(DeploymentErrorsException e)
            {
                failedDeletions.add(key);
            }
            catch(DeployedMPException e)
            {
                // Keys refused because they are still deployed go to their own set, apart from
                // other failures.
                deployedExtensions.add(key);
            }
            catch(NoSuchMPException e)
            {
            }
        }

        // Index 0 holds keys still deployed and index 1 holds keys that failed. A key that raises
        // NoSuchMPException appears in neither set.
        return new Set[] { deployedExtensions, failedDeletions };
    }


    /**
     * The destinations argument is ignored, because deletion always works on the whole plug-in.
     */
    @Override
    public void execute(ManagementPluginKey mpKey,
                        Set                destinations)
         throws SQLException, IOException, NoSuchMPException,
                DeploymentErrorsException, FatalErrorsException
    {
        try
        {
            deleteManagementPlugin(mpKey);
        }
        catch(DeployedMPException e)
        {
            // DeployedMPException is not in execute's throws clause, so it is wrapped. The
            // wrapper's lists are empty, so its message is the plain "Deployment error".
            DeploymentErrorsException dee = new DeploymentErrorsException();
            // Keeping the original as the cause leaves the refused plug-in key reachable through
            // getCause().
            dee.initCause(e);
            throw dee;
        }
    }

    /*
     * One time call that does everything: opens the connection, does the
     * job, and closes the connection.
     */
    public void deleteManagementPlugin(ManagementPluginKey mpKey)
        throws SQLException, NoSuchMPException, IOException,
               DeployedMPException, DeploymentErrorsException
    {
        // The guard means the string building and the timestamp cost nothing unless debug is on.
        // The START line pairs with the STOP line in the outer finally for timing.
        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMX_PERF: START " + getClass().getName() + " " +
                        mpKey + " " + System.currentTimeMillis());
        }

        // This call sits before the try, so if it fails, neither closeConnection nor the STOP log
        // line runs.
        initConnection();

        try
        {
            //remove any unused files that may have been left over
            EmxTempStore.cleanup(m_repConn, mpKey.getName());
            // lock the plug-in name, then the export lock
            String        ttLockHandle = NewAPIUtil.lock(mpKey.getName(),
                                                         (short) 1,
                                                         EmxConstants.DELETE_MP_LOCK_TOUT,
                                                         m_repConn);
            // The EXPORT_MP lock is taken only while the name lock is already held. The nested
            // finally blocks release the two locks in reverse order, even on failure.
            try
            {
                // This uses the same DELETE_MP_LOCK_TOUT value as the name lock, so deletion
                // cannot overlap any other holder of the EXPORT_MP lock.
                String      exportLockHandle =
                    NewAPIUtil.lock(EmxConstants.EXPORT_MP,
                                    (short) 1,
                                    EmxConstants.DELETE_MP_LOCK_TOUT,
                                    m_repConn);
                try
                {
                    // Records whether the deletion finished, so the finally block can decide which
                    // exception to let through.
                    boolean         done = false;
                    // The store is named after the plug-in, and its memory use is bounded by
                    // MAX_TEMP_MEM_SIZE (524288).
                    m_tempStore = new EmxTempStore(mpKey.getName(),
                                                   EmxConstants.MAX_TEMP_MEM_SIZE);
                    try
                    {
                        deleteManagementPluginPriv(mpKey);
                        done = true;
                    }
                    finally
                    {
                        try
                        {
                            m_tempStore.destroy();
                        }
                        catch(IOException e)
                        {
                            // After a successful deletion, a failure to destroy the store is
                            // reported to the caller. If the deletion had already thrown, that
                            // failure is only logged, so the original exception still propagates.
                            if (done)
                                throw e;
                            s_log.error(e, e);
                        }
                    }
                }
                finally
                {
                    // The export lock is released before the name lock, the reverse of the order
                    // in which they were taken.
                    NewAPIUtil.unlock(exportLockHandle, m_repConn);
                }
            }
            finally
            {
                NewAPIUtil.unlock(ttLockHandle, m_repConn);
            }
        }
        finally
        {
            // The connection is closed only after both unlock calls, because they use m_repConn.
            closeConnection();

            if (s_log.isDebugEnabled())
            {
                s_log.debug("EMX_PERF: STOP " + getClass().getName() + " " +
                            mpKey + " " + System.currentTimeMillis());
            }
        }
    }


    private void deleteManagementPluginPriv(ManagementPluginKey mpKey)
        throws SQLException, NoSuchMPException, IOException,
               DeployedMPException, DeploymentErrorsException
    {
        final boolean INCLUDE_REP = false;

        // getDeployment returns a map keyed by plug-in key. The set for this key is null when no
        // deployment is recorded.
        Set       deployments = (Set) (NewAPIUtil.getDeployment(mpKey,
                                                                AGENT_WILDCARD,
                                                                null,
                                                                -1,
                                                                m_repConn,
                                                                INCLUDE_REP).
                                       get(mpKey));
        // A missing entry counts as zero deployments.
        int      size = (deployments == null)? 0 : deployments.size();

        // Two or more deployment records refuse deletion without inspecting them. One record is
        // allowed only when it belongs to the repository. Zero records go straight to the delete.
        if (size > 1)
        {
            throw new DeployedMPException(mpKey);
        }
        else if (size == 1)
        {
            Iterator        depIter = deployments.iterator();
            StatusInfo          sInfo = (StatusInfo) depIter.next();

            if (!OmsDestination.isRepositoryInfo(sInfo))
            {
                throw new DeployedMPException(mpKey);
            }

            // For a repository-only deployment, the inherited executeOperation runs with an empty
            // destination set before the plug-in row is deleted.
            executeOperation(mpKey, new HashSet());
        }

        // Reached with zero deployments, or with one repository deployment once executeOperation
        // has returned normally.
        NewAPIUtil.deleteManagementPlugin(mpKey, m_repConn);
    }

}
