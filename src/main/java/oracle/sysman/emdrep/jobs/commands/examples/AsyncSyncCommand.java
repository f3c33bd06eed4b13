package oracle.sysman.emdrep.jobs.commands.examples;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emdrep.jobs.commands.RemoteOp;

import org.apache.log4j.Category;

/**
 * An example of how to use the 'executeSynchronous' parameter in the
 * 'runRemoteOperation' command to execute an asynchronous command in
 * the context of a synchronous command.
 * <p>
 * This example expects two arguments, a &lt;arg&gt; dtd entry with
 * the input to the perl script, and another with the input to another
 * command. It will execute the command first synchronously (provided
 * via the <tt>input1</tt> parameter). The next step will be an
 * asynchronous exec of that script (provided via the <tt>input2</tt>
 * parameter).
 * <p> 
 * An example job might look like
 * <pre>
 * &lt;JOBS&gt;
 *   &lt;JOB_TYPE NAME="asyncSyncTest" RUNAS="oracle" TARGET_TYPES="oracle.newTargetType"&gt;
 *     &lt;CMD NAME="asyncSync" CLASS="oracle.sysman.emdrep.jobs.commands.examples.AsyncSyncCommand"&gt;
 *       &lt;ARG NAME="input1"&gt;running synchronous example&lt;/ARG&gt;
 *       &lt;ARG NAME="input2"&gt;running asynchronous example&lt;/ARG&gt;
 *     &lt;/CMD&gt;
 *   &lt;/JOB_TYPE&gt;
 *  &lt;/JOBS&gt;
 * </pre>
 */
public class AsyncSyncCommand
  extends RemoteOp
{
  private static final Category s_log = Category.getInstance("em.jobs");

  @Override
  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    int[] ret = null;
    s_log.info("asyncSyncCommand: IN executeCommand");

    String[] output = new String[1];

    commandParameters.remove("outputType");
    commandParameters.remove("args");

    String input1 = (String) commandParameters.remove("input1");
    String input2 = (String) commandParameters.remove("input2");

    // run a synchronous command first.
    commandParameters.put("remoteCommand", "%perlbin%/perl");
    commandParameters.put("input", input1);
    commandParameters.put("executeSynchronous", "true");

    int errCode = validateRuntimeParameters(manager, commandParameters, output);
    if (errCode > 0)
    {
      // argument error
      CommandHelper.writeOutput(manager, output[0]);
      s_log.info("asyncSyncCommand: Aborting, insufficient params");
      return (new int[] {3, errCode});
    }
    s_log.info("asyncSyncCommand: validated parameters");

    try
    {
      ret = executeCommand(manager, commandParameters);
    }
    catch (Exception e)
    {
      s_log.error(e, e);
      return (new int[] {3, 1});
    }
    s_log.info("asyncSyncCommand: executed sync op");

    // run an asynchronous command next.
    commandParameters.put("executeSynchronous", "false");
    commandParameters.put("input", input2);

    errCode = validateRuntimeParameters(manager, commandParameters, output);
    if (errCode > 0)
    {
      // argument error
      CommandHelper.writeOutput(manager, output[0]);
      s_log.info("asyncSyncCommand: Aborting, insufficient params2");
      return (new int[] {3, errCode});
    }
    s_log.info("asyncSyncCommand: validated parameters2");

    try
    {
      ret = executeCommand(manager, commandParameters);
    }
    catch (Exception e)
    {
      s_log.error(e, e);
      ret = new int[] {3, 1};
    }
    s_log.info("asyncSyncCommand: executed async op");

    return (ret);
  }
}
