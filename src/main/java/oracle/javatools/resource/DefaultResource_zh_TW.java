/*
 * Provides Traditional Chinese text for the shared keys, chosen by ResourceBundle for the zh_TW
 * locale. getContents passes the static contents table to ListResourceBundle, which answers
 * getString calls from it. Keys not present here go to the parent bundle. The constants name each
 * key.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_zh_TW extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // Hands over the shared static table, which the base class reads once when the bundle is
        // first queried.
        return contents;
    }

    /**
     * Each value is plain display text, and only the wizard title values contain MessageFormat
     * placeholders.
     */
    static final Object[][] contents =
    {
        { "Type.0", "整數" },
        { "Scope.tooltip", "元素範圍" },
        { "Wizard.title.welcome", "{0} 精靈, 歡迎: {3}" },
        { "Help.text", "說明" },
        { "Help.mnemonic", "H" },
        { "Back.text", "<上一步" },
        { "Scope.3", "受保護" },
        { "Scope.2", "公用" },
        { "Cancel.text", "取消" },
        { "Scope.1", "專用" },
        { "Scope.0", "套裝程式" },
        { "Type.tooltip", "Java 類型" },
        { "Apply.text", "套用" },
        { "Wizard.title.counter", "{0} 精靈頁面 {2} 之 {1}: {3}" },
        { "Finish.text", "完成" },
        { "OK.text", "確定" },
        { "Next.text", "下一步>" },
        { "Type.6", "日期" },
        { "Wizard.title.finish", "完成 {0} 精靈: {3}" },
        { "Type.5", "字串" },
        { "Type.4", "浮點數" },
        { "Wizard.title.paged", "{0} 對話方塊" },
        { "Type.3", "長值" },
        { "Abort.text", "中止" },
        { "Type.2", "短值" },
        { "Type.1", "字元" },
    };

    public static final String TYPE_0 = "Type.0";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String HELP_TEXT = "Help.text";
    public static final String HELP_MNEMONIC = "Help.mnemonic";
    public static final String BACK_TEXT = "Back.text";
    public static final String SCOPE_3 = "Scope.3";
    public static final String SCOPE_2 = "Scope.2";
    public static final String CANCEL_TEXT = "Cancel.text";
    public static final String SCOPE_1 = "Scope.1";
    public static final String SCOPE_0 = "Scope.0";
    public static final String TYPE_TOOLTIP = "Type.tooltip";
    public static final String APPLY_TEXT = "Apply.text";
    /**
     * The pattern puts {2} before {1}, and MessageFormat still takes each value by its index.
     * Formatting with "Java", 2, 5, "Types" gives "Java 精靈頁面 5 之 2: Types".
     */
    public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
    public static final String FINISH_TEXT = "Finish.text";
    public static final String OK_TEXT = "OK.text";
    public static final String NEXT_TEXT = "Next.text";
    public static final String TYPE_6 = "Type.6";
    public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";
    public static final String TYPE_5 = "Type.5";
    public static final String TYPE_4 = "Type.4";
    /**
     * Only {0} is used here. Any further arguments in the array passed to MessageFormat are
     * ignored.
     */
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String TYPE_3 = "Type.3";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_1 = "Type.1";
}
