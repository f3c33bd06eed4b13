/*
 * Supplies the Korean-locale text for a search form, covering button captions, comparison-operator
 * labels, AM/PM markers, time units and filter labels, each looked up by a fixed string key.
 * ResourceBundle.getBundle selects this class through the _ko suffix when a Korean locale is
 * requested. The inherited lookup methods then read the pairs that getContents returns. The keys
 * match those of the sibling locale bundles, so one caller works for every language.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

/**
 * A key missing from this table falls through to the parent bundle in the ResourceBundle chain,
 * and a key found nowhere makes getString throw MissingResourceException.
 */
public class SearchMsg_ko extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this on first use and builds its key map from the returned pairs, so
   * edits to the table take effect only through this method.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its text, and a null in either slot makes the first lookup throw
   * NullPointerException. DEFAULT_TIP, ERR_MSGNOTFOUND, LBL_OPERATOR and LBL_FILTER keep a {0}
   * placeholder for the caller to fill, while OPR_IS and OPR_NOT_IS hold the symbols = and <>
   * rather than words.
   */
  static final Object[][] contents =
  { 
    {    "ALL_CHOICE", "\uBAA8\uB450"},
    {    "BTN_SEARCH", "\uC2E4\uD589"},
    {     "BTN_CLEAR", "\uC9C0\uC6B0\uAE30"},
    {       "BTN_ADD", "\uCD94\uAC00"},
    {    "BTN_SIMPLE", "\uB2E8\uC21C \uAC80\uC0C9"},
    {  "BTN_ADVANCED", "\uACE0\uAE09 \uAC80\uC0C9"},

    {     "OPR_AFTER", "\uC774\uD6C4"},
    {    "OPR_BEFORE", "\uB2E4\uC74C \uC774\uC804"},
    {  "OPR_CONTAINS", "\uD3EC\uD568"},
    {  "OPR_NOT_CONTAINS", "\uD3EC\uD568\uD558\uC9C0 \uC54A\uC74C"},
    {  "OPR_ENDS_WITH", "\uB05D \uBB38\uC790"},
    {  "OPR_NOT_ENDS_WITH", "\uC81C\uC678\uD560 \uB05D \uBB38\uC790"},
    {          "OPR_IS", "="},
    {      "OPR_NOT_IS", "<>"},
    { "OPR_STARTS_WITH", "\uC2DC\uC791 \uBB38\uC790"},
    { "OPR_NOT_STARTS_WITH", "\uC81C\uC678\uD560 \uC2DC\uC791 \uBB38\uC790"},
    { "OPR_IS_EXACTLY", "\uC815\uD655\uD788 \uC77C\uCE58"},
    { "OPR_STARTS_WITH_EXACTLY", "\uC2DC\uC791 \uBB38\uC790(\uB300\uC18C\uBB38\uC790 \uAD6C\uBD84)"},
    { "OPR_STARTS_WITH_UPCASED", "\uC2DC\uC791 \uBB38\uC790(\uB300\uBB38\uC790\uB9CC)"},
    {       "OPR_IS_NULL", "\uB110"},
    {   "OPR_NOT_IS_NULL", "\uB110\uC774 \uC544\uB2D8"},

    {  "OPR_NUMERIC_EQUAL", "="},
    { "OPR_NOT_NUMERIC_EQUAL", "!="},
    {   "OPR_NUMERIC_LESS", "<"},
    { "OPR_NUMERIC_LESS_EQUAL", "<="},
    { "OPR_NUMERIC_GREATER", ">"},
    {"OPR_NUMERIC_GREATER_EQUAL", ">="},

    {        "LBL_AM", "\uC624\uC804"},
    {        "LBL_PM", "\uC624\uD6C4"},

    {   "DEFAULT_TIP", "(\uC608\uC81C: {0})"},  
    {"ERR_MSGNOTFOUND", "(\uBA54\uC2DC\uC9C0 ID {0}\uC744(\uB97C) \uCC3E\uC744 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4.)"},
    {           "LBL_ALL", "\uBAA8\uB4E0 \uC870\uAC74\uC744 \uB9CC\uC871\uD560 \uB54C \uD14C\uC774\uBE14 \uB370\uC774\uD130\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},
    {           "LBL_ANY", "\uC784\uC758 \uC870\uAC74\uC744 \uB9CC\uC871\uD560 \uB54C \uD14C\uC774\uBE14 \uB370\uC774\uD130\uB97C \uD45C\uC2DC\uD569\uB2C8\uB2E4."},

    { "TIME_UNIT_DAYS", "\uC77C"},
    { "TIME_UNIT_HOURS", "\uC2DC\uAC04"},
    { "TIME_UNIT_MINUTES", "\uBD84"},
    { "LBL_SHOWADV", "\uACE0\uAE09 \uD45C\uC2DC"},
    { "LBL_HIDEADV", "\uACE0\uAE09 \uC228\uAE30\uAE30"},
    {"LBL_SEARCH", "\uAC80\uC0C9"},
    {"LBL_OPERATOR", "{0}\uC5D0 \uB300\uD55C \uC5F0\uC0B0\uC790 \uC120\uD0DD \uBAA9\uB85D"},
    {"LBL_FILTER", "{0}\uC5D0 \uB300\uD55C \uAC80\uC0C9 \uD544\uD130"}

  };
}
