/*
 * Lists the children of folder nodes in the file navigator. getChildren asks the owning project's
 * RaptorFiles content set for the entries under the folder's relative path and keeps those that
 * lie under the folder's root URL. It turns each one into an element through FileElementFactory
 * and caches the list until closeChildren clears it.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.dbtools.raptor.BaseRaptorFilter;
import oracle.ide.explorer.TNode;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;

public class DirectoryFilter extends BaseRaptorFilter
{
  /**
   * Data that is not Locatable gets a null key.
   */
  protected Object getKey(Object forObject)
  {
    if (forObject instanceof Locatable)
      return ((Locatable)forObject).getURL();
    return null;
  }
  
  private List<Element> m_children;

  public void closeChildren()
  {
    m_children = null;
  }

  public Iterator getChildren()
  {
    if (m_children == null)
    m_children = loadChildren();
    return m_children.iterator();
  }
  
  private List<Element> loadChildren()
  {
    List list = new ArrayList();
    
    TNode node        = getOwner();
    Project project   = getOwningProject(node);
    if (project != null)
    {
      // FileNavigatorManager registers this filter for DirectoryRoot and DirectoryFolder data, and
      // this cast relies on that.
      DirectoryFolder folder = (DirectoryFolder)node.getData();
      ContentSet set = ProjectContent.getInstance(project).getContentSet("RaptorFiles");
      if (set != null)
      {
        String path = folder.getRelativePath();
        final URL rootURL = folder.getRootURL();
        FileElementFactory factory = FileElementFactory.getInstance();
        List<URL> children = set.getFilesAndDirectories(path, null, new URLFilter()
        {
          public boolean accept(URL urlToCheck)
          {
            return URLFileSystem.isBaseURLFor(rootURL, urlToCheck);
          }
        });
        // add files to tree
        for (URL childURL: children)
        {
          Element child = factory.createElement(childURL, rootURL);
          // An element that fails to be created comes back null and is skipped.
          if (child != null)
            list.add(child);
        }
      }
    }

    // The list stays empty when there is no owning project or no RaptorFiles content set.
    return list;
  }

  private static Project getOwningProject(TNode node)
  {
    // Null when no NavRoot sits above the node.
    NavRoot root = (NavRoot)node.getAncestor(NavRoot.class);
    return root != null ? root.getProject() : null;
  }
}
