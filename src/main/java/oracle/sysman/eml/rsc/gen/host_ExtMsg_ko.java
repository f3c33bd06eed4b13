/*
 * Supplies Korean display text for host labels, metric names, metric descriptions and alert
 * messages, as a key-to-value table that java.util.ResourceBundle finds by this class's name under
 * a Korean locale. The rows cover credential field labels, critical-patch advisory columns, host
 * security checks (executable stack, open ports, insecure services, file system type) and storage
 * summary figures stated in gigabytes. Most keys come from constants in host_ExtMsgID, so renaming
 * or changing one of those constants changes which key a row answers to. The first twelve keys and
 * the last two are string literals instead. Any key missing here is looked up in the parent
 * bundles by the usual ResourceBundle fallback.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its lookup map from getContents the first time a key is requested, so
 * the table below is all that needs maintaining. ResourceBundle.getBundle creates the bundle
 * through a public no-argument constructor, which Java supplies here because no constructor is
 * declared.
 */
public class host_ExtMsg_ko extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, so a caller that edits the returned rows
     * edits them for this class too. The base class reads the array once and then answers from its
     * own cached map.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key and its text; the key must be a String and neither element may be null, or
     * the lookup build fails with an exception the first time a key is requested. If two rows
     * carry the same key, the later row replaces the earlier one in the lookup map. Values
     * containing {0} are patterns for a formatter such as java.text.MessageFormat; for example,
     * the open-ports message needs the port text as argument 0, and if it is shown unformatted the
     * braces appear literally. The GB labels only name a unit and convert nothing.
     */
    static final Object contents[][] = {
            { "CREDS_HOST_USERNAME", "사용자 이름" },
            { "CREDS_HOST_PASSWORD", "비밀번호" },
            { "CREDS_HOST_HOSTCREDS", "호스트 인증서" },
            { "CREDS_NORMAL_USER", "일반 사용자 이름" },
            { "CREDS_NORMAL_PASSWORD", "일반 비밀번호" },
            { "CREDS_PRIV_USER", "권한이 부여된 사용자 이름" },
            { "CREDS_PRIV_PASSWORD", "권한이 부여된 비밀번호" },
            { "CREDS_HOST_NORMAL", "일반 호스트 인증서" },
            { "CREDS_HOST_PRIV", "권한이 부여된 호스트 인증서" },
            { "CREDS_OH_USER", "Oracle 홈 사용자" },
            { "CREDS_OH_PASSWORD", "Oracle 홈 비밀번호" },
            { "CREDS_OH", "Oracle 홈 인증서" },
            { host_ExtMsgID.CPF_METRIC_NLSID,
              "중요한 패치 권고 사항 측정 단위" },
            { host_ExtMsgID.CPF_METRIC_DESC_NLSID,
              "Oracle 홈에 대한 중요한 패치 권고 사항" },
            { host_ExtMsgID.CPF_METRIC_SNAME_NLSID, "CPF 측정 단위" },
            { host_ExtMsgID.CPF_HOME_LOCATION_NLSID, "Oracle 홈" },
            { host_ExtMsgID.CPF_ADVISORY_NAME_NLSID, "권고 사항" },
            { host_ExtMsgID.CPF_IMPACT_NLSID, "영향" },
            { host_ExtMsgID.CPF_PATCHES_NLSID, "패치" },
            { host_ExtMsgID.CPF_ADVISORY_ABSTRACT_NLSID, "요약" },
            { host_ExtMsgID.CPF_HOME_LOCATION_DISPLAY_NLSID, "Oracle 홈" },
            { host_ExtMsgID.CPF_HOST_NAME_NLSID, "호스트 이름" },
            { host_ExtMsgID.CPF_ADVISORY_URL_NLSID, "권고 사항 URL" },
            { host_ExtMsgID.CPF_PATCH_GUIDS_NLSID, "패치 GUID" },
            { host_ExtMsgID.CPF_MESSAGE_NLSID,
              "호스트가 {0} 권고 사항에 부적합합니다. 중요한 특정 패치 또는 패치 세트를 적용할 수 있습니다." },
            { host_ExtMsgID.CPF_HOST_HOME_VALUE_NLSID, "호스트 홈 쌍" },
            { host_ExtMsgID.CPF_CONTAINER_GUID_NLSID, "컨테이너 GUID" },
            { host_ExtMsgID.CPF_IS_VALID_NLSID, "적합" },
            { host_ExtMsgID.CPF_VIOLATION_GUID_NLSID, "위반 GUID" },
            { host_ExtMsgID.STATUS_COL, "상태" },
            { host_ExtMsgID.EXE_STACK_METRIC_LABEL, "스택 실행" },
            { host_ExtMsgID.EXE_STACK_METRIC_DESC,
              "스택에서 실행이 허용되는지 여부에 대한 정보 수집" },
            { host_ExtMsgID.EXE_STACK_MESG,
              "호스트가 비보안 상태입니다. 사용자 스택에서 실행 가능한 코드가 사용으로 설정되어 있습니다." },
            { host_ExtMsgID.PORT_COL, "포트 번호" },
            { host_ExtMsgID.DUMMY_COL, "더미" },
            { host_ExtMsgID.OPEN_PORT_METRIC_LABEL, "열린 포트" },
            { host_ExtMsgID.OPEN_PORT_METRIC_DESC,
              "TCP/UDP 열린 포트에 대한 정보 수집" },
            { host_ExtMsgID.OPEN_PORTS_MESG,
              "호스트가 비보안 상태입니다. {0} 포트가 열려 있습니다." },
            { host_ExtMsgID.SERVICE_COL, "서비스 이름" },
            { host_ExtMsgID.INSEC_SERV_METRIC_LABEL, "비보안 서비스" },
            { host_ExtMsgID.INSEC_SERV_METRIC_DESC,
              "서비스 이름의 하드 코드화된 목록에서 실행 중인 서비스에 대한 정보 수집" },
            { host_ExtMsgID.INSEC_SERV_MESG,
              "호스트가 비보안 상태입니다. 호스트에서 비보안 서비스 {0}이(가) 실행되고 있습니다." },
            { host_ExtMsgID.FILE_SYS_COL, "파일 시스템" },
            { host_ExtMsgID.FILE_SYS_TYPE_METRIC_LABEL, "파일 시스템 유형" },
            { host_ExtMsgID.FILE_SYS_TYPE_METRIC_DESC,
              "Windows에서 정보 파일 시스템 유형 수집" },
            { host_ExtMsgID.FILE_SYS_TYPE_MESG,
              "호스트가 비보안 상태입니다. Windows 운영 체제에서 NTFS가 구성되어 있지 않습니다." },
            { host_ExtMsgID.host_hist_metric_nlsid, "저장 영역 요약" },
            { host_ExtMsgID.vol_unallocated_nls,
              "할당되지 않은 볼륨 저장 영역(GB)" },
            { host_ExtMsgID.vol_allocated_nls, "할당된 볼륨 저장 영역(GB)" },
            { host_ExtMsgID.vol_overhead_nls, "볼륨 저장 영역 오버헤드(GB)" },
            { host_ExtMsgID.asm_allocated_nls, "할당된 ASM 저장 영역(GB)" },
            { host_ExtMsgID.asm_unallocated_nls,
              "할당되지 않은 ASM 저장 영역(GB)" },
            { host_ExtMsgID.asm_overhead_nls, "ASM 저장 영역 오버헤드(GB)" },
            { host_ExtMsgID.disks_allocated_nls, "할당된 디스크 저장 영역(GB)" },
            { host_ExtMsgID.disks_unallocated_nls,
              "할당되지 않은 디스크 저장 영역(GB)" },
            { host_ExtMsgID.host_summarized_hosts_nls, "요약된 호스트" },
            { host_ExtMsgID.summarized_asm_nls, "요약된 ASM 인스턴스 수" },
            { host_ExtMsgID.summarized_dbs_nls, "요약된 데이터베이스 수" },
            { host_ExtMsgID.unmonitored_nfs_nls,
              "모니터되지 않은 NFS 서버 매핑 오류" },
            { host_ExtMsgID.other_map_err_nls, "기타 매핑 오류" },
            { host_ExtMsgID.host_metric_err_nls,
              "호스트 저장 영역 측정 단위 수집 오류" },
            { host_ExtMsgID.db_metric_err_nls,
              "데이터베이스 저장 영역 측정 단위 수집 오류" },
            { host_ExtMsgID.asm_metric_err_nls,
              "ASM 저장 영역 측정 단위 수집 오류" },
            { host_ExtMsgID.total_dbs_nls, "총 데이터베이스 수" },
            { host_ExtMsgID.total_asm_nls, "총 ASM 인스턴스 수" },
            { host_ExtMsgID.total_used_nls, "사용된 총 저장 영역(GB)" },
            { host_ExtMsgID.total_free_nls, "사용 가능한 총 저장 영역(GB)" },
            { host_ExtMsgID.total_unallocated_nls,
              "할당되지 않은 총 저장 영역(GB)" },
            { host_ExtMsgID.total_allocated_nls, "할당된 총 저장 영역(GB)" },
            { host_ExtMsgID.total_overhead_nls, "총 저장 영역 오버헤드(GB)" },
            { host_ExtMsgID.db_used_nls,
              "사용된 데이터베이스 저장 영역(GB)" },
            { host_ExtMsgID.db_free_nls,
              "사용 가능한 데이터베이스 저장 영역(GB)" },
            { host_ExtMsgID.local_fs_used_nls,
              "사용된 로컬 파일 시스템 저장 영역(GB)" },
            { host_ExtMsgID.local_fs_free_nls,
              "사용 가능한 로컬 파일 시스템 저장 영역(GB)" },
            { host_ExtMsgID.writeable_nfs_used_nls,
              "사용된 쓰기 가능 NFS 저장 영역(GB)" },
            { host_ExtMsgID.writeable_nfs_free_nls,
              "사용 가능한 쓰기 가능 NFS 저장 영역(GB)" },
            { "host_response_nlsid", "응답" },
            { "host_status_nlsid", "상태" } };

}
