/*
 * Holds the German dialog strings under the same keys as DialogsBundle, for lookups whose locale
 * resolves to German. ResourceBundle makes DialogsBundle the parent of this bundle, so a key
 * missing here would still resolve to the English text. The key constants only repeat the
 * base-class values.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Found by name: the loader appends _de to the base name, so the class name must stay exactly this
 * for German lookups to reach it.
 */
public class DialogsBundle_de
  extends ListResourceBundle
{

  /**
   * Returns the static table itself, which is read when the bundle first builds its lookup map.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Row order does not affect lookup, but each key must be spelled exactly as in DialogsBundle. A
   * misspelt key becomes an extra entry, and the English text shows instead. The {0} and {1} in
   * ED_TRACE_MULTIPLE are kept as in the base table, so the same formatting arguments still fill
   * them.
   */
  static final Object[][] contents = {
    {"DD_DETAILS_COLLAPSED", "&Details >>"},
    {"MD_NO", "Nein"},
    {"ED_DEFAULT_MESSAGE", "Es ist ein Fehler aufgetreten. Klicken Sie auf " +
              "Details, um Informationen anzuzeigen, " +
              "die für die Diagnose oder Meldung des " +
              "Problems hilfreich sein können."},
    {"ED_TRACE_MULTIPLE", "&Exception Stack Trace {0} von {1}:"},
    {"MD_DEFAULT_INFORMATION", "Informationen"},
    {"ED_TRACE_SINGLE", "&Exception Stack Trace:"},
    {"ED_DEFAULT_TITLE", "Fehler"},
    {"MD_DEFAULT_CONFIRM", "Bestätigen"},
    {"ED_NEXT", "&Weiter>"},
    {"CS_PASTE", "Einfügen"},
    {"MD_SKIP", "Diese Meldung nicht mehr anzeigen"},
    {"MD_DEFAULT_ERROR", "Fehler"},
    {"MD_YES", "Ja"},
    {"MD_NO_MNEMONIC", "N"},
    {"MD_DEFAULT_CRITICAL", "Kritisch"},
    {"DD_DETAILS_EXPANDED", "&Details <<"},
    {"CS_WHITESPACE", "<Leerstelle>"},
    {"CS_CONTENT", "&Elementinhalt:"},
    {"MD_SKIP_MNEMONIC", "S"},
    {"MD_YES_MNEMONIC", "J"},
    {"CS_BUFFERS", "&Elemente in der Zwischenablage:"},
    {"ED_PREVIOUS", "< &Zurück"}
  };

  /**
   * These are compile-time constants copied from DialogsBundle, so DialogsBundle_de.MD_NO and
   * DialogsBundle.MD_NO are the same string. Both fetch the same entry from whichever bundle the
   * locale selects.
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
