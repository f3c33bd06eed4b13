// Stand-in for the web UI framework's HttpAgents: tells the browser from a request's User-Agent.
package oracle.cabo.share.agent;

import javax.servlet.http.HttpServletRequest;

public class HttpAgents
{
  public static Agent getAgent(HttpServletRequest request)
  {
    String ua = (request == null) ? null : request.getHeader("User-Agent");
    final int app = (ua == null) ? 0
                    : (ua.contains("MSIE") || ua.contains("Trident")) ? 1
                    : ua.contains("Netscape") ? 2
                    : ua.contains("Mozilla") ? 3 : 0;
    return new Agent()
    {
      public int getAgentApplication()
      {
        return app;
      }
    };
  }

  private HttpAgents()
  {
  }
}
