/*
 * Supplies the Korean text for the schedule page's labels, frequency choices, tips and validation
 * messages as a java.util.ListResourceBundle. When a bundle with this base name is requested for a
 * Korean locale, ResourceBundle.getBundle can load this class by its _ko suffix. On first lookup
 * the superclass calls getContents and copies the rows into its own map, and getString calls are
 * then answered from that map. The one static table is the only state, and nothing here changes
 * it.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be written here, because key lookup, getKeys and the fallback to a
 * parent bundle for a missing key all come from ListResourceBundle.
 */
public class scheduleMsg_ko extends ListResourceBundle
{
  /**
   * Returns the same static array on every call instead of building a new one. ListResourceBundle
   * reads it into a hash map only once, so a repeated key would keep the later row's value, and a
   * null key or value would throw NullPointerException at that load.
   */
  @Override
  public Object[][] getContents()
  {
    // Returning the shared array is enough, because the superclass copies the rows into its map
    // and looks keys up there afterwards.
    return contents;
  }
  
    /**
     * Each row is {key, value}, and every value is a String, so getString's cast succeeds. Keys
     * must be unique, but values may repeat: TIME and HOURS both map to 시간. With MessageFormat,
     * INVALID_MINIMUM_GRACE_PERIOD formatted with 5 reads 적어도 5분의, and
     * REPEAT_INTERVAL_OUT_OF_RANGE with 1 and 60 asks for a value from 1 to 60. The INVALID_*_HOUR
     * and _MINUTE keys hold short field names, not full sentences. FREQUENCY_TYPE_HEADER ends in a
     * colon and a space so a value can follow directly.
     */
    static final Object[][] contents =
    {
      {"IMMEDIATELY"                  , "한 번(즉시)"},
      {"LATER"                        , "한 번(나중에)"},
      {"DATE"                         , "날짜"},
      {"TIME"                         , "시간"},
      {"HOURS"                        , "시간"},
      {"MINUTES"                      , "분"},
      {"AM_LABEL"                     , "오전"},
      {"PM_LABEL"                     , "오후"},
      {"START_DATE"                   , "시작 날짜"},
      {"START"                        , "시작"},
      {"START_TIME"                   , "시작 시간"},
      {"END_DATE"                     , "종료 날짜"},
      {"REPEAT_UNTIL_DATE"            , "반복 종료 날짜"},
      {"REPEAT_UNTIL"                 , "반복 종료"},
      {"FREQUENCY_TYPE"               , "빈도 유형"},
      {"FREQUENCY_TYPE_HEADER"        , "빈도 유형: "},
      {"FREQUENCY_ONE_TIME_ONLY"      , "한 번만"},
      {"FREQUENCY_BY_MINUTES"         , "분 단위"},
      {"FREQUENCY_HOURLY"             , "시간 단위"},
      {"FREQUENCY_DAILY"              , "일 단위"},
      {"FREQUENCY_WEEKLY"             , "매주"},
      {"FREQUENCY_MONTHLY"            , "매달"},
      {"FREQUENCY_YEARLY"             , "매년"},
      {"DURATION"                     , "기간"},
      {"TIME_ZONE"                    , "시간대"},
      {"GRACE_PERIOD"                 , "유예 기간"},
      {"INDEFINITE"                   , "무한대"},
      {"END_AFTER"                    , "다음 이후 종료"},
      {"END_BY"                       , "다음까지 종료"},
      {"SPECIFIED_DATE"               , "지정된 날짜"},
      {"ONGOING"                      , "진행 중"},
      {"INTERVAL_MINUTES"             , "분"},
      {"INTERVAL_HOURS"               , "시간"},
      {"INTERVAL_DAYS"                , "일"},
      {"INTERVAL_WEEKS"               , "간격(주)"},
      {"INTERVAL_MONTHS"              , "간격(월)"},
      {"INTERVAL_YEARS"               , "간격(년)"},
      {"DAYS_OF_WEEK"                 , "요일"},
      {"DAYS_OF_MONTH"                , "일(월)"},
      {"DAYS_OF_YEAR"                 , "일(년)"},
      {"LAST_DAY_OF_MONTH"            , "말일"},
      {"LAST"                         , "마지막"},
      {"MONTH"                        , "월"},
      {"DAY"                          , "일"},
      {"REMOVE"                       , "제거"},
      {"SELECT_MONTH_PROMPT"          , "월 선택"},
      {"FEBRUARY_TIP"                 , "2월에 대해 [마지막]이 지정되어 있으면 윤년의 경우에는 29일이, 윤년이 아닌 경우에는 28일이 말일로 처리됩니다."},
      {"DAYS_OF_WEEK_TIP"             , "간격이 1(매주 반복)인 경우에만 요일을 지정할 수 있습니다."},
      {"DAYS_OF_MONTH_TIP"            , "간격이 1(매달 반복)인 경우에만 일(월)을 지정할 수 있습니다."},
      {"DAYS_OF_YEAR_TIP"             , "간격이 1(매년 반복)인 경우에만 일(년)을 지정할 수 있습니다."},
      {"DATE_INPUT_TIP_CUSTOM"        , "(예: {0})"},
      {"INVALID_DATE"                 , "부적합한 날짜입니다. \"yyyy, mon dd\" 형식으로 된 날짜를 입력하십시오."},
      {"INVALID_HOURS"                , "부적합한 시간입니다. 시간에 대해 적합한 숫자 값을 입력하십시오."},
      {"INVALID_MINUTES"              , "부적합한 분입니다. 분에 대해 적합한 숫자 값을 입력하십시오."},
      {"ZERO_MINUTES"                 , "분이 부적합합니다. 0분보다는 크고 60분보다는 작은 값을 입력하십시오."},
      {"INVALID_MONTH"                , "부적합한 월입니다. 월에 대해 적합한 값을 입력하십시오."},
      {"INVALID_REPEAT_INTERVAL"      , "부적합한 빈도 간격입니다. 빈도 간격에 대해 적합한 숫자 값을 지정하십시오."},
      {"FREQUENCY_INTERVAL"           , "빈도 간격"},
      {"REPOSITORY"                   , "저장소"},
      {"INVALID_MINIMUM_GRACE_PERIOD" , "부적합한 유예 기간입니다. 적어도 {0}분의 유예 기간을 입력하십시오."},
      {"INVALID_GRACE_PERIOD"         , "부적합한 유예 기간입니다. 유예 기간은 반복 간격보다 작아야 합니다."},
      {"INVALID_MAX_MIN_GRACE_PERIOD" , "부적합한 유예 기간입니다. 유예 기간은 0분보다는 크고 24시간보다는 작아야 합니다."},
      {"NEGATIVE_HOURS"               , "부적합한 시간입니다. 적어도 0시간을 입력하십시오."},
      {"ZERO_REPEAT_INTERVAL"         , "부적합한 간격입니다. 0보다 큰 값을 입력하십시오."},
      {"SELECT_A_WEEK_DAY_VALUE"      , "적어도 하나의 요일을 선택하십시오."},
      {"SELECT_A_MONTH_DAY_VALUE"     , "적어도 하나의 일(월)을 선택하십시오."},
      {"SELECT_A_YEAR_DAY_VALUE"      , "적어도 하나의 일(년)을 선택하십시오."},
      {"REPEATING"                    , "반복"},
      {"REPEAT_EVERY"                 , "다음마다 반복"},
      {"END_ON_SPECIFIC_DATE_TIME"    , "특정 날짜 및 시간에 종료"},
      {"SPECIFIC_DATE_TIME"           , "특정 날짜 및 시간"},
      {"INVALID_START_HOUR"           , "시작 시간"},
      {"INVALID_START_MINUTE"         , "시작 분"},
      {"INVALID_DURATION_END_HOUR"    , "기간(시간)"},
      {"INVALID_DURATION_END_MINUTE"  , "기간(분)"},
      {"INVALID_REPEAT_UNTIL_HOUR"    , "반복 종료 시간"},
      {"INVALID_REPEAT_UNTIL_MINUTE"  , "반복 종료 분"},
      {"INVALID_HOURS_SHORT"          , "부적합한 시간"},
      {"INVALID_MINUTES_SHORT"        , "부적합한 분"},
      {"INVALID_DATE_SHORT"           , "부적합한 날짜"},
      {"TYPE"                         , "유형"},
      {"INVALID_FREQUENCY_SHORT"      , "부적합한 빈도"},
      {"TIME_SEPERATOR"               , ":"},
      {"BY_WEEKS"                     , "주 단위"},
      {"BY_SECONDS"                   , "초 단위"},
      {"WEEKS"                        , "주"},
      {"SECONDS"                      , "초"}, 
      {"AGENT_TIMEZONE"               , "각 대상의 시간대"},
      {"REPEAT_INTERVAL_OUT_OF_RANGE" , "빈도 간격이 부적합합니다. {0} 이상이고 {1} 이하인 값을 입력하십시오."},
      {"INVALID_REPEAT_UNTIL_DATE"    , "반복 종료 시간은 시작 시간보다 늦어야 합니다."},
    };
}
