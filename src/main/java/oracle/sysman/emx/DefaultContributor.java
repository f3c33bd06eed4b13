package oracle.sysman.emx;

import java.util.HashSet;
import java.util.Set;

public class DefaultContributor implements Contributor
{
  private static final int MAX_ROLE_NUM = 3;

  String m_name = null;
  String m_sig = null;
  ManagementPluginKey m_teKey = null;
  /**
   * Indexed by role type, so a contributor holds at most one role per type. The size must exceed
   * the highest role constant (2).
   */
  ContributorRole[] m_roles = new ContributorRole[MAX_ROLE_NUM];

  public DefaultContributor(String name, ManagementPluginKey teKey)
  {
    m_teKey = teKey;
    m_name = name;
  }

  public ManagementPluginKey getMPKey()
  {
    return m_teKey;
  }

  /**
   * Returns the name of the contributor. This name must be unique in
   * context of a contribution and uses to uniquely identify a contributor.
   * @return name of contributor
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns a set of ContributorRole objects (even if only one).
   * @return a Set of ContributorRole objects e.g. creator, approver, etc.
   */
  public Set getRoles()
  {
    // Builds a new set on each call; changing it does not affect this contributor.
    Set set = new HashSet();
    for (int i = 0; i < m_roles.length; i++)
    {
      if (m_roles[i] != null)
      {
        set.add(m_roles[i]);
      }
    }
    return set;
  }

  /**
   * Adds the contributor role and returns the previous
   * contributor role associated with this contribution (null if none).
   * @param role the role for this contributor
   * @return the previous role of this contributor
   */
  public ContributorRole addRole(ContributorRole role)
  {
    // Adding a role of an existing type replaces the old one. A type outside 0..2, such as -1 from
    // getRoleType, throws ArrayIndexOutOfBoundsException.
    int i = role.getType();
    ContributorRole oldRole = m_roles[i];
    m_roles[i] = role;
    return oldRole;
  }

  /**
   * Removes a contributor role from the contribution. null if none removed.
   * @param role the contributor role type to remove e.g.
   *             ContributorRole.CREATOR_ROLE
   * @return the previous role of this contributor
   */
  public ContributorRole removeRole(int role)
  {
    // The same 0..2 bound applies; any other value throws ArrayIndexOutOfBoundsException.
    ContributorRole oldRole = m_roles[role];
    m_roles[role] = null;
    return oldRole;
  }

  /**
   * Returns the signature of the contributor for this contribution.
   */
  public String getSignature()
  {
    return m_sig;
  }

  /**
   * Sets the signature for this contributor on this contribution.
   */
  public void setSignature(String sig)
  {
    m_sig = sig;
  }
}
