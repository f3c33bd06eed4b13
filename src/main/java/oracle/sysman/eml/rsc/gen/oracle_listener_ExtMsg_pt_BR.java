/*
 * Supplies Brazilian Portuguese strings for listener and sqlnet security checks as a
 * java.util.ListResourceBundle. Each row pairs a String key with its translated text: column
 * headings, metric labels, metric descriptions and violation messages. Several messages carry
 * MessageFormat-style placeholders such as {0} and {1}. The static initializer builds the
 * key/value array once when the class is initialized. getContents hands that same array to
 * ListResourceBundle, which loads it into its own lookup table the first time a key is requested.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for the pt_BR locale because its name is the family
 * base name plus the "_pt_BR" suffix. Renaming the class breaks that match, and lookups then
 * silently fall back to a less specific bundle. A key missing here is resolved through the parent
 * bundle chain, if such a parent exists, rather than failing at this level.
 */
public class oracle_listener_ExtMsg_pt_BR extends ListResourceBundle
{

  /**
   * Returns the shared static array itself, so every instance sees the same rows.
   * ListResourceBundle calls this lazily, on the first lookup, and copies the pairs into a map.
   * After that, later changes to the array elements are not reflected in lookups made through that
   * instance. A null key or value in any row causes a NullPointerException during that first load,
   * not at class initialization.
   */
  public Object[][] getContents()
  {
    // No copy is made here, so callers receive the live array and could alter its rows.
    return contents;
  }

  /**
   * The field is final, so the array reference cannot change, but its rows and elements are still
   * writable. Because it is package-private, other classes in this package can reach it directly.
   * Every row must have exactly two elements: a String key at index 0 and the localized String at
   * index 1.
   */
  static final Object[][] contents;

  /**
   * Runs once, when the class is initialized. That always happens before any instance exists, so
   * getContents never observes a null array.
   */
  static 
  {
    contents = (new Object[][] {
        {
	    "CREDS_LISTENER_PASSWORD", "Senha do Listener"
	}, {
	    "ADMIN_STATUS_COL", "Status da Administração Direta"
	}, {
	    "LSNR_DIRECT_ADMIN_METRIC_LABEL", "Administração Direta do Listener"
	}, {
	    "LSNR_DIRECT_ADMIN_METRIC_DESC", "Coleta o parâmetro de administração direta do listener"
	}, {
	    "LSNR_DIRECT_ADMIN_MESG", "O estado do listener é inseguro. A administração direta está ativada."
	}, {
	    "HOST_NAME_COL", "Nome do Host"
	}, {
	    "LSNR_HOST_NAME_METRIC_LABEL", "Nome do Host do Listener"
	}, {
	    "LSNR_HOST_NAME_METRIC_DESC", "Coleta o parâmetro de nome do host do listener"
	}, {
	    "LSNR_HOST_NAME_MESG", "O host não está especificado como um endereço IP em listener.ora."
	}, {
	    "FILE_OWNER_COL", "Proprietário do Arquivo"
	}, {
	    "LOG_FILE_NAME_COL", "Arquivo de Log"
	}, {
	    "LOG_FILE_USERS_COL", "Usuários do Arquivo de Log"
	}, {
	    "LSNR_LOG_FILE_OWN_METRIC_LABEL", "Proprietário do Arquivo de Log do Listener"
	}, {
	    "LSNR_LOG_FILE_OWN_METRIC_DESC", "proprietário do arquivo de log do listener"
	}, {
	    "LSNR_LOG_FILE_OWN_MESG", "O estado do listener é inseguro. O arquivo de log do listener {0} pertence a {1}."
	}, {
	    "LOG_FILE_PER_COL", "Permissão de Arquivo de Log"
	}, {
	    "LSNR_LOG_FILE_PERM_METRIC_LABEL", "Permissão de Arquivo de Log do Listener"
	}, {
	    "LSNR_LOG_FILE_PERM_METRIC_DESC", "Permissão de Arquivo de Log do Listener"
	}, {
	    "LSNR_LOG_FILE_PERM_MESG", "O estado do listener é inseguro. O arquivo de log do listener {0} tem a permissão {1}."
	}, {
	    "LSNR_LOG_FILE_NT_PERM_MESG", "o estado do listener é inseguro. Os usuários {0} possuem permissões críticas no arquivo de log do listener {1}."
	}, {
	    "TRC_DIR_PERM_COL", "Permissão do Diretório de Rastreamento"
	}, {
	    "TRC_DIR_NAME_COL", "Diretório de Rastreamento"
	}, {
	    "TRC_DIR_USERS_COL", "Usuários de Diretório de Rastreamento"
	}, {
	    "LSNR_TRACE_DIR_PERM_METRIC_LABEL", "Permissão do Diretório de Rastreamento do Listener"
	}, {
	    "LSNR_TRACE_DIR_PERM_METRIC_DESC", "Coleta a permissão de diretório de rastreamento do listener"
	}, {
	    "LSNR_TRACE_DIR_PERM_MESG", "O estado do listener é inseguro. O diretório de rastreamento do listener {0} tem a permissão {1}."
	}, {
	    "LSNR_TRACE_DIR_NT_PERM_MESG", "O estado do listener é inseguro. Os usuários {0} possuem permissões críticas no diretório de rastreamento do listener {1}."
	}, {
	    "TRC_DIR_OWNER_COL", "Proprietário do Diretório de Rastreamento"
	}, {
	    "LSNR_TRACE_DIR_OWN_METRIC_LABEL", "Proprietário do Diretório de Rastreamento do Listener"
	}, {
	    "LSNR_TRACE_DIR_OWN_METRIC_DESC", "Coleta o proprietário do diretório de rastreamento do listener"
	}, {
	    "LSNR_TRACE_DIR_OWN_MESG", "O estado do listener é inseguro. O diretório de rastreamento do listener {0} pertence a {1}."
	}, {
	    "TRC_FILE_OWNER_COL", "Proprietário do Arquivo de Rastreamento"
	}, {
	    "TRC_FILE_NAME_COL", "Arquivo de Rastreamento"
	}, {
	    "TRC_FILE_USERS_COL", "Usuários de Arquivo de Rastreamento"
	}, {
	    "LSNR_TRACE_FILE_OWN_METRIC_LABEL", "Proprietário do Arquivo de Rastreamento do Listener"
	}, {
	    "LSNR_TRACE_FILE_OWN_METRIC_DESC", "Coleta o proprietário do arquivo de rastreamento do listener"
	}, {
	    "LSNR_TRACE_FILE_OWN_MESG", "O estado do listener é inseguro. O arquivo de rastreamento do listener {0} pertence a {1}."
	}, {
	    "TRC_FILE_PERM_COL", "Permissão de Arquivo de Rastreamento"
	}, {
	    "LSNR_TRACE_FILE_PERM_METRIC_LABEL", "Permissões de Arquivo de Rastreamento do Listener"
	}, {
	    "LSNR_TRACE_FILE_PERM_METRIC_DESC", "Coleta a permissão do arquivo de rastreamento do listener"
	}, {
	    "LSNR_TRACE_FILE_PERM_MESG", "O estado do listener é inseguro. O arquivo de rastreamento do listener {0} tem a permissão {1}."
	}, {
	    "LSNR_TRACE_FILE_NT_PERM_MESG", "O estado do listener é inseguro. Os usuários {0} possuem permissões críticas no arquivo de rastreamento do listener {1}."
	}, {
	    "LSNR_PWD_STATUS_COL", "Status da Senha do Listener"
	}, {
	    "LSNR_PASSWD_METRIC_LABEL", "Senha do Listener"
	}, {
	    "LSNR_PASSWD_METRIC_DESC", "Coleta o parâmetro de senha do listener"
	}, {
	    "LSNR_PASSWD_MESG", "O estado do listener é inseguro. Ele está sendo processado sem proteção de senha."
	}, {
	    "LSNR_LOG_STATUS_COL", "Status do Log"
	}, {
	    "LSNR_LOG_STATUS_METRIC_LABEL", "Status de Log do Listener"
	}, {
	    "LSNR_LOG_STATUS_METRIC_DESC", "Coleta o parâmetro de status de log do listener"
	}, {
	    "LSNR_LOG_STATUS_MESG", "O estado do listener é inseguro. O log está não está ativado."
	}, {
	    "LSNR_NAME_COL", "Nome do Listener"
	}, {
	    "LSNR_DFLT_NAME_METRIC_LABEL", "Nome Default do Listener"
	}, {
	    "LSNR_DFLT_NAME_METRIC_DESC", "Coleta o parâmetro de nome default do listener"
	}, {
	    "LSNR_DFLT_NAME_MESG", "O estado do listener é inseguro. O listener está sendo referenciado pelo nome default."
	}, {
	    "LSNRORA_PERM_COL", "Permissão de Arquivo Listener.ora"
	}, {
	    "LSNR_ORA_FILE_COL", "Arquivo Listener.ora"
	}, {
	    "LSNR_ORA_PERM_METRIC_LABEL", "Permissões para Listener.ora"
	}, {
	    "LSNR_ORA_PERM_METRIC_DESC", "Coleta a permissão do arquivo listener.ora."
	}, {
	    "LSNR_ORA_PERM_MESG", "O estado do listener é inseguro. As permissões de listener.ora não estão restritas ao conjunto Oracle."
	}, {
	    "LSNR_ORA_NT_PERM_MESG", "O estado do listener é inseguro. As permissões de listener.ora não estão restritas ao conjunto Oracle."
	}, {
	    "CLIENT_LOG_DIR_COL", "Diretório de Log do Cliente (Caminho Absoluto)"
	}, {
	    "CLIENT_LOG_DIR_PERM_METRIC_LABEL", "Permissão do Diretório de Log do Cliente"
	}, {
	    "CLIENT_LOG_DIR_PERM_METRIC_DESC", "Coleta a permissão dos diretórios de log do cliente"
	}, {
	    "CLIENT_LOG_DIR_PERM_MESG", "O estado do listener é inseguro. O diretório de log do cliente {0} tem a permissão {1}."
	}, {
	    "CLIENT_LOG_DIR_NT_PERM_MESG", "O estado do listener é inseguro. Os usuários {0} possuem permissões críticas no diretório de log do cliente {1}."
	}, {
	    "CLIENT_LOG_DIR_OWN_METRIC_LABEL", "Proprietário do Diretório de Log do Cliente"
	}, {
	    "CLIENT_LOG_DIR_OWN_METRIC_DESC", "Coleta o proprietário do diretório de log do cliente"
	}, {
	    "CLIENT_LOG_DIR_OWN_MESG", "O estado do listener é inseguro. O diretório de log do cliente {0} pertence a {1}."
	}, {
	    "ALLOWED_LOGON_VERSION_MESSAGE", "O estado do listener é inseguro. O parâmetro SQLNET.ALLOWED_LOGON_VERSION está definido para {0}."
	}, {
	    "SERV_LOG_DIR_COL", "Diretório de Log do Servidor (Caminho Absoluto)"
	}, {
	    "SERV_LOG_DIR_PERM_METRIC_LABEL", "Permissões do Diretório de Log do Servidor"
	}, {
	    "SERV_LOG_DIR_PERM_METRIC_DESC", "Coleta permissões de diretório de log do servidor"
	}, {
	    "SERV_LOG_DIR_PERM_MESG", "O estado do listener é inseguro. O diretório de log do servidor {0} tem a permissão {1}."
	}, {
	    "SERV_LOG_DIR_NT_PERM_MESG", "O estado do listener é inseguro. Os usuários {0} possuem permissões críticas no diretório do log do servidor {1}."
	}, {
	    "SERV_LOG_DIR_OWN_METRIC_LABEL", "Proprietário do Diretório de Log do Servidor"
	}, {
	    "SERV_LOG_DIR_OWN_METRIC_DESC", "Coleta o proprietário do diretório de log do servidor"
	}, {
	    "SERV_LOG_DIR_OWN_MESG", "O estado do listener é inseguro. O diretório de log do servidor {0} pertence a {1}."
	}, {
	    "CLIENT_TRC_DIR_COL", "Diretório de Rastreamento do Cliente (Caminho Absoluto)"
	}, {
	    "CLIENT_TRC_DIR_PERM_METRIC_LABEL", "Permissões do Diretório de Rastreamento do Cliente"
	}, {
	    "CLIENT_TRC_DIR_PERM_METRIC_DESC", "Coleta a permissão do diretório de rastreamento do cliente"
	}, {
	    "CLIENT_TRC_DIR_PERM_MESG", "O estado do listener é inseguro. O diretório de rastreamento do cliente {0} tem a permissão {1}."
	}, {
	    "CLIENT_TRC_DIR_NT_PERM_MESG", "O estado do listener é inseguro. Os usuários {0} têm permissões críticas no diretório de rastreamento do cliente {1}."
	}, {
	    "CLIENT_TRC_DIR_OWN_METRIC_LABEL", "Proprietário do Diretório de Rastreamento do Cliente"
	}, {
	    "CLIENT_TRC_DIR_OWN_METRIC_DESC", "Coleta o proprietário dos diretórios de rastreamento do cliente"
	}, {
	    "CLIENT_TRC_DIR_OWN_MESG", "O estado do listener é inseguro. O diretório de rastreamento do cliente {0} pertence a {1}."
	}, {
	    "SERV_TRC_DIR_COL", "Diretório de Rastreamento do Servidor (Caminho Absoluto)"
	}, {
	    "SERV_TRC_DIR_PERM_METRIC_LABEL", "Permissões do Diretório de Rastreamento do Servidor"
	}, {
	    "SERV_TRC_DIR_PERM_METRIC_DESC", "Coleta permissões de diretórios de rastreamento do servidor"
	}, {
	    "SERV_TRC_DIR_PERM_MESG", "O estado do listener é inseguro. O diretório de rastreamento do servidor {0} tem a permissão {1}."
	}, {
	    "SERV_TRC_DIR_NT_PERM_MESG", "O estado do listener é inseguro. Os usuários {0} possuem permissões críticas no diretório de rastreamento do servidor {1}."
	}, {
	    "SERV_TRC_DIR_OWN_METRIC_LABEL", "Proprietário do Diretório de Rastreamento do Servidor"
	}, {
	    "SERV_TRC_DIR_OWN_METRIC_DESC", "Coleta o proprietário dos diretórios de rastreamento do servidor"
	}, {
	    "SERV_TRC_DIR_OWN_MESG", "O estado do listener é inseguro. O diretório de rastreamento do servidor {0} pertence a {1}."
	}, {
	    "SQLNET_PERM_METRIC_LABEL", "Permissões SqlnetOra"
	}, {
	    "SQLNET_PERM_METRIC_DESC", "Coleta as informações de permissão do arquivo sqlnet.ora"
	}, {
	    "SQLNET_PERM_NT_MESG", "O estado do listener é inseguro. O arquivo sqlnet.ora tem a permissão {0}."
	}, {
	    "SQLNET_PERM_MESG", "O estado do listener é inseguro. Os seguintes usuários possuem privilégios críticos no arquivo sqlnet.ora: {1}."
	}, {
	    "SQLNET_ORA_INBOUND_TIMEOUT_COL", "Sqlnet.Inbound_Connect_Timeout"
	}, {
	    "SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Sqlnet.ora Inbound_Connect_Timeout"
	}, {
	    "SQLNETORA_INBOUND_CONNECT_METRIC_DESC", "Coleta o parâmetro inbound_connect_timeout do arquivo sqlnet.ora"
	}, {
	    "Sqlnetora_Inbound_Connect_Timeout_MESG", "O banco de dados está em um estado não seguro. O parâmetro SQLNET.INBOUND_CONNECT_TIMEOUT é alto o suficiente para os ataques de negação de serviço"
	}, {
	    "LSNR_ORA_INBOUND_TIMEOUT_COL", "Inbound_Connect_Timeout"
	}, {
	    "LSNRORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Listener.ora Inbound_Connect_Timeout"
	}, {
	    "LSNRORA_INBOUND_CONNECT_METRIC_DESC", "Coleta o parâmetro inbound_connect_timeout do arquivo listener.ora"
	}, {
	    "Lsnrora_Inbound_Connect_Timeout_MESG", "O banco de dados está em um estado não seguro. O parâmetro INBOUND_CONNECT_TIMEOUT_listener é alto o suficiente para os ataques de negação de serviço"
	}, {
	    "SSL_SERVER_DN_MATCH_COL", "Ssl_Server_DN_Match "
	}, {
	    "SSL_SERVER_DN_MATCH_LABEL", "Ssl_Server_DN_Match "
	}, {
	    "SSL_SERVER_DN_MATCH_DESC", "Coleta o parâmetro ssl_server_dn_match do arquivo sqlnet.ora"
	}, {
	    "Ssl_Server_DN_Match_MESG", "O estado do banco de dados é inseguro. O parâmetro ssl_server_dn_match está desativado."
	}
    });
  }
}
