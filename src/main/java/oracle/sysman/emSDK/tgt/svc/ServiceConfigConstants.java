/*
 * Defines string ids for service UI pages and page segments in create, view and edit modes, plus
 * integer mode codes. The strings are plain keys compared by value, so renaming a constant keeps
 * behaviour but changing its text changes which page or segment matches. ServiceConfigManager uses
 * the mode codes to pick which link list it edits.
 */
package oracle.sysman.emSDK.tgt.svc;

public final class ServiceConfigConstants
{
  /**
   * Private so no instance is ever made; callers use the static fields only.
   */
  private ServiceConfigConstants()
  {
  }

  /*
   * Target Type UI Configuration Constants Follow
   */

  /**
   * Page Ids for Create Mode.
   */
  public static final String GENERAL_PAGE_ID                  = "GENERAL_PAGE";
  public static final String AVAIL_SELECT_PAGE_ID             = "AVAIL_SELECT_PAGE";
  public static final String TEST_PAGE_ID                     = "TEST_PAGE";
  public static final String BEACONS_PAGE_ID                  = "BEACONS_PAGE";
  public static final String PERFORMANCE_PAGE_ID              = "PERFORMANCE_PAGE";
  public static final String USAGE_PAGE_ID                    = "USAGE_PAGE";
  public static final String BUSINESS_PAGE_ID                 = "BUSINESS_PAGE";

  /**
   *  Page SegmentIDs
   */
  public static final String TARGET_PROP_PAGE_SEG_ID        = "TARGET_PROP_PAGE_SEG_ID";
  public static final String SYSTEM_PAGE_SEG_ID             = "SYSTEM_PAGE_SEG_ID";
  public static final String TEST_PAGE_SEG_ID               = "TEST_PAGE_SEG_ID";
  public static final String TEST_GENERAL_PAGE_SEG_ID       = "TEST_GENERAL_PAGE_SEG_ID";
  public static final String TEST_PROPS_PAGE_SEG_ID         = "TEST_PROPS_PAGE_SEG_ID";
  public static final String TEST_METRICS_PAGE_SEG_ID       = "TEST_METRICS_PAGE_SEG_ID";

  public static final String BEACONS_PAGE_SEG_ID            = "BEACONS_PAGE_SEG_ID";
  /**
   * The value ends in _SEG, not _SEG_ID as the constant name does; the same holds for
   * TESTS_PAG_SEG_ID and USAGE_PAGE_SEG_ID, so compare against the value as written.
   */
  public static final String AVAIL_CONFIG_SEL_PAGE_SEG_ID   = "AVAIL_CONFIG_SEL_PAGE_SEG";
  public static final String TESTS_PAG_SEG_ID               = "TESTS_PAG_SEG";

  public static final String PERFORMANCE_PAGE_SEG_ID        = "PERFORMANCE_PAGE_SEG_ID";
  public static final String USAGE_PAGE_SEG_ID              = "USAGE_PAGE_SEG";
  public static final String BUSINESS_PAGE_SEG_ID           = "BUSINESS_PAGE_SEG_ID";

  /**
   * Page Ids for View Mode.
   */
  public static final String VIEW_HOME_PAGE_ID          = "VIEW_HOME_PAGE_ID";
  public static final String VIEW_CHARTS_PAGE_ID        = "VIEW_CHARTS_PAGE_ID";
  public static final String VIEW_TEST_PERF_PAGE_ID     = "VIEW_TEST_PERF_PAGE_ID";
  public static final String VIEW_SYS_COMPS_PAGE_ID     = "VIEW_SYS_COMPS_PAGE_ID";
  /**
   * Its value is STATUS_HIST_PAGE, without the VIEW_ prefix or _ID suffix of its neighbours.
   */
  public static final String STATUS_HIST_PAGE_ID        = "STATUS_HIST_PAGE";
  public static final String VIEW_MNTR_CONFIG_PAGE_ID   = "VIEW_MNTR_CONFIG_PAGE_ID";
  public static final String VIEW_DEPENDS_PAGE_ID       = "VIEW_DEPENDS_PAGE_ID";

  /**
   * Page Ids for Edit Mode.
   */
  public static final String EDIT_GENERAL_PAGE_ID       = "EDIT_GENERAL_PAGE_ID";
  public static final String TARGET_PROPERTIES_PAGE_ID  = "TARGET_PROPERTIES_PAGE_ID";
  public static final String EDIT_TESTS_BEACONS_PAGE_ID = "EDIT_TESTS_BEACONS_PAGE_ID";
  public static final String EDIT_DEFINE_AVAIL_PAGE_ID  = "EDIT_DEFINE_AVAIL_PAGE_ID";
  public static final String EDIT_PERF_PAGE_ID          = "EDIT_PERF_PAGE_ID";
  public static final String EDIT_USAGE_PAGE_ID         = "EDIT_USAGE_PAGE_ID";
  public static final String METRIC_THRESHOLDS_PAGE_ID  = "METRIC_THRESHOLDS_PAGE_ID";

  public static final String VIEW_HOME_RELATED_LINKS = "VIEW_HOME_RELATED_LINKS";

  // Modes of Service UI Config
  public static final int CREATE_MODE = 1;
  /**
   * In ServiceConfigManager.addAdditionalLink, EDIT_MODE selects the admin links list and
   * VIEW_MODE the view UI config list; any other mode, CREATE_MODE included, leaves the list null
   * and throws EMException.
   */
  public static final int EDIT_MODE = 2;
  public static final int VIEW_MODE = 3;

  /**
   * Shares the value 1 with CREATE_MODE, so an int alone cannot tell the two apart.
   */
  public static final int ADD_LOCAL_BEACON = 1;

}
