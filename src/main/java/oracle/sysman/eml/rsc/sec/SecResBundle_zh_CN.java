/*
 * Supplies the simplified-Chinese text for a security UI through the standard ResourceBundle
 * lookup. A caller asks ResourceBundle.getBundle for the SecResBundle family with a zh_CN locale,
 * and Java picks this class by its name suffix. Each getString call with a key such as
 * PASSWORD_IS_TOO_SHORT is then answered from the contents table. The keys cover password entry
 * and change prompts, validation messages, and the labels of a registration-password list with its
 * add, edit and remove dialogs.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * getBundle chooses this class only when the requested locale resolves to zh_CN. A key missing
 * here falls through to any parent bundle in the family, and a key found nowhere makes getString
 * throw MissingResourceException.
 */
public class SecResBundle_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup against an instance and copies every pair
     * into an internal hash map. A null key or value in the table throws NullPointerException at
     * that point, and a key listed twice keeps its later value.
     */
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this class
        // reads the same rows.
        return contents;
    }

    static final Object[][] contents = {

        {"DATE_SET_CURRENT_BEFORE",
         "\u8BBE\u7F6E\u7684\u5931\u6548\u65E5\u671F\u5FC5\u987B\u665A\u4E8E\u5F53\u524D\u65E5\u671F\u3002"},
        {"OLD_PASSWORD", "\u5F53\u524D\u53E3\u4EE4"},
        {"OLD_PASSWORD_IS_EMPTY",
         "\u60A8\u5C1A\u672A\u8F93\u5165\u5F53\u524D\u53E3\u4EE4\u3002"},
        {"PASSWORD", "\u65B0\u53E3\u4EE4"},
        {"CONFIRM_PASSWORD", "\u786E\u8BA4\u53E3\u4EE4"},
        {"PASSWORD_IS_EMPTY", "\u60A8\u5C1A\u672A\u8F93\u5165\u65B0\u53E3\u4EE4\u3002"},
        {"ENTER_NON_EMPTY_PASSWORD", "\u518D\u6B21\u8F93\u5165\u53E3\u4EE4\u3002"},
        {"PASSWORD_IS_TOO_LONG", "\u53E3\u4EE4\u592A\u957F\u3002"},
        {"ENTER_PASSWORD_30_CHARS_LONG",
         "\u8F93\u5165\u4E0D\u8D85\u8FC7 30 \u4E2A\u5B57\u7B26\u7684\u53E3\u4EE4"},
        {"PASSWORD_IS_TOO_SHORT", "\u53E3\u4EE4\u592A\u77ED\u3002"},
        {"ENTER_PASSWORD_5_CHARS_LONG",
         "\u8F93\u5165\u7684\u53E3\u4EE4\u957F\u5EA6\u81F3\u5C11\u4E3A 5 \u4E2A\u5B57\u7B26\u3002"},
        {"PASSWORDS_DONT_MATCH",
         "\u53E3\u4EE4\u548C\u786E\u8BA4\u53E3\u4EE4\u4E0D\u5339\u914D\u3002"},
        {"CONFIRM_YOUR_PASSWORD_AGAIN", "\u91CD\u65B0\u786E\u8BA4\u53E3\u4EE4"},
        {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "\u53E3\u4EE4\u4E0D\u5305\u542B\u4EFB\u4F55\u6570\u5B57\u3002"},
        {"ENTER_PASSWORD_CONTAINS_NUMBER",
         "\u8F93\u5165\u81F3\u5C11\u5305\u542B\u4E00\u4E2A\u6570\u5B57\u7684\u53E3\u4EE4\u3002"},
        {"YOUR_PASSWORD_CHANGED", "\u53E3\u4EE4\u5DF2\u66F4\u6539\u3002"},
        {"CHANGE_PASSWORD", "\u66F4\u6539\u53E3\u4EE4"},
        {"INSTRUCTIONAL_CHANGE_PWD",
         "\u8F93\u5165\u5E76\u786E\u8BA4 ias_admin \u7528\u6237\u7684\u65B0\u53E3\u4EE4\u3002"},
        {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO",
         "\u65B0\u53E3\u4EE4\u7684\u957F\u5EA6\u5FC5\u987B\u4E3A 5 \u81F3 30 \u4E2A\u5B57\u7B26, \u5E76\u4E14\u81F3\u5C11\u6709\u4E00\u4E2A\u5B57\u7B26\u662F\u6570\u5B57\u3002"},
        {"OLD_PASSWORD_WRONG", "\u64CD\u4F5C\u56E0\u8F93\u5165\u7684\u5F53\u524D\u53E3\u4EE4\u6709\u8BEF\u800C\u5931\u8D25\u3002"},
        {"OP_FAILED", "\u64CD\u4F5C\u5931\u8D25!"},
        {"OK", "\u786E\u5B9A"},
        {"CANCEL", "\u53D6\u6D88"},
        {"PREFERENCES", "\u9996\u9009\u9879"},
        {"NOTE_CLUSTER",
         "\u6CE8: \u5BF9\u5F53\u524D\u7528\u6237\u53E3\u4EE4\u6240\u4F5C\u7684\u66F4\u6539\u4EC5\u5728\u4F4D\u4E8E\u5F53\u524D URL \u7684\u4E3B\u673A (\u8FD0\u884C EMD \u7684\u4F4D\u7F6E) \u4E0A\u751F\u6548\u3002\u5728\u96C6\u7FA4\u4E2D, \u6240\u4F5C\u66F4\u6539\u4E0D\u4F1A\u4F20\u64AD\u5230\u6240\u6709\u5B9E\u4F8B\u3002"},
        {"COLUMN1", "\u53E3\u4EE4\u7D22\u5F15"},
        {"COLUMN2", "\u8BF4\u660E"},
        {"COLUMN3", "\u7C7B\u578B"},
        {"COLUMN4", "\u5931\u6548\u65E5\u671F"},
        {"RPW_TITLE", "Oracle EnterPrise Manager - \u6CE8\u518C\u53E3\u4EE4"},
        {"RPW_HEADER", "\u6CE8\u518C\u53E3\u4EE4"},
        {"RPW_INSTR",
         "\u7BA1\u7406\u5458\u4F7F\u7528\u6CE8\u518C\u53E3\u4EE4\u6765\u4FDD\u62A4 Oracle Agent, \u4EE5\u514D\u4F7F\u7528\u6B64\u8D44\u6599\u6863\u6848\u5E93\u7684\u4EFB\u4F55 OMS \u90FD\u53EF\u4EE5\u8BBF\u95EE Oracle Agent\u3002\u5B9A\u4E49\u6CE8\u518C\u53E3\u4EE4\u65F6, \u60A8\u53EF\u4EE5\u6307\u5B9A\u4E00\u4E2A\u4F7F\u53E3\u4EE4\u5931\u6548\u7684\u5931\u6548\u65E5\u671F; \u6216\u8005\u53EF\u4EE5\u6307\u5B9A\u53E3\u4EE4\u53EA\u80FD\u4F7F\u7528\u4E00\u6B21, \u5728\u4F7F\u7528\u540E\u53E3\u4EE4\u5C06\u81EA\u52A8\u4ECE\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u5220\u9664\u3002"},
        {"REMOVE", "\u5220\u9664"},
        {"ADD_PWD", "\u6DFB\u52A0\u6CE8\u518C\u53E3\u4EE4"},
        {"NONE", "\u672A\u627E\u5230\u53E3\u4EE4"},
        {"CONFIRM_HEADER", "\u786E\u8BA4"},
        {"DELETE_CONFIRM", "\u662F\u5426\u8981\u4ECE\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u5220\u9664\u6B64\u6CE8\u518C\u53E3\u4EE4?"},
        {"NO", "\u5426"},
        {"YES", "\u662F"},
        {"NOTE", "\u6CE8: '\u6C38\u4E45' \u8868\u793A\u53EF\u7528\u4E8E\u591A\u4E2A\u4EE3\u7406; '\u4E00\u6B21\u6027' \u8868\u793A\u6BCF\u6B21\u4EE3\u7406\u4F7F\u7528\u53E3\u4EE4\u8FDB\u884C\u6CE8\u518C\u540E\u5C06\u5220\u9664\u53E3\u4EE4\u3002"},
        {"PERSISTENT", "\u6C38\u4E45"},
        {"ONE_TIME", "\u4E00\u6B21\u6027"},
        {"EDIT", "\u7F16\u8F91"},
        {"EDIT_RPW", "\u7F16\u8F91\u6CE8\u518C\u53E3\u4EE4"},
        {"NO_EXPIRE", "\u65E0\u5931\u6548\u65E5\u671F"},
        {"NEW_PWD", "\u65B0\u53E3\u4EE4"},
        {"CONFIRM_NEW_PWD", "\u786E\u8BA4\u65B0\u53E3\u4EE4"}
    };
}
