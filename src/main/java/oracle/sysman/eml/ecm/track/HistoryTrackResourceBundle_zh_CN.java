/*
 * Simplified Chinese translations of the history-tracking labels, column headers and messages, as
 * a ListResourceBundle. ResourceBundle.getBundle loads it for the zh_CN locale by its class-name
 * suffix. Keys not present here come from the parent bundle chain.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
  * This is a ListResourceBundle implementation to support multi-language
  */
public class HistoryTrackResourceBundle_zh_CN extends ListResourceBundle
{
  /**
   * Returns the static table directly. ListResourceBundle converts it into its internal lookup on
   * first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each entry pairs a key shared with the other locale bundles with its Chinese text.
   * LH_HISTORYOF keeps a {0} placeholder that is replaced by one caller-supplied argument. A key
   * that is renamed here but not elsewhere stops resolving to this text.
   */
  static final Object[][] contents = {

    /* LOC:START */
    {"LH_OSKERNELHISTORY",         "操作系统属性的历史记录"},
    {"LH_OSCOMPHISTORY",           "程序包历史记录"},
    {"LH_OSPATCHHISTORY",          "补丁程序历史记录"},
    {"LH_ORACLESOFTWAREHIST",      "Oracle 软件历史记录"},
    {"LH_ORACLEHARDWAREHIST",      "硬件历史记录"},
    {"LH_ORACLEOTHERHIST",         "操作系统注册的软件的历史记录"},
    {"LH_HISTORYOF",                 "{0} 的历史记录"},
    {"LH_DEFHISTORY",            "程序包"},
    {"LH_OSDETAILS",             "操作系统详细资料"},
    {"LH_HWDETAILS"    ,                     "硬件详细资料"},
    {"LH_HOSTCONFIGHIST",       "主机配置历史记录"},
    {"LH_FILESYSTEMSHIST",     "文件系统历史记录"},
    {"ERR_LOADHISTORY", "无法加载历史记录参数。"},

    {"PW_ALT_NOHISTORY",           "未找到历史记录。"},

    {"COLHDR_DELTATIME",   "刷新时间"},
    {"COLHDR_UPDATETIME",         "刷新时间"},
    {"COLHDR_OPERATION",          "操作"},
    {"COLHDR_PACKAGENAME",        "程序包名"},
    {"COLHDR_OLDVALUE",           "旧值"},
    {"COLHDR_NEWVALUE",           "新值"},
    {"COLHDR_HOSTNAME",           "主机名"},
    {"COLHDR_COMPNAME",           "组件名"},
    {"COLHDR_COMPTYPE",           "组件类型"},
    {"COLHDR_ATTRNAME",           "属性名"},
    {"COLHDR_PARAMNAME",          "参数名"},
    {"COLHDR_PATCHNAME",          "补丁程序编号"},
    {"COLHDR_DESCRIPTION",        "说明"},
    {"COLHDR_PRODUCT",            "产品"},
    {"COLHDR_VENDOR",             "供应商"},
    {"COLHDR_VERSION",            "版本"},
    {"COLHDR_LOCATION",           "位置"},
    {"COLHDR_HOME",               "主目录"},
    {"COLHDR_CATEGORY",           "类别"},
    {"COLHDR_KEY",                "描述符"},
    {"COLHDR_DETAILS",            "详细资料"},
    {"COLHDR_RESNAME",            "资源名称"},

    /* LOC:END */
  };
}
