/*
 * Maps 19 message keys to display strings for the ja locale as a ListResourceBundle, so
 * ResourceBundle.getBundle can find it by the _ja suffix on the base name PrefMsg. A caller asks
 * the bundle for a key, and ResourceBundle calls getContents to build its lookup table and returns
 * the matching value. Keys not listed here are looked up in the parent bundle chain. The only
 * state is the static contents array.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a no-argument constructor, here the implicit one, because
 * getBundle creates it by reflection. For a ja_JP locale it is used when no more specific bundle
 * exists.
 */
public class PrefMsg_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array itself, and ListResourceBundle reads it to fill its own key
    // table.
    return contents;
  }

  /**
   * Each row is a key followed by its value. Keys match exactly and by case, so "All Targets" and
   * "SYSTEM" must be asked for as written. Values are written as Unicode escapes, which the
   * compiler turns into characters, so the source stays ASCII.
   */
  static final Object[][] contents = {
    { "All Targets",
      "\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8" },

    { "Groups",
      "\u30b0\u30eb\u30fc\u30d7" },

    { "Hosts",
      "\u30db\u30b9\u30c8" },

    { "Databases",
      "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9" },

    { "Web Applications",
      "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3" },

    { "Services",
      "\u30b5\u30fc\u30d3\u30b9" },

    { "SYSTEM",
      "\u30b7\u30b9\u30c6\u30e0" },

    { "CUSTOMIZE_TARGETS_TAB",
      "\u300c\u30bf\u30fc\u30b2\u30c3\u30c8\u300d\u30bf\u30d6\u306e\u30ab\u30b9\u30bf\u30de\u30a4\u30ba" },

    { "AVAILABLE_FOLDERS",
      "\u4f7f\u7528\u53ef\u80fd\u306a\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30b5\u30d6\u30bf\u30d6" },

    { "SELECTED_FOLDERS",
      "\u9078\u629e\u3057\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30b5\u30d6\u30bf\u30d6" },

    { "FOLDER_DESC",
      "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30b5\u30d6\u30bf\u30d6\u3092\u4f7f\u7528\u3059\u308b\u3068\u3001\u300c\u30bf\u30fc\u30b2\u30c3\u30c8\u300d\u30bf\u30d6\u306b\u8868\u793a\u3055\u308c\u308b\u30ab\u30c6\u30b4\u30ea\u3092\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3067\u304d\u307e\u3059\u3002" },

    { "NO_FOLDERS_SELECTED",
      "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30b5\u30d6\u30bf\u30d6\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },

    { "FOLDERS_SHOULD_SELECTED",
      "1\u3064\u4ee5\u4e0a\u306e\u30b5\u30fc\u30b2\u30c3\u30c8\u306e\u30b5\u30d6\u30bf\u30d6\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059" },

    { "ERROR_SAVE_DATA",
      "\u30ea\u30dd\u30b8\u30c8\u30ea\u3078\u306e\u30c7\u30fc\u30bf\u4fdd\u5b58\u4e2d\u306e\u30a8\u30e9\u30fc" },

    { "TRY_AGAIN",
      "\u5f8c\u3067\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044" },

    { "ALL_TARGETS_FOLDER_NOT_SELECTED",
      "\u300c\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u300d\u30b5\u30d6\u30bf\u30d6\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },

    { "ALL_TARGETS_FOLDER_SELECTED",
      "\u300c\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u300d\u30b5\u30d6\u30bf\u30d6\u306f\u5fc5\u305a\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059" },

    { "CUSTOMIZE_COLUMNS_DESC",
      "\u30e6\u30fc\u30b6\u30fc\u306fEnterprise Manager\u306e\u30b5\u30d6\u30bf\u30d6\u306b\u8868\u793a\u3059\u308b\u5217\u3092\u69cb\u6210\u3067\u304d\u307e\u3059\u3002\u3053\u308c\u3089\u306e\u5217\u306b\u306f\u30e1\u30c8\u30ea\u30c3\u30af\u3001\u30d7\u30ed\u30d1\u30c6\u30a3\u304a\u3088\u3073\u91cd\u5927\u5ea6\u3092\u542b\u3081\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002\u6b21\u306e\u5217\u3092\u9078\u629e\u3057\u3066\u4e26\u3079\u66ff\u3048\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002" },

    { "CUSTOMIZE_COLUMNS_TIP",
      "\u5217\u3092\u30ab\u30b9\u30bf\u30de\u30a4\u30ba\u3059\u308b\u30d5\u30a9\u30eb\u30c0\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }

  };
}
