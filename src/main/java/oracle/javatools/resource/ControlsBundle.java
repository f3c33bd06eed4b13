/*
 * Provides the base texts and icon paths for text-editing controls, plus a cached accessor.
 * getBundle loads the ControlsBundle family once through ResourceBundle.getBundle, which may
 * choose a locale subclass such as ControlsBundle_de. get and res then read keys from that cached
 * bundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ControlsBundle extends ListResourceBundle {

  /**
   * Set on the first getBundle call and never reset, so the default locale in effect at that
   * moment stays in use for the life of the class.
   */
  static private ResourceBundle s_instance;

  static public final ResourceBundle getBundle() {
    if (s_instance == null) {
      s_instance = ResourceBundle.getBundle("oracle.javatools.resource.ControlsBundle");
    }
    return s_instance;
  }
  
  /**
   * Throws MissingResourceException when neither the chosen bundle nor its parents hold the key.
   */
  static public String get(String key) {
    return getBundle().getString(key);
  }
  
  static public String res(String key) {
    return get(key);
  }

  public ControlsBundle() {}

  public Object[][] getContents() {
    return contents;
  }

  public static final String SEARCH_DEFAULT_PROMPT = "SEARCH_DEFAULT_PROMPT";
  public static final String CUT_ICON = "CUT_ICON";
  public static final String PASTE_ICON = "PASTE_ICON";
  public static final String CUT = "CUT";
  public static final String SELECT_ALL_ICON = "SELECT_ALL_ICON";
  public static final String SELECT_ALL = "SELECT_ALL";
  public static final String PASTE = "PASTE";
  public static final String COPY_ICON = "COPY_ICON";
  public static final String COPY = "COPY";

  static final Object[][] contents =
      {
      {SEARCH_DEFAULT_PROMPT, "Type to search"},
      {CUT_ICON, "/oracle/javatools/icons/images/cut.gif"},
      {PASTE_ICON, "/oracle/javatools/icons/images/paste.gif"},
      {CUT, "&Cut"},
      {SELECT_ALL_ICON, "/oracle/javatools/icons/images/selectall.gif"},
      {SELECT_ALL, "&Select All"},
      {PASTE, "&Paste"},
      {COPY_ICON, "/oracle/javatools/icons/images/copy.gif"},
      {COPY, "C&opy"},
    };
}
