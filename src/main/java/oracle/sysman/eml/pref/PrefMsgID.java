/*
 * Holds the string keys shared by PrefMsg and its localized subclasses, so pages and bundles refer
 * to each message through one constant. The six folder-name keys are English phrases, while the
 * rest repeat their constant's name; only the key string matters for lookup. A new key needs a row
 * in PrefMsg, and locale bundles without that row fall back to its text through ResourceBundle's
 * parent chain.
 */
package oracle.sysman.eml.pref;

public interface PrefMsgID
{
  public static final String ALL_TARGETS_FOLDER_NAME  = "All Targets";
  public static final String GROUPS_FOLDER_NAME       = "Groups";
  public static final String HOSTS_FOLDER_NAME        = "Hosts";
  public static final String DATABASES_FOLDER_NAME    = "Databases";
  public static final String WEBAPPS_FOLDER_NAME      = "Web Applications";
  public static final String SERVICES_FOLDER_NAME     = "Services";

  /**
   * From here on each key string equals its constant's name.
   */
  public static final String SYSTEM                   = "SYSTEM";
  public static final String CUSTOMIZE_TARGETS_TAB    = "CUSTOMIZE_TARGETS_TAB";
  public static final String AVAILABLE_FOLDERS        = "AVAILABLE_FOLDERS";
  public static final String SELECTED_FOLDERS         = "SELECTED_FOLDERS";
  public static final String FOLDER_DESC              = "FOLDER_DESC";
  public static final String NO_FOLDERS_SELECTED      = "NO_FOLDERS_SELECTED";
  public static final String FOLDERS_SHOULD_SELECTED  = "FOLDERS_SHOULD_SELECTED";
  public static final String ERROR_SAVE_DATA          = "ERROR_SAVE_DATA";
  public static final String TRY_AGAIN                = "TRY_AGAIN";
  public static final String ALL_TARGETS_FOLDER_NOT_SELECTED = "ALL_TARGETS_FOLDER_NOT_SELECTED";
  public static final String ALL_TARGETS_FOLDER_SELECTED     = "ALL_TARGETS_FOLDER_SELECTED";
  public static final String CUSTOMIZE_COLUMNS_DESC           = "CUSTOMIZE_COLUMNS_DESC";
  public static final String CUSTOMIZE_COLUMNS_TIP            = "CUSTOMIZE_COLUMNS_TIP";

//enter your messages here
//please use standardized prefix for key
}
