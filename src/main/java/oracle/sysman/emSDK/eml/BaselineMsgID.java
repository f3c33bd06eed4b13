/*
 * Defines the string keys under which the baseline message bundles store their texts, and each
 * constant's value is its own name. BaselineMsg and its locale variants use these constants as the
 * first element of every row, and callers look texts up by the same constants. A mistyped key
 * therefore fails at compile time rather than as a MissingResourceException when the text is
 * looked up.
 */
package oracle.sysman.emSDK.eml;

/**
 * Notification (message) identifiers for the Baseline classes.
 * The texts are provided by the <code>BaselineMsg*</code> classes.
 */
public final class BaselineMsgID
{
  /**
   * Private and empty, so this final class of static constants can be neither instantiated nor
   * subclassed.
   */
  private BaselineMsgID()
  {
  }

  // Messages

  public static final String CHART_METRICVALUEDISTRIBUTION = "CHART_METRICVALUEDISTRIBUTION";

  // Categories

  public static final String CATEGORY = "CATEGORY";
  /**
   * Editing one of these values changes the lookup key in every bundle together, because the
   * bundles refer to the constant and never repeat the literal.
   */
  public static final String CATEGORY_ALL = "CATEGORY_ALL";
  public static final String CATEGORY_REGISTERED = "CATEGORY_REGISTERED";
  public static final String CATEGORY_PERFORMANCE = "CATEGORY_PERFORMANCE";
  public static final String CATEGORY_WORKLOAD = "CATEGORY_WORKLOAD";
  public static final String CATEGORY_DEMAND = "CATEGORY_DEMAND";
  public static final String CATEGORY_USAGE = "CATEGORY_USAGE";
  public static final String CATEGORY_OTHER = "CATEGORY_OTHER";

  // Tips

  public static final String TIP_EXAMPLE_DATE = "TIP_EXAMPLE_DATE";

  // Attribute values

  public static final String ATTRVAL_STATIC = "ATTRVAL_STATIC";
  public static final String ATTRVAL_ROLLING = "ATTRVAL_ROLLING";
  /**
   * The text for this key is a pattern taking one whole day count; 30 gives "Trailing 30 days" in
   * English.
   */
  public static final String ATTRVALFMT_NAMEMOVING = "ATTRVALFMT_NAMEMOVING";
  public static final String ATTRVAL_NONE = "ATTRVAL_NONE";
  public static final String ATTRVAL_NOTAPPLICABLE = "ATTRVAL_NOTAPPLICABLE";
  public static final String ATTRVAL_BYHOUR = "ATTRVAL_BYHOUR";
  public static final String ATTRVAL_BYDAY = "ATTRVAL_BYDAY";
  public static final String ATTRVAL_BYHOURxDAY = "ATTRVAL_BYHOURxDAY";
  public static final String ATTRVAL_BYWEEKDAYvEND = "ATTRVAL_BYWEEKDAYvEND";
  public static final String ATTRVAL_BYHOURxWEEKDAYvEND = "ATTRVAL_BYHOURxWEEKDAYvEND";
  /**
   * ATTRVAL_ALLHOURS and ATTRVAL_ALLDAYS are separate keys even though each bundle here gives them
   * the same word as ATTRVAL_NONE. Either one can therefore be reworded without touching the
   * others.
   */
  public static final String ATTRVAL_ALLHOURS = "ATTRVAL_ALLHOURS";
  public static final String ATTRVAL_BYEACHHOUR = "ATTRVAL_BYEACHHOUR";
  public static final String ATTRVAL_BYEACHHOURxDAY = "ATTRVAL_BYEACHHOURxDAY";
  public static final String ATTRVAL_BYEACHHOURxWEEKDAY = "ATTRVAL_BYEACHHOURxWEEKDAY";
  public static final String ATTRVAL_BYDAYNIGHT = "ATTRVAL_BYDAYNIGHT";
  public static final String ATTRVAL_BYDAYNIGHTxDAY = "ATTRVAL_BYDAYNIGHTxDAY";
  public static final String ATTRVAL_BYDAYNIGHTxWEEKDAY = "ATTRVAL_BYDAYNIGHTxWEEKDAY";
  public static final String ATTRVAL_ALLDAYS = "ATTRVAL_ALLDAYS";
  public static final String ATTRVAL_BYEACHDAY = "ATTRVAL_BYEACHDAY";
  public static final String ATTRVAL_BYWEEKDAYWEEKEND = "ATTRVAL_BYWEEKDAYWEEKEND";
  public static final String ATTRVAL_ACTIVE = "ATTRVAL_ACTIVE";
  public static final String ATTRVAL_INACTIVE = "ATTRVAL_INACTIVE";
  /**
   * ATTRVAL_INTERVALSTATIC takes two dates, formatted in the medium date style. The next three
   * keys take one day count, and ATTRVAL_INTERVALROLLING and ATTRVAL_ACCUMULATION share the same
   * text.
   */
  public static final String ATTRVAL_INTERVALSTATIC = "ATTRVAL_INTERVALSTATIC";
  public static final String ATTRVAL_INTERVALROLLING = "ATTRVAL_INTERVALROLLING";
  public static final String ATTRVAL_ACCUMULATION = "ATTRVAL_ACCUMULATION";
  public static final String ATTRVAL_RETENTION = "ATTRVAL_RETENTION";
  public static final String ATTRVAL_HIGH = "ATTRVAL_HIGH";
  public static final String ATTRVAL_VERYHIGH = "ATTRVAL_VERYHIGH";
  public static final String ATTRVAL_SEVERE = "ATTRVAL_SEVERE";
  public static final String ATTRVAL_EXTREME = "ATTRVAL_EXTREME";
  public static final String ATTRVAL_ALLOW = "ATTRVAL_ALLOW";
  public static final String ATTRVAL_SUPPRESS = "ATTRVAL_SUPPRESS";
  public static final String ATTRVAL_SIGLVL = "ATTRVAL_SIGLVL";
  public static final String ATTRVAL_PCTMAX = "ATTRVAL_PCTMAX";
  public static final String ATTRVAL_REGISTERED = "ATTRVAL_REGISTERED";
  public static final String ATTRVAL_UNREGISTERED = "ATTRVAL_UNREGISTERED";

  // Patterns

  public static final String PATTERN_HOUROFDAY = "PATTERN_HOUROFDAY";
  /**
   * The texts are SimpleDateFormat patterns and are identical in every bundle here, because the
   * formatter's locale supplies the words; under "ha", 15:00 prints as "3PM" in English.
   */
  public static final String PATTERN_DAYOFWEEK = "PATTERN_DAYOFWEEK";

  // Labels

  public static final String LABEL_TIME_ALL = "LABEL_TIME_ALL";
  public static final String LABEL_TIME_HOUR = "LABEL_TIME_HOUR";
  public static final String LABEL_TIME_DAY = "LABEL_TIME_DAY";
  public static final String LABEL_TIME_DAYxHOUR = "LABEL_TIME_DAYxHOUR";

}
