/*
 * Supplies Spanish SMTP test labels for es locales. Keys are SMTPTestResourceID constants, so the
 * rows line up with the default table. Any key not present here is answered by the default
 * SMTPTestResource, which getBundle attaches as the parent.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

/**
 *
 * Spanish SMTP test resources
 */
public class SMTPTestResource_es extends ListResourceBundle
{
  /**
   * Provides pairs of resource keys and resources
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // ListResourceBundle reads this array a single time, on the first lookup, so the labels are
    // fixed for the life of the cached bundle.
    return contents;
  }

  /**
   * Covers all sixteen SMTPTestResourceID keys in the default table's order, so no lookup through
   * this table falls back to English. Every value must be a String, because callers using
   * getString on a non-String entry get ClassCastException.
   */
  static final Object[][] contents = {
      { SMTPTestResourceID.SMTP_TEST_ADDR, "Dirección de Servicio SMTP" },
      { SMTPTestResourceID.SMTP_TEST_SEND_EMAIL, "Identificador de Envío de Correo Electrónico SMTP" },
      { SMTPTestResourceID.SMTP_TEST_RECV_EMAIL, "Identificador de Recepción de Correo Electrónico SMTP" },
      { SMTPTestResourceID.SMTP_NUM_RETRIES, "Número Total de Reintentos" },
      { SMTPTestResourceID.SMTP_RETRY_INTERVAL, "Intervalo de Tiempo de Reintento" },
      { SMTPTestResourceID.SMTP_TEST_GROUP_NAME, "STRAY" },
      { SMTPTestResourceID.SMTP_TEST_NAME, "SMTP" },
      { SMTPTestResourceID.SMTP_SEND_TIME, "Tiempo de Envío (ms)" },
      { SMTPTestResourceID.SMTP_TIMING, "Temporización de SMTP" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME, "Tiempo de Conexión (ms)" },
      { SMTPTestResourceID.SMTP_STATUS, "Estado" },
      { SMTPTestResourceID.SMTP_STATUS_DESC, "SMTP_STATUS_DESC" },
      { SMTPTestResourceID.SMTP_TIMING_DESC, "SMTP_TIMING_DESC" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME_DESC, "SMTP_CONNECT_TIME_DESC" },
      { SMTPTestResourceID.SMTP_SEND_TIME_DESC, "SMTP_SEND_TIME_DESC" },
      { SMTPTestResourceID.SMTP_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)"}
  };
}
