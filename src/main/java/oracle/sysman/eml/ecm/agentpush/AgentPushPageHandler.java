package oracle.sysman.eml.ecm.agentpush;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Handler of the ecm/prov/agentpush page: its events send the browser on to
 * the agent push application on this server, to its home page to install
 * agents or to its status page.
 */
public class AgentPushPageHandler extends PageHandler implements AgentPushConstants
{
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String page = null;
    if (AGENT_PUSH_INSTALL.equals(event))
    {
      page = HOME_JSP;
    }
    else if (AGENT_PUSH_STATUS.equals(event))
    {
      page = STATUSPAGE_URI;
    }
    if (page == null)
    {
      return super.handleEvent(pageInfo);
    }
    return new PageForward(getAgentPushURI(request) + "/" + page, true);
  }

  /**
   * The agent push application's root on this server, e.g.
   * http://host:port/emagentpush.
   */
  static String getAgentPushURI(HttpServletRequest request)
  {
    return request.getScheme() + "://" + request.getServerName() + ":"
      + request.getServerPort() + "/" + EMAGENTPUSH;
  }
}
