/*
 * Runs a job command that makes one agent, given by its emd_url, the master monitor of a target
 * and carries the target's started blackouts over to it. executeCommand first validates the job
 * parameters into instance fields. It then reads the target's agent URL from mgmt_targets and
 * returns early unless that URL equals the job's emd_url. Next it collects the GUIDs of started
 * blackouts, and setMasterAgent talks to the agent: it removes the agent's old blackouts,
 * recreates each active one through startBlackout, and in monitoring mode 1 turns on master status
 * and discards target state. Fields read by setMasterAgent are set earlier in executeCommand, so
 * that order must be kept.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.Blackout;
import oracle.sysman.emSDK.emd.dtd.BlackoutException;
import oracle.sysman.emSDK.emd.dtd.Duration;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Target;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Implements CommandExecutor through executeCommand; startBlackout, getActiveBlackouts and
 * getCurrEmdUrl are static and use no instance fields, so other commands can call them directly.
 */
public class SetMasterAgent implements CommandExecutor
{
    private static final Category s_log =
            Category.getInstance("em.jobs.commands.SetMasterAgent");
    
    private static final String TARGETNAME_PARAM = "target_name";
    private static final String TARGETTYPE_PARAM = "target_type";
    private static final String TARGETGUID_PARAM = "target_guid";
    private static final String MONITORINGMODE_PARAM = "monitoring_mode";
    private static final String EMDURL_PARAM = "emd_url";
    private static final String TIMESTAMP_PARAM = "timestamp";

    
    /**
     * Finds the agent URL recorded for a target by name and type; getCurrEmdUrl reads only the
     * first row returned.
     */
    private static final String GET_EMD_URL_SQL =
           "SELECT emd_url FROM mgmt_targets WHERE target_name=?" +
           "    AND target_type=? ";

    /**
     * Job state of a started blackout; it is used both in ACTIVE_BLACKOUTS_SQL and as the seventh
     * argument to get_blackout_details.
     */
    private static final int BLK_JSTATE_STARTED = 2;

    /**
     * Selects GUIDs of started blackouts that cover one target; the target GUID is bound as a hex
     * string and converted by HEXTORAW.
     */
    private static final String ACTIVE_BLACKOUTS_SQL =
              "SELECT blackout_guid FROM mgmt_blackout_flat_targets" +
              " WHERE job_status = " + BLK_JSTATE_STARTED +
              " AND target_guid=HEXTORAW(?)";
    
    /**
     * Values parsed from monitoring_mode; only mode 1 makes setMasterAgent set master status,
     * recompute dynamic properties and discard state.
     */
    private static final int OMS_MEDIATED_MONITORING = 1;
    private static final int AGENT_MEDIATED_MONITORING = 2;

    /**
     * Agent URL from emd_url; it must equal the repository's current URL for the switch to run,
     * and it is both source and destination when blackouts are recreated.
     */
    private String m_emdUrl = null;
    /**
     * Agent URL recorded in the repository, filled by executeCommand; null means no row was found
     * for the target.
     */
    private String m_currEmdUrl = null;
    private String m_targetName = null;
    private String m_targetType = null;
    /**
     * Target GUID as a hex string, used only to look up active blackouts.
     */
    private String m_targetGuid = null;
    /**
     * Replaced by the parsed monitoring_mode whenever validation reaches that parameter.
     */
    private int m_monitoringMode = OMS_MEDIATED_MONITORING;
    /**
     * Time parsed from the timestamp parameter and passed to discardState.
     */
    private Date m_ts = null;
    /**
     * GUIDs of started blackouts, or null when there are none, because getActiveBlackouts returns
     * null for no rows.
     */
    private Vector m_blackoutGuids;

    /**
     * Oracle's "no data found" error code; startBlackout turns it into a false return instead of
     * rethrowing.
     */
    private static final int NO_DATA_FOUND = 1403;
    /**
     * Failure code that validateRuntimeParameters returns for any missing or malformed parameter;
     * executeCommand passes it back as the second element of {3, code}.
     */
    private static final int BLACKOUT_NOT_EXIST = 1;

    /**
     * Querys the repository to get all information about the given blackout
     * and calls the CDS API to create the blackout on destEmdUrl
     * @param conn
     * @param srcEmdUrl The EMURL in which where the targets for blackout exist
     * @param destEmdUrl The EMDURL in which the blackout should be created
     * @param blackoutGuid
     * @param errorMessage
     * @return true if the blackout is created successfully
     * @throws SQLException
     */
    public static boolean startBlackout(Connection conn,
                                 String srcEmdUrl,
                                 String destEmdUrl,
                                 String blackoutGuid,
                                 String[] errorMessage)
            throws SQLException
    {
        OracleCallableStatement cstmt = null;
        ResultSet targetsCursor = null;
        ResultSet blackoutCursor = null;
        // Binds the blackout GUID and source agent URL. Out parameters are a cursor whose column 1
        // is read as the blackout name, the start and end timestamps, and a cursor of target name
        // and type. The last input is the job state to match.
        String sql = "BEGIN MGMT_BLACKOUT_ENGINE.get_blackout_details(?,?,?,?,?,?,?); END;";

        try
        {
            if(s_log.isDebugEnabled())
              s_log.debug("SetMasterAgent: creating blackout on emd " + destEmdUrl);
            
            cstmt = (OracleCallableStatement)
                     conn.prepareCall(sql);
            cstmt.setString(1, blackoutGuid);
            cstmt.setString(2, srcEmdUrl);
            cstmt.registerOutParameter(3, OracleTypes.CURSOR);
            cstmt.registerOutParameter(4, Types.TIMESTAMP);
            cstmt.registerOutParameter(5, Types.TIMESTAMP);
            cstmt.registerOutParameter(6, OracleTypes.CURSOR);
            cstmt.setInt(7, BLK_JSTATE_STARTED);
            cstmt.execute();

            blackoutCursor = cstmt.getCursor(3);
            String blackoutName = null;
            // An empty details cursor means there is nothing to send; the method returns false and
            // leaves errorMessage[0] untouched.
            if (!blackoutCursor.next())
            {
                s_log.error("SetMasterAgent: unable to get blackout details");
                return false;
            }

            blackoutName = blackoutCursor.getString(1);

            Timestamp startTime = cstmt.getTimestamp(4);
            Timestamp endTime = cstmt.getTimestamp(5);

            // -1 marks an open-ended blackout: with a null end time, no Duration element is added.
            int duration = -1;

            if (endTime != null)
            {
                // Whole seconds, truncated. For example, a start of 10:00:00 and an end of
                // 10:30:00 give 1800000 ms / 1000 = 1800. A window shorter than one second
                // truncates to 0 and is raised to 1 so it still gets a Duration. An end before the
                // start gives a negative value, which the duration > 0 check treats like no
                // duration.
                duration = (int) ((endTime.getTime() -
                                    startTime.getTime())/1000);
                if (duration == 0)
                {
                    duration = 1;
                }
            }

            targetsCursor = cstmt.getCursor(6);

            // Checked ParseException, SAXException and BlackoutException raised while building or
            // sending this blackout end in a false return with the message in errorMessage[0].
            Blackout blackout = new Blackout();

            // prepare CDS XML from the above information

            Schedule schedule = new Schedule();
            schedule.setStartDateTime(Schedule.getDateString(startTime),
                                      Schedule.getTimeString(startTime)
                                      );
            if (duration > 0)
            {
                Duration _duration = new Duration();
                _duration.setTimeUnit("Sec");
                _duration.setTimeLength(duration);
                schedule.setDuration(_duration);
            }
            blackout.setGUID(blackoutGuid);
            blackout.setName(blackoutName);
            blackout.addSchedule(schedule);
            blackout.setConsoleCreated(true);
            
            // Each targets-cursor row adds one target; the cursor has the name in column 1 and the
            // type in column 2, while the Target constructor takes the type first.
            while (targetsCursor.next())
            {
                String targetName = targetsCursor.getString(1);
                String targetType = targetsCursor.getString(2);
                blackout.addTarget(
                   new Target(targetType, targetName)
                );
            }

            // The client is for the destination agent, which may differ from the source URL the
            // procedure used to choose targets.
            EMDClient clnt =
                        EMDClient.createRemoteEMDClient(destEmdUrl);
            clnt.setBlackout(blackout);
            
            if(s_log.isDebugEnabled())
              s_log.debug("SetMasterAgent: successfully created blackout on emd url " + 
                      destEmdUrl);

            return true;
        }
        catch (SQLException e)
        {
            // Only the no-data-found code becomes a false return; every other SQL error propagates
            // to the caller.
            if (e.getErrorCode() == NO_DATA_FOUND)
            {
                // Blackout does not exist
                s_log.warn("SetMasterAgent: " +
                           blackoutGuid + " does not exist!");

                return false;
            }
            throw e;
        }
        catch (ParseException e)
        {
            errorMessage[0] = e.getMessage();
            if (s_log.isInfoEnabled())
              s_log.info("SetMasterAgent: unable to start blackout on emd " + destEmdUrl,
                                      e);
            return false;
        }
        catch (CommException e)
        {
            errorMessage[0] = e.getMessage();
            if (s_log.isInfoEnabled())
              s_log.info("SetMasterAgent: unable to start blackout on emd " + destEmdUrl,
                                      e);
            return false;
        }
        catch (SAXException e)
        {
            errorMessage[0] = e.getMessage();
            if (s_log.isInfoEnabled())
              s_log.info("SetMasterAgent: unable to start blackout on emd " + destEmdUrl,
                                      e);
            return false;
        }
        catch (BlackoutException e)
        {
            errorMessage[0] = e.getMessage();
            if (s_log.isInfoEnabled())
              s_log.info("SetMasterAgent: unable to start blackout on emd " + destEmdUrl,
                                      e);
            return false;
        }
        finally
        {
            // Both cursors and the statement are closed whether the method returned normally,
            // returned early or threw.
            JDBCUtil.close(blackoutCursor);
            JDBCUtil.close(cstmt, targetsCursor);
        }
    }
  
    /**
     * Pushes the repository's view of the target to the agent at m_emdUrl. It relies on
     * validateRuntimeParameters and getActiveBlackouts having filled the fields first.
     */
    private void setMasterAgent(Connection conn, CommandManager manager)
            throws Exception
    {
        if(s_log.isInfoEnabled())
            s_log.info("SetMasterAgent: contacting emd to enable target " +
                         m_emdUrl +
                     " for the target: " + m_targetName + ":" + m_targetType);
        
        try
        {
            // getTarget on this client checks that the target exists on the agent; a
            // NoSuchTargetException skips all later steps and ends the method quietly.
            EMDClient clnt =
                EMDClient.createRemoteEMDClient(m_emdUrl);

            //verify existence of target
            clnt.getTarget(m_targetType, m_targetName);

            // Removing old blackouts is best effort: any exception while listing or removing them
            // is logged, and the switch continues.
            try
            {
              Blackout[] oldBlackouts =
                    clnt.getBlackouts(m_targetType, m_targetName);
              if(s_log.isDebugEnabled())
                 s_log.debug("SetMasterAgent: Deleting old blackouts");
              if (oldBlackouts != null)
              {
                  if(s_log.isDebugEnabled())
                    s_log.debug("SetMasterAgent: old blackout count = " +
                                             oldBlackouts.length);
                  for (int i = 0; i < oldBlackouts.length; i++)
                  {
                      // Every blackout the agent already holds for the target is removed, so only
                      // the repository's active ones are recreated next; the returned message is
                      // only logged.
                      String errMsg = clnt.removeBlackout(oldBlackouts[i].getGUID());
                      if(s_log.isDebugEnabled())
                          s_log.debug("Ignoring removeBlackout message " + errMsg);
                  }
              }
            }
            catch (Exception e)
            {
               if(s_log.isInfoEnabled())
               {
                  s_log.info("Ignoring an exception when deleting existing blackouts");
                  s_log.info(e);
               }
            }

            if(s_log.isDebugEnabled())
               s_log.info("SetMasterAgent: Setting active  blackouts");

            if (m_blackoutGuids != null)
            {
                if(s_log.isDebugEnabled())
                  s_log.info("SetMasterAgent: active blackout count = " +
                                      m_blackoutGuids.size());

                // A single error slot is shared by all calls; startBlackout's return value and
                // message are ignored, so a blackout that cannot be recreated does not stop the
                // switch.
                String[] errm = new String[1];
                for (int i=0; i<m_blackoutGuids.size(); i++)
                {
                    // Source and destination are both m_emdUrl: the procedure picks targets by
                    // this agent, and the blackout is sent back to the same agent.
                    startBlackout(conn,
                             m_emdUrl,
                             m_emdUrl,
                             (String)(m_blackoutGuids.elementAt(i)),
                             errm);
                }
            }
            
            //Only set master agent for OMS mediated monitoring
            if(m_monitoringMode == OMS_MEDIATED_MONITORING){
             // In monitoring mode 1 only, this marks the agent as master, then recomputes dynamic
             // properties and discards state with m_ts, in that order.
             clnt.setMasterAgentStatusForTarget(m_targetType, m_targetName,true);
           
             if(s_log.isDebugEnabled()) 
               s_log.debug("SetMasterAgent: Recomputing Dynamic properties");
            
             clnt.recomputeDynProps(m_targetType, m_targetName);
            
             if(s_log.isDebugEnabled()) 
               s_log.debug("SetMasterAgent: Discarding the state");
             clnt.discardState(m_targetType, m_targetName, true, m_ts);
            }
            if(s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: Done");
        }
        catch (NoSuchTargetException e)
        {
            // A target missing on the agent ends the method without an exception, so
            // executeCommand still commits and returns {5, 0}.
            s_log.warn(m_targetName + " does not exist on the agent side;" +
                  "Terminating the master agent switch job");
        }
        catch (OperationException e)
        {
            if(s_log.isInfoEnabled())
                s_log.info(e);
            // Only error code 7 is swallowed, and it is logged as the target not existing; any
            // other code propagates, and executeCommand returns {3, 1}.
            if (e.getErrCode() != 7)
            {
                throw e;
            }
            s_log.info("OperationException: target " +
                  m_targetName + ":" + m_targetType + " does not exist (ignored)");
        }
    }

    /**
     * returns a vector of guids of active blackouts for a given target
     */
    public static Vector
      getActiveBlackouts(Connection conn, String targetGuid)
          throws SQLException
    {
        // Returns null rather than an empty Vector when no started blackout covers the target, so
        // callers must check for null.
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Vector blackoutGuids = null;

        try
        {
          stmt = conn.prepareStatement(ACTIVE_BLACKOUTS_SQL);
          stmt.setString(1, targetGuid);
          rs = stmt.executeQuery();

          while (rs.next())
          {
              if (blackoutGuids == null)
              {
                blackoutGuids = new Vector();
              }
              blackoutGuids.addElement(rs.getString(1));
          }

          if(s_log.isDebugEnabled())
            s_log.info("SetMasterAgent: blackout count = " +
                (blackoutGuids == null ? 0 : blackoutGuids.size()) );
        }
        finally
        {
          JDBCUtil.close(rs);
          JDBCUtil.close(stmt);
        }

        return blackoutGuids;
    }

    /**
     * Returns the current monitoring agent for the specified target
     */
     public static String
       getCurrEmdUrl(Connection conn, String targetName, String targetType)
           throws SQLException
     {
       // Returns the first matching row's emd_url, or null when no row matches; SetStandbyAgent
       // also calls this to tell whether its job still applies.
       PreparedStatement stmt = null;
       ResultSet rs = null;
         
       try
       {
         stmt = conn.prepareStatement(GET_EMD_URL_SQL);
         stmt.setString(1, targetName);
         stmt.setString(2, targetType);
         rs = stmt.executeQuery();        
         if (!rs.next())
         {
            return null;
         }
         return rs.getString(1);
       }
       finally
       {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
       }
     }

     /**
      * Fills the fields in the order emd_url, target_name, target_type, target_guid, timestamp,
      * monitoring_mode. It stops at the first failure with BLACKOUT_NOT_EXIST (1) and returns 0
      * when all are set; fields read before a failure keep their values.
      */
     private int validateRuntimeParameters(HashMap commandParameters, String[] output)
    {
        if((m_emdUrl =
                CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output)) == null)
        {
            if(s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: emd_url not found");
            return BLACKOUT_NOT_EXIST;
        }
        if((m_targetName =
                CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
        {
            output[0] = "parameter " + TARGETNAME_PARAM +
                                       " not specified";
            if (s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: " + output[0]);
            return BLACKOUT_NOT_EXIST;
        }
        if((m_targetType =
                CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
        {
            output[0] = "parameter " + TARGETTYPE_PARAM + " not specified";
            if (s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: " + output[0]);
            return BLACKOUT_NOT_EXIST;
        }
        if((m_targetGuid =
                CommandHelper.getStringParam(commandParameters, TARGETGUID_PARAM, output)) == null)
        {
            output[0] = "parameter " + TARGETGUID_PARAM + " not specified";
            if (s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: " + output[0]);
            return BLACKOUT_NOT_EXIST;
        }
        
        String tsString = null;
        // timestamp is read straight from the map rather than through CommandHelper;
        // monitoring_mode is checked only when timestamp is present, and a missing timestamp fails
        // validation.
        if((tsString = (String)commandParameters.get(TIMESTAMP_PARAM)) != null)
       {
         // The pattern expects month/day/four-digit year with a 12-hour clock and an AM/PM marker;
         // SimpleDateFormat built this way uses the default locale and time zone and parses
         // leniently.
         SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        String monModeStr = null;
           try{
               // An unparseable timestamp throws ParseException and takes the catch branch.
               m_ts = df.parse(tsString);
           }catch(Exception e){
                s_log.warn("SetMasterAgent: Incorrectly formatted string: ", e);
                return BLACKOUT_NOT_EXIST;
            }
        
         if((monModeStr =
           CommandHelper.getStringParam(commandParameters, MONITORINGMODE_PARAM, output)) == null)
         {
             if (s_log.isInfoEnabled())
                 s_log.info("SetMasterAgent: monitoring_mode not found");

             return BLACKOUT_NOT_EXIST;
         }
         // A non-numeric monitoring_mode is reported as a bad parameter.
         try{
             // Any integer is accepted; a value other than OMS_MEDIATED_MONITORING only skips the
             // master-status, dynamic-property and state steps.
             m_monitoringMode = Integer.parseInt(monModeStr);
         }catch(NumberFormatException e){
             output[0] = "parameter " + MONITORINGMODE_PARAM + " is not a number";
             s_log.warn("SetMasterAgent: " + output[0], e);
             return BLACKOUT_NOT_EXIST;
         }
       }
       else{
       output[0] = "parameter " + TIMESTAMP_PARAM + " not specified";
           if (s_log.isInfoEnabled())
            s_log.info("SetMasterAgent: " + output[0]);
           return BLACKOUT_NOT_EXIST;
       }
        
        return 0;
    }

    /**
     * Executes the SetMasterAgent command.
     * <br><b>Algorithm:</b> Verifies that the switch(this job) is relevant:
     * this emdurl is still master for this target. If yes, then proceeds
     * ahead or returns quietly
     * <br>Gets the list of active blackouts for this target and calls setMasterAgent
     */
   public int[] executeCommand(String commandName,
                               HashMap commandParameters,
                               CommandManager manager)
    {
        if(s_log.isInfoEnabled())
            s_log.info("SetMasterAgent: IN executeCommand");

        // A positive validation code aborts before a connection is taken and returns {3, errCode};
        // a failure in writeOutput is ignored so the validation result is still returned.
        int errCode;
        String[] output = new String[1];
        if ((
             errCode = validateRuntimeParameters(commandParameters, output)
            ) > 0)
        {
            try
            {
                manager.writeOutput(output[0]);
            }
            catch (SQLException sqe)
            {
            }

            if (s_log.isInfoEnabled())
               s_log.info("SetMasterAgent: " +
                          "Aborting, insufficient params");
            return new int[]
                {3, errCode};
        }
       if(s_log.isInfoEnabled())
            s_log.info("SetMasterAgent: validated parameters");
        
        Connection conn = null;
        // done becomes true only after the commit; otherwise the finally block rolls back,
        // including on the early returns for a missing or differing target row.
        boolean done = false;

        try
        {
            // get the connection
            conn = manager.getConnection();

            // verify whether this job is still relevant
            m_currEmdUrl =
                   getCurrEmdUrl(conn, m_targetName, m_targetType);
            // With no repository row for the target, the method returns {5, 0} without contacting
            // the agent.
            if(m_currEmdUrl == null){
                s_log.warn(m_targetName + ": target does not exist in the repository");
                return new int[]
                     {5, 0};
            }
            if(s_log.isDebugEnabled())
                s_log.debug(m_targetName + " : target exists in the repository; curr master = " +
            m_currEmdUrl);
            
            // The URLs are compared as exact strings: if the repository holds URL A and the job
            // carries URL B, the job no longer applies and returns {5, 0} without changes.
            if (!m_currEmdUrl.equals(m_emdUrl))
            {
                if(s_log.isDebugEnabled())
                  s_log.debug(m_emdUrl + " is the current master; " +
                       " this is an old master job");
                
                return new int[]
                    {5, 0};
            }
            if(s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: fetching active blackouts");
                        // get the active blackouts
            m_blackoutGuids =
                       getActiveBlackouts(conn, m_targetGuid);
            if(s_log.isInfoEnabled())
                s_log.info("SetMasterAgent: setting master agent");
            // now is the time to switch
            setMasterAgent(conn, manager);
            // The commit happens only after every agent call in setMasterAgent has returned.
            conn.commit();
            done = true;
            return new int[]
                {5, 0};
        }
        catch (CommException e)
        {
            // A CommException is caught before the generic handler and returns {3, 1} without
            // writing job output.
            if(s_log.isDebugEnabled())
                s_log.debug("Ignoring comm exception");

            return new int[]{3, 1};
        }
        catch (Exception e)
        {
            // Any other failure, including a rethrown OperationException or an SQL error, writes
            // its message to the job output and returns {3, 1}.
            try
            {
                manager.writeOutput(e.getMessage());
            }
            catch (SQLException sqe)
            {
            }
            
            s_log.warn(e.getClass()+"::"+e.getMessage());
            s_log.warn("SetMasterAgent: Failed to SetMasterAgent: ", e);

            return new int[]{3, 1};
        }
        finally
        {
            if (!done && conn != null)
            {
                // Rolls back uncommitted work on any exit that did not commit, then always closes
                // the connection.
                JDBCUtil.forceTransactionRollback(conn);
            }
            if(conn!=null)
                JDBCUtil.close(conn);
        }
    }
}
