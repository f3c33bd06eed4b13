package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * A simple implementation of LinkFactoryIntegration that returns a link that
 * should be integrated into the console.
 *
 * For details on how "integration" works, please refer to the documentation
 * on LinkFactoryIntegration interface and LinkFactoryManager.
 */

public final class SimpleLinkFactory
  extends BaseLinkFactory
  implements LinkFactoryIntegration
{
  /** This Link will be used as the link that is integrated into the console. */
  private Link m_link = new Link();

  /**
   * Returns the Link that will be integrated into the console.
   */
  public Link getLink()
  {
    // The same instance is returned on every call, so a caller that changes it changes the
    // factory's link.
    return m_link;
  }
  
  /**
   * Sets the name of the link factory and Link returned by this factory
   * to the given name.
   */
  @Override
  public void setName(String name)
  {
    // NOTE - Also set the name of the link returned by this factory
    super.setName(name);
    // Keeps the factory name and its link's name equal; getNavigatorPath checks ownership by this
    // name.
    Link link = getLink();
    link.setName(name);
  }

  /**
   * Returns integrated links with this LinkFactoryIntegration's link
   * integrated with the given parent link. Null will be returned if
   * the given parent link is not with the parent's links property
   * of this object's current link. Note that this LinkFactory is not
   * responsible for looking at other link factories integrations for
   * given parent link.
   *
   * @param context   The current application ServletContext
   * @param request   The current HttpServletRequest
   * @param parentLink   The parent-link to which the links must be integrated.
   * @return One or more Link that is integrated with the given Link. Null
   *         will be returned if given parent link is not this LinkFactory's
   *         current link's parent-link.
   * @see #getNavigatorPath
   */
  public Link[] getIntegratedLinks(ServletContext context,
                                   HttpServletRequest request,
                                   Link parentLink)
  {
    // Stays null unless this factory is registered under the given parent.
    Link[] intgLinks = null;
    
    // Check whether given parent-link name is the same as our
    // link's parent-link name (if defined)
    String myName = getName();
    // The parent mapping comes from the LinkFactoryManager service, not from the link itself.
    LinkFactoryManager lfm = (LinkFactoryManager)
                ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
    String prntLinkName = lfm.getParentLink(myName);
    // The name comparison ignores case. A null parentLink throws here only when a parent is
    // registered.
    if ((prntLinkName != null) && (prntLinkName.equalsIgnoreCase(parentLink.getName())))
    {
      // The shared link instance is returned, so its locale is overwritten with each request's
      // client locale.
      intgLinks = new Link[1];
      // return this factory's link
      intgLinks[0] = getLink();
      // Since the Link creation is being delayed to here, set its locale too.
      intgLinks[0].setLocale(NLSUtil.getClientLocale(request));
    }

    return intgLinks;
  }

  /**
   * Returns the navigator / navigation path to the given link owned by this
   * LinkFactory
   *
   * @param context   The current application ServletContext
   * @param request   The current HttpServletRequest
   * @param link      The link owned by this LinkFactory.
   * @return The navigator path of links leading to the given link.
   * @throws IllegalArgumentException If the given link is not owned by this factory.
   */
  public Link[] getNavigatorPath(ServletContext context,
                                 HttpServletRequest request,
                                 Link link)
  {
    Link[] path = null;
    // Check whether the given link is owned by this factory
    String myName = getName();
    // Ownership is by name only, ignoring case; a factory with a null name throws
    // NullPointerException.
    if (!myName.equalsIgnoreCase(link.getName()))
    {
      throw new IllegalArgumentException("Link " + link.getName() +
                                         " is not owned by SimpleLinkFactory " + myName);
    }
    // The root factory's path is just the "/" link.
    if ("/".equalsIgnoreCase(myName))
    {
      path = new Link[1];
      path[0] = new Link();
      path[0].setName("/");
    }
    else
    {
      Link[] parentPath = null;
      LinkFactoryManager lfm = (LinkFactoryManager)
                  ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager");
      String prntLinkName = lfm.getParentLink(myName);
      // A factory that is not the root must be registered under a parent.
      if (prntLinkName == null)
      {
        throw new IllegalArgumentException("SimpleLinkFactory " + myName +
                                           " is not integrated to a parent link.");
      }
      // With no inherited path, the path starts at a synthetic root link "/".
      parentPath = getIntegratedNavigatorPath(context, request, link);
      if (parentPath == null)
      {
        parentPath = new Link[1];
        parentPath[0] = new Link();
        parentPath[0].setName("/");
      }
      // Example: parent path [/, A] gives [/, A, SelectionLink(name)]; the trailing SelectionLink
      // marks the trail's end for getBreadCrumbs.
      path = new Link[parentPath.length+1];
      // copy the parent path into the new path
      System.arraycopy(parentPath, 0, path, 0, parentPath.length);
      // append our link to it
      path[parentPath.length] = new SelectionLink(getName());
    }
    
    return path;
  }
}
