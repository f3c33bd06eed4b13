package oracle.sysman.emx;

import java.util.List;

/**
 * The interface <code>MPEntryHandler</code> defines the methods for
 * registering the deployment/un-deployment status for the mp.
 */
public interface MPEntryHandler
{

    /**
     * Deploy mps to OMS or Agent
     *
     * @param teKey  Key for the Management Plugin.
     * @param ds       the DeploymentDestination of the MPEntry.
     * @param mpes     the MPEntrys to deploy
     * @return StatusInfo
     * @throws InvalidDestinationException if the {@link DeploymentDestination} is invalid.
     */

    StatusInfo deploy(ManagementPluginKey teKey, DeploymentDestination ds, List mpes) throws InvalidDestinationException, InvalidMPEntryException;

    /** 
     * Un-deploy mps from OMS or Agent
     *
     * @param teKey  Key for the Management Plugin.
     * @param ds       the DeploymentDestination of the MPEntry.
     * @param mpes     the MPEntrys to undeploy
     * @return StatusInfo
     * @throws InvalidDestinationException if the {@link DeploymentDestination} is invalid.
     */

    StatusInfo undeploy(ManagementPluginKey teKey, DeploymentDestination ds, List mpes) throws InvalidDestinationException, InvalidMPEntryException;
}
