/*
 * Supplies the default English text for the search controls as key/value rows.
 * java.util.ListResourceBundle turns these rows into lookups for ResourceBundle.getBundle and
 * getString. It is the base of the SearchMsg family: each locale class beside it has its own table
 * and gets this bundle as parent. A key a locale class lacks is therefore still found here.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

public class SearchMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup map for a bundle. The static
   * array is returned itself, so every instance reads the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, value}, and each key is one of the SearchMsgID constant values; a repeated
   * key would leave only one of its values. Values holding {0} are patterns: formatted with
   * java.text.MessageFormat, DEFAULT_TIP with the argument "abc" gives "(Example: abc)".
   */
  static final Object[][] contents = { { "ALL_CHOICE", "All"}, { "BTN_SEARCH", "Go"}, { "BTN_CLEAR", "Clear"}, { "BTN_ADD", "Add"}, { "BTN_SIMPLE", "Simple Search"}, { "BTN_ADVANCED", "Advanced Search"}, 

    { "OPR_AFTER", "after"}, { "OPR_BEFORE", "before"}, { "OPR_CONTAINS", "contains"}, { "OPR_NOT_CONTAINS", "does not contain"}, { "OPR_ENDS_WITH", "ends with"}, { "OPR_NOT_ENDS_WITH", "does not end with"}, { "OPR_IS", "is"}, { "OPR_NOT_IS", "is not"}, { "OPR_STARTS_WITH", "starts with"}, { "OPR_NOT_STARTS_WITH", "does not start with"}, { "OPR_IS_EXACTLY", "is exactly"}, { "OPR_STARTS_WITH_EXACTLY", "starts with exactly"}, { "OPR_STARTS_WITH_UPCASED", "starts with upcased"}, { "OPR_IS_NULL", "is null"}, { "OPR_NOT_IS_NULL", "is not null"}, { "OPR_NUMERIC_EQUAL", "="}, { "OPR_NOT_NUMERIC_EQUAL", "!="}, { "OPR_NUMERIC_LESS", "<"}, { "OPR_NUMERIC_LESS_EQUAL", "<="}, { "OPR_NUMERIC_GREATER", ">"}, { "OPR_NUMERIC_GREATER_EQUAL", ">="}, 

    { "LBL_AM", "AM"}, { "LBL_PM", "PM"}, { "DEFAULT_TIP", "(Example: {0})"}, { "ERR_MSGNOTFOUND", "(MessageId {0} not found.)"}, { "LBL_ALL", "Show table data when all conditions are met."}, { "LBL_ANY", "Show table data when any conditions are met."}, { "TIME_UNIT_DAYS", "Days"}, { "TIME_UNIT_HOURS", "Hours"}, { "TIME_UNIT_MINUTES", "Minutes"},

    // Keys and messages for Show Advanced/Hide Advanced buttons
    { "LBL_SHOWADV", "Show Advanced"}, { "LBL_HIDEADV", "Hide Advanced"}, { "LBL_SEARCH", "Search"}, { "LBL_OPERATOR", "Operator Choice List for {0}"}, { "LBL_FILTER", "Search Filter for {0}"},

  };
}
