package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The resources used by the comparison classes.
 */
public class CompareResource_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, when the bundle is first used, and builds its lookup table
   * from the returned rows; later lookups read that table rather than the array. Each row must be
   * a pair whose first element is the String key, and a key listed twice fails that build with an
   * IllegalArgumentException. A key missing here falls back to the parent bundle chosen by
   * ResourceBundle, usually the base CompareResource, so a gap in this list shows the base text
   * rather than failing, and a getString call only throws MissingResourceException when no bundle
   * in the chain has the key.
   */
  @Override
  public Object[][] getContents()
  {
    // The shared static array is returned as is, so any caller that changes a row changes it for
    // every later lookup through this class. The keys must keep matching the String constants
    // declared below, since those constants are the names callers pass to getString; renaming a
    // key on only one side makes that lookup fall back to the parent bundle. Placeholder shapes
    // must also stay as they are: the TIP_FORMAT rows use %s and %d for String.format, while the
    // TITLE, TOOLTIP and DESCRIPTION rows use {0} to {5} for MessageFormat, and the two styles
    // cannot be swapped. For example, CHANGE_DESCRIPTION takes six arguments, so first range 3 to
    // 7 of 120 and second range 4 to 9 of 130 produce the line numbers 3, 7, 120, 4, 9 and 130 in
    // that order. The SPACER, DIRECTORY_ICON and FILE_ICON rows hold classpath image paths rather
    // than translated text, so they must stay the same in every language.
    return contents;
  }
  
  // Key/message pairs of this bundle
  static final Object[][] contents =
  {
    { "INACCESSIBLE_FILE_WARNING", "Advertencia: No se puede acceder al archivo" }, 
    { "TIP_FORMAT_SINGULAR", "%s: L\u00ednea %d (%d l\u00ednea)" }, 
    { "HIGHLIGHT_CONFLICT", "Comparar Fusi\u00f3n No Resuelta de Caracteres" }, 
    { "NAV_NEXT","Ir a la Diferencia Siguiente" }, 
    { "TIP_FORMAT_BASIC", "%s: L\u00ednea %d" }, 
    { "INSERT_ACTION_NAME", "Insertar despu\u00e9s de Diferencia Adyacente" }, 
    { "HIGHLIGHT_MERGED", "Comparar Caracteres Fusionados" }, 
    { "HIGHLIGHT_CHARACTER_CHANGED", "Comparar Caracteres en L\u00ednea Cambiados" }, 
    { "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED", "Comparar Separador de Bloque (No Seleccionado)" }, 
    { "ADDITION_DESCRIPTION", "Suma<br>L\u00ednea {0} de {1}<br>{2} l\u00edneas" }, 
    { "DELETION", "Supresi\u00f3n" }, 
    { "HIGHLIGHT_ADDED", "Comparar Caracteres Agregados" }, 
    { "NAV_LAST", "Ir a la \u00daltima Diferencia" }, 
    { "TIP_FORMAT_PLURAL", "%s: L\u00ednea %d (%d l\u00edneas)" }, 
    { "INSERT_AT_ACTION_NAME", "Insertar en Posici\u00f3n Adyacente" }, 
    { "HIGHLIGHT_CHARACTER_DELETED", "Comparar Caracteres en L\u00ednea Suprimidos" }, 
    { "TITLE_EDITABLE", "{0} (Editable)" }, 
    { "HIGHLIGHT_DELETION_MARKER", "Comparar Marcador Eliminado de Caracteres" }, 
    { "SPACER", "/oracle/javatools/icons/images/spacer.png" }, 
    { "RESOLVE_ACTION_NAME", "Marcar como Resuelto" }, 
    { "TOOLTIP_MODIFIED", "{0} (Modificado)" }, 
    { "TITLE_READ_ONLY", "{0} (S\u00f3lo Visualizaci\u00f3n)" }, 
    { "NAV_PREV", "Ir a la Diferencia Anterior" }, 
    { "CHANGE", "Cambio" }, 
    { "CHANGE_DESCRIPTION", "Cambio<br>L\u00ednea {0} a {1} de {2}<br>L\u00ednea {3} a {4} de {5}" }, 
    { "REMOVAL_DESCRIPTION", "Eliminaci\u00f3n<br>L\u00ednea {0} de {1}<br>{2} l\u00edneas" }, 
    { "REPLACE_ACTION_NAME", "Sustituir Diferencia Adyacente" }, 
    { "HIGHLIGHT_CHARACTER_ADDED", "Comparar Caracteres en L\u00ednea Agregados" }, 
    { "DIRECTORY_ICON", "/oracle/javatools/icons/images/directory.png" }, 
    { "HIGHLIGHT_CHANGED", "Comparar Caracteres Cambiados" }, 
    { "WEDGE_SPLITTER_OFFCENTER_TOOLTIP", "Arrastre para cambiar el tama\u00f1o, haga clic dos veces para restablecer a tama\u00f1o original" }, 
    { "HIGHLIGHT_UNCHOSEN", "Comparar Caracteres No Fusionados" }, 
    { "RESOLVE_ALL_ACTION_NAME", "Marcar Todo como Resuelto" }, 
    { "HIGHLIGHT_ADDED_MARKER", "Comparar Marcador Agregado de Caracteres" }, 
    { "ADDITION", "Suma" }, 
    { "REMOVE_ACTION_NAME", "Suprimir Diferencia" }, 
    { "HIGHLIGHT_BLOCK_SEPARATOR", "Comparar Separador de Bloque (Seleccionado)" }, 
    { "WEDGE_SPLITTER_CENTERED_TOOLTIP", "Arrastre para cambiar el tama\u00f1o" }, 
    { "NAV_FIRST", "Ir a la Primera Diferencia" }, 
    { "TOOLTIP_EDITABLE", "{0} (Editable)" }, 
    { "FILE_ICON", "/oracle/javatools/icons/images/file.png" }, 
    { "HIGHLIGHT_DELETED", "Comparar Caracteres Suprimidos" }, 
    { "TOOLTIP_READ_ONLY", "{0} (S\u00f3lo Visualizaci\u00f3n)" }, 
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
