/*
 * Holds Spanish strings for the same keys as DefaultResource, and ResourceBundle.getBundle picks
 * it when the default locale is Spanish. Any key missing here is looked up in the base bundle
 * instead.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Spanish resources
 * @see DefaultResource
 *
 *
 */
public class DefaultResource_es extends ListResourceBundle
{

  /**
   * ListResourceBundle builds its key lookup from this array the first time a value is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Help.mnemonic is Y rather than H because it must be a letter of Help.text, Ayuda. The counter
   * title places {0} after the word for page but keeps {1}, {2} and {3} in order, so page 2 of 5
   * still reads in that order. Type.0 to Type.4 stay as lower-case Java keywords while Type.5 and
   * Type.6 are translated.
   */
  static final Object[][] contents =
  {
    { "Type.0", "int"}, // java type of data
    { "Scope.tooltip", "\u00c1mbito de elemento"}, // element scope of java field/method...
    { "Wizard.title.welcome", "Asistente {0}, bienvenido: {3}"},
    { "Help.text", "Ayuda"},
    { "Help.mnemonic", "Y"},
    { "Back.text", "<Atr\u00e1s"},
    { "Scope.3", "protegido"},
    { "Scope.2", "p\u00fablico"},
    { "Cancel.text", "Cancelar"},
    { "Scope.1", "privado"},
    { "Scope.0", "paquete"},
    { "Type.tooltip", "Tipo Java"}, // java type of data
    { "Apply.text", "Aplicar"},
    { "Wizard.title.counter", "P\u00e1gina del asistente {0} {1} de {2}: {3}"},
    { "Finish.text", "Terminar"},
    { "OK.text", "Aceptar"},
    { "Next.text", "Siguiente>"},
    { "Type.6", "Fecha"},
    { "Wizard.title.finish", "Terminar asistente {0}: {3}"},
    { "Type.5", "Cadena"},
    { "Type.4", "float"},
    { "Wizard.title.paged", "Recuadro de di\u00e1logo {0}"},
    { "Type.3", "long"},
    { "Abort.text", "Abortar"},
    { "Type.2", "short"},
    { "Type.1", "char"},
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
