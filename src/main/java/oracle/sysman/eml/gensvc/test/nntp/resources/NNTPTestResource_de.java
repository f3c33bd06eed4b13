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
public class NNTPTestResource_de extends  ListResourceBundle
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
    // The array is returned as it is. ListResourceBundle copies its pairs into a map the first
    // time a key is looked up.
    return contents;
  }

  /**
   * German rows in the same order as the base bundle. Keys not listed fall back to
   * NNTPTestResource. The *_DESC rows repeat their key text, so German users see the raw key.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "NNTP Service-Adresse"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "NNTP News-Gruppe"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "Status"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "NNTP Timing"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "Verbindungsdauer (ms)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "Sendedauer (ms)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "Abrufendauer"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "Gesamtanzahl von Wiederholungsversuchen"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "Wiederholungszeitintervall"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"},
  };
}
