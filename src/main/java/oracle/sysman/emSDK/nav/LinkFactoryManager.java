package oracle.sysman.emSDK.nav;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;

/**
 * Service that keeps the console's link factories by name and the integration tree: which
 * factories add links under which parent link.
 */
public class LinkFactoryManager implements Service
{
  /** factory name to factory */
  private final Map m_factories = new HashMap();

  /** parent link name to the names of the factories integrated under it, in order */
  private final Map m_integrated = new HashMap();

  /** factory name to the parent link it is integrated under */
  private final Map m_parents = new HashMap();

  public LinkFactoryManager()
  {
  }

  /**
   * Registers the root factory "/", under which the global tabs are integrated.
   */
  public void init(ServletContext context)
  {
    SimpleLinkFactory root = new SimpleLinkFactory();
    root.setName("/");
    addLinkFactory(root);
  }

  public synchronized void destroy()
  {
    m_factories.clear();
    m_integrated.clear();
    m_parents.clear();
  }

  public static LinkFactoryManager getInstance(ServletContext context)
  {
    return (LinkFactoryManager)ServiceUtil.getService(context, LinkFactoryManager.class.getName());
  }

  /**
   * Registers the factory under its name; a factory of the same name is replaced.
   */
  public synchronized void addLinkFactory(LinkFactory factory)
  {
    m_factories.put(factory.getName(), factory);
  }

  public synchronized LinkFactory getLinkFactory(String name)
  {
    return (LinkFactory)m_factories.get(name);
  }

  /**
   * Integrates the factory under the parent link, after the ones already there.
   */
  public void addIntegratedFactory(String parentLinkName, String factoryName)
  {
    addIntegratedFactory(parentLinkName, factoryName, -1);
  }

  /**
   * Integrates the factory under the parent link at the index (out of range or negative: at the
   * end). A factory may be integrated under several parent links (the header links' factory under
   * each global tab, ConsoleBaseIntg); integrating it again under the same one moves it there. Its
   * parent link (getParentLink) is the last one given.
   */
  public synchronized void addIntegratedFactory(String parentLinkName, String factoryName, int index)
  {
    List names = (List)m_integrated.get(parentLinkName);
    if (names == null)
    {
      names = new ArrayList();
      m_integrated.put(parentLinkName, names);
    }
    names.remove(factoryName);
    if (index < 0 || index > names.size())
      names.add(factoryName);
    else
      names.add(index, factoryName);
    m_parents.put(factoryName, parentLinkName);
  }

  /**
   * The names of the factories integrated under the link, or null.
   */
  public synchronized String[] getIntegratedFactories(String linkName)
  {
    List names = (List)m_integrated.get(linkName);
    if (names == null || names.isEmpty())
      return null;
    return (String[])names.toArray(new String[names.size()]);
  }

  /**
   * The parent link the factory is integrated under, or null.
   */
  public synchronized String getParentLink(String factoryName)
  {
    return (String)m_parents.get(factoryName);
  }

  /**
   * The factory that owns the link: the one named like the link, else the one whose name is the
   * longest path prefix of the link name ("admin/rep" owns "admin/rep/blackout"). A query string
   * on the link name is ignored. Null when no factory owns it.
   */
  public synchronized LinkFactory getLinkFactoryOfLink(String linkName)
  {
    if (linkName == null)
      return null;
    int q = linkName.indexOf('?');
    String name = (q >= 0) ? linkName.substring(0, q) : linkName;
    while (true)
    {
      LinkFactory f = (LinkFactory)m_factories.get(name);
      if (f != null)
        return f;
      int slash = name.lastIndexOf('/');
      if (slash <= 0)
        return null;
      name = name.substring(0, slash);
    }
  }
}
