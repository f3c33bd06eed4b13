package oracle.sysman.eml.target.filer;

/**
 * This is the image names interface.
 * All the image file names for the images used in the
 * build would be populated in this file. Each image file name would
 * have a logical constant name.
 * This is somewhat similar to a Resouce bundle.
 */
public interface FilerImageNames
{

    // Cigar image names. 
    // The CIGAR images should be served out of each target plugin
    final static String CIGAR_BASE      = "images/bar0.gif";
    /**
     * Paths are relative to the web app root, so pages must resolve them against the context path.
     */
    final static String CIGAR_OVERLAP   = "images/bar1.gif";
    final static String CIGAR_VALUE     = "images/bar2.gif";
    final static String CIGAR_BREAK     = "images/barbrk.gif";
    final static String CIGAR_MARKER    = "images/marker.gif";
    final static String CIGAR_BLANK     = "images/blank.gif";

    // Traffic lights.
    // The traffic light should be served out of each target plugin
    final static String TRAFFIC_GREEN             = "images/trafficGreen.gif";
    final static String TRAFFIC_YELLOW            = "images/trafficYellow.gif";
    final static String TRAFFIC_RED               = "images/trafficRed.gif";
    final static String TRAFFIC_BLACKOUT          =  "images/trafficBlack_out.gif";
    final static String TRAFFIC_UNMONITORED       = "images/trafficUnmonitored.gif";

    final static String SEVERITY_OK               = "images/ok.gif";
    final static String SEVERITY_WARNING          = "images/warning.gif";
    final static String SEVERITY_CRITICAL         = "images/critical.gif";

    final static String STATUS_UP                 = "images/up.gif";
    final static String STATUS_DOWN               = "images/down.gif";
    final static String STATUS_UNKNOWN            = "images/unknown.gif";
    final static String STATUS_UNMONITORED        = "images/unmonitored.gif";
    final static String STATUS_BLACKOUT           =  "images/blackout.gif";

    final static String CONFIRMATION_IMAGE        = "images/confirmation.gif";
    /**
     * Same file as CONFIRMATION_IMAGE, so the two constants show an identical image.
     */
    final static String WARNING_IMAGE             = "images/confirmation.gif";
    
    // norm images/icons
    final static String REFRESH                   = "images/refresh.gif";
    final static String DETAILS_ICON              = "images/smallTextDetails.gif";
    final static String COLLECTION_ERR_IMAGE      = "images/collectionError.gif";
    final static String INLINE_HELP               = "images/infoicon_active.gif";    

    /*-----------------------------------------------------
     * Following images are used in compare targets screens.
     *-----------------------------------------------------
     */
    public static final String EXISTS_NOT_CLICKABLE = "ecm/images/compare/trueind_status.gif";
    /**
     * These compare images live under ecm/, unlike the other images here, which sit under images/.
     */
    public static final String RHS_ONLY_NOT_CLICKABLE = "ecm/images/compare/exists_right_status.gif";
    public static final String LHS_ONLY_NOT_CLICKABLE = "ecm/images/compare/exists_left_status.gif";
    public static final String DIFFERENT_NOT_CLICKABLE = "ecm/images/compare/different_status.gif";
    public static final String DIFFERENT_CLICKABLE = "ecm/images/compare/different_active.gif";
    public static final String SAME_NOT_CLICKABLE = "ecm/images/compare/same_status.gif";
        
}
