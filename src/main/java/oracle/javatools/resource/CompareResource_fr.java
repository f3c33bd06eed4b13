package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The resources used by the comparison classes.
 */
public class CompareResource_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its lookup table from these rows once, on first use, and duplicate
   * keys make that build throw IllegalArgumentException. Any key not listed here is looked up in
   * the parent bundle that ResourceBundle selects, usually the base CompareResource, so a missing
   * translation shows the parent's text instead of an error. The French strings may put a space
   * before a colon, as in the TIP_FORMAT rows, and that change to the text is allowed, but the %s
   * and %d conversions must keep their count and order, because String.format reads its arguments
   * by position. For example, TIP_FORMAT_PLURAL expects a name, a start line and a line count, so
   * "A.java", 12 and 3 give "A.java : Ligne 12 (3 lignes)".
   */
  @Override
  public Object[][] getContents()
  {
    // The static array is returned without a copy, so a change to one of its rows affects every
    // lookup that follows. The keys must stay identical to the String constants declared below,
    // which are the names callers pass in; a key renamed only here falls back to the parent
    // bundle. Rows that use MessageFormat placeholders must keep each {n} index and its meaning,
    // although a translation may reorder them inside the sentence. CHANGE_DESCRIPTION, for
    // example, uses {0} to {5} for the start, end and total of two line ranges. Any apostrophe in
    // a string passed through MessageFormat must be written as two apostrophes, or it begins a
    // quoted section; the WEDGE_SPLITTER_OFFCENTER_TOOLTIP text contains "d'origine" and has no
    // placeholders. The three icon rows are classpath image paths, not translated text, and must
    // stay the same in every language.
    return contents;
  }
  
  // Key/message pairs of this bundle
  static final Object[][] contents =
  {
    { "INACCESSIBLE_FILE_WARNING", "Avertissement : le fichier est inaccessible." }, 
    { "TIP_FORMAT_SINGULAR", "%s : Ligne %d (%d ligne)" }, 
    { "HIGHLIGHT_CONFLICT", "Comparer la fusion des caract\u00e8res non r\u00e9solus" }, 
    { "NAV_NEXT","Aller \u00e0 la diff\u00e9rence suivante" }, 
    { "TIP_FORMAT_BASIC", "%s : Ligne %d" }, 
    { "INSERT_ACTION_NAME", "Ins\u00e9rer apr\u00e8s la diff\u00e9rence adjacente" }, 
    { "HIGHLIGHT_MERGED", "Comparer les caract\u00e8res fusionn\u00e9s" }, 
    { "HIGHLIGHT_CHARACTER_CHANGED", "Comparer les caract\u00e8res imbriqu\u00e9s modifi\u00e9s" }, 
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Comparer le s\u00e9parateur de bloc (non s\u00e9lectionn\u00e9)" }, 
    { "ADDITION_DESCRIPTION", "Ajouter<br>la ligne {0} de {1}<br>{2} lignes" }, 
    { "DELETION", "Suppression" }, 
    { "HIGHLIGHT_ADDED", "Comparer les caract\u00e8res ajout\u00e9s" }, 
    { "NAV_LAST", "Aller \u00e0 la derni\u00e8re diff\u00e9rence" }, 
    { "TIP_FORMAT_PLURAL", "%s : Ligne %d (%d lignes)" }, 
    { "INSERT_AT_ACTION_NAME", "Ins\u00e9rer \u00e0 la position adjacente" }, 
    { "HIGHLIGHT_CHARACTER_DELETED", "Comparer les caract\u00e8res imbriqu\u00e9s supprim\u00e9s" }, 
    { "TITLE_EDITABLE", "{0} (modifiable)" }, 
    { "HIGHLIGHT_DELETION_MARKER", "Comparer le marqueur des caract\u00e8res enlev\u00e9s" }, 
    { "SPACER", "/oracle/javatools/icons/images/spacer.png" }, 
    { "RESOLVE_ACTION_NAME", "Marquer comme r\u00e9solu" }, 
    { "TOOLTIP_MODIFIED", "{0} (modifi\u00e9)" }, 
    { "TITLE_READ_ONLY", "{0} (lecture seule)" }, 
    { "NAV_PREV", "Aller \u00e0 la diff\u00e9rence pr\u00e9c\u00e9dente" }, 
    { "CHANGE", "Modification" }, 
    { "CHANGE_DESCRIPTION", "Modifier<br>la ligne {0} en {1} de {2}<br>la ligne {3} en {4} de {5}" }, 
    { "REMOVAL_DESCRIPTION", "Supprimer<br>la ligne {0} de {1}<br>{2} lignes" }, 
    { "REPLACE_ACTION_NAME", "Remplacer la diff\u00e9rence adjacente" }, 
    { "HIGHLIGHT_CHARACTER_ADDED", "Comparer les caract\u00e8res imbriqu\u00e9s ajout\u00e9s" }, 
    { "DIRECTORY_ICON", "/oracle/javatools/icons/images/directory.png" }, 
    { "HIGHLIGHT_CHANGED", "Comparer les caract\u00e8res modifi\u00e9s" }, 
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Faire glisser pour redimensionner : double-cliquer pour r\u00e9initialiser la taille d'origine" }, 
    { "HIGHLIGHT_UNCHOSEN", "Comparer les caract\u00e8res non fusionn\u00e9s" }, 
    { "RESOLVE_ALL_ACTION_NAME", "Tout marquer comme r\u00e9solu" }, 
    { "HIGHLIGHT_ADDED_MARKER", "Comparer le marqueur des caract\u00e8res ajout\u00e9s" }, 
    { "ADDITION", "Ajout" }, 
    { "REMOVE_ACTION_NAME", "Supprimer la diff\u00e9rence" }, 
    { "HIGHLIGHT_BLOCK_SEPARATOR", "Comparer le s\u00e9parateur de bloc (s\u00e9lectionn\u00e9)" }, 
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Faire glisser pour redimensionner" }, 
    { "NAV_FIRST", "Aller \u00e0 la premi\u00e8re diff\u00e9rence" }, 
    { "TOOLTIP_EDITABLE", "{0} (modifiable)" }, 
    { "FILE_ICON", "/oracle/javatools/icons/images/file.png" }, 
    { "HIGHLIGHT_DELETED", "Comparer les caract\u00e8res supprim\u00e9s" }, 
    { "TOOLTIP_READ_ONLY", "{0} (lecture seule)" }, 
  };
  
  // Inaccessible file warning message
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING"; //$NON-NLS-1$
  // Line number tooltip text format
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR"; //$NON-NLS-1$
  // Highlight color for unresolved conflicts
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT"; //$NON-NLS-1$
  // Tooltip and action label for going to the next difference
  public static final String NAV_NEXT = "NAV_NEXT"; //$NON-NLS-1$
  // Line number tooltip text format
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC"; //$NON-NLS-1$
  // Action name for inserting after the adjacent difference
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME"; //$NON-NLS-1$
  // Highlight color for merged characters
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED"; //$NON-NLS-1$
  // Highlight color for the characterwise diff for modified characters
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED"; //$NON-NLS-1$
  // Highlight color for a non-selected block separator
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED"; //$NON-NLS-1$
  // Description text for an addition
  public static final String ADDITION_DESCRIPTION = "ADDITION_DESCRIPTION"; //$NON-NLS-1$
  // Deletion type
  public static final String DELETION = "DELETION"; //$NON-NLS-1$
  // Highlight color for added characters
  public static final String HIGHLIGHT_ADDED = "HIGHLIGHT_ADDED"; //$NON-NLS-1$
  // Tooltip and action label for going to the last difference
  public static final String NAV_LAST = "NAV_LAST"; //$NON-NLS-1$
  // Line number tooltip text format
  public static final String TIP_FORMAT_PLURAL = "TIP_FORMAT_PLURAL"; //$NON-NLS-1$
  // Action name for inserting at the adjacent position
  public static final String INSERT_AT_ACTION_NAME = "INSERT_AT_ACTION_NAME"; //$NON-NLS-1$
  // Highlight color for the characterwise diff for deleted characters
  public static final String HIGHLIGHT_CHARACTER_DELETED = "HIGHLIGHT_CHARACTER_DELETED"; //$NON-NLS-1$
  // Title with modifiable flag
  public static final String TITLE_EDITABLE = "TITLE_EDITABLE"; //$NON-NLS-1$
  // Highlight color for the deletion marker
  public static final String HIGHLIGHT_DELETION_MARKER = "HIGHLIGHT_DELETION_MARKER"; //$NON-NLS-1$
  // Spacer image
  public static final String SPACER = "SPACER"; //$NON-NLS-1$
  // Action to mark conflict hunks as resolved
  public static final String RESOLVE_ACTION_NAME = "RESOLVE_ACTION_NAME"; //$NON-NLS-1$
  // Tooltip for a modified pane
  public static final String TOOLTIP_MODIFIED = "TOOLTIP_MODIFIED"; //$NON-NLS-1$
  // Title with read-only flag
  public static final String TITLE_READ_ONLY = "TITLE_READ_ONLY"; //$NON-NLS-1$
  // Tooltip and action label for going to the previous difference
  public static final String NAV_PREV = "NAV_PREV"; //$NON-NLS-1$
  // Change type
  public static final String CHANGE = "CHANGE"; //$NON-NLS-1$
  // Description text for a change
  public static final String CHANGE_DESCRIPTION = "CHANGE_DESCRIPTION"; //$NON-NLS-1$
  // Description text for a removal
  public static final String REMOVAL_DESCRIPTION = "REMOVAL_DESCRIPTION"; //$NON-NLS-1$
  // Action name for replacing the adjacent difference
  public static final String REPLACE_ACTION_NAME = "REPLACE_ACTION_NAME"; //$NON-NLS-1$
  // Highlight color for the characterwise diff for added characters
  public static final String HIGHLIGHT_CHARACTER_ADDED = "HIGHLIGHT_CHARACTER_ADDED"; //$NON-NLS-1$
  // Icon for directories
  public static final String DIRECTORY_ICON = "DIRECTORY_ICON"; //$NON-NLS-1$
  // Highlight color for changed characters
  public static final String HIGHLIGHT_CHANGED = "HIGHLIGHT_CHANGED"; //$NON-NLS-1$
  // Tooltip for the Wedge Splitter when it was previously off-center
  public static final String WEDGE_SPLITTER_OFFCENTER_TOOLTIP = "WEDGE_SPLITTER_OFFCENTER_TOOLTIP"; //$NON-NLS-1$
  // Highlight color for unmerged characters
  public static final String HIGHLIGHT_UNCHOSEN = "HIGHLIGHT_UNCHOSEN"; //$NON-NLS-1$
  // Action to mark all conflict hunks as resolved
  public static final String RESOLVE_ALL_ACTION_NAME = "RESOLVE_ALL_ACTION_NAME"; //$NON-NLS-1$
  // Highlight color for the added marker
  public static final String HIGHLIGHT_ADDED_MARKER = "HIGHLIGHT_ADDED_MARKER"; //$NON-NLS-1$
  // Addition type
  public static final String ADDITION = "ADDITION"; //$NON-NLS-1$
  // Action name for removing a difference
  public static final String REMOVE_ACTION_NAME = "REMOVE_ACTION_NAME"; //$NON-NLS-1$
  // Highlight color for a selected block separator
  public static final String HIGHLIGHT_BLOCK_SEPARATOR = "HIGHLIGHT_BLOCK_SEPARATOR"; //$NON-NLS-1$
  // Tooltip for the Wedge Splitter when it is centered
  public static final String WEDGE_SPLITTER_CENTERED_TOOLTIP = "WEDGE_SPLITTER_CENTERED_TOOLTIP"; //$NON-NLS-1$
  // Tooltip and action label for going to the first difference
  public static final String NAV_FIRST = "NAV_FIRST"; //$NON-NLS-1$
  // Tooltip for a modifiable pane
  public static final String TOOLTIP_EDITABLE = "TOOLTIP_EDITABLE"; //$NON-NLS-1$
  // Icon for files
  public static final String FILE_ICON = "FILE_ICON"; //$NON-NLS-1$
  // Highlight color for deleted characters
  public static final String HIGHLIGHT_DELETED = "HIGHLIGHT_DELETED"; //$NON-NLS-1$
  // Tooltip for a read-only pane
  public static final String TOOLTIP_READ_ONLY = "TOOLTIP_READ_ONLY"; //$NON-NLS-1$
}
