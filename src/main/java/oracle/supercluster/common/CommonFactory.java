package oracle.supercluster.common;

import oracle.cluster.common.SoftwareModuleException;
import oracle.supercluster.impl.common.CommonFactoryImpl;

/**
 * Factory of the SuperCluster servers of this process: the discovery server and the representative
 * that the process runs, or null while it runs none.
 */
public abstract class CommonFactory
{
  public static CommonFactory getInstance() throws SoftwareModuleException
  {
    return CommonFactoryImpl.getInstance();
  }

  public abstract SCRepresentative getSCRepresentative();

  public abstract SCDiscoveryServer getDiscoveryServer();
}
