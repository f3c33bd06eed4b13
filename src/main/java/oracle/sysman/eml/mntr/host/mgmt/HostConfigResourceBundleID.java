/*
 * Holds the lookup keys of the host management configuration bundles as string constants, so
 * callers fetch texts through ResourceBundle.getString without writing literal keys. Only a
 * constant's value is used in the lookup, never its name. Every value here appears as a key in
 * both HostConfigResourceBundle and HostConfigResourceBundle_de.
 */
package oracle.sysman.eml.mntr.host.mgmt;

/**
 * Keys of the host management configuration resource bundle.
 */
public final class HostConfigResourceBundleID 
{

  
  /**
   * Private and empty, so this final holder of static constants can be neither instantiated nor
   * subclassed.
   */
  private HostConfigResourceBundleID()
  {
    
  }
   
  /**
   * Each value matches a row key in the bundle tables. A constant can be renamed freely, but
   * changing its string requires changing the same key in every bundle file at once; otherwise
   * getString throws MissingResourceException for it.
   */
  public static final String HEADER = "HEADER";
  public static final String ITEM_PROPERTY_MAX_SIZE_EXCEEDED =
                                    "ITEM_PROPERTY_MAX_SIZE_EXCEEDED";
  /**
   * Its texts take two arguments in this order: {0} is the error code and {1} is the host name.
   */
  public static final String EMD_COMM_EX_ERR_MSG = "EMD_COMM_EX_ERR_MSG";
  public static final String EMD_NO_SUCH_TARGET_EX_ERR_MSG =
                                  "EMD_NO_SUCH_TARGET_EX_ERR_MSG";
  public static final String EMD_NO_SUCH_METRIC_EX_ERR_MSG =
                                   "EMD_NO_SUCH_METRIC_EX_ERR_MSG";
  public static final String EMD_SAX_EX_ERR_MSG = "EMD_SAX_EX_ERR_MSG";
  public static final String EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG =
                      "EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG";
  public static final String UNKNOWN_EX_ERR_MSG = "UNKNOWN_EX_ERR_MSG";
  public static final String CONFIG_CHANGES_LOST_EX_ERR_MSG =
                        "CONFIG_CHANGES_LOST_EX_ERR_MSG";
  /**
   * The constant name says ERROR, but its value is spelled ERRIR, matching the key used in both
   * bundle tables. The lookup works only while the value and the table keys stay identical, so
   * neither spelling may be changed on one side alone.
   */
  public static final String REQUIRED_FIELD_HAS_NO_VALUE_ERROR_MSG =
                        "REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG";
  public static final String INIT_ERROR_MSG = "INIT_ERROR_MSG";        
  public static final String LOG_FILE_ALERTS_HEADER = "LOG_FILE_ALERTS_HEADER";
  public static final String TABLE_ERROR_MSG = "TABLE_ERROR_MSG";
  public static final String FILE_LIST_ERROR_MSG = "FILE_LIST_ERROR_MSG";
  public static final String GETTING_UNCLEARED_ALERTS_ERROR_MSG = 
              "GETTING_UNCLEARED_ALERTS_ERROR_MSG";
  public static final String NO_ALERTS_FOR_CLEAR_ERROR_MSG = 
              "NO_ALERTS_FOR_CLEAR_ERROR_MSG";
  public static final String NO_ALERTS_FOR_PURGE_ERROR_MSG = 
              "NO_ALERTS_FOR_PURGE_ERROR_MSG";
  public static final String PURGING_ALL_ALERTS_ERROR_MSG =
              "PURGING_ALL_ALERTS_ERROR_MSG";
  public static final String PURGING_FAILED_ERROR_MSG =
              "PURGING_FAILED_ERROR_MSG";
  public static final String CLEAR_PURGE_FAILED_ERROR_MSG =
              "CLEAR_PURGE_FAILED_ERROR_MSG";
  public static final String SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG =
              "SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG"; 
  public static final String MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG =
              "MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG"; 
  public static final String INSTRUCTION = "INSTRUCTION";
  public static final String LOGFILETIP = "LOGFILETIP";
  public static final String NOINFOTIP = "NOINFOTIP";
  public static final String CLEAR_ALL = "CLEAR_ALL";
  public static final String PURGE_ALL = "PURGE_ALL";
  public static final String LAST_24_HRS = "LAST_24_HRS";
  public static final String LAST_7_DAYS = "LAST_7_DAYS";
  public static final String LAST_31_DAYS = "LAST_31_DAYS";
  public static final String ALL = "ALL";
  public static final String NO_ALERTS_MSG = "NO_ALERTS_MSG";
  public static final String CLEAR = "CLEAR";
  public static final String PURGE = "PURGE";
  public static final String YES = "YES";
  public static final String NO = "NO";
  public static final String PURGE_CONFIRM_MSG = "PURGE_CONFIRM_MSG"; 
 
  public static final String SHOW_OPEN_ALERTS = "SHOW_OPEN_ALERTS";
  public static final String SHOW_CLEARED_ALERTS = "SHOW_CLEARED_ALERTS";
  
  /**
   * Three related notices for the program resource utilization page. The two NOTSUPPORTED texts
   * say that an agent upgrade is needed or may help, while NOTAVAILABLE says the page is not
   * supported on the host at all.
   */
  public static final String PROGRESUTIL_NOTSUPPORTED_INFO = 
                                          "PROGRESUTIL_NOTSUPPORTED_INFO";
  public static final String PROGRESUTIL_NOTSUPPORTED = 
                                          "PROGRESUTIL_NOTSUPPORTED";
  public static final String PROGRESUTIL_NOTAVAILABLE = 
                                          "PROGRESUTIL_NOTAVAILABLE";                                        
  /**
   * Resolves to the message shown when the alerts picked for purging are no longer held in the
   * cache and must be selected again.
   */
  public static final String ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG =
                                      "ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG";
  public static final String  VIEW_LOG_FILE = "VIEW_LOG_FILE";
  public static final String  LOG_FILE_NOT_AVAILABLE = "LOG_FILE_NOT_AVAILABLE";
  public static final String LOG_FILE_NAME = "LOG_FILE_NAME";                                    
  /**
   * The match and ignore pattern column labels resolve to texts stating that the patterns are
   * written in Perl.
   */
  public static final String LOG_FILE_ALERT_MATCH_PATTERN =
                                         "LOG_FILE_ALERT_MATCH_PATTERN";
  public static final String LOG_FILE_ALERT_IGNORE_PATTERN =
                                         "LOG_FILE_ALERT_IGNORE_PATTERN";
  public static final String LOG_FILE_ALERT_TIMESTAMP = "LOG_FILE_ALERT_TIMESTAMP";
  public static final String LOG_FILE_ALERT_SEVERITY = "LOG_FILE_ALERT_SEVERITY";
  public static final String LOG_FILE_ALERT_MESSAGE = "LOG_FILE_ALERT_MESSAGE";
}
