/*
 * Provides Simplified Chinese text for the shared logon and single sign-on keys, loaded by
 * getBundle for the zh_CN locale; a key absent here resolves through the parent bundle instead.
 */
package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_zh_CN extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The {0} placeholders are kept verbatim; callers format them with an argument.
   */
  static final Object[][] contents = {
      {"USER_NAME", "用户名"},
      {"PASSWORD", "口令"},
      {"LOGON_HEADER", "登录到 Oracle Enterprise Manager"},
      {"LOGON", "登录"},
      {"HELP", "帮助"},
      {"LOGOFF_MSG", "您已从 Enterprise Manager 中注销。"},
      {"CANNOT_LOGON_AS_SUPERUSER", "您无法作为默认超级用户使用一次登入访问 Enterprise Manager。{0}"},
      {"EMPUBLIC_USER_NOT_FOUND", "尚未将 Enterprise Manager 管理员配置为可以对 {0} 使用一次登入。您可以: "},
      {"EMPUBLIC_USER_NOT_ENABLED", "没有将此 OMS 配置为使用一次登入进行验证。{0}"},
      {"LOGOUT_SSO_LINK_TEXT", "作为其他一次登入用户登录。"},
      {"LOGIN_AS_LOCAL_USER", "使用下面的 Enterprise Manager 资料档案库验证登录到 Enterprise Manager。"},
      {"LOGON_HEADER_EMBEDDED_DB", "登录到数据库"},
      {"USER_ROLE", "连接身份"}
  };
}
