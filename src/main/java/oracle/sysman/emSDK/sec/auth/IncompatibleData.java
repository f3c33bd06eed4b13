/*
 * Handles a page's continue action by redirecting the browser to the URL kept in the session under
 * "EM_redirectURL", or to the login adapter's home URL when none is kept.
 */
package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;

/**
 * This bean handles the IncompatibleData page.
 * At this point it only implements doContinue(), which redirects
 * the user to the redirect URL that initiated the login.
 */
public class IncompatibleData
{
  /**
   * The private constructor blocks instances; doContinue is called statically.
   */
  private IncompatibleData()
  {
  }

  public static EventResult doContinue(BajaContext context, Page page, PageEvent event)
      throws Throwable
  {
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    String redirectURL = (String)request.getSession().getAttribute(
        "EM_redirectURL");
    HttpServletResponse response = context.getServletResponse();

    EMBaseLoginAdapterImpl ladapter = (EMBaseLoginAdapterImpl)EMBaseLoginAdapterImpl.instance();
    // The attribute is null when nothing in this session stored it, so the user lands on the home
    // page instead.
    if (redirectURL==null)
    {
      redirectURL = ladapter.getHomeUrl(request);
    }

    // The response's own encoding, which may add the session id, runs before EMEncodeUtil's.
    response.sendRedirect(EMEncodeUtil.encodeRedirectURL(
                              response.encodeRedirectURL(redirectURL)));

    // No event result is returned because sendRedirect has already committed the response.
    return null;
  }
}
