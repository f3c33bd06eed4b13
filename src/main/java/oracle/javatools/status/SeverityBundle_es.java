/*
 * Spanish display names for the six severity keys, chosen by ResourceBundle.getBundle under
 * SeverityBundle's base name when the locale is Spanish. getContents returns the same static array
 * on every call.
 */
package oracle.javatools.status;

/**
 * Spanish resource bundle for severity priority values.
 */
public class SeverityBundle_es extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys are SeverityBundle's constants, so each entry replaces the base table's value for that
   * key. Here the error text matches the English.
   */
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "Asesor"},
      {SeverityBundle.STATUS_ERROR, "Error"},
      {SeverityBundle.STATUS_WARNING, "Advertencia"},
      {SeverityBundle.STATUS_OK, "Aceptar"},
      {SeverityBundle.STATUS_UNKNOWN, "Desconocido"},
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
