/*
 * Provides traditional-Chinese text for the same security messages and labels as the zh_CN bundle,
 * using the same keys. ResourceBundle.getBundle selects this class when the requested locale is
 * zh_TW, and getString calls then read their values from the contents table. Nothing is computed
 * at run time: the table is fixed when the class loads, and ListResourceBundle turns it into a
 * hash map on the first lookup.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Found by naming convention alone, since the zh_TW suffix is what ties this class to its locale.
 * Renaming the class or changing its package breaks the lookup, and callers then fall back to a
 * parent bundle or get MissingResourceException.
 */
public class SecResBundle_zh_TW extends ListResourceBundle
{
  /**
   * Invoked by ListResourceBundle when it builds its lookup map. A null entry in the returned rows
   * raises NullPointerException, and a repeated key silently overrides the earlier one.
   */
  public Object[][] getContents() {
    // Hands back the shared static table directly, so every instance sees the same rows.
    return contents;
  }

  /**
   * Rows pair a key with its escaped value, and every key here also appears in the zh_CN bundle in
   * the same position. A key added to one bundle but not the other would resolve only through a
   * parent bundle for the other locale. The trailing comma after the last row is legal in a Java
   * array initializer and adds no extra empty row, so the array length equals the number of pairs
   * written.
   */
  static final Object[][] contents = {

      {"DATE_SET_CURRENT_BEFORE",
       "\u904E\u671F\u65E5\u671F\u4E0D\u53EF\u8A2D\u5728\u76EE\u524D\u65E5\u671F\u4E4B\u524D\u6216\u8207\u76EE\u524D\u65E5\u671F\u76F8\u540C."},
      {"OLD_PASSWORD", "\u76EE\u524D\u7684\u5BC6\u78BC"},
      {"OLD_PASSWORD_IS_EMPTY",
       "\u60A8\u5C1A\u672A\u8F38\u5165\u76EE\u524D\u7684\u5BC6\u78BC."},
      {"PASSWORD", "\u65B0\u5BC6\u78BC"},
      {"CONFIRM_PASSWORD", "\u78BA\u8A8D\u5BC6\u78BC"},
      {"PASSWORD_IS_EMPTY", "\u60A8\u5C1A\u672A\u8F38\u5165\u65B0\u5BC6\u78BC."},
      {"ENTER_NON_EMPTY_PASSWORD", "\u8ACB\u518D\u6B21\u8F38\u5165\u5BC6\u78BC."},
      {"PASSWORD_IS_TOO_LONG", "\u5BC6\u78BC\u592A\u9577."},
      {"ENTER_PASSWORD_30_CHARS_LONG",
       "\u8F38\u5165 30 \u500B\u4F4D\u5143\u4EE5\u5167\u7684\u5BC6\u78BC"},
      {"PASSWORD_IS_TOO_SHORT", "\u5BC6\u78BC\u592A\u77ED."},
      {"ENTER_PASSWORD_5_CHARS_LONG", "\u8ACB\u8F38\u5165\u81F3\u5C11 5 \u500B\u5B57\u5143\u7684\u5BC6\u78BC."},
      {"PASSWORDS_DONT_MATCH", "\u5BC6\u78BC\u548C\u78BA\u8A8D\u5BC6\u78BC\u4E0D\u76F8\u7B26."},
      {"CONFIRM_YOUR_PASSWORD_AGAIN", "\u518D\u6B21\u78BA\u8A8D\u60A8\u7684\u5BC6\u78BC"},
      {"PASSWORD_DOESNT_CONTAIN_NUMBERS", "\u5BC6\u78BC\u672A\u5305\u542B\u4EFB\u4F55\u6578\u5B57."},
      {"ENTER_PASSWORD_CONTAINS_NUMBER",
       "\u8ACB\u8F38\u5165\u81F3\u5C11\u5305\u542B\u4E00\u500B\u6578\u5B57\u7684\u5BC6\u78BC."},
      {"YOUR_PASSWORD_CHANGED", "\u60A8\u7684\u5BC6\u78BC\u5DF2\u7D93\u8B8A\u66F4."},
      {"CHANGE_PASSWORD", "\u8B8A\u66F4\u5BC6\u78BC"},
      {"INSTRUCTIONAL_CHANGE_PWD",
       "\u8ACB\u8F38\u5165\u4E26\u78BA\u8A8D ias_admin \u4F7F\u7528\u8005\u7684\u65B0\u5BC6\u78BC."},
      {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO",
       "\u65B0\u5BC6\u78BC\u9577\u5EA6\u5FC5\u9808\u662F 5 \u81F3 30 \u500B\u5B57\u5143, \u800C\u4E14\u5176\u4E2D\u4E00\u500B\u5B57\u5143\u5FC5\u9808\u662F\u6578\u5B57."},
      {"OLD_PASSWORD_WRONG",
       "\u8F38\u5165\u7684\u76EE\u524D\u5BC6\u78BC\u932F\u8AA4, \u56E0\u6B64\u60A8\u7684\u4F5C\u696D\u5931\u6557."},
      {"OP_FAILED", "\u60A8\u7684\u4F5C\u696D\u5931\u6557!"},
      {"OK", "\u78BA\u5B9A"},
      {"CANCEL", "\u53D6\u6D88"},
      {"PREFERENCES", "\u504F\u597D\u8A2D\u5B9A"},
      {"NOTE_CLUSTER",
       "\u6CE8\u610F: \u5C0D\u76EE\u524D\u4F7F\u7528\u8005\u5BC6\u78BC\u7684\u8B8A\u66F4\u50C5\u5728\u76EE\u524D URL \u4E2D\u7684\u4E3B\u6A5F (\u76EE\u524D\u57F7\u884C EMD \u7684\u4E3B\u6A5F) \u751F\u6548. \u5B83\u4E0D\u6703\u900F\u904E\u53E2\u96C6\u4E2D\u7684\u57F7\u884C\u8655\u7406\u50B3\u8F38."},
      {"COLUMN1", "\u5BC6\u78BC\u7D22\u5F15"},
      {"COLUMN2", "\u8AAA\u660E"},
      {"COLUMN3", "\u985E\u578B"},
      {"COLUMN4", "\u5230\u671F\u65E5"},
      {"RPW_TITLE", "Oracle EnterPrise Manager - \u8A3B\u518A\u5BC6\u78BC"},
      {"RPW_HEADER", "\u8A3B\u518A\u5BC6\u78BC"},
      {"RPW_INSTR",
       "\u7BA1\u7406\u54E1\u53EF\u4EE5\u5229\u7528\u300C\u8A3B\u518A\u5BC6\u78BC\u300D\u91DD\u5C0D\u4F7F\u7528\u6B64\u5132\u5B58\u5340\u57DF\u7684 OMS \u9032\u884C\u300COracle \u4EE3\u7406\u7A0B\u5F0F\u300D\u4FDD\u8B77. \u5B9A\u7FA9\u300C\u8A3B\u518A\u5BC6\u78BC\u300D\u6642, \u60A8\u53EF\u4EE5\u6307\u5B9A\u904E\u671F\u65E5\u671F, \u904E\u4E86\u6B64\u65E5\u671F\u5F8C\u5BC6\u78BC\u5373\u5931\u6548, \u4E5F\u53EF\u4EE5\u6307\u5B9A\u5BC6\u78BC\u53EA\u80FD\u4F7F\u7528\u4E00\u6B21, \u4E4B\u5F8C\u4FBF\u81EA\u52D5\u5F9E\u300C\u5132\u5B58\u5340\u57DF\u300D\u522A\u9664."},
      {"REMOVE", "\u79FB\u9664"},
      {"ADD_PWD", "\u65B0\u589E\u8A3B\u518A\u5BC6\u78BC"},
      {"NONE", "\u627E\u4E0D\u5230\u5BC6\u78BC"},
      {"CONFIRM_HEADER", "\u78BA\u8A8D"},
      {"DELETE_CONFIRM",
       "\u78BA\u5B9A\u8981\u5F9E\u5132\u5B58\u5340\u57DF\u79FB\u9664\u6B64\u8A3B\u518A\u5BC6\u78BC?"},
      {"NO", "\u5426"},
      {"YES", "\u662F"},
      {"NOTE", "\u6CE8\u610F:\u300C\u56FA\u5B9A\u300D\u53EF\u4EE5\u7528\u65BC\u591A\u500B\u4EE3\u7406\u7A0B\u5F0F;\u300C\u55AE\u6B21\u300D\u6703\u5728\u4EE3\u7406\u7A0B\u5F0F\u7528\u5B83\u4F86\u8A3B\u518A\u5F8C\u522A\u9664."},
      {"PERSISTENT", "\u56FA\u5B9A"},
      {"ONE_TIME", "\u55AE\u6B21"},
      {"EDIT", "\u7DE8\u8F2F"},
      {"EDIT_RPW", "\u7DE8\u8F2F\u8A3B\u518A\u5BC6\u78BC"},
      {"NO_EXPIRE", "\u6C92\u6709\u904E\u671F\u65E5\u671F"},
      {"NEW_PWD", "\u65B0\u5BC6\u78BC"},
      {"CONFIRM_NEW_PWD", "\u78BA\u8A8D\u65B0\u5BC6\u78BC"},
  };
}
