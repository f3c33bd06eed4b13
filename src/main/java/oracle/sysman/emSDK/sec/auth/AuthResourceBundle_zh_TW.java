/*
 * Provides Traditional Chinese text for the zh_TW locale under the same keys as the other bundles,
 * so a page fetches one key and gets the text for the user's locale.
 */
package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy, each time it is called.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
      {"USER_NAME", "使用者名稱"},
      {"PASSWORD", "密碼"},
      {"LOGON_HEADER", "登入 Oracle Enterprise Manager"},
      {"LOGON", "登入"},
      {"HELP", "說明"},
      {"LOGOFF_MSG", "您已經登出 Enterprise Manager."},
      {"CANNOT_LOGON_AS_SUPERUSER", "您無法使用 Single Sign On, 以預設的「超級使用者」身分存取 Enterprise Manager. {0}"},
      {"EMPUBLIC_USER_NOT_FOUND", "未設定 Enterprise Manager 管理員使用 {0} 的 Single Sign On. 您可以:"},
      {"EMPUBLIC_USER_NOT_ENABLED", "未設定此 OMS 的 Single Sign On 認證. {0}"},
      {"LOGOUT_SSO_LINK_TEXT", "以其他的 Single Sign On 使用者身分登入."},
      {"LOGIN_AS_LOCAL_USER", "使用下方的 Enterprise Manager 儲存區域認證登入 Enterprise Manager."},
      {"LOGON_HEADER_EMBEDDED_DB", "登入資料庫"},
      {"USER_ROLE", "連線身分"}
  };
}
