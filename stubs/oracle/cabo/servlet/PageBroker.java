// Stand-in for the web UI framework's PageBroker: tells UIXServlet how to handle and show each page.
package oracle.cabo.servlet;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

public interface PageBroker
{
  public void init(ServletConfig config) throws ServletException;

  /** The description of the page (its event handler and renderer), or null when there is no such page. */
  public PageDescription getPageDescription(BajaContext context, Page page);
}
