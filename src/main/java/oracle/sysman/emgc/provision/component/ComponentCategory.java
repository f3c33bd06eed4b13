package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.eml.swlib.Directory;

/**
 * A category of the component library, kept as a directory of the library;
 * the root category is the library's root.
 */
public class ComponentCategory implements Describeable
{
  private final ComponentManager m_manager;
  private final Directory m_directory;

  /**
   * @param directory the directory, or null for the root
   */
  ComponentCategory(ComponentManager manager, Directory directory)
  {
    m_manager = manager;
    m_directory = directory;
  }

  /**
   * The directory's id, Directory.ROOT for the root.
   */
  String getId()
  {
    return m_directory == null ? Directory.ROOT : m_directory.getId();
  }

  public URN getUrn()
  {
    return new URN(getId(), null);
  }

  public String getDisplayName()
  {
    return m_directory == null ? Directory.ROOT : m_directory.getName();
  }

  public String getDescription()
  {
    return m_directory == null ? null : m_directory.getDescription();
  }

  /**
   * The categories in this one, then its components (current revisions).
   */
  public Describeable[] getChildren() throws ComponentException
  {
    return m_manager.getChildren(this);
  }
}
