/*
 * Supplies English display text for listener and Oracle Net security checks: column headings,
 * metric labels and descriptions, and alert patterns that report an insecure setting, owner or
 * permission. ResourceBundle.getBundle loads the class by its base name. On the first getString or
 * getObject call, ListResourceBundle takes the rows from getContents and caches them in a map, so
 * edits to the array after that are not seen. Alert texts are MessageFormat patterns whose
 * arguments the caller supplies by index.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The class name has no locale suffix, so getBundle treats it as the root bundle for this base
 * name. It is the final fallback for any locale, and the bundle a localized variant of this base
 * name would defer to.
 */
public class oracle_listener_ExtMsg extends ListResourceBundle
{

  /**
   * Returns the static table. A key absent from it and from any parent makes getString throw
   * MissingResourceException. Worked example: LSNR_LOG_FILE_PERM_MESG with arguments ("x.log",
   * "644") renders "The listener is in an insecure state. The listener log file x.log has
   * permission 644.", while LSNR_LOG_FILE_NT_PERM_MESG with ("A, B", "x.log") renders "listener is
   * in an insecure state. Users A, B have critical permissions on the listener log file x.log."
   */
  public Object[][] getContents()
  {
    // Keys are matched case-sensitively, and the table mixes styles, such as
    // Sqlnetora_Inbound_Connect_Timeout_MESG and Ssl_Server_DN_Match_MESG beside upper-case keys,
    // so callers must use the exact spelling. Values come back verbatim, including the trailing
    // space in the SSL_SERVER_DN_MATCH column and label texts. LSNR_ORA_PERM_MESG and
    // LSNR_ORA_NT_PERM_MESG have identical texts without placeholders, so any arguments are
    // ignored. SQLNET_PERM_NT_MESG carries a permission in {0}, where the other NT_ patterns put
    // users. ALLOWED_LOGON_VERSION_MESSAGE takes one argument.
    return contents;
  }

  /**
   * Groups of keys belong together per check: the COL text names a column, and METRIC_LABEL and
   * METRIC_DESC name and describe the metric. MESG is the alert pattern, and the NT_ variant
   * covers the case where users, not a mode, are reported. In the MESG patterns {0} is usually the
   * path and {1} the permission, owner or user list. The NT_ patterns swap this, putting users in
   * {0} and the path in {1}. LSNR_LOG_FILE_OWN_MESG puts the path in {0} and the owner in
   * {1}. SQLNET_PERM_MESG uses only {1}, so the caller must pass at least two arguments or the
   * placeholder prints as is. MessageFormat treats a single quote as an escape, so any text added
   * with an apostrophe must double it. The trailing comma after the last row is legal in a Java
   * array initializer.
   */
  static final Object[][] contents =
  {
    { "CREDS_LISTENER_PASSWORD", "Listener Password" },
    { "ADMIN_STATUS_COL", "Direct Administration Status" },
    { "LSNR_DIRECT_ADMIN_METRIC_LABEL", "Listener Direct Administration" },
    { "LSNR_DIRECT_ADMIN_METRIC_DESC", "Collect listener direct administration parameter" },
    { "LSNR_DIRECT_ADMIN_MESG", "Listener is in an insecure state. Direct administration is enabled." },
    { "HOST_NAME_COL", "Host Name" },
    { "LSNR_HOST_NAME_METRIC_LABEL", "Listener Host Name" },
    { "LSNR_HOST_NAME_METRIC_DESC", "Collect listener hostname parameter" },
    { "LSNR_HOST_NAME_MESG", "Host is not specified as IP address in listener.ora." },
    { "FILE_OWNER_COL", "File Owner" },
    { "LOG_FILE_NAME_COL", "Log File" },
    { "LOG_FILE_USERS_COL", "Log File Users" },
    { "LSNR_LOG_FILE_OWN_METRIC_LABEL", "Listener Log File Owner" },
    { "LSNR_LOG_FILE_OWN_METRIC_DESC", "listener logfile owner" },
    { "LSNR_LOG_FILE_OWN_MESG", "The listener is in an insecure state. The listener log file {0} is owned by {1}." },
    { "LOG_FILE_PER_COL", "Log File Permission" },
    { "LSNR_LOG_FILE_PERM_METRIC_LABEL", "Listener Log File Permission" },
    { "LSNR_LOG_FILE_PERM_METRIC_DESC", "Listener logfile permission" },
    { "LSNR_LOG_FILE_PERM_MESG", "The listener is in an insecure state. The listener log file {0} has permission {1}." },
    { "LSNR_LOG_FILE_NT_PERM_MESG", "listener is in an insecure state. Users {0} have critical permissions on the listener log file {1}." },
    { "TRC_DIR_PERM_COL", "Trace Directory Permission" },
    { "TRC_DIR_NAME_COL", "Trace Directory" },
    { "TRC_DIR_USERS_COL", "Trace Directory Users" },
    { "LSNR_TRACE_DIR_PERM_METRIC_LABEL", "Listener Trace Directory Permission" },
    { "LSNR_TRACE_DIR_PERM_METRIC_DESC", "Collect listener trace directory permission" },
    { "LSNR_TRACE_DIR_PERM_MESG", "The listener is in an insecure state. The listener trace directory {0} has permission {1}." },
    { "LSNR_TRACE_DIR_NT_PERM_MESG", "The listener is in an insecure state. Users {0} have crritical permissions on listener trace directory {1}." },
    { "TRC_DIR_OWNER_COL", "Trace Directory Owner" },
    { "LSNR_TRACE_DIR_OWN_METRIC_LABEL", "Listener Trace Directory Owner" },
    { "LSNR_TRACE_DIR_OWN_METRIC_DESC", "Collect listener trace directory owner" },
    { "LSNR_TRACE_DIR_OWN_MESG", "The listener is in an insecure state. The listener trace directory {0} is owned by {1}." },
    { "TRC_FILE_OWNER_COL", "Trace File Owner" },
    { "TRC_FILE_NAME_COL", "Trace File" },
    { "TRC_FILE_USERS_COL", "Trace File Users" },
    { "LSNR_TRACE_FILE_OWN_METRIC_LABEL", "Listener Trace File Owner" },
    { "LSNR_TRACE_FILE_OWN_METRIC_DESC", "Collect listener trace file owner" },
    { "LSNR_TRACE_FILE_OWN_MESG", "The listener is in an insecure state. The listener trace file {0} is owned by {1}." },
    { "TRC_FILE_PERM_COL", "Trace File Permission" },
    { "LSNR_TRACE_FILE_PERM_METRIC_LABEL", "Listener Trace File Permissions" },
    { "LSNR_TRACE_FILE_PERM_METRIC_DESC", "Collect listener trace file permission" },
    { "LSNR_TRACE_FILE_PERM_MESG", "The listener is in an insecure state. The listener trace file {0} has permission {1}." },
    { "LSNR_TRACE_FILE_NT_PERM_MESG", "The listener is in an insecure state. The users {0} have critical permissions on listener trace file {1}." },
    { "LSNR_PWD_STATUS_COL", "Listener Password Status" },
    { "LSNR_PASSWD_METRIC_LABEL", "Listener Password" },
    { "LSNR_PASSWD_METRIC_DESC", "Collect listener password parameter" },
    { "LSNR_PASSWD_MESG", "Listener is in an insecure state. It is running without password protection." },
    { "LSNR_LOG_STATUS_COL", "Logging Status" },
    { "LSNR_LOG_STATUS_METRIC_LABEL", "Listener Log Status" },
    { "LSNR_LOG_STATUS_METRIC_DESC", "Collect listener log status parameter" },
    { "LSNR_LOG_STATUS_MESG", "Listener is in an insecure state. Logging is not enabled." },
    { "LSNR_NAME_COL", "Listener Name" },
    { "LSNR_DFLT_NAME_METRIC_LABEL", "Listener Default Name" },
    { "LSNR_DFLT_NAME_METRIC_DESC", "Collect listener default name parameter" },
    { "LSNR_DFLT_NAME_MESG", "Listener is in an insecure state. The listener is addressed by the default name." },
    { "LSNRORA_PERM_COL", "Listener.ora File Permission" },
    { "LSNR_ORA_FILE_COL", "Listener.ora File" },
    { "LSNR_ORA_PERM_METRIC_LABEL", "Listner.ora Permissions" },
    { "LSNR_ORA_PERM_METRIC_DESC", "Collect listener.ora file permission" },
    { "LSNR_ORA_PERM_MESG", "Listener is in an insecure state. Permissions of listener.ora are not restricted to the Oracle set" },
    { "LSNR_ORA_NT_PERM_MESG", "Listener is in an insecure state. Permissions of listener.ora are not restricted to the Oracle set" },
    { "CLIENT_LOG_DIR_COL", "Client Log Directory (Absolute Path)" },
    { "CLIENT_LOG_DIR_PERM_METRIC_LABEL", "Client Log Directory Permissions" },
    { "CLIENT_LOG_DIR_PERM_METRIC_DESC", "Collect the permission of client log directories" },
    { "CLIENT_LOG_DIR_PERM_MESG", "The listener is in an insecure state. The client log directory {0}  has permission {1}." },
    { "CLIENT_LOG_DIR_NT_PERM_MESG", "The listener is in an insecure state. The users {0} have critical permissions on the client log directory {1}." },
    { "CLIENT_LOG_DIR_OWN_METRIC_LABEL", "Client Log Directory Owner" },
    { "CLIENT_LOG_DIR_OWN_METRIC_DESC", "Collect owner of client log directory" },
    { "CLIENT_LOG_DIR_OWN_MESG", "The listener is in an insecure state. The client log directory {0} is owned by {1}." },
    { "ALLOWED_LOGON_VERSION_MESSAGE", "Listener is in an insecure state. The SQLNET.ALLOWED_LOGON_VERSION parameter is set to {0}." },
    { "SERV_LOG_DIR_COL", "Server Log Directory (Absolute Path)" },
    { "SERV_LOG_DIR_PERM_METRIC_LABEL", "Server Log Directory Permissions" },
    { "SERV_LOG_DIR_PERM_METRIC_DESC", "Collect permissions of server log directory" },
    { "SERV_LOG_DIR_PERM_MESG", "The listener is in an insecure state. The server log directory {0}  has permission {1}." },
    { "SERV_LOG_DIR_NT_PERM_MESG", "The listener is in an insecure state. The users {0} have critical permissions on the server log directory  {1}." },
    { "SERV_LOG_DIR_OWN_METRIC_LABEL", "Server Log Directory Owner" },
    { "SERV_LOG_DIR_OWN_METRIC_DESC", "Collect owner of server log directory" },
    { "SERV_LOG_DIR_OWN_MESG", "The listener is in an insecure state. The server log directory {0} is owned by {1}." },
    { "CLIENT_TRC_DIR_COL", "Client Trace Directory (Absolute Path)" },
    { "CLIENT_TRC_DIR_PERM_METRIC_LABEL", "Client Trace Directory Permissions" },
    { "CLIENT_TRC_DIR_PERM_METRIC_DESC", "Collect permission of client trace directory" },
    { "CLIENT_TRC_DIR_PERM_MESG", "The listener is in an insecure state. The client trace directory {0} has permission {1}." },
    { "CLIENT_TRC_DIR_NT_PERM_MESG", "The listener is in an insecure state. The users {0} have critical permissions on the client trace directory {1}." },
    { "CLIENT_TRC_DIR_OWN_METRIC_LABEL", "Client Trace Directory Owner" },
    { "CLIENT_TRC_DIR_OWN_METRIC_DESC", "Collect owner of client trace directories" },
    { "CLIENT_TRC_DIR_OWN_MESG", "The listener is in an insecure state. The client trace directory {0} is owned by {1}." },
    { "SERV_TRC_DIR_COL", "Server Trace Direcotry (Absolute Path)" },
    { "SERV_TRC_DIR_PERM_METRIC_LABEL", "Server Trace Directory Permissions" },
    { "SERV_TRC_DIR_PERM_METRIC_DESC", "Collect permissions of server trace directories" },
    { "SERV_TRC_DIR_PERM_MESG", "The listener is in an insecure state. The server trace directory {0} has permission {1}." },
    { "SERV_TRC_DIR_NT_PERM_MESG", "The listener is in an insecure state. The users {0} have critical permissions on the server trace directory {1}." },
    { "SERV_TRC_DIR_OWN_METRIC_LABEL", "Server Trace Directory Owner" },
    { "SERV_TRC_DIR_OWN_METRIC_DESC", "Collect owner of server trace directories" },
    { "SERV_TRC_DIR_OWN_MESG", "The listener is in an insecure state. The server trace directory {0} is owned by {1}." },
    { "SQLNET_PERM_METRIC_LABEL", "SqlnetOra Permissions" },
    { "SQLNET_PERM_METRIC_DESC", "Collect the permission information of sqlnet.ora file" },
    { "SQLNET_PERM_NT_MESG", "Listener is in insecure state. The sqlnet.ora file has permission {0}." },
    { "SQLNET_PERM_MESG", "Listener is in insecure state. The following users have critical privileges on the sqlnet.ora file : {1}." },
    { "SQLNET_ORA_INBOUND_TIMEOUT_COL", "Sqlnet.Inbound_Connect_Timeout" },
    { "SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Sqlnet.ora Inbound_Connect_Timeout" },
    { "SQLNETORA_INBOUND_CONNECT_METRIC_DESC", "Collect the  inbound_connect_timeout parameter of sqlnet.ora file" },
    { "Sqlnetora_Inbound_Connect_Timeout_MESG", "Database is in an insecure state. SQLNET.INBOUND_CONNECT_TIMEOUT parameter is higher enough for denial-of-service attacks" },
    { "LSNR_ORA_INBOUND_TIMEOUT_COL", "Inbound_Connect_Timeout" },
    { "LSNRORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Listener.ora Inbound_Connect_Timeout" },
    { "LSNRORA_INBOUND_CONNECT_METRIC_DESC", "Collect the inbound_connect_timeout parameter of listener.ora file" },
    { "Lsnrora_Inbound_Connect_Timeout_MESG", "Database is in an insecure state. INBOUND_CONNECT_TIMEOUT_listener parameter is higher enough for denial-of-service attacks" },
    { "SSL_SERVER_DN_MATCH_COL", "Ssl_Server_DN_Match " },
    { "SSL_SERVER_DN_MATCH_LABEL", "Ssl_Server_DN_Match " },
    { "SSL_SERVER_DN_MATCH_DESC", "Collect the ssl_server_dn_match parameter of sqlnet.ora file" },
    { "Ssl_Server_DN_Match_MESG", "Database is in an insecure state. ssl_server_dn_match parameter is disabled." },
  };
}
