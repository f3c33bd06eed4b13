/*
 * Defines three contributor role codes, maps role names or numeric strings to them, and treats
 * roles as equal by code alone.
 */
package oracle.sysman.emx;

public class ContributorRole
{
  public static final int CREATOR_ROLE = 0;
  public static final int SUPPORTER_ROLE = 1;
  public static final int APPROVER_ROLE = 2;

  public static int getRoleType(String roleName)
  {
    int type = -1;
    boolean isN = true;
    try
    {
      type = Integer.parseInt(roleName);
    }
    catch (NumberFormatException e)
    {
      isN = false;
    }

    // Numeric strings 0, 1 or 2 map directly; anything else, including numbers such as "5", falls
    // back to the names APPROVER, SUPPORTER and CREATOR, and to -1 when none match.
    if (!isN || !(type == CREATOR_ROLE || type == SUPPORTER_ROLE ||
                  type == APPROVER_ROLE))
    {
      if (roleName.equals("APPROVER"))
        type = ContributorRole.APPROVER_ROLE;
      else if (roleName.equals("SUPPORTER"))
        type = ContributorRole.SUPPORTER_ROLE;
      else if (roleName.equals("CREATOR"))
        type = ContributorRole.CREATOR_ROLE;
      else
        type = -1;
    }
    return type;
  }
  
  /**
   * Returns the role type for a role name, or -1 if the name is unknown.
   */
  public static int getRoleByNameType(String roleName)
  {
      int type;
      if (roleName.equals("APPROVER"))
        type = ContributorRole.APPROVER_ROLE;
      else if (roleName.equals("SUPPORTER"))
        type = ContributorRole.SUPPORTER_ROLE;
      else if (roleName.equals("CREATOR"))
        type = ContributorRole.CREATOR_ROLE;
      else
        type = -1;
    return type;
  }
  
  /**
   * DefaultContributor uses this type as an index into its three-slot array, so only 0 to 2 fit
   * there.
   */
  int m_type = -1;
  String m_desc = null;

  public ContributorRole(int type, String desc)
  {
    m_type = type;
    m_desc = desc;
  }

  public int getType()
  {
    return m_type;
  }

  public String getDescription()
  {
    return m_desc;
  }

  /**
   * Compares two ContributorRole objects for equality based on the
   * type of the role. If it matches true otherwise false
   */
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (!(o instanceof ContributorRole)) return false;
    final ContributorRole that = (ContributorRole)o;
    // Equality and hashCode use only the type, so roles with different descriptions are equal.
    if (this.m_type != that.m_type) return false;
    return true;
  }

  public int hashCode()
  {
    return m_type;
  }
}
