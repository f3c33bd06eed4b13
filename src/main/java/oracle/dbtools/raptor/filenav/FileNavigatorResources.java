/*
 * A list resource bundle for the file navigator's labels, loaded lazily and only once through
 * getBundle. get and res both return the string for a key.
 */
package oracle.dbtools.raptor.filenav;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class FileNavigatorResources extends ListResourceBundle 
{
  private static ResourceBundle instance;

  public final static ResourceBundle getBundle()
  {
    if (instance == null) {
      // The bundle name is this class, so the lookup resolves to this bundle or to a
      // locale-specific variant of it.
      instance = ResourceBundle.getBundle("oracle.dbtools.raptor.filenav.FileNavigatorResources");   
    }
    return instance;
  }
  
  public static String get(String key)
  {
    // An unknown key makes getString throw MissingResourceException.
    return FileNavigatorResources.getBundle().getString(key);
  }
  
  public static String res(String key)
  {
    return FileNavigatorResources.get(key);
  }
  
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The key constants below are compile-time constants, so they can be used before they are
   * declared.
   */
  static final Object[][] contents = new Object[][]
  {
    {FileNavigatorResources.FILE_NAVIGATOR_LABEL, "Files"},
    {FileNavigatorResources.FILE_NAVIGATOR_MNEMONIC, "F"},
    {FileNavigatorResources.PROJECT_PATHS_LABEL, "Project Paths"},
    {FileNavigatorResources.ROOT_NAME, "My Computer"}
  };
  public final static String FILE_NAVIGATOR_LABEL = "FILE_NAVIGATOR_LABEL";
  public final static String FILE_NAVIGATOR_MNEMONIC = "FILE_NAVIGATOR_MNEMONIC";
  public final static String PROJECT_PATHS_LABEL = "PROJECT_PATHS_LABEL";
  public final static String ROOT_NAME = "ROOT_NAME";
  
}
