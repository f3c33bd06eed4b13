package oracle.sysman.emSDK.util.jdk;

/**
 * An operating system command could not be run or failed.
 */
public class TaskExecuteException extends Exception
{
  public TaskExecuteException(String msg)
  {
    super(msg);
  }
}
