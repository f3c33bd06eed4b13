package oracle.sysman.emx;

/**
 * <code>MPPropertyChecker</code> can be implemented and added to
 * <code>MPPropertyDeploymentPlanner</code> to customize a check
 * between a properties value of a ManagementPlugin and the
 * corresponding DeploymentDestination.
 */
public interface MPPropertyChecker
{
    /**
     * Determine if the values match each property
     *
     * @param teValue   the value of a ManagementPlugin, or null if it does not define the property
     * @param ddValue   the value of the deployment destination, or null if it does not define the property
     * @return true if the values match
     */
	public boolean check(Object teValue, Object ddValue);
}
