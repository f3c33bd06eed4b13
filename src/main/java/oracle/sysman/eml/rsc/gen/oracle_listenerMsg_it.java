/*
 * Supplies the Italian texts for the listener monitoring labels, credential prompts and alert
 * messages, looked up by key through the standard ResourceBundle machinery.
 * ResourceBundle.getBundle picks this class when the requested locale resolves to the _it suffix
 * of the base name. It then reads the table once and answers later getString calls from that
 * cached map. Keys missing here fall back to the parent bundle in the locale chain.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_listenerMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies the pairs into a hash map. A
   * repeated key keeps its last text, and a null key or value throws NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents = 
  {{"EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00e8 {1}"},
   {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00e8 {2}"},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato"},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato"},
   {"oracle_listener_name", "Listener"},
   {"oracle_listener_resp", "Risposta"},
   {"oracle_listener_resp_tnsPing", "Tempo di risposta (msec)"},
   {"oracle_listener_resp_tnsPing_short", "Ping TNS (ms)"},
   {"oracle_listener_resp_Status", "Stato"},
   {"oracle_listener_resp_oraerr", "Errore ORA-"},
   {"oracle_listener_load", "Carico"},
   {"oracle_listener_load_estConnTotal", "Connessioni stabilite"},
   {"oracle_listener_load_refConnsTotal", "Connessioni rifiutate"},
   {"oracle_listener_load_estConn", "Connessioni stabilite (al minuto)"},
   {"oracle_listener_load_estConn_short", "Connessioni effettuate al minuto"},
   {"oracle_listener_load_refConns", "Connessioni rifiutate (al minuto)"},
   {"oracle_listener_load_refConns_short", "Connessioni rifiutate al minuto"},
   {"oracle_listener_general_status", "Stato generale"},
   {"oracle_listener_general_status_tnsAddress", "Indirizzo TNS"},
   {"oracle_listener_general_status_alias", "Alias"},
   {"oracle_listener_general_status_version", "Versione"},
   {"oracle_listener_general_status_startDate", "Data di inizio"},
   {"oracle_listener_general_status_traceLevel", "Livello di trace"},
   {"oracle_listener_general_status_security", "Sicurezza"},
   {"oracle_listener_general_status_snmp", "Stato SNMP"},
   {"oracle_listener_general_status_sidList", "Lista SID"},
   {"listener_ora_parameters", "Raccolta di parametri listener.ora"},
   {"oracle_listener_command_status", "Stato del comando del listener"},
   {"sqlnet_param_collection", "Parametri Oracle Net in sqlnet.ora"},
   {"CREDS_LISTENER", "Credenziali del listener"},
   {"CREDS_LISTENER_PASSWORD", "Password"},
   {"oracle_listener_Machine_iprop", "Nome computer"},
   {"oracle_listener_Port_iprop", "Numero porta"},
   {"oracle_listener_ListenerOraDir_iprop", "Directory di listener.ora"},
   {"oracle_listener_LsnrName_iprop", "Nome listener"},
   {"oracle_listener_OracleHome_iprop", "Oracle home"},
   {"oracle_listener_general_status_uptime", "Tempo di attivit\u00e0"},
   {"Response_Status_alertmessage", "Il listener \u00e8 inattivo: {0}."},
   {"Response_Status_alertmessage_clear", "CANCELLATO - Il listener \u00e8 inattivo: {0}."},
   {"Response_tnsping_alertmessage", "La risposta del listener a un ping TNS \u00e8 di {0} msec"},
   {"Response_tnsping_alertmessage_clear", "CANCELLATO - La risposta del listener a un ping TNS \u00e8 di {0} msec"}
  };
}
