/*
 * A zh_CN locale resolves to this class through ResourceBundle.getBundle's language-and-country
 * suffix, and ListResourceBundle fills its lookup map from getContents on the first key request.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Progress window translatable text for Simplified Chinese.
 *
 * @see ListResourceBundle
 */
public class ProgressBundle_zh_CN extends ListResourceBundle {
    /**
     * Keys are ProgressBundle's constants; values are Simplified Chinese words for the status
     * column, button and label text, Latin single-letter mnemonics and an icon resource path
     * identical to the other languages' rows. A repeated key would let the later row win.
     */
    static final Object[][] contents =
    {
        {ProgressBundle.STATUS_COLUMN_TEXT_SUCCEEDED, "成功"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_TEXT, "完成时显示确认"},
        {ProgressBundle.CURRENT_ICON,"/oracle/javatools/icons/images/progress_current.gif"},
        {ProgressBundle.CLOSE_BUTTON_TEXT, "关闭"},
        {ProgressBundle.CONFIRMATION_CHECKBOX_MNEMONIC, "S"},
        {ProgressBundle.STATUS_LABEL_TEXT, "状态"},
        {ProgressBundle.STATUS_COLUMN_TEXT_PENDING, "暂挂"},
        {ProgressBundle.STATUS_LABEL_MNEMONIC, "T"},
        {ProgressBundle.STATUS_COLUMN_TEXT_FAILED, "失败"},
        {ProgressBundle.STATUS_COLUMN_TEXT_IN_PROGRESS, "正在进行"},
        {ProgressBundle.CLOSE_BUTTON_MNEMONIC, "C"},            
    };

    /**
     * Returns the static array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Eleven constants whose values equal their names; the rows above key on ProgressBundle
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
