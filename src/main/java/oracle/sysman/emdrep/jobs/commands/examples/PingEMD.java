package oracle.sysman.emdrep.jobs.commands.examples;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A job implementation of pingEMD that will test to see if the Enterprise
 * Manager Agent is alive.  It is passed four parameters, the target name of
 * the node to check (<tt>targetName</tt>), the target type of the node to check
 * (<tt>targetType</tt>), the number of seconds in-between checks
 * (<tt>waitTime</tt>) and the total wait period per node (<tt>timeLimit</tt>).
 * This command loops until success or until the specified timeLimit occurs
 * (in seconds) waiting between iterations.
 */
public class PingEMD 
  implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");

  private static final String TARGETNAME_PARAM = "targetName";
  private static final String TARGETTYPE_PARAM = "targetType";
  private static final String WAITTIME_PARAM = "waitTime";
  private static final String TIMELIMIT_PARAM = "timeLimit";

  private CommandManager m_manager = null;
  private Connection m_conn = null;

  /**
   * Executes the command logic.
   */
  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("PingEMD: IN executeCommand");

    boolean isAlive = false;
    StringBuffer stepOutput = new StringBuffer("");
    int status = 3;
    int exitval = 0;

    m_manager = manager;

    try
    {
      if (m_manager != null)
      {
        m_conn = m_manager.getConnection();
      }
      else
      {
        m_conn = PingEMD.getConnection();
      }

      String targetName = (String) commandParameters.get(TARGETNAME_PARAM);
      if (targetName == null)
      {
        writeOutput("Missing targetName parameter");
        return (new int[] {3, 1});
      }

      String targetType = (String) commandParameters.get(TARGETTYPE_PARAM);
      if (targetType == null)
      {
        writeOutput("Missing targetType parameter");
        return (new int[] {3, 1});
      }

      String waitTime = (String) commandParameters.get(WAITTIME_PARAM);
      if (waitTime == null)
      {
        waitTime = "30";
      }

      String timeLimit = (String) commandParameters.get(TIMELIMIT_PARAM);
      if (timeLimit == null)
      {
        timeLimit = "300";
      }

      // Convert to milliseconds.
      long sleepwait = Long.parseLong(waitTime) * 1000;
      long sleeptime = -((Long.parseLong(timeLimit) * 1000) + sleepwait);
      String emd_url = TargetsSql.locateEMD(m_conn, targetName, targetType);

      do 
      {
        try 
        {
          sleeptime += sleepwait;
          Thread.sleep(Math.min(sleepwait, Math.abs(sleeptime)));
        }
        catch (InterruptedException t) 
        {
          sleeptime = sleepwait;
        }
        try
        {
          EMDClient client = EMDClient.createRemoteEMDClient(emd_url);
        
          // Call synchronous method
          client.getTarget(targetType, targetName);
          sleeptime = sleepwait;
          isAlive = true;
        }
        catch (Exception e)
        {
          // Call to EMD failed
        }

      } while (sleeptime < 0);

      if (isAlive)
      {
        stepOutput.append("EMD is up\n");
        status = 5;
        exitval = 0;
      }
      else
      {
        stepOutput.append("EMD is down\n");
        status = 4;
        exitval = 5;
      }
      writeOutput(stepOutput.toString());
    }
    catch (SQLException ex)
    {
      s_log.info("PingEMD:", ex);
      return(new int[] {3, 7});
    }
    finally
    {
      JDBCUtil.close(m_conn);
    }

    return(new int[] {status, exitval});
  }

  /**
   * Writes to either standard out or the manager (if command is being called
   * from within a job step).
   * 
   * @param text The text to written to the output stream
   */
  private void writeOutput(String text)
    throws SQLException
  {
    if (m_manager != null)
    {
      m_manager.writeOutput(text);
    }
    else
    {
      System.out.println(text);
    }
  }

  /**
   * Main method so PingEMD can be called from the command line as if it was a
   * job step.
   */
  public static void main(String[] arg) throws Exception 
  {
    int argc = arg.length;

    String targetName = null;
    String targetType = null;
    String waitTime = null;
    String timeLimit = null;

    HashMap params = new HashMap();

    if ((argc >= 1) && arg[0].length() > 0)
    {
      targetName = arg[0];
      params.put(TARGETNAME_PARAM, targetName);
    }

    if ((argc >= 2) && arg[1].length() > 0)
    {
      targetType = arg[1];
      params.put(TARGETTYPE_PARAM, targetType);
    }

    if ((argc >= 3) && arg[2].length() > 0)
    {
      waitTime = arg[2];
      params.put(WAITTIME_PARAM, waitTime);
    }

    if ((argc >= 4) && arg[3].length() > 0)
    {
      timeLimit = arg[3];
      params.put(TIMELIMIT_PARAM, timeLimit);
    }

    PingEMD ping = new PingEMD();

    ping.executeCommand("pingEMD", params, (CommandManager) null);
  }

  /**
   * Opens a JDBC thin connection to the repository.
   */
  public static Connection getConnection() throws SQLException
  {
    String reposHost = System.getProperty("EM_REPOS_HOST", "repos-host.example");
    String reposPort = System.getProperty("EM_REPOS_PORT", "1521");
    String reposSid = System.getProperty("EM_REPOS_SID", "d901");

    String username = "SYSMAN";
    String password = "<password>";
    String thinConn = "jdbc:oracle:thin:@"
      + reposHost + ":" + reposPort + ":" + reposSid;
    String driverClass = "oracle.jdbc.OracleDriver";
 
    try
    {
      Driver d = (Driver) Class.forName(driverClass).newInstance();
      return(DriverManager.getConnection(thinConn, username, password));
    }
    catch (SQLException e)
    {
      throw e;
    }
    catch (Exception e)
    {
    }

    throw new SQLException("Error Loading JDBC Driver");
  }
}
