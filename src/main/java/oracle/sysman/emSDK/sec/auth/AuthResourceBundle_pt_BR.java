/*
 * Holds Brazilian Portuguese text for the same keys as the other language bundles, chosen by
 * getBundle for the pt_BR locale through the class-name suffix.
 */
package oracle.sysman.emSDK.sec.auth;

import java.util.ListResourceBundle;

public class AuthResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on first lookup and copies the rows into its own map, so a
   * repeated key would keep the later row.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Neither a key nor its text may be null.
   */
  static final Object[][] contents = {
      {"USER_NAME", "Nome do Usuário"},
      {"PASSWORD", "Senha"},
      {"LOGON_HEADER", "Log-in no Oracle Enterprise Manager"},
      {"LOGON", "Log-in"},
      {"HELP", "Ajuda"},
      {"LOGOFF_MSG", "Você efetuou log-out do Enterprise Manager."},
      {"CANNOT_LOGON_AS_SUPERUSER", "Você não pode usar o Sign-on Único para acessar o Enterprise Manager como o Superusuário default. {0}"},
      {"EMPUBLIC_USER_NOT_FOUND", "Não há administrador do Enterprise Manager configurado para usar Sign-on Único para {0}. Você pode:"},
      {"EMPUBLIC_USER_NOT_ENABLED", "Autenticação com Sign-on Único não está configurada para este OMS. {0}"},
      {"LOGOUT_SSO_LINK_TEXT", "Log-on como outro usuário de Sign-on Único."},
      {"LOGIN_AS_LOCAL_USER", "Log-on no Enterprise Manager usando a autenticação de repositório do Enterprise Manager abaixo."},
      {"LOGON_HEADER_EMBEDDED_DB", "Log-in no Banco de Dados"},
      {"USER_ROLE", "Conectar Como"}
  };
}
