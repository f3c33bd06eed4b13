// Stand-in for the cluster tools' Cluster: this machine is a single node outside any cluster; the
// node and host names are the local host name.
package oracle.ops.mgmt.cluster;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Cluster {

    public static boolean isCluster() {
        return false;
    }

    public static String getHostName() throws ClusterException {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            throw new ClusterException(e.getMessage());
        }
    }

    public static String getLocalNode() throws ClusterException {
        return getHostName();
    }
}
