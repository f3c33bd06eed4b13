/*
 * Maps message keys to display strings for the zh_CN locale, with every non-ASCII character
 * written as a Unicode escape so the source stays ASCII whatever encoding the compiler assumes.
 * ResourceBundle.getBundle finds this class from its base name plus the locale suffix.
 * ListResourceBundle then calls getContents on the first lookup and caches the rows. A key missing
 * here is looked up in the parent bundles for the same base name.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * getBundle finds the class by its name, so renaming it or dropping the _zh_CN suffix hides it
 * from that locale. getBundle creates it through the implicit public no-argument constructor.
 */
public class oracle_listenerMsg_zh_CN extends ListResourceBundle
{

  /**
   * Returns the static table itself on every call. ListResourceBundle reads it once to build its
   * lookup map and throws NullPointerException if any key or value in it is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key with a MessageFormat pattern. Arguments bind by index, not by where a
   * placeholder sits, so EMAGENT_DEFAULT_MESSAGE_WITH_KEY, given arguments A, B, C, shows B first,
   * then A, then C. The _clear alert texts keep the ASCII prefix "CLEARED - " ahead of the escaped
   * text.
   */
  static final Object[][] contents = 
  {
    { "EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503C\u4E3A {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} \u7684 {0} \u503C\u4E3A {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0} \u7684\u9884\u8B66\u5DF2\u6E05\u9664" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1} \u7684 {0} \u7684\u9884\u8B66\u5DF2\u6E05\u9664" },
    { "oracle_listener_name", "\u76D1\u542C\u7A0B\u5E8F" },
    { "oracle_listener_resp", "\u54CD\u5E94" },
    { "oracle_listener_resp_tnsPing", "\u54CD\u5E94\u65F6\u95F4 (\u6BEB\u79D2)" },
    { "oracle_listener_resp_tnsPing_short", "TNS \u8BD5\u901A (\u6BEB\u79D2)" },
    { "oracle_listener_resp_Status", "\u72B6\u6001" },
    { "oracle_listener_resp_oraerr", "ORA- \u9519\u8BEF" },
    { "oracle_listener_load", "\u52A0\u8F7D" },
    { "oracle_listener_load_estConnTotal", "\u8FDE\u63A5\u5DF2\u5EFA\u7ACB" },
    { "oracle_listener_load_refConnsTotal", "\u8FDE\u63A5\u88AB\u62D2\u7EDD" },
    { "oracle_listener_load_estConn", "\u5EFA\u7ACB\u7684\u8FDE\u63A5\u6570 (\u6BCF\u5206\u949F)" },
    { "oracle_listener_load_estConn_short", "\u6BCF\u5206\u949F\u5EFA\u7ACB\u7684\u8FDE\u63A5\u6570" },
    { "oracle_listener_load_refConns", "\u62D2\u7EDD\u7684\u8FDE\u63A5\u6570 (\u6BCF\u5206\u949F)" },
    { "oracle_listener_load_refConns_short", "\u6BCF\u5206\u949F\u62D2\u7EDD\u7684\u8FDE\u63A5\u6570" },
    { "oracle_listener_general_status", "\u4E00\u822C\u72B6\u6001" },
    { "oracle_listener_general_status_tnsAddress", "TNS \u5730\u5740" },
    { "oracle_listener_general_status_alias", "\u522B\u540D" },
    { "oracle_listener_general_status_version", "\u7248\u672C" },
    { "oracle_listener_general_status_startDate", "\u5F00\u59CB\u65E5\u671F" },
    { "oracle_listener_general_status_traceLevel", "\u8DDF\u8E2A\u7EA7\u522B" },
    { "oracle_listener_general_status_security", "\u5B89\u5168\u6027" },
    { "oracle_listener_general_status_snmp", "SNMP \u72B6\u6001" },
    { "oracle_listener_general_status_sidList", "SID \u5217\u8868" },
    { "listener_ora_parameters", "Listener.ora \u53C2\u6570\u6536\u96C6" },
    { "oracle_listener_command_status", "\u76D1\u542C\u7A0B\u5E8F\u547D\u4EE4\u72B6\u6001" },
    { "sqlnet_param_collection", "sqlnet.ora \u4E2D\u7684 Oracle Net \u53C2\u6570" },
    { "CREDS_LISTENER", "\u76D1\u542C\u7A0B\u5E8F\u8EAB\u4EFD\u8BC1\u660E" },
    { "CREDS_LISTENER_PASSWORD", "\u53E3\u4EE4" },
    { "oracle_listener_Machine_iprop", "\u8BA1\u7B97\u673A\u540D" },
    { "oracle_listener_Port_iprop", "\u7AEF\u53E3\u53F7" },
    { "oracle_listener_ListenerOraDir_iprop", "listener.ora \u76EE\u5F55" },
    { "oracle_listener_LsnrName_iprop", "\u76D1\u542C\u7A0B\u5E8F\u540D" },
    { "oracle_listener_OracleHome_iprop", "Oracle \u4E3B\u76EE\u5F55" },
    { "oracle_listener_general_status_uptime", "\u8FD0\u884C\u65F6\u95F4" },
    { "Response_Status_alertmessage", "\u76D1\u542C\u7A0B\u5E8F\u5DF2\u5173\u95ED: {0}\u3002" },
    { "Response_Status_alertmessage_clear", "CLEARED - \u76D1\u542C\u7A0B\u5E8F\u5DF2\u5173\u95ED: {0}\u3002" },
    { "Response_tnsping_alertmessage", "\u76D1\u542C\u7A0B\u5E8F\u5BF9\u4E8E TNS \u8BD5\u901A\u7684\u54CD\u5E94\u65F6\u95F4\u662F {0} \u6BEB\u79D2" },
    { "Response_tnsping_alertmessage_clear", "CLEARED - \u76D1\u542C\u7A0B\u5E8F\u5BF9\u4E8E TNS \u8BD5\u901A\u7684\u54CD\u5E94\u65F6\u95F4\u662F {0} \u6BEB\u79D2" }
  };
}
