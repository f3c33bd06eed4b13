package oracle.sysman.eml.gensvc.test.nntp.resources;

/**
 *  <p>
 *
 *  <b>Description:</b><br>
 *   This class represents a set of String constants used as resource
 *   bundle keys for Internationalizing the NNTP service test metadata interface.
 *  <p>
 *
 *
 *  @see    NNTPTestResource
 */
public class NNTPTestResourceID
{
  /**
   * Each value equals its field name, so a bundle row whose text is the key string looks as if no
   * translation was found.
   */
  public static final String NNTP_TEST_NAME = "NNTP_TEST_NAME";

  /**
   * These two are service test parameter labels, listed under "parameter" in the bundles.
   */
  public static final String NNTP_TEST_ADDR = "NNTP_TEST_ADDR";
  public static final String NNTP_NEWSGROUP = "NNTP_NEWSGROUP";

  /**
   * Metric labels paired with *_DESC keys. NNTP_RETRIEVE_TIME has no matching DESC constant.
   */
  public static final String NNTP_STATUS = "NNTP_STATUS";
  public static final String NNTP_STATUS_DESC = "NNTP_STATUS_DESC";
  public static final String NNTP_TIMING = "NNTP_TIMING";
  public static final String NNTP_TIMING_DESC = "NNTP_TIMING_DESC";
  public static final String NNTP_CONNECT_TIME = "NNTP_CONNECT_TIME";
  public static final String NNTP_CONNECT_TIME_DESC = "NNTP_CONNECT_TIME_DESC";
  public static final String NNTP_SEND_TIME = "NNTP_SEND_TIME";
  public static final String NNTP_SEND_TIME_DESC = "NNTP_SEND_TIME_DESC";
  public static final String NNTP_RETRIEVE_TIME = "NNTP_RETRIEVE_TIME";

  /**
   * These are liveliness test settings, and NNTP_COLLECTION_INTERVAL sits on its own. Renaming any
   * value here breaks every bundle row that uses it.
   */
  public static final String NNTP_NUM_RETRIES = "NNTP_NUM_RETRIES";
  public static final String NNTP_RETRY_INTERVAL = "NNTP_RETRY_INTERVAL";

  public static final String NNTP_COLLECTION_INTERVAL = "NNTP_COLLECTION_INTERVAL";
}
