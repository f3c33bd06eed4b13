/*
 * Holds the key strings for the localized messages of the agent and target configuration screens,
 * giving each key a constant name. Each value is a key in the ListResourceBundle tables of this
 * package, such as the German one, which stores its entries under exactly these strings. The
 * lookup uses only the values, never the constant names. The class holds only constants and no
 * instance can be made, so it has no state and no call order to keep.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

/**
 * Final with a private constructor, so it acts only as a namespace for the keys and can neither be
 * subclassed nor instantiated.
 */
public final class EmdConfigMsgID
{
  /**
   * All fields are compile-time constants, so the compiler copies their values into every class
   * that uses them. Changing a value means recompiling those classes and renaming the matching
   * bundle entries, or getString throws MissingResourceException for the new key.
   */
  public static final String MAIN_HELPER_TEXT = "MAIN_HELP";
  public static final String MAIN_HEADER_TEXT = "MAIN_HEAD";
  /**
   * The German text for HOME_HEAD has one placeholder, so formatting it with the argument x
   * through MessageFormat gives Agent: x.
   */
  public static final String AGENT_HOMEPAGE_HEADER_TEXT = "HOME_HEAD";
  public static final String METRIC_HELPER_TEXT = "MET_HELP";
  public static final String METRIC_HELPER_DEF_TEXT = "MET_DEF";
  public static final String DISCOVER_HELPER_TEXT = "DIS_HELP";
  public static final String DELETE_METRIC_TEXT = "DEL_MET";
  public static final String DELETE_HOST_ERR_MSG = "DEL_HOST";
  public static final String DELETE_HOST_AGT_MSG = "DEL_HOSTAGENT";
  public static final String DELETE_TGT_NO_PRIV_ERR_MSG = "DEL_NOPRIV";
  public static final String DEL_TARGET_NOT_EXISTS = "DEL_TARGET_NOT_EXISTS";
  public static final String EDIT_TARGET_NOT_EXISTS = "EDIT_TARGET_NOT_EXISTS";
  /**
   * The German text carries {0} and {1}, so both arguments must be passed when the text is
   * formatted, or the unfilled placeholder stays in the output.
   */
  public static final String DELETE_TGT_MSG = "DEL_TGT";
  public static final String CONFIG_TGT_NO_PRIV_ERR_MSG = "CONF_NOPRIV";
  public static final String CONFIG_GROUP_ERR_MSG = "CONF_GROUP";
  public static final String CREATE_TGT_NO_PRIV_ERR_MSG = "CRT_NOPRIV";
  public static final String EDIT_TARGET_HEADER = "EDT_HEADER";
  public static final String GENERAL_HELPER_TEXT = "GEN_HEADER";
  public static final String NO_EDITABLE_PROP_TEXT = "NO_EDITABLE_PROP_TEXT";

  public static final String PROPERTY_DESC = "PROP_DES";
  /**
   * TARGET_NAME_ERR further down holds the same value, so both constants read one bundle entry.
   */
  public static final String TARGET_NAME = "TGTNAME";
  public static final String NAME = "NAME";
  public static final String TARGET_TYPE = "TGTTYPE";
  public static final String METRIC_DESC = "MET_DESC";
  public static final String UNCONFIGURED = "UNCONF";
  public static final String BROWSER_REMOVE_HEADER = "REM_HEAD";
  public static final String ADD_TARGET_HEADER = "ADD_HEAD";
  public static final String EDIT = "EDIT";
  public static final String ADD = "ADD";
  public static final String DISCOVER_HEADER_TEXT = "DIS_HEAD";
  public static final String DEFAULT_MNTR_LEVEL = "METLVL";
  public static final String MISSING_PROP_HEADER = "MISPRO_HEAD";
  public static final String MISSING_PROP_TEXT = "MISPRO";
  public static final String SUCCESS = "SUC";
  public static final String DB_CONN_SUCCESS_MSG = "DBSUCMSG";
  public static final String FAILED = "FAILED";
  public static final String MONITORING_LEVEL = "MNTRLVL";
  public static final String AGENTS = "AGENTS";
  /**
   * Holds the same value as TARGET_NAME. Giving it its own text would need a distinct value plus a
   * new entry in each bundle.
   */
  public static final String TARGET_NAME_ERR        = "TGTNAME";
  public static final String TARGET_NAME_ERR_INLINE = "TGT_ERR_INL";
  public static final String TARGET_DUP_NAME_ERR_INLINE = "TARGET_DUP_NAME_ERR_INLINE";
  public static final String TARGET_NAME_ERR_ACT    = "TGT_ERR_ACT";
  public static final String DB_RESP_MEA_HEADER     = "DB_RESP_HEAD";
  public static final String DB_RESP_MEA_HELPER     = "DB_RESP_HELP";
  public static final String DB_RESP_MEA_PROMPT     = "DB_RESP_PROM";
  public static final String UNCONFIG_TGT_TEXT      = "UNCONFIG_TGT";
  public static final String AGENT                  = "AGT";
  public static final String MANAGEMENT_AGENT       = "MANAGEMENT_AGENT";
  public static final String MESSAGE                = "MSG";
  public static final String LAST_CONFIG_TIMESTAMP  = "LST_CONF_TIME";
  public static final String TOTAL_UNCONFIG_TGTS    = "TOT_UNCONF_TGTS";
  public static final String TOTAL_CONFIG_TGTS      = "TOT_CONF_TGTS";
  public static final String TOTAL_UNCONFIG_HELPER  = "UNCONF_HELPER";
  public static final String UNAVAILABLE            = "UNAVAIL";
  public static final String SELECT_HOST_HELPER     = "SELHOST";
  /**
   * NO_EMD_ERR and MANY_EMD_ERR name two separate outcomes of the host lookup, and each has its
   * own bundle entry.
   */
  public static final String NO_EMDURL_ERROR        = "NO_EMD_ERR";
  public static final String MANY_EMDURL_ERROR      = "MANY_EMD_ERR";
  public static final String SELECT_HOST_HEADER     = "SEL_HOST_HEADER";
  public static final String MODIFY_TARGET_SUCCEED  = "MODIFY_OK";
  public static final String ADD_TARGET_SUCCEED     = "ADD_OK";
  public static final String DELETE_TARGET_SUCCEED  = "DELETE_TARGET_SUCCEED";
  public static final String DELETE_TARGET_AGENT_DOWN = "DEL_TGT_AGT_DN";

  /**
   * In this group the values repeat the constant names, so the value can be read straight from the
   * name. In most groups above, the values are shortened forms instead.
   */
  public static final String HOST_FIELD_INSTRUCTION ="HOST_FIELD_INSTRUCTION";
  public static final String CASE_SENSITIVE_TIP ="CASE_SENSITIVE_TIP";
  public static final String OVERVIEW_HEADER ="OVERVIEW_HEADER";
  public static final String ADD_TARGET_REASON ="ADD_TARGET_REASON";
  public static final String ADD_TARGET_REQUIREMENT ="ADD_TARGET_REQUIREMENT";

  public static final String METRIC_UPLOAD_HEADER   = "UPLOAD_HDR";
  public static final String METRIC_UPLOAD_FILE_PENDING  = "UPLOAD_FILE_PEND";
  public static final String METRIC_UPLOAD_DIRECTORY  = "UPLOAD_DIR";
  public static final String METRIC_UPLOAD_LAST_ATTEMPTED = "UPLOAD_ATTEMPTED";
  public static final String METRIC_UPLOAD_LAST_UPLOAD = "UPLOAD_LAST_SUC";
  public static final String METRIC_UPLOAD_BUTTON     = "UPLOAD_BUTTON";
  public static final String METRIC_UPLOAD_SUC_MSG  = "UPLOAD_SUC_MSG";
  public static final String UPLOAD_ERROR_LINK = "UPLOAD_ERR_LINK";
  public static final String RESOURCE_UTIL     = "RSC_UTL";
  public static final String METRIC_UPLOAD_HELP = "UPLOAD_HELP";
  public static final String NO_SUCH_TARGET_ERROR = "NO_TGT_ERR";
  public static final String AGENT_DOWN_ERROR = "AGT_DOWN_ERR";
  public static final String NO_DELETE ="NO_DELETE";
  public static final String NO_MODIFY ="NO_MODIFY";
  public static final String READONLY_PROP_TIP ="READONLY_PROP_TIP";
  public static final String TARGET_LIST_LINK ="TARGET_LIST_LINK";

  /* Messages for Host */
  public static final String ADD_HOST_DESC = "ADD_HOST_DESC";
  /**
   * Lookup needs the values to be distinct. ADD_HOST_DESC, ADD_HOST_DESC1 and ADD_HOST_DESC2 each
   * map to their own text.
   */
  public static final String ADD_HOST_DESC1="ADD_HOST_DESC1";
  public static final String ADD_HOST_DESC2 = "ADD_HOST_DESC2";
  public static final String ADD_HOST_LINK = "ADD_HOST_LINK";

  public static final String SOFT_WARE_MANAGEMENT = "SFTWRMGMT";
  public static final String PATCH = "PATCH";
  /**
   * The bundle is searched with this value, not with the constant name, and the German table holds
   * an entry under exactly this value.
   */
  public static final String INVALID_OMS_URL = "INVLAID_OMS_URL";
  /**
   * Its German text uses {0} twice, and MessageFormat fills both places with the same first
   * argument.
   */
  public static final String DEL_HOST_AGENT_ERR_MSG = "DEL_HOST_AGENT_ERR_MSG";
  /**
   * Its German text has one {0}, which takes the privilege name.
   */
  public static final String NO_PRIV_ERR_MSG="NO_PRIV_ERR_MSG";
  public static final String MONITOR_PROPS = "MONITOR_PROPS";
  public static final String GENERAL_PROPS = "GENERAL_PROPS";
  public static final String CONN_SUCCESS = "CONN_SUCCESS";
  public static final String SNMP_WARNING1 = "SNMP_WARNING1";
  public static final String SNMP_WARNING2 = "SNMP_WARNING2";
  public static final String SNMP_WARNING3 = "SNMP_WARNING3";
  public static final String CLICK_OK_MESSAGE = "CLICK_OK_MESSAGE";
  public static final String CONN_FAILED_MESSAGE_HEADER = "CONN_FAILED_MESSAGE_HEADER";
  public static final String CONN_FAILED_GENERIC_HEADER = "CONN_FAILED_GENERIC_HEADER";
  public static final String CONN_FAILED_TIMEOUT_HEADER = "CONN_FAILED_TIMEOUT_HEADER";
  public static final String CLUSTER_DB_DISCOVERY_TIP = "CLUSTER_DB_DISCOVERY_TIP";
  public static final String CLICK_FOR_HOST = "CLICK_FOR_HOST";

  /**
   * Private and empty, so code outside the class can read the static fields but cannot create an
   * instance.
   */
  private EmdConfigMsgID()
  {
  }
}
