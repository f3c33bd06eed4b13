package oracle.sysman.emSDK.job;

import java.util.HashMap;

/**
 * A job step command the job system runs by class name.
 */
public interface CommandExecutor
{
  /**
   * Runs the command with the step's parameters.
   * @return the step's status codes as the command manager expects them
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager);
}
