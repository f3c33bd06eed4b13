/*
 * Supplies the traditional-Chinese (zh_TW) texts for the comparison view under the same keys as
 * the zh_CN bundle, with identical icon path entries. ResourceBundle.getBundle selects this class
 * for the zh_TW locale and builds its lookup table from getContents on first use. Keys not found
 * here are looked up in the parent chain. The key constants have values equal to their names, and
 * the contents rows repeat those names as literals.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The class has to stay public with an accessible no-argument constructor, here the implicit one,
 * because ResourceBundle.getBundle creates locale bundles reflectively.
 */
public class CompareResource_zh_TW extends ListResourceBundle
{
  /**
   * Returns the static array directly. ListResourceBundle copies its rows into a map the first
   * time any key is requested, so normal lookups call this only once per bundle instance.
   */
  public Object[][] getContents() {
    return contents;
  }


  /**
   * Keys are compared by string value, so passing this constant or the literal
   * "INACCESSIBLE_FILE_WARNING" finds the same row; the constant and the row literal must change
   * together.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * TIP_FORMAT_SINGULAR and TIP_FORMAT_PLURAL share one pattern here, with a %s slot and two %d
   * slots. If formatted with String.format, fewer than three arguments throws
   * MissingFormatArgumentException, and a non-integer for a %d slot throws
   * IllegalFormatConversionException.
   */
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  /**
   * Like REMOVAL_DESCRIPTION, its pattern uses the indices {1}, {0}, {2} in that order and
   * separates its three parts with <br> tags.
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String DELETION = "DELETION";
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  public static final String NAV_LAST = "NAV_LAST";
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  public static final String SPACER = "SPACER";
  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  public static final String NAV_PREV = "NAV_PREV";
  public static final String CHANGE = "CHANGE";
  /**
   * Its pattern reads the six arguments in the order {0}, {2}, {1}, then {3}, {5}, {4}, whereas
   * the zh_CN text leads each half with {2} and {5}. MessageFormat matches slots by index, so
   * callers pass the same array for either locale: (10, 12, "a.txt", 20, 25, "b.txt") places each
   * value in its own slot regardless of where the slot appears.
   */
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
   * Each {key, value} row becomes one map entry. A repeated key would silently replace the earlier
   * row, and a null in either slot makes the first lookup throw NullPointerException. A literal
   * apostrophe added to a {0}-style value would need doubling if the caller formats it with
   * MessageFormat.
   */
  static final Object[][] contents = {
    {"INACCESSIBLE_FILE_WARNING", "\u8B66\u544A: \u7121\u6CD5\u5B58\u53D6\u6A94\u6848"},

    {"TIP_FORMAT_SINGULAR", "%s: \u7B2C %d \u884C (%d \u884C)"},

    {"HIGHLIGHT_CONFLICT", "\u6BD4\u8F03\u672A\u89E3\u6C7A\u5408\u4F75\u7684\u5B57\u5143"},

    {"NAV_NEXT", "\u79FB\u81F3\u4E0B\u4E00\u500B\u5DEE\u7570"},

    {"TIP_FORMAT_BASIC", "%s: \u7B2C %d \u884C"},

    {"INSERT_ACTION_NAME", "\u63D2\u5165\u5728\u76F8\u9130\u7684\u5DEE\u7570\u4E4B\u5F8C"},

    {"HIGHLIGHT_MERGED", "\u6BD4\u8F03\u5408\u4F75\u7684\u5B57\u5143"},

    {"HIGHLIGHT_CHARACTER_CHANGED", "\u6BD4\u8F03\u8B8A\u66F4\u7684\u5167\u5D4C\u5B57\u5143"},

    {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "\u6BD4\u8F03\u5340\u584A\u5340\u9694\u7B26\u865F (\u672A\u9078\u53D6)"},

    {"ADDITION_DESCRIPTION", "\u65B0\u589E<br>{1} \u4E4B {0} \u884C<br>\u5171 {2} \u884C"},

    {"DELETION", "\u522A\u9664"},

    {"HIGHLIGHT_ADDED", "\u6BD4\u8F03\u65B0\u589E\u7684\u5B57\u5143"},

    {"NAV_LAST", "\u79FB\u81F3\u6700\u5F8C\u4E00\u500B\u5DEE\u7570"},

    {"TIP_FORMAT_PLURAL", "%s: \u7B2C %d \u884C (%d \u884C)"},

    {"INSERT_AT_ACTION_NAME", "\u63D2\u5165\u5728\u76F8\u9130\u7684\u4F4D\u7F6E"},

    {"HIGHLIGHT_CHARACTER_DELETED", "\u6BD4\u8F03\u522A\u9664\u7684\u5167\u5D4C\u5B57\u5143"},

    {"TITLE_EDITABLE", "{0} (\u53EF\u7DE8\u8F2F)"},

    {"HIGHLIGHT_DELETION_MARKER", "\u6BD4\u8F03\u5DF2\u79FB\u9664\u6A19\u8A18\u7684\u5B57\u5143"},

    {"SPACER", "/oracle/javatools/icons/images/spacer.png"},

    {"RESOLVE_ACTION_NAME", "\u6A19\u793A\u70BA\u5DF2\u89E3\u6C7A"},

    {"TOOLTIP_MODIFIED", "{0} (\u5DF2\u4FEE\u6539)"},

    {"TITLE_READ_ONLY", "{0} (\u50C5\u4F9B\u6AA2\u8996)"},

    {"NAV_PREV", "\u79FB\u81F3\u4E0A\u4E00\u500B\u5DEE\u7570"},

    {"CHANGE", "\u8B8A\u66F4"},

    {"CHANGE_DESCRIPTION", "\u8B8A\u66F4<br>{0} \u884C\u70BA {2} \u7684 {1} \u884C<br>{3} \u884C\u70BA {5} \u7684 {4} \u884C"},

    {"REMOVAL_DESCRIPTION", "\u79FB\u9664<br>{1} \u4E4B {0} \u884C<br>\u5171 {2} \u884C"},

    {"REPLACE_ACTION_NAME", "\u53D6\u4EE3\u76F8\u9130\u7684\u5DEE\u7570"},

    {"HIGHLIGHT_CHARACTER_ADDED", "\u6BD4\u8F03\u65B0\u589E\u7684\u5167\u5D4C\u5B57\u5143"},

    {"DIRECTORY_ICON", "/oracle/javatools/icons/images/directory.png"},

    {"HIGHLIGHT_CHANGED", "\u6BD4\u8F03\u8B8A\u66F4\u7684\u5B57\u5143"},

    {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "\u62D6\u66F3\u53EF\u8ABF\u6574\u5927\u5C0F, \u6309\u5169\u4E0B\u53EF\u91CD\u8A2D\u6210\u539F\u59CB\u5927\u5C0F"},

    {"HIGHLIGHT_UNCHOSEN", "\u6BD4\u8F03\u672A\u5408\u4F75\u7684\u5B57\u5143"},

    {"RESOLVE_ALL_ACTION_NAME", "\u5168\u90E8\u6A19\u793A\u70BA\u5DF2\u89E3\u6C7A"},

    {"HIGHLIGHT_ADDED_MARKER", "\u6BD4\u8F03\u5DF2\u65B0\u589E\u6A19\u8A18\u7684\u5B57\u5143"},

    {"ADDITION", "\u65B0\u589E"},

    {"REMOVE_ACTION_NAME", "\u522A\u9664\u5DEE\u7570"},

    {"HIGHLIGHT_BLOCK_SEPARATOR", "\u6BD4\u8F03\u5340\u584A\u5340\u9694\u7B26\u865F (\u5DF2\u9078\u53D6)"},

    {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "\u62D6\u66F3\u4F86\u8ABF\u6574\u5927\u5C0F"},

    {"NAV_FIRST", "\u79FB\u81F3\u7B2C\u4E00\u500B\u5DEE\u7570"},

    {"TOOLTIP_EDITABLE", "{0} (\u53EF\u7DE8\u8F2F)"},

    {"FILE_ICON", "/oracle/javatools/icons/images/file.png"},

    {"HIGHLIGHT_DELETED", "\u6BD4\u8F03\u522A\u9664\u7684\u5B57\u5143"},

    {"TOOLTIP_READ_ONLY", "{0} (\u50C5\u4F9B\u6AA2\u8996)"},

  };
}
