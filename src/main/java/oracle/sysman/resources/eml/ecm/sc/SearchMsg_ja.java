package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

public class SearchMsg_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this static table once per bundle and answers later getString calls
   * from its map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * In LBL_OPERATOR and LBL_FILTER the {0} sits at the start of the pattern rather than the end.
   * This works because MessageFormat substitutes by index wherever the slot appears. OPR_IS_NULL
   * is the plain ASCII text NULL here, and the comparison symbols match the English ones.
   */
  static final Object[][] contents =
  {
  // LABELS
    { "ALL_CHOICE", "\u3059\u3079\u3066"}, { "BTN_SEARCH", "\u5b9f\u884c"}, { "BTN_CLEAR", "\u30af\u30ea\u30a2"}, { "BTN_ADD", "\u8ffd\u52a0"}, { "BTN_SIMPLE", "\u7c21\u6613\u691c\u7d22"}, { "BTN_ADVANCED", "\u62e1\u5f35\u691c\u7d22"},

    { "OPR_AFTER", "\u6b21\u3088\u308a\u5f8c"}, { "OPR_BEFORE", "\u6b21\u3088\u308a\u524d"}, { "OPR_CONTAINS", "\u6b21\u3092\u542b\u3080"}, { "OPR_NOT_CONTAINS", "\u6b21\u3092\u542b\u307e\u306a\u3044"}, { "OPR_ENDS_WITH", "\u6b21\u3067\u7d42\u308f\u308b"}, { "OPR_NOT_ENDS_WITH", "\u6b21\u3067\u7d42\u308f\u3089\u306a\u3044"}, { "OPR_IS", "\u6b21\u306b\u4e00\u81f4\u3059\u308b"}, { "OPR_NOT_IS", "\u6b21\u306b\u4e00\u81f4\u3057\u306a\u3044"}, { "OPR_STARTS_WITH", "\u6b21\u3067\u59cb\u307e\u308b"}, { "OPR_NOT_STARTS_WITH", "\u6b21\u3067\u59cb\u307e\u3089\u306a\u3044"}, { "OPR_IS_EXACTLY", "\u6b21\u306b\u4e00\u81f4\u3059\u308b(\u5927/\u5c0f\u6587\u5b57\u3092\u533a\u5225)"}, { "OPR_STARTS_WITH_EXACTLY", "\u6b21\u3067\u59cb\u307e\u308b(\u5927/\u5c0f\u6587\u5b57\u3092\u533a\u5225)"}, { "OPR_STARTS_WITH_UPCASED", "\u6b21\u306e\u5927\u6587\u5b57\u3067\u59cb\u307e\u308b"}, { "OPR_IS_NULL", "NULL"}, { "OPR_NOT_IS_NULL", "NULL\u3067\u306a\u3044"}, { "OPR_NUMERIC_EQUAL", "="}, { "OPR_NOT_NUMERIC_EQUAL", "!="}, { "OPR_NUMERIC_LESS", "<"}, { "OPR_NUMERIC_LESS_EQUAL", "<="}, { "OPR_NUMERIC_GREATER", ">"}, { "OPR_NUMERIC_GREATER_EQUAL", ">="},

    { "LBL_AM", "AM"}, { "LBL_PM", "PM"}, { "DEFAULT_TIP", "(\u4f8b: {0})"}, { "ERR_MSGNOTFOUND", "(MessageId {0}\u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002)"}, { "LBL_ALL", "\u3059\u3079\u3066\u306e\u6761\u4ef6\u304c\u6e80\u305f\u3055\u308c\u308b\u3068\u3001\u8868\u30c7\u30fc\u30bf\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002"}, { "LBL_ANY", "\u3044\u305a\u308c\u304b\u306e\u6761\u4ef6\u304c\u6e80\u305f\u3055\u308c\u308b\u3068\u3001\u8868\u30c7\u30fc\u30bf\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002"}, { "TIME_UNIT_DAYS", "\u65e5"}, { "TIME_UNIT_HOURS", "\u6642\u9593"}, { "TIME_UNIT_MINUTES", "\u5206"},

    // Keys and messages for Show Advanced/Hide Advanced buttons
    { "LBL_SHOWADV", "\u8a73\u7d30\u3092\u8868\u793a"}, { "LBL_HIDEADV", "\u8a73\u7d30\u3092\u975e\u8868\u793a"}, { "LBL_SEARCH", "\u691c\u7d22"}, { "LBL_OPERATOR", "{0}\u306e\u6f14\u7b97\u5b50\u9078\u629e\u30ea\u30b9\u30c8"}, { "LBL_FILTER", "{0}\u7528\u691c\u7d22\u30d5\u30a3\u30eb\u30bf"},

  };
}
