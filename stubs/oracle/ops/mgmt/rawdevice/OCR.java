// Stand-in for the cluster registry (OCR) access: this machine holds no cluster registry.
package oracle.ops.mgmt.rawdevice;

import oracle.ops.mgmt.cluster.Cluster;

public class OCR {

    public static boolean isCluster() throws OCRException {
        return Cluster.isCluster();
    }
}
