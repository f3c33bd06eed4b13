package oracle.sysman.emdrep.dbjava.loader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.CacheMaxLimitReachedException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svc.houseKeeping.HouseKeepingService;
import oracle.sysman.emSDK.svc.houseKeeping.TaskExistsException;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Shared filesystem based LoadCoordinator class.
**/
public class SharedFilesystemLC extends LoadCoordinator
  implements Runnable, TaskCallback, Service {
  private static final int MIN_LOADERS = 1;                  // At least one loader thread must be running at any time
  private static final int MAX_LOADERS = 40;                  // At most 40 loader threads may be running at a given time
  private static final int DEFAULT_LOADERS = 1;                   // Default number of loaders is 1
  private static final int LOCK_FILE_WAIT = 10;                  // Number of seconds that loaders wait if they can't acquire lock

  private static ThreadLocal m_lockFiles = new ThreadLocal();
  private static ThreadLocal m_msgId = new ThreadLocal();

  private static final String TOKEN_EXTENSION = ".tok";

  private static final Category m_log =
    Category.getInstance("emdrep.LoadCoordinator");

  private static HashMap m_monitoredList = new HashMap();           // hash of designators which are being monitored
  private static LinkedList m_listenList = new LinkedList();        // list of designator to monitor (LISTEN_LIST)
  private static LinkedList m_readyList = new LinkedList();         // list of designators with some pending XML
  private static HashMap m_processingList = new HashMap();           // hash of designator for which further XML is being processed (but isn't available from the ready list) 
  
  private Thread m_thread = null;                                  // Thread object to handle files
  private volatile boolean m_bExit = false;                        // Status of thread
  private ServletContext m_sctxt = null;                                 // ServletContext for this app.
  private long m_omsID = 0;                                     // ID of this OMS
  private long m_omsFailoverID = 0;                                     // Failover ID of this OMS
  private String m_omsName = null;                                // Name (host url) of this OMS
  private String m_adminQ = null;
  private ConnectionService m_connSrc = null;
  private Connection m_conn = null;
  private ArrayDescriptor m_arrayDesc = null;

  private OracleCallableStatement m_listenStmt = null; // callable statement to execute listen 
  private OracleCallableStatement m_dequeueStmt = null; // callable statement to execute dequeue 
  private OracleCallableStatement m_paramStmt = null; // callable statement to update loader metrics 

  private TaskRegistration m_taskRegistry = null;                    /*  registration handle when registered as a task */
  private long m_pingTime = 0; /*  system time of last successful ping */
  private int m_pingTimeout = 0; /*  timeout interval for health monitor callbacks */

  private static int m_listenTimeout = 25;
  private static int m_listenShortTimeout = 1;


  private static final String LISTEN_TIMEOUT_PROP =   
      "em.loader.listenTimeout";
  private static final String LISTEN_SHORT_TIMEOUT_PROP = 
      "em.loader.listenShortTimeout";

  private static final String REGISTER_SHAREDFS_SQL =
    "begin emd_loader.register_sharedfs(?, ?); end;";

  private static final String GET_DESIGNATORS_SQL =
    "begin emd_loader.get_load_designators(?, ?); end;";

  private static final String LISTEN_SQL =
    "begin emd_loader.listen(?, ?, ?); end;";

  private static final String DEQUEUE_ADMIN_SQL =
    "begin emd_loader.dequeue_admin(?, ?, ?); end;";

  private static final String DEQUEUE_BROWSE_SQL =
    "begin emd_loader.dequeue_browse(?, ?, ?, ?); end;";
    
  private static final String DEQUEUE_CONSUME_SQL =
    "begin emd_loader.dequeue_consume(?, ?, ?); end;";
    
  private static final String RELEASE_LD_LOCK_SQL=
    "begin emd_loader.release_lock_for_designator; end;";

  private static final String RECEIVE_SQL =
    "begin emd_loader.receive(?, ?); end;";

  private static final String LOADER_METRICS_SQL =
    "begin emd_loader.update_loader_metrics(?); end;";

  private static final String UNREGISTER_SHAREDFS_SQL =
    "begin emd_loader.unregister_sharedfs(?); end;";

  private static final String GET_SHAREDFS_REGISTERED_OMS_SQL = 
    "select host_url, max(failover_id) from mgmt_failover_table where "
      + "failover_id in     (select distinct(oms_id) from "
      + "mgmt_loader_designators) group by host_url";

  private static final String LOG_ERROR_SQL =
    "begin mgmt_log.log_error(?,?,?,NULL,NULL,?); end;";

  private static final String GET_OMS_PARAM_SQL =
    "select value from mgmt_oms_parameters where host_url = ?"
      + " and name = ?";

  private static final String GET_SHAREDFS_BACKLOG_SQL =
    "begin emd_loader.get_sharedfs_backlog(?, ?, ?); end;";
    
  private static final int LISTEN_TIMEOUT = 25254;       
  private static final int DEQUEUE_TIMEOUT = 25228;
  private static final int DEQUEUE_NO_MSG_WITH_ID = 25263;
  private static final int BATCH_DEQUEUE_MISSING_FILES = 50;
  private static final String ADMIN_START_MONITORING = "START-";
  private static final String ADMIN_STOP_MONITORING = "STOP-";
  private static final String SHAREDFS_CLEANUP = "SHAREDFS_CLEANUP";
    
    /**
     * Init
     */
    @Override
    public void init(ServletContext sContext) {
       Connection conn = null;
       m_sctxt = sContext;

       super.init(sContext);

       m_thread = new Thread(this, "LoadCoordinator");
       m_thread.setDaemon(true);
       m_thread.setPriority(Thread.MAX_PRIORITY);
       m_thread.start();
    }

    private void healthRegister()


    {
        // Registers once only; the coordinator must ping within 900 seconds or pingPastDue
        // restarts the OMS.
        if (m_taskRegistry == null)
        {
            m_pingTimeout = 900;
            m_taskRegistry = HealthMonitor.registerTask(m_pingTimeout,
                    true, this);
        }

    }

    private void healthDeregister()

    {
        if (m_taskRegistry != null)
        {
            HealthMonitor.deregisterTask(m_taskRegistry);
            m_taskRegistry = null;
        }

    }

    private boolean healthKeepalive()


    {
        boolean retVal = false;
        long thisTime   = System.currentTimeMillis();
        // Pings at most every 300000 ms, five minutes, well inside the 900 second health timeout.
        if (m_taskRegistry != null &&
            ((thisTime - m_pingTime) > 300000))
        {
            m_taskRegistry.ping();
            thisTime = System.currentTimeMillis();
            try
            {
                // The first ping only records the time; loader metrics are written from the second
                // ping on.
                if (m_pingTime != 0)
                {
                    logLoaderParameters();
                }
            }
            catch(Exception ex)
            {
            }
            m_pingTime = thisTime;
            retVal = true;
        }
        return retVal;
    }

    /**
     * Called by the health monitor when no ping came in time; the coordinator thread is seen as
     * hung and the OMS is restarted.
     */
    public int pingPastDue()
    {
        final String errMsg = "LoadCoordinator thread timed out.";
        m_log.error("Entry - aborting process");
        HealthMonitor.restart("LoadCoordinator", errMsg);
        return 0;
    }
    
    private void initialize() throws Exception {

       ConfigManager mgr = ConfigManager.getInstance(m_sctxt);

       m_listenTimeout =  mgr.getIntProperty(LISTEN_TIMEOUT_PROP, m_listenTimeout);
       m_listenShortTimeout =  mgr.getIntProperty(LISTEN_SHORT_TIMEOUT_PROP, m_listenShortTimeout);

       if (m_log.isInfoEnabled())
          m_log.info("Waiting for ConnectionService to initialize");

       // get instance of connection service
       m_connSrc = (ConnectionService)ServiceUtil.getService(m_sctxt,
         ConnectionService.class.getName());

       m_connSrc.blockUntilValid(); // block until the service is ready to use
       if (m_log.isInfoEnabled())
          m_log.info("ConnectionService ready");

       getDesignators(); // Note all load designators which have to be loaded

       // Get the OMS ID for this OMS.
       OMSHeartbeatRecorder recorder = (OMSHeartbeatRecorder) 
                ServiceUtil.getService(m_sctxt, 
                                OMSHeartbeatRecorder.class.getName());

       m_omsFailoverID = recorder.getOMSId();
       m_omsName = Console.getOmsName(m_sctxt);

       m_omsID = getOMSId();
       if (m_log.isInfoEnabled())
          m_log.info("OMS_ID=" + m_omsID);
       
       // If the OMS_ID is greater than 999, throw an exception (not going to load)
       // Customer should contact Oracle
       if (m_omsID > 999) throw new Exception("Internal Error. Please contact Oracle Support");
       // Initialize the Secondary Prefix with the OMSId (padded out to 3 characters)
       DecimalFormat format = new DecimalFormat("000");
       // For example, OMS ID 7 gives the prefix "007".
       setSecondaryPrefix(format.format(m_omsID));

       // Check the backlog in the receive directory. If less than 10k, then cleanup
       // the receive directory. Otherwise skip.
       int backlog = getOverallLoaderBacklog(getConnection());
       // Cleaning a large receive directory at startup is skipped; with 10000 or more files it is
       // left for the daily cleaner task.
       if (backlog < 10000)
       {
         if(m_log.isInfoEnabled()) 
         {
           m_log.info("Current backlog = "+backlog+" files. "+
             "Proceeding with cleanup of recv dir");
         }
         // Clean up the receive directory
         JLoadFileUtils.cleanupRecvDir(m_recvDir.getAbsolutePath(), false);
       }
       else
       {
         if(m_log.isInfoEnabled())
         {
           m_log.info("Current backlog of "+backlog+" is too high" + 
             "(>"+10000+"), "+
             "cleanup of recv dir skipped on this startup");
         }       
       }

       // Start the SharedFilesystemCleaner
       HouseKeepingService hk = (HouseKeepingService)ServiceUtil.getService(m_sctxt, HouseKeepingService.class.getName());
       try 
       {
          // Set the cycle interval to every day, first run 60 seconds after this point
          hk.addTask(SHAREDFS_CLEANUP, 60, 86400, new SharedFilesystemCleaner(
            m_recvDir.getAbsolutePath(), m_connSrc));
       }
       catch (TaskExistsException ex)
       {
          // This should never happen, but if it does, somethings going to be wrong
          m_log.error("Bad task Id. Could not add task!", ex);       
          // A duplicate task ID is fatal: rethrowing makes run() log the error and exit the
          // process.
          throw ex;
       }

       setInitialized(true);

       healthRegister();

       // The token must be written before the checks below, since checkTokens expects a token for
       // this OMS's registration as well.
       createToken();
       // Register this OMS with the database
       registerOMS(); // This puts this OMS in the loader table

       // Every registered OMS must have left a token holding its current failover ID in this
       // directory; a missing or stale token means the OMSes do not share one receive directory.
       if (!checkTokens())
       {
          throw new Exception("Misconfigured receive directory detected");
       }

       // Add the admin queue to the listenList
       if(m_log.isInfoEnabled())
         m_log.info("Monitoring admin queue: " + m_adminQ);
       m_listenList.add(m_adminQ); // This is used to start and stop monitoring of other load designators
 
       // The thread pool size is read and kept between MIN_LOADERS and MAX_LOADERS, 1 to 40.
       m_loaderThreadCount =  mgr.getIntProperty("em.loader.threadPoolSize", MIN_LOADERS
                                , new Integer(MIN_LOADERS), new Integer(MAX_LOADERS));
       if(m_log.isInfoEnabled())
           m_log.info("Background Loaders to start: " + m_loaderThreadCount);
       // Start the loader threads which will load each XML file	
       for(int i=0; i< m_loaderThreadCount; i++)
       {
          try
          {
              // Create a new loader and start it
              XMLLoader xmlLoader = new XMLLoader(m_sctxt, i);
              if(m_log.isInfoEnabled())
                  m_log.info("Starting loader thread: " + i);
              xmlLoader.startLoading(); 
           }
           catch(Exception e)
           {
              m_log.error("Starting loader thread: " + e.getMessage());
              // Failing to start any loader thread fails the whole initialization.
              throw e;
           }
       }
 
    }


    /**
     * Get the load designators from the repository and store them
    */
    private void getDesignators() throws SQLException
    {

      Connection conn = getConnection();

      OracleCallableStatement cStmt = null;
      String designators = null;
      int count = 0;

      try {  
        cStmt = (OracleCallableStatement) 
          conn.prepareCall(GET_DESIGNATORS_SQL);
	cStmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	cStmt.registerOutParameter(2, java.sql.Types.NUMERIC);
        cStmt.execute();
        designators = cStmt.getString(1);
        count = cStmt.getInt(2);
        // Store the designator set first
        setLoadDesignators(designators, 2, count);
          if (m_log.isDebugEnabled()) {
              m_log.debug("Found LOAD_DESIGNATORS:" + designators); 	
        }
      }
      catch(SQLException e)
      { 
        m_log.error("Error getting SharedFilesystem coordinator parameters" + e.getMessage());
        throw e;
      }
      finally {
        JDBCUtil.close(cStmt); 
      }

    }

    /**
     * Method to retrieve OMS_ID from the database via string compare on location_url.
    */
    private int getOMSId() throws SQLException
    {
        Connection conn = getConnection();
	PreparedStatement cStmt = null;
        ResultSet rs = null;
        String omsID = null;

        try {  
          cStmt = conn.prepareStatement(GET_OMS_PARAM_SQL);
          cStmt.setString(1, m_omsName);
          cStmt.setString(2, "OMS_ID");
          rs = cStmt.executeQuery();
          while(rs!=null && rs.next())
          {
            omsID = rs.getString(1);
          }
          System.out.println("OMS_ID="+omsID); 
          if (m_log.isInfoEnabled()) 
             m_log.info("OMS_ID is " + omsID);
        }
        catch(SQLException e)
        { 
           m_log.error("Error in getOMSId: "+e);
           throw e;
        }
        finally {
           JDBCUtil.close(cStmt, rs);
        }
        // Throws NumberFormatException when no OMS_ID row exists, since omsID stays null; when
        // several rows exist the last one read wins.
        return Integer.parseInt(omsID);
    }


   /**
    * Register this OMS in the database. This causes the load designator to be assigned to this OMS
    * for later use
    */
   private void registerOMS() throws SQLException
   {

      Connection conn = getConnection(); // for registration
      OracleCallableStatement cStmt = null;
     
      try {  
        cStmt = (OracleCallableStatement) conn.prepareCall(REGISTER_SHAREDFS_SQL);
        cStmt.setLong(1, m_omsFailoverID);
	cStmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        cStmt.execute();
        m_adminQ = cStmt.getString(2);
        conn.commit();
      }
      catch(SQLException e)
      { 
        JDBCUtil.forceTransactionRollback(conn);
        m_log.error("Unable to register, exiting " + e.getMessage());
        throw e;
      }
      finally {
         JDBCUtil.close(cStmt); 
      }

       
   }


   /**
    * Unregister this OMS in the database. This causes the load designator to be released.  
    */
   private void unregisterOMS() 
   {

      Connection conn = null;
      OracleCallableStatement cStmt = null;

      try {
            if(m_connSrc != null)
            {
               conn = m_connSrc.getSystemConnection();
            }
                     
            if(conn!=null)
            { 
               cStmt = (OracleCallableStatement) conn.prepareCall(UNREGISTER_SHAREDFS_SQL);
               cStmt.setLong(1, m_omsFailoverID);
               cStmt.execute();
               conn.commit();
            }
      }
      catch(SQLException e)
      {  
           m_log.error("Error in unregister: " + e.getMessage());
      }
      finally {
         JDBCUtil.close(conn, cStmt);
      }
   }

  /* Create a token file in the receive directory */
  private void createToken() throws IOException
  {
            
    Writer output = null;
    try {
      // Colons in the OMS name are replaced by underscores to build the token file name, so
      // "host:1159" gives "host_1159.tok".
      String name = m_omsName.replace(':','_');
      File tokenFile = new File(m_recvDir, name+TOKEN_EXTENSION);
      output = new BufferedWriter(new FileWriter(tokenFile));
      // The token holds this OMS's failover ID, which checkTokens compares with the highest
      // failover ID on record for that host.
      output.write(Long.toString(m_omsFailoverID));
    }
    catch(IOException e)
    {
      m_log.error("Error in creating token " + e.getMessage());
      throw e;
    }
    finally {
      if (output != null) {
        output.close();
      }
    }
  }
    
  /* Check that the receive directory holds a current token file for every OMS
   * registered with the shared filesystem loader.
   */
  private boolean checkTokens()
  {
    Connection conn = null;
    PreparedStatement cStmt = null;
    ResultSet rs = null;
    BufferedReader input = null;
    try {
      conn = getConnection();
      cStmt = conn.prepareStatement(GET_SHAREDFS_REGISTERED_OMS_SQL);
      rs = cStmt.executeQuery();
      while(rs.next())
      {
        String omsURL = rs.getString(1);
        String omsId = rs.getString(2);
        String name = omsURL.replace(':','_');
        File tokenFile = new File(m_recvDir, name+TOKEN_EXTENSION);
        if (m_log.isDebugEnabled())
          m_log.debug("Looking for token file " + tokenFile);
        if (tokenFile.exists() && tokenFile.isFile() && tokenFile.canRead()) {
          // A reader left open for an earlier OMS is closed before the next one is opened; the
          // finally block closes the last one.
          if (input != null) input.close();
          input = new BufferedReader(new FileReader(tokenFile));
          String line = input.readLine();
          // A token that matches the ID moves on to the next OMS; a mismatched or unreadable token
          // falls through and fails the check.
          if (line.equals(omsId)) continue;
          if (m_log.isDebugEnabled()) 
            m_log.debug("Token file "+tokenFile+" is stale. Expect <"+
              omsId+"> found <"+line+">");
        }
        if (m_log.isDebugEnabled())
          m_log.debug("Stale or missing token "+tokenFile);
        return false;
      } 
      return true;
    }
    catch(Exception e)
    {
      // Any error, including an empty token file with a null first line, counts as a failed check.
      m_log.error("Error in checkToken: " + e, e);
      return false;
    }
    finally {
      JDBCUtil.close(cStmt, rs);      
      try { if (input != null) input.close(); } catch (IOException ioe) {}
    }
  }
    
    /***
    * Method to run the loader thread. This method will not return. 
    */ 
   public void run()
   {
      int timeout = 0;
   
      try {
          initialize();
      }
      catch(Exception e)
      {
          // Fail out of here properly
          String errMsg = "Fatal error during Loader initialization. Shutting down OMS ("+m_omsFailoverID+")";
          m_log.error(errMsg + e.getMessage(), e);
          logError(errMsg);
          // Without a registered admin queue and valid tokens the coordinator cannot run, so the
          // whole process exits instead of running without loading.
          System.exit(1);         
          return;
      }

      while(!m_bExit) {
        healthKeepalive();
        try {
         ARRAY listenList = getListenList();
         // The admin queue is always on the listen list but never in the monitored map, so size
         // equal to monitored plus one means every designator is idle and the long wait is safe; a
         // smaller size means some designator is queued or being loaded, so a short wait keeps
         // that designator from lagging.
         if (m_listenList.size() == m_monitoredList.size() + 1)
         {
           // No backlogs in any of the nodes. We can wait longer
           timeout = m_listenTimeout;
         }
         else
         {
           // At least one node is waiting to be processed
           timeout = m_listenShortTimeout;
         }
         String qname = listen(listenList, timeout);
         if (m_log.isDebugEnabled())
           m_log.debug("Load Coordinator found message for:" + qname);       
	              
         // The admin queue name comes from registerOMS, so this compare needs initialize to have
         // completed; any other name is a load designator with a file waiting.
         if(qname.compareTo(m_adminQ) == 0)
         {
               handleAdminMessage(); 
         }
         else
         {
               handleFilename(qname);
         }
        } catch(SQLException e) {
           // ORA-04061 and ORA-04068 mean the repository packages were invalidated, so the OMS is
           // restarted; the error is still logged and the connection reset below.
           if(e.getErrorCode() == 4061 || e.getErrorCode() == 4068) {
               m_log.error("Bouncing OMS on getting ORA-04061 / ORA-04068 error");
               HealthMonitor.restart("Load Coordinator", 
                                     "Existing state of packages has been discarded / invalidated. Bouncing OMS");
           }
           // A listen timeout only means no message arrived in time and needs no recovery; any
           // other error gets a one second pause and a new connection so a dead database does not
           // cause a tight loop.
           if(e.getErrorCode() != LISTEN_TIMEOUT)
           {
              m_log.error(e.getMessage());
              try {
                  // Sleep for a second (prevent the spinner if the database connection is down)
                  Thread.sleep(1000L);
              }
              catch (InterruptedException ie) {}             
              // Reset the connection before the next loop
              resetConnection();
           }
           else
           {
              if (m_log.isDebugEnabled())  
                m_log.debug("Listen timed out. timeout="+timeout);              
           }
                     
        }
      }              
      // clean up
      resetConnection();
      healthDeregister();            
   }
   
   /**
    * Builds one system connection on first use and caches it, with autocommit off, so every caller
    * here must commit or roll back itself.
    */
   private Connection getConnection() throws SQLException
   {
      if(m_conn == null)
      {
          m_conn = m_connSrc.getSystemConnection();
          m_conn.setAutoCommit(false); 
          EMConnection conn = (EMConnection)m_conn;
          String[] e2eMetrics = {EMConnection.E2E_METRIC_NOCHANGE,
              "LoadCoordinator", EMConnection.E2E_METRIC_NOCHANGE, EMConnection.E2E_METRIC_NOCHANGE};
          conn.setE2EMetrics(e2eMetrics);
      }
       
      return m_conn;
   }
   
   /**
    * Closes the cached statements and connection and clears every handle, including the array
    * descriptor tied to the old connection, so the next call rebuilds them all.
    */
   private void resetConnection() 
   {
      try {
         JDBCUtil.close(m_listenStmt);
         JDBCUtil.close(m_dequeueStmt);
	 JDBCUtil.close(m_paramStmt);
         EMConnection conn = (EMConnection)getConnection();
         String[] e2eMetrics = {EMConnection.E2E_METRIC_NOCHANGE,
              "", EMConnection.E2E_METRIC_NOCHANGE, EMConnection.E2E_METRIC_NOCHANGE};
         conn.setE2EMetrics(e2eMetrics);
       }
       catch (Exception sqle)
       {
         m_log.warn("Exception caught while resetting connection " + sqle.getMessage());
       }
       finally 
       {
         JDBCUtil.close(m_conn);
         m_conn = null;
         m_listenStmt = null;
         m_dequeueStmt = null;
	 m_paramStmt = null;
         m_arrayDesc = null;
       }
    }
    
    /**
     * Create the listenList array for passing to the database in the listen call 
    */
    public ARRAY getListenList() throws SQLException
    {

        Connection conn = getConnection(); // get connection object 
        ARRAY listenList = null;

        // Create ArrayDescriptor if this is the first call to getListenList
        if(m_arrayDesc == null)
        {
            // The descriptor belongs to the current connection and is cleared in resetConnection,
            // so it is rebuilt after each reconnect.
            m_arrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        }  

        synchronized(m_listenList){
            // Create the ARRAY structure from the LinkedList
            listenList = new ARRAY(m_arrayDesc, conn, m_listenList.toArray());         
            if(m_log.isDebugEnabled()) {                
                StringBuffer mesg = new StringBuffer("(Lsn,Rdy,Pr,Mon)=");
                mesg.append(m_listenList.size()).append(",");
                mesg.append(m_readyList.size()).append(",");
                mesg.append(m_processingList.size()).append(",");
                mesg.append(m_monitoredList.size());
                mesg.append(";ListenList:");
                for(ListIterator l1 = m_listenList.listIterator(0); l1.hasNext(); )
                    mesg.append(" ").append(l1.next());
                mesg.append(";ReadyList:");
                for(ListIterator l2 = m_readyList.listIterator(0); l2.hasNext(); )
                    mesg.append(" ").append(l2.next());
                mesg.append(";ProcessingList:");
                for(Iterator l3 = m_processingList.values().iterator(); l3.hasNext(); )
                    mesg.append(" ").append(l3.next());
                mesg.append(";MonitoredList:");
                for(Iterator l4 = m_monitoredList.values().iterator(); l4.hasNext(); )
                    mesg.append(" ").append(l4.next());
                m_log.debug(mesg.toString());
            }
        }     
        return listenList;
    }
    
    /**
     * Execute the LISTEN statement and return the queue for which a message was found  
    **/
    private String listen(ARRAY listenList, int timeOut) throws SQLException
    {
       Connection conn = getConnection();

       // The listen statement is prepared once and reused until resetConnection clears it.
       if(m_listenStmt == null)
       {
           try {
             m_listenStmt = (OracleCallableStatement)conn.prepareCall(LISTEN_SQL);      
             m_listenStmt.registerOutParameter(3, java.sql.Types.VARCHAR);
           }
           catch (SQLException e) {
              m_log.error("Unable to prepare LISTEN statement " + e.getMessage());
              throw e;
           }
       }

       m_listenStmt.setARRAY(1, listenList);
       m_listenStmt.setInt(2, timeOut);
       m_listenStmt.execute();
       String qname = m_listenStmt.getString(3);
       return qname;
    }
    
    /** 
    * Dequeue one message from the administrative queue and return it.
    */
    private String dequeueAdmin() throws SQLException
    {
       String msg = null;
       Connection conn = getConnection();
       
       if(m_dequeueStmt == null)
       {
           try {
                m_dequeueStmt = (OracleCallableStatement)conn.prepareCall(DEQUEUE_ADMIN_SQL);      
                // The queue name and wait value are bound only at prepare time; reuse keeps these
                // bindings until the statement is reset.
                m_dequeueStmt.setString(1, m_adminQ);
                m_dequeueStmt.setInt(2, 0);
	        m_dequeueStmt.registerOutParameter(3, java.sql.Types.VARCHAR);
           }
           catch (SQLException e) {
             m_log.error("Unable to prepare DEQUEUE statement " + e.getMessage());
             throw e;
           }
       }


       try {
          m_dequeueStmt.execute();
          msg = m_dequeueStmt.getString(3);
          // The dequeue is committed right away, so an admin message is consumed even if handling
          // it fails later.
          conn.commit();
          if(m_log.isDebugEnabled())
              m_log.debug("Got admin message:" + msg); 	 
          return msg;
       }
       catch (SQLException e) {
          m_log.error("Error dequeuing administrative message: " + e.getMessage());
       
          // Rollback transaction on exception
          JDBCUtil.forceTransactionRollback(conn);
          throw e;
       }
       
    }
    
    private void handleAdminMessage() throws SQLException
    {
        String message = dequeueAdmin();
        String loadDesignator = null;
        
        if(message.startsWith(ADMIN_STOP_MONITORING))
        {
            // "STOP-d1" gives designator "d1"; it is removed from listen, ready and monitored, but
            // a loader holding it keeps it until it is returned.
            loadDesignator = message.substring(ADMIN_STOP_MONITORING.length());
            synchronized(m_listenList) {
                 m_listenList.remove(loadDesignator);
                 m_readyList.remove(loadDesignator);
                 m_monitoredList.remove(loadDesignator);
            }
            if(m_log.isDebugEnabled())
                m_log.debug("Stop monitoring the designator " + loadDesignator);
                
        } else if (message.startsWith(ADMIN_START_MONITORING)){
            loadDesignator = message.substring(ADMIN_START_MONITORING.length());
            synchronized(m_listenList) {
                if(!m_monitoredList.containsKey(loadDesignator))
                {
                   // A repeated START for a designator already monitored is ignored.
                   m_monitoredList.put(loadDesignator, loadDesignator);
                   // When the loadDesignator is being processed, add it to the listenList only when
                   // it is returned by the loader thread in the returnLoadDesignator call.
                   if(!m_processingList.containsKey(loadDesignator))
                      m_listenList.add(loadDesignator);
                }
            }
            if(m_log.isDebugEnabled())
                m_log.debug("Start monitoring the designator " + loadDesignator);
        } else {
            m_log.error("Unrecognized message in admin queue: " + message);  
        }
           
    }
    
    private void handleFilename(String loadDesignator)
    {
         // Remove the loadDesignator from the listenList and add it to the readyList
         synchronized(m_listenList) {
             m_listenList.remove(loadDesignator);
             m_readyList.add(loadDesignator);
         }
    }

  /**
   * An empty name argument asks for the backlog across all OMSes; this returns the oldest file age
   * output.
   */
  static long getOldestFileAgeInSeconds(Connection conn) throws SQLException
  {
      OracleCallableStatement stmt = null;
      long ret = 0;

  try {
      stmt = (OracleCallableStatement) conn.prepareCall(GET_SHAREDFS_BACKLOG_SQL);
      stmt.setString(1, "");
      stmt.registerOutParameter(2, java.sql.Types.INTEGER);
      stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
      stmt.execute();
      ret = stmt.getLong(3);
      } finally {
         JDBCUtil.close(stmt);
      }
      return ret;
  }

    /**
     * Get the overall backlog across all OMSes
     * @return int The overall backlog
    */
    private static int getOverallLoaderBacklog(Connection conn) throws SQLException
    {
        OracleCallableStatement stmt = null;
        int ret = 0;

        try {
          stmt = (OracleCallableStatement) conn.prepareCall(GET_SHAREDFS_BACKLOG_SQL);
          stmt.setString(1, ""); 
          stmt.registerOutParameter(2, java.sql.Types.INTEGER);
          stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
          stmt.execute();
          // Returns the file count output, while getOldestFileAgeInSeconds uses the age output of
          // the same call.
          ret = stmt.getInt(2);
        }        
        finally{
          JDBCUtil.close(stmt);
        }
        return ret;
    }  
  /**
     * Get the backlog of files to be uploaded for this OMS
     * @return List A two element list with first element being an
     * integer (number of files backlogged) and the second element a
     * long (age of backlog).
     * Note that creating a system connection is expensive, so here we take a 
     * connection as a parameter
    */
    @Override
    public List getLoaderBacklog(Connection conn)
    {
        // Defaults of 0 files and 0 age are returned when the query fails, so a database error
        // reads as no backlog.
        List ret = new ArrayList();
        ret.add(new Integer(0));
        ret.add(new Long(0));
        OracleCallableStatement stmt = null;

        try {
          stmt = (OracleCallableStatement) conn.prepareCall(GET_SHAREDFS_BACKLOG_SQL);
          stmt.setString(1, m_omsName); 
          stmt.registerOutParameter(2, java.sql.Types.INTEGER);
          stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
          stmt.execute();
          ret.set(0, new Integer(stmt.getInt(2)));
          ret.set(1, new Long(stmt.getLong(3)));
        }
        catch(SQLException e)
        {
          // Print a warning and return
          m_log.warn("Error in getLoaderBacklog: " + e.getMessage());
          return ret;
        }
        finally
        {
          JDBCUtil.close(stmt);
        }
        return ret;
    }

  @Override
  public void logLoaderParameters(Connection conn, String omsName) {
// Not used here, the loader metrics are updated periodically by the coordinator thread.
  }

  /**
     * Update the loader metrics for this OMS in one procedure call
    */
    private void logLoaderParameters() throws SQLException
    {         
         Connection conn = getConnection();

         try {
              // The statement and its OMS name binding are kept and reused until the connection is
              // reset.
              if(m_paramStmt == null)
              {
                  m_paramStmt = (OracleCallableStatement)conn.prepareCall
                             (LOADER_METRICS_SQL);
                  m_paramStmt.setString(1, m_omsName);
              } 

              m_paramStmt.execute();
              conn.commit(); 
              if(m_log.isDebugEnabled()) {
                  m_log.debug("Logged loader parameters for oms " + m_omsName);
              }  
         }
         catch(SQLException e) {
            // Print error and rollback immediately
            m_log.error("logLoaderParameters: " + e.getMessage(), e);
        
            // Roll back the current transaction
            JDBCUtil.forceTransactionRollback(conn);
            throw e;
         }
     } 
    
    /**
     * Log the error into the repository table 
    */
    private void logError(String errMsg)
    {
       Connection conn = null;
       OracleCallableStatement stmt = null;

       try {
             // Uses the coordinator connection, which has autocommit off, and this method never
             // commits.
             conn = getConnection();
             stmt = (OracleCallableStatement) conn.prepareCall(LOG_ERROR_SQL);
        
             stmt.setString(1, "LOADER");
             stmt.setInt(2, 0);
             stmt.setString(3, errMsg);
             stmt.setString(4, m_omsName);
             stmt.execute();
            }
      catch(SQLException e)
      {
          m_log.error(errMsg);
      }
      finally {
              JDBCUtil.close(stmt);
      }

    }

    public void destroy()
    {
         // The OMS is unregistered before the loop is told to stop, releasing its designators; the
         // thread only sees m_bExit after its current listen returns.
         unregisterOMS();
         m_bExit = true;
    }

  /**
   * Save a the uploaded emd file to the given load designator type.
   */
  @Override
  public File saveFile(String loadDesignator,
                       File tempFile,
                       String emdURL) throws Exception {

    File xmlFile = null;    
    
    Connection conn = null;
    OracleCallableStatement stmt = null;
    long purgeTime = System.currentTimeMillis();

    String filename = null;
    
    try {
      // Get connection and prepare statement
      conn = m_connSrc.getPrivateConnectionNoWaitr(); // Get Private Connection for upload
      stmt = (OracleCallableStatement)conn.prepareCall(RECEIVE_SQL);
    
      stmt.setString(1, loadDesignator);
      stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
    
      stmt.execute();
      filename = stmt.getString(2);
      xmlFile = new File(m_recvDir, filename+".xml");
      // The receive call reserves the file name in the same transaction, so a failed rename rolls
      // it back and the caller gets null.
      if(!tempFile.renameTo(xmlFile))
      {
        m_log.error("Error renaming " + tempFile + " to " +
                    xmlFile + " for " + emdURL);
        JDBCUtil.forceTransactionRollback(conn);
        return null;
      }
      conn.commit();
    }
    catch(CacheMaxLimitReachedException ce)
    {
      m_log.info("Receiver connection pool maxed out. " + ce.getMessage());
      // Pool exhaustion is rethrown so the caller can tell it apart from other failures, which
      // return null.
      throw ce;
    }
    catch (Exception ex)
    {
      m_log.error(ex.getMessage(), ex);
      JDBCUtil.forceTransactionRollback(conn);
      return null;
    }
    finally
    {
      JDBCUtil.close(conn, stmt);   
    }
    
    return xmlFile;
  }  


  
  @Override
  public boolean isFileReady(File xmlFile)
  {
    return true;
  }
  
  @Override
  public String getLoadDesignator()
  {
     // All four designator collections are guarded by the lock on m_listenList, so every read or
     // change of the ready, processing or monitored collections must take that same lock.
     synchronized(m_listenList) {
          if(m_readyList.size() > 0) {
                String loadDesignator = (String)m_readyList.remove(0);
                // The designator moves from ready to processing so the admin handler knows not to
                // re-add it to the listen list while a loader owns it.
                m_processingList.put(loadDesignator, loadDesignator);
                return loadDesignator;
          }
     }
     // "$" means nothing is ready; callers must treat it as an empty result, not as a designator.
     return "$";
  }
  
  @Override
  public File getFileForLoading(XMLLoaderContext ctxt, String loadDesignator) throws Exception
  {    

    File loadFile = null;
    OracleCallableStatement stmt = null;
    Connection conn = null;
    String msg = null;
    RAW msgId = null;
    int processedCount = 0;

    try {
          conn = ctxt.getConnection();
          stmt = ctxt.getCallableStatement(DEQUEUE_BROWSE_SQL);
        }
    catch(SQLException e)
    {
          m_log.error("Error in preparing dequeue statement " + e.getMessage());
          throw e;
    }

    // Messages whose XML file is missing are consumed and skipped, up to 50 per call, so one call
    // cannot spin forever on many lost files.
    while(processedCount < BATCH_DEQUEUE_MISSING_FILES) {
       try {
            stmt.clearParameters();

            msgId = null;             
            stmt.setString(1, loadDesignator);
            stmt.setInt(2, 0);
	    stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, oracle.jdbc.driver.OracleTypes.RAW);
          
            stmt.execute();
            msg = stmt.getString(3);
            msgId = stmt.getRAW(4);
            // A successful browse holds the designator lock; this flag tells
            // failedFileForDesignator to release it.
            ctxt.setHoldingLock(true);
            // The message ID is stored per thread so processedFileForDesignator consumes the exact
            // message this thread browsed.
            m_msgId.set(msgId);
            
            if(m_log.isDebugEnabled())
              m_log.debug("Got file message:" + msg + ":msgid:" + msgId.stringValue()); 
          }
       catch(SQLException e) {
             // Error 20250 means another loader holds the designator lock; this thread waits
             // LOCK_FILE_WAIT seconds and returns null instead of blocking.
             if(e.getErrorCode() == 20250) {
                 if(m_log.isDebugEnabled())
                    m_log.debug("Could not acquire lock, sleeping before retry: " + e.getMessage()); 
                 try { Thread.sleep(LOCK_FILE_WAIT*1000L); } catch(Exception se) {}
                 loadFile = null;
                 return loadFile;
             }
             if(e.getErrorCode() == DEQUEUE_TIMEOUT) {
                 loadFile = null;
                 return loadFile;
             }
             m_log.error("Error in dequeue filename: "+ e.getMessage());
             throw e;
       }
       loadFile = new File(m_recvDir, msg + ".xml");
       if(!loadFile.exists()) {
         if(m_log.isInfoEnabled()) m_log.info(loadFile+
           " not found. Skipping...");
         processedFileForDesignator(ctxt, loadDesignator);
         ctxt.keepAlive(); // keep health monitor occupied
         processedCount++; // count number of reads
         loadFile = null; // pick another file to load
         continue;
       }
       break; // found a file for loading
    }   
    
    return loadFile;
  }
  
  @Override
  public void processedFileForDesignator(XMLLoaderContext ctxt, String loadDesignator) throws Exception
  {
    OracleCallableStatement stmt = null;
    Connection conn = null;
    RAW msgId = null;
    
    try {
          conn = ctxt.getConnection();        
          stmt = ctxt.getCallableStatement(DEQUEUE_CONSUME_SQL);
          
          stmt.clearParameters();
          // Expects getFileForLoading to have run on this same thread, since the message ID is
          // taken from its thread-local value.
          msgId = (RAW)m_msgId.get();
          stmt.setString(1, loadDesignator);
          stmt.setInt(2, 0);            
          stmt.setRAW(3, msgId);    
          stmt.execute();
          ctxt.setHoldingLock(false);
          conn.commit();         
          
          if(m_log.isDebugEnabled())
            m_log.debug("Marked file as proccessed and released lock, msgid:" + msgId.stringValue());    
    }
    catch(SQLException e)
    {
           // The message may already be consumed; such errors are ignored, so the lock flag is not
           // cleared in that case.
           if (e.getErrorCode() == DEQUEUE_TIMEOUT || 
               e.getErrorCode() == DEQUEUE_NO_MSG_WITH_ID)
           {
                 if(m_log.isDebugEnabled())
                    m_log.debug("File already processed: " + e.getMessage());        
           }       
           else
           {
              m_log.error("Error in marking file as processed (dequeue)" + e.getMessage());
              throw e;
           }
    }            
  } 

  @Override
  public void failedFileForDesignator(XMLLoaderContext ctxt,
      String loadDesignator) throws Exception {
    OracleCallableStatement stmt = null;
    Connection conn = null;
    RAW msgId = null;

    // The designator lock is released only when this loader still holds it; otherwise nothing is
    // done.
    if (ctxt.getHoldingLock()) {
      // If the lock is held by the loader, needs to be released
      conn = ctxt.getConnection();
      stmt = ctxt.getCallableStatement(RELEASE_LD_LOCK_SQL);
      stmt.execute();
      ctxt.setHoldingLock(false);
      if (m_log.isDebugEnabled())
        m_log.debug("Released lock on designator" + loadDesignator);
    }
  }
    
    @Override
    public void returnLoadDesignator(String loadDesignator)
    {
          // A designator comes back to the listen list only if it is still monitored; if a STOP
          // arrived while a loader held it, it is dropped here instead of being listened on again.
          synchronized(m_listenList) {
             m_processingList.remove(loadDesignator);
             if(m_monitoredList.containsKey(loadDesignator))
                 m_listenList.addLast(loadDesignator);
          }
    }

}
