/*
 * Declares the string keys used to look up texts in the MissingConfigMsg resource bundle family.
 * The class holds no state and cannot be instantiated. Callers pass these constants to
 * ResourceBundle lookups, and the bundle rows use the same constants as their keys. Both sides
 * stay in step only while each value here stays unique, because two constants with equal strings
 * would collapse into one bundle entry.
 */
package oracle.sysman.resources.eml.ecm.track;

/**
 * Every field is a compile-time String constant, so the Java compiler copies its value into each
 * class that uses it. A changed key value reaches a caller only after that caller is recompiled.
 * The rows in every MissingConfigMsg bundle must also use the new value.
 */
public final class MissingConfigMsgID
{
  /**
   * Private and empty, so the class is used only through its static constants and is never
   * instantiated.
   */
  private MissingConfigMsgID() {}

  /**
   * Most constants carry their own name as the key string. If no bundle in the lookup chain has a
   * row for a key, the lookup throws MissingResourceException.
   */
  public static final String TITLE_COLLECTION_STATUS          = "TITLE_COLLECTION_STATUS";
  public static final String HDR_COLLECTION_STATUS          = "HDR_COLLECTION_STATUS";
  public static final String MSG_COLLECTION_STATUS          = "MSG_COLLECTION_STATUS";
  public static final String HDR_MISSING_CONFIGURATION      = "HDR_MISSING_CONFIGURATION";
  public static final String MSG_MISSING_CONFIGURATION      = "MSG_MISSING_CONFIGURATION";
  public static final String MSG_NO_ITEMS_FOUND             = "MSG_NO_ITEMS_FOUND";
  public static final String BTN_REFRESH_HOST_CONFIGURATION = "BTN_REFRESH_HOST_CONFIGURATION";
  public static final String BTN_REFRESH_ALL_HOSTS          = "BTN_REFRESH_ALL_HOSTS";
  public static final String HDR_RELATED_LINKS              = "HDR_RELATED_LINKS";
  public static final String LNK_LOADER_ERRORS              = "LNK_LOADER_ERRORS";
  public static final String LNK_METRIC_ERRORS              = "LNK_METRIC_ERRORS";

  public static final String TITLE_ERROR_DETAILS            = "TITLE_ERROR_DETAILS";
  public static final String HDR_ERROR_DETAILS              = "HDR_ERROR_DETAILS";
  public static final String TITLE_WARNING_DETAILS          = "TITLE_WARNING_DETAILS";
  public static final String HDR_WARNING_DETAILS            = "HDR_WARNING_DETAILS";
  public static final String LBL_NAME                       = "LBL_NAME";
  public static final String LBL_PROBLEM_TYPE               = "LBL_PROBLEM_TYPE";
  public static final String LBL_TIME                       = "LBL_TIME";
  public static final String LBL_MESSAGE                    = "LBL_MESSAGE";
  public static final String LBL_PAGE_REFRESHED_AT          = "LBL_PAGE_REFRESHED_AT";
  public static final String LBL_DATA_RETRIEVED_AT          = "LBL_DATA_RETRIEVED_AT";
  public static final String MSG_HOST_NOT_FOUND             = "MSG_HOST_NOT_FOUND";
  public static final String MSG_ERROR                      = "MSG_ERROR";
  public static final String MSG_WARNING                    = "MSG_WARNING";
  public static final String MSG_CONFIRMATION               = "MSG_CONFIRMATION";
  public static final String MSG_COLLECTION_OF              = "MSG_COLLECTION_OF";
  public static final String MSG_INTERNAL_NAME              = "MSG_INTERNAL_NAME";
  public static final String MSG_NOT_AVAILABLE              = "MSG_NOT_AVAILABLE";
  public static final String MSG_SELECT_ROW                 = "MSG_SELECT_ROW";

  /**
   * In the base bundle this key shows the same text as HDR_MISSING_CONFIGURATION. Because the key
   * strings differ, a lookup by either key returns its own row.
   */
  public static final String COLLECTION_ERROR_WARNING    = "COLLECTION_ERROR_WARNING";
  public static final String MISSING_TARGET    = "MISSING_TARGET";
  public static final String ALL    = "ALL";
  public static final String MISSING_HARDWARE     = "MISSING_HARDWARE";
  public static final String MISSING_OS = "MISSING_OS";
  public static final String MISSING_ORACLESW    = "MISSING_ORACLESW";
  public static final String ALLHARDWAREPROB   = "ALLHARDWAREPROB";
  public static final String ALLOSPROB    = "ALLOSPROB";
  public static final String ALLORACLESWPROB    = "ALLORACLESWPROB";
  public static final String LBL_SEARCH_CRITERIA   = "LBL_SEARCH_CRITERIA";
  public static final String BTN_SIMPLE            = "BTN_SIMPLE";
  public static final String LBL_GROUP_NAME        = "LBL_GROUP_NAME";
  public static final String LBL_VIEW            = "LBL_VIEW";
  public static final String LBL_TARGET_NAME            = "LBL_TARGET_NAME";
  /**
   * Unlike most constants, this key is the display word Group, which is also its English text in
   * the base bundle. It still acts only as a key, so a translated bundle can map it to different
   * text.
   */
  public static final String GROUP            = "Group";
  /**
   * A display-style key containing a space. ResourceBundle accepts any non-null string as a key,
   * and the base bundle maps this one to identical text.
   */
  public static final String CLUSTERDB            = "Cluster Database";
  public static final String ALLTARGETS = "ALLTARGETS";
  public static final String LBL_COLLECTION_ERROR = "LBL_COLLECTION_ERROR";
  public static final String LBL_TARGETS          = "LBL_TARGETS";
  public static final String LBL_GRP_NAME = "LBL_GRP_NAME";
  public static final String LBL_COMP_PROB_TYPE = "LBL_COMP_PROB_TYPE";
  public static final String SUMMARY_MISSINGCONFIGINFO = "SUMMARY_MISSINGCONFIGINFO";
  /**
   * The dollar sign is a legal Java identifier character and is also part of the key string, so
   * this key is distinct from LBL_TARGET_NAME. In the base bundle it reads Member of rather than
   * Target Name.
   */
  public static final String LBL_TARGET_NAME$          = "LBL_TARGET_NAME$";
  public static final String LBL_LIST_GROUPS= "LBL_LIST_GROUPS";
  public static final String COMP_TYPE_COMPARISON = "COMP_TYPE_COMPARISON";
  public static final String LBL_LIST_TARGETS= "LBL_LIST_TARGETS";
  /**
   * Declaration order here has no effect on lookups. A key resolves as long as some bundle in the
   * chain has a row with exactly this string.
   */
  public static final String MSG_NO_ITEMS_SELECTED = "MSG_NO_ITEMS_SELECTED";
  public static final String MSG_REFRESH_HOST_SUCCESS = "MSG_REFRESH_HOST_SUCCESS";
  public static final String MSG_REFRESH_HOST_ERROR = "MSG_REFRESH_HOST_ERROR";
  public static final String LBL_FIX_INVENTORY = "LBL_FIX_INVENTORY";
  /**
   * Has its own key, distinct from LBL_FIX_INVENTORY, so this constant resolves to its own bundle
   * entry and the bundle's rows for these IDs keep separate texts.
   */
  public static final String LBL_MISSING_INVT_TARGETS = "LBL_MISSING_INVT_TARGETS";
  /**
   * Also has a key distinct from LBL_FIX_INVENTORY, with a matching row in each bundle, so this
   * label keeps its own text.
   */
  public static final String LBL_REMOTE_SCRIPT_HOST = "LBL_REMOTE_SCRIPT_HOST";

}
