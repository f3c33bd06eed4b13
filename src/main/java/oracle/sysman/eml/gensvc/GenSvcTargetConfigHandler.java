/*
 * Gives the target framework the URLs for adding and modifying a generic service target. getAddURL
 * clears stored wizard navigation data and then points to the first create wizard step with
 * wizardMode set to "true". getModifyURL points to the monitoring configuration page. Both copy
 * only the request properties they need, each only when it is non-null, and both build the URL
 * from the request's context and servlet paths. Both cast the request to HttpServletRequest, so
 * they work only with HTTP requests.
 */
package oracle.sysman.eml.gensvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcCreationWizardHandler;

public class GenSvcTargetConfigHandler extends TargetConfigHandler
{
  public
    GenSvcTargetConfigHandler()
  {
    super(false);
  }

  /**
   * Only returnUrl, type and ctxType are copied; any other property passed in is dropped.
   */
  @Override
  public String
    getAddURL(ServletContext context, ServletRequest request, Map properties)
  {
    String
      url = null;

    Map
      eventProps = new HashMap(2);

    // Add in any passed returnUrl and type so that URL can return to
    // the same page.

    String
      tmpProp = (String) properties.get("returnUrl");

    if (tmpProp != null)
    {
      eventProps.put("returnUrl", tmpProp);
    }

    tmpProp = (String) properties.get("type");

    if (tmpProp != null)
    {
      eventProps.put("type", tmpProp);
    }

    // The create wizard is always started in wizard mode.
    eventProps.put("wizardMode", "true");

    tmpProp = (String) properties.get("ctxType");

    if (tmpProp != null)
    {
      eventProps.put("ctxType", tmpProp);
    }

    // Clear stored wizard navigation data before a new Create wizard starts.
    GenSvcCreationWizardHandler.clearWizardNavigationData((HttpServletRequest)request,
      (String)eventProps.get("type"));

    HttpServletRequest
      req = (HttpServletRequest) request;

    // For example, with context path "/em" and servlet path "/console", the base is
    // "/em/console/gensvc/admin/gensvcCreateServiceStep1", and URLUtil.getURL then attaches the
    // event properties to it.
    url = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" +
                         GenSvcPageNames.GENERIC_SERVICE_CREATE_SERVICE_STEP1_PAGE,
                         null, eventProps, true);

    return url;
  }


  /**
   * Unlike getAddURL, this method also passes "target" on to identify the existing service, leaves
   * out wizardMode and does not touch any wizard data.
   */
  @Override
  public String
    getModifyURL(ServletContext context, ServletRequest request, Map properties)
  {
    String
      url = null;

    Map
      eventProps = new HashMap(3);

    // Add in any passed returnUrl and targetName so that URL can return to
    // the same page.

    String
      tmpProp = (String) properties.get("returnUrl");

    if (tmpProp != null)
    {
      eventProps.put("returnUrl", tmpProp);
    }

    tmpProp = (String) properties.get("target");

    if (tmpProp != null)
    {
      eventProps.put("target", tmpProp);
    }

    tmpProp = (String) properties.get("type");

    if (tmpProp != null)
    {
      eventProps.put("type", tmpProp);
    }

    tmpProp = (String) properties.get("ctxType");

    if (tmpProp != null)
    {
      eventProps.put("ctxType", tmpProp);
    }

    HttpServletRequest
      req = (HttpServletRequest) request;

    url = URLUtil.getURL(req.getContextPath() + req.getServletPath() + "/" +
                         GenSvcPageNames.GENSVC_MNTR_CONF_PAGE,
                         null, eventProps, true);

    return url;
  }
}
