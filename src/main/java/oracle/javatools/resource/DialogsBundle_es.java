/*
 * Holds the Spanish dialog strings keyed like DialogsBundle, selected when a lookup's locale
 * resolves to Spanish. Its parent in the lookup chain is DialogsBundle, which answers any key
 * absent here. The table is returned unchanged by getContents, and the key constants mirror the
 * base class so either class can name the keys.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle reaches this class only through its name, the base name followed by _es, so
 * renaming it would leave Spanish users with the English defaults.
 */
public class DialogsBundle_es
  extends ListResourceBundle
{

  /**
   * Hands back the static table, so every instance shares one array. Each value must be a non-null
   * object, and each key a String identical to a DialogsBundle key. The labels keep the {0} and
   * {1} placeholders of the base text, and a lookup for ED_TRACE_MULTIPLE here returns a pattern
   * expecting the same two arguments.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Keys must match the base class. MD_SKIP_MNEMONIC is M, so it does not collide with
   * MD_YES_MNEMONIC, which is S.
   */
  static final Object[][] contents = {
    {"DD_DETAILS_COLLAPSED", "&Detalles >>"},
    {"MD_NO", "No"},
    {"ED_DEFAULT_MESSAGE", "Se ha producido un error. Haga clic en Detalles " +
                "para obtener más información que puede resultar útil al " +
                "diagnosticar o informar de este problema."},
    {"ED_TRACE_MULTIPLE", "&Rastreo de Pila de Excepciones {0} de {1}:"},
    {"MD_DEFAULT_INFORMATION", "Información"},
    {"ED_TRACE_SINGLE", "&Rastreo de Pila de Excepciones:"},
    {"ED_DEFAULT_TITLE", "Error"},
    {"MD_DEFAULT_CONFIRM", "Confirmar"},
    {"ED_NEXT", "&Siguiente >"},
    {"CS_PASTE", "Pegar"},
    {"MD_SKIP", "Saltar Este Mensaje la Próxima Vez"},
    {"MD_DEFAULT_ERROR", "Error"},
    {"MD_YES", "Sí"},
    {"MD_NO_MNEMONIC", "N"},
    {"MD_DEFAULT_CRITICAL", "Crítico"},
    {"DD_DETAILS_EXPANDED", "&Detalles <<"},
    {"CS_WHITESPACE", "<Espacio en blanco>"},
    {"CS_CONTENT", "&Contenido del Elemento:"},
    {"MD_SKIP_MNEMONIC", "M"},
    {"MD_YES_MNEMONIC", "S"},
    {"CS_BUFFERS", "&Elementos del Portapapeles:"},
    {"ED_PREVIOUS", "< &Anterior"}
  };

  /**
   * Each constant is bound to the DialogsBundle value rather than retyped, so the key strings
   * cannot drift apart between the base table and this class.
   */
  public static final String DD_DETAILS_COLLAPSED = DialogsBundle.DD_DETAILS_COLLAPSED;
  public static final String MD_NO = DialogsBundle.MD_NO;
  public static final String ED_DEFAULT_MESSAGE = DialogsBundle.ED_DEFAULT_MESSAGE;
  public static final String ED_TRACE_MULTIPLE = DialogsBundle.ED_TRACE_MULTIPLE;
  public static final String MD_DEFAULT_INFORMATION = DialogsBundle.MD_DEFAULT_INFORMATION;
  public static final String ED_TRACE_SINGLE = DialogsBundle.ED_TRACE_SINGLE;
  public static final String ED_DEFAULT_TITLE = DialogsBundle.ED_DEFAULT_TITLE;
  public static final String MD_DEFAULT_CONFIRM = DialogsBundle.MD_DEFAULT_CONFIRM;
  public static final String ED_NEXT = DialogsBundle.ED_NEXT;
  public static final String CS_PASTE = DialogsBundle.CS_PASTE;
  public static final String MD_SKIP = DialogsBundle.MD_SKIP;
  public static final String MD_DEFAULT_ERROR = DialogsBundle.MD_DEFAULT_ERROR;
  public static final String MD_YES = DialogsBundle.MD_YES;
  public static final String MD_NO_MNEMONIC = DialogsBundle.MD_NO_MNEMONIC;
  public static final String MD_DEFAULT_CRITICAL = DialogsBundle.MD_DEFAULT_CRITICAL;
  public static final String DD_DETAILS_EXPANDED = DialogsBundle.DD_DETAILS_EXPANDED;
  public static final String CS_WHITESPACE = DialogsBundle.CS_WHITESPACE;
  public static final String CS_CONTENT = DialogsBundle.CS_CONTENT;
  public static final String MD_SKIP_MNEMONIC = DialogsBundle.MD_SKIP_MNEMONIC;
  public static final String MD_YES_MNEMONIC = DialogsBundle.MD_YES_MNEMONIC;
  public static final String CS_BUFFERS = DialogsBundle.CS_BUFFERS;
  public static final String ED_PREVIOUS = DialogsBundle.ED_PREVIOUS;
}
