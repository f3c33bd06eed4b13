package oracle.sysman.eml.gensvc.test.nntp.resources;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese strings for the NNTP test, looked up by key through the standard
 * ResourceBundle mechanism for the zh_TW locale.
 */
public class NNTPTestResource_zh_TW extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, so every caller sees the same array; entries stay
   * Unicode escapes to keep the source ASCII-only.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // the name values (first element of each group) should correspond to
  // the display_id values in the database

  static final Object[][] contents = {
    {"NNTP_TEST_NAME",  "NNTP"},
    {"NNTP_TEST_ADDR", "NNTP \u670D\u52D9\u4F4D\u5740"}, //"NNTP service address"
    {"NNTP_NEWSGROUP", "NNTP \u65B0\u805E\u7FA4\u7D44"}, //"NNTP Newsgroup"
    {"NNTP_STATUS", "\u72C0\u614B"}, //"Status"
    {"NNTP_STATUS_DESC", "NNTP_STATUS_DESC"},
    {"NNTP_TIMING", "NNTP \u8A08\u6642"}, //"NNTP timing"
    {"NNTP_TIMING_DESC", "NNTP_TIMING_DESC"},
    {"NNTP_CONNECT_TIME", "\u9023\u7DDA\u6642\u9593 (\u6BEB\u79D2)"}, //"Connect time (ms)"
    {"NNTP_CONNECT_TIME_DESC", "NNTP_CONNECT_TIME_DESC"},
    {"NNTP_SEND_TIME", "\u50B3\u9001\u6642\u9593 (\u6BEB\u79D2)"}, //"Send time (ms)"
    {"NNTP_SEND_TIME_DESC", "NNTP_SEND_TIME_DESC"},
    {"NNTP_RETRIEVE_TIME", "\u64F7\u53D6\u6642\u9593"}, //"Retrieval time"
    {"NNTP_NUM_RETRIES", "\u91CD\u8A66\u7E3D\u6578"}, //"Number of Retries"
    {"NNTP_RETRY_INTERVAL", "\u91CD\u8A66\u6642\u9593\u9593\u9694"}, //"Retry Interval"
    {"NNTP_COLLECTION_INTERVAL", "\u6536\u96C6\u9593\u9694 (\u5206\u9418)"} //"Collection Interval (minutes)"
  };
}
