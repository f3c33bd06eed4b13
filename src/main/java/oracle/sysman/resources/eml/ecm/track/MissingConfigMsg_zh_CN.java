/*
 * Supplies Simplified Chinese text for the same missing-configuration screen. getBundle chooses
 * this class for the zh_CN locale through the class name suffix. ListResourceBundle reads the rows
 * from getContents into a map on the first lookup, and a key missing here falls back to the parent
 * bundle. With the argument host1, MSG_COLLECTION_OF formats to " 在收集 host1 期间", keeping the
 * leading space.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Only getContents is written here, because getString, getKeys and parent fallback come from
 * ListResourceBundle. The implicit public constructor lets getBundle create the class
 * reflectively.
 */
public class MissingConfigMsg_zh_CN extends ListResourceBundle
{
  /**
   * Keys must match the other locale files exactly. MSG_COLLECTION_OF keeps its leading space and
   * {0} slot for MessageFormat.
   */
  static final Object[][] contents =
  {
    { "TITLE_COLLECTION_STATUS", "主机配置收集问题" },
    { "HDR_COLLECTION_STATUS", "主机配置收集问题" },
    { "MSG_COLLECTION_STATUS", "默认情况下, 配置信息每天收集一次。单击“帮助”可获取详细资料。" },
    { "HDR_MISSING_CONFIGURATION", "缺少配置信息" },
    { "MSG_NO_ITEMS_FOUND", "(没有收集错误)" },
    { "BTN_REFRESH_HOST_CONFIGURATION", "刷新主机" },
    { "BTN_REFRESH_ALL_HOSTS", "刷新多个主机" },
    { "HDR_RELATED_LINKS", "相关链接" },
    { "LNK_LOADER_ERRORS", "系统错误" },
    { "LNK_METRIC_ERRORS", "度量错误" },
    { "LBL_FIX_INVENTORY", "修复清单" },
    { "LBL_MISSING_INVT_TARGETS", "在远程主机上执行" },
    { "LBL_REMOTE_SCRIPT_HOST", "运行脚本" },
    { "TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - 错误详细资料" },
    { "HDR_ERROR_DETAILS", "错误详细资料" },
    { "TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - 警告详细资料" },
    { "HDR_WARNING_DETAILS", "警告详细资料" },
    { "LBL_NAME", "主机" },
    { "LBL_PROBLEM_TYPE", "问题类型" },
    { "LBL_TIME", "已收集" },
    { "LBL_MESSAGE", "消息" },
    { "LBL_PAGE_REFRESHED_AT", "页刷新" },
    { "LBL_DATA_RETRIEVED_AT", "检索的数据"},
    { "MSG_HOST_NOT_FOUND", "找不到主机配置" },
    { "MSG_ERROR", "错误" },
    { "MSG_WARNING",  "警告" },
    { "MSG_CONFIRMATION",  "确认" },
    { "MSG_COLLECTION_OF", " 在收集 {0} 期间" },
    { "MSG_INTERNAL_NAME", "(内部名称)" },
    { "MSG_NOT_AVAILABLE", "N/A" },
    { "MSG_SELECT_ROW", "选择行" },
    { "MSG_NO_ITEMS_SELECTED","需要选择主机才能刷新主机配置。" },
    { "MSG_MISSING_CONFIGURATION","此表列出了您的企业中缺少配置信息的所有主机。您可以选择一个主机, 然后单击“刷新主机”来收集该主机的配置信息。注意, 该表可能不显示过时的配置。" },
    
    { "COLLECTION_ERROR_WARNING" , "缺少配置信息"},

    {"MISSING_TARGET", "没有清单的软件目标"},
    {"LBL_TARGET_NAME","目标名称"},
    { "ALL", "所有" },

    { "MISSING_OS", "缺少操作系统" },
    { "MISSING_HARDWARE", "缺少硬件" },
    { "MISSING_ORACLESW", "缺少 Oracle 软件" },     
    { "ALLHARDWAREPROB", "所有硬件问题" },
    { "ALLOSPROB", "所有操作系统问题" },
    { "ALLORACLESWPROB", "所有 Oracle 软件问题" },

    { "LBL_SEARCH_CRITERIA", "搜索" },
    { "BTN_SIMPLE", "简单按钮" },
    { "LBL_GROUP_NAME", "组" },
    { "LBL_VIEW", "查看" },
    { "Group", "组" },
    { "Cluster Database", "集群数据库" },

    { "ALLTARGETS", "所有目标" },
    { "LBL_COLLECTION_ERROR", "问题类型" },
    { "LBL_TARGETS", "目标" },

    { "LBL_GRP_NAME", "" },
    { "LBL_COMP_PROB_TYPE", "问题类型" },
    { "LBL_TARGET_NAME$", "成员属于" },
    { "LBL_LIST_GROUPS", "组列表" },
    { "COMP_TYPE_COMPARISON", "是" },
    { "LBL_LIST_TARGETS", "目标列表" },

    {"SUMMARY_MISSINGCONFIGINFO" , "此表显示缺少的配置信息。"},

    /* For refreshing configuration of selected hosts
    */
    { "MSG_REFRESH_HOST_SUCCESS",
      "已成功刷新所选主机的主机配置。" },

    { "MSG_REFRESH_HOST_ERROR",
      "刷新所选主机的主机配置时出错。" },

  };

  /**
   * The base class invokes this when it builds its lookup map, and each row must hold a String key
   * and a non-null value. The trailing comma after the last row is legal Java and adds no empty
   * row, so the table length equals the number of pairs.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array rather than a copy, so any change a caller made to a row
    // would reach later lookups that read the array.
    return contents;
  }
}
