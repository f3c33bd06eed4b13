/*
 * Gives German display labels for the POP test, chosen by ResourceBundle.getBundle when the
 * requested locale's language is German. Its rows use the same 19 POPTestResourceID keys as
 * POPTestResource, so any lookup that works against the default bundle also resolves here.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than POPTestResource, so its strings come only from
 * its own array. The umlaut is a Unicode escape, which keeps it independent of the source file
 * encoding, and POP_TIMING still carries the English text.
 */
public class POPTestResource_de extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this once to build its lookup table.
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
    { POPTestResourceID.POP_HOST,                     "POP-Host" },
    { POPTestResourceID.POP_USER_NAME,                "ID von Test-E-Mail" },
    { POPTestResourceID.POP_PASSWORD,                 "Testkennwort" },
    { POPTestResourceID.POP_STATUS,                   "POP-Status" },
    { POPTestResourceID.POP_TIMING,                   "POP Timing" },
    { POPTestResourceID.POP_CONNECT_TIME,             "Verbindungsdauer (ms)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "Gesamtzeit (ms)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "Anmeldezeit (ms)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "Zeit f\u00fcr Lesen von E-Mail (ms)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "POP-Wiederholungsintervall (Min.)" },
    { POPTestResourceID.POP_NUMRETRIES,               "Gesamtanzahl von Wiederholungsversuchen" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "Erfassungsintervall (Minuten)" },
  };
}
