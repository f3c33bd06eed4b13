/*
 * Supplies the default English strings for wizard buttons and titles, Java scope names and Java
 * type names, each keyed by a short dotted name. It also gives static access to whichever
 * localized bundle matches the default locale. getBundle loads and caches that bundle once, and
 * get and res both read through it, so the locale in effect at the first call decides every later
 * lookup.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DefaultResource extends ListResourceBundle
{
  /**
   * Bundle cached by getBundle; null until the first call, then shared by every caller of get and
   * res.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle()
  {
    // ResourceBundle.getBundle resolves this base name against the default locale, so with a
    // German default it returns DefaultResource_de, with this class as parent for any key the
    // German bundle lacks.
    if (instance==null)
      instance = ResourceBundle.getBundle(DefaultResource.class.getName());
    return instance;
  }

  /**
   * Throws MissingResourceException when the key is in neither the localized bundle nor this base
   * one; the key constants below avoid misspelled keys.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }

  /**
   * Plain alias of get, with the same result and the same exception for an unknown key.
   */
  public static String res(String key)
  {
    return get(key);
  }

  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Wizard titles hold numbered placeholders: the counter title uses {0} to {3}, while welcome and
   * finish use only {0} and {3}, so one argument list can fill any of them. Scope.0 to Scope.3 and
   * Type.0 to Type.6 carry numeric suffixes so a key can be built from an index, e.g. "Scope."
   * plus 2 gives public.
   */
  static final Object[][] contents =
  {
    { "Type.0", "int"},
    { "Scope.tooltip", "Scope of element"}, // element scope of java field/method...
    { "Wizard.title.welcome", "{0} wizard, welcome : {3}"},
    { "Help.text", "Help"},
    { "Help.mnemonic", "H"},
    { "Back.text", "<Back"},
    { "Scope.3", "protected"},
    { "Scope.2", "public"},
    { "Cancel.text", "Cancel"},
    { "Scope.1", "private"},
    { "Scope.0", "package"},
    { "Type.tooltip", "Java type"}, // java type of data
    { "Apply.text", "Apply"},
    { "Wizard.title.counter", "{0} wizard page {1} of {2} : {3}"},
    { "Finish.text", "Finish"},
    { "OK.text", "OK"},
    { "Next.text", "Next>"},
    { "Type.6", "Date"},
    { "Wizard.title.finish", "Finish {0} wizard : {3}"},
    { "Type.5", "String"},
    { "Type.4", "float"},
    { "Wizard.title.paged", "{0} dialog"},
    { "Type.3", "long"},
    { "Abort.text", "Abort"},
    { "Type.2", "short"},
    { "Type.1", "char"},
  };
  /**
   * Each constant equals a key in contents; renaming one side without the other makes get throw at
   * run time.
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
