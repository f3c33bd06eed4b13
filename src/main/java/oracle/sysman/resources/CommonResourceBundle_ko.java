/*
 * Supplies the Korean text for a set of shared user interface labels, each looked up by a constant
 * key string. ResourceBundle.getBundle picks this class for a locale matching its _ko suffix.
 * ListResourceBundle then calls getContents to build its key map, and keys missing here resolve
 * through the parent bundle chain.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class CommonResourceBundle_ko extends ListResourceBundle
{
	/**
	 * Returns the static table itself, not a copy. ListResourceBundle reads it once, on the first
	 * lookup or key listing, and copies the pairs into its own map.
	 */
	public Object [][] getContents()
	{
		return contents;
	}
	/**
	 * Each row is a key followed by its value. A null in either slot makes ListResourceBundle
	 * throw NullPointerException while building its map, and a repeated key keeps the later row.
	 * The same value may sit under several keys, as OK and CONFIRMATION do here. With {0} set to
	 * "Hosts", TITLE gives "Oracle Enterprise Manager - Hosts".
	 */
	static final Object[][] contents =
		{
			{"HELP", "도움말"},
			{"EDIT", "편집"},
			{"ADD", "추가"},
			{"SET", "설정"},
			{"DELETE", "삭제"},
			{"REMOVE", "제거"},
			{"VIEW", "보기"},
			{"REFRESH", "새로 고침"},
			{"REFRESH_DATA", "데이터 새로 고침"},
			{"SHOW_ALL", "모두 표시"},
			{"SHOW_NAVIGATION", "네비게이션 표시"},
			{"REORDER", "재정렬"},
			{"COMPARE", "비교"},
			{"BEFORE", "이전"},
			{"AFTER", "이후"},
			{"SEARCH_RESULTS", "검색 결과"},
			{"SEARCH", "검색"},
			{"RESULTS", "결과"},
			{"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
			{"TITLE", "Oracle Enterprise Manager - {0}"},
			{"TITLE_WITH_USER", "Oracle Enterprise Manager({0}) - {1}"},
			{"PRIVACY_STATEMENT", "개인 정보 보호 방침"},
			{"VERSION", "버전"},
			{"LEGEND", "범례"},
			{"SUMMARY", "요약"},
			{"CONFIRMATION", "확인"},
			{"WARNING", "경고"},
			{"PREVIOUS", "이전"},
			{"NEXT", "다음"},
			{"CANCEL", "취소"},
			{"CANCEL_SHORT_DESC", "이 작업 취소"},
			{"OK", "확인"},
			{"OK_SHORT_DESC", "확인 - 작업 완료"},
			{"NAME", "이름"},
			{"TYPE", "유형"},
			{"PASSWORD", "비밀번호"},
			{"CONFIRM_PASSWORD", "비밀번호 확인"},
			{"CREATE", "생성"},
			{"CREATE_LIKE", "다음과 같이 생성"},
			{"BACK", "뒤로"},
			{"FINISH", "완료"},
			{"DESCRIPTION", "설명"},
			{"YES", "예"},
			{"NO", "아니오"},
			{"CANCEL_BUTTON", "취소"},
			{"OK_BUTTON", "확인"},
			{"UP", "위로"},
			{"DOWN", "아래로"},
			{"UPDATE_TIME", "마지막 갱신 시간:"},
			{"UNKNOWN", "알 수 없음"},
			{"NOT_AVAILABLE", "사용할 수 없음"},
			{"NOT_APPLICABLE", "적용할 수 없음"},
			{"GENERAL", "일반 사항"},
			{"OTHER", "기타"},
			{"TIMESTAMP", "시간 기록"},
			{"MINUTES", "분"},
			{"HOURS", "시간"},
			{"DAYS", "일"},
			{"MONTHS", "월"},
			{"PROPERTIES", "속성"},
			{"ERROR", "오류"},
			{"OPTION", "옵션"},
			{"PARAMETER", "매개변수"},
			{"VALUE", "값"},
			{"APPLY", "적용"},
			{"REVERT", "복원"},
			{"GO", "실행"},
			{"ON", "설정"},
			{"OFF", "해제"},
			{"TEST", "테스트"},
			{"WELCOME", "시작"},
			{"DETAILS", "DETAILS"},
			{"INTRODUCTION", "소개"},
			{"REPOSITORY", "저장소"},
			{"XML_PARSER", "XML 구문 분석기"},
			{"ERROR_TYPE", "오류 유형"},
			{"ERROR_TEXT", "오류 텍스트"},
			{"STATE", "상태"},
			{"CONFIGURE", "구성"},
			{"DISCOVER_TARGETS", "대상 찾기"},
			{"TEST_CONNECTION", "접속 테스트"},
			{"TOTAL", "총계"},
			{"ORACLE_HOME", "Oracle 홈"},
			{"HOST", "호스트"},
			{"STATUS", "상태"},
			{"AM", "오전"},
			{"PM", "오후"},
			{"CONTINUE", "계속"},
			{"SELECT", "선택"},
			{"INFORMATION", "정보"},
			{"PARENT_TYPE", "상위 유형"},
			{"PARENT_NAME", "상위 이름"},
			{"TIMEZONE", "시간대"},
			{"TIME_ZONE", "시간대"},
			{"MOVEUP", "위로 이동"},
			{"MOVEDOWN", "아래로 이동"},
			{"UNIMPLEMENTED_PAGE", "이 페이지는 아직 구현되지 않았습니다."},
			{"SETUP_HEADER", "설정"},
			{"LAUNCH_DASHBOARD", "대시보드 시작"},
			{"LAUNCH_DASHBOARD_TARGET", "대시보드 롤업 시작"},
			{"TZ_UTC", "(UTC{0})"},
			{"TZ_AND_REGION", "{0} ({1}) ({2})"},
			{"TZ_NO_REGION", "{0} ({1})"},
			{"COMPARE_SETTINGS", "설정 비교"},

		};
}
