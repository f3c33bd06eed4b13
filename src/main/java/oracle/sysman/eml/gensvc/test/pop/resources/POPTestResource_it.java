/*
 * Holds Italian display labels for the POP test, returned by ResourceBundle.getBundle for Italian
 * locales. The array mirrors the default bundle key for key. POP_TEST_NAME and POP_TEST_GROUP_NAME
 * keep the values POP and STRAY, while the metric and connection labels are translated.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Needs no escapes because every value is plain ASCII; like the other locale classes, it
 * subclasses ListResourceBundle rather than POPTestResource.
 */
public class POPTestResource_it extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the {key, value} rows it indexes; the _DESC rows map each key to
   * itself, so their lookups return the key name.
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
    { POPTestResourceID.POP_HOST,                     "Host POP" },
    { POPTestResourceID.POP_USER_NAME,                "ID posta elettronica di test" },
    { POPTestResourceID.POP_PASSWORD,                 "Password di test" },
    { POPTestResourceID.POP_STATUS,                   "Stato POP" },
    { POPTestResourceID.POP_TIMING,                   "Tempificazione POP" },
    { POPTestResourceID.POP_CONNECT_TIME,             "Tempo di connessione (ms)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "Tempo totale (ms)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "Tempo di login (ms)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "Tempo di lettura posta elettronica (ms)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "Intervallo tra nuovi tentativi POP (min)" },
    { POPTestResourceID.POP_NUMRETRIES,               "Numero totale di nuovi tentativi" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "Intervallo di raccolta (minuti)" },
  };
}
