/*
 * Supplies Simplified Chinese display text for the same job scheduling, step type, status and
 * summary keys. It is a ListResourceBundle that ResourceBundle.getBundle selects for a zh_CN
 * locale. The base class reads the table from getContents once, on the first lookup, and answers
 * later getString calls from it. Keys absent here are deferred to the parent bundle. Its key set
 * mirrors the pt_BR class, so both must be kept in step when keys are added or renamed.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * Only the pair table differs between locale classes; loading and fallback behaviour are inherited
 * from ListResourceBundle.
 */
public class JobSDKMsg_zh_CN extends ListResourceBundle
{
  /**
   * Invoked by the base class when it builds its lookup map, not on every message request.
   */
  public Object[][] getContents()
  {
    // Returns the static array directly, the same instance on every call.
    return contents;
  }
  /**
   * Rows are {key, value}, and a null in either slot would make loading fail with
   * NullPointerException. Pattern values keep the same placeholder indexes as the pt_BR table, so
   * callers pass identical arguments for every locale. EVERY_N__WK_MON__ON_FMT3 with arguments 2,
   * 周 and 星期一 reads 每 2 周 在 星期一. ON_EVERY_1__HR_DAY_FMT is just {0}, so its argument comes through
   * unchanged.
   */
  static final Object[][] contents = {
    { "IMMEDIATELY",              "立即执行" },
    { "ONCE",                     "执行一次" },
    { "ON_INTERVAL",              "每小时" },
    { "DAILY",                    "每天" },
    { "WEEKLY",                   "每周" },
    { "MONTHLY",                  "每月" },
    { "YEARLY",                   "每年" },
    { "UNKNOWN",                  "未知" },
    { "IMMEDIATE",               "立即" },
    { "MINUTES",                  "分钟" },
    { "HOURS",                    "小时" },
    { "DAYS",                     "天" },
    { "WEEKS",                    "周" },
    { "MONTHS",                   "月" },
    { "YEARS",                    "年" },
    { "HOURS_MINUTES_FMT2",       "{0}:{1}" },
    { "EVERY_N_FREQUENCY_FMT2",   "每 {0} {1}" },
    { "ON_DAYS",                  "在 {0}" },
    { "DAY_OF_THE_MONTH",         "{1}/{0}" },
    { "BEGIN_DATE_FMT",           "开始 {0}" },
    { "END_DATE_FMT",             "结束 {0}"  },
    { "EVERY_N__MIN_HR_DAY_FMT2", "每 {0} {1}" },
    { "ON_EVERY_1_MIN",           "每分钟" },
    { "ON_EVERY_1__HR_DAY_FMT",   "{0}" },
    { "EVERY_N__WK_MON__ON_FMT3", "每 {0} {1} 在 {2}" },
    { "ON_EVERY_1__WK_MON_YR_FMT","在每 {0}" },
    { "DAY_OF_WEEK1",              "星期日" },
    { "DAY_OF_WEEK2",              "星期一" },
    { "DAY_OF_WEEK3",              "星期二" },
    { "DAY_OF_WEEK4",              "星期三" },
    { "DAY_OF_WEEK5",              "星期四" },
    { "DAY_OF_WEEK6",              "星期五" },
    { "DAY_OF_WEEK7",              "星期六" },
    { "TYPE_STEP",                "步骤" },
    { "TYPE_SERIAL_STEPSET",      "串行步骤设置" },
    { "TYPE_SWITCH_STEPSET",      "切换步骤设置" },
    { "TYPE_PARALLEL_STEPSET",    "并行步骤设置" },
    { "TYPE_ITERATIVE_SERIAL_STEPSET",
       "重复的串行步骤设置" },
    { "TYPE_ITERATIVE_PARALLEL_STEPSET",
       "重复的并行步骤设置" },
    { "TYPE_JOB",                 "作业" },
    { "TYPE_PARAMSRC",            "初始化参数" },
    { "TYPE_PARAMSRC_RESTART",    "初始化参数" },
    { "TYPE_UNKNOWN",             "未知" },
    { "STATUS_SCHEDULED",         "调度" },
    { "STATUS_EXECUTING",         "正在运行" },
    { "STATUS_RETRYING",          "正在重试" },
    { "STATUS_ABORTED",           "初始化错误" },
    { "STATUS_FAILED",            "失败" },
    { "STATUS_RETRIED_FAILURE",   "失败并重试" },
    { "STATUS_COMPLETED",         "成功" },
    { "STATUS_SUSPEND_PENDING",   "挂起暂挂"},
    { "STATUS_SUSPENDED_USER",    "由用户挂起"},
    { "STATUS_SUSPENDED_AGENT_DOWN","在无法访问的代理上挂起"},
    { "STATUS_SUSPENDED_LOCK",    "基于锁定挂起"},
    { "STATUS_SUSPENDED_EVENT",   "基于事件挂起"},
    { "STATUS_SUSPENDED_BLACKOUT","基于封锁挂起"},
    { "STATUS_REASSIGNED",        "已重新分配"},
    { "STATUS_SUSPENDED_CREDS",   "由于缺少身份证明而挂起"},
    { "STATUS_STOPPED",         "停止" },
    { "STATUS_STOP_PENDING",    "停止暂挂" },
    { "STATUS_INACTIVE",          "不活动" },
    { "STATUS_QUEUED",            "已排队"},
    { "STATUS_WAITING",           "等待"},
    { "STATUS_SKIPPED",           "跳过"},
    { "STATUS_UNKNOWN",           "未知"},
    { "STATUS_BUCKET_PROBLEM",    "问题" },
    { "STATUS_BUCKET_ACTIVE",     "活动的" },
    { "STATUS_BUCKET_SUSPENDED",  "挂起"  },
    { "ALLTGT_JOB",               "{0}作业"  },
    { "JOBS_TABLE_HEADER_ALL",    "作业活动"  },
    { "SUMMARY_STATUS",           "状态"   },
    { "SUMMARY_SCHEDULED",        "已调度的执行" },
    { "SUMMARY_SUSPENDED",        "挂起的执行" },
    { "SUMMARY_PROBLEMS",         "出问题的执行"},
    { "SUMMARY_RUNNING",          "正在运行执行"},
    { "SUMMARY_PROBLEMS_LAST_WEEK", "出问题的执行 (过去 7 天内)"},
    { "SUMMARY_GROUP",            "已提交到组"},
    { "SUMMARY_MEMBER",           "已提交到任何成员"},
    { "SUMMARY_MEMBER_INSTANCE",  "已提交到任何成员实例"},
    { "SUMMARY_MEMBER_HOST",      "已提交到任何成员主机"},
    { "SUMMARY_RAC_DATABASE",     "已提交到集群数据库"},
    { "SUMMARY_CLUSTER",          "已提交到集群"},
    { "GROUP_JOB_ACTIVITY",       "组作业活动"},
    { "MEMBER_JOB_ACTIVITY",      "任何成员的作业活动"},
    { "NO_JOB_ACTIVITY",          "(无作业活动)"}, 
    { "LAST",                     "最后"  },
    { "LAST_DAY_OF_FEBRUARY",     "二月的最后一天" },
    { "OUTPUT_HARD_LIMIT_EXCEEDED",  "错误: 输出超过了硬性限制 - 可能有更多可用的输出。" },
  };
}
