/*
 * Supplies the English text and icon paths for the compare views as a ListResourceBundle keyed by
 * string constants, along with static lookup helpers. Callers pass one of the constants to get or
 * res, and both go through getBundle. On first use, getBundle loads the bundle through
 * ResourceBundle.getBundle, so the default locale at that moment picks any variant, such as the
 * _de class. A variant's entries override these, and keys it lacks fall back here. Values are
 * either format patterns or image resource paths.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Strings used by the compare subsystem.
 *
 */
public class CompareResource extends ListResourceBundle {

  /**
   * Each key constant holds its own name as its value, and the rows in contents and in the locale
   * variants use the same strings. A renamed key must therefore change in every bundle class
   * together, or lookups of the new name throw MissingResourceException.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String NAV_NEXT = "NAV_NEXT";
  public static final String ACC_OVERVIEW_NO_DIFF_SELECTED = "ACC_OVERVIEW_NO_DIFF_SELECTED";
  public static final String ACC_OVERVIEW_RIGHT = "ACC_OVERVIEW_RIGHT";
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION";
  public static final String DELETION = "DELETION";
  public static final String LOCK_SCROLLING_ACTION_NAME = "LOCK_SCROLLING_ACTION_NAME";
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
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION";
  public static final String ACC_OVERVIEW_LEFT = "ACC_OVERVIEW_LEFT";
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
  public static final String LOCATE_IN_OVERVIEW_ACTION_NAME = "LOCATE_IN_OVERVIEW_ACTION_NAME";
  public static final String NAV_FIRST = "NAV_FIRST";
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE";
  public static final String FILE_ICON = "FILE_ICON";
  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED";
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY";

  /**
   * This cached bundle is shared by the static helpers. It is null until the first getBundle call
   * and is never reset, so one locale choice lasts for the life of the class.
   */
  static private ResourceBundle instance = null;

  /**
   * Resolves the bundle for the default locale on the first call only, so a later change to
   * Locale.getDefault has no effect on the cached result. ResourceBundle.getBundle throws
   * MissingResourceException if nothing can be found for the base name.
   */
  public static final ResourceBundle getBundle() {
    if (instance==null) {
      instance=ResourceBundle.getBundle("oracle.javatools.resource.CompareResource");
    }
    return instance;
  }

  /**
   * Searches the locale variant first and then this base bundle. An unknown key throws
   * MissingResourceException and a null key throws NullPointerException, and no fallback text is
   * substituted. For example, get(NAV_NEXT) returns "Go to Next Difference" when no variant
   * overrides it.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Alias of get, with the same result and the same exceptions.
   */
  public static String res(String key) {
    return get(key);
  }

  /**
   * ListResourceBundle calls this when it first needs an entry and builds its lookup table from
   * the returned rows. Each row must therefore be a key and value pair with neither part null.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
      {INACCESSIBLE_FILE_WARNING, "Warning: file is inaccessible"},
      {TIP_FORMAT_SINGULAR, "%s: Line %d (%d line)"},
      {HIGHLIGHT_CONFLICT, "Compare Characters Unresolved Merge"},
      {NAV_NEXT, "Go to Next Difference"},
      {ACC_OVERVIEW_NO_DIFF_SELECTED, "No differences selected"},
      {ACC_OVERVIEW_RIGHT, "Right Compare Overview"},
      {TIP_FORMAT_BASIC, "%s: Line %d"},
      {INSERT_ACTION_NAME, "Insert after Adjacent Difference"},
      {HIGHLIGHT_MERGED, "Compare Characters Merged"},
      {HIGHLIGHT_CHARACTER_CHANGED, "Compare Inline Characters Changed"},
      {HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "Compare Block Separator (Unselected)"},
      {ADDITION_DESCRIPTION, "Addition<br>Line {0} of {1}<br>{2} lines"},
      {DELETION, "Deletion"},
      {LOCK_SCROLLING_ACTION_NAME, "Lock Scrolling"},
      {HIGHLIGHT_ADDED, "Compare Characters Added"},
      {NAV_LAST, "Go to Last Difference"},
      {TIP_FORMAT_PLURAL, "%s: Line %d (%d lines)"},
      {INSERT_AT_ACTION_NAME, "Insert at Adjacent Position"},
      {HIGHLIGHT_CHARACTER_DELETED, "Compare Inline Characters Deleted"},
      {TITLE_EDITABLE, "{0} (Editable)"},
      {HIGHLIGHT_DELETION_MARKER, "Compare Characters Removed Marker"},
      {SPACER, "/oracle/javatools/icons/images/spacer.png"},
      {RESOLVE_ACTION_NAME, "Mark as Resolved"},
      {TOOLTIP_MODIFIED, "{0} (Modified)"},
      {TITLE_READ_ONLY, "{0} (View-Only)"},
      {NAV_PREV, "Go to Previous Difference"},
      {CHANGE, "Change"},
      {CHANGE_DESCRIPTION, "Change<br>Line {0} to {1} of {2}<br>Line {3} to {4} of {5}"},
      {ACC_OVERVIEW_LEFT, "Left Compare Overview"},
      {REMOVAL_DESCRIPTION, "Removal<br>Line {0} of {1}<br>{2} lines"},
      {REPLACE_ACTION_NAME, "Replace Adjacent Difference"},
      {HIGHLIGHT_CHARACTER_ADDED, "Compare Inline Characters Added"},
      {DIRECTORY_ICON, "/oracle/javatools/icons/images/directory.png"},
      {HIGHLIGHT_CHANGED, "Compare Characters Changed"},
      {WEDGE_SPLITTER_OFFCENTER_TOOLTIP, "Drag to resize, double click to reset to original size"},
      {HIGHLIGHT_UNCHOSEN, "Compare Characters Not Merged"},
      {RESOLVE_ALL_ACTION_NAME, "Mark All as Resolved"},
      {HIGHLIGHT_ADDED_MARKER, "Compare Characters Added Marker"},
      {ADDITION, "Addition"},
      {REMOVE_ACTION_NAME, "Delete Difference"},
      {HIGHLIGHT_BLOCK_SEPARATOR, "Compare Block Separator (Selected)"},
      {WEDGE_SPLITTER_CENTERED_TOOLTIP, "Drag to resize"},
      {LOCATE_IN_OVERVIEW_ACTION_NAME, "Locate Difference in Overview"},
      {NAV_FIRST, "Go to First Difference"},
      {TOOLTIP_EDITABLE, "{0} (Editable)"},
      {FILE_ICON, "/oracle/javatools/icons/images/file.png"},
      {HIGHLIGHT_DELETED, "Compare Characters Deleted"},
      {TOOLTIP_READ_ONLY, "{0} (View-Only)"},
  };
}
