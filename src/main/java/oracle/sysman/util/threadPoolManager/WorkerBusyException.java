package oracle.sysman.util.threadPoolManager;

/**
 * Thrown when work is given to a Worker that already has work.
 */
public class WorkerBusyException extends Exception
{
  public WorkerBusyException()
  {
    super();
  }
}
