// Stand-in for the web UI framework's EncoderUtils: URL and query-parameter encoding (UTF-8 by default).
package oracle.cabo.share.url;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EncoderUtils
{
  /** Appends s with every character outside [A-Za-z0-9.-*_] %-encoded (a space as '+'). */
  public static void appendUIXQueryParameter(StringBuffer buffer, String s)
  {
    try
    {
      if (s != null)
        buffer.append(java.net.URLEncoder.encode(s, "UTF-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public static String encodeString(String s, String encoding) throws UnsupportedEncodingException
  {
    return (s == null) ? null : java.net.URLEncoder.encode(s, encoding == null ? "UTF-8" : encoding);
  }

  public static String decodeString(String s, String encoding) throws UnsupportedEncodingException
  {
    return (s == null) ? null : URLDecoder.decode(s, encoding == null ? "UTF-8" : encoding);
  }

  /**
   * %-encodes the characters of a URL that may not stand in one (controls, spaces, non-ASCII, '%'
   * unless it starts an escape), keeping its structure ('/', '?', '&', '=' ...); with queryMode the
   * query part's spaces become '+'.
   */
  public static String encodeURL(String url, String encoding, boolean queryMode)
    throws UnsupportedEncodingException
  {
    if (url == null)
      return null;
    String enc = (encoding == null) ? "UTF-8" : encoding;
    StringBuilder b = new StringBuilder(url.length() + 16);
    boolean inQuery = false;
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      if (c == '?')
        inQuery = true;
      if (c == ' ' && queryMode && inQuery)
        b.append('+');
      else if (c <= ' ' || c >= 0x7f || c == '"' || c == '<' || c == '>' || c == '`' || c == '{' || c == '}'
               || c == '|' || c == '\\' || c == '^'
               || (c == '%' && !(i + 2 < url.length() && _isHex(url.charAt(i + 1)) && _isHex(url.charAt(i + 2)))))
      {
        int end = (Character.isHighSurrogate(c) && i + 1 < url.length()) ? i + 2 : i + 1;
        for (byte x : url.substring(i, end).getBytes(enc))
          b.append('%').append(_HEX.charAt((x >> 4) & 0xf)).append(_HEX.charAt(x & 0xf));
        i = end - 1;
      }
      else
        b.append(c);
    }
    return b.toString();
  }

  private static boolean _isHex(char c)
  {
    return _HEX.indexOf(Character.toUpperCase(c)) >= 0;
  }

  private static final String _HEX = "0123456789ABCDEF";

  private EncoderUtils()
  {
  }
}
