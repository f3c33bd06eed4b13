/*
 * Holds the Japanese texts for the same listener labels and alert messages, keyed exactly as the
 * sibling locale classes. ResourceBundle.getBundle loads this class by name when the locale
 * resolves to ja and instantiates it reflectively. It asks getContents for the pairs once and
 * caches them. Lookups for keys absent here continue up the parent chain to less specific bundles.
 * Callers format the alert texts with the same positional arguments they use for every other
 * locale. The wording order may differ, but the numbering does not.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Keeps the implicit public no-argument constructor, which ResourceBundle needs to create the
 * instance by class name.
 */
public class oracle_listenerMsg_ja extends ListResourceBundle
{
  /**
   * Invoked lazily by ListResourceBundle, which builds its lookup map from these rows the first
   * time any key is requested.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself on every call rather than building a new one.
    return contents;
  }
  static final Object[][] contents = 
  {{"EMAGENT_DEFAULT_MESSAGE", "{0}\u306e\u5024\u306f{1}\u3067\u3059"},
   {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u306e{0}\u306e\u5024\u306f{2}\u3067\u3059"},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u306b\u5bfe\u3059\u308b\u30a2\u30e9\u30fc\u30c8\u306f\u30af\u30ea\u30a2\u3055\u308c\u307e\u3057\u305f"},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u306e{0}\u306b\u5bfe\u3059\u308b\u30a2\u30e9\u30fc\u30c8\u306f\u30af\u30ea\u30a2\u3055\u308c\u307e\u3057\u305f"},
   {"oracle_listener_name", "\u30ea\u30b9\u30ca\u30fc"},
   {"oracle_listener_resp", "\u30ec\u30b9\u30dd\u30f3\u30b9"},
   {"oracle_listener_resp_tnsPing", "\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593(\u30df\u30ea\u79d2)"},
   {"oracle_listener_resp_tnsPing_short", "TNS ping(\u30df\u30ea\u79d2)"},
   {"oracle_listener_resp_Status", "\u30b9\u30c6\u30fc\u30bf\u30b9"},
   {"oracle_listener_resp_oraerr", "ORA- \u30a8\u30e9\u30fc"},
   {"oracle_listener_load", "\u30ed\u30fc\u30c9"},
   {"oracle_listener_load_estConnTotal", "\u63a5\u7d9a\u304c\u78ba\u7acb\u3055\u308c\u307e\u3057\u305f"},
   {"oracle_listener_load_refConnsTotal", "\u63a5\u7d9a\u304c\u62d2\u5426\u3055\u308c\u307e\u3057\u305f"},
   {"oracle_listener_load_estConn", "\u78ba\u7acb\u3057\u305f\u63a5\u7d9a/\u5206"},
   {"oracle_listener_load_estConn_short", "\u78ba\u7acb\u3057\u305f\u63a5\u7d9a/\u5206"},
   {"oracle_listener_load_refConns", "\u62d2\u5426\u3055\u308c\u305f\u63a5\u7d9a/\u5206"},
   {"oracle_listener_load_refConns_short", "\u62d2\u5426\u3055\u308c\u305f\u63a5\u7d9a/\u5206"},
   {"oracle_listener_general_status", "\u4e00\u822c\u30b9\u30c6\u30fc\u30bf\u30b9"},
   {"oracle_listener_general_status_tnsAddress", "TNS\u30a2\u30c9\u30ec\u30b9"},
   {"oracle_listener_general_status_alias", "\u5225\u540d"},
   {"oracle_listener_general_status_version", "\u30d0\u30fc\u30b8\u30e7\u30f3"},
   {"oracle_listener_general_status_startDate", "\u958b\u59cb\u65e5"},
   {"oracle_listener_general_status_traceLevel", "\u30c8\u30ec\u30fc\u30b9\u30fb\u30ec\u30d9\u30eb"},
   {"oracle_listener_general_status_security", "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3"},
   {"oracle_listener_general_status_snmp", "SNMP\u30b9\u30c6\u30fc\u30bf\u30b9"},
   {"oracle_listener_general_status_sidList", "SID\u30ea\u30b9\u30c8"},
   {"listener_ora_parameters", "listener.ora\u30d1\u30e9\u30e1\u30fc\u30bf\u53ce\u96c6"},
   {"oracle_listener_command_status", "\u30ea\u30b9\u30ca\u30fc\u30fb\u30b3\u30de\u30f3\u30c9\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9"},
   {"sqlnet_param_collection", "sqlnet.ora\u5185\u306eOracle Net\u30d1\u30e9\u30e1\u30fc\u30bf"},
   {"CREDS_LISTENER", "\u30ea\u30b9\u30ca\u30fc\u8cc7\u683c\u8a3c\u660e"},
   {"CREDS_LISTENER_PASSWORD", "\u30d1\u30b9\u30ef\u30fc\u30c9"},
   {"oracle_listener_Machine_iprop", "\u30de\u30b7\u30f3\u540d"},
   {"oracle_listener_Port_iprop", "\u30dd\u30fc\u30c8\u756a\u53f7"},
   {"oracle_listener_ListenerOraDir_iprop", "listener.ora\u30c7\u30a3\u30ec\u30af\u30c8\u30ea"},
   {"oracle_listener_LsnrName_iprop", "\u30ea\u30b9\u30ca\u30fc\u540d"},
   {"oracle_listener_OracleHome_iprop", "Oracle\u30db\u30fc\u30e0"},
   {"oracle_listener_general_status_uptime", "\u7a3c\u50cd\u6642\u9593"},
   {"Response_Status_alertmessage", "\u30ea\u30b9\u30ca\u30fc\u304c\u505c\u6b62\u3057\u3066\u3044\u307e\u3059: {0}\u3002"},
   {"Response_Status_alertmessage_clear", "CLEARED - \u30ea\u30b9\u30ca\u30fc\u304c\u505c\u6b62\u3057\u3066\u3044\u307e\u3059: {0}\u3002"},
   {"Response_tnsping_alertmessage", "TNS ping\u306b\u5bfe\u3059\u308b\u30ea\u30b9\u30ca\u30fc\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u306f\u3001{0}\u30df\u30ea\u79d2\u3067\u3059"},
   {"Response_tnsping_alertmessage_clear", "CLEARED - TNS Ping\u306b\u5bfe\u3059\u308b\u30ea\u30b9\u30ca\u30fc\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u306f\u3001{0}\u30df\u30ea\u79d2\u3067\u3059"}
  };
}
