/*
 * Runs a job command that makes an agent stop acting as master for a target once the repository
 * records a different agent as the target's monitor. executeCommand validates emd_url,
 * target_name, target_type and timestamp into fields, then reads the current agent URL with
 * SetMasterAgent.getCurrEmdUrl. A missing target, or a URL equal to this job's emd_url, ends the
 * job with {5, 0} and no change. Otherwise setStandbyAgent turns off master status on the agent,
 * checks that the target exists there and discards its state with the parsed timestamp.
 * Connection, commit and rollback handling follow the same pattern as SetMasterAgent.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SetStandbyAgent implements CommandExecutor
{
    private static final Category s_log =
            Category.getInstance("em.jobs.commands.SetStandbyAgent");
    private static final String TARGETNAME_PARAM = "target_name";
    private static final String TARGETTYPE_PARAM = "target_type";
    private static final String TIMESTAMP_PARAM = "timestamp";
    private static final String EMDURL_PARAM = "emd_url";
    
    /**
     * Agent to demote; the switch runs only when this URL differs from the one the repository
     * records.
     */
    private String m_emdUrl = null;
    private String m_currEmdUrl = null;
    private String m_targetName = null;
    private String m_targetType = null;
    /**
     * Parsed timestamp passed to discardState; it is non-null after validation succeeds.
     */
    private Date m_ts = null;

    /**
     * Calls the agent in this order: master status off, existence check, state discard. Unlike
     * SetMasterAgent, it does not touch blackouts or monitoring mode.
     */
    private void setStandbyAgent(Connection conn)
            throws Exception
    {
        if(s_log.isInfoEnabled())
            s_log.info("SetStandbyAgent: contacting emd to enable target " +
                         m_emdUrl +
                     " for the target: " + m_targetName + ":" + m_targetType);

        try
        {
            EMDClient clnt =
                EMDClient.createRemoteEMDClient(m_emdUrl);

            //disable master
            clnt.setMasterAgentStatusForTarget(m_targetType, m_targetName,false);
            //check for existence only
            clnt.getTarget(m_targetType, m_targetName);
            //discard the state
            clnt.discardState(m_targetType, m_targetName, true, m_ts);
            
            if(s_log.isInfoEnabled())
                s_log.info("SetStandbyAgent: Done");
        }
        catch (NoSuchTargetException e)
        {
            // A target missing on the agent is only logged, so the caller still commits and
            // returns {5, 0}.
            s_log.warn(m_targetName + " does not exist on the agent side;" +
                  "Terminating the standby agent switch job");
        }
        catch (OperationException e)
        {
            if(s_log.isInfoEnabled())
                s_log.info(e);
            // Only error code 7 is swallowed; any other OperationException propagates, and
            // executeCommand returns {3, 1}.
            if (e.getErrCode() != 7)
            {
                throw e;
            }
            s_log.info("OperationException: target " +
                  m_targetName + ":" + m_targetType + " does not exist (ignored)");
        }
    }

    /**
     * Returns 1 at the first missing or malformed parameter, in the order emd_url, target_name,
     * target_type, timestamp, and 0 when all are set; target_guid and monitoring_mode are not
     * read.
     */
    private int validateRuntimeParameters(HashMap commandParameters, String[] output)
    {
        if((m_emdUrl =
                CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output)) == null)
        {
            if(s_log.isInfoEnabled())
                s_log.info("SetStandbyAgent: emd_url not found");

            return 1;
        }
        if((m_targetName =
                CommandHelper.getStringParam(commandParameters, TARGETNAME_PARAM, output)) == null)
        {
            output[0] = "parameter " + TARGETNAME_PARAM +
                                       " not specified";
            if (s_log.isInfoEnabled())
                s_log.info("SetStandbyAgent: " + output[0]);

            return 1;
        }
        if((m_targetType =
                CommandHelper.getStringParam(commandParameters, TARGETTYPE_PARAM, output)) == null)
        {
            output[0] = "parameter " + TARGETTYPE_PARAM + " not specified";
            if (s_log.isInfoEnabled())
                s_log.info("SetStandbyAgent: " + output[0]);

            return 1;
        }
        
        String tsString = null;
        if((tsString = (String)commandParameters.get(TIMESTAMP_PARAM)) != null)
       {
         // The pattern expects month/day/four-digit year with a 12-hour clock and an AM/PM marker,
         // parsed in the default locale and time zone.
         SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
       
           try{
               // The ParsePosition overload does not throw ParseException: on a bad string it
               // returns null, which the check below handles, and it accepts trailing text after a
               // valid prefix.
               m_ts = df.parse(tsString, new ParsePosition(0));
           }catch(Exception e){
                s_log.warn("SetStandbyAgent: Incorrectly formatted string: ", e);
                return 1;
            }
           if (m_ts == null)
           {
               output[0] = "parameter " + TIMESTAMP_PARAM + " incorrectly formatted";
               s_log.warn("SetStandbyAgent: " + output[0]);
               return 1;
           }
                
       }
       else{
       output[0] = "parameter " + TIMESTAMP_PARAM + " not specified";
           if (s_log.isInfoEnabled())
            s_log.info("SetStandbyAgent: " + output[0]);
           return 1;
       }

        return 0;
    }

   public int[] executeCommand(String commandName,
                               HashMap commandParameters,
                               CommandManager manager)
    {
        if(s_log.isInfoEnabled())
            s_log.info("SetStandbyAgent: IN executeCommand");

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
               s_log.info("SetStandbyAgent: " +
                          "Aborting, insufficient params");
            return new int[]
                {3, errCode};
        }
       if(s_log.isInfoEnabled())
            s_log.info("SetStandbyAgent: validated parameters");
        
        Connection conn = null;
        // done is set only after the commit; on any other exit the finally block rolls back.
        boolean done = false;

        try
        {
            // get the connection
            conn = manager.getConnection();

            // verify whether this job is still relevant
            m_currEmdUrl =
                   SetMasterAgent.getCurrEmdUrl(conn, m_targetName, m_targetType);
            if(m_currEmdUrl == null){
                s_log.warn(m_targetName + ": target does not exist in the repository");
                
                return new int[]
                     {5, 0};
            }
            
            if(s_log.isDebugEnabled())
                s_log.debug(m_targetName + " : target exists in the repository; curr master = " +
            m_currEmdUrl);
            
            // This is the reverse of SetMasterAgent's check: if this agent is still recorded as
            // current, the standby job does not apply and returns {5, 0} without changes.
            if (m_currEmdUrl.equals(m_emdUrl))
            {
                if(s_log.isDebugEnabled())
                  s_log.debug(m_emdUrl + " is the current master; " +
                       " this is an old standby job");
                
                return new int[]
                    {5, 0};
            }
            
            // now is the time to switch
            setStandbyAgent(conn);
            conn.commit();
            done = true;
            
            return new int[]
                {5, 0};
        }
        catch (CommException e)
        {
            // A CommException returns {3, 1} without writing job output.
            if(s_log.isDebugEnabled())
                s_log.debug("Ignoring comm exception");

            return new int[]{3, 1};
        }
        catch (Exception e)
        {
            try
            {
                manager.writeOutput(e.getMessage());
            }
            catch (SQLException sqe)
            {
            }
            // Other failures write their message to the job output and log only the message, with
            // no stack trace, before returning {3, 1}.
            s_log.warn(e.getClass()+"::"+e.getMessage());
            s_log.warn("SetStandbyAgent: Failed to SetStandbyAgent: " +
                                  e.getMessage());

            return new int[]{3, 1};
        }
        finally
        {
            if (!done && conn != null)
            {
                JDBCUtil.forceTransactionRollback(conn);
            }
            if(conn!=null)
                JDBCUtil.close(conn);
        }
    }
}
