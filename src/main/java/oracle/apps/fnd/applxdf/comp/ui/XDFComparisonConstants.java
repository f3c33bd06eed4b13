/*
 * Gathers the string constants shared by the comparison UI: identifiers for the wizard and log
 * page, an XSL resource directory, a set of "key=" prefixes, and small tokens such as the thin
 * protocol name, a newline and lowercase y/n values. The class is final and has only a private
 * constructor, so its members are used statically.
 */
package oracle.apps.fnd.applxdf.comp.ui;

/**
 * 
 * XDFComparison Constants
 *
 */
public final class XDFComparisonConstants
{
    /**
     * Private, so no instance can be created.
     */
    private XDFComparisonConstants()
    {
    }
    
    //Wizard Constants
    public static final String XDF_COMPARISON_LOGPAGE_ID      = "XDFComparisonPage";
    public static final String WELCOME_ID                     = "XDF_COMPARISON_WELCOME";
    public static final String EDIT                           = "EDIT";
    public static final String MODEL_KEY                      = "model";
    /**
     * The path starts and ends with '/', so a file name appended directly gives a full path.
     */
    public static final String XSLDIR                         = "/oracle/apps/fnd/applxdf/comp/xsl/";
    public static final String COMPARISON_CONNPAGE_CLASS      = "ComparisonConnectionPage.class";

    public static final String TOOLS                          = "Tools";
    /**
     * Each prefix already ends in '=', so appending a value yields a "key=value" pair, such as
     * "owner_un=" followed by the user name.
     */
    public static final String OWNER_USER                     = "owner_un=";
    public static final String OWNER_PWD                      = "owner_ps=";
    public static final String APPS_USER                      = "apps_un=";
    public static final String APPS_PWD                       = "apps_ps=";
    public static final String JDBC_PROTOCOL                  = "jdbc_protocol=";
    public static final String CONN_STR                       = "jdbc_db_addr=";
    public static final String XDF_XSL_DIR                    = "xdf_xsl_dir=";
    public static final String STAND_ALONE                    = "standalone=";
    public static final String CHANGE_DB                      = "changedb=";
    public static final String LOG_FILE_FORMAT                = "logfileformat=";
    public static final String LOG_FILE                       = "logfile=";
    public static final String XDF_FILE_NAME                  = "xdf_file_name=";
    public static final String XDF_TYPE                       = "xdf_mode=";
    public static final String DEBUG_LEVEL                    = "debuglevel=";
    public static final String COLON                          = ":";
    public static final String THIN_PROTOCOL                  = "thin";
    /**
     * Used by ComparisonParamBean.toString as the separator between values.
     */
    public static final String NEW_LINE                       = "\n";
    public static final String JAR_PROTOCOL_PREFIX            = "jar:file:///";
    public static final String Y                              = "y";
    public static final String N                              = "n";
    public static final String INCMETA                        = "incmeta";
}
