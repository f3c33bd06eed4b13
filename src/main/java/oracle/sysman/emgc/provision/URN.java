package oracle.sysman.emgc.provision;

/**
 * Names one revision of an entry of the software library: the entry's guid
 * and its revision. A category has no revision.
 */
public class URN
{
  private final String m_guid;
  private final String m_revision;

  public URN(String guid, String revision)
  {
    m_guid = guid;
    m_revision = revision;
  }

  public String getGuid()
  {
    return m_guid;
  }

  public String getRevision()
  {
    return m_revision;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof URN))
      return false;
    URN other = (URN) o;
    return m_guid.equals(other.m_guid)
      && (m_revision == null ? other.m_revision == null : m_revision.equals(other.m_revision));
  }

  public int hashCode()
  {
    return m_guid.hashCode();
  }

  public String toString()
  {
    return m_revision == null ? m_guid : m_guid + ":" + m_revision;
  }
}
