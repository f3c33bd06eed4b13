/*
 * Supplies labels for the zh_CN locale, which ResourceBundle.getBundle selects when both the
 * language zh and the country CN match. Each of the 19 rows uses a POPTestResourceID key shared
 * with POPTestResource and the other locale classes, so the same lookup code works unchanged
 * across all of them.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Kept separate from POPTestResource_zh_TW because the two countries take different text for the
 * same keys. The values mix ASCII such as POP, ID and spaces with Unicode escapes that the
 * compiler resolves regardless of source encoding.
 */
public class POPTestResource_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to load its lookup table.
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
    { POPTestResourceID.POP_HOST,                     "POP \u4E3B\u673A" },
    { POPTestResourceID.POP_USER_NAME,                "\u6D4B\u8BD5\u7535\u5B50\u90AE\u4EF6 ID" },
    { POPTestResourceID.POP_PASSWORD,                 "\u6D4B\u8BD5\u53E3\u4EE4" },
    { POPTestResourceID.POP_STATUS,                   "POP \u72B6\u6001" },
    { POPTestResourceID.POP_TIMING,                   "POP \u8BA1\u65F6" },
    { POPTestResourceID.POP_CONNECT_TIME,             "\u8FDE\u63A5\u65F6\u95F4 (\u6beb\u79d2)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "\u603B\u65F6\u95F4 (\u6beb\u79d2)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "\u767B\u5F55\u65F6\u95F4 (\u6beb\u79d2)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "\u7535\u5B50\u90AE\u4EF6\u8BFB\u53D6\u65F6\u95F4 (\u6beb\u79d2)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "POP \u91CD\u8BD5\u65F6\u95F4\u95F4\u9694 (\u5206\u949F)" },
    { POPTestResourceID.POP_NUMRETRIES,               "\u91CD\u8BD5\u603B\u6570" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "\u6536\u96C6\u65F6\u95F4\u95F4\u9694 (\u5206\u949F)" },
  };
}
