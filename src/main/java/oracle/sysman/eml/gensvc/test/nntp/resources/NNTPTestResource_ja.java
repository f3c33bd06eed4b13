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
public class NNTPTestResource_ja extends  ListResourceBundle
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
    // ListResourceBundle copies these pairs into its own lookup table on first use. Later changes
    // to the array are not seen by a bundle already loaded.
    return contents;
  }

  /**
   * Japanese rows for every key in the base bundle. The *_DESC values stay as key strings. Any key
   * that is left out is looked up in the English parent instead.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "NNTPサービス・アドレス"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "NNTPニュース・グループ"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "ステータス"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "NNTPタイミング"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "接続時間(ミリ秒)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "送信時間(ミリ秒)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "取得時間"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "再試行回数合計"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "再試行時間間隔"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "収集間隔(分)"},
  };
}
