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
public class NNTPTestResource_ko extends  ListResourceBundle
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
    // Returns the shared static table, which ListResourceBundle reads once to build its map.
    return contents;
  }

  /**
   * Korean rows using the same keys as the base bundle. A null value would make loading fail, and
   * a key that is left out falls back to the English parent. The *_DESC text equals the key.
   */
  static final Object[][] contents = {
    // grp-resource
    {NNTPTestResourceID.NNTP_TEST_NAME, "NNTP"},

    // parameter
    {NNTPTestResourceID.NNTP_TEST_ADDR, "NNTP 서비스 주소"},
    {NNTPTestResourceID.NNTP_NEWSGROUP, "NNTP 뉴스 그룹"},

    // metrics
    {NNTPTestResourceID.NNTP_STATUS, "상태"},
    {NNTPTestResourceID.NNTP_STATUS_DESC, "NNTP_STATUS_DESC"},
    {NNTPTestResourceID.NNTP_TIMING, "NNTP 타이밍"},
    {NNTPTestResourceID.NNTP_TIMING_DESC, "NNTP_TIMING_DESC"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME, "접속 시간(밀리초)"},
    {NNTPTestResourceID.NNTP_CONNECT_TIME_DESC, "NNTP_CONNECT_TIME_DESC"},
    {NNTPTestResourceID.NNTP_SEND_TIME, "전송 시간(밀리초)"},
    {NNTPTestResourceID.NNTP_SEND_TIME_DESC, "NNTP_SEND_TIME_DESC"},
    {NNTPTestResourceID.NNTP_RETRIEVE_TIME, "검색 시간"},

    // liveliness testing parameters
    {NNTPTestResourceID.NNTP_NUM_RETRIES, "총 재시도 횟수"},
    {NNTPTestResourceID.NNTP_RETRY_INTERVAL, "재시도 시간 간격"},

    // collection interval
    {NNTPTestResourceID.NNTP_COLLECTION_INTERVAL, "수집 간격(분)"},
  };
}
