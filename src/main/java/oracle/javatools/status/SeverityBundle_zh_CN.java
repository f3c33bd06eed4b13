/*
 * Simplified Chinese display names for the six severity keys, chosen under SeverityBundle's base
 * name for the zh_CN locale. getContents returns the same static array on every call.
 */
package oracle.javatools.status;

public class SeverityBundle_zh_CN extends java.util.ListResourceBundle
{
  public Object[][] getContents() 
  {
    return contents;
  }
  
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "\u6307\u5BFC"},
      {SeverityBundle.STATUS_ERROR, "\u9519\u8BEF"},
      {SeverityBundle.STATUS_WARNING, "\u8B66\u544A"},
      {SeverityBundle.STATUS_OK, "\u786E\u5B9A"},
      {SeverityBundle.STATUS_UNKNOWN, "\u672A\u77E5"},
      {SeverityBundle.STATUS_INCOMPLETE, "\u672A\u5B8C\u6210"}};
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
