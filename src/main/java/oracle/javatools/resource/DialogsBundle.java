/*
 * Supplies the default English dialog strings as a ListResourceBundle, plus static helpers that
 * look keys up through one cached bundle. getBundle loads the bundle family named after this class
 * once and keeps it in a static field, and get and res both read through that cached instance. The
 * locale-specific siblings in this package carry the same keys, and ResourceBundle falls back from
 * them to this class for any key they lack. The String constants name the keys so callers need not
 * spell them by hand.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * A <code>ListResourceBundle</code> with default strings used across
 * the Java Tools dialogs.
 * Constants are provided for the lookup keys.
 */
public class DialogsBundle
  extends ListResourceBundle
{
  /**
   * Set on the first getBundle call and never reset, so the bundle chosen for the default locale
   * at that moment is the one served for the rest of the run, even if the default locale changes
   * later.
   */
  private static ResourceBundle instance = null;
  /**
   * ResourceBundle.getBundle uses the default locale and tries candidates from most to least
   * specific. With de_DE it settles on DialogsBundle_de, whose parent is this class.
   */
  public static final ResourceBundle getBundle() 
  {
    if (instance == null)
      instance = ResourceBundle.getBundle("oracle.javatools.resource.DialogsBundle");
    return instance;
  }

  /**
   * Throws MissingResourceException when neither the cached bundle nor its parents hold the key.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Gives the same result as get and is a second name for the same lookup.
   */
  public static String res(String key)
  {
      return get(key);
  }
  /**
   * Returns the shared static table, and ListResourceBundle builds its key map from it. Each row
   * must therefore be a non-null String key followed by a non-null value, and a repeated key keeps
   * only one value.
   */
  public Object[][] getContents() {
    return contents;
  }

  // key, default English text
  static final Object[][] contents = {
    {"DD_DETAILS_COLLAPSED", "&Details >>"},
    {"MD_NO", "No"},
    {"ED_DEFAULT_MESSAGE", "An error has occurred. Click Details for information that may " +
                         "be useful when diagnosing or reporting this problem."},
    {"ED_TRACE_MULTIPLE", "&Exception Stack Trace {0} of {1}:"},
    {"MD_DEFAULT_INFORMATION", "Information"},
    {"ED_TRACE_SINGLE", "&Exception Stack Trace:"},
    {"ED_DEFAULT_TITLE", "Error"},
    {"MD_DEFAULT_CONFIRM", "Confirm"},
    {"ED_NEXT", "&Next >"},
    {"CS_PASTE", "Paste"},
    {"MD_SKIP", "Skip This Message Next Time"},
    {"MD_DEFAULT_ERROR", "Error"},
    {"MD_YES", "Yes"},
    {"MD_NO_MNEMONIC", "N"},
    {"MD_DEFAULT_CRITICAL", "Critical"},
    {"DD_DETAILS_EXPANDED", "&Details <<"},
    {"CS_WHITESPACE", "<Whitespace>"},
    {"CS_CONTENT", "&Item Content:"},
    {"MD_SKIP_MNEMONIC", "S"},
    {"MD_YES_MNEMONIC", "Y"},
    {"CS_BUFFERS", "&Clipboard Items:"},
    {"ED_PREVIOUS", "< &Previous"}
  };

  /**
   * Each constant's value equals its own name and must match a key in contents and in every
   * localized table, or get throws for it.
   */
  public static final String DD_DETAILS_COLLAPSED = "DD_DETAILS_COLLAPSED";
  public static final String MD_NO = "MD_NO";
  public static final String ED_DEFAULT_MESSAGE = "ED_DEFAULT_MESSAGE";
  public static final String ED_TRACE_MULTIPLE = "ED_TRACE_MULTIPLE";
  public static final String MD_DEFAULT_INFORMATION = "MD_DEFAULT_INFORMATION";
  public static final String ED_TRACE_SINGLE = "ED_TRACE_SINGLE";
  public static final String ED_DEFAULT_TITLE = "ED_DEFAULT_TITLE";
  public static final String MD_DEFAULT_CONFIRM = "MD_DEFAULT_CONFIRM";
  public static final String ED_NEXT = "ED_NEXT";
  public static final String CS_PASTE = "CS_PASTE";
  public static final String MD_SKIP = "MD_SKIP";
  public static final String MD_DEFAULT_ERROR = "MD_DEFAULT_ERROR";
  public static final String MD_YES = "MD_YES";
  public static final String MD_NO_MNEMONIC = "MD_NO_MNEMONIC";
  public static final String MD_DEFAULT_CRITICAL = "MD_DEFAULT_CRITICAL";
  public static final String DD_DETAILS_EXPANDED = "DD_DETAILS_EXPANDED";
  public static final String CS_WHITESPACE = "CS_WHITESPACE";
  public static final String CS_CONTENT = "CS_CONTENT";
  public static final String MD_SKIP_MNEMONIC = "MD_SKIP_MNEMONIC";
  public static final String MD_YES_MNEMONIC = "MD_YES_MNEMONIC";
  public static final String CS_BUFFERS = "CS_BUFFERS";
  public static final String ED_PREVIOUS = "ED_PREVIOUS";
}
