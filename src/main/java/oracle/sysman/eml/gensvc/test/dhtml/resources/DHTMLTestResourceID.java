/*
 * Defines the 35 lookup keys shared by the root bundle and each locale bundle in this package, and
 * the value of every constant equals its own name. Using a constant instead of a literal string
 * means a misspelt key fails to compile rather than throwing MissingResourceException at lookup.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

/**
 * Interface fields are implicitly public static final, so the modifiers written on each line
 * change nothing.
 */
public interface DHTMLTestResourceID
 {
 //Service categories
 public static final String DHTML = "DHTML";
 //Parameter groups
 public static final String DHTML_INPUT_VALUES = "DHTML_INPUT_VALUES";
 /**
  * Like DHTML_INPUT_VALUES, these name parameter groups; the root bundle labels them Actions,
  * Validation, Metric Collection and Miscellaneous.
  */
 public static final String DHTML_ACTIONS_GROUP = "DHTML_ACTIONS_GROUP";
  public static final String DHTML_VALIDATION = "DHTML_VALIDATION";
  public static final String DHTML_METRIC_COLL = "DHTML_METRIC_COLL";
  public static final String DHTML_MISC = "DHTML_MISC";
 /// svc specific parmas
  // input parameters group
  public static final String DHTML_SENSITIVE_VALUES = "DHTML_SENSITIVE_VALUES";
  /**
   * A key ending in _TIP holds a tooltip sentence, and the same key without the suffix holds the
   * short label it goes with.
   */
  public static final String DHTML_SENSITIVE_VALUES_TIP = "DHTML_SENSITIVE_VALUES_TIP"; //ToolTip
  // Validation group
   public static final String DHTML_SUCCESS_STRING = "DHTML_SUCCESS_STRING";
   public static final String DHTML_SUCCESS_STRING_TIP = "DHTML_SUCCESS_STRING_TIP"; //ToolTip
   public static final String DHTML_SUCCESS_STRING_MODES = "DHTML_SUCCESS_STRING_MODES";
   public static final String DHTML_FAILURE_STRING = "DHTML_FAILURE_STRING";
   public static final String DHTML_FAILURE_STRING_TIP = "DHTML_FAILURE_STRING_TIP"; //ToolTip
   public static final String DHTML_FAILURE_STRING_MODES = "DHTML_FAILURE_STRING_MODES";
   // Misc Group
   public static final String DHTML_TIMEOUT = "DHTML_TIMEOUT";
   /**
    * Every bundle's label for the timeout keys and for DHTML_RETRY_INTERVAL gives the unit as
    * milliseconds (ms).
    */
   public static final String DHTML_CONN_TIMEOUT = "DHTML_CONN_TIMEOUT";
   public static final String DHTML_READ_TIMEOUT = "DHTML_READ_TIMEOUT";
   public static final String DHTML_RETRIES = "DHTML_RETRIES";
   public static final String DHTML_RETRY_INTERVAL = "DHTML_RETRY_INTERVAL";
   //svc level dhtml params
   public static final String DHTML_GRANULARITY = "DHTML_GRANULARITY";
   public static final String DHTML_GRANULARITY_TIP = "DHTML_GRANULARITY_TIP";  //ToolTip
   public static final String DHTML_TRANSACTION = "DHTML_TRANSACTION";
   public static final String DHTML_UAGROUP = "DHTML_UAGROUP";
   public static final String DHTML_PAGE = "DHTML_PAGE";
   /**
    * Each bundle's DHTML_VISIBLE_TIP text repeats that bundle's DHTML_YES word, so a translation
    * of one must be kept in step with the other.
    */
   public static final String DHTML_YES = "DHTML_YES";
   public static final String DHTML_NO = "DHTML_NO";
   public static final String DHTML_NONSENSITIVE_VALUES = "DHTML_NONSENSITIVE_VALUES";
   public static final String DHTML_NONSENSITIVE_VALUES_TIP = "DHTML_NONSENSITIVE_VALUES_TIP";
   public static final String DHTML_REC_VERSION = "DHTML_REC_VERSION";
   public static final String DHTML_ACTIONS = "DHTML_ACTIONS";
   /**
    * Labels for plain-text and regular-expression matching, the two modes the success and failure
    * tooltips refer to.
    */
   public static final String DHTML_REGULAR_TEXT = "DHTML_REGULAR_TEXT";
   public static final String DHTML_REGULAR_EXPRESSION = "DHTML_REGULAR_EXPRESSION";
   public static final String DHTML_VISIBLE = "DHTML_VISIBLE";
   public static final String DHTML_VISIBLE_TIP = "DHTML_VISIBLE_TIP";   //ToolTip
   public static final String DHTML_PASSWORD = "DHTML_PASSWORD";
 }
