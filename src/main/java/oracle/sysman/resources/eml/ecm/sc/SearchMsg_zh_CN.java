/*
 * Provides the zh_CN text for the search form's keys, which ResourceBundle.getBundle picks through
 * the _zh_CN suffix. getContents exposes the key/value table, and the inherited getString and
 * getObject read from it. The key set mirrors the other locale bundles, including the symbol-only
 * numeric operators.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

/**
 * When a key is missing here, lookup moves on to a zh bundle and then to the base bundle. A key
 * absent from all of them throws MissingResourceException.
 */
public class SearchMsg_zh_CN extends ListResourceBundle
{

  /**
   * Called by ListResourceBundle on first use, and the returned pairs are loaded into a map keyed
   * by the first element of each row.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  { 
    {    "ALL_CHOICE", "\u6240\u6709"},    
    {    "BTN_SEARCH", "\u5f00\u59cb"},
    {     "BTN_CLEAR", "\u6e05\u9664"},
    {       "BTN_ADD", "\u6dfb\u52a0"},
    {    "BTN_SIMPLE", "\u7b80\u5355\u641c\u7d22"},
    {  "BTN_ADVANCED", "\u9ad8\u7ea7\u641c\u7d22"},

    {     "OPR_AFTER", "\u665a\u4e8e"},
    {    "OPR_BEFORE", "\u65e9\u4e8e"},
    {  "OPR_CONTAINS", "\u5305\u542b"},
    {  "OPR_NOT_CONTAINS", "\u4e0d\u5305\u542b"},
    {  "OPR_ENDS_WITH", "\u7ed3\u5c3e\u4e3a"},
    {  "OPR_NOT_ENDS_WITH", "\u7ed3\u5c3e\u4e0d\u4e3a"},
    {          "OPR_IS", "\u662f"},
    {      "OPR_NOT_IS", "\u4e0d\u662f"},
    { "OPR_STARTS_WITH", "\u8d77\u59cb\u4e3a"},
    { "OPR_NOT_STARTS_WITH", "\u8d77\u59cb\u4e0d\u4e3a"},
    { "OPR_IS_EXACTLY", "\u5b8c\u5168\u5339\u914d"},
    { "OPR_STARTS_WITH_EXACTLY", "\u8d77\u59cb\u7cbe\u786e\u4e3a"},
    { "OPR_STARTS_WITH_UPCASED", "\u8d77\u59cb\u4e3a\u5927\u5199"},
    {       "OPR_IS_NULL", "\u4e3a\u7a7a"},
    {   "OPR_NOT_IS_NULL", "\u975e\u7a7a"},

    {  "OPR_NUMERIC_EQUAL", "="},
    { "OPR_NOT_NUMERIC_EQUAL", "!="},
    {   "OPR_NUMERIC_LESS", "<"},
    { "OPR_NUMERIC_LESS_EQUAL", "<="},
    { "OPR_NUMERIC_GREATER", ">"},
    {"OPR_NUMERIC_GREATER_EQUAL", ">="},

    {        "LBL_AM", "\u4e0a\u5348"},
    {        "LBL_PM", "\u4e0b\u5348"},
    
    {   "DEFAULT_TIP", "(\u793A\u4F8B: {0})"},  
    {"ERR_MSGNOTFOUND", "(\u672A\u627E\u5230\u6D88\u606F ID {0}\u3002)"},
    {           "LBL_ALL", "\u5F53\u6EE1\u8DB3\u6240\u6709\u6761\u4EF6\u65F6\u663E\u793A\u8868\u6570\u636E\u3002"},
    {           "LBL_ANY", "\u5F53\u6EE1\u8DB3\u4EFB\u4F55\u6761\u4EF6\u65F6\u663E\u793A\u8868\u6570\u636E\u3002"},
    
    { "TIME_UNIT_DAYS", "\u5929"},
    { "TIME_UNIT_HOURS", "\u5C0F\u65F6"},
    { "TIME_UNIT_MINUTES", "\u5206\u949F"},
    { "LBL_SHOWADV", "\u663E\u793A\u9AD8\u7EA7"},
    { "LBL_HIDEADV", "\u9690\u85CF\u9AD8\u7EA7"},
     {"LBL_SEARCH", "\u641C\u7D22"},
     { "LBL_OPERATOR", "{0} \u7684\u8FD0\u7B97\u7B26\u9009\u62E9\u5217\u8868"},
    {"LBL_FILTER", "{0} \u7684\u641C\u7D22\u8FC7\u6EE4\u5668"}
  };
}
