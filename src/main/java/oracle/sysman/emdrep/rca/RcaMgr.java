package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.TimeZone;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.notification.Delivery;
import oracle.sysman.emdrep.notification.Notification;
import oracle.sysman.emdrep.notification.NotificationMgr;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.NoAvailabilityException;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;
import oracle.sysman.util.threadPoolManager.Worker;
import oracle.sysman.util.threadPoolManager.WorkerBusyException;

import org.apache.log4j.Category;

public class RcaMgr {
    /**
     * Constructor reading configuration from the servlet context
     * 
     * @param ctxt
     * @param notmgr
     */

    public RcaMgr(ServletContext ctxt, NotificationMgr notmgr) {
        // Reads configuration, builds the cache and reconciles orphans before the notification
        // manager is set, so none of that work may use notifMgr.
        init(ctxt);
        this.notifMgr = notmgr;
        this.omsBased = true;
    }

    /**
     * constructor using an existing connection service
     * 
     * @param connPool
     */
    protected RcaMgr(ConnectionService connPool) {
        // This constructor skips init, so the cache, connection table and trace context stay null;
        // the cache methods and the trace setters need a manager built from a servlet context.
        this.connSrc = connPool;
        taskTracker = new RcaTaskTracker(this);
        this.omsBased = false;
    }

    private void init(ServletContext ctxt) {
        ConfigManager cmgr = ConfigManager.getInstance(ctxt);
        minRCAThreads = cmgr.getIntProperty(MIN_RCA_THREADS_PROP, DEFAULT_MIN_RCA_THREADS);
        maxRCAThreads = cmgr.getIntProperty(MAX_RCA_THREADS_PROP, DEFAULT_MAX_RCA_THREADS);
        maxRCARate = cmgr.getIntProperty(RCA_PER_MINUTE_PROP, DEFAULT_RCA_PER_MINUTE);
        traceRCA = cmgr.getBooleanProperty(RCA_TRACE_ENABLED_PROP, DEFAULT_RCA_ENABLED.booleanValue());
        updateDelay = cmgr.getIntProperty(RCA_UPDATE_DELAY_PROP, DEFAULT_RCA_UPDATE_DELAY);
        cacheSize = cmgr.getIntProperty(RCA_CACHE_SIZE_PROP, DEFAULT_RCA_CACHE_SIZE);
        connSrc = (ConnectionService) ServiceUtil.getService(ctxt, ConnectionService.class.getName());
        connectionTable = new HashMap();
        extendedSQLTraceOn = false;
        extendedSQLTraceContext = "";
        taskTracker = new RcaTaskTracker(this);
        cachedRca = new Hashtable();

        // Reconcile the rca orphans

        reconcileOrphans();
    }

    // CONTROL FOR EXTENDED SQL TRACING
    public boolean isExtendedSqlTrace() {
        return this.extendedSQLTraceOn;
    }

    public void setExtendedSqlTrace(boolean b) {
        // Locks on this manager, so every caller holds the same lock while the context is replaced.
        synchronized (this) {
            this.extendedSQLTraceOn = b;
            if (!b) {
                this.extendedSQLTraceContext = "";
            }
        }
    }

    public String getExtendedSqlTraceContext() {
        return extendedSQLTraceContext;
    }

    public void setExtendedSqlTraceContext(String c) {
        synchronized (this) {
            if (c == null) {
                c = "";
            }
            this.extendedSQLTraceContext = c;
        }
    }

    // RCA Orphan Reconcilation
    private void reconcileOrphans() {
        OracleConnection conn = null;
        try {
            // Passes false so a failed connection during startup is not retried by waiting for the
            // pool to recover.
            conn = getConnection("RCAReconcileOrphans", false);
            RcaTestHarness.reconcileOrphans(conn, false);
        } catch (SQLException sqlex) {
            s_log.error(sqlex);
        } finally {
            try {
                closeConnection(conn);
            } catch (SQLException sqle) {
                s_log.error(sqle);
            }
        }

    }

    /**
     * create the pool of threads for rca tasks
     */
    public void initThreadPool() {
        if (s_log.isInfoEnabled())
            s_log.info("Creating RCA thread pool: min = " + minRCAThreads + " max = " + maxRCAThreads);
        threadPool = new ThreadPoolManager(minRCAThreads, maxRCAThreads);
    }

    /**
     * hand the delivery for the given queue to a worker thread
     * 
     * @param qname
     */
    public void dispatchTask(String qname) {
        // create worker object

        Delivery dt = notifMgr.getDeliveryObject(qname);
        try {
            // assign the work and start the thread

            Worker wt = (Worker) threadPool.getWorker();
            // The queue is removed only after a worker accepts the delivery; when no worker is
            // available or it is busy, the queue stays in place.
            wt.setWork(dt);
            wt.setThreadName("RCATask-" + qname);
            notifMgr.removeQueue(qname, true);
        } catch (NoAvailabilityException e) {
            s_log.error(
                    "No available worker thread to handle notification. Consider increasing em.rca.max_threads - "
                            + e.getMessage());
        } catch (WorkerBusyException e) {
            s_log.error("Worker thread already handling notification: " + e.getMessage());
        }

    }

    /**
     * dispatch an rca task for the given notification
     */
    public RootCauseAnalysis dispatchTask(ServletContext context, Notification notification) {
        RootCauseAnalysis rca = null;
        String taskId = null;
        // Uses the source guid as the task id and the rule owner when there is no source; the id
        // selects extended SQL tracing for the connection.
        if (notification.getSourceGUID() != null) {
            taskId = notification.getSourceGUID().stringValue();
        } else {
            taskId = notification.getRuleOwner();
        }
        try {
            rca = RootCauseAnalysis.dispatchTask(context, notification, this, getConnection(taskId));
        } catch (SQLException sqle) {
            s_log.error("Unable to obtain connection to dispatch Root Cause Analysis: " + sqle.getMessage());
        }

        return rca;
    }

    /**
     * construct a Delivery object using this manager's connection service
     * 
     * @param sc
     * @param nm
     * @return Delivery
     */
    public Delivery getDelivery(ServletContext sc, NotificationMgr nm) {
        return new Delivery(sc, nm, getConnectionPool(), true);
    }

    /**
     * get reference to the connection service for this task
     * 
     * @return ConnectionService
     */
    private final ConnectionService getConnectionPool() {
        return connSrc;
    }

    /**
     * get access to the task tracker, used to monitor rca task progress
     * 
     * @return RcaTaskTracker
     */
    public RcaTaskTracker getTaskTracker() {
        return taskTracker;
    }

    /**
     * decide whether the given queue is an RCA queue
     * 
     * @param qname
     * @return boolean
     */
    public final boolean isRCAQueue(String qname) {
        // Throws NullPointerException on a null queue name.
        return qname.startsWith(RCA_QUEUE_PREFIX);
    }

    // get and set methods for private members

    protected static int getUpdateDelay() {
        return updateDelay;
    }

    protected static int getCacheSize() {
        return cacheSize;
    }

    protected void setCachedTarget(Target target) {
        setCachedObject(target, target.getGuid(), Target.class.getName());
    }

    protected Target getCachedTarget(String targetGuid) {
        return (Target) getCachedObject(targetGuid, Target.class.getName());
    }

    protected void setCachedRca(RootCauseAnalysis rca) {
        if (rca == null)
            return;
        if (rca.getService() == null) {
            return;
        }
        setCachedObject(rca, rca.getService().getGuid(), RootCauseAnalysis.class.getName());
    }

    protected RootCauseAnalysis getCachedRca(String serviceGuid) {
        return (RootCauseAnalysis) getCachedObject(serviceGuid, RootCauseAnalysis.class.getName());
    }

    protected void setCachedRcaHeader(RootCauseAnalysis rca) {

        if (rca == null)
            return;
        if (rca.getService() == null) {
            return;
        }
        setCachedObject(new RcaHeader(rca), rca.getService().getGuid(), RcaHeader.class.getName());
    }

    protected void setCachedRcaHeader(RcaHeader hdr) {
        if (hdr == null)
            return;
        if (hdr.getTargetGuid() == null) {
            return;
        }
        setCachedObject(hdr, hdr.getTargetGuid(), RcaHeader.class.getName());
    }

    protected RcaHeader getCachedRcaHeader(String serviceGuid) {
        return (RcaHeader) getCachedObject(serviceGuid, RcaHeader.class.getName());
    }

    protected void removeCachedRca(String guid) {
        // Cache keys are the guid followed by the class name, so one guid can hold both a header
        // and a full analysis entry.
        cachedRca.remove(guid + RcaHeader.class.getName());
        cachedRca.remove(guid + RootCauseAnalysis.class.getName());
    }

    private Object getCachedObject(String itemGuid, String itemType) {
        RcaCache cached = (RcaCache) cachedRca.get(itemGuid + itemType);
        if (cached != null) {
            cached.setAccessed();
            return cached.getObject();
        }
        return null;
    }

    private void setCachedObject(Object item, String itemGuid, String itemType) {
        RcaCache cachedItem = new RcaCache(item);

        // Purges before inserting, so the cache can hold cacheSize entries plus the new one.
        checkPurgeCache();

        cachedRca.put(itemGuid + itemType, cachedItem);

    }

    private void checkPurgeCache() {
        if (cachedRca.size() < getCacheSize())
            return;

        // purge a quarter of our cache
        int toRemove = cachedRca.size() / 4;
        int removed = 0;
        int accLim = 0;
        while (removed < toRemove) {
            accLim += 5;
            Enumeration e = cachedRca.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                RcaCache item = (RcaCache) cachedRca.get(key);
                // Every entry at or under the limit goes in the same pass, so a single pass can
                // remove more than a quarter.
                if (item.getAccessed() <= accLim) {
                    // remove item from cache
                    cachedRca.remove(key);
                    removed++;
                }
            }
        }
    }

    protected void clearCache(String targetGuid) {
        if (targetGuid != null) {
            removeCachedRca(targetGuid);
        } else {
            // clear the entire cache
            cachedRca.clear();
        }
    }

    protected EMDClient getEmdClient(String emdUrl) {

        EMDClient client = null;
        // The pool is created lazily, and one client is kept per agent URL for reuse.
        if (emdClientPool == null) {
            client = addEmdClient(emdUrl);
        } else {
            client = (EMDClient) emdClientPool.get(emdUrl);
            if (client == null) {
                client = addEmdClient(emdUrl);
            }
        }
        return client;
    }

    private EMDClient addEmdClient(String emdUrl) {
        if (emdClientPool == null) {
            emdClientPool = new Hashtable();
        }
        EMDClient client = EMDClient.createRemoteEMDClient(emdUrl);
        emdClientPool.put(emdUrl, client);
        return client;
    }

    protected boolean isOmsBased() {
        return omsBased;
    }

    protected int getRepositoryTimezoneDelta(OracleConnection conn) {

        // Computed once and cached; the SQL failure fallback to the OMS offset is cached as well.
        if (repositoryTimezoneDelta != null) {
            return repositoryTimezoneDelta.intValue();
        }

        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;
        try {

            // get the timezone difference between system time and utc time
            String sql = "SELECT EXTRACT(TIMEZONE_HOUR FROM SYSTIMESTAMP)*60 + EXTRACT(TIMEZONE_MINUTE FROM SYSTIMESTAMP) FROM DUAL";
            stmt = (OraclePreparedStatement) conn.prepareStatement(sql);
            cursor = (ResultSet) stmt.executeQuery();

            // only expecting one row
            while (cursor.next()) {
                repositoryTimezoneDelta = new Integer(cursor.getInt(1));
            }

        } catch (SQLException e) {
            s_log.error(e);
            repositoryTimezoneDelta = new Integer(getOmsTimezoneDelta());
        } finally {

            JDBCUtil.close(stmt, cursor);

        }
        // Throws NullPointerException if the query returns no row, since the delta stays null.
        return repositoryTimezoneDelta.intValue();
    }

    protected InteractiveRCA getInteractiveRca(ServletContext ctxt, String serviceGuid) throws SQLException {
        return new InteractiveRCA(this, ctxt, serviceGuid, getConnection("RCAInteractive" + serviceGuid));
    }

    // connection management for RCA
    private OracleConnection getConnection(String taskId) throws SQLException {
        return this.getConnection(taskId, true);
    }

    private OracleConnection getConnection(String taskId, boolean blockOnFail) throws SQLException {
        OracleConnection conn = null;
        try {
            // With blockOnFail false a SQLException leaves conn null, which the null check below
            // turns into a new SQLException.
            conn = (OracleConnection) this.getConnectionPool().getPrivateConnectionWait();
        } catch (SQLException sqlEx) {
            if (blockOnFail) {
                // Since the connection went down and we got an exception try again after
                // blocking waiting for the pool to return to a valid state...
                this.getConnectionPool().blockUntilValid();
                conn = (OracleConnection) this.getConnectionPool().getPrivateConnectionWait();
            }
        } catch (Exception ex) {
            // Other exceptions, including any from the retry, are replaced by this message without
            // their cause.
            throw new SQLException("Could not get a private connection for Root Cause Analysis.");
        }
        if (conn == null) {
            // We have an unlikely case here, so lets not freak-out on NPE...
            throw new SQLException("Could not get a private connection for Root Cause Analysis.");

        }
        if (extendedSQLTraceOn && taskId != null) {
            String ctx = getExtendedSqlTraceContext();
            // An empty context traces every task; otherwise only the task whose id matches the
            // context exactly.
            if ("".equals(ctx) || taskId.equals(ctx)) {
                synchronized (connectionTable) {

                    // The RCA prefix is added after the match, so the context must be the id
                    // without the added prefix.
                    if (!taskId.startsWith("RCA")) {
                        taskId = "RCA" + taskId;
                    }

                    connectionTable.put(conn, taskId);
                }
                ConnectionService.enableSQLTrace(taskId, conn);
            }
        }
        return conn;
    }

    /**
     * Perform an internal reset when the connection is closed, disabling SQL tracing if necessary.
     */
    protected void closeConnection(OracleConnection conn) throws SQLException {
        if (conn == null) {
            return;
        }
        // Only connections recorded for tracing are closed with the 4096 flag; others go through
        // the usual close.
        boolean traced = false;
        if (connectionTable != null) {
            synchronized (connectionTable) {
                traced = connectionTable.remove(conn) != null;
            }
        }
        if (!traced) {
            JDBCUtil.close(conn);
        } else {
            try {
                conn.close(4096);
            } catch (SQLException e) {
                // Just catch it, it's ok. We're trying to put back what
                // we got, it's either in a good state or it's not but it's
                // still going away when we're done here.
                s_log.warn("SQLException caught while resetting connection", e);
            }
        }
    }

    /*
     * manage the OMS time zone offset globally
     */
    protected int getOmsTimezoneDelta() {

        if (omsTimezoneDelta != null) {
            return omsTimezoneDelta.intValue();
        }

        TimeZone tz = TimeZone.getDefault();
        // Uses the current offset, including daylight saving; e.g. an offset of 3600000 ms
        // gives 60 minutes.
        omsTimezoneDelta = new Integer((int) (tz.getOffset(System.currentTimeMillis()) / 60000L));
        return omsTimezoneDelta.intValue();
    }

    protected Date getRepositoryTime(OracleConnection conn) {

        return getRepositoryTime(conn, new Date(), getOmsTimezoneDelta());
    }

    /*
     * getRepositoryTime shifting an absolute time object from absolute time to the repository time
     * note: second parm is expressed in minutes from utc, third likewise
     */
    protected Date getRepositoryTime(OracleConnection conn, Date in, int inDelta) {

        if (in == null)
            return null;

        // Shifts by the difference of the offsets in minutes, e.g. repository 60 and input 0 add
        // 3600000 ms.
        return new Date(in.getTime() + ((getRepositoryTimezoneDelta(conn) - inDelta) * 60000L));
    }

    /**
     * instance of Category for trace messages
     */
    static final Category s_log = Category.getInstance("em.rca");

    // instance member cached information

    private ServletContext ctxt;
    private NotificationMgr notifMgr;
    private Hashtable cachedRca;
    private Hashtable emdClientPool;
    private ConnectionService connSrc;
    private ThreadPoolManager threadPool;
    private RcaTaskTracker taskTracker;
    private Integer repositoryTimezoneDelta;
    private Integer omsTimezoneDelta;
    private boolean omsBased;
    private HashMap connectionTable;
    private String extendedSQLTraceContext;
    private boolean extendedSQLTraceOn;
    private static final String RCA_SYSTEM_EXTENDED_SQL_TRACE = "em.rca.extended_sql_trace";
    private int extendedSQLTraceTime;
    private static final String RCA_SYSTEM_EXTENDED_SQL_TRACE_TIME = "em.rca.extended_sql_trace_time";

    // static instance member cached information
    private static final int DEFAULT_MIN_RCA_THREADS = 3;
    private static final String MIN_RCA_THREADS_PROP = "em.rca.min_threads";
    private static int minRCAThreads = DEFAULT_MIN_RCA_THREADS;

    private static final int DEFAULT_MAX_RCA_THREADS = 20;
    private static final String MAX_RCA_THREADS_PROP = "em.rca.max_threads";
    private static int maxRCAThreads = DEFAULT_MAX_RCA_THREADS;

    private static final int DEFAULT_RCA_PER_MINUTE = 250;
    private static final String RCA_PER_MINUTE_PROP = "em.rca.tasks_per_minute";
    private static int maxRCARate = DEFAULT_RCA_PER_MINUTE;

    private static final Boolean DEFAULT_RCA_ENABLED = Boolean.TRUE;
    private static final String RCA_TRACE_ENABLED_PROP = "em.rca.trace_enabled";
    private static Boolean traceRCA = DEFAULT_RCA_ENABLED;

    // default update delay
    private static final int DEFAULT_RCA_UPDATE_DELAY = 900;
    private static final String RCA_UPDATE_DELAY_PROP = "em.rca.update_delay";

    private static int updateDelay = DEFAULT_RCA_UPDATE_DELAY;

    // default max items in cache
    private static final int DEFAULT_RCA_CACHE_SIZE = 100;
    private static final String RCA_CACHE_SIZE_PROP = "em.rca.cache_size";

    private static int cacheSize = DEFAULT_RCA_CACHE_SIZE;

    // prefix of RCA queue names

    public static final String RCA_QUEUE_PREFIX = "RCA";

    public static final String PERF_RCA_TASKS_DELIVERED = "RCA_TASKS";

}
