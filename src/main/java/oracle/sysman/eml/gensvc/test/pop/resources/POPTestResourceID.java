/*
 * Defines the string keys under which every POP test resource bundle stores its labels, so callers
 * and bundles share one constant instead of retyping the literal. Each constant's value equals its
 * own name. That is also what a lookup of a _DESC key returns, because the bundles map those keys
 * to themselves.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

/**
 * Resource keys used by the POP test resource bundles.
 */
public class POPTestResourceID
{
  // General parameters
  public static final String POP_TEST_NAME = "POP_TEST_NAME";
  public static final String POP_TEST_GROUP_NAME = "POP_TEST_GROUP_NAME";
  // Connectivity parameters
  public static final String POP_HOST = "POP_HOST";
  public static final String POP_USER_NAME = "POP_USER_NAME";
  /**
   * This is only the key for a label; the bundles store display text under it, not a password
   * value.
   */
  public static final String POP_PASSWORD = "POP_PASSWORD";
  // Metrics
  public static final String POP_STATUS = "POP_STATUS";
  public static final String POP_TIMING = "POP_TIMING";
  public static final String POP_CONNECT_TIME = "POP_CONNECT_TIME";
  public static final String POP_RESPONSE_TIME = "POP_RESPONSE_TIME";
  public static final String POP_LOGIN_TIME = "POP_LOGIN_TIME";
  public static final String POP_READ_EMAIL_TIME = "POP_READ_EMAIL_TIME";
  public static final String POP_RETRY_INTERVAL = "POP_RETRY_INTERVAL";
  public static final String POP_NUMRETRIES = "POP_NUMRETRIES";
  // Descriptions of the metrics
  public static final String POP_STATUS_DESC = "POP_STATUS_DESC";
  public static final String POP_TIMING_DESC = "POP_TIMING_DESC";
  public static final String POP_CONNECT_TIME_DESC = "POP_CONNECT_TIME_DESC";
  public static final String POP_LOGIN_TIME_DESC = "POP_LOGIN_TIME_DESC";
  public static final String POP_READ_EMAIL_TIME_DESC = "POP_READ_EMAIL_TIME_DESC";
  // Collection interval
  public static final String POP_COLLECTION_INTERVAL = "POP_COLLECTION_INTERVAL";
}
