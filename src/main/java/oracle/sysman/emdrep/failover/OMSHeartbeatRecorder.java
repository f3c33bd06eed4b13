/*
 * Runs a daemon thread that registers this OMS through MGMT_FAILOVER.register and then calls
 * MGMT_FAILOVER.heartbeat with the returned id every configured interval. The connection comes
 * from a service driver when one has been set, and otherwise from the ConnectionService system
 * connection. The Service init must run before the thread starts so that the interval and
 * connection source are in place. Each cycle also pings a HealthMonitor task at most once a
 * minute; missed pings, a zero-row heartbeat or a package-state error lead to
 * HealthMonitor.restart. getOMSId blocks callers until registration has stored the id.
 */
package oracle.sysman.emdrep.failover;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.omsservice.OmsServiceDriverIf;
import oracle.sysman.emdrep.omsservice.OmsServiceIf;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * run supplies the thread body, and pingPastDue is the callback that HealthMonitor invokes through
 * the TaskCallback registration made in preTask.
 */
public class OMSHeartbeatRecorder extends Thread 
                                  implements TaskCallback, Service, OmsServiceIf
{

    private ServletContext m_ctxt = null;
    private ConnectionService m_connSrc = null;
    private Connection m_conn = null;
    private CallableStatement m_stmt = null;
    /**
     * Stays -1 until getMyId stores the id returned by register, and getOMSId waits while it is
     * below zero.
     */
    private long m_id = -1;
    private OmsServiceDriverIf m_serviceDriver = null;
    /**
     * Time of the last HealthMonitor ping, which mainTask uses to keep pings at least a minute
     * apart.
     */
    private long m_pingTime; 
    /**
     * Static, so only the first instance that reaches preTask registers a task with HealthMonitor.
     */
    private static TaskRegistration m_taskRegistry = null;
    static final Category s_log = Category.getInstance("em.failover");

    private static final int DEFAULT_HEARTBEAT_INTERVAL = 60;
    private static final String HEARTBEAT_INTERVAL_PROP = "em.failover.heartBeatInterval";
    /**
     * In seconds, and used both as the sleep between cycles and as the interval passed to
     * register.
     */
    private int m_heartbeatInterval = DEFAULT_HEARTBEAT_INTERVAL;

    //Call this function before every sql execution.
    private void getConnection() throws SQLException
    {
        // The heartbeat call is prepared once into m_stmt and reused each cycle until
        // resetStatement closes it.
        final String SQL = "BEGIN ? := MGMT_FAILOVER.heartbeat(?); END;";
        if (m_conn == null)
        {
            synchronized (this)
            {
                // Second check under the lock, so two threads racing past the outer check still
                // obtain only one connection.
                if (m_conn == null)
                {
                    if (m_serviceDriver != null)
                        m_conn = m_serviceDriver.getConnection();
                    else
                    {
                        // Autocommit is off, so register and heartbeat each commit explicitly.
                        m_conn = m_connSrc.getSystemConnection();
                        m_conn.setAutoCommit(false);
                        // Tags the session with this recorder's name as the second entry, and
                        // releaseConnection blanks that entry before closing.
                        String [] e2eMetrics = new String[]{EMConnection.E2E_METRIC_NOCHANGE,
                                                            "OMSHeartbeatRecorder",
                                                            EMConnection.E2E_METRIC_NOCHANGE, 
                                                            EMConnection.E2E_METRIC_NOCHANGE};
                        ((EMConnection)m_conn).setE2EMetrics(e2eMetrics);
                    }
                }
            }
        }
        // After a release m_stmt is null, so it is prepared again on the new connection.
        if (m_stmt == null)
            m_stmt = m_conn.prepareCall(SQL); 
    }
    
    /**
     * Drops the statement and the connection reference so that the next getConnection fetches a
     * fresh connection.
     */
    public void connectionReleased()
    {
        resetStatement();
        m_conn = null;
    }

    synchronized private void resetStatement()
    {
        if ( m_stmt != null)
        {
            JDBCUtil.close(m_stmt);
            m_stmt = null;
        }
    }
    
    private void releaseConnection()
    {
        resetStatement();
        if (m_serviceDriver != null)
            m_serviceDriver.releaseConnection( this );
        else
        {   
            // Rolls back any uncommitted heartbeat before the connection is closed.
            JDBCUtil.forceTransactionRollback(m_conn);
            if (m_conn != null)
            {
                String [] e2eMetrics = new String[]{EMConnection.E2E_METRIC_NOCHANGE,
                                                    "",
                                                    EMConnection.E2E_METRIC_NOCHANGE, 
                                                    EMConnection.E2E_METRIC_NOCHANGE};
                ((EMConnection)m_conn).setE2EMetrics(e2eMetrics);
            }
            JDBCUtil.close(m_conn);        
        }
        m_conn = null;
    }

    private void getMyId() throws SQLException
    {
        final String sql = "BEGIN ? := MGMT_FAILOVER.register(?, ?, ?, ?); END;";
		
        // Waits until the connection source is usable, because registration runs once at thread
        // start and a failure there restarts the OMS.
        m_connSrc.blockUntilValid();
        getConnection();

        String hosturl = Console.getOmsName( m_ctxt);
        String omsUrl  = Console.getOmsUrl( m_ctxt );
        String hostName = Console.getHost( m_ctxt );



        CallableStatement stmt = null;
        try
        {
            // Uses its own statement, closed in finally, so m_stmt stays reserved for the
            // heartbeat call.
            stmt = m_conn.prepareCall( sql );
            stmt.registerOutParameter( 1, Types.BIGINT );   
            stmt.setString( 2, hosturl );
            stmt.setString( 3, omsUrl );
            stmt.setString( 4, hostName );
            stmt.setInt( 5, m_heartbeatInterval);
            stmt.execute();
            long id = stmt.getLong( 1 ); 
            // Commits before m_id is set, so waiters released below only ever see an id that is
            // already committed.
            m_conn.commit();
            m_id = id;      
            if (s_log.isInfoEnabled())
                s_log.info( "OMS id is " + m_id);
        }
        catch( SQLException e )
        {
            // Rolls back and rethrows, and preTask then logs the error and calls die.
            JDBCUtil.forceTransactionRollback(m_conn);
            throw e;
        }
        finally
        {   
            JDBCUtil.close( stmt );
        }

        //wake up callers waiting in getOMSId()

        synchronized(m_waitObj)
        {
            // Wakes every caller blocked in getOMSId, and each one then rechecks m_id in its loop.
            m_waitObj.notifyAll();
        }       
    }

    
    private void die( String errMsg ) 
    {
        s_log.error("OMS HB recorder: causing a restart");
        HealthMonitor.restart("OMS Heartbeat Recorder: ", errMsg );
    }
    
    /**
     * HealthMonitor callback when no ping arrives within the timeout of five times the interval,
     * or of the one-minute ping spacing when that is longer.
     * With the 60-second default that is 300 seconds.
     */
    public int pingPastDue()
    {
        String errMsg = "Heartbeat recorder timed out. OMS id=" + m_id;
        HealthMonitor.restart("OMS Heartbeat Recorder", errMsg);
        return 0;
    }
    
     private void heartbeat() throws SQLException
    {
        getConnection();
        m_stmt.clearParameters();
        m_stmt.registerOutParameter( 1, Types.NUMERIC );
        m_stmt.setLong(2, m_id);
        m_stmt.execute();
        // The out parameter is the number of rows updated, and zero means the repository holds no
        // row for this id.
        int numRowsUpdated = m_stmt.getInt( 1 );
        if( numRowsUpdated == 0 )
            die( "Zero rows updated for this oms during heartbeat" );
        else if( s_log.isDebugEnabled() )
            s_log.debug( "OMSHeartbeatRecorder: heartbeat"  );   
        
        //Commit the heartbeat at once.
        m_conn.commit();
    }
   

    private void init( ServletContext ctxt, ConnectionService connSrc ) 
                                  throws SQLException
    {

        m_ctxt = ctxt;
        m_connSrc = connSrc;
        ConfigManager cmgr = ConfigManager.getInstance( ctxt );

        //dbconsole always uses the default interval
        if(!EMServletUtil.isEmbeddedDBConsoleMode(ctxt))

        {
            // The value is read from the configuration property and falls back to 60 seconds when
            // the property is not set.
            m_heartbeatInterval = cmgr.getIntProperty( HEARTBEAT_INTERVAL_PROP,
                                                   DEFAULT_HEARTBEAT_INTERVAL,
                                                   new Integer( DEFAULT_HEARTBEAT_INTERVAL ),
                                                   null );

        }    
        else
        {
            m_heartbeatInterval = 60;
            if (s_log.isInfoEnabled())
                s_log.info("For dbconsole, set OMSHeartbeat heartbeat interval to default");
        }
        if( s_log.isInfoEnabled() )
            s_log.info( "OMSHeartbeatRecorder: heartbeat interval is "
                                                  + m_heartbeatInterval );
        // Daemon status means this thread does not keep the JVM alive.
        setDaemon( true );
    }

    public void run()
    {
        setName( "OMSHeartbeatThread" );
        Thread.currentThread().setPriority( Thread.MAX_PRIORITY );
        preTask();

        if( s_log.isInfoEnabled() )
            s_log.info( "OMSHeartbeat thread: started" );
        
        // For example, 60 seconds gives 60000 ms; the loop never exits, and an interrupted sleep
        // simply starts the next cycle.
        int sleepInterval = m_heartbeatInterval * 1000;
        while( true )
        {
            mainTask();
            try { sleep( sleepInterval ); } catch (Exception e) { }
        }
 
    }
    
    private Object m_waitObj = new Object();
    public long getOMSId()
    {
        // Fast path once registered, with no locking.
        if(m_id > 0)
            return m_id;
    
        // wait until getMyId() has registered this OMS
    
        synchronized(m_waitObj)
        {
            // The loop covers spurious wakeups, and interrupts are swallowed so the wait
            // continues.
            while(m_id < 0)
            {
                try
                {
                    m_waitObj.wait();
                }
                catch (InterruptedException e) {}
            }
        }   
        return m_id;
    }

    //////////////////////////////////////////////////
    // Service Interface methods
    /////////////////////////////////////////////////

    public void init( ServletContext context ) throws Exception
    {
        // Looks up the ConnectionService registered in the servlet context and hands it to the
        // private init.
        ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
        init( context, connSrc );
    }
    
    public void destroy()
    {
    }

    public void setServiceDriver( OmsServiceDriverIf serviceDriver )
    {
        m_serviceDriver = serviceDriver;
    }
    

    public void preTask()
    {
        try
        {
            getMyId();
        }
        catch( SQLException e )
        {
            s_log.error(e, e);
            die("Could not get id: " + e.toString());
        }

        // Starts the ping clock at registration time, so the first mainTask does not ping again
        // right away.
        m_pingTime = System.currentTimeMillis();
        if(m_taskRegistry == null )
        {
            // Five missed intervals before HealthMonitor times out, for example 60 * 5 = 300
            // seconds. Pings come at most once a minute, so shorter intervals count as 60.
            int timeoutInterval = Math.max(m_heartbeatInterval, 60) * 5;
            m_taskRegistry = HealthMonitor.registerTask(timeoutInterval, 
                                                        true, this);
            m_taskRegistry.ping();
        }
    }

    public void mainTask()
    {
        if( s_log.isDebugEnabled() )
            s_log.debug( "OMS heartbeat recorder main called"  );
        long thisTime = System.currentTimeMillis();

        // Pings are spaced more than 60 seconds apart whatever the interval is; with a 300-second
        // interval, every cycle pings.
        if ( thisTime - m_pingTime > 60 * 1000 )
        {
            m_taskRegistry.ping();
            m_pingTime = System.currentTimeMillis();
        }
        try
        {
            heartbeat();
        }
        catch( SQLException e )
        {
            s_log.error(e, e);
            // ORA-04061 and ORA-04068 mean the session's package state was discarded or
            // invalidated, and the OMS is restarted.
            if(e.getErrorCode() == 4061 || e.getErrorCode() == 4068)
            {
                s_log.error("Bouncing OMS on getting ORA-04061 / ORA-04068 error");

                HealthMonitor.restart("OMS Heartbeat Recorder",
                  "Existing state of packages has been discarded / invalidated. Bouncing OMS");
            }

            // Releasing after any heartbeat error makes the next cycle reconnect and re-prepare
            // the statement.
            releaseConnection();
        }
    }


    public long getSleepInterval()
    {

        // Same interval in milliseconds as the sleep in run, for example 60 gives 60000.
        return m_heartbeatInterval * 1000; 
    }
}
