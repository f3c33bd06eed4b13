package oracle.sysman.emx;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TooManyListenersException;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.NoAvailabilityException;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;
import oracle.sysman.util.threadPoolManager.WorkCompletionNotifiable;
import oracle.sysman.util.threadPoolManager.Worker;
import oracle.sysman.util.threadPoolManager.WorkerBusyException;

import org.apache.log4j.Category;

/**
 * <code>MPOperation</code> is an abstract base class to encapsulate
 * remote methods on {@link ManagementPlugin} objects and provide
 * commonly used helper methods.
 */
public abstract class MPOperation implements WorkCompletionNotifiable, MPOp
{
    /** The <code>Log4j</code> category for this class */
    private static final Category s_log =
        Category.getInstance("em.emx");

    /** Initial thread pool size */
    private static final int THRD_POOL_SIZE = 16;
    /** Maximum thread pool size */
    private static final int MAX_THRD_POOL_SIZE = 64;
    /** Thread pool */
    private static ThreadPoolManager s_threadPool =
        new ThreadPoolManager(0, THRD_POOL_SIZE);

    /**
     * Each subclass can use a thread pool to assist the parallel
     * processing of multiple management plugin operations.
     */
    static
    {
        // Pool tuning is applied once when the class loads and is shared by all operations.
        s_threadPool.setResourceConservationPolicy(100);
        s_threadPool.setPolicyEnforcementFrequency(30 * 1000L);
    }

    /**
     * The pool is static, so all subclasses and operations share at most MAX_THRD_POOL_SIZE
     * workers.
     */
    private static synchronized ThreadPoolManager getThreadPool()
    {
        return s_threadPool;
    }

    /**
     * Sets the thread pool size
     *
     * @param size the size of the thread pool
     */
    public static synchronized void setThreadPoolSize(int size)
    {
        // Values below 1 are ignored and values above 64 are capped at 64; for example, 100
        // becomes 64.
        if (size < 1)
            return;
        if (size > MAX_THRD_POOL_SIZE)
            size = MAX_THRD_POOL_SIZE;
        s_threadPool.setMaxCount(size);
    }

    /** Connection service */
    private ConnectionService m_connSrv = null;

    /** Username */
    private String m_userName = null;

    /** Total number of operations since construction */
    private int m_count = 0;

    /** Counted worker errors */
    protected List m_workerErrors = new ArrayList();
    /** Counted fatal errors */
    protected List m_fatalErrors = new ArrayList();

    /** Repository connection */
    protected Connection m_repConn = null;
    /*
     * Temporary store for writing and reading File objects
     */
    protected EmxTempStore m_tempStore = null;

    /** Max number of errors to record at a time */
    public static final int MAX_ERROR_SIZE = 32;

    /** Wildcard used for deployments and invalidations to agents */
    protected static final String AGENT_WILDCARD = null;

    /** Flag for whether to include the repository as a deployment destination */
    protected static final boolean INCLUDE_REP = false;

    /** Repository name */
    protected static final String REPNAME = "EM_REPOSITORY";

    /**
     * Creates a new operation using an
     * <code>HttpServletRequest</code> to lazily obtain a connection.
     *
     * @param connSrv    the connection service
     * @param req        the servlet request that implies the existence of a
     *                   session that may be used for connection pool data.
     */
    public MPOperation(ConnectionService connSrv, HttpServletRequest req)
        throws SQLException
    {
        // Set up our member variables
        this(connSrv, LoginUtil.getUserName(req));
    }   // End of MPOperation

    /**
     * Creates a new operation using a username to lazily obtain a connection.
     *
     * @param connSrv    the connection service
     * @param userName   the username for opening a connection
     */
    public MPOperation(ConnectionService connSrv, String userName)
        throws SQLException
    {
        m_connSrv = connSrv;
        m_userName = userName;
    }   // End of MPOperation

    /**
     * Executes the operation on deployment destinations
     *
     * @param mpKey the ManagementPluginKey of the ManagementPlugin
     * @param destinations  the set of deployment destinations
     */
    public void execute(ManagementPluginKey mpKey, Set destinations) 
      throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException, FatalErrorsException
    {
        // START and STOP debug lines carry timestamps so the duration can be measured.
        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMX_PERF: START " + getClass().getName() + " " + mpKey
                + " " + System.currentTimeMillis());
        }

        // Make sure we have a connection before we do any work
        initConnection();

        try
        {
            // An empty destination set returns before cleanup or locking, but the connection is
            // still closed in the finally block.
            if (destinations.size() == 0)
                return;

            /*
             * Cleanup stale temp files and directories
             */
            EmxTempStore.cleanup(m_repConn, mpKey.getName());

            // Lock the management plugin for the duration of the operation
            String ttLockHandle = NewAPIUtil.lock(mpKey.getName(),
                (short) 1, m_repConn);

            // Lock release is in a finally block so the plug-in is unlocked even when the
            // operation fails.
            try
            {
                // Extract and prepare the records for the Temp Store to which 
                // the records from the database get stored. 
                // Page size is 512 K.
                boolean done = false;
                // 524288 bytes is 512 K.
                m_tempStore = new EmxTempStore(mpKey.getName(),
                    524288);

                try
                {
                    // Execute (concrete subclass)
                    executeOperation(mpKey, destinations);
                    // Set only after success, so a failure in destroy is rethrown only when it
                    // would not hide an earlier exception.
                    done = true;
                }   // End of try
                finally
                {
                    /*
                    ** Always remove the temp store
                    */
                    try
                    {
                        // Destroyed before unlocking so another operation does not see leftover
                        // temporary data.
                        m_tempStore.destroy();
                    }
                    catch (IOException e)
                    {
                        // Don't mess with the original exception if we
                        // have one
                        if (done)
                            throw e;
                        else
                            s_log.error(e, e);
                    }
                }   // End of finally

            }
            finally
            {
                // Unlock
                NewAPIUtil.unlock(ttLockHandle, m_repConn);
            }   // End of inner finally 
        }
        finally
        {
            // Always close the connection
            closeConnection();
            if (s_log.isDebugEnabled())
            {
                s_log.debug("EMX_PERF: STOP " + getClass().getName()
                    + " " + mpKey + " " + System.currentTimeMillis());
            }
        }
    }   // End of execute 

    /**
     * Implement individual operation (deployment, un-deployment, etc.)
     */
    protected abstract void executeOperation(
        ManagementPluginKey mpKey, Set destinations)
        throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException, FatalErrorsException;

    /**
     * Make sure the repository connection gets closed.
     */
    protected void finalize() throws Throwable
    {
        // Only a fallback; execute already closes the connection in its finally block.
        closeConnection();
    }   // End of finalize

    /**
     * Closes the repository connection
     */
    protected void closeConnection()
    {
        // Close the connection
        JDBCUtil.close(m_repConn);
        // Cleared so a repeated close, such as from finalize, does nothing more.
        m_repConn = null;
    }   // End of closeConnection

    /**
     * Initialize the repository connection lazily. We only want to
     * incur the cost of straight JDBC access if an operation actually
     * needs it.
     */
    protected synchronized void initConnection() throws SQLException
    {
        // Clearing m_connSrv below makes each operation usable only once; a second execute fails
        // here.
        if (m_connSrv == null)
            throw new IllegalStateException(
                "This un/deploy operation has already been executed");

        // For now, keep the repository connection open while doing mgmt plug
        // and discovery-related operations.
        if (m_repConn == null)
            m_repConn = m_connSrv.getPrivateConnection(m_userName);

        // Clear these fields to save on memory
        m_connSrv = null;
        // A later call cannot obtain another connection because these fields are cleared.
        m_userName = null;
    }   // End of initConnection

    /**
     * Returns the currently completed requests. Note: this will not block
     * on any work completions in progress.
     *
     * @return  the count of completed requests.
     */
    public int getCompletedCount()
    {
        // This is not synchronized, so it may lag behind workers that are finishing.
        return m_count;
    }   // End of getCompletedCount

    /**
     * A deployer job completed.
     *
     * @param w   the worker (added to the threadpool) that did the work
     */
    public void workCompleted(Worker w)
    {
        // Counting and notifyAll happen under the monitor that dispatchWorkers waits on; every
        // worker must reach this method or workerDied, or the wait never ends.
        synchronized (this)
        {
            m_count++;
            if (s_log.isDebugEnabled())
                s_log.debug("EMX worker completed: m_count = " + m_count);
            notifyAll();
        }
        // The worker is returned outside the lock so the pool call does not hold up the waiting
        // thread.
        getThreadPool().returnWorker(w);
    }   // End of workCompleted

    /**
     * A deployer worker died before completing its work.
     *
     * @param worker the worker that died
     * @param work   the work that was being performed by the given worker
     * @param err    the Throwable that caused the worker to die
     */
    public void workerDied(Worker worker, Runnable work, Throwable err)
    {
        s_log.error(err, err);
        synchronized (this)
        {
            // A dead worker still counts toward completion so dispatchWorkers can finish.
            m_count++;
            if (s_log.isDebugEnabled())
                s_log.debug("EMX worker died: m_count = " + m_count);
            // Worker errors exceeding 32 will be ignored
            StatusInfo sInfo =
                ((AgentWorker) work).getErrorStatus();
            // A null error status means a failure not reported as a status; it is recorded as
            // fatal, and past 32 entries it is only logged.
            if (sInfo == null)
            {
                if (m_fatalErrors.size() < MAX_ERROR_SIZE)
                {
                    m_fatalErrors.add(err);
                }   // End of if m_fatalErrors.size()
                String agentName = AgentDestination.getAgentName(
                   ((AgentWorker)work).getDestination());
                ManagementPlugin mp =
                    ((AgentWorker) work).getManagementPlugin();
                s_log.error("Un/Deployment of " + mp.getKey()
                    + " to " + agentName + " has failed because of " +
                    err.getMessage());
            }
            else
            {
                // Worker errors above MAX_ERROR_SIZE (32) are dropped silently.
                if (m_workerErrors.size() < MAX_ERROR_SIZE)
                    m_workerErrors.add(sInfo);
            }   // End of else
            notifyAll();
        }
        getThreadPool().returnWorker(worker);
    }   // End of workerDied

    /**
     * Get an Agent worker 
     */
    protected abstract AgentWorker getWorker(Connection conn,
        ManagementPlugin mp, MPHandler mpHandler, DeploymentDestination dd);

    /**
     * Dispatches worker threads to handle the specific operation (registration,
     * unregistration, deletion, etc.).
     *
     * @return the set size of the destinations
     */
    protected int dispatchWorkers(
        ManagementPlugin mp, MPHandler mpHandler, Set destinations)
    {
        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMX_PERF: START " + getClass().getName()
                + " " +  mp.getKey() + " AGENT DISPATCH "
                + System.currentTimeMillis());
        }

        // Update multiple destinations in parallel:
        // Create and start required number of threads
        // in order to register, un-register, or delete the TE.
        int setSize = 0;
        ManagementPlugin oldMP = null;

        Iterator destIter = destinations.iterator();

        Throwable fatalError = null;
        while (destIter.hasNext())
        {
            // The work is assigned to workers synchronously on m_repConn; repConn here is not
            // used.
            Worker w = null;
            Connection repConn = null;
            AgentWorker impl = null;
            DeploymentDestination dd =
                (DeploymentDestination) destIter.next();
            boolean setWork = false;
            try
            {
                // Obtain a worker from the thread pool:
                // May block if resources are exhausted, or the worker may
                // actually be created if necessary.
                w = getThreadPool().getWorker();
                // Instantiate a worker to act upon the target system:
                impl = getWorker(m_repConn, mp, mpHandler, dd);
                // Provide a meaningful thread name:
                // (may be helpful if trace/log/threaddump is needed.)
                w.setThreadName("ManagementPluginWorker(" + mp.getKey()
                    + "," + dd + ")");
                // Give worker a means to notify us when it completes:
                w.setWorkCompletionNotifiable(this);
                // Assign work to the (assured) worker...
                // Manager will start() the thread:
                w.setWork(impl);
                // Set only after work is assigned, so the finally block returns workers whose
                // setup failed.
                setWork = true;
                setSize ++;
            }   // End of try
            catch (TooManyListenersException e)
            {
                s_log.error("Worker thread has too many listeners:", e);
                fatalError = e;
                // Any dispatch failure stops further dispatch, but the workers already started are
                // still waited for before the Error is thrown.
                break;
            }   // End of catch TooManyListenersException
            catch (WorkerBusyException e)
            {
                s_log.error("Worker thread busy:", e);
                fatalError = e;
                break;
            }   // End of catch WorkerBusyException
            catch (NoAvailabilityException e)
            {
                s_log.error("No thread available for deployment ", e);
                fatalError = e;
                break;
            }   // End of catch NoAvailabilityException
            catch (Throwable e)
            {
                s_log.error(e.getMessage(), e);
                fatalError = e;
                break;
            }   // End of catch Throwable
            finally
            {
                if (!setWork && w != null)
                    getThreadPool().returnWorker(w);
            }   // End of finally
        }   // End of while

        // Wait until all dispatched workers have completed or died
        synchronized (this)
        {
            // Compares with the total since construction, so this assumes m_count started at 0 for
            // this dispatch; calling it twice on one operation would not wait correctly.
            while (m_count < setSize)
            {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("EMX m_count = " + m_count
                        + ", setSize = " + setSize);
                }
                try
                {
                    // Put this thread into a wait state until notified
                    // in workCompleted() or workerDied().
                    wait();
                }
                catch (InterruptedException ie)
                {
                    // Log and keep waiting
                    s_log.error("Interrupted while waiting for an EMX worker");
                }
            }   // End of while
        }   // End of synchronized

        if (s_log.isDebugEnabled())
        {
            s_log.debug("EMX_PERF: STOP " + getClass().getName()
                + " " + mp.getKey() + " AGENT DISPATCH " + System.currentTimeMillis());
        }

        // Errors from setup are thrown only after all started workers have finished, so none are
        // left running.
        if(fatalError != null)
            throw new Error(fatalError);
        return setSize;
    }   // End of dispatchWorkers
}
