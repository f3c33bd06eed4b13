/*
 * Wraps a Runnable for the housekeeping Timer. While the task runs, the timer thread is renamed to
 * the task id. An Exception from the Runnable is logged rather than propagated.
 */
package oracle.sysman.emSDK.svc.houseKeeping;

import java.util.TimerTask;

import org.apache.log4j.Category;

class HouseKeepingTask extends TimerTask
{
  private static final Category m_log = Category.getInstance(HouseKeepingService.class);

  private Runnable m_task = null;
  private String m_taskId = null;

  private static final String HK_THREAD_NAME = "HouseKeeping";

  public HouseKeepingTask(String taskId, Runnable task)
  {
    m_task = task;
    m_taskId = taskId;
  }

  public void run()
  {
    if (m_log.isDebugEnabled())
      m_log.debug("Running task: " + m_taskId);

    // update thread name
    Thread.currentThread().setName(m_taskId);

    // An exception escaping a TimerTask kills the Timer thread and cancels every other scheduled
    // task, so it is caught here.
    try
    {
      m_task.run();
    }
    catch (Exception ex)
    {
      m_log.error("Exception caught while running task: " + m_taskId, ex);
    }

    // restore thread name
    Thread.currentThread().setName(HK_THREAD_NAME);

    if (m_log.isDebugEnabled())
      m_log.debug("Done running task: " + m_taskId);
  }
}
