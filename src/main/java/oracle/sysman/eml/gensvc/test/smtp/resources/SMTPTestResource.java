/*
 * Supplies the default-locale labels for the SMTP test's settings and result columns, keyed by
 * SMTPTestResourceID constants. getBundle falls back to this table for locales that have no
 * SMTPTestResource variant of their own. It also chains this table as the parent of the localized
 * tables, and SMTPTestResource_en inherits it unchanged.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

/**
 * SMTP test resources for default locale
 */
public class SMTPTestResource extends ListResourceBundle
{
  /**
   * Provides pairs of resource keys and resources
   *
   * @return Object[][]
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array without copying it. ListResourceBundle reads it once, on the
    // first lookup, and keeps its own map, so later edits to the array are not seen through this
    // bundle.
    return contents;
  }

  /**
   * All sixteen SMTPTestResourceID keys appear here, so this table ends every fallback chain with
   * a value for each key. The localized SMTP tables list the keys in the same order, which makes
   * them easy to compare row by row.
   */
  static final Object[][] contents = {
      { SMTPTestResourceID.SMTP_TEST_ADDR, "SMTP Service Address" },
      { SMTPTestResourceID.SMTP_TEST_SEND_EMAIL, "SMTP Send Email ID" },
      { SMTPTestResourceID.SMTP_TEST_RECV_EMAIL, "SMTP Receive Email ID" },
      { SMTPTestResourceID.SMTP_NUM_RETRIES, "Total Number of Retries" },
      { SMTPTestResourceID.SMTP_RETRY_INTERVAL, "Retry Time Interval" },
      { SMTPTestResourceID.SMTP_TEST_GROUP_NAME, "STRAY" },
      { SMTPTestResourceID.SMTP_TEST_NAME, "SMTP" },
      { SMTPTestResourceID.SMTP_SEND_TIME, "Send Time (ms)" },
      { SMTPTestResourceID.SMTP_TIMING, "SMTP Timing" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME, "Connect Time (ms)" },
      { SMTPTestResourceID.SMTP_STATUS, "Status" },
      { SMTPTestResourceID.SMTP_STATUS_DESC, "SMTP_STATUS_DESC" },
      { SMTPTestResourceID.SMTP_TIMING_DESC, "SMTP_TIMING_DESC" },
      { SMTPTestResourceID.SMTP_CONNECT_TIME_DESC, "SMTP_CONNECT_TIME_DESC" },
      { SMTPTestResourceID.SMTP_SEND_TIME_DESC, "SMTP_SEND_TIME_DESC" },
      { SMTPTestResourceID.SMTP_COLLECTION_INTERVAL, "Collection Interval (minutes)"}
  };
}
