/*
 * Simulates many agents sending heartbeats to the reverse ping servlet. main reads a host-name
 * file into the shared host array, seeds the repository with a host target row and two metric rows
 * for each host, then starts one daemon PingThread per host. It then waits on the simulator's own
 * monitor, which keeps the JVM alive while the daemon threads run. Both setupRepository and
 * startPinging iterate the host array, so loadNodeList must succeed first. The constructor reads
 * the repository and servlet settings from system properties.
 */
package oracle.sysman.emdrep.ping.test;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;

/**
 * REVERSE PING PROTOCOL TEST...
 * Use this as a simple heartbeat client to test the reverse ping servlet.
 *
 */


public class PingSimulator
{

  /**
   * Set by loadNodeList to one entry per non-blank line in file order; stays null if reading fails
   * before the copy.
   */
  private String []  m_hostNames = null;

  // Database (Repository) Connection Parameters

  private String m_rep_host = null;
  private String m_rep_port = null;
  private String m_rep_sid = null;
  private String m_rep_user = null;
  private String m_rep_passwd = null;

  // Servlet host

  private String m_svlt_host = null;

  /**
   * Settings are read once here, so system properties set after construction have no effect.
   */
  PingSimulator()
  {
    // The repository and the servlet host are settings (system properties), these by default.
    m_rep_host = System.getProperty("ping.rep.host", "repo-host.example");
    m_rep_port = System.getProperty("ping.rep.port", "1521");
    m_rep_sid = System.getProperty("ping.rep.sid", "testdb");
    m_rep_user = System.getProperty("ping.rep.user", "SYSMAN");
    m_rep_passwd = System.getProperty("ping.rep.password", "<password>");

    m_svlt_host = System.getProperty("ping.servlet.host", "servlet-host.example");
  }


 /**
  * Returns 0 on success or -1 if the file cannot be opened or read. Duplicates are kept, so a host
  * listed twice gets two threads and repeated inserts. Example: lines "hostA", "   ", " hostB "
  * give {"hostA", "hostB"}.
  */
 public int loadNodeList(String fileName )
 {
   int retVal = 0;
   BufferedReader br = null;
   FileReader fr  =null;
   String lineRead = null;

   Vector hostVec = new Vector();
   try
   {
     br = new BufferedReader( new FileReader( fileName ));
     while( (lineRead = br.readLine()) != null )
     {
       System.out.println("Line Read = " + lineRead );
       // Trimming before the length check makes whitespace-only lines count as empty, so they are
       // skipped.
       lineRead = lineRead.trim();
       if( lineRead != null && lineRead.length() > 0 )
       {
         hostVec.addElement(lineRead.trim() );
       }
     }
     // The array is sized from the Vector, so it holds exactly the accepted lines.
     m_hostNames = new String[hostVec.size()];
     hostVec.copyInto( m_hostNames );

   }
   catch( FileNotFoundException fnfe )
   {
     System.out.println("File " + fileName + " cannot be opened" );
     retVal = -1;
   }
   catch( IOException io )
   {
     System.out.println("IOException caught..." + io.getMessage());
     retVal = -1;
   }
   finally
   {
     try
     {
       if( br != null )
         br.close();

       if( fr != null )
         fr.close();
     }
     catch( IOException ioe )
     {
     }
   }

   return retVal;
 }

 /**
  * Needs loadNodeList to have succeeded, since the host list is dereferenced. Each host gets a
  * target row and two Response metric rows, one with a blank column and one for Status. Returns
  * 0, or -1 if no connection could be made.
  */
 public int setupRepository()
  {
    int rtnVal = 0;

    // getConnection returns null on any failure, and setup then stops before any insert.
    OracleConnection conn = getConnection( m_rep_host, m_rep_port,
      m_rep_sid, m_rep_user, m_rep_passwd );
    if( conn == null )
      return -1;

    for( int i = 0; i < m_hostNames.length; i++ )
     {
       insertTargetRow( conn, m_hostNames[i] );
       insertMetricRow( conn, m_hostNames[i],  "Response", " " );
       insertMetricRow( conn, m_hostNames[i],  "Response", "Status" );
     }
    try
    {
      conn.close();
    }
    catch( SQLException sqle )
    { }
    return rtnVal;
  }


  private OracleConnection getConnection( String hostName, String portNum,
    String SID, String userName, String password )
  {
    // Builds the thin-driver form host:port:SID, e.g. host h, port 1521 and SID s give
    // jdbc:oracle:thin:@h:1521:s.
    String connectString = "jdbc:oracle:thin:@" + hostName + ":" + portNum +
     ":" + SID;
    OracleConnection rtnConn = null;
    try
    {
      // Any failure, including a missing driver class, is only printed, and the method returns
      // null.
      Class.forName("oracle.jdbc.OracleDriver");
      rtnConn = (OracleConnection)
          DriverManager.getConnection(
              connectString,
              userName,
              password);

      // The password is masked in the printed line.
      System.out.println("Connected to " + userName + "/****@" +
          connectString );
    }
    catch( ClassNotFoundException e )
    {
      System.out.println("Could not load jdbc drivers." );
    }
    catch(Exception e)
    {
      System.out.println("Exception caught: " + e.getMessage() );
    }
    return rtnConn;
  }


  private int insertTargetRow( OracleConnection conn, String hostName )
  {
    int rtnVal = 0;
    // TARGET_NAME, DISPLAY_NAME and HOST_NAME all bind the host name. EMD_URL is built on port
    // 1810 the same way startPinging builds its agent URL, so each heartbeat names a URL stored in
    // a target row. SQL errors are only printed, and the method returns 0 in every case.
    String    sql_insertTarget =
      "INSERT INTO MGMT_TARGETS "
    + "(    TARGET_NAME, TARGET_TYPE, TARGET_GUID, LOAD_TIMESTAMP, "
    + "    TIMEZONE_DELTA, DISPLAY_NAME, TYPE_DISPLAY_NAME, "
    + "    SERVICE_TYPE, HOST_NAME, EMD_URL, LAST_LOAD_TIME "
    + " ) VALUES ( "
    + "   ?, 'host', SYS_GUID(), SYSDATE, "
    + "    -480, ?, 'Solaris Host', "
    + "    ' ',  ?, ?, SYSDATE)" ;

    PreparedStatement stmt_insert = null;
    System.out.println("Insert Target SQL = " + sql_insertTarget );

    try
    {
      stmt_insert = conn.prepareStatement(sql_insertTarget);
      stmt_insert.setString(1, hostName);
      stmt_insert.setString(2, hostName);
      stmt_insert.setString(3, hostName);
      stmt_insert.setString(4, "http://" + hostName + ":1810/emd/main/");
      stmt_insert.execute();
      conn.commit();
    }
    catch( SQLException sqle )
    {
      System.out.println("SQLException caught: " + sqle.getMessage());
    }
    finally
    {
      try
      {
        if( stmt_insert != null )
          stmt_insert.close();
      }
      catch( SQLException sqle )
      { }
    }

    return rtnVal;
  }


  private int insertMetricRow(
    OracleConnection conn, String hostName,
    String metricName, String metricColumn )
  {
    int rtnVal = 0;

    // Metric name and column are placed into the SQL text, so the statement has no bind parameters
    // and is executed as built.
    String    sql_insertMetric =
      "INSERT INTO MGMT_METRICS "
    + " (    target_type, "
    + "    metric_name, metric_type, metric_guid, "
    + "    metric_column, key_column, "
    + "    description, unit, short_name, is_for_summary "
    + "  ) VALUES ( "
    + "   'host', "
    + "    '" + metricName +"', 2, SYS_GUID(), " + "    '" +
      metricColumn + "', ' ', ' ', ' ', NULL, 0)" ;

    PreparedStatement stmt_insert = null;
    System.out.println("Insert Metric SQL = " + sql_insertMetric );

    try
    {
      stmt_insert = conn.prepareStatement(sql_insertMetric);
      stmt_insert.execute();
      conn.commit();
    }
    catch( SQLException sqle )
    {
      System.out.println("SQLException caught: " + sqle.getMessage());
    }
    finally
    {
      try
      {
        if( stmt_insert != null )
          stmt_insert.close();
      }
      catch( SQLException sqle )
      { }
    }

    return rtnVal;

  }

  /**
   * Every thread posts to the same servlet URL on port 1812, each carrying its own host's agent
   * URL. A malformed URL makes the PingThread constructor throw IllegalArgumentException, which
   * stops the loop and leaves later hosts unstarted.
   */
  public int startPinging()
  {
    String pingURL = null;
    String emdURL = null;
    PingThread pingThr = null;

    for (int i = 0; i < m_hostNames.length; i++ )
    {
      pingURL  = "http://" + m_svlt_host + ":1812/upload/" ;
      emdURL  =  "http://" + m_hostNames[i] + ":1810/emd/main/" ;

      pingThr = new PingThread(pingURL, emdURL);
      pingThr.startPinging() ;
    }
    return 0;
  }


  public static void main(String[] args)
  {
    if( args.length < 1 )
    {
      System.out.println("Usage: pingSimulator <filename>");
      System.exit(-1);
    }

    PingSimulator pingSim = new PingSimulator();
    if( pingSim.loadNodeList( args[0] ) != 0 )
      System.exit(-1);
    // The return value is not checked, so pinging starts even if no repository connection was
    // made.
    pingSim.setupRepository();
    pingSim.startPinging();
    try
    {
      // wait requires holding the monitor of the object waited on.
      synchronized (pingSim)
      {
        pingSim.wait();
      }
    }
    catch (InterruptedException ie)
    {}
  }
}
