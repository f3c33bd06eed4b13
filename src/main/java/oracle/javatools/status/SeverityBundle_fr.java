/*
 * French display names for the six severity keys, chosen by ResourceBundle.getBundle under
 * SeverityBundle's base name when the locale is French. getContents returns the same static array
 * on every call.
 */
package oracle.javatools.status;

/**
 * French-language resource bundle for severity priority values.
 */
public class SeverityBundle_fr extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys are SeverityBundle's constants, so they stay aligned with the base table. All six keys
   * are present, so no lookup here falls back to the base.
   */
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "Conseil"},
      {SeverityBundle.STATUS_ERROR, "Erreur"},
      {SeverityBundle.STATUS_WARNING, "Avertissement"},
      {SeverityBundle.STATUS_OK, "OK"},
      {SeverityBundle.STATUS_UNKNOWN, "Inconnu"},
      {SeverityBundle.STATUS_INCOMPLETE, "Incomplet"}};
    /**
     * These repeat SeverityBundle's key values; the table above uses the base class's constants
     * instead of these.
     */
    public static final String STATUS_ADVISORY = "STATUS_ADVISORY";
    public static final String STATUS_ERROR = "STATUS_ERROR";
    public static final String STATUS_WARNING = "STATUS_WARNING";
    public static final String STATUS_OK = "STATUS_OK";
    public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";
    public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
}
