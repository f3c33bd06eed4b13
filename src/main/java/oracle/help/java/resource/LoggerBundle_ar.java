/*
 * Supplies the ar-suffixed logging texts for ListResourceBundle lookup, as key-value pairs whose
 * error-id entry carries a {0} placeholder for one argument.
 */
package oracle.help.java.resource;

import java.util.ListResourceBundle;

/**
 * Logging messages, keyed by message id.
 */
public class LoggerBundle_ar extends ListResourceBundle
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
        "\u0638\u0647\u0631 \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u062a\u062d\u0645\u064a\u0644 \u0623\u064a\u0642\u0648\u0646\u0629: {0}."
    },

 
  };

  @Override
  protected Object[][] getContents()
  {
    // Returns the one static array itself, so every call sees the same entries.
    return contents;
  }
}
