package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * This is the saved configurations resource bundle Class. This
 * bundle class is for Chinese locale
 */

public class SavedConfigMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static table rather than a fresh copy, so each call hands
   * ListResourceBundle the same rows.
   */
  public Object[][] getContents()
  {
    // Keys must match the caller's spelling exactly. MSG_SELECT_ROW, for example, is the same
    // string here and in the other locale bundles, which lets one lookup by key serve every
    // locale.
    return contents;
  }

  
  /**
   * Rows are {key, value} pairs of Strings. The LBL_COLLECTED_TIME row ends with a trailing comma,
   * which Java array initializers allow, so it still has exactly two elements. When formatted with
   * java.text.MessageFormat, numbered tokens are filled by index, not position, so
   * CONFIG_DELETION_MESSAGE can place {2} ahead of {0} {1} and MSG_COMPARISON_OFF can place {1}
   * ahead of {0}, with argument 0 still landing in {0}. MSG_VIEW_URL_NOT_FOUND assembles its token
   * from " {" + "0}", which compiles to the single token " {0}".
   */
  static final Object[][] contents = {

    {"TITLE_SAVED_CONFIG" , "Oracle Enterprise Manager" + " - " + "\u4FDD" + "\u5B58" + "\u7684" + "\u914D" + "\u7F6E"},
    {"HDR_SEARCH" , "\u641C" + "\u7D22"},
    {"HDR_SAVED_CONFIG" , "\u4FDD" + "\u5B58" + "\u7684" + "\u914D" + "\u7F6E"},
    {"MSG_NOT_AVAILABLE" , "N/A"},
    {"MSG_ERROR" , "\u9519" + "\u8BEF"},
    {"MSG_WARNING" , "\u8B66" + "\u544A"},
    {"MSG_SELECT_ROW" , "\u9009" + "\u62E9" + "\u884C"},
    {"MSG_NO_ITEMS_FOUND" , "(\u672A\u627E\u5230\u4FDD\u5B58\u7684\u914D\u7F6E)"},
    {"LBL_COLLECTED_TIME" , "\u5DF2\u6536\u96C6",},
    {"LBL_NAME" , "\u76EE\u6807\u540D\u79F0"},
    {"LBL_TYPE" , "\u76EE\u6807\u7C7B\u578B"},
    {"LBL_SAVED_TIME" , "\u4FDD\u5B58\u5230\u8D44\u6599\u6863\u6848\u5E93"},
    {"LBL_DESC" , "\u8BF4\u660E"},
    {"LBL_OWNER" , "\u6240\u6709\u8005"},
    {"LBL_REMOVE" , "\u5220\u9664"},
    {"BTN_GO_SEARCH" , "\u5F00\u59CB"},
    {"BTN_EXPORT_CONFIG", "\u5BFC\u51FA"},
    {"BTN_IMPORT_CONFIG", "\u5BFC\u5165"},
    {"BTN_MULTIPLE_DELETE_CONFIG", "\u5220\u9664\u591A\u9879"},
    {"BTN_VIEW_SAVED_CONFIG" , "\u67E5\u770B"},
    {"BTN_COMPARE_CONFIG", "\u6BD4\u8F83"},
    {"BTN_COMPARE_MULTIPLE_CONFIG", "\u4E0E\u591A\u9879\u6BD4\u8F83"},
    {"ERROR_MSG_TITLE" , "\u9519" + "\u8BEF"},
    {"WARNING_MSG_TITLE" , "\u8B66" + "\u544A"},
    {"INFO_MSG_TITLE" , "\u4FE1" + "\u606F"},
    {"CONFIRM_MSG_TITLE" , "\u786E" + "\u8BA4"},
    {"MSG_SAVE_SINGLE_SUCCESS" , "\u5DF2\u6210\u529F\u4FDD\u5B58" + " {0} " + "\u76EE\u6807\u7684\u914D\u7F6E\u3002"},
    {"MSG_COMPARISON_OFF" , "\u6CA1\u6709\u4E3A\u6240\u9009" + " {1} " + "\u76EE\u6807\u7684\u7C7B\u578B\u4E3A" + " {0} " + "\u7684\u5FEB\u7167\u542F\u7528\u914D\u7F6E\u6BD4\u8F83\u529F\u80FD" + "\u3002"},
    {"MSG_VIEW_URL_NOT_FOUND" , "\u627E" + "\u4E0D" + "\u5230" + " {" + "0}" + " \u914D" + "\u7F6E" + "\u7684" + "\u201C" + "\u67E5" + "\u770B" + "\u914D" + "\u7F6E" + "\u201D" + "\u9875" + "\u3002"},
    {"CONFIG_DELETION_MESSAGE" , "\u662F\u5426\u786E\u5B9E\u8981\u5220\u9664" + " {2} " + "\u4E0A\u6536\u96C6\u7684" + " {0} {1} " + "\u7684\u5DF2\u4FDD\u5B58\u914D\u7F6E" + "?"},
    {"CONFIG_MULTIPLE_DELETION_MESSAGE" , "\u662F\u5426\u786E\u5B9E\u8981\u5220\u9664\u6240\u9009" + " {0} " + "\u7684\u5DF2\u4FDD\u5B58\u914D\u7F6E" + "? "},
    {"HDR_NO_CONFIG_TO_DELETE" , "\u672A\u9009\u62E9\u4EFB\u4F55\u914D\u7F6E"},
    {"MSG_NO_CONFIG_TO_DELETE" , "\u6CA1\u6709\u9009\u62E9\u914D\u7F6E" + "\u3002\u8BF7\u81F3\u5C11\u9009\u62E9\u4E00\u4E2A\u8981\u5220\u9664\u6216\u53D6\u6D88\u7684\u914D\u7F6E, \u4EE5\u4FBF\u8FD4\u56DE\u5230\u201C\u4FDD\u5B58\u7684\u914D\u7F6E\u201D\u9875" + "\u3002"},
    {"BTN_DELETE_CONFIG", "\u5220\u9664"},
    {"MSG_SAVED_CONFIG" , "Enterprise Manager" + " \u5C06\u81EA\u52A8\u7EF4\u62A4\u76EE\u6807" + " (" + "\u4F8B\u5982\u4E3B\u673A, \u6570\u636E\u5E93\u548C\u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668" + ") " + "\u7684\u914D\u7F6E\u4FE1\u606F\u3002\u60A8\u53EF\u4EE5\u9009\u62E9\u5C06\u914D\u7F6E\u4FDD\u5B58\u4E3A\u65F6\u95F4\u70B9\u5386\u53F2\u8BB0\u5F55\u4F9B\u4EE5\u540E\u4F7F\u7528" + "\u3002\u6240\u6709\u4FDD\u5B58\u7684\u914D\u7F6E\u90FD\u53EF\u4EE5\u4ECE\u6B64\u9875\u8FDB\u884C\u67E5\u770B" + "\u3002"},
    {"MSG_SAVE_PROGRESS_ERR" , "\u65E0\u6CD5\u4FDD\u5B58\u914D\u7F6E" + "\u3002\u4FDD\u5B58\u914D\u7F6E\u65F6\u51FA\u9519" + "\u3002" + "{0}"},
    {"SAVED_CONFIG_DELETE_SUCCESS", "\u6240\u9009\u7684\u4FDD\u5B58\u7684\u914D\u7F6E\u5DF2\u5220\u9664" + "\u3002"},
    {"SAVED_CONFIG_MULTI_DELETE_SUCCESS", "\u6240\u9009\u7684\u4FDD\u5B58\u7684\u914D\u7F6E\u5DF2\u5220\u9664" + "\u3002"},
    {"TITLE_MULTIDELETE_SAVED_CONFIG" , "Oracle Enterprise Manager" + " - " + "\u5220\u9664\u4FDD\u5B58\u7684\u591A\u9879\u914D\u7F6E"},
    {"HDR_MULTIDELETE_SAVED_CONFIG" , "\u5220\u9664\u4FDD\u5B58\u7684\u591A\u9879\u914D\u7F6E"},
    {"SUMMARY_SAVEDCONFIG" , "\u6B64\u8868\u663E\u793A\u5DF2\u4FDD\u5B58\u7684\u914D\u7F6E" + "\u3002"},
    {"ROW_SELECT_DATA_NOT_FOUND" , "\u627E" + "\u4E0D" + "\u5230" + "\u6240" + "\u9009" + "\u884C" + "\u7684" + "\u6570" + "\u636E" + "\u3002" + "\u4F1A" + "\u8BDD" + "\u53EF" + "\u80FD" + "\u5DF2" + "\u8FC7" + "\u671F" + ", " + "\u6216" + "\u8005" + "\u641C" + "\u7D22" + "\u7ED3" + "\u679C" + "\u4E0D" + "\u518D" + "\u6709" + "\u6548" + ", " + "\u8BF7" + "\u91CD" + "\u65B0" + "\u6267" + "\u884C" + "\u8BE5" + "\u641C" + "\u7D22" + "\u4EE5" + "\u7EE7" + "\u7EED" + "\u3002"}
  };
}
