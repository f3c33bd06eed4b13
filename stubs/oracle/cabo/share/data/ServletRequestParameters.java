// Stand-in for the web UI framework's ServletRequestParameters: a request's parameters.
package oracle.cabo.share.data;

import javax.servlet.http.HttpServletRequest;

public class ServletRequestParameters
{
  public ServletRequestParameters(HttpServletRequest request)
  {
    _request = request;
  }

  public String getParameter(String name)
  {
    return _request.getParameter(name);
  }

  private final HttpServletRequest _request;
}
