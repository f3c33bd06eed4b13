/*
 * Supplies the Simplified Chinese texts for the search-and-select (LOV) pages: window titles,
 * column headings, button labels, help text and error messages. The standard ResourceBundle lookup
 * picks this class for the zh_CN locale, calls getContents to build its key table, and then
 * answers getString calls from that table. A key not listed here is sought in the parent bundle
 * chain, and getString throws MissingResourceException if no bundle in the chain has it. The help
 * text under MSG_TEXT_SEARCH_ITEM says that clearing the search box lists every item, which
 * matches LovUtils.convertSearchKey turning null or empty input into the "%" wildcard.
 */
package oracle.sysman.eml.page.lov.util;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus "_zh_CN", because ResourceBundle.getBundle finds
 * locale variants by adding the locale suffix to the base name.
 */
public class LovMsg_zh_CN extends ListResourceBundle {

  /**
   * Widens ListResourceBundle's protected abstract method to public; the base class calls it
   * lazily, on the first key lookup or key listing.
   */
  public Object[][] getContents() {
    // Hands back the static array itself rather than a copy, so every instance of this bundle
    // reads the same table.
    return contents;
  }

  /**
   * Each row is a two-element pair: first the String key that page code asks for, then the text
   * shown for it. ListResourceBundle throws NullPointerException when it loads a row whose key or
   * value is null. MSG_TEXT_SEARCH_ITEM quotes the BUTTON_GO label ("开始"), so a change to one
   * label needs the same change in the other; the quote marks around it are written as \" escapes.
   */
  static final Object[][] contents = {
    // LOV titles ==========================================
    {"TITLE_GENERIC",   "搜索和选择"},
    {"TITLE_FACT_SCHEMA",   "搜索和选择: 事实方案"},
    {"TITLE_FACT_TABLE",   "搜索和选择: 事实表"},
    {"TITLE_SCHEMA",   "搜索和选择: 方案"},
    {"TITLE_SCHEMA_TABLE",   "搜索和选择: 方案和表"},
    {"TITLE_TABLESPACE",   "搜索和选择: 表空间"},
    {"TITLE_SCHEMA_TRANSFORMATION",   "搜索和选择: 转换"},
    {"TITLE_SCHEMA_DBLINK",   "搜索和选择: 数据库链接"},
    {"TITLE_SCHEMA_QTABLE",   "搜索和选择: 队列表"},

    // LOV column names ====================================
    {"EXTENT_MANAGEMENT",   "区管理"},
    {"FACT_SCHEMA",   "事实方案"},
    {"FACT_TABLE",   "事实表"},
    {"FACT_TYPE",   "事实类型"},
    {"SCHEMA",   "方案"},
    {"SEGMENT_MANAGEMENT",   "段管理"},
    {"STATUS",   "状态"},
    {"TABLE",   "表"},
    {"TABLE_NAME",   "表名"},
    {"TABLESPACE",   "表空间"},
    {"TABLESPACE_NAME",   "表空间名称"},
    {"TYPE",   "类型"},
    {"TRANSFORMATION",   "转换"},
    {"DBLINK",   "数据库链接"},
    {"QTABLE",   "队列表"},

    // Buttons =============================================
    {"BUTTON_GO", "开始"},
    {"BUTTON_CANCEL", "取消"},
    {"BUTTON_SELECT", "选择"},

    // Info messages =======================================
    {"MSG_NO_ITEMS_FOUND", "未找到任何项。"},
    {"MSG_TEXT_SEARCH_ITEM", "要查找您的项目, 请在文本字段中输入单词, 然后选择 \"开始\" 按钮。要查看所有项目的列表, 请清除搜索框, 然后单击 \"开始\" 按钮。"},

    // Misc ================================================
    {"SEARCH_FOR", "搜索"},
    {"SEARCH_FOR_FACT_SCHEMA",  "搜索事实方案"},
    {"SEARCH_FOR_FACT_TABLE",  "搜索事实表"},
    {"SEARCH_FOR_SCHEMA",  "搜索方案"},
    {"SEARCH_FOR_TABLESPACE",  "搜索表空间"},

    {"SEARCH",   "搜索"},
    {"SELECT",   "选择"},
    {"RESULT",   "结果"},

    {"SEARCH_SELECT_DISKGROUP",   "搜索和选择: 磁盘组"},
    {"SEARCH_DISKGROUP",   "搜索磁盘组"},
    {"DISK_GROUP_NAME",   "磁盘组"},
    {"STATE",   "状态"},
    {"REDUNDANCY",   "冗余"},
    {"SIZE_MB",   "大小 (MB)"},
    {"PHYSICAL_FREE",   "空闲物理内存 (MB)"},
    {"LOGICAL_FREE",   "空闲逻辑内存 (MB)"},

//Oracle Directory LOV
    {"SEARCH_SELECT_DIRECTORY_OBJECT",   "搜索和选择: 目录对象"},
    {"SEARCH_DIRECTORY_OBJECT",   "搜索目录对象"},
    {"DIRECTORY_NAME",   "目录名"},
    {"DIRECTORY_PATH",   "目录路径"},
    
    {"SEARCH_SELECT_DATABASE", "搜索并选择: 数据库"},
    {"SEARCH_DATABASE", "搜索数据库"},
    {"DATABASE","数据库"},
    {"HOST","主机"},
    {"DATABASE_VERSION","数据库版本"},
    {"ARCHIVELOG","归档日志"},
    {"OS","操作系统"},
    {"OS_VERSION","操作系统版本"},

    {"SEARCH_SELECT_OS", "搜索和选择: 客户机操作系统"},
    {"SEARCH_CSA_OS", "搜索客户机操作系统"},
    
    // oracle hosts.
    {"SEARCH_SELECT_HOST", "搜索和选择: 主机"},
    {"SEARCH_HOST", "搜索主机"},
    
    // EM History Analysis Search LOVs     
    {"SEARCH_SELECT_HISTORY_TARGET", "搜索和选择: 目标"},
    {"SEARCH_HISTORY_TARGET", "搜索目标"},	
    {"NAME",                  "名称"},	
    {"AGENT",                 "代理"},	
    {"SEARCH_SELECT_HISTORY_GROUP", "搜索和选择: 组"},
    {"SEARCH_HISTORY_GROUP", "搜索组"},	
          
    // History Analysis Search Policy Rule LOVs        
    {"SEARCH_SELECT_POLICY_RULE", "搜索和选择: 策略规则"},
 
    {"CATEGORY","类别"},
    {"ERROR_LOV_DESC","LOV 收集无效"},
    {"SQL_ERROR","SQL 错误"},
    {"LOV_ERROR","LOV 错误"},
    
    {"CSA_COLLECTOR","CSA 收集器目标"},
    {"SEARCH_SELECT_CSA_COLLECTOR", "搜索和选择: CSA 收集器"},
    {"SEARCH_CSA_COLLECTOR", "搜索 CSA 收集器"},
    {"CSA_APPID","CSA 收集标记"},
    {"SEARCH_SELECT_CSA_APPID", "搜索和选择: CSA 收集标记"},
    {"SEARCH_CSA_APPID", "搜索 CSA 收集标记"},
    {"CSA_MA","计算机体系结构"},
    {"SEARCH_SELECT_CSA_MA", "搜索和选择: 计算机体系结构"},
    {"SEARCH_CSA_MA", "搜索计算机体系结构"},
    {"CSA_PROVIDER","硬件供应商"},
    {"SEARCH_SELECT_CSA_PROVIDER", "搜索和选择: 硬件供应商"},
    {"SEARCH_CSA_PROVIDER", "搜索硬件供应商"},
    {"CSA_AGENT","代理"},
    {"SEARCH_SELECT_CSA_AGENT", "搜索和选择: 代理"},
    {"SEARCH_CSA_AGENT", "搜索代理"},
    {"CSA_AS","应用程序服务器"},
    {"SEARCH_SELECT_CSA_AS", "搜索和选择: 应用程序服务器"},
    {"SEARCH_CSA_AS", "搜索应用程序服务器"},

    {"SEARCH_SELECT_APP_SERVER", "搜索和选择: 应用程序服务器"},
    {"SEARCH_SELECT_OC4J", "搜索和选择: OC4J"},
    {"SEARCH_SELECT_HTTP_SERVER", "搜索和选择: HTTP 服务器"},
    {"SEARCH_SELECT_WEBCACHE", "搜索和选择: Web Cache"},
    {"SEARCH_SELECT_APP_SERVER_COMPONENT", "搜索和选择: 应用程序服务器和组件"},
  };
}
