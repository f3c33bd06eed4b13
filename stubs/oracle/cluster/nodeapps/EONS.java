// Stand-in for the cluster API's EONS node application: the eONS resource, whose tier is this
// cluster's tier.
package oracle.cluster.nodeapps;

import oracle.cluster.common.SoftwareModule;
import oracle.supercluster.common.ClusterTier;
import oracle.supercluster.common.SCTierException;

public interface EONS extends SoftwareModule {

    ClusterTier tier() throws SCTierException;
}
