/*
 * Supplies Italian display text for listener and sqlnet.ora checks as a ListResourceBundle, keyed
 * by fixed string identifiers. A single static two-column table holds every key/value pair, and
 * getContents hands it to the ListResourceBundle machinery, which answers getString and getObject
 * lookups from it. Keys form groups per check: _COL column headers, _METRIC_LABEL and _METRIC_DESC
 * names, and _MESG texts with {0} and {1} slots. The _NT_ messages put the user list in {0} and
 * the file or directory in {1}. The owner and permission messages put the path in {0} and the
 * owner or permission in {1}.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/*

 *  This class contains the Italian text strings for the Oracle listener messages.
 *  Please note that in the text strings the format {0},{1}, etc. are reserved for 
 *  placeholders.
 *
 */

public class oracle_listener_ExtMsg_it extends ListResourceBundle {
  /**
   * ListResourceBundle calls this once, lazily, on the first key lookup or key listing, and copies
   * the rows into its own map. The array returned here is the shared static table itself, not a
   * copy. Once that map exists, changes to the array are not seen by lookups on this bundle
   * instance. A caller that mutates the returned rows still alters the table that any later
   * loading of this class reads.
   */
  public Object[][] getContents() {
    // Returning the field directly keeps one table for all instances. The key text must match
    // exactly, case included: "Sqlnetora_Inbound_Connect_Timeout_MESG" and
    // "SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL" are separate keys. A key that is not found here
    // makes getString fall back to any parent bundle, or else throw MissingResourceException.
    return contents;
  }
    
  
  static final Object[][] contents = {

{"CREDS_LISTENER_PASSWORD", "Password del listener"}, 
{"ADMIN_STATUS_COL", "Stato amministrazione diretta"}, 
{"LSNR_DIRECT_ADMIN_METRIC_LABEL", "Amministrazione diretta del listener"}, 
{"LSNR_DIRECT_ADMIN_METRIC_DESC", "Raccogli parametro di amministrazione diretta del listener"}, 
{"LSNR_DIRECT_ADMIN_MESG", "Il listener \u00e8 in uno stato non sicuro. L'amministrazione diretta \u00e8 abilitata."}, 
{"HOST_NAME_COL", "Nome host"}, 
{"LSNR_HOST_NAME_METRIC_LABEL", "Nome host del listener"}, 
{"LSNR_HOST_NAME_METRIC_DESC", "Raccogli parametro del nome host del listener"}, 
{"LSNR_HOST_NAME_MESG", "L'host non \u00e8 specificato con indirizzo IP nel file listener.ora."}, 
{"FILE_OWNER_COL", "Proprietario file"}, 
{"LOG_FILE_NAME_COL", "File di log"}, 
{"LOG_FILE_USERS_COL", "Utenti del file di log"}, 
{"LSNR_LOG_FILE_OWN_METRIC_LABEL", "Proprietario file di log del listener"}, 
{"LSNR_LOG_FILE_OWN_METRIC_DESC", "proprietario file di log del listener"}, 
{"LSNR_LOG_FILE_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. Il file di log del listener {0} \u00e8 di propriet\u00e0 di {1}."}, 
{"LOG_FILE_PER_COL", "Autorizzazione file di log"}, 
{"LSNR_LOG_FILE_PERM_METRIC_LABEL", "Autorizzazione file di log del listener"}, 
{"LSNR_LOG_FILE_PERM_METRIC_DESC", "Autorizzazione file di log del listener"}, 
{"LSNR_LOG_FILE_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Il file di log del listener {0} dispone dell''autorizzazione {1}."}, 
{"LSNR_LOG_FILE_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per il file di log del listener {1}."}, 
{"TRC_DIR_PERM_COL", "Autorizzazione directory di trace"}, 
{"TRC_DIR_NAME_COL", "Directory di trace"}, 
{"TRC_DIR_USERS_COL", "Utenti della directory di trace"}, 
{"LSNR_TRACE_DIR_PERM_METRIC_LABEL", "Autorizzazione directory di trace del listener"}, 
{"LSNR_TRACE_DIR_PERM_METRIC_DESC", "Raccogli autorizzazione directory di trace del listener"}, 
{"LSNR_TRACE_DIR_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di trace del listener {0} dispone dell''autorizzazione {1}."}, 
{"LSNR_TRACE_DIR_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per la directory di traccia del {1}."},
{"TRC_DIR_OWNER_COL", "Proprietario directory di trace"}, 
{"LSNR_TRACE_DIR_OWN_METRIC_LABEL", "Proprietario directory di trace del listener"},
{"LSNR_TRACE_DIR_OWN_METRIC_DESC", "Raccogli proprietario directory di trace del listener"},
{"LSNR_TRACE_DIR_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di trace del listener {0} \u00e8 di propriet\u00e0 di {1}."}, 
{"TRC_FILE_OWNER_COL", "Proprietario file di trace"}, 
{"TRC_FILE_NAME_COL", "File di trace"},
{"TRC_FILE_USERS_COL", "Utenti del file di trace"}, 
{"LSNR_TRACE_FILE_OWN_METRIC_LABEL", "Proprietario file di trace del listener"},
{"LSNR_TRACE_FILE_OWN_METRIC_DESC", "Raccogli proprietario file di trace del listener"},
{"LSNR_TRACE_FILE_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. Il file di trace del listener {0} \u00e8 di propriet\u00e0 di {1}."}, 
{"TRC_FILE_PERM_COL", "Autorizzazione file di trace"},
{"LSNR_TRACE_FILE_PERM_METRIC_LABEL", "Autorizzazioni file di trace del listener"},
{"LSNR_TRACE_FILE_PERM_METRIC_DESC", "Raccogli autorizzazione file di trace del listener"},
{"LSNR_TRACE_FILE_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Il file di trace del listener {0} dispone dell''autorizzazione {1}."}, 
{"LSNR_TRACE_FILE_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per il file di trace del listener {1}."},
{"LSNR_PWD_STATUS_COL", "Stato password del listener"}, 
{"LSNR_PASSWD_METRIC_LABEL", "Password del listener"},
{"LSNR_PASSWD_METRIC_DESC", "Raccogli parametro per la password del listener"},
{"LSNR_PASSWD_MESG", "Il listener \u00e8 in uno stato non sicuro. \u00c8 in esecuzione senza la protezione mediante password."},
{"LSNR_LOG_STATUS_COL", "Stato di log"},
{"LSNR_LOG_STATUS_METRIC_LABEL", "Stato di log del listener"},
{"LSNR_LOG_STATUS_METRIC_DESC", "Raccogli parametro per lo stato di log del listener"},
{"LSNR_LOG_STATUS_MESG", "Il listener \u00e8 in uno stato non sicuro. Il log non \u00e8 abilitato."},
{"LSNR_NAME_COL", "Nome listener"},
{"LSNR_DFLT_NAME_METRIC_LABEL", "Nome predefinito listener"},
{"LSNR_DFLT_NAME_METRIC_DESC", "Raccogli parametro per il nome listener predefinito"},
{"LSNR_DFLT_NAME_MESG", "Il listener \u00e8 in uno stato non sicuro. Il nome predefinito fa riferimento al listener."},
{"LSNRORA_PERM_COL", "Autorizzazione file listener.ora"},
{"LSNR_ORA_FILE_COL", "File listener.ora"},
{"LSNR_ORA_PERM_METRIC_LABEL", "Autorizzazioni file listener.ora"},
{"LSNR_ORA_PERM_METRIC_DESC", "Raccogli autorizzazione file listener.ora"},
{"LSNR_ORA_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Le autorizzazioni del file listener.ora non sono limitate al set Oracle."},
{"LSNR_ORA_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Le autorizzazioni del file listener.ora non sono limitate al set Oracle."},
// sqlnet.ora parameters
{"CLIENT_LOG_DIR_COL", "Directory di log del client (percorso assoluto)"},
{"CLIENT_LOG_DIR_PERM_METRIC_LABEL", "Autorizzazioni per la directory di log del client"},
{"CLIENT_LOG_DIR_PERM_METRIC_DESC", "Raccoglie le autorizzazioni per le directory di log del client."},
{"CLIENT_LOG_DIR_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di log del client {0} dispone dell''autorizzazione {1}."},
{"CLIENT_LOG_DIR_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per la directory di log del client {1}."},
{"CLIENT_LOG_DIR_OWN_METRIC_LABEL", "Proprietario della directory di log del client"},
{"CLIENT_LOG_DIR_OWN_METRIC_DESC", "Raccoglie il proprietario della directory di log del client."},
{"CLIENT_LOG_DIR_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di log del client {0} \u00e8 di propriet\u00e0 di {1}."},
{"ALLOWED_LOGON_VERSION_MESSAGE", "Il listener \u00e8 in uno stato non sicuro. Il parametro SQLNET.ALLOWED_LOGON_VERSION \u00e8 impostato su {0}."},
{"SERV_LOG_DIR_COL", "Directory di log del server (percorso assoluto)"},
{"SERV_LOG_DIR_PERM_METRIC_LABEL", "Autorizzazioni per la directory di log del server"},
{"SERV_LOG_DIR_PERM_METRIC_DESC", "Raccoglie le autorizzazioni per la directory di log del server."},
{"SERV_LOG_DIR_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di log del server {0} dispone dell''autorizzazione {1}."},
{"SERV_LOG_DIR_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per la directory di log del server {1}."},
{"SERV_LOG_DIR_OWN_METRIC_LABEL", "Proprietario della directory di log del server"},
{"SERV_LOG_DIR_OWN_METRIC_DESC", "Raccoglie il proprietario della directory di log del server."},
{"SERV_LOG_DIR_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di log del server {0} \u00e8 di propriet\u00e0 di {1}."},
{"CLIENT_TRC_DIR_COL", "Directory di trace del client (percorso assoluto)"},
{"CLIENT_TRC_DIR_PERM_METRIC_LABEL", "Autorizzazioni per la directory di trace del client"},
{"CLIENT_TRC_DIR_PERM_METRIC_DESC", "Raccoglie le autorizzazioni per la directory di trace del client."},
{"CLIENT_TRC_DIR_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di trace del client {0} dispone dell''autorizzazione {1}."},
{"CLIENT_TRC_DIR_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per la directory di trace del client {1}."},
{"CLIENT_TRC_DIR_OWN_METRIC_LABEL", "Proprietario della directory di trace del client"},
{"CLIENT_TRC_DIR_OWN_METRIC_DESC", "Raccoglie il proprietario delle directory di trace del client."},
{"CLIENT_TRC_DIR_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di trace del client {0} \u00e8 di propriet\u00e0 di {1}."},
{"SERV_TRC_DIR_COL", "Directory di trace del server (percorso assoluto)"},
{"SERV_TRC_DIR_PERM_METRIC_LABEL", "Autorizzazioni per la directory di trace del server"},
{"SERV_TRC_DIR_PERM_METRIC_DESC", "Raccoglie le autorizzazioni per le directory di trace del server."},
{"SERV_TRC_DIR_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di trace del server {0} dispone dell''autorizzazione {1}."},
{"SERV_TRC_DIR_NT_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. Gli utenti {0} dispongono di autorizzazioni critiche per la directory di trace del server {1}."},
{"SERV_TRC_DIR_OWN_METRIC_LABEL", "Proprietario della directory di trace del server"},
{"SERV_TRC_DIR_OWN_METRIC_DESC", "Raccoglie il proprietario delle directory di trace del server."},
{"SERV_TRC_DIR_OWN_MESG", "Il listener \u00e8 in uno stato non sicuro. La directory di trace del server {0} \u00e8 di propriet\u00e0 di {1}."},
{"SQLNET_PERM_METRIC_LABEL", "Autorizzazioni per SqlnetOra"},
{"SQLNET_PERM_METRIC_DESC", "Raccoglie le informazioni sulle autorizzazioni per il file sqlnet.ora."},
{"SQLNET_PERM_NT_MESG", "Il listener \u00e8 in uno stato non sicuro. L''autorizzazione per il file sqlnet.ora \u00e8 {0}."},
{"SQLNET_PERM_MESG", "Il listener \u00e8 in uno stato non sicuro. I seguenti utenti dispongono di privilegi critici per il file sqlnet.ora: {1}."},
{"SQLNET_ORA_INBOUND_TIMEOUT_COL", "Sqlnet.Inbound_Connect_Timeout"},
{"SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Sqlnet.ora Inbound_Connect_Timeout"},
{"SQLNETORA_INBOUND_CONNECT_METRIC_DESC", "Raccoglie il parametro inbound_connect_timeout del file sqlnet.ora"},
{"Sqlnetora_Inbound_Connect_Timeout_MESG", "Lo stato del database non \u00e8 sicuro. Il parametro SQLNET.INBOUND_CONNECT_TIMEOUT \u00e8 impostato su un valore che non garantisce la protezione da attacchi mirati al rifiuto del servizio."},
{"LSNR_ORA_INBOUND_TIMEOUT_COL", "Inbound_Connect_Timeout"},
{"LSNRORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Listener.ora Inbound_Connect_Timeout"},
{"LSNRORA_INBOUND_CONNECT_METRIC_DESC", "Raccoglie il parametro inbound_connect_timeout del file listener.ora"},
{"Lsnrora_Inbound_Connect_Timeout_MESG", "Lo stato del database non \u00e8 sicuro. Il parametro INBOUND_CONNECT_TIMEOUT_listener \u00e8 impostato su un valore che non garantisce la protezione da attacchi mirati al rifiuto del servizio."},
{"SSL_SERVER_DN_MATCH_COL", "Ssl_Server_DN_Match "},
{"SSL_SERVER_DN_MATCH_LABEL", "Ssl_Server_DN_Match "},
{"SSL_SERVER_DN_MATCH_DESC", "Raccoglie il parametro ssl_server_dn_match del file sqlnet.ora"},
{"Ssl_Server_DN_Match_MESG", "Lo stato del database non \u00e8 sicuro. Il parametro ssl_server_dn_match \u00e8 disabilitato."}


};
 
} // End of class oracle_listener_ExtMsg_it
