/*
 * Supplies the simplified Chinese (zh_CN) text for the jobs user interface as a fixed table of key
 * and value pairs. The table covers page headers, button labels, filter fields, status names,
 * confirmation prompts, tips, and messages keyed by ORA error codes.
 * java.util.ResourceBundle.getBundle finds this class by the locale suffix on its name when the
 * base name in this package is requested for zh_CN. ListResourceBundle calls getContents to fill
 * its own key map, and later lookups read that map rather than the array. Many values are
 * java.text.MessageFormat patterns whose {n} placeholders the caller fills in.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Getting a key returns its value from the cached map. Keys absent from this table are searched in
 * the parent bundles that getBundle chains in for the less specific locales. A key missing from
 * the whole chain makes getString or getObject throw MissingResourceException.
 */
public class JobsResource_zh_CN extends ListResourceBundle 
{
  /**
   * Returns the static table itself, not a copy. ListResourceBundle reads it once to build its
   * lookup map, so changing the array after the first lookup does not change the text served.
   */
  @Override
  public Object[][] getContents()
  {
    // Each row must hold a String key at index 0 and a non-null value at index 1. When the map is
    // built, a null key or value throws NullPointerException, and a non-String key throws
    // ClassCastException. If a key appears in more than one row, the later row overwrites the
    // earlier one, because the rows are put into a HashMap in array order.
    return contents;
  }
  
  /**
   * Each row pairs a lookup key with its translated text, and keys are matched exactly, including
   * case and hyphens. For example, ORA-20401 and LIB_ORA_20233 are two distinct keys. Values that
   * are MessageFormat patterns number their arguments from {0}. In SUMMARY_HRS_MINS_SECS_FMT3,
   * argument 2 is hours, 1 is minutes and 0 is seconds, so the arguments (5, 3, 1) show 1 hour, 3
   * minutes and 5 seconds. A doubled single quote, as in LINK_CREATE_JOB_FMT, produces one literal
   * quote only when the value goes through MessageFormat. A value read with plain getString keeps
   * both quote characters. Long values are split into pieces joined with + at compile time, so
   * each value is still a single constant string.
   */
  static final Object[][] contents = 
  {
    {"JOBS_ADMINISTRATORS_AND_ROLES","\u7ba1\u7406\u5458\u6216\u89d2\u8272"},
    
    {"JOBS_TABLE_HEADER","\u4f5c\u4e1a"},
    {"JOBS_TABLE_HEADER_ALL","\u4f5c\u4e1a\u6d3b\u52a8"},
    {"JOBS_TABLE_HEADER_ACTIVE","\u6d3b\u52a8\u4f5c\u4e1a"},
    {"JOBS_TABLE_HEADER_HISTORY","\u4f5c\u4e1a\u5386\u53f2\u8bb0\u5f55"},
    {"JOBS_TABLE_HEADER_LIBRARY","\u4f5c\u4e1a\u5e93"},
    {"JOBS_TABLE_HEADER_CA_LIBRARY","\u66f4\u6b63\u64cd\u4f5c\u5e93"},
    {"JOBS_ADV_SEARCH_HEADER","\u9ad8\u7ea7\u641c\u7d22"},
    {"JOBS_ADV_RESULTS_HEADER","\u7ed3\u679c"},

    {"JOBS_SUBTAB_ALL","\u4f5c\u4e1a\u6d3b\u52a8"},
    {"JOBS_SUBTAB_ACTIVE","\u6d3b\u52a8"},
    {"JOBS_SUBTAB_HISTORY","\u5386\u53f2\u8bb0\u5f55"},
    {"JOBS_SUBTAB_LIBRARY","\u4f5c\u4e1a\u5e93"},
    {"JOBS_SUBTAB_CA_LIBRARY","\u66f4\u6b63\u64cd\u4f5c\u5e93"},
    {"JOBS_SUBTAB_BROKEN_CA","\u4e2d\u65ad\u7684\u66f4\u6b63\u64cd\u4f5c"},
    {"LBL_BROKEN_CA","\u4e2d\u65ad\u7684\u66f4\u6b63\u64cd\u4f5c"},
    {"SHORTDESC_BROKEN_CA","\u4e2d\u65ad\u7684\u66f4\u6b63\u64cd\u4f5c {0}"},
    {"BROKEN_CA_APPLIES_TO","\u5e94\u7528\u4e8e"},
    {"LBL_POLICYRULE","\u7b56\u7565\u89c4\u5219"},
    {"LBL_KEYVALUE","\u5173\u952e\u5b57"},
    
    // job table tab header; {0} is the job type
    {"JOBS_TABLE_HEADER_TYPE_FMT","{0}\u4f5c\u4e1a"},  
    {"JOBS_TABLE_ALL_TYPE","\u6240\u6709"},  
    
    {"JOBS_TABLE_NO_JOBS","\u672a\u627e\u5230\u4f5c\u4e1a"},  
    {"JOBS_TABLE_NO_TYPE_JOBS_FMT","\u65e0 {0} \u4f5c\u4e1a"},  
    {"JOBS_TABLE_FILTER","\u641c\u7d22"},
    {"JOBS_TABLE_CREATE","\u521b\u5efa\u4f5c\u4e1a"},
    {"JOBS_TABLE_GO_BUTTON","\u5f00\u59cb"},
    {"JOBS_TABLE_ADV_SEARCH_BUTTON", "\u9ad8\u7ea7\u641c\u7d22"},
    {"JOBS_TABLE_SEARCH_BUTTON", "\u641c\u7d22"},
    {"JOBS_TABLE_SIMPLE_SEARCH_BUTTON", "\u7b80\u5355\u641c\u7d22"},
    {"JOBS_TABLE_DELETE_BUTTON","\u5220\u9664"},
    {"JOBS_TABLE_DELETE_ALL_BUTTON","\u5168\u90e8\u5220\u9664"},
    {"JOBS_TABLE_STOP_BUTTON","\u505c\u6b62"},
    {"JOBS_TABLE_STOP_DELETE_BUTTON","\u505c\u6b62\u5e76\u5220\u9664"},
    {"JOBS_TABLE_SUSPEND_BUTTON","\u6302\u8d77"},
    {"JOBS_TABLE_RESUME_BUTTON","\u7ee7\u7eed"},
    {"JOBS_TABLE_RETRY_BUTTON","\u91cd\u8bd5"},
    {"JOBS_TABLE_CREATE_LIKE_BUTTON","\u7c7b\u4f3c\u521b\u5efa"},
    {"JOBS_TABLE_VIEW_BUTTON","\u67e5\u770b\u5b9a\u4e49"},
    {"JOBS_TABLE_EDIT_BUTTON","\u7f16\u8f91"},
    {"JOBS_TABLE_DETALS_BUTTON","\u67e5\u770b\u7ed3\u679c"},
    {"JOBS_TABLE_DELETE_RUN_BUTTON","\u5220\u9664\u8fd0\u884c"},
    {"JOBS_TABLE_SUSPEND_All_BUTTON","\u6302\u8d77\u4f5c\u4e1a"},
    {"JOBS_TABLE_SUSPEND_EXEC_BUTTON","\u6302\u8d77\u6267\u884c"},
    {"JOBS_TABLE_STOP_ALL_BUTTON","\u505c\u6b62\u6240\u6709\u6267\u884c\u7684\u4f5c\u4e1a"},
    {"JOBS_TABLE_RESUME_JOB_BUTTON","\u7ee7\u7eed\u4f5c\u4e1a"},
    {"JOBS_TABLE_STOP_JOB_BUTTON","\u505c\u6b62\u4f5c\u4e1a"},
    {"JOBS_TABLE_COPY_LIB_BUTTON","\u590d\u5236\u5230\u5e93"},
    
    // filter fields
    {"JOBS_TABLE_FILTER_TYPE","\u7c7b\u578b"},
    {"JOBS_TABLE_FILTER_NAME","\u540d\u79f0"},
    {"JOBS_TABLE_FILTER_OWNER","\u6240\u6709\u8005"},
    {"JOBS_TABLE_FILTER_STATUS","\u72b6\u6001"},
    {"JOBS_TABLE_FILTER_TIMEFRAME","\u8c03\u5ea6\u5f00\u59cb\u65f6\u95f4"},
    {"JOBS_TABLE_FILTER_TARGET_TYPE","\u76ee\u6807\u7c7b\u578b"},
    {"JOBS_TABLE_FILTER_TARGET_NAME","\u76ee\u6807\u540d\u79f0"},
    
    {"DATAPUMP_JOB_STATUS_TIP", "\u5982\u679c 10g \u6570\u636e\u5e93\u7684\u5bfc\u5165\u6216\u5bfc\u51fa\u4f5c\u4e1a\u88ab\u6302\u8d77, \u5219\u6b64\u9875\u4e0a\u7684\u72b6\u6001\u5c06\u663e\u793a\u4e3a \"\u5931\u8d25\"\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u53c2\u9605\u201c\u5e2e\u52a9\u201d\u3002"
    },
    
    {"GRP_NO_JOB_TYPES_AVAILABLE_TIP", "\u672a\u627e\u5230\u9002\u5408\u6b64\u76ee\u6807\u53ca\u5176\u6210\u5458\u7684\u4f5c\u4e1a\u7c7b\u578b\u3002"
    },
    
    // Column header value.  Jobs are either runs or executions depending on if 
    // viewing submissions or executions.
    {"JOBS_TABLE_RUNS_OR_EXEC","\u67e5\u770b"},
    {"JOBS_TABLE_RUNS","\u8fd0\u884c"},
    {"JOBS_TABLE_EXECUTIONS","\u6267\u884c\u6570"},
    
    // status column 
    {"JOBS_STATUS_BUCKET_PROBLEM","\u95ee\u9898"},  
    {"JOBS_STATUS_BUCKET_SUSPENDED","\u6302\u8d77"},  
    {"JOBS_STATUS_BUCKET_RUNNING","\u6b63\u5728\u8fd0\u884c"},
    {"JOBS_STATUS_BUCKET_SUCCEEDED","\u6210\u529f"},
    {"JOBS_STATUS_BUCKET_SCHEDULED","\u8c03\u5ea6"},
    {"FAILED_RETRY_TIP","\u91cd\u8bd5\u64cd\u4f5c\u5c06\u7acb\u5373\u8fd0\u884c, \u5e76\u53ef\u80fd\u8df3\u8fc7\u5df2\u6210\u529f\u5b8c\u6210\u7684\u6b65\u9aa4\u3002"},
    
    {"EXECUTING_STOP_AND_SUSPEND_TIP","\u505c\u6b62\u548c\u6302\u8d77\u64cd\u4f5c\u5c06\u7b49\u5230\u5f53\u524d\u6b65\u9aa4\u5b8c\u6210\u624d\u6267\u884c\u3002\u53ef\u4ee5\u5728\u7a0d\u540e\u7684\u4e0b\u4e00\u6b65\u9aa4\u4e2d\u7ee7\u7eed\u5df2\u6302\u8d77\u7684\u4f5c\u4e1a\u3002"},
    {"SCHEDULED_SUSPEND_TIP","\u6302\u8d77\u64cd\u4f5c\u5c06\u963b\u6b62\u4f5c\u4e1a\u5728\u5176\u8c03\u5ea6\u65f6\u95f4\u8fd0\u884c\u3002\u6302\u8d77\u7684\u4f5c\u4e1a\u53ef\u4ee5\u5728\u7a0d\u540e\u7ee7\u7eed\u3002"},
    {"RUN_DETAILS_OPERATION_TIP","\u8fd0\u884c\u7684\u4f5c\u4e1a\u7531\u4e00\u4e2a\u6216\u591a\u4e2a\u6267\u884c\u7ec4\u6210\u3002\u4e00\u4e2a\u6267\u884c\u6709 0 \u6216\u591a\u4e2a\u76ee\u6807\u3002\u91cd\u8bd5\u64cd\u4f5c\u5c06\u7acb\u5373\u8fd0\u884c, \u5e76\u4e14\u4f1a\u8df3\u8fc7\u5df2\u6210\u529f\u5b8c\u6210\u7684\u6b65\u9aa4\u3002\u505c\u6b62\u548c\u6302\u8d77\u64cd\u4f5c\u5c06\u7b49\u5230\u6b63\u5728\u8fd0\u884c\u7684\u6267\u884c\u7684\u5f53\u524d\u6b65\u9aa4\u5b8c\u6210\u540e\u624d\u6267\u884c\u3002\u6302\u8d77\u64cd\u4f5c\u5c06\u963b\u6b62\u5df2\u8c03\u5ea6\u7684\u6267\u884c\u5728\u5176\u8c03\u5ea6\u65f6\u95f4\u8fd0\u884c\u3002\u6302\u8d77\u7684\u4f5c\u4e1a\u53ef\u4ee5\u5728\u7a0d\u540e\u7ee7\u7eed\u3002"},
    
    // Timeframe options
    {"JOBS_TABLE_TIMEFRAME_DAY","\u8fc7\u53bb 24 \u5c0f\u65f6"},
    {"JOBS_TABLE_TIMEFRAME_WEEK","\u8fc7\u53bb 7 \u5929"},
    {"JOBS_TABLE_TIMEFRAME_MONTH","\u524d 31 \u5929"},
    
    // Last operation messages
    {"JOBS_TABLE_JOB_CREATED","\u5df2\u6210\u529f\u521b\u5efa\u4f5c\u4e1a"},  
    {"JOBS_TABLE_JOB_MODIFIED","\u5df2\u6210\u529f\u4fee\u6539\u4f5c\u4e1a"}, 
    {"JOBS_TABLE_JOB_RETRIED","\u5df2\u6210\u529f\u91cd\u8bd5\u4f5c\u4e1a"},
    {"JOBS_TABLE_JOB_RETRIED_SUM","\u5df2\u6210\u529f\u91cd\u8bd5\u4f5c\u4e1a\u3002\u5355\u51fb\u4e0b\u9762\u7684 " +
       "''\u4e0b\u4e00\u6b21\u5c1d\u8bd5'' \u94fe\u63a5\u53ef\u67e5\u770b\u6b64\u4f5c\u4e1a\u7684\u91cd\u8bd5\u5b9e\u4f8b\u6982\u8981\u3002\u5728\u8be5\u9875\u4e0a\u5355" +
       "\u51fb ''\u4e0a\u4e00\u6b21\u5c1d\u8bd5'' \u53ef\u56de\u5230\u6b64\u6982\u8981\u3002"},
    
    {"JOBS_TABLE_JOB_SUSPENDED","\u5df2\u6210\u529f\u6302\u8d77\u4f5c\u4e1a\u3002\u5f53\u524d\u8fd0\u884c\u7684\u6b65\u9aa4\u5c06\u4e0d\u6302\u8d77\u3002"},
    {"JOBS_TABLE_JOB_EXEC_SUSPENDED","\u5df2\u6210\u529f\u6302\u8d77\u4f5c\u4e1a\u6267\u884c\u3002\u5f53\u524d\u8fd0\u884c\u7684\u6b65\u9aa4\u5c06\u4e0d\u6302\u8d77\u3002"},
    {"JOBS_TABLE_JOB_RESUMED","\u5df2\u6210\u529f\u7ee7\u7eed\u4f5c\u4e1a"},
    {"JOBS_TABLE_JOB_EXEC_RESUMED","\u5df2\u6210\u529f\u7ee7\u7eed\u4f5c\u4e1a\u6267\u884c"},
    {"JOBS_TABLE_JOB_STOPPED","\u5df2\u6210\u529f\u505c\u6b62\u4f5c\u4e1a\u7684\u6240\u6709\u5404\u6b21\u6267\u884c\u3002\u5f53\u524d\u8fd0\u884c\u7684\u6b65\u9aa4\u5c06\u4e0d\u505c\u6b62\u3002"},
    {"JOBS_TABLE_JOB_RUN_STOPPED","\u6210\u529f\u505c\u6b62\u4f5c\u4e1a\u8fd0\u884c\u3002\u5f53\u524d\u8fd0\u884c\u7684\u6b65\u9aa4\u5c06\u4e0d\u505c\u6b62\u3002"},
    {"JOBS_TABLE_JOB_EXEC_STOPPED","\u5df2\u6210\u529f\u505c\u6b62\u4f5c\u4e1a\u6267\u884c\u3002\u5f53\u524d\u8fd0\u884c\u7684\u6b65\u9aa4\u5c06\u4e0d\u505c\u6b62\u3002"},

    // Delete messages
    {"JOBS_TABLE_JOB_DELETED","\u5df2\u6210\u529f\u5220\u9664\u4f5c\u4e1a"},
    {"JOBS_TABLE_JOB_RUN_DELETED","\u5df2\u6210\u529f\u5220\u9664\u4f5c\u4e1a\u8fd0\u884c"},
    {"JOBS_TABLE_JOB_RUN_DEL_SCHED","\u5df2\u6210\u529f\u5220\u9664\u4f5c\u4e1a\u8fd0\u884c\u5e76\u4e14\u8c03\u5ea6\u4e86\u4e0b\u4e00\u8fd0\u884c"},
    {"JOBS_TABLE_JOB_ALL_DELETED","\u5df2\u6210\u529f\u5220\u9664\u8be5\u4f5c\u4e1a\u7684\u6240\u6709\u5b58\u5728\u5f62\u5f0f"},
    
    // error encountered when retrieving job lists
    {"JOBS_TABLE_NO_JOBS_ERROR","\u65e0\u6cd5\u68c0\u7d22\u5230\u4f5c\u4e1a\u5217\u8868\u3002\u6709\u5173\u9519\u8bef\u60c5" +
       "\u51b5\u7684\u8be6\u7ec6\u8d44\u6599, \u8bf7\u67e5\u770b\u65e5\u5fd7\u6587\u4ef6\u3002"},  
    
    // Column header values
    {"JOBS_TABLE_HEADER_NAME","\u540d\u79f0"},        
    {"JOBS_TABLE_HEADER_JOB_TYPE","\u4f5c\u4e1a\u7c7b\u578b"},
    {"JOBS_TABLE_HEADER_STATUS","\u72b6\u6001"},
    {"JOBS_TABLE_HEADER_OWNER","\u6240\u6709\u8005"},
    {"JOBS_TABLE_HEADER_SCHEDULED","\u8c03\u5ea6"},          
    {"JOBS_TABLE_HEADER_ENDED","\u7ed3\u675f"},
          
    {"JOBS_TABLE_HEADER_TARGET","\u76ee\u6807"},     
    {"JOBS_TABLE_HEADER_TARGET_TYPE","\u76ee\u6807\u7c7b\u578b"},
    {"JOBS_TABLE_HEADER_REPEATING","\u91cd\u590d"},    
    {"JOBS_TABLE_HEADER_SUBMITTED_TO","\u5df2\u63d0\u4ea4\u5230"},   
    {"JOBS_TABLE_HEADER_NEXT_SCHEDULED","\u4e0b\u4e00\u6b21\u8c03\u5ea6"},
    {"RUN_DETAILS_SUMMARY","\u8fd0\u884c\u6982\u8981"},   
    {"RUN_DETAILS_EXEC_LIST","\u6267\u884c\u6570"},   
    {"RUN_DETAILS_NO_EXECS","\u627e\u4e0d\u5230\u6267\u884c"},   
    
    {"SUMMARY_RESULTS_LINK","\u7ed3\u679c"},   
    {"SUMMARY_SUMMARY_LINK","\u6982\u8981"},   
    {"SUMMARY_LOGS_LINK","\u6b65\u9aa4"},   


    {"SUMMARY_JOB","\u4f5c\u4e1a"},  
    {"SUMMARY_JOB_TYPE","\u7c7b\u578b"}, 
    {"SUMMARY_JOB_OWNER","\u6240\u6709\u8005"}, 
    {"SUMMARY_JOB_DESC","\u8bf4\u660e"},    
    {"SUMMARY_JOB_RETRY_PREV_EXEC","\u4e0a\u4e00\u6b21\u5c1d\u8bd5"},   
    {"SUMMARY_JOB_RETRY_NEXT_EXEC","\u4e0b\u4e00\u6b21\u5c1d\u8bd5"},   
    {"SUMMARY_JOB_TARGETS","\u76ee\u6807"},  
    {"SUMMARY_JOB_N_TARGETS_FMT","{0} \u4e2a\u76ee\u6807"},  
    {"SUMMARY_JOB_N_STEPS_FMT","{0} \u4e2a\u6b65\u9aa4"},  
    
    {"SUMMARY_STATUS","\u72b6\u6001"},   
    {"SUMMARY_SCHEDULED", "\u8c03\u5ea6"},  
    {"SUMMARY_REPEATING", "\u91cd\u590d"},  
    // Delay column header
    {"SUMMARY_START_DELAYED","\u542f\u52a8\u5df2\u5ef6\u8fdf"},  
    {"SUMMARY_RUNNING_TIME","\u7528\u65f6"}, 
    {"SUMMARY_STEP_RUNNING_TIME","\u6b65\u9aa4\u5360\u7528\u7684\u65f6\u95f4"}, 
    
    // delay in seconds
    {"SUMMARY_SEC_DELAY_FMT","[\u5df2\u5ef6\u8fdf {0} \u79d2]"},  
    
    // run time of the job - displayed as [{0} seconds]
    {"SUMMARY_SEC_DURATION_FMT","[{0} \u79d2]"},  

    // seconds only value - displayed as {0} seconds
    {"SUMMARY_SECONDS_FMT","{0} \u79d2"},     
    
    // minutes and seconds value - displayed as {1} minutes and {0} seconds
    {"SUMMARY_MINS_AND_SECS_FMT2","{1} \u5206, {0} \u79d2"},
    
    // hours, minutes and seconds value - displayed as {2} hours, {1} minutes 
    // and {0} seconds
    {"SUMMARY_HRS_MINS_SECS_FMT3","{2} \u5c0f\u65f6, {1} \u5206, {0} \u79d2"},
    
    // days, hours, minutes and seconds value - displayed as {3} days, {2} hours
    // {1} minutes and {0} seconds
    {"SUMMARY_DAYS_HRS_MINS_SECS_FMT4","{3} \u5929, {2} \u5c0f\u65f6, {1} \u5206, {0} \u79d2"},

    // status values for job
    {"SUMMARY_STARTED","\u542f\u52a8"},
    {"SUMMARY_STEPS_COMPLETED","\u6b65\u9aa4\u5df2\u5b8c\u6210"},
    {"SUMMARY_IN_STATUS_STEPS_FMT","{0} \u4e2a\u6b65\u9aa4"},
    // {0} is the name of the group
    {"SUMMARY_GROUP","\u5df2\u63d0\u4ea4\u5230 {0}"},
    {"SUMMARY_MEMBER","\u5df2\u63d0\u4ea4\u5230\u4efb\u4f55\u6210\u5458"},


    {"SUMMARY_PARAMETERS_HEADER", "\u53c2\u6570"}, 


    // log table column headers

    {"LOG_TABLE_NAME_COLUMN", "\u540d\u79f0"},   
    {"LOG_TABLE_TARGETS_COLUMN", "\u76ee\u6807"},   
    {"LOG_TABLE_STATUS_COLUMN", "\u72b6\u6001"},   
    {"LOG_TABLE_STARTED_COLUMN", "\u542f\u52a8"},   
    {"LOG_TABLE_RUNNING_TIME_COLUMN", "\u6b65\u9aa4\u5360\u7528\u7684\u65f6\u95f4 (\u79d2)"},
    
    {"EXEC_TABLE_RUNNING_TIME_COLUMN", "\u7528\u65f6 (\u79d2)"},   
    
    {"LOG_TABLE_NO_STEPS", "\u627e\u4e0d\u5230\u6b65\u9aa4"},   
    {"LOG_TABLE_NO_STEPS_YET", "\u8fd8\u6ca1\u6709\u6b65\u9aa4"},   

    // steplog page
    {"STEP_LOG_STEPSET_HEADER_FMT", "{0} \u4fe1\u606f"},   
    {"STEP_LOG_STEP_ID", "\u6b65\u9aa4 ID"},   
    {"STEP_LOG_EXIT_CODE", "\u9000\u51fa\u4ee3\u7801"},   
    {"STEP_LOG_ITERATE_PARAM", "\u8fed\u4ee3\u53c2\u6570"},   
    {"STEP_LOG_ITERATE_PARAM_INDEX", "\u8fed\u4ee3\u53c2\u6570\u7d22\u5f15"},   
    {"STEP_LOG_COMMAND", "\u547d\u4ee4"},   
    {"STEP_LOG_COMMAND_BLOCKS", "\u547d\u4ee4\u5757"},   
    {"STEP_LOG_SHOW_MORE", "\u663e\u793a\u66f4\u591a"},
    {"FIRST_N_LINES_NOT_SHOWN", "----- \u5934 {0} \u884c\u672a\u663e\u793a -----"},
    {"STEP_LOG_NO_OUTPUT", "\u6b64\u6b65\u9aa4\u65e0\u8f93\u51fa"},   
    {"STEP_LOG_NO_OUTPUT_YET", "\u7b49\u5f85\u8f93\u51fa"},   
    {"STEP_LOG_OUTPUT_HEADER", "\u8f93\u51fa\u65e5\u5fd7"},   
    {"STEP_LOG_ERROR_HEADER", "\u9519\u8bef\u65e5\u5fd7"},   
    // kill step
    {"STEP_LOG_KILL_STEP_BUTTON", "\u7ec8\u6b62\u6b65\u9aa4"},
    {"STEP_LOG_KILL_INFO_MISSING_ERR", "\u65e0\u6cd5\u68c0\u7d22\u7ec8\u6b62\u6b65\u9aa4\u6240\u9700\u7684\u6240" +
       "\u6709\u4fe1\u606f\u3002"},
    {"STEP_LOG_KILL_AGENT_UNSUPPORTED_ERR", "\u6b63\u5728\u8fd0\u884c\u6b64\u6b65\u9aa4\u7684\u4ee3\u7406\u4e0d" +
       "\u652f\u6301\u8be5\u64cd\u4f5c\u3002"},
    {"STEP_LOG_KILL_AGENT_COMM_ERR", "\u4e0e\u4ee3\u7406\u901a\u4fe1\u65f6\u51fa\u73b0\u95ee\u9898\u3002\u9519\u8bef: {0}"},
    {"STEP_LOG_KILL_OPERATION_ERR", "\u65e0\u6cd5\u7ec8\u6b62\u6b65\u9aa4\u3002\u9519\u8bef: {0}"},
    {"STEP_LOG_KILL_SUCCESSFUL", "\u5df2\u6210\u529f\u7ec8\u6b62\u8be5\u6b65\u9aa4\u3002"},
    {"STEP_LOG_KILL_ALREADY_COMPLETED", " \u672a\u7ec8\u6b62\u8be5\u6b65\u9aa4, \u56e0\u4e3a\u8be5\u6b65\u9aa4" +
       "\u5df2\u7ecf\u5b8c\u6210\u3002"},
    
    // command block page 
    
    {"COMMAND_BLOCK_COMMAND_BLOCK", "\u547d\u4ee4\u5757"},   
    {"COMMAND_BLOCK_STATUS", "\u547d\u4ee4\u5757\u72b6\u6001"},   
    {"COMMAND_BLOCK_TEXT_ID", "\u547d\u4ee4\u6587\u672c ID"},   
    {"COMMAND_BLOCK_TEXT_HEADER", "\u547d\u4ee4\u6587\u672c"},   
    {"COMMAND_BLOCK_ERROR_HEADER", "\u9519\u8bef\u6d88\u606f"},   
    
    // links to next steps
    {"LINK_JOB_RUN_DETAILS_LINK_FMT", "\u8fd0\u884c\u7684\u4f5c\u4e1a: {0}"},   
    {"LINK_JOB_RESULTS_LINK_FMT", "\u6267\u884c: {0}"},   
    {"TEST_5091767_RESULTS_LINK_FMT", "\u6d4b\u8bd5 5091767 \u7684\u6267\u884c: {0}"},   
    {"LINK_JOB_RESULTS_LINK", "\u6267\u884c"},   
    {"TEST_5091767_RESULTS_LINK", "\u6d4b\u8bd5 5091767 \u7684\u6267\u884c"},
    {"LINK_CA_RESULTS_LINK_FMT", "\u66f4\u6b63\u64cd\u4f5c\u6267\u884c: {0}"},   
    
    {"LINK_JOB_TASK_LINK_FMT", "\u4efb\u52a1: {0}"},
    {"LINK_JOB_STEP_LINK_FMT", "\u6b65\u9aa4: {0}"},
    {"LINK_JOB_SUMMARY_LINK_FMT", "{0} : \u6982\u8981"},   
    {"LINK_JOB_LOG_LINK_FMT", "{0} : \u65e5\u5fd7"},   
    // breadcrumb link formats
    {"LINK_STEP_LOG_FMT", "\u6b65\u9aa4: {0}"},   
    {"LINK_COMMAND_BLOCK_FMT", "\u547d\u4ee4\u5757: {0}"},   
    
    // create links
    {"LINK_CREATE_JOB_FMT", "\u521b\u5efa ''{0}'' \u4f5c\u4e1a"},
    {"LINK_CREATE_JOB_SCHEDULE_FMT", "\u521b\u5efa ''{0}'' \u4f5c\u4e1a: \u8c03\u5ea6"},
    {"LINK_CREATE_JOB_ACCESS_FMT", "\u521b\u5efa ''{0}'' \u4f5c\u4e1a : \u8bbf\u95ee"},
    {"LINK_CREATE_JOB_ADD_ACCESS_FMT", "\u521b\u5efa ''{0}'' \u4f5c\u4e1a : \u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"},
    {"LINK_VIEW_JOB_FMT","\u67e5\u770b\u4f5c\u4e1a {0}"},   
    {"LINK_VIEW_JOB_SCHEDULE_FMT","\u67e5\u770b\u4f5c\u4e1a {0} : \u8c03\u5ea6"},   
    {"LINK_VIEW_JOB_ACCESS_FMT","\u67e5\u770b\u4f5c\u4e1a {0} : \u8bbf\u95ee"},   
    {"LINK_VIEW_JOB_ADD_ACCESS_FMT","\u67e5\u770b\u4f5c\u4e1a {0} : \u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"},   
    {"LINK_EDIT_JOB_FMT","\u7f16\u8f91\u4f5c\u4e1a {0}"},   
    {"LINK_EDIT_JOB_FMT","\u7f16\u8f91\u4f5c\u4e1a {0}"},   
    {"LINK_EDIT_JOB_SCHEDULE_FMT","\u7f16\u8f91\u4f5c\u4e1a {0} : \u8c03\u5ea6"},   
    {"LINK_EDIT_JOB_ACCESS_FMT","\u7f16\u8f91\u4f5c\u4e1a {0} : \u8bbf\u95ee"},   
    {"LINK_EDIT_JOB_ADD_ACCESS_FMT","\u7f16\u8f91\u4f5c\u4e1a {0} : \u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"},   
    
    // Jobs Header anchors
    {"HEADER_CREATE_JOB","\u521b\u5efa ''{0}'' \u4f5c\u4e1a"},
    {"HEADER_CREATE_LIB_JOB","\u521b\u5efa ''{0}'' \u5e93\u4f5c\u4e1a"}, 
    {"HEADER_CREATE_COPY_LIB_JOB","\u4ece\u4f5c\u4e1a ''{1}'' \u521b\u5efa ''{0}'' \u5e93\u4f5c\u4e1a"}, 
    {"HEADER_CREATE_SUBMIT_LIB_JOB","\u4ece\u5e93\u4f5c\u4e1a ''{1}'' \u63d0\u4ea4 ''{0}'' \u4f5c\u4e1a "}, 
    {"HEADER_CREATE_SUBMIT_LIB_JOB_2","\u4ece\u5e93\u4f5c\u4e1a ''{1}'' \u521b\u5efa ''{0}'' \u4f5c\u4e1a"},
    {"HEADER_CREATE_CA","\u521b\u5efa ''{0}'' \u66f4\u6b63\u64cd\u4f5c"},

    {"HEADER_EDIT_JOB","\u7f16\u8f91 ''{0}'' \u4f5c\u4e1a: {1}"},
    // For edit of library jobs
    {"HEADER_EDIT_LIB_JOB","\u7f16\u8f91 ''{0}'' \u5e93\u4f5c\u4e1a: {1}"},
    {"HEADER_EDIT_CA","\u7f16\u8f91 ''{0}'' \u66f4\u6b63\u64cd\u4f5c: {1}"},

    {"HEADER_VIEW_JOB","\u67e5\u770b ''{0}'' \u4f5c\u4e1a: {1}"},
    {"HEADER_VIEW_CA","\u67e5\u770b ''{0}'' \u66f4\u6b63\u64cd\u4f5c: {1}"},

    {"HEADER_CREATE_TASK","\u6dfb\u52a0 ''{0}'' \u4efb\u52a1"},
    {"HEADER_EDIT_TASK","\u7f16\u8f91 ''{0}'' \u4efb\u52a1: {1}"},
    {"HEADER_VIEW_TASK","\u67e5\u770b ''{0}'' \u4efb\u52a1: {1}"},
    {"HEADER_CREATE_ABORT_TASK","\u6dfb\u52a0 ''{0}'' \u521d\u59cb\u5316\u9519\u8bef\u5904\u7406\u7a0b\u5e8f\u4efb\u52a1"},
    {"HEADER_EDIT_ABORT_TASK","\u7f16\u8f91 ''{0}'' \u521d\u59cb\u5316\u9519\u8bef\u5904\u7406\u7a0b\u5e8f\u4efb\u52a1: {1}"},
    {"HEADER_VIEW_ABORT_TASK","\u67e5\u770b ''{0}'' \u521d\u59cb\u5316\u9519\u8bef\u5904\u7406\u7a0b\u5e8f\u4efb\u52a1: {1}"},


    // buttons - Creation wizard
    {"CREATE_JOB_CLOSE_BUTTON","\u5173\u95ed"},
    {"CREATE_JOB_CANCEL_BUTTON","\u53d6\u6d88"},
    {"CREATE_JOB_OK_BUTTON","\u786e\u5b9a"},
    {"CREATE_JOB_CONTINUE_BUTTON","\u7ee7\u7eed"},

    // panes and sections of panes
    {"CREATE_JOB_DEFINITION_LINK","\u4e00\u822c\u4fe1\u606f"},  
    {"CREATE_JOB_PARAMETERS_LINK","\u53c2\u6570"},  
    {"CREATE_JOB_CREDENTIALS_LINK","\u8eab\u4efd\u8bc1\u660e"},  
    {"CREATE_JOB_SCHEDULE_LINK","\u8c03\u5ea6"},  
    {"CREATE_JOB_ACCESS_LINK","\u8bbf\u95ee"},  
    {"CREATE_JOB_TASKS_LINK","\u4efb\u52a1"},
    {"CREATE_JOB_SQL_SCRIPT","SQL \u811a\u672c"},
    {"CREATE_JOB_SQL_SCRIPT_TIP","\u5728\u8fdc\u7a0b\u4e3b\u673a\u4e0a\u8f93\u5165 SQL \u6216\u5168\u9650\u5b9a\u811a\u672c\u540d, " +
       "\u4f8b\u5982, \"@script\""
    },

    {"CREATE_JOB_SQL_PARAMETERS_TIP","\u8f93\u5165 SQL*Plus \u7684\u53ef\u9009\u53c2\u6570\u3002"},
    {"CREATE_JOB_DB_GROUP_TARGET","\u6570\u636e\u5e93\u7ec4"},
    {"CREATE_JOB_RAC_TARGET","\u96c6\u7fa4\u6570\u636e\u5e93"},
    {"CREATE_JOB_DB_TARGET","\u6570\u636e\u5e93"},
    {"CREATE_JOB_DB_TARGET_TIP","\u6dfb\u52a0\u6216\u5220\u9664\u7528\u4e8e\u8fd0\u884c\u6b64\u4f5c\u4e1a\u7684\u6570\u636e" +
       "\u5e93\u3002\u6240\u6709\u5217\u51fa\u7684\u6570\u636e\u5e93\u5c06\u7528\u4e8e\u6b64\u4f5c\u4e1a\u3002\u8981\u5220" +
       "\u9664\u6570\u636e\u5e93, \u8bf7\u9009\u62e9\u6570\u636e\u5e93, \u7136\u540e\u6309 '\u5220\u9664'\u3002"},

    {"CREATE_JOB_NAME","\u4f5c\u4e1a\u540d\u79f0"},  
    {"CREATE_JOB_DESCRIPTION","\u8bf4\u660e"},  
    {"CREATE_JOB_IMPORT","\u5bfc\u5165"},  
    {"CREATE_JOB_PARAMETERS","\u53c2\u6570"},     
    
    // credentials
    {"CREATE_JOB_HOST_CREDENTIALS","\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e"},     
    {"CREATE_JOB_HOST_CREDENTIALS_TIP","\u8fd9\u4e9b\u8eab\u4efd\u8bc1\u660e\u5c06\u7528\u4e8e\u6240\u6709\u4e3b\u673a"},     
    {"CREATE_JOB_DB_CREDENTIALS","\u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e"},     
    {"CREATE_JOB_DB_CREDENTIALS_TIP","\u8fd9\u4e9b\u8eab\u4efd\u8bc1\u660e\u5c06\u7528\u4e8e\u6240\u6709\u6570\u636e\u5e93"},     
    {"CREATE_JOB_USERNAME","\u7528\u6237\u540d"},     
    {"CREATE_JOB_PASSWORD","\u53e3\u4ee4"},     
    {"CREATE_JOB_ROLE","\u89d2\u8272"},     

   // OS job
   {"CREATE_JOB_OS_COMMAND","\u547d\u4ee4"},  
   {"CREATE_JOB_OS_COMMAND_TIP","\u8f93\u5165\u5305\u542b\u53c2\u6570\u7684\u5b8c\u6574\u547d\u4ee4\u3002"},  
   {"CREATE_JOB_OS_PARAMETERS_TIP", "\u53ef\u9009\u547d\u4ee4\u53c2\u6570, \u7528\u9017\u53f7 (,) \u9694\u5f00"},

    // type of targets
    {"CREATE_JOB_HOST_GROUP_TARGET","\u4e3b\u673a\u7ec4"},   
    {"CREATE_JOB_CLUSTER_TARGET","\u96c6\u7fa4"},   
    {"CREATE_JOB_HOST_TARGET","\u4e3b\u673a"},   
    {"CREATE_JOB_TARGET","\u76ee\u6807"},  
    {"CREATE_JOB_TARGET_TIP","\u6dfb\u52a0\u6216\u5220\u9664\u7528\u4e8e\u8fd0\u884c\u6b64\u4f5c\u4e1a\u7684\u76ee\u6807" +
       "\u3002\u6240\u6709\u5217\u51fa\u7684\u76ee\u6807\u5c06\u7528\u4e8e\u6b64\u4f5c\u4e1a\u3002\u8981\u5220\u9664\u76ee" +
       "\u6807, \u8bf7\u9009\u62e9\u76ee\u6807, \u7136\u540e\u6309 '\u5220\u9664'\u3002"},

    // Headers for target table
    {"CREATE_JOB_HEADER_TARGET_NAME","\u76ee\u6807\u540d\u79f0"},
    {"CREATE_JOB_HEADER_TARGET_TYPE","\u76ee\u6807\u7c7b\u578b"},
    {"CREATE_JOB_HEADER_TARGET_HOST","\u4e3b\u673a"},
    
    // table texts
    {"CREATE_JOB_NO_TARGETS_SELECTED","\u5f53\u524d\u672a\u9009\u62e9\u4efb\u4f55\u76ee\u6807\u3002"},
    {"CREATE_JOB_NO_TASKS_ADDED","\u6ca1\u6709\u6dfb\u52a0\u4efb\u4f55\u4efb\u52a1\u3002"},

    
    {"CREATE_JOB_OS_SCRIPT","\u64cd\u4f5c\u7cfb\u7edf\u811a\u672c"},  
    {"CREATE_JOB_OS_SCRIPT_TIP","\u8f93\u5165\u811a\u672c\u3002"},     
    
    // buttons
    {"CREATE_JOB_ADD_TARGETS","\u6dfb\u52a0\u76ee\u6807"},  
    {"CREATE_JOB_ADD_GROUP","\u6dfb\u52a0\u7ec4"},  
    {"CREATE_JOB_TARGETS_OR_GROUP","\u9009\u62e9\u5355\u4e2a\u7ec4\u6216\u76ee\u6807\u96c6\u4f5c\u4e3a\u6b64\u4f5c" +
       "\u4e1a\u7684\u76ee\u6807\u3002\u5982\u679c\u7ec4\u662f\u4f5c\u4e1a\u7684\u76ee\u6807, \u5219\u5b83\u5fc5\u987b" +
       "\u662f\u552f\u4e00\u7684\u76ee\u6807\u3002"},

    // Errors & related Messages
    {"CREATE_JOB_NO_SELECTION_ERROR","\u672a\u9009\u5b9a\u4f5c\u4e1a"},

    
    {"CREATE_JOB_MAYBE_MORE_EXECS","\u5f53\u524d\u6b63\u5728\u6267\u884c\u4f5c\u4e1a\u3002\u5982\u679c\u8fd9\u662f" +
       "\u6700\u540e\u4e00\u6b21\u6267\u884c, \u5219\u5c06\u5ffd\u7565\u7f16\u8f91\u5185\u5bb9\u3002"},
    {"CREATE_JOB_NO_MORE_EXECS","\u6ca1\u6709\u8c03\u5ea6\u7684\u6267\u884c - \u6b64\u4f5c\u4e1a\u4e0d\u80fd\u4fee" +
       "\u6539\u3002"},
    {"CREATE_JOB_NO_MORE_EX_EXCPT_ACC", "\u6ca1\u6709\u8c03\u5ea6\u7684\u6267\u884c, \u6b64\u4f5c\u4e1a\u4e0d\u80fd" +
       "\u4fee\u6539\u4f46\u53ef\u4ee5\u8bbf\u95ee\u3002"},
    {"CREATE_JOB_NO_VIEW_ALL_TARGETS","\u60a8\u4e0d\u80fd\u7f16\u8f91\u8be5\u4f5c\u4e1a, \u56e0\u4e3a\u5bf9\u4e8e\u8fd0" +
       "\u884c\u6b64\u4f5c\u4e1a\u6240\u9488\u5bf9\u7684\u6240\u6709\u76ee\u6807, \u60a8\u6ca1\u6709 VIEW \u6743\u9650" +
       "\u6216\u66f4\u9ad8\u7684\u6743\u9650\u3002"},
    {"CREATE_JOB_RETRY_IGNORES_CHGS", "\u5982\u679c\u91cd\u8bd5\u6b64\u4f5c\u4e1a, \u5c06\u5ffd\u7565\u5df2\u8fdb" +
       "\u884c\u7684\u66f4\u6539, \u5e76\u4f7f\u7528\u6b64\u4f5c\u4e1a\u7684\u539f\u59cb\u53c2\u6570\u3002\u6267\u884c" +
       "\u7c7b\u4f3c\u521b\u5efa\u5e76\u91cd\u65b0\u8fd0\u884c\u4f5c\u4e1a\u4ee5\u4f7f\u7528\u65b0\u7684\u53c2\u6570\u3002"},
    {"CREATE_JOB_NO_JOB_DATA_ERROR", "\u65e0\u6cd5\u83b7\u53d6\u6b64\u4f5c\u4e1a\u7684\u6570\u636e\u3002"},
    
    // job reassigned after the previous owner was deleted
    {"CREATE_JOB_REASSIGNED_ERROR", "\u5728\u5220\u9664\u4e0a\u4e00\u4e2a\u6240\u6709\u8005\u540e, \u6b64\u4f5c\u4e1a" +
       "\u5df2\u91cd\u65b0\u5206\u914d\u7ed9\u5f53\u524d\u6240\u6709\u8005\u3002\u8bf7\u8bbf\u95ee\u201c\u8eab\u4efd" +
       "\u8bc1\u660e\u201d\u9875, \u6307\u5b9a\u8981\u4f7f\u7528\u7684\u4f5c\u4e1a\u8eab\u4efd\u8bc1\u660e\u3002"},
    {"CREATE_JOB_MT_REASSIGNED_ERROR", "\u5728\u5220\u9664\u4e0a\u4e00\u4e2a\u6240\u6709\u8005\u540e, \u6b64\u4f5c" +
       "\u4e1a\u5df2\u91cd\u65b0\u5206\u914d\u7ed9\u5f53\u524d\u6240\u6709\u8005\u3002\u8bf7\u8bbf\u95ee\u6bcf\u4e2a" +
       "\u4efb\u52a1\u7684\u201c\u8eab\u4efd\u8bc1\u660e\u201d\u9875, \u6307\u5b9a\u6bcf\u4e2a\u4efb\u52a1\u5e94\u4f7f" +
       "\u7528\u7684\u8eab\u4efd\u8bc1\u660e\u3002"},
    {"CREATE_JOB_OPERATION_NOT_PERMITTED", "\u4e0d\u5141\u8bb8\u6267\u884c\u6b64\u64cd\u4f5c\u3002"},
    
    // warnings
    {"RETRY_CONFIRM_WARN_FMT", "\u662f\u5426\u91cd\u8bd5\u4f5c\u4e1a {0} \u7684\u6b64\u6267\u884c\u64cd\u4f5c?"},
    {"RESUME_CONFIRM_WARN_FMT", "\u7531\u4e8e\u6574\u4e2a\u4f5c\u4e1a\u5df2\u6302\u8d77, \u56e0\u6b64\u53ea\u6709\u8be5" +
       "\u6267\u884c\u65e0\u6cd5\u7ee7\u7eed\u3002\u662f\u5426\u8981\u7ee7\u7eed\u4f5c\u4e1a: {0}?"},
    {"RETRY_CONFIRM_WARN2", "\u91cd\u8bd5\u4f5c\u4e1a\u5c06\u7acb\u5373\u8fd0\u884c\u3002\u901a\u5e38\u4f1a\u8df3\u8fc7" +
       "\u5df2\u6210\u529f\u5b8c\u6210\u7684\u6b65\u9aa4\u3002"},
    {"STOP_DELETE_CONFIRM_WARN_FMT", "\u662f\u5426\u8981\u505c\u6b62\u5e76\u5220\u9664\u4f5c\u4e1a: {0}"},
    
    
    {"STOP_DELETE_RUN_CONFIRM_WARN2", "\u6b64\u4f5c\u4e1a\u8fd0\u884c\u6709\u5df2\u8c03\u5ea6\u7684\u6267\u884c, " +
       "\u4ecd\u8fd0\u884c\u7684\u6267\u884c\u6216\u6302\u8d77\u7684\u6267\u884c, \u56e0\u6b64\u8981\u5220\u9664\u8be5" +
       "\u4f5c\u4e1a\u8fd0\u884c, \u5fc5\u987b\u5148\u505c\u6b62\u5b83\u3002"},
    {"STOP_DELETE_CONFIRM_WARN2", "\u6b64\u4f5c\u4e1a\u5177\u6709\u5df2\u8c03\u5ea6\u7684\u6267\u884c, \u4e14" +
       "\u4ecd\u5728\u8fd0\u884c\u6216\u5df2\u6302\u8d77, \u5982\u679c\u8981\u5220\u9664\u6b64\u4f5c\u4e1a, \u5fc5" +
       "\u987b\u5148\u505c\u6b62\u5b83\u3002"},
    {"DELETE_CONFIRM_FMT", "\u662f\u5426\u5220\u9664\u4f5c\u4e1a {0}?"},
    {"DELETE_ALL_CONFIRM_FMT", "\u4ec5\u5220\u9664\u4f5c\u4e1a {0} \u7684\u6b64\u6b21\u8fd0\u884c, \u8fd8\u662f" +
       "\u5220\u9664\u5176\u6240\u6709\u8fd0\u884c?"},
    {"DELETE_ALL_REPEAT_CONFIRM", "\u6b64\u4f5c\u4e1a\u7684\u8c03\u5ea6\u91cd\u590d\u3002"},
    {"DELETE_ALL_REPEAT_DONE_CONFIRM", "\u6b64\u4f5c\u4e1a\u6709\u91cd\u590d\u7684\u8c03\u5ea6, \u5e76\u4e14" +
       "\u6240\u6709\u8fd0\u884c\u90fd\u5df2\u88ab\u8c03\u5ea6\u3002"},
    {"STOP_CONFIRM_FMT", "\u662f\u5426\u505c\u6b62\u4f5c\u4e1a {0} \u4e2d\u7684\u6240\u6709\u6267\u884c?"},
    {"STOP_CONFIRM_ALL_TGT_FMT", "\u662f\u5426\u505c\u6b62\u6240\u6709 {1} \u4e2a\u76ee\u6807\u4e0a\u7684\u4f5c\u4e1a {0} \u4e2d" +
       "\u7684\u6240\u6709\u6267\u884c?"},
    {"STOP_CONFIRM_TGT_FMT", "\u505c\u6b62\u76ee\u6807: {1} \u4e0a\u6b64\u4f5c\u4e1a: {0} \u7684\u6240\u6709\u6267\u884c?"},
    {"SUSPEND_CONFIRM_FMT", "\u662f\u5426\u6302\u8d77\u4f5c\u4e1a {0}?"},
    {"SUSPEND_CONFIRM_ALL_TGT_FMT", "\u662f\u5426\u6302\u8d77\u6240\u6709 {1} \u4e2a\u76ee\u6807\u4e0a\u7684\u4f5c\u4e1a {0}?"},
    {"SUSPEND_CONFIRM_TGT_FMT", "\u662f\u5426\u6302\u8d77\u76ee\u6807 {1} \u4e0a\u7684\u4f5c\u4e1a {0}?"},
    
    // titles
    
    {"RETRY_JOB_TITLE_FMT", "\u91cd\u8bd5\u4f5c\u4e1a {0}"},
    {"DELETE_JOB_TITLE_FMT", "\u5220\u9664\u4f5c\u4e1a {0}"},
    {"STOP_JOB_TITLE_FMT", "\u505c\u6b62\u4f5c\u4e1a {0}"},
    {"SUSPEND_JOB_TITLE_FMT", "\u6302\u8d77\u4f5c\u4e1a {0}"},
    
    {"DELETE_JOB_GENERIC_ERROR", "\u6302\u8d77\u65f6\u51fa\u9519, \u6b63\u5728\u505c\u6b62\u6216\u6b63\u5728\u5220\u9664\u6b64\u4f5c\u4e1a"},
    {"RETRY_JOB_GENERIC_ERROR", "\u91cd\u8bd5\u4f5c\u4e1a\u65f6\u51fa\u9519"},
    
    {"SUSPEND_CONFIRM2", "\u5982\u679c\u6302\u8d77\u6574\u4e2a\u4f5c\u4e1a, \u5219\u4efb\u4f55\u65b0\u7684\u6267" +
       "\u884c\u4e5f\u5c06\u6302\u8d77"},
    
    {"STOP_ONE_EXEC_CONFIRM_FMT", "\u662f\u5426\u505c\u6b62\u4f5c\u4e1a {0} \u7684\u6b64\u6b21\u6267\u884c?"},
    
    {"RETRY_All_CONFIRM_WARN_FMT", "\u4ec5\u91cd\u8bd5\u4f5c\u4e1a\u7684\u6b64\u6b21\u6267\u884c, \u8fd8\u662f\u91cd" +
       "\u8bd5\u6b64\u6b21\u4f5c\u4e1a\u8fd0\u884c\u4e2d\u6240\u6709\u5931\u8d25\u7684\u6267\u884c: {0}?"},
    
    {"SUSPEND_ALL_CONFIRM_FMT", "\u6302\u8d77\u6574\u4e2a\u4f5c\u4e1a, \u8fd8\u662f\u4ec5\u6302\u8d77\u4f5c\u4e1a" +
       "\u7684\u6b64\u6b21\u6267\u884c: {0}?"},
    {"SUSPEND_CONFIRM_EXEC_FMT", "\u662f\u5426\u6302\u8d77\u4f5c\u4e1a {0} \u7684\u6b64\u6b21\u6267\u884c\u64cd\u4f5c?"},   
    
    // operations not supported for the job type
    {"CREATE_UNSUPPORTED_ERROR", "\u4e0d\u652f\u6301\u6b64\u4f5c\u4e1a\u7c7b\u578b\u7684\u521b\u5efa"},
    {"CREATE_LIKE_UNSUPPORTED_ERROR", "\u4e0d\u652f\u6301\u6b64\u4f5c\u4e1a\u7c7b\u578b\u7684\u7c7b\u4f3c\u521b\u5efa\u64cd\u4f5c\u3002"},
    {"CREATE_COPY_LIB_UNSUPPORTED_ERROR", "\u4e0d\u652f\u6301\u6b64\u4f5c\u4e1a\u7c7b\u578b\u7684\u590d\u5236\u5230\u5e93\u64cd\u4f5c\u3002"},
    {"EDIT_UNSUPPORTED_WARNING", "\u6b64\u4f5c\u4e1a\u7c7b\u578b\u4e0d\u652f\u6301\u7f16\u8f91, \u53ea\u80fd\u66f4\u65b0" +
       "\u6709\u5173\u6b64\u4f5c\u4e1a\u7684\u4e00\u822c\u4fe1\u606f"},
    {"VIEW_UNSUPPORTED_WARNING","\u6b64\u4f5c\u4e1a\u7c7b\u578b\u4e0d\u652f\u6301\u67e5\u770b, \u53ea\u80fd\u67e5" +
       "\u770b\u6709\u5173\u6b64\u4f5c\u4e1a\u7684\u4e00\u822c\u4fe1\u606f"},
    {"NO_SUCH_JOB_ERROR","\u4f5c\u4e1a\u4e0d\u5b58\u5728, \u6216\u8005\u60a8\u6ca1\u6709\u8bbf\u95ee\u4f5c\u4e1a\u7684" +
       "\u6743\u9650\u3002"},
    {"EDIT_UNSUPPORTED_ERROR", "\u4e0d\u652f\u6301\u7f16\u8f91\u6b64\u4f5c\u4e1a\u7c7b\u578b\u3002"},
    {"RETRY_UNSUPPORTED_ERROR", "\u4e0d\u652f\u6301\u91cd\u8bd5\u6b64\u4f5c\u4e1a\u7c7b\u578b\u3002"},
    {"SUSPEND_UNSUPPORTED_ERROR", "\u4e0d\u652f\u6301\u6302\u8d77\u548c\u7ee7\u7eed\u6b64\u4f5c\u4e1a\u7c7b\u578b\u3002"},
    {"NO_PRIVILEGE_FOR_MODIFY_INFO", "\u60a8\u53ea\u80fd\u67e5\u770b\u6b64\u4f5c\u4e1a\u3002"},
    
    // {0} is the names of the pages the user is allowed to edit for the job
    {"MODIFY_JOB_PAGES_INFO", "\u60a8\u53ea\u80fd\u7f16\u8f91\u6b64\u4f5c\u4e1a\u4e2d\u7684\u4ee5\u4e0b\u5185\u5bb9: {0}"},
    
    // radio button choices for stop/delete confirmation
    {"STOP_DELETE_RUN_OPTION", "\u4ec5\u505c\u6b62\u5e76\u5220\u9664\u4f5c\u4e1a\u7684\u6b64\u6b21\u8fd0\u884c"},
    {"STOP_DELETE_ALL_RUN_OPTION", "\u505c\u6b62\u5e76\u5220\u9664\u4f5c\u4e1a\u7684\u6240\u6709\u8fd0\u884c"},
    {"DELETE_RUN_OPTION", "\u4ec5\u5220\u9664\u4f5c\u4e1a\u7684\u6b64\u6b21\u8fd0\u884c"},
   
    {"DELETE_ALL_RUN_OPTION", "\u5220\u9664\u4f5c\u4e1a\u7684\u6240\u6709\u8fd0\u884c"},
    
    // error when trying to add a second target and target type not compatible
    {"ONE_TYPE_RESTRICTION", "\u53ef\u6dfb\u52a0\u6570\u636e\u5e93\u548c Real Application Clusters, \u4e5f\u53ef\u4ee5\u6dfb" +
       "\u52a0\u4e3b\u673a\u548c\u96c6\u7fa4, \u4f46\u4e0d\u80fd\u540c\u65f6\u9009\u62e9\u6240\u6709\u8fd9\u56db\u79cd\u7c7b\u578b\u7684\u76ee\u6807" +
       "\u3002\u8981\u9009\u62e9\u6b64\u7c7b\u578b\u7684\u76ee\u6807, \u8bf7\u5220\u9664\u6240\u6709\u5f53\u524d" +
       "\u6240\u9009\u7684\u76ee\u6807\u3002"},
       

    {"LINK_CREATE_JOB_ACCESS_LIB_FMT",
       "\u521b\u5efa ''{0}'' \u5e93\u4f5c\u4e1a : \u8bbf\u95ee"     
    },
    {"LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT",
       "\u521b\u5efa ''{0}'' \u5e93\u4f5c\u4e1a : \u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"      
    },
    {"LINK_VIEW_JOB_ACCESS_LIB_FMT", 
       "\u67e5\u770b\u5e93\u4f5c\u4e1a {0} : \u8bbf\u95ee"    
    },
    {"LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT", 
       "\u67e5\u770b\u5e93\u4f5c\u4e1a {0} : \u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"    
    },
    {"LINK_EDIT_JOB_ACCESS_LIB_FMT",
       "\u7f16\u8f91\u5e93\u4f5c\u4e1a {0} : \u8bbf\u95ee"     
    },
    {"LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT", 
       "\u7f16\u8f91\u5e93\u4f5c\u4e1a {0} : \u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"    
    },

    
    // access page
    {"SEARCHTEXT_ADDACCESSPAGE",
       "\u8981\u67e5\u627e\u60a8\u9700\u8981\u7684\u9879, \u8bf7\u5728\u6587\u672c\u5b57\u6bb5\u4e2d\u8f93\u5165\u5355\u8bcd\u548c/\u6216" +
       "\u4ece\u7c7b\u578b\u5b57\u6bb5\u4e2d\u8fdb\u884c\u9009\u62e9, \u7136\u540e\u5355\u51fb\u201c\u5f00\u59cb\u201d\u3002\u8981\u67e5" +
       "\u770b\u6240\u6709\u9879\u7684\u5217\u8868, \u8bf7\u6e05\u9664\u641c\u7d22\u6846\u5e76\u5355\u51fb\u201c\u5f00\u59cb\u201d\u3002"
    },
    {"TIP_ACCESS_PAGE1",
       "\u6b64\u8868\u5305\u542b\u6709\u6743\u8bbf\u95ee\u6b64\u4f5c\u4e1a\u7684\u7ba1\u7406\u5458\u548c\u89d2\u8272\u3002"
    },
    {"NAME",
       "\u540d\u79f0" 
    },
    {"TYPE",
       "\u7c7b\u578b" 
    },
    {"ACCESS_TO_ALL_TARGETS",
       "\u8bbf\u95ee\u6240\u6709\u76ee\u6807"
    },
    {"ADD",
       "\u6dfb\u52a0" 
    },
    {"ACCESS_LEVEL",
       "\u8bbf\u95ee\u7ea7\u522b"
    },
    {"VIEW",
       "\u67e5\u770b" 
    },
    {"FULL",
       "\u5b8c\u5168" 
    },
    {"SUPERADMINISTRATOR",
       "\u8d85\u7ea7\u7ba1\u7406\u5458" 
    },
    {"ADMINISTRATOR",
       "\u7ba1\u7406\u5458" 
    },
    {"ROLE",
       "\u89d2\u8272" 
    },    
    {"OWNER",
       "\u6240\u6709\u8005" 
    },    
    {"ALL",
       "\u7ba1\u7406\u5458\u548c\u89d2\u8272" 
    },
    {"SEARCH",
       "\u641c\u7d22" 
    },
    {"RESULTS",
       "\u7ed3\u679c" 
    },
    {"ACCESS_USER_LIST_SPECIFIED",
       "\u8bf7\u6307\u5b9a\u8981\u6dfb\u52a0\u7684\u7528\u6237\u5217\u8868, \u7528\u5206\u53f7\u5206\u9694"
    },
    {"NEW",
       "\u65b0\u5efa" 
    },
    {"REMOVE",
       "\u5220\u9664" 
    },
    {"REMOVE_ALL",
       "\u5168\u90e8\u5220\u9664" 
    },
    {"ADD_BUTTON",
       "\u6dfb\u52a0" 
    },
    {"NO_ITEMS_FOUND",
       "\u672a\u627e\u5230\u4efb\u4f55\u9879" 
    },
    {"DUPLICATE_ROWS",
       "\u672a\u6dfb\u52a0\u67d0\u4e9b\u7ba1\u7406\u5458\u6216\u89d2\u8272, \u56e0\u4e3a\u5b83\u4eec\u5df2\u5b58\u5728\u4e8e\u8868\u4e2d\u3002"
    },
    {"NO_SELECTION_ADD",
       "\u8bf7\u8fdb\u884c\u9009\u62e9\u5e76\u5355\u51fb\u201c\u6dfb\u52a0\u201d\u6216\u201c\u53d6\u6d88\u201d\u3002"
    },
    {"ZERO_SELECTION",
       "\u8981\u6dfb\u52a0\u7ba1\u7406\u5458\u6216\u89d2\u8272, \u8bf7\u8f93\u5165\u641c\u7d22\u6807\u51c6, \u5355\u51fb\u201c\u5f00\u59cb\u201d, " +
       "\u4ece\u641c\u7d22\u7ed3\u679c\u4e2d\u9009\u62e9\u4e00\u4e2a\u6216\u591a\u4e2a\u7ba1\u7406\u5458\u6216\u89d2\u8272, \u7136\u540e\u5355" +
       "\u51fb\u201c\u6dfb\u52a0\u201d\u3002"
    },
    {"WARNING",
       "\u4fe1\u606f" 
    },
    {"ERROR",
       "\u9519\u8bef" 
    },
    {"CREATE_JOB_SUBMIT_BUTTON","\u63d0\u4ea4"},
    {"SAVE_TO_LIBRARY_BUTTON","\u4fdd\u5b58\u5230\u5e93"},
    {"CREATE_JOB_SAVE_TO_LIBRARY_BUTTON","\u63d0\u4ea4\u5e76\u4fdd\u5b58"},
    {"LIB_JOBS_TABLE_ACCESS","\u8bbf\u95ee"},  
    {"JOBS_TABLE_NO_LIB_JOBS","\u672a\u627e\u5230\u5e93\u4f5c\u4e1a"},  
    {"LIB_JOBS_TABLE_CREATE","\u521b\u5efa\u5e93\u4f5c\u4e1a"},
    {"LINK_CREATE_LIB_JOB_FMT","\u521b\u5efa ''{0}'' \u5e93\u4f5c\u4e1a"},
    {"LINK_CREATE_LIB_JOB_SCHEDULE_FMT","\u521b\u5efa ''{0}'' \u5e93\u4f5c\u4e1a : \u8c03\u5ea6"},
    {"LINK_VIEW_LIB_JOB_FMT","\u67e5\u770b\u5e93\u4f5c\u4e1a {0}"},   
    {"LINK_VIEW_LIB_JOB_SCHEDULE_FMT","\u67e5\u770b\u5e93\u4f5c\u4e1a {0} : \u8c03\u5ea6"},   
    {"LINK_EDIT_LIB_JOB_FMT","\u7f16\u8f91\u5e93\u4f5c\u4e1a {0}"},   
    {"LINK_EDIT_LIB_JOB_SCHEDULE_FMT","\u7f16\u8f91\u5e93\u4f5c\u4e1a {0} : \u8c03\u5ea6"},   
    {"DELETE_LIB_JOB_TITLE_FMT", "\u5220\u9664\u5e93\u4f5c\u4e1a {0}"},
    {"LIB_DELETE_CONFIRM_FMT", "\u662f\u5426\u5220\u9664\u5e93\u4f5c\u4e1a {0}?"},
    {"LIB_SUBMIT_CONFIRM_FMT", "\u662f\u5426\u63d0\u4ea4\u5e93\u4f5c\u4e1a {0}?"},
    {"LIB_SUBMIT_JOB_TITLE_FMT","\u63d0\u4ea4\u5e93\u4f5c\u4e1a: {0}"},
    {"LIB_SUBMIT_JOB_NAME_TIP","\u4e3a\u8981\u63d0\u4ea4\u7684\u4f5c\u4e1a\u63d0\u4f9b\u552f\u4e00\u7684\u540d\u79f0\u3002"},

    {"LIB_JOB_CREATED", "\u5e93\u4f5c\u4e1a\u5df2\u6210\u529f\u521b\u5efa"},
    {"LIB_JOB_MODIFIED", "\u5e93\u4f5c\u4e1a\u5df2\u6210\u529f\u4fee\u6539"},
    {"LIB_JOB_DELETED", "\u5e93\u4f5c\u4e1a\u5df2\u6210\u529f\u5220\u9664"}, 
    {"LIB_JOB_SUBMITTED", "\u4f5c\u4e1a\u5df2\u4ece\u5e93\u4e2d\u6210\u529f\u63d0\u4ea4"}, 
    
    // used as hint for search by name field
    {"SEARCH_TIP_TEXT", "\u8f93\u5165 \"backup\" \u5c06\u8fd4\u56de\u540d\u79f0\u4ee5 \"backup\" \u5f00\u5934\u7684\u6240\u6709" +
       "\u4f5c\u4e1a (\u533a\u5206\u5927\u5c0f\u5199)\u3002"},

    {"LIB_JOB_INTRO", "\u5e93\u4f5c\u4e1a\u662f\u53ef\u88ab\u5404\u7ba1\u7406\u5458\u91cd\u7528\u7684\u4f5c\u4e1a\u5b9a\u4e49" +
       "\u6a21\u677f\u3002"},
    
     {"GROUP_NAME_NOT_UNIQUE", "\u5fc5\u987b\u6307\u5b9a, \u4e14\u53ea\u80fd\u6307\u5b9a\u4e00\u4e2a\u7ec4, \u96c6" +
        "\u7fa4\u6216\u96c6\u7fa4\u6570\u636e\u5e93\u3002"},
     
     // messages keyed by ORA error code
     {"ORA-20200",
        "\u7528\u6237\u540d\u65e0\u6548 - \u5fc5\u987b\u5c11\u4e8e 31 \u4e2a\u5b57\u7b26, \u4ee5\u5b57\u6bcd\u5f00" +
        "\u5934\u5e76\u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u6216\u4e0b\u5212\u7ebf" 
     },

     {"ORA-20201",
        "\u53e3\u4ee4\u65e0\u6548 - \u5fc5\u987b\u5c11\u4e8e 31 \u4e2a\u5b57\u7b26, \u4ee5\u5b57\u6bcd\u5f00" +
        "\u5934\u5e76\u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u6216\u4e0b\u5212\u7ebf"
     },
     {"ORA-20203",
        "\u89d2\u8272\u540d\u65e0\u6548 - \u5fc5\u987b\u5c11\u4e8e 26 \u4e2a\u5b57\u7b26, \u4ee5\u5b57\u6bcd\u5f00" +
        "\u5934\u5e76\u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u6216\u4e0b\u5212\u7ebf"
     },
     {"ORA-20206",
       "\u627e\u4e0d\u5230\u5339\u914d\u641c\u7d22\u6807\u51c6\u7684\u76ee\u6807\u3002"
     },
     {"ORA-20207",
        "\u8bf4\u660e\u65e0\u6548 - \u4e0d\u80fd\u8d85\u8fc7 64 \u4e2a\u5b57\u7b26"
     },   
     {"ORA-20217",
        "\u65e0\u6cd5\u4fee\u6539"
     },
     {"ORA-20219",
        "\u65e0\u6cd5\u6388\u6743"
     },  
     {"ORA-20221",
        "\u60a8\u6ca1\u6709\u8db3\u591f\u7684\u6743\u9650\u6267\u884c\u6b64\u64cd\u4f5c\u3002"
     },
     {"ORA-20426", "\u65e0\u6cd5\u6302\u8d77\u4f5c\u4e1a: \u6ca1\u6709\u8981\u6302\u8d77\u7684\u6d3b\u52a8\u6267\u884c\u3002"},
       
     {"ORA-20427", "\u6807\u8bb0\u4e3a\u4e0d\u53ef\u6302\u8d77\u7684\u4f5c\u4e1a\u7c7b\u578b\u3002"},
     {"ORA-20428", "\u65e0\u6cd5\u6302\u8d77\u6267\u884c: \u5f53\u524d\u5df2\u6302\u8d77\u4f5c\u4e1a\u3002"},
     {"ORA-20429", "\u65e0\u6cd5\u6302\u8d77\u5df2\u5b8c\u6210\u7684\u6267\u884c\u3002"},
     {"ORA-20430", "\u65e0\u6cd5\u6302\u8d77\u6267\u884c: \u5f53\u524d\u5df2\u6302\u8d77\u6267\u884c\u3002"},
     {"ORA-20437", "\u65e0\u6cd5\u6302\u8d77\u4f5c\u4e1a: \u5f53\u524d\u5df2\u91cd\u65b0\u5206\u914d\u4f5c\u4e1a\u3002"},

     {"ORA-20437", "\u65e0\u6cd5\u6302\u8d77\u4f5c\u4e1a: \u5f53\u524d\u5df2\u91cd\u65b0\u5206\u914d\u4f5c\u4e1a\u3002"},
     
     {"ORA-20438", "\u65e0\u6cd5\u6302\u8d77\u6267\u884c: \u5f53\u524d\u5df2\u91cd\u65b0\u5206\u914d\u4f5c\u4e1a\u3002"},
     {"ORA-20431", "\u65e0\u6cd5\u7ee7\u7eed\u4f5c\u4e1a: \u4f5c\u4e1a\u672a\u6302\u8d77\u800c\u6267\u884c\u53ef\u80fd\u5df2\u6302\u8d77\u3002\u5982\u679c\u4e00\u6b21\u6216\u591a\u6b21\u6267\u884c\u88ab\u6302\u8d77, \u8bf7\u5206\u522b\u7ee7\u7eed\u5404\u6b21\u6267\u884c\u3002"},
     
     {"ORA-20432", "\u65e0\u6cd5\u7ee7\u7eed\u6267\u884c: \u4f5c\u4e1a\u5f53\u524d\u5df2\u6302\u8d77\u800c\u6267\u884c\u53ef\u80fd\u672a\u6302\u8d77\u3002\u8981\u7ee7\u7eed\u4f5c\u4e1a, \u8bf7\u7ee7\u7eed\u4f5c\u4e1a\u8fd0\u884c\u3002"},
     
     {"ORA-20433", "\u65e0\u6cd5\u7ee7\u7eed\u6267\u884c: \u5f53\u524d\u672a\u6302\u8d77\u6267\u884c\u3002"},

     {"ORA-20233",
        "\u4f5c\u4e1a\u7684\u76ee\u6807\u5217\u8868\u4e3a\u7a7a, \u6216\u63d0\u4f9b\u7684\u8c03\u5ea6\u7684\u5f00\u59cb\u65f6\u95f4/\u7ed3\u675f\u65f6\u95f4\u65e0\u6548\u3002"
     },

     {"ORA-20401",
        "\u5df2\u5b58\u5728\u6307\u5b9a\u540d\u79f0\u7684\u4f5c\u4e1a\u3002\u8bf7\u63d0\u4f9b\u5176\u4ed6\u540d\u79f0\u3002"  
     },

    {"ORA-20400",
       "\u6307\u5b9a\u7684\u4f5c\u4e1a\u7c7b\u578b\u4e0d\u5b58\u5728\u3002"
    },

     {"ORA-20402",
       "\u7f3a\u5c11\u4e00\u4e2a\u6216\u591a\u4e2a\u5fc5\u9700\u7684\u4f5c\u4e1a\u53c2\u6570\u3002"
     },

    {"ORA-20403",
       "\u4f5c\u4e1a\u4e0d\u5b58\u5728, \u6216\u8005\u60a8\u6ca1\u6709\u8bbf\u95ee\u4f5c\u4e1a\u7684\u6743\u9650\u3002"
    },

    {"ORA-20404",
       "\u6307\u5b9a\u4f5c\u4e1a\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u6e90\u53c2\u6570\u7f3a\u5931\u6216\u65e0\u6548\u3002"
    },

    {"ORA-20405",
       "\u6267\u884c SQL \u8bed\u53e5\u65f6 SQL \u53c2\u6570\u6e90\u51fa\u9519\u3002"
    },

    {"ORA-20406",
       "\u63d0\u4ea4\u4f5c\u4e1a\u65f6\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u65e0\u6548\u3002"
    },
    
    {"ORA-20407",
       "\u4e00\u4e2a\u6216\u591a\u4e2a\u53c2\u6570\u503c\u4e0d\u6b63\u786e\u3002"
    },
    
    {"ORA-20408",
       "\u6307\u5b9a\u4f5c\u4e1a\u7684\u6267\u884c\u5df2\u5b8c\u6210, \u65e0\u6cd5\u6302\u8d77\u3002"
    },

    {"ORA-20409",
        "\u65e0\u6cd5\u91cd\u65b0\u63d0\u4ea4\u6307\u5b9a\u7684\u4f5c\u4e1a\u3002\u5b83\u6216\u8005\u6709\u6d3b\u52a8\u7684" +
       "\u6267\u884c\u64cd\u4f5c, \u6216\u8005\u6ca1\u6709\u5931\u8d25\u7684\u6267\u884c\u64cd\u4f5c\u3002"
    },
    
    {"ORA-20410",
       "\u4f5c\u4e1a\u7684\u6307\u5b9a\u8c03\u5ea6\u65e0\u6548\u3002"
    },
    
    {"ORA-20411",
       "\u6307\u5b9a\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u4f5c\u4e1a\u53c2\u6570\u4e0d\u6b63\u786e\u3002"
    },

    {"ORA-20413",
       "\u6b64\u4f5c\u4e1a\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u5b89\u5168\u53c2\u6570\u65e0\u6548\u3002"
    },
    
    {"ORA-20414",
       "\u6307\u5b9a\u7684\u4f5c\u4e1a, \u4f5c\u4e1a\u8fd0\u884c\u6216\u6267\u884c\u4ecd\u5904\u4e8e\u6d3b\u52a8" +
       "\u72b6\u6001\u3002\u5728\u5220\u9664\u4e4b\u524d, \u5fc5\u987b\u5148\u5b8c\u6210\u6216\u505c\u6b62\u5176\u8fd0\u884c" +
       "\u3002\u6309\u72b6\u6001 '\u6d3b\u52a8' \u8fdb\u884c\u8fc7\u6ee4\u53ef\u4ee5\u770b\u5230\u6d3b\u52a8\u7684\u6267\u884c\u3002"
    },

    {"ORA-20415",
       "\u6307\u5b9a\u7684\u6267\u884c\u4e0d\u5b58\u5728\u6216\u8005\u662f\u4e00\u4e2a\u6216\u591a\u4e2a\u6267\u884c\u7684\u6e90\u3002"
    },

    {"ORA-20418", 
       "\u6307\u5b9a\u4e8b\u4ef6\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u53c2\u6570\u65e0\u6548\u3002"
    },

    {"ORA-20419",
       "\u65e0\u6cd5\u83b7\u53d6\u6307\u5b9a\u6267\u884c\u64cd\u4f5c\u7684\u5168\u5c40\u6216\u72ec\u5360\u9501\u3002"
    },

    {"ORA-20422",
        "\u65e0\u6cd5\u6302\u8d77\u4f5c\u4e1a: \u4f5c\u4e1a\u5df2\u6302\u8d77\u3002"
    },
    
    {"ORA-20423",
        "\u5df2\u91cd\u65b0\u542f\u52a8\u6307\u5b9a\u7684\u4f5c\u4e1a\u6267\u884c\u3002"
    },
        

    {"ORA-20434",
        "\u6307\u5b9a\u7684\u6b65\u9aa4\u4e0d\u5b58\u5728\u3002"
    },
    
    {"ORA-20439",
       "\u8c03\u5ea6\u7684\u6267\u884c\u8d85\u51fa\u6307\u5b9a\u7684\u7ed3\u675f\u65f6\u95f4\u3002"
    },

    {"ORA-20441",
       "\u76ee\u6807\u5217\u8868\u4e3a\u7a7a\u6216\u6240\u9009\u7684\u7ec4\u5408\u4e0d\u5177\u6709\u6240\u9700\u7c7b\u578b\u7684\u76ee\u6807\u3002"       
    },
    
    {"ORA-20442",
       "\u5f00\u59cb\u548c/\u6216\u7ed3\u675f\u65f6\u95f4\u65e0\u6548\u3002"         
    },
    
    {"ORA-20443",
       "\u65e0\u6cd5\u91cd\u8bd5\u6b64\u6267\u884c\u64cd\u4f5c\u3002\u4f5c\u4e1a\u6216\u4f5c\u4e1a\u7c7b\u578b\u5df2\u6807" +
       "\u8bb0\u4e3a\u4e0d\u53ef\u91cd\u65b0\u542f\u52a8\u3002"       
    },

   {"ORA-20444",
      "\u65e0\u6cd5\u91cd\u8bd5\u6b64\u6267\u884c\u64cd\u4f5c\u3002\u8fd0\u884c\u6b64\u6267\u884c\u64cd\u4f5c\u7684\u4e00" +
      "\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u5df2\u5220\u9664\u3002"       
   },

   {"ORA-20451",
      "\u7ec4\u5fc5\u987b\u662f\u5217\u8868\u4e2d\u7684\u552f\u4e00\u76ee\u6807\u3002"       
   },
   
   {"ORA-20452",
      "\u6b64\u64cd\u4f5c\u53ea\u80fd\u9009\u62e9\u4e00\u4e2a\u76ee\u6807\u3002"       
   },

   {"ORA-20453",
      "\u4e0d\u5141\u8bb8\u5bf9\u6b64\u4f5c\u4e1a\u7c7b\u578b\u6267\u884c\u8be5\u64cd\u4f5c\u3002"
   },
   
   {"ORA-20454", 
        "\u8be5\u6b65\u9aa4\u6ca1\u6709\u8fd0\u884c\u3002"},
   {"ORA-20455",
        "\u60a8\u65e0\u6743\u7ec8\u6b62\u8be5\u6b65\u9aa4\u3002"},
   {"ORA-20456",
        "\u65e0\u6cd5\u7ec8\u6b62\u8be5\u6b65\u9aa4\u3002"},
   
   //---------Library consoles  
   {"LIB_ORA_20233",
       "\u5f53\u524d\u672a\u9009\u62e9\u5e93\u4f5c\u4e1a {0} \u7684\u76ee\u6807\u3002\u8bf7\u7f16\u8f91\u8be5\u5e93\u4f5c\u4e1a\u5e76" +
       "\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u76ee\u6807, \u6216\u8005\u4f7f\u7528\u201c\u7c7b\u4f3c\u521b\u5efa\u201d\u5e93\u4f5c\u4e1a\u3002"
   },
   // hint box for preferred credentials
   {"CREATE_JOB_HOST_PREFCRED_TIP", "\u6307\u5b9a\u8981\u7528\u4e8e\u4f5c\u4e1a\u7684\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e\u3002" +
      "\u60a8\u53ef\u4ee5\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u6216\u8986\u76d6\u6240\u6709\u76ee\u6807\u7684\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002"
   },
   {"CREATE_JOB_HOSTDB_PREFCRED_TIP",
      "\u6307\u5b9a\u8981\u7528\u4e8e\u4f5c\u4e1a\u7684\u4e3b\u673a\u548c\u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e\u3002" +
       "\u60a8\u53ef\u4ee5\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u6216\u8986\u76d6\u6240\u6709\u76ee\u6807\u7684\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002"
   },

   {"HOST_DATABASE_CREDENTIALS","\u4e3b\u673a\u548c\u6570\u636e\u5e93\u8eab\u4efd\u8bc1\u660e"},
   {"USE_PREF_CRED","\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e"},
   {"OVERRIDE_PREF_CRED","\u8986\u76d6\u9996\u9009\u8eab\u4efd\u8bc1\u660e"},
   {"PREF_CRED_TYPE", "\u8eab\u4efd\u8bc1\u660e\u7c7b\u578b"},
   {"PREF_CRED_LEVEL_NORMAL", "\u666e\u901a"},
   {"PREF_CRED_LEVEL_PRIV", "\u6709\u6743\u9650\u7684"},
   {"HOST_USERNAME", "\u4e3b\u673a\u7528\u6237\u540d"},
   {"HOST_PASSWORD", "\u4e3b\u673a\u53e3\u4ee4"},
   {"DATABASE_USERNAME", "\u6570\u636e\u5e93\u7528\u6237\u540d"},
   {"DATABASE_PASSWORD", "\u6570\u636e\u5e93\u53e3\u4ee4"},
   {"DATABASE_ROLE", "\u6570\u636e\u5e93\u89d2\u8272"},
   {"REENTER_HOST_PASSWORD", "\u786e\u8ba4\u4e3b\u673a\u53e3\u4ee4"},
   {"REENTER_DB_PASSWORD", "\u786e\u8ba4\u6570\u636e\u5e93\u53e3\u4ee4"},
   // invalid credentials messages
   {"JOB_CRED_INSTR", "{0} \u5c06\u4f7f\u7528\u4ee5\u4e0b\u8eab\u4efd\u8bc1\u660e:"},
   {"SHOW_LINK", "\u663e\u793a"},
   {"RELATED_LINK", "\u76f8\u5173\u94fe\u63a5"},
   {"SHOW_PREF_CREDS", "\u663e\u793a\u9996\u9009\u8eab\u4efd\u8bc1\u660e"},
   {"PREFERRED_CREDENTIALS", "\u9996\u9009\u8eab\u4efd\u8bc1\u660e"},
   {"INVALID_CREDS", "\u8eab\u4efd\u8bc1\u660e\u65e0\u6548\u3002"},
   {"INVALID_HOST_CREDS_USERNAME", "\u5fc5\u987b\u6307\u5b9a\u4e3b\u673a\u7528\u6237\u540d\u3002"},
   {"INVALID_HOST_CREDS_PASSWORD", "\u5fc5\u987b\u6307\u5b9a\u4e3b\u673a\u53e3\u4ee4\u3002"},
   {"INVALID_HOST_PASSWORD_REENTER", "\u91cd\u65b0\u8f93\u5165\u7684\u4e3b\u673a\u53e3\u4ee4\u4e0e\u6700\u521d\u7684" +
      "\u53e3\u4ee4\u4e0d\u5339\u914d\u3002"},
   {"INVALID_DB_CREDS_USERNAME", "\u5fc5\u987b\u6307\u5b9a\u6570\u636e\u5e93\u7528\u6237\u540d\u3002"},
   {"INVALID_DB_CREDS_PASSWORD", "\u5fc5\u987b\u6307\u5b9a\u6570\u636e\u5e93\u53e3\u4ee4\u3002"},
   {"INVALID_DB_PASSWORD_REENTER", "\u91cd\u65b0\u8f93\u5165\u7684\u6570\u636e\u5e93\u53e3\u4ee4\u4e0e\u6700\u521d" +
      "\u7684\u53e3\u4ee4\u4e0d\u5339\u914d\u3002"},

   {"PREF_CRED_UNSUPPORTED", "\u6b64\u4f5c\u4e1a\u4e0d\u652f\u6301\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002"},
   {"PREF_CRED_UNSUPPORTED_KEY", "\u4e0d\u652f\u6301\u9996\u9009\u8eab\u4efd\u8bc1\u660e"},

   {"TARGET_PREF_CRED_NOTSET", "\u6ca1\u6709\u8bbe\u7f6e\u4ee5\u4e0b\u9996\u9009\u8eab\u4efd\u8bc1\u660e: {0}\u3002" +
     "\u8bf7\u4e3a\u8fd9\u4e9b\u76ee\u6807\u8bbe\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u6216\u8005\u8986\u76d6\u9996\u9009\u8eab\u4efd\u8bc1\u660e {1}\u3002"},
   {"TARGET_PREF_CRED_NOTSET_COUNT", "{0} \u76ee\u6807\u672a\u8bbe\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002"},
   {"PREF_CRED_NOTSET_INSTRUCTION", " \u4e3a\u6240\u6709\u9009\u4e2d\u7684\u76ee\u6807\u8bbe\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u6216\u8005\u4f7f\u7528\u201c\u8986\u76d6\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u201d\u3002"},

   {"SHOW_ONLY_ACCESS", "\u663e\u793a\u6307\u5b9a\u7684\u76ee\u6807\u4e0a\u7684\u6240\u6709\u4f5c\u4e1a, \u800c\u4e0d\u8003\u8651\u5bf9\u4f5c\u4e1a\u7684\u8bbf\u95ee" +
      "\u6743\u9650"
   },
   {"SHOW_ONLY_ONECKBOX_TIP", "\u5f53\u6070\u597d\u6307\u5b9a\u4e00\u4e2a\u76ee\u6807\u65f6\u9002\u7528\u3002"
   },
   {"SHOW_ONLY_ONECKBOX_TIP_2", "\u60a8\u4e0d\u80fd\u67e5\u770b\u5bf9\u5176\u6ca1\u6709\u8bbf\u95ee\u6743\u9650\u7684\u4f5c\u4e1a\u7684\u7ed3\u679c\u3002"
   },
   
   // available target properties
   {"OBSOLETE_AVAILABLE_PROPERTIES", "OBSOLETE_Available \u5c5e\u6027"},
   {"SHOW_AVAILABLE_PROPERTIES", "\u663e\u793a\u53ef\u7528\u7684\u76ee\u6807\u5c5e\u6027"},
   {"HIDE_AVAILABLE_PROPERTIES", "\u9690\u85cf\u53ef\u7528\u7684\u76ee\u6807\u5c5e\u6027"},
   {"AVAILABLE_PROPERTIES_SUMMARY", "\u6b64\u8868\u5217\u51fa\u4e86\u53ef\u4ee5\u4e3a\u4f5c\u4e1a\u6307\u5b9a\u7684\u5c5e\u6027\u3002"},

   {"PROP_NAME", "\u540d\u79f0"},
   {"PROP_DESC", "\u8bf4\u660e"},
   {"PROP_EMD_ROOT_DESC", "\u4ee3\u7406\u7684\u4f4d\u7f6e"},
   {"PROP_PERLBIN_DESC", "\u4ee3\u7406\u6240\u7528\u7684 Perl \u4e8c\u8fdb\u5236\u6587\u4ef6\u7684\u4f4d\u7f6e"},
   {"PROP_SCRIPTSDIR_DESC", "\u4ee3\u7406\u6240\u7528\u811a\u672c\u7684\u4f4d\u7f6e"},
   {"PROP_NAME_DESC", "\u76ee\u6807\u540d\u79f0"},
   {"PROP_TYPE_DESC", "\u76ee\u6807\u7c7b\u578b"},
   {"PROP_OS_DESC", "\u64cd\u4f5c\u7cfb\u7edf"},
   {"PROP_VERSION_DESC", "\u64cd\u4f5c\u7cfb\u7edf\u7248\u672c"},
   {"PROP_PLATFORM_DESC", "\u4e3b\u673a\u786c\u4ef6\u5e73\u53f0"},
   {"PROP_MACHINENAME_DESC", "\u4e3b\u673a\u7684\u540d\u79f0"},
   {"PROP_MACHINELIST_DESC", "\u96c6\u7fa4\u4e2d\u7684\u4e3b\u673a\u5217\u8868"},
   {"PROP_PORT_DESC", "\u76d1\u542c\u7a0b\u5e8f\u7aef\u53e3"},
   {"PROP_SID_DESC", "Oracle SID"},
   {"PROP_INSTANCENAME_DESC", "\u6570\u636e\u5e93\u5b9e\u4f8b\u540d"},
   {"PROP_ORACLEHOME_DESC", "\u5b89\u88c5\u6570\u636e\u5e93\u7684\u76ee\u5f55"},
   {"PROP_DBVERSION_DESC", "\u6570\u636e\u5e93\u7248\u672c"},
   {"PROP_RACOPTION_DESC", "\u6307\u793a\u6570\u636e\u5e93\u662f\u5426\u96c6\u7fa4\u5316"},
   {"PROP_CONNECTSTRING_DESC", "\u8fde\u63a5\u96c6\u7fa4\u6570\u636e\u5e93\u7684\u5b8c\u6574\u5730\u5740\u5217\u8868"},
   {"PROP_CLUSTER_DESC", "\u96c6\u7fa4\u540d\u79f0"},
   {"PROP_DATABASE_DESC", "\u6570\u636e\u5e93\u540d"},
   {"PROPS_TIP", "\u5c5e\u6027\u540d\u533a\u5206\u5927\u5c0f\u5199\u3002"},
   {"INVALID_PROPERTY_ERROR", "\u4ee5\u4e0b\u5c5e\u6027\u672a\u6b63\u786e\u6307\u5b9a\u3002\u8bf7\u9a8c\u8bc1\u5c5e\u6027" +
      "\u540d\u7684\u62fc\u5199\u662f\u5426\u6b63\u786e, \u5927\u5c0f\u5199\u662f\u5426\u6b63\u786e\u4ee5\u53ca\u524d\u540e" +
      "\u662f\u5426\u6709\u767e\u5206\u53f7\u3002{0}"},
   {"INVALID_PROPERTY_LINK", "\u5c5e\u6027\u65e0\u6548"},

   {"DEFAULT_FILTER_JOB_TYPES", "\u6240\u6709\u4f5c\u4e1a\u7c7b\u578b"},

   {"NO_SEARCH_CONDUCTED", "(\u672a\u6267\u884c\u641c\u7d22)"},

   {"ADD_ADMIN_AND_ROLES", "\u6dfb\u52a0\u7ba1\u7406\u5458\u548c\u89d2\u8272"},

   {"JOBS_TABLE_HEADER_STATUS_EXEC", "\u72b6\u6001 (\u6267\u884c)"},

   {"ALL_TARGETS", "\u6240\u6709\u76ee\u6807"},

   {"ALL_GROUPS", "\u6240\u6709\u7ec4"},

   {"ALL_EXECUTED_TARGETS", "\u6267\u884c\u4f5c\u4e1a\u7684\u6240\u6709\u76ee\u6807\u7c7b\u578b"},

   {"ALL_SUBMITTED_TARGETS", "\u63d0\u4ea4\u4f5c\u4e1a\u7684\u6240\u6709\u76ee\u6807\u7c7b\u578b"},

   {"ALL_TARGET_IN_GROUP", "\u4ee5\u4e0b\u5df2\u547d\u540d\u76ee\u6807\u7684\u6240\u6709\u6210\u5458\u76ee\u6807"},

   {"ALL_TARGETLESS", "\u65e0\u76ee\u6807"},

   // title for standard table which shows agent data
   {"AGENT_TIMEZONE", "\u4ee3\u7406"},          
   {"AVAILABLE_PROPERTIES_OSCOMMAND_HINT", "\u547d\u4ee4\u4e2d\u53ef\u4ee5\u4f7f\u7528\u76ee\u6807\u5c5e\u6027"},
   {"AVAILABLE_PROPERTIES_SQLSCRIPT_HINT", "\u53c2\u6570\u4e2d\u53ef\u4ee5\u4f7f\u7528\u76ee\u6807\u5c5e\u6027"},

   // delete confirmation with multiple runs exist for a single job
   {"DELETE_ALL_RUN_CONFIRM","\u6b64\u4f5c\u4e1a\u662f\u8fd0\u884c\u7684\u4e00\u90e8\u5206\u5e76\u5b58\u5728\u591a" +
      "\u4e2a\u6267\u884c\u3002"},   

   // filter option
   {"WITHIN_24_HOURS","24 \u5c0f\u65f6\u4e4b\u5185\u3002"},
   {"WITHIN_7_DAYS","7 \u5929\u4e4b\u5185\u3002"},
   {"WITHIN_31_DAYS","31 \u5929\u4e4b\u5185\u3002"},

   // tip when not all rows could be displayed on the current page 
   // (insert the row count)
   {"NOT_ALL_ITEMS_DISPLAYED_TIP", "\u53ea\u663e\u793a\u524d {0} \u9879\u3002\u60a8\u53ef\u80fd\u5e0c\u671b\u7528\u4e0d\u540c\u7684\u641c\u7d22\u6807\u51c6\u6765\u7ec6\u5316\u7ed3\u679c\u3002"},

   // tip when the scope of the type list is restricted to those which offer
   // at least one target which admin has view access to
   {"TYPE_LIMITTED_TIP", "\u4ec5\u9650\u4e8e\u6709\u6743\u8bbf\u95ee\u81f3\u5c11\u4e00\u4e2a\u76ee\u6807\u7684\u7c7b\u578b"},
   
   // used for displaying the job filter 
   {"MEMBER_TYPE", "\u6210\u5458\u7c7b\u578b"},
   {"MEMBER_NAME", "\u6210\u5458\u540d\u79f0"},
   {"MEMBER_TYPE_TIP", "\u6309\u7ec4\u8fc7\u6ee4\u7ed3\u679c, \u8be5\u7ec4\u5177\u6709\u81f3\u5c11\u4e00\u4e2a\u6240\u9009\u6210\u5458" +
      "\u7c7b\u578b\u7684\u76ee\u6807"},
   {"MEMBER_NAME_TIP", "\u6309\u7ec4\u8fc7\u6ee4\u7ed3\u679c, \u8be5\u7ec4\u5177\u6709\u81f3\u5c11\u4e00\u4e2a\u6307\u5b9a" +
      "\u6210\u5458\u540d\u79f0\u7684\u76ee\u6807"},

   {"SCHEDULED_START_LAST_WEEK_HINT", "\u5b89\u6392\u5728\u8fc7\u53bb\u7684 7 \u5929\u5185\u542f\u52a8\u7684\u4f5c\u4e1a"},
   
   {"SCHEDULED_START_FILTER_HINT", "\u663e\u793a\u8c03\u5ea6\u4e3a\u5728\u6240\u9009\u671f\u95f4\u6216\u6240\u9009\u671f\u95f4\u4e4b\u540e\u542f\u52a8\u7684\u4f5c\u4e1a\u3002"
   },

   {"EXEC_SCHEDULED_START_LAST_WEEK_HINT", "\u5b89\u6392\u5728\u8fc7\u53bb\u7684 7 \u5929\u5185\u542f\u52a8\u7684\u4f5c\u4e1a\u6267\u884c"},

   {"SUMMARY_SUSPENDED_LAST_WEEK", "\u6302\u8d77\u7684\u6267\u884c (\u8fc7\u53bb 7 \u5929\u5185)"},
      
   {"OMS_NAME", "\u7ba1\u7406\u670d\u52a1"},
      
   {"OMS_NAME_MSG", "\u5df2\u4ece\u4e2d\u5206\u6d3e\u4f5c\u4e1a\u6b65\u9aa4\u7684\u7ba1\u7406\u670d\u52a1\u3002"},      

   {"NOT_APPLICABLE", "N/A"},

   {"CRED_INSTR_TEXT", "\u5982\u679c\u9009\u62e9\u201c\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u201d, {0} \u5c06\u5728 {0} \u8fd0\u884c\u65f6\u4e3a\u6bcf\u4e2a\u76ee\u6807" +
       "\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u56e0\u6b64\u9700\u8981\u4e3a\u6240\u6709\u76ee\u6807\u8bbe\u7f6e\u8eab\u4efd\u8bc1\u660e\u3002" +
       "\u5982\u679c\u9009\u62e9\u201c\u8986\u76d6\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u201d, \u5c06\u4e3a\u76f8\u540c\u7c7b\u578b\u7684\u6240\u6709\u76ee\u6807\u4f7f\u7528\u4e00\u7ec4\u8eab" +
       "\u4efd\u8bc1\u660e\u3002"},
   {"NO_CRED_INSTR_TEXT", "\u6b64 {0} \u4e0d\u9700\u8981\u4efb\u4f55\u8eab\u4efd\u8bc1\u660e\u3002"},

   {"TEMPLATE_MS_CRED_INSTR_TEXT", "\u7ba1\u7406\u5458\u5728\u5e94\u7528\u5305\u542b\u66f4\u6b63\u64cd\u4f5c\u7684\u6a21\u677f" +
     "\u65f6, \u5fc5\u987b\u5177\u6709\u5fc5\u9700\u7684\u76ee\u6807\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002 \u6267\u884c" +
     "\u66f4\u6b63\u64cd\u4f5c\u65f6, Enterprise Manager \u4f7f\u7528\u5e94\u7528\u8be5\u6a21\u677f\u7684\u7ba1\u7406\u5458" +
     "\u7684\u76ee\u6807\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002\u5982\u679c\u6ca1\u6709\u5728\u76ee\u6807\u4e2d\u8bbe\u7f6e\u76ee\u6807" +
     "\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u5219\u66f4\u6b63\u64cd\u4f5c\u5c06\u88ab\u6807\u8bb0\u4e3a\u5df2\u635f\u574f\u3002"
   },

   {"COMMAND_OR_SCRIPT", "\u811a\u672c/\u547d\u4ee4"},
   {"RESPONSE_ACTION_TIP", ": \u5982\u679c\u68c0\u6d4b\u5230\u8b66\u544a\u6216\u4e25\u91cd\u4e8b\u4ef6, \u5c06\u8fd0\u884c\u6b64\u4ee3\u7406\u7aef\u54cd\u5e94\u64cd\u4f5c\u3002"},
   {"COMMAND_TIP", "\u63d0\u4f9b\u53ef\u6267\u884c\u547d\u4ee4/\u811a\u672c\u3002\u60a8\u53ef\u4ee5\u4f7f\u7528\u4e0b\u9762\u7684" +
       "\u201c\u53ef\u7528\u5c5e\u6027\u201d\u8868\u4e2d\u7684\u503c\u3002\u4f8b\u5982 %perlBin%perl %scriptsDir%" +
       "myScript.pl"
   },

   {"ASSOCIATE_WITH_METRIC", "\u4e0e\u5ea6\u91cf\u5173\u8054"},
   {"NO_DATA_FOUND", "\u672a\u627e\u5230\u4efb\u4f55\u6570\u636e"},

   {"FIX_CA", "\u4e2d\u65ad\u7684\u66f4\u6b63\u64cd\u4f5c"},
   {"AGENT_SIDE_RESPONSE_ACTION", "\u4ee3\u7406\u7aef\u54cd\u5e94\u64cd\u4f5c"},
   {"JOB_LOWER", "\u4f5c\u4e1a"},
   {"JOB_UPPER", "\u4f5c\u4e1a"},
   {"TASK_LOWER", "\u4efb\u52a1"},
   {"TASK_UPPER", "\u4efb\u52a1"},
   {"CORRECTIVE_ACTION_LOWER", "\u66f4\u6b63\u64cd\u4f5c"},
   {"CORRECTIVE_ACTION_UPPER", "\u66f4\u6b63\u64cd\u4f5c"},
   {"LINK_CA_RUN_DETAILS_LINK_FMT", "\u66f4\u6b63\u64cd\u4f5c\u8fd0\u884c: {0}"},
   {"NAME_EMPTY_ERROR", "\u540d\u79f0\u4e3a\u7a7a\u3002"},
   {"NAME_TOO_LONG_ERROR", "\u540d\u79f0\u7684\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc7  64 \u4e2a\u5b57\u7b26\u3002"},
   {"FIELD_EMPTY_ERROR", "{0} \u4e0d\u80fd\u4e3a\u7a7a\u3002"},
   {"CONFIRM_PASSWORD_NOT_MATCH_MSG", "{0} \u4e0e\u539f\u59cb\u5185\u5bb9\u4e0d\u5339\u914d\u3002"},
   {"CONFIRM", "\u786e\u8ba4"},
   {"PARAMETERS_REQUIRED_ERROR", "\u5c1a\u672a\u6307\u5b9a\u67d0\u4e9b\u5fc5\u9700\u7684\u53c2\u6570\u3002"},
   {"CREDENTIALS_REQUIRED_ERROR", "\u5c1a\u672a\u6307\u5b9a\u67d0\u4e9b\u8eab\u4efd\u8bc1\u660e\u3002"},
   {"TEMPLATE_CA_CREDENTIALS_ERROR", "\u6a21\u677f\u66f4\u6b63\u64cd\u4f5c\u4e2d\u4e0d\u5141\u8bb8\u8986\u76d6\u8eab\u4efd\u8bc1\u660e\u3002"},
   // target properties table
   {"TARGET_TYPE_TABLE_HEADER", "\u76ee\u6807\u5c5e\u6027"},
   {"TARGET_TYPE_TABLE_COLUMN_NAME", "\u540d\u79f0"},
   {"TARGET_TYPE_TABLE_COLUMN_DESCRIPTION", "\u8bf4\u660e"},
   {"TARGET_TYPE_TABLE_TIP", "\u5c5e\u6027\u540d\u533a\u5206\u5927\u5c0f\u5199\u3002\u8981\u8f6c\u4e49 '%', " +
      "\u8bf7\u4f7f\u7528 '%%'\u3002"},
   {"TARGET_TYPE_TABLE_INSTRUCTION_TEXT", "\u53c2\u6570\u4e2d\u53ef\u4ee5\u4f7f\u7528\u76ee\u6807\u5c5e\u6027" },
   {"NO_PARAMETERS_SPECIFIED", "\u6b64 {0} \u4e0d\u9700\u8981\u4efb\u4f55\u53c2\u6570\u3002"},
   {"INVALID_TARGET_PROPERTY_ERROR", "\u672a\u6b63\u786e\u6307\u5b9a\u4ee5\u4e0b\u5c5e\u6027: {0}"},
   {"REQUIRED_PARAMETER_EMPTY_ERROR", "\u5fc5\u586b\u5b57\u6bb5\u4e0d\u80fd\u4e3a\u7a7a\u3002"},
   {"CA_LIB_JOBS_TABLE_CREATE", "\u521b\u5efa\u5e93\u66f4\u6b63\u64cd\u4f5c"},  

    {"JOBS_TABLE_NO_LIB_CAS","\u672a\u627e\u5230\u5e93\u66f4\u6b63\u64cd\u4f5c"},  
    {"MS_CACHE_ERROR", "\u672a\u627e\u5230\u4efb\u4f55\u76d1\u89c6\u8bbe\u7f6e\u9ad8\u901f\u7f13\u5b58"},
    {"FIX_CRED_INSTR", "\u4ee5\u4e0b\u66f4\u6b63\u64cd\u4f5c\u5f53\u524d\u7f3a\u5c11\u6709\u6548\u7684\u8eab\u4efd\u8bc1\u660e, " +
       "\u5982\u679c\u76f8\u5e94\u7684\u4e8b\u4ef6\u6761\u4ef6\u89e6\u53d1\u8fd9\u4e9b\u66f4\u6b63\u64cd\u4f5c, \u8fd9\u4e9b\u66f4" +
       "\u6b63\u64cd\u4f5c\u5c06\u4e0d\u4f1a\u8fd0\u884c\u3002\u66f4\u6b63\u64cd\u4f5c\u5728\u8fd0\u884c\u65f6, \u4f7f\u7528" +
       "\u6307\u5b9a\u7684\u76ee\u6807\u7684\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u6216\u6709\u6548\u7684\u8986\u76d6\u8eab\u4efd" +
       "\u8bc1\u660e\u3002"},
    {"FIX_CRED_INSTR2", "\u53ef\u4ee5\u901a\u8fc7\u201c\u76f8\u5173\u94fe\u63a5\u201d\u90e8\u5206\u4e2d\u7684\u201c\u9996\u9009" +
       "\u8eab\u4efd\u8bc1\u660e\u201d, \u4e3a\u6bcf\u4e2a\u76ee\u6807\u8bbe\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002" +
       "\u4e5f\u53ef\u4ee5\u901a\u8fc7\u7f16\u8f91\u201c\u66f4\u6b63\u64cd\u4f5c\u201d, \u6307\u5b9a\u6709\u6548\u7684\u8986" +
       "\u76d6\u8eab\u4efd\u8bc1\u660e\u3002"},
    {"PREVIOUS_OWNER", "\u4e0a\u4e00\u4e2a\u6240\u6709\u8005"},
    {"CURRENT_OWNER", "\u5f53\u524d\u6240\u6709\u8005"},
    {"SEVERITY", "\u4e25\u91cd\u6027"},
    {"METRIC", "\u5ea6\u91cf"},
    {"REASON", "\u539f\u56e0"},
   
  // create corrective action wizard
  {"RELATED_LINKS", "\u76f8\u5173\u94fe\u63a5"},
  {"SELECT_TARGETS_MODE_INSTR_CA", "\u66f4\u6539\u5f53\u524d\u9009\u62e9\u5c06\u5bfc\u81f4\u6240\u6709\u5f53\u524d\u5b9a"+
    "\u4e49\u7684\u4efb\u52a1\u88ab\u5220\u9664\u3002"},
  {"CREATE_CA_TARGETS_SELECTED", "\u4e0d\u5e94\u4e3a\u66f4\u6b63\u64cd\u4f5c\u9009\u62e9\u76ee\u6807\u3002"},
  {"CREATE_CA_TARGET_TYPE_EMPTY", "\u5fc5\u987b\u4e3a\u66f4\u6b63\u64cd\u4f5c\u9009\u62e9\u76ee\u6807\u7c7b\u578b\u3002"},
  {"CREATE_CA_INVALID_FOR_TEMPLATE", "\u5bf9\u4e0d\u540c\u4efb\u52a1\u5177\u6709\u4e0d\u540c\u76ee\u6807\u7684\u591a" +
    "\u4efb\u52a1\u66f4\u6b63\u64cd\u4f5c\u53ef\u80fd\u672a\u4e0e\u7ba1\u7406\u6a21\u677f\u5173\u8054\u3002"},
  {"JOB_INTERNAL_ERROR", "\u51fa\u73b0\u5185\u90e8\u9519\u8bef\u3002"},
  {"LIB_CA_DELETE_CONFIRM_FMT", "\u662f\u5426\u5220\u9664\u5e93\u66f4\u6b63\u64cd\u4f5c {0}?"},
  {"LIB_CA_CREATED", "\u5df2\u6210\u529f\u521b\u5efa\u5e93\u66f4\u6b63\u64cd\u4f5c"},
  {"LIB_CA_MODIFIED", "\u5df2\u6210\u529f\u4fee\u6539\u5e93\u66f4\u6b63\u64cd\u4f5c"},
  {"LIB_CA_DELETED", "\u5df2\u6210\u529f\u5220\u9664\u5e93\u66f4\u6b63\u64cd\u4f5c"},
  {"BROKEN_CA_FIXED", "\u5df2\u6210\u529f\u8bbe\u7f6e\u4e2d\u65ad\u8eab\u4efd\u8bc1\u660e"},
  {"BROKEN_CA_ALERTS", "\u9884\u8b66"},
  {"BROKEN_CA_POLICY_VIOLATIONS", "\u8fdd\u53cd\u7b56\u7565"},
  {"CA_ASSOCIATE_BUTTON", "\u4e0e\u5ea6\u91cf\u5173\u8054"},
  {"CA_SAVE_TO_LIBRARY_BUTTON", "\u4fdd\u5b58\u5230\u5e93"},
  {"CA_SAVE_AND_ASSOCIATE_BUTTON", "\u5173\u8054\u5e76\u4fdd\u5b58"},
  {"RA_CONFIRM_QUESTION", "\u5220\u9664\u4ee5\u524d\u7684\u66f4\u6b63\u64cd\u4f5c"},
  {"RA_CONFIRM_TEXT", "\u5982\u679c\u8bbe\u7f6e\u8be5\u54cd\u5e94\u64cd\u4f5c, \u60a8\u4ee5\u524d\u4e3a\u6b64\u5ea6" +
    "\u91cf\u914d\u7f6e\u7684\u66f4\u6b63\u64cd\u4f5c\u5c06\u88ab\u5220\u9664\u3002\u662f\u5426\u786e\u5b9e\u8981\u6267" +
    "\u884c\u6b64\u64cd\u4f5c?"},
  // add corrective action wizard
  {"ADD_CA_TITLE", "\u6dfb\u52a0\u66f4\u6b63\u64cd\u4f5c"},
  {"ADD_CA_INSTR", "\u521b\u5efa\u65b0\u7684\u66f4\u6b63\u64cd\u4f5c, \u91cd\u7528\u5df2\u5728\u6b64 {0} \u4e0a\u5b9a" +
    "\u4e49\u7684\u66f4\u6b63\u64cd\u4f5c\u6216\u5e94\u7528\u5e93\u4e2d\u7684\u66f4\u6b63\u64cd\u4f5c\u3002"},
  {"REUSE_ACTION", "\u91cd\u7528\u64cd\u4f5c"},
  {"REUSE_ACTION_INSTR", "\u4e3a\u6b64 {0} \u9009\u62e9\u4e00\u4e2a\u5df2\u5b9a\u4e49\u7684\u66f4\u6b63\u64cd\u4f5c\u3002"},
  {"FROM_LIBRARY", "\u6765\u81ea\u5e93"},
  {"FROM_LIBRARY_INSTR", "\u4ece\u5e93\u4e2d\u9009\u62e9\u4e00\u4e2a\u66f4\u6b63\u64cd\u4f5c, \u4f5c\u4e3a\u521b\u5efa" +
    "\u5bf9\u6b64 {0} \u7684\u66f4\u6b63\u64cd\u4f5c\u7684\u57fa\u7840\u3002\u5355\u51fb\u201c\u7ee7\u7eed\u201d \u53ef\u4ee5" +
    "\u6307\u5b9a\u65b0\u66f4\u6b63\u64cd\u4f5c\u7684\u540d\u79f0\u5e76\u4fee\u6539\u5176\u8bbe\u7f6e\u3002"},
  {"CA_SCOPE_TARGET", "\u76ee\u6807"},
  {"CA_SCOPE_TEMPLATE", "\u6a21\u677f"},
  {"PROP_METRIC_DESC", "\u89e6\u53d1\u9884\u8b66\u7684\u5ea6\u91cf"},
  {"PROP_METRIC_VALUE_DESC", "\u89e6\u53d1\u9884\u8b66\u7684\u5ea6\u91cf\u7684\u503c"},
  {"PROP_METRIC_NAME_DESC", "\u5ea6\u91cf\u7684\u5185\u90e8\u540d\u79f0 (\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u53c2\u9605\u8054\u673a\u5e2e\u52a9)"},
  {"PROP_COLUMN_NAME_DESC", "\u5ea6\u91cf\u5217\u7684\u5185\u90e8\u540d\u79f0 (\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u53c2\u9605\u8054\u673a\u5e2e\u52a9)"},
  {"PROP_POLICY_NAME_DESC", "\u89e6\u53d1\u8fdd\u89c4\u7684\u7b56\u7565\u89c4\u5219"},
  {"PROP_TIMESTAMP_DESC", "\u9884\u8b66\u6216\u8fdd\u89c4\u7684\u65f6\u95f4; \u683c\u5f0f\u4e3a DD-MON-YY HH24:MM (14-Jun-05 13:50)"},
  {"PROP_SEVERITY_DESC", "\u9884\u8b66\u6216\u8fdd\u89c4\u7684\u4e25\u91cd\u7ea7\u522b"},
  {"PROP_KEY_VALUE_DESC", "\u89e6\u53d1\u9884\u8b66\u6216\u8fdd\u89c4\u7684\u76d1\u89c6\u7684\u76ee\u6807"},
  {"PROP_CONTEXT_VALUE_DESC", "\u9884\u8b66\u6216\u8fdd\u89c4\u4e0a\u4e0b\u6587\u4e2d\u7684\u76f8\u5173\u5ea6\u91cf\u7684\u503c"},
  {"TIMEZONE", "\u65f6\u533a"},
  {"CHANGE_TARGET_TYPE", "\u66f4\u6539\u76ee\u6807\u7c7b\u578b"},
  {"SELECT_TARGET_TYPE_INSTR", "\u66f4\u6539\u76ee\u6807\u7c7b\u578b\u5c06\u5bfc\u81f4\u4efb\u4f55\u6307\u5b9a\u7684" +
    "\u76ee\u6807, \u53c2\u6570\u548c\u8eab\u4efd\u8bc1\u660e\u88ab\u5220\u9664\u3002"},
  {"SELECT_MT_TARGET_TYPE_INSTR", "\u66f4\u6539\u76ee\u6807\u7c7b\u578b\u5c06\u5bfc\u81f4\u6307\u5b9a\u7684\u4efb" +
    "\u610f\u76ee\u6807\u548c\u4efb\u52a1\u88ab\u5220\u9664\u3002"},
  {"SELECT_TARGET_TYPE_INSTR_CA", "\u66f4\u6539\u76ee\u6807\u7c7b\u578b\u5c06\u5bfc\u81f4\u4efb\u4f55\u6307\u5b9a" +
    "\u7684\u53c2\u6570\u548c\u8eab\u4efd\u8bc1\u660e\u88ab\u5220\u9664\u3002"},
  {"SELECT_MT_TARGET_TYPE_INSTR_CA", "\u66f4\u6539\u76ee\u6807\u7c7b\u578b\u5c06\u5bfc\u81f4\u6307\u5b9a\u7684\u4efb" +
    "\u610f\u4efb\u52a1\u88ab\u5220\u9664\u3002"},
  {"CHANGE", "\u66f4\u6539"},
  {"TARGETS_TABLE_INSTR", "\u6dfb\u52a0\u5404\u4e2a\u76ee\u6807\u6216\u4e00\u4e2a\u7ec4\u5408\u76ee\u6807, \u4f8b\u5982\u7ec4\u3002"},
  {"TARGET_TYPE_CHANGE_FAILED", "\u65e0\u6cd5\u66f4\u6539\u76ee\u6807\u7c7b\u578b\u3002\u9519\u8bef: {0}"},
  {"SAME_TARGETS_FOR_TASKS", "\u4e3a\u6240\u6709\u4efb\u52a1\u4f7f\u7528\u76f8\u540c\u7684\u76ee\u6807"},
  {"THIS_TARGET_FOR_TASKS", "\u6b64\u76ee\u6807\u9002\u7528\u4e8e\u6240\u6709\u4efb\u52a1"},
  {"DIFFERENT_TARGETS_FOR_TASKS", "\u4e3a\u4e0d\u540c\u4efb\u52a1\u4f7f\u7528\u4e0d\u540c\u7684\u76ee\u6807"},
    
  {"CHANGE_TARGETS_MODE", "\u66f4\u6539\u76ee\u6807\u6a21\u5f0f"},
  {"SELECT_TARGETS_MODE_INSTR", "\u66f4\u6539\u5f53\u524d\u9009\u62e9\u5c06\u5bfc\u81f4\u4f5c\u4e1a\u7ea7\u76ee\u6807" +
    "\u4ee5\u53ca\u6240\u6709\u5f53\u524d\u5b9a\u4e49\u7684\u4efb\u52a1\u88ab\u5220\u9664\u3002"},

  {"JOB_ACTIVITY_HEADER", "\u4f5c\u4e1a\u6d3b\u52a8"},
  
  {"CONFIRM_TASK_DELETE", "\u662f\u5426\u5220\u9664\u4efb\u52a1 {0} \u53ca\u5176\u6240\u6709\u4ece\u5c5e\u4efb\u52a1?"},
  {"CONFIRM_ABORT_TASK_DELETE", "\u662f\u5426\u5220\u9664\u521d\u59cb\u5316\u9519\u8bef\u5904\u7406\u7a0b\u5e8f\u4efb" +
    "\u52a1 {0}?"},
  {"ABORT_TASK_HEADER", "\u521d\u59cb\u5316\u9519\u8bef\u5904\u7406\u7a0b\u5e8f\u4efb\u52a1"},
  {"ABORT_TASK_INSTRUCTION_TEXT", "\u8bf7\u5b9a\u4e49\u4e00\u4e2a\u8981\u5728\u4e0a\u8ff0\u4efb\u4e00\u4efb\u52a1" +
    "\u5bfc\u81f4\u521d\u59cb\u5316\u9519\u8bef\u65f6\u8fd0\u884c\u7684\u4efb\u52a1\u3002\u5982\u679c\u53ef\u80fd, \u6b64" +
    "\u4efb\u52a1\u5c06\u4f1a\u8fd0\u884c, \u4f46\u4e0d\u80fd\u4fdd\u8bc1\u8fd0\u884c\u6210\u529f\u3002\u8fd0\u884c\u6b64" +
    "\u4efb\u52a1\u540e, \u5c06\u4e0d\u518d\u8fd0\u884c\u5176\u4ed6\u4efb\u52a1\u3002"},
  {"TASK_INSTRUCTION_TEXT", "\u8fd9\u4e9b\u4efb\u52a1\u6309\u987a\u5e8f\u8fd0\u884c\u3002"},
  {"ALWAYS", "\u59cb\u7ec8"},
  {"ON_SUCCESS", "\u6210\u529f\u65f6"},
  {"ON_FAILURE", "\u5931\u8d25\u65f6"},
  
  {"CONDITION", "\u6761\u4ef6"},
  {"DEPENDS_ON", "\u4f9d\u8d56\u4e8e"},
  {"TARGETS_PARAMS_NOT_SPECIFIED", "\u4efb\u52a1 {0}: \u672a\u6307\u5b9a\u5fc5\u9700\u7684\u53c2\u6570\u3002\u672a\u6307\u5b9a\u76ee\u6807\u3002"},
  {"PARAMS_NOT_SPECIFIED", "\u4efb\u52a1 {0}: \u672a\u6307\u5b9a\u5fc5\u9700\u7684\u53c2\u6570\u3002"},
  {"TARGETS_NOT_SPECIFIED", "\u4efb\u52a1 {0}: \u672a\u6307\u5b9a\u76ee\u6807\u3002"},
  {"NO_TASKS_FOR_MULTITASK_ERR", "\u6b64\u591a\u4efb\u52a1\u4f5c\u4e1a\u6ca1\u6709\u4efb\u52a1\u3002\u8981\u4e3a\u6b64" +
    "\u4f5c\u4e1a\u6dfb\u52a0\u4efb\u52a1, \u8bf7\u8bbf\u95ee\u201c\u4efb\u52a1\u201d\u9875\u3002"},
  {"EXECUTES_ON_SUCCESS", "\u6210\u529f\u65f6\u6267\u884c"},
  {"EXECUTES_ON_FAILURE", "\u5931\u8d25\u65f6\u6267\u884c"},
  {"TASK_INIT_INFO_ERROR", "\u4efb\u52a1\u521d\u59cb\u5316\u4fe1\u606f\u4e0d\u53ef\u7528\u3002"},
  {"DUPLICATE_TASK_ERROR", "\u5df2\u5b58\u5728\u540c\u540d\u7684\u4efb\u52a1\u3002"},
  {"MULTI_TASK_JOB_TYPE", "\u591a\u4efb\u52a1"},
  {"NO_ABORT_TEXT", "\u5c1a\u672a\u4e3a\u6b64 {0} \u5b9a\u4e49\u521d\u59cb\u5316\u9519\u8bef\u5904\u7406\u7a0b\u5e8f\u4efb\u52a1\u3002"},
  {"SUBMIT_LIB_ERROR", "\u63d0\u4ea4\u5e93\u4f5c\u4e1a\u65f6\u51fa\u73b0\u4ee5\u4e0b\u9519\u8bef\u3002\u8bf7\u7f16\u8f91" +
    "\u5e93\u4f5c\u4e1a, \u6216\u4f7f\u7528\u201c\u7c7b\u4f3c\u521b\u5efa\u201d\u5e93\u4f5c\u4e1a\u3002"},

  {"MULTI_TASK_JOB_TYPE", "\u591a\u4efb\u52a1"},
  {"TASK_CANNOT_MOVE_UP", "\u65e0\u6cd5\u4e0a\u79fb\u4efb\u52a1 ''{0}''\u3002"},
  {"TASK_CANNOT_MOVE_DOWN", "\u65e0\u6cd5\u4e0b\u79fb\u4efb\u52a1 ''{0}''\u3002"},
  // breadcrumb
  {"ALL_EXECUTIONS", "\u6240\u6709\u6267\u884c"},
  {"TASK", "\u4efb\u52a1"},
  {"STEP", "\u6b65\u9aa4"},
  // step log page
  {"STEPLOG_PAGE_MORE_LINK", "\u67e5\u770b\u5b8c\u6574\u7684\u8f93\u51fa..."},
  // reasons a corrective action is broken
  {"BROKEN_USER_REASSIGN", "\u5df2\u5220\u9664\u4e0a\u4e00\u4e2a\u6240\u6709\u8005"},
  {"BROKEN_NO_CREDS", "\u65e0\u8eab\u4efd\u8bc1\u660e"},
  {"BROKEN_NO_PRIVS", "\u6240\u6709\u8005\u6743\u9650\u4e0d\u8db3"},
  {"BROKEN_TARGET_DELETED", "\u5728\u66f4\u6b63\u64cd\u4f5c\u4e2d\u6307\u5b9a\u7684\u4e00\u4e2a\u6216\u591a\u4e2a" +
    "\u76ee\u6807\u5df2\u5220\u9664"},
  {"RESULTS_TARGETS_LOWER_FMT", "{0} \u4e2a\u76ee\u6807"},
  // host command type
  {"HOST_COMMAND_COMMAND_TYPE", "\u547d\u4ee4\u7c7b\u578b"},
  {"HOST_COMMAND_OPT_COMMAND", "\u5355\u4e2a\u64cd\u4f5c"},
  {"HOST_COMMAND_OPT_SCRIPT", "\u811a\u672c"},
  {"HOST_COMMAND_INTERPRETER", "\u89e3\u91ca\u5668"},
  {"HOST_COMMAND_INTERPRETER_DESC", "\u5982\u679c\u66f4\u6539\u8981\u5728\u4e3b\u673a\u4e0a\u4f7f\u7528\u7684" +
    "\u89e3\u91ca\u5668, \u800c\u4e0d\u662f\u9ed8\u8ba4\u89e3\u91ca\u5668, \u5efa\u8bae\u63d0\u4f9b\u5b8c\u6574\u8def" +
    "\u5f84 (\u4f8b\u5982: %perlbin%/perl)"},

  // notification strings
  {"JOBS_NOTIF_SCHEDULED", "\u8c03\u5ea6"},
  {"JOBS_NOTIF_RUNNING", "\u6b63\u5728\u8fd0\u884c"},
  {"JOBS_NOTIF_SUSPENDED", "\u6302\u8d77"},
  {"JOBS_NOTIF_COMPLETED", "\u5b8c\u6210"},
  {"JOBS_NOTIF_PROBLEMS", "\u95ee\u9898"},
  {"JOBS_NOTIF_HEADER", "\u6240\u6709\u8005\u7684\u7535\u5b50\u90ae\u4ef6\u901a\u77e5"},
  {"JOBS_NOTIF_DESC", "\u4efb\u4f55\u7ba1\u7406\u5458\u90fd\u53ef\u4ee5\u4f7f\u7528\u901a\u77e5\u89c4\u5219\u6765\u63a5\u6536\u6709\u5173\u6b64" +
    "\u4f5c\u4e1a\u7684\u901a\u77e5\u3002\u6240\u6709\u8005\u53ef\u4ee5\u9009\u62e9\u57fa\u4e8e\u4e0b\u9762\u6240\u9009\u7684\u4efb\u4f55\u72b6\u6001\u503c\u6765" +
    "\u63a5\u6536\u7535\u5b50\u90ae\u4ef6\u901a\u77e5\u3002\u5c06\u57fa\u4e8e\u6240\u6709\u8005\u7684\u901a\u77e5\u8c03\u5ea6\u6765\u53d1\u9001\u7535\u5b50\u90ae\u4ef6\u3002"},
  {"INFO_MSG", "\u4fe1\u606f"},
  {"WARNING_MSG", "\u8b66\u544a"},
  // skipped execution reasons
  {"SKIPPED_REASON", "\u8df3\u8fc7\u7684\u539f\u56e0"},
  {"SKIPPED_USER_SUSPEND","\u5f53\u524d\u8fd0\u884c\u6216\u4ee5\u524d\u67d0\u6b21\u8fd0\u884c\u4e2d\u7684\u67d0\u4e2a\u6267\u884c\u5df2\u7531\u7528\u6237\u6302\u8d77\u3002"},
  {"SKIPPED_SYSTEM_SUSPEND","\u5f53\u524d\u8fd0\u884c\u6216\u4ee5\u524d\u67d0\u6b21\u8fd0\u884c\u4e2d\u7684\u67d0\u4e2a\u6267\u884c\u5df2\u7531\u7cfb\u7edf\u6302\u8d77\u3002"},
  {"SKIPPED_RUNNING", "\u4ee5\u524d\u67d0\u6b21\u4f5c\u4e1a\u8fd0\u884c\u4e2d\u7684\u67d0\u4e2a\u6267\u884c\u4ecd\u5728\u8fd0\u884c\u3002"},
  {"SKIPPED_EXPIRY", "\u5bbd\u9650\u671f\u5df2\u8fc7\u3002"},
  {"SKIPPED_USER", "\u7528\u6237\u505a\u51fa\u660e\u786e\u7684\u9009\u62e9\u3002"},
  {"SKIPPED_SYSTEM", "\u7ba1\u7406\u7cfb\u7edf\u95ee\u9898 (\u4f8b\u5982, oms \u548c/\u6216\u8d44\u6599\u6863\u6848\u5e93\u5df2\u5173\u95ed" +
    ", \u8fd9\u963b\u6b62\u4e86\u6267\u884c\u7684\u8fd0\u884c)\u3002"},
  {"SKIPPED_REASSIGNED", "\u5df2\u5220\u9664\u4e0a\u4e00\u4e2a\u6240\u6709\u8005\u3002"},
  {"JOBS_NOTIF_NO_EMAIL_ADDRESS", "\u627e\u4e0d\u5230\u7535\u5b50\u90ae\u4ef6\u5730\u5740\u3002"},
  {"JOBS_NOTIF_SET_EMAIL_ADDRESS", "\u6dfb\u52a0\u7535\u5b50\u90ae\u4ef6\u5730\u5740\u3002"},
  {"JOBS_NOTIF_NO_SCHEDULE", "\u5c1a\u672a\u5b9a\u4e49\u901a\u77e5\u8c03\u5ea6\u3002"},
  {"JOBS_NOTIF_SET_SCHEDULE", "\u5b9a\u4e49\u901a\u77e5\u8c03\u5ea6\u3002"},
  {"JOBS_NOTIF_NON_JOB_OWNER", "\u975e\u6240\u6709\u8005\u5fc5\u987b\u4f7f\u7528\u901a\u77e5\u89c4\u5219\u6765\u83b7" +
    "\u53d6\u6b64\u4f5c\u4e1a\u7684\u901a\u77e5\u3002"},
  
  {"INVALID_TIMEZONE_VIEW_MODE_REPOSITORY",
       "\u4e0d\u518d\u652f\u6301\u5728\u4f5c\u4e1a\u8c03\u5ea6\u4e2d\u6307\u5b9a\u7684 ''{0}'' " +
       "\u65f6\u533a\u3002\u4f46\u5728\u7f16\u8f91\u6b64\u65f6\u533a\u4e4b\u524d, \u4f5c\u4e1a\u5c06" +
       "\u7ee7\u7eed\u4f7f\u7528\u6b64\u65f6\u533a\u8fd0\u884c\u3002\u5982\u679c\u5c06\u4f5c\u4e1a\u4fdd\u5b58" +
       "\u5230\u5e93\u4e2d, \u5c06\u4f7f\u7528\u5728\u201c\u8c03\u5ea6\u201d\u9875\u4e2d\u6307\u5b9a\u7684\u65f6\u533a\u3002"},
  {"INVALID_TIMEZONE_VIEW_MODE_OFFSET",
       "\u4e0d\u518d\u652f\u6301\u5728\u4f5c\u4e1a\u8c03\u5ea6\u4e2d\u6307\u5b9a\u7684 ''{0}'' " +
       "\u65f6\u533a\u504f\u79fb\u91cf\u3002\u4f46\u5728\u7f16\u8f91\u6b64\u65f6\u533a\u4e4b\u524d" +
       ", \u4f5c\u4e1a\u5c06\u7ee7\u7eed\u4f7f\u7528\u6b64\u65f6\u533a\u8fd0\u884c\u3002\u5982\u679c" +
       "\u5c06\u4f5c\u4e1a\u4fdd\u5b58\u5230\u5e93\u4e2d, \u5c06\u4f7f\u7528\u5728\u201c\u8c03\u5ea6" +
       "\u201d\u9875\u4e2d\u6307\u5b9a\u7684\u65f6\u533a\u3002"},
  {"INVALID_TIMEZONE_EDIT_MODE_REPOSITORY",
       "\u4e0d\u518d\u652f\u6301\u5728\u4f5c\u4e1a\u8c03\u5ea6\u4e2d\u6307\u5b9a\u7684 ''{0}'' " +
       "\u65f6\u533a\u3002\u8bf7\u8bbf\u95ee\u201c\u8c03\u5ea6\u201d\u9875\u4ee5\u6307\u5b9a\u65b0\u7684\u65f6\u533a\u3002"},
  {"INVALID_TIMEZONE_EDIT_MODE_OFFSET",
       "\u4e0d\u518d\u652f\u6301\u5728\u4f5c\u4e1a\u8c03\u5ea6\u4e2d\u6307\u5b9a\u7684 ''{0}'' " +
       "\u65f6\u533a\u504f\u79fb\u91cf\u3002\u8bf7\u8bbf\u95ee\u201c\u8c03\u5ea6\u201d\u9875\u4ee5" +
       "\u6307\u5b9a\u65b0\u7684\u65f6\u533a\u3002"},
  {"EXECUTION_NOT_SCHEDULED_FMT",
       "\u6709 {0} \u4e2a\u6267\u884c\u4ecd\u672a\u8c03\u5ea6\u3002\u5728\u4e0a\u4e00\u8fd0\u884c\u5b8c" +
       "\u6210\u540e\u5c06\u8c03\u5ea6\u5b83\u4eec\u3002"},
  {"MIXED_TARGET_TYPE", "\u6df7\u5408"},
    {"ON_TASKS", "\u9488\u5bf9\u4efb\u52a1"},
    {"ON_TARGETS", "\u9488\u5bf9\u76ee\u6807"},
    {"SHOW_NONE", "<\u65e0>"},
     // credentials page
     {"SELECT_TASK_TYPE_TITLE", "\u9009\u62e9\u4efb\u52a1\u7c7b\u578b"},
     {"SELECT_TASK_TYPE", "\u9009\u62e9\u4efb\u52a1\u7c7b\u578b\u5e76\u5355\u51fb\u201c\u7ee7\u7eed\u201d"},
     {"TASK_TYPE", "\u4efb\u52a1\u7c7b\u578b"},
     {"SELECTED_TARGETS", "\u6240\u9009\u76ee\u6807"},
     {"SELECT_CREDENTIAL_SET", "\u9009\u62e9\u8eab\u4efd\u8bc1\u660e\u96c6"},
    {"SELECT_ACCESS_LEVEL", "\u9009\u62e9\u8bbf\u95ee\u7ea7\u522b"},
    {"SELECTED_ADMIN_AND_ROLES", "\u6240\u9009\u7ba1\u7406\u5458\u548c\u89d2\u8272"},
  
  // table names
  {"JOB_RUNS_TABLE","\u4f5c\u4e1a\u8fd0\u884c\u8868" },
  {"JOB_EXEC_TABLE","\u4f5c\u4e1a\u6267\u884c\u8868" },
  {"JOBS_LIBRARY_TABLE", "\u4f5c\u4e1a\u5e93\u8868" },
  {"CA_LIBRARY_TABLE", "\u66f4\u6b63\u64cd\u4f5c\u5e93\u8868" },
  {"TASKS_TABLE", "\u4efb\u52a1\u8868" },
  {"CA_TABLE", "\u66f4\u6b63\u64cd\u4f5c\u8868" },
  {"ACCESS_TABLE", "\u4f5c\u4e1a\u7ba1\u7406\u5458\u548c\u89d2\u8272\u8868" },
  {"TARGET_PROP_ON_TARGETS", "{1} \u4e0a\u7684 {0}"},
  {"TARGET_PROP_NOT_EXIST", "\u5c1a\u672a\u8bbe\u7f6e\u4ee5\u4e0b\u76ee\u6807\u5c5e\u6027: {0}\u3002\u8fd0\u884c\u4f5c\u4e1a\u65f6\u53ef\u80fd\u6709\u610f\u5916\u7684\u884c\u4e3a\u3002\u662f\u5426\u786e\u5b9e\u8981\u7ee7\u7eed?"},
  {"TARGET_PROP_NOT_EXIST_MSG", "\u5c1a\u672a\u8bbe\u7f6e\u4ee5\u4e0b\u76ee\u6807\u5c5e\u6027: {0}\u3002\u8fd0\u884c\u4f5c\u4e1a\u65f6\u53ef\u80fd\u6709\u610f\u5916\u7684\u884c\u4e3a\u3002"},
  {"DELETED_TARGET","(\u5df2\u5220\u9664\u7684\u76ee\u6807)"},
  {"INSUFFICIENT_PRIVILEGES","(\u6743\u9650\u4e0d\u8db3)"},
  {"DELETED_TARGET_INSTRUCTION_TEXT","\u6709\u4e9b\u76ee\u6807\u5df2\u88ab\u5220\u9664\u3002\u6240\u4ee5\u53ef\u80fd\u770b\u4e0d\u5230\u5168\u90e8\u4fe1\u606f\u3002"},
  {"INSUFFICIENT_PRIVILEGES_INSTRUCTION_TEXT","\u60a8\u5bf9\u67d0\u4e9b\u76ee\u6807\u6ca1\u6709 VIEW \u6743\u9650\u3002\u6240\u4ee5\u67d0\u4e9b\u76ee\u6807\u4fe1\u606f\u5c06\u4e0d\u53ef\u7528\u3002"},
  // privilege delegation
  {"PDP_TYPE_SUDO", "Sudo"},
  {"PDP_TYPE_POWERBROKER", "Power Broker"},
  {"PDP_TYPE_NONE", "\u65e0"},
  {"PDP_COLUMN_RUNAS", "\u8fd0\u884c\u8eab\u4efd"},
  {"PDP_COLUMN_PROFILE", "\u6982\u8981\u6587\u4ef6"},
  {"PDP_REQUIRED_COL_MISSING", "\u6240\u9700\u7684\u503c\u7f3a\u5931\u3002"},
  {"ERROR_GETTING_VALUE_FOR_LARGE_PARAMETER",
   "\u83b7\u53d6\u5927\u53c2\u6570\u7684\u503c\u65f6\u51fa\u9519\u3002"},
  {"ERROR_GETTING_EXECUTION_LEVEL_ERRORS",
   "\u83b7\u53d6\u6267\u884c\u7ea7\u522b\u9519\u8bef\u65f6\u51fa\u9519\u3002"},
  {"ERROR_GETTING_VALUE_FOR_PARAMETER", "\u83b7\u53d6\u53c2\u6570\u503c\u65f6\u51fa\u9519\u3002"},
  {"CREDS_PDP_TOOLTIP", "\u5982\u679c\u9009\u62e9\u4e86 Sudo/Powerbroker \u9009\u9879, \u5219\u5fc5\u987b" +
     "\u5df2\u4e3a\u6b64\u4f5c\u4e1a\u7684\u76ee\u6807\u8bbe\u7f6e\u4e86\u6743\u9650\u8bbe\u7f6e\u3002"},
  {"CREDS_RUN_AS_TOOLTIP", "(\u793a\u4f8b: root)"},
  {"CREDS_PROFILE_TOOLTIP", "(\u793a\u4f8b: admin)"},
  };    
}
