/*
 * Supplies the Japanese text for job message keys: schedule and frequency wording, day names, step
 * and stepset type names, execution status labels, drill-down page labels and one output error.
 * Each row of the static table pairs a key string with its translated text. getContents hands that
 * table to ListResourceBundle, which builds its key lookup from it the first time a key is
 * requested. Numbered placeholders such as {0} and {1} are filled by the caller, and the Japanese
 * word order may place them differently from the English examples in the comments.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass with the _ja suffix, it is picked by ResourceBundle.getBundle
 * for a Japanese locale under the same base name. A key not in this table is looked up in its
 * parent bundle, and getString throws MissingResourceException when no bundle in the chain has it.
 */
public class JobSDKMsg_ja extends ListResourceBundle
{
  /**
   * Each inner array must hold a String key at index 0 and a non-null value at index 1, or
   * ListResourceBundle throws NullPointerException when it loads the table. Several keys share one
   * text, such as IMMEDIATELY and IMMEDIATE, ON_INTERVAL and HOURS, or TYPE_PARAMSRC and
   * TYPE_PARAMSRC_RESTART, yet each stays a separate key because lookups match the exact key.
   * DAY_OF_THE_MONTH is "{1}/{0}", so a day of 10 in month Apr gives "Apr/10".
   */
  static final Object[][] contents =
  {
    // Schedule related tokens
    { "IMMEDIATELY",                  "即時" },
    { "ONCE",                         "1回" },
    { "ON_INTERVAL",                  "時間" },
    { "DAILY",                        "日次" },
    { "WEEKLY",                       "週" },
    { "MONTHLY",                      "月" },
    { "YEARLY",                       "年" },
    { "UNKNOWN",                      "不明" },

    { "IMMEDIATE",                    "即時" },
    { "MINUTES",                      "分" },
    { "HOURS",                        "時間" },
    { "DAYS",                         "日" },
    { "WEEKS",                        "週" },
    { "MONTHS",                       "月" },
    { "YEARS",                        "年" },

    { "HOURS_MINUTES_FMT2",            "{0}:{1}" },

    // "every 1 minute" - "{0} {1}" - "15 minute"
    // every 2 minutes" - "{0} {1}s" - "15 minutes"
    { "EVERY_N_FREQUENCY_FMT2",       "{0} {1}ごと" },

    // "on day(s) 10, 15" - "{0}" - "10, 15"
    { "ON_DAYS",                       "{0}日" },
    // DAY_OF_THE_MONTH: {0} is a day number and {1} is a month. By default it will be e.g. {0}1 /{1}Apr
    { "DAY_OF_THE_MONTH",             "{1}/{0}" },

    // Format for "on <date>"          Days of week 10, 15
    { "BEGIN_DATE_FMT",               "開始{0}" },
    { "END_DATE_FMT",                 "終了{0}" },

    // "every 1 minute" - "{0} {1}" - "15 minute"
    // every 2 minutes" - "{0} {1}s" - "15 minutes"
    { "EVERY_N__MIN_HR_DAY_FMT2",     "{0} {1}ごと" },
    { "ON_EVERY_1_MIN",               "毎分" },
    { "ON_EVERY_1__HR_DAY_FMT",       "{0}" },

    // "every 1 week on Tuesday"               - "{0} {1} on {2}"    - "week(s), Day(s)"
    // "every 2 months on Monday, Tuesday"     - "{0} {1}s on {2}"   - e.g. "day(s)"
    { "EVERY_N__WK_MON__ON_FMT3",     "{0} {1}ごとの{2}日" },
    { "ON_EVERY_1__WK_MON_YR_FMT",    "{0}ごと" },

    { "DAY_OF_WEEK1",                 "日曜" },
    { "DAY_OF_WEEK2",                 "月曜" },
    { "DAY_OF_WEEK3",                 "火曜" },
    { "DAY_OF_WEEK4",                 "水曜" },
    { "DAY_OF_WEEK5",                 "木曜" },
    { "DAY_OF_WEEK6",                 "金曜" },
    { "DAY_OF_WEEK7",                 "土曜" },

    // OBJECT TYPE TOKENS
    { "TYPE_STEP",                    "ステップ" },
    { "TYPE_SERIAL_STEPSET",          "シリアル・ステップセット" },
    { "TYPE_SWITCH_STEPSET",          "スイッチ・ステップセット" },
    { "TYPE_PARALLEL_STEPSET",        "パラレル・ステップセット" },
    { "TYPE_ITERATIVE_SERIAL_STEPSET","反復シリアル・ステップセット" },
    { "TYPE_ITERATIVE_PARALLEL_STEPSET","反復パラレル・ステップセット" },
    { "TYPE_JOB",                     "ジョブ" },
    { "TYPE_PARAMSRC",                "パラメータの初期化" },
    { "TYPE_PARAMSRC_RESTART",        "パラメータの初期化" },
    { "TYPE_UNKNOWN",                 "不明" },


    // EXECUTION STATUS TOKENS
    { "STATUS_SCHEDULED",             "スケジュール済" },
    { "STATUS_EXECUTING",             "実行中" },
    { "STATUS_RETRYING",              "再試行中" },
    { "STATUS_ABORTED",               "初期化エラー" },
    { "STATUS_FAILED",                "失敗" },
    { "STATUS_RETRIED_FAILURE",       "失敗と再試行" },
    { "STATUS_COMPLETED",             "成功" },
    { "STATUS_SUSPEND_PENDING",       "一時停止保留中" },
    { "STATUS_SUSPENDED_USER",        "ユーザーによる一時停止" },
    { "STATUS_SUSPENDED_AGENT_DOWN",  "エージェント使用不可時に一時停止" },
    { "STATUS_SUSPENDED_LOCK",        "ロック時に一時停止" },
    { "STATUS_SUSPENDED_EVENT",       "イベント時に一時停止" },
    { "STATUS_SUSPENDED_BLACKOUT",    "ブラックアウト時に一時停止" },
    { "STATUS_REASSIGNED",            "再割当て済" },
    { "STATUS_SUSPENDED_CREDS",       "資格証明の欠落時に一時停止" },
    { "STATUS_STOPPED",               "停止中" },
    { "STATUS_STOP_PENDING",          "停止保留中" },
    { "STATUS_INACTIVE",              "非アクティブ" },
    { "STATUS_QUEUED",                "キュー" },
    { "STATUS_WAITING",               "待機中" },
    { "STATUS_SKIPPED",               "スキップ" },
    { "STATUS_UNKNOWN",               "不明" },

    { "STATUS_BUCKET_PROBLEM",        "問題" },
    { "STATUS_BUCKET_ACTIVE",         "アクティブ" },
    { "STATUS_BUCKET_SUSPENDED",      "一時停止中" },

    { "ALLTGT_JOB",                   "{0}ジョブ" },

    // LABELS FOR DRILL DOWN PAGE
    { "JOBS_TABLE_HEADER_ALL",        "ジョブ・アクティビティ" },
    { "SUMMARY_STATUS",               "ステータス" },
    { "SUMMARY_SCHEDULED",            "スケジュールの実行" },
    { "SUMMARY_SUSPENDED",            "一時停止中の実行" },
    { "SUMMARY_PROBLEMS",             "問題のある実行" },
    { "SUMMARY_RUNNING",              "稼働中の実行" },
    { "SUMMARY_PROBLEMS_LAST_WEEK",   "問題のある実行(過去7日間)" },
    { "SUMMARY_GROUP",                "グループに発行" },
    { "SUMMARY_MEMBER",               "メンバーに発行" },
    { "SUMMARY_MEMBER_INSTANCE",      "あらゆるメンバー・インスタンスに発行" },
    { "SUMMARY_MEMBER_HOST",          "あらゆるメンバー・ホストに発行" },
    { "SUMMARY_RAC_DATABASE",         "クラスタ・データベースに発行" },
    { "SUMMARY_CLUSTER",              "クラスタに発行" },
    { "GROUP_JOB_ACTIVITY",           "グループ・ジョブ・アクティビティ" },
    { "MEMBER_JOB_ACTIVITY",          "あらゆるメンバーのジョブ・アクティビティ" },
    { "NO_JOB_ACTIVITY",              "(ジョブ・アクティビティなし)" },

    // DISPLAY STRING TOKENS
    { "LAST",                         "最終" },
    { "LAST_DAY_OF_FEBRUARY",         "2月の最終日" },

    // ERROR STRING
    { "OUTPUT_HARD_LIMIT_EXCEEDED",   "エラー: 出力が厳格な制限を超えています - 使用可能な出力を増やすことができます。" },

  }; //do nt delete - end of table definition.

  /**
   * ListResourceBundle calls this when it first needs a key, not on every lookup, because after
   * that it keeps the pairs in its own map.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every caller gets the same rows, and
    // a change to them would show in all later reads of this table.
    return contents;
  }
}
