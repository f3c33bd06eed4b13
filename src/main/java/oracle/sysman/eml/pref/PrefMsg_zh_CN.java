/*
 * Provides zh_CN strings for the 19 PrefMsg keys through ListResourceBundle. getBundle loads the
 * class by its suffix, the base class calls getContents, and key lookups are answered from the
 * table built from contents. Unknown keys are passed on to parent bundles.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * Locale.SIMPLIFIED_CHINESE, which is zh_CN, picks this class ahead of any zh or base bundle. A
 * zh_TW locale never reaches it because its country differs.
 */
public class PrefMsg_zh_CN extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Hands back the static array without building anything, so every instance shares the same
    // rows.
    return contents;
  }

  /**
   * Rows pair a key with its text in the same order as the other locale bundles. The order has no
   * effect on lookups, since ResourceBundle finds values by key, and a key left out here would be
   * looked up in the parent chain.
   */
  static final Object[][] contents = {
    { "All Targets",
      "\u6240\u6709\u76ee\u6807" },

    { "Groups",
      "\u7ec4" },

    { "Hosts",
      "\u4e3b\u673a" },

    { "Databases",
      "\u6570\u636e\u5e93" },

    { "Web Applications",
      "Web \u5e94\u7528\u7a0b\u5e8f" },

    { "Services",
      "\u670d\u52a1" },

    { "SYSTEM",
      "\u7cfb\u7edf" },

    { "CUSTOMIZE_TARGETS_TAB",
      "\u5b9a\u5236\u76ee\u6807\u9009\u9879\u5361" },

    { "AVAILABLE_FOLDERS",
      "\u53ef\u7528\u76ee\u6807\u5b50\u9009\u9879\u5361" },

    { "SELECTED_FOLDERS",
      "\u6240\u9009\u76ee\u6807\u5b50\u9009\u9879\u5361" },

    { "FOLDER_DESC",
      "\u4f7f\u7528\u201c\u76ee\u6807\u201d\u5b50\u9009\u9879\u5361, \u53ef\u4ee5\u5b9a\u5236\u201c\u76ee\u6807\u201d\u9009\u9879\u5361\u4e0a\u663e\u793a\u7684\u7c7b\u522b\u3002" },

    { "NO_FOLDERS_SELECTED",
      "\u672a\u9009\u5b9a\u76ee\u6807\u5b50\u9009\u9879\u5361" },

    { "FOLDERS_SHOULD_SELECTED",
      "\u81f3\u5c11\u5e94\u9009\u62e9\u4e00\u4e2a\u76ee\u6807\u5b50\u9009\u9879\u5361" },

    { "ERROR_SAVE_DATA",
      "\u5c06\u6570\u636e\u4fdd\u5b58\u5230\u8d44\u6599\u6863\u6848\u5e93\u4e2d\u65f6\u51fa\u9519" },

    { "TRY_AGAIN",
      "\u8bf7\u7a0d\u540e\u91cd\u8bd5" },

    { "ALL_TARGETS_FOLDER_NOT_SELECTED",
      "\u672a\u9009\u5b9a\u201c\u6240\u6709\u76ee\u6807\u201d\u5b50\u9009\u9879\u5361" },

    { "ALL_TARGETS_FOLDER_SELECTED",
      "\u5e94\u59cb\u7ec8\u9009\u5b9a\u201c\u6240\u6709\u76ee\u6807\u201d\u5b50\u9009\u9879\u5361" },

    { "CUSTOMIZE_COLUMNS_DESC",
      "\u7528\u6237\u53ef\u4ee5\u914d\u7f6e\u5e0c\u671b\u663e\u793a\u5728 Enterprise Manager \u7684\u5b50\u9009\u9879\u5361\u4e2d\u7684\u5217\u3002\u8fd9\u4e9b\u5217\u53ef\u4ee5\u5305\u62ec\u5ea6\u91cf, \u5c5e\u6027\u548c\u4e25\u91cd\u6027\u3002\u60a8\u53ef\u4ee5\u5728\u4e0b\u9762\u9009\u62e9\u8fd9\u4e9b\u5217\u5e76\u5bf9\u5b83\u4eec\u8fdb\u884c\u6392\u5e8f\u3002" },

    { "CUSTOMIZE_COLUMNS_TIP",
      "\u9009\u62e9\u8981\u5b9a\u5236\u5217\u7684\u6587\u4ef6\u5939\u3002" }

  };
}
