package oracle.sysman.util.threadPoolManager;

/**
 * A client that a Worker tells when its work is done. The client then
 * decides what becomes of the worker, usually handing it back to its
 * ThreadPoolManager.
 */
public interface WorkCompletionNotifiable
{
  /**
   * The worker's work completed normally.
   */
  public void workCompleted(Worker worker);

  /**
   * The work ended with the given error; the worker's thread has stopped.
   */
  public void workerDied(Worker worker, Runnable work, Throwable error);
}
