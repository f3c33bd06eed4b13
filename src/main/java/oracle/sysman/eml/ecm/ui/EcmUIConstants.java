package oracle.sysman.eml.ecm.ui;

/**
 * Constants of the configuration management pages.
 */
public interface EcmUIConstants
{
  /** The event that (re)loads a page. */
  public static final String DOLOAD_EVENT = "doLoad";

  /** Key of the page's table name in its session data. */
  public static final String PAGE_TABLE_NAME = "pageTableName";

  /**
   * Suffixes of the request parameters a table posts: its row count, and
   * (followed by a row number) each selected row.
   */
  public static final String UI_TABLE_LENGTH_SUFFIX = ":length";
  public static final String UI_TABLE_SELECTED_SUFFIX = ":selected";
}
