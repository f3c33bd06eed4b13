/*
 * Supplies simplified-Chinese display text for the zh_CN locale through the standard
 * ResourceBundle mechanism. The text covers listener and network-configuration security checks,
 * keyed by plain string constants. Keys come in families that share a stem and differ by suffix:
 * _COL, _METRIC_LABEL, _METRIC_DESC and _MESG, and some families also have an _NT_ variant of the
 * message. Many _MESG values are patterns with {0} and {1} placeholders, which are left for the
 * caller to fill in. The class only hands its table to ListResourceBundle, which does all storage,
 * lookup and fallback.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name, as the base name plus the _zh_CN suffix, when
 * the requested or default locale resolves to zh_CN. Renaming the class or moving its package
 * breaks that match silently, and lookups then fall back to a less specific bundle if one exists.
 * A key absent here is looked up in the parent chain. If no bundle in the chain has it, getString
 * throws MissingResourceException.
 */
public class oracle_listener_ExtMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this once, on
   * first lookup, and copies the pairs into its own hash map. Editing the array after that point
   * would not change what lookups return.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Each row must be a two-element pair: a String key first, then its value. A null key or value
   * makes ListResourceBundle throw NullPointerException when it builds its map on first lookup. If
   * a key appears twice, the later row overwrites the earlier one, so row order matters only for
   * duplicates. Keys are matched exactly and case-sensitively, so the mixed-case keys such as
   * Sqlnetora_Inbound_Connect_Timeout_MESG must be requested in that exact case. The trailing
   * space in the two SSL_SERVER_DN_MATCH values is part of the returned text. Placeholders come
   * back unexpanded: getString("LSNR_LOG_FILE_OWN_MESG") returns the pattern with {0} and {1}
   * intact. MessageFormat.format(pattern, path, owner) then puts path at {0} and owner at {1}.
   */
  static final Object[][] contents = {
     {
       "CREDS_LISTENER_PASSWORD", "\u76d1\u542c\u7a0b\u5e8f\u53e3\u4ee4"}
     ,
     {
       "ADMIN_STATUS_COL", "\u76f4\u63a5\u7ba1\u7406\u72b6\u6001"}
     ,
     {
       "LSNR_DIRECT_ADMIN_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u76f4\u63a5\u7ba1\u7406"}
     ,
     {
       "LSNR_DIRECT_ADMIN_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u76f4\u63a5\u7ba1\u7406\u53c2\u6570"}
     ,
     {
       "LSNR_DIRECT_ADMIN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u5df2\u542f\u7528\u76f4\u63a5\u7ba1\u7406\u3002"}
     ,
     {
       "HOST_NAME_COL", "\u4e3b\u673a\u540d"}
     ,
     {
       "LSNR_HOST_NAME_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u4e3b\u673a\u540d"}
     ,
     {
       "LSNR_HOST_NAME_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u4e3b\u673a\u540d\u53c2\u6570"}
     ,
     {
       "LSNR_HOST_NAME_MESG", "\u4e3b\u673a\u6ca1\u6709\u5728 listener.ora \u4e2d\u6307\u5b9a\u4e3a IP \u5730\u5740\u3002"}
     ,
     {
       "FILE_OWNER_COL", "\u6587\u4ef6\u6240\u6709\u8005"}
     ,
     {
       "LOG_FILE_NAME_COL", "\u65e5\u5fd7\u6587\u4ef6"}
     ,
     {
       "LOG_FILE_USERS_COL", "\u65e5\u5fd7\u6587\u4ef6\u7528\u6237"}
     ,
     {
       "LSNR_LOG_FILE_OWN_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6\u6240\u6709\u8005"}
     ,
     {
       "LSNR_LOG_FILE_OWN_METRIC_DESC", "\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6\u6240\u6709\u8005"}
     ,
     {
       "LSNR_LOG_FILE_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "LOG_FILE_PER_COL", "\u65e5\u5fd7\u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_LOG_FILE_PERM_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_LOG_FILE_PERM_METRIC_DESC", "\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_LOG_FILE_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "LSNR_LOG_FILE_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u6587\u4ef6 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "TRC_DIR_PERM_COL", "\u8ddf\u8e2a\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "TRC_DIR_NAME_COL", "\u8ddf\u8e2a\u76ee\u5f55"}
     ,
     {
       "TRC_DIR_USERS_COL", "\u8ddf\u8e2a\u76ee\u5f55\u7528\u6237"}
     ,
     {
       "LSNR_TRACE_DIR_PERM_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "LSNR_TRACE_DIR_PERM_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "LSNR_TRACE_DIR_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "LSNR_TRACE_DIR_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "TRC_DIR_OWNER_COL", "\u8ddf\u8e2a\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "LSNR_TRACE_DIR_OWN_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "LSNR_TRACE_DIR_OWN_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "LSNR_TRACE_DIR_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u76ee\u5f55 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "TRC_FILE_OWNER_COL", "\u8ddf\u8e2a\u6587\u4ef6\u6240\u6709\u8005"}
     ,
     {
       "TRC_FILE_NAME_COL", "\u8ddf\u8e2a\u6587\u4ef6"}
     ,
     {
       "TRC_FILE_USERS_COL", "\u8ddf\u8e2a\u6587\u4ef6\u7528\u6237"}
     ,
     {
       "LSNR_TRACE_FILE_OWN_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6\u6240\u6709\u8005"}
     ,
     {
       "LSNR_TRACE_FILE_OWN_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6\u6240\u6709\u8005"}
     ,
     {
       "LSNR_TRACE_FILE_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "TRC_FILE_PERM_COL", "\u8ddf\u8e2a\u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_TRACE_FILE_PERM_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_TRACE_FILE_PERM_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_TRACE_FILE_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "LSNR_TRACE_FILE_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u76d1\u542c\u7a0b\u5e8f\u8ddf\u8e2a\u6587\u4ef6 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "LSNR_PWD_STATUS_COL", "\u76d1\u542c\u7a0b\u5e8f\u53e3\u4ee4\u72b6\u6001"}
     ,
     {
       "LSNR_PASSWD_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u53e3\u4ee4"}
     ,
     {
       "LSNR_PASSWD_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u53e3\u4ee4\u53c2\u6570"}
     ,
     {
       "LSNR_PASSWD_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u5b83\u5728\u6ca1\u6709\u53e3\u4ee4\u4fdd\u62a4\u7684\u60c5\u51b5\u4e0b\u8fd0\u884c\u3002"}
     ,
     {
       "LSNR_LOG_STATUS_COL", "\u4e8b\u4ef6\u8bb0\u5f55\u72b6\u6001"}
     ,
     {
       "LSNR_LOG_STATUS_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u72b6\u6001"}
     ,
     {
       "LSNR_LOG_STATUS_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u65e5\u5fd7\u72b6\u6001\u53c2\u6570"}
     ,
     {
       "LSNR_LOG_STATUS_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u672a\u542f\u7528\u4e8b\u4ef6\u8bb0\u5f55\u3002"}
     ,
     {
       "LSNR_NAME_COL", "\u76d1\u542c\u7a0b\u5e8f\u540d"}
     ,
     {
       "LSNR_DFLT_NAME_METRIC_LABEL", "\u76d1\u542c\u7a0b\u5e8f\u9ed8\u8ba4\u540d\u79f0"}
     ,
     {
       "LSNR_DFLT_NAME_METRIC_DESC", "\u6536\u96c6\u76d1\u542c\u7a0b\u5e8f\u9ed8\u8ba4\u540d\u79f0\u53c2\u6570"}
     ,
     {
       "LSNR_DFLT_NAME_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u76d1\u542c\u7a0b\u5e8f\u5df2\u4f7f\u7528\u9ed8\u8ba4\u540d\u79f0\u3002"}
     ,
     {
       "LSNRORA_PERM_COL", "Listener.ora \u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_ORA_FILE_COL", "Listener.ora \u6587\u4ef6"}
     ,
     {
       "LSNR_ORA_PERM_METRIC_LABEL", "Listner.ora \u6743\u9650"}
     ,
     {
       "LSNR_ORA_PERM_METRIC_DESC", "\u6536\u96c6 listener.ora \u6587\u4ef6\u6743\u9650"}
     ,
     {
       "LSNR_ORA_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002listener.ora \u7684\u6743\u9650\u4e0d\u53ea\u9650\u4e8e Oracle \u7cfb\u7edf"}
     ,
     {
       "LSNR_ORA_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002listener.ora \u7684\u6743\u9650\u4e0d\u53ea\u9650\u4e8e Oracle \u7cfb\u7edf"}
     ,
     {
       "CLIENT_LOG_DIR_COL", "\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55 (\u7edd\u5bf9\u8def\u5f84)"}
     ,
     {
       "CLIENT_LOG_DIR_PERM_METRIC_LABEL", "\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "CLIENT_LOG_DIR_PERM_METRIC_DESC", "\u6536\u96c6\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55\u7684\u6743\u9650"}
     ,
     {
       "CLIENT_LOG_DIR_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "CLIENT_LOG_DIR_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "CLIENT_LOG_DIR_OWN_METRIC_LABEL", "\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "CLIENT_LOG_DIR_OWN_METRIC_DESC", "\u6536\u96c6\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55\u7684\u6240\u6709\u8005"}
     ,
     {
       "CLIENT_LOG_DIR_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u5ba2\u6237\u673a\u65e5\u5fd7\u76ee\u5f55 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "ALLOWED_LOGON_VERSION_MESSAGE", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002SQLNET.ALLOWED_LOGON_VERSION \u53c2\u6570\u88ab\u8bbe\u7f6e\u4e3a {0}\u3002"}
     ,
     {
       "SERV_LOG_DIR_COL", "\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55 (\u7edd\u5bf9\u8def\u5f84)"}
     ,
     {
       "SERV_LOG_DIR_PERM_METRIC_LABEL", "\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "SERV_LOG_DIR_PERM_METRIC_DESC", "\u6536\u96c6\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55\u7684\u6743\u9650"}
     ,
     {
       "SERV_LOG_DIR_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "SERV_LOG_DIR_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "SERV_LOG_DIR_OWN_METRIC_LABEL", "\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "SERV_LOG_DIR_OWN_METRIC_DESC", "\u6536\u96c6\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55\u7684\u6240\u6709\u8005"}
     ,
     {
       "SERV_LOG_DIR_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u670d\u52a1\u5668\u65e5\u5fd7\u76ee\u5f55 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "CLIENT_TRC_DIR_COL", "\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55 (\u7edd\u5bf9\u8def\u5f84)"}
     ,
     {
       "CLIENT_TRC_DIR_PERM_METRIC_LABEL", "\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "CLIENT_TRC_DIR_PERM_METRIC_DESC", "\u6536\u96c6\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55\u7684\u6743\u9650"}
     ,
     {
       "CLIENT_TRC_DIR_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "CLIENT_TRC_DIR_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "CLIENT_TRC_DIR_OWN_METRIC_LABEL", "\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "CLIENT_TRC_DIR_OWN_METRIC_DESC", "\u6536\u96c6\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55\u7684\u6240\u6709\u8005"}
     ,
     {
       "CLIENT_TRC_DIR_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u5ba2\u6237\u673a\u8ddf\u8e2a\u76ee\u5f55 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "SERV_TRC_DIR_COL", "\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55 (\u7edd\u5bf9\u8def\u5f84)"}
     ,
     {
       "SERV_TRC_DIR_PERM_METRIC_LABEL", "\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55\u6743\u9650"}
     ,
     {
       "SERV_TRC_DIR_PERM_METRIC_DESC", "\u6536\u96c6\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55\u7684\u6743\u9650"}
     ,
     {
       "SERV_TRC_DIR_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55 {0} \u5177\u6709\u6743\u9650 {1}\u3002"}
     ,
     {
       "SERV_TRC_DIR_NT_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u7528\u6237 {0} \u5bf9\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55 {1} \u5177\u6709\u5173\u952e\u6743\u9650\u3002"}
     ,
     {
       "SERV_TRC_DIR_OWN_METRIC_LABEL", "\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55\u6240\u6709\u8005"}
     ,
     {
       "SERV_TRC_DIR_OWN_METRIC_DESC", "\u6536\u96c6\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55\u7684\u6240\u6709\u8005"}
     ,
     {
       "SERV_TRC_DIR_OWN_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u670d\u52a1\u5668\u8ddf\u8e2a\u76ee\u5f55 {0} \u7531 {1} \u6240\u6709\u3002"}
     ,
     {
       "SQLNET_PERM_METRIC_LABEL", "SqlnetOra \u6743\u9650"}
     ,
     {
       "SQLNET_PERM_METRIC_DESC", "\u6536\u96c6 sqlnet.ora \u6587\u4ef6\u7684\u6743\u9650\u4fe1\u606f"}
     ,
     {
       "SQLNET_PERM_NT_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002sqlnet.ora file \u6587\u4ef6\u5177\u6709\u6743\u9650 {0}\u3002"}
     ,
     {
       "SQLNET_PERM_MESG", "\u76d1\u542c\u7a0b\u5e8f\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002\u4ee5\u4e0b\u7528\u6237\u5bf9 sqlnet.ora \u6587\u4ef6\u5177\u6709\u5173\u952e\u6743\u9650: {1}\u3002"}
     ,
     {
       "SQLNET_ORA_INBOUND_TIMEOUT_COL", "Sqlnet.Inbound_Connect_Timeout"}
     ,
     {
       "SQLNETORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Sqlnet.ora Inbound_Connect_Timeout"}
     ,
     {
       "SQLNETORA_INBOUND_CONNECT_METRIC_DESC", "\u6536\u96c6 sqlnet.ora \u6587\u4ef6\u7684 inbound_connect_timeout \u53c2\u6570"}
     ,
     {
       "Sqlnetora_Inbound_Connect_Timeout_MESG", "\u6570\u636e\u5e93\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002SQLNET.INBOUND_CONNECT_TIMEOUT \u53c2\u6570\u8f83\u9ad8, \u8db3\u4ee5\u62db\u81f4\u62d2\u7edd\u670d\u52a1\u653b\u51fb"}
     ,
     {
       "LSNR_ORA_INBOUND_TIMEOUT_COL", "Inbound_Connect_Timeout"}
     ,
     {
       "LSNRORA_INBOUND_CONNECT_TIMEOUT_LABEL", "Listener.ora Inbound_Connect_Timeout"}
     ,
     {
       "LSNRORA_INBOUND_CONNECT_METRIC_DESC", "\u6536\u96c6 listener.ora \u6587\u4ef6\u7684 inbound_connect_timeout \u53c2\u6570"}
     ,
     {
       "Lsnrora_Inbound_Connect_Timeout_MESG", "\u6570\u636e\u5e93\u5904\u4e8e\u4e0d\u5b89\u5168\u7684\u72b6\u6001\u3002INBOUND_CONNECT_TIMEOUT_listener \u53c2\u6570\u8f83\u9ad8, \u8db3\u4ee5\u62db\u81f4\u62d2\u7edd\u670d\u52a1\u653b\u51fb"}
     ,
     {
       "SSL_SERVER_DN_MATCH_COL", "Ssl_Server_DN_Match "}
     ,
     {
       "SSL_SERVER_DN_MATCH_LABEL", "Ssl_Server_DN_Match "}
     ,
     {
       "SSL_SERVER_DN_MATCH_DESC", "\u6536\u96c6 sqlnet.ora \u6587\u4ef6\u7684 ssl_server_dn_match \u53c2\u6570"}
     ,
     {
       "Ssl_Server_DN_Match_MESG", "\u6570\u636e\u5e93\u5904\u4e8e\u4e0d\u5b89\u5168\u72b6\u6001\u3002ssl_server_dn_match \u53c2\u6570\u88ab\u7981\u7528\u3002"}
  };
}
