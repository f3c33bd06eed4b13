/*
 * A serializable principal for a console user whose identity is its name alone; equality, hash
 * code and text all follow that name.
 */
package oracle.sysman.emSDK.sec.auth;

import java.io.Serializable;
import java.security.Principal;

/**
 * A console user, as the subject of a login holds it.
 */
public class EMPrincipal implements Principal, Serializable
{
  private final String m_name;

  public EMPrincipal(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public boolean equals(Object o)
  {
    // Names compare case-sensitively, and a subclass instance with the same name counts as equal.
    return (o instanceof EMPrincipal) && m_name.equals(((EMPrincipal)o).m_name);
  }

  public int hashCode()
  {
    return m_name.hashCode();
  }

  public String toString()
  {
    return m_name;
  }
}
