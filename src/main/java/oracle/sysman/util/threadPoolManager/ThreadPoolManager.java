package oracle.sysman.util.threadPoolManager;

import java.util.LinkedList;
import java.util.Timer;

import org.apache.log4j.Category;

/**
 * A pool of Workers. Workers are created as needed up to the maximum count;
 * a worker handed out by getWorker or getAvailableWorker goes back to the
 * pool through returnWorker (which Worker.done calls when the worker has no
 * client). The resource conservation policy (a percentage) says how many of
 * the idle workers above the minimum count are stopped each time the
 * policy is enforced.
 */
public class ThreadPoolManager
{
  private static final Category m_log = Category.getInstance(ThreadPoolManager.class);

  /** How often the policy is enforced when the constructor is given one. */
  private static final long DEFAULT_ENFORCEMENT_FREQUENCY = 60 * 1000L;

  private int        minCount;
  private int        maxCount;
  private int        policy = 0;
  private int        totalCount = 0;
  private int        nextId = 0;
  private LinkedList idleWorkers = new LinkedList();
  private Timer      policyTimer = null;

  /**
   * @param min the number of workers created now and kept when trimming
   * @param max the most workers that may exist at one time
   */
  public ThreadPoolManager(int min, int max)
  {
    minCount = min;
    maxCount = max;
    for (int i = 0; i < min; i++)
    {
      idleWorkers.addLast(newWorker());
    }
  }

  /**
   * @param policy the resource conservation policy, a percentage of the
   *               surplus idle workers stopped at each enforcement
   */
  public ThreadPoolManager(int min, int max, int policy)
  {
    this(min, max);
    setResourceConservationPolicy(policy);
    if (policy > 0)
    {
      setPolicyEnforcementFrequency(DEFAULT_ENFORCEMENT_FREQUENCY);
    }
  }

  private Worker newWorker()
  {
    totalCount++;
    return new Worker(nextId++, this);
  }

  /**
   * Returns an idle worker, creating one if the pool is below its maximum,
   * or else waits until a worker is returned.
   *
   * @exception NoAvailabilityException if interrupted while waiting
   */
  public synchronized Worker getWorker() throws NoAvailabilityException
  {
    while (idleWorkers.isEmpty() && totalCount >= maxCount)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        throw new NoAvailabilityException("Interrupted while waiting for a worker");
      }
    }
    return takeWorker();
  }

  /**
   * Returns an idle worker, creating one if the pool is below its maximum,
   * without waiting.
   *
   * @exception NoAvailabilityException if every allowed worker is busy
   */
  public synchronized Worker getAvailableWorker() throws NoAvailabilityException
  {
    if (idleWorkers.isEmpty() && totalCount >= maxCount)
    {
      throw new NoAvailabilityException("All " + maxCount + " workers are busy");
    }
    return takeWorker();
  }

  private Worker takeWorker()
  {
    if (!idleWorkers.isEmpty())
    {
      return (Worker)idleWorkers.removeFirst();
    }
    return newWorker();
  }

  /**
   * Puts the worker back into the pool. A worker whose thread has died, or
   * one beyond a lowered maximum, is dropped instead.
   */
  public synchronized void returnWorker(Worker worker)
  {
    if (worker == null || idleWorkers.contains(worker))
    {
      return;
    }
    if (!worker.isWorkerThreadAlive() || totalCount > maxCount)
    {
      totalCount--;
      worker.destroy();
    }
    else
    {
      idleWorkers.addLast(worker);
    }
    notifyAll();
  }

  public synchronized int getAvailableWorkerCount()
  {
    return idleWorkers.size();
  }

  public synchronized int getTotalWorkerCount()
  {
    return totalCount;
  }

  public synchronized int getMaxCount()
  {
    return maxCount;
  }

  public synchronized void setMaxCount(int max)
  {
    maxCount = max;
    while (totalCount > maxCount && !idleWorkers.isEmpty())
    {
      ((Worker)idleWorkers.removeFirst()).destroy();
      totalCount--;
    }
    notifyAll();
  }

  /**
   * @param percent the share (0 to 100) of the idle workers above the
   *                minimum count that each enforcement stops
   */
  public synchronized void setResourceConservationPolicy(int percent)
  {
    policy = Math.max(0, Math.min(100, percent));
  }

  /**
   * Enforces the policy every given number of milliseconds from now on.
   */
  public synchronized void setPolicyEnforcementFrequency(long millis)
  {
    if (policyTimer != null)
    {
      policyTimer.cancel();
    }
    policyTimer = new Timer(true);
    policyTimer.schedule(new PolicyTask(this), millis, millis);
  }

  /**
   * Stops the policy's share of the idle workers above the minimum count.
   */
  public synchronized void enforceResourcePolicy()
  {
    int surplus = Math.min(idleWorkers.size(), totalCount - minCount);
    int trim = (surplus * policy + 99) / 100;
    for (int i = 0; i < trim; i++)
    {
      ((Worker)idleWorkers.removeFirst()).destroy();
      totalCount--;
    }
    if (trim > 0 && m_log.isDebugEnabled())
    {
      m_log.debug("Stopped " + trim + " idle workers; " + totalCount + " remain");
    }
  }
}
