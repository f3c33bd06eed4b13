// Stand-in for the cluster API's ScanVIP: a single client access name's virtual IP resource.
package oracle.cluster.scan;

import java.net.InetAddress;

import oracle.cluster.crs.CRSResource;
import oracle.cluster.util.NotExistsException;

public interface ScanVIP {

    CRSResource crsResource() throws NotExistsException, ScanVIPException;

    InetAddress address() throws ScanVIPException;

    String getScanName() throws ScanVIPException;
}
