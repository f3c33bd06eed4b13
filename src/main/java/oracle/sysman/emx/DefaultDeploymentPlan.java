package oracle.sysman.emx;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultDeploymentPlan implements DeploymentPlan
{
  /**
   * Keyed by destination equality, so agent destinations with the same host:port share one entry
   * set.
   */
  private Map m_plan = null;

  public DefaultDeploymentPlan()
  {
    m_plan = new HashMap();
  }

  /**
	 * Get all of the MPEntry objects that make up the deployment plan for
   * one destination.
	 * @param dd the destination that we want to get entries for.
   * @return Set of MPEntry objects, or null if none.
   */
  public Set getEntries(DeploymentDestination dd)
  {
    Set entries = (Set)m_plan.get(dd);
    // Returns the live set, so changes show up in the plan. Returns null if nothing was added for
    // dd.
    return entries;
  }

  /**
   * Adds an MPEntry element to the Deployment Plan for a given
   * destination
   * @param dd The destination to associate the MPEntry with
   * @param entry The MPEntry to add for this destination
   **/
  public void addEntry(DeploymentDestination dd, MPEntry entry)
  {
    Set entries = (Set)m_plan.get(dd);
    if (entries == null)
    {
      entries = new HashSet();
      m_plan.put(dd, entries);
    }
    entries.add(entry);
  }
}
