/*
 * Supplies the Traditional Chinese (zh_TW) text for the same message keys as the zh_CN bundle, in
 * the same order, so ResourceBundle lookup for a zh_TW locale finds each key here. Callers pass
 * the same arguments whatever the locale, so each value's placeholder numbers must match its zh_CN
 * counterpart; for example, EM__SYS__BLK_START uses {0}, {1} and {2} in both.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Relies on ListResourceBundle for lookup, so adding a message only needs a new key/value row
 * below.
 */
public class EMSysMsg_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this once to fill its map. A null key or value throws
   * NullPointerException, and a duplicate key keeps its last value.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself, not a copy.
    return contents;
  }

  //Please make SURE these are "zh_TW" Language
  static final Object[][] contents = {
    {"em__sys__standard_percent", "%"},
    {"em__sys__generic_percent", "%"},
    {"EM__SYS__GTP_DEPLOY_TYPE", "建置類型"},
    {"EM__SYS__GTP_CONTACT", "聯絡人"},
    {"EM__SYS__GTP_LOCATION", "位置"},
    {"EM__SYS__GTP_LINE_OF_BUS", "行業別"},
    {"EM__SYS__GTP_COMMENT", "註解"},

    {"EM__SYS__SVC_CLEAR", "服務已經啟動"},
    {"EM__SYS__SVC_CRITICAL", "服務停止; {0} 主要元件停止: {1}"},
    {"EM__SYS__SVC_UNREACHABLE", "服務目前為代理程式無法連線狀態"},
    {"EM__SYS__SVC_METRIC_ERROR", "服務發生測量結果錯誤; 至少一個主要元件發生測量結果錯誤"},
    {"EM__SYS__SVC_UNKNOWN", "服務為擱置中狀態"},
    
    {"EM__SYS__ASVC_CLEAR", "聚總服務已經啟動"},
    {"EM__SYS__ASVC_CRITICAL", "聚總服務停止; {0} 子服務停止: {1}"},
    {"EM__SYS__ASVC_UNREACHABLE", "聚總服務目前為代理程式無法連線狀態"},
    {"EM__SYS__ASVC_METRIC_ERROR", "聚總服務發生測量結果錯誤; 至少一個子服務發生測量結果錯誤"},
    {"EM__SYS__ASVC_UNKNOWN", "聚總服務為擱置中狀態"},

    {"EM__SYS__OTHER_CLEAR", "目標已經啟動"},
    {"EM__SYS__OTHER_CRITICAL", "目標已經停止; {0} 成員停用中: {1}"},
    {"EM__SYS__OTHER_UNREACHABLE", "目標處理無法連接的狀態"},
    {"EM__SYS__OTHER_METRIC_ERROR", "目標發生測量結果錯誤; 至少一個成員子發生測量結果錯誤"},
    {"EM__SYS__OTHER_UNKNOWN", "目標為擱置中狀態"},

    {"EM__SYS__PING_AGENT_UNREACH_CLEAR", "已清除代理程式無法連接的狀況. 目標的目前狀態是 {0}."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UP", "代理程式無法連接 (原因 = {0}) 但是主機已經啟動."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH", "代理程式無法連接 (原因 = {0}). 主機無法連接 (原因 = {1})."},
    {"EM__SYS__PING_AGENT_UNRCH_MISCFGD", "無法連線代理程式 (原因 = 代理程式設定為上傳至不同的儲存區域)."},
    {"EM__SYS__PING_BROKEN_AGENT_OMS_COMM", "代理程式無法與 OMS 通訊. (原因 = {0} )."},
    {"EM__SYS__PING_AGENT_CLR_OMS_DETECTED", "代理程式使用中 - 管理服務偵測到的狀態"},
    {"EM__SYS__BLK_START", "{0} 開始中斷. 原因: {1}. 名稱: {2}."},
    {"EM__SYS__BLK_STOP", "中斷 ({0}) 結束."},

    {"EM__SYS__BO_START", "已在此目標開始中斷"},
    {"EM__SYS__BO_END", "已在此目標結束中斷"},
    {"EM__SYS__AGENT_UNREACH_WITH_ERRORS", "代理程式已停止監督. 報告以下錯誤 : {0}."},
    {"EM__SYS__RBK_START", "{0} 開始「追溯中斷」. 原因: {1}."},
    {"EM__SYS__RBK_STOP", "「追溯中斷」結束."},
    {"ExternalAlert_ProducerId", "警示來源"},
    {"ExternalAlert_MetricName", "來源測量結果類別"},
    {"ExternalAlert_MetricColumn", "來源測量結果"},
    {"ExternalAlert_Key1", "來源額外索引鍵 1"},
    {"ExternalAlert_Key2", "來源額外索引鍵 2"},
    {"Alert", "警示"},
    {"GenericExternalAlertMetric", "收集不明測量結果之所有警示的一般測量結果名稱"}
   };  
}
