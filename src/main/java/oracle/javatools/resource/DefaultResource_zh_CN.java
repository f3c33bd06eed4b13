/*
 * Supplies Simplified Chinese strings for the shared key set. ResourceBundle chooses it for the
 * zh_CN locale. Through getContents, ListResourceBundle reads the contents pairs into its lookup
 * map. Missing keys resolve from the parent bundle. The constants restate each key for use in
 * code.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_zh_CN extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // The static array is shared by all instances and read once by the base class when it
        // loads its map.
        return contents;
    }

    /**
     * Here even the Type values, including Type.0, are translated. A caller that shows a Type
     * entry gets locale text, not a Java keyword.
     */
    static final Object[][] contents =
    {
        { "Type.0", "整数" },
        { "Scope.tooltip", "元素的作用域" },
        { "Wizard.title.welcome", "{0} 向导, 欢迎使用: {3}" },
        { "Help.text", "帮助" },
        { "Help.mnemonic", "H" },
        { "Back.text", "<上一步" },
        { "Scope.3", "保护" },
        { "Scope.2", "公共" },
        { "Cancel.text", "取消" },
        { "Scope.1", "专用" },
        { "Scope.0", "程序包" },
        { "Type.tooltip", "Java 类型" },
        { "Apply.text", "应用" },
        { "Wizard.title.counter", "{0} 向导, 第 {1} 页, 共 {2} 页: {3}" },
        { "Finish.text", "完成" },
        { "OK.text", "确定" },
        { "Next.text", "下一步>" },
        { "Type.6", "日期" },
        { "Wizard.title.finish", "完成 {0} 向导: {3}" },
        { "Type.5", "字符串" },
        { "Type.4", "浮点型" },
        { "Wizard.title.paged", "{0} 对话框" },
        { "Type.3", "长整型" },
        { "Abort.text", "中止" },
        { "Type.2", "短整型" },
        { "Type.1", "字符" },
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
     * Formatting with "Java", 2, 5, "Types" gives "Java 向导, 第 2 页, 共 5 页: Types". The fixed words
     * wrap the {1} and {2} numbers.
     */
    public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
    public static final String FINISH_TEXT = "Finish.text";
    public static final String OK_TEXT = "OK.text";
    public static final String NEXT_TEXT = "Next.text";
    public static final String TYPE_6 = "Type.6";
    /**
     * The finish pattern puts {0} inside the sentence. It still takes its value from the first
     * argument.
     */
    public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";
    public static final String TYPE_5 = "Type.5";
    public static final String TYPE_4 = "Type.4";
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String TYPE_3 = "Type.3";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_1 = "Type.1";
}
