/*
 * Runs one job step on its own thread. run picks a path from the step's command type, and
 * runCommand then runs parameter sources, loads the command class by name, runs it through a
 * CommandManager and writes the outcome to the repository. Each database write takes a private
 * connection from getPrivateConnectionWait, runs in an explicit transaction and hands the
 * connection back through returnConnection, which reads the trace flag set when the connection was
 * taken. If writing the final status fails in abortStep, failStepInMaintenance or runCommand, the
 * step goes to the Dispatcher's incomplete-step list instead. Short steps are watched by a
 * HealthMonitor timer for as long as the command runs.
 */
package oracle.sysman.emdrep.jobs;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.sec.audit.AuditManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

// This class is a runnable which is spawned by the dispatcher for each step of the job.
// The main method of this runnable creates a command manager and handles invocation
// of the appropriate command. It is then responsible for updating the step with the
// results of the command.

class JobWorker implements Runnable, oracle.sysman.util.healthMonitor.TaskCallback
{
    /**
     * The context and connection source are passed on to the CommandManager; the dispatcher
     * supplies the maintenance check, the output limit and the incomplete-step list.
     */
    ServletContext     m_ctxt = null;
    JobStep            m_step = null;
    ConnectionService  m_connSrc = null;
    Dispatcher         m_dispatcher = null;
    
    /**
     * Non-null only while a short-job timer is active; abortStep and run's finally block both
     * deregister it and reset it to null, so whichever runs second skips the deregistration.
     */
    private TaskRegistration m_taskRegistry = null;
    /**
     * 900 seconds is the 15 minutes named in the log messages and in pingPastDue.
     */
    private static int m_shortJobStepTimeout = 900;  // seconds 
    /**
     * Written as the status code with status 4 when a step fails for maintenance, both in the
     * database and in the incomplete-step fallback.
     */
    private static final int m_maintenanceErrorCode = -1;
    private static final String m_maintenanceErrorMessage = "Step failed because of job maintenance window";
    /**
     * Set by getPrivateConnectionWait when it turned on tracing, then read and cleared by
     * returnConnection to choose how the connection is released.
     */
    private boolean m_extendedSQLTraceON = false;
    
    JobWorker (ServletContext ctxt, 
               ConnectionService connSrc, 
               JobStep step,
               Dispatcher d )
    {
        m_ctxt = ctxt;
        m_step = step;
        m_connSrc = connSrc;
        m_dispatcher = d;
    }
    
    // Any status other than 3, 4, 5 or 1 is mapped to 3.
    private int mapStatus (int commandStatus)
    {
        // For example, 2 or 0 become 3 and 1 passes through; runCommand applies this only to
        // synchronous results before writing them.
        if (commandStatus != 3 &&
            commandStatus != 4 &&
            commandStatus != 5 &&
            commandStatus != 1)
        {
            return 3;
        }
        else
            return commandStatus;        
    }

    /**
     * After a first SQLException it waits until the connection service is valid and tries exactly
     * once more, and a failure on that retry propagates. Any other exception, or a null
     * connection, becomes a SQLException with a fixed message.
     */
    private Connection getPrivateConnectionWait() throws SQLException
    {
        Connection conn = null;
        try
        {
            conn = m_connSrc.getPrivateConnectionWait();
        }
        catch (SQLException sqlEx)
        {
            m_connSrc.blockUntilValid();
            conn = m_connSrc.getPrivateConnectionWait();
        }
        catch (Exception ex)
        {
            throw new SQLException("Could not get a private connection for Job Dispatcher.");
        }
        if (conn == null)
        {
            throw new SQLException("Could not get a private connection for Job Dispatcher.");        
        }

        if (Dispatcher.s_extendedSQLTraceON)
        {            
            // The trace name is JW followed by the hash code of the current time in milliseconds
            // as text, with a minus sign turned into an underscore, so a hash of -4711 gives
            // JW_4711.
            String name = "JW" + 
              Integer.toString(Long.toString(System.currentTimeMillis()).hashCode()).replace('-','_');
            ConnectionService.enableSQLTrace(name, conn);
            m_extendedSQLTraceON = true;
        }
        
        return conn;
    }

    private void returnConnection(Connection conn)
    {        
        // With tracing on, the connection is closed through OracleConnection.close with a flag
        // value instead of JDBCUtil.
        if (m_extendedSQLTraceON)
        {
            try
            {
                if (conn != null) ((OracleConnection)conn).close(4096);
            }                     
            catch (SQLException e)
            {
                // A failed close is only logged; the flag is still cleared below, so the next
                // connection this worker takes starts untraced.
                Dispatcher.s_log.warn("SQLException caught while resetting worker connection", e);
            }
            m_extendedSQLTraceON = false;
        }
        else
        { 
            if (conn != null) { 
                // Without tracing, the end-to-end metrics are reset on the connection before
                // closing, so the connection must be an EMConnection or the cast fails.
                String [] e2eMetrics = {EMConnection.E2E_METRIC_NOCHANGE, "", EMConnection.E2E_METRIC_NOCHANGE, EMConnection.E2E_METRIC_NOCHANGE};
                ((EMConnection)conn).setE2EMetrics(e2eMetrics); 
            }  
            JDBCUtil.close(conn);
        }
    }
    

    // Populate the command parameters based on the parameter sources.
    // The transaction is committed only when parameter computation succeeds;
    // otherwise it is rolled back so that no parameter source locks are held.
    private int executeParamSources (int stepType) throws SQLException
    {
        Connection conn = null;
        OracleCallableStatement stmt = null;

		if (Dispatcher.s_log.isInfoEnabled())
			Dispatcher.s_log.info("Executing parameter sources/locks/secinfo");

        String SQL = "BEGIN ? := MGMT_JOB_ENGINE.execute_param_sources(?,?,?); END; ";
        boolean done = false;
        try
        {
            conn = getPrivateConnectionWait();
            conn.setAutoCommit(false);  
            stmt = JobEngine.createCallableStatement (conn, SQL);
            int bindIndex = 1;

            stmt.registerOutParameter (++bindIndex, java.sql.Types.NUMERIC);
            stmt.setInt(++bindIndex, m_step.stepId);
            stmt.setInt(++bindIndex, m_step.firstStep);
            stmt.setInt(++bindIndex, stepType == 9 ? 1 : 0 );
            stmt.execute();
            // The returned status decides what runCommand does next: only 2 lets the command run.
            int status = stmt.getInt(2); 
            conn.commit();
            done = true; 
            // The status is returned after done is set, so the finally block skips the rollback; a
            // SQLException leaves done false, the transaction is rolled back and the exception
            // reaches runCommand.
            return status;
        }
        finally
        {
            if (!done) JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(stmt);
            returnConnection(conn);
        }
    }

    /**
     * Writes status 3, code 0 and category 2 with no CommandManager, so no error text is written.
     * If that fails, the same values go to the dispatcher's incomplete list with async false.
     */
    private void abortStep()
    {
		if (Dispatcher.s_log.isInfoEnabled())
			Dispatcher.s_log.info ("Worker: Aborting step");
            
    	try
    	{
            updateStepStatus(3, 0, 2, null);
    	}
        catch (SQLException se)
    	{
			if (Dispatcher.s_log.isInfoEnabled())
				Dispatcher.s_log.info ("Exception while trying to abort command " +  m_step.commandName + ":", se);
    		m_dispatcher.addIncompleteStepId(m_step.stepId, 3, 0, false, null);
        }
    	finally 
    	{
            // Deregistering here stops the short-job timer at once; run's finally block then finds
            // the field null and does nothing.
            if (m_taskRegistry != null)
            {
                HealthMonitor.deregisterTask(m_taskRegistry);
                m_taskRegistry = null;    
            }
    	}    
    }

    // This method doesn't really execute the command but marks the command as
    // failed.
    private void failStepInMaintenance()
    {
        Connection conn = null;
        String sql = "BEGIN MGMT_JOB_ENGINE.write_step_error_message(?,?);END;";
        OracleCallableStatement stmt = null;  
        boolean done = false;
        
        try 
        {
            conn = getPrivateConnectionWait();
            conn.setAutoCommit(false);

			if (Dispatcher.s_log.isInfoEnabled())
                Dispatcher.s_log.info ("Applying error message for step " + m_step.stepId);
                
            stmt = JobEngine.createCallableStatement (conn, sql);
            int bindIndex = 1;
            stmt.setInt(++bindIndex, m_step.stepId);
            stmt.setString(++bindIndex, m_maintenanceErrorMessage);
            stmt.execute();
            // The error message is committed on its own before the status update, which takes a
            // second private connection while this one is still held.
            conn.commit();
            done = true;
            
			if (Dispatcher.s_log.isInfoEnabled())
                Dispatcher.s_log.info ("Done applying error message for step " + m_step.stepId);

            // A SQLException from this update is caught below just like one from the message
            // write, so the step goes to the incomplete list with status 4 and code -1; the
            // finally block does not roll back because done is already set.
            updateStepStatus(4, m_maintenanceErrorCode, 2, null);
            return;
        }
        catch (SQLException ex)
        {
            if (Dispatcher.s_log.isInfoEnabled())
    		    Dispatcher.s_log.info ("Exception while trying to fail step " + 
                                       m_step.stepId + " command " +  
                                       m_step.commandName);
            m_dispatcher.addIncompleteStepId(m_step.stepId, 
                                             4, m_maintenanceErrorCode,
                                             false, null);
        }
        finally
        {
            if (!done) JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(stmt);
            returnConnection(conn);
        }
     }

    /**
     * Calls the repository procedure for step type 12 in one transaction. A failure is rolled back
     * and only logged at info level, with no status update and no incomplete-list entry.
     */
    private void processFlattenTargetsStep()
    {
        Connection conn = null;  
        String sql = "BEGIN MGMT_JOB_ENGINE.process_flatten_targets_step(?);END;";
        OracleCallableStatement stmt = null;  
        boolean done = false;
        try 
        {
            conn = getPrivateConnectionWait();
            conn.setAutoCommit(false);
            
			if (Dispatcher.s_log.isInfoEnabled())
				Dispatcher.s_log.info ("Handling flatten targets step " + m_step.stepId);
            		
            stmt = JobEngine.createCallableStatement (conn, sql);
            int bindIndex = 1;
            stmt.setInt(++bindIndex, m_step.stepId);
            stmt.execute();
            conn.commit();
            done = true;
            if (Dispatcher.s_log.isInfoEnabled()) Dispatcher.s_log.info ("Done handling flatten targets step " + m_step.stepId);
        }
        catch (SQLException ex)
        {
            if (Dispatcher.s_log.isInfoEnabled())
            {
                Dispatcher.s_log.info ("Exception while trying to handle wait fail step " + m_step.stepId );
                Dispatcher.s_log.info(ex, ex);            
            }
        }        
        finally
        {
            if (!done) JDBCUtil.forceTransactionRollback(conn); 
            JDBCUtil.close(stmt);
            returnConnection(conn);
        }
    }
    
    /**
     * Follows the same pattern as processFlattenTargetsStep for wait commands: one committed
     * procedure call, with errors rolled back and only logged.
     */
    private void processWaitStep()
    {
        String sql = "BEGIN MGMT_JOB_ENGINE.process_wait_step(?);END;";
        Connection conn = null;
        OracleCallableStatement stmt = null;  
        boolean done = false;
        try 
        {
            conn = getPrivateConnectionWait();
            conn.setAutoCommit(false);
            
			if (Dispatcher.s_log.isInfoEnabled())
				Dispatcher.s_log.info ("Handling wait step " + m_step.stepId);
            		
            stmt = JobEngine.createCallableStatement (conn, sql);
            int bindIndex = 1;
            stmt.setInt(++bindIndex, m_step.stepId);
            stmt.execute();
            conn.commit();
            done = true;
            if (Dispatcher.s_log.isInfoEnabled()) Dispatcher.s_log.info ("Done handling wait step " + m_step.stepId);
        }
        catch (SQLException ex)
        {
            if (Dispatcher.s_log.isInfoEnabled())
            {
                Dispatcher.s_log.info ("Exception while trying to handle wait fail step " + m_step.stepId );
                Dispatcher.s_log.info(ex, ex);            
            }
        }        
        finally
        {
            if (!done) JDBCUtil.forceTransactionRollback(conn);
            JDBCUtil.close(stmt);
            returnConnection(conn);
        }
    }
    
    /**
     * Order matters: wait commands are handled before the maintenance check, so they run even
     * during maintenance. While maintenance is on, every other command type except 2 is failed
     * instead of run.
     */
    public void run()
    {
        // wait command
        if (m_step.commandType == 3)
        {
    		if (Dispatcher.s_log.isInfoEnabled())
                Dispatcher.s_log.info("Executing wait step: " + m_step.toString()); 
            processWaitStep();
            return;
        }
        
        if (m_dispatcher.inSystemMaintenance() && 
            m_step.commandType != 2)
        {
            failStepInMaintenance();
            return;    
        }

        // short job: monitor with a timer
        if (m_step.commandType == 0)
        {
    		if (Dispatcher.s_log.isInfoEnabled())
                Dispatcher.s_log.info("Setting a 15 minute timer for a short job");
            // The timer is set before runCommand so it covers the whole command. It calls back
            // into this object's pingPastDue, which only logs, so the step is not stopped.
            m_taskRegistry = HealthMonitor.registerTask(m_shortJobStepTimeout, true /*refire*/, this);       
        }
        
        try
        {
            runCommand();
        }
        finally
        {
            // Runs even if runCommand throws, so the timer does not outlive the step; abortStep
            // may already have cleared it.
            if (m_taskRegistry != null)
            {
				if (Dispatcher.s_log.isInfoEnabled())
                    Dispatcher.s_log.info("Deregistering monitor for step " + m_step.stepId);
                    
                HealthMonitor.deregisterTask(m_taskRegistry);
                m_taskRegistry = null;     
			}    
        }
    }
    
    private void runCommand()
    {   
        // stepStatus stays 2 unless parameter sources return something else. For example, a type 5
        // step with firstStep 1 whose parameter sources return 4 runs no command, and this worker
        // writes no status for it.
        int stepStatus = 2;
        // flatten targets step
        if (m_step.stepType == 12)
        {
            processFlattenTargetsStep();
            return ;
        }
        // Types 8, 9 and 13 always run parameter sources, and other types do so only on their
        // first step; a SQLException there aborts the step.
        if (m_step.stepType == 8 ||
            m_step.stepType == 9  ||
            m_step.stepType == 13  ||
            m_step.firstStep == 1 )
        {
            // first time... Populate parameters, locks etc..
            try
            {
                stepStatus = executeParamSources(m_step.stepType);
               
            }
            catch (SQLException e)
            {
                Dispatcher.s_log.warn(e, e);
                // Need to tell the db that the step as failed.
                abortStep();
                return ;
            }
        }
        
        // Types 8, 9 and 13 stop after parameter sources; any other type runs the command only if
        // stepStatus is still 2.
        if (m_step.stepType != 8 &&
            m_step.stepType != 9 &&
            m_step.stepType != 13 && 
            stepStatus == 2)
        {
            CommandManager cmdManager = new CommandManager (m_ctxt, 
                                                            m_connSrc, 
                                                            m_step.jobIdStr, 
                                                            m_step.execIdStr, 
                                                            m_step.stepId,
                                                            m_step.agentBound,
                                                            m_step.jobParams,
                                                            m_step.trusted);
            cmdManager.setStepOutputLimit(m_dispatcher.m_agentOutputLimit);                                               
                                                                    
			if (Dispatcher.s_log.isInfoEnabled()) {
			    Dispatcher.s_log.info ("Executing step: ");
                Dispatcher.s_log.info (m_step.toString());
            }    
            CommandExecutor executor = null;
			int[] status;

            try {
               // The class is loaded by name and built through its no-argument constructor. Any
               // Throwable aborts the step, including a missing class or one that is not a
               // CommandExecutor.
               executor = (CommandExecutor) Class.forName(m_step.commandClassName).newInstance();
            }
            catch (Throwable e) {
    			if (Dispatcher.s_log.isInfoEnabled())
	    			Dispatcher.s_log.info ("Could not instantiate command class " + m_step.commandClassName + ":" + e.getMessage());
		    	abortStep();
                return ;
            }
            
            try 
            {
			    // Make the call...
			    if (Dispatcher.s_log.isInfoEnabled())
    				Dispatcher.s_log.info ("About to execute command " + m_step.commandName + " using classname " + m_step.commandClassName);
            
                AuditManager am = AuditManager.getInstance();
                // Step details reach the audit manager only when auditing is on, and before the
                // command runs.
                if (am.isAuditOn())
                    am.setJobStepInfo(m_step.commandName, m_step.jobIdStr, m_step.stepId, m_step.stepParams);
			
                // The result holds the step status at index 0 and the status code at index 1, as
                // used below.
                status = executor.executeCommand (m_step.commandName, m_step.stepParams, cmdManager);
            }
            catch (Throwable e)
            {
			    if (Dispatcher.s_log.isInfoEnabled())
		    		Dispatcher.s_log.info ("Uncaught exception in command " + m_step.commandName + ":", e);
                try
                {
                    // The command's connection is closed before the step is failed, and an error
                    // while closing is ignored because the step fails either way.
                    cmdManager.closeConnection();
                }
                catch (SQLException ex)
                {
                }
                
                // A command with exactly this name goes to the incomplete list with status 3
                // instead of being aborted, so this worker attempts no status update for it.
                if (m_step.commandName.equals("TVMRJCMD_rogueCommand"))
                {
    				if (Dispatcher.s_log.isInfoEnabled())
    				    Dispatcher.s_log.info ("Exception from rogueCommand: adding to incomplete list");
                    m_dispatcher.addIncompleteStepId(m_step.stepId, 3, 0, false, null);
                }
                else
                {
                	abortStep();
                }
                return ;
            }
            
        	try
        	{
                // The command's connection must close before the outcome is written on a separate
                // private connection; if closing fails, the step is aborted.
                cmdManager.closeConnection();
           	}
           	catch(SQLException e)
            {
		    	abortStep();
                return ;
           	}

            // With an async request the status array is not written; only the dispatch and its URL
            // are recorded.
            boolean async = cmdManager.wasAsyncOpRequested();
            
            try
            {
             
                if (!async)
                {   
                    // Only the synchronous path maps the status, so if the update below fails the
                    // incomplete list gets the mapped value, while an async failure passes the raw
                    // one.
                    status[0] = mapStatus(status[0]);
                    if (Dispatcher.s_log.isInfoEnabled())
                        Dispatcher.s_log.info("Command returned with status " + status[0] + "," + status[1]);
                    updateStepStatus(status[0], status[1], cmdManager.getStatusCodeCategory(), cmdManager);
                }
                else
                {
                    // if the command requested an async operation then let us communicate
                    // back the emd_url (if given) to the db.
                    
                    indicateAsyncCompleted(cmdManager);
                    if (Dispatcher.s_log.isInfoEnabled())
                        Dispatcher.s_log.info("Async op requested; done with step");                    
                }
            }
        	catch (Exception e)
        	{
    			if (Dispatcher.s_log.isInfoEnabled())
	    			Dispatcher.s_log.info ("Exception while trying to update command " +  
                                           m_step.commandName + ":", e);
                // Any failure while writing the outcome hands the step to the dispatcher together
                // with the async flag and the command's async EMD URL.
                m_dispatcher.addIncompleteStepId(m_step.stepId, status[0], status[1], async, cmdManager.getAsyncEmdUrl() );
            } 
       
    	    return ;
        }    

        return ;
    }
    
    /**
     * Runs when the short-job timer expires; it only logs the step summary and returns 0, and the
     * command keeps running.
     */
    public int pingPastDue()
    {
        Dispatcher.s_log.error("Entry - 15 Minute timeout error for jobstep:"+m_step);
        Dispatcher.s_log.error("Job step continuing");
        return 0;
    }
    
    /**
     * Records in one transaction that the step's async operation was dispatched, with the URL the
     * command gave. A SQLException is rolled back and thrown to runCommand, which then puts the
     * step on the incomplete list.
     */
    private void indicateAsyncCompleted(CommandManager cmdManager) throws SQLException 
    {
        Connection conn = null;
        boolean done = false;
        try 
        {
            conn = getPrivateConnectionWait();
            conn.setAutoCommit(false);
                         
            JobEngine.instance().indicateAsyncOpDispatched(conn, m_step.stepId, cmdManager.getAsyncEmdUrl() );
            conn.commit();
            done = true;
        }       
        finally
        {
            if (!done) JDBCUtil.forceTransactionRollback(conn);
            returnConnection(conn);    
        }
    }

    /**
     * When a CommandManager is given and the status is 1, a fixed error message is first written
     * through the command's error writer on the same connection, so it commits together with the
     * status.
     */
    private void updateStepStatus(int stepStatus, int statusCode, int statusCodeCategory, CommandManager cmdMgr) 
        throws SQLException
    {
        Connection conn = null;
        boolean done = false;
        int DEADLOCK_DETECTED = 60;
        int RESOURCE_BUSY = 54;

        try 
        {
            conn = getPrivateConnectionWait();
            conn.setAutoCommit(false);
            
            if (cmdMgr != null && 
                stepStatus == 1)
            {
                try
                {
                    Writer writer = cmdMgr.getErrorWriter(conn);
                    writer.write("Error communicating with agent");
                    writer.close();
                }
                catch (IOException e)
                {
                    Dispatcher.s_log.warn("Error updating step error message", e);
                }
                catch (SQLException e)
                {
                    Dispatcher.s_log.warn("Error updating step error message", e);
                    // This rolls back only the message write; the status update below still goes
                    // ahead on the same connection.
                    JDBCUtil.forceTransactionRollback(conn);                    
                }
            }
            int sleepPeriod = 2000;
            while (true)
            {
                try
                {
                    JobEngine.instance()
                             .updateStepStatus(conn, m_step.stepId, stepStatus, statusCode, statusCodeCategory);
                    conn.commit();
                    done = true;
                    return;
                }            
                catch (SQLException e)
                {
                    int errorCode = e.getErrorCode();
                    
                    // Error codes 60 and 54 roll back and retry every 2 seconds with no retry
                    // limit, so a lasting lock keeps this thread looping; any other error is
                    // thrown to the caller.
                    if (errorCode == DEADLOCK_DETECTED || errorCode == RESOURCE_BUSY)
                    {
                        if (Dispatcher.s_log.isInfoEnabled())
                        {
                            Dispatcher.s_log.info("updateStepStatus(): got ORA-" + errorCode + ", will retry");
                            if (Dispatcher.s_log.isDebugEnabled())
                            {
                                Dispatcher.s_log.debug("ORA-" + errorCode, e);
                            }
                        }
                        JDBCUtil.forceTransactionRollback(conn);
                        try
                        {
                            // An interrupt is ignored and the retry goes ahead.
                            Thread.sleep(sleepPeriod);
                        } 
                        catch (InterruptedException ie)
                        {
                            // intentionally empty
                        }
                        continue;
                    }
                    else
                    {
                        throw e;
                    }
                }
            }
        } 
        finally
        {
            // done is set only after a successful commit, so a thrown error leaves the transaction
            // rolled back before the connection is released.
            if (!done) JDBCUtil.forceTransactionRollback(conn);
            returnConnection(conn);    
        }
    } 
}
