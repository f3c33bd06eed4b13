/*
 * Supplies a fixed table of key-to-text pairs that ResourceBundle lookups return, with keys named
 * for titles, labels, buttons, messages, tips and SQL errors. The class plugs into the standard
 * ResourceBundle machinery: ResourceBundle.getBundle resolves it for the base name
 * oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg when the requested locale's language is
 * ja, and ListResourceBundle calls getContents to build its key lookup. When a key is absent here,
 * getObject consults the parent bundle that getBundle linked in, and throws
 * MissingResourceException if no bundle in the chain has it. Nothing changes after class
 * initialization, so the single static array is the only data source.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * Declares no instance fields, so every instance reads the same static table, and the bundle cache
 * kept by getBundle normally holds one instance per locale.
 */
public class ConfigHistoryMsg_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first key lookup and copies each pair into an internal
   * map, so every key must be a non-null String and every value non-null, or loading fails with an
   * exception. Keys are matched exactly and case-sensitively.
   */
  public Object[][] getContents()
  {
    // Returns the shared array itself rather than a copy, so a caller that edits it changes what
    // later calls see. Once the bundle has built its lookup map, such edits no longer affect
    // getString results for that instance.
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair. Values holding {0} or {1} are shaped for
   * java.text.MessageFormat. For example, TEXT_HISTORY_RECORD_DETAIL and TIP_MAXROWSEXCEEDED each
   * take two arguments, so formatting with one argument leaves a literal {1} in the output. A
   * single quote added to such a value would start a quoted section there. LBL_TARGETNAME$ is a
   * key separate from LBL_TARGETNAME because matching is exact. Some keys share identical text,
   * such as LBL_OPERATION and LBL_CHANGETYPE, or LBL_DELTATIME, LBL_STARTDATE and LBL_ENDDATE, so
   * editing one leaves the others unchanged. If a key appeared twice, the later row would replace
   * the earlier one.
   */
  static final Object[][] contents = { { "TITLE_CONFIGURATION_HISTORY", "" },
      { "TEXT_CONFIGURATION_HISTORY",
          "Enterprise Manager\u306f\u30db\u30b9\u30c8\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306a\u3069\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u69cb\u6210\u60c5\u5831\u3092\u81ea\u52d5\u7684\u306b\u53ce\u96c6\u3057\u307e\u3059\u3002\u3053\u308c\u3089\u306e\u69cb\u6210\u306b\u5bfe\u3059\u308b\u5909\u66f4\u306f\u8a18\u9332\u3055\u308c\u3001\u3053\u306e\u30da\u30fc\u30b8\u304b\u3089\u8868\u793a\u3067\u304d\u307e\u3059\u3002" },
      { "TITLE_HISTORY_RECORD_DETAIL", "\u5c65\u6b74\u30ec\u30b3\u30fc\u30c9\u8a73\u7d30" },
      { "TEXT_HISTORY_RECORD_DETAIL",
          "{0}\u3068{1}\u306e\u9593\u306b\u6b21\u306e\u5909\u66f4\u304c\u884c\u308f\u308c\u307e\u3057\u305f\u3002" },
      { "TITLE_MAX_ROWS_EXCEEDED", "\u6700\u5927\u884c\u6570\u3092\u8d85\u3048\u307e\u3057\u305f" },
      { "TITLE_PROCESSING_SEARCH", "\u51e6\u7406\u4e2d: \u69cb\u6210\u5c65\u6b74\u306e\u691c\u7d22" }, { "TEXT_PROCESSING_SEARCH", "\u691c\u7d22\u306e\u9032\u884c\u4e2d" },
      { "TEXT_PROCESSING_INFO",
          "\u691c\u7d22\u304c\u7d42\u4e86\u3059\u308b\u307e\u3067\u304a\u5f85\u3061\u304f\u3060\u3055\u3044\u3002\u3053\u306e\u691c\u7d22\u64cd\u4f5c\u3092\u53d6\u308a\u6d88\u3059\u306b\u306f\u300c\u53d6\u6d88\u300d\u30dc\u30bf\u30f3\u3092\u4f7f\u7528\u3057\u307e\u3059\u3002" },
      { "MSG_PROCESS_IN_PROGRESS", "\u691c\u7d22\u306e\u5b9f\u884c\u4e2d" },
      { "HDR_PARENT_SUMMARY", "{0} (\u6982\u8981)" }, { "LBL_SEARCH_CRITERIA", "\u691c\u7d22" },
      { "LBL_SIMPLE_SEARCH_CRITERIA", "\u30ab\u30c6\u30b4\u30ea\u56fa\u6709\u306e\u30d5\u30a3\u30eb\u30bf\u3092\u9664\u5916" }, { "LBL_ADVANCED_SEARCH_CRITERIA", "\u30ab\u30c6\u30b4\u30ea\u56fa\u6709\u306e\u30d5\u30a3\u30eb\u30bf\u3092\u542b\u3080" },
      { "LBL_ADVANCED_GROUP_HEADER", "\u30ab\u30c6\u30b4\u30ea\u56fa\u6709\u306e\u30d5\u30a3\u30eb\u30bf" },
      { "LBL_GHOST_GROUP_HEADER", "" },
      { "LBL_DELTAGUID", "\u30a8\u30f3\u30c8\u30eaGUID" }, { "LBL_TIMEZONE", "\u30bf\u30a4\u30e0\u30be\u30fc\u30f3" },
      { "LBL_DELTATIME", "\u691c\u51fa\u3055\u308c\u305f\u5909\u66f4" },
      { "LBL_TARGETNAME", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d" },
      { "LBL_TARGETPROP", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3" }, { "LBL_TARGETTYPE", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" }, { "LBL_HOSTNAME", "\u30db\u30b9\u30c8\u4e0a" },
      { "LBL_TARGETNAME$", "\u30e1\u30f3\u30d0\u30fc\u6240\u5c5e\u5148" },
      { "LBL_OPERATION", "\u5909\u66f4\u306e\u30bf\u30a4\u30d7" }, { "LBL_CHANGETYPE", "\u5909\u66f4\u306e\u30bf\u30a4\u30d7" },
      { "LBL_CHANGES", "\u5c65\u6b74\u30ec\u30b3\u30fc\u30c9" }, { "LBL_ENTRIES", "\u5c65\u6b74\u30a8\u30f3\u30c8\u30ea" },
      { "LBL_DESCRIPTOR", "\u8a18\u8ff0\u5b50" }, { "LBL_NAME", "\u540d\u524d" },
      { "LBL_VALUE", "\u5024" }, { "LBL_KEY", "\u30ad\u30fc" },
      { "LBL_KEY1", "\u30ad\u30fc1" }, { "LBL_KEY2", "\u30ad\u30fc2" },
      { "LBL_KEY3", "\u30ad\u30fc3" }, { "LBL_KEY4", "\u30ad\u30fc4" },
      { "LBL_KEY5", "\u30ad\u30fc5" }, { "LBL_KEY6", "\u30ad\u30fc6" },
      { "LBL_ATTRIBUTE", "\u5c5e\u6027" }, { "LBL_NEWVALUE", "\u65b0\u3057\u3044\u5024" },
      { "LBL_OLDVALUE", "\u53e4\u3044\u5024" }, { "LBL_DETAIL", "\u8a73\u7d30" },
      { "LBL_DETAIL_DESC", "\u5c65\u6b74\u8a73\u7d30\u30ec\u30b3\u30fc\u30c9\u306e\u8868\u793a" },
      { "LBL_CATEGORY", "\u30ab\u30c6\u30b4\u30ea" }, { "LBL_STARTDATE", "\u691c\u51fa\u3055\u308c\u305f\u5909\u66f4" },
      { "LBL_ENDDATE", "\u691c\u51fa\u3055\u308c\u305f\u5909\u66f4" },
      { "LBL_GHOST_FILTER", "" }, { "LBL_LISTTARGETNAME", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d\u306e\u30ea\u30b9\u30c8" },
      { "LBL_LISTHOSTNAME", "\u30db\u30b9\u30c8\u540d\u306e\u30ea\u30b9\u30c8" },
      { "LBL_LISTGROUPNAME", "\u30b0\u30eb\u30fc\u30d7\u540d\u306e\u30ea\u30b9\u30c8" },
      { "LBL_GROUPBY", "\u5c65\u6b74\u30ec\u30b3\u30fc\u30c9\u306e\u8868\u793a" },
      { "LBL_GROUPBY_NONE", "\u3059\u3079\u3066\u8868\u793a"},
      { "LBL_GROUPBY_CATEGORY", "\u30b0\u30eb\u30fc\u30d7\u5316"},
      { "GROUPBY_TYPES", "\u300c\u5c65\u6b74\u30ec\u30b3\u30fc\u30c9\u306e\u8868\u793a\u300d\u30bf\u30a4\u30d7\u306e\u30ea\u30b9\u30c8\u304b\u3089\u9078\u629e"},
      { "CATEGORY_TYPES", "\u300c\u30ab\u30c6\u30b4\u30ea\u300d\u30bf\u30a4\u30d7\u306e\u30ea\u30b9\u30c8\u304b\u3089\u9078\u629e"},
      { "LBL_ALL", "\u3059\u3079\u3066" },
      { "LBL_ANY", "\u4efb\u610f" },
      { "LBL_SQL", "SQL\u6587" },
      { "BTN_SEARCHSQL", "SQL\u3092\u4f7f\u7528\u3057\u305f\u691c\u7d22" },
      { "BTN_SAVETOFILE", "\u30d5\u30a1\u30a4\u30eb\u306b\u4fdd\u5b58" },
      { "BTN_CANCEL", "\u53d6\u6d88" },
      { "BTN_OK", "OK" },
      { "NEW_OPTION", "\u65b0\u898f{0}" }, { "OLD_OPTION", "\u65e7{0}" },
      { "ATTR_OPTION", "({0}\u5c5e\u6027...)" }, { "MSG_EMPTYSEARCH", "(\u5c65\u6b74\u30ec\u30b3\u30fc\u30c9\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093)" },
      { "MSG_PRESSSEARCH", "(\u691c\u7d22\u304c\u5b9f\u884c\u3055\u308c\u3066\u3044\u307e\u305b\u3093)" }, { "TBLSUM_RESULTSTABLE", "\u691c\u7d22\u7d50\u679c\u306e\u8868\u3002" },
      { "MSG_SEARCHABORTED", "\u691c\u7d22\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f\u3002" },
      { "MSG_NONFOUND", "\u6307\u5b9a\u3057\u305f\u57fa\u6e96\u306b\u4e00\u81f4\u3059\u308b\u691c\u7d22\u7d50\u679c\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002" },
      { "MSG_NOCHANGES", "\u4fdd\u5b58\u3059\u308b\u691c\u7d22\u7d50\u679c\u304c\u3042\u308a\u307e\u305b\u3093\u3002" },
      { "MSG_DATEINVALID", "\"\u691c\u51fa\u3055\u308c\u305f\u5909\u66f4: {0}\" - \u65e5\u4ed8\u306e\u7bc4\u56f2\u304c\u7121\u52b9\u3067\u3059\u3002" },
      { "MSG_CHANGES", "\u5909\u66f4" }, { "SQL_ERROR", "SQL\u30a8\u30e9\u30fc" },
      { "SQL_TOOLONG", "\u30d1\u30e9\u30e1\u30fc\u30bf\u9577\u3092\u8d85\u3048\u3066\u3044\u307e\u3059" },
      { "TIP_CATEGORYUSAGE", "\u30ab\u30c6\u30b4\u30ea\u3092\u5909\u66f4\u3059\u308b\u3068\u3001\u65e2\u5b58\u306e\u7d50\u679c\u304c\u30af\u30ea\u30a2\u3055\u308c\u307e\u3059\u3002" },
      { "TIP_DATEUSAGE", "\u30d5\u30a3\u30eb\u30bf\u306b\u3088\u3063\u3066\u306f\u30017\u65e5\u9593\u3092\u8d85\u3048\u308b\u5c65\u6b74\u306e\u8868\u793a\u306b\u306f\u6642\u9593\u304c\u304b\u304b\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "TIP_MAXROWSEXCEEDED", "{0}\u7d50\u679c\u8868\u306e1\u884c\u3067\u8907\u6570\u306e\u5909\u66f4\u3092\u8981\u7d04\u3059\u308b\u5834\u5408\u304c\u3042\u308b\u305f\u3081\u3001\u884c\u6570\u306f{1}\u4ee5\u4e0b\u306b\u306a\u308a\u307e\u3059\u3002" },
      { "OPR_IS", "\u6b21\u306b\u4e00\u81f4\u3059\u308b" },
      { "LBL_ALL_TARGET_TYPES", "\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7" },
      { "LBL_CHANGES_COUNT", "\u5909\u66f4" },
      { "TEXT_CONFIGURATION_CHANGES_FOR_DAYS", "\u904e\u53bb{0}\u65e5\u9593\u306b\u691c\u51fa\u3055\u308c\u305f\u69cb\u6210\u306e\u5909\u66f4" },
      { "TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE", "\u69cb\u6210\u5c65\u6b74\u30da\u30fc\u30b8\u30fb\u30bb\u30b0\u30e1\u30f3\u30c8\u7d71\u5408\u30b5\u30f3\u30d7\u30eb" },
      { "TITLE_CONFIGURATION_CHANGES", "\u69cb\u6210\u306e\u5909\u66f4" }
  };
}
