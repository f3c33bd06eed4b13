/*
 * Supplies the zh_TW (Chinese, Taiwan) texts for the saved-configuration pages as a
 * ListResourceBundle, with the same keys in the same order as the pt_BR and zh_CN bundles.
 * ResourceBundle.getBundle selects it by the _zh_TW suffix on its name. ListResourceBundle turns
 * the table from getContents into the lookup that getString reads, deferring to the parent chain
 * for any key not listed here.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * This is the saved configurations resource bundle Class. This
 * bundle class is for Chinese locale
 */

public class SavedConfigMsg_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static table as is. ListResourceBundle, not this method, checks the rows and
   * builds the key lookup from them.
   */
  public Object[][] getContents()
  {
    // No copy is made, so every instance of this class reads the same rows.
    return contents;
  }

  
  /**
   * Rows are {key, value} pairs of Strings, and a null in either place makes ListResourceBundle
   * throw NullPointerException. Many values are split with + around numbered tokens, for example "
   * {0} " between two escaped segments. javac joins such constant pieces into one literal, so the
   * spaces next to each token are part of the text. When formatted with java.text.MessageFormat,
   * tokens are filled by index, which is why CONFIG_DELETION_MESSAGE can place {2} before {0} and
   * {1} and still take argument 2 for {2}.
   */
  static final Object[][] contents = {

    {"TITLE_SAVED_CONFIG" , "Oracle Enterprise Manager - \u5132\u5B58\u7684\u7D44\u614B"},
    {"HDR_SEARCH" , "\u641C\u5C0B"},
    {"HDR_SAVED_CONFIG" , "\u5132\u5B58\u7684\u7D44\u614B"},
    {"MSG_NOT_AVAILABLE" , "N/A"},
    {"MSG_ERROR" , "\u932F\u8AA4"},
    {"MSG_WARNING" , "\u8B66\u544A"},
    {"MSG_SELECT_ROW" , "\u9078\u53D6\u8CC7\u6599\u5217"},
    {"MSG_NO_ITEMS_FOUND" , "(\u627E\u4E0D\u5230\u5132\u5B58\u7684\u7D44\u614B)"},
    {"LBL_COLLECTED_TIME" , "\u5DF2\u6536\u96C6"},
    {"LBL_NAME" , "\u76EE\u6A19\u540D\u7A31"},
    {"LBL_TYPE" , "\u76EE\u6A19\u985E\u578B"},
    {"LBL_SAVED_TIME" , "\u5DF2\u5132\u5B58\u81F3\u5132\u5B58\u5340\u57DF"},
    {"LBL_DESC" , "\u8AAA\u660E"},
    {"LBL_OWNER" , "\u64C1\u6709\u8005"},
    {"LBL_REMOVE" , "\u79FB\u9664"},
    {"BTN_GO_SEARCH" , "\u57F7\u884C"},
    {"BTN_EXPORT_CONFIG" , "\u532F\u51FA"},
    {"BTN_IMPORT_CONFIG" , "\u532F\u5165"},
    {"BTN_MULTIPLE_DELETE_CONFIG" , "\u591A\u91CD\u522A\u9664"},
    {"BTN_VIEW_SAVED_CONFIG" , "\u6AA2\u8996"},
    {"BTN_COMPARE_CONFIG" , "\u6BD4\u8F03"},
    {"BTN_COMPARE_MULTIPLE_CONFIG" , "\u591A\u91CD\u6BD4\u8F03"},
    {"ERROR_MSG_TITLE" , "\u932F\u8AA4"},
    {"WARNING_MSG_TITLE" , "\u8B66\u544A"},
    {"INFO_MSG_TITLE" , "\u8CC7\u8A0A"},
    {"CONFIRM_MSG_TITLE" , "\u78BA\u8A8D"},
    {"MSG_SAVE_SINGLE_SUCCESS" , "\u5DF2\u9806\u5229\u5132\u5B58" + " {0} " + "\u76EE\u6A19\u7684\u7D44\u614B."},
    {"MSG_COMPARISON_OFF" , "\u672A\u91DD\u5C0D\u6240\u9078" + " {1} " + "\u76EE\u6A19\u4E4B\u985E\u578B\u70BA" + " {0} " + "\u7684\u5FEB\u7167, \u555F\u7528\u7D44\u614B\u6BD4\u8F03\u529F\u80FD."},
    {"MSG_VIEW_URL_NOT_FOUND" , "\u627E\u4E0D\u5230" + " {0} " + "\u7D44\u614B\u7684\u300C\u6AA2\u8996\u7D44\u614B\u9801\u9762\u300D."},
    {"CONFIG_DELETION_MESSAGE" , "\u78BA\u5B9A\u8981\u522A\u9664\u5728" + " {2} " + "\u6536\u96C6\u4E4B" + " {0} " + "{1}" + " " + "\u7684\u5132\u5B58\u7D44\u614B?"},
    {"CONFIG_MULTIPLE_DELETION_MESSAGE" , "\u78BA\u5B9A\u8981\u522A\u9664\u9078\u53D6\u7684" + " {0} " + "\u5132\u5B58\u7D44\u614B?"  },
    {"HDR_NO_CONFIG_TO_DELETE" , "\u672A\u9078\u53D6\u7D44\u614B"},
    {"MSG_NO_CONFIG_TO_DELETE" , "\u672A\u9078\u53D6\u7D44\u614B" + ". \u8ACB\u81F3\u5C11\u9078\u53D6\u4E00\u500B\u7D44\u614B\u4F86\u522A\u9664" + ", \u6216\u8005\u53D6\u6D88\u4E26\u8FD4\u56DE\u300C\u5132\u5B58\u7684\u7D44\u614B\u300D\u9801\u9762" + "."},
    {"BTN_DELETE_CONFIG" , "\u522A\u9664"},
    {"MSG_SAVED_CONFIG" , "Enterprise Manager \u6703\u81EA\u52D5\u7DAD\u8B77\u5982\u4E3B\u6A5F," + " \u8CC7\u6599\u5EAB\u548C\u61C9\u7528\u7A0B\u5F0F\u4F3A\u670D\u5668\u7B49\u76EE\u6A19\u7684\u7D44\u614B\u8CC7\u8A0A. " + "\u60A8\u53EF\u4EE5\u9078\u64C7\u5C07\u7D44\u614B\u53E6\u5B58\u70BA\u6642\u9593\u9EDE\u6B77\u53F2\u8A18\u9304\u4F9B\u7A0D\u5F8C\u4F7F\u7528" + ". \u6240\u6709\u5132\u5B58\u7684\u7D44\u614B\u5747\u53EF\u5F9E\u6B64\u9801\u9762\u6AA2\u8996."},
    {"MSG_SAVE_PROGRESS_ERR" , "\u7121\u6CD5\u5132\u5B58\u7D44\u614B" + ". \u5132\u5B58\u7D44\u614B\u6642\u767C\u751F\u932F\u8AA4" + ". " + "{0}"},
    {"SAVED_CONFIG_DELETE_SUCCESS" , "\u5DF2\u522A\u9664\u9078\u53D6\u7684\u300C\u5132\u5B58\u7684\u7D44\u614B\u300D" + "."},
    {"SAVED_CONFIG_MULTI_DELETE_SUCCESS" , "\u5DF2\u522A\u9664\u9078\u53D6\u7684\u300C\u5132\u5B58\u7684\u7D44\u614B\u300D" + "."},
    {"TITLE_MULTIDELETE_SAVED_CONFIG" , "Oracle Enterprise Manager - \u522A\u9664\u591A\u500B\u5132\u5B58\u7684\u7D44\u614B"},
    {"HDR_MULTIDELETE_SAVED_CONFIG" , "\u522A\u9664\u591A\u500B\u5132\u5B58\u7684\u7D44\u614B"},
    {"SUMMARY_SAVEDCONFIG" , "\u6B64\u8868\u683C\u986F\u793A\u5132\u5B58\u7684\u7D44\u614B" + "."},
    {"ROW_SELECT_DATA_NOT_FOUND" , "\u627E\u4E0D\u5230\u6240\u9078\u8CC7\u6599\u5217\u7684\u8CC7\u6599. \u968E\u6BB5\u4F5C\u696D\u53EF\u80FD\u5DF2\u7D93\u904E\u671F, \u6216\u8005\u641C\u5C0B\u7D50\u679C\u4E0D\u518D\u6709\u6548, \u8ACB\u91CD\u65B0\u57F7\u884C\u641C\u5C0B\u4EE5\u7E7C\u7E8C."}
  };
}
