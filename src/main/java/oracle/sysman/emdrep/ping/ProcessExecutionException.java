package oracle.sysman.emdrep.ping;

/**
 * The process run by ProcessExecutor could not be run, or its output could not be read.
 */
public class ProcessExecutionException extends Exception
{
  public ProcessExecutionException(String msg)
  {
    super(msg);
  }
}
