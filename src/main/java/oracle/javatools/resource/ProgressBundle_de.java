/*
 * Supplies German progress-view strings under the same keys as ProgressBundle. It has no loader of
 * its own; ResourceBundle.getBundle picks it for a German locale, for instance via
 * ProgressBundle.getBundle under a German default locale, and any key missing here is read from
 * the parent ProgressBundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * This class defines the German resources or messages for the progress bar
 * view used in the framework.
 */
public class ProgressBundle_de extends ListResourceBundle {
    /**
     * Public no-argument constructor required for reflective creation by the bundle loader.
     */
    public ProgressBundle_de() {
    }
    
    public Object[][] getContents() {
        return contents;
    }

    /**
     * These constants repeat ProgressBundle's value for value, so either class's constants address
     * the same entries.
     */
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
     * Non-ASCII letters use Unicode escapes, which javac replaces before parsing, so this file
     * stays plain ASCII. CURRENT_ICON and the mnemonic letters equal those of the default table.
     */
    static final Object[][] contents = new Object[][] {
        { CURRENT_ICON, "/oracle/javatools/icons/images/progress_current.gif" },
        { CLOSE_BUTTON_TEXT, "Schlie\u00dfen" },
        { CLOSE_BUTTON_MNEMONIC, "C" },
        { STATUS_LABEL_TEXT, "Status" },
        { STATUS_LABEL_MNEMONIC, "T" },
        { CONFIRMATION_CHECKBOX_TEXT, 
            "Nach Abschluss Best\u00e4tigung anzeigen" },
        { CONFIRMATION_CHECKBOX_MNEMONIC, "S" },
        { STATUS_COLUMN_TEXT_PENDING, "ausstehend" },
        { STATUS_COLUMN_TEXT_IN_PROGRESS, "in Bearbeitung" },
        { STATUS_COLUMN_TEXT_SUCCEEDED, "erfolgreich" },
        { STATUS_COLUMN_TEXT_FAILED, "nicht erfolgreich" }
    };
}
