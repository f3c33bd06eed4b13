/*
 * Runs as a daemon thread that repeatedly pulls runnable job steps from the repository through a
 * stored procedure and hands each step to a worker from the thread pool for that step's command
 * category. mainTask calls process for the wait, short, long and system categories in turn. Each
 * process call sizes its fetch by the pool's free workers, dispatches the steps, reports any steps
 * no worker took as unscheduled, flushes step statuses queued by addIncompleteStepId, and then
 * commits or rolls back. One repository connection and its cached callable statements are shared
 * by these calls and are dropped together on error or release. A health-monitor registration is
 * pinged at most once a minute, and a stalled or failing loop leads to a restart request.
 */
package oracle.sysman.emdrep.jobs;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emdrep.omsservice.OmsServiceDriverIf;
import oracle.sysman.emdrep.omsservice.OmsServiceIf;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.NoAvailabilityException;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;
import oracle.sysman.util.threadPoolManager.Worker;
import oracle.sysman.util.threadPoolManager.WorkerBusyException;

import org.apache.log4j.Category;

/**
  * The Job Dispatcher is responsible for orchestrating execution of
  * job step commands. It does this by getting a set of steps to be executed
  * from the repository, then assigning each step to a worker.  Once
  * a step has been completed, the Job Dispatcher updates its status
  * in the repository.
  */
public class Dispatcher extends Thread implements TaskCallback, OmsServiceIf
{
  //==============================================================================================================
  //---- Instance constants, variables
  //==============================================================================================================

  //---- Worker pool sizes - defaults when not defined in the configuration

  private static final int SHORT_POOL_SIZE_DEFAULT    = 25;
  private static final int LONG_POOL_SIZE_DEFAULT     = 12;
  private static final int SYSTEM_POOL_SIZE_DEFAULT   = 25;
  private static final int WAIT_POOL_SIZE_DEFAULT     = 25;
  /**
   * Passed as the third argument of every ThreadPoolManager; the servlet constructor bounds a
   * configured value to the range 50 to 100.
   */
  private static final int THREAD_POOL_POLICY_DEFAULT = 50;
  /**
   * Replaces the policy default above when the servlet context reports embedded DB console mode.
   */
  private static final int THREAD_POOL_POLICY_DEFAULT_DBCONSOLE = 90;

  /**
   * These codes are bound as the command-type argument of get_scheduled_steps, so the repository
   * returns only steps of that category; mainTask pairs each code with its own pool.
   */
  protected static final int SHORT_RUNNING_COMMAND   = 0;
  protected static final int LONG_RUNNING_COMMAND    = 1;
  protected static final int SYSTEM_COMMAND          = 2;
  protected static final int WAIT_COMMAND            = 3;

  private ConnectionService m_connSrc        = null;
  private ServletContext    m_ctxt           = null;

  private int               m_shortPoolSize  = SHORT_POOL_SIZE_DEFAULT;
  private int               m_longPoolSize   = LONG_POOL_SIZE_DEFAULT;
  private int               m_systemPoolSize = SYSTEM_POOL_SIZE_DEFAULT;
  private int               m_waitPoolSize   = WAIT_POOL_SIZE_DEFAULT;
  private int               m_threadPoolPolicy = THREAD_POOL_POLICY_DEFAULT;

  /**
   * Stays Integer.MIN_VALUE when loadAgentOutputLimit finds no parameter row or its query fails.
   */
  int m_agentOutputLimit = Integer.MIN_VALUE;

  private static final String PARAM_OUTPUT_SIZE_LIMIT = "mgmt_job_output_size_limit";
  /**
   * Only the first row's value is read, as an int.
   */
  private static final String LOAD_OUTPUT_LIMIT_SQL =
    "SELECT parameter_value FROM mgmt_parameters WHERE parameter_name='" +
    PARAM_OUTPUT_SIZE_LIMIT + "'";



  //---- Property names

  public static final String SHORT_POOL_PROP_NAME      = "em.jobs.shortPoolSize";
  public static final String LONG_POOL_PROP_NAME       = "em.jobs.longPoolSize";
  public static final String SYSTEM_POOL_PROP_NAME     = "em.jobs.systemPoolSize";
  public static final String WAIT_POOL_PROP_NAME       = "em.jobs.waitPoolSize";
  public static final String JOB_THREAD_POOL_POLICY    = "em.jobs.Policy";
  public static final String MAX_FETCH_COUNT_PROP_NAME = "em.jobs.maxFetchCount";
  public static final String SYSTEM_MAINTENANCE_PROP_NAME = "em.jobs.systemMaintenance";

  public static final String JOB_SYSTEM_EXTENDED_SQL_TRACE="em.jobs.extendedSQLTraceON";
  public static final String JOB_SYSTEM_EXTENDED_SQL_TRACE_TIME="em.jobs.extendedSQLTraceTime";

  /**
   * Static and set by the servlet constructor, so it applies to every dispatcher in the JVM; run
   * checks it before each mainTask.
   */
  public static boolean s_extendedSQLTraceON = false;
  /**
   * Length in seconds of a trace window; extendedSQLTrace acts only once more than this many
   * seconds have passed since tracing was last enabled.
   */
  public static long    s_extendedSQLTraceTime = 60;
  /**
   * Millisecond timestamp of the last trace enable; starting at 0 makes the first elapsed-time
   * check pass at once.
   */
  private long m_extendedSQLTraceStartTime   = 0;
  private boolean m_extendedSQLTraceON =  false;

  public static final String JOB_STEP_COUNT = "jobStepCount";
  public static final String JOB_NAME       = "JOB_DISPATCHER";


  public static final String JOB_RECORDS    = "Steps";
  /**
   * preTask sleeps for an hour when this query returns the value HANG.
   */
  public static final String getDebugHang   = "SELECT value FROM mgmt_oms_parameters "
    +"WHERE name='HANG_DISPATCHER'";
  /**
   * Set by getDispatcherId and bound as the sixth argument of the performance-log call.
   */
  public String m_hosturl =null;
  //---- Worker pools

  /** Work pool for long running commands */
  private ThreadPoolManager m_longPool = null;

  /** Work pool for short running commands */
  private ThreadPoolManager m_shortPool = null;

  /** Work pool for system commands (e.g. delete target) */
  private ThreadPoolManager m_systemPool = null;

  /** Work pool for indeterminate commands (wait, sysdate) */
  private ThreadPoolManager m_waitPool = null;

  //---- Variables

  //---- Default interval between steps() calls, measured in seconds.

  private static final int  JOB_DISPATCHER_SLEEP_INTERVAL_DEFAULT    = 5;
  private static final int  JOB_DISPATCHER_SLEEP_INTERVAL_DBCONSOLE  = 10;

  /**
   * Keyed by the step id as a String, each value an Object[4] of Integer status, Integer error
   * code, Boolean async and String URL; a repeated step id replaces the earlier entry, so only the
   * latest status per step is flushed. Access goes through the map's own monitor.
   */
  HashMap m_incompleteStepIds = new HashMap();
  /**
   * Set to true when done with processing; ends the main loop.
   */
  private boolean     m_done            = false;

  //---- ID assigned to this Job Dispatcher

  private long        m_dispatcherId    = 0;

  /**
   * The maximum number of steps to fetch from the database
   */
  private int m_maxFetchCount = -1;

  /**
   * Read from the system maintenance property by the servlet constructor and false for the testing
   * constructor.
   */
  private boolean m_systemMaintenance = false;
  boolean inSystemMaintenance()
  {
    return m_systemMaintenance;
  }

  /**
   * Queues a step status for the dispatcher thread to write in bulk during its next process call,
   * instead of writing it to the repository here. The map lock makes this callable while a flush
   * is running, though it waits until that flush ends.
   */
  void addIncompleteStepId(int stepId, int status, int errorCode,
                           boolean async, String emdUrl)
  {
    synchronized (m_incompleteStepIds)
    {
      m_incompleteStepIds.put(Integer.toString(stepId),
                              new Object[] { new Integer(status),
                                             new Integer(errorCode),
                                             new Boolean(async),
                                             emdUrl });
    }
  }

  /**
   * Turns the queued entries into parallel arrays and writes them in one updateBulkStepStatus
   * call. For example, an entry "7" -> {2, 0, true, url} becomes stepIds[0]=7, statuses[0]=2,
   * errorCodes[0]=0, async[0]=1. The map is cleared only after the bulk update returns, so a
   * SQLException leaves the entries queued for the next attempt. No commit happens here; process
   * commits in its finally block.
   */
  private void handleIncompleteStepIds(Connection conn)
    throws SQLException
  {
    synchronized (m_incompleteStepIds)
    {
      Set entries = m_incompleteStepIds.entrySet();
      Iterator i = entries.iterator();
      // The size is read under the same lock as the iteration, so the arrays match the entries
      // exactly; map order is unspecified, but each index stays consistent across the five arrays.
      int sz = m_incompleteStepIds.size();
      int stepIds[] = new int[sz];
      int statuses[] = new int[sz];
      int errorCodes[] = new int[sz];
      int async[] = new int[sz];
      String emdUrls[] = new String[sz];
      int idx = 0;
      while (i.hasNext())
      {
        Map.Entry e = (Map.Entry)i.next();
        stepIds[idx] = new Integer((String)e.getKey()).intValue();
        Object v[] = (Object[])e.getValue();
        statuses[idx] = ((Integer)v[0]).intValue();
        errorCodes[idx] = ((Integer)v[1]).intValue();
        async[idx] = ((Boolean)v[2]).booleanValue() ? 1 : 0;
        emdUrls[idx] = (String)v[3];
        ++idx;
      }
      JobEngine.instance().updateBulkStepStatus(conn, stepIds,
                                                statuses, errorCodes, async, emdUrls);
      m_incompleteStepIds.clear();
    }
  }

  /**
   * The single repository connection used by the dispatcher thread; null means the next
   * getConnection must acquire a new one.
   */
  private Connection   m_conn           = null;
  /**
   * Reused across process calls and cleared before each dispatch loop.
   */
  private ArrayList m_stepsNotDispatched = new ArrayList();
  /**
   * Ensures that the full stack trace of a fatal repository error is logged only once for this
   * dispatcher object.
   */
  private boolean   m_printedFatalError = false;

  //---- Logger

  static final Category s_log  = Category.getInstance("em.jobs");

  /**
   * Static, so one registration is shared; run deregisters it and sets it to null on exit, letting
   * preTask register again after a restart.
   */
  private static TaskRegistration m_taskRegistry = null;
  /**
   * Passed as the timeout to HealthMonitor.registerTask.
   */
  private static int m_jobDispatcherTimeout      = 300;
  private static String m_debugHang              = null;
  private int m_sleepInterval                    = JOB_DISPATCHER_SLEEP_INTERVAL_DEFAULT;
  /**
   * When set, connections come from this driver and are handed back to it rather than being opened
   * from m_connSrc and closed directly.
   */
  private OmsServiceDriverIf m_serviceDriver     = null;
  /**
   * Counts consecutive SQL failures that occur while verifyRepository reports a problem; preTask
   * and each successful mainTask reset it, and reaching 5 calls die.
   */
  private int m_fatalErrorCount                  = 0;
  /**
   * The next three fields accumulate cycles, elapsed milliseconds and steps across busy mainTask
   * cycles until five have been gathered for logPerformance.
   */
  private int m_logPerfInfoCount                 = 0;
  private long m_logPerfInfoTime                 = 0;
  private int m_logPerfIntoSteps                 = 0;
  /**
   * Time of the last health-monitor ping, compared against a 60-second gap before pinging again.
   */
  private long m_pingTime                        = System.currentTimeMillis();
  /**
   * Total steps fetched in the latest mainTask; run skips its sleep while this is positive.
   */
  private int  m_numStepsProcessed               = 0;
  //==============================================================================================================
  //---- Private methods
  //==============================================================================================================

  /**
  * common functionality to perform in the constructor or in the init method
  *
  */
  private void init(ConnectionService connSrc,
                    int shortPoolSize,
                    int longPoolSize,
                    int systemPoolSize,
                    int waitPoolSize,
                    int maxFetchCount,
                    boolean systemMaintenance,
                    int threadPoolPolicy)
                    throws SQLException
  {
    // ======================================================
    // Setup thread and store off the connection server
    // ======================================================
    this.setName("Job Dispatcher Thread");
    // As a daemon thread it does not keep the JVM alive by itself, which is why main loops forever
    // after starting it.
    this.setDaemon(true);
    this.setPriority(Thread.MAX_PRIORITY);
    m_connSrc        = connSrc;
    m_shortPoolSize  = shortPoolSize;
    m_longPoolSize   = longPoolSize;
    m_systemPoolSize = systemPoolSize;
    m_waitPoolSize   = waitPoolSize;
    m_maxFetchCount  = maxFetchCount;
    m_systemMaintenance = systemMaintenance;
    m_threadPoolPolicy = threadPoolPolicy;

    if (s_log.isInfoEnabled())
    {
      s_log.info("Short pool size: " + m_shortPoolSize);
      s_log.info("Long pool size: " + m_longPoolSize);
      s_log.info("System pool size: " + m_systemPoolSize);
      s_log.info("Wait pool size: " + m_waitPoolSize);
      s_log.info("Max fetch count: " + m_maxFetchCount);
      s_log.info("System maintenance:" + m_systemMaintenance);
    }
    // ======================================================
    // Create thread pools.
    // ======================================================
    m_longPool   = new ThreadPoolManager(0, m_longPoolSize,  m_threadPoolPolicy);
    m_shortPool  = new ThreadPoolManager(0, m_shortPoolSize, m_threadPoolPolicy);
    m_systemPool = new ThreadPoolManager(0, m_systemPoolSize, m_threadPoolPolicy);
    m_waitPool   = new ThreadPoolManager(0, m_waitPoolSize, m_threadPoolPolicy);
  }

  //==============================================================================================================
  //---- CONSTRUCTOR
  //==============================================================================================================

  /**
   * The constructor that's called by the servlet.
   */
  public Dispatcher(ServletContext ctxt,
                    ConnectionService connSrc)
                    throws SQLException
  {
    //===============================================================
    // The servlet constructor.
    //===============================================================

    m_ctxt = ctxt;

    // A lower bound of 1 for the pool sizes and the sleep interval; the next two values bound the
    // thread pool policy to the range 50 to 100.
    Integer min= new Integer(1);
    Integer thread_pool_max = new Integer(100);
    Integer thread_pool_min = new Integer(50);

    // ======================================================
    // Get the properties of interest using the ConfigManager
    // ======================================================
    ConfigManager mgr               = ConfigManager.getInstance(ctxt);
    int           shortPoolSize     = mgr.getIntProperty(SHORT_POOL_PROP_NAME,
                                                           SHORT_POOL_SIZE_DEFAULT,min,null);
    int           longPoolSize      = mgr.getIntProperty(LONG_POOL_PROP_NAME,
                                                           LONG_POOL_SIZE_DEFAULT,min,null);
    int           systemPoolSize    = mgr.getIntProperty(SYSTEM_POOL_PROP_NAME,
                                                           SYSTEM_POOL_SIZE_DEFAULT,min,null);
    int           waitPoolSize      = mgr.getIntProperty(WAIT_POOL_PROP_NAME,
                                                           WAIT_POOL_SIZE_DEFAULT,min,null);
    // A default of -1 leaves the per-pool fetch size uncapped in getAvailableWorkerCount.
    int           maxFetchCount     = mgr.getIntProperty(MAX_FETCH_COUNT_PROP_NAME,
                                                           -1);

    int           threadPoolPolicy  = -1;

    // In embedded DB console mode, both the policy default and the sleep default change; the sleep
    // value can still be overridden by the property read below.
    if(EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
    {
      threadPoolPolicy  = mgr.getIntProperty(JOB_THREAD_POOL_POLICY,
                                                           THREAD_POOL_POLICY_DEFAULT_DBCONSOLE
                                                           ,thread_pool_min,thread_pool_max);
      m_sleepInterval = JOB_DISPATCHER_SLEEP_INTERVAL_DBCONSOLE;
    }
    else
    {
      threadPoolPolicy  = mgr.getIntProperty(JOB_THREAD_POOL_POLICY,
                                                           THREAD_POOL_POLICY_DEFAULT
                                                           ,thread_pool_min,thread_pool_max);
    }

    // The default is whichever interval was chosen above, 5 or 10 seconds, with a minimum of 1.
    m_sleepInterval = mgr.getIntProperty("em.jobs.sleepInterval",
                                             m_sleepInterval, min, null);

    Boolean       systemMaintenance = mgr.getBooleanProperty
      (SYSTEM_MAINTENANCE_PROP_NAME, Boolean.FALSE);

    s_extendedSQLTraceON  = mgr.getBooleanProperty
      (JOB_SYSTEM_EXTENDED_SQL_TRACE, Boolean.FALSE);

    // Seconds; copied into a static, so the last constructed dispatcher's value applies to all.
    s_extendedSQLTraceTime = mgr.getIntProperty
      (JOB_SYSTEM_EXTENDED_SQL_TRACE_TIME, 60);

    //===============================================================
    //  Initialize
    //===============================================================

    init(connSrc, shortPoolSize, longPoolSize, systemPoolSize, waitPoolSize, maxFetchCount,
         systemMaintenance, threadPoolPolicy);
  }

  /**
   *  Testing constructor that does not use servlet context
   */
  public Dispatcher(ConnectionService connSrc,
                    int               shortPoolSize,
                    int               longPoolSize,
                    int               systemPoolSize,
                    int               waitPoolSize)
                    throws SQLException
  {
    //===============================================================
    //  Initialize
    //===============================================================

    init(connSrc, shortPoolSize, longPoolSize, systemPoolSize, waitPoolSize, -1, false, m_threadPoolPolicy);
  }

  /**
   * Toggles session tracing in timed windows. With a 60-second window, the first true call enables
   * tracing at once because the start time is 0; false calls within the next 60 seconds do
   * nothing; the first false call after 60 seconds resets the connection, and the next loop's true
   * call re-enables tracing on the fresh connection, since the stored start time is still old.
   */
  private void extendedSQLTrace(boolean on) throws SQLException
  {
    long timeDiff = (System.currentTimeMillis() - m_extendedSQLTraceStartTime)/1000;

    if(s_extendedSQLTraceTime < timeDiff)
    {
      if(on )
      {
        // The hash of the current time may be negative, so '-' is replaced to keep the trace
        // identifier to letters, digits and underscores.
        String name = "JD" + Integer.toString((Long.toString(System.currentTimeMillis())).hashCode()).replace('-','_');
        ConnectionService.enableSQLTrace(name,m_conn);
        m_extendedSQLTraceStartTime = System.currentTimeMillis();
        m_extendedSQLTraceON = true;
      }
      else
      {
        // Ends the traced session by hard-closing the connection and opening a new one; when a
        // service driver is set, closeConnection hands the connection back to the driver instead.
        closeConnection(true);
        getConnection();
        m_extendedSQLTraceON = false;
      }
    }
  }

  private void closeConnection()
  {
    closeConnection(false);
  }

  /**
   * Statements are closed before the connection they belong to. The hardReset path is used only
   * when there is no service driver, and m_conn is set to null on every path so the next
   * getConnection acquires again.
   */
  private void closeConnection(boolean hardReset)
  {
    closeStatements();

    if (m_serviceDriver != null)
      m_serviceDriver.releaseConnection(this);
    else if (hardReset)
    {
      try
      {
        ((OracleConnection)m_conn).close(4096);
      }
      catch (SQLException e)
      {
        // A failed hard close is only logged; m_conn is still cleared below.
        s_log.warn("SQLException caught while resetting connection", e);
      }
    }
    else
        JDBCUtil.close(m_conn);

    m_conn = null;
  }

  /**
   * Closes and forgets each cached callable statement so that process, logPerformance and
   * updateUnscheduledSteps prepare them again on the new connection.
   */
  private void closeStatements()
  {
    if (m_stepsStatement != null)
    {
      JDBCUtil.close(m_stepsStatement);
      m_stepsStatement = null;
    }

    if (m_logPerfStatement != null)
    {
      JDBCUtil.close(m_logPerfStatement);
      m_logPerfStatement = null;
    }

    if (m_updateUnscheduledStepsStatement != null)
    {
      JDBCUtil.close(m_updateUnscheduledStepsStatement);
      m_updateUnscheduledStepsStatement = null;
    }
  }

  /**
   * Called when the connection is taken away from this dispatcher: it drops the cached statements
   * and the reference without closing the connection itself.
   */
  public void connectionReleased()
  {
    closeStatements();
    m_conn = null;
  }

  private static void enableTracing(Connection conn) throws SQLException
  {
    // Runs an ALTER SESSION through an anonymous PL/SQL block on the given connection.
    String SET_SESSION_TRACING =
      "begin  execute immediate "
        +"  'alter session set events ''10046 trace name context forever, level 8''';"
        +"end;";
    OracleCallableStatement cs =
      (OracleCallableStatement) JobEngine.createCallableStatement(conn,
                                                            SET_SESSION_TRACING);
    cs.execute();
  }

  /**
   * Double-checked under this object's lock so that concurrent callers acquire at most one
   * connection. A driver-supplied connection is used as it comes; a system connection gets
   * autocommit off and end-to-end metrics that set only the second slot to JobDispatcher, leaving
   * the others unchanged.
   */
  private void getConnection()
    throws SQLException
  {
    if (m_conn == null)
    {
      synchronized (this)
      {
        if (m_conn == null)
        {
          if (m_serviceDriver != null)
            m_conn = m_serviceDriver.getConnection();
          else
          {
              m_conn = m_connSrc.getSystemConnection();
              m_conn.setAutoCommit(false);

              // ======================================================
              // Establish E2E attributes
              // ======================================================
              String e2eMetrics[] =
                {EMConnection.E2E_METRIC_NOCHANGE,"JobDispatcher",
                 EMConnection.E2E_METRIC_NOCHANGE,EMConnection.E2E_METRIC_NOCHANGE};
              ((EMConnection)m_conn).setE2EMetrics(e2eMetrics);
          }
        }
      }
    }
  }

  /**
   * Gets the Job Dispatcher id from the OMS heartbeat recorder service.
   */
  private void getDispatcherId()
    throws SQLException
  {
    // The connection is made first so that the debug-hang query can run before the id is looked
    // up.
    getConnection();

    if (s_log.isInfoEnabled())
      s_log.info("Dispatcher: got initial connection");

    m_hosturl = Console.getOmsName(m_ctxt);

      PreparedStatement pstmt =  null;
      ResultSet result        =  null;
      try
      {
        if (s_log.isInfoEnabled())
          s_log.info("debughang query="+getDebugHang);
        // Any failure of the debug-hang query is logged and swallowed, so obtaining the id still
        // proceeds.
        pstmt   = m_conn.prepareStatement(getDebugHang);
        result  = pstmt.executeQuery ();
        // If several rows match, the last value read wins.
        while(result != null && result.next())
        {
          m_debugHang = result.getString(1);
          if (s_log.isInfoEnabled())
            s_log.info("Found debug string " + m_debugHang);
        }
        if (m_debugHang == null)
        {
          if (s_log.isInfoEnabled())
            s_log.info("Found no debug string " + getDebugHang);
        }
      }
      catch (Exception e)
      {
        s_log.error(e.getMessage(), e);
      }
      finally
      {
        JDBCUtil.close(pstmt, result);
      }

    // ======================================================
    // Obtain an EM id from the service
    // ======================================================
    OMSHeartbeatRecorder recorder = (OMSHeartbeatRecorder)
      ServiceUtil.getService(m_ctxt, OMSHeartbeatRecorder.class.getName());
    // This id is bound as the last argument of get_scheduled_steps on every fetch.
    m_dispatcherId = recorder.getOMSId();
  }

  /**
   * Does not stop this thread directly; it asks the health monitor for a restart, passing the
   * message along.
   */
  void die(String errMsg)
  {
    //===============================================================
    // Kill the dispatcher. The health monitor is  expected to
    // bring it back to life.
    //===============================================================

    s_log.error("Dispatcher: causing a restart");

    HealthMonitor.restart("Job Dispatcher", errMsg);
  }

  //==============================================================================================================
  //---- Public interface
  //==============================================================================================================

  /**
   * Private method used to obtain a name for a step
   */
  private static String getName(JobStep step)
  {
    // Used as the worker thread's name prefix, for example "JobWorker 42:" followed by the
    // worker's previous name.
    return "JobWorker " + step.stepId;
  }

  /**
   * Returns the number of available workers for a pool.
   * @param manager the thread pool manager for a pool
   * @return the number of available workers
   */
  private int getAvailableWorkerCount(ThreadPoolManager manager)
  {
    // How the count is derived: with no workers yet, the whole maximum is free. Below the maximum,
    // free equals the maximum minus the busy workers, so max 25, total 10 and idle 4 gives 25 -
    // (10 - 4) = 19. At or above the maximum, only idle workers count. A positive m_maxFetchCount
    // then caps the result, so 19 with a cap of 10 gives 10.
    int maxThreads = manager.getMaxCount();
    int totalWorkers = manager.getTotalWorkerCount();
    int availCount = 0;

    if (totalWorkers == 0)
    {
      // First time
      availCount = maxThreads;
    }
    else 
    {
      if (totalWorkers < maxThreads)
      {
        /*
         * Calculate number available based on total minus active
         */ 
        availCount = maxThreads - 
          (totalWorkers - manager.getAvailableWorkerCount());
      }
      else
      {
        /*
         * This is really the exception to the rule. It has to do with
         * the grow/trim algorithm.
         */ 
        availCount = manager.getAvailableWorkerCount();
      }
    }

    /*
     * Cap the available count per manager if a fetch count is 
     * specified.
     */
    if (m_maxFetchCount > 0)
    {
      if (availCount > m_maxFetchCount)
        availCount = m_maxFetchCount;
    }

    return availCount;
  }

  /**
   * A static method that provides a debugging name output for a command type.
   * @param commandType A constant defining the type of command to be executed.
   * @return The name of the command.
   */
  static String getCommandTypeStr(int commandType)
  {
    // Unknown codes map to "unknown" rather than throwing.
    if (commandType == SHORT_RUNNING_COMMAND)
    {
      return "Short-Running";
    }
    else if (commandType == LONG_RUNNING_COMMAND)
    {
      return "Long-Running";
    }
    else if (commandType == SYSTEM_COMMAND)
    {
      return "System";
    }
    else if (commandType == WAIT_COMMAND)
    {
      return "Wait";
    }

    return "unknown";
  }

  /**
   * General process method used to drive dispatching operations.
   * It fetches steps of the given type, hands each one to a worker,
   * and returns the number of steps fetched.
   */
  public int process(int commandType, ThreadPoolManager threadPool)
    throws SQLException
  {
    //=================================================================
    // process the steps by the specified type.
    //=================================================================
    boolean done = false;

    try
    {
      // Autocommit is turned off here as well, so driver-supplied connections also work in
      // explicit transactions.
      getConnection();
      m_conn.setAutoCommit(false);
      // The fetch asks for at most as many steps as the pool can take now; zero free workers
      // returns an empty array without querying.
      JobStep steps[] = getSteps(m_conn, commandType,
                                 getAvailableWorkerCount(threadPool));

      // Even with no steps, queued step statuses are flushed: the fetch transaction is committed
      // first, the bulk update then runs, and the finally block commits it.
      if (steps.length == 0)
      {
        if (m_incompleteStepIds.size() > 0)
        {
          m_conn.commit();
          handleIncompleteStepIds(m_conn);
        }
        done = true;
        return 0;
      }

      m_stepsNotDispatched.clear();
      pingHealthMonitor();
      // Each fetched step gets its own JobWorker, given the servlet context, the connection
      // service, the step and this dispatcher.
      for (int i = 0; i < steps.length; ++i)
      {
        Worker w = null;
        boolean dispatched = false;

        try
        {
          w = threadPool.getAvailableWorker();
          w.setThreadName(getName(steps[i]) + ":" + w.getThreadName());
          w.setWork(new JobWorker(m_ctxt, m_connSrc, steps[i], this));
          dispatched = true;
        }
        catch (WorkerBusyException e)
        {
          if (s_log.isInfoEnabled())
            s_log.info("Worker thread busy:", e);
        }
        catch (NoAvailabilityException e)
        {
          if (s_log.isInfoEnabled())
            s_log.info("no thread available for step " + steps[i].stepId, e);
        }
        finally
        {
          // Steps refused because of busy or unavailable workers are collected here; an unchecked
          // exception would also pass through this block, but it then leaves process with done
          // false and the transaction is rolled back.
          if (!dispatched)
            m_stepsNotDispatched.add(steps[i]);
        }
      }
      pingHealthMonitor();
      if (!m_stepsNotDispatched.isEmpty())
      {
        // Reports fetched-but-undispatched step ids in the same transaction, which the finally
        // block commits.
        updateUnscheduledSteps(m_conn, m_stepsNotDispatched);
        pingHealthMonitor();
      }
      // Statuses queued during dispatch are written after committing the fetch and
      // unscheduled-step updates.
      if (m_incompleteStepIds.size() > 0)
      {
        m_conn.commit();
        done = false;
        handleIncompleteStepIds(m_conn);
        pingHealthMonitor();
      }
      // Ping the health monitor at most once a minute
      long thisTime = System.currentTimeMillis();
      if ((m_taskRegistry != null) &&
          (thisTime - m_pingTime > 60 * 1000))
      {
        m_taskRegistry.ping();
        m_pingTime = System.currentTimeMillis();
      }
      done = true;
      return steps.length;
    }
    finally
    {
      // Any exception before done becomes true, from the fetch, the unscheduled update or the bulk
      // status update, rolls back the uncommitted work before the exception propagates.
      if (done)
        m_conn.commit();
      else
        JDBCUtil.forceTransactionRollback(m_conn);
    }
  }
  //==============================================================================================================
  //---- Dispatcher threads main entry point
  //==============================================================================================================
  public void run()
  {
    //=================================================================
    // The main entry point.  This method may be like the
    // servlet init method in that this get invoked upon
    // a restart or when the thread is first started.
    //=================================================================

    // ======================================================
    // Entry diagnostic message
    // ======================================================

    preTask();

    try
    {
      // Each pass optionally opens a trace window, runs one mainTask, and optionally closes the
      // window.
      while (!m_done)
      {
          if(s_extendedSQLTraceON)
            extendedSQLTrace(true);

          mainTask();

          if (m_extendedSQLTraceON)
            extendedSQLTrace(false);
        // The sleep is skipped while steps were found, so a backlog is drained without pauses; an
        // interrupt only cuts the sleep short.
        try
        {
          // Don't sleep if we're processing at top speed
          if (m_numStepsProcessed <= 0)
            sleep(m_sleepInterval*1000);
        }
        catch (Exception e) {}
      }
    }
    catch (OutOfMemoryError e)
    {
      // run out of memory. restart without prompt
      HealthMonitor.restartOnOutOfMemory("Job Dispatcher");
    }
    catch (Throwable e)
    {
      // Any other Throwable that escapes the loop is logged and turned into a restart request
      // through die.
      s_log.error(e, e);

      die(e.getMessage());
    }
    // The shared registration is removed so the health monitor stops expecting pings from this
    // exiting thread.
    if (m_taskRegistry != null)
    {
      HealthMonitor.deregisterTask(m_taskRegistry);
      m_taskRegistry = null;
    }
    if (s_log.isInfoEnabled())
    {
      s_log.info("Job Dispatcher: exiting");
    }

  }

  /**
   *  Used by healthMonitor ping thread to notify EM of hang.
   */
  public int pingPastDue()
  {
    // Health-monitor callback invoked when pings stop arriving in time; it logs the dispatcher id
    // and requests a restart.
    if (s_log.isInfoEnabled())
    {
      s_log.info("Entry - aborting eml.  Job Dispatcher id="
        + m_dispatcherId);
    }

    String errMsg = "Job Dispatcher timed out.  Job Dispatcher id="
      + m_dispatcherId;

    HealthMonitor.restart("Job Dispatcher", errMsg);

    return 0;
  }

  /**
   * Prepared on first use, then reused until closeStatements drops it.
   */
  private CallableStatement m_logPerfStatement = null;

  public void logPerformance(int numStepsProcessed, long runTime)
  {
    // Binds name, summed run time in milliseconds, flag "Y", record label, step count as a string
    // and host URL, and commits in its own transaction. A SQLException is logged and rolled back
    // but not rethrown, so a logging failure does not stop dispatching.
    ResultSet result1 = null;
    boolean done = false;
    s_log.debug("numStepsProcessed="+numStepsProcessed);
    try
    {
      getConnection();
      if (m_logPerfStatement != null)
      {
        m_logPerfStatement.clearParameters();
      }
      else
      {
        m_logPerfStatement =
          m_conn.prepareCall("{call MGMT_LOG.LOG_PERFORMANCE(?,?,NULL,?,?,?,NULL,NULL,NULL,?)}");
      }

      m_logPerfStatement.clearParameters();

      m_logPerfStatement.setString(1, JOB_NAME);
      m_logPerfStatement.setLong(2,runTime);
      m_logPerfStatement.setString(3, "Y");
      m_logPerfStatement.setString(4, JOB_RECORDS);
      m_logPerfStatement.setString(5, (long) numStepsProcessed +"");
      m_logPerfStatement.setString(6, m_hosturl);
      m_logPerfStatement.executeUpdate();
      m_conn.commit();
      done = true;
    }
    catch (SQLException e)
    {
      s_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!done)
        JDBCUtil.forceTransactionRollback(m_conn);
      JDBCUtil.close(result1);
    }
  }

  private OracleCallableStatement m_updateUnscheduledStepsStatement = null;

  /**
   * Binds the calling thread's name for the logging context, then the step ids as a
   * SMP_EMD_INTEGER_ARRAY of BigDecimal; steps 12 and 15 become [12, 15]. It does not commit,
   * leaving that to process.
   */
  private void updateUnscheduledSteps(Connection conn,
                                      ArrayList steps)
    throws SQLException
  {
    String sql =
      "BEGIN "
        +"EMDW_LOG.set_context(MGMT_JOB_ENGINE.MODULE_NAME, ?); "
        +"MGMT_JOB_ENGINE.update_unscheduled_steps(?); "
        +"EMDW_LOG.set_context; "
        +"END;";

    try
    {
      if (m_updateUnscheduledStepsStatement != null)
        m_updateUnscheduledStepsStatement.clearParameters();
      else
        m_updateUnscheduledStepsStatement =
          (OracleCallableStatement)conn.prepareCall(sql);

      int bindIndex = 0;

      BigDecimal stepIds[] = new BigDecimal[steps.size()];

      for (int i = 0; i < stepIds.length; ++i)
      {
        JobStep step = (JobStep)steps.get(i);

        if (s_log.isInfoEnabled())
        {
          s_log.info("update_unscheduled_steps: adding step " + step.stepId);
        }

        stepIds[i] = new BigDecimal(step.stepId);
      }

      // SET CONTEXT
      m_updateUnscheduledStepsStatement.setString(++bindIndex, Thread.currentThread().getName());

      JDBCUtil.setArray(conn, m_updateUnscheduledStepsStatement, ++bindIndex,
                        "SMP_EMD_INTEGER_ARRAY", stepIds);

      m_updateUnscheduledStepsStatement.execute();
    }
    finally
    {
    }
  }

  //==============================================================================================================
  //---- Private Methods
  //==============================================================================================================

  // queries the repository to find out the steps that can be started
  static String s_jobStepSQL =
    "BEGIN"
    +" EMDW_LOG.set_context(MGMT_JOB_ENGINE.MODULE_NAME, ?);"
    +" MGMT_JOB_ENGINE.get_scheduled_steps(?, ?, ?, ?);"
    +" EMDW_LOG.set_context;"
    +" END;";

 /**
  * Prepared on first use and kept across fetches; closeStatements clears it so it is rebuilt on
  * the next connection.
  */
 private OracleCallableStatement m_stepsStatement = null;

 private JobStep[] getSteps(Connection conn, int commandType, int numSteps)
    throws SQLException
  {
    //=================================================================
    // Fetch steps from the database
    //=================================================================

    if (numSteps <= 0)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.debug("Dispatcher: all threads busy: returning");
      }

      return new JobStep[0];
    }


    try
    {
      if (m_stepsStatement != null)
        m_stepsStatement.clearParameters();
      else
        m_stepsStatement = (OracleCallableStatement)conn.prepareCall(s_jobStepSQL);

      int bindIndex = 0;

      // SET CONTEXT
      m_stepsStatement.setString(++bindIndex, Thread.currentThread().getName());
      m_stepsStatement.setInt(++bindIndex, numSteps);
      m_stepsStatement.setInt(++bindIndex, commandType);
      m_stepsStatement.registerOutParameter(++bindIndex, Types.ARRAY, "MGMT_JOB_STEP_LIST");
      m_stepsStatement.setLong(++bindIndex, m_dispatcherId);

      m_stepsStatement.execute();

      // Reads the result from out parameter 4, which matches the registration above.
      ARRAY array = m_stepsStatement.getARRAY(4);
      Object stepArray[] = (Object[])array.getArray();


      JobStep steps[] = new JobStep[stepArray.length];

      for (int i = 0; i < stepArray.length; ++i)
      {
        // loop through the list of results pulling out the bind variables and creating a
        //  a JobStep object
        STRUCT struct = (STRUCT)stepArray[i];
        JobStep step = extractStep(struct);

        steps[i] = step;
      }

      // Produces a log line such as "Dispatcher: Got 3 step(s): 4,9,11".
      if ((steps.length > 0) && s_log.isInfoEnabled())
      {
        String s = "Dispatcher: Got " + steps.length + " step(s): ";

        s += Integer.toString(steps[0].stepId);

        for (int i = 1; i < steps.length; ++i)
          s += "," + Integer.toString(steps[i].stepId);

        s_log.info(s);
      }

      return steps;
    }
    finally
    {
    }
  }

  private JobStep extractStep(STRUCT stepStruct)
    throws SQLException
  {
    // Attributes are read strictly by position, so their order must match the repository object
    // type. Flag values of 1 become true and anything else false. A null job parameter list gives
    // a null jobParams, whereas a null step parameter list gives an empty map.
    Object fields[] = stepStruct.getAttributes();
    int idx = 0;
    byte[] jobId = (byte[])fields[idx++];
    byte[] executionId = (byte[])fields[idx++];
    String stepName = (String)fields[idx++];
    int stepType = ((java.math.BigDecimal)fields[idx++]).intValue();
    int firstStep = ((java.math.BigDecimal)fields[idx++]).intValue();
    String commandName = (String)fields[idx++];
    BigDecimal b = (BigDecimal)fields[idx++];
    int commandType = b.intValue();
    String commandClassName = (String)fields[idx++];
    b = (BigDecimal)fields[idx++];
    int stepId = b.intValue();
    String iterateParam = (String)fields[idx++];
    int iterateParamIndex = ((BigDecimal)fields[idx++]).intValue();
    HashMap stepParams = extractParams((ARRAY)fields[idx++]);
    int abnd = ((BigDecimal)fields[idx++]).intValue();
    boolean agentBound = (abnd == 1) ? true : false;
    HashMap jobParams = null;
    if (fields[idx] != null)
      jobParams = extractJobParams((ARRAY)fields[idx]);
    // The index advances even when the job parameter slot is null, keeping the trailing attribute
    // aligned.
    ++idx;
    int trs = ((BigDecimal)fields[idx++]).intValue();
    boolean trusted = (trs ==1) ? true : false;

    return new JobStep(jobId, executionId,
                       stepName, stepType,
                       firstStep,
                       stepId, iterateParam,
                       iterateParamIndex,
                       commandName, commandClassName, commandType,
                       stepParams, agentBound, jobParams, trusted);
  }

  private HashMap extractJobParams(ARRAY paramArray)
    throws SQLException
  {
    // Builds Parameter objects keyed by name. Type 1 is a scalar taken from the third attribute,
    // and type 0 is a vector taken from the fourth attribute. Other types are skipped. Every value
    // first passes through replaceSpecialOmsParams, and a repeated name replaces the earlier
    // entry.
    HashMap params = new HashMap();

    if (paramArray == null)
      return params;

    Object paramObjs[] = (Object[])paramArray.getArray();

    for (int i = 0; i < paramObjs.length; ++i)
    {
      STRUCT str = (STRUCT)paramObjs[i];
      Object attribs[] = str.getAttributes();

      int idx = 0;

      String paramName = (String)attribs[idx++];
      BigDecimal paramTypeBD = (BigDecimal)attribs[idx++];
      int paramType = paramTypeBD.intValue();
      String scalarValue = (String)attribs[idx++];

      // 1 = scalar parameter
      if (paramType == 1)
      {
        scalarValue = CommandHelper.replaceSpecialOmsParams(scalarValue);
        params.put
          (paramName,
           new Parameter(paramName, scalarValue));
      }
      // 0 = vector parameter
      else if (paramType == 0)
      {
        // The fourth attribute is read only for vectors.
        ARRAY vectorParamsArray = (ARRAY)attribs[idx++];
        Object vectorParamObjs[] = (Object[])vectorParamsArray.getArray();
        String vectorParams[] = new String[vectorParamObjs.length];

        for (int j = 0; j < vectorParamObjs.length; ++j)
          vectorParams[j] = CommandHelper.replaceSpecialOmsParams((String)vectorParamObjs[j]);

        params.put
          (paramName,
           new Parameter(paramName, vectorParams));
      }
    }

    return params;
  }

  private HashMap extractParams(ARRAY paramArray)
    throws SQLException
  {
    // Same layout and type rules as extractJobParams, but stores the raw String or String[] under
    // each name instead of a Parameter.
    HashMap params = new HashMap();

    if (paramArray == null)
      return params;

    Object paramObjs[] = (Object[])paramArray.getArray();

    for (int i = 0; i < paramObjs.length; ++i)
    {
      STRUCT str = (STRUCT)paramObjs[i];
      Object attribs[] = str.getAttributes();

      int idx = 0;

      String paramName = (String)attribs[idx++];
      BigDecimal paramTypeBD = (BigDecimal)attribs[idx++];
      int paramType = paramTypeBD.intValue();
      String scalarValue = (String)attribs[idx++];

      // 1 = scalar parameter
      if (paramType == 1)
      {
        scalarValue = CommandHelper.replaceSpecialOmsParams(scalarValue);
        params.put
          (paramName, scalarValue);
      }
      // 0 = vector parameter
      else if (paramType == 0)
      {
        ARRAY vectorParamsArray = (ARRAY)attribs[idx++];
        Object vectorParamObjs[] = (Object[])vectorParamsArray.getArray();
        String vectorParams[] = new String[vectorParamObjs.length];

        for (int j = 0; j < vectorParamObjs.length; ++j)
          vectorParams[j] = CommandHelper.replaceSpecialOmsParams((String)vectorParamObjs[j]);

        params.put
          (paramName, vectorParams);
      }
    }

    return params;
  }

  //==============================================================================================================
  //---- Main - a simple test program
  //==============================================================================================================

  public static void main(String[] args)
  {

    // Five positional arguments are required; the four pool sizes after them are optional.
    if (args.length<5)
    {
      System.out.println("Usage: <username> <password> <host <port> <sid>"
        + " [<shortpool size>"
        + " <longpool size>"
        + " <systempool size>"
        + " <waitpool size>]");
      System.exit(1);
    }

    String userName = args[0];
    String password = args[1];
    String host     = args[2];
    String portString     = args[3];
    String sid      = args[4];

    int port        =   0;
    try
    {
     // A non-numeric port prints a message and exits with status 1.
     port = (new Integer(portString)).intValue();
    }
    catch(Exception e)
    {
       System.out.println("Incorrectly specified port");
       System.exit(1);
    }

    String spSizeStr = null;
    String lpSizeStr = null;
    String syspSizeStr = null;
    String waitPoolSizeStr = null;
    int    shortPoolSize = SHORT_POOL_SIZE_DEFAULT;
    int     longPoolSize =  LONG_POOL_SIZE_DEFAULT;
    int   systemPoolSize = SYSTEM_POOL_SIZE_DEFAULT;
    int    waitPoolSize = WAIT_POOL_SIZE_DEFAULT;
    if (args.length > 5)
    {
      spSizeStr = args[5];
      if (args.length > 6)
        lpSizeStr = args[6];
      if (args.length > 7)
        syspSizeStr = args[7];
      if (args.length > 8)
        waitPoolSizeStr = args[8];
      // Sizes are parsed in order, and the first bad value stops parsing. For example, "30 x 20"
      // sets the short pool to 30, while the long and system pools keep their defaults even though
      // 20 was valid.
      try
      {
        shortPoolSize = (new Integer(spSizeStr)).intValue();
        if (lpSizeStr != null)
          longPoolSize = (new Integer(lpSizeStr)).intValue();
        if (syspSizeStr != null)
          systemPoolSize = (new Integer(syspSizeStr)).intValue();
        if (waitPoolSizeStr != null)
          waitPoolSize = (new Integer(waitPoolSizeStr)).intValue();
      }
      catch (NumberFormatException e)
      {
        System.out.println(
          "Couldn't parse values for pool size(s), will use defaults");
      }
    }

    ConnectionService connSrv = new ConnectionService();

    try
    {
      connSrv.initialize(userName, password, host, port, sid, 10,"jobDispatcher");
    }
    catch (Exception e)
    {
      System.out.println("Could not initialize connection pool");
      e.printStackTrace();
      System.exit(1);
    }

    try
    {
      Dispatcher dispatcher =
        new Dispatcher(connSrv, shortPoolSize, longPoolSize, systemPoolSize, waitPoolSize);

      // Uses the testing constructor, so no servlet context is set, and the thread starts in run.
      dispatcher.start();
    }
    catch (SQLException e)
    {
      System.out.println("Could not initialize dispatcher");
      e.printStackTrace();
      System.exit(1);
    }

    // Keeps the JVM alive, since the dispatcher thread is a daemon.
    while (true)
    {
      try
      {
        Thread.sleep(5000);
      }
      catch (Exception e)
      {
      }
    }
  }

  public void setServiceDriver(OmsServiceDriverIf serviceDriver)
  {
    // Takes effect at the next getConnection after m_conn becomes null, and decides whether
    // closeConnection releases or closes.
    m_serviceDriver = serviceDriver;
  }

  /**
   * Prepares the loop in this order: load the output limit, wait until the connection source is
   * valid, obtain the dispatcher id, register with the health monitor, optionally stall for
   * debugging, then clear the fatal error count. A failure to get the id is only logged, so the
   * loop still starts.
   */
  public void preTask()
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("Job Dispatcher: started");
    }

    loadAgentOutputLimit();
    if (s_log.isInfoEnabled())
    {
      s_log.info("Agent output limit: " + m_agentOutputLimit);
    }

    try
    {
      m_connSrc.blockUntilValid();

      getDispatcherId();
    }
    catch (SQLException e)
    {
      s_log.error("Cannot get id: " + e.getMessage());
    }

    if (s_log.isInfoEnabled())
    {
      s_log.info("got dispatcher Id = " + m_dispatcherId);
    }

    if (m_taskRegistry == null)
    {
      // Registers this object as the callback whose pingPastDue runs when pings are overdue, and
      // pings at once to start the timer.
      m_taskRegistry = HealthMonitor.registerTask(m_jobDispatcherTimeout,
                                                  true, this);
      m_taskRegistry.ping();
    }

    if (m_debugHang != null)
    {
      if (m_debugHang.equals("HANG"))
      {
        if (s_log.isInfoEnabled())
        {
          s_log.info("Entering Debug sleep");
        }

        try
        {
          long aHour  = 60*60*1000;
          Thread.sleep(aHour);
        }
        catch (InterruptedException e)
        {
          if (s_log.isInfoEnabled())
          {
            s_log.info("Interrupted from debug sleep");
          }
        }
      }

      // Cleared whether or not it held HANG, so the debug sleep happens at most once per value
      // read.
      m_debugHang = null;
    }

    m_fatalErrorCount = 0;
  }

  public void mainTask()
  {
    //=================================================================
    // Get steps from the database, if there are any.  The dispatch
    // them, then sleep and do it again.
    //
    // Basically, we spend most of our time "sleeping".
    //=================================================================
    if (s_log.isDebugEnabled())
      s_log.debug("Job dispatcher mainTask called");

    long thisTime = System.currentTimeMillis();

    // Commodity order: wait, short, long and system steps, each fetch sized by its own pool, with
    // a ping between stages so long fetches do not trip the timeout.
    pingHealthMonitor();
    m_numStepsProcessed = 0;
    try
    {
      m_numStepsProcessed = process(WAIT_COMMAND, m_waitPool);
      pingHealthMonitor();

      m_numStepsProcessed += process(SHORT_RUNNING_COMMAND, m_shortPool);
      pingHealthMonitor();

      m_numStepsProcessed += process(LONG_RUNNING_COMMAND, m_longPool);
      pingHealthMonitor();

      m_numStepsProcessed += process(SYSTEM_COMMAND, m_systemPool);
      pingHealthMonitor();

      long endTime = System.currentTimeMillis();
      // Only cycles that fetched steps count; after five such cycles the totals are logged and
      // reset. For example, cycles fetching 3, 0, 2, 1, 4 and 5 steps log 15 steps on the sixth,
      // and the empty cycle is skipped.
      if (m_numStepsProcessed > 0)
      {
        // Now handle performance info
        m_logPerfInfoCount++;
        m_logPerfInfoTime += endTime-thisTime;
        m_logPerfIntoSteps += m_numStepsProcessed;
        if (m_logPerfInfoCount >= 5)
        {
          logPerformance(m_logPerfIntoSteps, m_logPerfInfoTime);
          m_logPerfInfoCount = 0;
          m_logPerfInfoTime = 0;
          m_logPerfIntoSteps = 0;
          pingHealthMonitor();
        }
      }

      m_fatalErrorCount = 0;
    }
    catch (SQLException e)
    {
      // on a 4061 or 4068 error just bounce the OMS
      // so the console can restart itself
      if (e.getErrorCode() == 4061 || e.getErrorCode() == 4068)
      {
        s_log.error("Bouncing OMS on getting ORA-04061 / ORA-04068 error");
        HealthMonitor.restart("JobDispatcher","Existing state of packages has been discarded / invalidated. Bouncing OMS");
      }
      // Rolls back and drops the connection and cached statements so the next cycle starts on a
      // fresh connection.
      m_numStepsProcessed = 0;
      JDBCUtil.forceTransactionRollback(m_conn);
      closeConnection();
      // A nonzero result counts as a repository problem; five such failures in a row, with no
      // successful mainTask between them, call die.
      if (m_connSrc.verifyRepository() != 0)
      {
        if (!m_printedFatalError)
        {
          s_log.error("encountered error: ", e);
          m_printedFatalError = true;
        }

        ++m_fatalErrorCount;

        if (m_fatalErrorCount == 5)
          die("Could not get connection");
      }
      else
      {
        if (s_log.isInfoEnabled())
          s_log.info("Dispatcher encountered error: ", e);
      }
    }
  }

  public long getSleepInterval()
  {
    // Converts the configured seconds to milliseconds.
    return m_sleepInterval*1000;
  }

  private void pingHealthMonitor()
  {
    // Throttles pings to once per 60 seconds, so calling this often costs only a clock read.
    long thisTime = System.currentTimeMillis();
    if ((m_taskRegistry != null) &&
        thisTime - m_pingTime > 60*1000)
    {
      m_taskRegistry.ping();
      m_pingTime = System.currentTimeMillis();
    }
  }

  private void loadAgentOutputLimit()
  {
    // Uses the shared connection without committing. Any failure is logged at warning level and
    // leaves the limit at Integer.MIN_VALUE.
    Statement stmt = null;
    ResultSet rs = null;
    try
    {
      getConnection();
      stmt = m_conn.createStatement();
      rs = stmt.executeQuery(LOAD_OUTPUT_LIMIT_SQL);
      if (rs.next())
      {
        m_agentOutputLimit = rs.getInt(1);
      }
    }
    catch (Exception e)
    {
      s_log.warn(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
}
