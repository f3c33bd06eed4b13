package oracle.supercluster.common;

/**
 * The SuperCluster tier: the tier in which the representatives of the clusters find each other.
 */
public interface SuperCluster extends SCTier
{
}
