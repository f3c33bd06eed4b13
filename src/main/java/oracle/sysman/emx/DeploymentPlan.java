package oracle.sysman.emx;

import java.util.Set;

/**
 * DeploymentPlan indicates a deployment plan for a Management Plug-in.
 */

public interface DeploymentPlan
{
   /*
    * Returns the entries to be deployed to the given destination.
    */
   public Set getEntries(DeploymentDestination dest);

}
