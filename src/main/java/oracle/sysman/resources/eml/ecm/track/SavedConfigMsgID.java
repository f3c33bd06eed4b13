/*
 * Gives compile-time names to the lookup keys of the SavedConfigMsg bundle, so callers pass a
 * constant rather than typing the key string. Each constant's value is exactly its own name, and
 * each of the 42 rows in SavedConfigMsg has one constant here. Changing a value without changing
 * the bundle row makes getString throw MissingResourceException when it runs, not when it
 * compiles.
 */
package oracle.sysman.resources.eml.ecm.track;

/**
 * Final and holding only static constants, so it exists purely as a namespace for key names.
 */
public final class SavedConfigMsgID
{
  /**
   * The private constructor means the class is never instantiated.
   */
  private SavedConfigMsgID(){}
  /**
   * Being compile-time constant Strings, these values are inlined into calling classes, so editing
   * one requires recompiling every caller as well.
   */
  public static final String TITLE_SAVED_CONFIG = "TITLE_SAVED_CONFIG";
  public static final String HDR_SAVED_CONFIG = "HDR_SAVED_CONFIG";
  public static final String MSG_SAVED_CONFIG = "MSG_SAVED_CONFIG";
  public static final String MSG_NOT_AVAILABLE = "MSG_NOT_AVAILABLE";
  public static final String LBL_COLLECTED_TIME = "LBL_COLLECTED_TIME";
  public static final String LBL_NAME = "LBL_NAME";
  public static final String LBL_TYPE = "LBL_TYPE";
  public static final String LBL_SAVED_TIME = "LBL_SAVED_TIME";
  public static final String LBL_DESC = "LBL_DESC";
  public static final String LBL_OWNER = "LBL_OWNER";
  public static final String LBL_REMOVE = "LBL_REMOVE";
  public static final String HDR_SEARCH = "HDR_SEARCH";
  public static final String MSG_ERROR = "MSG_ERROR";
  public static final String MSG_WARNING = "MSG_WARNING";
  public static final String BTN_GO_SEARCH = "BTN_GO_SEARCH";
  public static final String BTN_EXPORT_CONFIG = "BTN_EXPORT_CONFIG";
  public static final String BTN_IMPORT_CONFIG = "BTN_IMPORT_CONFIG";
  public static final String BTN_MULTIPLE_DELETE_CONFIG = "BTN_MULTIPLE_DELETE_CONFIG";
  public static final String BTN_VIEW_SAVED_CONFIG = "BTN_VIEW_SAVED_CONFIG";
  public static final String BTN_COMPARE_CONFIG = "BTN_COMPARE_CONFIG";
  public static final String BTN_COMPARE_MULTIPLE_CONFIG = "BTN_COMPARE_MULTIPLE_CONFIG";
  /**
   * These two keys lead to confirmation text with arguments: three for a single deletion (name,
   * type and collected time) and one count for the multi-delete prompt.
   */
  public static final String CONFIG_DELETION_MESSAGE = "CONFIG_DELETION_MESSAGE";
  public static final String CONFIG_MULTIPLE_DELETION_MESSAGE = "CONFIG_MULTIPLE_DELETION_MESSAGE";
  /**
   * Used when a multi-delete is submitted with nothing selected; the text tells the user to pick
   * one configuration or cancel.
   */
  public static final String HDR_NO_CONFIG_TO_DELETE = "HDR_NO_CONFIG_TO_DELETE";
  public static final String MSG_NO_CONFIG_TO_DELETE = "MSG_NO_CONFIG_TO_DELETE";
  public static final String BTN_DELETE_CONFIG = "BTN_DELETE_CONFIG";
  public static final String MSG_NO_ITEMS_FOUND = "MSG_NO_ITEMS_FOUND";
  public static final String MSG_SELECT_ROW = "MSG_SELECT_ROW";
  public static final String TITLE_MULTIDELETE_SAVED_CONFIG = "TITLE_MULTIDELETE_SAVED_CONFIG";
  public static final String HDR_MULTIDELETE_SAVED_CONFIG = "HDR_MULTIDELETE_SAVED_CONFIG";
  public static final String ERROR_MSG_TITLE = "ERROR_MSG_TITLE";
  public static final String WARNING_MSG_TITLE = "WARNING_MSG_TITLE";
  public static final String INFO_MSG_TITLE = "INFO_MSG_TITLE";
  public static final String CONFIRM_MSG_TITLE = "CONFIRM_MSG_TITLE";
  /**
   * The text for this key takes one argument, placed before the word target.
   */
  public static final String MSG_SAVE_SINGLE_SUCCESS = "MSG_SAVE_SINGLE_SUCCESS";
  public static final String MSG_VIEW_URL_NOT_FOUND = "MSG_VIEW_URL_NOT_FOUND";
  public static final String MSG_COMPARISON_OFF = "MSG_COMPARISON_OFF";
  /**
   * The text takes one argument, appended after the fixed failure sentence.
   */
  public static final String MSG_SAVE_PROGRESS_ERR = "MSG_SAVE_PROGRESS_ERR";
  public static final String SAVED_CONFIG_DELETE_SUCCESS = "SAVED_CONFIG_DELETE_SUCCESS";
  public static final String SAVED_CONFIG_MULTI_DELETE_SUCCESS = "SAVED_CONFIG_MULTI_DELETE_SUCCESS";
  public static final String SUMMARY_SAVEDCONFIG = "SUMMARY_SAVEDCONFIG";
  /**
   * Used when the selected row's data is no longer held, for example after the session has
   * expired; the text asks the user to run the search again.
   */
  public static final String ROW_SELECT_DATA_NOT_FOUND = "ROW_SELECT_DATA_NOT_FOUND";
}
