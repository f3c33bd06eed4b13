/*
 * Maps icon keys to classpath image paths as a ListResourceBundle. getBundle loads the bundle for
 * the default locale through ResourceBundle.getBundle and keeps it in a static field. get and res
 * look a key up in that cached bundle.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class CommonIcons extends ListResourceBundle
{

  private static ResourceBundle instance;
  
  public static final ResourceBundle getBundle()
  {    
    // Only the first call loads the bundle, so the default locale at that moment fixes the bundle
    // that every later call returns.
    if (instance == null)
    {
      instance = ResourceBundle.getBundle("oracle.javatools.resource.CommonIcons");         
    }    
          
    return instance;
  }  
  
  public static String get(String key)
  {
    // An unknown key makes getString throw MissingResourceException rather than return null.
    return getBundle().getString(key);
  }
  
  public static String res(String key)
  {
    return get(key);
  }  
  
  @Override
  public Object[][] getContents()
  {
    return contents;
  }  
  
  /**
   * Each row pairs a key with an absolute classpath path to a PNG image.
   */
  static final Object[][] contents = 
  {
    {"ERROR_ICON", "/oracle/javatools/icons/images/error.png"},
    {"INFO_ICON", "/oracle/javatools/icons/images/info.png"},
    {"MSG_FILTER_ICON", "/oracle/javatools/icons/images/msgfilter.png"},    
    {"WARNING_ICON", "/oracle/javatools/icons/images/warning.png"},
    {"PROPERTY_ICON", "/oracle/javatools/icons/images/attribute.png"},
    {"XML_ICON", "/oracle/javatools/icons/images/xml.png"},
    {"CHECKMARK_ICON", "/oracle/javatools/icons/images/checkmark.png"},
  };
  /**
   * These constants equal the table keys, so callers can pass them to get or res.
   */
  public static final String ERROR_ICON =			"ERROR_ICON";
  public static final String INFO_ICON =			"INFO_ICON";
  public static final String MSG_FILTER_ICON =			"MSG_FILTER_ICON";  
  public static final String WARNING_ICON =			"WARNING_ICON";   
  public static final String PROPERTY_ICON =			"PROPERTY_ICON";
  public static final String XML_ICON =			"XML_ICON";
  public static final String CHECKMARK_ICON =			"CHECKMARK_ICON";
}
