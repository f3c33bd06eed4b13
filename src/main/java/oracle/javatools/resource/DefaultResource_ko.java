/*
 * Gives Korean strings for the shared bundle keys. ResourceBundle selects it by the _ko suffix and
 * reads pairs from contents through getContents. Lookups for keys not listed fall back to the
 * parent bundle. The static constants restate the keys as named values.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_ko extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle calls this when it first needs a key and caches the result, so the
        // table is read only once per loaded bundle.
        return contents;
    }

    /**
     * Keys must match the other locale bundles exactly. A key spelled differently here would be
     * treated as new, and the intended key would fall back to the parent.
     */
    static final Object[][] contents =
    {
        { "Type.0", "int" },
        { "Scope.tooltip", "요소 범위" },
        { "Wizard.title.welcome", "{0} 마법사, 시작: {3}" },
        { "Help.text", "도움말" },
        { "Help.mnemonic", "H" },
        { "Back.text", "<뒤로" },
        { "Scope.3", "보호됨" },
        { "Scope.2", "공용" },
        { "Cancel.text", "취소" },
        { "Scope.1", "전용" },
        { "Scope.0", "패키지" },
        { "Type.tooltip", "Java 유형" },
        { "Apply.text", "적용" },
        { "Wizard.title.counter", "{0} 마법사 페이지 {1}/{2}: {3}" },
        { "Finish.text", "완료" },
        { "OK.text", "확인" },
        { "Next.text", "다음>" },
        { "Type.6", "날짜" },
        { "Wizard.title.finish", "{0} 마법사 완료: {3}" },
        { "Type.5", "문자열" },
        { "Type.4", "float" },
        { "Wizard.title.paged", "{0} 대화상자" },
        { "Type.3", "long" },
        { "Abort.text", "중단" },
        { "Type.2", "short" },
        { "Type.1", "char"  },
    };

    public static final String TYPE_0 = "Type.0";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    /**
     * OK.text is translated here, while the Type values are partly translated (Type.5 and Type.6)
     * and partly left as keywords. Code should rely on keys or indexes, not on these strings.
     */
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
     * Formatting with "Java", 2, 5, "Types" gives "Java 마법사 페이지 2/5: Types".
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
     * The {0} argument is inserted before the translated word for dialog. MessageFormat does not
     * care where the index appears.
     */
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String TYPE_3 = "Type.3";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_1 = "Type.1";
}
