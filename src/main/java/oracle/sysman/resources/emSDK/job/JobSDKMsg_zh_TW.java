/*
 * Supplies Traditional Chinese (Taiwan) display text for job scheduling, step types, execution
 * statuses and job summaries, keyed by fixed message names. Standard resource bundle lookup for
 * the zh_TW locale selects this class by its name suffix and reads the key/value table through
 * getContents. Some values are patterns with numbered placeholders that callers fill in, and
 * others are plain labels.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, it only has to supply the table. Keys not found here fall back
 * to the parent bundle for a less specific locale, if one exists.
 */
public class JobSDKMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Returns the shared static table itself, with no copy. ListResourceBundle reads it when it
	 * builds its key lookup.
	 */
	public Object[][] getContents() { return contents; }


  /**
   * Each row is a {key, value} pair. A placeholder's number picks the argument, not its position
   * in the text. For example, DAY_OF_THE_MONTH "{1}/{0}" given arguments "15" and "3" yields
   * "3/15".
   */
  static final Object[][] contents = new Object[][]
  {
   {"IMMEDIATELY", "立即"},
   {"ONCE","一次"},
   {"ON_INTERVAL","每小時"},
   {"DAILY","每日"},
   {"WEEKLY","每週"},
   {"MONTHLY","每月"},
   {"YEARLY","每年"},
   {"UNKNOWN","不明"},

   {"IMMEDIATE", "立即"},
   {"MINUTES","分鐘"},
   {"HOURS","小時"},
   {"DAYS","天"},
   {"WEEKS","週"},
   {"MONTHS","月"},
   {"YEARS","年"},

   {"HOURS_MINUTES_FMT2","{0}:{1}"},
   {"EVERY_N_FREQUENCY_FMT2","每 {0} {1}"},
   {"ON_DAYS","於 {0}"},
   {"DAY_OF_THE_MONTH","{1}/{0}"},
   {"BEGIN_DATE_FMT","開始日期 {0}"},
   {"END_DATE_FMT","結束日期 {0}"},
   {"EVERY_N__MIN_HR_DAY_FMT2", "每 {0} {1}"},
   {"ON_EVERY_1_MIN","每分鐘"},
   {"ON_EVERY_1__HR_DAY_FMT","{0}"},
   {"EVERY_N__WK_MON__ON_FMT3", "每 {0} {1} 於 {2}"},
   {"ON_EVERY_1__WK_MON_YR_FMT","在每個 {0}"},
   {"DAY_OF_WEEK1", "星期日"},
   {"DAY_OF_WEEK2", "星期一"},
   {"DAY_OF_WEEK3", "星期二"},
   {"DAY_OF_WEEK4", "星期三"},
   {"DAY_OF_WEEK5", "星期四"},
   {"DAY_OF_WEEK6", "星期五"},
   {"DAY_OF_WEEK7", "星期六"},

   {"TYPE_STEP","步驟"},
   {"TYPE_SERIAL_STEPSET","依序執行的一組步驟"},
   {"TYPE_SWITCH_STEPSET","切換步驟集"},
   {"TYPE_PARALLEL_STEPSET","平行步驟集"},
   {"TYPE_ITERATIVE_SERIAL_STEPSET","反覆依序執行的一組步驟"},
   {"TYPE_ITERATIVE_PARALLEL_STEPSET","反覆平行步驟集"},
   {"TYPE_JOB","工作"},
   {"TYPE_PARAMSRC","起始參數"},
   {"TYPE_PARAMSRC_RESTART","起始參數"},
   {"TYPE_UNKNOWN","不明"},

   {"STATUS_SCHEDULED","已排定"},
   {"STATUS_EXECUTING","執行中"},
   {"STATUS_RETRYING","重試中"},
   {"STATUS_ABORTED","初始化錯誤"},
   {"STATUS_FAILED","失敗"},
   {"STATUS_RETRIED_FAILURE","失敗與重試"},
   {"STATUS_COMPLETED","成功"},
   {"STATUS_SUSPEND_PENDING","暫停擱置"},
   {"STATUS_SUSPENDED_USER","使用者暫停"},
   {"STATUS_SUSPENDED_AGENT_DOWN","在無法連線代理程式時暫停"},
   {"STATUS_SUSPENDED_LOCK","在鎖定暫停"},
   {"STATUS_SUSPENDED_EVENT","在事件暫停"},
   {"STATUS_SUSPENDED_BLACKOUT","在中斷暫停"},
   {"STATUS_REASSIGNED","已重新指派"},
   {"STATUS_SUSPENDED_CREDS","遺漏證明資料時暫停"},
   {"STATUS_STOPPED","已停止"},
   {"STATUS_STOP_PENDING","停止擱置"},
   {"STATUS_INACTIVE","非作用中"},
   {"STATUS_QUEUED","排入佇列"},
   {"STATUS_WAITING","等待中"},
   {"STATUS_SKIPPED","已略過"},
   {"STATUS_UNKNOWN","不明"},
   {"STATUS_BUCKET_PROBLEM","問題"},
   {"STATUS_BUCKET_ACTIVE","作用中"},
   {"STATUS_BUCKET_SUSPENDED","已暫停"},

  {"ALLTGT_JOB", "{0} 工作"},
  {"JOBS_TABLE_HEADER_ALL", "工作活動"},

   {"SUMMARY_STATUS", "狀態"},
   {"SUMMARY_SCHEDULED", "排定的執行項目"},
   {"SUMMARY_SUSPENDED", "暫停的執行項目"},
   {"SUMMARY_PROBLEMS", "有問題的執行項目"},
   {"SUMMARY_RUNNING", "執行中的執行項目"},
   {"SUMMARY_PROBLEMS_LAST_WEEK", "有問題的執行項目 (過去 7 天)"},
   {"SUMMARY_GROUP", "已送出至群組"},
   {"SUMMARY_MEMBER", "已送出至任何成員"},
   {"SUMMARY_MEMBER_INSTANCE", "已送出至任何成員執行處理"},
   {"SUMMARY_MEMBER_HOST", "已送出至任何成員主機"},
   {"SUMMARY_RAC_DATABASE", "已送出至叢集資料庫"},
   {"SUMMARY_CLUSTER", "已送出至叢集"},

   {"GROUP_JOB_ACTIVITY", "群組工作活動"},
   {"MEMBER_JOB_ACTIVITY", "任一成員相關工作活動"},
   {"NO_JOB_ACTIVITY", "(沒有工作活動)"},
   {"LAST","最後"},
   {"LAST_DAY_OF_FEBRUARY", "二月的最後一天"},
   {"OUTPUT_HARD_LIMIT_EXCEEDED", "錯誤: 輸出超過限制 - 可能有更多輸出."},

  };
}
