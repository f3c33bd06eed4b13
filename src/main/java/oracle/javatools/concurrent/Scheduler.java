package oracle.javatools.concurrent;

import java.util.ArrayList;

/** 
 * Task scheduler. Runs queued tasks on a bounded pool of low-priority
 * worker threads; idle workers exit after a timeout.
 **/
final class Scheduler
  {    
    /**
     * Reasonable default
     */
    private static final int DEFAULT_MAX_TOTAL_THREADS = 4;  
    
    /**
     *  Use the default singleton instance rather than a fresh instance
     */
    private static final Scheduler _INSTANCE = new Scheduler(DEFAULT_MAX_TOTAL_THREADS, 10000);
    
    /**
     * Enables verbose debug output from the worker threads.
     */
    private static final boolean DEBUG_VERBOSE = false;

    /**
     * Also serves as the monitor guarding every mutable field below and the wait/notify between
     * schedule and the workers.
     */
    private ArrayList _taskList;
    private int _threadCount;
    private ArrayList _threadList;
    private int _threadId;
    private final int _idleTimeout;
    /**
     * Number of workers currently inside wait; schedule notifies one only when this is above zero.
     */
    private int _idleCount;
    private int _maxThreads;
    
    private void initFields()
    {
      _taskList = new ArrayList();
      _threadCount = 0;
      _threadList = new ArrayList();
      _threadId = 1;
      _idleCount = 0;
    }

    /**
     * Default private ctor ensures singleton usage.
     */
    private Scheduler(int maxThreads, int idleTimeout)
    {
      initFields();
      _maxThreads = maxThreads;
      _idleTimeout = idleTimeout;
    }
    

    /**
     * Returns the singleton scheduler instance.
     */
    static Scheduler getInstance()
     { return _INSTANCE; }
     
    /**
     * Queues a task, waking an idle worker or starting a new one
     * while below the thread limit.
     */
    void schedule(Task task)
    {
      // Adding the task and deciding whether to wake or start a worker must be atomic with the
      // worker's empty check, or a task could sit queued with no worker.
      synchronized(_taskList)
      {
        _taskList.add(task);

        // Cull dead threads.
        for (int i = _threadCount - 1; i >= 0; i--)
        {
          Thread t = (Thread) _threadList.get(i);

          if (!t.isAlive())
          {
            _threadList.remove(t);
            _threadCount--;
          }
        }

        // Prefer waking an idle worker; at the limit the task just waits in the list for a busy
        // worker.
        if (_idleCount > 0)
          // Wake an idle thread to take the new work.
          _taskList.notify();
        else if (_threadCount < _maxThreads)
        {
          final Runnable r = new TRunner(_threadId++);
          final Thread t = new Thread(r);

          t.setPriority(Thread.MIN_PRIORITY);
          _threadList.add(t);
          _threadCount++;
          t.start();
        }
      }
    }
    
    /**
     * Remove task from list of pending tasks.
     */
    void cancelTask(Task task)
    {
      synchronized (_taskList)
      {
        // Removing a task that a worker already took has no effect; cancel runs outside the lock
        // either way.
        _taskList.remove(task);
      }
      
      task.cancel(null);
    }


   private class TRunner implements Runnable
    {
      /* == instance data ====================================================================== */

      private final int _threadId;
      
      TRunner(int threadId)
      {
        _threadId = threadId;
      }
      
      private void printVerbose(String message)
      {
        String name = Thread.currentThread().getName();
        
        System.out.print("TRunner(" + name + ") ");
        System.out.println(message);
      }
      
      /**
       * Takes tasks from the queue and runs them; exits once no task
       * arrives within the idle timeout.
       */
      public void run()
      {
        while(true)
        {
          Task task = null;
          synchronized (_taskList)
          {
            // The check is a plain if, not a loop: one wait, then one recheck before giving up.
            if (_taskList.size() == 0)
            {              
              try
               {
                 _idleCount++;
                 // Waits up to _idleTimeout milliseconds (10000 for the singleton); a notify,
                 // timeout or interrupt all lead to the recheck below.
                 _taskList.wait(_idleTimeout);
                 _idleCount--;
               }
               catch (InterruptedException e)
               { _idleCount--; }
              
                 // Still empty after waiting: the worker leaves the pool under the lock, so
                 // schedule never counts it as available.
                 if (_taskList.size() == 0)
                 {
                 _threadCount--;
                 _threadList.remove(Thread.currentThread());
                 break;
               }
            }

            if (DEBUG_VERBOSE)
              printVerbose("Removing task from _taskList with " + _taskList.size() + " items");

            task = (Task) _taskList.remove(0);
          }

          // The task runs outside the lock so other workers and schedule are not blocked by it.
          Thread.currentThread().setName("TaskThread-" + _threadId + ": " + 
                                                         task.getName());                                                      
          task.run(null);
          Thread.currentThread().setName("TaskThread-" + _threadId + ": idle");                                                           
        }

        if (DEBUG_VERBOSE)
          printVerbose("Exiting");
      }
    }

}
