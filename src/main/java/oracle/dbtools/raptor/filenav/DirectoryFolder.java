/*
 * A navigator folder for one directory URL that remembers the root it belongs to and its path
 * relative to that root, which DirectoryFilter uses to query the content set. Its short label is
 * the URL's file name unless setLabel overrides it.
 */
package oracle.dbtools.raptor.filenav;

import java.net.URL;

import oracle.ide.model.DefaultFolder;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;

class DirectoryFolder extends DefaultFolder
  implements Locatable
{
  private URL m_url;
  private URL m_root;
  private String m_label;
  private String m_relPath;

  protected DirectoryFolder(URL root)
  {
    setURL(root);
    m_root = root;
    m_relPath = Messages.getString("DirectoryFolder.0");
  }
  
  public DirectoryFolder(URL url, URL root)
  {
    setURL(url);
    // When no root is given, the directory's parent is used as the root.
    m_root = root != null ? root : URLFileSystem.getParent(url);
    // This needs m_url, so setURL must run before it.
    m_relPath = URLFileSystem.toRelativeSpec(m_url, m_root);
  }

  protected String getSystemDisplayName()
  {
    return URLFileSystem.getSystemDisplayName(m_url);
  }

  public String getLongLabel()
  {
    return getSystemDisplayName();
  }

  public String getShortLabel()
  {
    return m_label;
  }
  
  String getRelativePath()
  {
    return m_relPath;
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public URL getRootURL()
  {
    return m_root;
  }
  
  public URL getURL()
  {
    return m_url;
  }

  public void setURL(URL url)
  {
    m_url = url;
    setLabel(URLFileSystem.getFileName(url));
  }
  
  protected void setLabel(String label)
  {
    m_label = label;
  }
}
