package oracle.sysman.emSDK.emd.dtd;

/**
 * Time source of the schedule computations.
 */
public class ScheduleComputer
{
  private ScheduleComputer()
  {
  }

  /**
   * The current time in milliseconds.
   */
  public static long getCurTime()
  {
    return System.currentTimeMillis();
  }
}
