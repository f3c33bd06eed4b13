/*
 * Supplies the default text for beacon and key-test status messages as key and value pairs, which
 * ResourceBundle lookup uses when no locale-specific bundle has the key. getContents hands back
 * the shared contents table, and ListResourceBundle turns that table into its lookup map on first
 * use. Callers fetch each string by key and fill its numbered placeholders themselves.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_beacon_ExtMsg extends ListResourceBundle
{

  /**
   * Returns the same static array on every call, not a copy, so anything that writes into it
   * changes the text for every later lookup. A null key or value in the table makes lookup throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The STEP and GROUP forms number their placeholders one higher than the plain forms, because
   * {0} becomes the step or group name. For example, BEACON_METRIC_VIOLATED_STEP with Login,
   * Checkout, BeaconA, Time, 820 and 500 reads "Step Login in Checkout from BeaconA violated the
   * threshold; Metric: Time; Collected value: 820; Threshold value: 500". The comma after the last
   * row is legal Java and adds no row.
   */
  static final Object[][] contents = {
    {"BEACON_STATUS_DOWN", "{0} from {1} is down."},
    {"BEACON_STATUS_DOWN_DETAILS", "{0} from {1} is down; Details: {2}"},
    {
      "BEACON_METRIC_VIOLATED",
      "{0} from {1} violated the threshold; Metric: {2}; Collected value: {3}; Threshold value: {4}"
    },
    {"BEACON_STATUS_DOWN_STEP", "Step {0} in {1} from {2} is down."},
    {
      "BEACON_STATUS_DOWN_DETAILS_STEP",
      "Step {0} in {1} from {2} is down; Details: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_STEP",
      "Step {0} in {1} from {2} violated the threshold; Metric: {3}; Collected value: {4}; Threshold value: {5}"
    },
    {"BEACON_STATUS_DOWN_GROUP", "Step group {0} in {1} from {2} is down."},
    {
      "BEACON_STATUS_DOWN_DETAILS_GROUP",
      "Step group {0} in {1} from {2} is down; Details: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_GROUP",
      "Step group {0} in {1} from {2} violated the threshold; Metric: {3}; Collected value: {4}; Threshold value: {5}"
    },
    {"BEACON_STATUS_UP", "{0} from {1} is up."},
    {"BEACON_STATUS_UP_DETAILS", "{0} from {1} is up; Details: {2}"},
    {
      "BEACON_METRIC_CLEARED",
      "{0} from {1} cleared the threshold; Metric: {2}; Collected value: {3}; Threshold value: {4}"
    },
    {"BEACON_STATUS_UP_STEP", "Step {0} in {1} from {2} is up."},
    {
      "BEACON_STATUS_UP_DETAILS_STEP",
      "Step {0} in {1} from {2} is up; Details: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_STEP",
      "Step {0} in {1} from {2} cleared the threshold; Metric: {3}; Collected value: {4}; Threshold value: {5}"
    },
    {"BEACON_STATUS_UP_GROUP", "Step group {0} in {1} from {2} is up."},
    {
      "BEACON_STATUS_UP_DETAILS_GROUP",
      "Step group {0} in {1} from {2} is up; Details: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_GROUP",
      "Step group {0} in {1} from {2} cleared the threshold; Metric: {3}; Collected value: {4}; Threshold value: {5}"
    },
    {"TESTS_ARE_UP", "The following key tests are up: {0}"},
    {"TESTS_ARE_DOWN", "The following key tests are down: {0}"},
    {
      "TESTS_ARE_UNKNOWN",
      "The availability status of the key test(s) could not be evaluated."
    },
    {"TEST_IS_UP", "Test {0} is now up."},
    {"TEST_IS_DOWN", "Test {0} is now down."},
    {"TEST_IS_UNK", "Test {0} is now in unknown state."},
    {
      "TEST_IS_BLACKEDOUT",
      "Test {0} is now under blackout because of target blackout."
    },
  };
}
