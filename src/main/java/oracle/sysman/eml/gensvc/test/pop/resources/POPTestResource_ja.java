/*
 * Supplies Japanese display labels for the POP test keys, picked by ResourceBundle.getBundle for
 * Japanese locales. All 19 POPTestResourceID keys appear, so lookups resolve here without reaching
 * POPTestResource. The POP and STRAY values and the five self-mapped _DESC rows are the same as in
 * every other locale.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Non-ASCII text is written as Unicode escapes, which the compiler replaces before parsing, so the
 * class compiles identically whatever encoding the build uses. Escapes may mix upper- and
 * lower-case hex digits, as some here do.
 */
public class POPTestResource_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its lookup table, sharing the one static array across
   * instances.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * This contains descriptors -(ID, Description) pairs.
   */
  static final Object[][] contents =
  {
    { POPTestResourceID.POP_TEST_NAME,                "POP" },
    { POPTestResourceID.POP_TEST_GROUP_NAME,          "STRAY"},
    { POPTestResourceID.POP_HOST,                     "POP\u30DB\u30b9\u30C8" },
    { POPTestResourceID.POP_USER_NAME,                "\u30C6\u30B9\u30C8\u96FB\u5B50\u30E1\u30FC\u30EBID" },
    { POPTestResourceID.POP_PASSWORD,                 "\u30C6\u30B9\u30C8\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9" },
    { POPTestResourceID.POP_STATUS,                   "POP\u30b9\u30C6\u30FC\u30bf\u30b9" },
    { POPTestResourceID.POP_TIMING,                   "POP\u30BF\u30A4\u30DF\u30F3\u30B0" },
    { POPTestResourceID.POP_CONNECT_TIME,             "\u63A5\u7D9A\u6642\u9593(\u30df\u30ea\u79D2)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "\u5408\u8A08\u6642\u9593(\u30df\u30ea\u79D2)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "\u30ED\u30B0\u30A4\u30F3\u6642\u9593(\u30df\u30ea\u79D2)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "\u96FB\u5B50\u30E1\u30FC\u30EB\u306E\u8AAD\u53D6\u308A\u6642\u9593(\u30df\u30ea\u79D2)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "POP\u518D\u8A66\u884C\u9593\u9694(\u5206)" },
    { POPTestResourceID.POP_NUMRETRIES,               "\u518D\u8A66\u884C\u56DE\u6570\u5408\u8A08" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "\u53ce\u96c6\u9593\u9694(\u5206)" },
  };
}
