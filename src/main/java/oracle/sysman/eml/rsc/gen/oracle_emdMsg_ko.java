/*
 * Supplies the Korean texts for the same agent metric labels and alert messages, under the same
 * keys as the Japanese bundle. ResourceBundle.getBundle chooses this class for a Korean locale
 * because of the "_ko" suffix on the base name oracle_emdMsg. It then serves each string through
 * the getContents table. Keys that are not found fall back to the parent bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied, because ListResourceBundle provides key lookup, key
 * enumeration and parent fallback.
 */
public class oracle_emdMsg_ko extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    // The same static array is returned on every call. ListResourceBundle copies its rows into a
    // map once, on first use.
    return contents;
  }

  /**
   * Keys must match the Japanese table's keys character for character, including unusual spellings
   * such as emd_upoloadstats_ftu, because callers look texts up by these exact strings. Each
   * _cond_clear row repeats its _cond text after a "처리 - " prefix and keeps the same {0} argument,
   * so one value fills both the raised message and the cleared one. For example, {0}=85 turns
   * emd_hostinfo_cpu_cond into "에이전트 CPU 소비는 85%임".
   */
  static final Object[][] contents =
  {
    {"EMAGENT_DEFAULT_MESSAGE", "{0}의 값은 {1}입니다."},

    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 값은 {2}입니다."},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}의 경보가 해제되었습니다."},

    {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}에 대한 {0}의 경보가 해제되었습니다."},

    {"oracle_emd_name", "에이전트"},
    {"emd_resp", "응답"},
    {"emd_resp_stat", "상태"},
    {"emd_resp_stat_short", "상태"},
    {"emd_nmo_stat", "Nmo Setuid 상태"},
    {"emd_nmo_stat_short", "Nmo 상태"},
    {"emd_ulimit", "사용자 제한 정보"},
    {"emd_ulimit_time", "시간(초)"},
    {"emd_ulimit_file", "파일(블록)"},
    {"emd_ulimit_data", "데이터(KB)"},
    {"emd_ulimit_stack", "스택(KB)"},
    {"emd_ulimit_coredump", "CoreDump(블록)"},
    {"emd_ulimit_nofiles", "NoFiles(기술자)"},
    {"emd_ulimit_vmemory", "가상 메모리(KB)"},
    {"emd_hostinfo", "에이전트 프로세스 통계"},
    {"emd_hostinfo_pid", "프로세스 ID"},
    {"emd_hostinfo_pid_short", "프로세스 ID"},
    {"emd_hostinfo_cpu", "CPU 사용량(%)"},
    {"emd_hostinfo_cpu_short", "CPU 사용량(%)"},
    {"em__sys__standard_percent", "%"},
    {"emd_hostinfo_vsz", "가상 메모리 활용률(KB)"},
    {"emd_hostinfo_vsz_short", "가상 메모리(KB)"},
    {"emd_hostinfo_asz", "상주 메모리 활용률(KB)"},
    {"emd_hostinfo_asz_short", "상주 메모리"},
    {"emd_hostinfo_szp", "상주 메모리 활용률(%)"},
    {"emd_hostinfo_szp_short", "상주 메모리(%)"},
    {"emd_hostinfo_regf", "열린 파일 수"},
    {"emd_hostinfo_regf_short", "열린 파일"},
    {"emd_hostinfo_regh", "열린 핸들 수"},
    {"emd_hostinfo_regh_short", "열린 핸들"},
    {"emd_hostinfo_numt", "생성된 스레드 수"},
    {"emd_hostinfo_numt_short", "스레드 수"},
    {"agent_info_vsz", "에이전트 가상 메모리 활용률(KB)"},
    {"agent_info_vsz_short", "에이전트 가상 메모리(KB)"},
    {"agent_info_res", "에이전트 상주 메모리 활용률(KB)"},
    {"agent_info_res_short", "에이전트 상주 메모리(KB)"},
    {"emd_hostinfo_vszg", "가상 메모리 활용률 증가(%)"},
    {"emd_hostinfo_vszg_short", "가상 메모리 증가율(%)"},
    {"em__sys__generic_percent", "%"},
    {"emd_id", "사용자 ID"},
    {"emd_username", "사용자 이름"},
    {"emd_groupname", "그룹 이름"},
    {"emd_groups", "기타 그룹"},
    {"emd_location", "위치"},
    {"emd_uploadstats", "업로드 통계"},
    {"emd_upoloadstats_ftu", "업로드할 파일 수"},
    {"emd_uploadstats_stu", "업로드할 파일 크기(MB)"},
    {"emd_uploadstats_ut", "최근 성공한 업로드"},
    {"emd_uploadedsofar", "지금까지 업로드된 양(KB)"},
    {"emd_uploadstats_ur", "업로드 비율(KB/초)"},
    {"emd_hostinfo_vszg_cond", "에이전트 가상 메모리 증가는 {0}%임"},
    {"emd_hostinfo_vszg_cond_clear", "처리 - 에이전트 가상 메모리 증가는 {0}%임"},
    {"emd_hostinfo_cpu_cond", "에이전트 CPU 소비는 {0}%임"},
    {"emd_hostinfo_cpu_cond_clear", "처리 - 에이전트 CPU 소비는 {0}%임"},
    {"emd_hostinfo_regf_cond", "에이전트에 의해 열린 파일 수는 {0}개임"},
    {"emd_hostinfo_regf_cond_clear", "처리 - 에이전트에 의해 열린 파일 수는 {0}개임"},
    {"emd_hostinfo_sza_cond", "에이전트 상주 메모리 활용률은 {0}KB임"},
    {"emd_hostinfo_sza_cond_clear", "처리 - 에이전트 상주 메모리 활용률은 {0}KB임"},
    {"emd_hostinfo_szp_cond", "에이전트 상주 메모리 활용률은 {0}%임"},
    {"emd_hostinfo_szp_cond_clear", "처리 - 에이전트 상주 메모리 활용률은 {0}%임"},
  };
}
