/*
 * Serves Traditional Chinese progress-window text: a zh_TW locale selects this class by its suffix
 * in ResourceBundle.getBundle, and ListResourceBundle answers ProgressBundle's keys from the rows
 * below.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_zh_TW extends ListResourceBundle {
    /**
     * Values are Traditional Chinese text, Latin one-letter mnemonics "S", "T" and "C", and the
     * same icon path as the other languages. A null key or value would throw NullPointerException
     * when ListResourceBundle loads the rows.
     */
    static final Object[][] contents =
    {            
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "成功"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT, "完成時顯示確認"},
        {ProgressBundle.CURRENT_ICON,"/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT, "關閉"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT, "狀態"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING, "擱置中"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "失敗"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "進行中"},
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

    /**
     * Hands back the shared static array on each call.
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
    /**
     * Final name-valued constant; none of these constants appear as keys in the rows above.
     */
    public static final String CLOSE_BUTTON_MNEMONIC = "CLOSE_BUTTON_MNEMONIC";
}
