package oracle.supercluster.common;

import java.util.List;

import oracle.eons.LogicalAddress;

/**
 * The SuperCluster representative: the member of a cluster that stands for it in the SuperCluster
 * tier.
 */
public interface SCRepresentative
{
  /** The members of the tier that this representative knows. */
  public List<LogicalAddress> memberList(SCTier tier) throws SCTierException;
}
