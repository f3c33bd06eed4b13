package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * What the User-Agent header tells about the browser: its name ("MSIE", "NETSCAPE6",
 * "MOZILLA", "SAFARI", "OPERA" or "UNKNOWN"), version and operating system ("WIN..", "MAC",
 * "LINUX", "UNIX", "WINCE" or "UNKNOWN").
 */
public class UserAgentUtil
{
  /** session attribute with the browser's time zone offset */
  public static final String BROWSER_TZ_OFFSET = "oracle.sysman.emSDK.browserTimezoneOffset";

  private UserAgentUtil()
  {
  }

  private static String agent(HttpServletRequest request)
  {
    String ua = request.getHeader("User-Agent");
    return (ua == null) ? "" : ua;
  }

  public static String getBrowserName(HttpServletRequest request)
  {
    String ua = agent(request);
    if (ua.indexOf("Opera") >= 0)
      return "OPERA";
    if (ua.indexOf("MSIE") >= 0)
      return "MSIE";
    if (ua.indexOf("Netscape6") >= 0)
      return "NETSCAPE6";
    if (ua.indexOf("Safari") >= 0 && ua.indexOf("Chrome") < 0)
      return "SAFARI";
    if (ua.startsWith("Mozilla/"))
      return "MOZILLA";
    return "UNKNOWN";
  }

  /**
   * The browser's version ("6.0" for MSIE 6.0), or null.
   */
  public static String getBrowserVersion(HttpServletRequest request)
  {
    String ua = agent(request);
    String name = getBrowserName(request);
    String marker = "MSIE".equals(name) ? "MSIE " : "NETSCAPE6".equals(name) ? "Netscape6/"
                    : "SAFARI".equals(name) ? "Version/" : "OPERA".equals(name) ? "Opera/" : "rv:";
    int i = ua.indexOf(marker);
    if (i < 0)
      return null;
    int start = i + marker.length();
    int end = start;
    while (end < ua.length() && (Character.isDigit(ua.charAt(end)) || ua.charAt(end) == '.'))
      end++;
    return (end > start) ? ua.substring(start, end) : null;
  }

  public static String getBrowserOS(HttpServletRequest request)
  {
    String ua = agent(request);
    if (ua.indexOf("Windows CE") >= 0)
      return "WINCE";
    if (ua.indexOf("Windows NT") >= 0)
      return "WINNT";
    if (ua.indexOf("Win") >= 0)
      return "WIN";
    if (ua.indexOf("Mac") >= 0)
      return "MAC";
    if (ua.indexOf("Linux") >= 0)
      return "LINUX";
    if (ua.indexOf("X11") >= 0 || ua.indexOf("SunOS") >= 0)
      return "UNIX";
    return "UNKNOWN";
  }

  public static boolean isUserAgentWindowsCE(HttpServletRequest request)
  {
    return "WINCE".equals(getBrowserOS(request));
  }

  /**
   * Whether the console supports the client: MSIE 5.5 or later, a Mozilla based browser, or a client that names no
   * browser (a program such as a scheduled report's job, which fetches the report's page from the console).
   */
  public static boolean isUserAgentCompatible(HttpServletRequest request)
  {
    String name = getBrowserName(request);
    if ("MSIE".equals(name))
    {
      String v = getBrowserVersion(request);
      return v != null && oracle.sysman.emSDK.util.jdk.VersionUtil.compareVersions(v, "5.5") >= 0;
    }
    return "MOZILLA".equals(name) || "NETSCAPE6".equals(name) || "SAFARI".equals(name) || "UNKNOWN".equals(name);
  }

  /**
   * Keeps the browser's time zone offset (minutes, as the login page sends it) in the session;
   * a missing or non-numeric value is not kept.
   */
  public static void setBrowserTimezoneOffset(HttpSession session, String offset)
  {
    if (offset == null)
      return;
    try
    {
      session.setAttribute(BROWSER_TZ_OFFSET, Integer.valueOf(offset.trim()));
    }
    catch (NumberFormatException e)
    {
      // not a number: nothing to keep
    }
  }
}
