/*
 * Holds one String constant per message key of the beacon bundles, each equal to its own name, so
 * callers can pass a constant the compiler checks instead of a literal that could be mistyped.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_beacon_ExtMsgID
{
  /**
   * Each value must match a key in the contents tables exactly, case included. If a value changes
   * without its row changing, getString for that key throws MissingResourceException. The 25
   * constants match the 25 rows of each locale table.
   */
  public static final String BEACON_STATUS_DOWN = "BEACON_STATUS_DOWN";
  public static final String BEACON_STATUS_DOWN_DETAILS =
    "BEACON_STATUS_DOWN_DETAILS";
  public static final String BEACON_METRIC_VIOLATED = "BEACON_METRIC_VIOLATED";
  public static final String BEACON_STATUS_DOWN_STEP = "BEACON_STATUS_DOWN_STEP";
  public static final String BEACON_STATUS_DOWN_DETAILS_STEP =
    "BEACON_STATUS_DOWN_DETAILS_STEP";
  public static final String BEACON_METRIC_VIOLATED_STEP =
    "BEACON_METRIC_VIOLATED_STEP";
  public static final String BEACON_STATUS_DOWN_GROUP =
    "BEACON_STATUS_DOWN_GROUP";
  public static final String BEACON_STATUS_DOWN_DETAILS_GROUP =
    "BEACON_STATUS_DOWN_DETAILS_GROUP";
  public static final String BEACON_METRIC_VIOLATED_GROUP =
    "BEACON_METRIC_VIOLATED_GROUP";
  public static final String BEACON_STATUS_UP = "BEACON_STATUS_UP";
  public static final String BEACON_STATUS_UP_DETAILS =
    "BEACON_STATUS_UP_DETAILS";
  public static final String BEACON_METRIC_CLEARED = "BEACON_METRIC_CLEARED";
  public static final String BEACON_STATUS_UP_STEP = "BEACON_STATUS_UP_STEP";
  public static final String BEACON_STATUS_UP_DETAILS_STEP =
    "BEACON_STATUS_UP_DETAILS_STEP";
  public static final String BEACON_METRIC_CLEARED_STEP =
    "BEACON_METRIC_CLEARED_STEP";
  public static final String BEACON_STATUS_UP_GROUP = "BEACON_STATUS_UP_GROUP";
  public static final String BEACON_STATUS_UP_DETAILS_GROUP =
    "BEACON_STATUS_UP_DETAILS_GROUP";
  public static final String BEACON_METRIC_CLEARED_GROUP =
    "BEACON_METRIC_CLEARED_GROUP";
  /**
   * The TESTS_ARE and TEST_IS keys take fewer arguments than the BEACON keys: TESTS_ARE_UNKNOWN
   * takes none, and the others take only {0}.
   */
  public static final String TESTS_ARE_UP = "TESTS_ARE_UP";
  public static final String TESTS_ARE_DOWN = "TESTS_ARE_DOWN";
  public static final String TESTS_ARE_UNKNOWN = "TESTS_ARE_UNKNOWN";
  public static final String TEST_IS_UP = "TEST_IS_UP";
  public static final String TEST_IS_DOWN = "TEST_IS_DOWN";
  public static final String TEST_IS_UNK = "TEST_IS_UNK";
  public static final String TEST_IS_BLACKEDOUT = "TEST_IS_BLACKEDOUT";
}
