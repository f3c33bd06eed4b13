/*
 * Supplies Korean text for the service dashboard, service-level report, alert and metric-selection
 * screens as a java.util.ListResourceBundle keyed by message ID strings. ResourceBundle.getBundle
 * picks this class for a Korean locale through its _ko suffix. On the first key lookup it calls
 * getContents once and copies every key/value pair into its own map. A key missing here falls back
 * to the parent bundles that getBundle chains in, and getString throws MissingResourceException if
 * no bundle in that chain has it. The class holds no other state; all of its text sits in one
 * static array.
 */
package oracle.sysman.resources.eml.ip.emr.services;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only member it must supply. Key lookup, key
 * enumeration and parent fallback all come from the superclass, and instances are normally reached
 * through ResourceBundle.getBundle rather than built directly.
 */
public class ServicesMsg_ko extends ListResourceBundle
{
	/**
	 * Returns the static contents array itself on every call, not a fresh array, so the pairs the
	 * superclass reads are exactly the rows below. The superclass builds its lookup map from them
	 * once, on the first lookup, so changing an array element after that does not change the text
	 * an already loaded bundle returns.
	 */
	public Object[][] getContents()
	{
		// Every row must hold a String key and a non-null value. ListResourceBundle casts each key
		// to String and rejects a null key or value while building its map, so one bad row would
		// make the first lookup of any key fail, not just that row's.
		return contents;
	}
	/**
	 * Each row is a pair of key then Korean text. Rows are loaded in array order, so when a key
	 * appears twice, as SC_STATUS_TITLE and TO do, the later row wins; here both copies hold the
	 * same text. Row order otherwise has no effect, and the group comments are only for readers.
	 * Four keys come from ServicesMsgID constants, so their lookups depend on those constants'
	 * values. Text is returned unchanged: markers such as {0} stay for the caller to fill, for
	 * example CUSTOM_RANGE "{0} - {1}" with two dates becomes both dates joined by " - ", and
	 * trailing spaces, as in SC_AVAILABLE, are kept.
	 */
	static final Object[][] contents = 	{
		//Tab level resources
		{"SVC_STATUS_SUMMARY" ,"서비스 상태 요약"},
	
		{"SVC_DASHBOARD" , "서비스 대시보드"},
	
		{"SVC_LEVEL_SUMMARY" , "서비스 레벨 요약"},
		
		{"SVC_LEVEL_VIOLATIONS" , "서비스 레벨 위반"},

		{"SVC_LEVEL_DETAILS" ,  "서비스 레벨 세부 정보"},

		{"SDB_SVCSTAT_AVAILSVC" , "사용 가능한 서비스"},
		{"SDB_SVCSTAT_SELSVC" , "선택한 서비스"},
		{"SDB_SVCSTAT_SVCSELECTION" , "서비스 선택 사항"},
		{"SDB_SVCSTAT_SVC" , "서비스"},
		{"SDB_SVCSTAT_SVCSTAT" , "서비스 상태"}, 		
		{"SDB_SVCSTAT_USAGE" , "사용량"},	

		{"SERVICE_VIOLATION_TABLE" , "서비스 위반 테이블"},
		    
		{"COLUMN_SERVICE" , "서비스"},

		{"COLUMN_DESCRIPTION" , "설명"},

		{"COLUMN_OUTAGE_TYPE" , "장애 유형"},

		{"COLUMN_START_DATE" , "시작 날짜"},

		{"COLUMN_END_DATE" , "종료 날짜"},

		{"COLUMN_DURATION" , "기간"},
		
	  {"VIEW_DATA" , "보기"},
	  
	  {"VIEW_DATA_BLAF" , "데이터 보기"},
	  	
	{"REFRESH_STRING", "페이지 새로 고침"},

	{"ACTUAL_SERVICE_LEVEL" , "실제 서비스 레벨(%)"},

	{"EXPECTED_SERVICE_LEVEL" , "예상 서비스 레벨(%)"},	
	
	{"BUSINESS_HOURS" , "업무 시간"},	
	
	{"NON_BUSINESS_HOURS" ,"비업무 시간"},
	
	{"BUSINESS_DAYS" , "업무 기간(일)"},
	
	{"BUSINESS_TZ" , "업무 시간대"},

  {"OVERALL_SERVICE_LEVEL" , "전체 서비스 레벨"},
  
  {"NO_MEMBERS_AVAILABLE" , "사용 가능한 요소 없음"},
  
	{"NO_METRICS_AVAILABLE" , "사용 가능한 측정 단위 없음"},
  
  {"SERVICE" , "서비스"},
  
  {"STATUS" , "상태"},

	{"PERFORMANCE" , "성능"},

	{"USAGE" , "사용량"},

	{"COMPONENTS" , "구성 요소"},
	
	{"NO_DATA" , "데이터를 찾을 수 없음"},
	
	{"NO_STATUS_AVAILABLE" , "사용 가능한 상태 없음"},
	
	{"SLOW_STATUS" , "느리게"},	
	
	{"UP_STATUS" , "작동"},	
	
	{"DOWN_STATUS" , "작동 중지"},
	
	{"CHART_TITLE" , "{0}에 대한 구성 요소"},
	
	{"SCHEDULE_ERROR_MSG" , "서비스 레벨 보고서 요소를 활용하는 보고서는 요구 시 생성되어야 합니다. 이러한 보고서의 저장된 복사본에 액세스할 수 없습니다."},
	
	{"SERVICE_VIOLATIONS_TABLE" , "서비스 레벨 위반"},
	
	//Page level tags
	
	{"SERVICE_PAGE_TITLE" , "서비스 대시보드: {0}"},
	
	{"SL_DETAILS_PAGE_TITLE", "서비스 대시보드 - {0}: 서비스 레벨 세부 정보"},		

	{"NO_ISSUES" , "문제 없음 - 실제 서비스 레벨"},
	
	{"AVAILABILITY_ISSUES", "가용성 문제"},
	
	{"NO_VIOLATIONS" , "이 기간 동안 위반 없음"},
	
	{"SERVICE_LEVEL_DETAILS" , "{0}: 서비스 레벨 세부 정보" },
	
	//generic errors
	
	{"INVALID_PAGE_INVOCATION" , "페이지가 정확한 위치에서 호출되지 않았습니다."},
	
	{"INVALID_INVOCATION" , "부적합한 페이지 호출"},
	
	{"NOT_APPLICABLE" , "사용할 수 없음"},
	
	//timezone related entries
	
	{"SERVICE_TIMEZONE" , "서비스 시간대"},
	
	{"REPORT_TIMEZONE" , "보고서 시간대"} ,
	
	{"TIMEZONE" , "시간대"}	,
	
	{"LABEL_NOT_SET" , "레이블이 설정되지 않음"},
	
	//common buttons

	{"REFRESH" , "새로 고침"},
	
	{"EDIT_RULE" , "서비스 레벨 규칙 편집"},
	
	//Week Days
	
	{"MON" , "월"},
	
	{"TUE" , "화"}, 
	
	{"WED" , "수"}, 
	
	{"THU" , "목"}, 
	
	{"FRI" , "금"}, 
	
	{"SAT" , "토"},
	
	{"SUN" , "일"},
	
	{"HRS" , "시간"},

		{"SC_RESPONSE", "응답"},
		{"SC_USAGE", "사용량"},
		{"SC_PERFORMANCE", "성능"},
		{"SC_METRIC", "측정 단위"},
		{"SC_AVAILABLE", "사용 가능 "},
		{"SC_AVAILABILITY", "가용성 "},
		{"SC_DOWNTIME", "작동 중지 시간 "},
		{"SC_PERFORMANCE_ISSUES", "성능 문제 "},
		{"SC_NO_DATA", "데이터 없음 "},
		{"SC_BLACKOUT", "일시 중단 "},
		{"SC_COLLECTION_ERRORS", "수집 오류"},
		{"SC_SERVICE_DETAIL", " : 서비스 세부 정보"},
		{"SC_VIEW", "보기"},
		{"SC_ALERTS", "경보"},
		{"SC_ALERT_TYPE", "경보 유형"},
		{"SC_STARTDATE", "시작 날짜"},
		{"SC_ENDDATE", "종료 날짜"},
		{"SC_DURATION", "기간"},
		{"SC_POSSIBLE_ROOTCAUSE_ANALYSIS", "가능한 근본 원인 분석"},
		{"SC_REMARKS", "비고"},
		{"SC_NO_ALERTS", "이 기간 동안 경보 없음"},
		{"SC_ONGOING", "진행 중"},
		{"SC_TARGET_DOWN", "대상 작동 중지"},
		{"SC_TARGET_UP", "대상 작동"},
		{"SC_TARGET_STATUS_UNKNOWN", "상태를 알 수 없는 대상"},
   	{"SC_TARGET_STATUS_UNMONITORED", "모니터되지 않음 상태의 대상"},
		{"SC_UNREACHABLE", "접근 불가"},
		{"SC_TARGET_BLACKOUT", "일시 중단 상태의 대상"},
		{"SC_UNKNOWN_STATE", "알 수 없는 상태"},
		{"SC_ERROR", "데이터를 찾을 수 없음"},
		{"SC_NO_MSG", "메시지 없음"},
		{"SC_PAGE_REFRESH_STR", "페이지 새로 고침 시간: {0}"},
		{"SC_ACCESS_ERROR", "세션 정보가 부적합합니다. 보고서로 돌아가서 새로 고친 다음 이 페이지에 연결된 링크를 재시도하십시오."},
		{"SC_PLSQL_ERROR", "PL/SQL 오류 발생"},
		{"TIME_ZONE_SELECTION_TEXT", "시간대 "},
		{"SC_DASHBOARD", "대시보드({0})"},
		{"SC_SERVICE", "서비스({0})"},
		{"SC_PERF_TITLE", "서비스 대시보드 - {0}: 성능"},
		{"SC_USAGE_TITLE", "서비스 대시보드 - {0}: 사용량"},
		{"SC_STATUS_TITLE", "서비스 대시보드 - {0}: 서비스 상태"},
		{"SC_STATUS_TITLE", "서비스 대시보드 - {0}: 서비스 상태"},
		{"SC_AVAIL_ALERTS", "가용성 경보"},
		{"SC_USAGE_ALERTS", "사용량 경보"},
		{"SC_PERF_ALERTS", "성능 경보"},
		{"SC_ALL_ALERTS", "모든 경보 표시"},
		{"SC_OUTAGE_TYPE", "장애 유형"},

		//alert logic related strings

		
		{"ADD", "추가"},
		{"ADD_TIME_RANGE", "시간 범위 추가"},
		{"ALERT_DELETE_LAST_ROW", "마지막 행을 삭제할 수 없습니다. 적어도 하나의 시간 범위가 필요합니다."},
		{"ALERT_END_DATE", "종료 날짜를 입력하십십시오."},
		{"ALERT_END_LESSER_THAN_TODAY", "오늘보다 크지 않은 종료 날짜를 입력하십시오."},
		{"ALERT_END_GREATER_THAN_START", "시작 날짜보다 큰 종료 날짜를 입력하십시오."},
		{"ALERT_INVALID_END_DATE", "날짜가 부적합합니다! {0} 형식으로 된 적합한 종료 날짜를 입력하십시오."},
		{"ALERT_INVALID_START_DATE", "날짜가 부적합합니다! {0} 형식으로 된 적합한 시작 날짜를 입력하십시오."},
		{"ALERT_INVALID_OPERATION", "오류: 부적합한 작업입니다!!"},
		{"ALERT_MOVE_SEL_ROW", "죄송합니다! 선택한 행을 이동할 수 없습니다."},
		{"ALERT_OLD_DATE", "{0}년보다 오래되지 않은 날짜를 입력하십시오."},
		{"ALERT_PREV_DAYS_RANGE", "0일보다는 크고 {0}일보다는 작은 값을 입력하십시오."},
		{"ALERT_PREV_DAYS", "일 수에 대한 값을 입력하십시오."},
		{"ALERT_PREV_MONTHS_RANGE", "0개월보다는 크고 {0}개월보다는 작은 값을 입력하십시오."},
		{"ALERT_PREV_MONTHS", "월 수에 대한 값을 입력하십시오."},
		{"ALERT_PREV_VALID_DAYS", "이전 일에 대해 적합한 양수를 입력하십시오."},
		{"ALERT_PREV_VALID_MONTHS", "이전 월에 대해 적합한 양수를 입력하십시오."},
		{"ALERT_PREV_VALID_WEEKS", "이전 주에 대해 적합한 양수를 입력하십시오."},
		{"ALERT_PREV_VALID_YEARS", "이전 년에 대해 적합한 양수를 입력하십시오."},
		{"ALERT_PREV_WEEKS_RANGE", "0주보다는 크고 {0}주보다는 작은 값을 입력하십시오."},
		{"ALERT_PREV_WEEKS", "주 수에 대한 값을 입력하십시오."},
		{"ALERT_PREV_YEARS_RANGE", "0년보다는 크고 {0}년보다는 작은 값을 입력하십시오."},
		{"ALERT_DATE_RANGE", "{0}년보다 작은 날짜 범위를 입력하십시오."},
		{"ALERT_PREV_YEARS", "년 수에 대한 값을 입력하십시오."},
		{"ALERT_START_DATE", "시작 날짜를 입력하십시오."},
		{"AVAILABILITY", "가용성"},
		{"AVAILABILITY_HISTORY", "가용성 내역"},
		{"AVAILABLE_SERVICES", "사용 가능한 서비스"},
		{"CALENDAR_TIME_PERIOD", "달력 기간"},
		{"CALTIME_INLINETEXT", "\"이번 주\"를 선택하고 보고서를 확인하면 {0}의 자정에서 {2}의 {1}까지의 데이터가 표시됩니다. "},
		{"CANCEL", "취소"},
		{"CHECK_TO_DISPLAY", "보고서를 볼 때 서비스 이름을 표시하려면 선택하십시오."},
		{"CONTINUE", "계속"},
		{"CURRENT_STATUS", "현재 상태"},
		{"CURRTIME_INLINETEXT", "\"최근 7일\"을 선택하고 보고서를 확인하면 {1}의 {0}에서 {3}의 {2}까지의 데이터가 표시됩니다. "},
		{"CUSTOM_DATE_RANGE", "사용자 정의 날짜 범위"},
		{"CUSTOM_RANGE", "{0} - {1}"},
		{"CUSTOM", "사용자 정의"},
		{"CUSTOMTIME_INLINETEXT", "날짜는 과거 또는 미래의 기간이 될 수 있습니다. 예를 들어, 시작 날짜는 {0}이고 종료 날짜는 {1}인 경우 {2}의 00:00:00에서 {3}의 24:00:00까지의 데이터가 표시됩니다."},
		{"DATE_FORMAT", "(형식: YYYY-MM-DD)"},
		{"DAY_S", "일"},
		{"DAYS", "일"},
		{"DELETE", "삭제"},
		{"DISPLAY_SERVICE_NAMES", "서비스 이름 표시"},
		{"END_DATE", "종료 날짜"},
		{"ERROR_INVALID_DATA", "데이터가 부적합합니다!!"},
		{"FROM_CURRENT_TIME", "현재 시간부터"},
		{"GENERAL", "일반 사항"},
		{"HOURS", "시간"},
		{"INLINE_SVC_SEL_TXT", "보고서에서 서비스 레벨을 확인하려면 해당 서비스를 선택하십시오."},
		{"INLINE_TIMERANGE_SEL_TXT", "보고서에는 선택한 각 시간 범위에 대한 열이 표시되며 이 열은 해당 시간 범위의 서비스 레벨을 나타냅니다."},
		{"INPUT_PARAM_REQD", "오류입니다! 입력 매개변수가 필요합니다."},
		{"INPUT_PARAM_EXPIRED", "세션 정보가 부적합합니다."},
		{"INPUT_PARAM_MISSING", "오류입니다! 입력 매개변수가 누락되었습니다."},
		{"INTERNAL_SERVER_ERROR", "내부 서버 오류"},
		{"INTERNAL_SERVER_ERROR_DET", "서버에 내부 오류 또는 잘못된 구성이 있어 요청을 완료할 수 없습니다. you@your.address를 사용하여 서버 관리자에게 연락하고 오류 발생 시간 및 해당 오류를 발생시켰을 수 있는 작업을 알려주십시오."},
		{"LAST_24_HOURS", "최근 24시간"},
		{"LAST_31_DAYS", "최근 31일"},
		{"LAST_7_DAYS", "최근 7일"},
		{"LAST_RANGE", "최근 {0}일"},
		{"LAST", "최근"},
		{"MISSING_SERVICE", "죄송합니다! 서비스 이름을 사용할 수 없어 세부 정보를 표시할 수 없습니다."},
		{"MONTH_S", "개월"},
		{"MONTH", "개월"},
		{"MONTHS", "개월"},
		{"MOVE_SELECTED_BOTTOM", "목록 맨 아래로 선택한 항목 이동"},
		{"MOVE_SELECTED_DOWN", "목록에서 한 단계 아래로 선택한 항목 이동"},
		{"MOVE_SELECTED_TOP", "목록 맨 위로 선택한 항목 이동"},
		{"MOVE_SELECTED_UP", "목록에서 한 단계 위로 선택한 항목 이동"},
		{"NAME", "이름"},
		{"NO_TIME_RANGE_SELECTED", "선택한 시간 범위 없음"},
		{"NO_SERVICE_TIMERANGE_SELECTED", "선택한 서비스/시간 범위 없음"},
		{"NO_SERVICE_SELECTED", "선택한 서비스 없음"},
		{"PREVIOUS_RANGE", "이전 {0} {1}"},
		{"PREVIOUS_NUM_DAYS", "이전 {0}일"},
		{"PREVIOUS_NUM_WEEKS", "이전 {0}주"},
		{"PREVIOUS_NUM_MONTHS", "이전 {0}개월"},
		{"PREVIOUS_NUM_YEARS", "이전 {0}년"},
		{"PREVIOUS_TIME_PERIOD", "이전 기간"},
		{"PREVIOUS", "이전"},
		{"PREVTIME_INLINETEXT", "\"7일\"을 선택하고 보고서를 확인하면 {0}의 자정에서 {1}의 자정까지의 데이터가 표시됩니다. "},
		{"SAVE", "저장"},
		{"DATE_FORMAT_TXT", "형식:"},
		{"SELECTED_SERVICES", "선택한 서비스"},
		{"SERVICE_STATUS_HISTORY", "서비스 상태 내역"},
		{"SERVICE_LEVEL", "서비스 레벨"},
		{"SERVICE_SELECTION", "서비스"},
		{"SET_LAYOUT_MOVE_DOWN", "아래로 이동"},
		{"SET_LAYOUT_MOVE_UP", "위로 이동"},
		{"SHOW_SERVICE_NAMES", "서비스 이름 표시"},
		{"START_DATE", "시작 날짜"},
		{"THIS_MONTH", "이번 달"},
		{"THIS_RANGE", "이번 {0}"},
		{"THIS_WEEK", "이번 주"},
		{"THIS_YEAR", "이번 연도"},
		{"THIS", "이번"},
		{"TIME_RANGE_SELECTION", "시간 범위"},
		{"TIME_RANGE", "시간 범위"},
		{"TIMERANGE_INLINETEXT", "서비스 레벨을 보려면 해당 날짜를 나타내는 범위를 선택하십시오. 날짜 범위 기간이 {0}년을 초과하면 안됩니다."},
		{"SLDETAILS_INFO", "이 시간 범위와 함께 보고서는 세 개의 표준 시간 범위(즉, '최근 24시간', '최근 7일' 및 '최근 31일')를 표시합니다."},
		{"TO", "~"},
		{"TO_DATE", "종료 날짜"},
		{"TO", "~"},
		{"TP_INLINE_TIMERANGE_SEL_TXT", "보고서를 보려면 해당 시간 범위를 선택하십시오."},
		{"TP_TIMERANGE_INLINETEXT", "원하는 날짜를 나타내는 범위를 선택하십시오. 기간이 {0}년을 초과하면 안됩니다."},
		{"WEEK_S", "주"},
		{"WEEK", "주"},
		{"WEEKS", "주"},
		{"YEAR_S", "연도"},
		{"YEAR", "연도"},
		{"YEARS", "연도"},
		{"LATE_BOUND_MSG", "이 보고서를 렌더링할 때 서비스를 선택하도록 선택하더라도 아래에 선택된 서비스가 렌더링 동안에 선택된 서비스를 무효화합니다."},
		{"REP_LEVEL_TIME_SEL_MSG", "이 보고서에 기간이 있더라도 아래에 언급된 시간 범위가 보고서 레벨 기간을 무효화합니다."},
		{"POPUP_NOTE", "참고: 모든 날짜/시간은 {0} 시간대 기준입니다."},
		{"SYSTEM", "시스템"},
		{"UP", "작동"},
		{"DOWN", "작동 중지"},
		{"SLOW", "느리게"},
		{"USAGE_CRITICAL", "위기 상태의 사용량 측정 단위"},
		{"SYSTEM_STATUS", "시스템 상태"},
		{"SERVICE_STATUS", "{0}: 서비스 상태"},
		{"SINCE", "다음 이후"},
		{"AVAIL_PCT", "가용성(%)"},
		{"DOWN_TIME_MINS", "작동 중지 시간(분)"},
		{"BLACKOUT_TIME_MINS", "일시 중단 시간(분)"},
		{"AGENTDOWN_TIME_MINS", "에이전트 작동 중지 시간(분)"},
		{"SYS_ERROR_TIME_MINS", "시스템 오류 시간(분)"},
		{"UNMONITORED_TIME_MINS", "모니터되지 않은 시간(분)"},
		{"UP_TIME", "작동 시간"},
		{"DOWN_TIME", "작동 중지 시간"},
		{"BLACKOUT_TIME", "일시 중단 시간"},
		{"AGENTDOWN_TIME", "에이전트 작동 중지 시간"},
		{"SYS_ERROR_TIME", "시스템 오류 시간"},
		{"STATUS_PEND_TIME", "상태 보류 시간"},
		{"UNMONITORED_TIME", "모니터되지 않은 시간"},
		{"DOWN_HIST", "작동 중지 시간 내역"},
		{"UNAVAILABLE", "사용할 수 없음"},
		{ServicesMsgID.PERF_METRIC_ROLLOVER_TEXT, "이 서비스에 대해 최악의 서비스 성능을 나타내는 성능 측정 단위가 3개까지 표시됩니다. 사용 가능한 전체 측정 단위 목록을 보려면 [성능] 아이콘을 누르십시오."},
		{ServicesMsgID.USAGE_METRIC_ROLLOVER_TEXT, "이 서비스에 대해 가장 높은 사용량을 나타내는 사용량 측정 단위가 3개까지 표시됩니다. 사용 가능한 전체 측정 단위 목록을 보려면 [사용량] 아이콘을 누르십시오."},
		{ServicesMsgID.USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT, "이 서비스에 대해 사용자가 선택한 성능 측정 단위가 표시됩니다. 사용 가능한 전체 측정 단위 목록을 보려면 [성능] 아이콘을 누르십시오."},
		{ServicesMsgID.USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT, "이 서비스에 대해 사용자가 선택한 사용량 측정 단위가 표시됩니다. 사용 가능한 전체 측정 단위 목록을 보려면 [사용량] 아이콘을 누르십시오."},
		{"PAGING_SHOW_ALL_TEXT", "모든 {0} 표시"},
	  {"PAGING_SHOW_RANGE_TEXT", "{0}-{1}/{2}"},
	  {"PAGING_NEXT_LINK_TEXT", "다음 {0}"},
	  {"PAGING_PREV_LINK_TEXT", "이전 {0}"},
	  {"PAGING_PREV_IMG_ALT_TEXT", "이전 설정을 보려면 선택"},
	  {"PAGING_NEXT_IMG_ALT_TEXT", "다음 설정을 보려면 선택"},
	  {"TARGET_STATUS", "대상 상태"},
	  {"METRIC_SEVERITY", "측정 단위 심각도"},
	  {"CRITICAL", "위기"},
	  {"WARNING", "경고"},
	  {"UNKNOWN_M", "알 수 없음"},
	  {"CLEAR", "지우기"},
	  {"METRIC_COLLECTION_ERROR", "측정 단위 수집 오류"},
	  {"TARGET_UP_H", "대상이 작동 중임을 나타냅니다."},
	  {"TARGET_UNDER_BLACKOUT_H", "해당 대상이 일시 중단 상태여서 모니터링이 일시적으로 중지되었음을 나타냅니다. 일반적으로 관리자가 일정에 따라 대상을 유지 관리하려고 할 때 대상을 일시 중단 상태로 설정합니다. 대상 가용성(%)을 계산하는 경우 일시 중단 기간은 계산에서 제외됩니다."},
	  {"TARGET_STATUS_UNKNOWN_H", "대상의 가용성을 확인할 수 없음을 나타냅니다. Oracle Management Server와 대상을 모니터하는 에이전트 사이에 네트워크 문제(에이전트에 연결할 수 없음)가 발생했거나, 호스트 문제가 있거나, 대상을 모니터하는 에이전트의 작동이 중지되었거나, 대상 상태가 보류 중일 경우 대상 상태를 확인할 수 없을 수 있습니다."},
	  {"TARGET_DOWN_H", "대상이 작동 중지되었음을 나타냅니다."},
	  {"METRIC_COLLECTION_ERROR_H", "대상 상태를 평가하는 중 문제가 발생했음을 나타냅니다. 이러한 문제는 환경 또는 구성 문제로 인해 발생할 수 있습니다."},
	  {"CRITICAL_H", "측정 단위가 위기 경보 임계값을 초과했음을 나타냅니다. 일반적으로 위기 경보가 발생하면 즉각적인 조사가 필요합니다."},
	  {"WARNING_H", "측정 단위가 경고 임계값을 초과했음을 나타냅니다. 경고 경보는 조속하게 처리하지 않을 경우 앞으로 심각한 문제가 발생할 수 있음을 경고합니다."},
	  {"UNKNOWN_H", "에이전트에 연결할 수 없거나 호스트나 대상이 보류 중 상태이거나 측정 단위 수집 오류가 발생했음을 나타냅니다."},
	  {"CLEAR_H", "측정 단위 값이 허용 범위(임계값) 이내로 해결(처리, 떨어짐)됨을 나타냅니다."},
	  {"NOT_APPLICABLE_H", "측정 단위가 대상에 적용되지 않음을 나타냅니다. 즉, 애플리케이션 서버 측정 단위가 데이터베이스에 적용되지 않습니다."},
	  {"PERF_CRITICAL_H", "성능 측정 단위가 위기 경보 임계값을 초과했음을 나타냅니다. 일반적으로 위기 경보가 발생하면 즉각적인 조사가 필요합니다."},
	  {"BUSINESS_CRITICAL_H", "업무 측정 단위가 위기 경보 임계값을 초과했음을 나타냅니다. 일반적으로 위기 경보가 발생하면 즉각적인 조사가 필요합니다."},
	  {"USAGE_CRITICAL_H", "사용량 측정 단위가 위기 경보 임계값을 초과했음을 나타냅니다. 일반적으로 위기 경보가 발생하면 즉각적인 조사가 필요합니다."},
	  {"SLVIOL_SVC_DOWN_H", "서비스 레벨 규칙에 지정된 업무 시간 동안 서비스의 작동이 중지되었음을 나타냅니다."},
	  {"SLVIOL_PERF_CRITICAL_H", "서비스 레벨 규칙에 지정된 업무 시간 동안 성능 측정 단위가 위기 경보 임계값을 초과했음을 나타냅니다."},
	  {"SLVIOL_BUS_CRITICAL_H", "서비스 레벨 규칙에 지정된 업무 시간 동안 업무 측정 단위가 위기 경보 임계값을 초과했음을 나타냅니다."},
	  {"SLVIOL_SVC_BLACKOUT_H", "서비스 레벨 규칙에 지정된 업무 시간 동안 서비스가 일시 중단 상태임을 나타냅니다."},
	  {"SLVIOL_SVC_UNKNOWN_H", "서비스 레벨 규칙에 지정된 업무 시간 동안 서비스가 알 수 없는 상태임을 나타냅니다."},
	  {"DASH_AUTO_RELOAD_MSG", "자동 재로드가 사용 안함으로 설정되었습니다. 사용으로 설정하려면 페이지를 새로 고치십시오."}
	   ,
	  
	  {"TIME_RANGE_ALT_TXT", "시간 범위를 선택하십시오."},
	  
		{"PAGINATION_ALT_TXT", "임의의 집합을 선택하십시오."},

  	{"TARGET_STATUS_TXT", "대상 상태"},
  	{"METRIC_SEVERITY_TXT", "측정 단위 심각도"},
    {"DASHBOARD_LEGEND_TXT", "서비스 대시보드 범례"},
    {"BUSINESS_ISSUES", "업무 문제"},
    {"SC_BUSINESS", "업무"},
    {"BUSINESS", "업무 지표"},
    {"SC_BUSINESS_TITLE", "서비스 대시보드 - {0}: 업무"},
    {"SERVICE_NAME", "서비스 이름"},
    {"COLUMN_SELECTION", "열"},
    {"SC_BUSINESS_ALERTS", "업무 경보"},
    {"INLINE_SVC_COL_TXT", "보고서에서 확인할 열을 선택하십시오."},
    {"BUSINESS_METRIC_ROLLOVER_TEXT", "이 서비스에 대해 가장 높은 사용량을 나타내는 세 가지 업무 측정 단위를 표시됩니다. 사용 가능한 전체 측정 단위 목록을 보려면 [업무] 아이콘을 누르십시오."},
    {"NO_BUSINESS_KPIS_AVAILABLE", "사용 가능한 업무 KPI가 없습니다."},
		{"USAGE_AND_BUSINESS_INDICATORS", "사용량 및 업무 지표"},
		{"SERVICE_METRICS_SELECTION", "서비스 측정 단위 선택"},
		{"SELECT_METRICS_DASHBOARD", "서비스 대시보드에 표시할 측정 단위 선택"},
		{"EDIT_METRIC_SELECTION", "측정 단위 선택 사항 편집"},
		{"PERFORMANCE_METRICS", "성능 측정 단위"},
		{"SERVICE_METRICS_SELECTION_MESSAGE", "대시보드에 표시할 측정 단위를 선택하십시오. Grid Control에서 제공하는 기본 측정 단위는 가장 영향을 많이 받는 세 개의 성능, 사용량 및 업무 지표를 표시합니다. 사용자 정의된 측정 단위를 사용하면 사용 가능한 측정 단위를 최대 세 개까지 선택할 수 있습니다."},
		{"DEFAULT_PERFORMANCE_METRICS", "기본 성능 측정 단위"},
		{"CUSTOMIZED_PERFORMANCE_METRICS", "사용자 정의된 성능 측정 단위"},
		{"DEFAULT_USAGE_AND_BUSINESS_INDICATORS", "기본 사용량 및 업무 지표"},
		{"CUSTOMIZED_USAGE_AND_BUSINESS_INDICATORS", "사용자 정의된 사용량 및 업무 지표"},
		{"SELECT_METRICS", "측정 단위 선택"},
		{"AVAILABLE_PERFORMANCE_METRICS", "사용 가능한 성능 측정 단위"},
		{"SELECTED_PERFORMANCE_METRICS", "선택한 성능 측정 단위"},
		{"AVAILABLE_USAGE_AND_BUSINESS_INDICATORS", "사용 가능한 사용량 및 업무 지표"},
		{"SELECTED_USAGE_AND_BUSINESS_INDICATORS", "선택한 사용량 및 업무 지표"},
		{"SUBMIT", "제출"},
		{"METRIC_SELECTION_PERF_NULL_MESSAGE", "사용자 정의된 성능 측정 단위를 선택하지 않았습니다. 1 - 3개의 측정 단위를 선택하십시오."},
		{"METRIC_SELECTION_USAGE_AND_BUSINESS_NULL_MESSAGE", "사용자 정의된 사용량 및 업무 지표 측정 단위를 선택하지 않았습니다. 1 - 3개의 측정 단위를 선택하십시오."},
		{"METRIC_SELECTION_PERF_MORE_THAN_THREE_MESSAGE", "사용자 정의된 성능 측정 단위를 네 개 이상 선택했습니다. 1 - 3개의 측정 단위를 선택하십시오."},
		{"METRIC_SELECTION_USAGE_AND_BUSINESS_MORE_THAN_THREE_MESSAGE", "사용자 정의된 사용량 및 업무 지표 측정 단위를 4개 이상 선택했습니다. 1 - 3개의 측정 단위를 선택하십시오."},
		{"METRIC_SELECTION_ERROR_TITLE", "측정 단위 선택 오류"}
};

}
