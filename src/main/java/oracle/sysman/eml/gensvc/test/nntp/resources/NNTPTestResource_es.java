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
public class NNTPTestResource_es extends  ListResourceBundle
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
    // The shared static array is returned. ListResourceBundle takes a snapshot of it for lookups
    // when the bundle is first loaded.
    return contents;
  }

  /**
   * Spanish rows keyed by NNTPTestResourceID. The keys must match the base bundle exactly, or
   * lookups silently fall back to the English text. The *_DESC values are left as key strings.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "Dirección de Servicio NNTP"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "Grupo de Noticias NNTP"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "Estado"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "Temporización de NNTP"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "Tiempo de Conexión (ms)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "Tiempo de Envío (ms)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "Tiempo de Recuperación"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "Número Total de Reintentos"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "Intervalo de Tiempo de Reintento"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)"},
  };
}
