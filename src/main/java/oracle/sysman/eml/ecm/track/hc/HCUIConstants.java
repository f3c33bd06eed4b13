/*
 * Holds the HTML fragments and padding size that HCUIUtil uses to build a fixed-width listing of
 * component names and versions: a table opened once, rows wrapped by ANOTHER_ROW, and each entry
 * wrapped in nobr tags and padded with non-breaking spaces. It also holds the preferred display
 * order of component types and several string keys.
 */
package oracle.sysman.eml.ecm.track.hc;

public class HCUIConstants
{

    // String constants
    public static final String SPACE      = " ";

    public static final String START_TABLE     = "<table cellpadding=\"0\" cellspacing=\"0\" width=\"0\">";

    public static final String END_TABLE       = "</table>";

    public static final String NON_BREAKING_SPACE = "&nbsp;";
    
    /**
     * Length of NON_BREAKING_SPACE ("&nbsp;" is six characters); padding arithmetic counts it as
     * six characters, not one.
     */
    public static final int NON_BREAKING_SIZE = 6;

    public static final String NON_BREAKING_START_TAG = "<nobr>";

    public static final String NON_BREAKING_END_TAG = "</nobr>";

    public static final String START_ROW = "<tr><td class=\"OraTableCellText\"><font class=\"fixed\">";

    public static final String END_ROW = "</font></td></tr>";
    
    /**
     * Ends each entry with a non-breaking space, the nobr close tag, and then an ordinary space,
     * so the browser can wrap only between entries and never inside one.
     */
    public static final String END_WERNER_TAG = NON_BREAKING_SPACE + NON_BREAKING_END_TAG + SPACE;

    /**
     * Closes the open cell and row, then opens a new one, so a START_ROW must already be open
     * before this is appended.
     */
    public static final String ANOTHER_ROW = END_ROW + START_ROW;

    // Array containing the order in which component types are displayed.
    public static final String[] ORDER_OF_TYPES =  
    {
            "BUNDLE",
            "PRODUCT",
            "SUBPRODUCT",
            "PACKAGE",
            "PATCH",
            "APPLICATION",
            "FRAMEWORK",
            "EXTENSION"

    }; // end array


    // String Display Constants
    public static final int    STRING_LENGTH_LIMIT                       = 1024;
    
    public static final String OS_COMPONENT_TYPE                         = "osComponentType";
    public static final String VENDOR_SOFTWARE_NAME                      = "softwareName";
    public static final String VENDOR_NAME                               = "vendorName";
    public static final String VENDOR_SOFTWARE_VERSION                   = "softwareVersion";
    public static final String VENDOR_SOFTWARE_INSTALLED_LOCATION        = "installedLocation";
    public static final String IS_COMPONENT_TYPE_PATCH_OR_EQUIVALENT_FLAG = "isComponentTypePatchOrEquivalentFlag";
    

}
