// Stand-in for the web UI framework's CaboHttpUtils: the locale a request asks for.
package oracle.cabo.share.util;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class CaboHttpUtils
{
  /** The request's preferred locale (Accept-Language), else the server's. */
  public static Locale determineLocale(HttpServletRequest request)
  {
    Locale locale = (request == null) ? null : request.getLocale();
    return (locale == null) ? Locale.getDefault() : locale;
  }

  private CaboHttpUtils()
  {
  }
}
