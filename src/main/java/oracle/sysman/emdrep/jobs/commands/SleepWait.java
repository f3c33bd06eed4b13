package oracle.sysman.emdrep.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;

import org.apache.log4j.Category;

/**
 * Runs a sleep for the number of seconds given in the numSeconds parameter and reports {5, 0} when
 * the sleep finishes.
 */
public class SleepWait implements CommandExecutor,LongRunningCommand
{
	// Logging Category
	   private static final Category s_log = Category.getInstance("em.jobs");

	public static final String NUMSECONDS_PARAM = "numSeconds";

	// Parameters used for running the command
	private Long m_numSecs = new Long(0); // Default set to 0 seconds


	/**
		validateRuntimeParameters
				
		@param manager - Command Manager object
		@param commandParameters - Hashmap of parameters passed by caller
		@param output - Embedded String
	 */
	private int validateRuntimeParameters(CommandManager manager,
		HashMap commandParameters, String[] output)
	{
		String numT = CommandHelper.getStringParam(commandParameters,
			NUMSECONDS_PARAM, output);
		if( numT == null )
			return 1;
		try
		{
			// The null branch cannot be taken because of the check above. A value that is not a
			// whole number, such as "1.5", makes the Long constructor throw, and the method then
			// returns 1.
			m_numSecs = numT == null ? new Long(0) : new Long(numT);
		}
		catch( NumberFormatException ne )
		{
			return 1;
		}
		return 0;
	}	

	/**
	execute the command
			
	@param commandName			Name of the command we are executing
	@param commandParameters 	Hashmap of parameters passed by caller
	@param manager 				Command Manager object
	 */
	public int[] executeCommand(String commandName,	HashMap commandParameters, CommandManager manager)
	{
		String output[] = new String[1];
		int exitCode = 0;
		output[0] = "";
		
		// check parameters
		int errCode = validateRuntimeParameters(manager, commandParameters,
			output);
		// A missing or unparseable numSeconds aborts with {3, errCode}, and whatever message the
		// parameter helper left in output[0] is written first.
		if( errCode > 0 )
		{
			try
			{
				manager.writeOutput(output[0]);
			} catch (SQLException e) {}
			if( s_log.isInfoEnabled() )
				s_log.info("sleepWait: Aborting, insufficient/invalid params");
			return new int[] {3, errCode};
		}
		if( s_log.isInfoEnabled() )
			s_log.info("sleepWait: validated parameters");
		
		try
		{
			if( s_log.isInfoEnabled() )
				s_log.info("sleepWait: Sleep for "+m_numSecs);
			// The seconds are converted to milliseconds, so "30" sleeps for 30000 ms. A negative
			// value makes Thread.sleep throw IllegalArgumentException, which is not caught here.
			Thread.sleep(m_numSecs.longValue()*1000);
			// exitCode is never changed from 0, so this always returns {5, 0}.
			return new int[] {exitCode == 0 ? 5
					: 4, exitCode};
		}
		catch(InterruptedException e)
		{
			if( s_log.isInfoEnabled() )
				s_log.info("sleepWait: Sleep Interrupted",e);
			CommandHelper.writeOutput(manager, e.toString());
			// An interrupted sleep is reported with status 3 and exit code 0, after the exception
			// text has been written to the job output.
			return new int[] { 3, exitCode };
		}
	}

}
