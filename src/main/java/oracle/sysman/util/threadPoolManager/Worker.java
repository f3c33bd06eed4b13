package oracle.sysman.util.threadPoolManager;

import java.util.TooManyListenersException;

import org.apache.log4j.Category;

/**
 * Worker interface
 */

public class Worker
{
    private static final Category m_log = Category.getInstance(Worker.class);

  // This is the thread that is used to perform the worker's work
  private  WorkerThread    workerThread;
  
  private  Runnable        work = null;
  private  int             myId;
  private  WorkCompletionNotifiable myClient = null;

  /**
   * Not volatile; it is cleared only from the worker thread after a throwable escapes the work.
   */
  private  boolean         workerThreadAlive;
  
  private ThreadPoolManager myManager;
  
  /**
   * Constructs a Worker
   * @param      id              the ID of this Worker
   * @param      manager        the ThreadPoolManager associated with this Worker
   */
  public Worker(int id, ThreadPoolManager manager)
  {
    // The thread starts inside the constructor, before the constructor returns; it immediately
    // blocks in getWork until setWork is called.
    workerThread  = new WorkerThread(this);
    work          = null;
    myClient      = null;
    myManager     = manager;
    myId          = id;
    workerThreadAlive = true;
    workerThread.start();

  }
  /**
   * Checks worker thread status
   * @return             boolean
   */
  public boolean isWorkerThreadAlive()
  {
    return workerThreadAlive;
  }
  /**
   * Sets the worker thread as dead
   * @return              none
   */
  public void setWorkerThreadDead()
  {
    workerThreadAlive = false;
    return;
    

  }
  /**
   * Sets the work associated with this Worker
   * 
   * @param work           the work that should be attached to this Worker
   * @return               void
   * @exception            WorkerBusyException
   * thrown if this Worker is already busy
   */
  public synchronized void setWork(Runnable work) throws WorkerBusyException
  {
    // the worker should not already have work associated with it
    if( this.work == null)
    {
      // Wakes the worker thread blocked in getWork.
      this.work = work;
      notifyAll();
      return;
    }
    else 
    {
      throw (new WorkerBusyException());
    }
  }

  /** 
   * Returns the work object associated with this Worker, waiting until work is set
   * @return          the work that is attached to this Worker
   * @exception       InterruptedException
   * thrown if the thread is interrupted while waiting for the work object
   * that is associated with this Worker
   */
  public synchronized Runnable getWork() throws InterruptedException
  {
    // Wait until work becomes available
    while (work == null)
    {
      // Loops to guard against spurious wakeups.
      wait(); 
    }
    return (Runnable) work;
  }
  
  /**
   * Associates a client with this worker. If one is already associated with 
   * this worker, then an exception is thrown
   *
   * @param c     the client to be associated with this Worker
   * @return      void
   * @exception   the TooManyListenersException
   * thrown if a client is already associated with this Worker.
   */
  public synchronized void setWorkCompletionNotifiable(WorkCompletionNotifiable c) throws TooManyListenersException 
  {
    if (myClient == null)
      myClient = c;
    else
      throw new java.util.TooManyListenersException();
  }
  
  /**
   * Gets the Worker ID
   * 
   * @return       the Worker ID
   */
  public int getId()
  {
      return myId;
  }
  /**
   * Sets the Worker ID
   *
   * @ param id   the Id to be set to the worker
   * @return      none
   */

  public void setId(int id)
  {
     myId = id;
     return;
  }
  /**
   * Gets the thread name
   *
   * @return   the thread name
   */
  public String getThreadName()
  {
      return workerThread.getName();
  }
  /**
   * Sets a thread name 
   * @param name       the thread name
   * @return           none
   */
  public void setThreadName(String name)
  {
    workerThread.setName(name);
  }
  /**
   * Helps to destroy a thread
   */
  public void destroy()
  {
    // Stops the thread only while it is blocked waiting for work; a running task is not stopped
    // unless it checks interruption itself.
    workerThread.interrupt();
  }
  /**
   * This method is called by the WorkerThread to indicate to the Worker that its work completed.
   *
   * @param normalCompletion
   * the value of normalCompletion is set to true if the work completed in a normal manner 
   * @param error
   * in case the work did not complete in a normal manner, the error value contains information 
   * about why the work did not complete. 
   * @return 
   * void
   */
 
  public synchronized void done(boolean normalCompletion, Throwable error)
  {
    // With no client the worker goes straight back to the manager; with a client, the client
    // decides its fate.
    if (myClient != null)
    {
      if(normalCompletion)
       myClient.workCompleted(this);
      else
       myClient.workerDied(this, work, error);
    }
    else
    {
      myManager.returnWorker(this);
    }
    // Cleared after notification so the next setWork and setWorkCompletionNotifiable calls
    // succeed; work is still set while the callbacks run.
    myClient = null;
    work = null;
  }
}
