package oracle.sysman.emgc.provision.component;

import java.io.InputStream;
import java.util.Iterator;

import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.eml.swlib.LibraryEntity;

/**
 * One revision of a component of the library, as its library entity holds
 * it: the configuration properties are the entity's properties.
 */
public class Component implements Describeable
{
  private final ComponentManager m_manager;
  private final LibraryEntity m_entity;

  Component(ComponentManager manager, LibraryEntity entity)
  {
    m_manager = manager;
    m_entity = entity;
  }

  public URN getUrn()
  {
    return new URN(m_entity.getId(), m_entity.getRevision());
  }

  public String getDisplayName()
  {
    return m_entity.getName();
  }

  public String getDescription()
  {
    return m_entity.getDescription();
  }

  public String getVersion()
  {
    return m_entity.getRevision();
  }

  public PropertyGetter getConfigurationProperties() throws PropertyException
  {
    PropertySetter properties = new PropertySetter();
    for (Iterator it = m_entity.getPropertyKeys(); it.hasNext(); )
    {
      String name = (String) it.next();
      properties.setFromString(name, m_entity.getProperty(name));
    }
    return properties;
  }

  /**
   * Stores the component's binary (a file of the given MIME type), in this
   * revision or in a new one.
   *
   * @return the component as stored
   */
  public Component setBinaryData(String dataType, InputStream data, String fileName,
                                 boolean newRevision)
    throws ComponentException
  {
    return m_manager.setBinaryData(m_entity, dataType, data, fileName, newRevision);
  }
}
