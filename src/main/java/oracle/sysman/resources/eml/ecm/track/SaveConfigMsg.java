/*
 * Supplies the English texts for the save-configuration and collect-configuration pages as a
 * ListResourceBundle, keyed by the constants of SaveConfigMsgID. ResourceBundle lookup calls
 * getContents, copies the key/value pairs into its own map and answers getString by key. A bundle
 * for a more specific locale under this base name falls back to these entries for any key it
 * lacks. Several texts are patterns with positional {n} markers that stay unfilled here, so
 * whoever formats them must supply one argument per index.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The class name is the bundle base name, and locale variants are found by adding a locale suffix
 * to it, so renaming or moving the class breaks getBundle calls that use the old name.
 */
public class SaveConfigMsg extends ListResourceBundle 
{
  /**
   * Public and argument-free because ResourceBundle.getBundle creates the bundle reflectively
   * through this constructor.
   */
  public SaveConfigMsg()
  {
  }

  /**
   * Returns the shared static array itself. ListResourceBundle reads it once per instance into a
   * lookup map, so a null key or value in it throws NullPointerException on first lookup, and a
   * duplicated key keeps only the later value.
   */
  public Object[][] getContents()
  { 
    return contents;
  }

  // LOCALIZE THE FOLLOWING. DO NOT LOCALIZE THE KEY.
  // E.g., {"LBL_YES", "Yes"}, can be localized as {"LBL_YES", "Oui"},
  //       but not {"LBL_UI", "Oui"}
  // Also note that certain strings have special number after them
  // Replace it with the appropriate localized String
  static final Object [][] contents = {
    { SaveConfigMsgID.TITLE_SAVECONFIG, "Oracle Enterprise Manager - Save Configuration" },
    { SaveConfigMsgID.HDR_SAVECONFIG, "Save Configuration" },
    { SaveConfigMsgID.MSG_SAVECONFIG, "A saved configuration serves as a point-in-time historical record which can be referenced in the future for viewing or comparison."},
    { SaveConfigMsgID.MSG_SAVE_COMPOSITE_CONFIG, "Also save the configurations for all {0} of this {1}"},
    { SaveConfigMsgID.HDR_CONFIRMATION, "Confirmation"},
    { SaveConfigMsgID.HDR_COMPOSITE_CONFIG_SAVE_CONFIRM, "Configurations for {0} of {1} {2} of {3} {4} saved successfully"},
    { SaveConfigMsgID.HDR_COMPOSITE_CONFIG_SAVE_ERROR, "Configurations for {0} of {1} {2} of {3} {4} were not saved for various errors"},
    { SaveConfigMsgID.TXT_SHOW_DETAILS, "Show Details"},
    { SaveConfigMsgID.TXT_HIDE_DETAILS, "Hide Details"},
    { SaveConfigMsgID.MSG_SAVECONFIG_TOREPOS, "Save To Enterprise Manager Repository" },
    { SaveConfigMsgID.MSG_SAVECONFIG_TOREPOS1, "Allows sharing with other administrators, and can be referenced later using the Saved Configurations page." },
    { SaveConfigMsgID.MSG_SAVECONFIG_TOFILE, "Export to File" },
    { SaveConfigMsgID.MSG_SAVECONFIG_TOFILE1, "Allows sharing of the configuration to other Enterprise Manager environments that use a different repository." },
    { SaveConfigMsgID.ALL_COUNT_MSG, "All"},
    { SaveConfigMsgID.NONE_COUNT_MSG, "None"},
    { SaveConfigMsgID.MSG_DESCRIPTION, "Description" }, 
    { SaveConfigMsgID.DEFAULT_MEMBERS_STRING, "members" },
    { SaveConfigMsgID.COL_TARGET_NAME, "Target Name" },  
    { SaveConfigMsgID.COL_TARGET_TYPE, "Target Type" }, 
    { SaveConfigMsgID.COL_COLLECTION_TIME, "Collected" }, 
    { SaveConfigMsgID.COL_ERROR_MSG, "Message" },
    { SaveConfigMsgID.SAVE_CONFIG_PROGRESS_MESSAGE, "Saving of configuration is in progress" },
    { SaveConfigMsgID.SAVE_CONFIG_PROGRESS_PAGE_HEADER, "Saving {0} configuration" },
    { SaveConfigMsgID.SAVE_CONFIG_UI_ERROR, "Error while saving configuration" },
    { SaveConfigMsgID.SQL_ERROR_CODE, "SQL Error code: {0} " },
    { SaveConfigMsgID.SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE, "The {0} configuration is now being saved" },
    { SaveConfigMsgID.SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE, "This operation may take a while to complete, depending upon the amount of Configuration information to be saved." },
    { SaveConfigMsgID.REFRESH_CONFIG_PROGRESS_MESSAGE, "Collecting configuration is in progress" },
    { SaveConfigMsgID.REFRESH_CONFIG_PROGRESS_PAGE_HEADER, "Collecting {0} configuration" },
    { SaveConfigMsgID.REFRESH_CONFIG_UI_ERROR, "Error collecting configuration information for {0}" },
    { SaveConfigMsgID.REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE, "The {0} configuration is now being collected" },
    { SaveConfigMsgID.REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE, "This operation may take a while to complete, depending upon the amount of configuration information to be collected." } 
  }; // contents
} // class
