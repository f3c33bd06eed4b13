/*
 * Supplies Simplified Chinese display text for the beacon monitoring pages as key/value pairs:
 * page titles, column headers, button labels, confirmation prompts and error messages. The class
 * is a ListResourceBundle, so the standard ResourceBundle lookup reads the single static table
 * through getContents and answers getString or getObject calls by key. All state is that one
 * shared array. Lookups of keys the table lacks go through the normal ResourceBundle parent chain,
 * if one is set. A key that is found nowhere in that chain ends in a MissingResourceException.
 */
package oracle.sysman.resources.beacon;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what lets ResourceBundle.getBundle pick this class for the zh_CN locale
 * under the standard bundle naming rules. Keys not listed here resolve only through whatever
 * parent bundle the loader links, typically the less specific names in the chain.
 */
public class BeaconResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, on the first lookup, and copies each pair into its own
     * hash map. The rows are read in array order, so for a repeated key the last row wins.
     */
    @Override
    public Object[][] getContents()
    {
        // The same static array comes back on every call, shared by every instance of this bundle.
        // Because the lookup map is built only once, changing the array's rows after the first
        // lookup would not change what the bundle returns.
        return contents;
    }

    static final Object[][] contents =
    {
        // LOCALIZE THE FOLLOWING
        // COMMON PAGE TITLES
        { "BEACON", "信标" }, { "STATE", "状态" }, { "DATA", "数据" },
        { "ADD", "添加" }, { "CREATE", "创建" }, 
        { "REMOVE", "移去" }, { "SYNC", "同步" },
        { "EDIT", "编辑" }, { "DELETE", "删除" }, { "COLLECT", "收集" },  { "CANCEL", "取消" },
        { "OK", "确定" }, { "YES", "是" }, { "NO", "否" },
        { "UP", "启动" }, { "DOWN", "关闭" } ,{"UNKNOWN", "未知"},

        //MANAGE BEACON PAGES
        { "MNGBCN", "管理信标" }, {"DETAILS", "详细资料"}, {"STATUS", "状态" }, { "PINGHDR", "网络测试" },
        {"PING", "试通" }, {"GET", "获取"}, {"HOST", "主机"}, {"HOSTNAME", "主机名"}, {"HOSTNAME_IP", "主机名/IP"}, {"HOSTNAME_IP_ADDRESS", "主机名/IP 地址"},
        {"NAME", "名称" }, { "NUMPACKETS", "包数" }, { "AVGTIME", "平均时间 (毫秒)" }, { "PKTDROPPCT", "丢包百分比 (%)" },  {"REACH", "可访问"}, {"UNREACH", "无法访问"}, {"FAILED", "失败"},
        {"TRACEROUTE", "Traceroute"}, {"TRANSACTION", "事务处理" }, {"HTTPRESPONSE", "HTTP 响应"},
        {"PINGTIME", "试通时间"}, {"DROPRATE", "丢包率 (%)"}, {"HOSTSTATUS", "主机状态"},
        {"HTTPRSPTIME", "HTTP 响应时间"}, { "CONNECTTIME", "连接时间 (毫秒)" }, { "BASEPAGETIME", "HTML 时间" }, {"IMAGETIME", "内容时间"},
        { "AVGRSPTIME", "平均页响应时间" }, { "NUMHOPS", "中继段数" },{"LASTHOP", "上次成功的主机"}, { "SHOWDETAILS", "显示详细资料" },
        {"HOP", "中继段"}, { "PACKETNUM", "包编号" }, {"INTERMEDIATE_HOST", "中间主机"}, {"INTERMEDIATE_IP", "中间 IP"},
        { "TIME", "时间 (毫秒)" },

        //BEACONS ACTION AND RESULT PAGES
        { "AUTHCONFIGURATION", "验证配置" }, { "CONFIGURATION", "配置" }, {"RESULTS", "结果"}, { "ERROR", "错误" }, { "INTERNAL_ERR", "内部错误" },
        { "URL", "URL" }, { "STATUS_DESC", "状态说明" }, { "CONNECT_TIME", "连接时间 (毫秒)" }, { "FIRST_BYTE_TIME", "第一个字节时间 (毫秒)" },
        { "BASE_PAGE_TIME", "HTML 时间 (毫秒)" }, { "IMAGE_TIME", "内容时间 (毫秒)" }, {"REDIRECT_TIME",  "重定向时间 (毫秒)" },
        {"MAX_RESP_TIME", "最慢页响应时间 (毫秒) "}, { "AVG_RESP_TIME", "平均页响应时间 (毫秒)" }, { "MAX_RESP_TIME_SEC", "最慢页响应时间 (秒)" },
        { "AVG_RESP_TIME_SEC", "平均页响应时间 (秒)" }, {"COMPUTED_RESP_TIME", "计算响应时间 (毫秒)"}, {"TOT_RESP_TIME", "总事务处理时间 (毫秒)"},
        { "AVG_CONNECT_TIME", "平均连接时间 (毫秒)" }, { "AVG_FIRST_BYTE_TIME", "第一个字节平均时间 (毫秒)" }, {"PING_HTTP_HDR", "URL 测试"},
        { "REALM", "领域"}, { "USER", "用户名" }, { "PWD", "口令"}, {"AUTH_REALM", "验证领域"}, { "AUTH_USER", "验证用户名"}, { "AUTH_PWD", "验证口令"},

	{ "AVGRSPTIME", "平均页响应时间" }, { "TIMEOUT", "超时" }, { "TTL", "最长生存时间" }, { "SHOWDETAILS", "显示详细资料" },
        {"HOP", "中继段"}, { "PACKETNUM", "包编号" }, {"INTERMEDIATE_HOST", "中间主机"}, {"INTERMEDIATE_IP", "中间 IP"},
        {"TIME", "时间 (毫秒)"}, { "URL", "URL" },
        {"FIRSTBYTETIME", "第一个字节时间 (毫秒)" }, { "TRANSFERRATE", "传输率 (KBps)"}, {"ERRORDESC", "错误说明"},
        { "IPADDR", "IP 地址"},  {"BCNPROXYPORT" , "代理端口"}, {"BCNPROXYHOST", "代理主机"},
        { "BCNDONTPROXYFOR", "不要代理域" },  {"PINGDATATABLENAME", "网络监视列表"}, { "HTTPRSPDATATABLENAME","URL 监视列表" },
        { "RESPONSETIME", "响应时间 (毫秒)" }, {"PROPERTIES", "属性"},
        { "AVGRSPTIME", "平均页响应时间"},

        //Review screens
        { "TRANSACTION_DELETION_STATUS", "事务处理删除状态" }, { "TRANSACTION_DELETION_FAILURE", "删除事务处理失败" }, { "TRANSACTION_DELETION_SUCCESSFULL", "删除事务处理成功" },
        { "SUCCESS", "成功" }, { "CREATE_IP_TRANSACTION", "添加网络监视列表项" },

        { "CREATE_URL_TRANSACTION", "添加 URL 监视列表项" }, { "EDIT_IP_TRANSACTION", "编辑网络监视列表项" }, { "EDIT_URL_TRANSACTION", "编辑 URL 监视列表项" },
	{ "IP_ADDRESS", "IP 地址" }, {"INTERVAL", "时间间隔 (分钟)"}, {"TIMEOUT","超时 (毫秒)"}, {"PACKETS_DROPPED", "丢包数"},
        {"WARNING_THRESHOLD", "警告阈值"}, {"CRITICAL_THRESHOLD", "严重阈值"}, {"WARNING_THRESHOLD_MS", "警告阈值 (毫秒)"}, {"CRITICAL_THRESHOLD_MS", "严重阈值 (毫秒)"}, {"APPLY", "应用"},
        { "REVERT","还原" }, { "ERROR_HEADER", "纠正以下错误:" },

        { "SELECT", "选择" }, { "COLLECTION", "收集" }, { "GENERAL", "一般信息" }, {"THRESHOLDS", "阈值"},
        {"ADVANCED", "高级"},
        { "TRANSACTION_CREATION_RESULTS", "事务处理创建结果" }, { "TRANSACTION_CREATION_FAILURE", "事务处理创建失败" }, { "TRANSACTION_CREATION_SUCCESSFULL", "事务处理创建成功" },
	{ "TRANSACTION_UPDATE_RESULTS", "事务处理更新结果" }, { "TRANSACTION_UPDATE_FAILURE", "事务处理更新失败" }, { "TRANSACTION_UPDATE_SUCCESSFULL", "事务处理更新成功" },

        //Delete Transaction Page
        {"DELETE_TRANSACTION_CONFIRMATION", "删除事务处理确认"}, {"DELETE_HOST_IP_CONFIRMATION", "删除网络监视列表项确认" }, {"DELETE_URL_CONFIRMATION", "删除 URL 监视列表项确认"},
        {"CONFIRM_DELETE_TITLE", "确认删除" } , {"CONFIRM_DELETE_TRANSACTION_MESSAGE", "是否确实要删除此事务处理?"},
        {"CONFIRM_DELETE_HOST_IP_MESSAGE", "是否确实要删除此网络监视列表项?"},{"CONFIRM_DELETE_URL_MESSAGE", "是否确实要删除此 URL 监视列表项?"},

        {"NO_BCNS_MSG", "无信标"}, {"PROP_NAME" ,"属性名"}, {"PROP_VALUE", "属性值"}, { "USE", "使用" }, {"DEFINES_AVAILABILITY", "定义可用性"},
        {"COLLTIMESTAMP", "收集时间"}, {"BEACON_HOME_PAGE", "信标主页"},{"BEACON_RUN_TXN", "执行事务处理"}, {"METRIC", "度量"},
        // Beacon Sync page
        { "BEACON_SYNC_TITLE", "同步信标" },  { "INSYNC", "同步" }, { "NOTINSYNC", "不同步" }, {"SEVERITY", "预警" },
        { "INTERACTIVE_TITLE", "测试" }, {"SYNC_HEADER", "同步目标"},
        // Interactive
         {"DEFAULT_URL_FORMAT", "http://"}, {"HIT_NOW_BUTTON_LABEL", "立即单击" },
        // Beacon Homepage Page
       { "SYNCSTATUS", "信标状态"}, {"SYNCSTATE", "同步状态"}, {"TEST_RESPONSE", "测试响应"}, {"TEST_ROUTE", "测试路由"}, { "MEMBER_BEACONS", "成员信标"}, { "AVAILABLE_BEACONS", "可用信标" }, {"BEACONS_HEADER", "信标"},
      // URL transaction and other browser related elements
      {"PINGDATATABLENAME", "网络监视列表"}, {"HTTPRSPDATATABLENAME","URL 监视列表"}, {"TXNNAME", "名称"}, {"PINGPROP", "网络响应"}, {"TRACEROUTEPROP", "网络路由"}, {"HTTPRESPONSEPROP", "HTTP 响应"}, {"GO", "开始"}, {"BLACKOUT", "已被封锁"},
    // Error messages
    { "NAME_CANNOT_BE_EMPTY_ERROR", "名称不能为空。" }, {"IP_CANNOT_BE_EMPTY_ERROR", "主机名/IP 地址不能为空。"} , {"URL_CANNOT_BE_EMPTY_ERROR", "URL 不能为空。"}, {"INVALID_URL_ERROR", "无效的 URL。"},
    { "INTERVAL_CANNOT_BE_EMPTY_ERROR", "时间间隔不能为空。" }, { "INVALID_INTERVAL_VALUE_ERROR", "无效的时间间隔值。" }, {"NUMBER_OF_HOPS_ERROR", "如果它的阈值已经指定, 必须选中“中继段数”复选框。"},
    {"INVALID_NUMBER_OF_PACKETS_VALUE", "无效的包数值。"}, {"NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR","包数不能为空。"}, {"INVALID_MAXIMUM_TIME_TO_LIVE_ERROR","无效的最长生存时间值。"}, {"MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR","最长生存时间不能为空。"},
    {"INVALID_TIMEOUT_ERROR", "无效的超时值。"}, {"TIMEOUT_CANNOT_BE_EMPTY_ERROR","超时不能为空。"},
    {"FAILED_TO_ADD_IP_ERROR", "无法添加网络监视列表项"}, { "FAILED_TO_EDIT_IP_ERROR", "无法编辑网络监视列表项" }, {"FAILED_TO_DELETE_IP_ERROR", "无法删除网络监视列表项"},
    {"FAILED_TO_ADD_URL_ERROR", "无法添加 URL 监视列表项"}, { "FAILED_TO_EDIT_URL_ERROR", "无法编辑 URL 监视列表项" }, {"FAILED_TO_DELETE_URL_ERROR", "无法删除 URL 监视列表项"},

     {"TIMEOUT_SECONDS", "超时 (秒)"}, {"TOTAL_BYTES", "总字节数"}, {"HTML_BYTES", "HTML 字节"}, {"CONTENT_BYTES", "页内容字节数"},
     { "REQUEST_COUNT", "请求计数" }, {"CONTENT_COUNT", "页内容计数"}, { "REDIRECT_COUNT", "重定向计数" }, { "BROKEN_COUNT", "中断计数" }, { "BROKEN_DETAILS", "中断内容" },
     { "INVALID_PATH", "无效路径: "}, { "BEACON_HOMEPAGE_TITLE", "信标" }, {"TARGET_INEXISTENT", "信标不存在! 请检查配置。"},{"COMMUNICATION_ERROR", "通信错误! 信标关闭或无法访问。" },
     {"SYNC_STATUS", "同步操作状态"},{"TARGET_IN_USE", "目标当前正在使用。请重试。" }, {"BCN_IN_AVAIL", "信标属于此 Web 站点的可用性属性! 请先从可用性属性中删除。"},
     {"BEACON_ALREADY_IN_SYNC", "目标已同步。"}, {"NO_ALTERATIONS_MADE", "没有进行任何变更!"}, {"NA", "N/A"}, {"NOT_COLLECTED", "未收集"},
     { "HTTP_METRIC_TBL_HEADER", "响应度量" }, { "HTTP_CONTENT_TBL_HEADER", "响应概要文件" } , { "PERFORMANCE_HEADER", "监视列表" } , { "ADMINISTRATION_HEADER", "管理" },{ "WEBSITES_HEADER", "受监视的目标" }, { "TARGET", "目标" }, { "TYPE" , "类型" }, {"WEBSITES_HEADER", "受监视的目标" },  {"EM_TITLE", "Oracle Enterprise Manager"}, {"BCN_TNX_COLL_CLEANUP_ERR_MSG", "无法从目标中删除信标和信标收集。"},

     { "INVALID_TRACE_PING_INPUT", "包数, 最长生存时间值和超时值 (秒) 必须大于 0。" }, {"BROKEN_ELEMS_HDR", "损坏元素"},
     { "BCN_RM_FAIL_PRIV", "以下目标或监视模板使用此信标计算可用性 (关键信标)。要删除该信标, 必须先从每个目标或监视模板的可用性列表中删除它。" },
     { "BCN_RM_FAIL_NO_PRIV", "一个或多个目标或监视模板使用此信标进行可用性计算 (关键信标)。当前用户没有查看其中部分目标或监视模板的权限, 所以无法删除此信标。请使用具有适当权限的 Enterprise Manager 用户重试此操作。" },
     { "BCN_GET_METRIC_ERR_MSG", "收集度量时出错。{0}" }, { "BCN_GET_METRIC_DEFN_ERR_MSG", "无法获取度量 {0} 的度量定义" },
       { "WEBAPP_COMP_TXT", "以下 Web 应用程序事务处理当前正由此信标监视。" },
       {"NUM_MON_TGTS", "受监视的目标总数"}, { "MONITORING_TEMPL", "监视模板" }, { "TARGET_TEMPL_HDR", "目标/监视模板" }
     };
}
