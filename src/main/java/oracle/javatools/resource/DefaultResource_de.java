/*
 * Holds German strings for the same keys as DefaultResource, and ResourceBundle.getBundle picks it
 * when the default locale is German. Any key missing here is looked up in the base bundle instead.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * German resources
 * @see DefaultResource
 *
 *
 */
public class DefaultResource_de extends ListResourceBundle
{

  /**
   * ListResourceBundle builds its key lookup from this array the first time a value is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Placeholders keep their numbers but may move within the sentence, as in the welcome title
   * where {0} sits mid-phrase; callers still pass arguments in the same numbered order as for
   * English. Help.mnemonic must be a letter found in Help.text; here H occurs in Hilfe.
   * Cancel.text and Abort.text share one translation, and the Java keyword types are upper-cased
   * while Date and String are translated.
   */
  static final Object[][] contents =
  {
    { "Type.0", "INT"}, // java type of data
    { "Scope.tooltip", "Elementbereich"}, // element scope of java field/method...
    { "Wizard.title.welcome", "Willkommen beim {0}-Assistenten: {3}"},
    { "Help.text", "Hilfe"},
    { "Help.mnemonic", "H"},
    { "Back.text", "<Zur\u00fcck"},
    { "Scope.3", "gesch\u00fctzt"},
    { "Scope.2", "\u00f6ffentlich"},
    { "Cancel.text", "Abbrechen"},
    { "Scope.1", "privat"},
    { "Scope.0", "Package"},
    { "Type.tooltip", "Java-Datentyp"}, // java type of data
    { "Apply.text", "Anwenden"},
    { "Wizard.title.counter", "{0}-Assistentenseite {1} von {2}: {3}"},
    { "Finish.text", "Fertig stellen"},
    { "OK.text", "OK"},
    { "Next.text", "Weiter>"},
    { "Type.6", "Datum"},
    { "Wizard.title.finish", "{0}-Assistenten beenden: {3}"},
    { "Type.5", "Zeichenfolge"},
    { "Type.4", "FLOAT"},
    { "Wizard.title.paged", "Dialogfeld {0}"},
    { "Type.3", "LONG"},
    { "Abort.text", "Abbrechen"},
    { "Type.2", "SHORT"},
    { "Type.1", "CHAR"},
  };
  /**
   * Copies of the base key constants, needed because this class extends ListResourceBundle rather
   * than DefaultResource; each must stay equal to its key in contents.
   */
  public static final String TYPE_0 = "Type.0";
  public static final String SCOPE_TOOLTIP = "Scope.tooltip";
  public static final String WIZARD_TITLE_WELCOME = "Wizard.title.welcome";
  public static final String HELP_TEXT = "Help.text";
  public static final String HELP_MNEMONIC = "Help.mnemonic";
  public static final String BACK_TEXT = "Back.text";
  public static final String SCOPE_3 = "Scope.3";
  public static final String SCOPE_2 = "Scope.2";
  public static final String CANCEL_TEXT = "Cancel.text";
  public static final String SCOPE_1 = "Scope.1";
  public static final String SCOPE_0 = "Scope.0";
  public static final String TYPE_TOOLTIP = "Type.tooltip";
  public static final String APPLY_TEXT = "Apply.text";
  public static final String WIZARD_TITLE_COUNTER = "Wizard.title.counter";
  public static final String FINISH_TEXT = "Finish.text";
  public static final String OK_TEXT = "OK.text";
  public static final String NEXT_TEXT = "Next.text";
  public static final String TYPE_6 = "Type.6";
  public static final String WIZARD_TITLE_FINISH = "Wizard.title.finish";
  public static final String TYPE_5 = "Type.5";
  public static final String TYPE_4 = "Type.4";
  public static final String WIZARD_TITLE_PAGED = "Wizard.title.paged";
  public static final String TYPE_3 = "Type.3";
  public static final String ABORT_TEXT = "Abort.text";
  public static final String TYPE_2 = "Type.2";
  public static final String TYPE_1 = "Type.1";
  
}
