/*
 * Supplies the Traditional Chinese (Taiwan) text for the notification screens and messages as a
 * fixed table of key and text pairs. The class extends java.util.ListResourceBundle, so
 * ResourceBundle.getBundle finds it for the zh_TW locale by the _zh_TW suffix on the base name
 * oracle.sysman.resources.NotifMsg. Callers never read the table directly: they ask the bundle for
 * a key, and the bundle reads the table through getContents once, on its first lookup. A key that
 * is absent from this table is looked up in the parent bundles of the usual locale fallback chain,
 * and a MissingResourceException is thrown only when no bundle in that chain has the key.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle implements handleGetObject and getKeys on top of getContents, so this class
 * needs no other members. Each key in the table must match a key in the other locale classes for
 * the same base name exactly, case included, or lookups for that key will fall through to a parent
 * bundle.
 */
public class NotifMsg_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this method lazily, the first time a lookup needs the key map. It
   * then copies each row into an internal map and does not call the method again for that bundle
   * instance, so the map it builds is what later lookups see.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a new array. Every row must be a
    // two-element pair of a non-null String key and a non-null value, because ListResourceBundle
    // throws NullPointerException while loading if either is null and expects the key at index 0
    // and the value at index 1.
    return contents;
  }
  
  /**
   * Holds one row per message in the form { key, text }. Row order does not affect lookups,
   * because the rows are loaded into a map keyed by the first element. When a key appears in more
   * than one row, as EMAIL_SUBJECT, POLICY_RULE, SELECT and NO_METRICS_SELECTED do here, the later
   * row overwrites the earlier one as the map is built. The text in those repeated rows is
   * identical, so the result is the same whichever row wins. Long texts are joined with + at
   * compile time, and any spaces at the joins are part of the text. Texts containing {0}, {1} or
   * {2} are written in java.text.MessageFormat pattern form, where the number is the index of the
   * argument placed there. SNMP_TRAP_SENT, for example, uses {0}, {1} and {2} in a different order
   * than they appear in the English key name would suggest, so the index, not the position in the
   * sentence, decides which argument goes where. Texts without braces, such as the TIME_ and
   * day-name rows, are returned unchanged.
   */
  static final Object[][] contents =
  {
    { "NOTIF_DEVICES",                    "\u901A\u77E5\u65B9\u6CD5" },
    { "NOTIF_DEVICES_HEADER",             "\u901A\u77E5\u65B9\u6CD5" },
    { "ADVANCED_NOTIF_METHODS",           "\u9032\u968E\u901A\u77E5\u65B9\u6CD5" },
    { "MAIL_SERVER_SETUP_HEADER",         "\u90F5\u4EF6\u4F3A\u670D\u5668" },
    { "NOTIF_DEVICES_SETUP_HEADER",       "\u547D\u4EE4\u6A94\u548C SNMP \u8A2D\u9677" },

    { "NOTIF_DEVICES_SETUP_HEADER_MSG",
      "\u60A8\u5FC5\u9808\u5148\u5C07\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4, PL/SQL " +
      "\u7A0B\u5E8F, SNMP \u8A2D\u9677\u6216\u300CJava \u56DE\u547C\u300D\u5B9A\u7FA9" +
      "\u6210\u300C\u901A\u77E5\u65B9\u6CD5\u300D, Enterprise Manager \u624D\u80FD\u4F7F" +
      "\u7528\u5B83\u5011\u50B3\u9001\u901A\u77E5. \u800C\u7BA1\u7406\u54E1\u4E5F\u53EF\u4EE5" +
      "\u5728\u300C\u901A\u77E5\u898F\u5247\u300D\u4E2D\u4F7F\u7528\u9019\u4E9B\u65B9\u6CD5." },

    { "NOTIF_DEVICES_RULE_CREATE_TIP_MSG",
      "\u8ACB\u8A18\u4F4F\u8981\u5EFA\u7ACB\u300C\u901A\u77E5\u898F\u5247\u300D, \u624D\u80FD\u4F7F" +
      "\u7528\u9019\u4E9B\u65B9\u6CD5\u50B3\u9001\u901A\u77E5." },

    { "NOTIF_DEVICES_HEADER_MSG",
      "\u60A8\u53EF\u4EE5\u900F\u904E\u300C\u901A\u77E5\u65B9\u6CD5\u300D\u4F86\u5168\u57DF\u6027\u5B9A\u7FA9" +
      "\u50B3\u9001\u901A\u77E5\u7684\u4E0D\u540C\u6A5F\u5236.  \u9019\u4E9B\u65B9\u6CD5\u5305\u62EC" +
      "\u96FB\u5B50\u90F5\u4EF6, SNMP \u8A2D\u9677\u548C\u57F7\u884C\u81EA\u8A02\u547D\u4EE4\u6A94. "+
      "\u5B9A\u7FA9\u5F8C, \u300C\u901A\u77E5\u898F\u5247\u300D\u6703\u4F7F\u7528\u300C\u901A\u77E5" +
      "\u65B9\u6CD5\u300D, \u5728\u51FA\u73FE\u8B66\u793A, \u539F\u5247\u9055\u898F\u548C" +
      "\u5DE5\u4F5C\u72C0\u614B\u8B8A\u66F4\u6642, \u50B3\u9001\u901A\u77E5\u7D66\u7BA1\u7406\u54E1. " +
      "\u6BCF\u4E00\u4F4D\u7BA1\u7406\u54E1\u90FD\u6709\u5B9A\u7FA9\u70BA\u504F\u597D\u8A2D\u5B9A\u7684" +
      "\u300C\u901A\u77E5\u898F\u5247\u300D." },

    { "MAIL_SERVER_SETUP_HEADER_MSG",
      "Enterprise Manager \u9700\u8981\u4EE5\u4E0B\u8CC7\u8A0A, \u624D\u80FD" +
      "\u900F\u904E\u300C\u901A\u77E5\u898F\u5247\u300D\u50B3\u9001\u96FB\u5B50\u90F5" +
      "\u4EF6\u901A\u77E5. \u6307\u5B9A\u591A\u500B SMTP \u4F3A\u670D\u5668\u6642, \u8ACB" +
      "\u7528\u9017\u9EDE\u6216\u7A7A\u683C\u5206\u958B." },    

    { "MAIL_SERVER_AUTHENTICATION_ERR", "\u9023\u7DDA SMTP \u4F3A\u670D\u5668\u6642\u767C\u751F" +
                                        "\u932F\u8AA4, \u8A8D\u8B49\u5931\u6557." },    

    { "OUTGOING_MAIL_SERVER", "\u5916\u9001\u90F5\u4EF6 (SMTP) \u4F3A\u670D\u5668" }, 

    { "OUTGOING_MAIL_SERVER_ERR", "\u5916\u9001\u90F5\u4EF6\u4F3A\u670D\u5668\u7684" +
                                  "\u540D\u7A31\u662F\u7A7A\u7684." },

    { "OUTGOING_MAIL_SERVER_ERR_ACTION",
      "\u6307\u5B9A\u4E00\u6216\u591A\u500B\u4F3A\u670D\u5668\u540D\u7A31\u4E26\u7531\u9017\u9EDE" +
      "\u6216\u7A7A\u683C\u5206\u958B. \u91DD\u5C0D\u6BCF\u4E00\u500B\u4F3A\u670D\u5668, \u8ACB" +
      "\u4F7F\u7528\u4EE5\u4E0B\u683C\u5F0F SERVER:PORT (\u7BC4\u4F8B: SMTP1:587). " +      
      "\u5982\u679C\u672A\u6307\u5B9A\u4F3A\u670D\u5668\u7684\u9023\u63A5\u57E0, \u5247" +
      "\u6703\u4F7F\u7528\u9023\u63A5\u57E0 25. (\u7BC4\u4F8B: SMTP1, MyServer:587)." },

    { "OUTGOING_MAIL_SERVER_ERR_INVALID", "\u5916\u9001\u90F5\u4EF6\u4F3A\u670D\u5668" +
                                          "\u540D\u7A31\u7121\u6548." },

    { "OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION",                                          
      "\u6307\u5B9A\u4E00\u6216\u591A\u500B\u4F3A\u670D\u5668\u540D\u7A31\u4E26\u7531\u9017" +
      "\u9EDE\u6216\u7A7A\u683C\u5206\u958B. \u91DD\u5C0D\u6BCF\u4E00\u500B\u4F3A\u670D\u5668" +
      ", \u8ACB\u4F7F\u7528\u4EE5\u4E0B\u683C\u5F0F SERVER:PORT (\u7BC4\u4F8B: SMTP1:" +
      "587). \u5982\u679C\u672A\u6307\u5B9A\u4F3A\u670D\u5668\u7684\u9023\u63A5\u57E0, " +
      "\u5247\u6703\u4F7F\u7528\u9023\u63A5\u57E0 25. (\u7BC4\u4F8B: SMTP1, MyServer:587)." },

    { "MAIL_SERVER_PORT_NUMBER", "\u9023\u63A5\u57E0\u865F\u78BC" },

    { "MAIL_SERVER_PORT_NUMBER_MSG1", "\u5982\u679C\u672A\u6307\u5B9A\u9023\u63A5\u57E0\u865F" +
                                      "\u78BC, \u5247\u9810\u8A2D\u6210 25." },

    { "MAIL_SERVER_PORT_NUMBER_MSG2", "\u9023\u63A5\u57E0\u865F\u78BC\u7121\u6548." },

    { "MAIL_SERVER_USER_NAME", "\u4F7F\u7528\u8005\u540D\u7A31" },

    { "MAIL_SERVER_USER_NAME_MSG1", "\u5982\u679C\u60A8\u7684 SMTP \u4F3A\u670D\u5668\u9700" +
                                    "\u8981\u8A8D\u8B49, \u8ACB\u6307\u5B9A\u4F7F\u7528\u8005" +
                                    "\u540D\u7A31." },

    { "MAIL_SERVER_USER_NAME_MSG2", "\u4F7F\u7528\u8005\u540D\u7A31\u662F\u7A7A\u7684." },

    { "MAIL_SERVER_PASSWORD", "\u5BC6\u78BC" },

    { "MAIL_SERVER_PASSWORD_MSG1", "\u6307\u5B9A\u8A8D\u8B49\u5BC6\u78BC. \u4F7F\u7528\u8005" +
                                   "\u540D\u7A31\u548C\u5BC6\u78BC\u6703\u7528\u65BC\u6240\u6709" +
                                   " SMTP \u4F3A\u670D\u5668." },

    { "MAIL_SERVER_PASSWORD_MSG2", "\u5BC6\u78BC\u662F\u7A7A\u7684." },

    { "MAIL_SERVER_CONFIRM_PASSWORD", "\u78BA\u8A8D\u5BC6\u78BC" },

    { "MAIL_SERVER_CONFIRM_PASSWORD_MSG1", "\u78BA\u8A8D\u5BC6\u78BC\u662F\u7A7A\u7684." },

    { "MAIL_SERVER_CONFIRM_PASSWORD_MSG2", "\u78BA\u8A8D\u5BC6\u78BC." },

    { "MAIL_SERVER_CONFIRM_PASSWORD_MSG3", "\u300C\u78BA\u8A8D\u5BC6\u78BC\u300D\u8207" +
                                           "\u300C\u5BC6\u78BC\u300D\u4E0D\u7B26." },

    { "IDENTIFY_SENDER", "\u5BC4\u4EF6\u8005\u8EAB\u5206" },

    { "IDENTIFY_SENDER_ERR", "\u90F5\u4EF6\u5BC4\u4EF6\u8005\u540D\u7A31\u662F\u7A7A\u7684." },

    { "IDENTIFY_SENDER_ERR_ACTION", "\u6307\u5B9A\u5BC4\u4EF6\u8005\u540D\u7A31." },

    { "SENDERS_MAIL_ADDRESS", "\u5BC4\u4EF6\u8005\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "SENDERS_MAIL_ADDRESS_ERR", "\u5BC4\u4EF6\u8005\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u662F" +
                                  "\u7A7A\u7684." },

    { "SENDERS_MAIL_ADDRESS_ERR_ACTION", "\u6307\u5B9A\u5BC4\u4EF6\u8005\u7684\u96FB\u5B50\u90F5\u4EF6\u5730" +
                                         "\u5740." },

    { "REPEAT_NOTIFICATION_FREQUENCY", "\u91CD\u8907\u901A\u77E5\u983B\u7387" },

    { "REPEAT_NOTIFICATION_FREQUENCY_ERR", "\u91CD\u8907\u901A\u77E5\u983B\u7387\u7121\u6548." },

    { "REPEAT_NOTIFICATION_FREQUENCY_ERR_ACTION", "\u6307\u5B9A\u6B63\u6574\u6578\u503C." },

    { "MAX_REPEAT_NOTIFICATION", "\u91CD\u8907\u901A\u77E5\u4E0A\u9650" },

    { "MAX_REPEAT_NOTIFICATION_ERR", "\u91CD\u8907\u901A\u77E5\u4E0A\u9650\u7121\u6548." },

    { "MAX_REPEAT_NOTIFICATION_ERR_ACTION", "\u6307\u5B9A\u6B63\u6574\u6578\u503C." },

    { "TEST_MAIL_SERVERS", "\u6E2C\u8A66\u90F5\u4EF6\u4F3A\u670D\u5668" },

    { "GATEWAY_TEST_MAIL_RECEIVED", "\u60A8\u540C\u6642\u9700\u8981\u6AA2\u67E5 {0} \u662F" +
                                    "\u5426\u5DF2\u6536\u5230\u6E2C\u8A66\u96FB\u5B50\u90F5\u4EF6" },

    { "TEST_MAIL_RECEIVED", "\u60A8\u540C\u6642\u9700\u8981\u6AA2\u67E5\u662F\u5426\u5DF2" +
                            "\u6536\u5230\u6E2C\u8A66\u96FB\u5B50\u90F5\u4EF6" },

    { "TEST_COMMAND", "\u6E2C\u8A66\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4" },

    { "TEST_PLSQL", "\u6E2C\u8A66 PL/SQL \u7A0B\u5E8F" },

    { "TEST_SNMP", "\u6E2C\u8A66 SNMP \u8A2D\u9677" },

    { "SNMP_DEVICE", "SNMP \u8A2D\u9677" },

    { "OS_COMMAND_DEVICE", "\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4" },

    { "PLSQL_DEVICE", "PL/SQL \u7A0B\u5E8F" },

    { "JAVA_CALLBACK_DEVICE", "Java \u56DE\u547C" },

    { "DEVICE_NAME", "\u540D\u7A31" },

    { "DEVICE_TYPE", "\u985E\u578B" },

    { "DEVICE_DESC", "\u8AAA\u660E" },

    { "OS_COMMAND_DEV_NAME", "\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4" },

    { "PLSQL_DEV_NAME", "PL/SQL \u7A0B\u5E8F" },

    { "SNMP_DEV_NAME", "SNMP \u8A2D\u9677\u4E3B\u6A5F\u540D\u7A31" },

    { "SNMP_PORT", "SNMP \u8A2D\u9677\u4E3B\u6A5F\u9023\u63A5\u57E0" },

    { "SNMP_COMMUNITY", "SNMP \u901A\u8A0A\u7FA4\u9AD4" },

    { "JAVA_PROGRAM", "Java \u985E\u5225" },

    { "JAVA_PARAMETERS", "\u76F8\u95DC\u8CC7\u8A0A\u74B0\u5883\u53C3\u6578" },

    { "INTERNAL_ERR_MSG", "\u5167\u90E8\u932F\u8AA4." },

    { "INSUFFICIENT_PRIV_ERR_MSG", "\u6B0A\u9650\u4E0D\u8DB3. \u5B58\u53D6\u6B64\u8CC7\u6599\u9700\u8981" +
                                   " {0} \u6B0A\u9650." },

    { "GATEWAY_INLINE_HELP_MSG", "\u4F7F\u7528\u683C\u5F0F SERVER:PORT (\u7BC4\u4F8B: SMTP1:587). " +
                                 "\u5982\u679C\u672A\u6307\u5B9A\u4F3A\u670D\u5668\u7684\u9023\u63A5\u57E0, \u5247\u4F7F" +
                                 "\u7528\u9023\u63A5\u57E0 25 (\u7BC4\u4F8B: SMTP1, MyServer:587)." }, 

    { "NO_DEVICES_FOUND_MSG", "\u627E\u4E0D\u5230\u901A\u77E5\u65B9\u6CD5." },

    { "ERROR_OCCURRED_MSG", "\u767C\u751F\u932F\u8AA4." },

    { "CORRECT_ERRORS_MSG", "\u8ACB\u66F4\u6B63\u4E0B\u5217\u932F\u8AA4." },

    { "DEVICE_DOES_NOT_EXIST_ERR_MSG", "\u901A\u77E5\u65B9\u6CD5\u4E0D\u5B58\u5728: {0}" },

    { "NO_SUCH_RULES_DEFINED_MSG", "\u672A\u5B9A\u7FA9\u6B64\u901A\u77E5\u898F\u5247." },

    { "NO_METHODS_OR_RULES_MSG", "\u6C92\u6709\u65B9\u6CD5\u6216\u898F\u5247." },

    { "METHOD_NOT_USED", "\u6C92\u6709\u901A\u77E5\u898F\u5247\u4F7F\u7528\u6B64\u65B9\u6CD5." },

    { "CREATE_SUCCEEDED_MSG", "\u9806\u5229\u5EFA\u7ACB." },

    { "UPDATE_SUCCEEDED_MSG", "\u66F4\u65B0\u6210\u529F." },

    { "UPDATE_FAILED_MSG", "\u66F4\u65B0\u5931\u6557." },

    { "DELETE_NOTIF_DEVICE_DB_ERR", "\u522A\u9664\u901A\u77E5\u65B9\u6CD5\u6642\u767C\u751F\u932F" + 
                                    "\u8AA4." },

    { "DELETE_NOTIF_DEVICE_SUCCESS_MSG", "\u5DF2\u9806\u5229\u522A\u9664\u901A\u77E5\u65B9\u6CD5 {0}." },

    { "CREATE_NOTIF_DEVICE_SUCCESS_MSG", "\u5DF2\u9806\u5229\u5EFA\u7ACB\u901A\u77E5\u65B9\u6CD5 {0}." },

    { "CREATE_NOTIF_RULE_SUCCESS_MSG", "\u901A\u77E5\u898F\u5247 {0} \u9806\u5229\u5EFA\u7ACB." },

    { "UPDATE_NOTIF_RULE_SUCCESS_MSG", "\u901A\u77E5\u898F\u5247 {0} \u9806\u5229\u66F4\u65B0." },

    { "DELETE_NOTIF_RULE_SUCCESS_MSG", "\u5DF2\u9806\u5229\u522A\u9664\u901A\u77E5\u898F\u5247 {0}." },

    { "CONFIRMATION", "\u78BA\u8A8D" },

    { "VIEW_NOTIF_DEVICE", "\u6AA2\u8996\u901A\u77E5\u65B9\u6CD5: {0}" },

    { "VIEW_NOTIF_DEVICE_MSG", "\u6AA2\u8996\u901A\u77E5\u65B9\u6CD5" },

    { "DELETE_NOTIF_DEVICE", "\u522A\u9664\u901A\u77E5\u65B9\u6CD5 {0}" },

    { "DELETE_NOTIF_DEVICE_CONF_MSG", "\u60A8\u9078\u64C7\u5C07\u901A\u77E5\u65B9\u6CD5 {0} \u522A\u9664. " +
                                      " \u8981\u7E7C\u7E8C?" },

    { "DELETE_NOTIF_DEVICE_CONF_MSG_1", "\u60A8\u9078\u64C7\u5C07\u901A\u77E5\u65B9\u6CD5 {0} \u522A\u9664" +
                                        ".  \u7136\u800C, \u4E0B\u5217\u901A\u77E5\u898F\u5247\u4ECD\u5728" +
                                        "\u4F7F\u7528\u6B64\u901A\u77E5\u65B9\u6CD5." },

    { "DELETE_NOTIF_DEVICE_CONF_MSG_2", "\u8981\u7E7C\u7E8C?" },

    { "DEVICE_NOTIF_RULE_LIST_MSG", "\u4F7F\u7528\u6B64\u65B9\u6CD5\u7684\u901A\u77E5\u898F\u5247\u6E05\u55AE" },

    { "CREATE_OS_COMMAND_DEVICE", "\u65B0\u589E\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4" },

    { "CREATE_OS_COMMAND_DEVICE_HDR_MSG", "\u4F7F\u7528\u300C\u4F5C\u696D\u7CFB\u7D71\u300D\u547D\u4EE4\u6216\u5C07\u5728\u300C" +
                                          "\u901A\u77E5\u898F\u5247\u300D\u4E2D\u547C\u53EB\u7684\u547D\u4EE4\u6A94\u4F86\u5B9A\u7FA9" +
                                          "\u65B0\u300C\u901A\u77E5\u65B9\u6CD5\u300D." },

    { "EDIT_OS_COMMAND_DEVICE", "\u7DE8\u8F2F\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4: {0}" },

    { "EDIT_OS_COMMAND_DEVICE_HDR_MSG", "\u4F7F\u7528\u300C\u4F5C\u696D\u7CFB\u7D71\u300D\u547D\u4EE4\u6216\u5C07\u5728\u300C" + 
                                          "\u901A\u77E5\u898F\u5247\u300D\u4E2D\u547C\u53EB\u7684\u547D\u4EE4\u6A94\u4F86\u7DE8\u8F2F" +
                                          "\u300C\u901A\u77E5\u65B9\u6CD5\u300D." },

    { "CREATE_PLSQL_PROC_DEVICE", "\u65B0\u589E PL/SQL \u7A0B\u5E8F" },

    { "CREATE_PLSQL_PROC_DEVICE_HDR_MSG", "\u4F7F\u7528\u5C07\u5728\u300C\u901A\u77E5\u898F\u5247\u300D\u4E2D\u547C\u53EB\u7684 PS/SQL " +
                                          "\u7A0B\u5E8F\u4F86\u5B9A\u7FA9\u65B0\u300C\u901A\u77E5\u65B9\u6CD5\u300D. " },

    { "EDIT_PLSQL_PROC_DEVICE", "\u7DE8\u8F2F PL/SQL \u7A0B\u5E8F: {0}" },

    { "EDIT_PLSQL_PROC_DEVICE_HDR_MSG", "\u4F7F\u7528\u5C07\u5728\u300C\u901A\u77E5\u898F\u5247\u300D\u4E2D\u547C\u53EB\u7684 PS/SQL " +
                                          "\u7A0B\u5E8F\u4F86\u7DE8\u8F2F\u300C\u901A\u77E5\u65B9\u6CD5\u300D. " },

    { "CREATE_SNMP_DEVICE", "\u65B0\u589E SNMP \u8A2D\u9677" },

    { "CREATE_SNMP_DEVICE_HDR_MSG", "\u5B9A\u7FA9\u65B0\u7684\u300C\u901A\u77E5\u65B9\u6CD5\u300D, \u8B93 SNMP \u8A2D\u9677\u53EF" +
                                    "\u4EE5\u900F\u904E\u300C\u901A\u77E5\u898F\u5247\u300D\u50B3\u9001." },

    { "EDIT_SNMP_DEVICE", "\u7DE8\u8F2F SNMP \u8A2D\u9677: {0}" },

    { "EDIT_SNMP_DEVICE_HDR_MSG", "\u7DE8\u8F2F\u300C\u901A\u77E5\u65B9\u6CD5\u300D, \u8B93 SNMP \u8A2D\u9677\u53EF\u4EE5" +
                                  "\u900F\u904E\u300C\u901A\u77E5\u898F\u5247\u300D\u50B3\u9001." },

    { "DEVICE_NAME_ERR", "\u540D\u7A31\u662F\u7A7A\u7684." },

    { "DEVICE_NAME_DUP_ERR", "\u540D\u7A31\u91CD\u8907." },

    { "DEVICE_NAME_ERR_ACTION", "\u6307\u5B9A\u540D\u7A31." },

    { "DEVICE_NAME_DUP_ERR_ACTION", "\u6307\u5B9A\u552F\u4E00\u7684\u540D\u7A31." },

    { "DEVICE_NAME_INVALID_ERR", "\u540D\u7A31\u7121\u6548." },

    { "DEVICE_NAME_INVALID_ERR_ACTION", "\u6307\u5B9A\u6709\u6548\u7684\u540D\u7A31." },

    { "OS_COMMAND_SETUP_PAGE_TIP_MSG", "\u6E2C\u91CF\u7D50\u679C\u56B4\u91CD\u5EA6\u8CC7\u8A0A\u6703\u50B3\u9001\u5230\u60A8\u7684\u547D\u4EE4." +
                                       " \u5982\u9700\u8A73\u7D30\u8CC7\u8A0A, \u8ACB\u53C3\u95B1\u8AAA\u660E." },

    { "PLSQL_SETUP_PAGE_TIP_MSG",  "\u6E2C\u91CF\u7D50\u679C\u56B4\u91CD\u5EA6\u8CC7\u8A0A\u5C07\u6703\u50B3\u9001\u81F3\u60A8\u7684\u7A0B\u5E8F. " +
                                   "\u5982\u9700\u8A73\u7D30\u8CC7\u8A0A, \u8ACB\u53C3\u95B1\u8AAA\u660E." },

    { "SNMP_SETUP_PAGE_TIP_MSG",  "\u6703\u4EE5\u4E00\u884C\u8A0A\u606F\u7684 SNMP \u8A2D\u9677\u50B3\u9001\u6E2C\u91CF\u7D50\u679C\u56B4\u91CD\u5EA6" +
                                  "\u8CC7\u8A0A. \u5982\u9700\u8A73\u7D30\u8CC7\u8A0A, \u8ACB\u53C3\u95B1\u8AAA\u660E." },

    { "OS_COMMAND_NAME_ERR", "\u300C\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4\u300D\u540D\u7A31" +
                             "\u7A7A\u767D." },

    { "OS_COMMAND_NAME_ERR_ACTION", "\u8F38\u5165\u5B8C\u6574\u7684\u547D\u4EE4\u6216" +
                                    "\u547D\u4EE4\u6A94  (\u7BC4\u4F8B : /bin/perl /u1/bin" +
                                    "/myscript.pl)." },

    { "OS_COMMAND_NAME_INLINE_MSG", "\u8F38\u5165\u5B8C\u6574\u7684\u547D\u4EE4\u6216\u547D\u4EE4" +
                                    "\u6A94  (\u7BC4\u4F8B: /bin/perl /u1/bin/myscript.pl). \u6B64" +
                                    "\u4F5C\u696D\u7CFB\u7D71\u547D\u4EE4\u9700\u8981\u4F4D\u5728\u6240" +
                                    "\u6709 OMS \u4E3B\u6A5F\u4E0A." },

    { "OS_COMMAND_PARSING_ERR", "\u7121\u6CD5\u5256\u6790\u300C\u4F5C\u696D\u7CFB\u7D71\u547D" +
                                "\u4EE4\u300D." },

    { "OS_COMMAND_PARSING_ERR_ACTION", "\u8F38\u5165\u5B8C\u6574\u7684\u547D\u4EE4\u6216\u547D" +
                                       "\u4EE4\u6A94  (\u7BC4\u4F8B : /bin/perl /u1/bin/mys" +
                                       "cript.pl). \u547D\u4EE4\u6216\u5167\u542B\u7A7A\u683C\u7684" +
                                       "\u53C3\u6578\u8ACB\u5916\u52A0\u96D9\u5F15\u865F." },

    { "PLSQL_PROCEDURE_ERR", "\u300CPL/SQL \u7A0B\u5E8F\u300D\u540D\u7A31\u662F\u7A7A\u7684." },

    { "INVALID_PLSQL_PROCEDURE_ERR", "\u901A\u77E5\u65B9\u6CD5\u7684\u300CPL/SQL \u7A0B\u5E8F\u300D" +
                                     "\u7121\u6548." },

    { "PLSQL_PROCEDURE_ERR_ACTION", "\u8F38\u5165\u5B8C\u6574\u7684\u7A0B\u5E8F\u540D\u7A31 (\u7BC4" +
                                    "\u4F8B : SCOTT.PKGNAME.PROCNAME). \u6B64 PL/SQL \u7A0B\u5E8F" +
                                    "\u5FC5\u9808\u5728\u5132\u5B58\u5340\u57DF\u8CC7\u6599\u5EAB\u4E2D." },

    { "PLSQL_PROCEDURE_INLINE_MSG", "\u8F38\u5165\u5B8C\u6574\u7684\u7A0B\u5E8F\u540D\u7A31 (\u7BC4" +
                                    "\u4F8B : SCOTT.PKGNAME.PROCNAME). \u6B64 PL/SQL \u7A0B\u5E8F" +
                                    "\u5FC5\u9808\u5728\u5132\u5B58\u5340\u57DF\u8CC7\u6599\u5EAB\u4E2D." },

    { "SNMP_HOST_ERR", "SNMP \u8A2D\u9677\u4E3B\u6A5F\u540D\u7A31\u662F\u7A7A\u7684." },

    { "SNMP_HOST_ERR_ACTION", "\u8ACB\u6307\u5B9A SNMP \u8A2D\u9677\u4E3B\u6A5F\u540D\u7A31." },

    { "SNMP_PORT_ERR", "SNMP \u8A2D\u9677\u4E3B\u6A5F\u9023\u63A5\u57E0\u7121\u6548" },

    { "SNMP_PORT_ERR_ACTION", "\u6307\u5B9A\u6709\u6548\u7684\u9023\u63A5\u57E0." },

    { "SNMP_PORT_INLINE_MSG", "\u5982\u679C\u7559\u767D, \u5247\u6703\u4F7F\u7528 162 " +
                              "\u6B64\u9810\u8A2D\u9023\u63A5\u57E0." },
    
    { "SNMP_COMMUNITY_ERR", "SNMP \u901A\u8A0A\u7FA4\u9AD4\u662F\u7A7A\u7684." },

    { "SNMP_COMMUNITY_ERR_ACTION", "\u6307\u5B9A SNMP \u901A\u8A0A\u7FA4\u9AD4." },

    { "SNMP_COMMUNITY_INLINE_MSG", "\u5982\u679C\u7559\u767D, \u5247\u6703\u4F7F\u7528" +
                                   " public \u6B64\u9810\u8A2D\u901A\u8A0A\u7FA4\u9AD4." },

    { "GENERAL_HDR", "\u4E00\u822C" },

    { "GENERAL_HDR_MSG", "\u82E5\u8981\u8B8A\u66F4\u5BC6\u78BC, \u8ACB\u6307\u5B9A\u4E26\u78BA\u8A8D\u65B0" +
                         "\u5BC6\u78BC." },

    { "REP_CONNECT_USER_HDR_MSG", "\u8B8A\u66F4 SYSMAN \u4F7F\u7528\u8005\u5BC6\u78BC\u9700\u8981\u57F7" +
                                  "\u884C\u7279\u6B8A\u64CD\u4F5C, \u8ACB\u53C3\u95B1 Oracle Enterprise " + 
                                  "Manager Advanced Configuration \u6587\u4EF6." },

    { "EMAIL_HDR_MSG", "\u9019\u4E9B\u5730\u5740\u7528\u4F86\u50B3\u9001\u60A8\u7684\u901A\u77E5." +
                       " \u5982\u679C\u60A8\u60F3\u4EE5\u4E0D\u540C\u7684\u65B9\u5F0F\u63A5\u6536\u901A" +
                       "\u77E5, \u53EF\u4EE5\u6307\u5B9A\u591A\u500B\u5730\u5740, \u4EE5\u53CA\u6BCF\u4E00" +
                       "\u500B\u5730\u5740\u6240\u4F7F\u7528\u7684\u683C\u5F0F. \u63A5\u4E0B\u4F86, \u60A8" +
                       "\u9700\u8981\u5B9A\u7FA9\u4E00\u500B\u300C\u901A\u77E5\u6392\u7A0B\u300D, \u7136\u5F8C" +
                       "\u624D\u53EF\u4EE5\u63A5\u6536\u4EFB\u4F55\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5." },

    { "ADD_EMAIL_MSG", "\u6309\u4E00\u4E0B\u300C\u5957\u7528\u300D\u4EE5\u6C38\u4E45\u5132\u5B58\u8B8A" +
                       "\u66F4." },

    { "REMOVE_EMAIL_MSG", "\u6309\u4E00\u4E0B\u300C\u5957\u7528\u300D\u4EE5\u6C38\u4E45\u5132\u5B58\u8B8A" +
                          "\u66F4." },

    { "REMOVE_EMAIL_NO_SELECTION_MSG", "\u672A\u9078\u53D6\u96FB\u5B50\u90F5\u4EF6\u5730\u5740. \u672A" +
                                       "\u79FB\u9664\u4EFB\u4F55\u9805\u76EE." },

    { "ADMINISTRATOR_NAME", "\u7BA1\u7406\u54E1" },

    { "OLD_PASSWORD", "\u76EE\u524D\u7684\u5BC6\u78BC" },

    { "PASSWORD", "\u5BC6\u78BC" },

    { "NEW_PASSWORD", "\u65B0\u5BC6\u78BC" },

    { "CONFIRM_PASSWORD", "\u78BA\u8A8D\u65B0\u5BC6\u78BC" },

    { "EMAIL_ADDRESS", "\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },
    
    { "TEST_EMAILS", "\u6E2C\u8A66" },

    { "OLD_PASSWORD_EMPTY_ERR", "\u76EE\u524D\u5BC6\u78BC\u662F\u7A7A\u7684." },

    { "OLD_PASSWORD_EMPTY_ERR_ACTION", "\u8F38\u5165\u975E\u7A7A\u767D\u7684\u76EE\u524D\u5BC6\u78BC" +
                                       "." },

    { "OLD_PASSWORD_INVALID_ERR", "\u76EE\u524D\u5BC6\u78BC\u7121\u6548." },

    { "OLD_PASSWORD_INVALID_ERR_ACTION", "\u8F38\u5165\u6B63\u78BA\u7684\u76EE\u524D\u5BC6\u78BC." },

    { "PASSWORD_EMPTY_ERR", "\u5BC6\u78BC\u662F\u7A7A\u7684." },

    { "PASSWORD_EMPTY_ERR_ACTION", "\u8F38\u5165\u975E\u7A7A\u7684\u5BC6\u78BC." },

    { "PASSWORD_INVALID_ERR", "\u5BC6\u78BC\u7121\u6548." },

    { "PASSWORD_INVALID_ERR_ACTION", "\u8F38\u5165\u6709\u6548\u7684\u5BC6\u78BC." },

    { "PASSWORD_TOO_LONG_ERR", "\u5BC6\u78BC\u592A\u9577."},

    { "PASSWORD_TOO_LONG_ERR_ACTION", "\u5BC6\u78BC\u592A\u9577. \u8ACB\u9078\u64C7\u9577" +
                                      "\u5EA6\u4E0D\u8D85\u904E 30 \u500B\u5B57\u5143\u7684" +
                                      "\u5BC6\u78BC." },


    { "CONFIRM_PASSWORD_ERR", "\u5BC6\u78BC\u8207\u78BA\u8A8D\u5BC6" +
                              "\u78BC\u4E0D\u76F8\u7B26." },

    { "CONFIRM_PASSWORD_ERR_ACTION", "\u5BC6\u78BC\u8207\u78BA\u8A8D" +
                                     "\u5BC6\u78BC\u4E0D\u76F8\u7B26." },

    { "EMAIL_ADDRESS_ERR", "\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u7121\u6548:" },

    { "EMAIL_ADDRESS_ERR_ACTION", "\u6307\u5B9A\u4E00\u6216\u591A\u500B\u96FB\u5B50" +
                                  "\u90F5\u4EF6\u5730\u5740\u4E26\u7528\u9017\u865F\u6216" +
                                  "\u7A7A\u683C\u5340\u9694." },

    { "EMAIL_ADDRESS_INLINE_MSG", "\u6307\u5B9A\u4E00\u6216\u591A\u500B\u96FB\u5B50" +
                                  "\u90F5\u4EF6\u5730\u5740\u4E26\u7528\u9017\u865F\u6216" +
                                  "\u7A7A\u683C\u5340\u9694." },

    { "EMAIL_ADDRESS_SCHEDULE_INLINE_MSG", "\u6307\u5B9A\u4E00\u6216\u591A\u500B\u96FB\u5B50" +
                                  "\u90F5\u4EF6\u5730\u5740\u4E26\u7528\u9017\u865F\u6216" +
                                  "\u7A7A\u683C\u5340\u9694. \u5982\u679C\u60A8\u662F\u521D\u6B21" +
                                  "\u8F38\u5165\u9019\u4E9B\u8CC7\u6599, \u5373\u6703\u7528\u9019" +
                                  "\u4E9B\u8CC7\u6599\u4F86\u5EFA\u7ACB\u6B64\u300C\u7BA1\u7406\u54E1" +
                                  "\u300D\u7684\u9810\u8A2D 24X7 \u901A\u77E5\u6392\u7A0B." },

    { "PREF_DATA_UPDATED_MSG", "\u5DF2\u7D93\u66F4\u65B0\u60A8\u7684\u504F\u597D\u8A2D\u5B9A\u8CC7" +
                               "\u6599." },

    { "DEFAULT_SCHEDULE_CREATED", "\u5DF2\u66F4\u65B0\u60A8\u7684\u504F\u597D\u8A2D\u5B9A\u8CC7\u6599" +
                                  ". \u5DF2\u5EFA\u7ACB\u9810\u8A2D\u7684 24x7 \u6392\u7A0B." },

    { "GATEWAY_NOT_SETUP_MSG", " \u5C1A\u672A\u8A2D\u5B9A\u90F5\u4EF6\u9598\u9053. \u56E0\u6B64, " +
                               "\u5373\u4F7F\u5DF2\u7D93\u8A2D\u5B9A\u96FB\u5B50\u90F5\u4EF6, \u60A8" +
                               "\u9084\u662F\u4E0D\u6703\u6536\u5230\u901A\u77E5. Enterprise Manager" +
                               " \u8D85\u7D1A\u7BA1\u7406\u54E1\u61C9\u5148\u8A2D\u5B9A\u90F5\u4EF6\u9598" +
                               "\u9053." },

    { "GATEWAY_SETUP_MSG", "\u5982\u679C\u8981\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5, \u60A8" +
                           "\u7684\u300C\u8D85\u7D1A\u7BA1\u7406\u54E1\u300D\u5FC5\u9808\u5728 " +
                           "Enterprise Manager \u8A2D\u5B9A\u300C\u5916\u9001\u90F5\u4EF6" +
                           " (SMTP) \u4F3A\u670D\u5668\u300D." },

    { "GATEWAY_SETUP_MSG1", "\u8D85\u7D1A\u7BA1\u7406\u54E1\u5FC5\u9808\u5148\u8A2D\u5B9A\u90F5\u4EF6\u9598" +
                            "\u9053." },

    { "GATEWAY_NOT_SETUP_MSG1", "\u5C1A\u672A\u8A2D\u5B9A\u90F5\u4EF6\u9598\u9053.  \u8D85\u7D1A\u7BA1\u7406" +
                             "\u54E1\u5FC5\u9808\u5148\u8A2D\u5B9A\u90F5\u4EF6\u9598\u9053." },

    { "GATEWAY_NOT_SETUP_MSG2", "\u5C1A\u672A\u8A2D\u5B9A\u90F5\u4EF6\u9598\u9053." },

    { "EMAIL_NOT_SETUP_MSG", "\u5C1A\u672A\u8A2D\u5B9A\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "EMAIL_NOT_SETUP_MSG2", "\u5C1A\u672A\u8A2D\u5B9A\u96FB\u5B50\u90F5\u4EF6\u5730\u5740. \u56E0\u6B64, " +
                              "\u60A8\u5C07\u4E0D\u6703\u6536\u5230\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5." },

    { "NO_EMAIL_NOTIF_MSG", "\u56E0\u6B64, \u60A8\u5C07\u4E0D\u6703\u6536\u5230\u96FB\u5B50\u90F5\u4EF6" +
                            "\u901A\u77E5." },

    { "NOTIF_RULES_HDR", "\u901A\u77E5\u898F\u5247" },

    { "NOTIF_RULES_HDR_MSG", "\u60A8\u53EF\u4EE5\u4F7F\u7528\u901A\u77E5\u898F\u5247\u4F86\u9078\u64C7\u8981\u63A5" +
                             "\u6536 Enterprise Manager \u901A\u77E5\u7684\u76EE\u6A19\u548C\u689D\u4EF6. " +
                             "\u9019\u4E9B\u901A\u77E5\u5305\u62EC\u96FB\u5B50\u90F5\u4EF6, SNMP \u8A2D\u9677" +
                             "\u548C\u57F7\u884C\u81EA\u8A02\u547D\u4EE4\u6A94." },

    { "MY_NOTIF_RULES_HDR", "\u6211\u7684\u901A\u77E5\u898F\u5247" },

    { "MY_NOTIF_RULES_HDR_MSG", "\u60A8\u53EF\u4EE5\u4F7F\u7528\u901A\u77E5\u898F\u5247\u4F86\u9078\u64C7\u8981\u63A5" +
                                "\u6536 Enterprise Manager \u901A\u77E5\u7684\u76EE\u6A19\u548C\u689D\u4EF6. " +
                                "\u9019\u4E9B\u901A\u77E5\u5305\u62EC\u96FB\u5B50\u90F5\u4EF6, SNMP \u8A2D\u9677" +
                                "\u548C\u57F7\u884C\u81EA\u8A02\u547D\u4EE4\u6A94." },

    { "PUBLIC_NOTIF_RULES_HDR", "\u516C\u7528\u901A\u77E5\u898F\u5247" },

    { "PUBLIC_NOTIF_RULES_HDR_MSG", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u6AA2\u8996\u5176\u4ED6\u4F7F\u7528\u8005" +
                                    "\u5EFA\u7ACB\u7684\u516C\u7528\u898F\u5247." },

    { "NO_PUBLIC_NOTIF_RULES", "\u6C92\u6709\u53EF\u7528\u7684\u516C\u7528\u901A\u77E5\u898F\u5247." },

    { "ADMIN_ASSIGN_RULES_TO", "\u8B93 {0} \u8A02\u95B1\u516C\u7528\u901A\u77E5\u898F\u5247" },

    { "ADMIN_ASSIGN_RULES_INTR", "\u8D85\u7D1A\u7BA1\u7406\u54E1\u53EF\u4EE5\u8B93\u5176\u4ED6\u7BA1\u7406\u54E1" +
                                 "\u8A02\u95B1\u516C\u7528\u901A\u77E5\u898F\u5247." },

    { "SUBSCRIBE", "\u8A02\u95B1" },

    { "UNSUBSCRIBE", "\u53D6\u6D88\u8A02\u95B1" },

    { "SUBSCRIBED", "\u5DF2\u8A02\u95B1" },

    { "NOT_SUBSCRIBED", "\u672A\u8A02\u95B1" },

    { "CLICK_OK_TO_SAVE", "\u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u6309\u9215\u4F86\u5132\u5B58\u8B8A\u66F4." },

    { "NO_RULES_SELECTED_ERR", "\u672A\u9078\u53D6\u898F\u5247" },

    { "ASSIGN_RULES_SUCCEEDED", "\u5DF2\u9806\u5229\u8B8A\u66F4 {0} \u7684\u8A02\u95B1" },

    { "NOTIFICATION_RULE", "\u901A\u77E5\u898F\u5247" },

    { "RULE_NAME", "\u540D\u7A31" },

    { "RULE_OWNER", "\u64C1\u6709\u8005" },

    { "NOTIF_RULE_NAME", "\u898F\u5247\u540D\u7A31" }, 

    { "NOTIF_RULE_OWNER", "\u898F\u5247\u64C1\u6709\u8005" },

    { "RULE_DESCRIPTION", "\u8AAA\u660E" },

    { "RULE_PUBLIC", "\u516C\u7528" },

    { "RULE_DEVICES", "\u65B9\u6CD5" },

    { "NO_NOTIF_RULES_DEFINED_MSG", "\u672A\u5B9A\u7FA9\u300C\u901A\u77E5\u898F\u5247\u300D." },

    { "NO_PUBLIC_NOTIF_RULES_DEFINED_MSG", "\u672A\u5B9A\u7FA9\u300C\u516C\u7528\u901A\u77E5\u898F\u5247\u300D." },

    { "PROPERTIES", "\u7279\u6027" },

    { "TARGETS", "\u76EE\u6A19" },

    { "AVAILABILITY_STATES", "\u4F7F\u7528\u72C0\u614B" },

    { "METRIC", "\u6E2C\u91CF\u7D50\u679C" },

    { "METRICS", "\u6E2C\u91CF\u7D50\u679C" },

    { "INDEXES", "\u7269\u4EF6" },

    { "STATUS", "\u72C0\u614B" },

    { "SEVERITY_STATES", "\u56B4\u91CD\u5EA6\u72C0\u614B" },

    { "ACTIONS", "\u52D5\u4F5C" },

    { "METHODS", "\u65B9\u6CD5" },

    { "REVIEW", "\u8907\u67E5" },

    { "CREATE_NOTIF_RULE_HDR", "\u5EFA\u7ACB\u901A\u77E5\u898F\u5247: {0}" },

    { "CREATE_NOTIF_RULE", "\u5EFA\u7ACB\u901A\u77E5\u898F\u5247" },

    { "EDIT_NOTIF_RULE_HDR", "\u7DE8\u8F2F\u901A\u77E5\u898F\u5247 {0}: {1}" },

    { "EDIT_NOTIF_RULE_HDR2", "\u7DE8\u8F2F\u901A\u77E5\u898F\u5247: {0} - {1}" },

    { "EDIT_NOTIF_RULE", "\u7DE8\u8F2F\u901A\u77E5\u898F\u5247 {0}" },

    { "EDIT_NOTIF_RULE2", "\u7DE8\u8F2F\u901A\u77E5\u898F\u5247: {0}" },

    { "VIEW_NOTIF_RULE_HDR", "\u6AA2\u8996\u901A\u77E5\u898F\u5247: {0}" },

    { "VIEW_NOTIF_RULE_MSG", "\u6AA2\u8996\u901A\u77E5\u898F\u5247" },

    { "SPECIFY_NOTIF_RULE_PROP", "\u6307\u5B9A\u901A\u77E5\u898F\u5247\u7279\u6027." },

    { "MAKE_PUBLIC", "\u4F5C\u70BA\u516C\u7528" },

    { "TARGET_TYPE", "\u76EE\u6A19\u985E\u578B" },

    { "ALLOW_ADMIN_TO_RECEIVE_EMAIL", "\u5141\u8A31\u5176\u4ED6\u7BA1\u7406\u54E1\u8A02\u95B1\u6B64" +
                                      "\u898F\u5247." },

    { "SELECT_TARGET_TYPE", "\u9078\u53D6\u5957\u7528\u6B64\u898F\u5247\u7684\u76EE\u6A19\u985E\u578B." },

    { "APPLY_RULE_TO_ALL_TARGETS", "\u5C07\u898F\u5247\u5957\u7528\u81F3\u6240\u6709" +
                                   " {0} \u76EE\u6A19" },

    { "APPLY_RULE_TO_TARGETS_SPEC", "\u5C07\u898F\u5247\u5957\u7528\u81F3\u6307\u5B9A\u7684" +
                                    " {0} \u76EE\u6A19\u6216\u5305\u542B {1} \u76EE\u6A19\u7684" +
                                    "\u7FA4\u7D44" },

    { "SKIP_TARGETS_STEP_MSG", "\u9078\u53D6\u6B64\u9078\u9805\u5C07\u6703\u7565\u904E\u300C\u76EE" +
                               "\u6A19\u300D\u6B65\u9A5F." },       

    { "SELECT_TARGETS_FOR_RULE", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684\u76EE\u6A19." },

    { "SELECT_AVAIL_STATES_FOR_RULE", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684\u4F7F\u7528" +
                                      "\u72C0\u614B. \u7576\u5176\u4ED6\u72C0\u614B\u8B8A\u6210\u9078\u53D6" +
                                      "\u7684\u72C0\u614B\u6642, \u60A8\u5C07\u6703\u6536\u5230\u901A" +
                                      "\u77E5." },  

    { "SELECT_TARGETS_FOR_RULE_NO_AVAIL_STATES", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684" +
                                                 " {0} \u76EE\u6A19." }, 

    { "NO_AVAIL_STATES_FOR_TARGET_TYPE", "\u6C92\u6709\u76EE\u6A19\u985E\u578B {0} \u7684\u4F7F\u7528" +
                                         "\u72C0\u614B." }, 

    { "NO_AVAIL_FOR_TARGET_TYPE",        "\u6C92\u6709\u76EE\u6A19\u985E\u578B {0} \u7684\u4F7F\u7528" +
                                         "\u72C0\u614B." },

    { "NO_METRICS_FOR_TARGET_TYPE", "\u76EE\u6A19\u985E\u578B {0} \u6C92\u6709\u6E2C\u91CF\u7D50\u679C." },

    { "NO_POLICIES_FOR_TARGET_TYPE", "\u76EE\u6A19\u985E\u578B {0} \u6C92\u6709\u539F\u5247." },

    { "NO_JOBS_FOR_TARGET_TYPE", "\u76EE\u6A19\u985E\u578B {0} \u6C92\u6709\u5DE5\u4F5C." },

    { "AVAILABLE_TARGETS", "\u53EF\u7528\u7684\u76EE\u6A19" },

    { "SELECTED_TARGETS", "\u9078\u53D6\u7684\u76EE\u6A19" },

    { "SELECT_STATUS_COND_FOR_RULE", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684\u6E2C\u91CF\u7D50\u679C\u548C" +
                                     "\u4ED6\u5011\u7684\u56B4\u91CD\u5EA6." },  

    { "CRITICAL", "\u56B4\u91CD" },

    { "WARNING", "\u8B66\u544A" },

    { "ERROR", "\u932F\u8AA4" },

    { "CLEAR", "\u6B63\u5E38" },

    { "SEVERITY_STATES_MSG", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684\u56B4\u91CD\u6027\u72C0\u614B." },

    { "METRICS_MSG", "\u56B4\u91CD\u6027\u72C0\u614B\u6703\u5957\u7528\u81F3\u6240\u6709\u9078\u53D6\u7684\u6E2C\u91CF\u7D50\u679C." },

    { "SKIP_INDEXES_TIP", "\u5982\u679C\u9078\u53D6\u7684\u6E2C\u91CF\u7D50\u679C\u90FD\u6C92\u6709" +
                          "\u7269\u4EF6, \u5247\u6703\u7565\u904E\u300C\u7269\u4EF6\u300D\u6B65\u9A5F." },

    { "AVAILABLE_METRICS", "\u53EF\u7528\u7684\u6E2C\u91CF\u7D50\u679C" },

    { "SELECTED_METRICS", "\u9078\u53D6\u7684\u6E2C\u91CF\u7D50\u679C" },

    { "ALL_METRIC_INDEXES", "\u6240\u6709\u7269\u4EF6 ({0})" },

    { "ALL_OBJECTS", "\u6240\u6709\u7269\u4EF6" },

    { "SELECT_INDEXES_FOR_RULE", "\u6B64\u8655\u5217\u793A\u7684\u662F\u53EF\u80FD\u6709\u7269\u4EF6\u7684" +
                                 "\u6E2C\u91CF\u7D50\u679C. \u8ACB\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5" +
                                 "\u7684\u7269\u4EF6." },

    { "SELECT_ACTIONS_FOR_RULE", "\u6307\u5B9A\u7B26\u5408\u6E2C\u91CF\u7D50\u679C\u56B4\u91CD\u5EA6\u6642" +
                                 "\u6240\u8981\u547C\u53EB\u7684\u901A\u77E5\u65B9\u6CD5." },

    { "SEND_EMAIL_FOR_RULE", "\u50B3\u9001\u4EE5\u4E0B\u898F\u5247\u7684\u96FB\u5B50\u90F5\u4EF6\u7D66\u6211: {0}" },

    { "SEND_EMAIL_FOR_RULE_MSG", "\u6B64\u898F\u5247\u7684\u689D\u4EF6\u767C\u751F\u6642, \u5C07" +
                                 "\u6703\u6839\u64DA\u60A8\u7684\u901A\u77E5\u6392\u7A0B\u50B3\u9001" +
                                 "\u96FB\u5B50\u90F5\u4EF6\u7D66\u60A8." },

    { "EMAIL", "\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5" },

    { "SEND_EMAIL", "\u8A02\u95B1 (\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6)" },

    { "SEND_ME_EMAIL", "\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u7D66\u6211" },

    { "SEND_ME_EMAIL_MSG", "\u96FB\u5B50\u90F5\u4EF6\u8A0A\u606F\u6703\u5728\u901A\u77E5\u6392\u7A0B" +
                           "\u6307\u5B9A\u7684\u6642\u9593\u50B3\u9001." },

    { "SEND_EMAIL_MSG", "\u4E0B\u5217\u7BA1\u7406\u54E1\u6703\u6839\u64DA\u4ED6\u5011\u7684\u901A\u77E5" +
                        "\u6392\u7A0B\u800C\u63A5\u6536\u5230\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5." },

    { "NO_ME_EMAIL_MSG", "\u627E\u4E0D\u5230\u96FB\u5B50\u90F5\u4EF6\u5730\u5740. \u5C07\u4E0D\u6703\u50B3" +
                         "\u9001\u96FB\u5B50\u90F5\u4EF6. \u60A8\u53EF\u4EE5\u7A0D\u5F8C\u5728\u300C\u4E00" +
                         "\u822C\u300D\u9801\u9762\u65B0\u589E\u96FB\u5B50\u90F5\u4EF6, \u7136\u5F8C\u7DE8" +
                         "\u8F2F\u6B64\u898F\u5247\u4F86\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6." },

    { "SPECIFY_EMAIL_ADDRESSES_MSG", "\u6307\u5B9A\u8981\u63A5\u6536\u901A\u77E5\u7684\u4E00\u6216\u591A\u500B" +
                                     "\u96FB\u5B50\u90F5\u4EF6\u5730\u5740 (\u4F7F\u7528\u9017\u865F\u5340\u9694). " +
                                     "\u5176\u4ED6\u7BA1\u7406\u54E1\u53EF\u4EE5\u500B\u5225\u9078\u53D6\u63A5\u6536" +
                                     "\u6B64\u898F\u5247\u7684\u96FB\u5B50\u90F5\u4EF6, \u4EE5\u53CA\u6307\u5B9A\u4ED6" +
                                     "\u5011\u81EA\u5DF1\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "SPECIFY_EMAIL_ADDRESSES_SHORT_MSG", "\u6307\u5B9A\u6B64\u898F\u5247\u7684\u901A\u77E5\u6703\u50B3\u9001\u7684" +
                                           "\u4E00\u6216\u591A\u500B\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "MULTIPLE_EMAIL_ADDRESSES_MSG", "\u8B8A\u66F4\u6B64\u5730\u5740\u5C07\u4E0D\u6703\u4FEE\u6539\u60A8\u5728" + 
                                     "\u300CEnterprise Manager \u5E33\u6236\u504F\u597D\u8A2D\u5B9A\u300D" +
                                     "\u4E2D\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "AVAILABLE_DEVICES", "\u53EF\u7528\u7684\u65B9\u6CD5" },

    { "SELECTED_DEVICES", "\u9078\u53D6\u7684\u65B9\u6CD5" },

    { "RULE_NAME_EMPTY_ERR", "\u898F\u5247\u540D\u7A31\u662F\u7A7A\u7684." },

    { "RULE_NAME_EMPTY_ERR_ACTION", "\u8F38\u5165\u6709\u6548\u7684\u898F\u5247\u540D\u7A31." },

    { "RULE_NAME_DUPLICATE_ERR", "\u898F\u5247\u540D\u7A31\u91CD\u8907." },

    { "RULE_NAME_DUPLICATE_ERR_ACTION", "\u8F38\u5165\u552F\u4E00\u7684\u898F\u5247\u540D\u7A31." },

    { "TARGET_TYPE_EMPTY_ERR", "\u672A\u9078\u53D6\u76EE\u6A19\u985E\u578B." },

    { "TARGET_TYPE_EMPTY_ERR_ACTION", "\u9078\u53D6\u6709\u6548\u7684\u76EE\u6A19\u985E\u578B." },

    { "TARGETS_EMPTY_ERR", "\u672A\u9078\u53D6\u76EE\u6A19" },

    { "TARGETS_EMPTY_ERR_ACTION", "\u81F3\u5C11\u8981\u9078\u53D6\u4E00\u500B\u76EE\u6A19." },

    { "STATUS_CONDITIONS_EMPTY_ERR", "\u672A\u9078\u53D6\u56B4\u91CD\u5EA6\u72C0\u614B" },

    { "STATUS_CONDITIONS_EMPTY_ERR_LONG", "\u672A\u9078\u53D6\u56B4\u91CD\u5EA6\u72C0\u614B. " +
                                          "\u56E0\u70BA\u672A\u9078\u53D6\u4F7F\u7528\u72C0\u614B" +
                                          ", \u6240\u4EE5\u60A8\u81F3\u5C11\u5FC5\u9808\u9078\u53D6" +
                                          "\u4E00\u500B\u56B4\u91CD\u5EA6\u72C0\u614B." },

    { "STATUS_CONDITIONS_EMPTY_ERR_ACTION", "\u81F3\u5C11\u9078\u53D6\u4E00\u500B\u56B4\u91CD\u5EA6" +
                                            "\u72C0\u614B." },

    { "METRICS_EMPTY_ERR", "\u672A\u9078\u53D6\u6E2C\u91CF\u7D50\u679C" },

    { "METRICS_EMPTY_ERR_LONG", "\u672A\u9078\u53D6\u6E2C\u91CF\u7D50\u679C. \u56E0\u70BA\u672A\u9078\u53D6" +
                                "\u4F7F\u7528\u72C0\u614B, \u6240\u4EE5\u60A8\u81F3\u5C11\u5FC5\u9808\u9078\u53D6" +
                                "\u4E00\u500B\u6E2C\u91CF\u7D50\u679C." },

    { "METRICS_EMPTY_ERR_ACTION", "\u81F3\u5C11\u9078\u53D6\u4E00\u500B\u6E2C\u91CF\u7D50\u679C." },

    { "INDEXES_EMPTY_ERR", "\u672A\u9078\u53D6\u7269\u4EF6" },

    { "INDEXES_EMPTY_ERR_ACTION", "\u5982\u679C\u9078\u53D6\u300C\u9078\u53D6\u300D\u5713\u9215, \u8ACB\u81F3" +
                                  "\u5C11\u9078\u53D6\u4E00\u500B\u7269\u4EF6. \u5982\u679C\u60A8\u9700\u8981\u6240" +
                                  "\u6709\u7269\u4EF6\u7684\u901A\u77E5\u5247\u9078\u53D6\u300C\u6240\u6709\u7269" +
                                  "\u4EF6\u300D\u7684\u5713\u9215\u6309\u9215. \u5982\u679C\u4E0D\u9700\u8981\u6E2C" +
                                  "\u91CF\u7D50\u679C\u7684\u4EFB\u4F55\u901A\u77E5, \u8ACB\u79FB\u81F3\u4E0A\u4E00" +
                                  "\u500B\u9801\u9762, \u7136\u5F8C\u79FB\u9664\u8A72\u6E2C\u91CF\u7D50\u679C." },

    { "INDEXES_INVALID_INPUT", "\u6E2C\u91CF\u7D50\u679C {0} \u7684\u7269\u4EF6\u7121\u6548." },

    { "EMAIL_ADDRESS_EMPTY_ERR", "\u672A\u6307\u5B9A\u96FB\u5B50\u90F5\u4EF6" },

    { "EMAIL_ADDRESS_EMPTY_ERR_ACTION", "\u6307\u5B9A\u8981\u50B3\u9001\u901A\u77E5\u7684\u4E00\u6216\u591A" +
                                        "\u500B\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "CREATE_EDIT_NOTIF_RULE", "\u5EFA\u7ACB/\u7DE8\u8F2F\u901A\u77E5\u898F\u5247" },

    { "CONFIGURE_DEVICES", "\u8A2D\u5B9A" },

    { "CREATE_RULE_DB_ERR", "\u5EFA\u7ACB\u901A\u77E5\u898F\u5247\u6642\u767C\u751F\u932F\u8AA4." },

    { "EDIT_RULE_DB_ERR", "\u7DE8\u8F2F\u901A\u77E5\u898F\u5247\u6642\u767C\u751F\u932F\u8AA4." },

    { "VIEW_RULE_DB_ERR", "\u6AA2\u8996\u901A\u77E5\u898F\u5247\u6642\u767C\u751F\u932F\u8AA4." },

    { "DELETE_RULE_DB_ERR", "\u522A\u9664\u901A\u77E5\u898F\u5247\u6642\u767C\u751F\u932F\u8AA4." },

    { "UPDATE_RULE_OVERVIEW_DB_ERR", "\u66F4\u65B0\u898F\u5247\u7E3D\u89BD\u8CC7\u6599\u6642\u767C" +
                                     "\u751F\u932F\u8AA4." },

    { "USER_DOES_NOT_EXIST_ERR_MSG", "\u4F7F\u7528\u8005\u4E0D\u5B58\u5728: {0}" },

    { "RULE_DOES_NOT_EXIST_ERR_MSG", "\u898F\u5247\u4E0D\u5B58\u5728: {0}" },

    { "USERS_DO_NOT_EXIST_ERR_MSG", "\u4E00\u6216\u591A\u500B\u4F7F\u7528\u8005\u4E0D\u5B58\u5728." },

    { "RULES_DO_NOT_EXIST_ERR_MSG", "\u4E00\u6216\u591A\u500B\u898F\u5247\u4E0D\u5B58\u5728." },

    { "INVALID_RULE_DATA_ERR_MSG", "\u898F\u5247\u8CC7\u6599\u7121\u6548." },

    { "NON_AVAIL_DEVICES_MSG", "\u4E0B\u5217\u7684\u901A\u77E5\u65B9\u6CD5\u4E0D\u5B58\u5728," +
                               " \u56E0\u6B64\u4E0D\u6703\u8207\u6B64\u898F\u5247\u95DC\u806F:" +
                               " {0}" },

    { "ALL_TARGETS_OF_TYPE", "\u53F3\u5217\u985E\u578B\u7684\u6240\u6709\u76EE\u6A19" },

    { "OTHER_INVISIBLE_TARGETS", "\u6709\u6B64\u7BA1\u7406\u54E1\u770B\u4E0D\u898B\u7684\u76EE\u6A19." },

    { "ALL_TARGETS_OF_TYPE_MSG", "\u6B64\u898F\u5247\u5C07\u6703\u5957\u7528\u81F3\u985E\u578B\u70BA" +
                                 " {0} \u7684\u6240\u6709\u76EE\u6A19, \u5305\u62EC\u4EE5\u5F8C\u8981" +
                                 "\u65B0\u589E\u4E4B\u6B64\u985E\u578B\u7684\u65B0\u76EE\u6A19." },

    { "NO_EMAIL_NOTIFYEES_FOR_RULE", "\u5C07\u4E0D\u6703\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6." },

    { "NO_NOTIF_DEVICES_FOR_RULE", "\u6B64\u898F\u5247\u6C92\u6709\u6307\u6D3E\u7684\u9032\u968E" +
                                   "\u901A\u77E5\u65B9\u6CD5." },

    { "DELETE_RULE_CONF_MSG", "\u60A8\u9078\u64C7\u5C07\u901A\u77E5\u898F\u5247 {0} \u522A\u9664" +
                              ". \u8981\u7E7C\u7E8C?" },

    { "DELETE_RULE_NO_PRIV_MSG", "\u60A8\u6C92\u6709\u522A\u9664\u4F7F\u7528\u8005 {1} \u4E4B\u898F" +
                                 "\u5247 {0} \u7684\u6B0A\u9650." },

    { "EDIT_RULE_NO_PRIV_MSG", "\u60A8\u6C92\u6709\u7DE8\u8F2F\u4F7F\u7528\u8005 {1} \u4E4B\u898F" +
                               "\u5247 {0} \u7684\u6B0A\u9650." },

    { "VIEW_RULE_DETAILS", "\u6AA2\u8996\u898F\u5247\u8A73\u7D30\u8CC7\u8A0A" },

    { "CONFIGURE_DEVICES_LBL", "\u6307\u6D3E\u65B9\u6CD5" },

    { "CONFIGURE_DEVICES_HDR", "\u6307\u6D3E\u53F3\u5217\u898F\u5247\u7684\u65B9\u6CD5: {0}" },

    { "CONFIG_RULE_DEVICES_DB_ERR", "\u8A2D\u5B9A\u65B9\u6CD5\u6642\u767C\u751F\u932F\u8AA4." },

    { "CACHE_ERR_HEADER_MSG", "\u932F\u8AA4: \u5FEB\u53D6\u7684\u8CC7\u6599\u904E\u671F." },

    { "CACHE_ERR_MSG", "\u60A8\u8981\u6C42\u7684\u9801\u9762\u6709\u90E8\u4EFD\u7684\u5FEB\u53D6\u8CC7\u8A0A," +
                       " \u4F46\u76EE\u524D\u7121\u6CD5\u53D6\u5F97\u9019\u4E9B\u8CC7\u8A0A. \u8CC7\u6599\u53EF" +
                       "\u80FD\u56E0\u672A\u7D93\u5E38\u4F7F\u7528\u800C\u904E\u671F." },

    { "CACHE_ERR_CONTINUE_MSG", "\u6309\u4E00\u4E0B\u6B64\u8655\u7E7C\u7E8C." },

    { "ASSIGN_DEVICES_TO_RULES", "\u6307\u6D3E\u65B9\u6CD5\u7D66\u591A\u500B\u898F\u5247" },

    { "ASSIGN_DEVICE_TO_RULE",   "\u6307\u6D3E\u65B9\u6CD5\u7D66\u898F\u5247" },

    { "ASSIGN_RULES_TO_DEVICES", "\u6307\u6D3E\u898F\u5247\u7D66\u65B9\u6CD5" },

    { "ASSIGN_RULE_TO_DEVICE",   "\u6307\u6D3E\u898F\u5247\u7D66\u65B9\u6CD5" },

    { "ASSIGN_DEVICES_TO_RULES_HDR_MSG", "\u60A8\u53EF\u4EE5\u5728\u6B64\u9801\u9762\u6307\u6D3E\u901A\u77E5\u65B9" +
                                         "\u6CD5\u7D66\u4E00\u6216\u591A\u500B\u898F\u5247, \u800C\u7121\u9700\u500B" +
                                         "\u5225\u7DE8\u8F2F\u898F\u5247. \u7576\u8B66\u793A\u689D\u4EF6\u767C\u751F\u6642" +
                                         ", \u5C31\u547C\u53EB\u6307\u6D3E\u7D66\u8A72\u898F\u5247\u7684\u65B9\u6CD5." },

    { "ASSIGN_RULES_TO_DEVICES_HDR_MSG", "\u60A8\u53EF\u4EE5\u70BA\u6BCF\u500B\u901A\u77E5\u65B9\u6CD5 (\u4F5C\u696D" +
                                         "\u7CFB\u7D71\u547D\u4EE4, PL/SQL \u7A0B\u5E8F\u6216 SNMP \u8A2D\u9677)" +
                                         " \u8A2D\u5B9A\u4E00\u6216\u591A\u500B\u5C07\u6703\u4F7F\u7528\u8A72\u65B9" +
                                         "\u6CD5\u50B3\u9001\u901A\u77E5\u7684\u901A\u77E5\u898F\u5247." },

    { "ALL_RULES", "\u6240\u6709\u7684\u898F\u5247" },

    { "ALL_DEVICES", "\u6240\u6709\u65B9\u6CD5" },

    { "VIEW_BY_DEVICE", "\u6309\u65B9\u6CD5" },

    { "VIEW_BY_RULE", "\u6309\u898F\u5247" },

    { "ASSIGN_DEVICES_TO_RULES_DB_ERR", "\u6307\u6D3E\u65B9\u6CD5\u7D66\u898F\u5247\u6642\u767C\u751F\u932F\u8AA4." },

    { "ASSIGN_RULES_TO_DEVICES_DB_ERR", "\u6307\u6D3E\u898F\u5247\u7D66\u65B9\u6CD5\u6642\u767C\u751F\u932F\u8AA4." },

    { "ASSIGN_DEVICES_TO_RULES_ERR_MSG", "\u7121\u6CD5\u53D6\u5F97\u9032\u884C\u66F4\u65B0\u6642\u6240\u9700\u7684\u5FEB" +
                                         "\u53D6\u8CC7\u6599." },

    { "ASSIGN_RULES_TO_DEVICES_ERR_MSG", "\u7121\u6CD5\u53D6\u5F97\u9032\u884C\u66F4\u65B0\u6642\u6240\u9700\u7684\u5FEB" +
                                         "\u53D6\u8CC7\u6599." },

    { "NO_DEVICES_FOR_ASSIGN_ERR_MSG", "\u4E0B\u5217\u65B9\u6CD5\u5DF2\u7D93\u7121\u6CD5\u4F7F\u7528: {0}. " +
                                       "\u56E0\u6B64\u4E0D\u6703\u66F4\u65B0\u9019\u4E9B\u65B9\u6CD5." },

    { "NO_RULES_FOR_ASSIGN_ERR_MSG", "\u4E0B\u5217\u898F\u5247\u5DF2\u7D93\u7121\u6CD5\u4F7F\u7528: {0}. " +
                                     "\u56E0\u6B64\u4E0D\u6703\u66F4\u65B0\u9019\u4E9B\u898F\u5247." },

    { "NO_USERS_FOR_ASSIGN_ERR_MSG", "\u4E0B\u5217\u4F7F\u7528\u8005\u5DF2\u7D93\u4E0D\u5B58\u5728: {0}. " + 
                                     "\u56E0\u6B64\u4E0D\u6703\u66F4\u65B0\u9019\u4E9B\u4F7F\u7528\u8005." },

    { "DATA_MODIFIED_MSG", "\u8CC7\u6599\u5DF2\u7D93\u4FEE\u6539. \u7E7C\u7E8C\u4E4B\u524D\u662F\u5426\u8981\u66F4\u65B0\u8B8A\u66F4?" },

    { "TEST_SUCCEEDED", "\u6E2C\u8A66\u6210\u529F" },

    { "TEST_FAILED", "\u6E2C\u8A66\u5931\u6557" },

    { "TEST_FAILED_MSG", "\u6E2C\u8A66\u5931\u6557: {0}" },

    { "TEST_FAILED_WITH_MSG", "\u6E2C\u8A66\u5931\u6557\u4E26\u7522\u751F\u8A0A\u606F" },

    { "TEST_RESULTS_MSG", "\u6E2C\u8A66\u7D50\u679C" },

    { "TEST_METHOD_RESULTS_MSG", "\u6E2C\u8A66 {0}: \u7D50\u679C" },

    { "NO_GATEWAY_SPECIFIED", "\u672A\u6307\u5B9A\u9598\u9053." },

    { "NO_PROGRAM_SPECIFIED", "\u672A\u6307\u5B9A\u7A0B\u5F0F." },

    { "NO_PLSQL_SPECIFIED", "\u672A\u6307\u5B9A pl/sql" },

    { "NO_SNMP_HOST_SPECIFIED", "\u672A\u6307\u5B9A SNMP \u4E3B\u6A5F" },

    { "NO_EMAIL_ADDRESS_SPECIFIED", "\u672A\u6307\u5B9A\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "TARGET_UP", "\u76EE\u6A19\u5728\u95DC\u9589\u5F8C\u73FE\u5728\u53C8\u555F\u52D5." },

    { "TARGET_DOWN", "\u76EE\u6A19\u5DF2\u7D93\u505C\u6B62." },

    { "TARGET_UNKNOWN", "\u4E0D\u660E" },

    { "TARGET_UNMONITORED", "\u672A\u76E3\u7763" },

    { "TARGET_UNREACHABLE_START", "\u767C\u751F\u7DB2\u8DEF\u554F\u984C\u6216\u8005\u4EE3\u7406\u7A0B\u5F0F\u6216\u4E3B\u6A5F\u7121\u6CD5" + 
                                  "\u4F7F\u7528, \u56E0\u6B64\u7121\u6CD5\u9023\u7DDA\u4EE3\u7406\u7A0B\u5F0F. \u7121\u6CD5\u5224\u65B7" +
                                  "\u76EE\u6A19\u72C0\u614B." },

    { "TARGET_UNREACHABLE_END", "\u73FE\u5728\u5DF2\u7D93\u53EF\u4EE5\u9023\u7DDA\u4EE3\u7406\u7A0B\u5F0F. \u76EE\u524D\u7684\u76EE\u6A19" +
                                "\u72C0\u614B\u6703\u5305\u62EC\u5728\u901A\u77E5\u8A0A\u606F\u4E2D. \u5728\u51FA\u73FE\u300C\u7121\u6CD5\u9023" +
                                "\u7DDA\u4EE3\u7406\u7A0B\u5F0F\u300D\u72C0\u614B\u6642, \u6AA2\u67E5\u6B64\u9078\u9805\u662F\u552F\u4E00\u53EF" + 
                                "\u63A5\u6536\u76EE\u6A19\u72C0\u614B\u7684\u65B9\u6CD5." },

    { "TARGET_METRIC_ERROR_START", "\u8A55\u4F30\u76EE\u6A19\u72C0\u614B\u6642\u767C\u751F\u932F\u8AA4." },

    { "TARGET_METRIC_ERROR_END", "\u5DF2\u89E3\u6C7A\u8A55\u4F30\u76EE\u6A19\u72C0\u614B\u6642\u5075\u6E2C\u5230\u7684\u932F\u8AA4." },

    { "TARGET_BLACKOUT_STARTED", "\u76EE\u6A19\u7684\u4E2D\u65B7\u671F\u9593\u5DF2\u7D93\u958B\u59CB." },

    { "TARGET_BLACKOUT_ENDED", "\u76EE\u6A19\u7684\u4E2D\u65B7\u671F\u9593\u5DF2\u7D93\u7D50\u675F." },

    { "TARGET_UP_SHRT_MSG", "\u4F7F\u7528\u4E2D" },

    { "TARGET_DOWN_SHRT_MSG", "\u505C\u7528\u4E2D" },

    { "TARGET_UNREACHABLE_START_SHRT_MSG", "\u7121\u6CD5\u9023\u7DDA\u4EE3\u7406\u7A0B\u5F0F" },

    { "TARGET_UNREACHABLE_END_SHRT_MSG", "\u5DF2\u89E3\u6C7A\u4EE3\u7406\u7A0B\u5F0F\u7121\u6CD5\u9023\u7DDA\u7684\u554F\u984C" },

    { "TARGET_METRIC_ERROR_START_SHRT_MSG", "\u5075\u6E2C\u5230\u6E2C\u91CF\u7D50\u679C\u932F\u8AA4" },

    { "TARGET_METRIC_ERROR_END_SHRT_MSG", "\u5DF2\u7D93\u89E3\u6C7A\u6E2C\u91CF\u7D50\u679C\u932F\u8AA4" },

    { "TARGET_BLACKOUT_STARTED_SHRT_MSG", "\u4E2D\u65B7\u958B\u59CB" },

    { "TARGET_BLACKOUT_ENDED_SHRT_MSG", "\u4E2D\u65B7\u7D50\u675F" },

    { "AVAIL_STATES_TIP_MSG", "\u8981\u5728\u300C\u7121\u6CD5\u9023\u7DDA\u300D\u72C0\u614B\u4E4B" +
                              "\u5F8C\u63A5\u6536\u76EE\u524D\u76EE\u6A19\u72C0\u614B\u7684\u552F" +
                              "\u4E00\u65B9\u6CD5\u662F\u6838\u53D6\u300C\u5DF2\u7D93\u89E3\u6C7A" +
                              "\u7121\u6CD5\u9023\u7DDA\u300D." },

    { "SELECTED_METRIC_SEVERITIES", "\u9078\u53D6\u7684\u6E2C\u91CF\u7D50\u679C\u56B4\u91CD\u5EA6" +
                                    "\u548C\u6E2C\u91CF\u7D50\u679C" },

    { "SELECTED_TARGET_AVAIL_STATES", "\u9078\u53D6\u7684\u76EE\u6A19\u4F7F\u7528\u72C0\u614B\u7684" +
                                      "\u72C0\u614B\u548C\u76EE\u6A19" },

    { "NO_METRICS_SELECTED", "\u672A\u9078\u53D6\u6E2C\u91CF\u7D50\u679C" },

    { "NOTIFICATION_RULE_NAME", "\u901A\u77E5\u898F\u5247\u540D\u7A31 (\u64C1\u6709\u8005)" },

    { "NOTIFICATION_RULE_OWNER", "\u901A\u77E5\u898F\u5247\u64C1\u6709\u8005" },

    { "NOTIF_METHOD_NAME", "\u901A\u77E5\u65B9\u6CD5\u540D\u7A31" },

    { "NOTIF_METHOD_NAME_TYPE", "\u901A\u77E5\u65B9\u6CD5\u540D\u7A31 (\u985E\u578B)" },

    { "METHOD_NAME", "\u65B9\u6CD5\u540D\u7A31" },

    { "METHOD_TYPE", "\u65B9\u6CD5\u985E\u578B" },

    { "VIEW_RULE_HDR_MSG", "\u9019\u662F Enterprise Manager \u5C07\u6703\u5982\u4F55, \u4E26\u65BC\u4F55\u6642" +
                           "\u50B3\u9001\u6B64\u898F\u5247\u4E4B\u901A\u77E5\u7684\u6458\u8981." },


    { "CHANGE_SSO_PASSWORD", "\u8B8A\u66F4 Single Sign On \u5BC6\u78BC" },

    { "PASSWORD_IN_DIRECTORY", "\u5BC6\u78BC\u4FDD\u5B58\u5728 Oracle Internet Directory \u4E2D." },

    { "NOTIFICATION_SCHEDULE", "\u901A\u77E5\u6392\u7A0B" },

    { "VIEW_NOTIFICATION_SCHEDULE", "\u6AA2\u8996\u6392\u7A0B\u5B9A\u7FA9" },

    { "DEFINE_NOTIFICATION_SCHEDULE", "\u5B9A\u7FA9\u6392\u7A0B" },

    { "EDIT_NOTIFICATION_SCHEDULE", "\u7DE8\u8F2F\u6392\u7A0B\u5B9A\u7FA9" },

    { "EDIT_SCHEDULE_TIME_PERIOD", "\u7DE8\u8F2F\u6392\u7A0B\u5B9A\u7FA9: \u671F\u9593" },

    { "EDIT_SCHEDULE_EMAIL_ADDR", "\u7DE8\u8F2F\u6392\u7A0B\u5B9A\u7FA9: \u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "EDIT_SUSPENDED_NOTIF", "\u7DE8\u8F2F\u66AB\u505C\u901A\u77E5" },

    { "EDIT_SUSPENDED_NOTIF_MSG", "\u5DF2\u9806\u5229\u66F4\u65B0\u66AB\u505C\u901A\u77E5." },

    { "CLEAR_SUSPENDED_NOTIF_MSG", "\u5DF2\u6E05\u9664\u66AB\u505C\u901A\u77E5." },

    { "SELECT_EMAIL_ADDRESS", "\u9078\u53D6\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "EMAIL_ADDRESSES", "\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "NO_EMAIL_ADDRESSES", "\u6C92\u6709\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "CLICK_TO_SET_EMAIL_ADDRESSES", "\u6309\u4E00\u4E0B\u6B64\u8655\u4EE5\u8A2D\u5B9A\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "SCHEDULE_NOT_DEFINED", "\u672A\u5B9A\u7FA9\u6392\u7A0B" },

    { "SCHEDULE_NOT_DEFINED_MSG", "\u672A\u66FF\u9019\u4E9B\u4F7F\u7528\u8005\u5B9A\u7FA9\u901A\u77E5\u6392\u7A0B, \u56E0\u6B64" +
                                  "\u4ED6\u5011\u5C07\u4E0D\u6703\u6536\u5230\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5." },

    { "EDIT_SCHEDULE_MSG1", "\u901A\u77E5\u6392\u7A0B\u662F\u5FAA\u74B0\u7684\u6392\u7A0B, \u4F9B Enterprise Manager " +
                            "\u7528\u4F86\u5224\u65B7\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5\u7D66\u7BA1\u7406\u54E1\u7684" +
                            "\u65B9\u5F0F. \u6BCF\u4F4D\u7BA1\u7406\u54E1\u7686\u6709\u4E00\u500B\u901A\u77E5\u6392\u7A0B. \u7576" +
                            "\u9700\u8981\u50B3\u9001\u8B66\u793A\u96FB\u5B50\u90F5\u4EF6\u7D66\u7BA1\u7406\u54E1\u6642, Enterprise " +
                            "Manager \u6703\u54A8\u8A62\u7BA1\u7406\u54E1\u7684\u901A\u77E5\u6392\u7A0B, \u4EE5\u5224\u65B7\u8981" +
                            "\u4F7F\u7528\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "EDIT_SCHEDULE_MSG2", "\u5728\u901A\u77E5\u6392\u7A0B\u4E2D, \u7BA1\u7406\u54E1\u53EF\u4EE5\u6309\u7167\u4E00\u9031\u7684\u67D0" +
                            "\u4E00\u5929\u6216\u67D0\u4E00\u5929\u7684\u6642\u9593\u4F86\u6307\u5B9A\u4E0D\u540C\u7684\u96FB\u5B50\u90F5" +
                            "\u4EF6\u5730\u5740. \u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5\u6642, Enterprise Manager \u6703" +
                            "\u4F7F\u7528\u7576\u65E5\u6642\u9593\u9069\u5408\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740. \u4FDD\u7559\u7A7A" +
                            "\u767D\u7684\u671F\u9593\u5C07\u4E0D\u6703\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5. \u901A\u77E5\u6392\u7A0B" +
                            "\u6703\u6309\u7167\u901A\u77E5\u6392\u7A0B\u5B9A\u7FA9\u4E2D\u6307\u5B9A\u7684\u6BCF\u500B\u9593\u9694\u91CD\u8907." },

    { "EMPTY_START_DATE", "\u7A7A\u7684\u958B\u59CB\u65E5\u671F" },

    { "EMPTY_START_DATE_MSG", "\u5982\u679C\u8981\u53D6\u4EE3\u73FE\u6709\u7684\u6392\u7A0B\u9700\u8981\u300C\u958B\u59CB\u65E5\u671F\u300D." },

    { "INVALID_USER", "\u7121\u6548\u7684\u4F7F\u7528\u8005" },

    { "INVALID_USER_MSG", "{0} \u4E0D\u662F\u6709\u6548\u7684\u4F7F\u7528\u8005." },

    { "SUSPEND_NOTIFICATION", "\u66AB\u505C\u901A\u77E5" },

    { "EDIT", "\u7DE8\u8F2F" },

    { "CLEAR_BUTTON_TEXT", "\u6E05\u9664" },

    { "CHANGE", "\u8B8A\u66F4" },

    { "USER", "\u4F7F\u7528\u8005" },

    { "VIEW_WEEK_CONTAINING", "\u6AA2\u8996\u5305\u542B\u4EE5\u4E0B\u9805\u76EE\u7684\u661F\u671F" },

    { "VIEW", "\u6AA2\u8996" },

    { "GO", "\u57F7\u884C" },

    { "CURRENT_WEEK", "\u7576\u9031" },

    { "EDIT_EXISTING_SCHEDULE", "\u7DE8\u8F2F\u73FE\u6709\u7684\u6392\u7A0B" },

    { "REPLACE_EXISTING_SCHEDULE", "\u53D6\u4EE3\u73FE\u6709\u7684\u6392\u7A0B" },

    { "REPLACE_SCHEDULE_TIP", "\u5C07\u6703\u522A\u9664\u60A8\u76EE\u524D\u7684\u6392\u7A0B. \u5728\u6307\u5B9A\u7684\u958B\u59CB\u65E5\u671F" +
                              "\u4E4B\u524D\u5C07\u4E0D\u6703\u50B3\u9001\u4EFB\u4F55\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5." }, 

    { "START_DATE", "\u958B\u59CB\u65E5\u671F" },

    { "END_DATE", "\u7D50\u675F\u65E5\u671F" },

    { "DURATION", "\u8F2A\u66FF\u983B\u7387" },

    { "SCHEDULE_START_DATE", "\u958B\u59CB\u65E5\u671F" },

    { "UPDATED_BY", "\u66F4\u65B0\u8005" },

    { "LAST_UPDATED", "\u4E0A\u6B21\u66F4\u65B0\u6642\u9593" },

    { "OWNER", "\u64C1\u6709\u8005" },

    { "DATE", "\u65E5\u671F" },

    { "DAY_OF_THE_WEEK", "\u4E00\u9031\u5929\u6B21" },

    { "DAYS_OF_WEEK", "\u4E00\u9031\u5929\u6B21" },

    { "TIME", "\u6642\u9593" },

    { "SUSPENDED", "\u5DF2\u66AB\u505C" },

    { "INVALID_SUSPENDED_NOTIF", "\u300C\u66AB\u505C\u901A\u77E5\u300D\u7684\u65E5\u671F\u7121\u6548" },

    { "INVALID_SUSPENDED_NOTIF_MSG", "\u9019\u5169\u500B\u6B04\u4F4D\u61C9\u8A72\u540C\u6642\u90FD\u662F\u7A7A\u767D\u7684\u6216\u8005\u6709\u6709\u6548" +
                                     "\u7684\u65E5\u671F (\u958B\u59CB\u65E5\u671F\u4E0D\u80FD\u5728\u7D50\u675F\u65E5\u671F\u4E4B\u5F8C)." },

    { "INVALID_SUSPENDED_NOTIF_MSG2", "\u66AB\u505C\u901A\u77E5\u4E0D\u53EF\u70BA\u904E\u53BB\u7684\u6642\u9593" },

    { "WEEKS", "\u9031" },

    { "LABEL_1_WEEK", "1 \u9031" },

    { "LABEL_N_WEEKS", "{0} \u9031" },

    { "LABEL_WEEK_N", "\u7B2C {0} \u9031" },

    { "OPTIONAL_BATCH_FILL_IN", "\u9078\u64C7\u6027\u6279\u6B21\u586B\u5165" },

    { "BATCH_FILL_IN", "\u6279\u6B21\u586B\u5165" }, 

    { "START_TIME", "\u958B\u59CB\u6642\u9593" }, 

    { "END_TIME", "\u7D50\u675F\u6642\u9593" }, 

    { "AM", "AM" },

    { "PM", "PM" },

    { "INVALID_BATCH_FILL_IN", "\u6279\u6B21\u586B\u5165\u7684\u9078\u64C7\u9805\u76EE\u7121\u6548" },

    { "NO_DAYS_SELECTED_MSG", "\u672A\u9078\u53D6\u5E7E\u5929. \u81F3\u5C11\u8981\u9078\u53D6\u4E00\u5929." },

    { "NO_WEEKS_SELECTED_MSG", "\u672A\u9078\u53D6\u5E7E\u9031. \u81F3\u5C11\u8981\u9078\u53D6\u4E00\u9031." },

    { "INVALID_TIME_MSG", "\u958B\u59CB\u548C\u7D50\u675F\u6642\u9593\u7684\u9078\u53D6\u9805\u76EE\u7121\u6548." +
                          "\u300C\u958B\u59CB\u6642\u9593\u300D\u61C9\u8A72\u5728\u300C\u7D50\u675F\u6642\u9593\u300D\u4E4B" +
                          "\u524D\u6216\u76F8\u540C." },

    { "EMPTY_SCHEDULE_ERR_MSG", "\u8868\u683C\u4E2D\u672A\u6307\u5B9A\u96FB\u5B50\u90F5\u4EF6\u5730\u5740." },

    { "DEFINE_SCHEDULE_SUCCESS", "\u5DF2\u9806\u5229\u5B9A\u7FA9\u7BA1\u7406\u54E1 {0} \u7684\u901A\u77E5\u6392\u7A0B." },

    { "EDIT_SCHEDULE_SUCCESS", "\u5DF2\u9806\u5229\u7DE8\u8F2F\u7BA1\u7406\u54E1 {0} \u7684\u901A\u77E5\u6392\u7A0B." },

    { "EMPTY_SCHEDULE_ERR", "\u7A7A\u7684\u6392\u7A0B" },

    { "USER_NAME", "\u4F7F\u7528\u8005\u540D\u7A31" },

    { "AT_TIMES", "\u5728\u4E0B\u5217\u6642\u9593:" },

    { "NO_EMAIL_ADDRESS_FOUND", "\u627E\u4E0D\u5230\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" },

    { "NO_USER_FOUND", "\u627E\u4E0D\u5230\u4F7F\u7528\u8005" },

    { "EXAMPLE_DATE", "\u7BC4\u4F8B: {0}" },

    { "DATE1_THROUGH_DATE2", "{0} \u81F3 {1}" },

    { "TIME1_TO_TIME2", "{0} - {1}" }, 

    { "NONE", "\u7121" },

    { "TIME_12_AM", "12:00 am" },

    { "TIME_1_AM", "1:00 am" },

    { "TIME_2_AM", "2:00 am" },

    { "TIME_3_AM", "3:00 am" },

    { "TIME_4_AM", "4:00 am" },

    { "TIME_5_AM", "5:00 am" },

    { "TIME_6_AM", "6:00 am" },

    { "TIME_7_AM", "7:00 am" },

    { "TIME_8_AM", "8:00 am" },

    { "TIME_9_AM", "9:00 am" },

    { "TIME_10_AM", "10:00 am" },

    { "TIME_11_AM", "11:00 am" },

    { "TIME_12_PM", "12:00 pm" },

    { "TIME_1_PM", "1:00 pm" },

    { "TIME_2_PM", "2:00 pm" },

    { "TIME_3_PM", "3:00 pm" },

    { "TIME_4_PM", "4:00 pm" },

    { "TIME_5_PM", "5:00 pm" },

    { "TIME_6_PM", "6:00 pm" },

    { "TIME_7_PM", "7:00 pm" },

    { "TIME_8_PM", "8:00 pm" },

    { "TIME_9_PM", "9:00 pm" },

    { "TIME_10_PM", "10:00 pm" },

    { "TIME_11_PM", "11:00 pm" },

    { "MONDAY", "\u661F\u671F\u4E00" }, 

    { "TUESDAY", "\u661F\u671F\u4E8C" }, 

    { "WEDNESDAY", "\u661F\u671F\u4E09" }, 

    { "THURSDAY", "\u661F\u671F\u56DB" }, 

    { "FRIDAY", "\u661F\u671F\u4E94" }, 

    { "SATURDAY", "\u661F\u671F\u516D" }, 

    { "SUNDAY", "\u661F\u671F\u65E5" }, 

    { "LEGEND_WITH_EMAIL", "\u8868\u793A\u6709\u300C\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u300D\u7684\u6642\u6BB5" }, 

    { "LEGEND_WITHOUT_EMAIL", "\u8868\u793A\u6C92\u6709\u300C\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u300D\u7684\u6642\u6BB5" }, 

    { "LEGEND_SUSPENDED_NOTIF", "\u8868\u793A\u300C\u66AB\u505C\u901A\u77E5\u300D" }, 

    { "NO_EMAIL_ERROR", "\u4F7F\u7528\u8005 {0} \u6C92\u6709\u4EFB\u4F55\u5B9A\u7FA9\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740. " +
                        "\u6C92\u6709\u96FB\u5B50\u90F5\u4EF6\u5730\u5740, \u4FBF\u7121\u6CD5\u7DE8\u8F2F\u6392\u7A0B." }, 

    { "BATCH_FILLIN_TEXT", "\u6309\u4E00\u4E0B\u300C\u6279\u6B21\u586B\u5165\u300D, \u5728\u6307\u5B9A\u7684\u5C0F\u6642, \u5929\u548C\u9031" +
                           "\u4F7F\u7528\u76F8\u540C\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740.." }, 

    { "EDIT_SCHEDULE_DETAILS_TEXT", "\u5728\u6BCF\u4E00\u500B\u6642\u6BB5\u8F38\u5165\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u4F86\u6307\u5B9A" +
                                    "\u901A\u77E5\u60A8\u7684\u65B9\u5F0F. \u5982\u679C\u8981\u4E00\u6B21\u586B\u5165\u5F88\u591A\u6642\u6BB5" +
                                    ", \u8ACB\u4F7F\u7528\u300C\u6279\u6B21\u586B\u5165\u300D." }, 

    { "SCHEDULE_TEXT", "\u60A8\u9700\u8981\u8A2D\u5B9A\u901A\u77E5\u6392\u7A0B, \u624D\u80FD\u63A5\u6536\u8B66\u793A\u96FB\u5B50" +
                       "\u90F5\u4EF6\u901A\u77E5. \u8ACB\u91DD\u5C0D\u6392\u7A0B\u7684\u6BCF\u4E00\u5929\u6307\u5B9A\u4E00\u500B" +
                       "\u96FB\u5B50\u90F5\u4EF6\u5730\u5740, \u4E4B\u5F8C\u6703\u5C07\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5\u5BC4\u9001" +
                       "\u5230\u9019\u500B\u5730\u5740." }, 

    { "EMAIL_FORMAT_TEXT", "\u8ACB\u53C3\u8003\u7DDA\u4E0A\u8AAA\u660E, \u77AD\u89E3\u8A0A\u606F\u683C\u5F0F\u7BC4\u4F8B." }, 

    { "SUSPEND_NOTIF_TEXT", "\u6307\u5B9A\u8981\u66AB\u505C\u901A\u77E5\u7684\u958B\u59CB\u65E5\u671F\u548C\u7D50\u675F\u65E5\u671F (\u542B) \u671F\u9593" +
                            ". \u7D50\u675F\u65E5\u671F\u4E4B\u5F8C\u5C07\u6703\u518D\u7E7C\u7E8C\u901A\u77E5. \u82E5\u8981\u53D6\u6D88\u66AB\u505C\u901A\u77E5, " +
                            "\u8ACB\u6E05\u9664\u9019\u5169\u500B\u65E5\u671F." }, 

    { "SCHEDULE_INFO_TEXT", "\u60A8\u7684\u901A\u77E5\u6392\u7A0B\u662F\u5FAA\u74B0\u6392\u7A0B, \u6703\u6309\u7167\u60A8\u6307\u5B9A\u7684\u983B\u7387\u91CD" +
                            "\u8907. \u5B83\u6703\u7ACB\u5373\u751F\u6548\u6216\u53EF\u4EE5\u5EF6\u5F8C\u5230\u5F80\u5F8C\u7684\u65E5\u671F. \u5728\u958B\u59CB\u65E5" +
                            "\u671F\u4E4B\u524D\u5C07\u4E0D\u6703\u50B3\u9001\u901A\u77E5." }, 

    { "SEARCH_AND_SELECT_USER", "\u641C\u5C0B\u4E26\u9078\u53D6\u4F7F\u7528\u8005" }, 

    { "INVALID_EMAILS_MSG", "\u4E00\u6216\u591A\u500B\u8F38\u5165\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u4E0D\u5728\u6709\u6548\u7684\u5730\u5740\u6E05\u55AE\u4E2D:" }, 

    { "INVALID_EMAILS_TEXT", "\u901A\u77E5\u6392\u7A0B\u4E2D\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u7121\u6548" }, 

    { "INVALID_EMAIL_ADDRESSES", "\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u7121\u6548" }, 

    { "INVALID_EMAILS_ACTION_MSG", "\u60A8\u53EF\u4EE5\u9078\u64C7\u8FD4\u56DE\u300C\u7DE8\u8F2F\u6392\u7A0B\u5B9A\u7FA9\u300D\u9801\u9762\u4E26\u66F4\u6B63\u932F\u8AA4" +
                                   ", \u6216\u8005\u53EF\u4EE5\u5C07\u9019\u4E9B\u5730\u5740\u65B0\u589E\u81F3\u60A8\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u6E05" +
                                   "\u55AE. \u8981\u5982\u4F55\u8655\u7406?" }, 

    { "PLUS_N_OTHERS", "\u52A0\u4E0A {0} \u500B\u5176\u4ED6\u7684\u9805\u76EE" }, 

    { "RETURN_TO_EDITING", "\u8FD4\u56DE\u7DE8\u8F2F" }, 

    { "ADD_TO_EMAIL_LIST", "\u65B0\u589E\u81F3\u6211\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u6E05\u55AE." }, 

    { "MESSAGE_FORMAT", "\u8A0A\u606F\u683C\u5F0F" }, 

    { "LONG_FORMAT", "\u9577\u683C\u5F0F" }, 

    { "SHORT_FORMAT", "\u77ED\u683C\u5F0F" }, 

    { "SEARCH_AND_SELECT_INDEXES", "\u641C\u5C0B\u8207\u9078\u53D6\u7269\u4EF6: {0}" }, 

    { "NO_INDEXES_FOUND", "\u627E\u4E0D\u5230\u7269\u4EF6" }, 

    { "NOT_APPLICABLE", "n/a" }, 

    { "NO_METRICS_HAVE_INDEXES", "\u6C92\u6709\u6E2C\u91CF\u7D50\u679C\u5305\u542B\u7269\u4EF6" }, 

    { "SELECT", "\u9078\u53D6" }, 

    { "NO_METRICS_AVAILABLE", "\u6C92\u6709\u6E2C\u91CF\u7D50\u679C" }, 

    { "SNMP_TEST_MESSAGE", "\u9019\u662F Oracle Enterprise Manager \u50B3\u9001\u7684\u6E2C\u8A66\u8A0A\u606F. \u6536\u5230\u6B64" +
                           "\u8A0A\u606F\u8868\u793A Enterprise Manager \u7684\u300CSNMP \u4E3B\u63A7\u53F0\u300D\u7D44\u614B\u6210\u529F." }, 

    { "SNMP_SESSION_ERR", "\u7121\u6CD5\u5EFA\u7ACB\u300CSNMP \u968E\u6BB5\u4F5C\u696D\u300D:" }, 

    { "SNMP_BADHOST_ERR", "\u7121\u6CD5\u89E3\u6790 SNMP \u4E3B\u6A5F: " }, 

    { "SNMP_TRAP_ERR", "\u7121\u6CD5\u50B3\u9001\u300CSNMP \u8A2D\u9677\u300D:" }, 

    { "SNMP_TRAP_SENT", "\u300CSNMP \u8A2D\u9677\u300D\u5DF2\u50B3\u9001\u81F3 {1} \u9023\u63A5\u57E0\u7684 {0}, \u901A\u8A0A\u7FA4\u9AD4\u662F {2}" }, 

    { "SNMP_TRAP_NOT_SENT", "\u7121\u6CD5\u5C07\u300CSNMP \u8A2D\u9677\u300D\u50B3\u9001\u81F3\u9023\u63A5\u57E0 {1} \u7684 {0}, \u901A\u8A0A\u7FA4\u9AD4\u662F {2}: "}, 

    { "CA_SNMP_TRAP_SENT", "\u5DF2\u7D93\u70BA\u66F4\u6B63\u52D5\u4F5C\u5C07\u300CSNMP \u8A2D\u9677\u300D\u50B3\u9001\u81F3 {1}" + 
                           " \u9023\u63A5\u57E0\u7684 {0}, \u901A\u8A0A\u7FA4\u9AD4\u662F {2}"}, 

    { "CA_SNMP_TRAP_NOT_SENT", "\u7121\u6CD5\u70BA\u66F4\u6B63\u52D5\u4F5C, \u5C07\u300CSNMP \u8A2D\u9677\u300D\u50B3\u9001\u81F3" + 
                               "\u9023\u63A5\u57E0 {1} \u7684 {0}, \u901A\u8A0A\u7FA4\u9AD4\u662F {2}:"}, 

    { "EMAIL_SUBJECT", "EM \u8B66\u793A: " }, 

    { "EMAIL_SUBJECT", "EM \u8B66\u793A: " }, 

    { "EMAIL_TEST_SUBJECT", "EM \u6E2C\u8A66\u8A0A\u606F" }, 

    { "EMAIL_TEST_MESSAGE", "\u9019\u662F Oracle Enterprise Manager \u50B3\u9001\u7684\u6E2C\u8A66\u8A0A\u606F. \u6536\u5230\u6B64\u8A0A" +
                            "\u606F\u8868\u793A Enterprise Manager \u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u548C\u90F5\u4EF6\u4F3A" +
                            "\u670D\u5668\u7D44\u614B\u6210\u529F." }, 

    { "EMAIL_SHORT_TEST_MESSAGE", "\u9019\u662F Oracle Enterprise Manager \u50B3\u9001\u7684\u6E2C\u8A66\u8A0A\u606F. \u6536\u5230\u6B64\u8A0A\u606F\u8868" +
                                  "\u793A\u60A8\u7684\u96FB\u5B50\u90F5\u4EF6\u5730\u5740\u548C\u90F5\u4EF6\u4F3A\u670D\u5668\u7D44\u614B\u6210\u529F." }, 

    { "EMAIL_SENT", "\u96FB\u5B50\u90F5\u4EF6\u5DF2\u50B3\u9001\u81F3 {0}" }, 

    { "REPEAT_EMAIL_SENT", "\u91CD\u8907\u96FB\u5B50\u90F5\u4EF6 ({0}) \u5DF2\u50B3\u9001\u81F3 {1}" }, 

    { "CA_EMAIL_SENT", "\u66F4\u6B63\u52D5\u4F5C\u7684\u96FB\u5B50\u90F5\u4EF6\u5DF2\u50B3\u9001\u81F3 {0}" }, 

    { "EMAIL_NOT_SENT", "\u7121\u6CD5\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u81F3 {0}:" }, 

    { "REPEAT_EMAIL_NOT_SENT", "\u7121\u6CD5\u5C07\u91CD\u8907\u96FB\u5B50\u90F5\u4EF6 ({0}) \u50B3\u9001\u81F3 {1}: " }, 

    { "CA_EMAIL_NOT_SENT", "\u7121\u6CD5\u50B3\u9001\u66F4\u6B63\u52D5\u4F5C\u7684\u96FB\u5B50\u90F5\u4EF6\u81F3 {0}: " }, 

    { "OSCMD_TEST_MESSAGE", "\u9019\u662F Oracle Enterprise Manager \u50B3\u9001\u7684\u6E2C\u8A66\u8A0A\u606F. \u6536\u5230\u6B64" +
                            "\u8A0A\u606F\u8868\u793A Enterprise Manager \u7684\u7A0B\u5F0F\u7D44\u614B\u6210\u529F." }, 

    { "OSCMD_RUN", "\u5DF2\u547C\u53EB {0}" }, 

    { "CA_OSCMD_RUN", "\u5DF2\u70BA\u66F4\u6B63\u52D5\u4F5C\u547C\u53EB {0}" }, 

    { "OSCMD_NOT_RUN", "\u547C\u53EB {0} \u6642\u767C\u751F\u932F\u8AA4:" }, 

    { "CA_OSCMD_NOT_RUN", "\u70BA\u66F4\u6B63\u52D5\u4F5C\u547C\u53EB {0} \u6642\u767C\u751F\u932F\u8AA4:" }, 

    { "OSCMD_NOT_FOUND", "\u627E\u4E0D\u5230 {0}" }, 

    { "CA_OSCMD_NOT_FOUND", "\u627E\u4E0D\u5230\u66F4\u6B63\u52D5\u4F5C\u7684 {0}" }, 

    { "OSCMD_TIMEOUT", "\u57F7\u884C {0} \u6642\u767C\u751F\u903E\u6642" }, 

    { "CA_OSCMD_TIMEOUT", "\u70BA\u66F4\u6B63\u52D5\u4F5C\u57F7\u884C {0} \u6642\u767C\u751F\u903E\u6642" }, 

    { "JAVA_CBK_EXECUTED", "\u547C\u53EB\u7684 Java \u56DE\u547C {0}" }, 

    { "CA_JAVA_CBK_EXECUTED", "\u70BA\u66F4\u6B63\u52D5\u4F5C\u547C\u53EB\u7684 Java \u56DE\u547C {0}" }, 

    { "JAVA_CBK_FAILED", "\u547C\u53EB Java \u56DE\u547C {0} \u6642\u767C\u751F\u932F\u8AA4: " }, 

    { "CA_JAVA_CBK_FAILED", "\u70BA\u66F4\u6B63\u52D5\u4F5C\u547C\u53EB Java \u56DE\u547C {0} \u6642\u767C\u751F\u932F\u8AA4: " }, 

    { "ERROR_WAITING", "\u7B49\u5F85 {0} \u6642\u767C\u751F\u932F\u8AA4: " }, 

    { "CA_ERROR_WAITING", "\u70BA\u66F4\u6B63\u52D5\u4F5C\u7B49\u5019 {0} \u6642\u767C\u751F\u932F\u8AA4: " }, 

    { "RETRY", "{0} \u901A\u77E5\u5931\u6557, \u5C07\u6703\u91CD\u8A66. \u932F\u8AA4\u662F {1}" }, 

    { "RETRY_FAILED", "\u5728 {1} \u91CD\u8A66 {0} \u5931\u6557:" }, 

    { "PLSQL_RUN", "\u5DF2\u547C\u53EB PL/SQL \u7A0B\u5E8F {0}" }, 

    { "CA_PLSQL_RUN", "\u5DF2\u70BA\u66F4\u6B63\u52D5\u4F5C\u547C\u53EB PL/SQL \u7A0B\u5E8F {0}" }, 

    { "PLSQL_NOT_RUN", "\u547C\u53EB PL/SQL \u7A0B\u5E8F {0} \u6642\u767C\u751F\u932F\u8AA4:" }, 

    { "CA_PLSQL_NOT_RUN", "\u70BA\u66F4\u6B63\u52D5\u4F5C\u547C\u53EB PL/SQL \u7A0B\u5E8F {0} \u6642\u767C\u751F\u932F\u8AA4:" }, 

    { "NO_CONNECTION", "\u7121\u6CD5\u53D6\u5F97\u5132\u5B58\u5340\u57DF\u9023\u7DDA:" }, 

    { "NO_DEVICE", "\u53D6\u5F97 {1} \u64C1\u6709\u4E4B {0} \u7684\u901A\u77E5\u65B9\u6CD5\u8A73\u7D30\u8CC7\u8A0A\u6642\u767C\u751F" +
                   "\u932F\u8AA4" }, 

    { "NO_SEVERITY", "\u56B4\u91CD\u5EA6 GUID {0} \u6C92\u6709\u8A73\u7D30\u8CC7\u8A0A" }, 

    { "NO_STATE_CHANGE", "\u72C0\u614B\u8B8A\u66F4 GUID {0} \u6C92\u6709\u8A73\u7D30\u8CC7\u8A0A" }, 

    { "EMAIL_RULE_NAME", "\u901A\u77E5\u898F\u5247\u540D\u7A31" }, 

    { "EMAIL_RULE_OWNER", "\u901A\u77E5\u898F\u5247\u64C1\u6709\u8005" }, 

    { "NOTIFICATION_COUNT", "\u901A\u77E5\u8A08\u6578" }, 

    { "REPEAT", "\u91CD\u8907" }, 

    { "POLICY_RULE", "\u539F\u5247\u898F\u5247" }, 

    { "METRIC_VALUE", "\u6E2C\u91CF\u7D50\u679C\u503C" }, 

    { "METRIC_INDEX", "\u6E2C\u91CF\u7D50\u679C\u7D22\u5F15" }, 

    { "VIOLATION_CONTEXT", "\u9055\u898F\u5167\u5BB9" }, 

    { "EMAIL_TARGET", "\u76EE\u6A19\u540D\u7A31" }, 

    { "EMAIL_TARGET_TYPE", "\u76EE\u6A19\u985E\u578B" }, 

    { "HOST", "\u4E3B\u6A5F" }, 

    { "TIMESTAMP", "\u6642\u6233" }, 

    { "SEVERITY", "\u56B4\u91CD\u5EA6" }, 

    { "MESSAGE", "\u8A0A\u606F" }, 

    { "GATEWAY_ERROR", "\u7121\u6CD5\u9023\u7DDA\u9598\u9053 {0}: " }, 

    { "UNKNOWN_HOST", "\u4E0D\u660E\u7684\u4E3B\u6A5F" }, 

    { "CONNECTION_TIMEOUT", "\u9023\u7DDA\u903E\u6642" }, 

    { "NO_SMTP_SERVER", "\u627E\u4E0D\u5230 SMTP \u4F3A\u670D\u5668" }, 

    { "KEY", "\u5716\u4F8B" }, 

    { "NO_DATA", "\u6C92\u6709\u8CC7\u6599" }, 

    { "ALERT_HISTORY_TIP1", "\u6309\u4E00\u4E0B\u5716\u5F62\u5373\u53EF\u53D6\u5F97\u76F8\u95DC\u76EE\u6A19\u7684\u8A73\u7D30\u8B66\u793A\u6B77\u53F2\u8A18\u9304." }, 

    { "ALERT_HISTORY_TIP2", "\u6309\u4E00\u4E0B\u5716\u5F62\u4EE5\u53D6\u5F97\u76F8\u95DC\u6E2C\u91CF\u7D50\u679C\u66F4\u8A73\u7D30\u7684\u8B66\u793A\u6B77\u53F2\u8A18\u9304." }, 

    { "ALERT_HISTORY_TIP3", "\u6309\u4E00\u4E0B\u5716\u5F62\u4EE5\u53D6\u5F97\u76F8\u95DC\u6E2C\u91CF\u7D50\u679C\u7269\u4EF6\u66F4\u8A73\u7D30\u7684\u8B66\u793A\u6B77\u53F2\u8A18\u9304." }, 

    { "ALERT_HISTORY_TIP4", "\u6309\u4E00\u4E0B\u5716\u5F62\u4EE5\u53D6\u5F97\u76F8\u95DC {0} \u66F4\u8A73\u7D30\u7684\u8B66\u793A\u6B77\u53F2\u8A18\u9304." }, 

    { "DELETE_EMAIL_MSG1", "\u60A8\u9078\u64C7\u522A\u9664\u901A\u77E5\u6392\u7A0B\u4E2D\u6240\u4F7F\u7528\u7684\u6240\u6709\u96FB\u5B50\u90F5\u4EF6\u5730\u5740. " +
                           "\u60A8\u7684\u901A\u77E5\u6392\u7A0B\u5C07\u4E00\u4F75\u88AB\u522A\u9664. \u8981\u7E7C\u7E8C?" }, 

    { "DELETE_EMAIL_MSG2", "\u5C07\u4E00\u4F75\u522A\u9664\u73FE\u6709\u7684\u901A\u77E5\u6392\u7A0B\u4E26\u5B9A\u7FA9\u65B0\u7684\u901A\u77E5\u6392\u7A0B. \u8981\u7E7C\u7E8C?" }, 

    { "DELETE_EMAIL_MSG3", "\u60A8\u9078\u64C7\u522A\u9664\u901A\u77E5\u6392\u7A0B\u4E2D\u6240\u4F7F\u7528\u7684\u5168\u90E8\u96FB\u5B50\u90F5\u4EF6\u5730\u5740:" }, 

    { "DELETE_EMAIL_MSG4", "\u60A8\u7684\u901A\u77E5\u6392\u7A0B\u6703\u4E00\u4F75\u522A\u9664. \u8981\u7E7C\u7E8C?" }, 

    { "DELETE_EMAIL_ADDR", "\u522A\u9664\u96FB\u5B50\u90F5\u4EF6\u5730\u5740" }, 

    { "SELECT_INDEXES_FOR_RULE1", "\u9019\u4E9B\u6E2C\u91CF\u7D50\u679C\u5404\u76E3\u7763\u4E00\u7D44\u60A8\u76EE\u6A19\u5167\u7684\u7269\u4EF6.  \u60A8\u53EF\u4EE5\u9078\u64C7" +
                                    "\u662F\u8981\u6536\u5230\u6E2C\u91CF\u7D50\u679C\u76E3\u7763\u4E4B\u6240\u6709\u7269\u4EF6\u7684\u901A\u77E5, \u6216\u8005\u6536\u5230\u5C40" +
                                    "\u90E8\u7269\u4EF6\u7684\u901A\u77E5." }, 

    { "NO_ADVANCED_CONFIG_MSG", "\u5C1A\u672A\u8A2D\u5B9A\u9032\u968E\u901A\u77E5\u65B9\u6CD5." }, 

    { "JOB_NAME", "\u5DE5\u4F5C\u540D\u7A31" }, 

    { "JOB_TYPE", "\u5DE5\u4F5C\u985E\u578B" }, 

    { "JOB_OWNER", "\u5DE5\u4F5C\u64C1\u6709\u8005" }, 

    { "SUCCEEDED", "\u6210\u529F" }, 

    { "PROBLEM", "\u554F\u984C" }, 

    { "POLICY", "\u539F\u5247" }, 

    { "POLICY_RULE", "\u539F\u5247\u898F\u5247" }, 

    { "DESCRIPTION", "\u8AAA\u660E" }, 

    { "VIOLATION", "\u9055\u898F" }, 

    { "JOB_SCHEDULED", "\u5DF2\u6392\u5B9A" }, 

    { "JOB_STARTED", "\u5DF2\u555F\u52D5" }, 

    { "JOB_SUSPENDED", "\u5DF2\u66AB\u505C" }, 

    { "JOB_SUCCEEDED", "\u6210\u529F" }, 

    { "JOB_PROBLEM", "\u554F\u984C" }, 

    { "GENERAL", "\u4E00\u822C" }, 

    { "AVAILABILITY", "\u4F7F\u7528\u72C0\u614B" }, 

    { "POLICIES", "\u539F\u5247" }, 

    { "JOBS", "\u5DE5\u4F5C" }, 

    { "JOB", "\u5DE5\u4F5C" }, 

    { "ALL_JOBS_ADDED", "\u5DF2\u65B0\u589E\u6240\u6709\u5DE5\u4F5C. \u9078\u53D6\u300C\u6309\u689D\u4EF6\u5206\u985E\u7684\u5DE5\u4F5C\u300D, \u53EF" +
                        "\u6309\u689D\u4EF6\u65B0\u589E\u5DE5\u4F5C." }, 

    { "JOB_STATUS", "\u5DE5\u4F5C\u72C0\u614B" }, 

    { "SELECT_JOB_STATUS", "\u9078\u53D6\u8981\u63A5\u6536\u4EC0\u9EBC\u72C0\u614B\u7684\u901A\u77E5." }, 

    { "ALL_METRICS_ADDED", "\u5DF2\u65B0\u589E\u6240\u6709\u6E2C\u91CF\u7D50\u679C." }, 

    { "CORRECTIVE_ACTION", "\u66F4\u6B63\u52D5\u4F5C\u72C0\u614B" }, 

    { "EMAIL_CORRECTIVE_ACTION", "\u66F4\u6B63\u52D5\u4F5C" }, 

    { "EMAIL_CREATED_BY", "\u5EFA\u7ACB\u8005" }, 

    { "EMAIL_TASK_TYPE", "\u4F5C\u696D\u985E\u578B" }, 

    { "SELECT_METRIC_CA", "\u5982\u679C\u6E2C\u91CF\u7D50\u679C\u7684\u66F4\u6B63\u52D5\u4F5C\u8207\u8B66\u544A\u6216\u56B4\u91CD" +
                          "\u72C0\u614B\u95DC\u806F, \u60A8\u53EF\u4EE5\u9078\u53D6\u8981\u63A5\u6536\u4EC0\u9EBC\u66F4\u6B63\u52D5" +
                          "\u4F5C\u72C0\u614B\u7684\u901A\u77E5." }, 

    { "CORRECTIVE_ACTION_CRITICAL", "\u300C\u56B4\u91CD\u300D\u7684\u66F4\u6B63\u52D5\u4F5C" }, 

    { "CORRECTIVE_ACTION_WARNING", "\u300C\u8B66\u544A\u300D\u7684\u66F4\u6B63\u52D5\u4F5C" }, 

    { "CORRECTIVE_ACTION_ON_DOWN", "\u76EE\u6A19\u505C\u6B62\u6642\u7684\u66F4\u6B63\u52D5\u4F5C" }, 

    { "CLICK_TO_SELECT_OBJ", "\u6309\u4E00\u4E0B\u4F86\u9078\u53D6\u7269\u4EF6..." }, 

    { "CLICK_TO_SELECT_EMAILS", "\u6309\u4E00\u4E0B\u4F86\u9078\u53D6\u96FB\u5B50\u90F5\u4EF6\u5730\u5740..." }, 

    { "CLICK_TO_SELECT_ADMIN", "\u6309\u4E00\u4E0B\u4F86\u9078\u53D6\u7BA1\u7406\u54E1..." }, 

    { "ALL_POLICIES_ADDED", "\u5DF2\u65B0\u589E\u6240\u6709\u539F\u5247." }, 

    { "CATEGORY", "\u985E\u5225" }, 

    { "SELECT_POLICY_CA", "\u5982\u679C\u539F\u5247\u7684\u66F4\u6B63\u52D5\u4F5C\u8207\u5176\u9055\u898F\u72C0\u614B\u6709\u95DC, \u60A8\u53EF\u4EE5\u9078\u53D6\u8981\u63A5\u6536" +
                          "\u4EC0\u9EBC\u66F4\u6B63\u52D5\u4F5C\u72C0\u614B\u7684\u901A\u77E5." }, 

    { "CORRECTIVE_ACTION_VIOLATION", "\u66F4\u6B63\u52D5\u4F5C\u72C0\u614B" }, 

    { "ADD", "\u65B0\u589E" }, 

    { "CLICK_TO_ADD_JOBS", "(\u672A\u65B0\u589E\u5DE5\u4F5C)" }, 

    { "REMOVE", "\u79FB\u9664" }, 

    { "CLICK_TO_ADD_METRICS", "(\u672A\u65B0\u589E\u6E2C\u91CF\u7D50\u679C)" }, 

    { "ON_CRITICAL", "\u56B4\u91CD\u6642" }, 

    { "ON_WARNING", "\u8B66\u544A\u6642" }, 

    { "CLICK_TO_ADD_POLICIES", "(\u672A\u65B0\u589E\u539F\u5247)" }, 

    { "NO_JOBS_SELECTED", "\u672A\u9078\u53D6\u5DE5\u4F5C" }, 

    { "NO_JOB_NAME", "\u6C92\u6709\u5DE5\u4F5C\u540D\u7A31" }, 

    { "LEAVE_UNCHANGED", "\u4FDD\u7559\u4E0D\u8B8A\u66F4" }, 

    { "SELECT", "\u9078\u53D6" }, 

    { "DESELECT", "\u53D6\u6D88\u9078\u53D6" }, 

    { "NO_METRICS_SELECTED", "\u672A\u9078\u53D6\u6E2C\u91CF\u7D50\u679C" }, 

    { "NO_POLICIES_SELECTED", "\u672A\u9078\u53D6\u539F\u5247" }, 

    { "NO_POLICIES_AVAILABLE", "\u6C92\u6709\u53EF\u7528\u7684\u539F\u5247" }, 

    { "NO_ITEM_SELECTED", "\u672A\u9078\u53D6\u4F7F\u7528\u72C0\u614B, \u6E2C\u91CF\u7D50\u679C, \u539F\u5247\u6216\u5DE5\u4F5C." }, 

    { "NO_JOB_STATUS_SELECTED", "\u672A\u9078\u53D6\u5DE5\u4F5C\u72C0\u614B" }, 

    { "ADD_METRICS", "\u65B0\u589E\u6E2C\u91CF\u7D50\u679C" }, 

    { "NO_SEVERITY_OR_CA", "\u81F3\u5C11\u5FC5\u9808\u9078\u53D6\u4E00\u500B\u56B4\u91CD\u5EA6\u72C0\u614B\u6216\u66F4\u6B63\u52D5\u4F5C\u72C0\u614B" }, 

    { "ADD_POLICIES", "\u65B0\u589E\u539F\u5247" }, 

    { "ADD_JOBS", "\u65B0\u589E\u7279\u5B9A\u5DE5\u4F5C" }, 

    { "ADD_JOBS_BY_CRITERIA", "\u6309\u689D\u4EF6\u65B0\u589E\u5DE5\u4F5C" }, 

    { "NO_JOBS_FOUND", "(\u627E\u4E0D\u5230\u5DE5\u4F5C)" }, 

    { "NO_JOBS_AVAILABLE", "\u6C92\u6709\u53EF\u7528\u7684\u5DE5\u4F5C" }, 

    { "EDIT_METRIC", "\u7DE8\u8F2F\u6E2C\u91CF\u7D50\u679C" }, 

    { "EDIT_POLICY", "\u7DE8\u8F2F\u539F\u5247" }, 

    { "EDIT_JOB", "\u7DE8\u8F2F\u5DE5\u4F5C" }, 

    { "EDIT_JOB_BY_CRITERIA", "\u6309\u689D\u4EF6\u7DE8\u8F2F\u5DE5\u4F5C" }, 

    { "SELECT_JOBS_FOR_RULE", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684\u5DE5\u4F5C\u548C\u5176\u72C0\u614B." }, 

    { "JOB_PATTERN_FOR_RULE", "\u6307\u5B9A\u8981\u63A5\u6536\u901A\u77E5\u7684\u5DE5\u4F5C\u689D\u4EF6\u53CA\u5176\u72C0\u614B. " +
                              "\u60A8\u53EF\u4EE5\u4F7F\u7528 \"%\" \u7576\u6210\u842C\u7528\u5B57\u5143." }, 

    { "SELECT_POLICIES_FOR_RULE", "\u9078\u53D6\u8981\u63A5\u6536\u901A\u77E5\u7684\u539F\u5247\u548C\u5176\u56B4\u91CD\u5EA6\u72C0\u614B." }, 

    { "SPECIFIC_JOBS", "\u7279\u5B9A\u5DE5\u4F5C" }, 

    { "JOB_PATTERNS", "\u6309\u689D\u4EF6\u5206\u985E\u7684\u5DE5\u4F5C" }, 

    { "ADD_JOBS_INSTR", "\u65B0\u589E\u7279\u5B9A\u5DE5\u4F5C (\u73FE\u6709\u5DE5\u4F5C) \u6216\u6309\u689D\u4EF6\u5206\u985E\u7684\u5DE5\u4F5C." }, 

    { "JOBS_SHOWN_INSTR", "\u9019\u4E9B\u662F\u53EF\u8B8A\u66F4\u72C0\u614B\u7684\u5DE5\u4F5C." }, 

    { "ALL_JOB_TYPES", "\u6240\u6709\u5DE5\u4F5C\u985E\u578B" }, 

    { "ALL_OWNERS", "\u6240\u6709\u64C1\u6709\u8005" }, 

    { "CLICK_TO_SELECT_OWNER", "\u6309\u4E00\u4E0B\u5373\u53EF\u9078\u53D6\u5DE5\u4F5C\u64C1\u6709\u8005" }, 

    { "SEND_NOTIF_IMMEDIATELY", "\u7ACB\u5373\u50B3\u9001\u901A\u77E5" }, 

    { "WAIT_FOR_RCA", "\u5F97\u5230\u300C\u6839\u672C\u539F\u56E0\u5206\u6790\u300D\u7D50\u679C\u5F8C\u518D\u50B3\u9001\u901A\u77E5" }, 

    { "ROOT_CAUSE_ANALYSIS", "\u6839\u672C\u539F\u56E0\u5206\u6790" }, 

    { "NO_NOTIFICATION_FOUND", "\u627E\u4E0D\u5230\u901A\u77E5" }, 

    { "JOB_NOTIFICATIONS", "\u901A\u77E5\u8A73\u7D30\u8CC7\u8A0A" }, 

    { "OCCURRED", "\u767C\u751F\u6642\u9593" }, 

    { "NOTIFICATION_TIMESTAMP", "\u901A\u77E5\u6642\u6233" }, 

    { "NO_EXECUTION_ID", "\u907A\u6F0F\u5DE5\u4F5C\u57F7\u884C ID." }, 

    { "NOTIFICATION", "\u901A\u77E5" }, 

    { "CNT", "Cnt" }, 

    { "CLICK_TO_ADD_TARGETS", "(\u672A\u65B0\u589E\u76EE\u6A19)" }, 

    { "TARGET_NAME", "\u76EE\u6A19\u540D\u7A31" }, 

    { "SOME_TARGETS_NOT_ADDED", "\u672A\u65B0\u589E\u90E8\u4EFD\u76EE\u6A19" }, 

    { "NOT_ADDED_TARGETS_MSG", "\u56E0\u70BA\u9019\u4E9B\u9078\u53D6\u7684\u76EE\u6A19\u6C92\u6709\u6240\u9078\u76EE\u6A19\u985E\u578B\u7684\u4EFB\u4F55\u6210" +
                               "\u54E1, \u6240\u4EE5\u672A\u65B0\u589E: {0}." }, 

    { "STEP_LOG", "\u6B65\u9A5F\u8F38\u51FA" }, 

    { "STEP_LOG_OUTPUT_HEADER", "\u8F38\u51FA\u65E5\u8A8C" }, 

    { "STEP_LOG_ERROR_HEADER", "\u932F\u8AA4\u65E5\u8A8C" }, 

    { "STEP_LOG_END_LINE", "~~~\u6B65\u9A5F\u8F38\u51FA/\u932F\u8AA4\u65E5\u8A8C\u7D50\u5C3E~~~" }, 

    { "STEP_LOG_ERROR", "\u64F7\u53D6\u6B65\u9A5F\u8F38\u51FA\u6642\u767C\u751F\u672A\u9810\u671F\u7684\u932F\u8AA4" }, 

    { "STEP_LOG_NO_OUTPUT", "\u6C92\u6709\u8F38\u51FA" }, 

    { "REPEATED_NOTIFICATIONS", "\u91CD\u8907\u901A\u77E5" }, 

    { "ENABLE_REPEATED_NOTIFICATIONS", "\u50B3\u9001\u96FB\u5B50\u90F5\u4EF6\u91CD\u8907\u901A\u77E5" }, 

    { "REPEAT_NOTIFICATION_GLOBAL_MSG", "\u60A8\u53EF\u4EE5\u85C9\u7531\u91CD\u8907\u901A\u77E5\u529F\u80FD, \u91CD\u8907\u6536\u5230\u540C\u4E00\u500B\u6E2C\u91CF\u7D50" +
                                        "\u679C\u6216\u4F7F\u7528\u72C0\u614B\u8B66\u793A\u7684\u96FB\u5B50\u90F5\u4EF6. \u5373\u4F7F\u555F\u7528\u9019\u9805\u529F\u80FD, " +
                                        "\u60A8\u9084\u662F\u9700\u8981\u5728\u6BCF\u4E00\u500B\u8981\u4F7F\u7528\u9019\u9805\u529F\u80FD\u7684\u300C\u901A\u77E5\u898F" +
                                        "\u5247\u300D\u4E2D\u9078\u64C7\u300C\u91CD\u8907\u901A\u77E5\u300D\u9078\u9805. \u6240\u6709\u555F\u7528\u9019\u500B\u9078\u9805" +
                                        "\u7684\u300C\u901A\u77E5\u898F\u5247\u300D\u5747\u5C07\u4F7F\u7528\u4E0B\u65B9\u6307\u5B9A\u7684\u5168\u57DF\u8A2D\u5B9A\u503C" +
                                        ". \u5982\u679C\u60A8\u5728\u6B64\u9801\u9762\u4E2D\u505C\u7528\u91CD\u8907\u901A\u77E5, \u6240\u6709\u91CD\u8907\u96FB\u5B50\u90F5" +
                                        "\u4EF6\u901A\u77E5\u5C07\u6703\u8DDF\u8457\u505C\u6B62." }, 

    { "FREQUENCY", "\u91CD\u8907\u983B\u7387 (\u5206\u9418)" }, 

    { "MAXIMUM_REPEATED_NOTIFICATIONS", "\u91CD\u8907\u901A\u77E5\u4E0A\u9650" }, 

    { "REPEAT_NOTIFICATION_OVERVIEW", "\u7E3D\u89BD" }, 

    { "REPEAT_NOTIFICATION_RULE_MSG", "\u53EF\u4EE5\u91DD\u5C0D\u6B64\u898F\u5247\u4E2D\u6307\u5B9A\u7684\u5168\u90E8\u6E2C\u91CF\u7D50\u679C" +
                                      "\u8B66\u793A\u548C\u4F7F\u7528\u72C0\u614B (\u76EE\u6A19\u505C\u7528, \u7121\u6CD5\u9023\u7DDA\u4EE3" +
                                      "\u7406\u7A0B\u5F0F, \u5075\u6E2C\u5230\u6E2C\u91CF\u7D50\u679C\u932F\u8AA4), \u91CD\u8907\u50B3\u9001" +
                                      "\u96FB\u5B50\u90F5\u4EF6\u901A\u77E5. \u91CD\u8907\u901A\u77E5\u53EA\u6709\u5728\u8B66\u793A\u5DF2\u88AB" +
                                      "\u8A8D\u53EF, \u5DF2\u88AB\u6E05\u9664\u6216\u9054\u5230\u91CD\u8907\u901A\u77E5\u6578\u76EE\u4E0A\u9650" +
                                      "\u6642\u624D\u6703\u505C\u6B62." }, 

    { "REPEAT_ENABLE_RULE_TIP", "\u4E0B\u65B9\u662F\u76EE\u524D\u7684\u5168\u57DF\u8A2D\u5B9A\u503C. \u82E5\u8981\u8B8A\u66F4\u5168\u57DF" +
                                "\u8A2D\u5B9A, \u8ACB\u6D3D\u8A62\u60A8\u7684\u300C\u8D85\u7D1A\u7BA1\u7406\u54E1\u300D." }, 

    { "REPEAT_ENABLE_RULE_TIP_1", "\u300C\u8D85\u7D1A\u7BA1\u7406\u54E1\u300D\u555F\u7528\u9019\u9805\u529F\u80FD\u4E4B\u524D, \u5C07\u4E0D" +
                                  "\u6703\u91DD\u5C0D\u6B64\u898F\u5247\u50B3\u9001\u91CD\u8907\u901A\u77E5. \u4E0B\u65B9\u662F\u76EE\u524D" +
                                  "\u7684\u5168\u57DF\u8A2D\u5B9A\u503C." }, 

    { "GLOBAL_REPEAT_NOTIF_SETTINGS", "\u5168\u57DF\u91CD\u8907\u901A\u77E5\u8A2D\u5B9A\u503C" }, 

    { "ENABLED", "\u555F\u7528" }, 

    { "NOT_ENABLED", "\u672A\u555F\u7528" } 

};
}
