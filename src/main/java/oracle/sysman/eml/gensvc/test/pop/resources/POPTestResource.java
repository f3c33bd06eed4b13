/*
 * Supplies the default display strings for the POP test as a ListResourceBundle that maps each
 * POPTestResourceID key to a label. ResourceBundle.getBundle uses this class as the base bundle
 * and falls back to it when no locale-suffixed class matches. The locale classes repeat the same
 * keys, and POPTestResource_en inherits everything here unchanged. The five _DESC keys map to
 * their own key strings, so looking one up returns the key name itself rather than prose.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * The POP implementation of ListResourceBundle. This resource contains all the
 * descriptors (ID, Value) pairs.
 *
 */
public class POPTestResource extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup, reading each row of the array as one
   * {key, value} pair.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so every instance and the _en subclass read the same
    // 19 rows.
    return contents;
  }

  /**
   * This contains descriptors -(ID, Description) pairs.
   */
  static final Object[][] contents =
  {
    { POPTestResourceID.POP_TEST_NAME,                "POP" },
    { POPTestResourceID.POP_TEST_GROUP_NAME,          "STRAY"},
    { POPTestResourceID.POP_HOST,                     "POP Host" },
    { POPTestResourceID.POP_USER_NAME,                "Test Email ID" },
    { POPTestResourceID.POP_PASSWORD,                 "Test Password" },
    { POPTestResourceID.POP_STATUS,                   "POP Status" },
    { POPTestResourceID.POP_TIMING,                   "POP Timing" },
    { POPTestResourceID.POP_CONNECT_TIME,             "Connect Time (ms)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "Total Time (ms)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "Login Time (ms)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "Time to Read Email (ms)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "POP Retry Interval (mins)" },
    { POPTestResourceID.POP_NUMRETRIES,               "Total Number of Retries" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "Collection Interval (minutes)" },
  };
}
