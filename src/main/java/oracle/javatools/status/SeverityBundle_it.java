/*
 * Italian display names for the six severity keys, chosen by ResourceBundle.getBundle under
 * SeverityBundle's base name when the locale is Italian. getContents returns the same static array
 * on every call.
 */
package oracle.javatools.status;

/**
 * Italian resource bundle for severity priority values.
 */
public class SeverityBundle_it extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys are SeverityBundle's constants. The advisory and OK texts are kept in English, yet they
   * are still served from this table rather than the base.
   */
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "Advisory"},
      {SeverityBundle.STATUS_ERROR, "Errore"},
      {SeverityBundle.STATUS_WARNING, "Avvertenza"},
      {SeverityBundle.STATUS_OK, "OK"},
      {SeverityBundle.STATUS_UNKNOWN, "Sconosciuto"},
      {SeverityBundle.STATUS_INCOMPLETE, "Incompleto"}};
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
