/*
 * Holds the French dialog strings under the DialogsBundle keys, chosen when the lookup locale
 * resolves to French. DialogsBundle is the parent, so a key missing here falls back to English.
 * The key constants are copies of the base values.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * The loader finds this class by appending _fr to the base name, so the name must not change.
 */
public class DialogsBundle_fr
  extends ListResourceBundle
{

  /**
   * Returns the shared static table from which ListResourceBundle builds its map on first use.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * ED_TRACE_MULTIPLE doubles the apostrophe because java.text.MessageFormat treats a lone single
   * quote as the start of quoted text. Formatting it with 1 and 3 gives Trace de pile
   * d'&exceptions 1 de 3 :. ED_TRACE_SINGLE has no placeholders and keeps one apostrophe, which
   * passes through unchanged when the text is not formatted.
   */
  static final Object[][] contents = {
    {"DD_DETAILS_COLLAPSED", "&Détails >>"},
    {"MD_NO", "Non"},
    {"ED_DEFAULT_MESSAGE", "Une erreur s'est produite. Cliquez sur Détails " +
                "pour obtenir des informations utiles pour le diagnostic " +
                "ou la signalisation de cet incident."},
    {"ED_TRACE_MULTIPLE", "Trace de pile d''&exceptions {0} de {1} :"},
    {"MD_DEFAULT_INFORMATION", "Informations"},
    {"ED_TRACE_SINGLE", "Trace de pile d'&exceptions :"},
    {"ED_DEFAULT_TITLE", "Erreur"},
    {"MD_DEFAULT_CONFIRM", "Confirmer"},
    {"ED_NEXT", "&Suivant >"},
    {"CS_PASTE", "Coller"},
    {"MD_SKIP", "Ignorer ce message la prochaine fois"},
    {"MD_DEFAULT_ERROR", "Erreur"},
    {"MD_YES", "Oui"},
    {"MD_NO_MNEMONIC", "N"},
    {"MD_DEFAULT_CRITICAL", "Critique"},
    {"DD_DETAILS_EXPANDED", "&Détails <<"},
    {"CS_WHITESPACE", "<Caractère non imprimable>"},
    {"CS_CONTENT", "&Contenu de l'élément :"},
    {"MD_SKIP_MNEMONIC", "S"},
    {"MD_YES_MNEMONIC", "O"},
    {"CS_BUFFERS", "&Eléments du presse-papiers :"},
    {"ED_PREVIOUS", "< &Précédent"}
  };

  /**
   * These compile-time constants equal the DialogsBundle keys, so code may name keys through
   * either class and reach the same entries.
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
