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
public class NNTPTestResource_it extends  ListResourceBundle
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
    // Returns the static contents array, and ListResourceBundle indexes it once on first load.
    // Duplicate keys overwrite one another in that index.
    return contents;
  }

  /**
   * Italian rows match the base bundle's keys one for one. A key that is absent falls back to
   * NNTPTestResource. The *_DESC entries stay as key text.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "Indirizzo servizio NNTP"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "Newsgroup NNTP"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "Stato"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "Tempificazione NNTP"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "Tempo di connessione (ms)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "Tempo di invio (ms)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "Tempo di recupero"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "Numero totale di nuovi tentativi"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "Intervallo tra nuovi tentativi"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"},
  };
}
