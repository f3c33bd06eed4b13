// Stand-in for the cluster API's NodeAppsFactory: finds the node applications registered in the
// stand-in clusterware.
package oracle.cluster.nodeapps;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.nodeapps.EONSImpl;
import oracle.cluster.util.NotExistsException;

public class NodeAppsFactory {
    private static final NodeAppsFactory INSTANCE = new NodeAppsFactory();

    public static NodeAppsFactory getInstance() {
        return INSTANCE;
    }

    public EONS getEONS() throws NotExistsException, SoftwareModuleException {
        try {
            CRSFactoryImpl f = CRSFactoryImpl.getInstance();
            return new EONSImpl(f.getClusterResource(f.create(ResourceType.EONS.NAME.name(), EONSImpl.getResourceName())));
        } catch (CRSException e) {
            throw new EONSException(e);
        }
    }
}
