package oracle.sysman.emSDK.conf;

import java.util.ListResourceBundle;

/**
 * Messages of the console configuration tools that read the installer inventory; {0} is the
 * cause.
 */
public class EmConfigMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    {"FILE_NOT_FOUND", "File not found: {0}"},
    {"OUI_SESSION_INIT_FAILURE", "Cannot open the installer inventory: {0}"},
  };
}
