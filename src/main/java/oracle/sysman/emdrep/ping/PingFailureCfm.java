/*
 * Confirms whether an agent reported as down really is down, and records the result in the
 * repository. executeCommand reads the agent URL into m_emd_url and then calls pingEMDURL, which
 * fills slot 0 of a two-element message array. If the agent cannot be reached, pingHost runs an OS
 * ping of the agent's host and fills slot 1. updateEMDStatus then stores the status code and both
 * messages. The ping command template is parsed once and shared by all instances through static
 * fields, built under double-checked locking. The job returns {5,0} when the status is stored,
 * {4,0} on any failure and {3,1} when the URL parameter is missing.
 */
package oracle.sysman.emdrep.ping;

import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emdrep.receiver.OMSHandshake;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Job command that confirms whether an EMD is really down or not.
 */

public class PingFailureCfm implements CommandExecutor
{
  //  Logger instance
  private static final Category s_log
    = Category.getInstance("em.jobs.pingCfmEMDDown");

  /**
   * Param var keys.
   */
  private static final String EMDURL_PARAM               = "emd_url";

  /**
   * Whitespace-separated ping command template; the token equal to HOSTNAME_LITERAL marks where
   * the agent's host is put.
   */
  private static final String PINGCMD_PROP_KEY           = "emdrep.ping.pingCommand";
  private static final String HOSTNAME_LITERAL           = "<hostname>";
  /**
   * Both timeouts are read in seconds and multiplied by 1000, with PING_TIMEOUT as the default.
   */
  private static final String PINGAGENT_TIMEOUT_PROP_KEY = "emdrep.ping.pingAgentTimeout";
  private static final String PINGHOST_TIMEOUT_PROP_KEY  = "emdrep.ping.pingHostTimeout";

  /**
   * Keys looked up in the Properties that getUploadManagerStatus returns.
   */
  private static final String REPOSITORY_ID_PROP         = "REPOS_ID";
  private static final String LAST_HB_TIME_PROP          = "LAST_PING_TIME";
  private static final String LAST_SUC_HB_TIME_PROP      = "LAST_SUCC_PING_TIME";
  private static final String LAST_HEARTBEAT_ERROR       = "LAST_PING_ERROR_MSG";

  /**
   * Used when a heartbeat time is missing or blank. Two zero dates compare equal, so a missing
   * pair never signals broken communication.
   */
  private static final String ZERO_DATE                  = "1970-01-01 00:00:00";
  private static final String DATE_FORMAT                = "yyyy-MM-dd HH:mm:ss";

  //Error Codes used
  private static final int AGENT_UP_HOST_UP            =  0;
  /**
   * Codes sent to update_emd_status: pingEMDURL yields 0, -1, -3 or -4, and pingHost turns -1 into
   * -1 or -2.
   */
  private static final int AGENT_UNRCH_HOST_UP         = -1;
  private static final int AGENT_UNRCH_HOST_UNRCH      = -2;
  private static final int AGENT_CONFIGED_TO_OTHER_OMS = -3;
  private static final int BROKEN_AGENT_OMS_COMM       = -4;

  /**
   * Takes the agent URL as IN and returns the version string as OUT; used by is102Agent.
   */
  private static final String GET_AGENT_VERSION        = 
    "BEGIN MGMT_TARGET.get_agent_version(?, ?); END;";

  // 40 seconds
  private static final int PING_TIMEOUT = 40;

  /**
   * Set by validateRuntimeParameters on each run and also used in log messages.
   */
  private String m_emd_url = null;
  /**
   * Number of reverse-ping attempts. Only connection-level exceptions lead to another try.
   */
  private int    m_max_retries = 2;

  /**
   * The host sits at index 1, which matches the default of m_hostnameIndex.
   */
  private static final String[] DEFAULT_PING_COMMAND =
  {
    "ping", HOSTNAME_LITERAL
  };

  /**
   * Volatile so the unlocked first check sees a fully built array. m_hostnameIndex is written
   * before this field, so a thread that sees the array also sees the matching index.
   */
  private static volatile String[] m_basePingCmd = null;
  /**
   * When a configured template has no placeholder token, the host replaces token 1.
   */
  private static int m_hostnameIndex = 1; // by default.

  /**
   * Returns a new copy of the cached template with the host at m_hostnameIndex, so callers never
   * change the shared array. For example, "ping -c 3 <hostname>" gives 4 tokens and index 3, and
   * host db1 yields [ping, -c, 3, db1].
   */
  private static String[] getPingCommand(ConfigManager cm, String hostname)
  {
    // examine and pre-process ping command format
    if (m_basePingCmd == null)
    {
      // Locks on the class because the state is static. The second check stops a thread that
      // waited on the lock from parsing the template again.
      synchronized (PingFailureCfm.class)
      {
        if (m_basePingCmd == null)
        {
          // check configurations for user-defined ping command format
          String pingCmdStr = cm.getProperty(PINGCMD_PROP_KEY);

          // A missing or empty property falls back to the default template.
          if (pingCmdStr == null || pingCmdStr.length() == 0)
          {
            if (s_log.isInfoEnabled())
              s_log.info("getPingCommand: using default ping command");
            // use default
            m_basePingCmd = DEFAULT_PING_COMMAND;
          }
          else
          {
            // there does exist a user-defined ping command format
            if (s_log.isInfoEnabled())
              s_log.info("getPingCommand: ping command = " + pingCmdStr);
            // StringTokenizer splits on default whitespace, so repeated spaces do not create empty
            // tokens.
            StringTokenizer tokenizer = new StringTokenizer(pingCmdStr);
            int tokenCount = tokenizer.countTokens();
            // A template of only whitespace has zero tokens and also falls back to the default.
            if (tokenCount == 0)
            {
              // use default
              m_basePingCmd = DEFAULT_PING_COMMAND;
            }
            else
            {
              // m_hostnameIndex is written after the array is filled and before the array is
              // published.
              String[] cmd = new String[tokenCount];
              // Starts from the current index, so a template without the placeholder keeps it. If
              // the placeholder appears twice, the last one wins.
              int idx = m_hostnameIndex;
              for (int i=0; i<tokenCount; i++)
              {
                cmd[i] = tokenizer.nextToken();
                if (HOSTNAME_LITERAL.equals(cmd[i]))
                  idx = i;
              }
              m_hostnameIndex = idx;
              m_basePingCmd = cmd;
            }
          }
        } // END if (m_basePingCmd == null) [2nd check]
      } // END synchronized
    } // END if (m_basePingCmd == null) [1st check]

    // now that the ping command format has been pre-processed,
    // substitute the hostname
    String[] pingCmd = new String[m_basePingCmd.length];
    // The copy is needed because the host is written into it, while the template stays unchanged
    // for later calls.
    System.arraycopy(m_basePingCmd, 0, pingCmd, 0, m_basePingCmd.length);
    pingCmd[m_hostnameIndex] = hostname;

    return pingCmd;
  }
	   
  private int validateRuntimeParameters(HashMap commandParameters,
                                        String[] output)
  {
    // A null parameter aborts the run with code 1, and executeCommand writes output[0] to the job
    // output.
    if((m_emd_url = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output))==null)
    {
      return 1;
    }
    return 0;
  }
	
  /**
   * Swallows SQLException, so a failed output write never changes the command status.
   */
  private void writeOutput(CommandManager manager, String s)
  {
    try
    {
      manager.writeOutput(s);
    }
    catch(SQLException e)
    {
    }
  }

  /**
   * commandStatus starts at 4 and becomes 5 only when updateEMDStatus returns zero or more. Any
   * Throwable is logged and gives {4,0}.
   */
  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    int commandStatus = 4;
    if(s_log.isInfoEnabled())
      s_log.info("pingCfmEMDDown: IN executeCommand");

    long startTime = System.currentTimeMillis();

    try
    {
      String output[] = new String[1];
      int errCode = validateRuntimeParameters(commandParameters, output);
      if(errCode > 0)
      {
        s_log.warn("pingCfmEMDDown: Aborting, insufficient params");
        writeOutput(manager, output[0]);
        return new int[] {3, errCode};
      }

      if(s_log.isInfoEnabled())
      {
        s_log.info("pingCfmEMDDown: validated parameters");
      }

      int statusCode = AGENT_UP_HOST_UP;
      // Slot 0 holds the agent message from pingEMDURL and slot 1 the host message from pingHost.
      // Either may stay null and is passed on as it is.
      String[] l_param_arr = new String[2];
      String[] hostrtMsg   = new String[1];

      //Poll EMD
      statusCode = pingEMDURL(manager, m_emd_url, l_param_arr);

      //If emd is not received now
      if(statusCode == AGENT_UNRCH_HOST_UP)
        statusCode = pingHost(manager, m_emd_url, l_param_arr);

      // Update EMD Status
      int operStatus = updateEMDStatus(manager, m_emd_url, statusCode, 
                                       l_param_arr[0], l_param_arr[1]);

      // updateEMDStatus returns only 0 or -1.
      if (operStatus >= 0)
        commandStatus = 5;
    } //try
    catch(Throwable t)
    {
      s_log.error("pingCfmEMDDown: Throwable caught " + t.getMessage());
      if(s_log.isInfoEnabled())
        s_log.info(t, t);
    }
    finally
    {
      if(s_log.isInfoEnabled())
      {
        StringBuffer iMsg = new StringBuffer("Ping Failure Confirmation for EMD = ");	
        iMsg.append(m_emd_url).append(" DONE. Time taken = ");
        iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
        s_log.info(iMsg.toString());
      }
    }
    return new int[] {commandStatus, 0};
  }

  /**
   * True only when the repository reports a version starting with "10.2". A SQL error gives false,
   * so pingEMDURL then skips its repository and heartbeat checks.
   */
  private boolean is102Agent(CommandManager manager, String emd_url)
  {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    String agentVersion = null;
    boolean retVal = false;
    try
    {
      conn = manager.getConnection();
      stmt = (OracleCallableStatement) conn.prepareCall(GET_AGENT_VERSION);

      stmt.setString(1, emd_url);
      stmt.registerOutParameter(2, Types.VARCHAR);
      stmt.execute();
      agentVersion = stmt.getString(2);

      if (agentVersion != null && agentVersion.startsWith("10.2"))
        retVal = true;
      else
        retVal = false;
    }
    catch(SQLException e)
    {
      s_log.error(e.getMessage());
      s_log.debug(e, e);
      return retVal;
    }
    finally
    {
      // Runs on both the success and error paths, so the connection is always handed back.
      JDBCUtil.close(conn, stmt);
    }
    return retVal;
  }

  /*
   * pingEMDURL : Does the Reversal Ping
   * Returns   : Status code. 0 if ping successful, -1 if agent not reached,
   *             -3 / -4 if a 10.2 agent talks to another OMS or its
   *             communication to the OMS is broken
   */
  private int pingEMDURL(CommandManager manager,
                         String  emd_url,
                         String[] l_param_arr)
  {
    // Created per call because SimpleDateFormat is not safe to share between threads.
    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
    EMDClient        client = null;
    int              retryCnt = 0;
    int              errorCode = AGENT_UNRCH_HOST_UP;
    // 40,000 ms unless configuration overrides it; when cm is null the default stays.
    int              timeout = PING_TIMEOUT * 1000;
    long             startTime = 0;
    ConfigManager    cm = null;
    OMSHandshake     ohs = null;
    Properties       prop = null;
    String           repId = null;
    Date             lastHBTime = null;
    Date             lastSuccessfulHBTime= null;
    String           lastHBStr = ZERO_DATE;
    String           lastSuccessfulHBStr = ZERO_DATE;

    cm = ConfigManager.getInstance(manager.getServletContext());
    ohs = OMSHandshake.instance(manager.getServletContext());
    if (cm != null)
      timeout = cm.getIntProperty(PINGAGENT_TIMEOUT_PROP_KEY, PING_TIMEOUT)*1000;

    // Each try opens a new client. Any return inside try ends the loop at once, and only the three
    // caught exceptions move on to the next try.
    for (retryCnt = 1; retryCnt <= m_max_retries; retryCnt++)
    {
      startTime = System.currentTimeMillis();
      client = EMDClient.createRemoteEMDClient(emd_url);
      try
      {
        // Throws when the agent cannot be reached, which leads to a retry. On success, agents that
        // are not 10.2 are counted as up straight away.
        prop = client.getUploadManagerStatus(timeout);

        //Check if Repository configured for Agent For 10.2 agents
        if(is102Agent(manager, emd_url))
        {
          repId = prop.getProperty(REPOSITORY_ID_PROP);
          // A missing or blank repository ID skips the OMS comparison.
          if((repId != null) && (!repId.trim().equals("")))
          {
            if(!repId.trim().equals(ohs.getRepositoryID()))
            {
              //Agent Configured to talk to Different OMS
              errorCode = AGENT_CONFIGED_TO_OTHER_OMS;
              // May be null if the agent did not report a last error.
              l_param_arr[0] = prop.getProperty(LAST_HEARTBEAT_ERROR);

              if(s_log.isInfoEnabled())
              {
                StringBuffer iMsg1 = new StringBuffer();
                iMsg1.append("pingCfmEMDDown: pingEMDURL : Failed to reverse ping.");
                iMsg1.append(" Try = ("). append(retryCnt).append("/").append(m_max_retries).append(")");
                iMsg1.append(" EMD = ").append(emd_url);
                iMsg1.append(" status code = ").append(errorCode);
                iMsg1.append(" status message = ").append(l_param_arr[0]);
                s_log.info(iMsg1.toString());
              }
              return errorCode;
            }
          }

          //Check for Agent To OMS Broken Comm, compare LAST_PING_TIME and LAST_SUCC_PING_TIME
          lastHBStr = prop.getProperty(LAST_HB_TIME_PROP);
          lastSuccessfulHBStr = prop.getProperty(LAST_SUC_HB_TIME_PROP);

          // missing times default to the zero date
          if ((lastHBStr == null) || (lastHBStr.trim().equals("")))
            lastHBStr = ZERO_DATE;

          if ((lastSuccessfulHBStr == null) || (lastSuccessfulHBStr.trim().equals("")))
            lastSuccessfulHBStr = ZERO_DATE;

          // One ParsePosition is reused, so its index is reset before the second parse. parse
          // returns null on bad input instead of throwing, and a null skips the comparison, so the
          // agent counts as up.
          ParsePosition pp = new ParsePosition(0);
          lastHBTime = sdf.parse(lastHBStr, pp);
          pp.setIndex(0);
          lastSuccessfulHBTime = sdf.parse(lastSuccessfulHBStr, pp);

          // A last ping at 10:05:00 with a last successful ping at 10:00:00 compares greater than
          // zero and gives -4. Equal times, including two zero dates, give success.
          if(lastHBTime != null && lastSuccessfulHBTime != null
             && lastHBTime.compareTo(lastSuccessfulHBTime) > 0)
          {
            //Last heartbeat is later than the last successful one
            errorCode = BROKEN_AGENT_OMS_COMM;
            l_param_arr[0] = "Agent is Unreachable (REASON : Agent to OMS Communication is broken"
                             + prop.getProperty(LAST_HEARTBEAT_ERROR);

            if(s_log.isInfoEnabled())
            {
              StringBuffer iMsg1 = new StringBuffer();
              iMsg1.append("pingCfmEMDDown: pingEMDURL : Failed to reverse ping.");
              iMsg1.append(" Try = ("). append(retryCnt).append("/").append(m_max_retries).append(")");
              iMsg1.append(" EMD = ").append(emd_url);
              iMsg1.append(" status code = ").append(errorCode);
              iMsg1.append(" status message = ").append(l_param_arr[0]);
              s_log.info(iMsg1.toString());
            }
            return errorCode;
          }
        }
        //Ping successful
        errorCode = AGENT_UP_HOST_UP;
        return errorCode;
      }
      catch(CommException ce)
      {
        // Each failed try overwrites slot 0, so the message from the last try is kept.
        errorCode = AGENT_UNRCH_HOST_UP; 
        l_param_arr[0] = ce.getMessage();
      }
      catch(MalformedURLException me)
      {
        errorCode = AGENT_UNRCH_HOST_UP; 
        l_param_arr[0] = me.getMessage();
      }
      catch (IOException ioe)
      {
        errorCode = AGENT_UNRCH_HOST_UP;
        l_param_arr[0] = ioe.getMessage();
      }
      finally
      {
        // Also runs on each return inside try, so successful tries are timed too.
        if(s_log.isDebugEnabled())
        {
          StringBuffer iMsg = new StringBuffer();
          iMsg.append("Reverse ping for EMD = ").append(m_emd_url);
          iMsg.append(" Try = ("). append(retryCnt).append("/").append(m_max_retries).append(")");
          iMsg.append(" (timeout = ").append(timeout);
          iMsg.append(") DONE. (errorCode = ").append(errorCode).append(") Time taken = ");
          iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
          s_log.debug(iMsg.toString());
        }
      }
    }
    // Reached only after every try failed; returns -1 with the last exception's message.
    return errorCode;
  }


  /*
   * pingHost : Pings the Host for which we cannot do reverse pinging
   * Returns  : Status code. -2 : ping not successful. -1 : Ping successful
   */

  private int pingHost(CommandManager manager,
                       String l_emd_url,
                       String[] l_param_arr)
  {
    URL url                   = null;
    // Stays -2 unless the ping process exits with code 0, which means the host is up but the agent
    // is not reachable.
    int retVal                = AGENT_UNRCH_HOST_UNRCH;

    EMDClient client                 = null;
    ConfigManager cm                 = null;
    int           timeout            = PING_TIMEOUT * 1000; 
    ProcessExecutor pe               = new ProcessExecutor();
    ProcessExecutor.ProcessExecutionResult result = null;
    String[] cmdArray                = null;

    long startTime;
    startTime = System.currentTimeMillis();

    try
    {
      client = EMDClient.createRemoteEMDClient(l_emd_url);
      cm = ConfigManager.getInstance(manager.getServletContext());
      // Builds the command from the host of the agent URL, as given by the client.
      cmdArray = getPingCommand(cm, client.getHost());
      timeout = cm.getIntProperty(PINGHOST_TIMEOUT_PROP_KEY, PING_TIMEOUT) * 1000;
      // The timeout is passed in ms. A non-zero exit stores the process's error output in slot 1.
      result  = pe.execute(cmdArray, null, timeout);
      if(result.m_retCode == 0)
        retVal = AGENT_UNRCH_HOST_UP;
      else
        l_param_arr[1] = new String(result.m_error);
    }
    catch (java.net.MalformedURLException mfue)
    {
      // Each handler writes its message to slot 1 and returns -2.
      l_param_arr[1] = "Bad URL " + l_emd_url + "." + mfue.getMessage();
      s_log.error(l_param_arr[1]);
      return retVal;
    }
    catch (HTTPClient.ProtocolNotSuppException pnse)
    {
      l_param_arr[1] = "Bad Protocol for URL " + l_emd_url + "." + pnse.getMessage();
      s_log.error(l_param_arr[1]);
      return retVal;
    }
    catch (ProcessTimeoutException pte)
    {
      l_param_arr[1] = "Timed out pinging the host for EMD URL" + l_emd_url + "." + pte.getMessage();
      s_log.error("TimeoutException caught pinging the host for EMD URL " + l_emd_url);
      return retVal;
    }
    catch (ProcessExecutionException pee)
    {
      l_param_arr[1] = "Internal Error pinging the host for EMD_URL " + l_emd_url + "." + pee.getMessage();
      s_log.error("ExecutionException caught while pinging the host for URL " + l_emd_url);
      return retVal;
    }
    catch (Exception e)
    {
      retVal = AGENT_UNRCH_HOST_UNRCH;
      l_param_arr[1] = "Unknown Error pinging the host of URL " + l_emd_url + "." + e.getMessage();
      s_log.error("Exception caught while pinging the host of URL " + l_emd_url + " msg = " + e.getMessage());
      return retVal;
    }
    finally
    {
      if(s_log.isDebugEnabled())
      {
        StringBuffer iMsg = new StringBuffer();
        iMsg.append("Pinging Host of URL = ").append(l_emd_url);
        iMsg.append(" using pingCommand = ("); 
        // cmdArray is still null if the failure happened before the command was built.
        if (cmdArray != null)
        {
          for (int i=0; i<cmdArray.length; i++)
            iMsg.append(cmdArray[i]+" ");
        }
        iMsg.append(") (timeout = ").append(timeout);
        iMsg.append(") DONE. (retVal = ").append(retVal).append("). Time taken = ");
        iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
        s_log.debug(iMsg.toString());
      }
    }
    return retVal;
  }

  /*
   * Update EMD Status records the ping status via EM_PING.update_emd_status
   * Returns :  0--> records updated
   *           -1--> error updating the records
   */
  private int updateEMDStatus(CommandManager manager,
                              String  emd_url,
                              int     pingStatus,
                              String  errorMsg1,
                              String  errorMsg2)
  {
    // Becomes -1 only on a SQLException.
    int retVal                  = 0;
    long  startTime             = System.currentTimeMillis();
    String sqlUpdateEMDStat     = "BEGIN EM_PING.update_emd_status(?,?,?,?); END;";
    Connection conn             = null;
    OracleCallableStatement stmt= null;

    try
    {
      conn = manager.getConnection();
      // Autocommit is off, so the status update is committed only after a successful execute.
      conn.setAutoCommit(false);
      if(s_log.isDebugEnabled())
        s_log.debug("pingCfmEMDDown: IN updateEMDStatus.. Got connection..");

      stmt = (OracleCallableStatement)conn.prepareCall(sqlUpdateEMDStat);
      stmt.setString(1, emd_url);
      stmt.setInt(2, pingStatus);
      stmt.setString(3, errorMsg1);
      stmt.setString(4, errorMsg2);

      stmt.execute();
      conn.commit();
    }
    catch(SQLException e)
    {
      s_log.error("pingCfmEMDDown: IN updateEMDStatus..  SQLException caught while updating the status for " +
                  " EMDURL = " + emd_url + " Message = " + e.toString());
      // The failure also goes to the job output, so it shows in the job's results as well as the
      // log.
      writeOutput(manager, "Could not execute query: " + e.toString());
      retVal = -1;
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
      if(s_log.isInfoEnabled())
      { 
        StringBuffer iMsg = new StringBuffer();
        iMsg.append("Updating Status for EMD = ").append(emd_url);
        iMsg.append(" DONE. (retVal = ").append(retVal).append("). Time taken = ");
        iMsg.append(System.currentTimeMillis() - startTime).append(" ms");
        s_log.info(iMsg.toString());
      }
    }
    return retVal;
  }
}
