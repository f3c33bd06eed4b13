/*
 * Supplies Korean logon, logoff and single sign-on text for ResourceBundle lookups by key;
 * getBundle chooses it for a Korean locale from the _ko suffix, and keys missing here fall through
 * to the parent bundle.
 */
package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_ko extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are key then text; a {0} is left for the caller to substitute.
   */
  static final Object[][] contents = {
      {"USER_NAME", "사용자 이름"},
      {"PASSWORD", "비밀번호"},
      {"LOGON_HEADER", "Oracle Enterprise Manager에 로그인"},
      {"LOGON", "로그인"},
      {"HELP", "도움말"},
      {"LOGOFF_MSG", "Enterprise Manager에서 로그아웃되었습니다."},
      {"CANNOT_LOGON_AS_SUPERUSER", "Single Sign On을 사용하여 기본 수퍼 유저로 Enterprise Manager에 액세스할 수 없습니다. {0}"},
      {"EMPUBLIC_USER_NOT_FOUND", "{0}에 Single Sign On을 사용하도록 구성된 Enterprise Manager 관리자가 없습니다. 다음 중 하나를 선택할 수 있습니다."},
      {"EMPUBLIC_USER_NOT_ENABLED", "Single Sign On을 사용하는 인증이 이 OMS에 대해 구성되지 않았습니다. {0}"},
      {"LOGOUT_SSO_LINK_TEXT", "다른 Single Sign On 사용자로 로그온하십시오."},
      {"LOGIN_AS_LOCAL_USER", "아래의 Enterprise Manager 저장소 인증을 사용하여 Enterprise Manager에 로그온하십시오."},
      {"LOGON_HEADER_EMBEDDED_DB", "데이터베이스 로그인"},
      {"USER_ROLE", "다음으로 접속"}
  };
}
