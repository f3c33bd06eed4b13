// Stand-in for the web UI framework's ServletURLEncoder: encodes URLs through the servlet response
// (session id), with the request's URL as the default.
package oracle.cabo.share.url;

import javax.servlet.http.HttpServletResponse;

public class ServletURLEncoder implements URLEncoder
{
  public ServletURLEncoder(HttpServletResponse response, String defaultURL)
  {
    _response = response;
    _defaultURL = defaultURL;
  }

  public String encodeURL(String url)
  {
    return (_response == null || url == null) ? url : _response.encodeURL(url);
  }

  public String getDefaultURL()
  {
    return _defaultURL;
  }

  private final HttpServletResponse _response;
  private final String _defaultURL;
}
