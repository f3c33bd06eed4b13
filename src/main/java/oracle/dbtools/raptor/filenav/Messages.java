/*
 * Looks up strings in the package's messages bundle, which is loaded once when the class
 * initializes.
 */
package oracle.dbtools.raptor.filenav;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
  private static final String BUNDLE_NAME = 
    "oracle.dbtools.raptor.filenav.messages";

  private static final ResourceBundle RESOURCE_BUNDLE =
    ResourceBundle.getBundle(BUNDLE_NAME);
  
  private Messages()
  {
    super();
  }

  public static String getString(String key)
  {
    try
    {
      return RESOURCE_BUNDLE.getString(key);
    }
    catch (MissingResourceException mre)
    {
      // A missing key yields the key between exclamation marks; for example, an absent
      // DirectoryFolder.0 becomes !DirectoryFolder.0!.
      return '!' + key + '!';
    }
  }
}
