/*
 * Supplies the Brazilian Portuguese text for the compare tool's labels, tooltips, navigation and
 * merge-action names, plus three icon paths, as a java.util.ListResourceBundle. Each public
 * constant is a lookup key equal to its own name, and contents maps those keys to the translated
 * text. getContents exposes the table to ListResourceBundle, which builds its lookup from it. Some
 * values are String.format patterns with %s and %d, others are MessageFormat patterns with {n}
 * indexes. The calling code must apply the matching formatter.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for the pt_BR locale through its class-name suffix. Any key
 * not found here falls back to the parent bundle chain, if one exists.
 */
public class CompareResource_pt_BR extends ListResourceBundle {
  /**
   * Constant values match their names exactly, so a key must be spelled the same in this table and
   * in every caller.
   */
  public static final String INACCESSIBLE_FILE_WARNING = "INACCESSIBLE_FILE_WARNING";
  /**
   * Differs from TIP_FORMAT_PLURAL only in the noun, "linha" against "linhas". Picking one by the
   * line count is left to the caller. For example, String.format(text, "A.java", 4, 1) gives
   * "A.java: Linha 4 (1 linha)".
   */
  public static final String TIP_FORMAT_SINGULAR = "TIP_FORMAT_SINGULAR";
  public static final String HIGHLIGHT_CONFLICT = "HIGHLIGHT_CONFLICT";
  public static final String NAV_NEXT = "NAV_NEXT";
  /**
   * Takes one %s and one %d, so String.format(text, "B.java", 7) gives "B.java: Linha 7". A
   * missing argument makes String.format throw MissingFormatArgumentException.
   */
  public static final String TIP_FORMAT_BASIC = "TIP_FORMAT_BASIC";
  public static final String INSERT_ACTION_NAME = "INSERT_ACTION_NAME";
  public static final String HIGHLIGHT_MERGED = "HIGHLIGHT_MERGED";
  public static final String HIGHLIGHT_CHARACTER_CHANGED = "HIGHLIGHT_CHARACTER_CHANGED";
  public static final String HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED = "HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED";
  /**
   * Its MessageFormat pattern takes three indexes. For example, the arguments 5, 20 and 3 give
   * "Adição<br>Linha 5 de 20<br>3 linhas". The same layout is used by REMOVAL_DESCRIPTION.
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
   * Needs six arguments, {0} through {5}, which fill two "Linha x para y de z" lines. Indexes
   * beyond those supplied stay as literal {n} text in MessageFormat output.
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
   * Lists each key once, as {key, value} rows in no required order. A null key or value makes
   * ListResourceBundle throw NullPointerException when it loads the table. The icon rows hold the
   * same paths as the other locales, because they name images and are not translated.
   */
  static final Object[][] contents = 
          {
                  { INACCESSIBLE_FILE_WARNING, "Advertência: arquivo inacessível" }, //$NON-NLS-1$
                  { TIP_FORMAT_SINGULAR, "%s: Linha %d (%d linha)" }, //$NON-NLS-1$
                  { HIGHLIGHT_CONFLICT, "Comparar Mescla Não Resolvida de Caracteres" }, //$NON-NLS-1$
                  { NAV_NEXT, "Ir para Próxima Diferença" }, //$NON-NLS-1$
                  { TIP_FORMAT_BASIC, "%s: Linha %d" }, //$NON-NLS-1$
                  { INSERT_ACTION_NAME, "Inserir após Diferença Adjacente" }, //$NON-NLS-1$
                  { HIGHLIGHT_MERGED, "Comparar Caracteres Mesclados" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHARACTER_CHANGED, "Comparar Caracteres Alinhados Alterados" }, //$NON-NLS-1$
                  { HIGHLIGHT_BLOCK_SEPARATOR_UNSELECTED, "Comparar Separador de Blocos (Não selecionados)" }, //$NON-NLS-1$
                  { ADDITION_DESCRIPTION, "Adição<br>Linha {0} de {1}<br>{2} linhas" }, //$NON-NLS-1$
                  { DELETION, "Deleção" }, //$NON-NLS-1$
                  { HIGHLIGHT_ADDED, "Comparar Caracteres Adicionados" }, //$NON-NLS-1$
                  { NAV_LAST, "Ir para a Última Diferença" }, //$NON-NLS-1$
                  { TIP_FORMAT_PLURAL, "%s: Linha %d (%d linhas)" }, //$NON-NLS-1$
                  { INSERT_AT_ACTION_NAME, "Inserir na Posição Adjacente" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHARACTER_DELETED, "Comparar Caracteres Alinhados Deletados" }, //$NON-NLS-1$
                  { TITLE_EDITABLE, "{0} (Editável)" }, //$NON-NLS-1$
                  { HIGHLIGHT_DELETION_MARKER, "Comparar Marcador Removido de Caracteres" }, //$NON-NLS-1$
                  { SPACER, "/oracle/javatools/icons/images/spacer.png" }, //$NON-NLS-1$
                  { RESOLVE_ACTION_NAME, "Marcar como Resolvida" }, //$NON-NLS-1$
                  { TOOLTIP_MODIFIED, "{0} (Modificado)" }, //$NON-NLS-1$
                  { TITLE_READ_ONLY, "{0} (Somente View)" }, //$NON-NLS-1$
                  { NAV_PREV, "Ir para Diferença Anterior" }, //$NON-NLS-1$
                  { CHANGE, "Alterar" }, //$NON-NLS-1$
                  { CHANGE_DESCRIPTION, "Alterar<br>Linha {0} para {1} de {2}<br>Linha {3} para {4} de {5}" }, //$NON-NLS-1$
                  { REMOVAL_DESCRIPTION, "Remoção<br>Linha {0} de {1}<br>{2} linhas" }, //$NON-NLS-1$
                  { REPLACE_ACTION_NAME, "Substituir Diferença Adjacente" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHARACTER_ADDED, "Comparar Caracteres Alinhados Adicionados" }, //$NON-NLS-1$
                  { DIRECTORY_ICON, "/oracle/javatools/icons/images/directory.png" }, //$NON-NLS-1$
                  { HIGHLIGHT_CHANGED, "Comparar Caracteres Alterados" }, //$NON-NLS-1$
                  { WEDGE_SPLITTER_OFFCENTER_TOOLTIP, "Arraste para redimensionar, clique duas vezes para redefinir para o tamanho original" }, //$NON-NLS-1$
                  { HIGHLIGHT_UNCHOSEN, "Comparar Caracteres Não Mesclados" }, //$NON-NLS-1$
                  { RESOLVE_ALL_ACTION_NAME, "Marcar Todas como Resolvidas" }, //$NON-NLS-1$
                  { HIGHLIGHT_ADDED_MARKER, "Comparar Marcador Adicionado de Caracteres" }, //$NON-NLS-1$
                  { ADDITION, "Adição" }, //$NON-NLS-1$
                  { REMOVE_ACTION_NAME, "Deletar Diferença" }, //$NON-NLS-1$
                  { HIGHLIGHT_BLOCK_SEPARATOR, "Comparar Separador de Blocos (Selecionados)" }, //$NON-NLS-1$
                  { WEDGE_SPLITTER_CENTERED_TOOLTIP, "Arrastar para redimensionar" }, //$NON-NLS-1$
                  { NAV_FIRST, "Ir para a Primeira Diferença" }, //$NON-NLS-1$
                  { TOOLTIP_EDITABLE, "{0} (Editável)" }, //$NON-NLS-1$
                  { FILE_ICON, "/oracle/javatools/icons/images/file.png" }, //$NON-NLS-1$
                  { HIGHLIGHT_DELETED, "Comparar Caracteres Deletados" }, //$NON-NLS-1$
                  { TOOLTIP_READ_ONLY, "{0} (Somente View)" } //$NON-NLS-1$
          };

  /**
   * Called by ListResourceBundle when it first needs its lookup table, not on every getString
   * call.
   */
  @Override
  public Object[][] getContents() {
    // Hands back the static array directly, so the table is shared by every instance of this
    // class.
    return contents;
  }
}
