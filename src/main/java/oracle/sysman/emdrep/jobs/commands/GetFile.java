package oracle.sysman.emdrep.jobs.commands;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * An upcall from target to the OMS to retrieve a file from the target.
 * In addition to the common parameter(s) this call requires a <i>targetName</i>
 * and a <i>targetType</i> param to identify the target, a <i>sourceFile</i>
 * param to identify the file on the target, and a set of <i>user</i> credential
 * params used to access the file on the target. Additional parameters specify
 * the destination to write the data to: The destination defaults to be "output",
 * alternative destinations can be "file", "param", "largeParam", "sql".<br>
 * Additional parameters depending upon the destination:<br>
 * For destination type "file" the parameter <i>destFile</i> specifies the
 * name (and path) of the file to write to.
 * <br>For destination type "param" the parameter <i>destParam</i> specifies the
 * name of the scalar job parameter.<br>
 * For destination type "largeParam" the parameter
 * <i>destParam</i> specifies the name of the large job parameter.<br>
 * For destination type "sql" the parameter <i>accessSql</i> specifies the SQL
 * that provides the LOB locator to write to.<br>
 *
 * @see CommandExecutor
 * @see LongRunningCommand
 */
public class GetFile implements CommandExecutor, LongRunningCommand
{
  private static final Category s_log = Category.getInstance("em.jobs");

  // Command parameters

  public static final String TARGETNAME_PARAM = "targetName";
  public static final String TARGETTYPE_PARAM = "targetType";
  public static final String SOURCEFILE_PARAM = "sourceFile";
  public static final String USERNAME_PARAM = "username";
  private static final String PASSWORD_PARAM = "password";
  public static final String DESTTYPE_PARAM = "destType";
  public static final String DESTFILE_PARAM = "destFile";
  private static final String DESTPARAM_PARAM = "destParam";
  private static final String ACCESSSQL_PARAM = "accessSql";

  private String m_targetName = null;
  private String m_targetType = null;
  private String m_sourceFile = null;
  private String m_userName = null;
  private String m_password = null;
  private String m_destFile = null;
  private String m_destParam = null;
  private String m_accessSql = null;

  // Strings identifying the various destinations for data
  private static final String DESTTYPE_OUTPUT = "output";
  private static final String DESTTYPE_FILE = "file";
  private static final String DESTTYPE_SQL = "sql";
  private static final String DESTTYPE_SCALARPARAM = "param";
  private static final String DESTTYPE_LARGEPARAM = "largeParam";

  // Default where data is to be written to...
  private String m_destType = DESTTYPE_OUTPUT;

  // Size of each chunk of characters to be written accross.
  private static final int CHUNK_SIZE = 16 * 1024;

  /**
   * Processes the input parameters and returns success (0) if all of the
   * parameters validated.
   */
  private int validateRuntimeParameters (CommandManager manager,
                                         HashMap commandParameters,
                                         String[] output)
  {
    m_targetName = CommandHelper.getStringParam(commandParameters,
                                                TARGETNAME_PARAM, output);
    if (m_targetName == null)
      return 1;

    m_targetType = CommandHelper.getStringParam(commandParameters,
                                                TARGETTYPE_PARAM, output);
    if (m_targetType == null)
      return 1;

    m_sourceFile = CommandHelper.getStringParam(commandParameters,
                                                SOURCEFILE_PARAM, output);
    if (m_sourceFile == null)
      return 1;

    m_userName = CommandHelper.getStringParam(commandParameters,
                                              USERNAME_PARAM, output);
    if (m_userName == null)
    {
      output[0] = "Missing credentials (username or password)";
      return 1;
    }

    m_password = CommandHelper.getStringParam(commandParameters,
                                              PASSWORD_PARAM, output);
    if (m_password == null)
    {
      output[0] = "Missing credentials (username or password)";
      return 1;
    }

    // Now for the destination parameters...

    String destType = null;
    if ( (destType = (String) commandParameters.get(DESTTYPE_PARAM)) != null)
      m_destType = destType;

    if (m_destType.equals(DESTTYPE_FILE))
    {
      m_destFile = CommandHelper.getStringParam(commandParameters,
                                                DESTFILE_PARAM, output);
      if (m_destFile == null)
        return 1;
    }
    else if (m_destType.equals(DESTTYPE_SCALARPARAM) ||
             m_destType.equals(DESTTYPE_LARGEPARAM))
    {
      m_destParam = CommandHelper.getStringParam(commandParameters,
                                                 DESTPARAM_PARAM, output);
      if (m_destParam == null)
        return 1;
    }
    else if (m_destType.equals(DESTTYPE_SQL))
    {
      m_accessSql = CommandHelper.getStringParam(commandParameters,
                                                 ACCESSSQL_PARAM, output);
      if (m_accessSql == null)
        return 1;
    }
    else if (m_destType.equals(DESTTYPE_OUTPUT))
    {
      // the job output needs no further parameters
    }
    else
    {
      try
      {
        manager.writeOutput("Invalid value for destType");
      }
      catch (SQLException sqle)
      {
        // do nothing here...
      }
      return 2;
    }

    return 0;
  }

  /**
   * Returns the Writer for the location/output the caller wants the data
   * written to. Depending upon the value of the parameter <i>destType</i>
   * the returned Writer can be a FileWriter writing to a local file, a
   * StringWriter for a scalar parameter, or a stream to the job's output or
   * to some LOB locator.
   */
  private Writer getOutputWriter (Connection conn, 
                                  CommandManager manager, 
                                  Object[] jdbcObjects) 
    throws IOException, SQLException
  {
    if (m_destType.equals(DESTTYPE_OUTPUT))
    {
      return manager.getOutputWriter(conn);
    }
    else if (m_destType.equals(DESTTYPE_FILE))
    {
      return (new FileWriter(m_destFile));
    }
    else if (m_destType.equals(DESTTYPE_SCALARPARAM))
    {
      return (new StringWriter());
    }
    else if (m_destType.equals(DESTTYPE_LARGEPARAM))
    {
      JobManager jobManager = JobManager.instance();
      CLOB clob = jobManager.getLargeParameterForUpdate(conn,
                                                        manager.getJobId(),
                                                        manager.getExecutionId(),
                                                        m_destParam);
      if (clob == null)
        throw new IOException("Large parameter " + m_destParam +
                              " doesn't exist");
      return (clob.getCharacterOutputStream());
    }
    else if (m_destType.equals(DESTTYPE_SQL))
    {
      PreparedStatement stmt = null; 
      OracleResultSet rs = null; 
      boolean done = false; 
      try
      {
        // The access SQL is expected to return a LOB locator in its
        // first column.

        stmt = conn.prepareStatement(m_accessSql);

        rs = (OracleResultSet)stmt.executeQuery();
        CLOB clob = null;
        if (rs.next())
        {
          clob = rs.getCLOB(1);
        }
        
        if (clob == null)
          throw new IOException("Access SQL yields no data");
        
        Writer w = clob.getCharacterOutputStream();

        // Ensure we don't attempt to clear out the JDBC objects.
        // they will now be the responsibility of the callee.

        jdbcObjects[0] = stmt;
        jdbcObjects[1] = rs;
        done = true;

        return w;
      }
      finally
      {
        if (!done) JDBCUtil.close(stmt, rs);
      }
      
    }
    
    return null;
  }

  /*
   * Writes the output data to the type specific locations.
   * Called after all of the data had been written.
   */
  private void postProcess(Connection conn, 
                           CommandManager mgr, 
                           Writer ow) 
    throws SQLException
  {
    int MAX_SCALAR_SIZE = 4000;
    if (m_destType.equals(DESTTYPE_SCALARPARAM))
    {
      String val = ((StringWriter) ow).toString();
      if (val != null)
      {
        int len = val.length();
        if (len > MAX_SCALAR_SIZE)
          val = val.substring(0, MAX_SCALAR_SIZE);
        Parameter p = new Parameter(m_destParam, val);
        mgr.addJobParams(conn, new Parameter[]{p});
      }
    }
  }

  /**
   * Commmon interface to execute a remote command from an external entity/agent
   * (generally EM Agent). The <i>manager</i> provides helper methods to access
   * jobs repository on behalf of the command, and also necessary methods to
   * access the job inputs and report results back.<br>
   * The command passes input via the <code>parameters</code> array and cannot
   * modify these parameters. However any output parameters modified here are
   * persisted.
   */
  public int[] executeCommand (String commandName, HashMap commandParameters,
                               CommandManager manager)
  {
    
    if (s_log.isInfoEnabled())
      s_log.info("remoteOp: IN getFile");
    String[] output = new String[1];
    output[0] = "";

    int errCode = validateRuntimeParameters(manager, commandParameters, output);
    if (errCode > 0)
    {
      try
      {
        manager.writeOutput(output[0]);
      }
      catch (SQLException sqle)
      {
        // do nothing here...
      }
      if (s_log.isInfoEnabled())
        s_log.info("getFile: Aborting, insufficient/invalid params");
      return new int[]
        {3, errCode};
    }

    if (s_log.isInfoEnabled())
      s_log.info("getFile: validated parameters");

    // Initialisations

    InputStream  is = null;
    Writer       ow = null;
    InputStreamReader r = null;
    Connection conn = null;
    Object[] jdbcObjects = new Object[] {null, null}; 
    boolean done = false;              

    try
    {
      conn = manager.getConnection();
      conn.setAutoCommit(false);

      // Open a stream to read the file from the target.
      is = manager.getFile(m_targetName, m_targetType, m_sourceFile,
                           m_userName, m_password);

      if (s_log.isInfoEnabled())
        s_log.info("GetFile: Obtained input stream");

      // Write the data out to the appropriate destination.
      ow = getOutputWriter(conn, manager, jdbcObjects);

      r = new InputStreamReader(is, "UTF8");

      int chunkSize = manager.getOutputBufferSize();
      char[] arr = new char[chunkSize];             // read a maximum of chunkSize at a time
      int len = 0;                                  // number of chars read at a time

      while ((len = r.read(arr, 0, chunkSize)) >= 0)
      {
        ow.write(arr, 0, len);
        ow.flush();

        s_log.debug("getFile: wrote " + len + " bytes");
      }

      //
      // All file data has been written to the output stream. 
      // Finish column setups etc...
      //

      // Do all post processing required...
      postProcess(conn, manager, ow);

      // Commit the updates that have been perfomred here.
      conn.commit();

      done = true; 

      // Update any modified output parameters back to the OMS
      CommandHelper.setTargetOutParameters(manager, commandParameters);

      return new int[] {5, 0};
    }
    catch (RemoteOperationException roe)
    {
      writeException(manager, roe);
      return new int[] {3, 4};
    }
    catch (CommException ce)
    {
      writeException(manager, ce);
      return manager.handleCommException(ce);
    }
    catch (IOException ioe)
    {
      writeException(manager, ioe);
      return new int[] {3, 6};
    }
    catch (SQLException sqle)
    {
      writeException(manager, sqle);
      return new int[] {3, 7};
    }
    finally
    {
      // Close any open resources...
      try
      {
        if (r != null)
          r.close();
        else if (is != null)
          is.close();
      }
      catch (IOException ce)
      {
        // not much to do here ...
      }

      try
      {
        if (ow != null)
          ow.close();
      }
      catch (IOException ce)
      {
        // not much to do here ...
      }

      //
      // If we never reached success close the outstanding transaction.
      //
      if (!done && conn != null)
        JDBCUtil.forceTransactionRollback(conn);

      JDBCUtil.close(conn, (PreparedStatement) jdbcObjects[0],
                     (OracleResultSet) jdbcObjects[1]);
    }
  }

  /**
   * Logs and writes the exception message to the caller.
   */
  private void writeException (CommandManager manager, Exception e)
  {
    s_log.info("getFile:", e);
    CommandHelper.writeOutput(manager, e.toString());
  }

}
