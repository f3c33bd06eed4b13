/*
 * Supplies Korean display text for host monitoring and administration pages as a table of key and
 * text pairs, served through Java's ListResourceBundle lookup. ResourceBundle.getBundle selects a
 * class by its locale suffix, so this one is picked when the requested locale is Korean. It then
 * calls getContents the first time a key is looked up and builds its own lookup map from the rows.
 * Callers read text by key with getString. A key not found here falls through to the parent bundle
 * chain. All text lives in one static array shared by every instance, and no other state is kept.
 */
package oracle.sysman.eml.host;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle and overrides only getContents, so key lookup, key enumeration and
 * parent fallback all come from the JDK base class. The base class reads the rows on the first
 * handleGetObject or getKeys call and puts them into a HashMap. If a key appeared twice, the later
 * row would silently replace the earlier one. A null key or value makes that first lookup throw
 * NullPointerException, and a non-String key makes it throw ClassCastException. A key missing from
 * this bundle and all its parents makes getString throw MissingResourceException.
 */
public class HostResourceBundle_ko extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to get the raw key and value rows. Each inner array must hold
   * exactly two elements: the String key at index 0 and the displayed object at index 1. The base
   * class copies the rows into its cached map only once. Changes made to the array after that
   * first load are not seen by lookups on an already loaded bundle. A bundle loaded later would
   * read the array as it then stands.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance and every caller gets the
    // same mutable rows. The field is static final, which fixes only the reference and not the
    // contents. Any code in this package can reach the field directly, and can also change entries
    // through the array this method returns.
    return contents;
  }
  /**
   * Holds one row per message, with the key first and the Korean text second. Keys are matched
   * exactly and are case sensitive, so renaming a key here breaks callers that ask for the old
   * name. Lookup then falls back to the parent bundle, or throws if no parent has that key. Some
   * values hold a {0} placeholder in java.text.MessageFormat syntax, for example TITLE,
   * ERR_EXCEPTION, ERR_RETRIEVE, WARNING_ALERT and CRITICAL_ALERT. MessageFormat.format applied to
   * the WARNING_ALERT text with argument 3 puts 3 where {0} stands. Many labels carry their unit
   * in parentheses, such as MB, GB, milliseconds or percent, and that unit must match the unit of
   * the value shown beside the label.
   */
  static final Object[][] contents = {

    { "TITLE",                                      "Oracle Enterprise Manager - {0}" }

   ,{ "EMD",                                       "EMD" }	
   ,{ "NOT_AVAILABLE",                             "사용할 수 없음" }
   ,{ "UPDATED_TIME",                              "마지막 갱신 시간" }		
   ,{ "REFRESH_FROM",                              "새로 고침 출처" }
   ,{ "LAST_COLLECTED",				   "마지막 수집 시간" }
   ,{ "LAST_UPLOADED",				   "마지막 업로드 시간" }
   ,{ "REAL_TIME",                                 "실시간" }		
   ,{ "GO",                                        "실행" }
   ,{ "GENERAL",                                   "일반 사항" }
   ,{ "SYSTEM_SERVICES",                           "시스템 서비스" }
   ,{ "SERVICES",                                  "서비스" }
   ,{ "DEFAULT_SYSTEM_RUN_LEVEL",                  "기본 시스템 실행 레벨" }
   ,{ "HOST_LOOKUP_TABLE",                         "호스트 조회 테이블" }
   ,{ "HOST_LOOKUP_TABLE_INSTRUCTION",             "이 페이지에서는 호스트 이름을 IP 주소로 변환하는 데 사용되는 /etc/hosts 파일의 항목을 확인하고 수정할 수 있습니다." }	
   ,{ "DONE",                                      "완료" }
   ,{ "CREDENTIALS",				   "인증서" }
   ,{ "CHANGE",				           "변경" }
   ,{ "ADD_HOST_CONFIGURATION",                    "호스트 구성 추가" }
   ,{ "ADD_HOST_CONFIGURATION_INSTRUCTION",        "호스트 이름과 해당 IP 주소를 지정하십시오. 필요에 따라 이 호스트에 대해 하나 이상의 별칭을 지정할 수 있습니다." }
   ,{ "ADD_HOST_CONFIGURATION_TIP",                "별칭을 여러 개 지정할 수 있으며 공백으로 구분해야 합니다." }
   ,{ "EDIT_HOST_CONFIGURATION",                   "호스트 구성 편집" }
   ,{ "HOST_OSSERVICE",                            "서비스" }
   ,{ "HOST_OSSERVICES_INSTRUCTION",               "" }		
   ,{ "DESCRIPTION",                               "설명" }
   ,{ "RUNSTATUS",                                 "실행 상태" }
   ,{ "RUNLEVEL",				   "실행 레벨" }	
   ,{ "HOST_OSSERVICES_DETAILS_INSTRUCTION",		"실행 레벨에 대한 변경 사항은 시스템을 재시작해야 적용됩니다." }	
   ,{ "CURRENT_SYSTEM_RUNLEVEL",                   "현재 시스템 실행 레벨" }
   ,{ "HOST_DEFAULT_RUNLEVEL_INSTRUCTION",         "시스템을 부팅할 때 기본적으로 시작되는 실행 레벨입니다." }
   ,{ "HOST_DEFAULT_RUNLEVEL",                     "기본 시스템 실행 레벨" }
   ,{ "HOST_DEFAULT_RUNLEVEL_AFTER_RESTART",	   "재시작 후 기본 시스템 실행 레벨" }
   ,{ "HOST_NETWORK_CARD",			   "네트워크 카드" }
   ,{ "HOST_NETWORK_CARDS_INSTRUCTION",		   "" }
   ,{ "HOST_EM_NETWORK_CARD",			   "Enterprise Manager 네트워크 카드" }	
   ,{ "HOST_EM_NETWORK_CARDS_INSTRUCTION",	   "Enterprise Manager가 사용하는 네트워크 카드로, 구성할 수 없습니다." }
   ,{ "HOST_GLOBAL_DNS_SETTINGS",                  "전역 DNS 설정" }
   ,{ "HOST_GLOBAL_DNS_SETTINGS_INSTRUCTION",      "여기에서 전역 DNS 설정을 구성하십시오." }
   ,{ "HOST_ROUTING_TABLE",			   "경로 지정 테이블" }
   ,{ "HOST_ROUTING_TABLE_INSTRUCTION",		   "네트워크 카드를 두 개 이상 사용 중인 경우 경로 지정 테이블을 구성해야 합니다." }
   ,{ "HOST_ROUTING_CONFIG_ADD",		   "경로 지정 구성 추가" }
   ,{ "HOST_ROUTING_CONFIG_ADD_INSTRUCTION",	   "사용할 게이트웨이나 네트워크 장치를 지정하여 요청이 특정 대상(호스트 또는 네트워크)으로 경로가 지정되도록 구성합니다. 경로를 네트워크로 구성할 경우, 대상과 함께 넷 마스크도 지정하십시오." }
   ,{ "HOST_ROUTING_OPTION",			   "경로 지정 옵션" }
   ,{ "HOST_CONFIGURE_NETWORK_CARD",		   "네트워크 카드 구성" }
   ,{ "HOST_CONFIGURE_NETWORK_CARD_INSTRUCTION",   "IP 주소를 정적 또는 동적으로 지정하여 네트워크 카드를 구성합니다. 또한 최대 전송 단위를 지정하여 허용된 최대 물리적 패킷 크기를 변경할 수 있습니다." }	
   ,{ "NETWORK_DEVICE",				   "네트워크 장치" }
   ,{ "ADDRESS_SETUP_METHOD",			   "주소 설정 방식" }
   ,{ "MAXIMUM_TRANSFER_UNIT",                     "최대 전송 단위(바이트)" }
   ,{ "SUBNET_MASK",                               "서브넷 마스크" }
   ,{ "UPDATE_NAME_SERVER",                        "DHCP를 통해 이름 서버 및 검색 목록 갱신" }
   ,{ "HOST_NFS_CLIENT",                           "NFS 클라이언트" }
   ,{ "HOST_NFS_CLIENT_INSTRUCTION",               "" }		
   ,{ "HOST_EDIT_NFS_CLIENT",                      "NFS 클라이언트 편집" }
   ,{ "HOST_ADD_NFS_CLIENT",                       "NFS 클라이언트 추가" }
   ,{ "HOST_EDIT_NFS_CLIENT_INSTRUCTION",          "" }
   ,{ "HOST_ADD_NFS_CLIENT_INSTRUCTION",           "" }
   ,{ "HOST_EDIT_NFS_CLIENT_TIP",		   "'옵션'이 여러 개인 경우 콤마로 구분하십시오." }
   ,{ "HOST_DOMAIN_NAME",			   "도메인 이름" }
   ,{ "HOST_NAME_SERVER_1",			   "이름 서버 1" }
   ,{ "HOST_NAME_SERVER_2",			   "이름 서버 2" }
   ,{ "HOST_NAME_SERVER_3",			   "이름 서버 3" }
   ,{ "HOST_DAFAULT_GATEWAY",			   "기본 게이트웨이" }
   ,{ "HOST_STATIC_ADDRESS_SETUP",		   "정적 주소 설정" }
   ,{ "HOST_AUTOMATIC_ADDRESS_SETUP",		   "자동 주소 설정(DHCP 사용)" }
   ,{ "UPDATE_NAME_SERVER_TIP",			   "이 상자의 선택을 취소하면 전역 DNS 및 도메인 이름 설정이 사용됩니다."}	
   ,{ "HOST_GATEWAY",                              "게이트웨이" }
   ,{ "HOST_DEVICE",                               "장치" }
   ,{ "HOST_CARD_ALREADY_ENABLED",                 "네트워크 카드가 이미 사용으로 설정되었습니다." }
   ,{ "HOST_CARD_ALREADY_DISABLED",                "네트워크 카드가 이미 비활성화되었습니다." }
   ,{ "HOST_NFS_MOUNTED_ALREADY",                  "파일 시스템이 이미 마운트되었습니다." }
   ,{ "HOST_NFS_UNMOUNTED_ALREADY",                "파일 시스템의 마운트가 이미 해제되었습니다." }	
   ,{ "PERSIST_OVER_REBOOT",                       "재부팅 중 지속" }
   ,{ "MOUNT_POINT_LOCAL",                         "마운트 위치(로컬)" }
   ,{ "NFS_SERVER_HOSTNAME",                       "NFS 서버 호스트 이름" }
   ,{ "REMOTE_FILE_SYSTEM",                        "원격 파일 시스템" }
   ,{ "MOUNT_OPTIONS",				   "옵션" }
   ,{ "REQUIRED_INSTALLATIONS",			   "필수 설치" }
   ,{ "INSTALLATION_INSTRUCTION",		   "Enterprise Manager를 통해 호스트를 관리하려면 다음 스크립트를 설치해야 합니다. 아래 단계를 수행한 다음 완료되면 '완료' 단추를 누르십시오." }
   ,{ "STEP",					   "단계" }
   ,{ "SCRIPT_INSTALLATION",			   "다음 위치에서 EM 래퍼 스크립트 설치" }
   ,{ "YAST_INSTALLATION",			   "다음 위치에서 YAST 및 EM 래퍼 스크립트 설치" }	
   ,{ "PATCH_INSTALLATION",			   "다음 위치에서 YAST용 SUSE 패치 설치" }
   ,{ "GROUPS",					   "그룹" }		
   ,{ "USER_GROUP_ADMIN",			   "사용자 및 그룹 관리" }
   ,{ "USER_GROUP_ADMIN_INSTRUCTION",		   "이 페이지에서는 사용자와 그룹을 편집 및 관리할 수 있습니다." }
   ,{ "HOST_ADMIN_FEATURE_UNAVAILABLE",            "이 기능은 Enterprise Linux, Red Hat Linux 및 SUSE Linux 운영 체제를 실행하는 호스트에서만 사용할 수 있습니다." }	
   ,{ "ADD_NEW_LOCAL_USER",		           "새 로컬 사용자 추가" }
   ,{ "HOST_USER_ADD_INSTRUCTION",                 "새 로컬 사용자에 대한 세부 정보를 제공하십시오." }
   ,{ "PROFILE_INFORMATION",		           "프로파일 정보" }	
   ,{ "USERS_FULL_NAME", 			   "사용자의 전체 이름" }
   ,{ "HOST_USER_PASSWORD_TIP",			   "비밀번호는 5 - 72자여야 합니다." }
   ,{ "DISABLE_USER_LOGIN",                        "사용자 로그인을 사용 안함으로 설정" }
   ,{ "PROFILE_DETAILS",			   "프로파일 세부 정보" }
   ,{ "USER_ID",				   "사용자 ID(UID)" }
   ,{ "USER_ID_TIP",				   "UID는 499보다 커야 합니다." }
   ,{ "HOME_DIRECTORY",				   "홈 디렉토리" }
   ,{ "EMPTY_HOME",				   "빈 홈" }
   ,{ "ADDITIONAL_USER_INFORMATION",               "추가 사용자 정보" }
   ,{ "LOGIN_SHELL",				   "로그인 셸" }
   ,{ "DEFAULT_GROUP",				   "기본 그룹" }
   ,{ "GROUP_MEMBERSHIPS",			   "그룹 멤버쉽" }
   ,{ "HOST_PASSWORD_MISMATCH",			   "비밀번호가 일치해야 합니다." }
   ,{ "HOST_INCORRECT_USERID",			   "사용자 ID는 499보다 커야 합니다." }
   ,{ "EDIT_LOCAL_USER",			   "로컬 사용자 편집" }
   ,{ "HOST_USER_EDIT_INSTRUCTION",                "로컬 사용자의 세부 정보를 편집하십시오." }
   ,{ "ADD_NEW_LOCAL_GROUP",		           "새 로컬 그룹 추가" }
   ,{ "HOST_GROUP_ADD_INSTRUCTION",		   "새 로컬 그룹에 대한 세부 정보를 제공하십시오." }
   ,{ "GROUP_INFORMATION",			   "그룹 정보" }
   ,{ "GROUP_NAME",				   "그룹 이름" }
   ,{ "GROUP_ID",				   "그룹 ID" }
   ,{ "GROUP_MEMBERS",				   "그룹 구성원" }
   ,{ "EDIT_LOCAL_GROUP",			   "로컬 그룹 편집" }
   ,{ "HOST_GROUP_EDIT_INSTRUCTION",               "그룹의 세부 정보를 편집하십시오." }
   ,{ "SETTINGS",				   "설정" }
   ,{ "USER_GROUP_ADMINISTRATION",		   "사용자 및 그룹 관리" }
   ,{ "HOST_NAME",		              	   "호스트 이름" }
   ,{ "HOST_ALIASES",                              "호스트 별칭" }
   ,{ "MOUNT",				           "마운트" }
   ,{ "UNMOUNT",			   	   "마운트 해제" }
   ,{ "SERVER",					   "서버" }
   ,{ "MOUNTED",				   "마운트됨" }
   ,{ "ENABLE",					   "사용으로 설정" }
   ,{ "DISABLE",				   "사용 안함으로 설정" }
   ,{ "DESTINATION",				   "대상" }
   ,{ "NETMASK",				   "넷 마스크" }
   ,{ "START",					   "시작" }
   ,{ "STOP",					   "정지" }	
   ,{ "RESTART",				   "재시작" }
   ,{ "ENABLED",                               	   "사용으로 설정됨" }
   ,{ "NETWORK",				   "네트워크" }
   ,{ "NETWORK_CARDS",				   "네트워크 카드" }
   ,{ "NFS_CLIENT",                                "NFS 클라이언트" }
   ,{ "BOOT_TIME_STATUS",                          "부팅 시간 상태" }
   ,{ "CURRENT_STATUS",	          		   "현재 상태" }		
   ,{ "STATUS",					   "상태" }
   ,{ "UP",					   "작동" }
   ,{ "DOWN",					   "작동 중지" }
   ,{ "UNKNOWN",				   "알 수 없음" }
   ,{ "UP_SINCE",				   "작동 시작 시간" }
   ,{ "OS",				           "운영 체제" }
   ,{ "PLATFORM",			           "하드웨어 플랫폼" }
   ,{ "IP_ADDRESS",	   			   "IP 주소" }
   ,{ "TOTAL_PHY_MEM",		                   "총 물리적 메모리(MB)" }
   ,{ "TOTAL_DISK_CAP",                            "총 디스크 용량(GB)" }
   ,{ "TOTAL_SWAP_SPACE",                          "총 교체 공간(MB)" }
   ,{ "HOST_INVENTORY",                            "호스트 인벤토리" }
   ,{ "FULL_INVENTORY",                            "호스트 구성" }
   ,{ "STATE",                                     "상태" }
   ,{ "MEMORY_USAGE",                              "메모리 활용률" }
   ,{ "DISK_IO_USAGE",                             "디스크 I/O 활용률" }
   ,{ "PROBLEM_FILESYSTEMS",                       "문제 파일 시스템" }
   ,{ "MEMORY_DETAIL",                             "메모리 세부 정보" }
   ,{ "DISK_IO_DETAIL",                            "디스크 세부 정보" }
   ,{ "OTHER_ALERTS",                              "기타 경보" }
  
   ,{ "CPU_PIE_CHART",                             "CPU 파이 차트" }
   ,{ "CPU_MEM",                                   "CPU 및 메모리" }
   ,{ "LOAD",                                      "로드" }

   ,{ "LENGTH_RUN_QUEUE",                      "실행 대기열 길이(5분간 평균)" }    
   ,{ "LENGTH_RUN_QUEUE_NOW",                      "실행 대기열 길이" }
   ,{ "TOTAL_CPU_UTIL",                            "CPU 활용률(%)" }
   ,{ "NUM_PROCESSES",                             "프로세스 수" }

   ,{ "MEM_UTIL",                                  "메모리 활용률(%)" }
   ,{ "CUR_MEM_UTIL",                              "현재 메모리 활용률(%)" }
   ,{ "SWAP_UTIL",                                 "교체 활용률(%)" }
   ,{ "CUR_SWAP_UTIL",                             "현재 교체 활용률(%)" }
   ,{ "MEM_SCAN_RATE",                             "메모리 스캔 비율(초당 페이지 수)" }
   
   ,{ "DISK_ACTIVITY",                             "디스크 작업" }
   ,{ "DISK_DETAILS",                              "모든 디스크 장치 보기" }
   ,{ "TOTAL_IO",                                  "초당 총 I/O 횟수" }
   ,{ "LONGEST_SER_TIME",                          "가장 긴 서비스 시간(밀리초)" }
   ,{ "CUR_LONGEST_SER_TIME",                      "현재 가장 긴 서비스 시간(밀리초)" }
   ,{ "ALL_DISK_DEVICES",                          "모든 디스크 장치" }
   ,{ "TOP_DISK_DEVICES",                          "최상위 디스크 장치(사용 중인 비율별로 정렬됨)" }
   ,{ "TOP_FILE_SYSTEM",			   "최상위 파일 시스템(사용된 비율별로 정렬됨)" }

   ,{ "FILESYSTEMS",                               "파일 시스템" }
   ,{ "FILESYSTEMS_ALT",                           "(파일 시스템을 찾을 수 없음)" }
   ,{ "FILESYSTEM",                                "파일 시스템" }
   ,{ "MOUNT_POINT",                               "마운트 위치" }
   ,{ "SIZE",                                      "크기(MB)" }
   ,{ "USED",                                      "사용량(MB)" }
   ,{ "USED_PCT",                                  "사용률(%)" }
   ,{ "FILESYSTEM_DESC",                           "사용된 비율 및 사용 가능한 비율" }
   ,{ "ALL_FILESYSTEMS",                           "파일 시스템" }
   
   ,{ "MONITORING",                                "모니터링" }
   ,{ "RELATED_LINKS",                             "관련 링크" }
   ,{ "HOST_OVERVIEW",                             "호스트 개요" }
   ,{ "HOST_TARGET_LIST",                          "대상" }
   ,{ "HOST_PERF_OVERVIEW",                        "성능 개요" }
   ,{ "PERFORMANCE",                               "성능" }
   ,{ "ADMINISTRATION",                            "관리" }
   ,{ "ALL_CPUS",                                  "모든 CPU" }
   ,{ "PAGING_DETAILS",				   "페이징 세부 정보" }
   ,{ "ALL_DISKS",				   "모든 디스크" }
   ,{ "REALTIME_BROWSING",                         "실시간 측정 단위" }
   ,{ "CURRENT_USERS",                             "현재 사용자 보기" }


   ,{ "LOGON_USER",                                "현재 로그온한 사용자" }
   ,{ "PAGING_ACT_DETAIL",                         "페이징" }
   ,{ "TOP_PROC",                                  "최상위 프로세스" }
   ,{ "DISK_ACT_DETAIL",                           "디스크 I/O" }
   
   ,{ "CPU_USAGE",                                 "CPU 사용량" }
   ,{ "TARGETS_ON_NODE",                           "대상" }
   ,{ "TARGETS_ALT",                               "(대상을 찾을 수 없음)" }
   ,{ "NAME",                                      "이름" }
   ,{ "AVAIL",                                     "가용성" }
   ,{ "PROGRAM_TOTAL_CPU_TIME",                    "총 CPU 누적 시간(분)" }
   ,{ "MONITORED_PROGRAMS",                        "모니터된 프로그램" }
   ,{ "PROGRAM_NAME",                              "프로그램 이름" }
   ,{ "TOTAL_CPU_UTILIZATION",                     "총 CPU 활용률(%)" }
   ,{ "TOTAL_CPU_TIME_ACCUMULATED",                "총 CPU 누적 시간(분)" }
   ,{ "MAX_CPU_UTILIZATION",                       "최대 CPU 활용률(%)" }
   ,{ "MAX_CPU_TIME_ACCUMULATED",                  "최대 CPU 누적 시간(분)" }
   ,{ "MAX_RESIDENT_MEMORY",                       "최대 상주 메모리 크기(MB)" }
   ,{ "PROCESS_COUNT",                             "프로세스 수" }
   ,{ "PROGRAM_OWNER",                             "소유자" }
   ,{ "REALTIME_FROM_TARGET",			   "대상에서 실시간 데이터를 수집한 시간" }
   ,{ "AVAIL_DOWN_DESC",                           "대상이 작동 중지 상태입니다." }
   ,{ "AVAIL_UP_DESC",                             "대상이 작동 상태입니다." }
   ,{ "AVAIL_ERROR_DESC",                          "대상 상태 오류입니다." }
   ,{ "AVAIL_AGENT_DOWN_DESC",                     "에이전트가 작동 중지 상태입니다." }
   ,{ "AVAIL_UNREACHABLE_DESC",                    "대상이 접근 불가 상태입니다." }
   ,{ "AVAIL_BLACKOUT_DESC",                       "대상이 일시 중단 상태입니다." }
   ,{ "AVAIL_UNKNOWN_DESC",                        "대상이 알 수 없는 상태입니다." }
   ,{ "AVAILABILITY",                              "가용성" }
   ,{ "ALERTS",                                    "경보" }
   ,{ "TYPE",                                      "유형" }

   ,{ "ALL_METRICS",				   "모든 측정 단위" }
   ,{ "VIEW_ALL_METRICS",                          "모든 측정 단위 보기" }

   ,{ "TELNET",                                    "Telnet 세션 열기" }
   ,{ "CPU_TIMESERIES_CHART",                      "CPU 시계열 차트" }
   ,{ "CPU_UTILIZATION",                           "CPU 활용률" }
   ,{ "CUR_CPU_UTILIZATION",                       "현재 CPU 활용률" }   
   ,{ "USERS",                                     "사용자" }
   ,{ "USER_NAME",                                 "사용자 이름" }
   ,{ "NUM_LOGONS",                                "로그온 횟수" }
   ,{ "LOGONS",					   "로그온" }
   
   ,{ "COMMAND",                                   "명령" }
   ,{ "CPU_UTIL_PCT",                              "CPU 활용률(%)" }
   ,{ "CPU_TOTAL_SEC",                             "CPU 총계(초)" }
   ,{ "RESIDENT_SIZE",                             "상주 크기(KB)" }
   ,{ "VIRTUAL_SIZE",                              "가상 크기(KB)" }
   ,{ "MEM_UTIL_PCT",                              "메모리 활용률(%)" }
   ,{ "OWNER",                                     "소유자" }
   ,{ "PROCESS_ID",                                "프로세스 ID" }
   ,{ "TOP",                                       "최상위" }
   ,{ "PROC_BY_CPU",                               "CPU 활용률별 프로세스" }
   ,{ "PROC_BY_MEM",                               "메모리 활용률별 프로세스" }
   ,{ "CPU_NUM",                                   "CPU" }
   ,{ "USER_TIME_PCT",                             "사용자 시간(%)" }
   ,{ "SYSTEM_TIME_PCT",                           "시스템 시간(%)" }
   ,{ "WAIT_TIME_PCT",                             "대기 시간(%)" }
   ,{ "IDLE_TIME_PCT",                             "유휴 시간(%)" }
   
   ,{ "PAGING_ACTIVITY",                           "페이징 작업" }
   ,{ "PAGE_OUT_REQUESTS",                         "초당 페이지-아웃 요청" }
   ,{ "PAGES_PAGED_OUT",                           "초당 페이지-아웃된 페이지" }
   ,{ "PAGES_ON_FREELIST",                         "초당 페이지 도용 데몬에 의해 사용 가능 목록에 넣어진 페이지" }
   ,{ "PAGES_SCANNED",						"초당 페이지 도용 데몬에 의해 스캔된 페이지" }
   ,{ "IGETS",                                     "페이지 비우기를 사용한 가져오기(%)" }
   ,{ "PAGE_FAULTS_MEM_PAGE_RECLAIM",              "초당 메모리 페이지 회수에 의해 해결된 페이지 오류" }
   ,{ "PAGE_IN_REQUESTS",                          "초당 페이지-인 요청" }
   ,{ "PAGES_PAGED_IN",                            "초당 페이지-인된 페이지" }
   ,{ "PAGE_FAULTS_PROTECTION_ERRS",               "초당 보호 오류를 벗어난 페이지 오류" }
   ,{ "PAGE_FAULTS_ADDRESS_TRANS",                 "초당 주소 변환 페이지 오류" }
   ,{ "PAGE_FAULTS_SOFTWARE_LOCK",                 "초당 소프트웨어 잠금 요청에 의한 페이지 오류" }

   ,{ "DISK_DEVICES",                              "디스크 장치" }
   ,{ "DEVICE_NAME",                               "장치" }
   ,{ "PCT_BUSY",                                  "사용 중(%)" }
   ,{ "AVG_NUM_REQUESTS",                          "평균 미해결 요청" }
   ,{ "NUM_READS",                                 "초당 읽기" }
   ,{ "NUM_WRITES",                                "초당 쓰기" }
   ,{ "NUM_BLOCKS_READ",                           "읽은 블록(초당 512바이트)" }
   ,{ "NUM_BLOCKS_WRITTEN",                        "쓰여진 블록(초당 512바이트)" }
   ,{ "AVG_IDLE_TIME",                             "평균 대기 시간(밀리초)" }
   ,{ "AVG_SERVICE_TIME",                          "평균 서비스 시간(밀리초)" }
   ,{ "CUR_AVG_SERVICE_TIME",                      "현재 평균 서비스 시간(밀리초)" }
   ,{ "CPU",                                       "CPU" }
   ,{ "MEMORY",                                    "메모리" }
   ,{ "DISK_IO",                                   "디스크 I/O" }
   ,{ "FILE_SYSTEM",                               "파일 시스템" }
   ,{ "CPU_UTILIZATION_DESC",                      "총 CPU 활용률 및 CPU I/O 대기율(%)" }
   ,{ "CPU_IO_WAIT_PCT",                           "I/O 대기에서의 CPU(%)" }
   ,{ "CUR_CPU_IO_WAIT_PCT",                       "I/O 대기에서의 현재 CPU(%)" }
   ,{ "CPU_IO_WAIT_DESC",                          "I/O 대기에서의 CPU" }
   ,{ "CPU_LOAD_5MIN_AVG",                         "CPU 로드, 5분간 평균" }
   ,{ "CUR_CPU_LOAD",                              "현재 CPU 로드" }
   ,{ "CUR_CPU_LOAD_5MIN_AVG",                     "현재 CPU 로드, 5분간 평균" }
   ,{ "CPU_LOAD_DESC",                             "평균 CPU 로드(밀리초)" }
   ,{ "MEMORY_SCAN_RATE_DESC",                     "메모리 페이지 스캔 비율(페이지/초)" }
   ,{ "CUR_MEMORY_SCAN_RATE_DESC",                 "현재 메모리 페이지 스캔 비율(페이지/초)" }
   ,{ "MEMORY_SCAN_RATE",                          "메모리 페이지 스캔 비율" }
   ,{ "MEM_SWAP_UTIL_DESC",                        "메모리 및 교체 공간 활용률(%)" }
   ,{ "MEM_UTIL_DESC",                             "메모리 활용률(%)" }
   ,{ "SWAP_UTIL_DESC",                            "교체 공간 활용률(%)" }
   ,{ "AVG_IO_DESC",                               "가장 긴 I/O 서비스 시간(밀리초)" }
   ,{ "PROCESSES",                                 "프로세스" }
   ,{ "TOTAL_NUM_PROCESSES",                       "프로세스 수" }
   ,{ "TOP_10_PROC_BY_CPU",                        "최상위 10개 프로세스(CPU별로 정렬됨)" }
   ,{ "TOP_10_PROC_BY_MEM",                        "최상위 10개 프로세스(메모리별로 정렬됨)" }
   ,{ "ORDER_BY_CPU",                              "CPU별 정렬" }
   ,{ "ORDER_BY_MEM",                              "메모리별 정렬" }
   ,{ "CPU_TOTAL",                                 "CPU 총계" }
   ,{ "CPU_IO_WAIT",                               "CPU I/O 대기" }
   ,{ "CPU_LOAD",                                  "CPU 로드" }
   ,{ "AVG_IO",                                    "가장 긴 I/O 서비스 시간(밀리초)" }
   ,{ "CPU_DETAIL",                                "CPU 세부 정보" }
   ,{ "CPU_DETAIL_ALT",                            "(측정 단위를 찾을 수 없음)" }
   ,{ "USERS_ALT",                                 "(사용자를 찾을 수 없음)" }
   ,{ "TOP_PROC_DETAIL_ALT",                       "(프로세스를 찾을 수 없음)" }
   ,{ "CPU_USAGE_ALT",                             "(CPU를 찾을 수 없음)" }
   ,{ "DISK_DETAIL_ALT",                           "(디스크를 찾을 수 없음)" }
   ,{ "VIEW_ALL",				   "모두 보기" }
   ,{ "VIEW_INSTALLED_ORCL_SOFTWARE",              "설치된 Oracle 소프트웨어 보기" }
   ,{ "VIEW_HOST_CONFIG",			   "호스트 구성 보기" }
   ,{ "SAVE_HOST_CONFIG_TO_FILE",		   "파일에 호스트 구성 저장" }
   ,{ "ERR_MISSING_PROP",                          "속성이 누락되었습니다." }
   ,{ "ERR_GET_HOSTNAME",                          "EMD에서 호스트 이름을 가져올 수 없습니다." } 
   ,{ "ERR_EXCEPTION",                             "예외 사항: {0}" }
   ,{ "ERR_OCCUR",                                 "오류가 발생했습니다!" } 
   ,{ "ERR_RETRIEVE",				   "{0}에서 정보를 검색하는 중 오류가 발생했습니다." } 
   ,{ "ERROR",                                     "오류" }
   ,{ "EX_METRIC_COLUMNS",			   "측정 단위 결과에서 모든 필수 열을 찾을 수 없습니다." }
   ,{ "NET_ADMIN_LINK",                            "Oracle Net 서비스 관리" }
   ,{ "ADDITIONAL_METRIC",                         "추가 측정 단위" }   
   ,{ "WARNING_ALERT",                             "경고 경보 수 {0}" }
   ,{ "CRITICAL_ALERT",                            "위기 경보 수 {0}" }
   ,{ "CPU_IN_SYSTEM_MODE",                        "시스템 모드에서의 CPU" }
   ,{ "CPU_IN_USER_MODE",                          "사용자 모드에서의 CPU" }
   ,{ "CPU_ON_IO_WAIT",                            "I/O 대기 시의 CPU " }
   ,{ "CPU_IDLE",                                  "CPU 유휴" }
   ,{ "CPU_INTERRUPT",                             "CPU 인터럽트 시간" }
   ,{ "MEMORY_USED",                               "사용됨" }
   ,{ "MEMORY_AVAILABLE",                          "사용 가능" }
   ,{ "USED_DISK_SIZE",                            "사용된 디스크 크기" }
   ,{ "AVAILABLE_DISK_SIZE",                       "사용 가능한 디스크 크기" }
   ,{ "IO_WAIT",                                   "I/O 대기" }
   ,{ "SYSTEM",                                    "시스템" }
   ,{ "USER",                                      "사용자" }
   ,{ "TOTAL",                                     "총계" }
   ,{ "TIME_SERIES",                               "시계열" }
   ,{ "PENDING_REQUEST",                           "보류 중인 요청 " }
   ,{ "RUNNING_REQUEST",                           "실행 중인 요청" }
   ,{ "STANDBY_REQUEST",                           "대기 요청 " }
   ,{ "NUM_CURRENT_FORM_SESSION",                  "현재 폼 세션 수" }
   ,{ "PAGING_CACHE_FAULTS",                       "초당 캐시 오류" }
   ,{ "PAGING_WRITE_COPY_FAULTS",                  "초당 기록 복사 오류" }
   ,{ "PAGING_PAGE_FAULTS",                        "초당 페이지 오류" }
   ,{ "PAGING_TRANS_FAULTS",                       "초당 변환 오류" }
   ,{ "PAGING_DEMAND_ZERO_FAULTS",                 "초당 0 요구 오류" }
   ,{ "PAGE_FAULTS_RATE",                          "페이지 오류 비율" }      
   ,{ "ALL_DISKGROUPS",                            "모든 디스크 그룹" }   
   ,{ "DISKGROUPS",                                "디스크 그룹" }
   ,{ "DISKGROUPS_ALT",                            "(디스크 그룹을 찾을 수 없음)" }
   ,{ "DISKGROUP",                                 "디스크 그룹" }
   ,{ "DISMOUNTED",                                "마운트 해제됨" }
   ,{ "VOLUME",                                    "볼륨" }
   ,{ "VOLUME_DEVICE",                             "볼륨 장치" }
   ,{ "SIZE_GB",                                   "크기(GB)" }
   ,{ "USED_GB",                                   "사용됨(GB)" }   
   ,{ "FREE",                                      "사용 가능한 공간(MB)" }   
   ,{ "OFS",                                       "ASM 클러스터 파일 시스템" }
   ,{ "OFS_ALT",                                   "(ASM 클러스터 파일 시스템을 찾을 수 없음)" }
   ,{ "OFS_SPACE",                                 "ASM 클러스터 파일 시스템(GB)"}   
   ,{ "DISKGROUPS_SPACE",                          "디스크 그룹 공간(GB)" }
   ,{ "TOTAL_SIZE",                                "총 크기(MB)" }
   ,{ "USABLE_SPACE",                              "사용 가능한 공간" }
   ,{ "USABLE_SPACE_TIP",                          "사용 가능한 공간은 미러링 요구 사항을 고려한 후 사용자 데이터에 대해 사용할 수 있는 디스크 그룹의 공간입니다. 사용 가능한 공간의 양이 음수이면 데이터 손실은 없지만 디스크 실패 후 ASM이 전체 중복 상태를 복원하지 못할 수 있습니다." }
   ,{ "PATCHADV_WARNING",			   "이 홈에 적용되는 중요한 패치 권고 사항이 있습니다." }
   ,{ "TOP_10_PROC",  				   "최상위 10개 프로세스" }
   ,{ "VIEW_BY", 			           "보기 기준" }
   ,{ "HOST_OPERATIONS",  			   "호스트 작업" }
  };
}
