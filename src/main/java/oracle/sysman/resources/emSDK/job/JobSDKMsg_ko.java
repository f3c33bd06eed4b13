/*
 * Supplies the Korean text for the same job message keys as the Japanese bundle: schedule and
 * frequency wording, day names, step and stepset type names, execution status and status bucket
 * labels, drill-down page labels and an output limit error. The static table pairs each key with
 * its translation. getContents passes that table to ListResourceBundle, which turns it into a key
 * map on first use. Placeholders such as {0} are filled by the caller, and several Korean patterns
 * put them in a different order from the English examples written beside them.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * With the _ko suffix it is chosen by ResourceBundle.getBundle for a Korean locale. A key missing
 * here falls back to the parent bundle, and getString throws MissingResourceException if no bundle
 * has it.
 */
public class JobSDKMsg_ko extends ListResourceBundle
{
  /**
   * Every row must be a key at index 0 and a non-null value at index 1, or loading the table
   * throws NullPointerException. EVERY_N__WK_MON__ON_FMT3 is "{2}의 매 {0} {1}마다", which puts {2}
   * first, so arguments bind by index and not by their place in the text. DAY_OF_THE_MONTH
   * "{1}/{0}" turns day 10 and month Apr into "Apr/10". ON_EVERY_1__HR_DAY_FMT is just "{0}", so
   * its output is only the first argument. TYPE_PARAMSRC and TYPE_PARAMSRC_RESTART share one
   * translation but remain separate keys.
   */
  static final Object[][] contents =

    {
      // Schedule related tokens
      { "IMMEDIATELY",                  "즉시" },
      { "ONCE",                         "한 번" },
      { "ON_INTERVAL",                  "매시" },
      { "DAILY",                        "매일" },
      { "WEEKLY",                       "매주" },
      { "MONTHLY",                      "매월" },
      { "YEARLY",                       "매년" },
      { "UNKNOWN",                      "알 수 없음" },

      { "IMMEDIATE",                    "즉시" },
      { "MINUTES",                      "분" },
      { "HOURS",                        "시간" },
      { "DAYS",                         "일" },
      { "WEEKS",                        "주" },
      { "MONTHS",                       "개월" },
      { "YEARS",                        "년" },

      { "HOURS_MINUTES_FMT2",           "{0}:{1}" },

      // "every 1 minute" - "{0} {1}" - "15 minute"
      // "every 2 minutes" - "{0} {1}s" - "15 minutes"
      { "EVERY_N_FREQUENCY_FMT2",       "매 {0} {1}" },

      // "on day(s) 10, 15" - "{0}" - "10, 15"
      { "ON_DAYS",                      "{0}에" },
      // DAY_OF_THE_MONTH: {0} is a day number and {1} is a month. By
      // default it will be e.g. {0}1 /{1}Apr
      { "DAY_OF_THE_MONTH",             "{1}/{0}" },

      // Format for "on <date>" Days of week 10, 15
      { "BEGIN_DATE_FMT",               "{0} 시작" },
      { "END_DATE_FMT",                 "{0} 종료" },

      // "every 1 minute" - "{0} {1}" - "15 minute"
      // "every 2 minutes" - "{0} {1}s" - "15 minutes"
      { "EVERY_N__MIN_HR_DAY_FMT2",     "매 {0} {1}" },
      { "ON_EVERY_1_MIN",               "매 분" },
      { "ON_EVERY_1__HR_DAY_FMT",       "{0}" },

      // "every 1 week on Tuesday" - "{0} {1} on {2}" - "week(s),
      // Day(s)"
      // "every 2 months on Monday, Tuesday" - "{0} {1}s on {2}" -
      // e.g. "day(s)"
      { "EVERY_N__WK_MON__ON_FMT3",     "{2}의 매 {0} {1}마다" },
      { "ON_EVERY_1__WK_MON_YR_FMT",    "매 {0}마다" },

      { "DAY_OF_WEEK1",                 "일요일" },
      { "DAY_OF_WEEK2",                 "월요일" },
      { "DAY_OF_WEEK3",                 "화요일" },
      { "DAY_OF_WEEK4",                 "수요일" },
      { "DAY_OF_WEEK5",                 "목요일" },
      { "DAY_OF_WEEK6",                 "금요일" },
      { "DAY_OF_WEEK7",                 "토요일" },

      // OBJECT TYPE TOKENS
      { "TYPE_STEP",                    "단계" },
      { "TYPE_SERIAL_STEPSET",          "순차 단계 설정" },
      { "TYPE_SWITCH_STEPSET",          "전환 단계 설정" },
      { "TYPE_PARALLEL_STEPSET",        "병렬 단계 설정" },
      { "TYPE_ITERATIVE_SERIAL_STEPSET","반복 순차 단계 설정" },
      { "TYPE_ITERATIVE_PARALLEL_STEPSET","반복 병렬 단계 설정" },
      { "TYPE_JOB",                     "작업" },
      { "TYPE_PARAMSRC",                "매개변수 초기화" },
      { "TYPE_PARAMSRC_RESTART",        "매개변수 초기화" },
      { "TYPE_UNKNOWN",                 "알 수 없음" },

      // EXECUTION STATUS TOKENS
      { "STATUS_SCHEDULED",             "일정이 잡힘" },
      { "STATUS_EXECUTING",             "실행 중" },
      { "STATUS_RETRYING",              "재시도 중" },
      { "STATUS_ABORTED",               "초기화 오류" },
      { "STATUS_FAILED",                "실패됨" },
      { "STATUS_RETRIED_FAILURE",       "실패 후 재시도함" },
      { "STATUS_COMPLETED",             "성공함" },
      { "STATUS_SUSPEND_PENDING",       "일시 중지 보류 중" },
      { "STATUS_SUSPENDED_USER",        "사용자에 의해 일시 중지됨" },
      { "STATUS_SUSPENDED_AGENT_DOWN",  "에이전트 접근 불가 시 일시 중지됨" },
      { "STATUS_SUSPENDED_LOCK",        "잠금 시 일시 중지됨" },
      { "STATUS_SUSPENDED_EVENT",       "이벤트 발생 시 일시 중지됨" },
      { "STATUS_SUSPENDED_BLACKOUT",    "일시 중단 시 일시 중지됨" },
      { "STATUS_REASSIGNED",            "재지정됨" },
      { "STATUS_SUSPENDED_CREDS",       "누락된 인증서에서 일시 중지됨" },
      { "STATUS_STOPPED",               "정지됨" },
      { "STATUS_STOP_PENDING",          "정지 보류 중" },
      { "STATUS_INACTIVE",              "비활성" },
      { "STATUS_QUEUED",                "대기열에 있음" },
      { "STATUS_WAITING",               "대기 중" },
      { "STATUS_SKIPPED",               "건너 뜀" },
      { "STATUS_UNKNOWN",               "알 수 없음" },

      { "STATUS_BUCKET_PROBLEM",        "문제" },
      { "STATUS_BUCKET_ACTIVE",         "활성" },
      { "STATUS_BUCKET_SUSPENDED",      "일시 중지됨" },

      { "ALLTGT_JOB",                   "{0} 작업" },

      // LABELS FOR DRILL DOWN PAGE
      { "JOBS_TABLE_HEADER_ALL",        "작업 활동" },
      { "SUMMARY_STATUS",               "상태" },
      { "SUMMARY_SCHEDULED",            "일정이 잡힌 실행" },
      { "SUMMARY_SUSPENDED",            "일시 중지된 실행" },
      { "SUMMARY_PROBLEMS",             "문제 실행" },
      { "SUMMARY_RUNNING",              "실행 중인 실행" },
      { "SUMMARY_PROBLEMS_LAST_WEEK",   "문제 실행(최근 7일)" },
      { "SUMMARY_GROUP",                "그룹에 제출됨" },
      { "SUMMARY_MEMBER",               "임의의 멤버에 제출됨" },
      { "SUMMARY_MEMBER_INSTANCE",      "임의의 멤버 인스턴스에 제출됨" },
      { "SUMMARY_MEMBER_HOST",          "임의의 멤버 호스트에 제출됨" },
      { "SUMMARY_RAC_DATABASE",         "클러스터 데이터베이스에 제출됨" },
      { "SUMMARY_CLUSTER",              "클러스터에 제출됨" },
      { "GROUP_JOB_ACTIVITY",           "그룹 작업 활동" },
      { "MEMBER_JOB_ACTIVITY",          "임의의 멤버에 대한 작업 활동" },
      { "NO_JOB_ACTIVITY",              "(작업 활동 없음)" },

      // DISPLAY STRING TOKENS
      { "LAST",                         "마지막" },
      { "LAST_DAY_OF_FEBRUARY",         "2월의 마지막 날" },

      // ERROR STRING
      { "OUTPUT_HARD_LIMIT_EXCEEDED",   "오류: 출력이 하드 제한을 초과합니다. 사용 가능한 더 많은 출력이 있을 수 있습니다." }

    };

  // do nt delete - end of table definition.

  public Object[][] getContents(){
    // The static array is returned as is, not copied. ListResourceBundle reads it once when it
    // first builds its lookup map, so later edits to the rows would reach other callers of
    // getContents but not a bundle that has already loaded.
    return contents;
  }

}
