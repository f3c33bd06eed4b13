package oracle.sysman.emx;

import java.util.Iterator;

/**
 * Default planner that assigns management plugin entries to agent or
 * repository destinations by their file type.
 */
public class DefaultDeploymentPlanner implements DeploymentPlanner
{
  public DefaultDeploymentPlanner()
  {
  }

  /**
   * Constructs default deployment plan for the management plugin, holding
   * the entries that belong on the given destination.
   */
  public DeploymentPlan getDeploymentPlan(ManagementPlugin te,
        DeploymentDestination dd)
            throws DeploymentPlanException, InvalidDestinationException,
                   InvalidMPEntryException
  {
    DefaultDeploymentPlan plan = new DefaultDeploymentPlan();

    String depType = dd.getType();
    boolean isAgent = depType.equals(AgentDestination.AGENT_DESTINATION);
    // A type that is neither EM_AGENT nor EM_REPOSITORY yields an empty plan rather than an
    // exception.
    boolean isOMS = isAgent ? false
                            : depType.equals("EM_REPOSITORY");

    Iterator teeIter = te.getMPEntries().iterator();
    while (teeIter.hasNext())
    {
      MPEntry tee = (MPEntry)teeIter.next();

      /* Find if entry should be included in the plan */
      String teeType = tee.getType();
      if ((isAgent && AgentFile.isAgentFile(teeType)) ||
          (isOMS && OmsFile.isOmsFile(teeType)))
      {
        plan.addEntry(dd, tee);
      }
    }
    // When no entry matched, the plan is empty and getEntries(dd) returns null.
    return plan;
  }
}
