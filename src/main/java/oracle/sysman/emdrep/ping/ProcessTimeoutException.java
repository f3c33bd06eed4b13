package oracle.sysman.emdrep.ping;

/**
 * The process run by ProcessExecutor took longer than its timeout and was destroyed.
 */
public class ProcessTimeoutException extends Exception
{
  public ProcessTimeoutException()
  {
    super();
  }
}
