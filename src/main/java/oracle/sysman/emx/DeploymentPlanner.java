package oracle.sysman.emx;

/**
 * DeploymentPlanner interface computes the deployment plan for
 * a Management Plug-in.
 * Exceptions:
 * a) DeploymentPlanException indicates that it is not possible to
 *    build a deployment plan for a particular combination of Management Plug-in and
 *    destination.
 * b) InvalidDestinationException indicates that the destination
 *    is not supported by this Management Plug-in.
 * c) InvalidMPEntryException indicates that an entry of the Management Plug-in
 *    is invalid.
 */
public interface DeploymentPlanner
{
    /**
     * Returns the deployment plan for a Management Plug-in for the given
     * destination.
     *
     * @param   mp      Management Plug-in for which the deployment plan is to be
     *                  computed
     * @param   dd      DeploymentDestination to which Management Plug-in is to be
     *                  deployed
     * @return          DeploymentPlan indicating entries to be deployed
     */
    public DeploymentPlan getDeploymentPlan(ManagementPlugin mp,
                                            DeploymentDestination dd)
        throws DeploymentPlanException,
               InvalidDestinationException,
               InvalidMPEntryException;

}
