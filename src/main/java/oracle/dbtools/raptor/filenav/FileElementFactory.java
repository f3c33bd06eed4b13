/*
 * A shared factory that turns URLs into tree elements. It keeps directory folders in a weak cache
 * keyed by URL, so the same folder object comes back while it is still referenced. Files go to the
 * IDE's NodeFactory.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;

import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.WeakCache;

public class FileElementFactory
{
  private static final FileElementFactory INSTANCE = new FileElementFactory();

  public static FileElementFactory getInstance() 
  {
    return INSTANCE;
  }

  private WeakCache<URL, DirectoryFolder> m_folders = new WeakCache();
  
  private FileElementFactory() {}
  
  public DirectoryFolder findFolder(URL url)
  {
    return m_folders.get(url);
  }
  
  /**
   * Walks up through the parents until it finds a cached folder or getParent returns null. For
   * example, for /a/b/c.sql with only /a cached, it tries /a/b/c.sql, then /a/b, and then returns
   * the /a folder.
   */
  public DirectoryFolder findClosestFolder(URL url)
  {
    DirectoryFolder folder = findFolder(url);

    if (folder == null)
    {
      URL parent = URLFileSystem.getParent(url);
      if (parent != null)
        // try next level up
        folder = findClosestFolder(parent);
    }
    
    return folder;
  }

  public DirectoryFolder findOrCreateFolder(URL url, URL root)
  {
    DirectoryFolder folder = m_folders.get(url);
    if (folder == null)
    {
      folder = new DirectoryFolder(url, root);
      m_folders.put(url, folder);
    }
    return folder;
  }

  public DirectoryRoot findOrCreateRoot(URL url, String label)
  {
    // Any folder already cached under url must be a DirectoryRoot, or this cast fails.
    DirectoryRoot root = (DirectoryRoot)m_folders.get(url);
    if (root == null)
    {
      root = new DirectoryRoot(url, label);
      m_folders.put(url, root);
    }
    return root;
  }

  public Element createElement(URL url, URL root)
  {
    Element child = null;
    if (URLFileSystem.isDirectory(url))
    {
      child = findOrCreateFolder(url, root);
    }
    else
    {
      try
      {
        child = NodeFactory.findOrCreate(url);
      }
      catch (Exception e)
      {
        // On failure the error is logged and null is returned.
        FileNavigatorAddin.LOGGER.severe(e.getLocalizedMessage());
      }
    }
    return child;
  }
}
