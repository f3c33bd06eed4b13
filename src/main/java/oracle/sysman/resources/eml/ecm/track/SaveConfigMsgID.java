/*
 * Holds the key strings for the save-configuration message bundle, one constant per text, each
 * equal to its own name. SaveConfigMsg uses these constants as the keys of its contents array, and
 * each of the 32 keys here has exactly one entry there.
 */
package oracle.sysman.resources.eml.ecm.track;

/**
 * Final with a private constructor, so the class only groups constants and is never instantiated
 * or extended.
 */
public final class SaveConfigMsgID 
{
  /**
   * Each value is a compile-time constant, so classes that use it get the string copied in when
   * they are compiled. After changing a value, those classes must be recompiled or they keep
   * looking up the old key.
   */
  public static final String TITLE_SAVECONFIG = "TITLE_SAVECONFIG";
  public static final String HDR_SAVECONFIG = "HDR_SAVECONFIG";
  public static final String MSG_SAVECONFIG = "MSG_SAVECONFIG";
  public static final String HDR_CONFIRMATION = "HDR_CONFIRMATION";
  /**
   * The English text for this key takes five arguments, {0} through {4}; the error key below takes
   * the same five.
   */
  public static final String HDR_COMPOSITE_CONFIG_SAVE_CONFIRM = "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM";
  public static final String HDR_COMPOSITE_CONFIG_SAVE_ERROR = "HDR_COMPOSITE_CONFIG_SAVE_ERROR";
  /**
   * Its English text takes two arguments, {0} and {1}.
   */
  public static final String MSG_SAVE_COMPOSITE_CONFIG = "MSG_SAVE_COMPOSITE_CONFIG";    
  public static final String DEFAULT_MEMBERS_STRING = "DEFAULT_MEMBERS_STRING";  
  public static final String TXT_SHOW_DETAILS = "TXT_SHOW_DETAILS";
  public static final String TXT_HIDE_DETAILS = "TXT_HIDE_DETAILS";
  public static final String MSG_SAVECONFIG_TOREPOS = "MSG_SAVECONFIG_TOREPOS";
  public static final String MSG_SAVECONFIG_TOREPOS1 = "MSG_SAVECONFIG_TOREPOS1";
  public static final String MSG_SAVECONFIG_TOFILE = "MSG_SAVECONFIG_TOFILE";
  public static final String MSG_SAVECONFIG_TOFILE1 = "MSG_SAVECONFIG_TOFILE1";
  public static final String MSG_DESCRIPTION = "MSG_DESCRIPTION";
  public static final String COL_TARGET_NAME = "COL_TARGET_NAME";
  public static final String COL_TARGET_TYPE = "COL_TARGET_TYPE";
  public static final String COL_COLLECTION_TIME = "COL_COLLECTION_TIME";
  public static final String COL_ERROR_MSG = "COL_ERROR_MSG";
  public static final String ALL_COUNT_MSG = "ALL_COUNT_MSG";
  public static final String NONE_COUNT_MSG = "NONE_COUNT_MSG";
  /**
   * The save keys here pair with the refresh keys below. The page header and primary message texts
   * of both take one argument, {0}; of the two UI error texts, only the refresh one does.
   */
  public static final String SAVE_CONFIG_PROGRESS_MESSAGE="SAVE_CONFIG_PROGRESS_MESSAGE";
  public static final String SAVE_CONFIG_PROGRESS_PAGE_HEADER="SAVE_CONFIG_PROGRESS_PAGE_HEADER";
  public static final String SAVE_CONFIG_UI_ERROR="SAVE_CONFIG_UI_ERROR";
  /**
   * Its English text takes one argument, {0}, for the code.
   */
  public static final String SQL_ERROR_CODE = "SQL_ERROR_CODE";
  public static final String SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE="SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE";
  public static final String SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE="SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE";
  public static final String REFRESH_CONFIG_PROGRESS_MESSAGE="REFRESH_CONFIG_PROGRESS_MESSAGE";
  public static final String REFRESH_CONFIG_PROGRESS_PAGE_HEADER="REFRESH_CONFIG_PROGRESS_PAGE_HEADER";
  public static final String REFRESH_CONFIG_UI_ERROR="REFRESH_CONFIG_UI_ERROR";
  public static final String REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE="REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE";
  public static final String REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE="REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE";
   
  /**
   * Blocks instantiation.
   */
  private SaveConfigMsgID(){}
}
