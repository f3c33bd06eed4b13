package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.URN;

/**
 * What describes a new entry of the library: its name, description and the
 * category it goes in.
 */
public class ComponentDescriptionState
{
  private String m_displayName;
  private String m_description;
  private URN m_parentUrn;

  public String getDisplayName()
  {
    return m_displayName;
  }

  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  public URN getParentUrn()
  {
    return m_parentUrn;
  }

  public void setParentUrn(URN parentUrn)
  {
    m_parentUrn = parentUrn;
  }
}
