/*
 * Supplies French progress-window text through ListResourceBundle: a lookup for a French locale
 * finds this class by its _fr suffix, reads getContents, and answers keys defined in
 * ProgressBundle with the strings below.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_fr extends ListResourceBundle {
    /**
     * Values are plain strings: labels, status words for the status column, single-letter
     * mnemonics ("F" for "Fermer") and a resource path for the current-item icon that is the same
     * as in the other languages. The trailing comma after the last row is legal Java and adds no
     * row.
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "succès"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT,"Afficher la confirmation une fois l'opération terminée"},
        {ProgressBundle.CURRENT_ICON,"/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT,"Fermer"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT,"Statut"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING,"en attente"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "échec"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "en cours"},   
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "F"},            
    };

    /**
     * Returns the shared static array itself, so every instance hands ListResourceBundle the same
     * rows.
     */
    public Object[][] getContents() {
        return contents;
    }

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
