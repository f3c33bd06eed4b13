package oracle.sysman.emSDK.job.dtd;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Register a Job Type via JDBC. Upon completion of calling {@link #registerJobType(JobType, int) },
 * the sql to create the job type can be written out by calling {@link #printJobTypeSql (String)}.
 */
public class JobTypeJdbcRegister

{
  private Connection m_conn;
  private StringWriter m_writer; 
  
  
  /**
   * Construct a jdbc register for a DB connection
   * @param conn JDBC Connection
   */
  public JobTypeJdbcRegister(Connection conn)
  {
    m_conn     = conn;
    // The buffer accumulates across calls, so each registerJobType call re-sends everything
    // written before, wrapped in a new BEGIN and END block.
    m_writer   = new StringWriter(2048); // initial 2kb buffer
  }

  /**
   * Register a Job Type via jdbc
   * @param jobType   JobType spec of the type to register
   * @param echo      echo mode passed on to the job type's SQL generation
   * @throws Exception
   */
  public void registerJobType(JobType jobType, int echo)
     throws Exception
  {
    CallableStatement  stmt = null;
    try 
    {
      m_writer.write("BEGIN \n");
      // If writeSQL throws, resetJdbcFlag is skipped and the flag stays set on the job type.
      jobType.setJdbcFlag();
      jobType.writeSQL(m_writer, echo);
      jobType.resetJdbcFlag();      
      m_writer.write("END; \n\n");
      
      // The whole accumulated buffer runs as one anonymous PL/SQL block in a single call.
      stmt = m_conn.prepareCall(m_writer.toString());
      stmt.execute();
    }
    finally
    {    
      JDBCUtil.close(stmt);
    }    
  }

  /**
   * Print out the job type SQL generated to a file.
   * @param outFileName   Name of the file to write to.
   * @throws Exception
   */
  public void printJobTypeSql(String outFileName)
    throws Exception
  {
    // This writes everything accumulated by earlier registerJobType calls. If a write fails, the
    // file writers are not closed.
    FileWriter fw = new FileWriter(outFileName);
    BufferedWriter bw = new BufferedWriter(fw);
    bw.write(m_writer.toString());
    bw.flush();
    fw.close();
    bw.close();
  }

}
