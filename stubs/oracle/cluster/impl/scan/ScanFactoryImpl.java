// Stand-in for the cluster API's ScanFactoryImpl: SCAN VIPs are the resources ora.scan<N>.vip of
// the stand-in clusterware.
package oracle.cluster.impl.scan;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.scan.ScanFactory;
import oracle.cluster.scan.ScanVIP;
import oracle.cluster.scan.ScanVIPException;
import oracle.cluster.util.NotExistsException;

public class ScanFactoryImpl extends ScanFactory {
    private static final ScanFactoryImpl INSTANCE = new ScanFactoryImpl();

    public static ScanFactoryImpl getInstance() {
        return INSTANCE;
    }

    public List<ScanVIP> getScanVIPs() throws NotExistsException, SoftwareModuleException {
        List<ScanVIP> list = new ArrayList<ScanVIP>();
        try {
            for (int n = 1; CRSFactoryImpl.getInstance().isRegistered(ScanVIPImpl.getResourceName(n), CRSEntity.Type.Resource); n++)
                list.add(getScanVIP(ScanVIPImpl.getResourceName(n)));
        } catch (CRSException e) {
            throw new ScanVIPException(e);
        }
        return list;
    }

    public ScanVIP getScanVIP(String resourceName) throws NotExistsException, ScanVIPException {
        try {
            CRSFactoryImpl f = CRSFactoryImpl.getInstance();
            return new ScanVIPImpl(f.getClusterResource(f.create(ResourceType.ScanVIP.NAME.name(), resourceName)));
        } catch (CRSException e) {
            throw new ScanVIPException(e);
        }
    }
}
