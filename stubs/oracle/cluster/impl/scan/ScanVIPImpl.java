// Stand-in for the cluster API's ScanVIPImpl: the VIP's address and SCAN name are the resource
// attributes USR_ORA_VIP and SCAN_NAME.
package oracle.cluster.impl.scan;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.scan.ScanVIP;
import oracle.cluster.scan.ScanVIPException;

public class ScanVIPImpl implements ScanVIP {
    private final CRSResource m_resource;

    ScanVIPImpl(CRSResource resource) {
        m_resource = resource;
    }

    public static String getResourceName(int number) {
        return "ora.scan" + number + ".vip";
    }

    public CRSResource crsResource() {
        return m_resource;
    }

    public InetAddress address() throws ScanVIPException {
        try {
            return InetAddress.getByName(m_resource.getAttribute(ResourceType.ScanVIP.USR_ORA_VIP.name()).getValue().trim());
        } catch (CRSException e) {
            throw new ScanVIPException(e);
        } catch (UnknownHostException e) {
            throw new ScanVIPException(e);
        }
    }

    public String getScanName() throws ScanVIPException {
        try {
            return m_resource.getAttribute(ResourceType.ScanVIP.SCAN_NAME.name()).getValue().trim();
        } catch (CRSException e) {
            throw new ScanVIPException(e);
        }
    }
}
