/*
 * Holds one monitored task: a sequential id, a timeout in seconds, whether it repeats, the
 * callback to consult when it is overdue, and an absolute due time in milliseconds that
 * HealthMonitor orders its queue by.
 */
package oracle.sysman.util.healthMonitor;

import oracle.sysman.emSDK.emd.dtd.ScheduleComputer;

/* This class implements a task registration used by the health
 * monitor. */

public class TaskRegistration
{

	/**
	 * Ids start at 0 and rise by one for each new registration.
	 */
	private static int s_taskIdCtr = 0;
	private int	      m_taskId = -1;
	private int 	  m_duration = 0;
	private boolean   m_iterTask = false;
	private TaskCallback m_onViolCb = null;
	private long	  m_dueTime = 0; 

	public TaskRegistration(int duration, boolean iterTask, TaskCallback onViolCb)
	{
		m_taskId = getNextTaskId();
		m_duration = duration;
		m_iterTask = iterTask;
		m_onViolCb = onViolCb;

		/* Compute absolute timeout */
		setDueTime();
	}
	
	private static int getNextTaskId()
	{
		return s_taskIdCtr++;
	}
	
	void setDueTime()
	{
		// Seconds are converted to milliseconds, so a duration of 30 gives a due time of now plus
		// 30000.
		m_dueTime = ScheduleComputer.getCurTime() + (m_duration*1000);
	}

	void advanceDueTime(int extension)
	{
		// Counts from now rather than from the old due time, so the extension replaces any time
		// that was left.
		m_dueTime = ScheduleComputer.getCurTime() + (extension*1000);
	}
	
	public long getDueTime()
	{
		return m_dueTime;
	}

	public TaskCallback getViolCb()
	{
		return m_onViolCb;
	}

	public boolean isIterTask()
	{
		return m_iterTask;
	}

	public void ping()
	{
		HealthMonitor.taskPing(this);
	}
	
	public String toString()
	{
		return "TaskRegn:ID"+m_taskId+",Callback:"+m_onViolCb.getClass()+
			",Iterative:"+m_iterTask+",Duration:"+m_duration+",DueTime:"+m_dueTime;
	}
}
