package oracle.sysman.emSDK.nav;

import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;

// Mainly transfers the navigator to the correct factory and calls their methods.
public abstract class BaseLinkFactory implements LinkFactory
{
  private String m_name;
  
  private boolean m_allowIntegration = true;
  
  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }
   
  // derived class should set this value to 'false' to disable integration.
  protected final void setAllowIntegration(boolean allowIntegration)
  {
    m_allowIntegration = allowIntegration;
  }
  
  // getAllowIntegration tells whether this LinkFactory accepts integration
  public final boolean getAllowIntegration()
  {
    return m_allowIntegration;
  }
  
  /**
   * The implementation will check whether there is any factory integrated into the given link by calling 
   * LinkFactoryManager.getIntegratedFactories. It then fetches links from each integrated factory and combines 
   * them into the returned value.
   */
  public Link[] getChildLinks(ServletContext ctx, HttpServletRequest req, Link link)
  {
    // Stays null unless some integrated factory contributes links, so callers must handle a null
    // result as well as an empty one.
    Link[] children = null;
    
    // A factory that turned integration off contributes no children through this path and skips
    // the manager lookup and ownership check.
    if (!m_allowIntegration)
    {
      return children;
    }
    
    String myName = getName();
    String linkName = link.getName();
    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(ctx, LinkFactoryManager.class.getName());
    // Only the factory registered as owner of the link may expand it; any other caller gets an
    // IllegalArgumentException.
    if (lfm.getLinkFactoryOfLink(linkName) != this)
    {
      throw new IllegalArgumentException(
            "LinkFactory " + myName
          + " is not the owner of link " + linkName);
    }
    
    // fetch children for each integrated links
    String[] intgFctryNames = lfm.getIntegratedFactories(linkName);
    for (int i = 0; intgFctryNames != null && i < intgFctryNames.length; i++)
    {
      LinkFactory factory = lfm.getLinkFactory(intgFctryNames[i]);
      // Skipping this factory keeps it from feeding its own links back into itself, and factories
      // that do not implement LinkFactoryIntegration are ignored.
      if (factory != null && factory != this && factory instanceof LinkFactoryIntegration)
      {
        Link[] moreChildren = ((LinkFactoryIntegration)factory).getIntegratedLinks(ctx, req, link);
        if (moreChildren != null && moreChildren.length > 0)
        {
          // combine
          int newSize = (children == null ? moreChildren.length : (moreChildren.length + children.length));
          Link[] oldChildren = children;
          children = new Link[newSize];
          if (oldChildren != null)
          {
            System.arraycopy(oldChildren, 0, children, 0, oldChildren.length);
          }
          System.arraycopy(moreChildren, 0, children, newSize - moreChildren.length, moreChildren.length);
        }
      }
    }
    
    return children;
  }
  
  protected Link[] getIntegratedNavigatorPath(ServletContext ctx, HttpServletRequest req, Link link)
  {
    Link[] parentPath = null;

    String myName = getName();
    // The factory named "/" (in any case) has no parent, so it gets no integrated path.
    if ("/".equalsIgnoreCase(myName))
    {
      return null;
    }

    LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(ctx, LinkFactoryManager.class.getName());
    String prntLinkName = lfm.getParentLink(myName);
    if (prntLinkName == null)
    {
      return null;
    }

    // A clone is renamed so the caller's link keeps its own name while the parent factory builds
    // the path for its parent link.
    Link tmpLink = (Link)link.clone();
    tmpLink.setName(prntLinkName);

    LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);
    parentPath = prntFctry.getNavigatorPath(ctx, req, tmpLink);
    
    return parentPath;
  }
    
  /**
   * Appends the parent factory's navigator path in order; nothing is added when there is no parent
   * link or the parent returns null.
   */
  protected void addIntegratedParentLinks(ServletContext ctx, HttpServletRequest req, Link link, List list)
  {
    Link[] parentPath = getIntegratedNavigatorPath(ctx, req, link);
    for (int i = 0; parentPath != null && i < parentPath.length; i++)
    {
      list.add(parentPath[i]);
    }
  }
  
}
