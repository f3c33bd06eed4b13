package oracle.sysman.eml.ecm.csa;

import java.util.ListResourceBundle;

/**
 *
 * Korean (ko) translations of the Client System Analyzer texts.
 *
 * Placeholder values, i.e. inside {...}, are dynamically replaced with their
 * corresponding values when the string is used, such as {0} being replaced by
 * the first data item.
 *
 */
public class CSAResourceBundle_ko extends ListResourceBundle
{
  /**
   * Return the resource bundle contents.
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
    // map, so changes made to contents after that first lookup are not seen through this bundle.
    return contents;
  }

  /**
   * The contents of the resource bundle, i.e. all CSA translated texts.
   */
  public static final Object[][] contents = {
      {"PASSED","통과"}, // Passed for rule status
      {"INFO","정보"}, // Information for rule status
      {"WARNING","경고"}, // Warning for rule status
      {"CRITICAL","위기"}, // Critical for rule status

      // physical memory range descriptions
      {"RAM_RANGE_0","0-511 MB"},
      {"RAM_RANGE_1","512-1023 MB"},
      {"RAM_RANGE_2","1024-1535 MB"},
      {"RAM_RANGE_3","1536-2047 MB"},
      {"RAM_RANGE_4","2048-2559 MB"},
      {"RAM_RANGE_5", ">= 2560 MB"},

      {"OTHER","기타"}, // Other
      {"BEAN_EXP_MESSAGE","검색 데이터가 만기되었습니다. [클라이언트 구성 검색] 페이지로 돌아가십시오."}, // Message used when xml bean expires
      {"CSA_STATUS_PASSED","통과"}, // Passed for status
      {"CSA_STATUS_CRITICAL","위기"}, // Critical for status
      {"CSA_STATUS_WARNING","경고"}, // Warning for status
      {"CSA_STATUS_INFO","정보"}, // Info for status
      {"CSA_STATUS_NA","적용되지 않음"}, // Not Applicable for Status
      {"CSA_RULE_NAME","이름"}, // Rule Name
      {"CSA_RULE_STATUS","준수 상태"}, //Compliance Status
      {"CSA_RULE_DESC","설명"}, //Rule Description
      {"CSA_RULE_MOREINFO","추가 정보"}, // More Information
      {"CSA_RULES","준수 요약"}, //Compliance Summary
      {"CSA_APPID","수집 태그"}, // Application ID
      {"LBL_CSACLIENT","클라이언트 호스트(OS 사용자)"}, // CSA Client field on More Information page
      {"LBL_IPADDR","IP 주소"}, // IP Address field on More Information page
      {"LBL_COLLECTDATE","수집됨"},//  Collection Date field on More Information page
      {"LBL_OS","운영 체제"},//  Operating System field on More Information page
      {"LBL_HARDWARE","하드웨어"},//  Hardware field on More Information page
      {"LBL_LATENCY","HTTP 응답 라운드 트립 시간(밀리초)"},// Latency field on More Information page
      {"LBL_BANDWIDTH","다운로드 대역폭(Kbps)"},//Bandwidth field on More Information page
      {"LBL_BROWSER","브라우저"},// Browser field on More Information page
      {"LBL_PROXY","프록시 서버"},// Proxy Server field on More Information page
      {"LBL_COLLECTINTERVAL","최근 다음 기간 내에 수집됨"},// Collection Interval field on More Information page
      {"LBL_OSUSERNAME","OS 사용자"},//OS User Name field on More Information page
      {"LBL_CSAAPPURL","애플릿 URL"},//CSA Applet URL field on More Information page
      {"LBL_SYSCONFIG","시스템 구성"},// System Configuration field on More Information page
      {"LBL_MACHINEARCH","시스템 구조"},//  Machine Architecture field on More Information page
      {"LBL_HWPROVIDER","하드웨어 제공자"}, // Hardware Provider field on More Information page
      {"LBL_TOTALMEMORY","총 메모리(MB)"},//Total Memory field on More Information page
      {"LBL_TOTALDISKSPACE","총 디스크 공간(GB)"},//Total Disk Space field on More Information page
      {"LBL_AVAILMEMORY","사용 가능한 메모리(MB)"},//Available Memory field on More Information page
      {"LBL_AVAILDISKSPACE","사용 가능한 디스크 공간(GB)"},//  Available Disk Space field on More Information page
      {"LBL_DESTURL","대상 URL"},// Destination URL field on More Information page
      {"LBL_PROXYSERVER","프록시 서버"},// CSA Proxy Server field on More Information page
      {"LBL_CSACOLLECTOR","수집기 대상"},// CSA Collector field on More Information page
      {"LBL_CPU","프로세서 구조"},// CPU field on More Information page
      {"LBL_AUTO_CONFIG_URL","브라우저 프록시 자동 구성 URL"},// Browser Proxy Configurated URL field on More Information page
      {"LBL_BROWSER_PROXY_ENABLED","브라우저 프록시가 사용으로 설정됨"},// Browser Proxy Enabled field on More Information page
      {"LBL_INTTARGETNAME","내부 클라이언트 이름"},// Internal Client Name field on More Information page
      {"LBL_TIMEZONEDELTA","시간대 델타"},// Time Zone field on More Information page
      {"LBL_TIMEZONEREGION","시간대 영역"},// Time Zone Region field on More Information page
      {"LBL_BOOTSERIALNUM","부트 디스크 일련 번호"},//  Boot Serial Number field on More Information page
      {"NOT_ENABLED","사용으로 설정되지 않음"},// Value displayed when a setting is not enabled
      // time period options
      {"OPT_DAYS","일"},// Days option
      {"OPT_MINS","분"}, // Minutes option
      {"OPT_HOURS","시간"},// Hours option
      // panel headings
      {"HDR_NETWORK","네트워크"}, //Network panel heading on clients results table
      {"HDR_BROWSER","브라우저"},//Browser panel heading on clients results table
      {"HDR_HARDWARE","하드웨어"},//Hardware panel heading on clients results table
      {"BTN_SIMPLE","단순 검색"}, // label for button to clear panel and display basic query panel
      {"BTN_ADVANCED","고급 검색"}, // label for button to clear panel and display advanced query panel
      {"BTN_DELETE","삭제"}, // label for delete button on clients results table
      {"TITLE_CSACONFIG","클라이언트 구성"}, // title for clients results table
      {"LBL_TOTALCLIENTS","클라이언트 구성 결과"},//label for total clients field
      {"INSTR_CSACLIENT","이 페이지는 Oracle 클라이언트 시스템 분석기에서 수집된 클라이언트 구성을 표시합니다. 클라이언트 구성은 클라이언트의 구성 데이터, 네트워크 성능 데이터 및 준수에 대한 스냅샷입니다. 클라이언트 구성은 해당하는 수집 태그로 서로 구별됩니다. 각 클라이언트에는 다중 클라이언트 구성이 있을 수 있지만 클라이언트의 수집 태그당 하나의 구성만 존재할 수 있습니다. 단일 클라이언트에 대한 서로 다른 구성은 네트워크 성능이나 사용 가능한 메모리와 같은 일시적인 품질 측면에서 다를 수 있으며, 서로 다른 규칙 및 사용자 정의 속성 집합을 가질 수 있습니다."},
      {"OPT_BEGINSWITH","다음으로 시작"},//BEGINSWITH option for free text fields
      {"OPT_ENDSWITH","다음으로 끝남"},//ENDSWITH operator for free text fields
      {"OPT_NOTBEGINSWITH","다음으로 시작되지 않음"},//NOTBEGINSWITH operator for free text fields
      {"OPT_NOTENDSWITH","다음으로 끝나지 않음"},//NOTENDSWITH operator for free text fields
      // error messages
      {"ERRHDR_REMOVECLIENT","삭제 중 오류 발생"},// Removal Error message
      {"ERRMSG_REMOVECLIENT","클라이언트 삭제를 실패했습니다."},// Removal Error message
      {"ERRHDR_NOCLIENTSSELECTED","선택한 클라이언트가 없습니다."},// No clients selected on Clients Results table Remove button click
      {"ERRMSG_NOCLIENTSSELECTED","삭제할 클라이언트를 적어도 한 개 선택해야 합니다."},//No clients selected on Clients Results table Remove button click
      {"MSG_CONFIRMDELCLIENTS","클라이언트 삭제 확인"},//Message confirmation title for deleting clients from clients results table
      {"BTN_NO","아니오"},// No button
      {"BTN_YES","예"},// Yes button
      {"MSG_DELCLIENTS","{0} 클라이언트를 삭제하겠습니까?"},// Message confirmation body for client results table
      {"LBL_COMPLIANCE","준수"},// Compliance field
      {"LBL_RULETEXT","규칙 텍스트"},// Rule Property field
      {"HDR_RULE","규칙"},// Rule panel header
      {"LBL_CONNECTIONTYPE","접속 유형"},// Connection type field
      {"OP_LAN","LAN"}, // LAN operator
      {"OP_CABLE","케이블"},// Cable operator
      {"OP_DIALUP","전화 접속"},// Dialup operator
      {"LBL_PROPERTY","속성"},// Property field
      {"LBL_CATEGORY","범주"},// Category field
      {"HDR_CUSTOMPROPERTY","사용자 정의 속성"},
      {"LBL_SHOWLATEST","각 클라이언트에 대한 최신 수집만 표시"},// applies to showLatest on all searches
      {"LBL_APPLICATION","수집 태그"},   // Tag Panel
      {"LBL_APPLICATIONID","수집 태그"},   // General Application ID field
      {"LBL_OVERALLCOMPLIANCE","전체 준수"}, // Overall Compliance field
      {"OP_PASSED","통과"},//Passed operator for overall compliance field
      {"OP_INFO","정보"},//Information operator for overall comppliance field
      {"OP_WARNING","경고"},//Warning operator for overall compliance field
      {"OP_CRITICAL","위기"}, //Critical operator for overall compliance field
      {"LBL_RULE","규칙"},// Rule field
      {"LBL_AVAILABLE_SEARCHES","사용 가능한 검색"},//Available Searches field label above button list for Query Panel
      {"BTN_GO","실행"},//GO button
      {"LBL_CSA_RESULT","결과"},//label for basic query searches (compliance and system)
      {"LBL_CSA_SUMMARY","요약"},//summary label used for basic queries above tables
      {"LBL_CSA_COMPLIANCE","준수"},//compliance label  used for basic queries above tables
      {"ANY","임의"},//any label
      {"SQL_ERROR"," SQL 오류 "},// sql error
      // compliance search entries
      {"LBL_COMPLIANCE","준수"},// Compliance field
      {"LBL_RULETEXT","규칙 텍스트"},// Rule Property field
      {"HDR_RULE","규칙"},// Rule panel header
      {"LBL_CONNECTIONTYPE","접속 유형"},// Connection type field
      {"OP_LAN","LAN"}, // LAN operator
      {"OP_CABLE","케이블"},// Cable operator
      {"OP_DIALUP","전화 접속"},// Dialup operator
      {"LBL_PROPERTY","속성"},// Property field
      {"LBL_CATEGORY","범주"},// Category field
      {"HDR_CUSTOMPROPERTY","사용자 정의 속성"},
      {"LBL_SHOWLATEST","각 클라이언트에 대한 최신 수집만 표시"},// applies to showLatest on all searches
      {"LBL_OVERALLCOMPLIANCE","전체 준수"}, // Overall Compliance field
      {"OP_PASSED","통과"},//Passed operator for overall compliance field
      {"OP_INFO","정보"},//Information operator for overall comppliance field
      {"OP_WARNING","경고"},//Warning operator for overall compliance field
      {"OP_CRITICAL","위기"}, //Critical operator for overall compliance field
      {"OP_NA","해당 사항 없음"},//NA option for applicable compliance
      {"LBL_RULE","규칙"},// Rule field
      // summary table columns
      {"LBL_HOST","호스트"},// Host column on summary tables
      {"LBL_OPERATINGSYSTEM","운영 체제"},// Operating System column on summary tables
      {"LBL_VALUE","속성 값"},
      // clients panel
      {"CSA_CLIENTNAME","클라이언트 시스템 분석기 클라이언트"},// CSA Client Name field on clients table
      {"CSA_CUSTOMKEY1","사용자 정의 키 1"},  // CSA Custom Key 1 field on clients table
      {"CSA_CUSTOMKEY2","사용자 정의 키 2"},  // CSA Custom Key 2 field on clients table
      {"CSA_CUSTOMKEY3","사용자 정의 키 3"},  // CSA Custom Key 3 field on clients table
      {"CSA_CUSTOMKEY4","사용자 정의 키 4"},  // CSA Custom Key 4 field on clients table
      {"CSA_IPADDR","IP 주소"},// CSA IP Address field on clients table
      {"CSA_EFFECTIVE_IPADDR","유효한 IP 주소"},// CSA Effective IP Address field on clients table
      {"CSA_SUBNET","서브넷"},// CSA Subnet field on clients table
      {"CSA_BROWSER","브라우저"},// CSA Browser field on clients table
      {"CSA_JVM","클라이언트 시스템 분석기 애플릿 JVM"},// CSA Applet JVM field on clients table
      {"CSA_PROXY","프록시 서버"},// CSA Proxy field on clients table
      {"CSA_BROWSERPROXYEX","브라우저 프록시 예외 사항"},// CSA Browser Proxy Exceptions field on clients table
      {"CSA_BROWSERCACHESIZE","브라우저 캐시 크기(MB)"},// CSA Browser Cache Size field on clients table
      {"CSA_BROWSERCACHEUPDATE","브라우저 캐시 갱신 빈도"},// CSA Browser Cache Update field on clients table
      {"CSA_BROWSERHTTPSUPPORT","브라우저 HTTP 1.1 지원"},// CSA Browser HTTP 1.1 Support field on clients table
      {"CSA_PAGETITLE","클라이언트 구성: {0}"},//CSA Client Configuration page title
      {"CSA_NOT_COLLECTED","수집되지 않음"}, // Used when client data is not collected
      {"CSA_OS_USERNAME","OS 사용자"},// Custom page specific label on Client Config more information
      {"CSA_APP_URL","대상 URL"},// Custom page specific label on Client Config more information
      {"CSA_REF_URL","참조 URL"},// Custom page specific label on Client Config more information
      {"CSA_URL","애플릿 URL"},// Custom page specific label on Client Config more information
      {"CSA_CUSTOM_PROPS","사용자 정의 속성"},
      {"CSA_COOKIES","쿠키"},
      {"CSA_CATEGORY","범주"},
      {"CSA_SYSTEM_BIOS","시스템 BIOS"},//CSA System BIOS field
      {"CSA_COLLECTION_TIMESTAMP","클라이언트에서 수집된 데이터"},   // CSA Client Collection Timestamp field on clients table
      {"CSA_COLLECTOR","수집기 대상: {0}"},//Client Config More Info Page Header
      {"CSA_COLLECTOR_LBL","수집기 대상"},
      {"CSA_UPLOAD_DIR","수신 파일 디렉토리"},
      {"CSA_CLIENTS_COLLECTED","클라이언트 구성"},
      {"CSA_UPDATE","구성"},
      {"OPT_HOST","호스트"}, // Host option
      {"MULTISEL_RESULTSTABLE","클라이언트 선택"},  // Table summary for multiple selection results table
      {"SESSION_EXPIRED_HEADER","세션이 만기됨"},  // header for session expire exception message
      {"SESSION_EXPIRED","세션이 만기되었습니다. 검색을 다시 시작하십시오."},  //  message for session expire exception message
      {"CONFIRM_DELETE","이러한 클라이언트 구성을 삭제하겠습니까?"},
      {"DEFAULT_APP_ID","기본값"},
      {"TARGET_NAME","대상 이름"},
      {"TARGET_TYPE","대상 유형"},
      {"NO_DATA","데이터를 찾을 수 없음"}, // no data errors
      {"NO_APPID_SELECTED","선택한 수집 태그 없음"},
      {"NO_TARGET_SELECTED","선택한 대상 없음"},
      {"SELECT_TARGET","대상을 선택하십시오."},
      {"SELECT_APPID","수집 태그를 선택하십시오."},
      {"PAIR_EXISTS","연관이 존재합니다."},
      {"TARGET_ASSOC_PAGE_HDR","대상 연관 생성"},
      {"CREATE_ASSOC","연관 생성"},
      {"CURRENT_ASSOC_HDR","수집 태그 연관"},
      {"AVAIL_TARGETS","사용 가능한 대상"},
      {"APPLICATION_IDS","수집 태그"},
      {"CONFIRM_DELETE_ASSOC","수집 태그 {0}과(와) 다음 대상 사이의 연관을 삭제하겠습니까?"},
      {"TARGET_NOT_FOUND_TITLE","대상을 찾을 수 없음"}, // title for target not found message box
      {"TARGET_NOT_FOUND_MAIN","선택한 대상이 존재하지 않습니다."}, // message for target not found message box
      {"LBL_TARGET_TYPE","대상 유형"},
      {"LBL_TARGET_NAME","대상 이름"},
      {"TARGETS","대상"},
      {"VIEW_EDIT_ASSOCS","연관 보기/편집"},
      {"LBL_NUMCLIENTS","클라이언트 수"},
      {"HDR_COLLECTOR_NOT_FOUND","수집 태그를 찾을 수 없음"},
      {"COLLECTOR_NOT_FOUND","지정된 수집 태그를 찾을 수 없습니다."},
      {"HDR_COLLECTION_TAG","수집 태그에 대한 대상 연관: {0}"},
      {"ADD","추가"},

      {"CURRENT_ASSOCS_INSTR_TEXT",
        "수집 태그 연관은 주로 어떤 관리자가 어떤 클라이언트 구성을 볼 수 있는지 제어하기 위한 보안 목적으로 수집 태그를 하나 이상의 대상과 매핑합니다. "+
        "클라이언트 구성 수집 태그는 클라이언트 구성 수집과 연관된 식별자입니다. 이러한 태그는 배치된 응용 프로그램 등과 연관시켜 수집을 조직화하는 데 "+
        "사용할 수 있습니다. Enterprise Manager에서 태그는 클라이언트 구성에 대한 보안 정책을 설정하는 데 사용할 수 있습니다. "+
        "수집 태그는 EM 대상과 연관될 수 있으며, EM 사용자는 보기 권한을 가진 대상과 연관된 수집 태그가 있는 "+
        "클라이언트 구성만 볼 수 있습니다. 태그와 대상 사이의 연관은 수퍼 유저만 관리할 수 있습니다. 수퍼 유저는 대상과 연관되어 있는지 여부에 관계없이 모든 "+
        "구성을 볼 수 있습니다.\n"+
        "아래 테이블은 EM으로 식별된 모든 수집 태그 및 이러한 태그가 연관된 대상을 표시합니다. 태그는 클라이언트 구성 수집이 해당 태그와 함께 업로드된 경우에만 테이블에 존재할 수 있습니다. 따라서 태그는 해당 태그와 함께 수집이 존재한 후에만 대상과 연관될 수 있습니다.\n"+
        "[보기/편집] 링크를 누르면 사용자는 제공된 태그와 연관된 보기 권한을 가진 모든 대상 목록을 볼 수 있습니다. "+
        "수퍼 유저는 이 링크를 사용하여 클라이언트에 대한 연관 집합을 편집할 수 있습니다.\n"},

      //Additionals
       {"HELP","자세한 내용은 도움말을 참조하십시오."},
       {"LBL_EFF_IP_ADDR","유효한 IP 주소"}, // effective IP address
       {"LBL_CAUSE","오류"}, // Causes
       {"LBL_REFURL","참조 URL"}, // refUrl
       {"LBL_JVM","JVM 플러그인"}, //JVM Plugin for clienttable
       {"LBL_OSNAME","os.name"}, //  Operating Sytem Name for JVM Plugin for clienttable
       {"LBL_OSARCH","os.arch"}, // Operating System Architecture for clienttable
       {"LBL_JVMVENDOR","JVM 업체"}, //JVM Vendor for clienttable
       {"LBL_JVMVERSION","JVM 버전"}, //JVM Version for clienttable
       {"OP_WRONG_OS","OS가 지원되지 않음"}, //Unsupported OS failure
       {"OP_WRONG_BROWSER","브라우저가 지원되지 않음"}, //Unsupported browser failure
       {"OP_SECURITY","사용자가 거부한 애플릿"}, // Applet rejected by user
       {"OP_EXCEPTION","런타임 예외 사항 발생"}, //Runtime exception failure
       {"LBL_SNAPSHOTID","스냅샷 ID"},      // Snapshot ID label
       {"DETAILS","DETAILS"},      // Details label
       // status page entries
       {"LBL_OMS","Management Service"},
       {"LBL_OMS_STATUS","Management Service 상태"},
       {"LBL_AGENT","에이전트"},
       {"LBL_AGENT_STATUS","에이전트 상태"},
       {"UP","작동"},
       {"DOWN","작동 중지"},
       {"OFF","해제"},
       {"ON","설정"},
       {"ERRHDR_NOP","작업을 수행할 수 없음"},
       {"ERRMSG_ON","미리 정의된 배치가 이미 설정되었습니다."},
       {"ERRMSG_OFF","미리 정의된 배치가 이미 해제되었습니다."},
       {"STATUS","상태"},
       {"ACTIVATE","시작"},
       {"DEACTIVATE","정지"},


       //for Out ot Box/OOB app installation instructions -- page title
     	{"OUT_OF_BOX_HDR","Grid Control의 클라이언트 시스템 분석기"},
     	{"COLLECTOR_TARGETS","수집기 대상"},
	{"CSA_OOB_OFF", "Grid Control에서 클라이언트 시스템 분석기 응용 프로그램이 활성화되지 않았습니다. 응용 프로그램이 활성화되면 시스템에 대한 다양한 정보를 수집하고 분석합니다. 응용 프로그램을 활성화하려면 Oracle Enterprise Manager 관리자에게 문의하십시오."},
	{"CSA_OOB_TITLE_OFF", "클라이언트 시스템 분석기가 비활성화됨"},
	{"CSA_OOF_OFF_HDR", "응용 프로그램이 비활성화됨"},

       // page title
       {"SEARCH_COLLECTIONS","클라이언트 구성"}, //Client Configurations

       // page title
       {"SEARCH_FAILED_COLLECTIONS","수집 검색 실패"}, //Search for Failed Collections

       // page title
       {"MANAGE_ASSOCS","수집 태그 연관 관리"}, //Manage Collection Tag Associations

       // for predefined out of box application
       {"OOB_APP","미리 정의된 클라이언트 시스템 분석기 응용 프로그램"}, //Predefined Client System Analyzer Application

       {"MANAGE_OOB_APP","미리 정의된 응용 프로그램 관리"}, //Manage Predefined Application

       //main page heading
       {"GETTING_STARTED","클라이언트 시스템 분석기 시작"}, //Getting Started page title

       // out of box collection title
       {"FUNC_CLIENT_CONFIGS","클라이언트 구성"}, //Client Configurations

       // out of box search failed results
       {"FAILED_HDR","수집 실패"}, //Failed Collections

       // out of box search failed result table title labels and summary text
       {"LBL_ERRORTEXT","오류 텍스트"}, //error text
       // out of box search failed result table title labels and summary text
       {"FAILED_COLLECTION_HDR","수집 실패"}, //Failed Collections

       // Introductionary section for Getting Started page
       {"GS_TOP_INSTR_TEXT_1","Oracle 클라이언트 시스템 분석기를 통해 웹 서버 관리자는 웹 응용 프로그램에 접속하는 클라이언트 시스템과 같은 일반 사용자 시스템에 대한 정보를 수집하고 분석할 수 있습니다. 일반 사용자는 클라이언트 시스템 분석기 응용 프로그램에서 제공하는 클라이언트 시스템 분석기 페이지에 직접 접속하거나 다른 웹 응용 프로그램에서 이 페이지로 재지정될 수 있습니다. 클라이언트 시스템 분석기 페이지에 포함된 애플릿은 다양한 시스템 정보를 수집하고 선택적으로 진단하며 클라이언트 시스템 분석기 응용 프로그램에 이러한 정보를 다시 전송합니다. 그러면 Grid Control 에이전트가 수집하여 Grid Control 저장소에 업로드합니다."},
       // Introductionary section for Getting Started page
       {"GS_TOP_INSTR_TEXT_2","Grid Control에 미리 설치된 미리 정의된 클라이언트 시스템 분석기 응용 프로그램을 사용하거나 자신의 웹 서버에 클라이언트 시스템 분석기 응용 프로그램을 배치할 수 있습니다. 이러한 두 가지 옵션은 다음 두 섹션에서 설명합니다."},

       // Out Of the Box section for Getting Started page
       {"GS_OOB_INSTR_TEXT1","클라이언트 시스템 분석기 응용 프로그램의 인스턴스가 Grid Control과 함께 미리 설치됩니다. 응용 프로그램은 Oracle Management Services의 웹 서버에 의해 실행됩니다. Oracle Management Services URL에 접속할 수 있는 모든 시스템에 대한 클라이언트 정보를 수집하는 데 사용할 수 있습니다. (일반 사용자는 Enterprise Manager에 대한 로그인 인증서가 필요하지 않습니다.) 사용 시나리오 예제:"},
       // Out Of the Box section for Getting Started page
       {"GS_OOB_BULLET1","지원 센터에 전화하는 일반 사용자는 해당 시스템 정보를 업로드할 수 있도록 지원 담당자에 의해 미리 정의된 클라이언트 시스템 분석기 페이지로 이동하도록 요청을 받습니다. 그러면 지원 담당자가 Grid Control을 사용하여 정보를 볼 수 있습니다."},
       {"GS_OOB_BULLET2","\"내 시스템 정보 업로드\" 링크를 미리 정의된 클라이언트 시스템 분석기 응용 프로그램에 제공하도록 응용 프로그램을 변경할 수 있습니다. 링크는 클라이언트 시스템 분석기가 실행된 후 돌아갈 URL과 같이 특정 구성 매개변수를 지정할 수 있습니다."},
       {"GS_OOB_BULLET3","로그인 중 또는 응용 프로그램의 기타 시점에 미리 정의된 클라이언트 시스템 분석기 페이지로 사용자를 재지정하도록 응용 프로그램을 변경할 수 있습니다. 그러면 Grid Control 내에서 수집된 정보를 사용하여 클라이언트 시스템에 대한 다양한 정보를 얻을 수 있습니다. 예를 들어, 가장 많이 사용되는 브라우저 버전, 필요한 운영 체제 패치가 적용되지 않은 시스템, RAM이 부족한 시스템 등의 정보를 얻을 수 있습니다."},
       {"GS_OOB_INSTR_TEXT2","Grid Control의 클라이언트 시스템 분석기 페이지를 사용하여 EM 수퍼 유저는 미리 정의된 클라이언트 시스템 분석기 응용 프로그램을 관리할 수 있습니다."},

       // External Deployment section for Getting Started page
       {"GS_DEPLOY_INSTR_TEXT","클라이언트 시스템 분석기 응용 프로그램은 J2EE 가능 웹 서버와 독립적으로 배치할 수 있습니다. 이 배치 전략은 다음의 경우에 더욱 적합합니다."},

       // External Deployment section for Getting Started page
       {"GS_DEPLOY_BULLET1","클라이언트 시스템 분석기에 액세스하는 클라이언트가 방화벽 등으로 인해 Grid Control 배치에 액세스할 수 없거나 액세스가 제한적입니다."},
       {"GS_DEPLOY_BULLET2","클라이언트 시스템 분석기에 대해 더욱 많은 사용자 정의가 필요합니다. 예를 들면 다음과 같습니다."},
       {"GS_DEPLOY_BULLET3","사용자 정의 규칙은 클라이언트 시스템 분석기 응용 프로그램에 제공할 수 있으므로 일반 사용자는 시스템이 특정 제약 조건을 충족하는지 여부에 대한 피드백을 즉시 얻을 수 있습니다."},
       {"GS_DEPLOY_BULLET4","추가 정보를 수집하거나 일반 사용자에게 추가 UI 또는 다른 UI를 제공하도록 애플릿의 동작을 변경할 수 있습니다."},

       // Instructions for Collection Tags
       {"GS_COLLECTION_TAG_INSTR_TEXT","즉시 사용 가능한 유형 및 독립형 유형의 배치에서 모두 클라이언트 구성 수집 태그라는 구성 가능한 식별자를 각 클라이언트 구성 수집에 지정할 수 있습니다. 수집 태그는 보안 및 서로 다른 컨텍스트에서 수집된 구성 구별이라는 두 가지 주요 목적으로 Enterprise Manager에서 클라이언트 수집을 그룹화하는 데 사용됩니다."},

       // Instructions for setting up Collection Tags
       {"SETUP_COLLECTION_TAG_INSTR_TEXT","클라이언트 시스템 분석기 응용 프로그램은 클라이언트 구성 수집 태그라는 구성 가능한 식별자를 각 클라이언트 구성 수집에 지정합니다. 수집 태그는 보안 및 서로 다른 컨텍스트에서 수집된 구성 구별이라는 두 가지 주요 목적으로 Enterprise Manager에서 클라이언트 수집을 그룹화하는 데 사용됩니다."},

      // Explains how to use collection tags
      {"GS_COLLECTION_TAG_BULLET_1",
       "수집 태그는 Enterprise Manager에서 클라이언트 구성에 대한 보안 정책을 설정하는 데 사용됩니다. 수집 태그는 Enterprise Manager 대상과 연관될 수 있습니다. Enterprise Manager 관리자가 수퍼 유저가 아닌 경우 관리자는 보기 권한을 가진 대상과 연관된 수집 태그가 있는 클라이언트 구성만 볼 수 있습니다. 태그와 대상 사이의 연관은 수퍼 유저만 관리할 수 있습니다." },

      // Another example for using collection tags
      {"GS_COLLECTION_TAG_BULLET_2",
       "수집 태그는 서로 다른 응용 프로그램을 사용하는 클라이언트를 구별하는 데 사용할 수 있습니다. 예를 들어, 지원 센터 응용 프로그램과 관련된 클라이언트 시스템 분석기에서 수집한 클라이언트 정보는 전자 메일 또는 영업팀 응용 프로그램의 컨텍스트에서 수집한 클라이언트 정보와 다른 태그를 가질 수 있습니다. 그러면 이렇게 모니터되는 응용 프로그램을 나타내는 Enterprise Manager 대상과 해당 수집 태그를 연관시킬 수 있습니다. 또한 서로 다른 수집 태그를 설정한 후에는 각 태그를 기준으로 클라이언트 시스템 분석기를 사용자 정의하여 선택적인 추가 정보를 수집하거나 수집된 정보에 대해 특정 규칙 집합을 평가할 수도 있습니다." },

       // Instructions for Setup page
       {"SETUP_TOP_INSTR_TEXT","Oracle 클라이언트 시스템 분석기를 통해 웹 서버 관리자는 웹 응용 프로그램에 접속하는 클라이언트 시스템에 대한 정보를 수집하고 분석할 수 있습니다. 일반 사용자 또는 웹 응용 프로그램을 사용하는 클라이언트는 클라이언트 시스템 분석기 응용 프로그램에서 제공하는 클라이언트 시스템 분석기 페이지에 직접 접속하거나 이러한 웹 응용 프로그램에서 이 페이지로 재지정될 수 있습니다. 클라이언트 시스템 분석기 페이지와 함께 업로드된 애플릿은 다양한 시스템 정보를 수집하고 선택적으로 진단하며 클라이언트 시스템 분석기 응용 프로그램에 이러한 정보를 다시 전송합니다. 그러면 Grid Control 에이전트가 선택하여 Grid Control 저장소에 업로드합니다."},

       // Instructions for setup OOB page
       {"OOB_TOP_INSTR_TEXT","클라이언트 시스템 분석기 응용 프로그램의 인스턴스가 Grid Control과 함께 미리 설치됩니다. 응용 프로그램은 Oracle Management Services의 웹 서버에 의해 실행됩니다. Oracle Management Services URL에 접속할 수 있는 모든 시스템에 대한 클라이언트 정보를 수집하는 데 사용할 수 있습니다. (일반 사용자는 Enterprise Manager에 대한 로그인 인증서가 필요하지 않습니다.)"},
         // Description for OMS Collection Url
       {"LBL_COLLECTION_URL","클라이언트 시스템 분석기 URL"},
         // Explanation and list of OMS Collection Urls
       {"OOB_COLLECTION_URL_INSTR_TEXT","일반 사용자가 액세스할 수 있는 클라이언트 시스템 분석기 페이지는 모든 OMS와 함께 설치됩니다. 클라이언트 시스템 분석기 페이지에 대한 URL은 \"http[s]://<OMS host>:<port>/em/public/ecm/csa/CSA\" 형식입니다. 예를 들어, 다음은 현재 페이지를 제공한 OMS에 대한 클라이언트 시스템 분석기 페이지 URL입니다."},
         // Description for OOB application Url
       {"OOB_APP_URL","예제 클라이언트 시스템 분석기 URL"},
          // Descriptiom for OCS OOB application Url
       {"OCS_OOB_APP_URL","Oracle Collaboration Suite 필요 조건 검사를 위한 클라이언트 시스템 분석기에 대한 예제 URL"},
         // Explanation for Collections section
       {"OOB_COLLECTOR_INSTR_TEXT","수집기 대상은 클라이언트 구성 데이터 파일을 수집하고 저장소로 전송하는 작업을 담당하는 Enterprise Manager 대상입니다. 각 OMS와 함께 설치되는 에이전트에는 Grid Control의 클라이언트 시스템 분석기 응용 프로그램에서 얻은 클라이언트 구성을 수집하는 데 사용되는 수집기 대상이 포함됩니다. 아래 테이블은 각 수집기 대상 및 해당하는 Management Services와 Agents를 나열합니다."},

       // Instructions for Activation Toggle Buttons
       {"OOB_BUTTON_INSTR_TEXT","Grid Control의 클라이언트 시스템 분석기 응용 프로그램에 대한 일반 사용자 액세스를 제어하려면 아래의 단추를 사용하여 클라이언트 시스템 분석기 페이지를 활성화하거나 비활성화하십시오."},

       // Column subtitles for Management Services table
       {"ACTIVATION_STATUS","활성 상태"},
       {"OOB_MANAGEMENT_HDR","관리"},

       // Instructions for setup page
       {"DEPLOY_TOP_INSTR_TEXT","독립형 애플리케이션 서버에 클라이언트 시스템 분석기 응용 프로그램을 배치하려면 다음 단계를 계속 진행하십시오."},
       {"STEP1","단계 1: 클라이언트 시스템 분석기 응용 프로그램 얻기"},
       {"DOWNLOAD_APP_INSTR_TEXT","이 제품에 포함된 클라이언트 시스템 분석기 응용 프로그램 EAR 파일을 다운로드하려면 여기를 누르십시오."},
       {"DOWNLOAD_APP_BUTTON_TEXT","클라이언트 시스템 분석기 응용 프로그램 다운로드"},
       {"APP_INSTR_LINE1","클라이언트 시스템 분석기 응용 프로그램은 선택적으로 다음과 같이 사용자 정의할 수 있습니다."},
       {"APP_INSTR_LINE2","rule.xml 파일을 사용자 정의하여 수집된 클라이언트 정보에 대해 확인해야 하는 규칙을 정의할 수 있습니다."},
       {"APP_INSTR_LINE3","사후 수집 웹 서버측 스크립트를 web.xml의 해당하는 변경 사항과 함께 응용 프로그램에 추가할 수 있습니다."},
       {"APP_INSTR_LINE4","이번 또는 다음 배치 단계 중에 배치 기술자의 컨텍스트 매개변수를 사용자 정의할 수 있습니다."},
       {"APP_INSTR_LINE5"," 사용자 정의 클래스를 애플릿에 추가하여 추가 데이터를 수집할 수 있습니다. 이 경우 애플릿을 재서명해야 합니다."},
       {"OBTAIN_APP_MOREINFO","클라이언트 시스템 분석기 웹 응용 프로그램 얻기에 대한 추가 정보"},
       {"MOREINFO","추가 정보"},
       {"STEP2","단계 2: 클라이언트 시스템 분석기 응용 프로그램 배치"},
       {"DEPLOY_INSTR_TEXT","클라이언트 시스템 분석기 응용 프로그램은 모든 J2EE 웹 서버에 배치할 수 있습니다. 모니터되는 Oracle Application Server 대상의 Application Server Control을 통해 배치하려면 아래의 링크를 눌러 애플리케이션 서버 인스턴스를 선택하십시오. 그러면 해당 인스턴스에 대한 Application Server Control 홈 페이지로 이동하며, 여기에서 배치 툴을 사용할 수 있습니다."},
       {"DEPLOY_TEXT","클라이언트 시스템 분석기 응용 프로그램의 독립형 배치"},
       {"DEPLOY_MOREINFO","애플리케이션 서버에 클라이언트 시스템 분석기 배치에 대한 추가 정보"},
       {"STEP3","단계 3: 클라이언트 시스템 분석기 응용 프로그램에 일반 사용자 지정"},
       {"REDIRECT_USER_INSTR_TEXT","클라이언트 구성 수집을 트리거하려면 일반 사용자의 브라우저가 배치된 클라이언트 시스템 분석기 응용 프로그램의 컨텍스트 루트 아래에 있는 CSA.jsp 페이지로 지정되어야 합니다. 일반 사용자는 클라이언트 시스템 분석기 JSP 페이지로 직접 이동하거나 고객이 해당 응용 프로그램에서 적합한 URL에 대한 링크를 제공할 수 있습니다. 또한 Oracle은 일반 사용자를 클라이언트 시스템 분석기 페이지에 자동으로 재지정하는 데 사용할 수 있는 툴을 제공합니다. 재지정 옵션에 대한 대체 방법은 다음과 같습니다."},
       {"REDIR_LINE1","HTTP 서버 기능(Apache의 mod_rewrie 등) 사용. 이 옵션은 고객 웹 응용 프로그램 변경이 필요하지 않습니다."},
       {"REDIR_LINE2","서블릿 필터 사용"},
       {"DOWNLOAD_FILTER_BUTTON_TEXT","클라이언트 시스템 분석기 서블릿 필터 다운로드"},
       {"REDIR_LINE3","고객 웹 응용 프로그램 페이지에 클라이언트 시스템 분석기 재지정 JSP 페이지 포함"},
       {"DOWNLOAD_JSP_BUTTON_TEXT","클라이언트 시스템 분석기 재지정 JSP 다운로드"},
       {"REDIR_MOREINFO","클라이언트 시스템 분석기 응용 프로그램에 일반 사용자 재지정에 대한 추가 정보"},
       {"STEP4","단계 4: Enterprise Manager 구성"},
       {"CONFIGURE_EM_INSTR_TEXT","수집된 클라이언트 정보는 수신 파일 디렉토리라는 웹 서버의 디렉토리에 기록됩니다. 데이터가 Enterprise Manager로 업로드되기 위해서는 이 디렉토리에 대한 읽기/쓰기 액세스 권한이 있는 Grid Control 에이전트를 구성해야 합니다. 관리자는 수집기 대상을 에이전트에 추가하고 수신 파일 디렉토리에 대한 절대 경로로 구성해야 합니다. 기본적으로 클라이언트 시스템 분석기는 클라이언트 시스템 분석기 웹 응용 프로그램의 컨텍스트 루트 아래에 있는 수신 파일 디렉토리 \"csa_results\"에 결과를 저장하지만, 응용 프로그램의 \"outputDir\" 컨텍스트 매개변수를 변경하여 구성할 수도 있습니다."},
       {"ADD_COLLECTOR_INSTR_TEXT","수집기 대상을 추가하려면 \"수집기 추가\" 단추를 눌러 에이전트를 선택합니다."},
       {"ADD_COLLECTOR_TEXT","수집기 추가"},
       {"ADD_COLLECTOR_MOREINFO","클라이언트 정보 수집을 위한 Enterprise Manager 구성에 대한 추가 정보"},
       {"STEP5","단계 5: 클라이언트 시스템 분석기 배치 테스트"},
       {"TEST_INSTR_TEXT","응용 프로그램이 제대로 배치되었는지 테스트하려면 클라이언트 시스템 분석기 JSP 페이지의 URL로 이동하고 애플릿이 실행되어 서버에 성공적으로 데이터를 게시하는지 확인합니다. 애플릿이 제대로 구성된 경우 애플릿이 실행된 후 수분 이내에 데이터가 EM에 나타납니다."},

       // Headers for accumulated results
       {"NUM_COLLECTIONS","클라이언트 구성"},

       // collector add result messages
       {"ADD_COLLECTOR_SUCCESSFUL","수집기 대상이 추가됨"},
       {"ADD_COLLECTOR_FAILED","수집기 대상 추가 실패"},

       // error messages
       {"HDR_NO_PRIVS","사용자 권한 부족"},
       {"MSG_NO_PRIVS","이 작업을 수행할 수 있는 권한이 부족합니다."},
       {"BTN_SQLSEARCH","SQL을 사용하여 검색"},
       {"TOTAL","총계"},
       {"CONFIRM_DELETE_FAILED","접속을 실패한 해당 {0}을(를) 삭제하겠습니까?"},
       {"ROW_LIMIT_EXCEEDED_TITLE","행 제한 초과"},
       {"ROW_LIMIT_EXCEEDED_MSG","2,000개가 넘는 질의 결과가 반환되었습니다. 처음 2,000개의 행만 표시됩니다."},
       {"YES","예"},
       {"NO","아니오"},
       {"IS_ADMIN","OS 사용자가 관리자임"},
       {"WINDOWS_DOMAIN","Windows 도메인"},
       {"SYSTEM_SERIAL_NUM","시스템 일련 번호"},
       {"IAS_URL_ERR_HDR","IAS Control URL을 찾을 수 없습니다."},
       {"IAS_URL_ERR_MSG","시스템에서 선택한 IAS에 대한 IAS Control URL을 확인할 수 없습니다. 대상이 제대로 구성되었는지 확인하십시오."},

       {"DEPLOY_CSA","클라이언트 시스템 분석기 응용 프로그램 배치"},

       // Summary content table
       {"RESULTS_DETAILS","결과 세부 정보: {0}"},
       {"RESULTS_DETAILS_IS","{0}이(가) {1}입니다."},
       {"RESULTS_DETAILS_OTHER","기타 {0}"},
       {"RESULTS_DETAILS_RULE","규칙 {0}, {1}"},
       {"COMP_BY_RULE_HDR","규칙별 준수"},
       {"GENERAL","일반 사항"},
       {"COLLECTION_ATTRIBUTES","수집 속성"},

       // no data errors
       {"MSG_NODATA", "데이터를 찾을 수 없음"},

       // LBL_
       {"LBL_PRODUCT", "제품"},
       {"LBL_VENDOR", "업체"},
       {"LBL_INST_LOCATION", "위치"},
       {"LBL_INST_DATE", "설치 날짜"},
       {"LBL_NAME","이름"},
       {"VALUE","값"},


       //Headings for InstallApplet
       {"APPLET_DEPLOY_MSG", "이 페이지에서는 하드 드라이브 크기, CPU 속도, 메모리 및 설치된 소프트웨어와 같은 컴퓨터의 구성에 대한 정보를 수집하는 클라이언트 시스템 분석기 애플릿이 실행됩니다."},
       {"APPLET_DEPLOY_ERR_MSG", "오류: 플랫폼이 Oracle 클라이언트 시스템 분석기에서 지원되지 않습니다.\n클라이언트 시스템 분석기는 Microsoft Windows NT, 2000 및 XP\n플랫폼에서 Internet Explorer 5.0 및 이후 버전 \n또는 Netscape Communicator 7.0 및 이후 버전만 지원합니다.\n" },
       {"APPLET_DEPLOY_TITLE","클라이언트 시스템 분석기"},
       {"APPLET_NOT_DEPLOY_TITLE","클라이언트 시스템 분석기를 실행할 수 없음"},
       {"COLLECTOR_TOP_INSTR_TEXT","수집기 대상은 수신 파일 디렉토리에서 클라이언트 구성 데이터 파일을 수집하고 저장소로 전송하는 작업을 담당하는 Enterprise Manager 대상입니다. 수신 파일 디렉토리는 클라이언트 시스템 분석기 응용 프로그램이 수집되는 클라이언트 정보를 저장하는 디렉토리입니다."},
       {"PROCEED","응용 프로그램으로 이동"},
       {"NUMBER_FORMAT_EXCEPTION","{0}의 숫자 형식이 부적합합니다."},
       {"NO_ASSOCS_HDR","연관을 찾을 수 없음"},
       {"NO_ASSOCS_MSG","선택한 대상은 수집 태그와 연관되어 있지 않습니다."},
       {"TBLSUM_RESULTSTABLE","이 테이블은 검색 결과를 표시합니다."},
       {"CREATE_ASSOCS_CONFIRM_MSG", "{0} 대상이 수집 태그 {1}과(와) 연관되어 있습니다."},
       {"DELETE_ASSOCS_CONFIRM_MSG", "{0} 대상이 수집 태그 {1}과(와) 연관이 해제되었습니다."},
      {"NO_ITEMS_TITLE", "선택한 항목 없음"}, // message box title when no items are selected
      {"NO_ITEMS_MSG", "제거할 항목을 한 개 이상 선택하십시오."} // message box text when no items are selected
    };
}
