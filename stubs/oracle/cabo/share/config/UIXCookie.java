// Stand-in for the web UI framework's UIXCookie: the browser's settings cookie (its time zone).
package oracle.cabo.share.config;

import java.util.TimeZone;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIXCookie
{
  /** The cookie named "oracle.uix" holding a time zone id; null when absent and create is false. */
  public static UIXCookie getUIXCookie(HttpServletRequest request, HttpServletResponse response, boolean create)
  {
    Cookie[] cookies = request.getCookies();
    if (cookies != null)
      for (Cookie c : cookies)
        if ("oracle.uix".equals(c.getName()))
          return new UIXCookie(c.getValue());
    return create ? new UIXCookie(null) : null;
  }

  public TimeZone getTimeZone()
  {
    return (_tz == null || _tz.length() == 0) ? null : TimeZone.getTimeZone(_tz);
  }

  private UIXCookie(String tz)
  {
    _tz = tz;
  }

  private final String _tz;
}
