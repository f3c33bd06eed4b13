// Stand-in for the cluster API's ScanFactory: finds the SCAN VIP resources of the stand-in
// clusterware.
package oracle.cluster.scan;

import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.scan.ScanFactoryImpl;
import oracle.cluster.util.NotExistsException;

public abstract class ScanFactory {

    public static ScanFactory getInstance() throws SoftwareModuleException {
        return ScanFactoryImpl.getInstance();
    }

    /** The SCAN VIPs in order of their number, ora.scan1.vip first. */
    public abstract List<ScanVIP> getScanVIPs() throws NotExistsException, SoftwareModuleException;
}
