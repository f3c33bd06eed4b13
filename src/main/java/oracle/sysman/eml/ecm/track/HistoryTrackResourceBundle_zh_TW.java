/*
 * Traditional Chinese translations of the history-tracking labels, column headers and messages, as
 * a ListResourceBundle. ResourceBundle.getBundle chooses this class for the zh_TW locale from its
 * class-name suffix. Missing keys are looked up in the parent bundles.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
  * This is a ListResourceBundle implementation to support multi-language
  */
public class HistoryTrackResourceBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the same static array on every call. ListResourceBundle uses it once to fill its key
   * map.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Keys are identical to those in the sibling locale bundles, and only the values are translated.
   * LH_HISTORYOF carries a {0} placeholder, so the formatting caller supplies the history subject
   * as the single argument.
   */
  static final Object[][] contents = {

    /* LOC:START */
    {"LH_OSKERNELHISTORY",         "作業系統特性的歷史記錄"},
    {"LH_OSCOMPHISTORY",           "套裝程式的歷史記錄"},
    {"LH_OSPATCHHISTORY",          "修正程式的歷史記錄"},
    {"LH_ORACLESOFTWAREHIST",      "Oracle 軟體的歷史記錄"},
    {"LH_ORACLEHARDWAREHIST",      "硬體的歷史記錄"},
    {"LH_ORACLEOTHERHIST",         "作業系統註冊軟體的歷史記錄"},
    {"LH_HISTORYOF",                 "{0} 的歷史記錄"},
    {"LH_DEFHISTORY",            "套裝程式"},
    {"LH_OSDETAILS",             "作業系統詳細資訊"},
    {"LH_HWDETAILS"    ,                     "硬體詳細資訊"},
    {"LH_HOSTCONFIGHIST",       "主機組態的歷史記錄"},
    {"LH_FILESYSTEMSHIST",     "檔案系統的歷史記錄"},
    {"ERR_LOADHISTORY", "無法載入歷史記錄參數."},

    {"PW_ALT_NOHISTORY",           "找不到歷史記錄."},

    {"COLHDR_DELTATIME",   "重新整理時間"},
    {"COLHDR_UPDATETIME",         "重新整理時間"},
    {"COLHDR_OPERATION",          "作業"},
    {"COLHDR_PACKAGENAME",        "套裝程式名稱"},
    {"COLHDR_OLDVALUE",           "舊值"},
    {"COLHDR_NEWVALUE",           "新值"},
    {"COLHDR_HOSTNAME",           "主機名稱"},
    {"COLHDR_COMPNAME",           "元件名稱"},
    {"COLHDR_COMPTYPE",           "元件類型"},
    {"COLHDR_ATTRNAME",           "屬性名稱"},
    {"COLHDR_PARAMNAME",          "參數名稱"},
    {"COLHDR_PATCHNAME",          "修正程式編號"},
    {"COLHDR_DESCRIPTION",        "說明"},
    {"COLHDR_PRODUCT",            "產品"},
    {"COLHDR_VENDOR",             "廠商"},
    {"COLHDR_VERSION",            "版本"},
    {"COLHDR_LOCATION",           "位置"},
    {"COLHDR_HOME",               "本位目錄"},
    {"COLHDR_CATEGORY",           "類別"},
    {"COLHDR_KEY",                "描述區"},
    {"COLHDR_DETAILS",            "詳細資訊"},
    {"COLHDR_RESNAME",            "資源名稱"},

    /* LOC:END */
  };
}
