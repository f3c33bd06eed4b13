/*
 * Gives Spanish text for a progress window: ResourceBundle.getBundle picks this class for a
 * Spanish locale by its _es suffix, and ListResourceBundle calls getContents to fill its lookup
 * table from the rows below. Callers look up with ProgressBundle's keys and get labels, status
 * words, one-letter mnemonics such as "C" for "Cerrar", and an icon path.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_es extends ListResourceBundle {
    /**
     * Each row is {key, value}; a null in either makes ListResourceBundle throw
     * NullPointerException when loading, and a repeated key would keep the later row.
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "correcto"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT,"Mostrar Confirmación al Terminar"},
        {ProgressBundle.CURRENT_ICON,  "/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT, "Cerrar"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT,"Estado"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING,"pendiente"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "fallo"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "en curso"},  
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each constant holds its own name as text; the rows above key on ProgressBundle's fields
     * instead.
     */
    public static final String STATUS_COLUMN_TEXT_SUCCEEDED = "STATUS_COLUMN_TEXT_SUCCEEDED";
    public static final String CONFIRMATION_CHECKBOX_TEXT = "CONFIRMATION_CHECKBOX_TEXT";
    public static final String CURRENT_ICON = "CURRENT_ICON";
    public static final String CLOSE_BUTTON_TEXT = "CLOSE_BUTTON_TEXT";
    public static final String CONFIRMATION_CHECKBOX_MNEMONIC = "CONFIRMATION_CHECKBOX_MNEMONIC";
    public static final String STATUS_LABEL_TEXT = "STATUS_LABEL_TEXT";
    public static final String STATUS_COLUMN_TEXT_PENDING = "STATUS_COLUMN_TEXT_PENDING";
    public static final String STATUS_LABEL_MNEMONIC = "STATUS_LABEL_MNEMONIC";
    public static final String STATUS_COLUMN_TEXT_FAILED = "STATUS_COLUMN_TEXT_FAILED";
    public static final String STATUS_COLUMN_TEXT_IN_PROGRESS = "STATUS_COLUMN_TEXT_IN_PROGRESS";
    public static final String CLOSE_BUTTON_MNEMONIC = "CLOSE_BUTTON_MNEMONIC";
}
