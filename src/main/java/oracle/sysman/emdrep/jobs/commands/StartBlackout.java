/*
 * Pushes a blackout stored in the repository to one agent and then records the outcome in the
 * repository, all in one transaction. executeCommand first calls validateRuntimeParameters, which
 * fills the guid, agent URL and processingAdd fields that the later methods read, so it must run
 * first. startBlackout reads the blackout's name, start and end times and targets through one
 * PL/SQL call, builds a Blackout and sends it with EMDClient. updateBlackoutJobStatus then stores
 * the resulting state and message, and executeCommand commits. A blackout the agent refuses still
 * ends with {5, 0}, because the failure is stored as a state instead of being returned.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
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
  * Start blackout job command
  */
public class StartBlackout implements CommandExecutor {

	private static final Category s_log = Category.getInstance("em.jobs.commands.StartBlackout");

	private static final String EMDURL_PARAM = "emdUrl";
	private static final String BLACKOUTGUID_PARAM = "blackoutGuid";
	private static final String PROCESSINGADD_PARAM = "processingAdd";
	
	private String m_emdUrl = null;
	private String m_blackoutGuid = null;
	private boolean m_processingAdd = true;

	/**
	 * Oracle error code for a query that returned no row; startBlackout matches it to tell a
	 * missing blackout apart from other SQL failures.
	 */
	private static final int NO_DATA_FOUND = 1403;
	/**
	 * Error code passed to logError when the blackout guid is not found in the repository.
	 */
	private static final int BLACKOUT_NOT_EXIST = 1;
	
	/**
	 * Log error message in the repository
	 */
	private void logError(Connection conn, int errorCode, String errorMessage)
	{
		// Writes a code and message through the repository's error log procedure; a SQL failure
		// here is only logged as a warning and not thrown, so the caller's own handling goes on.
		OracleCallableStatement cstmt = null;
		final String sql = "BEGIN MGMT_BLACKOUT_ENGINE.log_error(?, ?); END;";
		try {
		cstmt = (OracleCallableStatement) conn.prepareCall(sql);
		cstmt.setInt(1, errorCode);
		cstmt.setString(2, errorMessage);
		cstmt.execute();
		}
		catch(SQLException e){
			s_log.warn("StartBlackoutJob: Could not log message: " + errorMessage);
		} finally {
			JDBCUtil.close(cstmt);
		}
	}
	
	/**
	 * Send blackout definition to agent
	 */
	private boolean startBlackout(Connection conn, CommandManager manager, String emdUrl, String blackoutGuid, String[] errorMessage) 
		throws SQLException
	{
		OracleCallableStatement cstmt = null;
		ResultSet targetsCursor = null, blackoutCursor = null;
		// Parameters 1 and 2 take the guid and agent URL; 3 returns a cursor whose first column is
		// the blackout name, 4 and 5 the start and end times, and 6 a cursor of target name and
		// type rows.
		final String sql = "BEGIN MGMT_BLACKOUT_ENGINE.get_blackout_details(?,?,?,?,?,?); END;";
		EMDClient clnt = null;
		try {
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout: creating blackout "+ m_blackoutGuid + " on emd "+emdUrl);
			cstmt = (OracleCallableStatement) conn.prepareCall(sql);
			// 1 - IN, 2 - IN, 3 - OUT,4 - OUT,5 - OUT,6 - OUT
			cstmt.setString(1, m_blackoutGuid);
			cstmt.setString(2, m_emdUrl);
			cstmt.registerOutParameter(3, OracleTypes.CURSOR);
			cstmt.registerOutParameter(4, Types.TIMESTAMP);
			cstmt.registerOutParameter(5, Types.TIMESTAMP);
			cstmt.registerOutParameter(6, OracleTypes.CURSOR);

			cstmt.execute();
			blackoutCursor = (ResultSet) cstmt.getCursor(3);

			String blackoutName = null;
			if( blackoutCursor.next() ) {
				// got the blackout name
				blackoutName = blackoutCursor.getString(1);
			} else {	// this should never happen
				s_log.error("startBlackout: unable to get blackout details");
				// Returning false without setting errorMessage means the status update later
				// receives a null message.
				return false;
			}
			Timestamp startTime = cstmt.getTimestamp(4);
			Timestamp endTime = cstmt.getTimestamp(5);
			// calculate the duration
			int duration = -1;
			// A null end time means an open-ended blackout: duration stays -1 and no Duration is
			// attached. Otherwise the length is in whole seconds, truncated; a start and end 400
			// ms apart give 0, raised to 1 so the positive-duration check below still attaches it,
			// while 300000 ms gives 300.
			if( endTime != null ) {
				duration = (int) ((endTime.getTime() - startTime.getTime()) / 1000);
				if( duration == 0) {
					duration = 1;
				}
			}
			
			targetsCursor = (ResultSet) cstmt.getCursor(6);
			Blackout blackout = new Blackout();
			Schedule schedule = new Schedule();

		    schedule.setStartDateTime(Schedule.getDateString(startTime), Schedule.getTimeString(startTime));

		    // Set duration if it is set in the advance blackout
			if( duration > 0 ) {
				Duration _duration = new Duration();
				_duration.setTimeUnit("Sec");
				_duration.setTimeLength(duration);
				schedule.setDuration(_duration);
			}

		    blackout.setGUID(m_blackoutGuid);
			blackout.setName(blackoutName);
			blackout.addSchedule(schedule);
			blackout.setConsoleCreated(true);
			
			// Each row adds one Target; an empty cursor still sends the blackout, with no targets.
			while(targetsCursor.next()) {
				String targetName = targetsCursor.getString(1), targetType = targetsCursor.getString(2);
				blackout.addTarget(new Target(targetType, targetName));
			}
			// The agent is contacted only after all repository reads succeed; a CommException from
			// here returns false with the agent's message for the status row.
			clnt = EMDClient.createRemoteEMDClient(emdUrl);
			clnt.setBlackout(blackout);
		}
		catch( SQLException e) {
			// A missing blackout is logged to the repository and reported as false, so
			// executeCommand still records a failed state and commits; any other SQL error
			// propagates and the transaction is rolled back.
			if( e.getErrorCode() == NO_DATA_FOUND) {
				logError(conn, BLACKOUT_NOT_EXIST, "StartBlackoutJob: Blackout does not exist");
				s_log.warn("startBlackout: Blackout " + blackoutGuid  + " does not exist!");
				return false;
			}
			// if some other SQL Exception, rethrow it
			else throw e;
		}
		catch(ParseException e) {		// error from getDateString or getTimeString,
										// this should never happen
			errorMessage[0] = e.getMessage();
			if( s_log.isInfoEnabled() ) 
				s_log.info("startBlackout: unable to start blackout on emd " + emdUrl, e);
			return false;
		}
		catch(CommException e) {		// error setting blackout
			errorMessage[0] = e.getMessage();
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout: unable to start blackout on emd "+emdUrl, e);
			return false;
		}
		catch(SAXException e) {			// This should never happen
			// set error message
			errorMessage[0] = e.getMessage();
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout: unable to start blackout on emd "+emdUrl, e);
			return false;
		}
		catch(BlackoutException e) {  // This should never happen
			// set error message
			errorMessage[0] = e.getMessage();
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout: unable to start blackout on emd "+emdUrl, e);
			return false;
		}
		finally {
			// Runs on every exit path, returning the agent connection and closing both cursors and
			// the statement.
			if( clnt != null ) {
				clnt.returnConnection();
			}
			JDBCUtil.close(blackoutCursor);
			JDBCUtil.close(cstmt, targetsCursor);
		}
		
		if( s_log.isInfoEnabled() )
			s_log.info("startBlackout: successfully created blackout on emd url "+ emdUrl);
		return true;
	}

	/**
	 * Update job status in enterprise manager repository
	 */
	private void updateBlackoutJobStatus(Connection conn, CommandManager manager, boolean status, String errorMessage) 
		throws SQLException 
	{
		CallableStatement cstmt = null;
		final String startJobSql = "BEGIN MGMT_BLACKOUT_ENGINE.update_start_job_status(?,?,?,?); END;";
		final String stopJobSql = "BEGIN MGMT_BLACKOUT_ENGINE.process_stop_blackout(?,?,?,?,?); END;";
		String sql = null;
		int state;
		
		// Adding uses the start-status procedure with state 2 on success and 1 on failure;
		// otherwise the stop procedure is called with 5 or 4.
		if( m_processingAdd ) {
			sql = startJobSql; state = status ? 2 : 1;
		}
		else {
			sql = stopJobSql; state = status ? 5 : 4;
		}
		
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setString(1, m_blackoutGuid);
			cstmt.setString(2, m_emdUrl);
			cstmt.setInt(3, state);
			cstmt.setString(4, errorMessage);
			if( !m_processingAdd )
				cstmt.setTimestamp(5, null);	// set stopAt to null
			cstmt.execute();
		}
		finally {
			JDBCUtil.close(cstmt);
		}
	}	
	
	/**
		validateRuntimeParameters
				
		@param commandParameters - Hashmap of parameters passed by caller
		@param output - Embedded String
	 */
	private int validateRuntimeParameters(HashMap commandParameters, String[] output)
	{
		// Blackout guid param
		if( (m_blackoutGuid = CommandHelper.getStringParam(commandParameters, BLACKOUTGUID_PARAM, output)) == null )
			return 1;

		// emd url param
		if( (m_emdUrl = CommandHelper.getStringParam(commandParameters, EMDURL_PARAM, output)) == null )
			return 1;

		m_processingAdd = CommandHelper.getBooleanParam(commandParameters, PROCESSINGADD_PARAM, m_processingAdd);

		return 0;
	}	
	
	/**
	Start blackout and update job status
			
	@param commandName			Name of the command we are executing
	@param commandParameters 	Hashmap of parameters passed by caller
	@param manager 				Command Manager object
			
	 */
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) {
		if( s_log.isInfoEnabled() )
			s_log.info("startBlackout: IN executeCommand");
		String[] output = new String[1];
		// Validate parameters
		int errCode = validateRuntimeParameters(commandParameters, output);
		if( errCode > 0 ) {
			// Output write failures are ignored so the {3, errCode} result still reaches the
			// caller.
			try { manager.writeOutput(output[0]);} catch (SQLException sqe) {};
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout: Aborting, insufficient params");
			return new int[] {3, errCode};
		}
		
		if( s_log.isInfoEnabled() )
			s_log.info("startBlackout: validated parameters");
		
		Connection conn = null;
		boolean done = false;	// Flag to indicate if the work is done, can be returned
		
		try {
			conn = manager.getConnection();
			String[] errm = new String[1];
			boolean stat = startBlackout(conn, manager, m_emdUrl, m_blackoutGuid, errm);
			updateBlackoutJobStatus(conn, manager, stat, errm[0]);
			conn.commit();
			// Set before returning so the finally block skips the rollback of the committed work.
			done = true;
			return new int[] {5, 0};
		}
		catch(SQLException e) {
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout:",e);
			try { manager.writeOutput(e.getMessage()); } catch (SQLException sqe) {};
			// Failures from the status update or other database errors give {3, 7} and, with done
			// still false, roll back everything, including any row written by logError.
			return new int[] { 3, 7 };
		}
		catch(Exception e) {
			if( s_log.isInfoEnabled() )
				s_log.info("startBlackout:",e);
			try { manager.writeOutput(e.getMessage()); } catch (SQLException sqe) {};

			// Any other exception gives {4, -1} and is rolled back the same way.
			return new int[] { 4, -1 };
		}
		finally {
			// forceTransactionRollback runs whenever the commit was not reached.
			if(!done)
				JDBCUtil.forceTransactionRollback(conn);
			if( conn != null )
				JDBCUtil.close(conn);
		}
	}
}
