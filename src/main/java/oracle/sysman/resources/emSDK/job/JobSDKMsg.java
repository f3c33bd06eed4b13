/*
 * Provides the root text for job schedule, step type and execution status labels as a
 * ListResourceBundle. ResourceBundle lookups call getContents, which returns the static contents
 * table. Each row of that table pairs a key string from JobSDKMsgID with its display text. The
 * class name has no locale suffix, so it acts as the parent bundle. JobSDKMsg_en adds nothing and
 * so shows these same texts, and locale bundles such as JobSDKMsg_de fall back to it for any key
 * they do not list. Some values are patterns with numbered brace placeholders that the caller
 * fills by argument position.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 *  List resource bundle to support string translation of job related strings.
 */
public class JobSDKMsg extends ListResourceBundle
{
    // Entries in the form:
    // <msg id> <msg value>
    //
    /**
     *  @return the contents for this resource bundle
     */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is {key, text}, and ListResourceBundle reads the table the first time a lookup needs
   * it; a null key or value in any row fails that load with NullPointerException. A key with no
   * row here or in a parent bundle, such as DAY_OF_WEEK alone, makes getString throw
   * MissingResourceException. Day keys are DAY_OF_WEEK plus 1 for Sunday through 7 for Saturday.
   * Placeholders follow argument positions: HOURS_MINUTES_FMT2 with arguments 9 and 30 gives 9:30,
   * while DAY_OF_THE_MONTH puts {1} first, so arguments 15 and 3 give 3/15. Several keys share one
   * text, such as UNKNOWN, TYPE_UNKNOWN and STATUS_UNKNOWN.
   */
  static final Object[][] contents =
    {
      { JobSDKMsgID.IMMEDIATELY, "Immediately" }                            ,
      { JobSDKMsgID.ONCE, "Once" }                                          ,
      { JobSDKMsgID.ON_INTERVAL, "Hourly"}                                   ,
      { JobSDKMsgID.DAILY, "Daily" }                                        ,
      { JobSDKMsgID.WEEKLY, "Weekly" }                                      ,
      { JobSDKMsgID.MONTHLY, "Monthly" }                                    ,
      { JobSDKMsgID.YEARLY, "Yearly" }                                      ,
      { JobSDKMsgID.UNKNOWN, "Unknown" }                                    ,
      { JobSDKMsgID.IMMEDIATE, "Immediate" }                                ,
      { JobSDKMsgID.MINUTES, "Minutes" }                                    , 
      { JobSDKMsgID.HOURS, "Hours" }                                        ,
      { JobSDKMsgID.DAYS, "Days" }                                          ,
      { JobSDKMsgID.WEEKS, "Weeks" }                                        ,
      { JobSDKMsgID.MONTHS, "Months" }                                      ,
      { JobSDKMsgID.YEARS, "Years" }                                        ,
      { JobSDKMsgID.HOURS_MINUTES_FMT2, "{0}:{1}" }                         ,
      { JobSDKMsgID.EVERY_N_FREQUENCY_FMT2, "Every {0} {1}" }               ,
      { JobSDKMsgID.ON_DAYS, "on {0}" }                                     ,
      { JobSDKMsgID.DAY_OF_THE_MONTH, "{1}/{0}" }                           ,
      { JobSDKMsgID.BEGIN_DATE_FMT, "beginning {0}" }                       ,
      { JobSDKMsgID.END_DATE_FMT, "ending {0}" }                            ,
      { JobSDKMsgID.EVERY_N__MIN_HR_DAY_FMT2, "Every {0} {1}" }             ,
      { JobSDKMsgID.ON_EVERY_1_MIN, "Every Minute" }                        ,
      { JobSDKMsgID.ON_EVERY_1__HR_DAY_FMT, "{0}" }                         ,
      { JobSDKMsgID.EVERY_N__WK_MON__ON_FMT3, "Every {0} {1} on {2}" }      ,
      { JobSDKMsgID.ON_EVERY_1__WK_MON_YR_FMT, "On every {0}" }             ,
      { JobSDKMsgID.SUNDAY, "Sunday" }                                      ,
      { JobSDKMsgID.MONDAY, "Monday" }                                      ,
      { JobSDKMsgID.TUESDAY, "Tuesday" }                                    ,
      { JobSDKMsgID.WEDNESDAY, "Wednesday" }                                ,
      { JobSDKMsgID.THURSDAY, "Thursday" }                                  ,
      { JobSDKMsgID.FRIDAY, "Friday" }                                      ,
      { JobSDKMsgID.SATURDAY, "Saturday" }                                  ,
      { JobSDKMsgID.TYPE_STEP, "Step" }                                     ,
      { JobSDKMsgID.TYPE_SERIAL_STEPSET, "Serial Stepset" }                 ,
      { JobSDKMsgID.TYPE_SWITCH_STEPSET, "Switch Stepset" }                 ,
      { JobSDKMsgID.TYPE_PARALLEL_STEPSET, "Parallel Stepset" }             ,
      { JobSDKMsgID.TYPE_ITERATIVE_SERIAL_STEPSET, "Iterative Serial Stepset" }      ,
      { JobSDKMsgID.TYPE_ITERATIVE_PARALLEL_STEPSET, "Iterative Parallel Stepset" }  ,
      { JobSDKMsgID.TYPE_JOB, "Job" }                                       ,
      { JobSDKMsgID.TYPE_PARAMSRC, "Initialize Parameters" }                ,
      { JobSDKMsgID.TYPE_PARAMSRC_RESTART, "Initialize Parameters" }        ,
      { JobSDKMsgID.TYPE_UNKNOWN, "Unknown" }                               ,
      { JobSDKMsgID.STATUS_SCHEDULED, "Scheduled" }                         ,
      { JobSDKMsgID.STATUS_EXECUTING, "Running" }                           ,
      { JobSDKMsgID.STATUS_RETRYING, "Retrying" }                           ,
      { JobSDKMsgID.STATUS_ABORTED, "Initialization Error" }                ,
      { JobSDKMsgID.STATUS_FAILED, "Failed" }                               ,
      { JobSDKMsgID.STATUS_RETRIED_FAILURE, "Failed and Retried" }          ,
      { JobSDKMsgID.STATUS_COMPLETED, "Succeeded" }                         ,
      { JobSDKMsgID.STATUS_SUSPEND_PENDING, "Suspend Pending" }             ,
      { JobSDKMsgID.STATUS_SUSPENDED_USER, "Suspended by User" }            ,
      { JobSDKMsgID.STATUS_SUSPENDED_AGENT_DOWN, "Suspended on Agent Unreachable" }        ,
      { JobSDKMsgID.STATUS_SUSPENDED_LOCK, "Suspended on Lock" }            ,
      { JobSDKMsgID.STATUS_SUSPENDED_EVENT, "Suspended on Event" }          ,
      { JobSDKMsgID.STATUS_SUSPENDED_BLACKOUT, "Suspended on Blackout" }    ,
      { JobSDKMsgID.STATUS_REASSIGNED, "Reassigned" }                       ,
      { JobSDKMsgID.STATUS_SUSPENDED_CREDS, "Suspended on Missing Credentials" }   ,
      { JobSDKMsgID.STATUS_STOPPED, "Stopped" }                             ,
      { JobSDKMsgID.STATUS_STOP_PENDING, "Stop Pending" }                   ,
      { JobSDKMsgID.STATUS_INACTIVE, "Inactive" }                           ,
      { JobSDKMsgID.STATUS_QUEUED, "Queued" }                               ,
      { JobSDKMsgID.STATUS_WAITING, "Waiting" }                             ,
      { JobSDKMsgID.STATUS_SKIPPED, "Skipped" }                             ,
      { JobSDKMsgID.STATUS_UNKNOWN, "Unknown" }                             ,
      { JobSDKMsgID.STATUS_BUCKET_PROBLEM, "Problems" }                     ,
      { JobSDKMsgID.STATUS_BUCKET_ACTIVE, "Active" }                        ,
      { JobSDKMsgID.STATUS_BUCKET_SUSPENDED, "Suspended" }                  ,
      { JobSDKMsgID.ALLTGT_JOB, "{0} Jobs" }                                ,
      { JobSDKMsgID.JOBS_TABLE_HEADER_ALL, "Job Activity" }                 ,
      { JobSDKMsgID.SUMMARY_STATUS, "Status" }                              ,
      { JobSDKMsgID.SUMMARY_SCHEDULED, "Scheduled Executions" }              ,
      { JobSDKMsgID.SUMMARY_SUSPENDED, "Suspended Executions" }             ,
      { JobSDKMsgID.SUMMARY_PROBLEMS, "Problem Executions" }                ,
      { JobSDKMsgID.SUMMARY_RUNNING, "Running Executions" }                 ,
      { JobSDKMsgID.SUMMARY_PROBLEMS_LAST_WEEK, "Problem Executions (last 7 days)" }    ,
      { JobSDKMsgID.SUMMARY_GROUP, "Submitted to the Group" }               ,
      { JobSDKMsgID.SUMMARY_MEMBER, "Submitted to Any Member" }             ,
      { JobSDKMsgID.SUMMARY_MEMBER_INSTANCE, "Submitted to Any Member Instance" }             ,
      { JobSDKMsgID.SUMMARY_MEMBER_HOST, "Submitted to Any Member Host" }             ,
      { JobSDKMsgID.SUMMARY_RAC_DATABASE, "Submitted to the Cluster Database" }             ,
      { JobSDKMsgID.SUMMARY_CLUSTER, "Submitted to the Cluster" }           ,
      { JobSDKMsgID.GROUP_JOB_ACTIVITY, "Group Job Activity" }              ,
      { JobSDKMsgID.MEMBER_JOB_ACTIVITY, "Job Activity on Any Member" }     ,
      { JobSDKMsgID.NO_JOB_ACTIVITY, "(No Job Activity)" }                  ,
      { JobSDKMsgID.LAST, "Last" }                                          ,
      { JobSDKMsgID.LAST_DAY_OF_FEBRUARY, "Last day of February" }          ,
      { JobSDKMsgID.OUTPUT_HARD_LIMIT_EXCEEDED, "Error: Output exceeds hard limit - There may be more output available." }   ,
    };
}
