package oracle.sysman.util.threadPoolManager;

import oracle.sysman.util.healthMonitor.HealthMonitor;

import org.apache.log4j.Category;

/** 
 * This class is used for creating an internal worker thread for the oracle.sysman.util.threadPoolManager.Worker
 * 
 */
class WorkerThread extends Thread 
{
    private static final Category m_log = Category.getInstance(WorkerThread.class);
  
  /**
   * Constructs a WorkerThread and gives it a reference to the parent Worker that created it
   * 
   * @param      worker              the reference to the parent Worker object that created this Thread. 
   */
  public WorkerThread(Worker worker) 
  {
     // Daemon, so idle workers do not keep the JVM alive.
     setDaemon(true);
     myWorker        = worker;
     // Saves the original name so each finished task restores it after a task renames the thread
     // via setThreadName.
     systemThreadName   = getName();
  }
  
  /**
   * Normally ran asynchronously
   * Performs the work 
   * @return      void
   */
  public void run()
  {
    boolean exiting = false;
    while(!isInterrupted())
    {
      Throwable error = null;
      boolean normalCompletion = true;

      try
      {
        // This shouldn't return until work becomes available
        // When work becomes available, run() should complete and call done()
        normalCompletion = true;
        error = null;
        Runnable myWork = myWorker.getWork();
        myWork.run();
      }
      catch (InterruptedException e)
      {
        // Interrupted while waiting for work; stop this thread
        exiting = true;
        // The finally block still runs but skips done(), since exiting is set.
        break;
      }
      catch (Throwable e)
      {
        // A problem occurred while performing the work.
          if (e instanceof OutOfMemoryError)
          {
               // An OutOfMemoryError also triggers the health monitor before the thread is shut
               // down.
               HealthMonitor.restartOnOutOfMemory("WorkerThread "+Thread.currentThread().getName());
          }
          error = e;
          normalCompletion = false;
          myWorker.setWorkerThreadDead();
          m_log.error("Exception message: "+e.getMessage(), e);
          // The finally block still runs done() with the error, after which this thread ends; the
          // worker is marked dead and will never run another task.
          return;
      }
      finally
      {
        if(!exiting)
        {
          super.setName(systemThreadName);
          myWorker.done(normalCompletion, error);
        }
      }
    }
  }
  
  Worker    myWorker;
  String    systemThreadName;
  /**
   * This value is not read by the code here.
   */
  int       OUT_OF_MEMORY_CODE = 56;

}
