/*
 * Supplies navigation links for the target/svclvl area. The constructor registers that name with
 * the base factory, and getNavigatorPath ignores its context, request and link arguments,
 * returning the same three-step path of root, targets and Services on every call.
 */
package oracle.sysman.eml.target.svclvl;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;

import org.apache.log4j.Category;

public class SLLinkFactory extends BaseLinkFactory
{
  private static final Category m_log = Category.getInstance(SLLinkFactory.class);

  public SLLinkFactory()
  {
    setName("target/svclvl");
  }

  public Link[] getNavigatorPath(ServletContext ctx, HttpServletRequest req, Link link)
  {
    Link[] NavigatorLinks = new Link[3];
    NavigatorLinks[0] = new SelectionLink("/");
    NavigatorLinks[1] = new SelectionLink("targets");
    NavigatorLinks[2] = new SelectionLink("Services");
    return NavigatorLinks;
  }
}
