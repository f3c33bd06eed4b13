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
public class NNTPTestResource_zh_CN extends  ListResourceBundle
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
    // ListResourceBundle builds its lookup map from this static array when the bundle is first
    // loaded.
    return contents;
  }

  /**
   * Simplified Chinese rows for the full base key set. Any key left out resolves to the English
   * parent. The *_DESC rows hold untranslated key text.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "NNTP 服务地址"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "NNTP 新闻组"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "状态"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "NNTP 计时"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "连接时间 (毫秒)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "发送时间 (毫秒)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "检索时间"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "重试总数"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "重试时间间隔"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "收集时间间隔 (分钟)"},
  };
}
