/*
 * Supplies the Korean display text for the user monitoring pages as a java.util.ListResourceBundle
 * that maps string keys to messages. ResourceBundle.getBundle picks this class for a Korean locale
 * through the "_ko" suffix on its name. The inherited getString and getObject then look keys up in
 * the table that getContents returns. The only state is the static contents array, which every
 * instance shares and nothing here modifies. If a key is not in this table, the lookup moves on to
 * any parent bundle, and getString throws MissingResourceException when no bundle has the key.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * User Monitoring Messages  (Korean) == (UTF8 format)
 *
 */
public class UserMntrMsg_ko extends ListResourceBundle
{
  /**
   * A 2-D array of <key , message> key value pairs.
   *
   * @return Object[][] of key-value pairs.
   * @see ListResourceBundle#getContents
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance sees the same
    // pairs. ListResourceBundle reads these pairs to build its key-to-value lookup. The array is
    // always filled in by then, because it is assigned when the class is initialized, before any
    // instance can exist. Each row must hold a String key at index 0 and its value at index 1. A
    // null key or value makes that lookup build throw NullPointerException.
    return contents;
  }

  /**
   * Keys are matched exactly and are case-sensitive, so callers must spell each key exactly as it
   * appears here. Values containing {0}, such as METRIC_DETAIL_VIEW_TITLE and PAGE_PERF_HEADER,
   * are patterns whose single placeholder a formatter like java.text.MessageFormat fills in;
   * getString returns them unchanged. Leading and trailing spaces or colons are part of the text,
   * as in ERROR_TEXT, EM_TITLE, ONE_DAY_VIEW_TEXT, SLOWEST_HITS_FOR_TEXT and HIT_DETAILS_HEADER.
   * These values are joined to other strings, so trimming them would run words together. Several
   * keys share the same text: OVERALL_HITS_COL, HITS_COL, INCOMPLETE_LOADS_COL and HITS_TEXT all
   * map to 샘플, so editing one leaves the others unchanged. DEFAULT_STRING maps to an asterisk
   * rather than Korean text.
   */
  static final Object[][] contents = {
    {"MAIN_PAGE_HEADER", "기본 페이지"},
    {"PERFORMANCE_HEADER", "성능"},
    {"RESPONSE_HEADER", "응답"},
    {"WATCH_LIST_HEADER", "URL 감시 목록"},
    {"EDIT", "편집"},
    {"UNITS_SEC", "초"},

    {"SLOWEST_URLS", "가장 느린 25개 URL"},
    {"TOP_URLS", "가장 인기 있는 25개 URL"},
    {"SLOWEST_DOMAINS", "가장 느린 25개 도메인"},
    {"TOP_DOMAINS", "최상위 25개 도메인"},
    {"SLOWEST_REGIONS", "가장 느린 25개 영역"},
    {"TOP_REGIONS", "최상위 25개 영역"},
    {"SLOWEST_VISTORS", "가장 느린 25명의 방문자"},
    {"TOP_VISITORS", "최상위 25명의 방문자"},
    {"ALL_ROWS", "모든 행"},

    {"ALL_URLS", "모든 URL"},
    {"ALL_DOMAINS", "모든 도메인"},
    {"ALL_REGIONS", "모든 영역"},
    {"ALL_VISITORS", "모든 방문자"},
    {"APPLY_FILTER", "필터 적용"},

    {"URL_METRICS", "URL 측정 단위"},
    {"DET_BY_URL", "URL"},
    {"DET_BY_FORMS_ACTION", "Forms 작업"},
    {"DOMAIN_METRICS", "도메인 측정 단위"},
    {"DET_BY_DOMAIN", "도메인"},
    {"DEFAULT_STRING", "*"},
    {"REGION_METRICS", "영역 측정 단위"},
    {"DET_BY_REGION", "영역"},
    {"VISITOR_METRICS", "방문자 측정 단위"},
    {"DET_BY_VISITOR", "방문자"},
    {"WEBSERVER_METRICS", "웹 서버 측정 단위"},
    {"DET_BY_WEBSERVER", "웹 서버"},

    {"URL_FILTER_STRING", "URL 필터 문자열"},
    {"FORMS_ACTION_FILTER_STRING", "Forms 작업 필터 문자열"},
    {"URL_MIN_HITS_FILTER", "URL당 최소 샘플 수"},
    {"DOMAIN_FILTER_STRING", "도메인 필터 문자열"},
    {"DOMAIN_MIN_HITS_FILTER", "도메인당 최소 샘플 수"},
    {"REGION_FILTER_STRING", "영역 필터 문자열"},
    {"REGION_MIN_HITS_FILTER", "영역당 최소 샘플 수"},
    {"VISITOR_FILTER_STRING", "방문자 IP 필터 문자열"},
    {"VISITOR_MIN_HITS_FILTER", "방문자당 최소 샘플 수"},
    {"FILTER_STRING", "필터 문자열"},
    {"MIN_HITS_FILTER", "최소 샘플"},
    {"MIN_SAMPLES_URL_TIP", "완전한 페이지 로드에 대해 지정된 최소 샘플을 가진 URL을 기준으로 응답 시간을 측정합니다."},
    {"MIN_SAMPLES_FORMS_ACTION_TIP", "지정된 최소 샘플을 가진 Forms 작업을 기준으로 응답 시간을 측정합니다."},
    {"MIN_SAMPLES_DOMAIN_TIP", "지정된 최소 샘플을 가진 도메인을 기준으로 응답 시간을 측정합니다."},
    {"MIN_SAMPLES_REGION_TIP", "지정된 최소 샘플을 가진 영역을 기준으로 응답 시간을 측정합니다."},
    {"MIN_SAMPLES_VISITOR_TIP", "지정된 최소 샘플을 가진 방문자를 기준으로 응답 시간을 측정합니다."},

    {"FILTERING_OPTION", "필터링 옵션"},
    {"FILTER_CONTAIN_STRING", "필터 문자열을 포함하는 모든 결과 표시"},
    {"FILTER_BEGIN_STRING", "필터 문자열로 시작하는 모든 결과 표시"},
    {"FILTER_END_STRING", "필터 문자열로 끝나는 모든 결과 표시"},

    {"FILTER_MAX_ROWS", "최대 행 수"},

    {"SHOW_RESULTS", "결과 표시"},
    {"SHOW_TOP_URLS", "다음으로 최상위 25개 URL 표시"},

    {"SELECT_WEBSITE_TARGETS", "대상"},
    {"SELECT_WEBSITE_TIMEPERIOD", "다음 동안의 웹 사이트"},

    {"WEBSERVER_COL", "웹 서버"},
    {"OVERALL_AVG_COL", "평균 응답 시간(초)"},
    {"OVERALL_HITS_COL", "샘플"},

    {"DOMAIN_COL", "도메인"},
    {"REGION_COL", "영역"},
    {"VISITOR_COL", "방문자"},
    {"NAME_COL", "URL"},
    {"FORM_URL_COL", "Forms 작업"},
    {"HITS_COL", "샘플"},
    {"AVG_RESPONSE_COL", "평균 응답 시간"},
    {"NUM_HITS_COL", "적중 수"},

    {"THRESHOLD_COL", "임계값(초)"},
    {"AVG_VS_THRESHOLD_COL", "평균 대 임계값"},
    {"TOTAL_TIME_SEC_COL", "전체 샘플에 대한 총 시간(mm:ss)"},
    {"TOTAL_TIME_COL", "총 시간"},

    {"RESPONSE_TIME_DETAILS_COL", "응답 시간 세부 정보"},
    {"INCOMPLETE_LOADS_COL", "샘플"},
    {"INCOMPLETE_TIME_COL", "평균 서버 시간(초)"},

    {"COMPLETE_LOADS_COL_GRP", "완전한 페이지 로드"},
    {"INCOMPLETE_LOADS_COL_GRP", "불완전한 페이지 로드"},
    {"COMPLETE_LOADS_SERVER_TIME", "완전한 페이지 로드 서버 시간(초)"},
    {"COMPLETE_LOADS_NONSERVER_TIME", "완전한 페이지 로드 비서버 시간(초)"},
    {"INCOMPLETE_LOADS_SERVER_TIME", "불완전한 페이지 로드 서버 시간(초)"},

    {"EM_TITLE", "Oracle Enterprise Manager - "},
    {"OVERALL_PERF_BY_WEBSERVER_TITLE", "웹 서버별 전체 성능"},

    {"LOAD_BY_WEBSERVER_TITLE", "웹 서버별 로드"},
    {"PERF_BY_WEBSERVER_TITLE", "웹 서버별 성능"},

    {"SLOWEST_RESPONSE_TITLE", "최저 평균 응답 시간"},

    {"SLOWEST_TOTAL_RESPONSE_TITLE", "최다 총 시간"},
    {"METRIC_DETAIL_VIEW_TITLE", "세부 정보: {0}"},
    {"MOST_HITS_TITLE", "최고 샘플 수"},

    {"DAILY_RESPONSE_TITLE", "일별 응답 및 로드"},
    {"HOURLY_RESPONSE_TITLE", "시간별 응답 및 로드"},
    {"DAILY_WEBSERVER_RESPONSE_TITLE", "웹 서버별 평균 응답(일)"},
    {"HOURLY_WEBSERVER_RESPONSE_TITLE", "웹 서버별 평균 응답(시간)"},
    {"DAILY_HITS_TITLE", "일당 샘플 수"},
    {"HOURLY_HITS_TITLE", "시간당 샘플 수"},
    {"DAILY_WEBSERVER_HITS_TITLE", "웹 서버별 샘플 수(일)"},
    {"HOURLY_WEBSERVER_HITS_TITLE", "웹 서버별 샘플 수(시간)"},
    {"RESPONSE_DIST_TITLE", "응답 시간 분포"},

    {"WEBSITE_PERFORMANCE_TITLE", "웹 사이트 성능 모니터링"},
    {"NO_DATA_ALT_TEXT", "사용 가능한 데이터 없음 - 다른 기간을 선택해 보거나 페이지 상단에 표시된 [마지막 갱신 시간]을 보고 이 대상에 대해 데이터가 마지막으로 처리된 시간을 확인하십시오."},

    {"VISIT_PAGE_TIP", "이 페이지 방문"},
    {"DRILL_TO_DETAILS_TIP", "성능 세부 정보로 드릴 다운"},

    {"COMPONENT_NAME", "구성 요소 이름"},
    {"AVAILABILITY", "가용성"},

    {"ALERTS", "경보"},
    {"TYPE", "유형"},
    {"TOTAL_ALERTS", "총 경보"},
    {"GENERAL", "일반 사항"},

    {"ERROR_TEXT", "오류: "},
    {"COMP_ALT_TEXT", "(구성 요소를 찾을 수 없습니다.)"},
    {"NO_RESULTS_ALT_TEXT", "(결과를 찾을 수 없습니다.)"},

    {"COMP_HEADER", "구성 요소"},
    {"RELATED_LINKS_TEXT", "모든 측정 단위"},
    {"MNG_TRANS_DESCRIPTION", "설명"},
    {"SORT_BY_TEXT", "정렬 기준"},
    {"WEBSITE_TEXT", "웹 사이트"},
    {"MANAGE_REGIONS_TEXT", "영역 관리"},
    {"INTERNAL_ERROR_MSG", "내부 오류: 데이터를 검색할 수 없습니다."},

    {"HIT_DETAILS_HEADER", ": 샘플 세부 정보"},
    {"TIME_ACCESSED_COL", "액세스한 시간"},
    {"OS_COL", "O/S"},
    {"BROWSER_COL", "브라우저"},

    {"SLOWEST_25_HIST_TEXT", "가장 느린 25개 샘플"},
    {"ALL_HIST_BY_SLOWEST_TEXT", "평균 응답 시간별로 정렬된 모든 샘플"},
    {"MOST_RECENT_25_HITS_TEXT", "최근 25개 샘플"},
    {"MOST_RECENT_ALL_HITS_TEXT", "액세스 시간별로 정렬된 모든 샘플"},

    {"SLOWEST_HITS_FOR_TEXT", "다음에 대해 가장 느린 샘플 "},
    {"MOST_RECENT_HITS_FOR_TEXT", "다음에 대한 최근 샘플 "},
    {"ONE_DAY_VIEW_TEXT", " (24시간 보기)"},

    {"WATCHLIST_NAME_TEXT", "이름"},
    {"DESCRIPTION_TEXT", "설명"},
    {"WATCHLIST_ITEM_TIP_TEXT", "URL은 프로토콜, 호스트 이름 또는 포트를 포함할 수 없습니다(예: /index.html)."},

    {"PERF_SUFF_HEADER", ":  성능"},

    {"PAGE_PERF_HEADER", "페이지: {0}"},
    {"FORMS_ACTION_PERF_HEADER", "Forms 작업: {0}"},
    {"DOMAIN_PERF_HEADER", "도메인: {0}"},
    {"VISITOR_PERF_HEADER", "방문자: {0}"},
    {"REGION_PERF_HEADER", "영역: {0}"},

    {"RESP_AND_LOAD_HDR", "응답 및 로드"},
    {"HIT_METRICS_HDR", "샘플 세부 정보"},
    {"WEBFARM_DETAILS_HDR", "웹 팜 세부 정보"},
    {"HIT_METRICS_TIP_TEXT", "수집된 샘플 세부 정보에 대한 자세한 내용을 보려면 다음 링크를 누르십시오."},

    {"VIEW_TEXT", "보기"},

    {"RESP_TIME_HIST_TEXT", "응답 시간 내역"},
    {"RESP_DIST_TEXT", "응답 분포"},
    {"RESP_BY_WEBSERV_TEXT", "웹 서버별 응답"},
    {"LOAD_BY_WEBSERV_TEXT", "웹 서버별 로드"},
    {"ALL_CHARTS_TEXT", "모든 차트"},

    {"HITS_TEXT", "샘플"},

    {"SLOWEST_SERVER_TIME", "가장 느린 평균 서버 시간"},

    {"RELATIVE_URL", "상대 URL"},
    {"NO_WATCHLIST_URLS", "감시 목록에 항목이 없습니다."},

    {"SERVER_RESP_TEXT", "서버 시간(초)"},
    {"DATABASE_RESP_TEXT", "데이터베이스 시간(초)"},

    {"AVERAGE_RESPONSE_TEXT", "평균 응답 시간(초)"},
    {"RESPONSE_TIME_TEXT", "응답 시간(초)"},
    {"MAX_RESPONSE_TEXT", "최대 응답 시간(초)"},
    {"MIN_RESPONSE_TEXT", "최소 응답 시간(초)"},
    {"STD_DEV_RESP_TXT", "응답 시간 표준 편차(초)"},
    {"AVG_SERVER_RESP_TEXT", "평균 서버 시간(초)"},
    {"AVG_OTHER_SERVER_RESP_TEXT", "평균 기타 서버 시간(초)"},
    {"AVG_CLIENT_RESP_TEXT", "평균 비서버 시간(초)"},
    {"MAX_SERVER_RESP_TEXT", "최대 서버 시간(초)"},
    {"STDDEV_SERVER_RESP_TEXT", "서버 시간 표준 편차(초)"},
    {"AVG_DATABASE_RESP_TEXT", "평균 데이터베이스 시간(초)"},
    {"MAX_DATABASE_RESP_TEXT", "최대 데이터베이스 시간(초)"},
    {"STDDEV_DATABASE_RESP_TEXT", "데이터베이스 시간 표준 편차(초)"},

    {"AVERAGE_TEXT", "평균 응답 시간(초)"},
    {"MAX_SEC_TEXT", "최대 응답 시간(초)"},
    {"STDDEV_SEC_COL", "표준 편차(초)"},
    {"RESPONSE_TIME", "응답 시간"},
    {"DATABASE_TIME", "데이터베이스 시간"},
    {"SERVER_TIME_HDR", "서버 시간"},
    {"AVG", "평균(초)"},
    {"MAX", "최대(초)"},

    {"NO_REPORT_TXT", "(실행된 보고서가 없습니다.)"},

    {"AVG_SERVER_TIME", "평균 서버 시간(초)"},
    {"STDDEV_SERVER_TIME", "서버 시간 표준 편차(초)"},
    {"MAX_SERVER_TIME", "최대 서버 시간(초)"},
    {"AVG_DATABASE_TIME", "평균 데이터베이스 시간(초)"},
    {"STDDEV_DATABASE_TIME", "데이터베이스 시간 표준 편차(초)"},
    {"MAX_DATABASE_TIME", "최대 데이터베이스 시간(초)"},

    {"HOME_TAB_TEXT", "홈"},
    {"REQUEST_TAB_TEXT", "구성 요소 요청"},
    {"FORMS_ACTION", "Forms 작업"},

  };
}
