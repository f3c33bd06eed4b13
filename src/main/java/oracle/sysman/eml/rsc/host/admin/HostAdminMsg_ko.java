/*
 * Supplies Korean display text for host administration pages, such as a network shell and a remote
 * file editor, as a ListResourceBundle keyed by fixed string identifiers. ResourceBundle lookup
 * calls getContents, which returns the shared static key/value table, and callers then fetch each
 * text by its key. Many values carry numbered placeholders such as {0} and {1}, which the caller
 * replaces with a host, user, file name or size before display.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * The _ko suffix lets ResourceBundle.getBundle pick this class for a Korean locale. The class must
 * stay public with its implicit public no-argument constructor so that the loader can instantiate
 * it reflectively.
 */
public class HostAdminMsg_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a value, and treats the returned array as
   * the complete table for this locale.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a copy. ListResourceBundle builds
    // and caches its key lookup from it, so later changes to the array are not picked up by an
    // instance that has already been used.
    return contents;
  }

  /**
   * Each row is a pair holding the key first and the text second. Keys must be Strings and values
   * must not be null, because ListResourceBundle throws NullPointerException for a null key or
   * value when it builds its lookup. Placeholder numbers refer to argument positions, not to their
   * order in the sentence. In CONNECTION_TO_HOST_FAILED the user {1} appears before the host {0},
   * and in RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE {0} is the byte count and {1} the file. In
   * FILE_NAME_NOT_ABSOLUTE the doubled backslash is a Java escape and displays as a single
   * backslash.
   */
  static final Object[][] contents = {
  //Short Label/Menu/Title Strings
  {"TITLE_WITH_USER"    ,"Oracle Enterprise Manager({0}) - {1}"},
  {"LOGGED_IN_AS"       , "호스트 사용자 {0}" },
  {"SWITCH_USER"        , "변경" },
  {"HOST_USER"          , "사용자" },
  {"CHANGE_HOST"        , "호스트 변경" },
  {"CHANGE"             , "변경" },
  {"OPEN"               , "열기" },
  {"NET_SHELL_HEADER"   , "네트워크 셸" },
  {"EXE_CMD_INSTRUCTION", "사용자의 터미널 입력이 필요하지 않은 명령을 실행하십시오." },
  {"CMD_OUTPUT"         , "명령 출력" },
  {"COMMANDS"           , "명령" },
  {"NEW_COMMAND"        , "새 명령" },
  {"NEW_COMMAND_SHORT_DESC"        , "호스트 파일 시스템을 검색하려면 회중 전등을 누르십시오." },
  {"EXECUTE"            , "실행" },
  {"ABORT"              , "중단" },
  {"CLOSE"              , "닫기" },
  {"PREV_CMDS"          , "이전 명령" },
  {"SELECT_HOST"        , "호스트 선택" },
  {"REM_FILE_EDITOR"    , "원격 파일 편집기" },

  //Message Strings
  {"OS_CHK_FAILED"      , "{0} 호스트의 운영 체제를 확인할 수 없습니다." },
  {"EM_AGENT_DOWN"      , "Management Agent의 작동이 중지되었습니다." },
  {"SPEC_CREDS_INVALID" , "지정된 호스트 사용자 이름 또는 비밀번호가 널입니다." },
  {"PREF_CREDS_NOT_FOUND", "지정된 호스트 인증서가 부적합합니다. 이 호스트에 대해 선호 인증서가 구성되지 않았습니다." },
  {"NEW_COMMAND_EMPTY"  , "새 명령을 지정해야 합니다." },
  {"CONNECTION_TO_HOST_FAILED",  "사용자 {1}(으)로 {0} 호스트에 접속을 실패했습니다." },
  {"NOT_SPECIFIED"     ,"지정하지 않았습니다." },
  {"NOT_AVAILABLE"      , "사용할 수 없음" },
  {"FILE_NAME"          , "파일 이름" },
  {"FILE_NAME_SHORT_DESC"        , "호스트 파일 시스템을 검색하려면 회중 전등을 누르십시오." },
  {"FILE_CONTENTS"      , "파일 내용" },
  {"TARGET"             , "대상" },
  {"TYPE"               , "유형" },
  {"RFE_DEF_HEADER_EDIT_MODE", "원격 파일 편집기" },
  {"RFE_DEF_HEADER_VIEW_MODE", "원격 파일 뷰어" },
  {"RFE_SELECT_FILE"    , "파일 선택" },
  {"RFE_SAVE_A_COPY"    , "복사본 저장" },
  {"RFE_CONTINUE_TO_EDIT", "편집하려면 계속하십시오." },
  {"RFE_ORIGINAL_FILE"  , "원래 파일" },
  {"RFE_SAVED_FILE"     , "저장된 파일" },
  {"RFE_WITHOUT_A_FILE_NAME"     , "파일 이름 사용 안함" },
  {"RFE_WITH_A_FILE_NAME"     , "파일 이름 사용" },
  {"SESSION_EXPIRED"         ,"세션이 만기되었습니다." },  
  {"CACHED_DATA_EXPIRED"     ,"세션의 시간이 초과되었으며 요청된 작업에 대한 정보를 더 이상 사용할 수 없습니다. 계속하려면 [확인]을 누르십시오." },
  {"KEY_NOT_SET"             ,"cacheKey가 수신되지 않았습니다. 이 값은 이 페이지에 의해 인식된 Bean에서 필수입니다. 통합자는 통합당 고유한 값이 설정되도록 해야 합니다. 컨트롤러 이름(getClass().getName())을 키의 일부로 포함시키는 것이 좋습니다." },
  {"AGENT_VERSION_UNSUPPORTED", "이 페이지에서는 Management Agent 버전 10.2 또는 이후 버전에서 지원하는 기능을 사용합니다. 현재 이 대상을 모니터하는 Management Agent의 버전은 {0}입니다." },
  {"REMOTE_OP_ABORTED_ON_TIMEOUT", "이 작업은 완료하는 데 시간이 너무 오래 걸렸으며 중단되었습니다. 작업을 재시도하십시오." },
  {"NO_MEMBER_HOSTS_FOUND"   , "{0} 그룹이 호스트 유형의 멤버 대상을 포함하지 않습니다."},
  {"NO_OPER_TO_ABORT"        ,"현재 중단하고 있는 파일 작업이 없습니다." },
  {"ABORT_OPER_SUCCESS"      ,"{0} 파일 작업이 성공적으로 중단되었습니다." },
  {"PAGE_PROP_EXPECTED"      , " 페이지 속성이 필요합니다." },
  {"NO_HOST_SELECTED"  ,"네트워크 셸 작업을 수행하려면 목록에서 멤버 호스트를 선택하십시오." },
  {"FILE_NAME_EMPTY"        ,"파일 이름을 지정해야 합니다." },
  {"RFE_EDITING",    "편집 중" },
  {"RFE_VIEWING",    "보는 중" },
  {"FILE_NAME_NOT_ABSOLUTE"   , "파일 이름은 절대 이름이어야 합니다. 루트 디렉토리로 시작하는 전체 이름(예: /var/adm/messages 또는 C:\\demo.txt)을 지정하십시오." },
  {"FILE_IS_DIRECTORY"      , "{0}을(를) {1}용으로 열 수 없습니다. 디렉토리입니다." },
  {"FILE_DOESNT_EXIST"      , "{0} 파일이 존재하지 않습니다. 새 파일이 편집용으로 열렸습니다. 이 파일은 [저장]을 누른 후에만 {1} 호스트에 생성됩니다."},
  {"FILE_DOESNT_EXIST_VIEW_MODE"      , "{0} 파일이 존재하지 않습니다."},
  {"NO_CREATE_PERMISSIONS"   , "{0}을(를) {1}용으로 열 수 없습니다. 파일이 존재하지 않습니다. 권한이 부족하여 이 디렉토리에 새 파일을 생성할 수 없습니다."},
  {"CANT_ACCESS_FILE"   , "{0}을(를) {1}용으로 열 수 없습니다. 읽기 권한이 없습니다."},
  {"NON_EDITABLE_FILE_CONTENTS", "{0}을(를) {1}용으로 열 수 없습니다. 파일이 편집 가능한 텍스트를 포함하지 않습니다."},
  {"NO_WRITE_PERMISSIONS"   , "권한이 부족하여 {0}을(를) 저장할 수 없습니다. 다른 파일로 저장하려면 [복사본 저장]을 누르십시오."},
  {"FILE_TOO_BIG"   , "{0}을(를) {1}용으로 열 수 없습니다. 파일 크기가 제한 값인 {2}KB보다 큽니다."},
  {"FILE_IS_DIRECTORY_SAVE"      , "{0}을(를) 저장할 수 없습니다. 디렉토리입니다." },
  {"NEW_FILE_CREATED"      , "새 파일 {0}이(가) 생성되었습니다." },
  {"FILE_DOESNT_EXIST_SAVE"      , "{0}을(를) 저장할 수 없습니다. 파일이 존재하지 않습니다. 권한이 부족하여 이 디렉토리에 새 파일을 생성할 수 없습니다."},
  {"NO_SAVE_PERMISSIONS"   , "{0} 파일을 저장할 수 없습니다. 쓰기 권한이 없습니다."},
  {"FILE_UNCHANGED"   , "{0} 파일이 변경되지 않았습니다. 저장을 건너 뛰었습니다."},
  {"FILE_NAME_UNCHANGED"   , "파일 이름 {0}이(가) 변경되지 않았습니다. 저장을 건너 뛰었습니다."},
  {"FILE_CONTENTS_UNCHANGED"   , "{0}에 대한 파일 내용이 변경되지 않았습니다. 저장을 건너 뛰었습니다."},
  {"FILE_SAVE_SUCCESS"   , "{0} 파일이 저장되었습니다."},
  {"FILE_NOT_SAVED"   , "변경된 파일 {0}이(가) 저장되지 않았습니다. 파일을 저장하려면 [저장]을 누르십시오. 변경 사항을 저장하지 않은 채 파일을 닫으려면 [닫기]를 누르십시오."},
  {"RFE_MODIFY_CONF_MESSAGE", "{0} 파일이 수정되었습니다. 변경 사항을 저장하겠습니까?"},
  {"RFE_OVERWRITE_CONF_MESSAGE", "{0} 파일이 존재합니다. 기존 파일을 바꾸겠습니까?"},
  {"RFE_FILE_IS_EMPTY", "{0} 파일이 비어 있습니다."},
  {"RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE", "{1} 파일의 마지막 {0}바이트를 표시하는 중입니다. 파일이 지속적으로 증가할 수 있습니다. 최신 데이터를 보려면 브라우저의 [새로 고침] 단추를 누르십시오."}

};

}
