/*
 * Supplies German SMTP test labels for de locales. getBundle links the default SMTPTestResource as
 * the parent, so a key dropped from this table would show the English text instead of failing.
 * Rows are {key, value} pairs that use the same SMTPTestResourceID constants as every other SMTP
 * table.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

/**
 * German SMTP test resources
 */
public class SMTPTestResource_de extends ListResourceBundle
{
  /**
   * Provides pairs of resource keys and resources
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, when the bundle is first queried, and builds its lookup
    // map from the returned array.
    return contents;
  }

  /**
   * The sixteen rows match the default table key for key and in the same order. A null entry would
   * make loading throw NullPointerException, and a repeated key would let the later row win.
   */
  static final Object[][] contents = {
      { SMTPTestResourceID.SMTP_TEST_ADDR, "SMTP Service-Adresse" },
      { SMTPTestResourceID.SMTP_TEST_SEND_EMAIL, "SMTP E-Mail-ID senden" },
      { SMTPTestResourceID.SMTP_TEST_RECV_EMAIL, "SMTP E-Mail-ID empfangen" },
      { SMTPTestResourceID.SMTP_NUM_RETRIES, "Gesamtanzahl von Wiederholungsversuchen" },
      { SMTPTestResourceID.SMTP_RETRY_INTERVAL, "Wiederholungszeitintervall" },
      { SMTPTestResourceID.SMTP_TEST_GROUP_NAME, "STRAY" },
      { SMTPTestResourceID.SMTP_TEST_NAME, "SMTP" },
      { SMTPTestResourceID.SMTP_SEND_TIME, "Sendedauer (ms)" },
      { SMTPTestResourceID.SMTP_TIMING, "SMTP Timing" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME, "Verbindungsdauer (ms)" },
      { SMTPTestResourceID.SMTP_STATUS, "Status" },
      { SMTPTestResourceID.SMTP_STATUS_DESC, "SMTP_STATUS_DESC" },
      { SMTPTestResourceID.SMTP_TIMING_DESC, "SMTP_TIMING_DESC" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME_DESC, "SMTP_CONNECT_TIME_DESC" },
      { SMTPTestResourceID.SMTP_SEND_TIME_DESC, "SMTP_SEND_TIME_DESC" },
      { SMTPTestResourceID.SMTP_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"}
  };
}
