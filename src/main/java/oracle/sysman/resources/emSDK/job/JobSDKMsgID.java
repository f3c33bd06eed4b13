package oracle.sysman.resources.emSDK.job;

/**
 *  Constants for the job message bundle.
 */
public class JobSDKMsgID
{
  /**
   * Constant for recurrence type
   */
  public static final String IMMEDIATELY = "IMMEDIATELY";

  /**
   * Constant for recurrence type
   */
  public static final String ONCE = "ONCE";

  /**
   * Constant for recurrence type
   */
  public static final String ON_INTERVAL = "ON_INTERVAL";

  /**
   * Constant for recurrence type
   */
  public static final String DAILY = "DAILY";

  /**
   * Constant for recurrence type
   */
  public static final String WEEKLY = "WEEKLY";

  /**
   * Constant for recurrence type
   */
  public static final String MONTHLY = "MONTHLY";

  /**
   * Constant for recurrence type
   */
  public static final String YEARLY = "YEARLY";

  /**
   * Constant for recurrence type
   */
  public static final String UNKNOWN = "UNKNOWN";


  /**
   * Constant for recurrence description
   */
  public static final String IMMEDIATE = "IMMEDIATE";

  
  /**
   * Constant for recurrence description
   */
  public static final String MINUTES = "MINUTES";

  /**
   * Constant for recurrence description
   */
  public static final String HOURS = "HOURS";

  /**
   * Constant for recurrence description
   */
  public static final String DAYS = "DAYS";

  /**
   * Constant for recurrence description
   */
  public static final String WEEKS = "WEEKS";

  /**
   * Constant for recurrence description
   */
  public static final String MONTHS = "MONTHS";

  /**
   * Constant for recurrence description
   */
  public static final String YEARS = "YEARS";

  /**
   * Constant for recurrence description
   * format takes two args, first is hour, then is minute, i.e. {0} will
   * get the hour, {1} will get the minute.
   */
  public static final String HOURS_MINUTES_FMT2 = "HOURS_MINUTES_FMT2";

  /**
   * Constant for recurrence description
   * format takes two args, frequency and time units, i.e. {0} will
   * get the frequency, {1} will get the time units - e.g. "2 hours"
   * etc ...
   */
  public static final String EVERY_N_FREQUENCY_FMT2 = "EVERY_N_FREQUENCY_FMT2";

  /**
   * Constant for recurrence description.
   * Formatter takes one argument, the list of days
   * e.g.  Monday, Tuesday, Friday
   */
  public static final String ON_DAYS = "ON_DAYS";

  /**
   * Constant for recurrence description  - obsolete
   */
  public static final String ON_DAYS_OF_MONTH = "obsolete";

  /**
   * Constant for recurrence description
   */
  public static final String DAY_OF_THE_MONTH = "DAY_OF_THE_MONTH";

  /**
   * Constant for recurrence description
   * Format takes the date as an argument
   */
  public static final String BEGIN_DATE_FMT = "BEGIN_DATE_FMT";

  /**
   * Constant for recurrence description
   * Format takes the date as an argument
   */
  public static final String END_DATE_FMT = "END_DATE_FMT";

  /**
   * Constant for recurrence description
   * format takes two args, frequency and time units, i.e. {0} will
   * get the frequency, {1} will get the time units - e.g. "2 hours"
   */
  public static final String EVERY_N__MIN_HR_DAY_FMT2 = "EVERY_N__MIN_HR_DAY_FMT2";

  /**
   * Constant for recurrence description
   */
  public static final String ON_EVERY_1_MIN = "ON_EVERY_1_MIN";

  /**
   * Constant for recurrence description
   * Format takes one argument.
   */
  public static final String ON_EVERY_1__HR_DAY_FMT = "ON_EVERY_1__HR_DAY_FMT";

  /**
   * Constant for recurrence description
   * Number of week, week, day
   */
  public static final String EVERY_N__WK_MON__ON_FMT3 = "EVERY_N__WK_MON__ON_FMT3";

  /**
   * Constant for recurrence description
   * Format takes one argument.
   */
  public static final String ON_EVERY_1__WK_MON_YR_FMT = "ON_EVERY_1__WK_MON_YR_FMT";
  
  /**
   * Named days of the week
   */
  public static final String DAY_OF_WEEK = "DAY_OF_WEEK";
  /**
   * Constant for recurrence description
   */
  public static final String SUNDAY = "DAY_OF_WEEK" + "1";

  /**
   * Constant for recurrence description
   */
  public static final String MONDAY = "DAY_OF_WEEK" + "2";

  /**
   * Constant for recurrence description
   */
  public static final String TUESDAY = "DAY_OF_WEEK" + "3";

  /**
   * Constant for recurrence description
   */
  public static final String WEDNESDAY = "DAY_OF_WEEK" + "4";

  /**
   * Constant for recurrence description
   */
  public static final String THURSDAY = "DAY_OF_WEEK" + "5";

  /**
   * Constant for recurrence description
   */
  public static final String FRIDAY = "DAY_OF_WEEK" + "6";

  /**
   * Constant for recurrence description
   */
  public static final String SATURDAY = "DAY_OF_WEEK" + "7";

  /**
   * Constant for step type.
   */
  public static final String TYPE_STEP = "TYPE_STEP";
 

  /**
   * Constant for step type.
   */
  public static final String TYPE_SERIAL_STEPSET = "TYPE_SERIAL_STEPSET";
  

  /**
   * Constant for step type.
   */
  public static final String TYPE_SWITCH_STEPSET = "TYPE_SWITCH_STEPSET";
  

  /**
   * Constant for step type.
   */
  public static final String TYPE_PARALLEL_STEPSET = "TYPE_PARALLEL_STEPSET";
  

  /**
   * Constant for step type.
   */
  public static final String TYPE_ITERATIVE_SERIAL_STEPSET = "TYPE_ITERATIVE_SERIAL_STEPSET";
  

  /**
   * Constant for step type.
   */
  public static final String TYPE_ITERATIVE_PARALLEL_STEPSET = "TYPE_ITERATIVE_PARALLEL_STEPSET";
  

  /**
   * Constant for step type.
   */
  public static final String TYPE_JOB = "TYPE_JOB";


  /**
   * Step type for the parameter source. "Initialize Parameters" shown to the user.
   */
  public static final String TYPE_PARAMSRC = "TYPE_PARAMSRC";

  
  /**
   * Step type for the restart step. "Initialize Parameters" shown to the user.
   */
  public static final String TYPE_PARAMSRC_RESTART = "TYPE_PARAMSRC_RESTART";


  
  /**
   * Constant for step type.
   */
  public static final String TYPE_UNKNOWN = "TYPE_UNKNOWN";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SCHEDULED = "STATUS_SCHEDULED";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_EXECUTING = "STATUS_EXECUTING"; 
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_RETRYING = "STATUS_RETRYING"; 
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_ABORTED = "STATUS_ABORTED"; 
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_FAILED = "STATUS_FAILED";  


  /**
   * Activty status constant.
   */
  public static final String STATUS_QUEUED = "STATUS_QUEUED";

  
  /**
   * Activty status constant.
   */
  public static final String STATUS_WAITING= "STATUS_WAITING";

  /**
   * Activty status constant.
   */
  public static final String STATUS_SKIPPED= "STATUS_SKIPPED";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_RETRIED_FAILURE= "STATUS_RETRIED_FAILURE";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_COMPLETED= "STATUS_COMPLETED";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED= "";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPEND_PENDING= "STATUS_SUSPEND_PENDING";
  
  
  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED_USER= "STATUS_SUSPENDED_USER";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_AGENT_DOWN= "";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED_AGENT_DOWN= "STATUS_SUSPENDED_AGENT_DOWN";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED_LOCK= "STATUS_SUSPENDED_LOCK";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED_EVENT= "STATUS_SUSPENDED_EVENT";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED_BLACKOUT= "STATUS_SUSPENDED_BLACKOUT";

  /**
   * Activty status constant.
   */
  public static final String STATUS_REASSIGNED = "STATUS_REASSIGNED";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_SUSPENDED_CREDS= "STATUS_SUSPENDED_CREDS";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_STOP_PENDING= "STATUS_STOP_PENDING";
  

  /**
   * Activty status constant.
   */
  public static final String STATUS_STOPPED= "STATUS_STOPPED";
  

  /**
   * Activty status constant.
   */  
  public static final String STATUS_INACTIVE = "STATUS_INACTIVE";  


  /**
   * Activty status constant.
   */  
  public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";
  

  /**
   * Activty status constant.
   */  
  public static final String STATUS_BUCKET_PROBLEM = "STATUS_BUCKET_PROBLEM";
  

  /**
   * Activty status constant.
   */  
  public static final String STATUS_BUCKET_ACTIVE = "STATUS_BUCKET_ACTIVE";
  

  /**
   * Activty status constant.
   */  
  public static final String STATUS_BUCKET_SUSPENDED = "STATUS_BUCKET_SUSPENDED";

  /**
   * All target jobs strings
   */
  public static final String ALLTGT_JOB = "ALLTGT_JOB";

  /**
   * Jobs page strings
   */
  public static final String JOBS_TABLE_HEADER_ALL = "JOBS_TABLE_HEADER_ALL";  
  
  /** 
   * Summary: Status
   */
  public static final String SUMMARY_STATUS = "SUMMARY_STATUS";


  /** 
   * Summary: "Scheduled Executions"
   */
  public static final String SUMMARY_SCHEDULED = "SUMMARY_SCHEDULED";

  /** 
   * Summary: "Suspended Executions"
   */
  public static final String SUMMARY_SUSPENDED = "SUMMARY_SUSPENDED";

  /** 
   * Summary: "Problem Executions"
   */
  public static final String SUMMARY_PROBLEMS = "SUMMARY_PROBLEMS";

  /** 
   * Summary: "Running Executions"
   */
  public static final String SUMMARY_RUNNING = "SUMMARY_RUNNING";

  /** 
   * Summary: "Problem Executions (last 7 days)"
   */
  public static final String SUMMARY_PROBLEMS_LAST_WEEK = "SUMMARY_PROBLEMS_LAST_WEEK";        

  /**
   * Job activity mode: The group
   */
  public static final String SUMMARY_GROUP = "SUMMARY_GROUP";
  /**
   * Job activity mode: Any member
   */
  public static final String SUMMARY_MEMBER = "SUMMARY_MEMBER";
  /**
   * Job activity mode: Any member instance
   */
  public static final String SUMMARY_MEMBER_INSTANCE = "SUMMARY_MEMBER_INSTANCE";
  /**
   * Job activity mode: Any member host
   */
  public static final String SUMMARY_MEMBER_HOST = "SUMMARY_MEMBER_HOST";
  /**
   * Job activity mode: The entire cluster database
   */
  public static final String SUMMARY_RAC_DATABASE = "SUMMARY_RAC_DATABASE";
  /**
   * Job activity mode: The entire cluster
   */
  public static final String SUMMARY_CLUSTER = "SUMMARY_CLUSTER";

  /**
   * Job activity label: "Group Job Activity"
   */
  public static final String GROUP_JOB_ACTIVITY = "GROUP_JOB_ACTIVITY";
  /**
   * Job activity label: "Job Activity on Any Member"
   */
  public static final String MEMBER_JOB_ACTIVITY = "MEMBER_JOB_ACTIVITY";
  /**
   * Job activity label: "No Job Activity"
   */
  public static final String NO_JOB_ACTIVITY = "NO_JOB_ACTIVITY";

  /**
   * Label: "Last"
   */
  public static final String LAST = "LAST";

  /**
   * Used to format the last day of february in a list of dates where the day of the month
   * was required.
   */
  public static final String LAST_DAY_OF_FEBRUARY = "LAST_DAY_OF_FEBRUARY";  

  /**
   * Error message shown when output exceeds the hard limit.
   */
  public static final String OUTPUT_HARD_LIMIT_EXCEEDED = "OUTPUT_HARD_LIMIT_EXCEEDED";

/**
   * Non Instantiable
   */
  private JobSDKMsgID() {};
  
}
