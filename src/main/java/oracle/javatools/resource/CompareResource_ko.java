/*
 * Supplies the Korean text for the compare tool's messages, tooltips and action names, plus three
 * icon paths, as a java.util.ListResourceBundle. Each public constant is a lookup key whose value
 * equals its own name. The contents table pairs each key with its text. getContents hands that
 * table to the ListResourceBundle machinery, which answers getString and getObject calls from it.
 * Callers fill the placeholders in the returned patterns themselves.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _ko suffix when the requested locale is Korean
 * and the base name matches. Keys absent here are looked up in the parent bundle chain, if one
 * exists.
 */
public class CompareResource_ko extends ListResourceBundle {
  /**
   * Every key constant holds a string equal to its own name, so callers can pass the constant
   * rather than a literal. Adding a key needs both a constant and a row in contents, otherwise
   * lookups throw MissingResourceException unless a parent bundle supplies the key.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * Holds the same Korean text as TIP_FORMAT_PLURAL, since the Korean wording does not change with
   * the count. Both take a %s followed by two %d arguments, in that order.
   */
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String NAV_NEXT = "NAV_NEXT";
  /**
   * A String.format-style pattern, so String.format(text, "A.java", 12) gives "A.java: 12행".
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  /**
   * Uses numbered {n} placeholders of the java.text.MessageFormat kind rather than %-codes, and
   * <br> tags that break lines only where the text is rendered as HTML.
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
  /**
   * This key and DIRECTORY_ICON and FILE_ICON map to resource paths, not to display text, so they
   * stay the same in every language.
   */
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
   * Each row is a {key, value} pair, and row order does not matter. ListResourceBundle throws
   * NullPointerException if any key or value is null. If a key is repeated, a later row replaces
   * an earlier one in its lookup table.
   */
  static final Object[][] contents = 
          {
                  { INACCESSIBLE_FILE_WARNING, "경고: 파일에 액세스할 수 없습니다." }, //$NON-NLS-1$
                  { TIP_FORMAT_SINGULAR, "%s: %d행(%d행)" }, //$NON-NLS-1$
                  { HIGHLIGHT_CONFLICT, "병합이 해결되지 않은 문자 비교" }, //$NON-NLS-1$
                  { NAV_NEXT, "다음 차이로 이동" }, //$NON-NLS-1$
                  { TIP_FORMAT_BASIC, "%s: %d행" }, //$NON-NLS-1$
                  { INSERT_ACTION_NAME, "인접한 차이 뒤에 삽입" }, //$NON-NLS-1$
                  { HIGHLIGHT_MERGED, "병합된 문자 비교" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHARACTER_CHANGED, "변경된 인라인 문자 비교" }, //$NON-NLS-1$
                  { HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "블록 구분 기호 비교(선택 해제됨)" }, //$NON-NLS-1$
                  { ADDITION_DESCRIPTION, "추가<br>{0}행/{1}<br>{2}행" }, //$NON-NLS-1$
                  { DELETION, "삭제" }, //$NON-NLS-1$
                  { HIGHLIGHT_ADDED, "추가된 문자 비교" }, //$NON-NLS-1$
                  { NAV_LAST, "마지막 차이로 이동" }, //$NON-NLS-1$
                  { TIP_FORMAT_PLURAL, "%s: %d행(%d행)" }, //$NON-NLS-1$
                  { INSERT_AT_ACTION_NAME, "인접 위치에 삽입" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHARACTER_DELETED, "삭제된 인라인 문자 비교" }, //$NON-NLS-1$
                  { TITLE_EDITABLE, "{0}(편집 가능)" }, //$NON-NLS-1$
                  { HIGHLIGHT_DELETION_MARKER, "표시자가 제거된 문자 비교" }, //$NON-NLS-1$
                  { SPACER, "/oracle/javatools/icons/images/spacer.png" }, //$NON-NLS-1$
                  { RESOLVE_ACTION_NAME, "해결됨으로 표시" }, //$NON-NLS-1$
                  { TOOLTIP_MODIFIED, "{0}(수정됨)" }, //$NON-NLS-1$
                  { TITLE_READ_ONLY, "{0}(보기 전용)" }, //$NON-NLS-1$
                  { NAV_PREV, "이전 차이로 이동" }, //$NON-NLS-1$
                  { CHANGE, "변경" }, //$NON-NLS-1$
                  { CHANGE_DESCRIPTION, "변경<br>{0}행을 {1}/{2}(으)로<br>{3}행을 {4}/{5}(으)로" }, //$NON-NLS-1$
                  { REMOVAL_DESCRIPTION, "제거<br>{0}행/{1}<br>{2}행" }, //$NON-NLS-1$
                  { REPLACE_ACTION_NAME, "인접한 차이 바꾸기" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHARACTER_ADDED, "추가된 인라인 문자 비교" }, //$NON-NLS-1$
                  { DIRECTORY_ICON, "/oracle/javatools/icons/images/directory.png" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHANGED, "변경된 문자 비교" }, //$NON-NLS-1$
                  { WEDGE_SPLITTER_OFFCENTER_TOOLTIP, "크기를 변경하려면 마우스를 끌고, 원래 크기로 재설정하려면 두 번 누르십시오." }, //$NON-NLS-1$
                  { HIGHLIGHT_UNCHOSEN, "병합되지 않은 문자 비교" }, //$NON-NLS-1$
                  { RESOLVE_ALL_ACTION_NAME, "모두 해결됨으로 표시" }, //$NON-NLS-1$
                  { HIGHLIGHT_ADDED_MARKER, "표시자가 추가된 문자 비교" }, //$NON-NLS-1$
                  { ADDITION, "추가" }, //$NON-NLS-1$
                  { REMOVE_ACTION_NAME, "차이 삭제" }, //$NON-NLS-1$
                  { HIGHLIGHT_BLOCK_SEPARATOR, "블록 구분 기호 비교(선택됨)" }, //$NON-NLS-1$
                  { WEDGE_SPLITTER_CENTERED_TOOLTIP, "크기를 변경하려면 마우스를 끄십시오." }, //$NON-NLS-1$
                  { NAV_FIRST, "첫번째 차이로 이동" }, //$NON-NLS-1$
                  { TOOLTIP_EDITABLE, "{0}(편집 가능)" }, //$NON-NLS-1$
                  { FILE_ICON, "/oracle/javatools/icons/images/file.png" }, //$NON-NLS-1$
                  { HIGHLIGHT_DELETED, "삭제된 문자 비교" }, //$NON-NLS-1$
                  { TOOLTIP_READ_ONLY, "{0}(보기 전용)" } //$NON-NLS-1$
          };

  /**
   * ListResourceBundle calls this method when it builds its key-to-value table, then serves all
   * lookups from that table.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, so every instance of this bundle reads the same
    // rows.
    return contents;
  }
}
