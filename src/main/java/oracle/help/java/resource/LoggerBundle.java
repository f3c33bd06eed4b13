package oracle.help.java.resource;

import java.util.ListResourceBundle;

/**
 * Logging messages, keyed by message id.
 */
public class LoggerBundle extends ListResourceBundle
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
        "Error encountered when loading an icon:  {0}."
    },

 
  };

  /**
   * Returns the shared static table as-is, so callers must not modify it.
   */
  @Override
  protected Object[][] getContents()
  {
    // The first entry is a marker with an empty value, and each message key follows it paired with
    // its text.
    return contents;
  }
}
