/*
 * Holds the English text for the saved-configurations pages, covering the search table labels, the
 * buttons, the delete and multi-delete confirmations, and the error and information titles. As the
 * base bundle of its family, it answers any key that a more specific locale bundle lacks. Callers
 * look up each entry through the matching constant in SavedConfigMsgID, and every row here has
 * such a constant.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Having no locale suffix makes this the root of the SavedConfigMsg family, so a lookup that
 * misses here throws MissingResourceException and has nowhere else to go.
 */
public class SavedConfigMsg extends ListResourceBundle {
  /**
   * Returns the live static array; ListResourceBundle copies its rows into a map on first use.
   */
  public Object[][] getContents(){return contents;}
  /**
   * Keys must stay equal to the SavedConfigMsgID constant values. Entries with markers take
   * arguments by index: CONFIG_DELETION_MESSAGE needs three values, {0} {1} and then the collected
   * time as {2}, while MSG_COMPARISON_OFF needs two. If the text is formatted with MessageFormat,
   * any apostrophe added later must be doubled, or it will hide the placeholders that follow it.
   */
  static final Object[][] contents = new Object[][] {
    { "TITLE_SAVED_CONFIG", "Oracle Enterprise Manager - Saved Configurations" } ,
    { "HDR_SEARCH", "Search" } ,
    { "HDR_SAVED_CONFIG", "Saved Configurations" } ,
    { "MSG_NOT_AVAILABLE", "N/A" } ,
    { "MSG_ERROR", "Error" } ,
    { "MSG_WARNING", "Warning" } ,
    { "MSG_SELECT_ROW", "Select Row" } ,
    { "MSG_NO_ITEMS_FOUND", "(No saved configurations found)" } ,
    { "LBL_COLLECTED_TIME", "Collected" } ,
    { "LBL_NAME", "Target Name" } ,
    { "LBL_TYPE", "Target Type" } ,
    { "LBL_SAVED_TIME", "Saved to Repository" } ,
    { "LBL_DESC", "Description" } ,
    { "LBL_OWNER", "Owner" } ,
    { "LBL_REMOVE", "Remove" } ,
    { "BTN_GO_SEARCH", "Go" } ,
    { "BTN_EXPORT_CONFIG", "Export" } ,
    { "BTN_IMPORT_CONFIG", "Import" } ,
    { "BTN_MULTIPLE_DELETE_CONFIG", "Multi-Delete" } ,
    { "BTN_VIEW_SAVED_CONFIG", "View" } ,
    { "BTN_COMPARE_CONFIG", "Compare" } ,
    { "BTN_COMPARE_MULTIPLE_CONFIG", "Compare to Multiple" } ,
    { "ERROR_MSG_TITLE", "Error" } ,
    { "WARNING_MSG_TITLE", "Warning" } ,
    { "INFO_MSG_TITLE", "Information" } ,
    { "CONFIRM_MSG_TITLE", "Confirmation" } ,
    { "MSG_SAVE_SINGLE_SUCCESS", "Configuration for {0} target was saved successfully." } ,
    { "MSG_COMPARISON_OFF", "Configuration comparison feature is not enabled for snapshot of the type {0} for selected {1} target." } ,
    { "MSG_VIEW_URL_NOT_FOUND", "Cannot find View Configuration Page for the {0} configuration." } ,
    { "CONFIG_DELETION_MESSAGE", "Are you sure you want to delete saved configuration for {0} {1} collected on {2}?" } ,
    { "CONFIG_MULTIPLE_DELETION_MESSAGE", "Are you sure you want to delete the selected {0} saved configurations?" } ,
    { "HDR_NO_CONFIG_TO_DELETE", "No configurations selected" } ,
    { "MSG_NO_CONFIG_TO_DELETE", "No configurations selected. Select at least one configuration to delete or cancel to return to Saved Configurations page." } ,
    { "BTN_DELETE_CONFIG", "Delete" } ,
    { "MSG_SAVED_CONFIG", "Enterprise Manager automatically maintains configuration information for targets such as hosts, databases and application servers. You may optionally save a configuration as point-in-time historical record for later use. All saved configurations can be viewed from this page." } ,
    { "MSG_SAVE_PROGRESS_ERR", "Configuration could not be saved. Error occurred while saving configuration. {0}" } ,
    { "SAVED_CONFIG_DELETE_SUCCESS", "The selected Saved Configuration has been deleted." } ,
    { "SAVED_CONFIG_MULTI_DELETE_SUCCESS", "The selected Saved Configuration(s) have been deleted." } ,
    { "TITLE_MULTIDELETE_SAVED_CONFIG", "Oracle Enterprise Manager - Delete Multiple Saved Configurations" } ,
    { "HDR_MULTIDELETE_SAVED_CONFIG", "Delete Multiple Saved Configurations" } ,
    { "SUMMARY_SAVEDCONFIG", "This table displays saved configurations." } ,
    { "ROW_SELECT_DATA_NOT_FOUND", "Cannot find data for the selected row. Session may have expired or search results are not valid anymore, execute the search again to continue." }
   };
};
