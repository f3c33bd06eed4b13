package oracle.apps.fnd.applxdf.comp.ui.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * An array-based resource bundle: each int key below is an index into the contents array.
 */
public final class XDFComparisonRts extends ArrayResourceBundle
{
    /**
     * The bundle is loaded through this class's own loader when the class is first used, and the
     * result is cast to the array bundle type.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle)(Object)BundleLoader.getBundle(XDFComparisonRts.class.getName(), 
                                                               XDFComparisonRts.class.getClassLoader());
    /**
     * Keys must stay in step with where each entry sits in the contents array. Adding or removing
     * an entry moves every key that follows it.
     */
    public static final int IMPORT_WIZ                 = 0;
    public static final int XDFCOMP_WELCOME            = 1;
    public static final int XDFCOMP_WELCOME_TITLE      = 2;
    public static final int XDFCOMP_WELCOME_DESC       = 3;   
    public static final int XDFCOMP_TITLE              = 4;
    public static final int XDF_LOG_START              = 5;
    public static final int DATABASE_CONNECTION        = 6;
    public static final int COMPARISON_PARAMETERS      = 7;
    public static final int PARAM_PAGE_DESC            = 8;
    public static final int LOG_FILE_FORMAT            = 9;
    public static final int DEBUG_LEVEL                = 10;
    public static final int OWNER_USER                 = 11;
    public static final int OWNER_PASSWORD             = 12;
    public static final int LOG_FILE                   = 13;
    public static final int STAND_ALONE                = 14;
    public static final int CHANGE_DB                  = 15;
    public static final int XDF_MODE                   = 16;
    public static final int YES                        = 17;
    public static final int NO                         = 18;
    /**
     * This entry is a key=value argument ("from_jdev=y"), not a label.
     */
    public static final int FROM_JDEV                  = 19;
    public static final int XDF_COMP_LABEL             = 20;
    public static final int MSG_FOR_COMPARISON         = 21;
    public static final int XDF_COMPARISON_SHORT      = 22;
    public static final int XDF_COMPARISON_LONG       = 23;
    
    
    /**
     * Get resource bundle instance
     * 
     * @return XDFComparisonRts resource bundle instance
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Key based getString method that retrieves specified String info from resource bundle.
     * 
     * @param key XDFComparisonRts key
     * @return String value
     */
    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }
    
    /**
     * Key based getChar method that retrieves specified char info from resource bundle.
     * 
     * @param key XDFComparisonRts key
     * @return char value
     */
    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }
    
    /**
     * Key based getInteger method that retrieves specified Integer info from resource bundle.
     * 
     * @param key XDFComparisonRts key
     * @return Integer value
     */
    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    protected Object[] getContents()
    {
        return contents;
    }
    
    /**
     * The list is 24 entries long, one for each key from 0 to 23, in the same order as the keys.
     * Entry 0 is an icon path, fetched through getIcon or getImage rather than getString.
     */
    private static final Object[] contents = 
    {     
        "/oracle/javatools/icons/header/database.png",
        "Welcome ",
        "Welcome to the XDF Deployment Wizard",
        "This wizard allows you to: \n" +
            "- Propagate the object Definition in XDF file to target database.\n\n\n\n\n\n" +
            "Click Next to continue.",
        "APPS: Deploy XDF",         
        "Run Deployment Tool...\n",
        "Database Connection",
        "Deployment Parameters",
        "Enter or Select Deployment Parameters. ",
        "Log File Format:",
        "Debug Level:",
        "Owner User:",
        "Owner Password:",
        "Log File Path(if any):",
        "Stand Alone:",
        "Change Database",
        "XDF Mode",
        "Yes",
        "No",
        "from_jdev=y",
        "APPS: Deploy XDF...",
        "Messages for XDF Deployment",        
        "XDF Deployment Wizard",
        "XDF Deployment Wizard launches a tool to propagate the object definition in " +
            "XDF file to the target database."
    };

    /**
     * Gets the specified icon from the resource bundle
     * @param key to the icon resource
     * @return desired icon
     * @see oracle.ide.util.ArrayResourceBundle#getIcon(int)
     */
    public static Icon getIcon(int key)
    {
        // Meant for keys whose entry is an image path, such as IMPORT_WIZ.
        return resources.getIconImpl(key);
    }

    /**
     * Gets the specified image from the resource bundle
     * @param key to the image resource
     * @return desired image
     * @see oracle.ide.util.ArrayResourceBundle#getImage(int)
     */
    public static Image getImage(int key)
    {
        return resources.getImageImpl(key);
    }
    
    
}
