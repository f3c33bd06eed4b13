package oracle.sysman.emSDK.util.encode;

/**
 * Escapes for URLs the console writes into pages and redirects, and for XML attributes.
 */
public class EMEncodeUtil
{
  private EMEncodeUtil()
  {
  }

  /**
   * The redirect URL with characters that could split the response header (CR, LF) removed and
   * spaces, quotes and angle brackets percent-encoded.
   */
  public static String encodeRedirectURL(String url)
  {
    if (url == null)
      return null;
    StringBuffer sb = new StringBuffer(url.length() + 8);
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      switch (c)
      {
        case '\r': case '\n': break;
        case ' ': sb.append("%20"); break;
        case '"': sb.append("%22"); break;
        case '<': sb.append("%3C"); break;
        case '>': sb.append("%3E"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * A URL for a page link, encoded as encodeRedirectURL does.
   * @throws EMEncodeException for a URL with a script scheme
   */
  public static String encodeURL(String url) throws EMEncodeException
  {
    String encoded = encodeRedirectURL(url);
    if (encoded != null && encoded.trim().toLowerCase().startsWith("javascript:"))
      throw new EMEncodeException("A script URL cannot be used as a link: " + url);
    return encoded;
  }

  /**
   * The text for an XML attribute value: &amp;, &lt;, &gt;, " and ' escaped.
   */
  public static String encodeXMLAttribute(String text)
  {
    return oracle.sysman.emSDK.util.jdk.EncodeUtil.escapeText(text);
  }
}
