/*
 * Supplies the default display texts for the preference pages as a ListResourceBundle keyed by the
 * PrefMsgID constants. ResourceBundle.getBundle uses this class as the base bundle, so a locale
 * with no matching suffixed class, or a key missing from one, falls back to these strings.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg extends ListResourceBundle
{
   /**
    * Hands out the shared static table itself rather than a copy; ListResourceBundle builds its
    * key lookup from these pairs.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a PrefMsgID key followed by its text; for the six folder-name keys the key string
    * is already the same English text as the value.
    */
   static final Object[][] contents = {

{PrefMsgID.ALL_TARGETS_FOLDER_NAME,                "All Targets"},
{PrefMsgID.GROUPS_FOLDER_NAME,                     "Groups"},
{PrefMsgID.HOSTS_FOLDER_NAME,                      "Hosts"},
{PrefMsgID.DATABASES_FOLDER_NAME,                  "Databases"},
{PrefMsgID.WEBAPPS_FOLDER_NAME,                    "Web Applications"},
{PrefMsgID.SERVICES_FOLDER_NAME,                   "Services"},
{PrefMsgID.SYSTEM,                                 "System"},
{PrefMsgID.CUSTOMIZE_TARGETS_TAB,                  "Customize Targets Tab"},
{PrefMsgID.AVAILABLE_FOLDERS,                      "Available Target Subtabs"},
{PrefMsgID.SELECTED_FOLDERS,                       "Selected Target Subtabs"},
{PrefMsgID.FOLDER_DESC,                            "Target Subtabs let you customize the categories that appear within the Targets tab."},
{PrefMsgID.NO_FOLDERS_SELECTED,                    "No target subtabs selected"},
{PrefMsgID.FOLDERS_SHOULD_SELECTED,                "At least one target subtab should be selected"},
{PrefMsgID.ERROR_SAVE_DATA,                        "Error saving data into repository"},
{PrefMsgID.TRY_AGAIN,                              "Try again later"},
{PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED,        "All Targets subtab is not selected"},
{PrefMsgID.ALL_TARGETS_FOLDER_SELECTED,            "All Targets subtab should always be selected"},
{PrefMsgID.CUSTOMIZE_COLUMNS_DESC,                 "Users may configure the columns they wish to see in Enterprise Manager's sub-tabs. These columns may include metrics, properties, and severities. You can select and order these columns below."},
{PrefMsgID.CUSTOMIZE_COLUMNS_TIP,                  "Select a folder for which you wish to customize columns."},

  //enter your messages here.             
  //please use standardized prefix for key like the ones used above.           
   //  key                                  // english message
};

}
