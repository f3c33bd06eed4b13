package oracle.sysman.util.healthMonitor;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.dtd.ScheduleComputer;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.ping.ProcessExecutor;

import org.apache.log4j.Category;

/*
 * The HealthMonitor class is used as a utility for tracking quality of service of period
 * tasks like thread pings, agent pings etc. Tasks can be registered with a duration. If a
 * task fails to be pinged beyond its due time, then the task is deemed to be errant and the
 * errant task callback is queried to know if a restart of the app should be initiated or
 * if the app can take its own corrective action outside of a restart.
 * 
 * The health monitor accepts two types of tasks : Iterative and One time. Once a duration
 * is setup for the task, it is expected to ping the health monitor with the specified
 * duration. An iterative task can continue to ping over and over again by resetting its
 * due time after each ping. A one time task is expected to ping its completion up once 
 * and stop pinging further.
 *
 * Users of this class (e.g. thread and agent pinger)  are supposed to register their tasks,
 * periodically ping the health monitor before the expiry of the registered duration, and additionally 
 * provide a callback which can be invoked by the health monitor when a task is past due, to confirm
 * if a restart should be done.
 *
 */

public class HealthMonitor implements Runnable
{

	////////////////////////////////////////////////////////////////////////////////////////////
	/* Static declarations regarding database errors
	/* TODO: Move these elsewhere....*/ 
	////////////////////////////////////////////////////////////////////////////////////////////
	
	/* ORA-04061 and ORA-04068 are related to PLSQL packages used in OMS. User DB sessions gets these errors */
	/* If state of packages has been discarded/invalidated. In such scenario issue a restart of OMS. The errors */
	/* need not be deemed as EMDRepDown conditions as there is a reconnect strategy in the reposPinger, so it keeps */
	/* pinging. Essentially going by the health of repos/MT it means that the conditions are fine. But this is not the case. */
	public static final int ORA_INVALID_PKG_STATE_ERR = 4061 ;
	/* Alternate error code for ORA_INVALID_PKG_STATE_ERR */
	public static final int ORA_DISCARDED_PKG_STATE_ERR = 4068 ;
	public static final String INVALID_PKG_STATE_ERR_MSG = "Existing state of packages has been discarded / invalidated. Bouncing OMS" ;
	
	/**
	 * Log category shared with other code that logs under "emd.main".
	 */
	private static final Category  m_log = Category.getInstance("emd.main");	
	
	private SortedVector m_taskQueue = null;
	private Thread m_checkerThread = null;
	private boolean m_started = false;
	private boolean m_stopped = false;
	/**
	 * Static because the static exit path reads it; null until start(ServletContext) runs.
	 */
	private static ServletContext m_context = null;
	private static HealthMonitor s_instance = null;
	public static final int RESTART_CODE = 3;
	public static final int INITIALIZATION_FAILURE = 55;
	public static final int OUT_OF_MEMORY_CODE = 56;

	/* Constants related to OMS diagnostics commands */
	private static final String OMS_DIAG_MODULES = "em.oms.dumpModules";
	private static final String OMS_DIAG_MODULE_OMSTHREAD = "omsThread";

	/**
	 * Lazily creates the single instance. Synchronized so that two first callers cannot build two
	 * checker threads.
	 */
	private synchronized static HealthMonitor getInstance()
	{
		if( s_instance == null)
			s_instance = new HealthMonitor();

		return s_instance;
	}

	/* Method used to register a task with the health monitor
	 * duration specifies the duration in seconds for which the task expects to get pinged from now on
	 * iterTask specifies if the task is going to get repetitively pinged 
	 * onViolCb specifies callback which should be invoked if the task is let to go past its due time */
	public static TaskRegistration registerTask(int duration, boolean iterTask,TaskCallback onViolCb)
	{
		return getInstance().registerTask_(duration,iterTask,onViolCb);
	}

	/* Method used to deregister a task with the health monitor */
	public static void deregisterTask(TaskRegistration regn)
	{
		getInstance().deregisterTask_(regn);
	}

	/* Method used by user of the health monitor to ping the completion of the task
	 * or notify the health monitor that the task is alive again */
	public static void taskPing(TaskRegistration regn)
	{
		getInstance().taskPing_(regn);
	}

	/* Method to start the healthmonitor */
	public static void start(ServletContext context)
	{
		// Set before starting so that the diagnostic commands run at exit can read configuration
		// from this context.
		m_context = context;
		start();
	}

	/* Method to start the healthmonitor */
	public static void start()
	{
		getInstance().start_();
	}

	/* Method to stop healthmonitor */
	public static void stop()
	{
		getInstance().stop_();
	}

	/**
	 * Orders registrations by absolute due time in milliseconds, earliest first. Compares
	 * explicitly because subtracting the longs and casting to int could overflow.
	 */
	class RegnDueTimeComparator implements Comparator
	{
		public int compare(Object object1,Object object2)
		{
			long dt1 = ((TaskRegistration)object1).getDueTime();
			long dt2 = ((TaskRegistration)object2).getDueTime();
			if(dt1 > dt2) return 1;
			else if(dt1 == dt2) return 0;
			else return -1;
		}
	}

	private HealthMonitor()
	{
		/* Create the checker thread */
		m_checkerThread = new Thread(this);
		// Daemon, so this thread alone never keeps the JVM alive.
		m_checkerThread.setDaemon(true);
		m_checkerThread.setName("HealthMonitor");

		/* Create the task queue sorted by due time */
		m_taskQueue = new SortedVector(new RegnDueTimeComparator());
	}

	/**
	 * Called only through the synchronized getInstance path, but m_started is not synchronized
	 * itself. A second call after the first is a no-op because a Thread cannot be started twice.
	 */
	private void start_()
	{
		if(!m_started)
		{
			/* startup thread */
			m_checkerThread.start();

			m_started = true;
			if (m_log.isInfoEnabled()) m_log.info("Health monitor started");
		}
	}

	private void stop_()
	{
		// Only sets the flag. The checker sees it after its current wait ends, so with an empty
		// queue that can take a very long time.
		m_stopped = true;
		if (m_log.isInfoEnabled()) m_log.info("Health monitor stopped");
	}

	/* Task checker thread */
	public synchronized void run()
	{
		// The first pass does not wait, so tasks already queued are checked at once.
		boolean waitForTimer = false;
		long sleepTime = Long.MAX_VALUE;
		TaskRegistration regn = null;

		while(!m_stopped)
		{
			/* Wait on the queue for the first entry timeout or a queue insertion notification */
			if(waitForTimer)
			{
				try {
					if (m_log.isInfoEnabled())
						m_log.info("HealthMonitor : sleeping for "+sleepTime+" msecs");

					// Woken early by notifyAll on a register or ping, so the head of the queue is
					// checked again. With Long.MAX_VALUE it waits until notified.
					wait(sleepTime);
				}
				catch(InterruptedException ie) { break; }
			}

			/* Stop requested */
			if(m_stopped) break;

			/* Bail if the task queue is empty */
			if(m_taskQueue.isEmpty())
			{
				sleepTime = Long.MAX_VALUE;
				waitForTimer = true;
				continue;
			}	

			/* Fetch current time */
			long curTime = ScheduleComputer.getCurTime();

			/* Peek at the first registration */
			regn = (TaskRegistration)m_taskQueue.firstElement();

			/* See if the task has not yet timed out and we have to wait on it */
			long timeToGo = regn.getDueTime() - curTime;
			// The head has the earliest due time, so if it is not yet due, no task is.
			if(timeToGo > 0)
			{
				sleepTime = timeToGo;
				waitForTimer = true;
				continue;
			}

			/* Apparently this task is errant. Let the owner know about it */
			m_log.error("HealthMonitor : Found errant task : "+regn);
			// The callback return value decides what happens next. Negative drops the task. Zero
			// restarts its full duration. A positive n makes it due n seconds from now, e.g. 30
			// gives curTime + 30000 ms.
			int retVal = regn.getViolCb().pingPastDue();
			// The callback runs while the monitor is held, so a slow callback blocks every ping
			// and registration.
			if(retVal < 0)
				m_taskQueue.removeElement(regn);
			else
			{
				/* Reinsert the registration after deferring the due time */
				m_taskQueue.removeElement(regn);
				if(retVal == 0)
					regn.setDueTime();
				else
					regn.advanceDueTime(retVal);
				m_taskQueue.insertElement(regn);
			}
		}

	}

	private synchronized TaskRegistration registerTask_(int duration, boolean iterTask,TaskCallback onViolCb)
	{
		TaskRegistration regn = new TaskRegistration(duration,iterTask,onViolCb);
		m_taskQueue.insertElement(regn);
		// Wakes the checker so a task due sooner than the current sleep is noticed.
		notifyAll();

		if (m_log.isInfoEnabled())
			m_log.info("HealthMonitor : Registered task : "+regn);

		return regn;
	}

	/**
	 * No notify is needed: removing a task can only make the checker wake early, and it then
	 * rechecks the queue.
	 */
	private synchronized void deregisterTask_(TaskRegistration regn)
	{
		m_taskQueue.removeElement(regn);
		if (m_log.isInfoEnabled())
			m_log.info("HealthMonitor : Deregistered task : "+regn);
		return;
	}

	private synchronized void taskPing_(TaskRegistration regn)
	{
		if (m_log.isInfoEnabled())
			m_log.info("HealthMonitor : Ping task : "+regn);

		/* Remove the registration from queue */
		m_taskQueue.removeElement(regn);

		if(regn.isIterTask())
		{
			/* Reset timeout and reinsert it */
			regn.setDueTime();
			m_taskQueue.insertElement(regn);
			notifyAll();

			if (m_log.isInfoEnabled())
				m_log.info("HealthMonitor : Reinserted task : "+regn);
		}
	}

	
	/* Exit from the application with a default return code of RESTART_CODE */
	public synchronized static void restart(String module, String errMsg)
	{
		restart(module, errMsg, RESTART_CODE);
	}

	/* Exit from the application with a provided code */
	public synchronized static void restart(String module, String errMsg, int exitCode)
	{
		String now = NLSUtil.getFormattedDate(Locale.getDefault(), new Date()); 
		
		String message = "HealthMonitor " + now + " " + module + " error: " + errMsg + "\n";

		m_log.error(message);
		// The message goes to both the log and emctl.msg before the process exits.
		writeMsg(message);
		_exit(exitCode);
	}

	
	/* Method dedicated to handling out of memory conditions */
	public synchronized static void restartOnOutOfMemory(String module)
	{
		// Does little work before the exit, with a finally so that _exit still runs if restart
		// throws, e.g. another OutOfMemoryError.
		String errMsg = "Exiting app due to out of memory condition ";

		try
		{		
			m_log.error(errMsg);
			restart(module, errMsg, OUT_OF_MEMORY_CODE);
		}
		catch(Throwable e)
		{
			// Do not log or print as it has already been done by restart()
		}
		finally 	
		{
			_exit(OUT_OF_MEMORY_CODE);
		}	
	}

	/**
	* Exits the JVM process.
	* The method also executes OMS diagnostics commands, if any, before the JVM exit.
	* @param exitCode - An integer representing the JVM exit code.
	*/
	private static void _exit(int exitCode)
	{	
		// Disable System.exit() when profiling is enabled, to detect non terminating loops in tests.
		// A system exit in this case, will prevent from getting the profiling results/output.
		if (Boolean.getBoolean("oracle.sysman.profiling"))
		{
			// With this property set, the method returns and the caller keeps running instead of
			// exiting.
			return;
		}	

		// Check and execute OMS diagnostic commands, if any.
		// The Diagnostic commands get executed in sequential order as specified in the list.

		executeDiagnosticCommands();

		// System.exit() is the last action for the JVM process to exit.

		if (m_log.isDebugEnabled())
		{
			// Log the calling stacktrace.

			Exception ex = new Exception("Restart OMS, exit code = "+ exitCode);
			// The exception is built only to record the caller's stack trace in the debug log.
			m_log.debug(ex, ex);
		}

		System.exit(exitCode);
	} // End of _exit()

	
	/**
	* Retrieves the OMS diagnostics commands from the configuration.
	* Executes the diagnostics commands in the sequential order in which they are specified.
	* This method will be invoked before JVM exits.
	* Multiple modules can be specified as part of a comma separated list (see below). 
	* For each module, the entries em.oms.dumpModules.<module>.command and
	* em.oms.dumpModules.<module>.timeout are looked up to get the command to be executed and its timeout.
	* The omsThread module uses emctl; the repos module has no command.

			em.oms.dumpModules=repos,omsThread,<someotherModule>
			em.oms.dumpModules.<someotherModule>.command=<command (abs path and arguments) for the module>
			em.oms.dumpModules.<somemodule>.timeout=xx
			em.oms.dumpModules.defaultTimeout=XX
	*/
	private static void executeDiagnosticCommands()
	{
		final String OMS_DIAG_MODULES_TIMEOUT = "timeout";
		final String OMS_DIAG_MODULES_DEFAULT_TIMEOUT = "em.oms.dumpModules.defaultTimeout";
		// Seconds; used when neither the default nor the per-module timeout is configured.
		final int OMS_DIAG_MODULES_DEFAULT_TIMEOUT_VALUE = 240;

		boolean diagCommSuccess = false;

		try
		{
			// Read the configured diagnostic modules
			
			ConfigManager mgr = ConfigManager.getInstance(m_context);
			
			String diagModules  = mgr.getProperty(OMS_DIAG_MODULES);
			int defaultTimeout = mgr.getIntProperty(OMS_DIAG_MODULES_DEFAULT_TIMEOUT, OMS_DIAG_MODULES_DEFAULT_TIMEOUT_VALUE);

			if (m_log.isDebugEnabled())
			{
				m_log.debug("HealthMonitor :  OMS_DIAG_MODULES ="+ diagModules);
			}

			String module = null;
			String command = null;
			int timeout = 0;

			if(diagModules != null && diagModules.length() > 0)
			{
				StringTokenizer st = new StringTokenizer(diagModules, ",");

				// The commands are executed in the order in which they are specified. 

				while (st.hasMoreTokens())
				{
					module = st.nextToken();
					// StringTokenizer never returns null, and it skips empty entries such as in
					// "a,,b". Tokens are not trimmed, so "a, b" looks up " b".
					if(module == null)
					{
						continue;
					}

					command = getCommandString(module, mgr);
					
					// Skip the module for which the command is either non existent or an empty string	
					if(command == null  || command.length()<=0)
					{
						continue;
					}

					// Like the command property, the timeout property can be set for each module.
					// Passed a default value as well so as to avoid property not found exception.

					timeout = mgr.getIntProperty(("em.oms.dumpModules."+module+"."+OMS_DIAG_MODULES_TIMEOUT),defaultTimeout);
					executeCommand(command, timeout, module);
				} // end of while() loop
			}

			diagCommSuccess = true;
		}
		catch(Throwable t)
		{
			m_log.error("HealthMonitor : Exception in executing executeDiagnosticCommands.", t);
			// Set to false here, so the finally block logs the failure after an exception.
			diagCommSuccess = false;
		}
		finally 
		{
			if(!diagCommSuccess)
			{
				m_log.error("HealthMonitor :  Diagnostic commands execution un-successful");
			}
			else 
			{
				if (m_log.isInfoEnabled())
				{
					m_log.info("HealthMonitor : Diagnostic commands execution successful");
				}
			}
		}
	}


	/**
	* Retrieves the command string for the diagnostic command associated with the module.
	* @param module - Module for whom the diagnostic command needs to be executed
	* @param mgr - Instance of ConfigManager class.
	* The entries look similar to :
			em.oms.dumpModules.<somemodule>.command=<command (abs path and arguments) for the module>
	* @return String : The command string of the diagnostic command for a module.
	*/
	private static String getCommandString(String module, ConfigManager mgr)
	{
		final String OMS_DIAG_MODULE_REPOS = "repos";
		final String OMS_DIAG_MODULES_COMMAND = "command";

		String command = null;

		if(module.equals(OMS_DIAG_MODULE_OMSTHREAD))
		{
			// The omsThread module always runs emctl dump omsthread.

			String emctl_path = getEmctlPath();
			// Built from the ORACLE_HOME system property. If that property is unset, the path
			// starts with "null".
			command = emctl_path + " dump omsthread";
		}
		else if(module.equals(OMS_DIAG_MODULE_REPOS))
		{
			// The repos module has no command, so the caller skips it.
			command = null;
		}
		else
		{
			command = mgr.getProperty(("em.oms.dumpModules."+module+"."+OMS_DIAG_MODULES_COMMAND));
		}

		return command;
	}


	private static String getEmctlPath()
	{
		return (System.getProperty("ORACLE_HOME") + File.separator + "bin"+File.separator+"emctl");
	}

	/**
	* Executes the given diagnostics command using a ProcessExecutor.
	* If there is any exception, the execution of the particular diagnostic command
	* is aborted, and next command in sequence is executed, if any.
	*
	* @param command - The command string of the diagnostic command for a module.
	* @param timeout - The timeout value for the command (in secs).
	* @param module - Module for whom the diagnostic command needs to be executed
	*/
	private static void executeCommand(String command, int timeout, String module)
	{
		ProcessExecutor processExecutor = new ProcessExecutor();
		ProcessExecutor.ProcessExecutionResult result = null;

		boolean cmdSuccess = false;

		// Converts to milliseconds for ProcessExecutor, e.g. 240 s becomes 240000 ms.
		timeout = (timeout * 1000);

		try
		{
			String now = NLSUtil.getFormattedDate(Locale.getDefault(), new Date()); 
			String message = "HealthMonitor : Executing diagnostic command for module "+ module + ". "+ now + "\n";

			if (m_log.isDebugEnabled())
			{
				m_log.debug(message);
			}

			if(module.equals(OMS_DIAG_MODULE_OMSTHREAD))
			{
				// This warrants to have messages printed at higher levels 
				m_log.error(message);
				System.err.println(message);

			}

			/* exec argument is a String array, where args are space separated.
			 * For e.g. command would be like {"/tmp/DumpReposDiagnostics.sh","120"}
			 * The command itself is expected to be an absolute path. */

			String[] cmdArray = getCommandArray(command);

			result = processExecutor.execute(cmdArray, null, timeout);
			// Any output on the error stream counts as failure. No result, or an empty error
			// stream, counts as success.
			if(result == null || result.m_error == null || result.m_error.length <= 0)
			{
				cmdSuccess = true;
			}
			else
			{
				m_log.error("HealthMonitor : Error in executing  diagnostic command for module "+ module + ": "+ new String(result.m_error));			
			}
		}
		catch(Throwable t)
		{	
			m_log.error("HealthMonitor : Exception in executing  diagnostic command for module "+ module + ". ", t);
			cmdSuccess = false;
		}
		finally
		{
			if(!cmdSuccess)
			{
				m_log.error("HealthMonitor : Diagnostic command execution for module "+ module + " un-successful");
			}	
			else 
			{
				if (m_log.isInfoEnabled())
				{
					m_log.info("HealthMonitor : Diagnostic command execution for module "+ module + " successful");
				}
			}
		}
	} // end of executeCommand()


	private static String[] getCommandArray(String command)
	{
		final String COMMAND_ARGS_SEP = " ";

		ArrayList<String> commArray = new ArrayList<String>();

		// Splits on single spaces only, so arguments cannot contain spaces and quotes are not
		// honored.
		StringTokenizer st = new StringTokenizer(command, COMMAND_ARGS_SEP);
		while(st.hasMoreTokens()){
			commArray.add(st.nextToken());
		}

		return commArray.toArray(new String [commArray.size()]);
	}

	// Maintain special file where exit errors are written. 
	static private void writeMsg(String message)
	{
		FileWriter writer = null;
		String errMsgFile = ConfigManager.getSysmanDir() + File.separator + "log" + File.separator + "emctl.msg";

		try 
		{
			// Append mode, so messages from earlier exits are kept.
			writer = new FileWriter(errMsgFile, true);

			writer.write(message);
		}	
		catch (Exception e) 
		{
			m_log.error("Error " + e.getMessage() + "\n    writing: " + message + "\n   to " + errMsgFile);
		}
		finally
		{
			try 
			{
				if( writer != null ) 
					writer.close();
			}
			catch (Exception e) 
			{
				m_log.error("Could not close " + errMsgFile + ". Error=" + e.getMessage(), e);  
			}
		}
	}

} // End of class HealthMonitor
