package oracle.sysman.util.healthMonitor;

/**
 * Implemented by the owner of a task registered with the HealthMonitor, which
 * calls it when the task has not pinged by its due time.
 */
public interface TaskCallback
{
	/**
	 * The task is past due. The owner may take its own corrective action.
	 *
	 * @return a negative value to drop the task from the monitor, zero to give
	 *         it its full duration again, or a number of seconds after which
	 *         it is next due
	 */
	public int pingPastDue();
}
