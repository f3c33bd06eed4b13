/*
 * Supplies German values for the compare keys as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for a German locale when the base name is requested. It acts as
 * a child of the English base bundle, so a key absent from its contents is answered by the base
 * bundle instead of failing. It has no lookup helpers of its own. ResourceBundle.getBundle creates
 * it through its implicit public no-argument constructor.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Strings used by the compare subsystem.
 *
 */
public class CompareResource_de extends ListResourceBundle {

  /**
   * These key constants match the base class by name and by value. Lookups compare the string
   * value, so each value must stay identical to its English counterpart for the override to take
   * effect.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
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
   * Returns the shared table as is. ListResourceBundle reads it once into its own lookup map and
   * throws NullPointerException on a row with a null key or value.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * German rows keep the placeholders of the English patterns so that the same arguments fill
   * them. For example, TIP_FORMAT_PLURAL with "A.java", 12 and 3 gives "A.java: Zeile 12 (3
   * Zeilen)". CHANGE_DESCRIPTION takes six indexed arguments, {0} to {5}, in the same order as the
   * base. Placeholder count and types must match, because a %d given a String throws
   * IllegalFormatConversionException. The icon rows repeat the base paths unchanged.
   * WEDGE_SPLITTER_OFFCENTER_TOOLTIP spans two source lines but is one string.
   */
  static final Object[][] contents = {
      {INACCESSIBLE_FILE_WARNING, "Warnung: Auf Datei kann nicht zugegriffen werden"},
      {TIP_FORMAT_SINGULAR, "%s: Zeile %d (%d Zeile)"},
      {HIGHLIGHT_CONFLICT, "Ungelöst nach Zusammenführung"},
      {NAV_NEXT, "Gehe zur nächsten Differenz"},
      {TIP_FORMAT_BASIC, "%s Zeile %d"},
      {INSERT_ACTION_NAME, "Nach angrenzender Differenz einfügen"},
      {HIGHLIGHT_MERGED, "Zusammengeführte Zeichen vergleichen"},
      {HIGHLIGHT_CHARACTER_CHANGED, "Geänderte vertiefte Zeichen vergleichen"},
      {HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "Blocktrennzeichen vergleichen (nicht gewählt)"},
      {ADDITION_DESCRIPTION, "Addition<br>Zeile {0} von {1}<br>{2} Zeilen"},
      {DELETION, "Löschen"},
      {HIGHLIGHT_ADDED, "Hinzugefügte Zeichen vergleichen"},
      {NAV_LAST, "Gehe zur letzten Differenz"},
      {TIP_FORMAT_PLURAL, "%s: Zeile %d (%d Zeilen)"},
      {INSERT_AT_ACTION_NAME, "An angrenzender Position einfügen"},
      {HIGHLIGHT_CHARACTER_DELETED, "Gelöschte vertiefte Zeichen vergleichen"},
      {TITLE_EDITABLE, "{0} (Bearbeitbar)"},
      {HIGHLIGHT_DELETION_MARKER, "Marker für entfernte Zeichen "},
      {SPACER, "/oracle/javatools/icons/images/spacer.png"},
      {RESOLVE_ACTION_NAME, "Als aufgelöst markieren"},
      {TOOLTIP_MODIFIED, "{0} (Geändert)"},
      {TITLE_READ_ONLY, "{0} (Nur Ansicht)"},
      {NAV_PREV, "Gehe zur vorherigen Differenz"},
      {CHANGE, "Ändern"},
      {CHANGE_DESCRIPTION, "Ändern von<br>Zeile {0} bis {1} von {2}<br>Zeile {3} bis {4} von {5}"},
      {REMOVAL_DESCRIPTION, "Entfernen von<br>Zeile {0} von {1}<br>{2} Zeilen"},
      {REPLACE_ACTION_NAME, "Angrenzende Differenz ersetzen"},
      {HIGHLIGHT_CHARACTER_ADDED, "Hinzugefügte vertiefte Zeichen vergleichen"},
      {DIRECTORY_ICON, "/oracle/javatools/icons/images/directory.png"},
      {HIGHLIGHT_CHANGED, "Geänderte Zeichen vergleichen"},
      {WEDGE_SPLITTER_OFFCENTER_TOOLTIP,
          "Ziehen, um Größe zu ändern, doppelklicken, um ursprüngliche Größe wiederherzustellen"},
      {HIGHLIGHT_UNCHOSEN, "Nicht zusammengeführte Zeichen vergleichen"},
      {RESOLVE_ALL_ACTION_NAME, "Alle als aufgelöst markieren"},
      {HIGHLIGHT_ADDED_MARKER, "Marker für hinzugefügte Zeichen"},
      {ADDITION, "Addition"},
      {REMOVE_ACTION_NAME, "Differenz löschen"},
      {HIGHLIGHT_BLOCK_SEPARATOR, "Blocktrennzeichen vergleichen (gewählt)"},
      {WEDGE_SPLITTER_CENTERED_TOOLTIP, "Ziehen, um Größe zu ändern"},
      {NAV_FIRST, "Gehe zur ersten Differenz"},
      {TOOLTIP_EDITABLE, "{0} (Bearbeitbar)"},
      {FILE_ICON, "/oracle/javatools/icons/images/file.png"},
      {HIGHLIGHT_DELETED, "Gelöschte Zeichen vergleichen"},
      {TOOLTIP_READ_ONLY, "{0} (Nur Ansicht)"},
  };
}
