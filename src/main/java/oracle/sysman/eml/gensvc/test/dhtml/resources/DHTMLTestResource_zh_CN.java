/*
 * Supplies the Simplified Chinese display texts for the browser-based web transaction test: field
 * labels, tooltips, mode names and yes/no choices, each under a fixed DHTML_ key. As a
 * ListResourceBundle, lookups through getString or getObject call getContents, turn its pairs into
 * a map once, and then answer each key from that map.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * A getBundle lookup with locale zh_CN picks this class by its _zh_CN suffix; a key absent here is
 * sought in the parent bundles of the candidate chain, and MissingResourceException follows if
 * none has it.
 */
public class DHTMLTestResource_zh_CN extends ListResourceBundle
{

    /**
     * Each row must be a two-element pair with a non-null String key and a non-null value, or
     * building the lookup map throws; if a key repeats, the later row's value wins.
     */
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Keys match the zh_TW table one for one, so both locales answer the same lookups; the TIP
     * entries are tooltip texts, and the bracketed USR shows the placeholder form a parameter name
     * takes.
     */
    static final Object[][] contents = {
      {"DHTML", "Web 事务处理 (浏览器)"},
      {"DHTML_INPUT_VALUES", "输入参数"},
      {"DHTML_ACTIONS_GROUP", "操作"},
      {"DHTML_VALIDATION",    "验证"},
      {"DHTML_METRIC_COLL",   "度量收集"},
      {"DHTML_MISC",          "其他"},
      {"DHTML_SENSITIVE_VALUES", "敏感参数"},
      {"DHTML_SENSITIVE_VALUES_TIP", "值已进行掩码。"},
      {"DHTML_SUCCESS_STRING", "成功字符串"},
      {"DHTML_SUCCESS_STRING_TIP", "如果每个成功字符串在事务处理中至少出现一次, 则事务处理处于启动状态。版本 10.2.0.4 或更高版本的信标支持正则表达式模式。"},
      {"DHTML_SUCCESS_STRING_MODES", "成功字符串模式"},
      {"DHTML_FAILURE_STRING", "失败字符串"},
      {"DHTML_FAILURE_STRING_TIP", "如果在事务处理中出现任何失败字符串, 则事务处理处于停止状态。版本 10.2.0.4 或更高版本的信标支持正则表达式模式。"},
      {"DHTML_FAILURE_STRING_MODES", "失败字符串模式"},
      {"DHTML_TIMEOUT",   "事务处理超时 (毫秒)"},
      {"DHTML_CONN_TIMEOUT",   "连接超时 (毫秒)"},
      {"DHTML_READ_TIMEOUT",   "读取超时 (毫秒)"},
      {"DHTML_RETRIES",   "失败时的重试次数"},
      {"DHTML_RETRY_INTERVAL",  "重试时间间隔 (毫秒)"},
      {"DHTML_GRANULARITY", "收集粒度"},
      {"DHTML_GRANULARITY_TIP", "代理收集的数据量。步骤模式收集的数据量最大, 事务处理模式收集的数据量最少。"},
      {"DHTML_TRANSACTION", "事务处理"},
      {"DHTML_UAGROUP", "步骤组"},
      {"DHTML_PAGE",    "步骤"},
      {"DHTML_YES",    "是"},
      {"DHTML_NO",    "否"},
      {"DHTML_NONSENSITIVE_VALUES", "不敏感参数"},
      {"DHTML_NONSENSITIVE_VALUES_TIP", "例如: 名称 = USR, 值 = jsmith。在回放期间, \"jsmith\" 将替换 URL 或 POST 数据字段中的 \"[USR]\"。"},
      {"DHTML_REC_VERSION", "记录器版本"},
      {"DHTML_ACTIONS",   "DHTML 脚本"},
          {"DHTML_REGULAR_TEXT",   "常规文本"},
          {"DHTML_REGULAR_EXPRESSION",   "正则表达式"},
          {"DHTML_VISIBLE",   "浏览器可见性"},
          {"DHTML_VISIBLE_TIP",   "如果将此参数设置为“是”, 并且管理代理以本地系统帐户的身份运行, 同时选中了“允许服务与桌面交互”选项, 则在事务处理回放期间浏览器是可见的。"},
          {"DHTML_PASSWORD",   "口令"},
    };
}
