/*
 * Holds the simplified-Chinese (zh_CN) strings and icon paths for a file-comparison and merge
 * view, served through the standard ListResourceBundle mechanism. ResourceBundle.getBundle picks
 * this class by its locale suffix and calls getContents to build a key lookup table. getString or
 * getObject then read from that table, falling back to a parent bundle for keys absent here. Each
 * public constant's value equals its own name, so callers can write a constant instead of a key
 * literal. The rows in contents spell the keys as literals, so the constants and the rows have to
 * be kept matching by hand.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * No constructor is declared, so ResourceBundle.getBundle uses the implicit public no-argument one
 * when it instantiates this class by reflection.
 */
public class CompareResource_zh_CN extends ListResourceBundle
{
  /**
   * Hands back the shared static array itself rather than a copy. ListResourceBundle reads it
   * once, when it first builds its lookup table, so later edits to the array would reach other
   * callers of this method but not the bundle's existing table.
   */
  public Object[][] getContents() {
    return contents;
  }


  /**
   * A constant's value, not its name, is the lookup key. Changing a value here without changing
   * the matching literal in contents makes lookups through the constant fail with
   * MissingResourceException, unless a parent bundle has the key.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * Its text is identical to TIP_FORMAT_PLURAL's in this bundle, so choosing between the singular
   * and plural key gives the same zh_CN output.
   */
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String DELETION = "DELETION";
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  /**
   * Maps to the same text as TOOLTIP_EDITABLE, just as TITLE_READ_ONLY matches TOOLTIP_READ_ONLY;
   * each has the single slot {0}, filled from the first argument.
   */
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  public static final String SPACER = "SPACER";
  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String CHANGE = "CHANGE";
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
  public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
  public static final String DIRECTORY_ICON = "DIRECTORY_ICON";
  public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  public static final String ADDITION = "ADDITION";
  public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  public static final String FILE_ICON = "FILE_ICON";
  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  /**
   * Rows are {key, value} pairs that ListResourceBundle copies into a map on the first lookup. Row
   * order therefore does not matter, a repeated key keeps its last row, and a null key or value
   * throws when the table is built. TIP_FORMAT_* values use printf-style %s and %d slots filled in
   * argument order: String.format with ("a.txt", 3, 7) yields the name, then 3, then 7. The {n}
   * values use MessageFormat indices, so CHANGE_DESCRIPTION can print {2} before {0} and {1}. The
   * <br> tags become line breaks only where the text is rendered as HTML.
   */
  static final Object[][] contents = {
    {"INACCESSIBLE_FILE_WARNING", "\u8B66\u544A: \u6587\u4EF6\u4E0D\u53EF\u8BBF\u95EE"},

    {"TIP_FORMAT_SINGULAR", "%s: \u7B2C %d \u884C (\u5171 %d \u884C)"},

    {"HIGHLIGHT_CONFLICT", "\u6BD4\u8F83\u5B57\u7B26: \u672A\u51B3\u5408\u5E76"},

    {"NAV_NEXT", "\u8F6C\u5230\u4E0B\u4E00\u4E2A\u5DEE\u503C"},

    {"TIP_FORMAT_BASIC", "%s: \u7B2C %d \u884C"},

    {"INSERT_ACTION_NAME", "\u5728\u76F8\u90BB\u5DEE\u503C\u540E\u63D2\u5165"},

    {"HIGHLIGHT_MERGED", "\u6BD4\u8F83\u5B57\u7B26: \u5408\u5E76"},

    {"HIGHLIGHT_CHARACTER_CHANGED", "\u6BD4\u8F83\u5185\u5D4C\u5B57\u7B26: \u66F4\u6539"},

    {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "\u6BD4\u8F83\u5757\u5206\u9694\u7B26 (\u672A\u9009\u5B9A)"},

    {"ADDITION_DESCRIPTION", "\u6DFB\u52A0<br>{1} \u7684\u7B2C {0} \u884C<br>{2} \u884C"},

    {"DELETION", "\u5220\u9664"},

    {"HIGHLIGHT_ADDED", "\u6BD4\u8F83\u5B57\u7B26: \u6DFB\u52A0"},

    {"NAV_LAST", "\u8F6C\u5230\u6700\u540E\u4E00\u4E2A\u5DEE\u503C"},

    {"TIP_FORMAT_PLURAL", "%s: \u7B2C %d \u884C (\u5171 %d \u884C)"},

    {"INSERT_AT_ACTION_NAME", "\u5728\u76F8\u90BB\u4F4D\u7F6E\u5904\u63D2\u5165"},

    {"HIGHLIGHT_CHARACTER_DELETED", "\u6BD4\u8F83\u5185\u5D4C\u5B57\u7B26: \u5220\u9664"},

    {"TITLE_EDITABLE", "{0} (\u53EF\u7F16\u8F91)"},

    {"HIGHLIGHT_DELETION_MARKER", "\u6BD4\u8F83\u5B57\u7B26: \u5220\u9664\u6807\u8BB0"},

    {"SPACER", "/oracle/javatools/icons/images/spacer.png"},

    {"RESOLVE_ACTION_NAME", "\u6807\u8BB0\u4E3A\u89E3\u51B3"},

    {"TOOLTIP_MODIFIED", "{0} (\u5DF2\u4FEE\u6539)"},

    {"TITLE_READ_ONLY", "{0} (\u4EC5\u67E5\u770B)"},

    {"NAV_PREV", "\u8F6C\u5230\u4E0A\u4E00\u4E2A\u5DEE\u503C"},

    {"CHANGE", "\u66F4\u6539"},

    {"CHANGE_DESCRIPTION", "\u66F4\u6539<br>{2} \u7684\u7B2C {0} \u884C\u5230\u7B2C {1} \u884C<br>{5} \u7684\u7B2C {3} \u884C\u5230\u7B2C {4} \u884C"},

    {"REMOVAL_DESCRIPTION", "\u5220\u9664<br>{1} \u7684\u7B2C {0} \u884C<br>{2} \u884C"},

    {"REPLACE_ACTION_NAME", "\u66FF\u6362\u76F8\u90BB\u5DEE\u503C"},

    {"HIGHLIGHT_CHARACTER_ADDED", "\u6BD4\u8F83\u5185\u5D4C\u5B57\u7B26: \u6DFB\u52A0"},

    {"DIRECTORY_ICON", "/oracle/javatools/icons/images/directory.png"},

    {"HIGHLIGHT_CHANGED", "\u6BD4\u8F83\u5B57\u7B26: \u66F4\u6539"},

    {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "\u62D6\u52A8\u4EE5\u8C03\u6574\u5927\u5C0F, \u6216\u8005\u53CC\u51FB\u4EE5\u91CD\u7F6E\u4E3A\u539F\u59CB\u5927\u5C0F"},

    {"HIGHLIGHT_UNCHOSEN", "\u6BD4\u8F83\u5B57\u7B26: \u672A\u5408\u5E76"},

    {"RESOLVE_ALL_ACTION_NAME", "\u5168\u90E8\u6807\u8BB0\u4E3A\u89E3\u51B3"},

    {"HIGHLIGHT_ADDED_MARKER", "\u6BD4\u8F83\u5B57\u7B26: \u6DFB\u52A0\u6807\u8BB0"},

    {"ADDITION", "\u6DFB\u52A0"},

    {"REMOVE_ACTION_NAME", "\u5220\u9664\u5DEE\u503C"},

    {"HIGHLIGHT_BLOCK_SEPARATOR", "\u6BD4\u8F83\u5757\u5206\u9694\u7B26 (\u5DF2\u9009\u5B9A)"},

    {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "\u62D6\u52A8\u4EE5\u8C03\u6574\u5927\u5C0F"},

    {"NAV_FIRST", "\u8F6C\u5230\u7B2C\u4E00\u4E2A\u5DEE\u503C"},

    {"TOOLTIP_EDITABLE", "{0} (\u53EF\u7F16\u8F91)"},

    {"FILE_ICON", "/oracle/javatools/icons/images/file.png"},

    {"HIGHLIGHT_DELETED", "\u6BD4\u8F83\u5B57\u7B26: \u5220\u9664"},

    {"TOOLTIP_READ_ONLY", "{0} (\u4EC5\u67E5\u770B)"},

  };
}
