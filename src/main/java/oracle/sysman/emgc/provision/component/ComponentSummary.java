package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.URN;

/**
 * A component as a search or a category lists it: which revision of which
 * entry, with its name.
 */
public class ComponentSummary implements Describeable
{
  private final URN m_urn;
  private final String m_displayName;
  private final String m_description;

  ComponentSummary(URN urn, String displayName, String description)
  {
    m_urn = urn;
    m_displayName = displayName;
    m_description = description;
  }

  public URN getUrn()
  {
    return m_urn;
  }

  public String getVersion()
  {
    return m_urn.getRevision();
  }

  public String getDisplayName()
  {
    return m_displayName;
  }

  public String getDescription()
  {
    return m_description;
  }
}
