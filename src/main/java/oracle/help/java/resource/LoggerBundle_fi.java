package oracle.help.java.resource;

import java.util.ListResourceBundle;

/**
 * Logging messages, keyed by message id.
 */
public class LoggerBundle_fi extends ListResourceBundle
{
    //
    // Error message definitions
    //
  public static final String ERROR_LOADING_ICON = "HELP-40001";

  /**
   * Used by OJDL Logging.
   */
  static final Object[][] contents = 
  {
    {
      "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""
    },

    {
        ERROR_LOADING_ICON,
        "Virhe kuvakkeen latauksessa:  {0}."
    },

 
  };

  /**
   * The keys must stay identical to the base bundle's ids so they resolve by message id; {0}
   * receives the icon detail.
   */
  @Override
  protected Object[][] getContents()
  {
    // The same static array is returned on every call, so changing it would affect every lookup.
    return contents;
  }
}
