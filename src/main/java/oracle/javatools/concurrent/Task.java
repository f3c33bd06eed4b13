package oracle.javatools.concurrent;

/**
 * Work the scheduler runs on one of its worker threads.
 */
interface Task {
  /** @return the name shown in the worker thread's name while the task runs */
  public String getName();

  /**
   * Does the work.
   * @param context what the caller hands the task, or null
   */
  public void run(Object context);

  /**
   * Stops the task, or keeps it from starting.
   * @param context what the caller hands the task, or null
   */
  public void cancel(Object context);
}
