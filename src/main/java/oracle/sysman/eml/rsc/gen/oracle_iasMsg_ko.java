/*
 * Supplies Korean text for the same keys, in the same order, as the Japanese bundle, again as a
 * ListResourceBundle whose getContents returns the static contents table for lookup on first use.
 * The labels cover instance properties, metric columns and tables. The alert patterns carry
 * numbered argument slots, and each alert's _clear variant has a Korean prefix in place of the
 * CLEARED used in the Japanese text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Named with the _ko suffix so ResourceBundle.getBundle can pick it for a Korean locale under the
 * base name oracle.sysman.eml.rsc.gen.oracle_iasMsg.
 */
public class oracle_iasMsg_ko extends ListResourceBundle
{
public Object[][] getContents()
{
// Returns the shared static array itself, and ListResourceBundle builds its lookup from these
// rows.
return contents;
}
 /**
  * Rows are {key, pattern} pairs whose keys must stay unique and non-null. Slot numbers follow
  * argument order, not Korean word order: in EMAGENT_DEFAULT_MESSAGE_WITH_KEY, {1} (the key) is
  * written before {0}, so arguments name, key and value map as they do in the Japanese text. The
  * trailing comma after the last row is legal in a Java array initializer.
  */
 static final Object[][] contents =
{
{"EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다."},
{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다."},
{"ias_name", "Oracle Application Server"},
{"ias_name2", "Oracle Application Server"},
{"ias_name3", "Application Server 인스턴스"},
{"ias_name4", "Oracle Application Server 인스턴스"},
{"OracleHome_iprop", "Oracle 홈"},
{"OracleBinaryHome_iprop", "Oracle 이진 홈"},
{"host_iprop", "호스트"},
{"StatusURL_iprop", "응용 프로그램 응답을 측정하는 URL"},
{"useProxy_iprop", "기본 프록시를 사용하겠습니까?"},
{"proxyHost_iprop", "프록시호스트 우선 적용"},
{"proxyPort_iprop", "프록시 포트 우선 적용"},
{"StandaloneConsoleURL_iprop","Application Server Control에 접속하기 위한 URL"},
{"dms_OPMNPort","OPMN 포트 번호"},
{"dms_authRealm_iprop","기본 인증 영역"},
{"dms_authUser_iprop","기본 인증을 위한 사용자 이름"},
{"dms_authPasswd_iprop","기본 인증을 위한 비밀번호"},
{"ias_response", "응답"},
{"ias_resp_updown_stat", "작동/작동 중지 상태"},
{"ias_app_response", "응용 프로그램 응답"},
{"ias_resp_url_stat", "응용 프로그램 URL 상태"},
{"DownloadTime_col_label","응용 프로그램 URL 응답 시간(초)"},
{"DownloadTime_col_desc","지정된 URL에 대한 액세스 시간(초)"},
{"other_ResourceUsage", "기타 리소스 사용량"},
{"other_resource_name", "이름"},
{"opmn_process_metrics", "OPMN 프로세스 측정 단위"},
{"name_col_label", "이름"},
{"name_col_sname", "이름"},
{"name_col_desc", "인스턴스 이름"},
{"opmn_process_info_metrics", "OPMN 프로세스 정보 측정 단위"},
{"comp_name_col_label", "구성 요소 이름"},
{"cpu_component_col_label", "구성 요소 CPU 사용량(%)"},
{"cpu_idle_col_label", "CPU 유휴 시간(%)"},
{"memory_component_col_label", "구성 요소 메모리 사용량(MB)"},
{"memoryPercentage_component_col_label", "구성 요소 메모리 사용량(%)"},
{"memory_free_col_label", "사용 가능한 메모리(MB)"},
{"memoryPercentage_free_col_label", "사용 가능한 메모리(%)"},
{"memory_total_col_label", "총 메모리(MB)"},
{"startTime_component_col_label", "구성 요소 시작 시간(밀리초)"},
{"upTime_component_col_label", "구성 요소 작동 시간(밀리초)"},
{"status_col_label", "구성 요소 작동/작동 중지 상태"},
{"ias_ResourceUsage", "리소스 사용량"},
{"ias_resource_cpu_component", "CPU 사용량(%)"},
{"ias_resource_cpu_other", "기타 CPU 사용량(%)"},
{"ias_resource_cpu_idle", "CPU 유휴 시간(%)"},
{"ias_resource_memory_component", "메모리 사용량(MB)"},
{"ias_resource_memoryPercentage_component", "메모리 사용량(%)"},
{"ias_resource_memory_other", "기타 메모리 사용량(MB)"},
{"ias_resource_memoryPercentage_other", "기타 메모리 사용량(%)"},
{"ias_resource_memory_free", "사용 가능한 메모리(MB)"},
{"ias_resource_memoryPercentage_free", "사용 가능한 메모리(%)"},
{"ias_resource_memory_total", "총 메모리(MB)"},
{"opmn_host_statistics_table", "호스트 레벨 측정 단위"},
{"opmn_process_type_table", "Raw OPMN 프로세스 유형 측정 단위"},
{"fullname_col_label", "전체 이름"},
{"fullname_col_sname", "전체 이름"},
{"fullname_col_desc", "전체 인스턴스 이름"},
{"opmn_process_set_table", "Raw OPMN 프로세스 집합 측정 단위"},
{"Response_Status_down", "애플리케이션 서버 인스턴스의 작동이 중지되었습니다."},
{"Response_Status_down_clear", "처리 - 애플리케이션 서버 인스턴스가 작동 중입니다."},
{"ApplicationResponse_Timing_sec", "응용 프로그램 URL의 평균 응답 시간은 {0}초입니다."},
{"ApplicationResponse_Timing_sec_clear", "처리 - 응용 프로그램 URL의 평균 응답 시간은 {0}초입니다."},
{"opmn_process_info_cpu_component", "{0}의 CPU 활용률은 {1}%임"},
{"opmn_process_info_cpu_component_clear", "처리 - {0}의 CPU 활용률은 {1}%임"},
{"opmn_process_info_memoryPercentage_component", "{0}의 메모리 활용률은 {1}%임"},
{"opmn_process_info_memoryPercentage_component_clear", "처리 - {0}의 메모리 활용률은 {1}%임"},
{"ResourceUsage_cpu_component", "CPU 활용률은 {0}%임"},
{"ResourceUsage_cpu_component_clear", "처리 - CPU 활용률은 {0}%임"},
{"ResourceUsage_memoryPercentage_component", "메모리 활용률은 {0}%임"},
{"ResourceUsage_memoryPercentage_component_clear", "처리 - 메모리 활용률은 {0}%임"},
};
}
