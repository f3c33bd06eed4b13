package oracle.sysman.emSDK.util.check;

/**
 * Checks of values that go into HTTP headers and cookies.
 */
public class CheckUtil
{
  private CheckUtil()
  {
  }

  /**
   * The value with carriage returns and line feeds removed, so it cannot split the header.
   */
  public static String validateHTTPHeaderValue(String value)
  {
    if (value == null)
      return null;
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c != '\r' && c != '\n')
        sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Whether the value is an absolute URL path: starts with '/', has no ".." part, no control
   * characters and none of ';', ',', '\\' or white space.
   */
  public static boolean isValidPath(String path)
  {
    if (path == null || !path.startsWith("/"))
      return false;
    for (int i = 0; i < path.length(); i++)
    {
      char c = path.charAt(i);
      if (c < 0x20 || c == 0x7f || c == ';' || c == ',' || c == '\\' || Character.isWhitespace(c))
        return false;
    }
    return !("/" + path + "/").contains("/../");
  }
}
