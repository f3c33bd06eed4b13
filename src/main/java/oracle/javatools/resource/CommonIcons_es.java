/*
 * Holds the Spanish-locale variant of the icon bundle, which ResourceBundle.getBundle selects for
 * a Spanish locale. Its table has the same seven keys and the same image paths as the base
 * CommonIcons table, so lookups resolve to the same images under this locale.
 */
package oracle.javatools.resource;

import java.util.ListResourceBundle;

public class CommonIcons_es extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  } 
  
  /**
   * The rows must keep the base keys, because a key missing here falls back to the parent bundle.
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
   * These repeat the key constants of the base bundle unchanged.
   */
  public static final String ERROR_ICON =			"ERROR_ICON";
  public static final String INFO_ICON =			"INFO_ICON";
  public static final String MSG_FILTER_ICON =			"MSG_FILTER_ICON";  
  public static final String WARNING_ICON =			"WARNING_ICON";   
  public static final String PROPERTY_ICON =			"PROPERTY_ICON";
  public static final String XML_ICON =			"XML_ICON";
  public static final String CHECKMARK_ICON =			"CHECKMARK_ICON";
}
