package oracle.sysman.emSDK.nav;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;

/**
 * A link whose destination is made for each page from the page's properties: by a URL generator,
 * or by the configuration handler of the target type (the "type" property), returning to that page.
 */
public class DynamicLink extends Link
{
  private URLGenerator m_generator;
  private ConfigHandlerManager m_configHandlers;

  public DynamicLink(URLGenerator generator)
  {
    m_generator = generator;
  }

  public DynamicLink(ConfigHandlerManager configHandlers)
  {
    m_configHandlers = configHandlers;
  }

  /**
   * The destination for the page; null when it cannot be made.
   */
  public String getDestination(ServletContext context, ServletRequest request, Map properties)
  {
    if (m_generator != null)
      return m_generator.getURL(context, request, properties);
    if (m_configHandlers != null && properties != null)
    {
      Object type = properties.get("type");
      TargetConfigHandler handler =
        (type == null) ? null : m_configHandlers.getConfigHandler(type.toString());
      if (handler != null)
      {
        // the configuration returns to the page the link is on (returnUrl: its path from the servlet, as the
        // configuration's finish and cancel take it)
        Map modify = new HashMap(properties);
        HttpServletRequest req = (HttpServletRequest)request;
        if (!modify.containsKey("returnUrl") && req.getPathInfo() != null)
          modify.put("returnUrl", req.getPathInfo().substring(1) + (req.getQueryString() == null ? "" : "?" + req.getQueryString()));
        return handler.getModifyURL(context, request, modify);
      }
    }
    return null;
  }
}
