package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public  class RepSQL implements CommandExecutor, LongRunningCommand
{
  // log4j logger
  private static final Category s_log =
    Category.getInstance("em.jobs");


  // parameters this command takes
  private static final String SQL_PARAM       = "sql";
  private static final String EMUSER_PARAM       = "emUser";
  private static final String SQLINPARAM_PARAM      = "sqlinparam";

  // allowed values of the emUser parameter
  private static final String EMUSER_JOBOWNER      = "jobOwner";
  private static final String EMUSER_REPOWNER      = "repOwner";


  private String m_sql                         = null;
  private String m_emUser                         = null;
  private String[] m_bindParams                     = null;

  /**
   * Validates passed parameters. This method will validate parameters
   * is a generic way
   * @param commandParameters The hashmap
   * @param output Place to return output
   * @return Will return 0 if passed
   * Otherwise will raise error and return proper error code.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    if ((m_sql = (String)CommandHelper.getStringParam(commandParameters, SQL_PARAM,output)) == null )
      return 1;

    if ( (m_emUser = (String) commandParameters.get(EMUSER_PARAM)) == null )
    {
      // default to "repOwner" for repository
      m_emUser = EMUSER_REPOWNER;
    }

    if ( ! (m_emUser.equalsIgnoreCase(EMUSER_REPOWNER)  ||
            m_emUser.equalsIgnoreCase(EMUSER_JOBOWNER)) )
    {
      output[0] = "Invalid value " + m_emUser + " for param " + EMUSER_PARAM;
      return 2;
    }

    return 0;
  }

  // writes output, ignoring failures
  private void writeOutput( CommandManager manager, String msg )
  {
    try
    {
      manager.writeOutput(msg);
    }
    catch (SQLException e)
    {
    }

  } // writeOutput(...)


  /**
   * runs the command
   * @param commandName The name of the command
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    if (s_log.isInfoEnabled())
      s_log.info("repSQL: IN executeCommand");

    String[] output = new String[1];
    int retVal = -1;
    retVal = validateRuntimeParameters(commandParameters, output);
    if (retVal > 0)
    {
      if (s_log.isInfoEnabled())
        s_log.info("remoteOp: Aborting, insufficient params");
      writeOutput(manager, output[0]);

      return new int[] { 3, retVal };
    }


    if (s_log.isInfoEnabled())
      s_log.info("repSQL: validated parameters");

    Connection conn = null;
    OracleCallableStatement stmt = null;
    try
    {
      // table operation default to use repositary user
      if (m_emUser.equalsIgnoreCase(EMUSER_REPOWNER) )
      {
        conn = manager.getConnection();
      }
      else
      {
        if (s_log.isInfoEnabled())
          s_log.info("RepSQL: Getting job owner connection");

        conn = manager.getJobOwnerConnection();

      }

      // turn off auto commit, we commit or roll back explicitly below
      conn.setAutoCommit(false);
      stmt =  (OracleCallableStatement)(conn.prepareCall( m_sql));

      Set entries = commandParameters.entrySet();
      Iterator iterator = entries.iterator();

      // loop over our properties and set the bind parameters
      while (iterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        String propName = (String) entry.getKey();

        if (propName.startsWith(SQLINPARAM_PARAM)) {
          String posStr = propName.substring(10);

          if (posStr == null)
          {
            JDBCUtil.close(conn);
            conn = null;
            writeOutput(manager, "Improperly specified " + SQLINPARAM_PARAM);
            return new int[] { 3,
                2};
          }
          int pos = -1;
          try
          {
            pos = Integer.parseInt(posStr);
          }
          catch (NumberFormatException ex)
          {
            JDBCUtil.close(conn, stmt);
            conn = null;
            writeOutput(manager, "Improperly specified " + SQLINPARAM_PARAM);
            return new int[] { 3,
                2};
          }

          Object o = entry.getValue();
          // strings are bound directly, anything else as a string array
          if (o instanceof String)
            stmt.setString(pos, (String)o);
          else
           JDBCUtil.setArray(conn, stmt, pos, "MGMT_JOB_VECTOR_PARAMS", (String[]) ((String[])o));
        } // If SQLINPARA,
      } // while

      stmt.execute();

      // It is needed to do commit ourself
      conn.commit();

    }
    catch (SQLException e)
    {
      if (s_log.isInfoEnabled())
        s_log.info(e, e);

      // rollback
      JDBCUtil.forceTransactionRollback(conn);
      JDBCUtil.close(conn, stmt);
      conn = null;

      writeOutput(manager, "Could not execute query: " + e.toString());
      return new int[] { 3,
                         7 };
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }

    // no errors encountered
    return new int[] { 5, 0 };
  } // execute

} // repSQL
