/*
 * Holds Japanese progress-window text as a ListResourceBundle: a Japanese locale maps to this
 * class through the _ja suffix, and getContents supplies the rows that answer ProgressBundle's
 * keys.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class ProgressBundle_ja extends ListResourceBundle {
    /**
     * Only the text values are Japanese; mnemonics stay Latin letters ("S", "T", "C") and the icon
     * path matches the other languages. A null key or value would make ListResourceBundle throw
     * NullPointerException while building its lookup.
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "成功"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT, "完了時に確認を表示"},
        {ProgressBundle.CURRENT_ICON, "/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT, "閉じる"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT, "ステータス"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING, "保留中"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},        
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "失敗"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "処理中"},
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

    /**
     * Returns the same static array on every call.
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
     * Last of eleven name-valued constants, one per row key above, though the rows key on
     * ProgressBundle's fields.
     */
    public static final String CLOSE_BUTTON_MNEMONIC = "CLOSE_BUTTON_MNEMONIC";
}
