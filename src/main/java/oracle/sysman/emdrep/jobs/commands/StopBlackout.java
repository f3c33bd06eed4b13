/*
 * Removes a blackout from one agent and records the result through the repository's stop
 * procedure, together with the time the agent reports for finishing the request. executeCommand
 * validates the guid and agent URL, calls stopBlackout, then updateBlackoutJobStatus, and commits.
 * m_ts is written by stopBlackout and read by the status update, so the two must run in that
 * order. If stopBlackout throws AgentClockSkewException, executeCommand returns {3, 1} and rolls
 * back without writing output.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.AgentClockSkewException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
  * Stop blackout job command
  */
public class StopBlackout implements CommandExecutor {

	private static final Category s_log = Category.getInstance("em.jobs.commands.StopBlackout");

	private static final String EMDURL_PARAM = "emdUrl";
	private static final String BLACKOUTGUID_PARAM = "blackoutGuid";
	private static final String TIMESTAMP_PARAM = "timestamp";
	
	private String m_emdUrl = null;
	private String m_blackoutGuid = null;
	/**
	 * Agent completion time from the last successful parse; a parse failure leaves the previous
	 * value, null on a new instance.
	 */
	private Date m_ts = null;

	private static final int NO_DATA_FOUND = 1403;
	private static final int BLACKOUT_NOT_EXIST = 1;
	
	/**
	 * Stop blackout command
	 */
	private boolean stopBlackout(Connection conn, CommandManager manager, String emdUrl, String blackoutGuid, String[] errorMessage) 
	throws AgentClockSkewException
	{
		EMDClient clnt = null;
		try {
			if( s_log.isInfoEnabled() )
				s_log.info("stopBlackout: stopping blackout "+ blackoutGuid + " on emd "+emdUrl);
			clnt = EMDClient.createRemoteEMDClient(emdUrl);
			// A CommException from removing the blackout or reading its completion time turns into
			// false, with the exception message kept for the status row.
			clnt.removeBlackout(blackoutGuid);
			String completionTime = clnt.getRequestCompletionTime();
			// The agent time must match year-month-day hours:minutes:seconds; anything else is
			// logged, m_ts is not updated, and the stop still counts as successful.
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date ts = null;
			try {
				m_ts = fmt.parse(completionTime);
			}
			catch(ParseException e) {
				s_log.error("Unable to parse agent time: ", e); 
			}
			
			if( s_log.isInfoEnabled() )
				s_log.info("stopBlackout: successfully stopped blackout on emd url "
						+ emdUrl+", agent time is "+completionTime);
			
		}
		catch(CommException e) {		// fail to stop blackout
			errorMessage[0] = e.getMessage();
			return false;
		} finally {
			if( clnt != null ) {
				clnt.returnConnection();
			}
		}
		return true;
	}

	/**
	 * Update job status in enterprise manager repository
	 */
	private void updateBlackoutJobStatus(Connection conn, CommandManager manager, boolean status, String errorMessage) 
		throws SQLException 
	{
		CallableStatement cstmt = null;
		final String sql = "BEGIN MGMT_BLACKOUT_ENGINE.process_stop_blackout(?,?,?,?,?); END;";
		int state;
		
		// Success is stored as state 5 and failure as 4.
		state = status ? 5 : 4;
		
		try {
			cstmt = conn.prepareCall(sql);
			cstmt.setString(1, m_blackoutGuid);
			cstmt.setString(2, m_emdUrl);
			cstmt.setInt(3, state);
			cstmt.setString(4, errorMessage);
			// The parsed agent time becomes the stop time; with no parsed time SQL null is bound.
			cstmt.setTimestamp(5, m_ts == null?null:new java.sql.Timestamp(m_ts.getTime()));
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

		return 0;
	}	
	
	public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager) {
		if( s_log.isInfoEnabled() )
			s_log.info("stopBlackout: IN executeCommand");
		String[] output = new String[1];
		// Validate parameters
		int errCode = validateRuntimeParameters(commandParameters, output);
		if( errCode > 0 ) {
			try { manager.writeOutput(output[0]);} catch (SQLException sqe) {};
			if( s_log.isInfoEnabled() )
				s_log.info("stopBlackout: Aborting, insufficient params");
			return new int[] {3, errCode};
		}
		
		if( s_log.isInfoEnabled() )
			s_log.info("stopBlackout: about to stop blackout "+ m_blackoutGuid);
		
		Connection conn = null;
		boolean done = false;	// Flag to indicate if the work is done, can be returned

		try {
			conn = manager.getConnection();
			String[] errm = new String[1];
			boolean suc = stopBlackout(conn, manager, m_emdUrl, m_blackoutGuid, errm);
			updateBlackoutJobStatus(conn, manager, suc, errm[0]);
			conn.commit();
			done = true;
			// Returned after the commit with done set, so the finally block does not roll back.
			return new int[] {5, 0};
		}
		catch(AgentClockSkewException e) {
			if( s_log.isInfoEnabled() )
				s_log.info("stopBlackout: agent clock skew encountered for timestamp "+String.valueOf(m_ts)+", will retry");
			// Clock skew gives {3, 1}; nothing is written to output and the finally block rolls
			// back.
			return new int[] {3, 1};
		}
		catch(SQLException e) {
			if( s_log.isInfoEnabled() )
				s_log.info("stopBlackout:",e);
			try { manager.writeOutput(e.getMessage()); } catch (SQLException sqe) {};
			// Database failures give {3, 7} and other exceptions {4, -1}; both write the message
			// to output and roll back.
			return new int[] { 3, 7 };
		}
		catch(Exception e) {
			if( s_log.isInfoEnabled() )
				s_log.info("stopBlackout:",e);
			try { manager.writeOutput(e.getMessage()); } catch (SQLException sqe) {};
			return new int[] { 4, -1 };
		}
		finally {
			if(!done)
				JDBCUtil.forceTransactionRollback(conn);
			if( conn != null )
				JDBCUtil.close(conn);
		}
	}
}
