/*
 * Collects relative paths to GIF image resources as interface constants, which are implicitly
 * public, static and final, so a class can reference them qualified or implement the interface to
 * use them unqualified. Most paths sit under "images/", while the comparison indicators sit under
 * "ecm/images/compare/". The values are plain strings with no lookup or existence check, so
 * renaming an image file means editing the matching path here by hand. Several names share one
 * file path, so changing one constant does not change the others.
 */
package oracle.sysman.eml;

public interface ImageNames {
  /**
   * Pieces of a horizontal bar graphic: base, overlap, value, break, marker and blank filler.
   * CIGAR_BLANK points at the same file as IMAGE_EMPTY.
   */
  public static final String CIGAR_BASE        = "images/bar0.gif";
  public static final String CIGAR_OVERLAP     = "images/bar1.gif";
  public static final String CIGAR_VALUE       = "images/bar2.gif";
  public static final String CIGAR_BREAK       = "images/barbrk.gif";
  public static final String CIGAR_MARKER      = "images/marker.gif";
  public static final String CIGAR_BLANK       = "images/blank.gif";

  /**
   * Traffic-light status images, one per state, including blackout and unmonitored.
   */
  public static final String TRAFFIC_GREEN     = "images/trafficGreen.gif";
  public static final String TRAFFIC_YELLOW    = "images/trafficYellow.gif";
  public static final String TRAFFIC_RED       = "images/trafficRed.gif";
  public static final String TRAFFIC_BLACKOUT  = "images/trafficBlack_out.gif";
  public static final String TRAFFIC_UNMONITORED = "images/trafficUnmonitored.gif";

  /**
   * Small severity and up/down/unknown status icons. These are separate files from the bar-shaped
   * IMAGE_* states below.
   */
  public static final String SEVERITY_OK       = "images/ok.gif";
  public static final String SEVERITY_WARNING  = "images/warning.gif";
  public static final String SEVERITY_CRITICAL = "images/critical.gif";
  public static final String SEVERITY_CRITICAL_STATUS = "images/criticalind_status.gif";
  public static final String STATUS_UP         = "images/up.gif";
  public static final String STATUS_DOWN       = "images/down.gif";
  public static final String STATUS_UNKNOWN    = "images/unknown.gif";
  public static final String STATUS_UNMONITORED = "images/unmonitored.gif";
  public static final String STATUS_BLACKOUT   = "images/blackout.gif";

  /**
   * Feedback and action icons used beside messages, refresh controls and detail links.
   */
  public static final String CONFIRMATION_IMAGE  = "images/confirmation.gif";
  public static final String WARNING_IMAGE = "images/confirmation.gif"; 
  public static final String PROCESSING_IMAGE = "images/tree_process.gif";
  public static final String REFRESH           = "images/refresh.gif";
  /**
   * EYE_GLASSES has the same path as EYEGLASSES further down, so either name gives the same image.
   */
  public static final String EYE_GLASSES =  "images/eyeglasses.gif";
  public static final String EYE_GLASSES_DISABLED =  "images/eyeglasses_disabled.gif";
  public static final String DETAILS_ICON = "images/smallTextDetails.gif";

  /**
   * Inline indicators for a collection error, help information and inline status.
   */
  public static final String COLLECTION_ERR_IMAGE = "images/collectionError.gif";
  public static final String INLINE_HELP = "images/infoicon_active.gif";
  public static final String BULLSEYE_INLINESTATUS = "images/bullseye_inlinestatus.gif";
  
  /**
   * Comparison result indicators. The _NOT_CLICKABLE variants use "_status" files and
   * DIFFERENT_CLICKABLE uses an "_active" file.
   */
  public static final String EXISTS_NOT_CLICKABLE   = "ecm/images/compare/trueind_status.gif";
  public static final String RHS_ONLY_NOT_CLICKABLE = "ecm/images/compare/exists_right_status.gif";
  public static final String LHS_ONLY_NOT_CLICKABLE = "ecm/images/compare/exists_left_status.gif";
  
  public static final String DIFFERENT_NOT_CLICKABLE = "ecm/images/compare/different_status.gif";
  public static final String DIFFERENT_CLICKABLE 	 = "ecm/images/compare/different_active.gif";
  public static final String SAME_NOT_CLICKABLE 	 = "ecm/images/compare/same_status.gif";
  //delete & add icon
  public static final String DELETE_ENABLED =  "images/deleteicon_enabled.gif";
  public static final String ADD_ENABLED = "images/addicon_enabled.gif";
  
  /**
   * Legend squares for history charts: critical, warning, clear and no data.
   */
  public static final String HISTORY_CHART_CRITICAL = "images/chart_critical.gif";
  public static final String HISTORY_CHART_WARNING  = "images/chart_warning.gif";
  public static final String HISTORY_CHART_CLEAR    = "images/chart_clear.gif";
  public static final String HISTORY_CHART_NO_DATA  = "images/chart_no_data.gif";
  public static final String VIEW_REPORT            = "images/view_report.gif";
  /**
   * EDIT_ICON and UPDATE_ENABLED resolve to the same file path.
   */
  public static final String EDIT_ICON              = "images/updateicon_enabled.gif";
  public static final String EDIT_ICON_MULTIPLE     = "images/updateiconmulti_enabled.gif";
  
  /**
   * Dashboard cell images for each metric state. The three ALERT_ files carry numeric prefixes a1
   * to a3 in their file names.
   */
  public static final String SYSDASH_WARNING          = "images/sysdash_warning.gif";
  public static final String SYSDASH_CRITICAL         = "images/sysdash_critical.gif";
  public static final String SYSDASH_NOTAPPL          = "images/sysdash_notappl.gif";
  public static final String SYSDASH_CLEAR            = "images/sysdash_clear.gif";
  public static final String SYSDASH_UNKNOWN          = "images/sysdash_unknown.gif";
  public static final String SYSDASH_THRESH_NOTSET    = "images/sysdash_mthreshold.gif";
  public static final String SYSDASH_COLL_ERROR       = "images/metricError.gif";
  public static final String SYSDASH_ALERT_DOWN       = "images/a3sysdash_down.gif";
  public static final String SYSDASH_ALERT_CRITICAL   = "images/a2sysdash_critical.gif";
  public static final String SYSDASH_ALERT_WARNING    = "images/a1sysdash_warning.gif";
  
  /**
   * Bar-shaped availability states. IMAGE_BLACK and IMAGE_BLACKOUT share one file, and IMAGE_EMPTY
   * reuses the blank spacer that CIGAR_BLANK names.
   */
  public static final String IMAGE_EMPTY              = "images/blank.gif";
  public static final String IMAGE_DOWN               = "images/bar_down.gif";
  public static final String IMAGE_UP                 = "images/bar_up.gif";
  public static final String IMAGE_ERROR              = "images/bar_metric_error.gif";
  public static final String IMAGE_UNMONITORED        = "images/bar_agent_down.gif";
  public static final String IMAGE_BLACKOUT           = "images/bar_blackout.gif";
  public static final String IMAGE_UNKNOWN            = "images/bar_unknown.gif";
  public static final String IMAGE_GREY               = "images/bar_grey.gif";
  public static final String IMAGE_BLACK              = "images/bar_blackout.gif";
  public static final String IMAGE_PERFPROB           = "images/bar_perfprob.gif";
  public static final String IMAGE_NO                 = "images/no.gif";

  
  /**
   * Licensing and applicability indicators, plus a generic true mark.
   */
  public static final String APPLICABLE_AND_LICENSED     = "images/ApplicableAndLicensed.gif";
  public static final String APPLICABLE_AND_NOT_LICENSED = "images/ApplicableAndNotLicensed.gif";
  public static final String TRUE                        = "images/true.gif";

  /**
   * Miscellaneous row-level icons: remove enabled/disabled, local versus inherited, update,
   * out-of-date, unavailable and processing.
   */
  public static final String REMOVE_ENABLED              = "images/remove_enabled.gif";
  public static final String REMOVE_DISABLED             = "images/remove_disabled.gif";
  public static final String LOCAL                       = "images/local.gif";
  public static final String INHERITED                   = "images/inherited.gif";
  public static final String UPDATE_ENABLED              = "images/updateicon_enabled.gif";
  public static final String OUT_OF_DATE_STATUS_INDICATOR   = "images/outofdate_status.gif";
  public static final String UNAVAILABLE_INDICATOR      = "images/unavailableind_status.gif";
  public static final String PROCESS_CHECK = "images/processCheck.gif";
  public static final String UNKNOWN_SMALL				= "images/unknown13.gif";
  public static final String EYEGLASSES				    = "images/eyeglasses.gif";
  public static final String PROCESS_ANIMATION			= "images/process_animation.gif";
}
