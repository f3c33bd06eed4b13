/*
 * Japanese display names for the six severity keys, chosen by ResourceBundle.getBundle under
 * SeverityBundle's base name when the locale is Japanese. getContents returns the same static
 * array on every call.
 */
package oracle.javatools.status;

public class SeverityBundle_ja extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "\u30a2\u30c9\u30d0\u30a4\u30b6\u30ea"},
      {SeverityBundle.STATUS_ERROR, "\u30a8\u30e9\u30fc"},
      {SeverityBundle.STATUS_WARNING, "\u8b66\u544a"},
      {SeverityBundle.STATUS_OK, "OK"},
      {SeverityBundle.STATUS_UNKNOWN, "\u4e0d\u660e"},
      {SeverityBundle.STATUS_INCOMPLETE, "\u4e0d\u5b8c\u5168"}};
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
