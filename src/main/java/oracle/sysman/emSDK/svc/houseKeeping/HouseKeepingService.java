/*
 * Runs Runnables periodically on one daemon Timer, each wrapped in a HouseKeepingTask that logs
 * the run and names the thread after the task id. init must run before either addTask, because
 * both maps and timer start out null. Task ids are unique within one service: adding an id a
 * second time throws.
 */
package oracle.sysman.emSDK.svc.houseKeeping;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;

import org.apache.log4j.Category;

public class HouseKeepingService implements Service
{
  private static final Category m_log = Category.getInstance(HouseKeepingService.class);

  private Timer m_timer = null;
  private HashMap m_tasks = null;

  /**
   * @see oracle.sysman.emSDK.svc.Service
   */
  public void init(ServletContext context) throws Exception
  {
    // The true flag makes the timer thread a daemon, so pending tasks do not keep the JVM running.
    m_timer = new Timer(true);
    m_tasks = new HashMap();
  }

  /**
   * @see oracle.sysman.emSDK.svc.houseKeeping.TaskExistsException
   * @see oracle.sysman.emSDK.svc.houseKeeping.HouseKeepingService
   */
  public synchronized void addTask(String taskId, Date firstExec, long interval, Runnable task)
    throws TaskExistsException
  {
    // Checks for a duplicate id before anything is scheduled, so a rejected task never runs.
    if (m_tasks.get(taskId) != null)
      throw new TaskExistsException("This task id (" + taskId + ") already exists!");

    HouseKeepingTask hkTask = new HouseKeepingTask(taskId, task);
    m_tasks.put(taskId, task);
    // interval is in seconds, so 60 becomes 60000 ms, with fixed-delay repeats after firstExec.
    m_timer.schedule(hkTask, firstExec, interval*1000);
  }

  public synchronized void addTask(String taskId, long delay, long interval, Runnable task)
    throws TaskExistsException
  {
    if (m_tasks.get(taskId) != null)
      throw new TaskExistsException("This task id (" + taskId + ") already exists!");

    HouseKeepingTask hkTask = new HouseKeepingTask(taskId, task);
    m_tasks.put(taskId, task);
    // Both delay and interval are in seconds, so a delay of 5 becomes 5000 ms.
    m_timer.schedule(hkTask, delay*1000, interval*1000);
  }

  public synchronized void destroy()
  {
    m_timer.cancel();
  }
}
