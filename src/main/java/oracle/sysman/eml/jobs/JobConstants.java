package oracle.sysman.eml.jobs;

/**
 * Constants of the job pages.
 */
public interface JobConstants
{
  /**
   * Time frames of the job runs filter, in days back from now, as passed to
   * the job runs query; 0 means no limit.
   */
  public static final Integer JOB_TIMEFRAME_ALL = new Integer(0);
  public static final Integer JOB_TIMEFRAME_DAY = new Integer(1);
  public static final Integer JOB_TIMEFRAME_WEEK = new Integer(7);
  public static final Integer JOB_TIMEFRAME_MONTH = new Integer(31);
}
