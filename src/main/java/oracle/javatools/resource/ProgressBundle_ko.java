/*
 * Supplies Korean text for the progress window; ResourceBundle.getBundle chooses this class for a
 * Korean locale by its _ko suffix, and any key not found here falls back to the parent bundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_ko extends ListResourceBundle {
    /**
     * Eleven rows keyed by ProgressBundle's constants: status words, button and label text, Latin
     * one-letter mnemonics, and an icon resource path. ListResourceBundle copies them into a map
     * on first lookup, with a later duplicate key overriding an earlier one.
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "성공"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT, "완료 시 확인 표시"},
        {ProgressBundle.CURRENT_ICON,"/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT, "닫기"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT, "상태"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING, "보류 중"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "실패"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "진행 중"},  
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

    /**
     * Gives ListResourceBundle the static array without copying it.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Constants below hold their own names as values.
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
