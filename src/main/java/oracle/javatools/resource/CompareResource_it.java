package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Italian translations of the compare resources.
 */
public class CompareResource_it extends ListResourceBundle {

  /**
   * returns the bundle's resources
   * @return bundle's resources
   */
  public Object[][] getContents() {
    // Returns the shared static table itself rather than a copy. ListResourceBundle reads it once,
    // the first time any key is looked up, and builds its lookup map from it. Changes made to the
    // array after that point are never seen by the bundle, and changes made before it affect every
    // instance of this class.
    return contents;
  }

  /**
   * Each row is a {key, value} pair. The key must match a constant below exactly, or getString for
   * that key throws MissingResourceException. It does not fall back to the parent bundle for a
   * misspelled key. Row order does not matter, but a key appearing twice means the later row
   * silently wins. Values written with %s and %d are String.format patterns. Values written with
   * {0}, {1} and so on are MessageFormat patterns. Under MessageFormat an apostrophe starts
   * quoting, so NAV_LAST stays correct only if it is never passed through MessageFormat. The three
   * .png entries are classpath resource paths rather than display text, and they must stay
   * identical in every locale.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"INACCESSIBLE_FILE_WARNING", "Avvertenza: il file \u00E8 inaccessibile"},
    {"TIP_FORMAT_SINGULAR", "%s: riga %d (%d riga)"},
    {"HIGHLIGHT_CONFLICT", "Confronta unione caratteri non risolti"},
    {"NAV_NEXT", "Vai alla differenza successiva"},
    {"TIP_FORMAT_BASIC", "%s: riga %d"},
    {"INSERT_ACTION_NAME", "Inserisci dopo differenza adiacente"},
    {"HIGHLIGHT_MERGED", "Confronta caratteri uniti"},
    {"HIGHLIGHT_CHARACTER_CHANGED", "Confronta caratteri in linea modificati"},
    {"HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Confronta separatore di blocchi (deselezionato)"},
    {"ADDITION_DESCRIPTION", "Aggiunta <br>Riga {0} di {1}<br>{2} righe"},
    {"DELETION", "Eliminazione"},
    {"HIGHLIGHT_ADDED", "Confronta caratteri aggiunti"},
    {"NAV_LAST", "Vai all'ultima differenza"},
    {"TIP_FORMAT_PLURAL", "%s: riga %d (%d righe)"},
    {"INSERT_AT_ACTION_NAME", "Inserisci in posizione adiacente"},
    {"HIGHLIGHT_CHARACTER_DELETED", "Confronta caratteri in linea eliminati"},
    {"TITLE_EDITABLE", "{0} (modificabile)"},
    {"HIGHLIGHT_DELETION_MARKER", "Confronta indicatore caratteri rimossi"},
    {"SPACER", "/oracle/javatools/icons/images/spacer.png"},
    {"RESOLVE_ACTION_NAME", "Contrassegna come risolto"},
    {"TOOLTIP_MODIFIED", "{0} (modificato)"},
    {"TITLE_READ_ONLY", "{0} (sola lettura)"},
    {"NAV_PREV", "Vai alla differenza precedente"},
    {"CHANGE", "Modifica"},
    {"CHANGE_DESCRIPTION", "Modifica <br>Riga {0} in {1} di {2}<br>Riga {3} in {4} di {5}"},
    {"REMOVAL_DESCRIPTION", "Rimozione <br>Riga {0} di {1}<br>{2} righe"},
    {"REPLACE_ACTION_NAME", "Sostituisci differenza adiacente"},
    {"HIGHLIGHT_CHARACTER_ADDED", "Confronta caratteri in linea aggiunti"},
    {"DIRECTORY_ICON", "/oracle/javatools/icons/images/directory.png"},
    {"HIGHLIGHT_CHANGED", "Confronta caratteri modificati"},
    {"WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Trascinare per ridimensionare, fare doppio clic per ripristinare la dimensione predefinita"},
    {"HIGHLIGHT_UNCHOSEN", "Confronta caratteri non uniti"},
    {"RESOLVE_ALL_ACTION_NAME", "Contrassegna tutto come risolto"},
    {"HIGHLIGHT_ADDED_MARKER", "Confronta indicatore caratteri aggiunti"},
    {"ADDITION", "Aggiunta"},
    {"REMOVE_ACTION_NAME", "Elimina differenza"},
    {"HIGHLIGHT_BLOCK_SEPARATOR", "Confronta separatore di blocchi (selezionato)"},
    {"WEDGE_SPLITTER_CENTERED_TOOLTIP", "Trascinare per ridimensionare"},
    {"NAV_FIRST", "Vai alla prima differenza"},
    {"TOOLTIP_EDITABLE", "{0} (modificabile)"},
    {"FILE_ICON", "/oracle/javatools/icons/images/file.png"},
    {"HIGHLIGHT_DELETED", "Confronta caratteri eliminati"},
    {"TOOLTIP_READ_ONLY", "{0} (sola lettura)"},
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
