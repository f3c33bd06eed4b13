/*
 * Supplies the Korean text for the web application administration screens as a fixed table of key
 * and message pairs, which the Java resource bundle machinery serves when the Korean locale is
 * requested. Callers never read the table directly: they ask the bundle for a key, and the
 * ListResourceBundle base class calls getContents to build its lookup. Every key is a String and
 * every value is a String, some of which carry numbered placeholders such as {0} and {1}. Keys the
 * table lacks are looked up in the parent bundle by the standard ResourceBundle fallback.
 */
package oracle.sysman.eml.chronos.admin;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by the _ko suffix on its base name, so the class name
 * must keep that exact form and stay in this package, or Korean users silently get the fallback
 * bundle. Extending ListResourceBundle means the only duty here is to return the key and value
 * rows; key lookup, caching and parent fallback all come from the base class.
 */
public class ChronosResourceBundle_ko extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when it first needs a lookup, not on every getString call, so the
   * table is read into the base class's map once per loaded bundle. Each inner array must have
   * exactly two elements, a String key followed by its value; a row of another shape or a
   * non-String key makes the base class fail while loading the table.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so any caller that writes into
    // the returned rows would change the text for every later reader of this class.
    return contents;
  }


  static final Object[][] contents = {
     //tableHeader
     { "MANAGE_WEBSITE_TEXT",  "웹 응용 프로그램" },
     { "CREATE_WEBSITE_TEXT",  "생성" },
     { "NO_TARGETS_TEXT", "정의된 웹 응용 프로그램 대상 없음" },
     { "WEBSITE_TABLE_COL_HEADER", "웹 응용 프로그램" },
     { "EDIT_TEXT", "편집" },
     { "REMOVE_TEXT", "제거" },
     { "SELECT_MONITOR_NODE_INSTRUCTIONS", "다음 노드는 이 웹 응용 프로그램 대상의 일부입니다. 이 웹 응용 프로그램을 모니터하는 데 사용하고자 하는 노드를 선택하십시오." },
     { "WATCH_LIST_HEADER", "감시 목록:  " },
     { "WATCH_LIST_DETAIL_HEADER", "감시 목록 세부 정보:  " },
     { "ADD_WATCH_LIST_HEADER", "감시 목록 항목 추가" },
     { "EDIT_WATCH_LIST_HEADER", "감시 목록 항목 편집: " },
     { "REGION_HEADER", "영역:  " },
     { "SUBNET_HEADER", "서브넷" },
     { "DOMAIN_HEADER", "도메인" },
     { "REGION_DETAIL_HEADER", "영역 세부 정보:  " },
     { "EM_TITLE", "Oracle Enterprise Manager - " },
     { "WL_DEL_WARN_PMPT", "감시 목록 항목 {0}을(를) 제거하도록 선택했습니다. 계속하겠습니까?" },
     { "RGN_DEL_WARN_PMPT", "{0} 영역을 제거하도록 선택했습니다. 계속하겠습니까?" },
     { "RGN_DEL_WARN_PMPT1", "영역을 제거하도록 선택했습니다 " },
     { "RGN_DEL_WARN_PMPT2", ". 계속하겠습니까?" },
     { "REGION_DEL_WARN_TITLE", "Oracle Enterprise Manager - 경고" },

     //confirmations
     { "WEBSITE_EMD_DELETE_CONFIRM", "웹 응용 프로그램이 에이전트에서 성공적으로 삭제됨" },
     { "WEBSITE_REP_DELETE_CONFIRM", "웹 응용 프로그램이 저장소에서 성공적으로 삭제됨" },
     { "REGION_DEF_TEXT", "적합한 서브넷 및 도메인을 영역 요소로 입력하십시오." },
     { "REGION_INSTR_TEXT",  "영역은 일반 사용자가 이 웹 응용 프로그램을 방문하는 하나 이상의 서브넷 및/또는 도메인의 조합으로 정의됩니다. 서브넷 정의에 대해 IP 주소를 입력하고 서브넷 접두어 길이를 비트 단위로 입력하거나 서브넷 마스크를 점으로 구분된 십진 표기법으로 입력하십시오." },
     { "NAME_TXT", "이름" },
     { "DESCRIPTION_TXT", "설명" },
     { "SUB_DOM_TXT", "서브넷 또는 도메인" },
     { "SUBNET_IP_COL", "서브넷 IP 주소" },
     { "SUBNET_PREFIX_COL", "서브넷 접두어(비트)" },
     { "SUBNET_MASK_COL", "서브넷 마스크" },
     { "DOMAIN_NAME_COL", "도메인 이름" },
     { "INVALID_SUBNET_PREFIX_TXT", "서브넷 접두어 길이(비트)는 1과 32 사이의 정수여야 합니다." },
     { "INVALID_SUBNET_MASK_TXT", "서브넷 마스크가 부적합합니다. 다시 입력하십시오." },
     { "DELETE_TXT", "삭제" },
     { "GENERAL_HEADER", "일반 사항" },
     { "COMPONENTS_HEADER", "구성 요소" },
     { "MONITORING_HOST_HEADER", "모니터링 호스트" },
     { "REG_THRESH_PAGE_HEADER", "응답 시간 임계값" },
     { "SUMMARY_HEADER", "요약" },
     { "EDIT_WEBAPP_HEADER", "웹 응용 프로그램 편집: {0}" },
     { "CREATE_WEBAPP_HEADER", "웹 응용 프로그램 생성: {0}" },
     //buttons
     { "CANCEL_TEXT", "취소" },
     { "FINISH_TEXT", "완료" },

     //message
     { "MONITORING_HOST_TIP_TEXT", "다음 호스트는 이 웹 응용 프로그램 대상의 일부입니다. 이 웹 응용 프로그램 모니터에 사용하고자 하는 호스트를 선택하십시오."},
     { "MONITORING_HOST_EDIT_TIP_TEXT", "다음 호스트는 이 웹 응용 프로그램에 대한 모니터링 호스트로 선택되었습니다."},

     { "PROPERTY_TEXT",  "속성" },
     { "VALUE_TEXT",     "값" },

     { "NO_EMD_NODE_TEXT", "지정된 모니터링 노드가 없습니다." },
     { "SELECT_TEXT", "선택..." },

     { "HOMEPAGE_URL_TEXT", "홈 페이지 URL" },

     //proxy
     { "PROXY_HOST_TEXT", "프록시 호스트" },
     { "PROXY_PORT_TEXT", "프록시 포트" },
     { "DONT_USE_PROXY_TEXT", "다음에 대해 프록시 사용 안함" },
     { "PROXY_HOST_OVERRIDE_TEXT", "프록시 호스트 우선 적용" },
     { "PROXY_PORT_OVERRIDE_TEXT", "프록시 포트 우선 적용" },

     //tool tip
     { "HOMEPAGE_URL_TIP_TEXT", "이 URL은 이 웹 응용 프로그램의 응답 시간을 나타내는 데 사용됩니다. 전체 URL을 지정하십시오. (예: http://www.acme.example/homepage.html)" },
     { "VIEW_TEXT", "보기" },
     { "ERROR_TEXT", "오류" },
     { "NO_GEN_RPOPS_FOUND_TEXT", "정의된 일반 사항 속성이 없습니다." },

     // select member targets page
     { "TARGET_TEXT", "대상" },
     { "TYPE_TEXT", "유형" },
     { "NO_MEMBER_TARGETS_TEXT", "선택된 대상이 없습니다." },
     { "CLICK_TO_CONTINUE_TEXT", "계속하려면 여기를 누르십시오." },
     { "SELECT_TARGET_TIP_TEXT", "적어도 하나의 대상이 선택되어야 합니다." },
     { "SELECT_TARGET_TYPE_TIP_TEXT", "사용 가능한 대상 목록을 채우려면 먼저 풀다운 메뉴에서 대상 유형을 선택한 다음 [실행]을 누르십시오." },
     { "AVAILABLE_TARGETS", "사용 가능한 대상" },
     { "SELECTED_TARGETS", "선택된 대상" },
     { "ALL_TGT_TYPES_TEXT", "<모든 대상 유형>" },
     { "GO", "실행" },
     { "WEBCACHE_TARGET_SELECT_TIP", "이 웹 응용 프로그램에 대한 일반 사용자 응답 시간을 수집하고자 하는 경우 적어도 하나의 Oracle Webcache 대상을 선택하십시오." },
     { "SELECT_MONITORING_HOST_TEXT" , "호스트 중 하나가 선택되어야 합니다." },

     /**Error messages**/

     //************** unknown error
     {"UNKNOWN_ERROR", "요청을 처리할 수 없습니다. 데이터 저장 관련 문제"},

     //************** database query error
     {"WL_TABLE_ERROR_MSG" , "감시 목록을 검색할 수 없음" },
     {"RGN_TABLE_ERROR_MSG" , "영역 정의를 검색할 수 없음" },

     //************** user input validation error
     {"DUPLICATE_WATCHLIST_ITEM_MSG", "이 감시 목록 항목이 존재합니다. 다른 이름 및/또는 URL을 입력하십시오." },
     {"INVALID_WATCHLIST_ITEM_MSG", "이 감시 목록 URL은 적합한 URL이 아닙니다. 감시 목록 URL에는 프로토콜, 호스트 및 포트가 포함되면 안됩니다. 적합한 URL을 입력하십시오. 예를 들어, /index.html입니다." },
     {"DUPLICATE_REGION_NAME_MSG", "이 영역 이름이 존재합니다. 이 영역에 대해 다른 이름을 입력하십시오." },
     {"DUPLICATE_REGION_MEMBER_MSG", "이 영역에 도메인/서브넷이 존재합니다. 다른 영역 요소를 입력하십시오. RowNumber = {0}" },
     {"SELECT_ITEM_FOR_ACTION_MSG", "임의 작업을 수행할 항목을 선택하십시오." },
     {"ITEM_NOT_AVAILABLE_MSG", "선택된 항목을 사용할 수 없음" },

     //************** data save error
     {"INCONSISTENT_DATA_STORAGE_MSG", "데이터가 일관되지 않으므로 세부 정보를 표시할 수 없습니다. " },
     {"STORAGE_ERROR_MSG", "데이터 저장 영역 오류가 발생했습니다." },
     {"NAME_TOO_LONG_MSG", "이름은 128자 이하여야 합니다." },
     {"DESCRIPTION_TOO_LONG_MSG", "설명은 256자 이하여야 합니다." },
     {"RGN_EMPTY_REGION_ELEMENTS", "영역은 적어도 하나의 영역 요소를 포함해야 합니다. 영역 요소를 모두 삭제하지는 마십시오." },
     {"RGN_INVALID_ELEMENTS", "아래의 강조 표시된 행에 대해 적합한 영역 요소를 입력하십시오." },
     {"SUBNET_INVALID_ELEMENTS", "다음 행에 대해 적합한 서브넷 요소 입력: {0}" },
     {"DOMAIN_INVALID_ELEMENTS", "다음 행에 대해 적합한 도메인 요소 입력: {0}" },
     {"RGN_DELETE_BEFORE_ADD", "요소를 삭제하기 전에 영역이 성공적으로 저장되어야 함" },


     //*************** target privilege
     { "INSUFFICIENT_PRIVILEGES_MSG", "권한 부족: 이 작업을 수행하려면 이 대상에 대한 운영자 권한이 필요합니다. " },
     { "INVALID_OPERATION_TYPE", "이 페이지에 부적합한 작업 유형이 있습니다. " },

     { "TGT_NAME_TYPE_MISSING_MSG", "대상 및 유형 페이지 속성이 필요함" },
     { "INVALID_URL_MSINVALID_URL_MSG", "대표 URL은 적합한 URL이 아닙니다. 전체 URL이 지정되어야 합니다. "},

     //monitoring agent
     { "MONITORING_AGENT_TIP_TEXT", "다음 에이전트가 선택된 멤버 대상을 모니터링하고 있습니다. 이 웹 응용 프로그램 모니터링에 사용하고자 하는 에이전트를 선택하십시오." },
     { "MONITORING_AGENT_EDIT_TIP_TEXT", "다음 에이전트가 이 웹 응용 프로그램에 대한 모니터링 에이전트로 선택되었습니다."},
     { "MONITORING_AGENT_HEADER", "모니터링 에이전트" },

     { "NO_AGENT_WEBAPP_EDIT_MSG", "모니터링 에이전트 정보를 검색할 수 없습니다." },
     { "NO_AGENT_WEBAPP_CREATE_MSG", "모니터링 에이전트는 웹 응용 프로그램 대상을 생성하는 데 필요합니다. 선택한 멤버 대상에는 보기 권한이 있는 연관된 에이전트 대상이 없습니다. 이전 페이지로 돌아가 보기 권한이 있는 연관된 에이전트 대상을 포함하는 멤버 대상을 선택하십시오." },

     { "NO_AGENT_URL_MSG", "전체 대상 데이터를 검색할 수 없습니다. 이 대상에 대해 모니터링 에이전트 URL을 사용할 수 없습니다. {0} 대상은 부적합한 상태입니다." },

     { "WEBAPP_ADMIN_RETRIEVE_ERR_MSG", "저장소에서 {0} 데이터를 검색하는 중 오류가 발생했습니다." },

     { "EMPTY_MEM_TGT_LIST_MSG", "멤버 대상 목록이 비어 있습니다. 적합한 멤버 대상 목록을 선택하십시오. " },
     { "INVALID_MONITORING_AGENT_URL_MSG", "내부 오류: 모니터링 에이전트 URL이 비어 있습니다. " },

     { "INVALID_HOST_TARGET_MSG", "호스트 대상 {0}을(를) 찾을 수 없음 " },

     { "UNKNOWN_ERR_MSG", "알 수 없는 데이터베이스 오류가 발생했습니다. " },
     { "WEBAPP_SAVE_REP_ERR_MSG", "저장소에 대상을 저장할 수 없습니다. 데이터베이스 오류: {0}." },
     { "WEBAPP_SAVE_REP_INTERN_ERR_MSG", "저장소에 대상을 저장할 수 없습니다. 내부 오류입니다." },

     { "AVAIL_TXN_ERR_MSG", "저장소에 트랜잭션 정의를 저장할 수 없습니다. {0}" },

     { "INVALID_TGT_TYPE_MSG", "부적합한 대상 이름 및 유형입니다." },
     { "INTERNAL_ERR_MSG", "내부 오류입니다." },
     { "AGENT_PUSH_ERR_MSG", "에이전트에 대상 인스턴스를 반영할 수 없습니다. {0}" },
     { "AGENT_COMM_ERR_MSG", "에이전트와 통신하는 중 오류가 발생했습니다. 에이전트의 작동이 중지되었거나 에이전트에 접근하지 못할 수 있습니다. 에이전트 문제를 해결하고 다시 시도하십시오." },
     { "AGENT_OP_EX_ERR_MSG", "에이전트에 접근할 수 있습니다. 에이전트에 작업 오류가 발생했습니다. 에이전트 작업 오류 코드: {0}. 작업 오류 메시지: {1}. 에이전트 문제를 해결하고 다시 시도하십시오." },
     { "TGT_COLL_PUSH_ERR_MSG", "웹 응용 프로그램이 생성되었지만 에이전트에 가용성 트랜잭션을 반영할 수 없습니다. 오류: {0}. [신호 관리] 페이지로 이동하여 로컬 신호를 동기화하십시오." },
     { "TGT_DELETE_ERR_MSG", "{0}입니다. 대상 인스턴스를 삭제할 수 없습니다. 웹 응용 프로그램 페이지에서 이 대상을 다시 삭제하십시오. 이 대상은 일관되지 않은 상태입니다." },
     { "TGT_CRT_TXN_FAILED_ERR_MSG", "가용성 트랜잭션을 생성할 수 없습니다. 대상 생성을 실패했습니다." },
     { "TGT_CRT_TXN_FAILED_ERR_MSG", "가용성 트랜잭션을 생성할 수 없습니다. 대상 생성을 실패했습니다." },
     { "TGT_PUSH_FAILED_ERR_MSG", "에이전트에 대상 인스턴스를 반영할 수 없습니다. 대상 생성을 실패했습니다." },

     // ************** Help *************

     //watch list
     {"BASE_URL", "기본 URL" },
     {"WATCHLIST_DESC", "URL 감시 목록은 관리자가 웹 응용 프로그램의 중요한 페이지 집합을 식별할 수 있는 기능을 제공합니다. 감시 목록에 추가된 페이지의 성능은 일반 사용자 성능 속성 페이지에 표시된 웹 응용 프로그램 성능 요약의 일부로 표시됩니다. 감시 목록에 전체 URL을 추가할 수도 있지만, 감시 목록 항목은 일반적으로 웹 응용 프로그램의 기본 URL에 대한 상대 URL로 지정됩니다." },
     { "MANAGE_WATCHLIST_DESC", "이 페이지에서 감시 목록 항목을 추가, 편집 또는 제거하십시오." },

     //region
     { "ADD_REGION_TXT", "영역 추가" },
     { "MODIFY_REGION_TXT", "영역 수정" },
     { "NO_REGIONS_TXT",  "정의된 영역이 없습니다." },

     {"SUB_DOM_TXT2", "요소" },
     {"REGION_DEF_TXT2", "영역은 일반 사용자가 이 웹 응용 프로그램을 방문하는 서브넷 및 도메인의 그룹으로 정의됩니다."},

     {"INVALID_SUBNET_IP_ERR" , "서브넷 IP가 부적합합니다."},
     {"MISSING_SUBNET_IP_ERR" , "서브넷 IP가 누락되었습니다."},
     {"INVALID_SUBNET_PREFIX_ERR" , "서브넷 접두어가 부적합합니다."},
     {"INVALID_SUBNET_MASK_ERR" , "서브넷 마스크가 부적합합니다."},
     {"SUBNET_PREFIX_REQD_ERR" , "서브넷 접두어나 서브넷 마스크가 필요합니다."},
     {"PREFIX_MASK_NOT_EQUIV_ERR" , "서브넷 접두어와 서브넷 마스크가 동일하지 않습니다."},
     {"INVALID_CHARS_DOMAIN_ERR" , "도메인 이름에 부적합한 문자가 있습니다."},
     {"LEADING_PERIOD_DOMAIN_ERR" , "도메인 이름에는 선행 마침표가 있을 수 없습니다."},
     {"HYPHEN_DOMAIN_ERR" , "도메인 이름은 하이픈으로 시작하거나 끝날 수 없습니다."},
     {"MAX_LENGTH_DOMAIN_ERR" , "도메인 이름의 최대 길이는 67자입니다."},
     {"MIN_LENGTH_DOMAIN_ERR" , "도메인 이름의 최소 길이는 2자입니다."}

};

}
