package oracle.sysman.emdrep.jobs.commands.examples;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

/**
 * An example that demonstrates the use of the
 * {@link oracle.sysman.emdrep.jobs.CommandManager#handleRemoteOperationErrors 
 * handleRemoteOperationErrors} method for remote operation errors.
 * It simulates a timeout condition so that the remote operation error
 * handling can be demonstrated in another job step.  This step will always
 * fail after a delay of 15 seconds.  A job with two of these steps
 * might look like:
 * <pre>
 * &lt;JOBS&gt;
 *   &lt;JOB_TYPE NAME="retryTest" RUNAS="oracle" TARGET_TYPES="oracle.newTargetType"&gt;
 *     &lt;CMD NAME="timeout" CLASS="oracle.sysman.emdrep.jobs.commands.examples.CommError"&gt;
 *       &lt;PARAM NAME="retries"&gt;2&lt;/PARAM&gt;
 *       &lt;PARAM NAME="retryInterval"&gt;1&lt;/PARAM&gt;
 *     &lt;/CMD&gt;
 *     &lt;CMD NAME="badinput" CLASS="oracle.sysman.emdrep.jobs.commands.examples.CommError"&gt;
 *       &lt;PARAM NAME="retryCommand"&gt;badinput&lt;/PARAM&gt;
 *     &lt;/CMD&gt;
 *   &lt;/JOB_TYPE&gt;
 *  &lt;/JOBS&gt;
 * </pre>
 */
public class CommError
  implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs");

  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    try
    {
      s_log.debug("Sleeping (acting like doing something)");
      Thread.sleep(15 * 1000);
    }
    catch (InterruptedException e) 
    { }

    // now pretend we got an error from the remote job
    return ((oracle.sysman.emdrep.jobs.CommandManager) manager).
      handleRemoteOperationErrors("Premature EOF encountered");
  }
}
