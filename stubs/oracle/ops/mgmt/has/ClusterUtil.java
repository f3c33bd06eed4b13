// Stand-in for the cluster tools' ClusterUtil: outside a cluster there is no cluster name, and the
// local node is this host.
package oracle.ops.mgmt.has;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;

public class ClusterUtil {

    public String getClusterName() throws ClusterUtilException {
        throw new ClusterUtilException("not running in a cluster");
    }

    public String getLocalNodeName() throws ClusterUtilException {
        try {
            return Cluster.getLocalNode();
        } catch (ClusterException e) {
            throw new ClusterUtilException(e.getMessage());
        }
    }
}
