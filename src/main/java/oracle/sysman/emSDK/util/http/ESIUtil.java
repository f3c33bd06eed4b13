package oracle.sysman.emSDK.util.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Cache control for edge side includes caches in front of the console.
 */
public class ESIUtil
{
  private ESIUtil()
  {
  }

  /**
   * Tells an edge cache not to keep the response.
   */
  public static void noCache(HttpServletRequest request, HttpServletResponse response)
  {
    response.setHeader("Surrogate-Control", "no-store");
  }
}
