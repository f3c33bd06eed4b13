// Stand-in for the SuperCluster tier API's ClusterTier: the tier of one cluster's own nodes.
package oracle.supercluster.common;

public interface ClusterTier extends SCTier {
}
