package oracle.sysman.emx;

/**
 * Identifies a Management Plugin by its name and version. Keys are equal
 * when both parts are; a null part (as in a query key that matches any
 * plugin) equals only null.
 */
public class ManagementPluginKey
{
  private String m_name;
  private String m_version;

  public ManagementPluginKey(String name, String version)
  {
    m_name = name;
    m_version = version;
  }

  public String getName()
  {
    return m_name;
  }

  public String getVersion()
  {
    return m_version;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ManagementPluginKey))
    {
      return false;
    }
    ManagementPluginKey k = (ManagementPluginKey)o;
    return same(m_name, k.m_name) && same(m_version, k.m_version);
  }

  public int hashCode()
  {
    return (m_name == null ? 0 : m_name.hashCode()) * 31
      + (m_version == null ? 0 : m_version.hashCode());
  }

  public String toString()
  {
    return "name = " + m_name + ", version = " + m_version;
  }

  private static boolean same(String a, String b)
  {
    return (a == null) ? (b == null) : a.equals(b);
  }
}
