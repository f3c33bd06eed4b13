package oracle.sysman.eml.ip.publishJob;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Turns the Set-Cookie header values of a response into the value of the
 * Cookie header to send back ("n1=v1; n2=v2"), and parses such a value into
 * cookies.
 */
public class CommonCookieCodec
{
  /**
   * The Cookie header value for the cookies that the Set-Cookie header values
   * set: the name=value part of each, in order; the attributes (Path,
   * Expires, ...) are left out.
   */
  public String formatSetCookies(List setCookieHeaderValues)
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < setCookieHeaderValues.size(); i++)
    {
      String header = (String) setCookieHeaderValues.get(i);
      if (header == null)
        continue;
      int end = header.indexOf(';');
      String pair = (end < 0 ? header : header.substring(0, end)).trim();
      if (pair.length() == 0)
        continue;
      if (buffer.length() > 0)
        buffer.append("; ");
      buffer.append(pair);
    }
    return buffer.toString();
  }

  /**
   * The cookies of a Cookie header value, as set by the page at the given
   * host, port and path.
   *
   * @exception IllegalArgumentException if a part has no name=value form
   */
  public Cookie[] parse(String host, int port, String path, boolean secure, String header)
  {
    List cookies = new ArrayList();
    StringTokenizer parts = new StringTokenizer(header, ";");
    while (parts.hasMoreTokens())
    {
      String part = parts.nextToken().trim();
      if (part.length() == 0)
        continue;
      int eq = part.indexOf('=');
      if (eq <= 0)
        throw new IllegalArgumentException("Malformed cookie: " + part);
      cookies.add(new Cookie(part.substring(0, eq).trim(), part.substring(eq + 1).trim(),
                             host, path, secure));
    }
    return (Cookie[]) cookies.toArray(new Cookie[cookies.size()]);
  }
}
