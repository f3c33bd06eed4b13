package oracle.sysman.emdrep.omsservice;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.jobs.Dispatcher;
import oracle.sysman.emdrep.ping.PingHeartBeatRecorder;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The driver for all OMS services. Only one instance of
 * this class is created.
 */
public class OmsServiceDriver extends Thread implements OmsServiceDriverIf
{
 
  /**
   * Created lazily under the class lock in getInstance, so all callers share one driver.
   */
  private static OmsServiceDriver s_driver = null;
  /**
   * Shared by every service; null means it must be reopened on the next getConnection call.
   */
  private Connection              m_connection     = null;

  private ConnectionService       m_connSrc;
  private ServletContext          m_ctxt;
  private PingHeartBeatRecorder   m_pingRecorder   = null;
  private OMSHeartbeatRecorder    m_omsRecorder    = null;
  private Dispatcher              m_jobDispatcher  = null;

  /**
   * One row per service: [0] the service or null when disabled, [1] the Long time in ms of its
   * last main task run, starting at 0 so each service runs on the first pass.
   */
  private Object[][]              m_services       = null;

  private static final String NO_HEARTBEAT_RECORDER = "NoHeartbeatRecorder";
  private static final String NO_DISPATCHER         = "NoJobDispatcher";

  private static Category         s_log            =  Category.getInstance ("emdrep.ServiceDriver");


  /**
   * The constructor.
   */
  private OmsServiceDriver()
  {
  }

  /**
   * Returns the static instance.
   */
  static synchronized public OmsServiceDriver getInstance()
  {
    if (s_driver == null)
      s_driver = new OmsServiceDriver();

    return s_driver;
  }


  /**
   * For internal use. This method returns the system connection shared
   * by the OMS services, creating it on first use with auto-commit off.
   */
  synchronized public Connection getConnection() throws SQLException
  {
    if (m_connection == null)
    {
      m_connection = m_connSrc.getSystemConnection();
      // Auto-commit is off, so services must commit their own work; uncommitted work is rolled
      // back when the connection is released.
      m_connection.setAutoCommit(false);
    }
    return m_connection;
  }


  /**
   * For internal use. This method is called by the OMS services when they
   * need to release the system connection. Once one OMS service needs it,
   * the connection will be released by all other OMS services instead of one
   * by one.
   */
  synchronized public void releaseConnection(OmsServiceIf service)
  {
    if (m_connection != null)
    {
      if (s_log.isInfoEnabled())
        s_log.info("release connection on the request of service " + service.getClass().getName());
      // Rollback before close so pending work from any service is discarded, not committed by the
      // close.
      JDBCUtil.forceTransactionRollback(m_connection);
      JDBCUtil.close(m_connection);
      m_connection = null;

      // Let other services know that the connection is being released.
      for(int i = 0; i < m_services.length; i++)
      {
        // Disabled services are null entries and must be skipped here and in every loop over the
        // list.
        if (m_services[i][0] != null)
        {
          OmsServiceIf otherService = (OmsServiceIf)m_services[i][0];
          // The requesting service is not notified because it already knows it released the
          // connection.
          if (otherService != service)
            otherService.connectionReleased();
        }
      }
    }
  }


  /**
   * The starting point of the thread.
   */
  public void run()
  {
    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

    try
    {
      long currentTime;
      // Shortest sleep interval of the services that were created.
      long minInterval = Long.MAX_VALUE;
      // Sleeping for the shortest interval lets every service be checked at least that often, e.g.
      // intervals 60000 and 5000 give a 5000 ms loop.
      for(int i = 0; i < m_services.length; i++)
      {
        if (m_services[i][0] != null)
          minInterval = Math.min(minInterval, ((OmsServiceIf)m_services[i][0]).getSleepInterval());
      }

      // Pre-main task of all services.
      for(int i = 0; i < m_services.length; i++)
      {
        if (m_services[i][0] != null)
        {
          OmsServiceIf service = (OmsServiceIf)m_services[i][0];
          service.setServiceDriver(this);
          service.preTask();
        }
      }

      // Call main task methods of individual services based on their sleep interval.
      while(true)
      {
        for(int i=0; i<m_services.length; i++)
        {
          if (m_services[i][0] != null)
          {
            OmsServiceIf service = (OmsServiceIf)m_services[i][0];
            currentTime = System.currentTimeMillis();
            long lastRunTime = ((Long)m_services[i][1]).longValue();
            // Strictly greater, so a service runs only after more than its interval has passed
            // since its last run.
            if (currentTime-lastRunTime > service.getSleepInterval())
            {
              service.mainTask();
              // Time is recorded before the task ran, so a long task shortens the wait before its
              // next run.
              m_services[i][1] = new Long(currentTime);
            }
          }
        }

        // Interruptions are ignored; the loop only ends through a Throwable.
        try { Thread.sleep(minInterval); } catch (Exception e) {}
      }
    }
    catch(OutOfMemoryError e)
    {
      // Any error thrown from a service ends this thread, so recovery depends on the health
      // monitor restarting the process.
      s_log.error(e,e);
      HealthMonitor.restartOnOutOfMemory("OMS Service Driver");
    }
    catch(Throwable e)
    {
      s_log.error(e,e);
      HealthMonitor.restart("OMS Service Driver",e.getClass().getName());
    }
  }


  /**
   * Creates individual OMS services and registers the heartbeat recorders
   * as services. Ping recorder and job dispatcher can be disabled by configuration.
   */
  public void init(ServletContext context) throws Exception
  {
    m_ctxt = context;

    m_connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

    // Background driver thread should be a daemon thread.
    setDaemon(true);
    setName("OmsServiceDriver thread");

    // Create the ping recorder unless it is disabled.
    ConfigManager mgr = ConfigManager.getInstance(m_ctxt);
    String noHBRecorder = mgr.getProperty(NO_HEARTBEAT_RECORDER);
    // Only the value TRUE, in any case, disables the service; a missing property leaves it
    // enabled.
    if (!"TRUE".equalsIgnoreCase(noHBRecorder))
    {
      if (s_log.isDebugEnabled())
        s_log.debug("create ping recorder");
      m_pingRecorder = new PingHeartBeatRecorder(m_ctxt, m_connSrc);
      ServiceUtil.setService(m_ctxt, PingHeartBeatRecorder.class.getName(), m_pingRecorder);
    }

    // Create the job dispatcher unless it is disabled.
    String noDispatcher = mgr.getProperty(NO_DISPATCHER);
    if (!"TRUE".equalsIgnoreCase(noDispatcher))
    {
      if (s_log.isDebugEnabled())
        s_log.debug("create job dispatcher");
      m_jobDispatcher = new Dispatcher(m_ctxt, m_connSrc);
    }
 
    // The OMS heartbeat recorder cannot be disabled and is always the first service.
    m_omsRecorder = new OMSHeartbeatRecorder();
    m_omsRecorder.init(m_ctxt);
    ServiceUtil.setService(m_ctxt, OMSHeartbeatRecorder.class.getName(), m_omsRecorder);

    // Now all prior created services are registered in the list.
    m_services = new Object[][]{{m_omsRecorder, new Long(0)},
                                {m_jobDispatcher, new Long(0)},
                                {m_pingRecorder, new Long(0)}};
  }

}
