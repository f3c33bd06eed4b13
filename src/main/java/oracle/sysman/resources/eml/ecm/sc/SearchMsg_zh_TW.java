/*
 * Provides the zh_TW text for the search form's keys, which ResourceBundle.getBundle selects
 * through the _zh_TW suffix. The table from getContents becomes the bundle's lookup map. Its keys
 * line up with the other locale bundles, so a caller can switch languages without changing the
 * keys it asks for.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

/**
 * A key missing here is resolved by a zh bundle and then the base bundle, in that order.
 * MissingResourceException is thrown only if none of them holds the key.
 */
public class SearchMsg_zh_TW extends ListResourceBundle
{

  /**
   * ListResourceBundle reads this once when it first needs its lookup map, and later lookups reuse
   * that map.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  { 
    {    "ALL_CHOICE", "\u5168\u90E8"},    
    {    "BTN_SEARCH", "\u57F7\u884C"},
    {     "BTN_CLEAR", "\u6E05\u9664"},
    {       "BTN_ADD", "\u65B0\u589E"},
    {    "BTN_SIMPLE", "\u7C21\u55AE\u641C\u5C0B"},
    {  "BTN_ADVANCED", "\u9032\u968E\u641C\u5C0B"},

    {     "OPR_AFTER", "\u665A\u65BC"},
    {    "OPR_BEFORE", "\u65E9\u65BC"},
    {  "OPR_CONTAINS", "\u5305\u542B"},
    {  "OPR_NOT_CONTAINS", "\u4E0D\u5305\u542B"},
    {  "OPR_ENDS_WITH", "\u7D50\u5C3E\u662F"},
    {  "OPR_NOT_ENDS_WITH", "\u7D50\u5C3E\u4E0D\u662F"},
    {          "OPR_IS", "\u662F"},
    {      "OPR_NOT_IS", "\u4E0D\u662F"},
    { "OPR_STARTS_WITH", "\u958B\u982D\u662F"},
    { "OPR_NOT_STARTS_WITH", "\u958B\u982D\u4E0D\u662F"},
    { "OPR_IS_EXACTLY", "\u5B8C\u5168\u7B26\u5408"},    
     { "OPR_STARTS_WITH_EXACTLY", "\u958B\u982D\u5B8C\u5168\u7B26\u5408"},
    { "OPR_STARTS_WITH_UPCASED", "\u958B\u982D\u662F\u5927\u5beb"},
    {       "OPR_IS_NULL", "\u662F\u7A7A\u503C"},
    {   "OPR_NOT_IS_NULL", "\u4E0D\u662F\u7A7A\u503C"},

    {  "OPR_NUMERIC_EQUAL", "="},
    { "OPR_NOT_NUMERIC_EQUAL", "!="},
    {   "OPR_NUMERIC_LESS", "<"},
    { "OPR_NUMERIC_LESS_EQUAL", "<="},
    { "OPR_NUMERIC_GREATER", ">"},
    {"OPR_NUMERIC_GREATER_EQUAL", ">="},

    {        "LBL_AM", "AM"},
    {        "LBL_PM", "PM"},
    
    {   "DEFAULT_TIP", "(\u7BC4\u4F8B: {0})"},  
    {"ERR_MSGNOTFOUND", "(\u627E\u4E0D\u5230\u8A0A\u606F id {0}.)"},
    {           "LBL_ALL", "\u6240\u6709\u689D\u4EF6\u90FD\u7B26\u5408\u6642\u986F\u793A\u8868\u683C\u8CC7\u6599."},
    {           "LBL_ANY", "\u4EFB\u4E00\u689D\u4EF6\u7B26\u5408\u6642\u986F\u793A\u8868\u683C\u8CC7\u6599."},
    
    { "TIME_UNIT_DAYS", "\u5929"},
    { "TIME_UNIT_HOURS", "\u5C0F\u6642"},
    { "TIME_UNIT_MINUTES", "\u5206\u9418"},
    { "LBL_SHOWADV", "\u986F\u793A\u9032\u968E"},
    { "LBL_HIDEADV", "\u96B1\u85CF\u9032\u968E"},
    {"LBL_SEARCH", "\u641C\u5C0B"},
    {"LBL_OPERATOR", "{0} \u7684\u904B\u7B97\u5B50\u9078\u9805\u6E05\u55AE"},
    {"LBL_FILTER", "{0} \u7684\u641C\u5C0B\u7BE9\u9078"}
  };
}
