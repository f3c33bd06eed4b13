/*
 * Collects agent heartbeats reported by callers and writes them to the repository on a dedicated
 * daemon thread, in one batched PL/SQL call per cycle. addAgentForHeartBeat stores each heartbeat
 * in a table keyed by agent URL, under m_lckEmdList. Each cycle, updateEMDListHeartBeat snapshots
 * and clears that table through populateEMDArray, builds eight-field records and runs the stored
 * procedure, making at most two attempts. run checks once whether the ping system is enabled, then
 * repeats mainTask and waits between cycles. One cached connection, prepared statement and array
 * descriptor are shared, and all three are discarded together when an attempt fails. Construction
 * also creates the static reverse ping thread pool.
 */
package oracle.sysman.emdrep.ping;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.omsservice.OmsServiceDriverIf;
import oracle.sysman.emdrep.omsservice.OmsServiceIf;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;

import org.apache.log4j.Category;

public class PingHeartBeatRecorder implements Runnable, OmsServiceIf
{

  private static final Category m_log = Category.getInstance( "emdrep.pingHBRecorder" );

  /**
   * Property controlling the heartbeat record interval, in seconds.
   */
  public static final String HEARTBEAT_RECORD_INTERVAL_INITPROP    = "emdrep.ping.heartbeatRecordInterval";
  /**
   * Used when the interval property is not set; the value is in seconds.
   */
  private static final int   DEFAULT_HB_RECORD_INTERVAL             = 10;

  /**
   * Created by startRecording; it executes this object's run method.
   */
  private Thread             m_pingHBThread                       = null;

  private ConnectionService  m_connectionPool                     = null;

  /**
   * The single connection used by recording, by the enabled check and by tracing; null means the
   * next getConnection call must acquire one.
   */
  private Connection         m_conn                               = null;

  private ServletContext     m_servletContext                     = null;

  /**
   * Prepared once and reused across cycles; it is closed and nulled together with the connection,
   * so it is always prepared again on the new connection.
   */
  private OracleCallableStatement     m_stmt_UpdTS                         = null;

  /**
   * Created against the current connection, so it is dropped whenever the statement or the
   * connection is reset.
   */
  private ArrayDescriptor    m_desc                               = null;

  private int                m_recordInterval                     = DEFAULT_HB_RECORD_INTERVAL;

  /**
   * Set only by preTask; run loops while it is true, and addAgentForHeartBeat drops incoming
   * heartbeats while it is false.
   */
  private boolean            m_pingSystemEnabled                  = true;

  /**
   * Pending heartbeats keyed by agent URL: a second heartbeat from the same agent before the next
   * snapshot replaces the first, so a batch holds at most one record per agent.
   */
  private Hashtable          m_hEmdList                           = new Hashtable();

  /**
   * Snapshot taken by populateEMDArray and read by updateEMDListHeartBeat; it is zero length when
   * nothing was pending.
   */
  private PingHeartBeatData[] m_aEmdList                           = new PingHeartBeatData[0];

  /**
   * Guards m_hEmdList and m_aEmdList; this is separate from the object monitor used for connection
   * handling and waiting.
   */
  private Object             m_lckEmdList                         = new Object();
  
  /**
   * When non-null, this driver supplies and releases the connection, and getConnection neither
   * sets the E2E action nor changes autocommit.
   */
  private OmsServiceDriverIf      m_serviceDriver                   = null;
  
  // Thread Pool for reverse ping operation..
  public static ThreadPoolManager m_reversePingThreadPool           = null;
  
  // Default Thread pool size for reverse ping..
  private static int           DEFAULT_REVERSE_PING_THREADPOOL_SIZE     = 25;

  // Minimum Thread pool size for reverse ping..
  private static int           MIN_REVERSE_PING_THREADPOOL_SIZE     = 5;
  
  // Thread Pool size Property for reverse ping..
  private static final String SHORT_POOL_PROP_NAME = "em.jobs.shortPoolSize";
  
  // Thread Pool size for reverse ping in dbconsole mode
  private static int           REVERSE_PING_THREADPOOL_SIZE_DBCONSOLE     = 10;
  
  /**
   * Bind 1 is the input record array, bind 2 an integer error count returned by the call, and bind
   * 3 the returned response array.
   */
  private static final String RECORD_HEARBEAT_SQL                = "BEGIN EM_PING.RECORD_BATCH_HEARTBEAT(?, ?, ?); END; ";

  private static final String AGENT_HEARTBEAT_ARRAY = "EM_AGENT_HEARTBEAT_ARRAY";
  /**
   * Must equal the number of columns filled per row in updateEMDListHeartBeat, in the same order
   * as the database record type.
   */
  private static final int    AGENT_HEARTBEAT_REC_SIZE = 8;
  
  private static final String AGENT_HEARTBEAT_RESP_ARRAY = "EM_AGENT_HEARTBEAT_RESP_ARRAY";

  private static final String IS_PING_SYSTEM_ENABLED_SQL = "BEGIN ? := EM_PING.IS_PING_SYSTEM_ENABLED; END; ";
  
  /**
   * Property enabling extendedSQLTrace
   */
  public static final String PING_SYSTEM_EXTENDED_SQL_TRACE = "em.ping.extendedSQLTraceON";

  /**
   * Property for the extendedSQLTrace duration, in seconds
   */  
  public static final String PING_SYSTEM_EXTENDED_SQL_TRACE_TIME = "em.ping.extendedSQLTraceTime";
  
  /**
   * Hold extendedSQLTraceON.
   */
  
  public static boolean s_extendedSQLTraceON = false;

  /**
   * Hold extendedSQLTraceTime 
   */
  public static long s_extendedSQLTraceTime = 60;
  
  
  /**
   * Time when extendedSQLTrace started
   */  
  private long m_extendedSQLTraceStartTime = 0;
  
  /**
   * Flag to track enabled and disabled calls..
   */
  private boolean m_extendedSQLTraceON = false;

  /**
   * If just had closed the connection before this iteration : means that a new connection
   * has to be open with extendedSQLTrace had value as true
   */
  private boolean m_extendedSQLTraceClosed = false;
  
  /**
   * Reads the record interval and the trace settings, then sizes the reverse ping pool. In DB
   * console mode the pool is fixed at 1 to 10 threads. Otherwise both bounds are doubled: with the
   * default short pool size of 25 the pool is 10 to 50 threads.
   */
  public PingHeartBeatRecorder( ServletContext context,
                                ConnectionService service )
  {
    m_servletContext     = context;
    m_connectionPool = service;
    ConfigManager cfMgr = ConfigManager.getInstance( context );
    m_recordInterval = cfMgr.getIntProperty( HEARTBEAT_RECORD_INTERVAL_INITPROP,
                                          DEFAULT_HB_RECORD_INTERVAL, new Integer( DEFAULT_HB_RECORD_INTERVAL ), null );
    // These are static fields, so each constructed recorder overwrites the trace settings for
    // every instance.
    s_extendedSQLTraceON = cfMgr.getBooleanProperty( PING_SYSTEM_EXTENDED_SQL_TRACE, Boolean.FALSE );
    s_extendedSQLTraceTime = cfMgr.getIntProperty( PING_SYSTEM_EXTENDED_SQL_TRACE_TIME, 60 );
    if( m_log.isInfoEnabled() )
    {
      m_log.info( "Heartbeat Record Interval : " + m_recordInterval + " sec" );
    }
    if(EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      if( m_log.isInfoEnabled() )
      {
        m_log.info( "Dbcontrol mode: Reverpingthreadpool size is  : " + REVERSE_PING_THREADPOOL_SIZE_DBCONSOLE );
      }
    	initReversePingThreadPool(1,REVERSE_PING_THREADPOOL_SIZE_DBCONSOLE);
    }
    else
    {
    	int  maxThread = 
    		cfMgr.getIntProperty(SHORT_POOL_PROP_NAME,DEFAULT_REVERSE_PING_THREADPOOL_SIZE, new Integer(MIN_REVERSE_PING_THREADPOOL_SIZE), null);
    	if( m_log.isInfoEnabled() )
        {
          m_log.info( " Reverse Ping Thread Pool  size min : " +   MIN_REVERSE_PING_THREADPOOL_SIZE*2 + " Max: " + maxThread*2); 
        }
    	// The minimum is always 5*2 = 10; a short pool size of 30, for example, gives a maximum of
    	// 60.
    	initReversePingThreadPool(MIN_REVERSE_PING_THREADPOOL_SIZE*2,maxThread*2);
    }
  }

  /**
   * The thread is a daemon, so it does not keep the JVM alive. Calling this a second time creates
   * a further thread that runs the same loop against the same shared state.
   */
  public void startRecording() throws IOException
  { // HeartBeat Recorder
    m_pingHBThread = new Thread( this, "PingHeartBeatRecorder" );
    m_pingHBThread.setDaemon( true );
    m_pingHBThread.start();
    if( m_log.isInfoEnabled() )
    {
      m_log.info( "Started Heartbeat recorder thread.." );
    }
  }

  /**
   * Uses double-checked locking on this object, so concurrent callers acquire at most one
   * connection while m_conn is null.
   */
  private Connection getConnection() throws SQLException
  {
    if( m_conn == null )
    {
        synchronized(this)
        {
            if( m_conn == null) // Check again inside synchronized block
            {
                if (m_serviceDriver != null)
                {
                    m_conn = m_serviceDriver.getConnection();
                }
                else
                {
                    if( m_log.isInfoEnabled() )
                    {
                      m_log.info( "Getting connection" );
                    }
            
                    m_conn = m_connectionPool.getSystemConnection();
                    // m_conn is already assigned at this point, so the getConnection call inside
                    // setDBMSApplication returns this same connection instead of acquiring
                    // another.
                    setDBMSApplication("PingHeartbeatRecorder");
                    // With autocommit off, recording and the enabled check each commit explicitly.
                    m_conn.setAutoCommit(false);
                }
            }
        }
    }
    return m_conn;
  }

  /**
   * The statement and the descriptor belong to the current connection, so they are cleared
   * together.
   */
  private synchronized void resetStatement()
  {
    if( m_stmt_UpdTS != null )
    {
      JDBCUtil.close( m_stmt_UpdTS );
      m_stmt_UpdTS = null;
    }
    m_desc = null;
  }
  
  /**
   * Drops the statement and the connection reference without closing the connection; the next
   * getConnection call obtains a new one.
   */
  public void connectionReleased()
  {
      resetStatement();
      m_conn = null;    
  }
  
  private synchronized void resetConnection()
  {
    resetConnection(false);
  }


  /**
   * The finally block always clears the statement and nulls m_conn, even when clearing the E2E
   * action fails. If m_conn was already null, clearDBMSApplication first acquires a connection
   * through getConnection and then closes it here.
   */
  private synchronized void resetConnection(boolean hardReset)
  {
    try
    {
      if( m_log.isInfoEnabled() )
      {
        m_log.info( "Resetting connection" );
      }
      if (m_serviceDriver == null)
      {
           clearDBMSApplication();
      }
    }
    catch( SQLException sqle )
    {
      m_log.warn( "SQLException caught while resetting connection " + 
                                           sqle.getMessage() );
    }
    finally
    {
      resetStatement();
      if (m_serviceDriver != null)
      {
          m_serviceDriver.releaseConnection(this);
      }
      else
      {
          if (!hardReset)
          {
              // A soft reset closes the connection normally through JDBCUtil.
              JDBCUtil.close( m_conn );
          }
          else
          {
              // Close connection as invalid connection status to force a close on disconnect
              try
              {
                  // A hard reset closes the connection with INVALID_CONNECTION status instead of a
                  // normal close, so the traced session is not returned for reuse.
                  if (m_conn != null)
                  {
                      ((oracle.jdbc.OracleConnection)m_conn).close(OracleConnection.INVALID_CONNECTION);
                      if (m_log.isDebugEnabled())
                      {
                          m_log.debug("Closing connection with INVALID_CONNECTION status for extended sql trace");
                      }
                  }
              }
              catch(SQLException e)
              {
                  m_log.warn("SQLException caught while resetting connection", e);              
              }
          }
      }
      m_conn = null;
    }
  }

  /**
   * Always returns 0. Heartbeats that arrive while the ping system is disabled are silently
   * discarded.
   */
  public int addAgentForHeartBeat( String emd_url,
                                   String heartbeat_time,
                                   String is_first_hb,
                                   String is_clean_hb,
                                   String status_sent_upto_time,
                                   String emd_uptime,
                                   String recorder_url,
                                   String agent_errors)
  {
    synchronized( m_lckEmdList )
    {
      /*
       * Do not add EMD to list if ping system is not enabled..
       */
      if( m_pingSystemEnabled )
      {
        if( m_log.isDebugEnabled() )
        {
          m_log.debug( "Adding EMD to Hashtable -" + emd_url );
        }
        PingHeartBeatData hbData = new PingHeartBeatData();
        hbData.emd_url = emd_url;
        hbData.heartbeat_time = heartbeat_time;
        hbData.is_first_hb = is_first_hb;
        hbData.is_clean_hb = is_clean_hb;
        hbData.status_sent_upto_time = status_sent_upto_time;
        hbData.emd_uptime = emd_uptime;
        hbData.recorder_url = recorder_url;
        hbData.agent_errors = agent_errors;
        m_hEmdList.put( emd_url, hbData );
      }
    }
    return 0;
  }

  /**
   * Replaces m_aEmdList with a snapshot sized to the table and then clears the table, so each
   * heartbeat is sent in only one batch. The rows follow Hashtable enumeration order, which is
   * unspecified.
   */
  public void populateEMDArray()
  {
    synchronized( m_lckEmdList )
    {
      Enumeration emdEnum;
      int cnt = m_hEmdList.size();
      m_aEmdList = new PingHeartBeatData[cnt];
      if( cnt > 0 )
      {
        emdEnum = m_hEmdList.elements();
        int i = 0;
        while( emdEnum.hasMoreElements() )
        {
          m_aEmdList[i] = (PingHeartBeatData) emdEnum.nextElement();
          i++;
        }
      }
      m_hEmdList.clear();
    }
  }

  /**
   * Counts heartbeats that arrived after the last snapshot; run uses this count to decide whether
   * to wait.
   */
  public int cntEMDArray()
  {
    int cnt = 0;
    synchronized( m_lckEmdList )
    {
      cnt = m_hEmdList.size();
    }
    return cnt;
  }

  /**
   * Waits on this object's monitor for at most the interval converted to milliseconds, for example
   * 10 seconds becomes 10000 ms. An interval of 0 becomes wait(0), which waits until notified.
   */
  private synchronized void waitRecordReady( int waitInterval ) throws InterruptedException
  {
    wait( waitInterval * 1000 );
  }

  /**
   * m_pingSystemEnabled is set only in preTask, so once the loop starts it ends only on interrupt
   * or on an escaped Throwable. An out-of-memory error and other throwables each request a restart
   * from HealthMonitor.
   */
  public void run()
  {
    Thread.currentThread().setPriority( Thread.MAX_PRIORITY );
    try
    {
      preTask();
      while( m_pingSystemEnabled )
      {
        // Tracing is switched on before mainTask, so the recording call runs on the traced
        // connection.
        if (s_extendedSQLTraceON)
        {
          extendedSQLTrace(true);
        }

        mainTask();
        
        if (m_extendedSQLTraceON)
        {
          extendedSQLTrace(false);
        }

        try
        {
          // The wait is skipped when heartbeats arrived during the last recording, so the backlog
          // is sent immediately.
          if( cntEMDArray() <= 0 )
          {
            waitRecordReady( m_recordInterval );
          }
        }
        catch( InterruptedException e )
        {
          if( m_log.isInfoEnabled() )
          {
            m_log.info( "Interrupped" );
          }
          break;
        }
      }
    } // try end
     catch( OutOfMemoryError e )
     {
       HealthMonitor.restartOnOutOfMemory("PingHeartBeatRecorder");
     }
     catch( Throwable e )
     {
      m_log.error( e, e );
      HealthMonitor.restart("PingHeartBeatRecorder",e.getMessage());
     }
    
    if( m_log.isInfoEnabled() )
    {
      m_log.info( "PingHeartBeatRecorder" + " exiting..." );
    }
  }
  
  /**
   * Turns the SQL trace on and off in windows of s_extendedSQLTraceTime seconds. With a 60 s
   * window: the first on call only sets the flags. The first off call sees a large elapsed time,
   * because the start time is 0, so it hard-resets the connection and sets closed. The next on
   * call enables the trace on a fresh connection and records the start time. Later off calls do
   * nothing until more than 60 s have passed; then the connection is reset again and the cycle
   * repeats.
   */
  private void extendedSQLTrace(boolean on) throws SQLException
  {
    if (on)
    {
      if (s_extendedSQLTraceON && !m_extendedSQLTraceON)
      {
        m_extendedSQLTraceON   = true;
        m_extendedSQLTraceClosed = false;
      }
    }

    long timeDiff = (System.currentTimeMillis() - m_extendedSQLTraceStartTime)/1000;

    if (s_extendedSQLTraceTime < timeDiff )
    {
      if (on && m_extendedSQLTraceClosed)
      {
        // The trace name is "P" plus the hash of the current time string; any '-' in it becomes
        // '_', so a negative hash still gives a usable name.
        String name = "P" + Integer.toString((Long.toString(System.currentTimeMillis())).hashCode()).replace('-', '_');
        Connection conn = getConnection();
        ConnectionService.enableSQLTrace(name, conn);
        
        m_extendedSQLTraceStartTime = System.currentTimeMillis();
        m_extendedSQLTraceClosed    = false;
      }
      else if (!on)
      {
        m_extendedSQLTraceClosed = true;
        // Each trace window ends by discarding its session, and the next window opens a new one.
        resetConnection(true);
        // Tracing stays active unless the static setting has been turned off in the meantime;
        // while it stays on, the next on call enables tracing again on a new connection.
        if (!s_extendedSQLTraceON)
        {
          m_extendedSQLTraceON = false;
        }
      }
    }
  }

  
  /**
   * Always returns 0. SQL and other exceptions are caught inside the retry loop, so only a failure
   * while building the batch can reach the caller.
   */
  private int updateEMDListHeartBeat() throws IOException
  {

    Connection conn = null;
    ARRAY newArray = null;
    ARRAY errorArr = null;
    Object[] errorObj = null;
    long   startTime = 0;
    boolean record_success = false;
    int retry_cnt = 1;
    int max_retries = 2;

    /* Fetch current data of heartbeat (in a table) from EMD collection array.. */
    populateEMDArray();

    if( m_log.isDebugEnabled() )
    {
      m_log.debug( "Number of EMDs that performed Heartbeat = " + m_aEmdList.length );
    }

    // No HB records to process..
    if( m_aEmdList.length == 0 )
    {
      return 0; // no exception..
    }

    // One row per agent with eight columns.
    Object[][] HBRecArr = new Object[m_aEmdList.length][AGENT_HEARTBEAT_REC_SIZE];

    // Get all the EMDs from Hashtable to build the array record.. array
    for( int i = 0; i < m_aEmdList.length; i++ )
    {
      HBRecArr[i] = new Object[AGENT_HEARTBEAT_REC_SIZE];
      // The column order here must match the fields of the database record type.
      HBRecArr[i][0] = m_aEmdList[i].emd_url;
      HBRecArr[i][1] = m_aEmdList[i].heartbeat_time;
      HBRecArr[i][2] = m_aEmdList[i].is_first_hb;
      HBRecArr[i][3] = m_aEmdList[i].is_clean_hb;
      HBRecArr[i][4] = m_aEmdList[i].status_sent_upto_time;
      HBRecArr[i][5] = m_aEmdList[i].emd_uptime;
      HBRecArr[i][6] = m_aEmdList[i].recorder_url;
      HBRecArr[i][7] = m_aEmdList[i].agent_errors;

      if( m_log.isDebugEnabled() )
      {
        m_log.debug( "Updating HB (" + "EMD = " + m_aEmdList[i].emd_url + ")"
                     + "(HB time = " + m_aEmdList[i].heartbeat_time + ")" + "(is first HB = "
                     + m_aEmdList[i].is_first_hb + ")" + "(is clean HB = " 
                     + m_aEmdList[i].is_clean_hb + ")" 
                     + "(sync time = "+ m_aEmdList[i].status_sent_upto_time +")"
                     + "(EMD uptime = " + m_aEmdList[i].emd_uptime +")"
                     + "(Recorder URL = "+ m_aEmdList[i].recorder_url +")"
                     + "(Agent Errors = "+ m_aEmdList[i].agent_errors  +")");
      }
    }
    

    // Record all heartbeats in one batch call, commit on success,
    // retry once with a fresh connection on failure
    record_success = false;
    retry_cnt = 1;
    max_retries = 2;

    // retry_cnt is compared first and then incremented, so the loop makes attempts 1 and 2 only.
    // If both fail, the batch is lost, because the pending table was already cleared.
    while( !record_success && retry_cnt++ <= max_retries )
    {
      try
      {
        startTime =  System.currentTimeMillis();
        conn = getConnection();
        // The statement and the descriptor are reused while the connection survives; after a
        // failure both are null again, so they are rebuilt on the fresh connection.
        if( m_stmt_UpdTS == null )
        {
          m_stmt_UpdTS = (OracleCallableStatement)conn.prepareCall(RECORD_HEARBEAT_SQL);
        }
        m_stmt_UpdTS.clearParameters();
        if( m_desc == null )
        {
          m_desc = ArrayDescriptor.createDescriptor( AGENT_HEARTBEAT_ARRAY, conn );
        }
        newArray = new ARRAY( m_desc, conn, HBRecArr );

        m_stmt_UpdTS.setARRAY( 1, newArray );
        m_stmt_UpdTS.registerOutParameter( 2, Types.INTEGER );
        m_stmt_UpdTS.registerOutParameter( 3, Types.ARRAY,AGENT_HEARTBEAT_RESP_ARRAY);
        m_stmt_UpdTS.execute();
        // check return value for exceptional case..
        int errorCnt = m_stmt_UpdTS.getInt(2);
        STRUCT hbRespStruct = null;
        Object[] hbRespStructAtribs = null;
        if(errorCnt > 0)
        {
          errorArr = m_stmt_UpdTS.getARRAY(3);
          errorObj = (Object[])errorArr.getArray();
          for(int i = 0 ; i < errorObj.length; i++)
          {
              hbRespStruct = (STRUCT)errorObj[i];
              hbRespStructAtribs =  hbRespStruct.getAttributes();
              if(hbRespStructAtribs[1].toString().equals("0"))
              {
                 if( m_log.isInfoEnabled() )
                 {
                   m_log.info(" EMD_URL = " + hbRespStructAtribs[0].toString() + " CODE = " + hbRespStructAtribs[1].toString()
                              + " MSG = " + hbRespStructAtribs[2].toString());                   
                 }
              }
              else
              {
                  m_log.error(" EMD_URL = " + hbRespStructAtribs[0].toString() + " CODE = " + hbRespStructAtribs[1].toString()
                              + " MSG = " + hbRespStructAtribs[2].toString());                   
              }
          }
        }
        
        // The commit runs even when per-agent errors were reported; only an exception leads to a
        // retry.
        conn.commit();
        record_success = true;
      }
      catch( SQLException sqle )
      {
        record_success = false;
        m_log.error( "SQLException caught while recording.. " + sqle.getMessage() );
      }
      catch( Exception e )
      {
        record_success = false;
        m_log.error( "Exception caught while recording.. " + e.getMessage(), e );
      }
      finally
      {
        // Discards the statement, the descriptor and the connection, so the next attempt starts
        // from scratch.
        if( !record_success )
        {
          m_desc = null;
          JDBCUtil.close( m_stmt_UpdTS );
          m_stmt_UpdTS = null;
          resetConnection();
        }
        // Logs the duration of each attempt, including failed ones.
        if( m_log.isInfoEnabled() )
        {
          StringBuffer infoMsg = new StringBuffer( "Hearbeat of EMD list (size = " );
          infoMsg.append( m_aEmdList.length ).append( ") DONE." );
          infoMsg.append( " time taken = " );
          infoMsg.append( System.currentTimeMillis() - startTime ).append( " ms" );
          m_log.info( infoMsg.toString() );
        }
      }
    } // end while retry 2
    return 0;
  } // end updateEMDListHeartBeat method

  private boolean isPingSystemEnabled()
  {
    // Defaults to true, so a failed check leaves the recorder running. Only a returned value of 0
    // or less disables it.
    boolean retVal = true;
    Connection conn = null;
    OracleCallableStatement s_checkPingSystem = null;
    long startTime = 0;

    try
    {
      startTime = System.currentTimeMillis();
      conn = getConnection();
      s_checkPingSystem = (OracleCallableStatement) conn.prepareCall(IS_PING_SYSTEM_ENABLED_SQL);
      s_checkPingSystem.clearParameters();
      s_checkPingSystem.registerOutParameter( 1, Types.INTEGER );
      s_checkPingSystem.execute();
      int isPingEnabled = s_checkPingSystem.getInt(1);
      if( m_log.isInfoEnabled() )
      {
        m_log.info( "isPingEnabled = " + isPingEnabled );
      }
      if( isPingEnabled <= 0)
      {
        retVal = false;
      }
    }
    catch( SQLException sqle )
    {
      m_log.error( "SQLException caught.. " +
                                         sqle.getMessage() );
      return retVal;
    }
    finally
    {
      // The finally block runs even after the early return in the catch, so the statement is
      // closed on every path.
      try
      {
         conn.commit();
      }
      catch( Exception e )
      {
        m_log.error(
                     "Failed to commit ping system check.."
                                                          + "Exception caught.. "
                                                          + e.getMessage() );
      }
      JDBCUtil.close( s_checkPingSystem );
      if( m_log.isInfoEnabled() )
      {
        StringBuffer infoMsg = new StringBuffer(
                                                 "Checking ping system enabled DONE." );
        infoMsg.append( " pingSystenEnabled = " ).append( retVal );
        infoMsg.append( ". time taken = " );
        infoMsg.append( System.currentTimeMillis() - startTime ).append( " ms" );
        m_log.info( infoMsg.toString() );
      }
    }
    return retVal;
  } // end isPingSystemEnabled

  /**
   * Changes only the second E2E metrics entry to the given string and leaves the other three
   * unchanged. This requires the connection to be an EMConnection.
   */
  public void setDBMSApplication(String actionString) throws SQLException
  {
      EMConnection conn = (EMConnection)getConnection();

      String e2eMetrics[] = {
              EMConnection.E2E_METRIC_NOCHANGE,
              actionString,
              EMConnection.E2E_METRIC_NOCHANGE,
              EMConnection.E2E_METRIC_NOCHANGE
      };
      conn.setE2EMetrics(e2eMetrics);
  }

  public void clearDBMSApplication() throws SQLException
  {
      EMConnection conn = (EMConnection)getConnection();
      // Replaces the same entry that setDBMSApplication sets and leaves the other three unchanged.
      String e2eMetrics[] = {
          EMConnection.E2E_METRIC_NOCHANGE,
          "",
          EMConnection.E2E_METRIC_NOCHANGE,
          EMConnection.E2E_METRIC_NOCHANGE
      };
      
      conn.setE2EMetrics(e2eMetrics);        
  }

  public void setServiceDriver(OmsServiceDriverIf driver)
  {
      // Only affects connections acquired later: getConnection consults the driver only while
      // m_conn is null.
      m_serviceDriver = driver;
  }

  /**
   * @see oracle.sysman.emdrep.omsservice.OmsServiceIf#preTask()
   */
  public void preTask()
  {
    // Blocks until the connection pool is usable, so the enabled check does not fail at startup.
    m_connectionPool.blockUntilValid();
    m_pingSystemEnabled = isPingSystemEnabled();

    if( m_pingSystemEnabled)
    {
      if( m_log.isInfoEnabled() )
      {
        m_log.info( "Ping system enabled. Heartbeat Recorder Started with recordInterval = "
                    + m_recordInterval );
      }
    }
    else
    {
      if( m_log.isInfoEnabled() )
      {
        m_log.info( "Ping System is NOT Enabled. Stopping the heartbeat recorder" );
      }
    }
  }

  /**
   * @see oracle.sysman.emdrep.omsservice.OmsServiceIf#mainTask()
   */
  public void mainTask()
  {
    if( m_log.isDebugEnabled() )
    {
      m_log.debug( "Ping heartbeat recorder mainTask called" );
    }
    try
    {
      // Exceptions are logged as fatal and swallowed, so the run loop continues with the next
      // cycle.
      updateEMDListHeartBeat();
    }
    catch( Exception e )
    {
      m_log.fatal( e.getMessage() );
      if( m_log.isDebugEnabled() )
      {
        m_log.debug( e, e );
      }
    }
  }

  /**
   * @see oracle.sysman.emdrep.omsservice.OmsServiceIf#getSleepInterval()
   */
  public long getSleepInterval()
  {
    // The multiplication is done in int before widening to long; an interval of 10 gives 10000 ms.
    return m_recordInterval * 1000;
  }    
  
  private void initReversePingThreadPool(int minThreads, int maxThreads)
  {
    if( m_log.isInfoEnabled() )
    {
      m_log.info("Creating thread pool for reverse ping : min = " + minThreads + " max = " + maxThreads);
    }
    
    // The pool is static, so each newly constructed recorder replaces the pool used by all
    // instances.
    m_reversePingThreadPool = new ThreadPoolManager(minThreads, maxThreads);
  }  
}
