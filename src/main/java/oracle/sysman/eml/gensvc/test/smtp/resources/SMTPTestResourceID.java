package oracle.sysman.eml.gensvc.test.smtp.resources;

/**
 * SMTP test resource keys
 */
public class SMTPTestResourceID
{
  /** Key for SMTP test metadata label "SMTP Service Address" */
  public static final String SMTP_TEST_ADDR = "SMTP_TEST_ADDR";

  /** Key for SMTP test metadata label "SMTP Send Email ID" */
  public static final String SMTP_TEST_SEND_EMAIL = "SMTP_TEST_SEND_EMAIL";

  /** Key for SMTP test metadata label "SMTP Receive Email ID" */
  public static final String SMTP_TEST_RECV_EMAIL = "SMTP_TEST_RECV_EMAIL";

  /** Key for SMTP test metadata label "Total Number of Retries" */
  public static final String SMTP_NUM_RETRIES = "SMTP_NUM_RETRIES";

  /** Key for SMTP test metadata label "Retry Time Interval" */
  public static final String SMTP_RETRY_INTERVAL = "SMTP_RETRY_INTERVAL";

  /** Key for SMTP test group name */
  public static final String SMTP_TEST_GROUP_NAME = "SMTP_TEST_GROUP_NAME";

  /** Key for SMTP test name */
  public static final String SMTP_TEST_NAME = "SMTP_TEST_NAME";

  /** Key for SMTP column label "Send Time (ms)" */
  public static final String SMTP_SEND_TIME = "SMTP_SEND_TIME";

  /** Key for SMTP column label "SMTP Timing" */
  public static final String SMTP_TIMING = "SMTP_TIMING";

  /** Key for SMTP column label "Connect Time (ms)" */
  public static final String SMTP_CONNECT_TIME = "SMTP_CONNECT_TIME";

  /** Key for SMTP column label "Status" */
  public static final String SMTP_STATUS = "SMTP_STATUS";

  /** Key for SMTP column description "Status" */
  public static final String SMTP_STATUS_DESC = "SMTP_STATUS_DESC";

  /** Key for SMTP column description "Timing" */
  public static final String SMTP_TIMING_DESC = "SMTP_TIMING_DESC";

  /** Key for SMTP column description "Connect Time" */
  public static final String SMTP_CONNECT_TIME_DESC = "SMTP_CONNECT_TIME_DESC";

  /** Key for SMTP column description "Send Time" */
  public static final String SMTP_SEND_TIME_DESC = "SMTP_SEND_TIME_DESC";

  /** Key for SMTP test label "Collection Interval (minutes)" */
  public static final String SMTP_COLLECTION_INTERVAL = "SMTP_COLLECTION_INTERVAL";
}
