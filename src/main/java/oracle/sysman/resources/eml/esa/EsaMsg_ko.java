/*
 * Supplies the Korean text for the ESA message keys as a ListResourceBundle, in which each row of
 * one static two-column table pairs a key string with its translated value.
 * ResourceBundle.getBundle picks this class for a Korean locale because its name is the base name
 * plus the _ko suffix. On the first lookup it calls getContents to build a key map, and getString
 * or getObject then answer from that map. Keys missing here fall through to the parent bundle
 * chain, and lookup throws MissingResourceException only when no bundle in that chain holds the
 * key. Some values hold numbered placeholders such as {0}, which callers fill with counts, names
 * or day and hour periods.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
  This class provides real text for ESA's text substitution key (Korean Locale)
**/
public class EsaMsg_ko extends ListResourceBundle
{
	/**
	  @return  The two dimensional array of key/value pairs
	**/
	@Override
	public Object[][] getContents()
	{
		// Hands back the shared static table itself rather than a copy. ListResourceBundle reads
		// it once, on the first lookup, and copies every pair into its own map. Edits made to the
		// array after that do not reach a bundle that has already loaded. A caller that writes
		// into the returned array would still change what any instance built later sees.
		return contents;
	}

	/**
	 * Each inner array must hold exactly two elements, a String key and then its value, both
	 * non-null, because ListResourceBundle casts the key and throws NullPointerException on a null
	 * key or value while building its map. Keys are matched exactly and case-sensitively. A
	 * repeated key is not rejected, and the later row overwrites the earlier one. Placeholders are
	 * positional: UNLOCKED_IMG_SHRT_DESC given 2, 5 and 0 reads as 2 critical, 5 warning and 0
	 * informational violations. Apostrophes, as in the '%CATALOG%' texts, would be dropped if run
	 * through MessageFormat unless doubled.
	 */
	static final Object[][] contents =
	{
    { "SECURITY", "보안" },
    { "SECURITY_AT_A_GLANCE", "보안 개요" },
    { "ENT_SECURITY_AT_A_GLANCE", "Enterprise 보안 개요" },
    { "LAST_24_HRS", "최근 24시간" },
    { "LAST_7_DAYS", "최근 7일" },
    { "LAST_31_DAYS", "최근 31일" },
    { "VIOL_FLUX_GRAPH_LABEL", "위반 횟수" },
    { "COMPL_SCORE_GRAPH_LABEL", "준수율(%)" },
    { "COMPL_SCORE_HDR", "준수율(%)" },
    { "VIOL_FLUX_HDR", "연속적인 위반 변경" },
    { "FILTER_BY_HDR", "필터" },
    { "SEVERITY_LBL", "심각도" },
    { "SEVERITY_CRIT_LBL", "위기" },
    { "SEVERITY_WARN_LBL", "경고" },
    { "SEVERITY_INFO_LBL", "정보" },
    { "SEC_VIOL_SINCE_LBL", "데이터 보기" },
    { "NEW_VIOL_IN_LAST_24_HRS", "최근 24시간 동안의 새 위반" },
    { "POLICY_VIOLATIONS", "정책 위반" },
    { "SEC_POLICY_VIOLATIONS", "보안 정책 위반" },
    { "TGT_GRP_LBL", "대상 그룹" },
    { "REL_LINKS_HDR", "관련 링크" },
    { "FIXED_LBL", "처리됨" },
    { "NEW_LBL", "새로 만듦" },
    { "ALL", "모두" },
    { "MEMBER", "멤버" },
    { "TOP_VIOL_TARGETS_HDR", "{0} 위반 대상" },
    { "TOP_VIOL_MEMBER_TARGETS_HDR", "멤버 위반 대상" },
    { "TOP_VIOL_ALL_TARGETS_HDR", "모든 위반 대상" },
    { "ALL_TARGETS", "모든 대상" },
    { "VIOL_SUMM_BY_SEVERITY_HDR", "심각도 통계" },
    { "CRIT_SEC_PATCH_ADV_HDR", "중요한 보안 패치 권고 사항" },
    { "CRIT_PATCH_ADV_HDR", "중요한 패치 권고 사항" },
    { "MANAGE_POLICY_LIB_LINK", "정책 라이브러리 관리" },
    { "POLICY_VIOLATIONS_LINK", "정책 위반" },
    { "TREND_OVW_LINK", "추세 개요" },
    { "CRIT_IMG_SHRT_DESC", "위기 보안 위반" },
    { "WARN_IMG_SHRT_DESC", "경고 보안 위반" },
    { "INFO_IMG_SHRT_DESC", "정보 보안 위반" },
    { "CRIT_RULE_IMG_SHRT_DESC", "위기 보안 규칙에 위반됨" },
    { "WARN_RULE_IMG_SHRT_DESC", "경고 보안 규칙에 위반됨" },
    { "INFO_RULE_IMG_SHRT_DESC", "정보 보안 규칙에 위반됨" },
    { "VIOL_FLUX_SHRT_DESC", "연속적인 위반 변경 차트" },
    { "COMPL_SCORE_SHRT_DESC", "준수율 차트" },
    { "CURRENT_VIOLATIONS", "현재" },
    { "RULES_VIOLATED", "고유 규칙에 위반됨" },
    { "SEV_SEL_ERR", "심각도 레벨을 하나 이상 선택해야 합니다." },
    { "LAST_SEC_EVAL", "최근 보안 평가" },
    { "LOCKED_IMG_SHRT_DESC", "보안 정책 위반 없음: 100% 준수" },
    { "UNLOCKED_IMG_SHRT_DESC", "{0}개의 위기, {1}개의 경고 및 {2}개의 정보 보안 위반이 있습니다." },
    { "NO_VIOLATIONS_FOUND", "(정책 위반을 찾을 수 없습니다.)" },
    { "LBL_TARGETNAME", "이름" },
    { "LBL_VIOLATIONCOUNT", "현재" },
    { "LBL_CLEARED", "처리됨" },
    { "LBL_NEW", "새로 만듦" },
    { "LBL_POLICY_VIOLATED", "고유 규칙에 위반됨" },
    { "LBL_TARGETTYPE", "유형" },
    { "LBL_SEVERITY", "심각도" },
    { "LBL_TIME_PERIOD_IN_DAYS", "최근 {0}일" },
    { "LBL_TIME_PERIOD_IN_HRS", "최근 {0}시간" },
    { "POW_PRIV_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 CREATE 권한, 임의의 디렉토리에 대한 액세스 권한, ANY 권한을 가진 사용자와 롤 및 마지막으로 ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE 또는 CREATE LIBRARY 권한을 가진 사용자와 롤이 표시됩니다. 예를 들어, ALTER SESSION 권한이 CONNECT 롤을 통해 ADAMS 사용자에게 부여된 경우 항목에는 ALTER SESSION->CONNECT->ADAMS로 표시됩니다." },
    { "DIR_PRIV_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 롤을 통해서가 아닌 직접 부여된 권한을 가지고 있는 사용자가 표시됩니다. 차트에는 최상위 15개의 권한만 표시됩니다." },
    { "ALL_PRIV_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY 및 BECOME USERA 권한을 가진 사용자와 롤이 표시됩니다. 예를 들어, GRANT ANY PRIVILEGE가 DBA 롤을 통해 SYS 사용자에게 부여된 경우 항목에는 GRANT ANY PRIVILEGE->DBA->SYS로 표시됩니다." },
    { "PUB_EXE_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 PUBLIC이 실행 권한을 가지고 있는 시스템 패키지가 표시됩니다." },
    { "CONN_RES_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 CONNECT 또는 RESOURCE 롤, '%CATALOG%'와 같은 롤 또는 DBA 롤을 가진 사용자와 롤이 표시됩니다. 예를 들어, CONNECT 롤이 OEM_MONITOR 롤을 통해 DBSNMP 사용자에게 부여된 경우 항목에는 CONNECT->OEM_MONITOR->DBSNMP로 표시됩니다." },
    { "TABSP_OWN_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상의 테이블스페이스 또는 해당 소유자가 표시됩니다." },
    { "WITH_GRANT_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 WITH GRANT 또는 WITH ADMIN 옵션으로 부여된 데이터베이스 권한이 표시됩니다. 이 차트에는 최상위 15개의 권한만 표시됩니다." },
    { "DBA_GRP_INSTR_TEXT", "이 보고서에는 DBA 사용자 그룹에 있는 운영 체제 사용자가 표시됩니다." },
    { "ORAHOME_OWN_INSTR_TEXT", "이 보고서에는 Oracle 홈에 있는 파일의 소유자 및 권한과 선택한 데이터베이스 대상의 추적 및 감사 파일에 대한 권한이 표시됩니다." },
    { "PUB_PERM_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 공용으로 부여된 데이터베이스 권한이 표시됩니다." },
    { "KEY_OBJ_INSTR_TEXT", "이 보고서에는 선택한 데이터베이스 대상에서 AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS 테이블에 대한 액세스 권한을 가진 사용자가 표시됩니다." },
    { "ALL_POW_PRIV_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 CREATE 권한, 임의의 디렉토리에 대한 액세스 권한, ANY 권한을 가진 사용자 및 롤과 마지막으로 ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE 또는 CREATE LIBRARY 권한을 가진 사용자와 롤이 표시됩니다. 예를 들어, ALTER SESSION 권한이 CONNECT 롤을 통해 ADAMS 사용자에게 부여된 경우 항목에는 ALTER SESSION->CONNECT->ADAMS로 표시됩니다." },
    { "ALL_DIR_PRIV_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 롤을 통해서가 아닌 직접 부여된 권한을 가지고 있는 사용자가 표시됩니다." },
    { "ALL_ALL_PRIV_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY 및 BECOME USERA 권한을 가진 사용자와 롤이 표시됩니다. 예를 들어, GRANT ANY PRIVILEGE가 DBA 롤을 통해 SYS 사용자에게 부여된 경우 항목에는 GRANT ANY PRIVILEGE->DBA->SYS로 표시됩니다." },
    { "ALL_PUB_EXE_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 PUBLIC이 실행 권한을 가지고 있는 시스템 패키지가 표시됩니다." },
    { "ALL_CONN_RES_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 CONNECT 또는 RESOURCE 롤, '%CATALOG%'와 같은 롤 또는 DBA 롤을 가진 사용자와 롤이 표시됩니다. 예를 들어, CONNECT 롤이 OEM_MONITOR 롤을 통해 DBSNMP 사용자에게 부여된 경우 항목에는 CONNECT->OEM_MONITOR->DBSNMP로 표시됩니다." },
    { "ALL_WITH_GRANT_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 WITH GRANT 또는 WITH ADMIN 옵션으로 부여된 데이터베이스 권한이 표시됩니다." },
    { "ALL_DBA_GRP_INSTR_TEXT", "이 보고서에는 DBA 사용자 그룹에 있는 운영 체제 사용자가 표시됩니다." },
    { "ALL_ORAHOME_OWN_INSTR_TEXT", "이 보고서에는 Oracle 홈에 있는 파일의 소유자 및 권한과 모든 데이터베이스 대상의 추적 및 감사 파일에 대한 권한이 표시됩니다." },
    { "ALL_TABSP_OWN_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상의 테이블스페이스 및 해당 소유자가 표시됩니다." },
    { "ALL_PUB_PERM_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 공용으로 부여된 데이터베이스 권한이 표시됩니다." },
    { "ALL_KEY_OBJ_INSTR_TEXT", "이 보고서에는 모든 데이터베이스 대상에서 AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS 테이블에 대한 액세스 권한을 가진 사용자가 표시됩니다." },
    { "VIOL_FLUX_INSTR_TEXT", "이 보고서에는 선택한 기간 동안 모든 대상의 새 보안 위반 및 처리된 보안 위반을 비교하는 차트가 표시됩니다." },
    { "SEC_COMPL_INSTR_TEXT", "이 보고서에는 선택한 기간 동안 모든 대상의 보안 정책 준수율을 시간에 대해 나타내는 차트가 표시됩니다." },
    { "USER_OR_ROLE", "권한, 롤 및 사용자" },
    { "PRIV_OR_ROLE", "권한 또는 롤" },
    { "USER_ID", "사용자" },
    { "PRIVILEGE_ID", "권한" },
    { "PACKAGE_ID", "패키지" },
    { "GRANTED_ROLE", "부여된 롤" },
    { "TABSP_ID", "테이블스페이스" },
    { "OS_USER_ID", "운영 체제 사용자" },
    { "FILE_ID", "파일" },
    { "OWNER_ID", "소유자" },
    { "PERMISSION_ID", "권한" },
    { "PURPOSE_ID", "용도" },
    { "OBJECT_ID", "객체" },
    { "OBJECT_NAME_ID", "객체 이름" },
    { "DB_TGT_NAME", "데이터베이스 대상 이름" },
    { "ESAPROP_JOB_TYPE", "보안 정책 구성" },
    { "ESAPROP_MAX_COUNT", "최대 행 수" },
    { "ESAPROP_MAX_COUNT_HINT", "선택한 정책과 연관된 에이전트측 측정 단위에서 업로드할 수 있는 최대 행 수(모든 행의 경우 'All')를 입력하십시오." },
    { "SEC_POL_LBL", "보안 정책" },
    { "NO_POL_INFO_MSG", "선택한 대상 유형에 대해 정의된 보안 정책이 없습니다." },
    { "VALIDATE_ERROR_MSG", "필수 필드는 양의 정수 또는 '모두'여야 합니다." },
	};
}
