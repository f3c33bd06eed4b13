// Stand-in for the cluster API's Cluster entity: the private (interconnect) addresses of this node
// are its site-local interface addresses.
package oracle.cluster.common;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cluster {

    public List<String> getPrivateAddresses() throws ManageableEntityException {
        List<String> addresses = new ArrayList<String>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a.isSiteLocalAddress())
                        addresses.add(a.getHostAddress());
        } catch (SocketException e) {
            throw new ManageableEntityException(e);
        }
        return addresses;
    }
}
