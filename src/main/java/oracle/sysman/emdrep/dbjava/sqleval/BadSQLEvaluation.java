package oracle.sysman.emdrep.dbjava.sqleval;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// wrapper class used to evaluate all repository cursors 
// asynchronously to a fixed schedule.
public class BadSQLEvaluation extends Thread
{
  private ServletContext     m_ctxt          = null;
  private ConnectionService  m_connSrc       = null;
  /**
   * Held only for one evaluation pass; run() closes it and sets it to null after every pass.
   */
  private Connection         m_conn          = null;

  static final Category s_log        = Category.getInstance("em.dbjava.sqleval");

  /**
   * 15 * 60 gives 900 seconds, which is 15 minutes.
   */
  private static final int    DEFAULT_EVALUATION_INTERVAL =  15 * 60; // in seconds

  private static final String SQL_EVALUATION_INTERVAL_PROP = "em.dbjava.sqleval";

  private int                  m_evalInterval                = DEFAULT_EVALUATION_INTERVAL; // in seconds

  /**
   * This key, not SQL_EVALUATION_INTERVAL_PROP, is the one read by init.
   */
  private static final String SQL_EVALUATIONL_INTERVAL_PROP = "em.dbjava.sqleval.sqlEvaluationInterval";

  private void getConnection() throws SQLException
  {
    if( ( m_conn == null ) )
    {
      // Double-checked so that concurrent callers obtain a single system connection.
      synchronized( this )
      {
        if( m_conn == null )
        {
          m_conn = m_connSrc.getSystemConnection();
        }
      }
    }
  }
  
  private void releaseConnection()
  {
    JDBCUtil.forceTransactionRollback( m_conn );
    m_conn =null;
  }

  private void init(ServletContext ctxt, ConnectionService connSrc) throws SQLException
  {
    m_ctxt = ctxt;
    m_connSrc = connSrc;
    //Obtain the evaluation interval, from the the configuration
    ConfigManager cmgr = ConfigManager.getInstance( ctxt );
    // get the sql evaluation interval from configuration file or the default value
    m_evalInterval = cmgr.getIntProperty(SQL_EVALUATIONL_INTERVAL_PROP, DEFAULT_EVALUATION_INTERVAL, new Integer(DEFAULT_EVALUATION_INTERVAL), null);
    
    if (s_log.isInfoEnabled())
    {
      s_log.info("BadSQLEvaluation: evaluation interval is " + m_evalInterval);
    }
    // As a daemon thread it does not keep the JVM alive, because run() returns only when interrupted.
    setDaemon( true );
  }
  
  public void run()
  {
    setName( "BadSQLEvaluation" );
    if (s_log.isInfoEnabled())
      s_log.info("BadSQLEvaluation thread: started");
    
    // convert time to ms
    int sleepInterval = m_evalInterval * 1000;

    // Each pass takes a fresh connection and always closes it, so a broken connection is not
    // reused on the next pass.
    do
    {
      long start = System.currentTimeMillis();
      try
      {
        getConnection(); 
        // evaluate the repository cursors against the SQL evaluation rules
        SqlMetricEvaluator.evalSQLMetrics( m_conn );
      }
      catch( Exception e )
      {
        // Any failure is logged and the loop continues, so a single bad pass never stops the
        // schedule.
        s_log.error("Exception from BadSQLEvaluation: " + e );
      }      
      finally
      {
        // Always close connection
        JDBCUtil.close( m_conn );
        // Cleared so that getConnection() obtains a new connection on the next pass.
        m_conn = null;
        
      }// end try{...}catch(){...}finally{...}
      
      // sleep until next execution time; an interrupt (destroy) ends the thread
      try{ sleep( sleepInterval ); }catch(InterruptedException e){ return; }catch(Exception e){}
    }
    while( true );
  }

  /**
   * Looks up the connection service and reads the interval; call it before start().
   */
  public void init(ServletContext context) throws Exception {
      // init connection service
      ConnectionService connSrc = (ConnectionService)
          ServiceUtil.getService(context, ConnectionService.class.getName());
      
      init(context, connSrc);
  }

  public void destroy() {
    interrupt();
  }
}
