/*
 * Holds zh_TW strings for the shared 19 keys. ResourceBundle.getBundle locates this
 * ListResourceBundle from the _zh_TW class suffix and reads its rows through getContents into a
 * lookup table. Unknown keys are deferred to parent bundles.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Locale.TRADITIONAL_CHINESE, which is zh_TW, selects this class. A zh_CN or bare zh locale does
 * not, because the country part of the suffix must match.
 */
public class PrefMsg_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // The array is the bundle's only data. getObject and getString read from the table made from
    // it, so no other method needs overriding.
    return contents;
  }

  /**
   * Keys are matched exactly, so a caller asking for "All targets" instead of "All Targets" misses
   * this row and falls back to the parent chain. Escaped values turn into characters at compile
   * time.
   */
  static final Object[][] contents = {
    { "All Targets",
      "\u6240\u6709\u76ee\u6a19" },

    { "Groups",
      "\u7fa4\u7d44" },

    { "Hosts",
      "\u4e3b\u6a5f" },

    { "Databases",
      "\u8cc7\u6599\u5eab" },

    { "Web Applications",
      "Web \u61c9\u7528\u7a0b\u5f0f" },

    { "Services",
      "\u670d\u52d9" },

    { "SYSTEM",
      "\u7cfb\u7d71" },

    { "CUSTOMIZE_TARGETS_TAB",
      "\u81ea\u8a02\u76ee\u6a19\u9801\u7c64" },

    { "AVAILABLE_FOLDERS",
      "\u53ef\u7528\u7684\u76ee\u6a19\u5b50\u9801\u7c64" },

    { "SELECTED_FOLDERS",
      "\u9078\u53d6\u7684\u76ee\u6a19\u5b50\u9801\u7c64" },

    { "FOLDER_DESC",
      "\u60a8\u53ef\u4ee5\u4f7f\u7528\u300c\u76ee\u6a19\u5b50\u9801\u7c64\u300d\u4f86\u81ea\u8a02\u300c\u76ee\u6a19\u300d\u9801\u7c64\u5167\u6240\u986f\u793a\u7684\u985e\u5225." },

    { "NO_FOLDERS_SELECTED",
      "\u672a\u9078\u53d6\u76ee\u6a19\u5b50\u9801\u7c64" },

    { "FOLDERS_SHOULD_SELECTED",
      "\u81f3\u5c11\u8981\u9078\u53d6\u4e00\u500b\u76ee\u6a19\u5b50\u9801\u7c64" },

    { "ERROR_SAVE_DATA",
      "\u5c07\u8cc7\u6599\u5132\u5b58\u5230\u5132\u5b58\u5340\u57df\u6642\u767c\u751f\u932f\u8aa4" },

    { "TRY_AGAIN",
      "\u8acb\u7a0d\u5f8c\u518d\u8a66" },

    { "ALL_TARGETS_FOLDER_NOT_SELECTED",
      "\u672a\u9078\u53d6\u300c\u6240\u6709\u7684\u76ee\u6a19\u300d\u5b50\u9801\u7c64" },

    { "ALL_TARGETS_FOLDER_SELECTED",
      "\u5fc5\u9808\u9078\u53d6\u300c\u6240\u6709\u7684\u76ee\u6a19\u300d\u5b50\u9801\u7c64" },

    { "CUSTOMIZE_COLUMNS_DESC",
      "\u4f7f\u7528\u8005\u53ef\u4ee5\u8a2d\u5b9a\u60f3\u5728 Enterprise Manager \u7684\u5b50\u9801\u7c64\u4e2d\u898b\u5230\u7684\u8cc7\u6599\u6b04. \u9019\u4e9b\u8cc7\u6599\u6b04\u53ef\u5305\u62ec\u6e2c\u91cf\u7d50\u679c, \u7279\u6027\u548c\u56b4\u91cd\u6027. \u60a8\u53ef\u4ee5\u5728\u4e0b\u65b9\u9078\u53d6\u53ca\u6392\u5217\u9019\u4e9b\u8cc7\u6599\u6b04." },

    { "CUSTOMIZE_COLUMNS_TIP",
      "\u9078\u53d6\u8981\u81ea\u8a02\u8cc7\u6599\u6b04\u7684\u8cc7\u6599\u593e." }

  };
}
