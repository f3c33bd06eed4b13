package oracle.sysman.eml.chronos.data;

import oracle.sysman.eml.chronos.admin.InvalidArgumentException;

import org.apache.log4j.Category;

/**
 * Holds the parameter names and code values that describe an HTTP transaction, on top of the data
 * kept by TransactionData.
 */
public class HTTPTxnConfiguration
extends TransactionData
{
  /**
   * Each instance gets its logger in the constructor; the field is final, so both constructors
   * must assign it exactly once.
   */
  private final Category m_log;
/**
* "HTTP"
 */
public static final String HTTP_TYPE = "HTTP";
/**
* "url"
 */
public static final String HTTP_URL = "url";
/**
* "http_method"
 */
public static final String HTTP_METHOD = "http_method";
/**
* "Collection Interval"
 */
public static final String INTERVAL = "Collection Interval";
/**
* "Time Zone"
 */
public static final String TIME_ZONE = "Time Zone";
/**
* "Time Zone Region"
 */
public static final String TIME_ZONE_REGION = "Time Zone Region";
/**
* "SuccessString"
 */
public static final String HTTP_SUCCESS_STRINGS = "SuccessString";
/**
* "FailureString"
 */
public static final String HTTP_FAILURE_STRINGS = "FailureString";
/**
* "MatchStringsInHeader"
 */
public static final String HTTP_MATCH_STR_IN_HDR = "MatchStringsInHeader";
/**
* "charset"
 */
public static final String HTTP_CHARSET = "charset";
/**
* "useCache"
 */
public static final String HTTP_USE_CACHE = "useCache";
/**
* "timeout"
 */
public static final String HTTP_TIMEOUT = "timeout";
/**
* "connectionTimeout"
 */
public static final String HTTP_CONN_TIMEOUT = "connectionTimeout";
/**
* "readTimeout"
 */
public static final String HTTP_READ_TIMEOUT = "readTimeout";
/**
* "retryInterval"
 */
public static final String HTTP_RETRY_INTERVAL = "retryInterval";
/**
* "retries"
 */
public static final String HTTP_RETRIES = "retries";
/**
* "authrealm"
 */
public static final String HTTP_AUTH_REALM = "authrealm";
/**
* "authuser"
 */
public static final String HTTP_AUTH_USER = "authuser";
/**
* "authpwd"
 */
public static final String HTTP_AUTH_PASSWD = "authpwd";
/**
* "post_data"
 */
public static final String HTTP_POST_DATA = "post_data";
/**
* "anchor_hint"
 */
public static final String HTTP_ANCHOR_HINT = "anchor_hint";
/**
* "hidden_input_hint"
 */
public static final String HTTP_HIDDEN_INPUT_HINT = "hidden_input_hint";
/**
* "headers"
 */
public static final String HTTP_HEADERS = "headers";
/**
* "target_frame"
 */
public static final String HTTP_TARGET_FRAME = "target_frame";
/**
 * Parameter name for the request mode
 */
public static final String HTTP_REQUEST_MODE = "req_mode";
/**
 * Parameter name to hold the number of concurrent connections
 */
public static final String HTTP_NUM_THREADS = "numThreads";
/**
 * Parameter name to hold the granularity value
 */
public static final String HTTP_GRANULARITY = "granularity";
/**
 * Parameter name for holding policy to fetch pages
 */
public static final String HTTP_PAGE_DATA_ON_FAIL = "pageDataOnFailure";

/**
 * Parameter name for the window id
 */
public static final String HTTP_WINDOW_ID = "window_id";

/**
 * Give hook in UI to set the UserAgent
 */
public static final String HTTP_USER_AGENT = "UserAgent";
/**
* "G"
 */
public static final String GET = "G";
/**
* "P"
 */
public static final String POST = "P";
/**
* "H"
 */
public static final String HEAD = "H";
/**
 * Give hook in UI to set the Accept-Language header
 */
public static final String HTTP_ACCEPT_LANGUAGE = "AcceptLanguage";
/**
* "sensitive_values"
 */
public static final String HTTP_SENSITIVE_VALUES = "sensitive_values";
/**
* "is_form_submit"
 */
public static final String HTTP_IS_FORM_SUBMIT = "is_form_submit";
/**
* "actions"
 */
public static final String HTTP_ACTIONS = "actions";
/**
* "1"
 */
public static final String USER_ACTION = "1";
/**
* "2"
 */
public static final String REDIRECT = "2";
/**
* "3"
 */
public static final String META_REDIRECT = "3";
/**
 * "4"
 */
public static final String SCRIPT_REDIRECT = "4";
/**
 * "5"
 */
public static final String ONLOAD_SUBMIT = "5";
/**
 * "6"
 */
public static final String FRAME = "6";
/**
* "successStringModes"
 */
public static final String HTTP_SUCCESS_STRING_MODES = "successStringModes";
/**
* "failureStringModes"
 */
public static final String HTTP_FAILURE_STRING_MODES = "failureStringModes";
/**
* "session_parameters"
 */
public static final String HTTP_SESSION_PARAMETERS = "session_parameters";
/**
* "ignore_input_hint"
 */
public static final String HTTP_IGNORE_HIDDEN_INPUT_HINT = "ignore_input_hint";
/**
 * "no"
 */
public static final String NO = "no";
/**
 * "yes"
 */
public static final String YES = "yes";
/**
* "transaction" 
 */
public static final String TRANSACTION = "transaction";
/**
* "uagroup" 
 */
public static final String UAGROUP = "uagroup";
/**
* "page" 
 */
public static final String PAGE = "page";
/**
* "content" 
 */
public static final String HTTP_CONTENT = "content";
/**
 * "0"
 */
public static final String CONTENT_NO = "0";
/**
 * "1"
 */
public static final String CONTENT_YES = "1";
/**
* "certValidationMode"
 */
public static final String HTTP_CERTIFICATES = "certValidationMode";
/**
* "0"
 */
public static final String CERTIFICATES_YES = "0";
/**
* "1"
 */
public static final String CERTIFICATES_NO = "1";
/**
* "stringValidationMode"
 */
public static final String HTTP_COMPONENTS = "stringValidationMode";
/**
 * "2"
 */
public static final String COMPONENTS_YES = "2";
/**
 * "1"
 */
public static final String COMPONENTS_NO = "1";
/**
* "variables" 
 */
public static final String HTTP_REGEX_VARIABLES = "variables";
/**
* "variablesModes" 
 */
public static final String HTTP_VARIABLES_MODES = "variablesModes";
/**
* "constants" 
 */
public static final String HTTP_CONST_VARIABLES = "constants";
/**
 * "maxDownloadSize"
 */
public static final String HTTP_MAX_DOWNLOAD = "maxDownloadSize";
/**
 * "nonsensitive_values"
 */
public static final String HTTP_NONSENSITIVE_VALUES = "nonsensitive_values";
/**
 * "recVersion"
 */
public static final String HTTP_REC_VERSION = "recVersion";

/**
 * Values naming how a string is matched or encoded; they are plain tokens and are compared as
 * text, not as patterns.
 */
public static final String REGULAR_TEXT         = "regularText";
public static final String REGULAR_EXPRESSION   = "regex";
public static final String URL_ENCODE           = "urlEncode";
public static final String RAW_TEXT             = "rawText";
public static final String CHAR_REF_DECODE      = "charRefDecode";
public static final String CHAR_REF_URL_ENCODE      = "charRefUrlEncode";

  /**
   * holds the HTTP Query Params
   */
  public static final String HTTP_QUERY_PARAM = "query_param";
  
  /**
   * Builds an instance with no target; the superclass is left in its default state.
   */
  public HTTPTxnConfiguration()
  {
    m_log = Category.getInstance("console.csm.target");

  }

  /**
   * Creates an <code> HTTPTxnConfiguration </code> object with the given
   * target name and type
   * @param targetName name of the target
   * @param type type of the target
   *
   * @exception InvalidArgumentException
   *                   when a invalid argument is given
   */
  public HTTPTxnConfiguration(String targetName, String type)
    throws InvalidArgumentException
  {
    // The superclass call must come first and may throw before the logger is assigned, in which
    // case no instance is made.
    super(targetName, type);
    m_log = Category.getInstance("console.csm.target");
  }
}
