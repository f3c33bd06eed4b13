package oracle.sysman.emx;

import java.util.Set;

/**
 * An interface to represent a contributor to a Management Plugin. A management
 * plugin can have multiple contributors of which one will be a creator,
 * multiple approvers and multiple supporters.
 */
public interface Contributor
{
  /**
   * Returns the ManagementPluginKey for the
   * ManagementPlugin that this contributor is contributing to.
   * @return Key of management plugin the contributor is contributing
   */
  public ManagementPluginKey getMPKey();

  /**
   * Returns the name of the contributor. This name must be unique in
   * context of a contribution and uses to uniquely identify a contributor.
   * @return name of contributor
   */
  public String getName();

  /**
   * Returns a set of ContributorRole objects (even if only one).
   * @return a Set of ContributorRole objects e.g. creator, approver, etc.
   */
  public Set getRoles();

  /**
   * Adds the contributor role and returns the previous
   * contributor role associated with this contribution (null if none).
   * @param role the role for this contributor
   * @return the previous role of this contributor
   */
  public ContributorRole addRole(ContributorRole role);

  /**
   * Removes a contributor role from the contribution. null if none removed.
   * @param role the contributor role type to remove e.g.
   *             ContributorRole.CREATOR_ROLE
   * @return the previous role of this contributor
   */
  public ContributorRole removeRole(int role);

  /**
   * Returns the signature of the contributor for this contribution.
   * @return the signature for this contributor
   */
  public String getSignature();

  /**
   * Sets the signature for this contributor on this contribution.
   */
  public void setSignature(String sig);
}
