// Stand-in for the web UI framework's BajaContext: one request to a page, with its servlet objects,
// request-scoped properties and the page encoder.
package oracle.cabo.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.nls.LocaleContext;

public interface BajaContext
{
  public HttpServletRequest getServletRequest();
  public HttpServletResponse getServletResponse();

  /** The Servlet, ServletConfig or ServletContext (by its class), or null. */
  public Object getService(Class type, Object key);

  public Object getProperty(String namespace, Object key);
  public void setProperty(String namespace, Object key, Object value);

  public LocaleContext getLocaleContext();
  public PageEncoder getPageEncoder();
  public StateManager getStateManager(boolean create);
}
