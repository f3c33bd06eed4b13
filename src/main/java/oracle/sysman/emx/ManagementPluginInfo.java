package oracle.sysman.emx;

import java.util.HashSet;
import java.util.Set;

/**
 * This class holds information about the Management Plugin tracked by the
 * Management Plugin Engine. The object contains, at most, information about
 * a single Management Plugin together with its deployments.
 */

public class ManagementPluginInfo
{
  /**
   * Null if constructed with null; getKey then fails with a NullPointerException.
   */
  private ManagementPlugin m_mp = null;
  private Set m_deployments = new HashSet();

  public ManagementPluginInfo(ManagementPlugin mp)
  {
    m_mp = mp;
  }

  public ManagementPlugin getManagementPlugin()
  {
    return m_mp;
  }

  public Set getDeployments()
  {
    // Returns the live set, so callers can change this object's deployments directly.
    return m_deployments;
  }

  public void setDeployments(Set d)
  {
    m_deployments = d;
  }

  public void addDeployment(StatusInfo d)
  {
    m_deployments.add(d);
  }

  public ManagementPluginKey getKey()
  {
    return m_mp.getKey();
  }

}
