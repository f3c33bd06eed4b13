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
    // The buffer accumulates across calls; each registerJobType call sends only the
    // BEGIN and END block that it wrote itself.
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
    int start = m_writer.getBuffer().length();
    try 
    {
      m_writer.write("BEGIN \n");
      // If writeSQL throws, resetJdbcFlag is skipped and the flag stays set on the job type.
      jobType.setJdbcFlag();
      jobType.writeSQL(m_writer, echo);
      jobType.resetJdbcFlag();      
      m_writer.write("END; \n\n");
      
      // The block written by this call runs as one anonymous PL/SQL block.
      stmt = m_conn.prepareCall(m_writer.getBuffer().substring(start));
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
    // This writes everything accumulated by earlier registerJobType calls. The file writers are
    // closed even if a write fails.
    FileWriter fw = new FileWriter(outFileName);
    BufferedWriter bw = new BufferedWriter(fw);
    try
    {
      bw.write(m_writer.toString());
      bw.flush();
    }
    finally
    {
      fw.close();
      bw.close();
    }
  }

}
