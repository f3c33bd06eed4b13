package oracle.sysman.util.jdk;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * URL helpers for the repository-side code: encoding and decoding of
 * parameter values, destinations built from a path and its page
 * properties, and parsing of the URLs that agents and the OMS report.
 * Encoding and destinations are the UI framework's, in
 * oracle.sysman.emSDK.util.jdk.URLUtil.
 */
public class URLUtil
{
  private URLUtil()
  {
  }

  /**
   * Encodes a parameter value for a URL.
   */
  public static String encode(String str)
  {
    return oracle.sysman.emSDK.util.jdk.URLUtil.encode(str);
  }

  /**
   * Decodes a parameter value taken from a URL.
   */
  public static String decode(String str)
  {
    return oracle.sysman.emSDK.util.jdk.URLUtil.decode(str);
  }

  /**
   * Returns the destination for the page at the path with the given page
   * properties (String or String[] values), the values encoded.
   */
  public static String getDestination(String path, Map pageProperties)
  {
    return oracle.sysman.emSDK.util.jdk.URLUtil.getURL(path, pageProperties);
  }

  /**
   * Parses a URL such as an agent's or the OMS's upload URL.
   */
  public static URL getURL(String url) throws MalformedURLException
  {
    if (url == null)
    {
      throw new MalformedURLException("null URL");
    }
    return new URL(url.trim());
  }
}
