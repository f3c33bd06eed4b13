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
public class NNTPTestResource_fr extends  ListResourceBundle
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
    // ListResourceBundle builds its key map from this once, when the bundle is first loaded. The
    // array itself is static and shared.
    return contents;
  }

  /**
   * French rows follow the base bundle's key set. A misspelled key is not reported and the English
   * value is used instead. The *_DESC values are left as their key names.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "Adresse du service NNTP"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "Newsgroup NNTP"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "Statut"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "Gestion du temps NNTP"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "Temps de connexion (ms)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "Temps d'envoi (ms)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "Temps d'extraction"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "Nombre total de tentatives"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "Intervalle entre les tentatives"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)"},
  };
}
