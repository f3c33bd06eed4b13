/*
 * Holds the Korean display text for the DHTML test objects, loaded through Java's resource-bundle
 * lookup. A request for Locale.KOREA (ko_KR) finds no _ko_KR class in this package and falls back
 * to this _ko bundle. The first key lookup makes ListResourceBundle read getContents and index its
 * rows by key. After that, each getString is a map lookup.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * <p>Contains the Korean localized strings for the display of the DHTML
 * test objects.
 */
public class DHTMLTestResource_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this override only while building its lookup table.
     */
    @Override
    public Object[][] getContents() {
      // Hands out the shared static array directly.
      return contents;
    }

    /**
     * Rows are {key, text} pairs. The escaped \" sequences put literal quote marks around [USR]
     * and jsmith in the tip text. If a key appeared twice, the later row would replace the earlier
     * one in the lookup table.
     */
    static final Object[][] contents = {
	
	{"DHTML", "웹 트랜잭션(브라우저)"},
	{"DHTML_INPUT_VALUES", "입력 매개변수"},
	{"DHTML_ACTIONS_GROUP", "작업"},
	{"DHTML_VALIDATION", "검증"},
	{"DHTML_METRIC_COLL", "측정 단위 수집"},
	{"DHTML_MISC", "기타"},
	{"DHTML_SENSITIVE_VALUES", "중요한 매개변수"},
	{"DHTML_SENSITIVE_VALUES_TIP", "값이 마스크되었습니다."},
	{"DHTML_SUCCESS_STRING", "성공 문자열"},
	{"DHTML_SUCCESS_STRING_TIP", "각 성공 문자열이 트랜잭션 내에서 적어도 한 번 나타날 경우 트랜잭션이 작동 중입니다. 정규 표현식 모드는 10.2.0.4 또는 이후 버전의 신호에서 지원됩니다."},
	{"DHTML_SUCCESS_STRING_MODES", "성공 문자열 모드"},
	{"DHTML_FAILURE_STRING", "실패 문자열"},
	{"DHTML_FAILURE_STRING_TIP", "실패 문자열이 트랜잭션 내에서 나타날 경우 트랜잭션 작동이 중지됩니다. 정규 표현식 모드는 10.2.0.4 또는 이후 버전의 신호에서 지원됩니다."},
	{"DHTML_FAILURE_STRING_MODES", "실패 문자열 모드"},
	{"DHTML_TIMEOUT", "트랜잭션 시간 초과(밀리초)"},
	{"DHTML_CONN_TIMEOUT", "접속 시간 초과(밀리초)"},
	{"DHTML_READ_TIMEOUT", "읽기 시간 초과(밀리초)"},
	{"DHTML_RETRIES", "실패 시 재시도 횟수"},
	{"DHTML_RETRY_INTERVAL", "재시도 간격(밀리초)"},
	{"DHTML_GRANULARITY", "수집 세분성"},
	{"DHTML_GRANULARITY_TIP", "에이전트에 의해 수집된 데이터의 양입니다. 단계 모드는 가장 많은 양의 데이터를 수집합니다. 트랜잭션 모드는 가장 적은 양의 데이터를 수집합니다."},
	{"DHTML_TRANSACTION", "트랜잭션"},
	{"DHTML_UAGROUP", "단계 그룹"},
	{"DHTML_PAGE", "단계"},
	{"DHTML_YES", "예"},
	{"DHTML_NO", "아니오"},
	
	{"DHTML_NONSENSITIVE_VALUES", "중요하지 않은 매개변수"},
	{"DHTML_NONSENSITIVE_VALUES_TIP", "예: 이름 = USR, 값 = jsmith. 재생 중 URL 또는 POST 데이터 필드의 \"[USR]\"는 \"jsmith\"로 대체됩니다."},
	{"DHTML_REC_VERSION", "레코더 버전"},
	{"DHTML_ACTIONS", "DHTML 스크립트"},
	{"DHTML_REGULAR_TEXT", "표준 텍스트"},
	{"DHTML_REGULAR_EXPRESSION", "정규 표현식"},

    {"DHTML_VISIBLE", "브라우저 표시"},
    {"DHTML_VISIBLE_TIP","이 매개변수가 Yes로 설정되고, [서비스와 데스크톱 상호 작용 허용] 옵션이 선택된 채 Management Agent가 로컬 시스템 계정으로 실행될 경우 트랜잭션 재생 중 브라우저가 표시됩니다."},
    
    {"DHTML_PASSWORD","비밀번호"},
    };
}
