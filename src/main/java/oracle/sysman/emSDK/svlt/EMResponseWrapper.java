package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.util.jdk.URLUtil;

/**
 * Rewrites redirects so that protocol, host and port come from a configured template, with "%"
 * meaning "take it from the request".
 */
public class EMResponseWrapper extends HttpServletResponseWrapper
{
  private static   String s_hostName = null;
  private static   String s_port = null;
  private static   String s_protocol = null;

  private          String m_redirectPrefix = null;
  private          String m_requestURL = null;

  /**
   * Parse a redirect prefix template and set class variables accordingly.
   */
  private static void parsePrefixTemplate(String prefix) throws ServletException
  {
    StringTokenizer stok = new StringTokenizer(prefix, ":");
    try
    {
      // get protocol
      s_protocol = stok.nextToken();

      // get host name
      s_hostName = stok.nextToken("/:");

      // get port
      s_port = stok.nextToken(":");

      // fix it
      if (s_hostName.equals("%"))
        s_hostName = null;
      // A "%" port means the port is taken from the request.
      if (s_port.equals("%"))
        s_port = null;
      if (s_protocol.equals("%"))
        s_protocol = null;

    }
    catch (NoSuchElementException e)
    {
      e.printStackTrace();
      // A template with fewer than three parts is rejected as a ServletException.
      throw new ServletException(e.getMessage());
    }
  }

  /*
   * compute the redirect prefix from the request.
   * This method would look like this if we allow for % '%' values in conf. file:
   *
   * URL url = URLUtil.getURL(req.getRequestURL().toString());
   * String redirectPrefix = (s_protocol == null ? url.getProtocol() : s_protocol) + "://";
   *
   * hostname = (s_hostName == null ? url.getHost() : s_hostName);
   * if (this hostname is enough in an absolute url)
   *   redirectPrefix +=  hostname
   * else if the extended hostname  is needed in an absolute url
   *   redirectPrefix +=  hostname + ".xxxxx.com =
   */
  public static String computeRedirectPrefix(HttpServletRequest req) throws ServletException
  {
    try
    {
      URL url = URLUtil.getURL(req.getRequestURL().toString());
      return ( ((s_protocol == null)?url.getProtocol():s_protocol) + "://" +
               ((s_hostName == null)?url.getHost():s_hostName) + ":" +
               ((s_port     == null)?Integer.toString((url.getPort() == -1)?url.getDefaultPort():url.getPort()):s_port) );
    }
    catch (MalformedURLException e)
    {
      throw new ServletException(e.getMessage());
    }
  }

  static void init(String prefixTemplate) throws ServletException
  {
    /*
     * compute the redirect prefix to be used for all requests.
     * The full prefix should be of the form:
     *
     *  '<protocol>://'<hostname>[.xxxxx.com]:<port>'
     *
     *  '%' could be used to get a value from the request. For example: "%://%:%'
     *
     *  This will result in:
     *
     *  - protocol: let the reques decide
     *  - host name: let the request decide: '.xxxxx.com' will be appended if necessary
     *  - port: let the request decide
     */
    parsePrefixTemplate(prefixTemplate);
  }

  /**
   * C'tor.
   * @see HttpServletResponseWrapper.HttpServletResponseWrapper
   */
  public EMResponseWrapper(HttpServletRequest request, HttpServletResponse response) throws ServletException
  {
    // The prefix is computed per request, since "%" parts depend on the request URL.
    super(response);

    // compute redirect prefix
    m_redirectPrefix = computeRedirectPrefix(request);
    m_requestURL = request.getRequestURL().toString();
  }

  /**
   * @see HttpServletResponseWrapper#sendRedirect
   */
  public void sendRedirect(String location) throws IOException
  {
    /*
     * Fix up the 'location' by replacing its protocol, host and port with
     * the configured redirect prefix.
     */
    String redirectLocation = null;
    URL url = null;

    // For an absolute location, only the path and query from getFile are kept, so the original
    // host and any fragment are dropped.
    try
    {
      // could be a remote absolute url to begin with
      url = URLUtil.getURL(location);

      // truncate host name
      redirectLocation = m_redirectPrefix + url.getFile();
    }
    catch (MalformedURLException e)
    {
      // apparently it's a relative url
      if (!location.startsWith("/"))
      {
        url = new URL(URLUtil.getURL(m_requestURL), location);
        location = url.getFile() + ((url.getRef() == null) ? "" : "#" + url.getRef());
      }
      redirectLocation = m_redirectPrefix + location;
    }

    // Also used for relative locations; one without a leading slash is first resolved against
    // the request URL before the prefix is prepended.
    super.sendRedirect(EMEncodeUtil.encodeRedirectURL(redirectLocation));
  }
}
