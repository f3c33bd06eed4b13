package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Japanese translations of the compare resources.
 */
public class CompareResource_ja extends ListResourceBundle {
  /**
   * Constructor. Calls super class constructor.
   */
  public CompareResource_ja() {
    // Does nothing beyond the implicit default constructor. ResourceBundle.getBundle creates this
    // class reflectively, so a public no-argument constructor has to remain.
    super();
  }
  
  /**
   * returns the bundle's resources
   * @return bundle's resources
   */
  public Object[][] getContents() {
    // Hands back the shared static array, not a copy. ListResourceBundle builds its lookup map
    // from it on the first key lookup. After that, edits to the array have no effect on that
    // bundle instance.
    return contents;
  }
  
  /**
   * Each key must match one of the constants below. Any key missing from this table is looked up
   * in the parent bundle instead. The placeholder order may differ from the Italian table, as long
   * as the same indexes are present. For example, CHANGE_DESCRIPTION here places {2} before {1},
   * and MessageFormat fills each slot by its index, not by its position in the text.
   * TIP_FORMAT_SINGULAR and TIP_FORMAT_PLURAL have the same text here, which is correct because
   * Japanese has no plural form. They still need exactly one %s followed by two %d, in that order.
   * With arguments "a.txt", 3, 1 the pattern gives "a.txt: 行3 (1行)". The icon paths must match the
   * other locales character for character.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"INACCESSIBLE_FILE_WARNING", "警告: ファイルにアクセスできません"},
    {"TIP_FORMAT_SINGULAR", "%s: 行%d (%d行)"},
    {"HIGHLIGHT_CONFLICT", "マージが未解決の文字の比較"},
    {"NAV_NEXT", "次の差分に移動"},
    {"TIP_FORMAT_BASIC", "%s: 行%d"},
    {"INSERT_ACTION_NAME", "隣接差分の後に挿入"},
    {"HIGHLIGHT_MERGED", "マージされた文字の比較"},
    {"HIGHLIGHT_CHARACTER_CHANGED", "変更されたインライン文字の比較"},
    {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "ブロック・セパレータの比較(未選択)"},
    {"ADDITION_DESCRIPTION", "追加<br>{1}の行{0}<br>{2}行"},
    {"DELETION", "削除"},
    {"HIGHLIGHT_ADDED", "追加された文字の比較"},
    {"NAV_LAST", "最後の差分に移動"},
    {"TIP_FORMAT_PLURAL", "%s: 行%d (%d行)"},
    {"INSERT_AT_ACTION_NAME", "隣接位置に挿入"},
    {"HIGHLIGHT_CHARACTER_DELETED", "削除されたインライン文字の比較"},
    {"TITLE_EDITABLE", "{0}(編集可能)"},
    {"HIGHLIGHT_DELETION_MARKER", "マーカーが削除された文字の比較"},
    {"SPACER", "/oracle/javatools/icons/images/spacer.png"},
    {"RESOLVE_ACTION_NAME", "解決済としてマーク"},
    {"TOOLTIP_MODIFIED", "{0}(変更済)"},
    {"TITLE_READ_ONLY", "{0}(表示専用)"},
    {"NAV_PREV", "前の差分に移動"},
    {"CHANGE", "変更"},
    {"CHANGE_DESCRIPTION", "変更<br>行{0}を{2}の{1}へ<br>行{3}を{5}の{4}へ"},
    {"REMOVAL_DESCRIPTION", "削除<br>{1}の行{0}<br>{2}行"},
    {"REPLACE_ACTION_NAME", "隣接差分の置換"},
    {"HIGHLIGHT_CHARACTER_ADDED", "追加されたインライン文字の比較"},
    {"DIRECTORY_ICON", "/oracle/javatools/icons/images/directory.png"},
    {"HIGHLIGHT_CHANGED", "変更された文字の比較"},
    {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "サイズを変更するにはドラッグしてください。元のサイズに再設定するにはダブル・クリックしてください"},
    {"HIGHLIGHT_UNCHOSEN", "マージされていない文字の比較"},
    {"RESOLVE_ALL_ACTION_NAME", "解決済としてすべてマーク"},
    {"HIGHLIGHT_ADDED_MARKER", "マーカーが追加された文字の比較"},
    {"ADDITION", "加算"},
    {"REMOVE_ACTION_NAME", "差分の削除"},
    {"HIGHLIGHT_BLOCK_SEPARATOR", "ブロック・セパレータの比較(選択済)"},
    {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "サイズを変更するにはドラッグしてください"},
    {"NAV_FIRST", "最初の差分に移動"},
    {"TOOLTIP_EDITABLE", "{0}(編集可能)"},
    {"FILE_ICON", "/oracle/javatools/icons/images/file.png"},
    {"HIGHLIGHT_DELETED", "削除された文字の比較"},
    {"TOOLTIP_READ_ONLY", "{0}(表示専用)"}
  };
  
  
  /**
   * Key for the warning shown when a file is inaccessible
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  
  /**
   * The format to use when generating a tip about the location of a particular
   * difference, singular description
   */
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  
  /**
   * Key for resource string denoting detection of conflict
   */
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  
  /**
   * Key to lookup the name to use for 'Navigate Next Difference' action
   */
  public static final String NAV_NEXT = "NAV_NEXT";
  
  /**
   * Format string to be used for describing the line numbers. Should not contain
   * {@code <br>} characters
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  
  /**
   * Key to lookup the name to use for 'Insert After Adjacent' action
   */
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * merged character.
   */
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * modified, in-line character.
   */
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * block separator at start of unselected difference.
   */
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  
  /**
   * Key for the resource string to use as a description for an addition in the
   * tooltip
   */
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  
  /**
   * The name to use when there is a deletion.
   */
  public static final String DELETION = "DELETION";
  
  /**
   * Key for resource string denoting detection of difference highlighting an
   * added character.
   */
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED";
  
  /**
   * Key to lookup the name to use for 'Navigate To Last Difference' action
   */
  public static final String NAV_LAST = "NAV_LAST";
  
  /**
   * The format to use when generating a tip about the location of a particular
   * difference, plural description
   */
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL";
  
  /**
   * Key to lookup the name to use for 'Insert At Adjacent' action
   */
  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * deleted, in-line character.
   */
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED";
  
  /**
   * Key to retrieve the template used to decorate the source view title with
   * "(editable)". Thus, one can place the "(editable)" text before or after
   * the actual source view title inside this template. The formal parameter
   * inside the template is {0} (source view title)
   */
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * marker for deleted text.
   */
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER";
  
  /**
   * key to access spacer icon image
   */
  public static final String SPACER = "SPACER";
  
  /**
   * Key to lookup the name to use for 'Resolve' action
   */
  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME";
  
  /**
   * Key to retrieve the template used to decorate the file name when the file
   * has been modified
   */
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED";
  
  /**
   * Key to retrieve the template used to decorate the source view title with
   * "(read-only)". Thus, one can place the "(read-only)" text before or
   * after the actual source view title inside this template. The formal
   * parameter inside the template is {0} (source view title)
   */
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY";
  
  /**
   * Key to lookup the name to use for 'Navigate Previous Difference' action
   */
  public static final String NAV_PREV = "NAV_PREV";
  
  /**
   * The name to use when there is a change.
   */
  public static final String CHANGE = "CHANGE";
  
  /**
   * Key for the resource string to use as a description for a change in the
   * tooltip
   */
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  
  /**
   * Key for the resource string to use as a description for a removal in the
   * tooltip
   */
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION";
  
  /**
   * Key to lookup the name to use for 'Replace Adjacent Difference' action
   */
  public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME";
  
  /**
   * Key for resource string denoting detection of difference highlighting an
   * added, in-line character.
   */
  public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED";
  
  /**
   * Key to lookup the icon representing a directory
   */
  public static final String DIRECTORY_ICON = "DIRECTORY_ICON";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * modified character.
   */
  public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED";
  
  /**
   * Key to the off-center wedge splitter tooltip
   */
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * character where merging is not chosen.
   */
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN";
  
  /**
   * Key to lookup the name to use for 'Resolve All' action
   */
  public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * marker for added text.
   */
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER";
  
  /**
   * The name to use when there is an addition.
   */
  public static final String ADDITION = "ADDITION";
  
  /**
   * Key to lookup the name to use for 'Remove Difference' action
   */
  public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * block separator at start of selected difference.
   */
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR";
  
  /**
   * Key to the centered wedge splitter tooltip
   */
  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP";
  
  /**
   * Key to lookup the name to use for 'Navigate To First Difference' action
   */
  public static final String NAV_FIRST = "NAV_FIRST";
  
  /**
   * Key to retrieve the template used to decorate the file name when the file
   * is modifiable
   */
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  
  /**
   * Key to lookup the icon representing a file
   */
  public static final String FILE_ICON = "FILE_ICON";
  
  /**
   * Key for resource string denoting detection of difference highlighting a
   * deleted character.
   */
  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  
  /**
   * Key to retrieve the template used to decorate the file name when the file
   * is read-only
   */
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";
  
  
  
  
}
