/*
 * Supplies French SMTP test labels for fr locales. The default SMTPTestResource is chained as
 * parent by getBundle, and keys left out of this table resolve there. Keeping the
 * SMTPTestResourceID keys in the same order as the default table makes gaps easy to spot.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

/**
 * French SMTP test resources
 */
public class SMTPTestResource_fr extends ListResourceBundle
{
  /**
   * Provides pairs of resource keys and resources
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once and caches the pairs, so later changes to the array are
    // not visible through the bundle.
    return contents;
  }

  /**
   * All sixteen keys are listed, so every lookup is answered here. A key present in no table of
   * the chain would make getString throw MissingResourceException.
   */
  static final Object[][] contents = {
      { SMTPTestResourceID.SMTP_TEST_ADDR, "Adresse du service SMTP" },
      { SMTPTestResourceID.SMTP_TEST_SEND_EMAIL, "Adresse électronique d'envoi SMTP" },
      { SMTPTestResourceID.SMTP_TEST_RECV_EMAIL, "Adresse électronique de réception SMTP" },
      { SMTPTestResourceID.SMTP_NUM_RETRIES, "Nombre total de tentatives" },
      { SMTPTestResourceID.SMTP_RETRY_INTERVAL, "Intervalle entre les tentatives" },
      { SMTPTestResourceID.SMTP_TEST_GROUP_NAME, "STRAY" },
      { SMTPTestResourceID.SMTP_TEST_NAME, "SMTP" },
      { SMTPTestResourceID.SMTP_SEND_TIME, "Temps d'envoi (ms)" },
      { SMTPTestResourceID.SMTP_TIMING, "Gestion du temps SMTP" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME, "Temps de connexion (ms)" },
      { SMTPTestResourceID.SMTP_STATUS, "Statut" },
      { SMTPTestResourceID.SMTP_STATUS_DESC, "SMTP_STATUS_DESC" },
      { SMTPTestResourceID.SMTP_TIMING_DESC, "SMTP_TIMING_DESC" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME_DESC, "SMTP_CONNECT_TIME_DESC" },
      { SMTPTestResourceID.SMTP_SEND_TIME_DESC, "SMTP_SEND_TIME_DESC" },
      { SMTPTestResourceID.SMTP_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)"}
  };
}
