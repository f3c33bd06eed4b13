package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Makes the links of one part of the console: the path from the root to a link it owns, and the
 * children of a link. Its links are named by the factory's name or by paths under it.
 */
public interface LinkFactory
{
  public String getName();

  /**
   * The links from the root "/" down to the given link.
   */
  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link);

  /**
   * The links under the given link, or null.
   */
  public Link[] getChildLinks(ServletContext context, HttpServletRequest request, Link link);
}
