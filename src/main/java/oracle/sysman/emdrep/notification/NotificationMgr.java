package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.notification.NotificationListener;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.rca.RcaMgr;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.threadPoolManager.NoAvailabilityException;
import oracle.sysman.util.threadPoolManager.ThreadPoolManager;
import oracle.sysman.util.threadPoolManager.Worker;
import oracle.sysman.util.threadPoolManager.WorkerBusyException;

import org.apache.log4j.Category;

/**
 * Thread that manages the dispatching of notification objects to 
 *  handler objects that are responsible for sending the notifications.
 * */
public class NotificationMgr extends Thread implements TaskCallback, Service
{
	private RcaMgr m_rcaMgr = null;
	private ServletContext m_ctxt = null;
	private ConnectionService m_connSrc = null;
	private Connection m_conn = null;
	private ArrayDescriptor m_qnames_desc = null;

	static final Category s_log = Category.getInstance("em.notification");

	/** ID of this OMS */
	private long m_omsID = 0;
	private static String m_omsName = "";
	
	/** Health Monitor Task Registry */
	private static TaskRegistration m_taskRegistry = null;
	/** Health Monitor Timeout */
	private int m_health_mgr_timeout = 300;
	
	/** List of delivery threads keyed on queue name */
	private HashMap m_dts = new HashMap();
	
	/** Pool of delivery worker threads **/
	private ThreadPoolManager m_threadPool = null;
	
	/** List of queues for which this notification manager is 
	 * responsible for dequeueing. */
	private String[] m_qnames_for_dq = null;
	
	/** Lock guarding m_qnames_for_dq and the delivery limit state. */
	private final Object m_qnames_lock = new Object();
	
	/** The administrative queue handled by this OMS **/
	private String m_admin_qname = null;

	/** List of queues removed from dequeue list due to exceeding
	 *  a delivery threshold. The items in this list should not be 
	 *  touched except when the entire list is to be moved to another
	 *  list. */
	private ArrayList m_disabled_queues = new ArrayList();
	
	/** Status of various queue delivery thresholds. */
	private boolean m_bNoMoreEmails = false;
	private boolean m_bNoMoreOscmds = false;
	private boolean m_bNoMorePlsql = false;
	private boolean m_bNoMoreTraps = false;
	private boolean m_bNoMoreJava = false;
	private int m_nEmails  = 0;
	private int m_nOscmds  = 0;
	private int m_nPlsql  = 0;
	private int m_nTraps = 0;
	private int m_nJava = 0;
	private long m_email_limit_start_time = 0;
	private long m_email_limit_end_time = 0;
	private long m_oscmd_limit_start_time = 0;
	private long m_oscmd_limit_end_time = 0;
	private long m_plsql_limit_start_time = 0;
	private long m_plsql_limit_end_time = 0;
	private long m_snmp_limit_start_time = 0;
	private long m_snmp_limit_end_time = 0;
	private long m_java_limit_start_time = 0;
	private long m_java_limit_end_time = 0;
	
	private int m_last_error_code = 0;
	private int m_error_count = 0;
	
	private boolean m_bExit = false;

	/** 
	 * Default timeout value for dequeueing notifications in a burst in seconds.
	 * Timeout value to dequeue notifications in a burst in seconds. 
	 * Chosen to ensure that any messsages present are dequeued reasonably quickly.
	 * */
	private static final int DEFAULT_BURST_QTIMEOUT = 1;
	
	/** Configurable property for burst queue timeout */
	private static final String BURST_QTIMEOUT_PROP = 
		"em.notification.listen_burst_timeout";
	
	/** burst timeout value */
	private static int m_burst_qtimeout = DEFAULT_BURST_QTIMEOUT;

	/** 
	 * Default timeout value in seconds to dequeue notifications for.
	 * Chosen to ensure that any messsages present are dequeued reasonably quickly.
	 * */
	private static final int DEFAULT_QTIMEOUT = 30;
	
	/** Configurable property for queue timeout */
	private static final String QTIMEOUT_PROP = "em.notification.queue_timeout";
	
	/** Queue timeout value */
	private static int m_qtimeout = DEFAULT_QTIMEOUT;

	/** Default number of messages to deliver per connection.*/
	private static final int DEFAULT_EMAILS_PER_CONN = 20;
	
	/** Configurable property for emails per connection */
	private static final String EMAILS_PER_CONN_PROP = 
		"em.notification.emails_per_connection";
	
	/** Num emails per connection */
	private static int m_emails_per_conn = DEFAULT_EMAILS_PER_CONN;

	/** Default maximum number of emails to deliver in a minute. */
	private static final int DEFAULT_EMAILS_PER_MINUTE = 250;
	
	/** Configurable property for emails per minute */
	private static final String EMAILS_PER_MINUTE_PROP = 
		"em.notification.emails_per_minute";
	
	/** Emails per minute */
	private static int m_emails_per_minute = DEFAULT_EMAILS_PER_MINUTE;

	/** Default maximum number of OS commands to execute in a minute. */
	private static final int DEFAULT_OSCMDS_PER_MINUTE = 100;
	
	/** Configurable property for max os commands per minute */
	private static final String OSCMDS_PER_MINUTE_PROP = 
		"em.notification.cmds_per_minute";
	
	/** OS Commands per minute */
	private static int m_oscmds_per_minute = DEFAULT_OSCMDS_PER_MINUTE;

	/** Default maximum allowable time for an oscommand to run before
	 * it is timed out. */
	private static final int DEFAULT_OSCMD_TIMEOUT = 30;
	
	/** Configurable property for max oscommand timeout time */
	private static final String OSCMD_TIMEOUT_PROP = 
		"em.notification.os_cmd_timeout";
	
	/** Maximum OS Command run time. */
	private static int m_oscmd_timeout = DEFAULT_OSCMD_TIMEOUT;
	
	/** Default maximum number of PL/SQL procedures to execute in a minute. */
	private static final int DEFAULT_PLSQL_PER_MINUTE = 250;

	/** Configurable property for max plsql procs per minute */
	private static final String PLSQL_PER_MINUTE_PROP = 
		"em.notification.plsql_per_minute";
	
	/** PL/SQL procedures per minute */
	private static int m_plsql_per_minute = DEFAULT_PLSQL_PER_MINUTE;

	/** Default maximum number of Java procedures to execute in a minute. */
	private static final int DEFAULT_JAVA_PER_MINUTE = 500;


	/** Configurable property for max java procs per minute */
	private static final String JAVA_PER_MINUTE_PROP = 
		"em.notification.java_per_minute";
	
	/** Java procedures per minute */
	private static int m_java_per_minute = DEFAULT_JAVA_PER_MINUTE;
	
	/** Default maximum number of SNMP traps to send in a minute. */
	private static final int DEFAULT_TRAPS_PER_MINUTE = 250;


	/** Configurable property for max SNMP traps per minute */
	private static final String TRAPS_PER_MINUTE_PROP = 
		"em.notification.traps_per_minute";
	
	/** SNMP traps per minute */
	private static int m_traps_per_minute = DEFAULT_TRAPS_PER_MINUTE;
	
	/** Default values for min number of delivery threads */
	private static final int DEFAULT_MIN_THREADS = 6;
	private static final int DEFAULT_MIN_THREADS_DBCONSOLE = 2;
	
	/** Configurable property for min number of delivery threads */
	private static final String MIN_THREADS_PROP = 
		"em.notification.min_delivery_threads";				
	
	/** Minimum number of delivery threads */
	private static int m_min_threads = DEFAULT_MIN_THREADS;

	/** Default values for max number of delivery threads */
	private static final int DEFAULT_MAX_THREADS = 24;
	private static final int DEFAULT_MAX_THREADS_DBCONSOLE = 8;
	
	/** Configurable property for max number of delivery threads */
	private static final String MAX_THREADS_PROP = 
		"em.notification.max_delivery_threads";
	
	/** Maximum number of delivery threads */
	private static int m_max_threads = DEFAULT_MAX_THREADS;

	private static final int DEFAULT_DEQUEUE_BATCH_SIZE = 10;
	private static final String DEQUEUE_BATCH_SIZE_PROP =
		"em.notification.dequeue_batch_size";
	
	private static int m_dequeue_batch_size = DEFAULT_DEQUEUE_BATCH_SIZE;
	
	private static final int DEFAULT_SHORT_FORMAT_LEN = 155;

	/** Configurable property for short format maximum length */
	private static final String SHORT_FORMAT_LEN_PROP =
		"em.notification.short_format_length";
	
	/** Short format maximum length */
	private static int m_short_format_len = DEFAULT_SHORT_FORMAT_LEN;
	
	/** Maximum number of lines in the output of a job step */
	private static int m_max_job_output_lines = 2000;
	
	public static final int SHORT_FORMAT_BOTH = 0;
	public static final int SHORT_FORMAT_BODY = 1;
	public static final int SHORT_FORMAT_SUBJECT = 2;
	
	public static final String SHORT_FORMAT_BOTH_STR = "both";
	public static final String SHORT_FORMAT_BODY_STR = "body";
	public static final String SHORT_FORMAT_SUBJECT_STR = "subject";
	
	private static final String DEFAULT_SHORT_FORMAT = SHORT_FORMAT_BOTH_STR;
	
	private static final String SHORT_FORMAT_PROP =
		"em.notification.short_format";
	
	private static String m_str_short_format = DEFAULT_SHORT_FORMAT;

	private static int m_short_format = SHORT_FORMAT_BOTH;
	
	private static final String DEBUG_SMTP_PROP =
		"em.notification.smtp.debug";
	
	private static String m_smtp_debug = "false";

	private static final int LISTEN_TIMEOUT = 25254;
	private static final int QUEUE_TIMEOUT = 25228;
	private static final int DUPLICATE_AGENT = 25248;
	private static final int NOT_LOGGED_ON = 17430;

	private static final String DELIVERY_MODULE_NAME =
		"EMD_NOTIFICATION.NotificationDelivery Subsystem";
	private static final String PERF_EMAIL_NOTIFICATIONS_DELIVERED =
		"EMAIL_NOTIFICATIONS";
	private static final String PERF_OSCMD_NOTIFICATIONS_DELIVERED =
		"OSCMD_NOTIFICATIONS";
	private static final String PERF_PLSQL_NOTIFICATIONS_DELIVERED =
		"PLSQL_NOTIFICATIONS";
	private static final String PERF_JAVA_NOTIFICATIONS_DELIVERED =
		"JAVA_NOTIFICATIONS";
	private static final String PERF_SNMP_NOTIFICATIONS_DELIVERED =
		"SNMP_NOTIFICATIONS";
	
	private static final int EMAIL_QUEUE = 1;
	private static final int OSCMD_QUEUE = 2;
	private static final int PLSQL_QUEUE = 3;
	private static final int SNMP_QUEUE = 4;
	private static final int JAVA_QUEUE = 5;
	
	
	private HashMap m_formatHandlers = new HashMap();
	private static HashMap m_javaDeviceClasses = new HashMap();
	/**
	 * Checks if the queue name given is an Email Queue name.
	 * @param qname The queue name to be checked.
	 * @return true if the queue name given is an Email Queue name.
	 */
	private final static boolean isEmailQueue(String qname)
	{
		return qname.startsWith("EMAIL");
	}

	/**
	 * Checks if the queue name given is an OS Command Queue name.
	 * @param qname The queue name to be checked.
	 * @return true if the queue name given is an OS Command Queue name.
	 */
	private final static boolean isOscmdQueue(String qname)
	{
		return qname.startsWith("OSCMD");
	}

	/**
	 * Checks if the queue name given is a PL/SQL Queue name.
	 * @param qname The queue name to be checked.
	 * @return true if the queue name given is an PL/SQL Queue name.
	 */
	private final static boolean isPlsqlQueue(String qname)
	{
		return qname.startsWith("PLSQL");
	}

	/**
	 * Checks if the queue name given is an SNMP Queue name.
	 * @param qname The queue name to be checked.
	 * @return true if the queue name given is an SNMP Queue name.
	 */
	private final static boolean isSnmpQueue(String qname)
	{
		return qname.startsWith("SNMP");
	}

	/**
	 * Checks if the queue name given is a Java Queue name.
	 * @param qname The queue name to be checked.
	 * @return true if the queue name given is a Java Queue name.
	 */
	private final static boolean isJavaQueue(String qname)
	{
		return qname.startsWith("JAVA");
	}


	/**
	 * Reads the source type to handler class mapping. Each class is instantiated once here only to
	 * check it loads and implements Notifiable. Only its name is kept, and failures are logged and
	 * skipped.
	 */
	private void loadFormatHandlers()
	{
		Statement s = null;
		ResultSet rs = null;
		String sql = "select * from mgmt_notify_format_handlers";
		try
		{
			s = m_conn.createStatement();
			rs = s.executeQuery(sql);
			while (rs.next())
			{
				int sourceType = rs.getInt(1);
				String className = rs.getString(2);
				Class c = null;
				Object o = null;
				Notifiable nc = null;
				try
				{
					// Instantiate once to verify the class is a usable handler
					c = Class.forName(className);
					o = c.newInstance();
					nc = (Notifiable)o;
					String key = Integer.toString(sourceType);
					m_formatHandlers.put(key, className);	
					if(s_log.isInfoEnabled())
						s_log.info("Loaded format handler " + className + " for type " + key);
				}
				catch (Exception e)
				{
					s_log.error("Failed to load format handler " + className
							+ " - " + e.toString());
				}
			}
		}
		catch (SQLException e)
		{
			s_log.error(e.toString());
			return;
		}
		finally
		{
			JDBCUtil.close(s,rs);
		}
	}
	
	/**
	 * Returns a fresh handler instance for each call, or null if the type has no handler or
	 * instantiation fails.
	 */
	public Notifiable getFormatHandler(int sourceType)
	{
		String key = Integer.toString(sourceType);
		String className = (String)m_formatHandlers.get(key);
		Class c = null;
		Object o = null;
		Notifiable nc = null;
		try
		{
			c = Class.forName(className);
			o = c.newInstance();
			nc = (Notifiable)o;
			return nc;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	/**
	 * Obtains a connection from the connection pool
	 * */
	private void getConnection()
	{
	  boolean bLogToRepos = false;
		int db_sqlcode = 0;
		String db_sqlerrm = "";
		while (m_conn == null)
		{
			try
			{
				m_conn = m_connSrc.getSystemConnection();

				if (m_conn != null)
				{
					String[] e2eMetrics = new String[] {
						/* actionName */ EMConnection.E2E_METRIC_NOCHANGE,
						/* moduleName */ "NotificationMgr",
						/* clientId */   EMConnection.E2E_METRIC_NOCHANGE,
						/* ecid */       EMConnection.E2E_METRIC_NOCHANGE
					};
					((EMConnection) m_conn).setE2EMetrics(e2eMetrics);
				}
				// bLogToRepos is set only after a failure, so a connection that succeeds first
				// time writes nothing to the repository.
				if (bLogToRepos)
				{
					logError(m_conn, db_sqlcode, "Failed to get a connection: " + db_sqlerrm);
					m_conn.commit();
				}
				m_last_error_code = 0;
				m_error_count = 0;
				if (s_log.isInfoEnabled())
					s_log.info("Succesfully connected to the EM Repository");
			}
			catch (SQLException e)
			{
			  int sqlcode = e.getErrorCode();
				String sqlerrm = e.getMessage();
				if (!bLogToRepos)
				{
					db_sqlcode = sqlcode;
					db_sqlerrm = sqlerrm;
				}
				if ((m_last_error_code == 0) || (m_last_error_code != sqlcode))
				{
					s_log.warn("Failed to get a connection: "+sqlerrm);
					m_last_error_code = sqlcode;
					m_error_count = 1;
					bLogToRepos = true;
				}
				else
				{
					if (m_last_error_code ==sqlcode)
					{
						m_error_count++;
						if (m_error_count == 100)
						{
							s_log.warn("Failed to get a connection (repeat): "+sqlerrm);
							m_error_count = 0;
							bLogToRepos = true;
						}
					}
				}
			}

			if (m_conn == null)
			{
				try
				{
					Thread.sleep(5000);
				}
				catch (InterruptedException e){}
			}
		}
	}

	/**
	 * Closes the current database connection;
	 * */
	private void closeConnection()
	{
		if (m_conn == null)
			return;
		String[] e2eMetrics = new String[] {
			/* actionName */ EMConnection.E2E_METRIC_NOCHANGE,
			/* moduleName */ "",
			/* clientId */   EMConnection.E2E_METRIC_NOCHANGE,
			/* ecid */       EMConnection.E2E_METRIC_NOCHANGE
		};
		((EMConnection) m_conn).setE2EMetrics(e2eMetrics);
		try
		{
			m_conn.close();
		}
		catch (SQLException e){}
		m_conn = null;
	}

	/**
	 * Reset the database connection by first closing it and then obtaining 
	 * a new one.
	 * */
	private void resetConnection()
	{
		closeConnection();
		getConnection();
	}

	/**
	 * Failure to dequeue in the allotted health manager timeout.
	 * */
	@Override
	public int pingPastDue()
	{
		String errMsg = "Notification Manager timed out. OMS ID = " + m_omsID;
		HealthMonitor.restart("OMS Notification Manager", errMsg);

		return 0;
	}

	/**
	 * Rebuilds the listen list from m_dts, with the admin queue first. This restores every handled
	 * queue, including any that were removed while delivering or disabled.
	 */
	public void resyncListenList()
	{
		// Need to synchronize on the listen list lock since the list
		// is used in forming the listen list
		String[] newList;
		synchronized(m_qnames_lock)
		{
			if (m_dts != null)
			{
				Set keys = m_dts.keySet();
				int len = keys.size();
				// One extra slot for the admin queue at the front.
				newList = new String[len + 1];
				newList[0] = m_admin_qname;
				int j = 1;
				Iterator i = keys.iterator();
				while (i.hasNext())
				{
					String qname = (String)i.next();
					newList[j++] = qname;
				}
				m_qnames_for_dq = newList;
			}
			else
			{
				m_qnames_for_dq = new String[1];
				m_qnames_for_dq[0] = m_admin_qname;
			}
		}
	}
	
	/**
	 * Adds a queue to the end of the list of queues being listened to. This
	 * is called when a delivery thread removes itself explicitly from the 
	 * list of queues to be listened to and wants to add itself back to the
	 * end of the list.
	 * @param qname The queue name to add to the listen list.
	 * */
	public void addQueue(String qname)
	{
		//If this queue isn't handled by this manager then we
		//can't add it.
		if (!m_dts.containsKey(qname))
			return;
		
		synchronized(m_qnames_lock)
		{
			
			if ((m_bNoMoreEmails && isEmailQueue(qname)) ||
				(m_bNoMoreOscmds && isOscmdQueue(qname)) ||
				(m_bNoMorePlsql && isPlsqlQueue(qname)) ||
				(m_bNoMoreTraps && isSnmpQueue(qname)) ||
				(m_bNoMoreJava && isJavaQueue(qname)))
			{
				// Queue has a deliver limit, add this to disabled queues list.
				m_disabled_queues.add(qname);
				return;
			}
			/** Do one last check against the items in the
			 *  list to see if we already have this queue. */
			int len = m_qnames_for_dq.length;
			for (int i = 0; i < len; i++)
			{
				if (m_qnames_for_dq[i].equals(qname))
					return;
				
			}
			String[] newlist = new String[len + 1];
			for (int i = 0; i < len; i++)
				newlist[i] = m_qnames_for_dq[i];
			newlist[len] = qname;
			m_qnames_for_dq = newlist;
		}
	}
	
	/**
	 * Removes one queue from the listen list; index 0 always holds the admin queue. If the name is
	 * absent, for example because the device moved to another OMS, the list is left unchanged.
	 */
	public void removeQueue(String qname, boolean bReorder)
	{
		synchronized(m_qnames_lock)
		{
			int len = m_qnames_for_dq.length;
			int pos = -1;
			for (int i = 0; i < len; i++)
			{
				if (qname.compareTo(m_qnames_for_dq[i]) == 0)
				{
					pos = i;
					break;
				}
			}
			// This happens if, the Notification is for a
			// device that's been reassigned to another OMS
			if (pos == -1)
				return;
			String[] newlist = new String[len - 1];
			// Reorder mode drops the entry at pos and rotates the entry at index 1 to the tail, so
			// the other delivery queues get their turn. Example: [ADMIN, q1, q2, q3] minus q2
			// gives [ADMIN, q3, q1]; minus q1 gives [ADMIN, q2, q3].
			if (bReorder)
			{
				// Starts at 2 because index 0 (admin) and index 1 (rotated to the end) are placed
				// separately below.
				int j = 1;
				for (int i = 2; i < len; i++)
				{
					if (i != pos)
						newlist[j++] = m_qnames_for_dq[i];
				}
				//Drop us to the end of the list
				//unless we were at the end of the list
				if (pos != 1)
					newlist[len - 2] = m_qnames_for_dq[1]; 
				//Keep the admin queue at the front of the list.
				newlist[0] = m_qnames_for_dq[0];
			}
			else //Just drop it from the list.
			{
				// Non-reorder mode drops every entry equal to qname, not just the one found at
				// pos.
				int j = 0;
				//Compare strings as well as position so that every
				//listen request for this device is dropped, not just
				//a single one.
				for (int i = 0; i < len; i++)
				{
					if ((i != pos)
						&& (qname.compareTo(m_qnames_for_dq[i]) != 0))
						newlist[j++] = m_qnames_for_dq[i];
					
				}
			}
			m_qnames_for_dq = newlist;
		}
	}
	/**
	 * If a queue limit has been reached for a given delivery type, 
	 * this method removes all queues of that delivery type from 
	 * the list of queue names to listen for notifications on.
	 * @param qtype The type of the queue to disable
	 * */
	public void disableQueueType(int qtype)
	{
		synchronized(m_qnames_lock)
		{
			ArrayList newList = new ArrayList();
			int len = m_qnames_for_dq.length;
			for (int i = 0; i < len; i++)
			{
				if (((qtype == EMAIL_QUEUE)
					&& isEmailQueue(m_qnames_for_dq[i]))
					|| ((qtype == OSCMD_QUEUE)
					&& isOscmdQueue(m_qnames_for_dq[i]))
					|| ((qtype == PLSQL_QUEUE)
					&& isPlsqlQueue(m_qnames_for_dq[i]))
					|| ((qtype == SNMP_QUEUE)
					&& isSnmpQueue(m_qnames_for_dq[i]))
					|| ((qtype == JAVA_QUEUE)
					&& isJavaQueue(m_qnames_for_dq[i])))
					m_disabled_queues.add(m_qnames_for_dq[i]);
				else
					newList.add(m_qnames_for_dq[i]);
			}
			int newSize = newList.size();
			m_qnames_for_dq = new String[newSize];
			for (int i = 0; i < newSize; i++)
				m_qnames_for_dq[i] = (String)newList.get(i);
		}
	}

	/**
	 * Re-enables all disabled queues of type qtype
	 * @param qtype The type of queue being enabled.
	 * */
	public void enableQueueType(int qtype)
	{
		synchronized(m_qnames_lock)
		{
			int len = m_disabled_queues.size();
			ArrayList newList = new ArrayList();
			for (int i = 0; i < len; i++)
			{
				String qname = (String)m_disabled_queues.get(i);
				if (((qtype == EMAIL_QUEUE) && isEmailQueue(qname))
						|| ((qtype == OSCMD_QUEUE) && isOscmdQueue(qname))
						|| ((qtype == PLSQL_QUEUE) && isPlsqlQueue(qname))
						|| ((qtype == SNMP_QUEUE) && isSnmpQueue(qname))
						|| ((qtype == JAVA_QUEUE) && isJavaQueue(qname)))
				{
					addQueue(qname);
				}
				else
				{
					newList.add(qname);
				}
			}
			m_disabled_queues.clear();
			//just swap the references
			m_disabled_queues = newList;
		}
	}
	
	/**
	 * Runs once per loop pass. There are two cases per type. If a limit was hit and its end time
	 * has passed, the type's queues are re-enabled. If the window simply ran over 60000 ms without
	 * hitting the limit, only the counters reset, and run() opens a new window.
	 */
	public void resetDeliveryLimits()
	{
		long now = System.currentTimeMillis();
		synchronized(m_qnames_lock)
		{
			//Check email limits
			if ((m_email_limit_end_time != 0) && (m_email_limit_end_time < now))
			{
				//We have reached the end of a minute. Make
				//emails queues eligible for listen list again.
				m_bNoMoreEmails = false;
				m_nEmails = 0;
				m_email_limit_start_time = 0;
				m_email_limit_end_time = 0;
				enableQueueType(EMAIL_QUEUE);
			}
			//If we had some emails sent out, but have not
			//hit the limit during this minute then start counting
			//deliveries from the next minute starting from zero.
			else if ((m_email_limit_start_time != 0)
					&& (m_email_limit_start_time + 60000 < now))
			{
				m_bNoMoreEmails = false;
				m_nEmails = 0;
				m_email_limit_start_time = 0;
				m_email_limit_end_time = 0;
			}
			//Check oscommand limits
			if ((m_oscmd_limit_end_time != 0)
					&& (m_oscmd_limit_end_time < now))
			{
				m_bNoMoreOscmds = false;
				m_nOscmds = 0;
				
				m_oscmd_limit_start_time = 0;
				m_oscmd_limit_end_time = 0;
				enableQueueType(OSCMD_QUEUE);
			}
			else if ((m_oscmd_limit_start_time != 0)
					&& (m_oscmd_limit_start_time + 60000 < now))
			{
				m_bNoMoreOscmds = false;
				m_nOscmds = 0;
				m_oscmd_limit_start_time = 0;
				m_oscmd_limit_end_time = 0;
			}
			//Check plsql limits
			if ((m_plsql_limit_end_time != 0)
					&& (m_plsql_limit_end_time < now))
			{
				m_bNoMorePlsql = false;
				m_nPlsql = 0;
				
				m_plsql_limit_start_time = 0;
				m_plsql_limit_end_time = 0;
				enableQueueType(PLSQL_QUEUE);
			}
			else if ((m_plsql_limit_start_time != 0)
					&& (m_plsql_limit_start_time + 60000 < now))
			{
				m_bNoMorePlsql = false;
				m_nPlsql = 0;
				m_plsql_limit_start_time = 0;
				m_plsql_limit_end_time = 0;
			}
			//Check Java limits 
			if ((m_java_limit_end_time != 0)
					&& (m_java_limit_end_time < now))
			{
				m_bNoMoreJava = false;
				m_nJava = 0;
				
				m_java_limit_start_time = 0;
				m_java_limit_end_time = 0;
				enableQueueType(JAVA_QUEUE);
			}
			else if ((m_java_limit_start_time != 0)
					&& (m_java_limit_start_time + 60000 < now))
			{
				m_bNoMoreJava = false;
				m_nJava = 0;
				m_java_limit_start_time = 0;
				m_java_limit_end_time = 0;
			}
			//Check snmp limits
			if ((m_snmp_limit_end_time != 0) 
					&& (m_snmp_limit_end_time < now))
			{
				m_bNoMoreTraps = false;
				m_nTraps = 0;
				m_snmp_limit_start_time = 0;
				m_snmp_limit_end_time = 0;
				enableQueueType(SNMP_QUEUE);
			}
			else if ((m_snmp_limit_start_time != 0)
					&& (m_snmp_limit_start_time + 60000 < now))
			{
				m_bNoMoreTraps = false;
				m_nTraps = 0;
				m_snmp_limit_start_time = 0;
				m_snmp_limit_end_time = 0;
			}
		}
	}
	
	/**
	 * Increments the relevant delivery count. If this equals
	 * the maximum allowed, sets a flag indicating that the 
	 * corresponding queue name should be removed from the 
	 * listen list.
	 * @param qname The queue name to be checked for a count increment.
	 *  */
	public boolean checkDeliveryLimit(String qname)
	{
		// Counts one delivery of the queue's type and returns true once that type may not deliver
		// again until its one-minute window ends. Each window starts in run() after a QUEUE_READY
		// call.
		long now = System.currentTimeMillis();
		synchronized(m_qnames_lock)
		{
			if (isEmailQueue(qname))
			{
				if (m_bNoMoreEmails)
					return true;
				// The limit trips only when the count lands exactly on the per-minute maximum
				// inside the window. Example: limit 250, window started at t0, 250th email at
				// t0+40000 ms; queues close until now + (60000 - 40000), which is t0+60000.
				m_nEmails++;
				long diff = now - m_email_limit_start_time;
				if ((m_nEmails == m_emails_per_minute) && (diff < 60000))
				{
					// Set the flag before disabling so that addQueue, called concurrently, sends
					// this type to the disabled list rather than back into the listen list.
					m_bNoMoreEmails = true;
					disableQueueType(EMAIL_QUEUE);
					m_email_limit_end_time = now + (60000 - diff);
					return true;
				}
			}
			else if (isOscmdQueue(qname))
			{
				if (m_bNoMoreOscmds)
					return true;
				m_nOscmds++;
				long diff = now - m_oscmd_limit_start_time;
				if ((m_nOscmds == m_oscmds_per_minute) && (diff <= 60000))
				{
					m_bNoMoreOscmds = true;
					disableQueueType(OSCMD_QUEUE);
					 m_oscmd_limit_end_time = now + (60000 - diff);
					return true;
				}
			}
			else if (isPlsqlQueue(qname))
			{
				if (m_bNoMorePlsql)
					return true;
				m_nPlsql++;
				long diff = now - m_plsql_limit_start_time;
				if ((m_nPlsql == m_plsql_per_minute) && (diff <= 60000))
				{
					m_bNoMorePlsql = true;
					disableQueueType(PLSQL_QUEUE);
					m_plsql_limit_end_time =  now + (60000 - diff);
					return true;
				}
			}
			else if (isJavaQueue(qname))
			{
				if (m_bNoMoreJava)
					return true;
				m_nJava++;
				long diff = now - m_java_limit_start_time;
				if ((m_nJava == m_java_per_minute) && (diff <= 60000))
				{
					m_bNoMoreJava = true;
					disableQueueType(JAVA_QUEUE);
					m_java_limit_end_time =  now + (60000 - diff);
					return true;
				}
			}
			else if (isSnmpQueue(qname))
			{
				if (m_bNoMoreTraps)
					return true;
				m_nTraps++;
				
				long diff = now - m_snmp_limit_start_time;
				if ((m_nTraps == m_traps_per_minute) && (diff <= 60000))
				{
					m_bNoMoreTraps = true;
					disableQueueType(SNMP_QUEUE);
					m_snmp_limit_end_time = now + (60000 - diff);
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * Gets the list of queue names for which this notification
	 * manager is responsible for dequeueing notifications.
	 * @return an ARRAY containing the set of queue names to listen to.
	 * */
	public ARRAY getQueueNamesForDQ() throws SQLException
	{
		synchronized(m_qnames_lock)
		{
			// Builds the array from the current listen list under the same lock used to modify it,
			// so QUEUE_READY sees a consistent snapshot.
			return new ARRAY(m_qnames_desc, m_conn, m_qnames_for_dq);
		}
	}
	
	/**
	 * Handles a notification received on the administration queue.
	 * @param conn The database connection.
	 * */
	private void handleAdminNotification(Connection conn)
	{
		String sql = 
			"BEGIN EMD_NOTIFICATION.DEQUEUE(?, ?, ?, ?); END;";

		OracleCallableStatement stmt = null;
		try
		{
			stmt = (OracleCallableStatement) conn.prepareCall(sql);
			stmt.setString(1, m_admin_qname);
			stmt.setInt(2, m_qtimeout);
			stmt.registerOutParameter(3, OracleTypes.RAW);
			stmt.registerOutParameter(4, OracleTypes.STRUCT, "MGMT_NOTIFY_NOTIFICATION");
			stmt.execute();
			
			RAW qid = stmt.getRAW(3);
			STRUCT n_struct = (STRUCT)stmt.getSTRUCT(4);
			Notification n = new Notification();
			n.init(n_struct, m_admin_qname, qid);
			Delivery dt = null;
			switch (n.getNotificationType())
			{
			case 6: // start delivery
				dt = (Delivery)m_dts.get(n.getDeviceName());
				//Only add this if we don't already have it.
				if (dt == null)
				{
					// RCA queues get their delivery object from the RCA manager
					if (m_rcaMgr.isRCAQueue(n.getDeviceName()))
						dt = m_rcaMgr.getDelivery(m_ctxt,this);
					else
						dt = new Delivery(m_ctxt, this, m_connSrc,false);
					dt.setQueueName(n.getDeviceName());
					m_dts.put(n.getDeviceName(), dt);
					addQueue(n.getDeviceName());
					if (s_log.isInfoEnabled())
						s_log.info("Handling notifications for " + n.getDeviceName());
				}
				break;
			case 5: // stop delivery
				dt = (Delivery)m_dts.get(n.getDeviceName());
				if (dt != null)
				{
					// The delivery object is told to exit before it is removed from the listen
					// list and the map.
					dt.exit();
					//  Remove from m_dts and number of queues.
					removeQueue(n.getDeviceName(), false);
					m_dts.remove(n.getDeviceName());
					if (s_log.isInfoEnabled())
						s_log.info("Stopped handling notifications for " + n.getDeviceName());
				}
				break;
			default: 
			}
			conn.commit();
		}
		catch (Exception e) 
		{ 
			if (!m_bExit)
				s_log.debug("Error dequeuing administrative message: " + e);
			JDBCUtil.forceTransactionRollback(m_conn);
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public Delivery getDeliveryObject(String qname)
	{
		Delivery dt = (Delivery)m_dts.get(qname);
		if (s_log.isInfoEnabled())
			s_log.info("Notification ready on " + qname);
		return dt;
	}
	
	/**
	 * Hands a ready queue to a pooled worker and removes the queue from the listen list, rotating
	 * it, only after the worker has been assigned. If no worker is free, the queue stays listed
	 * and is offered again on the next poll.
	 */
	private void dispatchNotification(String qname)
	{
		Delivery dt = getDeliveryObject(qname);
		try
		{
			Worker wt = m_threadPool.getWorker();
			wt.setWork(dt);
			wt.setThreadName("DeliveryThread-" + qname);
			removeQueue(qname, true);
		}
		catch (NoAvailabilityException e)
		{
			s_log.error("No available worker thread to handle notification. "
					+ "Consider increasing em.notification.max_delivery_threads - "
					+ e.getMessage());
			return;
		}
		catch (WorkerBusyException e)
		{
			//should never happen since getting a worker object
			//locks the worker until work is assigned.
			s_log.error("Worker thread already handling notification: " + 
					e.getMessage());
			return;
		}
	
	}

	/**
	 * Sums delivery counts and handling times per queue type across all delivery objects. One
	 * LOG_PERFORMANCE row is written per type with deliveries. Parameters 1, 3 and 6 are set once
	 * and 2, 4 and 5 per type.
	 */
	private void logPerformance()
	{
		if (m_dts == null)
			return;
		
		int numEmails = 0;
		int numOscmds = 0;
		int numPlsql = 0;
		int numJava = 0;
		int numTraps = 0;
		int numRCAs = 0;
		
		long emailDuration = 0;
		long oscmdDuration = 0;
		long plsqlDuration = 0;
		long javaDuration = 0;
		long trapDuration = 0;
		long rcaDuration = 0;
		
		ArrayList stats = new ArrayList();
		Collection c = m_dts.values();
		Iterator i = c.iterator();
		while (i.hasNext())
		{
			Delivery dt = (Delivery) i.next();
			stats.clear();
			dt.getDeliveryCount(stats);
			int numDelivered = ((Integer)stats.get(0)).intValue();
			long totalHandlingTime = ((Long)stats.get(1)).longValue();
			
			String qname = dt.getQueueName();
			if (isEmailQueue(qname))
			{
				numEmails += numDelivered;
				emailDuration += totalHandlingTime; 
			}
			else if (isOscmdQueue(qname))
			{
				numOscmds += numDelivered;
				oscmdDuration += totalHandlingTime; 
			}
			else if (isPlsqlQueue(qname))
			{
				numPlsql += numDelivered;
				plsqlDuration += totalHandlingTime; 
			}
			else if (isJavaQueue(qname))
			{
				numJava += numDelivered;
				javaDuration += totalHandlingTime; 
			}
			else if (isSnmpQueue(qname))
			{
				numTraps += numDelivered;
				trapDuration += totalHandlingTime;
			}
			else if(m_rcaMgr.isRCAQueue(qname))
			{
				numRCAs += numDelivered;
				rcaDuration += totalHandlingTime;
			}
				
		}
		
		String sql = 
            "BEGIN MGMT_LOG.LOG_PERFORMANCE(?, ?, SYSDATE, ?, ?, ?,NULL,NULL,NULL,?); END;";
		
		OracleCallableStatement stmt = null;
		if ((numEmails > 0) || (numOscmds > 0) || (numPlsql > 0) 
			|| (numTraps > 0) || (numRCAs > 0) || (numJava > 0))
		{
			try
			{
				stmt = (OracleCallableStatement) m_conn.prepareCall(sql);
				stmt.setString(1, DELIVERY_MODULE_NAME);
				//success
				stmt.setString(3, "Y");
				//instance name (OMS name)
				stmt.setString(6, m_omsName);
			}
			catch (SQLException e)
			{
				// Any SQL failure abandons the remaining types for this interval.
				JDBCUtil.close(stmt);
				return;
			}
		}

		if (numEmails > 0)
		{
			try
			{
				stmt.setLong(2, emailDuration);
				stmt.setString(4, PERF_EMAIL_NOTIFICATIONS_DELIVERED);
				stmt.setInt(5, numEmails);
				stmt.execute();
			}
			catch (SQLException e)
			{
				JDBCUtil.close(stmt);
				return;
			}
		}
		
		if (numOscmds > 0)
		{
			try
			{
				stmt.setLong(2, oscmdDuration);
				stmt.setString(4, PERF_OSCMD_NOTIFICATIONS_DELIVERED);
				stmt.setInt(5, numOscmds);
				stmt.execute();
			}
			catch (SQLException e)
			{
				JDBCUtil.close(stmt);
				return;
			}
		}
		
		if (numPlsql > 0)
		{
			try
			{
				stmt.setLong(2, plsqlDuration);
				stmt.setString(4, PERF_PLSQL_NOTIFICATIONS_DELIVERED);
				stmt.setInt(5, numPlsql);
				stmt.execute();
			}
			catch (SQLException e)
			{
				JDBCUtil.close(stmt);
				return;
			}
		}
		
		if (numJava > 0)
		{
			try
			{
				stmt.setLong(2, javaDuration);
				stmt.setString(4, PERF_JAVA_NOTIFICATIONS_DELIVERED);
				stmt.setInt(5, numJava);
				stmt.execute();
			}
			catch (SQLException e)
			{
				JDBCUtil.close(stmt);
				return;
			}
		}

		if (numTraps > 0)
		{
			try
			{
				stmt.setLong(2, trapDuration);
				stmt.setString(4, PERF_SNMP_NOTIFICATIONS_DELIVERED);
				stmt.setInt(5, numTraps);
				stmt.execute();
			}
			catch (SQLException e)
			{
				JDBCUtil.close(stmt);
				return;
			}
		}
		if(numRCAs > 0)
		{
			try
			{
				stmt.setLong(2, rcaDuration);
				stmt.setString(4, "RCA_TASKS");
				stmt.setInt(5, numRCAs);
				stmt.execute();
			}
			catch(SQLException e)
			{
				JDBCUtil.close(stmt);
				return;
			}
		}
		// The statement exists only when at least one type had deliveries, which is the same
		// condition used when it was prepared.
		if ((numEmails > 0) || (numOscmds > 0) || (numPlsql > 0) 
				|| (numTraps > 0) || (numRCAs > 0) || (numJava > 0))
			JDBCUtil.close(stmt);

	}

	public static void logError(Connection conn, String err)
	{
		logError(conn, 0, err);
	}
	
	public static void logError(Connection conn, int errCode, String err)
	{
		OracleCallableStatement stmt = null;
		String sql = 
			"BEGIN MGMT_LOG.LOG_ERROR(EMD_NOTIFICATION.DELIVER_MODULE_NAME, ?, ?); END;";
		try
		{
			stmt = (OracleCallableStatement) conn.prepareCall(sql);
			stmt.setInt(1, errCode);
			stmt.setString(2, m_omsName + ": " + err);
			stmt.execute();
		}
		catch (SQLException e)
		{
			s_log.error("Error calling MGMT_LOG.LOG_ERROR: " + e.getMessage());
			return;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}

	public static int getMaxEmailsPerConnection()
	{
		return m_emails_per_conn;
	}
	
	public static int getMaxEmailsPerMinute()
	{
		return m_emails_per_minute;
	}
	
	public static int getMaxOsCmdsPerMinute()
	{
		return m_oscmds_per_minute;
	}
	
	public static int getOsCmdTimeout()
	{
		return m_oscmd_timeout;
	}

	public static int getMaxPlsqlProcsPerMinute()
	{
		return m_plsql_per_minute;
	}

	public static int getMaxJavaProcsPerMinute()
	{
		return m_java_per_minute;
	}

	public static int getMaxSnmpTrapsPerMinute()
	{
		return m_traps_per_minute;
	}
	
	public static int getQueueTimeout()
	{
		return m_qtimeout;
	}

	public static int getDequeueBatchSize()
	{
		return m_dequeue_batch_size;
	}

	public static int getShortFormatLen()
	{
		return m_short_format_len;
	}

	public static int getShortFormat()
	{
		return m_short_format;
	}
	
	public static boolean getSmtpDebug()
	{
		// Only "true", in any case, enables SMTP debugging.
		if("true".equalsIgnoreCase(m_smtp_debug))
			return true;
		return false;
	}

	/**
	 * Unregisters this OMS as a notification manager.
	 * */
	private void unregisterOMS()
	{
		Connection conn = null;
		String sql = 
			"BEGIN EMD_NOTIFICATION.UNREGISTER_OMS(?); END;";
		OracleCallableStatement unreg_stmt = null;
		try
		{
			conn = m_connSrc.getSystemConnection();
			unreg_stmt = (OracleCallableStatement) conn.prepareCall(sql);
			unreg_stmt.setLong(1, m_omsID);
			unreg_stmt.execute();
			conn.commit();
		}
		catch (SQLException e)
		{
			
			s_log.error("Error unregistering: " + e.getMessage(), e);
			return;
		}
		finally
		{
			JDBCUtil.close(conn, unreg_stmt);
		}
	}

	public void run()
	{
		OracleCallableStatement qready_stmt = null;
		long lastPing = 0;
		String sql = null;
		

    try
    {
		setName("NotificationMgrThread");
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
		if (s_log.isInfoEnabled()) 
			s_log.info("Waiting for connection to EM Repository...");
		
		m_connSrc.blockUntilValid();
		getConnection();
		
		//figure out which OMS we are
		OMSHeartbeatRecorder recorder = (OMSHeartbeatRecorder)
			ServiceUtil.getService(m_ctxt, OMSHeartbeatRecorder.class.getName());
		m_omsID = recorder.getOMSId();
		
		m_omsName = Console.getOmsName(m_ctxt);	
	
		//Register this thread with the health monitor
		if (m_taskRegistry == null)
		{
			// Health timeout is in milliseconds and is at least 300 s, or the queue timeout plus
			// 10 s if that is longer.
			m_health_mgr_timeout = Math.max(300, m_qtimeout + 10);
			m_health_mgr_timeout = m_health_mgr_timeout*1000;
			
			m_taskRegistry = HealthMonitor.registerTask(
					m_health_mgr_timeout, true, this);
			m_taskRegistry.ping();
			lastPing = System.currentTimeMillis();
		}
		
		if (s_log.isInfoEnabled()) 
			s_log.info("Registering for Administrative Queue Name...");
		sql = "BEGIN EMD_NOTIFICATION.REGISTER_OMS(?, ?, ?); END;";
		OracleCallableStatement stmt = null;
		m_admin_qname = null;
		try
		{
			stmt = (OracleCallableStatement) m_conn.prepareCall(sql);
			stmt.setLong(1, m_omsID);
			stmt.registerOutParameter(2, Types.VARCHAR);
			String os = System.getProperty("os.name");
			String upper_os = os.toUpperCase();
			// REGISTER_OMS takes 1 for a Windows host and 0 for any other OS.
			if (upper_os.startsWith("WINDOWS"))
			{
				if (s_log.isDebugEnabled())
					s_log.debug("This is a Windows Machine");
				stmt.setInt(3, 1); // This is a Windows Machine
			}
			else
			{
				if (s_log.isDebugEnabled())
					s_log.debug("This is NOT a Windows Machine");
				stmt.setInt(3, 0); // This is NOT a Windows Machine
			}
			stmt.execute();
			m_admin_qname = stmt.getString(2);
			m_conn.commit();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}

		if (s_log.isInfoEnabled()) 
			s_log.info("Administrative Queue is " + m_admin_qname);
		// Until start-delivery admin messages arrive, only the admin queue is listened to.
		m_qnames_for_dq = new String[1];
		m_qnames_for_dq[0] = m_admin_qname;
		sql = "BEGIN EMD_NOTIFICATION.QUEUE_READY(?, ?, ?); END;";
		if (s_log.isInfoEnabled())
			s_log.info("Creating thread pool: min = " 
					+ m_min_threads + " max = " + m_max_threads);
		m_threadPool = new ThreadPoolManager(m_min_threads, m_max_threads);
		m_rcaMgr.initThreadPool();
		//load formatting handlers used by the generic formatting thread
		loadFormatHandlers();
		
		loadJobStepMaxLines();
    }
    catch(final Throwable t)
    {
      s_log.error("NotificationMgr encountered an unexpected error in initialization and cannot proceed: "+t);
      HealthMonitor.restart( "NotificationMgr", t.getMessage());
    }
    // Poll repeatedly for requests
		int qtimeout = m_qtimeout;
    long lastPerformanceLog = 0L;
		while (!m_bExit)
		{
			try
			{
			    long ct = System.currentTimeMillis();
			    // Pings the health monitor before its timeout lapses. With the default 30 s queue
			    // timeout, the timeout is max(300, 40) * 1000 = 300000 ms, and a ping is sent once
			    // 300000 - 30000 - 5000 = 265000 ms have passed.
			    if (ct - lastPing >= (m_health_mgr_timeout - m_qtimeout * 1000L - 5000))
			    {
			    	m_taskRegistry.ping();
			    	lastPing = ct;
			    }
			
					// Performance figures are logged at most once every 5 minutes (300000 ms).
					if (ct - lastPerformanceLog >= 60000 * 5)
					{
						logPerformance();
						lastPerformanceLog = ct;
					}
					//Check to see if we can start delivering to any restricted queues
					//again.
					resetDeliveryLimits();
					
					// The statement and array descriptor are rebuilt only after the error path
					// below sets qready_stmt to null and resets the connection.
					if (qready_stmt == null)
				  {
	        	qready_stmt = (OracleCallableStatement) m_conn.prepareCall(sql);
	        	m_qnames_desc = ArrayDescriptor.createDescriptor(
	        			"SMP_EMD_STRING_ARRAY", m_conn);
	        	qready_stmt.registerOutParameter(3, Types.VARCHAR);
				  }
        	ARRAY qnames = getQueueNamesForDQ();
					//If every handled queue is in the listen list then time
					//out for a longer duration. Otherwise use the short burst
					//timeout so that queues can be added back to the list soon.
        	if (qnames.length() == m_dts.size() + 1)
        		qtimeout = m_qtimeout;
        	else
        		qtimeout = m_burst_qtimeout;
        	qready_stmt.setARRAY(1, qnames);
        	qready_stmt.setInt(2, qtimeout);
        	qready_stmt.execute();
					// Windows open on the first QUEUE_READY return after they were cleared, so a
					// window only counts time after the manager is ready to dequeue.
					ct = System.currentTimeMillis();	
					//Start the time window for each type that has
					//no window running yet
					if (m_email_limit_start_time == 0)
						m_email_limit_start_time = ct;
					if (m_oscmd_limit_start_time == 0)
						m_oscmd_limit_start_time = ct;
					if (m_plsql_limit_start_time == 0)
						m_plsql_limit_start_time = ct;
					if (m_java_limit_start_time == 0)
						m_java_limit_start_time = ct;
					if (m_snmp_limit_start_time == 0)
						m_snmp_limit_start_time = ct;
					String qname = qready_stmt.getString(3);
					//check if its the admin queue..
					if (qname.compareTo(m_admin_qname) == 0)
					{
						handleAdminNotification(m_conn);
					}
					else if(m_rcaMgr.isRCAQueue(qname))
					{
						m_rcaMgr.dispatchTask(qname);
					}
					else
						dispatchNotification(qname);
			}
			catch (SQLException e)
			{
				//Resynch the listen list with the repository
				//when we get kicked out of a listen by it
				if (e.getErrorCode() == DUPLICATE_AGENT)
					resyncListenList();
				// ORA-04061/04068 mean package state was discarded, which the manager cannot
				// recover from in place, so the OMS is restarted.
				if ((e.getErrorCode() == 4061) || (e.getErrorCode() == 4068))
				{
					s_log.error("Bouncing OMS on getting ORA-04061 / ORA-04068 error");
					HealthMonitor.restart("OMS Notification Manager",
							"Existing state of packages has been discarded / invalidated. "
							+"Bouncing OMS");
				}
				else
				if (e.getErrorCode() == LISTEN_TIMEOUT)
				{
					if (s_log.isDebugEnabled())
						s_log.debug("queue_ready returned with to=" + qtimeout);
				}
				else
				{
					// Any other error discards the statement and sleeps 5 s before reconnecting.
					// An error code is logged and written to the repository when first seen, then
					// again only every 100 consecutive repeats.
					int sqlcode = e.getErrorCode();
					String sqlerrm = e.getMessage();
					boolean bLogToRepos = false;
					JDBCUtil.close(qready_stmt);
					qready_stmt = null;
					//We don't want to get in an infinite
					//loop on a bad database connection
					//so sleep before trying to get it again.
					try
					{
						Thread.sleep(5000);
					}
					catch (InterruptedException inte){}

					if ((m_last_error_code == 0) || (m_last_error_code != sqlcode))
					{
						s_log.error("Error checking queue: " + sqlerrm);
						m_last_error_code = sqlcode;
						m_error_count = 1;
						bLogToRepos = true;
					}
					else 
					{
						if (m_last_error_code ==sqlcode)
						{
							m_error_count++;
							if (m_error_count == 100)
							{
								s_log.error("Error checking queue (repeat): "+sqlerrm);
								bLogToRepos = true;
								m_error_count = 0;
							}
						}
					}
					resetConnection();
					//Log to repository on a new error or when a repeat
					//error hits the threshold
					if(bLogToRepos)
						logError(m_conn, sqlcode, "Error checking queue " + sqlerrm);
				}
			}
			catch(OutOfMemoryError oom)
			{
			   HealthMonitor.restartOnOutOfMemory("NotificationMgr");
			}
			catch (Throwable e)
			{
			  s_log.error(e, e);
			  JDBCUtil.forceTransactionRollback(m_conn);
			  try
			  {
			  	Thread.sleep(5000);
			  }
			  catch (InterruptedException inte){}
			}
	    }
		if (s_log.isInfoEnabled()) s_log.info("Exiting");
		if (qready_stmt != null)
			JDBCUtil.close(qready_stmt);
		//Close the connection
		closeConnection();
		if (m_dts != null)
		{
			Collection c = m_dts.values();
			Iterator i = c.iterator();
			while (i.hasNext())
			{
				Delivery dt = (Delivery) i.next();
				dt.exit();
			}
		}
	}


	public void init( ServletContext ctxt )
	{
		m_ctxt = ctxt;
		ConfigManager cmgr = ConfigManager.getInstance(ctxt);
		m_qtimeout = cmgr.getIntProperty(QTIMEOUT_PROP, DEFAULT_QTIMEOUT);
		m_burst_qtimeout = cmgr.getIntProperty(BURST_QTIMEOUT_PROP, 
				DEFAULT_BURST_QTIMEOUT);
		m_emails_per_conn = cmgr.getIntProperty(EMAILS_PER_CONN_PROP, 
				DEFAULT_EMAILS_PER_CONN);
		m_emails_per_minute = cmgr.getIntProperty(EMAILS_PER_MINUTE_PROP, 
				DEFAULT_EMAILS_PER_MINUTE);
		m_oscmds_per_minute = cmgr.getIntProperty(OSCMDS_PER_MINUTE_PROP, 
				DEFAULT_OSCMDS_PER_MINUTE);
		m_oscmd_timeout = cmgr.getIntProperty(OSCMD_TIMEOUT_PROP, 
				DEFAULT_OSCMD_TIMEOUT);
		m_plsql_per_minute = cmgr.getIntProperty(PLSQL_PER_MINUTE_PROP, 
				DEFAULT_PLSQL_PER_MINUTE);
		m_java_per_minute = cmgr.getIntProperty(JAVA_PER_MINUTE_PROP, 
				DEFAULT_JAVA_PER_MINUTE);
		m_traps_per_minute = cmgr.getIntProperty(TRAPS_PER_MINUTE_PROP, 
				DEFAULT_TRAPS_PER_MINUTE);
		
		// Embedded DB console mode defaults to 2..8 delivery threads instead of 6..24. Explicit
		// properties override either default.
		if (EMServletUtil.isEmbeddedDBConsoleMode(ctxt))
		{
			m_min_threads = cmgr.getIntProperty(MIN_THREADS_PROP, 
					DEFAULT_MIN_THREADS_DBCONSOLE);
			m_max_threads = cmgr.getIntProperty(MAX_THREADS_PROP, 
					DEFAULT_MAX_THREADS_DBCONSOLE);
		}
		else
		{
			m_min_threads = cmgr.getIntProperty(MIN_THREADS_PROP, 
					DEFAULT_MIN_THREADS);
			m_max_threads = cmgr.getIntProperty(MAX_THREADS_PROP, 
					DEFAULT_MAX_THREADS);
		}
		
		m_dequeue_batch_size = cmgr.getIntProperty(DEQUEUE_BATCH_SIZE_PROP,
				DEFAULT_DEQUEUE_BATCH_SIZE);
		
		m_short_format_len = cmgr.getIntProperty(SHORT_FORMAT_LEN_PROP,
				DEFAULT_SHORT_FORMAT_LEN);
		m_str_short_format = cmgr.getProperty(SHORT_FORMAT_PROP, 
				DEFAULT_SHORT_FORMAT);
		
		m_smtp_debug = cmgr.getProperty(DEBUG_SMTP_PROP, "false");
		if(s_log.isInfoEnabled())
			s_log.info("Short format maximum length is "+m_short_format_len);
		// Any value other than "body" or "subject" (ignoring case) selects both.
		if (m_str_short_format.compareToIgnoreCase(SHORT_FORMAT_BODY_STR) == 0)
		{
			m_short_format = SHORT_FORMAT_BODY;
			if(s_log.isInfoEnabled())
				s_log.info("Short format is set to body");
		}
		else if (m_str_short_format.compareToIgnoreCase(SHORT_FORMAT_SUBJECT_STR)
				== 0)
		{
			m_short_format = SHORT_FORMAT_SUBJECT;
			if(s_log.isInfoEnabled())
				s_log.info("Short format is set to subject");
		}
		else
		{
			m_short_format = SHORT_FORMAT_BOTH;
			if(s_log.isInfoEnabled())
				s_log.info("Short format is set to both subject and body");
		}
	
		m_connSrc = (ConnectionService)
					ServiceUtil.getService( ctxt, ConnectionService.class.getName() );
		setDaemon( true );
		m_rcaMgr = new RcaMgr(m_ctxt, this);
	}
	
	public RcaMgr getRcaMgr()
	{
		return m_rcaMgr;
	}

	public void destroy()
	{
		// Set before unregistering so the loop stops and errors from the dequeue interrupted by
		// shutdown are not logged.
		m_bExit = true;
		unregisterOMS();
		Collection javaDevices = m_javaDeviceClasses.values();
		Iterator it = javaDevices.iterator();
		while (it.hasNext()) {
			((NotificationListener) it.next()).destroy();
		}
	}
	
	public static NotificationListener getJavaDeviceClass(String className) {
		NotificationListener listener;
		synchronized (m_javaDeviceClasses) {
			listener = (NotificationListener)m_javaDeviceClasses.get(className);
		}
		return listener;		
	}
	
	/**
	 * The first listener registered for a class name is kept; later registrations are ignored.
	 */
	public static void setJavaDeviceClass(String className, NotificationListener cl) {
		synchronized (m_javaDeviceClasses) {
			if (m_javaDeviceClasses.get(className) == null) {
				m_javaDeviceClasses.put(className, cl);
			}
		}
	}

	/**
	 * The repository value is capped at 16384 lines. A null value becomes 1. If the query fails or
	 * finds no row, 16384 is used. If several rows match, the last one wins.
	 */
	private void loadJobStepMaxLines() {
		final int hardLimit = 16384;
		int softLimit = hardLimit;
		PreparedStatement stmt = null;
		ResultSet  rs   = null;
		try {
			String sql = "select PARAMETER_VALUE from MGMT_PARAMETERS where PARAMETER_NAME='EM_JOB_OUTPUT_MAX_LINES'";
			if(s_log.isDebugEnabled()) {
				s_log.debug("SQL QUERY to get max step log size: "+ sql);
			}
			stmt = m_conn.prepareStatement(sql);
			rs   = stmt.executeQuery();
			while(rs.next()) {
				softLimit = rs.getInt("PARAMETER_VALUE");
				if(rs.wasNull()) 
					softLimit = 1;
			}
		} catch (SQLException sqe) {
			s_log.error("Error in fetching step output max lines", sqe);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		m_max_job_output_lines = (softLimit > hardLimit) ? hardLimit : softLimit ; 
	}
	
	public static int getMaxJobOutputLines() {
		return m_max_job_output_lines;
	}
}
