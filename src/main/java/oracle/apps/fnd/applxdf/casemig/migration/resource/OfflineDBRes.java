/*
 * Serves English text for the target-side migration messages through the standard ResourceBundle
 * lookup. A call to get passes the key to getBundle, which loads this bundle by its fully
 * qualified class name on first use and keeps it in a static field. The key then goes to
 * getString, which ListResourceBundle answers from the pairs that getContents returns. Keys are
 * the string constants at the bottom, whose values equal their names. Templates keep their
 * {0}-style placeholders, and filling them is left to the caller.
 */
package oracle.apps.fnd.applxdf.casemig.migration.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The OfflineDBRes class contains the messages for the Offline Database migration.
 */
public class OfflineDBRes extends ListResourceBundle {

    /**
     * Set on the first getBundle call and never cleared, so every later call returns this same
     * object.
     */
    private static OfflineDBRes instance;

    /**
     * Must stay public with no arguments, because ResourceBundle.getBundle creates a class-based
     * bundle through reflection using exactly this constructor.
     */
    public OfflineDBRes() {
        // Empty constructor
    }

    /**
    * Retrieves the OfflineDBRes instance for the locale
    *
    * @return the resource bundle
    */
    public static final OfflineDBRes getBundle() {

        // The bundle is chosen for the default locale at the time of the first call. Because the
        // result is cached, later changes to the default locale do not change what get returns.
        if (instance == null) {
            /* Load the OfflineDBRes resource bundle */
            instance = (OfflineDBRes)ResourceBundle.getBundle(
                "oracle.apps.fnd.applxdf.casemig.migration.resource.OfflineDBRes");
        }

        return instance;
    }

    public static String get(String message_id) {
        // Example: get(JMIG_TAB_TGT_ERR_0006) returns Failed to import Offline Database Table {0}
        // to project {1} with the braces intact. An id with no entry makes getString throw
        // MissingResourceException, and a null id throws NullPointerException.
        return (getBundle().getString(message_id));
    }


    @Override
    public Object[][] getContents() {
        // Returns the shared array itself. ListResourceBundle reads it to build its lookup table
        // on first use, and each pair needs a non-null String key and a non-null value.
        return contents;
    }

    /**
     * Entries name their keys as OfflineDBRes.X because the fields are declared further down. The
     * qualified name makes this forward reference legal, and since those fields are compile-time
     * constants, their values are already set when this array is built. The order of pairs does
     * not affect lookup.
     */
    static final Object[][] contents = new Object[][] {
        { OfflineDBRes.REF_TABLE,              "Reference Table:" },
        { OfflineDBRes.INFO,                   "INFO:  " },


        // UI
        { OfflineDBRes.JMIG_TAB_TGT_UI_RES_0003,"&Schema" },
        { OfflineDBRes.JMIG_TAB_TGT_UI_RES_0002, "Schema Selection" },
        { OfflineDBRes.JMIG_TAB_TGT_UI_RES_0001, "Select or enter the name of the schema into which the Oracle Designer object definitions are to be imported." },

        // FK NOT CONSTRUCT ERROR
        { OfflineDBRes.FK_NOT_CONSTRUCT_1,      "will not be constructed." },
        { OfflineDBRes.FK_NOT_CONSTRUCT_0,      "Missing FK reference information," },

        // TABLE ERROR MESSAGES
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0009,   "Failed to fix a foreign key to a previously imported table. FK {0} on table {1}; {2}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0008,   "Failed to fix a dangling foreign key to constraint {0} on table {1}; {2}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0007,   "Failed to create target schema {0}; {1}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0006,   "Failed to import Offline Database Table {0} to project {1}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0005,   "An error occurred while composing Offline Database Table definitions: {0} ; {1}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0004,   "The target XML gives an IOException; {0}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0003,   "The target XML gives a SAXException; {0}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0002,   "The target XML gives an XMLParseException; {0}" },
        { OfflineDBRes.JMIG_TAB_TGT_ERR_0001,   "Error encountered loading Offline Database Table Definition XML Schema: {0}" },

        // Design Time UI
        { OfflineDBRes.JMIG_TGT_UI_RES_0009,    "No Data to Construct SQL Statement for this View" },
        { OfflineDBRes.JMIG_TGT_UI_RES_00014,   "but the data value is" },
        { OfflineDBRes.JMIG_TGT_UI_RES_0008,    "Invalid SQL Statement:" },
        { OfflineDBRes.JMIG_TGT_UI_RES_00013,   "already exist. Do you want to overwrite it?" },
        { OfflineDBRes.JMIG_TGT_UI_RES_0007,    "Composing View" },
        { OfflineDBRes.JMIG_TGT_UI_RES_00012,   "Confirm Re-Import" },
        { OfflineDBRes.JMIG_TGT_UI_RES_0006,    "Composing Table" },
        { OfflineDBRes.JMIG_TGT_UI_RES_00011,   "Invalid Column Default Value. DataType is " },
        { OfflineDBRes.JMIG_TGT_UI_RES_0005,    "Updating DBObject Error" },
        { OfflineDBRes.JMIG_TGT_UI_RES_00010,   "Composing Constraint: Column Sequence Data Error." },
        { OfflineDBRes.JMIG_TGT_UI_RES_0004,    "exists in another DB - Can Not be Overwitten!" },

        { OfflineDBRes.JMIG_TGT_UI_RES_0003,    "Sequence" },
        { OfflineDBRes.JMIG_TGT_UI_RES_0002,    "View" },
        { OfflineDBRes.JMIG_TGT_UI_RES_0001,    "Table" },

        { OfflineDBRes.PROJECT_SELECT,          "Project Selection" },

        // VIEW ERROR MESSAGES
        { OfflineDBRes.JMIG_VIEW_TGT_ERR_0008,  "An SQLParseException occurred while composing Offline Database View definitions: {0}" },
        { OfflineDBRes.JMIG_VIEW_TGT_ERR_0006,  "Failed to import Offline Database View {0} to project {1}" },
        { OfflineDBRes.JMIG_VIEW_TGT_ERR_0005,  "An error occurred while composing Offline Database View definitions: {0} ; {1}" },
        { OfflineDBRes.JMIG_VIEW_TGT_ERR_0001,  "Error encountered loading Offline Database View Definition XML Schema: {0}" },

        // SEQ ERROR MESSAGES
        { OfflineDBRes.JMIG_SEQ_TGT_ERR_0006,   "Failed to import Offline Database Sequence {0} to project {1}" },
        { OfflineDBRes.JMIG_SEQ_TGT_ERR_0005,   "An error occurred while composing Offline Database Sequence definitions: {0} ; {1}" },
        { OfflineDBRes.JMIG_SEQ_TGT_ERR_0001,   "Error encountered loading Offline Database Sequence Definition XML Schema: {0}" },
    };

    /**
     * Adding a message takes both a constant here and a matching pair in contents. A constant
     * without a pair makes get throw MissingResourceException at run time, not at compile time.
     */
    public static final String REF_TABLE                =       "REF_TABLE";
    public static final String INFO                     =       "INFO";

    // UI
    public static final String JMIG_TAB_TGT_UI_RES_0003  =       "JMIG_TAB_TGT_UI_RES_0003";
    /**
     * JMIG_TAB_TGT_UI_RES_0003 maps to &Schema, and the bundle returns the ampersand as stored.
     */
    public static final String JMIG_TAB_TGT_UI_RES_0002  =       "JMIG_TAB_TGT_UI_RES_0002";
    public static final String JMIG_TAB_TGT_UI_RES_0001  =       "JMIG_TAB_TGT_UI_RES_0001";

    // FK NOT CONSTRUCT ERROR
    public static final String FK_NOT_CONSTRUCT_1       =       "FK_NOT_CONSTRUCT_1";
    /**
     * In contents, _1 is listed before _0. Only the key matters, so a pair's position has no
     * effect.
     */
    public static final String FK_NOT_CONSTRUCT_0       =       "FK_NOT_CONSTRUCT_0";
    
    // TABLES ERROR MESSAGES
    public static final String JMIG_TAB_TGT_ERR_0009    =       "JMIG_TAB_TGT_ERR_0009";
    /**
     * Argument counts differ across these templates: 0009 and 0008 use {0} to {2}, 0007 to 0005
     * use {0} and {1}, and 0004 to 0001 use only {0}.
     */
    public static final String JMIG_TAB_TGT_ERR_0008    =       "JMIG_TAB_TGT_ERR_0008";
    public static final String JMIG_TAB_TGT_ERR_0007    =       "JMIG_TAB_TGT_ERR_0007";
    public static final String JMIG_TAB_TGT_ERR_0006    =       "JMIG_TAB_TGT_ERR_0006";
    public static final String JMIG_TAB_TGT_ERR_0005    =       "JMIG_TAB_TGT_ERR_0005";
    public static final String JMIG_TAB_TGT_ERR_0004    =       "JMIG_TAB_TGT_ERR_0004";
    public static final String JMIG_TAB_TGT_ERR_0003    =       "JMIG_TAB_TGT_ERR_0003";
    public static final String JMIG_TAB_TGT_ERR_0002    =       "JMIG_TAB_TGT_ERR_0002";
    public static final String JMIG_TAB_TGT_ERR_0001    =       "JMIG_TAB_TGT_ERR_0001";

    /**
     * Several of these texts are pieces of larger messages. 00011 ends with a trailing space, and
     * 0004 and 00013 begin mid-sentence, so each needs other text placed before or after it.
     */
    public static final String JMIG_TGT_UI_RES_0009	=	"JMIG_TGT_UI_RES_0009";
    public static final String JMIG_TGT_UI_RES_00014	=	"JMIG_TGT_UI_RES_00014";
    public static final String JMIG_TGT_UI_RES_0008	=	"JMIG_TGT_UI_RES_0008";
    public static final String JMIG_TGT_UI_RES_00013	=	"JMIG_TGT_UI_RES_00013";
    public static final String JMIG_TGT_UI_RES_0007	=	"JMIG_TGT_UI_RES_0007";
    public static final String JMIG_TGT_UI_RES_00012	=	"JMIG_TGT_UI_RES_00012";
    public static final String JMIG_TGT_UI_RES_0006	=	"JMIG_TGT_UI_RES_0006";
    public static final String JMIG_TGT_UI_RES_00011	=	"JMIG_TGT_UI_RES_00011";
    public static final String JMIG_TGT_UI_RES_0005	=	"JMIG_TGT_UI_RES_0005";
    public static final String JMIG_TGT_UI_RES_00010	=	"JMIG_TGT_UI_RES_00010";
    public static final String JMIG_TGT_UI_RES_0004	=	"JMIG_TGT_UI_RES_0004";
    public static final String JMIG_TGT_UI_RES_0003	=	"JMIG_TGT_UI_RES_0003";
    public static final String JMIG_TGT_UI_RES_0002	=	"JMIG_TGT_UI_RES_0002";
    public static final String JMIG_TGT_UI_RES_0001	=	"JMIG_TGT_UI_RES_0001";
    public static final String PROJECT_SELECT           =       "PROJECT_SELECT";
    
    // VIEWS ERROR MESSAGES
    public static final String JMIG_VIEW_TGT_ERR_0008   =       "JMIG_VIEW_TGT_ERR_0008";
    /**
     * View templates: 0008 takes one argument, 0006 and 0005 take two, and 0001 takes one.
     */
    public static final String JMIG_VIEW_TGT_ERR_0006   =       "JMIG_VIEW_TGT_ERR_0006";
    public static final String JMIG_VIEW_TGT_ERR_0005   =       "JMIG_VIEW_TGT_ERR_0005";
    public static final String JMIG_VIEW_TGT_ERR_0001   =       "JMIG_VIEW_TGT_ERR_0001";

    // SEQ ERROR MESSAGES
    public static final String JMIG_SEQ_TGT_ERR_0006    =       "JMIG_SEQ_TGT_ERR_0006";
    /**
     * These follow the argument counts of the table and view keys with the same numbers: 0006 and
     * 0005 take two arguments and 0001 takes one.
     */
    public static final String JMIG_SEQ_TGT_ERR_0005    =       "JMIG_SEQ_TGT_ERR_0005";
    public static final String JMIG_SEQ_TGT_ERR_0001    =       "JMIG_SEQ_TGT_ERR_0001";

}
