package oracle.sysman.eml.gensvc.test.nntp.resources;

import java.util.ListResourceBundle;

/**
 *  <p>
 *
 *  <b>Description:</b><br>
 *   This class represents a bundle of locale-specific objects used
 *   for Internationalizing the NNTP service test metadata interface.
 *  <p>
 *
 *
 *  @see    NNTPTestResource
 */
public class NNTPTestResource_pt_BR extends  ListResourceBundle
{
  /**
   * The method returns an array of names, and the corresponding values,
   * for localizable strings use in Java classes and usually are NOT
   * externalized into a properties file.
   *
   * @return Object[][] : an array of name, value pairs of localizable
   *                      strings not usually externalized
   */
  public Object[][] getContents()
  {
    // The array is returned as it is. ListResourceBundle indexes its key/value pairs once, on
    // first lookup.
    return contents;
  }

  /**
   * Brazilian Portuguese rows keyed by NNTPTestResourceID. Missing or mistyped keys fall back to
   * the base English bundle, with no error raised. The *_DESC values stay as the key names.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "Endereço de Serviço NNTP"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "Grupo de Notícias NNTP"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "Status"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "Sincronia NNTP"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "Tempo de Conexão (ms)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "Tempo de Envio (ms)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "Tempo de Recuperação"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "Número Total de Repetições"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "Intervalo de Repetição"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)"},
  };
}
