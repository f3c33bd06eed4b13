/*
 * Traditional Chinese display names for the six severity keys, chosen under SeverityBundle's base
 * name for the zh_TW locale. getContents returns the same static array on every call.
 */
package oracle.javatools.status;

public class SeverityBundle_zh_TW extends java.util.ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Unlike the zh_CN table, the values are literal characters, so they are read correctly only if
   * compiled with the file's actual encoding.
   */
  static final Object[][] contents =
     {{SeverityBundle.STATUS_ADVISORY, "建議"},
      {SeverityBundle.STATUS_ERROR, "錯誤"},
      {SeverityBundle.STATUS_WARNING, "警告"},
      {SeverityBundle.STATUS_OK, "確定"},
      {SeverityBundle.STATUS_UNKNOWN, "不明"},
      {SeverityBundle.STATUS_INCOMPLETE, "未完成"}};
    /**
     * These repeat SeverityBundle's key values; the table above uses the base class's constants.
     */
    public static final String STATUS_ADVISORY = "STATUS_ADVISORY";
    public static final String STATUS_ERROR = "STATUS_ERROR";
    public static final String STATUS_WARNING = "STATUS_WARNING";
    public static final String STATUS_OK = "STATUS_OK";
    public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";
    public static final String STATUS_INCOMPLETE = "STATUS_INCOMPLETE";
}
