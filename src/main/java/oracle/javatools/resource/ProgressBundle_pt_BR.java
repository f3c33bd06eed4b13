/*
 * Gives Brazilian Portuguese text to the progress window: ResourceBundle.getBundle matches a pt_BR
 * locale to this class by its language-and-country suffix before trying a plain pt bundle, and
 * ListResourceBundle reads the rows from getContents.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_pt_BR extends ListResourceBundle {
    /**
     * Each row pairs a ProgressBundle key with a string; the mnemonic "C" matches the first letter
     * of "Fechar", and the status-column words cover pending, in progress, succeeded and failed. A
     * null entry would make loading throw NullPointerException.
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "bem-sucedido"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT,"Mostrar Confirmação ao Concluir"},
        {ProgressBundle.CURRENT_ICON, "/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT, "Fechar"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT,"Status"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING,"pendente"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "falhou"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "em andamento"},   
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

    /**
     * Returns the one static array shared by all instances.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Name-valued constants, one for each key used above.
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
