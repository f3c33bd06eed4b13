package oracle.sysman.migration.v41.v92;

/**
 * A host, database or listener of the source repository with the address
 * it is matched on: host, port and SID taken from its connect address (the
 * name for a host). Host names are compared ignoring case.
 */
class OldTarget
{
  int    m_id;
  String m_name;
  char   m_type;
  String m_host;
  String m_port;
  String m_sid;

  OldTarget(int id, String name, char type, String host, String port, String sid)
  {
    m_id = id;
    m_name = name;
    m_type = type;
    m_host = host;
    m_port = port;
    m_sid = sid;
  }

  /** A host matches on its name. */
  boolean equals(String host)
  {
    return m_host != null && m_host.equalsIgnoreCase(host);
  }

  /** A listener matches on host and port. */
  boolean equals(String host, String port)
  {
    return equals(host) && m_port != null && m_port.equals(port);
  }

  /** A database matches on host, port and SID. */
  boolean equals(String host, String port, String sid)
  {
    return equals(host, port) && m_sid != null && m_sid.equalsIgnoreCase(sid);
  }
}
