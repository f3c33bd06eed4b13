/*
 * Provides Italian strings for the progress window: ResourceBundle.getBundle resolves an Italian
 * locale to this class through the _it suffix, and ListResourceBundle loads the rows from
 * getContents into a map the first time a key is requested.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_it extends ListResourceBundle {
    /**
     * Italian mnemonics here are "M", "S" and "C", matching the first letters of "Mostra", "Stato"
     * and "Chiudi".
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "riuscito"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT,"Mostra conferma al completamento"},
        {ProgressBundle.CURRENT_ICON, "/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT,"Chiudi"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "M"},
        {ProgressBundle.STATUS_LABEL_TEXT,"Stato"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING,"in sospeso"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "S"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "non riuscito"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "in corso"},   
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

        /**
         * Hands back the static array directly rather than a copy; ListResourceBundle reads it to
         * build its own lookup table.
         */
        public Object[][] getContents() {
        return contents;
        }

    /**
     * String constants whose values equal their names; the rows above do not use them.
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
