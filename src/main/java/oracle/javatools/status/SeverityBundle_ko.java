/*
 * Korean display names for the six severity keys, chosen by ResourceBundle.getBundle under
 * SeverityBundle's base name when the locale is Korean. getContents returns the same static array
 * on every call.
 */
package oracle.javatools.status;

public class SeverityBundle_ko extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "\uAD8C\uACE0\u0020\uC0AC\uD56D"},
      {SeverityBundle.STATUS_ERROR, "\uC624\uB958"},
      {SeverityBundle.STATUS_WARNING, "\uACBD\uACE0"},
      {SeverityBundle.STATUS_OK, "\uD655\uC778"},
      {SeverityBundle.STATUS_UNKNOWN, "\uC54C\u0020\uC218\u0020\uC5C6\uC74C"},
      {SeverityBundle.STATUS_INCOMPLETE, "\uBBF8\uC644\uB8CC"}};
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
