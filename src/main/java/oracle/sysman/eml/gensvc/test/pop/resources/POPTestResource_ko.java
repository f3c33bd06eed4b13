/*
 * Supplies Korean display labels for the POP test keys, chosen by ResourceBundle.getBundle for
 * Korean locales. Rows follow the same order and the same 19 keys as POPTestResource.
 * POP_TEST_NAME and POP_TEST_GROUP_NAME are left as POP and STRAY, and the _DESC keys map to
 * themselves.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Translated text is stored as Unicode escapes mixed with literal ASCII such as POP, ID and
 * spaces. The compiler resolves the escapes, so the build's source encoding cannot alter them.
 */
public class POPTestResource_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this when it first needs a value; after that, lookups come from its
   * own table.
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
    { POPTestResourceID.POP_HOST,                     "POP \uD638\uC2A4\uD2B8" },
    { POPTestResourceID.POP_USER_NAME,                "\uD14C\uC2A4\uD2B8 \uC804\uC790 \uBA54\uC77C ID" },
    { POPTestResourceID.POP_PASSWORD,                 "\uD14C\uC2A4\uD2B8 \uBE44\uBC00\uBC88\uD638" },
    { POPTestResourceID.POP_STATUS,                   "POP \uC0C1\uD0DC" },
    { POPTestResourceID.POP_TIMING,                   "POP \uD0C0\uC774\uBC0D" },
    { POPTestResourceID.POP_CONNECT_TIME,             "\uC811\uC18D \uC2DC\uAC04(\uBC00\uB9AC\uCD08)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "\uCD1D \uC2DC\uAC04(\uBC00\uB9AC\uCD08)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "\uB85C\uADF8\uC778 \uC2DC\uAC04(\uBC00\uB9AC\uCD08)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "\uC804\uC790 \uBA54\uC77C \uC77D\uAE30 \uC2DC\uAC04(\uBC00\uB9AC\uCD08)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "POP \uC7AC\uC2DC\uB3C4 \uAC04\uACA9(\uBD84)" },
    { POPTestResourceID.POP_NUMRETRIES,               "\uCD1D \uC7AC\uC2DC\uB3C4 \uD69F\uC218" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "\uC218\uC9D1 \uAC04\uACA9(\uBD84)" },
  };
}
