/*
 * Supplies labels for the zh_TW locale, found by ResourceBundle.getBundle when the language is zh
 * and the country is TW. Its keys and their order match POPTestResource_zh_CN and the default
 * bundle. POP and STRAY stay identical in every locale, and the five _DESC keys resolve to their
 * own names.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle directly, so a key missing here falls back through the parent
 * chain that getBundle builds rather than through Java inheritance. Escapes in the values are
 * resolved at compile time.
 */
public class POPTestResource_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle indexes the returned static array on first use.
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
    { POPTestResourceID.POP_HOST,                     "POP \u4E3B\u6A5F" },
    { POPTestResourceID.POP_USER_NAME,                "\u6E2C\u8A66\u96FB\u5B50\u90F5\u4EF6 ID" },
    { POPTestResourceID.POP_PASSWORD,                 "\u6E2C\u8A66\u5BC6\u78BC" },
    { POPTestResourceID.POP_STATUS,                   "POP \u72C0\u614B" },
    { POPTestResourceID.POP_TIMING,                   "POP \u8A08\u6642" },
    { POPTestResourceID.POP_CONNECT_TIME,             "\u9023\u7DDA\u6642\u9593 (\u6beb\u79D2)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "\u7E3D\u5171\u7684\u6642\u9593 (\u6beb\u79D2)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "\u767B\u5165\u6642\u9593 (\u6beb\u79D2)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "\u8B80\u53D6\u96FB\u5B50\u90F5\u4EF6\u7684\u6642\u9593 (\u6beb\u79D2)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "POP \u91CD\u8A66\u9593\u9694 (\u5206\u9418)" },
    { POPTestResourceID.POP_NUMRETRIES,               "\u91CD\u8A66\u7E3D\u6578" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "\u6536\u96C6\u9593\u9694 (\u5206\u9418)" },
  };
}
