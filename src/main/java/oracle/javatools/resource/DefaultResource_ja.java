/*
 * Provides Japanese values for the same key set as the other DefaultResource bundles, looked up by
 * ResourceBundle for a Japanese locale. getContents exposes the static contents table, and
 * ListResourceBundle builds its lookup map from it. Any key missing here is taken from the parent
 * bundle. The constants mirror the keys one for one.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class DefaultResource_ja extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        // The same array object is returned every time; the base class reads it once and keeps its
        // own map.
        return contents;
    }

    /**
     * Unlike some sibling bundles, the last row has no trailing comma. Both forms compile the
     * same.
     */
    static final Object[][] contents =
    {
        { "Type.0", "int" },
        { "Scope.tooltip", "要素のスコープ" },
        { "Wizard.title.welcome", "{0}ウィザード、ようこそ: {3}" },
        { "Help.text", "ヘルプ" },
        { "Help.mnemonic", "H" },
        { "Back.text", "<戻る" },
        { "Scope.3", "protected" },
        { "Scope.2", "public" },
        { "Cancel.text", "取消" },
        { "Scope.1", "private" },
        { "Scope.0", "package" },
        { "Type.tooltip", "Javaタイプ" },
        { "Apply.text", "適用" },
        { "Wizard.title.counter", "{0}ウィザード{1}/{2}ページ: {3}" },
        { "Finish.text", "終了" },
        { "OK.text", "OK" },
        { "Next.text", "次へ>" },
        { "Type.6", "Date" },
        { "Wizard.title.finish", "{0}ウィザード終了: {3}" },
        { "Type.5", "String" },
        { "Type.4", "float" },
        { "Wizard.title.paged", "{0}ダイアログ" },
        { "Type.3", "long" },
        { "Abort.text", "中止" },
        { "Type.2", "short" },
        { "Type.1", "char" }
    };

    public static final String TYPE_0 = "Type.0";
    public static final String SCOPE_TOOLTIP = "Scope.tooltip";
    public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
    public static final String HELP_TEXT = "Help.text";
    public static final String HELP_MNEMONIC = "Help.mnemonic";
    public static final String BACK_TEXT = "Back.text";
    /**
     * The Scope values stay as the Java keywords, except Scope.0, which is "package". The Type
     * values stay as type names, so only the surrounding labels are translated.
     */
    public static final String SCOPE_3 = "Scope.3";
    public static final String SCOPE_2 = "Scope.2";
    public static final String CANCEL_TEXT = "Cancel.text";
    public static final String SCOPE_1 = "Scope.1";
    public static final String SCOPE_0 = "Scope.0";
    public static final String TYPE_TOOLTIP = "Type.tooltip";
    public static final String APPLY_TEXT = "Apply.text";
    /**
     * Placeholders can sit anywhere in the pattern. Formatting with "Java", 2, 5, "Types" gives
     * "Javaウィザード2/5ページ: Types".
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
     * This pattern uses only {0}. Extra arguments passed to MessageFormat are ignored, so callers
     * can supply the same argument array as for the other titles.
     */
    public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
    public static final String TYPE_3 = "Type.3";
    public static final String ABORT_TEXT = "Abort.text";
    public static final String TYPE_2 = "Type.2";
    public static final String TYPE_1 = "Type.1";
}
