/*
 * Declares the lookup keys for the HTTP test text bundles as String constants, each one's value
 * spelled exactly like its own field name. A key found in a table therefore maps straight back to
 * its constant. The bundle classes use these constants as column 0 of their contents tables, and
 * callers pass the same constants to getString, so each key is spelled in one place only. Fields
 * of a Java interface are implicitly public, static and final, so the explicit modifiers change
 * nothing.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

/**
 * Holds only constants and no methods. The bundles refer to the names qualified with the interface
 * name rather than by implementing it.
 */
public interface HTTPTestResourceID
{
	/**
	 * The values are case-sensitive bundle keys. If a value changes without a matching change to a
	 * contents table, getString misses that entry in that locale and falls back to the parent
	 * bundle. If no bundle in the chain has the key, getString throws MissingResourceException.
	 */
	public static final String HTTP = "HTTP";
	public static final String HTTP_INPUT_VALUES = "HTTP_INPUT_VALUES";
	public static final String HTTP_ACTIONS_GROUP = "HTTP_ACTIONS_GROUP";
	public static final String HTTP_REQUEST = "HTTP_REQUEST";
	public static final String HTTP_INTERVAL = "HTTP_INTERVAL";
	public static final String HTTP_VALIDATION = "HTTP_VALIDATION";
	public static final String HTTP_BASIC_AUTH = "HTTP_BASIC_AUTH";
	public static final String HTTP_COLLECTION = "HTTP_COLLECTION";
	public static final String HTTP_MISC = "HTTP_MISC";
	public static final String HTTP_URL = "HTTP_URL";
	public static final String HTTP_METHOD = "HTTP_METHOD";
	public static final String HTTP_GET = "HTTP_GET";
	public static final String HTTP_POST = "HTTP_POST";
	public static final String HTTP_HEAD = "HTTP_HEAD";
	public static final String HTTP_HEADERS = "HTTP_HEADERS";
	public static final String HTTP_POST_DATA = "HTTP_POST_DATA";
	public static final String HTTP_REQUEST_MODE = "HTTP_REQUEST_MODE";
	public static final String HTTP_USER_ACTION = "HTTP_USER_ACTION";
	public static final String HTTP_REDIRECT = "HTTP_REDIRECT";
	public static final String HTTP_META_REDIRECT = "HTTP_META_REDIRECT";
	public static final String HTTP_SCRIPT_REDIRECT = "HTTP_SCRIPT_REDIRECT";
	public static final String HTTP_ONLOAD_SUBMIT = "HTTP_ONLOAD_SUBMIT";
	public static final String HTTP_FRAME = "HTTP_FRAME";
	public static final String HTTP_TARGET_FRAME = "HTTP_TARGET_FRAME";
	public static final String HTTP_COLLECTION_INTERVAL = "HTTP_COLLECTION_INTERVAL";
	public static final String HTTP_SUCCESS_STRING = "HTTP_SUCCESS_STRING";
	/**
	 * A _TIP key names the helper text shown alongside the label keyed by the same stem, here
	 * HTTP_SUCCESS_STRING.
	 */
	public static final String HTTP_SUCCESS_STRING_TIP = "HTTP_SUCCESS_STRING_TIP";
	public static final String HTTP_SESSION_PARAMETERS = "HTTP_SESSION_PARAMETERS";
	public static final String HTTP_SESSION_PARAMETERS_TIP = "HTTP_SESSION_PARAMETERS_TIP";
	public static final String HTTP_FAILURE_STRING = "HTTP_FAILURE_STRING";
	public static final String HTTP_FAILURE_STRING_TIP = "HTTP_FAILURE_STRING_TIP";
	public static final String HTTP_REALM = "HTTP_REALM";
	public static final String HTTP_REALM_TIP = "HTTP_REALM_TIP";
	public static final String HTTP_USER = "HTTP_USER";
	public static final String HTTP_PASSWORD = "HTTP_PASSWORD";
	public static final String HTTP_ANCHOR_HINT = "HTTP_ANCHOR_HINT";
	public static final String HTTP_HIDDEN_INPUT_HINT = "HTTP_HIDDEN_INPUT_HINT";
	public static final String HTTP_IGNORE_HIDDEN_INPUT_HINT = "HTTP_IGNORE_HIDDEN_INPUT_HINT";
	public static final String HTTP_TIMEOUT = "HTTP_TIMEOUT";
	public static final String HTTP_CONN_TIMEOUT = "HTTP_CONN_TIMEOUT";
	public static final String HTTP_READ_TIMEOUT = "HTTP_READ_TIMEOUT";
	public static final String HTTP_RETRIES = "HTTP_RETRIES";
	public static final String HTTP_RETRY_INTERVAL = "HTTP_RETRY_INTERVAL";
	public static final String HTTP_GRANULARITY = "HTTP_GRANULARITY";
	public static final String HTTP_GRANULARITY_TIP = "HTTP_GRANULARITY_TIP";
	public static final String HTTP_TRANSACTION = "HTTP_TRANSACTION";
	public static final String HTTP_UAGROUP = "HTTP_UAGROUP";
	public static final String HTTP_PAGE = "HTTP_PAGE";
	public static final String HTTP_MATCH_STRINGS_IN_HEADER = "HTTP_MATCH_STRINGS_IN_HEADER";
	public static final String HTTP_PAGE_DATA_ON_FAILURE = "HTTP_PAGE_DATA_ON_FAILURE";
	public static final String HTTP_CHARSET = "HTTP_CHARSET";
	public static final String HTTP_USE_CACHE = "HTTP_USE_CACHE";
	/**
	 * HTTP_YES and HTTP_NO are generic answer labels whose text is not tied to any one setting.
	 */
	public static final String HTTP_YES = "HTTP_YES";
	public static final String HTTP_NO = "HTTP_NO";
	public static final String HTTP_TIME_ZONE = "HTTP_TIME_ZONE";
	public static final String HTTP_TIME_ZONE_REGION = "HTTP_TIME_ZONE_REGION";
	public static final String HTTP_NUM_THREADS = "HTTP_NUM_THREADS";
	public static final String HTTP_STEP_NAME = "HTTP_STEP_NAME";
	public static final String HTTP_ACCEPT_LANGUAGE = "HTTP_ACCEPT_LANGUAGE";
	public static final String HTTP_USER_AGENT = "HTTP_USER_AGENT";
	public static final String HTTP_USER_AGENT_TIP = "HTTP_USER_AGENT_TIP";
	public static final String HTTP_CONTENT = "HTTP_CONTENT";
	public static final String HTTP_CERTIFICATES = "HTTP_CERTIFICATES";
	public static final String HTTP_REGEX_VARIABLES = "HTTP_REGEX_VARIABLES";
	public static final String HTTP_CONST_VARIABLES = "HTTP_CONST_VARIABLES";
	public static final String HTTP_WINDOW_ID = "HTTP_WINDOW_ID";
	public static final String HTTP_COMPONENTS = "HTTP_COMPONENTS";
	public static final String HTTP_MAX_DOWNLOAD = "HTTP_MAX_DOWNLOAD";
	public static final String HTTP_SENSITIVE_VALUES = "HTTP_SENSITIVE_VALUES";
	public static final String HTTP_SENSITIVE_VALUES_TIP = "HTTP_SENSITIVE_VALUES_TIP";
	public static final String HTTP_FORM_SUBMIT = "HTTP_FORM_SUBMIT";
	public static final String HTTP_SUCCESS_STRING_MODES = "HTTP_SUCCESS_STRING_MODES";
	public static final String HTTP_FAILURE_STRING_MODES = "HTTP_FAILURE_STRING_MODES";
	public static final String HTTP_VARIABLES_MODES = "HTTP_VARIABLES_MODES";
	/**
	 * In the shown tables, the keys from HTTP_REGULAR_TEXT through HTTP_CHAR_REF_URL_ENCODE carry
	 * the texts of single mode choices. The *_MODES keys just above carry the headings that name
	 * such modes.
	 */
	public static final String HTTP_REGULAR_TEXT = "HTTP_REGULAR_TEXT";
	public static final String HTTP_REGULAR_EXPRESSION = "HTTP_REGULAR_EXPRESSION";
	public static final String HTTP_URL_ENCODE = "HTTP_URL_ENCODE";
	public static final String HTTP_RAW_TEXT = "HTTP_RAW_TEXT";
	public static final String HTTP_CHAR_REF_DECODE = "HTTP_CHAR_REF_DECODE";
	public static final String HTTP_CHAR_REF_URL_ENCODE = "HTTP_CHAR_REF_URL_ENCODE";
	public static final String HTTP_NONSENSITIVE_VALUES = "HTTP_NONSENSITIVE_VALUES";
	public static final String HTTP_NONSENSITIVE_VALUES_TIP = "HTTP_NONSENSITIVE_VALUES_TIP";
	public static final String HTTP_PLAYBACK_MODE = "HTTP_PLAYBACK_MODE";
	/**
	 * HTTP_ACTIONS_PLAYBACK and HTTP_ACTIONS below are distinct keys, even though both shown
	 * tables give them identical text. Because they are separate, a locale can translate each one
	 * differently.
	 */
	public static final String HTTP_ACTIONS_PLAYBACK = "HTTP_ACTIONS_PLAYBACK";
  public static final String HTTP_REQUEST_SIMULATION_PLAYBACK = "HTTP_REQUEST_SIMULATION_PLAYBACK";
  public static final String HTTP_REC_VERSION = "HTTP_REC_VERSION";
  public static final String HTTP_ACTIONS = "HTTP_ACTIONS";
  public static final String HTTP_ACTIONS_TIP = "HTTP_ACTIONS_TIP";
  /**
   * HTTP_QUERY_PARAM and its _TIP key are the last pair. A key added here also needs a row in
   * HTTPTestResource, and in HTTPTestResource_de for German text; without the German row, German
   * lookups fall back to the English text.
   */
  public static final String HTTP_QUERY_PARAM = "HTTP_QUERY_PARAM";
  public static final String HTTP_QUERY_PARAM_TIP = "HTTP_QUERY_PARAM_TIP";
}
