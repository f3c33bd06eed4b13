/*
 * Stops a blackout that was set on an agent and records the stop in the repository; a command-line
 * entry point does this for one blackout. stopAgentSideBlackout runs three steps on the caller's
 * connection: a privilege check, a request to the agent at the given URL, then a repository
 * procedure call stamped with the time the agent reported. It does not commit; main turns off
 * auto-commit and commits only after the whole call returns.
 */
package oracle.sysman.emdrep.blackout;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.sysman.emSDK.emd.comm.AgentClockSkewException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutManager
{
  private final static Category s_log = Category.getInstance("em.blackouts");
  private static BlackoutManager s_blackoutManager = null;

  /**
   * Used to synchronize <code>instance()</code> method.
   */
  private static final Object syncObj = new Object();

  /**
   * The null check is repeated inside the lock, so a thread that waited there reuses the instance
   * created by the thread before it instead of making a second one.
   */
  public final static BlackoutManager instance()
  {
    if (s_blackoutManager != null)
    {
      return(s_blackoutManager);
    }
    else
    {
      synchronized(BlackoutManager.syncObj)
      {
        if (s_blackoutManager == null)
        {
          s_blackoutManager = new BlackoutManager();
        }

        return(s_blackoutManager);
      }
    }
  }

  private BlackoutManager()
  {
  }

  /**
   * userName must hold the SUPER_USER privilege. A has_priv result of 0 ends the call with
   * IllegalArgumentException before the agent is contacted.
   */
  public void stopAgentSideBlackout(Connection conn, String  blackoutGuid, String emdUrl, String userName) throws CommException, AgentClockSkewException, SQLException
  {
     //check if user is superuser
     CallableStatement stmt = null;
     final String PRIVSQL = "BEGIN ? := MGMT_USER.has_priv(?,?);END;";
     final String SUPER_USER_PRIV = "SUPER_USER";
     try
     {
        stmt = conn.prepareCall(PRIVSQL);
        stmt.registerOutParameter(1, Types.NUMERIC);
        stmt.setString(2, userName);
        stmt.setString(3, SUPER_USER_PRIV);
        stmt.execute();
        int hasPriv = stmt.getInt(1);
        if ( hasPriv == 0 )
        {
          throw new IllegalArgumentException("Only superusers can stop agent-side blackouts");
        }
     }
     finally
     {
       JDBCUtil.close(stmt);
     }
     //Call agent-side now
     EMDClient clnt = null;
     String completionTime = null;
     Timestamp ts = null;
     if ( s_log.isInfoEnabled() )
     {
       s_log.info("stopAgentSideBlackout(): stopping blackout " + blackoutGuid + " on emd url " + emdUrl + ", agent time is " + completionTime);
     }
     try
     {
        // The agent removes the blackout before the repository is told, so if the later procedure
        // call fails, the agent side is already gone.
        clnt = EMDClient.createRemoteEMDClient(emdUrl);
        clnt.removeBlackout(blackoutGuid);
        completionTime = clnt.getRequestCompletionTime();

        // The agent time is expected as year-month-day hours:minutes:seconds. If it does not
        // parse, the error is logged and ts stays null, and null is then passed to the procedure
        // as the stop time.
        final SimpleDateFormat fmt  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //Parse the date string
        try
        {
          Date  dts = fmt.parse(completionTime);
          ts        = new Timestamp(dts.getTime());
        }
        catch (ParseException e)
        {
          s_log.error("Unable to parse agent time: " , e);
        }
        if ( s_log.isInfoEnabled() )
        {
          s_log.info("stopAgentSideBlackout(): successfully stopped blackout on emd url " + emdUrl + ", agent time is " + completionTime);
        }
     }
     finally
     {
       // The agent connection is returned whether removeBlackout succeeded or threw.
       if ( clnt != null )
         clnt.returnConnection();
     }
     stmt = null;
     final String SQL = "BEGIN MGMT_BLACKOUT_ENGINE.stop_agent_side_blackout(?,?); END;";
     try
     {
        stmt = conn.prepareCall(SQL);
        stmt.setString(1,blackoutGuid);
        stmt.setTimestamp(2,ts);
        stmt.execute();
     }
     finally
     {
       JDBCUtil.close(stmt);
     }
  }

  public static void main(String[] args)
  {
    // Seven arguments are required: repository host, port, SID, user, password, blackout GUID and
    // agent URL.
    if (args.length < 7 )
    {
      System.out.println("Usage <rep host> <port> <sid> <username> <password> <blackout guid> <emd url>");
      System.exit(1);
    }

    try
    {
      Class.forName("oracle.jdbc.OracleDriver");
    }
    catch (ClassNotFoundException e)
    {
      System.out.println("Could not load jdbc drivers: exiting ...\n");
      System.exit(1);
    }
    final String host  = args[0];
    final String port  = args[1];
    final String sid   = args[2];
    final String username = args[3];
    final String password = args[4];
    final String blkGuid    = args[5];
    final String emdUrl     = args[6];

    final String  alias         = host + ":" + port + ":" + sid;
    final String  connectString = "jdbc:oracle:thin:@" + alias;
    Connection  conn          = null;
    try
    {
      // Auto-commit is off, so the repository update is committed only after stopAgentSideBlackout
      // returns. Any exception skips the commit, and the connection is then closed in finally.
      conn = DriverManager.getConnection(connectString, username, password);
      conn.setAutoCommit(false);
      // Acts as the connecting user.
      BlackoutManager.instance().stopAgentSideBlackout(conn, blkGuid, emdUrl, username);
      conn.commit();
    }
    catch(Exception exc)
    {
      exc.printStackTrace();
      return;
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }
}
