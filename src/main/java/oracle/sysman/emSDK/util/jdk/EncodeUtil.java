package oracle.sysman.emSDK.util.jdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text escapes for pages: for HTML/XML text and for URL parameters.
 */
public class EncodeUtil
{
  private EncodeUtil()
  {
  }

  /**
   * The text with &amp;, &lt;, &gt;, " and ' escaped; null stays null.
   */
  public static String escapeText(String text)
  {
    if (text == null)
      return null;
    StringBuffer sb = new StringBuffer(text.length() + 16);
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * The text encoded as a URL parameter value (UTF-8); null stays null.
   */
  public static String encode(String text)
  {
    if (text == null)
      return null;
    try
    {
      return URLEncoder.encode(text, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
