/*
 * Holds the default progress-view strings and the static helpers that load them. getBundle calls
 * ResourceBundle.getBundle for this class's base name once, keeps the result in instance, and get
 * and res look keys up in that cached bundle. Since the lookup uses the default locale at that
 * first call, a locale class such as ProgressBundle_de may be returned, with this table as parent
 * for keys it lacks.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * This class defines the default resources or messages for the progress bar
 * view used in the framework.
 */
public class ProgressBundle extends ListResourceBundle {
    public ProgressBundle() {
    }
    
    /**
     * Set on the first getBundle call and never reset, so a later change of the default locale
     * does not change the strings handed out.
     */
    private static ResourceBundle instance = null;
    
    public static final ResourceBundle getBundle() {
        if( instance == null ) {
            instance = ResourceBundle.getBundle( 
                "oracle.javatools.resource.ProgressBundle" );
        }
        return instance;
    }
    
    /**
     * Throws MissingResourceException for a key absent from the whole parent chain and
     * NullPointerException for a null key.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }
    
    /**
     * Same lookup as get under a shorter name.
     */
    public static String res(String key) {
        return get(key);
    }     
    
    public Object[][] getContents() {
        return contents;
    }

    public static final String CURRENT_ICON = "CURRENT_ICON";
    public static final String CLOSE_BUTTON_TEXT = "CLOSE_BUTTON_TEXT";
    public static final String CLOSE_BUTTON_MNEMONIC = "CLOSE_BUTTON_MNEMONIC";
    public static final String STATUS_LABEL_TEXT = "STATUS_LABEL_TEXT";
    public static final String STATUS_LABEL_MNEMONIC = "STATUS_LABEL_MNEMONIC";
    public static final String CONFIRMATION_CHECKBOX_TEXT = 
        "CONFIRMATION_CHECKBOX_TEXT";
    public static final String CONFIRMATION_CHECKBOX_MNEMONIC = 
        "CONFIRMATION_CHECKBOX_MNEMONIC";
    public static final String STATUS_COLUMN_TEXT_PENDING = 
        "STATUS_COLUMN_TEXT_PENDING";
    public static final String STATUS_COLUMN_TEXT_IN_PROGRESS = 
        "STATUS_COLUMN_TEXT_IN_PROGRESS";
    public static final String STATUS_COLUMN_TEXT_SUCCEEDED = 
        "STATUS_COLUMN_TEXT_SUCCEEDED";
    public static final String STATUS_COLUMN_TEXT_FAILED = 
        "STATUS_COLUMN_TEXT_FAILED";

    /**
     * CURRENT_ICON holds a resource path, not display text.
     */
    static final Object[][] contents = new Object[][] {
        { CURRENT_ICON, "/oracle/javatools/icons/images/progress_current.gif" },
        { CLOSE_BUTTON_TEXT, "Close" },
        { CLOSE_BUTTON_MNEMONIC, "C" },
        { STATUS_LABEL_TEXT, "Status" },
        { STATUS_LABEL_MNEMONIC, "T" },
        { CONFIRMATION_CHECKBOX_TEXT, "Show Confirmation when Complete" },
        { CONFIRMATION_CHECKBOX_MNEMONIC, "S" },
        { STATUS_COLUMN_TEXT_PENDING, "pending" },
        { STATUS_COLUMN_TEXT_IN_PROGRESS, "in progress" },
        { STATUS_COLUMN_TEXT_SUCCEEDED, "succeeded" },
        { STATUS_COLUMN_TEXT_FAILED, "failed" }
    };
}
