package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * This class contains all the translatable text used in the generic module.
 */
public class GenericUIMsg_zh_TW extends ListResourceBundle
{

  /**
   * The ResourceBundle entries.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, so callers see the same array on every lookup.
    return contents;
  }

  static final Object[][] contents = {

  // Headings.
  {"COMPARE_MULTIPLE",        "\u6bd4\u8f03\u591a\u500b\u7d44\u614b"}, // Compare Multiple Configurations
  {"VIEW_HDR",                "\u6aa2\u8996\u7d44\u614b: {0}"}, // View: {0}
  {"NO_DATA",                 "\u627e\u4e0d\u5230\u8cc7\u6599"}, // No Data
  {"HISTORY_DESC",            "{0} \u6b77\u53f2\u8a18\u9304"},   // History for {0}
  {"NO_DISPLAYABLE_DATA",     "\u6b64\u8cc7\u6599\u7121\u6cd5\u986f\u793a\u6210\u6587\u5b57."}, // Data cannot be displayed as text.
  {"LATEST",                  "\u6700\u65b0\u7d44\u614b"}, // Latest Configuration
  {"COLLECTED",               "\u5df2\u6536\u96c6"}, // Collected
  {"COLL_GONE",               "\u96c6\u5408\u5df2\u7d93\u7121\u6cd5\u4f7f\u7528"}, // Collection no longer available
  {"COMPARE_HDR",             "\u6bd4\u8f03: {0}"}, // Compare {0}
  {"COMP_DRILL_HDR",          "\u6bd4\u8f03 {0}: \u8a73\u7d30\u8cc7\u8a0a {1}"}, // Compare {0}: Details {1}  
  {"FIRST_TARGET",            "\u7b2c\u4e00\u500b"}, // First
  {"SECOND_TARGET",           "\u7b2c\u4e8c\u500b"}, // Second
  {"RESULT_COL",              "\u7d50\u679c"}, // Result
  {"ATTR_COL",                "\u5c6c\u6027"}, // Attribute
  {"KEY_COL",                 "\u7d22\u5f15\u9375"}, // Key
  {"COMP_TABLE_SUMMARY",      "\u6bd4\u8f03 {0} \u7d44\u614b\u8cc7\u6599"}, // Compare {0} configuration data 
  {"SHOW_DIFFS",              "\u5dee\u7570"}, // Differences
  {"SHOW_ALL",                "\u5168\u90e8"}, // All
  {"DIFFERENT",               "\u4e0d\u540c"}, // Different
  {"SAME",                    "\u76f8\u540c"}, // Same
  {"LEFT_ONLY",               "\u7b2c\u4e8c\u500b\u500b\u9ad4\u6240\u907a\u6f0f\u7684\u9805\u76ee"}, // Only in First
  {"RIGHT_ONLY",              "\u7b2c\u4e00\u500b\u500b\u9ad4\u6240\u907a\u6f0f\u7684\u9805\u76ee"}, // Only in Second
  {"SUMMARY",                 "\u6458\u8981"}, // Summary
  {"NO_MORE_ATTRS",           "(\u6c92\u6709\u5176\u4ed6\u5c6c\u6027)"}, // (No more attributes)
  {"NO_DIFFS",                "\u627e\u4e0d\u5230\u5dee\u7570"}, // No differences found
  {"TABLE_SUMMARY",           "\u76ee\u6a19 {1} \u7684 {0} \u7d44\u614b\u8cc7\u6599"}, // {0} configuration data for target {1}
  {"RETURN_TOP",              "\u8fd4\u56de\u9801\u9996"}, // Return to top
  {"TOP_TIP",                 "\u9078\u53d6\u4ee5\u8df3\u81f3\u9801\u9996"}, // Click to go to top of page
  {"VIEW_CONFIGURATION",      "\u6aa2\u8996\u7d44\u614b"}, // View Configuration
  {"COMP_CONFIG",             "\u6bd4\u8f03\u7d44\u614b"}, // Compare Configurations
  {"CONFIG_MGMT",             "\u7d44\u614b\u7ba1\u7406"}, // Configuration Management
  {"CONFIG_REFRESHED",        "\u5df2\u9806\u5229\u91cd\u65b0\u6574\u7406\u7d44\u614b"}, // Successfully refreshed configuration
  {"VIEW_ERROR",              "\u6aa2\u8996\u7d44\u614b\u6642\u767c\u751f\u932f\u8aa4: {0}"}, // Error viewing configuration: {0}            
  {"VIEW_TABLE_ERROR",        "\u6aa2\u8996\u8868\u683c {0} \u6642\u767c\u751f\u932f\u8aa4: {1}"}, // Error viewing Table {0} : {1}        
  {"REPOS_ERROR",             "\u5f9e\u5132\u5b58\u5340\u57df\u64f7\u53d6\u7d44\u614b\u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4: {0}"}, // Error retrieving configuration data from repository: {0}         
  {"CONNECT_ERROR",           "\u9023\u7dda\u5132\u5b58\u5340\u57df\u6642\u767c\u751f\u932f\u8aa4: {0}"}, // Error connecting to repository: {0}
  {"NO_LATEST_CONFIG",        "\u627e\u4e0d\u5230\u7d44\u614b\u985e\u578b {0} \u7684\u6700\u65b0\u7d44\u614b\u8cc7\u6599.  \u5c1a\u672a\u6536\u96c6\u8cc7\u6599.  \u6309\u4e00\u4e0b\u300c\u91cd\u65b0\u6574\u7406\u300d\u53ef\u5f37\u5236\u6536\u96c6\u8cc7\u6599."}, // Latest {0} configuration data could not be found.  Data has not yet been collected.  Click 'Refresh' to force a collection of data.
  {"NO_SUCH_SNAPSHOT",        "\u7d44\u614b ID {0} \u5df2\u7d93\u6c92\u6709\u7d44\u614b\u8cc7\u6599"}, // Configuration ID {0} no longer contains configuration data
  {"COMPARE_ERROR",           "\u6aa2\u8996\u7d44\u614b\u6bd4\u8f03\u6642\u767c\u751f\u932f\u8aa4: {0}"}, // Error viewing configuration comparison: {0}   
  {"EVENT_ERROR",             "\u8655\u7406\u4e8b\u4ef6 {0} \u6642\u767c\u751f\u932f\u8aa4"}, // Error handling event {0}                      
  {"FORM_ERROR",              "\u66f4\u65b0\u8868\u55ae\u6642\u767c\u751f\u932f\u8aa4"}, // Error updating form
  {"CONFIG_LINK_ERR",         "\u5efa\u7acb\u7d44\u614b\u9023\u7d50\u6642\u767c\u751f\u932f\u8aa4"}, // Error creating configuration link
  {"MSG_ERROR",               "\u932f\u8aa4:"}, // Error:
  {"DETAIL",                  "\u76f8\u95dc\u8a73\u7d30\u8cc7\u8a0a"}, // Details
  {"REL_DETAILS",            "{0} \u76f8\u95dc\u8a73\u7d30\u8cc7\u8a0a"},  // {0} Related Details
  {"COMPARE_SESSION_EXP_ERROR", "\u7121\u6cd5\u518d\u4f7f\u7528\u6bd4\u8f03\u8cc7\u6599.  \u60a8\u7684\u968e\u6bb5\u4f5c\u696d\u53ef\u80fd\u5df2\u7d93\u7d42\u6b62, \u6216\u8005\u5df2\u5c07\u6bd4\u8f03\u8cc7\u6599\u81ea\u5132\u5b58\u5340\u57df\u6574\u500b\u6e05\u9664."}, // Comparison data cannot be used any longer.  Your session may have expired, or the comparison data may have been purged from the repository.
  {"VIEW_SESSION_EXP_ERROR", "\u7121\u6cd5\u518d\u4f7f\u7528\u300c\u6aa2\u8996\u7d44\u614b\u300d\u8cc7\u6599.  \u60a8\u7684\u968e\u6bb5\u4f5c\u696d\u53ef\u80fd\u5df2\u7d93\u7d42\u6b62, \u6216\u8005\u5df2\u5c07\u7d44\u614b\u8cc7\u6599\u81ea\u5132\u5b58\u5340\u57df\u6574\u500b\u6e05\u9664."} // "View Configuration" data cannot be used any longer.  Your session may have expired, or the configuration data may have been purged from the repository.
};

}
