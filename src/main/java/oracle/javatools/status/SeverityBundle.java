/*
 * Maps six severity keys to display text as a ListResourceBundle, and gives static lookups through
 * one bundle that is loaded on first use. getBundle loads the bundle by base name for the default
 * locale, caches it, and returns the cached copy after that. get and res both go through it, and
 * getString throws MissingResourceException for an unknown key. The key constants declared here
 * are the ones every locale subclass uses in its table.
 */
package oracle.javatools.status;

import java.util.ResourceBundle;

public class SeverityBundle extends java.util.ListResourceBundle
{
  /**
   * Null until the first getBundle call. A locale change after that call has no effect because the
   * cached bundle is reused.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle()
  {
    // Reading the field once into a local means each call returns exactly the bundle it read or
    // loaded.
    ResourceBundle bundle = instance;

    if( bundle == null )
    {
      // Resolves to a locale subclass such as SeverityBundle_de when one matches the default
      // locale, and falls back to this class's table otherwise.
      bundle = java.util.ResourceBundle.getBundle("oracle.javatools.status.SeverityBundle");
      instance = bundle;
    }
    
    return bundle;
  }

  public static String get(String key)
  {
    return getBundle().getString(key);
  }
  
  /**
   * Same lookup as get.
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
   * The key fields are compile-time constants, so their values are inlined here even though they
   * are declared below; no key is null.
   */
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "Advisory"},
      {SeverityBundle.STATUS_ERROR, "Error"},
      {SeverityBundle.STATUS_WARNING, "Warning"},
      {SeverityBundle.STATUS_OK, "OK"},
      {SeverityBundle.STATUS_UNKNOWN, "Unknown"},
      {SeverityBundle.STATUS_INCOMPLETE, "Incomplete"}};
    public static final String STATUS_ADVISORY = "STATUS_ADVISORY";
    public static final String STATUS_ERROR = "STATUS_ERROR";
    public static final String STATUS_WARNING = "STATUS_WARNING";
    public static final String STATUS_OK = "STATUS_OK";
    public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";
    public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
}
