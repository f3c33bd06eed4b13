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
public class NNTPTestResource extends  ListResourceBundle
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
    // This is the base bundle, which ResourceBundle uses when no locale-specific class matches.
    // Any key missing from a localized bundle resolves to this English text.
    return contents;
  }

  /**
   * Every NNTPTestResourceID constant appears here once, so lookups for these keys never throw
   * MissingResourceException. A new constant needs a row here at minimum. Labels give units in ms
   * or minutes, but the retry interval and retrieval time have none.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "NNTP Service Address"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "NNTP News Group"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "Status"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "NNTP Timing"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "Connect Time (ms)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "Send Time (ms)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "Retrieval Time"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "Total Number of Retries"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "Retry Time Interval"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "Collection Interval (minutes)"},
  };
}
