/*
 * Holds the Italian dialog strings under the DialogsBundle keys, for lookups whose locale resolves
 * to Italian. Any key not present here resolves through the parent DialogsBundle. The key
 * constants repeat the base values so either class can name keys.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Located by the loader through the suffix _it on the base name, so the class name is part of how
 * lookups find it.
 */
public class DialogsBundle_it
  extends ListResourceBundle
{

  /**
   * Returns the shared static table, whose keys must all be Strings matching DialogsBundle.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * MD_SKIP_MNEMONIC is A and MD_YES_MNEMONIC is S, so the two mnemonic letters stay distinct.
   * CS_WHITESPACE holds the same value as the English table, and removing the row would yield
   * identical text through the parent bundle. ED_TRACE_MULTIPLE keeps {0} and {1} so the base
   * arguments still apply.
   */
  static final Object[][] contents = {
    {"DD_DETAILS_COLLAPSED", "&Dettagli >>"},
    {"MD_NO", "No"},
    {"ED_DEFAULT_MESSAGE", "Si è verificato un errore. Fare clic su Dettagli " +
              "per informazioni utili per la diagnosi o il resoconto di " +
              "questo problema."},
    {"ED_TRACE_MULTIPLE", "&Eccezione dello stack trace {0} di {1}:"},
    {"MD_DEFAULT_INFORMATION", "Informazioni"},
    {"ED_TRACE_SINGLE", "&Eccezione dello stack trace:"},
    {"ED_DEFAULT_TITLE", "Errore"},
    {"MD_DEFAULT_CONFIRM", "Conferma"},
    {"ED_NEXT", "Succe&ssivo >"},
    {"CS_PASTE", "Incolla"},
    {"MD_SKIP", "Salta questo messaggio la prossima volta"},
    {"MD_DEFAULT_ERROR", "Errore"},
    {"MD_YES", "Sì"},
    {"MD_NO_MNEMONIC", "N"},
    {"MD_DEFAULT_CRITICAL", "Critico"},
    {"DD_DETAILS_EXPANDED", "&Dettagli <<"},
    {"CS_WHITESPACE", "<Whitespace>"},
    {"CS_CONTENT", "&Contenuto elemento:"},
    {"MD_SKIP_MNEMONIC", "A"},
    {"MD_YES_MNEMONIC", "S"},
    {"CS_BUFFERS", "Elementi degli &Appunti:"},
    {"ED_PREVIOUS", "< &Precedente"}
  };

  /**
   * These constants are bound to the DialogsBundle values, so every key named through this class
   * matches the base table.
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
