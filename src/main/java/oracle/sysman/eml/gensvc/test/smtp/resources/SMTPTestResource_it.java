/*
 * Supplies Italian SMTP test labels for it locales. getBundle chains the default SMTPTestResource
 * behind it, so any key this table lacks falls back to the English text. The rows use the same
 * SMTPTestResourceID constants as every other SMTP table.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

/**
 *
 * Italian SMTP test resources
 */
public class SMTPTestResource_it extends ListResourceBundle
{
  /**
   * Provides pairs of resource keys and resources
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // Called by ListResourceBundle on the bundle's first lookup. The returned array is loaded into
    // the bundle's own map and not read again.
    return contents;
  }

  /**
   * The sixteen rows mirror the default table key for key and in the same order. A null key or
   * value would make loading fail with NullPointerException, and a duplicated key would keep only
   * its last value.
   */
  static final Object[][] contents = {
      { SMTPTestResourceID.SMTP_TEST_ADDR, "Indirizzo servizio SMTP" },
      { SMTPTestResourceID.SMTP_TEST_SEND_EMAIL, "ID invio posta elettronica SMTP" },
      { SMTPTestResourceID.SMTP_TEST_RECV_EMAIL, "ID ricezione posta elettronica SMTP" },
      { SMTPTestResourceID.SMTP_NUM_RETRIES, "Numero totale di nuovi tentativi" },
      { SMTPTestResourceID.SMTP_RETRY_INTERVAL, "Intervallo tra nuovi tentativi" },
      { SMTPTestResourceID.SMTP_TEST_GROUP_NAME, "STRAY" },
      { SMTPTestResourceID.SMTP_TEST_NAME, "SMTP" },
      { SMTPTestResourceID.SMTP_SEND_TIME, "Tempo di invio (ms)" },
      { SMTPTestResourceID.SMTP_TIMING, "Tempificazione SMTP" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME, "Tempo di connessione (ms)" },
      { SMTPTestResourceID.SMTP_STATUS, "Stato" },
      { SMTPTestResourceID.SMTP_STATUS_DESC, "SMTP_STATUS_DESC" },
      { SMTPTestResourceID.SMTP_TIMING_DESC, "SMTP_TIMING_DESC" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME_DESC, "SMTP_CONNECT_TIME_DESC" },
      { SMTPTestResourceID.SMTP_SEND_TIME_DESC, "SMTP_SEND_TIME_DESC" },
      { SMTPTestResourceID.SMTP_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"}
  };
}
