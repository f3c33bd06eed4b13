/*
 * Dequeues notifications from one named repository queue in batches and delivers each one
 * according to its device type, while source types 6 to 8 go to root cause analysis instead. run()
 * drives the whole flow on a private connection. getNotification dequeues, a format handler builds
 * the content, and the device branch sends it. logHistory then records the outcome, and
 * pingSucceeded, retrySucceeded, updateDeviceContactTS or setUpForRetry updates repository state
 * before the commit for that notification. The current notification and device details live in
 * instance fields that the helpers read, so those helpers only make sense inside run's loop.
 * setQueueName must be called before run, and run hands the queue back to the NotificationMgr
 * through addQueue on every exit path, while delivery statistics build up under the instance lock
 * until getDeliveryCount reads and resets them.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.notification.NotificationFailureException;
import oracle.sysman.emSDK.notification.NotificationRetryException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.rca.RootCauseAnalysis;
import oracle.sysman.eml.app.Console;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This thread dequeues notifications from a given queue and dispatches
 * them to the appropriate servicing module based on the device type
 * defined.  Failed deliveries are set up for retry by this thread.
 */

public class Delivery implements Runnable 
{
	/**
	 * Message bundle shared by all instances; keys such as NO_DEVICE, EMAIL_SENT and RETRY are
	 * fetched from it and filled in with MessageFormat for error text and history entries.
	 */
	public static ResourceBundle m_nrb = NLSUtil.getBundle( NotifMsg.class.getName(), null );

	/**
	 * Volatile so that exit(), called on another thread, is seen by the loop in run(); it is only
	 * checked between notifications, so the one in progress still completes.
	 */
	private volatile boolean   m_bExit               = false;
	/**
	 * Queue to dequeue from and to hand back through addQueue; setQueueName must be called before
	 * run(), otherwise null is passed as the queue name to DEQUEUE and to the manager.
	 */
	private String             m_qname               = null;
	private ServletContext     m_ctxt                = null;
	private NotificationMgr    m_nm                  = null;
	/**
	 * Notification being processed; set by each dequeue in run(), read by every helper for device,
	 * rule and source details, and cleared in run's finally block.
	 */
	private Notification       m_notification        = null;
	private ConnectionService  m_connSrc             = null;
	/**
	 * Latest failure text from a delivery step; logHistory appends it to failure messages, and it
	 * is passed to updateDeviceContactTS and setUpForRetry.
	 */
	private String             m_error               = "";
	private String             m_omsName             = null;
	private boolean			   m_isRca;
	/**
	 * Device details for the current delivery, set from the notification, from MGMT_NOTIFY_DEVICES
	 * in getDeviceDetails or from the PL/SQL out parameter, and read back when logHistory builds
	 * its message.
	 */
	private String             m_email_address;
	private String             m_program;
	private String             m_snmp_host;
	private int                m_snmp_port;
	private String             m_snmp_community;
	/**
	 * Running totals since the last getDeliveryCount call, changed only while holding this
	 * object's lock.
	 */
	private int                m_numDelivered        = 0;
	private long               m_totalHandlingTime   = 0;

	/**
	 * Queue operations for the finally block of run(); run() only ever assigns ADD_QUEUE, so the
	 * queue is handed back however the batch ends.
	 */
	private static final int ADD_QUEUE = 1;
	private static final int REMOVE_QUEUE = 2;
	private static final int DISABLE_QUEUE = 3;

	/**
	 * Delivery outcomes from the device branches; run() maps DELIVERED to success bookkeeping,
	 * NOT_DELIVERED to a device status update and both RETRY values to setUpForRetry.
	 */
	public static final int DELIVERED = 0;
	public static final int NOT_DELIVERED = 1;
	public static final int RETRY_AND_ENABLEQ = 2;
	public static final int RETRY_AND_DISABLEQ = 3;

	/**
	 * Result codes returned in the numeric out parameter of the PL/SQL wrappers and mapped to
	 * outcomes in sendPLSQLNotification; only RETRY_NOTIFICATION_ERR leads to a retry.
	 */
	public static final int NO_DEVICE_ERR = -1;
	public static final int NO_SEVERITY_ERR = -2;
	public static final int RETRY_NOTIFICATION_ERR = -20000;
	public static final int NO_DATA_FOUND_ERR = -1403;
	public static final int WRONG_ARGS_ERR = -6553;
	public static final int INVALID_PROC_ERR = -6576;
	/**
	 * SQL error code from DEQUEUE that run() treats as an empty queue, ending the batch normally
	 * rather than as a failure.
	 */
	private static final int QUEUE_TIMEOUT = 25228;

	/**
	 * Shared log4j category for all delivery threads; info and debug messages are guarded by level
	 * checks so their strings are built only when enabled.
	 */
	static final Category s_log = Category.getInstance("em.notification");

    /**
     * Stores the servlet context, manager and connection source, and resolves the OMS name once
     * from the context; the queue name is supplied separately through setQueueName.
     */
    public Delivery(ServletContext sc, NotificationMgr nm, ConnectionService cs, boolean isRca)
	{
		m_ctxt      = sc;
		m_nm        = nm;
		m_connSrc   = cs;
		m_omsName   = Console.getOmsName(sc);
		m_isRca     = isRca;
	}

	/**
	 * Dequeues and delivers notifications until the queue is empty, the batch
	 * size or the delivery limit is reached, or exit() is called.
	 */
    public void run()
	{
		Connection conn = null;
		OraclePreparedStatement pstmt = null;
		String sql;
		String historyMsg;
		int retValue;
		NotificationContent content;
		Notifiable formatHandler;
		boolean isRcaTask = false;
		long startHandlingTime;
		int qOp = ADD_QUEUE;
		// Maximum notifications per call to run(); the loop stops once num_dequeued equals it, so
		// with a batch size of 5 the fifth handled notification ends the batch. A value of zero or
		// less never matches, which leaves only exit(), an empty queue or the delivery limit to
		// end the loop.
		int batchsize = NotificationMgr.getDequeueBatchSize();
		int num_dequeued = 0;
		boolean procLimitsReached = false;
		
		try {
		    // One private connection serves the whole batch and each notification's work is
		    // committed on it before the next dequeue; root cause analysis tasks close it and take
		    // a new one.
		    conn = m_connSrc.getPrivateConnectionWaitn();
		    while(m_bExit == false && procLimitsReached == false) {
				startHandlingTime = System.currentTimeMillis();
				historyMsg = null;
				try {
					// A SQLException here is either the queue timeout, meaning nothing is left to
					// deliver, or a real failure; both leave the loop, and the finally block still
					// returns the queue to the manager and closes the connection.
					m_notification = getNotification(conn);
				} catch(SQLException e) {
					if(e.getErrorCode() == QUEUE_TIMEOUT) {
						break; // No more notifications
					} else {
						s_log.error("getNotification: "+e.getMessage());
						return;
					}
				}

				// The commit keeps the dequeue of a dropped ping, and the return ends the whole
				// batch rather than moving on to the next notification. If the count query fails,
				// checkDuplicatePing yields false and the ping is delivered as usual.
				if(m_notification.isPing()) {
					if(checkDuplicatePing(conn)) {
						/* Skip the ping when no matching entry is left in the requeue table */
						conn.commit();
						return;
					}
				}

				// Source types 6, 7 and 8 are root cause analysis tasks
				isRcaTask =	(m_notification.getSourceType() == 6)
							|| (m_notification.getSourceType() == 7)
							|| (m_notification.getSourceType() == 8);

				content = null;
				formatHandler = null;
				// Every non-RCA notification needs a format handler for its source type; without
				// one, the dequeue is committed without delivery and the batch ends.
				if(!isRcaTask) {
					formatHandler = m_nm.getFormatHandler(m_notification.getSourceType());
					if(formatHandler == null) {
						s_log.error("No format handler for, source type "+m_notification.getSourceType()+", source id "+m_notification.getSourceGUID().stringValue());
						conn.commit();
						return;
					}
				}

				if (s_log.isInfoEnabled())
					s_log.info("Deliver to "+m_notification.getDeviceOwner()+"/"+m_notification.getDeviceName());

				// Defaults for this pass: an outcome that no branch sets stays NOT_DELIVERED, and
				// history is logged unless the RCA branch turns it off.
				retValue = NOT_DELIVERED;
				int dtype = m_notification.getDeviceType();
				boolean logHistory = true;
				try {
					if(isRcaTask) {
						// The task marker is committed and the connection closed before
						// dispatchTask runs, so no connection is held during the analysis; a fresh
						// one is taken afterwards for the history and outcome updates.
						RootCauseAnalysis.setTaskMarker(conn, m_ctxt, m_notification, m_nm.getRcaMgr());
						conn.commit();
						JDBCUtil.close(conn);
						RootCauseAnalysis rca = m_nm.getRcaMgr().dispatchTask(m_ctxt, m_notification);
						// History is written only when dispatch reports an updated run with a
						// status string, otherwise the RCA task leaves no history entry; retValue
						// then drives the same outcome switch as device deliveries.
						if(rca != null && rca.isUpdatedRun()) {
							retValue   = rca.getDispatchStatus();
							historyMsg = rca.getDispatchStatusString();
							content    = rca.getDispatchContent();
							if(historyMsg == null)
								logHistory = false;
						} else {
							logHistory = false;
						}
						conn = m_connSrc.getPrivateConnectionWaitn();
					} else {
						switch (dtype)
						{
							case 1 : // e-mail
							case 5 : // pager
								Email em = null;
								try {
									m_email_address = m_notification.getDeviceName();
									// If Email.getInstance throws InstantiationException, the
									// notification is marked NOT_DELIVERED with that message and
									// the batch goes on. A zero from sendEmail means success; any
									// other value takes its error text from the Email instance.
									em = Email.getInstance(conn, null);
									content = formatHandler.getEmailContents(m_notification, conn, m_ctxt);
									retValue = em.sendEmail(m_email_address, dtype, (EmailContent)content);
									if(retValue == 0)
										retValue = DELIVERED;
									else {
										m_error = em.getError();
										retValue = NOT_DELIVERED;
									}
								} catch(InstantiationException e) {
									retValue = NOT_DELIVERED;
									m_error = e.getMessage();
								}
								break;
							case 2 : // OS command
								// getDeviceDetails loads the program to run; if the device row
								// cannot be read, m_error is already set, so the notification is
								// simply NOT_DELIVERED.
								if(getDeviceDetails(conn)) {
									content = formatHandler.getOSCommandContents(m_notification, conn, m_ctxt);

									int timeout = NotificationMgr.getOsCmdTimeout();
									OSCommand cmd = new OSCommand(m_ctxt);

									// A return of 0 from cmd.system counts as delivered and 100
									// becomes RETRY_AND_ENABLEQ; any other value, such as 1,
									// becomes NOT_DELIVERED with the command's error text.
									retValue = cmd.system(m_program, (OSCommandContent)content, timeout);
									if(retValue == 0)
										retValue = DELIVERED;
									else if(retValue == 100){
										m_error = cmd.getError();
										retValue = RETRY_AND_ENABLEQ;
									} else {
										m_error = cmd.getError();
										retValue = NOT_DELIVERED;
									}
								} else {
									retValue = NOT_DELIVERED;
								}
								break;
							case 3 : // SNMP trap
								if(getDeviceDetails(conn)) {
									content = formatHandler.getSNMPContents(m_notification, conn, m_ctxt);
									// sendTrap returns error text, with null meaning success, so
									// the result goes straight into m_error for later history
									// logging.
									m_error = SNMPTrap.sendTrap(m_snmp_host, m_snmp_port, m_snmp_community, (SNMPContent)content);
									retValue = m_error == null ? DELIVERED : NOT_DELIVERED;
								} else {
									retValue = NOT_DELIVERED;
								}
								break;
							case 4 : // PL/SQL procedure
								// For source types 1 to 5 and 9 the content stays empty, because
								// sendPLSQL routes them to the repository wrappers, which are
								// passed the notification's identifiers instead of formatted
								// content. Other source types are formatted, but sendPLSQLNVPairs
								// reports them NOT_DELIVERED.
								content = new NotificationContent();
								int stype = m_notification.getSourceType();
								if(stype != 1 && 
									stype != 3 && 
									stype != 2 &&
									stype != 4 &&
									stype != 5 &&
									stype != 9)
								{
									content = formatHandler.getPLSQLContents(m_notification, conn, m_ctxt);
								}
								retValue = sendPLSQL(conn, content);
								break;
							case 9 : // Java callback
								if(getDeviceDetails(conn)) {
									content = formatHandler.getJavaContents(m_notification, conn, m_ctxt);
									// The callback gets the connection source rather than this
									// connection. A retry exception requests a retry; a failure
									// exception or any other Throwable marks the notification
									// NOT_DELIVERED with its message.
									JavaCallback callback = new JavaCallback();
									try {
										callback.executeCallback(m_program,
																m_notification.getDeviceName(),
																m_notification.getDeviceOwner(),
																content, m_connSrc);
										retValue = DELIVERED;
									} catch (NotificationRetryException	nre) {
										m_error = nre.getMessage();
										retValue = RETRY_AND_ENABLEQ;
										s_log.error(nre.getMessage());
									} catch(NotificationFailureException nfe) {
										m_error = nfe.getMessage();
										retValue = NOT_DELIVERED;
										s_log.error(nfe.getMessage());
									} catch(Throwable th) {
										m_error = th.getMessage();
										retValue = NOT_DELIVERED;
										s_log.error(th.getMessage());
									}
								} else {
									retValue = NOT_DELIVERED;
								}
								break;
							default:
								// An unknown device type commits the dequeue and ends the batch
								// without delivery, history or retry set-up from this code.
								s_log.error("Unknown device type "+m_notification.getDeviceType()+", source id "+m_notification.getSourceGUID().stringValue());
								conn.commit();
								return;
						} /* end switch */
					}
				} catch(NoContentsException e) {
					// Notification type 2 is a retry
					if(m_notification.getNotificationType() == 2)
					{
						// For a retry whose content cannot be built, every requeue row for the
						// source GUID is removed, whatever the device or rule. pstmt is kept in
						// the outer variable so that run's finally block closes it.
						sql = "DELETE FROM MGMT_NOTIFY_REQUEUE WHERE source_guid = ?";
						pstmt = (OraclePreparedStatement)conn.prepareStatement(sql);
						pstmt.setRAW(1, m_notification.getSourceGUID());
						pstmt.execute();
						conn.commit();
					}
					// Any notification that cannot be formatted is logged, its dequeue committed,
					// and the batch ends.
					s_log.error("Error formatting notification, source type "+m_notification.getSourceType()+
									", source id "+
									m_notification.getSourceGUID().stringValue()+" - "+e.getMessage());
					conn.commit();
					return;
				}

				// History is logged before the outcome updates below, so for a retry
				// getRetryAttempts reads the requeue count stored before setUpForRetry runs for
				// this attempt. The timezone is empty when no content was built, for example when
				// getDeviceDetails failed.
				if(logHistory)
					logHistory(conn, retValue, (content != null ? content.getTargetTimezone() : ""), historyMsg);

				switch (retValue) {
					case DELIVERED :
					{
						// A delivered ping calls PING_SUCCEEDED, and a delivered retry deletes its
						// requeue row and clears the device status message; every other delivery
						// just records the contact time with an empty status message.
						if(m_notification.isPing()) {
							pingSucceeded(conn);
						} else {
							if(m_notification.getNotificationType() == 2)
								retrySucceeded(conn);
							else
								updateDeviceContactTS(conn, "");
						}
						qOp = ADD_QUEUE;
						// Handling time runs from just before the dequeue to here, so it includes
						// formatting and sending; only delivered notifications add to the
						// statistics.
						long handlingTime = System.currentTimeMillis() - startHandlingTime;
						notificationDelivered(handlingTime);
						// Delivery times are logged for first notifications not sent through PL/SQL
						if((m_notification.getNotificationType() == 1) && 
								(dtype != 4)) {
							logDeliveryTimes(conn, content);
						}
						break;
					}
					case NOT_DELIVERED :
						// A failed delivery records the error text as the device status message
						// together with the contact time, for devices whose status is 1.
						updateDeviceContactTS(conn, m_error);
						qOp = ADD_QUEUE;
						break;
					case RETRY_AND_ENABLEQ :
					case RETRY_AND_DISABLEQ :
						// Both retry outcomes are handled the same way here: the notification and
						// the error text go to SETUP_FOR_RETRY.
						setUpForRetry(conn, m_error);
						qOp = ADD_QUEUE;
						break;
					default:
						break;
				} /* end switch */

				// This commit covers the notification's history entry and outcome updates on this
				// connection; anything that throws before it is rolled back by the catch block
				// below.
				conn.commit();
				if(s_log.isInfoEnabled())
					s_log.info("Notification handled for "+m_notification.getDeviceOwner()+"/"+m_notification.getDeviceName());
					
				// The delivery limit is checked after each notification, so once it is reached the
				// current notification is already committed and the loop ends before the next
				// dequeue.
				boolean bLimit = m_nm.checkDeliveryLimit(m_qname);
				if(bLimit) {
					procLimitsReached = true;				
					if(s_log.isInfoEnabled()) {
						s_log.info("Global delivery limit reached, exiting batch run");
					}
				}
				num_dequeued++;
				if(num_dequeued == batchsize) {
					procLimitsReached = true;			
				}
		    } /* end while() */
		    if(s_log.isInfoEnabled())
		    	s_log.info("Notifications delivered in this batch: "+num_dequeued);
		} catch(Exception e) {
			s_log.error("Delivery.run: "+e, e);
			// Rollback any updates
			if(conn != null)
				JDBCUtil.forceTransactionRollback(conn);
			// Log the error.
            NotificationMgr.logError(conn, "Error delivering notification: "+e.toString());
			try {
			// Commit the error message
				if(conn != null)
					conn.commit();
			} catch(SQLException se) {
			}
		} finally {
			// Runs on every exit, including the early returns, so the queue is handed back to the
			// manager and the connection closed however the batch ended.
			if(qOp == ADD_QUEUE)
				m_nm.addQueue(m_qname);
			JDBCUtil.close(pstmt);
			if(conn != null) {
				JDBCUtil.close(conn);
				conn = null;
			}
			m_notification = null;
		}
	}

	/**
	 * Dequeues a notification from the queue.
	 * @param conn, the connection to be used to talk to the database
	 * @return a Notification object
	 */
	private Notification getNotification(Connection conn) throws SQLException 
	{
		OracleCallableStatement stmt = null;
		String sql = "BEGIN EMD_NOTIFICATION.DEQUEUE(?, ?, ?, ?); END;";

		try 
		{
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			stmt.setString(1, m_qname);
			// The second argument is passed as 0; out parameter 3 returns the qid as RAW and out
			// parameter 4 the notification as a MGMT_NOTIFY_NOTIFICATION object, and both go to
			// Notification.init together with the queue name.
			stmt.setInt(2, 0);
			stmt.registerOutParameter(3, Types.BINARY);
			stmt.registerOutParameter(4, Types.STRUCT, "MGMT_NOTIFY_NOTIFICATION");
			stmt.execute();

			RAW qid = stmt.getRAW(3);
			STRUCT n_struct = stmt.getSTRUCT(4);

			Notification n = new Notification();
			n.init(n_struct, m_qname, qid);

			return n;
		} catch (SQLException e) {
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Retrives the details of the device defined for this notification.
	 * Program, snmp_host, snmp_port, and snmp_community can all be possible
	 * NULL.  Note, m_notification contains the device name and owner
	 */
	private boolean getDeviceDetails(Connection conn) 
	{  
		// PL/SQL devices get their program from the wrapper call, and e-mail and pager devices use
		// the device name as the address, so the table is read only for other device types, which
		// run() uses for OS command, SNMP and Java callback devices.
		int device_type = m_notification.getDeviceType();

		// PL/SQL device
		if(device_type == 4)
			return true;

		// e-mail and pager devices
		if(device_type == 1 
			|| device_type == 5) 
		{
			m_email_address = m_notification.getDeviceName();
			return true;
		}

		boolean bSuccess = false;
		OraclePreparedStatement stmt = null;
		ResultSet rs  = null;
		// The notification's device owner is matched against profile_name.
		String sql = "SELECT program, snmp_host, snmp_port, snmp_community "
					 + "FROM MGMT_NOTIFY_DEVICES "
					 + "WHERE device_name = ?" + " " + " AND profile_name = ?";

		try 
		{    
			stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			stmt.setString(1, m_notification.getDeviceName());
			stmt.setString(2, m_notification.getDeviceOwner());

			rs = stmt.executeQuery();
			// When no row matches, reading the columns after next() throws SQLException, which the
			// catch reports as NO_DEVICE; a NULL snmp_port reads as 0.
			rs.next();

			m_program = rs.getString(1);
			m_snmp_host = rs.getString(2);
			m_snmp_port = rs.getInt(3);
			m_snmp_community = rs.getString(4);
			bSuccess = true;
		} catch (SQLException e) {
			Object[] args = {m_notification.getDeviceName(), m_notification.getDeviceOwner()};
			String msg = m_nrb.getString("NO_DEVICE");
			// The NO_DEVICE message is formatted with device name and owner and the driver message
			// appended; this text later appears in the history entry and the device status.
			m_error = MessageFormat.format(msg, args)+": "+e.getMessage();

			s_log.error(m_error);

			bSuccess = false;
		} finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		}
		return bSuccess;
	}

	/**
	 * Calls PING_SUCCEEDED() in the emdrep for a delivered ping notification.
	 * @param conn JDBC connection
	 */ 
	private void pingSucceeded(Connection conn) 
	{    
		OracleCallableStatement stmt = null;
		String sql = "BEGIN EMD_NOTIFICATION.PING_SUCCEEDED(?); END;";

		try 
		{    
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			// The descriptor is looked up by type name on this connection, and the STRUCT is
			// rebuilt from the notification's attribute array. Errors are only logged, so a failed
			// call does not stop the batch.
			StructDescriptor d = StructDescriptor.createDescriptor("MGMT_NOTIFY_NOTIFICATION", conn);
			STRUCT s = new STRUCT(d, conn, m_notification.getAttributes());
			stmt.setSTRUCT(1, s);
			stmt.execute();
		} catch (SQLException e) {
			s_log.error("pingSucceeded: "+e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}
	}


	/**
	 * Records a contact time and a status message for the device, with an empty message after
	 * deliveries and the error text after failures. The WHERE clause limits the update to rows
	 * with status 1, and SQL errors are only logged.
	 */
	private void updateDeviceContactTS(Connection conn, String status_msg) {
		if(s_log.isDebugEnabled())
			s_log.debug("updateDeviceContactTS."+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner()+" message="+status_msg);

		OraclePreparedStatement stmt = null;
		String sql = "UPDATE MGMT_NOTIFY_DEVICES SET CONTACT_TIMESTAMP = SYSDATE, "+
					"STATUS_MESSAGE = ? "+
					"WHERE device_name = ? AND " +
					"profile_name = ? " +
					"  AND status = 1";
		String sql_status_msg;
		// Messages longer than 512 characters are cut to their first 511, so a 600-character error
		// is stored as 511 characters; a message of exactly 512 is kept, and null is passed
		// through.
		if (status_msg != null && status_msg.length() > 512) {
			sql_status_msg = status_msg.substring(0,511); //Trim the length to adhere to db limits
		} else {
			sql_status_msg = status_msg;
		}

		try
		{
			stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			stmt.setString(1, sql_status_msg);
			stmt.setString(2, m_notification.getDeviceName());
			stmt.setString(3, m_notification.getDeviceOwner());
			stmt.execute();
		} catch (SQLException e) {
			s_log.error("updateDeviceContactTS: "+e.getMessage() +" Device="+m_notification.getDeviceName() + " owner="+m_notification.getDeviceOwner());
		} finally {
			JDBCUtil.close(stmt);
		}
		if(s_log.isDebugEnabled())
			s_log.debug("Exiting updateDeviceContactTS."+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner());
	}


	/**
	 * Sets the device's status to bDeviceUp together with contact time and status message, without
	 * the status filter used by updateDeviceContactTS; status_msg must be non-null because its
	 * length is read before the update.
	 */
	private void updateDeviceStatus(Connection conn, int bDeviceUp, String status_msg) {
		OraclePreparedStatement stmt = null;
		String sql = "UPDATE MGMT_NOTIFY_DEVICES SET STATUS = ?, "+
					 "CONTACT_TIMESTAMP = SYSDATE, "+
					 "STATUS_MESSAGE = ? "+
					 "WHERE device_name = ? AND "+
				     "profile_name = ?";

		String sql_status_msg;
		if (status_msg.length() > 512) {
			sql_status_msg = status_msg.substring(0,511);
		} else {
			sql_status_msg = status_msg;
		}

		try
		{
			stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			stmt.setInt(1, bDeviceUp);
			stmt.setString(2, sql_status_msg);
			stmt.setString(3, m_notification.getDeviceName());
			stmt.setString(4, m_notification.getDeviceOwner());
			stmt.execute();
		} catch (SQLException e) {
			s_log.error("updateDeviceStatus: "+e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}
	}


	/**
	 * Deletes the requeue row for this exact source, device and rule once its retry is delivered,
	 * then updates the contact time with an empty message; if the delete fails, the contact update
	 * is skipped and only an error is logged.
	 */
	private void retrySucceeded(Connection conn) 
	{
		OraclePreparedStatement stmt = null;
		String sql = "DELETE FROM MGMT_NOTIFY_REQUEUE WHERE device_name = ? " +
					"AND device_owner = ? AND " +
					"source_guid = ? " +
					"AND rule_name = ? " +
					"AND rule_owner = ?";

		try
		{
			stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			stmt.setString(1, m_notification.getDeviceName());
			stmt.setString(2, m_notification.getDeviceOwner());
			stmt.setRAW(3, m_notification.getSourceGUID());
			stmt.setString(4, m_notification.getRuleName());
			stmt.setString(5, m_notification.getRuleOwner());
			stmt.execute();
			// retry has succeeded so update device contact ts
			updateDeviceContactTS(conn, "");
		} catch (SQLException e) {
			s_log.error("retrySucceeded: "+e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Calls SETUP_FOR_RETRY() in the emdrep.  Used when a notification fails to be delivered
	 * and needs to be requeued.
	 * @param conn, database connection
	 */
	private void setUpForRetry(Connection conn, String error) 
	{
		if(s_log.isDebugEnabled())
			s_log.debug("setUpForRetry."+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner()+" Notification type="+m_notification.getNotificationType()+" SourceType="+m_notification.getSourceType()+" SourceGuid="+m_notification.getSourceGUID());
		String	sql = "BEGIN EMD_NOTIFICATION.SETUP_FOR_RETRY(?, ?); END;";

		OracleCallableStatement stmt = null;

		try
		{
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			// The notification goes back as a MGMT_NOTIFY_NOTIFICATION object built from its
			// attributes, with the error text as the second argument. Failures are logged with the
			// notification's details but do not stop the batch.
			StructDescriptor d = StructDescriptor.createDescriptor("MGMT_NOTIFY_NOTIFICATION", conn);
			STRUCT s = new STRUCT(d, conn, m_notification.getAttributes());
			stmt.setSTRUCT(1, s);
      		stmt.setString(2, error);
			stmt.execute();
		} catch (SQLException e) {
			s_log.error("setUpForRetry: "+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner()+" Notification type="+m_notification.getNotificationType()+" SourceType="+m_notification.getSourceType()+" SourceGuid="+m_notification.getSourceGUID() + " exception message "+e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}
		if(s_log.isDebugEnabled())
			s_log.debug("setUpForRetry."+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner()+" Notification type="+m_notification.getNotificationType()+" SourceType="+m_notification.getSourceType()+" SourceGuid="+m_notification.getSourceGUID());
	}

	/**
	 * Used for calculating the delivery time stats.
	 */
	private void logDeliveryTimes(Connection conn, NotificationContent c) 
	{
		String sql = "BEGIN EMD_NOTIFICATION.LOG_DELIVERY_TIME(?, ?, ?, ?); END;";
		OracleCallableStatement stmt = null;

		try
		{
			// c must be non-null because its timestamps are read directly; run() calls this only
			// for delivered first notifications on non-PL/SQL devices. SQL errors are silently
			// ignored, so the statistics can miss entries without affecting delivery.
			stmt = (OracleCallableStatement)conn.prepareCall(sql);
			stmt.setTimestamp(1, c.getOccurredTimestamp());
			stmt.setTimestamp(2, c.getLoggedTimestamp());
			stmt.setString(3, c.getTargetTimezone());
			stmt.setInt(4, m_notification.getDeviceType());
			stmt.execute();
		} catch (SQLException e) {
			return;
		} finally {
			JDBCUtil.close(stmt);
		}
	}

	/**
	 * Must be called before run(); the name is used both for DEQUEUE and for handing the queue
	 * back to the manager.
	 */
	public void setQueueName(String qname)
	{
		m_qname = qname;
	}

	public String getQueueName()
	{
		return m_qname;
	}

	/**
	 * Called only for delivered notifications; the lock pairs with getDeliveryCount, so a reader
	 * never sees a count without its matching time.
	 */
	private void notificationDelivered(long handlingTime)
	{
		synchronized(this) {
			m_numDelivered++;
			m_totalHandlingTime += handlingTime;
		}
	}

	/**
	 * Appends the delivered count as an Integer and then the total handling time as a Long to
	 * stats, and resets both under the same lock. After three deliveries of 100, 200 and 300 ms,
	 * for example, it adds 3 and 600 and starts again from zero.
	 */
	public void getDeliveryCount(ArrayList stats)  
	{
		synchronized(this) {
			stats.add(new Integer(m_numDelivered));
			stats.add(new Long(m_totalHandlingTime));
			m_numDelivered      = 0;
			m_totalHandlingTime = 0;
		}
	}

	/**
	 * Only sets the flag; run() checks it before the next dequeue, so the notification in progress
	 * finishes and the queue is still handed back.
	 */
	public void exit()
	{
		m_bExit = true;
	}

	/**
	 * For root cause analysis notifications the prepared message is logged;
	 * otherwise a message is built from the resource bundle.
	 *
	 * @param type Notification status
	 * @param conn Database connection
	 * @param target_timezone Timezone of the target
	 * @param preparedMsg	History message
	 */
	private void logHistory(Connection conn, int type, String target_timezone, String preparedMsg)
	{
		OracleCallableStatement stmt = null;
		String sql = "BEGIN EMD_NOTIFICATION.LOG_HISTORY(?, ?, ?, ?, ?); END;";
		int stype;

		try
		{
			stmt = (OracleCallableStatement)conn.prepareCall(sql);

			// The annotation type is 1 by default, 3 for source type 3, and equal to the source
			// type for 4 and 5; source type 9, for example, is recorded with annotation type 1.
			int annotationType = 1;
			stype = m_notification.getSourceType();

			if(stype == 3) 
				annotationType = 3;
			else if(stype == 4 || stype == 5)
				annotationType = stype;

			stmt.setInt(1, annotationType);
			stmt.setRAW(2, m_notification.getSourceGUID());
			// Any outcome other than DELIVERED, including both retry codes, is recorded as N.
			String wasDelivered = (type == DELIVERED) ? "Y" : "N";
			stmt.setString(3, wasDelivered);
			stmt.setString(5, target_timezone);

			// Parameter 4 is set only after msg is built below; RCA messages get no rule owner and
			// name suffix, while every other message does.
			String msg = "";
			String fmsg = null;
			// Root cause analysis source types use the prepared message; source types 4 and 5 use the CA_ messages
			if((m_notification.getSourceType() == 6)       
				|| (m_notification.getSourceType() == 7)
				|| (m_notification.getSourceType() == 8))
				msg = preparedMsg;
			else {
				switch (m_notification.getDeviceType()) {
					case 1 :
					// For e-mail and pager, every outcome other than DELIVERED, retries included,
					// uses a NOT_SENT message with m_error appended; repeat notifications also
					// show the repeat count before the address.
					case 5 :
						if(type == DELIVERED) {
							// Notification type 4 is a repeat
							if(m_notification.getNotificationType() == 4) {
								fmsg = m_nrb.getString("REPEAT_EMAIL_SENT");
								Object[] args = {String.valueOf(m_notification.getRepeatCount()), m_email_address};
								msg = MessageFormat.format(fmsg, args);
							} else {
								if(stype == 4 || stype == 5)
									fmsg = m_nrb.getString("CA_EMAIL_SENT");
								else
									fmsg = m_nrb.getString("EMAIL_SENT");
								Object[] args = {m_email_address};
								msg = MessageFormat.format(fmsg, args);
							}
						} else {
							if(m_notification.getNotificationType() == 4) {
								fmsg = m_nrb.getString("REPEAT_EMAIL_NOT_SENT");
								Object[] args = {String.valueOf(m_notification.getRepeatCount()), m_email_address};
								msg = MessageFormat.format(fmsg, args)+m_error;
							} else {
								if(stype == 4 || stype == 5)
									fmsg = m_nrb.getString("CA_EMAIL_NOT_SENT");
								else
									fmsg = m_nrb.getString("EMAIL_NOT_SENT");
								Object[] args = {m_email_address};
								msg = MessageFormat.format(fmsg, args)+m_error;
							}
						}
						break;
					case 2 :
						if(type == DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_OSCMD_RUN");
							else
								fmsg = m_nrb.getString("OSCMD_RUN");
							Object[] args = {m_program};
							msg = MessageFormat.format(fmsg, args);
						} else if(type == NOT_DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_OSCMD_NOT_RUN");
							else
								fmsg = m_nrb.getString("OSCMD_NOT_RUN");
							Object[] args = {m_program};
							msg = MessageFormat.format(fmsg, args)+m_error;
						} else {
							// For retry outcomes, getRetryAttempts gives 0 for a first
							// notification, producing RETRY with program and error. A positive
							// count, such as 3 when two requeues are stored, produces
							// RETRY_FAILED, and -1 after a lookup error falls back to
							// OSCMD_NOT_RUN.
							int retryAttempt = getRetryAttempts(conn);
							if(retryAttempt == 0) {
								String fm = m_nrb.getString("RETRY");
								Object[] args = {m_program, m_error};
								msg = MessageFormat.format(fm, args);
							} else if(retryAttempt > 0) {
								String fm = m_nrb.getString("RETRY_FAILED");
								Object[] args = {new Integer(retryAttempt), m_program};
								msg = MessageFormat.format(fm, args)+m_error;
							} else {
								if(stype == 4 || stype == 5)
									fmsg = m_nrb.getString("CA_OSCMD_NOT_RUN");
								else
									fmsg = m_nrb.getString("OSCMD_NOT_RUN");
								Object[] args = {m_program};
								msg = MessageFormat.format(fmsg, args)+m_error;
							}
						}
						break;
					case 3 :
						// SNMP has messages only for DELIVERED and NOT_DELIVERED, with host, port
						// and community shown; any other outcome leaves msg empty, so only the
						// rule suffix is logged.
						if(type == DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_SNMP_TRAP_SENT");
							else
								fmsg = m_nrb.getString("SNMP_TRAP_SENT");
							Object[] args = {m_snmp_host, Integer.toString(m_snmp_port), m_snmp_community};
							msg = MessageFormat.format(fmsg, args);
						} else if(type == NOT_DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_SNMP_TRAP_NOT_SENT");
							else
								fmsg = m_nrb.getString("SNMP_TRAP_NOT_SENT");
							Object[] args = {m_snmp_host, Integer.toString(m_snmp_port), m_snmp_community};
							msg = MessageFormat.format(fmsg, args)+m_error;
						}
						break;
					case 4 :
						if(type == DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_PLSQL_RUN");
							else
								fmsg = m_nrb.getString("PLSQL_RUN");
							Object[] args = {m_program};
							msg = MessageFormat.format(fmsg, args);
						}
						else if(type == NOT_DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_PLSQL_NOT_RUN");
							else
								fmsg = m_nrb.getString("PLSQL_NOT_RUN");
							Object[] args = {m_program};
							msg = MessageFormat.format(fmsg, args)+m_error;
						}
						else {
							// Same retry message selection as for OS commands, using the procedure
							// name that the PL/SQL wrapper returned in m_program.
							int retryAttempt = getRetryAttempts(conn);
							if(retryAttempt == 0) {
								String fm = m_nrb.getString("RETRY");
								Object[] args = {m_program, m_error};
								msg = MessageFormat.format(fm, args);
							}
							else if(retryAttempt > 0) {
								String fm = m_nrb.getString("RETRY_FAILED");
								Object[] args = {new Integer(retryAttempt), m_program};
								msg = MessageFormat.format(fm, args)+m_error;
							}
							else {
								if(stype == 4 || stype == 5)
									fmsg = m_nrb.getString("CA_PLSQL_NOT_RUN");
								else
									fmsg = m_nrb.getString("PLSQL_NOT_RUN");
								Object[] args = {m_program};
								msg = MessageFormat.format(fmsg, args)+m_error;
							}
						}
						break;
					case 9 : 
						if(type == DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_JAVA_CBK_EXECUTED");
							else
								fmsg = m_nrb.getString("JAVA_CBK_EXECUTED");
							// Java callbacks are named in every message as the device name and
							// program joined by a colon.
							Object[] args = {m_notification.getDeviceName()+":"+m_program};
							msg = MessageFormat.format(fmsg, args);
						}
						else if(type == NOT_DELIVERED) {
							if(stype == 4 || stype == 5)
								fmsg = m_nrb.getString("CA_JAVA_CBK_FAILED");
							else
								fmsg = m_nrb.getString("JAVA_CBK_FAILED");
							Object[] args = {m_notification.getDeviceName()+":"+m_program};
							msg = MessageFormat.format(fmsg, args)+m_error;
						}
						else {
							int retryAttempt = getRetryAttempts(conn);
							if(retryAttempt == 0) {
								String fm = m_nrb.getString("RETRY");
								Object[] args = {m_notification.getDeviceName()+":"+m_program, m_error};
								msg = MessageFormat.format(fm, args);
							}
							else if(retryAttempt > 0) {
								String fm = m_nrb.getString("RETRY_FAILED");
								Object[] args = {new Integer(retryAttempt), m_notification.getDeviceName()+":"+m_program};
								msg = MessageFormat.format(fm, args)+m_error;
							}
							else {
								if(stype == 4 || stype == 5)
									fmsg = m_nrb.getString("CA_JAVA_CBK_FAILED");
								else
									fmsg = m_nrb.getString("JAVA_CBK_FAILED");
								Object[] args = {m_notification.getDeviceName()+":"+m_program};
								msg = MessageFormat.format(fmsg, args)+m_error;
							}
						}
						break;
				} /* end switch */
				// Rule owner and name are appended to every non-RCA message, even one left empty
				// by an unmatched device type or outcome.
				msg = msg + " (" + m_nrb.getString("NOTIF_RULE_OWNER") + "=" + m_notification.getRuleOwner() +
				", " + m_nrb.getString("NOTIF_RULE_NAME") + "=" + m_notification.getRuleName() + ")";
			}
			stmt.setString(4, msg);
			stmt.execute();
		} catch (SQLException e) {
			// A failure to log history is reported only at debug level and does not change the
			// outcome already decided.
			if(s_log.isDebugEnabled())
				s_log.debug("Error logging history "+e.getMessage());
		} finally {
			JDBCUtil.close(stmt);
		}
	}


	/**
	 * Returns the attempt number used in retry history messages: 0 for a first notification, the
	 * stored requeue count plus one for later attempts, 1 when no requeue row exists, and -1 after
	 * any other database error.
	 */
	private int getRetryAttempts(Connection conn) {
		// Notification type 1 is a first notification
		if(m_notification.getNotificationType() == 1)
			return 0;

		String sql = "SELECT num_requeues "+
					 "FROM MGMT_NOTIFY_REQUEUE " +
					 "WHERE source_guid = ? AND "+
					 "device_name = ? AND "+
					 "device_owner = ? AND " +
					 "rule_name = ? AND rule_owner = ?";
		OraclePreparedStatement pstmt = null;
		ResultSet rs = null;
		int numAttempts = -1;

		try {
			pstmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			pstmt.setRAW(1, m_notification.getSourceGUID());
			pstmt.setString(2, m_notification.getDeviceName());
			pstmt.setString(3, m_notification.getDeviceOwner());
			pstmt.setString(4, m_notification.getRuleName());
			pstmt.setString(5, m_notification.getRuleOwner());
			rs = pstmt.executeQuery();
			rs.next();
			// A stored num_requeues of 2, for example, yields 3.
			numAttempts = rs.getInt(1)+1;
		} catch (SQLException e) {
			if(e.getErrorCode() == 17011)
				// No requeue row yet, so this is the first attempt
				numAttempts = 1;
			else
				// Other database error
				numAttempts = -1;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return numAttempts;
	}

	/**
	 * Source types 1 to 5 and 9 go to the repository wrappers through sendPLSQLNotification; every
	 * other source type goes to sendPLSQLNVPairs and is reported NOT_DELIVERED.
	 */
	private int sendPLSQL(Connection c, NotificationContent content) 
	{
		int retValue = -1;
		switch(m_notification.getSourceType()) {
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 9 :
				retValue = sendPLSQLNotification(c, m_notification.getSourceType());
				break;
			default:
				retValue = sendPLSQLNVPairs(c, content);
				break;
		}
		return retValue;
	}

	/**
	 * Always returns NOT_DELIVERED.
	 */
	private int sendPLSQLNVPairs(Connection c, NotificationContent content)
	{
		return NOT_DELIVERED;
	}

	/**
	 * Calls the PL/SQL wrapper for metric severity notifications (source types
	 * 1, 2 and 9) or for state change notifications (other source types).
	 * @param c, the JDBC connection
	 * @param source_type, a source type integer as defined in Notification which 
	 * identifies which wrapper call to use.
	 */
	private int sendPLSQLNotification(Connection c, int source_type) 
	{
		final String msql = "BEGIN EMD_NOTIFICATION.METRIC_SEVERITY_FOR_PLSQL("
							+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
		final String jsql = "BEGIN EMD_NOTIFICATION.STATE_CHANGE_FOR_PLSQL("
							+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
		OracleCallableStatement stmt = null;
		int retValue = NOT_DELIVERED;

		try 
		{
			if(source_type == 1 
				|| source_type == 2
				|| source_type == 9)
				stmt = (OracleCallableStatement)c.prepareCall(msql);
			else
				stmt = (OracleCallableStatement)c.prepareCall(jsql);

			// Language and country come from the JVM default locale, not from the device or the
			// recipient.
			Locale locale = Locale.getDefault();
			stmt.setRAW(1, m_notification.getSourceGUID());
			stmt.setString(2, locale.getLanguage());
			stmt.setString(3, locale.getCountry());
			stmt.setString(4, m_notification.getDeviceOwner());
			stmt.setString(5, m_notification.getDeviceName());
			stmt.setString(6, m_notification.getRuleOwner());
			stmt.setString(7, m_notification.getRuleName());

			// Out parameter 8 returns the procedure name, kept in m_program for the history
			// message; 9 is the result code, and 10 is the error text, which overwrites m_error
			// even on success.
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.VARCHAR);

			stmt.execute();

			m_program = stmt.getString(8);
			int errorCode = stmt.getInt(9);
			m_error   = stmt.getString(10);
			String fmsg = null;

			if(errorCode == 0) { 
				retValue = DELIVERED;
			} else {
				// RETRY_NOTIFICATION_ERR requests a retry. NO_DEVICE_ERR and NO_SEVERITY_ERR
				// replace the returned error text with a bundle message naming the device or the
				// source GUID, and every other nonzero code is NOT_DELIVERED with the wrapper's
				// text.
				switch(errorCode) {
					case Delivery.RETRY_NOTIFICATION_ERR :
						retValue = RETRY_AND_ENABLEQ;				
						break;
					case Delivery.NO_DATA_FOUND_ERR :
					case Delivery.INVALID_PROC_ERR :
					case Delivery.WRONG_ARGS_ERR :
						retValue = NOT_DELIVERED;
						break;
					case Delivery.NO_DEVICE_ERR :
						fmsg = m_nrb.getString("NO_DEVICE");
						Object[] args = {m_notification.getDeviceName(), m_notification.getDeviceOwner()};
						m_error = MessageFormat.format(fmsg, args);
						retValue = NOT_DELIVERED;
						break;
					case Delivery.NO_SEVERITY_ERR :
						fmsg = m_nrb.getString("NO_SEVERITY");
						Object[] args1 = {m_notification.getSourceGUID().stringValue()};
						m_error = MessageFormat.format(fmsg, args1);
						retValue = NOT_DELIVERED;
						break;
					default :
						retValue = NOT_DELIVERED;
						break;
				}
			}
		} catch(SQLException e) {
			// A failing call reports the driver message as the delivery error instead of throwing
			// into run().
			m_error = e.getMessage();
			retValue = NOT_DELIVERED;
		} finally {
			JDBCUtil.close(stmt);
		}
		return retValue;
	}


	/**  Returns true when no matching entry for this ping exists in the requeue table.
	 */
	private boolean checkDuplicatePing(Connection conn) 
	{                  
		if(s_log.isDebugEnabled())
		s_log.debug("checkDuplicatePing."+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner()+" ruleName="+m_notification.getRuleName()+" ruleOwner="+m_notification.getRuleOwner());

		boolean retValue = false;
		OraclePreparedStatement stmt = null;
		int req_cnt = 0;
		ResultSet rs = null;
		// Counts requeue rows for this source GUID, source type, device and rule.
		String sql = "SELECT count(*) FROM MGMT_NOTIFY_REQUEUE WHERE source_guid = ? AND source_type = ? AND device_name = ? AND "+
					"device_owner = ? "+
					"AND rule_name = ? "+
					"AND rule_owner = ? ";

		try 
		{    
			stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
			stmt.setRAW(1, m_notification.getSourceGUID());
			stmt.setInt(2, m_notification.getSourceType());
			stmt.setString(3, m_notification.getDeviceName());
			stmt.setString(4, m_notification.getDeviceOwner());
			stmt.setString(5, m_notification.getRuleName());
			stmt.setString(6, m_notification.getRuleOwner());

			rs =  stmt.executeQuery();
			// count(*) returns one row, so a result of 0 makes the method return true; a query
			// error leaves the initial false, and the ping is then delivered rather than dropped.
			rs.next();
			req_cnt = rs.getInt(1);
			if(rs.getInt(1) == 0)
				retValue = true;
			else
				retValue = false;
		} catch (SQLException e) {
			s_log.error("checkDuplicatePing: "+e.getMessage() +" Device="+m_notification.getDeviceName() + " owner="+m_notification.getDeviceOwner()+" ruleName="+m_notification.getRuleName()+" ruleOwner="+m_notification.getRuleOwner());
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		if(s_log.isDebugEnabled())
			s_log.debug("Exiting checkDuplicatePing."+"Device="+m_notification.getDeviceName()+" owner="+m_notification.getDeviceOwner()+" ruleName="+m_notification.getRuleName()+" ruleOwner="+m_notification.getRuleOwner()+" retValue="+retValue);

		return retValue;
	}
}
