/*
 * Holds the zh_TW locale's display strings for the listener target. It uses the same keys, in the
 * same order, as the zh_CN bundle, so a key added to one can be checked against the other.
 * getBundle chooses this class when the requested locale is zh_TW. It reads the table through
 * getContents once and serves later lookups from its own cached map.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Has nothing but the table. The implicit public no-argument constructor is what getBundle uses to
 * create the instance.
 */
public class oracle_listenerMsg_zh_TW extends ListResourceBundle
{

  /**
   * Hands back the static array directly, with no copy. Later lookups are answered from the map
   * ListResourceBundle built from it on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Values are MessageFormat patterns written as Unicode escapes. EMAGENT_DEFAULT_MESSAGE takes
   * two arguments and its WITH_KEY form three, filled by index. Each of the two alert pairs takes
   * only {0}, and each _clear text repeats its raising text after a prefix, so edit both together.
   */
  static final Object[][] contents = 
  {
    { "EMAGENT_DEFAULT_MESSAGE", "{0} \u7684\u503C\u70BA {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} \u4E4B {0} \u7684\u503C\u70BA {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "\u5DF2\u6E05\u9664 {0} \u7684\u8B66\u793A" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "\u5DF2\u6E05\u9664 {1} \u4E4B {0} \u7684\u8B66\u793A" },
    { "oracle_listener_name", "\u76E3\u807D\u5668" },
    { "oracle_listener_resp", "\u56DE\u61C9" },
    { "oracle_listener_resp_tnsPing", "\u56DE\u61C9\u6642\u9593 (\u6BEB\u79D2)" },
    { "oracle_listener_resp_tnsPing_short", "TNS \u5075\u6E2C (\u6BEB\u79D2)" },
    { "oracle_listener_resp_Status", "\u72C0\u614B" },
    { "oracle_listener_resp_oraerr", "ORA- \u932F\u8AA4" },
    { "oracle_listener_load", "\u8F09\u5165" },
    { "oracle_listener_load_estConnTotal", "\u5DF2\u5EFA\u7ACB\u9023\u7DDA" },
    { "oracle_listener_load_refConnsTotal", "\u9023\u7DDA\u88AB\u62D2" },
    { "oracle_listener_load_estConn", "\u5EFA\u7ACB\u7684\u9023\u7DDA (\u6BCF\u5206\u9418)" },
    { "oracle_listener_load_estConn_short", "\u5EFA\u7ACB\u7684\u9023\u7DDA/\u5206\u9418" },
    { "oracle_listener_load_refConns", "\u62D2\u7D55\u7684\u9023\u7DDA (\u6BCF\u5206\u9418)" },
    { "oracle_listener_load_refConns_short", "\u62D2\u7D55\u7684\u9023\u7DDA/\u5206\u9418" },
    { "oracle_listener_general_status", "\u4E00\u822C\u72C0\u614B" },
    { "oracle_listener_general_status_tnsAddress", "TNS \u4F4D\u5740" },
    { "oracle_listener_general_status_alias", "\u5225\u540D" },
    { "oracle_listener_general_status_version", "\u7248\u672C" },
    { "oracle_listener_general_status_startDate", "\u958B\u59CB\u65E5\u671F" },
    { "oracle_listener_general_status_traceLevel", "\u8FFD\u8E64\u5C64\u6B21" },
    { "oracle_listener_general_status_security", "\u5B89\u5168" },
    { "oracle_listener_general_status_snmp", "SNMP \u72C0\u614B" },
    { "oracle_listener_general_status_sidList", "SID \u6E05\u55AE" },
    { "listener_ora_parameters", "Listener.ora \u53C3\u6578\u96C6\u5408" },
    { "oracle_listener_command_status", "\u76E3\u807D\u5668\u547D\u4EE4\u72C0\u614B" },
    { "sqlnet_param_collection", "sqlnet.ora \u4E2D\u7684\u300COracle Net \u53C3\u6578\u300D" },
    { "CREDS_LISTENER", "\u76E3\u807D\u5668\u8B49\u660E\u8CC7\u6599" },
    { "CREDS_LISTENER_PASSWORD", "\u5BC6\u78BC" },
    { "oracle_listener_Machine_iprop", "\u6A5F\u5668\u540D\u7A31" },
    { "oracle_listener_Port_iprop", "\u9023\u63A5\u57E0\u865F\u78BC" },
    { "oracle_listener_ListenerOraDir_iprop", "listener.ora \u76EE\u9304" },
    { "oracle_listener_LsnrName_iprop", "\u76E3\u807D\u5668\u540D\u7A31" },
    { "oracle_listener_OracleHome_iprop", "Oracle \u672C\u4F4D\u76EE\u9304" },
    { "oracle_listener_general_status_uptime", "\u6B63\u5E38\u904B\u4F5C\u6642\u9593" },
    { "Response_Status_alertmessage", "\u76E3\u807D\u5668\u5DF2\u7D93\u505C\u7528: {0}." },
    { "Response_Status_alertmessage_clear", "\u5DF2\u6E05\u9664 - \u76E3\u807D\u5668\u5DF2\u7D93\u505C\u7528: {0}." },
    { "Response_tnsping_alertmessage", "\u76E3\u807D\u5668\u56DE\u61C9 TNS \u5075\u6E2C\u7684\u6642\u9593\u70BA {0} \u6BEB\u79D2" },
    { "Response_tnsping_alertmessage_clear", "\u5DF2\u6E05\u9664 - \u76E3\u807D\u5668\u56DE\u61C9 TNS \u5075\u6E2C\u7684\u6642\u9593\u70BA {0} \u6BEB\u79D2" }
  };
}
