/*
 * Supplies the Simplified Chinese (zh_CN) text for system messages, each looked up by a fixed key:
 * target property labels, status lines for services, aggregate services and other targets, agent
 * reachability and blackout notices, and external alert field labels. Java's ResourceBundle lookup
 * picks this class for a zh_CN locale, and callers then fetch strings by key. Values with numbered
 * placeholders are filled in by a MessageFormat-style formatter; in the CRITICAL messages, {0} is
 * the count of down members and {1} is their list.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its lookup table from the rows below, so this class needs no
 * handleGetObject of its own. Keys match case-sensitively, so the lowercase em__sys__ keys are
 * separate from the uppercase EM__SYS__ ones.
 */
public class EMSysMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this once to fill its map. A null key or value makes that load throw
   * NullPointerException, and a repeated key keeps the later row.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy.
    return contents;
  }

  // Please make SURE these are "zh_CN" Language
  static final Object[][] contents = 
  {
    {"em__sys__standard_percent",          "%"},
    {"em__sys__generic_percent",           "%"},
    {"EM__SYS__GTP_DEPLOY_TYPE",           "部署类型"},
    {"EM__SYS__GTP_CONTACT",               "联系人"},
    {"EM__SYS__GTP_LOCATION",              "位置"},
    {"EM__SYS__GTP_LINE_OF_BUS",           "行业"},
    {"EM__SYS__GTP_COMMENT",               "注释"},

    {"EM__SYS__SVC_CLEAR",                 "服务已启动"},
    {"EM__SYS__SVC_CRITICAL",              "服务已关闭; {0} 个关键组件已关闭: {1}"},
    {"EM__SYS__SVC_UNREACHABLE",           "服务处于“代理无法访问”状态"},
    {"EM__SYS__SVC_METRIC_ERROR",          "服务遇到了度量错误; 至少有一个关键组件出现度量错误"},
    {"EM__SYS__SVC_UNKNOWN",               "服务状态暂挂"},

    {"EM__SYS__ASVC_CLEAR",                 "聚集服务已启动"},
    {"EM__SYS__ASVC_CRITICAL",              "聚集服务已关闭; {0} 个子服务已关闭: {1}"},
    {"EM__SYS__ASVC_UNREACHABLE",           "聚集服务处于“代理无法访问”状态"},
    {"EM__SYS__ASVC_METRIC_ERROR",          "聚集服务遇到度量错误; 至少有一个子服务出现度量错误"},
    {"EM__SYS__ASVC_UNKNOWN",               "聚集服务状态暂挂"},

    {"EM__SYS__OTHER_CLEAR",               "目标已启动"},
    {"EM__SYS__OTHER_CRITICAL",            "目标已关闭; {0} 个成员已关闭: {1}"},
    {"EM__SYS__OTHER_UNREACHABLE",         "目标处于“代理无法访问”状态"},
    {"EM__SYS__OTHER_METRIC_ERROR",        "目标遇到度量错误; 至少有一个成员出现度量错误"},
    {"EM__SYS__OTHER_UNKNOWN",             "目标状态暂挂"},

    {"EM__SYS__PING_AGENT_UNREACH_CLEAR",           "清除了代理不可访问性。目标的当前状态为 {0}。"},
	{"EM__SYS__PING_AGENT_UNREACH_HOST_UP",         "代理无法访问 (原因 = {0}), 不过主机已启动。"},
	{"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH",    "代理无法访问 (原因 = {0})。主机无法访问 (原因 = {1})。"},
	{"EM__SYS__PING_AGENT_UNRCH_MISCFGD",           "代理无法访问 (原因 = 代理被配置为上载到其他资料档案库)。"},
	{"EM__SYS__PING_BROKEN_AGENT_OMS_COMM",         "代理无法与 OMS 进行通信 (原因 = {0})。"},
	{"EM__SYS__PING_AGENT_CLR_OMS_DETECTED",        "代理已启动 - 由管理服务检测"},
    {"EM__SYS__BLK_START",                          "{0} 启动了封锁。原因: {1}。名称: {2}。"},
    {"EM__SYS__BLK_STOP",                           "封锁 ({0}) 已结束。"},

    {"EM__SYS__BO_START",                   "封锁已在此目标上启动"},
    {"EM__SYS__BO_END",                     "封锁已在此目标上结束"},
    {"EM__SYS__AGENT_UNREACH_WITH_ERRORS",  "代理已停止监视。报告以下错误: {0}。"},
    
    //Blackout rollback messages
    {"EM__SYS__RBK_START",                          "{0} 启动了回溯封锁。原因: {1}。"},
    {"EM__SYS__RBK_STOP",                           "回溯封锁已结束。"},

    {"ExternalAlert_ProducerId",            "预警源"},
    {"ExternalAlert_MetricName",            "源度量类别"},
    {"ExternalAlert_MetricColumn",          "源度量"},
    {"ExternalAlert_Key1",                  "源其他关键字 1"},
    {"ExternalAlert_Key2",                  "源其他关键字 2"},
    {"Alert",                               "预警"},
    {"GenericExternalAlertMetric",          "在未知度量上收集所有预警的一般度量名"}   
    
  };  
}
