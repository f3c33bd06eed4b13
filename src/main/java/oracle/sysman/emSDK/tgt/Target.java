package oracle.sysman.emSDK.tgt;

/**
 * A target as the console shows it: name and type with their display names, GUID and time zone.
 */
public class Target
{
  private String m_name;
  private String m_type;
  private String m_displayName;
  private String m_typeDisplayName;
  private String m_guid;
  private String m_timezone;

  public Target()
  {
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * The display name, or the name when none is set.
   */
  public String getDisplayName()
  {
    return (m_displayName != null) ? m_displayName : m_name;
  }

  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  public String getTypeDisplayName()
  {
    return (m_typeDisplayName != null) ? m_typeDisplayName : m_type;
  }

  public void setTypeDisplayName(String typeDisplayName)
  {
    m_typeDisplayName = typeDisplayName;
  }

  public String getGuid()
  {
    return m_guid;
  }

  public void setGuid(String guid)
  {
    m_guid = guid;
  }

  public String getTimezone()
  {
    return m_timezone;
  }

  public void setTimezone(String timezone)
  {
    m_timezone = timezone;
  }

  /**
   * The same target: the same GUID (in either case of its hex), as a member is looked up by a probe that carries
   * only its GUID; targets without GUIDs by their name and type.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof Target))
      return false;
    Target t = (Target) o;
    if (m_guid != null || t.m_guid != null)
      return m_guid != null && m_guid.equalsIgnoreCase(t.m_guid);
    return java.util.Objects.equals(m_name, t.m_name) && java.util.Objects.equals(m_type, t.m_type);
  }

  public int hashCode()
  {
    return m_guid != null ? m_guid.toUpperCase().hashCode() : java.util.Objects.hash(m_name, m_type);
  }
}
