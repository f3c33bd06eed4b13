/*
 * Shared strings for plug-in homepage reports: event names, the default homepage path and the
 * plug-in page directory.
 */
package oracle.sysman.eml.target.mp;

/*-------------------------------------------------------
 *  Constants related to the Homepage Reports
 *-------------------------------------------------------
 */

public interface MPHomepageConstants
{
  public static final String CHANGE_REPORT_EVENT        = "changeReport";
  public static final String REFRESH_REPORT_EVENT       = "refreshReport";
  public static final String DEFAULT_HOMEPAGE           = "target/homepage";
  public static final String MP_HOMEPAGE_DIR            = "target/mp";
  /**
   * MP_HOMEPAGE_PREFIX plus MP_REPORTS_PAGE gives "target/mp/reports".
   */
  public static final String MP_HOMEPAGE_PREFIX         = MP_HOMEPAGE_DIR + "/";
  public static final String MP_REPORTS_PAGE            = "reports";
}
