package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * A link factory that adds links under a link that another factory owns.
 */
public interface LinkFactoryIntegration
{
  /**
   * The links this factory adds under parentLink, or null.
   */
  public Link[] getIntegratedLinks(ServletContext context, HttpServletRequest request, Link parentLink);
}
