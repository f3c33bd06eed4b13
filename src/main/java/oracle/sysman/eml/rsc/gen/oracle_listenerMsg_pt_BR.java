/*
 * Supplies the Brazilian Portuguese texts for the listener labels and alert messages under the
 * same keys as the other locale classes. Because the locale carries a country, getBundle tries
 * oracle_listenerMsg_pt_BR before oracle_listenerMsg_pt and the base name. A key missing here is
 * resolved from whichever of those exists. The rows are read once through getContents and then
 * served from the bundle's cached map.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_listenerMsg_pt_BR extends ListResourceBundle
{
  /**
   * Called by ListResourceBundle when its lookup map is first built. Keys must be non-null
   * Strings, and a repeated key keeps the later text.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents = 
  {{"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} \u00e9 {1}"},
   {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} \u00e9 {2}"},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},
   {"oracle_listener_name", "Listener"},
   {"oracle_listener_resp", "Resposta"},
   {"oracle_listener_resp_tnsPing", "Tempo de Resposta (ms)"},
   {"oracle_listener_resp_tnsPing_short", "Ping do TNS (ms)"},
   {"oracle_listener_resp_Status", "Status"},
   {"oracle_listener_resp_oraerr", "ORA - Erro"},
   {"oracle_listener_load", "Carregar"},
   {"oracle_listener_load_estConnTotal", "Conex\u00f5es Estabelecidas"},
   {"oracle_listener_load_refConnsTotal", "Conex\u00f5es Recusadas"},
   {"oracle_listener_load_estConn", "Conex\u00f5es Estabelecidas (por minuto)"},
   {"oracle_listener_load_estConn_short", "Conex\u00e3o Estabelecida/min"},
   {"oracle_listener_load_refConns", "Conex\u00f5es Recusadas (por minuto)"},
   {"oracle_listener_load_refConns_short", "Conex\u00f5es Recusadas/min"},
   {"oracle_listener_general_status", "Status Geral"},
   {"oracle_listener_general_status_tnsAddress", "Endere\u00e7o TNS"},
   {"oracle_listener_general_status_alias", "Apelido"},
   {"oracle_listener_general_status_version", "Vers\u00e3o"},
   {"oracle_listener_general_status_startDate", "Data Inicial"},
   {"oracle_listener_general_status_traceLevel", "N\u00edvel de Rastreamento"},
   {"oracle_listener_general_status_security", "Seguran\u00e7a"},
   {"oracle_listener_general_status_snmp", "Status SNMP"},
   {"oracle_listener_general_status_sidList", "Lista SID"},
   {"listener_ora_parameters", "Coleta de Par\u00e2metros do Listener.ora"},
   {"oracle_listener_command_status", "Status do Comando do Listener"},
   {"sqlnet_param_collection", "Par\u00e2metros do Oracle Net em sqlnet.ora"},
   {"CREDS_LISTENER", "Credenciais do Listener"},
   {"CREDS_LISTENER_PASSWORD", "Senha"},
   {"oracle_listener_Machine_iprop", "Nome da m\u00e1quina"},
   {"oracle_listener_Port_iprop", "N\u00famero da porta"},
   {"oracle_listener_ListenerOraDir_iprop", "diret\u00f3rio listener.ora"},
   {"oracle_listener_LsnrName_iprop", "Nome do listener"},
   {"oracle_listener_OracleHome_iprop", "Oracle Home"},
   {"oracle_listener_general_status_uptime", "Per\u00edodo de Disponibilidade"},
   {"Response_Status_alertmessage", "O listener est\u00e1 desativado: {0}."},
   {"Response_Status_alertmessage_clear", "CLEARED - O listener est\u00e1 desativado: {0}."},
   {"Response_tnsping_alertmessage", "A resposta do listener a um ping TNS \u00e9 {0} msegs"},
   {"Response_tnsping_alertmessage_clear", "CLEARED - A resposta do listener a um ping TNS \u00e9 {0} msegs"}
  };
}
